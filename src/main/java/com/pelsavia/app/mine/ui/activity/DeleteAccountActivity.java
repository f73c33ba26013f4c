/*
 * Shows the account-deletion explanation passed in by the caller and, when apply is tapped, asks
 * the server whether the account may be deleted. The Serializable extra deleteCopyWriting supplies
 * up to four title and text blocks, the third and fourth with an image, and the screen closes
 * without it. checkUser routes to the next deletion step with the copywriting and an e-mail when
 * the server allows it. It shows any order-check message from the server as a long toast whether
 * or not deletion is allowed.
 */
package com.pelsavia.app.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.output.CheckUserDeleteOutput;
import com.pelsavia.app.api.output.CopyWritingOutput;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.List;

import unnamed.StringResources2;
import unnamed.ViewIds5;

@Route(path = "/mine/DeleteAccountActivity")
public class DeleteAccountActivity extends ToolbarActivity {

    private TextView title1View;
    private TextView content1View;
    private TextView title2View;
    private TextView content2View;
    private TextView title3View;
    private TextView content3View;
    private TextView title4View;
    private TextView content4View;

    private ImageView icon1View;
    private ImageView icon2View;
    private View applyButton;

    /**
     * Required for this screen, and forwarded to the next deletion step as received.
     */
    private CopyWritingOutput copyWritingOutput;
    /**
     * Fallback address used when the server's check returns no e-mail.
     */
    private String userEmail;

    private void checkUser() {
        API.checkUserDelete(this, new ResponseListener<JsonResponse<CheckUserDeleteOutput>>() {
            @Override
            public void onError(HError error) {
                // Adds nothing to the base listener's error handling, so the screen stays as it
                // is.
                super.onError(error);
            }

            @Override
            public void onSuccess(JsonResponse<CheckUserDeleteOutput> response) {
                if (response != null && response.getData() != null) {
                    CheckUserDeleteOutput output = response.getData();
                    Boolean canDelete = output.getCanDelete();
                    String email = output.getEmail();
                    if (canDelete) {
                        // For example, if the server returns an empty e-mail, the deleteEmail
                        // extra from the intent is passed on instead.
                        if (StringUtils.isEmpty(email)) {
                            email = userEmail;
                        }
                        ActivityManager.applyDeleteDes(copyWritingOutput, email);
                    }
                    // Read regardless of canDelete, so a message appears both when deletion
                    // proceeds and when it is refused.
                    String orderCheckRes = output.getOrderCheckRes();
                    if (StringUtils.isNotEmpty(orderCheckRes)) {
                        ToastUtils.showLong(orderCheckRes);
                    }
                }
            }
        });
    }

    private void initData() {
        // A failed extra read is only logged, and the fields stay null, so the check below closes
        // the screen.
        try {
            Intent intent = getIntent();
            if (intent != null) {
                copyWritingOutput = (CopyWritingOutput) intent.getSerializableExtra("deleteCopyWriting");
                userEmail = intent.getStringExtra("deleteEmail");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (copyWritingOutput == null) {
            // Returning before initEvent means the apply button is never wired for a screen that
            // is closing.
            finish();
            return;
        }

        List<CopyWritingOutput.CopyWritingInfoOutput> userPageOne = copyWritingOutput.getUserPageOne();
        if (CollectionUtils.isNotEmpty(userPageOne)) {
            // The list index picks the slot. Entries after the fourth are ignored, and a null
            // entry leaves its slot's layout text unchanged. For example, five entries fill slots
            // one to four and drop the fifth.
            for (int i = 0; i < userPageOne.size(); i++) {
                CopyWritingOutput.CopyWritingInfoOutput output = userPageOne.get(i);
                if (output == null) {
                    continue;
                }
                String context = output.getContext();
                String title = output.getTitle();
                String imgUrl = output.getImgUrl();
                switch (i) {
                    case 0:
                        title1View.setText(title);
                        content1View.setText(context);
                        break;
                    case 1:
                        title2View.setText(title);
                        content2View.setText(context);
                        break;
                    case 2:
                        title3View.setText(title);
                        content3View.setText(context);
                        // Only the third and fourth blocks carry an image, loaded into icon1View
                        // and icon2View respectively.
                        GlideUtils.into(this, icon1View, imgUrl);
                        break;
                    case 3:
                        title4View.setText(title);
                        content4View.setText(context);
                        GlideUtils.into(this, icon2View, imgUrl);
                        break;
                }
            }
        }

        // Wired only after valid copywriting was found, so checkUser always has the copywriting to
        // forward.
        initEvent();
    }

    private void initEvent() {
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkUser();
            }
        });
    }

    private void initView() {
        title1View = findViewById(ViewIds5.tv_title1);
        content1View = findViewById(ViewIds5.tv_content1);
        title2View = findViewById(ViewIds5.tv_title2);
        content2View = findViewById(ViewIds5.tv_content2);
        title3View = findViewById(ViewIds5.tv_title3);
        content3View = findViewById(ViewIds5.tv_content3);
        title4View = findViewById(ViewIds5.tv_title4);
        content4View = findViewById(ViewIds5.tv_content4);

        icon1View = findViewById(ViewIds5.iv_icon1);
        icon2View = findViewById(ViewIds5.iv_icon2);
        applyButton = findViewById(ViewIds5.tv_apply);
    }


    /**
     * initView must run before initData, which writes the copywriting into the views it finds.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_account);
        setTitle(StringResources2.delete_account);
        initView();
        initData();
    }
}

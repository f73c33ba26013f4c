/*
 * Shows the terms step of account deletion: up to four title/content pairs from the page-two list
 * of the copy-writing object passed in the intent. The Continue button starts disabled and greyed,
 * and the checkbox listener toggles it. Continue routes users with an email to the code screen
 * through ActivityManager.applyDeleteCode. Without an email it calls the delete API directly and,
 * on success, hands the copy-writing to ActivityManager.applyDeleteSuccess.
 */
package com.pelsavia.app.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.output.CopyWritingOutput;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.manager.ActivityManager;

import java.util.List;

import unnamed.DrawableResources3;
import unnamed.StringResources2;
import unnamed.ViewIds5;

/**
 * 注销帐号-文案描述
 */
@Route(path = "/mine/DeleteAccountDesActivity")
public class DeleteAccountDesActivity extends ToolbarActivity {

    //title描述
    private TextView title1View;
    //content描述
    private TextView content1View;
    //Title描述
    private TextView title2View;
    //content描述
    private TextView content2View;
    //title描述
    private TextView title3View;
    //content描述
    private TextView content3View;
    //title描述
    private TextView title4View;
    //content描述
    private TextView content4View;
    //checkbox
    private CheckBox checkboxView;
    //继续
    private TextView continueButton;
    /**
     * Required: initData finishes the screen when it is missing, and it is forwarded to the code
     * or success step.
     */
    private CopyWritingOutput copyWritingOutput;
    /**
     * Chooses the branch on Continue: a non-empty email leads to code verification, and an empty
     * or null one leads to direct deletion.
     */
    private String userEmail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_account_des);
        setTitle(StringResources2.delete_account);
        initView();
        initData();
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

        checkboxView = findViewById(ViewIds5.account_checkbox);
        continueButton = findViewById(ViewIds5.tv_continue);

        // Continue stays unusable until the checkbox is checked; only onCheckedChanged enables it.
        continueButton.setClickable(false);
        continueButton.setEnabled(false);
    }

    private void initData() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                // Uses the same extra keys that DeleteAccountCodeActivity reads; any exception
                // while reading leaves the fields null.
                copyWritingOutput = (CopyWritingOutput) intent.getSerializableExtra("deleteCopyWriting");
                userEmail = intent.getStringExtra("deleteEmail");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Finishing here skips initEvent, so the checkbox and button get no listeners.
        if (copyWritingOutput == null) {
            finish();
            return;
        }
        List<CopyWritingOutput.CopyWritingInfoOutput> userPageTwo = copyWritingOutput.getUserPageTwo();
        if (CollectionUtils.isNotEmpty(userPageTwo)) {
            for (int i = 0; i < userPageTwo.size(); i++) {
                CopyWritingOutput.CopyWritingInfoOutput copyWritingInfoOutput = userPageTwo.get(i);
                if (copyWritingInfoOutput == null) {
                    continue;
                }
                String copyWriting = copyWritingInfoOutput.getContext();
                String title = copyWritingInfoOutput.getTitle();
                // Index i selects the pair: entries 0 to 3 fill pairs 1 to 4, and later entries
                // are ignored. A null entry is skipped but keeps its index, so its pair stays
                // empty.
                switch (i) {
                    case 0:
                        title1View.setText(title);
                        content1View.setText(copyWriting);
                        break;
                    case 1:
                        title2View.setText(title);
                        content2View.setText(copyWriting);
                        break;
                    case 2:
                        title3View.setText(title);
                        content3View.setText(copyWriting);
                        break;
                    case 3:
                        title4View.setText(title);
                        content4View.setText(copyWriting);
                        break;
                    default:
                        break;
                }
            }
        }
        initEvent();
    }

    private void initEvent() {
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values travel on to the next screen, which again needs the copy-writing
                // object to be non-null.
                if (StringUtils.isNotEmpty(userEmail)) {
                    ActivityManager.applyDeleteCode(copyWritingOutput, userEmail);
                } else {
                    deleteUser();
                }
            }
        });
        checkboxView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box restyles and enables Continue; unchecking it greys it out and
                // disables it again, matching its initial state from initView.
                if (isChecked) {
                    continueButton.setBackgroundResource(DrawableResources3.corner_f3b847_8);
                    continueButton.setTextColor(getResources().getColor(R.color.color_333333));
                    continueButton.setClickable(true);
                    continueButton.setEnabled(true);
                } else {
                    continueButton.setBackgroundResource(DrawableResources3.corner_d2d2d2_8);
                    continueButton.setTextColor(getResources().getColor(R.color.color_ffffff));
                    continueButton.setClickable(false);
                    continueButton.setEnabled(false);
                }
            }
        });
    }

    private void deleteUser() {
        // The no-email path sends a null code and 1 as the fourth argument. An error gets only the
        // base listener's handling and leaves this screen open.
        API.queryDeleteUser(this, userEmail, null, 1, new ResponseListener<JsonResponse<Boolean>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
            }

            @Override
            public void onSuccess(JsonResponse<Boolean> response) {
                ActivityManager.applyDeleteSuccess(copyWritingOutput);
            }
        });
    }
}

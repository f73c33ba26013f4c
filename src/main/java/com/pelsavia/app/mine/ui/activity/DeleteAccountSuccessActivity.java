/*
 * Final screen of account deletion: it shows the first entry of the page-four list (title, content
 * and an image loaded through GlideUtils) and then logs the local user out. cleanUserInfo runs
 * either on the confirm click or when the activity finishes, and a flag keeps it to at most one
 * run per instance. It signs out of the third-party provider for two login types, deletes the
 * stored user data, posts a logout event on EventBus, disconnects the IM socket, clears analytics
 * defaults and navigates with ActivityManager.main(3).
 */
package com.pelsavia.app.mine.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.R;
import com.pelsavia.app.api.ClientInfoManager;
import com.pelsavia.app.api.event.LoginEvent;
import com.pelsavia.app.api.output.CopyWritingOutput;
import com.pelsavia.app.base.User;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.base.util.AnalyticsManagerUtils;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.IMWebSocketManager;
import com.pelsavia.app.services.manager.ThirdPartLoginManager;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import unnamed.StringResources2;
import unnamed.ViewIds5;

/**
 * 注销帐号-注销成功
 */
@Route(path = "/mine/DeleteAccountSuccessActivity")
public class DeleteAccountSuccessActivity extends ToolbarActivity {

    //title描述
    private TextView title1View;
    //content描述
    private TextView content1View;
    //icon
    private ImageView icon1View;
    private CopyWritingOutput copyWritingOutput;

    private View confirmButton;

    /**
     * Set at the start of cleanUserInfo, before any work, so the confirm click followed by
     * finish() does not sign out twice, even if a later step throws.
     */
    private boolean userInfoCleaned;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_account_success);
        setTitle(StringResources2.delete_account);
        initView();
        initData();
    }

    private void initView() {
        title1View = findViewById(ViewIds5.tv_title1);
        content1View = findViewById(ViewIds5.tv_content1);
        icon1View = findViewById(ViewIds5.iv_icon1);
        confirmButton = findViewById(ViewIds5.tv_confirm);
    }

    private void initData() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                copyWritingOutput = (CopyWritingOutput) intent.getSerializableExtra("deleteCopyWriting");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (copyWritingOutput == null) {
            finish();
            return;
        }
        // Only index 0 is shown, because the layout has a single title/content/icon group; other
        // entries are read but ignored.
        List<CopyWritingOutput.CopyWritingInfoOutput> userPageFour = copyWritingOutput.getUserPageFour();
        if (CollectionUtils.isNotEmpty(userPageFour)) {
            for (int i = 0; i < userPageFour.size(); i++) {
                CopyWritingOutput.CopyWritingInfoOutput copyWritingInfoOutput = userPageFour.get(i);
                if (copyWritingInfoOutput == null) {
                    continue;
                }
                String copyWriting = copyWritingInfoOutput.getContext();
                String title = copyWritingInfoOutput.getTitle();
                String imageUrl = copyWritingInfoOutput.getImgUrl();
                switch (i) {
                    case 0:
                        title1View.setText(title);
                        content1View.setText(copyWriting);
                        GlideUtils.into(this, icon1View, imageUrl);
                        break;
                    default:
                        break;
                }
            }
        }
        initEvent();
    }

    private void initEvent() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleanUserInfo();
            }
        });
    }

    /**
     * Overriding finish ties cleanup to every close, including the early finish() in initData when
     * the extra is missing, so leaving the screen by any finish() path still logs the user out.
     */
    @Override
    public void finish() {
        super.finish();
        cleanUserInfo();
    }

    @SuppressLint("MissingPermission")
    private void cleanUserInfo() {
        if (userInfoCleaned) {
            return;
        }
        userInfoCleaned = true;
        User user = getUser_2();
        // The login type is read before deleteUserData, because the sign-out branch below needs
        // it.
        int type = user.getLoginType();
        // third-party login types that need an explicit sign-out
        if (3 == type || 2 == type) {
            try {
                // A failing provider sign-out is only printed, so the local cleanup below still
                // runs.
                ThirdPartLoginManager.getInstance().signOut(this, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        user.deleteUserData();
        ClientInfoManager.getClientInfo();
        // Other components subscribed to LoginEvent learn of the logout through this post.
        EventBus.getDefault().post(new LoginEvent(LoginEvent.LOGIN_OUT_TYPE));
        IMWebSocketManager.getInstance().disconnect();
        AnalyticsManagerUtils.getInstance().clearDefaultParam();
        ActivityManager.main(3);
    }
}

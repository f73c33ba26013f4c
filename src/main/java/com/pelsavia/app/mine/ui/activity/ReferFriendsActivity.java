/*
 * Shows the user's own invite code, copies it to the clipboard and lets the user submit another
 * person's code. For scheme launches or when "referLogin" is true, a logged-out user is sent to
 * login. A logged-in user gets the codes and the overdue flag from the user-info request. Any
 * other launch must carry a "referCode" extra, or the page closes at once. The fields code,
 * inviteCode and overdue drive both the displayed code (buildCode) and the submit lock
 * (initEvent), and both run again when user info arrives. Analytics events carry path, which
 * defaults to "push".
 */
package com.pelsavia.app.mine.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.ProfileEvent;
import com.pelsavia.app.api.output.UserInfoOutput;
import com.pelsavia.app.base.User;
import com.pelsavia.app.base.util.StatusBarUtil;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.ui.activity.SchemeBaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import unnamed.StringResources2;
import unnamed.ViewIds5;

/**
 * 邀请好友页面
 */

@Route(path = "/mine/ReferFriendsActivity")
public class ReferFriendsActivity extends SchemeBaseActivity implements View.OnClickListener {
    private View backView;

    private View rulesView;

    private View inviteNowView;

    private TextView codeView;

    private EditText inputCodeView;

    private View submitView;

    /**
     * The code this user already entered for someone else; a non-empty value locks submission.
     */
    private String inviteCode;

    /**
     * The user's own code; it is shown in codeView and copied.
     */
    private String code;

    /**
     * overdue locks submission like inviteCode does; isLogin forces the logged-in path even
     * without a scheme launch.
     */
    private boolean isLogin, overdue;

    private String path;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar is made transparent and immersive before the content is set.
        StatusBarUtil.immersive(getWindow(), R.color.fui_transparent, 0f);
        setContentView(R.layout.activity_refer_friends);
        initView();
    }

    private void initView() {
        backView = findViewById(ViewIds5.iv_refer_back);
        rulesView = findViewById(ViewIds5.tv_rules);
        inviteNowView = findViewById(ViewIds5.tv_invite_now);
        codeView = findViewById(ViewIds5.tv_code);
        inputCodeView = findViewById(ViewIds5.et_code);
        submitView = findViewById(ViewIds5.tv_submit);

        code = getIntent().getStringExtra("referCode");
        inviteCode = getIntent().getStringExtra("inviteCode");
        overdue = getIntent().getBooleanExtra("overdue", false);
        path = getIntent().getStringExtra("referPath");
        isLogin = getIntent().getBooleanExtra("referLogin", false);

        // A missing or empty "referPath" extra is tagged as "push" in analytics.
        if(StringUtils.isEmpty(path))
            path = "push";

        // Logged before any early finish, so the event is recorded even when the page closes
        // straight away.
        analyse(AnalyseSPMEnums.INVITE_PAGE);

        User user = getUser_2();

        if (isScheme || isLogin) {
            if (!user.getIsLogin()) {
                // The page finishes first and login starts 100 ms later.
                finish();
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ActivityManager.login(2);
                    }
                }, 100);
                // Returning here skips initEvent, so no click handlers are wired on a page that is
                // closing.
                return;
            }
            getUserInfo();
        } else {
            // Without a scheme or login launch, the intent's code is the only source, so an empty
            // one closes the page.
            if(StringUtils.isEmpty(code)){
                finish();
                return;
            }else
                buildCode();
        }

        // Runs with the intent values. Values later loaded by getUserInfo re-run the lock check.
        initEvent();

    }

    private void analyse(AnalyseSPMEnums analyseSPM){
        Map<String, String> module = new HashMap<>();
        module.put("path",path);
        HashMap<String, Object> params = new HashMap<>();
        params.put("params",module);
        AnalyseManager.getInstance().afAnalyse(this,analyseSPM,params);
    }

    private void buildCode() {
        // For a label "Invitation code" and code "AB12" the text becomes "Invitation code AB12",
        // and the span from start (label length + 1) to the end colors only "AB12" with #FF543C.
        String a = getString(StringResources2.invitation_code);
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(" ");
        int start = sb.length();
        sb.append(code);

        SpannableString sp = new SpannableString(sb.toString());

        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FF543C"));

        sp.setSpan(redSpan, start, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        codeView.setText(sp);
    }

    /**
     * Each call sets the same shared listener again and recomputes the lock, so it can be called
     * once per data refresh.
     */
    private void initEvent() {
        backView.setOnClickListener(this);
        rulesView.setOnClickListener(this);
        inviteNowView.setOnClickListener(this);
        codeView.setOnClickListener(this);
        submitView.setOnClickListener(this);

        //如果用户已经填写了邀请码 或者 已过了填写邀请码的期限
        if (StringUtils.isNotEmpty(inviteCode) || overdue) {
            // The lock must come after setOnClickListener, because that call makes the view
            // clickable again.
            submitView.setClickable(false);
            inputCodeView.setFocusable(false);
            submitView.setAlpha(.5f);
        } else {
            submitView.setClickable(true);
            inputCodeView.setFocusable(true);
            submitView.setAlpha(1f);
        }
    }

    @Override
    public void onClick(View v) {
        // One handler serves all five views and tells them apart by id.
        int id = v.getId();
        if (id == ViewIds5.iv_refer_back) {
            finish();
        } else if (id == ViewIds5.tv_rules) {
            ActivityManager.rules();
        } else if (id == ViewIds5.tv_invite_now) {
            // "Invite now" and tapping the code both copy the user's own code and log the same
            // copy event.
            copyCode();
            analyse(AnalyseSPMEnums.INVITE_PAGE_COPY);
        } else   if (id == ViewIds5.tv_code) {
            copyCode();
            analyse(AnalyseSPMEnums.INVITE_PAGE_COPY);
        } else if (id == ViewIds5.tv_submit) {
            submitCode();
            // Logged after submitCode returns, whether or not a request was actually sent.
            analyse(AnalyseSPMEnums.INVITE_PAGE_SUBMIT);
        }
    }

    private void submitCode() {
        String code = inputCodeView.getText().toString().trim();

        if (StringUtils.isEmpty(code)) {
            ToastUtils.showLong(StringResources2.please_invitation);
            return;
        }

        API.modifyUserInvite(this, code, new ResponseListener<JsonResponse<Boolean>>() {
            @Override
            public void onSuccess(JsonResponse<Boolean> data) {
                // On success only the submit button is locked and dimmed, and a ProfileEvent tells
                // other subscribers that user info has changed.
                submitView.setClickable(false);
                submitView.setAlpha(.5f);
                ToastUtils.showLong(StringResources2.invitation_success);
                EventBus.getDefault().post(new ProfileEvent(ProfileEvent.CHANGE_USER_INFO_SUCCESS));

                AnalyseManager.getInstance().analyse(ReferFriendsActivity.this, AnalyseEventEnums.SETTING_REFERRAL_ENTER_SUCCESS, new HashMap<>());

            }

            @Override
            public void onError(HError error) {
                super.onError(error);
            }
        });
    }

    private void copyCode() {
        // code can be null here when user info returned no invite code, and then nothing is
        // copied.
        if (StringUtils.isEmpty(code)) {
            return;
        }
        // 将文本内容放到系统剪贴板里。
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, code));
        ToastUtils.showLong(StringResources2.copy_success);
    }

    private void getUserInfo() {
        API.userInfo(ReferFriendsActivity.this, new ResponseListener<JsonResponse<UserInfoOutput>>() {
            @Override
            public void onSuccess(JsonResponse<UserInfoOutput> data) {
                // A null payload leaves the code, lock state and display unchanged, and errors are
                // passed to the default handler.
                if (data.getData() != null) {
                    UserInfoOutput userInfoOutput = data.getData();
                    code = userInfoOutput.getInviteCode();
                    inviteCode = userInfoOutput.getOtherInviteCode();
                    overdue = userInfoOutput.getOverdue();
                    // Redrawing the code and re-running initEvent lets the lock follow the
                    // server's inviteCode and overdue values rather than the intent's.
                    buildCode();
                    initEvent();
                }
            }

            @Override
            public void onError(HError error) {
                super.onError(error);
            }
        }, true);
    }

}

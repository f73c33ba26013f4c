/*
 * Shows the refer-and-earn page: onCreate adds a rank icon to the toolbar, binds the views,
 * requests the invite page data, logs the opening events and wires the click handlers. One
 * listener, responseListener, handles both the first page load and each submitted code. Each
 * successful reply refills the share code, link, title, counts, description and banner, and
 * decides whether the code-entry area is shown. The share and copy handlers read fields that stay
 * null until a reply arrives, so taps before then do nothing. Every analytics event is tagged with
 * inviteSource.
 */
package com.pelsavia.app.mine.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.output.InvitePageOutput;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.ui.activity.SchemeToolbarBaseActivity;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.ShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DrawableIds8;
import unnamed.StringResources2;
import unnamed.ViewIds5;

/**
 * 分享有礼
 */
@Route(path = "/mine/ReferEarnActivity")
public class ReferEarnActivity extends SchemeToolbarBaseActivity {

    /**
     * Sent as "path" with every analytics event; initData replaces it with the "invite_source"
     * intent extra only when that extra is non-empty.
     */
    private String inviteSource = "router";

    /**
     * Share code, link and title are set only by responseListener and stay null until a reply with
     * a payload arrives.
     */
    private String shareCode;

    private String inviteLink;

    private String linkTitle;

    private ImageView ivImage;

    private ImageView ivRank;

    private TextView tvInviteNow;

    private TextView tvCopyCode;

    private ConstraintLayout clBalance;

    private ConstraintLayout clRules;

    private TextView tvFriendCount;

    private TextView tvCouponCount;

    private TextView tvDesc;

    private TextView tvGrayOtherCode;

    private ConstraintLayout clEnableInputCode;

    private EditText etInputCode;

    private TextView tvSubmit;

    private LinearLayout llTitleEnterCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_earn);
        setTitle(StringResources2.refer_earn);
        initView();
        initData();
        initEvent();

    }

    private void initView() {
        List<View> viewList = new ArrayList<>();
        // The icon is as wide as its content, fills the toolbar row's height and sits 10dp to the
        // right of whatever precedes it.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.setMargins(getResources().getDimensionPixelOffset(R.dimen.dp_10), 0, 0, 0);
        ivRank = new ImageView(this);
        ivRank.setLayoutParams(lp);
        ivRank.setImageResource(DrawableIds8.ic_small_rank);
        // The top and bottom padding shrink the icon inside the full-height row.
        ivRank.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.padding_12), 0, getResources().getDimensionPixelOffset(R.dimen.padding_12));
        viewList.add(ivRank);
        rightContainerAddView(viewList);

        ivImage = findViewById(ViewIds5.iv_theme);
        tvInviteNow = findViewById(ViewIds5.tv_invite_code);
        tvCopyCode = findViewById(ViewIds5.tv_copy_code);
        // setFlags replaces the whole flag set with only UNDERLINE_TEXT_FLAG, which also clears
        // anti-aliasing, so the next line has to switch it back on.
        tvCopyCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvCopyCode.getPaint().setAntiAlias(true);
        clBalance = findViewById(ViewIds5.cl_balance);
        clRules = findViewById(ViewIds5.cl_rules);
        tvFriendCount = findViewById(ViewIds5.tv_friends_count);
        tvCouponCount = findViewById(ViewIds5.tv_coupon_count);
        tvDesc = findViewById(ViewIds5.tv_desc);
        tvGrayOtherCode = findViewById(ViewIds5.tv_disable_input_code);
        clEnableInputCode = findViewById(ViewIds5.cl_enable_input_code);
        etInputCode = findViewById(ViewIds5.et_code);
        tvSubmit = findViewById(ViewIds5.tv_submit);
        llTitleEnterCode = findViewById(ViewIds5.ll_title_enter_code);
        // The back action logs its event before finishing, so the event is recorded while the page
        // is still alive.
        setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analysePage(AnalyseSPMEnums.INVITE_PAGE_BACK);
                finish();
            }
        });
    }

    private void initData() {
        // The source is read before any analysis call below, so even the page-open events carry
        // it.
        String source = getIntent().getStringExtra("invite_source");
        if (!TextUtils.isEmpty(source)) {
            inviteSource = source;
        }
        // The same endpoint and listener serve code submission, where the typed code takes the
        // place of schemeInviteCode.
        API.invitePage(this,schemeInviteCode,responseListener);

        // These three events are logged at open whatever the request later returns.
        analysePage(AnalyseSPMEnums.INVITE_PAGE);
        analysePage(AnalyseSPMEnums.SHOW_INVITE_PAGE_BALANCE);
        analysePage(AnalyseSPMEnums.SHOW_INVITE_PAGE_RULE);
    }

    /**
     * Only onSuccess is overridden, and a null reply or null payload leaves the page as it was.
     */
    private ResponseListener<JsonResponse<InvitePageOutput>> responseListener = new ResponseListener<JsonResponse<InvitePageOutput>>() {
        @Override
        public void onSuccess(JsonResponse<InvitePageOutput> data) {
            if (data != null && data.getData() != null) {
                InvitePageOutput output = data.getData();
                shareCode = output.getInviteCode();
                inviteLink = output.getLink();
                linkTitle = output.getTitle();
                // Concatenating with "" makes a String, so setText shows the count as text and
                // does not treat a number as a resource id.
                tvFriendCount.setText(output.getFriends() + "");
                tvCouponCount.setText(output.getCoupons() + "");
                tvDesc.setText(output.getCopyWriting());
                GlideUtils.into(ReferEarnActivity.this, ivImage, output.getBannerImage());
                // Only a value of exactly 1 shows the input area; any other value hides it and
                // falls through to the inviter-code check.
                if (output.getCanSubmit() == 1) {
                    analysePage(AnalyseSPMEnums.SHOW_INVITE_PAGE_SUBMIT);
                    clEnableInputCode.setVisibility(View.VISIBLE);
                    tvGrayOtherCode.setVisibility(View.GONE);
                } else {
                    clEnableInputCode.setVisibility(View.GONE);
                    // For example, with canSubmit 0 and an empty inviter code, the input area, the
                    // gray code and the enter-code title are all hidden.
                    if(TextUtils.isEmpty(output.getInviterInviteCode())){
                        tvGrayOtherCode.setVisibility(View.GONE);
                        llTitleEnterCode.setVisibility(View.GONE);
                    }else {
                        tvGrayOtherCode.setVisibility(View.VISIBLE);
                        tvGrayOtherCode.setText(output.getInviterInviteCode());
                    }
                }
            }
        }
    };

    private void initEvent() {
        ivRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analysePage(AnalyseSPMEnums.INVITE_PAGE_RANK);
                ActivityManager.pageReferRank();
            }
        });

        tvInviteNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler returns quietly before the first reply arrives or when the server
                // sends no link.
                if (TextUtils.isEmpty(inviteLink)) {
                    return;
                }
                // With title "Join" and link L the shared text is "Join\nL"; without a title it is
                // just L.
                String shareText = inviteLink;
                if (!TextUtils.isEmpty(linkTitle)) {
                    shareText = linkTitle + "\n" + inviteLink;
                }
                analysePage(AnalyseSPMEnums.INVITE_PAGE_SHARE);
                ShareUtils.showSystemShare(ReferEarnActivity.this, shareText, getString(R.string.share_dialog_title));
            }
        });

        tvCopyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is copied, logged or toasted until a share code has been loaded.
                if (TextUtils.isEmpty(shareCode)) {
                    return;
                }
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText(null, shareCode));

                analysePage(AnalyseSPMEnums.INVITE_PAGE_COPY);
                ToastUtils.showLong(StringResources2.copy_go_share_now);
            }
        });

        clBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analysePage(AnalyseSPMEnums.CLICK_INVITE_PAGE_BALANCE);
                ActivityManager.pageRewardDetail();
            }
        });

        clRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the rules web page, adding the user's language as the locale query value
                // and using the rules string as the page title.
                ActivityManager.webView( "https://help.store.example/fission/en.html?locale=" +getUser_2().getLanguage(),getResources().getString(StringResources2.rules));
                analysePage(AnalyseSPMEnums.CLICK_INVITE_PAGE_RULE);
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is logged before validation, so it is recorded even when an empty code
                // is rejected.
                analysePage(AnalyseSPMEnums.INVITE_PAGE_SUBMIT);
                submitInviteCode();
            }
        });

    }

    private void submitInviteCode() {
        // Trimming makes an all-space entry count as empty, so it gets the prompt toast and no
        // request.
        String code = etInputCode.getText().toString().trim();
        if (StringUtils.isEmpty(code)) {
            ToastUtils.showLong(StringResources2.please_invitation);
            return;
        }
        // A successful reply runs through responseListener, which redraws the whole page and
        // re-evaluates canSubmit, so the input area can disappear after a successful submit.
        API.invitePage(this,code,responseListener);
    }

    /**
     * Builds the payload {"params": {"path": inviteSource}} for the event.
     */
    private void analysePage(AnalyseSPMEnums spm) {
        Map<String, String> moduleMap = new HashMap<>();
        moduleMap.put("path", inviteSource);
        HashMap<String, Object> params = new HashMap<>();
        params.put("params", moduleMap);
        AnalyseManager.getInstance().afAnalyse(this, spm, params);
    }

}

/*
 * Shows a bottom-anchored, full-width dialog where the user picks which optional cookie categories
 * to allow, then reports the choice through EUCookieSelectListener. The constructor runs the base
 * dialog setup, then initData, then initEvent. Both of those use the view fields that initView
 * assigns from the inflated layout, so initView must already have run. The two switches write into
 * the analytics and ad flags, and those flags are only read when Confirm is tapped.
 */
package com.pelsavia.app.ui.dialog;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.pelsavia.app.R;
import com.pelsavia.app.api.output.EUCookieDataOutput;
import com.pelsavia.app.base.BaseConstants;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.ui.CustomClickableSpan;

public class EUCookieDataDialog extends BaseDialog {

    /**
     * Created in initData and stamped with BaseConstants.EU_VERSION; no other code here reads it.
     */
    private EUCookieDataOutput euCookieDataOutput;

    private Activity activity;

    private ImageView ivClose, ivCookie, ivMarketingCookie, ivBaseConfig;
    private TextView tvConfirm, tvContent, tvAcceptAll, tvBaseDesc, tvCookieDesc, tvMarketingDesc;

    private LinearLayout llBaseConfig, llPreferenceCookie, llMarketingCookie;

    private Switch radioCookie, radioMarketingCookie;

    /**
     * Starts true and changes only when the preference switch fires a checked-change event, so
     * Confirm sends true if the user never touches that switch.
     */
    private boolean analytics = true;

    /**
     * Same rule as analytics, driven by the marketing switch; it is passed as the second argument
     * of onConfirm.
     */
    private boolean ad = true;

    /**
     * May stay null; the Accept All and Confirm handlers check for null, so taps before
     * setEuCookieListener do nothing.
     */
    private EUCookieSelectListener euCookieListener;


    /**
     * The order matters: initData and initEvent dereference view fields, so they come after the
     * super call, and setFullWidthScreen comes before them.
     */
    public EUCookieDataDialog(Activity activity) {
        super(activity, Gravity.BOTTOM);
        this.activity = activity;
        setFullWidthScreen();
        initData();
        initEvent();
    }

    private void initData() {
        euCookieDataOutput = new EUCookieDataOutput();
        euCookieDataOutput.setVersionCode(BaseConstants.EU_VERSION);
        String content = activity.getString(R.string.cookie_content);
        String contentAppend = activity.getString(R.string.cookie_content_append);
        // The +1 skips the single space placed between the two strings, so the span covers exactly
        // contentAppend; for example, content "Abc" and append "Read" give start 4 and end 8.
        int start = content.length() + 1;
        int end = start + contentAppend.length();
        SpannableString spannableString = new SpannableString(content + " " + contentAppend);
        // INCLUSIVE_EXCLUSIVE lets text inserted at the start join the link but not text at the
        // end.
        spannableString.setSpan(new CustomClickableSpan("#3860BE", true), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the clickable span.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(spannableString);
    }

    @Override
    public void initView(View inflate) {
        ivClose = inflate.findViewById(R.id.iv_close);
        tvConfirm = inflate.findViewById(R.id.tv_confirm);
        tvContent = inflate.findViewById(R.id.tv_content);
        tvAcceptAll = inflate.findViewById(R.id.tv_accept_all);
        llBaseConfig = inflate.findViewById(R.id.ll_base_config);
        ivBaseConfig = inflate.findViewById(R.id.iv_base_icon);
        llPreferenceCookie = inflate.findViewById(R.id.ll_preference_cookie);
        ivCookie = inflate.findViewById(R.id.iv_cookie);
        llMarketingCookie = inflate.findViewById(R.id.ll_marketing_cookie);
        ivMarketingCookie = inflate.findViewById(R.id.iv_marketing_cookie);
        radioCookie = inflate.findViewById(R.id.radio_cookie);
        radioMarketingCookie = inflate.findViewById(R.id.radio_marketing_cookie);
        tvBaseDesc = inflate.findViewById(R.id.tv_base_config_description);
        tvCookieDesc = inflate.findViewById(R.id.tv_preference_cookie_description);
        tvMarketingDesc = inflate.findViewById(R.id.tv_marketing_cookie_description);
    }

    /**
     * Callers get either a blanket acceptance or the two per-category choices.
     */
    public interface EUCookieSelectListener {

        void onAcceptAll();

        /**
         * cookie carries the analytics flag and marketingCookie carries the ad flag.
         */
        void onConfirm(boolean cookie, boolean marketingCookie);

    }

    private void initEvent() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only dismisses the dialog and does not call the listener, so no choice
                // is reported.
                dismiss();
            }
        });

        tvAcceptAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (euCookieListener != null)
                    euCookieListener.onAcceptAll();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (euCookieListener != null)
                    euCookieListener.onConfirm(analytics, ad);
            }
        });

        llBaseConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each header row toggles its description, and the arrow icon rotates to 90
                // degrees while the text is shown and back to 0 when it is hidden.
                if (tvBaseDesc.getVisibility() == View.VISIBLE) {
                    tvBaseDesc.setVisibility(View.GONE);
                    ivBaseConfig.setRotation(0);
                } else {
                    tvBaseDesc.setVisibility(View.VISIBLE);
                    ivBaseConfig.setRotation(90);
                }
            }
        });

        llPreferenceCookie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvCookieDesc.getVisibility() == View.VISIBLE) {
                    tvCookieDesc.setVisibility(View.GONE);
                    ivCookie.setRotation(0);
                } else {
                    tvCookieDesc.setVisibility(View.VISIBLE);
                    ivCookie.setRotation(90);
                }
            }
        });

        llMarketingCookie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvMarketingDesc.getVisibility() == View.VISIBLE) {
                    tvMarketingDesc.setVisibility(View.GONE);
                    ivMarketingCookie.setRotation(0);
                } else {
                    tvMarketingDesc.setVisibility(View.VISIBLE);
                    ivMarketingCookie.setRotation(90);
                }

            }
        });

        // Only records the new state; nothing is sent until Confirm is tapped.
        radioCookie.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                                   @Override
                                                   public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                                       analytics = b;
                                                   }
                                               }

        );
        radioMarketingCookie.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                                            @Override
                                                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                                                ad = b;
                                                            }
                                                        }

        );

    }

    public void setEuCookieListener(EUCookieSelectListener euCookieListener) {
        this.euCookieListener = euCookieListener;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_eu_cookie_data;
    }
}

/*
 * Shows a centred, full-screen membership popup with the level title, a description, spending
 * progress toward the next level, and a button that opens a route. The constructor stores the
 * Activity in its own context field before calling setDialogData, because that method reads
 * colours and logs events through it. setDialogData picks colours, images and an animation set by
 * level, sizes the progress bar from the spending ratio and, for levels up to 3, starts an
 * animation. Tapping the check button opens the member's router URL and logs a click; tapping the
 * background closes the popup.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsavia.app.api.output.MembershipOutput;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GEPlayManager;
import com.pelsavia.app.services.utils.SkipRouteUtils;

import java.util.HashMap;

public class CheckMembershipInfoDialog extends BaseDialog {

    private LinearLayout lottieAnimationView;
    private TextView tvPointTitle;
    private TextView tvPointContent;
    private TextView tvTargetAmount;
    private TextView tvCurrentAmount;
    private TextView tvCheck;
    private TextView tvProgressBg;
    private TextView tvSpace;
    private TextView tvProgress;
    private ImageView ivLevelBg;
    private ImageView ivProgress;
    private ImageView ivOtherLevel;
    private RelativeLayout rlProgress;
    private LinearLayout llScore;
    private LinearLayout rootView;
    /**
     * Holds the Activity passed to the constructor; setDialogData casts it back to Activity for
     * the animation player.
     */
    private Context context;
    private MembershipOutput membershipOutput;

    public CheckMembershipInfoDialog(Activity context, MembershipOutput membershipOutput) {
        super(context, Gravity.CENTER);
        this.context = context;
        setFullScreen();
        this.membershipOutput = membershipOutput;
        // Touching outside also dismisses, in addition to the rootView click listener set in
        // initView.
        setCanceledOnTouchOutside(true);
        setDialogData(membershipOutput);
        initEvent();
    }

    /**
     * No event is sent without data. Otherwise the payload, nested under "params", has a fixed
     * popup name and page id plus the router URL as location_param; the show and click events
     * share this shape.
     */
    private void analyse(AnalyseSPMEnums analyseSPMEnums, MembershipOutput membershipOutput) {
        if (membershipOutput == null) {
            return;
        }
        HashMap<String, Object> extraMap = new HashMap<>();
        extraMap.put("popup_name", "vipLevelNotice");
        extraMap.put("page_id", "116");
        extraMap.put("location_param", membershipOutput.getRouterUrl());
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("params", extraMap);
        AnalyseManager.getInstance().afAnalyse(context, analyseSPMEnums, paramMap);
    }

    private void initEvent() {
        tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing without a router URL. With one, the route opens and the click is
                // logged, but the popup stays open.
                if (membershipOutput == null || TextUtils.isEmpty(membershipOutput.getRouterUrl())) {
                    return;
                }
                skipRoute(membershipOutput.getRouterUrl());
                analyse(AnalyseSPMEnums.CLICK_UNIVERSAL_POPUP, membershipOutput);
            }
        });


    }

    private void skipRoute(String route) {
        if (TextUtils.isEmpty(route)) {
            return;
        }
        SkipRouteUtils.skipRoute(route);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_check_membership_info;
    }

    @Override
    public void initView(View view) {
        rootView = view.findViewById(R.id.ll_rootview);
        ivLevelBg = view.findViewById(R.id.iv_coupon_bg);
        tvProgressBg = view.findViewById(R.id.tv_background);
        tvSpace = view.findViewById(R.id.tv_space);
        rlProgress = view.findViewById(R.id.rl_progress);
        llScore = view.findViewById(R.id.ll_score);
        lottieAnimationView = view.findViewById(R.id.lottie_vip_level);
        tvPointTitle = view.findViewById(R.id.tv_membership_title);
        tvPointContent = view.findViewById(R.id.tv_desc);
        tvCurrentAmount = view.findViewById(R.id.tv_current_score);
        tvTargetAmount = view.findViewById(R.id.tv_target_score);
        ivProgress = view.findViewById(R.id.iv_vip_progress);
        tvProgress = view.findViewById(R.id.tv_progress);
        ivOtherLevel = view.findViewById(R.id.iv_other_level);
        tvCheck = view.findViewById(R.id.tv_check);

        // Clicks that reach the root container close the popup; the check button handles its own
        // taps.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Null data does nothing: no show event is logged and the layout keeps its defaults.
     */
    public void setDialogData(MembershipOutput membershipOutput) {
        if (membershipOutput != null) {
            analyse(AnalyseSPMEnums.SHOW_UNIVERSAL_POPUP, membershipOutput);

            tvPointTitle.setText(membershipOutput.getUpgradedVipTitle());
            tvPointContent.setText(membershipOutput.getPointContent());

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvProgress.getLayoutParams();

            // Amounts are truncated to whole numbers. A missing total counts as 0 and a missing
            // target as 1, so absent data gives an empty bar rather than a division by zero.
            int currentAmount = membershipOutput.getTotalAmount() != null ? membershipOutput.getTotalAmount().intValue() : 0;
            int targetAmount = membershipOutput.getMinSpendForNextLevel() != null ? membershipOutput.getMinSpendForNextLevel().intValue() : 1;


            tvCurrentAmount.setText(String.valueOf(currentAmount));
            tvTargetAmount.setText(String.valueOf(targetAmount));

            // The ratio is capped at 1 so the fill never passes the 220dp track. Example: 150 of
            // 300 gives 0.5; on a screen where 220dp is 440px, the fill is 220px and the dot's
            // left margin is 220 minus 5dp (10px) = 210px. A positive total over a target of 0
            // gives infinity, which the cap turns into a full bar; 0 of 0 gives NaN, which
            // converts to width 0.
            float f = (float) currentAmount / targetAmount;
            f = f > 1 ? 1 : f;
            params.width = (int) (f * SizeUtils.dp2px(220));
            // An empty bar hides the end dot, whose margin would otherwise be minus 5dp.
            if (params.width == 0) {
                ivProgress.setVisibility(View.GONE);
            } else {
                ivProgress.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) ivProgress.getLayoutParams();
                params3.leftMargin = params.width - SizeUtils.dp2px(5);
            }


            // Sets the view state used for levels 0 to 3; the else branch below reverses it for
            // any other level.
            ivOtherLevel.setVisibility(View.GONE);
            lottieAnimationView.setVisibility(View.VISIBLE);
            tvPointTitle.setMaxLines(1);

            // The defaults form the base theme, and each level below overrides only what differs.
            // Level 0 changes just the background, title colour and check button, so it shares the
            // default gradients, score colours, description image and progress dot. Unknown levels
            // keep every default.
            String assets = "assets://sliver";

            // Fixed 280 by 240 dp size handed to the animation player.
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(SizeUtils.dp2px(280), SizeUtils.dp2px(240));
            int level = membershipOutput.getLevel();

            int levelResId = R.mipmap.other_level_bg;
            int membershipResId = R.color.color_F0FFF1;
            int contentResId = R.color.color_5BB6A2;
            int progressResId = R.color.color_FFEBBD;

            int progressBgResId = R.drawable.gradient_sliver;
            int progressBgCornerResId = R.drawable.corner_sliver_progress_bg;
            int checkColorResId = R.color.color_0B0A09;
            int checkBgResId = R.mipmap.other_level_check_bg;

            int sliverDescResId = R.mipmap.sliver_level_desc_bg;
            int sliverProgressResId = R.mipmap.sliver_level_progress_dot;
            if (level == 0) {
                levelResId = R.mipmap.sliver_level_bg;
                assets = "assets://sliver";
                progressResId = R.color.color_D5FFEB;
                checkColorResId = R.color.color_024532;
                checkBgResId = R.mipmap.sliver_level_check_bg;
            } else if (level == 1) {
                levelResId = R.mipmap.gold_level_bg;
                assets = "assets://gold";
                membershipResId = R.color.color_FFFAF0;
                contentResId = R.color.color_FDC973;
                progressResId = R.color.color_FFECD6;

                progressBgResId = R.drawable.gradient_gold;
                progressBgCornerResId = R.drawable.corner_gold_progress_bg;
                checkColorResId = R.color.color_824502;
                checkBgResId = R.mipmap.gold_level_check_bg;
                sliverDescResId = R.mipmap.gold_level_desc_bg;
                sliverProgressResId = R.mipmap.gold_level_progress_dot;
            } else if (level == 2) {
                levelResId = R.mipmap.platinum_level_bg;
                assets = "assets://platinum";
                // The chained assignment gives the title text and the current score the same
                // colour at this level.
                progressResId = membershipResId = R.color.color_D6E0FF;
                contentResId = R.color.color_7394FD;

                progressBgResId = R.drawable.gradient_platinum;
                progressBgCornerResId = R.drawable.corner_platinum_progress_bg;
                checkColorResId = R.color.color_0229BE;
                checkBgResId = R.mipmap.platinum_level_check_bg;
                sliverDescResId = R.mipmap.platinum_level_desc_bg;
                sliverProgressResId = R.mipmap.platinum_level_progress_dot;
            } else if (level == 3) {
                levelResId = R.mipmap.diamond_level_bg;
                assets = "assets://diamond";

                progressResId = membershipResId = R.color.color_DFCDFF;
                contentResId = R.color.color_BD79FF;

                progressBgResId = R.drawable.gradient_diamond;
                progressBgCornerResId = R.drawable.corner_diamond_progress_bg;
                checkColorResId = R.color.color_1F1331;
                checkBgResId = R.mipmap.diamond_level_check_bg;
                sliverDescResId = R.mipmap.diamond_level_desc_bg;
                sliverProgressResId = R.mipmap.diamond_level_progress_dot;
            } else {
                ivOtherLevel.setVisibility(View.VISIBLE);
                lottieAnimationView.setVisibility(View.GONE);
                rlProgress.setVisibility(View.GONE);
                llScore.setVisibility(View.GONE);
                tvPointContent.setVisibility(View.GONE);
                tvPointTitle.setMaxLines(2);
            }
            ivLevelBg.setImageResource(levelResId);
            tvProgress.setBackgroundResource(progressBgResId);
            tvProgressBg.setBackgroundResource(progressBgCornerResId);
            // The title and description both take progressResId's colour. The current score uses
            // membershipResId, while the target score and the separator use contentResId.
            tvPointTitle.setTextColor(context.getResources().getColor(progressResId));
            tvPointContent.setTextColor(context.getResources().getColor(progressResId));
            tvSpace.setTextColor(context.getResources().getColor(contentResId));
            tvCheck.setTextColor(context.getResources().getColor(checkColorResId));
            tvCheck.setBackgroundResource(checkBgResId);
            tvPointContent.setBackgroundResource(sliverDescResId);

            ivProgress.setImageResource(sliverProgressResId);

            tvTargetAmount.setTextColor(context.getResources().getColor(contentResId));
            tvCurrentAmount.setTextColor(context.getResources().getColor(membershipResId));


            // Levels above 3 skip the animation. Any exception from the player is printed and
            // swallowed, so the popup still shows.
            if (level <= 3) {
                try {
                    GEPlayManager.getInstance().simplePlay((Activity) context, lottieAnimationView, 0, assets, params2);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }
}

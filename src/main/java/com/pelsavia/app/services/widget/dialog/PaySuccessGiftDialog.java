/*
 * Shows a centered, full-screen post-payment gift card with a title, subtitle, a coupon list and a
 * share button, built from a PaySuccessGiftOutput. The constructor fills the views through
 * setDialogData and then wires the buttons in initEvent; both use the views and adapter that
 * initView assigns, so initView must have run before them. Tapping the share button requests a
 * share link and hands it to the system share sheet, while the close icon or a tap on the root
 * layout dismisses the dialog.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.TeamBuyLinkInput;
import com.pelsavia.app.api.output.PaySuccessGiftOutput;
import com.pelsavia.app.api.output.ShareLinkOutput;
import com.pelsavia.app.base.ui.activity.BaseActivity;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.ui.adapter.GiftCouponAdapter;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.utils.ShareUtils;

import java.math.BigDecimal;

public class PaySuccessGiftDialog extends BaseDialog {

    private LinearLayout rootView;
    private TextView giftTitle, giftDesc, useNow;
    private ImageView close, couponBg;
    private Context context;
    private RecyclerView recyclerView;
    private GiftCouponAdapter adapter;

    /**
     * The activity must be a BaseActivity, because the share callback casts the stored context to
     * that type. Passing null data leaves the layout's default texts and an empty coupon list.
     */
    public PaySuccessGiftDialog(Activity activity, PaySuccessGiftOutput paySuccessGiftOutput) {
        super(activity, Gravity.CENTER);
        this.context = activity;
        setFullScreen();
        setCanceledOnTouchOutside(true);
        setDialogData(paySuccessGiftOutput);

        initEvent();
    }

    private void initEvent() {
        useNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request carries type 3; the success callback ignores a null response or a
                // response with null data.
                TeamBuyLinkInput input = new TeamBuyLinkInput();
                input.setType(3);
                API.getShareOneLink(context, input, new ResponseListener<JsonResponse<ShareLinkOutput>>() {
                    @Override
                    public void onSuccess(JsonResponse<ShareLinkOutput> response) {
                        if (response != null && response.getData() != null) {
                            ShareLinkOutput data = response.getData();
                            String link = data.getLink();
                            String title = data.getTitle();
                            // The title goes on its own line above the link only when both are
                            // non-empty, e.g. title "Gift" and link "L" give "Gift\nL". A title
                            // with an empty link shares nothing, because the next check tests the
                            // link alone.
                            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(link)) {
                                link = title + "\n" + link;
                            }
                            if (!TextUtils.isEmpty(link)) {
                                ShareUtils.showSystemShare((BaseActivity) context, link, context.getString(R.string.share_dialog_title));
                            }
                        }
                    }
                });
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_pay_success_gift;
    }

    @Override
    public void initView(View defView) {
        rootView = defView.findViewById(R.id.ll_rootview);
        giftTitle = defView.findViewById(R.id.tv_pay_success_gift);
        giftDesc = defView.findViewById(R.id.tv_desc);
        useNow = defView.findViewById(R.id.tv_use_now);
        close = defView.findViewById(R.id.iv_coupon_close);
        couponBg = defView.findViewById(R.id.iv_coupon_bg);
        recyclerView = defView.findViewById(R.id.rv_coupon);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Adds 10 dp below every coupon row so the cards are spaced apart.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = SizeUtils.dp2px(10);
            }
        });
        adapter = new GiftCouponAdapter();
        recyclerView.setAdapter(adapter);
        // Setting even a null listener marks the background image clickable, so taps on the card
        // are consumed there and do not fall through to rootView, whose listener below dismisses
        // the dialog.
        couponBg.setOnClickListener(null);
        // Any tap on the root layout that no child consumes closes the dialog.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Can be called again to refresh the dialog with new data; null input returns at once with
     * every view unchanged.
     */
    public void setDialogData(PaySuccessGiftOutput paySuccessGiftOutput) {
        if (paySuccessGiftOutput == null) return;
        giftTitle.setText(paySuccessGiftOutput.getTitle());
        giftDesc.setText(paySuccessGiftOutput.getSubTitle());

        // The button text is the pay_share_get string, followed by a space and the formatted
        // amount only when the reward is strictly positive. compareTo ignores scale, so a reward
        // of 0.00 adds nothing, while 5 yields the string plus " " and the PayUtils rendering of
        // 5.
        String rewardPrice = PayUtils.getPrice(paySuccessGiftOutput.getShareRewardAmount());
        String useNowText = context.getString(R.string.pay_share_get);
        if (paySuccessGiftOutput.getShareRewardAmount() != null && paySuccessGiftOutput.getShareRewardAmount().compareTo(new BigDecimal(0)) > 0) {
            useNowText += " " + rewardPrice;
        }
        useNow.setText(useNowText);

        // Replaces the coupon rows with the output's coupon list.
        adapter.setNewData(paySuccessGiftOutput.getCouponVOS());
    }
}

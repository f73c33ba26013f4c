/*
 * Builds and shows a cart price-breakdown popup from a CartTotalOutput. The constructor inflates
 * the layout, fills a discount list that has a subtotal header and a total footer, binds the
 * optional order-together and credits-back prompts, wires the dismiss and order-together clicks,
 * and logs analytics events along the way. The order of constructor calls matters: bindTotals
 * writes to text views that initViews creates through the header and footer, and
 * setupOrderTogetherClick needs the tips layout that initViews finds. Callers then use show,
 * dismiss and setOnDismissListener, which act on the wrapped PopupWindowHelper.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.CartTotalOutput;
import com.pelsavia.app.api.output.DiscountDetailOutput;
import com.pelsavia.app.api.output.DiscountPromptOutput;
import com.pelsavia.app.api.output.GoodsDiscountDetailOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.widget.helper.PopupWindowHelper;
import com.pelsavia.app.cart.ui.adapter.CartDiscountDetailAdapter;
import com.pelsavia.app.cart.widget.dialog.OrderTogetherDialog;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.widget.view.MaxHeightRecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CartDiscountPopup {

    public PopupWindowHelper popup;
    public RelativeLayout rootView;
    /**
     * Source of every value shown. It is also handed to the order-together dialog when that prompt
     * is tapped.
     */
    public CartTotalOutput totals;
    public Activity activity;

    /**
     * Assigned by createHeaderView during initViews, so it is null until then.
     */
    public TextView subtotalPrice;
    public TextView totalPrice;
    public TextView totalDesc;
    public TextView orderTogetherTips;
    public LinearLayout orderTipsLayout;

    public ImageView hideButton;
    public MaxHeightRecyclerView discountRecycler;

    public LinearLayout creditsLayout;
    public TextView creditsText;

    public CartDiscountPopup(Activity activity, CartTotalOutput totals) {
        this.activity = activity;
        this.totals = totals;
        initViews();
        bindTotals();
        setupOrderTogetherClick();
    }

    /**
     * Puts the coupon type list under "coupon_type" in a map, stores that map under "params", and
     * sends it with the given event. Any exception is printed and swallowed, so an analytics
     * failure does not reach the caller.
     */
    public final void trackCouponTypes(AnalyseSPMEnums SPM, List couponTypes) {
        try {
            HashMap<String, Object> couponParams = new HashMap();
            couponParams.put("coupon_type", couponTypes);
            HashMap<String, Object> params = new HashMap<>();
            params.put("params", couponParams);

            AnalyseManager.getInstance().afAnalyse(activity, SPM, params);
        } catch (Exception error) {
            error.printStackTrace();
        }

    }

    public final void initViews() {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_cart_total_detail, null);
        this.rootView = dialogView.findViewById(R.id.rl_root_view);

        this.discountRecycler = dialogView.findViewById(R.id.discount_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        this.discountRecycler.setLayoutManager(layoutManager);
        BaseQuickAdapter<DiscountDetailOutput, BaseViewHolder> discountAdapter = new CartDiscountDetailAdapter();
        this.discountRecycler.setAdapter(discountAdapter);
        // The adapter gets the discount details before its header and footer are attached.
        // createHeaderView and createFooterView assign subtotalPrice, totalPrice and totalDesc as
        // a side effect, and bindTotals relies on those fields later.
        discountAdapter.setNewData(this.totals.getDiscountDetails());
        discountAdapter.setHeaderView(this.createHeaderView());
        discountAdapter.setFooterView(this.createFooterView());

        this.orderTogetherTips = dialogView.findViewById(R.id.tv_order_together_tips);
        this.orderTipsLayout = dialogView.findViewById(R.id.ll_order_tips);
        // Runs here, so the order-together show event fires once per popup construction, and only
        // when a prompt exists.
        this.bindOrderTips();

        this.hideButton = dialogView.findViewById(R.id.iv_hide);

        this.creditsLayout = dialogView.findViewById(R.id.ll_vip_return_credit);
        this.creditsText = dialogView.findViewById(R.id.tv_vip_return_credit);

        this.bindCredits();

        // The helper wraps the whole inflated view, so the hide and root click handlers below can
        // close the popup through it.
        this.popup = new PopupWindowHelper(dialogView);

        this.hideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        this.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * On tap, logs the click event, opens an OrderTogetherDialog for the same totals, and then
     * closes this popup. The listener is set even when bindOrderTips has hidden the layout.
     */
    public final void setupOrderTogetherClick() {
        orderTipsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(activity, AnalyseSPMEnums.CLICK_CART_DETAIL_POPUP_ORDER_TOGETHER, new HashMap());
                new OrderTogetherDialog(activity, totals).show();
                dismiss();
            }
        });
    }

    public final View createHeaderView() {
        View headView = LayoutInflater.from(activity).inflate(R.layout.head_view_cart_discount, null);
        this.subtotalPrice = headView.findViewById(R.id.tv_subtotal_price);
        return headView;
    }

    public final View createFooterView() {
        View footView = LayoutInflater.from(activity).inflate(R.layout.foot_view_cart_discount, null);
        this.totalPrice = footView.findViewById(R.id.tv_total_price);
        this.totalDesc = footView.findViewById(R.id.tv_total_desc);
        this.totalDesc.setText(this.totals.getEstimatedPriceExplain());
        return footView;
    }

    public final void bindTotals() {
        BigDecimal total = this.totals.getTotalAmount();
        BigDecimal subTotal = this.totals.getSubTotal();
        // Both amounts are formatted with PayUtils.getPrice and written before the empty check
        // below, so the prices show even when no event is logged.
        String totalPriceStr = PayUtils.getPrice(total);
        this.totalPrice.setText(totalPriceStr);
        this.subtotalPrice.setText(PayUtils.getPrice(subTotal));

        // Collects the type of every goods-level discount across all discount details, keeping
        // order and duplicates. For example, goods types [X, Y], then none, then [X] give [X, Y,
        // X].
        List trackedCouponTypes = new ArrayList();
        List<DiscountDetailOutput> discountDetails = this.totals.getDiscountDetails();

        // With no discount details, no promotion event is sent. If details exist but all their
        // goods lists are empty, the event is still sent, with an empty list.
        if (CollectionUtils.isEmpty(discountDetails)) {
            return;
        }
        for (DiscountDetailOutput discountDetail : discountDetails) {
            List<GoodsDiscountDetailOutput> details = discountDetail.getGoodsDiscountDetails();
            if (CollectionUtils.isEmpty(details)) {
                continue;
            }
            for (GoodsDiscountDetailOutput goodsDetail : details) {
                trackedCouponTypes.add(goodsDetail.getType());
            }
        }

        trackCouponTypes(AnalyseSPMEnums.SHOW_CART_PROMOTION_POP_UP_WINDOW, trackedCouponTypes);
    }

    public final void bindOrderTips() {
        // A null prompt hides the tips layout and skips both the show event and the text binding.
        DiscountPromptOutput tips = this.totals.getAddGoodsBundlingPrompt();
        if (tips == null) {
            this.orderTipsLayout.setVisibility(View.GONE);
            return;
        }
        this.orderTipsLayout.setVisibility(View.VISIBLE);
        AnalyseManager.getInstance().afAnalyse(activity, AnalyseSPMEnums.SHOW_CART_DETAIL_POPUP_ORDER_TOGETHER, new HashMap());
        highlightTip(tips.getText(), tips.getMark());
    }

    /**
     * Follows the same null rule as bindOrderTips: with no credits prompt the credits row is
     * hidden, otherwise its text is set without styling.
     */
    public final void bindCredits() {

        DiscountPromptOutput credits = totals.getCreditsBackPrompt();

        if (credits == null) {
            this.creditsLayout.setVisibility(View.GONE);
            return;
        }
        creditsLayout.setVisibility(View.VISIBLE);
        creditsText.setText(credits.getText());

    }

    /**
     * Colors and bolds only the first occurrence of highlight in text. For example, "Add 2 more to
     * save" with highlight "2 more" gives indexOf 4, so both spans cover 4 to 10. Empty text
     * returns before setText and leaves the tips view unchanged. An empty or missing highlight
     * sets the text with no spans.
     */
    public final void highlightTip(String text, String highlight) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        SpannableString spanTips = new SpannableString(text);
        if (!TextUtils.isEmpty(highlight)) {
            int startIndex = text.indexOf(highlight);
            if (startIndex >= 0) {
                int color = Color.parseColor("#EF3A3A");
                ForegroundColorSpan textColorSpan = new ForegroundColorSpan(color);
                spanTips.setSpan(textColorSpan, startIndex, startIndex + highlight.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                StyleSpan textStyle = new StyleSpan(Typeface.BOLD);
                spanTips.setSpan(textStyle, startIndex, startIndex + highlight.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        this.orderTogetherTips.setText(spanTips);
    }

    /**
     * Makes the popup cancelable before showing it relative to targetView.
     */
    public void show(View targetView) {
        if (this.popup != null) {
            this.popup.setCancelable(true);
            this.popup.showAsPopUpWithTop(targetView, 0, 0, 1);
        }
    }

    public void dismiss() {
        // Checks isShowing first, so a second call after the popup has closed does nothing.
        if ((popup!=null) && (this.popup.isShowing())) {
            this.popup.dismiss();
        }
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        if (this.popup != null) {
            this.popup.setOnDismissListener(listener);
        }
    }
}

/*
 * Shows a full-width order summary, anchored at the bottom, for a quick checkout built from a
 * QuickSettleOutput. It lists the subtotal, shipping, up to four discount rows, a combined credits
 * row with an expandable breakdown, the total payable and an optional savings line. initView binds
 * the views and the pay button, and then initData, called from the constructor, fills each row and
 * shows or hides it. Amount rows appear only for values strictly above zero, and each discount
 * amount is prefixed with a minus sign. The credits breakdown comes from getCreditList and is
 * toggled by tapping the credits row, while pressing pay runs the callback and then dismisses.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.api.output.CouponOutput;
import com.pelsavia.app.api.output.DiscountDetailDTO;
import com.pelsavia.app.api.output.QuickSettleOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.ui.adapter.CreditDetailAdapter;
import com.pelsavia.app.services.utils.PayUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class QuickSettleSummaryDialog extends BaseDialog {

    /**
     * May be null; initData then dismisses at once and fills nothing.
     */
    private QuickSettleOutput quickSettleOutput;
    private SuccessCallback successCallback;

    private RelativeLayout rlTotalContainer;
    private TextView tvSubtotalTitle;
    private TextView tvSubtotalPrice;
    private LinearLayout llShipFeeLayout;
    private TextView tvReviewShipping;
    private TextView tvShippingPrice;
    private TextView tvShopDiscount;
    private TextView tvShopDiscountMoney;
    private TextView tvCouponDiscount;
    private TextView tvCouponDiscountMoney;
    private TextView tvCouponCodeDiscount;
    private TextView tvCouponCodeDiscountMoney;
    private TextView tvPromoDiscount;
    private TextView tvPromoDiscountMoney;
    private LinearLayout llCreditLayout;
    private TextView tvCreditName;
    private TextView tvCreditPrice;
    private ImageView ivCreditDetail;
    private LinearLayout llCreditDetail;
    private RecyclerView creditRecyclerView;
    private RelativeLayout rlPriceContainer;
    private TextView tvTotalPayTitle;
    private TextView tvSaveDiscount;
    private TextView tvDetailsTotal;
    private TextView tvConfirm;

    /**
     * Set by initData when at least one credit entry exists. The credits row click listener reads
     * it to decide whether a tap expands the breakdown.
     */
    private boolean isCanShowCreditDetail;

    /**
     * initData uses the views immediately, so they must already be bound by initView during
     * super(...).
     */
    public QuickSettleSummaryDialog(Activity mActivity, QuickSettleOutput quickSettleOutput, SuccessCallback successCallback) {
        super(mActivity, Gravity.BOTTOM);
        this.quickSettleOutput = quickSettleOutput;
        this.successCallback = successCallback;
        setFullWidthScreen();
        initData();
    }

    /**
     * Builds the breakdown shown under the credits row, with reward points first and wallet
     * credits second. Each is added only when its amount is above zero. For example, points of
     * 2.00 and a wallet amount of 0.00 give one entry, because compareTo ignores scale and treats
     * 0.00 as zero.
     */
    private List<CouponOutput> getCreditList(BigDecimal pointsUseAmount, BigDecimal useWalletAmount) {
        List<CouponOutput> creditOutputList = new ArrayList<>();
        if(pointsUseAmount != null && pointsUseAmount.compareTo(new BigDecimal(0)) > 0){
            CouponOutput couponOutput = new CouponOutput();
            couponOutput.setDescribe(context.getString(R.string.reward_credits));
            couponOutput.setDiscount(pointsUseAmount);
            creditOutputList.add(couponOutput);
        }

        if(useWalletAmount != null && useWalletAmount.compareTo(new BigDecimal(0)) > 0){
            CouponOutput couponOutput = new CouponOutput();
            couponOutput.setDescribe(context.getString(R.string.payment_base_credits));
            couponOutput.setDiscount(useWalletAmount);
            creditOutputList.add(couponOutput);
        }

        return creditOutputList;
    }

    private void initData() {
        // With no data, the dialog dismisses itself and returns before touching any view.
        if (quickSettleOutput == null) {
            dismiss();
            return;
        }
        // 金额信息的赋值
        BigDecimal itemsAmount = quickSettleOutput.getTotalAmountWithoutShippingFee();
        BigDecimal totalAmount = quickSettleOutput.getPayAmount();
        BigDecimal saveAmount  = quickSettleOutput.getSaveAmount();
        BigDecimal shippingFeeAmount = quickSettleOutput.getShippingFeeAmount();
        BigDecimal useAmount = quickSettleOutput.getWalletPayAmount();
        // Points paid come from the discount detail, so a missing detail leaves them null.
        BigDecimal pointsUseAmount = quickSettleOutput.getDiscountDetail() == null ? null : quickSettleOutput.getDiscountDetail().getPointsPayAmount();
        tvSubtotalPrice.setText(PayUtils.getPrice(itemsAmount));
        tvShippingPrice.setText(PayUtils.getPrice(shippingFeeAmount));

        // A positive saving shows the savings line and puts the total on the pay button. For
        // example, a 3.00 saving on a 20.00 total gives the pay-now-with label followed by the
        // formatted 20.00. Otherwise the button shows only the plain pay label.
        boolean canShowSave = saveAmount != null && saveAmount.compareTo(new BigDecimal(0)) > 0;
        if (canShowSave) {
            tvSaveDiscount.setText(context.getString(R.string.title_total_save,  PayUtils.getPrice(saveAmount)));
            tvSaveDiscount.setVisibility(View.VISIBLE);
            tvConfirm.setText(context.getString(R.string.pay_now_with) + " " + PayUtils.getPrice(totalAmount));
        } else {
            tvSaveDiscount.setVisibility(View.GONE);
            tvConfirm.setText(context.getString(R.string.pay_now));
        }
        // The total view shows the pay amount whether or not there is a saving.
        tvDetailsTotal.setText(PayUtils.getPrice(totalAmount));
        BigDecimal creditPrice;
        // The credits total adds the wallet and points amounts, using whichever one is present.
        // Wallet 3.00 plus points 2.00 gives 5.00, shown as minus 5.00. With both null it stays
        // null, and the row is hidden below.
        if (useAmount != null) {
            creditPrice = pointsUseAmount != null ? useAmount.add(pointsUseAmount) : useAmount;
        } else {
            creditPrice = pointsUseAmount;
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        creditRecyclerView.setLayoutManager(layoutManager);
        // Adds the spacing decoration only when none is present, so running this setup again does
        // not stack extra offsets.
        if (creditRecyclerView.getItemDecorationCount() < 1) {
            creditRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int itemPosition = parent.getChildAdapterPosition(view);
                    // Only the first breakdown row gets a 10dp top gap.
                    if (itemPosition == 0) {
                        outRect.top = SizeUtils.dp2px(10);
                    }
                }
            });
        }
        // Starts with the breakdown collapsed and the arrow pointing down and hidden.
        llCreditDetail.setVisibility(View.GONE);
        ivCreditDetail.setImageResource(R.mipmap.icon_coupon_down);
        ivCreditDetail.setVisibility(View.GONE);
        // When this sum is positive, at least one of the two amounts is positive, so getCreditList
        // below returns an entry and the arrow becomes visible along with the row.
        if (creditPrice != null && creditPrice.compareTo(new BigDecimal(0)) > 0) {
            llCreditLayout.setVisibility(View.VISIBLE);
            tvCreditPrice.setText("-" + PayUtils.getPrice(creditPrice));
        } else {
            llCreditLayout.setVisibility(View.GONE);
        }
        isCanShowCreditDetail = false;
        // A new adapter is attached each time, and it receives data only when the credit list is
        // non-empty.
        CreditDetailAdapter creditDetailAdapter = new CreditDetailAdapter();
        creditRecyclerView.setAdapter(creditDetailAdapter);
        List<CouponOutput> creditList = getCreditList(pointsUseAmount, useAmount);
        if (CollectionUtils.isNotEmpty(creditList)) {
            isCanShowCreditDetail = true;
            ivCreditDetail.setVisibility(View.VISIBLE);
            creditDetailAdapter.setNewData(creditList);
        }

        llCreditLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap flips the breakdown between shown and hidden, pointing the arrow up when
                // open and down when closed. Without credit entries the tap does nothing.
                if (isCanShowCreditDetail) {
                    llCreditDetail.setVisibility(llCreditDetail.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    if (llCreditDetail.getVisibility() == View.VISIBLE) {
                        ivCreditDetail.setImageResource(R.mipmap.icon_coupon_up);
                    } else {
                        ivCreditDetail.setImageResource(R.mipmap.icon_coupon_down);
                    }
                }
            }
        });

        DiscountDetailDTO discountDetailDTO = quickSettleOutput.getDiscountDetail();
        // Without a discount detail, all four discount rows are hidden. Returning early skips
        // nothing else, because the discount rows are the last step.
        if (discountDetailDTO == null) {
            tvShopDiscount.setVisibility(View.GONE);
            tvShopDiscountMoney.setVisibility(View.GONE);
            tvCouponDiscount.setVisibility(View.GONE);
            tvCouponDiscountMoney.setVisibility(View.GONE);
            tvCouponCodeDiscount.setVisibility(View.GONE);
            tvCouponCodeDiscountMoney.setVisibility(View.GONE);
            tvPromoDiscount.setVisibility(View.GONE);
            tvPromoDiscountMoney.setVisibility(View.GONE);
            return;
        }

        // 店铺优惠
        BigDecimal storeDiscount = discountDetailDTO.getStoreDiscountAmount();
        // The store amount feeds the shop row, the platform amount the coupon row, the overlay
        // amount the coupon code row and the activity amount the promo row.
        BigDecimal promotionDiscount = discountDetailDTO.getActivityDiscountAmount();
        BigDecimal couponDiscount = discountDetailDTO.getPlatformDiscountAmount();
        BigDecimal couponCodeDiscount = discountDetailDTO.getOverlayDiscountAmount();

        // Each label and amount pair is shown only for a value above zero. For example, a store
        // discount of 1.50 appears as minus 1.50, while null or 0.00 hides both views.
        if (storeDiscount != null && storeDiscount.compareTo(new BigDecimal(0)) > 0) {
            tvShopDiscount.setVisibility(View.VISIBLE);
            tvShopDiscountMoney.setVisibility(View.VISIBLE);
            tvShopDiscountMoney.setText("-" + PayUtils.getPrice(storeDiscount));
        } else {
            tvShopDiscount.setVisibility(View.GONE);
            tvShopDiscountMoney.setVisibility(View.GONE);
        }

        // 折扣券
        if (couponDiscount != null && couponDiscount.compareTo(new BigDecimal(0)) > 0) {
            tvCouponDiscount.setVisibility(View.VISIBLE);
            tvCouponDiscountMoney.setVisibility(View.VISIBLE);
            tvCouponDiscountMoney.setText("-" + PayUtils.getPrice(couponDiscount));
        } else {
            tvCouponDiscount.setVisibility(View.GONE);
            tvCouponDiscountMoney.setVisibility(View.GONE);
        }

        // 覆盖折扣
        if (couponCodeDiscount != null && couponCodeDiscount.compareTo(new BigDecimal(0)) > 0) {
            tvCouponCodeDiscount.setVisibility(View.VISIBLE);
            tvCouponCodeDiscountMoney.setVisibility(View.VISIBLE);
            tvCouponCodeDiscountMoney.setText("-" + PayUtils.getPrice(couponCodeDiscount));
        } else {
            tvCouponCodeDiscount.setVisibility(View.GONE);
            tvCouponCodeDiscountMoney.setVisibility(View.GONE);
        }

        // 营销活动
        if (promotionDiscount != null && promotionDiscount.compareTo(new BigDecimal(0)) > 0) {
            tvPromoDiscount.setVisibility(View.VISIBLE);
            tvPromoDiscountMoney.setVisibility(View.VISIBLE);
            tvPromoDiscountMoney.setText("-" + PayUtils.getPrice(promotionDiscount));
        } else {
            tvPromoDiscount.setVisibility(View.GONE);
            tvPromoDiscountMoney.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_quick_settle_summary;
    }

    @Override
    public void initView(View v) {
        rlTotalContainer = v.findViewById(R.id.rl_totalContainer);
        tvSubtotalTitle = v.findViewById(R.id.tv_subtotal_title);
        tvSubtotalPrice = v.findViewById(R.id.tv_subtotal_price);
        llShipFeeLayout = v.findViewById(R.id.ll_ship_fee_layout);
        tvReviewShipping = v.findViewById(R.id.tv_review_shipping);
        tvShippingPrice = v.findViewById(R.id.tv_shipping_price);
        tvShopDiscount = v.findViewById(R.id.tv_shop_discount);
        tvShopDiscountMoney = v.findViewById(R.id.tv_shop_discount_money);
        tvCouponDiscount = v.findViewById(R.id.tv_coupon_discount);
        tvCouponDiscountMoney = v.findViewById(R.id.tv_coupon_discount_money);
        tvCouponCodeDiscount = v.findViewById(R.id.tv_coupon_code_discount);
        tvCouponCodeDiscountMoney = v.findViewById(R.id.tv_coupon_code_discount_money);
        tvPromoDiscount = v.findViewById(R.id.tv_promo_discount);
        tvPromoDiscountMoney = v.findViewById(R.id.tv_promo_discount_money);
        llCreditLayout = v.findViewById(R.id.ll_credit_layout);
        tvCreditName = v.findViewById(R.id.tv_credit_name);
        tvCreditPrice = v.findViewById(R.id.tv_credit_price);
        ivCreditDetail = v.findViewById(R.id.iv_credit_detail);
        llCreditDetail = v.findViewById(R.id.ll_credit_detail);
        creditRecyclerView = v.findViewById(R.id.credit_recycler_view);
        rlPriceContainer = v.findViewById(R.id.rl_price_container);
        tvTotalPayTitle = v.findViewById(R.id.tv_total_pay_title);
        tvDetailsTotal = v.findViewById(R.id.tv_details_total);
        tvSaveDiscount = v.findViewById(R.id.tv_save_discount);
        tvConfirm = v.findViewById(R.id.tv_confirm);
        // The pay button runs the optional callback first and then dismisses the dialog.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (successCallback != null) {
                    successCallback.callback();
                }
                dismiss();
            }
        });
    }
}

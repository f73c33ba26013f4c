/*
 * Binds each row of the checkout review list by switching on the item type in convert and handing
 * the row's data to one bind method per section: address, goods sections, invalid goods, the
 * add-more offer, region notice, payment channels and the order total. The total row runs four
 * binders in order: secure payment, fee summary, coupons and wallet. Adapter fields hold state
 * that outlives one bind: the per-section selection flags, the expand flags of the fee-summary
 * detail rows, and the reused coupon and wallet dialogs. User actions are reported to analytics
 * and passed to the host through callback fields, which must be set before the rows they serve are
 * bound.
 */
package com.pelsavia.app.cart.pay.ui.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.pelsavia.app.R;
import com.pelsavia.app.api.item.ReviewOrderItem;
import com.pelsavia.app.api.output.AddressListRecommendItemOutput;
import com.pelsavia.app.api.output.AddressOutput;
import com.pelsavia.app.api.output.BuyOnePieceOutput;
import com.pelsavia.app.api.output.CartsAccountsOutput;
import com.pelsavia.app.api.output.CouponOutput;
import com.pelsavia.app.api.output.DiscountPromptOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.ListCouponOutput;
import com.pelsavia.app.api.output.LogisticsModeOutput;
import com.pelsavia.app.api.output.OrderDeliveryMoneyOutput;
import com.pelsavia.app.api.output.PaymentH5ChannelOutput;
import com.pelsavia.app.api.output.PodDetailOutput;
import com.pelsavia.app.api.output.PromtOutput;
import com.pelsavia.app.api.output.TextPromptOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.cart.ui.adapter.CouponDetailAdapter;
import com.pelsavia.app.cart.widget.dialog.TaxDialog;
import com.pelsavia.app.services.callback.AddressRecommendCallback;
import com.pelsavia.app.services.callback.FreeShippingInfoCallback;
import com.pelsavia.app.services.callback.ReplaceInvalidGoodsCallback;
import com.pelsavia.app.services.callback.SelectAddMoreToOrderCallback;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.callback.SelectCouponCodeCallback;
import com.pelsavia.app.services.callback.SelectShippingModeCallback;
import com.pelsavia.app.services.callback.StringInfoCallback;
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.callback.TimeCountDownCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.TimeCountDownManager;
import com.pelsavia.app.services.ui.adapter.CouponCodeDetailAdapter;
import com.pelsavia.app.services.ui.adapter.CreditDetailAdapter;
import com.pelsavia.app.services.ui.adapter.PaymentChannelAdapter;
import com.pelsavia.app.services.ui.adapter.PaymentUnSupportChannelAdapter;
import com.pelsavia.app.services.ui.adapter.ReviewProductAdapter;
import com.pelsavia.app.services.ui.adapter.ShipFeeDetailAdapter;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.utils.ProductDetailImageUtils;
import com.pelsavia.app.services.utils.ServiceTimeUtils;
import com.pelsavia.app.services.widget.adapter.CheckoutInvalidGoodsAdapter;
import com.pelsavia.app.services.widget.dialog.CouponCodeDialog;
import com.pelsavia.app.services.widget.dialog.FreeShippingDialog;
import com.pelsavia.app.services.widget.dialog.InvalidGoodsFindSimilarDialog;
import com.pelsavia.app.services.widget.dialog.RegionDifferenceDialog;
import com.pelsavia.app.services.widget.dialog.ReviewGoodsDetailDialog;
import com.pelsavia.app.services.widget.dialog.SelectProductNumberDialog;
import com.pelsavia.app.services.widget.dialog.WalletUseDialog;
import com.pelsavia.app.services.widget.dialog.WalletUseTipDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DrawableResources2;
import unnamed.StringResources;
import unnamed.ViewResourceIds;

public class NewReviewOrderAdapter extends BaseMultiItemQuickAdapter<ReviewOrderItem, BaseViewHolder> {
    /**
     * Handed to each new PaymentChannelAdapter during bindPaymentChannels, so a callback set later
     * only reaches channel rows bound after that.
     */
    public SelectCallback selectCallback;
    public AddressRecommendCallback addressRecommendCallback;
    public SuccessCallback successCallback;
    /**
     * Receives the new selected state of the add-more tick each time it is tapped in
     * bindBuyOnePiece.
     */
    public SelectAddMoreToOrderCallback addMoreToOrderCallback;
    /**
     * Receives the mode picked in the shipping dialog together with the section type number (1 to
     * 4) of the goods section it belongs to.
     */
    public SelectShippingModeCallback shippingModeCallback;
    /**
     * Created on the first showCouponCodeDialog call and reused afterwards; bindCoupons checks it
     * to refresh an open dialog with newly bound totals.
     */
    public CouponCodeDialog couponCodeDialog;
    public WalletUseDialog walletUseDialog;
    public WalletUseDialog.WalletUseCallback walletUseCallback;
    public SelectCouponCodeCallback couponCodeCallback;
    public ReplaceInvalidGoodsCallback replaceInvalidGoodsCallback;
    /**
     * Selection flags for the goods sections bound with type 1, 2, 3 and 4. They start true, are
     * copied into the section radio on each bind and are written back when the radio is tapped, so
     * the choice survives view recycling and can be read through the isTypeNChecked getters.
     */
    public boolean type1Checked = true;
    public boolean type2Checked = true;
    public boolean type3Checked = true;
    public boolean type4Checked = true;
    /**
     * Passed to every product adapter and goods dialog built during binding; setting it only
     * affects rows bound afterwards.
     */
    public PodDetailOutput podDetail;
    /**
     * Each flag records whether its fee-summary row currently has detail items. bindFeeSummary
     * resets it to false and sets it true when the detail list is non-empty; the row's click
     * listener toggles the detail panel only while the flag is true. They are single adapter
     * fields, so the most recent bind of the total row decides them.
     */
    public boolean creditExpanded = false;
    public boolean shipFeeExpanded = false;
    public boolean shopDetailExpanded = false;
    public boolean couponDetailExpanded = false;
    public boolean couponCodeExpanded = false;

    /**
     * Registers one layout per item type. The normal, seven-day, oversea and wholesale goods types
     * share one goods layout and are told apart in convert by the type number passed to
     * bindGoodsSection and bindShippingMode.
     */
    public NewReviewOrderAdapter(List<ReviewOrderItem> data) {
        super(data);
        addItemType(ReviewOrderItem.REVIEW_ORDER_ADDRESS, R.layout.item_review_address);
        addItemType(ReviewOrderItem.REVIEW_SEVEN_ORDER_GOODS, R.layout.item_new_review_goods);
        addItemType(ReviewOrderItem.REVIEW_ORDER_GOODS, R.layout.item_new_review_goods);
        addItemType(ReviewOrderItem.REVIEW_ORDER_TOTAL, R.layout.item_new_review_total);
        addItemType(ReviewOrderItem.REVIEW_ORDER_EMPTY_ADDRESS, R.layout.item_reviem_empty_address);
        addItemType(ReviewOrderItem.REVIEW_OVERSEA_ORDER_GOODS, R.layout.item_new_review_goods);
        addItemType(ReviewOrderItem.REVIEW_PAYMENT_CHANNEL, R.layout.item_payment_channel);
        addItemType(ReviewOrderItem.REVIEW_ADD_MORE_TO_ORDER, R.layout.item_add_more_to_order);
        addItemType(ReviewOrderItem.REVIEW_REGION_DIFFERENCE, R.layout.item_region_difference);
        addItemType(ReviewOrderItem.REVIEW_ORDER_WHOLESALE_GOODS, R.layout.item_new_review_goods);
        addItemType(ReviewOrderItem.REVIEW_INVALID_GOODS, R.layout.holder_all_invalid_review_product);
    }

    public boolean isType1Checked() {
        return type1Checked;
    }

    public boolean isType3Checked() {
        return type3Checked;
    }

    public boolean isType2Checked() {
        return type2Checked;
    }

    public boolean isType4Checked() {
        return type4Checked;
    }

    public void setPodDetail(PodDetailOutput podDetail) {
        this.podDetail = podDetail;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ReviewOrderItem item) {
        switch (item.getItemType()) {
            // Payment rows carry the channel list itself rather than a totals object.
            case ReviewOrderItem.REVIEW_PAYMENT_CHANNEL:
                bindPaymentChannels((List<PaymentH5ChannelOutput>) item.getData(), holder);
                break;
            // Oversea goods are section type 3: their own goods list, their own logistics modes
            // and their own label and title inside bindGoodsSection.
            case ReviewOrderItem.REVIEW_OVERSEA_ORDER_GOODS:
                CartsAccountsOutput oversea = (CartsAccountsOutput) item.getData();
                if (oversea != null) {
                    List<GoodsOrderInfoOutput> goodsVoList = oversea.getGoodsOverseaList();
                    if (CollectionUtils.isEmpty(goodsVoList)) {
                        return;
                    }
                    List<LogisticsModeOutput> logisticsModeVOList = oversea.getLogisticsOverseaModeVOList();
                    bindGoodsSection(3, oversea, holder);
                    bindShippingMode(3, logisticsModeVOList, holder, oversea.getGoodsOverseaList());
                }
                break;
            case ReviewOrderItem.REVIEW_ORDER_EMPTY_ADDRESS:
                // The empty-address row only wires a click: it reports that no address exists and
                // opens the add-address screen.
                View addAddressTv = holder.getView(ViewResourceIds.ll_addAddress);
                addAddressTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportAddressPresence(false);
                        ActivityManager.addAddress(6,null,2,6,true,null);
                    }
                });
                break;
            // Wholesale goods are section type 4, read from the wholesale list and wholesale
            // logistics modes.
            case ReviewOrderItem.REVIEW_ORDER_WHOLESALE_GOODS:
                CartsAccountsOutput wholesale = (CartsAccountsOutput) item.getData();
                if (wholesale != null) {
                    List<GoodsOrderInfoOutput> goodsVoList = wholesale.getGoodsWholesaleList();
                    if (CollectionUtils.isEmpty(goodsVoList)) {
                        return;
                    }
                    List<LogisticsModeOutput> logisticsModeVOList = wholesale.getWholesaleGoodsLogisticsModeVOList();
                    bindGoodsSection(4, wholesale, holder);
                    bindShippingMode(4, logisticsModeVOList, holder, wholesale.getGoodsWholesaleList());
                }
                break;
            case ReviewOrderItem.REVIEW_REGION_DIFFERENCE:
                CartsAccountsOutput regionDifference = (CartsAccountsOutput) item.getData();
                if (regionDifference == null) {
                    return;
                }
                // Region notice rows need a non-null totals object because bindRegionTip reads the
                // prompt from it.
                bindRegionTip(holder, regionDifference);
                break;
            case ReviewOrderItem.REVIEW_ADD_MORE_TO_ORDER:
                BuyOnePieceOutput buyOnePieceData = (BuyOnePieceOutput) item.getData();
                bindBuyOnePiece(buyOnePieceData, holder);
                break;
            case ReviewOrderItem.REVIEW_ORDER_ADDRESS:
                AddressOutput addressData = (AddressOutput) item.getData();
                bindAddress(holder, addressData);
                break;
            // The order of these four calls matters little for views, but bindCoupons runs after
            // bindFeeSummary, so an open coupon dialog is refreshed with the same totals the
            // summary shows.
            case ReviewOrderItem.REVIEW_ORDER_TOTAL:
                CartsAccountsOutput total = (CartsAccountsOutput) item.getData();
                bindSecurePayment(total, holder);
                bindFeeSummary(total, holder);
                bindCoupons(total, holder);
                bindWallet(total, holder);
                break;
            // Seven-day goods are section type 2, read from the seven-day list and seven-day
            // logistics modes.
            case ReviewOrderItem.REVIEW_SEVEN_ORDER_GOODS:
                CartsAccountsOutput may = (CartsAccountsOutput) item.getData();
                if (may != null) {
                    List<GoodsOrderInfoOutput> goodsVoList = may.getGoodsSevenDayList();
                    if (CollectionUtils.isEmpty(goodsVoList)) {
                        return;
                    }
                    List<LogisticsModeOutput> logisticsModeVOList = may.getLogistics7DayModeVOList();
                    bindGoodsSection(2, may, holder);
                    bindShippingMode(2, logisticsModeVOList, holder, may.getGoodsSevenDayList());
                }
                break;
            // Normal goods are section type 1; bindGoodsSection hides the label image for this
            // type.
            case ReviewOrderItem.REVIEW_ORDER_GOODS:
                CartsAccountsOutput normal = (CartsAccountsOutput) item.getData();
                if (normal != null) {
                    List<GoodsOrderInfoOutput> goodsVoList = normal.getGoodsVoList();
                    if (CollectionUtils.isEmpty(goodsVoList)) {
                        return;
                    }
                    List<LogisticsModeOutput> logisticsModeVOList = normal.getLogisticsModeVOList();
                    bindGoodsSection(1, normal, holder);
                    bindShippingMode(1, logisticsModeVOList, holder, normal.getGoodsVoList());
                }
                break;
            // The invalid-goods title is the resolved country string, which is passed on to the
            // find-similar dialog.
            case ReviewOrderItem.REVIEW_INVALID_GOODS:
                CartsAccountsOutput invaild = (CartsAccountsOutput) item.getData();
                if (invaild != null) {
                    List<GoodsOrderInfoOutput> goodsVoList = invaild.getInvalidGoodsList();
                    if (CollectionUtils.isEmpty(goodsVoList)) {
                        return;
                    }
                    String title = resolveCountry(invaild);
                    bindInvalidGoods(title, invaild.getInvalidGoodsList(), holder);
                }
                break;
            default:
        }
    }

    /**
     * Fills the add-more offer row from the offer's goods. Nothing is bound when the offer or its
     * goods is null; store name and comment are only written when non-empty, so their text is
     * otherwise whatever the layout already holds.
     */
    public final void bindBuyOnePiece(BuyOnePieceOutput buyOnePieceData, BaseViewHolder holder) {
        if (buyOnePieceData == null || buyOnePieceData.getGoodsVo() == null) {
            return;
        }

        GoodsOrderInfoOutput gp = buyOnePieceData.getGoodsVo();
        TextView tvStoreName = holder.getView(ViewResourceIds.tv_store_name);
        ImageView ivImage = holder.getView(ViewResourceIds.iv_goods_image);
        TextView tvName = holder.getView(ViewResourceIds.tv_goods_name);
        TextView tvSku = holder.getView(ViewResourceIds.tv_details_skuName);
        TextView tvComment = holder.getView(ViewResourceIds.tv_comment);
        TextView tvPrice = holder.getView(ViewResourceIds.tv_goods_price);
        TextView tvMarketPrice = holder.getView(ViewResourceIds.tv_marketPrice);
        TextView tvNumber = holder.getView(ViewResourceIds.tv_goods_number);
        ImageView ivSelect = holder.getView(ViewResourceIds.iv_select);
        if (gp == null) {
            return;
        }

        if (!TextUtils.isEmpty(gp.getShopName())) {
            // Example: shop name "Shop A" gives "| " + the localized "from" string + " Shop A".
            tvStoreName.setText("| " + mContext.getString(StringResources.from) + " " + gp.getShopName());
        }

        GlideUtils.intoRoundedWithCropCenter(mContext, ivImage, gp.getImgUrl());
        tvName.setText(gp.getGoodsName());
        tvSku.setText(gp.getSkuName());
        if (!TextUtils.isEmpty(buyOnePieceData.getComment())) {
            // The buyer comment is shown wrapped in double quotes.
            tvComment.setText("\"" + buyOnePieceData.getComment() + "\"");
        }
        tvPrice.setText(PayUtils.getPrice(gp.getPrice()));
        tvNumber.setText("x" + gp.getNum());
        // The market price is shown, struck through, only when PayUtils.isShowMarketPrice accepts
        // the price pair; otherwise it is removed from layout.
        if (PayUtils.isShowMarketPrice(gp.getPrice(), gp.getMarketPrice())) {
            tvMarketPrice.setVisibility(View.VISIBLE);
            tvMarketPrice.setText(PayUtils.getPrice(gp.getMarketPrice()));
            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvMarketPrice.getPaint().setAntiAlias(true);
        } else {
            tvMarketPrice.setVisibility(View.GONE);
        }

        // The tick state lives only on the view: each tap flips it and passes the new state to the
        // host callback, which decides what to add.
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivSelect.setSelected(!ivSelect.isSelected());
                if (addMoreToOrderCallback != null) {
                    addMoreToOrderCallback.onSelect(ivSelect.isSelected());
                }
            }
        });
    }

    /**
     * Binds the chosen address and, depending on its validity code and any recommendation, one of
     * two check panels. Every panel and tip is hidden first so a recycled row never keeps the
     * previous address's panel; only the branch that applies turns one back on.
     */
    public final void bindAddress(BaseViewHolder holder, AddressOutput addressData) {

        RelativeLayout rlAddressContainer = holder.getView(ViewResourceIds.rl_address_container);
        TextView tvwReviewAddress = holder.getView(ViewResourceIds.tv_pay_address);
        TextView tvPayName = holder.getView(ViewResourceIds.tv_review_name);
        TextView tvPayPhone = holder.getView(ViewResourceIds.tv_review_phone);
        TextView tvPayCity = holder.getView(ViewResourceIds.tv_pay_city);
        ImageView ivRed = holder.getView(ViewResourceIds.iv_red);
        View ivForward = holder.getView(ViewResourceIds.iv_forward);
        View ivError = holder.getView(ViewResourceIds.iv_address_error);
        ivForward.setVisibility(View.VISIBLE);
        RelativeLayout rl_address_recommend = holder.getView(ViewResourceIds.rl_address_recommend);
        TextView tv_recommend_title = holder.getView(ViewResourceIds.tv_recommend_title);
        TextView tv_recommend_address = holder.getView(ViewResourceIds.tv_recommend_address);
        TextView tv_recommend_address_tips = holder.getView(ViewResourceIds.tv_recommend_address_tips);
        TextView tv_ok = holder.getView(ViewResourceIds.tv_ok);
        RelativeLayout rl_address_invalid = holder.getView(ViewResourceIds.rl_address_invalid);
        TextView tv_check_address = holder.getView(ViewResourceIds.tv_check_address);
        TextView tv_invalid_address_tips = holder.getView(ViewResourceIds.tv_invalid_address_tips);
        TextView tv_edit = holder.getView(ViewResourceIds.tv_edit);

        // The address id is captured now and used by the confirm and container clicks, so they act
        // on the address bound here.
        AddressListRecommendItemOutput recommend = addressData.getRecommendAddress();

        long addressId = addressData.getId();
        String mobile = addressData.getMobile();
        String lastName = addressData.getLastName();
        String firstName = addressData.getFirstName();
        String address1 = addressData.getAddress1();
        String city = addressData.getCity();
        String zipCode = addressData.getZipCode();
        String countryName = addressData.getCountryName();
        String stateName = addressData.getStateName();
        String email = addressData.getEmail();

        int validAddress = addressData.getValidAddress();
        // Joins city, state, country and zip, skipping null parts. Example: city "Lyon", state
        // null, country "France", zip "69001" gives "Lyon,France 69001"; an empty zip adds
        // nothing.
        StringBuffer cityStart = new StringBuffer();
        cityStart.append(city != null ? city : "")
                .append(stateName != null ? "," + stateName : "")
                .append(countryName != null ? "," + countryName : "")
                .append(StringUtils.isNotEmpty(zipCode) ? " " + zipCode : "");

        tvPayName.setText(firstName + " " + lastName);
        tvPayPhone.setText(mobile);
        tvwReviewAddress.setText(address1);
        tvPayCity.setText(cityStart.toString());
        rl_address_recommend.setVisibility(View.GONE);
        rl_address_invalid.setVisibility(View.GONE);
        tv_invalid_address_tips.setVisibility(View.GONE);
        tv_recommend_address_tips.setVisibility(View.GONE);
        // Validity codes 1 through 4 show the error icon and skip the recommendation panels
        // entirely; any other code hides the icon and lets the recommendation type decide.
        if (validAddress == 1 || validAddress == 2 || validAddress == 3 || validAddress == 4) {
            ivError.setVisibility(View.VISIBLE);
        } else {
            ivError.setVisibility(View.GONE);
            if (recommend != null) {
                int type = recommend.getType();
                String recommendAddress = recommend.getRecommendAddress();
                String recommendContent = recommend.getRecommendContent();
                String recommendTitle = recommend.getRecommendTitle();
                String supportText = recommend.getSupportText();
                // Recommendation type 3 shows the suggested-address panel and reports is_recomAddr
                // 1; type 4 shows the invalid-address panel and reports 0. Other types show no
                // panel and report nothing. Each support tip is shown only when its text is
                // non-empty.
                if (type == 3) {
                    rl_address_recommend.setVisibility(View.VISIBLE);
                    tv_recommend_address_tips.setVisibility(!TextUtils.isEmpty(supportText) ? View.VISIBLE : View.GONE);
                    tv_recommend_address_tips.setText(supportText);
                    tv_recommend_title.setText(recommendTitle);
                    tv_recommend_address.setText(recommendAddress);
                    reportRecommendAddress(true);
                } else if (type == 4) {
                    rl_address_invalid.setVisibility(View.VISIBLE);
                    tv_invalid_address_tips.setVisibility(!TextUtils.isEmpty(supportText) ? View.VISIBLE : View.GONE);
                    tv_invalid_address_tips.setText(supportText);
                    tv_check_address.setText(recommendContent);
                    reportRecommendAddress(false);
                }
            }
        }


        // Edit and confirm buttons report their click and then defer to the host; with no callback
        // set, only the analytics event fires.
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_OC_ADDRESS_CHECK_EDIT, new HashMap<String, Object>());
                if (addressRecommendCallback != null) {
                    addressRecommendCallback.onEdit();
                }
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_OC_ADDRESS_CHECK_OK, new HashMap<String, Object>());

                if (addressRecommendCallback != null) {
                    addressRecommendCallback.onConfirm(addressId);
                }
            }
        });

        // Tapping the address reports that one exists and opens the address list with the bound
        // address id.
        rlAddressContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportAddressPresence(true);
                ActivityManager.mineAddress(8, 2,addressId);
            }
        });
    }

    /**
     * Binds the coupon entry of the total row: the overlay discount text, an optional countdown
     * for the selected coupon, and the click that opens the coupon dialog. If that dialog is
     * already open it is refreshed first, so a rebind after the host applies a coupon updates it
     * in place.
     */
    public final void bindCoupons(CartsAccountsOutput item, BaseViewHolder holder) {
        if (couponCodeDialog != null && couponCodeDialog.isShowing()) {
            showCouponCodeDialog(item);
        }

        View couponsContainer = holder.getView(ViewResourceIds.rl_coupons_container);
        TextView tvPromoDiscount = holder.getView(ViewResourceIds.tv_review_coupon_money);
        TextView tvTimer = holder.getView(ViewResourceIds.tv_timer);
        // Hidden on each bind; only a selected coupon with base type 210 and a positive discount
        // turns it back on through startCouponCountdown.
        tvTimer.setVisibility(View.GONE);

        // The selected coupon is the first overlay coupon with choose type 0; its code is used for
        // both analytics events.
        ListCouponOutput settleUserCouponVO = item.getSettleUserCouponVO();
        String currentCouponCode = null;
        CouponOutput selectedCoupon = null;
        if (settleUserCouponVO != null && CollectionUtils.isNotEmpty(settleUserCouponVO.getChooseOverlayCoupons())) {
            selectedCoupon = findSelectedCoupon(settleUserCouponVO.getChooseOverlayCoupons());
            if (selectedCoupon != null) {
                currentCouponCode = selectedCoupon.getCouponCode();
            }
        }
        BigDecimal couponDiscountNew = item.getOverlayDiscountAmount();
        // The discount line appears only for an amount above zero; a null or zero amount hides it,
        // and then no countdown starts either.
        if (couponDiscountNew != null && couponDiscountNew.compareTo(new BigDecimal(0)) > 0) {
            tvPromoDiscount.setVisibility(View.VISIBLE);
            String price = PayUtils.getPrice(couponDiscountNew);
            tvPromoDiscount.setText(mContext.getString(StringResources.total_save, price));
            tvPromoDiscount.setTypeface(Typeface.DEFAULT_BOLD);

            if (selectedCoupon != null && selectedCoupon.getBaseType() == 210) {
                startCouponCountdown(selectedCoupon, tvTimer);
            }
        } else {
            tvPromoDiscount.setVisibility(View.GONE);
        }
        String finalCouponCode = currentCouponCode;
        // The show event fires on every bind, so rebinding the total row reports it again.
        reportCouponApply(AnalyseSPMEnums.SHOW_APPLY_COUPON, currentCouponCode);
        couponsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportCouponApply(AnalyseSPMEnums.CLICK_APPLY_COUPON, finalCouponCode);
                showCouponCodeDialog(item);
            }
        });
    }

    public void addSelectCallback(SelectCallback selectCallback) {
        this.selectCallback = selectCallback;
    }

    /**
     * Binds one goods section for the given type (1 normal, 2 seven-day, 3 oversea, 4 wholesale).
     * It restores the section radio from its flag, builds a fresh horizontal product list, picks
     * the section's list, title and label image, and wires the radio, quantity, item and view-all
     * clicks. The chosen list is captured by the listeners, so dialogs show the data of this bind.
     */
    public final void bindGoodsSection(int type, CartsAccountsOutput goodsPackageOutput, BaseViewHolder item) {
        ImageView ivTypeRadio = item.getView(ViewResourceIds.iv_type_radio);
        boolean defaultCheck;
        if (type == 1) {
            defaultCheck = type1Checked;
        } else if (type == 2) {
            defaultCheck = type2Checked;
        } else if (type == 3) {
            defaultCheck = type3Checked;
        } else if (type == 4) {
            defaultCheck = type4Checked;
        } else {
            // Any other type falls back to a checked radio and is not stored on tap.
            defaultCheck = true;

        }
        ivTypeRadio.setSelected(defaultCheck);
        TextView tvName = item.getView(ViewResourceIds.tv_review_name);
        ImageView ivTag = item.getView(ViewResourceIds.iv_review_tag);
        TextView tvItems = item.getView(ViewResourceIds.tv_items);
        RecyclerView productRecyclerView = item.getView(ViewResourceIds.product_recycler_view);

        //设置布局管理器
        productRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        //设置适配器
        ReviewProductAdapter productAdapter = new ReviewProductAdapter(podDetail);
        productRecyclerView.setAdapter(productAdapter);

        // Decorations persist on a recycled RecyclerView, so one is added only when none exists;
        // otherwise offsets would stack on every bind. The first item gets 10dp on its left, every
        // item 10dp on its right.
        if (productRecyclerView.getItemDecorationCount() < 1) {
            productRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = SizeUtils.dp2px(10);
                    }
                    outRect.right = SizeUtils.dp2px(10);
                }
            });
        }

        String g_title = "";
        List<GoodsOrderInfoOutput> g_list = null;
        // Types 2 to 4 show a label image next to the title; its width is scaled from the image's
        // own size to a fixed height.
        if (type == 2 || type == 3 || type == 4) {
            tvName.setVisibility(View.VISIBLE);
            ivTag.setVisibility(View.VISIBLE);
            String labelImg = "";
            if (type == 3) {
                g_list = goodsPackageOutput.getGoodsOverseaList();
                labelImg = goodsPackageOutput.getOverseaLabelImg();
                g_title = goodsPackageOutput.getOverseaTitle();
            } else if (type == 4) {
                g_list = goodsPackageOutput.getGoodsWholesaleList();
                labelImg = goodsPackageOutput.getWholesaleLabelImg();
                g_title = goodsPackageOutput.getWholesaleGoodsTitle();
            } else {
                g_list = goodsPackageOutput.getGoodsSevenDayList();
                labelImg = goodsPackageOutput.getSevenDayLabelImg();
                g_title = goodsPackageOutput.getSevenDayTitle();
            }
            int width = ProductDetailImageUtils.getImageWidth(labelImg);
            int height = ProductDetailImageUtils.getImageHeight(labelImg);
            // Keeps the label's aspect ratio at a height of 16dp. Example: a 120x40 label with
            // dp2px(16) = 48 gives 120 * 48 / 40 = 144 px. Multiplying before dividing keeps
            // integer precision, since 120 / 40 * 48 is fine but 50 / 40 * 48 would lose the
            // fraction.
            int labelWidth = width * SizeUtils.dp2px(16) / height;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivTag.getLayoutParams();
            params.width = labelWidth;
            ivTag.setLayoutParams(params);
            GlideUtils.intoFit(mContext, ivTag, labelImg);
        } else {
            tvName.setVisibility(View.VISIBLE);
            ivTag.setVisibility(View.GONE);
            g_list = goodsPackageOutput.getGoodsVoList();
            g_title = goodsPackageOutput.getNormalGoodsTitle();
        }
        tvName.setText(g_title);
        productAdapter.replaceData(g_list);
        String finalTitle = g_title;
        // Picking a quantity on a product reports the current number and opens the number dialog;
        // the holder's layout position is read at click time so the right row is refreshed
        // afterwards.
        productAdapter.setSelectNumberListener(new ReviewProductAdapter.SelectNumberListener() {
            @Override
            public void onSelect(GoodsOrderInfoOutput gp) {
                reportModifyNumber(gp,finalTitle);
                showProductNumberDialog(item.getLayoutPosition(), gp, finalTitle);
            }
        });
        List<GoodsOrderInfoOutput> finalG_list = g_list;
        // Tapping any product opens the detail dialog for the whole section list. A quantity
        // change there closes the dialog and asks the host through successCallback to reload.
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                reportViewItems();
                ReviewGoodsDetailDialog detailDialog = new ReviewGoodsDetailDialog((Activity) mContext, finalG_list, finalTitle, podDetail);
                detailDialog.setChangeNumberCallback(new SuccessCallback() {
                    @Override
                    public void callback() {
                        detailDialog.dismiss();
                        if (successCallback != null) {
                            successCallback.callback();
                        }
                    }
                });
                detailDialog.show();
            }
        });

        // Flips the radio, stores the new state in the matching type flag, then asks the host to
        // recompute through successCallback.
        ivTypeRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivTypeRadio.setSelected(!ivTypeRadio.isSelected());
                if (type == 1) {
                    type1Checked = ivTypeRadio.isSelected();
                } else if (type == 2) {
                    type2Checked = ivTypeRadio.isSelected();
                } else if (type == 3) {
                    type3Checked = ivTypeRadio.isSelected();
                } else if (type == 4) {
                    type4Checked = ivTypeRadio.isSelected();
                }
                if (successCallback != null) {
                    successCallback.callback();
                }
            }
        });
        // One item uses the singular label; any other count uses the plural label with the count,
        // e.g. 3 gives the text for three items.
        if (g_list.size() == 1) {
            tvItems.setText(mContext.getString(StringResources.view_one_item));
        } else {
            tvItems.setText(mContext.getString(StringResources.view_more_items, g_list.size()));
        }
        // Same detail dialog as tapping a product, reachable from the item-count label.
        tvItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportViewItems();
                ReviewGoodsDetailDialog detailDialog = new ReviewGoodsDetailDialog((Activity) mContext, finalG_list, finalTitle, podDetail);
                detailDialog.setChangeNumberCallback(new SuccessCallback() {
                    @Override
                    public void callback() {
                        detailDialog.dismiss();
                        if (successCallback != null) {
                            successCallback.callback();
                        }
                    }
                });
                detailDialog.show();
            }
        });
    }

    /**
     * Shows invalid goods as a four-column grid preview. The title carries the full count; the
     * grid holds at most the first four entries, copied into a new list, while the adapter also
     * receives the full size. Example: six invalid goods give a title with 6, four cells and a
     * count of 6 in the adapter.
     */
    public final void bindInvalidGoods(String title, List<GoodsOrderInfoOutput> invalidGoodsList, BaseViewHolder holder) {
        TextView tv_title = holder.getView(ViewResourceIds.tv_title);
        RecyclerView invalidRecyclerView = holder.getView(ViewResourceIds.invalid_recycler_view);
        TextView tv_find_similar = holder.getView(ViewResourceIds.tv_find_similar);

        tv_title.setText(mContext.getResources().getString(StringResources.invalid_number, invalidGoodsList.size()));

        //设置布局管理器
        invalidRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // As with the other lists, the spacing decoration is added once so rebinding does not
        // stack it.
        if (invalidRecyclerView.getItemDecorationCount() < 1) {
            invalidRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, SizeUtils.dp2px(10), false));
        }
        List<GoodsOrderInfoOutput> temp = invalidGoodsList;
        if (invalidGoodsList.size() > 4) {
            temp = new ArrayList<>(invalidGoodsList.subList(0, 4));
        }
        //设置适配器
        BaseQuickAdapter<GoodsOrderInfoOutput, BaseViewHolder> adapter = new CheckoutInvalidGoodsAdapter(temp, invalidGoodsList.size());
        invalidRecyclerView.setAdapter(adapter);
        // A tap on any preview cell or on the find-similar button opens the same dialog with the
        // full list, not only the four shown.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showFindSimilarDialog(title, invalidGoodsList);
            }
        });

        tv_find_similar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFindSimilarDialog(title, invalidGoodsList);
            }
        });

    }

    /**
     * Builds a new dialog on each call and gives it the current replace callback, so the host must
     * set that callback before the user taps.
     */
    public final void showFindSimilarDialog(String title, List<GoodsOrderInfoOutput> invalidGoodsList) {
        InvalidGoodsFindSimilarDialog dialog = new InvalidGoodsFindSimilarDialog((Activity) mContext, title, invalidGoodsList, podDetail);
        dialog.setReplaceInvalidGoodsCallback(replaceInvalidGoodsCallback);
        dialog.show();
    }

    /**
     * Binds the price breakdown of the total row. Each expandable row follows one pattern:
     * collapse its detail panel, reset the down arrow and its expand flag, fill a fresh adapter,
     * and set the flag only when detail items exist; its click listener then toggles panel and
     * arrow. Plain amounts are shown when above zero, with tax shown whenever non-null and
     * shipping discount decided by StringUtils.isNotBigDecimal.
     */
    public final void bindFeeSummary(CartsAccountsOutput item, BaseViewHolder holder) {
        TextView tvReviewTotal = holder.getView(ViewResourceIds.tv_review_total);

        LinearLayout llShipFeeLayout = holder.getView(ViewResourceIds.ll_ship_fee_layout);
        TextView tvReviewShippingMoney = holder.getView(ViewResourceIds.tv_review_shippingMoney);
        ImageView ivShipFeeDetail = holder.getView(ViewResourceIds.iv_ship_fee_detail);
        LinearLayout llShipFeeDetail = holder.getView(ViewResourceIds.ll_ship_fee_detail);

        RecyclerView shipFeeRecyclerView = holder.getView(ViewResourceIds.ship_fee_recycler_view);
        shipFeeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        if (shipFeeRecyclerView.getItemDecorationCount() < 1) {
            shipFeeRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = SizeUtils.dp2px(10);
                    }
                }
            });
        }
        // Collapsed state is restored on every bind, so a rebind after a price change always shows
        // the breakdown closed.
        shipFeeExpanded = false;
        llShipFeeDetail.setVisibility(View.GONE);
        ivShipFeeDetail.setImageResource(DrawableResources2.icon_coupon_down);

        BaseQuickAdapter<OrderDeliveryMoneyOutput, BaseViewHolder> shipFeeAdapter = new ShipFeeDetailAdapter();
        shipFeeRecyclerView.setAdapter(shipFeeAdapter);

        List<OrderDeliveryMoneyOutput> orderDeliveryMoneyVOList = item.getOrderDeliveryMoneyVOList();
        // With per-delivery amounts the arrow is shown and the row becomes expandable; without
        // them the row is a plain amount.
        if (CollectionUtils.isNotEmpty(orderDeliveryMoneyVOList)) {
            shipFeeExpanded = true;
            ivShipFeeDetail.setVisibility(View.VISIBLE);
            shipFeeAdapter.setNewData(orderDeliveryMoneyVOList);
        } else {
            ivShipFeeDetail.setVisibility(View.GONE);
        }

        llShipFeeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shipFeeExpanded) {
                    llShipFeeDetail.setVisibility(llShipFeeDetail.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    if (llShipFeeDetail.getVisibility() == View.VISIBLE) {
                        ivShipFeeDetail.setImageResource(DrawableResources2.icon_coupon_up);
                    } else {
                        ivShipFeeDetail.setImageResource(DrawableResources2.icon_coupon_down);
                    }
                }
            }
        });

        LinearLayout llShopLayout = holder.getView(ViewResourceIds.ll_shop_layout);
        TextView tvShopPrice = holder.getView(ViewResourceIds.tv_shop_price);
        ImageView ivShopDetail = holder.getView(ViewResourceIds.iv_shop_detail);
        LinearLayout llShopDetail = holder.getView(ViewResourceIds.ll_shop_detail);

        RecyclerView shopRecyclerView = holder.getView(ViewResourceIds.shop_recycler_view);
        shopRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        if (shopRecyclerView.getItemDecorationCount() < 1) {
            shopRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = SizeUtils.dp2px(10);
                    }
                }
            });
        }

        BaseQuickAdapter<CouponOutput, BaseViewHolder> shopAdapter = new CouponDetailAdapter();
        shopRecyclerView.setAdapter(shopAdapter);

        LinearLayout llCouponLayout = holder.getView(ViewResourceIds.ll_coupon_layout);
        TextView tvCouponPrice = holder.getView(ViewResourceIds.tv_coupon_price);
        ImageView ivCouponDetail = holder.getView(ViewResourceIds.iv_coupon_detail);
        LinearLayout llCouponDetail = holder.getView(ViewResourceIds.ll_coupon_detail);

        RecyclerView couponRecyclerView = holder.getView(ViewResourceIds.coupon_recycler_view);
        couponRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        if (couponRecyclerView.getItemDecorationCount() < 1) {
            couponRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = SizeUtils.dp2px(10);
                    }
                }
            });
        }

        BaseQuickAdapter<CouponOutput, BaseViewHolder> couponAdapter = new CouponDetailAdapter();
        couponRecyclerView.setAdapter(couponAdapter);

        TextView tvPromoDiscount = holder.getView(ViewResourceIds.tv_promo_discount);
        TextView tvPromoDiscountTag = holder.getView(ViewResourceIds.tv_promo_discountTag);
        TextView tvTaxTag = holder.getView(ViewResourceIds.tv_review_taxTag);
        TextView tvTax = holder.getView(ViewResourceIds.tv_review_tax);
        TextView tvPayPrice = holder.getView(ViewResourceIds.tv_review_payPrice);
        TextView tvShippingDiscount = holder.getView(ViewResourceIds.tv_shipping_discount);
        TextView tvShippingDiscountMoney = holder.getView(ViewResourceIds.tv_shipping_discountMoney);

        LinearLayout llUseWallet = holder.getView(ViewResourceIds.ll_use_wallet_tips);
        TextView tvUseWallet = holder.getView(ViewResourceIds.tv_wallet_use_money_bottom);
        ImageView ivUseWallet = holder.getView(ViewResourceIds.iv_use_wallet_tips);
        // The rewards line is shown only when its prompt text is non-empty.
        if (item.getRewardPointsAmountText() != null && !TextUtils.isEmpty(item.getRewardPointsAmountText().getText())) {
            llUseWallet.setVisibility(View.VISIBLE);
            DiscountPromptOutput promptOutput = item.getRewardPointsAmountText();
            TextPromptOutput textPromptOutput = item.getRewardPointsAmountPrompt();
            // A non-empty mark selects the highlight color and yellow icon, and the mark is set in
            // bold inside the text.
            if (!TextUtils.isEmpty(promptOutput.getMark())) {
                tvUseWallet.setTextColor(mContext.getResources().getColor(R.color.color_ff7800));
                ivUseWallet.setImageResource(DrawableResources2.icon_wallet_yellow_tips);
            } else {
                tvUseWallet.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                ivUseWallet.setImageResource(DrawableResources2.icon_wallet_tips);
            }
            reportVip(AnalyseSPMEnums.SHOW_OC_VIP_CREDITS_BACK,item.getRewardPointsAmount());
            setBoldHighlight(tvUseWallet, promptOutput.getText(), promptOutput.getMark());
            // With a prompt the info icon is shown and a tap opens the tip dialog and reports the
            // click; without one the icon is hidden.
            if (textPromptOutput != null) {
                ivUseWallet.setVisibility(View.VISIBLE);
                llUseWallet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new WalletUseTipDialog((Activity) mContext, textPromptOutput).show();
                        reportVip(AnalyseSPMEnums.CLICK_OC_VIP_CREDITS_BACK,item.getRewardPointsAmount());
                    }
                });
            } else {
                ivUseWallet.setVisibility(View.GONE);
            }
        } else {
            llUseWallet.setVisibility(View.GONE);
        }

        View klarnaLayout = holder.getView(ViewResourceIds.klarna_layout);
        // This layout is shown only when the totals carry a non-empty locale string.
        if (!TextUtils.isEmpty(item.getKlarnaLocale())) {
            klarnaLayout.setVisibility(View.VISIBLE);
        } else {
            klarnaLayout.setVisibility(View.GONE);
        }

        BigDecimal totalMoney = item.getAmount();
        BigDecimal deliveryMoney = item.getDeliveryMoneyNew();
        BigDecimal discountMoney = item.getDiscountAmount();
        BigDecimal shopDiscountMoney = item.getShopDiscountAmount();
        BigDecimal promotionMoney = item.getPromotionAmount();
        BigDecimal subTotal = item.getSubtotal();
        BigDecimal shippingDiscount = item.getShippingDiscount();
        BigDecimal tax = item.getTax();
        BigDecimal couponDiscountNew = item.getOverlayDiscountAmount();


        // Texts are written before the visibility checks below, so a hidden row still holds the
        // latest amount.
        tvCouponPrice.setText("-" + PayUtils.getPrice(discountMoney));
        tvShopPrice.setText("-" + PayUtils.getPrice(shopDiscountMoney));


        // Shop and coupon rows show only for amounts above zero; null or zero hides them.
        if (shopDiscountMoney != null && shopDiscountMoney.compareTo(new BigDecimal(0)) > 0) {
            llShopLayout.setVisibility(View.VISIBLE);
        } else {
            llShopLayout.setVisibility(View.GONE);
        }

        if (discountMoney != null && discountMoney.compareTo(new BigDecimal(0)) > 0) {
            llCouponLayout.setVisibility(View.VISIBLE);
        } else {
            llCouponLayout.setVisibility(View.GONE);
        }

        llCouponDetail.setVisibility(View.GONE);
        ivCouponDetail.setImageResource(DrawableResources2.icon_coupon_down);

        llShopDetail.setVisibility(View.GONE);
        ivShopDetail.setImageResource(DrawableResources2.icon_coupon_down);
        ivShopDetail.setVisibility(View.GONE);
        ivCouponDetail.setVisibility(View.GONE);

        couponDetailExpanded = false;
        shopDetailExpanded = false;

        // Chosen coupons are split by type: type 1 goes to the shop row, every other type to the
        // coupon row. Example: types [1, 2, 1] give two shop entries and one coupon entry. A row
        // with no entries keeps its arrow hidden and cannot expand.
        ListCouponOutput listCoupon = item.getSettleUserCouponVO();
        List<CouponOutput> couponList = new ArrayList<>();
        if (listCoupon != null) {
            couponList = listCoupon.getChoosenConpons();
        }
        List<CouponOutput> shopList = new ArrayList<>();
        List<CouponOutput> couponOutputs = new ArrayList<>();

        if (CollectionUtils.isNotEmpty(couponList)) {
            for (CouponOutput coupondata : couponList) {
                if (coupondata.getType() == 1) {
                    shopList.add(coupondata);
                } else {
                    couponOutputs.add(coupondata);
                }
            }
        }
        if (CollectionUtils.isNotEmpty(shopList)) {
            shopDetailExpanded = true;
            ivShopDetail.setVisibility(View.VISIBLE);
            shopAdapter.setNewData(shopList);
        }
        if (CollectionUtils.isNotEmpty(couponOutputs)) {
            couponDetailExpanded = true;
            ivCouponDetail.setVisibility(View.VISIBLE);
            couponAdapter.setNewData(couponOutputs);
        }

        llCouponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The coupon click event is sent only when the panel opens, not when it closes;
                // the shop row below follows the same rule.
                if (couponDetailExpanded) {
                    llCouponDetail.setVisibility(llCouponDetail.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    if (llCouponDetail.getVisibility() == View.VISIBLE) {
                        ivCouponDetail.setImageResource(DrawableResources2.icon_coupon_up);
                        AnalyseManager.getInstance().afAnalyse(mContext,AnalyseSPMEnums.CLICK_OC_SUMMARY_COUPON,new HashMap<String, Object>());
                    } else {
                        ivCouponDetail.setImageResource(DrawableResources2.icon_coupon_down);
                    }
                }
            }
        });


        llShopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shopDetailExpanded) {
                    llShopDetail.setVisibility(llShopDetail.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    if (llShopDetail.getVisibility() == View.VISIBLE) {
                        ivShopDetail.setImageResource(DrawableResources2.icon_coupon_up);
                        AnalyseManager.getInstance().afAnalyse(mContext,AnalyseSPMEnums.CLICK_OC_SUMMARY_SHOP, new HashMap<String, Object>());
                    } else {
                        ivShopDetail.setImageResource(DrawableResources2.icon_coupon_down);
                    }
                }
            }
        });

        LinearLayout llCouponCodeLayout = holder.getView(ViewResourceIds.ll_coupon_code_layout);
        TextView tvCouponCodePrice = holder.getView(ViewResourceIds.tv_coupon_code_price);
        ImageView ivCouponCodeDetail = holder.getView(ViewResourceIds.iv_coupon_code_detail);
        LinearLayout llCouponCodeDetail = holder.getView(ViewResourceIds.ll_coupon_code_detail);

        RecyclerView couponCodeRecyclerView = holder.getView(ViewResourceIds.coupon_code_recycler_view);
        couponCodeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        if (couponCodeRecyclerView.getItemDecorationCount() < 1) {
            couponCodeRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = SizeUtils.dp2px(10);
                    }
                }
            });
        }

        tvCouponCodePrice.setText("-" + PayUtils.getPrice(couponDiscountNew));

        llCouponCodeDetail.setVisibility(View.GONE);
        ivCouponCodeDetail.setImageResource(DrawableResources2.icon_coupon_down);
        ivCouponCodeDetail.setVisibility(View.GONE);
        // The coupon code row shows for an overlay discount above zero; its detail list comes from
        // buildOverlayCouponItems and holds at most one coupon.
        if (couponDiscountNew != null && couponDiscountNew.compareTo(new BigDecimal(0)) > 0) {
            llCouponCodeLayout.setVisibility(View.VISIBLE);
        } else {
            llCouponCodeLayout.setVisibility(View.GONE);
        }

        couponCodeExpanded = false;

        BaseQuickAdapter<CouponOutput, BaseViewHolder> couponCodeAdapter = new CouponCodeDetailAdapter();
        couponCodeRecyclerView.setAdapter(couponCodeAdapter);
        List<CouponOutput> couponCodes = buildOverlayCouponItems(item);
        if (CollectionUtils.isNotEmpty(couponCodes)) {
            couponCodeExpanded = true;
            ivCouponCodeDetail.setVisibility(View.VISIBLE);
            couponCodeAdapter.setNewData(couponCodes);
        }

        llCouponCodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (couponCodeExpanded) {
                    llCouponCodeDetail.setVisibility(llCouponCodeDetail.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    if (llCouponCodeDetail.getVisibility() == View.VISIBLE) {
                        ivCouponCodeDetail.setImageResource(DrawableResources2.icon_coupon_up);
                    } else {
                        ivCouponCodeDetail.setImageResource(DrawableResources2.icon_coupon_down);
                    }
                }
            }
        });

        // Tag and amount of the promotion line appear together, only for a promotion above zero.
        if (promotionMoney != null && promotionMoney.compareTo(new BigDecimal(0)) > 0) {
            tvPromoDiscountTag.setVisibility(View.VISIBLE);
            tvPromoDiscount.setVisibility(View.VISIBLE);
        } else {
            tvPromoDiscountTag.setVisibility(View.GONE);
            tvPromoDiscount.setVisibility(View.GONE);
        }
        tvPromoDiscount.setText("-" + PayUtils.getPrice(promotionMoney));

        // The payable amount is the cash part, shown beside the delivery money and the subtotal.
        tvPayPrice.setText(PayUtils.getPrice(item.getCashPayAmount()));
        tvReviewShippingMoney.setText(PayUtils.getPrice(deliveryMoney));
        tvReviewTotal.setText(PayUtils.getPrice(subTotal));

        // Tax is shown for any non-null value, zero included, with a plus sign.
        if (tax != null) {
            tvTax.setVisibility(View.VISIBLE);
            tvTaxTag.setVisibility(View.VISIBLE);
            tvTax.setText("+" + PayUtils.getPrice(tax));
        } else {
            tvTax.setVisibility(View.GONE);
            tvTaxTag.setVisibility(View.GONE);
        }

        // Visibility of the shipping discount line is decided by StringUtils.isNotBigDecimal on
        // the amount.
        if (StringUtils.isNotBigDecimal(shippingDiscount)) {
            tvShippingDiscount.setVisibility(View.VISIBLE);
            tvShippingDiscountMoney.setVisibility(View.VISIBLE);
            tvShippingDiscountMoney.setText("-" + PayUtils.getPrice(shippingDiscount));
        } else {
            tvShippingDiscount.setVisibility(View.GONE);
            tvShippingDiscountMoney.setVisibility(View.GONE);
        }

        // The tax tag opens a tax dialog only when the context is an Activity and the description
        // is non-empty; otherwise the tap does nothing.
        tvTaxTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof Activity) {
                    String taxDes = item.getTaxDes();
                    if (!StringUtils.isEmpty(taxDes)) {
                        new TaxDialog((Activity) mContext, taxDes).show();
                    }
                }
            }
        });

        // The credit row is shown for a used-credits amount above zero and expands into the points
        // and wallet items from buildCreditItems.
        BigDecimal creditsDiscount = item.getUseCreditsAmount();
        LinearLayout llCreditLayout = holder.getView(ViewResourceIds.ll_credit_layout);
        TextView tvCreditPrice = holder.getView(ViewResourceIds.tv_credit_price);
        ImageView ivCreditDetail = holder.getView(ViewResourceIds.iv_credit_detail);
        LinearLayout llCreditDetail = holder.getView(ViewResourceIds.ll_credit_detail);

        RecyclerView creditRecyclerView = holder.getView(ViewResourceIds.credit_recycler_view);
        creditRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        if (creditRecyclerView.getItemDecorationCount() < 1) {
            creditRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = SizeUtils.dp2px(10);
                    }
                }
            });
        }

        tvCreditPrice.setText("-" + PayUtils.getPrice(creditsDiscount));

        llCreditDetail.setVisibility(View.GONE);
        ivCreditDetail.setImageResource(DrawableResources2.icon_coupon_down);
        ivCreditDetail.setVisibility(View.GONE);
        if (creditsDiscount != null && creditsDiscount.compareTo(new BigDecimal(0)) > 0) {
            llCreditLayout.setVisibility(View.VISIBLE);
        } else {
            llCreditLayout.setVisibility(View.GONE);
        }

        creditExpanded = false;

        BaseQuickAdapter<CouponOutput, BaseViewHolder> creditAdapter = new CreditDetailAdapter();
        creditRecyclerView.setAdapter(creditAdapter);
        List<CouponOutput> creditItems = buildCreditItems(item);
        if (CollectionUtils.isNotEmpty(creditItems)) {
            creditExpanded = true;
            ivCreditDetail.setVisibility(View.VISIBLE);
            creditAdapter.setNewData(creditItems);
        }

        llCreditLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (creditExpanded) {
                    llCreditDetail.setVisibility(llCreditDetail.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    if (llCreditDetail.getVisibility() == View.VISIBLE) {
                        ivCreditDetail.setImageResource(DrawableResources2.icon_coupon_up);
                    } else {
                        ivCreditDetail.setImageResource(DrawableResources2.icon_coupon_down);
                    }
                }
            }
        });
    }


    /**
     * Builds the credit detail rows: a rewards entry for points above zero, then a base-credits
     * entry for a wallet amount above zero, in that order. Example: points 2.50 and wallet 0 give
     * one row. A null item or amounts that are null or zero give an empty list.
     */
    public final List<CouponOutput> buildCreditItems(CartsAccountsOutput item) {
        List<CouponOutput> result = new ArrayList<>();
        if (item != null) {
            BigDecimal points = item.getPointsAmount();
            BigDecimal wallet = item.getWalletPayAmount();
            if (points != null && points.compareTo(new BigDecimal(0)) > 0) {
                CouponOutput couponOutput = new CouponOutput();
                couponOutput.setDescribe(mContext.getString(StringResources.reward_credits));
                couponOutput.setDiscount(points);
                result.add(couponOutput);
            }
            if (wallet != null && wallet.compareTo(new BigDecimal(0)) > 0) {
                CouponOutput couponOutput = new CouponOutput();
                couponOutput.setDescribe(mContext.getString(StringResources.payment_base_credits));
                couponOutput.setDiscount(wallet);
                result.add(couponOutput);
            }
        }
        return result;
    }

    /**
     * Returns a list holding only the first overlay coupon with choose type 0, or an empty list
     * when the totals have no overlay coupons or none has that type; it picks the same coupon as
     * findSelectedCoupon.
     */
    public final List<CouponOutput> buildOverlayCouponItems(CartsAccountsOutput item) {
        List<CouponOutput> result = new ArrayList<>();
        ListCouponOutput settleUserCouponVO = item.getSettleUserCouponVO();
        if (settleUserCouponVO != null && CollectionUtils.isNotEmpty(settleUserCouponVO.getChooseOverlayCoupons())) {
            for (CouponOutput coupon : settleUserCouponVO.getChooseOverlayCoupons()) {
                if (coupon.getChooseType() == 0) {
                    result.add(coupon);
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Returns the first coupon with choose type 0, or null for a null or empty list or when none
     * matches.
     */
    public final CouponOutput findSelectedCoupon(List<CouponOutput> overlayList) {
        if (CollectionUtils.isEmpty(overlayList)) {
            return null;
        }
        for (CouponOutput coupon : overlayList) {
            if (coupon.getChooseType() == 0) {
                return coupon;
            }
        }
        return null;
    }

    /**
     * Starts a countdown from the coupon's end time as converted by
     * ServiceTimeUtils.getUTCTimeMillis. A result of zero or less hides the timer without
     * counting. Each tick writes "end in" plus hh:mm:ss parts, and finishing hides the timer.
     */
    public final void startCouponCountdown(CouponOutput coupon, TextView tvTimer) {
        long s = ServiceTimeUtils.getUTCTimeMillis(coupon.getEndTime());
        if (s > 0) {
            tvTimer.setVisibility(View.VISIBLE);
            new TimeCountDownManager().timeCountDown(s, 1000, new TimeCountDownCallback() {
                @Override
                public void onTick(String hour, String minute, String second) {
                    tvTimer.setText(mContext.getString(StringResources.title_end_in) + " " + hour + ":" + minute + ":" + second);
                }

                @Override
                public void onFinish() {
                    tvTimer.setVisibility(View.GONE);
                }
            });
        } else {
            tvTimer.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the channels whose hidden value equals the given one, in input order. A channel with
     * a hidden value other than 0 or 1 falls into neither list built by bindPaymentChannels.
     */
    public final List<PaymentH5ChannelOutput> filterChannelsByHidden(List<PaymentH5ChannelOutput> channels, int hidden) {
        List<PaymentH5ChannelOutput> result = new ArrayList<>();
        for (PaymentH5ChannelOutput channel : channels) {
            if (hidden == channel.getHidden()) {
                result.add(channel);
            }
        }
        return result;
    }

    /**
     * Shows channels with hidden 0 as the selectable list and channels with hidden 1 in a
     * collapsible unsupported section. A null or empty list returns before any view is changed.
     */
    public final void bindPaymentChannels(List<PaymentH5ChannelOutput> paymentList, BaseViewHolder holder) {
        if (paymentList == null || paymentList.isEmpty()) {
            return;
        }
        List<PaymentH5ChannelOutput> visibleChannels = filterChannelsByHidden(paymentList, 0);
        List<PaymentH5ChannelOutput> hiddenChannels = filterChannelsByHidden(paymentList, 1);

        RecyclerView rv = holder.getView(ViewResourceIds.recycler_view);
        rv.setLayoutManager(new LinearLayoutManager(mContext));

        TextView tvMethodDesc = holder.getView(ViewResourceIds.tv_method_desc);
        tvMethodDesc.setText(mContext.getString(StringResources.payment_method2));
        ImageView arrowView = holder.getView(ViewResourceIds.iv_arrow);

        PaymentChannelAdapter adapter = new PaymentChannelAdapter(visibleChannels);
        rv.setAdapter(adapter);
        // The selection callback is copied into the new adapter now, so it must be set on this
        // adapter before binding.
        adapter.addSelectCallback(selectCallback);

        RelativeLayout unsupportMethodView = holder.getView(ViewResourceIds.rl_unsupport_method);
        LinearLayout llTitleLayout = holder.getView(ViewResourceIds.ll_title);
        RecyclerView unsupportRecyclerView = holder.getView(ViewResourceIds.unsupport_recycler_view);

        unsupportRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter<PaymentH5ChannelOutput, BaseViewHolder> unsupportAdapter = new PaymentUnSupportChannelAdapter(new ArrayList<>());
        unsupportRecyclerView.setAdapter(unsupportAdapter);
        // The unsupported list starts collapsed, with its right arrow, on every bind. The title
        // click toggles it and swaps the arrow between right and down.
        unsupportRecyclerView.setVisibility(View.GONE);
        arrowView.setImageResource(DrawableResources2.icon_arrow_right);
        // The unsupported section and its data are cleared when there are no hidden channels, so a
        // recycled row does not show the previous list.
        if (CollectionUtils.isNotEmpty(hiddenChannels)) {
            unsupportMethodView.setVisibility(View.VISIBLE);
            unsupportAdapter.setNewData(hiddenChannels);
        } else {
            unsupportMethodView.setVisibility(View.GONE);
            unsupportAdapter.setNewData(null);
        }
        llTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (unsupportRecyclerView.getVisibility() == View.VISIBLE) {
                    unsupportRecyclerView.setVisibility(View.GONE);
                    arrowView.setImageResource(DrawableResources2.icon_arrow_right);
                } else {
                    unsupportRecyclerView.setVisibility(View.VISIBLE);
                    arrowView.setImageResource(DrawableResources2.icon_arrow_black_down);
                }
            }
        });
    }

    /**
     * Shows the region notice from the prompt and reports a show event on every bind. A tap opens
     * the region dialog; choosing to change there reports it and opens the address list with the
     * address id, or 0 when the totals carry no address.
     */
    public final void bindRegionTip(BaseViewHolder holder, CartsAccountsOutput item) {
        PromtOutput promtOutput = item.getPromtVo();
        TextView tvRegion = holder.getView(ViewResourceIds.tv_region);
        tvRegion.setText(promtOutput.getPromptInfo());
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.SHOW_OC_PAGE_CHANGE_ADDRESS, new HashMap<String, Object>());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_OC_PAGE_CHANGE_ADDRESS, new HashMap<String, Object>());
                RegionDifferenceDialog regionDifferenceDialog = new RegionDifferenceDialog((Activity) mContext, item.getAddressDetailData(), item.getPromtVo());
                regionDifferenceDialog.setListener(new RegionDifferenceDialog.RegionDialogListener() {
                    @Override
                    public void onChange() {
                        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_OC_PAGE_CHANGE_ADDRESS_CHANGE, new HashMap<String, Object>());
                        ActivityManager.mineAddress(8, 2,item.getAddressDetailData() != null ? item.getAddressDetailData().getId() : 0);
                    }
                });
                regionDifferenceDialog.show();
            }
        });
    }

    /**
     * Binds the secure-payment banner, the payment icons and the payment description. Without an
     * address on the totals, only the security text is shown and the icons and description are
     * hidden, overriding what was set above.
     */
    public final void bindSecurePayment(CartsAccountsOutput total, BaseViewHolder holder) {
        TextView tvSafeTitle = holder.getView(ViewResourceIds.tv_secure_title);
        ImageView ivSecureImage = holder.getView(ViewResourceIds.iv_secure_image);
        TextView tvSecure = holder.getView(ViewResourceIds.tv_review_security);
        LinearLayout llPaymentList = holder.getView(ViewResourceIds.ll_payment_list);
        TextView tvPaymentDes = holder.getView(ViewResourceIds.tv_payment_des);

        String securePaymentUrl = total.getSecurePaymentUrl();
        if (StringUtils.isEmpty(securePaymentUrl)) {
            ivSecureImage.setVisibility(View.GONE);
        } else {
            ivSecureImage.setVisibility(View.VISIBLE);
            GlideUtils.intoBanner(mContext, ivSecureImage, securePaymentUrl);
        }
        List<String> urls = total.getPaymentUrl();
        if (CollectionUtils.isNotEmpty(urls)) {
            llPaymentList.setVisibility(View.VISIBLE);
            // Icons are rebuilt from scratch so a rebind does not append a second set. Each is
            // 25x16dp with a 10dp right margin, e.g. three URLs give three icons in a row.
            llPaymentList.removeAllViews();
            for (String url : urls) {
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(SizeUtils.dp2px(25), SizeUtils.dp2px(16));
                params.setMargins(0, 0, SizeUtils.dp2px(10), 0);
                imageView.setLayoutParams(params);
                GlideUtils.into2(mContext, imageView, url);
                llPaymentList.addView(imageView);
            }
        } else {
            llPaymentList.setVisibility(View.GONE);
        }

        String paymentInfo = total.getPaymentInfo();
        tvPaymentDes.setText(paymentInfo);
        AddressOutput addressOutput = total.getAddressDetailData();
        tvSecure.setVisibility(View.GONE);
        tvPaymentDes.setVisibility(View.VISIBLE);
        if (addressOutput == null) {
            tvSecure.setVisibility(View.VISIBLE);
            llPaymentList.setVisibility(View.GONE);
            tvPaymentDes.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the section's default shipping mode and opens the shipping dialog on tap. The first
     * mode marked select-default fills name and description; if none is marked, those texts keep
     * their earlier content. With no modes the whole block is hidden.
     */
    public final void bindShippingMode(int type, List<LogisticsModeOutput> shippodeList, BaseViewHolder holder, List<GoodsOrderInfoOutput> detailList) {
        com.rey.material.widget.RelativeLayout tvDetailShipping = holder.getView(ViewResourceIds.tv_detail_shipping);
        TextView tvShippingInfo = holder.getView(ViewResourceIds.tv_shipping_info);
        TextView shippingDesc = holder.getView(ViewResourceIds.tv_detail_shippingDesc);
        if (CollectionUtils.isNotEmpty(shippodeList)) {
            tvDetailShipping.setVisibility(View.VISIBLE);
            for (LogisticsModeOutput shipping : shippodeList) {
                if (shipping.isSelectDefault()) {
                    tvShippingInfo.setText(shipping.getName());
                    shippingDesc.setText(shipping.getDesc());
                    break;
                }
            }
        } else {
            tvDetailShipping.setVisibility(View.GONE);
        }
        tvDetailShipping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is checked again on click because the listener is attached even when
                // the block is hidden.
                if (CollectionUtils.isEmpty(shippodeList)) {
                    return;
                }
                reportShippingMode(detailList);
                FreeShippingDialog mDialog = new FreeShippingDialog((Activity) mContext, shippodeList, true);
                // The picked mode is forwarded with this section's type so the host knows which
                // goods group changed shipping.
                mDialog.setCallback(new FreeShippingInfoCallback() {
                    @Override
                    public void getFreeShipping(LogisticsModeOutput data) {
                        if (shippingModeCallback != null) {
                            shippingModeCallback.shippingModeCallback(data, type);
                        }
                    }
                });
                mDialog.show();
            }
        });
    }

    /**
     * Sets the text with the first occurrence of the keyword in bold; a missing or absent keyword
     * leaves the text plain, and an empty full text leaves the view untouched. Example: "Earn 50
     * credits" with keyword "50" bolds characters 5 to 7.
     */
    public final void setBoldHighlight(TextView textView, String fullText, String keyWord) {
        if (TextUtils.isEmpty(fullText)) {
            return;
        }

        SpannableString spannable = new SpannableString(fullText);

        if (!TextUtils.isEmpty(keyWord)) {
            int start = fullText.indexOf(keyWord);

            if (start >= 0) {
                spannable.setSpan(
                        new StyleSpan(Typeface.BOLD),
                        start,
                        start + keyWord.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                );
            }
        }
        textView.setText(spannable);
    }

    /**
     * Opens the number dialog for one product. A numeric result is stored on the goods, the
     * section row is rebound at the captured position, and the change is reported. A result that
     * fails to parse skips those steps; in both cases successCallback still runs so the host
     * reloads totals.
     */
    public final void showProductNumberDialog(int position, GoodsOrderInfoOutput gp, String title) {
        SelectProductNumberDialog selectProductNumberDialog = new SelectProductNumberDialog((Activity) mContext, gp);
        selectProductNumberDialog.setStringInfoCallback(new StringInfoCallback() {
            @Override
            public void callback(String result) {
                try {
                    int change = Integer.parseInt(result);
                    gp.setNum(change);
                    notifyItemChanged(position);
                    reportModifyDone(gp, title);
                    if (successCallback != null) {
                        successCallback.callback();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (successCallback != null) {
                        successCallback.callback();
                    }
                }
            }
        });
        selectProductNumberDialog.show();
    }

    /**
     * Picks the string used as the invalid-goods title. It starts from the user's country,
     * replaces it with the address country name, then with the address country code when present,
     * so the code wins over the name. If the result is still empty it falls back to the system
     * country. Example: name "Germany" and code "DE" give "DE".
     */
    public final String resolveCountry(CartsAccountsOutput item) {
        AddressOutput addressOutput = item.getAddressDetailData();
        String defaultCountry = App.getInstance().getUser_2().getCountry();
        if (addressOutput != null && !TextUtils.isEmpty(addressOutput.getCountryName())) {
            defaultCountry = addressOutput.getCountryName();
        }
        if (addressOutput != null && !TextUtils.isEmpty(addressOutput.getCountryCode())) {
            defaultCountry = addressOutput.getCountryCode();
        }
        if (TextUtils.isEmpty(defaultCountry)) {
            defaultCountry = App.getInstance().getUser_2().getSystemCountry();
        }
        return defaultCountry;
    }

    public void setAddressRecommendCallback(AddressRecommendCallback addressRecommendCallback) {
        this.addressRecommendCallback = addressRecommendCallback;
    }

    public void setSuccessCallback(SuccessCallback successCallback) {
        this.successCallback = successCallback;
    }

    public void setReplaceInvalidGoodsCallback(ReplaceInvalidGoodsCallback replaceInvalidGoodsCallback) {
        this.replaceInvalidGoodsCallback = replaceInvalidGoodsCallback;
    }

    public void setAddMoreToOrderCallback(SelectAddMoreToOrderCallback addMoreToOrderCallback) {
        this.addMoreToOrderCallback = addMoreToOrderCallback;
    }

    public void setShippingModeCallback(SelectShippingModeCallback shippingModeCallback) {
        this.shippingModeCallback = shippingModeCallback;
    }

    /**
     * Keeps one coupon dialog: the first call creates it with the current callback, later calls
     * refresh its data. The callback is attached only at creation, so setCouponCodeCallback must
     * run before the first call. show is called only when the dialog is not already open.
     */
    public final void showCouponCodeDialog(CartsAccountsOutput item) {
        if (couponCodeDialog == null) {
            couponCodeDialog = new CouponCodeDialog((Activity) mContext, item);
            couponCodeDialog.addSelectCouponCodeCallback(couponCodeCallback);
        } else {
            couponCodeDialog.updateData(item);
        }
        if (!couponCodeDialog.isShowing()) {
            couponCodeDialog.show();
        }
    }

    public void setCouponCodeCallback(SelectCouponCodeCallback couponCodeCallback) {
        this.couponCodeCallback = couponCodeCallback;
    }

    //钱包使用明细
    public final void bindWallet(CartsAccountsOutput item, BaseViewHolder holder) {
        // The wallet row and its tag follow the display flag; the amount text is set only for used
        // credits above zero and cleared otherwise, so a recycled row loses a stale amount.
        RelativeLayout rlWalletContainer = holder.getView(ViewResourceIds.rl_wallet_container);
        View viewWalletTag = holder.getView(ViewResourceIds.view_wallet_tag);
        TextView tvWalletMoney = holder.getView(ViewResourceIds.tv_wallet_money);
        BigDecimal walletPayAmount = item.getUseCreditsAmount();
        boolean pelsaviaCreditsDisplay = item.getPelsaviaCreditsDisplay();
        rlWalletContainer.setVisibility(pelsaviaCreditsDisplay ? View.VISIBLE : View.GONE);
        viewWalletTag.setVisibility(pelsaviaCreditsDisplay ? View.VISIBLE : View.GONE);
        if (walletPayAmount != null && walletPayAmount.compareTo(new BigDecimal(0)) > 0) {
            tvWalletMoney.setText("-" + PayUtils.getPrice(walletPayAmount));
        } else {
            tvWalletMoney.setText("");
        }
        // A tap reports the used amount, which may be null, and opens or refreshes the shared
        // wallet dialog.
        rlWalletContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportCredit(walletPayAmount);
                showWalletUseDialog(item);
            }
        });
    }

    /**
     * One wallet dialog is reused, and its data is refreshed on later calls. The callback is
     * attached only when the dialog is created, so setWalletUseCallback must run first.
     */
    public final void showWalletUseDialog(CartsAccountsOutput item) {
        if (walletUseDialog == null) {
            walletUseDialog = new WalletUseDialog((Activity) mContext, item);
            walletUseDialog.setWalletUseCallback(walletUseCallback);
        } else {
            walletUseDialog.updateData(item);
        }
        if (!walletUseDialog.isShowing()) {
            walletUseDialog.show();
        }
    }

    public void setWalletUseCallback(WalletUseDialog.WalletUseCallback walletUseCallback) {
        this.walletUseCallback = walletUseCallback;
    }

    /**
     * Each report method wraps its values in a map stored under the "params" key before sending.
     * This one sends has_address true from the address row and false from the empty-address row.
     */
    public final void reportAddressPresence(boolean hasAddress) {
        Map<String, Object> params = new HashMap<>();
        params.put("has_address", hasAddress);

        Map<String, Object> extra = new HashMap<>();
        extra.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.OC_ADDRESS, extra);
    }

    /**
     * The coupon code is included only when non-empty, so an order without a selected coupon sends
     * empty params.
     */
    public final void reportCouponApply(AnalyseSPMEnums action, String finalCouponCode) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(finalCouponCode)) {
            params.put("coupon_code", finalCouponCode);
        }
        Map<String, Object> extra = new HashMap<>();
        extra.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, action, extra);
    }

    /**
     * The amount goes in as given, including null.
     */
    public final void reportCredit(BigDecimal walletPayAmount) {
        Map<String, Object> params = new HashMap<>();
        params.put("amount", walletPayAmount);
        Map<String, Object> extra = new HashMap<>();
        extra.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_OC_CREDIT, extra);
    }

    public final void reportRecommendAddress(boolean isRecommend) {
        Map<String, Object> map = new HashMap<>();
        map.put("is_recomAddr",isRecommend ? 1 : 0);
        Map<String, Object> extra = new HashMap<>();
        extra.put("params", map);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.SHOW_OC_ADDRESS_CHECK, extra);
    }

    /**
     * Reports is_preSale 1 when any goods in the section is presale, 0 for none or an empty list.
     */
    public final void reportShippingMode(List<GoodsOrderInfoOutput> list) {
        boolean isPreSale = false;
        if (CollectionUtils.isNotEmpty(list)) {
            for (GoodsOrderInfoOutput output : list) {
                if (output.isPresale()) {
                    isPreSale = true;
                    break;
                }
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("is_preSale",isPreSale ? 1 : 0);
        Map<String, Object> extra = new HashMap<>();
        extra.put("params", map);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.OC_SHIPPING, extra);
    }

    /**
     * Sent after the number dialog stored the new value, so modify_num is the updated count; null
     * goods send nothing.
     */
    public final void reportModifyDone(GoodsOrderInfoOutput goods, String label) {
        if(goods == null){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("goods_id",goods.getGoodsId());
        map.put("modify_num",goods.getNum());
        map.put("label",label);
        Map<String, Object> extra = new HashMap<>();
        extra.put("params", map);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_OC_MODIFY_DONE, extra);
    }

    /**
     * Sent before the number dialog opens, so cur_num is the count before the change; null goods
     * send nothing.
     */
    public final void reportModifyNumber(GoodsOrderInfoOutput goods, String label) {
        if(goods == null){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("goods_id",goods.getGoodsId());
        map.put("cur_num",goods.getNum());
        map.put("label",label);
        Map<String, Object> extra = new HashMap<>();
        extra.put("params", map);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_OC_MODIFY_NUMBER, extra);
    }

    /**
     * is_vip is 1 for a reward amount above zero and 0 for null, zero or negative.
     */
    public final void reportVip(AnalyseSPMEnums action, BigDecimal price) {
        HashMap<String, Object> map = new HashMap<>();
        if(price != null && price.compareTo(new BigDecimal(0)) > 0){
            map.put("is_vip",1);
        }else {
            map.put("is_vip",0);
        }
        Map<String, Object> extra = new HashMap<>();
        extra.put("params", map);
        AnalyseManager.getInstance().afAnalyse(mContext, action, extra);
    }

    /**
     * Sends the view-items event with empty params, from both the product tap and the item-count
     * label.
     */
    public final void reportViewItems() {
        HashMap<String, Object> map = new HashMap<>();
        Map<String, Object> extra = new HashMap<>();
        extra.put("params", map);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_OC_VIEW_ITEMS, extra);
    }
}

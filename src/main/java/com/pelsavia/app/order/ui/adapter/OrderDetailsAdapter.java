/*
 * Binds the rows of an order-details list: a header with status, address and logistics, one row
 * per ordered goods entry, and a footer with prices, order data and tracking. Binding the header
 * first stores the order's status in a field that the countdown step reads, and keeps a single
 * payment countdown in a shared manager that is cancelled before each restart, whenever the status
 * is not 1, or through cancelCountDown. The footer fills price lines, two collapsible breakdown
 * lists whose open/closed rules live in adapter fields, tracking rows and social links, and for
 * orders whose status is not 1 it also loads a banner over the network. Host code can register a
 * callback that runs when the countdown reaches zero.
 */
package com.pelsavia.app.order.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.BannerInput;
import com.pelsavia.app.api.item.OrderDetailsItem;
import com.pelsavia.app.api.output.AddressOutput;
import com.pelsavia.app.api.output.CouponOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.OrderDeliveryMoneyOutput;
import com.pelsavia.app.api.output.OrderDetailsOutput;
import com.pelsavia.app.api.output.ResourceBannerOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.util.Utils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.callback.TimeCountDownCallback;
import com.pelsavia.app.services.callback.TimeFinishCallback;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.manager.OrderStatusManager;
import com.pelsavia.app.services.manager.TimeCountDownManager;
import com.pelsavia.app.services.ui.adapter.CreditDetailAdapter;
import com.pelsavia.app.services.ui.adapter.ShipFeeDetailAdapter;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.widget.NewGoodsItemView;
import com.pelsavia.app.services.widget.ResourceBannerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import unnamed.DrawableResources4;
import unnamed.StringResources3;
import unnamed.ViewIds6;

/**
 * Row kinds come from OrderDetailsItem; each item carries its own payload (an OrderDetailsOutput
 * for header and footer, a GoodsOrderInfoOutput for goods), which convert casts by view type.
 */
public class OrderDetailsAdapter extends BaseMultiItemQuickAdapter<OrderDetailsItem, BaseViewHolder> {

    /**
     * Written from the order details each time the header binds, and by setOrderStatus;
     * buildCountDown reads this field, not the details it is passed.
     */
    private Byte orderStatus;
    /**
     * Run at the end of the countdown's onFinish, after the header views have been switched to the
     * finished look.
     */
    private TimeFinishCallback callback;
    /**
     * Only one countdown exists at a time: buildCountDown cancels the previous manager before
     * creating a new one, so a rebind never leaves two timers writing to the same text view.
     */
    private TimeCountDownManager downManager;
    private SuccessCallback cancelSuccessCallback;
    /**
     * Set again on each footer bind; the shipping-fee click listener reads it when clicked, so it
     * reflects the most recent bind, not the bind that created the listener.
     */
    private boolean isCanShowShipFeeDetail = false;
    /**
     * Same pattern as the shipping-fee flag, for the credit breakdown list.
     */
    private boolean isCanShowCreditDetail = false;

    /**
     * Only these three view types get layouts; an item of any other type has no registered layout.
     */
    public OrderDetailsAdapter(List<OrderDetailsItem> data) {
        super(data);
        addItemType(OrderDetailsItem.DETAILS_ADDRESS, R.layout.item_details_status);
        addItemType(OrderDetailsItem.DETAILS_GOODS, R.layout.item_new_order_goods_info);
        addItemType(OrderDetailsItem.DETAILS_TOTAL, R.layout.item_details_total);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderDetailsItem item) {
        // The header case sets orderStatus before calling buildCountDown, because that method
        // branches on the field. Swapping these steps would make the countdown follow the
        // previously bound status.
        switch (helper.getItemViewType()) {
            case OrderDetailsItem.DETAILS_ADDRESS:
                OrderDetailsOutput details = (OrderDetailsOutput) item.getData();
                this.orderStatus = details.getStatus();
                buildOrderAddress(helper, details);
                buildLogisticsInfo(helper, details);
                buildCountDown(helper, details);//倒计时
                break;

            case OrderDetailsItem.DETAILS_GOODS:
                // A null goods payload skips binding, so a recycled holder keeps whatever the
                // goods view last showed.
                GoodsOrderInfoOutput output = (GoodsOrderInfoOutput) item.getData();
                if (output != null) {
                    NewGoodsItemView goodsInfoView = helper.getView(ViewIds6.item_goods_info);
                    goodsInfoView.setOrderGoodsInfo(output);
                }
                break;

            case OrderDetailsItem.DETAILS_TOTAL:
                //底部内容,目前有  提示,费用详情,订单编号等，物流跟踪
                OrderDetailsOutput data = (OrderDetailsOutput) item.getData();
                LinearLayout trackingView = helper.getView(ViewIds6.ll_tracking);
                trackingView.setOrientation(LinearLayout.VERTICAL);
                TextView shipMethodName = helper.getView(ViewIds6.tv_shipping_method_name);
                ResourceBannerView resourceBannerView = helper.getView(ViewIds6.resource_banner_view);
                View ins_ll = helper.getView(ViewIds6.ll_ins);
                View facebook_ll = helper.getView(ViewIds6.ll_facebook);
                // Both social rows open a fixed external page through startBrowser, which shows a
                // chooser or, when nothing can open it, a toast.
                ins_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startBrowser("https://www.instagram.com/example_shop/");
                    }
                });
                facebook_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startBrowser("https://www.facebook.com/example.shop/");
                    }
                });
                buildOrderInfo(helper, data);
                buildOrderShipping(shipMethodName, trackingView, data);
                // The banner request runs on every bind of the footer unless the status is 1, so
                // each rebind of that row sends a new request.
                if (1 == data.getStatus().byteValue()) {
                    //未支付只有交易结构
                } else {
                    getBannerData(resourceBannerView);
                }

                break;
        }
    }

    /**
     * The logistics row only opens the logistics screen for this order id; its visibility depends
     * on the status alone, and its text comes from packageInfo.
     */
    private void buildLogisticsInfo(BaseViewHolder helper, OrderDetailsOutput item) {
        TextView tvLogisticsDesc = helper.getView(ViewIds6.tv_logistics_desc);
        RelativeLayout rlLogistics = helper.getView(ViewIds6.rl_logistics);
        rlLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.logisticsDetail(item.getOrderId(),"");
            }
        });
        Byte status = item.getStatus();
        // Only status 13 shows the row. Every other value hides it, though the description text is
        // still set below.
        if (status.byteValue() == 13) {
            rlLogistics.setVisibility(View.VISIBLE);
        } else {
            rlLogistics.setVisibility(View.GONE);
        }
        int packageNum = item.getPackageNum();
        String packageInfo = item.getPackageInfo();
        // The server text is shown as it is; zero or one package gets no highlight.
        tvLogisticsDesc.setText(packageInfo);
        if (packageNum > 1) {
            if (!TextUtils.isEmpty(packageInfo)) {
                int index = -1;
                // Only the first occurrence of the count's digits is coloured, with a span as long
                // as those digits. For packageInfo "Sent in 3 parcels" and packageNum 3, index is
                // 8 and the span covers 8 to 9. If the same digits first appear inside a longer
                // number, that part is the one coloured.
                if (packageInfo.contains(packageNum + "")) {
                    index = packageInfo.indexOf(packageNum + "");
                    SpannableString s = new SpannableString(packageInfo);
                    s.setSpan(new ForegroundColorSpan(Color.parseColor("#f3b847")), index, index + String.valueOf(packageNum).length(), android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvLogisticsDesc.setText(s);
                }
            }
        }
    }

    /**
     * 构建倒计时
     */
    private void buildCountDown(BaseViewHolder helper, OrderDetailsOutput item) {
        // All three branches make the status strip visible. They differ in background colour,
        // status text, and whether the pay-time view and countdown stay alive.
        TextView tvOrderStatus = helper.getView(ViewIds6.tv_order_status);
        LinearLayout llStatus = helper.getView(ViewIds6.ll_status);
        TextView tvPayTime = helper.getView(ViewIds6.tv_pay_time);

        if (1 == orderStatus.byteValue()) {
            //待支付
            llStatus.setVisibility(View.VISIBLE);
            llStatus.setBackgroundColor(mContext.getResources().getColor(R.color.color_ff001d));
            tvPayTime.setVisibility(View.VISIBLE);

            // Remaining time is passed to the manager as is, with a 1000 ms tick; onTick receives
            // already split hour, minute and second strings and joins them as H:M:S.
            long orderLessTime = item.getOrderLessTime();
            if (orderLessTime > 0) {
                if (downManager != null) {
                    downManager.cancel();
                }
                downManager = new TimeCountDownManager();
                downManager.timeCountDown(orderLessTime, 1 * 1000, new TimeCountDownCallback() {
                    @Override
                    public void onTick(String hour, String min, String second) {
                        tvPayTime.setText(hour + ":" + min + ":" + second);
                    }

                    // When the timer ends, this switches the header to the look for status 2 (grey
                    // strip, no pay time, status text from OrderStatusManager) before notifying
                    // the host. The orderStatus field itself is left unchanged.
                    @Override
                    public void onFinish() {
                        tvPayTime.setVisibility(View.GONE);
                        llStatus.setBackgroundColor(mContext.getResources().getColor(R.color.color_999999));
                        tvOrderStatus.setText(OrderStatusManager.orderStatus(2, null));

                        if (callback != null) {
                            callback.callback();
                        }
                    }
                });
            } else {
                // Zero or negative remaining time starts no timer and shows a fixed zero clock. A
                // timer from an earlier bind is not cancelled on this path.
                tvPayTime.setText("00:00:00");
            }

            // Runs right after the timer is started, so the first label is the waiting-payment
            // text until onFinish replaces it.
            tvOrderStatus.setText(mContext.getString(StringResources3.waiting_payment));
        } else if (2 == orderStatus.byteValue()) {
            //已取消

            //订单状态
            llStatus.setVisibility(View.VISIBLE);
            llStatus.setBackgroundColor(mContext.getResources().getColor(R.color.color_999999));
            // The int overload of setText loads the string resource by id.
            tvOrderStatus.setText(StringResources3.cancel2);

            //取消倒计时
            if (downManager != null) {
                downManager.cancel();
            }

            tvPayTime.setVisibility(View.GONE);

        } else {
            //支付后状态
            llStatus.setVisibility(View.VISIBLE);
            llStatus.setBackgroundColor(mContext.getResources().getColor(R.color.color_999999));
            tvOrderStatus.setText(StringResources3.paid);

            //取消倒计时
            if (downManager != null) {
                downManager.cancel();
            }
            tvPayTime.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header's address block and wires the edit icon and edit text to the same address
     * screen. Both are shown only when the order allows address changes.
     */
    private void buildOrderAddress(BaseViewHolder helper,OrderDetailsOutput addressItem){
        TextView tvName = helper.getView(ViewIds6.tv_review_name);
        TextView tvPhone = helper.getView(ViewIds6.tv_review_phone);
        TextView tvCity = helper.getView(ViewIds6.tv_pay_city);
        TextView tvAddress = helper.getView(ViewIds6.tv_pay_address);
        TextView tvZip = helper.getView(ViewIds6.tv_pay_zip);
        TextView tvEdit = helper.getView(ViewIds6.tv_edit);
        ImageView ivEdit = helper.getView(ViewIds6.iv_more);
        ivEdit.setColorFilter(Color.parseColor("#f3b847"));
        tvEdit.setVisibility(addressItem.getCanUpdateAddress()?View.VISIBLE:View.GONE);
        ivEdit.setVisibility(addressItem.getCanUpdateAddress()?View.VISIBLE:View.GONE);

        AddressOutput addressDetailData = addressItem.getOrderAddressVO();
        // With no address object, the text views are left as they were and both edit clicks return
        // without doing anything.
        if(addressDetailData!=null){
            String city = addressDetailData.getCity();
            String address1 = addressDetailData.getAddress1();
            String firstName = addressDetailData.getFirstName();
            String lastName = addressDetailData.getLastName();
            String mobileAreaCode = addressDetailData.getMobileAreaCode();
            String mobile = addressDetailData.getMobile();
            String zipCode = addressDetailData.getZipCode();
            String stateName = addressDetailData.getStateName();
            String countryName = addressDetailData.getCountryName();
            tvName.setText(firstName + " " + lastName);
            // The area code is prefixed with "+" and a space only when present. For code "44" and
            // mobile "7000" the text is "+44 7000"; without a code it is the mobile alone.
            tvPhone.setText(!TextUtils.isEmpty(mobileAreaCode) ? "+"+mobileAreaCode + " " + mobile : mobile);
            tvAddress.setText(address1);
            // Joined as city, state, country, then the zip after a space, with no checks on the
            // parts.
            tvCity.setText(city+","+stateName+","+countryName+" "+zipCode);

        }
        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(addressDetailData == null){return;}
                // An address with no id, or id 0, goes through the six-argument overload without
                // the order id. Otherwise the seven-argument overload also gets the order's
                // displayed id.
                if(addressDetailData.getId() == null || addressDetailData.getId() == 0){
                    ActivityManager.addAddress(10,addressDetailData,9,6,false,null);
                }else{
                    ActivityManager.addAddress(10,addressDetailData,9,1,false,addressItem.getShowOrderId(),null);
                }
            }
        });
        // Same behaviour as the icon listener above, so the two stay in step if either is changed.
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(addressDetailData == null){return;}
                if(addressDetailData.getId() == null || addressDetailData.getId() == 0){
                    ActivityManager.addAddress(10,addressDetailData,9,6,false,null);
                }else{
                    ActivityManager.addAddress(10,addressDetailData,9,1,false,addressItem.getShowOrderId(),null);
                }            }
        });
    }


    /**
     * Fills the footer's money lines, order id, time and payment method, and builds the two
     * expandable breakdown lists (shipping fees and credits). Each bind resets their collapsed
     * state and gives each list a fresh adapter.
     */
    private void buildOrderInfo(BaseViewHolder helper, OrderDetailsOutput details) {
        TextView tvGoodsNum = helper.getView(ViewIds6.tv_total_count);
        TextView tvGoodsTotal = helper.getView(ViewIds6.tv_goods_total);
        TextView tvPromoTitle = helper.getView(ViewIds6.tv_promo_discount);
        TextView tvPromoPrice = helper.getView(ViewIds6.tv_promo_discount_money);
        TextView tvPlatformCouponTitle = helper.getView(ViewIds6.tv_coupon_discount);
        TextView tvPlatformCouponPrice = helper.getView(ViewIds6.tv_coupon_discount_money);
        TextView tvShopCouponTitle = helper.getView(ViewIds6.tv_shop_discount);
        TextView tvShopCouponPrice = helper.getView(ViewIds6.tv_shop_discount_money);
        TextView tvOverlayCouponTitle = helper.getView(ViewIds6.tv_coupon_code_discount);
        TextView tvOverlayCouponPrice = helper.getView(ViewIds6.tv_coupon_code_discount_money);
        TextView tvOrderCod = helper.getView(ViewIds6.tv_order_cod);
        TextView tvOrderCodPrice = helper.getView(ViewIds6.tv_order_cod_money);
        LinearLayout llShipFee = helper.getView(ViewIds6.ll_ship_fee_layout);
        TextView shipFeeText = helper.getView(ViewIds6.tv_shipping_price);
        ImageView ivShipFeeDetail = helper.getView(ViewIds6.iv_ship_fee_detail);
        LinearLayout llShipFeeDetail = helper.getView(ViewIds6.ll_ship_fee_detail);
        RecyclerView recyclerViewShipFee = helper.getView(ViewIds6.ship_fee_recycler_view);
        recyclerViewShipFee.setLayoutManager(new LinearLayoutManager(mContext));

        // Holders are recycled, so the decoration is added only once per RecyclerView; without
        // this check every rebind would attach another one.
        if (recyclerViewShipFee.getItemDecorationCount() < 1) {
            recyclerViewShipFee.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildAdapterPosition(view);
                    // Only the first child gets a 10dp top gap, which separates the list from the
                    // row above it.
                    if(position == 0) {
                        outRect.top = SizeUtils.dp2px(10);
                    }
                }
            });
        }

        // Resetting here collapses the list and clears the flag before the new data is checked, so
        // a recycled footer never opens with another order's detail expanded.
        isCanShowShipFeeDetail = false;
        llShipFeeDetail.setVisibility(View.GONE);
        ivShipFeeDetail.setImageResource(DrawableResources4.icon_coupon_down);
        BaseQuickAdapter<OrderDeliveryMoneyOutput, BaseViewHolder> shipFeeDetailAdapter = new ShipFeeDetailAdapter();
        recyclerViewShipFee.setAdapter(shipFeeDetailAdapter);
        List<OrderDeliveryMoneyOutput> orderDeliveryMoneyVOList = details.getOrderDeliveryMoneyVOList();
        // The arrow and the ability to expand exist only when the order has at least one
        // delivery-money entry; otherwise clicks on the row do nothing.
        if(CollectionUtils.isNotEmpty(orderDeliveryMoneyVOList)){
            isCanShowShipFeeDetail = true;
            ivShipFeeDetail.setVisibility(View.VISIBLE);
            shipFeeDetailAdapter.setNewData(orderDeliveryMoneyVOList);
        }else{
            ivShipFeeDetail.setVisibility(View.GONE);
        }
        llShipFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isCanShowShipFeeDetail){
                    // Visibility is flipped first, and the icon is then chosen from the new state,
                    // so arrow and list cannot drift apart.
                    llShipFeeDetail.setVisibility(llShipFeeDetail.getVisibility() == View.VISIBLE?View.GONE:View.VISIBLE);
                    if(llShipFeeDetail.getVisibility() == View.VISIBLE){
                        ivShipFeeDetail.setImageResource(DrawableResources4.icon_coupon_up);
                    }else {
                        ivShipFeeDetail.setImageResource(DrawableResources4.icon_coupon_down);
                    }
                }
            }
        });
        TextView tvTvo = helper.getView(ViewIds6.tv_order_tax);
        TextView tvTvoPrice = helper.getView(ViewIds6.tv_order_tax_money);
        TextView tvDetailsTotal = helper.getView(ViewIds6.tv_details_total);
        TextView tvTotalLabel = helper.getView(ViewIds6.tv_total_pay_title);
        TextView tvOrderId = helper.getView(ViewIds6.tv_details_orderId);
        TextView tvOrderTime = helper.getView(ViewIds6.tv_details_orderTime);
        TextView tvPayMethod = helper.getView(ViewIds6.tv_details_paymentMethod);
        ImageView ivCopyOrderId = helper.getView(ViewIds6.iv_copy);
        byte status = details.getStatus();
        TextView tvRebackMoneyBottom = helper.getView(ViewIds6.tv_wallet_use_money_bottom);
        // The reward line shows only for a non-null amount above zero, formatted into the
        // vip_credit_back string with BigDecimal's toString.
        if(details.getRewardPointsAmount()!=null && details.getRewardPointsAmount().compareTo(new BigDecimal(0)) > 0){
            tvRebackMoneyBottom.setVisibility(View.VISIBLE);
            tvRebackMoneyBottom.setText(mContext.getString(StringResources3.vip_credit_back,details.getRewardPointsAmount().toString()));
        }else{
            tvRebackMoneyBottom.setVisibility(View.GONE);
        }

        TextView tvPayTitle = helper.getView(ViewIds6.tv_payment_method);

        BigDecimal subtotal = details.getSubtotal();//小计（商品的总价）
        BigDecimal deliveryMoney = details.getDeliveryMoney();//邮费
        BigDecimal platformCouponAmount = details.getPlatformCouponAmount();//平台优惠券优惠的金额
        BigDecimal promotionAmount = details.getPromotionAmount();//营销活动优惠的金额
        BigDecimal overlayCouponAmount = details.getOverlayCouponAmount();//优惠码优惠的金额
        BigDecimal storeCouponDiscount = details.getStoreCouponDiscount();//店铺优惠的额度
        BigDecimal amount = details.getAmount();
        BigDecimal cashPayAmount = details.getCashPayAmount();
        String showOrderId = details.getShowOrderId();
        BigDecimal codMoney = details.getCodMoney();
        BigDecimal taxAmount = details.getTaxAmount();
        // Cash-on-delivery is shown for any non-null value, zero included, unlike the discount
        // lines below, which need a positive amount.
        if(codMoney!=null){
            tvOrderCodPrice.setVisibility(View.VISIBLE);
            tvOrderCod.setVisibility(View.VISIBLE);
            tvOrderCodPrice.setText(PayUtils.getPrice(codMoney));
        }else{
            tvOrderCodPrice.setVisibility(View.GONE);
            tvOrderCod.setVisibility(View.GONE);
        }

        if(taxAmount!=null){
            tvTvo.setVisibility(View.VISIBLE);
            tvTvoPrice.setVisibility(View.VISIBLE);
            // Tax is shown with a leading "+" because it adds to the total, while discounts are
            // shown with "-".
            tvTvoPrice.setText("+"+PayUtils.getPrice(taxAmount));
        }else{
            tvTvo.setVisibility(View.GONE);
            tvTvoPrice.setVisibility(View.GONE);
        }

//      加载商品价格
        tvGoodsTotal.setText(PayUtils.getPrice(subtotal));

        shipFeeText.setText(PayUtils.getPrice(deliveryMoney));

        // The four discount lines follow one rule: null or not above zero hides both title and
        // amount; a positive value shows "-" plus the formatted price.
        if (storeCouponDiscount != null && storeCouponDiscount.compareTo(new BigDecimal(0)) > 0) {
            tvShopCouponTitle.setVisibility(View.VISIBLE);
            tvShopCouponPrice.setVisibility(View.VISIBLE);
            tvShopCouponPrice.setText("-" + PayUtils.getPrice(storeCouponDiscount));
        } else {
            tvShopCouponTitle.setVisibility(View.GONE);
            tvShopCouponPrice.setVisibility(View.GONE);
        }
        if (platformCouponAmount != null && platformCouponAmount.compareTo(new BigDecimal(0)) > 0) {
            tvPlatformCouponTitle.setVisibility(View.VISIBLE);
            tvPlatformCouponPrice.setVisibility(View.VISIBLE);
            tvPlatformCouponPrice.setText("-" + PayUtils.getPrice(platformCouponAmount));
        } else {
            tvPlatformCouponTitle.setVisibility(View.GONE);
            tvPlatformCouponPrice.setVisibility(View.GONE);
        }

        if (overlayCouponAmount != null && overlayCouponAmount.compareTo(new BigDecimal(0)) > 0) {
            tvOverlayCouponTitle.setVisibility(View.VISIBLE);
            tvOverlayCouponPrice.setVisibility(View.VISIBLE);
            tvOverlayCouponPrice.setText("-" + PayUtils.getPrice(overlayCouponAmount));
        } else {
            tvOverlayCouponTitle.setVisibility(View.GONE);
            tvOverlayCouponPrice.setVisibility(View.GONE);
        }

        if (promotionAmount != null && promotionAmount.compareTo(new BigDecimal(0)) > 0) {
            tvPromoTitle.setVisibility(View.VISIBLE);
            tvPromoPrice.setVisibility(View.VISIBLE);
            tvPromoPrice.setText("-" + PayUtils.getPrice(promotionAmount));
        } else {
            tvPromoTitle.setVisibility(View.GONE);
            tvPromoPrice.setVisibility(View.GONE);
        }

        // Status 1 shows cashPayAmount under the await-payment label. Every other status shows
        // amount under the total-pay label.
        if (status == 1) {
            tvDetailsTotal.setText(PayUtils.getPrice(cashPayAmount));
            tvTotalLabel.setText(mContext.getString(StringResources3.await_payment));

        } else {
            tvDetailsTotal.setText(PayUtils.getPrice(amount));
            tvTotalLabel.setText(mContext.getString(StringResources3.total_pay));

        }
        // An empty creation time leaves the view's current text, which on a recycled holder can be
        // another order's.
        if (StringUtils.isNotEmpty(details.getCreateTimeStr())) {
            tvOrderTime.setText(details.getCreateTimeStr());
        }

        tvOrderId.setText(showOrderId);
        // The payment title and value are only ever made visible here. When no payment text is
        // present, their visibility is whatever the layout or an earlier bind left.
        if (StringUtils.isNotEmpty(details.getPayment())) {
            tvPayTitle.setVisibility(View.VISIBLE);
            tvPayMethod.setVisibility(View.VISIBLE);
            tvPayMethod.setText(details.getPayment());
        }


        ivCopyOrderId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order id captured at bind time is copied as plain text with a null label,
                // then a long toast confirms the copy.
                ClipboardManager copyManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                copyManager.setPrimaryClip(ClipData.newPlainText(null, showOrderId));
                ToastUtils.showLong(mContext.getString(StringResources3.copy_success));

            }
        });

        BigDecimal usePointsAmount = details.getUseCreditsAmount();//使用的现金券的总额
        LinearLayout llCredit = helper.getView(ViewIds6.ll_credit_layout);
        TextView tvCredit = helper.getView(ViewIds6.tv_credit_price);
        ImageView ivCreditDetail = helper.getView(ViewIds6.iv_credit_detail);
        LinearLayout llCreditDetail = helper.getView(ViewIds6.ll_credit_detail);
        RecyclerView recyclerViewCredit = helper.getView(ViewIds6.credit_recycler_view);
        recyclerViewCredit.setLayoutManager(new LinearLayoutManager(mContext));

        if (recyclerViewCredit.getItemDecorationCount() < 1) {
            recyclerViewCredit.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildAdapterPosition(view);
                    if(position == 0) {
                        outRect.top = SizeUtils.dp2px(10);
                    }

                }
            });
        }
        // The credit amount text is set before the positive check; whether the row appears depends
        // only on the check below.
        tvCredit.setText("-" + PayUtils.getPrice(usePointsAmount));

        llCreditDetail.setVisibility(View.GONE);
        ivCreditDetail.setImageResource(DrawableResources4.icon_coupon_down);
        ivCreditDetail.setVisibility(View.GONE);

        // The credit row is shown only for a used-credit total above zero; null or zero hides it.
        if(usePointsAmount!=null && usePointsAmount.compareTo(new BigDecimal(0)) > 0){
            llCredit.setVisibility(View.VISIBLE);
        }else{
            llCredit.setVisibility(View.GONE);
        }

        // Same reset as for shipping fees. The arrow, already hidden above, reappears only when
        // getCreditList returns entries.
        isCanShowCreditDetail = false;
        BaseQuickAdapter<CouponOutput, BaseViewHolder> creditAdapter = new CreditDetailAdapter();
        recyclerViewCredit.setAdapter(creditAdapter);
        List<CouponOutput> creditList = getCreditList(details);
        if(CollectionUtils.isNotEmpty(creditList)){
            isCanShowCreditDetail = true;
            ivCreditDetail.setVisibility(View.VISIBLE);
            creditAdapter.setNewData(creditList);
        }
        llCredit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle as the shipping-fee list, guarded by the credit flag that the latest
                // bind set.
                if(isCanShowCreditDetail){
                    llCreditDetail.setVisibility(llCreditDetail.getVisibility() == View.VISIBLE?View.GONE:View.VISIBLE);
                    if(llCreditDetail.getVisibility() == View.VISIBLE){
                        ivCreditDetail.setImageResource(DrawableResources4.icon_coupon_up);
                    }else {
                        ivCreditDetail.setImageResource(DrawableResources4.icon_coupon_down);
                    }
                }
            }
        });

    }

    /**
     * Rebuilds the tracking list from scratch on each bind, one inflated row per non-empty
     * tracking number, each opening an external tracking page for that number.
     */
    private void buildOrderShipping(TextView tvShippingName, LinearLayout llTracking, OrderDetailsOutput details) {
        //快递方式
        tvShippingName.setText(details.getLogisticsModeName() != null ? details.getLogisticsModeName() : "");
        //物流单号列表
        List<String> logisticsNoList = details.getLogisticsNoList();
        // Clearing first is what stops a rebind from adding a second copy of every tracking row.
        llTracking.removeAllViews();
        if (CollectionUtils.isNotEmpty(logisticsNoList)) {
            for (String logisticsNo : logisticsNoList) {
                if (StringUtils.isEmpty(logisticsNo)) {
                    continue;
                }

                // Inflating with a null parent means the root layout_ attributes of tracking_item
                // are not applied; the LinearLayout gives the child default params when it is
                // added.
                View view = LayoutInflater.from(mContext).inflate(R.layout.tracking_item, null);
                TextView tvTackingNo = view.findViewById(ViewIds6.tv_tacking_no_num);
                tvTackingNo.setText(logisticsNo);
                llTracking.addView(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tracking number is appended to the page address; the first two
                        // arguments are passed as fixed strings.
                        GoodsSkipManager.skip("", "2",
                                "https://m.17track.net/#nums=" + logisticsNo);
                    }
                });
            }
        }

    }

    /**
     * Requests banner data of type 2 and fills the view only when the response holds a non-empty
     * list. Errors are ignored, so the banner keeps its earlier content.
     */
    private void getBannerData(ResourceBannerView resourceBannerView) {
        BannerInput input = new BannerInput();
        input.setType(2);
        API.getBannerData(mContext, input, new ResponseListener<JsonResponse<List<ResourceBannerOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<List<ResourceBannerOutput>> response) {
                if (response != null && CollectionUtils.isNotEmpty(response.getData())) {
                    resourceBannerView.setData("013",response.getData());
                }
            }

            @Override
            public void onError(HError hError) {

            }
        });
    }

    /**
     * 取消倒计时
     */
    public void cancelCountDown() {
        // Stops the current timer, if any. The field keeps its reference, and a later header bind
        // with status 1 and time left creates a new manager.
        if (downManager != null) {
            downManager.cancel();
        }
    }

    public void setCallback(TimeFinishCallback callback) {
        this.callback = callback;
    }

    public void setCancelSuccessCallback(SuccessCallback cancelSuccessCallback) {
        this.cancelSuccessCallback = cancelSuccessCallback;
    }

    /**
     * Stores the status and rebinds every row. When the header rebinds, convert replaces this
     * value with the status from the order details.
     */
    public void setOrderStatus(Byte orderStatus) {
        this.orderStatus = orderStatus;
        notifyDataSetChanged();
    }

    /**
     * Opens the link only when some activity can handle a VIEW intent for it, then wraps that
     * intent in a chooser titled with please_browser. When none can, a long toast is shown.
     */
    private void startBrowser(String linkUrl) {
        //        默认跳转游览器,安装在浏览器指定方式
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(linkUrl);
        intent.setData(content_url);
        if(intent.resolveActivity(App.getContext().getPackageManager()) != null){
            Intent intentChoose = Intent.createChooser(intent, Utils.getApp().getString(StringResources3.please_browser));
            Utils.switchActivity(intentChoose);
            return;
        }
        ToastUtils.showLong(StringResources3.hint_mobile);
    }

    /**
     * Builds up to two display entries for the credit breakdown, reward points first and wallet
     * payment second, each added only when its amount is above zero. A null bean or two
     * non-positive amounts give an empty list; for points 5 and wallet 0 the list holds one entry.
     */
    private List<CouponOutput> getCreditList(OrderDetailsOutput bean) {
        List<CouponOutput> creditList = new ArrayList<>();
        if(bean!=null){
            BigDecimal pointsAmount = bean.getPointsAmount();
            BigDecimal walletPayAmount = bean.getWalletPayAmount();
            if(pointsAmount!=null && pointsAmount.compareTo(new BigDecimal(0)) > 0){
                CouponOutput couponBean = new CouponOutput();
                couponBean.setDescribe(mContext.getString(StringResources3.reward_credits));
                couponBean.setDiscount(pointsAmount);
                creditList.add(couponBean);
            }

            if(walletPayAmount!=null && walletPayAmount.compareTo(new BigDecimal(0)) > 0){
                CouponOutput couponBean = new CouponOutput();
                couponBean.setDescribe(mContext.getString(StringResources3.payment_base_credits));
                couponBean.setDiscount(walletPayAmount);
                creditList.add(couponBean);
            }
        }
        return creditList;
    }
}

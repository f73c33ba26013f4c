/*
 * Runs the checkout screen for an order that already exists: it shows the amounts, lists payment
 * channels from the server, asks the server to open a trade for the chosen channel, and hands the
 * user to that channel's flow (Stripe PaymentSheet, an in-app web page, a Klarna dialog or a
 * cash-on-delivery email code). Every flow ends in a server query of the trade result, whose
 * status picks the result page or leaves the user here. The payment method and trade code are kept
 * in SPUtils under two keys, so later callbacks and polls read the values stored when payment
 * started. The overridden finish() only asks the user to confirm leaving, so each real exit calls
 * super.finish().
 */
package com.pelsavia.app.cart.pay.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.PaymentSheetResult;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.CodConfirmInput;
import com.pelsavia.app.api.input.PayInput;
import com.pelsavia.app.api.input.PaymentPollInput;
import com.pelsavia.app.api.input.PaymentStatusInput;
import com.pelsavia.app.api.input.PaypalInput;
import com.pelsavia.app.api.output.AddressOutput;
import com.pelsavia.app.api.output.CartsAccountsOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.GoodsOrderOutput;
import com.pelsavia.app.api.output.OrderDetailGoodsOutput;
import com.pelsavia.app.api.output.PayTradeOutput;
import com.pelsavia.app.api.output.PaymentChannelOutput;
import com.pelsavia.app.api.output.PaypalOrderOutput;
import com.pelsavia.app.api.response.NullDataResponse;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.cart.pay.ui.adapter.CashierAdapter;
import com.pelsavia.app.cart.widget.dialog.KlarnaPaymentDialog;
import com.pelsavia.app.cart.widget.dialog.PayEmailCodeDialog;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.LoadingDialog;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.callback.TimeCountDownCallback;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.TimeCountDownManager;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.widget.RecyclerNoLoadView;
import com.pelsavia.app.services.widget.dialog.MessageDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

import unnamed.DeviceIdUtils;
import unnamed.DrawableIds;
import unnamed.StringResources;
import unnamed.ViewResourceIds;

/**
 * Routed by path; the caller passes PAYMENT_TYPE, PAYMENT_DATA (a CartsAccountsOutput) and, unless
 * the type is 3, PAYMENT_DATA2 (a non-empty list whose first item is a GoodsOrderOutput).
 */
@Route(path = "/pay/CashierActivity2")
public class CashierActivity2 extends ToolbarActivity {

    /**
     * Each request code below is given to a different web-view launch, so onActivityResult can
     * tell which channel returned and choose how to check the result.
     */
    private static final int REQUEST_CODE_PAYMENT_PAYPAL = 6666;
    private static final int REQUEST_CODE_PAYMENT_PAYPAL_WEB = 7777;
    private static final int REQUEST_CODE_PAYMENT_IPAYLINKS_WEB = 8888;
    private static final int REQUEST_CODE_PAYMENT_OCEAN_WEB = 9999;
    private static final int REQUEST_CODE_PAYMENT_SILVRR_WEB = 11111;

    /**
     * Used for any app channel without its own branch in startPayment; its result always leads to
     * a single trade-result query.
     */
    private static final int REQUEST_CODE_PAYMENT_PAYPAL_WEB_SINGLE = 7777777;

    public TextView paymentPriceView;
    public TextView productTotalView;
    public TextView shippingView;
    public TextView discountView;
    public View codTagView;
    public TextView codMoneyView;
    public TextView taxPriceView;
    public TextView taxView;
    public RecyclerNoLoadView recyclerView;
    public TextView paymentButton;
    public View payTimeLayout;
    public TextView hourView;
    public TextView minuteView;
    public TextView secondView;
    /**
     * Created only when the order has time left to pay; onDestroy cancels it so ticks stop after
     * the screen is gone.
     */
    public TimeCountDownManager countDownManager;
    public CartsAccountsOutput cartsAccount;
    public CashierAdapter adapter;
    /**
     * 3 means the screen was opened from a cart account alone; any other value also needs
     * orderList, and 4 (the default) can start payment automatically in initData.
     */
    public int paymentType;

    /**
     * Raw list read from the intent; only its first element is used, always cast to
     * GoodsOrderOutput.
     */
    public ArrayList orderList;

    public AddressOutput address;
    public PaymentSheet paymentSheet;
    public PaymentSheet.CustomerConfiguration customerConfig;
    /**
     * Set by startStripePayment from the trade response and read by presentPaymentSheet; both must
     * be set before the sheet is shown.
     */
    public String paymentIntent;
    /**
     * Read by initData and loadPaymentChannels to preselect or auto-pay a channel; the user's pick
     * lives in the adapter, not here.
     */
    public PaymentChannelOutput selectedChannel;
    /**
     * SPUtils key holding the chosen channel's payment code; initView clears it and the pay button
     * or auto-pay writes it before startPayment runs.
     */
    public final String paymentInfoKey = "PAYMENT_INFO";
    /**
     * SPUtils key holding the trade code from the last successful trade request; pollTradeResult
     * and confirmCodPayment read it.
     */
    public final String tradeCodeInfoKey = "TRADE_CODE_INFO";

    /**
     * Filled from the trade response; when groupType is 1 a SUCCESS poll opens the team-buy invite
     * for this groupId instead of the result page.
     */
    public Long groupId;
    public Integer groupType;

    /**
     * Order total as sent to the server; bindOrderAmounts sets it, and it starts at zero so the
     * values are never null before then.
     */
    public BigDecimal amount = new BigDecimal(0);
    /**
     * Amount shown to the user: equal to amount, or amount plus the delivery money when the cod
     * channel is selected.
     */
    public BigDecimal payAmount = new BigDecimal(0);
    public String goodsName;
    public String showOrderId;
    public String transactionId;
    /**
     * afAmount and currency default to zero and EUR and are replaced only when the trade response
     * carries non-null or non-empty values; they go to the result page.
     */
    public BigDecimal afAmount = new BigDecimal(0);
    public String currency = "EUR";
    /**
     * Single waiting-payment dialog kept as a field so handlePollStatus can close it on
     * UN_CONFIRM.
     */
    public MessageDialog messageDialog = null;



    /**
     * loadingDialog covers the trade request and is closed by whichever channel handler runs next;
     * pollDialog covers repeated trade-result queries and exists only after an iPayLinks return.
     */
    public LoadingDialog loadingDialog, pollDialog;
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Repeating poll used only after the iPayLinks web page returns: each run queries the trade
     * result and reschedules itself 5000 ms later, so it repeats until handlePollStatus or
     * onDestroy removes it.
     */
    public Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            pollTradeResult();
            handler.postDelayed(this, 5000);
        }
    };

    /**
     * Reads the intent, binds amounts and the countdown, loads channels and may start payment at
     * once; it needs the views from initView, so onCreate calls it second.
     */
    private void initData() {
        // PaymentSheet registers for an activity result, which the Stripe library only allows
        // before the activity starts, so it is built here during onCreate and its results come
        // back to onStripeResult.
        paymentSheet = new PaymentSheet(this, this::onStripeResult);
        Intent intent = getIntent();
        paymentType = intent.getIntExtra("PAYMENT_TYPE", 4);
        // Type 3 needs only the cart account; every other type also needs the order list, and a
        // missing piece closes the screen through super.finish() so no leave dialog appears.
        if (paymentType == 3) {
            cartsAccount = (CartsAccountsOutput) intent.getSerializableExtra("PAYMENT_DATA");
            if (cartsAccount == null) {
                super.finish();
                return;
            }
            goodsName = cartsAccount.getGoodsName();
            address = cartsAccount.getAddressDetailData();
        } else {
            orderList = (ArrayList) getIntent().getSerializableExtra("PAYMENT_DATA2");
            if (CollectionUtils.isEmpty(orderList)) {
                super.finish();
                return;
            }
            cartsAccount = (CartsAccountsOutput) intent.getSerializableExtra("PAYMENT_DATA");
            if (cartsAccount == null) {
                super.finish();
                return;
            }
            goodsName = cartsAccount.getGoodsName();
            address = cartsAccount.getAddressDetailData();
        }

        //计时器
        long lessTime = cartsAccount.getLessTime();
        // A non-positive remaining time hides the timer; otherwise the button is greyed and made
        // unclickable when the countdown ends, though the timer never closes the screen.
        if (lessTime > 0) {
            countDownManager = new TimeCountDownManager();
            payTimeLayout.setVisibility(View.VISIBLE);
            countDownManager.timeCountDown(lessTime, 1000L, new TimeCountDownCallback() {
                @Override
                public void onTick(String hour, String minute, String second) {
                    hourView.setText(hour);
                    minuteView.setText(minute);
                    secondView.setText(second);
                }

                @Override
                public void onFinish() {
                    paymentButton.setClickable(false);
                    paymentButton.setBackgroundResource(DrawableIds.gradient_add_cart_gray);
                }
            });
        } else {
            payTimeLayout.setVisibility(View.GONE);
        }

        // Must run before loadPaymentChannels, which sends amount to the server; before this call
        // amount is still zero.
        bindOrderAmounts();

        //加载支付渠道
        loadPaymentChannels();

        trackPageView(cartsAccount);

        // Auto-pay happens only for type 4 with a preset channel; it reads selectedChannel because
        // the adapter is still empty while the channel request is in flight.
        if (paymentType != 4 || selectedChannel == null) return;
        AnalyseManager.getInstance().analyse(this, AnalyseEventEnums.CONFIRM_TOPAY_CLICK, new HashMap<>());
        PaymentChannelOutput channel = selectedChannel;
        if (channel == null || StringUtils.isEmpty(channel.getPayment())) {
            ToastUtils.showLong(StringResources.select_payment_method);
            return;
        }
        // The code is stored before startPayment so analyse, trackOrderPay and later polls can
        // read the chosen method.
        SPUtils.getInstance().put(paymentInfoKey, channel.getPayment(), true);
        analyse(AnalyseSPMEnums.PAYMENT_PURCHASE);
        startPayment(channel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView, initData and initEvent must run in this order: initData fills views found by
        // initView, and initEvent adds a callback to the adapter created there.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashier);
        setTitle(StringResources.payment);
        initView();
        initData();
        initEvent();
        customerServiceData();
        AnalyseManager.getInstance().analyse(this, AnalyseEventEnums.PAYMENT_VIEW_INIT, new HashMap<>());
        analyse(AnalyseSPMEnums.PAYMENT_PAGE);
    }
    @Override
    public void addToStack() {
        addToStack("pay");
    }

    private void initView() {
        paymentPriceView = findViewById(ViewResourceIds.rl_payment_price);
        productTotalView = findViewById(ViewResourceIds.tv_product_total);
        shippingView = findViewById(ViewResourceIds.tv_pay_shipping);
        discountView = findViewById(ViewResourceIds.tv_promo_discount);
        codTagView = findViewById(ViewResourceIds.tv_cod_tag);
        codMoneyView = findViewById(ViewResourceIds.tv_cod_money);
        taxView = findViewById(ViewResourceIds.tv_cashier_tax);
        taxPriceView = findViewById(ViewResourceIds.tv_cashier_taxPrice);
        recyclerView = findViewById(ViewResourceIds.rl_cashier_recyclerView);
        paymentButton = findViewById(ViewResourceIds.tv_cashier_payment);
        paymentButton.setClickable(true);
        paymentButton.setBackgroundResource(DrawableIds.corner_f3b847_8);
        payTimeLayout = findViewById(ViewResourceIds.ll_pay_time);
        hourView = findViewById(ViewResourceIds.tv_pay_hour);
        minuteView = findViewById(ViewResourceIds.tv_pay_minute);
        secondView = findViewById(ViewResourceIds.tv_pay_second);
        // Clears values left by an earlier checkout so a poll or cod confirm cannot send a
        // previous trade code or method.
        SPUtils.getInstance().remove(paymentInfoKey);
        SPUtils.getInstance().remove(tradeCodeInfoKey);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; loadPaymentChannels replaces the data once the server answers.
        adapter = new CashierAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

    }

    private void initEvent() {
        // Same checks as auto-pay in initData, but the channel comes from the adapter's current
        // selection; without a payment code only a toast shows.
        paymentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapter != null) {
                    AnalyseManager.getInstance().analyse(CashierActivity2.this, AnalyseEventEnums.CONFIRM_TOPAY_CLICK, new HashMap<>());
                    PaymentChannelOutput channel = adapter.getSelectedChannel();
                    if (channel == null || StringUtils.isEmpty(channel.getPayment())) {
                        ToastUtils.showLong(StringResources.select_payment_method);
                        return;
                    }
                    SPUtils.getInstance().put(paymentInfoKey, channel.getPayment(), true);
                    analyse(AnalyseSPMEnums.PAYMENT_PURCHASE);
                    startPayment(channel);
                }
            }
        });

        // Fires when a channel is picked and recomputes payAmount; for example amount 20.00 with a
        // cod channel carrying delivery money 3.00 shows the cod fee and a total of 23.00, and
        // switching away resets the total to 20.00.
        adapter.addSelectCallback(new SelectCallback<PaymentChannelOutput>() {
            @Override
            public void select(PaymentChannelOutput data) {
                if (data != null && "cod".equals(data.getPayment()) && data.getDeliveryMoney() != null) {
                    BigDecimal deliveryMoney = data.getDeliveryMoney();
                    codMoneyView.setVisibility(View.VISIBLE);
                    codTagView.setVisibility(View.VISIBLE);
                    payAmount = amount.add(deliveryMoney);
                    codMoneyView.setText(PayUtils.getPrice(deliveryMoney));
                    paymentPriceView.setText(PayUtils.getPrice(payAmount));
                } else {
                    payAmount = amount;
                    codMoneyView.setVisibility(View.GONE);
                    codTagView.setVisibility(View.GONE);
                    paymentPriceView.setText(PayUtils.getPrice(amount));
                }
            }
        });

    }

    /**
     * Sends one ORDER_PAY analytics event per item; goods come from the first order when orderList
     * has data, otherwise from the cart account, and any error, such as a JSON failure, is only
     * printed.
     */
    public final void trackOrderPay() {
        try {
            List<OrderDetailGoodsOutput> goodsVoList = null;
            List<GoodsOrderInfoOutput> goodsList = null;
            GoodsOrderOutput goodsOrderOutput = null;
            if (CollectionUtils.isNotEmpty(orderList)) {
                // When the order list is present its first order supplies shipping, ids and
                // discount, while the subtotal still comes from the cart account.
                goodsOrderOutput = (GoodsOrderOutput) orderList.get(0);
                goodsVoList = goodsOrderOutput.getGoodsVoList();
            } else if (cartsAccount != null) {
                goodsList = cartsAccount.getGoodsVoList();
            }
            if (CollectionUtils.isNotEmpty(goodsVoList)) {
                for (OrderDetailGoodsOutput goods : goodsVoList) {
                    JSONObject properties = new JSONObject();
                    properties.put("show_detail_id", goods.getDetailId());
                    properties.put("is_like", goods.isWishGoods());
                    properties.put("goods_name", goods.getGoodsName());
                    properties.put("goods_id", goods.getGoodsId());
                    properties.put("sku_id", goods.getSkuId());
                    properties.put("sku_name", goods.getSkuName());
                    properties.put("price", goods.getPrice() != null ? goods.getPrice().doubleValue() : 0);
                    properties.put("market_price", goods.getMarketPrice() != null ? goods.getMarketPrice().doubleValue() : 0);
                    properties.put("amount", goods.getAmount() != null ? goods.getAmount().doubleValue() : 0);
                    properties.put("quantity", goods.getNum());

                    if (goodsOrderOutput != null) {

                        properties.put("shipping_fee", goodsOrderOutput.getDeliveryMoney() != null ? goodsOrderOutput.getDeliveryMoney().doubleValue() : 0);
                        properties.put("order_id", goodsOrderOutput.getOrderId());
                        properties.put("show_order_id", goodsOrderOutput.getShowOrderId());
                        if (cartsAccount != null) {
                            properties.put("discount_amount", goodsOrderOutput.getDiscountAmount() != null ? goodsOrderOutput.getDiscountAmount().doubleValue() : 0);
                            properties.put("total_cost", cartsAccount.getSubtotal() != null ? cartsAccount.getSubtotal().doubleValue() : 0);

                        }
                    } else if (cartsAccount != null) {
                        properties.put("shipping_fee", cartsAccount.getDeliveryMoneyNew() != null ? cartsAccount.getDeliveryMoneyNew().doubleValue() : 0);
                        properties.put("total_cost", cartsAccount.getSubtotal() != null ? cartsAccount.getSubtotal().doubleValue() : 0);
                        properties.put("discount_amount", cartsAccount.getDiscountAmount() != null ? cartsAccount.getDiscountAmount().doubleValue() : 0);
                        properties.put("order_id", cartsAccount.getShowOrderId());
                        properties.put("show_order_id", cartsAccount.getShowOrderId());

                    }
                    properties.put("currency", PayUtils.getCurrencyCode());
                    // payAmount is used here, so a cod order reports the total including delivery
                    // money.
                    properties.put("pay_amount", payAmount != null ? payAmount.doubleValue() : 0);
                    properties.put("pay_method", SPUtils.getInstance().getString(paymentInfoKey));
                    // Uses the user's country and falls back to the system country when the
                    // country is empty.
                    properties.put("region", StringUtils.isEmpty(getUser_2().getCountry()) ? getUser_2().getSystemCountry() : getUser_2().getCountry());
                    AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.ORDER_PAY, properties);
                }
            } else if (CollectionUtils.isNotEmpty(goodsList)) {
                for (GoodsOrderInfoOutput goods : goodsList) {

                    JSONObject properties = new JSONObject();
                    properties.put("is_like", goods.isWishGoods());
                    properties.put("goods_name", goods.getGoodsName());
                    properties.put("goods_id", goods.getGoodsId());
                    properties.put("sku_id", goods.getSkuId());
                    properties.put("sku_name", goods.getSkuName());
                    properties.put("price", goods.getPrice() != null ? goods.getPrice().doubleValue() : 0);
                    properties.put("market_price", goods.getMarketPrice() != null ? goods.getMarketPrice().doubleValue() : 0);
                    properties.put("amount", goods.getAmount() != null ? goods.getAmount().doubleValue() : 0);
                    properties.put("quantity", goods.getNum());
                    if (cartsAccount != null) {
                        properties.put("shipping_fee", cartsAccount.getDeliveryMoneyNew() != null ? cartsAccount.getDeliveryMoneyNew().doubleValue() : 0);
                        properties.put("total_cost", cartsAccount.getSubtotal() != null ? cartsAccount.getSubtotal().doubleValue() : 0);
                        properties.put("discount_amount", cartsAccount.getDiscountAmount() != null ? cartsAccount.getDiscountAmount().doubleValue() : 0);
                        properties.put("order_id", cartsAccount.getOrderId());
                        properties.put("show_order_id", cartsAccount.getShowOrderId());
                    }
                    properties.put("currency", PayUtils.getCurrencyCode());
                    properties.put("pay_amount", payAmount != null ? payAmount.doubleValue() : 0);
                    properties.put("pay_method", SPUtils.getInstance().getString(paymentInfoKey));
                    properties.put("region", StringUtils.isEmpty(getUser_2().getCountry()) ? getUser_2().getSystemCountry() : getUser_2().getCountry());
                    AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.ORDER_PAY, properties);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Acts on a trade status string from the server: every known status stops the repeating poll
     * and closes the poll dialog; SUCCESS, FAIL and PENDING open the result page with codes 1, 2
     * and 3 and close the screen, CONFIRM asks the user to wait, and UN_CONFIRM only closes
     * dialogs so the user stays here. Any other status changes nothing, so a running poll keeps
     * going.
     */
    public final void handlePollStatus(String status) {
        String paymentInfo = SPUtils.getInstance().getString(paymentInfoKey);
        if (status.equals("SUCCESS")) {
            if (handler != null) {
                handler.removeCallbacks(pollRunnable);
            }
            // isFinishing guards dismissing a dialog whose window is being torn down.
            if (pollDialog != null && !isFinishing()) {
                pollDialog.dismiss();
            }
            ToastUtils.showLong(StringResources.successfully_payment);
            if (groupType != null && groupType == 1) {
                ActivityManager.hostTeamBuyInvite(groupId + "");
            } else {
                // The result page gets amount, not payAmount, in this path.
                ActivityManager.successPayment(this, 1, showOrderId, paymentType, cartsAccount, orderList, amount, paymentInfo, transactionId, afAmount, currency);
            }

            // super.finish() skips the overridden finish(), which would ask whether to leave
            // instead of closing.
            super.finish();
        } else if (status.equals("FAIL")) {
            if (handler != null) {
                handler.removeCallbacks(pollRunnable);
            }
            if (pollDialog != null && !isFinishing()) {
                pollDialog.dismiss();
            }
            ActivityManager.successPayment(this, 2, showOrderId, paymentType, cartsAccount, orderList, amount, paymentInfo, transactionId, afAmount, currency);
            super.finish();
        } else if (status.equals("CONFIRM")) {
            if (handler != null) {
                handler.removeCallbacks(pollRunnable);
            }
            if (pollDialog != null && !isFinishing()) {
                pollDialog.dismiss();
            }
            // The dialog's complete-payment button queries again, so the user decides when to
            // check the trade once more.
            showWaitingPaymentDialog();
        } else if (status.equals("UN_CONFIRM")) {
            if (handler != null) {
                handler.removeCallbacks(pollRunnable);
            }
            if (pollDialog != null && !isFinishing()) {
                pollDialog.dismiss();
            }
            if (messageDialog != null && messageDialog.isShowing() && !isFinishing()) {
                messageDialog.dismiss();
            }
        } else if (status.equals("PENDING")) {
            if (handler != null) {
                handler.removeCallbacks(pollRunnable);
            }
            if (pollDialog != null && !isFinishing()) {
                pollDialog.dismiss();
            }
            ActivityManager.successPayment(this, 3, showOrderId, paymentType, cartsAccount, orderList, amount, paymentInfo, transactionId, afAmount, currency);
            super.finish();
        }
    }

    /**
     * Cash on delivery: the trade request has returned, so the loader closes and a dialog collects
     * the email code for the stored trade; only its success callback moves on, to the result page
     * with code 1 and payAmount, which includes the delivery money. address must be non-null here
     * because its email is read without a check.
     */
    public final void confirmCodPayment() {
        if (loadingDialog != null && !isFinishing()) {
            loadingDialog.dismiss();
        }
        final String paymentInfo = SPUtils.getInstance().getString(paymentInfoKey);
        CodConfirmInput codConfirmInput = new CodConfirmInput();
        codConfirmInput.setOrderId(showOrderId);
        codConfirmInput.setTransCode(SPUtils.getInstance().getString(tradeCodeInfoKey));
        codConfirmInput.setPayment(paymentInfo);
        codConfirmInput.setShippingEmail(address.getEmail());

        PayEmailCodeDialog payEmailCodeDialog = new PayEmailCodeDialog(this, codConfirmInput);
        payEmailCodeDialog.addSuccessCallback(new SuccessCallback() {
            @Override
            public void callback() {
                //当前成功
                ActivityManager.successPayment(CashierActivity2.this, 1, showOrderId, paymentType, cartsAccount, orderList, payAmount, paymentInfo, transactionId, afAmount, currency);
                CashierActivity2.super.finish();
            }
        });
        payEmailCodeDialog.show();

    }

    /**
     * Queries the trade result once for the stored trade code, order id and payment; a
     * network-level error sends the user to the result page with code 3 and closes the screen, and
     * only a non-empty status reaches handlePollStatus.
     */
    public final void pollTradeResult() {
        // pollDialog is null unless the iPayLinks branch of onActivityResult created it, so
        // one-shot queries show no poll dialog.
        if (pollDialog != null && !pollDialog.isShowing()) {
            pollDialog.show();
        }
        final String paymentInfo = SPUtils.getInstance().getString(paymentInfoKey);
        PaymentPollInput pollInputData = new PaymentPollInput();
        pollInputData.setTradeCode(SPUtils.getInstance().getString(tradeCodeInfoKey));
        pollInputData.setOrderId(showOrderId);
        pollInputData.setPayment(paymentInfo);
        pollInputData.setEnviroment(API.getPaypalEnvironment());


        API.queryTradeResult(this, pollInputData, new ResponseListener<JsonResponse<String>>() {
            @Override
            public void onError(HError error) {
                // Error code "002" adds a network-connection toast; the result page with code 3
                // opens either way.
                if ("002".equals(error.getErrorCode())) {
                    ToastUtils.showLong(StringResources.request_error_network_is_connected);
                }
                ActivityManager.successPayment(CashierActivity2.this, 3, showOrderId, paymentType, cartsAccount, orderList, amount, paymentInfo, transactionId, afAmount, currency);
                CashierActivity2.super.finish();
            }

            @Override
            public void onSuccess(JsonResponse<String> response) {
                // An empty status is ignored; with the repeating poll running the next run tries
                // again after 5000 ms.
                if (response != null && StringUtils.isNotEmpty(response.getData())) {
                    String status = response.getData();
                    handlePollStatus(status);
                }
            }
        });
    }


    /**
     * Returns the id from DeviceIdUtils, or when it is empty a UUID made from the current
     * milliseconds and a fixed number, so two fallback calls a millisecond apart give different
     * ids.
     */
    public final String getDeviceId(Application application) {
        String deviceId = DeviceIdUtils.getDeviceId(application.getApplicationContext());
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = new UUID(System.currentTimeMillis(), 627413102).toString();
        }
        return deviceId;
    }

    /**
     * Sent with each trade request as the device id for the analytics and risk fields.
     */
    public final String getForterMobileUid() {
        return getDeviceId(App.getInstance());
    }
    /**
     * Asks the server for channels valid for the address country (null when there is no address)
     * and the current amount; an error only goes to the default listener handling.
     */
    public final void loadPaymentChannels() {
        API.paymentChannel(this, address != null ? address.getCountryName() : null, amount, new ResponseListener<JsonResponse<List<PaymentChannelOutput>>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
            }

            @Override
            public void onSuccess(JsonResponse<List<PaymentChannelOutput>> response) {
                if (CollectionUtils.isNotEmpty(response.getData())) {
                    List<PaymentChannelOutput> data = response.getData();
                    // Finds whether any channel is already selected: for example with flags
                    // [false, true, false] the flag becomes true at the second item and the loop
                    // stops at the third, so the first channel is only selected when none is.
                    boolean isSelectChannel = false;
                    for (PaymentChannelOutput item : data) {
                        if (isSelectChannel) {
                            break;
                        }
                        isSelectChannel = item.isSelect();
                    }
                    if (!isSelectChannel) {
                        data.get(0).setSelect(true);
                    }
                    // A channel chosen before the load overrides the server's choice;
                    // markSelectedChannel falls back to the first channel when it is missing.
                    if (selectedChannel != null) {
                        markSelectedChannel(data);
                    }
                    // Replacing the adapter data fires no select callback here, so payAmount stays
                    // equal to amount until the user picks a channel.
                    adapter.replaceData(response.getData());
                }
            }
        });
    }

    /**
     * Klarna: the trade's session opens in the Klarna dialog. Once the server takes its
     * authorization the trade result decides the page; a declined authorization leaves the user
     * here.
     *
     * @param data
     */
    public final void handleKlarna(PayTradeOutput data) {
        // The trade request is done, so the loader closes before the Klarna dialog opens.
        if (loadingDialog != null && !isFinishing()) {
            loadingDialog.dismiss();
        }
        final KlarnaPaymentDialog klarnaPaymentDialog = new KlarnaPaymentDialog(this, data);
        klarnaPaymentDialog.addKlarnaCallback(new ResponseListener<JsonResponse<NullDataResponse>>() {
            @Override
            public void onError(HError error) {
                // The dialog has already shown the server's message, or closed on a payment SDK error.
            }

            @Override
            public void onSuccess(JsonResponse<NullDataResponse> response) {
                klarnaPaymentDialog.dismiss();
                // A successful authorization is followed by a single trade-result query, and
                // handlePollStatus then decides the page.
                pollTradeResult();
            }
        });
        klarnaPaymentDialog.show();
    }

    /**
     * Opens the iPayLinks URL in the in-app web view; on return the screen starts the repeating
     * 5-second poll instead of a single query.
     */
    @JavascriptInterface
    public void iPayLink(String payUrl) {
        if (loadingDialog != null && !isFinishing()) {
            loadingDialog.dismiss();
        }
        ActivityManager.paypalWebView(CashierActivity2.this, REQUEST_CODE_PAYMENT_IPAYLINKS_WEB, payUrl, getResources().getString(StringResources.web_title), "iPayLink");
    }

    /**
     * Opens the URL in the in-app web view with the request code whose return carries a
     * PaypalInput with a response code.
     */
    @JavascriptInterface
    public void pacypay(BigDecimal amount, String currency, String payUrl) {
        if (loadingDialog != null && !isFinishing()) {
            loadingDialog.dismiss();
        }
        ActivityManager.paypalWebView(CashierActivity2.this, REQUEST_CODE_PAYMENT_PAYPAL_WEB, payUrl, getResources().getString(StringResources.web_title), "pacypay");
    }

    /**
     * Opens the URL with the request code whose return carries paypal order and payer ids used to
     * authorize the order.
     */
    @JavascriptInterface
    public void paypal(BigDecimal amount, String currency, String payUrl) {
        if (loadingDialog != null && !isFinishing()) {
            loadingDialog.dismiss();
        }
        ActivityManager.paypalWebView(CashierActivity2.this, REQUEST_CODE_PAYMENT_PAYPAL, payUrl, getResources().getString(StringResources.web_title), "paypal");
    }

    /**
     * The ocean and silvrr web pages each have their own request code, and both returns lead to a
     * single trade-result query.
     */
    public final void openOceanWebView(String payUrl) {
        if (loadingDialog != null && !isFinishing()) {
            loadingDialog.dismiss();
        }
        ActivityManager.paypalWebView(CashierActivity2.this, REQUEST_CODE_PAYMENT_OCEAN_WEB, payUrl, getResources().getString(StringResources.web_title), "ocean");
    }

    public final void openSilvrrWebView(String payUrl) {
        if (loadingDialog != null && !isFinishing()) {
            loadingDialog.dismiss();
        }
        ActivityManager.paypalWebView(CashierActivity2.this, REQUEST_CODE_PAYMENT_SILVRR_WEB, payUrl, getResources().getString(StringResources.web_title), "silvrr");
    }

    /**
     * Generic fallback for app channels without a branch in startPayment; the payment code is
     * passed as the page tag, and with an empty URL the loader closes and nothing opens.
     */
    public final void openPaypalWebView(String payUrl, String payment) {
        if (loadingDialog != null && !isFinishing()) {
            loadingDialog.dismiss();
        }
        if (TextUtils.isEmpty(payUrl)) {
            return;
        }
        ActivityManager.paypalWebView(CashierActivity2.this, REQUEST_CODE_PAYMENT_PAYPAL_WEB_SINGLE, payUrl, getResources().getString(StringResources.web_title), payment);
    }

    /**
     * Tells the server the paypal payment failed, then opens the result page with code 2 and
     * closes whether the report succeeds or not.
     */
    public final void reportPaypalFailed() {
        if (loadingDialog != null && !isFinishing()) {
            loadingDialog.dismiss();
        }
        final String paymentInfo = SPUtils.getInstance().getString(paymentInfoKey);
        PaymentStatusInput inputData = new PaymentStatusInput();
        inputData.setChannel(paymentInfo);
        inputData.setOrderId(showOrderId);
        inputData.setEnviroment(API.getPaypalEnvironment());
        API.paypalFailed(this, inputData, new ResponseListener<JsonResponse<NullDataResponse>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                ActivityManager.successPayment(CashierActivity2.this, 2, showOrderId, paymentType, cartsAccount, orderList, amount, paymentInfo, transactionId, afAmount, currency);
                CashierActivity2.super.finish();
            }

            @Override
            public void onSuccess(JsonResponse<NullDataResponse> response) {
                ActivityManager.successPayment(CashierActivity2.this, 2, showOrderId, paymentType, cartsAccount, orderList, amount, paymentInfo, transactionId, afAmount, currency);
                CashierActivity2.super.finish();
            }
        });
    }

    /**
     * Authorizes the paypal order with the ids returned by the web page; success leads to a
     * trade-result query, and an error goes straight to the result page with code 2.
     */
    public void authorizePaypalOrder(PaypalInput inputData) {
        final String paymentInfo = SPUtils.getInstance().getString(paymentInfoKey);
        API.paypalOrderAuthorizing(this, inputData, new ResponseListener<JsonResponse<PaypalOrderOutput>>() {
            @Override
            public void onError(HError error) {
                if ("002".equals(error.getErrorCode())) {
                    ToastUtils.showLong(StringResources.request_error_network_is_connected);
                }
                ActivityManager.successPayment(CashierActivity2.this, 2, showOrderId, paymentType, cartsAccount, orderList, amount, paymentInfo, transactionId, afAmount, currency);
                CashierActivity2.super.finish();
            }

            @Override
            public void onSuccess(JsonResponse<PaypalOrderOutput> response) {
                pollTradeResult();
            }
        });
    }

    /**
     * Uses customerConfig and paymentIntent set by startStripePayment; allowing delayed payment
     * methods means a Completed result may still settle later, and onStripeResult therefore
     * queries the trade result instead of assuming success.
     */
    public final void presentPaymentSheet() {
        final PaymentSheet.Configuration configuration = new PaymentSheet.Configuration.Builder("Pelsavia")
                .customer(customerConfig)
                .allowsDelayedPaymentMethods(true)
                .build();
        paymentSheet.presentWithPaymentIntent(paymentIntent, configuration);
    }

    /**
     * Sends the page-view event with the cart's order id, or an empty id when the account is null;
     * a JSON error is only printed.
     */
    public final void trackPageView(CartsAccountsOutput cartsAccount) {
        String orderId = cartsAccount != null ? cartsAccount.getShowOrderId() : "";
        try {
            JSONObject properties = new JSONObject();
            properties.put("show_order_id", orderId);
            AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.PAY_PAGE_VIEW, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clears every selection flag and sets it on each channel whose payment code matches
     * selectedChannel, or on the first channel when none match; data must be non-empty and
     * selectedChannel non-null.
     */
    public final void markSelectedChannel(List<PaymentChannelOutput> data) {
        boolean channelFound = false;
        for (PaymentChannelOutput item : data) {
            item.setSelect(false);
            if (TextUtils.equals(item.getPayment(), selectedChannel.getPayment())) {
                item.setSelect(true);
                channelFound = true;
            }
        }
        if (!channelFound) {
            data.get(0).setSelect(true);
        }
    }

    /**
     * Type 3 takes the order id and total from the cart account, other types from the first order,
     * while subtotal, delivery, discount and tax always come from the cart account; payAmount is
     * reset to the total.
     */
    public final void bindOrderAmounts() {
        BigDecimal subtotal = new BigDecimal(0);
        BigDecimal deliveryMoney = new BigDecimal(0);
        BigDecimal discountAmount = new BigDecimal(0);
        BigDecimal tax = null;
        if (paymentType == 3) {
            showOrderId = cartsAccount.getShowOrderId();
            amount = cartsAccount.getAmount();
            subtotal = cartsAccount.getSubtotal();
            deliveryMoney = cartsAccount.getDeliveryMoney();
            discountAmount = cartsAccount.getDiscountAmount();
            tax = cartsAccount.getTax();
        } else {
            final GoodsOrderOutput goodsOrder = (GoodsOrderOutput) orderList.get(0);
            showOrderId = goodsOrder.getShowOrderId();
            amount = goodsOrder.getAmount();
            subtotal = cartsAccount.getSubtotal();
            deliveryMoney = cartsAccount.getDeliveryMoney();
            discountAmount = cartsAccount.getDiscountAmount();
            tax = cartsAccount.getTax();
        }
        productTotalView.setText(PayUtils.getPrice(subtotal));
        shippingView.setText(PayUtils.getPrice(deliveryMoney));
        // The discount is shown as a minus sign followed by the PayUtils.getPrice text of the
        // discount.
        discountView.setText("-" + PayUtils.getPrice(discountAmount));
        if (tax != null) {
            taxPriceView.setVisibility(View.GONE);
            taxView.setVisibility(View.GONE);
            taxPriceView.setText("+" + PayUtils.getPrice(tax));
        } else {
            taxPriceView.setVisibility(View.GONE);
            taxView.setVisibility(View.GONE);
        }
        // Keeps payAmount equal to amount until a cod channel adds its delivery money.
        payAmount = amount;
        paymentPriceView.setText(PayUtils.getPrice(amount));
    }
    /**
     * The dialog is created once and not shown again while it is open, so repeated CONFIRM results
     * don't stack dialogs.
     */
    public void showWaitingPaymentDialog() {
        if (messageDialog == null) {
            messageDialog = new MessageDialog(this);
        }
        if (messageDialog.isShowing()) return;
        // The cancel-slot button, labelled complete payment, queries the trade result again; the
        // confirm-slot button, labelled cancel, just closes the dialog.
        messageDialog.showDialog(new MessageDialog.Builder().
                setTitle(StringResources.waiting_payment_title).
                setMessage(StringResources.waiting_payment_content).
                setCancelButton(StringResources.complete_payment, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pollTradeResult();
                    }
                }).setConfirmButton(StringResources.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        messageDialog.dismiss();
                    }
                }));
    }
    /**
     * Shown by the overridden finish(); "nope" keeps the user on the screen, while "leave" opens
     * the order details and closes the screen through super.finish().
     */
    public void showLeaveDialog() {
        AnalyseManager.getInstance().analyse(this, AnalyseEventEnums.PAYMENT_METHOD_EXIT, new HashMap<>());
        MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.showDialog(new MessageDialog.Builder().setTitle(StringResources.really_info).setCancelButton(StringResources.nope, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDialog.dismiss();
                analyse(AnalyseSPMEnums.PAYMENT_BACK_NO);
            }
        }).setConfirmButton(StringResources.leave, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDialog.dismiss();
                analyse(AnalyseSPMEnums.PAYMENT_BACK_SURE);
                ActivityManager.orderDetails(null, showOrderId);
                AnalyseManager.getInstance().analyse(CashierActivity2.this, AnalyseEventEnums.PAYMENT_METHOD_LEAVE_EXIT, new HashMap<>());
                CashierActivity2.super.finish();
            }
        }));
    }

    /**
     * Sets the customer, ephemeral key and payment intent from the trade response and initializes
     * the Stripe publishable key before the sheet is presented; any exception shows a toast and
     * leaves the user here.
     */
    public final void startStripePayment(PayTradeOutput data) {
        if (loadingDialog != null && !isFinishing()) {
            loadingDialog.dismiss();
        }
        try {
            customerConfig = new PaymentSheet.CustomerConfiguration(data.getCustomer(), data.getEphemeralKey());
            paymentIntent = data.getPaymentIntent();
            PaymentConfiguration.init(App.getContext(), data.getPublicKey());
            presentPaymentSheet();

        } catch (Exception e) {
            ToastUtils.showLong("stripe exception");
            e.printStackTrace();
        }
    }

    /**
     * Canceled only logs, so the user can choose again; Failed shows the error message or a
     * default hint and opens the result page with code 2; Completed queries the trade result.
     */
    public final void onStripeResult(PaymentSheetResult paymentSheetResult) {
        if (paymentSheetResult instanceof PaymentSheetResult.Canceled) {
            LogUtils.i("stripe Canceled");
        } else if (paymentSheetResult instanceof PaymentSheetResult.Failed) {
            final PaymentSheetResult.Failed failedResult = (PaymentSheetResult.Failed) paymentSheetResult;
            LogUtils.i("stripe  AppGot error: ", failedResult.getError());
            final String errorMsg = failedResult.getError().getMessage();
            if (StringUtils.isNotEmpty(errorMsg)) {
                ToastUtils.showLong(errorMsg);
            } else {
                ToastUtils.showLong(StringResources.please_credit_debit);
            }
            String paymentInfo = SPUtils.getInstance().getString(paymentInfoKey);
            ActivityManager.successPayment(this, 2, showOrderId, paymentType, cartsAccount, orderList, amount, paymentInfo, transactionId, afAmount, currency);
            super.finish();
        } else if (paymentSheetResult instanceof PaymentSheetResult.Completed) {
            LogUtils.i("stripe  Completed");
            pollTradeResult();
        }
    }


    /**
     * Builds the trade request from the cart goods and address, sends it, and then runs the
     * channel handler chosen by the channel's origin type and payment code. A new loading dialog
     * replaces any earlier one and stays open until that handler or an error closes it.
     */
    public void startPayment(final PaymentChannelOutput channel) {
        if (loadingDialog != null) {
            loadingDialog = null;
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        final PayInput paymentInputData = new PayInput();
        BigDecimal goodsPrice = new BigDecimal(0);
        StringBuilder goodsSku = new StringBuilder();
        int goodsNum = 0;
        if (cartsAccount != null) {
            // Goods from the regular, seven-day and overseas lists are merged, so counts and skus
            // cover all three.
            List<GoodsOrderInfoOutput> tempList = new ArrayList<>();
            List<GoodsOrderInfoOutput> goodsList = cartsAccount.getGoodsVoList();
            List<GoodsOrderInfoOutput> sevenGoodsList = cartsAccount.getGoodsSevenDayList();
            List<GoodsOrderInfoOutput> overseaList = cartsAccount.getGoodsOverseaList();

            if (CollectionUtils.isNotEmpty(goodsList)) {
                tempList.addAll(goodsList);
            }
            if (CollectionUtils.isNotEmpty(sevenGoodsList)) {
                tempList.addAll(sevenGoodsList);
            }
            if (CollectionUtils.isNotEmpty(overseaList)) {
                tempList.addAll(overseaList);
            }

            if (CollectionUtils.isNotEmpty(tempList)) {
                // goodsNum adds quantities while goodsPrice adds each item's price once; for
                // example items priced 10 and 5 with quantities 2 and 1 give goodsNum 3 and
                // goodsPrice 15, and skus are joined with commas.
                for (int i = 0; i < tempList.size(); i++) {
                    GoodsOrderInfoOutput goods = tempList.get(i);

                    Long skuId = goods.getSkuId();
                    BigDecimal price = goods.getPrice();
                    goodsNum = goodsNum + goods.getNum();
                    if (price != null) {
                        goodsPrice = goodsPrice.add(price);
                    }
                    if (skuId != null) {
                        goodsSku.append(skuId.toString());
                        if (i < tempList.size() - 1) {
                            goodsSku.append(",");
                        }
                    }
                }
            }
        }

        // Fallbacks keep every field filled: a count of zero or less is sent as 1, a non-positive
        // price sum as the order amount, and no skus as the order id.
        if (goodsNum <= 0) {
            paymentInputData.setGoodsNum("1");
        } else {
            paymentInputData.setGoodsNum(goodsNum + "");
        }

        if (goodsPrice.compareTo(new BigDecimal(0)) <= 0) {
            paymentInputData.setGoodsPrice(amount.toString());
        } else {
            paymentInputData.setGoodsPrice(goodsPrice.toString());
        }

        if (StringUtils.isNotEmpty(goodsSku.toString())) {
            paymentInputData.setGoodsSku(goodsSku.toString());
        } else {
            paymentInputData.setGoodsSku(showOrderId);
        }

        paymentInputData.setOrderId(showOrderId);
        paymentInputData.setAmount(amount);
        paymentInputData.setPayment(channel.getPayment());
        paymentInputData.setTitle(getString(StringResources.web_title));
        if (StringUtils.isNotEmpty(goodsName)) {
            paymentInputData.setGoodsName(goodsName);
            paymentInputData.setDetail(goodsName);
        } else {
            paymentInputData.setGoodsName("pelsavia product");
            paymentInputData.setDetail("pelsavia product");
        }

        paymentInputData.setEnviroment(API.getPaypalEnvironment());
        // Billing and shipping fields are both filled from the same address; with no address they
        // stay unset.
        if (address != null) {
            paymentInputData.setFirstName(address.getFirstName());
            paymentInputData.setLastName(address.getLastName());
            paymentInputData.setPhone(address.getMobile());
            paymentInputData.setEmail(address.getEmail());
            paymentInputData.setZipCode(address.getZipCode());
            paymentInputData.setAddress(address.getAddress1());
            paymentInputData.setCountry(address.getCountryName());
            paymentInputData.setState(address.getStateName());
            paymentInputData.setCity(address.getCity());

            paymentInputData.setShippingFirstName(address.getFirstName());
            paymentInputData.setShippingLastName(address.getLastName());
            paymentInputData.setShippingPhone(address.getMobile());
            paymentInputData.setShippingEmail(address.getEmail());
            paymentInputData.setShippingZipCode(address.getZipCode());
            paymentInputData.setShippingAddress(address.getAddress1());
            paymentInputData.setShippingCountry(address.getCountryName());
            paymentInputData.setShippingState(address.getStateName());
            paymentInputData.setShippingCity(address.getCity());
        }
        paymentInputData.setForterMobileUID(getForterMobileUid());
        API.paymentTrade(this, paymentInputData, new ResponseListener<JsonResponse<PayTradeOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                Map<String, Object> params = new HashMap<>();
                params.put("success", false);
                AnalyseManager.getInstance().analyse(CashierActivity2.this, AnalyseEventEnums.ADD_PAYMENT_INFO_EVENT, params);
                if (loadingDialog != null && !isFinishing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(JsonResponse<PayTradeOutput> response) {
                // A response without data counts as a failed add-payment-info event and leaves the
                // user on the screen.
                if (response == null || response.getData() == null) {
                    if (loadingDialog != null && !isFinishing()) {
                        loadingDialog.dismiss();
                    }
                    Map<String, Object> params = new HashMap<>();
                    params.put("success", false);
                    AnalyseManager.getInstance().analyse(CashierActivity2.this, AnalyseEventEnums.ADD_PAYMENT_INFO_EVENT, params);
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("success", true);
                AnalyseManager.getInstance().analyse(CashierActivity2.this, AnalyseEventEnums.ADD_PAYMENT_INFO_EVENT, params);
                PayTradeOutput data = response.getData();
                groupId = data.getGroupId();
                groupType = data.getGroupType();
                if (data.getAfAmount() != null) {
                    afAmount = data.getAfAmount();
                }
                if (StringUtils.isNotEmpty(data.getAfCurrency())) {
                    currency = data.getAfCurrency();
                }
                // The trade code is stored only when present; pollTradeResult and
                // confirmCodPayment read it back from SPUtils.
                if (StringUtils.isNotEmpty(data.getTradeCode())) {
                    SPUtils.getInstance().put(tradeCodeInfoKey, data.getTradeCode());
                }
                transactionId = data.getTransactionId();

                // Each named channel needs origin type "app", except iPayLinks, which is checked
                // by its own flag before klarna, ocean and silvrr; anything unmatched goes to the
                // generic web view.
                if ("app".equals(channel.getOriginType()) && "pacypay".equals(channel.getPayment())) {
                    pacypay(data.getAmount(), data.getCurrency(), data.getUrl());
                } else if ("app".equals(channel.getOriginType()) && "paypal".equals(channel.getPayment())) {
                    paypal(data.getAmount(), data.getCurrency(), data.getUrl());
                } else if ("app".equals(channel.getOriginType()) && "stripe".equals(channel.getPayment())) {
                    startStripePayment(response.getData());
                } else if ("app".equals(channel.getOriginType()) && "cod".equals(channel.getPayment())) {
                    confirmCodPayment();
                } else if (channel.isIpaylinks()) {
                    iPayLink(data.getUrl());
                } else if ("app".equals(channel.getOriginType()) && "klarna".equals(channel.getPayment())) {
                    handleKlarna(data);
                } else if ("app".equals(channel.getOriginType()) && "ocean".equals(channel.getPayment())) {
                    openOceanWebView(data.getUrl());
                } else if ("app".equals(channel.getOriginType()) && "silvrr".equals(channel.getPayment())) {
                    openSilvrrWebView(data.getUrl());
                } else {
                    openPaypalWebView(data.getUrl(), channel.getPayment());
                }
            }
        });
        // Runs right after the request is sent, not after the response, so the events are sent
        // whether or not the trade request succeeds.
        trackOrderPay();
    }

    /**
     * Sends a tracking event with order id, stored payment method and total; PAYMENT_PURCHASE is
     * also sent through forterAnalyse.
     */
    public final void analyse(AnalyseSPMEnums name) {
        HashMap<String, String> data = new HashMap<>();
        data.put("order_id", showOrderId);
        String channelId = SPUtils.getInstance().getString(paymentInfoKey);
        if (StringUtils.isNotEmpty(channelId)) {
            data.put("payment_method", channelId);
        }
        if (this.amount != null) {
            data.put("total_price", this.amount.toString());
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("params", data);
        AnalyseManager.getInstance().afAnalyse(this, name, params);
        if (name == AnalyseSPMEnums.PAYMENT_PURCHASE) {
            AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.PAYMENT_INFO, params);
        }

    }

    /**
     * Shows the customer-service entry in the list with this order's id as both value and orderId.
     */
    public final void customerServiceData() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("type", 37);
        data.put("value", showOrderId);
        data.put("page", "cashierPage");
        data.put("orderId", showOrderId);
        recyclerView.showCustomerServiceView(true, data, null);
    }

    /**
     * Back or any finish() call only records the event and asks for confirmation; code that must
     * really close calls super.finish().
     */
    @Override
    public void finish() {
        analyse(AnalyseSPMEnums.PAYMENT_BACK);
        showLeaveDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // paypal: OK authorizes with the order and payer ids from the returned intent, CANCELED
        // still queries the trade result because the trade may have progressed, and any other
        // result reports a failure.
        if (requestCode == REQUEST_CODE_PAYMENT_PAYPAL) {
            if (resultCode == Activity.RESULT_OK) {
                String paypalOrderId = data.getStringExtra("paypal_order_id");
                String payerId = data.getStringExtra("paypal_payer_id");
                PaypalInput inputData = new PaypalInput();
                inputData.setOrderId(showOrderId);
                inputData.setEnviroment(API.getPaypalEnvironment());
                inputData.setPaypalOrderId(paypalOrderId);
                inputData.setPayerId(payerId);
                authorizePaypalOrder(inputData);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                ToastUtils.showLong(StringResources.payment_cancel);
                analyse(AnalyseSPMEnums.PAYMENT_CANCEL);
                pollTradeResult();

            } else {
                ToastUtils.showLong(StringResources.payment_failure);
                reportPaypalFailed();
            }
        } else if (requestCode == REQUEST_CODE_PAYMENT_PAYPAL_WEB) {
            // Only an OK result with a PaypalInput is acted on: "88" queries the trade result,
            // "99" shows the message and opens the result page with code 2, "28" is handled as a
            // cancel and still queries, and any other code only shows the message.
            if (resultCode == Activity.RESULT_OK) {
                PaypalInput inputData = (PaypalInput) data.getSerializableExtra("pacypal_data");
                if (inputData != null) {
                    LogUtils.i("responseCode+++" + inputData.getResponseCode());
                    LogUtils.i("transactionId+++" + inputData.getTransactionId());
                    LogUtils.i("uniqueid+++" + inputData.getUniqueid());
                    LogUtils.i("message+++" + inputData.getMessage());

                    String responseCode = inputData.getResponseCode();
                    if ("88".equals(responseCode)) {
                        pollTradeResult();
                    } else if ("99".equals(responseCode)) {
                        String errorMsg = inputData.getMessage();
                        if (errorMsg != null) {
                            // The returned message may hold "%20" for spaces, so it is decoded
                            // before display.
                            ToastUtils.showLong(errorMsg.replace("%20", " "));
                        }
                        ActivityManager.successPayment(this, 2, showOrderId, paymentType, cartsAccount, orderList, amount, SPUtils.getInstance().getString(paymentInfoKey), transactionId, afAmount, currency);
                        super.finish();
                    } else if ("28".equals(responseCode)) {
                        ToastUtils.showLong(StringResources.payment_cancel);
                        analyse(AnalyseSPMEnums.PAYMENT_CANCEL);
                        pollTradeResult();
                    } else {
                        String errorMsg = inputData.getMessage();
                        if (errorMsg != null) {
                            ToastUtils.showLong(errorMsg.replace("%20", " "));
                        }
                    }
                    return;
                }
            }
        } else if (requestCode == REQUEST_CODE_PAYMENT_IPAYLINKS_WEB) {
            // The iPayLinks return starts the repeating poll whatever the result code; the poll
            // dialog made here is what pollTradeResult shows and handlePollStatus closes.
            pollDialog = new LoadingDialog(this);
            pollDialog.show();
            handler.post(pollRunnable);
        } else if (requestCode == REQUEST_CODE_PAYMENT_OCEAN_WEB) {
            pollTradeResult();
        } else if (requestCode == REQUEST_CODE_PAYMENT_SILVRR_WEB) {
            pollTradeResult();
        } else if (requestCode == REQUEST_CODE_PAYMENT_PAYPAL_WEB_SINGLE) {
            pollTradeResult();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownManager != null) {
            countDownManager.cancel();
        }
        if (handler != null) {
            handler.removeCallbacks(pollRunnable);
        }
    }
}

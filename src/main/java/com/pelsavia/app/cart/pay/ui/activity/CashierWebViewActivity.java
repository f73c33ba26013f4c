/*
 * Hosts a web checkout page and connects it to native payment, navigation and analytics code
 * through named JavaScript bridge handlers. initData reads the cashier order from OrderStatusUtils
 * and the page URL from the intent, loads the page, and builds a Google Pay launcher whose
 * readiness and result callbacks answer the page later. Bridge handlers and EventBus callbacks set
 * shared state (payResult, paymentMethod, googlePayCallback, thirdPayUrl) that later steps read,
 * so showPaymentResult only reports transaction details if tradePelsaviaPayHandle ran first.
 * finish() is overridden to show a leave, retain or benefits dialog; the activity really closes
 * only through superFinish. Page load callbacks keep the back icon, retry view and loading dialogs
 * in step with the web view's history.
 */
package com.pelsavia.app.cart.pay.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.googlepaylauncher.GooglePayEnvironment;
import com.stripe.android.googlepaylauncher.GooglePayLauncher;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.CashierEvent;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.input.CustomerServiceInput;
import com.pelsavia.app.api.output.CartsAccountsOutput;
import com.pelsavia.app.api.output.CashierOrderOutput;
import com.pelsavia.app.api.output.CustomerServiceItemOutput;
import com.pelsavia.app.api.output.GoodsOrderOutput;
import com.pelsavia.app.api.output.GooglePayResult;
import com.pelsavia.app.api.output.NavigateInfo;
import com.pelsavia.app.api.output.OrderDetailsOutput;
import com.pelsavia.app.api.output.PayResultOutput;
import com.pelsavia.app.api.output.PaypalMagnesResultOutput;
import com.pelsavia.app.api.output.RetainPopupOutput;
import com.pelsavia.app.api.output.ThirdPayOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.ActivityUtils;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.util.Utils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.ui.activity.CommonBridgeWebViewActivity;
import com.pelsavia.app.services.utils.OrderStatusUtils;
import com.pelsavia.app.services.widget.dialog.CashierBenefitsTipsDialog;
import com.pelsavia.app.services.widget.dialog.CashierRetainDialog;
import com.pelsavia.app.services.widget.dialog.H5LoadingDialog;
import com.pelsavia.app.services.widget.dialog.H5ThirdPayLoadingDialog;
import com.pelsavia.app.services.widget.dialog.MessageDialog;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lib.android.paypal.com.magnessdk.MagnesSDK;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import unnamed.StringResources;
import lib.android.paypal.com.magnessdk.MagnesResult;
import org.greenrobot.eventbus.Subscribe;
import unnamed.DrawableResources2;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.BridgeHandler;

@Route(path = "/pay/CashierWebViewActivity")
public class CashierWebViewActivity extends CommonBridgeWebViewActivity {

    /**
     * Filled from cashierOrder in initData and read later by handleBackExit for the cash amount
     * shown in the benefits dialog.
     */
    public OrderDetailsOutput orderDetails;
    public CashierOrderOutput cashierOrder;
    /**
     * Last result the page sent through tradePelsaviaPayHandle; stays null until that handler
     * parses a non-null result, and showPaymentResult reports that null case to the result screen.
     */
    public PayResultOutput payResult;
    public String cashierUrl;
    public String orderId;
    /**
     * Order total from the order details; showPaymentResult passes it next to the separate amount
     * the payment result reports.
     */
    public BigDecimal amount;
    /**
     * Product type of the chosen payment; set on purchase click or when a result page opens, and
     * added to analytics only when not empty.
     */
    public String paymentMethod;
    /**
     * History index of the current web page, recomputed after each finished load; above zero means
     * the page is deeper than the first entry in history.
     */
    public int backIndex;
    /**
     * URL of the last successful load, so repeated finish callbacks for the same URL send only one
     * success event.
     */
    public String lastUrl;
    /**
     * Set when a load errors and cleared by the retry button; while true, webLoadFinish leaves the
     * web view hidden.
     */
    public boolean loadFailed;
    public GooglePayLauncher googlePayLauncher;
    /**
     * Both Google Pay flags are written only by onGooglePayReady; the page gets an answer only
     * after initialization has happened.
     */
    public boolean googlePayReady;
    public boolean googlePayInitialized;
    /**
     * Bridge callback kept from the page's readiness query so onGooglePayReady can answer it if
     * the launcher reports after the query arrives.
     */
    public CallBackFunction googlePayCallback;
    public ImageView chatIcon;
    public H5LoadingDialog loadingDialog;
    /**
     * Web view URL captured when the third-party pay loading dialog opens; the dialog stays up
     * while loads finish on that same URL.
     */
    public String thirdPayUrl;
    public H5ThirdPayLoadingDialog thirdPayLoadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        // Registration here is undone in onDestroy; without it onEvent never receives vendor
        // results.
        EventBus.getDefault().register(this);
        //右侧添加图标
        List<View> rightViews = new ArrayList<>();

        chatIcon = new ImageView(this);
        LinearLayout.LayoutParams chatParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        chatParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.dp_10), 0, 0, 0);
        chatIcon.setLayoutParams(chatParams);
        chatIcon.setImageResource(DrawableResources2.icon_vip_chat);
        chatIcon.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.padding_12), 0, getResources().getDimensionPixelOffset(R.dimen.padding_12));
        rightViews.add(chatIcon);

        rightContainerAddView(rightViews);

        loadingDialog = new H5LoadingDialog(this);
        thirdPayLoadingDialog = new H5ThirdPayLoadingDialog(this);
        // 返回按钮重写
        setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumping by minus the current index lands on history entry 0, the first loaded
                // cashier page; from index 3, goBackOrForward(-3) goes straight there instead of
                // stepping back three times.
                if (backIndex > 0) {
                    WebBackForwardList webBackForwardList = bridgeWebView.copyBackForwardList();
                    //获取当前的索引
                    backIndex = webBackForwardList.getCurrentIndex();
                    bridgeWebView.goBackOrForward(-backIndex);
                } else {
                    // finish() is overridden, so on the first page this opens an exit dialog
                    // rather than closing the activity at once.
                    finish();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The order arrives through a static field on OrderStatusUtils, not the intent; it must be
        // set before this activity starts.
        cashierOrder = OrderStatusUtils.cashierOrderOutput;
        cashierUrl = getIntent().getStringExtra("PAYMENT_CASHIER_URL");
        // superFinish closes the activity without the exit dialogs, since those dialogs read order
        // data that is missing here.
        if (cashierOrder == null || cashierOrder.getOrderDetailsVO() == null || TextUtils.isEmpty(cashierUrl)) {
            superFinish();
            return;
        }
        orderDetails = cashierOrder.getOrderDetailsVO();
        orderId = orderDetails.getShowOrderId();
        amount = orderDetails.getAmount();
        // DOM storage is turned on for the checkout page before loadUrl so the page can use local
        // and session storage from its first load.
        bridgeWebView.getSettings().setDomStorageEnabled(true);
        bridgeWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        bridgeWebView.loadUrl(cashierUrl);
        analyseWebViewJump(cashierUrl, false);
        // Reported with a null payment method, since none has been chosen yet; the Google Pay
        // launcher built next answers through onGooglePayReady and onGooglePayResult.
        analyse(AnalyseSPMEnums.PAYMENT_PAGE);
        // google pay
        googlePayLauncher = new GooglePayLauncher(
                this,
                new GooglePayLauncher.Config(
                        GooglePayEnvironment.Production,
                        "HK",
                        "Example Shop",
                        false,
                        new GooglePayLauncher.BillingAddressConfig(),
                        false
                ),
                this::onGooglePayReady,
                this::onGooglePayResult
        );
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Depends on chatIcon created in initView; opens online customer service for the payment
        // screen.
        chatIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取在线聊天接口数据
                getCustomerServiceData();
            }
        });
        bridgeWebView.registerHandler("getPaymentInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
            }
        });
        // Sends the whole cashier order to the page as Gson JSON.
        bridgeWebView.registerHandler("getOrderInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                String orderResp = new Gson().toJson(cashierOrder);
                LogUtils.i("getOrderInfo data = " + orderResp);
                function.onCallBack(orderResp);
            }
        });
        bridgeWebView.registerHandler("showPayFailPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Result states used by showPaymentResult: 1 success, 2 fail, 3 pending.
                showPaymentResult(data, 2);
            }
        });
        bridgeWebView.registerHandler("showPayPendingPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i("showPayPendingPage data = " + data);
                showPaymentResult(data, 3);
            }
        });
        bridgeWebView.registerHandler("showPaySuccessPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i("showPaySuccessPage data = " + data);
                showPaymentResult(data, 1);
            }
        });
        bridgeWebView.registerHandler("showPayCancelPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i("showPayCancelPage data = " + data);
            }
        });
        // Records the chosen product type before the purchase event so the analytics params carry
        // payment_method.
        bridgeWebView.registerHandler("onPurchaseClickHandle", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i("onPurchaseClickHandle data = " + data);
                PayResultOutput payResultOutput = new Gson().fromJson(data, PayResultOutput.class);
                if (payResultOutput != null) {
                    paymentMethod = payResultOutput.getProductType();
                    analyse(AnalyseSPMEnums.PAYMENT_PURCHASE);
                }
            }
        });
        bridgeWebView.registerHandler("tradePelsaviaPayHandle", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i("tradePelsaviaPayHandle data = " + data);
                PayResultOutput payResultOutput = new Gson().fromJson(data, PayResultOutput.class);
                if (payResultOutput == null) {
                    return;
                }
                // Stored so a later showPay*Page call can pass transaction id, currency, amount
                // and group info to the result screen.
                payResult = payResultOutput;
                int result = payResultOutput.getResult();
                Map<String, Object> rawParams = new HashMap<>();
                // Only a result of 1 counts as success; any other value, including 0 and -1, is
                // sent as false.
                rawParams.put("success", result == 1 ? true : false);
                AnalyseManager.getInstance().analyse(CashierWebViewActivity.this, AnalyseEventEnums.ADD_PAYMENT_INFO_EVENT, rawParams);
            }
        });
        // Show and hide are driven by the page; the dialog stays on screen until hideLoadingStatus
        // arrives.
        bridgeWebView.registerHandler("showLoadingStatus", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
            }
        });
        bridgeWebView.registerHandler("hideLoadingStatus", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
        bridgeWebView.registerHandler("loadingThirdPay", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                if (thirdPayLoadingDialog != null) {
                    ThirdPayOutput thirdPayOutput = new Gson().fromJson(s, ThirdPayOutput.class);
                    if (thirdPayOutput != null) {
                        // The URL is read before the dialog opens so webLoadFinish can close it as
                        // soon as a different URL finishes loading.
                        thirdPayUrl = bridgeWebView.getUrl();
                        thirdPayLoadingDialog.setData(thirdPayOutput.getType());
                        thirdPayLoadingDialog.show();
                    }
                }
            }
        });
        bridgeWebView.registerHandler("getPaypalMagnesResult", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                // Gathers device data with the PayPal Magnes SDK and returns its client metadata
                // id and device info to the page as one JSON string.
                MagnesResult magnesResult = MagnesSDK.getInstance().collectAndSubmit(CashierWebViewActivity.this);
                String payPalClientMetaDataId = magnesResult.getPaypalClientMetaDataId();
                JSONObject json = magnesResult.getDeviceInfo();
                PaypalMagnesResultOutput paypalMagnesResult = new PaypalMagnesResultOutput();
                paypalMagnesResult.setDeviceInfo(json);
                paypalMagnesResult.setPaypalClientMetaDataId(payPalClientMetaDataId);
                String paypalMagnesResultStr = new Gson().toJson(paypalMagnesResult);
                callBackFunction.onCallBack(paypalMagnesResultStr);
            }
        });
        bridgeWebView.registerHandler("navigateTo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d("navigateTo data : " + data);
                NavigateInfo info = new Gson().fromJson(data, NavigateInfo.class);
                if (info != null && info.getUrl() != null) {
                    // Hands the route to skipRoute, which chooses browser, in-app web view or
                    // scheme navigation.
                    skipRoute(info.getUrl());
                }
            }
        });

        bridgeWebView.registerHandler("getGooglePayDisabled", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The callback is kept even when answered at once, so a later onGooglePayReady
                // would send the page a second answer.
                googlePayCallback = function;
                LogUtils.i("getGooglePayDisabled isGooglePayReady = " + googlePayReady);
                // Before the launcher reports, nothing is sent here; onGooglePayReady sends the
                // answer through the stored callback instead.
                if (googlePayInitialized) {
                    function.onCallBack("" + googlePayReady);
                }
            }
        });
        bridgeWebView.registerHandler("onClickGooglePay", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // 数据含有 clientSecret，不写入日志
                LogUtils.i("onClickGooglePay");
                PayResultOutput result = new Gson().fromJson(data, PayResultOutput.class);
                // Both the client secret and the publishable key must be present; otherwise the
                // click does nothing and the page gets no result.
                if (result != null && !TextUtils.isEmpty(result.getClientSecret()) && !TextUtils.isEmpty(result.getPublicKey())) {
                    // Stripe is configured with the key from the page just before the launcher
                    // presents the PaymentIntent named by the client secret.
                    PaymentConfiguration.init(App.getContext(), result.getPublicKey());
                    googlePayLauncher.presentForPaymentIntent(result.getClientSecret());
                }
            }
        });
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_cashier_web_view);
    }

    @Override
    public void finish() {
        // Every back request is logged as PAYMENT_BACK, even if the user stays after the dialog.
        analyse(AnalyseSPMEnums.PAYMENT_BACK);
        // 自定义返回逻辑
        handleBackExit();
    }

    /**
     * The only path that really closes the activity, since the public finish() shows a dialog
     * instead.
     */
    private void superFinish() {
        super.finish();
    }

    /**
     * Sends an analytics event whose fields sit under a "params" key; order id and channel "h5"
     * are always set, payment method and total only when known.
     */
    private void analyse(AnalyseSPMEnums spm) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("channel", "h5");
        if (StringUtils.isNotEmpty(paymentMethod)) {
            params.put("payment_method", paymentMethod);
        }
        if (amount != null) {
            params.put("total_price", amount.toString());
        }
        HashMap<String, Object> rawParams = new HashMap<>();
        rawParams.put("params", params);

        AnalyseManager.getInstance().afAnalyse(this, spm, rawParams);

        // Purchase clicks are also sent to forterAnalyse with the same params.
        if (spm == AnalyseSPMEnums.PAYMENT_PURCHASE) {
            AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.PAYMENT_INFO, rawParams);
        }
    }

    /**
     * Reports each page load attempt; isRetry is true only when it comes from the network error
     * retry button.
     */
    public final void analyseWebViewJump(String url, boolean isRetry) {
        Map<String, Object> params = new HashMap<>();
        params.put("url", url);
        params.put("is_retry", isRetry);
        HashMap<String, Object> rawParams = new HashMap<>();
        rawParams.put("params", params);
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.WEB_VIEW_JUMP_PAGE, rawParams);
        LogUtils.d("jdoe test :" + AnalyseSPMEnums.WEB_VIEW_JUMP_PAGE.getSpmName() + ", url = " + url + ", isRetry = " + isRetry);
    }

    /**
     * Reports how a load ended: "success" with an empty reason from webLoadFinish, or "fail" with
     * the web view's error description from webReceivedError.
     */
    public final void analyseWebViewJumpResult(String url, String status, String reason) {
        Map<String, Object> params = new HashMap<>();
        params.put("url", url);
        params.put("status", status);
        params.put("reason", reason);
        HashMap<String, Object> rawParams = new HashMap<>();
        rawParams.put("params", params);
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.WEB_VIEW_JUMP_PAGE_RESULT, rawParams);
        LogUtils.d("jdoe test :  22" + AnalyseSPMEnums.WEB_VIEW_JUMP_PAGE_RESULT.getSpmName() + ", url = " + url + ", status = " + status);
    }

    /**
     * Runs on the main thread because handleVendorCallback calls into the web view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event == null) return;
        if (event.getType() == CashierEvent.RESULT) {
            // Only CashierEvent.RESULT events are handled, and their data is expected to be a URI
            // string; empty data is ignored.
            String data = (String) event.data;
            if (!TextUtils.isEmpty(data)) {
                Uri uri = Uri.parse(data);
                handleVendorCallback(uri);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back steps one page back while history allows; on the first page it falls back
        // to the superclass handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && bridgeWebView.canGoBack()) {
            bridgeWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Copies fields by a Gson JSON round trip, so only fields whose JSON names match in
     * GoodsOrderOutput are filled and the rest keep their defaults.
     */
    public final GoodsOrderOutput toGoodsOrder(OrderDetailsOutput order) {
        if (order == null) return null;
        String orderJson = new Gson().toJson(order);
        return new Gson().fromJson(orderJson, GoodsOrderOutput.class);
    }

    /**
     * Picks one of three exit dialogs in fixed priority: savings tips first, then the retain
     * offer, then the plain leave prompt.
     */
    private void handleBackExit() {
        // The savings dialog needs scene 1 and a saving above zero; a saving of exactly 0 falls
        // through to the next checks.
        if (cashierOrder != null && cashierOrder.getCartsAccountsVO() != null && cashierOrder.getCartsAccountsVO().getScene() == 1 && cashierOrder.getCartsAccountsVO().getSaveMoney() != null && cashierOrder.getCartsAccountsVO().getSaveMoney().compareTo(new BigDecimal(0)) > 0) {
            showBenefitsDialog(orderDetails.getCashPayAmount(), cashierOrder.getCartsAccountsVO().getSaveMoney());
        } else if (cashierOrder != null && cashierOrder.getRetainAmount() != null && cashierOrder.getRetainAmount().getCouponUserVO() != null && cashierOrder.getRetainAmount().getCouponUserVO().getBaseType() == 210) {//返回挽留弹框
            // Reached only when the retain coupon's base type equals 210.
            showRetainDialog(cashierOrder.getRetainAmount(), cashierOrder.getCartsAccountsVO());
        } else {//显示离开弹框
            showLeaveDialog();
        }
    }

    /**
     * Shared map reused by each vendor callback; it is cleared at the start of every call, so it
     * only holds the latest result.
     */
    public Map vendorParams = new HashMap();

    /**
     * Turns a payment vendor return URI into a flat JSON object and pushes it to the page's
     * vendorCallback handler.
     */
    public final void handleVendorCallback(Uri data) {
        vendorParams.clear();
        if (data != null) {
            Set<String> keys = data.getQueryParameterNames();
            if (CollectionUtils.isNotEmpty(keys)) {
                for (String key : keys) {
                    // For repeated keys getQueryParameter returns the first value only; a URI with
                    // query status=ok&id=7 becomes {"status":"ok","id":"7"}.
                    String value = data.getQueryParameter(key);
                    vendorParams.put(key, value);
                }
            }
        }
        // With a null URI or no query, the page still receives an empty JSON object "{}".
        String jsonString = new Gson().toJson(vendorParams);
        LogUtils.d("vendorCallback = " + vendorParams);
        bridgeWebView.callHandler("vendorCallback", jsonString, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
    }

    /**
     * Called by the Google Pay launcher once it knows if Google Pay is available; the page gets
     * the answer as the text "true" or "false".
     */
    private void onGooglePayReady(boolean isReady) {
        LogUtils.d("isReady = " + isReady);
        googlePayReady = isReady;
        googlePayInitialized = true;
        if (googlePayCallback != null) {
            googlePayCallback.onCallBack("" + isReady);
        }
    }

    /**
     * Maps launcher outcomes to codes for the page: Completed 1, Canceled 0, Failed -1; the error
     * code is always "-1".
     */
    private void onGooglePayResult(GooglePayLauncher.Result result) {
        if (result instanceof GooglePayLauncher.Result.Completed) {
            sendGooglePayResult(1, "-1", null);
        } else if (result instanceof GooglePayLauncher.Result.Canceled) {
            sendGooglePayResult(0, "-1", null);
        } else if (result instanceof GooglePayLauncher.Result.Failed) {
            try {
                // If reading the error text throws, the failure is still reported, with a null
                // message.
                String errMessage = ((GooglePayLauncher.Result.Failed) result).getError().toString();
                sendGooglePayResult(-1, "-1", errMessage);
            } catch (Exception ex) {
                ex.printStackTrace();
                sendGooglePayResult(-1, "-1", null);
            }
        }
    }

    /**
     * Sends the Google Pay outcome to the page's getGooglePayQueryResult handler as JSON with
     * code, errCode and errMessage.
     */
    public final void sendGooglePayResult(int code, String errCode, String errMessage) {
        try {
            GooglePayResult payResult = new GooglePayResult();
            payResult.setCode(code);
            payResult.setErrCode(errCode);
            payResult.setErrMessage(errMessage);
            String jsonString = new Gson().toJson(payResult);
            // No reply callback is given, so any answer from the page is dropped; exceptions while
            // building or sending are only printed.
            bridgeWebView.callHandler("getGooglePayQueryResult", jsonString, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void showLeaveDialog() {
        // Logged as soon as the dialog opens, before the user picks an option.
        AnalyseManager.getInstance().analyse(this, AnalyseEventEnums.PAYMENT_METHOD_EXIT, new HashMap<>());
        MessageDialog dialog = new MessageDialog(this);
        dialog.showDialog(
                new MessageDialog.Builder()
                        .setTitle(StringResources.really_info)
                        .setCancelButton(StringResources.leave, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                analyse(AnalyseSPMEnums.PAYMENT_BACK_SURE);
                                // Opens the order details screen for this order before closing, so
                                // leaving checkout lands on the order.
                                ActivityManager.orderDetails(null, orderId);
                                AnalyseManager.getInstance().analyse(CashierWebViewActivity.this, AnalyseEventEnums.PAYMENT_METHOD_LEAVE_EXIT, new HashMap<>());
                                superFinish();
                            }
                        })
                        .setConfirmButton(StringResources.stay_here2, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Staying only dismisses the dialog; the web page and its history
                                // are left as they were.
                                dialog.dismiss();
                                analyse(AnalyseSPMEnums.PAYMENT_BACK_NO);
                            }
                        })
        );
    }

    // 跳转域名和webview
    public final void skipRoute(String route) {
        // Empty or null routes do nothing; any exception, such as a bad percent escape during
        // decoding, is printed and the navigation is dropped.
        if (!TextUtils.isEmpty(route)) {
            try {
                Uri uri;
                if (route.startsWith("http:") || route.startsWith("https:")) {
                    // The URL is decoded only to read the external flag; the browser or web view
                    // still gets the original, undecoded route.
                    String decodeUrl = URLDecoder.decode(route, "utf-8");
                    uri = Uri.parse(decodeUrl);
                    String isBrowserStr = uri.getQueryParameter("external");
                    if (TextUtils.equals(isBrowserStr, "1")) {
                        // external=1 sends the link to an outside browser; any other value or no
                        // flag keeps it in the app's bridge web view.
                        startBrowser(route);
                    } else {
                        ActivityManager.bridgeWebView(route, "");
                    }
                } else {
                    uri = Uri.parse(route);
                    String openUrl = uri.getQueryParameter("openUrl");
                    String isBrowserStr = uri.getQueryParameter("external");
                    // A non-web route goes to the browser only when external=1 and openUrl is
                    // present; openUrl is decoded first, and all other cases go to scheme
                    // navigation from the top activity.
                    if (TextUtils.equals(isBrowserStr, "1") && !TextUtils.isEmpty(openUrl)) {
                        startBrowser(URLDecoder.decode(openUrl, "utf-8"));
                    } else {
                        ActivityManager.pageSkipByScheme(ActivityUtils.getTopActivity(), route);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public final void startBrowser(String url) {
        //启动浏览器
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        // A chooser opens only when some app can handle the ACTION_VIEW intent; otherwise a long
        // toast is shown.
        if (intent.resolveActivity(App.getContext().getPackageManager()) != null) {
            Utils.switchActivity(Intent.createChooser(intent, Utils.getApp().getString(R.string.please_browser)));
        } else {
            ToastUtils.showLong(R.string.hint_mobile);
        }
    }

    // 获取在线聊天接口
    private void getCustomerServiceData() {
        CustomerServiceInput input = new CustomerServiceInput();
        // The "payment" resource name asks the service endpoint for the chat entry of this screen.
        input.setResourceName("payment");
        API.getCustomerServiceDataV2(this, input, true, new ResponseListener<JsonResponse<CustomerServiceItemOutput>>() {
            @Override
            public void onSuccess(JsonResponse<CustomerServiceItemOutput> response) {
                // A response without a URL is ignored, and failed requests get no feedback because
                // onError is empty.
                if (response != null && response.getData() != null && !TextUtils.isEmpty(response.getData().getUrl())) {
                    String url = response.getData().getUrl();
                    // Guests are sent to login with argument 2 instead of to the chat page.
                    if (App.getInstance().getUser_2().getIsLogin()) {
                        // Web URLs open in the bridge web view; other values are treated as app
                        // schemes, and exceptions from that route are printed only.
                        if (url.startsWith("http:") || url.startsWith("https:")) {
                            ActivityManager.bridgeWebView(url, "");
                        } else {
                            try {
                                ActivityManager.pageSkipByScheme(ActivityUtils.getTopActivity(), url);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    } else {
                        ActivityManager.login(2);
                    }
                }
            }

            @Override
            public void onError(HError error) {
            }
        });
    }

    public final void showPaymentResult(String data, int resultState) {
        // Expects cashierOrder set by initData; the order details become a one-item goods list for
        // the result screen.
        OrderDetailsOutput orderDetailsOutput = cashierOrder.getOrderDetailsVO();
        ArrayList<GoodsOrderOutput> goodsOrderOutputList = new ArrayList<>();
        GoodsOrderOutput goodsOrderOutput = toGoodsOrder(orderDetailsOutput);
        if (goodsOrderOutput != null) {
            goodsOrderOutputList.add(goodsOrderOutput);
        }
        int paymentType = cashierOrder.getPaymentType();
        CartsAccountsOutput cartsAccounts = cashierOrder.getCartsAccountsVO();
        String productType = null, transactionId = null, currency = null;
        // This local amount is the paid amount from payResult and hides the field; the order total
        // is passed below as this.amount.
        BigDecimal amount = null;
        long groupId = 0;
        int groupType = 0;
        // Without payResult the transaction fields stay null or zero and the last argument to
        // successPayment is true.
        if (payResult != null) {
            paymentMethod = payResult.getProductType();
            productType = payResult.getProductType();
            transactionId = payResult.getTransactionId();
            currency = payResult.getCurrency();
            amount = payResult.getAmount();
            groupId = payResult.getGroupId();
            groupType = payResult.getGroupType();
        }
        // Only success with group type 1 goes to the group invite screen with the group id; every
        // other state and type opens the result screen.
        if (resultState == 1 && groupType == 1) { //开团支付成功跳转拼团分享邀请
            ActivityManager.hostTeamBuyInvite("" + groupId);
        } else {
            ActivityManager.successPayment(CashierWebViewActivity.this, resultState, orderId, paymentType, cartsAccounts, goodsOrderOutputList, this.amount, productType, transactionId, amount, currency, cashierUrl, payResult == null);
        }
        // The cashier closes after either screen opens, skipping the exit dialogs.
        superFinish();
    }

    /**
     * 节省提示
     */
    public final void showBenefitsDialog(BigDecimal cashPayAmount, BigDecimal saveAmount) {
        // Leaving from this dialog runs the same steps as the leave prompt: analytics, order
        // details screen, then a real close.
        CashierBenefitsTipsDialog benefitsTipsDialog = new CashierBenefitsTipsDialog(this, cashPayAmount, saveAmount, new CashierBenefitsTipsDialog.BenefitsListener() {
            @Override
            public void onBack() {
                analyse(AnalyseSPMEnums.PAYMENT_BACK_SURE);
                ActivityManager.orderDetails(null, orderId);
                AnalyseManager.getInstance().analyse(CashierWebViewActivity.this, AnalyseEventEnums.PAYMENT_METHOD_LEAVE_EXIT, new HashMap<>());
                superFinish();
            }
        });
        benefitsTipsDialog.show();
    }

    /**
     * 挽留弹框
     */
    public final void showRetainDialog(RetainPopupOutput retainAmount, CartsAccountsOutput cartsAccounts) {
        // The retain dialog gets the retain coupon data and cart accounts; its back action closes
        // the cashier the same way as the other dialogs.
        CashierRetainDialog retainDialog = new CashierRetainDialog(this, retainAmount, cartsAccounts);
        retainDialog.setRetainListener(new CashierRetainDialog.RetainListener() {
            @Override
            public void onBack() {
                analyse(AnalyseSPMEnums.PAYMENT_BACK_SURE);
                ActivityManager.orderDetails(null, orderId);
                AnalyseManager.getInstance().analyse(CashierWebViewActivity.this, AnalyseEventEnums.PAYMENT_METHOD_LEAVE_EXIT, new HashMap<>());
                superFinish();
            }
        });
        retainDialog.show();
    }

    @Override
    public void webLoadFinish(String url) {
        super.webLoadFinish(url);
        // Finishing a load on the URL recorded when the third-party dialog opened keeps it shown;
        // any other URL closes it.
        if (thirdPayLoadingDialog != null && thirdPayLoadingDialog.isShowing()) {
            if (!TextUtils.equals(thirdPayUrl, url)) {
                thirdPayLoadingDialog.dismiss();
            }
        }
        // After an error the web view stays hidden and no success is reported until the retry
        // button clears the flag.
        if (loadFailed) {
            return;
        }
        // Undoes the INVISIBLE state set by the retry button once the reload finishes.
        bridgeWebView.setVisibility(View.VISIBLE);
        // Success is reported once per URL change, so several finish callbacks for the same page
        // send one event.
        if (!TextUtils.equals(url, lastUrl)) {
            analyseWebViewJumpResult(url, "success", "");
        }
        lastUrl = url;
        //获取当前的索引
        WebBackForwardList webBackForwardList = bridgeWebView.copyBackForwardList();
        // The index drives both the toolbar icon and the back button: above zero shows the close
        // icon, and a click then jumps to the first page.
        backIndex = webBackForwardList.getCurrentIndex();
        if (backIndex > 0) {
            setBackImageResource(DrawableResources2.icon_bar_close);
        } else {
            setBackImageResource(DrawableResources2.icon_bar_return);
        }
    }

    @Override
    public void webReceivedError(String url, String description) {
        super.webReceivedError(url, description);
        // Any load error closes the third-party dialog, whatever URL was recorded.
        if (thirdPayLoadingDialog != null && thirdPayLoadingDialog.isShowing()) {
            thirdPayLoadingDialog.dismiss();
        }
        loadFailed = true;
        analyseWebViewJumpResult(url, "fail", description);
        // The web view is hidden so the error view shows in its place, and it stays hidden until a
        // retry load finishes.
        bridgeWebView.setVisibility(View.GONE);
        // Without an empty view there is no retry button, and the page stays hidden.
        if (emptyView == null) {
            return;
        }
        emptyView.setNetworkErrorStatus(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared before reload so the next webLoadFinish shows the page;
                // INVISIBLE keeps the half-loaded page hidden until then.
                loadFailed = false;
                bridgeWebView.reload();
                analyseWebViewJump(bridgeWebView.getUrl(), true);
                emptyView.setVisibility(View.GONE);
                bridgeWebView.setVisibility(View.INVISIBLE);
            }
        });
    }
}

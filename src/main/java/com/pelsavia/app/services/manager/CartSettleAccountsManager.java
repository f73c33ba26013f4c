/*
 * Drives checkout in two ways: settleAccounts starts from the cart and buyNow from a single
 * product. Both fetch a checkout summary, show a limited-stock dialog when the server flags goods,
 * then log a checkout analytics event and open the order review screen. addGoodsOrder then creates
 * the order and routes to a zero-amount success page, an H5 cashier or the native cashier. The
 * single shared instance keeps the last cart input, path type, order input and callbacks in
 * fields, and the dialogs built by showDialog read them to resend a request with continueInfo "1".
 * A confirm in that dialog can therefore only resubmit after the matching settleAccounts or
 * addGoodsOrder call has stored its data.
 */
package com.pelsavia.app.services.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.gson.Gson;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.AddCartEvent;
import com.pelsavia.app.api.event.MineEvent;
import com.pelsavia.app.api.event.ProductDetailEvent;
import com.pelsavia.app.api.event.ReviewOrderEvent;
import com.pelsavia.app.api.input.CartInput;
import com.pelsavia.app.api.input.GoodsOrderInput;
import com.pelsavia.app.api.output.CartsAccountsOutput;
import com.pelsavia.app.api.output.CashierOrderOutput;
import com.pelsavia.app.api.output.ContentDataOutput;
import com.pelsavia.app.api.output.ContentIdOutput;
import com.pelsavia.app.api.output.GoodsListPromptOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.GoodsOrderOutput;
import com.pelsavia.app.api.output.OrderDetailsOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.Constants;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.DataCallback;
import com.pelsavia.app.services.callback.FailDataCallback;
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.callback.SuccessDataCallback;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.widget.dialog.LimitedStockDialog;
import com.pelsavia.app.services.widget.dialog.MessageDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CartSettleAccountsManager {

    public static CartsAccountsOutput staticCartsAccountsOutput = null;

    /**
     * Returns the one instance held by the nested holder class, so every caller shares the fields
     * below.
     */
    public static CartSettleAccountsManager getInstance() {
        return CartSettleAccountsInstance.CART_SETTLE_ACCOUNTS_INSTANCE;
    }

    /**
     * Order summary, order input and callbacks from the latest addGoodsOrder call; the confirm
     * button in showDialog passes them back into addGoodsOrder to retry the order.
     */
    private CartsAccountsOutput cartsAccountsVO;
    private SuccessDataCallback<GoodsOrderOutput> successCallback;
    private FailDataCallback<String> failDataCallback;
    private GoodsOrderInput goodsOrderModel;
    /**
     * Cart input and path type from the latest settleAccounts call. The showDialog retry reuses
     * them, and skipReviewOrder reads pathType, where the value 2 closes the calling screen.
     */
    private CartInput cartInput;
    private int pathType;
    /**
     * Sent with the review-order refresh event when the dialog is cancelled on the order path.
     */
    private boolean refresh;

    /**
     * Maps a stock check code to a dialog: "33" shows the quantity-changed text, "11" or "22" the
     * sold-out text, and "44" the price-changed text. Any other code, null included, shows
     * nothing. A matching code with a context that is not an Activity throws ClassCastException at
     * the cast.
     */
    public void checkGoods(Context context, List<GoodsOrderInfoOutput> info, String err, int skipType) {
        if ("33".equals(err)) {
            showDialog((Activity) context, skipType, info, R.string.quantity_changed, R.string.pretty_sure, R.string.not_now);
        } else if ("11".equals(err) || "22".equals(err)) {
            showDialog((Activity) context, skipType, info, R.string.some_sold_out, R.string.pretty_sure, R.string.not_now);
        } else if ("44".equals(err)) {
            showDialog((Activity) context, skipType, info, R.string.prices_changed, R.string.pretty_sure, R.string.not_now);
        }
    }

    /**
     * Returns false and shows the all-sold-out dialog, with shop now and stay here buttons, when
     * the error code equals one of the four stock constants; for any other code it returns true
     * and shows nothing.
     */
    public boolean checkGoodsError(HError error, Context context, int skipType) {
        String errCode = error.getErrorCode();
        if (Constants.CheckGoodsStock.GOODS_NO.equals(errCode) || Constants.CheckGoodsStock.GOODS_SHELVES.equals(errCode) || Constants.CheckGoodsStock.GOODS_SKU_NO_STACK.equals(errCode) || Constants.CheckGoodsStock.GOODS_SKU_NO.equals(errCode)) {
            showDialog((Activity) context, skipType, null, R.string.all_sold_out, R.string.shop_now, R.string.stay_here);
            return false;
        } else {
            return true;
        }
    }

    /**
     * skipType 1 selects the cart refresh and a settleAccounts retry; any other value selects the
     * review-order refresh and an addGoodsOrder retry.
     */
    private void showDialog(Activity context, int skipType, List<GoodsOrderInfoOutput> info, int titleRes, int confirmRes, int cancelRes) {
        MessageDialog messageDialog = new MessageDialog(context);
        // Touching outside does not close the dialog, so it ends only through one of its two
        // buttons.
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.showDialog(
                //继续
                new MessageDialog.Builder().setTitle(titleRes).setCartsAccountsVO(info).setConfirmButton(confirmRes, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        messageDialog.dismiss();
                        if (skipType == 1) {
                            EventBus.getDefault().post(new AddCartEvent(AddCartEvent.CART_REFRESH));
                            // The shop-now confirm, which only checkGoodsError uses, calls
                            // ActivityManager.main(0) instead of retrying.
                            if (R.string.shop_now == confirmRes) {
                                ActivityManager.main(0);
                            } else {
                                // Marks the resent request with continueInfo "1"; it relies on
                                // cartInput and pathType stored by an earlier settleAccounts call.
                                cartInput.setContinueInfo("1");
                                settleAccounts(pathType, context, cartInput);
                            }
                        } else {
                            if (R.string.shop_now == confirmRes) {
                                ActivityManager.main(0);
                            } else {
                                // Before resubmitting, the AppsFlyer UID and the Facebook
                                // anonymous device id are each attached only when non-empty;
                                // otherwise goodsOrderModel keeps whatever maps it already had.
                                goodsOrderModel.setContinueInfo("1");
                                if (!TextUtils.isEmpty(AppsFlyerLib.getInstance().getAppsFlyerUID(context))) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("appsflyerId", AppsFlyerLib.getInstance().getAppsFlyerUID(context));
                                    goodsOrderModel.setAfInfo(map);
                                }
                                String anonId = AppEventsLogger.getAnonymousAppDeviceGUID(context);
                                if (!TextUtils.isEmpty(anonId)) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("anonId", anonId);
                                    goodsOrderModel.setFacebookInfo(map);
                                }
                                // Passing the stored fields back in stores them again unchanged,
                                // so a further dialog can retry once more.
                                addGoodsOrder(context, goodsOrderModel, cartsAccountsVO, successCallback, failDataCallback);
                            }
                        }
                    }
                }).setCancelButton(cancelRes, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        messageDialog.dismiss();
                        // Cancelling only asks the relevant screen to refresh; nothing is
                        // resubmitted.
                        if (skipType == 1) {
                            EventBus.getDefault().post(new AddCartEvent(AddCartEvent.CART_REFRESH));
                        } else {
                            EventBus.getDefault().post(new ReviewOrderEvent(ReviewOrderEvent.REVIEW_ORDER_REFRESH, refresh));
                        }
                    }
                }));
    }

    /**
     * 创建订单
     */
    public void addGoodsOrder(Activity context, GoodsOrderInput goodsOrder, CartsAccountsOutput cartsAccountsVO, SuccessDataCallback<GoodsOrderOutput> successCallback, FailDataCallback<String> failDataCallback) {
        // Stored before the request so the confirm button in showDialog can resubmit this same
        // order.
        this.goodsOrderModel = goodsOrder;
        this.cartsAccountsVO = cartsAccountsVO;
        this.successCallback = successCallback;
        this.failDataCallback = failDataCallback;
        API.addGoodsOrder(context, goodsOrder, new ResponseListener<JsonResponse<List<GoodsOrderOutput>>>() {
            @Override
            public void onError(HError error) {
                // Errors only reach failDataCallback, with the message; no toast or navigation
                // happens here.
                if (failDataCallback != null) {
                    failDataCallback.callback(error.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(JsonResponse<List<GoodsOrderOutput>> response) {
                // Only the first order in the list drives routing and the callbacks; the whole
                // list is passed on only to the native cashier.
                if (response.getData() != null && CollectionUtils.isNotEmpty(response.getData())) {
                    GoodsOrderOutput goodsOrderOutput = response.getData().get(0);
                    if (goodsOrderOutput != null) {
                        // Copies lessTime and endTime from the new order onto the summary object,
                        // which is then handed to whichever payment screen opens.
                        cartsAccountsVO.setLessTime(goodsOrderOutput.getOrderLessTime());
                        cartsAccountsVO.setEndTime(goodsOrderOutput.getEndTime());
                    }
                    // compareTo ignores scale, so a cashPayAmount of 0.00 counts as zero here,
                    // whereas equals would not match it. A null amount falls through to the H5 or
                    // native cashier branch.
                    if (goodsOrderOutput != null && (goodsOrderOutput.getCashPayAmount() != null && goodsOrderOutput.getCashPayAmount().compareTo(new BigDecimal(0)) == 0)) {
                        String orderId = goodsOrderOutput.getShowOrderId();
                        ArrayList<GoodsOrderOutput> orderModelList = new ArrayList<>();
                        orderModelList.add(goodsOrderOutput);
                        //币种
                        String currency = App.getInstance().getUser_2().getCurrency();
                        //支付金额
                        BigDecimal amount = goodsOrderOutput.getAmount();
                        // With no cash left to pay, the success page opens directly with the order
                        // amount and the user's currency; payment type 4 is the same value given
                        // to the cashier screens below.
                        ActivityManager.successPayment(context, 1, orderId, 4
                                , cartsAccountsVO, orderModelList, amount, "", "", amount, currency, goodsOrderOutput.getPayForH5(), false);
                    } else if (null != goodsOrderOutput && !TextUtils.isEmpty(goodsOrderOutput.getPayForH5())) {
                        // 有H5链接，跳转H5收银台
                        OrderDetailsOutput orderDetailsVO = changeToOrderDetail(goodsOrderOutput);
                        // The H5 cashier receives the order as an OrderDetailsOutput converted by
                        // changeToOrderDetail. It also gets the payment channels, address, pop-ups
                        // and retain amount taken from the checkout summary.
                        CashierOrderOutput cashierOrderVO = new CashierOrderOutput();
                        cashierOrderVO.setOrderDetailsVO(orderDetailsVO);
                        cashierOrderVO.setPayChannel(cartsAccountsVO.getPaymentChannelOutput());
                        cashierOrderVO.setOrderAddressVO(cartsAccountsVO.getAddressDetailData());
                        cashierOrderVO.setCartsAccountsVO(cartsAccountsVO);
                        cashierOrderVO.setPaymentType(4);
                        cashierOrderVO.setH5PopUpOutputList(cartsAccountsVO.getH5PopUpOutputList());
                        cashierOrderVO.setPaymentChannelOutputList(cartsAccountsVO.getPaymentChannelOutputList());
                        cashierOrderVO.setRetainAmount(cartsAccountsVO.getRetainAmount());
                        ActivityManager.cashierH5(cashierOrderVO, goodsOrderOutput.getPayForH5());
                    } else {
                        // The cast requires the parsed list to be an ArrayList; any other List
                        // type throws ClassCastException.
                        ActivityManager.cashier2(4, cartsAccountsVO, (ArrayList<GoodsOrderOutput>) response.getData());
                    }
                    // Both events are posted after whichever screen was opened and before the
                    // success callback.
                    EventBus.getDefault().post(new AddCartEvent(68));
                    EventBus.getDefault().post(new MineEvent(MineEvent.MINE_COUNTS));
                    // Reads the field rather than the parameter, so the callback that runs is the
                    // one stored by the most recent addGoodsOrder call. It receives the first
                    // order, which may be null.
                    if (CartSettleAccountsManager.this.successCallback != null) {
                        CartSettleAccountsManager.this.successCallback.callback(goodsOrderOutput);
                    }
                } else {
                    // A null or empty list shows a toast and invokes neither callback.
                    ToastUtils.showLong(R.string.generate_order_failed);
                }
            }
        });
    }

    /**
     * 转换为订单详情对象
     */
    private OrderDetailsOutput changeToOrderDetail(GoodsOrderOutput goodsOrderModel) {
        if (goodsOrderModel == null) {
            return null;
        }
        // 先转json
        Gson gson = new Gson();
        // Copies by round-tripping through JSON: properties whose JSON names match are carried
        // over, other OrderDetailsOutput fields keep their defaults, and extra ones are dropped.
        String json = gson.toJson(goodsOrderModel);
        // 再把JSON转化为Java对象
        return new Gson().fromJson(json, OrderDetailsOutput.class);
    }

    /**
     * 立即购买（下单）
     */
    public void buyNow(Activity context, CartInput cartInput, String preName, DataCallback<CartsAccountsOutput> successCallback) {
        // Unlike settleAccounts, this stores nothing in the manager's fields; cartInput, preName
        // and the callback are captured by the listener.
        API.buyNow(context, cartInput, new ResponseListener<JsonResponse<CartsAccountsOutput>>() {
            @Override
            public void onError(HError error) {
                // Keeps the base error handling, then refreshes the product detail screen and logs
                // BUY_NOW_ERROR with the error code under "value".
                super.onError(error);
                EventBus.getDefault().post(new ProductDetailEvent(ProductDetailEvent.PRODUCT_DETAIL_REFRESH));
                HashMap<String, Object> map = new HashMap<>();
                map.put("value", error.getErrorCode());
                AnalyseManager.getInstance().analyse(context, AnalyseEventEnums.BUY_NOW_ERROR, map);
            }

            @Override
            public void onSuccess(JsonResponse<CartsAccountsOutput> response) {
                if (response.getData() != null) {
                    CartsAccountsOutput cartsAccountsVO = response.getData();
                    GoodsListPromptOutput tipVo = cartsAccountsVO.getExceedingStockGoodsPrompt();
                    //如果存在存在补货商品异常信息，提示用户处理
                    if (tipVo != null && CollectionUtils.isNotEmpty(tipVo.getGoodsList())) {
                        // The source tag comes from the calling Activity's simple class name. A
                        // call from OftenBoughtActivity gives "009", and any unlisted or renamed
                        // class falls back to "008".
                        String source;
                        if (TextUtils.equals(context.getClass().getSimpleName(), "MainActivity") || TextUtils.equals(context.getClass().getSimpleName(), "CartActivity")) {
                            source = "006";
                        } else if (TextUtils.equals(context.getClass().getSimpleName(), "OftenBoughtActivity")) {
                            source = "009";
                        } else if (TextUtils.equals(context.getClass().getSimpleName(), "HomeProductSmallVideoFeedActivity")) {
                            source = "030";
                        } else {
                            source = "008";
                        }
                        // buyNowResult runs only from the dialog's callback; if that callback
                        // never fires, no checkout event is logged and the review screen is not
                        // opened.
                        new LimitedStockDialog(context, source, tipVo, new SuccessCallback() {
                            @Override
                            public void callback() {
                                buyNowResult(context, preName, cartsAccountsVO, cartInput, successCallback);
                            }
                        }).show();
                    } else {
                        buyNowResult(context, preName, cartsAccountsVO, cartInput, successCallback);
                    }
                } else {
                    // A null body shows a no-data toast and the success callback is not called.
                    ToastUtils.showCustomToast(R.string.no_data);
                }
            }
        });
    }

    /**
     * Logs the checkout with source 1 (the detail event) and hands the summary to the caller
     * before opening review order with preName.
     */
    private void buyNowResult(Activity context, String preName, CartsAccountsOutput cartsAccountsVO, CartInput cartInput, DataCallback<CartsAccountsOutput> successCallback) {
        checkoutEvent(context, cartsAccountsVO, 1);
        if (successCallback != null) {
            successCallback.callback(cartsAccountsVO);
        }
        ActivityManager.reviewOrder(cartsAccountsVO, cartInput, preName, null, null);
    }

    /**
     * 购物车结算
     */
    public void settleAccounts(int type, Activity context, CartInput cartInput) {
        // Stored so skipReviewOrder and the dialog retry can reuse them; a second call made before
        // the first response arrives overwrites them.
        this.cartInput = cartInput;
        this.pathType = type;
        // Only onSuccess is overridden, so errors are left to the listener's base handling.
        API.settleAccounts(context, cartInput, new ResponseListener<JsonResponse<CartsAccountsOutput>>() {
            @Override
            public void onSuccess(JsonResponse<CartsAccountsOutput> response) {
                if (response.getData() != null) {
                    CartsAccountsOutput cartsAccountsVO = response.getData();
                    GoodsListPromptOutput tipVo = cartsAccountsVO.getExceedingStockGoodsPrompt();
                    //如果存在存在补货商品异常信息，提示用户处理
                    if (tipVo != null && CollectionUtils.isNotEmpty(tipVo.getGoodsList())) {
                        // Same source mapping as buyNow; for example, a call from MainActivity or
                        // CartActivity gives "006".
                        String source;
                        if (TextUtils.equals(context.getClass().getSimpleName(), "MainActivity") || TextUtils.equals(context.getClass().getSimpleName(), "CartActivity")) {
                            source = "006";
                        } else if (TextUtils.equals(context.getClass().getSimpleName(), "OftenBoughtActivity")) {
                            source = "009";
                        } else if (TextUtils.equals(context.getClass().getSimpleName(), "HomeProductSmallVideoFeedActivity")) {
                            source = "030";
                        } else {
                            source = "008";
                        }
                        new LimitedStockDialog(context, source, tipVo, new SuccessCallback() {
                            @Override
                            public void callback() {
                                // As in buyNow, review order opens only after the limited-stock
                                // dialog calls back.
                                skipReviewOrder(context, cartsAccountsVO);
                            }
                        }).show();
                    } else {
                        skipReviewOrder(context, cartsAccountsVO);
                    }
                } else {
                    ToastUtils.showCustomToast(R.string.no_data);
                }
            }
        });
    }

    /**
     * 跳转到确认下单页面
     */
    private void skipReviewOrder(Activity context, CartsAccountsOutput cartsAccountsOutput) {
        // pathType 2 closes the calling Activity once the route arrives; any other value leaves it
        // open.
        ActivityManager.reviewOrder(context, cartsAccountsOutput, cartInput, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                if (pathType == 2) {
                    context.finish();
                }
            }
        });
        // The cart checkout event is logged right after navigation starts, without waiting for
        // arrival.
        checkoutEvent(context, cartsAccountsOutput, 2);
    }

    /**
     * 结账
     */
    private void checkoutEvent(Context context, CartsAccountsOutput cartsAccountsVO, int checkSource) {
        // A null amount is logged as price 0.
        BigDecimal amount = cartsAccountsVO.getAmount();
        if (null != amount) {
            amount = cartsAccountsVO.getAmount();
        } else {
            amount = new BigDecimal(0);
        }
        List<GoodsOrderInfoOutput> goodsVoList = cartsAccountsVO.getGoodsVoList();
        // A null goods list logs no event at all. An empty list still logs the price, "[]" as
        // content and content_id, and num 0.
        if (goodsVoList == null) {
            return;
        }
        List<ContentDataOutput> contentDataList = new ArrayList<>();
        List<ContentIdOutput> contentId = new ArrayList<>();
        int num = 0;
        // Each line adds one content entry, one id and its quantity; lines with quantities 2 and 3
        // give two entries, two ids and num 5.
        for (GoodsOrderInfoOutput goodsOrderInfoModel : goodsVoList) {
            ContentDataOutput contentDataVO = new ContentDataOutput(goodsOrderInfoModel.getGoodsId(), goodsOrderInfoModel.getSkuId(), goodsOrderInfoModel.getNum());
            ContentIdOutput contentIdVO = new ContentIdOutput(goodsOrderInfoModel.getGoodsId());
            contentDataList.add(contentDataVO);
            contentId.add(contentIdVO);
            num = num + goodsOrderInfoModel.getNum();
        }
        Gson gson = new Gson();
        // The arrays are logged as JSON strings, not as nested objects.
        String content = gson.toJson(contentDataList);
        String contentIdResult = gson.toJson(contentId);
        Map<String, Object> map = new HashMap<>();
        // 货币
        map.put("currency", PayUtils.getCurrencyCode());
        // 价格（金额）
        map.put("price", amount);
        // 商品数组
        map.put("content", content);
        // 商品IDs
        map.put("content_id", contentIdResult);
        // 商品数量
        map.put("num", num);
        // checkSource 1 comes from buyNowResult and logs the detail event; 2 comes from
        // skipReviewOrder, and any value other than 1 logs the cart event.
        if (checkSource == 1) {
            AnalyseManager.getInstance().analyse(context, AnalyseEventEnums.DETAIL_CHECKOUT_EVENT, map);
        } else {
            AnalyseManager.getInstance().analyse(context, AnalyseEventEnums.CART_CHECKOUT_EVENT, map);
        }
    }

    /**
     * Holder class: its static field is created when getInstance first touches it, so JVM class
     * initialization yields one instance without explicit locking.
     */
    public static class CartSettleAccountsInstance {
        private static final CartSettleAccountsManager CART_SETTLE_ACCOUNTS_INSTANCE = new CartSettleAccountsManager();

        private CartSettleAccountsInstance() {
        }
    }

    /**
     * Private, so the only instance is the one the holder creates.
     */
    private CartSettleAccountsManager() {

    }
}

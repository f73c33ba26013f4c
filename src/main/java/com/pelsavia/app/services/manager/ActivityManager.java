/*
 * Static helpers that open the app's screens through the ARouter library. Most methods build a
 * route path, attach their arguments as named extras and start the target page, so callers never
 * assemble an Intent themselves. Some pages get data outside the extras. reviewOrder, cashierH5
 * and both productDialogPropertyPreviewActivity overloads first write it into static fields of
 * other classes, and that write comes before navigation. successPayment also sends payment
 * analytics through the private analyse helper before it opens the result page. pageSkipByScheme
 * skips the router and starts a plain Intent built from a URI string.
 */
package com.pelsavia.app.services.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelsavia.app.api.input.CartInput;
import com.pelsavia.app.api.input.SendPhoneCodeInput;
import com.pelsavia.app.api.message.SingleConversationOutput;
import com.pelsavia.app.api.output.AddressOutput;
import com.pelsavia.app.api.output.AnnouncementOutput;
import com.pelsavia.app.api.output.AreaOutput;
import com.pelsavia.app.api.output.CartTotalOutput;
import com.pelsavia.app.api.output.CartsAccountsOutput;
import com.pelsavia.app.api.output.CashierOrderOutput;
import com.pelsavia.app.api.output.ContentDataOutput;
import com.pelsavia.app.api.output.CopyWritingOutput;
import com.pelsavia.app.api.output.FlashDealsOutput;
import com.pelsavia.app.api.output.GoodsDetailImageOutput;
import com.pelsavia.app.api.output.GoodsItemDataOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.GoodsOrderOutput;
import com.pelsavia.app.api.output.GoodsSkuOutput;
import com.pelsavia.app.api.output.HotWordOutput;
import com.pelsavia.app.api.output.ImageBaseInfo;
import com.pelsavia.app.api.output.InvalidAddressComponentOutput;
import com.pelsavia.app.api.output.OrderDetailGoodsOutput;
import com.pelsavia.app.api.output.OrderRefundOutput;
import com.pelsavia.app.api.output.PValueDataOutput;
import com.pelsavia.app.api.output.ProductDetailParamInfo;
import com.pelsavia.app.api.output.PropertyChildOutput;
import com.pelsavia.app.base.util.ActivityUtils;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.ui.activity.GoodsDialogPropertyPreviewActivity;
import com.pelsavia.app.services.utils.OrderStatusUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no instance state; every member except the private constructor is static.
 */
public class ActivityManager {

    /**
     * Public and static, so the whole process shares one value and any class may change it.
     */
    public static int source;

    /**
     * Private so the class cannot be instantiated; callers use the static methods directly.
     */
    private ActivityManager() {

    }

    /**
     * main页面
     */
    public static void main(int skipPath) {
        // skipPath is sent unchanged under the mainSkip extra; no range check is made here.
        ARouter.getInstance().build("/app/MainActivity")
                .withInt("mainSkip", skipPath)
                .navigation();
    }

    /**
     * Same route and extra as main(int), but it starts from the given activity. ARouter reports
     * the routing outcome (found, lost, arrived or interrupted) to navigationCallback.
     */
    public static void main(Activity activity, int skipPath, final NavigationCallback navigationCallback) {
        ARouter.getInstance().build("/app/MainActivity")
                .withInt("mainSkip", skipPath)
                .navigation(activity, navigationCallback);
    }

    /**
     * 首页-消息
     */
    public static void message() {
        ARouter.getInstance().build("/home/MessageActivity").navigation();
    }

    /**
     * 首页-消息
     */
    public static void message(Context context, NavigationCallback navigationCallback) {
        // Variant that starts from the given context and reports the routing outcome to
        // navigationCallback.
        ARouter.getInstance().build("/home/MessageActivity").navigation(context, navigationCallback);
    }



    /**
     * 首页-SevenDays
     */
    public static void sevenDays(String specialType, String specialValue) {
        // The SevenDays and FlashDeals routes use the same two key names, NEW_SPECIAL_TYPE_KEY and
        // NEW_SPECIAL_VALUE_KEY, for the special type and value.
        ARouter.getInstance().build("/home/SevenDaysActivity")
                .withString("NEW_SPECIAL_TYPE_KEY", specialType)
                .withString("NEW_SPECIAL_VALUE_KEY", specialValue)
                .navigation();
    }

    /**
     * 首页-FlashDeals
     */
    public static void flashDeals(String specialType, String specialValue) {
        ARouter.getInstance().build("/home/FlashDealsActivity")
                .withString("NEW_SPECIAL_TYPE_KEY", specialType)
                .withString("NEW_SPECIAL_VALUE_KEY", specialValue)
                .navigation();
    }

    /**
     * 首页-newStock
     */
    public static void newStock(String specialType, String specialValue, String categoryId) {
        // Adds categoryId on top of the special type and value pair. It also asks for the system
        // fade in and fade out animations in place of the default transition.
        ARouter.getInstance().build("/home/NewStockActivity")
                .withString("NEW_SPECIAL_TYPE_KEY", specialType)
                .withString("NEW_SPECIAL_VALUE_KEY", specialValue)
                .withString("categoryId", categoryId)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation();
    }

    /**
     * 首页-newStock 搜索
     */
    public static void newStockSearch(String activityId) {
        // activityId goes under the snake_case key activity_id, the same key that
        // pageActivityGoods and the longer searchGoods overloads use.
        ARouter.getInstance().build("/category/NewStockSearchActivity")
                .withString("activity_id", activityId)
                .navigation();
    }

    /**
     * 首页-saleProduct
     */
    public static void saleProduct(String catName, String catType, String value) {
        // Sends the same three extras as categoryGoods, but to a different route. It starts from
        // the activity that ActivityUtils.getTopActivity() returns, not from the router's default
        // context.
        ARouter.getInstance().build("/home/SaleProductActivity")
                .withString("CATEGORY_GOODS_NAME", catName)
                .withString("CATEGORY_GOODS_TYPE", catType)
                .withString("CATEGORY_GOODS_VALUE", value)
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * 首页-categoryGoods
     */
    public static void categoryGoods(String catName, String catType, String value) {
        ARouter.getInstance().build("/home/CategoryGoodsActivity")
                .withString("CATEGORY_GOODS_NAME", catName)
                .withString("CATEGORY_GOODS_TYPE", catType)
                .withString("CATEGORY_GOODS_VALUE", value)
                .navigation();
    }

    /**
     * 首页-公告
     */
    public static void announcement(AnnouncementOutput announcement) {
        // withSerializable only accepts Serializable values, so AnnouncementOutput must keep
        // implementing Serializable for this call to compile.
        ARouter.getInstance().build("/home/AnnouncementActivity")
                .withSerializable("announcementOutput", announcement)
                .navigation();
    }

    /**
     * 首页-orderComments
     */
    public static void orderComments(String showDetailId, String storeId) {
        ARouter.getInstance().build("/order/OrderCommentsActivity")
                .withString("showDetailId", showDetailId)
                .withString("storeId", storeId)
                .navigation();
    }

    /**
     * 首页-shopMostPraise
     */
    public static void pageShopMostPraise(boolean fromStore, String storeId) {
        // fromStore is stored under the key isFromStore, next to storeId.
        ARouter.getInstance().build("/order/MostPraiseCommentsActivity")
                .withString("storeId", storeId)
                .withBoolean("isFromStore", fromStore)
                .navigation();
    }

    /**
     * 首页-特殊类型商品
     */
    public static void pageActivityGoods(String type, String activityId, String couponId) {
        // All three strings are written as given, so null arguments end up as null extras.
        ARouter.getInstance().build("/home/CommonGridProductActivity")
                .withString("type", type)
                .withString("activity_id", activityId)
                .withString("coupon_id", couponId)
                .navigation();
    }

    /**
     * 首页-recommendSimilar
     */
    public static void pageRecommendSimilarGoods(String goodsId) {
        ARouter.getInstance().build("/home/RecommendSimilarGoodsActivity")
                .withString("goodsId", goodsId)
                .navigation();
    }

    /**
     * 首页-findSimilarGoods
     */
    public static void pageFindSimilarGoods(GoodsOrderInfoOutput goodsOrderInfo) {
        // The short form; the overload further down sends the same object and adds an int type
        // extra.
        ARouter.getInstance().build("/home/FindSimilarGoodsActivity")
                .withSerializable("orderGoodsInfo", goodsOrderInfo)
                .navigation();
    }

    /**
     * 首页-GDFindSimilarGoods
     */
    public static void pageGDFindSimilarGoods(String goodsId) {
        ARouter.getInstance().build("/category/GDFindSimilarGoodsActivity")
                .withString("goodsId", goodsId)
                .navigation();
    }

    /**
     * 订单详情. Either id may be null; the page loads by whichever it gets.
     */
    public static void orderDetails(String orderId, String showOrderId) {
        ARouter.getInstance().build("/order/OrderDetailsActivity")
                .withString("orderId", orderId)
                .withString("showOrderId", showOrderId)
                .navigation();
    }

    /**
     * 首页消息-RecycleLog
     */
    public static void logisticsDetail(String orderId, String showDetailId) {
        // Sends both showDetailId and orderId, while preparationDetail and tracking send only
        // showDetailId.
        ARouter.getInstance().build("/order/LogisticsActivity")
                .withString("showDetailId", showDetailId)
                .withString("orderId", orderId)
                .navigation();
    }

    /**
     * 首页消息-RecycleLog
     */
    public static void preparationDetail(String showDetailId) {
        ARouter.getInstance().build("/order/PreparationActivity")
                .withString("showDetailId", showDetailId)
                .navigation();
    }

    /**
     * 首页消息-RecycleLog
     */
    public static void tracking(String showDetailId) {
        ARouter.getInstance().build("/order/TrackingActivity")
                .withString("showDetailId", showDetailId)
                .navigation();
    }

    /**
     * 首页消息-RefundLog
     */
    public static void refundLogisticsDetail(int sendBackId) {
        // sendBackId travels as an int, unlike the string ids that most other order routes take.
        ARouter.getInstance().build("/order/RefundLogisticsActivity")
                .withInt("sendBackId", sendBackId)
                .navigation();
    }

    /**
     * 首页消息-RefundDetail
     */
    public static void refundDetail(String showDetailId) {
        ARouter.getInstance().build("/order/RefundDetailActivity")
                .withString("showDetailId", showDetailId)
                .navigation();
    }

    /**
     * 首页消息-RecentlyView
     */
    public static void recentlyView() {
        ARouter.getInstance().build("/mine/RecentlyViewActivity").navigation();
    }

    /**
     * 首页-分类
     */
    public static void category() {
        ARouter.getInstance().build("/category/CategoryActivity").navigation();
    }

    /**
     * 首页-分类-newInCategory
     */
    public static void newInCategoryActivity(String title, ArrayList<FlashDealsOutput.CategoryFlashOutput> categoryFlashList) {
        // Takes the first entry off the copy, so the caller's list keeps all its entries. A null
        // or empty list throws here, and the catch below then skips navigation without any sign
        // to the user.
        try {
            // Writing the list to JSON and parsing it back gives new objects. The setSelect(false)
            // calls below therefore clear selection only on the copy, and the caller's items keep
            // their state.
            Gson gson = new Gson();
            String json = gson.toJson(categoryFlashList);
            ArrayList<FlashDealsOutput.CategoryFlashOutput> parseCategoryFlashList = gson.fromJson(json, new TypeToken<ArrayList<FlashDealsOutput.CategoryFlashOutput>>() {
            }.getType());
            parseCategoryFlashList.remove(0);
            // The copy is one item shorter than the caller's list.
            int size = parseCategoryFlashList.size();
            // Example: four entries come in with the second one selected. The page receives
            // entries two to four, all unselected.
            for (int i = 0; i < size; i++) {
                parseCategoryFlashList.get(i).setSelect(false);
            }
            // The copy is an ArrayList and so Serializable, but its elements must also be
            // Serializable for the extras to be written when the activity starts.
            ARouter.getInstance().build("/home/NewInCategoryActivity")
                    .withString("home_new_in_child_title", title)
                    .withSerializable("home_new_in_category", parseCategoryFlashList)
                    .navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页-分类-qualityStore
     */
    public static void qualityStoreActivity() {
        ARouter.getInstance().build("/category/QualityStoreActivity").navigation();
    }

    /**
     * 登录-登录界面
     */
    public static void login(int skipPath) {
        // Defaults originRouteUrl to an empty string; the next overload then defaults the refresh
        // flag.
        login(skipPath, "");
    }

    /**
     * 登录-登录界面
     */
    public static void login(int skipPath, String originRouteUrl) {
        // Passes true, so the shorter login calls always ask for a refresh after a successful
        // login.
        login(skipPath, originRouteUrl, true);

    }

    /**
     * 登录-登录界面
     *
     * @param isNeedRefreshAfterLogin 登录成功后是否刷新页面
     */
    public static void login(int skipPath, String originRouteUrl, boolean isNeedRefreshAfterLogin) {
        // All three values go out as extras, including an empty originRouteUrl from the short
        // overloads.
        ARouter.getInstance().build("/login/LoginActivity")
                .withInt("skipPath", skipPath)
                .withString("originRouteUrl", originRouteUrl)
                .withBoolean("isNeedRefreshAfterLogin", isNeedRefreshAfterLogin)
                .navigation();
    }

    /**
     * 登录-手机号码登录
     */
    public static void loginPhone() {
        ARouter.getInstance().build("/login/PhoneLoginActivity").navigation();
    }

    /**
     * 登录-手机验证码
     */
    public static void loginVerificationCode(SendPhoneCodeInput phoneCode, boolean isLogin) {
        // The whole phone-code request is sent as one Serializable extra, and isLogin is forwarded
        // as given.
        ARouter.getInstance().build("/login/PhoneVerificationActivity")
                .withSerializable("phoneCode", phoneCode)
                .withBoolean("isLogin", isLogin)
                .navigation();
    }

    /**
     * 登录-邮箱登录
     */
    public static void loginEmail(String email, boolean isLogin) {
        ARouter.getInstance().build("/login/EmailLoginActivity")
                .withString("email", email)
                .withBoolean("isLogin", isLogin)
                .navigation();
    }

    /**
     * 启动页-引导页
     */
    public static void guide() {
        ARouter.getInstance().build("/app/GuidePageActivity").navigation();
    }

    /**
     * EU Cookie 同意数据页
     */
    public static void euCookieDataPage(boolean isFirstEnter) {
        // isFirstEnter is the only extra the cookie consent page gets from here.
        ARouter.getInstance().build("/app/EUCookieConsentDataActivity").withBoolean("isFirstEnter", isFirstEnter).navigation();
    }

    /**
     * 购物车
     */
    public static void cartActivity() {
        ARouter.getInstance().build("/cart/CartActivity").navigation();
    }

    /**
     * 购物车-OftenBought
     */
    public static void oftenBoughtActivity(CartTotalOutput cartTotal, ArrayList<GoodsOrderInfoOutput> goodsVoList) {
        // The cart totals and the goods list travel as two Serializable extras; an ArrayList
        // satisfies withSerializable.
        ARouter.getInstance().build("/cart/OftenBoughtActivity")
                .withSerializable("OftenBoughtCartData", cartTotal)
                .withSerializable("OftenBoughtCartList", goodsVoList)
                .navigation();
    }


    /**
     * 下单页面-cashier页面
     */
    public static void cashier2(int payType, CartsAccountsOutput orderListInfo, ArrayList<GoodsOrderOutput> orderList) {
        // payType goes as PAYMENT_TYPE, and the summary and order list go as PAYMENT_DATA and
        // PAYMENT_DATA2. successPayment reuses these same keys.
        ARouter.getInstance().build("/pay/CashierActivity2")
                .withInt("PAYMENT_TYPE", payType)
                .withSerializable("PAYMENT_DATA", orderListInfo)
                .withSerializable("PAYMENT_DATA2", orderList)
                .navigation();
    }

    /**
     * 下单页面-reviewOrder页面
     */
    public static void reviewOrder(CartsAccountsOutput staticCartsAccountsOutput, CartInput cartInput, String prePage,
                                   String podDetail, String xBaseInfo) {
        // The settlement data goes through a static field, not a route extra. It is set before
        // anything else, so it is already in place on a parse failure.
        CartSettleAccountsManager.staticCartsAccountsOutput = staticCartsAccountsOutput;
        // Starts as true. It changes only when xBaseInfo is non-empty and parses, and then it is
        // true only if the fromGoods value is exactly the string "true".
        boolean isBuyNow = true;
        // An empty or null xBaseInfo skips parsing and leaves prePage and isBuyNow as they are.
        if (!TextUtils.isEmpty(xBaseInfo)) {
            try {
                Gson gson = new Gson();
                // Malformed JSON throws here. The catch leaves prePage and isBuyNow at their
                // earlier values, and the page still opens.
                Map<String, String> xBaseMap = gson.fromJson(xBaseInfo, new TypeToken<Map<String, String>>() {
                }.getType());
                // A JSON null or "{}" is read as a map with no keys, and the review page still
                // opens.
                if (xBaseMap == null || xBaseMap.isEmpty()) {
                    xBaseMap = new HashMap<>();
                }
                // An explicit prePage wins; the prepage key is only a fallback. Example: an empty
                // prePage with {"prepage":"cart","fromGoods":"false"} gives PRE_NAME "cart" and
                // IS_BUY_NOW false.
                if (TextUtils.isEmpty(prePage)) {
                    prePage = xBaseMap.get("prepage");
                }
                String fromGoods = xBaseMap.get("fromGoods");
                // A missing fromGoods key gives null, and TextUtils.equals("true", null) is false.
                // So a parsed map without that key turns isBuyNow off.
                isBuyNow = TextUtils.equals("true", fromGoods);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only three extras go with the route; the settlement data is read from the static field
        // set at the top.
        ARouter.getInstance().build("/pay/NewReviewOrderActivity")
                .withString("PRE_NAME", prePage)
                .withString("pod_detail", podDetail)
                .withBoolean("IS_BUY_NOW", isBuyNow)
                .navigation();
    }

    /**
     * Sets the same static settlement data, then navigates with no extras at all, so PRE_NAME,
     * pod_detail and IS_BUY_NOW are absent on this path. The callback receives the routing
     * outcome.
     */
    public static void reviewOrder(Activity activity, CartsAccountsOutput staticCartsAccountsOutput,
                                   CartInput cartInput, final NavigationCallback navigationCallback) {
        CartSettleAccountsManager.staticCartsAccountsOutput = staticCartsAccountsOutput;
        ARouter.getInstance().build("/pay/NewReviewOrderActivity").navigation(activity, navigationCallback);
    }

    /**
     * 下单页面-ask shop 界面
     */
    public static void goToAskShop(int skip, String searchWord) {
        // skip is sent as home_jump_type, next to searchWord.
        ARouter.getInstance().build("/service/AskShopActivity")
                .withString("searchWord", searchWord)
                .withInt("home_jump_type", skip)
                .navigation();
    }

    /**
     * 下单页面-cashier页面--h5
     */
    public static void cashierH5(CashierOrderOutput payOrderInfo, String payOrderUrl) {
        // The order info goes through a static field on OrderStatusUtils and only the URL goes as
        // an extra. The field is set before navigation starts the page.
        OrderStatusUtils.cashierOrderOutput = payOrderInfo;
        ARouter.getInstance().build("/pay/CashierWebViewActivity")
                .withString("PAYMENT_CASHIER_URL", payOrderUrl)
                .navigation();
    }

    /**
     * 下单页面-支付成功页面
     */
    public static void successPayment(Context context, int status, String order, int payType,
                                      CartsAccountsOutput payOrderInfo, ArrayList<GoodsOrderOutput> payOrderList,
                                      BigDecimal paymentMoney, String transaction, String transactionId,
                                      BigDecimal price, String isoCurrencyCode) {
        // Short form: it passes no cashier URL and keeps analytics on.
        successPayment(context, status, order, payType, payOrderInfo, payOrderList, paymentMoney,
                transaction, transactionId, price, isoCurrencyCode, null, false);
    }

    /**
     * 下单页面-支付成功页面
     *
     * @param status      1 支付成功，2 支付失败
     * @param skipAnalyse 是否跳过埋点上传
     */
    public static void successPayment(Context context, int status, String order, int payType,
                                      CartsAccountsOutput payOrderInfo, ArrayList<GoodsOrderOutput> payOrderList,
                                      BigDecimal paymentMoney, String transaction, String transactionId,
                                      BigDecimal price, String isoCurrencyCode, String cashierUrl,
                                      boolean skipAnalyse) {
        // The analytics step sits inside a try. A failure here, such as a null payOrderInfo making
        // getGoodsVoList throw, is only logged, and the result page below still opens.
        try {
            // Status 1 sends the purchase events and status 2 sends only the failure event. Any
            // other status sends nothing and just opens the page.
            if (1 == status) {
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("price", price);
                paramsMap.put("payment", transaction);
                paramsMap.put("transaction_id", transactionId);
                paramsMap.put("currency", isoCurrencyCode);
                paramsMap.put("order_id", order);
                // Each goods line adds one content_id, one content entry (goods id, sku id and
                // count) and its count to goodsNum.
                List<GoodsOrderInfoOutput> orderInfoOutputList = payOrderInfo.getGoodsVoList();
                if (CollectionUtils.isNotEmpty(orderInfoOutputList)) {
                    int goodsNum = 0;
                    Gson gson = new Gson();
                    List<Object> contentIds = new ArrayList<>();
                    List<ContentDataOutput> contents = new ArrayList<>();
                    // Example: line A with num 2 and line B with num 3 give content_id as a JSON
                    // array of both ids, two content entries, num 5 and is_single_goods false. A
                    // single line with num 4 gives num 4 and is_single_goods true.
                    for (GoodsOrderInfoOutput childOrderInfoOutput : orderInfoOutputList) {
                        contentIds.add(childOrderInfoOutput.getGoodsId());
                        contents.add(new ContentDataOutput(childOrderInfoOutput.getGoodsId(), childOrderInfoOutput.getSkuId(), childOrderInfoOutput.getNum()));
                        goodsNum += childOrderInfoOutput.getNum();
                    }
                    // content and content_id are stored as JSON strings, not as lists.
                    String paramsContent = gson.toJson(contents);
                    paramsMap.put("content_id", gson.toJson(contentIds));
                    paramsMap.put("content", paramsContent);
                    paramsMap.put("num", goodsNum);
                    // 多于一个商品时不是单品订单
                    if (CollectionUtils.isNotEmpty(contents) && contents.size() > 1) {
                        paramsMap.put("is_single_goods", false);
                    } else {
                        paramsMap.put("is_single_goods", true);
                    }
                    // The order id is sent again as event_id, next to order_id, but only when
                    // goods lines exist.
                    paramsMap.put("event_id", order);

                } else {
                    // With no goods list, both content fields are empty strings, and num,
                    // is_single_goods and event_id are left out.
                    paramsMap.put("content_id", "");
                    paramsMap.put("content", "");
                }

                // skipAnalyse suppresses both the SPM event and the purchase event, but only for
                // status 1; the status 2 branch ignores it.
                if (!skipAnalyse) {
                    // Sends the payment-success SPM event through analyse first, then the purchase
                    // event carrying paramsMap.
                    ActivityManager.analyse(context, AnalyseSPMEnums.PAYMENT_SUCCESS, order, transaction, paymentMoney);
                    AnalyseManager.getInstance().analyse(context, AnalyseEventEnums.PURCHASE_EVENT, paramsMap);
                }

            } else if (2 == status) {
                ActivityManager.analyse(context, AnalyseSPMEnums.PAYMENT_FAILED, order, transaction, paymentMoney);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after the try whichever branch ran. A null amount becomes zero and is sent as the
        // string "0".
        paymentMoney = paymentMoney == null ? new BigDecimal(0) : paymentMoney;
        // payOrderInfo and payOrderList are written even when null; cashierUrl is null when the
        // short overload was used.
        ARouter.getInstance().build("/pay/SuccessPaymentActivity")
                .withInt("PAY_STATUS", status)
                .withString("orderId", order)
                .withInt("PAYMENT_TYPE", payType)
                .withString("PAYMENT_MONEY", paymentMoney.toString())
                .withString("PAYMENT_CASHIER_URL", cashierUrl)
                .withSerializable("PAYMENT_DATA", payOrderInfo)
                .withSerializable("PAYMENT_DATA2", payOrderList)
                .navigation();
    }

    /**
     * 订单列表
     */
    public static void mineOrder(int skipPosition, int payCount) {
        // skipPosition and payCount are forwarded as ints without checks.
        ARouter.getInstance().build("/order/MineOrderActivity")
                .withInt("skipPosition", skipPosition)
                .withInt("payCount", payCount)
                .navigation();
    }

    /**
     * 搜索
     */
    public static void search(String searchWord, boolean searchPageNeedFinish) {
        // searchPageNeedFinish travels alongside the query word.
        ARouter.getInstance().build("/category/SearchActivity")
                .withString("searchWord", searchWord)
                .withBoolean("searchPageNeedFinish", searchPageNeedFinish)
                .navigation();
    }

    /**
     * 搜索
     */
    public static void search() {
        // Opens the same search route with no extras.
        ARouter.getInstance().build("/category/SearchActivity")
                .navigation();
    }

    /**
     * 搜索-热词
     */
    public static void searchWithHotWord(HotWordOutput searchHotWord) {
        // The hot word object goes whole as a Serializable extra instead of a plain query string.
        ARouter.getInstance().build("/category/SearchActivity")
                .withSerializable("searchHotWord", searchHotWord)
                .navigation();
    }

    /**
     * 搜索-商品
     */
    public static void searchGoods(String searchName, String searchType, String searchValue) {
        ARouter.getInstance().build("/category/SearchGoodsActivity")
                .withString("searchName", searchName)
                .withString("searchType", searchType)
                .withString("searchValue", searchValue)
                .navigation();
    }

    /**
     * 搜索-商品，搜索显示活动商品
     *
     * @param activityId  活动 ID
     */
    public static void searchGoods(String searchName, String searchType, String searchValue, String activityId) {
        // Passes an empty search_recommend_extra_info.
        searchGoods(searchName, searchType, searchValue, activityId, "");
    }

    /**
     * 搜索-商品，搜索显示活动商品
     *
     * @param activityId                 活动 ID
     */
    public static void searchGoods(String searchName, String searchType, String searchValue, String activityId, String searchRecommendExtraInfo) {
        ARouter.getInstance().build("/category/SearchGoodsActivity")
                .withString("searchName", searchName)
                .withString("searchType", searchType)
                .withString("searchValue", searchValue)
                .withString("activity_id", activityId)
                .withString("search_recommend_extra_info", searchRecommendExtraInfo)
                .navigation();
    }

    /**
     * 分类-详情
     */
    public static void productList(String categoryId, String searchTitle) {
        // categoryId and searchTitle go to the category product list.
        ARouter.getInstance().build("/category/ProductActivity")
                .withString("searchTitle", searchTitle)
                .withString("categoryId", categoryId)
                .navigation();
    }

    /**
     * Same method name but a different route: the order's goods list goes to the order ProductInfo
     * page.
     */
    public static void productList(ArrayList<OrderDetailGoodsOutput> orderList) {
        ARouter.getInstance().build("/order/ProductInfoActivity")
                .withSerializable("orderList", orderList)
                .navigation();
    }

    /**
     * 店铺
     *
     * @param storeName 店铺的名字
     * @param storeId   店铺的ID
     */
    public static void store(String storeName, String storeId) {
        ARouter.getInstance().build("/category/StoreActivity")
                .withString("storeName", storeName)
                .withString("storeId", storeId)
                .navigation();
    }

    /**
     * 店铺-分类商品
     */
    public static void pageStoreCategoryProductActivity(String storeId, String storeName, String categoryName, Long categoryId) {
        // categoryId is a Long unboxed for withLong, so a null id throws NullPointerException
        // before any navigation.
        ARouter.getInstance().build("/category/StoreCategoryProductActivity")
                .withString("storeId", storeId)
                .withString("storeName", storeName)
                .withString("category_name", categoryName)
                .withLong("category_id", categoryId)
                .navigation();
    }

    /**
     * 我的页面Address
     */
    public static void mineAddress(int skipPosition, int addressType, long addressId) {
        // skipPosition is sent under fromSource. This overload sends no countryCode, while the
        // other overload sends countryCode and no fromSource.
        ARouter.getInstance().build("/mine/MineAddressActivity")
                .withInt("addressType", addressType)
                .withInt("fromSource", skipPosition)
                .withLong("addressId", addressId)
                .navigation();
    }

    /**
     * 我的页面Address
     */
    public static void mineAddress(int addressType, long addressId, String countryCode) {
        ARouter.getInstance().build("/mine/MineAddressActivity")
                .withInt("addressType", addressType)
                .withLong("addressId", addressId)
                .withString("countryCode", countryCode)
                .navigation();
    }

    /**
     * 我的页面
     */
    public static void mineProfile() {
        ARouter.getInstance().build("/mine/MineProfileActivity").navigation();
    }

    /**
     * 我的页面
     */
    public static void accountInfo() {
        ARouter.getInstance().build("/mine/AccountInfoActivity").navigation();
    }

    /**
     * 我的页面
     */
    public static void setting() {
        ARouter.getInstance().build("/mine/SettingActivity").navigation();
    }

    /**
     * 我的页面
     */
    public static void mineWishlist() {
        ARouter.getInstance().build("/mine/MineWishListActivity").navigation();
    }

    /**
     * 语言选择
     */
    public static void language(boolean settingJump, String languageName) {
        // settingJump and languageName are forwarded together.
        ARouter.getInstance().build("/mine/LanguageActivity")
                .withBoolean("settingJump", settingJump)
                .withString("languageName", languageName)
                .navigation();
    }

    /**
     * 注销账号
     */
    public static void applyDelete(CopyWritingOutput deleteCopyWriting, String deleteEmail) {
        // The four delete-account pages all take the same CopyWritingOutput under
        // deleteCopyWriting; all but the success page also take deleteEmail.
        ARouter.getInstance().build("/mine/DeleteAccountActivity")
                .withSerializable("deleteCopyWriting", deleteCopyWriting)
                .withString("deleteEmail", deleteEmail)
                .navigation();
    }

    /**
     * 注销账号-验证码
     */
    public static void applyDeleteCode(CopyWritingOutput deleteCopyWriting, String deleteEmail) {
        ARouter.getInstance().build("/mine/DeleteAccountCodeActivity")
                .withSerializable("deleteCopyWriting", deleteCopyWriting)
                .withString("deleteEmail", deleteEmail)
                .navigation();
    }

    /**
     * 注销账号-说明
     */
    public static void applyDeleteDes(CopyWritingOutput deleteCopyWriting, String deleteEmail) {
        ARouter.getInstance().build("/mine/DeleteAccountDesActivity")
                .withSerializable("deleteCopyWriting", deleteCopyWriting)
                .withString("deleteEmail", deleteEmail)
                .navigation();
    }

    /**
     * 注销账号-成功
     */
    public static void applyDeleteSuccess(CopyWritingOutput deleteCopyWriting) {
        ARouter.getInstance().build("/mine/DeleteAccountSuccessActivity")
                .withSerializable("deleteCopyWriting", deleteCopyWriting)
                .navigation();
    }

    /**
     * 普通webView
     */
    public static void webView(String webUrl, String title) {
        // Same route and extras as bridgeWebView below, so either method opens the same page.
        ARouter.getInstance().build("/service/BusinessBridgeWebViewActivity")
                .withString("WEB_URL", webUrl)
                .withString("WEB_TITLE", title)
                .navigation();
    }

    /**
     * 普通webView
     */
    public static void bridgeWebView(String webUrl, String title) {
        ARouter.getInstance().build("/service/BusinessBridgeWebViewActivity")
                .withString("WEB_URL", webUrl)
                .withString("WEB_TITLE", title)
                .navigation();
    }

    /**
     * 桥接的非全屏webView
     */
    public static void bridgeWebViewNotFullscreen(String webUrl, String title, String h5GiveParams) {
        // h5GiveParams is sent under WEB_GAVE_H5_PARAMS. Both animation resources set to 0 request
        // no enter or exit animation.
        ARouter.getInstance().build("/service/BusinessBridgeWebViewNotFullscreenActivity")
                .withString("WEB_URL", webUrl)
                .withString("WEB_TITLE", title)
                .withString("WEB_GAVE_H5_PARAMS", h5GiveParams)
                .withTransition(0, 0)
                .navigation();
    }

    /**
     * 通过 scheme 跳转页面
     */
    public static void pageSkipByScheme(Activity activity, String scheme) {
        // Does nothing for an empty scheme or a null activity. Otherwise the Intent carries only
        // the parsed URI, so Android resolves the target as an implicit Intent.
        if (!TextUtils.isEmpty(scheme) && activity != null) {
            Intent intent = new Intent();
            intent.setData(Uri.parse(scheme));
            activity.startActivity(intent);
        }
    }

    /**
     * 函数说明: pageReferEarn
     */
    public static void pageReferEarn() {
        // invite_source is fixed to "me" on every call from here.
        ARouter.getInstance().build("/mine/ReferEarnActivity").withString("invite_source", "me").navigation();
    }

    /**
     * 函数说明: pageReferRanks
     */
    public static void pageReferRank() {
        ARouter.getInstance().build("/mine/ReferRanksActivity").navigation();
    }

    /**
     * 函数说明: pageRewardsDetail
     */
    public static void pageRewardDetail() {
        ARouter.getInstance().build("/mine/ReferRewardsDetailActivity").navigation();
    }

    /**
     * 函数说明: pageReferFriends
     */
    public static void referFriends(String referCode, String inviteCode, String type, boolean overdue, boolean isLogin) {
        // type is sent as referPath and isLogin as referLogin; referCode and inviteCode are
        // separate extras.
        ARouter.getInstance().build("/mine/ReferFriendsActivity")
                .withString("referCode", referCode)
                .withString("inviteCode", inviteCode)
                .withBoolean("overdue", overdue)
                .withString("referPath", type)
                .withBoolean("referLogin", isLogin)
                .navigation();
    }


    /**
     * function description:注册
     */
    public static void register(int code) {
        // code goes under skipPath, the same key the login page receives.
        ARouter.getInstance().build("/login/RegisterActivity").withInt("skipPath", code).navigation();
    }

    /**
     * function description:忘记密码
     */
    public static void forgetPassword() {
        ARouter.getInstance().build("/login/ForgetPasswordActivity").navigation();
    }

    /**
     * 订单评论
     *
     * @param goodsId
     */
    public static void lookOrderComments(Long goodsId) {
        // goodsId is a Long unboxed for withLong, so a null id throws NullPointerException here.
        ARouter.getInstance().build("/order/LookCommentsActivity").withLong("goodsId", goodsId).navigation();
    }

    /**
     * 描述  ： 相似商品
     *
     * @param goodsOrderInfo :
     */
    public static void pageFindSimilarGoods(GoodsOrderInfoOutput goodsOrderInfo, int type) {
        // Same route and object as the one-argument pageFindSimilarGoods, plus an int type extra.
        ARouter.getInstance().build("/home/FindSimilarGoodsActivity")
                .withSerializable("orderGoodsInfo", goodsOrderInfo)
                .withInt("type", type)
                .navigation();
    }

    /**
     * function description: 打开售后服务界面
     */
    public static void afterSaleService(GoodsOrderInfoOutput goodsOrderInfo) {
        ARouter.getInstance().build("/order/AfterSaleServiceActivity")
                .withSerializable("orderGoodsInfo", goodsOrderInfo)
                .navigation();
    }

    /**
     * function description: 打开退货协商界面
     *
     * @param refundGoodsInfo 货物详情信息
     */
    public static void refundNegotiate(OrderRefundOutput refundGoodsInfo) {
        ARouter.getInstance().build("/order/OrderRefundNegotiateActivity")
                .withSerializable("refundGoodsInfo", refundGoodsInfo)
                .navigation();
    }

    /**
     * function description: 打开退货快递单填写界面
     *
     * @param refundGoodsInfo      货物详情信息
     * @param isCanEdit            是否可编辑
     */
    public static void sendBack(boolean isCanEdit, OrderRefundOutput refundGoodsInfo, int refundMethodType) {
        // refundMethodType and isCanEdit are forwarded next to the refund object.
        ARouter.getInstance().build("/order/SendBackActivity")
                .withBoolean("isCanEdit", isCanEdit)
                .withSerializable("refundGoodsInfo", refundGoodsInfo)
                .withInt("refundMethodType", refundMethodType)
                .navigation();
    }

    /**
     * 满意度调查
     */
    public static void goSatisfactionSurvey() {
        ARouter.getInstance().build("/services/SatisfactionSurveyActivity").navigation();
    }

    /**
     * function description: 打开 Pelsavia 图片预览界面
     *
     * @param currentKey 当前位置
     * @param imageList  当前图片的URl List
     */
    public static void photoPreview(int currentKey, ArrayList<String> imageList) {
        // currentKey is the starting position in imageList, which is sent as an ArrayList<String>
        // under imageListKey.
        ARouter.getInstance().build("/services/PhotoPreviewActivity")
                .withInt("currentKey", currentKey)
                .withStringArrayList("imageListKey", imageList)
                .navigation();
    }

    /**
     * function description: 打开 Pelsavia 图片预览界面
     *
     * @param position 当前位置
     * @param goodsId  当前货物的ID
     */
    public static void photoPreviewWithLoadMoreActivity(int position, String goodsId) {
        // Sends a position and a goods id instead of a URL list.
        ARouter.getInstance().build("/services/PhotoPreviewWithLoadMoreActivity")
                .withInt("position", position)
                .withString("goods_id", goodsId)
                .navigation();
    }

    /**
     * function description: 打开 Pelsavia 图片/视频预览界面
     *
     * @param currentKey       当前位置
     * @param imageUrlLis      当前图片/视频的URl List
     * @param isShowCommentKey 是否显示评论
     */
    public static void photoPreviewWithVideo(int currentKey, ArrayList<String> imageUrlLis, boolean isShowCommentKey) {
        // Defaults the score to 0.0f and leaves the goods type and comment null.
        photoPreviewWithVideo(currentKey, imageUrlLis, 0.0f, null, null, isShowCommentKey);
    }

    /**
     * function description: 打开 Pelsavia 图片/视频预览界面
     *
     * @param currentKey    当前位置
     * @param imageUrlLis   当前数据的URl List
     * @param scoreKey      当前用户评论后打的分数
     * @param goodsType     商品规格
     * @param commentKey    当前用户的评论内容
     * @param showCommentKey 是否显示评论
     */
    public static void photoPreviewWithVideo(int currentKey, ArrayList<String> imageUrlLis, float scoreKey, String goodsType, String commentKey, boolean showCommentKey) {
        // All six values go as extras; the string extras may be null.
        ARouter.getInstance().build("/services/PhotoPreviewWithVideoActivity")
                .withInt("currentKey", currentKey)
                .withStringArrayList("imageListKey", imageUrlLis)
                .withFloat("scoreKey", scoreKey)
                .withString("goodsTypeKey", goodsType)
                .withString("commentKey", commentKey)
                .withBoolean("isShowCommentKey", showCommentKey)
                .navigation();
    }

    /**
     * function description: 打开 Pelsavia 单张图片预览界面
     *
     * @param imageUrl 当前图片的URl
     */
    public static void singlePhotoPreview(String imageUrl) {
        // The URL goes under currentKey as a string, while the list previews use currentKey for an
        // int position.
        ARouter.getInstance().build("/services/SinglePhotoPreviewActivity")
                .withString("currentKey", imageUrl)
                .navigation();
    }

    /**
     * function description: 打开 组合推荐 图片预览界面
     *
     * @param currentKey           当前位置
     * @param imageUrlLis          当前图片的URl List
     * @param currentCombosIdKey   当前组合的ID
     */
    public static void photoPreviewCombos(String currentCombosIdKey, int currentKey, ArrayList<String> imageUrlLis) {
        // The combo id goes under combos_id, the same key that skipPostDetail uses.
        ARouter.getInstance().build("/services/PhotoPreviewCombosActivity")
                .withInt("currentKey", currentKey)
                .withString("combos_id", currentCombosIdKey)
                .withStringArrayList("imageListKey", imageUrlLis)
                .navigation();
    }

    /**
     * function description: 打开关于 Pelsavia
     */
    public static void aboutPelsavia() {
        ARouter.getInstance().build("/mine/AboutPelsaviaActivity").navigation();
    }

    /**
     * function description: 打开会员规则
     */
    public static void rules() {
        ARouter.getInstance().build("/mine/RulesActivity").navigation();
    }

    /**
     * function description: 打开货币单位筛选页面
     */
    public static void selectCurrencyActivity(String currencyCode) {
        // currencyCode travels under the key currencyName.
        ARouter.getInstance().build("/mine/SelectCurrencyActivity")
                .withString("currencyName", currencyCode)
                .navigation();
    }

    /**
     * function description: 打开语言筛选页面
     */
    public static void selectLanguageActivity(String languageCode) {
        // languageCode travels under the key languageName.
        ARouter.getInstance().build("/mine/SelectLanguageActivity")
                .withString("languageName", languageCode)
                .navigation();
    }

    /**
     * function description: 打开Affiliate Program 页面
     */
    public static void affiliateProgram() {
        ARouter.getInstance().build("/mine/AffiliateProgramActivity").navigation();
    }

    /**
     * function description: 打开Affiliate FAQ页面
     */
    public static void AffiliateFaq() {
        ARouter.getInstance().build("/mine/AffiliateFaqActivity").navigation();
    }

    /**
     * function description: 打开Country页面
     */
    public static void country(int addressType, String countryCode) {
        ARouter.getInstance().build("/mine/CountryActivity")
                .withInt("addressType", addressType)
                .withString("countryCode", countryCode)
                .navigation();
    }

    /**
     * 简易地址界面
     */
    public static void mineSimpleAddress(int addressType, AddressOutput addressData, String showOrderId) {
        // The address object and showOrderId travel together with the address type.
        ARouter.getInstance().build("/mine/MineSimpleAddressActivity")
                .withInt("addressType", addressType)
                .withSerializable("addressData", addressData)
                .withString("showOrderId", showOrderId)
                .navigation();
    }

    /**
     * function description:打开国家sideBar页面
     */
    public static void countrySideBar(int skipPath, String countryCode) {
        // skipPath is sent under the key addressType, not under a separate skip key.
        ARouter.getInstance().build("/mine/CountrySideBarActivity")
                .withInt("addressType", skipPath)
                .withString("countryCode", countryCode)
                .navigation();
    }

    /**
     * function description:打开物流商sideBar页面
     */
    public static void skipSelectCarrierSideBar(String type) {
        // type is sent under the key countryCode.
        ARouter.getInstance().build("/order/CarrierSideBarActivity")
                .withString("countryCode", type)
                .navigation();
    }

    /**
     * function description:界面选中sideBar的国家
     */
    public static void selectCountrySideBar(String countryCode) {
        ARouter.getInstance().build("/mine/SelectCountryActivity")
                .withString("countryCode", countryCode)
                .navigation();
    }

    /**
     * function description:用户性别
     */
    public static void userGender() {
        ARouter.getInstance().build("/mine/UserGenderActivity").navigation();
    }

    /**
     * 描述  ：跳转到 我的优惠券
     */
    public static void mineCoupon() {
        ARouter.getInstance().build("/mine/MineCouponActivity").navigation();
    }

    /**
     * 描述  ：打开广告页面
     */
    public static void advertisePage(Activity activity, NavigationCallback navigationCallback) {
        // Uses this module's own R.anim fade resources, starts from the given activity and reports
        // the outcome to the callback.
        ARouter.getInstance().build("/app/AdvertiseActivity")
                .withTransition(R.anim.fade_in, R.anim.fade_out)
                .navigation(activity, navigationCallback);
    }

    /**
     * 描述  ：跳转到 帖子详情
     */
    public static void skipPostDetail(String currentCombosIdKey) {
        // The post id travels as combos_id.
        ARouter.getInstance().build("/home/PostDetailActivity")
                .withString("combos_id", currentCombosIdKey)
                .navigation();
    }

    /**
     * 描述  ：跳转自定义相机
     */
    public static void skipCustomCamera() {
        ARouter.getInstance().build("/service/CustomCameraActivity").navigation();
    }

    /**
     * 描述  ：Zoomies
     *
     * @param nameJson :
     */
    public static void goToZoomies(String nameJson) {
        // nameJson goes under PAGE_SOURCE; goToZoomiesRoom uses the same key and adds ROOM_INFO.
        ARouter.getInstance().build("/services/ZoomiesActivity")
                .withString("PAGE_SOURCE", nameJson)
                .navigation();
    }

    /**
     * 描述  ：Zoomies 房间页面
     *
     * @param dataJson  :
     * @param roomModel :
     */
    public static void goToZoomiesRoom(String dataJson, SingleConversationOutput roomModel) {
        ARouter.getInstance().build("/services/ZoomiesRoomActivity")
                .withString("PAGE_SOURCE", dataJson)
                .withSerializable("ROOM_INFO", roomModel)
                .navigation();
    }

    /**
     * 描述  ：Password
     */
    public static void password() {
        ARouter.getInstance().build("/mine/PasswordActivity").navigation();
    }

    /**
     * 描述  ：pdfReview
     *
     * @param pdfUrl :
     */
    public static void pdfReview(String title, String pdfUrl) {
        // The title and PDF URL are forwarded as strings.
        ARouter.getInstance().build("/services/PDFViewerActivity")
                .withString("title", title)
                .withString("pdf_url", pdfUrl)
                .navigation();
    }

    /**
     * 描述  ：textReview
     *
     * @param content :
     */
    public static void textReview(String content) {
        ARouter.getInstance().build("/services/TextViewerActivity")
                .withString("content", content)
                .navigation();
    }


    /**
     * 继续付款页面
     */
    public static void paypalWebView(Activity activity, int requestCode, String url, String title, String payType) {
        // navigation(activity, requestCode) starts the page for a result, so its outcome returns
        // to the activity's onActivityResult with this requestCode.
        ARouter.getInstance().build("/service/ActivityPaypalWebView")
                .withString("WEB_URL", url)
                .withString("WEB_TITLE", title)
                .withString("payType", payType)
                .navigation(activity, requestCode);
    }

    /**
     * function description: 打开 商品页 预览界面
     *
     * @param goodsId         商品ID
     * @param imageUrls       当前图片的URl List
     * @param actualUrls      实际的图片的URl List
     * @param currentPosition 当前位置
     */
    public static void photoPreviewWithVideoMoreTab(String goodsId, ArrayList<String> imageUrls, ArrayList<String> actualUrls, int currentPosition) {
        // The displayed URLs and the actual URLs are two separate list extras; currentPosition
        // picks the starting item.
        ARouter.getInstance().build("/services/PhotoPreviewWithMoreTabActivity")
                .withStringArrayList("imageListKey", imageUrls)
                .withStringArrayList("actualListKey", actualUrls)
                .withInt("currentPositionKey", currentPosition)
                .withString("productId", goodsId)
                .navigation();
    }

    /**
     * function description: 打开 商品页 预览界面
     *
     * @param goodsId         商品ID
     * @param imageUrls       当前图片的URl List
     * @param currentPosition 当前位置
     * @param productType     商品类型
     */
    public static void goodsDetailPhotoPreviewWithVideoMoreTab(String goodsId, ArrayList<String> imageUrls, int currentPosition, int productType) {
        // Sends productType but no separate list of actual URLs.
        ARouter.getInstance().build("/services/GoodsDetailBannerPhotoPreviewWithMoreTabActivity")
                .withStringArrayList("imageListKey", imageUrls)
                .withInt("currentPositionKey", currentPosition)
                .withString("productId", goodsId)
                .withInt("productType", productType)
                .navigation();
    }

    /**
     * function description: 打开 商品页 基础商品弹窗 预览界面
     *
     * @param productId            当前商品ID
     * @param totalImageList       整个商品详情的图片列表
     * @param currentPosition      当前图片在整个商品详情的图片列表中的位置
     */
    public static void productDialogPropertyPreviewActivity(boolean isPreSale, String productId, String productName, String productPreName,
                                                            List<ImageBaseInfo>
                                                                    totalImageList, int currentPosition, int productType) {
        // The image list goes through a static field, not an extra, so the preview page receives
        // the same list object. This overload leaves selectCallback unchanged.
        GoodsDialogPropertyPreviewActivity.totalImageList = totalImageList;
        ARouter.getInstance().build("/services/GoodsDialogPropertyPreviewActivity")
                .withInt("currentPositionKey", currentPosition)
                .withBoolean("isPreSale", isPreSale)
                .withString("productId", productId)
                .withString("productName", productName)
                .withString("productPreName", productPreName)
                .withInt("productType", productType)
                .navigation();
    }

    /**
     * 基础商品弹窗 预览界面 可选择图片
     *
     * @param totalImageList  当前图片的URl List
     * @param currentPosition 当前位置
     * @param productId       当前商品ID
     */
    public static void productDialogPropertyPreviewActivity(SelectCallback<Integer> selectCallback, boolean isPreSale, String productId, String productName, String productPreName,
                                                            List<ImageBaseInfo> totalImageList, int currentPosition, int addCartSource, int productType) {
        // Both the list and the selection callback are written to static fields before navigation;
        // the page receives only the scalar extras.
        GoodsDialogPropertyPreviewActivity.totalImageList = totalImageList;
        GoodsDialogPropertyPreviewActivity.selectCallback = selectCallback;
        ARouter.getInstance().build("/services/GoodsDialogPropertyPreviewActivity")
                .withInt("currentPositionKey", currentPosition)
                .withBoolean("isPreSale", isPreSale)
                .withString("productId", productId)
                .withString("productName", productName)
                .withString("productPreName", productPreName)
                .withInt("addCartSource", addCartSource)
                .withInt("productType", productType)
                .navigation();
    }

    /**
     * function description: 打开 Sku 属性大图预览界面
     *
     * @param isPreSale      当前商品是不是预售
     * @param productId      当前商品的productId
     * @param productName    当前商品的title
     * @param skuBigImageList      当前图片的URl List
     * @param currentPosition      当前位置
     * @param skuBigImageSkuList   当前商品的 sku 列表
     */
    public static void productSkuPropertyBigImagePreviewActivity(boolean isPreSale, String productId, String productName,
                                                                 String productPreName, List<PropertyChildOutput> skuBigImageList,
                                                                 int currentPosition, List<GoodsSkuOutput> skuBigImageSkuList, int productType) {
        // The lists are cast to Serializable, so callers must pass a list type that implements it,
        // such as ArrayList, or the cast throws ClassCastException. A null list passes the cast.
        ARouter.getInstance().build("/services/ProductSkuPropertyBigImagePreviewActivity")
                .withSerializable("skuBigImageListKey", (Serializable) skuBigImageList)
                .withSerializable("skuBigImageSkuListKey", (Serializable) skuBigImageSkuList)
                .withInt("currentPositionKey", currentPosition)
                .withBoolean("isPreSale", isPreSale)
                .withString("productId", productId)
                .withString("productName", productName)
                .withString("productPreName", productPreName)
                .withInt("productType", productType)
                .navigation();
    }

    /**
     * function description: 打开 Sku 属性图片预览界面
     */
    public static void skuPropertyPreviewActivity(boolean isPreSale, String productId, String productName,
                                                  String productPreName, List<PValueDataOutput> skuImageList,
                                                  int currentPosition, List<GoodsItemDataOutput> skuList) {
        // Same casting rule as the SKU big-image preview, but no productType extra is sent.
        ARouter.getInstance().build("/services/SkuPropertyImagePreviewActivity")
                .withSerializable("skuBigImageListKey", (Serializable) skuImageList)
                .withSerializable("skuBigImageSkuListKey", (Serializable) skuList)
                .withInt("currentPositionKey", currentPosition)
                .withBoolean("isPreSale", isPreSale)
                .withString("productId", productId)
                .withString("productName", productName)
                .withString("productPreName", productPreName)
                .navigation();
    }

    /**
     * function description: 打开 商品页
     */
    public static void productDetails(String goodsId, String page, String curPageValue, String extraInfo) {
        // extraInfo is stored under the key extroInfo, which the other product detail paths also
        // use.
        ARouter.getInstance().build("/category/ProductDetailsActivity")
                .withString("productId", goodsId)
                .withString("productPage", page)
                .withString("curPageValue", curPageValue)
                .withString("extroInfo", extraInfo)
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * function description: 打开 商品页
     *
     * @param goodsId      商品ID
     * @param firstItemUrl 要传到下一个页面的第一个imageItem 的地址
     */
    public static void productDetails(ImageView firstItemImage, String firstItemUrl, String goodsId, String page, String curPageValue, String extraInfo) {
        // The postcard is built first so that the shared-element option can be added only when an
        // ImageView is given.
        Postcard postcard = ARouter.getInstance().build("/category/ProductDetailsActivity")
                .withString("productId", goodsId)
                .withString("firstImageUrl", firstItemUrl)
                .withString("productPage", page)
                .withString("curPageValue", curPageValue)
                .withString("extroInfo", extraInfo);
        // Example: goodsId "42" gives the transition name goods_detail_42. The detail page's view
        // needs that same transitionName, and the options are made for the top activity, so
        // firstItemImage should belong to it.
        if (firstItemImage != null) {
            // 共享元素转场动画
            postcard.withOptionsCompat(ActivityOptionsCompat.makeSceneTransitionAnimation(ActivityUtils.getTopActivity(),
                    firstItemImage, "goods_detail_" + goodsId));
        }
        postcard.navigation(ActivityUtils.getTopActivity());
    }

    /**
     * function description: 打开商品详情
     *
     * @param goodsId         商品ID
     * @param productDetailParamInfo 要传到下一个页面的参数
     */
    public static void skipProductDetails(String goodsId, ProductDetailParamInfo productDetailParamInfo) {
        // With no param info only productId is sent. Otherwise the image URL, page, current page
        // value and extra info are read from the object and sent as well.
        if (productDetailParamInfo == null) {
            ARouter.getInstance().build("/category/ProductDetailsActivity")
                    .withString("productId", goodsId)
                    .navigation(ActivityUtils.getTopActivity());
        } else {
            ARouter.getInstance().build("/category/ProductDetailsActivity")
                    .withString("productId", goodsId)
                    .withString("firstImageUrl", productDetailParamInfo.getImageUrl())
                    .withString("productPage", productDetailParamInfo.getPage())
                    .withString("curPageValue", productDetailParamInfo.getCurPageValue())
                    .withString("extroInfo", productDetailParamInfo.getExtraInfo())
                    .navigation(ActivityUtils.getTopActivity());
        }
    }

    /**
     * function description: 打开尺码指南
     */
    public static void sizeGuideActivity() {
        ARouter.getInstance().build("/category/SizeGuideActivity").navigation();
    }

    /**
     * function description: 打开 PostAuthorPage
     *
     * @param influencerId 网红id
     */
    public static void postAuthorPage(long influencerId) {
        // influencerId is sent as a long under influencer_id.
        ARouter.getInstance().build("/home/PostAuthorPageActivity").withLong("influencer_id", influencerId).navigation();
    }

    /**
     * function description: 打开 DescriptionActivity
     *
     * @param descriptionImages
     */
    public static void description(ArrayList<GoodsDetailImageOutput> descriptionImages) {
        // The description image list goes as one Serializable extra.
        ARouter.getInstance().build("/category/DescriptionActivity").withSerializable("descriptionImage", descriptionImages).navigation();
    }

    /**
     * 函数说明: hostTeamBuyInvite
     *
     * @param teamBuyId :
     */
    public static void hostTeamBuyInvite(String teamBuyId) {
        ARouter.getInstance().build("/category/TeamBuyInviteActivity").withString("team_buy_id", teamBuyId).navigation();
    }

    /**
     * 函数说明: 商品视频 feed
     *
     * @param type : 商品id
     */
    public static void productVideoFeed(String type) {
        // The parameter named type is sent as goodsId.
        ARouter.getInstance().build("/feed/HomeProductVideoFeedActivity").withString("goodsId", type).navigation();
    }

    /**
     * 函数说明: 商品小视频 feed
     *
     * @param type    : 商品id
     */
    public static void productSmallVideoFeed(String type, String feedTag) {
        // type is sent as goodsId and feedTag as front_category_id.
        ARouter.getInstance().build("/feed/HomeProductSmallVideoFeedActivity").withString("goodsId",
                type).withString("front_category_id", feedTag).navigation();
    }

    /**
     * 函数说明: feed
     */
    public static void feed() {
        ARouter.getInstance().build("/feed/HomeFeedV3Activity").navigation();
    }

    /**
     * Builds the SPM payload as a map with one params entry holding string values. order_id is
     * always put, even when null; payment_method only for a non-empty transaction; total_price
     * only for a non-null amount. Example: order "A1", transaction "card" and 12.50 give
     * {order_id=A1, payment_method=card, total_price=12.50}.
     */
    private static void analyse(Context context, AnalyseSPMEnums analyseSPMEnum, String order, String transaction, BigDecimal paymentMoney) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", order);
        if (StringUtils.isNotEmpty(transaction)) {
            params.put("payment_method", transaction);
        }
        if (paymentMoney != null) {
            params.put("total_price", paymentMoney.toString());
        }
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("params", params);
        // The enum passed in tells AnalyseManager.afAnalyse which SPM event this is.
        AnalyseManager.getInstance().afAnalyse(context, analyseSPMEnum, dataMap);
    }


    /**
     * function description: 打开 feed report界面
     */
    public static void feedReport(String currentVideoId) {
        // currentVideoId goes under FEED_VIDEO_ID.
        ARouter.getInstance().build("/feed/FeedReportActivity").withString("FEED_VIDEO_ID", currentVideoId).navigation();
    }

    /**
     * 描述  ：新增地址
     *
     * @param skipPath :
     * @param canBack  :
     */
    public static void addAddress(int skipPath, AreaOutput addressData, int addressType, int addressTitle, boolean canBack) {
        // The AreaOutput travels under countryCode and canBack under addressDefault; no
        // addressData or showOrderId is sent.
        ARouter.getInstance().build("/mine/NewVersionAddAddressActivity")
                .withInt("addressType", addressType)
                .withInt("addressTitle", addressTitle)
                .withBoolean("addressDefault", canBack)
                .withInt("fromSource", skipPath)
                .withSerializable("countryCode", addressData)
                .navigation();
    }

    /**
     * 描述  ：新增地址
     *
     * @param skipPath :
     * @param canBack  :
     */
    public static void addAddress(int skipPath, AddressOutput addressData, int addressType, int addressTitle, boolean canBack, List<InvalidAddressComponentOutput> googleRecommend) {
        // Delegates with showOrderId set to null.
        addAddress(skipPath, addressData, addressType, addressTitle, canBack, null, googleRecommend);
    }

    /**
     * 描述  ：订单地址修改
     *
     * @param skipPath :
     * @param canBack  :
     */
    public static void addAddress(int skipPath, AddressOutput addressData, int addressType, int addressTitle,
                                  boolean canBack, String showOrderId, List<InvalidAddressComponentOutput> googleRecommend) {
        // googleRecommend is cast to Serializable, so callers must pass a list type that
        // implements it, such as ArrayList; a null list passes the cast.
        ARouter.getInstance().build("/mine/NewVersionAddAddressActivity")
                .withSerializable("addressData", addressData)
                .withSerializable("googleRecommend", (Serializable) googleRecommend)
                .withInt("addressType", addressType)
                .withInt("addressTitle", addressTitle)
                .withInt("fromSource", skipPath)
                .withBoolean("addressDefault", canBack)
                .withString("showOrderId", showOrderId)
                .navigation();
    }
}

/*
 * Gives the app one static method per server call. Each method fills a request object from its
 * arguments where needed, gets the Retrofit service for the current environment through service(),
 * enqueues the call and wraps the listener in a CallBackListener whose boolean decides on the
 * loading dialog. The shared state is the cached service and the base URL it was built for; both
 * are replaced together when the stored environment changes. Four calls (three logins and the
 * phone code) first hand their request to EncryptService and send only from its success callback.
 * The upload methods build multipart bodies, and the photo-search upload builds its own service
 * for a caller-given domain.
 */
package com.pelsavia.app.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelsavia.app.api.business.EncryptService;
import com.pelsavia.app.api.callback.SecretKeySuccessListener;
import com.pelsavia.app.api.input.AddCommentInput;
import com.pelsavia.app.api.input.AddTokenInput;
import com.pelsavia.app.api.input.AddressHintInput;
import com.pelsavia.app.api.input.AddressInput;
import com.pelsavia.app.api.input.AddressListInput;
import com.pelsavia.app.api.input.AfterSaleInput;
import com.pelsavia.app.api.input.AreaInput;
import com.pelsavia.app.api.input.AuthorPostInput;
import com.pelsavia.app.api.input.AutoLoginRegisterApiParams;
import com.pelsavia.app.api.input.BannerInput;
import com.pelsavia.app.api.input.BindReachInfoInput;
import com.pelsavia.app.api.input.BuyOnePieceInput;
import com.pelsavia.app.api.input.CartActivityGoodsInput;
import com.pelsavia.app.api.input.CartInput;
import com.pelsavia.app.api.input.CheckBindInput;
import com.pelsavia.app.api.input.CodConfirmInput;
import com.pelsavia.app.api.input.CodSendCodeInput;
import com.pelsavia.app.api.input.CommentInput;
import com.pelsavia.app.api.input.CommonActivityGoodsInput;
import com.pelsavia.app.api.input.CommonLabelInput;
import com.pelsavia.app.api.input.ConfirmReceiptInput;
import com.pelsavia.app.api.input.ContentCommentPageInput;
import com.pelsavia.app.api.input.ContentCommentPublishInput;
import com.pelsavia.app.api.input.ConversationChatRoomInput;
import com.pelsavia.app.api.input.ConvertRouteUrlInput;
import com.pelsavia.app.api.input.CountOrderAmountInput;
import com.pelsavia.app.api.input.CouponCodeInput;
import com.pelsavia.app.api.input.CouponInput;
import com.pelsavia.app.api.input.CouponRecommendInput;
import com.pelsavia.app.api.input.CustomListInput;
import com.pelsavia.app.api.input.CustomerServiceInput;
import com.pelsavia.app.api.input.DeleteUseCodeInput;
import com.pelsavia.app.api.input.EarnRewardsInput;
import com.pelsavia.app.api.input.EmailInput;
import com.pelsavia.app.api.input.EncryptInput;
import com.pelsavia.app.api.input.ErrorMonitorInput;
import com.pelsavia.app.api.input.FeedLikeOrCancelInput;
import com.pelsavia.app.api.input.FeedReportInput;
import com.pelsavia.app.api.input.FilterItemInput;
import com.pelsavia.app.api.input.FlashDealsGoodsInput;
import com.pelsavia.app.api.input.FlashDealsInput;
import com.pelsavia.app.api.input.GDSeeMoreInput;
import com.pelsavia.app.api.input.GetCouponInput;
import com.pelsavia.app.api.input.GoodsBaseDetailInput;
import com.pelsavia.app.api.input.GoodsInput;
import com.pelsavia.app.api.input.GoodsLikeInput;
import com.pelsavia.app.api.input.GoodsOrderInput;
import com.pelsavia.app.api.input.GoodsWishInput;
import com.pelsavia.app.api.input.HomeComponentInput;
import com.pelsavia.app.api.input.HomePage;
import com.pelsavia.app.api.input.HomePageGoodsInput;
import com.pelsavia.app.api.input.HomePageInput;
import com.pelsavia.app.api.input.ImageMarkInput;
import com.pelsavia.app.api.input.ImageRecommendInput;
import com.pelsavia.app.api.input.InvitePageInput;
import com.pelsavia.app.api.input.KlarnaTokenInput;
import com.pelsavia.app.api.input.LoginInput;
import com.pelsavia.app.api.input.LogisticsInput;
import com.pelsavia.app.api.input.ModifySkuDataInput;
import com.pelsavia.app.api.input.MostPraiseInput;
import com.pelsavia.app.api.input.NegotiateReplyInput;
import com.pelsavia.app.api.input.NewInChildGoodsInput;
import com.pelsavia.app.api.input.OrderAddressInput;
import com.pelsavia.app.api.input.OrderCommentTipsInput;
import com.pelsavia.app.api.input.OrderInput;
import com.pelsavia.app.api.input.OverseaReasonInput;
import com.pelsavia.app.api.input.PageInput;
import com.pelsavia.app.api.input.PasswordInput;
import com.pelsavia.app.api.input.PayInput;
import com.pelsavia.app.api.input.PaymentChannelInput;
import com.pelsavia.app.api.input.PaymentH5ChannelInput;
import com.pelsavia.app.api.input.PaymentPollInput;
import com.pelsavia.app.api.input.PaymentStatusInput;
import com.pelsavia.app.api.input.PaypalInput;
import com.pelsavia.app.api.input.PopUpInput;
import com.pelsavia.app.api.input.PostFavoritePageInput;
import com.pelsavia.app.api.input.PostFavoriteToggleInput;
import com.pelsavia.app.api.input.PreparationInput;
import com.pelsavia.app.api.input.ProductDetailSearchInput;
import com.pelsavia.app.api.input.QueryCouponInput;
import com.pelsavia.app.api.input.ReceivedInput;
import com.pelsavia.app.api.input.RecentViewInput;
import com.pelsavia.app.api.input.RecentlyViewedInput;
import com.pelsavia.app.api.input.RecommendCardInput;
import com.pelsavia.app.api.input.RecommendCategoryInput;
import com.pelsavia.app.api.input.RecommendGoodsInput;
import com.pelsavia.app.api.input.RecommendModifyInput;
import com.pelsavia.app.api.input.RecommendPitInput;
import com.pelsavia.app.api.input.RecommendSimilarListInput;
import com.pelsavia.app.api.input.RecommendWholesaleListInput;
import com.pelsavia.app.api.input.RefundSourceInput;
import com.pelsavia.app.api.input.RemindToShipInput;
import com.pelsavia.app.api.input.RetainPopupInput;
import com.pelsavia.app.api.input.RouteDataInput;
import com.pelsavia.app.api.input.SaveEvaluationInput;
import com.pelsavia.app.api.input.SaveFeedbackInput;
import com.pelsavia.app.api.input.SearchActivityInput;
import com.pelsavia.app.api.input.SearchAdInput;
import com.pelsavia.app.api.input.SearchCategoryInput;
import com.pelsavia.app.api.input.SearchGoodsFilterInput;
import com.pelsavia.app.api.input.SearchSuggestInput;
import com.pelsavia.app.api.input.SendBackInput;
import com.pelsavia.app.api.input.SendPhoneCodeInput;
import com.pelsavia.app.api.input.ServiceCodeInput;
import com.pelsavia.app.api.input.ShipCalsInput;
import com.pelsavia.app.api.input.ShopBoardInput;
import com.pelsavia.app.api.input.ShopInput;
import com.pelsavia.app.api.input.ShowPopupInput;
import com.pelsavia.app.api.input.SortInput;
import com.pelsavia.app.api.input.StoreInput;
import com.pelsavia.app.api.input.StoreListInput;
import com.pelsavia.app.api.input.TeamBuyInput;
import com.pelsavia.app.api.input.TeamBuyLinkInput;
import com.pelsavia.app.api.input.TeamBuyListInput;
import com.pelsavia.app.api.input.TranslateInput;
import com.pelsavia.app.api.input.TrendCombosHeadInput;
import com.pelsavia.app.api.input.TrendCombosInput;
import com.pelsavia.app.api.input.TrendFilterInput;
import com.pelsavia.app.api.input.TrendListInput;
import com.pelsavia.app.api.input.TrendPageCombosInput;
import com.pelsavia.app.api.input.UpdateAddressInput;
import com.pelsavia.app.api.input.UploadTokenInput;
import com.pelsavia.app.api.input.UserInfoInput;
import com.pelsavia.app.api.input.UserLikeActionInput;
import com.pelsavia.app.api.input.UserLikeStatusInput;
import com.pelsavia.app.api.input.VerifyBindReachInfoInput;
import com.pelsavia.app.api.input.VerifyCodeInput;
import com.pelsavia.app.api.input.VideoFeedListInput;
import com.pelsavia.app.api.input.VideoRecommendInput;
import com.pelsavia.app.api.message.ConversationChatRoomOutput;
import com.pelsavia.app.api.message.ZoomiesPageConfigOutput;
import com.pelsavia.app.api.input.ClearUnreadNumberInput;
import com.pelsavia.app.api.output.AddAddressOutput;
import com.pelsavia.app.api.output.AddressHintOutput;
import com.pelsavia.app.api.output.AddressOutput;
import com.pelsavia.app.api.output.AreaOutput;
import com.pelsavia.app.api.output.BindReachInfoOutput;
import com.pelsavia.app.api.output.BuyOnePieceOutput;
import com.pelsavia.app.api.output.CarrierOutput;
import com.pelsavia.app.api.output.CartsAccountsOutput;
import com.pelsavia.app.api.output.CartsOutput;
import com.pelsavia.app.api.output.CartsPageOutput;
import com.pelsavia.app.api.output.CategoryTreeOutput;
import com.pelsavia.app.api.output.CheckUserDeleteOutput;
import com.pelsavia.app.api.output.CommentCountOutput;
import com.pelsavia.app.api.output.CommentLabelOutput;
import com.pelsavia.app.api.output.CommentRecordsOutput;
import com.pelsavia.app.api.output.CommonConfigDataOutput;
import com.pelsavia.app.api.output.ContentCommentPageOutput;
import com.pelsavia.app.api.output.ConvertRouteUrlOutput;
import com.pelsavia.app.api.output.CopyWritingOutput;
import com.pelsavia.app.api.output.CouponOutput;
import com.pelsavia.app.api.output.CurrencyOutput;
import com.pelsavia.app.api.output.CustomerServiceItemOutput;
import com.pelsavia.app.api.output.EarnRewardsOutput;
import com.pelsavia.app.api.output.FeedLikeResultOutput;
import com.pelsavia.app.api.output.FeedOutput;
import com.pelsavia.app.api.output.FeedReportOptionsOutput;
import com.pelsavia.app.api.output.FilterItemCommonOutput;
import com.pelsavia.app.api.output.FlashDealsOutput;
import com.pelsavia.app.api.output.FloatCartOutput;
import com.pelsavia.app.api.output.GDSeeMoreOutput;
import com.pelsavia.app.api.output.GoodsBaseDetailOutput;
import com.pelsavia.app.api.output.GoodsDetailComponentsOutput;
import com.pelsavia.app.api.output.GoodsDetailPreviewImagesOutput;
import com.pelsavia.app.api.output.GoodsDetailsOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.GoodsOrderOutput;
import com.pelsavia.app.api.output.GoodsPageOutput;
import com.pelsavia.app.api.output.GoodsWishOutput;
import com.pelsavia.app.api.output.HomeComponentOutput;
import com.pelsavia.app.api.output.HomeOutput;
import com.pelsavia.app.api.output.HomeTabIconOutput;
import com.pelsavia.app.api.output.HomeTabListOutput;
import com.pelsavia.app.api.output.HotWordOutput;
import com.pelsavia.app.api.output.ImageMarkOutput;
import com.pelsavia.app.api.output.IndexOutput;
import com.pelsavia.app.api.output.InvitePageOutput;
import com.pelsavia.app.api.output.LanguageOutput;
import com.pelsavia.app.api.output.ListCouponOutput;
import com.pelsavia.app.api.output.LoadConfigOutput;
import com.pelsavia.app.api.output.LoginResultOutput;
import com.pelsavia.app.api.output.LogisticsDetailsOutput;
import com.pelsavia.app.api.output.MembershipOutput;
import com.pelsavia.app.api.output.MenuOutput;
import com.pelsavia.app.api.output.MessageCountOutput;
import com.pelsavia.app.api.output.MineCountsOutput;
import com.pelsavia.app.api.output.MineKlarnaOutput;
import com.pelsavia.app.api.output.MineServiceInfoOutput;
import com.pelsavia.app.api.output.NewCouponOutput;
import com.pelsavia.app.api.output.OftenTabTitleOutput;
import com.pelsavia.app.api.output.OpenAdvertiseOutput;
import com.pelsavia.app.api.output.OrderAddressOutput;
import com.pelsavia.app.api.output.OrderDetailsOutput;
import com.pelsavia.app.api.output.OrderOutput;
import com.pelsavia.app.api.output.OrderRefundOutput;
import com.pelsavia.app.api.output.OverseaReasonOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.api.output.PayTradeOutput;
import com.pelsavia.app.api.output.PaymentChannelOutput;
import com.pelsavia.app.api.output.PaypalOrderOutput;
import com.pelsavia.app.api.output.PhoneCodeOutput;
import com.pelsavia.app.api.output.PopUpOutput;
import com.pelsavia.app.api.output.PostAuthorOutput;
import com.pelsavia.app.api.output.PostFavoritePageOutput;
import com.pelsavia.app.api.output.PostFavoriteStatusOutput;
import com.pelsavia.app.api.output.PostReplyOutput;
import com.pelsavia.app.api.output.PreloadH5Output;
import com.pelsavia.app.api.output.PreparationOutput;
import com.pelsavia.app.api.output.ProductDetailConfigOutput;
import com.pelsavia.app.api.output.PushMessageOutput;
import com.pelsavia.app.api.output.QualityStoreOutput;
import com.pelsavia.app.api.output.QuickSettleInput;
import com.pelsavia.app.api.output.QuickSettleOutput;
import com.pelsavia.app.api.output.ReasonOutput;
import com.pelsavia.app.api.output.ReceiveCouponCodeOutput;
import com.pelsavia.app.api.output.RecommendCategoryOutput;
import com.pelsavia.app.api.output.RecommendSearchCardOutput;
import com.pelsavia.app.api.output.RefundSourceOutput;
import com.pelsavia.app.api.output.RemindToShipOutput;
import com.pelsavia.app.api.output.ResourceBannerOutput;
import com.pelsavia.app.api.output.RetainPopupOutput;
import com.pelsavia.app.api.output.RewardRankOutput;
import com.pelsavia.app.api.output.SatisfactionSurveyOutput;
import com.pelsavia.app.api.output.SearchAdOutput;
import com.pelsavia.app.api.output.SearchGoodsFilterOutput;
import com.pelsavia.app.api.output.SearchSuggestOutput;
import com.pelsavia.app.api.output.SendPhoneCodeOutput;
import com.pelsavia.app.api.output.ServiceCodeOutput;
import com.pelsavia.app.api.output.ShareLinkOutput;
import com.pelsavia.app.api.output.ShipCalOutput;
import com.pelsavia.app.api.output.ShopBoardOutput;
import com.pelsavia.app.api.output.ShopCategoryOutput;
import com.pelsavia.app.api.output.ShopOutput;
import com.pelsavia.app.api.output.ShowHintOutput;
import com.pelsavia.app.api.output.SortOutput;
import com.pelsavia.app.api.output.StoreInfoOutput;
import com.pelsavia.app.api.output.SubmitTipOutput;
import com.pelsavia.app.api.output.SupportLanguageInput;
import com.pelsavia.app.api.output.TeamBuyListOutput;
import com.pelsavia.app.api.output.TeamBuyOutput;
import com.pelsavia.app.api.output.TrackingOutput;
import com.pelsavia.app.api.output.TrendCombosHeadOutput;
import com.pelsavia.app.api.output.TrendCombosOutput;
import com.pelsavia.app.api.output.TrendFilterOutput;
import com.pelsavia.app.api.output.UnreadMessageOutput;
import com.pelsavia.app.api.output.UploadFileOutput;
import com.pelsavia.app.api.output.UserBindInfoOutput;
import com.pelsavia.app.api.output.UserCouponListOutput;
import com.pelsavia.app.api.output.UserInfoOutput;
import com.pelsavia.app.api.output.UserLikeActionOutput;
import com.pelsavia.app.api.output.UserLikeStatusOutput;
import com.pelsavia.app.api.response.LoginResponse;
import com.pelsavia.app.api.response.NullDataResponse;
import com.pelsavia.app.api.response.PublicKeyResponse;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.BaseConstants;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.vo.SupportCountryOutput;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.RetrofitManager;
import com.pelsavia.app.network.callback.CallBackListener;
import com.pelsavia.app.network.callback.ResponseListener;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Every server call of the app. Each method builds its request body, makes the APIService call and
 * hands the reply to a CallBackListener, which shows the loading dialog when asked and reports to the
 * ResponseListener (onSuccess, or onError with an HError).
 * <p>
 * The server address is the environment setting: the value stored under
 * BaseConstants.CURRENT_ENVIRONMENT ("current_environment", written by SwitchEnvironmentDialog), or
 * FORMAL_URL when nothing is stored. Each call reads it, so a changed setting applies from the next
 * call on. The value must end with "/", e.g. "http://127.0.0.1:8080/".
 */
public class API {

    //<editor-fold desc="环境">

    /**
     * 正式环境
     */
    private static final String FORMAL_URL = "https://interface.shop.example/";
    /**
     * 测试环境
     */
    public static final String TEST_URL = "https://interface-test.shop.example/";
    /**
     * 灰度环境
     */
    public static final String GRAY_URL = "https://interface-gray.shop.example/";

    /**
     * Formal-environment addresses of the IM socket, the prefetch page and the FAQ pages; outside
     * the formal environment the first two are replaced by paths on the current server, while
     * FAQ_URL is used in every environment.
     */
    private static final String IM_FORMAL_URL = "wss://im.shop.example/im";
    private static final String HYBRID_PREFETCH_FORMAL_URL = "https://m.shop.example/prefetch.html";
    private static final String FAQ_URL = "https://help.shop.example/faq/";
    /**
     * Stripe publishable key; only the unused StripeCheckoutDialog asks for it.
     */
    private static final String STRIPE_PUBLISHABLE_KEY = "pk_test_shop";

    /**
     * Base URL of the shop's API, ending with "/": the stored environment, else the formal one.
     */
    public static String getCurrentEnvironment() {
        String environment = SPUtils.getInstance().getString(BaseConstants.CURRENT_ENVIRONMENT);
        // TextUtils.isEmpty treats null and "" alike, so a missing setting and a cleared one both
        // fall back to FORMAL_URL.
        return TextUtils.isEmpty(environment) ? FORMAL_URL : environment;
    }

    private static boolean isFormalEnvironment() {
        // Exact string match: only a stored value equal to FORMAL_URL counts as formal. The test
        // or gray URL does not, and neither does the formal host written without its trailing "/".
        return TextUtils.equals(FORMAL_URL, getCurrentEnvironment());
    }

    /**
     * IM socket address. Outside the formal environment the socket is served by the current server, at
     * its "im" path (http becomes ws, https becomes wss).
     */
    public static String getCurrentIMUrl() {
        if (isFormalEnvironment()) {
            return IM_FORMAL_URL;
        }
        // replaceFirst with "^http" matches only at the start, so "https" keeps its "s" and
        // becomes "wss", and "http" becomes "ws". "im" is appended straight after the base's final
        // "/", making it a path segment of the same host. A stored value that does not start with
        // "http" keeps its scheme unchanged.
        return getCurrentEnvironment().replaceFirst("^http", "ws") + "im";
    }

    /**
     * Page preloaded into the shared WebView when the server gives no prefetch address.
     */
    public static String getCurrentHybridPrefetchUrl() {
        if (isFormalEnvironment()) {
            return HYBRID_PREFETCH_FORMAL_URL;
        }
        // Appended directly to the base, so with the test server stored this is the test base
        // followed by "prefetch.html"; without the trailing "/" on the base the name would run
        // into the host or last path segment.
        return getCurrentEnvironment() + "prefetch.html";
    }

    /**
     * FAQ page in the user's language, English when none is set.
     */
    public static String getCurrentFAQUrl() {
        // Read on each call, so a language change shows on the next FAQ link. A language code such
        // as "fr" gives FAQ_URL + "fr.html", and null or "" gives FAQ_URL + "en.html".
        String language = App.getInstance().getUser_2().getLanguage();
        return FAQ_URL + (TextUtils.isEmpty(language) ? "en" : language) + ".html";
    }

    /**
     * PayPal environment sent with the payment calls: live only against the formal server.
     */
    public static String getPaypalEnvironment() {
        // The test and gray servers, and any other stored address, get "sandbox"; only an exact
        // match with FORMAL_URL gives "live".
        return isFormalEnvironment() ? "live" : "sandbox";
    }

    public static String getStripeKey() {
        // The same key is returned in every environment, unlike getPaypalEnvironment, which
        // follows the stored server.
        return STRIPE_PUBLISHABLE_KEY;
    }

    public static boolean isAnalyse() {
        // Reads the BaseConstants flag as it stands; unlike the URL methods above, no stored
        // setting is consulted.
        return BaseConstants.IS_ANALYSE;
    }

    //</editor-fold>

    /**
     * The service for the current environment. Built when the class loads and built again by
     * service() when the environment setting has changed since.
     */
    public static APIService apiService = getApiServiceInstance(getCurrentEnvironment());
    /**
     * Base URL that apiService was built with. service() compares it with the stored setting to
     * decide whether to rebuild. It is read separately from the apiService initializer above, and
     * both reads happen at class load.
     */
    private static String apiServiceBaseUrl = getCurrentEnvironment();

    /**
     * Synchronized so that concurrent callers who see a new environment don't each build a
     * service, and so the two fields are updated together. Example: the setting switches from
     * formal to test; the next call finds the URLs differ, builds a test service and records the
     * test URL, and later calls reuse it until the setting changes again.
     */
    private static synchronized APIService service() {
        String baseUrl = getCurrentEnvironment();
        // Plain string comparison, so storing the same URL again keeps the existing service and
        // its connections.
        if (!baseUrl.equals(apiServiceBaseUrl)) {
            // The service is replaced first and the URL recorded second, both inside the lock; a
            // failure while building leaves the old URL in place, so the next call tries to build
            // again.
            apiService = getApiServiceInstance(baseUrl);
            apiServiceBaseUrl = baseUrl;
        }
        return apiService;
    }

    /**
     * Each call creates a new RetrofitManager. In this class it is called only when the class
     * loads and from service() after an environment change. Timeouts are given in the builder's
     * own units: 30 to connect, 60 to read and 60 to write.
     */
    private static APIService getApiServiceInstance(String baseUrl) {
        RetrofitManager.Builder builder = new RetrofitManager.Builder()
                .baseUrl(baseUrl)
                .connectTimeout(30)
                .readTimeout(60)
                .writeTimeout(60)
                .addInterceptor(new HeaderInterceptor());
        // Added after HeaderInterceptor, so it is second in the builder's interceptor list.
        builder.addInterceptor(new FirebasePerformanceInterceptor());
        return (APIService) builder.build().getApiServiceInstance(APIService.class);
    }

    /**
     * For calls whose request carries an encryptModel: the request's JSON is encrypted first, and the
     * call is made with the result. A failed encryption reaches the listener as ENCRYPT_ERROR with the
     * given message; a failed public key fetch with the error of that fetch.
     */
    private interface EncryptedCall {
        /**
         * Called from getSecretKeySuccess with the encryption result; the lambdas in this class
         * put it into their request and enqueue the call there.
         */
        void send(EncryptInput encryptInput);
    }

    private static void encryptThenSend(Context context, Object input, String encryptionFailed, ResponseListener<?> listener, EncryptedCall encryptedCall) {
        // The JSON is taken from input at this moment, before any lambda sets its encrypt model,
        // so what gets encrypted is the request as the caller passed it in.
        EncryptService.getInstance().isPublicKey(context, new Gson().toJson(input), new SecretKeySuccessListener() {
            @Override
            public void getPublicKeyError(HError herror) {
                // Both onError forms are called, the second with null as its extra argument, so a
                // listener that overrides either form hears of the failure; a listener that
                // overrides both is called twice.
                listener.onError(herror);
                listener.onError(herror, null);
            }

            @Override
            public void getSecretKeySuccess(EncryptInput encryptInput) {
                // The loading dialog can start only here, because each CallBackListener is created
                // inside the send; the key fetch and the encryption run with no dialog from this
                // class.
                encryptedCall.send(encryptInput);
            }

            @Override
            public void getSecretKeyError() {
                // ENCRYPT_ERROR carries the caller's own message, so the text shown can be chosen
                // by the screen that started the call; it is reported the same two ways as a
                // key-fetch failure.
                HError error = new HError(HError.ENCRYPT_ERROR, encryptionFailed);
                listener.onError(error);
                listener.onError(error, null);
            }
        });
    }

    private static String currentUid() {
        // A null userId becomes "" rather than "null" in the request; userId 12345 gives "12345".
        Long userId = App.getInstance().getUser_2().getUserId();
        return userId == null ? "" : String.valueOf(userId);
    }

    //<editor-fold desc="启动、配置、埋点">

    public static void addToken(Context context, AddTokenInput input, ResponseListener<JsonResponse<Boolean>> listener) {
        // Sends the caller's AddTokenInput unchanged with no loading dialog; the reply's data is a
        // Boolean.
        service().addToken(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getCurrentTime(Context context, ResponseListener<JsonResponse<Long>> listener) {
        // No body and no loading dialog; the reply's data is a Long.
        service().getCurrentTime().enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getPublicKey(Context context, ResponseListener<PublicKeyResponse> listener) {
        // The listener receives PublicKeyResponse itself, not wrapped in JsonResponse. The service
        // method is named getPublickey, and the call runs with no dialog.
        service().getPublickey().enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getABTestInfo(Context context, ResponseListener<JsonResponse<Map<String, String>>> listener) {
        // No body and no dialog; the reply's data is a map from string keys to string values.
        service().getABTestInfo().enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getReportLoadConfig(Context context, ResponseListener<JsonResponse<LoadConfigOutput>> listener) {
        // Calls the service's getReportLoadConfigInfo with no body and no dialog; the reply's data
        // is a LoadConfigOutput.
        service().getReportLoadConfigInfo().enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void queryPreloadH5Info(Context context, ResponseListener<JsonResponse<PreloadH5Output>> listener) {
        // No body and no dialog; the reply's data is a PreloadH5Output.
        service().queryPreloadH5Info().enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getCommonConfigDataList(Context context, ResponseListener<JsonResponse<CommonConfigDataOutput>> listener) {
        // No body and no dialog; a CommonConfigDataOutput comes back as the reply's data.
        service().getCommonConfigDataList().enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getConvertRouteUrlData(Context context, ConvertRouteUrlInput input, ResponseListener<JsonResponse<ConvertRouteUrlOutput>> listener) {
        // Sends the ConvertRouteUrlInput unchanged with no dialog; the reply's data is a
        // ConvertRouteUrlOutput.
        service().getConvertRouteUrlData(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getTranslateData(Context context, TranslateInput input, ResponseListener<JsonResponse<Map<String, String>>> listener) {
        // Sends the TranslateInput unchanged with no dialog; the reply's data is a map from string
        // keys to string values.
        service().getTranslateData(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getErrorMonitor(Context context, ErrorMonitorInput input, ResponseListener<JsonResponse<Object>> listener) {
        // Named getErrorMonitor here but calls the service's errorMonitor with the input
        // unchanged; the reply's data is typed only as Object.
        service().errorMonitor(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void analyseEvent(Context context, String name, Map<String, Object> params, ResponseListener<JsonResponse<Boolean>> listener) {
        // The event name goes to the service method as its own argument beside the params map.
        // Both are passed on unchanged, and the call shows no dialog.
        service().analyseEvent(name, params).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void recommendReport(Context context, List<Map<String, Object>> events, ResponseListener<JsonResponse<Object>> listener) {
        // Sends the whole list of event maps in a single call with no dialog; the reply's data is
        // typed as Object.
        service().recommendReport(events).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getOpenAdvertise(Context context, ResponseListener<JsonResponse<List<OpenAdvertiseOutput>>> listener) {
        // No body and no dialog; the reply's data is a list of OpenAdvertiseOutput.
        service().getOpenAdvertise().enqueue(new CallBackListener<>(context, listener, false));
    }

    //</editor-fold>

    //<editor-fold desc="首页、底部Tab、消息">

    public static void getHomeTabIconData(Context context, ResponseListener<JsonResponse<List<HomeTabIconOutput>>> listener) {
        // Calls the service's getHomeIconData with no body and no dialog.
        service().getHomeIconData().enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getHomeLabelList(Context context, ResponseListener<JsonResponse<List<HomeTabListOutput>>> listener) {
        // No body and no dialog; the reply's data is a list of HomeTabListOutput.
        service().getHomeLabelList().enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getHomeGoodsComponentList(Context context, HomeComponentInput input, ResponseListener<JsonResponse<List<HomeComponentOutput>>> listener) {
        // This method and the next take a HomeComponentInput and return the same list of
        // HomeComponentOutput; they differ only in the service method they call.
        service().getHomeGoodsComponentList(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getCommonActivityGoodsComponentList(Context context, HomeComponentInput input, ResponseListener<JsonResponse<List<HomeComponentOutput>>> listener) {
        // Same input and reply types as getHomeGoodsComponentList, sent to
        // getCommonActivityGoodsComponentList with no dialog.
        service().getCommonActivityGoodsComponentList(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getHomePageGoods(Context context, HomePageGoodsInput input, ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>> listener) {
        // Delegates with loading false, so callers that leave out the flag get no dialog.
        getHomePageGoods(context, input, listener, false);
    }

    public static void getHomePageGoods(Context context, HomePageGoodsInput input, ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>> listener, boolean loading) {
        // Here loading is the last argument; true shows the loading dialog while this page is
        // fetched.
        service().getHomePageGoods(input).enqueue(new CallBackListener<>(context, listener, loading));
    }

    public static void queryRecommendCardData(Context context, RecommendCardInput input, ResponseListener<JsonResponse<RecommendSearchCardOutput>> listener) {
        // Sends the RecommendCardInput unchanged with no dialog; the reply's data is a
        // RecommendSearchCardOutput.
        service().queryRecommendCardData(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void saveFeedbackData(Context context, SaveFeedbackInput input, ResponseListener<JsonResponse<Boolean>> listener) {
        // No dialog, so a feedback submission runs with no loading dialog; the reply's data is a
        // Boolean.
        service().saveFeedbackData(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getSatisfactionSurveyData(Context context, ResponseListener<JsonResponse<SatisfactionSurveyOutput>> listener) {
        // No body and no dialog; the reply's data is a SatisfactionSurveyOutput.
        service().getSatisfactionSurveyData().enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getTouchPointInfo(Context context, ResponseListener<JsonResponse<Map<String, PopUpOutput>>> listener) {
        // No body; the reply's data is a map from string keys to PopUpOutput, one entry per key
        // the server sends.
        service().getTouchPointInfo().enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getPopUpInfo(Context context, int type, boolean countryChanged, ResponseListener<JsonResponse<List<PopUpOutput>>> listener) {
        // A fresh PopUpInput with only countryChanged set; type goes to the service method as a
        // separate argument beside it.
        PopUpInput input = new PopUpInput();
        input.setCountryChanged(countryChanged);
        service().getPopUpInfo(type, input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getIsShowPopup(Context context, ShowPopupInput input, ResponseListener<JsonResponse<Boolean>> listener) {
        // Sends the ShowPopupInput unchanged with no dialog; the reply's data is a Boolean.
        service().getIsShowPopup(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getSearchHotWords(Context context, ProductDetailSearchInput input, ResponseListener<JsonResponse<List<HotWordOutput>>> listener) {
        // Calls the service's getHotWordGoodsDetail with the input unchanged; the reply's data is
        // a list of HotWordOutput.
        service().getHotWordGoodsDetail(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getUnreadCount(Context context, ResponseListener<JsonResponse<UnreadMessageOutput>> listener) {
        // No body and no dialog; the reply's data is an UnreadMessageOutput.
        service().getUnreadCount().enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void queryMessageInfo(Context context, ResponseListener<JsonResponse<PushMessageOutput>> listener) {
        // No body and no dialog; the reply's data is a single PushMessageOutput, while
        // queryMessageList returns a page of them.
        service().queryMessageInfo().enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void queryMessageRead(Context context, ResponseListener<JsonResponse<MessageCountOutput>> listener) {
        // No body and no dialog; the reply's data is a MessageCountOutput.
        service().queryMessageRead().enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void queryMessageList(Context context, int pageNow, int pageSize, ResponseListener<JsonResponse<PageOutput<PushMessageOutput>>> listener) {
        // Builds a PageInput from the two numbers, for example pageNow 2 with pageSize 20, and
        // sets no other field on it.
        PageInput input = new PageInput();
        input.setPageNow(pageNow);
        input.setPageSize(pageSize);
        service().queryMessageList(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void queryFloatCartInfo(Context context, int type, ResponseListener<JsonResponse<FloatCartOutput>> listener) {
        // type goes straight to the service method as its only argument; there is no body.
        service().queryFloatCartInfo(type).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void index(Context context, String type, String value, Map<String, String> routeData, ResponseListener<JsonResponse<HomeOutput>> listener) {
        // Only routeData goes into the body; type and value go to indexGetPage as separate
        // arguments.
        HomePageInput input = new HomePageInput();
        input.setRouteData(routeData);
        service().indexGetPage(type, value, input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void indexCategory(Context context, String type, String value, Map<String, String> routeData, ResponseListener<JsonResponse<HomeOutput>> listener) {
        // Same body as index, sent to indexGetCategoryPage with type and value as separate
        // arguments.
        HomePageInput input = new HomePageInput();
        input.setRouteData(routeData);
        service().indexGetCategoryPage(type, value, input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void homePage(Context context, HomePage input, ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>> listener) {
        // Sends the HomePage input unchanged with no dialog; queryCategoryPage and getOftenList
        // take the same input type.
        service().homePage(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    //</editor-fold>

    //<editor-fold desc="活动会场、新品、秒杀">

    public static void flashDealsInfo(Context context, String activityId, String type, Map<String, String> routeData, ResponseListener<JsonResponse<FlashDealsOutput>> listener) {
        // The body holds type and routeData, while activityId goes to the service method beside
        // it.
        FlashDealsInput input = new FlashDealsInput();
        input.setType(type);
        input.setRouteData(routeData);
        service().flashDealsInfo(activityId, input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void flashDealsGoods(Context context, int pageNow, int pageSize, String activityId, String frontCategoryId, Map<String, String> routeData, ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>> listener) {
        // Unlike in flashDealsInfo, activityId goes inside the body here, together with the paging
        // numbers, frontCategoryId and routeData.
        FlashDealsGoodsInput input = new FlashDealsGoodsInput();
        input.setPageNow(pageNow);
        input.setPageSize(pageSize);
        input.setActivityId(activityId);
        input.setFrontCategoryId(frontCategoryId);
        input.setRouteData(routeData);
        service().flashDealsGoods(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void queryActivityPageData(Context context, CommonActivityGoodsInput input, ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>> listener) {
        // Sends the CommonActivityGoodsInput unchanged with no dialog; the reply's data is a page
        // of GoodsListOutput.
        service().queryActivityPageData(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void queryCartActivityPageData(Context context, CartActivityGoodsInput input, ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>> listener, boolean loading) {
        // loading is the last argument and decides the dialog; the input is sent unchanged.
        service().queryCartActivityPageData(input).enqueue(new CallBackListener<>(context, listener, loading));
    }

    public static void newInData(Context context, ResponseListener<JsonResponse<FlashDealsOutput>> listener) {
        // No body and no dialog; the reply's data is a FlashDealsOutput, the same type
        // flashDealsInfo returns.
        service().newInData().enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void newInChildData(Context context, NewInChildGoodsInput input, boolean loading, ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>> listener) {
        // Here loading comes before the listener, unlike queryCartActivityPageData just above.
        service().newInChildData(input).enqueue(new CallBackListener<>(context, listener, loading));
    }

    public static void getCommonActivityData(Context context, String enterType, ResponseListener<JsonResponse<List<IndexOutput>>> listener) {
        // enterType goes to the service method as its only argument; the reply's data is a list of
        // IndexOutput.
        service().getCommonActivityData(enterType).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void customList(Context context, long goodsId, int pageNow, int pageSize, ResponseListener<JsonResponse<GoodsPageOutput<GoodsListOutput>>> listener) {
        // goodsId is a primitive long here, so it cannot be null; the reply is a GoodsPageOutput
        // rather than a PageOutput.
        CustomListInput input = new CustomListInput();
        input.setGoodsId(goodsId);
        input.setPageNow(pageNow);
        input.setPageSize(pageSize);
        service().customList(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getRecommendWholesaleList(Context context, RecommendWholesaleListInput input, boolean loading, ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>> listener) {
        // loading comes before the listener; the input is sent unchanged.
        service().getRecommendWholesaleList(input).enqueue(new CallBackListener<>(context, listener, loading));
    }

    public static void getFilterData(Context context, FilterItemInput input, ResponseListener<JsonResponse<List<FilterItemCommonOutput>>> listener) {
        // Sends the FilterItemInput unchanged with no dialog; the reply's data is a list of
        // FilterItemCommonOutput.
        service().getFilterData(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    //</editor-fold>

    //<editor-fold desc="分类、搜索">

    public static void twoLevCats(Context context, Map<String, String> params, ResponseListener<JsonResponse<List<CategoryTreeOutput>>> listener) {
        // No dialog; the reply's data is a list of CategoryTreeOutput.
        service().twoLevCats().enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void loadThirdLevelCategoryPage(Context context, String categoryId, ResponseListener<JsonResponse<List<CategoryTreeOutput>>> listener) {
        // categoryId goes to the service method as its only argument; the reply uses the same
        // CategoryTreeOutput list type as twoLevCats.
        service().loadThirdLevelCategoryPage(categoryId).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void queryCategoryPage(Context context, HomePage input, ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>> listener, boolean loading) {
        // Takes the same HomePage input as homePage but calls queryCategoryPage; loading is the
        // last argument.
        service().queryCategoryPage(input).enqueue(new CallBackListener<>(context, listener, loading));
    }

    public static void querySortList(Context context, String type, String value, ResponseListener<JsonResponse<List<SortOutput>>> listener) {
        // The SortInput carries only type and value.
        SortInput input = new SortInput();
        input.setType(type);
        input.setValue(value);
        service().querySortList(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getRecommendCategoryList(Context context, RecommendCategoryInput input, ResponseListener<JsonResponse<List<RecommendCategoryOutput>>> listener) {
        // Sends the RecommendCategoryInput unchanged with no dialog; the reply's data is a list of
        // RecommendCategoryOutput.
        service().getRecommendCategoryList(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void searchHotWord(Context context, ResponseListener<JsonResponse<List<HotWordOutput>>> listener) {
        // No body and no dialog; the reply's data uses the same HotWordOutput list type as
        // discoverMore.
        service().searchHotWord().enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void discoverMore(Context context, ResponseListener<JsonResponse<List<HotWordOutput>>> listener) {
        // No body and no dialog; same reply type as searchHotWord, from a different service
        // method.
        service().discoverMore().enqueue(new CallBackListener<>(context, listener, false));
    }

    /**
     * Returns the call, so a newer keystroke can cancel the previous suggestion request.
     */
    public static Call<JsonResponse<SearchSuggestOutput>> querySearchSuggest(Context context, SearchSuggestInput input, ResponseListener<JsonResponse<SearchSuggestOutput>> listener) {
        Call<JsonResponse<SearchSuggestOutput>> call = service().querySearchSuggest(input);
        // The call is enqueued before it is returned, so cancelling the returned object stops a
        // request that is already running.
        call.enqueue(new CallBackListener<>(context, listener, false));
        return call;
    }

    public static Call<JsonResponse<List<String>>> queryAskSearchSuggest(Context context, SearchSuggestInput input, ResponseListener<JsonResponse<List<String>>> listener) {
        // Same pattern as querySearchSuggest: the enqueued call is returned so it can be
        // cancelled, and the reply's data is a plain list of strings.
        Call<JsonResponse<List<String>>> call = service().queryAskSearchSuggest(input);
        call.enqueue(new CallBackListener<>(context, listener, false));
        return call;
    }

    public static void getSearchCommonActivityData(Context context, SearchActivityInput input, ResponseListener<JsonResponse<PageOutput<IndexOutput>>> listener) {
        // Sends the SearchActivityInput unchanged with no dialog; the reply's data is a page of
        // IndexOutput.
        service().getSearchCommonActivityData(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void searchPageGoods(Context context, GoodsInput input, ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>> listener, boolean loading) {
        // loading is the last argument; the GoodsInput goes out unchanged.
        service().searchPageGoods(input).enqueue(new CallBackListener<>(context, listener, loading));
    }

    public static void searchMorePickGoods(Context context, GoodsInput input, ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>> listener) {
        // Same GoodsInput as searchPageGoods, sent to searchMorePickGoods with no dialog.
        service().searchMorePickGoods(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void recommendGoods(Context context, RecommendGoodsInput input, ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>> listener) {
        // recommendGoods and queryRecommendedGoods take the same input and reply types and differ
        // only in the service method they call.
        service().recommendGoods(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void queryRecommendedGoods(Context context, RecommendGoodsInput input, ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>> listener) {
        // Same RecommendGoodsInput as recommendGoods, sent to queryRecommendedGoods with no
        // dialog.
        service().queryRecommendedGoods(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getSearchGoodsCategoryList(Context context, SearchGoodsFilterInput input, ResponseListener<JsonResponse<SearchGoodsFilterOutput>> listener) {
        // Calls the service's getSearchFilterItem; the reply's data is a SearchGoodsFilterOutput.
        service().getSearchFilterItem(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getSearchCategoryList(Context context, SearchCategoryInput input, ResponseListener<JsonResponse<List<CategoryTreeOutput>>> listener) {
        // Sends the SearchCategoryInput unchanged with no dialog; the reply's data is a list of
        // CategoryTreeOutput.
        service().getSearchCategoryList(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getSearchAdData(Context context, SearchAdInput input, ResponseListener<JsonResponse<SearchAdOutput>> listener) {
        // Sends the SearchAdInput unchanged with no dialog; the reply's data is a SearchAdOutput.
        service().getSearchAdData(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void queryUploadTokenInfo(Context context, int type, ResponseListener<JsonResponse<String>> listener) {
        // An UploadTokenInput with only type set; the reply's data is a bare String.
        UploadTokenInput input = new UploadTokenInput();
        input.setType(type);
        service().queryUploadTokenInfo(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void queryImageMarkInfo(Context context, ImageMarkInput input, ResponseListener<JsonResponse<ImageMarkOutput>> listener) {
        // Sends the ImageMarkInput unchanged with no dialog; the reply's data is an
        // ImageMarkOutput.
        service().queryImageMarkInfo(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void queryImageRecommendInfo(Context context, ImageRecommendInput input, boolean loading, ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>> listener) {
        // loading comes before the listener; the reply's data is a page of GoodsListOutput.
        service().queryImageRecommendInfo(input).enqueue(new CallBackListener<>(context, listener, loading));
    }

    /**
     * The picture for a photo search goes to the upload domain the caller gives (from the loaded
     * config), with the upload token.
     */
    public static void uploadRecommendFile(Context context, String domain, File file, String accessToken, ResponseListener<JsonResponse<UploadFileOutput>> listener) {
        // A new RetrofitManager is built for each upload, based at the caller's domain rather than
        // the current environment and without HeaderInterceptor or FirebasePerformanceInterceptor.
        // Its timeouts match those set in getApiServiceInstance.
        APIService uploadService = (APIService) new RetrofitManager.Builder()
                .baseUrl(domain)
                .connectTimeout(30)
                .readTimeout(60)
                .writeTimeout(60)
                .build()
                .getApiServiceInstance(APIService.class);
        // The part is labelled image/jpg whatever the file holds. OkHttp reads the file only when
        // the body is written, so a missing file fails the call itself rather than this line.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The form field is named "file" and carries the file's own name as its filename.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // A null token is sent as an empty text part, so the part is present either way.
        RequestBody rbAccessToken = RequestBody.create(MediaType.parse("text/plain"), accessToken == null ? "" : accessToken);
        // Shows the loading dialog, unlike the chat uploads further down.
        uploadService.uploadRecommendFile(part, rbAccessToken).enqueue(new CallBackListener<>(context, listener, true));
    }

    //</editor-fold>

    //<editor-fold desc="推荐、相似商品">

    public static void queryRecommendPitInfo(Context context, RecommendPitInput input, ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>> listener) {
        // Delegates with loading false.
        queryRecommendPitInfo(context, input, false, listener);
    }

    public static void queryRecommendPitInfo(Context context, RecommendPitInput input, boolean loading, ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>> listener) {
        // loading comes before the listener; the RecommendPitInput goes out unchanged.
        service().queryRecommendPitInfo(input).enqueue(new CallBackListener<>(context, listener, loading));
    }

    public static void getRecommendSimilarList(Context context, RecommendSimilarListInput input, boolean loading, ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>> listener) {
        // loading comes before the listener; the reply's data is a page of GoodsListOutput.
        service().getRecommendSimilarList(input).enqueue(new CallBackListener<>(context, listener, loading));
    }

    public static void getOftenTabTitle(Context context, ResponseListener<JsonResponse<List<OftenTabTitleOutput>>> listener) {
        // No body and no dialog; the reply's data is a list of OftenTabTitleOutput.
        service().getOftenTabTitle().enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getOftenList(Context context, HomePage input, ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>> listener) {
        // Same HomePage input type as homePage, sent to getOftenList with no dialog.
        service().getOftenList(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getOftenListData(Context context, CouponRecommendInput input, ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>> listener, boolean loading) {
        // loading is the last argument here; the input is a CouponRecommendInput.
        service().getOftenListData(input).enqueue(new CallBackListener<>(context, listener, loading));
    }

    //</editor-fold>

    //<editor-fold desc="商品详情">

    public static void productDetails(Context context, String goodsId, RouteDataInput input, boolean loading, ResponseListener<JsonResponse<GoodsDetailsOutput>> listener) {
        // goodsId goes to the service method beside the RouteDataInput body; loading comes before
        // the listener.
        service().productDetails(goodsId, input).enqueue(new CallBackListener<>(context, listener, loading));
    }

    public static void quickAddToCart(Context context, String goodsId, RouteDataInput input, boolean loading, ResponseListener<JsonResponse<GoodsDetailsOutput>> listener) {
        // Same arguments and reply type as productDetails, sent to quickAddToCart.
        service().quickAddToCart(goodsId, input).enqueue(new CallBackListener<>(context, listener, loading));
    }

    public static void productBaseDetail(Context context, GoodsBaseDetailInput input, ResponseListener<JsonResponse<GoodsBaseDetailOutput>> listener) {
        // productBaseDetail, productDetailComponents, productDetailBannerPreviewImages and
        // productQuickAddBaseDetail all take a GoodsBaseDetailInput; only the last of the four
        // shows a dialog.
        service().productBaseDetail(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void productDetailComponents(Context context, GoodsBaseDetailInput input, ResponseListener<JsonResponse<List<GoodsDetailComponentsOutput>>> listener) {
        // Same input as productBaseDetail; the reply's data is a list of
        // GoodsDetailComponentsOutput.
        service().productDetailComponents(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void productDetailBannerPreviewImages(Context context, GoodsBaseDetailInput input, ResponseListener<JsonResponse<List<GoodsDetailPreviewImagesOutput>>> listener) {
        // Same input again; the reply's data is a list of GoodsDetailPreviewImagesOutput.
        service().productDetailBannerPreviewImages(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void productQuickAddBaseDetail(Context context, GoodsBaseDetailInput input, ResponseListener<JsonResponse<GoodsBaseDetailOutput>> listener) {
        // Loading dialog on, unlike productBaseDetail, which has the same input and reply types.
        service().productQuickAddBaseDetail(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void getProductDetailConfig(Context context, ResponseListener<JsonResponse<ProductDetailConfigOutput>> listener) {
        // No body and no dialog; the reply's data is a ProductDetailConfigOutput.
        service().getProductDetailConfig().enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getSeeMoreData(Context context, String goodsId, ResponseListener<JsonResponse<List<GDSeeMoreOutput>>> listener) {
        // A GDSeeMoreInput with only goodsId, kept as a String.
        GDSeeMoreInput input = new GDSeeMoreInput();
        input.setGoodsId(goodsId);
        service().getSeeMoreData(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void quickSettle(Context context, QuickSettleInput input, ResponseListener<JsonResponse<QuickSettleOutput>> listener) {
        // Sends the QuickSettleInput unchanged with no dialog; the reply's data is a
        // QuickSettleOutput.
        service().quickSettle(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void randomComment(Context context, String goodsId, ResponseListener<JsonResponse<List<String>>> listener) {
        // A GoodsLikeInput serves as the body here, with only goodsId set; the reply's data is a
        // list of strings.
        GoodsLikeInput input = new GoodsLikeInput();
        input.setGoodsId(goodsId);
        service().randomComment(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getCommentCount(Context context, Long goodsId, ResponseListener<JsonResponse<CommentCountOutput>> listener) {
        // goodsId is a boxed Long here, so a null is passed into the CommentInput as it is.
        CommentInput input = new CommentInput();
        input.setGoodsId(goodsId);
        service().getCommentCount(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getCommentOrder(Context context, long goodsId, int type, int pageNow, int pageSize, ResponseListener<JsonResponse<PageOutput<CommentRecordsOutput>>> listener) {
        // Calls the service's getCommentPage; the CommentInput gets goodsId, type and the two
        // paging numbers.
        CommentInput input = new CommentInput();
        input.setGoodsId(goodsId);
        input.setType(type);
        input.setPageNow(pageNow);
        input.setPageSize(pageSize);
        service().getCommentPage(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getMostPraiseData(Context context, MostPraiseInput input, ResponseListener<JsonResponse<PageOutput<CommentRecordsOutput>>> listener) {
        // Sends the MostPraiseInput unchanged with no dialog; the reply's data is a page of
        // CommentRecordsOutput.
        service().getMostPraiseData(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void queryCouponByGoodsId(Context context, QueryCouponInput input, ResponseListener<JsonResponse<UserCouponListOutput>> listener, boolean loading) {
        // loading is the last argument; the reply's data is a UserCouponListOutput.
        service().queryCouponByGoodsId(input).enqueue(new CallBackListener<>(context, listener, loading));
    }

    public static void getShareOneLink(Context context, TeamBuyLinkInput input, ResponseListener<JsonResponse<ShareLinkOutput>> listener) {
        // Shows the loading dialog while the link is fetched; TeamBuyLinkInput is also the input
        // of getTeamBuyLink.
        service().getShareOneLink(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void getTeamBuyLink(Context context, TeamBuyLinkInput input, ResponseListener<JsonResponse<String>> listener) {
        // Same input as getShareOneLink, also with the dialog; the reply's data is a bare String
        // rather than a ShareLinkOutput.
        service().getTeamBuyLink(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void getTeamBuyInfo(Context context, TeamBuyInput input, ResponseListener<JsonResponse<TeamBuyOutput>> listener) {
        // Sends the TeamBuyInput unchanged with no dialog; the reply's data is a TeamBuyOutput.
        service().getTeamBuyInfo(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getTeamBuyListInfo(Context context, TeamBuyListInput input, ResponseListener<JsonResponse<TeamBuyListOutput>> listener) {
        // Sends the TeamBuyListInput unchanged with no dialog; the reply's data is a
        // TeamBuyListOutput.
        service().getTeamBuyListInfo(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    //</editor-fold>

    //<editor-fold desc="店铺">

    public static void queryShopBoardInfo(Context context, ShopBoardInput input, ResponseListener<JsonResponse<ShopBoardOutput>> listener) {
        // Sends the ShopBoardInput unchanged with no dialog; the reply's data is a
        // ShopBoardOutput.
        service().queryShopBoardInfo(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void queryShopCategoryInfo(Context context, String storeId, ResponseListener<JsonResponse<List<ShopCategoryOutput>>> listener) {
        // storeId is a String here, while likeStore takes a long.
        service().queryShopCategoryInfo(storeId).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void shopList(Context context, ShopInput input, ResponseListener<JsonResponse<ShopOutput>> listener, boolean loading) {
        // loading is the last argument; the reply's data is a ShopOutput.
        service().shopList(input).enqueue(new CallBackListener<>(context, listener, loading));
    }

    public static void qualityStore(Context context, int pageNow, int pageSize, Map<String, String> routeData, ResponseListener<JsonResponse<PageOutput<QualityStoreOutput>>> listener) {
        // A StoreListInput with the two paging numbers and routeData.
        StoreListInput input = new StoreListInput();
        input.setPageNow(pageNow);
        input.setPageSize(pageSize);
        input.setRouteData(routeData);
        service().qualityStore(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void likeStore(Context context, long storeId, ResponseListener<JsonResponse<Integer>> listener) {
        // A StoreInput with only the long storeId; the reply's data is an Integer.
        StoreInput input = new StoreInput();
        input.setStoreId(storeId);
        service().likeStore(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void queryStore(Context context, int pageNow, int pageSize, ResponseListener<JsonResponse<PageOutput<StoreInfoOutput>>> listener) {
        // A plain PageInput built the same way as in queryMessageList.
        PageInput input = new PageInput();
        input.setPageNow(pageNow);
        input.setPageSize(pageSize);
        service().queryStore(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    //</editor-fold>

    //<editor-fold desc="购物车">

    public static void addCart(Context context, List<GoodsOrderInfoOutput> cartGoods, ResponseListener<JsonResponse<GoodsOrderInfoOutput>> listener) {
        // A CartInput with only the goods list; the dialog shows while the items are added.
        CartInput input = new CartInput();
        input.setCartGoods(cartGoods);
        service().addCart(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void addSimilarGoodsCart(Context context, String countryCode, List<GoodsOrderInfoOutput> cartGoods, ResponseListener<JsonResponse<List<GoodsOrderInfoOutput>>> listener) {
        // countryCode is set as well as the goods; the reply's data is a list rather than the
        // single item addCart gets back.
        CartInput input = new CartInput();
        input.setCountryCode(countryCode);
        input.setCartGoods(cartGoods);
        service().addSimilarGoodsCart(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void orderAddCart(Context context, List<GoodsOrderInfoOutput> cartGoods, ResponseListener<JsonResponse<GoodsOrderInfoOutput>> listener) {
        // Same body as addCart, sent to orderAddCart, with the dialog.
        CartInput input = new CartInput();
        input.setCartGoods(cartGoods);
        service().orderAddCart(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void getCart(Context context, Map<String, String> routeData, ResponseListener<JsonResponse<CartsOutput>> listener) {
        // A HomePageInput serves as the body, carrying only routeData.
        HomePageInput input = new HomePageInput();
        input.setRouteData(routeData);
        service().getCart(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getCartPageInfo(Context context, Map<String, String> routeData, int queryType, List<GoodsOrderInfoOutput> cartGoods, Map<String, String> afInfo, ResponseListener<JsonResponse<CartsPageOutput>> listener) {
        // Delegates with loading false.
        getCartPageInfo(context, routeData, queryType, false, cartGoods, afInfo, listener);
    }

    public static void getCartPageInfo(Context context, Map<String, String> routeData, int queryType, boolean loading, List<GoodsOrderInfoOutput> cartGoods, Map<String, String> afInfo, ResponseListener<JsonResponse<CartsPageOutput>> listener) {
        // In this overload loading sits between queryType and cartGoods; the body gets routeData,
        // queryType, cartGoods and afInfo.
        CartInput input = new CartInput();
        input.setRouteData(routeData);
        input.setQueryType(queryType);
        input.setCartGoods(cartGoods);
        input.setAfInfo(afInfo);
        service().getCartPageInfo(input).enqueue(new CallBackListener<>(context, listener, loading));
    }

    public static void cartGoodsNum(Context context, ResponseListener<JsonResponse<Integer>> listener) {
        // No body and no dialog; the reply's data is an Integer.
        service().cartGoodsNum().enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void modifyCart(Context context, CartInput input, ResponseListener<JsonResponse<NullDataResponse>> listener) {
        // modifyCart and deleteCart both send a caller-built CartInput with the dialog shown; the
        // reply's data is a NullDataResponse.
        service().modifyCart(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void deleteCart(Context context, CartInput input, ResponseListener<JsonResponse<NullDataResponse>> listener) {
        // Same body type and reply as modifyCart, sent to deleteCart.
        service().deleteCart(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void modifySkuData(Context context, ModifySkuDataInput input, ResponseListener<JsonResponse<Boolean>> listener) {
        // Dialog shown; the reply's data is a Boolean.
        service().modifySkuData(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void goodsWithList(Context context, int pageNow, int pageSize, ResponseListener<JsonResponse<PageOutput<GoodsWishOutput>>> listener) {
        // Builds a PageInput from the two numbers, as queryStore does; the reply's data is a page
        // of GoodsWishOutput.
        PageInput input = new PageInput();
        input.setPageNow(pageNow);
        input.setPageSize(pageSize);
        service().goodsWithList(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    /**
     * The server adds or cancels each item of the list; loading shows the loading dialog meanwhile.
     */
    public static void goodsWishOperation(Context context, List<GoodsWishInput> inputList, boolean loading, ResponseListener<JsonResponse<List<GoodsWishOutput>>> listener) {
        service().goodsWishOperation(inputList).enqueue(new CallBackListener<>(context, listener, loading));
    }

    public static void recentlyViewedList(Context context, int pageNow, int pageSize, Map<String, String> routeData, ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>> listener) {
        // A RecentViewInput with the paging numbers and routeData.
        RecentViewInput input = new RecentViewInput();
        input.setPageNow(pageNow);
        input.setPageSize(pageSize);
        input.setRouteData(routeData);
        service().recentlyViewedList(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void recentlyViewedDelete(Context context, RecentlyViewedInput input, ResponseListener<JsonResponse<Boolean>> listener) {
        // Dialog shown; the caller builds the RecentlyViewedInput.
        service().recentlyViewedDelete(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    //</editor-fold>

    //<editor-fold desc="结算、下单">

    public static void settleAccounts(Context context, CartInput input, ResponseListener<JsonResponse<CartsAccountsOutput>> listener) {
        // settleAccounts, buyNow and countOrderAmount all show the dialog and get a
        // CartsAccountsOutput back; the first two take a caller-built CartInput.
        service().settleAccounts(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void buyNow(Context context, CartInput input, ResponseListener<JsonResponse<CartsAccountsOutput>> listener) {
        // Same input and reply as settleAccounts, sent to buyNow.
        service().buyNow(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void countOrderAmount(Context context, CountOrderAmountInput input, ResponseListener<JsonResponse<CartsAccountsOutput>> listener) {
        // Takes a CountOrderAmountInput instead of a CartInput; same reply type as settleAccounts.
        service().countOrderAmount(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void addMoreToOrder(Context context, BuyOnePieceInput input, ResponseListener<JsonResponse<BuyOnePieceOutput>> listener) {
        // Dialog shown; the reply's data is a BuyOnePieceOutput.
        service().addMoreToOrder(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void retainPopUps(Context context, RetainPopupInput input, ResponseListener<JsonResponse<RetainPopupOutput>> listener) {
        // Sends the RetainPopupInput unchanged with no dialog; the reply's data is a
        // RetainPopupOutput.
        service().retainPopUps(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void addGoodsOrder(Context context, GoodsOrderInput input, ResponseListener<JsonResponse<List<GoodsOrderOutput>>> listener) {
        // Dialog shown; the reply's data is a list of GoodsOrderOutput.
        service().addGoodsOrder(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void getValidAddress(Context context, boolean loading, ResponseListener<JsonResponse<AddressOutput>> listener) {
        // loading comes before the listener, and there is no body.
        service().getValidAddress().enqueue(new CallBackListener<>(context, listener, loading));
    }

    public static void shipCals(Context context, ShipCalsInput input, boolean loading, ResponseListener<JsonResponse<ShipCalOutput>> listener) {
        // loading comes before the listener; the reply's data is a ShipCalOutput.
        service().shipCals(input).enqueue(new CallBackListener<>(context, listener, loading));
    }

    //</editor-fold>

    //<editor-fold desc="支付">

    public static void paymentChannel(Context context, String shipCountryCode, BigDecimal amount, ResponseListener<JsonResponse<List<PaymentChannelOutput>>> listener) {
        // amount is set as the BigDecimal the caller gives, with no rounding here; the dialog
        // shows while the channels load.
        PaymentChannelInput input = new PaymentChannelInput();
        input.setShipCountryCode(shipCountryCode);
        input.setAmount(amount);
        service().paymentChannel(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void paymentH5Channel(Context context, String country, String cartId, BigDecimal amount, String currency, int scene, int paymentControlType, ResponseListener<JsonResponse<Object>> listener) {
        // All six values go into the body unchanged; this call shows no dialog, unlike
        // paymentChannel.
        PaymentH5ChannelInput input = new PaymentH5ChannelInput();
        input.setCountry(country);
        input.setCartId(cartId);
        input.setAmount(amount);
        input.setCurrency(currency);
        input.setScene(scene);
        input.setPaymentControlType(paymentControlType);
        service().paymentH5Channel(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void paymentTrade(Context context, PayInput input, ResponseListener<JsonResponse<PayTradeOutput>> listener) {
        // Dialog shown; the reply's data is a PayTradeOutput.
        service().paymentTrade(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void queryTradeResult(Context context, PaymentPollInput input, ResponseListener<JsonResponse<String>> listener) {
        // No dialog, so repeated calls don't bring up a dialog each time; the reply's data is a
        // bare String.
        service().queryTradeResult(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void paypalOrderAuthorizing(Context context, PaypalInput input, ResponseListener<JsonResponse<PaypalOrderOutput>> listener) {
        // Dialog shown; the reply's data is a PaypalOrderOutput.
        service().paypalOrderAuthorizing(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void paypalFailed(Context context, PaymentStatusInput input, ResponseListener<JsonResponse<NullDataResponse>> listener) {
        // No dialog; the reply's data is a NullDataResponse.
        service().paypalFailed(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void codCallback(Context context, CodConfirmInput input, ResponseListener<JsonResponse<NullDataResponse>> listener) {
        // codCallback, payResend and klarnaCallback each show the dialog and get a
        // NullDataResponse back.
        service().codCallback(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void payResend(Context context, CodSendCodeInput input, ResponseListener<JsonResponse<NullDataResponse>> listener) {
        // Sends the CodSendCodeInput to the service's payResend with the dialog.
        service().payResend(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void klarnaCallback(Context context, KlarnaTokenInput input, ResponseListener<JsonResponse<NullDataResponse>> listener) {
        // Sends the KlarnaTokenInput unchanged with the dialog.
        service().klarnaCallback(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void getUserMembershipData(Context context, ResponseListener<JsonResponse<MembershipOutput>> listener) {
        // No body and no dialog; the reply's data is a MembershipOutput.
        service().getUserMembershipData().enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getBannerData(Context context, BannerInput input, ResponseListener<JsonResponse<List<ResourceBannerOutput>>> listener) {
        // Sends the BannerInput unchanged with no dialog; the reply's data is a list of
        // ResourceBannerOutput.
        service().getBannerData(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    //</editor-fold>

    //<editor-fold desc="订单、售后、物流">

    public static void orderList(Context context, int pageNow, int pageSize, String status, Map<String, String> routeData, ResponseListener<JsonResponse<PageOutput<OrderOutput>>> listener) {
        // An OrderInput with the paging numbers, status and routeData; subOrderList fills the same
        // fields.
        OrderInput input = new OrderInput();
        input.setPageNow(pageNow);
        input.setPageSize(pageSize);
        input.setStatus(status);
        input.setRouteData(routeData);
        service().orderList(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void subOrderList(Context context, int pageNow, int pageSize, String status, Map<String, String> routeData, ResponseListener<JsonResponse<PageOutput<GoodsOrderInfoOutput>>> listener) {
        // Same OrderInput as orderList, sent to subOrderList; the reply's items are
        // GoodsOrderInfoOutput.
        OrderInput input = new OrderInput();
        input.setPageNow(pageNow);
        input.setPageSize(pageSize);
        input.setStatus(status);
        input.setRouteData(routeData);
        service().subOrderList(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void newOrderDetails(Context context, String orderId, String showOrderId, boolean loading, Map<String, String> routeData, ResponseListener<JsonResponse<OrderDetailsOutput>> listener) {
        // An OrderInput with both ids and routeData but no paging; loading comes before routeData
        // in the arguments.
        OrderInput input = new OrderInput();
        input.setOrderId(orderId);
        input.setShowOrderId(showOrderId);
        input.setRouteData(routeData);
        service().newOrderDetails(input).enqueue(new CallBackListener<>(context, listener, loading));
    }

    public static void queryChildOrderDetail(Context context, String showDetailId, ResponseListener<JsonResponse<GoodsOrderInfoOutput>> listener) {
        // Calls the service's childOrderDetail with showDetailId as the only argument.
        service().childOrderDetail(showDetailId).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void cancelOrder(Context context, String showOrderId, ResponseListener<NullDataResponse> listener) {
        // showOrderId is sent on its own; the listener receives NullDataResponse itself, not
        // wrapped in JsonResponse.
        service().cancelOrder(showOrderId).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void confirmReceipt(Context context, String showOrderId, String showDetailId, String orderId, ResponseListener<JsonResponse<Boolean>> listener) {
        // A ConfirmReceiptInput with the three ids; the dialog shows.
        ConfirmReceiptInput input = new ConfirmReceiptInput();
        input.setShowOrderId(showOrderId);
        input.setShowDetailId(showDetailId);
        input.setOrderId(orderId);
        service().confirmReceipt(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void getRemindToShip(Context context, RemindToShipInput input, ResponseListener<JsonResponse<RemindToShipOutput>> listener) {
        // Dialog shown; the reply's data is a RemindToShipOutput.
        service().getRemindToShip(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void queryOrderCancelReason(Context context, int reasonType, ResponseListener<JsonResponse<List<ReasonOutput>>> listener) {
        // reasonType is an int passed straight to the service method.
        service().queryOrderCancelReason(reasonType).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void queryOrderAddress(Context context, OrderAddressInput input, ResponseListener<JsonResponse<OrderAddressOutput>> listener) {
        // Sends the OrderAddressInput unchanged with no dialog; the reply's data is an
        // OrderAddressOutput.
        service().queryOrderAddress(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void updateAddress(Context context, UpdateAddressInput input, ResponseListener<JsonResponse<Boolean>> listener) {
        // Dialog shown; the reply's data is a Boolean.
        service().updateAddress(input).enqueue(new CallBackListener<>(context, listener, true));
    }


    public static void queryLogisticsDetails(Context context, LogisticsInput input, ResponseListener<JsonResponse<LogisticsDetailsOutput>> listener) {
        // Sends the LogisticsInput unchanged with no dialog; the reply's data is a
        // LogisticsDetailsOutput.
        service().queryLogisticsDetails(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void queryTrackDetail(Context context, String showDetailId, ResponseListener<JsonResponse<TrackingOutput>> listener) {
        // showDetailId goes to the service method as its only argument; the reply's data is a
        // TrackingOutput.
        service().queryTrackDetail(showDetailId).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getPreparationData(Context context, String showDetailId, ResponseListener<JsonResponse<PreparationOutput>> listener) {
        // A PreparationInput with only showDetailId.
        PreparationInput input = new PreparationInput();
        input.setShowDetailId(showDetailId);
        service().getPreparationData(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void afterSale(Context context, AfterSaleInput input, ResponseListener<JsonResponse<Boolean>> listener) {
        // Calls the service's newAfterSale with the AfterSaleInput unchanged; dialog shown.
        service().newAfterSale(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void getRefundSourceData(Context context, RefundSourceInput input, ResponseListener<JsonResponse<RefundSourceOutput>> listener) {
        // Sends the RefundSourceInput unchanged with no dialog; the reply's data is a
        // RefundSourceOutput.
        service().getRefundSourceData(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void queryOverseasReason(Context context, Long shopId, String showDetailId, ResponseListener<JsonResponse<OverseaReasonOutput>> listener) {
        // shopId is a boxed Long and goes into the OverseaReasonInput as it is, null included.
        OverseaReasonInput input = new OverseaReasonInput();
        input.setShopId(shopId);
        input.setShowDetailId(showDetailId);
        service().queryOverseasReason(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void orderRefundDetail(Context context, String orderDetailId, ResponseListener<JsonResponse<List<OrderRefundOutput>>> listener) {
        // orderDetailId goes to the service method as its only argument; the reply's data is a
        // list of OrderRefundOutput.
        service().orderRefundDetail(orderDetailId).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getTargetAddressData(Context context, long addressId, ResponseListener<JsonResponse<AddressOutput>> listener) {
        // addressId is a primitive long passed straight to the service method.
        service().getTargetAddressData(addressId).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void sendBackSubmit(Context context, SendBackInput input, ResponseListener<JsonResponse<Object>> listener) {
        // Dialog shown; the reply's data is typed only as Object.
        service().sendBackSubmit(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void negotiateReply(Context context, NegotiateReplyInput input, ResponseListener<JsonResponse<Object>> listener) {
        // Dialog shown; the reply's data is typed only as Object.
        service().negotiateReply(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void getCarrierList(Context context, ResponseListener<JsonResponse<List<CarrierOutput>>> listener) {
        // No body and no dialog; the reply's data is a list of CarrierOutput.
        service().getCarrierList().enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void queryRefundLogisticsDetails(Context context, int sendBackId, ResponseListener<JsonResponse<LogisticsDetailsOutput>> listener) {
        // sendBackId is an int passed straight to the service method; the reply type matches
        // queryLogisticsDetails.
        service().queryRefundLogisticsDetails(sendBackId).enqueue(new CallBackListener<>(context, listener, false));
    }

    //</editor-fold>

    //<editor-fold desc="评价">

    public static void commentLabelList(Context context, String goodsId, ResponseListener<JsonResponse<List<CommentLabelOutput>>> listener) {
        // A CommonLabelInput with only goodsId, kept as a String.
        CommonLabelInput input = new CommonLabelInput();
        input.setGoodsId(goodsId);
        service().commentLabelList(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getSubmitTipData(Context context, OrderCommentTipsInput input, ResponseListener<JsonResponse<SubmitTipOutput>> listener) {
        // Sends the OrderCommentTipsInput unchanged with no dialog; the reply's data is a
        // SubmitTipOutput.
        service().getSubmitTipData(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void addComment(Context context, List<AddCommentInput> inputList, ResponseListener<JsonResponse<List<CommentRecordsOutput>>> listener) {
        // The whole list goes as the body in one call; the reply's data is a list of
        // CommentRecordsOutput.
        service().addComment(inputList).enqueue(new CallBackListener<>(context, listener, true));
    }

    //</editor-fold>

    //<editor-fold desc="登录、注册、账号">

    public static void getUserLoginStatus(Context context, String email, ResponseListener<JsonResponse<Boolean>> listener) {
        // An EmailInput with only email; the dialog shows.
        EmailInput input = new EmailInput();
        input.setEmail(email);
        service().getUserLoginStatus(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void login(Context context, LoginInput input, String encryptionFailed, ResponseListener<LoginResponse> listener) {
        // The encrypt model is set on the caller's own LoginInput, so that object has changed by
        // the time the call is sent; the listener receives LoginResponse unwrapped.
        encryptThenSend(context, input, encryptionFailed, listener, encryptInput -> {
            input.setEncryptModel(encryptInput);
            service().login(input).enqueue(new CallBackListener<>(context, listener, true));
        });
    }

    public static void emailLogin(Context context, LoginInput input, String encryptionFailed, ResponseListener<LoginResponse> listener) {
        // Same steps as login, against the service's emailLogin.
        encryptThenSend(context, input, encryptionFailed, listener, encryptInput -> {
            input.setEncryptModel(encryptInput);
            service().emailLogin(input).enqueue(new CallBackListener<>(context, listener, true));
        });
    }

    public static void phoneLogin(Context context, LoginInput input, String encryptionFailed, ResponseListener<JsonResponse<LoginResultOutput>> listener) {
        // Same steps again, against phoneLogin; the reply here is a JsonResponse of
        // LoginResultOutput.
        encryptThenSend(context, input, encryptionFailed, listener, encryptInput -> {
            input.setEncryptModel(encryptInput);
            service().phoneLogin(input).enqueue(new CallBackListener<>(context, listener, true));
        });
    }

    public static void sendPhoneVerificationCode(Context context, SendPhoneCodeInput input, String encryptionFailed, ResponseListener<JsonResponse<SendPhoneCodeOutput>> listener) {
        // Encrypted like the logins and sent to the service's sendPhoneCode.
        encryptThenSend(context, input, encryptionFailed, listener, encryptInput -> {
            input.setEncryptModel(encryptInput);
            service().sendPhoneCode(input).enqueue(new CallBackListener<>(context, listener, true));
        });
    }

    public static void getPhoneCode(Context context, ResponseListener<JsonResponse<List<PhoneCodeOutput>>> listener) {
        // No body and no dialog; the reply's data is a list of PhoneCodeOutput.
        service().getPhoneCode().enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void register(Context context, LoginInput input, ResponseListener<JsonResponse<LoginResultOutput>> listener) {
        // Sends the LoginInput unchanged with the dialog; the reply's data is a LoginResultOutput.
        service().register(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void emailRegister(Context context, LoginInput input, ResponseListener<JsonResponse<LoginResultOutput>> listener) {
        // Same input and reply types as register, sent to emailRegister.
        service().emailRegister(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void autoRegisterLogin(Context context, AutoLoginRegisterApiParams input, ResponseListener<LoginResponse> listener) {
        // No dialog; the input is an AutoLoginRegisterApiParams and the listener receives
        // LoginResponse unwrapped.
        service().autoRegisterLogin(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void thirdPartLogin(Context context, LoginInput input, ResponseListener<LoginResponse> listener) {
        // Delegates with loading true, while the other two-form methods in this class default to
        // false.
        thirdPartLogin(context, input, true, listener);
    }

    public static void thirdPartLogin(Context context, LoginInput input, boolean loading, ResponseListener<LoginResponse> listener) {
        // loading comes before the listener; the reply is LoginResponse unwrapped.
        service().thirdPartLogin(input).enqueue(new CallBackListener<>(context, listener, loading));
    }

    public static void thirdPartCancelDelete(Context context, LoginInput input, ResponseListener<LoginResponse> listener) {
        // Dialog shown; the reply is LoginResponse unwrapped.
        service().thirdPartCancelDelete(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void cancelDelete(Context context, LoginInput input, ResponseListener<LoginResponse> listener) {
        // Same input and reply as thirdPartCancelDelete, sent to cancelDelete.
        service().cancelDelete(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void sendValidation(Context context, String email, ResponseListener<NullDataResponse> listener) {
        // A VerifyCodeInput with only email; the listener receives NullDataResponse unwrapped.
        VerifyCodeInput input = new VerifyCodeInput();
        input.setEmail(email);
        service().sendValidation(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void resetPW(Context context, String oldPassword, String newPassword, ResponseListener<LoginResponse> listener) {
        // A PasswordInput with the old and new passwords; the reply is LoginResponse unwrapped.
        PasswordInput input = new PasswordInput();
        input.setOldPassword(oldPassword);
        input.setNewPassword(newPassword);
        service().resetPW(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void logOut(Context context, ResponseListener<JsonResponse<NullDataResponse>> listener) {
        // No body; the dialog shows while the logout runs.
        service().logOut().enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void inviteRelationBind(Context context, String inviteCode, ResponseListener<JsonResponse<Boolean>> listener) {
        // An InvitePageInput with only inviteCode, the same body invitePage builds; no dialog.
        InvitePageInput input = new InvitePageInput();
        input.setInviteCode(inviteCode);
        service().inviteRelationBind(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void checkUserDelete(Context context, ResponseListener<JsonResponse<CheckUserDeleteOutput>> listener) {
        // No body; the dialog shows.
        service().checkUserDelete().enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void queryDeleteCopyWriting(Context context, ResponseListener<JsonResponse<CopyWritingOutput>> listener) {
        // No body and no dialog; the reply's data is a CopyWritingOutput.
        service().queryDeleteCopyWriting().enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void sendCode(Context context, ResponseListener<JsonResponse<Boolean>> listener) {
        // sendCode takes no arguments at all; the dialog shows.
        service().sendCode().enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void queryDeleteUser(Context context, String email, String code, Integer type, ResponseListener<JsonResponse<Boolean>> listener) {
        // type is a boxed Integer and goes into the DeleteUseCodeInput as it is, null included.
        DeleteUseCodeInput input = new DeleteUseCodeInput();
        input.setEmail(email);
        input.setCode(code);
        input.setType(type);
        service().queryDeleteUser(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void queryUserBindInfo(Context context, ResponseListener<JsonResponse<UserBindInfoOutput>> listener) {
        // No body and no dialog; the reply's data is a UserBindInfoOutput.
        service().queryUserBindInfo().enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void queryBindStatus(Context context, CheckBindInput input, ResponseListener<JsonResponse<UserBindInfoOutput>> listener) {
        // Calls the service's checkBindInfo; the reply type matches queryUserBindInfo.
        service().checkBindInfo(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void sendBindReachInfo(Context context, BindReachInfoInput input, ResponseListener<JsonResponse<BindReachInfoOutput>> listener) {
        // Dialog shown; the reply's data is a BindReachInfoOutput.
        service().sendBindReachInfo(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void verifyBindReachInfo(Context context, VerifyBindReachInfoInput input, ResponseListener<JsonResponse<BindReachInfoOutput>> listener) {
        // Dialog shown; same reply type as sendBindReachInfo.
        service().verifyBindReachInfo(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    //</editor-fold>

    //<editor-fold desc="我的、设置、地区">

    public static void userInfo(Context context, ResponseListener<JsonResponse<UserInfoOutput>> listener, boolean loading) {
        // loading is the last argument; there is no body.
        service().userInfo().enqueue(new CallBackListener<>(context, listener, loading));
    }

    public static void modifyUserInfo(Context context, UserInfoInput input, ResponseListener<JsonResponse<Boolean>> listener) {
        // No dialog; the reply's data is a Boolean.
        service().modifyUserInfo(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void mineCounts(Context context, ResponseListener<JsonResponse<MineCountsOutput>> listener) {
        // No body and no dialog; the reply's data is a MineCountsOutput.
        service().mineCounts().enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getMineMenuData(Context context, ResponseListener<JsonResponse<List<MenuOutput>>> listener) {
        // No body and no dialog; the reply's data is a list of MenuOutput.
        service().getMineMenuData().enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void mineServiceInfo(Context context, ResponseListener<JsonResponse<MineServiceInfoOutput>> listener) {
        // No body and no dialog; the reply's data is a MineServiceInfoOutput.
        service().mineServiceInfo().enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void submitServiceCode(Context context, ServiceCodeInput input, boolean loading, ResponseListener<JsonResponse<ServiceCodeOutput>> listener) {
        // loading comes before the listener; the reply's data is a ServiceCodeOutput.
        service().submitServiceCode(input).enqueue(new CallBackListener<>(context, listener, loading));
    }

    public static void mineKlarna(Context context, ResponseListener<JsonResponse<MineKlarnaOutput>> listener) {
        // No body and no dialog; the reply's data is a MineKlarnaOutput.
        service().mineKlarna().enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void queryLangList(Context context, ResponseListener<JsonResponse<List<LanguageOutput>>> listener) {
        // No body and no dialog; the reply's data is a list of LanguageOutput.
        service().queryLangList().enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void queryCurrencyList(Context context, ResponseListener<JsonResponse<List<CurrencyOutput>>> listener) {
        // No body and no dialog; the reply's data is a list of CurrencyOutput.
        service().queryCurrencyList().enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getSupportCountryData(Context context, ResponseListener<JsonResponse<List<SupportCountryOutput>>> listener) {
        // No body; the dialog shows. The reply's data is a list of SupportCountryOutput.
        service().getSupportCountryData().enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void getSupportLanguageData(Context context, SupportLanguageInput input, ResponseListener<JsonResponse<List<SupportCountryOutput>>> listener) {
        // getSupportLanguageData and getSupportCurrencyData take the same SupportLanguageInput and
        // reply type; only the service method differs.
        service().getSupportLanguageData(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void getSupportCurrencyData(Context context, SupportLanguageInput input, ResponseListener<JsonResponse<List<SupportCountryOutput>>> listener) {
        // Same input and reply as getSupportLanguageData, sent to getSupportCurrencyData with the
        // dialog.
        service().getSupportCurrencyData(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void recommendModifyAddress(Context context, RecommendModifyInput input, ResponseListener<JsonResponse<Boolean>> listener) {
        // No dialog; the reply's data is a Boolean.
        service().recommendModifyAddress(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    //</editor-fold>

    //<editor-fold desc="收货地址、国家">

    public static void getAddressList(Context context, AddressListInput input, ResponseListener<JsonResponse<List<AddressOutput>>> listener) {
        // Sends the AddressListInput unchanged with no dialog; the reply's data is a list of
        // AddressOutput.
        service().getAddressList(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void addAddress(Context context, AddressInput input, ResponseListener<JsonResponse<AddAddressOutput>> listener) {
        // addAddress and modifyAddress take the same AddressInput and reply type, both with the
        // dialog.
        service().addAddress(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void modifyAddress(Context context, AddressInput input, ResponseListener<JsonResponse<AddAddressOutput>> listener) {
        // Same input and reply as addAddress, sent to modifyAddress.
        service().modifyAddress(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void deleteAddress(Context context, long addressId, ResponseListener<JsonResponse<NullDataResponse>> listener) {
        AddressInput input = new AddressInput();
        // An AddressInput with only the id set; setDefault builds the same body.
        input.setId(addressId);
        service().deleteAddress(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void setDefault(Context context, long addressId, ResponseListener<JsonResponse<NullDataResponse>> listener) {
        AddressInput input = new AddressInput();
        // Same one-field AddressInput as deleteAddress, sent to setDefault.
        input.setId(addressId);
        service().setDefault(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void getAddressHintData(Context context, AddressHintInput input, ResponseListener<JsonResponse<AddressHintOutput>> listener) {
        // Sends the AddressHintInput unchanged with no dialog; the reply's data is an
        // AddressHintOutput.
        service().getAddressHintData(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void country(Context context, ResponseListener<JsonResponse<List<AreaOutput>>> listener) {
        // country and addressCountry take no arguments and return the same list type; they differ
        // only in the service method.
        service().country().enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void addressCountry(Context context, ResponseListener<JsonResponse<List<AreaOutput>>> listener) {
        // Same reply type as country, from the service's addressCountry.
        service().addressCountry().enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void countryState(Context context, String countryCode, ResponseListener<JsonResponse<List<AreaOutput>>> listener) {
        AreaInput input = new AreaInput();
        // An AreaInput with only countryCode; the reply uses the same AreaOutput list type as
        // country.
        input.setCountryCode(countryCode);
        service().countryState(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    //</editor-fold>

    //<editor-fold desc="优惠券">

    public static void couponList(Context context, int status, int pageNow, int pageSize, Map<String, String> routeData, ResponseListener<JsonResponse<PageOutput<CouponOutput>>> listener) {
        // A CouponInput with the int status, the paging numbers and routeData.
        CouponInput input = new CouponInput();
        input.setStatus(status);
        input.setPageNow(pageNow);
        input.setPageSize(pageSize);
        input.setRouteData(routeData);
        service().couponList(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void receivedCoupon(Context context, Long couponId, ResponseListener<JsonResponse<CouponOutput>> listener) {
        // couponId is a boxed Long and goes into the CouponInput as it is; the dialog shows.
        CouponInput input = new CouponInput();
        input.setCouponId(couponId);
        service().receivedCoupon(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void receivedNewCoupon(Context context, ReceivedInput input, ResponseListener<JsonResponse<NewCouponOutput>> listener) {
        // Calls the service's receivedNew with the ReceivedInput unchanged; the dialog shows.
        service().receivedNew(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void queryNewCoupon(Context context, ResponseListener<JsonResponse<NewCouponOutput>> listener) {
        // No body and no dialog; the reply's data is a NewCouponOutput.
        service().queryNewCoupon().enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void queryTabCoupon(Context context, ResponseListener<JsonResponse<ShowHintOutput>> listener) {
        // No body and no dialog; the reply's data is a ShowHintOutput.
        service().queryTabCoupon().enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void queryCouponInfo(Context context, String goodsId, ResponseListener<JsonResponse<ListCouponOutput>> listener) {
        // goodsId goes to the service method as its only argument; the reply's data is a
        // ListCouponOutput.
        service().queryCouponInfo(goodsId).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void exchangeCoupon(Context context, String code, ResponseListener<JsonResponse<CouponOutput>> listener) {
        GetCouponInput input = new GetCouponInput();
        // A GetCouponInput with only the code; the dialog shows.
        input.setCode(code);
        service().exchangeCoupon(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void receiveCouponCode(Context context, CouponCodeInput input, ResponseListener<JsonResponse<ReceiveCouponCodeOutput>> listener) {
        // Dialog shown; the reply's data is a ReceiveCouponCodeOutput.
        service().receiveCouponCode(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    //</editor-fold>

    //<editor-fold desc="邀请">

    public static void invitePage(Context context, String inviteCode, ResponseListener<JsonResponse<InvitePageOutput>> listener) {
        InvitePageInput input = new InvitePageInput();
        // Same one-field InvitePageInput as inviteRelationBind, sent to invitePage.
        input.setInviteCode(inviteCode);
        service().invitePage(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void inviteRankList(Context context, ResponseListener<JsonResponse<List<RewardRankOutput>>> listener) {
        // No body and no dialog; the reply's data is a list of RewardRankOutput.
        service().inviteRankList().enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void earnRewards(Context context, int type, int pageNow, int pageSize, ResponseListener<JsonResponse<EarnRewardsOutput>> listener) {
        // An EarnRewardsInput with type and the two paging numbers.
        EarnRewardsInput input = new EarnRewardsInput();
        input.setType(type);
        input.setPageNow(pageNow);
        input.setPageSize(pageSize);
        service().earnRewards(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void modifyUserInvite(Context context, String inviteCode, ResponseListener<JsonResponse<Boolean>> listener) {
        LoginInput input = new LoginInput();
        // A LoginInput holding only the invite code serves as the body.
        input.setInviteCode(inviteCode);
        service().modifyUserInvite(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    //</editor-fold>

    //<editor-fold desc="帖子、趋势、视频">

    public static void getTrendList(Context context, TrendListInput input, boolean loading, ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>> listener) {
        // loading comes before the listener; the reply's data is a page of GoodsListOutput.
        service().getTrendList(input).enqueue(new CallBackListener<>(context, listener, loading));
    }

    public static void queryTrendFilter(Context context, TrendFilterInput input, ResponseListener<JsonResponse<List<TrendFilterOutput>>> listener) {
        // Sends the TrendFilterInput unchanged with no dialog; the reply's data is a list of
        // TrendFilterOutput.
        service().queryTrendFilter(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void queryTrendList(Context context, TrendCombosInput input, ResponseListener<JsonResponse<List<TrendCombosOutput>>> listener) {
        // Sends the TrendCombosInput unchanged with no dialog; the reply's data is a plain list of
        // TrendCombosOutput.
        service().queryTrendList(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void queryTrendPageHeadData(Context context, TrendCombosHeadInput input, ResponseListener<JsonResponse<List<TrendCombosHeadOutput>>> listener) {
        // Sends the TrendCombosHeadInput unchanged with no dialog; the reply's data is a list of
        // TrendCombosHeadOutput.
        service().queryTrendPageHeadData(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void queryTrendPageList(Context context, TrendPageCombosInput input, ResponseListener<JsonResponse<PageOutput<TrendCombosOutput>>> listener) {
        // Returns the same TrendCombosOutput items as queryTrendList, wrapped in a page.
        service().queryTrendPageList(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void queryTrendPostDetailInfo(Context context, String combosId, ResponseListener<JsonResponse<TrendCombosOutput>> listener) {
        // combosId goes to the service method as its only argument; the reply's data is a single
        // TrendCombosOutput.
        service().queryTrendPostDetailInfo(combosId).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getUserLikeStatus(Context context, UserLikeStatusInput input, ResponseListener<JsonResponse<UserLikeStatusOutput>> listener) {
        // Sends the UserLikeStatusInput unchanged with no dialog; the reply's data is a
        // UserLikeStatusOutput.
        service().getUserLikeStatus(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void userLikeAction(Context context, UserLikeActionInput input, ResponseListener<JsonResponse<UserLikeActionOutput>> listener) {
        // Sends the UserLikeActionInput unchanged with no dialog; the reply's data is a
        // UserLikeActionOutput.
        service().userLikeAction(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void togglePostFavoriteLite(Context context, PostFavoriteToggleInput input, ResponseListener<JsonResponse<PostFavoriteStatusOutput>> listener) {
        // Sends the PostFavoriteToggleInput unchanged with no dialog; the reply's data is a
        // PostFavoriteStatusOutput.
        service().togglePostFavoriteLite(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getMyFavoritesLite(Context context, PostFavoritePageInput input, ResponseListener<JsonResponse<PostFavoritePageOutput>> listener) {
        // Sends the PostFavoritePageInput unchanged with no dialog; the reply's data is a
        // PostFavoritePageOutput.
        service().getMyFavoritesLite(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void queryPagedContentComments(Context context, ContentCommentPageInput input, ResponseListener<JsonResponse<ContentCommentPageOutput>> listener) {
        // Sends the ContentCommentPageInput unchanged with no dialog; the reply's data is a
        // ContentCommentPageOutput.
        service().queryPagedContentComments(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void publishContentComment(Context context, ContentCommentPublishInput input, ResponseListener<JsonResponse<PostReplyOutput>> listener) {
        // Dialog shown; the reply's data is a PostReplyOutput.
        service().publishContentComment(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    public static void getPostAuthorInfo(Context context, long authorId, ResponseListener<JsonResponse<PostAuthorOutput>> listener) {
        // authorId is a primitive long passed straight to the service method.
        service().getPostAuthorInfo(authorId).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getAuthorPostList(Context context, AuthorPostInput input, ResponseListener<JsonResponse<PageOutput<TrendCombosOutput>>> listener) {
        // Sends the AuthorPostInput unchanged with no dialog; the reply uses the same page type as
        // queryTrendPageList.
        service().getAuthorPostList(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getFeedVideoList(Context context, ResponseListener<JsonResponse<List<FeedOutput>>> listener) {
        // No body; getFeedVideoListNew returns the same list type but sends a goodsId.
        service().getFeedVideoList().enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getFeedVideoListNew(Context context, String goodsId, ResponseListener<JsonResponse<List<FeedOutput>>> listener) {
        // A VideoFeedListInput with only goodsId, kept as a String.
        VideoFeedListInput input = new VideoFeedListInput();
        input.setGoodsId(goodsId);
        service().getFeedVideoListNew(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getVideoRecommendList(Context context, VideoRecommendInput input, ResponseListener<JsonResponse<PageOutput<FeedOutput>>> listener) {
        // Sends the VideoRecommendInput unchanged with no dialog; the reply's data is a page of
        // FeedOutput.
        service().getVideoRecommendList(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void feedLikeOrCancel(Context context, String videoId, ResponseListener<JsonResponse<FeedLikeResultOutput>> listener) {
        FeedLikeOrCancelInput input = new FeedLikeOrCancelInput();
        // The uid comes from currentUid, so a user without an id sends ""; no dialog.
        input.setVideoId(videoId);
        input.setUid(currentUid());
        service().feedLikeOrCancel(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getFeedReportOptions(Context context, ResponseListener<JsonResponse<List<FeedReportOptionsOutput>>> listener) {
        // No body and no dialog; the reply's data is a list of FeedReportOptionsOutput.
        service().getFeedReportOptions().enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void reportFeed(Context context, String videoId, String reasonId, ResponseListener<JsonResponse<String>> listener) {
        // A FeedReportInput with the video, the reason and the uid from currentUid; the dialog
        // shows, unlike in feedLikeOrCancel.
        FeedReportInput input = new FeedReportInput();
        input.setVideoId(videoId);
        input.setReasonId(reasonId);
        input.setUid(currentUid());
        service().reportFeed(input).enqueue(new CallBackListener<>(context, listener, true));
    }

    //</editor-fold>

    //<editor-fold desc="客服、IM">

    public static void getCustomerServiceDataV2(Context context, CustomerServiceInput input, boolean loading, ResponseListener<JsonResponse<CustomerServiceItemOutput>> listener) {
        // loading comes before the listener; the reply's data is a CustomerServiceItemOutput.
        service().getCustomerServiceDataV2(input).enqueue(new CallBackListener<>(context, listener, loading));
    }

    /**
     * The message centre: the customer-service entrances and the notifications with their unread
     * counts.
     */
    public static void getZoomiesPageConfigData(Context context, ResponseListener<JsonResponse<ZoomiesPageConfigOutput>> listener) {
        service().getZoomiesPageConfigData().enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void clearZoomiesNotifyMessage(Context context, ResponseListener<JsonResponse<Boolean>> listener) {
        // A new ClearUnreadNumberInput with no field set forms the body.
        service().clearZoomiesNotifyMessage(new ClearUnreadNumberInput()).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void getIMConversationRoomDetails(Context context, ConversationChatRoomInput input, ResponseListener<JsonResponse<ConversationChatRoomOutput>> listener) {
        // Sends the ConversationChatRoomInput unchanged with no dialog; the reply's data is a
        // ConversationChatRoomOutput.
        service().getIMConversationRoomDetails(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    public static void saveEvaluation(Context context, SaveEvaluationInput input, ResponseListener<JsonResponse<Boolean>> listener) {
        // No dialog; the reply's data is a Boolean.
        service().saveEvaluation(input).enqueue(new CallBackListener<>(context, listener, false));
    }

    /**
     * Returns the call, so the chat can cancel an upload in progress.
     */
    public static Call<JsonResponse<String>> uploadZoomiesImage(Context context, File file, String accessToken, ResponseListener<JsonResponse<String>> listener) {
        // Delegates with access type "image" and an image/jpg body built from the file.
        return uploadZoomiesFile(context, "image", RequestBody.create(MediaType.parse("image/jpg"), file), file.getName(), accessToken, listener);
    }

    public static Call<JsonResponse<String>> uploadZoomiesVideo(Context context, File file, String accessToken, ResponseListener<JsonResponse<String>> listener) {
        // Delegates with access type "video" and a video/mp4 body built from the file.
        return uploadZoomiesFile(context, "video", RequestBody.create(MediaType.parse("video/mp4"), file), file.getName(), accessToken, listener);
    }

    private static Call<JsonResponse<String>> uploadZoomiesFile(Context context, String accessType, RequestBody fileBody, String fileName, String accessToken, ResponseListener<JsonResponse<String>> listener) {
        // The file goes under form field "file", and the access type and token are added as text
        // parts, with a null token sent as "". For a video named clip.mp4 the service gets
        // "video", the token and a file part named clip.mp4.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", fileName, fileBody);
        RequestBody rbAccessType = RequestBody.create(MediaType.parse("text/plain"), accessType);
        RequestBody rbAccessToken = RequestBody.create(MediaType.parse("text/plain"), accessToken == null ? "" : accessToken);
        Call<JsonResponse<String>> call = service().uploadZoomiesFile(rbAccessType, rbAccessToken, part);
        // No dialog for chat uploads; the call is enqueued before it is returned, so cancelling
        // the returned call stops a running upload.
        call.enqueue(new CallBackListener<>(context, listener, false));
        return call;
    }

    //</editor-fold>

    //<editor-fold desc="文件上传">

    /**
     * Uploads a picture from a local path; the reply's data is the picture's URL.
     */
    public static void uploadFile(Context context, String filePath, ResponseListener<JsonResponse<String>> listener) {
        // new File does not check the path; a missing file shows up only when OkHttp writes the
        // body during the call.
        uploadFileInfo(context, new File(filePath), MediaType.parse("image/jpg"), listener);
    }

    public static void uploadVideoFile(Context context, String filePath, ResponseListener<JsonResponse<String>> listener) {
        // Same steps as uploadFile, with the part labelled video/mp4.
        uploadFileInfo(context, new File(filePath), MediaType.parse("video/mp4"), listener);
    }

    private static void uploadFileInfo(Context context, File file, MediaType mediaType, ResponseListener<JsonResponse<String>> listener) {
        // Holds one entry. With a file named a.jpg the key makes the part header read name="file";
        // filename="a.jpg", the same shape createFormData produces in the other uploads.
        Map<String, RequestBody> params = new HashMap<>();
        // A part map key carries the file name this way, as Retrofit writes the key into the part's
        // Content-Disposition name.
        params.put("file\"; filename=\"" + file.getName(), RequestBody.create(mediaType, file));
        // Goes through service(), so unlike uploadRecommendFile it uses the current environment
        // and its interceptors; the dialog shows for both pictures and videos.
        service().uploadFile(params).enqueue(new CallBackListener<>(context, listener, true));
    }

    //</editor-fold>
}

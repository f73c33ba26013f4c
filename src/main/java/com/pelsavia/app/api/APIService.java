/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Each method pairs a path and
 * HTTP verb with its request parameters and the type the reply body is parsed into, and Retrofit
 * builds the implementation at runtime. Every method returns a Call, so nothing is sent until a
 * caller runs execute or enqueue, and a Call runs once unless it is cloned. Most replies are read
 * through the JsonResponse wrapper, while several login, order, key and ask-shop calls parse
 * straight into their own response types. The interface holds no state; the base URL and the
 * converter that maps bodies to these types come from the Retrofit instance that creates the
 * implementation.
 */
package com.pelsavia.app.api;

import com.pelsavia.app.api.input.AddCommentInput;
import com.pelsavia.app.api.input.AddTokenInput;
import com.pelsavia.app.api.input.AddressHintInput;
import com.pelsavia.app.api.input.AddressInput;
import com.pelsavia.app.api.input.AddressListInput;
import com.pelsavia.app.api.input.AfterSaleInput;
import com.pelsavia.app.api.input.AreaInput;
import com.pelsavia.app.api.input.AuthorPostInput;
import com.pelsavia.app.api.input.AutoLoginInput;
import com.pelsavia.app.api.input.AutoLoginRegisterApiParams;
import com.pelsavia.app.api.input.BannerInput;
import com.pelsavia.app.api.input.BindReachInfoInput;
import com.pelsavia.app.api.input.BottomTopicDataInput;
import com.pelsavia.app.api.input.BuyOnePieceInput;
import com.pelsavia.app.api.input.CartActivityGoodsInput;
import com.pelsavia.app.api.input.CartInput;
import com.pelsavia.app.api.input.ChatGreetingInput;
import com.pelsavia.app.api.input.CheckBindInput;
import com.pelsavia.app.api.input.ClearUnreadNumberInput;
import com.pelsavia.app.api.input.CodConfirmInput;
import com.pelsavia.app.api.input.CodSendCodeInput;
import com.pelsavia.app.api.input.CommentInput;
import com.pelsavia.app.api.input.CommonActivityGoodsInput;
import com.pelsavia.app.api.input.CommonLabelInput;
import com.pelsavia.app.api.input.CompareProductsInput;
import com.pelsavia.app.api.input.ConfirmReceiptInput;
import com.pelsavia.app.api.input.ContentCommentPageInput;
import com.pelsavia.app.api.input.ContentCommentPublishInput;
import com.pelsavia.app.api.input.ConversationChatInput;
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
import com.pelsavia.app.api.input.ErrorMonitorInput;
import com.pelsavia.app.api.input.ExchangeInput;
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
import com.pelsavia.app.api.input.HomeInput;
import com.pelsavia.app.api.input.HomePage;
import com.pelsavia.app.api.input.HomePageGoodsInput;
import com.pelsavia.app.api.input.HomePageInput;
import com.pelsavia.app.api.input.ImageMarkInput;
import com.pelsavia.app.api.input.ImageRecommendInput;
import com.pelsavia.app.api.input.InvitePageInput;
import com.pelsavia.app.api.input.KlarnaTokenInput;
import com.pelsavia.app.api.input.LoginInput;
import com.pelsavia.app.api.input.LogisticsInput;
import com.pelsavia.app.api.input.MessageOperationInput;
import com.pelsavia.app.api.input.ModifySkuDataInput;
import com.pelsavia.app.api.input.MostPraiseInput;
import com.pelsavia.app.api.input.NegotiateReplyInput;
import com.pelsavia.app.api.input.NewInChildGoodsInput;
import com.pelsavia.app.api.input.OrderAddressInput;
import com.pelsavia.app.api.input.OrderCommentTipsInput;
import com.pelsavia.app.api.input.OrderInput;
import com.pelsavia.app.api.input.OverseaReasonInput;
import com.pelsavia.app.api.input.PageInput;
import com.pelsavia.app.api.input.PaidCouponQueryInput;
import com.pelsavia.app.api.input.PasswordInput;
import com.pelsavia.app.api.input.PayInput;
import com.pelsavia.app.api.input.PaymentChannelInput;
import com.pelsavia.app.api.input.PaymentH5ChannelInput;
import com.pelsavia.app.api.input.PaymentOutput;
import com.pelsavia.app.api.input.PaymentPollInput;
import com.pelsavia.app.api.input.PaymentStatusInput;
import com.pelsavia.app.api.input.PaypalInput;
import com.pelsavia.app.api.input.PopUpInput;
import com.pelsavia.app.api.input.PostFavoriteBatchStatusInput;
import com.pelsavia.app.api.input.PostFavoritePageInput;
import com.pelsavia.app.api.input.PostFavoriteToggleInput;
import com.pelsavia.app.api.input.PreparationInput;
import com.pelsavia.app.api.input.ProductDetailSearchInput;
import com.pelsavia.app.api.input.QueryCouponInput;
import com.pelsavia.app.api.input.ReceivedInput;
import com.pelsavia.app.api.input.RecentlyViewedInput;
import com.pelsavia.app.api.input.RecommendCardInput;
import com.pelsavia.app.api.input.RecommendCategoryInput;
import com.pelsavia.app.api.input.RecommendFilterInput;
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
import com.pelsavia.app.api.input.SendCodeInput;
import com.pelsavia.app.api.input.SendPhoneCodeInput;
import com.pelsavia.app.api.input.ServiceCodeInput;
import com.pelsavia.app.api.input.ShipCalInput;
import com.pelsavia.app.api.input.ShipCalsInput;
import com.pelsavia.app.api.input.ShopBoardInput;
import com.pelsavia.app.api.input.ShopInput;
import com.pelsavia.app.api.input.ShowPopupInput;
import com.pelsavia.app.api.input.SortInput;
import com.pelsavia.app.api.input.StoreInput;
import com.pelsavia.app.api.input.SuggestMoreInput;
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
import com.pelsavia.app.api.message.ConversationChatOutput;
import com.pelsavia.app.api.message.ConversationChatRoomOutput;
import com.pelsavia.app.api.message.ZoomiesPageConfigOutput;
import com.pelsavia.app.api.output.ActivityCouponOutput;
import com.pelsavia.app.api.output.AddAddressOutput;
import com.pelsavia.app.api.output.AddressHintOutput;
import com.pelsavia.app.api.output.AddressOutput;
import com.pelsavia.app.api.output.AnnouncementOutput;
import com.pelsavia.app.api.output.AreaOutput;
import com.pelsavia.app.api.output.AskShopUploadFileOutput;
import com.pelsavia.app.api.output.AskShopUploadRecordOutput;
import com.pelsavia.app.api.output.BindReachInfoOutput;
import com.pelsavia.app.api.output.BottomTopicDataOutput;
import com.pelsavia.app.api.output.BuyOnePieceOutput;
import com.pelsavia.app.api.output.CarrierOutput;
import com.pelsavia.app.api.output.CartTotalOutput;
import com.pelsavia.app.api.output.CartsAccountsOutput;
import com.pelsavia.app.api.output.CartsOutput;
import com.pelsavia.app.api.output.CartsPageOutput;
import com.pelsavia.app.api.output.CategoryTreeOutput;
import com.pelsavia.app.api.output.ChatGreetingOutput;
import com.pelsavia.app.api.output.CheckUserDeleteOutput;
import com.pelsavia.app.api.output.CommentCountOutput;
import com.pelsavia.app.api.output.CommentLabelOutput;
import com.pelsavia.app.api.output.CommentRecordsOutput;
import com.pelsavia.app.api.output.CommonConfigDataOutput;
import com.pelsavia.app.api.output.CompareProductOutput;
import com.pelsavia.app.api.output.ContentCommentPageOutput;
import com.pelsavia.app.api.output.ConvertRouteUrlOutput;
import com.pelsavia.app.api.output.CopyWritingOutput;
import com.pelsavia.app.api.output.CouponOutput;
import com.pelsavia.app.api.output.CurrencyOutput;
import com.pelsavia.app.api.output.CustomerServiceItemOutput;
import com.pelsavia.app.api.output.EarnRewardsOutput;
import com.pelsavia.app.api.output.ExchangeOutput;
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
import com.pelsavia.app.api.output.GroupOutput;
import com.pelsavia.app.api.output.HomeComponentOutput;
import com.pelsavia.app.api.output.HomeOutput;
import com.pelsavia.app.api.output.HomeTabIconOutput;
import com.pelsavia.app.api.output.HomeTabListOutput;
import com.pelsavia.app.api.output.HotWordOutput;
import com.pelsavia.app.api.output.ImageMarkOutput;
import com.pelsavia.app.api.output.IndexCustomDataOutput;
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
import com.pelsavia.app.api.output.PaySuccessGiftOutput;
import com.pelsavia.app.api.output.PayTradeOutput;
import com.pelsavia.app.api.output.PaymentChannelOutput;
import com.pelsavia.app.api.output.PaypalOrderOutput;
import com.pelsavia.app.api.output.PhoneCodeOutput;
import com.pelsavia.app.api.output.PopUpOutput;
import com.pelsavia.app.api.output.PostAuthorOutput;
import com.pelsavia.app.api.output.PostFavoriteBatchStatusOutput;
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
import com.pelsavia.app.api.output.RecommendFilterOutput;
import com.pelsavia.app.api.output.RecommendSearchCardOutput;
import com.pelsavia.app.api.output.RefundSourceOutput;
import com.pelsavia.app.api.output.RemindToShipOutput;
import com.pelsavia.app.api.output.ResourceBannerOutput;
import com.pelsavia.app.api.output.RetainPopupOutput;
import com.pelsavia.app.api.output.RewardRankOutput;
import com.pelsavia.app.api.output.SatisfactionSurveyOutput;
import com.pelsavia.app.api.output.SearchAdOutput;
import com.pelsavia.app.api.output.SearchGoodsFilterOutput;
import com.pelsavia.app.api.output.SearchGoodsOutput;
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
import com.pelsavia.app.api.output.SuggestMoreOutput;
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
import com.pelsavia.app.api.output.WarehouseShipConfigOutput;
import com.pelsavia.app.api.output.ZipCodeOutput;
import com.pelsavia.app.api.response.LoginResponse;
import com.pelsavia.app.api.response.NullDataResponse;
import com.pelsavia.app.api.response.PublicKeyResponse;
import com.pelsavia.app.base.vo.SupportCountryOutput;
import com.pelsavia.app.network.AskShopBaseResponse;
import com.pelsavia.app.network.JsonResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface APIService {
    /**
     * The Boolean payload is boxed, so it can be null as well as true or false, and it must be
     * checked before unboxing.
     */
    @POST("gw/push/addToken")
    Call<JsonResponse<Boolean>> addToken(@Body AddTokenInput input);

    /**
     * This method has no parameters, so Retrofit still sends a POST but with an empty request
     * body. The same holds for every other parameterless POST here. The boxed Long time can be
     * null and must be checked before it is used as a primitive.
     */
    @POST("cms/content/getSystemTime")
    Call<JsonResponse<Long>> getCurrentTime();

    /**
     * This is a bodiless POST like getCurrentTime. The list payload can be empty, and an empty
     * list needs no special handling beyond iteration.
     */
    @POST("cms/content/queryLangList")
    Call<JsonResponse<List<LanguageOutput>>> queryLangList();

    /**
     * It returns the same element type as country(), which reads a different content path. The two
     * lists come from separate endpoints, so code must not assume they hold the same entries.
     */
    @POST("gw/area/country/list")
    Call<JsonResponse<List<AreaOutput>>> addressCountry();

    @POST("gw/area/country/state")
    Call<JsonResponse<List<AreaOutput>>> countryState(@Body AreaInput input);

    /**
     * The leading slash makes this route ignore any path on the base URL, unlike the unslashed
     * gw/area calls just above it.
     */
    @POST("/cms/goods/shopBoardInfo")
    Call<JsonResponse<ShopBoardOutput>> queryShopBoardInfo(@Body ShopBoardInput input);

    /**
     * This is a GET, and the store id is URL-encoded into the last path segment. A slash inside
     * the id becomes %2F instead of adding a segment, and a null id throws
     * IllegalArgumentException because path values may not be null.
     */
    @GET("/cms/goods/categoryList/{storeId}")
    Call<JsonResponse<List<ShopCategoryOutput>>> queryShopCategoryInfo(@Path("storeId") String storeId);

    /**
     * The count arrives as a boxed Integer. A null payload must be handled before it is unboxed
     * into an int.
     */
    @POST("gw/goods/cartGoodsNum")
    Call<JsonResponse<Integer>> cartGoodsNum();

    /**
     * The primitive long is written with its decimal toString, so an author id of 42 yields
     * /cms/home/my/42. A primitive can never be null, so this segment is always filled.
     */
    @POST("/cms/home/my/{authorId}")
    Call<JsonResponse<PostAuthorOutput>> getPostAuthorInfo(@Path("authorId") long authorId);

    /**
     * The result is a page of the same TrendCombosOutput element that queryTrendPageList returns,
     * inside the same PageOutput wrapper.
     */
    @POST("/cms/home/myPosts")
    Call<JsonResponse<PageOutput<TrendCombosOutput>>> getAuthorPostList(@Body AuthorPostInput input);

    /**
     * Object as the payload type leaves the reply unbound to any model class. Whatever the
     * converter produces for Object is what callers receive.
     */
    @POST("/cms/error/monitor")
    Call<JsonResponse<Object>> errorMonitor(@Body ErrorMonitorInput input);

    /**
     * The payload is a flat map of string keys to string values. Numbers or flags inside it must
     * be parsed by the caller, and a key the server omits reads as null from the map.
     */
    @POST("/cms/abTest/get")
    Call<JsonResponse<Map<String, String>>> getABTestInfo();

    /**
     * 分类
     */

    @POST("cms/search/loadCategoryLevel1Page")
    Call<JsonResponse<List<CategoryTreeOutput>>> twoLevCats();

    /**
     * The Java parameter is named type but fills the {categoryId} segment. Retrofit matches on the
     * annotation value, so renaming the parameter is harmless, while changing only the annotation
     * or only the placeholder breaks the match.
     */
    @GET("cms/search/loadCategoryPageById/{categoryId}")
    Call<JsonResponse<List<CategoryTreeOutput>>> loadThirdLevelCategoryPage(@Path("categoryId") String type);

    /**
     * The SortInput body is sent whole. The list reply can be empty when the server has no sort
     * options for that input.
     */
    @POST("cms/search/querySortList")
    Call<JsonResponse<List<SortOutput>>> querySortList(@Body SortInput input);

    @POST("cms/goods/shopList")
    Call<JsonResponse<ShopOutput>> shopList(@Body ShopInput input);

    /**
     * getOftenList, homePage and queryCategoryPage all take a HomePage body and return the same
     * paged goods type. Only the search path differs, so one input object fits all three.
     */
    @POST("cms/search/queryDataByCategoryPage")
    Call<JsonResponse<PageOutput<GoodsListOutput>>> getOftenList(@Body HomePage input);

    /**
     * This call mixes a path segment and a body. The parameter seId fills {activityId}, and the
     * FlashDealsInput is serialised separately as the body. Both must be non-null or the request
     * cannot be built.
     */
    @POST("cms/search/queryActivityInfo/{activityId}")
    Call<JsonResponse<FlashDealsOutput>> flashDealsInfo(@Path("activityId") String seId, @Body FlashDealsInput input);

    /**
     * The paging fields travel inside FlashDealsGoodsInput, not in the URL, so each new page needs
     * a fresh input or an updated one.
     */
    @POST("cms/search/pageActivityGoods")
    Call<JsonResponse<PageOutput<GoodsListOutput>>> flashDealsGoods(@Body FlashDealsGoodsInput input);

    @POST("cms/search/pageActivityReductionGoods")
    Call<JsonResponse<PageOutput<GoodsListOutput>>> queryActivityPageData(@Body CommonActivityGoodsInput input);

    /**
     * Unlike the search-path activity calls above, this one reads from the recommend path with a
     * cart-specific input, yet it returns the same paged goods type.
     */
    @POST("cms/recommend/activeGoodsRecommend")
    Call<JsonResponse<PageOutput<GoodsListOutput>>> queryCartActivityPageData(@Body CartActivityGoodsInput input);

    /**
     * This call returns the same FlashDealsOutput type as flashDealsInfo but takes no input. The
     * goods pages under it are fetched separately through newInChildData.
     */
    @POST("cms/recommend/dailyNewInfo")
    Call<JsonResponse<FlashDealsOutput>> newInData();

    @POST("cms/recommend/pageDailyNew")
    Call<JsonResponse<PageOutput<GoodsListOutput>>> newInChildData(@Body NewInChildGoodsInput input);

    @POST("cms/search/queryDataByPage")
    Call<JsonResponse<PageOutput<GoodsListOutput>>> homePage(@Body HomePage input);

    /**
     * The whole data string becomes one encoded path segment, so a value such as a/b arrives as
     * a%2Fb. Several segments cannot be packed into this one argument.
     */
    @POST("gw/detail/13/{data}")
    Call<JsonResponse<PageOutput<GoodsListOutput>>> dataList(@Path("data") String data);

    @POST("cms/search/queryCategoryDataByPage")
    Call<JsonResponse<PageOutput<GoodsListOutput>>> queryCategoryPage(@Body HomePage input);

    /**
     * This call carries both a {data} segment and a RouteDataInput body. quickAddToCart posts the
     * same pair under cms/detail and parses into the same GoodsDetailsOutput.
     */
    @POST("gw/detail/goodsDetail/{data}")
    Call<JsonResponse<GoodsDetailsOutput>> productDetails(@Path("data") String data, @Body RouteDataInput input);

    /**
     * The output type matches productDetails, but there is no body, so the POST goes out empty and
     * only the path segment identifies the item.
     */
    @POST("gw/detail/seckill/{data}")
    Call<JsonResponse<GoodsDetailsOutput>> seckillDetails(@Path("data") String data);

    /**
     * PageInput carries the paging values. The reply is a PageOutput of wish entries rather than a
     * bare list.
     */
    @POST("gw/goodsWish/query")
    Call<JsonResponse<PageOutput<GoodsWishOutput>>> goodsWithList(@Body PageInput input);

    /**
     * The body is the whole list, so several wish entries travel in one request and the reply is a
     * list of GoodsWishOutput. An empty list still produces a request.
     */
    @POST("gw/goodsWish/addOrCancel")
    Call<JsonResponse<List<GoodsWishOutput>>> goodsWishOperation(@Body List<GoodsWishInput> inputList);

    @POST("cms/logistics/pageQueryChannel")
    Call<JsonResponse<List<CarrierOutput>>> getCarrierList();

    /**
     * productBaseDetail, productDetailBannerPreviewImages, productDetailComponents and
     * productQuickAddBaseDetail all take GoodsBaseDetailInput. One built input can be passed to
     * each; only the path and the parsed reply type differ.
     */
    @POST("cms/goodsDetail/first")
    Call<JsonResponse<GoodsBaseDetailOutput>> productBaseDetail(@Body GoodsBaseDetailInput input);

    @POST("cms/goodsDetail/images")
    Call<JsonResponse<List<GoodsDetailPreviewImagesOutput>>> productDetailBannerPreviewImages(@Body GoodsBaseDetailInput input);

    @POST("cms/goodsDetail/components")
    Call<JsonResponse<List<GoodsDetailComponentsOutput>>> productDetailComponents(@Body GoodsBaseDetailInput input);

    @POST("cms/detail/quickAddPurchase")
    Call<JsonResponse<GoodsBaseDetailOutput>> productQuickAddBaseDetail(@Body GoodsBaseDetailInput input);

    /**
     * QuickSettleInput is imported from the output package yet serves here as the request body.
     * Retrofit only needs the converter to be able to serialise it.
     */
    @POST("cms/goodsDetail/buyNow/pricing")
    Call<JsonResponse<QuickSettleOutput>> quickSettle(@Body QuickSettleInput input);

    /**
     * This path has a leading slash while quickSettle above it does not. Under a base URL with its
     * own path, the two resolve to different prefixes even though both read
     * cms/goodsDetail/buyNow.
     */
    @POST("/cms/goodsDetail/buyNow/config")
    Call<JsonResponse<ProductDetailConfigOutput>> getProductDetailConfig();

    /**
     * The result uses the same HotWordOutput element as searchHotWord and discoverMore, but this
     * variant takes a product-detail input in the body.
     */
    @POST("cms/search/background/word")
    Call<JsonResponse<List<HotWordOutput>>> getHotWordGoodsDetail(@Body ProductDetailSearchInput input);

    /**
     * It returns the same paged CommentRecordsOutput as getCommentPage, but from a search path and
     * with a MostPraiseInput body instead of CommentInput.
     */
    @POST("cms/search/pageGoodsComment")
    Call<JsonResponse<PageOutput<CommentRecordsOutput>>> getMostPraiseData(@Body MostPraiseInput input);

    /**
     * This is a GET with no parameters that returns a plain list, not a page. getFeedVideoListNew
     * posts a VideoFeedListInput to a different path for the same element type.
     */
    @GET("video/api/video/getMobileVideoList")
    Call<JsonResponse<List<FeedOutput>>> getFeedVideoList();

    @POST("cms/search/queryMorePicks")
    Call<JsonResponse<PageOutput<GoodsListOutput>>> searchMorePickGoods(@Body GoodsInput input);

    @POST("cms/search/queryRecommended")
    Call<JsonResponse<PageOutput<GoodsListOutput>>> queryRecommendedGoods(@Body RecommendGoodsInput input);

    /**
     * searchMorePickGoods, searchPageGoods and searchList all take GoodsInput. searchList parses
     * into SearchGoodsOutput instead of the paged goods list the other two use.
     */
    @POST("cms/search/queryGoods")
    Call<JsonResponse<PageOutput<GoodsListOutput>>> searchPageGoods(@Body GoodsInput input);

    /**
     * Both this call and queryMessageInfo below send empty POST bodies, so the server can only
     * tell whose messages to return from what the shared client attaches to every request.
     */
    @POST("cms/search/queryReadStatus")
    Call<JsonResponse<MessageCountOutput>> queryMessageRead();

    @POST("cms/search/queryUserMessage")
    Call<JsonResponse<PushMessageOutput>> queryMessageInfo();

    /**
     * Each of the three clear calls below uses a leading-slash message-box path. Only the notify
     * variant takes a body naming what to clear.
     */
    @POST("/cms/message-box/allMsg/clear")
    Call<JsonResponse<Boolean>> clearZoomiesAllUnreadMessage();

    @POST("/cms/message-box/unread/notify/clear")
    Call<JsonResponse<Boolean>> clearZoomiesNotifyMessage(@Body ClearUnreadNumberInput input);

    /**
     * Unlike its two neighbours, this call returns an untyped Object payload rather than Boolean,
     * so there is no flag in the data to test.
     */
    @POST("/cms/message-box/trade-delivery/clear")
    Call<JsonResponse<Object>> clearZoomiesOrderUnreadMessage();

    /**
     * PageInput drives paging. Each page's entries share the PushMessageOutput type that
     * queryMessageInfo returns singly.
     */
    @POST("cms/search/queryUserMessageList")
    Call<JsonResponse<PageOutput<PushMessageOutput>>> queryMessageList(@Body PageInput input);

    @POST("cms/search/queryNotice")
    Call<JsonResponse<AnnouncementOutput>> queryNotice();

    @POST("gw/index")
    Call<JsonResponse<HomeOutput>> index();

    /**
     * This is the only call here that sends a HomeInput body. It parses into IndexCustomDataOutput
     * rather than the HomeOutput that index returns.
     */
    @POST("gw/index/customModule")
    Call<JsonResponse<IndexCustomDataOutput>> customModule(@Body HomeInput input);

    /**
     * The page wrapper is GoodsPageOutput rather than the PageOutput used by the other goods
     * lists, so code written for PageOutput is not known to fit this result.
     */
    @POST("gw/custom/list")
    Call<JsonResponse<GoodsPageOutput<GoodsListOutput>>> customList(@Body CustomListInput input);

    @POST("cms/address/list")
    Call<JsonResponse<List<AddressOutput>>> getAddressList(@Body AddressListInput input);

    /**
     * The long id goes into the path as its decimal text, for example /cms/address/get/15, and no
     * body is sent.
     */
    @POST("/cms/address/get/{id}")
    Call<JsonResponse<AddressOutput>> getTargetAddressData(@Path("id") long id);

    /**
     * addAddress and modifyAddress share input and output types. deleteAddress and setDefault also
     * take an AddressInput, so which fields matter on each route is decided by the server.
     */
    @POST("cms/address/add")
    Call<JsonResponse<AddAddressOutput>> addAddress(@Body AddressInput addressInput);

    @POST("cms/address/modify")
    Call<JsonResponse<AddAddressOutput>> modifyAddress(@Body AddressInput addressInput);

    /**
     * This call returns a Boolean payload rather than the AddAddressOutput of the add and modify
     * calls.
     */
    @POST("cms/address/recommend/modify")
    Call<JsonResponse<Boolean>> recommendModifyAddress(@Body RecommendModifyInput recommendModifyInput);

    /**
     * Both this call and setDefault post to gw/address and read an empty-data wrapper,
     * NullDataResponse, inside JsonResponse.
     */
    @POST("gw/address/delete")
    Call<JsonResponse<NullDataResponse>> deleteAddress(@Body AddressInput addressInput);

    @POST("gw/address/setdefault")
    Call<JsonResponse<NullDataResponse>> setDefault(@Body AddressInput addressInput);

    /**
     * receivedNew and queryNewCoupon both parse into NewCouponOutput. Only receivedNew sends a
     * body.
     */
    @POST("gw/coupon/receivedNew")
    Call<JsonResponse<NewCouponOutput>> receivedNew(@Body ReceivedInput receivedInput);

    @POST("gw/coupon/received")
    Call<JsonResponse<CouponOutput>> receivedCoupon(@Body CouponInput couponInput);

    /**
     * The leading slash puts this route at the host root, while the other coupon routes hang under
     * the base path.
     */
    @POST("/gw/coupon/receiveCodeCoupon")
    Call<JsonResponse<ReceiveCouponCodeOutput>> receiveCouponCode(@Body CouponCodeInput couponCodeInput);

    @POST("gw/coupon/query")
    Call<JsonResponse<PageOutput<CouponOutput>>> couponList(@Body CouponInput couponInput);

    @POST("gw/coupon/queryNewCoupon")
    Call<JsonResponse<NewCouponOutput>> queryNewCoupon();

    /**
     * This is a GET without parameters, so it carries no body and no query string.
     */
    @GET("gw/coupon/queryTabCoupon")
    Call<JsonResponse<ShowHintOutput>> queryTabCoupon();

    @POST("gw/coupon/queryByGoodsId")
    Call<JsonResponse<UserCouponListOutput>> queryCouponByGoodsId(@Body QueryCouponInput input);

    /**
     * It shares its route prefix with queryCouponByGoodsId but is a GET with the id as an extra
     * segment, and it parses into ListCouponOutput. The parameter named groupId fills the
     * {goodsId} placeholder.
     */
    @GET("gw/coupon/queryByGoodsId/{goodsId}")
    Call<JsonResponse<ListCouponOutput>> queryCouponInfo(@Path("goodsId") String groupId);

    @POST("gw/coupon/exchangeCoupon")
    Call<JsonResponse<CouponOutput>> exchangeCoupon(@Body GetCouponInput getCouponInput);

    /**
     * addCart, addSimilarGoodsCart and orderAddCart all post a CartInput. Only addSimilarGoodsCart
     * returns a list of GoodsOrderInfoOutput instead of a single one.
     */
    @POST("gw/cart/addGoods")
    Call<JsonResponse<GoodsOrderInfoOutput>> addCart(@Body CartInput cartInput);

    @POST("gw/cart/addSimilarGoods")
    Call<JsonResponse<List<GoodsOrderInfoOutput>>> addSimilarGoodsCart(@Body CartInput cartInput);

    @POST("gw/cart/addGoodsList")
    Call<JsonResponse<GoodsOrderInfoOutput>> orderAddCart(@Body CartInput cartInput);

    @POST("cms/content/queryCurrencyList")
    Call<JsonResponse<List<CurrencyOutput>>> queryCurrencyList();

    /**
     * The declaration has no parameters, so the POST body is empty and the untyped payload is not
     * bound to a model class.
     */
    @POST("/cms/content/index/mappingRelations")
    Call<JsonResponse<Object>> uploadClientInfo();

    @POST("/pelsavia-user/user/info")
    Call<JsonResponse<UserInfoOutput>> userInfo();

    @POST("/pelsavia-user/userMembership/check/userIsUpgraded")
    Call<JsonResponse<MembershipOutput>> getUserMembershipData();

    /**
     * getCart takes HomePageInput and returns CartsOutput, while getCartPageInfo posts a CartInput
     * to the v2 route and returns CartsPageOutput. The two results are different types.
     */
    @POST("gw/cart/get")
    Call<JsonResponse<CartsOutput>> getCart(@Body HomePageInput homePageInput);

    @POST("gw/cart/get/v2")
    Call<JsonResponse<CartsPageOutput>> getCartPageInfo(@Body CartInput cartInput);

    /**
     * Deletion runs on a gw path while the list comes from a cms recommend path, so the two sides
     * of recently-viewed data are separate routes.
     */
    @POST("gw/recentlyViewed/deleteNew")
    Call<JsonResponse<Boolean>> recentlyViewedDelete(@Body RecentlyViewedInput recentlyViewedInput);

    @POST("cms/recommend/recentlyViewed/query")
    Call<JsonResponse<PageOutput<GoodsListOutput>>> recentlyViewedList(@Body PageInput pageInput);

    @POST("gw/cart/delete")
    Call<JsonResponse<NullDataResponse>> deleteCart(@Body CartInput cartInput);

    /**
     * deleteCart and modifyCart both post the same CartInput type. Only the route decides whether
     * items are removed or changed, and the data part carries nothing.
     */
    @POST("gw/cart/modify")
    Call<JsonResponse<NullDataResponse>> modifyCart(@Body CartInput cartInput);

    /**
     * This call uses its own ModifySkuDataInput instead of CartInput and returns a Boolean rather
     * than an empty-data wrapper.
     */
    @POST("gw/cart/sku/modify")
    Call<JsonResponse<Boolean>> modifySkuData(@Body ModifySkuDataInput modifySkuDataInput);

    /**
     * The body is a list of strings even though the parameter is named longs. Numbers must be
     * turned into text before they go in. An empty list is still serialised and sent.
     */
    @POST("gw/cart/chooseCoupon")
    Call<JsonResponse<ListCouponOutput>> chooseCoupon(@Body List<String> longs);

    /**
     * This is a bodiless POST on the content path, separate from addressCountry's area path,
     * though both return List<AreaOutput>.
     */
    @POST("cms/content/queryCountryList")
    Call<JsonResponse<List<AreaOutput>>> country();

    /**
     * The reply is a list of GoodsOrderOutput, so one submitted input can yield several entries.
     */
    @POST("gw/order/addGoodsOrder")
    Call<JsonResponse<List<GoodsOrderOutput>>> addGoodsOrder(@Body GoodsOrderInput goodsOrderInput);

    @POST("cms/cart/countOrderAmount")
    Call<JsonResponse<CartsAccountsOutput>> countOrderAmount(@Body CountOrderAmountInput countOrderAmountInput);

    /**
     * settleAccounts and buyNow take the same CartInput and give the same CartsAccountsOutput,
     * differing only in route. countOrderAmount returns that type too, from its own input.
     */
    @POST("cms/cart/settleAccounts")
    Call<JsonResponse<CartsAccountsOutput>> settleAccounts(@Body CartInput cartInput);

    @POST("cms/cart/toSettle")
    Call<JsonResponse<CartsAccountsOutput>> buyNow(@Body CartInput cartInput);

    /**
     * This is a GET keyed by the showDetailId segment. queryTrackDetail uses a segment of the same
     * name, but sent as a POST.
     */
    @GET("cms/order/queryOrderDetail/{showDetailId}")
    Call<JsonResponse<GoodsOrderInfoOutput>> childOrderDetail(@Path("showDetailId") String showDetailId);

    @POST("cms/cart/buyOnePiece")
    Call<JsonResponse<BuyOnePieceOutput>> addMoreToOrder(@Body BuyOnePieceInput buyOnePieceInput);

    /**
     * The channel list depends on the PaymentChannelInput body. paymentH5Channel below reads a
     * different /pay route and returns an untyped payload.
     */
    @POST("payment/channel")
    Call<JsonResponse<List<PaymentChannelOutput>>> paymentChannel(@Body PaymentChannelInput input);

    @POST("payment/trade")
    Call<JsonResponse<PayTradeOutput>> paymentTrade(@Body PayInput input);

    /**
     * paymentPoll and queryTradeResult share PaymentPollInput. The first parses into
     * PaymentOutput, the second into a bare String payload.
     */
    @POST("payment/poll")
    Call<JsonResponse<PaymentOutput>> paymentPoll(@Body PaymentPollInput input);

    @POST("payment/token/paypal/{enviroment}")
    Call<JsonResponse<String>> paypalToken(@Path("enviroment") String enviroment);

    @POST("payment/paypal/orderAuthorizing")
    Call<JsonResponse<PaypalOrderOutput>> paypalOrderAuthorizing(@Body PaypalInput input);

    /**
     * paypalSuccess and paypalFailed post the same PaymentStatusInput type to sibling result
     * routes and read empty-data replies, so the route alone carries the outcome.
     */
    @POST("payment/result/paypal/success")
    Call<JsonResponse<NullDataResponse>> paypalSuccess(@Body PaymentStatusInput input);

    @POST("payment/result/paypal/failed")
    Call<JsonResponse<NullDataResponse>> paypalFailed(@Body PaymentStatusInput input);

    @POST("payment/queryTradeResult")
    Call<JsonResponse<String>> queryTradeResult(@Body PaymentPollInput input);

    @POST("cms/search/activityCoupon/{activityId}")
    Call<JsonResponse<List<ActivityCouponOutput>>> activityCouponInfo(@Path("activityId") String activityId);

    @POST("/pelsavia-user/login/phoneCode/list")
    Call<JsonResponse<List<PhoneCodeOutput>>> getPhoneCode();

    /**
     * register parses into JsonResponse<LoginResultOutput>, while login, autoLogin,
     * autoRegisterLogin, resetPW, thirdPartLogin, the withDraw calls and emailLogin parse straight
     * into LoginResponse. Switching a method between these changes how the whole reply body is
     * read.
     */
    @POST("user/login/register")
    Call<JsonResponse<LoginResultOutput>> register(@Body LoginInput loginInput);

    @POST("user/login/login")
    Call<LoginResponse> login(@Body LoginInput loginInput);

    /**
     * There is no leading slash here, while autoRegisterLogin below has one. Under a base URL with
     * a path of its own, the two land under different prefixes.
     */
    @POST("pelsavia-user/login/autologin")
    Call<LoginResponse> autoLogin(@Body AutoLoginInput autoLoginInput);

    @POST("/pelsavia-user/login/autoRegisterLogin")
    Call<LoginResponse> autoRegisterLogin(@Body AutoLoginRegisterApiParams input);

    /**
     * resetPassword and resetPW both take PasswordInput but differ in route and reply shape.
     * resetPassword reads a wrapped LoginResultOutput, and resetPW reads a LoginResponse.
     */
    @POST("user/login/resetPassword")
    Call<JsonResponse<LoginResultOutput>> resetPassword(@Body PasswordInput passwordInput);

    @POST("pelsavia-user/login/resetPW")
    Call<LoginResponse> resetPW(@Body PasswordInput passwordInput);

    /**
     * There are no parameters, so the POST body is empty and nothing in this declaration names the
     * session being ended.
     */
    @POST("pelsavia-user/login/loginout")
    Call<JsonResponse<NullDataResponse>> logOut();

    /**
     * This method is overloaded with sendCode(SendCodeInput) further down. Java picks the overload
     * by argument list, and the two post to unrelated routes with different payload types, so
     * adding or dropping the argument at a call site switches the endpoint.
     */
    @POST("pelsavia-user/userDelete/send/Captcha")
    Call<JsonResponse<Boolean>> sendCode();

    @POST("pelsavia-user/userDelete/canDeleteCount")
    Call<JsonResponse<CheckUserDeleteOutput>> checkUserDelete();

    /**
     * The code from DeleteUseCodeInput travels in the body. The Boolean payload is boxed and may
     * be null.
     */
    @POST("pelsavia-user/userDelete/delete")
    Call<JsonResponse<Boolean>> queryDeleteUser(@Body DeleteUseCodeInput deleteUseCodeInput);

    @GET("cms/user/removeCopy")
    Call<JsonResponse<CopyWritingOutput>> queryDeleteCopyWriting();

    /**
     * JsonResponse<Void> leaves the data part unbound to any type, so only the wrapper itself is
     * of use to callers.
     */
    @POST("user/login/sendValidation")
    Call<JsonResponse<Void>> sendCode(@Body SendCodeInput sendCodeInput);

    /**
     * The Boolean payload is boxed, so a null result must be told apart from false before it is
     * relied on.
     */
    @POST("user/login/verify")
    Call<JsonResponse<Boolean>> verify(@Body VerifyCodeInput verifyCodeInput);

    /**
     * Both this call and cancelOrder read a bare NullDataResponse without the JsonResponse
     * wrapper, and both put the order id into an encoded path segment.
     */
    @POST("gw/mine/order/delete/{orderId}")
    Call<NullDataResponse> deleteOrder(@Path("orderId") String orderId);

    @POST("gw/mine/order/cancel/{orderId}")
    Call<NullDataResponse> cancelOrder(@Path("orderId") String orderId);

    /**
     * Ends like user/login/sendValidation but sits under pelsavia-user and returns an unwrapped
     * NullDataResponse.
     */
    @POST("pelsavia-user/login/sendValidation")
    Call<NullDataResponse> sendValidation(@Body VerifyCodeInput verifyCodeInput);

    /**
     * This is a bodiless POST whose reply parses straight into PublicKeyResponse rather than
     * through JsonResponse.
     */
    @POST("pelsavia-user/encrypt/getpublickey")
    Call<PublicKeyResponse> getPublickey();

    @POST("/pelsavia-user/user/modify")
    Call<JsonResponse<Boolean>> modifyUserInfo(@Body UserInfoInput userInfoInput);

    /**
     * This call reuses LoginInput as its body, so only the fields the invite route reads need to
     * be set.
     */
    @POST("/pelsavia-user/user/modifyUserInvite")
    Call<JsonResponse<Boolean>> modifyUserInvite(@Body LoginInput input);

    @POST("/pelsavia-user/user/modifyUserCsCode")
    Call<JsonResponse<ServiceCodeOutput>> submitServiceCode(@Body ServiceCodeInput serviceCodeInput);

    /**
     * thirdPartLogin, thirdPartCancelDelete and cancelDelete all post a LoginInput and read a bare
     * LoginResponse. Their routes alone tell the three apart.
     */
    @POST("pelsavia-user/login/thirdPartLogin")
    Call<LoginResponse> thirdPartLogin(@Body LoginInput loginInput);

    @POST("pelsavia-user/login/thirdPartLogin/withDraw")
    Call<LoginResponse> thirdPartCancelDelete(@Body LoginInput loginInput);

    @POST("pelsavia-user/login/login/withDraw")
    Call<LoginResponse> cancelDelete(@Body LoginInput loginInput);

    @POST("gw/exchange")
    Call<JsonResponse<ExchangeOutput>> exchange(@Body ExchangeInput input);

    /**
     * This call pages through StoreInfoOutput with the same PageInput type used by the wish list,
     * messages and qualityStore.
     */
    @POST("gw/store/query")
    Call<JsonResponse<PageOutput<StoreInfoOutput>>> queryStore(@Body PageInput pageInput);

    @POST("gw/invite/rank/list")
    Call<JsonResponse<List<RewardRankOutput>>> inviteRankList();

    /**
     * The Java parameter name ShareEarnInput does not affect the request. Only the serialised body
     * of the EarnRewardsInput is sent.
     */
    @POST("gw/invite/reward/list")
    Call<JsonResponse<EarnRewardsOutput>> earnRewards(@Body EarnRewardsInput ShareEarnInput);

    @POST("gw/invite/page")
    Call<JsonResponse<InvitePageOutput>> invitePage(@Body InvitePageInput invitePageInput);

    /**
     * invitePage and inviteRelationBind take the same InvitePageInput type. One reads a page of
     * invite data, and the other returns a boxed Boolean for the bind.
     */
    @POST("gw/invite/relation/bind")
    Call<JsonResponse<Boolean>> inviteRelationBind(@Body InvitePageInput invitePageInput);

    @POST("gw/mine/serviceInfo")
    Call<JsonResponse<MineServiceInfoOutput>> mineServiceInfo();

    /**
     * This is a GET with no query parameters, returning the same HotWordOutput element as
     * getHotWordGoodsDetail and discoverMore.
     */
    @GET("gw/search/hotWord")
    Call<JsonResponse<List<HotWordOutput>>> searchHotWord();

    @POST("gw/goods/search")
    Call<JsonResponse<SearchGoodsOutput>> searchList(@Body GoodsInput searchInput);

    /**
     * The result is a boxed Integer rather than a flag. A null payload must be handled before
     * unboxing.
     */
    @POST("gw/store/addOrCancel")
    Call<JsonResponse<Integer>> likeStore(@Body StoreInput storeInput);

    /**
     * group, newOrderDetails, subOrderList and orderList all post an OrderInput, each parsing into
     * a different page or detail type.
     */
    @POST("gw/mine/gorder")
    Call<JsonResponse<PageOutput<GroupOutput>>> group(@Body OrderInput orderInput);

    /**
     * The orderDetailId string fills an encoded path segment, and the reply is a list that can be
     * empty.
     */
    @POST("cms/order/queryOrderRate/{orderDetailId}")
    Call<JsonResponse<List<OrderRefundOutput>>> orderRefundDetail(@Path("orderDetailId") String orderDetailId);

    @POST("gw/order/confirmReceipt")
    Call<JsonResponse<Boolean>> confirmReceipt(@Body ConfirmReceiptInput confirmReceiptInput);

    @POST("cms/order/queryTrackDetail/{showDetailId}")
    Call<JsonResponse<TrackingOutput>> queryTrackDetail(@Path("showDetailId") String showDetailId);

    @POST("gw/ship/templates/{countryCode}")
    Call<JsonResponse<List<WarehouseShipConfigOutput>>> deliveryTemplates(@Path("countryCode") String countryCode);

    @POST("gw/ship/cal")
    Call<JsonResponse<ShipCalOutput>> shipCal(@Body ShipCalInput shipCalInput);

    /**
     * shipCal and shipCals parse into the same ShipCalOutput. shipCals takes ShipCalsInput even
     * though its parameter name matches shipCal's.
     */
    @POST("gw/ship/cals")
    Call<JsonResponse<ShipCalOutput>> shipCals(@Body ShipCalsInput shipCalInput);

    @POST("gw/cart/getAmountList")
    Call<JsonResponse<List<OftenTabTitleOutput>>> getOftenTabTitle();

    @POST("gw/cart/getTotalPay")
    Call<JsonResponse<CartTotalOutput>> getCartTotal(@Body CartInput cartInput);

    @POST("gw/address/default")
    Call<JsonResponse<List<AddressOutput>>> getAddressDefault();

    /**
     * The body is a list, so several comments go in one request, and the reply is a list of
     * CommentRecordsOutput. An empty list still sends a request.
     */
    @POST("gw/comment/add")
    Call<JsonResponse<List<CommentRecordsOutput>>> addComment(@Body List<AddCommentInput> addCommentInputList);

    @POST("gw/comment/labelList")
    Call<JsonResponse<List<CommentLabelOutput>>> commentLabelList(@Body CommonLabelInput commonLabelInput);

    @POST("gw/comment/submitTip")
    Call<JsonResponse<SubmitTipOutput>> getSubmitTipData(@Body OrderCommentTipsInput input);

    /**
     * getCommentPage and getCommentCount share CommentInput, so the same filter object can feed
     * both the page and its count.
     */
    @POST("gw/comment/page")
    Call<JsonResponse<PageOutput<CommentRecordsOutput>>> getCommentPage(@Body CommentInput input);

    @POST("gw/comment/count")
    Call<JsonResponse<CommentCountOutput>> getCommentCount(@Body CommentInput input);

    /**
     * Both placeholders are filled independently, each encoded into its own segment. For example,
     * type a and value b c give cms/content/getPage/a/b%20c. indexGetCategoryPage follows the same
     * pattern on another route.
     */
    @POST("cms/content/getPage/{type}/{value}")
    Call<JsonResponse<HomeOutput>> indexGetPage(@Path("type") String type, @Path("value") String value, @Body HomePageInput homePageInput);

    @POST("cms/content/categoryPage/{type}/{value}")
    Call<JsonResponse<HomeOutput>> indexGetCategoryPage(@Path("type") String type, @Path("value") String value, @Body HomePageInput homePageInput);

    /**
     * Sent to the current environment's server, like the other calls. The map is the whole request
     * body. {name} is URL-encoded into the last path segment.
     */
    @POST("/cms/content/event/{name}")
    Call<JsonResponse<Boolean>> analyseEvent(@Path("name") String name, @Body Map<String, Object> map);

    @POST("cms/search/queryVideoInfo")
    Call<JsonResponse<List<String>>> queryVideoCountry();

    @POST("/cms/abTest/loadConfig")
    Call<JsonResponse<LoadConfigOutput>> getReportLoadConfigInfo();

    /**
     * getShareOneLink and getTeamBuyLink post the same TeamBuyLinkInput type. The first parses
     * into ShareLinkOutput, the second into a bare String.
     */
    @POST("cms/share/oneLink")
    Call<JsonResponse<ShareLinkOutput>> getShareOneLink(@Body TeamBuyLinkInput input);

    @POST("cms/groupon/oneLink")
    Call<JsonResponse<String>> getTeamBuyLink(@Body TeamBuyLinkInput input);

    @POST("cms/order/group/info")
    Call<JsonResponse<TeamBuyOutput>> getTeamBuyInfo(@Body TeamBuyInput input);

    @POST("cms/order/group/list")
    Call<JsonResponse<TeamBuyListOutput>> getTeamBuyListInfo(@Body TeamBuyListInput input);

    /**
     * This call posts a GoodsLikeInput and reads a list of strings, which may be empty.
     */
    @POST("gw/comment/randomComment")
    Call<JsonResponse<List<String>>> randomComment(@Body GoodsLikeInput likeInput);

    @POST("cms/order/newAfterSale")
    Call<JsonResponse<Boolean>> newAfterSale(@Body AfterSaleInput afterSaleInput);

    /**
     * This call and the three after it use leading-slash order routes, so they resolve at the host
     * root instead of under the base path.
     */
    @POST("/cms/order/queryPreparationDetails")
    Call<JsonResponse<PreparationOutput>> getPreparationData(@Body PreparationInput input);

    @POST("/cms/order/updateAddress")
    Call<JsonResponse<Boolean>> updateAddress(@Body UpdateAddressInput input);

    @POST("/cms/order/address/get")
    Call<JsonResponse<OrderAddressOutput>> queryOrderAddress(@Body OrderAddressInput input);

    @POST("/cms/order/remind/ship")
    Call<JsonResponse<RemindToShipOutput>> getRemindToShip(@Body RemindToShipInput input);

    /**
     * The int reasonType is written as decimal text, so 2 gives cms/order/queryOrderReason/2.
     */
    @POST("cms/order/queryOrderReason/{reasonType}")
    Call<JsonResponse<List<ReasonOutput>>> queryOrderCancelReason(@Path("reasonType") int reasonType);

    /**
     * queryLogisticsDetails and queryRefundLogisticsDetails both return LogisticsDetailsOutput.
     * One is keyed by a LogisticsInput body, the other by an int sendBackId in the path.
     */
    @POST("/cms/order/queryLogisticDetails")
    Call<JsonResponse<LogisticsDetailsOutput>> queryLogisticsDetails(@Body LogisticsInput logisticsInput);

    @POST("cms/goods/qualityStore")
    Call<JsonResponse<PageOutput<QualityStoreOutput>>> qualityStore(@Body PageInput pageInput);

    @GET("cms/search/discoverMore")
    Call<JsonResponse<List<HotWordOutput>>> discoverMore();

    @POST("cms/order/orderDetail")
    Call<JsonResponse<OrderDetailsOutput>> newOrderDetails(@Body OrderInput orderInput);

    @POST("cms/order/subOrderList")
    Call<JsonResponse<PageOutput<GoodsOrderInfoOutput>>> subOrderList(@Body OrderInput orderInput);

    @POST("cms/order/orderList")
    Call<JsonResponse<PageOutput<OrderOutput>>> orderList(@Body OrderInput orderInput);

    /**
     * Of the three payment callbacks, this one and payResend start with a slash while codCallback
     * does not, so their prefixes differ when the base URL has a path.
     */
    @POST("/payment/callback/klarna")
    Call<JsonResponse<NullDataResponse>> klarnaCallback(@Body KlarnaTokenInput klarnaTokenInput);

    @POST("payment/callback/cod")
    Call<JsonResponse<NullDataResponse>> codCallback(@Body CodConfirmInput codConfirmInput);

    @POST("/payment/callback/cod/retransmission")
    Call<JsonResponse<NullDataResponse>> payResend(@Body CodSendCodeInput codSendCodeInput);

    /**
     * This route sits under /pay rather than payment, and its payload is untyped Object instead of
     * a channel list.
     */
    @POST("/pay/query/getProductList")
    Call<JsonResponse<Object>> paymentH5Channel(@Body PaymentH5ChannelInput input);

    @POST("gw/mine/klarna")
    Call<JsonResponse<MineKlarnaOutput>> mineKlarna();

    @POST("/cms/config/meConfig")
    Call<JsonResponse<List<MenuOutput>>> getMineMenuData();

    @POST("/cms/currencyLanguage/list")
    Call<JsonResponse<List<SupportCountryOutput>>> getSupportCountryData();

    /**
     * getSupportCurrencyData and getSupportLanguageData take the same SupportLanguageInput and
     * return lists of the same SupportCountryOutput, so one handler can read either.
     */
    @POST("/cms/currencyLanguage/queryCurrency")
    Call<JsonResponse<List<SupportCountryOutput>>> getSupportCurrencyData(@Body SupportLanguageInput input);

    @POST("/cms/currencyLanguage/queryLanguage")
    Call<JsonResponse<List<SupportCountryOutput>>> getSupportLanguageData(@Body SupportLanguageInput input);

    @POST("/cms/mine/getMineInfo")
    Call<JsonResponse<MineCountsOutput>> mineCounts();

    @POST("cms/order/queryOverseasReason")
    Call<JsonResponse<OverseaReasonOutput>> queryOverseasReason(@Body OverseaReasonInput input);

    /**
     * The int sendBackId becomes a decimal path segment and no body is sent.
     */
    @POST("cms/order/queryLogisticsDetail/{sendBackId}")
    Call<JsonResponse<LogisticsDetailsOutput>> queryRefundLogisticsDetails(@Path("sendBackId") int sendBackId);

    /**
     * This is the quick-add twin of productDetails, with the same {data} segment, RouteDataInput
     * body and GoodsDetailsOutput reply on a cms/detail route.
     */
    @POST("cms/detail/goodsDetail/{data}")
    Call<JsonResponse<GoodsDetailsOutput>> quickAddToCart(@Path("data") String data, @Body RouteDataInput input);

    @POST("/cms/pageTab/imageAllot")
    Call<JsonResponse<List<HomeTabIconOutput>>> getHomeIconData();

    @POST("/cms/pageTab/homeList")
    Call<JsonResponse<List<HomeTabListOutput>>> getHomeLabelList();

    /**
     * getCommonActivityGoodsComponentList and getHomeGoodsComponentList take the same
     * HomeComponentInput and return lists of HomeComponentOutput from sibling pageTab routes.
     */
    @POST("/cms/pageTab/activityComponent")
    Call<JsonResponse<List<HomeComponentOutput>>> getCommonActivityGoodsComponentList(@Body HomeComponentInput input);

    @POST("/cms/pageTab/pageGoods")
    Call<JsonResponse<PageOutput<GoodsListOutput>>> getHomePageGoods(@Body HomePageGoodsInput input);

    @POST("/cms/pageTab/component")
    Call<JsonResponse<List<HomeComponentOutput>>> getHomeGoodsComponentList(@Body HomeComponentInput input);

    @POST("/cms/order/popup")
    Call<JsonResponse<Boolean>> getIsShowPopup(@Body ShowPopupInput popupInput);

    /**
     * The int type is encoded into the path and the PopUpInput travels as the body. Both are
     * needed for every request.
     */
    @POST("/cms/content/popover/{type}")
    Call<JsonResponse<List<PopUpOutput>>> getPopUpInfo(@Path("type") int type, @Body PopUpInput popUpInput);

    @POST("cms/cart/retainPopUps")
    Call<JsonResponse<RetainPopupOutput>> retainPopUps(@Body RetainPopupInput requestParam);

    /**
     * This call shares RecommendGoodsInput with queryRecommendedGoods but posts it to the
     * queryCommand route.
     */
    @POST("cms/search/queryCommand")
    Call<JsonResponse<PageOutput<GoodsListOutput>>> recommendGoods(@Body RecommendGoodsInput recommendGoodsInput);

    /**
     * deviceCode is sent as a form-data part named deviceCode. The MultipartBody.Part brings its
     * own headers, so the file's part name and file name are set when that part is built. The
     * reply parses straight into AskShopUploadFileOutput.
     */
    @POST("ask-shop/common/fileUpload")
    @Multipart
    Call<AskShopUploadFileOutput> uploadAskShopFile(@Part("deviceCode") RequestBody deviceCode, @Part MultipartBody.Part body);

    /**
     * Parts are written in parameter order: deviceCode, then sessionId, then the file. Retrofit
     * leaves a null RequestBody or Part out of the body instead of rejecting it, so a missing
     * sessionId sends the request without that part.
     */
    @POST("ask-shop/common/speechToText")
    @Multipart
    Call<AskShopUploadRecordOutput> uploadAskShopRecord(@Part("deviceCode") RequestBody deviceCode, @Part("sessionId") RequestBody sessionId, @Part MultipartBody.Part body);

    /**
     * The recording length goes as the text of the timeLenMillis part. The reply reuses
     * AskShopUploadRecordOutput even though the route is stt rather than ask-shop.
     */
    @POST("stt/transliteration")
    @Multipart
    Call<AskShopUploadRecordOutput> uploadHotWorkSearchAudioRecord(@Part("deviceCode") RequestBody deviceCode, @Part("timeLenMillis") RequestBody timeLenMillis, @Part MultipartBody.Part body);

    /**
     * This call and the two ask-shop calls after it send JSON bodies, not multipart, and parse
     * their replies without the JsonResponse wrapper.
     */
    @POST("ask-shop/common/opt")
    Call<AskShopBaseResponse> getMessageOperation(@Body MessageOperationInput input);

    @POST("ask-shop/common/conversationTopicGenerate")
    Call<BottomTopicDataOutput> getBottomTopicData(@Body BottomTopicDataInput input);

    @POST("ask-shop/common/compareListItems")
    Call<CompareProductOutput> getCompareProductData(@Body CompareProductsInput input);

    @POST("cms/search/getAfterPaidCouponList")
    Call<JsonResponse<PaySuccessGiftOutput>> getPaySuccessGift(@Body PaidCouponQueryInput input);

    /**
     * The file part comes first and accessToken second, since Retrofit adds parts in parameter
     * order. The data is a wrapped UploadFileOutput.
     */
    @POST("/buss-common/upload/searchImage/upload")
    @Multipart
    Call<JsonResponse<UploadFileOutput>> uploadRecommendFile(@Part MultipartBody.Part file, @Part("accessToken") RequestBody accessToken);

    @POST("/cms/config/goodsDetail")
    Call<JsonResponse<List<GDSeeMoreOutput>>> getSeeMoreData(@Body GDSeeMoreInput input);

    @POST("/cms/recommend/recommendList")
    Call<JsonResponse<PageOutput<GoodsListOutput>>> getRecommendSimilarList(@Body RecommendSimilarListInput input);

    @POST("ask-shop/common/recallItems")
    Call<SuggestMoreOutput> getSuggestMoreData(@Body SuggestMoreInput input);

    @POST("/cms/search/getOpenAds")
    Call<JsonResponse<List<OpenAdvertiseOutput>>> getOpenAdvertise();

    /**
     * Each map key becomes a part name and its RequestBody the part content. A null key or value
     * makes Retrofit throw IllegalArgumentException. An empty map fails as well, because OkHttp
     * refuses to build a multipart body with no parts.
     */
    @Multipart
    @POST("/buss-common/upload/fileInfo")
    Call<JsonResponse<String>> uploadFile(@PartMap Map<String, RequestBody> params);

    @POST("/cms/order/sendBackSubmit")
    Call<JsonResponse<Object>> sendBackSubmit(@Body SendBackInput sendBackInput);

    @POST("/cms/order/refundMethodConfirm")
    Call<JsonResponse<RefundSourceOutput>> getRefundSourceData(@Body RefundSourceInput input);

    /**
     * The output type comes from the message package rather than the output package, and the call
     * sends an empty body.
     */
    @POST("/cms/customer-service/landingPageConfig")
    Call<JsonResponse<ZoomiesPageConfigOutput>> getZoomiesPageConfigData();

    @POST("/cms/recommend/algoFilter")
    Call<JsonResponse<RecommendFilterOutput>> queryFilterCategoryData(@Body RecommendFilterInput recommendFilterInput);

    @POST("cms/search/recommendFilter")
    Call<JsonResponse<List<RecommendCategoryOutput>>> getRecommendCategoryList(@Body RecommendCategoryInput recommendFilterInput);

    /**
     * The int type fills the path segment, so 1 gives /gw/mine/count/1. The reply is a
     * FloatCartOutput.
     */
    @POST("/gw/mine/count/{type}")
    Call<JsonResponse<FloatCartOutput>> queryFloatCartInfo(@Path("type") int type);

    /**
     * Three parts go in parameter order: accessType, accessToken, then the file. The reply's data
     * is a bare String.
     */
    @POST("/buss-common/upload/im/file")
    @Multipart
    Call<JsonResponse<String>> uploadZoomiesFile(@Part("accessType") RequestBody accessType, @Part("accessToken") RequestBody accessToken, @Part MultipartBody.Part file);

    @POST("/cms/customer-service/saveEvaluation")
    Call<JsonResponse<Boolean>> saveEvaluation(@Body SaveEvaluationInput saveEvaluationInput);

    /**
     * The body is a list of event maps, so several events travel in one request; an empty list
     * still sends a request.
     */
    @POST("/pelsavia-recommend/api/event")
    Call<JsonResponse<Object>> recommendReport(@Body List<Map<String, Object>> event);

    @POST("/cms/recommend/saveUserBadFeedbackRecord")
    Call<JsonResponse<Boolean>> saveFeedbackData(@Body SaveFeedbackInput saveFeedbackInput);

    @POST("/cms/recommend/userSatisfactionConfig")
    Call<JsonResponse<SatisfactionSurveyOutput>> getSatisfactionSurveyData();

    /**
     * The Java parameter named saveFeedbackInput is a FilterItemInput. Only its serialised form
     * reaches the server.
     */
    @POST("/cms/recommend/filterItem")
    Call<JsonResponse<List<FilterItemCommonOutput>>> getFilterData(@Body FilterItemInput saveFeedbackInput);

    @POST("/cms/recommend/cardRecommend")
    Call<JsonResponse<RecommendSearchCardOutput>> queryRecommendCardData(@Body RecommendCardInput input);

    @POST("/cms/order/negotiationReply")
    Call<JsonResponse<Object>> negotiateReply(@Body NegotiateReplyInput replyInput);

    @POST("/cms/customer-service/configsV2")
    Call<JsonResponse<CustomerServiceItemOutput>> getCustomerServiceDataV2(@Body CustomerServiceInput customerServiceInput);

    @POST("/cms/recommend/wholesaleList")
    Call<JsonResponse<PageOutput<GoodsListOutput>>> getRecommendWholesaleList(@Body RecommendWholesaleListInput wholesaleListInput);

    @POST("/gw/search/ad/query")
    Call<JsonResponse<SearchAdOutput>> getSearchAdData(@Body SearchAdInput searchAdInput);

    /**
     * This call returns CategoryTreeOutput entries, the same element the category page calls use,
     * keyed by a SearchCategoryInput body.
     */
    @POST("/cms/search/hitCategoryByKeyword")
    Call<JsonResponse<List<CategoryTreeOutput>>> getSearchCategoryList(@Body SearchCategoryInput searchCategoryInput);

    @POST("/cms/search/queryAggFilter")
    Call<JsonResponse<SearchGoodsFilterOutput>> getSearchFilterItem(@Body SearchGoodsFilterInput goodsFilterInput);

    /**
     * querySearchSuggest and queryAskSearchSuggest post the same SearchSuggestInput type. The
     * first parses into SearchSuggestOutput, the second into a list of strings.
     */
    @POST("/cms/search/suggest")
    Call<JsonResponse<SearchSuggestOutput>> querySearchSuggest(@Body SearchSuggestInput suggestInput);

    @POST("/cms/recommend/recommendPit")
    Call<JsonResponse<PageOutput<GoodsListOutput>>> queryRecommendPitInfo(@Body RecommendPitInput recommendPitInput);

    @POST("/cms/search/askshop/suggest")
    Call<JsonResponse<List<String>>> queryAskSearchSuggest(@Body SearchSuggestInput suggestInput);

    @POST("/cms/recommend/trendList")
    Call<JsonResponse<PageOutput<GoodsListOutput>>> getTrendList(@Body TrendListInput listInput);

    @POST("/cms/recommend/imageMark")
    Call<JsonResponse<ImageMarkOutput>> queryImageMarkInfo(@Body ImageMarkInput markInput);

    @POST("cms/search/searchActivity")
    Call<JsonResponse<PageOutput<IndexOutput>>> getSearchCommonActivityData(@Body SearchActivityInput activityInput);

    @POST("/cms/recommend/imageRecommend")
    Call<JsonResponse<PageOutput<GoodsListOutput>>> queryImageRecommendInfo(@Body ImageRecommendInput recommendInput);

    /**
     * The enterType string fills the last segment and no body is sent. The reply is a bare list of
     * IndexOutput, not a page.
     */
    @POST("cms/search/venueZone/{enterType}")
    Call<JsonResponse<List<IndexOutput>>> getCommonActivityData(@Path("enterType") String enterType);

    @POST("/cms/config/convertRouteUrl")
    Call<JsonResponse<ConvertRouteUrlOutput>> getConvertRouteUrlData(@Body ConvertRouteUrlInput convertRouteUrlInput);

    /**
     * This is a GET whose zipcode goes into the query string, URL-encoded. A null zipcode drops
     * the parameter entirely instead of sending it empty.
     */
    @GET("/pelsavia-backend/postalAddress/get")
    Call<JsonResponse<List<ZipCodeOutput>>> getZipCodeInfo(@Query("zipcode") String zipcode);

    @POST("cms/recommend/couponRecommend")
    Call<JsonResponse<PageOutput<GoodsListOutput>>> getOftenListData(@Body CouponRecommendInput couponRecommendInput);

    @POST("/pelsavia-user/countryCurLang/backend/init")
    Call<JsonResponse<CommonConfigDataOutput>> getCommonConfigDataList();

    /**
     * emailLogin reads a bare LoginResponse, while phoneLogin and emailRegister below read
     * JsonResponse<LoginResultOutput>. Code handling all three must cope with both shapes.
     */
    @POST("/pelsavia-user/user/emailLogin")
    Call<LoginResponse> emailLogin(@Body LoginInput loginInput);

    @POST("/pelsavia-user/user/phoneCaptchaLogin")
    Call<JsonResponse<LoginResultOutput>> phoneLogin(@Body LoginInput loginInput);

    @POST("/pelsavia-user/user/emailRegister")
    Call<JsonResponse<LoginResultOutput>> emailRegister(@Body LoginInput loginInput);

    @POST("/pelsavia-user/login/captcha/send")
    Call<JsonResponse<SendPhoneCodeOutput>> sendPhoneCode(@Body SendPhoneCodeInput sendPhoneCodeInput);

    @POST("/cms/recommend/trendFilter")
    Call<JsonResponse<List<TrendFilterOutput>>> queryTrendFilter(@Body TrendFilterInput filterInput);

    @POST("/pelsavia-user/user/emailRegisterCheck")
    Call<JsonResponse<Boolean>> getUserLoginStatus(@Body EmailInput emailInput);

    /**
     * queryTrendList returns a plain list of TrendCombosOutput, while queryTrendPageList returns
     * pages of the same element from its own input type.
     */
    @POST("/cms/recommend/trendCombos")
    Call<JsonResponse<List<TrendCombosOutput>>> queryTrendList(@Body TrendCombosInput trendCombosInput);

    @POST("/cms/recommend/trendComponent")
    Call<JsonResponse<List<TrendCombosHeadOutput>>> queryTrendPageHeadData(@Body TrendCombosHeadInput trendCombosHeadInput);

    @POST("/cms/recommend/pageCombos")
    Call<JsonResponse<PageOutput<TrendCombosOutput>>> queryTrendPageList(@Body TrendPageCombosInput trendCombosInput);

    /**
     * The token arrives as a bare String inside the wrapper. A null data value must be checked
     * before use.
     */
    @POST("/cms/token/getToken")
    Call<JsonResponse<String>> queryUploadTokenInfo(@Body UploadTokenInput uploadTokenInput);

    /**
     * This call and userLikeAction post to the same /cms/userLike/like route and differ only in
     * body type and in the type the reply is parsed into.
     */
    @POST("/cms/userLike/like")
    Call<JsonResponse<UserLikeStatusOutput>> getUserLikeStatus(@Body UserLikeStatusInput likeStatusInput);

    /**
     * The combosId string is encoded into the last segment. For instance, an id with a slash is
     * sent as one segment with %2F.
     */
    @POST("/cms/recommend/combosDetail/{combosId}")
    Call<JsonResponse<TrendCombosOutput>> queryTrendPostDetailInfo(@Path("combosId") String combosId);

    /**
     * sendBindReachInfo and verifyBindReachInfo return the same BindReachInfoOutput, with distinct
     * input types for the send and verify steps.
     */
    @POST("/pelsavia-user/user/identity/sendBindReachInfo")
    Call<JsonResponse<BindReachInfoOutput>> sendBindReachInfo(@Body BindReachInfoInput bindReachInfoInput);

    @POST("/pelsavia-user/user/identity/verifyBindReachInfo")
    Call<JsonResponse<BindReachInfoOutput>> verifyBindReachInfo(@Body VerifyBindReachInfoInput verifyBindReachInfoInput);

    @POST("/cms/userLike/like")
    Call<JsonResponse<UserLikeActionOutput>> userLikeAction(@Body UserLikeActionInput userLikeActionInput);

    /**
     * This call posts an empty body to the same checkBindInfo route that checkBindInfo below posts
     * a CheckBindInput to. Both parse into UserBindInfoOutput.
     */
    @POST("/pelsavia-user/user/identity/checkBindInfo")
    Call<JsonResponse<UserBindInfoOutput>> queryUserBindInfo();

    /**
     * The annotation holds a full URL, so Retrofit sends this request to that host whatever base
     * URL the Retrofit instance uses. Changing the base URL leaves this call's target unchanged.
     */
    @POST("https://interface-gray.example/buss-translate/google/backendTranslateList")
    Call<JsonResponse<Map<String, String>>> getTranslateData(@Body TranslateInput input);

    /**
     * Both query values are primitives, so they are always present and in parameter order. A
     * targetId of 7 and targetType of 1 give ?targetId=7&targetType=1.
     */
    @GET("/cms/postFavorite/status")
    Call<JsonResponse<PostFavoriteStatusOutput>> getPostFavoriteStatus(
            @Query("targetId") long targetId,
            @Query("targetType") int targetType);

    /**
     * The toggle reply reuses PostFavoriteStatusOutput, the same type the status GET returns, so
     * one reader serves both.
     */
    @POST("/cms/postFavorite/toggleLite")
    Call<JsonResponse<PostFavoriteStatusOutput>> togglePostFavoriteLite(
            @Body PostFavoriteToggleInput input);

    @POST("/cms/postFavorite/batchStatus")
    Call<JsonResponse<PostFavoriteBatchStatusOutput>> getPostFavoriteBatchStatus(
            @Body PostFavoriteBatchStatusInput input);

    /**
     * getMyFavoritesLite and getFavoritesReceivedLite take the same PostFavoritePageInput and
     * return PostFavoritePageOutput, so the same paging object fits both routes.
     */
    @POST("/cms/postFavorite/myFavoritesLite")
    Call<JsonResponse<PostFavoritePageOutput>> getMyFavoritesLite(
            @Body PostFavoritePageInput input);

    @POST("/cms/postFavorite/favoritesReceivedLite")
    Call<JsonResponse<PostFavoritePageOutput>> getFavoritesReceivedLite(
            @Body PostFavoritePageInput input);

    /**
     * This is a POST under backend/api/video, while feedLikeOrCancel further down uses
     * video/api/video. The two prefixes are separate routes.
     */
    @POST("backend/api/video/videoFeedList")
    Call<JsonResponse<List<FeedOutput>>> getFeedVideoListNew(@Body VideoFeedListInput input);

    @POST("backend/api/video/getReportReasonList")
    Call<JsonResponse<List<FeedReportOptionsOutput>>> getFeedReportOptions();

    /**
     * The outcome of the report arrives as a bare String payload.
     */
    @POST("backend/api/video/videoReport")
    Call<JsonResponse<String>> reportFeed(@Body FeedReportInput input);

    @POST("video/api/video/videoLike")
    Call<JsonResponse<FeedLikeResultOutput>> feedLikeOrCancel(@Body FeedLikeOrCancelInput input);

    /**
     * This returns pages of FeedOutput, the element type both feed list calls return as plain
     * lists.
     */
    @POST("cms/recommend/videoRecommend")
    Call<JsonResponse<PageOutput<FeedOutput>>> getVideoRecommendList(@Body VideoRecommendInput input);

    /**
     * This is a bodiless POST on the message-box path used by the clear calls above.
     */
    @POST("/cms/message-box/allMsg/unread")
    Call<JsonResponse<UnreadMessageOutput>> getUnreadCount();

    /**
     * The greeting parses straight into ChatGreetingOutput without the JsonResponse wrapper, like
     * the other ask-shop JSON calls.
     */
    @POST("ask-shop/common/greeting")
    Call<ChatGreetingOutput> getChatGreeting(@Body ChatGreetingInput input);

    /**
     * queryPagedContentComments reads pages, and publishContentComment further down returns the
     * new reply as PostReplyOutput. Both use leading-slash content_comment routes.
     */
    @POST("/cms/content_comment/queryPagedComments")
    Call<JsonResponse<ContentCommentPageOutput>> queryPagedContentComments(@Body ContentCommentPageInput paramsInput);

    /**
     * The IM calls sit under pelsavia-im with a leading slash, and each parses into its own
     * message-package output type.
     */
    @POST("/pelsavia-im/conversation/history")
    Call<JsonResponse<ConversationChatOutput>> getIMConversationData(@Body ConversationChatInput paramsInput);

    /**
     * The room details parse into ConversationChatRoomOutput from the message package, keyed by a
     * ConversationChatRoomInput body.
     */
    @POST("/pelsavia-im/conversation/details")
    Call<JsonResponse<ConversationChatRoomOutput>> getIMConversationRoomDetails(@Body ConversationChatRoomInput paramsInput);

    @POST("/cms/content_comment/publishComment")
    Call<JsonResponse<PostReplyOutput>> publishContentComment(@Body ContentCommentPublishInput paramsInput);

    /**
     * This is a bodiless POST whose wrapped PreloadH5Output payload can be null.
     */
    @POST("/cms/content/getPrefetchInfo")
    Call<JsonResponse<PreloadH5Output>> queryPreloadH5Info();

    /**
     * This call sends no body and returns one AddressOutput rather than the list that
     * getAddressDefault returns.
     */
    @POST("/cms/address/getDefaultOrValid")
    Call<JsonResponse<AddressOutput>> getValidAddress();

    // 获取绑定邮箱/手机是否已绑定
    @POST("/pelsavia-user/user/identity/checkBindInfo")
    Call<JsonResponse<UserBindInfoOutput>> checkBindInfo(@Body CheckBindInput paramsInput);

    /**
     * The AddressHintInput body goes to a leading-slash cms address route. The reply is a single
     * AddressHintOutput.
     */
    @POST("/cms/address/placeholder")
    Call<JsonResponse<AddressHintOutput>> getAddressHintData(@Body AddressHintInput hintInput);

    /**
     * The payload maps string keys to PopUpOutput values. A key the server omits reads as null
     * from the map.
     */
    @POST("cms/content/touchPoint")
    Call<JsonResponse<Map<String,PopUpOutput>>> getTouchPointInfo();

    /**
     * The BannerInput body is required, and the reply is a list of ResourceBannerOutput that can
     * be empty.
     */
    @POST("/cms/adSlotConfig/getBanner")
    Call<JsonResponse<List<ResourceBannerOutput>>> getBannerData(@Body BannerInput bannerInput);



}

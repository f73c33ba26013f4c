/*
 * Binds each section of a product detail screen inside one multi-type RecyclerView list. The
 * constructor maps each DetailsItem type to a layout, and convert dispatches on that type to a
 * build method that fills views, wires taps and sends analytics events. The image header, the
 * price block and the service block keep their payload in fields and build only once, until
 * restartData clears the header and price fields; the other sections rebuild on every bind. The
 * host screen feeds shared state through setters (goods id, invoke chain, previous-page name,
 * marquee texts, review images, callbacks) and stops the flash-sale countdown and marquee through
 * releaseResources or cancelCountDown. Quick-add flows fetch the tapped goods again and open
 * either a wholesale SKU dialog or a property cart dialog, whose confirm callback is chosen by a
 * numeric module type and decides which analytics event is sent.
 */
package com.pelsavia.app.category.ui.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.rey.material.widget.RippleLinearLayout;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.AddCartEvent;
import com.pelsavia.app.api.event.MineEvent;
import com.pelsavia.app.api.event.ProductDetailEvent;
import com.pelsavia.app.api.event.StoreEvent;
import com.pelsavia.app.api.input.RouteDataInput;
import com.pelsavia.app.api.input.TeamBuyLinkInput;
import com.pelsavia.app.api.item.DetailsItem;
import com.pelsavia.app.api.output.CommentListOutput;
import com.pelsavia.app.api.output.CommentRecordsOutput;
import com.pelsavia.app.api.output.CouponOutput;
import com.pelsavia.app.api.output.DetailsServiceOutput;
import com.pelsavia.app.api.output.GoodsDetailImageOutput;
import com.pelsavia.app.api.output.GoodsDetailsOutput;
import com.pelsavia.app.api.output.GoodsItemDataOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.GoodsWishOutput;
import com.pelsavia.app.api.output.GradientPriceOutput;
import com.pelsavia.app.api.output.GroupDataOutput;
import com.pelsavia.app.api.output.ListCouponOutput;
import com.pelsavia.app.api.output.ListingProductOutput;
import com.pelsavia.app.api.output.LogisticsModeOutput;
import com.pelsavia.app.api.output.MaterialDetailOutput;
import com.pelsavia.app.api.output.ModelSizeGuideOutput;
import com.pelsavia.app.api.output.PlatformPriceInfoOutput;
import com.pelsavia.app.api.output.PlatformPriceOutput;
import com.pelsavia.app.api.output.ProductDetailPropertyOutput;
import com.pelsavia.app.api.output.ProductTagOutput;
import com.pelsavia.app.api.output.QualityNoticeOutput;
import com.pelsavia.app.api.output.QualityStoreOutput;
import com.pelsavia.app.api.output.ReviewInfoOutput;
import com.pelsavia.app.api.output.ShareLinkOutput;
import com.pelsavia.app.api.output.ShopBoardOutput;
import com.pelsavia.app.api.output.TrendCombosOutput;
import com.pelsavia.app.api.output.TrendTagInfo;
import com.pelsavia.app.api.output.UserCouponListOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.ui.activity.BaseActivity;
import com.pelsavia.app.base.util.ActivityUtils;
import com.pelsavia.app.base.util.AnalyticsManagerUtils;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.ScreenUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.util.Utils;
import com.pelsavia.app.category.widget.dialog.BoughtTogetherDialog;
import com.pelsavia.app.category.widget.dialog.TeamBuyJoinDialog;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.AddCartConfirmCallback;
import com.pelsavia.app.services.callback.AddCartListener;
import com.pelsavia.app.services.callback.BoughtTogetherListener;
import com.pelsavia.app.services.callback.ClickSeeMoreCallback;
import com.pelsavia.app.services.callback.DataCallback;
import com.pelsavia.app.services.callback.DayTimeCountDownCallback;
import com.pelsavia.app.services.callback.FreightCopyCallback;
import com.pelsavia.app.services.callback.GetCouponCallback;
import com.pelsavia.app.services.callback.GoodsWishSuccessCallback;
import com.pelsavia.app.services.callback.SkuSelectConfirmCallback;
import com.pelsavia.app.services.callback.StoreCouponCallback;
import com.pelsavia.app.services.callback.StringInfoCallback;
import com.pelsavia.app.services.callback.SuccessDataCallback;
import com.pelsavia.app.services.entity.PrePageInfo;
import com.pelsavia.app.services.entity.TeamBuyInfo;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseFireBaseEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.CollectManager;
import com.pelsavia.app.services.manager.CrashlyticsManager;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.manager.ProductSizeGuideManager;
import com.pelsavia.app.services.manager.ReviewsImageListUtils;
import com.pelsavia.app.services.manager.StoreLikeOrCancelManager;
import com.pelsavia.app.services.manager.TimeCountDownManager;
import com.pelsavia.app.services.ui.adapter.DetailsSimilarAdapter;
import com.pelsavia.app.services.ui.adapter.MaterialDetailAdapter;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.NumberUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.utils.ProductDetailImageUtils;
import com.pelsavia.app.services.utils.ProductDetailsUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.widget.ComparePriceView;
import com.pelsavia.app.services.widget.GlideOldImageView;
import com.pelsavia.app.services.widget.ProductItemRelativeLayout;
import com.pelsavia.app.services.widget.adapter.PriceUnitAdapter;
import com.pelsavia.app.services.widget.adapter.TrendTagAdapter;
import com.pelsavia.app.services.widget.dialog.CouponDialog;
import com.pelsavia.app.services.widget.dialog.FreeShippingDialog;
import com.pelsavia.app.services.widget.dialog.InviteShareDialog;
import com.pelsavia.app.services.widget.dialog.ListingStoresProductDialog;
import com.pelsavia.app.services.widget.dialog.MaterialDetailDialog;
import com.pelsavia.app.services.widget.dialog.PriceTrendDialog;
import com.pelsavia.app.services.widget.dialog.PropertyCartDialog;
import com.pelsavia.app.services.widget.dialog.ReturnPolicyDialog;
import com.pelsavia.app.services.widget.dialog.WholesalePriceTipsDialog;
import com.pelsavia.app.services.widget.dialog.WholesaleProductSkuDialog;
import com.pelsavia.app.services.widget.ratingbar.MaterialRatingBar;
import com.pelsavia.app.services.widget.tag.FlowLayout;
import com.pelsavia.app.services.widget.tag.TagFlowLayout;
import com.pelsavia.app.services.widget.textview.MarqueeTextView;
import com.pelsavia.app.services.widget.view.AutoScrollRecyclerView;
import com.pelsavia.app.services.widget.view.ServiceHintView;
import com.pelsavia.app.services.widget.viewpage.BlissViewHolderCreator;
import com.pelsavia.app.services.widget.viewpage.ConvenientBanner;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import unnamed.DrawableIds2;
import unnamed.DrawableIds3;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.ViewIds;

/**
 * Sections bind through BaseMultiItemQuickAdapter, which inflates the layout registered for
 * item.getItemType(). mContext is the context inherited from that base, and many taps cast it to
 * Activity or BaseActivity to open dialogs, so the adapter has to be built with an Activity
 * context. Click listeners are created inside the build methods and capture the views and payloads
 * of that bind, so a tap acts on the data that was bound last into that holder.
 */
public class DetailsAdapter extends BaseMultiItemQuickAdapter<DetailsItem, BaseViewHolder> {

    /**
     * Review records handed in by setReviewImages; both photo-preview paths pass this list to
     * ReviewsImageListUtils before opening the preview screen.
     */
    private List<CommentRecordsOutput> commentRecordsOutputList;
    /**
     * When non-empty, banner page 0 is treated as a video page: tapping it does nothing and the
     * image counter hides on it and counts the remaining pages from 1. restartData sets it back to
     * null.
     */
    private String videoUrl;
    /**
     * Service payload of the first PRODUCT_PRODUCT_SERVICE bind. While it is non-null, later binds
     * of that section skip buildServiceInfo and keep whatever the holder shows; restartData does
     * not clear it.
     */
    private DetailsServiceOutput serviceInfo;
    /**
     * Banner image URLs. handleBanner fills it only while it is empty, so the banner is set up
     * once for the adapter's lifetime, and both photo-preview paths copy it to build their picture
     * list.
     */
    private List<String> goodsImgs;
    /**
     * Payload of the first PRODUCT_PRICE_INFO bind. Non-null means the price block is already
     * built and later binds skip it; restartData clears it so the next bind builds it again. The
     * analytics helpers, analyseCopy and the bought-together see-all dialog keep reading its goods
     * id and invoke chain afterwards.
     */
    private GoodsDetailsOutput detailsVO;
    /**
     * Same once-only guard for the IMAGE_DETAILS header. The header's click listeners read this
     * field when they run, not a copy taken at bind time, so after restartData and a rebind they
     * use the new payload.
     */
    private GoodsDetailsOutput imageDetailsVO;
    /**
     * Set when the user expands the detail images and never set back to false in this class, so
     * every later bind of the image list draws all images at full height without the see-more bar.
     */
    private boolean isClickSeeMore;
    /**
     * Told after the detail image list expands; may be null, in which case the expand happens
     * without notifying anyone.
     */
    private ClickSeeMoreCallback clickSeeMoreCallback;
    /**
     * Receives a property value id when a colour or size chip is tapped, or null when the whole
     * property row is tapped on a valid product.
     */
    private FreightCopyCallback colorSizeClick;
    /**
     * Handles taps on the store coupon row and on its coupon items, receiving the goods id, store
     * id and tag list of the price-block payload.
     */
    private StoreCouponCallback storeCouponCallback;

    /**
     * Bought-together goods of the latest bind, mutated in place: selection flags, SKU info and
     * wholesale price are written onto its entries, and the see-all dialog reorders it.
     * showTotalView sums it and addToCart turns its selected entries into order lines.
     */
    private List<GoodsListOutput> boughtTogetherGoodsList;
    /**
     * Marquee texts kept so they can be applied when the header binds after setMarqueeText was
     * already called.
     */
    private List<String> marqueeList;
    /**
     * Marquee view captured on the header bind; null before that and after restartData, in which
     * case setMarqueeText only stores the texts.
     */
    private MarqueeTextView marqueeText;
    /**
     * Previous-page name from the host. It goes into analytics params as pre and into the invoke
     * chain of bought-together order lines.
     */
    private String preName;
    /**
     * Passed along when the pre-sale row opens its route URL.
     */
    private String invokeChain;
    private String selectText;
    /**
     * Total, struck-through market total and saving views of the bought-together block. They are
     * captured in buildBoughtTogether so that showTotalView can update them from selection and SKU
     * callbacks that run long after the bind.
     */
    private TextView tvTotalMoney, tvMarketPrice, tvSave;
    /**
     * Created on the first see-all tap and reused; later taps only hand it the current list before
     * showing it again.
     */
    private BoughtTogetherDialog boughtTogetherDialog;
    /**
     * Adapter of the bought-together row; it is notified by hand after the list changes outside
     * it, through the see-all dialog or the SKU picker.
     */
    private DetailsBoughtTogetherModuleAdapter detailsBoughtTogetherModuleAdapter;
    /**
     * Shared by all instances of the adapter; the flash-sale bar shows the gradient drawable while
     * its background image loads and when loading fails.
     */
    private static RequestOptions flashOptions = new RequestOptions().centerCrop()
            .placeholder(DrawableIds2.gradient_seckill_bg2)
            .error(DrawableIds2.gradient_seckill_bg2);
    /**
     * Countdown of the P1 flash-sale tag. buildTag cancels the previous one before making a new
     * one, and the host stops it through cancelCountDown or releaseResources.
     */
    private TimeCountDownManager downManager;
    /**
     * Goods id from setGoodsId, used by analytics, similar-goods search, the reviews page and as
     * the parent id for module goods. The reviews page parses it with Long.parseLong, so it must
     * hold a decimal number there or the tap throws NumberFormatException.
     */
    private String goodsId;
    /**
     * Written by each showAddGoodsDialog call; addCartConfirmAnalyse reads it to tag a confirm as
     * coming from recent views ("02") or similar items ("01").
     */
    private boolean isRecentViewItem;
    private ListCouponOutput listCouponUserVO;

    /**
     * Registers the layout each section type inflates. DETAILS_PRODUCT_LIST_TITLE has a layout but
     * no case in convert, so its rows show the layout exactly as inflated.
     */
    public DetailsAdapter(List<DetailsItem> data) {
        super(data);
        addItemType(DetailsItem.IMAGE_DETAILS, R.layout.holder_details_image);
        addItemType(DetailsItem.PRODUCT_PRICE_INFO, R.layout.holder_details_price_info);
        addItemType(DetailsItem.PRODUCT_PRODUCT_SERVICE, R.layout.holder_details_service);
        addItemType(DetailsItem.PRODUCT_PRODUCT_SHOP, R.layout.holder_details_shop);
        addItemType(DetailsItem.PRODUCT_PRODUCT_CATEGORY, R.layout.holder_details_category);
        addItemType(DetailsItem.PRODUCT_REVIEWS_INFO, R.layout.holder_details_reviews);
        addItemType(DetailsItem.PRODUCT_DESCRIPTION_INFO, R.layout.holder_details_description);
        addItemType(DetailsItem.DETAILS_PRODUCT_DETAILED_IMAGE, R.layout.item_detaile_image);
        addItemType(DetailsItem.DETAILS_PRODUCT_LIST_TITLE, R.layout.holder_cart_title);
        addItemType(DetailsItem.DETAILS_PRODUCT_LIST, R.layout.holder_home_product);
        addItemType(DetailsItem.PRODUCT_MATERIAL_DETAIL, R.layout.holder_detail_material);
        addItemType(DetailsItem.PRODUCT_BOUGHT_TOGETHER, R.layout.holder_bought_together);
        addItemType(DetailsItem.PRODUCT_SIMILAR_ITEMS, R.layout.holder_similar_items);
        addItemType(DetailsItem.PRODUCT_YOUR_VIEWS, R.layout.holder_your_view_items);
        addItemType(DetailsItem.PRODUCT_LISTING_INFO, R.layout.holder_listing_items);
        addItemType(DetailsItem.PRODUCT_TREND_LIST, R.layout.holder_goods_detail_trend_list);
    }

    @Override
    public void convert(BaseViewHolder helper, DetailsItem item) {
        //竖向占满整行
        isFullSpan(item.getItemType(), DetailsItem.DETAILS_PRODUCT_LIST, helper);
        switch (item.getItemType()) {
            case DetailsItem.IMAGE_DETAILS:
                // The header is built from the first non-null payload; a null payload leaves the
                // field null, so the next bind of the header tries again.
                if (imageDetailsVO == null) {
                    imageDetailsVO = (GoodsDetailsOutput) item.getData();
                    if (imageDetailsVO == null) {
                        break;
                    }
                    ConvenientBanner banner = helper.getView(ViewIds.details_banner);
                    marqueeText = helper.getView(ViewIds.mt_marquee);
                    TextView textNumber = helper.getView(ViewIds.tv_details_number);
                    // handleBanner does nothing when goodsImgs already has entries, so the banner
                    // keeps its first setup even if the header is rebuilt after restartData.
                    handleBanner(imageDetailsVO, banner, textNumber);
                    // Texts set before this bind are applied here; texts set later reach the view
                    // through setMarqueeText, which needs the marqueeText field captured just
                    // above.
                    if (marqueeList != null) {
                        marqueeText.setVisibility(View.VISIBLE);
                        marqueeText.setTexts(marqueeList);
                    }
                    // The show event is sent once per header build, not on every scroll back into
                    // view, because the whole block sits behind the null guard.
                    analyseFindSimilar(AnalyseSPMEnums.SHOW_GD_FIND_SIMILAR, imageDetailsVO.getGoodsId());
                    TextView tvFindSimilar = helper.getView(ViewIds.tv_find_similar);
                    tvFindSimilar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            analyseFindSimilar(AnalyseSPMEnums.CLICK_GD_FIND_SIMILAR, imageDetailsVO.getGoodsId());
                            // Opens similar-goods search for the adapter's goodsId field, while
                            // the analytics call above uses the header payload's goods id; both
                            // are expected to name the same goods.
                            ActivityManager.pageGDFindSimilarGoods(goodsId);
                        }
                    });
                    TextView tvPriceTrend = helper.getView(ViewIds.tv_price_trend);
                    tvPriceTrend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            //埋点
                            analyseLowPrice(AnalyseSPMEnums.CLICK_GD_LOW_PRICE, imageDetailsVO);
                            // The dialog opens with the header payload. Its confirm callback only
                            // logs that a low-price alert was set, and its success callback logs
                            // the result with the order info the dialog returns.
                            PriceTrendDialog priceTrendDialog = new PriceTrendDialog((Activity) mContext, 1,
                                    "", imageDetailsVO, 1);
                            priceTrendDialog.setAddCartConfirmCallback(new AddCartConfirmCallback() {
                                @Override
                                public void onConfirmFinish(GoodsOrderInfoOutput goodsOrderInfoVO, int num) {
                                    analyseLowPrice(AnalyseSPMEnums.CLICK_GD_LOW_PRICE_SET_ALERT, imageDetailsVO);
                                }
                            });
                            priceTrendDialog.setAddCartSuccessCallback(new DataCallback<GoodsOrderInfoOutput>() {
                                @Override
                                public void callback(GoodsOrderInfoOutput data) {
                                    addCartConfirmLowPriceAnalyse(AnalyseSPMEnums.CLICK_GD_LOW_PRICE_SET_ALERT_SUCCESS, data);
                                }
                            });
                            priceTrendDialog.show();
                        }
                    });
                    // Hidden for product type 3, the same type that turns on the wholesale price
                    // row in the price block.
                    tvPriceTrend.setVisibility(imageDetailsVO.getProductType() == 3 ? View.GONE : View.VISIBLE);
                    TextView tvActualPhoto = helper.getView(ViewIds.tv_actual_photo);
                    // Without server text the text from the layout stays in place.
                    if (!TextUtils.isEmpty(imageDetailsVO.getActualPhotoText())) {
                        tvActualPhoto.setText(imageDetailsVO.getActualPhotoText());
                    }
                    tvActualPhoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            skipPhotoPreviewPage(imageDetailsVO);
                            //埋点
                            analyseModule(AnalyseSPMEnums.CLICK_GD_IMG_COLLECTION, null);
                        }
                    });
                    // The entry and its show event appear only when the payload has actual photos;
                    // the entry's tap opens the preview on its actual-photo tab.
                    tvActualPhoto.setVisibility(CollectionUtils.isNotEmpty(imageDetailsVO.getActualPhotoList()) ? View.VISIBLE : View.GONE);
                    if (CollectionUtils.isNotEmpty(imageDetailsVO.getActualPhotoList())) {
                        //埋点
                        analyseModule(AnalyseSPMEnums.SHOW_GD_IMG_COLLECTION, null);
                    }
                }
                break;
            case DetailsItem.PRODUCT_PRICE_INFO:
                // Builds the whole price block once from this payload. Every builder reads the
                // same object, and several click listeners and analytics helpers keep reading the
                // detailsVO field afterwards. After restartData clears the field, the next bind
                // builds the block again from the item's current data.
                if (detailsVO == null) {
                    detailsVO = (GoodsDetailsOutput) item.getData();
                    buildTag(helper, detailsVO);
                    buildPriceInfo(helper, detailsVO);
                    buildStoreCoupon(helper, detailsVO);
                    buildLike(helper, detailsVO);
                    buildComment(helper, detailsVO);
                    buildQualityInspection(helper, detailsVO);
                    buildMakeGroup(helper, detailsVO);
                    buildProperty(helper, detailsVO);
                    buildModelSizeGuide(helper, detailsVO);
                    buildCompare(helper, detailsVO);
                    buildPreSale(helper, detailsVO);
                    buildReturnPolicy(helper, detailsVO);
                    buildWholesalePrice(helper, detailsVO);
                    buildCopyItem(helper, detailsVO);
                    buildTrendInfo(helper, detailsVO);
                }
                break;
            case DetailsItem.PRODUCT_PRODUCT_SERVICE:
                // Views are looked up on every bind but filled only for the first service payload;
                // buildServiceInfo reads the field rather than a parameter, so the field is
                // assigned first.
                RelativeLayout relativeLayout = helper.getView(ViewIds.tv_detail_service);
                ServiceHintView serviceHintView = helper.getView(ViewIds.service_hint);
                if (serviceInfo == null) {
                    serviceInfo = (DetailsServiceOutput) item.getData();
                    buildServiceInfo(relativeLayout, serviceHintView);
                }
                break;
            case DetailsItem.PRODUCT_PRODUCT_SHOP:
                // Shop, category and material sections return on a null payload, leaving the
                // holder's views as they were last bound; nothing follows the switch, so return
                // and break have the same effect.
                GoodsDetailsOutput shopDetailsOutPut = (GoodsDetailsOutput) item.getData();
                if (shopDetailsOutPut == null) {
                    return;
                }
                buildStore(helper, shopDetailsOutPut);
                break;
            case DetailsItem.PRODUCT_REVIEWS_INFO:
                ReviewInfoOutput reviewsOutput = (ReviewInfoOutput) item.getData();
                buildCommentInfo(helper, reviewsOutput);
                break;
            case DetailsItem.PRODUCT_PRODUCT_CATEGORY:
                GoodsDetailsOutput categoryDetailOutput = (GoodsDetailsOutput) item.getData();
                if (categoryDetailOutput == null) {
                    return;
                }
                buildCategory(helper, categoryDetailOutput);
                break;
            case DetailsItem.PRODUCT_MATERIAL_DETAIL:
                GoodsDetailsOutput materialDetailOutput = (GoodsDetailsOutput) item.getData();
                if (materialDetailOutput == null) {
                    return;
                }
                buildMaterial(helper, materialDetailOutput);
                break;
            case DetailsItem.PRODUCT_DESCRIPTION_INFO:
                // Description text may be null or empty; buildDescriptionInfo hides the text view
                // then but still wires the more button.
                String des = (String) item.getData();
                buildDescriptionInfo(helper, des);
                break;
            case DetailsItem.DETAILS_PRODUCT_DETAILED_IMAGE:
                // Unchecked cast: the payload must be a list of detail-image entries or the cast
                // fails at the first element access.
                List<GoodsDetailImageOutput> imageList = (List<GoodsDetailImageOutput>) item.getData();
                buildDetailImageList(helper, imageList);
                break;
            case DetailsItem.PRODUCT_BOUGHT_TOGETHER:
                buildBoughtTogether(helper, item);
                break;
            case DetailsItem.DETAILS_PRODUCT_LIST:
                if (item.getData() == null) {
                    return;
                }
                // Recommended goods card. The goods object is marked as a detail-page card before
                // it is drawn, and a show event with the holder's layout position is sent on every
                // bind, so scrolling the card back into view sends it again.
                ProductItemRelativeLayout productItemLayout = helper.getView(ViewIds.rl_home_goodsContainer);
                GoodsListOutput goodsListOutput = (GoodsListOutput) item.getData();
                goodsListOutput.setProductDetail(true);
                // Card taps report the info string the card hands back under the key value.
                productItemLayout.setGoodsClickListener(new StringInfoCallback() {
                    @Override
                    public void callback(String info) {
                        Map<String, Object> param = new HashMap<>();
                        param.put("value", info);
                        AnalyseManager.getInstance().analyse(mContext, AnalyseEventEnums.DETAIL_RECOMMEND_CLICK, param);
                    }
                });
                int position = helper.getLayoutPosition();
                productItemLayout.buildGoodsInfo(GoodsListPageEnum.PRODUCT_DETAIL_PAGE, position, goodsListOutput);
                analyseGoods(AnalyseSPMEnums.PAGE_GD_RECOM_GOODS, position, goodsListOutput.getValue(), null, goodsListOutput.getExtra_info());
                break;
            case DetailsItem.PRODUCT_SIMILAR_ITEMS:
                buildSimilarItems(helper, item);
                break;
            case DetailsItem.PRODUCT_YOUR_VIEWS:
                buildYourViews(helper, item);
                break;
            case DetailsItem.PRODUCT_LISTING_INFO:
                buildListingInfo(helper, item);
                break;
            case DetailsItem.PRODUCT_TREND_LIST:
                buildTrendList(helper, item);
                break;
        }
    }

    /**
     * Horizontal similar-goods row. An empty or null list hides the container and returns.
     * Otherwise a new DetailsSimilarAdapter is made on each bind with module type 3; quick add
     * logs module code 01 and opens the cart dialog with module type 1, and item taps log code 01
     * and open the goods through GoodsSkipManager. The see-all button stays hidden.
     */
    private void buildSimilarItems(BaseViewHolder helper, DetailsItem item) {
        RelativeLayout relativeLayout = helper.getView(ViewIds.rl_container);
        TextView tvModuleName = helper.getView(ViewIds.tv_module_name);
        TextView tvSeeAll = helper.getView(ViewIds.tv_see_all);
        RecyclerView recyclerView = helper.getView(ViewIds.recycler_view);
        List<GoodsListOutput> items = (List<GoodsListOutput>) item.getData();
        if (CollectionUtils.isEmpty(items)) {
            relativeLayout.setVisibility(View.GONE);
            return;
        }
        relativeLayout.setVisibility(View.VISIBLE);
        tvSeeAll.setVisibility(View.GONE);
        tvModuleName.setText(R.string.similar_items);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        DetailsSimilarAdapter adapter = new DetailsSimilarAdapter(items);
        adapter.setModuleType(3, goodsId);
        adapter.setDetailsAddCartListener(new DetailsSimilarAdapter.DetailsAddCartListener() {
            @Override
            public void onAddCart(GoodsListOutput model) {
                quickAddCartAnalyse(GoodsListPageEnum.GD_OTHER_GOODS_SIMILAR, model.getGoodsId(), "01");
                showAddGoodsDialog(model, GoodsListPageEnum.GD_OTHER_GOODS_SIMILAR, 1);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int p) {
                // p indexes the same list the inner adapter was built from, so it matches the
                // tapped card.
                analyseGoods(items.get(p), goodsId, "01");
                GoodsSkipManager.skip(GoodsListPageEnum.GD_OTHER_GOODS_SIMILAR, null, items.get(p).getType(), items.get(p).getGoodsId(), items.get(p).getExtra_info());
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The inner list is redrawn when scrolling stops. Earlier listeners are cleared
                // before this one is attached on each bind.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Recently viewed row. It works like the similar-goods row but uses module type 4, module code
     * 02 and the recent-goods page enum, so addCartConfirmAnalyse later tags confirms from here as
     * recent views.
     */
    private void buildYourViews(BaseViewHolder helper, DetailsItem item) {
        RelativeLayout relativeLayout = helper.getView(ViewIds.rl_container);
        TextView tvModuleName = helper.getView(ViewIds.tv_module_name);
        TextView tvSeeAll = helper.getView(ViewIds.tv_see_all);
        RecyclerView recyclerView = helper.getView(ViewIds.recycler_view);
        List<GoodsListOutput> items = (List<GoodsListOutput>) item.getData();
        if (CollectionUtils.isEmpty(items)) {
            relativeLayout.setVisibility(View.GONE);
            return;
        }
        relativeLayout.setVisibility(View.VISIBLE);
        tvSeeAll.setVisibility(View.GONE);
        tvModuleName.setText(R.string.your_views);
        tvSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.recentlyView();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        DetailsSimilarAdapter adapter = new DetailsSimilarAdapter(items);
        adapter.setModuleType(4, goodsId);
        adapter.setDetailsAddCartListener(new DetailsSimilarAdapter.DetailsAddCartListener() {
            @Override
            public void onAddCart(GoodsListOutput model) {
                quickAddCartAnalyse(GoodsListPageEnum.GD_OTHER_GOODS_RECENT, model.getGoodsId(), "02");
                showAddGoodsDialog(model, GoodsListPageEnum.GD_OTHER_GOODS_RECENT, 1);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int p) {
                analyseGoods(items.get(p), goodsId, "02");
                GoodsSkipManager.skip(GoodsListPageEnum.GD_OTHER_GOODS_RECENT, null, items.get(p).getType(), items.get(p).getGoodsId(), items.get(p).getExtra_info());
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Listing row: up to five other offers of the same listing in a horizontal list, plus a footer
     * card. The footer and the whole row open the full list in ListingStoresProductDialog; only
     * the row tap also logs a module click. Offer taps open that offer and log it.
     */
    private void buildListingInfo(BaseViewHolder helper, DetailsItem item) {
        ListingProductOutput listingProductOutput = (ListingProductOutput) item.getData();
        if (listingProductOutput == null) {
            return;
        }
        GoodsDetailsOutput goodsDetailsOutput = listingProductOutput.getGoodsDetailsOutput();
        List<GoodsListOutput> secondPageList = listingProductOutput.getFirstPageList();
        com.rey.material.widget.RelativeLayout relativeLayout = helper.getView(ViewIds.rl_listing);
        RecyclerView listingRecyclerView = helper.getView(ViewIds.listing_recycler_view);
        // Holders are reused, so the spacing decoration is added only when none is attached;
        // adding one on every bind would stack decorations and widen the gaps each time.
        if (listingRecyclerView.getItemDecorationCount() < 1) {
            listingRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildAdapterPosition(view);
                    // The first card gets a 10dp left inset and every card a 6dp right inset.
                    if (position == 0) {
                        outRect.left = SizeUtils.dp2px(10);
                    }
                    outRect.right = SizeUtils.dp2px(6);
                }
            });
        }
        // Shows at most five offers: a list of 8 becomes a new list of items 0 to 4, while a list
        // of 5 or fewer, or null, is passed as it is. Item taps index secondPageList by p, which
        // matches because the copy keeps the first five in the same order.
        List<GoodsListOutput> products = (CollectionUtils.isNotEmpty(secondPageList) && secondPageList.size() > 5) ? new ArrayList<>(secondPageList.subList(0, 5)) : secondPageList;
        ListingAdapter listingAdapter = new ListingAdapter(products);
        listingRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        listingRecyclerView.setAdapter(listingAdapter);
        // The footer is inflated fresh on each bind and attached through setFooterView below.
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.listing_view_more, null);
        LinearLayout llCover = footerView.findViewById(ViewIds.ll_cover);
        llCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListingStoresProductDialog dialog = new ListingStoresProductDialog((Activity) mContext, secondPageList, goodsDetailsOutput, false);
                dialog.show();
            }
        });
        listingAdapter.setFooterView(footerView, 0, 0);
        listingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int p) {
                GoodsSkipManager.skip(GoodsListPageEnum.LISTING_OTHER_GOODS, null,
                        "1", secondPageList.get(p).getGoodsId(), secondPageList.get(p).getExtra_info());
                analyseListing(secondPageList.get(p));
            }
        });
        // low_price for the module events is the first offer's price, or 0 when the list is empty
        // or its first entry is null. The first entry's price may itself be null, in which case
        // analyseListingModule leaves low_price out.
        BigDecimal price = new BigDecimal("0");
        if (CollectionUtils.isNotEmpty(secondPageList) && secondPageList.get(0) != null) {
            price = secondPageList.get(0).getPrice();
        }
        // goodsDetailsOutput comes from the listing payload and is dereferenced here, so the
        // payload must carry it.
        analyseListingModule(AnalyseSPMEnums.SHOW_LISTING_MODULE, goodsDetailsOutput.getGoodsId(), goodsDetailsOutput.getPrice(), price);
        // Copied into an effectively final local so the row's click listener can capture it.
        BigDecimal finalPrice = price;
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyseListingModule(AnalyseSPMEnums.CLICK_LISTING_MODULE, goodsDetailsOutput.getGoodsId(), goodsDetailsOutput.getPrice(), finalPrice);
                ListingStoresProductDialog dialog = new ListingStoresProductDialog((Activity) mContext, secondPageList, goodsDetailsOutput, false);
                dialog.show();
            }
        });
    }

    /**
     * Gradient price row for wholesale goods. It is visible only for product type 3 with at least
     * one price tier; otherwise it is hidden and the method returns. Tapping any tier or the row
     * itself opens the same help page in WholesalePriceTipsDialog and logs a wholesale-tips event.
     */
    private void buildWholesalePrice(BaseViewHolder helper, GoodsDetailsOutput detailsVO) {
        RippleLinearLayout relativeLayout = helper.getView(ViewIds.rl_whole_sale_price);
        RecyclerView priceRecyclerView = helper.getView(ViewIds.price_recycler_view);
        priceRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        ImageView ivTips = helper.getView(ViewIds.iv_tips);
        if (detailsVO.getProductType() != 3) {
            relativeLayout.setVisibility(View.GONE);
            return;
        }
        List<GradientPriceOutput> prices = detailsVO.getGradientPrices();
        if (CollectionUtils.isEmpty(prices)) {
            relativeLayout.setVisibility(View.GONE);
            return;
        }
        relativeLayout.setVisibility(View.VISIBLE);
        // A new tier adapter is built on each price-block build; the layout manager above was
        // already set before the early returns.
        PriceUnitAdapter priceUnitAdapter = new PriceUnitAdapter(prices);
        priceRecyclerView.setAdapter(priceUnitAdapter);
        priceUnitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int p) {
                try {
                    // The page name comes from the user's language: a language of "de" loads
                    // de.html, and an empty language loads en.html. Any exception while building
                    // the URL or showing the dialog is printed and the tap is dropped.
                    String language = App.getInstance().getUser_2().getLanguage();
                    String url = TextUtils.isEmpty(language) ? "https://help.shop.example/faq/" + "en.html" : "https://help.shop.example/faq/" + language + ".html";
                    WholesalePriceTipsDialog dialog = new WholesalePriceTipsDialog((Activity) mContext, url);
                    dialog.show();
                    //埋点
                    analyseWsTips(detailsVO.getGoodsId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Same URL rule and exception handling as the tier tap above.
                    String language = App.getInstance().getUser_2().getLanguage();
                    String url = TextUtils.isEmpty(language) ? "https://help.shop.example/faq/" + "en.html" : "https://help.shop.example/faq/" + language + ".html";
                    WholesalePriceTipsDialog dialog = new WholesalePriceTipsDialog((Activity) mContext, url);
                    dialog.show();
                    //埋点
                    analyseWsTips(detailsVO.getGoodsId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Pre-sale row built from the extension info. Without extension info the row is hidden;
     * otherwise it shows its text and an optional icon, and a tap opens its route URL together
     * with the adapter's invoke chain when the URL is non-empty.
     */
    private void buildPreSale(BaseViewHolder helper, GoodsDetailsOutput detailsVO) {
        RelativeLayout rlPreSale = helper.getView(ViewIds.rl_pre_sale);
        if (detailsVO.getExtensionInfo() == null) {
            rlPreSale.setVisibility(View.GONE);
            return;
        }
        rlPreSale.setVisibility(View.VISIBLE);
        TextView tvPreSale = helper.getView(ViewIds.tv_pre_sale);
        tvPreSale.setText(detailsVO.getExtensionInfo().getText());
        ImageView ivPreSale = helper.getView(ViewIds.iv_pre_sale);
        if (!TextUtils.isEmpty(detailsVO.getExtensionInfo().getIcon())) {
            ivPreSale.setVisibility(View.VISIBLE);
            // The icon is scaled to 16dp high keeping its aspect ratio; ProductDetailImageUtils
            // supplies the icon's width and height, with 46dp and 16dp passed in. Example at
            // density 3: height is 48px, and an icon of 92 by 32 gives 48 * 92 / 32 = 138px wide,
            // using integer division.
            int width = ProductDetailImageUtils.getCommonImageWidth(detailsVO.getExtensionInfo().getIcon(), SizeUtils.dp2px(46));
            int height = ProductDetailImageUtils.getCommonImageHeight(detailsVO.getExtensionInfo().getIcon(), SizeUtils.dp2px(16));
            int imageHeight = SizeUtils.dp2px(16);
            int imageWidth = imageHeight * width / height;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivPreSale.getLayoutParams();
            layoutParams.width = imageWidth;
            layoutParams.height = imageHeight;
            ivPreSale.setLayoutParams(layoutParams);
            GlideUtils.intoFit(mContext, ivPreSale, detailsVO.getExtensionInfo().getIcon());
        } else {
            ivPreSale.setVisibility(View.GONE);
        }
        rlPreSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extension info is read again at tap time, so the tap follows whatever the
                // payload holds then.
                if (detailsVO.getExtensionInfo() != null) {
                    String routeUrl = detailsVO.getExtensionInfo().getRouteUrl();
                    if (!TextUtils.isEmpty(routeUrl)) {
                        SkipRouteUtils.skipWebUrlWithInvokeChain(routeUrl, invokeChain);
                    }
                }
            }
        });
    }

    /**
     * Platform price comparison. Without data, or with an empty data list, the block is hidden.
     * Otherwise the title, update text and optional label are set, and one ComparePriceView per
     * non-null entry is added, each given the shared isShow flag.
     */
    private void buildCompare(BaseViewHolder helper, GoodsDetailsOutput detailsVO) {
        View compareLayout = helper.getView(ViewIds.rl_compare_container);
        TextView tvCompareTitle = helper.getView(ViewIds.tv_compare_title);
        TextView tvCompareLabel = helper.getView(ViewIds.tv_compare_label);
        TextView tvCompareUpdateDay = helper.getView(ViewIds.tv_compare_updateDay);
        ImageView ivCompareDown = helper.getView(ViewIds.iv_compare_down);
        LinearLayout llCompareItemContainer = helper.getView(ViewIds.ll_compare_itemContainer);
        PlatformPriceInfoOutput platformPriceInfoOutput = detailsVO.getFaPlatPriceParityData();
        if (platformPriceInfoOutput == null || CollectionUtils.isEmpty(platformPriceInfoOutput.getDataList())) {
            compareLayout.setVisibility(View.GONE);
            return;
        }
        compareLayout.setVisibility(View.VISIBLE);
        List<PlatformPriceOutput> dataList = platformPriceInfoOutput.getDataList();
        Integer isShow = platformPriceInfoOutput.getIsShow();
        String label = platformPriceInfoOutput.getLabel();
        String updateText = platformPriceInfoOutput.getUpdateText();
        tvCompareTitle.setText(platformPriceInfoOutput.getTitle());
        tvCompareUpdateDay.setText(updateText);
        if (StringUtils.isNotEmpty(label)) {
            tvCompareLabel.setVisibility(View.VISIBLE);
            tvCompareLabel.setText(label);
        } else {
            tvCompareLabel.setVisibility(View.GONE);
        }
        // The container is cleared first so a rebuild after restartData does not stack a second
        // set of rows under the first.
        llCompareItemContainer.removeAllViews();
        for (PlatformPriceOutput item : dataList) {
            if (item == null) {
                continue;
            }
            ComparePriceView comparePriceView = new ComparePriceView(mContext);
            comparePriceView.buildComparePriceData(isShow, item);
            llCompareItemContainer.addView(comparePriceView);
        }
        // The arrow's selected state is the toggle: the first tap selects it, shows the up icon
        // and hides the rows; the next tap clears it, shows the down icon and shows the rows
        // again.
        ivCompareDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isSelected = ivCompareDown.isSelected();
                ivCompareDown.setSelected(!isSelected);
                if (!isSelected) {
                    ivCompareDown.setImageResource(DrawableIds2.ic_up2);
                    llCompareItemContainer.setVisibility(View.GONE);
                } else {
                    ivCompareDown.setImageResource(DrawableIds2.ic_down2);
                    llCompareItemContainer.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void buildLike(BaseViewHolder helper, GoodsDetailsOutput detailsVO) {
        if (detailsVO == null) {
            return;
        }
        // Wish-list heart and share button of the price block; both listeners read the payload
        // captured here.
        ImageView shareView = helper.getView(ViewIds.iv_details_share);
        ImageView likeView = helper.getView(ViewIds.iv_details_like);
        // The initial heart state comes from the server's wish flag; later taps keep the payload's
        // flag in step with the view.
        likeView.setSelected(detailsVO.isWishGoods());
        likeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringUtils.isEmpty(detailsVO.getGoodsId())) {
                    try {
                        // CollectManager decides whether the goods is added to or removed from the
                        // wish list. This callback flips the heart from its current view state
                        // rather than reading a state from the response.
                        CollectManager.collect(mContext, detailsVO.getGoodsId(), detailsVO.getPrice(), detailsVO.getGoodsName(), detailsVO.getInvokeChain(), new GoodsWishSuccessCallback() {
                            @Override
                            public void callback(List<GoodsWishOutput> list) {
                                boolean selected = !likeView.isSelected();
                                // Wish-list events for other screens and both analytics calls fire
                                // only when the response lists at least one item, while the heart
                                // and the payload flag flip on every callback.
                                if (list != null && list.size() > 0) {
                                    list.get(0).setSelect(selected);
                                    EventBus.getDefault().post(new MineEvent(MineEvent.UPDATE_WISH_LIST, list.get(0)));
                                    EventBus.getDefault().post(new MineEvent(MineEvent.UPDATE_LIST_COLLECT_STATUS, list));
                                    analyseFirebase(detailsVO.getGoodsId(), detailsVO.getPrice(), selected);
                                    analyseAf(AnalyseSPMEnums.CLICK_GD_WISH_LIST, detailsVO.getGoodsId(), selected);
                                }
                                likeView.setSelected(selected);
                                detailsVO.setWishGoods(selected);
                            }
                        });
                    } catch (Exception e) {
                        // Any exception while starting the wish request is printed and the tap is
                        // dropped.
                        e.printStackTrace();
                    }
                }
            }
        });
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //埋点
                analyseShare(detailsVO.getGoodsId());
                // Type 2 asks the server for a share link of this goods; nothing happens when the
                // response or its data is null.
                TeamBuyLinkInput shareOneLinkInput = new TeamBuyLinkInput();
                shareOneLinkInput.setType(2);
                shareOneLinkInput.setGoodsId(detailsVO.getGoodsId());
                API.getShareOneLink(mContext, shareOneLinkInput, new ResponseListener<JsonResponse<ShareLinkOutput>>() {
                    @Override
                    public void onSuccess(JsonResponse<ShareLinkOutput> response) {
                        if (response != null && response.getData() != null) {
                            ShareLinkOutput shareLinkOutput = response.getData();
                            String url = shareLinkOutput.getLink();
                            String title = shareLinkOutput.getTitle();
                            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(url)) {
                                // A non-empty title goes on its own line above the link. The
                                // dialog opens only when the link is non-empty. The context
                                // must be a BaseActivity.
                                url = title + "\n" + url;
                            }
                            if (!TextUtils.isEmpty(url)) {
                                InviteShareDialog inviteShareDialog = new InviteShareDialog((BaseActivity) mContext, url, detailsVO.getGoodsId());
                                inviteShareDialog.show();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Shows the goods id with a copy action; the row is hidden when the payload or its id is
     * missing.
     */
    private void buildCopyItem(BaseViewHolder helper, GoodsDetailsOutput detailsVO) {
        LinearLayout llCopyId = helper.getView(ViewIds.ll_copy_id);
        TextView productIdTV = helper.getView(ViewIds.tv_product_id);
        if (detailsVO == null || TextUtils.isEmpty(detailsVO.getGoodsId())) {
            llCopyId.setVisibility(View.GONE);
            return;
        }
        llCopyId.setVisibility(View.VISIBLE);
        productIdTV.setText(detailsVO.getGoodsId());
        llCopyId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the id to the clipboard as plain text without a label, confirms with a
                // toast and logs the copy; analyseCopy reads the detailsVO field, which holds this
                // same payload once the price block is built.
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText(null, detailsVO.getGoodsId());
                cm.setPrimaryClip(mClipData);
                ToastUtils.showLong(com.pelsavia.app.services.R.string.copy_product_id);
                analyseCopy();
            }
        });
    }

    /**
     * Returns the largest reduce amount among the coupons, skipping null amounts, and 0 for a null
     * or empty list. Example: amounts 5, null, 12 and 8 give 12.
     */
    private BigDecimal getCanCouponMaxMoney(List<CouponOutput> canReceive) {
        BigDecimal moneyDecimal = new BigDecimal(0);
        if (CollectionUtils.isNotEmpty(canReceive)) {
            for (CouponOutput item : canReceive) {
                BigDecimal price = item.getReduceAmount();
                if (price == null) {
                    continue;
                }
                if (moneyDecimal.compareTo(price) < 0) {
                    moneyDecimal = price;
                }
            }
        }
        return moneyDecimal;
    }

    private void buildCoupon(BaseViewHolder helper, GoodsDetailsOutput detailsVO) {
        com.rey.material.widget.RelativeLayout relativeLayout = helper.getView(ViewIds.tv_detail_coupon);
        relativeLayout.setVisibility(View.GONE);
        TextView tvCouponCounts = helper.getView(ViewIds.tv_coupon_counts);
        TextView tvCouponMoney = helper.getView(ViewIds.tv_detail_couponMoney);
        listCouponUserVO = detailsVO.getListCouponUserVO();
        if (listCouponUserVO == null || (CollectionUtils.isEmpty(listCouponUserVO.getCanReceive()) && CollectionUtils.isEmpty(listCouponUserVO.getHaveReceive()))) {
            relativeLayout.setVisibility(View.GONE);
        } else {
            listCouponUserVO.setGoodsId(detailsVO.getGoodsId());
            relativeLayout.setVisibility(View.GONE);
            tvCouponMoney.setVisibility(View.VISIBLE);
            List<CouponOutput> canReceive = listCouponUserVO.getCanReceive();
            List<CouponOutput> haveReceive = listCouponUserVO.getHaveReceive();
            tvCouponCounts.setText("+" + (canReceive != null ? canReceive.size() : 0));
            if (CollectionUtils.isEmpty(canReceive) && CollectionUtils.isNotEmpty(haveReceive)) {
                tvCouponMoney.setVisibility(View.GONE);
                tvCouponCounts.setText(R.string.collected);
            } else {
                tvCouponMoney.setVisibility(View.VISIBLE);
                BigDecimal moneyDecimal = getCanCouponMaxMoney(canReceive);
                tvCouponMoney.setText(moneyDecimal.toString());
            }
        }
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(goodsId)) {
                    return;
                }
                CouponDialog couponDialog = new CouponDialog((Activity) mContext, listCouponUserVO);
                couponDialog.setGetCouponCallback(new GetCouponCallback() {
                    @Override
                    public void callback(ListCouponOutput listCouponUserVO) {
                        if (listCouponUserVO == null) {
                            return;
                        }
                        DetailsAdapter.this.listCouponUserVO = listCouponUserVO;
                        List<CouponOutput> canReceive = listCouponUserVO.getCanReceive();
                        if (CollectionUtils.isNotEmpty(canReceive)) {
                            tvCouponMoney.setVisibility(View.VISIBLE);
                            tvCouponCounts.setText("+" + canReceive.size());
                            BigDecimal moneyDecimal = getCanCouponMaxMoney(canReceive);
                            tvCouponMoney.setText(moneyDecimal.toString());
                        } else {
                            tvCouponMoney.setVisibility(View.GONE);
                            tvCouponCounts.setText(R.string.collected);
                        }
                    }
                });
                couponDialog.show();
            }
        });
    }


    /**
     * Store coupon row with a horizontal list of usable coupons, hidden when none are available.
     * Tapping the row or any coupon calls storeCouponCallback, but only when both the goods id and
     * the store id are non-empty and a callback is set.
     */
    private void buildStoreCoupon(BaseViewHolder helper, GoodsDetailsOutput detailsVO) {
        RelativeLayout relativeLayout = helper.getView(ViewIds.layout_coupon);
        RecyclerView couponRecyclerView = helper.getView(ViewIds.coupon_recycler_view);
        UserCouponListOutput listCouponUserNewVO = detailsVO.getListCouponUserNewVO();
        if (listCouponUserNewVO == null || CollectionUtils.isEmpty(listCouponUserNewVO.getAvailableUsed())) {
            relativeLayout.setVisibility(View.GONE);
            return;
        }
        relativeLayout.setVisibility(View.VISIBLE);
        couponRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Added once per reused RecyclerView; it gives a 6dp gap before every coupon except the
        // first.
        if (couponRecyclerView.getItemDecorationCount() < 1) {
            couponRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildAdapterPosition(view);
                    if (position == 0) {
                        return;
                    }
                    outRect.left = SizeUtils.dp2px(6);
                }
            });
        }
        // A new coupon adapter is built for each price-block build, holding the payload's
        // usable-coupon list.
        DetailCouponAdapter couponAdapter = new DetailCouponAdapter(listCouponUserNewVO.getAvailableUsed());
        couponRecyclerView.setAdapter(couponAdapter);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(detailsVO.getGoodsId())) {
                    return;
                }
                if (TextUtils.isEmpty(detailsVO.getStoreId())) {
                    return;
                }
                if (storeCouponCallback != null) {
                    storeCouponCallback.onClick(detailsVO.getGoodsId(), detailsVO.getStoreId(), detailsVO.getTagInfoList());
                }
            }
        });
        couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int p) {
                if (TextUtils.isEmpty(detailsVO.getGoodsId())) {
                    return;
                }
                if (TextUtils.isEmpty(detailsVO.getStoreId())) {
                    return;
                }
                if (storeCouponCallback != null) {
                    storeCouponCallback.onClick(detailsVO.getGoodsId(), detailsVO.getStoreId(), detailsVO.getTagInfoList());
                }
            }
        });
    }

    /**
     * Rating next to the price, shown only when the comment list has entries. The bar has 5 stars
     * in half-star steps and shows the value NumberUtils.getNewComment derives from the average,
     * while the text shows the raw average followed by a separator, e.g. 4.6 reads "4.6 | ".
     */
    private void buildComment(BaseViewHolder helper, GoodsDetailsOutput detailsVO) {
        MaterialRatingBar ratingBar = helper.getView(ViewIds.tv_detail_rating);
        TextView textNumber = helper.getView(ViewIds.tv_detail_reviews);
        CommentListOutput createZeroCommentListOutput = detailsVO.getListGoodsCommentVO();
        if (createZeroCommentListOutput != null && CollectionUtils.isNotEmpty(createZeroCommentListOutput.getUserGoodsCommentDTOList())) {
            ratingBar.setVisibility(View.VISIBLE);
            textNumber.setVisibility(View.VISIBLE);
            float oldComment = createZeroCommentListOutput.getCommentAverage();
            float star = NumberUtils.getNewComment(oldComment);
            ratingBar.setNumStars(5);
            ratingBar.setRating(star);
            ratingBar.setStepSize(0.5f);
            textNumber.setText(oldComment + " | ");

        } else {
            ratingBar.setVisibility(View.GONE);
            textNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Quality notice banner. Without a notice it is hidden; otherwise its background and icon
     * load, its title is set and a show event is logged on each build. A tap opens a quality page
     * chosen by the user's language in a web view, with an empty language falling back to en.html;
     * any exception is printed and the tap is dropped.
     */
    private void buildQualityInspection(BaseViewHolder helper, GoodsDetailsOutput detailsVO) {
        com.rey.material.widget.RelativeLayout relativeLayout = helper.getView(ViewIds.layout_pelsavia_quality);
        TextView tvQualityInspection = helper.getView(ViewIds.tv_quality_inspection);
        ImageView ivBg = helper.getView(ViewIds.iv_bg);
        ImageView ivIcon = helper.getView(ViewIds.iv_icon);
        QualityNoticeOutput qualityNoticeVO = detailsVO.getQualityNoticeVO();
        if (qualityNoticeVO == null) {
            relativeLayout.setVisibility(View.GONE);
            return;
        }
        relativeLayout.setVisibility(View.VISIBLE);
        GlideUtils.intoNormal(mContext, ivBg, qualityNoticeVO.getBackImg());
        GlideUtils.intoNormal(mContext, ivIcon, qualityNoticeVO.getIconImg());
        tvQualityInspection.setText(qualityNoticeVO.getTitle());
        analyseModule(AnalyseSPMEnums.SHOW_GD_PAGE_INSPECTION, null);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String language = App.getInstance().getUser_2().getLanguage();
                    String url = TextUtils.isEmpty(language) ? "https://help-sg.shop.example/QualityAssurance/" + "en.html" : "https://help-sg.shop.example/QualityAssurance/" + language + ".html";
                    analyseModule(AnalyseSPMEnums.CLICK_GD_PAGE_INSPECTION, null);
                    ActivityManager.bridgeWebView(url, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //布局专业保障这个对象数据
    private void buildServiceInfo(RelativeLayout relativeLayout, ServiceHintView serviceHintView) {
        // Reads the serviceInfo field rather than a parameter, so convert assigns it first; a null
        // payload or one without services hides the row.
        if (serviceInfo != null && CollectionUtils.isNotEmpty(serviceInfo.getServices())) {
            relativeLayout.setVisibility(View.VISIBLE);
            serviceHintView.initServiceHint(serviceInfo);
        } else {
            relativeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Model and size guide row filled from sizeDetail's size guide; without it the row is hidden.
     */
    private void buildModelSizeGuide(BaseViewHolder helper, GoodsDetailsOutput detailsVO) {
        com.rey.material.widget.RelativeLayout relativeLayout = (com.rey.material.widget.RelativeLayout) helper.getView(ViewIds.rl_model_size_guide);
        TextView tvSizeGuide = helper.getView(ViewIds.tv_size_guide);
        ImageView ivModel = helper.getView(ViewIds.iv_model);
        TextView tvModelInfo = helper.getView(ViewIds.tv_model_info);
        if (detailsVO.getSizeDetail() != null && detailsVO.getSizeDetail().getSizeGuideVO() != null) {
            ModelSizeGuideOutput modelSizeGuideOutput = detailsVO.getSizeDetail().getSizeGuideVO();
            relativeLayout.setVisibility(View.VISIBLE);
            tvSizeGuide.setText((modelSizeGuideOutput.getTitle()));
            GlideUtils.intoNormalCircle(mContext, ivModel, modelSizeGuideOutput.getImage());
            tvModelInfo.setText(modelSizeGuideOutput.getTableDescription());
        } else {
            relativeLayout.setVisibility(View.GONE);
        }
        // The listener is set even on a hidden row. At tap time it opens the size guide only when
        // ProductSizeGuideManager's flag is on; buildProperty sets that flag from this product,
        // and both quick-add flows overwrite it with the goods they fetch.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ProductSizeGuideManager.getInstance().isShowSizeGuide()) {
                    ActivityManager.sizeGuideActivity();
                }
            }
        });
    }

    /**
     * Team-buy row, shown only for show type 2 with non-null group data.
     */
    private void buildMakeGroup(BaseViewHolder helper, GoodsDetailsOutput detailsVO) {
        RippleLinearLayout relativeLayout = helper.getView(ViewIds.layout_team_buy);
        TextView tvTeamBuyTitle = helper.getView(ViewIds.tv_team_buy_title);
        AutoScrollRecyclerView recyclerView = helper.getView(ViewIds.recycler_view_team);
        // The auto-scrolling list gets a fresh adapter before the visibility checks, so a hidden
        // row still holds an empty adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        TeamBuyJoinAdapter teamBuyJoinAdapter = new TeamBuyJoinAdapter(mContext);
        recyclerView.setAdapter(teamBuyJoinAdapter);
        if (detailsVO.getShowType() != 2) {
            relativeLayout.setVisibility(View.GONE);
            return;
        }
        List<GroupDataOutput> data = detailsVO.getGroupDataList();
        if (data == null) {
            relativeLayout.setVisibility(View.GONE);
            return;
        }
        relativeLayout.setVisibility(View.VISIBLE);
        // The title is the join_team_buy_for string filled with the group price as
        // PayUtils.getPrice formats it.
        String money = mContext.getString(R.string.join_team_buy_for, PayUtils.getPrice(detailsVO.getGrouponPrice()));
        tvTeamBuyTitle.setText(money);
        tvTeamBuyTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on the top activity, and the goods id must parse as a long or
                // the tap throws.
                TeamBuyJoinDialog dialog = new TeamBuyJoinDialog(ActivityUtils.getTopActivity(), Long.parseLong(detailsVO.getGoodsId()));
                dialog.show();
            }
        });
        teamBuyJoinAdapter.setNewData(data);
        teamBuyJoinAdapter.setJoinListener(new TeamBuyJoinAdapter.JoinListener() {
            @Override
            public void onJoin(long groupId, long groupUserId) {
                TeamBuyInfo teamBuyInfo = new TeamBuyInfo();
                teamBuyInfo.setGroupId(groupId);
                teamBuyInfo.setGroupUserId(groupUserId);
                if (App.getInstance().getUser_2().getIsLogin()) {
                    teamBuyInfo.setLogin(true);
                    EventBus.getDefault().post(new ProductDetailEvent(ProductDetailEvent.PRODUCT_DETAIL_TEAM_BUY, teamBuyInfo));
                } else {
                    teamBuyInfo.setLogin(false);
                    EventBus.getDefault().post(new ProductDetailEvent(ProductDetailEvent.PRODUCT_DETAIL_TEAM_BUY, teamBuyInfo));
                    ARouter.getInstance().build("/login/LoginActivity").withInt("userType", 1).withInt("skipPath", 2).navigation(mContext);
                }

            }
        });
        // Auto-scroll starts only with three or more groups: two groups stop it, three start it.
        if (data.size() <= 2) {
            recyclerView.stop();
        } else {
            recyclerView.start();
        }
    }

    /**
     * Property row. It first records in ProductSizeGuideManager whether this product has size
     * data, then shows the first property name with chips. Image chips win when both image and
     * text lists have entries; without any properties the row reads the variation string and shows
     * no chips.
     */
    private void buildProperty(BaseViewHolder helper, GoodsDetailsOutput detailsInfoVO) {
        View relativeLayout = helper.getView(ViewIds.tv_detail_colorSize);
        TextView textColor = helper.getView(ViewIds.tv_color_size);
        RecyclerView sizeRecyclerView = helper.getView(ViewIds.tv_size_recycler);
        if (detailsInfoVO.getSizeDetail() == null) {
            ProductSizeGuideManager.getInstance().setShowSizeGuide(false);
            ProductSizeGuideManager.getInstance().setSizeInfo(null);
        } else {
            ProductSizeGuideManager.getInstance().setShowSizeGuide(true);
            ProductSizeGuideManager.getInstance().setSizeInfo(detailsInfoVO.getSizeDetail());
        }
        if (CollectionUtils.isNotEmpty(detailsInfoVO.getProperties())) {
            textColor.setText(detailsInfoVO.getFirstPropertyName());
            List<ProductDetailPropertyOutput> propertyImageList = detailsInfoVO.getPropertyImageList();
            List<ProductDetailPropertyOutput> propertyValueList = detailsInfoVO.getPropertyValueList();
            if (CollectionUtils.isNotEmpty(propertyImageList) || CollectionUtils.isNotEmpty(propertyValueList)) {
                sizeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                if (CollectionUtils.isNotEmpty(propertyImageList)) {
                    ImageAdapter imageAdapter = new ImageAdapter(propertyImageList);
                    sizeRecyclerView.setAdapter(imageAdapter);
                    imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int p) {
                            if (colorSizeClick != null) {
                                // Chip taps report the tapped value's pvalueId; p indexes the same
                                // list the chip adapter was built from.
                                colorSizeClick.callback(propertyImageList.get(p).getPvalueId());
                            }
                        }
                    });
                } else if (CollectionUtils.isNotEmpty(propertyValueList)) {
                    TextAdapter imageAdapter = new TextAdapter(propertyValueList);
                    sizeRecyclerView.setAdapter(imageAdapter);
                    imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int p) {
                            if (colorSizeClick != null) {
                                colorSizeClick.callback(propertyValueList.get(p).getPvalueId());
                            }
                        }
                    });
                }
            }
        } else {
            textColor.setText(R.string.variation);
        }
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the row outside the chips reports null, and only when the product is
                // valid and a listener is set.
                if (detailsInfoVO.isValid()) {
                    if (colorSizeClick != null) {
                        colorSizeClick.callback(null);
                    }
                }
            }
        });
    }

    /**
     * Bought-together section. It stores the item's list in the field, preselects goods, wires
     * see-all, the add-to-cart bar, SKU taps, selection toggles and item taps, and shows the
     * totals.
     */
    private void buildBoughtTogether(BaseViewHolder helper, DetailsItem item) {
        RelativeLayout relativeLayout = helper.getView(ViewIds.rl_container);
        // These views are kept in fields because showTotalView is called later from callbacks that
        // have no holder at hand.
        tvTotalMoney = helper.getView(ViewIds.tv_select_title);
        tvMarketPrice = helper.getView(ViewIds.tv_market_price);
        tvSave = helper.getView(ViewIds.tv_save);
        LinearLayout llBottomLayout = helper.getView(ViewIds.total_layout);
        TextView tvSeeAll = helper.getView(ViewIds.tv_see_all);
        RecyclerView recyclerView = helper.getView(ViewIds.recycler_view);
        boughtTogetherGoodsList = (List<GoodsListOutput>) item.getData();
        // An empty list hides the section and returns before the total views are touched.
        if (CollectionUtils.isEmpty(boughtTogetherGoodsList)) {
            relativeLayout.setVisibility(View.GONE);
            return;
        }
        relativeLayout.setVisibility(View.VISIBLE);
        // Preselection: a list of 5 selects indexes 0 to 2, a list of 2 selects both. It runs on
        // every bind, so an item among the first three that the user deselected becomes selected
        // again when the section rebinds.
        if (boughtTogetherGoodsList.size() >= 3) {
            for (int i = 0; i < 3; i++) {
                GoodsListOutput goodsListOutput = boughtTogetherGoodsList.get(i);
                goodsListOutput.setBuySelected(true);
            }
        } else {
            for (int i = 0; i < boughtTogetherGoodsList.size(); i++) {
                GoodsListOutput goodsListOutput = boughtTogetherGoodsList.get(i);
                goodsListOutput.setBuySelected(true);
            }
        }
        tvSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analyseSeeMoreGoods(goodsId);
                showBoughtTogetherAllGoodsDialog();
            }
        });
        llBottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addToCart();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        detailsBoughtTogetherModuleAdapter = new DetailsBoughtTogetherModuleAdapter(boughtTogetherGoodsList);
        detailsBoughtTogetherModuleAdapter.setParentGoodsId(goodsId);
        // SKU taps open quick add with module type 6, whose dialog reports the chosen SKU to
        // skuSelectConfirmCallback, which updates this list instead of adding to cart. Selection
        // toggles only recompute the totals.
        detailsBoughtTogetherModuleAdapter.setBoughtTogetherListener(new BoughtTogetherListener() {
            @Override
            public void onClickSku(GoodsListOutput goods) {
                showAddGoodsDialog(goods, GoodsListPageEnum.GD_BOUGHT_TOGETHER, 6);
            }

            @Override
            public void onSelect(String goodsId, boolean isSelect) {
                showTotalView();
            }
        });
        detailsBoughtTogetherModuleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int p) {
                // Item taps read the field list by p, which is the list the row adapter was built
                // from.
                analyseBoughtTogetherGoods(boughtTogetherGoodsList.get(p), goodsId);
                GoodsSkipManager.skip(GoodsListPageEnum.GD_BOUGHT_TOGETHER, null,
                        boughtTogetherGoodsList.get(p).getType(), boughtTogetherGoodsList.get(p).getGoodsId(), boughtTogetherGoodsList.get(p).getExtra_info());
            }
        });
        recyclerView.setAdapter(detailsBoughtTogetherModuleAdapter);
        // Totals are drawn once at bind, reflecting the preselection just made.
        showTotalView();
    }

    private void showBoughtTogetherAllGoodsDialog() {
        if (boughtTogetherDialog == null) {
            // Uses detailsVO's goods id, so the price block must have been built before see-all is
            // tapped.
            boughtTogetherDialog = new BoughtTogetherDialog((Activity) mContext, detailsVO.getGoodsId(), boughtTogetherGoodsList);
            boughtTogetherDialog.setBoughtTogetherSelectListener(new BoughtTogetherDialog.BoughtTogetherSelectListener() {
                @Override
                public void onSelectFinish(List<GoodsListOutput> data) {
                    insertToHeadCurrentList(data);
                }
            });
        } else {
            // The reused dialog gets the current list, which may have been reordered or changed
            // since the dialog was made.
            boughtTogetherDialog.updateCurrentData(boughtTogetherGoodsList);
        }
        boughtTogetherDialog.show();
    }

    /**
     * Moves the dialog's choice to the front without duplicates, then refreshes totals and the
     * row. Example: a list A, B, C, D and a choice C, E leave A, B, D after removal and give C, E,
     * A, B, D after insertion.
     */
    private void insertToHeadCurrentList(List<GoodsListOutput> goodsDetailsList) {
        removeExistedGoods(goodsDetailsList);
        insertHead(goodsDetailsList);
        showTotalView();
        detailsBoughtTogetherModuleAdapter.notifyDataSetChanged();
    }

    /**
     * Each chosen goods removes its first match by id from the field list, so goods already shown
     * are not listed twice.
     */
    private void removeExistedGoods(List<GoodsListOutput> goodsDetailsList) {
        for (GoodsListOutput item : goodsDetailsList) {
            GoodsListOutput data = findGoods(item);
            if (data != null) {
                boughtTogetherGoodsList.remove(data);
            }
        }
    }

    /**
     * Matches by goods id with TextUtils.equals, so two null ids also match; returns the first
     * match or null.
     */
    private GoodsListOutput findGoods(GoodsListOutput info) {
        for (GoodsListOutput item : boughtTogetherGoodsList) {
            if (TextUtils.equals(item.getGoodsId(), info.getGoodsId())) {
                return item;
            }
        }
        return null;
    }

    private void insertHead(List<GoodsListOutput> goodsDetailsList) {
        // The chosen goods objects themselves go in at index 0 in the dialog's order.
        boughtTogetherGoodsList.addAll(0, goodsDetailsList);
    }

    /**
     * Sends every selected bought-together goods in one add-cart request. With none selected it
     * shows a toast and stops without calling the server.
     */
    private void addToCart() {
        List<GoodsOrderInfoOutput> orderInfos = new ArrayList<>();
        for (GoodsListOutput bought : boughtTogetherGoodsList) {
            if (bought.isBuySelected()) {
                GoodsOrderInfoOutput output = new GoodsOrderInfoOutput();
                convertToOrderInfo(bought, output);
                orderInfos.add(output);
            }
        }
        if (CollectionUtils.isEmpty(orderInfos)) {
            ToastUtils.showLong(mContext.getString(R.string.please_select_item_add));
            return;
        }
        API.addCart(mContext, orderInfos, new ResponseListener<JsonResponse<GoodsOrderInfoOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
            }

            @Override
            public void onSuccess(JsonResponse<GoodsOrderInfoOutput> response) {
                // On success any server message is shown, an add-cart event is posted for other
                // screens and the success toast follows.
                if (response != null && response.getData() != null) {
                    if (StringUtils.isNotEmpty(response.getData().getMessage())) {
                        ToastUtils.showLong(response.getData().getMessage());
                    }
                    EventBus.getDefault().post(new AddCartEvent(AddCartEvent.ADD_CART_SUCCESSFUL, response.getData()));
                    ToastUtils.showLong(com.pelsavia.app.services.R.string.add_cart_successfully);
                }
            }
        });
        // Add-cart analytics for each line are sent as soon as the request is started, whether or
        // not it later succeeds.
        for (GoodsOrderInfoOutput output : orderInfos) {
            //埋点
            analyseBoughtTogetherAddCart(output);
        }
    }

    /**
     * Goods without SKU info get only id and name, with no price or quantity. Quantity is the
     * larger of the chosen number and the minimum purchase, e.g. num 1 with minimum 3 gives 3. The
     * invoke chain is a PrePageInfo JSON holding the adapter's preName.
     */
    private void convertToOrderInfo(GoodsListOutput bought, GoodsOrderInfoOutput output) {
        output.setGoodsId(bought.getGoodsId());
        output.setGoodsName(bought.getGoodsName());
        if (bought.getSkuInfo() == null) {
            return;
        }
        GoodsItemDataOutput skuInfo = bought.getSkuInfo();
        output.setStock(skuInfo.getStock());
        output.setSkuId(skuInfo.getSkuId());
        output.setSkuName(skuInfo.getSkuName());
        output.setPrice(skuInfo.getPrice());
        output.setMarketPrice(skuInfo.getMarketPrice());
        output.setMinPurchaseQuantity(skuInfo.getMinPurchaseQuantity());
        output.setImgUrl(skuInfo.getImg());
        output.setNum(Math.max(skuInfo.getNum(), skuInfo.getMinPurchaseQuantity()));
        PrePageInfo prePageInfo = new PrePageInfo();
        prePageInfo.setPrePage(preName);
        Gson gson = new Gson();
        output.setInvokeChain(gson.toJson(prePageInfo));
    }

    /**
     * Recomputes the bought-together totals from the selected goods. Each line counts max(num,
     * minimum purchase) units at the SKU price, or at the wholesale price for type 3 goods when
     * that is above 0. Example: A at 10 with num 1, minimum 2 and market 15 gives 20 and 30; B of
     * type 3 with wholesale 8, num 5 and no market price gives 40 and 40. Totals 60 and 70 show a
     * saving of 10, provided PayUtils.isShowMarketPrice accepts A's pair.
     */
    private void showTotalView() {
        // An empty list returns before touching the views, leaving the earlier totals on screen.
        if (CollectionUtils.isEmpty(boughtTogetherGoodsList)) return;

        BigDecimal totalPrice = new BigDecimal(0);
        BigDecimal totalMarketPrice = new BigDecimal(0);
        int totalGoodsCounts = 0;
        for (GoodsListOutput goods : boughtTogetherGoodsList) {
            if (goods.isBuySelected()) {
                // Selected goods without SKU info still count toward the number shown but add no
                // money to either total.
                totalGoodsCounts++;
                if (goods.getSkuInfo() == null) {
                    continue;
                }
                BigDecimal priceDecimal = goods.getSkuInfo().getPrice();
                //批发商品
                if (goods.getProductType() == 3) {
                    // A wholesale price of 0 or less is ignored and the SKU price is kept.
                    if (goods.getWholesalePrice() != null && goods.getWholesalePrice().compareTo(new BigDecimal(0)) > 0) {
                        priceDecimal = goods.getWholesalePrice();
                    }
                }
                int min = goods.getSkuInfo().getMinPurchaseQuantity();
                int minCount = min;
                if (goods.getSkuInfo().getNum() > min) {
                    minCount = goods.getSkuInfo().getNum();
                }
                // Missing or non-positive prices add nothing. After this block priceDecimal holds
                // the line total when the unit price was positive, and the market comparison below
                // works with that line total.
                if (priceDecimal != null && priceDecimal.compareTo(new BigDecimal(0)) > 0) {
                    priceDecimal = priceDecimal.multiply(new BigDecimal(minCount));
                    totalPrice = totalPrice.add(priceDecimal);
                }

                //计算市场价格
                BigDecimal marketPriceDecimal = goods.getSkuInfo().getMarketPrice();
                // The market total falls back to the selling line total when the market price is
                // missing, non-positive or rejected by PayUtils.isShowMarketPrice, so such lines
                // add no saving.
                if (marketPriceDecimal != null && marketPriceDecimal.compareTo(new BigDecimal(0)) > 0) {
                    marketPriceDecimal = marketPriceDecimal.multiply(new BigDecimal(minCount));
                    if (PayUtils.isShowMarketPrice(priceDecimal, marketPriceDecimal)) {
                        totalMarketPrice = totalMarketPrice.add(marketPriceDecimal);
                    } else {
                        totalMarketPrice = totalMarketPrice.add(priceDecimal);
                    }
                } else {
                    totalMarketPrice = totalMarketPrice.add(priceDecimal);
                }
            }
        }
        BigDecimal saveMoney = totalMarketPrice.subtract(totalPrice);
        // No positive saving hides the struck-through market total and the saving label.
        if (saveMoney.compareTo(new BigDecimal(0)) <= 0) {
            tvMarketPrice.setVisibility(View.GONE);
            tvSave.setVisibility(View.GONE);
        } else {
            tvMarketPrice.setVisibility(View.VISIBLE);
            tvSave.setVisibility(View.VISIBLE);
            tvMarketPrice.setText(PayUtils.getPrice(totalMarketPrice));
            // Setting the flags replaces the paint's other flags and turns on strike-through;
            // anti-aliasing is turned back on after that.
            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvMarketPrice.getPaint().setAntiAlias(true);
            tvSave.setText(mContext.getString(R.string.total_save, PayUtils.getPrice(saveMoney)));
        }
        // The text is chosen by count: 0 uses the zero string, 1 the single-price string, and more
        // the string with count and total.
        if (totalGoodsCounts == 0) {
            tvTotalMoney.setText(mContext.getString(R.string.bought_together_total_zero));
        } else if (totalGoodsCounts == 1) {
            tvTotalMoney.setText(mContext.getString(R.string.bought_together_total_one, PayUtils.getPrice(totalPrice)));
        } else {
            tvTotalMoney.setText(mContext.getString(R.string.bought_together_total, totalGoodsCounts + "", PayUtils.getPrice(totalPrice)));
        }
    }

    /**
     * Price, market price, discount badge, sold count, title and coupon icon of the price block.
     * Show type 2 uses the group price and group discount label in place of the normal price and
     * discount label.
     */
    private void buildPriceInfo(BaseViewHolder helper, GoodsDetailsOutput detailsOutPut) {
        ImageView ivStoreCoupon = helper.getView(ViewIds.iv_store_coupon);
        TextView textGoodsPrice = helper.getView(ViewIds.tv_goodsPrice);
        TextView tvPriceTwo = helper.getView(ViewIds.tv_goodsPrice_gray);
        TextView tvDiscount = helper.getView(ViewIds.tv_details_discount);
        TextView tvDetailsDes = helper.getView(ViewIds.tv_details_des);
        LinearLayout llDesMore = helper.getView(ViewIds.ll_des_more);
        TextView tvDetailOrders = helper.getView(ViewIds.tv_detail_orders);
        String des = detailsOutPut.getGoodsName();
        BigDecimal price = detailsOutPut.getPrice();
        BigDecimal marketPrice = detailsOutPut.getMarketPrice();
        BigDecimal grouponPrice = detailsOutPut.getGrouponPrice();
        if (detailsOutPut.getShowType() == 2) {
            if (PayUtils.isShowMarketPrice(grouponPrice, marketPrice)) {
                tvPriceTwo.setVisibility(View.VISIBLE);
                tvDiscount.setVisibility(View.VISIBLE);
                tvPriceTwo.setText(PayUtils.getPrice(marketPrice));
                tvPriceTwo.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvPriceTwo.getPaint().setAntiAlias(true);
                // A server label wins; otherwise PayUtils.getDiscount gives the percent shown as
                // "-N%", and a null result hides the badge.
                if (StringUtils.isNotEmpty(detailsOutPut.getGroupDiscountLabel())) {
                    tvDiscount.setText(detailsOutPut.getGroupDiscountLabel());
                } else {
                    BigDecimal discount = PayUtils.getDiscount(grouponPrice, marketPrice);
                    if (discount != null) {
                        tvDiscount.setVisibility(View.VISIBLE);
                        tvDiscount.setText("-" + discount.toString() + "%");
                    } else {
                        tvDiscount.setVisibility(View.GONE);
                    }
                }
            } else {
                tvPriceTwo.setVisibility(View.GONE);
                tvDiscount.setVisibility(View.GONE);
            }
        } else {
            if (PayUtils.isShowMarketPrice(price, marketPrice)) {
                tvPriceTwo.setVisibility(View.VISIBLE);
                tvDiscount.setVisibility(View.VISIBLE);
                tvPriceTwo.setText(PayUtils.getPrice(marketPrice));
                tvPriceTwo.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvPriceTwo.getPaint().setAntiAlias(true);
                if (StringUtils.isNotEmpty(detailsOutPut.getDiscountLabel())) {
                    tvDiscount.setText(detailsOutPut.getDiscountLabel());
                } else {
                    BigDecimal discount = PayUtils.getDiscount(price, marketPrice);
                    if (discount != null) {
                        tvDiscount.setVisibility(View.VISIBLE);
                        tvDiscount.setText("-" + discount.toString() + "%");
                    } else {
                        tvDiscount.setVisibility(View.GONE);
                    }
                }
            } else {
                tvPriceTwo.setVisibility(View.GONE);
                tvDiscount.setVisibility(View.GONE);
            }
        }

        Integer sold = detailsOutPut.getSold();
        // The sold count appears only when it is above 0; StringUtils.getSoldString formats it.
        if (sold != null && sold > 0) {
            tvDetailOrders.setVisibility(View.VISIBLE);
            tvDetailOrders.setText(mContext.getString(R.string.orders_counts, StringUtils.getSoldString(sold)));
        } else {
            tvDetailOrders.setVisibility(View.GONE);
        }

        tvDetailsDes.setText(des);
        // The more button is hidden before measuring so it reappears only when the new title needs
        // it.
        llDesMore.setVisibility(View.GONE);
        // The line count is known only after layout, so the check runs in a post: the title is
        // clamped to one line's height, and the more button appears when the text needs more than
        // one line.
        tvDetailsDes.post(new Runnable() {
            @Override
            public void run() {
                int lines = tvDetailsDes.getLineCount();
                int lineHeight = tvDetailsDes.getLineHeight();
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) tvDetailsDes.getLayoutParams();
                params1.height = lineHeight;
                tvDetailsDes.setLayoutParams(params1);
                if (lines > 1) {
                    llDesMore.setVisibility(View.VISIBLE);
                }
            }
        });
        if (detailsOutPut.getShowType() == 2) {
            if (textGoodsPrice != null) {
                textGoodsPrice.setText(PayUtils.getPrice(grouponPrice));
            }
        } else {
            // The normal price is written only when non-null, leaving the layout's text otherwise.
            if (price != null) {
                textGoodsPrice.setText(PayUtils.getPrice(price));
            }
        }

        // The coupon icon uses the same availability test as buildStoreCoupon, so icon and coupon
        // row show together.
        if (detailsOutPut.getListCouponUserNewVO() != null && CollectionUtils.isNotEmpty(detailsOutPut.getListCouponUserNewVO().getAvailableUsed())) {
            ivStoreCoupon.setVisibility(View.VISIBLE);
        } else {
            ivStoreCoupon.setVisibility(View.GONE);
        }

        // Expanding hides the button and sets the height to line height times line count, e.g. 3
        // lines of 42px give 126px.
        llDesMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llDesMore.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) tvDetailsDes.getLayoutParams();
                int totalHeight = tvDetailsDes.getLineHeight() * tvDetailsDes.getLineCount();
                params2.height = totalHeight;
                tvDetailsDes.setLayoutParams(params2);
            }
        });
    }

    /**
     * Fills the tag slots around the price from a server map keyed "P1" to "P9", where the first
     * entry of a key describes one slot and "P5" draws all its entries. Before the tags it builds
     * the logistics and origin rows through buildLogisticsInfo.
     */
    private void buildTag(BaseViewHolder helper, GoodsDetailsOutput detailsVO) {
        View llFlashSale = helper.getView(ViewIds.ll_position_one);
        TextView tvEndIn = helper.getView(ViewIds.tv_end_in);
        TextView tvDay = helper.getView(ViewIds.tv_day);
        TextView tvHour = helper.getView(ViewIds.tv_hour);
        TextView tvMinute = helper.getView(ViewIds.tv_minute);
        TextView tvSecond = helper.getView(ViewIds.tv_second);
        ImageView ivPositionTwo = helper.getView(ViewIds.iv_position_two);
        View relativeLayout = helper.getView(ViewIds.layout_position_three);
        ImageView ivPositionThree = helper.getView(ViewIds.iv_position_three);
        LinearLayout llPositionFour = helper.getView(ViewIds.ll_position_four);
        LinearLayout llPositionFive = helper.getView(ViewIds.ll_position_five);
        ImageView ivSevenTag = helper.getView(ViewIds.tv_shipping_sevenTag);
        LinearLayout llPositionEight = helper.getView(ViewIds.layout_position_eight);
        RelativeLayout llPositionNine = helper.getView(ViewIds.ll_rank_tag);
        buildLogisticsInfo(helper, detailsVO);
        // Every tag slot is hidden and its dynamic children removed first, so a slot with no data
        // in the map does not keep content from an earlier binding, nor its countdown running.
        llFlashSale.setVisibility(View.GONE);
        cancelCountDown();
        ivPositionTwo.setVisibility(View.GONE);
        relativeLayout.setVisibility(View.GONE);
        llPositionFour.setVisibility(View.GONE);
        llPositionFour.removeAllViews();
        llPositionFive.setVisibility(View.GONE);
        llPositionFive.removeAllViews();
        ivSevenTag.setVisibility(View.GONE);
        llPositionEight.setVisibility(View.GONE);
        llPositionNine.setVisibility(View.GONE);
        HashMap<String, List<ProductTagOutput>> tagMap = detailsVO.getTagInfoMap();
        // With no map every slot stays hidden after the reset above.
        if (tagMap != null) {
            List<ProductTagOutput> p1 = tagMap.get("P1");
            // P1 is the flash-sale bar, shown only when its first entry has an image; that entry's
            // lessTime drives the countdown.
            if (CollectionUtils.isNotEmpty(p1) && !TextUtils.isEmpty(p1.get(0).getTagImg())) {
                llFlashSale.setVisibility(View.VISIBLE);
                tvEndIn.setText(R.string.ends_in);
                long mTime = p1.get(0).getLessTime();
                if (mTime > 0) {
                    // Each binding cancels the earlier countdown above and creates a new manager,
                    // so only one runs and cancelCountDown and releaseResources stop it.
                    downManager = new TimeCountDownManager();
                    // The tick step passed is 1000. On finish the digits read 00, the bar hides
                    // and a PRODUCT_DETAIL_REFRESH event is posted.
                    downManager.timeDayCountDown(mTime, 1000, new DayTimeCountDownCallback() {
                        @Override
                        public void onFinish() {
                            tvDay.setText("00");
                            tvHour.setText("00");
                            tvMinute.setText("00");
                            tvSecond.setText("00");
                            llFlashSale.setVisibility(View.GONE);
                            EventBus.getDefault().post(new ProductDetailEvent(ProductDetailEvent.PRODUCT_DETAIL_REFRESH));
                        }

                        @Override
                        public void onTick(String day, String hour, String minute, String second) {
                            tvDay.setText(day);
                            tvHour.setText(hour);
                            tvMinute.setText(minute);
                            tvSecond.setText(second);
                        }
                    });
                } else {
                    // A remaining time of 0 or less shows zeros and hides the bar straight away.
                    tvDay.setText("00");
                    tvHour.setText("00");
                    tvMinute.setText("00");
                    tvSecond.setText("00");
                    llFlashSale.setVisibility(View.GONE);
                }
                try {
                    if (StringUtils.isEmpty(p1.get(0).getTagImg())) {
                        llFlashSale.setBackgroundResource(DrawableIds2.gradient_seckill_bg2);
                    } else {
                        // The image becomes the bar's background through a custom view target,
                        // because the bar is not an ImageView; a failed load or a clear leaves the
                        // current background in place.
                        Glide.with(mContext).load(p1.get(0).getTagImg()).apply(flashOptions).into(new CustomViewTarget<View, Drawable>(llFlashSale) {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, Transition transition) {
                                llFlashSale.setBackground(resource);
                            }

                            @Override
                            public void onLoadFailed(@androidx.annotation.Nullable Drawable errorDrawable) {

                            }

                            @Override
                            public void onResourceCleared(@androidx.annotation.Nullable Drawable placeholder) {

                            }
                        });
                    }
                } catch (Exception e) {
                    // Any exception from starting the background load is printed and the bar keeps
                    // its current background.
                    e.printStackTrace();
                }
            }
            List<ProductTagOutput> p2 = tagMap.get("P2");
            // P2 is a single image that keeps its own layout size and only needs a non-empty
            // image.
            if (CollectionUtils.isNotEmpty(p2) && !TextUtils.isEmpty(p2.get(0).getTagImg())) {
                ivPositionTwo.setVisibility(View.VISIBLE);
                GlideUtils.intoFit(mContext, ivPositionTwo, p2.get(0).getTagImg());
            }
            List<ProductTagOutput> p3 = tagMap.get("P3");
            if (CollectionUtils.isNotEmpty(p3) && !TextUtils.isEmpty(p3.get(0).getTagImg())) {
                relativeLayout.setVisibility(View.VISIBLE);
                // The P3 image is scaled to 20dp high keeping its aspect ratio, e.g. a 60 by 20
                // source gets a width three times its height. A tap opens a fixed help web page
                // titled with a string resource.
                int width = ProductDetailImageUtils.getImageWidth(p3.get(0).getTagImg());
                int height = ProductDetailImageUtils.getImageHeight(p3.get(0).getTagImg());
                int imageHeight = SizeUtils.dp2px(20);
                int imageWidth = imageHeight * width / height;
                ivPositionThree.getLayoutParams().width = imageWidth;
                ivPositionThree.getLayoutParams().height = imageHeight;

                GlideUtils.intoFit(mContext, ivPositionThree, p3.get(0).getTagImg());
                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = "https://help-sg.shop.example/static-web/featuredBrands.html";
                        String title = mContext.getString(R.string.pelsavia_selection);
                        ActivityManager.webView(url, title);
                    }
                });
            }
            List<ProductTagOutput> p4 = tagMap.get("P4");
            if (CollectionUtils.isNotEmpty(p4) && !TextUtils.isEmpty(p4.get(0).getTagImg())) {
                // Cleared again before adding, so the slot holds exactly one image and one title.
                llPositionFour.setVisibility(View.VISIBLE);
                llPositionFour.removeAllViews();
                int width = ProductDetailImageUtils.getImageWidth(p4.get(0).getTagImg());
                int height = ProductDetailImageUtils.getImageHeight(p4.get(0).getTagImg());
                int imageHeight = SizeUtils.dp2px(20);
                // Same aspect-ratio scaling as P3 at 20dp high; the grey single-line title after
                // it is cut with an ellipsis.
                int imageWidth = imageHeight * width / height;
                ImageView imageView = new ImageView(mContext);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageHeight));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideUtils.intoFit(mContext, imageView, p4.get(0).getTagImg());
                llPositionFour.addView(imageView);
                TextView textView = new TextView(mContext);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams1.leftMargin = SizeUtils.dp2px(5);
                textView.setText(p4.get(0).getTagTitle());
                textView.setTextColor(mContext.getResources().getColor(com.pelsavia.app.services.R.color.color_666666));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setLayoutParams(layoutParams1);
                llPositionFour.addView(textView);
            }
            List<ProductTagOutput> p5 = tagMap.get("P5");
            // P5 draws every entry that has an image, each 16dp high keeping its aspect ratio and
            // 5dp after the one before; entries without an image are skipped.
            if (CollectionUtils.isNotEmpty(p5)) {
                llPositionFive.setVisibility(View.VISIBLE);
                llPositionFive.removeAllViews();
                for (int i = 0; i < p5.size(); i++) {
                    if (!TextUtils.isEmpty(p5.get(i).getTagImg())) {
                        int width = ProductDetailImageUtils.getImageWidth(p5.get(i).getTagImg());
                        int height = ProductDetailImageUtils.getImageHeight(p5.get(i).getTagImg());
                        int imageHeight = SizeUtils.dp2px(16);
                        int imageWidth = imageHeight * width / height;
                        ImageView iv = new ImageView(mContext);
                        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                        if (i != 0) {
                            layoutParams1.leftMargin = SizeUtils.dp2px(5);
                        }
                        iv.setLayoutParams(layoutParams1);
                        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        GlideUtils.intoFit(mContext, iv, p5.get(i).getTagImg());
                        llPositionFive.addView(iv);
                    }
                }
            }
            List<ProductTagOutput> p6 = tagMap.get("P6");
            if (CollectionUtils.isNotEmpty(p6) && !TextUtils.isEmpty(p6.get(0).getTagImg())) {
                // P6 reuses the fixed image view from the layout, resized to 16dp high keeping its
                // aspect ratio.
                ivSevenTag.setVisibility(View.VISIBLE);
                int width = ProductDetailImageUtils.getImageWidth(p6.get(0).getTagImg());
                int height = ProductDetailImageUtils.getImageHeight(p6.get(0).getTagImg());
                int imageHeight = SizeUtils.dp2px(16);
                int imageWidth = imageHeight * width / height;
                ivSevenTag.getLayoutParams().width = imageWidth;
                ivSevenTag.getLayoutParams().height = imageHeight;
                GlideUtils.intoFit(mContext, ivSevenTag, p6.get(0).getTagImg());
            }
            List<ProductTagOutput> p8 = tagMap.get("P8");
            if (CollectionUtils.isNotEmpty(p8) && !TextUtils.isEmpty(p8.get(0).getTagImg())) {
                // P8 adds an icon 14dp high and a title drawn with a fill-and-stroke paint of
                // stroke width 1, which makes the text heavier than plain fill.
                llPositionEight.setVisibility(View.VISIBLE);
                llPositionEight.removeAllViews();
                int width = ProductDetailImageUtils.getImageWidth(p8.get(0).getTagImg());
                int height = ProductDetailImageUtils.getImageHeight(p8.get(0).getTagImg());
                int imageHeight = SizeUtils.dp2px(14);
                int imageWidth = imageHeight * width / height;
                ImageView iv = new ImageView(mContext);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                iv.setLayoutParams(layoutParams1);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideUtils.intoFit(mContext, iv, p8.get(0).getTagImg());
                llPositionEight.addView(iv);
                TextView textView = new TextView(mContext);
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams2.leftMargin = SizeUtils.dp2px(5);
                textView.setText(p8.get(0).getTagTitle());
                textView.setTextColor(mContext.getResources().getColor(com.pelsavia.app.services.R.color.color_333333));
                TextPaint tp = textView.getPaint();
                tp.setStrokeWidth(1);
                tp.setStyle(Paint.Style.FILL_AND_STROKE);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setLayoutParams(layoutParams2);
                llPositionEight.addView(textView);
            }
            List<ProductTagOutput> p9 = tagMap.get("P9");
            // P9 is a rank tag assembled from views made here: a left block with icon and
            // pre-title, a middle title, and an arrow on the right. Color.parseColor throws on a
            // missing or malformed color string, and the catch then hides the whole slot.
            if (CollectionUtils.isNotEmpty(p9)) {
                ProductTagOutput data = p9.get(0);
                if (data != null) {
                    try {
                        llPositionNine.setVisibility(View.VISIBLE);
                        ImageView ivEnd = new ImageView(mContext);
                        // The id lets the middle title anchor itself to the arrow's left.
                        ivEnd.setId(com.pelsavia.app.services.R.id.flag_image_view);
                        RelativeLayout.LayoutParams ivLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(16));
                        ivLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                        ivLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        ivEnd.setLayoutParams(ivLayoutParams);
                        //处理箭头图标
                        ivEnd.setImageResource(com.pelsavia.app.services.R.mipmap.icon_view_more);
                        ivEnd.setPadding(0, SizeUtils.dp2px(4), 0, SizeUtils.dp2px(4));
                        // The arrow itself stays hidden; its drawable is reused as the middle
                        // title's end icon further down.
                        ivEnd.setVisibility(View.GONE);
                        //处理背景
                        if (!TextUtils.isEmpty(data.getTagTitle())) {
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setCornerRadius(SizeUtils.dp2px(4));
                            // The background is the pre-color at alpha 102 of 255, about 40
                            // percent, with 4dp corners, and it is set only when there is a title.
                            gradientDrawable.setColor(Color.argb(102, Color.red(Color.parseColor(data.getPreColor())), Color.green(Color.parseColor(data.getPreColor())), Color.blue(Color.parseColor(data.getPreColor()))));
                            ivEnd.setColorFilter(Color.parseColor(data.getTextColor()));
                            llPositionNine.setBackground(gradientDrawable);
                        }
                        //处理左边图标 icon
                        int width = ProductDetailImageUtils.getImageWidth(data.getTagImg());
                        int height = ProductDetailImageUtils.getImageHeight(data.getTagImg());
                        int imageHeight = SizeUtils.dp2px(16);
                        // The icon is scaled to 16dp high keeping its aspect ratio, like the other
                        // tag icons.
                        int imageWidth = imageHeight * width / height;
                        ImageView iv = new ImageView(mContext);
                        LinearLayout.LayoutParams ivIcon = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                        iv.setLayoutParams(ivIcon);
                        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        GlideUtils.intoFit(mContext, iv, data.getTagImg());

                        LinearLayout newLayout = new LinearLayout(mContext);
                        // The id lets the middle title anchor itself to this block's right.
                        newLayout.setId(com.pelsavia.app.services.R.id.layout_left);
                        newLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        newLayout.addView(iv);

                        //处理左边名字 名次
                        String name = data.getPreTitle();
                        if (!TextUtils.isEmpty(name)) {
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            // Radii are x,y pairs for top-left, top-right, bottom-right and
                            // bottom-left corners: 4 by 4, 4 by 16, 0 by 0 and 4 by 4 dp.
                            gradientDrawable.setCornerRadii(new float[]{SizeUtils.dp2px(4), SizeUtils.dp2px(4), SizeUtils.dp2px(4), SizeUtils.dp2px(16), 0, 0, SizeUtils.dp2px(4), SizeUtils.dp2px(4)});
                            gradientDrawable.setGradientType(GradientDrawable.RECTANGLE);
                            gradientDrawable.setColor(Color.parseColor(data.getPreColor()));
                            newLayout.setBackground(gradientDrawable);

                            TextView textView = new TextView(mContext);
                            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                            textView.setSingleLine(true);
                            textView.setPadding(SizeUtils.dp2px(5), 0, SizeUtils.dp2px(5), 0);
                            textView.setEllipsize(TextUtils.TruncateAt.END);
                            textView.setTextColor(Color.parseColor(data.getTextColor()));
                            textView.setText(name);
                            textView.setGravity(Gravity.CENTER_VERTICAL);
                            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                            // The text is added in a post with a maximum width of the screen width
                            // minus 65dp, e.g. 1080px minus 195px at density 3 gives 885px.
                            iv.post(new Runnable() {
                                @Override
                                public void run() {
                                    //宽度计算
                                    int leftMaxWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50) - SizeUtils.dp2px(15);
                                    textView.setMaxWidth(leftMaxWidth);
                                    newLayout.addView(textView);
                                }
                            });
                        }
                        //处理中间名字
                        TextView textView = new TextView(mContext);
                        RelativeLayout.LayoutParams layoutParamsTag = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        layoutParamsTag.leftMargin = SizeUtils.dp2px(5);
                        layoutParamsTag.rightMargin = SizeUtils.dp2px(3);
                        // The middle title sits right of the left block and left of the arrow;
                        // both rules resolve through the ids set above.
                        layoutParamsTag.addRule(RelativeLayout.RIGHT_OF, newLayout.getId());
                        layoutParamsTag.addRule(RelativeLayout.LEFT_OF, ivEnd.getId());
                        textView.setLayoutParams(layoutParamsTag);
                        textView.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(data.getTagTitle())) {
                            textView.setText(data.getTagTitle());
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                            textView.setSingleLine(true);
                            textView.setEllipsize(TextUtils.TruncateAt.END);
                            textView.setGravity(Gravity.CENTER_VERTICAL);
                            textView.setVisibility(View.VISIBLE);
                            textView.setTextColor(Color.parseColor(data.getTextColor()));
                            ivEnd.setColorFilter(Color.parseColor(data.getTextColor()));

                            // The arrow's image becomes the title's end drawable at 8dp square,
                            // after being tinted with the text color; without bounds a compound
                            // drawable set this way would not be drawn.
                            Drawable drawable = ivEnd.getDrawable();
                            if (drawable != null) {
                                drawable.setBounds(0, 0, SizeUtils.dp2px(8), SizeUtils.dp2px(8));
                            }
                            textView.setCompoundDrawables(null, null, drawable, null);
                            textView.setCompoundDrawablePadding(SizeUtils.dp2px(4));
                        }

                        llPositionNine.addView(newLayout);
                        llPositionNine.addView(textView);
                        llPositionNine.addView(ivEnd);
                        // The show event at build time and the click event on tap both report
                        // index 0 with the route URL and activity name; a tap with an empty route
                        // only logs.
                        labelAnalyse(AnalyseSPMEnums.SHOW_GD_GOODS_LABEL, detailsVO.getGoodsId(), 0, data.getRouteUrl(), data.getActivityName());
                        llPositionNine.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                labelAnalyse(AnalyseSPMEnums.CLICK_GD_GOODS_LABEL, detailsVO.getGoodsId(), 0, data.getRouteUrl(), data.getActivityName());
                                skipRoute(data.getRouteUrl());
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        llPositionNine.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Wraps the fields in a params map stored under the key params, the body shape used by every
     * afAnalyse call in this class.
     */
    private void labelAnalyse(AnalyseSPMEnums spm, String goodsId, int index, String url, String labelInfo) {
        Map<String, Object> param = new HashMap<>();
        param.put("goods_id", goodsId);
        param.put("index", index);
        param.put("url", url);
        param.put("label_info", labelInfo);
        Map<String, Object> body = new HashMap<>();
        body.put("params", param);
        AnalyseManager.getInstance().afAnalyse(mContext, spm, body);
    }

    /**
     * Custom trend tags in a flow layout, hidden when there are none. A tag tap follows that tag's
     * route and logs the goods id and tag name, then returns false.
     */
    private void buildTrendInfo(BaseViewHolder helper, GoodsDetailsOutput detailsVO) {
        TagFlowLayout flowLayout = helper.getView(ViewIds.trend_tag_view);
        List<TrendTagInfo> trendTagInfos = detailsVO.getCustomTagList();
        if (CollectionUtils.isEmpty(trendTagInfos)) {
            flowLayout.setVisibility(View.GONE);
            return;
        }
        flowLayout.setVisibility(View.VISIBLE);
        TrendTagAdapter trendTagAdapter = new TrendTagAdapter(mContext, trendTagInfos, goodsId, false);
        flowLayout.setAdapter(trendTagAdapter);
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                //跳转
                SkipRouteUtils.skipRoute(trendTagInfos.get(position).getRouteUrl());
                //埋点
                Map<String, Object> params = new HashMap<>();
                params.put("goods_id", goodsId);
                params.put("tag", trendTagInfos.get(position).getTagName());
                Map<String, Object> body = new HashMap<>();
                body.put("params", params);
                AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_GD_TAG, body);
                return false;
            }
        });
    }

    /**
     * Trend combos row. It logs a show event on every bind and fills a fresh horizontal adapter. A
     * tap on the section outside the cards opens the fixed combos route and logs a view-more
     * click; a tap on a card logs its combos id and opens that card's route.
     */
    private void buildTrendList(BaseViewHolder helper, DetailsItem item) {
        analyseModule(AnalyseSPMEnums.SHOW_GD_TREND_COMBOS, null);
        RecyclerView recyclerView = helper.getView(ViewIds.trend_post_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        GoodsDetailTrendListAdapter trendPostListAdapter = new GoodsDetailTrendListAdapter();
        recyclerView.setAdapter(trendPostListAdapter);
        List<TrendCombosOutput> trendCombsList = (List<TrendCombosOutput>) item.getData();
        trendPostListAdapter.setNewData(trendCombsList);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入更多组合页面
                String routeUrl = "shopapp://approuter/combos?tagIds=0";
                SkipRouteUtils.skipRoute(routeUrl);
                analyseModule(AnalyseSPMEnums.CLICK_GD_TREND_COMBOS_VIEW_MORE, null);
            }
        });
        trendPostListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int p) {
                Map<String, Object> param = new HashMap<>();
                param.put("post_id", trendCombsList.get(p).getCombosId());
                analyseModule(AnalyseSPMEnums.CLICK_GD_TREND_COMBOS, param);
                SkipRouteUtils.skipRoute(trendCombsList.get(p).getRouteUrl());
            }
        });
    }

    /**
     * Long detail images. Collapsed, the container is 90dp high, only the first image is visible
     * and the see-more bar shows; after an expand, isClickSeeMore keeps later binds fully open. An
     * empty or null list returns before any view is changed.
     */
    private void buildDetailImageList(BaseViewHolder helper, List<GoodsDetailImageOutput> imageList) {
        LinearLayout llDetailList = helper.getView(ViewIds.ll_image_detail_list);
        LinearLayout llSeeMore = helper.getView(ViewIds.ll_see_more);
        if (CollectionUtils.isEmpty(imageList)) return;
        if (isClickSeeMore) {
            llSeeMore.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llDetailList.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            llDetailList.setLayoutParams(params);
        } else {
            llSeeMore.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llDetailList.getLayoutParams();
            params.height = SizeUtils.dp2px(90);
            llDetailList.setLayoutParams(params);
        }
        // Children are rebuilt on every bind, each 300dp high and showing a placeholder until its
        // image loads.
        llDetailList.removeAllViews();
        for (int i = 0; i < imageList.size(); i++) {
            GlideOldImageView imageView = new GlideOldImageView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(300));
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(DrawableIds3.ic_banner_image_2);
            buildDetailImage(imageList.get(i), imageView);
            imageView.setVisibility((isClickSeeMore || i == 0) ? View.VISIBLE : View.GONE);
            llDetailList.addView(imageView);

        }

        llSeeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before the container opens and before the callback runs, so any
                // rebind that follows draws the open state.
                isClickSeeMore = true;
                int count = llDetailList.getChildCount();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llDetailList.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                llDetailList.setLayoutParams(params);
                for (int i = 0; i < count; i++) {
                    View view = llDetailList.getChildAt(i);
                    view.setVisibility(View.VISIBLE);
                }
                llSeeMore.setVisibility(View.GONE);
                if (clickSeeMoreCallback != null) {
                    clickSeeMoreCallback.onClick();
                }

                //埋点
                analyseClickExpand();
            }
        });
    }

    /**
     * Loads one detail image, tags the view with its URL and, when the URL is non-empty, opens
     * that image alone in the photo preview. Exceptions are printed and reported through
     * CrashlyticsManager with a short message.
     */
    private void buildDetailImage(GoodsDetailImageOutput imageData, GlideOldImageView imageView) {
        try {
            String img = imageData.getDetailUrl();
            imageView.setTag(img);
            GlideUtils.intoLarge(mContext, img, imageView);
            if (StringUtils.isNotEmpty(imageData.getDetailUrl())) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> pics = new ArrayList<>();
                        pics.add(imageData.getDetailUrl());
                        ActivityManager.photoPreview(0, pics);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    /**
     * Description text with the same one-line clamp and more button as the product title; the
     * measuring post also runs when the text is hidden.
     */
    private void buildDescriptionInfo(BaseViewHolder helper, String des) {
        TextView tvDes = helper.getView(ViewIds.tv_detail_des);
        if (StringUtils.isNotEmpty(des)) {
            tvDes.setVisibility(View.VISIBLE);
            tvDes.setText(des);
        } else {
            tvDes.setVisibility(View.GONE);
        }
        LinearLayout llDesMore = helper.getView(ViewIds.ll_description_more);
        llDesMore.setVisibility(View.GONE);
        tvDes.post(new Runnable() {
            @Override
            public void run() {
                int lines = tvDes.getLineCount();
                int lineHeight = tvDes.getLineHeight();
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) tvDes.getLayoutParams();
                params1.height = lineHeight;
                tvDes.setLayoutParams(params1);
                if (lines > 1) {
                    llDesMore.setVisibility(View.VISIBLE);
                }
            }
        });
        llDesMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llDesMore.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) tvDes.getLayoutParams();
                int totalHeight = tvDes.getLineHeight() * tvDes.getLineCount();
                params2.height = totalHeight;
                tvDes.setLayoutParams(params2);
            }
        });
    }

    /**
     * Category entry. It logs the category id and name on every bind and, on tap, opens the
     * category through GoodsSkipManager with the name, skip type and skip value.
     */
    private void buildCategory(BaseViewHolder helper, GoodsDetailsOutput categoryDetailOutput) {
        View categoryView = helper.getView(ViewIds.rl_detail_category);
        TextView categoryName = helper.getView(ViewIds.tv_detail_category_name);
        Map<String, Object> params = new HashMap<>();
        params.put("category_id", categoryDetailOutput.getSkipValue());
        params.put("category_name", categoryDetailOutput.getFrontCategoryName());
        analyseModule(AnalyseSPMEnums.SHOW_GD_PAGE_CATEGORY, params);
        categoryName.setText(categoryDetailOutput.getFrontCategoryName());
        categoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsSkipManager.skip(categoryDetailOutput.getFrontCategoryName(), categoryDetailOutput.getSkipType(), categoryDetailOutput.getSkipValue());
            }
        });
    }

    /**
     * Review summary: the rating bar gets the raw average and the count is shown in brackets,
     * capped at "(1.0k+)" from 1000 up, e.g. 999 gives "(999)". A null summary returns before any
     * view changes. A tap opens the reviews of the adapter's goodsId.
     */
    private void buildCommentInfo(BaseViewHolder helper, ReviewInfoOutput reviewsOutput) {
        MaterialRatingBar ratingBar = helper.getView(ViewIds.tv_store_rating);
        TextView commentCount = helper.getView(ViewIds.tv_comment_count);
        View relativeLayout = helper.getView(ViewIds.rl_comment);
        if (reviewsOutput == null || reviewsOutput.getCommentListOutput() == null) {
            return;
        }
        CommentListOutput commentList = reviewsOutput.getCommentListOutput();
        float oldComment = commentList.getCommentAverage();
        int commentCounts = commentList.getCommentCount();
        String comment = "(" + commentCounts + ")";
        if (commentCounts >= 1000) {
            comment = "(" + "1.0k+" + ")";
        }
        commentCount.setText(comment);
        ratingBar.setRating(oldComment);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.lookOrderComments(Long.parseLong(goodsId));
                AnalyseManager.getInstance().analyse(mContext, AnalyseEventEnums.DETAIL_REVIEWS_VISIT, new HashMap<>());
            }
        });
    }

    /**
     * Shop card: name, icon, follower count, score, rating, follow toggle, recommended goods and
     * taps to the shop. An empty shop name hides the top part and returns before the score, follow
     * state, goods, rating and icon are set.
     */
    private void buildStore(BaseViewHolder helper, GoodsDetailsOutput shopDetailsOutPut) {
        TextView textStoreName = helper.getView(ViewIds.tv_store_name);
        ImageView storeImg = helper.getView(ViewIds.iv_store_img);
        TextView tvFollowCount = helper.getView(ViewIds.tv_follow_count);
        TextView tvRate = helper.getView(ViewIds.tv_store_rate);
        LinearLayout llTag = helper.getView(ViewIds.ll_tag);
        // The tag row is cleared and hidden on every bind.
        llTag.removeAllViews();
        llTag.setVisibility(View.GONE);
        View llStoreRating = helper.getView(ViewIds.ll_store_rating);
        MaterialRatingBar ratingBar = helper.getView(ViewIds.tv_store_rating);
        TextView tvCommentCount = helper.getView(ViewIds.tv_comment_count);
        View llPositive = helper.getView(ViewIds.ll_shop_feedback);
        TextView tvPositiveRate = helper.getView(ViewIds.tv_positive_feedback_rate);
        TextView tvPositiveTitle = helper.getView(ViewIds.tv_positive_feedback_title);
        TextView tvReturn = helper.getView(ViewIds.tv_return_rate);
        TextView tvReturnTitle = helper.getView(ViewIds.tv_return_rate_title);
        TextView tvFollowRate = helper.getView(ViewIds.tv_follow_rate);
        TextView tvFollowTitle = helper.getView(ViewIds.tv_follow_title);
        TextView tvRePurchaseRate = helper.getView(ViewIds.tv_repurchase_rate);
        TextView tvRePurchaseTitle = helper.getView(ViewIds.tv_repurchase_title);
        ImageView ivFollow = helper.getView(ViewIds.favorite_icon);
        TextView tvFollow = helper.getView(ViewIds.tv_follower);
        LinearLayout llFollow = helper.getView(ViewIds.ll_following);
        String shopId = shopDetailsOutPut.getStoreId();
        String shopName = shopDetailsOutPut.getStoreName();
        llFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Status 10 is treated as following, matching the check on getFollowerStatus
                    // further down, and a StoreEvent posts the new status with the shop id for
                    // other screens. A shop id that does not parse as a long throws, and the catch
                    // drops the tap.
                    StoreLikeOrCancelManager.likeStore(Long.parseLong(shopId), new SuccessDataCallback<Integer>() {
                        @Override
                        public void callback(Integer data) {
                            if (data == 10) {
                                tvFollow.setText(mContext.getString(R.string.shop_following));
                                ivFollow.setSelected(true);
                            } else {
                                tvFollow.setText(mContext.getString(R.string.shop_follow));
                                ivFollow.setSelected(false);
                            }
                            tvFollow.getPaint().setFakeBoldText(true);
                            QualityStoreOutput qualityStoresOutput = new QualityStoreOutput();
                            qualityStoresOutput.setShopId(Long.parseLong(shopId));
                            qualityStoresOutput.setStatus(data);
                            EventBus.getDefault().post(new StoreEvent(StoreEvent.STORE_LIKE, qualityStoresOutput));
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        llStoreRating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(shopDetailsOutPut.getStoreId())) {
                    return;
                }
                // Shop rating taps log with position -1, which analyseGoods leaves out as index.
                analyseGoods(AnalyseSPMEnums.CLICK_STORE_RATE, -1, shopDetailsOutPut.getGoodsId(), shopDetailsOutPut.getStoreId(), null);
                ActivityManager.pageShopMostPraise(true, shopDetailsOutPut.getStoreId());
            }
        });
        View layoutTopStore = helper.getView(ViewIds.rl_store);
        RecyclerView productRecyclerView = helper.getView(ViewIds.product_recycler_view);
        // A three-column grid with 5dp spacing; the decoration is added only once per reused view.
        productRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        if (productRecyclerView.getItemDecorationCount() < 1) {
            productRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, SizeUtils.dp2px(5), false));
        }
        if (StringUtils.isEmpty(shopName)) {
            layoutTopStore.setVisibility(View.GONE);
            return;
        } else {
            layoutTopStore.setVisibility(View.VISIBLE);
            textStoreName.setText(shopName);
        }
        Map<String, Object> paramsShop = new HashMap<>();
        paramsShop.put("seller_id", shopId);
        analyseModule(AnalyseSPMEnums.SHOW_GD_PAGE_SHOP, null);
        ShopBoardOutput shopBoardOutput = shopDetailsOutPut.getShopBoardInfoVO();
        if (shopBoardOutput == null) {
            llPositive.setVisibility(View.GONE);
            tvFollowCount.setVisibility(View.GONE);
        } else {
            llPositive.setVisibility(View.GONE);
            tvFollowCount.setVisibility(View.VISIBLE);
            String followCountString = shopBoardOutput.getFollowersCount();
            // Only the part after the number is grey: for a count of "1200", fl is 4 and the span
            // covers the space and followers label from index 4 to the end.
            int fl = followCountString.length();
            followCountString = followCountString + " " + mContext.getString(R.string.title_followers);
            SpannableString spannableString = new SpannableString(followCountString);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), fl, followCountString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvFollowCount.setText(spannableString);
            tvPositiveRate.setText(shopBoardOutput.getGoodCommentRate());
            tvPositiveTitle.setText(shopBoardOutput.getGoodCommentTitle());
            tvReturn.setText(shopBoardOutput.getQualityRefundRate());
            tvReturnTitle.setText(shopBoardOutput.getQualityRefundTitle());
            tvFollowRate.setText(shopBoardOutput.getFollowersCount());
            tvFollowTitle.setText(shopBoardOutput.getFollowersTitle());
            tvRePurchaseRate.setText(shopBoardOutput.getRepurchaseRate());
            tvRePurchaseTitle.setText(shopBoardOutput.getRepurchaseTitle());
            shopBoardOutput.getShopTagInfoList();
        }
        if (shopDetailsOutPut.getShopCommentScore() > 0) {
            tvRate.setVisibility(View.VISIBLE);
            double shopCommentScore = shopDetailsOutPut.getShopCommentScore();
            // The score is rounded half up to one decimal, e.g. 4.25 shows 4.3; when the shop
            // board exists a dot prefix separates it from the follower count.
            DecimalFormat decimalFormat = new DecimalFormat("#0.0");
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            String shopCommentScoreString = decimalFormat.format(shopCommentScore);
            if (shopBoardOutput != null) {
                shopCommentScoreString = "·  " + shopCommentScoreString;
            }
            tvRate.setText(shopCommentScoreString);
        } else {
            tvRate.setVisibility(View.GONE);
        }
        // The follow label and icon start from the server's status, and later taps update them
        // from the follow callback.
        if (shopDetailsOutPut.getFollowerStatus() == 10) {
            tvFollow.setText(mContext.getString(R.string.shop_following));
            ivFollow.setSelected(true);
        } else {
            tvFollow.setText(mContext.getString(R.string.shop_follow));
            ivFollow.setSelected(false);
        }
        tvFollow.getPaint().setFakeBoldText(true);

        List<GoodsListOutput> hotSales = shopDetailsOutPut.getShopRecommendGoods();
        // Per-goods show events go out on every bind, item taps open the goods and log them, and
        // quick add from these goods uses module type 9 so its confirm is logged by
        // sellerAddCartConfirmCallback.
        if (hotSales != null && !hotSales.isEmpty()) {
            analyseShopGoods(AnalyseSPMEnums.SHOW_GD_PAGE_SHOP_GOODS, hotSales, shopId);
            productRecyclerView.setVisibility(View.GONE);
            DetailStoreProductAdapter storeProductAdapter = new DetailStoreProductAdapter(hotSales);
            productRecyclerView.setAdapter(storeProductAdapter);
            storeProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int p) {
                    analyseClickShopGoods(AnalyseSPMEnums.CLICK_GD_PAGE_SHOP_GOODS, hotSales.get(p).getGoodsId(), shopId, hotSales.get(p).getExtra_info());
                    GoodsSkipManager.skip(null, null, "1", hotSales.get(p).getGoodsId(), hotSales.get(p).getExtra_info());
                }
            });
            storeProductAdapter.setAddCartListener(new AddCartListener() {
                @Override
                public void onAddCart(String pageStatus, int position) {
                    showAddGoodsDialog(hotSales.get(position), GoodsListPageEnum.GD_SELLER_GOODS, 9);
                }
            });
        } else {
            productRecyclerView.setVisibility(View.GONE);
        }

        // The rating bar needs both a positive score and a positive comment count; the bar value
        // comes from NumberUtils.getNewComment.
        if (shopDetailsOutPut.getShopCommentScore() > 0 && shopDetailsOutPut.getShopCommentCount() > 0) {
            llStoreRating.setVisibility(View.VISIBLE);
            ratingBar.setRating(NumberUtils.getNewComment((float) shopDetailsOutPut.getShopCommentScore()));
            tvCommentCount.setText("(" + shopDetailsOutPut.getShopCommentCount() + ")");
        } else {
            llStoreRating.setVisibility(View.GONE);
        }
        String shopIcon = shopDetailsOutPut.getShopIcon();
        // Without an icon URL a default avatar drawable is shown.
        if (StringUtils.isNotEmpty(shopIcon)) {
            GlideUtils.intoCircle(mContext, storeImg, shopIcon);
        } else {
            storeImg.setImageResource(DrawableIds3.icon_store_avatar);
        }

        layoutTopStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A shop jump link, when present, is followed instead of opening the store page;
                // in both cases the seller-name event is logged afterwards.
                String route = shopDetailsOutPut.getShopJumpLink();
                if (TextUtils.isEmpty(route)) {
                    ActivityManager.store(shopName, shopId);
                    AnalyseManager.getInstance().analyse(mContext, AnalyseEventEnums.GOODS_DETAIL_CHECK_STORE, new HashMap<>());
                } else {
                    skipRoute(route);
                }
                analyseGoods(AnalyseSPMEnums.GD_SELLER_NAME, -1, shopDetailsOutPut.getGoodsId(), shopId, null);
            }
        });
    }

    private void skipRoute(String selectText) {
        // Empty routes are ignored.
        if (TextUtils.isEmpty(selectText)) return;
        SkipRouteUtils.skipRoute(selectText);
    }

    private void startBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        if (intent.resolveActivity(App.getContext().getPackageManager()) != null) {
            Utils.switchActivity(Intent.createChooser(intent, Utils.getApp().getString(com.pelsavia.app.services.R.string.please_browser)));
        } else {
            ToastUtils.showLong(com.pelsavia.app.services.R.string.hint_mobile);
        }
    }

    /**
     * Shipping row from the first logistics mode, plus the origin row. The origin text uses a
     * fill-and-stroke paint with stroke width 1 to draw heavier than plain fill.
     */
    private void buildLogisticsInfo(BaseViewHolder helper, GoodsDetailsOutput detailsVO) {
        com.rey.material.widget.RelativeLayout relativeLayout = helper.getView(ViewIds.tv_detail_shipping);
        TextView tvShippingInfo = helper.getView(ViewIds.tv_shipping_info);
        TextView tvShippingDesc = helper.getView(ViewIds.tv_detail_shippingDesc);
        com.rey.material.widget.RelativeLayout rippleRelativeLayout = helper.getView(ViewIds.tv_detail_shipping_country);
        TextView tvFromCountry = helper.getView(ViewIds.tv_from_country);
        TextView tvFromCountryDesc = helper.getView(ViewIds.tv_from_country_desc);
        TextPaint tp = tvFromCountry.getPaint();
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        tp.setStrokeWidth(1);
        List<LogisticsModeOutput> logisticsModeOutputs = detailsVO.getLogisticsModeVOList();
        // Only the first mode is shown on the row, with its description when non-empty, and its
        // show event is logged.
        if (logisticsModeOutputs != null && logisticsModeOutputs.size() > 0) {
            LogisticsModeOutput logisticsModeOutput = logisticsModeOutputs.get(0);
            relativeLayout.setVisibility(View.VISIBLE);
            analyseModule(AnalyseSPMEnums.SHOW_GD_PAGE_SHIPPING, null);
            tvShippingInfo.setText(logisticsModeOutput.getName());
            if (!TextUtils.isEmpty(logisticsModeOutput.getDesc())) {
                tvShippingDesc.setText(logisticsModeOutput.getDesc());
                tvShippingDesc.setVisibility(View.VISIBLE);
            } else {
                tvShippingDesc.setVisibility(View.GONE);
            }
        } else {
            relativeLayout.setVisibility(View.GONE);
        }
        // The listener is set even when the row is hidden; a null list ends the tap, otherwise the
        // dialog lists every mode.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (logisticsModeOutputs == null) return;
                analyseModule(AnalyseSPMEnums.CLICK_GD_PAGE_SHIPPING, null);
                AnalyseManager.getInstance().analyse(mContext, AnalyseEventEnums.GOODS_DETAIL_CHECK_SHIPPING, new HashMap<>());
                new FreeShippingDialog((Activity) mContext, logisticsModeOutputs, false).show();
            }
        });
        rippleRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_OD_SUMMARY_AREA, new HashMap<>());
            }
        });
        String fromCountry = detailsVO.getFromCountry();
        String productSource = detailsVO.getProductSource();
        String brandDescription = detailsVO.getBrandDescription();
        // The origin row needs both product source and brand description. The first occurrence of
        // fromCountry in the source is colored, e.g. "Ships from Spain" with "Spain" colors index
        // 11 to 16; when fromCountry is null or not found, the text view keeps its earlier text.
        if (!TextUtils.isEmpty(productSource) && !TextUtils.isEmpty(brandDescription)) {
            rippleRelativeLayout.setVisibility(View.VISIBLE);
            tvFromCountryDesc.setText(brandDescription);
            if (!TextUtils.isEmpty(productSource)) {
                if (fromCountry != null && productSource.contains(fromCountry)) {
                    int index = productSource.indexOf(fromCountry);
                    SpannableString spannableString = new SpannableString(productSource);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#D36408"))
                            , index, index + fromCountry.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvFromCountry.setText(spannableString);
                }
            }

        } else {
            rippleRelativeLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Material section. The list shows at most five entries, the summary line joins all names with
     * commas, e.g. Cotton and Linen give "Cotton,Linen", and a tap anywhere on the section logs a
     * click and opens the full list in a dialog on the top activity.
     */
    private void buildMaterial(BaseViewHolder helper, GoodsDetailsOutput detailsVO) {
        List<MaterialDetailOutput> materialDetailOutputs = detailsVO.getMaterialData();
        TextView tvMaterialList = helper.getView(ViewIds.tv_value_list);
        RecyclerView recyclerView = helper.getView(ViewIds.material_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        MaterialDetailAdapter adapter = new MaterialDetailAdapter();
        recyclerView.setAdapter(adapter);
        TextView tvMore = helper.getView(ViewIds.tv_material_more);
        analyseModule(AnalyseSPMEnums.SHOW_GD_PAGE_DETAILS, null);
        // A list of 7 shows a new list of entries 0 to 4; 5 or fewer are passed as they are.
        adapter.setNewData(materialDetailOutputs.size() > 5 ? new ArrayList<>(materialDetailOutputs.subList(0, 5)) : materialDetailOutputs);
        tvMore.setVisibility(View.GONE);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < materialDetailOutputs.size(); i++) {
            builder.append(materialDetailOutputs.get(i).getName());
            if (i < materialDetailOutputs.size() - 1) {
                builder.append(",");
            }
        }
        tvMaterialList.setText(builder);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyseModule(AnalyseSPMEnums.CLICK_GD_PAGE_DETAILS, null);
                MaterialDetailDialog detailDialog = new MaterialDetailDialog(ActivityUtils.getTopActivity(), materialDetailOutputs);
                detailDialog.show();
            }
        });
    }

    /**
     * Return policy row, hidden when the payload has no policy text.
     */
    private void buildReturnPolicy(BaseViewHolder helper, GoodsDetailsOutput detailsVO) {
        View relativeLayout = helper.getView(ViewIds.tv_detail_return_policy);
        if (TextUtils.isEmpty(detailsVO.getReturnPolicy())) {
            relativeLayout.setVisibility(View.GONE);
            return;
        }
        TextView textInfo = helper.getView(ViewIds.tv_return_policy);
        try {
            String protectInfo = mContext.getString(R.string.buyer_protection);
            // The text after the first "+" of the buyer_protection string is colored; without a
            // "+" indexOf gives -1, so the span starts at 0 and colors the whole string. Any
            // exception is printed and the row keeps its layout text.
            int index = protectInfo.indexOf("+");
            SpannableString spannableString = new SpannableString(protectInfo);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#198055"))
                    , index + 1, protectInfo.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textInfo.setText(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        relativeLayout.setVisibility(View.VISIBLE);
        analyseModule(AnalyseSPMEnums.SHOW_GD_PAGE_RETURN_POLICY, null);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyseModule(AnalyseSPMEnums.CLICK_GD_PAGE_RETURN_POLICY, null);
                AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.SHOW_GD_RETURN_POLICY, new HashMap<>());
                // The dialog's add-cart action reopens quick add for this goods with module type
                // 8, so its confirm is logged through returnPolicyConfirmCallback with the host's
                // preName.
                ReturnPolicyDialog returnPolicyDialog = new ReturnPolicyDialog((Activity) mContext, detailsVO.getReturnPolicy());
                returnPolicyDialog.setListener(new ReturnPolicyDialog.ReturnPolicyDialogListener() {
                    @Override
                    public void onAddCart() {
                        Map<String, Object> params = new HashMap<>();
                        params.put("pre", preName);
                        analyseModule(AnalyseSPMEnums.CLICK_GD_P_R_POPUP_ADD_CART, params);
                        showAddGoodsDialog(detailsVO.getInvokeChain(), detailsVO.getGoodsId(), GoodsListPageEnum.PRODUCT_DETAIL_PAGE, 8);
                    }

                    @Override
                    public void onClose() {
                        analyseModule(AnalyseSPMEnums.CLICK_GD_PAGE_RETURN_POLICY_DIALOG_BACK, null);
                    }
                });
                returnPolicyDialog.show();
            }
        });
    }

    private void analyseLowPrice(AnalyseSPMEnums spm, GoodsDetailsOutput detailsVO) {
        // A null payload sends nothing.
        if (detailsVO == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_id", detailsVO.getGoodsId());
        Map<String, Object> body = new HashMap<>();
        body.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, spm, body);
    }

    /**
     * Sets up the image banner once: it changes nothing when goodsImgs already has entries or the
     * payload has none. Height is the screen width times 4/3 for 3:4 images, e.g. 1080 gives 1440,
     * and equal to the width otherwise.
     */
    private void handleBanner(GoodsDetailsOutput imageDetailsVO, ConvenientBanner banner, TextView tvImageIndex) {
        if (CollectionUtils.isEmpty(goodsImgs)) {
            goodsImgs = imageDetailsVO.getGoodsImgs();
            if (CollectionUtils.isNotEmpty(goodsImgs)) {
                goodsImgs = imageDetailsVO.getGoodsImgs();
                imageDetailsVO.getMainImage();
                ArrayList<String> bannerImgs = new ArrayList<>();
                if (CollectionUtils.isNotEmpty(goodsImgs)) {
                    boolean is3to4 = ProductDetailImageUtils.isShow3to4Image(goodsImgs);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
                    if (is3to4) {
                        params.height = ScreenUtils.getScreenWidth() * 4 / 3;
                    } else {
                        params.height = ScreenUtils.getScreenWidth();
                    }
                    bannerImgs.addAll(goodsImgs);
                }
                if (CollectionUtils.isNotEmpty(bannerImgs)) {
                    // The counter starts at page 1 of the image count, e.g. "1/6" for six images.
                    tvImageIndex.setText("1/" + bannerImgs.size());
                    banner.setVisibility(View.VISIBLE);
                    // Looping is turned on only with two or more pages.
                    if (bannerImgs.size() > 1) {
                        banner.setCanLoop(true);
                    } else {
                        banner.setCanLoop(false);
                    }
                    banner.setPages(new BlissViewHolderCreator() {
                        @Override
                        public Object createHolder() {
                            return new DetailsImageAdapter();
                        }
                    }, bannerImgs);
                    banner.setPointViewVisible(false);
                    banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            // With a video URL, page 0 hides the counter and pages count against
                            // the size minus 1, e.g. with 5 pages page 3 reads "3/4"; otherwise
                            // page 3 reads "4/5".
                            if (StringUtils.isNotEmpty(videoUrl)) {
                                if (position == 0) {
                                    tvImageIndex.setVisibility(View.GONE);
                                } else {
                                    tvImageIndex.setVisibility(View.VISIBLE);
                                }
                                tvImageIndex.setText(position + "/" + (bannerImgs.size() - 1));
                            } else {
                                tvImageIndex.setText(position + 1 + "/" + bannerImgs.size());
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
                    banner.setOnItemClickListener(new com.pelsavia.app.services.widget.viewpage.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // The preview opens on tab 0 with the images, the payload's video
                            // first when it has one, and the actual photos as the other tab's
                            // list.
                            if (StringUtils.isNotEmpty(videoUrl) && position == 0) {
                                return;
                            }
                            ArrayList<String> pics = new ArrayList<>();
                            pics.addAll(goodsImgs);
                            if (StringUtils.isNotEmpty(imageDetailsVO.getVideoUrl())) {
                                pics.add(0, imageDetailsVO.getVideoUrl());
                            }
                            ReviewsImageListUtils.getSingleReviewsImageStringList(commentRecordsOutputList);
                            ActivityManager.photoPreviewWithVideoMoreTab(goodsId, pics, (ArrayList<String>) imageDetailsVO.getActualPhotoList(), 0);

                        }
                    });
                } else {
                    banner.setVisibility(View.GONE);
                }
            }
        }
    }

    public void setReviewImages(List<CommentRecordsOutput> commentRecordsOutputList) {
        this.commentRecordsOutputList = commentRecordsOutputList;
    }

    public void setMarqueeText(List<String> content) {
        // Stores the texts and shows them straight away if the header was already bound; otherwise
        // the next header build applies them.
        marqueeList = content;
        if (marqueeText != null) {
            marqueeText.setVisibility(View.VISIBLE);
            marqueeText.setTexts(marqueeList);
        }
    }

    /**
     * Builds the same picture list as a banner tap but opens the preview on tab 1, the
     * actual-photo tab. It reads imageDetailsVO and goodsImgs, so the header must have been built
     * first.
     */
    private void skipPhotoPreviewPage(GoodsDetailsOutput detailsOutput) {
        ArrayList<String> pics = new ArrayList<>();
        pics.addAll(goodsImgs);
        if (StringUtils.isNotEmpty(imageDetailsVO.getVideoUrl())) {
            pics.add(0, imageDetailsVO.getVideoUrl());
        }
        ReviewsImageListUtils.getSingleReviewsImageStringList(commentRecordsOutputList);
        ActivityManager.photoPreviewWithVideoMoreTab(goodsId, pics, (ArrayList<String>) imageDetailsVO.getActualPhotoList(), 1);
    }

    //更多
    private void analyseClickExpand() {
        // Logs the detail-image expand with type 0 for the adapter's goodsId.
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsId);
        params.put("type", 0);
        Map<String, Object> body = new HashMap<>();
        body.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_GD_DESCRIPTION_BTN, body);
    }

    //分享
    private void analyseShare(String goodsId) {
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsId);
        Map<String, Object> body = new HashMap<>();
        body.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_GD_SHARE, body);
    }

    private void analyseCopy() {
        Map<String, Object> params = new HashMap<>();
        // Reads the detailsVO field, which holds the price-block payload once that block is built.
        params.put("goods_id", detailsVO.getGoodsId());
        Map<String, Object> body = new HashMap<>();
        body.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_GD_COPY_PRODUCT_ID, body);
    }

    //埋点
    private void analyseWsTips(String goodsId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsId);
        Map<String, Object> body = new HashMap<>();
        body.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_WS_DETAIL, body);
    }

    private void analyseShopGoods(AnalyseSPMEnums spm, List<GoodsListOutput> hotSales, String shopId) {
        // One event per shop goods, each with seller id and goods id.
        for (GoodsListOutput item : hotSales) {
            Map<String, Object> params = new HashMap<>();
            params.put("seller_id", shopId);
            params.put("goods_id", item.getGoodsId());
            Map<String, Object> body = new HashMap<>();
            body.put("params", params);
            AnalyseManager.getInstance().afAnalyse(mContext, spm, body);
        }
    }

    private void analyseClickShopGoods(AnalyseSPMEnums spm, String goodsId, String shopId, String extraInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("seller_id", shopId);
        params.put("goods_id", goodsId);
        // extraInfo is left out when empty.
        if (StringUtils.isNotEmpty(extraInfo)) {
            params.put("extraInfo", extraInfo);
        }
        Map<String, Object> body = new HashMap<>();
        body.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, spm, body);
    }

    private void analyseReturnPolicy(boolean isAbleReturn) {
        Map<String, Object> params = new HashMap<>();
        params.put("isAbleReturn", isAbleReturn ? 1 : 0);
        Map<String, Object> body = new HashMap<>();
        body.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.SHOW_GD_RETURN_POLICY, body);
    }

    private void analyseListingModule(AnalyseSPMEnums spm, String goodsId, BigDecimal price, BigDecimal sPrice) {
        Map<String, Object> params = new HashMap<>();
        // Prices are sent as strings and left out when null.
        if (price != null) {
            params.put("goods_price", price.toString());
        }
        params.put("goods_id", goodsId);
        if (sPrice != null) {
            params.put("low_price", sPrice.toString());
        }
        Map<String, Object> body = new HashMap<>();
        body.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, spm, body);
    }

    private void analyseListing(GoodsListOutput item) {
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", item.getGoodsId());
        params.put("extraInfo", item.getExtra_info());
        Map<String, Object> body = new HashMap<>();
        body.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_GD_LISTING_GOODS, body);
    }

    private void analyseBoughtTogetherAddCart(GoodsOrderInfoOutput goodsOrderInfo) {
        // A null order sends nothing.
        if (goodsOrderInfo == null) {
            return;
        }
        HashMap<String, Object> body = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsOrderInfo.getGoodsId());
        params.put("sku_id", goodsOrderInfo.getSkuId());
        if (goodsOrderInfo.getPrice() != null) {
            // total_amount is price times quantity, e.g. 12.50 times 3 gives 37.50, and amount is
            // the quantity; the same body goes to afAnalyse and forterAnalyse.
            BigDecimal amountDecimal = goodsOrderInfo.getPrice().multiply(new BigDecimal(goodsOrderInfo.getNum()));
            params.put("amount", goodsOrderInfo.getNum());
            params.put("total_amount", amountDecimal);
            params.put("price", goodsOrderInfo.getPrice().toString());
        }
        params.put("pre", GoodsListPageEnum.GD_BOUGHT_TOGETHER.getPreName());
        body.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.BOUGHT_TOGETHER_ADD_CART, body);
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART, body);
    }

    private void analyseFirebase(String goodsId, BigDecimal price, boolean isSelect) {
        // The wish-list event goes through AnalyticsManagerUtils with a Bundle; price is left out
        // when null.
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goodsId);
        if (price != null) {
            bundle.putString("price", price.toString());
        }
        bundle.putBoolean("value", isSelect);
        bundle.putString("pre", preName);
        bundle.putString("spm", AnalyseFireBaseEnums.GD_WISHLISH.getSpm());
        AnalyticsManagerUtils.getInstance().reportEvent(AnalyseFireBaseEnums.GD_WISHLISH.getEventName(), bundle);
    }

    private void analyseAf(AnalyseSPMEnums spm, String goodsId, boolean isSelect) {
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsId);
        params.put("pre", preName);
        // extraInfo comes from the payload's invoke chain parsed by Gson as PrePageInfo JSON, and
        // is left out when the chain is empty or parses to null.
        if (detailsVO != null && !TextUtils.isEmpty(detailsVO.getInvokeChain())) {
            String invokeChain = detailsVO.getInvokeChain();
            if (!TextUtils.isEmpty(invokeChain)) {
                PrePageInfo prePageInfo = new Gson().fromJson(invokeChain, PrePageInfo.class);
                if (prePageInfo != null) {
                    params.put("extraInfo", prePageInfo.getExtraInfo());
                }
            }
        }
        params.put("value", isSelect);
        HashMap<String, Object> body = new HashMap<>();
        body.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, spm, body);
    }

    private void analyseModule(AnalyseSPMEnums spm, Map<String, Object> params) {
        // Adds goods_id to the map it is given, so a caller's map is changed; null gets a new map.
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("goods_id", goodsId);
        Map<String, Object> body = new HashMap<>();
        body.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, spm, body);
    }

    private void analyseGoods(AnalyseSPMEnums spm, int position, String goodsId, String shopId, String extra) {
        HashMap<String, Object> params = new HashMap<>();
        // A negative position leaves out index, which the shop taps use by passing -1; empty
        // seller id, pre and extra are left out too.
        if (position >= 0) {
            params.put("index", position);
        }
        params.put("goods_id", goodsId);
        if (StringUtils.isNotEmpty(shopId)) {
            params.put("seller_id", shopId);
        }
        if (StringUtils.isNotEmpty(preName)) {
            params.put("pre", preName);
        }
        if (StringUtils.isNotEmpty(extra)) {
            params.put("extraInfo", extra);
        }
        HashMap<String, Object> body = new HashMap<>();
        body.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, spm, body);
    }

    private void analyseGoods(GoodsListOutput item, String parentGoodsId, String moduleType) {
        // Module goods click tagged with the module code, "01" for similar items and "02" for
        // recent views.
        if (item == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_id", item.getGoodsId());
        params.put("parent_goods_id", parentGoodsId);
        if (!TextUtils.isEmpty(item.getExtra_info())) {
            params.put("extraInfo", item.getExtra_info());
        }
        HashMap<String, Object> body = new HashMap<>();
        body.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.PRODUCT_DETAIL_CLICK_MODULE_GOODS, body, moduleType);
    }

    private void quickAddCartAnalyse(GoodsListPageEnum goodsListPageEnum, String goodsId, String moduleType) {
        // Quick-add tap event: pre comes from the page enum, parent_goods_id from the adapter's
        // goodsId, extraInfo from this page's invoke chain.
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsId);
        params.put("parent_goods_id", this.goodsId);
        params.put("pre", goodsListPageEnum.getPreName());
        if (detailsVO != null && !TextUtils.isEmpty(detailsVO.getInvokeChain())) {
            String invokeChain = detailsVO.getInvokeChain();
            if (!TextUtils.isEmpty(invokeChain)) {
                PrePageInfo prePageInfo = new Gson().fromJson(invokeChain, PrePageInfo.class);
                if (prePageInfo != null) {
                    params.put("extraInfo", prePageInfo.getExtraInfo());
                }
            }
        }
        Map<String, Object> body = new HashMap<>();
        body.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_ALL_GOODS_QUICK_ADD_CART, body, moduleType);
    }

    private void analyseSeeMoreGoods(String goodsId) {
        // The parent goods id is the one shown on this page.
        HashMap<String, Object> params = new HashMap<>();
        params.put("parent_goods_id", goodsId);
        HashMap<String, Object> body = new HashMap<>();
        body.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.BOUGHT_TOGETHER_SEE_MORE, body);
    }

    private void analyseFindSimilar(AnalyseSPMEnums spm, String goodsId) {
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsId);
        Map<String, Object> body = new HashMap<>();
        body.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, spm, body);
    }

    private void analyseBoughtTogetherGoods(GoodsListOutput item, String parentGoodsId) {
        if (item == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_id", item.getGoodsId());
        params.put("parent_goods_id", parentGoodsId);
        if (!TextUtils.isEmpty(item.getExtra_info())) {
            params.put("extraInfo", item.getExtra_info());
        }
        HashMap<String, Object> body = new HashMap<>();
        body.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.BOUGHT_TOGETHER_CLICK_MODULE_GOODS, body);
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setInvokeChain(String invokeChain) {
        this.invokeChain = invokeChain;
    }

    public void setPreName(String preName) {
        this.preName = preName;
    }

    public String getPreName() {
        return preName;
    }

    public void restartData() {
        // Clears the header and price guards and the marquee view so the next binds rebuild both
        // blocks. goodsImgs is kept, so handleBanner does not set the banner up again.
        imageDetailsVO = null;
        videoUrl = null;
        detailsVO = null;
        marqueeText = null;
    }

    public void releaseResources() {
        // Stops the flash-sale countdown and the marquee view when they exist.
        if (downManager != null) {
            downManager.cancel();
        }
        if (marqueeText != null) {
            marqueeText.releaseResources();
        }
    }

    public void cancelCountDown() {
        // Stops only the countdown; buildTag calls it before starting a new one.
        if (downManager != null) {
            downManager.cancel();
        }
    }

    public void setStoreCouponCallback(StoreCouponCallback storeCouponCallback) {
        this.storeCouponCallback = storeCouponCallback;
    }

    public void setClickSeeMoreCallback(ClickSeeMoreCallback clickSeeMoreCallback) {
        this.clickSeeMoreCallback = clickSeeMoreCallback;
    }

    public void setColorSizeClickListener(FreightCopyCallback callback) {
        this.colorSizeClick = callback;
    }

    /**
     * Confirm from similar-goods or recent-views quick add. The int it receives is the chosen
     * quantity and is logged as amount.
     */
    private AddCartConfirmCallback addCartConfirmCallback = new AddCartConfirmCallback() {
        @Override
        public void onConfirmFinish(GoodsOrderInfoOutput goodsOrderInfo, int position) {
            //埋点
            addCartConfirmAnalyse(AnalyseSPMEnums.CLICK_CONFIRM_ALL_GOODS_QUICK_ADD_CART, goodsOrderInfo, position);
        }
    };

    /**
     * Confirm from the shop's recommended goods quick add, module type 9.
     */
    private AddCartConfirmCallback sellerAddCartConfirmCallback = new AddCartConfirmCallback() {
        @Override
        public void onConfirmFinish(GoodsOrderInfoOutput goodsOrderInfo, int position) {
            sellerAddCartConfirmAnalyse(AnalyseSPMEnums.CLICK_CONFIRM_ALL_GOODS_QUICK_ADD_CART, goodsOrderInfo, position);
        }
    };

    /**
     * Confirm from the return policy dialog's add-cart action, module type 8.
     */
    private AddCartConfirmCallback returnPolicyConfirmCallback = new AddCartConfirmCallback() {
        @Override
        public void onConfirmFinish(GoodsOrderInfoOutput goodsOrderInfo, int position) {
            returnPolicyAddCartConfirmAnalyse(AnalyseSPMEnums.CLICK_GD_P_R_POPUP_ADD_CART_CONFIRM, goodsOrderInfo, position);
        }
    };

    private void sellerAddCartConfirmAnalyse(AnalyseSPMEnums spm, GoodsOrderInfoOutput goodsOrderInfo, int position) {
        // A null order sends nothing. pre is the seller-goods page name, extraInfo comes from this
        // page's invoke chain, and the body also goes to forterAnalyse.
        if (goodsOrderInfo == null) {
            return;
        }
        HashMap<String, Object> body = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsOrderInfo.getGoodsId());
        params.put("sku_id", goodsOrderInfo.getSkuId());
        params.put("parent_goods_id", goodsId);
        params.put("is_preSale", goodsOrderInfo.isPresale() ? 1 : 0);
        if (goodsOrderInfo.getPrice() != null) {
            // total_amount is price times quantity, e.g. 9.90 times 2 gives 19.80.
            BigDecimal amountDecimal = goodsOrderInfo.getPrice().multiply(new BigDecimal(position));
            params.put("amount", position);
            params.put("total_amount", amountDecimal);
            params.put("price", goodsOrderInfo.getPrice().toString());
        }
        params.put("pre", GoodsListPageEnum.GD_SELLER_GOODS.getPreName());
        if (detailsVO != null && !TextUtils.isEmpty(detailsVO.getInvokeChain())) {
            String invokeChain = detailsVO.getInvokeChain();
            if (!TextUtils.isEmpty(invokeChain)) {
                PrePageInfo prePageInfo = new Gson().fromJson(invokeChain, PrePageInfo.class);
                if (prePageInfo != null) {
                    params.put("extraInfo", prePageInfo.getExtraInfo());
                }
            }
        }
        body.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, spm, body);
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART, body);
    }

    private void addCartConfirmAnalyse(AnalyseSPMEnums spm, GoodsOrderInfoOutput goodsOrderInfo, int position) {
        if (goodsOrderInfo == null) {
            return;
        }
        HashMap<String, Object> body = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsOrderInfo.getGoodsId());
        params.put("sku_id", goodsOrderInfo.getSkuId());
        params.put("parent_goods_id", goodsId);
        params.put("is_preSale", goodsOrderInfo.isPresale() ? 1 : 0);
        if (goodsOrderInfo.getPrice() != null) {
            BigDecimal amountDecimal = goodsOrderInfo.getPrice().multiply(new BigDecimal(position));
            params.put("amount", position);
            params.put("total_amount", amountDecimal);
            params.put("price", goodsOrderInfo.getPrice().toString());
        }
        // pre and the module code follow isRecentViewItem, which the showAddGoodsDialog call that
        // opened this dialog set.
        params.put("pre", isRecentViewItem ? GoodsListPageEnum.GD_OTHER_GOODS_RECENT.getPreName() : GoodsListPageEnum.GD_OTHER_GOODS_SIMILAR.getPreName());
        if (detailsVO != null && !TextUtils.isEmpty(detailsVO.getInvokeChain())) {
            String invokeChain = detailsVO.getInvokeChain();
            if (!TextUtils.isEmpty(invokeChain)) {
                PrePageInfo prePageInfo = new Gson().fromJson(invokeChain, PrePageInfo.class);
                if (prePageInfo != null) {
                    params.put("extraInfo", prePageInfo.getExtraInfo());
                }
            }
        }
        body.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, spm, body, isRecentViewItem ? "02" : "01");
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART, body);
    }

    private void returnPolicyAddCartConfirmAnalyse(AnalyseSPMEnums spm, GoodsOrderInfoOutput goodsOrderInfo, int position) {
        // Sent only to afAnalyse, with the host's preName as pre.
        if (goodsOrderInfo == null) {
            return;
        }
        HashMap<String, Object> body = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsOrderInfo.getGoodsId());
        params.put("sku_id", goodsOrderInfo.getSkuId());
        params.put("parent_goods_id", goodsId);
        if (goodsOrderInfo.getPrice() != null) {
            BigDecimal amountDecimal = goodsOrderInfo.getPrice().multiply(new BigDecimal(position));
            params.put("amount", position);
            params.put("total_amount", amountDecimal);
            params.put("price", goodsOrderInfo.getPrice().toString());
        }
        params.put("pre", preName);
        if (detailsVO != null && !TextUtils.isEmpty(detailsVO.getInvokeChain())) {
            String invokeChain = detailsVO.getInvokeChain();
            if (!TextUtils.isEmpty(invokeChain)) {
                PrePageInfo prePageInfo = new Gson().fromJson(invokeChain, PrePageInfo.class);
                if (prePageInfo != null) {
                    params.put("extraInfo", prePageInfo.getExtraInfo());
                }
            }
        }
        body.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, spm, body);
    }

    private void addCartConfirmLowPriceAnalyse(AnalyseSPMEnums spm, GoodsOrderInfoOutput goodsOrderInfo) {
        // Low-price alert success: quantity comes from the order info itself, and extraInfo from
        // the order's own invoke chain rather than this page's.
        if (goodsOrderInfo == null) {
            return;
        }
        HashMap<String, Object> body = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsOrderInfo.getGoodsId());
        params.put("sku_id", goodsOrderInfo.getSkuId());
        if (detailsVO != null) {
            // is_preSale describes the price-block payload, not the order.
            params.put("is_preSale", detailsVO.isPresale() ? 1 : 0);
        }
        if (goodsOrderInfo.getPrice() != null) {
            BigDecimal amountDecimal = goodsOrderInfo.getPrice().multiply(new BigDecimal(goodsOrderInfo.getNum()));
            params.put("amount", goodsOrderInfo.getNum());
            params.put("total_amount", amountDecimal);
            params.put("price", goodsOrderInfo.getPrice().toString());
        }
        if (!TextUtils.isEmpty(goodsOrderInfo.getInvokeChain())) {
            String invokeChain = goodsOrderInfo.getInvokeChain();
            if (!TextUtils.isEmpty(invokeChain)) {
                PrePageInfo prePageInfo = new Gson().fromJson(invokeChain, PrePageInfo.class);
                if (prePageInfo != null) {
                    params.put("extraInfo", prePageInfo.getExtraInfo());
                }
            }
        }
        params.put("pre", preName);
        body.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, spm, body);
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART, body);

    }

    /**
     * Used when a bought-together SKU is picked in the module-6 dialog: the choice updates the
     * list instead of adding to cart.
     */
    private SkuSelectConfirmCallback skuSelectConfirmCallback = new SkuSelectConfirmCallback() {
        @Override
        public void onSelectFinish(String goodsId, GoodsItemDataOutput skuInfo) {
            updateSingleGoodsSkuAndSelect(goodsId, skuInfo);
        }
    };

    /**
     * Gives the first goods with a matching id the new SKU, selects it and recomputes its
     * wholesale price, then refreshes totals and the row; with no match only the refresh happens.
     */
    private void updateSingleGoodsSkuAndSelect(String goodsId, GoodsItemDataOutput skuInfo) {
        for (GoodsListOutput item : boughtTogetherGoodsList) {
            if (TextUtils.equals(goodsId, item.getGoodsId())) {
                item.setSkuInfo(skuInfo);
                item.setBuySelected(true);
                showWholesalePrice(item);
                break;
            }
        }
        showTotalView();
        detailsBoughtTogetherModuleAdapter.notifyDataSetChanged();
    }

    /**
     * Chooses the price tier for a type 3 goods. The quantity is max(num, minimum purchase), and
     * the first tier whose inclusive range holds it wins. Example: tiers 1 to 9 at 5.00 and 10 to
     * 49 at 4.50 with num 12 give 4.50; num 60 matches none and falls back to the SKU price. Other
     * types, no SKU or no tiers leave the goods unchanged.
     */
    private void showWholesalePrice(GoodsListOutput item) {
        if (item == null || item.getProductType() != 3) {
            return;
        }
        GoodsItemDataOutput skuInfo = item.getSkuInfo();
        if (skuInfo == null) {
            return;
        }
        List<GradientPriceOutput> priceList = skuInfo.getGradientPrices();
        if (CollectionUtils.isEmpty(priceList)) {
            return;
        }
        for (GradientPriceOutput priceOutput : priceList) {
            int minNum = priceOutput.getMinLimit();
            int maxNum = priceOutput.getMaxLimit();
            int min = item.getSkuInfo().getMinPurchaseQuantity();
            int minCount = min;
            if (item.getSkuInfo().getNum() > minCount) {
                minCount = item.getSkuInfo().getNum();
            }
            if (minCount >= minNum && minCount <= maxNum) {
                skuInfo.setWholesalePrice(priceOutput.getPrice());
                // The tier price is copied onto the goods so showTotalView, which reads the goods'
                // wholesale price, uses it.
                item.setWholesalePrice(skuInfo.getWholesalePrice());
                return;
            }
        }
        skuInfo.setWholesalePrice(skuInfo.getPrice());
        item.setWholesalePrice(skuInfo.getWholesalePrice());
    }

    /**
     * Quick add for a listed goods: fetches its details with an invoke chain of the page enum's
     * name and the goods' extra info, updates the size-guide singleton, then opens a dialog. Type
     * 3 goods get the wholesale SKU dialog unless moduleType is 6; otherwise the property dialog's
     * callback is chosen by moduleType: 6 SKU select, 8 return policy, 9 seller, anything else the
     * generic confirm.
     */
    private void showAddGoodsDialog(GoodsListOutput model, GoodsListPageEnum goodsListPageEnum, int moduleType) {
        // Written before the request so the confirm analytics can tell recent views from similar
        // items.
        isRecentViewItem = goodsListPageEnum == GoodsListPageEnum.GD_OTHER_GOODS_RECENT;
        // This local shadows the field, so the invoke chain carries the page enum's name and not
        // the host's preName.
        String preName = goodsListPageEnum != null ? goodsListPageEnum.getPreName() : null;
        PrePageInfo prePageInfo = new PrePageInfo();
        prePageInfo.setPrePage(preName);
        prePageInfo.setExtraInfo(model.getExtra_info());
        Gson gson = new Gson();
        String invokeChain = gson.toJson(prePageInfo);
        RouteDataInput input = new RouteDataInput();
        input.setInvokeChain(invokeChain);
        API.quickAddToCart(mContext, model.getGoodsId(), input, true, new ResponseListener<JsonResponse<GoodsDetailsOutput>>() {
            @Override
            public void onSuccess(JsonResponse<GoodsDetailsOutput> response) {
                if (response != null && response.getData() != null) {
                    GoodsDetailsOutput mGoodsOutput = response.getData();
                    ProductDetailsUtils.setProductDetailsData(mGoodsOutput);
                    if (mGoodsOutput.getSizeDetail() == null) {
                        ProductSizeGuideManager.getInstance().setShowSizeGuide(false);
                        ProductSizeGuideManager.getInstance().setSizeInfo(null);
                    } else {
                        ProductSizeGuideManager.getInstance().setShowSizeGuide(true);
                        ProductSizeGuideManager.getInstance().setSizeInfo(mGoodsOutput.getSizeDetail());
                    }
                    // Dialogs need an Activity context; with any other context the response is
                    // dropped after the singleton update.
                    if (mContext instanceof Activity) {
                        // Bought-together goods (module 6) skip the wholesale dialog so that the
                        // SKU choice can come back through skuSelectConfirmCallback.
                        if (mGoodsOutput.getProductType() == 3 && moduleType != 6) {
                            WholesaleProductSkuDialog productDialog = new WholesaleProductSkuDialog(
                                    (Activity) mContext,
                                    mGoodsOutput,
                                    4,
                                    goodsListPageEnum.getPreName());
                            productDialog.show();
                        } else {
                            PropertyCartDialog dialog = new PropertyCartDialog((Activity) mContext,
                                    1, goodsListPageEnum.getPreName(),
                                    mGoodsOutput, moduleType);
                            if (moduleType == 6) {
                                dialog.setSkuSelectConfirmCallback(skuSelectConfirmCallback);
                            } else if (moduleType == 8) {
                                dialog.setAddCartConfirmCallback(returnPolicyConfirmCallback);
                            } else if (moduleType == 9) {
                                dialog.setAddCartConfirmCallback(sellerAddCartConfirmCallback);
                            } else {
                                dialog.setAddCartConfirmCallback(addCartConfirmCallback);
                            }
                            dialog.show();
                        }

                    }
                }
            }
        });
    }

    /**
     * Same flow for a goods id with a given invoke chain; here every type 3 goods gets the
     * wholesale dialog whatever the type argument is.
     */
    private void showAddGoodsDialog(String invokeChain, String goodsId, GoodsListPageEnum goodsListPageEnum, int type) {
        isRecentViewItem = goodsListPageEnum == GoodsListPageEnum.GD_OTHER_GOODS_RECENT;
        RouteDataInput model = new RouteDataInput();
        model.setInvokeChain(invokeChain);
        API.quickAddToCart(mContext, goodsId, model, true, new ResponseListener<JsonResponse<GoodsDetailsOutput>>() {
            @Override
            public void onSuccess(JsonResponse<GoodsDetailsOutput> response) {
                if (response != null && response.getData() != null) {
                    GoodsDetailsOutput mGoodsOutput = response.getData();
                    ProductDetailsUtils.setProductDetailsData(mGoodsOutput);
                    if (mGoodsOutput.getSizeDetail() == null) {
                        ProductSizeGuideManager.getInstance().setShowSizeGuide(false);
                        ProductSizeGuideManager.getInstance().setSizeInfo(null);
                    } else {
                        ProductSizeGuideManager.getInstance().setShowSizeGuide(true);
                        ProductSizeGuideManager.getInstance().setSizeInfo(mGoodsOutput.getSizeDetail());
                    }
                    if (mContext instanceof Activity) {
                        if (mGoodsOutput.getProductType() == 3) {
                            WholesaleProductSkuDialog productDialog = new WholesaleProductSkuDialog(
                                    (Activity) mContext,
                                    mGoodsOutput,
                                    4,
                                    goodsListPageEnum.getPreName());
                            productDialog.show();
                        } else {
                            PropertyCartDialog dialog = new PropertyCartDialog((Activity) mContext,
                                    1, goodsListPageEnum.getPreName(),
                                    mGoodsOutput, type);
                            // The same callback choice as the other overload; the return policy
                            // dialog calls this overload with type 8.
                            if (type == 6) {
                                dialog.setSkuSelectConfirmCallback(skuSelectConfirmCallback);
                            } else if (type == 8) {
                                dialog.setAddCartConfirmCallback(returnPolicyConfirmCallback);
                            } else if (type == 9) {
                                dialog.setAddCartConfirmCallback(sellerAddCartConfirmCallback);
                            } else {
                                dialog.setAddCartConfirmCallback(addCartConfirmCallback);
                            }
                            dialog.show();
                        }
                    }
                }
            }
        });
    }
}

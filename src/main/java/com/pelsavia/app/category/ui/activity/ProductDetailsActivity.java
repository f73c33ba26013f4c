/*
 * Shows one product's detail screen as a vertical stack of children inside a
 * ConsecutiveScrollerLayout: the banner at index 0, the base info at index 1, then modules in the
 * order the server sends them, then a sticky tab strip over a pager of recommendation grids.
 * onCreate binds the views and starts three requests: the cart count, the base details and the hot
 * words. A usable base-detail reply builds the first screen and then asks for the component list
 * and the recommendation tabs. A failed or empty reply puts an empty view or an exception view in
 * place instead. State such as goodsBaseDetailOutput, preName, sourceFrom and the open SKU dialogs
 * is shared by click handling, EventBus events and analytics helpers. Most of those helpers send
 * goods_id with gdVersion 2.
 */
package com.pelsavia.app.category.ui.activity;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stripe.android.googlepaylauncher.GooglePayEnvironment;
import com.stripe.android.googlepaylauncher.GooglePayLauncher;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.event.MineEvent;
import com.pelsavia.app.api.input.CustomerServiceInput;
import com.pelsavia.app.api.input.FBContentInput;
import com.pelsavia.app.api.input.GoodsBaseDetailInput;
import com.pelsavia.app.api.input.ProductDetailSearchInput;
import com.pelsavia.app.api.input.RecommendCategoryInput;
import com.pelsavia.app.api.input.TeamBuyLinkInput;
import com.pelsavia.app.api.output.AddressOutput;
import com.pelsavia.app.api.output.ContentDataOutput;
import com.pelsavia.app.api.output.CustomerServiceItemOutput;
import com.pelsavia.app.api.output.FloatCartOutput;
import com.pelsavia.app.api.output.GDSeeMoreOutput;
import com.pelsavia.app.api.output.GoodsBaseDetailOutput;
import com.pelsavia.app.api.output.GoodsBaseInfoOutput;
import com.pelsavia.app.api.output.GoodsDetailComponentsOutput;
import com.pelsavia.app.api.output.GoodsWishOutput;
import com.pelsavia.app.api.output.HotWordOutput;
import com.pelsavia.app.api.output.ProductAllInfo;
import com.pelsavia.app.api.output.RecommendCategoryOutput;
import com.pelsavia.app.api.output.ShareLinkOutput;
import com.pelsavia.app.api.output.TabPagerOutput;
import com.pelsavia.app.api.output.TopShowConfigOutput;
import com.pelsavia.app.api.output.UserOperationOutput;
import com.pelsavia.app.api.output.UserShopFirstOrderOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.ActivityUtils;
import com.pelsavia.app.base.util.AnalyticsManagerUtils;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StatusBarUtil;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.category.widget.view.ExposureRelativeLayout;
import com.pelsavia.app.category.widget.view.GoodsDetailBannerView;
import com.pelsavia.app.category.widget.view.GoodsDetailBaseInfoView;
import com.pelsavia.app.category.widget.view.GoodsDetailCategoryView;
import com.pelsavia.app.category.widget.view.GoodsDetailDescriptionView;
import com.pelsavia.app.category.widget.view.GoodsDetailExceptionView;
import com.pelsavia.app.category.widget.view.GoodsDetailListComponentView;
import com.pelsavia.app.category.widget.view.GoodsDetailListingGoodsView;
import com.pelsavia.app.category.widget.view.GoodsDetailPropertiesView;
import com.pelsavia.app.category.widget.view.GoodsDetailRecentlyView;
import com.pelsavia.app.category.widget.view.GoodsDetailReviewsView;
import com.pelsavia.app.category.widget.view.GoodsDetailShopView;
import com.pelsavia.app.category.widget.view.GoodsDetailSimilarItemsView;
import com.pelsavia.app.category.widget.view.GoodsDetailSizeGuideView;
import com.pelsavia.app.category.widget.view.GoodsDetailTrendCombosView;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.DataCallback;
import com.pelsavia.app.services.callback.FloatCartInfoCallback;
import com.pelsavia.app.services.callback.GoodsWishSuccessCallback;
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.entity.PrePageInfo;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseFireBaseEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.CollectManager;
import com.pelsavia.app.services.manager.GetCartManager;
import com.pelsavia.app.services.manager.LoadConfigManager;
import com.pelsavia.app.services.manager.SensorsDataManager;
import com.pelsavia.app.services.ui.activity.SchemeBaseActivity;
import com.pelsavia.app.services.ui.adapter.RecommendTabPagerAdapter;
import com.pelsavia.app.services.ui.fragment.RecommendGridProductFragment;
import com.pelsavia.app.services.utils.CommonUtils;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.widget.EmptyView;
import com.pelsavia.app.services.widget.FloatCartView;
import com.pelsavia.app.services.widget.FloatVideoView;
import com.pelsavia.app.services.widget.dialog.BigProductQuickSettleDialog;
import com.pelsavia.app.services.widget.dialog.BigProductSkuSelectDialog;
import com.pelsavia.app.services.widget.dialog.InviteShareDialog;
import com.pelsavia.app.services.widget.dialog.ProductWholesaleSkuSelectDialog;
import com.pelsavia.app.services.widget.popup.GdSeeMorePopup;
import com.pelsavia.app.services.widget.recycler.ConsecutiveScrollerLayout;
import com.pelsavia.app.services.widget.recycler.ConsecutiveViewPager;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import unnamed.DrawableIds3;
import unnamed.ViewIds;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Routed screen for the "/category/ProductDetailsActivity" path. One onClick serves every header,
 * tab, bottom-bar and hint view and dispatches on the view id. Scroll, load-more and pager
 * listeners are attached in initEvent and initTabLayout.
 */
@Route(path = "/category/ProductDetailsActivity")
public class ProductDetailsActivity extends SchemeBaseActivity implements View.OnClickListener {
    /**
     * Written by the Google Pay readiness callback and false until that callback reports true.
     * showCart passes it to the quick-settle dialog when buy now opens checkout for option type 4.
     */
    public boolean isGooglePayReady;
    private RelativeLayout rlHintLayout;
    private ImageView ivNotifyClose;
    private TextView tvHintContent;
    private ConsecutiveScrollerLayout scrollerLayout;
    private GoodsDetailBaseInfoView goodsDetailBaseInfoView;
    private GoodsDetailReviewsView goodsDetailReviewsView;
    /**
     * Labels of the quick-look bar. setSelectType selects overview, reviews, description or
     * recommend for positions 1 to 4. search shows the first hot word and opens search when
     * tapped.
     */
    private TextView overview, reviews, description, recommend, search;
    private TabLayout tabLayout;
    private ConsecutiveViewPager viewPager;
    /**
     * Created in initTabLayout. onLoadMore casts its current item to RecommendGridProductFragment,
     * so every page it holds must be of that type; initTabLayout puts in no other kind.
     */
    private RecommendTabPagerAdapter tabPagerAdapter;
    /**
     * Kept so that the next initTabLayout call can remove the old listener before adding a new
     * one. Without the removal, each reload would add one more listener and repeat the tab-click
     * analytics.
     */
    private ViewPager.OnPageChangeListener recommendPageChangeListener;
    private FragmentManager fragmentManager;
    private FloatCartView floatCartView;
    private FloatVideoView floatVideoView;
    private ImageView ivChatIcon;
    private View buttonContainer, soldOutView, viewSpace;
    private FrameLayout flTab;
    /**
     * Add-to-cart and buy-now buttons of the standard bottom bar, shown for every product type
     * except 5.
     */
    private com.rey.material.widget.TextView addCart, buyNow;

    private String imageUrl;

    private EmptyView emptyView;
    private ShimmerFrameLayout shimmerFrameLayout;
    private LinearLayoutManager layoutManage;
    private ConstraintLayout rlTransparentTop, rlWhiteTop;
    private ImageView ivTransparentMore, ivWhiteMore, ivTransparentFavorite, ivWhiteFavorite, ivTransparentShare, ivWhiteShare, ivTransparentReturn, ivWhiteReturn;
    /**
     * True while scrolling may change the selected quick-look label. Tab clicks set it to false,
     * so their own scroll keeps the tapped label, and a user drag sets it back to true.
     */
    private boolean isScroll = true;

    private GoodsDetailExceptionView goodsDetailExceptionView;
    /**
     * Latest base-detail data. It is null until the first usable reply, and failed loads leave it
     * unchanged, so most readers check it and its goods info for null first.
     */
    private GoodsBaseDetailOutput goodsBaseDetailOutput;
    private GoodsDetailDescriptionView goodsDetailDescriptionView;
    private String curPageValue;
    private LinearLayout llCustomizeContainer;
    private SmartRefreshLayout smartRefreshLayout;
    private ImageView ivCustomizeChatIcon;
    private LinearLayout llCustomizeNow;
    private GoodsDetailBannerView goodsDetailBannerView;
    /**
     * Set when no previous-page name arrived. analyse then adds customPre true to every event it
     * sends.
     */
    private boolean isPreNameNull;
    /**
     * Entry point of the last showCart call: 3 for the add button, 2 for buy now. A reload that
     * refreshes an open SKU dialog reuses it.
     */
    private int sourceFrom;

    /**
     * First hot word, passed to the search screen on tap. It stays null when the hot-word request
     * fails or returns no words.
     */
    private HotWordOutput curHotWordoutput;

    /**
     * Module views added by buildModule, kept so removeComponentView can detach them from the
     * scroller before the next rebuild.
     */
    private List<View> componentViewList = new ArrayList<>();
    /**
     * Insertion cursor for buildModule. It starts at the index of the base info or exception view
     * and is incremented before each add, so modules land right after that view in reply order.
     */
    private int viewIndex;
    /**
     * Height of the white title bar: 88 dp plus the status bar height, the same sum as
     * defaultOffset.
     */
    private int pxHeight;
    /**
     * JSON of the PrePageInfo sent with the last base-detail request. List-component modules
     * receive it.
     */
    private String invokeChain;
    /**
     * Last wholesale and SKU dialogs opened. They are kept so that reloads and address events can
     * update them while they show.
     */
    private BigProductSkuSelectDialog bigProductSkuSelectDialog;
    private ProductWholesaleSkuSelectDialog productWholesaleSkuSelectDialog;

    private String preName;
    /**
     * Sends a viewed-content event, then a forterAnalyse product-navigation event with the product
     * and category ids. The first event carries the currency, the price, one-item content and
     * content_id JSON arrays, and the event id from the reply. It returns at once when details or
     * goods info are missing. Any exception is caught and printed, which skips every event after
     * the failing step.
     */
    private void addProductDetailedEvent() {
        if (goodsBaseDetailOutput == null || goodsBaseDetailOutput.getGoodsInfo() == null) {
            return;
        }
        try {
            GoodsBaseInfoOutput goodsInfo = goodsBaseDetailOutput.getGoodsInfo();
            String spuId = String.valueOf(goodsInfo.getGoodsId());
            // A null price-info object throws here, inside the try, so neither event is sent for
            // that product.
            BigDecimal revenue = goodsInfo.getGoodsPriceInfo().getPrice();
            List<FBContentInput> facebookTagContentList = new ArrayList<>();
            FBContentInput facebookTagContent = new FBContentInput();
            facebookTagContent.setId(spuId);
            facebookTagContent.setPrice(revenue != null ? revenue.doubleValue() : 0D);
            facebookTagContentList.add(facebookTagContent);
            List<ContentDataOutput> contentsList = new ArrayList<>();
            contentsList.add(new ContentDataOutput(spuId, null, 1));
            String contents = new Gson().toJson(contentsList);
            List<String> contentIdList = new ArrayList<>();
            contentIdList.add(spuId);
            String contentIds = new Gson().toJson(contentIdList);
            Map<String, Object> parameterMap = new HashMap<>();
            // The map holds mixed value types: price stays a BigDecimal, or zero when it is
            // absent, while content and content_id are JSON strings made by Gson. For goods id 42,
            // content_id is the one-element JSON array holding "42".
            parameterMap.put("currency", PayUtils.getCurrencyCode());
            parameterMap.put("price", revenue == null ? new BigDecimal(0) : revenue);
            parameterMap.put("content", contents);
            parameterMap.put("content_id", contentIds);
            parameterMap.put("event_id", goodsBaseDetailOutput.getEventId());
            parameterMap.put("gdVersion", 2);
            AnalyseManager.getInstance().analyse(this, AnalyseEventEnums.EVENT_NAME_VIEWED_CONTENT, parameterMap);

            Map<String, Object> map = new HashMap<>();
            map.put("productId", spuId);
            map.put("categoryId", goodsInfo.getCategoryId());
            // Sent only if the viewed-content call above did not throw.
            AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.PRODUCT_NAVIGATION, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the server-defined module list, with the same route data, previous page and extra
     * info as the base-detail call. Only a non-empty list reaches showComponentUI, so an error or
     * an empty list keeps the current modules. productId must parse as a long, or parseLong throws
     * before the request goes out.
     */
    private void productDetailComponents() {
        GoodsBaseDetailInput mInput = new GoodsBaseDetailInput();
        mInput.setRouteData(routeDataMap);
        mInput.setGoodsId(Long.parseLong(productId));
        PrePageInfo prePageInfo = new PrePageInfo();
        prePageInfo.setPrePage(preName);
        prePageInfo.setExtraInfo(extraInfo);
        mInput.setInvokeChain(new Gson().toJson(prePageInfo));
        API.productDetailComponents(this, mInput, new ResponseListener<JsonResponse<List<GoodsDetailComponentsOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<List<GoodsDetailComponentsOutput>> response) {
                if (response != null && CollectionUtils.isNotEmpty(response.getData())) {
                    showComponentUI(response.getData());
                }
            }

            @Override
            public void onError(HError error) {

            }
        });
    }

    /**
     * Rebuilds the module section. The old module views are detached and the list cleared first;
     * otherwise a refresh would stack a second copy of each module. The cursor starts at the
     * anchor view's index. With the banner at 0 and the base info at 1, the first module goes to 2
     * and the next to 3. Null entries are skipped without moving the cursor.
     */
    private void showComponentUI(List<GoodsDetailComponentsOutput> componentsDetail) {
        removeComponentView();
        componentViewList.clear();
        viewIndex = getViewIndex();
        for (GoodsDetailComponentsOutput componentsOutput : componentsDetail) {
            if (componentsOutput == null) {
                continue;
            }
            buildModule(componentsOutput);
        }
        // The 100 ms delay lets the new views be laid out before the exposure pass checks their
        // visible rectangles, which depend on measured sizes.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                reportVisibleView();
            }
        }, 100);
    }

    // build
    private void buildModule(GoodsDetailComponentsOutput componentsOutput) {
        // Maps one component type string to its view. A type whose data is empty returns before
        // the cursor moves, so a skipped module leaves no gap. A type not listed matches no case
        // and adds nothing. Each added view goes in at the incremented cursor and is recorded in
        // componentViewList for removal.
        switch (componentsOutput.getType()) {
            case "COMBOS_GOODS":
                if (CollectionUtils.isEmpty(componentsOutput.getCombosList())) {
                    return;
                }
                viewIndex++;
                GoodsDetailTrendCombosView goodsDetailTrendCombosView = new GoodsDetailTrendCombosView(this);
                goodsDetailTrendCombosView.bindData(productId, preName, componentsOutput);
                scrollerLayout.addView(goodsDetailTrendCombosView, viewIndex);
                componentViewList.add(goodsDetailTrendCombosView);
                break;
            case "SIMILAR_GOODS":
                if (CollectionUtils.isEmpty(componentsOutput.getGoodsList())) {
                    return;
                }
                viewIndex++;
                GoodsDetailSimilarItemsView goodsDetailSimilarItemsView = new GoodsDetailSimilarItemsView(this);
                goodsDetailSimilarItemsView.bindData(productId, componentsOutput);
                scrollerLayout.addView(goodsDetailSimilarItemsView, viewIndex);
                componentViewList.add(goodsDetailSimilarItemsView);
                break;
            case "LISTING_GOODS":
                if (CollectionUtils.isEmpty(componentsOutput.getGoodsList())) {
                    return;
                }
                viewIndex++;
                GoodsDetailListingGoodsView goodsDetailListingGoodsView = new GoodsDetailListingGoodsView(this);
                // Reads goods info from the stored base details. buildFirstScreenInfo stores them
                // before it calls productDetailComponents, so they are present when this module is
                // built.
                goodsDetailListingGoodsView.bindData(goodsBaseDetailOutput.getGoodsInfo(), componentsOutput);
                scrollerLayout.addView(goodsDetailListingGoodsView, viewIndex);
                componentViewList.add(goodsDetailListingGoodsView);
                break;
            case "PROPERTIES":
                if (CollectionUtils.isEmpty(componentsOutput.getProperties())) {
                    return;
                }
                viewIndex++;
                GoodsDetailPropertiesView goodsDetailPropertiesView = new GoodsDetailPropertiesView(this);
                goodsDetailPropertiesView.bindData(componentsOutput, productId);
                scrollerLayout.addView(goodsDetailPropertiesView, viewIndex);
                componentViewList.add(goodsDetailPropertiesView);
                break;
            case "DESCRIPTION":
                // Added with no check for empty data. Making the description label visible lets
                // its quick-look tab scroll to the goodsDetailDescriptionView stored here.
                viewIndex++;
                description.setVisibility(View.VISIBLE);
                goodsDetailDescriptionView = new GoodsDetailDescriptionView(this);
                // Only this module gets explicit layout params: full width, with height wrapping
                // its content.
                ConsecutiveScrollerLayout.LayoutParams layoutParams = new ConsecutiveScrollerLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                goodsDetailDescriptionView.setLayoutParams(layoutParams);
                goodsDetailDescriptionView.bind(productId, componentsOutput);
                scrollerLayout.addView(goodsDetailDescriptionView, viewIndex);
                componentViewList.add(goodsDetailDescriptionView);
                break;
            case "COMMENT":
                // Reviews need a positive average rating. At zero or below, no view is added and
                // the reviews label is not made visible here.
                if (componentsOutput.getCommentAverage() <= 0) {
                    return;
                }
                reviews.setVisibility(View.VISIBLE);
                viewIndex++;
                // The field is replaced on each rebuild. It is the scroll target of the reviews
                // tab and one of the types updateQuickLookStatus checks.
                goodsDetailReviewsView = new GoodsDetailReviewsView(this);
                goodsDetailReviewsView.bind(productId,preName, componentsOutput);
                scrollerLayout.addView(goodsDetailReviewsView, viewIndex);
                componentViewList.add(goodsDetailReviewsView);
                break;
            case "SHOP":
                viewIndex++;
                GoodsDetailShopView goodsDetailShopView = new GoodsDetailShopView(this);
                goodsDetailShopView.bind(componentsOutput, preName, productId);
                scrollerLayout.addView(goodsDetailShopView, viewIndex);
                componentViewList.add(goodsDetailShopView);
                break;
            case "LIST_COMPONENT":
                if (CollectionUtils.isEmpty(componentsOutput.getListComponents())) {
                    return;
                }
                viewIndex++;
                GoodsDetailListComponentView goodsDetailListComponentView = new GoodsDetailListComponentView(this);
                // List components receive invokeChain as set by the last base-detail request.
                goodsDetailListComponentView.bind(productId, componentsOutput, invokeChain);
                scrollerLayout.addView(goodsDetailListComponentView, viewIndex);
                componentViewList.add(goodsDetailListComponentView);
                break;
            case "RECENTLY_VIEWED":
                if (CollectionUtils.isEmpty(componentsOutput.getGoodsList())) {
                    return;
                }
                viewIndex++;
                GoodsDetailRecentlyView goodsDetailRecentlyView = new GoodsDetailRecentlyView(this);
                goodsDetailRecentlyView.bind(productId, componentsOutput);
                scrollerLayout.addView(goodsDetailRecentlyView, viewIndex);
                componentViewList.add(goodsDetailRecentlyView);
                break;
            case "SIZE":
                // The size guide needs a non-null subtitle. An empty subtitle string still passes
                // and adds the module.
                if (componentsOutput.getSubTitle() == null) {
                    return;
                }
                viewIndex++;
                GoodsDetailSizeGuideView goodsDetailSizeGuideView = new GoodsDetailSizeGuideView(this);
                goodsDetailSizeGuideView.bindData(preName, productId, componentsOutput);
                scrollerLayout.addView(goodsDetailSizeGuideView, viewIndex);
                componentViewList.add(goodsDetailSizeGuideView);
                break;
            case "CATEGORY":
                viewIndex++;
                GoodsDetailCategoryView goodsDetailCategoryView = new GoodsDetailCategoryView(this);
                goodsDetailCategoryView.bindData(preName, productId, componentsOutput);
                scrollerLayout.addView(goodsDetailCategoryView, viewIndex);
                componentViewList.add(goodsDetailCategoryView);
                break;
        }

    }

    /**
     * Detaches every view recorded by the last build. The caller clears the list afterwards, so a
     * second call without a rebuild finds nothing to detach.
     */
    private void removeComponentView() {
        if (!CollectionUtils.isEmpty(componentViewList)) {
            for (View view : componentViewList) {
                scrollerLayout.removeView(view);
            }
        }
    }

    /**
     * Fetches the floating cart info with the application context and passes the reply straight to
     * floatCartView. It runs at start and on events 68 and 998.
     */
    private void getCartNumber() {
        GetCartManager.getFloatCartInfo(App.getContext(), 0, new FloatCartInfoCallback() {
            @Override
            public void onResult(FloatCartOutput response) {
                floatCartView.setData(response);
            }
        });
    }

    /**
     * This helper and the three after it detach their view when one exists. ViewGroup.removeView
     * on a view that is not a child leaves the layout unchanged, so repeated calls do nothing
     * more.
     */
    private void removeShimmer() {
        if (shimmerFrameLayout != null) {
            scrollerLayout.removeView(shimmerFrameLayout);
        }
    }

    private void removeEmptyView() {
        if (emptyView != null) {
            scrollerLayout.removeView(emptyView);
        }
    }

    private void removeBanner() {
        if (goodsDetailBannerView != null) {
            scrollerLayout.removeView(goodsDetailBannerView);
        }
    }

    private void removeExceptionView() {
        if (goodsDetailExceptionView != null) {
            scrollerLayout.removeView(goodsDetailExceptionView);
        }
    }

    /**
     * Returns where modules should start: the base info view's index once that view exists,
     * otherwise the exception view's index, otherwise -1. A view that exists but is not attached
     * also gives -1 from indexOfChild, and buildModule's first increment then inserts at index 0.
     */
    private int getViewIndex() {
        if (scrollerLayout == null) {
            return -1;
        }
        if (goodsDetailBaseInfoView != null) {
            return scrollerLayout.indexOfChild(goodsDetailBaseInfoView);
        } else {
            if (goodsDetailExceptionView != null) {
                return scrollerLayout.indexOfChild(goodsDetailExceptionView);
            }
        }
        return -1;
    }

    /**
     * Order matters here. The window goes immersive before the layout is inflated, and the
     * EventBus registration comes before any request that could post events. Views are found
     * before initData reads them. The page-view event is sent last and runs even when initData has
     * finished the activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Draws under a transparent status bar. initView makes up for this with margins and
        // padding of the status bar height.
        StatusBarUtil.immersive(getWindow(), R.color.fui_transparent, 0.0f);
        setContentView(R.layout.activity_product_details);
        // The register call made here is paired with the unregister call in onDestroy. onEvent below
        // is annotated with @Subscribe.
        EventBus.getDefault().register(this);
        initGooglePayConfig();
        initView();
        initData();
        analyseFirebase();
    }

    /**
     * Binds the views, then sizes the two headers. The transparent bar gets a top margin of the
     * status bar height. The white bar gets a height of 88 dp plus that value and the same top
     * padding. defaultOffset uses the same sum, so stuck children and tab scrolls stop just below
     * the white bar. The bottom bars start hidden until showCheckoutButton picks one.
     */
    private void initView() {
        rlTransparentTop = findViewById(ViewIds.rl_title_transparent_container);
        ivTransparentMore = findViewById(ViewIds.iv_product_more);
        ivTransparentFavorite = findViewById(ViewIds.iv_favorite_top);
        ivTransparentShare = findViewById(ViewIds.iv_share_top);
        ivTransparentReturn = findViewById(ViewIds.iv_return);

        rlWhiteTop = findViewById(ViewIds.rl_title_white_container);
        ivWhiteMore = findViewById(ViewIds.iv_white_product_more);
        ivWhiteFavorite = findViewById(ViewIds.iv_white_favorite_top);
        ivWhiteShare = findViewById(ViewIds.iv_white_share_top);
        ivWhiteReturn = findViewById(ViewIds.iv_white_return);


        flTab = findViewById(ViewIds.fl_tab);
        search = findViewById(ViewIds.tv_search);
        overview = findViewById(ViewIds.tv_overview);
        reviews = findViewById(ViewIds.tv_reviews);
        description = findViewById(ViewIds.tv_detail_description);
        recommend = findViewById(ViewIds.tv_recommend);
        viewSpace = findViewById(ViewIds.view_space);
        tabLayout = findViewById(ViewIds.tab_layout);
        viewPager = findViewById(ViewIds.view_pager);
        fragmentManager = getSupportFragmentManager();
        smartRefreshLayout = findViewById(ViewIds.smart_layout);
        // Pull-to-refresh is off. The layout is used only for its load-more footer, which pages
        // the recommendation grid.
        smartRefreshLayout.setEnableRefresh(false);
        scrollerLayout = findViewById(ViewIds.scroll_layout);
        // Example: if dp2px(88) returns 264 and the status bar is 72 px, the offset is 336 px.
        defaultOffset = SizeUtils.dp2px(88) + StatusBarUtil.getStatusBarHeight(this);
        scrollerLayout.setStickyOffset(defaultOffset);
        ivChatIcon = findViewById(ViewIds.iv_chat_icon);
        buttonContainer = findViewById(ViewIds.ll_button_container);
        soldOutView = findViewById(ViewIds.tv_sold_out);
        addCart = findViewById(ViewIds.tv_add_cart);
        buyNow = findViewById(ViewIds.tv_buy_now);
        llCustomizeContainer = findViewById(ViewIds.ll_customize_container);
        ivCustomizeChatIcon = findViewById(ViewIds.iv_customize_chat_icon);
        llCustomizeNow = findViewById(ViewIds.ll_customize_now);
        floatCartView = findViewById(ViewIds.float_cart_view);
        floatVideoView = findViewById(ViewIds.float_video_view);
        rlHintLayout = findViewById(ViewIds.rl_hint_container);
        ivNotifyClose = findViewById(ViewIds.iv_home_close);
        tvHintContent = findViewById(ViewIds.tv_notify_content);
        shimmerFrameLayout = findViewById(ViewIds.shimmer_layout);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTransparentTop.getLayoutParams();
        // dp2px(5 + 5) gives a 10 dp left margin. The white bar below gets the same value as left
        // padding, so icons line up across the crossfade.
        layoutParams.setMargins(SizeUtils.dp2px(5 + 5), getStatusBarHeight(this), 0, 0);
        rlTransparentTop.setLayoutParams(layoutParams);

        pxHeight = SizeUtils.dp2px(88) + getStatusBarHeight(this);
        RelativeLayout.LayoutParams layoutParamsWhite = (RelativeLayout.LayoutParams) rlWhiteTop.getLayoutParams();
        layoutParamsWhite.height = pxHeight;
        rlWhiteTop.setPadding(SizeUtils.dp2px(5 + 5), getStatusBarHeight(this), 0, 0);
        rlWhiteTop.setLayoutParams(layoutParamsWhite);

        // 默认显示
        overview.setSelected(true);

        buttonContainer.setVisibility(View.GONE);
        llCustomizeContainer.setVisibility(View.GONE);
        soldOutView.setVisibility(View.GONE);
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Resolves the inputs. A productId already set before this method keeps priority over the
     * intent extra and forces preName to "routeGoods"; otherwise the "productId" extra is read.
     * extraInfo falls back to the "extroInfo" extra. With no product id the activity finishes and
     * nothing loads, which keeps the later parseLong calls away from an empty string.
     */
    private void initData() {
        imageUrl = getIntent().getStringExtra("firstImageUrl");
        curPageValue = getIntent().getStringExtra("curPageValue");
        preName = getIntent().getStringExtra("productPage");
        if (StringUtils.isEmpty(productId)) {
            productId = getIntent().getStringExtra("productId");
        } else {
            preName = "routeGoods";
        }

        if (StringUtils.isEmpty(extraInfo)) {
            extraInfo = getIntent().getStringExtra("extroInfo");
        }

        // An empty previous-page name becomes "" so that analytics never put a null in pre.
        // isPreNameNull records that the real value was absent.
        if (StringUtils.isEmpty(preName)) {
            isPreNameNull = true;
            preName = "";
        }
        if (StringUtils.isEmpty(productId)) {
            finish();
            return;
        }

        // 转场动画
        if (!TextUtils.isEmpty(imageUrl)) {
            // With a first image, the enter transition waits; the error paths, exception data and
            // event 889 resume it here. Without an image it starts at once.
            postponeEnterTransition();
        } else {
            startPostponedEnterTransition();
        }

        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("item_id", productId);
        AnalyseManager.getInstance().analyse(this, AnalyseEventEnums.GOODS_DETAIL_PAGE, parameterMap);

        // The banner goes in at index 0 right away, with the passed image URL, before any details
        // arrive. buildBanner later binds the full data to this same instance.
        goodsDetailBannerView = new GoodsDetailBannerView(this, imageUrl, productId, preName);
        scrollerLayout.addView(goodsDetailBannerView, 0);

        String iconCharImage = LoadConfigManager.getInstance().getChatIcon();

        // An empty configured chat icon URL falls back to a bundled drawable on both chat buttons.
        // Otherwise the remote image is loaded rounded and center-cropped into each button.
        if (TextUtils.isEmpty(iconCharImage)) {
            ivChatIcon.setImageResource(DrawableIds3.icon_chat_image);
            ivCustomizeChatIcon.setImageResource(DrawableIds3.icon_chat_image);
        } else {
            GlideUtils.intoRoundedWithCropCenter(this, ivChatIcon, iconCharImage);
            GlideUtils.intoRoundedWithCropCenter(this, ivCustomizeChatIcon, iconCharImage);
        }

        // Three independent requests start together, and their callbacks may come back in any
        // order. Listeners are attached right after, in initEvent.
        getCartNumber();
        getGoodsBaseDetails(false);
        getHotWords();
        initEvent();
    }

    private void initEvent() {
        ivTransparentReturn.setOnClickListener(this);
        ivTransparentMore.setOnClickListener(this);
        ivTransparentFavorite.setOnClickListener(this);
        ivTransparentShare.setOnClickListener(this);
        ivWhiteReturn.setOnClickListener(this);
        ivWhiteMore.setOnClickListener(this);
        ivWhiteFavorite.setOnClickListener(this);
        ivWhiteShare.setOnClickListener(this);


        // animation listener
        scrollerLayout.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollY, int oldScrollY, int scrollState) {
                // Crossfades the headers over the first 200 px of scroll. At scrollY 100, x is 0.5
                // and both bars are half visible. At 200 the white bar reaches 1 and the
                // transparent bar 0. Past 200, x exceeds 1 and 1 - x turns negative.
                float x = (float) scrollY / 200;
                rlWhiteTop.setAlpha(x);
                rlTransparentTop.setAlpha(1 - x);

                // A user drag turns scroll-driven selection back on after a tab click turned it
                // off. Scrolls started by tab clicks do not set it.
                if (scrollState == ConsecutiveScrollerLayout.SCROLL_STATE_DRAGGING) {
                    isScroll = true;
                }
                if (isScroll) {
                    updateQuickLookStatus();
                }
                // Exposure marking runs on every scroll change, whatever the value of isScroll.
                reportVisibleView();
            }
        });

        // tab listener
        overview.setOnClickListener(this);
        reviews.setOnClickListener(this);
        description.setOnClickListener(this);
        recommend.setOnClickListener(this);

        search.setOnClickListener(this);
        rlWhiteTop.setOnClickListener(this);
        addCart.setOnClickListener(this);
        buyNow.setOnClickListener(this);
        floatCartView.setOnClickListener(this);
        ivChatIcon.setOnClickListener(this);
        ivCustomizeChatIcon.setOnClickListener(this);
        llCustomizeNow.setOnClickListener(this);
        ivNotifyClose.setOnClickListener(this);

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Loads more items into the recommendation fragment on screen. Without an adapter
                // there is nothing to page, so the footer closes at once. onEvent closes it on
                // events 11035 or 11036 when their data is this class's simple name.
                if (tabPagerAdapter == null || viewPager == null) {
                    finishLoadMore();
                    return;
                }
                // The cast holds because initTabLayout fills the adapter only with
                // RecommendGridProductFragment instances.
                RecommendGridProductFragment curFragment = (RecommendGridProductFragment) tabPagerAdapter.getItem(viewPager.getCurrentItem());
                curFragment.loadingMoreData();
            }
        });
        smartRefreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
                // While the footer is pulled, the sticky offset grows by the footer offset so the
                // stuck tab strip moves with the content. For example, an offset of 50 on a base
                // of 336 gives 386. getRecommendCategoryList resets it to defaultOffset.
                scrollerLayout.setStickyOffset(offset + defaultOffset);
            }
        });

    }

    /**
     * Public footer and header wrappers. The null checks let them run safely before initView has
     * bound the layout.
     */
    public void finishLoadMore() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    public void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    public void finishLoadMoreWithNoMoreData() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Sticky offset in pixels, set in initView. It is also the offset for tab-click scrolls and
     * the visibility threshold in getFirstVisibleChild.
     */
    private int defaultOffset = 0;

    /**
     * Selects the label for the topmost qualifying child. The banner or base info gives 1, reviews
     * give 2 and description gives 3. For any other child, or none, recommend (4) is chosen only
     * once flTab is stuck. Otherwise the selection stays as it was, so scrolling through other
     * modules keeps the previous label.
     */
    private void updateQuickLookStatus() {
        View childView = getFirstVisibleChild();
        if (childView instanceof GoodsDetailBaseInfoView || childView instanceof GoodsDetailBannerView) {
            setSelectType(1);
        } else if (childView instanceof GoodsDetailReviewsView) {
            setSelectType(2);
        } else if (childView instanceof GoodsDetailDescriptionView) {
            setSelectType(3);
        } else {
            if (scrollerLayout.theChildIsStick(flTab)) {
                setSelectType(4);
            }
        }

    }

    /**
     * Walks the children in layout order and returns the first one that is either fully visible or
     * shows at least defaultOffset pixels. Returns null when no child qualifies.
     */
    public View getFirstVisibleChild() {
        Rect scrollRect = new Rect();
        for (int i = 0; i < scrollerLayout.getChildCount(); i++) {
            View childView = scrollerLayout.getChildAt(i);
            if (childView.getLocalVisibleRect(scrollRect)) {
                float visibleHeight = scrollRect.height();
                // Example with an offset of 336: a banner showing 200 of its 800 px fails both
                // tests, so the next child is checked. A 150 px child shown in full qualifies.
                if (visibleHeight == childView.getHeight() || visibleHeight >= defaultOffset) {
                    return childView;
                }
            }
        }
        return null;
    }

    /**
     * Builds the recommendation pager from the tab list. An empty list hides the tab strip and the
     * spacer and returns without logging. One tab hides the strip but still shows its grid. Two or
     * more tabs show both.
     */
    private void initTabLayout(List<RecommendCategoryOutput> tabTitleList, boolean isEmptyPage) {
        if (CollectionUtils.isEmpty(tabTitleList)) {
            flTab.setVisibility(View.GONE);
            viewSpace.setVisibility(View.GONE);
            return;
        }
        Map<String, Object> tabRecommendShowParams = new HashMap<>();
        tabRecommendShowParams.put("goods_id", productId);
        // The recommend-shown event fires once per call with a non-empty list, including calls for
        // error and empty pages.
        analyseRecommend(AnalyseSPMEnums.SHOW_GD_RECOMMEND, tabRecommendShowParams);

        if (tabTitleList.size() == 1) {
            flTab.setVisibility(View.GONE);
            viewSpace.setVisibility(View.GONE);
        } else {
            flTab.setVisibility(View.VISIBLE);
            viewSpace.setVisibility(View.VISIBLE);
        }

        tabLayout.setTabRippleColorResource(R.color.color_55E5E5E5);
        // setupWithViewPager comes before setAdapter. TabLayout follows adapter changes on that
        // pager, so its tabs are rebuilt from the adapter titles once the adapter is set.
        tabLayout.setupWithViewPager(viewPager);
        if (CollectionUtils.isNotEmpty(tabTitleList)) {
            viewPager.setVisibility(View.VISIBLE);
            List<Fragment> fragmentList = new ArrayList<>();
            for (int i = 0; i < tabTitleList.size(); i++) {
                final RecommendCategoryOutput recommendTabOutput = tabTitleList.get(i);
                // Each tab gets its own fragment. Its arguments hold the tab value as
                // frontCategoryId, the goods id, type "6" and this class's simple name as
                // parentClass. onEvent matches that name to filter footer events.
                Fragment productsFragment = RecommendGridProductFragment.getInstance();
                Bundle bundle = new Bundle();
                bundle.putString("frontCategoryId", recommendTabOutput.getValue());
                // categoryId is passed only for a loaded product page. Error and empty pages send
                // the grid no category.
                if (!isEmptyPage) {
                    if (goodsBaseDetailOutput != null && goodsBaseDetailOutput.getGoodsInfo() != null) {
                        bundle.putString("categoryId", String.valueOf(goodsBaseDetailOutput.getGoodsInfo().getCategoryId()));
                    }
                }
                bundle.putString("goodsId", productId);
                bundle.putString("type", "6");
                bundle.putString("parentClass", ProductDetailsActivity.class.getSimpleName());

                productsFragment.setArguments(bundle);
                fragmentList.add(productsFragment);
            }

            // Titles go in a parallel list. Both lists are built from tabTitleList in the same
            // order, so position i gives the same tab in each.
            List<TabPagerOutput> tabPagerList = new ArrayList<>();
            for (RecommendCategoryOutput recommendTabOutput : tabTitleList) {
                TabPagerOutput tabPagerOutput = new TabPagerOutput();
                tabPagerOutput.setTitle(recommendTabOutput.getTitle());
                tabPagerList.add(tabPagerOutput);
            }

            // Each call gives the pager a new adapter built on the same FragmentManager, replacing
            // the previous set of fragments.
            tabPagerAdapter = new RecommendTabPagerAdapter(fragmentManager, tabPagerList, fragmentList);
            viewPager.setAdapter(tabPagerAdapter);

            if (recommendPageChangeListener != null) {
                viewPager.removeOnPageChangeListener(recommendPageChangeListener);
            }
            recommendPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // tabTitleList is the list captured when this listener was built, which is the
                    // same list the current adapter came from, so positions match.
                    final RecommendCategoryOutput curRecommendTabOutput = tabTitleList.get(position);
                    if (curRecommendTabOutput == null) {
                        return;
                    }
                    Map<String, Object> tabRecommendClickParams = new HashMap<>();
                    tabRecommendClickParams.put("tab_id", curRecommendTabOutput.getValue());
                    tabRecommendClickParams.put("tab_value", curRecommendTabOutput.getTitle());
                    analyseRecommend(AnalyseSPMEnums.CLICK_GD_RECOMMEND_TAB, tabRecommendClickParams);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            viewPager.addOnPageChangeListener(recommendPageChangeListener);
        } else {
            viewPager.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches search hot words for this item with type 2. On an error or an empty list, the search
     * box text is cleared and curHotWord keeps its value. Otherwise the first word fills the box,
     * is kept for the search tap, and a search-block-shown event is logged with it.
     */
    private void getHotWords() {
        ProductDetailSearchInput productDetailSearchInput = new ProductDetailSearchInput();
        productDetailSearchInput.setItemId(Long.parseLong(productId));
        productDetailSearchInput.setType(2);
        API.getSearchHotWords(this, productDetailSearchInput, new ResponseListener<JsonResponse<List<HotWordOutput>>>() {
            @Override
            public void onError(HError error) {
                search.setText("");
            }

            @Override
            public void onSuccess(JsonResponse<List<HotWordOutput>> response) {
                if (response == null || response.getData() == null || response.getData().isEmpty()) {
                    search.setText("");
                } else {
                    // Only the first word is used, even when the reply holds several.
                    search.setText(response.getData().get(0).getKeyWord());
                    curHotWord = response.getData().get(0).getKeyWord();
                    curHotWordoutput = response.getData().get(0);
                    analyseSearch(AnalyseSPMEnums.SHOW_GD_SEARCH_BLOCK, curHotWord);
                }
            }
        });
    }

    /**
     * Loads the overflow menu entries on each tap of either more icon. The popup is anchored on
     * the white header's more icon for both header variants. No popup opens on an error or an
     * empty list.
     */
    private void getSeeMoreData() {
        API.getSeeMoreData(this, productId, new ResponseListener<JsonResponse<List<GDSeeMoreOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<List<GDSeeMoreOutput>> response) {
                if (response != null && CollectionUtils.isNotEmpty(response.getData())) {
                    GdSeeMorePopup gdSeeMorePopup = new GdSeeMorePopup(ProductDetailsActivity.this, response.getData(), productId, true);
                    gdSeeMorePopup.showPopup(ivWhiteMore);
                }
            }

            @Override
            public void onError(HError error) {

            }
        });
    }

    /**
     * Checks every scroller child for any visible part. A visible ExposureRelativeLayout that is
     * not yet flagged is flagged as reported. The flag is set once, and later passes leave it
     * alone.
     */
    private void reportVisibleView() {
        Rect visibleRect = new Rect();
        for (int i = 0; i < scrollerLayout.getChildCount(); i++) {
            View child = scrollerLayout.getChildAt(i);

            boolean visibleSize = child.getLocalVisibleRect(visibleRect);

            if (visibleSize) {

                if (child instanceof ExposureRelativeLayout) {
                    ExposureRelativeLayout exposureRelativeLayout = (ExposureRelativeLayout) child;
                    if (!exposureRelativeLayout.isHasReported()) {
                        exposureRelativeLayout.setHasReported(true);
                    }
                }
            }
        }

    }

    /**
     * Starts empty, so search analytics have a non-null key word before any hot word arrives.
     */
    private String curHotWord = "";
    /**
     * Creates a Stripe GooglePayLauncher in the production environment with fixed country code,
     * merchant name, billing-address and other flags. It is built from onCreate, before the
     * activity starts. Readiness flows into isGooglePayReady through onGooglePayReady.
     */
    private void initGooglePayConfig() {
        GooglePayLauncher googlePayLauncher = new GooglePayLauncher(
                this,
                new GooglePayLauncher.Config(
                        GooglePayEnvironment.Production,
                        "HK",
                        "Pelsavia",
                        false,
                        new GooglePayLauncher.BillingAddressConfig(),
                        false),
                (isReady) -> onGooglePayReady(isReady),
                (result) -> onGooglePayResult(result));
    }

    /**
     * Logs and stores readiness. Until this runs, isGooglePayReady keeps its default of false.
     */
    private void onGooglePayReady(boolean isReady) {
        LogUtils.d("isReady = " + isReady);
        isGooglePayReady = isReady;
    }

    private void onGooglePayResult(@NotNull GooglePayLauncher.Result result) {
    }

    /**
     * Scrolls back to the top and reloads the base details without the dialog refresh. Events 881
     * and 883 call it.
     */
    private void refreshData() {
        scrollerLayout.scrollTo(0, 0);
        getGoodsBaseDetails(false);
    }

    /**
     * Overload with no success callback, used by the initial load, refreshData, retry and event
     * 998.
     */
    private void getGoodsBaseDetails(boolean isNeedShowDialog) {
        getGoodsBaseDetails(isNeedShowDialog, null);
    }

    /**
     * Builds the base-detail request: route data, the goods id, the invoke-chain JSON and, when
     * available, the Facebook anonymous id. The JSON is also kept in invokeChain for list modules.
     * isNeedShowDialog is passed through so a reload can refresh an open SKU dialog.
     * successCallback runs only when data with goods info comes back.
     */
    private void getGoodsBaseDetails(boolean isNeedShowDialog, SuccessCallback successCallback) {
        GoodsBaseDetailInput mInput = new GoodsBaseDetailInput();
        mInput.setRouteData(routeDataMap);
        mInput.setGoodsId(Long.parseLong(productId));
        PrePageInfo prePageInfo = new PrePageInfo();
        prePageInfo.setPrePage(preName);
        prePageInfo.setExtraInfo(extraInfo);
        invokeChain = new Gson().toJson(prePageInfo);
        mInput.setInvokeChain(invokeChain);
        // The anonymous device id is sent only when non-empty; otherwise facebookInfo is left
        // unset.
        String anonId = AppEventsLogger.getAnonymousAppDeviceGUID(this);
        if (!TextUtils.isEmpty(anonId)) {
            Map<String, String> facebookMap = new HashMap<>();
            facebookMap.put("anonId", anonId);
            mInput.setFacebookInfo(facebookMap);
        }
        API.productBaseDetail(this, mInput, new ResponseListener<JsonResponse<GoodsBaseDetailOutput>>() {
            @Override
            public void onError(HError error) {
                // Failure path. The enter transition is started so the screen does not stay
                // postponed, and the promotion bubble and both bottom bars are hidden. The banner,
                // the shimmer and any earlier empty view are removed before a new EmptyView is
                // created.
                super.onError(error);
                startPostponedEnterTransition();
                rlHintLayout.setVisibility(View.GONE);
                analyse(AnalyseSPMEnums.GD_PAGE);

                removeBanner();
                removeShimmer();
                removeEmptyView();
                showCheckoutButton(false);
                emptyView = new EmptyView(ProductDetailsActivity.this);
                // Error code "002" gives a retry view: tapping it shows loading and reloads with
                // the same dialog flag. Any other code shows the static no-product message with no
                // retry.
                if ("002".equals(error.getErrorCode())) {
                    emptyView.setNetworkErrorStatus(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            emptyView.setLoadingStatus();
                            getGoodsBaseDetails(isNeedShowDialog);
                        }
                    });
                } else {
                    emptyView.setErrorStatusNew(R.string.no_product_detail_available, R.string.no_product_detail_available_subtitle, DrawableIds3.empty_product, null);
                }
                // Index 0 puts the empty view above any children that remain, such as base info
                // from an earlier success.
                scrollerLayout.addView(emptyView, 0);

                // Recommendations still load on failure, without a category, so the page below the
                // error is not blank.
                getRecommendCategoryList(true);

            }

            @Override
            public void onSuccess(JsonResponse<GoodsBaseDetailOutput> response) {
                // A reply counts as success only with data and goods info. Anything else shows the
                // same static empty view as the error path, without the retry.
                if (response != null && response.getData() != null && response.getData().getGoodsInfo() != null) {
                    buildFirstScreenInfo(response.getData(), isNeedShowDialog);
                    getRecommendCategoryList(false);
                    if (successCallback != null) {
                        successCallback.callback();
                    }
                } else {
                    startPostponedEnterTransition();
                    removeEmptyView();
                    removeBanner();
                    removeShimmer();
                    showCheckoutButton(false);
                    rlHintLayout.setVisibility(View.GONE);
                    emptyView = new EmptyView(ProductDetailsActivity.this);
                    emptyView.setErrorStatusNew(R.string.no_product_detail_available, R.string.no_product_detail_available_subtitle, DrawableIds3.empty_product, null);
                    scrollerLayout.addView(emptyView, 0);

                    getRecommendCategoryList(true);
                }
                // GD_PAGE is logged for both kinds of reply. The error path logs it separately.
                analyse(AnalyseSPMEnums.GD_PAGE);
            }
        });
    }

    /**
     * Binds detail data to the banner created in initData. It is re-inserted at index 0 when an
     * earlier error path removed it.
     */
    private void buildBanner() {
        if (goodsBaseDetailOutput == null || goodsBaseDetailOutput.getGoodsInfo() == null) {
            return;
        }
        goodsDetailBannerView.bindDetail(goodsBaseDetailOutput);
        if (scrollerLayout.indexOfChild(goodsDetailBannerView) == -1) {
            scrollerLayout.addView(goodsDetailBannerView, 0);
        }
    }

    /**
     * Applies the server show flags to both header variants so they match during the crossfade.
     * The report flag controls the more icons and logs an inform-button-shown event. Favorite
     * selection comes from user info; without user info the method returns before selection is
     * set. Without a show config, the white bar and the three transparent action icons are hidden.
     */
    private void buildConfig() {
        if (goodsBaseDetailOutput != null
                && goodsBaseDetailOutput.getConfig() != null
                && goodsBaseDetailOutput.getConfig().getShowConfig() != null) {
            TopShowConfigOutput showConfigOutput = goodsBaseDetailOutput.getConfig().getShowConfig();
            ivWhiteMore.setVisibility(showConfigOutput.isShowReport() ? View.VISIBLE : View.GONE);
            ivTransparentMore.setVisibility(showConfigOutput.isShowReport() ? View.VISIBLE : View.GONE);

            ivWhiteFavorite.setVisibility(showConfigOutput.isShowFavorite() ? View.VISIBLE : View.GONE);
            ivTransparentFavorite.setVisibility(showConfigOutput.isShowFavorite() ? View.VISIBLE : View.GONE);

            ivWhiteShare.setVisibility(showConfigOutput.isShowShare() ? View.VISIBLE : View.GONE);
            ivTransparentShare.setVisibility(showConfigOutput.isShowShare() ? View.VISIBLE : View.GONE);

            if (showConfigOutput.isShowReport()) {
                analyseModule(AnalyseSPMEnums.SHOW_GD_INFORM_BUTTON);
            }

            UserOperationOutput userOperationOutput = goodsBaseDetailOutput.getUserInfo();
            if (userOperationOutput == null) {
                return;
            }
            ivWhiteFavorite.setSelected(userOperationOutput.isFavorite());
            ivTransparentFavorite.setSelected(userOperationOutput.isFavorite());
        } else {
            rlWhiteTop.setVisibility(View.GONE);
            ivTransparentMore.setVisibility(View.GONE);
            ivTransparentFavorite.setVisibility(View.GONE);
            ivTransparentShare.setVisibility(View.GONE);
        }

    }

    /**
     * Stores the reply, then takes one of two paths. With no exception reason, the normal first
     * screen is built in this order: banner, header config, hint, base info, checkout bar and view
     * event. With a reason, the page switches to the exception view. Both paths then request the
     * modules, whose start index depends on which anchor view is in place.
     */
    private void buildFirstScreenInfo(GoodsBaseDetailOutput data, boolean isNeedShowDialog) {
        goodsBaseDetailOutput = data;

        if (TextUtils.isEmpty(data.getExceptionReason())) {
            //first data
            removeExceptionView();
            removeEmptyView();
            removeShimmer();
            buildBanner();
            buildConfig();
            showHintView();
            buildBaseInfo();
            showCheckoutButton(true);
            addProductDetailedEvent();
            // Reloads from event 998 pass true. A showing dialog that matches the product type
            // gets the fresh data along with the sourceFrom of the last showCart: the wholesale
            // dialog for type 3, the SKU dialog otherwise.
            if (isNeedShowDialog) {
                final ProductAllInfo productAllInfo = new ProductAllInfo();
                productAllInfo.setGoodsBaseDetailOutput(data);
                productAllInfo.setPreName(preName);
                productAllInfo.setSourceFrom(sourceFrom);
                if (data.getGoodsInfo() != null && data.getGoodsInfo().getProductType() == 3) {
                    if (productWholesaleSkuSelectDialog != null && productWholesaleSkuSelectDialog.isShowing()) {
                        productWholesaleSkuSelectDialog.updateData(productAllInfo);
                    }
                } else {
                    if (bigProductSkuSelectDialog != null && bigProductSkuSelectDialog.isShowing()) {
                        bigProductSkuSelectDialog.updateData(productAllInfo);
                    }
                }

            }
        } else {
            // Exception path: the banner, shimmer and empty views and the bottom bars give way to
            // a new exception view at index 0. Any older exception view is removed first so only
            // one remains.
            startPostponedEnterTransition();
            removeEmptyView();
            removeBanner();
            removeShimmer();
            showCheckoutButton(false);
            rlHintLayout.setVisibility(View.GONE);
            removeExceptionView();
            goodsDetailExceptionView = new GoodsDetailExceptionView(this);
            // Top padding of 44 dp plus the status bar keeps the exception content below the
            // transparent header.
            goodsDetailExceptionView.setPadding(0, SizeUtils.dp2px(44) + StatusBarUtil.getStatusBarHeight(this), 0, 0);
            goodsDetailExceptionView.bind(data.getExceptionReason(), data.getGoodsInfo());
            scrollerLayout.addView(goodsDetailExceptionView, 0);
        }
        // Runs on both paths, so modules can appear under an exception view as well as under base
        // info.
        productDetailComponents();
    }

    /**
     * Creates the base info view on the first load and updates it on later loads. It is inserted
     * at index 1, below the banner, only when it is not already a child, so reloads do not add it
     * twice.
     */
    private void buildBaseInfo() {
        if (goodsBaseDetailOutput != null) {
            if (goodsDetailBaseInfoView == null) {
                goodsDetailBaseInfoView = new GoodsDetailBaseInfoView(this, goodsBaseDetailOutput, preName);
            } else {
                goodsDetailBaseInfoView.updateData(goodsBaseDetailOutput);
            }

            if (scrollerLayout.indexOfChild(goodsDetailBaseInfoView) == -1) {
                scrollerLayout.addView(goodsDetailBaseInfoView, 1);
            }
            if (goodsBaseDetailOutput.getGoodsInfo() != null) {
                floatVideoView.setVideoUrl(goodsBaseDetailOutput.getGoodsInfo());
            }

            // With price type 2 and pricing info present, the buy-now label becomes the buy_now
            // string, a space, and PayUtils.getPrice of payAmountWithoutShippingFee. Other price
            // types leave the label as it is.
            if (goodsBaseDetailOutput.getGoodsInfo() != null
                    && goodsBaseDetailOutput.getGoodsInfo().getPricingInfo() != null
                    && goodsBaseDetailOutput.getGoodsInfo().getPriceType() == 2) {
                buyNow.setText(getResources().getString(R.string.buy_now) + " " + PayUtils.getPrice(goodsBaseDetailOutput.getGoodsInfo().getPricingInfo().getPayAmountWithoutShippingFee()));
            }
        }
    }

    /**
     * Picks one of the two bottom bars by product type. Type 5 shows the customize bar and any
     * other type the standard bar; with no goods info the type defaults to 1. With isShow false
     * both bars hide. For example, isShow true with type 3 shows only the standard bar.
     * soldOutView is never changed here.
     */
    private void showCheckoutButton(boolean isShow) {
        final int productType = goodsBaseDetailOutput != null
                && goodsBaseDetailOutput.getGoodsInfo() != null
                ? goodsBaseDetailOutput.getGoodsInfo().getProductType()
                : 1;
        buttonContainer.setVisibility(isShow && productType != 5 ? View.VISIBLE : View.GONE);
        llCustomizeContainer.setVisibility(isShow && productType == 5 ? View.VISIBLE : View.GONE);
    }

    /**
     * Records sourceFrom before the null check, so the field changes even when no dialog opens.
     * Option type 2 opens the wholesale dialog. Type 4 opened from buy now (source 2) opens the
     * quick-settle dialog with Google Pay readiness. Every other case, including type 4 from add
     * to cart, opens the SKU dialog.
     */
    private void showCart(int sourceFrom) {
        this.sourceFrom = sourceFrom;

        if (goodsBaseDetailOutput == null || goodsBaseDetailOutput.getGoodsInfo() == null) {
            return;
        }
        GoodsBaseInfoOutput goodsBaseInfoOutput = goodsBaseDetailOutput.getGoodsInfo();
        final ProductAllInfo productAllInfo = new ProductAllInfo();
        productAllInfo.setGoodsBaseDetailOutput(goodsBaseDetailOutput);
        productAllInfo.setPreName(preName);
        productAllInfo.setSourceFrom(sourceFrom);

        if (goodsBaseInfoOutput.getOptionType() == 2) {
            productWholesaleSkuSelectDialog = new ProductWholesaleSkuSelectDialog(this, productAllInfo);
            productWholesaleSkuSelectDialog.show();
        } else if (goodsBaseInfoOutput.getOptionType() == 4 && sourceFrom == 2) {
            // The quick-settle dialog is not stored, so later reloads and address events do not
            // reach it.
            BigProductQuickSettleDialog dialog = new BigProductQuickSettleDialog(this, productAllInfo, isGooglePayReady);
            dialog.show();
        } else {
            bigProductSkuSelectDialog = new BigProductSkuSelectDialog(this, productAllInfo, false);
            // Add-cart failures from the SKU dialog come back here for sold-out handling.
            bigProductSkuSelectDialog.addAddCartErrorCallback(new DataCallback<HError>() {
                @Override
                public void callback(HError errorInfo) {
                    checkGoodsError(errorInfo);
                }
            });
            bigProductSkuSelectDialog.show();
        }
    }

    /**
     * Shows the sold-out toast for either of two fixed error codes. Any other code shows no
     * message here.
     */
    private void checkGoodsError(HError errorInfo) {
        String errorCode = errorInfo.getErrorCode();
        if ("1103006".equals(errorCode) || "1103007".equals(errorCode)) {
            ToastUtils.showLong(R.string.sold_out_tips);
        }
    }

    /**
     * Dispatches on the view id. The transparent and white header icons share each branch, so both
     * header variants act alike.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.iv_return || id == ViewIds.iv_white_return) {
            finish();
        } else if (id == ViewIds.iv_product_more || id == ViewIds.iv_white_product_more) {
            analyseModule(AnalyseSPMEnums.CLICK_GD_INFORM_BUTTON);
            getSeeMoreData();
        } else if (id == ViewIds.iv_favorite_top || id == ViewIds.iv_white_favorite_top) {
            // A favorite tap needs goods info with price info. Without them the tap is ignored and
            // the icons keep their state.
            if (goodsBaseDetailOutput == null || goodsBaseDetailOutput.getGoodsInfo() == null
                    || StringUtils.isEmpty(String.valueOf(goodsBaseDetailOutput.getGoodsInfo().getGoodsId())) || goodsBaseDetailOutput.getGoodsInfo().getGoodsPriceInfo() == null) {
                return;
            }
            try {
                CollectManager.collect(ProductDetailsActivity.this, String.valueOf(goodsBaseDetailOutput.getGoodsInfo().getGoodsId()),
                        goodsBaseDetailOutput.getGoodsInfo().getGoodsPriceInfo().getPrice(), goodsBaseDetailOutput.getGoodsInfo().getGoodsName(), goodsBaseDetailOutput.getInvokeChain(), new GoodsWishSuccessCallback() {

                            @Override
                            public void callback(List<GoodsWishOutput> goodsWishOutputs) {
                                // The new state is the inverse of the transparent icon's state at
                                // the time the callback runs. Wishlist events and analytics go out
                                // only when the callback brings items, but both icons flip either
                                // way.
                                boolean isSelect = !ivTransparentFavorite.isSelected();
                                if (goodsWishOutputs != null && goodsWishOutputs.size() > 0) {
                                    goodsWishOutputs.get(0).setSelect(isSelect);
                                    EventBus.getDefault().post(new MineEvent(MineEvent.UPDATE_WISH_LIST, goodsWishOutputs.get(0)));
                                    EventBus.getDefault().post(new MineEvent(MineEvent.UPDATE_LIST_COLLECT_STATUS, goodsWishOutputs));

                                    analyseFirebase(String.valueOf(goodsBaseDetailOutput.getGoodsInfo().getGoodsId()), goodsBaseDetailOutput.getGoodsInfo().getGoodsPriceInfo().getPrice(), isSelect);
                                    analyseAf(AnalyseSPMEnums.CLICK_GD_WISH_LIST, String.valueOf(goodsBaseDetailOutput.getGoodsInfo().getGoodsId()), isSelect);
                                }
                                ivTransparentFavorite.setSelected(isSelect);
                                ivWhiteFavorite.setSelected(isSelect);
                            }
                        });

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == ViewIds.iv_share_top || id == ViewIds.iv_white_share_top) {
            if (goodsBaseDetailOutput == null || goodsBaseDetailOutput.getGoodsInfo() == null) {
                return;
            }
            if (StringUtils.isEmpty(String.valueOf(goodsBaseDetailOutput.getGoodsInfo().getGoodsId()))) {
                return;
            }
            analyseShare(String.valueOf(goodsBaseDetailOutput.getGoodsInfo().getGoodsId()));
            TeamBuyLinkInput teamBuyLinkInput = new TeamBuyLinkInput();
            // Asks for a share link of type 2 for this goods id. A non-empty link opens the share
            // dialog with the goods id.
            teamBuyLinkInput.setType(2);
            teamBuyLinkInput.setGoodsId(String.valueOf(goodsBaseDetailOutput.getGoodsInfo().getGoodsId()));
            API.getShareOneLink(ProductDetailsActivity.this, teamBuyLinkInput, new ResponseListener<JsonResponse<ShareLinkOutput>>() {
                @Override
                public void onSuccess(JsonResponse<ShareLinkOutput> response) {
                    if (response != null && response.getData() != null) {
                        ShareLinkOutput shareLinkOutput = response.getData();
                        String link = shareLinkOutput.getLink();
                        String title = shareLinkOutput.getTitle();
                        // A non-empty title is put on its own line above the link, e.g.
                        // "Title\nlink". No dialog opens when the link is empty.
                        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(link)) {
                            link = title + "\n" + link;
                        }
                        if (!TextUtils.isEmpty(link)) {
                            InviteShareDialog dialog = new InviteShareDialog(ProductDetailsActivity.this, link, String.valueOf(goodsBaseDetailOutput.getGoodsInfo().getGoodsId()));
                            dialog.show();
                        }
                    }
                }
            });
        } else if (id == ViewIds.tv_overview) {
            // Tab clicks first turn off scroll-driven selection, so the scroll callbacks they
            // trigger cannot move the highlight. Targets are scrolled to sit just below the header
            // using defaultOffset.
            isScroll = false;
            setSelectType(1);
            scrollerLayout.scrollTo(0, 0);
        } else if (id == ViewIds.tv_reviews) {
            isScroll = false;
            setSelectType(2);
            // The reviews label is made visible in the same step that creates
            // goodsDetailReviewsView, the scroll target here.
            scrollerLayout.scrollToChildWithOffset(goodsDetailReviewsView, defaultOffset);
        } else if (id == ViewIds.tv_detail_description) {
            isScroll = false;
            setSelectType(3);
            scrollerLayout.scrollToChildWithOffset(goodsDetailDescriptionView, defaultOffset);
        } else if (id == ViewIds.tv_recommend) {
            isScroll = false;
            setSelectType(4);
            // Recommend scrolls to the tab strip container itself, which then sticks below the
            // header.
            scrollerLayout.scrollToChildWithOffset(flTab, defaultOffset);
        } else if (id == ViewIds.iv_chat_icon || id == ViewIds.iv_customize_chat_icon) {
            //Chat now
            analyseZoomies();
            // Logs the chat tap, then asks the server for the chat entry.
            getCustomerServiceDataV2();
        } else if (id == ViewIds.tv_add_cart) {
            AnalyseManager.getInstance().analyse(this, AnalyseEventEnums.DETAIL_ADD_CART, new HashMap<>());
            analyse(AnalyseSPMEnums.GD_ADD);
            // Source 3 tells showCart and later dialog refreshes that the add button opened
            // checkout.
            showCart(3);//add button
        } else if (id == ViewIds.tv_buy_now) {
            AnalyseManager.getInstance().analyse(this, AnalyseEventEnums.DETAIL_BUY_NOW, new HashMap<>());
            analyse(AnalyseSPMEnums.GD_BUY_NOW);
            //next step
            if (!App.getInstance().getUser_2().getIsLogin()) {
                // A logged-out user is sent to automatic register and login only for option type
                // 4. Other option types go on to the dialogs while logged out.
                if (goodsBaseDetailOutput != null && goodsBaseDetailOutput.getGoodsInfo() != null && goodsBaseDetailOutput.getGoodsInfo().getOptionType() == 4) {
                    CommonUtils.autoRegisterLogin(
                            CommonUtils.AutoLoginBuilderRequest.builder(new WeakReference<>(ProductDetailsActivity.this))
                                    .needAutoLoginRegisterApi(true).build()
                    );
                    return;
                }
            }
            // Logs the settle popup with source 1 for the button; event 890 logs source 3.
            analyseSettlePop(1);


            showCart(2);//buy now
        } else if (id == ViewIds.ll_customize_now) {
            //next step
            analyse(AnalyseSPMEnums.GD_BUY_NOW);
            // The customize flow needs a login. The login request asks for a refresh afterwards,
            // so the page can reload once the user is signed in.
            if (getUser_2().getIsLogin()) {
                showCart(2);
            } else {
                CommonUtils.autoRegisterLogin(CommonUtils.AutoLoginBuilderRequest.builder(new WeakReference<>(this)).needRefreshAfterLogin(true).build());
            }

        } else if (id == ViewIds.float_cart_view) {
            analyse(AnalyseSPMEnums.GD_CART);
            // Logs the cart tap and opens the cart screen.
            ActivityManager.cartActivity();
        } else if (id == ViewIds.iv_home_close) {
            analyseRecommend(AnalyseSPMEnums.CLICK_GD_BUBBLE_TIP_CLOSE, null);
            rlHintLayout.setVisibility(View.GONE);
        } else if (id == ViewIds.tv_search) {
            // Passes the stored hot word, which may be null when none loaded, and logs the tap
            // with the current key word.
            ActivityManager.searchWithHotWord(curHotWordoutput);
            analyseSearch(AnalyseSPMEnums.CLICK_GD_SEARCH_BLOCK, curHotWord);
        }

    }

    /**
     * Selects exactly one label for positions 1 to 4. Any other value clears all four.
     */
    public void setSelectType(int position) {
        overview.setSelected(position == 1);
        reviews.setSelected(position == 2);
        description.setSelected(position == 3);
        recommend.setSelected(position == 4);
    }

    /**
     * Requests recommendation tabs with type "3". For a loaded product page it adds the category
     * id; error and empty pages ask without one.
     */
    public void getRecommendCategoryList(boolean isEmptyPage) {
        RecommendCategoryInput recommendCategoryInput = new RecommendCategoryInput();
        recommendCategoryInput.setType("3");
        if (!isEmptyPage) {
            if (goodsBaseDetailOutput != null && goodsBaseDetailOutput.getGoodsInfo() != null) {
                recommendCategoryInput.setCategoryId(goodsBaseDetailOutput.getGoodsInfo().getCategoryId());
            }
        }
        API.getRecommendCategoryList(this, recommendCategoryInput, new ResponseListener<JsonResponse<List<RecommendCategoryOutput>>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                finishLoadMore();
            }

            @Override
            public void onSuccess(JsonResponse<List<RecommendCategoryOutput>> response) {
                // A non-empty reply shows the recommend label, builds the pager and resets the
                // sticky offset to default, undoing any footer-drag change. An empty reply changes
                // nothing.
                if (response != null && CollectionUtils.isNotEmpty(response.getData())) {
                    recommend.setVisibility(View.VISIBLE);
                    initTabLayout(response.getData(), isEmptyPage);
                    scrollerLayout.setStickyOffset(defaultOffset);
                }
            }
        });
    }

    private void getCustomerServiceDataV2() {
        CustomerServiceInput customerServiceInput = new CustomerServiceInput();
        customerServiceInput.setGoodsId(productId);
        customerServiceInput.setResourceName("goodsDetail");

        // The shop id becomes the merchant id, cast to int when positive and 0 otherwise.
        customerServiceInput.setMerchantId((goodsBaseDetailOutput != null && goodsBaseDetailOutput.getGoodsInfo() != null && goodsBaseDetailOutput.getGoodsInfo().getShopId() > 0)
                ? (int) goodsBaseDetailOutput.getGoodsInfo().getShopId() : 0);

        API.getCustomerServiceDataV2(this, customerServiceInput, true, new ResponseListener<JsonResponse<CustomerServiceItemOutput>>() {
            @Override
            public void onError(HError error) {
            }

            @Override
            public void onSuccess(JsonResponse<CustomerServiceItemOutput> response) {
                if (response != null && response.getData() != null && !TextUtils.isEmpty(response.getData().getUrl())) {

                    final String url = response.getData().getUrl();
                    if (App.getInstance().getUser_2().getIsLogin()) {
                        // When logged in, an http or https URL opens in the bridge web view. Any
                        // other URL is routed as an app scheme from the top activity, with
                        // exceptions printed.
                        if (url.startsWith("http:") || url.startsWith("https:")) {
                            ActivityManager.bridgeWebView(url, "");
                        } else {
                            try {
                                ActivityManager.pageSkipByScheme(ActivityUtils.getTopActivity(), url);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }

                    } else {
                        // A logged-out user is sent to login with argument 2 instead of opening
                        // chat.
                        ActivityManager.login(2);
                    }

                }

            }
        });
    }

    /**
     * Shows the promotion bubble only for a first-order coupon with non-empty text, and logs that
     * it was shown. Every other case hides the bubble, including missing coupon info and empty
     * coupon text.
     */
    private void showHintView() {
        if (goodsBaseDetailOutput == null || goodsBaseDetailOutput.getCouponInfo() == null || goodsBaseDetailOutput.getCouponInfo().getFirstOrderCoupon() == null) {
            rlHintLayout.setVisibility(View.GONE);
            return;
        }

        UserShopFirstOrderOutput firstOrderCoupon = goodsBaseDetailOutput.getCouponInfo().getFirstOrderCoupon();

        if (firstOrderCoupon == null || TextUtils.isEmpty(firstOrderCoupon.getCouponText())) {
            rlHintLayout.setVisibility(View.GONE);
        } else {
            rlHintLayout.setVisibility(View.VISIBLE);
            showPromotionUI(firstOrderCoupon.getCouponText(), firstOrderCoupon.getCouponMark());
            analyseRecommend(AnalyseSPMEnums.SHOW_GD_BUBBLE_TIP, null);
        }
    }

    /**
     * Marks the first occurrence of couponMark inside couponText with a fixed color parsed from
     * the hex literal and bold style. For text "Get 10% off" and mark "10%", indexOf gives 4, so
     * both spans cover 4 to 7. A mark that is empty or not in the text leaves plain text.
     */
    private void showPromotionUI(String couponText, String couponMark) {
        if (TextUtils.isEmpty(couponText)) {
            return;
        }
        SpannableString spannableString = new SpannableString(couponText);
        if (!TextUtils.isEmpty(couponMark)) {
            int couponMarkStartIndex = couponText.indexOf(couponMark);
            if (couponMarkStartIndex >= 0) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#EF3A3A")),
                        couponMarkStartIndex, couponMarkStartIndex + couponMark.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), couponMarkStartIndex, couponMarkStartIndex + couponMark.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        tvHintContent.setText(spannableString);
    }

    /**
     * EventBus handler, run on the main thread. It branches on the numeric event type; a type with
     * no branch does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event == null) {
            return;
        }
        
        // Type 68 refreshes the cart count; type 800 hides both bottom bars and shows the sold-out
        // view; types 881 and 883 scroll to the top and reload.
        if (event.getType() == 68) {
            getCartNumber();
        } else if (event.getType() == 800) {
            showInvalidButton();
        } else if (event.getType() == 881) {
            refreshData();
        } else if (event.getType() == 883) {
            refreshData();
        } else if (event.getType() == 203) {
            // Casts the payload to a list of wish items, which throws ClassCastException for any
            // other payload type. Each item whose goods id equals productId sets both favorite
            // icons to whether its status equals 10.
            List<GoodsWishOutput> items = (List<GoodsWishOutput>) event.getData();
            if (!CollectionUtils.isEmpty(items)) {
                for (GoodsWishOutput item : items) {
                    if (TextUtils.equals(item.getGoodsId(), productId)) {
                        ivTransparentFavorite.setSelected(item.getStatus() == 10);
                        ivWhiteFavorite.setSelected(item.getStatus() == 10);
                    }
                }
            }
        } else if (event.getType() == 11034) {
            // Footer and header events carry a class simple name. Only data equal to this class's
            // name, the parentClass given to the recommendation fragments, acts here, so events
            // meant for other screens are ignored.
            if (TextUtils.equals((String) event.getData(), ProductDetailsActivity.class.getSimpleName())) {
                finishRefresh();
            }
        } else if (event.getType() == 11035) {
            if (TextUtils.equals((String) event.getData(), ProductDetailsActivity.class.getSimpleName())) {
                finishLoadMore();
            }
        } else if (event.getType() == 11036) {
            if (TextUtils.equals((String) event.getData(), ProductDetailsActivity.class.getSimpleName())) {
                finishLoadMoreWithNoMoreData();
            }
        } else if (event.getType() == 889) {
            startPostponedEnterTransition();
        } else if (998 == event.getType()) {
            // Reloads the details with the dialog refresh on, so an open SKU dialog gets fresh
            // data, and refreshes the cart count.
            getGoodsBaseDetails(true);
            getCartNumber();
        } else if (event.getType() == 58 || event.getType() == 61) {
            if (event.getData() != null) {
                // Types 58 and 61 pass an address. It goes to each SKU dialog that is showing;
                // both can receive it.
                AddressOutput addressOutput = (AddressOutput) event.getData();
                if (addressOutput == null) {
                    return;
                }

                if (productWholesaleSkuSelectDialog != null && productWholesaleSkuSelectDialog.isShowing()) {
                    productWholesaleSkuSelectDialog.setUpdateAddress(addressOutput);
                }

                if (bigProductSkuSelectDialog != null && bigProductSkuSelectDialog.isShowing()) {
                    bigProductSkuSelectDialog.setUpdateAddress(addressOutput);
                }
            }
        } else if (event.getType() == 890) {
            // Logs the settle popup with source 3, then reopens checkout as buy now (source 2).
            analyseSettlePop(3);
            showCart(2);//next step
        }
    }

    /**
     * Hides both bottom bars and shows the sold-out view. A later showCheckoutButton call can show
     * a bar again but leaves soldOutView visible.
     */
    private void showInvalidButton() {
        buttonContainer.setVisibility(View.GONE);
        llCustomizeContainer.setVisibility(View.GONE);
        soldOutView.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the wishlist event with the goods id, pre, gdVersion 2 and the new favorite value, all
     * wrapped under a "params" key. extraInfo is read back from the invoke chain stored in the
     * reply. A JSON parse failure is caught and printed, and the event is dropped.
     */
    private void analyseAf(AnalyseSPMEnums analyseSPMEnums, String productId, boolean value) {
        try {
            Map<String, Object> parameterMap = new HashMap<>();
            parameterMap.put("goods_id", productId);
            parameterMap.put("pre", preName);
            parameterMap.put("gdVersion", 2);
            if (goodsBaseDetailOutput != null && !TextUtils.isEmpty(goodsBaseDetailOutput.getInvokeChain())) {
                String invokeChain = goodsBaseDetailOutput.getInvokeChain();
                if (!TextUtils.isEmpty(invokeChain)) {
                    PrePageInfo prePageInfo = new Gson().fromJson(invokeChain, PrePageInfo.class);
                    if (prePageInfo != null) {
                        parameterMap.put("extraInfo", prePageInfo.getExtraInfo());
                    }
                }
            }
            parameterMap.put("value", value);
            HashMap<String, Object> sendData = new HashMap<>();
            sendData.put("params", parameterMap);
            AnalyseManager.getInstance().afAnalyse(this, analyseSPMEnums, sendData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wishlist event through AnalyticsManagerUtils. The price is included only when non-null, as
     * its BigDecimal string form.
     */
    private void analyseFirebase(String productId, BigDecimal price, boolean value) {
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", productId);

        if (price != null) {
            bundle.putString("price", price.toString());
        }
        bundle.putBoolean("value", value);
        bundle.putString("pre", preName);
        bundle.putString("spm", AnalyseFireBaseEnums.GD_WISHLISH.getSpm());

        AnalyticsManagerUtils.getInstance().reportEvent(AnalyseFireBaseEnums.GD_WISHLISH.getEventName(), bundle);
    }

    /**
     * Page-view event sent once from onCreate after initData. It still runs when initData finished
     * early, in which case goods_id may be empty or null.
     */
    private void analyseFirebase() {
        Bundle bundle = new Bundle();
        bundle.putString("spm", AnalyseFireBaseEnums.GD_PAGE.getSpm());
        bundle.putString("goods_id", productId);
        bundle.putInt("gdVersion", 2);
        AnalyticsManagerUtils.getInstance().reportEvent(AnalyseFireBaseEnums.GD_PAGE.getEventName(), bundle);

    }

    /**
     * This event and those from analyseShare and analyseZoomies share one shape: goods_id and
     * gdVersion 2 inside a map stored under "params".
     */
    private void analyseModule(AnalyseSPMEnums analyseSPMEnums) {
        Map<String, Object> arg = new HashMap<>();
        arg.put("goods_id", productId);
        arg.put("gdVersion", 2);
        HashMap<String, Object> sendData = new HashMap<>();
        sendData.put("params", arg);
        AnalyseManager.getInstance().afAnalyse(this, analyseSPMEnums, sendData);
    }

    private void analyseShare(String productId) {
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("goods_id", productId);
        parameterMap.put("gdVersion", 2);
        HashMap<String, Object> sendData = new HashMap<>();
        sendData.put("params", parameterMap);
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.CLICK_GD_SHARE, sendData);
    }

    /**
     * key_word is the current hot word, or "" before any word loads.
     */
    private void analyseSearch(AnalyseSPMEnums analyseSPMEnums, String keyWord) {
        HashMap<String, Object> sendData = new HashMap<>();
        Map<String, Object> arg = new HashMap<>();
        arg.put("goods_id", productId);
        arg.put("key_word", keyWord);
        arg.put("gdVersion", 2);
        sendData.put("params", arg);
        AnalyseManager.getInstance().afAnalyse(ProductDetailsActivity.this, analyseSPMEnums, sendData);
    }

    /**
     * goods_id here comes from goods info and is left out when details are missing. source says
     * which path opened the popup: 1 for the buy-now button, 3 for event 890.
     */
    private void analyseSettlePop(int source) {
        Map<String, Object> arg = new HashMap<>();
        if (goodsBaseDetailOutput != null && goodsBaseDetailOutput.getGoodsInfo() != null) {
            arg.put("goods_id", goodsBaseDetailOutput.getGoodsInfo().getGoodsId());
        }
        arg.put("source", source);
        HashMap<String, Object> sendData = new HashMap<>();
        sendData.put("params", arg);
        AnalyseManager.getInstance().afAnalyse(ProductDetailsActivity.this, AnalyseSPMEnums.SHOW_GD_SETTLE_POPUP, sendData);
    }

    private void analyseZoomies() {
        Map<String, Object> arg = new HashMap<>();
        arg.put("goods_id", productId);
        arg.put("gdVersion", 2);
        HashMap<String, Object> sendData = new HashMap<>();
        sendData.put("params", arg);
        AnalyseManager.getInstance().afAnalyse(ProductDetailsActivity.this, AnalyseSPMEnums.CLICK_GD_ZOOMIES, sendData);
    }

    /**
     * Main page analytics. For tag pages, pre joins curPageValue and preName with "_"; for
     * example, "sale" and "tagPageGoods" give "sale_tagPageGoods". Other pages send preName alone.
     */
    private void analyse(AnalyseSPMEnums spmEnum) {
        HashMap<String, Object> sendData = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_id", productId);
        params.put("gdVersion", 2);
        if (TextUtils.equals(preName, "tagPageGoods")) {
            params.put("pre", curPageValue + "_" + preName);
        } else {
            params.put("pre", preName);
        }

        if (goodsBaseDetailOutput != null && !TextUtils.isEmpty(goodsBaseDetailOutput.getInvokeChain())) {
            String invokeChain = goodsBaseDetailOutput.getInvokeChain();
            if (!TextUtils.isEmpty(invokeChain)) {
                // The stored chain is parsed with Gson outside any try, so a malformed chain makes
                // fromJson throw out of analyse.
                PrePageInfo prePageInfo = new Gson().fromJson(invokeChain, PrePageInfo.class);
                if (prePageInfo != null) {
                    params.put("extraInfo", prePageInfo.getExtraInfo());
                }
            }
        }

        // customPre flags a missing previous-page name; is_preSale is 1 or 0 and is sent only when
        // price info exists.
        if (isPreNameNull) {
            params.put("customPre", true);
        }


        if (goodsBaseDetailOutput != null && goodsBaseDetailOutput.getGoodsInfo() != null && goodsBaseDetailOutput.getGoodsInfo().getGoodsPriceInfo() != null) {
            params.put("is_preSale", goodsBaseDetailOutput.getGoodsInfo().getGoodsPriceInfo().isPresale() ? 1 : 0);
        }

        // Add and buy-now events record whether the promotion bubble is showing: 1 when visible, 2
        // otherwise.
        if (spmEnum == AnalyseSPMEnums.GD_ADD
                || spmEnum == AnalyseSPMEnums.GD_BUY_NOW) {
            params.put("is_promotion", rlHintLayout.getVisibility() == View.VISIBLE ? 1 : 2);
        }
        if (spmEnum == AnalyseSPMEnums.GD_BUY_NOW) {
            // Buy now also maps the option type to promotion_type: 3 gives "pod", 4 gives "abp",
            // anything else "none". Missing details count as type 1.
            int optionType = goodsBaseDetailOutput != null && goodsBaseDetailOutput.getGoodsInfo() != null ? goodsBaseDetailOutput.getGoodsInfo().getOptionType() : 1;
            params.put("promotion_type", optionType == 3 ? "pod" : (optionType == 4 ? "abp" : "none"));
        }

        sendData.put("params", params);
        AnalyseManager.getInstance().afAnalyse(this, spmEnum, sendData);

    }

    private void analyseRecommend(AnalyseSPMEnums spmEnum, Map<String, Object> arg) {
        HashMap<String, Object> sendData = new HashMap<>();
        if (arg == null) {
            arg = new HashMap<>();
        }
        arg.put("goods_id", productId);
        arg.put("gdVersion", 2);
        sendData.put("params", arg);
        AnalyseManager.getInstance().afAnalyse(ProductDetailsActivity.this, spmEnum, sendData);
    }

    /**
     * Exit events are sent after super.finish(), while the object's fields are still readable.
     * finish runs from the back icons and from initData when productId is empty.
     */
    @Override
    public void finish() {
        super.finish();
        // Both the plain exit event and the GD_BACK event are sent for every finish.
        AnalyseManager.getInstance().analyse(this, AnalyseEventEnums.GOODS_DETAIL_EXIT, new HashMap<>());
        analyse(AnalyseSPMEnums.GD_BACK);
    }

    /**
     * Unregisters from EventBus, matching onCreate, and stops the shimmer animation if its view
     * was found.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.stopShimmer();
        }
    }

    /**
     * Timing hook overridden from the base class. It forwards the page timing to
     * analyseProductDetail unchanged.
     */
    @Override
    public void analyse(String page, long costTime, long startTime, long endTime) {
        analyseProductDetail(page, costTime, startTime, endTime);
    }

    /**
     * Sends a costTime event with the page, the cost, start and end times, the goods id and
     * gdVersion 2. The device code and the user id are read from shared preferences under fixed
     * keys.
     */
    public void analyseProductDetail(String page, long costTime, long startTime, long endTime) {
        Map<String, Object> sendData = new HashMap<>();
        HashMap<String, Object> arg = new HashMap<>();
        arg.put("page", page);
        arg.put("cost_time", costTime);
        arg.put("start_time", startTime);
        arg.put("end_time", endTime);
        arg.put("goods_id", productId);
        arg.put("gdVersion", 2);

        sendData.put("deviceCode", SPUtils.getInstance().getString("newDeviceCode2"));
        sendData.put("user_id", SPUtils.getInstance().getLong("userId"));
        sendData.put("eventName", "costTime");
        sendData.put("spmName", "costTime");
        sendData.put("spm", "01019980001");
        sendData.put("params", arg);

        // The log switch picks the channel: 1 sends to SensorsDataManager only, 2 to AppsFlyer
        // only, and any other value to both.
        int type = LoadConfigManager.getInstance().getLogSwitch();

        if (type == 1) {
            SensorsDataManager.getInstance().track(sendData, "costTime", "costTime");
        } else if (type == 2) {
            //AppsFlyer
            AppsFlyerLib.getInstance().logEvent(this, "costTime", sendData);
        } else {
            AppsFlyerLib.getInstance().logEvent(this, "costTime", sendData);
            SensorsDataManager.getInstance().track(sendData, "costTime", "costTime");
        }
    }
}

/*
 * Shows one product's detail page and drives the buying flow from it. getDetails fetches the
 * product, turns it into an ordered list of DetailsItem sections for DetailsAdapter, then starts
 * follow-up requests that fill placeholder sections or remove them when a result is empty or
 * fails. The four top tabs and the section list stay in step through scroll listeners,
 * buildMenuInfo and scrollRightPosition, with the isSkip flag keeping a tab tap from being
 * overridden mid-scroll. A recommendation pager sits below the list inside
 * ConsecutiveScrollerLayout, and its load-more completion comes back through EventBus. The
 * purchase buttons set CART_SKIP_TYPE before showCart opens a SKU dialog, and EventBus events
 * reload the page, join a team buy or pass a new address into an open dialog.
 */
package com.pelsavia.app.category.ui.activity;

import android.content.res.Configuration;
import android.graphics.Color;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.appsflyer.AppsFlyerLib;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.rey.material.widget.RippleLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.event.MainVideoPlayEvent;
import com.pelsavia.app.api.event.MineEvent;
import com.pelsavia.app.api.input.CustomerServiceInput;
import com.pelsavia.app.api.input.FBContentInput;
import com.pelsavia.app.api.input.ProductDetailSearchInput;
import com.pelsavia.app.api.input.QueryCouponInput;
import com.pelsavia.app.api.input.RecommendCategoryInput;
import com.pelsavia.app.api.input.RecommendPitInput;
import com.pelsavia.app.api.input.RouteDataInput;
import com.pelsavia.app.api.input.TeamBuyLinkInput;
import com.pelsavia.app.api.input.TrendCombosInput;
import com.pelsavia.app.api.item.DetailsItem;
import com.pelsavia.app.api.output.AddressOutput;
import com.pelsavia.app.api.output.CartsAccountsOutput;
import com.pelsavia.app.api.output.CommentListOutput;
import com.pelsavia.app.api.output.CommentRecordsOutput;
import com.pelsavia.app.api.output.ContentDataOutput;
import com.pelsavia.app.api.output.CouponOutput;
import com.pelsavia.app.api.output.CustomerServiceItemOutput;
import com.pelsavia.app.api.output.FloatCartOutput;
import com.pelsavia.app.api.output.GDSeeMoreOutput;
import com.pelsavia.app.api.output.GoodsDetailImageOutput;
import com.pelsavia.app.api.output.GoodsDetailsOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.GoodsWishOutput;
import com.pelsavia.app.api.output.HotWordOutput;
import com.pelsavia.app.api.output.ListingProductOutput;
import com.pelsavia.app.api.output.MaterialDetailOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.api.output.RecommendCategoryOutput;
import com.pelsavia.app.api.output.ReviewInfoOutput;
import com.pelsavia.app.api.output.ShareLinkOutput;
import com.pelsavia.app.api.output.TabPagerOutput;
import com.pelsavia.app.api.output.TagListOutput;
import com.pelsavia.app.api.output.TrendCombosOutput;
import com.pelsavia.app.api.output.UserCouponListOutput;
import com.pelsavia.app.api.output.UserShopFirstOrderOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.BaseConstants;
import com.pelsavia.app.base.util.ActivityUtils;
import com.pelsavia.app.base.util.AnalyticsManagerUtils;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StatusBarUtil;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.util.Utils;
import com.pelsavia.app.category.ui.adapter.DetailsAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.AddCartConfirmCallback;
import com.pelsavia.app.services.callback.ClickSeeMoreCallback;
import com.pelsavia.app.services.callback.DataCallback;
import com.pelsavia.app.services.callback.FloatCartInfoCallback;
import com.pelsavia.app.services.callback.FreightCopyCallback;
import com.pelsavia.app.services.callback.GoodsWishSuccessCallback;
import com.pelsavia.app.services.callback.StoreCouponCallback;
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
import com.pelsavia.app.services.manager.EmptyViewStateManager;
import com.pelsavia.app.services.manager.GetCartManager;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.manager.LoadConfigManager;
import com.pelsavia.app.services.manager.ProductSizeGuideManager;
import com.pelsavia.app.services.manager.SensorsDataManager;
import com.pelsavia.app.services.manager.VideoManager;
import com.pelsavia.app.services.ui.activity.SchemeBaseActivity;
import com.pelsavia.app.services.ui.adapter.DetailsSimilarAdapter;
import com.pelsavia.app.services.ui.adapter.RecommendTabPagerAdapter;
import com.pelsavia.app.services.ui.fragment.RecommendGridProductFragment;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.utils.ProductDetailsUtils;
import com.pelsavia.app.services.widget.EmptyView;
import com.pelsavia.app.services.widget.FloatCartView;
import com.pelsavia.app.services.widget.FloatVideoView;
import com.pelsavia.app.services.widget.dialog.InviteShareDialog;
import com.pelsavia.app.services.widget.dialog.PropertyCartDialog;
import com.pelsavia.app.services.widget.dialog.StoreCouponDialog;
import com.pelsavia.app.services.widget.dialog.WholesaleProductSkuDialog;
import com.pelsavia.app.services.widget.popup.GdSeeMorePopup;
import com.pelsavia.app.services.widget.recycler.ConsecutiveScrollerLayout;
import com.pelsavia.app.services.widget.recycler.ConsecutiveViewPager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.DrawableIds;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import unnamed.ViewIds;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Registered as an ARouter route, and implements View.OnClickListener so every view wired in
 * initEvent goes through the single onClick switch below.
 */
@Route(path = "/category/OldProductDetailsActivity")
public class OldProductDetailsActivity extends SchemeBaseActivity implements View.OnClickListener {

    /**
     * The main section list; its items come only from adapter.replaceData in getDetails and are
     * then edited in place by the section loaders.
     */
    private RecyclerView recyclerView;
    private EmptyView emptyView;
    /**
     * Shared by the scroll listeners, buildMenuInfo and the jump logic, so it must be the
     * recycler's own manager, which initData sets.
     */
    private LinearLayoutManager layoutManage;
    /**
     * Wraps the section list and the recommendation tab strip and pager so they scroll as one; its
     * sticky offset keeps flTab just below the title bar once stuck.
     */
    private ConsecutiveScrollerLayout scrollerLayout;

    /*底部按钮  加购&立即购*/
    private LinearLayout buttonContainerNew;
    /**
     * Controls of the newer bottom bar (cart icon, buy-alone price, team-buy price), shown only
     * when showType is 2.
     */
    private ImageView ivAddCart;
    private RippleLinearLayout layoutBuyAlone;
    private TextView buyAlonePrice;
    private RippleLinearLayout layoutTeamBuy;
    private TextView teamBuyPrice;

    /**
     * mFirstVisibleItems is refreshed on every onScrolled call and read by buildMenuInfo to decide
     * which top tab to highlight.
     */
    private int mFirstVisibleItems, mLastCompletelyVisibleItem;

    /**
     * Each floating icon over the banner has a twin in the title bar; onScrolled fades one set out
     * as it fades the other in, and both ends share one click handler.
     */
    private ImageView returnView;
    private ImageView titleReturn;

    private ImageView ivProductMore;
    private ImageView titleMore;

    private ImageView ivTopFavorite;
    private ImageView titleFavorite;

    private ImageView ivTopShare;
    private ImageView titleShare;
    /*顶部title container*/
    private RelativeLayout titleContainer;
    private LinearLayout menuContainer;
    /**
     * tvSearch shows the first hot word and opens search on tap; tvBgTop is a backdrop sized to
     * defaultOffset, shown only on the empty-page layout.
     */
    private TextView tvSearch, tvBgTop;
    /*详情tabLayout*/
    private View overview;
    /**
     * The four top tabs (overview, reviews, description, recommend) act as one selection group:
     * every code path that changes them selects one and clears the other three.
     */
    private View reviews;
    private View description;
    private View recommend;
    /*底部按钮*/
    private View buttonContainer;
    /**
     * Label of the category link on the error page, filled by buildCategory.
     */
    private TextView categoryName;
    /**
     * Shown instead of either bottom bar when showButton gets false, from invalid product data or
     * from event 800.
     */
    private View soldOutView;
    /**
     * Buttons of the older bottom bar, used when showType is anything other than 2.
     */
    private com.rey.material.widget.TextView addCart;
    private com.rey.material.widget.TextView buyNow;

    /**
     * Standalone similar-items strip used only on the error or no-data page; on success it is
     * hidden and the similar section lives inside the list.
     */
    private RelativeLayout similarLayout;

    /**
     * Set from event 882 and read by showCart in mode 5 to set the group id, and by analyseTeamBuy
     * for the teambuy_id parameter.
     */
    private TeamBuyInfo teamBuyInfo;

    /**
     * The recommendation tabs; initTabLayout binds them to viewPager, which holds one
     * RecommendGridProductFragment per category.
     */
    private TabLayout tabLayout;
    private ConsecutiveViewPager viewPager;
    private FragmentManager fragmentManager;
    /**
     * Container of the recommendation tab strip; whether it is stuck decides when the recommend
     * top tab is selected.
     */
    private FrameLayout flTab;
    private View viewSpace;

    /**
     * Refresh is turned off in initView, so only load-more is used, and it serves the
     * recommendation pager.
     */
    private SmartRefreshLayout smartRefreshLayout;

    /**
     * Stays null until recommend categories arrive, which is why onLoadMore checks it before
     * asking the current page for more.
     */
    private RecommendTabPagerAdapter tabPagerAdapter;

    /**
     * Kept so initTabLayout can remove the previous listener before adding a new one; otherwise
     * each reload would stack another tab-click analytics listener.
     */
    private ViewPager.OnPageChangeListener recommendPageChangeListener;

    /**
     * SKU dialog for products whose product type is 3; kept so a reload can push fresh data into
     * it while it is open.
     */
    private WholesaleProductSkuDialog wholesaleProductSkuDialog;


    private TextView tvInvalidReason;
    /**
     * Card on the error page that shows the invalid product's image, name, price and reason;
     * filled by buildInvalidProduct.
     */
    private RelativeLayout rlExceptionLayout;
    private ImageView ivGoodsImage;
    private TextView tvGoodsName;
    private TextView tvGoodsPrice;

    /*出现推广活动时的提示条*/
    private RelativeLayout rlHintLayout;
    /**
     * Closes the promotion hint; analyse then reports is_promotion as 2 for add-to-cart and
     * buy-now because the hint is no longer visible.
     */
    private ImageView ivNotifyClose;
    private TextView tvHintContent;

    private String skipType;

    /**
     * Opens customer service; its image comes from config or a bundled drawable.
     */
    private ImageView ivChatIcon;
    /**
     * Shows the cart count from getCartNumber and opens the cart on tap.
     */
    private FloatCartView floatCartView;
    /**
     * Receives the full product output on success so it can pick up the product's video.
     */
    private FloatVideoView floatVideoView;

    /**
     * True when neither the productPage extra nor a pre-set product id gave a source page; analyse
     * and analyseTeamBuy then add customPre.
     */
    private boolean isPreNameNull;
    /**
     * Source page name sent in analytics and dialogs; set to "routeGoods" when productId was
     * already set before initData, otherwise read from the productPage extra.
     */
    private String preName;

    /**
     * Gate for buildMenuInfo: a top-tab tap clears it so the jump it starts is not re-highlighted,
     * and a drag or fling sets it again.
     */
    private boolean isSkip = true;

    /**
     * Sticky offset in pixels, first 88dp plus the status bar, later 44dp or 88dp plus the status
     * bar; it is also the target offset for section jumps.
     */
    private int defaultOffset = 0;
    /**
     * 1 普通加购，且是加购弹框
     * 2 立即购，且是加购弹框
     * 3 选择款式后弹出加购弹框
     * 4 发起团购
     * 5 加入团购
     */
    private int CART_SKIP_TYPE = 1;

    /**
     * Comment strings from getRandomComment, handed to the adapter for its scrolling text.
     */
    private List<String> marqueeTextList;

    /**
     * The shown hot word and its full output; they stay "" and null until getHotWords succeeds,
     * and tapping search before then passes null.
     */
    private String curHotWord = "";
    private HotWordOutput curHotWordoutput;

    /**
     * The most recent PropertyCartDialog; reused by getDetails and onEvent to update its data or
     * address while it is showing.
     */
    private PropertyCartDialog dialog;
    /**
     * From the curPageValue extra; becomes the prefix of pre in analyse when preName is
     * "tagPageGoods".
     */
    private String curPageValue;

    /**
     * JSON of the PrePageInfo built in getDetails, sent with the details request and handed to the
     * adapter after each successful load.
     */
    private String invokeChain;

    /**
     * 判断是否存在视频
     */
    private boolean isHasVideo;


    /**
     * 为 2 时使用新的底部按钮，其它使用老的底部按钮
     */
    private int showType;

    /**
     * Copied from the details response; analyse adds it as goods_type only when it is above 0.
     */
    private int productType;

    /**
     * Created in onCreate; pause, resume and configuration changes reach it only when the product
     * has a video.
     */
    private VideoManager videoManager;


    /**
     * Order matters here: the status bar is made immersive before the layout is set, EventBus is
     * registered before any request can trigger events, and initView must run before initData
     * because initData reads the views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.immersive(getWindow(), R.color.fui_transparent, 0f);
        setContentView(R.layout.activity_old_product_details);
        // Unregistered in onDestroy; onEvent receives all app events on the main thread from here
        // on.
        EventBus.getDefault().register(this);
        videoManager = new VideoManager(this);
        initView();
        initData();
        // Runs even when initData has already called finish, so the page event is reported even
        // for an activity that closes at once.
        analyseFirebase();
    }

    /**
     * Looks up every view, lifts the floating icons and the title bar below the status bar, and
     * sets the starting visibility; initData then fills data.
     */
    private void initView() {
        returnView = findViewById(ViewIds.iv_details_return);
        ivProductMore = findViewById(ViewIds.iv_product_more);
        ivTopFavorite = findViewById(ViewIds.iv_favorite_top);
        ivTopShare = findViewById(ViewIds.iv_share_top);
        titleContainer = findViewById(ViewIds.rl_title_container);
        menuContainer = findViewById(ViewIds.ll_top_menu);
        tvSearch = findViewById(ViewIds.tv_search);

        overview = findViewById(ViewIds.tv_overview);
        reviews = findViewById(ViewIds.tv_reviews);
        description = findViewById(ViewIds.tv_detail_description);
        recommend = findViewById(ViewIds.tv_recommend);

        tvBgTop = findViewById(ViewIds.tv_bg_top);

        titleReturn = findViewById(ViewIds.iv_title_return);
        titleMore = findViewById(ViewIds.iv_title_more);
        titleFavorite = findViewById(ViewIds.iv_favorite);
        titleShare = findViewById(ViewIds.iv_share);
        recyclerView = findViewById(ViewIds.rl_recyclerView_pro);
        emptyView = findViewById(ViewIds.details_emptyView);

        flTab = findViewById(ViewIds.fl_tab);
        viewSpace = findViewById(ViewIds.view_space);
        tabLayout = findViewById(ViewIds.tab_layout);
        viewPager = findViewById(ViewIds.view_pager);

        fragmentManager = getSupportFragmentManager();
        smartRefreshLayout = findViewById(ViewIds.smart_layout);
        smartRefreshLayout.setEnableRefresh(false);

        scrollerLayout = findViewById(ViewIds.scroll_layout);
        // For example, if dp2px(88) gives 264 px and the status bar is 72 px, the offset is 336
        // px, so a stuck tab strip sits just under the title bar.
        defaultOffset = SizeUtils.dp2px(88) + StatusBarUtil.getStatusBarHeight(OldProductDetailsActivity.this);
        scrollerLayout.setStickyOffset(defaultOffset);
        ivChatIcon = findViewById(ViewIds.iv_chat_icon);

        buttonContainer = findViewById(ViewIds.ll_button_container);
        soldOutView = findViewById(ViewIds.tv_sold_out);
        addCart = findViewById(ViewIds.tv_add_cart);
        buyNow = findViewById(ViewIds.tv_buy_now);


        buttonContainerNew = findViewById(ViewIds.ll_button_container_new);
        ivAddCart = findViewById(ViewIds.iv_add_cart);
        layoutBuyAlone = findViewById(ViewIds.layout_buy_alone);
        buyAlonePrice = findViewById(ViewIds.tv_buy_alone_price);
        layoutTeamBuy = findViewById(ViewIds.layout_team_buy);
        teamBuyPrice = findViewById(ViewIds.tv_team_buy_price);

        floatCartView = findViewById(ViewIds.float_cart_view);
        floatVideoView = findViewById(ViewIds.float_video_view);

        rlHintLayout = findViewById(ViewIds.rl_hint_container);

        ivNotifyClose = findViewById(ViewIds.iv_home_close);
        tvHintContent = findViewById(ViewIds.tv_notify_content);

        // A missing return icon means the layout lacks the expected views; finishing here avoids
        // the layout-param casts below, and the overridden finish still logs exit events.
        if (returnView == null) {
            finish();
            return;
        }
        // Each floating icon gets the status bar height plus 5dp as its top margin so it clears
        // the status bar in immersive mode.
        int topMargin = SizeUtils.dp2px(5);
        // The cast requires these icons to sit directly in a FrameLayout; any other parent throws
        // ClassCastException.
        FrameLayout.LayoutParams returnParams = (FrameLayout.LayoutParams) returnView.getLayoutParams();
        returnParams.setMargins(SizeUtils.dp2px(10), getStatusBarHeight(this) + topMargin, 0, 0);
        returnView.setLayoutParams(returnParams);

        FrameLayout.LayoutParams moreParams = (FrameLayout.LayoutParams) ivProductMore.getLayoutParams();
        // Only the top margin changes; the existing end margin is passed back unchanged so
        // horizontal placement is kept.
        moreParams.setMargins(0, getStatusBarHeight(this) + topMargin, moreParams.getMarginEnd(), 0);
        ivProductMore.setLayoutParams(moreParams);

        FrameLayout.LayoutParams collectParams = (FrameLayout.LayoutParams) ivTopFavorite.getLayoutParams();
        collectParams.setMargins(0, getStatusBarHeight(this) + topMargin, collectParams.getMarginEnd(), 0);
        ivTopFavorite.setLayoutParams(collectParams);

        FrameLayout.LayoutParams shareParams = (FrameLayout.LayoutParams) ivTopShare.getLayoutParams();
        shareParams.setMargins(0, getStatusBarHeight(this) + topMargin, shareParams.getMarginEnd(), 0);
        ivTopShare.setLayoutParams(shareParams);

        // Title bar height including the status bar, kept in a field and used as the scroll offset
        // when jumping to sections.
        pxHeight = SizeUtils.dp2px(88) + getStatusBarHeight(this);

        FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) titleContainer.getLayoutParams();
        titleParams.height = pxHeight;
        // The padding pushes the title bar content below the status bar, while its height
        // (pxHeight) already includes the status bar.
        titleContainer.setPadding(SizeUtils.dp2px(10), getStatusBarHeight(this), SizeUtils.dp2px(10), 0);
        titleContainer.setLayoutParams(titleParams);

        // Overview starts selected, and all bottom bars stay hidden until the details response
        // decides which one fits.
        overview.setSelected(true);
        buttonContainer.setVisibility(View.GONE);
        buttonContainerNew.setVisibility(View.GONE);
        soldOutView.setVisibility(View.GONE);


        // Views used only by the error page: similar strip, category link and invalid-product
        // card.
        similarLayout = findViewById(ViewIds.rl_container);
        categoryContainer = findViewById(ViewIds.rl_detail_category);
        categoryName = findViewById(ViewIds.tv_detail_category_name);
        viewCategorySpace = findViewById(ViewIds.view_extro_space);

        rlExceptionLayout = findViewById(ViewIds.rl_exception_layout);
        ivGoodsImage = findViewById(ViewIds.iv_goods_image);
        tvGoodsName = findViewById(ViewIds.tv_goods_name);
        tvGoodsPrice = findViewById(ViewIds.tv_goods_price);
        tvInvalidReason = findViewById(ViewIds.tv_error_tips);


    }

    /**
     * Property value chosen from the in-list color or size picker; passed to PropertyCartDialog
     * only when CART_SKIP_TYPE is 3.
     */
    private Long currentSelectPValueId;

    /**
     * Reads intent extras, builds the adapter, starts the independent requests and then the main
     * details request. It finishes the activity when there is no product id or no list view.
     */
    private void initData() {
        curPageValue = getIntent().getStringExtra("curPageValue");
        preName = getIntent().getStringExtra("productPage");
        // A product id set before this method means the page was reached by route, so preName is
        // forced to "routeGoods" and the productPage extra is ignored.
        if (StringUtils.isEmpty(productId)) {
            productId = getIntent().getStringExtra("productId");
        } else {
            preName = "routeGoods";
        }
        // The extra is read under the key "extroInfo", and only when extraInfo is not already set.
        if (StringUtils.isEmpty(extraInfo)) {
            extraInfo = getIntent().getStringExtra("extroInfo");
        }
        // An empty source page becomes "" rather than null, and the flag records that it was
        // absent for later analytics.
        if (StringUtils.isEmpty(preName)) {
            isPreNameNull = true;
            preName = "";
        }
        skipType = getIntent().getStringExtra("productDetailedType");


        // Nothing on the page can load without a product id, so the page closes before any request
        // or analytics event.
        if (StringUtils.isEmpty(productId)) {
            finish();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("item_id", productId);
        AnalyseManager.getInstance().analyse(OldProductDetailsActivity.this, AnalyseEventEnums.GOODS_DETAIL_PAGE, map);

        if (recyclerView == null) {
            finish();
            return;
        }
        layoutManage = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManage);
        // The adapter starts empty; getDetails fills it through replaceData, and the section
        // loaders edit its list afterwards.
        adapter = new DetailsAdapter(new ArrayList<>());
        // A coupon tap in the list queries the coupons for that goods and shop and logs the click.
        adapter.setStoreCouponCallback(new StoreCouponCallback() {
            @Override
            public void onClick(String goodsId, String shopId, List<TagListOutput> tagInfoList) {
                showAllAvailableCouponDialog(goodsId, shopId, tagInfoList);
                analyseClickCoupon();
            }

        });
        recyclerView.setAdapter(adapter);
        adapter.setPreName(preName);

        // An empty config value falls back to the bundled chat drawable; otherwise the remote
        // image is loaded rounded and center-cropped.
        String chatIcon = LoadConfigManager.getInstance().getChatIcon();
        if (TextUtils.isEmpty(chatIcon)) {
            ivChatIcon.setImageResource(DrawableIds.icon_chat_image);
        } else {
            GlideUtils.intoRoundedWithCropCenter(OldProductDetailsActivity.this, ivChatIcon, chatIcon);
        }

        // These three requests do not need the details response and run alongside it; each writes
        // to its own view or adapter field.
        getRandomComment();
        getCartNumber();
        getHotWords();

        // false because no SKU dialog is open yet to refresh.
        getDetails(false);

        // Must run after the adapter exists, since it sets listeners on it.
        initEvent();

    }


    /**
     * Wires every click to onClick, registers the adapter callbacks, and syncs the tabs, title
     * alpha and load-more with scrolling.
     */
    private void initEvent() {
        returnView.setOnClickListener(this);
        ivProductMore.setOnClickListener(this);
        ivTopFavorite.setOnClickListener(this);
        ivTopShare.setOnClickListener(this);
        titleReturn.setOnClickListener(this);
        titleMore.setOnClickListener(this);
        titleFavorite.setOnClickListener(this);
        titleShare.setOnClickListener(this);

        overview.setOnClickListener(this);
        reviews.setOnClickListener(this);
        description.setOnClickListener(this);
        recommend.setOnClickListener(this);
        titleContainer.setOnClickListener(this);
        addCart.setOnClickListener(this);
        buyNow.setOnClickListener(this);
        floatCartView.setOnClickListener(this);
        tvSearch.setOnClickListener(this);

        ivAddCart.setOnClickListener(this);
        layoutBuyAlone.setOnClickListener(this);
        layoutTeamBuy.setOnClickListener(this);

        ivChatIcon.setOnClickListener(this);

        ivNotifyClose.setOnClickListener(this);

        // A color or size tap opens the cart dialog in mode 3 with that value preselected, but
        // only for a valid product with stock above 0.
        adapter.setColorSizeClickListener(new FreightCopyCallback() {
            @Override
            public void callback(Long pValueId) {
                if (goodsDetailsVO.isValid() && goodsDetailsVO != null && goodsDetailsVO.getStock() > 0) {

                    AnalyseManager.getInstance().analyse(OldProductDetailsActivity.this, AnalyseEventEnums.GOODS_DETAIL_SELECT_STYLE, new HashMap<>());

                    CART_SKIP_TYPE = 3;
                    currentSelectPValueId = pValueId;
                    analyse(AnalyseSPMEnums.GD_STYLE_SELECT);
                    showCart();
                }

            }
        });
        // After a see-more tap, scrollRightPosition skips its extra outer-scroller moves; nothing
        // in this class resets the flag.
        adapter.setClickSeeMoreCallback(new ClickSeeMoreCallback() {
            @Override
            public void onClick() {
                isClickSeeMore = true;
            }
        });


        // Outer scroller listener: once flTab is stuck the recommend tab is selected, and a drag
        // re-enables buildMenuInfo, which may then select another tab.
        scrollerLayout.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState) {
                boolean theChildIsStick = scrollerLayout.theChildIsStick(flTab);
                if (theChildIsStick) {
                    overview.setSelected(false);
                    reviews.setSelected(false);
                    description.setSelected(false);
                    recommend.setSelected(true);
                }
                // Scroll state 1 re-enables and reruns the highlight logic. Other scroll states
                // leave it alone.
                if (scrollState == ConsecutiveScrollerLayout.SCROLL_STATE_DRAGGING) {
                    isSkip = true;
                    buildMenuInfo();
                }
            }
        });

        // Inner list listener: resets the status bar at the top, re-highlights tabs after a fling,
        // and fades the title bar in as the list scrolls.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When the list cannot scroll up any further it is at the top, so the status bar
                // color is cleared to alpha 0.
                if (!recyclerView.canScrollVertically(-1)) {
                    setColor(OldProductDetailsActivity.this, 0, 0);
                }

                // A settling list came from a fling, so isSkip is set again and the tab highlight
                // follows where it lands.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    isSkip = true;
                    buildMenuInfo();

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Alpha is min(offset / 200, 1): at 50 px the title bar is 0.25 opaque and the
                // floating icons 0.75; from 200 px on, the title bar is fully shown and the icons
                // are hidden.
                int totalDy = recyclerView.computeVerticalScrollOffset();
                int firstCompletelyVisibleItemPosition = layoutManage.findFirstCompletelyVisibleItemPosition();
                // Logs an exposure event whenever a bought-together item is the first fully
                // visible one.
                analyseFBT(firstCompletelyVisibleItemPosition);
                float alpha = Math.min(totalDy / 200f, 1f);
                titleContainer.setAlpha(alpha);
                returnView.setAlpha(1 - alpha);
                ivProductMore.setAlpha(1 - alpha);
                ivTopShare.setAlpha(1 - alpha);
                ivTopFavorite.setAlpha(1 - alpha);

                // The status bar takes the same alpha as the title bar so the two fade together.
                setColor(OldProductDetailsActivity.this, getResources().getColor(R.color.statusBarColor), alpha);

                // Kept for buildMenuInfo, which runs on drag and settle rather than on every
                // scroll.
                mFirstVisibleItems = layoutManage.findFirstVisibleItemPosition();
            }
        });


        // Load-more is forwarded to the current recommendation page; without a pager the footer is
        // closed at once so it does not spin forever.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (tabPagerAdapter == null || viewPager == null) {
                    finishLoadMore();
                    return;
                }
                // The cast holds because initTabLayout fills the pager only with
                // RecommendGridProductFragment pages.
                RecommendGridProductFragment item = (RecommendGridProductFragment) tabPagerAdapter.getItem(viewPager.getCurrentItem());
                item.loadingMoreData();
            }
        });


        // As the footer is pulled, the sticky offset grows by the footer offset so the stuck tab
        // strip moves with the content; for example, a 40 px offset gives defaultOffset + 40.
        smartRefreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
                scrollerLayout.setStickyOffset(offset + defaultOffset);
            }
        });


    }

    /**
     * Title bar height in pixels, set in initView.
     */
    private int pxHeight;


    /**
     * Picks the highlighted top tab from the item at mFirstVisibleItems. Positions 0 and 1 mean
     * overview, a reviews item means reviews, and a detailed-image or description item means
     * description; any other item keeps the current selection.
     */
    private void buildMenuInfo() {
        if (adapter == null || CollectionUtils.isEmpty(adapter.getData()) || !isSkip) {
            return;
        }
        List<DetailsItem> data = adapter.getData();
        // An out-of-range index, such as -1 from an empty layout, gives null, and then only the
        // position 0/1 rule can change the selection.
        DetailsItem itemData = mFirstVisibleItems >= 0 && mFirstVisibleItems < data.size() ? data.get(mFirstVisibleItems) : null;
        // The first two positions count as overview whatever their item type is.
        if ((mFirstVisibleItems == 0 || mFirstVisibleItems == 1)) {
            /**
             * 如果是第一个数据中包含有第一屏幕数据信息
             * 滑动到相对应的地方，就选中相对应的位置
             */
            overview.setSelected(true);
            reviews.setSelected(false);
            description.setSelected(false);
            recommend.setSelected(false);
        } else {
            if (itemData != null && DetailsItem.PRODUCT_REVIEWS_INFO == itemData.getItemType()) {
                overview.setSelected(false);
                reviews.setSelected(true);
                description.setSelected(false);
                recommend.setSelected(false);
            } else if (itemData != null && (DetailsItem.DETAILS_PRODUCT_DETAILED_IMAGE == itemData.getItemType() || DetailsItem.PRODUCT_DESCRIPTION_INFO == itemData.getItemType())) {
                overview.setSelected(false);
                reviews.setSelected(false);
                description.setSelected(true);
                recommend.setSelected(false);
            }
        }

    }

    private void buildSkipMenu(int itemType) {
        if (adapter == null || CollectionUtils.isEmpty(adapter.getData())) {
            return;
        }
        List<DetailsItem> data = adapter.getData();
        int position = -1;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getItemType() == itemType) {
                position = i;
                break;
            }
        }
        if (position < 0) {
            return;
        }
        if (scrollerLayout.theChildIsStick(flTab)) {
            scrollerLayout.scrollToChild(recyclerView);
            recyclerView.smoothScrollToPosition(position);
        } else {
            layoutManage.scrollToPositionWithOffset(position, pxHeight);
        }
    }

    private void buildSkipMenu(int itemType, int otherItemType) {
        if (adapter == null || CollectionUtils.isEmpty(adapter.getData())) {
            return;
        }
        List<DetailsItem> data = adapter.getData();
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        int position = -1;
        for (int i = 0; i < data.size(); i++) {
            int type = data.get(i).getItemType();
            if (type == itemType || type == otherItemType) {
                position = i;
                break;
            }
        }
        if (position < 0) {
            return;
        }
        if (scrollerLayout.theChildIsStick(flTab)) {
            scrollerLayout.scrollToChild(recyclerView);
            recyclerView.smoothScrollToPosition(position);
        } else {
            layoutManage.scrollToPositionWithOffset(position, pxHeight);
        }
    }


    /**
     * 构建底部购买按钮
     *
     * @param isValid
     */
    private void showButton(boolean isValid) {
        // Invalid products show only the sold-out view; valid ones show one of the two bars and
        // hide sold-out. Event 800 calls this with false and never reaches the price code.
        if (!isValid) {
            buttonContainer.setVisibility(View.GONE);
            buttonContainerNew.setVisibility(View.GONE);
            soldOutView.setVisibility(View.VISIBLE);
        } else {
            /**
             * showType 为 2 时使用新的底部按钮，其它使用老的底部按钮
             */
            if (this.showType == 2) {
                // The new bar reads goodsDetailsVO for both prices, so it must be set before this
                // method runs with true.
                buttonContainer.setVisibility(View.GONE);
                buttonContainerNew.setVisibility(View.VISIBLE);
                buyAlonePrice.setText(PayUtils.getPrice(goodsDetailsVO.getPrice()));
                teamBuyPrice.setText(PayUtils.getPrice(goodsDetailsVO.getGrouponPrice()));
            } else {
                buttonContainer.setVisibility(View.VISIBLE);
                buttonContainerNew.setVisibility(View.GONE);
                // The label is the buy_for string, a space, then the price, with only the price in
                // bold; for example, an 8-character prefix and a 6-character price give a bold
                // span from 8 to 14.
                String buyForText = Utils.getContext().getString(R.string.buy_for) + " ";
                String priceText = PayUtils.getPrice(goodsDetailsVO.getPrice());
                String text = buyForText + priceText;
                SpannableString spannableString = new SpannableString(text);
                int start = buyForText.length();
                int end = start + priceText.length();
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                buyNow.setText(spannableString);
            }
            soldOutView.setVisibility(View.GONE);
        }

    }

    /**
     * Set by the adapter's see-more callback; when true, the review and description jumps move
     * only the inner list, not the outer scroller.
     */
    private boolean isClickSeeMore;

    /**
     * Moves to the section for a top-tab tap: 1 shows the list top, 2 and 3 find item types 6 and
     * 7 and align them at defaultOffset, and 4 brings the recommendation strip to the sticky
     * offset.
     */
    private void scrollRightPosition(int type) {
        try {
            if (type == 1) {
                scrollerLayout.scrollToChild(recyclerView);
            } else if (type == 2) {
                final int position = getScrollPosition(6);
                // getScrollPosition returns 0 both for no match and for a match at index 0, so
                // either case leaves the view where it is.
                if (position == 0) {
                    return;
                }
                // The outer scroller first moves half the list height down, so the inner list has
                // room to place the target under the title bar.
                if (!isClickSeeMore) {
                    scrollerLayout.scrollTo(0, recyclerView.getHeight() / 2);
                }
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, defaultOffset);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, defaultOffset);
                    }
                }, 10);
                if (!isClickSeeMore) {
                    // After 50 ms, if the target is on screen, its screen y is measured and the
                    // outer scroller moves so it sits at defaultOffset; for example, y 900 with
                    // offset 336 scrolls by 564. Only downward corrections are made.
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                            int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                            if (position >= firstVisibleItem && position <= lastVisibleItem) {
                                // getChildAt counts attached children from the first visible one,
                                // so the adapter position is turned into a child index first.
                                int childIndex = position - firstVisibleItem;
                                View child = ((LinearLayoutManager) recyclerView.getLayoutManager()).getChildAt(childIndex);
                                if (child != null) {
                                    int[] location = new int[2];
                                    child.getLocationOnScreen(location);
                                    int y = location[1];
                                    if (y > defaultOffset) {
                                        int scrollY = y - defaultOffset;
                                        scrollerLayout.scrollBy(0, scrollY);
                                    }
                                }
                            }

                        }
                    }, 50);
                }

            } else if (type == 3) {
                final int position = getScrollPosition(7);
                if (position == 0) {
                    return;
                }
                if (!isClickSeeMore) {
                    // Same approach as branch 2, except the outer scroller first moves two thirds
                    // of the list height down.
                    scrollerLayout.scrollTo(0, recyclerView.getHeight() * 2 / 3);
                }
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, defaultOffset);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, defaultOffset);
                    }
                }, 10);

                if (!isClickSeeMore) {
                    // After 50 ms, the heights of the last two attached children are added up and
                    // flTab is placed that far below the sticky offset; for example, 400 + 300
                    // gives defaultOffset + 700.
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int childCount = ((LinearLayoutManager) recyclerView.getLayoutManager()).getChildCount();
                            // With fewer than two attached children there is nothing to measure,
                            // so no correction is made.
                            if (childCount < 2) {
                                return;
                            }
                            int lastItemHeight = ((LinearLayoutManager) recyclerView.getLayoutManager()).getChildAt(childCount - 1).getHeight();
                            int lastSecondsItemHeight = ((LinearLayoutManager) recyclerView.getLayoutManager()).getChildAt(childCount - 2).getHeight();
                            int height = lastItemHeight + lastSecondsItemHeight;
                            scrollerLayout.scrollToChildWithOffset(flTab, defaultOffset + height);
                        }
                    }, 50);
                }

            } else if (type == 4) {
                // Puts the recommendation tab strip exactly at the sticky offset.
                scrollerLayout.scrollToChildWithOffset(flTab, defaultOffset);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the index of the first item of the given type, or 0 when none matches; callers treat
     * 0 as not found.
     */
    private int getScrollPosition(int type) {
        int position = 0;
        List<DetailsItem> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            DetailsItem itemData = data.get(i);
            if (itemData.getItemType() == type) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Created in initData, so code that runs before then has to null-check it.
     */
    private DetailsAdapter adapter;
    /**
     * Spacer shown and hidden together with the category link on the error page.
     */
    private View viewCategorySpace;

    /**
     * Requests the product and rebuilds the page from the response. isShowDialog is true only from
     * event 998, and then an open SKU dialog is refreshed with the new data.
     */
    private void getDetails(boolean isShowDialog) {
        RouteDataInput routeDataInput = new RouteDataInput();
        // routeDataMap is cleared after the first success, so later reloads send null route data.
        routeDataInput.setRouteData(routeDataMap);

        PrePageInfo prePageInfo = new PrePageInfo();
        prePageInfo.setPrePage(preName);
        prePageInfo.setExtraInfo(extraInfo);
        // The source page and extra info are serialized here and kept in invokeChain for the
        // adapter.
        invokeChain = new Gson().toJson(prePageInfo);

        routeDataInput.setInvokeChain(invokeChain);

        // The anonymous device id from the app events logger is sent as anonId, only when it is
        // non-empty.
        String str = AppEventsLogger.getAnonymousAppDeviceGUID(this);
        if (!TextUtils.isEmpty(str)) {
            Map<String, String> map = new HashMap<>();
            map.put("anonId", str);
            routeDataInput.setFacebookInfo(map);
        }
        API.productDetails(OldProductDetailsActivity.this, productId, routeDataInput, false, new ResponseListener<JsonResponse<GoodsDetailsOutput>>() {

            // This overload only hides the promotion hint and logs the page view.
            @Override
            public void onError(HError error) {
                rlHintLayout.setVisibility(View.GONE);
                analyse(AnalyseSPMEnums.GD_PAGE);
            }

            // Error path with the response body: hides the new bar and sold-out view, shows an
            // empty state, and still loads similar items and general recommendations.
            @Override
            public void onError(HError error, JsonResponse<GoodsDetailsOutput> errorInfo) {
                super.onError(error);
                analyse(AnalyseSPMEnums.GD_PAGE);
                rlHintLayout.setVisibility(View.GONE);
                buttonContainerNew.setVisibility(View.GONE);
                soldOutView.setVisibility(View.GONE);
                // Error code "002" gives a network-error view whose retry shows loading and calls
                // getDetails again with the same isShowDialog; other codes give the no-product
                // view.
                if ("002".equals(error.getErrorCode())) {
                    emptyView.setNetworkErrorStatus(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            emptyView.setLoadingStatus();
                            getDetails(isShowDialog);
                        }
                    });
                } else {
                    emptyView.setErrorStatusNew(R.string.no_product_detail_available, R.string.no_product_detail_available_subtitle, DrawableIds.empty_product, null);
                }
                // The error body can still carry the product, which fills the invalid-product card
                // and the category link; with no body, both stay as they were.
                if (errorInfo != null) {
                    buildInvalidProduct(errorInfo.getData());
                    buildCategory(errorInfo.getData());
                }
                // Both use productId or no category, since goodsDetailsVO may be null on this
                // path.
                getInvalidGoodsSimilarInfo();
                getRecommendCategoryList(true);
            }


            @Override
            public void onSuccess(JsonResponse<GoodsDetailsOutput> response) {
                // A success without data falls to the else branch, which shows the same empty page
                // as an error.
                if (response.getData() != null) {
                    if (adapter != null) {
                        // The adapter is reset and given the new invoke chain before its list is
                        // replaced below.
                        adapter.restartData();
                        adapter.setInvokeChain(invokeChain);
                    }
                    /*视频的数据 需要 入参*/
                    floatVideoView.setVideoUrl(response.getData());
                    routeDataMap = null;
                    List<DetailsItem> list = new ArrayList<>();
                    GoodsDetailsOutput vo = response.getData();
                    // goodsDetailsVO is stored before anything that reads it: showButton,
                    // showCart, the section loaders and analytics.
                    goodsDetailsVO = vo;

                    // Both favorite icons take the server's wish state.
                    boolean select = vo.isWishGoods();
                    ivTopFavorite.setSelected(select);
                    titleFavorite.setSelected(select);

                    showHintView(goodsDetailsVO);
                    // showType must be set before showButton at the end of this block, which
                    // chooses the bottom bar from it.
                    showType = goodsDetailsVO.getShowType();
                    // Fills the shared product data holder and the size guide used by the SKU
                    // dialogs.
                    setDataInfo(goodsDetailsVO);

                    // Only an open dialog is updated: product type 3 uses the wholesale dialog,
                    // others the property dialog, which gets the chosen value only in mode 3.
                    if (isShowDialog) {
                        if (goodsDetailsVO.getProductType() == 3) {
                            if (wholesaleProductSkuDialog != null && wholesaleProductSkuDialog.isShowing()) {
                                wholesaleProductSkuDialog.updateData(goodsDetailsVO, CART_SKIP_TYPE, preName);
                            }
                        } else {
                            if (dialog != null && dialog.isShowing()) {
                                if (CART_SKIP_TYPE == 3) {
                                    dialog.updateData(1, preName, goodsDetailsVO, CART_SKIP_TYPE, currentSelectPValueId);
                                } else {
                                    dialog.updateData(1, preName, goodsDetailsVO, CART_SKIP_TYPE, null);
                                }

                            }
                        }
                    }
                    // Custom tags decide whether the trend section is loaded or removed below.
                    isContainTrendTag = CollectionUtils.isNotEmpty(goodsDetailsVO.getCustomTagList()) ? true : false;
                    productType = goodsDetailsVO.getProductType();

                    final String description = goodsDetailsVO.getDescription();

                    // A banner item is added only when there are images or a video; a video also
                    // marks the page as having one and posts MainVideoPlayEvent with -10.
                    if (CollectionUtils.isNotEmpty(goodsDetailsVO.getGoodsImgs()) || StringUtils.isNotEmpty(goodsDetailsVO.getVideoUrl())) {
                        if (StringUtils.isNotEmpty(goodsDetailsVO.getVideoUrl())) {
                            isHasVideo = true;
                            EventBus.getDefault().post(new MainVideoPlayEvent(-10));
                        }

                        DetailsItem<GoodsDetailsOutput> bannerDetailsItem = new DetailsItem<>(DetailsItem.IMAGE_DETAILS);
                        bannerDetailsItem.setData(goodsDetailsVO);
                        list.add(bannerDetailsItem);
                    }


                    // The order of list.add calls is the display order, and the price section is
                    // always present.
                    DetailsItem<GoodsDetailsOutput> overviewDetailsItem = new DetailsItem<>(DetailsItem.PRODUCT_PRICE_INFO);
                    overviewDetailsItem.setData(goodsDetailsVO);
                    list.add(overviewDetailsItem);

                    // Listing, similar, trend and your-views start as placeholders with no data;
                    // each loader below fills or removes its own.
                    DetailsItem<String> listingProductItem = new DetailsItem<>(DetailsItem.PRODUCT_LISTING_INFO);
                    list.add(listingProductItem);


                    DetailsItem<String> similarItemItem = new DetailsItem<>(DetailsItem.PRODUCT_SIMILAR_ITEMS);
                    list.add(similarItemItem);

                    DetailsItem<String> trendPostItem = new DetailsItem<>(DetailsItem.PRODUCT_TREND_LIST);
                    list.add(trendPostItem);

                    CommentListOutput commentListOutput = goodsDetailsVO.getListGoodsCommentVO();
                    // The reviews section and tab appear only when the comment list is non-empty;
                    // getReviewImageInfo later adds photos to this same item.
                    if (commentListOutput != null && CollectionUtils.isNotEmpty(commentListOutput.getUserGoodsCommentDTOList())) {
                        reviews.setVisibility(View.VISIBLE);
                        /*说明有评论的相关内容*/
                        DetailsItem<ReviewInfoOutput> reviewsDetailsItem = new DetailsItem<>(DetailsItem.PRODUCT_REVIEWS_INFO);
                        ReviewInfoOutput reviewInfoOutput = new ReviewInfoOutput();
                        reviewInfoOutput.setCommentListOutput(commentListOutput);
                        reviewsDetailsItem.setData(reviewInfoOutput);
                        list.add(reviewsDetailsItem);
                    }

                    // A store section is added only when the store name is non-empty.
                    if (StringUtils.isNotEmpty(goodsDetailsVO.getStoreName())) {
                        /**
                         * 判断是否存在Store
                         *  有的话就需要添加对应的Item
                         */
                        DetailsItem<GoodsDetailsOutput> storeItem = new DetailsItem<>(DetailsItem.PRODUCT_PRODUCT_SHOP);
                        storeItem.setData(goodsDetailsVO);
                        list.add(storeItem);
                    }

                    // This placeholder is filled or removed by getYourViews.
                    DetailsItem<String> yourViewsItem = new DetailsItem<>(DetailsItem.PRODUCT_YOUR_VIEWS);
                    list.add(yourViewsItem);

                    // A category jump item needs both a skip type and a skip value.
                    if (StringUtils.isNotEmpty(goodsDetailsVO.getSkipType()) && StringUtils.isNotEmpty(goodsDetailsVO.getSkipValue())) {
                        /**
                         * 添加对应的跳转
                         */
                        final DetailsItem<GoodsDetailsOutput> btnItem = new DetailsItem<>(DetailsItem.PRODUCT_PRODUCT_CATEGORY);
                        btnItem.setData(goodsDetailsVO);
                        list.add(btnItem);
                    }
                    List<MaterialDetailOutput> materialData = goodsDetailsVO.getMaterialData();
                    // The material section is added only when there is material data.
                    if (materialData != null && !materialData.isEmpty()) {
                        final DetailsItem<GoodsDetailsOutput> materialItem = new DetailsItem<>(DetailsItem.PRODUCT_MATERIAL_DETAIL);
                        materialItem.setData(goodsDetailsVO);
                        list.add(materialItem);
                    }
                    /*描述*/
                    DetailsItem<String> descriptionTitleItem = new DetailsItem<>(DetailsItem.PRODUCT_DESCRIPTION_INFO);
                    // The description item is always added, with "" when there is no text, so the
                    // description tab always has a target.
                    if (StringUtils.isNotEmpty(description)) {
                        descriptionTitleItem.setData(description);
                    } else {
                        descriptionTitleItem.setData("");
                    }
                    list.add(descriptionTitleItem);


                    /*详情*/
                    List<GoodsDetailImageOutput> detailImgs = goodsDetailsVO.getDetailImgs();
                    // The detailed image section is added only when there are detail images.
                    if (CollectionUtils.isNotEmpty(detailImgs)) {
                        DetailsItem<List<GoodsDetailImageOutput>> detailImageItem = new DetailsItem<>(DetailsItem.DETAILS_PRODUCT_DETAILED_IMAGE);
                        detailImageItem.setData(detailImgs);
                        list.add(detailImageItem);
                    }


                    // The goods id is set before replaceData so newly bound items can use it.
                    adapter.setGoodsId(goodsDetailsVO.getGoodsId());
                    adapter.replaceData(list);

                    // Hides every error-page part and sets the empty view to state 5.
                    rlExceptionLayout.setVisibility(View.GONE);
                    similarLayout.setVisibility(View.GONE);
                    categoryContainer.setVisibility(View.GONE);
                    EmptyViewStateManager.setEmptyViewState(emptyView, 5);


                    // Runs after showType is set above.
                    showButton(goodsDetailsVO.isValid());
                    addProductDetailedEvent(goodsDetailsVO);
                    // These loaders run after replaceData because they find their placeholders in
                    // the adapter's list.
                    getListingProductInfo();
                    getReviewImageInfo();
                    // Without custom tags the trend placeholder is removed now; otherwise
                    // getTrendPostList loads it and also decides whether bought-together is
                    // requested.
                    if (!isContainTrendTag) {
                        // 需要删除 trend 模块
                        if (adapter != null) {
                            List<DetailsItem> items = adapter.getData();
                            for (DetailsItem item : items) {
                                if (DetailsItem.PRODUCT_TREND_LIST == item.getItemType()) {
                                    // The loop breaks right after removing, so the list is not
                                    // iterated again after the change.
                                    adapter.getData().remove(item);
                                    adapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    } else {
                        getTrendPostList();
                    }
                    getSimilarItems();
                    getYourViews();
                    getRecommendCategoryList(false);
                } else {
                    rlHintLayout.setVisibility(View.GONE);
                    rlExceptionLayout.setVisibility(View.GONE);
                    emptyView.setErrorStatusNew(R.string.no_product_detail_available, R.string.no_product_detail_available_subtitle, DrawableIds.empty_product, null);
                    getInvalidGoodsSimilarInfo();
                    buildCategory(null);

                    getRecommendCategoryList(true);

                    buttonContainerNew.setVisibility(View.GONE);
                    soldOutView.setVisibility(View.GONE);
                }
                // The page view is logged for both outcomes.
                analyse(AnalyseSPMEnums.GD_PAGE);
            }
        });
    }

    /**
     * Loads the recommendation categories. With false it needs goodsDetailsVO and sends its
     * category id; with true it sends none and sizes the layout for the empty page.
     */
    public void getRecommendCategoryList(boolean isShowEmptyPage) {
        if (!isShowEmptyPage && goodsDetailsVO == null) {
            return;
        }
        RecommendCategoryInput input = new RecommendCategoryInput();

        if (!isShowEmptyPage) {
            input.setCategoryId(goodsDetailsVO.getCategoryId());
        }

        input.setType("3");
        API.getRecommendCategoryList(this, input, new ResponseListener<JsonResponse<List<RecommendCategoryOutput>>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                // Closes any pending load-more so the footer does not keep spinning.
                finishLoadMore();
            }

            @Override
            public void onSuccess(JsonResponse<List<RecommendCategoryOutput>> response) {
                if (response != null && CollectionUtils.isNotEmpty(response.getData())) {
                    recommend.setVisibility(View.VISIBLE);
                    // Builds the pager first, then resets the sticky offset to match the chosen
                    // layout.
                    initTabLayout(response.getData(), isShowEmptyPage);

                    // This local shadows the field: 44dp on the empty page, 88dp otherwise; for
                    // example, 44dp as 132 px plus a 72 px status bar gives 204 px.
                    int pxHeight = isShowEmptyPage ? 44 : 88;
                    defaultOffset = SizeUtils.dp2px(pxHeight) + getStatusBarHeight(OldProductDetailsActivity.this);
                    scrollerLayout.setStickyOffset(defaultOffset);

                    // The backdrop takes the new offset as its height and is visible only on the
                    // empty page.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tvBgTop.getLayoutParams();
                    layoutParams.height = defaultOffset;
                    tvBgTop.setVisibility(isShowEmptyPage ? View.VISIBLE : View.GONE);

                }
            }
        });
    }

    /**
     * Removes the first bought-together item, if any; called when trend posts were found.
     */
    private void removeBoughtTogether() {
        if (adapter != null) {
            List<DetailsItem> data = adapter.getData();
            for (DetailsItem itemData : data) {
                if (DetailsItem.PRODUCT_BOUGHT_TOGETHER == itemData.getItemType()) {
                    adapter.getData().remove(itemData);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Fills the bought-together item with up to 20 goods (type 1, page 1), or removes it on empty
     * or error. Only getTrendPostList calls this, when trends are empty or fail.
     */
    private void getBoughtTogether() {
        RecommendPitInput recommendPitInput = new RecommendPitInput();
        if (goodsDetailsVO == null || TextUtils.isEmpty(goodsDetailsVO.getGoodsId())) {
            return;
        }
        recommendPitInput.setGoodsId(goodsDetailsVO.getGoodsId());
        recommendPitInput.setType(1);
        recommendPitInput.setPageSize(20);
        recommendPitInput.setPageNow(1);
        API.queryRecommendPitInfo(OldProductDetailsActivity.this, recommendPitInput, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> response) {
                // No records means the section would be empty, so its item is removed rather than
                // left blank.
                if (response.getData() == null || CollectionUtils.isEmpty(response.getData().getRecords())) {
                    if (adapter != null) {
                        List<DetailsItem> items = adapter.getData();
                        for (DetailsItem item : items) {
                            if (DetailsItem.PRODUCT_BOUGHT_TOGETHER == item.getItemType()) {
                                adapter.getData().remove(item);
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                    return;
                }

                if (adapter != null) {
                    List<DetailsItem> items = adapter.getData();
                    for (DetailsItem item : items) {
                        if (DetailsItem.PRODUCT_BOUGHT_TOGETHER == item.getItemType()) {
                            // The records go into the existing item and the adapter redraws.
                            item.setData(response.getData().getRecords());
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }

            // A failed request removes the section instead of leaving an empty slot.
            @Override
            public void onError(HError error) {
                if (adapter != null) {
                    List<DetailsItem> items = adapter.getData();
                    for (DetailsItem item : items) {
                        if (DetailsItem.PRODUCT_BOUGHT_TOGETHER == item.getItemType()) {
                            adapter.getData().remove(item);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Same pattern with type 2: the similar-items placeholder gets up to 20 goods or is removed.
     */
    private void getSimilarItems() {
        RecommendPitInput recommendPitInput = new RecommendPitInput();
        if (goodsDetailsVO == null || TextUtils.isEmpty(goodsDetailsVO.getGoodsId())) {
            return;
        }
        recommendPitInput.setGoodsId(goodsDetailsVO.getGoodsId());
        recommendPitInput.setType(2);
        recommendPitInput.setPageSize(20);
        recommendPitInput.setPageNow(1);
        API.queryRecommendPitInfo(OldProductDetailsActivity.this, recommendPitInput, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> response) {
                if (response.getData() == null || CollectionUtils.isEmpty(response.getData().getRecords())) {
                    if (adapter != null) {
                        List<DetailsItem> items = adapter.getData();
                        for (DetailsItem item : items) {
                            if (DetailsItem.PRODUCT_SIMILAR_ITEMS == item.getItemType()) {
                                adapter.getData().remove(item);
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                    return;
                }

                if (adapter != null) {
                    List<DetailsItem> items = adapter.getData();
                    for (DetailsItem item : items) {
                        if (DetailsItem.PRODUCT_SIMILAR_ITEMS == item.getItemType()) {
                            item.setData(response.getData().getRecords());
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }

            @Override
            public void onError(HError error) {
                if (adapter != null) {
                    List<DetailsItem> items = adapter.getData();
                    for (DetailsItem item : items) {
                        if (DetailsItem.PRODUCT_SIMILAR_ITEMS == item.getItemType()) {
                            adapter.getData().remove(item);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * True when the product has custom tags; only then is the trend section loaded.
     */
    private boolean isContainTrendTag;

    /**
     * Loads trend posts for productId. An empty result or error removes the trend section and
     * requests bought-together; a result removes bought-together and fills trends, so the two
     * sections are not both filled.
     */
    private void getTrendPostList() {
        TrendCombosInput input = new TrendCombosInput();
        input.setSource(2);
        input.setGoodsId(productId);
        API.queryTrendList(this, input, new ResponseListener<JsonResponse<List<TrendCombosOutput>>>() {

            @Override
            public void onError(HError error) {
                if (adapter != null) {
                    List<DetailsItem> items = adapter.getData();
                    for (DetailsItem item : items) {
                        if (DetailsItem.PRODUCT_TREND_LIST == item.getItemType()) {
                            adapter.getData().remove(item);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
                getBoughtTogether();
            }

            @Override
            public void onSuccess(JsonResponse<List<TrendCombosOutput>> response) {
                if (response == null || CollectionUtils.isEmpty(response.getData())) {
                    if (adapter != null) {
                        List<DetailsItem> items = adapter.getData();
                        for (DetailsItem item : items) {
                            if (DetailsItem.PRODUCT_TREND_LIST == item.getItemType()) {
                                adapter.getData().remove(item);
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                    getBoughtTogether();
                    return;
                }
                // Bought-together is cleared before trends are shown.
                removeBoughtTogether();
                if (adapter != null) {
                    List<DetailsItem> items = adapter.getData();
                    for (DetailsItem item : items) {
                        if (DetailsItem.PRODUCT_TREND_LIST == item.getItemType()) {
                            item.setData(response.getData());
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        });

    }

    /**
     * Type 4 without a goods id, so this section does not depend on the product; otherwise the
     * same fill-or-remove pattern.
     */
    private void getYourViews() {
        RecommendPitInput recommendPitInput = new RecommendPitInput();
        recommendPitInput.setType(4);
        recommendPitInput.setPageSize(20);
        recommendPitInput.setPageNow(1);
        API.queryRecommendPitInfo(OldProductDetailsActivity.this, recommendPitInput, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> response) {
                if (response.getData() == null || CollectionUtils.isEmpty(response.getData().getRecords())) {
                    if (adapter != null) {
                        List<DetailsItem> items = adapter.getData();
                        for (DetailsItem item : items) {
                            if (DetailsItem.PRODUCT_YOUR_VIEWS == item.getItemType()) {
                                adapter.getData().remove(item);
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                    return;
                }

                if (adapter != null) {
                    List<DetailsItem> items = adapter.getData();
                    for (DetailsItem item : items) {
                        if (DetailsItem.PRODUCT_YOUR_VIEWS == item.getItemType()) {
                            item.setData(response.getData().getRecords());
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }

            @Override
            public void onError(HError error) {
                if (adapter != null) {
                    List<DetailsItem> items = adapter.getData();
                    for (DetailsItem item : items) {
                        if (DetailsItem.PRODUCT_YOUR_VIEWS == item.getItemType()) {
                            adapter.getData().remove(item);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Type 5 request; the records are wrapped with the full product in a ListingProductOutput,
     * since the listing item needs both.
     */
    private void getListingProductInfo() {
        RecommendPitInput recommendPitInput = new RecommendPitInput();
        if (goodsDetailsVO == null || TextUtils.isEmpty(goodsDetailsVO.getGoodsId())) {
            return;
        }
        recommendPitInput.setGoodsId(goodsDetailsVO.getGoodsId());
        recommendPitInput.setType(5);
        recommendPitInput.setPageSize(20);
        recommendPitInput.setPageNow(1);
        API.queryRecommendPitInfo(OldProductDetailsActivity.this, recommendPitInput, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> response) {
                if (response.getData() == null || CollectionUtils.isEmpty(response.getData().getRecords())) {
                    if (adapter != null) {
                        List<DetailsItem> items = adapter.getData();
                        for (DetailsItem item : items) {
                            if (DetailsItem.PRODUCT_LISTING_INFO == item.getItemType()) {
                                adapter.getData().remove(item);
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                    return;
                }

                if (adapter != null) {
                    List<DetailsItem> items = adapter.getData();
                    for (DetailsItem item : items) {
                        if (DetailsItem.PRODUCT_LISTING_INFO == item.getItemType()) {
                            ListingProductOutput data = new ListingProductOutput();

                            data.setFirstPageList(response.getData().getRecords());
                            data.setGoodsDetailsOutput(goodsDetailsVO);
                            item.setData(data);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }

            @Override
            public void onError(HError error) {
                if (adapter != null) {
                    List<DetailsItem> items = adapter.getData();
                    for (DetailsItem item : items) {
                        if (DetailsItem.PRODUCT_LISTING_INFO == item.getItemType()) {
                            adapter.getData().remove(item);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Only when a reviews item exists, it fetches up to 10 comments (page 1, literal argument 4)
     * and adds their images to both the adapter and that item. Failure or no records leaves the
     * text-only reviews.
     */
    private void getReviewImageInfo() {
        DetailsItem tempDetailsItem = null;
        boolean isShowView = false;
        List<DetailsItem> items = adapter.getData();
        for (DetailsItem item : items) {
            if (DetailsItem.PRODUCT_REVIEWS_INFO == item.getItemType()) {
                isShowView = true;
                tempDetailsItem = item;
                break;
            }
        }
        if (!isShowView) return;
        final DetailsItem finalTempDetailsItem = tempDetailsItem;
        // productId must be numeric here, because it is parsed with Long.parseLong.
        API.getCommentOrder(OldProductDetailsActivity.this, Long.parseLong(productId), 4, 1, 10, new ResponseListener<JsonResponse<PageOutput<CommentRecordsOutput>>>() {

            @Override
            public void onError(HError error) {
                super.onError(error);
            }

            @Override
            public void onSuccess(JsonResponse<PageOutput<CommentRecordsOutput>> response) {
                if (response.getData() != null && CollectionUtils.isNotEmpty(response.getData().getRecords())) {
                    List<CommentRecordsOutput> records = response.getData().getRecords();
                    if (adapter != null) {
                        adapter.setReviewImages(records);
                    }
                    insertToReviewModule(records, finalTempDetailsItem);
                }
            }
        });
    }

    /**
     * The cast holds because getDetails always creates the reviews item with a ReviewInfoOutput.
     */
    private void insertToReviewModule(List<CommentRecordsOutput> rs, DetailsItem item) {
        ReviewInfoOutput data = (ReviewInfoOutput) item.getData();
        data.setCommentRecordsOutputList(rs);
        adapter.notifyDataSetChanged();
    }

    /**
     * Null until the first successful details load, and the error paths never set it, so readers
     * must null-check it.
     */
    private GoodsDetailsOutput goodsDetailsVO;

    /**
     * Error-page version of similar items, keyed by productId because no product data is
     * available.
     */
    private void getInvalidGoodsSimilarInfo() {
        RecommendPitInput recommendPitInput = new RecommendPitInput();
        if (TextUtils.isEmpty(productId)) return;

        recommendPitInput.setGoodsId(productId);
        recommendPitInput.setType(2);
        recommendPitInput.setPageSize(20);
        recommendPitInput.setPageNow(1);
        API.queryRecommendPitInfo(OldProductDetailsActivity.this, recommendPitInput, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> response) {
                if (response.getData() == null || CollectionUtils.isEmpty(response.getData().getRecords())) {
                    similarLayout.setVisibility(View.GONE);
                    return;
                }
                buildEmptySimilarLayout(response.getData().getRecords());
            }

            @Override
            public void onError(HError error) {
                similarLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fills the standalone horizontal similar strip: quick add opens a SKU dialog, and an item tap
     * opens that product.
     */
    private void buildEmptySimilarLayout(List<GoodsListOutput> recordsBeans) {
        TextView tvModuleName = findViewById(ViewIds.tv_module_name);
        TextView tvModuleNum = findViewById(ViewIds.tv_see_all);
        RecyclerView recyclerView2 = findViewById(ViewIds.recycler_view);

        if (CollectionUtils.isEmpty(recordsBeans)) {
            similarLayout.setVisibility(View.GONE);
            return;
        }
        similarLayout.setVisibility(View.VISIBLE);
        tvModuleNum.setVisibility(View.GONE);
        tvModuleName.setText(R.string.similar_items);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayout.HORIZONTAL, false);
        recyclerView2.setLayoutManager(layoutManager);

        DetailsSimilarAdapter moduleAdapter = new DetailsSimilarAdapter(recordsBeans);
        moduleAdapter.setModuleType(3, productId);
        moduleAdapter.setDetailsAddCartListener(new DetailsSimilarAdapter.DetailsAddCartListener() {
            @Override
            public void onAddCart(GoodsListOutput goodsListOutput) {
                GoodsListPageEnum eventEnums = GoodsListPageEnum.GD_OTHER_GOODS_SIMILAR;
                quickAddCartAnalyse(eventEnums, goodsListOutput.getGoodsId(), "01");
                showAddGoodsDialog(goodsListOutput, eventEnums, 1);
            }
        });
        moduleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes recordsBeans, the same list the strip adapter shows.
                analyseGoods(recordsBeans.get(position), productId, "01");
                GoodsSkipManager.skip(GoodsListPageEnum.GD_OTHER_GOODS_SIMILAR, null, recordsBeans.get(position).getType(), recordsBeans.get(position).getGoodsId(), recordsBeans.get(position).getExtra_info());
            }
        });
        recyclerView2.setAdapter(moduleAdapter);
        recyclerView2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The strip is redrawn each time scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    moduleAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * With product data, shows the invalid-product card under a 44dp-plus-status-bar padding and
     * hides the empty view; without data, shows the empty view.
     */
    private void buildInvalidProduct(GoodsDetailsOutput data) {
        if (data == null) {
            emptyView.setVisibility(View.VISIBLE);
            rlExceptionLayout.setVisibility(View.GONE);
        } else {
            emptyView.hide();
            rlExceptionLayout.setVisibility(View.VISIBLE);

            rlExceptionLayout.setPadding(0, SizeUtils.dp2px(44) + StatusBarUtil.getStatusBarHeight(OldProductDetailsActivity.this), 0, 0);

            GlideUtils.intoRoundedWithCropCenter(OldProductDetailsActivity.this, ivGoodsImage, data.getMainImage());
            tvGoodsName.setText(data.getGoodsName());
            tvGoodsPrice.setText(PayUtils.getPrice(data.getPrice()));

            String exceptionReason = data.getExceptionReason();
            String text = "";
            // An empty exception reason falls back to the generic sold-out text.
            if (TextUtils.isEmpty(exceptionReason)) {
                text = getString(R.string.sold_out2);
            } else {
                text = exceptionReason;
            }
            tvInvalidReason.setText(text);
        }

    }

    private View categoryContainer;

    /**
     * The category link needs both a skip type and a skip value; otherwise it and its spacer are
     * hidden.
     */
    private void buildCategory(GoodsDetailsOutput data) {
        if (data == null || TextUtils.isEmpty(data.getSkipType()) || TextUtils.isEmpty(data.getSkipValue())) {
            categoryContainer.setVisibility(View.GONE);
            viewCategorySpace.setVisibility(View.GONE);
            return;
        }
        categoryContainer.setVisibility(View.VISIBLE);
        viewCategorySpace.setVisibility(View.VISIBLE);
        categoryName.setText(data.getFrontCategoryName());
        categoryContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsSkipManager.skip(data.getFrontCategoryName(), data.getSkipType(), data.getSkipValue());
            }
        });
    }

    /**
     * Builds one recommendation page per category. A single category hides the tab strip but still
     * shows its page.
     */
    private void initTabLayout(List<RecommendCategoryOutput> tabTitleList, boolean isShowEmptyPage) {

        if (CollectionUtils.isEmpty(tabTitleList)) {
            flTab.setVisibility(View.GONE);
            viewSpace.setVisibility(View.GONE);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("goods_id", productId);
        analyseRecommend(AnalyseSPMEnums.SHOW_GD_RECOMMEND, map);


        if (tabTitleList.size() == 1) {
            flTab.setVisibility(View.GONE);
            viewSpace.setVisibility(View.GONE);
        } else {
            flTab.setVisibility(View.VISIBLE);
            viewSpace.setVisibility(View.VISIBLE);
        }

        tabLayout.setTabRippleColorResource(R.color.color_55E5E5E5);
        tabLayout.setupWithViewPager(viewPager);
        if (CollectionUtils.isNotEmpty(tabTitleList)) {
            viewPager.setVisibility(View.VISIBLE);
            // 如果页签不为空，说明有内容
            List<Fragment> fragments = new ArrayList<>();

            // 先创建fragment
            for (int i = 0; i < tabTitleList.size(); i++) {
                RecommendCategoryOutput tabValue = tabTitleList.get(i);
                Fragment fragment = RecommendGridProductFragment.getInstance();
                Bundle bundle = new Bundle();
                bundle.putString("frontCategoryId", tabValue.getValue());
                // categoryId is sent only on the normal page, since goodsDetailsVO may be null on
                // the empty page.
                if (!isShowEmptyPage)
                    bundle.putString("categoryId", String.valueOf(goodsDetailsVO.getCategoryId()));
                bundle.putString("goodsId", productId);
                bundle.putString("type", "3");
                // Pages report load results through events 11034 to 11036 carrying this name, and
                // onEvent acts only when the name matches.
                bundle.putString("parentClass", OldProductDetailsActivity.class.getSimpleName());
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }

            // 创建适配器
            List<TabPagerOutput> tabPagerOutputs = new ArrayList<>();
            for (RecommendCategoryOutput tab : tabTitleList) {
                TabPagerOutput tabPagerOutput = new TabPagerOutput();
                tabPagerOutput.setTitle(tab.getTitle());
                tabPagerOutputs.add(tabPagerOutput);
            }
            // A new adapter replaces any earlier one, so a reload rebuilds all pages.
            tabPagerAdapter = new RecommendTabPagerAdapter(fragmentManager, tabPagerOutputs, fragments);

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
                    // position comes from the pager, whose pages match tabTitleList one to one.
                    RecommendCategoryOutput tab = tabTitleList.get(position);
                    if (tab == null) {
                        return;
                    }
                    Map<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("tab_id", tab.getValue());
                    paramsMap.put("tab_value", tab.getTitle());
                    analyseRecommend(AnalyseSPMEnums.CLICK_GD_RECOMMEND_TAB, paramsMap);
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
     * 获取随机、促单评论，以跑马灯的形式滚动起来
     */
    private void getRandomComment() {
        // Errors and empty results leave the adapter's scrolling text unchanged.
        API.randomComment(this, productId, new ResponseListener<JsonResponse<List<String>>>() {
            @Override
            public void onSuccess(JsonResponse<List<String>> response) {
                if (response == null || CollectionUtils.isEmpty(response.getData())) {
                    return;
                }

                marqueeTextList = response.getData();
                if (adapter != null) {
                    adapter.setMarqueeText(marqueeTextList);
                }
            }

            @Override
            public void onError(HError error) {

            }
        });

    }

    /**
     * The first hot word becomes the search hint and the value sent on tap; none or an error
     * clears the text.
     */
    private void getHotWords() {
        ProductDetailSearchInput productDetailSearchInput = new ProductDetailSearchInput();
        productDetailSearchInput.setItemId(Long.parseLong(productId));
        productDetailSearchInput.setType(2);
        API.getSearchHotWords(this, productDetailSearchInput, new ResponseListener<JsonResponse<List<HotWordOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<List<HotWordOutput>> response) {
                if (response == null || response.getData() == null || response.getData().isEmpty()) {
                    tvSearch.setText("");
                    return;
                }
                tvSearch.setText(response.getData().get(0).getKeyWord());
                curHotWord = response.getData().get(0).getKeyWord();
                curHotWordoutput = response.getData().get(0);
                analyseSearch(AnalyseSPMEnums.SHOW_GD_SEARCH_BLOCK, curHotWord);
            }

            @Override
            public void onError(HError error) {
                tvSearch.setText("");
            }
        });
    }

    /**
     * Called once at start and again on event 68 to refresh the floating cart count.
     */
    private void getCartNumber() {
        GetCartManager.getFloatCartInfo(App.getContext(), 0, new FloatCartInfoCallback() {
            @Override
            public void onResult(FloatCartOutput floatCartOutput) {
                floatCartView.setData(floatCartOutput);
            }
        });

    }

    /**
     * Refresh is disabled, but event 11034 from a recommendation page still ends it through here.
     */
    public void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }


    /**
     * Called on event 11035, on recommendation load errors, and when load-more has no pager to
     * forward to.
     */
    public void finishLoadMore() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Called on event 11036, when a page has nothing more to load.
     */
    public void finishLoadMoreWithNoMoreData() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }


    /**
     * Common page event. pre becomes curPageValue + "_" + preName for "tagPageGoods" (for example
     * "home_tagPageGoods"), extraInfo comes from the server's invoke chain, and is_promotion (1
     * visible, 2 hidden) is added only for add-to-cart and buy-now.
     */
    private void analyse(AnalyseSPMEnums spm) {
        HashMap<String, Object> hashMap = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_id", productId);

        if (TextUtils.equals(preName, "tagPageGoods")) {
            params.put("pre", curPageValue + "_" + preName);
        } else {
            params.put("pre", preName);
        }

        if (goodsDetailsVO != null && !TextUtils.isEmpty(goodsDetailsVO.getInvokeChain())) {
            String invokeChain = goodsDetailsVO.getInvokeChain();
            if (!TextUtils.isEmpty(invokeChain)) {
                // The invoke chain from the server is parsed back into PrePageInfo, so only its
                // extra info is reported, not the local one.
                PrePageInfo prePageInfo = new Gson().fromJson(invokeChain, PrePageInfo.class);
                if (prePageInfo != null)
                    params.put("extraInfo", prePageInfo.getExtraInfo());
            }
        }

        if (isPreNameNull) {
            params.put("customPre", true);
        }

        if (productType > 0) {
            params.put("goods_type", productType);
        }

        if (goodsDetailsVO != null) {
            params.put("is_preSale", goodsDetailsVO.isPresale() ? 1 : 0);
        }
        if (spm == AnalyseSPMEnums.GD_ADD || spm == AnalyseSPMEnums.GD_BUY_NOW) {
            params.put("is_promotion", rlHintLayout.getVisibility() == View.VISIBLE ? 1 : 2);
        }
        hashMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(OldProductDetailsActivity.this, spm, hashMap);
    }

    /**
     * Reports the page view with its spm and goods id; runs once from onCreate.
     */
    private void analyseFirebase() {
        Bundle bundle = new Bundle();
        bundle.putString("spm", AnalyseFireBaseEnums.GD_PAGE.getSpm());
        bundle.putString("goods_id", productId);
        AnalyticsManagerUtils.getInstance().reportEvent(AnalyseFireBaseEnums.GD_PAGE.getEventName(), bundle);
    }

    /**
     * Reports search-block show and click events with the current hot word.
     */
    private void analyseSearch(AnalyseSPMEnums spm, String keyWord) {
        HashMap<String, Object> hashMap = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_id", productId);
        params.put("key_word", keyWord);
        hashMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(OldProductDetailsActivity.this, spm, hashMap);
    }

    /**
     * Wishlist event: price only when present, plus the new selected state and source page.
     */
    private void analyseFirebase(String goodsId, BigDecimal price, boolean value) {
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goodsId);
        if (price != null) {
            bundle.putString("price", price.toString());
        }
        bundle.putBoolean("value", value);
        bundle.putString("pre", preName);
        bundle.putString("spm", AnalyseFireBaseEnums.GD_WISHLISH.getSpm());
        AnalyticsManagerUtils.getInstance().reportEvent(AnalyseFireBaseEnums.GD_WISHLISH.getEventName(), bundle);
    }

    /**
     * Wish-list click event; failures, including a malformed invoke chain, are printed and
     * skipped.
     */
    private void analyseAf(AnalyseSPMEnums spm, String goodsId, boolean value) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("goods_id", goodsId);
            params.put("pre", preName);
            if (goodsDetailsVO != null && !TextUtils.isEmpty(goodsDetailsVO.getInvokeChain())) {
                String invokeChain = goodsDetailsVO.getInvokeChain();
                if (!TextUtils.isEmpty(invokeChain)) {
                    PrePageInfo prePageInfo = new Gson().fromJson(invokeChain, PrePageInfo.class);
                    if (prePageInfo != null)
                        params.put("extraInfo", prePageInfo.getExtraInfo());
                }
            }
            params.put("value", value);

            Map<String, Object> hashMap = new HashMap<>();
            hashMap.put("params", params);
            AnalyseManager.getInstance().afAnalyse(OldProductDetailsActivity.this, spm, hashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void analyseShare(String goodsId) {

        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsId);

        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(OldProductDetailsActivity.this, AnalyseSPMEnums.CLICK_GD_SHARE, hashMap);

    }

    private void analyseZoomies() {
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", productId);

        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(OldProductDetailsActivity.this, AnalyseSPMEnums.CLICK_GD_ZOOMIES, hashMap);

    }

    private void analyseClickCoupon() {
        try {
            HashMap<String, Object> paramsMap = new HashMap<>();
            HashMap<String, Object> params = new HashMap<>();
            params.put("goods_id", productId);
            params.put("pre", preName);
            paramsMap.put("params", params);
            AnalyseManager.getInstance().afAnalyse(OldProductDetailsActivity.this, AnalyseSPMEnums.CLICK_GD_COUPON, paramsMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A null params map becomes empty, so the event always has a params entry.
     */
    private void analyseRecommend(AnalyseSPMEnums spm, Map<String, Object> params) {

        HashMap<String, Object> paramsMap = new HashMap<>();
        if (params == null) {
            params = new HashMap<>();
        }
        paramsMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(OldProductDetailsActivity.this, spm, paramsMap);
    }

    /**
     * Team-buy event; teambuy_id is added only after event 882 has stored a team.
     */
    private void analyseTeamBuy(AnalyseSPMEnums spm) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_id", productId);
        params.put("pre", preName);
        if (isPreNameNull) {
            params.put("customPre", true);
        }
        if (teamBuyInfo != null) {
            params.put("teambuy_id", teamBuyInfo.getGroupId());
        }
        paramsMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(OldProductDetailsActivity.this, spm, paramsMap);
    }

    /**
     * Queries every coupon for the goods and shop, passing tag info only when there is some; a
     * dialog opens only when coupons come back.
     */
    private void showAllAvailableCouponDialog(String goodsId, String shopId, List<TagListOutput> tagInfoList) {

        QueryCouponInput queryCouponInput = new QueryCouponInput();
        queryCouponInput.setShopId(shopId);
        queryCouponInput.setGoodsId(goodsId);
        queryCouponInput.setLocationType(0);
        if (CollectionUtils.isNotEmpty(tagInfoList)) {
            queryCouponInput.setTagInfoList(tagInfoList);
        }

        API.queryCouponByGoodsId(this, queryCouponInput, new ResponseListener<JsonResponse<UserCouponListOutput>>() {
            @Override
            public void onSuccess(JsonResponse<UserCouponListOutput> response) {
                if (response == null || response.getData() == null || CollectionUtils.isEmpty(response.getData().getAllCoupon())) {
                    // 不做处理
                    return;
                }
                List<CouponOutput> allCouponOutputs = response.getData().getAllCoupon();
                new StoreCouponDialog(OldProductDetailsActivity.this, allCouponOutputs, goodsId, shopId, tagInfoList, 0, null).show();
            }
        }, true);

    }

    /**
     * Quick-add event from the similar strip, linking the tapped goods to this page's product.
     */
    private void quickAddCartAnalyse(GoodsListPageEnum eventEnums, String goodsId, String spmCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsId);
        params.put("parent_goods_id", productId);
        params.put("pre", eventEnums.getPreName());

        Map<String, Object> hashMapParams = new HashMap<>();
        hashMapParams.put("params", params);
        AnalyseManager.getInstance().afAnalyse(OldProductDetailsActivity.this, AnalyseSPMEnums.PRODUCT_DETAIL_CLICK_MODULE_QUICK_ADD_GOODS, hashMapParams, spmCode);

    }

    /**
     * Confirmed-add event: total_amount is price × amount, for example 12.50 × 3 = 37.50, and
     * price fields are left out when the price is null. Sent to both analytics channels.
     */
    private void addCartConfirmAnalyse(AnalyseSPMEnums spmEnums, GoodsOrderInfoOutput goodsOrderInfoOutput, int amount) {
        if (goodsOrderInfoOutput == null) {
            return;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsOrderInfoOutput.getGoodsId());
        params.put("sku_id", goodsOrderInfoOutput.getSkuId());
        params.put("parent_goods_id", productId);
        if (goodsOrderInfoOutput.getPrice() != null) {
            BigDecimal totalPrice = goodsOrderInfoOutput.getPrice().multiply(new BigDecimal(amount));
            params.put("amount", amount);
            params.put("total_amount", totalPrice);
            params.put("price", goodsOrderInfoOutput.getPrice().toString());
        }
        params.put("pre", GoodsListPageEnum.GD_OTHER_GOODS_SIMILAR.getPreName());

        paramsMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(OldProductDetailsActivity.this, spmEnums, paramsMap, "01");
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART, paramsMap);
    }


    /**
     * Module goods click event; extraInfo is added only when the goods carries some.
     */
    private void analyseGoods(GoodsListOutput goodsListOutput, String parentGoodsId, String spmCode) {
        if (goodsListOutput == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsListOutput.getGoodsId());
        params.put("parent_goods_id", parentGoodsId);
        if (!TextUtils.isEmpty(goodsListOutput.getExtra_info())) {
            params.put("extraInfo", goodsListOutput.getExtra_info());
        }
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(OldProductDetailsActivity.this, AnalyseSPMEnums.PRODUCT_DETAIL_CLICK_MODULE_GOODS, paramsMap, spmCode);
    }

    /**
     * 获取顾客服务
     */
    private void getCustomerServiceDataV2() {
        CustomerServiceInput customerServiceInput = new CustomerServiceInput();
        customerServiceInput.setGoodsId(productId);
        customerServiceInput.setResourceName("goodsDetail");

        // The store id is parsed as an int, and 0 is sent when the product or its store id is
        // missing.
        customerServiceInput.setMerchantId((goodsDetailsVO == null || TextUtils.isEmpty(goodsDetailsVO.getStoreId())) ? 0 : Integer.parseInt(goodsDetailsVO.getStoreId()));

        API.getCustomerServiceDataV2(this, customerServiceInput, true, new ResponseListener<JsonResponse<CustomerServiceItemOutput>>() {

            @Override
            public void onError(HError error) {

            }

            @Override
            public void onSuccess(JsonResponse<CustomerServiceItemOutput> response) {
                if (response == null || response.getData() == null) {
                    return;
                }
                CustomerServiceItemOutput data = response.getData();
                if (TextUtils.isEmpty(data.getUrl())) {
                    return;
                }
                String url = data.getUrl();
                boolean isLogin = App.getInstance().getUser_2().getIsLogin();
                // Logged-in users go to http(s) links in the web view and to other links as
                // schemes on the top activity; others go to login.
                if (isLogin) {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        ActivityManager.bridgeWebView(url, "");
                    } else {
                        try {
                            ActivityManager.pageSkipByScheme(ActivityUtils.getTopActivity(), url);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                } else {
                    ActivityManager.login(2);
                }

            }
        });
    }

    /**
     * Opens the SKU dialog for the current CART_SKIP_TYPE. Needs product properties and item info,
     * and changes goodsDetailsVO for team-buy modes, which lasts until the next reload.
     */
    private void showCart() {
        if (goodsDetailsVO == null || CollectionUtils.isEmpty(goodsDetailsVO.getProperties()) || CollectionUtils.isEmpty(goodsDetailsVO.getItemInfo())) {
            return;
        }
        // Modes 4 and 5 set order type 2, and mode 5 also carries the stored group id.
        if (CART_SKIP_TYPE == 4 || CART_SKIP_TYPE == 5) {
            //团购下单
            goodsDetailsVO.setOrderType(2);
        }
        if (CART_SKIP_TYPE == 5) {
            //加入团购
            if (teamBuyInfo != null) {
                goodsDetailsVO.setGroupId(teamBuyInfo.getGroupId());
            }
        }

        // Product type 3 uses the wholesale dialog; all others use the property dialog, which gets
        // the chosen value only in mode 3.
        if (goodsDetailsVO.getProductType() == 3) {
            wholesaleProductSkuDialog = new WholesaleProductSkuDialog(OldProductDetailsActivity.this, goodsDetailsVO, CART_SKIP_TYPE, preName);
            wholesaleProductSkuDialog.show();
        } else {
            /**
             * 选择了款式时，把选中的属性值传给加购弹框
             */
            if (CART_SKIP_TYPE == 3) {
                dialog = new PropertyCartDialog(OldProductDetailsActivity.this, 1, preName, goodsDetailsVO, CART_SKIP_TYPE, currentSelectPValueId);
            } else {
                dialog = new PropertyCartDialog(OldProductDetailsActivity.this, 1, preName, goodsDetailsVO, CART_SKIP_TYPE);
            }
            dialog.setAddCartSuccessCallback(new DataCallback<GoodsOrderInfoOutput>() {
                @Override
                public void callback(GoodsOrderInfoOutput goodsOrderInfoOutput) {
                    // After an add or a buy, products whose goods type is "3" are reloaded.
                    if ("3".equals(goodsDetailsVO.getGoodsType())) {
                        refreshData();
                    }
                }
            });
            dialog.setBuyNowSuccessCallback(new DataCallback<CartsAccountsOutput>() {
                @Override
                public void callback(CartsAccountsOutput cartsAccountsOutput) {
                    if ("3".equals(goodsDetailsVO.getGoodsType())) {
                        refreshData();
                    }
                }
            });
            dialog.addAddCartErrorCallback(new DataCallback<HError>() {
                @Override
                public void callback(HError hError) {
                    // Add-cart errors go to checkGoodsError, which reloads on its two codes.
                    checkGoodsError(hError);
                }
            });
            dialog.show();
        }
    }

    /**
     * The hint shows only when the first-order info has coupon text, and showing it is logged.
     */
    private void showHintView(GoodsDetailsOutput goodsDetailsOutput) {
        if (goodsDetailsOutput == null) {
            rlHintLayout.setVisibility(View.GONE);
            return;
        }
        UserShopFirstOrderOutput firstOrderOutput = goodsDetailsOutput.getUserShopFirstOrderVO();
        if (firstOrderOutput != null && !TextUtils.isEmpty(firstOrderOutput.getCouponText())) {
            rlHintLayout.setVisibility(View.VISIBLE);
            showPromotionUI(firstOrderOutput.getCouponText(), firstOrderOutput.getCouponMark());
            AnalyseManager.getInstance().afAnalyse(OldProductDetailsActivity.this, AnalyseSPMEnums.SHOW_GD_BUBBLE_TIP, new HashMap<>());
        } else {
            rlHintLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 提示文案中的 mark 部分标红加粗
     */
    private void showPromotionUI(String content, String mark) {
        // Only the first occurrence of mark is colored and bolded; for example, in "Get 10% off
        // today" with mark "10% off", the span runs from 4 to 11.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        SpannableString spannableString = new SpannableString(content);
        if (!TextUtils.isEmpty(mark)) {
            int start = content.indexOf(mark);
            if (start >= 0) {
                int end = start + mark.length();
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#EF3A3A")), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        tvHintContent.setText(spannableString);
    }


    /**
     * Resets the adapter, stops its countdown and reloads without refreshing a dialog.
     */
    private void refreshData() {
        if (adapter != null) {
            adapter.restartData();
            adapter.cancelCountDown();
        }
        getDetails(false);
    }

    private void checkGoodsError(HError error) {
        String code = error.getErrorCode();
        // Only these two error codes show the sold-out toast and reload the page; other errors are
        // left to the dialog.
        if ("1103006".equals(code) || "1103007".equals(code)) {
            ToastUtils.showLong(R.string.sold_out_tips);
            refreshData();
        }
    }

    /**
     * Handles every click registered in initEvent, matched by view id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.iv_details_return) {
            finish();
        } else if (id == ViewIds.iv_title_return) {
            finish();
        } else if (id == ViewIds.iv_title_more) {
            getSeeMoreData();
        } else if (id == ViewIds.iv_product_more) {
            getSeeMoreData();
        } else if (id == ViewIds.iv_favorite_top || id == ViewIds.iv_favorite) {
            if (goodsDetailsVO == null || StringUtils.isEmpty(goodsDetailsVO.getGoodsId())) {
                return;
            }
            try {
                CollectManager.collect(OldProductDetailsActivity.this, goodsDetailsVO.getGoodsId(), goodsDetailsVO.getPrice(), goodsDetailsVO.getGoodsName(), goodsDetailsVO.getInvokeChain(), new GoodsWishSuccessCallback() {
                    @Override
                    public void callback(List<GoodsWishOutput> goodsWishOutput) {
                        // The new state is the flip of the icon's current state, not a value from
                        // the server.
                        boolean selected = !ivTopFavorite.isSelected();
                        // Broadcasts and analytics run only when the wish list result is
                        // non-empty, but the icons and cached state flip in every case.
                        if (goodsWishOutput != null && goodsWishOutput.size() > 0) {
                            goodsWishOutput.get(0).setSelect(selected);
                            EventBus.getDefault().post(new MineEvent(MineEvent.UPDATE_WISH_LIST, goodsWishOutput.get(0)));
                            EventBus.getDefault().post(new MineEvent(MineEvent.UPDATE_LIST_COLLECT_STATUS, goodsWishOutput));
                            analyseFirebase(goodsDetailsVO.getGoodsId(), goodsDetailsVO.getPrice(), selected);
                            analyseAf(AnalyseSPMEnums.CLICK_GD_WISH_LIST, goodsDetailsVO.getGoodsId(), selected);
                        }
                        ivTopFavorite.setSelected(selected);
                        titleFavorite.setSelected(selected);
                        goodsDetailsVO.setWishGoods(selected);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == ViewIds.iv_share_top || id == ViewIds.iv_share) {
            if (goodsDetailsVO == null || StringUtils.isEmpty(goodsDetailsVO.getGoodsId())) {
                return;
            }
            analyseShare(goodsDetailsVO.getGoodsId());
            TeamBuyLinkInput input = new TeamBuyLinkInput();
            input.setType(2);
            input.setGoodsId(goodsDetailsVO.getGoodsId());
            API.getShareOneLink(OldProductDetailsActivity.this, input, new ResponseListener<JsonResponse<ShareLinkOutput>>() {
                @Override
                public void onSuccess(JsonResponse<ShareLinkOutput> response) {
                    if (response == null || response.getData() == null) {
                        return;
                    }
                    ShareLinkOutput data = response.getData();
                    String link = data.getLink();
                    String title = data.getTitle();

                    // With both present, the shared text is the title, a newline, then the link; a
                    // dialog opens only when the link is non-empty.
                    if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(link)) {
                        link = title + "\n" + link;
                    }

                    if (!TextUtils.isEmpty(link)) {
                        new InviteShareDialog(OldProductDetailsActivity.this, link, goodsDetailsVO.getGoodsId()).show();
                    }
                }
            });
        } else if (id == ViewIds.tv_overview) {
            // The overview tap does not clear isSkip, unlike the other three tabs.
            scrollRightPosition(1);
            overview.setSelected(true);
            reviews.setSelected(false);
            description.setSelected(false);
            recommend.setSelected(false);
        } else if (id == ViewIds.tv_reviews) {
            // isSkip is cleared so a scroll during the jump cannot change the tab chosen here.
            isSkip = false;
            scrollRightPosition(2);
            overview.setSelected(false);
            reviews.setSelected(true);
            description.setSelected(false);
            recommend.setSelected(false);
        } else if (id == ViewIds.tv_detail_description) {
            isSkip = false;
            scrollRightPosition(3);
            overview.setSelected(false);
            reviews.setSelected(false);
            description.setSelected(true);
            recommend.setSelected(false);
        } else if (id == ViewIds.tv_recommend) {
            isSkip = false;
            scrollRightPosition(4);
            overview.setSelected(false);
            reviews.setSelected(false);
            description.setSelected(false);
            recommend.setSelected(true);
        } else if (id == ViewIds.rl_title_container) {
            // Tapping the title bar smoothly scrolls the outer layout back to the list top.
            scrollerLayout.smoothScrollToChild(recyclerView);
        } else if (id == ViewIds.iv_chat_icon) {
            analyseZoomies();
            getCustomerServiceDataV2();
        } else if (id == ViewIds.tv_add_cart || id == ViewIds.iv_add_cart) {
            // Mode 1, a plain add to cart, shared by the old button and the new bar's cart icon.
            CART_SKIP_TYPE = 1;
            AnalyseManager.getInstance().analyse(OldProductDetailsActivity.this, AnalyseEventEnums.DETAIL_ADD_CART, new HashMap<>());
            analyse(AnalyseSPMEnums.GD_ADD);
            showCart();
        } else if (id == ViewIds.tv_buy_now || id == ViewIds.layout_buy_alone) {
            // Mode 2, buy now, shared by the old button and the new bar's buy-alone area.
            CART_SKIP_TYPE = 2;
            AnalyseManager.getInstance().analyse(OldProductDetailsActivity.this, AnalyseEventEnums.DETAIL_BUY_NOW, new HashMap<>());
            analyse(AnalyseSPMEnums.GD_BUY_NOW);
            showCart();
        } else if (id == ViewIds.layout_team_buy) {
            // Mode 4 starts a team buy; the dialog opens before the event is logged.
            CART_SKIP_TYPE = 4;
            showCart();
            analyseTeamBuy(AnalyseSPMEnums.TEAM_BUY_PRODUCT_DETAIL_CLICK);
        } else if (id == ViewIds.float_cart_view) {
            analyse(AnalyseSPMEnums.GD_CART);
            ActivityManager.cartActivity();
        } else if (id == ViewIds.iv_home_close) {
            AnalyseManager.getInstance().afAnalyse(OldProductDetailsActivity.this, AnalyseSPMEnums.CLICK_GD_BUBBLE_TIP_CLOSE, new HashMap<>());
            rlHintLayout.setVisibility(View.GONE);
        } else if (id == ViewIds.tv_search) {
            ActivityManager.searchWithHotWord(curHotWordoutput);
            analyseSearch(AnalyseSPMEnums.CLICK_GD_SEARCH_BLOCK, curHotWord);
        }
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (videoManager != null && isHasVideo) {
            videoManager.onConfigurationChanged(newConfig);
        }
    }

    /**
     * App events come in by numeric type on the main thread; types not listed here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event == null) {
            return;
        }
        if (event.getType() == 68) {
            getCartNumber();
        } else if (event.getType() == 800) {
            showButton(false);
        } else if (event.getType() == 881) {
            refreshData();
        } else if (event.getType() == 882) {
            // Mode 5 joins a team: the dialog opens only for a logged-in user who is not the
            // group's owner.
            CART_SKIP_TYPE = 5;
            teamBuyInfo = (TeamBuyInfo) event.getData();
            analyseTeamBuy(AnalyseSPMEnums.TEAM_BUY_PRODUCT_DETAIL_JOIN_CLICK);
            if (teamBuyInfo != null && teamBuyInfo.isLogin()) {
                long userId = App.getInstance().getUser_2().getUserId();
                if (teamBuyInfo.getGroupUserId() == userId) {
                    ToastUtils.showLong(getString(R.string.you_can_not_join_team));
                    return;
                }
                showCart();
            }
        } else if (998 == event.getType()) {
            // In mode 5 with a stored team, the join check and dialog run again; otherwise the
            // page reloads and refreshes any open dialog.
            if (CART_SKIP_TYPE == 5) {
                if (teamBuyInfo != null) {
                    if (teamBuyInfo.getGroupUserId() != App.getInstance().getUser_2().getUserId()) {
                        showCart();
                    } else {
                        ToastUtils.showLong(getString(R.string.you_can_not_join_team));
                    }
                    return;
                }
            }
            getDetails(true);
        } else if (event.getType() == 883) {
            refreshData();
        } else if (event.getType() == 11034) {
            // Only load results tagged with this class's simple name are handled, matching the
            // parentClass set in initTabLayout.
            if (TextUtils.equals((String) event.data, OldProductDetailsActivity.class.getSimpleName())) {
                finishRefresh();
            }
        } else if (event.getType() == 11035) {
            if (TextUtils.equals((String) event.data, OldProductDetailsActivity.class.getSimpleName())) {
                finishLoadMore();
            }
        } else if (event.getType() == 11036) {
            if (TextUtils.equals((String) event.data, OldProductDetailsActivity.class.getSimpleName())) {
                finishLoadMoreWithNoMoreData();
            }
        } else if (event.getType() == 58 || event.getType() == 61) {
            // A new address is passed to whichever SKU dialog is showing.
            if (event.getData() != null) {
                AddressOutput addressOutput = (AddressOutput) event.getData();
                if (addressOutput != null) {
                    if (wholesaleProductSkuDialog != null && wholesaleProductSkuDialog.isShowing()) {
                        wholesaleProductSkuDialog.setUpdateAddress(addressOutput);
                    }
                    if (dialog != null && dialog.isShowing()) {
                        dialog.setUpdateAddress(addressOutput);
                    }
                }

            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Video pause and resume are forwarded only for products with a video.
        if (videoManager != null && isHasVideo) {
            videoManager.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoManager != null && isHasVideo) {
            videoManager.onResume();
        }
    }

    /**
     * Unregisters from EventBus, releases adapter resources and stops the shared video player; if
     * any step throws, unregistering is tried again.
     */
    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            EventBus.getDefault().unregister(this);
            if (adapter != null) {
                adapter.releaseResources();
            }
            if (videoManager != null && isHasVideo) {
                GSYVideoManager.instance().stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().unregister(this);
        }


    }

    @Override
    public void finish() {
        // Every finish, including the early ones in initView and initData, logs exit and back
        // events.
        super.finish();
        AnalyseManager.getInstance().analyse(OldProductDetailsActivity.this, AnalyseEventEnums.GOODS_DETAIL_EXIT, new HashMap<>());
        analyse(AnalyseSPMEnums.GD_BACK);
    }

    /**
     * Timing event, sent only when analytics is on. Log switch 1 sends only to the sensors
     * manager, 2 sends only to AppsFlyer, and any other value sends to both.
     */
    public void analyseProductDetail(String eventType, long costTime, long start, long end) {
        if (!BaseConstants.IS_ANALYSE) {
            return;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        Map<String, Object> params = new HashMap<>();

        params.put("page", eventType);
        params.put("cost_time", costTime);
        params.put("start_time", start);
        params.put("end_time", end);
        params.put("goods_id", productId);
        paramsMap.put("deviceCode", SPUtils.getInstance().getString("newDeviceCode2"));
        paramsMap.put("user_id", SPUtils.getInstance().getLong("userId"));

        paramsMap.put("eventName", "costTime");
        paramsMap.put("spmName", "costTime");
        paramsMap.put("spm", "01019980001");
        paramsMap.put("params", params);

        int logSwitch = LoadConfigManager.getInstance().getLogSwitch();
        if (logSwitch == 1) {
            SensorsDataManager.getInstance().track(paramsMap, "costTime", "costTime");
        } else if (logSwitch == 2) {
            AppsFlyerLib.getInstance().logEvent(OldProductDetailsActivity.this, "costTime", paramsMap);
        } else {
            AppsFlyerLib.getInstance().logEvent(OldProductDetailsActivity.this, "costTime", paramsMap);
            SensorsDataManager.getInstance().track(paramsMap, "costTime", "costTime");
        }
    }

    @Override
    public void analyse(String eventType, long costTime, long start, long end) {
        // Routes the inherited timing hook to the product-detail version.
        analyseProductDetail(eventType, costTime, start, end);
    }

    /**
     * 获取see more参数
     */
    private void getSeeMoreData() {
        // Errors and empty results show nothing; the popup is always anchored to the title bar's
        // more icon.
        API.getSeeMoreData(this, productId, new ResponseListener<JsonResponse<List<GDSeeMoreOutput>>>() {
            @Override
            public void onError(HError error) {

            }

            @Override
            public void onSuccess(JsonResponse<List<GDSeeMoreOutput>> response) {
                if (response != null && CollectionUtils.isNotEmpty(response.getData())) {
                    GdSeeMorePopup gdSeeMorePopup = new GdSeeMorePopup(OldProductDetailsActivity.this, response.getData(), productId, false);
                    gdSeeMorePopup.showPopup(titleMore);
                }
            }
        });
    }

    /**
     * Logs exposure each time a scroll leaves a bought-together item as the first fully visible
     * one, so it can fire many times per visit.
     */
    private void analyseFBT(int firstCompletelyVisibleItemPosition) {
        if (adapter == null || CollectionUtils.isEmpty(adapter.getData())) {
            return;
        }
        List<DetailsItem> data = adapter.getData();
        if (CollectionUtils.isEmpty(data) || firstCompletelyVisibleItemPosition >= data.size() || firstCompletelyVisibleItemPosition < 0) {
            return;
        }
        /*被曝光*/
        DetailsItem itemData = data.get(firstCompletelyVisibleItemPosition);
        if (itemData != null && itemData.getItemType() == DetailsItem.PRODUCT_BOUGHT_TOGETHER) {
            AnalyseManager.getInstance().afAnalyse(OldProductDetailsActivity.this, AnalyseSPMEnums.BOUGHT_TOGETHER_COMPLETE_SHOW_MODULE_GOODS, new HashMap<>());
        }
    }


    /**
     * Viewed-content event with stock as quantity and price defaulting to 0, plus a navigation
     * event with the product and category ids.
     */
    private void addProductDetailedEvent(GoodsDetailsOutput goodsDetailsVO) {
        final String goodsId = goodsDetailsVO.getGoodsId();
        int goodsNumber = goodsDetailsVO.getStock();
        BigDecimal price = goodsDetailsVO.getPrice();


        List<FBContentInput> contents = new ArrayList<>();
        FBContentInput fbContentInput = new FBContentInput();
        fbContentInput.setId(goodsId);
        fbContentInput.setQuantity(goodsNumber);
        fbContentInput.setPrice(price != null ? price.doubleValue() : 0);

        contents.add(fbContentInput);

        List<ContentDataOutput> contentDataList = new ArrayList<>();
        contentDataList.add(new ContentDataOutput(goodsDetailsVO.getGoodsId(), null, 1));
        String content = new Gson().toJson(contentDataList);

        List<String> contentId = new ArrayList<>();
        contentId.add(goodsId);

        Map<String, Object> map = new HashMap<>();
        map.put("currency", PayUtils.getCurrencyCode());
        map.put("price", price == null ? new BigDecimal(0) : price);
        map.put("content", content);
        map.put("content_id", new Gson().toJson(contentId));
        map.put("quantity", goodsNumber);
        map.put("event_id", goodsDetailsVO.getEventId());
        AnalyseManager.getInstance().analyse(OldProductDetailsActivity.this, AnalyseEventEnums.EVENT_NAME_VIEWED_CONTENT, map);

        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("productId", goodsId);
        eventMap.put("categoryId", goodsDetailsVO.getCategoryId());
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.PRODUCT_NAVIGATION, eventMap);
    }

    /**
     * Stores the product in the shared details holder and turns the size guide on, with its info,
     * only when size details exist.
     */
    private void setDataInfo(GoodsDetailsOutput goodsDetailsOutput) {
        String shareImage = null;
        if (CollectionUtils.isNotEmpty(goodsDetailsOutput.getGoodsImgs())) {
            shareImage = goodsDetailsOutput.getGoodsImgs().get(0);
        } else {
            shareImage = goodsDetailsOutput.getMainImage();
        }
        ProductDetailsUtils.setProductDetailsData(goodsDetailsOutput);
        if (goodsDetailsOutput.getSizeDetail() == null) {
            ProductSizeGuideManager.getInstance().setShowSizeGuide(false);
            ProductSizeGuideManager.getInstance().setSizeInfo(null);
        } else {
            ProductSizeGuideManager.getInstance().setShowSizeGuide(true);
            ProductSizeGuideManager.getInstance().setSizeInfo(goodsDetailsOutput.getSizeDetail());
        }
    }

    /**
     * Attached only to the quick-add dialogs opened from the similar strip.
     */
    private AddCartConfirmCallback addCartConfirmCallback = new AddCartConfirmCallback() {
        @Override
        public void onConfirmFinish(GoodsOrderInfoOutput goodsOrderInfoOutput, int amount) {
            addCartConfirmAnalyse(AnalyseSPMEnums.PRODUCT_DETAIL_CLICK_MODULE_CONFIRM_ADD_GOODS, goodsOrderInfoOutput, amount);
        }
    };

    /**
     * Fetches the tapped goods and opens a SKU dialog for it. The local preName shadows the field,
     * and type 3 goods open the wholesale dialog in mode 4.
     */
    private void showAddGoodsDialog(GoodsListOutput data, GoodsListPageEnum pageEnum, int skipType) {
        String preName = null;
        if (pageEnum != null) {
            preName = pageEnum.getPreName();
        }

        PrePageInfo prePageInfo = new PrePageInfo();
        prePageInfo.setPrePage(preName);
        prePageInfo.setExtraInfo(data.getExtra_info());
        String chainData = new Gson().toJson(prePageInfo);
        RouteDataInput routeDataInput = new RouteDataInput();
        routeDataInput.setInvokeChain(chainData);

        API.quickAddToCart(this, data.getGoodsId(), routeDataInput, true, new ResponseListener<JsonResponse<GoodsDetailsOutput>>() {
            @Override
            public void onSuccess(JsonResponse<GoodsDetailsOutput> response) {
                if (response == null || response.getData() == null) return;
                GoodsDetailsOutput vo = response.getData();
                ProductDetailsUtils.setProductDetailsData(vo);
                if (vo.getSizeDetail() == null) {
                    ProductSizeGuideManager.getInstance().setShowSizeGuide(false);
                    ProductSizeGuideManager.getInstance().setSizeInfo(null);
                } else {
                    ProductSizeGuideManager.getInstance().setShowSizeGuide(true);
                    ProductSizeGuideManager.getInstance().setSizeInfo(vo.getSizeDetail());
                }

                if (vo.getProductType() == 3) {
                    WholesaleProductSkuDialog wholesaleProductSkuDialog = new WholesaleProductSkuDialog(OldProductDetailsActivity.this, vo, 4, pageEnum.getPreName());
                    wholesaleProductSkuDialog.show();
                } else {
                    PropertyCartDialog cartDialog = new PropertyCartDialog(OldProductDetailsActivity.this, 1, pageEnum.getPreName(), vo, skipType);
                    cartDialog.setAddCartConfirmCallback(addCartConfirmCallback);
                    cartDialog.show();
                }
            }
        });

    }

}

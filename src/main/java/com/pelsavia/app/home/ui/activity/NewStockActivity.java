/*
 * Runs a promotional activity page built from one request. It shows a header image and an optional
 * row of entry cards. Below them is a feed of typed components drawn by CommonHomeItemAdapter, and
 * below that a tab pager with one NewStockFragment per returned category. onCreate finds the
 * views, reads the activity id and starts the page, floating-cart and benefit-bar loads, then
 * wires clicks, scrolling and refresh. The page response goes through buildViewInfo, which turns
 * feed components into adapter items in createAdapter and builds the pager. Two flags, whether a
 * banner component arrived and whether benefit data exists, then set the sticky offset and the
 * title-bar fade while scrolling. EventBus events reload the page or the cart, and pull-to-refresh
 * and load-more go to the fragment on screen.
 */
package com.pelsavia.app.home.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.appsflyer.AppsFlyerLib;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.event.MineEvent;
import com.pelsavia.app.api.input.CustomerServiceInput;
import com.pelsavia.app.api.item.HomeTypeItem;
import com.pelsavia.app.api.output.ActivityCouponOutput;
import com.pelsavia.app.api.output.CustomerServiceItemOutput;
import com.pelsavia.app.api.output.FeedDataOutput;
import com.pelsavia.app.api.output.FlashDealsOutput;
import com.pelsavia.app.api.output.FloatCartOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.IndexOutput;
import com.pelsavia.app.api.output.PopUpOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.BaseConstants;
import com.pelsavia.app.base.User;
import com.pelsavia.app.base.util.ActivityUtils;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.ScreenUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StatusBarUtil;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.home.ui.adapter.CommonHomeItemAdapter;
import com.pelsavia.app.home.ui.adapter.HangActivityItemAdapter;
import com.pelsavia.app.home.ui.adapter.TabPagerAdapter;
import com.pelsavia.app.home.ui.fragment.NewStockFragment;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.FloatCartInfoCallback;
import com.pelsavia.app.services.callback.GetCartNumberCallback;
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.CouponManager;
import com.pelsavia.app.services.manager.EmptyViewStateManager;
import com.pelsavia.app.services.manager.GetCartManager;
import com.pelsavia.app.services.manager.LoadConfigManager;
import com.pelsavia.app.services.manager.NoticeManager;
import com.pelsavia.app.services.manager.SensorsDataManager;
import com.pelsavia.app.services.ui.activity.SchemeBaseActivity;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.ServiceTimeUtils;
import com.pelsavia.app.services.widget.BenefitView;
import com.pelsavia.app.services.widget.EmptyView;
import com.pelsavia.app.services.widget.FloatCartView;
import com.pelsavia.app.services.widget.recycler.ConsecutiveScrollerLayout;
import com.pelsavia.app.services.widget.recycler.ConsecutiveViewPager;
import com.pelsavia.app.services.widget.textview.RoundRectTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.StringIds;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ViewIds3;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Opened through this ARouter path. SchemeBaseActivity supplies the value, type, categoryId,
 * keyword, routeDataMap and queryParameterMap fields, which this class reads but does not declare.
 * value, the activity id, is the key for every request, analytics event and search launch here.
 */
@Route(path = "/home/NewStockActivity")
public class NewStockActivity extends SchemeBaseActivity {


    /**
     * Wraps the scrolling content. Its top margin starts at pxHeight so the content sits under the
     * opaque title bar. The banner branch of createAdapter later clears that margin, and dragging
     * its footer shifts the sticky offset.
     */
    private SmartRefreshLayout refreshLayout;
    /**
     * Scrolls the header components and the pager as one column. Its sticky offset decides where
     * the tab strip pins, and its vertical scroll drives the title fade and the benefit bar.
     */
    private ConsecutiveScrollerLayout scrollerLayout;
    private ConsecutiveViewPager viewPager;
    /**
     * Header image whose height buildViewInfo sets from the screen width before loading the banner
     * URL into it.
     */
    private ImageView imgView;
    private TabLayout tabLayout;
    /**
     * Switched between error, empty and hidden states by the flash-deals callbacks; the error
     * state carries a retry that calls the request again.
     */
    private EmptyView emptyView;
    /**
     * returnView, ivSearch and detailsCart float over the banner, while returnView2 and
     * detailsCart2 sit inside titleContainer. Scrolling cross-fades the two sets, so with a banner
     * the floating set shows at the top and the title set once scrolled.
     */
    private ImageView returnView;
    private ImageView returnView2;
    /**
     * Tapping this or detailsCart2 fetches a customer-service link through getCustomerServiceData,
     * not the cart; the cart is reached through floatCartView.
     */
    private RelativeLayout detailsCart;
    private ImageView detailsCart2;
    private RoundRectTextView cartNumber;
    private RoundRectTextView cartNumber2;

    /**
     * Rebuilt on every successful load. Refresh and load-more find the visible fragment through
     * it, so it stays null until the first load succeeds and those gestures do nothing before
     * then.
     */
    private TabPagerAdapter<FlashDealsOutput.CategoryFlashOutput> tabPagerAdapter;
    /**
     * Categories of the last load, in the same order as the pager pages, so onPageSelected can
     * read the selected tab's value by position.
     */
    private List<FlashDealsOutput.CategoryFlashOutput> tabTitleList;
    /**
     * Category whose tab should be selected first. It is taken from the intent extra, replaced by
     * the inherited categoryId when that is non-empty, and matched against each tab's getValue()
     * in getCurrentIndex.
     */
    private String parentCategoryId;

    /**
     * Title bar pxHeight tall. It starts fully visible, turns transparent when a banner component
     * arrives, and then fades back in as the user scrolls.
     */
    private View titleContainer;

    //搜索
    private ImageView ivSearch;
    private RelativeLayout searchLayout;
    /**
     * searchLayout2 is the wide search box in the title bar and ivSearch the icon over the banner.
     * Both open the same search for this activity and both follow the isSearch flag of the
     * response.
     */
    private RelativeLayout searchLayout2;
    /**
     * Floating cart summary filled by getCartNumber and refreshed on event 68; a tap opens the
     * cart screen.
     */
    private FloatCartView floatCartView;

    private boolean isCanShowAnimator = true;
    private ObjectAnimator searchAnimator;
    private AnimatorSet animatorSet;
    /**
     * Width given to searchLayout2: the screen width less 52dp and 42dp. For example, a 1080 px
     * screen at density 3 gives 1080 - 156 - 126 = 798 px.
     */
    private int searchWidth = 0;
    private ImageView titleImage;
    private BenefitView benefitView;
    /**
     * True once getBenefitInfo found benefit data. It gates showing benefitView on scroll and adds
     * 28dp to every sticky offset computed afterwards.
     */
    private boolean isShowBenefitView;
    /**
     * Set only in the banner branch of createAdapter and never cleared. While false, the title bar
     * stays opaque, the scroll listener leaves all alphas alone, and the benefit-bar threshold is
     * the short 28dp one.
     */
    private boolean isHaveBanner;
    /**
     * Title bar height in pixels: 44dp plus the status bar. For example, 132 + 72 = 204 px at
     * density 3 with a 72 px status bar. It feeds margins, sticky offsets and the benefit-bar
     * threshold.
     */
    private int pxHeight;
    //场次
    private LinearLayout hangLayout;
    private RecyclerView hangRecyclerView;
    /**
     * Holds at most five entries, because buildViewInfo trims the entry list before handing it
     * over.
     */
    private HangActivityItemAdapter hangActivityItemAdapter;
    private RecyclerView commonActivityRecyclerView;
    /**
     * Renders the typed items built by createAdapter, receives coupon taps back through its
     * listener, and is told to cancelDown in onDestroy.
     */
    private CommonHomeItemAdapter homeItemAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar transparent so the layout draws under it. That is why initView
        // pushes the floating buttons and the title padding down by the status bar height.
        StatusBarUtil.immersive(getWindow(), R.color.fui_transparent, 0.0f);
        // Registration is paired with the unregister in onDestroy; onEvent can fire any time in
        // between and only triggers reloads.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_new_stock);
        // Order matters. initData uses homeItemAdapter and views that initView assigns, and it may
        // finish the activity before initEvent wires any listener.
        initView();
        initData();
        initEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The feed adapter is only assigned in initView, so the null check covers a teardown that
        // happens before that point.
        if (homeItemAdapter != null) {
            homeItemAdapter.cancelDown();
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * Finds every view, sets up both RecyclerViews, and lays the header out for the transparent
     * status bar. Floating buttons get a top margin of status bar + 5dp, the title bar gets height
     * pxHeight with the status bar as top padding, and the refresh layout and benefit bar start
     * pxHeight down. The final alphas show the title bar and hide the floating buttons until a
     * banner reverses them.
     */
    private void initView() {
        refreshLayout = findViewById(ViewIds3.new_smart_layout);
        scrollerLayout = findViewById(ViewIds3.scroller_layout);
        imgView = findViewById(ViewIds3.rl_new_img);
        tabLayout = findViewById(ViewIds3.tabLayout);
        viewPager = findViewById(ViewIds3.viewPager);
        returnView = findViewById(ViewIds3.iv_new_return);
        ivSearch = findViewById(ViewIds3.iv_new_search);
        detailsCart = findViewById(ViewIds3.rl_new_cartContainer);
        cartNumber = findViewById(ViewIds3.tv_details_cart_number);
        emptyView = findViewById(ViewIds3.new_emptyView);
        searchLayout2 = findViewById(ViewIds3.rl_search);
        searchLayout = findViewById(ViewIds3.rl_new_search);
        floatCartView = findViewById(ViewIds3.float_cart_view);
        benefitView = findViewById(ViewIds3.benefit_view);

        //场次
        hangLayout = findViewById(ViewIds3.ll_hang);
        hangRecyclerView = findViewById(ViewIds3.hang_activity_recycler_view);
        hangActivityItemAdapter = new HangActivityItemAdapter();
        // The entry row scrolls horizontally, showing the (at most five) cards side by side.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        hangRecyclerView.setLayoutManager(manager);
        hangRecyclerView.setAdapter(hangActivityItemAdapter);
        // The spacing is added only when no decoration exists, so setup cannot stack gaps. Every
        // item except position 0 gets a 10dp left gap; five cards give four gaps.
        if (hangRecyclerView.getItemDecorationCount() < 1) {
            hangRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);

                    if (parent.getChildAdapterPosition(view) != 0) {
                        outRect.left = SizeUtils.dp2px(10);
                    }
                }
            });
        }


        //普通页面
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        commonActivityRecyclerView = findViewById(ViewIds3.common_activity_recycler_view);
        commonActivityRecyclerView.setLayoutManager(manager1);
        homeItemAdapter = new CommonHomeItemAdapter(new ArrayList<>());
        // Coupon taps in the feed: a known user who is not logged in is sent to login instead. A
        // logged-in user, or a null user, goes straight to receivedCoupon.
        homeItemAdapter.setCouponGetListener(couponOutput -> {
            User user = getUser_2();
            if (user != null && !user.getIsLogin()) {
                ActivityManager.login(2);
            } else {
                receivedCoupon(couponOutput);
            }

        });
        commonActivityRecyclerView.setAdapter(homeItemAdapter);

        titleContainer = findViewById(ViewIds3.rl_title_container);
        titleImage = findViewById(ViewIds3.iv_title_image);
        detailsCart2 = findViewById(ViewIds3.iv_product_cart2);
        returnView2 = findViewById(ViewIds3.iv_title_return);
        cartNumber2 = findViewById(ViewIds3.tv_details_cart_number2);

        int marginTop = SizeUtils.dp2px(5);
        int margin = SizeUtils.dp2px(10);
        // These casts assume the buttons, title bar, refresh layout and benefit bar are direct
        // children of a FrameLayout; another parent type would throw ClassCastException here.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) returnView.getLayoutParams();
        params.setMargins(margin, getStatusBarHeight(this) + marginTop, 0, 0);
        returnView.setLayoutParams(params);
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) detailsCart.getLayoutParams();
        params1.setMargins(0, getStatusBarHeight(this) + marginTop, margin, 0);
        detailsCart.setLayoutParams(params1);
        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) ivSearch.getLayoutParams();
        params2.setMargins(margin, getStatusBarHeight(this) + marginTop, SizeUtils.dp2px(52), 0);
        ivSearch.setLayoutParams(params2);

        pxHeight = SizeUtils.dp2px(44) + getStatusBarHeight(this);
        FrameLayout.LayoutParams rltitleParams = (FrameLayout.LayoutParams) titleContainer.getLayoutParams();
        rltitleParams.height = pxHeight;
        titleContainer.setPadding(SizeUtils.dp2px(10), getStatusBarHeight(this), SizeUtils.dp2px(10), 0);
        titleContainer.setLayoutParams(rltitleParams);
        FrameLayout.LayoutParams refreshLayoutParams = (FrameLayout.LayoutParams) refreshLayout.getLayoutParams();
        // Content starts below the title bar; the banner branch of createAdapter later sets this
        // margin to 0 so the banner reaches the top.
        refreshLayoutParams.topMargin = pxHeight;

        FrameLayout.LayoutParams fvLayoutParams = (FrameLayout.LayoutParams) benefitView.getLayoutParams();
        fvLayoutParams.topMargin = pxHeight;

        tabLayout.setTabRippleColorResource(R.color.color_55E5E5E5);
        // Tabs follow the pager, so their titles come from the adapter that buildViewInfo installs
        // after the response arrives.
        tabLayout.setupWithViewPager(viewPager);
        // No-banner default: opaque title bar, floating buttons invisible. The banner branch in
        // createAdapter sets the opposite values.
        titleContainer.setAlpha(1.0f);
        returnView.setAlpha(0f);
        ivSearch.setAlpha(0f);
        detailsCart.setAlpha(0f);

        searchWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(52) - SizeUtils.dp2px(42);
        searchLayout2.getLayoutParams().width = searchWidth;
    }

    /**
     * Resolves the activity id and the starting tab, then starts the three loads. The intent
     * extras are read only when the inherited value is empty, and a non-empty inherited categoryId
     * overrides the intent's categoryId. With no id at all the page closes, the main screen opens
     * at tab 0, and nothing else runs.
     */
    private void initData() {
        if (StringUtils.isEmpty(value)) {
            type = getIntent().getStringExtra("NEW_SPECIAL_TYPE_KEY");
            value = getIntent().getStringExtra("NEW_SPECIAL_VALUE_KEY");
            parentCategoryId = getIntent().getStringExtra("categoryId");
        }
        if (StringUtils.isNotEmpty(categoryId)) {
            parentCategoryId = categoryId;
        }

        if (TextUtils.isEmpty(value)) {
            // finish() here also runs the overridden finish, so the back-click event is logged
            // with the same empty activity id.
            finish();
            ActivityManager.main(0);
            return;
        }
        // The three loads are independent. Only flashDealsInfo fills the pager and feed; the other
        // two fill the floating cart and the benefit bar.
        flashDealsInfo();
        getCartNumber();
        getBenefitInfo();

        HashMap<String, Object> params = new HashMap<>();
        params.put("activity_id", value);
        commonActivityAnalyse(AnalyseSPMEnums.SHOW_COMMON_ACTIVITY_PAGE, params);
        // Gives the feed adapter the activity id and the inherited keyword before any items
        // arrive.
        homeItemAdapter.setBaseInfo(value, keyword);
    }


    /**
     * Both back buttons finish, both search entries open the search for this activity, both
     * cart-looking buttons open customer service, and the float cart opens the cart.
     */
    private void initEvent() {
        returnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        searchLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManager.newStockSearch(value);
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManager.newStockSearch(value);
            }
        });

        returnView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        detailsCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCustomerServiceData();
            }
        });
        detailsCart2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCustomerServiceData();
            }
        });
        //监听滚动
        scrollerLayout.setOnVerticalScrollChangeListener((ConsecutiveScrollerLayout.OnScrollChangeListener) (v, scrollY, oldScrollY, scrollState) -> {
            LogUtils.d("scrollY =  " + scrollY);

            // With a banner the threshold is 170dp minus the title height, for example 510 - 204 =
            // 306 px at density 3; without one it is 28dp, 84 px. Below the threshold the bar is
            // hidden; above it, the bar shows only when benefit data exists.
            int heightF = SizeUtils.dp2px(170) - pxHeight;
            int heightBF = SizeUtils.dp2px(28);
            if (scrollY >= (isHaveBanner ? heightF : heightBF)) {
                if (isShowBenefitView) {
                    benefitView.setVisibility(View.VISIBLE);
                }
            } else {
                benefitView.setVisibility(View.GONE);
            }

            // Alpha rises linearly over the first 200 px of scroll. At scrollY 100 the title bar
            // is 0.5 and the floating buttons 0.5; from 200 on it caps at 1 and 0.
            float alpha = Math.min(scrollY / 200f, 1f);
            if (isHaveBanner) {
                titleContainer.setAlpha(alpha);
                returnView.setAlpha(1 - alpha);
                ivSearch.setAlpha(1 - alpha);
                detailsCart.setAlpha(1 - alpha);
                // The status bar colour fades with the same alpha so it stays matched to the title
                // bar.
                setColor(NewStockActivity.this, getResources().getColor(R.color.statusBarColor), alpha);
            }
        });
        refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
                LogUtils.d("scrollY =  " + refreshLayout);
                // The sticky offset stacks the title height when there is a banner, 28dp when the
                // benefit bar exists, and the footer's drag offset. For example, both flags at
                // density 3 with a 40 px footer offset give 204 + 84 + 40 = 328 px. These four
                // cases must agree with the offsets set in getBenefitInfo and the banner branch.
                if (isShowBenefitView && isHaveBanner) {
                    scrollerLayout.setStickyOffset(pxHeight + SizeUtils.dp2px(28) + offset);
                } else if (isShowBenefitView) {
                    scrollerLayout.setStickyOffset(SizeUtils.dp2px(28) + offset);
                } else if (isHaveBanner) {
                    scrollerLayout.setStickyOffset(pxHeight + offset);
                } else {
                    scrollerLayout.setStickyOffset(offset);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout1) {
                // Refresh goes only to the fragment of the current page; the header and feed are
                // not reloaded. The cast relies on buildViewInfo filling the adapter with
                // NewStockFragment instances only.
                if (tabPagerAdapter != null && viewPager != null) {
                    NewStockFragment currentFragment = (NewStockFragment) tabPagerAdapter.getItem(viewPager.getCurrentItem());
                    currentFragment.freshData();
                }
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout1) {
                // Load-more also goes to the current page's fragment; nothing here ends the
                // indicator.
                if (tabPagerAdapter != null && viewPager != null) {
                    NewStockFragment currentFragment = (NewStockFragment) tabPagerAdapter.getItem(viewPager.getCurrentItem());
                    currentFragment.loadingMoreData();
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Guards selection events that fire before any category list has loaded.
                if (CollectionUtils.isEmpty(tabTitleList)) {
                    return;
                }

                // The position indexes tabTitleList directly because the pager adapter was built
                // from the same list in the same order.
                FlashDealsOutput.CategoryFlashOutput categoryFlashOutput = tabTitleList.get(position);
                if (categoryFlashOutput != null) {
                    // Tab selection event carries the activity id, the tab position and that tab's
                    // category value.
                    HashMap<String, Object> analyEvent = new HashMap<>();
                    analyEvent.put("activity_id", value);
                    analyEvent.put("index", position);
                    analyEvent.put("value", categoryFlashOutput.getValue());
                    commonActivityAnalyse(AnalyseSPMEnums.CLICK_COMMON_ACTIVITY_PAGE_TAB, analyEvent);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        floatCartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManager.cartActivity();
            }
        });
    }


    /**
     * 新品活动接口
     */
    private void flashDealsInfo() {
        // Sends the inherited routeDataMap only until the first successful load. onSuccess sets it
        // to null, so retries and event-triggered reloads request without it.
        API.flashDealsInfo(this, value, type, routeDataMap, new ResponseListener<JsonResponse<FlashDealsOutput>>() {

            @Override
            public void onError(HError error) {
                super.onError(error);
                // The error state offers a retry that calls this same method, so repeated failures
                // simply show the error again.
                EmptyViewStateManager.setEmptyViewError(emptyView, "", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        flashDealsInfo();
                    }
                });
            }

            @Override
            public void onSuccess(JsonResponse<FlashDealsOutput> returnData) {
                if (returnData != null && returnData.getData() != null) {
                    // 清楚路由参数map
                    routeDataMap = null;
                    // 更改viewpager中的tab展示
                    FlashDealsOutput flashDealsOutput = returnData.getData();
                    // The page counts as empty when no categories come back, even if feed or entry
                    // lists have content; buildViewInfo is skipped in that case.
                    if (CollectionUtils.isNotEmpty(flashDealsOutput.getContentBaseVOList())) {
                        buildViewInfo(flashDealsOutput);
                        EmptyViewStateManager.setEmptyViewHide(emptyView);
                    } else {
                        EmptyViewStateManager.setEmptyViewEmpty(emptyView);
                    }
                } else {
                    EmptyViewStateManager.setEmptyViewEmpty(emptyView);
                }
            }
        });
    }


    /**
     * Applies one response to the whole page in order: header image, search visibility, entry row,
     * feed components, then the tab pager.
     */
    private void buildViewInfo(FlashDealsOutput flashDealsOutput) {
        // The response may arrive after the activity is closing or gone; the views are left
        // untouched then.
        if (isDestroyed() || isFinishing()) {
            return;
        }

        String bannerImg = flashDealsOutput.getBannerImg();
        int screenWidth = ScreenUtils.getScreenWidth();
        // The header keeps a 375:280 shape. A 1080 px wide screen gives 1080 * 280 / 375 = 806 px
        // after integer division.
        int imageHeight = screenWidth * 280 / 375;
        imgView.getLayoutParams().height = imageHeight;
        // With an empty banner URL no image is loaded, but the height above is still reserved.
        if (StringUtils.isNotEmpty(bannerImg)) {
            GlideUtils.intoGIFWithCenterCrop(NewStockActivity.this, imgView, bannerImg);
        }
        // Only 1 shows the search entries; any other value, including 0, hides both.
        int search = flashDealsOutput.getIsSearch();
        ivSearch.setVisibility(search == 1 ? View.VISIBLE : View.GONE);
        searchLayout2.setVisibility(search == 1 ? View.VISIBLE : View.GONE);

        List<FeedDataOutput> hangList = flashDealsOutput.getHangEntryList();
        // The entry row needs at least five items and shows exactly five. Four items hide it;
        // seven show the first five through subList, which is a view on the response list.
        if (!CollectionUtils.isEmpty(hangList) && hangList.size() >= 5) {
            hangLayout.setVisibility(View.VISIBLE);
            if (hangList.size() > 5) {
                hangActivityItemAdapter.setNewData(hangList.subList(0, 5));
            } else {
                hangActivityItemAdapter.setNewData(hangList);
            }
        } else {
            hangLayout.setVisibility(View.GONE);
        }

        List<IndexOutput> commonList = flashDealsOutput.getFeedDataList();
        // The feed list is rebuilt on every load; a null or empty list hides the RecyclerView and
        // leaves the old adapter data in place.
        if (commonList != null && !commonList.isEmpty()) {
            commonActivityRecyclerView.setVisibility(View.VISIBLE);
            createAdapter(commonList);
        } else {
            commonActivityRecyclerView.setVisibility(View.GONE);
        }


        tabTitleList = flashDealsOutput.getContentBaseVOList();
        // 遍历已展示分类列表下标
        int currentIndex = getCurrentIndex(tabTitleList);
        if (CollectionUtils.isNotEmpty(tabTitleList)) {
            List<Fragment> mFragmentList = new ArrayList<>();
            for (int i = 0; i < tabTitleList.size(); i++) {
                FlashDealsOutput.CategoryFlashOutput categoryFlashOutput = tabTitleList.get(i);
                // Fragments are created through the FragmentFactory. Each gets the activity id and
                // its own category value as arguments.
                NewStockFragment tabFragment = (NewStockFragment) getSupportFragmentManager()
                        .getFragmentFactory()
                        .instantiate(getClassLoader(), NewStockFragment.class.getName());
                Bundle bundle = new Bundle();
                bundle.putString("newActivityId", value);
                bundle.putString("NEW_SPECIAL_VALUE_KEY", categoryFlashOutput.getValue());
                // Only the initially selected page receives the scheme query parameters; the other
                // categories open without them.
                if (queryParameterMap != null && currentIndex == i) {
                    bundle.putSerializable("SCHEME_PARAMETER_MAP", (Serializable) queryParameterMap);
                }
                tabFragment.setArguments(bundle);
                mFragmentList.add(tabFragment);
            }
            // A new adapter per load replaces the old pages, then the pager jumps to the matched
            // category.
            tabPagerAdapter = new TabPagerAdapter<>(getSupportFragmentManager(), tabTitleList, mFragmentList);
            viewPager.setAdapter(tabPagerAdapter);
            viewPager.setCurrentItem(currentIndex);
        } else {
            viewPager.setVisibility(View.GONE);
        }
    }

    /**
     * 遍历计算下标 默认0
     */
    private int getCurrentIndex(List<FlashDealsOutput.CategoryFlashOutput> list) {
        int currentIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).getValue(), parentCategoryId)) {
                currentIndex = i;
                break;
            }
        }
        return currentIndex;
    }

    /**
     * 结束上拉加载
     */
    public void finishLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 结束下拉刷新
     */
    public void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }


    @Override
    public void analyse(String name, long loadingTime, long startTime, long stopTime) {
        if (!BaseConstants.IS_ANALYSE) return;
        Map<String, Object> analyseMap = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("page", name);
        params.put("cost_time", loadingTime);
        params.put("start_time", startTime);
        params.put("end_time", stopTime);
        params.put("activity_id", value);

        analyseMap.put("deviceCode", SPUtils.getInstance().getString("newDeviceCode2"));
        analyseMap.put("user_id", SPUtils.getInstance().getLong("userId"));
        analyseMap.put("eventName", "costTime");
        analyseMap.put("spmName", "costTime");
        analyseMap.put("spm", "01019980001");
        analyseMap.put("params", params);

        int logSwitch = LoadConfigManager.getInstance().getLogSwitch();

        // Log switch 1 sends to SensorsDataManager only, 2 to AppsFlyer only, and any other value,
        // including 0, to both.
        if (logSwitch == 1) {
            SensorsDataManager.getInstance().track(analyseMap, "costTime", "costTime");
        } else if (logSwitch == 2) {
            AppsFlyerLib.getInstance().logEvent(this, "costTime", analyseMap);
        } else {
            AppsFlyerLib.getInstance().logEvent(this, "costTime", analyseMap);
            SensorsDataManager.getInstance().track(analyseMap, "costTime", "costTime");
        }

    }

    /**
     * 获取购物车浮层数据
     */
    private void getCartNumber() {
        int overseasId = 0;

        GetCartManager.getFloatCartInfo(App.getContext(), overseasId, new FloatCartInfoCallback() {
            @Override
            public void onResult(FloatCartOutput floatCartOutput) {
                floatCartView.setData(floatCartOutput);
            }
        });
    }

    /**
     * 获取购物车数量
     */
    private void getCartNumberOld() {

        GetCartManager.getCartNumber(App.getContext(), new GetCartNumberCallback() {
            @Override
            public void success(Integer number) {
                if (number != null && number != 0) {
                    cartNumber.setVisibility(View.VISIBLE);
                    cartNumber2.setVisibility(View.VISIBLE);
                    cartNumber.setText(App.getContext().getString(StringIds.cart_number, number));
                    cartNumber2.setText(App.getContext().getString(StringIds.cart_number, number));
                } else {
                    cartNumber.setVisibility(View.GONE);
                    cartNumber2.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(HError hError) {
            }
        });
    }

    /**
     * 获取权益栏数据
     */
    private void getBenefitInfo() {
        benefitView.setVisibility(View.GONE);

        PopUpOutput benefitData = NoticeManager.getBenefitDataByPage("P5");

        if (benefitData != null) {
            benefitView.showBenefitView(benefitData);
            benefitView.setVisibility(View.GONE);
            isShowBenefitView = true;
            scrollerLayout.setStickyOffset(SizeUtils.dp2px(28));
        }
    }

    @Override
    public void finish() {
        super.finish();
        Map<String, Object> params = new HashMap<>();
        params.put("activity_id", value);
        HashMap<String, Object> map = new HashMap<>();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.CLICK_COMMON_ACTIVITY_PAGE_BACK, map);
    }

    /**
     * Requests the customer-service link for resource venueActivities. Empty responses and errors
     * are ignored. A logged-in user gets http or https links in the bridge web view; any other
     * link is treated as an app scheme opened from the top activity, with exceptions only printed.
     * A logged-out user is sent to login instead.
     */
    private void getCustomerServiceData() {
        CustomerServiceInput customerServiceInput = new CustomerServiceInput();
        customerServiceInput.setResourceName("venueActivities");
        API.getCustomerServiceDataV2(this, customerServiceInput, true, new ResponseListener<JsonResponse<CustomerServiceItemOutput>>() {

            @Override
            public void onSuccess(JsonResponse<CustomerServiceItemOutput> returnData) {
                if (null == returnData || null == returnData.getData() || TextUtils.isEmpty(returnData.getData().getUrl())) {
                    return;
                }
                String url = returnData.getData().getUrl();
                if (App.getInstance().getUser_2().getIsLogin()) {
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

            @Override
            public void onError(HError hError) {
            }
        });
    }

    /**
     * Wraps the event parameters under a params key before handing them to AnalyseManager, the
     * same shape finish builds by hand.
     */
    private void commonActivityAnalyse(AnalyseSPMEnums spmEnums, HashMap<String, Object> params) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(this, spmEnums, map);
    }

    /**
     * Turns each feed component into zero or more typed HomeTypeItem entries in list order, then
     * replaces the adapter data in one call. Types 1 and 31 are banners. Type 6 expands to a title
     * plus one item per product record; other handled types map to one item each. Unknown types,
     * and most components with an empty feed list, add nothing.
     */
    private void createAdapter(List<IndexOutput> list) {
        List<HomeTypeItem> typeItems = new ArrayList<>();
        for (IndexOutput index : list) {
            String title = index.getTitle();
            String dataType = index.getType();
            String dealsRollTitle = index.getSlogon_img();
            String dealsRollId = index.getTag();
            String backGroudImg = index.getBackGroudImg();
            // url actually holds the component's getDataType(). Branches 7, 12 and 17 overwrite it
            // with dataType before it is stored through setType.
            String url = index.getDataType();
            // This local shadows the activity's value field, so inside the loop value is the
            // component's own value, not the activity id.
            String value = index.getValue();
            String tagUrl = index.getTagUrl();
            // Types 1 and 31 skip this whole chain and reach the banner branch at the bottom.
            if (!"1".equals(dataType) && !"31".equals(dataType)) {
                // Type 3 becomes a single theme item holding the full feed list.
                if ("3".equals(dataType)) {
                    List<FeedDataOutput> feedDataList = index.getFeedDatas();
                    if (!CollectionUtils.isEmpty(feedDataList)) {
                        HomeTypeItem<List<FeedDataOutput>> homeTypeItem = new HomeTypeItem<>(HomeTypeItem.HOME_THEME);
                        homeTypeItem.setData(feedDataList);
                        homeTypeItem.setTitle(title);
                        homeTypeItem.setType(dataType);
                        typeItems.add(homeTypeItem);
                    }
                } else if ("6".equals(dataType)) {
                    if (StringUtils.isNotEmpty(title)) {
                        HomeTypeItem<String> homeTypeItem = new HomeTypeItem<>(HomeTypeItem.HOME_TITLE);
                        homeTypeItem.setData(title);
                        homeTypeItem.setTitle(title);
                        homeTypeItem.setSlogon_img(dealsRollTitle);
                        homeTypeItem.setTag(dealsRollId);
                        homeTypeItem.setType(dataType);
                        typeItems.add(homeTypeItem);
                    }

                    List<FeedDataOutput> feedDataList = index.getFeedDatas();
                    if (CollectionUtils.isEmpty(feedDataList)) {
                        continue;
                    }

                    FeedDataOutput data = feedDataList.get(0);
                    if (data == null || CollectionUtils.isEmpty(data.getRecords())) {
                        continue;
                    }

                    List<GoodsListOutput> recordList = data.getRecords();
                    for (int j = 0; j < recordList.size(); j++) {
                        GoodsListOutput goods = recordList.get(j);
                        if (goods != null) {

                            if (goods.getQualityStoreImgsVO() != null) {// 图文详情模块
                                HomeTypeItem homeTypeItem = new HomeTypeItem<>(HomeTypeItem.HOME_STORE);
                                homeTypeItem.setData(goods.getQualityStoreImgsVO());
                                homeTypeItem.setTitle(title);
                                homeTypeItem.setType(dataType);
                                typeItems.add(homeTypeItem);
                                continue;

                            }
                            HomeTypeItem<GoodsListOutput> homeTypeItem = new HomeTypeItem<>(HomeTypeItem.HOME_GRID);
                            homeTypeItem.setData(goods);
                            homeTypeItem.setTitle(title);
                            homeTypeItem.setType(dataType);
                            typeItems.add(homeTypeItem);

                        }
                    }
                } else if ("7".equals(dataType) || "14".equals(dataType)) {
                    List<FeedDataOutput> feedDataList = index.getFeedDatas();
                    if (!CollectionUtils.isEmpty(feedDataList)) {
                        HomeTypeItem<List<FeedDataOutput>> homeTypeItem;
                        if ("7".equals(dataType)) {
                            homeTypeItem = new HomeTypeItem<>(HomeTypeItem.HOME_HORIZONTAL);
                            url = dataType;
                        } else {
                            homeTypeItem = new HomeTypeItem<>(HomeTypeItem.HOME_NEW_HORIZONTAL);
                            homeTypeItem.setBackGroudImg(backGroudImg);
                        }
                        homeTypeItem.setData(feedDataList);
                        homeTypeItem.setTitle(title);
                        homeTypeItem.setType(url);
                        homeTypeItem.setTag(dealsRollId);
                        homeTypeItem.setValue(value);
                        typeItems.add(homeTypeItem);
                    }
                } else if ("10".equals(dataType)) {
                    List<FeedDataOutput> feedDataList = index.getFeedDatas();
                    if (CollectionUtils.isEmpty(feedDataList)) {
                        continue;
                    }
                    HomeTypeItem<List<FeedDataOutput>> homeTypeItem = new HomeTypeItem<>(HomeTypeItem.HOME_HORIZONTAL);
                    homeTypeItem.setData(feedDataList);
                    homeTypeItem.setTitle(title);
                    homeTypeItem.setSlogon_img(dealsRollTitle);
                    homeTypeItem.setTag(dealsRollId);
                    homeTypeItem.setType(dataType);
                    typeItems.add(homeTypeItem);

                } else if ("11".equals(dataType)) {
                    List<FeedDataOutput> feedDataList = index.getFeedDatas();
                    if (CollectionUtils.isEmpty(feedDataList)) {
                        continue;
                    }
                    HomeTypeItem<List<FeedDataOutput>> homeTypeItem = new HomeTypeItem<>(HomeTypeItem.HOME_BRAND);
                    homeTypeItem.setData(feedDataList);
                    homeTypeItem.setTitle(title);
                    homeTypeItem.setSlogon_img(dealsRollTitle);
                    homeTypeItem.setTag(dealsRollId);
                    homeTypeItem.setType(dataType);
                    typeItems.add(homeTypeItem);

                } else if ("16".equals(dataType) || "17".equals(dataType) || "12".equals(dataType)) {
                    List<FeedDataOutput> feedDataList = index.getFeedDatas();
                    long endTime = index.getEndTime();
                    long lessTime = index.getLessTime();
                    if (CollectionUtils.isEmpty(feedDataList)) {
                        continue;
                    }
                    HomeTypeItem<List<FeedDataOutput>> homeTypeItem;
                    if ("12".equals(dataType)) {
                        homeTypeItem = new HomeTypeItem<>(HomeTypeItem.HOME_LIMIT_SALE);
                        url = dataType;
                    } else if ("17".equals(dataType)) {
                        homeTypeItem = new HomeTypeItem<>(HomeTypeItem.HOME_NEW_LIMIT_SALE);
                        homeTypeItem.setBackGroudImg(backGroudImg);
                        url = dataType;
                    } else {
                        homeTypeItem = new HomeTypeItem<>(HomeTypeItem.HOME_HOT_LIST);
                    }

                    homeTypeItem.setData(feedDataList);
                    homeTypeItem.setTitle(title);
                    homeTypeItem.setSlogon_img(dealsRollTitle);
                    homeTypeItem.setTag(dealsRollId);
                    homeTypeItem.setLessTime(lessTime);
                    homeTypeItem.setEndTime(endTime);
                    homeTypeItem.setType(url);
                    homeTypeItem.setValue(value);
                    typeItems.add(homeTypeItem);

                } else if ("28".equals(dataType)) {
                    List<FeedDataOutput> feedDataList = index.getFeedDatas();
                    if (CollectionUtils.isEmpty(feedDataList)) {
                        continue;
                    }
                    HomeTypeItem<List<FeedDataOutput>> homeTypeItem = new HomeTypeItem<>(HomeTypeItem.HOME_REMIND_SERVICE);
                    homeTypeItem.setData(feedDataList);
                    homeTypeItem.setTitle(title);
                    homeTypeItem.setType(dataType);
                    typeItems.add(homeTypeItem);

                } else if ("39".equals(dataType)) {
                    List<FeedDataOutput> feedDataList = index.getFeedDatas();
                    if (CollectionUtils.isEmpty(feedDataList)) {
                        continue;
                    }
                    HomeTypeItem<List<FeedDataOutput>> homeTypeItem = new HomeTypeItem<>(HomeTypeItem.HOME_FLASH_DEALS);
                    homeTypeItem.setBackGroudImg(backGroudImg);
                    homeTypeItem.setTitle(title);
                    homeTypeItem.setData(feedDataList);
                    homeTypeItem.setValue(value);
                    homeTypeItem.setType(url);
                    homeTypeItem.setTagUrl(tagUrl);
                    typeItems.add(homeTypeItem);

                } else if ("41".equals(dataType)) {
                    List<FeedDataOutput> feedDataList = index.getFeedDatas();
                    if (CollectionUtils.isEmpty(feedDataList)) {
                        continue;
                    }
                    HomeTypeItem<List<FeedDataOutput>> homeTypeItem = new HomeTypeItem<>(HomeTypeItem.HOME_SEVEN_DAYS);
                    homeTypeItem.setBackGroudImg(backGroudImg);
                    homeTypeItem.setTitle(title);
                    homeTypeItem.setData(feedDataList);
                    homeTypeItem.setValue(value);
                    homeTypeItem.setType(url);
                    typeItems.add(homeTypeItem);

                } else if ("42".equals(dataType)) {
                    HomeTypeItem<List<FeedDataOutput>> homeTypeItem = new HomeTypeItem<>(HomeTypeItem.HOME_REFER_FRIENDS);
                    homeTypeItem.setBackGroudImg(backGroudImg);
                    homeTypeItem.setTitle(title);
                    homeTypeItem.setValue(value);
                    homeTypeItem.setType(url);
                    typeItems.add(homeTypeItem);

                } else if ("44".equals(dataType)) {
                    List<FeedDataOutput> feedDataList = index.getFeedDatas();
                    if (CollectionUtils.isEmpty(feedDataList)) {
                        continue;
                    }

                    // 最近浏览的曝光
                    AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.SHOW_RECENTLY_VIEW_ENTRY, new HashMap<>());


                    HomeTypeItem<List<FeedDataOutput>> homeTypeItem = new HomeTypeItem<>(HomeTypeItem.HOME_RECENTLY_VIEW);
                    homeTypeItem.setTitle(title);
                    homeTypeItem.setData(feedDataList);
                    homeTypeItem.setValue(value);
                    homeTypeItem.setType(url);
                    typeItems.add(homeTypeItem);

                } else if ("46".equals(dataType)) {
                    List<FeedDataOutput> feedDataList = index.getFeedDatas();
                    if (CollectionUtils.isEmpty(feedDataList)) {
                        continue;
                    }
                    HomeTypeItem<List<FeedDataOutput>> homeTypeItem = new HomeTypeItem<>(HomeTypeItem.HOME_NEW_STOCK);
                    homeTypeItem.setBackGroudImg(backGroudImg);
                    homeTypeItem.setTitle(title);
                    homeTypeItem.setData(feedDataList);
                    homeTypeItem.setValue(value);
                    homeTypeItem.setType(url);
                    homeTypeItem.setTagUrl(tagUrl);
                    homeTypeItem.setJumpType(index.getJumpType());
                    // componentPosition is the component's index in the response list from
                    // indexOf, which returns the first element equal to it.
                    homeTypeItem.setComponentPosition(list.indexOf(index));
                    typeItems.add(homeTypeItem);

                } else if ("57".equals(dataType) || "56".equals(dataType) || "58".equals(dataType)) {
                    List<FeedDataOutput> feedDataList = index.getFeedDatas();
                    HomeTypeItem<List<FeedDataOutput>> homeTypeItem = new HomeTypeItem<>(HomeTypeItem.NEW_COMMON_ACTIVITY_ENTRY);
                    homeTypeItem.setBackGroudImg(backGroudImg);
                    homeTypeItem.setTitle(title);
                    homeTypeItem.setData(feedDataList);
                    homeTypeItem.setValue(value);
                    homeTypeItem.setType(url);
                    homeTypeItem.setTagUrl(tagUrl);
                    homeTypeItem.setComponentPosition(list.indexOf(index));
                    typeItems.add(homeTypeItem);

                } else if ("60".equals(dataType)) {
                    HomeTypeItem<List<FeedDataOutput>> homeTypeItem = new HomeTypeItem<>(HomeTypeItem.COMMON_CALENDAR);
                    homeTypeItem.setBackGroudImg(backGroudImg);
                    homeTypeItem.setTitle(title);
                    homeTypeItem.setType(dataType);
                    homeTypeItem.setSubscribeImg(index.getSubscribeImg());
                    typeItems.add(homeTypeItem);

                } else if ("61".equals(dataType)) {
                    List<FeedDataOutput> feedDataList = index.getFeedDatas();
                    if (CollectionUtils.isEmpty(feedDataList)) {
                        continue;
                    }
                    HomeTypeItem<List<FeedDataOutput>> homeTypeItem = new HomeTypeItem<>(HomeTypeItem.COMMON_SLIDE);
                    homeTypeItem.setTitle(title);
                    homeTypeItem.setData(feedDataList);
                    homeTypeItem.setValue(value);
                    homeTypeItem.setType(url);
                    typeItems.add(homeTypeItem);

                } else if ("62".equals(dataType)) {
                    List<FeedDataOutput> feedDataList = index.getFeedDatas();
                    if (CollectionUtils.isEmpty(feedDataList)) {
                        continue;
                    }
                    HomeTypeItem<List<FeedDataOutput>> homeTypeItem = new HomeTypeItem<>(HomeTypeItem.COMMON_ACTIVITY_FLASH_SALE);
                    homeTypeItem.setData(feedDataList);
                    homeTypeItem.setBackGroudImg(backGroudImg);
                    homeTypeItem.setTitle(title);
                    homeTypeItem.setValue(value);
                    homeTypeItem.setType(url);
                    homeTypeItem.setTagUrl(tagUrl);
                    long lessTime = index.getLessTime();
                    long endTime = index.getEndTime();
                    homeTypeItem.setLessTime(lessTime);
                    homeTypeItem.setEndTime(endTime);
                    typeItems.add(homeTypeItem);

                } else if ("53".equals(dataType)) {
                    // Type 53 is dropped when ServiceTimeUtils.getUTCTimeMillis(endTime) is zero
                    // or negative; otherwise the whole component becomes the item's data.
                    long endTime = index.getEndTime();
                    if (ServiceTimeUtils.getUTCTimeMillis(endTime) <= 0) {
                        continue;
                    }

                    HomeTypeItem<IndexOutput> homeTypeItem = new HomeTypeItem<>(HomeTypeItem.COMMON_COUNT_DOWN_TIMER);
                    homeTypeItem.setData(index);
                    homeTypeItem.setTitle(title);
                    homeTypeItem.setType(dataType);
                    homeTypeItem.setEndTime(endTime);
                    homeTypeItem.setIsShowDay(index.getIsShowDay());
                    typeItems.add(homeTypeItem);

                } else if ("54".equals(dataType)) {
                    List<FeedDataOutput> feedDataList = index.getFeedDatas();
                    if (CollectionUtils.isEmpty(feedDataList)) {
                        continue;
                    }
                    HomeTypeItem<List<FeedDataOutput>> homeTypeItem = new HomeTypeItem<>(HomeTypeItem.COMMON_ACTIVITY_RECOMMEND);
                    homeTypeItem.setData(feedDataList);
                    homeTypeItem.setTitle(title);
                    homeTypeItem.setType(dataType);
                    typeItems.add(homeTypeItem);

                } else if ("55".equals(dataType)) {
                    // Coupon objects placed here are the ones receivedCoupon later updates in
                    // place after a claim.
                    List<ActivityCouponOutput> activityCouponOutputList = index.getActivityCouponDetails();
                    if (CollectionUtils.isEmpty(activityCouponOutputList)) {
                        continue;
                    }

                    HomeTypeItem<List<ActivityCouponOutput>> homeTypeItem = new HomeTypeItem<>(HomeTypeItem.COMMON_ACTIVITY_COUPON);
                    homeTypeItem.setData(activityCouponOutputList);
                    homeTypeItem.setTitle(title);
                    homeTypeItem.setType(dataType);
                    typeItems.add(homeTypeItem);

                } else if ("59".equals(dataType)) {
                    List<FeedDataOutput> feedDataList = index.getFeedDatas();
                    if (CollectionUtils.isEmpty(feedDataList)) {
                        continue;
                    }

                    // Only the first feed entry of type 4 is used. It is converted to a
                    // PopUpOutput, and the loop stops there even if the conversion gave null.
                    for (FeedDataOutput feedDataOutput : feedDataList) {
                        if (TextUtils.equals(feedDataOutput.getType(), "4")) {
                            PopUpOutput popUpOutput = getPopUpOutput(feedDataOutput);
                            if (popUpOutput != null) {
                                HomeTypeItem<PopUpOutput> homeTypeItem = new HomeTypeItem<>(HomeTypeItem.COMMON_NOTICE);
                                homeTypeItem.setData(popUpOutput);
                                typeItems.add(homeTypeItem);
                            }
                            break;
                        }
                    }
                }
            } else {
                // A banner needs a non-empty feed list. It sets isHaveBanner for the rest of the
                // activity's life, pins the sticky header pxHeight down (plus 28dp with a benefit
                // bar), and reveals the floating buttons while hiding the title bar so scrolling
                // can fade them.
                List<FeedDataOutput> feedDataList = index.getFeedDatas();
                if (!CollectionUtils.isEmpty(feedDataList)) {
                    isHaveBanner = true;
                    if (isShowBenefitView) {
                        scrollerLayout.setStickyOffset(pxHeight + SizeUtils.dp2px(28));
                    } else {
                        scrollerLayout.setStickyOffset(pxHeight);
                    }

                    // The refresh layout's top margin is cleared in a runnable posted with a 10 ms
                    // delay, so content moves up to the top only after this build finishes.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            FrameLayout.LayoutParams refreshLayoutParams = (FrameLayout.LayoutParams) refreshLayout.getLayoutParams();
                            refreshLayoutParams.topMargin = 0;
                        }
                    }, 10);

                    titleContainer.setAlpha(0.0f);
                    returnView.setAlpha(1.0f);
                    ivSearch.setAlpha(1.0f);
                    detailsCart.setAlpha(1.0f);

                    HomeTypeItem<List<FeedDataOutput>> homeTypeItem = new HomeTypeItem<>(HomeTypeItem.COMMON_ACTIVITY_BANNER);
                    homeTypeItem.setData(feedDataList);
                    homeTypeItem.setTitle(title);
                    homeTypeItem.setType(dataType);
                    typeItems.add(homeTypeItem);
                }
            }
        }
        // replaceData swaps in the whole list, so items from an earlier load are dropped.
        homeItemAdapter.replaceData(typeItems);
    }

    /**
     * Converts by round-tripping through JSON with Gson; fields whose JSON names match PopUpOutput
     * carry over and the rest are dropped.
     */
    private PopUpOutput getPopUpOutput(FeedDataOutput feedData) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(feedData), PopUpOutput.class);
    }

    // 领取优惠券
    private void receivedCoupon(ActivityCouponOutput couponOutput) {
        if (couponOutput != null && couponOutput.getCouponId() != null) {
            CouponManager.receivedCoupon(this, couponOutput.getCouponId(), new SuccessCallback() {
                @Override
                public void callback() {
                    couponOutput.setReceivedStatus(0);
                    homeItemAdapter.notifyDataSetChanged();
                    ToastUtils.showLong(StringIds.coupon_claimed);
                    EventBus.getDefault().post(new MineEvent(MineEvent.MINE_COUNTS));
                }
            });
        }
    }

    /**
     * Runs on the main thread. Event types 998 and 555 both reload the whole page through
     * flashDealsInfo, and 68 only refreshes the floating cart. Null events and other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event != null) {
            if (998 == event.getType()) {
                flashDealsInfo();
            } else if (555 == event.getType()) {
                flashDealsInfo();
            } else if (event.getType() == 68) {
                getCartNumber();
            }
        }
    }

    private void analyse(AnalyseSPMEnums spmEnums, int index, String value) {
        Map<String, Object> analyseMap = new HashMap<>();
        analyseMap.put("index", index);
        analyseMap.put("value", value);

        Map<String, Object> params = new HashMap<>();
        params.put("params", analyseMap);

    }
}

/*
 * Shows a campaign page for one activity id, read from `value` or the intent extras. It fetches a
 * list of components and filters them into `commonStockComponentItemAdapter`, which backs the
 * RecyclerView. A component with id 3 is not listed as a row; its labels build a tab bar and a
 * ViewPager of `CmsStockGridProductFragment` pages inside the consecutive scroller, and load-more
 * on the refresh layout is passed to the current page. Scrolling fades between an opaque title bar
 * and an overlay header and shows or hides the benefit bar, using the `isHaveBanner` and
 * `isShowBenefitView` flags that the component build sets. The floating cart is refreshed through
 * EventBus, coupons are claimed from adapter callbacks, and page show, tab and back actions are
 * sent to `AnalyseManager`.
 */
package com.pelsavia.app.home.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.event.MineEvent;
import com.pelsavia.app.api.input.CustomerServiceInput;
import com.pelsavia.app.api.input.HomeComponentInput;
import com.pelsavia.app.api.item.HomeComponentItem;
import com.pelsavia.app.api.item.MultiItem;
import com.pelsavia.app.api.output.ActivityCouponOutput;
import com.pelsavia.app.api.output.CustomerServiceItemOutput;
import com.pelsavia.app.api.output.FloatCartOutput;
import com.pelsavia.app.api.output.GoodsLabelOutput;
import com.pelsavia.app.api.output.HomeComponentOutput;
import com.pelsavia.app.api.output.PopUpOutput;
import com.pelsavia.app.api.output.TabPagerOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.User;
import com.pelsavia.app.base.util.ActivityUtils;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.ScreenUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StatusBarUtil;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.home.ui.adapter.CommonStockComponentItemAdapter;
import com.pelsavia.app.home.ui.adapter.TabPagerAdapter;
import com.pelsavia.app.home.ui.fragment.CmsStockGridProductFragment;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.FloatCartInfoCallback;
import com.pelsavia.app.services.callback.ReceiveCouponCallback;
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.CouponManager;
import com.pelsavia.app.services.manager.EmptyViewStateManager;
import com.pelsavia.app.services.manager.GetCartManager;
import com.pelsavia.app.services.ui.activity.SchemeBaseActivity;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.widget.BenefitView;
import com.pelsavia.app.services.widget.EmptyView;
import com.pelsavia.app.services.widget.FloatCartView;
import com.pelsavia.app.services.widget.recycler.ConsecutiveScrollerLayout;
import com.pelsavia.app.services.widget.recycler.ConsecutiveViewPager;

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
import unnamed.DrawableIds5;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ViewIds3;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

@Route(path = "/home/NewCmsStockActivity")
public class NewCmsStockActivity extends SchemeBaseActivity {
    /**
     * Views and adapters are bound once in `initView`; `tabPagerAdapter` and the two listeners are
     * rebuilt each time a grid-product component arrives.
     */
    private LinearLayout touchPointHoverLayout;
    private FloatCartView floatCartView;
    private EmptyView emptyView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ConsecutiveScrollerLayout scrollerLayout;
    private ConsecutiveViewPager viewPager;
    private TabLayout tabLayout;
    private FrameLayout flTab;
    private CommonStockComponentItemAdapter commonStockComponentItemAdapter;
    private String parentCategoryId;
    private boolean isContainGridProduct;
    private TabPagerAdapter tabPagerAdapter;
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * The header has two sets of controls: `titleContainer` with the "2" widgets, and the overlay
     * `returnView`, `ivSearch` and `detailsCustomer`, whose alpha is always set opposite to
     * `titleContainer`.
     */
    private RelativeLayout titleContainer;
    private ImageView returnView2, ivCustomer2;
    private RelativeLayout searchLayout2;
    private ImageView returnView, ivCustomer, ivSearch;
    private RelativeLayout searchLayout, detailsCustomer;
    /**
     * Height of the top bar in px: 44dp plus the status bar height, computed in `initView`.
     */
    private int pxHeight;
    private FragmentManager fragmentManager;
    private BenefitView benefitView;
    /**
     * Both flags are set by the component build and read by the scroll and footer listeners. Once
     * set, they stay true for the life of the activity; nothing here clears them.
     */
    private boolean isHaveBanner;
    private boolean isShowBenefitView;

    /**
     * Width given to `searchLayout2`: screen width minus 52dp and 42dp. On a 360dp-wide screen
     * that leaves 266dp.
     */
    private int searchWidth = 0;

    /**
     * EventBus is registered before any view exists, so `onEvent` must not run before `initView`.
     * The order `initView`, `initData`, `initEvent` matters because `initData` uses the adapter
     * that `initView` creates.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.immersive(getWindow(), R.color.fui_transparent, 0);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_new_cms_stock);
        initView();
        initData();
        initEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the adapter recycles every row, so onViewRecycled stops the rows' countdowns
        // and switchers; cancelDown stops the adapter's own timers.
        recyclerView.setAdapter(null);
        // The adapter field is still held after the RecyclerView has let go of it, so its timers
        // can be cancelled here.
        commonStockComponentItemAdapter.cancelDown();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Binds views and attaches an empty adapter that `getComponentList` fills later. It places the
     * overlay buttons 5dp below the status bar and sizes the top bar, and it starts in the
     * no-banner state: title bar opaque, overlay buttons invisible.
     */
    private void initView() {
        touchPointHoverLayout = (LinearLayout) findViewById(ViewIds3.ll_touch_view_hover);
        floatCartView = findViewById(ViewIds3.float_cart_view);
        benefitView = (BenefitView) findViewById(ViewIds3.benefit_view);
        emptyView = findViewById(ViewIds3.new_emptyView);
        //顶部搜索
        titleContainer = (RelativeLayout) findViewById(ViewIds3.rl_title_container);
        returnView2 = (ImageView) findViewById(ViewIds3.iv_title_return);
        searchLayout2 = (RelativeLayout) findViewById(ViewIds3.rl_search);
        ivCustomer2 = (ImageView) findViewById(ViewIds3.iv_customer_2);

        returnView = (ImageView) findViewById(ViewIds3.iv_new_return);
        ivSearch = (ImageView) findViewById(ViewIds3.iv_new_search);
        searchLayout = (RelativeLayout) findViewById(ViewIds3.rl_new_search);
        ivCustomer = (ImageView) findViewById(ViewIds3.iv_customer);
        detailsCustomer = (RelativeLayout) findViewById(ViewIds3.rl_new_cartContainer);

        refreshLayout = (SmartRefreshLayout) findViewById(ViewIds3.new_smart_layout);
        recyclerView = (RecyclerView) findViewById(ViewIds3.common_activity_recycler_view);
        scrollerLayout = findViewById(ViewIds3.scroller_layout);
        viewPager = findViewById(ViewIds3.viewPager);
        tabLayout = findViewById(ViewIds3.tabLayout);
        flTab = findViewById(ViewIds3.fl_tab);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        commonStockComponentItemAdapter = new CommonStockComponentItemAdapter(new ArrayList<>(), recyclerView);
        recyclerView.setAdapter(commonStockComponentItemAdapter);

        int margin5 = SizeUtils.dp2px(5);
        int margin_10 = SizeUtils.dp2px(10);

        // The overlay return, search and customer-service buttons float over the banner, so each
        // is pushed below the status bar with an extra 5dp margin.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) returnView.getLayoutParams();
        layoutParams.setMargins(margin_10, getStatusBarHeight(this) + margin5, 0, 0);
        returnView.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams vService = (FrameLayout.LayoutParams) detailsCustomer.getLayoutParams();
        vService.setMargins(0, getStatusBarHeight(this) + margin5, margin_10, 0);
        detailsCustomer.setLayoutParams(vService);

        FrameLayout.LayoutParams sparams = (FrameLayout.LayoutParams) ivSearch.getLayoutParams();
        // The 52dp right margin keeps the search icon to the left of the customer-service button.
        sparams.setMargins(margin_10, getStatusBarHeight(this) + margin5, SizeUtils.dp2px((52)), 0);
        ivSearch.setLayoutParams(sparams);

        // With a 24dp status bar, pxHeight equals 68dp, in px.
        pxHeight = SizeUtils.dp2px(44) + getStatusBarHeight(this);

        FrameLayout.LayoutParams layoutParams_top = (FrameLayout.LayoutParams) titleContainer.getLayoutParams();
        layoutParams_top.height = pxHeight;
        titleContainer.setPadding(SizeUtils.dp2px(10), getStatusBarHeight(this), SizeUtils.dp2px(10), 0);
        titleContainer.setLayoutParams(layoutParams_top);

        // Until a banner arrives, the refresh layout and the benefit bar start below the top bar.
        // A banner component later sets the refresh layout's top margin to 0.
        FrameLayout.LayoutParams params_new = (FrameLayout.LayoutParams) refreshLayout.getLayoutParams();
        params_new.topMargin = pxHeight;

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) benefitView.getLayoutParams();
        params.topMargin = pxHeight;

        // The initial state has no banner. `isShowComponent` flips these alphas when a component
        // with id 1 is present.
        titleContainer.setAlpha(1f);
        returnView.setAlpha(0f);
        ivSearch.setAlpha(0f);
        detailsCustomer.setAlpha(0f);

        searchWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px((52)) - SizeUtils.dp2px(42);
        searchLayout2.getLayoutParams().width = searchWidth;
    }

    /**
     * An activity id already held in `value` is kept. Only when it is empty are type, value and
     * the parent category read from the intent extras. A non-empty `categoryId` always overrides
     * the parent category from the intent.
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
        // With no activity id, the page cannot load anything, so it closes and calls
        // `ActivityManager.main(0)`. The overridden `finish` still sends its back-click event in
        // this case.
        if (TextUtils.isEmpty(value)) {
            finish();
            ActivityManager.main(0);
            return;
        }
        getCartNumber();
        // The adapter needs the activity id before the list is loaded.
        commonStockComponentItemAdapter.setActivityId(value);
        getComponentList();
        Map<String, Object> map = new HashMap<>();
        map.put("activity_id", value);
        map.put("page_name", "new_campaign");
        HashMap<String, Object> hashMap = new HashMap<>();
        // The analytics payload nests the page fields under a single "params" key;
        // `analyseComponent` and `finish` use the same shape.
        hashMap.put("params", map);
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.SHOW_COMMON_ACTIVITY_PAGE, hashMap);
    }

    private void initEvent() {
        // Wires clicks, the scroll-driven header and benefit bar, refresh and load-more, and
        // coupon claims.
        floatCartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.cartActivity();
            }
        });

        returnView.setOnClickListener(v -> finish());

        // Both the title-bar search box and the overlay search icon open the stock search for the
        // same activity id.
        searchLayout2.setOnClickListener(v -> ActivityManager.newStockSearch(value));

        ivSearch.setOnClickListener(v -> ActivityManager.newStockSearch(value));

        returnView2.setOnClickListener(v -> finish());

        detailsCustomer.setOnClickListener(v -> getCustomerServiceData());

        ivCustomer2.setOnClickListener(v -> getCustomerServiceData());

        // On each vertical scroll, the listener updates the benefit bar's visibility and, when
        // there is a banner, the header fade and status bar colour.
        scrollerLayout.setOnVerticalScrollChangeListener((view, scrollY, oldScrollY, scrollState) -> {
            LogUtils.d("scrollY =  " + scrollY);

            // The benefit bar appears only after scrolling past a threshold. With a banner, the
            // threshold is 170dp minus pxHeight; with a 68dp top bar that is 102dp of scroll.
            // Without a banner it is 28dp. Even past the threshold, the bar only shows if a
            // benefit component was found. Below the threshold it is always hidden.
            if (scrollY >= (isHaveBanner ? SizeUtils.dp2px(170) - pxHeight : SizeUtils.dp2px(28))) {
                if (isShowBenefitView) {
                    benefitView.setVisibility(View.VISIBLE);
                }
            } else {
                benefitView.setVisibility(View.GONE);
            }
            // The fade completes over 200px of scroll. At scrollY 50, alpha is 0.25, so the title
            // bar is at 0.25 and the overlay buttons at 0.75. At 200px or more, the title bar is
            // fully opaque.
            float alpha = Math.min((scrollY * 1.0f) / 200, 1f);
            // Without a banner, the title bar stays opaque and the status bar colour is left
            // alone.
            if (isHaveBanner) {
                titleContainer.setAlpha(alpha);
                returnView.setAlpha(1 - alpha);
                ivSearch.setAlpha(1 - alpha);
                detailsCustomer.setAlpha(1 - alpha);
                setColor(this, getResources().getColor(R.color.statusBarColor), alpha);
            }
        });
        // While the load-more footer moves, the listener adds the same base offset that the
        // component build used to the footer offset. This keeps sticky content below the top bar
        // and the 28dp benefit bar.
        refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onFooterMoving(RefreshFooter refreshFooter, boolean footerFinishing, float percent, int offset, int footerHeight, int extendHeight) {
                LogUtils.d("scrollY =  " + refreshLayout);
                if (isShowBenefitView && isHaveBanner) {
                    // With both a banner and a benefit bar, a footer offset of -100px gives 28dp +
                    // pxHeight - 100px.
                    offset = (SizeUtils.dp2px(28) + pxHeight) + offset;
                } else if (isShowBenefitView) {
                    offset = (SizeUtils.dp2px(28)) + offset;
                } else if (isHaveBanner) {
                    offset = pxHeight + offset;
                }
                scrollerLayout.setStickyOffset(offset);

            }
        });
        // Pull-to-refresh reloads the whole component list, which rebuilds the rows and the tab
        // pager.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getComponentList();
            }
        });
        // Load-more is enabled only when a grid-product component exists. It asks the adapter for
        // the fragment on the current page and tells it to load its next page. Every page built in
        // `initTabLayout` is a `CmsStockGridProductFragment`, which is what the cast relies on.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (tabPagerAdapter != null && viewPager != null) {
                    CmsStockGridProductFragment cmsStockGridProductFragment = (CmsStockGridProductFragment) tabPagerAdapter.getItem(viewPager.getCurrentItem());
                    cmsStockGridProductFragment.loadingMoreData();
                } else {
                    // With no pager yet, the footer is ended at once so it does not keep spinning.
                    finishLoadMore();
                }
            }
        });
        // A user object that exists but is not logged in is sent to login with argument 2. If
        // there is no user object at all, the claim still goes ahead.
        commonStockComponentItemAdapter.setReceiveCouponListener(new ReceiveCouponCallback() {
            @Override
            public void callback(ActivityCouponOutput output) {
                User user = getUser_2();
                if (user != null && !user.getIsLogin()) {
                    ActivityManager.login(2);
                    return;
                }
                receivedCoupon(output);
            }
        });
    }

    /**
     * Requests the page's components for `value` together with any route data. On success, it
     * decides whether load-more and the pager are used, rebuilds the rows and hides the empty
     * view. On failure, it shows an error state whose retry calls this method again. Both paths
     * end the pull-to-refresh.
     */
    private void getComponentList() {
        HomeComponentInput input = new HomeComponentInput();
        input.setActivityId(value);
        input.setRouteData(routeDataMap);
        API.getCommonActivityGoodsComponentList(this, input, new ResponseListener<JsonResponse<List<HomeComponentOutput>>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                refreshLayout.finishRefresh();
                EmptyViewStateManager.setEmptyViewError(emptyView, error.getErrorCode(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getComponentList();
                    }
                });
            }

            @Override
            public void onSuccess(JsonResponse<List<HomeComponentOutput>> jsonResponse) {
                // A null response or an empty list shows the empty state and leaves the existing
                // rows, pager and flags as they are.
                if (jsonResponse == null || CollectionUtils.isEmpty(jsonResponse.getData())) {
                    EmptyViewStateManager.setEmptyViewEmpty(emptyView);
                } else {
                    // Route data is cleared after the first successful load, so later refreshes
                    // send it as null.
                    routeDataMap = null;
                    if (isContainGridProduct(jsonResponse.getData())) {
                        refreshLayout.setEnableLoadMore(true);
                        viewPager.setVisibility(View.VISIBLE);
                    } else {
                        refreshLayout.setEnableLoadMore(false);
                        viewPager.setVisibility(View.GONE);
                        // Without a grid-product component, both the pager and its tab bar are
                        // hidden and load-more is turned off.
                        flTab.setVisibility(View.GONE);
                    }
                    buildComponentView(jsonResponse.getData());
                    EmptyViewStateManager.setEmptyViewHide(emptyView);
                }
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Returns true if any non-null entry has component id 3 (the tab and grid-product component),
     * false for a null or empty list.
     */
    private boolean isContainGridProduct(List<HomeComponentOutput> data) {
        if (CollectionUtils.isEmpty(data)) {
            return false;
        }
        for (HomeComponentOutput homeComponentOutput : data) {
            if (homeComponentOutput != null && homeComponentOutput.getComponentId() == 3) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the benefit bar first, so `isShowBenefitView` is already set when a banner component
     * computes its sticky offset. Each non-null entry then gets its position in the raw response
     * list as its index, so indices skip the null entries. Finally, the entry is kept as a row
     * only if `isShowComponent` accepts it.
     */
    private void buildComponentView(List<HomeComponentOutput> jsonResponseData) {
        // A failure while building the benefit bar is logged and does not stop the rows from being
        // built.
        try {
            buildHoverTouchPointView(jsonResponseData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<MultiItem> homeComponentItems = new ArrayList<>();
        for (int i = 0; i < jsonResponseData.size(); i++) {
            HomeComponentOutput homeComponentOutput = jsonResponseData.get(i);
            if (homeComponentOutput == null) {
                continue;
            }
            homeComponentOutput.setIndex(i);
            int componentId = homeComponentOutput.getComponentId();
            if (isShowComponent(componentId, homeComponentOutput)) {
                MultiItem homeComponentItem = new HomeComponentItem<>(componentId);
                homeComponentItem.setData(homeComponentOutput);
                homeComponentItems.add(homeComponentItem);
            }

        }
        // The row list replaces the adapter's data wholesale on every load.
        commonStockComponentItemAdapter.replaceData(homeComponentItems);
    }

    /**
     * Decides whether a component becomes a list row; unknown ids return false and are dropped.
     * Ids 1 and 3 also change page state: id 1 switches the header to banner mode, and id 3 builds
     * the tab pager and is never a row itself.
     */
    private boolean isShowComponent(int componentId, HomeComponentOutput homeComponentOutput) {
        switch (componentId) {
            // With a banner, sticky content stops under the top bar: pxHeight, plus 28dp if the
            // benefit bar is shown.
            case 1:
                isHaveBanner = true;
                if (isShowBenefitView) {
                    scrollerLayout.setStickyOffset(pxHeight + SizeUtils.dp2px(28));
                } else {
                    scrollerLayout.setStickyOffset(pxHeight);
                }

                // After 10ms, the refresh layout's top margin is reset to 0 so the banner can run
                // up under the translucent status bar.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) refreshLayout.getLayoutParams();
                        lp1.topMargin = 0;
                    }
                }, 10);
                // In banner mode, the overlay buttons start visible and the title bar transparent.
                // The scroll listener then fades between them.
                titleContainer.setAlpha(0f);
                returnView.setAlpha(1f);
                ivSearch.setAlpha(1f);
                detailsCustomer.setAlpha(1f);
                // the banner is shown only when it has items
            case 15:
            case 16:
            case 22:
            case 601:
            case 1501:
                return CollectionUtils.isNotEmpty(homeComponentOutput.getItemList());
            case 3:
                initTabLayout(homeComponentOutput.getLabelList(), homeComponentOutput);
                return false;
            // Component 4 with type 41 or 46 needs non-empty goods info. Any other type is always
            // shown.
            case 4: {
                int type = homeComponentOutput.getType();
                if (type == 41 || type == 46) {
                    return !CollectionUtils.isEmpty(homeComponentOutput.getGoodsInfo());
                }
                return true;
            }
            case 12:
                // A component with id 12 needs at least two items; one item or an empty list hides
                // it.
                return CollectionUtils.isNotEmpty(homeComponentOutput.getItemList()) && homeComponentOutput.getItemList().size() >= 2;
            case 14:
                return CollectionUtils.isNotEmpty(homeComponentOutput.getCouponList());
            case 2:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 13:
                return true;
            default:
                return false;
        }
    }

    /**
     * Builds one `CmsStockGridProductFragment` per label and puts them in a new `TabPagerAdapter`.
     * Each fragment receives its label's source, value, category id, card style and jump type,
     * plus the whole component and the activity id. Tabs are then styled by the component's show
     * type, and the page-change analytics listener is replaced.
     */
    private void initTabLayout(List<GoodsLabelOutput> labelList, HomeComponentOutput homeComponentOutput) {
        // No labels means no tabs. The pager keeps whatever visibility the caller set.
        if (CollectionUtils.isEmpty(labelList)) {
            flTab.setVisibility(View.GONE);
            return;
        }
        // A single label hides the tab bar but still builds a one-page pager. Only two or more
        // labels show the bar and log a label-show event.
        if (labelList.size() == 1) {
            flTab.setVisibility(View.GONE);
        } else {
            flTab.setVisibility(View.VISIBLE);
            analyseComponent(AnalyseSPMEnums.SHOW_CMS_STOCK_GOODS_LABEL, null, homeComponentOutput.getIndex(), 0);
        }
        tabLayout.setTabRippleColorResource(R.color.color_55E5E5E5);

        // `setupWithViewPager` comes before `setAdapter`, so the TabLayout creates one tab per
        // page when the adapter is set. The loops below rely on those tabs existing.
        tabLayout.setupWithViewPager(viewPager);
        if (CollectionUtils.isNotEmpty(labelList)) {
            List<Fragment> fragments = new ArrayList<>();
            for (int i = 0; i < labelList.size(); i++) {
                GoodsLabelOutput output = labelList.get(i);
                Fragment productFragment = CmsStockGridProductFragment.getInstance();
                Bundle bundle = new Bundle();
                bundle.putInt("home_source", output.getSource());
                bundle.putString("home_label_value", output.getValue());
                bundle.putSerializable("home_index_info", homeComponentOutput);
                bundle.putInt("front_category_id", output.getFrontCategoryId());
                bundle.putString("newActivityId", value);
                // Only the first page receives the scheme query parameters. The map is then
                // nulled, so later rebuilds do not apply them again.
                if (i == 0) {
                    bundle.putSerializable("SCHEME_PARAMETER_MAP", (Serializable) queryParameterMap);
                    queryParameterMap = null;
                }
                bundle.putString("HOME_GOODS_CARD", output.getGoodsCard());
                bundle.putInt("home_jump_type", output.getJumpType());
                productFragment.setArguments(bundle);
                fragments.add(productFragment);
            }

            List<TabPagerOutput> titles = new ArrayList<>();
            for (GoodsLabelOutput goodsLabelOutput : labelList) {
                TabPagerOutput tabPagerOutput = new TabPagerOutput();
                tabPagerOutput.setTitle(goodsLabelOutput.getLabelName());
                titles.add(tabPagerOutput);
            }

            tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), titles, fragments);
            viewPager.setAdapter(tabPagerAdapter);

            // Long-press and tooltips are turned off on each tab view.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    tab.view.setLongClickable(false);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        tab.view.setTooltipText(null);
                    }
                }
            }

            // The old tab listener is removed before the style is chosen. Otherwise, each refresh
            // would stack another listener on the TabLayout.
            if (tabSelectedListener != null) {
                tabLayout.removeOnTabSelectedListener(tabSelectedListener);
                tabSelectedListener = null;
            }
            // Show type 0 uses the standard 2dp underline indicator with 10dp padding. Any other
            // value removes the indicator and uses custom image-and-name tab views, whose
            // backgrounds the listener swaps on selection.
            if (homeComponentOutput.getShowType() == 0) {
                tabLayout.setSelectedTabIndicatorHeight(SizeUtils.dp2px(2));
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    if (tab != null) {
                        tab.view.setPaddingRelative(SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10));
                    }
                }
            } else {
                tabLayout.setSelectedTabIndicator(null);
                createTabView(labelList);
                tabSelectedListener = new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        View tabView = tab.getCustomView();
                        LinearLayout linearLayout;
                        TextView textView;
                        if (tabView != null) {
                            linearLayout = tabView.findViewById(ViewIds3.iv_image_bg);
                            linearLayout.setBackgroundResource(DrawableIds5.oval_000000);
                            textView = tabView.findViewById(ViewIds3.tv_item_category_name);
                            textView.setTextColor(getResources().getColor(R.color.color_ffffff));
                            if (textView.getLineCount() == 1) {
                                textView.setBackgroundResource(DrawableIds5.corner_0000008);
                            } else {
                                textView.setBackgroundResource(DrawableIds5.corner_00000016);
                            }
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        View tabView = tab.getCustomView();
                        LinearLayout linearLayout;
                        TextView textView;
                        if (tabView != null) {
                            linearLayout = tabView.findViewById(ViewIds3.iv_image_bg);
                            linearLayout.setBackgroundResource(DrawableIds5.oval);
                            textView = tabView.findViewById(ViewIds3.tv_item_category_name);
                            textView.setTextColor(getResources().getColor(R.color.color_000000));
                            textView.setBackgroundResource(R.color.color_ffffff);
                        }
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                };
                tabLayout.addOnTabSelectedListener(tabSelectedListener);
            }

            // The page listener is replaced rather than added again, so each page change logs
            // exactly one label-click event.
            if (pageChangeListener != null) {
                viewPager.removeOnPageChangeListener(pageChangeListener);
            }
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("com_id", homeComponentOutput.getComponentId());
                    // The label at the selected position is sent as the element value, with the
                    // component's index and the tab position.
                    GoodsLabelOutput item = labelList.get(i);
                    String labelValue = null;
                    if (item != null) {
                        labelValue = item.getValue();
                    }
                    analyseComponent(AnalyseSPMEnums.CLICK_CMS_STOCK_GOODS_LABEL, labelValue, homeComponentOutput.getIndex(), i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            };
            viewPager.addOnPageChangeListener(pageChangeListener);

        }else{
            viewPager.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing for one tab or fewer, matching the hidden tab bar in that case. Otherwise, each
     * existing tab gets a custom view built from its label.
     */
    private void createTabView(List<GoodsLabelOutput> tabs) {
        if (tabs.size() <= 1) {
            return;
        }
        for (int i = 0; i < tabs.size(); i++) {
            if (tabLayout.getTabAt(i) != null) {
                tabLayout.getTabAt(i).setCustomView(getTabView(tabs.get(i), i));
            }
        }
    }

    /**
     * Fetches the floating cart data and hands it to `floatCartView`. It runs once on load and
     * again on each event of type 68.
     */
    private void getCartNumber() {
        GetCartManager.getFloatCartInfo(App.getContext(), 0, new FloatCartInfoCallback() {
            @Override
            public void onResult(FloatCartOutput data) {
                floatCartView.setData(data);
            }
        });
    }

    /**
     * Inflates the circular image and name view for one tab. Index 0 starts in the selected style
     * (dark oval, white text), and the rest start unselected, matching the page the pager opens
     * on. After that, the tab listener keeps the styles in step.
     */
    private View getTabView(GoodsLabelOutput goodsLabelOutput, int i) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_category_info, null);
        TextView tvName = view.findViewById(ViewIds3.tv_item_category_name);
        LinearLayout linearLayout = view.findViewById(ViewIds3.iv_image_bg);
        ImageView imageView = view.findViewById(ViewIds3.iv_item_category_image);
        GlideUtils.intoNormalCircle(this, imageView, goodsLabelOutput.getLabelImg());
        tvName.setText(goodsLabelOutput.getLabelName());
        if (i == 0) {
            linearLayout.setBackgroundResource(DrawableIds5.oval_000000);
            tvName.setTextColor(getResources().getColor(R.color.color_ffffff));
            // The text background depends on the line count: one line uses the 8 corner shape, and
            // more lines use the 16 one.
            if (tvName.getLineCount() == 1) {
                tvName.setBackgroundResource(DrawableIds5.corner_0000008);
            } else {
                tvName.setBackgroundResource(DrawableIds5.corner_00000016);
            }
        } else {
            linearLayout.setBackgroundResource(DrawableIds5.oval);
            tvName.setTextColor(getResources().getColor(R.color.color_000000));
            tvName.setBackgroundResource(R.color.color_ffffff);
        }
        return view;
    }

    /**
     * Only the first two entries are checked. The first one with component id 5 becomes the
     * benefit bar, and the search stops there. A component with id 5 later in the list gets no
     * benefit bar, but `isShowComponent` still keeps it as a row.
     */
    private void buildHoverTouchPointView(List<HomeComponentOutput> jsonResponseData) {
        if (!CollectionUtils.isEmpty(jsonResponseData)) {
            for (int i = 0; i < jsonResponseData.size(); i++) {
                if (i == 0 || i == 1) {
                    if (jsonResponseData.get(i) != null && jsonResponseData.get(i).getComponentId() == 5) {
                        getBenefitInfo(getPopupData(jsonResponseData.get(i)));
                        return;
                    }
                }
            }
        }
    }

    /**
     * Copies the component's display fields into a `PopUpOutput` with a fixed type of 4, so
     * `BenefitView` can render it.
     */
    private PopUpOutput getPopupData(HomeComponentOutput homeComponentOutput) {
        PopUpOutput homeDialog = new PopUpOutput();
        homeDialog.setIconImg(homeComponentOutput.getIconImg());
        homeDialog.setBackgroundImg(homeComponentOutput.getBackgroundImg());
        homeDialog.setEntryTitle(homeComponentOutput.getEntryTitle());
        homeDialog.setEndTime(homeComponentOutput.getEndTime());
        homeDialog.setRouteUrl(homeComponentOutput.getRouteUrl());
        homeDialog.setTextTitle(homeComponentOutput.getTextTitle());
        homeDialog.setTextContent(homeComponentOutput.getTextContent());
        homeDialog.setType(4);
        homeDialog.setIsShowDay(homeComponentOutput.getIsShowDay());
        return homeDialog;
    }

    /**
     * Fills the benefit bar but leaves it hidden. The scroll listener shows it once the threshold
     * is passed. Setting `isShowBenefitView` also makes the sticky offsets include the bar's 28dp
     * height.
     */
    private void getBenefitInfo(PopUpOutput homeDialog) {
        benefitView.setVisibility(View.GONE);
        if (homeDialog != null) {
            benefitView.showBenefitView(homeDialog);
            benefitView.setVisibility(View.GONE);
            isShowBenefitView = true;
            scrollerLayout.setStickyOffset(SizeUtils.dp2px(28));
        }
    }

    /**
     * Each of these public helpers ends a refresh-layout state and does nothing before the layout
     * is bound.
     */
    public void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    public void finishLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    public void finishLoadMoreWithNoMoreData() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Skips a null coupon or one without an id. On a successful claim, it sets the received status
     * of the coupon object already held by the adapter's data to 0 and redraws all rows. It then
     * shows a toast and posts a `MineEvent` so the counts can update.
     */
    private void receivedCoupon(final ActivityCouponOutput activityCouponOutput) {
        if (activityCouponOutput == null || activityCouponOutput.getCouponId() == null) {
            return;
        }
        CouponManager.receivedCoupon(this, activityCouponOutput.getCouponId(), new SuccessCallback() {
            @Override
            public void callback() {
                activityCouponOutput.setReceivedStatus(0);
                commonStockComponentItemAdapter.notifyDataSetChanged();
                ToastUtils.showLong(StringIds.coupon_claimed);
                EventBus.getDefault().post(new MineEvent(MineEvent.MINE_COUNTS));
            }
        });
    }

    /**
     * The `value` parameter is the element value. The activity id is read from the field through
     * `this.value`, which the parameter would otherwise hide.
     */
    private void analyseComponent(AnalyseSPMEnums cms_stock_op_query_goods, String value, int index, int pos) {
        Map<String, Object> params = new HashMap<>();
        params.put("index", index);
        params.put("com_pos", pos);
        params.put("page_name", "new_campaign");
        params.put("element_value", value);
        params.put("activity_id", this.value);
        HashMap<String, Object> map = new HashMap<>();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(this, cms_stock_op_query_goods, map);
    }


    /**
     * Delivered on the main thread because it touches views. Only event type 68 is handled; it
     * re-fetches the floating cart data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event != null) {
            switch (event.getType()) {
                case 68:
                    getCartNumber();
                    break;
            }
        }
    }

    /**
     * Fetches the customer-service target for the "venueActivities" resource. A logged-in user
     * with an http or https URL gets a web view, and any other URL is routed as a scheme from the
     * top activity. A user who is not logged in is sent to login. An empty URL or a failed request
     * does nothing.
     */
    private void getCustomerServiceData() {
        CustomerServiceInput input = new CustomerServiceInput();
        input.setResourceName("venueActivities");
        API.getCustomerServiceDataV2(this, input, true, new ResponseListener<JsonResponse<CustomerServiceItemOutput>>() {
            @Override
            public void onSuccess(JsonResponse<CustomerServiceItemOutput> jsonResponse) {
                if (jsonResponse != null && jsonResponse.getData() != null && !TextUtils.isEmpty(jsonResponse.getData().getUrl())) {
                    String url = jsonResponse.getData().getUrl();
                    User user = App.getInstance().getUser_2();
                    if (user.getIsLogin()) {
                        if (url.startsWith("http:") || url.startsWith("https:")) {
                            ActivityManager.bridgeWebView(url, "");
                        } else {
                            // A scheme URL that cannot be routed is only logged, so the click has
                            // no visible effect.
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
            }

            @Override
            public void onError(HError e) {

            }
        });
    }

    /**
     * Every close goes through here, whether by either back button or the early exit in
     * `initData`, and each one sends the back-click analytics event with the activity id.
     */
    @Override
    public void finish() {
        super.finish();
        Map<String, Object> params = new HashMap<>();
        params.put("activity_id", value);
        params.put("page_name", "new_campaign");
        HashMap<String, Object> map = new HashMap<>();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.CLICK_COMMON_ACTIVITY_PAGE_BACK, map);
    }
}

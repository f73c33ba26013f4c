/*
 * Shows a category page made of a horizontal sub-category strip, a sort and filter bar, and a
 * two-column goods grid with pull-to-refresh and load-more. onInflateView binds the views, builds
 * both lists, reads the arguments and starts getCategoryInfo. That response fills the strip and
 * the first goods page, then sets up the filter bar through initFilterView. Later pages and filter
 * changes go through getHomePage, which shares pageNow, orderBy, selectList, value and
 * routeDataTempMap with the rest of the class. Grid items use type 3 for goods and type 5 for the
 * no-data placeholder.
 */
package com.pelsavia.app.home.ui.fragment;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.input.FilterItemInput;
import com.pelsavia.app.api.input.HomePage;
import com.pelsavia.app.api.input.HomePageInput;
import com.pelsavia.app.api.item.HomeCategoryItem;
import com.pelsavia.app.api.output.CategoryTreeOutput;
import com.pelsavia.app.api.output.FeedDataOutput;
import com.pelsavia.app.api.output.FilterItemCommonOutput;
import com.pelsavia.app.api.output.FilterItemOutput;
import com.pelsavia.app.api.output.FloatCartOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.HomeOutput;
import com.pelsavia.app.api.output.IndexOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.api.output.PopUpOutput;
import com.pelsavia.app.api.output.ProductFilterItemOutput;
import com.pelsavia.app.base.ui.fragment.BaseFragment;
import com.pelsavia.app.base.util.ActivityUtils;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.home.ui.activity.CategoryGoodsActivity;
import com.pelsavia.app.home.ui.adapter.HomeCategoryAdapter;
import com.pelsavia.app.home.ui.adapter.HomeCategoryGoodsAdapter2;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.CategoryClickListener;
import com.pelsavia.app.services.callback.FloatCartInfoCallback;
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.EmptyViewStateManager;
import com.pelsavia.app.services.manager.GetCartManager;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.manager.NoticeManager;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.widget.BenefitView;
import com.pelsavia.app.services.widget.CustomerServiceView;
import com.pelsavia.app.services.widget.EmptyView;
import com.pelsavia.app.services.widget.FloatCartView;
import com.pelsavia.app.services.widget.ProductFilterViewNew;
import com.pelsavia.app.services.widget.decoration.GridSpaceItemDecoration;
import com.pelsavia.app.services.widget.popup.CategoryListFilterPopup;
import com.pelsavia.app.services.widget.recycler.ConsecutiveScrollerLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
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
import unnamed.ViewIds;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Registers itself on EventBus in onInflateView and unregisters in onDestroy, so onEvent only
 * receives events between those two callbacks.
 */
public class HomeCategoryGoodsFragment2 extends BaseFragment {
    private EmptyView emptyView;
    private SmartRefreshLayout refreshLayout;
    private ConsecutiveScrollerLayout scrollerLayout;
    private RecyclerView categoryRecyclerView;
    private HomeCategoryAdapter categoryAdapter;
    private RecyclerView recyclerView;
    private FloatCartView floatCartView;
    private HomeCategoryGoodsAdapter2 adapter;
    private CustomerServiceView customerServiceView;
    private View topView;
    private ProductFilterViewNew filterViewNew;//新筛选布局
    private CategoryListFilterPopup categoryListFilterPopup;
    private List<FilterItemOutput> filterItemOutputList;

    private BenefitView benefitView;
    private View viewSpace;

    private String categoryName;//传过来的分类名称

    // 跳转数据
    private String type = "14";//类型，默认14
    /**
     * Category id sent to the index and page requests and parsed as a long by getFilterData;
     * replaced by the argument value in initData and matched against strip item values in
     * buildCategoryPostion.
     */
    private String value = "0";//分类id，默认0
    /**
     * Copy of value taken once in initData and handed to the goods adapter together with the
     * category name.
     */
    private String defaultValue;
    private int tagPosition = -1;//选择的tag位置

    /**
     * Sort key sent with each page request; reset to 8 on pull-to-refresh and replaced by the
     * filter bar's choice in onSelect.
     */
    private String orderBy = "8";//排序：推荐=8,新品=5,热销=4,价格=1
    /**
     * Set to 22 when the index response holds a type 22 section, and forwarded on every later page
     * request.
     */
    private String modelType;//模块类型
    private List<GoodsListOutput> records;


    /**
     * Filter tags chosen in the filter bar; sent as the filter items of each page request when
     * non-empty, and set to null on pull-to-refresh.
     */
    private List<FilterItemCommonOutput> selectList;//选择的tag列表（新）

    /**
     * Rebuilt from the type 15 section on each index response that has feed data.
     */
    private List<CategoryTreeOutput> categoryList = new ArrayList<>();
    private List<String> selectedCategoryList = new ArrayList<>();
    private Map<String, String> routeData;//路由参数
    /**
     * Route parameters still to be sent. They go with the index request, and with page requests
     * while non-null. They are set to null after the first index response that has feed data, so
     * later requests omit them until event 986 supplies new ones.
     */
    private Map<String, String> routeDataTempMap;//路由参数临时数据


    //分页参数
    private int pageSize = 20;//每页条数
    /**
     * Last page the grid holds. The index response counts as page 1, so the first load-more asks
     * for page 2; getHomePage increments this before sending and decrements it again on error.
     */
    private int pageNow = 1;//当前页
    /**
     * Total pages from the latest non-empty page response; load-more reports no more data once
     * pageNow reaches it.
     */
    private long pageCount = 1;//总页码数


    @Override
    public int getLayoutResource() {
        return R.layout.fragment_category_goods;
    }


    /**
     * 初始化view
     *
     * @param view view
     */
    @Override
    public void onInflateView(View view) {
        // initData needs the views bound by initView and the adapters created by initRecyclerView,
        // since it passes values to the goods adapter and its callbacks write into both lists.
        initView(view);
        initRecyclerView();
        initData();
        initEvent();
        // Registered last, so onEvent only fires after all views and adapters exist.
        EventBus.getDefault().register(this);
    }


    /**
     * 初始化各种View
     */
    private void initView(View view) {
        refreshLayout = view.findViewById(ViewIds.category_smart_layout);
        scrollerLayout = view.findViewById(ViewIds.category_scroller_layout);
        categoryRecyclerView = view.findViewById(ViewIds.category_recyclerView);
        filterViewNew = view.findViewById(ViewIds.category_filter_sortView_new);
        recyclerView = view.findViewById(ViewIds.category_goods_recyclerView);

        customerServiceView = view.findViewById(ViewIds.customer_service_view);

        topView = view.findViewById(ViewIds.ic_list_top);

        emptyView = view.findViewById(ViewIds.category_emptyView);
        floatCartView = view.findViewById(ViewIds.float_cart_view);

        benefitView = view.findViewById(ViewIds.benefit_view);
        viewSpace = view.findViewById(ViewIds.view_space);

        // Started with 1000 here and restarted with 0 whenever scrolling goes idle in initEvent.
        customerServiceView.start(1000);
        //顶层页面是MainActivity时，不显示客服和悬浮购物车
        if (ActivityUtils.getTopActivity() != null && TextUtils.equals(ActivityUtils.getTopActivity().getClass().getSimpleName(), "MainActivity")) {
            customerServiceView.setVisibility(View.GONE);
            floatCartView.setVisibility(View.GONE);
        }
    }


    /**
     * 点击事件
     */
    private void initEvent() {

        //悬浮购物车
        floatCartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.cartActivity();
            }
        });
        // Scroll positions come from the outer ConsecutiveScrollerLayout, not from the goods
        // RecyclerView.
        scrollerLayout.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState) {
                //客服
                if (scrollState == ConsecutiveScrollerLayout.SCROLL_STATE_IDLE) {
                    // Restarted on every idle scroll state, with 0 instead of the 1000 used in
                    // initView.
                    customerServiceView.start(0);
                }

                //置顶
                if (scrollY >= 1500) {
                    // The back-to-top button shows from a scroll offset of 1500 pixels upward;
                    // e.g. 1499 hides it and 1500 shows it.
                    topView.setVisibility(View.VISIBLE);
                } else {
                    topView.setVisibility(View.GONE);
                }
            }
        });
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the category strip rather than to offset zero.
                scrollerLayout.scrollToChild(categoryRecyclerView);
            }
        });

        refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
                // Keeps the sticky offset equal to the footer's drag offset, so sticky children
                // move with the footer while load-more is being pulled.
                scrollerLayout.setStickyOffset(offset);
            }
        });
    }


    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // The strip scrolls horizontally and starts with an empty list that getCategoryInfo later
        // replaces.
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        categoryAdapter = new HomeCategoryAdapter(new ArrayList<FeedDataOutput>());
        categoryRecyclerView.setAdapter(categoryAdapter);
        // Added only when no decoration exists, so running this setup again on the same
        // RecyclerView does not stack extra left padding.
        if (categoryRecyclerView.getItemDecorationCount() < 1) {
            categoryRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Only the first item gets a 10dp left inset; the others keep the default zero
                    // offsets.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = SizeUtils.dp2px(10);
                    }
                }
            });
        }

        //分类单选点击事件
        categoryAdapter.setOneCategoryListener(new CategoryClickListener() {
            @Override
            public void categoryClick(View view, FeedDataOutput data) {
                // A non-empty route URL wins; otherwise the item opens through GoodsSkipManager
                // with type 21, its title and its value.
                String routeUrl = data.getRouteUrl();
                if (!TextUtils.isEmpty(routeUrl)) {
                    SkipRouteUtils.skipRoute(routeUrl);
                } else {
                    GoodsSkipManager.skip(data.getTitle(), "21", data.getValue());
                }
            }
        });

        int spacing = SizeUtils.dp2px(10);
        // Two-column staggered grid holding goods items and the placeholder.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HomeCategoryGoodsAdapter2(new ArrayList<HomeCategoryItem>());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, spacing, 3));

        //顶部刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh resets sorting, paging and chosen filters and clears the filter
                // bar. It reloads the whole page through the index request rather than the page
                // request, so pageNow returns to 1 to match the page that request brings back.
                orderBy = "8";
                pageNow = 1;
                selectList = null;
                filterViewNew.resetData();
                getCategoryInfo(1);
            }
        });

        //底部加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                HashMap<String, Object> params = new HashMap<>();
                // Logs a load-more analytics event with empty parameters before requesting the
                // next page.
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.LOAD_MG_CAT_LIST_PAGE, params);

                // Passes isRefresh false and no callback; getHomePage decides between replacing
                // and appending by the page number alone.
                getHomePage(false, null);
            }
        });


    }

    /**
     * 初始化筛选布局
     */
    private void initFilterView() {
        // Runs from the async index callback, so it returns when the fragment is no longer
        // attached, before context.getString is used.
        if (!isAdded()) {
            return;
        }
        // Builds the sort options with the keys noted on orderBy. Recommend (8) has a child list
        // of recommend and new arrivals (5), followed by top sales (4) and price (1).
        List<ProductFilterItemOutput> sortList = new ArrayList<>();
        ProductFilterItemOutput recommendOutput = new ProductFilterItemOutput("8", context.getString(StringIds.recommend), false, true);
        List<ProductFilterItemOutput> childSortList = new ArrayList<>();
        childSortList.add(new ProductFilterItemOutput("8", context.getString(StringIds.recommend), false, true));
        childSortList.add(new ProductFilterItemOutput("5", context.getString(StringIds.new_arrivals), false, false));
        recommendOutput.setChildFilterItem(childSortList);
        sortList.add(recommendOutput);
        sortList.add(new ProductFilterItemOutput("4", context.getString(StringIds.top_sales), false, false));//热销
        sortList.add(new ProductFilterItemOutput("1", context.getString(StringIds.price), true, false));
        filterViewNew.setData(sortList);

        // Before the filter popup opens, the outer scroller brings the filter bar into view.
        filterViewNew.setFilterPopupListener(new ProductFilterViewNew.FilterPopupListener() {
            @Override
            public void onShowPopup() {
                scrollerLayout.scrollToChild(filterViewNew);
            }
        });

        filterViewNew.setFilterClickListener(new ProductFilterViewNew.FilterNewClickListener() {
            @Override
            public void onSelect(String orderBy, List<FilterItemCommonOutput> selectList) {
                HomeCategoryGoodsFragment2.this.orderBy = orderBy;
                // Set to 0 so that getHomePage's increment makes the request page 1, which takes
                // the replace branch and swaps the goods while keeping non-goods items.
                HomeCategoryGoodsFragment2.this.pageNow = 0;
                HomeCategoryGoodsFragment2.this.selectList = selectList;
                // The callback makes the tags clickable again once the request succeeds or fails.
                getHomePage(true, callback);
            }
        });

        //获取分类下的筛选
        getFilterData();
    }

    /**
     * Shared by filter selections; getHomePage calls it on both error and success.
     */
    private SuccessCallback callback = new SuccessCallback() {
        @Override
        public void callback() {
            filterViewNew.setTagClickable(true);
        }
    };

    private BigDecimal fromPriceData;
    private BigDecimal toPriceData;
    private List<String> valueList = new ArrayList<>();

    /**
     * 初始化数据
     */
    public void initData() {
        // Without arguments, the empty state is shown and no request is made. With arguments but
        // no HomePageInput under the key, the defaults type 14 and value 0 are used.
        if (getArguments() == null) {
            EmptyViewStateManager.setEmptyViewEmpty(emptyView);
            return;
        }

        //传递过来的值
        HomePageInput goodsType = (HomePageInput) getArguments().getSerializable("HOME_FRAGMENT_DATA_KEY");
        if (goodsType != null) {
            type = goodsType.getType();
            value = goodsType.getValue();
            tagPosition = goodsType.getPosition();
            routeData = goodsType.getRouteData();
            categoryName = goodsType.getName();
            // routeDataTempMap refers to the same map as routeData; it is later set to null, not
            // cleared, so routeData keeps its entries.
            routeDataTempMap = routeData;
        }
        // Taken after the arguments are applied; e.g. it is 0 when no input was found.
        defaultValue = value;
        adapter.setCurPageValue(defaultValue, categoryName);

        //顶部活动信息
        getBenefitInfo();
        // Loads the strip and the first goods page; a refreshType of 1 replaces the grid contents.
        getCategoryInfo(1);
        //采购车数量
        getCartNumber();
    }

    /**
     * 获取活动数据
     */
    private void getBenefitInfo() {
        // Both views are hidden first and only shown again when NoticeManager returns data for
        // page P3, so a missing entry leaves no gap.
        benefitView.setVisibility(View.GONE);
        viewSpace.setVisibility(View.GONE);
        PopUpOutput benefitData = NoticeManager.getBenefitDataByPage("P3");
        if (benefitData != null) {
            benefitView.showBenefitView(benefitData);
            viewSpace.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取购物车数量
     */
    private void getCartNumber() {
        // Passes the cart info from GetCartManager straight to floatCartView; called at start and
        // on event 68.
        GetCartManager.getFloatCartInfo(getActivity(), 0, new FloatCartInfoCallback() {
            @Override
            public void onResult(FloatCartOutput floatCartOutput) {
                floatCartView.setData(floatCartOutput);
            }
        });
    }


    /**
     * 分类数据
     *
     * @param refreshType 1为刷新，其他为加载
     */
    private void getCategoryInfo(final int refreshType) {
        // Sends type, value and any pending route data; the same call serves the first load,
        // pull-to-refresh and the retry from the error view.
        API.indexCategory(context, type, value, routeDataTempMap, new ResponseListener<JsonResponse<HomeOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                // The refresh indicator is stopped on every outcome: error, empty response and
                // success.
                refreshLayout.finishRefresh();
                EmptyViewStateManager.setEmptyViewError(emptyView, error.getErrorCode(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retries with the same type, value and route data as the failed request,
                        // since routeDataTempMap is only cleared on success.
                        getCategoryInfo(1);
                    }
                });
            }

            @Override
            public void onSuccess(JsonResponse<HomeOutput> response) {
                // A null response, missing data or empty feed list shows the empty state and
                // leaves the current lists and route data untouched.
                if (response == null || response.getData() == null || CollectionUtils.isEmpty(response.getData().getFeedDataList())) {
                    refreshLayout.finishRefresh();
                    EmptyViewStateManager.setEmptyViewEmpty(emptyView);
                    return;
                }

                // Route parameters are consumed here, so later index and page requests go out
                // without them.
                routeDataTempMap = null;
                categoryList.clear();

                String title = response.getData().getTitle();
                // The activity title is taken from the response only when the hosting
                // CategoryGoodsActivity has no name of its own.
                if (getActivity() instanceof CategoryGoodsActivity && TextUtils.isEmpty(((CategoryGoodsActivity) getActivity()).name)) {
                    ((CategoryGoodsActivity) getActivity()).setTitle(title);
                }

                List<IndexOutput> feedDataList = response.getData().getFeedDataList();
                List<HomeCategoryItem> mList = new ArrayList<>();
                for (IndexOutput indexOutput : feedDataList) {
                    String itemTitle = indexOutput.getTitle();
                    String itemType = indexOutput.getType();
                    // Type 15 sections feed the category strip and type 22 sections supply goods;
                    // other types are skipped.
                    if ("15".equals(itemType)) {
                        List<FeedDataOutput> feedDatas = indexOutput.getFeedDatas();
                        if (CollectionUtils.isEmpty(feedDatas)) {
                            continue;
                        }
                        // A categoryId that does not parse as a long ends this loop early, leaving
                        // categoryList with only the entries before it. The strip below is still
                        // filled from all feedDatas.
                        try {
                            for (int i = 0; i < feedDatas.size(); i++) {
                                FeedDataOutput data = feedDatas.get(i);
                                CategoryTreeOutput output = new CategoryTreeOutput();
                                output.setId(Long.parseLong(data.getCategoryId()));
                                output.setName(data.getTitle());
                                output.setChildCategory(null);
                                output.setRouteUrl(data.getRouteUrl());
                                categoryList.add(output);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        //默认选中第一个
                        feedDatas.get(0).setSelect(true);
                        // Replaces the strip contents with every item of this section, including
                        // those whose id failed to parse.
                        categoryAdapter.replaceData(feedDatas);
                    } else if ("22".equals(itemType)) {
                        // modelType is set even when this section turns out empty and is skipped.
                        modelType = itemType;
                        List<FeedDataOutput> feedDatas = indexOutput.getFeedDatas();
                        if (CollectionUtils.isEmpty(feedDatas)) {
                            continue;
                        }
                        // Only the first entry's records are used; each becomes a type 3 goods
                        // item labelled with the section title.
                        FeedDataOutput feedDataOutput = feedDatas.get(0);
                        if (feedDataOutput == null || CollectionUtils.isEmpty(feedDataOutput.getRecords())) {
                            continue;
                        }

                        records = feedDataOutput.getRecords();
                        for (GoodsListOutput record : records) {
                            HomeCategoryItem homeCategoryItem = new HomeCategoryItem(3);
                            homeCategoryItem.setData(record);
                            homeCategoryItem.setTitle(itemTitle);
                            mList.add(homeCategoryItem);
                        }
                    }
                }

                // Runs after every index response that has feed data, so the sort options and
                // filter data are reloaded on each refresh.
                initFilterView();

                // With refreshType 1, the grid is replaced, and a type 5 placeholder stands in
                // when no goods came back; any other value appends.
                if (refreshType == 1) {
                    adapter.setOrderBy(orderBy);
                    if (CollectionUtils.isEmpty(mList)) {
                        mList.add(new HomeCategoryItem(5));
                    }
                    adapter.replaceData(mList);
                } else {
                    adapter.addData(mList);
                }

                refreshLayout.finishRefresh();
                // The empty view is hidden only on this successful path.
                EmptyViewStateManager.setEmptyViewHide(emptyView);
            }
        });
    }


    /**
     * 获取分类商品列表
     *
     * @param isRefresh 是否刷新
     */
    public void getHomePage(final boolean isRefresh, final SuccessCallback callback) {
        //记录当前页
        pageNow = pageNow + 1;
        // pageNow was already incremented, so this asks for the page after the one shown; e.g.
        // after the index load it goes from 1 to 2.
        HomePage homePage = new HomePage();
        homePage.setOrderBy(orderBy);
        if (CollectionUtils.isNotEmpty(selectList)) {
            homePage.setFilterItemsList(selectList);
        }
        // A non-empty valueList sends several category ids; otherwise the single value is sent.
        if (CollectionUtils.isNotEmpty(valueList)) {
            homePage.setCategoryIds(valueList);
        } else {
            homePage.setCategoryId(value);
        }
        homePage.setPageNow(pageNow);
        homePage.setPageSize(pageSize);
        homePage.setModelType(modelType);
        // Route data still pending from the arguments or an event is forwarded until an index
        // response clears it.
        if (routeDataTempMap != null) {
            homePage.setRouteData(routeDataTempMap);
        }

        API.queryCategoryPage(context, homePage, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {
            @Override
            public void onError(HError error) {
                refreshLayout.finishLoadMore();
                // buildNoData runs with the failed page number before the rollback, so only a
                // failed page 1 swaps the goods for the placeholder. pageNow is then decremented
                // so the next attempt asks for the same page.
                buildNoData(pageNow);
                pageNow = pageNow - 1;
                if (callback != null) {
                    callback.callback();
                }
            }

            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> response) {
                List<HomeCategoryItem> mList = new ArrayList<>();
                // pageCount is only updated from responses that contain records.
                if (response.getData() != null && CollectionUtils.isNotEmpty(response.getData().getRecords())) {
                    pageCount = response.getData().getPageCount();
                    List<GoodsListOutput> records = response.getData().getRecords();
                    for (GoodsListOutput goodsListOutput : records) {
                        HomeCategoryItem homeCategoryItem = new HomeCategoryItem(3);
                        homeCategoryItem.setData(goodsListOutput);
                        mList.add(homeCategoryItem);
                    }

                    //如果是刷新
                    if (pageNow == 1) {
                        // On page 1, non-goods items are kept while goods and the placeholder are
                        // dropped, and the new goods are appended after the kept items.
                        List<HomeCategoryItem> tempList = new ArrayList<>();
                        Iterator<HomeCategoryItem> it = adapter.getData().iterator();
                        while (it.hasNext()) {
                            HomeCategoryItem next = it.next();
                            int itemType = next.getItemType();
                            if (itemType != 3 && itemType != 5) {//排除商品数据以及无数据list
                                tempList.add(next);
                            }
                        }
                        tempList.addAll(mList);
                        adapter.setOrderBy(orderBy);
                        adapter.replaceData(tempList);
                    } else {
                        // On later pages, any placeholder is removed before the new goods are
                        // appended.
                        Iterator<HomeCategoryItem> it = adapter.getData().iterator();
                        while (it.hasNext()) {
                            HomeCategoryItem next = it.next();
                            int itemType = next.getItemType();
                            if (itemType == 5) {//移除空布局
                                it.remove();
                            }
                        }
                        adapter.addData(mList);
                    }
                }
                // An empty or missing result list leads to buildNoData, which only changes the
                // grid when this was page 1.
                if (mList.size() <= 0) {
                    buildNoData(pageNow);
                }

                // E.g. with pageCount 3, page 2 ends with more data still available, and page 3
                // ends load-more.
                if (pageNow < pageCount) {
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                if (callback != null) {
                    callback.callback();
                }
            }
        }, isRefresh);
    }


    /**
     * 设置没有数据类型
     *
     * @param pageNow 第几页
     */
    private void buildNoData(int pageNow) {
        // Only acts for page 1; later pages with no data leave the grid as it is.
        if (pageNow == 1) {
            Iterator<HomeCategoryItem> it = adapter.getData().iterator();
            boolean isAdd = false;
            while (it.hasNext()) {
                HomeCategoryItem next = it.next();
                // Goods (type 3) and type 4 items are removed through the iterator, so the list
                // can change while it is being walked.
                if (next.getItemType() == 3 || next.getItemType() == 4) {//移除商品等列表项
                    it.remove();
                }
                if (next.getItemType() == 5) {//存在空布局
                    isAdd = true;
                }
            }
            // A placeholder is appended and the adapter notified only when none was present.
            if (!isAdd) {
                HomeCategoryItem homeCategoryItem = new HomeCategoryItem(5);
                adapter.getData().add(homeCategoryItem);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * 按当前分类值设置选中项
     */
    private void buildCategoryPostion() {
        // Selects the strip item whose value equals the fragment's value and clears the rest; when
        // nothing matches, no notification or scroll happens.
        int selectPosition = -1;
        if (CollectionUtils.isNotEmpty(categoryAdapter.getData())) {
            for (int i = 0; i < categoryAdapter.getData().size(); i++) {
                FeedDataOutput data = categoryAdapter.getData().get(i);
                if (value.equals(data.getValue())) {
                    data.setSelect(true);
                    selectPosition = i;
                } else {
                    data.setSelect(false);
                }
            }
        }
        if (selectPosition >= 0) {
            categoryNotifyDataSetChanged(selectPosition);
        }
    }

    /**
     * 分类列表选择回调
     *
     * @param position 选择
     */
    public void categoryNotifyDataSetChanged(int position) {
        if (categoryAdapter != null) {
            // Refreshes the previously selected position reported by the adapter and the new one,
            // then scrolls the strip to the new position.
            int lastPosition = categoryAdapter.getLastPosition();
            categoryAdapter.notifyItemChanged(lastPosition);
            categoryAdapter.notifyItemChanged(position);
        }
        if (recyclerView != null) {
            categoryRecyclerView.scrollToPosition(position);
        }
    }

    /**
     * 上报埋点，参数放在params下
     */
    private void analyseKingKong(AnalyseSPMEnums enums, HashMap<String, Object> params) {
        // Null params become an empty map; the caller's params are nested under the key params and
        // reported with the application context.
        HashMap<String, Object> paramsMap = params == null ? new HashMap<>() : params;
        HashMap<String, Object> data = new HashMap<>();
        data.put("params", paramsMap);
        AnalyseManager.getInstance().afAnalyse(getAppInstance().getApplicationContext(), enums, data);
    }

    /**
     * 获取分类筛选列表
     */
    private void getFilterData() {
        FilterItemInput filterItemInput = new FilterItemInput();
        // value must be a numeric string here. Otherwise, including when the arguments supplied a
        // null value, the filter data is cleared and no request is sent.
        try {
            filterItemInput.setCategoryId(Long.parseLong(value));
        } catch (NumberFormatException e) {
            filterViewNew.setFilterData(null);
            return;
        }
        // An error or a null response clears the filter data; otherwise the returned list is
        // passed on as it is.
        API.getFilterData(context, filterItemInput, new ResponseListener<JsonResponse<List<FilterItemCommonOutput>>>() {
            @Override
            public void onError(HError error) {
                filterViewNew.setFilterData(null);
            }

            @Override
            public void onSuccess(JsonResponse<List<FilterItemCommonOutput>> response) {
                if (response != null) {
                    filterViewNew.setFilterData(response.getData());
                } else {
                    filterViewNew.setFilterData(null);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onInflateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收EventBus事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // Null events are ignored.
        if (event == null) {
            return;
        }
        // Events 1586 and 998 both start an automatic refresh, which runs the onRefresh listener
        // and reloads the whole page.
        if (event.getType() == 1586) {
            if (recyclerView != null) {
                refreshLayout.autoRefresh();
            }
        } else if (998 == event.getType()) {
            if (recyclerView != null) {
                refreshLayout.autoRefresh();
            }
        } else if (event.getType() == 986) {
            try {
                // Only a HomePageInput with route path 1 and non-null route data is applied. The
                // new map becomes both routeData and the pending route data sent by the refresh's
                // index request. Data of another type throws ClassCastException, which is caught
                // and printed.
                HomePageInput output = (HomePageInput)event.getData();
                if (output != null && output.getRoutePath() == 1 && output.getRouteData() != null) {
                    this.routeData = output.getRouteData();
                    this.routeDataTempMap = this.routeData;
                    if (recyclerView != null) {
                        refreshLayout.autoRefresh();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event.getType() == 68) {
            // Event 68 only reloads the cart count.
            getCartNumber();
        }
    }

}

/*
 * Shows a trend page: a header built from trend head data, a horizontal strip of trend combos, a
 * filter bar, and a two-column goods grid with pull-to-refresh and load-more paging. onCreate
 * wires views, then initData fills the ids (from the superclass or intent extras), starts the
 * combos, head, filter and first goods requests, and initEvent hooks up scrolling, refresh and
 * clicks. The order, page number and selected filter items are kept in fields that every goods
 * request reads, so the filter bar, refresh and load-more all change them before calling
 * getSimilarGoods. The route query map from the superclass is sent with requests until the first
 * goods page with records arrives.
 */
package com.pelsavia.app.home.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.input.CustomerServiceInput;
import com.pelsavia.app.api.input.FilterItemInput;
import com.pelsavia.app.api.input.TrendCombosHeadInput;
import com.pelsavia.app.api.input.TrendCombosInput;
import com.pelsavia.app.api.input.TrendListInput;
import com.pelsavia.app.api.item.MultiItem;
import com.pelsavia.app.api.item.SaleProductItem;
import com.pelsavia.app.api.output.CustomerServiceItemOutput;
import com.pelsavia.app.api.output.FilterItemCommonOutput;
import com.pelsavia.app.api.output.FloatCartOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.api.output.ProductFilterItemOutput;
import com.pelsavia.app.api.output.TrendCombosHeadOutput;
import com.pelsavia.app.api.output.TrendCombosOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.ActivityUtils;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StatusBarUtil;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.home.ui.adapter.TrendAdapter;
import com.pelsavia.app.home.ui.adapter.TrendCombosAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.FloatCartInfoCallback;
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GetCartManager;
import com.pelsavia.app.services.ui.activity.SchemeBaseActivity;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.widget.EmptyView;
import com.pelsavia.app.services.widget.FloatCartView;
import com.pelsavia.app.services.widget.ProductFilterViewNew;
import com.pelsavia.app.services.widget.decoration.GridSpaceItemDecoration;
import com.pelsavia.app.services.widget.dialog.TrendDescDialog;
import com.pelsavia.app.services.widget.recycler.ConsecutiveScrollerLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import unnamed.DrawableIds6;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.StringIds;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ViewIds3;

@Route(path = "/home/TrendGoodsActivity")
public class TrendGoodsActivity extends SchemeBaseActivity {

    /**
     * Values of getForm() that buildHeadInfo matches to choose between the combos list and the
     * header info.
     */
    private static final String TREND_COMBOS = "COMBOS";
    private static final String TREND_INFO = "INFO";

    private SmartRefreshLayout refreshLayout;
    private ProductFilterViewNew filterViewNew;
    private EmptyView emptyView;
    private ConsecutiveScrollerLayout scrollerLayout;
    private RecyclerView recyclerView;
    private TrendAdapter adapter;
    private StaggeredGridLayoutManager layoutManage;
    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout toolbar;
    private TextView tvTagTitle;
    private TextView tvTagSubtitle;
    private ImageView ivReturn;
    private RelativeLayout rlTitleLayout;
    private TextView tvToolbarTitle;
    private ImageView ivTopBg;
    private FloatCartView floatCartView;
    private TrendCombosHeadOutput trendCombosHeadOutput;
    private RecyclerView postRecyclerView;
    private TrendCombosAdapter trendCombosAdapter;
    private RelativeLayout trendLayout;
    private RelativeLayout postLayout;
    private TextView tvTitle;
    private TextView tvMore;

    /**
     * Starts as "8", the code that initFilterView gives the recommend entry; pull-to-refresh sets
     * it back to this value.
     */
    private String orderBy = "8";
    private int pageSize = 20;
    /**
     * One-based page index: load-more increments it before requesting, a failed load-more
     * decrements it again, and refresh or a new filter resets it to 1.
     */
    private int pageNow = 1;
    /**
     * Null or empty means no filter items are added to the goods request; onSelect replaces it and
     * refresh clears it.
     */
    private List<FilterItemCommonOutput> selectList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The immersive call lets content draw under the status bar, which is why initView adds
        // the status bar height to the top margins.
        setContentView(R.layout.activity_trend_goods);
        StatusBarUtil.immersive(getWindow(), R.color.fui_transparent, 0f);
        // Registered before any request starts and unregistered in onDestroy, so onEvent runs only
        // while the activity is alive.
        EventBus.getDefault().register(this);
        initView();
        initData();
        initEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        refreshLayout = findViewById(ViewIds3.category_smart_layout);
        // Load-more only fires once the content fills the screen, and the footer does not push the
        // content while it shows.
        refreshLayout.setEnableFooterTranslationContent(false);
        refreshLayout.setRefreshFooter(new BallPulseFooter(this));
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        scrollerLayout = findViewById(ViewIds3.category_scroller_layout);
        emptyView = findViewById(ViewIds3.ev_emptyView);
        recyclerView = findViewById(ViewIds3.rl_sale_recyclerView);
        filterViewNew = findViewById(ViewIds3.filter_view);
        appBarLayout = findViewById(ViewIds3.home_toolbar);
        toolbar = findViewById(ViewIds3.toolbar);
        ivTopBg = findViewById(ViewIds3.iv_top_bg);
        tvTagTitle = findViewById(ViewIds3.tv_trend_tag_title);
        tvTagSubtitle = findViewById(ViewIds3.tv_trend_tag_subtitle);
        ivReturn = findViewById(ViewIds3.iv_return);
        rlTitleLayout = findViewById(ViewIds3.rl_title_container);
        tvToolbarTitle = findViewById(ViewIds3.tv_title);
        floatCartView = findViewById(ViewIds3.float_cart_view);
        RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) ivReturn.getLayoutParams();
        // Places the back button 3dp below the status bar; the title container below uses the bare
        // status bar height and a 50dp left margin that clears the button.
        rlParams.setMargins(SizeUtils.dp2px(16), getStatusBarHeight(this) + SizeUtils.dp2px(3), 0, 0);
        ivReturn.setLayoutParams(rlParams);

        RelativeLayout.LayoutParams tParams = (RelativeLayout.LayoutParams) rlTitleLayout.getLayoutParams();
        tParams.setMargins(SizeUtils.dp2px(50), getStatusBarHeight(this), 0, 0);
        rlTitleLayout.setLayoutParams(tParams);

        trendLayout = findViewById(ViewIds3.rl_trend_combos);
        postLayout = findViewById(ViewIds3.rl_trend_post);
        postRecyclerView = findViewById(ViewIds3.trend_post_recyclerView);
        // The combos strip scrolls sideways while the goods grid scrolls vertically inside the
        // scroller layout.
        postRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        trendCombosAdapter = new TrendCombosAdapter();
        postRecyclerView.setAdapter(trendCombosAdapter);
        tvTitle = findViewById(ViewIds3.tv_trend_title);
        tvMore = findViewById(ViewIds3.tv_view_more);
        initFilterView();
    }


    private void initData() {

        // Each id keeps any value the superclass already holds and falls back to the intent extra
        // only when it is empty.
        if (StringUtils.isEmpty(productId)) {
            productId = getIntent().getStringExtra("goodsId");
        }

        if (StringUtils.isEmpty(tagIds)) {
            tagIds = getIntent().getStringExtra("tagIds");
        }

        if (StringUtils.isEmpty(combosId)) {
            combosId = getIntent().getStringExtra("combosId");
        }

        setTitle(title);

        analyse();
        // Two vertical columns with staggered heights; the decoration below adds 10dp spacing only
        // to items of view type 5.
        layoutManage = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManage);
        adapter = new TrendAdapter(new ArrayList<>());
        adapter.setParentGoodsId(title);
        recyclerView.setAdapter(adapter);


        List<Integer> includeViewType = new ArrayList<>();
        includeViewType.add(5);
        int space = SizeUtils.dp2px(10);
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, space, includeViewType));

        // The combos and filter requests are built before the first goods request, so they still
        // carry the route query map that a successful goods response clears.
        getTrendPostList();
        getFilterData();
        getSimilarGoods(1, false, callback);

        // Posting defers the cart count request until the float cart view's queued work runs on
        // the UI thread.
        floatCartView.post(this::getCartNumber);
    }

    private void analyse() {

        HashMap<String, Object> map = new HashMap<>();
        // Every analytics event on this page carries the page name "trends&" plus the title, for
        // example "trends&Summer" when the title is "Summer".
        map.put("page_name", "trends&" + title);
        HashMap<String, Object> param = new HashMap<>();
        param.put("params", map);
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.SHOW_WHOLESALE_PAGE, param);
    }

    private void analysePost(AnalyseSPMEnums spmEnums, String postId) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("page_name", "trends&" + title);
        // The post id is included only when present, so the view-more click sends just the page
        // name.
        if (!TextUtils.isEmpty(postId)) {
            map.put("post_id", postId);
        }

        HashMap<String, Object> param = new HashMap<>();
        param.put("params", map);
        AnalyseManager.getInstance().afAnalyse(this, spmEnums, param);
    }

    /**
     * Reads trendCombosHeadOutput; the tag name is left null until buildTitleData stores a head.
     */
    private void analyseTrendTop(AnalyseSPMEnums spmEnums) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_name", "trends&" + title);
        map.put("trends_id", tagIds);
        map.put("trends_name", trendCombosHeadOutput != null ? trendCombosHeadOutput.getTagName() : null);
        HashMap<String, Object> param = new HashMap<>();
        param.put("params", map);
        AnalyseManager.getInstance().afAnalyse(this, spmEnums, param);
    }


    private void initEvent() {
        // The app bar starts collapsed; the offset listener then sets the title bar alpha from how
        // far it is collapsed.
        appBarLayout.setExpanded(false);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // For a 200px scroll range and offset -150, scrollY is 0.75 and the alpha below
                // becomes 0.5; at -200 it is 1.0 and the bar is opaque. With a zero range and zero
                // offset the float division gives NaN, the comparison is false and the else branch
                // runs.
                double scrollY = (float) Math.abs(verticalOffset) / totalScrollRange;
                if (scrollY > 0.5) {
                    // Fade the title bar in once the app bar is more than half collapsed
                    rlTitleLayout.setAlpha((float) (scrollY - 0.5) * 2);
                } else {
                    // Below half collapse the bar shows fully only when a head has been stored
                    // without a background image, since that header is the short 70dp variant with
                    // no picture to read the title on.
                    if (trendCombosHeadOutput != null && TextUtils.isEmpty(trendCombosHeadOutput.getBackImg())) {
                        rlTitleLayout.setAlpha(1);
                    } else {
                        rlTitleLayout.setAlpha(0);
                    }
                }
            }
        });


        tvTagSubtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The description click is always logged, but the popup and its show event need a
                // head with non-empty tag text.
                analyseTrendTop(AnalyseSPMEnums.CLICK_WS_BIG_PICTURE_DESC);
                if (trendCombosHeadOutput != null && !TextUtils.isEmpty(trendCombosHeadOutput.getTagText())) {
                    analyseTrendTop(AnalyseSPMEnums.SHOW_WS_EXPLAIN_POP_UP);
                    TrendDescDialog trendDescDialog = new TrendDescDialog(TrendGoodsActivity.this, trendCombosHeadOutput);
                    trendDescDialog.show();
                }
            }
        });

        refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (dy > 0) {
                    // Only logs the scroll direction: positive dy means the content moved up.
                    LogUtils.d("RecyclerView", "向上滑动");
                } else if (dy < 0) {
                    LogUtils.d("RecyclerView", "向下滑动");
                }
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                AnalyseManager.getInstance().afAnalyse(TrendGoodsActivity.this, AnalyseSPMEnums.LOAD_MG_LIST_PAGE, new HashMap<>());
                // The page number is raised before the request; getSimilarGoods lowers it again on
                // error so the next load-more retries the same page, for example 3 goes to 4 and
                // back to 3 on failure.
                pageNow++;
                getSimilarGoods(2, false, callback);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restores the initial state: default order, page 1, no selected items,
                // and a rebuilt filter bar whose listeners are registered again by initFilterView.
                orderBy = "8";
                pageNow = 1;
                selectList = null;
                filterViewNew.resetData();
                initFilterView();
                getFilterData();
                getTrendPostList();
                getSimilarGoods(1, false, callback);
            }
        });

        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trend tag ids are appended as a query parameter to the combos route.
                SkipRouteUtils.skipRoute("pelsavia://approuter/combos?tagIds=" + tagIds);
                analysePost(AnalyseSPMEnums.CLICK_TREND_PAGE_TREND_COMBOS_VIEW_MORE, null);
            }
        });

        trendCombosAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                      @Override
                                                      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                          String combosId = trendCombosAdapter.getData().get(position).getCombosId();
                                                          // Items without a combos id are ignored, so no event
                                                          // is logged and no detail page opens.
                                                          if (TextUtils.isEmpty(combosId)) {
                                                              return;
                                                          }
                                                          analysePost(AnalyseSPMEnums.CLICK_TREND_PAGE_TREND_COMBOS, combosId);
                                                          ActivityManager.skipPostDetail(combosId);
                                                      }
                                                  }
        );
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        floatCartView.setOnClickListener(v -> {
            // Tapping the cart logs the page event again before opening the cart screen.
            analyse();
            ActivityManager.cartActivity();
        });
    }

    private void initFilterView() {
        List<ProductFilterItemOutput> list = new ArrayList<>();
        // Builds three top-level entries: a group for code "8" with children "8" (recommend) and
        // "5" (new arrivals), then "4" (top sales) and "1" (price), the only one created with the
        // third flag set; only the "8" entries have the last flag set.
        ProductFilterItemOutput comprehensiveFilterOutput = new ProductFilterItemOutput("8", getString(StringIds.recommend), false, true);
        List<ProductFilterItemOutput> itemData = new ArrayList<>();
        ProductFilterItemOutput itemFilterOutput = new ProductFilterItemOutput("8", getString(StringIds.recommend), false, true);
        itemData.add(itemFilterOutput);

        ProductFilterItemOutput filterOutput = new ProductFilterItemOutput("5", getString(StringIds.new_arrivals), false, false);
        itemData.add(filterOutput);

        comprehensiveFilterOutput.setChildFilterItem(itemData);
        list.add(comprehensiveFilterOutput);


        ProductFilterItemOutput filterHotOutput = new ProductFilterItemOutput("4", getString(StringIds.top_sales), false, false);
        list.add(filterHotOutput);

        ProductFilterItemOutput priceFilterOutput = new ProductFilterItemOutput("1", getString(StringIds.price), true, false);
        list.add(priceFilterOutput);
        filterViewNew.setData(list);

        filterViewNew.setFilterPopupListener(new ProductFilterViewNew.FilterPopupListener() {
            @Override
            public void onShowPopup() {

            }
        });

        filterViewNew.setFilterClickListener(new ProductFilterViewNew.FilterNewClickListener() {
            @Override
            public void onSelect(String type, List<FilterItemCommonOutput> selectList) {
                // A filter change stores the chosen code and items, resets to page 1 and reloads
                // with the tab flag set, which getSimilarGoods passes through to the goods API.
                orderBy = type;
                TrendGoodsActivity.this.selectList = selectList;
                pageNow = 1;
                getSimilarGoods(1, true, callback);
            }
        });
    }

    /**
     * Re-enables tag clicks on the filter view; getSimilarGoods calls it after every response,
     * success or error.
     */
    private SuccessCallback callback = new SuccessCallback() {
        @Override
        public void callback() {
            filterViewNew.setTagClickable(true);
        }
    };

    /**
     * type 1 loads the first page and replaces the grid, while any other type appends a further
     * page; callback, when not null, runs after either outcome.
     */
    public void getSimilarGoods(int type, boolean tab, SuccessCallback callback) {
        TrendListInput input = new TrendListInput();
        input.setOrderBy(orderBy);
        if (CollectionUtils.isNotEmpty(selectList)) {
            input.setFilterItemsList(selectList);
        }
        input.setGoodsId(productId);
        input.setPageNow(pageNow);
        input.setPageSize(pageSize);
        input.setTagIds(tagIds);
        // The route query map is sent only while it has entries; the first response with records
        // clears it, so later pages and filter reloads go without it.
        if (queryParameterMap.size() > 0) {
            input.setRouteData(queryParameterMap);
        }
        // The grid is shown and the empty view hidden before each request, and the response
        // handlers may switch them back.
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        API.getTrendList(this, input, tab, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {
            @Override
            public void onError(HError error) {
                if (type == 1) {
                    // A failed first page scrolls to the filter bar and shows the empty view in
                    // place of the grid; a failed later page keeps the grid and rolls back
                    // pageNow.
                    scrollerLayout.scrollToChild(filterViewNew);
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setEmptyStatus();
                    refreshLayout.finishRefresh();
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    pageNow--;
                    refreshLayout.finishLoadMore();
                }
                if (callback != null) {
                    callback.callback();
                }
            }

            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> response) {
                if (response.getData() != null && CollectionUtils.isNotEmpty(response.getData().getRecords())) {
                    queryParameterMap.clear();
                    List<MultiItem<GoodsListOutput>> data = new ArrayList<>();
                    for (GoodsListOutput goodsListOutput : response.getData().getRecords()) {
                        MultiItem<GoodsListOutput> item = new SaleProductItem<>(SaleProductItem.HOME_GRID);
                        // TrendGoodsActivity.this.type is the superclass field; the plain name
                        // type here is the int parameter that selects replace or append.
                        goodsListOutput.setPageType(TrendGoodsActivity.this.type);
                        goodsListOutput.setPageValue(value);
                        item.setData(goodsListOutput);
                        data.add(item);
                    }

                    if (type == 1) {
                        scrollerLayout.scrollToChild(filterViewNew);
                        adapter.replaceData(data);
                        refreshLayout.finishRefresh();
                    } else {
                        adapter.addData(data);
                        refreshLayout.finishLoadMore();
                    }

                } else {
                    // A first page without records leaves the adapter contents as they were and
                    // only ends the refresh; a later page without records just ends the load-more.
                    if (type == 1) {
                        scrollerLayout.scrollToChild(filterViewNew);
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
                if (callback != null) {
                    callback.callback();
                }
            }
        });
    }

    private void getFilterData() {
        FilterItemInput input = new FilterItemInput();
        if (!TextUtils.isEmpty(productId)) {
            // productId must be numeric text here, since Long.parseLong throws
            // NumberFormatException otherwise; an empty id sends no goods id at all.
            input.setGoodsId(Long.parseLong(productId));
        }
        if (queryParameterMap.size() > 0) {
            input.setRouteData(queryParameterMap);
        }
        API.getFilterData(this, input, new ResponseListener<JsonResponse<List<FilterItemCommonOutput>>>() {
            @Override
            public void onError(HError error) {
                // Both an error and a null response pass null to the filter view.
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

    private void getCartNumber() {
        // The float cart view shows whatever the cart manager returns; onEvent calls this again
        // for event type 68.
        GetCartManager.getFloatCartInfo(App.getContext(), 0, new FloatCartInfoCallback() {
            @Override
            public void onResult(FloatCartOutput result) {
                floatCartView.setData(result);
            }
        });
    }

    // Opens the customer service page; web links go to the web view, others are routed as schemes
    private void getCustomerServiceData() {
        CustomerServiceInput input = new CustomerServiceInput();
        input.setResourceName("trend");
        API.getCustomerServiceDataV2(this, input, true, new ResponseListener<JsonResponse<CustomerServiceItemOutput>>() {
            @Override
            public void onSuccess(JsonResponse<CustomerServiceItemOutput> response) {
                // Returns silently when there is no URL; a logged-out user is sent to login before
                // any routing happens.
                if (response == null || response.getData() == null || TextUtils.isEmpty(response.getData().getUrl())) {
                    return;
                }
                String url = response.getData().getUrl();
                if (!App.getInstance().getUser_2().getIsLogin()) {
                    ActivityManager.login(2);
                    return;
                }
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    ActivityManager.bridgeWebView(url, "");
                } else {
                    try {
                        ActivityManager.pageSkipByScheme(ActivityUtils.getTopActivity(), url);
                    } catch (Exception e) {
                        // A failure while routing the scheme is printed and otherwise ignored.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(HError error) {

            }
        });
    }


    /**
     * Sends two requests for the same trend id: the combos list and the head data. Both responses
     * change the combos layout's visibility, so the one handled last decides whether it shows.
     */
    private void getTrendPostList() {
        TrendCombosInput input = new TrendCombosInput();
        // Source 1 and the trend tag ids select which combos the list request returns.
        input.setSource(1);
        input.setTrendId(tagIds);
        API.queryTrendList(this, input, new ResponseListener<JsonResponse<List<TrendCombosOutput>>>() {
            @Override
            public void onError(HError error) {
                trendLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(JsonResponse<List<TrendCombosOutput>> response) {
                if (response != null && CollectionUtils.isNotEmpty(response.getData())) {
                    trendLayout.setVisibility(View.VISIBLE);
                    buildTrendListData(response.getData());
                } else {
                    trendLayout.setVisibility(View.GONE);
                }
            }
        });


        TrendCombosHeadInput trendCombosHeadInput = new TrendCombosHeadInput();
        trendCombosHeadInput.setTrendId(tagIds);
        if (!queryParameterMap.isEmpty()) {
            trendCombosHeadInput.setRouteData(queryParameterMap);
        }

        API.queryTrendPageHeadData(this, trendCombosHeadInput, new ResponseListener<JsonResponse<List<TrendCombosHeadOutput>>>() {
            @Override
            public void onError(HError error) {
                // On error a blank head is stored so the header is still laid out and later reads
                // of the head find a non-null object.
                buildTitleData(new TrendCombosHeadOutput());
                trendLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(JsonResponse<List<TrendCombosHeadOutput>> response) {
                if (response != null && CollectionUtils.isNotEmpty(response.getData())) {
                    buildHeadInfo(response.getData());
                } else {
                    // When the head request returns no entries, the header text keeps whatever was
                    // set before and the combos strip is hidden.
                    trendLayout.setVisibility(View.GONE);
                }
            }
        });
    }


    private void buildHeadInfo(List<TrendCombosHeadOutput> dataList) {
        // INFO entries fill the header and COMBOS entries fill the strip; a COMBOS entry with an
        // empty item list hides the strip and returns, so later entries in the list are not
        // processed.
        for (TrendCombosHeadOutput trendCombosHeadOutput : dataList) {
            if (TextUtils.equals(trendCombosHeadOutput.getForm(), TREND_INFO)) {
                buildTitleData(trendCombosHeadOutput);
            } else if (TextUtils.equals(trendCombosHeadOutput.getForm(), TREND_COMBOS)) {
                List<TrendCombosOutput> itemList = trendCombosHeadOutput.getItemList();
                if (CollectionUtils.isEmpty(itemList)) {
                    trendLayout.setVisibility(View.GONE);
                    return;
                }
                trendLayout.setVisibility(View.VISIBLE);
                buildTrendListData(itemList);
            }
        }
    }

    private void buildTitleData(TrendCombosHeadOutput trendCombosHeadOutput) {

        // A non-null head is stored first, so the offset listener, subtitle click and analytics
        // all read the newest head.
        if (trendCombosHeadOutput == null) {
            return;
        }
        this.trendCombosHeadOutput = trendCombosHeadOutput;
        String title = trendCombosHeadOutput.getTagName();
        String subTitle = trendCombosHeadOutput.getTagText();
        String bg = trendCombosHeadOutput.getBackImg();
        if (!TextUtils.isEmpty(title)) {
            // A tag name of "Summer" shows as "#Summer" in both titles; an empty name keeps the
            // previous text, while the subtitle is always overwritten.
            tvToolbarTitle.setText("#" + title);
            tvTagTitle.setText("#" + title);
        }
        tvTagSubtitle.setText(subTitle);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        // Without a background image the header shrinks to 70dp with the default drawable, hidden
        // tag texts and a dark title; with one it is 232dp, loads the image, uses a white title
        // and logs a picture show event.
        if (TextUtils.isEmpty(bg)) {
            tvTagTitle.setVisibility(View.GONE);
            tvTagSubtitle.setVisibility(View.GONE);
            params.height = SizeUtils.dp2px(70);
            ivTopBg.setImageResource(DrawableIds6.icon_default_trend_bg);
            tvToolbarTitle.setTextColor(getResources().getColor(R.color.select_333333));
        } else {
            tvTagTitle.setVisibility(View.VISIBLE);
            // The subtitle shows only when it has text, because it is also the tap target for the
            // description popup.
            tvTagSubtitle.setVisibility(TextUtils.isEmpty(subTitle) ? View.GONE : View.VISIBLE);
            params.height = SizeUtils.dp2px(232);
            GlideUtils.intoNormal(this, ivTopBg, bg);
            tvToolbarTitle.setTextColor(getResources().getColor(R.color.color_ffffff));
            analyseTrendTop(AnalyseSPMEnums.SHOW_WS_PICTURE);
        }
        toolbar.setLayoutParams(params);
    }

    private void buildTrendListData(List<TrendCombosOutput> dataList) {
        // The combos show event is logged each time the strip is filled, from either the list
        // request or the head request.
        analysePost(AnalyseSPMEnums.SHOW_TREND_PAGE_TREND_COMBOS, null);
        trendCombosAdapter.setNewData(dataList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event == null) {
            return;
        }
        // Only event type 68 is handled, and it reloads the cart count; every other type is
        // ignored.
        switch (event.getType()) {
            case 68:
                getCartNumber();
                break;
            default:
                break;
        }
    }

}

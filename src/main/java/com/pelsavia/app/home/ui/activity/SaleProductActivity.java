/*
 * A two-column staggered product list for a category or sale page, keyed by the base class's type
 * and value fields. The first load and each pull-to-refresh call the index API, which builds
 * optional banner and category-tab headers and the goods from feed entries of type "16". Load-more
 * and tab taps call the paged homePage API instead. When that call starts a fresh page 1, it puts
 * the saved headers back in front of the new goods. The headers are kept in saleProductItemList
 * and their count is passed to the adapter.
 */
package com.pelsavia.app.home.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.HomePage;
import com.pelsavia.app.api.item.MultiItem;
import com.pelsavia.app.api.item.SaleProductItem;
import com.pelsavia.app.api.output.FeedDataOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.HomeOutput;
import com.pelsavia.app.api.output.IndexOutput;
import com.pelsavia.app.api.output.IndexTitleOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StatusBarUtil;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.home.ui.adapter.SaleProductAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.SaleProductCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.ui.activity.SchemeBaseActivity;
import com.pelsavia.app.services.widget.RefreshLoadRecyclerView;
import com.pelsavia.app.services.widget.decoration.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ViewIds3;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

@Route(path = "/home/SaleProductActivity")
public class SaleProductActivity extends SchemeBaseActivity {

    private RefreshLoadRecyclerView recyclerView;
    private SaleProductAdapter adapter;
    private StaggeredGridLayoutManager layoutManage;
    private View resultView;
    /**
     * Starts as "0" and is overwritten with value in initData; it is sent as the custom id on
     * paged requests and stamped on feed items.
     */
    private String customId = "0";
    /**
     * Category used by paged requests; "0" until a category tab is tapped.
     */
    private String categoryId = "0";
    private String name;
    private String modelType = "9";
    /**
     * Header items (banner and tabs) from the last successful index load, reused to rebuild the
     * top of the list on a page-1 reload.
     */
    private List<SaleProductItem> saleProductItemList = new ArrayList<>();
    private int pageSize = 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.immersive(getWindow(), R.color.fui_transparent, 0f);
        setContentView(R.layout.activity_sale_product);
        initView();
        initData();
        initEvent();
        customerServiceData();
    }

    /**
     * Wraps type and value under a "params" key and logs a list-page analytics event.
     */
    private void analyse(String type, String value) {

        HashMap<String, String> customData = new HashMap<>();
        customData.put("type", type);
        customData.put("value", value);
        HashMap<String, Object> map = new HashMap<>();
        map.put("params", customData);
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.LIST_PAGE, map);
    }

    private void initView() {
        recyclerView = findViewById(ViewIds3.rl_sale_recyclerView);
        resultView = findViewById(ViewIds3.iv_sale_result);
        // Pushes the back view down by the status bar height, with a 10dp left margin, so it sits
        // below the status bar in the immersive layout.
        RelativeLayout.LayoutParams marginLayoutParams = (RelativeLayout.LayoutParams) resultView.getLayoutParams();
        marginLayoutParams.setMargins(SizeUtils.dp2px(10), getStatusBarHeight(this), 0, 0);
        resultView.setLayoutParams(marginLayoutParams);
    }

    private void customerServiceData() {
        HashMap<String, Object> extraHashMap = new HashMap<>();
        extraHashMap.put("type", type);
        extraHashMap.put("value", value);
        extraHashMap.put("page", "themePage");
        recyclerView.addCustomerOnScrollListener(true, extraHashMap, null);
    }

    private void initData() {
        // When the base class left type or value empty, they are read from the intent's
        // CATEGORY_GOODS_* extras.
        if (StringUtils.isEmpty(type) || StringUtils.isEmpty(value)) {
            type = "9";
            value = "0";
            name = getIntent().getStringExtra("CATEGORY_GOODS_NAME");
            type = getIntent().getStringExtra("CATEGORY_GOODS_TYPE");
            value = getIntent().getStringExtra("CATEGORY_GOODS_VALUE");
        }
        // Without both identifiers there is nothing to load, so the screen closes.
        if (StringUtils.isEmpty(type) || StringUtils.isEmpty(value)) {
            finish();
            return;
        }
        analyse(type, value);
        customId = value;
        layoutManage = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManage);
        adapter = new SaleProductAdapter(new ArrayList<>());
        adapter.setActivityId(value);
        recyclerView.setAdapter(adapter);

        List<Integer> spanSizeLookup = new ArrayList<>();
        spanSizeLookup.add(5);
        int margin = SizeUtils.dp2px(10);
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, margin, spanSizeLookup));
        // 1 marks a full replace of the adapter data.
        getFeedData(1);
    }

    private void initEvent() {
        resultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Load-more pages through getHomePage with the list's page number, while refresh rebuilds
        // everything from the index API.
        recyclerView.addOnLoadPagerListener(new RefreshLoadRecyclerView.OnLoadPagerListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int refreshMode, int pageNum, int pageSize) {
                AnalyseManager.getInstance().afAnalyse(SaleProductActivity.this, AnalyseSPMEnums.LOAD_MG_LIST_PAGE, new HashMap<>());
                getHomePage(refreshMode, pageNum);
            }

            @Override
            public void onRefreshing(RefreshLayout refreshLayout, int refreshMode, int pageNum, int pageSize) {
                getFeedData(refreshMode);
            }
        });
        recyclerView.addOnScrollListener(true, null);
        if (adapter != null) {
            // A tab tap switches the category and resets paging and the no-more-data flag, then
            // reloads page 1 with replace semantics.
            adapter.setSaleProductCallback((position, name, value) -> {
                categoryId = value;
                recyclerView.setPage(1);
                recyclerView.resetNoMoreData();
                getHomePage(1, 1);
            });
        }
    }

    /**
     * The parameter type is the refresh mode (1 replaces, anything else appends) and shadows the
     * base class field, which is why the field is read through SaleProductActivity.this.
     */
    private void getFeedData(int type) {
        API.index(SaleProductActivity.this, SaleProductActivity.this.type, SaleProductActivity.this.value, SaleProductActivity.this.routeDataMap, new ResponseListener<JsonResponse<HomeOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                recyclerView.onLoadingError(type, error);
            }

            @Override
            public void onSuccess(JsonResponse<HomeOutput> t) {
                // A missing body or an empty feed list is reported as zero items loaded, and the
                // header state is left as it was.
                if (t == null || t.getData() == null || CollectionUtils.isEmpty(t.getData().getFeedDataList())) {
                    recyclerView.onLoadingData(type, 0);

                    return;
                }
                // Cleared after the first success, so later index calls pass null route data.
                SaleProductActivity.this.routeDataMap = null;
                List<MultiItem> consumedData = new ArrayList<>();
                String img = t.getData().getImg();
                List<IndexTitleOutput> tagList = t.getData().getTagList();
                List<IndexOutput> feedDatas = t.getData().getFeedDataList();
                String feedTitle = t.getData().getTitle();
                // Counts the header rows (0 to 2) placed before the goods, so the adapter can tell
                // them apart from grid items.
                int itemLayoutCounts = 0;
                saleProductItemList.clear();
                if (StringUtils.isNotEmpty(img)) {
                    SaleProductItem saleProductItem = new SaleProductItem(SaleProductItem.HOME_SALE_IMAGE_TYPE);
                    saleProductItem.setData(img);
                    saleProductItem.setTitle(feedTitle);
                    consumedData.add(saleProductItem);
                    saleProductItemList.add(saleProductItem);
                    itemLayoutCounts++;
                }
                if (CollectionUtils.isNotEmpty(tagList)) {
                    // The tab row appears only when there are at least two tags; with exactly one
                    // tag it is left out.
                    if (tagList.size() > 0 && tagList.size() != 1) {
                        SaleProductItem CATEGORY_TABS_title = new SaleProductItem(SaleProductItem.HOME_SALE_CATEGORY_TYPE);
                        CATEGORY_TABS_title.setData(tagList);
                        CATEGORY_TABS_title.setTitle(feedTitle);
                        consumedData.add(CATEGORY_TABS_title);
                        saleProductItemList.add(CATEGORY_TABS_title);
                        itemLayoutCounts++;
                    }
                }
                for (IndexOutput feedData : feedDatas) {
                    String feedTitle2 = feedData.getTitle();
                    String feedType = feedData.getType();
                    // Only type "16" entries give goods, taken from the first FeedDataOutput's
                    // records; other types and empty lists are skipped.
                    if ("16".equals(feedType)) {
                        List<FeedDataOutput> feedDataOutputs = feedData.getFeedDatas();
                        if (CollectionUtils.isEmpty(feedDataOutputs)) {
                            continue;
                        }
                        FeedDataOutput feedDataOutput = feedDataOutputs.get(0);
                        List<GoodsListOutput> goodsListOutputs = feedDataOutput.getRecords();
                        if (CollectionUtils.isEmpty(goodsListOutputs)) {
                            continue;
                        }
                        for (GoodsListOutput output : goodsListOutputs) {
                            SaleProductItem commodityListItem = new SaleProductItem(SaleProductItem.HOME_GRID);
                            output.setPageType(feedType);
                            output.setPageValue(SaleProductActivity.this.value);
                            commodityListItem.setData(output);
                            commodityListItem.setTitle(feedTitle2);
                            commodityListItem.setCustomId(SaleProductActivity.this.customId);
                            consumedData.add(commodityListItem);
                        }
                    }
                }
                adapter.setItemLayoutCounts(itemLayoutCounts);

                if (type == 1) {
                    adapter.replaceData(consumedData);
                } else {
                    adapter.addData(consumedData);
                }
                recyclerView.onLoadingData(type, consumedData.size());
            }
        });
    }


    public void getHomePage(int type, int pageNow) {
        recyclerView.setPageSize(pageSize);
        HomePage homePage = new HomePage();
        homePage.setCustomId(customId);
        homePage.setCategoryId(categoryId);
        homePage.setPageNow(pageNow);
        homePage.setPageSize(pageSize);
        homePage.setModelType(modelType);
        homePage.setRouteData(queryParameterMap);
        List<MultiItem> consumedData = new ArrayList<>();
        // On a page-1 request the saved headers are placed first, so replaceData keeps the banner
        // and tabs. For example, with 2 headers and 20 records the list holds 22 items.
        if (type == 1 && saleProductItemList != null && saleProductItemList.size() > 0) {
            consumedData.addAll(saleProductItemList);
        }
        API.homePage(this, homePage, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {
            @Override
            public void onError(HError error) {
                if (type == 1) {
                    // Even on failure, a page-1 request restores the headers, so an earlier
                    // category's goods do not stay on screen.
                    adapter.replaceData(consumedData);
                }
                recyclerView.onLoadingError(type, error);
            }

            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> t) {
                if (t.getData() == null || CollectionUtils.isEmpty(t.getData().getRecords())) {
                    // An empty page still swaps in the bare headers when it was a page-1 request,
                    // which clears the goods shown for the previous category.
                    if (type == 1) {
                        adapter.replaceData(consumedData);
                    }
                    recyclerView.onLoadingData(2, 0);
                    return;
                }

                for (GoodsListOutput goodsList : t.getData().getRecords()) {
                    SaleProductItem item = new SaleProductItem(SaleProductItem.HOME_GRID);
                    // Paged items are stamped with the page's own type and value, not a feed type
                    // as in getFeedData.
                    goodsList.setPageType(SaleProductActivity.this.type);
                    goodsList.setPageValue(SaleProductActivity.this.value);
                    item.setData(goodsList);
                    consumedData.add(item);
                }
                if (type == 1) {
                    adapter.replaceData(consumedData);
                } else {
                    adapter.addData(consumedData);
                }
                recyclerView.onLoadingData(2, t.getData());

            }
        });

    }
}

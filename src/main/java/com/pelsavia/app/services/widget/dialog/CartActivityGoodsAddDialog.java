/*
 * Shows a bottom sheet that lists the goods of one cart activity in a two-column staggered grid,
 * with a sort bar and a category filter popup. The constructor stores the activity type and id.
 * initData then fills the header and starts two requests: one for the category tree, whose answer
 * decides whether the sort bar gets a category entry, and one for page 1 of goods. Sort taps,
 * popup choices, pull-to-refresh and load-more all go through getSuggestList. It builds each
 * request from the shared orderBy, valueList and frontValueList fields, then replaces or appends
 * the adapter data. The remaining private methods build parameter maps and send them to
 * AnalyseManager.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.CartActivityGoodsInput;
import com.pelsavia.app.api.input.SearchCategoryInput;
import com.pelsavia.app.api.item.HomeGridItem;
import com.pelsavia.app.api.item.MultiItem;
import com.pelsavia.app.api.output.CartActivityPopupOutput;
import com.pelsavia.app.api.output.CategoryTreeOutput;
import com.pelsavia.app.api.output.FilterItemOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.api.output.SingleCardItemsOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.AddCartConfirmCallback;
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.entity.PrePageInfo;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.ui.adapter.CommonRecommendGridProductAdapter;
import com.pelsavia.app.services.widget.ProductFilterView;
import com.pelsavia.app.services.widget.RefreshLoadRecyclerView;
import com.pelsavia.app.services.widget.decoration.GridSpaceItemDecoration;
import com.pelsavia.app.services.widget.popup.CategoryListFilterPopup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CartActivityGoodsAddDialog extends BaseDialog {

    /**
     * Activity type, sent as activityType on goods requests and left off when empty.
     */
    private String type;
    /**
     * Activity id. The category request always sends it; goods requests send it only when it is
     * non-empty.
     */
    private String value;

    /**
     * Header config. When it is null the subtitle row is hidden and the title text is not touched.
     */
    private CartActivityPopupOutput cartPopUpConfig;

    private ImageView ivClose;
    private TextView tvTitle;
    private TextView tvSubtitle;
    private LinearLayout llSubtitle;

    private ProductFilterView productFilterView;
    private RefreshLoadRecyclerView recyclerView;
    private StaggeredGridLayoutManager layoutManager;
    private CommonRecommendGridProductAdapter adapter;
    private CategoryListFilterPopup categoryListFilterPopup;
    /**
     * Sort-bar entries in display order. onSelect indexes straight into this list, so it must be
     * the same list productFilterView was given.
     */
    private List<FilterItemOutput> filterItemOutputList;

    /**
     * Back-end category ids of every selected category, flattened into one list. Sent as
     * backCategoryIds only when non-empty.
     */
    private List<String> valueList = new ArrayList<>();
    /**
     * One front id per selected category, rebuilt at the same time as valueList.
     */
    private List<String> frontValueList = new ArrayList<>();

    /**
     * Current sort key. It starts as "8", the key of the first (Most popular) sort entry, so the
     * first load matches that entry.
     */
    private String orderBy = "8";

    /**
     * Category tree from the search category request. It is empty until the request answers, and
     * again after a failure. Its items' select flags are read to build the filter lists and the
     * count.
     */
    private List<CategoryTreeOutput> categoryList = new ArrayList<>();

    /**
     * Sent as the "pre" analytics parameter.
     */
    private String prePage;

    public CartActivityGoodsAddDialog(Activity activity, String type, String value, CartActivityPopupOutput cartPopUpConfig) {
        super(activity, Gravity.BOTTOM);
        this.type=type;
        this.value = value;
        this.cartPopUpConfig = cartPopUpConfig;

        setFullWidthScreen();
        // initData writes to tvTitle and the other views, so initView must already have bound them
        // when the constructor reaches this call.
        initData();
    }

    @Override
    public void initView(View view) {
        ivClose = view.findViewById(R.id.iv_close);
        tvTitle = view.findViewById(R.id.tv_top_title);
        tvSubtitle = view.findViewById(R.id.tv_top_subtitle);
        llSubtitle = view.findViewById(R.id.ll_top_subtitle);

        productFilterView = view.findViewById(R.id.filter_sortView);
        recyclerView = view.findViewById(R.id.refresh_recycler_view);

        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new CommonRecommendGridProductAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        List<Integer> disableIndex = new ArrayList<>();
        disableIndex.add(1);
        int space = SizeUtils.dp2px(10);
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, space, disableIndex, true));
        recyclerView.addOnLoadPagerListener(new RefreshLoadRecyclerView.OnLoadPagerListener() {
            @Override
            public void onRefreshing(RefreshLayout it, int refreshType, int pageNow, int pageSize) {
                // A refresh always restarts at page 1 with 20 items and no loading indicator; the
                // pager's own page values are ignored here.
                getSuggestList(refreshType, 1, 20, false, null);
            }

            @Override
            public void onLoadMore(RefreshLayout it, int refreshType, int pageNow, int pageSize) {
                // Load-more uses the pager's page number and size. getSuggestList appends for any
                // refreshType other than 1.
                getSuggestList(refreshType, pageNow, pageSize, false, null);
            }
        });

        ivClose.setOnClickListener(v -> dismiss());
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_cart_activity_add;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void initData() {
        if (cartPopUpConfig != null) {
            tvTitle.setText(cartPopUpConfig.getTitle());
            tvSubtitle.setText(cartPopUpConfig.getSubTitle());
            llSubtitle.setVisibility(View.VISIBLE);
        } else {
            llSubtitle.setVisibility(View.GONE);
        }
        // The two requests run independently. The filter bar is built only when the category
        // request answers or fails, so goods may show first.
        getSearchCategoryList();

        // First load: refreshType 1 replaces the adapter data, page 1 of 20, with no loading
        // indicator and no callback.
        getSuggestList(1, 1, 20, false, null);
    }

    private void getSearchCategoryList() {
        SearchCategoryInput input = new SearchCategoryInput();
        input.setFilterType(2);
        input.setActivityId(value);
        API.getSearchCategoryList(context, input, new ResponseListener<JsonResponse<List<CategoryTreeOutput>>>() {
            @Override
            public void onError(HError error) {
                // On failure the list is emptied and the bar is still built, only without a
                // category entry.
                categoryList.clear();
                initFilterView();
            }

            @Override
            public void onSuccess(JsonResponse<List<CategoryTreeOutput>> json) {
                if (json != null && CollectionUtils.isNotEmpty(json.getData())) {
                    // This replaces the list reference. An existing popup gets the new list
                    // through updateData the next time it opens.
                    categoryList = json.getData();
                } else {
                    categoryList.clear();
                }
                initFilterView();
            }
        });
    }

    private void initFilterView() {
        // The list is rebuilt from scratch on each call. Category sits at index 1 only when
        // categoryList is non-empty, which moves Top sales from index 1 to index 2.
        filterItemOutputList = new ArrayList<>();
        filterItemOutputList.add(new FilterItemOutput("8", context.getString(R.string.most_popular), false, true, false));
        if (CollectionUtils.isNotEmpty(categoryList)) {
            filterItemOutputList.add(new FilterItemOutput("", context.getString(R.string.category), false,
                    false, true));
        }
        filterItemOutputList.add(new FilterItemOutput("4", context.getString(R.string.top_sales), false, false, false));
        filterItemOutputList.add(new FilterItemOutput("5", context.getString(R.string.most_recent), false, false, false));
        filterItemOutputList.add(new FilterItemOutput("1", context.getString(R.string.price), true, false, false));

        productFilterView.setData(filterItemOutputList);
        productFilterView.setFilterClickListener(new ProductFilterView.FilterClickListener() {
            @Override
            public void onSelect(int index) {
                // index comes from productFilterView, which was handed this same list.
                if (!CollectionUtils.isEmpty(filterItemOutputList)) {
                    FilterItemOutput filter = filterItemOutputList.get(index);
                    if (filter.isMultiSelect()) {
                        showCategoryPopup();
                        return;
                    }

                    // Tapping the active sort again does nothing. Example: with orderBy "8",
                    // tapping Top sales sets "4" and reloads page 1 with the loading indicator;
                    // tapping it again sends no request.
                    if (!TextUtils.equals(orderBy, filter.getOrderBy())) {
                        orderBy = filter.getOrderBy();
                        getSuggestList(1, 1, 20, true, null);
                    }
                }
            }
        });
    }

    private void showCategoryPopup() {
        // Clears the multi-dismiss flag on the first multi-select entry only, before the popup
        // opens.
        for (FilterItemOutput input : filterItemOutputList) {
            if (input.isMultiSelect()) {
                input.setMultiDismiss(false);
                break;
            }
        }

        // The popup and its listener are created once and reused. Later openings only hand it the
        // current categoryList.
        if (categoryListFilterPopup == null) {
            categoryListFilterPopup = new CategoryListFilterPopup(context, categoryList);
            categoryListFilterPopup.setCategorySelectListener(new CategoryListFilterPopup.CategorySelectListener() {
                @Override
                public void onSelect() {
                    // Both lists are rebuilt from the select flags on categoryList. Example: two
                    // selected items with back ids [a, b] and [c] give three ids in valueList and
                    // two in frontValueList.
                    valueList.clear();
                    frontValueList.clear();
                    for (CategoryTreeOutput item : categoryList) {
                        if (item.isSelect()) {
                            valueList.addAll(item.getBackCategoryIds());
                            frontValueList.add(String.valueOf(item.getId()));
                        }
                    }

                    updateCategoryUI();
                    // Passing callback re-enables the popup's tags once the reload ends, whether
                    // it succeeds or fails.
                    getSuggestList(1, 1, 20, true, callback);
                }

                @Override
                public void onReset() {
                    // Reset drops every category filter but keeps orderBy, then reloads page 1.
                    valueList.clear();
                    frontValueList.clear();
                    updateCategoryUI();
                    getSuggestList(1, 1, 20, true, callback);
                }

                @Override
                public void onDismiss(boolean needOperate) {
                    // Only the bar's category state changes; the filter lists stay as they are.
                    updateCategoryDismissUI();
                }
            });
        } else {
            categoryListFilterPopup.updateData(categoryList);
        }

        // The popup is shown after a 10 ms delay, anchored at the filter bar. Its dismiss listener
        // is set after it is shown.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                categoryListFilterPopup.showPopup(productFilterView);
                categoryListFilterPopup.setDismissListener();
            }
        }, 10);
    }

    private void updateCategoryDismissUI() {
        productFilterView.dismissCategory();
    }

    /**
     * Shared by onSelect and onReset. getSuggestList runs it at the end of both onError and
     * onSuccess.
     */
    private SuccessCallback callback = new SuccessCallback() {
        @Override
        public void callback() {
            if (categoryListFilterPopup != null) {
                categoryListFilterPopup.setTagClickable(true);
            }

        }
    };

    private void updateCategoryUI() {
        int count = 0;
        // Counts the selected items in categoryList. This matches the number of front ids that
        // onSelect gathers.
        for (CategoryTreeOutput item : categoryList) {
            if (item.isSelect()) {
                count++;
            }
        }
        productFilterView.updateCategoryCount(count);
    }

    /**
     * Builds the request from the shared filter fields on every call, so a change to orderBy or
     * the category lists also applies to later pages. refreshType 1 replaces the grid and any
     * other value appends. callback may be null.
     */
    private void getSuggestList(int refreshType, int pageNow, int pageSize, boolean showLoading, SuccessCallback callback) {
        CartActivityGoodsInput input = new CartActivityGoodsInput();
        if (!TextUtils.isEmpty(value)) {
            input.setActivityId(value);
        }

        if (!TextUtils.isEmpty(type)) {
            input.setActivityType(type);
        }

        if (CollectionUtils.isNotEmpty(valueList)) {
            // backCategoryIds receives a new ArrayList copy of valueList.
            input.setBackCategoryIds(new ArrayList<>(valueList));
        }

        if (CollectionUtils.isNotEmpty(frontValueList)) {
            input.setFrontCategoryIds(frontValueList);
        }
        input.setOrderBy(orderBy);

        input.setPageNow(pageNow);
        input.setPageSize(pageSize);
        API.queryCartActivityPageData(context, input, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                recyclerView.onLoadingError(refreshType, error);
                if (callback != null) {
                    callback.callback();
                }
            }

            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> pageOutputJsonResponse) {
                // A page counts as data only when the response, its data and its records are all
                // present and non-empty. Otherwise the pager is told it got 0 items.
                if (pageOutputJsonResponse != null && pageOutputJsonResponse.getData() != null && CollectionUtils.isNotEmpty(pageOutputJsonResponse.getData().getRecords())) {
                    List<MultiItem> goodsItems = new ArrayList<>();
                    for (GoodsListOutput item : pageOutputJsonResponse.getData().getRecords()) {
                        // Each record is wrapped in a HomeGridItem created with 1 before it
                        // reaches the adapter.
                        HomeGridItem gridItem = new HomeGridItem(1);
                        gridItem.setData(item);
                        goodsItems.add(gridItem);
                    }
                    recyclerView.getEmptyView().hide();
                    if (refreshType == 1) {
                        adapter.setNewData(goodsItems);
                        recyclerView.finishRefresh();
                    } else {
                        adapter.addData(goodsItems);
                        recyclerView.finishLoadMore();
                    }
                    recyclerView.onLoadingData(refreshType, pageOutputJsonResponse.getData());
                } else {
                    recyclerView.onLoadingData(refreshType, 0);
                }
                // Runs after either branch, so an empty page also re-enables the popup tags.
                if (callback != null) {
                    callback.callback();
                }
            }
        }, showLoading);
    }

    /**
     * 分析加车
     */
    private void addCartConfirmAnalyse(AnalyseSPMEnums analyseSPMEnums, GoodsOrderInfoOutput goods, int quantity) {
        // Nothing is sent for null goods.
        if (goods == null) {
            return;
        }

        HashMap<String, Object> afParams = new HashMap<>();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("goods_id", goods.getGoodsId());
        paramsMap.put("sku_id", goods.getSkuId());
        // amount, total_amount and price are added only when price is set. Example: price 12.50
        // and quantity 3 give amount 3 and total_amount 37.50.
        if (goods.getPrice() != null) {
            BigDecimal totalAmount = goods.getPrice().multiply(new BigDecimal(quantity));
            paramsMap.put("amount", quantity);
            paramsMap.put("total_amount", totalAmount);
            paramsMap.put("price", goods.getPrice().toString());
        }
        if (!TextUtils.isEmpty(goods.getInvokeChain())) {
            String invokeChain = goods.getInvokeChain();
            if (!TextUtils.isEmpty(invokeChain)) {
                // invokeChain is parsed as JSON into PrePageInfo to read its extraInfo. A string
                // that Gson cannot parse makes fromJson throw.
                Gson gson = new Gson();
                PrePageInfo prePage = gson.fromJson(invokeChain, PrePageInfo.class);
                if (prePage != null) {
                    paramsMap.put("extraInfo", prePage.getExtraInfo());
                }
            }
        }
        // pre is always put, even when prePage is null.
        paramsMap.put("pre", prePage);
        afParams.put("params", paramsMap);
        // The same afParams map is sent to both analytics calls.
        AnalyseManager.getInstance().afAnalyse(context, analyseSPMEnums, afParams);
        //  渠道数据
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART, afParams);
    }

    /**
     * Sends goods_id and extraInfo, wrapped under a "params" key, to the event the caller names.
     * Null values are put as they are.
     */
    private void analyseGoods(AnalyseSPMEnums analyseSPMEnums, String goodsId, String extraInfo) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("goods_id", goodsId);
        paramsMap.put("extraInfo", extraInfo);
        HashMap<String, Object> afParams = new HashMap<>();
        afParams.put("params", paramsMap);
        AnalyseManager.getInstance().afAnalyse(context, analyseSPMEnums, afParams);
    }

    /**
     * Quick-add click event. extraInfo is added only when non-empty, and index carries the
     * position the caller passes in.
     */
    private void analyseGoodsQuickAdd(SingleCardItemsOutput goods, int index) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("goods_id", goods.getItemId());
        paramsMap.put("pre", prePage);
        if (!TextUtils.isEmpty(goods.getExtraInfo())) {
            paramsMap.put("extraInfo", goods.getExtraInfo());
        }
        paramsMap.put("index", index);
        HashMap<String, Object> afParams = new HashMap<>();
        afParams.put("params", paramsMap);
        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_ALL_GOODS_QUICK_ADD_CART, afParams);
    }

    private AddCartConfirmCallback addCartConfirmCallback = new AddCartConfirmCallback() {
        @Override
        public void onConfirmFinish(GoodsOrderInfoOutput goods, int quantity) {

        }
    };
}

/*
 * Drives a search-results filter bar made of a horizontal list of sort options, a row of
 * quick-filter chips and a button that opens a full filter dialog. The dialog and the chips work
 * on the same CommonFilterOutput and QuickFilterOutput objects, which are changed in place. A chip
 * tap sets the matching dialog child, and a dialog tap rebuilds selectMap and re-derives the chip
 * states from it. Most changes end in callbackData, which passes currentOrderBy, selectPriceInfo
 * and selectMap to the FilterNewClickListener. setFilterData and setData must provide the lists
 * before the button, chips or sort items are used.
 */
package com.pelsavia.app.services.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.api.output.CommonChildFilterOutput;
import com.pelsavia.app.api.output.CommonFilterOutput;
import com.pelsavia.app.api.output.ProductFilterItemOutput;
import com.pelsavia.app.api.output.QuickFilterOutput;
import com.pelsavia.app.api.output.SearchGoodsFilterOutput;
import com.pelsavia.app.api.output.SelectPriceInfo;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SearchGoodsFilterDialogSelectListener;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.ui.adapter.FilterViewNewAdapter;
import com.pelsavia.app.services.ui.adapter.SearchQuickFilterAdapter;
import com.pelsavia.app.services.widget.dialog.SearchGoodsFilterDialog;
import com.pelsavia.app.services.widget.popup.SearchGoodsFilterRecommendPopup;
import com.pelsavia.app.services.widget.textview.RoundRectTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索商品筛选
 */
public class SearchGoodsFilterView extends LinearLayout {
    private Context context;
    private RecyclerView recyclerView,childRecyclerView;
    private RelativeLayout llFilter;
    private RoundRectTextView tvNumber;

    /**
     * Null means no price range. It is set only by the dialog's price callback and cleared by
     * resetData or the dialog's clear action.
     */
    private SelectPriceInfo selectPriceInfo;
    /**
     * Maps each group's value to the values of its selected children. It is rebuilt by
     * getSelectMap after each dialog or chip change, and it is null after a reset.
     */
    private Map<String, List<String>> selectMap;
    /**
     * Created on the first filter-button click and reused after that. resetData nulls it, so the
     * next click builds a fresh dialog from the current commonFilterList.
     */
    private SearchGoodsFilterDialog productFilterDialog;

    /**
     * Sent with every callback. It is replaced by the tapped sort item's orderBy in
     * updateUIStatus.
     */
    private String currentOrderBy = "8";            //推荐、价格 等

    private FilterViewNewAdapter filterViewAdapter;
    private FilterNewClickListener filterClickListener;
    /**
     * Built on the first tap of any sort item that has children, using that item's child list. It
     * is reused on later taps until setData or resetData nulls it.
     */
    private SearchGoodsFilterRecommendPopup filterRecommendPopup;
    private List<ProductFilterItemOutput> filterItemOutputList;
    private SearchGoodsFilterOutput searchGoodsFilterOutput;
    private List<CommonFilterOutput> commonFilterList;
    private List<QuickFilterOutput> quickFilterList;
    private SearchQuickFilterAdapter searchQuickFilterAdapter;

    public SearchGoodsFilterView(Context context) {
        this(context, null);
    }

    public SearchGoodsFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchGoodsFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setGravity(Gravity.CENTER_VERTICAL);
        initView();
    }

    private FilterPopupListener filterPopupListener;

    /**
     * 筛选数据更新接口(价格 分类 优惠 recommend)
     */
    public interface FilterNewClickListener {
        /**
         * 选中
         *
         * @param orderBy         默认推荐和价格需要传 String
         * @param selectPriceInfo 价格区间
         * @param selectMap       筛选的category数据  category&color&size...
         */
        void onSelect(String orderBy, SelectPriceInfo selectPriceInfo, Map<String, List<String>> selectMap);
    }

    public interface FilterPopupListener {
        /**
         * 显示Dialog
         */
        void onShowPopup();
    }

    /**
     * 精细化跟踪打点
     */
    private void analyseFilter(AnalyseSPMEnums spmEnum, String url, String type) {
        // Only the tag is sent; it goes into an inner map stored under "params".
        HashMap<String, Object> columnMap = new HashMap<>();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("tag", type);
        columnMap.put("params", paramsMap);
        AnalyseManager.getInstance().afAnalyse(context, spmEnum, columnMap);
    }

    /**
     * 初始化UI界面
     */
    private void initView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.search_goods_filter_view, this);
        llFilter = rootView.findViewById(R.id.ll_filter);
        tvNumber = rootView.findViewById(R.id.tv_customer_number);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Adds 10 dp on both sides of every sort item, so neighbours end up 20 dp apart. The count
        // check keeps it to a single decoration.
        if (recyclerView.getItemDecorationCount() < 1) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.left = SizeUtils.dp2px(10);
                    outRect.right = SizeUtils.dp2px(10);
                }
            });
        }

        childRecyclerView = rootView.findViewById(R.id.child_recycler_view);
        childRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        if (childRecyclerView.getItemDecorationCount() < 1) {
            childRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Only the first chip gets a left offset. Every chip gets a right one, so the
                    // row has 10 dp at each end and 10 dp between chips.
                    int position = parent.getChildAdapterPosition(view);
                    if (position == 0) {
                        outRect.left = SizeUtils.dp2px(10);
                    }
                    outRect.right = SizeUtils.dp2px(10);
                }
            });
        }

        searchQuickFilterAdapter = new SearchQuickFilterAdapter();
        childRecyclerView.setAdapter(searchQuickFilterAdapter);

        //弹出商品筛选浮层页面
        llFilter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_FILTER_BUTTON, new HashMap<>());
                // The first click pre-expands groups and builds the dialog. Later clicks hand the
                // current commonFilterList to the existing dialog through updateData.
                if (productFilterDialog == null) {
                    //第一次点击 默认展开三行
                    if(CollectionUtils.isNotEmpty(commonFilterList)){
                        if(commonFilterList.size()==1){
                            commonFilterList.get(0).setExpand(true);
                        }else if(commonFilterList.size()==2){
                            commonFilterList.get(0).setExpand(true);
                            commonFilterList.get(1).setExpand(true);
                        }else if(commonFilterList.size()>=3){
                            commonFilterList.get(0).setExpand(true);
                            commonFilterList.get(1).setExpand(true);
                            commonFilterList.get(2).setExpand(true);
                        }
                    }
                    // The cast requires the view to have been inflated with an Activity context;
                    // any other Context throws ClassCastException here.
                    productFilterDialog = new SearchGoodsFilterDialog((Activity) context, commonFilterList, new SearchGoodsFilterDialogSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            // The count and selectMap are read from the selection flags inside
                            // commonFilterList, the same list the dialog was given.
                            updateFilterSelectCounts(position, commonFilterList, true);
                        }

                        @Override
                        public void onSelectPrice(int minPrice, int maxPrice) {
                            // The new range replaces any earlier one and is reported at once,
                            // together with the current order and selectMap.
                            selectPriceInfo = new SelectPriceInfo(minPrice, maxPrice);
                            callbackData();
                        }
                    });
                    productFilterDialog.setClearStatusListener(new SearchGoodsFilterDialog.ClearStatusListener() {
                        @Override
                        public void onClear() {
                            // Clears the chips, hides the badge and drops the category and price
                            // selections, but keeps currentOrderBy. The listener is then told
                            // about the emptied state.
                            clearQuickFilterData();
                            tvNumber.setText("0");
                            tvNumber.setVisibility(GONE);
                            selectMap = null;
                            selectPriceInfo = null;
                            callbackData();
                        }
                    });
                } else {
                    productFilterDialog.updateData(commonFilterList);
                }
                productFilterDialog.show();
            }
        });

        searchQuickFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes quickFilterList directly because that same list was given
                // to the adapter. Analytics fire only when a chip goes from unselected to
                // selected.
                QuickFilterOutput quickFilterOutput = quickFilterList.get(position);
                if (!quickFilterOutput.isSelect()) {
                    analyseFilter(AnalyseSPMEnums.CLICK_QUICK_ITEM, quickFilterOutput.getParentValue(), quickFilterOutput.getValue());
                }
                quickFilterOutput.setSelect(!quickFilterOutput.isSelect());
                searchQuickFilterAdapter.notifyDataSetChanged();
                // Copies the chip's new state onto the matching dialog child, so the badge,
                // selectMap and callback follow.
                updateFilterDialogData(quickFilterOutput);
            }
        });
    }

    /**
     * 重置清除筛选框数据
     */
    public void resetData() {
        // Clears the same state as the dialog's clear action, but sends no callback and leaves the
        // chips as they are. Nulling the dialog and the popup makes the next use rebuild them.
        tvNumber.setText("0");
        tvNumber.setVisibility(GONE);
        selectMap = null;
        selectPriceInfo = null;
        productFilterDialog = null;
        filterRecommendPopup = null;
    }

    /**
     * category&color&size...数据
     */
    public void setFilterData(SearchGoodsFilterOutput searchGoodsFilterOutput) {
        // When there are no common filters, both the button and the chips are hidden, and the
        // previously stored lists stay as they were.
        if (searchGoodsFilterOutput == null || CollectionUtils.isEmpty(searchGoodsFilterOutput.getCommonFilter())) {
            llFilter.setVisibility(GONE);
            childRecyclerView.setVisibility(GONE);
        } else {
            this.searchGoodsFilterOutput = searchGoodsFilterOutput;
            commonFilterList = searchGoodsFilterOutput.getCommonFilter();
            quickFilterList = searchGoodsFilterOutput.getQuickFilter();
            llFilter.setVisibility(VISIBLE);
            // The chip row is shown only when quick filters exist, but setNewData still receives
            // the list either way.
            childRecyclerView.setVisibility(CollectionUtils.isNotEmpty(quickFilterList) ? VISIBLE : GONE);
            searchQuickFilterAdapter.setNewData(quickFilterList);
        }
    }

    /**
     * 状态回调
     */
    private void callbackData() {
        if (filterClickListener != null) {
            filterClickListener.onSelect(currentOrderBy, selectPriceInfo, selectMap);
        }
    }

    /**
     * 更新筛选按钮数据
     */
    private void updateFilterSelectCounts(int position, List<CommonFilterOutput> cacheFilterList, boolean isClick) {
        // position must be a valid index into cacheFilterList. If that group has no children,
        // nothing is recounted and no callback is sent.
        if (CollectionUtils.isEmpty(cacheFilterList.get(position).getData())) {
            return;
        }
        // Counts selected children across all groups. For example, two colours and one size
        // selected make 3 and show the badge; a count of 0 hides it.
        int totalCount = 0;
        for (CommonFilterOutput filterOutput : cacheFilterList) {
            List<CommonChildFilterOutput> data = filterOutput.getData();
            if (CollectionUtils.isEmpty(data)) {
                continue;
            }
            for (CommonChildFilterOutput childFilterBean : data) {
                if (childFilterBean.isSelect()) {
                    totalCount++;
                }
            }
        }
        if (totalCount > 0) {
            tvNumber.setVisibility(VISIBLE);
            tvNumber.setText(String.valueOf(totalCount));
        } else {
            tvNumber.setVisibility(GONE);
        }
        //更新回调数据
        selectMap = getSelectMap(commonFilterList);
        //更新快速筛选数据
        updateQuickFilterData();

        // Runs after selectMap and the chips are updated, so the listener sees the new map.
        callbackData();
    }

    /**
     * 选中的相关筛选数据
     */
    private Map<String, List<String>> getSelectMap(List<CommonFilterOutput> oldCommonFilterList) {
        // Groups with nothing selected are left out, so the map is empty when nothing is selected.
        // Example: group "color" with "red" and "blue" selected gives {"color": ["red", "blue"]}.
        // If two groups share a value, the later group's list replaces the earlier one.
        Map<String, List<String>> selectMap = new HashMap<>();
        for (CommonFilterOutput filterOutput : oldCommonFilterList) {
            List<CommonChildFilterOutput> filterBeans = filterOutput.getData();
            if (CollectionUtils.isEmpty(filterBeans)) {
                continue;
            }
            List<String> values = new ArrayList<>();
            for (CommonChildFilterOutput childFilterBean : filterBeans) {
                if (childFilterBean.isSelect()) {
                    values.add(childFilterBean.getValue());
                }
            }
            if (CollectionUtils.isNotEmpty(values)) {
                selectMap.put(filterOutput.getValue(), values);
            }
        }
        return selectMap;
    }

    /**
     * 更新快速筛选数据
     */
    private void updateQuickFilterData() {
        // With no selection or no chips, every chip is cleared. Otherwise each chip is selected
        // exactly when its value is listed under its parentValue key.
        if (selectMap == null || selectMap.isEmpty() || CollectionUtils.isEmpty(quickFilterList)) {
            clearQuickFilterData();
        } else {
            for (QuickFilterOutput quickFilterOutput : quickFilterList) {
                String parent = quickFilterOutput.getParentValue();
                if (selectMap.containsKey(parent)) {
                    String value = quickFilterOutput.getValue();
                    List<String> values = selectMap.get(parent);
                    if (CollectionUtils.isEmpty(values)) {
                        quickFilterOutput.setSelect(false);
                    } else {
                        // Example: with selectMap {"size": ["M"]}, the chip (size, M) is selected,
                        // while (size, L) and (color, red) are not.
                        quickFilterOutput.setSelect(values.contains(value));
                    }
                } else {
                    quickFilterOutput.setSelect(false);
                }
            }
            searchQuickFilterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新筛选数据
     */
    private void updateFilterDialogData(QuickFilterOutput quickFilterOutput) {
        String parent = quickFilterOutput.getParentValue();
        String value = quickFilterOutput.getValue();
        // Finds the group whose value equals the chip's parentValue, then the child whose value
        // equals the chip's value, and stops at the first match. If nothing matches, there is no
        // recount and no callback.
        for (int i = 0; i < commonFilterList.size(); i++) {
            CommonFilterOutput filterOutput = commonFilterList.get(i);
            if (filterOutput == null) {
                continue;
            }
            if (TextUtils.equals(parent, filterOutput.getValue())) {
                List<CommonChildFilterOutput> childFilterBeans = filterOutput.getData();
                for (CommonChildFilterOutput childFilterBean : childFilterBeans) {
                    if (TextUtils.equals(value, childFilterBean.getValue())) {
                        childFilterBean.setSelect(quickFilterOutput.isSelect());
                        // Passes the group index i, so the early-return check in
                        // updateFilterSelectCounts looks at this group.
                        updateFilterSelectCounts(i, commonFilterList, false);
                        return;
                    }
                }
            }
        }
    }

    /**
     * 清除快速筛选数据
     */
    private void clearQuickFilterData() {
        // Does nothing when there are no chips; otherwise it unselects every chip and refreshes
        // the row.
        if (CollectionUtils.isEmpty(quickFilterList)) {
            return;
        }
        for (QuickFilterOutput quickFilterOutput : quickFilterList) {
            quickFilterOutput.setSelect(false);
        }
        searchQuickFilterAdapter.notifyDataSetChanged();
    }

    /**
     * 重置经典款筛选数据
     */
    private void resetRecommendChildStatus(ProductFilterItemOutput parentFilterOutput) {
        // Puts the parent back to the recommend label and order "8", undoing a child choice copied
        // in by the popup's onSelect, then unselects every child.
        parentFilterOutput.setName(context.getString(R.string.recommend));
        parentFilterOutput.setOrderBy("8");
        List<ProductFilterItemOutput> childFilterBeans = parentFilterOutput.getChildFilterItem();
        if (CollectionUtils.isEmpty(childFilterBeans)) {
            return;
        }
        for (ProductFilterItemOutput childFilterBean : childFilterBeans) {
            childFilterBean.setSelected(false);
        }
    }

    /**
     * 设置筛选数据 默认推荐和价格选项
     */
    public void setData(List<ProductFilterItemOutput> filterItemOutputList) {
        if (CollectionUtils.isEmpty(filterItemOutputList)) {
            return;
        }
        // An empty input returns early and keeps the previous adapter. A new list also drops the
        // popup, so it is rebuilt with the new children.
        this.filterItemOutputList = filterItemOutputList;
        filterRecommendPopup = null;
        filterViewAdapter = new FilterViewNewAdapter(filterItemOutputList);
        recyclerView.setAdapter(filterViewAdapter);

        filterViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The popup's select listener captures the position of the tap that created the
                // popup.
                ProductFilterItemOutput parent = filterItemOutputList.get(position);
                boolean hasChild = parent.isHaveChild();
                if (hasChild) {
                    //经典款筛选展开子筛选内容
                    if (filterRecommendPopup == null) {
                        filterRecommendPopup = new SearchGoodsFilterRecommendPopup((Activity) context, filterItemOutputList.get(position).getChildFilterItem());
                        filterRecommendPopup.setOnSelectListener(new SearchGoodsFilterRecommendPopup.RecommendSelectListener() {
                            @Override
                            public void onSelect(ProductFilterItemOutput childItem) {
                                // Copies the chosen child's orderBy and name onto the parent, so
                                // the bar shows the child and updateUIStatus reads its order.
                                filterItemOutputList.get(position).setOrderBy(childItem.getOrderBy());
                                filterItemOutputList.get(position).setName(childItem.getName());
                                updateUIStatus(position);
                            }
                        });
                    }
                    // Anchored at the first visible child of the sort list.
                    filterRecommendPopup.showPopup(recyclerView.getChildAt(0));
                } else {
                    // 更新UI界面状态
                    updateUIStatus(position);
                }
            }
        });
    }

    /**
     * 类目数值
     */
    public void updateCategoryCount(int categoryCount) {
        // This check also keeps filterViewAdapter from being used before setData has created it,
        // since the adapter is assigned only after a non-empty list is stored.
        if (CollectionUtils.isEmpty(filterItemOutputList)) {
            return;
        }
        for (int i = 0; i < filterItemOutputList.size(); i++) {
            ProductFilterItemOutput itemOutput = filterItemOutputList.get(i);
        }
        filterViewAdapter.notifyDataSetChanged();
    }

    public void dismissCategory() {
        // Same guard as updateCategoryCount, so the adapter exists whenever notifyDataSetChanged
        // runs.
        if (CollectionUtils.isEmpty(filterItemOutputList)) {
            return;
        }
        for (int i = 0; i < filterItemOutputList.size(); i++) {
            ProductFilterItemOutput itemOutput = filterItemOutputList.get(i);
        }
        filterViewAdapter.notifyDataSetChanged();
    }

    /**
     * Dialog选择项点击
     */
    public void setFilterClickListener(FilterNewClickListener filterClickListener) {
        this.filterClickListener = filterClickListener;
    }

    public void setFilterPopupListener(FilterPopupListener filterPopupListener) {
        this.filterPopupListener = filterPopupListener;
    }

    /**
     * Only reaches an existing dialog; before the first filter-button click, or after resetData,
     * the call has no effect.
     */
    public void setTagClickable(boolean isClickable) {
        if (productFilterDialog != null) {
            productFilterDialog.setTagClickable(isClickable);
        }
    }

    /**
     * 更新UI状态
     */
    private void updateUIStatus(int position) {
        if (CollectionUtils.isEmpty(filterItemOutputList)) {
            return;
        }
        ProductFilterItemOutput filterItemOutput = filterItemOutputList.get(position);
        // For an item with children: marks it selected, unselects all the others and sets any
        // price item back to "1" with a click count of 0.
        if (filterItemOutput.isHaveChild()) {
            // 处理选中状态
            filterItemOutput.setSelected(true);
            for (int i = 0; i < filterItemOutputList.size(); i++) {
                if (i != position) {
                    ProductFilterItemOutput otherOutput = filterItemOutputList.get(i);
                    otherOutput.setSelected(false);
                    // 更新排序规则
                    if (otherOutput.isPriceItem()) {
                        otherOutput.setOrderBy("1");
                        otherOutput.setClickTimes(0);
                    }
                }
            }
        } else {
            // For a plain item: the tapped item is selected. Other items are unselected, items
            // with children are reset to recommend, and price items are reset.
            for (int i = 0; i < filterItemOutputList.size(); i++) {
                ProductFilterItemOutput otherOutput = filterItemOutputList.get(i);
                if (i == position) {
                    otherOutput.setSelected(true);
                    // 更新状态，price item 才需要更新点击次数
                    if (otherOutput.isPriceItem()) {
                        // The price direction follows the click count: tap 1 gives "1", tap 2
                        // gives "2", tap 3 gives "1" again. Tapping another item resets the count
                        // to 0, so the first price tap after switching always gives "1".
                        otherOutput.setClickTimes(otherOutput.isPriceItem() ? otherOutput.getClickTimes() + 1 : 0);
                        // 更新排序规则
                        if (otherOutput.isPriceItem() && otherOutput.getClickTimes() > 0) {
                            otherOutput.setOrderBy(otherOutput.getClickTimes() % 2 == 1 ? "1" : "2");
                        }
                    }
                } else {
                    otherOutput.setSelected(false);
                    if (otherOutput.isHaveChild()) {
                        resetRecommendChildStatus(otherOutput);
                    }
                    // 更新排序规则
                    if (otherOutput.isPriceItem()) {
                        otherOutput.setOrderBy("1");
                        otherOutput.setClickTimes(0);
                    }
                }
            }
        }

        // Read after the branches above have updated it, so a price tap reports the new direction.
        currentOrderBy = filterItemOutput.getOrderBy();
        //Recommend精细化跟踪打点【8:推荐】
        if (TextUtils.equals(currentOrderBy, "8")) {
            AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_FILTER_RECOMMEND, new HashMap<>());
        } else if (TextUtils.equals(currentOrderBy,"5")) {
            //New Arrival精细化跟踪打点【5:新品】
            AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_FILTER_NEW_ARRIVAL, new HashMap<>());
        } else if (TextUtils.equals(currentOrderBy,"4")) {
            //Top Sale精细化跟踪打点【4:热销】
            AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_FILTER_TOP_SALE, new HashMap<>());
        } else if (TextUtils.equals(currentOrderBy,"1") || TextUtils.equals(currentOrderBy,"2")) {
            //Price精细化跟踪打点【1:升序|2:降序】
            AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_FILTER_PRICE, new HashMap<>());
        }

        // Called before the list refresh; the listener gets the new order together with the
        // unchanged price and category selections.
        callbackData();

        filterViewAdapter.notifyDataSetChanged();
    }
}

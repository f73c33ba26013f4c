/*
 * A horizontal filter bar that combines a sort-tab row, a row of filter-group chips and a filter
 * button with a selection-count badge, and reports every change as one order code plus the
 * selected filter groups. setData fills the sort tabs, and updateUIStatus keeps their selection
 * and order codes consistent. setFilterData fills the chips, whose taps open a shared detail
 * popup, while the filter button opens a dialog over the same group list. Both the popup and the
 * dialog report back through updateFilterSelectCounts, which recounts selections, refreshes the
 * badge and rebuilds selectList. Any path that changes the order or the selections ends in
 * callbackData, which passes currentOrderBy and selectList to the registered
 * FilterNewClickListener.
 */
package com.pelsavia.app.services.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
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
import com.pelsavia.app.api.output.FilterItemCommonOutput;
import com.pelsavia.app.api.output.FilterItemDetailOutput;
import com.pelsavia.app.api.output.ProductFilterItemOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.FilterDialogSelectListener;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.ui.adapter.FilterChildAdapter;
import com.pelsavia.app.services.ui.adapter.FilterViewNewAdapter;
import com.pelsavia.app.services.widget.dialog.ProductFilterDialog;
import com.pelsavia.app.services.widget.popup.FilterItemChildListPopup;
import com.pelsavia.app.services.widget.popup.FilterRecommendPopup;
import com.pelsavia.app.services.widget.textview.RoundRectTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductFilterViewNew extends LinearLayout {

    /**
     * Kept so popups and dialogs can be built later; those paths cast it to Activity, so the view
     * must be created with an Activity context.
     */
    private Context context;
    private RelativeLayout llFilter;
    /**
     * Badge on the filter button showing the total number of selected detail entries across all
     * groups; hidden when that total is zero.
     */
    private RoundRectTextView tvNumber;
    private RecyclerView recyclerView;
    private RecyclerView childRecyclerView;
    private FilterViewNewAdapter filterViewAdapter;
    private FilterChildAdapter filterChildAdapter;
    /**
     * The popups and the dialog are built lazily on first use and then reused; setting these to
     * null is how setData, setFilterData and resetData force a rebuild with fresh data.
     */
    private FilterRecommendPopup filterRecommendPopup;
    private FilterItemChildListPopup filterItemChildListPopup;
    private ProductFilterDialog productFilterDialog;

    /**
     * Notified just before the group-detail popup is shown from a chip tap.
     */
    public interface FilterPopupListener {
        void onShowPopup();
    }

    private FilterPopupListener filterPopupListener;
    private FilterNewClickListener filterClickListener;
    /**
     * Null until the first recount or after a clear, and passed to the listener as it stands, so
     * listeners must handle a null selection list.
     */
    private List<FilterItemCommonOutput> selectList;
    /**
     * Sort tabs given to setData; updateUIStatus changes their selected, order and click-count
     * state in place.
     */
    private List<ProductFilterItemOutput> filterItemOutputList;
    /**
     * Filter groups given to setFilterData; this list is handed to the dialog, whose edits are
     * read back when counts are recomputed.
     */
    private List<FilterItemCommonOutput> filterItemCommonOutputList;

    /**
     * Receives the current order code and the selected groups after each sort or filter change.
     */
    public interface FilterNewClickListener {
        void onSelect(String orderBy, List<FilterItemCommonOutput> selectList);
    }

    public ProductFilterViewNew(Context context) {
        this(context, null);
    }

    public ProductFilterViewNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductFilterViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setGravity(Gravity.CENTER_VERTICAL);
        initView();
    }

    /**
     * Nests the supplied map under the single key "params" before sending it to analytics; a null
     * map is replaced by an empty one so the key is always present.
     */
    private void analyseFilter(AnalyseSPMEnums spm, Map map) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("params", map == null ? new HashMap<String, Object>() : map);
        AnalyseManager.getInstance().afAnalyse(context, spm, param);
    }

    /**
     * Order code sent while no sort tab has set one; it is the same code resetRecommendChildStatus
     * gives back to a tab that has children.
     */
    private String currentOrderBy = "8";

    private void callbackData() {
        if(filterClickListener != null) {
            filterClickListener.onSelect(currentOrderBy, selectList);
        }
    }

    /**
     * Inflates the layout into this view, sets up both horizontal lists and wires the filter
     * button; it runs once from the constructor.
     */
    private void initView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.product_filter_view_new, this);
        llFilter = inflate.findViewById(R.id.ll_filter);
        tvNumber = inflate.findViewById(R.id.tv_customer_number);
        recyclerView = inflate.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Adds the spacing decoration only when none exists yet, so offsets are not stacked; each
        // sort tab gets 10dp on both sides, so neighbouring tabs sit 20dp apart.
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

        childRecyclerView = inflate.findViewById(R.id.child_recycler_view);
        childRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        if (childRecyclerView.getItemDecorationCount() < 1) {
            childRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Only the first chip gets a left inset; with a right inset on every chip, the
                    // gap between chips is 10dp, and the row is padded by 10dp at both ends.
                    int childAdapterPosition = parent.getChildAdapterPosition(view);
                    if (childAdapterPosition == 0) {
                        outRect.left = SizeUtils.dp2px(10);
                    }
                    outRect.right = SizeUtils.dp2px(10);
                }
            });
        }
        filterChildAdapter = new FilterChildAdapter();
        childRecyclerView.setAdapter(filterChildAdapter);

        this.llFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First tap builds the dialog; later taps only push the current group list into it
                // through updateData.
                if(productFilterDialog == null){
                    // Before the dialog is built, the first group, or the first two groups when
                    // there are at least two, are marked expanded.
                    if (CollectionUtils.isNotEmpty(filterItemCommonOutputList)) {
                        if(filterItemCommonOutputList.size() == 1){
                            filterItemCommonOutputList.get(0).setExpand(true);
                        }else if(filterItemCommonOutputList.size() >= 2){
                            filterItemCommonOutputList.get(0).setExpand(true);
                            filterItemCommonOutputList.get(1).setExpand(true);
                        }
                    }
                    productFilterDialog = new ProductFilterDialog((Activity) context, filterItemCommonOutputList, new FilterDialogSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            // The dialog reports a group index; recounting that group also
                            // rebuilds selectList and notifies the listener.
                            updateFilterSelectCounts(position, filterItemCommonOutputList);
                        }
                    });
                    productFilterDialog.setClearStatusListener(new ProductFilterDialog.ClearStatusListener() {
                        @Override
                        public void onClear() {
                            // Clearing resets the badge and chips and sends a null selection list
                            // to the listener; currentOrderBy is left unchanged.
                            filterChildAdapter.notifyDataSetChanged();
                            tvNumber.setText("0");
                            tvNumber.setVisibility(GONE);
                            selectList = null;
                            callbackData();
                        }
                    });
                }else{
                    productFilterDialog.updateData(filterItemCommonOutputList);
                }
                productFilterDialog.show();
                // Every opening of the dialog is logged with button_name set to filter.
                Map map = new HashMap();
                map.put("button_name", "filter");
                analyseFilter(AnalyseSPMEnums.CLICK_FILTER_TOP, map);
            }
        });
    }

    /**
     * Returns a tab with children to its default state: the recommend label, order code "8" and no
     * child selected.
     */
    private void resetRecommendChildStatus(ProductFilterItemOutput itemOutput){
        itemOutput.setName(context.getString(R.string.recommend));
        itemOutput.setOrderBy("8");
        List<ProductFilterItemOutput> childFilterItem = itemOutput.getChildFilterItem();
        if(!CollectionUtils.isEmpty(childFilterItem)){
            int cnt = childFilterItem.size();
            for (int i = 0; i < cnt; i++) {
                ProductFilterItemOutput childItem = childFilterItem.get(i);
                childItem.setSelected(false);
            }
        }
    }

    /**
     * Clears the clicked highlight on every group, called when the detail popup is dismissed.
     */
    private void updateAllClickStatus(List<FilterItemCommonOutput> filterList) {
        int cnt = filterList.size();
        for (int i = 0; i < cnt; i++) {
            FilterItemCommonOutput filterItemCommonOutput = filterList.get(i);
            filterItemCommonOutput.setNowClick(false);
        }
        filterChildAdapter.notifyDataSetChanged();
    }

    /**
     * Highlights only the group at position; for example, tapping index 2 of four groups leaves
     * indexes 0, 1 and 3 unmarked.
     */
    private void updateClickStatus(int position, List<FilterItemCommonOutput> filterList) {
        int cnt = filterList.size();
        for (int i = 0; i < cnt; i++) {
            FilterItemCommonOutput filterItemCommonOutput = filterList.get(i);
            filterItemCommonOutput.setNowClick(position == i);
        }
        filterChildAdapter.notifyDataSetChanged();
    }

    /**
     * Recounts one group and then the total over all groups. If the group at position has no
     * details it returns before the badge, selectList or listener are touched.
     */
    private void updateFilterSelectCounts(int position, List<FilterItemCommonOutput> filterList){
        FilterItemCommonOutput filterItemCommonOutput = filterList.get(position);
        List<FilterItemDetailOutput> detailList = filterItemCommonOutput.getDetailList();
        if(CollectionUtils.isEmpty(detailList)) {
            return;
        }
        int selectCnt = 0;
        for (FilterItemDetailOutput detailOutput : detailList) {
            if(detailOutput.isSelect()){
                selectCnt++;
            }
        }
        filterItemCommonOutput.setSelectNumber(selectCnt);
        // The total is recomputed over every group instead of being adjusted by a delta, so it
        // stays correct whichever group changed; for example, 2 selected in one group and 1 in
        // another gives a badge of 3.
        int total = 0;
        int allCnt = filterList.size();
        for (int i = 0; i < allCnt; i++) {
            List<FilterItemDetailOutput> tmpDetailList = filterList.get(i).getDetailList();
            if(CollectionUtils.isEmpty(tmpDetailList)) {
                continue;
            }
            for (FilterItemDetailOutput detailOutput : tmpDetailList) {
                if(detailOutput.isSelect()){
                    total++;
                }
            }
        }
        if(total > 0) {
            tvNumber.setVisibility(View.VISIBLE);
            tvNumber.setText(String.valueOf(total));
        } else {
            tvNumber.setVisibility(View.GONE);
        }
        // Only the changed chip is redrawn, since just that group's selectNumber was updated here.
        filterChildAdapter.notifyItemChanged(position);

        selectList = getSelectList(filterList);
        callbackData();
    }

    /**
     * Builds new group objects holding the type and display values plus only the selected detail
     * objects, which are added as references and not copied. Groups whose selectNumber is zero are
     * left out, so with nothing selected the result is an empty list, not null.
     */
    private List<FilterItemCommonOutput> getSelectList(List<FilterItemCommonOutput> filterList) {
        List<FilterItemCommonOutput> resultList = new ArrayList<>();
        FilterItemCommonOutput commonOutput;
        for (FilterItemCommonOutput itemCommonOutput : filterList) {
            if (itemCommonOutput.getSelectNumber() > 0) {
                commonOutput = new FilterItemCommonOutput();
                commonOutput.setType(itemCommonOutput.getType());
                commonOutput.setShowVal(itemCommonOutput.getShowVal());
                commonOutput.setShowValOriginal(itemCommonOutput.getShowValOriginal());
                List<FilterItemDetailOutput> detailList = new ArrayList<>();
                for (FilterItemDetailOutput detailOutput : itemCommonOutput.getDetailList()) {
                    if (detailOutput.isSelect()) {
                        detailList.add(detailOutput);
                    }
                }
                commonOutput.setDetailList(detailList);
                resultList.add(commonOutput);
            }
        }
        return resultList;
    }

    /**
     * Applies a tap on sort tab position: it marks that tab selected and all others unselected,
     * resets price tabs that were not tapped, then takes the tapped tab's order code as
     * currentOrderBy and notifies the listener.
     */
    private void updateUIStatus(int position) {
        if (CollectionUtils.isEmpty(filterItemOutputList)) {
            return;
        }
        ProductFilterItemOutput currentFilterItemOutput = filterItemOutputList.get(position);
        if (currentFilterItemOutput.isHaveChild()) {
            // Item with a child list: select it, deselect the others and reset price sorting
            currentFilterItemOutput.setSelected(true);
            for (int i = 0; i < filterItemOutputList.size(); i++) {
                if (i != position) {
                    ProductFilterItemOutput itemOutput = filterItemOutputList.get(i);
                    itemOutput.setSelected(false);
                    // Price tabs that were not tapped go back to order "1" with a zero click
                    // count, so their next tap starts the cycle again.
                    if(itemOutput.isPriceItem()){
                        itemOutput.setOrderBy("1");
                        itemOutput.setClickTimes(0);
                    }
                }
            }
        } else {
            for (int i = 0; i < filterItemOutputList.size(); i++) {
                ProductFilterItemOutput filterItemOutput = filterItemOutputList.get(i);
                if (i == position) {
                    filterItemOutput.setSelected(true);
                    if(filterItemOutput.isPriceItem()){
                        // Each tap on the price tab increments its click count, and odd counts
                        // give order "1" while even counts give "2": first tap 1 gives "1", second
                        // tap 2 gives "2", third tap 3 gives "1".
                        int clickTimes = filterItemOutput.isPriceItem() ? filterItemOutput.getClickTimes() + 1 : 0;
                        filterItemOutput.setClickTimes(clickTimes);
                        if(filterItemOutput.isPriceItem() && filterItemOutput.getClickTimes() > 0){
                            filterItemOutput.setOrderBy(filterItemOutput.getClickTimes() % 2 == 1 ? "1" : "2");
                        }
                    }
                } else {
                    filterItemOutput.setSelected(false);
                    // When a plain tab is chosen, tabs with children lose their chosen child and
                    // return to the recommend label and order "8".
                    if(filterItemOutput.isHaveChild()){
                        resetRecommendChildStatus(filterItemOutput);
                    }
                    if(filterItemOutput.isPriceItem()){
                        filterItemOutput.setOrderBy("1");
                        filterItemOutput.setClickTimes(0);
                    }
                }
            }
        }
        // The order code is read after the loops so it reflects any price toggle just applied.
        currentOrderBy = currentFilterItemOutput.getOrderBy();
        callbackData();
        filterViewAdapter.notifyDataSetChanged();
    }

    public void dismissCategory() {
        if (CollectionUtils.isEmpty(filterItemOutputList)) {
            return;
        }
        for (int i = 0; i < filterItemOutputList.size(); i++) {
            ProductFilterItemOutput filterItemOutput = filterItemOutputList.get(i);

        }
        filterViewAdapter.notifyDataSetChanged();
    }

    public void updateCategoryCount(int count) {
        if (CollectionUtils.isEmpty(filterItemOutputList)) {
            return;
        }
        for (int i = 0; i < filterItemOutputList.size(); i++) {
            ProductFilterItemOutput filterItemOutput = filterItemOutputList.get(i);
        }
        filterViewAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the badge and selection and drops the popups and dialog so they are rebuilt on next
     * use; the group list, the tabs and currentOrderBy are kept and no callback is sent.
     */
    public void resetData() {
        tvNumber.setText("0");
        tvNumber.setVisibility(GONE);
        selectList = null;
        filterItemChildListPopup = null;
        productFilterDialog = null;
        filterRecommendPopup = null;
    }

    /**
     * An empty or null list is ignored and the previous tabs stay. Otherwise a new adapter is
     * built each call and the recommend popup is discarded so it picks up the new children.
     */
    public void setData(List<ProductFilterItemOutput> filterItemOutputList) {
        if (CollectionUtils.isEmpty(filterItemOutputList)) {
            return;
        }
        this.filterItemOutputList = filterItemOutputList;
        filterRecommendPopup = null;
        filterViewAdapter = new FilterViewNewAdapter(filterItemOutputList);
        recyclerView.setAdapter(filterViewAdapter);
        filterViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tabs with children open the recommend popup, anchored to the first visible tab
                // view; other tabs apply the tap directly.
                if (filterItemOutputList.get(position).isHaveChild()) {
                    // The popup is created once per tab list with the children of the item first
                    // clicked and is reused afterwards.
                    if (filterRecommendPopup == null) {
                        filterRecommendPopup = new FilterRecommendPopup((Activity) context, filterItemOutputList.get(position).getChildFilterItem());
                        filterRecommendPopup.setOnSelectListener(new FilterRecommendPopup.RecommendSelectListener() {
                            @Override
                            public void onSelect(ProductFilterItemOutput itemOutput) {
                                // The chosen child's order code and name are copied onto the tab
                                // before updateUIStatus, which reads that order code into
                                // currentOrderBy.
                                filterItemOutputList.get(position).setOrderBy(itemOutput.getOrderBy());
                                filterItemOutputList.get(position).setName(itemOutput.getName());
                                updateUIStatus(position);
                                Map map = new HashMap();
                                map.put("button_name", itemOutput.getName());
                                map.put("value_id", itemOutput.getOrderBy());
                                analyseFilter(AnalyseSPMEnums.CLICK_FILTER_TOP, map);
                            }
                        });
                    }
                    filterRecommendPopup.showPopup(recyclerView.getChildAt(0));
                } else {
                    updateUIStatus(position);
                }

            }
        });
    }

    public void setFilterClickListener(FilterNewClickListener filterClickListener) {
        this.filterClickListener = filterClickListener;
    }

    public void setFilterPopupListener(FilterPopupListener filterPopupListener) {
        this.filterPopupListener = filterPopupListener;
    }

    /**
     * Forwards to whichever of the detail popup and dialog currently exist; ones not yet built are
     * skipped and do not receive the setting when they are created later.
     */
    public void setTagClickable(boolean clickable) {
        if (filterItemChildListPopup != null) {
            filterItemChildListPopup.setTagClickable(clickable);
        }
        if (productFilterDialog != null) {
            productFilterDialog.setTagClickable(clickable);
        }
    }

    /**
     * An empty or null list hides the filter button and chip row but keeps the old group list.
     * Otherwise the list is stored, the detail popup is discarded, both controls are shown and the
     * chips are bound.
     */
    public void setFilterData(List<FilterItemCommonOutput> filterList) {
        if (CollectionUtils.isEmpty(filterList)) {
            llFilter.setVisibility(View.GONE);
            childRecyclerView.setVisibility(View.GONE);
            return;
        }
        filterItemCommonOutputList = filterList;
        filterItemChildListPopup = null;

        llFilter.setVisibility(View.VISIBLE);
        childRecyclerView.setVisibility(View.VISIBLE);

        filterChildAdapter.setNewData(filterList);
        filterChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlighting happens before the popup is shown so the tapped chip appears active
                // while the popup is open.
                updateClickStatus(position, filterList);
                // The popup is built once per group list; later taps swap in the tapped group's details and
                // position through updateData.
                if(filterItemChildListPopup == null) {
                    filterItemChildListPopup = new FilterItemChildListPopup((Activity) context, filterList.get(position).getDetailList(), position);
                    filterItemChildListPopup.setFilterSelectListener(new FilterItemChildListPopup.FilterSelectListener() {
                        @Override
                        public void onDismiss(boolean isDismiss) {
                            // Dismissal clears the highlight on all groups.
                            updateAllClickStatus(filterList);
                        }

                        @Override
                        public void onReset(int childId) {
                            // Both reset and select report a group index and trigger the same
                            // recount, badge update and callback.
                            updateFilterSelectCounts(childId, filterList);
                        }

                        @Override
                        public void onSelect(int childId) {
                            updateFilterSelectCounts(childId, filterList);
                        }
                    });
                }else{
                    filterItemChildListPopup.updateData(filterList.get(position).getDetailList(), position);
                }

                // The listener is told before the popup appears.
                if (filterPopupListener != null) {
                    filterPopupListener.onShowPopup();
                }
                filterItemChildListPopup.showPopup(ProductFilterViewNew.this);
                filterItemChildListPopup.setDismissListener();
            }
        });
    }

}

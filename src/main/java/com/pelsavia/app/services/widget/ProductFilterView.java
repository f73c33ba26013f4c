/*
 * A horizontal strip of filter chips backed by a RecyclerView. setData stores the caller's list,
 * builds the adapter, and routes each click first through updateUI and then to the optional
 * FilterClickListener. updateUI rewrites selection state on the shared FilterItemOutput objects.
 * Single-select items act as one exclusive group in which a price item flips sort order on
 * repeated clicks. The first multi-select item is handled separately by updateCategoryCount and
 * dismissCategory. Clicks and those two methods do nothing until setData has received a non-empty
 * list.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.api.output.FilterItemOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.ui.adapter.FilterViewAdapter;

import java.util.List;

public class ProductFilterView extends LinearLayout {

    private List<FilterItemOutput> filterItemOutputList;
    private Context context;
    private RecyclerView recyclerView;
    private FilterViewAdapter filterViewAdapter;
    private FilterClickListener filterClickListener;

    public ProductFilterView(Context context) {
        this(context, null);
    }

    public ProductFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setGravity(Gravity.CENTER_VERTICAL);
        initView();
    }


    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.product_filter_view, this);
        recyclerView = view.findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        // Each chip gets 10 dp on both sides, so neighbours sit 20 dp apart and the ends are inset
        // by 10 dp.
        if (recyclerView.getItemDecorationCount() < 1) {
            //设置条目间距
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.left = SizeUtils.dp2px(10);
                    outRect.right = SizeUtils.dp2px(10);
                }
            });
        }
    }

    /**
     * The position comes straight from the adapter click and is used as a list index.
     */
    private void updateUI(int position) {
        if (CollectionUtils.isEmpty(filterItemOutputList)) {
            return;
        }
        FilterItemOutput itemOutput = filterItemOutputList.get(position);
        // A multi-select item is only marked selected and does not affect the exclusive group.
        if (itemOutput.isMultiSelect()) {
            itemOutput.setSelected(true);
            filterViewAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < filterItemOutputList.size(); i++) {
                FilterItemOutput item = filterItemOutputList.get(i);
                // Multi-select items keep their state while the exclusive group is updated.
                if (item.isMultiSelect()) {
                    continue;
                }
                if (i == position) {
                    item.setSelected(true);
                    // Only a price item counts repeated clicks; any other selected item resets its
                    // count to 0.
                    item.setClickTimes(item.isPriceItem() ? item.getClickTimes() + 1 : 0);
                    if (item.isPriceItem() && item.getClickTimes() > 0) {
                        // Odd counts give "1" and even counts give "2", so the first, second and
                        // third clicks on the price item produce 1, 2, 1.
                        item.setOrderBy(item.getClickTimes() % 2 == 1 ? "1" : "2");
                    }
                } else {
                    // Selecting another item clears this one and resets a price item to count 0
                    // and order "1", so its next click starts again at "1".
                    item.setSelected(false);
                    item.setClickTimes(0);
                    if (item.isPriceItem()) {
                        item.setOrderBy("1");
                    }
                }
            }
            filterViewAdapter.notifyDataSetChanged();
        }
    }

    public void dismissCategory() {
        if (CollectionUtils.isEmpty(filterItemOutputList)) {
            return;
        }
        for (int i = 0; i < filterItemOutputList.size(); i++) {
            FilterItemOutput item = filterItemOutputList.get(i);
            // Only the first multi-select item is changed; the loop stops there.
            if (item.isMultiSelect()) {
                item.setMultiDismiss(true);
                break;
            }
        }
        filterViewAdapter.notifyDataSetChanged();
    }

    public void setData(List<FilterItemOutput> list) {
        // A null or empty list keeps the previous list and adapter, so the earlier data stays
        // shown.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        // The caller's list is kept by reference, so selection changes made on clicks show up in
        // that list.
        filterItemOutputList = list;
        filterViewAdapter = new FilterViewAdapter(filterItemOutputList);
        recyclerView.setAdapter(filterViewAdapter);
        filterViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // State is updated before the listener runs, so onSelect sees the new selection.
                updateUI(position);
                if (filterClickListener != null) {
                    filterClickListener.onSelect(position);
                }
            }
        });
    }

    public void setFilterClickListener(FilterClickListener filterClickListener) {
        this.filterClickListener = filterClickListener;
    }

    public void updateCategoryCount(int count) {
        if (CollectionUtils.isEmpty(filterItemOutputList)) {
            return;
        }
        for (int i = 0; i < filterItemOutputList.size(); i++) {
            FilterItemOutput item = filterItemOutputList.get(i);
            if (item.isMultiSelect()) {
                // Sets the count on the first multi-select item only.
                item.setMultiSelectCount(count);
                break;
            }
        }
        filterViewAdapter.notifyDataSetChanged();
    }

    public interface FilterClickListener {
        void onSelect(int position);
    }
}

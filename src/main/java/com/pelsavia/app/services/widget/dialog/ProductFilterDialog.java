/*
 * A right-side filter panel, sized by setFilterFullScreen, that lists filter groups in a
 * RecyclerView through ProductFilterDialogAdapter. Selections are reported by the
 * FilterDialogSelectListener that is handed to the adapter, so confirm and close only dismiss.
 * Clear resets every group's count and detail items, redraws the list, then notifies an optional
 * ClearStatusListener. updateData swaps in a new list and feeds it to the adapter again.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.api.output.FilterItemCommonOutput;
import com.pelsavia.app.api.output.FilterItemDetailOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.FilterDialogSelectListener;
import com.pelsavia.app.services.widget.adapter.ProductFilterDialogAdapter;

import java.util.List;

public class ProductFilterDialog extends BaseDialog {
    private ProductFilterDialogAdapter productFilterDialogAdapter;
    private ImageView ivClose;
    private TextView tvClear;
    private TextView tvConfirm;
    private List<FilterItemCommonOutput> filterItemCommonOutputList;
    private RecyclerView filterRecyclerView;
    private FilterDialogSelectListener filterSelectListener;
    private ClearStatusListener clearStatusListener;

    /**
     * initView must have created the adapter before initData and initEvent use it. The listener
     * and list are stored first because those two methods read them.
     */
    public ProductFilterDialog(Activity context,List<FilterItemCommonOutput> filterItemCommonOutputList, FilterDialogSelectListener listener) {
        super(context, Gravity.RIGHT);
        this.filterSelectListener = listener;
        this.filterItemCommonOutputList = filterItemCommonOutputList;

        setFilterFullScreen();
        initData();
        initEvent();
    }

    /**
     * Resets the item objects in place, so the list the caller passed in loses its selections too.
     * A null list has nothing to reset; a null or empty detail list is skipped.
     */
    private void clearSelectStatus(){
        if (filterItemCommonOutputList == null) {
            return;
        }
        for (FilterItemCommonOutput filterItem : filterItemCommonOutputList) {
            filterItem.setSelectNumber(0);
            List<FilterItemDetailOutput> filterItemDetailList = filterItem.getDetailList();
            if(!CollectionUtils.isEmpty(filterItemDetailList)){
                for (FilterItemDetailOutput filterItemDetailOutput : filterItemDetailList) {
                    filterItemDetailOutput.setSelect(false);
                }
            }
        }

        // The items change in place while the list itself stays the same, so the adapter is told
        // to redraw every row.
        productFilterDialogAdapter.notifyDataSetChanged();

    }

    private void initData() {
        productFilterDialogAdapter.setNewData(filterItemCommonOutputList);
    }

    private void initEvent() {
        // Passing the listener to the adapter is what lets taps on rows report selections.
        productFilterDialogAdapter.setFilterSelectListener(filterSelectListener);
        ivClose.setOnClickListener(v -> {
            dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            dismiss();
        });
        // Clear keeps the dialog open. The listener runs after the reset, so it sees items that
        // are already cleared.
        tvClear.setOnClickListener(v -> {
            clearSelectStatus();
            if (clearStatusListener != null){
                clearStatusListener.onClear();
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_product_filter;
    }

    @Override
    public void initView(View view) {
        ivClose = view.findViewById(R.id.iv_close);
        tvClear = view.findViewById(R.id.tv_reset);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        filterRecyclerView = view.findViewById(R.id.filter_recycler_view);
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        productFilterDialogAdapter = new ProductFilterDialogAdapter();
        filterRecyclerView.setAdapter(productFilterDialogAdapter);
    }

    public void setClearStatusListener(ClearStatusListener clearStatusListener) {
        this.clearStatusListener = clearStatusListener;
    }

    public interface ClearStatusListener{
        void onClear();
    }

    /**
     * Forwards to the adapter, skipping the call when the adapter has not been created.
     */
    public void setTagClickable(boolean clickable){
        if (productFilterDialogAdapter != null){
            productFilterDialogAdapter.setTagClickable(clickable);
        }
    }

    /**
     * The new list replaces the stored one, so later clears reset it rather than the old list. A
     * null list is passed to the adapter as it is, and clearSelectStatus then has nothing to
     * reset.
     */
    public void updateData(List<FilterItemCommonOutput> filterItemCommonOutputList){
        this.filterItemCommonOutputList = filterItemCommonOutputList;
        initData();
    }
}

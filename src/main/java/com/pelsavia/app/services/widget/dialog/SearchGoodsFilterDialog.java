/*
 * Shows a right-anchored, full-screen dialog that turns a list of filter groups into typed adapter
 * rows and lets the user confirm, close or reset their choices. The constructor stores the list
 * and listener, builds rows in initData, then wires buttons in initEvent. Both steps need initView
 * to have already created the views and adapter during the BaseDialog constructor. Selections
 * reach the caller through the listener handed to the adapter. Reset changes the same filter
 * objects the rows display, so the caller's list also sees the cleared state.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.api.item.MultiItem;
import com.pelsavia.app.api.item.SearchGoodsFilterTypeItem;
import com.pelsavia.app.api.output.CommonChildFilterOutput;
import com.pelsavia.app.api.output.CommonFilterOutput;
import com.pelsavia.app.api.output.PriceRangeOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SearchGoodsFilterDialogSelectListener;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.widget.adapter.SearchGoodsFilterDialogAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  搜索商品筛选弹窗
 */
public class SearchGoodsFilterDialog extends BaseDialog {
    private SearchGoodsFilterDialogSelectListener filterSelectListener;
    private List<CommonFilterOutput> commonFilterOutputList;
    /**
     * These view fields have no initializers on purpose: an initializer would run after super()
     * returns and replace what initView assigned.
     */
    private SearchGoodsFilterDialogAdapter productFilterDialogAdapter;
    private ClearStatusListener clearStatusListener;
    private RecyclerView filterRecyclerView;
    private ImageView ivClose;
    private TextView tvConfirm;
    private TextView tvClear;

    public SearchGoodsFilterDialog(Activity context, List<CommonFilterOutput> commonFilterOutputList,
                                   SearchGoodsFilterDialogSelectListener filterSelectListener) {
        // Anchors the dialog to the right edge, and full-screen mode is applied before any rows
        // are built.
        super(context, Gravity.RIGHT);
        this.filterSelectListener = filterSelectListener;
        this.commonFilterOutputList = commonFilterOutputList;

        setFilterFullScreen();

        initData();

        initEvent();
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
        // The adapter starts empty and initData fills it through setNewData once the filter list
        // is known.
        productFilterDialogAdapter = new SearchGoodsFilterDialogAdapter(new ArrayList<>());
        filterRecyclerView.setAdapter(productFilterDialogAdapter);
    }

    // 清空选择的状态
    private void clearSelectStatus() {
        if (commonFilterOutputList == null) {
            return;
        }
        for (CommonFilterOutput commonFilterOutput : commonFilterOutputList) {
            // Style 3 groups hold a price range rather than child options, so clearing sets both
            // bounds to 0. Every other style clears the select flag of each child, and groups with
            // null or empty data are skipped.
            if (commonFilterOutput.getStyle() == 3) {
                PriceRangeOutput priceRangeOutput = commonFilterOutput.getPriceRange();
                priceRangeOutput.setSelectFrom(0);
                priceRangeOutput.setSelectTo(0);
            } else {
                List<CommonChildFilterOutput> commonFilterOutputs = commonFilterOutput.getData();
                if (CollectionUtils.isEmpty(commonFilterOutputs)) {
                    continue;
                }
                for (CommonChildFilterOutput productFilterOutput : commonFilterOutputs) {
                    productFilterOutput.setSelect(false);
                }
            }
        }
        // The rows display these same objects, so a full refresh shows the cleared state without
        // rebuilding the items.
        productFilterDialogAdapter.notifyDataSetChanged();
    }

    private void initData() {
        // 展示筛选dialog 埋点
        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.SHOW_FILTER_POPUP, new HashMap<>());

        // The show event is sent before this check, so it fires even when there is nothing to
        // show. On a null or empty list the adapter keeps whatever rows it already had.
        if (CollectionUtils.isEmpty(commonFilterOutputList)) {
            return;
        }
        List<MultiItem> itemList = new ArrayList<>();
        // Each group's style sets its row view type: 0 maps to 3001, 2 to 3002 and 3 to 3003. A
        // group with any other style, for example 1, gets no row, and the input order is kept.
        for (CommonFilterOutput commonFilterOutput : commonFilterOutputList) {
            if (commonFilterOutput.getStyle() == 0) {
                SearchGoodsFilterTypeItem<CommonFilterOutput> typeItem = new SearchGoodsFilterTypeItem<>(3001);
                typeItem.setData(commonFilterOutput);
                itemList.add(typeItem);
            } else if (commonFilterOutput.getStyle() == 2) {
                SearchGoodsFilterTypeItem<CommonFilterOutput> typeItem = new SearchGoodsFilterTypeItem<>(3002);
                typeItem.setData(commonFilterOutput);
                itemList.add(typeItem);
            } else if (commonFilterOutput.getStyle() == 3) {
                SearchGoodsFilterTypeItem<CommonFilterOutput> typeItem = new SearchGoodsFilterTypeItem<>(3003);
                typeItem.setData(commonFilterOutput);
                itemList.add(typeItem);
            }
        }
        productFilterDialogAdapter.setNewData(itemList);
    }

    private void initEvent() {
        productFilterDialogAdapter.setFilterSelectListener(filterSelectListener);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Confirm only closes the dialog; choices were already delivered through the listener
        // given to the adapter.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local reset runs first, so the listener sees filter objects that are already
                // cleared.
                clearSelectStatus();
                if (clearStatusListener != null) {
                    clearStatusListener.onClear();
                }
            }
        });
    }

    public void setClearStatusListener(ClearStatusListener clearStatusListener) {
        this.clearStatusListener = clearStatusListener;
    }

    public void setTagClickable(boolean clickable) {
        // The null check makes this a no-op if the adapter has not been created yet.
        if (productFilterDialogAdapter != null) {
            productFilterDialogAdapter.setTagClickable(clickable);
        }
    }

    /**
     * 刷新数据
     */
    public void updateData(List<CommonFilterOutput> commonFilterOutputList) {
        // Replaces the list and re-runs initData, which sends the show event again and replaces
        // the adapter rows. Clear then works on the new list, and the button listeners are not
        // registered again.
        this.commonFilterOutputList = commonFilterOutputList;
        initData();
    }

    public interface ClearStatusListener {
        void onClear();
    }
}

/*
 * Shows categories, each with a select mark, an item-driven background shade and a "more" arrow
 * when it has children. Tapping the select mark makes that row the only selected one through
 * setSelect, then reports the item to the callback. Tapping the body of a row with children opens
 * a CategoryDialog on those children. The child picked there goes to the same callback, and then
 * the dialog closes. Selection state lives on the item objects, so setSelect rewrites every item
 * and redraws the whole list.
 */
package com.pelsavia.app.services.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.CategoryTreeOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.Utils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.widget.dialog.CategoryDialog;

import java.util.List;

public class FilterCategoryAdapter extends BaseQuickAdapter<CategoryTreeOutput, BaseViewHolder> {

    private SelectCallback<CategoryTreeOutput> selectCallback;

    public FilterCategoryAdapter(List<CategoryTreeOutput> data) {
        super(R.layout.item_new_sort, data);
    }

    /**
     * Single-select: only the item at index select is marked and all others are cleared. An index
     * outside the list, such as -1, clears them all. The whole list is then redrawn.
     */
    public void setSelect(int select) {
        List<CategoryTreeOutput> data = getData();
        for(int i = 0; i < data.size(); i++) {
            CategoryTreeOutput item = data.get(i);
            if(i == select) {
                item.setSelect(true);
            } else {
                item.setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    public void setSelectCallback(SelectCallback<CategoryTreeOutput> selectCallback) {
        this.selectCallback = selectCallback;
    }

    @Override
    public void convert(BaseViewHolder helper, CategoryTreeOutput item) {
        View rlContainer = helper.getView(R.id.rl_sort_container);
        View ivSortSelect = helper.getView(R.id.iv_sort_select);
        TextView tvIvSortName = helper.getView(R.id.tv_iv_sort_name);
        View ivSortMore = helper.getView(R.id.iv_sort_more);

        tvIvSortName.setText(item.getName());

        // The position is captured at bind time and used by the select-mark click handler below.
        int position = helper.getLayoutPosition();

        if(item.isSelect()) {
            ivSortSelect.setSelected(true);
        } else {
            ivSortSelect.setSelected(false);
        }

        if(item.isBackground()) {
            rlContainer.setBackgroundColor(Utils.getContext().getResources().getColor(R.color.color_ededed));
        } else {
            rlContainer.setBackgroundColor(Utils.getContext().getResources().getColor(R.color.color_ffffff));
        }

        // The arrow appears only when the child list is non-empty, which is the same test that
        // decides whether a tap opens the dialog.
        if(CollectionUtils.isNotEmpty(item.getChildCategory())) {
            ivSortMore.setVisibility(View.VISIBLE);
        } else {
            ivSortMore.setVisibility(View.GONE);
        }

        ivSortSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(position);
                if(selectCallback != null) {
                    selectCallback.select(item);
                }
            }
        });
        rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens only for categories with children, and only when the adapter's
                // context is an Activity, because the dialog's constructor takes one. Otherwise
                // the tap does nothing.
                if(CollectionUtils.isNotEmpty(item.getChildCategory())) {
                    if(mContext instanceof Activity) {
                        CategoryDialog categoryDialog = new CategoryDialog((Activity) mContext, 0L,item.getName(), item.getChildCategory());
                        categoryDialog.addCategorySelectCallback(new SelectCallback<CategoryTreeOutput>() {
                            @Override
                            public void select(CategoryTreeOutput select) {
                                if(selectCallback != null) {
                                    selectCallback.select(select);
                                }
                                // The dialog closes after passing on the pick. The selection marks
                                // in this list are left unchanged.
                                categoryDialog.dismiss();
                            }
                        });
                        categoryDialog.show();
                    }
                }
            }
        });
    }
}

/*
 * Binds sort-option rows, showing each option's name, a selection mark driven by its select flag
 * and an extra indicator when isShowMore is set. A tap routes through setSelect, which rewrites
 * every item's flag so only the tapped position is true and redraws the list, then passes the item
 * to the optional callback.
 */
package com.pelsavia.app.services.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.SortOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SelectCallback;

import java.util.List;

/**
 * 排序Adapter
 */

public class NewSortAdapter extends BaseQuickAdapter<SortOutput, BaseViewHolder> {
    private SelectCallback<SortOutput> selectCallback;

    public NewSortAdapter(List<SortOutput> data) {
        super(R.layout.item_new_sort, data);
    }

    /**
     * A position outside the list range clears every item, since no index matches.
     */
    public void setSelect(int position) {
        List<SortOutput> datas = getData();
        for (int i = 0; i < datas.size(); i++) {
            SortOutput output = datas.get(i);
            if (i == position) {
                output.setSelect(true);
            } else {
                output.setSelect(false);
            }

        }
        // The full redraw lets convert reapply the mark on every visible row.
        notifyDataSetChanged();
    }

    public void setSelectCallback(SelectCallback<SortOutput> selectCallback) {
        this.selectCallback = selectCallback;
    }


    @Override
    public void convert(BaseViewHolder holder, SortOutput item) {
        View rl_sort_container = holder.getView(R.id.rl_sort_container);
        View iv_sort_select = holder.getView(R.id.iv_sort_select);
        TextView tv_sort_name = holder.getView(R.id.tv_iv_sort_name);
        View iv_sort_more = holder.getView(R.id.iv_sort_more);

        tv_sort_name.setText(item.getSortName());
        // The position is captured at bind time, and the click listener uses this stored value
        // when the row is tapped.
        int layoutPosition = holder.getLayoutPosition();
        if (item.isSelect()) {
            iv_sort_select.setSelected(true);
        } else {
            iv_sort_select.setSelected(false);
        }
        if (item.isShowMore()) {
            iv_sort_more.setVisibility(View.VISIBLE);
        } else {
            iv_sort_more.setVisibility(View.GONE);
        }
        rl_sort_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(layoutPosition);
                // The callback fires after the flags are rewritten, so it receives the item
                // already marked selected.
                if (selectCallback != null) {
                    selectCallback.select(item);
                }
            }
        });


    }
}

/*
 * Shows a list of size-guide entries as rows with a title and a selection icon, and keeps at most
 * one entry marked as selected. A tap on a row first moves the selection flag stored on the data
 * items through setSelect, which rebinds every row. It then reports the tapped item to the
 * registered callback.
 */
package com.pelsavia.app.services.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.SizeGuideSingleOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SelectCallback;

import java.util.List;

public class AreaSizeAdapter extends BaseQuickAdapter<SizeGuideSingleOutput, BaseViewHolder> {

    private SelectCallback<SizeGuideSingleOutput> selectCallback;

    public AreaSizeAdapter() {
        super(R.layout.item_area_name);
    }

    /**
     * Marks only the item at index as selected and clears the flag on all others. An index outside
     * 0..size-1 leaves no item selected. notifyDataSetChanged makes convert redraw every icon from
     * the new flags.
     */
    public void setSelect(int index) {
        List<SizeGuideSingleOutput> data = getData();
        for (int i = 0; i < data.size(); i++) {
            SizeGuideSingleOutput output = data.get(i);
            if (i == index) {
                output.setSelect(true);
            } else {
                output.setSelect(false);
            }
        }

        notifyDataSetChanged();
    }

    public void setSelectCallback(SelectCallback<SizeGuideSingleOutput> selectCallback) {
        this.selectCallback = selectCallback;
    }

    @Override
    public void convert(BaseViewHolder helper, SizeGuideSingleOutput item) {
        TextView tvAreaName = helper.getView(R.id.tv_area_name);
        ImageView ivSelectType = helper.getView(R.id.iv_select_type);

        tvAreaName.setText(item.getKeyTitle());
        ivSelectType.setSelected(item.isSelect());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The selection is updated before the callback runs, so the receiver already sees
                // the new flag on item.
                setSelect(helper.getLayoutPosition());

                if (selectCallback != null) {
                    selectCallback.select(item);
                }
            }
        });
    }
}

/*
 * Binds sort options as rows and highlights the row whose layout position equals selectInt, using
 * a coloured label and a visible check icon. The selection is stored as a position rather than on
 * the items. setSelectInt rebinds every row, so both the old and the new row redraw.
 */
package com.pelsavia.app.services.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.PropertyOutput;
import com.pelsavia.app.services.R;

import java.util.List;

public class SortAdapter extends BaseQuickAdapter<PropertyOutput, BaseViewHolder> {
    /**
     * Index of the highlighted row; a value outside 0..size-1, such as -1, highlights no row.
     */
    private int selectInt ;

    public SortAdapter(List<PropertyOutput> list, int selectInt) {
        super(R.layout.holder_sort, list);
        this.selectInt = selectInt;
    }

    public int getSelectInt() {
        return selectInt;
    }

    public void setSelectInt(int selectInt) {
        this.selectInt = selectInt;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, PropertyOutput item) {
        TextView tvSortText = holder.getView(R.id.tv_sort_text);
        ImageView ivSelect = holder.getView(R.id.iv_select);
        int layoutPosition = holder.getLayoutPosition();
        String name = item.getPropertyName();
        // Both branches set colour and icon visibility because holders are reused; a row at
        // position 2 with selectInt 2 gets the highlight colour and the icon.
        if(selectInt == layoutPosition){
            tvSortText.setTextColor(this.mContext.getResources().getColor(R.color.color_f3b847));
            ivSelect.setVisibility(View.VISIBLE);
        }else{
            tvSortText.setTextColor(this.mContext.getResources().getColor(R.color.select_333333));
            ivSelect.setVisibility(View.GONE);
        }
        tvSortText.setText(name);
    }
}

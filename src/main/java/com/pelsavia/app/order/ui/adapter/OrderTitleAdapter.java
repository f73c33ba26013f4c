/*
 * Drives a row of order-status tabs whose items are string resource ids. The tab whose layout
 * position equals the selected index shows its underline and the first text colour. Every other
 * tab hides the underline and uses the second colour.
 */
package com.pelsavia.app.order.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import unnamed.ViewIds6;
import com.pelsavia.app.R;

public class OrderTitleAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    /**
     * Index of the highlighted tab, starting with the first.
     */
    private int select = 0;

    public OrderTitleAdapter(List<Integer> data) {
        super(R.layout.holder_order_title, data);
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
        // Rebinds every tab so the old highlight is cleared and the new one drawn.
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, Integer item) {
        TextView tvTitle = helper.getView(ViewIds6.tv_title);
        View view = helper.getView(ViewIds6.title_line);
        int layoutPosition = helper.getLayoutPosition();
        if (select == layoutPosition) {
            view.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(0xffe10e2f);
        } else {
            // INVISIBLE rather than GONE keeps the underline's space, so tab heights stay the
            // same.
            view.setVisibility(View.INVISIBLE);
            tvTitle.setTextColor(0xff666666);
        }
        // The Integer is used as a string resource id.
        tvTitle.setText(item);
    }
}

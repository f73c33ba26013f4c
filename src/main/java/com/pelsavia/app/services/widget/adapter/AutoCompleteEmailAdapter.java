/*
 * Shows plain email suggestion strings, one per row, hiding the spacer only under the last row.
 */
package com.pelsavia.app.services.widget.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.services.R;

public class AutoCompleteEmailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AutoCompleteEmailAdapter() {
        super(R.layout.holder_auto_complete_email);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, String s) {
        View viewSpace = baseViewHolder.getView(R.id.view_space);
        TextView tvEmail = baseViewHolder.getView(R.id.tv_email);

        tvEmail.setText(s);

        // Both visibility branches are needed since a recycled holder may have come from the last
        // position.
        if (baseViewHolder.getLayoutPosition() == getData().size() - 1) {
            viewSpace.setVisibility(View.GONE);
        } else {
            viewSpace.setVisibility(View.VISIBLE);
        }
    }
}

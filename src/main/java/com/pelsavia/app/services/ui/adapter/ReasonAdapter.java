/*
 * Shows a single-choice list of reasons. Tapping a row selects every item that shares its type,
 * clears the rest and redraws. While rows bind, the adapter remembers the selected item so that
 * getSelectReason can return it.
 */
package com.pelsavia.app.services.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.ReasonOutput;
import com.pelsavia.app.services.R;

import java.util.List;

public class ReasonAdapter extends BaseQuickAdapter<ReasonOutput, BaseViewHolder> {

    /**
     * Assigned only when a selected row binds, so it stays null until such a row has been drawn.
     */
    private ReasonOutput selectReason;

    public ReasonAdapter(List<ReasonOutput> list) {
        super(R.layout.item_order_reason, list);
    }


    public ReasonOutput getSelectReason() {
        return selectReason;
    }

    @Override
    public void convert(BaseViewHolder helper, final ReasonOutput item) {
        final View selectView = helper.getView(R.id.iv_reason_select);
        final TextView textView = helper.getView(R.id.tv_reason);
        textView.setText(item.getReason());
        selectView.setSelected(item.isSelect());

        if (item.isSelect()) {
            selectReason = item;
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected does nothing.
                if (selectView.isSelected()) return;

                selectView.setSelected(true);
                for (ReasonOutput amount : getData()) {
                    // Matched by type rather than by identity, so items sharing a type become
                    // selected together; items with a null type are always cleared.
                    if (amount.getType() != null && amount.getType().equals(item.getType())) {
                        amount.setSelect(true);
                    } else {
                        amount.setSelect(false);
                    }
                }

                notifyDataSetChanged();
            }
        });
    }
}

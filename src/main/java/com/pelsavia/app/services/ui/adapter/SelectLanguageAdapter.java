/*
 * Shows a single-choice list of languages. setSelect marks the item at one position as selected,
 * clears the rest and redraws. A row tap calls setSelect with that row's position and then passes
 * the item to an optional SelectCallback.
 */
package com.pelsavia.app.services.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.LanguageCommonConfigOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SelectCallback;

import java.util.List;

public class SelectLanguageAdapter extends BaseQuickAdapter<LanguageCommonConfigOutput, BaseViewHolder> {

    private SelectCallback<LanguageCommonConfigOutput> selectCallback;

    public SelectLanguageAdapter() {
        super(R.layout.item_select_language);
    }

    /**
     * Positions are indexes into getData(); a value outside the range, such as -1, clears every
     * item. It redraws all rows, not only the two that changed.
     */
    public void setSelect(int select) {
        List<LanguageCommonConfigOutput> list = getData();
        for (int i = 0; i < list.size(); i++) {
            LanguageCommonConfigOutput area = list.get(i);
            if (i == select) {
                area.setSelect(true);
            } else {
                area.setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    public void setSelectCallback(SelectCallback<LanguageCommonConfigOutput> selectCallback) {
        this.selectCallback = selectCallback;
    }

    @Override
    public void convert(final BaseViewHolder helper, final LanguageCommonConfigOutput item) {
        TextView tvAreaName = helper.getView(R.id.tv_area_name);
        ImageView ivSelectType = helper.getView(R.id.iv_select_type);
        tvAreaName.setText(item.getName());
        ivSelectType.setSelected(item.isSelect());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind, so it follows
                // the row's current place in the list.
                setSelect(helper.getLayoutPosition());

                if (selectCallback != null) {
                    // Runs after the selection flags are updated, so the item it receives is
                    // already marked selected.
                    selectCallback.select(item);
                }
            }
        });
    }
}

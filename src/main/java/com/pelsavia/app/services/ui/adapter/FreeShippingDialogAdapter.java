/*
 * Lists shipping modes in a dialog, optionally with radio icons. Tapping a row marks its item,
 * notifies the callback, then calls checkSelect, which leaves only items with that id selected and
 * redraws the list. The divider under a row is hidden on the last position, counted against the
 * list given to the constructor.
 */
package com.pelsavia.app.services.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.LogisticsModeOutput;
import com.pelsavia.app.services.R;

import java.util.List;

public class FreeShippingDialogAdapter extends BaseQuickAdapter<LogisticsModeOutput, BaseViewHolder> {
    /**
     * The reference to the constructor's list is used only for the last-row divider check.
     * Selection changes go through getData.
     */
    private List<LogisticsModeOutput> data;
    private boolean isShowRadio;

    public FreeShippingDialogAdapter(List<LogisticsModeOutput> data, boolean isShowRadio) {
        super(R.layout.dialog_item_shipping, data);
        this.data = data;
        this.isShowRadio = isShowRadio;
    }

    /**
     * Matching is by id. A null itemCode clears every item, and several items sharing the tapped
     * id all end up selected.
     */
    private void checkSelect(String itemCode) {

        for(LogisticsModeOutput item : getData()) {
            if(itemCode != null && itemCode.equals(item.getId())) {
                item.setSelectDefault(true);
            } else {
                item.setSelectDefault(false);
            }
        }
        notifyDataSetChanged();
    }

    private FreeShippingCallback callback;

    public void setCallback(FreeShippingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void convert(BaseViewHolder helper, LogisticsModeOutput item) {
        ImageView ivCheckShipping = helper.getView(R.id.iv_check_shipping);
        RelativeLayout rlShippingContainer = helper.getView(R.id.rl_shipping_container);
        TextView tvSubtitle = helper.getView(R.id.tv_subtitle);
        TextView tvContent = helper.getView(R.id.tv_content);
        View viewLine = helper.getView(R.id.view_line);

        if(isShowRadio) {
            ivCheckShipping.setVisibility(View.VISIBLE);
            ivCheckShipping.setSelected(item.isSelectDefault());
        } else {
            ivCheckShipping.setVisibility(View.GONE);
        }

        tvSubtitle.setText(item.getName());
        tvContent.setText(item.getDesc());
        // For example, with 3 items the row at position 2 hides its divider. When the list is
        // null, every row shows one.
        if(data != null && helper.getLayoutPosition() == data.size() -1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }

        rlShippingContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is marked before the callback runs, so the callback already sees it
                // selected. checkSelect then clears the others and redraws.
                item.setSelectDefault(true);
                if (callback != null) {
                    callback.callback(item);
                }
                checkSelect(item.getId());
            }
        });
    }

    public interface FreeShippingCallback {
        void callback(LogisticsModeOutput base);
    }
}

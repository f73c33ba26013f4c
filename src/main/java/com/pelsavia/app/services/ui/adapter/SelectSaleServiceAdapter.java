/*
 * Binds after-sale options as single-choice rows, each with a check icon, a subtitle and a
 * divider. convert remembers the item it finds selected in selectPaymentChannel. A tap on an
 * unchecked icon marks that item, then checkSelect sets the select flag on every item by type,
 * calls the callback, posts an AfterSaleTypeEvent carrying the chosen item, and redraws the list.
 * checkSelect calls the callback with no null check, so setCallback is expected to run before the
 * first tap.
 */
package com.pelsavia.app.services.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.event.AfterSaleTypeEvent;
import com.pelsavia.app.api.output.SelectSaleOutput;
import com.pelsavia.app.services.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectSaleServiceAdapter extends BaseQuickAdapter<SelectSaleOutput, BaseViewHolder> {
    /**
     * Holds the item last seen selected during a bind or tap, and is sent as the payload of the
     * posted event.
     */
    private SelectSaleOutput selectPaymentChannel;
    private View.OnClickListener callback;
    /**
     * Same list handed to the base adapter; convert uses its size to find the last row.
     */
    private List<SelectSaleOutput> data;


    public SelectSaleServiceAdapter(List<SelectSaleOutput> data) {
        super(R.layout.dialog_item_shipping, data);
        this.data = data;
    }

    public void setCallback(View.OnClickListener callback) {
        this.callback = callback;
    }

    @Override
    public void convert(BaseViewHolder holder, SelectSaleOutput data) {
        ImageView ivCheckShipping = holder.getView(R.id.iv_check_shipping);
        TextView tvSubtitle = holder.getView(R.id.tv_subtitle);
        TextView tvContent = holder.getView(R.id.tv_content);
        View viewLine = holder.getView(R.id.view_line);
        tvSubtitle.setText(data.getContent());
        ivCheckShipping.setSelected(data.isSelect());
        ivCheckShipping.setVisibility(View.VISIBLE);
        tvContent.setVisibility(View.GONE);
        // The last row hides its divider. With 3 items, position 2 hides it and positions 0 and 1
        // show it. Both branches set visibility because holders are reused between rows.
        if (holder.getLayoutPosition() == this.data.size() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }

        if (data.isSelect()) {
            selectPaymentChannel = data;
        }

        ivCheckShipping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a row that is already checked does nothing, so no duplicate event is
                // posted.
                if (ivCheckShipping.isSelected()) {
                    return;
                }
                ivCheckShipping.setSelected(true);
                selectPaymentChannel = data;
                data.setSelect(true);

                checkSelect(data.getType());

            }
        });
    }

    /**
     * Selection is matched by type, not by identity: every item sharing the tapped type becomes
     * selected and all others are cleared. notifyDataSetChanged then rebinds, so the previously
     * checked row loses its check icon.
     */
    private void checkSelect(byte type) {
        List<SelectSaleOutput> dataList = getData();
        for (SelectSaleOutput output : dataList) {
            if (type == output.getType()) {
                output.setSelect(true);
            } else {
                output.setSelect(false);
            }
        }
        callback.onClick(null);
        EventBus.getDefault().post(new AfterSaleTypeEvent(AfterSaleTypeEvent.AFTER_SALE_TYPE, selectPaymentChannel));
        notifyDataSetChanged();
    }
}

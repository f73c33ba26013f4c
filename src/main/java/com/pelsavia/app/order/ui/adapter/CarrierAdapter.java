/*
 * Renders a selectable carrier list with optional letter headers. A tap marks every entry whose
 * name equals the tapped one as selected and clears the rest, then reports the name to the
 * registered callback and redraws all rows.
 */
package com.pelsavia.app.order.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.CarrierOutput;
import com.pelsavia.app.services.callback.SelectCallback;

import java.util.List;

import unnamed.ViewIds6;

public class CarrierAdapter extends BaseQuickAdapter<CarrierOutput, BaseViewHolder> {
    /**
     * Optional and set through addSelectListener; while it is null, taps only update the selection
     * flags.
     */
    private SelectCallback<String> carrierCallback;

    public CarrierAdapter(List<CarrierOutput> datas) {
        super(R.layout.holder_carrier, datas);

    }

    @Override
    public void convert(BaseViewHolder helper, CarrierOutput item) {
        View container = helper.getView(ViewIds6.ll_country_container);
        TextView tv_letter = helper.getView(ViewIds6.tv_letter);
        ImageView iv_country_select = helper.getView(ViewIds6.iv_country_select);
        TextView tv_country_name = helper.getView(ViewIds6.tv_country_name);

        // The header is shown only on entries flagged as letter info, and hidden otherwise so a
        // recycled row does not keep an old letter.
        if (item.isLetterInfo()) {
            tv_letter.setVisibility(View.VISIBLE);
            tv_letter.setText(item.getLetter());
        } else {
            tv_letter.setVisibility(View.GONE);
        }
        tv_country_name.setText(item.getName());
        if (item.isSelect()) {
            iv_country_select.setSelected(true);
        } else {
            iv_country_select.setSelected(false);
        }
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is matched by name, so two entries sharing a name are both marked
                // selected. Every entry's flag is rewritten before the redraw.
                for (CarrierOutput datum : getData()) {
                    if (item.getName().equals(datum.getName())) {
                        datum.setSelect(true);
                    } else {
                        datum.setSelect(false);
                    }
                }
                if (carrierCallback != null) {
                    carrierCallback.select(item.getName());
                }
                // A full refresh is needed because any row's selected icon may have changed, not
                // just the tapped one.
                notifyDataSetChanged();
            }
        });
    }

    public void addSelectListener(SelectCallback<String> carrierCallback) {
        this.carrierCallback = carrierCallback;

    }
}

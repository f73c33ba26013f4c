/*
 * Renders description rows as key and value text pairs taken from MapDataOutput items.
 */
package com.pelsavia.app.category.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.MapDataOutput;

import java.util.List;

import unnamed.ViewIds;

public class ItemAdapter extends BaseQuickAdapter<MapDataOutput, BaseViewHolder> {
    public ItemAdapter(List<MapDataOutput> data) {
        super(R.layout.holder_description_info, data);
    }

    @Override
    public void convert(BaseViewHolder holder, MapDataOutput model) {
        TextView tv_description_key = holder.getView(ViewIds.tv_description_key);
        TextView tv_description_value = holder.getView(ViewIds.tv_description_value);

        // Key and value are shown exactly as given; a null from either getter goes straight to
        // setText, which shows empty text.
        String key = model.getKey();
        String value = model.getValue();
        tv_description_key.setText(key);
        tv_description_value.setText(value);
    }
}

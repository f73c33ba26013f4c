/*
 * Lists material attributes as name and value pairs, one row per MaterialDetailOutput, with the
 * value drawn in synthetic bold.
 */
package com.pelsavia.app.services.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.MaterialDetailOutput;
import com.pelsavia.app.services.R;

public class MaterialDetailAdapter extends BaseQuickAdapter<MaterialDetailOutput, BaseViewHolder> {
    public MaterialDetailAdapter() {
        super(R.layout.item_material_name);
    }

    @Override
    public void convert(BaseViewHolder helper, MaterialDetailOutput model) {
        TextView tvMaterialName = helper.getView(R.id.tv_material_name);
        TextView tvMaterialValue = helper.getView(R.id.tv_material_value);
        tvMaterialName.setText(model.getName());
        tvMaterialValue.setText(model.getValue());
        // Fake bold thickens the glyph strokes through the paint, so it works even when the font
        // has no bold face.
        tvMaterialValue.getPaint().setFakeBoldText(true);
    }
}

/*
 * Shows each ProductDetailPropertyOutput's value as one text row in the item_detail_size_text
 * layout.
 */
package com.pelsavia.app.category.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.ProductDetailPropertyOutput;

import java.util.List;

import unnamed.ViewIds;

public class TextAdapter extends BaseQuickAdapter<ProductDetailPropertyOutput, BaseViewHolder> {

    public TextAdapter(List<ProductDetailPropertyOutput> datas) {
        super(R.layout.item_detail_size_text, datas);
    }

    @Override
    public void convert(BaseViewHolder holder, ProductDetailPropertyOutput item) {
        // Null entries are skipped, so their row keeps whatever text it had from an earlier bind.
        if(item==null)return;
        TextView tv = holder.getView(ViewIds.iv_size_text);
        tv.setText(item.getValue());

    }
}

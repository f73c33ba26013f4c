/*
 * Binds size ruler rows, each a title plus a SizeRulerView. The title is the base object's English
 * product name in fake bold. The ruler gets the item's ruler data and chosen index, so the chosen
 * position lives on the item and is redrawn on every bind.
 */
package com.pelsavia.app.services.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.SizeRulerOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.widget.viewpage.SizeRulerView;

import java.util.List;

public class SizeRulerAdapter extends BaseQuickAdapter<SizeRulerOutput, BaseViewHolder> {
    public SizeRulerAdapter(List<SizeRulerOutput> data) {
        super(R.layout.item_size_ruler, data);
    }

    @Override
    public void convert(BaseViewHolder holder, SizeRulerOutput item) {
        TextView textView = holder.getView(R.id.tv_title);
        SizeRulerView sizeRulerView = holder.getView(R.id.size_ruler_view);
        // The title is set only when baseVO is present. Without it the title is cleared,
        // and fake bold is not applied.
        if (item.getBaseVO() != null) {
            textView.setText(item.getBaseVO().getProEnName());
            textView.getPaint().setFakeBoldText(true);
        } else {
            textView.setText("");
            textView.getPaint().setFakeBoldText(false);
        }
        sizeRulerView.setData(item.getSizeRulerOutput(), item.getChooseIndex());
    }
}

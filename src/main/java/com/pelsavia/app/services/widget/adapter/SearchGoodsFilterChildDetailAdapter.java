/*
 * Builds one tag view per child filter option for a flow layout. Each view shows the option's name
 * and carries its select flag as the view's selected state.
 */
package com.pelsavia.app.services.widget.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelsavia.app.api.output.CommonChildFilterOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.widget.tag.FlowLayout;
import com.pelsavia.app.services.widget.tag.TagAdapter;

import java.util.List;

public class SearchGoodsFilterChildDetailAdapter extends TagAdapter<CommonChildFilterOutput> {

    private Context context;


    public SearchGoodsFilterChildDetailAdapter(Context context, List<CommonChildFilterOutput> mList) {
        super(context, mList);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, CommonChildFilterOutput item) {
        // Inflating with attachToRoot false leaves it to the flow layout to add the returned view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_goods_child_filter, parent, false);
        TextView itemText = view.findViewById(R.id.item_text);
        itemText.setText(item.getName());
        itemText.setSelected(item.isSelect());
        // A stroke width of 1 with FILL_AND_STROKE thickens the glyph outlines, so the text looks
        // bolder without a bold typeface.
        itemText.getPaint().setStrokeWidth(1.0f);
        itemText.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        return view;
    }

}

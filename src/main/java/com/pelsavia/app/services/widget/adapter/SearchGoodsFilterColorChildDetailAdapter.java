/*
 * Renders each colour filter option as a tag made of three views: a circle filled with the
 * option's code used as a colour, a selection overlay shown only when the option is selected, and
 * the option's name. Only the appearance is set here. Toggling the select flag happens in the code
 * that owns the data list, which then rebinds the tags.
 */
package com.pelsavia.app.services.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelsavia.app.api.output.CommonChildFilterOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.widget.tag.FlowLayout;
import com.pelsavia.app.services.widget.tag.TagAdapter;

import java.util.List;

public class SearchGoodsFilterColorChildDetailAdapter extends TagAdapter<CommonChildFilterOutput> {

    private Context context;


    public SearchGoodsFilterColorChildDetailAdapter(Context context, List<CommonChildFilterOutput> mList) {
        super(context, mList);
        this.context = context;
    }

    /**
     * Fills the view with an oval of the given colour string. Color.parseColor throws on a null or
     * unparseable code; the catch prints the stack trace and leaves whatever background the layout
     * already gave the view.
     */
    private void setColorCircle(TextView textView, String color) {
        try {
            GradientDrawable bgDrawable = new GradientDrawable();
            bgDrawable.setShape(GradientDrawable.OVAL);
            bgDrawable.setColor(Color.parseColor(color));
            textView.setBackground(bgDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getView(FlowLayout parent, int position, CommonChildFilterOutput item) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_goods_color_child_filter, parent, false);
        TextView tvColor = view.findViewById(R.id.tv_color);
        TextView tvSelect = view.findViewById(R.id.tv_select_bg);
        TextView itemText = view.findViewById(R.id.item_text);

        // White uses a dedicated drawable instead of a plain filled oval. The comparison ignores
        // case, so "#FFFFFF" also matches, but "#fff" falls through to setColorCircle.
        if ("#ffffff".equalsIgnoreCase(item.getCode())) {
            tvColor.setBackgroundResource(R.drawable.oval_white);
        } else {
            setColorCircle(tvColor, item.getCode());
        }


        // The overlay and the text's selected state both come from the same flag, so they always
        // agree after a bind.
        tvSelect.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
        itemText.setText(item.getName());
        itemText.setSelected(item.isSelect());
        itemText.getPaint().setStrokeWidth(1.0f);
        itemText.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        return view;
    }

}

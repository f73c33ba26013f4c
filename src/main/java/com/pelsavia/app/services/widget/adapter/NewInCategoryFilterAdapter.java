/*
 * Builds the tag views for category filters in a flow layout, showing each category's title on a
 * background that reflects whether it is selected.
 */
package com.pelsavia.app.services.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelsavia.app.api.output.FlashDealsOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.widget.tag.FlowLayout;
import com.pelsavia.app.services.widget.tag.TagAdapter;

import java.util.List;

public class NewInCategoryFilterAdapter extends TagAdapter<FlashDealsOutput.CategoryFlashOutput> {
    private Context context;

    public NewInCategoryFilterAdapter(Context context, List<FlashDealsOutput.CategoryFlashOutput> datas) {
        super(context, datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, FlashDealsOutput.CategoryFlashOutput output) {
        // A new view is inflated on every call; no earlier view is reused.
        View view = LayoutInflater.from(context).inflate(R.layout.item_category_filter, parent, false);

        View container = view.findViewById(R.id.rl_item_container);
        TextView textView = view.findViewById(R.id.item_text);
        textView.setText(output.getTitle());
        // Selected categories get the corner_fffbf1_15 background, and all others get
        // corner_f6f6f6_15.
        container.setBackgroundResource(output.isSelect() ? R.drawable.corner_fffbf1_15 : R.drawable.corner_f6f6f6_15);
        return view;
    }
}

/*
 * Builds one tag view per category for a FlowLayout, showing the name and choosing one of two
 * rounded backgrounds from the item's isSelect flag.
 */
package com.pelsavia.app.services.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelsavia.app.api.output.CategoryTreeOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.widget.tag.FlowLayout;
import com.pelsavia.app.services.widget.tag.TagAdapter;

import java.util.List;

public class CategoryFilterAdapter extends TagAdapter<CategoryTreeOutput> {
    private Context context;

    public CategoryFilterAdapter(Context context, List<CategoryTreeOutput> datas) {
        super(context, datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, CategoryTreeOutput categorySecondInfoOutput) {
        // A fresh view is inflated on every call, and attachToRoot false leaves adding it to the
        // parent to the caller.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_category_filter, parent, false);
        View rlContainer = inflate.findViewById(R.id.rl_item_container);
        TextView tvText = inflate.findViewById(R.id.item_text);
        tvText.setText(categorySecondInfoOutput.getName());

        // Selection is read from the data object, so a changed isSelect shows only after getView
        // runs again for that position.
        rlContainer.setBackgroundResource(categorySecondInfoOutput.isSelect() ?
                R.drawable.corner_fffbf1_15 : R.drawable.corner_f6f6f6_15);
        return inflate;
    }
}

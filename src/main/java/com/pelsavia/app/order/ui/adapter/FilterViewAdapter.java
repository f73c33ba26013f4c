/*
 * Builds one filter chip per CommentFilterOutput for a FlowLayout. The chip's background and
 * selected state follow the select flag, a count label shows the number in parentheses, and the
 * icon is chosen by filter type. Each chip is inflated fresh on every call.
 */
package com.pelsavia.app.order.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavia.app.R;
import com.pelsavia.app.api.output.CommentFilterOutput;
import com.pelsavia.app.services.widget.tag.FlowLayout;
import com.pelsavia.app.services.widget.tag.TagAdapter;

import java.util.List;

import unnamed.DrawableIds9;
import unnamed.DrawableResources4;
import unnamed.ViewIds6;

public class FilterViewAdapter extends TagAdapter<CommentFilterOutput> {
    public FilterViewAdapter(Context context, List<CommentFilterOutput> datas) {
        super(context, datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, CommentFilterOutput output) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_comment_filter, parent, false);
        LinearLayout ll_filter = view.findViewById(ViewIds6.ll_filter);
        ll_filter.setSelected(output.isSelect());
        ll_filter.setBackgroundResource(output.isSelect() ? DrawableIds9.corner_fffbf1_12 : DrawableIds9.corner_f6f6f6_12);
        ImageView iv_filter = view.findViewById(ViewIds6.iv_filter);
        TextView tv_filter_count = view.findViewById(ViewIds6.tv_filter_count);
        int count = output.getCount();
        // Counts above 999 are capped: 1500 gives (999+), 42 gives (42), and 999 stays (999).
        StringBuilder tagCount = new StringBuilder();
        tagCount.append("(");
        if (count > 999) {
            tagCount.append("999+)");
        } else {
            tagCount.append(count).append(")");
        }
        tv_filter_count.setText(tagCount.toString());
        // Only filter types 0 to 3 get an icon. Any other type leaves the freshly inflated image
        // with its layout default.
        if (output.getFilterType() == 0) {
            iv_filter.setBackgroundResource(DrawableResources4.icon_filter_all);
        } else if (output.getFilterType() == 1) {
            iv_filter.setBackgroundResource(DrawableResources4.icon_filter_picture);
        } else if (output.getFilterType() == 2) {
            iv_filter.setBackgroundResource(DrawableResources4.icon_five_star);
        } else if (output.getFilterType() == 3) {
            iv_filter.setBackgroundResource(DrawableResources4.icon_four_star);
        }
        return view;
    }
}

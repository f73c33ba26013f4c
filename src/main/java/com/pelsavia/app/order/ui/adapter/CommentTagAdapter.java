/*
 * Supplies FlowLayout tag views for comment labels. Each view is inflated fresh from
 * item_comment_label and styled from the label's select flag.
 */
package com.pelsavia.app.order.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelsavia.app.R;
import com.pelsavia.app.api.output.CommentLabelOutput;
import com.pelsavia.app.services.widget.tag.FlowLayout;
import com.pelsavia.app.services.widget.tag.TagAdapter;

import java.util.List;

import unnamed.DrawableIds9;
import unnamed.ViewIds6;

public class CommentTagAdapter extends TagAdapter<CommentLabelOutput> {
    public CommentTagAdapter(Context context, List<CommentLabelOutput> datas) {
        super(context, datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, CommentLabelOutput output) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_comment_label, parent, false);
        TextView tagLabel = view.findViewById(ViewIds6.tv_tag_comment_label);
        tagLabel.setText(output.getLabelName());
        // Selected state and background drawable are set together in both branches, so the label's
        // look always follows its own flag.
        if (output.isSelect()) {
            tagLabel.setSelected(true);
            tagLabel.setBackgroundResource(DrawableIds9.corner_f3b847_4);
        } else {
            tagLabel.setSelected(false);
            tagLabel.setBackgroundResource(DrawableIds9.corner_f5f5f5_4);
        }
        return view;
    }
}

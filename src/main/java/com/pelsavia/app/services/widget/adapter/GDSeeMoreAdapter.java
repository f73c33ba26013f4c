/*
 * Binds "see more" entries, each with a title, an optional subtitle, an icon, and one text color
 * shared by title and subtitle.
 */
package com.pelsavia.app.services.widget.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.GDSeeMoreOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.GlideUtils;

public class GDSeeMoreAdapter extends BaseQuickAdapter<GDSeeMoreOutput, BaseViewHolder> {

    public GDSeeMoreAdapter() {
        super(R.layout.holder_see_more);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, GDSeeMoreOutput gdSeeMoreOutput) {

        ImageView ivIcon = baseViewHolder.getView(R.id.iv_icon);
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        TextView tvSubtitle = baseViewHolder.getView(R.id.tv_subtitle);
        tvName.setText(gdSeeMoreOutput.getTitle());
        tvSubtitle.setText(gdSeeMoreOutput.getSubTitle());
        // A null or empty subtitle hides its view rather than leaving a blank line.
        tvSubtitle.setVisibility(TextUtils.isEmpty(gdSeeMoreOutput.getSubTitle()) ? View.GONE : View.VISIBLE);
        GlideUtils.intoNormal(mContext, ivIcon, gdSeeMoreOutput.getIcon());

        // The color falls back to color_333333 when titleColor is empty. Color.parseColor throws
        // for malformed text such as "#12" or an unknown name, and the catch then restores the
        // same default for both views.
        if (TextUtils.isEmpty(gdSeeMoreOutput.getTitleColor())) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tvSubtitle.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        } else {
            try {
                tvName.setTextColor(Color.parseColor(gdSeeMoreOutput.getTitleColor()));
                tvSubtitle.setTextColor(Color.parseColor(gdSeeMoreOutput.getTitleColor()));
            } catch (Exception e) {
                e.printStackTrace();
                tvName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                tvSubtitle.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }

        }
    }
}

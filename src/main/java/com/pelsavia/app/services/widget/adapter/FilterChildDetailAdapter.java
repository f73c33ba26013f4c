/*
 * Builds the tag views for a flow layout of filter options, inflating a fresh view on each getView
 * call. Each option is drawn according to its inner type: an image label sized to its image's
 * aspect ratio, text with an icon loaded asynchronously at its left, or plain text. The container
 * background then shows whether the option is selected.
 */
package com.pelsavia.app.services.widget.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelsavia.app.api.output.FilterItemDetailOutput;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.ProductDetailImageUtils;
import com.pelsavia.app.services.widget.tag.FlowLayout;
import com.pelsavia.app.services.widget.tag.TagAdapter;

import java.util.List;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class FilterChildDetailAdapter extends TagAdapter<FilterItemDetailOutput> {
    /**
     * Used for inflating item views; the same context is also handed to TagAdapter in the
     * constructor.
     */
    private Context context;

    public FilterChildDetailAdapter(Context context, List<FilterItemDetailOutput> datas) {
        super(context, datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, FilterItemDetailOutput s) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_category_filter_new, parent, false);
        View rlItemContainer = view.findViewById(R.id.rl_item_container);
        TextView textView = (TextView) view.findViewById(R.id.item_text);
        ImageView ivLabel = (ImageView) view.findViewById(R.id.iv_label);
        int innerType = s.getInnerType();
        // 1: image label, 2: text with a leading icon
        if (innerType == 1) {
            ivLabel.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);

            // The label keeps a 30 dp height, and its width scales that height by the image's
            // width-to-height ratio from ProductDetailImageUtils. For example, with heightPx 90,
            // imageWidth 270 and imageHeight 90, the width is 90 * 270 / 90 = 270 px. Multiplying
            // before the integer division keeps the rounding loss small.
            int heightPx = SizeUtils.dp2px(30);
            int width = SizeUtils.dp2px(90);
            int imageHeight = ProductDetailImageUtils.getCommonImageHeight(s.getUrl(), SizeUtils.dp2px(30));
            int imageWidth = ProductDetailImageUtils.getCommonImageWidth(s.getUrl(), width);

            ivLabel.getLayoutParams().width = heightPx * imageWidth / imageHeight;
            GlideUtils.intoWithCenterCrop(mContext, ivLabel, s.getUrl(), 4);
        } else if (innerType == 2) {
            ivLabel.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);

            // The icon arrives asynchronously. When it is ready it is placed left of the text with
            // 5 dp padding, while the text itself is already shown. onLoadCleared does nothing, so
            // the drawable set earlier is left in place.
            GlideUtils.into(mContext, s.getUrl(), new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null);
                    textView.setCompoundDrawablePadding(SizeUtils.dp2px(5));
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        } else {
            // Plain text: no compound icon, no image label.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            ivLabel.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        }
        // Text is set for every type, including type 1, where the TextView is hidden.
        textView.setText(s.getContent());
        // The background follows isSelect, so redrawing the tags is how a selection change becomes
        // visible.
        rlItemContainer.setBackgroundResource(s.isSelect() ? R.drawable.bg_corner_fffbf1_4 : R.drawable.corner_f5f5f5_4);
        return view;
    }
}

/*
 * Supplies the tag views for a TagFlowLayout: each child category is inflated from
 * item_category_goods, with its name set as text and its icon loaded as a circle.
 * CategoryChildAdapter and CategoryHeaderViewAdapter both build one of these per bound row.
 */
package com.pelsavia.app.category.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsavia.app.R;
import com.pelsavia.app.api.output.CategoryTreeOutput;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.widget.tag.FlowLayout;
import com.pelsavia.app.services.widget.tag.TagAdapter;

import java.util.List;

import unnamed.ViewIds;

/**
 * Description: 类的具体分类 tag选择器
 */
public class CategoryTagAdapter extends TagAdapter<CategoryTreeOutput> {

    public CategoryTagAdapter(Context context, List<CategoryTreeOutput> data) {
        super(context, data);
    }

    @Override
    public View getView(FlowLayout parent, int position, CategoryTreeOutput categoryTreeOutput) {
        // A new view is inflated on every call; the parent supplies layout params, and false
        // leaves attaching the view to the caller.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_category_goods, parent, false);
        ImageView mIvTagImage = inflate.findViewById(ViewIds.iv_tag_image);
        TextView mTvTagName = inflate.findViewById(ViewIds.iv_tag_name);

        // For a null item, the inflated view is returned without a name or an image.
        if (categoryTreeOutput != null) {
            String logoImg = categoryTreeOutput.getIcon();
            mTvTagName.setText(categoryTreeOutput.getName());

            GlideUtils.intoCircle(mContext, mIvTagImage, logoImg);
        }
        return inflate;
    }
}

/*
 * Draws each side-menu entry as a rounded card whose title, subtitle, icon, count badge and
 * colours come from the item. One colour string drives the whole card: opaque for the title text,
 * a faint alpha for the background and a stronger alpha for the more-arrow tint. Fixed fallback
 * colours are used when the string cannot be parsed.
 */
package com.pelsavia.app.services.ui.adapter.zoomies;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.message.ZoomiesSlideComponentOutput;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.TextLayoutUtil;
import com.pelsavia.app.services.widget.textview.RoundRectTextView;

public class ZoomiesMenuAdapter extends BaseQuickAdapter<ZoomiesSlideComponentOutput, BaseViewHolder> {

    public ZoomiesMenuAdapter() {
        super(R.layout.holder_zoomies_menu);
    }


    @Override
    public void convert(BaseViewHolder helper, ZoomiesSlideComponentOutput item) {
        ConstraintLayout clBg = helper.getView(R.id.cl_bg);
        ImageView ivMore = helper.getView(R.id.iv_more);
        TextView tvMenuName = helper.getView(R.id.tv_menu_name);
        ImageView ivMenuIcon = helper.getView(R.id.iv_menu_icon);
        TextView tvMenuDesc = helper.getView(R.id.tv_menu_desc);
        RoundRectTextView tvNumber = helper.getView(R.id.tv_number);

        tvMenuName.setText(item.getTitle());
        // A missing subtitle object clears the text so a recycled row does not keep the old one.
        if (item.getSubTitle() != null) {
            tvMenuDesc.setText(item.getSubTitle().getText());
        } else {
            tvMenuDesc.setText("");
        }

        //添加图标
        GlideUtils.intoRoundedWithCropCenter(mContext, ivMenuIcon, item.getImage());

        //添加数字，如果不大于0，则不显示
        if (item.getNumber() > 0) {
            tvNumber.setVisibility(View.VISIBLE);
            tvNumber.setText(String.valueOf(item.getNumber()));
        } else {
            tvNumber.setVisibility(View.GONE);
        }

        //根据配置，添加背景颜色
        GradientDrawable colorDrawable = new GradientDrawable();
        // A 4dp corner radius, converted to pixels.
        colorDrawable.setCornerRadius(SizeUtils.dp2px(4));
        try {
            // Only the RGB of the colour is kept and its alpha is replaced. For example, "#3366FF"
            // gives a background of argb(15, 51, 102, 255) and an arrow tint of argb(80, 51, 102,
            // 255), while the title uses the parsed colour including any alpha it carried.
            colorDrawable.setColor(Color.argb(15, Color.red(Color.parseColor(item.getBackcolor())),
                    Color.green(Color.parseColor(item.getBackcolor())),
                    Color.blue(Color.parseColor(item.getBackcolor()))));
            tvMenuName.setTextColor(Color.parseColor(item.getBackcolor()));
            ivMore.setColorFilter(Color.argb(80, Color.red(Color.parseColor(item.getBackcolor())),
                    Color.green(Color.parseColor(item.getBackcolor())),
                    Color.blue(Color.parseColor(item.getBackcolor()))));
        } catch (Exception e) {
            // Reached for a null or malformed colour. The arrow filter is cleared so a tint from
            // an earlier bound item does not remain.
            e.printStackTrace();
            tvMenuName.setTextColor(mContext.getColor(R.color.color_333333));
            colorDrawable.setColor(mContext.getColor(R.color.color_ffffff));
            ivMore.clearColorFilter();
        }

        TextLayoutUtil.setTextMiddleBold(tvMenuName);
        clBg.setBackground(colorDrawable);
    }
}

/*
 * Binds coupon category tabs: each tab shows its title, and the item's isSelect flag decides both
 * whether the selection indicator is visible and whether the title is bold.
 */
package com.pelsavia.app.home.ui.adapter;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.ComponentItemOutput;

import java.util.List;

import unnamed.ViewIds3;

public class CouponTabNewAdapter extends BaseQuickAdapter<ComponentItemOutput, BaseViewHolder> {

    public CouponTabNewAdapter(List<ComponentItemOutput> data) {
        super(R.layout.item_coupon_tab_new, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ComponentItemOutput item) {
        TextView tv_coupon_tab_title = helper.getView(ViewIds3.tv_coupon_tab_title);
        View iv_select_indicator = helper.getView(ViewIds3.iv_select_indicator);

        tv_coupon_tab_title.setText(item.getTitle());
        iv_select_indicator.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
        // Every title is thickened by stroking its fill at width 1; selected tabs are additionally
        // set bold through the typeface.
        TextPaint mPaint = tv_coupon_tab_title.getPaint();
        mPaint.setStrokeWidth(1.0f);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        tv_coupon_tab_title.setTypeface(Typeface.defaultFromStyle(item.isSelect() ? Typeface.BOLD : Typeface.NORMAL));
    }
}

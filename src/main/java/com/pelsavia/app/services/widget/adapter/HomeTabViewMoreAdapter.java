/*
 * Lists home tab names in a "view more" list, showing the selected tab in bold.
 */
package com.pelsavia.app.services.widget.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.HomeTabListOutput;
import com.pelsavia.app.services.R;

public class HomeTabViewMoreAdapter extends BaseQuickAdapter<HomeTabListOutput, BaseViewHolder> {

    public HomeTabViewMoreAdapter() {
        super(R.layout.holder_home_tab_name);
    }


    @Override
    public void convert(BaseViewHolder baseViewHolder, HomeTabListOutput homeTabListOutput) {

        TextView tvTabName = baseViewHolder.getView(R.id.tv_tab_name);

        String name = homeTabListOutput.getTabName();
        // The typeface is set for both states, so a recycled row that showed the selected tab goes
        // back to normal weight.
        tvTabName.setTypeface(Typeface.defaultFromStyle(homeTabListOutput.isSelect() ? Typeface.BOLD : Typeface.NORMAL));
        tvTabName.setText(name);
    }
}

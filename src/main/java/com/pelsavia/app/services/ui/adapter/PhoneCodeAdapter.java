/*
 * Binds phone country-code rows, showing each item's country code and national dialling code and
 * styling the row from its select flag.
 */
package com.pelsavia.app.services.ui.adapter;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.PhoneCodeOutput;
import com.pelsavia.app.services.R;

import java.util.List;

public class PhoneCodeAdapter extends BaseQuickAdapter<PhoneCodeOutput, BaseViewHolder> {

    public PhoneCodeAdapter(List<PhoneCodeOutput> data) {
        super(R.layout.holder_phone_code, data);
    }

    @Override
    public void convert(BaseViewHolder holder, PhoneCodeOutput item) {
        TextView tv_filter_name = holder.getView(R.id.tv_filter_name);
        ImageView iv_select = holder.getView(R.id.iv_select);
        // The text is the country code, a space, a plus sign and the national code, so US and 1
        // give US +1.
        tv_filter_name.setText(String.format("%s +%s", item.getCountryCode(), item.getPhoneNationalCode()));
        iv_select.setSelected(item.isSelect());

        // A selected row is bold in color_333333 with its mark selected, and other rows are normal
        // weight in color_666666.
        tv_filter_name.setTypeface(Typeface.defaultFromStyle(item.isSelect() ? Typeface.BOLD : Typeface.NORMAL));
        tv_filter_name.setTextColor(mContext.getResources().getColor(item.isSelect() ? R.color.color_333333 : R.color.color_666666));
    }

}

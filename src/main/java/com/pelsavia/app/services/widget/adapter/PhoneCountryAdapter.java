/*
 * Lists phone country codes with optional letter headers and a selection mark. A tap marks the
 * tapped country as the only selected one, refreshes the list and reports the choice through the
 * SelectCallback.
 */
package com.pelsavia.app.services.widget.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.PhoneCodeOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SelectCallback;

import java.util.List;

public class PhoneCountryAdapter extends BaseQuickAdapter<PhoneCodeOutput, BaseViewHolder> {
    /**
     * The field is stored as a raw SelectCallback, but the setter only accepts a SelectCallback of
     * PhoneCodeOutput.
     */
    private SelectCallback countryCallback;

    public PhoneCountryAdapter(List<PhoneCodeOutput> list) {
        super(R.layout.holder_phone_country, list);
    }

    public void setSelectCallback(SelectCallback<PhoneCodeOutput> selectCallback) {
        this.countryCallback = selectCallback;
    }

    @Override
    public void convert(BaseViewHolder helper, PhoneCodeOutput item) {
        View containerContent = helper.getView(R.id.ll_country_container);
        TextView letterTv = helper.getView(R.id.tv_letter);
        ImageView imageView = helper.getView(R.id.iv_country_image);
        ImageView selectIv = helper.getView(R.id.iv_country_select);
        TextView countryNameTv = helper.getView(R.id.tv_country_name);

        // Only items flagged as letter info show their letter header, and it appears above that
        // item's own row.
        if (item.isLetterInfo()) {
            letterTv.setVisibility(View.VISIBLE);
            letterTv.setText(item.getLetter());
        } else {
            letterTv.setVisibility(View.GONE);
        }
        // The name and dialling code are joined, e.g. a name with code 44 is shown as the name
        // followed by " +44".
        countryNameTv.setText(item.getCountryName() + " +" + item.getPhoneNationalCode());
        if (item.isSelect()) {
            selectIv.setSelected(true);
        } else {
            selectIv.setSelected(false);
        }
        // Selection is decided by comparing country codes across all data, so entries that share a
        // code are all marked selected. Calling equals on the tapped item's code means that code
        // must not be null. The list is refreshed before the callback runs.
        containerContent.setOnClickListener(view -> {
            List<PhoneCodeOutput> phoneCodeOutputList = getData();
            for (PhoneCodeOutput output : phoneCodeOutputList) {
                if (item.getCountryCode().equals(output.getCountryCode())) {
                    output.setSelect(true);
                } else {
                    output.setSelect(false);
                }
            }
            notifyDataSetChanged();
            if (countryCallback != null) {
                countryCallback.select(item);
            }
        });
    }
}

/*
 * Shows a country list with optional letter headers and flag images, and keeps a single selection.
 * A tap marks every entry whose name equals the tapped one as selected and all others as
 * unselected, redraws the list, then hands the tapped entry to the callback registered through
 * addSelectListener, if there is one.
 */
package com.pelsavia.app.mine.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.AreaOutput;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.callback.SelectCountryCallback;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.List;

import unnamed.ViewIds5;

/**
 * @Description country adapter
 */
public class CountryAdapter extends BaseQuickAdapter<AreaOutput, BaseViewHolder> {

    /**
     * Holds a single callback; a later addSelectListener call replaces the earlier one, and null
     * turns notification off.
     */
    private SelectCountryCallback countryCallback;

    public CountryAdapter(List<AreaOutput> data) {
        super(R.layout.holder_country, data);
    }

    public void addSelectListener(SelectCountryCallback callback) {
        this.countryCallback = callback;
    }


    @Override
    public void convert(BaseViewHolder helper, AreaOutput areaOutput) {

        View ll_country_container = helper.getView(ViewIds5.ll_country_container);
        TextView tv_letter = helper.getView(ViewIds5.tv_letter);
        ImageView iv_country_image = helper.getView(ViewIds5.iv_country_image);
        ImageView iv_country_select = helper.getView(ViewIds5.iv_country_select);
        TextView tv_country_name = helper.getView(ViewIds5.tv_country_name);

        //判断是否显示字母
        if(areaOutput.isLetterInfo()) {
            // The letter header shows only on entries flagged as carrying letter info, and it is
            // hidden otherwise so that recycled rows lose it.
            tv_letter.setVisibility(View.VISIBLE);
            tv_letter.setText(areaOutput.getLetter());
        } else {
            tv_letter.setVisibility(View.GONE);
        }

        //展示国家
        tv_country_name.setText(areaOutput.getName());

        //判断是否有图
        String logo = areaOutput.getLogo();
        // The image view is hidden when the logo is empty, so a recycled row never keeps an older
        // flag.
        if(StringUtils.isNotEmpty(logo)) {
            iv_country_image.setVisibility(View.VISIBLE);
            GlideUtils.into(mContext, iv_country_image, logo);
        } else {
            iv_country_image.setVisibility(View.GONE);
        }

        //判断是否选中
        if(areaOutput.isSelect()) {
            iv_country_select.setSelected(true);
        } else {
            iv_country_select.setSelected(false);
        }


        ll_country_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Selection is matched by name, not identity, so two entries with the same name
                // would both end up selected; the tapped entry's name must not be null.
                for(AreaOutput outPut:getData()) {
                    if(areaOutput.getName().equals(outPut.getName())) {
                        outPut.setSelect(true);
                    } else {
                        outPut.setSelect(false);
                    }
                }

                // The whole list is redrawn because any row's selection may have changed.
                notifyDataSetChanged();

                if(countryCallback != null) {
                    countryCallback.selectCountry(areaOutput);
                }
            }
        });

    }

}

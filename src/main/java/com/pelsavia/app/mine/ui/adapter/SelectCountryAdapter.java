/*
 * Binds a country picker list in which each row shows an optional letter header, a flag, the
 * country name and a selection mark. Tapping a row rewrites the select flag of every loaded item
 * so that only entries with the same country name stay selected. The adapter then redraws the list
 * and passes the tapped item to the registered SelectCallback.
 */
package com.pelsavia.app.mine.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.vo.SupportCountryOutput;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.List;

import unnamed.ViewIds5;

public class SelectCountryAdapter extends BaseQuickAdapter<SupportCountryOutput, BaseViewHolder> {

    /**
     * Optional: when it is null, a tap still updates the selection but no callback is made.
     */
    private SelectCallback<SupportCountryOutput> countryCallback;

    public SelectCountryAdapter(List<SupportCountryOutput> data) {
        super(R.layout.holder_country, data);
    }

    public void addSelectListener(SelectCallback<SupportCountryOutput> callback) {
        this.countryCallback = callback;
    }

    @Override
    public void convert(BaseViewHolder holder, SupportCountryOutput item) {
        View container = holder.getView(ViewIds5.ll_country_container);
        TextView letter = holder.getView(ViewIds5.tv_letter);
        ImageView logo = holder.getView(ViewIds5.iv_country_image);
        ImageView select = holder.getView(ViewIds5.iv_country_select);
        TextView name = holder.getView(ViewIds5.tv_country_name);
        // Header visibility is set in both branches because recycled rows may have shown it for
        // another item.
        if (item.isLetterInfo()) {
            letter.setVisibility(View.VISIBLE);
            letter.setText(item.getLetter());
        } else {
            letter.setVisibility(View.GONE);
        }
        name.setText(item.getCountry());
        String logoPath = item.getFlag();
        // An empty or missing flag path hides the image instead of loading it.
        if (StringUtils.isNotEmpty(logoPath)) {
            logo.setVisibility(View.VISIBLE);
            GlideUtils.into(mContext, logo, logoPath);

        } else {
            logo.setVisibility(View.GONE);
        }
        if (item.isSelect()) {
            select.setSelected(true);
        } else {
            select.setSelected(false);
        }
        container.setOnClickListener(view -> {
            for (SupportCountryOutput country : getData()) {
                // Matching is by country name, so entries with duplicate names are selected
                // together. The tapped item's name must not be null, or equals throws.
                if (item.getCountry().equals(country.getCountry())) {
                    country.setSelect(true);
                } else {
                    country.setSelect(false);
                }
            }
            notifyDataSetChanged();
            if (countryCallback != null) {
                countryCallback.select(item);
            }
        });
    }
}

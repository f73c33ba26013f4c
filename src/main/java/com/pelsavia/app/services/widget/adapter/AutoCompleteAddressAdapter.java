/*
 * Shows Google Places autocomplete predictions as two-line rows: the primary text with its matched
 * parts colored through a ForegroundColorSpan, and the secondary text below it, with the spacer
 * hidden on the last row.
 */
package com.pelsavia.app.services.widget.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.pelsavia.app.services.R;

public class AutoCompleteAddressAdapter extends BaseQuickAdapter<AutocompletePrediction, BaseViewHolder> {

    public AutoCompleteAddressAdapter() {
        super(R.layout.holder_auto_complete);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, AutocompletePrediction autocompletePrediction) {
        View viewSpace = baseViewHolder.getView(R.id.view_space);
        TextView tvAddress = baseViewHolder.getView(R.id.tv_address);
        TextView tvAddress2 = baseViewHolder.getView(R.id.tv_sub_address);

        // getPrimaryText applies the given span to the parts of the text that match the query.
        SpannableString primaryText = autocompletePrediction.getPrimaryText(new ForegroundColorSpan(Color.parseColor("#f3b847")));
        // Passing null returns the secondary text without styling.
        CharSequence secondaryText = autocompletePrediction.getSecondaryText(null);
        tvAddress.setText(primaryText);
        tvAddress2.setText(secondaryText);

        // Both branches are needed since a recycled holder may come from the last position.
        if (baseViewHolder.getLayoutPosition() == getData().size() - 1) {
            viewSpace.setVisibility(View.GONE);
        } else {
            viewSpace.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Binds a currency picker list with the currency code, the currency name and a selection mark,
 * reusing SupportCountryOutput rows. Tapping a row selects every loaded entry with the same
 * currency code and clears the others. The adapter then redraws the list and passes the tapped
 * item to the SelectCallback if one is set.
 */
package com.pelsavia.app.mine.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.base.vo.SupportCountryOutput;
import com.pelsavia.app.services.callback.SelectCallback;

import java.util.List;

import unnamed.ViewIds5;

public class SelectCurrencyAdapter extends BaseQuickAdapter<SupportCountryOutput, BaseViewHolder> {

    private SelectCallback<SupportCountryOutput> currencyCallback;

    public SelectCurrencyAdapter(List<SupportCountryOutput> data) {
        super(R.layout.holder_select_currency, data);
    }

    public void addSelectListener(SelectCallback<SupportCountryOutput> callback) {
        this.currencyCallback = callback;
    }

    @Override
    public void convert(BaseViewHolder holder, SupportCountryOutput item) {
        View container = holder.getView(ViewIds5.ll_language_container);
        TextView letter = holder.getView(ViewIds5.tv_letter);
        ImageView langIcon = holder.getView(ViewIds5.iv_lang_icon);
        TextView code = holder.getView(ViewIds5.tv_currency_code);
        TextView name = holder.getView(ViewIds5.tv_currency);
        ImageView select = holder.getView(ViewIds5.iv_lang_select);
        code.setText(item.getCurrencyCode());
        name.setText(item.getCurrency());
        // The shared layout's letter header and icon are always hidden for currencies.
        letter.setVisibility(View.GONE);
        langIcon.setVisibility(View.GONE);
        if (item.isSelect()) {
            select.setSelected(true);
        } else {
            select.setSelected(false);
        }
        container.setOnClickListener(view -> {
            for (SupportCountryOutput currency : getData()) {
                // The tapped item's currency code must not be null, or equals throws. Entries that
                // share that code are selected together.
                if (item.getCurrencyCode().equals(currency.getCurrencyCode())) {
                    currency.setSelect(true);
                } else {
                    currency.setSelect(false);
                }
            }
            // The select flags are already rewritten when the callback runs, so the callback sees
            // the new selection.
            notifyDataSetChanged();
            if (currencyCallback != null) {
                currencyCallback.select(item);
            }
        });
    }
}

/*
 * Binds a language picker list that shows the language name and a selection mark, reusing
 * SupportCountryOutput rows. A tap selects every loaded entry with the same language code and
 * clears the rest. The adapter then redraws the list and hands the tapped item to the
 * SelectCallback when one is set.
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

public class SelectLanguageAdapter extends BaseQuickAdapter<SupportCountryOutput, BaseViewHolder> {

    private SelectCallback<SupportCountryOutput> languageCallback;

    public SelectLanguageAdapter(List<SupportCountryOutput> data) {
        super(R.layout.holder_select_language, data);
    }

    public void addSelectListener(SelectCallback<SupportCountryOutput> callback) {
        this.languageCallback = callback;
    }

    @Override
    public void convert(BaseViewHolder holder, SupportCountryOutput item) {
        View container = holder.getView(ViewIds5.ll_language_container);
        TextView letter = holder.getView(ViewIds5.tv_letter);
        ImageView langIcon = holder.getView(ViewIds5.iv_lang_icon);
        TextView name = holder.getView(ViewIds5.tv_lang_name);
        ImageView select = holder.getView(ViewIds5.iv_lang_select);
        name.setText(item.getLanguage());
        // The layout's header and icon views are hidden for every language row.
        letter.setVisibility(View.GONE);
        langIcon.setVisibility(View.GONE);
        // Set in both branches because row views are recycled and may carry another item's state.
        if (item.isSelect()) {
            select.setSelected(true);
        } else {
            select.setSelected(false);
        }
        container.setOnClickListener(view -> {
            for (SupportCountryOutput language : getData()) {
                // Selection is keyed on the language code, not on the displayed name. A null code
                // on the tapped item makes equals throw.
                if (item.getLanguageCode().equals(language.getLanguageCode())) {
                    language.setSelect(true);
                } else {
                    language.setSelect(false);
                }
            }
            notifyDataSetChanged();
            if (languageCallback != null) {
                languageCallback.select(item);
            }
        });
    }
}

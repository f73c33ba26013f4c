/*
 * Lists languages with an optional letter header, an optional logo and a selection indicator, and
 * keeps the selection single-choice. A tap on a row rewrites the select flag of every item in
 * getData(), redraws the whole list and then reports the tapped item to the callback registered
 * with addSelectListener. Selection lives in the LanguageOutput objects themselves, so the
 * adapter's data is the only record of which language is chosen.
 */
package com.pelsavia.app.mine.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.LanguageOutput;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.callback.SelectLanguageCallback;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.List;

import unnamed.ViewIds5;

/**
 * 语言适配器
 */
public class LanguageAdapter extends BaseQuickAdapter<LanguageOutput, BaseViewHolder> {
    /**
     * Optional; when it is null, a tap still updates and redraws the selection but reports
     * nothing.
     */
    private SelectLanguageCallback languageCallback;

    public LanguageAdapter(List<LanguageOutput> data) {
        super(R.layout.holder_language, data);
    }

    public void addSelectListener(SelectLanguageCallback languageCallback) {
        this.languageCallback = languageCallback;
    }

    @Override
    public void convert(BaseViewHolder helper, LanguageOutput item) {
        View ll_language_container = helper.getView(ViewIds5.ll_language_container);
        TextView tvLetter = helper.getView(ViewIds5.tv_letter);
        ImageView ivLangIcon = helper.getView(ViewIds5.iv_lang_icon);
        TextView tvLangName = helper.getView(ViewIds5.tv_lang_name);
        ImageView iv_lang_select = helper.getView(ViewIds5.iv_lang_select);
        tvLangName.setText(item.getName());
        // Rows are recycled, so both visibility states are set here and for the logo; otherwise a
        // header or logo from an earlier item could linger.
        if (item.isLetterInfo()) {
            tvLetter.setVisibility(View.VISIBLE);
            tvLetter.setText(item.getLetter());
        } else {
            tvLetter.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(item.getLogo())) {
            ivLangIcon.setVisibility(View.VISIBLE);
            GlideUtils.into2(mContext, ivLangIcon, item.getLogo());
        } else {
            ivLangIcon.setVisibility(View.GONE);
        }

        if (item.isSelect()) {
            iv_lang_select.setSelected(true);
        } else {
            iv_lang_select.setSelected(false);
        }
        ll_language_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matching is by name, not position, so every entry sharing the tapped name
                // becomes selected and every other entry is cleared.
                for (LanguageOutput languageOutput : getData()) {
                    if (item.getName().equals(languageOutput.getName())) {
                        languageOutput.setSelect(true);
                    } else {
                        languageOutput.setSelect(false);
                    }
                }
                // The redraw comes before the callback, so the list already shows the new choice
                // when the listener runs.
                notifyDataSetChanged();
                if (languageCallback != null) {
                    languageCallback.selectLanguage(item);
                }
            }
        });

    }
}

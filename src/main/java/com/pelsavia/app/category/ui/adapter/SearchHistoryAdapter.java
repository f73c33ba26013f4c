/*
 * Shows each past search as a row containing its keyword.
 */
package com.pelsavia.app.category.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.HotWordOutput;

import unnamed.ViewIds;

public class SearchHistoryAdapter extends BaseQuickAdapter<HotWordOutput, BaseViewHolder> {

    public SearchHistoryAdapter() {
        // No list is passed in, so rows appear only after data is supplied to the adapter later.
        super(R.layout.holder_search_history);
    }

    @Override
    public void convert(BaseViewHolder helper, HotWordOutput item) {
        TextView tvWord = helper.getView(ViewIds.tv_word);
        tvWord.setText(item.getKeyWord());
    }
}

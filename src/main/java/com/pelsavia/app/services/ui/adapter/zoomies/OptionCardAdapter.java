/*
 * Binds each tab content entry as a single text row in holder_option_card, showing its content
 * string; the adapter holds no state of its own.
 */
package com.pelsavia.app.services.ui.adapter.zoomies;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.message.TabContentsOutput;
import com.pelsavia.app.services.R;

import java.util.List;

public class OptionCardAdapter extends BaseQuickAdapter<TabContentsOutput, BaseViewHolder> {

    public OptionCardAdapter(List<TabContentsOutput> data) {
        super(R.layout.holder_option_card, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TabContentsOutput item) {
        TextView tvOptionCard = helper.getView(R.id.tv_option_content);
        tvOptionCard.setText(item.getContent());
    }
}

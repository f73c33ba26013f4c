/*
 * Shows greeting topic strings. Every row's enabled state follows one adapter-wide flag, which the
 * constructor's isShow sets and setEnableClick changes.
 */
package com.pelsavia.app.services.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.services.R;

import java.util.List;

public class GreetingTopicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private boolean isEnable;

    public GreetingTopicAdapter(List<String> list,boolean isShow) {
        super(R.layout.holder_greeting_topic, list);
        this.isEnable = isShow;
    }

    /**
     * The new value only reaches rows bound afterwards. Visible rows keep the old state until the
     * adapter is notified.
     */
    public void setEnableClick(boolean isEnable) {
        this.isEnable = isEnable;
    }

    @Override
    public void convert(BaseViewHolder helper, final String item) {
        TextView textView = helper.getView(R.id.tv_greeting_topic);
        textView.setText(item);
        helper.itemView.setEnabled(isEnable);
    }

}

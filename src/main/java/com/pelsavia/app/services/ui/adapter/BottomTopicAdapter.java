/*
 * Shows topic strings as rows whose enabled state follows one flag shared by all rows. Rows stay
 * enabled until setEnableClick(false) is called.
 */
package com.pelsavia.app.services.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.services.R;

public class BottomTopicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private boolean isEnable = true;

    public BottomTopicAdapter() {
        super(R.layout.holder_bottom_topic);
    }

    /**
     * Rebinds every row so convert applies the new enabled state to rows already on screen.
     */
    public void setEnableClick(boolean enable) {
        isEnable = enable;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {

        TextView tvTopic = helper.getView(R.id.tv_topic);
        tvTopic.setText(item);
        helper.itemView.setEnabled(isEnable);
    }
}

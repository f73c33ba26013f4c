/*
 * Binds each more-action entry into holder_chat_more_action, setting the icon from the item's
 * drawable resource id and the label from its title. There is no click handling or other state
 * here.
 */
package com.pelsavia.app.services.ui.adapter.zoomies;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.ChatMoreActionOutput;
import com.pelsavia.app.services.R;

import java.util.List;

public class ChatMoreActionAdapter extends BaseQuickAdapter<ChatMoreActionOutput, BaseViewHolder> {

    public ChatMoreActionAdapter(List<ChatMoreActionOutput> data) {
        super(R.layout.holder_chat_more_action, data);
    }


    @Override
    public void convert(BaseViewHolder helper, ChatMoreActionOutput item) {
        ImageView ivImage = helper.getView(R.id.iv_image);
        TextView tvName = helper.getView(R.id.tv_name);

        ivImage.setImageResource(item.getResId());

        tvName.setText(item.getTitle());

    }
}

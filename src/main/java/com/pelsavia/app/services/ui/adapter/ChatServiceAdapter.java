/*
 * Binds customer-service entries as rows with a circular icon, a title, a subtitle and an
 * underlined action text. Only a tap on the action text, not on the whole row, hands the entry to
 * the callback set through setCallback. With no callback set, taps are ignored.
 */
package com.pelsavia.app.services.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.CustomerServiceItemOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.List;

public class ChatServiceAdapter extends BaseQuickAdapter<CustomerServiceItemOutput, BaseViewHolder> {

    private SelectCallback<CustomerServiceItemOutput> selectCallback;

    public ChatServiceAdapter(List<CustomerServiceItemOutput> data) {
        super(R.layout.holder_chat_service, data);
    }

    public void setCallback(SelectCallback<CustomerServiceItemOutput> selectCallback) {
        this.selectCallback = selectCallback;
    }

    @Override
    public void convert(BaseViewHolder holder, CustomerServiceItemOutput item) {

        ImageView ivIcon = holder.getView(R.id.iv_icon);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvContent = holder.getView(R.id.tv_content);
        TextView tvClick = holder.getView(R.id.tv_click);

        GlideUtils.intoCircle(mContext, ivIcon, item.getIcon());
        tvTitle.setText(item.getTitle());
        tvContent.setText(item.getSubTitle());
        // Adds the underline bit to the current flags with OR, so other paint flags are kept and
        // binding the same view again gives the same result.
        tvClick.setPaintFlags(tvClick.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The listener is replaced on each bind, so a recycled view always reports the item it
        // currently shows.
        tvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectCallback != null) {
                    selectCallback.select(item);
                }
            }
        });
    }
}

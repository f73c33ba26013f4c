/*
 * Lists the logistics contact methods, titling each one by its 1-based position and showing its
 * description, URL and phone. A URL or phone that is empty is hidden, and a tap on the URL passes
 * it to the registered LinkClickListener.
 */
package com.pelsavia.app.services.widget.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.ContactMethodOutput;
import com.pelsavia.app.services.R;

import java.util.List;

public class LogisticsContactAdapter extends BaseQuickAdapter<ContactMethodOutput, BaseViewHolder> {
    private LinkClickListener listener;

    public LogisticsContactAdapter(List<ContactMethodOutput> data) {
        super(R.layout.holder_logistics_contact, data);
    }

    public void setUrlClickListener(LinkClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, ContactMethodOutput item) {
        TextView descTv = helper.getView(R.id.tv_desc);
        TextView urlTv = helper.getView(R.id.tv_url);
        TextView phoneTv = helper.getView(R.id.tv_phone);
        TextView titleTv = helper.getView(R.id.tv_title);
        // The layout position is zero-based, so the first row gets index 1 in the method title.
        int index = helper.getLayoutPosition() + 1;
        titleTv.setText(mContext.getString(R.string.method, index));

        descTv.setText(item.getDesc());
        if (TextUtils.isEmpty(item.getUrl())) {
            urlTv.setVisibility(View.GONE);
        } else {
            urlTv.setVisibility(View.VISIBLE);
            urlTv.setText(item.getUrl());
        }
        if (TextUtils.isEmpty(item.getPhone())) {
            phoneTv.setVisibility(View.GONE);
        } else {
            phoneTv.setVisibility(View.VISIBLE);
            phoneTv.setText(item.getPhone());
        }

        // The click listener is attached even when the URL view is hidden, so the empty check is
        // repeated here before the listener is called.
        urlTv.setOnClickListener(v -> {
            if (TextUtils.isEmpty(item.getUrl())) {
                return;
            }
            if (listener != null) {
                listener.onClick(item.getUrl());
            }

        });
    }

    /**
     * Receives the URL of the contact method that was tapped.
     */
    public interface LinkClickListener {
        void onClick(String url);
    }
}

/*
 * Binds push-message rows. Each bind fills the time, title, body and an optional rounded image,
 * and hides the title, body or image view when its value is empty. Every bind also sends a
 * PAGE_CENTER_MESSAGE analytics event. Rows with a skip URL get a click listener that first sends
 * CLICK_CENTER_MESSAGE and then opens the URL. Both events go through analyseMessage, which wraps
 * the row index, message id and URL in a params map.
 */
package com.pelsavia.app.home.ui.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.PushMessageOutput;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ViewIds3;

public class MessageAdapter extends BaseQuickAdapter<PushMessageOutput, BaseViewHolder> {
    public MessageAdapter(List<PushMessageOutput> list) {
        super(R.layout.item_message, list);
    }

    /**
     * Builds the nested payload {params: {index, message_id, skipUrl}} that afAnalyse receives.
     * message_id and skipUrl are put even when null, since HashMap accepts null values.
     */
    private void analyseMessage(AnalyseSPMEnums analyseSPMEnums, int index, Long messageid, String skipurl) {
        Map<String, Object> map = new HashMap<>();
        map.put("index", index);
        map.put("message_id", messageid);
        map.put("skipUrl", skipurl);
        HashMap<String, Object> analyseMap = new HashMap<>();
        analyseMap.put("params", map);
        AnalyseManager.getInstance().afAnalyse(mContext, analyseSPMEnums, analyseMap);
    }

    @Override
    public void convert(BaseViewHolder holder, PushMessageOutput item) {
        TextView mTvTime = holder.getView(ViewIds3.tv_message_time);
        TextView mTvName = holder.getView(ViewIds3.tv_message_list_name);
        TextView mTvContent = holder.getView(ViewIds3.tv_message_list_content);
        ImageView mIv = holder.getView(ViewIds3.iv_message_list_img);

        String img = item.getIcon();
        String title = item.getTitle();
        String content = item.getContent();
        mTvTime.setText(item.getPushTime());

        if (StringUtils.isNotEmpty(title)) {
            mTvName.setVisibility(View.VISIBLE);
            mTvName.setText(title);

        } else {
            mTvName.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(content)) {
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(content);
        } else {
            mTvContent.setVisibility(View.GONE);
        }

        // The icon is hidden both when it is empty and when it holds the literal text "null", so
        // that text never reaches the image loader.
        if (StringUtils.isEmpty(img) || "null".equals(img)) {
            mIv.setVisibility(View.GONE);
        } else {
            mIv.setVisibility(View.VISIBLE);
            GlideUtils.intoBannerRounded(mContext, mIv, img);
        }
        // The position is read once here and captured by the listener, so a click reports the
        // row's place at bind time, not its place after later inserts or moves.
        int index = holder.getLayoutPosition();

        if (StringUtils.isNotEmpty(item.getSkipUrl())) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        analyseMessage(AnalyseSPMEnums.CLICK_CENTER_MESSAGE, index, item.getMessageId(), item.getSkipUrl());
                        String skip = item.getSkipUrl();
                        // The URL is read again at tap time through getSkipUrl, so it is checked
                        // again before an Intent is built.
                        if (!StringUtils.isEmpty(skip)) {
                            // An Intent with only data set lets the system pick a handler for the
                            // URI. If none exists, startActivity throws, and the catch below
                            // prints the error.
                            Intent intent = new Intent();
                            intent.setData(Uri.parse(skip));
                            mContext.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // Views are recycled, so a listener left from an earlier row with a URL must be
            // cleared here, or a tap would open that row's link.
            holder.itemView.setOnClickListener(null);
        }
        // Sent on every bind, so a row that scrolls off and back on is reported again.
        analyseMessage(AnalyseSPMEnums.PAGE_CENTER_MESSAGE, index, item.getMessageId(),item.getSkipUrl());
    }
}

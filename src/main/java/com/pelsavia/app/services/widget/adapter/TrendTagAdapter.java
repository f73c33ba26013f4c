/*
 * Builds one underlined text view per trend tag for a FlowLayout. Each time a view is built it
 * also sends a SHOW_GD_TAG analytics event for that tag and the goods id given to the constructor.
 */
package com.pelsavia.app.services.widget.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelsavia.app.api.output.TrendTagInfo;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.widget.tag.FlowLayout;
import com.pelsavia.app.services.widget.tag.TagAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrendTagAdapter extends TagAdapter<TrendTagInfo> {
    private Context context;
    private String goodsId;
    private boolean isNewVersion;

    public TrendTagAdapter(Context context, List<TrendTagInfo> data, String goodsId, boolean isNewVersion) {
        super(context, data);
        this.context = context;
        this.goodsId = goodsId;
        this.isNewVersion = isNewVersion;
    }

    /**
     * Puts goods_id and tag into an inner map, plus gdVersion 2 only when isNewVersion is set. It
     * then sends that map nested under the single key "params".
     */
    private void analyse(String tagName) {
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsId);
        params.put("tag", tagName);
        if (isNewVersion) {
            params.put("gdVersion", 2);
        }
        HashMap<String, Object> analyticsParams = new HashMap<>();
        analyticsParams.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.SHOW_GD_TAG, analyticsParams);
    }

    @Override
    public View getView(FlowLayout parent, int position, TrendTagInfo data) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_trend_tag_view,
                parent, false);
        TextView designerTextView = view.findViewById(R.id.item_text);
        designerTextView.setText(data.getTagName());
        // OR keeps the existing paint flags and only adds underline.
        designerTextView.setPaintFlags(designerTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The event fires on every getView call, so views built again for the same tag log it
        // again.
        analyse(data.getTagName());
        return view;
    }
}

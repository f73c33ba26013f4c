/*
 * Shows a goods detail row with a rich-text title and a comma-joined list of property names;
 * tapping the row opens a dialog listing those properties. bindData sets the goods id used in
 * analytics and installs the click handler. The exposure override sends one show event when the
 * base class marks the view as reported.
 */
package com.pelsavia.app.category.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsavia.app.R;
import com.pelsavia.app.api.output.GoodsDetailComponentsOutput;
import com.pelsavia.app.api.output.MaterialDetailOutput;
import com.pelsavia.app.api.output.RichTextInfoOutput;
import com.pelsavia.app.base.util.ActivityUtils;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.widget.dialog.MaterialDetailDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ViewIds;

public class GoodsDetailPropertiesView extends ExposureRelativeLayout {
    public TextView valueView;
    public TextView materialTitle;
    /**
     * Goods id set by bindData and sent with every event from trackAnalyse.
     */
    public String goodsId;
    public RelativeLayout propertiesLayout;

    public GoodsDetailPropertiesView(Context context) {
        this(context, null);
    }

    public GoodsDetailPropertiesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsDetailPropertiesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void trackAnalyse(AnalyseSPMEnums analyseSPMEnums) {
        // Payload carries the goods id and a fixed gdVersion of 2, nested under a "params" key.
        Map<String, Object> paramsBody = new HashMap();
        paramsBody.put("goods_id", goodsId);
        paramsBody.put("gdVersion", 2);
        Map<String, Object> params = new HashMap<>();
        params.put("params", paramsBody);
        AnalyseManager.getInstance().afAnalyse(getContext(), analyseSPMEnums, params);
    }

    /**
     * 初始化组件
     */
    private void initViews() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_goods_details_properties, this);
        valueView = root.findViewById(ViewIds.tv_value_list);
        propertiesLayout = root.findViewById(ViewIds.rl_properties);
        materialTitle = root.findViewById(ViewIds.tv_material_title);
    }

    /**
     * 组装并富文本
     */
    private void applyRichText(RichTextInfoOutput richTextInfo, TextView textView) {
        // A null title leaves the text view untouched. An unparseable color string makes
        // Color.parseColor throw.
        if (richTextInfo == null) {
            return;
        }
        textView.setText(richTextInfo.getText());
        if (!TextUtils.isEmpty(richTextInfo.getTextColor())) {
            textView.setTextColor(Color.parseColor(richTextInfo.getTextColor()));
        }
        boolean isBold = richTextInfo.isBold();
        boolean isItalic = richTextInfo.isItalic();
        // Bold plus italic gives BOLD_ITALIC. Otherwise the style is BOLD, ITALIC or NORMAL,
        // depending on which flag is set.
        textView.setTypeface(Typeface.defaultFromStyle(isBold && isItalic ? Typeface.BOLD_ITALIC :
                (isBold ? Typeface.BOLD : (isItalic ? Typeface.ITALIC : Typeface.NORMAL))));
    }

    /**
     * 绑定数据
     */
    public void bindData(GoodsDetailComponentsOutput detailComponentsOutput, String goodsId) {
        // Both the components and their properties list must be non-null. The names are joined
        // with commas and no trailing separator: names A, B and C give "A,B,C", and an empty list
        // gives empty text.
        this.goodsId = goodsId;
        RichTextInfoOutput title = detailComponentsOutput.getTitle();
        List<MaterialDetailOutput> properties = detailComponentsOutput.getProperties();
        StringBuilder value = new StringBuilder();
        for (int i = 0; i < properties.size(); i++) {
            value.append(properties.get(i).getName());
            if (i < properties.size() - 1) {
                value.append(",");
            }
        }
        valueView.setText(value);
        applyRichText(title, materialTitle);
        propertiesLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                trackAnalyse(AnalyseSPMEnums.CLICK_GD_PAGE_DETAILS);
                // The dialog receives the same properties list that was shown, and it is attached
                // to the current top activity rather than this view's context.
                MaterialDetailDialog materialDetailDialog = new MaterialDetailDialog(ActivityUtils.getTopActivity(), properties);
                materialDetailDialog.show();
            }
        });
    }

    @Override
    public void setHasReported(boolean hasReported) {
        // Does nothing if already reported. Otherwise it passes the flag to the base class and
        // sends the show event for this row.
        if (isHasReported()) {
            return;
        }
        super.setHasReported(hasReported);
        trackAnalyse(AnalyseSPMEnums.SHOW_GD_PAGE_DETAILS);
    }
}

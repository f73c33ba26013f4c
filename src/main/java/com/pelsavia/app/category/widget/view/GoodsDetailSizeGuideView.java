/*
 * Shows the size guide entry on a goods detail page: a styled title, an optional icon, an optional
 * round model image and a subtitle. bindData stores the goods id and pre value that reportAnalyse
 * attaches to both the show event and the click event; until it runs, both are sent as null. A tap
 * logs a click and then opens the bound component's route URL if there is one, and the show event
 * is sent once, from setHasReported.
 */
package com.pelsavia.app.category.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelsavia.app.R;
import com.pelsavia.app.api.output.GoodsDetailComponentsOutput;
import com.pelsavia.app.api.output.RichTextInfoOutput;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;

import java.util.HashMap;
import java.util.Map;

import unnamed.ViewIds;

/**
 * 尺码指南模块View
 */
public class GoodsDetailSizeGuideView extends ExposureRelativeLayout {

    public TextView sizeGuideTitle;

    public ImageView icon;

    public ImageView modelImage;

    public TextView modelInfoView;

    /**
     * Null until bindData; the click listener reads it on each tap to find the route.
     */
    public GoodsDetailComponentsOutput components;

    public ConstraintLayout sizeGuideLayout;

    /**
     * Sent as goods_id with every event from this view.
     */
    public String goodsId;

    /**
     * Sent as pre with every event from this view.
     */
    public String pre;

    public GoodsDetailSizeGuideView(Context context) {
        this(context,null);
    }

    public GoodsDetailSizeGuideView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public GoodsDetailSizeGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();

    }

    private void initViews() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_goods_detail_size_guide, this);
        sizeGuideLayout = inflate.findViewById(ViewIds.rl_size_guide);
        sizeGuideTitle = inflate.findViewById(ViewIds.tv_size_guide);
        icon = inflate.findViewById(ViewIds.iv_icon);
        modelImage = inflate.findViewById(ViewIds.iv_model);
        modelInfoView = inflate.findViewById(ViewIds.tv_model_info);
        // The listener is set once here but reads components on each tap, so it follows whichever
        // data was bound last. The click is logged even when there is no route to open.
        sizeGuideLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reportAnalyse(AnalyseSPMEnums.CLICK_GD_SIZE_GUIDE);
                if (components != null && !TextUtils.isEmpty(components.getRouteUrl())) {
                    SkipRouteUtils.skipRoute(components.getRouteUrl());
                }
            }
        });
    }

    /**
     * A null info leaves the view unchanged. An empty color keeps the current text color, and the
     * flags pick one of four default typefaces.
     */
    private void bindRichText(RichTextInfoOutput richTextInfo, TextView textView) {
        if (richTextInfo == null) {
            return;
        }
        textView.setText(richTextInfo.getText());
        if (!TextUtils.isEmpty(richTextInfo.getTextColor())) {
            textView.setTextColor(Color.parseColor(richTextInfo.getTextColor()));
        }
        boolean bold = richTextInfo.isBold();
        boolean italic = richTextInfo.isItalic();
        Typeface typeface;
        if (bold && italic) {
            typeface = Typeface.defaultFromStyle(Typeface.BOLD_ITALIC);
        } else if (bold) {
            typeface = Typeface.defaultFromStyle(Typeface.BOLD);
        } else if (italic) {
            typeface = Typeface.defaultFromStyle(Typeface.ITALIC);
        } else {
            typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        }
        textView.setTypeface(typeface);
    }

    /**
     * pre comes before goodsId here, the reverse of the trend combos view. data must be non-null.
     */
    public void bindData(String pre, String goodsId, GoodsDetailComponentsOutput data){
        components = data;
        this.goodsId = goodsId;
        this.pre = pre;
        if (TextUtils.isEmpty(data.getIcon())){
            icon.setVisibility(GONE);
        }else {
            icon.setVisibility(VISIBLE);
            GlideUtils.intoNormal(getContext(), icon, data.getIcon());
        }
        String modelImageFile = data.getImage();
        // The image is requested before the visibility is set, and an empty file name hides the
        // view.
        GlideUtils.intoNormalCircle(getContext(), modelImage, modelImageFile);
        modelImage.setVisibility(TextUtils.isEmpty(modelImageFile) ? GONE : VISIBLE);
        bindRichText(data.getTitle(),sizeGuideTitle);
        // The subtitle goes into the model info text; a null subtitle leaves its earlier text in
        // place.
        bindRichText(data.getSubTitle(),modelInfoView);
    }

    /**
     * The base reported state guards this, so the show event is sent once and repeat calls return
     * early.
     */
    @Override
    public void setHasReported(boolean hasReported) {
        if (isHasReported()) {
            return;
        }
        super.setHasReported(hasReported);
        reportAnalyse(AnalyseSPMEnums.SHOW_GD_SIZE_GUIDE);
    }

    /**
     * Builds a params map nested under "params" and calls afAnalyse without the extra code
     * argument that the similar-items view passes.
     */
    private void reportAnalyse(AnalyseSPMEnums event) {
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsId);
        params.put("pre", pre);
        params.put("gdVersion", 2);
        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(getContext(), event, eventMap);
    }



}

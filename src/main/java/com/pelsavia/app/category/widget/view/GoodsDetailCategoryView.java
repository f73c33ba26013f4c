/*
 * Renders a tappable category entry on a goods detail page: an image with a fallback drawable, a
 * styled title, the category name, and a route that opens on tap. bindData stores goodsId, preName
 * and componentsOutput. trackSpmEvent reads them both for the click event and for the exposure
 * event sent through the setHasReported override.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsavia.app.R;
import com.pelsavia.app.api.output.GoodsDetailComponentsOutput;
import com.pelsavia.app.api.output.RichTextInfoOutput;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;

import java.util.HashMap;
import java.util.Map;

import unnamed.DrawableIds3;
import unnamed.ViewIds;

public class GoodsDetailCategoryView extends ExposureRelativeLayout {

    private TextView tvCategoryTitle, tvCategoryName;
    private ImageView ivCategoryImg;
    private GoodsDetailComponentsOutput componentsOutput;
    private RelativeLayout rlCategory;
    private String goodsId, preName;

    public GoodsDetailCategoryView(Context context) {
        this(context, null);
    }

    public GoodsDetailCategoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsDetailCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Category id and name are added only after bindData has stored the component, so an exposure
     * reported earlier is sent without them.
     */
    private void trackSpmEvent(AnalyseSPMEnums spm) {
        Map<String, Object> property = new HashMap<>();
        property.put("goods_id", goodsId);
        property.put("pre",preName);
        property.put("gdVersion", 2);
        if (componentsOutput != null) {
            property.put("category_id", componentsOutput.getCategoryId());
            property.put("category_name", componentsOutput.getCategoryName());
        }
        Map<String, Object> params = new HashMap<>();
        params.put("params", property);
        AnalyseManager.getInstance().afAnalyse(getContext(), spm, params);
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_goods_details_category, this);
        tvCategoryTitle = view.findViewById(ViewIds.tv_detail_category_title);
        ivCategoryImg = view.findViewById(ViewIds.iv_category_img);
        rlCategory = view.findViewById(ViewIds.rl_detail_category);
        tvCategoryName = view.findViewById(ViewIds.tv_detail_category_name);
    }

    /**
     * componentsOutput must be non-null, since its image and title are read without a check.
     */
    public void bindData(String preName, String goodsId, GoodsDetailComponentsOutput componentsOutput) {
        this.goodsId = goodsId;
        this.preName = preName;
        this.componentsOutput = componentsOutput;
        if (!TextUtils.isEmpty(componentsOutput.getImage())) {
            GlideUtils.intoNormal(getContext(), ivCategoryImg, componentsOutput.getImage());
        } else {
            // An empty image URL falls back to the bundled category icon, replacing any image
            // previously loaded into the view.
            ivCategoryImg.setImageResource(DrawableIds3.ic_detail_category);
        }
        bindRichText(componentsOutput.getTitle(), tvCategoryTitle);
        String categoryName = componentsOutput.getCategoryName();
        tvCategoryName.setText(categoryName);
        rlCategory.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                trackSpmEvent(AnalyseSPMEnums.CLICK_GD_PAGE_CATEGORY);
                // The click is tracked even when no route URL is set; only the navigation is
                // skipped.
                if (componentsOutput != null && !TextUtils.isEmpty(componentsOutput.getRouteUrl())) {
                    SkipRouteUtils.skipRoute(componentsOutput.getRouteUrl());
                }
            }
        });
    }

    private void bindRichText(RichTextInfoOutput richTextInfo, TextView textView) {
        // A null title leaves the view's current text, colour and typeface unchanged.
        if (richTextInfo == null) {
            return;
        }
        textView.setText(richTextInfo.getText());

        if (!TextUtils.isEmpty(richTextInfo.getTextColor())) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as a colour without the leading #.
            textView.setTextColor(Color.parseColor(richTextInfo.getTextColor()));
        }
        boolean isBold = richTextInfo.isBold();
        boolean isItalic = richTextInfo.isItalic();
        // The bold and italic flags combine: both set gives BOLD_ITALIC, neither gives NORMAL, and
        // in every case the style is applied to the default typeface.
        int style = Typeface.NORMAL;
        if (isBold && isItalic) {
            style = Typeface.BOLD_ITALIC;
        } else if (isBold) {
            style = Typeface.BOLD;
        } else if (isItalic) {
            style = Typeface.ITALIC;
        }
        textView.setTypeface(Typeface.defaultFromStyle(style));
    }

    @Override
    public void setHasReported(boolean hasReported) {
        // Each call made while the flag is false stores the new value and sends
        // SHOW_GD_PAGE_CATEGORY. Once the flag is true, every later call returns early, so no
        // further exposure events are sent.
        if (isHasReported()) {
            return;
        }
        super.setHasReported(hasReported);
        trackSpmEvent(AnalyseSPMEnums.SHOW_GD_PAGE_CATEGORY);
    }
}

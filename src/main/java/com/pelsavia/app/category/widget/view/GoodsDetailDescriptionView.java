/*
 * Shows a product's description block: a styled title, a description line, an optional manual
 * entry and a list of detail images. The images start collapsed into a 90dp window with only the
 * first one visible, until the "see more" row expands them. bind fills the views and resets the
 * height counters. A posted runnable then sums initHeight and textHeight after layout, and an
 * asynchronous image-size callback fills totalImageHeight. Expanding calls updateHeights, which
 * resizes the description text, the image list and finally this view's own height inside its
 * ConsecutiveScrollerLayout parent.
 */
package com.pelsavia.app.category.widget.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsavia.app.api.output.GoodsDetailComponentsOutput;
import com.pelsavia.app.api.output.GoodsManualOutput;
import com.pelsavia.app.api.output.RichTextInfoOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.util.Utils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.CrashlyticsManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.widget.GlideImageView;
import com.pelsavia.app.services.widget.recycler.ConsecutiveScrollerLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DrawableIds3;
import unnamed.ViewIds;

/**
 * @Description: 商品详情描述视图
 */

public class GoodsDetailDescriptionView extends ExposureRelativeLayout {

    public TextView descriptionText;
    public LinearLayout manualLayout;
    public ImageView manualIcon;
    public TextView manualName;

    public TextView detailDesText;
    public LinearLayout imageListLayout;
    public LinearLayout descriptionMoreLayout;
    public LinearLayout seeMoreLayout;

    /**
     * Only the see-more click sets this to true, and bind does not reset it, so a rebind after
     * expanding lays the images out fully expanded with no see-more row.
     */
    public boolean expanded;
    /**
     * Pixel height of all detail images from GlideUtils.calculateTotalHeight. It stays 0 until the
     * callback arrives, and while it is 0 the height code estimates 100dp per image.
     */
    public int totalImageHeight;
    /**
     * Height of the description lines after the first, since initHeight already counts the first
     * line.
     */
    public int textHeight;
    /**
     * Sum of the heights above the image list plus one 100dp image slot. It is computed in the
     * runnable that bind posts.
     */
    public int initHeight;

    /**
     * Sent as "goods_id" in every analytics event from this view.
     */
    public String goodsId;

    public GoodsDetailDescriptionView(Context context) {
        this(context, null);
    }

    public GoodsDetailDescriptionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsDetailDescriptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textHeight = 0;
        initHeight = 0;
        totalImageHeight = 0;
        initViews();
    }

    private void initViews() {
        // Inflates with this view as the root, so the views looked up below are its children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_goods_details_description, this);

        descriptionText = (TextView) view.findViewById(ViewIds.tv_description);
        manualLayout = (LinearLayout) view.findViewById(ViewIds.ll_manual);
        manualIcon = (ImageView) view.findViewById(ViewIds.iv_manual);
        manualName = (TextView) view.findViewById(ViewIds.tv_manual);

        detailDesText = (TextView) view.findViewById(ViewIds.tv_detail_des);
        descriptionMoreLayout = (LinearLayout) view.findViewById(ViewIds.ll_description_more);
        imageListLayout = (LinearLayout) view.findViewById(ViewIds.ll_image_detail_list);
        seeMoreLayout = (LinearLayout) view.findViewById(ViewIds.ll_see_more);
    }

    /**
     * Returns early on null info, which leaves the view's earlier text and style in place. The
     * colour string goes straight to Color.parseColor, and bold plus italic combine into
     * BOLD_ITALIC.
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
        int style = Typeface.NORMAL;
        if (bold && italic) {
            style = Typeface.BOLD_ITALIC;
        } else if (bold) {
            style = Typeface.BOLD;
        } else if (italic) {
            style = Typeface.ITALIC;
        }
        textView.setTypeface(Typeface.defaultFromStyle(style));
    }

    public final void reportAnalyse(AnalyseSPMEnums spmEnums) {
        // The event payload nests goods_id and gdVersion 2 inside a map stored under the "params"
        // key.
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsId);
        params.put("gdVersion",2);
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("params",params);
        AnalyseManager.getInstance().afAnalyse(getContext(),spmEnums, paramMap);
    }

    public final void reportDescriptionClick() {
        // Same payload shape as reportAnalyse, plus type 0, sent as CLICK_GD_DESCRIPTION_BTN.
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsId);
        params.put("type", 0);
        params.put("gdVersion",2);
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("params",params);
        AnalyseManager.getInstance().afAnalyse(getContext(),AnalyseSPMEnums.CLICK_GD_DESCRIPTION_BTN, paramMap);
    }

    /**
     * 加载详情图片的辅助方法
     */
    public final void loadDetailImage(String imageUrl, GlideImageView imageView) {
        try {
            imageView.setTag(imageUrl);
            GlideUtils.intoGDLarge(getContext(), imageUrl, imageView);
            // Only a non-empty URL gets a tap handler, which opens the photo preview on a one-item
            // list at index 0.
            if(StringUtils.isNotEmpty(imageUrl)){
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> imageObjects = new ArrayList<>();
                        imageObjects.add(imageUrl);
                        ActivityManager.photoPreview(0,imageObjects);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
        }
    }

    public final void measureTextHeight(String description) {
        // Example: 4 laid-out lines at a 40px line height give 40 * 3 = 120. An empty description
        // gives 0. If the text has no layout yet, textHeight keeps its old value.
        if (!TextUtils.isEmpty(description)) {
            Layout layout = detailDesText.getLayout();
            if (layout != null) {
                int lineCount = layout.getLineCount();
                int lineHeight = detailDesText.getLineHeight();
                textHeight = lineHeight * (lineCount - 1);
            }
        } else {
            textHeight = 0;
        }
    }

    public void bind(String goodsId, GoodsDetailComponentsOutput data) {

        this.goodsId = goodsId;

        RichTextInfoOutput title = data.getTitle();
        String description = data.getDescription();
        GoodsManualOutput goodsManual = data.getGoodsManual();
        List<String> detailImages = data.getDetailImages();

        bindRichText(title, descriptionText);
        // An empty description hides its text view, and the posted runnable then adds no
        // description height.
        if (TextUtils.isEmpty(description)) {
            detailDesText.setVisibility(GONE);
        } else {
            detailDesText.setVisibility(VISIBLE);
            detailDesText.setText(description);
            // 简单的高度测量逻辑
            detailDesText.post(new Runnable() {
                @Override
                public void run() {
                    int height = detailDesText.getLineHeight();
                    RelativeLayout.LayoutParams layoutParams = (LayoutParams) detailDesText.getLayoutParams();
                    layoutParams.height = height + SizeUtils.dp2px(2);
                    detailDesText.setLayoutParams(layoutParams);
                }
            });
        }

        // The manual row appears only when manual data exists, and SHOW_GD_MANUAL fires on every
        // such bind.
        if (goodsManual == null) {
            manualLayout.setVisibility(GONE);
        } else {
            manualLayout.setVisibility(VISIBLE);
            String icon = goodsManual.getIcon();
            String name = goodsManual.getName();
            
            reportAnalyse(AnalyseSPMEnums.SHOW_GD_MANUAL);
            if (TextUtils.isEmpty(icon)) {
                manualIcon.setVisibility(GONE);
            } else {
                manualIcon.setVisibility(VISIBLE);
                GlideUtils.intoFit(getContext(), manualIcon, icon);
            }
            manualName.setText(name);
        }

        manualLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reportAnalyse(AnalyseSPMEnums.CLICK_GD_MANUAL);
                
                // The null and empty checks matter here because the listener is set whether or not
                // a manual exists.
                if (goodsManual != null && !TextUtils.isEmpty(goodsManual.getUrl())) {
                    // A URL ending in ".pdf" in any letter case opens the in-app PDF viewer with
                    // the manual name, and any other URL goes to openLink.
                    if (goodsManual.getUrl().toLowerCase().endsWith(".pdf")) {
                        ActivityManager.pdfReview(goodsManual.getName(),goodsManual.getUrl());
                    } else {
                        openLink(goodsManual.getUrl());
                    }
                }
            }
        });

        // Clears the earlier images and height counters so that a rebind does not stack views or
        // heights.
        imageListLayout.removeAllViews();
        totalImageHeight = 0;
        initHeight = 0;
        // Posted so the heights are read after layout. Example: a 60px title, 26dp = 78, a 40dp
        // manual = 120, a 40px line plus 10dp = 70, and 100dp = 300 for images give an initHeight
        // of 628.
        post(new Runnable() {
            @Override
            public void run() {

                initHeight += descriptionText.getHeight() + SizeUtils.dp2px(26);

                if (goodsManual != null) {
                    initHeight += SizeUtils.dp2px(40);
                }
                if (!TextUtils.isEmpty(description)) {
                    initHeight += detailDesText.getLineHeight() + SizeUtils.dp2px(10);
                }
                if (CollectionUtils.isNotEmpty(detailImages)) {
                    initHeight += SizeUtils.dp2px(100);
                }
                measureTextHeight(description);

            }
        });
        // With no images the image list and "see more" are hidden; the expanded state is left as it was.
        if (CollectionUtils.isEmpty(detailImages)) {
            imageListLayout.setVisibility(GONE);
            seeMoreLayout.setVisibility(GONE);
            return;
        }
        imageListLayout.setVisibility(VISIBLE);
        // 检查当前展开状态
        if (expanded) {
            seeMoreLayout.setVisibility(GONE);
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) imageListLayout.getLayoutParams();
            layoutParams.height = SizeUtils.dp2px(100) * detailImages.size();
            imageListLayout.setLayoutParams(layoutParams);
        } else {
            seeMoreLayout.setVisibility(VISIBLE);
            // 设置有限的高度作为折叠状态
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) imageListLayout.getLayoutParams();
            // When collapsed, the 90dp window shows part of the first image, and only that child
            // is visible.
            layoutParams.height = SizeUtils.dp2px(90);
            imageListLayout.setLayoutParams(layoutParams);
        }

        // 计算图片总高度
        GlideUtils.calculateTotalHeight(getContext(), detailImages, new SelectCallback<Integer>() {
            @Override
            public void select(Integer totalHeight) {
                totalImageHeight = totalHeight;

                // 如果已经是展开状态，需要更新高度
                if (expanded) {
                    updateHeights();
                }
            }
        });

        // 创建并添加所有ImageView
        for (int i = 0; i < detailImages.size(); i++) {
            // Each image reserves 100dp and shows a placeholder until it loads. It is visible only
            // when expanded or when it is the first image.
            GlideImageView imageView = new GlideImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    SizeUtils.dp2px(100));
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(DrawableIds3.ic_banner_image_2);
            imageView.setVisibility(expanded || i == 0 ? VISIBLE : GONE);

            loadDetailImage(detailImages.get(i), imageView);
            imageListLayout.addView(imageView);
        }

        seeMoreLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding is one-way: no code in this class sets expanded back to false.
                expanded = true;
                seeMoreLayout.setVisibility(GONE);
                updateHeights();
                reportDescriptionClick();
            }
        });
    }

    public final void updateHeights() {
        // Gives the description its full height, lines * lineHeight + 7dp, so 4 lines of 40px with
        // dp2px(7) = 21 give 181px. This is skipped when the text has no layout yet.
        Layout descriptionLayout = detailDesText.getLayout();
        if (descriptionLayout != null) {
            int lineCount = descriptionLayout.getLineCount();
            int lineHeight = detailDesText.getLineHeight();
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) detailDesText.getLayoutParams();
            layoutParams.height = lineHeight * lineCount + SizeUtils.dp2px(7);
            detailDesText.setLayoutParams(layoutParams);
        }

        int childCount = imageListLayout.getChildCount();
        // 展开高度
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) imageListLayout.getLayoutParams();
        if (totalImageHeight > 0) {
            // 如果已计算出总高度，使用计算值
            layoutParams.height = totalImageHeight;
        } else {
            // 否则使用估计值
            layoutParams.height = SizeUtils.dp2px(100) * childCount;
        }
        imageListLayout.setLayoutParams(layoutParams);
        // 显示所有子视图
        for (int i = 0; i < childCount; i++) {
            imageListLayout.getChildAt(i).setVisibility(View.VISIBLE);
        }

        updateContainerHeight(childCount);
    }

    public final void openLink(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        // resolveActivity checks that some app can view the URI. If one can, a chooser opens; if
        // not, a toast shows instead.
        if (intent.resolveActivity(App.getContext().getPackageManager()) != null) {
            Intent chooser = Intent.createChooser(intent, Utils.getApp().getString(R.string.please_browser));
            Utils.switchActivity(chooser);
        } else {
            ToastUtils.showLong(R.string.hint_mobile);
        }
    }

    public final void updateContainerHeight(int childCount) {
        // The cast requires the parent to be a ConsecutiveScrollerLayout. The 90dp collapsed
        // window is subtracted from the total. Example: initHeight 628, textHeight 120,
        // totalImageHeight 1500 and dp2px(90) = 270 give 628 + 120 + 1500 - 270 = 1978px.
        ConsecutiveScrollerLayout.LayoutParams layoutParams = (ConsecutiveScrollerLayout.LayoutParams) getLayoutParams();
        if (totalImageHeight > 0) {
            layoutParams.height = initHeight + textHeight + totalImageHeight - SizeUtils.dp2px(90);
        } else {
            layoutParams.height = initHeight + textHeight + (SizeUtils.dp2px(100) * childCount) - SizeUtils.dp2px(90);
        }
        LogUtils.d("layoutParams.height = " + layoutParams.height + ", initHeight = " + initHeight + ", textHeight = " + textHeight);
        setLayoutParams(layoutParams);
    }
}

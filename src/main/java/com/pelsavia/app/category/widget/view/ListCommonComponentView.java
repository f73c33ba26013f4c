/*
 * A row view that shows one list component, either as a horizontal strip of images or as an icon
 * followed by a styled title. The constructors inflate the layout and install a click listener;
 * `bindData` then stores the component, goods id and invoke chain in fields that the listener
 * reads later. Binding sets the more-icon and padding, then picks the image branch or the title
 * branch from the component type. A click always records an analytics event, and it opens the
 * route URL with the stored invoke chain only when one is bound. A click before `bindData` records
 * an event with no URL and a null goods id.
 */
package com.pelsavia.app.category.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.R;
import com.pelsavia.app.api.output.ListComponentOutput;
import com.pelsavia.app.api.output.RichTextInfoOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.category.ui.adapter.ListComponentImageAdapter;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.ProductDetailImageUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;

import java.util.HashMap;
import java.util.Map;

import unnamed.ViewIds;

public class ListCommonComponentView extends RelativeLayout {

    private LinearLayout contentLayout;
    private LinearLayout titleLayout;
    private RecyclerView imageRecyclerView;
    private ImageView rightMoreIcon;

    /**
     * Written only by `bindData`. The click listener reads this field, together with `goodsId` and
     * `invokeChain`.
     */
    private ListComponentOutput componentData;
    private String goodsId;
    private String invokeChain;

    public ListCommonComponentView(Context context) {
        this(context, null);
    }

    public ListCommonComponentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so every instance inflates its views and gets its
     * click listener exactly once.
     */
    public ListCommonComponentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Passing `this` as the root attaches the inflated children directly to this layout, so
        // the lookups below search inside this view.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_list_common_component, this);
        contentLayout = contentView.findViewById(ViewIds.ll_content);
        titleLayout = contentView.findViewById(ViewIds.ll_title);
        imageRecyclerView = contentView.findViewById(ViewIds.image_recycler_view);
        rightMoreIcon = contentView.findViewById(ViewIds.iv_right_more);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation needs a non-empty route URL, but the click is tracked either way; the
                // URL is omitted from the event when it is missing.
                if (componentData != null && !TextUtils.isEmpty(componentData.getRouteUrl())) {
                    trackClickEvent(componentData.getRouteUrl());
                    SkipRouteUtils.skipWebUrlWithInvokeChain(componentData.getRouteUrl(), invokeChain);
                } else {
                    trackClickEvent(null);
                }
            }
        });
    }

    /**
     * `output` is dereferenced without a null check, so it must be non-null. Only type 1 touches
     * the image list, and only types 2 and 3 touch the title row; any other type changes neither.
     */
    public void bindData(String goodsId, ListComponentOutput output, boolean isLargeStyle, String invokeChain) {
        componentData = output;
        this.goodsId = goodsId;
        this.invokeChain = invokeChain;
        // The arrow shows only in the compact style and only when there is somewhere to go. For
        // example, `isLargeStyle=false` with a non-empty route gives VISIBLE, and
        // `isLargeStyle=true` always gives GONE.
        rightMoreIcon.setVisibility(!isLargeStyle && !TextUtils.isEmpty(output.getRouteUrl()) ? VISIBLE : GONE);
        // The left inset is 29dp in the large style and 10dp otherwise, converted to pixels; the
        // other three sides are set to 0.
        contentLayout.setPadding(SizeUtils.dp2px(isLargeStyle ? 29 : 10), 0, 0, 0);
        int type = output.getType();
        if (type == 1) {
            // An empty or missing image list leaves the image list's visibility unchanged.
            if (CollectionUtils.isNotEmpty(output.getImages())) {
                imageRecyclerView.setVisibility(VISIBLE);
                showImageList();
            }
        } else if (type == 2 || type == 3) {
            titleLayout.setVisibility(View.VISIBLE);
            addIconAndTitle();
        }
    }

    /**
     * A null `data` leaves the TextView untouched. Otherwise the text is always set, and the color
     * is changed only when a color string is given.
     */
    private void applyRichText(RichTextInfoOutput data, TextView textView) {
        if (data == null) return;
        textView.setText(data.getText());
        if (!TextUtils.isEmpty(data.getTextColor())) {
            textView.setTextColor(Color.parseColor(data.getTextColor()));
        }
        // NORMAL is the default, so a title with neither flag resets any earlier bold or italic.
        // Both flags give BOLD_ITALIC, and a single flag gives that style alone.
        int style = Typeface.NORMAL;
        boolean boldStyle = data.isBold(), italicStyle = data.isItalic();
        if (boldStyle && italicStyle) {
            style = Typeface.BOLD_ITALIC;
        } else {
            if (boldStyle) {
                style = Typeface.BOLD;
            } else if (italicStyle) {
                style = Typeface.ITALIC;
            }
        }
        textView.setTypeface(Typeface.defaultFromStyle(style));
    }

    private void showImageList() {
        ListComponentImageAdapter imageAdapter = new ListComponentImageAdapter(componentData.getImages());
        // The list scrolls horizontally and is not reversed; the adapter is created fresh from the
        // bound component's images on each call.
        imageRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        imageRecyclerView.setAdapter(imageAdapter);
    }

    /**
     * The icon is added before the title, so it sits to the title's left in the title row. Each
     * piece is added only when its source is non-empty.
     */
    private void addIconAndTitle() {
        String iconUrl = componentData.getIcon();
        RichTextInfoOutput data = componentData.getTitle();
        // show icon
        if (!TextUtils.isEmpty(iconUrl)) {
            // The icon height is fixed at 14dp, and 40dp is passed as the width limit to the width
            // helper.
            final int maxIconWidth = SizeUtils.dp2px(40), imageHeight = SizeUtils.dp2px(14);
            int commonImageWidth = ProductDetailImageUtils.getCommonImageWidth(iconUrl, maxIconWidth);
            int commonImageHeight = ProductDetailImageUtils.getCommonImageHeight(iconUrl, imageHeight);
            // The width keeps the aspect ratio of the helper's width and height at the fixed
            // height. Multiplying before dividing keeps integer precision; for example, 80 × 42 /
            // 40 gives 84 px.
            int imageWidth = commonImageWidth  * imageHeight / commonImageHeight;
            ImageView iconImageView = new ImageView(getContext());
            LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(imageWidth, imageHeight);
            // Drops the icon 2dp to line it up with the text, and leaves a 6dp gap before the
            // title.
            iconLayoutParams.topMargin = SizeUtils.dp2px(2);
            iconLayoutParams.rightMargin = SizeUtils.dp2px(6);
            iconImageView.setLayoutParams(iconLayoutParams);
            iconImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            GlideUtils.intoFit(getContext(), iconImageView, iconUrl);
            titleLayout.addView(iconImageView);
        }
        // show title
        if (data != null && !TextUtils.isEmpty(data.getText())) {
            // The title is 12sp, with at most two lines and an ellipsis at the end.
            // `applyRichText` runs after these defaults, so its color and typeface apply last.
            TextView titleTv = new TextView(getContext());
            titleTv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            titleTv.setMaxLines(2);
            titleTv.setEllipsize(TextUtils.TruncateAt.END);
            applyRichText(data, titleTv);
            titleLayout.addView(titleTv);
        }
    }

    /**
     * Sends an event whose `params` entry holds a nested map: `gdVersion` 2, `goods_id`, and `url`
     * only when non-empty.
     */
    private void trackClickEvent(String url) {
        Map<String, Object> targetParam = new HashMap<>();
        targetParam.put("gdVersion", 2);
        if (!TextUtils.isEmpty(url)) {
            targetParam.put("url", url);
        }
        targetParam.put("goods_id", goodsId);
        Map<String, Object> params = new HashMap<>();
        params.put("params", targetParam);
        AnalyseManager.getInstance().afAnalyse(getContext(), AnalyseSPMEnums.CLICK_GD_LIST_COMPONENT, params);
    }
}

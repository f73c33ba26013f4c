/*
 * Renders a product detail list section with an optional icon, a styled title and one child view
 * per list component. It sends a single show event through the exposure flag. bind builds the
 * children, and setHasReported, which ExposureRelativeLayout presumably calls on exposure,
 * triggers reportShow the first time the flag is not yet set.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavia.app.R;
import com.pelsavia.app.api.output.GoodsDetailComponentsOutput;
import com.pelsavia.app.api.output.ListComponentOutput;
import com.pelsavia.app.api.output.RichTextInfoOutput;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.HashMap;
import java.util.List;

import unnamed.ViewIds;

/**
 * @Description: 商品详情列表组件视图
 */

public class GoodsDetailListComponentView extends ExposureRelativeLayout {

    public TextView titleView;
    public ImageView iconView;
    public LinearLayout listLayout;
    public String goodsId;

    public GoodsDetailListComponentView(Context context) {
        this(context, null);
    }

    public GoodsDetailListComponentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsDetailListComponentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_goods_detail_list_component, this);
        titleView = view.findViewById(ViewIds.tv_title);
        iconView = view.findViewById(ViewIds.iv_icon);
        listLayout = view.findViewById(ViewIds.ll_list_component);
    }

    /**
     * Returns early on null info. Otherwise it sets the text, an optional parsed colour and a
     * typeface, with bold plus italic combined into BOLD_ITALIC.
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

    public void bind(String goodsId, GoodsDetailComponentsOutput data, String from) {
        this.goodsId = goodsId;

        // The icon view shows only when an icon URL is present.
        if (TextUtils.isEmpty(data.getIcon())) {
            iconView.setVisibility(GONE);
        } else {
            iconView.setVisibility(VISIBLE);
            GlideUtils.intoNormal(getContext(),iconView,data.getIcon());
        }

        bindRichText(data.getTitle(),titleView);

        // Children are appended to listLayout in order.
        List<ListComponentOutput> listComponents = data.getListComponents();
        for (int i = 0; i < listComponents.size(); i++) {
            GoodsDetailListChildComponentView componentView = new GoodsDetailListChildComponentView(getContext());
            // The spacer flag is true for every child except the last. With 3 components, indexes
            // 0 and 1 get spacers and index 2 does not.
            componentView.bind(this.goodsId, listComponents.get(i), i != listComponents.size() - 1,from);
            listLayout.addView(componentView);
        }
    }

    public final void reportShow() {
        // The payload nests gdVersion 2 and goods_id under the "params" key, sent as
        // SHOW_GD_LIST_COMPONENT.
        HashMap<String, Object> params = new HashMap<>();
        params.put("gdVersion",2);
        params.put("goods_id",goodsId);
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("params",params);
        AnalyseManager.getInstance().afAnalyse(getContext(),AnalyseSPMEnums.SHOW_GD_LIST_COMPONENT, paramMap);
    }

    @Override
    public void setHasReported(boolean hasReported) {
        // Once the flag is set, later calls return early, so the show event goes out only on the
        // first call made while the flag is unset.
        if (isHasReported()){
            return;
        }
        // The flag is stored before the event is sent.
        super.setHasReported(hasReported);
        reportShow();
    }
}

/*
 * Shows a trend combos module on a goods detail page as a title row above a horizontal list of
 * combos, and logs its show and click events. bindData stores the goods id and pre value, sets the
 * title and the optional icon, and builds a new adapter over the combo list. Item taps on that
 * adapter log the combo id and open that combo's route. The title row always opens one fixed
 * combos route, not a route from the bound data. reportAnalyse merges goods_id, pre and gdVersion
 * into any extra params, and setHasReported sends the show event once and flags the adapter.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.GoodsDetailComponentsOutput;
import com.pelsavia.app.api.output.RichTextInfoOutput;
import com.pelsavia.app.api.output.TrendCombosOutput;
import com.pelsavia.app.category.ui.adapter.GoodsDetailTrendCombosModuleAdapter;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ViewIds;

/**
 * 潮流搭配模块View
 */
public class GoodsDetailTrendCombosView extends ExposureRelativeLayout {

    public LinearLayout titleLayout;

    public TextView moduleNameView;

    public ImageView titleIcon;

    public RecyclerView recyclerView;

    /**
     * Null until bindData and replaced on each later bind; setHasReported checks it for null.
     */
    public GoodsDetailTrendCombosModuleAdapter adapter;

    public GoodsDetailComponentsOutput components;

    /**
     * Sent as goods_id with every event; null before bindData.
     */
    public String goodsId;

    /**
     * Sent as pre with every event; null before bindData.
     */
    public String pre;

    public GoodsDetailTrendCombosView(Context context) {
        this(context, null);
    }

    public GoodsDetailTrendCombosView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsDetailTrendCombosView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_goods_detail_trend_combos, this);
        titleLayout = inflate.findViewById(ViewIds.ll_title);
        moduleNameView = inflate.findViewById(ViewIds.tv_module_name);
        titleIcon = inflate.findViewById(ViewIds.iv_title_icon);
        recyclerView = inflate.findViewById(ViewIds.recycler_view);
        // Horizontal and not reversed, so the first combo sits at the start of the row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Set once at inflation. The route ignores the bound data, and the tap is logged after
        // navigating, with no extra params.
        titleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipRouteUtils.skipRoute("pelsavia://approuter/combos?tagIds=0");
                reportAnalyse(AnalyseSPMEnums.CLICK_GD_TREND_COMBOS_VIEW_MORE, null);
            }
        });
    }

    /**
     * A null info leaves the view unchanged. An empty color keeps the current color, and the flags
     * pick one of four default typefaces.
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
     * A passed map is written into directly, so any goods_id, pre or gdVersion keys it already
     * holds are overwritten; null gets a fresh map. For example, an item tap passes {post_id} and
     * the event carries post_id, goods_id, pre and gdVersion.
     */
    public final void reportAnalyse(AnalyseSPMEnums event, Map params) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("goods_id", goodsId);
        params.put("pre", pre);
        params.put("gdVersion", 2);
        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(getContext(), event, eventMap);
    }

    /**
     * goodsId comes before pre here, the reverse of the size guide view. data must be non-null,
     * and a new adapter replaces any earlier one.
     */
    public void bindData(String goodsId, String pre, GoodsDetailComponentsOutput data) {
        components = data;
        this.goodsId = goodsId;
        this.pre = pre;
        if (TextUtils.isEmpty(data.getIcon())) {
            titleIcon.setVisibility(GONE);
        } else {
            titleIcon.setVisibility(VISIBLE);
            GlideUtils.intoNormal(getContext(), titleIcon, data.getIcon());
        }
        // The same list is given to the adapter and captured by the click listener, so adapter
        // positions index straight into it.
        List<TrendCombosOutput> combos = data.getCombosList();
        bindRichText(data.getTitle(), moduleNameView);

        adapter = new GoodsDetailTrendCombosModuleAdapter(combos, goodsId);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, Object> params = new HashMap<>();
                // The combo id is sent as post_id, and navigation uses the combo's own route after
                // the event is logged.
                params.put("post_id", combos.get(position).getCombosId());
                reportAnalyse(AnalyseSPMEnums.CLICK_GD_TREND_COMBOS, params);
                SkipRouteUtils.skipRoute(combos.get(position).getRouteUrl());
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Runs only while the base state is unreported. The adapter is flagged as reported before the
     * module show event is sent.
     */
    @Override
    public void setHasReported(boolean hasReported) {
        if (isHasReported()) {
            return;
        }
        super.setHasReported(hasReported);
        if (adapter != null) {
            adapter.setHasReported(true);
        }
        reportAnalyse(AnalyseSPMEnums.SHOW_GD_TREND_COMBOS, null);
    }
}

/*
 * Shows a titled, horizontally scrolling row of similar goods on a goods detail page and logs its
 * analytics events. bindData stores the parent goods id and the component data, sets up the
 * optional title icon, the more arrow and the styled title, and builds a new
 * DetailsSimilarItemsModuleAdapter. Item taps and quick-add taps on that adapter each log an event
 * first, then navigate or open the add-to-cart flow. The stored parent goods id goes into the
 * events, and the stored components let setHasReported log one show event per goods item visible
 * at that moment. A confirmed add comes back through addCartConfirmCallback and is sent to both
 * analytics channels.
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
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.RichTextInfoOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.services.callback.AddCartConfirmCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.ui.adapter.DetailsSimilarItemsModuleAdapter;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.QuickAddToCartUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ViewIds;

/**
 * 相似商品模块View
 */
public class GoodsDetailSimilarItemsView extends ExposureRelativeLayout {

    public TextView moduleNameView;

    public ImageView moreIcon;

    public ImageView titleIcon;

    public LinearLayout titleLayout;

    public RecyclerView recyclerView;

    /**
     * Null until the first bindData and replaced on each later one; setHasReported checks for null
     * before flagging it.
     */
    public DetailsSimilarItemsModuleAdapter adapter;

    /**
     * Set by bindData and read by all the report methods; when empty it is left out of show events
     * only.
     */
    public String parentGoodsId;

    /**
     * Last bound component data; setHasReported reads its goods list to decide which items get a
     * show event.
     */
    public GoodsDetailComponentsOutput components;

    public GoodsDetailSimilarItemsView(Context context) {
        this(context,null);
    }

    public GoodsDetailSimilarItemsView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Each constructor ends here, so the layout is inflated exactly once however the view is
     * created.
     */
    public GoodsDetailSimilarItemsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();

    }

    private void initViews() {
        // Inflating with this view as root attaches the layout's children to it, so the lookups
        // below search that tree.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_goods_detail_similar_items, this);
        moduleNameView = inflate.findViewById(ViewIds.tv_module_name);
        moreIcon = inflate.findViewById(ViewIds.iv_more);
        titleLayout = inflate.findViewById(ViewIds.ll_title);
        titleIcon = inflate.findViewById(ViewIds.iv_title_icon);
        recyclerView = inflate.findViewById(ViewIds.recycler_view);
        // Horizontal and not reversed, so position 0 sits at the start of the row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * data must be non-null because its getters are called at once. Calling this again builds a
     * new adapter and new listeners rather than updating the old ones.
     */
    public void bindData(String parentGoodsId,GoodsDetailComponentsOutput data){
        components = data;
        this.parentGoodsId = parentGoodsId;
        if (TextUtils.isEmpty(data.getIcon())){
            titleIcon.setVisibility(GONE);
        }else {
            titleIcon.setVisibility(VISIBLE);
            GlideUtils.intoNormal(getContext(), titleIcon, data.getIcon());
        }
        // The arrow only signals that the title is tappable, so it is shown exactly when a route
        // URL exists.
        if (TextUtils.isEmpty(data.getRouteUrl())){
            moreIcon.setVisibility(GONE);
        }else {
            moreIcon.setVisibility(VISIBLE);
        }
        titleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again on each tap against the same captured data object, so an empty
                // route makes the tap do nothing.
                if (TextUtils.isEmpty(data.getRouteUrl())) {
                    return;
                }
                SkipRouteUtils.skipRoute(data.getRouteUrl());
            }
        });
        // The same list goes to the adapter and is captured by the item click listener, so adapter
        // positions index straight into it.
        List<GoodsListOutput> goodsList = data.getGoodsList();
        bindRichText(data.getTitle(),moduleNameView);
        adapter = new DetailsSimilarItemsModuleAdapter(goodsList,parentGoodsId);
        adapter.setDetailsAddCartListener(new DetailsSimilarItemsModuleAdapter.DetailsAddCartListener() {
            @Override
            public void onAddCart(GoodsListOutput goodsListOutput) {
                // The quick-add tap is logged before the add flow opens with quantity 1; the final
                // confirmed add is logged separately by addCartConfirmCallback.
                reportQuickAddToCart(GoodsListPageEnum.GD_OTHER_GOODS_SIMILAR,goodsListOutput.getGoodsId(),"01");
                QuickAddToCartUtils.quickAddToCart(getContext(), goodsListOutput,GoodsListPageEnum.GD_OTHER_GOODS_SIMILAR.getPreName(), 1,
                        addCartConfirmCallback,null);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the field rather than the parameter, so the id is the one from the latest
                // bind; "01" is passed on as afAnalyse's last argument.
                reportGoodsClick(goodsList.get(position),GoodsDetailSimilarItemsView.this.parentGoodsId,"01");
                GoodsSkipManager.skip(GoodsListPageEnum.GD_OTHER_GOODS_SIMILAR, null,
                        "1", goodsList.get(position).getGoodsId() , goodsList.get(position).getExtra_info());
            }
        });
        recyclerView.setAdapter(adapter);

    }

    /**
     * The body runs only while the base state is still unreported, so this module's show events
     * are sent once and later calls do nothing.
     */
    @Override
    public void setHasReported(boolean hasReported) {
        if (!isHasReported()) {
            super.setHasReported(hasReported);
            if (adapter != null) {
                adapter.setHasReported(true);
            }
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Nothing is reported if there is no layout manager, the view was never bound, or the
            // goods list is empty.
            if (layoutManager != null && components != null && !CollectionUtils.isEmpty(components.getGoodsList())) {
                List<GoodsListOutput> goodsList = components.getGoodsList();
                // findFirstVisibleItemPosition returns -1 when nothing is laid out. Clamping to 0
                // keeps the index valid, and with last also -1 the loop runs zero times. For
                // example, with positions 1 to 3 visible, three show events are sent.
                int first = layoutManager.findFirstVisibleItemPosition();
                int last = layoutManager.findLastVisibleItemPosition();
                for (int i = Math.max(first, 0); i <= last; i++) {
                    LogUtils.d("report Similar goods position = " + i);
                    reportGoodsShow(String.valueOf(goodsList.get(i).getGoodsId()), goodsList.get(i).getExtra_info());
                }
            }
        }
    }

    /**
     * Copies server text onto the view. A null info leaves the view unchanged, and an empty color
     * keeps the current text color.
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
        // The two flags select one of four default typefaces; for example, bold true and italic
        // false gives BOLD.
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
     * Params are nested under the key "params". An empty parent id or extra info is left out
     * instead of being sent empty, and gdVersion is always 2.
     */
    private void reportGoodsShow(String goodsId, String extra) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsId);
        if (!TextUtils.isEmpty(parentGoodsId)) {
            params.put("parent_goods_id", parentGoodsId);
        }
        if (!TextUtils.isEmpty(extra)) {
            params.put("extraInfo", extra);
        }
        params.put("gdVersion", 2);
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(getContext(), AnalyseSPMEnums.PRODUCT_DETAIL_SHOW_MODULE_GOODS, eventMap, "01");
    }

    /**
     * A null goods item logs nothing. Unlike the show event, parent_goods_id is put even when
     * empty, and extraInfo comes from the goods item, not from the extra argument.
     */
    private void reportGoodsClick(GoodsListOutput goodsOutput, String parentGoodsId, String extra) {
        if (goodsOutput == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsOutput.getGoodsId());
        params.put("parent_goods_id", parentGoodsId);
        if (!TextUtils.isEmpty(goodsOutput.getExtra_info())) {
            params.put("extraInfo", goodsOutput.getExtra_info());
        }
        params.put("gdVersion", 2);
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(getContext(), AnalyseSPMEnums.PRODUCT_DETAIL_CLICK_MODULE_GOODS, eventMap, extra);
    }


    /**
     * Passed into each quick add; once the add is confirmed, it logs the chosen order info and
     * count.
     */
    public AddCartConfirmCallback addCartConfirmCallback = new AddCartConfirmCallback() {
        @Override
        public void onConfirmFinish(GoodsOrderInfoOutput orderInfo, int count) {
            reportAddToCart(AnalyseSPMEnums.PRODUCT_DETAIL_CLICK_MODULE_CONFIRM_ADD_GOODS, orderInfo, count);
        }
    };

    /**
     * Logs the tap on a quick-add button before any sku is chosen, so only the goods id, parent id
     * and page pre name are sent.
     */
    private void reportQuickAddToCart(GoodsListPageEnum page, String goodsId, String extra) {
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsId);
        params.put("parent_goods_id", parentGoodsId);
        params.put("pre", page.getPreName());
        params.put("gdVersion", 2);
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(getContext(), AnalyseSPMEnums.PRODUCT_DETAIL_CLICK_MODULE_QUICK_ADD_GOODS, eventMap, extra);
    }

    /**
     * Null order info logs nothing. The same event map is sent to afAnalyse and then to
     * forterAnalyse as an add-to-cart event.
     */
    private void reportAddToCart(AnalyseSPMEnums event, GoodsOrderInfoOutput info, int count) {
        if (info == null) {
            return;
        }
        HashMap<String, Object> eventMap = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", info.getGoodsId());
        params.put("sku_id", info.getSkuId());
        params.put("parent_goods_id", parentGoodsId);
        params.put("gdVersion", 2);
        // The price fields are sent only when a price exists. total_amount is price times count,
        // for example 12.50 × 2 = 25.00, while amount carries the count itself.
        if (info.getPrice() != null) {
            BigDecimal total = info.getPrice().multiply(new BigDecimal(count));
            params.put("amount", count);
            params.put("total_amount", total);
            params.put("price", info.getPrice().toString());
        }
        params.put("pre", GoodsListPageEnum.GD_OTHER_GOODS_SIMILAR.getPreName());
        eventMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(getContext(), event, eventMap, "01");
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART, eventMap);
    }
}

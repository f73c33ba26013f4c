/*
 * Shows a horizontal strip of goods under a rich-text title and optional icon on a goods-detail
 * page, and sends analytics events for exposure, item clicks, quick-add clicks and confirmed
 * add-to-cart. The constructor inflates the layout and looks up the child views, which bind() then
 * fills. bind() saves the parent goods id and the component data, builds a new
 * DetailsRecentViewAdapter and wires its callbacks. An item tap reports the click and then
 * navigates. An add-cart tap reports a quick add and then starts QuickAddToCartUtils with
 * addCartCallback, which reports the confirmed add through reportAddToCart. The first
 * setHasReported call reports every item visible at that moment.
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
import com.pelsavia.app.services.ui.adapter.DetailsRecentViewAdapter;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.QuickAddToCartUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ViewIds;

public class GoodsDetailRecentlyView extends ExposureRelativeLayout {
    /**
     * Null until bind() runs; setHasReported reads its goods list to map visible positions to
     * goods.
     */
    public GoodsDetailComponentsOutput detailComponents;
    /**
     * Replaced on every bind() call and null before the first one, which is why setHasReported
     * checks it.
     */
    public DetailsRecentViewAdapter adapter;
    /**
     * Goods id of the hosting detail page, set by bind() and added to the exposure, quick-add and
     * add-to-cart events.
     */
    public String parentGoodsId;
    public TextView moduleNameView;
    public RecyclerView recyclerView;
    public ImageView titleIcon;

    public GoodsDetailRecentlyView(Context context) {
        this(context, null);
    }

    public GoodsDetailRecentlyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so initViews runs exactly once per instance.
     */
    public GoodsDetailRecentlyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Builds the nested {"params": {...}} map the analytics call expects. parent_goods_id and
     * extraInfo are added only when non-empty, and gdVersion is always 2.
     */
    private void reportShowGoods(String goodsId, String extraInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsId);
        if (!TextUtils.isEmpty(parentGoodsId)) {
            params.put("parent_goods_id", parentGoodsId);
        }
        if (!TextUtils.isEmpty(extraInfo)) {
            params.put("extraInfo", extraInfo);
        }
        params.put("gdVersion", 2);
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(getContext(), AnalyseSPMEnums.PRODUCT_DETAIL_SHOW_MODULE_GOODS, requestMap, "02");
    }

    /**
     * Inflating with this as the root attaches the layout's children to this view and returns
     * this, so the lookups below search this view.
     */
    private void initViews() {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.view_goods_detail_similar_items, this);
        moduleNameView = view.findViewById(ViewIds.tv_module_name);
        titleIcon = view.findViewById(ViewIds.iv_title_icon);
        recyclerView = view.findViewById(ViewIds.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * A null output leaves the text view as it is. A non-empty colour string goes through
     * Color.parseColor, which throws IllegalArgumentException if it cannot parse it. Bold plus
     * italic maps to BOLD_ITALIC, one flag alone maps to BOLD or ITALIC, and neither maps to
     * NORMAL.
     */
    private void bindRichText(RichTextInfoOutput output, TextView textView) {
        if (output == null) {
            return;
        }
        textView.setText(output.getText());
        if (!TextUtils.isEmpty(output.getTextColor())) {
            textView.setTextColor(Color.parseColor(output.getTextColor()));
        }
        boolean isBold = output.isBold();
        boolean isItalic = output.isItalic();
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
    /**
     * Passed to QuickAddToCartUtils in bind(). When the add is confirmed, it reports the confirm
     * event with the ordered goods and quantity.
     */
    public AddCartConfirmCallback addCartCallback = new AddCartConfirmCallback() {
        @Override
        public void onConfirmFinish(GoodsOrderInfoOutput goodsOrderInfoOutput, int addCartCount) {
            reportAddToCart(AnalyseSPMEnums.PRODUCT_DETAIL_CLICK_MODULE_CONFIRM_ADD_GOODS, goodsOrderInfoOutput, addCartCount);
        }
    };

    /**
     * Returns without reporting when the order info is null. price, amount and total_amount are
     * added only when a price exists; for example, price 12.50 and count 3 give amount 3,
     * total_amount 37.50 and price "12.50". parent_goods_id is put even when it is null. The same
     * map goes to both afAnalyse and forterAnalyse.
     */
    public final void reportAddToCart(AnalyseSPMEnums clickConfirmAddGoods, GoodsOrderInfoOutput goodsOrderInfoOutput, int addCartCount) {
        if (goodsOrderInfoOutput == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsOrderInfoOutput.getGoodsId());
        params.put("sku_id", goodsOrderInfoOutput.getSkuId());
        params.put("parent_goods_id", parentGoodsId);
        params.put("gdVersion", 2);
        if (goodsOrderInfoOutput.getPrice() != null) {
            BigDecimal price = goodsOrderInfoOutput.getPrice();
            BigDecimal priceCount = price.multiply(new BigDecimal(addCartCount));
            params.put("amount", addCartCount);
            params.put("total_amount", priceCount);
            params.put("price", price.toString());
        }
        params.put("pre", GoodsListPageEnum.GD_OTHER_GOODS_RECENT.getPreName());
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(getContext(), clickConfirmAddGoods, map, "02");
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART, map);
    }
    /**
     * detailComponents must be non-null, because getIcon() is called on it right away. Calling
     * bind() again replaces the adapter and its listeners.
     */
    public void bind(String parentGoodsId, GoodsDetailComponentsOutput detailComponents) {
        this.detailComponents = detailComponents;
        this.parentGoodsId = parentGoodsId;
        if (TextUtils.isEmpty(detailComponents.getIcon())) {
            titleIcon.setVisibility(GONE);
        } else {
            titleIcon.setVisibility(VISIBLE);
            GlideUtils.intoNormal(getContext(), titleIcon, detailComponents.getIcon());
        }
        List<GoodsListOutput> goodsList = detailComponents.getGoodsList();
        bindRichText(detailComponents.getTitle(), moduleNameView);
                // The adapter and the click listener below share the same goodsList, so a click
                // position indexes the list the adapter shows.
                adapter = new DetailsRecentViewAdapter(goodsList, this.parentGoodsId);
        adapter.setDetailsAddCartListener(new DetailsRecentViewAdapter.DetailsAddCartListener() {
            @Override
            public void onAddCart(GoodsListOutput output) {
                // 点击添加购物车-快速加车的等效点击
                reportQuickAddEvent(GoodsListPageEnum.GD_OTHER_GOODS_RECENT, output.getGoodsId(), "02");
                // Quick add always requests quantity 1 and passes addCartCallback so the
                // confirmation is reported.
                QuickAddToCartUtils.quickAddToCart(getContext(), output, GoodsListPageEnum.GD_OTHER_GOODS_RECENT.getPreName(), 1, addCartCallback, null);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click is reported before GoodsSkipManager.skip navigates away.
                reportItemClick(goodsList.get(position), parentGoodsId, "02");
                GoodsSkipManager.skip(GoodsListPageEnum.GD_OTHER_GOODS_RECENT, null, "1", goodsList.get(position).getGoodsId(), goodsList.get(position).getExtra_info());
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Takes the parent id as an argument rather than reading the field. extraInfo is included only
     * when non-empty.
     */
    public final void reportItemClick(GoodsListOutput goodsListOutput, String parentGoodsId, String source) {
        if (goodsListOutput == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsListOutput.getGoodsId());
        params.put("parent_goods_id", parentGoodsId);
        if (!TextUtils.isEmpty(goodsListOutput.getExtra_info())) {
            params.put("extraInfo", goodsListOutput.getExtra_info());
        }
        params.put("gdVersion",2);
        Map<String, Object> maps = new HashMap<>();
        maps.put("params", params);
        AnalyseManager.getInstance()
                .afAnalyse(getContext(), AnalyseSPMEnums.PRODUCT_DETAIL_CLICK_MODULE_GOODS, maps, source);
    }

    /**
     * Reports a quick-add tap using the page's pre name and the parentGoodsId field.
     */
    public final void reportQuickAddEvent(GoodsListPageEnum gdOtherGoodsRecent, String goodsId, String source) {
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsId);
        params.put("parent_goods_id", parentGoodsId);
        params.put("pre", gdOtherGoodsRecent.getPreName());
        params.put("gdVersion", 2);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(getContext(), AnalyseSPMEnums.PRODUCT_DETAIL_CLICK_MODULE_QUICK_ADD_GOODS, paramsMap, source);
    }
    /**
     * Runs its body only while not yet reported, so exposure is sent once. The adapter is always
     * marked reported with true, whatever the argument is.
     */
    @Override
    public void setHasReported(boolean hasReported) {
        if (!isHasReported()) {
            super.setHasReported(hasReported);
            if (adapter != null) {
                adapter.setHasReported(true);
            }

            // report exposure of the currently visible goods
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // These early returns happen after the reported flag is set, so goods that are not
            // laid out at this moment are never reported by this view.
            if (layoutManager == null || detailComponents == null || CollectionUtils.isEmpty(detailComponents.getGoodsList())) {
                return;
            }
            List<GoodsListOutput> goodList = detailComponents.getGoodsList();
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            int lastPosition = layoutManager.findLastVisibleItemPosition();
            // The layout manager returns NO_POSITION when no item is laid out.
            if (firstPosition == RecyclerView.NO_POSITION || lastPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // The range is inclusive; for example, first 0 and last 2 send three events, for
            // positions 0, 1 and 2.
            for (; firstPosition <= lastPosition; firstPosition++) {
                LogUtils.d("report Similar goods position = "+ firstPosition);
                reportShowGoods(String.valueOf(goodList.get(firstPosition).getGoodsId()),goodList.get(firstPosition).getExtra_info());
            }
        }
    }


}

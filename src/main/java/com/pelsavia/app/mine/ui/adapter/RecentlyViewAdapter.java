/*
 * Binds recently viewed goods rows with an image, name, price, a like button and an optional
 * selection mark. The selection mode flag decides whether each row's mark is visible, and each
 * item's own select flag decides whether it is checked; setSelectShow and setAllSelect change
 * these and redraw the list. A tap on the like button goes to the registered AddCartListener, a
 * tap on the mark toggles the item and notifies selectClick, and a tap on the row opens the goods
 * page. Every bind and every row tap sends analytics events through AnalyseManager.
 */
package com.pelsavia.app.mine.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.callback.AddCartListener;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import unnamed.ViewIds5;

public class RecentlyViewAdapter extends BaseQuickAdapter<GoodsListOutput, BaseViewHolder> {
    /**
     * Whether the selection mark is visible in every row; it is read on each bind.
     */
    private boolean isSelectShow = false;
    private View.OnClickListener selectClick;
    private AddCartListener addCartListener;

    public RecentlyViewAdapter(List<GoodsListOutput> data) {
        super(R.layout.holder_wish_list, data);
    }

    public void addSelectStatusClick(View.OnClickListener click) {
        this.selectClick = click;
    }

    public void setSelectShow(boolean selectShow) {
        isSelectShow = selectShow;
        notifyDataSetChanged();
    }

    /**
     * Changes the mode without redrawing, so visible rows keep their old mark state until the
     * caller refreshes the list.
     */
    public void setSelectShowNoChanged(boolean selectShow) {
        isSelectShow = selectShow;
    }

    public boolean getSelectShow() {
        return isSelectShow;
    }

    /**
     * Writes the flag into each loaded item, then redraws so that every visible mark matches.
     */
    public void setAllSelect(boolean isSelect) {
        for (GoodsListOutput goodsListOutput : getData()) {
            goodsListOutput.setSelect(isSelect);
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, GoodsListOutput item) {
        ImageView goodsImg = holder.getView(ViewIds5.iv_wish_image);
        TextView title = holder.getView(ViewIds5.tv_wish_name);
        TextView price = holder.getView(ViewIds5.tv_wish_price);

        ImageView select = holder.getView(ViewIds5.iv_wish_list_select);

        ImageView goodsLike = holder.getView(ViewIds5.iv_goods_like);

        String name = item.getGoodsName();
        BigDecimal priceData = item.getPrice();
        String itemValue = item.getImgUrl();
        GlideUtils.intoFit(mContext, goodsImg, itemValue);
        title.setText(name);
        goodsLike.setVisibility(View.VISIBLE);

        // The position is read when the button is tapped, not at bind time, so it reflects any
        // later shifts in the list. Nothing happens if no listener is set.
        goodsLike.setOnClickListener(view -> {
            if (addCartListener != null) {
                addCartListener.onAddCart(item.getValue(), holder.getLayoutPosition());
            }

        });

        // Without a price the text view is cleared.
        if (priceData != null) {
            price.setText(PayUtils.getSmallCoinPrice(priceData));
        } else {
            price.setText("");
        }
        // Visibility and checked state are set in both branches because row views are reused for
        // other items.
        if (isSelectShow) {
            select.setVisibility(View.VISIBLE);
        } else {
            select.setVisibility(View.GONE);
        }
        if (item.isSelect()) {
            select.setSelected(true);
        } else {
            select.setSelected(false);
        }
        // Toggles the view and the item together without redrawing the list, then calls
        // selectClick, which receives the mark view itself.
        select.setOnClickListener(view -> {
            boolean isSelectView = !select.isSelected();
            select.setSelected(isSelectView);
            item.setSelect(isSelectView);
            if (selectClick != null) {
                selectClick.onClick(view);
            }
        });
        // Captured at bind time and reused by the row click and by both analytics calls below.
        int layoutPosition = holder.getLayoutPosition();
        holder.itemView.setOnClickListener(v -> {
            GoodsListPageEnum glpe = GoodsListPageEnum.RECENTLY_VIEW_PAGE;
            GoodsSkipManager.skip(glpe, null, item.getType(), item.getValue(), item.getExtra_info());
            analyseGoods(AnalyseSPMEnums.CLICK_VIEWED_GOODS, layoutPosition, item.getValue(), item.getExtra_info());
            clickAnalyseThinking(glpe, layoutPosition, item);
        });
        // Runs on every bind, so a redraw from setSelectShow or setAllSelect sends these view
        // events again for each visible row.
        analyseGoods(AnalyseSPMEnums.PAGE_VIEWED_GOODS, layoutPosition, item.getValue(), item.getExtra_info());
        showAnalyseThinking(GoodsListPageEnum.RECENTLY_VIEW_PAGE, layoutPosition, item);
    }

    public void setAddCartListener(AddCartListener addCartListener) {
        this.addCartListener = addCartListener;
    }

    /**
     * Wraps the fields in an outer map under the key params, e.g. index 2 and id x123 become
     * {params={index=2, goods_id=x123}}. extraInfo is added only when it is not empty.
     */
    private void analyseGoods(AnalyseSPMEnums event, int goodsIndex, String goodId, String extraInfo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("index", goodsIndex);
        map.put("goods_id", goodId);
        if (StringUtils.isNotEmpty(extraInfo)) {
            map.put("extraInfo", extraInfo);
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("params", map);
        AnalyseManager.getInstance().afAnalyse(mContext, event, params);
    }

    /**
     * Sends a product click event as JSON, with a missing price or market price sent as 0. Any
     * exception while building or sending is printed and dropped. goods_id here comes from
     * getGoodsId, not from getValue as in analyseGoods.
     */
    private void clickAnalyseThinking(GoodsListPageEnum glpe, int layoutPosition, GoodsListOutput item) {
        if (null != glpe) {
            try {
                JSONObject params = new JSONObject();
                params.put("index", layoutPosition);
                params.put("goods_id", item.getGoodsId());
                params.put("goods_name", item.getGoodsName());
                params.put("price", null != item.getPrice() ? item.getPrice().doubleValue() : 0);
                params.put("market_price", null != item.getMarketPrice() ? item.getMarketPrice().doubleValue() : 0);
                params.put("scene_name", glpe.getPreName());
                AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.PRODUCT_CLICK, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the same payload as clickAnalyseThinking but reports it as a product view. Nothing is
     * sent when glpe is null.
     */
    private void showAnalyseThinking(GoodsListPageEnum glpe, int layoutPosition, GoodsListOutput item) {
        if (null != glpe) {
            try {
                JSONObject params = new JSONObject();
                params.put("index", layoutPosition);
                params.put("goods_id", item.getGoodsId());
                params.put("goods_name", item.getGoodsName());
                params.put("price", null != item.getPrice() ? item.getPrice().doubleValue() : 0);
                params.put("market_price", null != item.getMarketPrice() ? item.getMarketPrice().doubleValue() : 0);
                params.put("scene_name", glpe.getPreName());
                AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.PRODUCT_VIEW, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Feeds a mixed list for an often-bought section with two row types: a coupon row holding its own
 * horizontal list, and goods rows drawn by ProductItemRelativeLayout. Each OftenBoughtItem carries
 * its type and an untyped data payload. convert casts that payload according to the type, so the
 * payload must match: a list of coupons for the coupon type and a GoodsListOutput for the goods
 * type. Goods rows also report an impression with position, goods id and extra info.
 */
package com.pelsavia.app.cart.ui.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.item.OftenBoughtItem;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.ui.adapter.OftenBoughtCouponAdapter;
import com.pelsavia.app.services.widget.ProductItemRelativeLayout;

import java.util.HashMap;
import java.util.List;

import unnamed.ViewResourceIds;

public class OftenBoughtAdapter extends BaseMultiItemQuickAdapter<OftenBoughtItem, BaseViewHolder> {

    /**
     * Maps each of the two item types to its row layout; the superclass picks the layout from each
     * item's getItemType.
     */
    public OftenBoughtAdapter(List<OftenBoughtItem> data) {
        super(data);
        addItemType(OftenBoughtItem.OFTEN_BOUGHT_COUPON, R.layout.holder_often_coupon);
        addItemType(OftenBoughtItem.OFTEN_BOUGHT_GOODS, R.layout.holder_home_product);
    }

    @Override
    public void convert(BaseViewHolder helper, OftenBoughtItem item) {
        int itemType = item.getItemType();

        isFullSpan(itemType, OftenBoughtItem.OFTEN_BOUGHT_GOODS, helper);

        switch (itemType) {
            case OftenBoughtItem.OFTEN_BOUGHT_COUPON:
                RecyclerView often_coupon_recycler = helper.getView(ViewResourceIds.often_coupon_recycler);
                // The payload is cast to a raw List and passed unchecked to
                // OftenBoughtCouponAdapter. A fresh horizontal layout manager and adapter replace
                // whatever a recycled row held.
                List couponOutputs = (List) item.getData();
                often_coupon_recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                OftenBoughtCouponAdapter oftenBoughtCouponAdapter = new OftenBoughtCouponAdapter(couponOutputs);
                often_coupon_recycler.setAdapter(oftenBoughtCouponAdapter);
                break;
            case OftenBoughtItem.OFTEN_BOUGHT_GOODS:
                ProductItemRelativeLayout rl_home_goodsContainer = helper.getView(ViewResourceIds.rl_home_goodsContainer);
                // Throws ClassCastException if a goods-type item carries any other payload.
                GoodsListOutput goodsListOutput = (GoodsListOutput) item.getData();
                int layoutPosition = helper.getLayoutPosition();
                // The same bind-time position is given to the view here and to the impression
                // event below.
                rl_home_goodsContainer.buildGoodsInfo(GoodsListPageEnum.OFTEN_BOUGHT_PAGE,layoutPosition,goodsListOutput);
                analyse(AnalyseSPMEnums.PAGE_MG_GOODS,helper.getLayoutPosition(),goodsListOutput.getValue(),goodsListOutput.getExtra_info());
                break;
        }
    }

    /**
     * traceId is stored under the key "extraInfo" alongside goods_id and index, all nested under
     * "params".
     */
    private void analyse(AnalyseSPMEnums analyseSPMEnums, int index, String goodsId,String traceId) {
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, Object> childParams = new HashMap<>();
        childParams.put("goods_id", goodsId);
        childParams.put("index", index);
        childParams.put("extraInfo", traceId);
        params.put("params", childParams);
        AnalyseManager.getInstance().afAnalyse(mContext, analyseSPMEnums, params);
    }
}

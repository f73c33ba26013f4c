/*
 * Binds a recommendation grid of goods cards. Each type-1 item is drawn by a
 * ProductItemRelativeLayout, and each bind also sends an impression event. The string pageType,
 * set by the host, picks both the page enum handed to the card and the analytics event. "1", "2",
 * "3", "4" and "6" each map to their own page enum. The event uses the goods-detail one for "3",
 * "6" and any other string. The loading flag is only stored and returned; this adapter never
 * changes it itself.
 */
package com.pelsavia.app.services.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.item.HomeGridItem;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.UserFeedbackCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.widget.ProductItemRelativeLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendGridProductAdapter extends BaseMultiItemQuickAdapter<HomeGridItem, BaseViewHolder> {

    /**
     * Backs the base adapter's isLoading with a flag the host controls through setLoading.
     */
    private boolean isLoading = false;

    /**
     * Both getPageEnum and getSPMEnum switch on this string, so it must be set before rows bind; a
     * switch on a null String throws NullPointerException.
     */
    private String pageType;

    private UserFeedbackCallback userFeedbackCallback;

    public RecommendGridProductAdapter(List<HomeGridItem> data) {
        super(data);
        // Only type 1 is registered, and convert handles only that case.
        addItemType(1, R.layout.holder_home_product);
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setPageType(String pageType){
        this.pageType = pageType;
    }

    public void setUserFeedbackCallback(UserFeedbackCallback userFeedbackCallback) {
        this.userFeedbackCallback = userFeedbackCallback;
    }

    @Override
    public void convert(BaseViewHolder helper, final HomeGridItem item) {
        int type = item.getItemType();
        isFullSpan(type, 1, helper);

        switch (type) {
            case 1:
                ProductItemRelativeLayout rlContainer = helper.getView(R.id.rl_home_goodsContainer);
                GoodsListOutput goodsOutput = (GoodsListOutput) item.getData();
                // The layout position is used both as the card index and as the index in the
                // impression event.
                int position = helper.getLayoutPosition();
                rlContainer.buildGoodsInfo(getPageEnum(),position, goodsOutput);
                rlContainer.setUserFeedbackCallback(userFeedbackCallback);

                // An impression is sent on every bind, so a card scrolled back into view is logged
                // again.
                analyseGoods(getSPMEnum(),helper.getLayoutPosition(),goodsOutput);
                break;
        }
    }

    private void analyseGoods(AnalyseSPMEnums analyseSPMEnums, int index,GoodsListOutput goodsOutput) {
        // A null goods object sends nothing.
        if (goodsOutput == null){
            return;
        }

        Map<String,Object> params = new HashMap<>();
        params.put("index",index);
        params.put("goods_id",goodsOutput.getValue());
        // extraInfo is added only when it is non-empty.
        if (!TextUtils.isEmpty(goodsOutput.getExtra_info())){
            params.put("extraInfo",goodsOutput.getExtra_info());
        }
        // Both "3" and "6" log PAGE_GD_RECOM_GOODS, so gdVersion 2 is the only field that sets "6"
        // events apart.
        if (TextUtils.equals(pageType,"6")){
            params.put("gdVersion",2);
        }

        Map<String,Object> map = new HashMap<>();
        map.put("params",params);

        AnalyseManager.getInstance().afAnalyse(mContext,analyseSPMEnums,map);
    }

    /**
     * Returns null for a pageType with no case, such as "5", and the card then receives a null
     * page enum.
     */
    private GoodsListPageEnum getPageEnum() {
        switch (pageType) {
            case "3"://商品详情页
                return GoodsListPageEnum.PRODUCT_DETAIL_PAGE;

            case "4":// 支付成功跳转
                return GoodsListPageEnum.PAY_SUCCESS_PAGE;

            case "1"://购物车内为你推荐
                return GoodsListPageEnum.CART_RECOMMEND_GOODS;

            case "2":// 个人中心点击底部商品数据上报
                return GoodsListPageEnum.ME_PAGE;

            case "6"://商品详情页
                return GoodsListPageEnum.PRODUCT_DETAIL_PAGE_NEW;
        }
        return null;
    }

    /**
     * Unlike getPageEnum, this never returns null for a string: the default label shares the
     * "3"/"6" branch, so for example "5" logs PAGE_GD_RECOM_GOODS.
     */
    private AnalyseSPMEnums getSPMEnum(){
        AnalyseSPMEnums analyseSPMEnums;
        switch (pageType) {

            case "4":// 支付成功跳转
                analyseSPMEnums = AnalyseSPMEnums.PAGE_PAYMENT_RECOM_GOODS;
                break;

            case "1"://购物车内为你推荐
                analyseSPMEnums = AnalyseSPMEnums.PAGE_CART_RECOM_GOODS;
                break;

            case "2":// 个人中心点击底部商品数据上报
                analyseSPMEnums = AnalyseSPMEnums.PAGE_ME_RECOM_GOODS;
                break;

            default://商品详情页
            case "3"://商品详情页
            case "6"://商品详情页
                analyseSPMEnums = AnalyseSPMEnums.PAGE_GD_RECOM_GOODS;
                break;

        }
        return analyseSPMEnums;
    }
}

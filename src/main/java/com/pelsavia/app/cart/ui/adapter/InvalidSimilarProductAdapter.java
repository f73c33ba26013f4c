/*
 * Binds rows of goods shown as similar to one invalid cart item: an image, a formatted price, a
 * tap target that opens the goods and an add-to-cart button. parentGoodsId identifies that invalid
 * item. It is set from outside, sent with every analytics event and passed to the AddCartListener,
 * so it should be set before rows bind. Each bind reports an impression, and each row tap reports
 * a click before navigating.
 */
package com.pelsavia.app.cart.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.services.callback.AddCartListener;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.ui.holder.ContDownViewHolder;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;

import java.util.HashMap;

import unnamed.ViewResourceIds;

/**
 * Desc: 该商品相似失效商品
 */
public class InvalidSimilarProductAdapter extends BaseQuickAdapter<GoodsListOutput, ContDownViewHolder> {

    private AddCartListener addCartListener;

    /**
     * Id of the invalid cart goods these rows are similar to. It is null until setParentGoodsId is
     * called, and null is then what events and add-cart callbacks receive.
     */
    private String parentGoodsId;

    public InvalidSimilarProductAdapter() {
        super(R.layout.holder_cart_invalid_similar_info);
    }

    @Override
    public void convert(ContDownViewHolder helper, GoodsListOutput goodsDataVO) {
        View rl_cart_goodsContainer = helper.getView(ViewResourceIds.rl_cart_goodsContainer);
        ImageView iv_cart_image = helper.getView(ViewResourceIds.iv_cart_image);
        ImageView iv_add_cart = helper.getView(ViewResourceIds.iv_add_cart);
        TextView tv_price = helper.getView(ViewResourceIds.tv_price);
        String goodsName = goodsDataVO.getGoodsName();
        String imgUrl = goodsDataVO.getImgUrl();
        tv_price.setText(PayUtils.getPrice(goodsDataVO.getPrice()));

        GlideUtils.intoFit(mContext,iv_cart_image, imgUrl);
        int layoutPosition = helper.getLayoutPosition();
        // Reports the click first. It then hands the goods' type, value and extra info to
        // GoodsSkipManager.skip, with the cart page as source and null as the second argument.
        rl_cart_goodsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analyseGoods(AnalyseSPMEnums.CLICK_INVALID_SIMILAR_GOODS, layoutPosition,goodsDataVO.getValue());
                GoodsSkipManager.skip(GoodsListPageEnum.CART_PAGE, null, goodsDataVO.getType(), goodsDataVO.getValue(), goodsDataVO.getExtra_info());
            }
        });

        iv_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the parent goods id, not this row's goods id, together with this row's
                // bind-time position. Without a listener the button does nothing.
                if(addCartListener != null){
                    addCartListener.onAddCart(parentGoodsId,layoutPosition);
                }
            }
        });

        analyseGoods(AnalyseSPMEnums.SHOW_INVALID_SIMILAR_GOODS,layoutPosition,goodsDataVO.getValue());
    }

    /**
     * Uses the same nested "params" shape as the invalid goods adapter, plus parent_goods_id read
     * from the field at the moment of the call.
     */
    private void analyseGoods(AnalyseSPMEnums analyseSPMEnums,int index,String goodsId){
        HashMap<String, Object> childParams = new HashMap<>();
        childParams.put("index", index);
        childParams.put("goods_id", goodsId);
        childParams.put("parent_goods_id", parentGoodsId);

        HashMap<String, Object> params = new HashMap<>();
        params.put("params",childParams);
        AnalyseManager.getInstance().afAnalyse(mContext,analyseSPMEnums,params);
    }


    public void setAddCartListener(AddCartListener addCartListener) {
        this.addCartListener = addCartListener;
    }

    public void setParentGoodsId(String parentGoodsId) {
        this.parentGoodsId = parentGoodsId;
    }
}

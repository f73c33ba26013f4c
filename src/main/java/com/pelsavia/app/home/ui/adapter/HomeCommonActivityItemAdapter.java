/*
 * Binds goods rows of a paged activity list into the flash-deals card layout. Each row shows the
 * price and, when PayUtils allows it, a struck-through market price with a discount badge, and it
 * sends an exposure event every time it is bound. setActivityId must be called before rows bind,
 * because analyseGoods reads activityId, pageId and jumpType to build the page key and to pick the
 * event.
 */
package com.pelsavia.app.home.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ViewIds3;

/**
 * 通用的活动列表分页加载的商品列表内容
 */
public class HomeCommonActivityItemAdapter extends BaseQuickAdapter<GoodsListOutput, BaseViewHolder> {
    /**
     * Joined with pageId as "pageId_activityId" to form the page key sent with each exposure
     * event. It stays null until setActivityId is called.
     */
    private String activityId;
    private int pageId;
    /**
     * Only the value 2 switches exposures to the main-goods-activity event; any other value uses
     * the generic activity event.
     */
    private int jumpType;//活动类型  2-主推专题
    public HomeCommonActivityItemAdapter(List<GoodsListOutput> data) {
        //专题列表模版和秒杀列表是一样的 直接用秒杀的模版
        super(R.layout.item_flash_deals_goods, data);
    }

    /**
     * 统计事件
     */
    private void analyseGoods(AnalyseSPMEnums spmEnum, int position, String goodsId, String extraInfo){
        // Builds a nested map of the form {"params": {com_pos, goods_id, extraInfo}}. For pageId 5
        // and activityId "a1" the page key is "5_a1"; a null activityId gives "5_null".
        Map<String, Object> params = new HashMap<>();
        params.put("com_pos", position);
        params.put("goods_id", goodsId);
        params.put("extraInfo", extraInfo);
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext,spmEnum,requestMap,pageId + "_" + activityId);
    }

    /**
     * Replaces all three values at once. Only rows bound afterwards use them; rows already on
     * screen keep the events they already sent.
     */
    public void setActivityId(String id, int pageId, int type) {
        this.activityId = id;
        this.pageId = pageId;
        this.jumpType = type;
    }


    @Override
    public void convert(BaseViewHolder helper, GoodsListOutput item) {
        BigDecimal price = item.getPrice();
        BigDecimal marketPrice = item.getMarketPrice();
        String imgUrl = item.getImgUrl();
        ImageView imageView = helper.getView(ViewIds3.iv_flash_img);
        TextView tvFlashDiscount = helper.getView(ViewIds3.tv_flash_discount);
        TextView tvFlashPrice = helper.getView(ViewIds3.tv_flash_price);
        TextView marketPriceView = helper.getView(ViewIds3.tv_flash_marketPrice);
        // Passes 8dp, 8dp, 0 and 0 as the four radius arguments and limits the load to the view's
        // current width and height.
        GlideUtils.intoRounded4RadiusWithCropCenterLimitSize(mContext, imageView, imgUrl, SizeUtils.dp2px(8),SizeUtils.dp2px(8),0,0,imageView.getWidth(),imageView.getHeight());
        tvFlashPrice.setText(PayUtils.getPrice(price));
        //需要显示原价
        if (PayUtils.isShowMarketPrice(price, marketPrice)) {
            marketPriceView.setVisibility(View.VISIBLE);
            tvFlashDiscount.setVisibility(View.VISIBLE);
            marketPriceView.setText(PayUtils.getPrice(marketPrice));
            //加中划线
            marketPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            //去掉锯齿
            marketPriceView.getPaint().setAntiAlias(true);
            // A discount label from the item takes priority over the computed discount. The badge
            // was already made visible above, so only its text is set here.
            if (StringUtils.isNotEmpty(item.getDiscountLabel())){
                tvFlashDiscount.setText(item.getDiscountLabel());
            }else {
                //计算折扣
                BigDecimal discount = PayUtils.getDiscount(price, marketPrice);
                // A null discount hides the badge while the market price stays shown. A returned
                // value of 30 is displayed as "-30%".
                if (discount != null) {
                    tvFlashDiscount.setVisibility(View.VISIBLE);
                    tvFlashDiscount.setText("-" + discount.toString() + "%");
                } else {
                    tvFlashDiscount.setVisibility(View.GONE);
                }
            }

        } else {
            // Both views are hidden explicitly because a recycled holder may still show them from
            // the previous item.
            marketPriceView.setVisibility(View.GONE);
            tvFlashDiscount.setVisibility(View.GONE);
        }

        //开始埋点
        int layoutPosition = helper.getLayoutPosition();
        //通用专题和主推活动的卡片曝光用不同的spm
        if (jumpType == 2){
            // Events are sent from convert, so a row that scrolls back into view and is rebound
            // sends another exposure.
            analyseGoods(AnalyseSPMEnums.SHOW_MAIN_GOODS_ACTIVITY_ENTRY, layoutPosition, item.getGoodsId(), item.getExtra_info());
        }else {
            analyseGoods(AnalyseSPMEnums.SHOW_MAIN_ACTIVITY_ENTRY_GOODS, layoutPosition, item.getGoodsId(), item.getExtra_info());
        }

    }
}

/*
 * Binds goods in a horizontal tab strip to cards with an image, price, discount badge and an
 * add-to-cart icon, and logs show and click analytics for each card. The setters store the
 * activity, tab, parent activity and component context, which analyseGoods adds to every event.
 * isFromMainPage picks between the home and activity slide-tool event names. Tapping the card
 * opens the item's route. Tapping the cart icon hands the item to QuickAddToCartUtils with the
 * home-page analytics prefix and the confirm callback held by this adapter.
 */
package com.pelsavia.app.services.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.HomeComponentOutput;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.AddCartConfirmCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.utils.QuickAddToCartUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;

import java.math.BigDecimal;
import java.util.HashMap;

public class HomeHorizontalTabNewItemAdapter extends BaseQuickAdapter<GoodsListOutput, BaseViewHolder> {
    private HomeComponentOutput homeComponentOutput;
    private String activityId;
    private String parentActivityId;
    private String tabId;
    private boolean isFromMainPage;
    /**
     * Passed to every quick-add call; its onConfirmFinish body is empty, so the adapter does
     * nothing itself once an add is confirmed.
     */
    private AddCartConfirmCallback addCartConfirmCallback = new AddCartConfirmCallback() {
        @Override
        public void onConfirmFinish(GoodsOrderInfoOutput goodsOrderInfoOutput, int catType) {

        }
    };

    /**
     * Both ids are replaced together; a null or empty value keeps that key out of events.
     */
    public void setActivityId(String activityId, String tabId) {
        this.activityId = activityId;
        this.tabId = tabId;
    }

    public void setComponentData(HomeComponentOutput homeComponentOutput) {
        this.homeComponentOutput = homeComponentOutput;
    }

    public void setParentActivityId(String parentActivityId) {
        this.parentActivityId = parentActivityId;
    }

    public HomeHorizontalTabNewItemAdapter(boolean isFromMainPage) {
        super(R.layout.item_horizontal_tab_new_goods);
        this.isFromMainPage = isFromMainPage;
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsListOutput item) {
        BigDecimal price = item.getPrice();
        BigDecimal marketPrice = item.getMarketPrice();
        String img = item.getImgUrl();
        ImageView recommendImg = helper.getView(R.id.iv_flash_img);
        TextView tvGoodsPrice = helper.getView(R.id.tv_price);
        TextView tv_discount = helper.getView(R.id.tv_flash_discount);
        ImageView iv_add_cart = helper.getView(R.id.iv_add_cart);
        // Width and height are read at bind time and are 0 if the image view has not yet been laid
        // out.
        GlideUtils.intoRounded4RadiusWithCropCenterLimitSize(mContext, recommendImg, img, SizeUtils.dp2px(8), SizeUtils.dp2px(8), 0, 0, recommendImg.getWidth(), recommendImg.getHeight());
        tvGoodsPrice.setText(PayUtils.getPrice(price));
        // The badge stays hidden unless PayUtils.isShowMarketPrice passes. If it passes, a
        // non-empty discount label is shown verbatim; otherwise a computed discount of 25 renders
        // as "-25%", and a null discount hides the badge.
        if (PayUtils.isShowMarketPrice(price, marketPrice)) {
            tv_discount.setVisibility(View.VISIBLE);
            if (StringUtils.isNotEmpty(item.getDiscountLabel())) {
                tv_discount.setText(item.getDiscountLabel());
            } else {
                BigDecimal discount = PayUtils.getDiscount(price, marketPrice);
                if (discount != null) {
                    tv_discount.setVisibility(View.VISIBLE);
                    tv_discount.setText("-" + discount.toString() + "%");
                } else {
                    tv_discount.setVisibility(View.GONE);
                }
            }
        } else {
            tv_discount.setVisibility(View.GONE);
        }
        // Captured once per bind, and the card's click listener reuses it, so the reported
        // position can be stale if rows shift without being rebound.
        int pos = helper.getLayoutPosition();
        AnalyseSPMEnums showAnalytics = isFromMainPage ?
                AnalyseSPMEnums.SHOW_HOME_SLIDE_TOOL_GOODS : AnalyseSPMEnums.SHOW_ACTIVITY_SLIDE_TOOL_GOODS;
        // Logged on each bind, including when a recycled row comes back on screen.
        analyseGoods(showAnalytics, pos, item.getGoodsId(), item.getExtra_info());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipRoute(item.getRouteUrl());
                AnalyseSPMEnums clickSPMEnums = isFromMainPage ?
                        AnalyseSPMEnums.CLICK_HOME_SLIDE_TOOL_GOODS : AnalyseSPMEnums.CLICK_ACTIVITY_SLIDE_TOOL_GOODS;
                analyseGoods(clickSPMEnums, pos, item.getGoodsId(), item.getExtra_info());
            }
        });
        // The icon has its own listener, so a tap on it starts the quick-add flow instead of the
        // card's navigation, and the adapter logs no click event for it.
        iv_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddGoodsDialog(item, GoodsListPageEnum.HOME_PAGE);
            }
        });
    }

    /**
     * Collects the position, goods id and extra info plus any context fields that are set, wraps
     * them under "params", and sends them to AnalyseManager with the chosen event.
     */
    private void analyseGoods(AnalyseSPMEnums spmEnums, int pos, String goodsId, String extraInfo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("com_pos", pos);
        params.put("goods_id", goodsId);
        params.put("extraInfo", extraInfo);
        if (homeComponentOutput != null) {
            params.put("page_id", homeComponentOutput.getPageId());
            params.put("page_index", homeComponentOutput.getPageIndex());
            params.put("index", homeComponentOutput.getIndex());
        }
        if (!TextUtils.isEmpty(activityId)) {
            params.put("activity_id", activityId);
        }
        if (!TextUtils.isEmpty(parentActivityId)) {
            params.put("parent_activity_id", parentActivityId);
        }
        if (!TextUtils.isEmpty(tabId)) {
            params.put("tab_id", tabId);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, spmEnums, map);
    }

    /**
     * The analytics prefix comes from the page enum's getPreName, or is null when no enum is
     * given; the adapter always passes HOME_PAGE, whatever isFromMainPage holds.
     */
    private void showAddGoodsDialog(GoodsListOutput goodsListOutput, GoodsListPageEnum goodsListPageEnum) {
        String analyticsPrefix = null;
        if (goodsListPageEnum != null) {
            analyticsPrefix = goodsListPageEnum.getPreName();
        }
        QuickAddToCartUtils.quickAddToCart(mContext, goodsListOutput, analyticsPrefix, 10, addCartConfirmCallback, null);
    }

    /**
     * Passes the route straight to SkipRouteUtils without an empty check of its own.
     */
    private void skipRoute(String routeUrl) {
        SkipRouteUtils.skipRoute(routeUrl);
    }

}

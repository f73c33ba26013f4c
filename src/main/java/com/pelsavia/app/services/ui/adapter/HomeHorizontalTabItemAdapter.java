/*
 * Binds each goods entry of a horizontal tab strip to a card that shows a rounded image, the price
 * and an optional discount badge, and logs analytics when the card is shown and when it is tapped.
 * Callers set the tracking context through setActivityId, setParentActivityId and
 * setComponentData. analyseGoods reads those fields on every bind and every click, so values set
 * after a row is bound only reach later events. The isFromMainPage flag is fixed at construction
 * and picks between the main-page and activity-page event names.
 */
package com.pelsavia.app.services.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.HomeComponentOutput;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;

import java.math.BigDecimal;
import java.util.HashMap;

public class HomeHorizontalTabItemAdapter extends BaseQuickAdapter<GoodsListOutput, BaseViewHolder> {
    /**
     * Supplies page_id, page_index and index to every event; while it is null those three keys are
     * left out.
     */
    private HomeComponentOutput homeComponentOutput;
    private String activityId;
    private String parentActivityId;
    private String tabId;
    /**
     * Fixed per instance; true selects the main-tab show and click events, false the activity-page
     * ones.
     */
    private boolean isFromMainPage;

    /**
     * Both ids are replaced together, so passing a null or empty tabId here drops tab_id from all
     * later events.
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

    public HomeHorizontalTabItemAdapter(boolean isFromMainPage) {
        super(R.layout.item_horizontal_tab_goods);
        this.isFromMainPage = isFromMainPage;
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsListOutput item) {
        BigDecimal price = item.getPrice();
        BigDecimal marketPrice = item.getMarketPrice();
        String img = item.getImgUrl();
        ImageView recommendImg = helper.getView(R.id.iv_flash_img);
        TextView tvGoodsPrice = helper.getView(R.id.tv_flash_price);
        TextView tv_discount = helper.getView(R.id.tv_discount);
        // The view's current width and height are passed as limits; both are 0 if the image view
        // has not been laid out yet.
        GlideUtils.intoRounded4RadiusWithCropCenterLimitSize(mContext, recommendImg, img, SizeUtils.dp2px(4), SizeUtils.dp2px(4), 0, 0, recommendImg.getWidth(), recommendImg.getHeight());
        tvGoodsPrice.setText(PayUtils.getPrice(price));
        // The badge stays hidden unless PayUtils.isShowMarketPrice accepts the price pair. A
        // non-empty discount label from the item is shown as-is; otherwise a computed discount of
        // 30 renders as "-30%", and a null discount hides the badge.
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
        // Read once at bind time, so the click listener reports the layout position the row had
        // when it was bound, even if items move later.
        int pos = helper.getLayoutPosition();
        AnalyseSPMEnums showAnalytics = isFromMainPage ? AnalyseSPMEnums.SHOW_MAIN_TAB_GOODS_ACTIVITY_ENTRY : AnalyseSPMEnums.SHOW_ACTIVITY_PAGE_TAB_GOODS_ACTIVITY_ENTRY;
        // Runs on every bind, so a row that scrolls out and back in is reported again.
        analyseGoods(showAnalytics, pos, item.getGoodsId(), item.getExtra_info());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipRoute(item.getRouteUrl());
                AnalyseSPMEnums clickSPMEnums = isFromMainPage ? AnalyseSPMEnums.CLICK_MAIN_TAB_GOODS_ACTIVITY_ENTRY : AnalyseSPMEnums.CLICK_ACTIVITY_PAGE_TAB_GOODS_ACTIVITY_ENTRY;
                analyseGoods(clickSPMEnums, pos, item.getGoodsId(), item.getExtra_info());
            }
        });
    }

    /**
     * Collects the position, goods id and extra info, adds whichever optional context fields are
     * set, and wraps the result under a single "params" key before handing it to AnalyseManager
     * with the chosen event.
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
        // Null or empty ids are left out instead of being sent as blank values.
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
     * A null or empty route does nothing, so the tap still logs its click event but no navigation
     * happens.
     */
    private void skipRoute(String routeUrl) {
        if (TextUtils.isEmpty(routeUrl)) {
            return;
        }
        SkipRouteUtils.skipRoute(routeUrl);
    }

}

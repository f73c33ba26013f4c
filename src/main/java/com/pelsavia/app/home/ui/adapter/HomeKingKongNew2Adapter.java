/*
 * Binds cards of the multi-row king-kong grid. Each card gets a fixed width, an icon and a title;
 * it sends an exposure event when bound, and when tapped it sends a click event and then routes to
 * the card's URL. Both events share the component fields from setComponentData and take home or
 * activity event keys from the constructor flag.
 */
package com.pelsavia.app.home.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.ComponentItemOutput;
import com.pelsavia.app.api.output.HomeComponentOutput;
import com.pelsavia.app.base.util.ScreenUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ViewIds3;

/**
 * 新的金刚位模版  多行网格样式
 */
public class HomeKingKongNew2Adapter extends BaseQuickAdapter<ComponentItemOutput, BaseViewHolder> {
    //金刚位卡片曝光传页面id
    private HomeComponentOutput homeComponentOutput;

    /**
     * True selects the home-page exposure and click events; false selects the activity-page ones.
     */
    private boolean isFromMainPage;
    //屏幕宽度
    private int screenWidth = ScreenUtils.getScreenWidth();

    public HomeKingKongNew2Adapter(List<ComponentItemOutput> data, boolean isFromMainPage) {
        super(R.layout.item_home_king_kong,data);
        this.isFromMainPage = isFromMainPage;
    }

    /**
     * 新金刚位点击
     */
    private void analyseClickKingKong(int comPos, String url, String extraInfo){
        // Carries the same component fields as the exposure event, plus extraInfo when it is
        // non-empty, under a separate click event key.
        Map<String, Object> params = new HashMap<>();
        if (homeComponentOutput != null) {
            params.put("page_id", homeComponentOutput.getPageId());
            params.put("page_index", homeComponentOutput.getPageIndex());
            params.put("index", homeComponentOutput.getIndex());
            params.put("com_id", homeComponentOutput.getComponentId());
        }
        if (!TextUtils.isEmpty(extraInfo)){
            params.put("extraInfo", extraInfo);
        }

        params.put("url", url);
        params.put("com_pos", comPos);

        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("params", params);
        AnalyseSPMEnums eventKey = AnalyseSPMEnums.CLICK_HOME_PRIME_POSITION;
        if (!isFromMainPage) {
            eventKey = AnalyseSPMEnums.CLICK_ACTIVITY_PRIME_POSITION;
        }
        AnalyseManager.getInstance().afAnalyse(mContext, eventKey, requestMap);
    }

    /**
     * 金刚位曝光
     */
    private void analyseKingKong(int comPos, String url){
        // This exposure payload carries no extraInfo, unlike the click payload built above.
        Map<String, Object> params = new HashMap<>();
        if (homeComponentOutput != null) {
            params.put("page_id", homeComponentOutput.getPageId());
            params.put("page_index", homeComponentOutput.getPageIndex());
            params.put("index", homeComponentOutput.getIndex());
            params.put("com_id", homeComponentOutput.getComponentId());
        }
        params.put("url", url);
        params.put("com_pos", comPos);

        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("params", params);
        AnalyseSPMEnums eventKey = AnalyseSPMEnums.SHOW_KING_KONG;
        if (!isFromMainPage) {
            eventKey = AnalyseSPMEnums.SHOW_CMS_STOCK_KING_KONG;
        }
        AnalyseManager.getInstance().afAnalyse(mContext, eventKey, requestMap);
    }
    /**
     * Should be called before rows bind; HomeKingKongMultiAdapter calls it right after
     * constructing this adapter.
     */
    public void setComponentData(HomeComponentOutput homeComponentOutput) {
        this.homeComponentOutput = homeComponentOutput;
    }

    @Override
    public void convert(BaseViewHolder helper, ComponentItemOutput item) {
        LinearLayout llKingKong = helper.getView(ViewIds3.ll_king_kong);
        RecyclerView.LayoutParams linearParams = (RecyclerView.LayoutParams) llKingKong.getLayoutParams();
        //一屏约显示4.7个金刚位
        int kingKongWidth = (int) ((screenWidth - SizeUtils.dp2px(50)) / 4.7);
        linearParams.width = kingKongWidth;
        ImageView imageView = helper.getView(ViewIds3.home_king_kong_item);
        TextView title = helper.getView(ViewIds3.tv_king_kong_title);
        String img = item.getImage();
        GlideUtils.intoKingKong( mContext, imageView, img);
        // The title is set even when empty and is never hidden here, so an empty title leaves a
        // blank text view.
        title.setText(item.getTitle());
        int layoutPosition = helper.getLayoutPosition();
        //埋点位置在当前位置基础上偏移4
        analyseKingKong(layoutPosition + 4, item.getRouteUrl());
        //设置item点击事件
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyseClickKingKong(layoutPosition + 4, item.getRouteUrl(), item.getExtraInfo());
                SkipRouteUtils.skipRoute(item.getRouteUrl());
            }
        });
    }
}

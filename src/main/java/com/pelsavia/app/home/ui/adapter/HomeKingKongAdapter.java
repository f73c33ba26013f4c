/*
 * Binds king-kong entry cards, each an icon plus an optional title, sized so about 4.7 cards fit
 * across the screen, and sends an exposure event for each bound card. setComponentData should run
 * before binding so events carry the page and component fields; without it those fields are
 * omitted. The constructor flag chooses the home-page or the CMS-page exposure event.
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ViewIds3;

/**
 * 首页金刚位
 */
public class HomeKingKongAdapter extends BaseQuickAdapter<ComponentItemOutput, BaseViewHolder> {

    /**
     * Null until setComponentData is called; read only when building exposure params.
     */
    private HomeComponentOutput homeComponentOutput;

    private boolean isFromMainPage;
    //屏幕宽度
    private int screenWidth = ScreenUtils.getScreenWidth();

    public HomeKingKongAdapter(List<ComponentItemOutput> strings, boolean isFromMainPage) {
        super(R.layout.item_home_king_kong, strings);
        this.isFromMainPage = isFromMainPage;
    }

    /**
     * 金刚位曝光
     */
    private void analyseKingKong(int comPos, String url,String extraInfo){
        // Component fields and extraInfo are optional, while url and com_pos are always put into
        // the map, even when url is null.
        Map<String, Object> params = new HashMap<>();
        if (homeComponentOutput != null) {
            params.put("page_id", homeComponentOutput.getPageId());
            params.put("page_index", homeComponentOutput.getPageIndex());
            params.put("index", homeComponentOutput.getIndex());
            params.put("com_id", homeComponentOutput.getComponentId());
        }
        params.put("url", url);
        params.put("com_pos", comPos);
        if (!TextUtils.isEmpty(extraInfo)){
            params.put("extraInfo", extraInfo);
        }
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("params", params);
        AnalyseSPMEnums eventKey = AnalyseSPMEnums.SHOW_KING_KONG;
        if (!isFromMainPage) {
            eventKey = AnalyseSPMEnums.SHOW_CMS_STOCK_KING_KONG;
        }
        AnalyseManager.getInstance().afAnalyse(mContext, eventKey, requestMap);
    }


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
        GlideUtils.intoKingKong(mContext, imageView, img);
        //金刚区卡片title为空的话不显示title
        if (TextUtils.isEmpty(item.getTitle())){
          title.setVisibility(View.GONE);
        }else {
            title.setVisibility(View.VISIBLE);
            title.setText(item.getTitle());
        }

        //金刚区曝光
        analyseKingKong(helper.getLayoutPosition(),item.getRouteUrl(),item.getExtraInfo());

    }
}

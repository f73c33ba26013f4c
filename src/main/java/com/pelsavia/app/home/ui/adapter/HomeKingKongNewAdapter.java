/*
 * Binds a grid of entries that each show an image and a title. Each row is sized to a quarter of
 * the screen width left after a fixed margin. When a row is bound it loads the image and reports a
 * show event; when tapped it reports a click event and then navigates to the item's route. Both
 * reports share one payload shape, which takes page and component keys from the data given to
 * setComponentData. The isFromMainPage flag, set at construction, picks between the home and
 * activity event names. Call setComponentData before rows bind, or their reports carry no page or
 * component keys.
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

public class HomeKingKongNewAdapter extends BaseQuickAdapter<ComponentItemOutput, BaseViewHolder> {
    /**
     * Read once in the constructor, and every item width is computed from this stored value.
     */
    private int screenWidth;
    private boolean isFromMainPage;
    private HomeComponentOutput homeComponentOutput;

    public HomeKingKongNewAdapter(List<ComponentItemOutput> data, boolean isFromMainPage) {
        super(R.layout.item_home_king_kong, data);
        screenWidth = ScreenUtils.getScreenWidth();
        this.isFromMainPage = isFromMainPage;
    }

    /**
     * Builds a payload of the form {params: {...}}. The page and component keys are added only
     * when component data has been set, and extraInfo only when it is non-empty. The url and
     * com_pos keys are always put, and url goes in even when it is null.
     */
    private void analyseClickKingKong(int pos, String url, String extraInfo){
        Map<String, Object> spmMap = new HashMap<>();
        if (homeComponentOutput != null){
            spmMap.put("page_id", homeComponentOutput.getPageId());
            spmMap.put("page_index", homeComponentOutput.getPageIndex());
            spmMap.put("index", homeComponentOutput.getIndex());
            spmMap.put("com_id", homeComponentOutput.getComponentId());
        }
        if (!TextUtils.isEmpty(extraInfo)) {
            spmMap.put("extraInfo", extraInfo);
        }
        spmMap.put("url", url);
        spmMap.put("com_pos", pos);
        Map<String, Object> map = new HashMap<>();
        map.put("params", spmMap);
        // The flag fixed at construction chooses the home or the activity click event; the show
        // method makes the same choice for show events.
        AnalyseSPMEnums analyseSPMEnums = isFromMainPage ? AnalyseSPMEnums.CLICK_HOME_PRIME_POSITION : AnalyseSPMEnums.CLICK_ACTIVITY_PRIME_POSITION;
        AnalyseManager.getInstance().afAnalyse(mContext, analyseSPMEnums,  map);
    }

    private void analyseShowKingKong(int pos, String url, String extraInfo){
        Map<String, Object> spmMap = new HashMap<>();
        if (homeComponentOutput != null){
            spmMap.put("page_id", homeComponentOutput.getPageId());
            spmMap.put("page_index", homeComponentOutput.getPageIndex());
            spmMap.put("index", homeComponentOutput.getIndex());
            spmMap.put("com_id", homeComponentOutput.getComponentId());
        }
        if (!TextUtils.isEmpty(extraInfo)) {
            spmMap.put("extraInfo", extraInfo);
        }
        spmMap.put("url", url);
        spmMap.put("com_pos", pos);
        Map<String, Object> map = new HashMap<>();
        map.put("params", spmMap);
        AnalyseSPMEnums analyseSPMEnums = isFromMainPage ? AnalyseSPMEnums.SHOW_HOME_PRIME_POSITION : AnalyseSPMEnums.SHOW_ACTIVITY_PRIME_POSITION;
        AnalyseManager.getInstance().afAnalyse(mContext, analyseSPMEnums, map);
    }

    /**
     * Stored by reference and read at each later report, so replacing it changes what all
     * following show and click events carry.
     */
    public void setComponentData(HomeComponentOutput componentData) {
        this.homeComponentOutput = componentData;
    }

    @Override
    public void convert(BaseViewHolder holder, ComponentItemOutput item) {
        LinearLayout container = holder.getView(ViewIds3.ll_king_kong);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) container.getLayoutParams();
        // Integer division splits the width left after the 96dp margin into four. For example,
        // with a 1080-pixel screen where dp2px(96) returns 288, each item is (1080 - 288) / 4 =
        // 198 pixels wide.
        layoutParams.width = (screenWidth - SizeUtils.dp2px(96)) / 4;
        ImageView imageView = holder.getView(ViewIds3.home_king_kong_item);
        TextView textView = holder.getView(ViewIds3.tv_king_kong_title);
        String imageUrl = item.getImage();
        GlideUtils.intoKingKong(mContext, imageView, imageUrl);
        textView.setText(item.getTitle());
        // Captured at bind time. The click listener reports this value, not the position the row
        // holds when it is tapped.
        final int position = holder.getLayoutPosition();
        // Runs on every bind, so a row that scrolls back into view is reported again.
        analyseShowKingKong(position, item.getRouteUrl(), item.getExtraInfo());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyseClickKingKong(position, item.getRouteUrl(), item.getExtraInfo());
                // The click is recorded before navigation starts.
                SkipRouteUtils.skipRoute(item.getRouteUrl());
            }
        });
    }


}

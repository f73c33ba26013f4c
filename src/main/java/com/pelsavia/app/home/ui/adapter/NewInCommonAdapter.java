/*
 * Builds the daily-new block of the new-in page, which is the only item type registered here
 * (220). Each bind creates a fresh horizontal DailyNewProductAdapter for the block's inner list,
 * fills the title and a calendar badge from the item's IndexOutput, and sends a show event. A tap
 * on an inner product sends a click event and hands off to GoodsSkipManager. A tap on the block
 * itself sends its own click event and calls the DailyNewListener set through setDailyNewListener,
 * if there is one.
 */
package com.pelsavia.app.home.ui.adapter;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.item.NewInTypeItem;
import com.pelsavia.app.api.output.FeedDataOutput;
import com.pelsavia.app.api.output.IndexOutput;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.callback.DailyNewListener;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ViewIds3;

public class NewInCommonAdapter extends BaseMultiItemQuickAdapter<NewInTypeItem, BaseViewHolder> {
    /**
     * Optional. The whole-block click checks it for null, so without a listener a tap only sends
     * its analytics event.
     */
    private DailyNewListener dailyNewListener;

    public NewInCommonAdapter(List<NewInTypeItem> list) {
        super(list);
        addItemType(220, R.layout.holder_new_in_daily_new);
    }

    private void buildDailyNew(BaseViewHolder helper, NewInTypeItem item) {
        TextView tvViewMore=helper.getView(ViewIds3.tv_view_more);

        RelativeLayout rlCalendar=helper.getView(ViewIds3.rl_calendar);
        ImageView ivCalendar=helper.getView(ViewIds3.iv_calendar);
        TextView tvMonth=helper.getView(ViewIds3.tv_month);
        TextView tvDay=helper.getView(ViewIds3.tv_day);
        RecyclerView recyclerView = helper.getView(ViewIds3.recycler_view);
        TextView tvTitle =  helper.getView(ViewIds3.tv_title);

        // Stroking the glyphs with FILL_AND_STROKE at width 1 thickens the title text without
        // switching to a bold typeface.
        TextPaint tp = tvTitle.getPaint();
        tp.setStrokeWidth(1);
        tp.setStyle(Paint.Style.FILL_AND_STROKE);


        // A new inner adapter is made on every bind, so a recycled holder never keeps the previous
        // item's products.
        DailyNewProductAdapter dailyNewProductAdapter = new DailyNewProductAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(dailyNewProductAdapter);

        IndexOutput ouputs = (IndexOutput) item.getData();
        // On a null payload the method returns before the data, calendar, listeners and show event
        // are set. The block then shows an empty list and keeps any block listener from an earlier
        // bind.
        if (ouputs == null) {
            return;
        }

        String backGroudImg=ouputs.getBackGroudImg();
        String month=ouputs.getMonth();
        String day=ouputs.getDay();

        // An empty title leaves whatever text the view already had.
        if(!TextUtils.isEmpty(ouputs.getTitle())) {
            tvTitle.setText(ouputs.getTitle());
        }

        // The calendar badge needs all three of image, month and day; if any one is missing, the
        // whole badge is hidden.
        if(StringUtils.isNotEmpty(backGroudImg)&&StringUtils.isNotEmpty(month)&&StringUtils.isNotEmpty(day)){
            rlCalendar.setVisibility(View.VISIBLE);
            GlideUtils.intoRoundedWithCropCenter(mContext, ivCalendar, backGroudImg);
            tvMonth.setText(month);
            tvDay.setText(day);
        }else{
            rlCalendar.setVisibility(View.GONE);
        }


        List<FeedDataOutput> feedDataOutputs = ouputs.getFeedDatas();
        // The click handler below reads this same list, so the tapped position indexes straight
        // into it.
        dailyNewProductAdapter.setNewData(feedDataOutputs);

        dailyNewProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds {params: {index, goods_id, extraInfo}} for the tapped product before
                // navigating. The skip then uses that product's type, value and extra info.
                Map<String, Object> map=new HashMap<>();
                map.put("index",position);
                map.put("goods_id",feedDataOutputs.get(position).getValue());
                map.put("extraInfo",feedDataOutputs.get(position).getExtraInfo());
                HashMap<String, Object> m=new HashMap<>();
                m.put("params",map);
                AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_NEW_IN_PAGE_DAILY_NEW_GOODS,m);
                GoodsSkipManager.skip(GoodsListPageEnum.HOME_NEW_IN_VIEW_PAGE_ENTRY_GOODS, null, feedDataOutputs.get(position).getType(), feedDataOutputs.get(position).getValue(), feedDataOutputs.get(position).getExtraInfo());

            }
        });
        // Sent each time the block binds, with an empty payload.
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.SHOW_NEW_IN_PAGE_DAILY_NEW, new HashMap<>());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_NEW_IN_PAGE_DAILY_NEW, new HashMap<>());
                if(dailyNewListener!=null){
                    dailyNewListener.onViewMore();
                }
            }
        });
    }

    public void setDailyNewListener(DailyNewListener dailyNewListener) {
        this.dailyNewListener = dailyNewListener;
    }

    @Override
    public void convert(BaseViewHolder helper, NewInTypeItem item) {
        int type = item.getItemType();
        isFullSpan(type, 5, helper);
        // Types other than 220 fall through without being bound.
        switch (type) {
            case 220:
                buildDailyNew(helper, item);
                break;
        }
    }
}

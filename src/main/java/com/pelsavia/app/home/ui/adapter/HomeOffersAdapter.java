/*
 * Binds sale banners from a multi-type list in which only item type 1 has a layout. For each
 * type-1 item with feed data, it loads a banner image, reports a page event on every bind, and on
 * tap navigates through GoodsSkipManager and then reports a click event. Both events use the
 * shared analyse helper, which records the bound position with the item's type and value.
 */
package com.pelsavia.app.home.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.item.HomeOffersItem;
import com.pelsavia.app.api.output.FeedDataOutput;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ViewIds3;

public class HomeOffersAdapter extends BaseMultiItemQuickAdapter<HomeOffersItem, BaseViewHolder> {

    public HomeOffersAdapter(List<HomeOffersItem> data) {
        super(data);
        // Type 1 is the only registered type; convert draws nothing for items of any other type.
        addItemType(1, R.layout.holder_goods_sale);
    }

    /**
     * Wraps the index, type and value under a params key and sends them with the given event name.
     */
    private void analyse(AnalyseSPMEnums enums, int pos, String type, String value) {
        Map<String, Object> spmMap = new HashMap<>();
        spmMap.put("index", pos);
        spmMap.put("type", type);
        spmMap.put("value", value);
        Map<String, Object> map = new HashMap<>();
        map.put("params", spmMap);
        AnalyseManager.getInstance().afAnalyse(mContext, enums, map);
    }

    @Override
    public void convert(BaseViewHolder holder, HomeOffersItem item) {
        if (item.getItemType() == 1) {
            ImageView iv = holder.getView(ViewIds3.iv_home_sale_image);
            // The item's data is cast to FeedDataOutput; when it is null, the view is left as it
            // was, with no image, listener or event.
            FeedDataOutput feedDataOutput = (FeedDataOutput) item.getData();
            if (feedDataOutput != null) {
                String imgUrl = feedDataOutput.getImgUrl();
                GlideUtils.intoBanner(mContext, iv, imgUrl);
                // Captured when the row is bound, so the click event reports the position from
                // that bind.
                final int pos = holder.getLayoutPosition();
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodsSkipManager.skip(feedDataOutput.getTitle(), feedDataOutput.getType(), feedDataOutput.getValue());
                        analyse(AnalyseSPMEnums.CLICK_OFFER, pos, feedDataOutput.getType(), feedDataOutput.getValue());
                    }
                });
                // Sent on each bind, so rebinding a row reports it again.
                analyse(AnalyseSPMEnums.PAGE_OFFER, pos, feedDataOutput.getType(), feedDataOutput.getValue());
            }
        }
    }


}

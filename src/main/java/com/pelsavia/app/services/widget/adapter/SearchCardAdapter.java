/*
 * Shows recommended search words as tappable cards. A tap first records a source value, then
 * starts a goods search with the card's text and search parameters, and finally logs a click event
 * with those parameters, a card type and the item id.
 */
package com.pelsavia.app.services.widget.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.RecommendCardOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;

import java.util.HashMap;
import java.util.Map;

public class SearchCardAdapter extends BaseQuickAdapter<RecommendCardOutput, BaseViewHolder> {

    public SearchCardAdapter() {
        super(R.layout.holder_recommend_card);
    }

    /**
     * Nests the fields under a "params" key in the event map; card_type is always 1 here.
     */
    private void analyse(String searchInfo, long itemId) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("extraInfo", searchInfo);
        params.put("card_type", 1);
        params.put("item_id", itemId);
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_RECOMMEND_CARD, map);
    }

    @Override
    public void convert(BaseViewHolder helper, RecommendCardOutput item) {
        TextView tvSearchWord = helper.getView(R.id.tv_recommend_search_word);
        tvSearchWord.setText(item.getText());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value is stored statically on ActivityManager and stays there until
                // something else assigns it.
                ActivityManager.source = 5;
                // The card text is passed in two argument positions, and the card's search
                // parameters go last.
                ActivityManager.searchGoods(item.getText(), null, item.getText(), null, item.getSearchParamInfo());
                analyse(item.getSearchParamInfo(), item.getItemId());
            }
        });
    }
}

/*
 * Shows recommended search cards, each with an image and a word. A tap sets ActivityManager.source
 * to 5 and starts a goods search with the card's text in two argument slots plus its search
 * parameter info. It then logs a recommend-card click event carrying that info and the item id.
 */
package com.pelsavia.app.services.widget.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.RecommendCardOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.HashMap;
import java.util.Map;

public class GridSearchCardAdapter extends BaseQuickAdapter<RecommendCardOutput, BaseViewHolder> {

    public GridSearchCardAdapter() {
        super(R.layout.holder_grid_recommend_card);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, RecommendCardOutput recommendCardOutput) {

        ImageView ivRecommendWord = baseViewHolder.getView(R.id.iv_recommend_word);
        GlideUtils.intoRoundedWithCropCenter(mContext,ivRecommendWord, recommendCardOutput.getImage());

        TextView tvRecommendWord = baseViewHolder.getView(R.id.tv_recommend_word);
        tvRecommendWord.setText(recommendCardOutput.getText());

        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static source value is assigned before searchGoods is called.
                ActivityManager.source = 5;
                ActivityManager.searchGoods(recommendCardOutput.getText()
                        , null, recommendCardOutput.getText(), null, recommendCardOutput.getSearchParamInfo());
                analyse(recommendCardOutput.getSearchParamInfo(),recommendCardOutput.getItemId());
            }
        });
    }

    /**
     * Sends the payload nested one level down: {"params": {"extraInfo": searchParamInfo,
     * "card_type": 2, "item_id": itemId}} under the CLICK_RECOMMEND_CARD event.
     */
    private void analyse(String searchParamInfo,long itemId) {
        Map<String, Object> params = new HashMap<>();
        params.put("extraInfo", searchParamInfo);
        params.put("card_type", 2);
        params.put("item_id",itemId);
        Map<String, Object> data = new HashMap<>();
        data.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_RECOMMEND_CARD, data);
    }
}

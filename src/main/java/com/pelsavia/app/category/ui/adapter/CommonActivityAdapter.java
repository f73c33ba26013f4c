/*
 * Binds each activity entry in a search result list: a rounded banner image, a title, and a nested
 * vertical list of that entry's products drawn by CommonActivityItemAdapter. Tapping a product
 * logs a click with its index and goods value, then opens it through GoodsSkipManager with the
 * activity value as context. Tapping the whole entry follows its route URL, or opens a goods list
 * by title when that URL is empty. Every bind also logs a show event for the entry, so rebinding
 * the same item logs it again.
 */
package com.pelsavia.app.category.ui.adapter;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.IndexOutput;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;

import java.util.HashMap;

import unnamed.ViewIds;

public class CommonActivityAdapter extends BaseQuickAdapter<IndexOutput, BaseViewHolder> {

    public CommonActivityAdapter() {
        super(R.layout.holder_search_common_activity);
    }


    @Override
    public void convert(BaseViewHolder holder, IndexOutput item) {
        if (item == null) {
            return;
        }
        // The nested list gets a new layout manager and adapter on every bind, so a recycled
        // holder shows the products of the item it is now bound to.
        final RecyclerView recyclerView = holder.getView(ViewIds.product_recycler_view);

        final TextView textView = holder.getView(ViewIds.tv_activity);
        final ImageView imageView = holder.getView(ViewIds.iv_activity);

        GlideUtils.intoRoundedWithCropCenter(mContext, imageView, item.getSearchBackgroundImg());
        textView.setText(item.getTitle());

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The activity value is passed down so the inner adapter can tag each of its product show
        // events with it.
        final CommonActivityItemAdapter adapter = new CommonActivityItemAdapter(item.getFeedDatas(), item.getValue());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the index within the inner list, so it indexes item.getFeedDatas()
                // directly; for example, tapping the third product reads element 2 for the logged
                // goods value and for the skip type and value.
                analyseGoods(AnalyseSPMEnums.CLICK_SEARCH_COMMON_ACTIVITY_PRODUCT, position, item.getFeedDatas().get(position).getValue(), item.getValue());
                GoodsSkipManager.skip(GoodsListPageEnum.SEARCH_ACTIVITY, null, item.getFeedDatas().get(position).getType(), item.getFeedDatas().get(position).getValue(), item.getValue(), null);
            }
        });
        recyclerView.setAdapter(adapter);
        // Decorations stay on the RecyclerView across rebinds, so this count check adds the
        // top-gap decoration only once per view; without it, each bind would stack another offset.
        if (recyclerView.getItemDecorationCount()<1) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Only the first product gets a 10 dp top gap; every other row keeps the
                    // default zero offsets.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = SizeUtils.dp2px(10);
                    }
                }
            });
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty route URL falls back to the goods list skip; otherwise the route
                // is opened. The entry click is logged in both cases, after navigation starts.
                if (TextUtils.isEmpty(item.getRouteUrl())) {
                    GoodsSkipManager.skip(item.getTitle(), "47", item.getValue());
                } else {
                    skipRoute(item.getRouteUrl());
                }
                AnalyseManager.getInstance().afAnalyse(mContext,AnalyseSPMEnums.CLICK_SEARCH_COMMON_ACTIVITY_ENTRY,new HashMap(),item.getValue());
            }
        });
        // Runs on every bind, so an entry that scrolls off screen and back logs another show
        // event.
        AnalyseManager.getInstance().afAnalyse(mContext,AnalyseSPMEnums.SHOW_SEARCH_COMMON_ACTIVITY_ENTRY,new HashMap(),item.getValue());

    }

    /**
     * Puts the index and goods id in an inner map under the key params, then sends it with msg as
     * the extra argument.
     */
    private void analyseGoods(AnalyseSPMEnums analyseSPMEnums, int index, String value, String msg) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("index", index);
        map.put("goods_id", value);
        HashMap<String, Object> params = new HashMap<>();
        params.put("params", map);

        AnalyseManager.getInstance().afAnalyse(mContext, analyseSPMEnums, params, msg);
    }

    private void skipRoute(String routeUrl) {
        SkipRouteUtils.skipRoute(routeUrl);
    }

}

/*
 * Feeds a RecyclerView with reward icons that repeat endlessly when there is more than one. The
 * item count is reported as Integer.MAX_VALUE, and each adapter position is mapped back onto the
 * list by modulo. Tapping an icon logs a click analytics event and then opens that entry's route
 * URL. setNewData swaps the list and rebinds all rows.
 */
package com.pelsavia.app.services.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.api.output.FloatGifInfo;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;

import java.util.HashMap;
import java.util.List;

public class FloatRewardViewAdapter extends RecyclerView.Adapter<FloatRewardViewAdapter.RewardViewHolder> {
    private LayoutInflater layoutInflater;
    private List<FloatGifInfo> mDatas;
    private Context context;

    public FloatRewardViewAdapter(Context context, List<FloatGifInfo> mDatas) {
        layoutInflater = LayoutInflater.from(context);
        this.mDatas = mDatas;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 and a list of 0 or 1 items gives its real size, so a single icon
        // does not repeat; 2 or more items give Integer.MAX_VALUE for looping.
        if (mDatas == null) {
            return 0;
        } else if (mDatas.size() <= 1)
            return mDatas.size();
        else
            return Integer.MAX_VALUE;
    }

    public void setNewData(List<FloatGifInfo> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RewardViewHolder holder, int position) {
        // position % size wraps the virtual position: with 3 items, position 7 binds item 1. A
        // null list reports a count of 0, so no bind happens and no modulo by zero occurs; a null
        // entry skips binding.
        if (mDatas == null || mDatas.get(position % mDatas.size()) == null)
            return;
        String icon = mDatas.get(position % mDatas.size()).getIcon();
        String routeUrl = mDatas.get(position % mDatas.size()).getRouteUrl();
        GlideUtils.intoImageWithSupportWebp(context, holder.ivRewardImage, icon);
        // routeUrl is captured for this bind, and each bind installs a new listener, so a recycled
        // holder opens the route of the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_HOME_MY_REWARD_BUTTON, new HashMap<>());
                SkipRouteUtils.skipRoute(routeUrl);

            }
        });
    }

    @NonNull
    @Override
    public RewardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RewardViewHolder(layoutInflater.inflate(R.layout.holder_home_reward, parent, false));
    }


    public static class RewardViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once when the holder is created and reused on every bind.
         */
        ImageView ivRewardImage;

        public RewardViewHolder(@NonNull View itemView) {
            super(itemView);
            ivRewardImage = itemView.findViewById(R.id.iv_reward_image);
        }
    }
}

/*
 * Backs a RecyclerView of short product videos, where each row is a ProductVideoFeedHolder over an
 * ItemProductSmallVideoFeedBinding with a seek bar, a play area and an optional goods card. mData
 * is the one list behind getItemCount and every bind. addMoreData and refresh extend or replace
 * it. The update methods change one FeedOutput in place and then notify with a string payload, so
 * the partial onBindViewHolder redraws only that part of the row. A full bind resets the time
 * labels and progress and wires every click and seek listener to OnFeedItemActionListener; goods
 * actions are first reported to AnalyseManager through afAnalyse.
 */
package com.pelsavia.app.feed.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.api.output.FeedOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.TimeUtils;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.widget.tickseekbar.OnSeekChangeListener;
import com.pelsavia.app.services.widget.tickseekbar.SeekParams;
import com.pelsavia.app.services.widget.tickseekbar.TickSeekBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.ItemProductSmallVideoFeedBinding;

public class ProductSmallVideoFeedAdapter extends RecyclerView.Adapter<ProductSmallVideoFeedAdapter.ProductVideoFeedHolder> {
    /**
     * The only backing list. Every position given to getItemData or to the update methods must
     * index into it, or ArrayList.get throws IndexOutOfBoundsException.
     */
    private final ArrayList<FeedOutput> mData = new ArrayList<>(16);
    private final Context mContext;
    /**
     * Receives user actions from the click and seek listeners that onBindViewHolder sets.
     */
    private final OnFeedItemActionListener mListener;

    public ProductSmallVideoFeedAdapter(Context context, OnFeedItemActionListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * Nests the video and goods ids under a "params" key and passes the map to
     * AnalyseManager.afAnalyse with the given SPM value. A negative index leaves out the "index"
     * key, so -1 reports the event with no position, while 0 or more is included.
     */
    private void afAnalyse(AnalyseSPMEnums spm, int index, String videoUrl, String videoId, String goodsId) {
        Map<String, Object> dataMap = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("video_url", videoUrl);
        params.put("video_id", videoId);
        params.put("goods_id", goodsId);
        if(index >= 0){
            params.put("index", index);
        }
        dataMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, spm, dataMap);
    }

    /**
     * 商品点击回调:
     *
     * @param goodsListPageEnum
     */
    private void clickAnalyseThinking(GoodsListPageEnum goodsListPageEnum, int index, GoodsListOutput goodsListOutput) {

        // Properties are built only when a page enum is given. A null price or market price is
        // sent as 0, so an item priced 12.50 with no market price reports price 12.5 and
        // market_price 0. Any exception, including one from a null goodsListOutput, is caught and
        // printed and does not reach the caller.
        if (goodsListPageEnum != null) {
            try {
                JSONObject propObj = new JSONObject();
                propObj.put("index", index);
                propObj.put("goods_id", goodsListOutput.getGoodsId());
                propObj.put("goods_name", goodsListOutput.getGoodsName());
                propObj.put("price", null == goodsListOutput.getPrice() ? 0 : goodsListOutput.getPrice().doubleValue());
                propObj.put("market_price", null == goodsListOutput.getMarketPrice() ? 0 : goodsListOutput.getMarketPrice().doubleValue());
                propObj.put("scene_name", goodsListPageEnum.getPreName());
                AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.PRODUCT_CLICK, propObj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The start index is computed after addAll, so the subtraction gives the old size. With 10
     * rows and 5 added, the list grows to 15 and rows 10 to 14 are reported as inserted.
     */
    public void addMoreData(List<FeedOutput> data) {
        mData.addAll(data);
        notifyItemRangeInserted(mData.size() - data.size(), data.size());
    }

    /**
     * Returns the live list, not a copy, so changes made through it reach RecyclerView only if the
     * caller also notifies.
     */
    public ArrayList<FeedOutput> getDataList() {
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public FeedOutput getItemData(int position) {
        return mData.get(position);
    }

    /**
     * The old and new lists are not compared, so a full change notification is the only one that
     * fits. Lint's warning about it is suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void refresh(List<FeedOutput> newData) {
        mData.clear();
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * The FeedOutput is updated before notifying, because the payload bind reads the values back
     * from mData.
     */
    public void updateLikeState(int position, int isLike, int likeCount) {
        FeedOutput feedOutput = mData.get(position);
        feedOutput.setIs_like(isLike);
        feedOutput.setLike_total(likeCount);
        notifyItemChanged(position, "updateLikeState");
    }

    /**
     * Stores position and duration on the row's FeedOutput and asks for the "updateSeekBar"
     * partial bind. Both values are later formatted by TimeUtils.millis2TimeLength, so they must
     * share its unit.
     */
    public void updateSeekBar(int position, long progress, long duration) {
        FeedOutput feedOutput = mData.get(position);
        feedOutput.setVideoLocation(progress);
        feedOutput.setVideoDuration(duration);
        notifyItemChanged(position, "updateSeekBar");
    }

    /**
     * Saves the follow flag and notifies with "updateStoreState" instead of a full rebind.
     */
    public void updateStoreState(int position, int isFollow) {
        FeedOutput feedOutput = mData.get(position);
        feedOutput.setIs_attention(isFollow);
        notifyItemChanged(position, "updateStoreState");
    }

    @NonNull
    @Override
    public ProductVideoFeedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        ItemProductSmallVideoFeedBinding mBinding = ItemProductSmallVideoFeedBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new ProductVideoFeedHolder(mContext, mBinding, mBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull ProductVideoFeedHolder holder, int position) {
        // A full bind sets every view and listener again, because the holder may be recycled from
        // another row.
        FeedOutput feedOutput = mData.get(position);
        int likeCount = feedOutput.getLike_total();
        // The time labels and progress start at zero. Real values arrive later through
        // updateSeekBar and the payload bind.
        holder.mBinding.timeText.setText("00:00");
        holder.mBinding.tvTotalTime.setText(" / " + "00:00");
        // A zero duration means it is not yet known, and seekBar keeps whatever max it already had.
        if (0 != feedOutput.getVideoDuration()) {
            holder.mBinding.seekBar.setMax(feedOutput.getVideoDuration());
        }
        holder.mBinding.seekBar.setProgress(0);
        // A new listener is set on each bind and replaces the one from the holder's previous row.
        // Its callbacks therefore use this row's position and feedOutput.
        holder.mBinding.seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            // Carries state from the start of a drag to its end within this listener.
            boolean beenPausedBeforeSeek;

            @Override
            public void onSeeking(SeekParams seekParams) {
                // Updates only the time text while the finger moves. No seek is requested until
                // release.
                holder.mBinding.timeText.setText(TimeUtils.millis2TimeLength(seekParams.progress));
            }

            @Override
            public void onStartTrackingTouch(TickSeekBar seekBar) {
                // Records whether playButton was visible when dragging began. On release llSeekTime
                // is hidden only if playButton was not visible, so it keeps its state from before
                // the seek.
                beenPausedBeforeSeek = holder.mBinding.playButton.getVisibility() == View.VISIBLE;
                holder.mBinding.llSeekTime.setVisibility(View.VISIBLE);
                holder.mBinding.seekMask.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(TickSeekBar seekBar) {
                holder.mBinding.seekMask.setVisibility(View.GONE);
                if (!beenPausedBeforeSeek) {
                    holder.mBinding.llSeekTime.setVisibility(View.GONE);
                }
                // The seek target is the bar's progress at release, in the same unit as the max
                // set from getVideoDuration.
                mListener.onVideoSeekTo(holder, position, feedOutput, seekBar.getProgress());
            }
        });

        holder.mBinding.tvAddCart.setOnClickListener(v -> {
           // The analytics event is sent before the listener call, and its index is the position
           // captured at this bind.
           afAnalyse(AnalyseSPMEnums.VIDEO_GOODS_ADD, position, feedOutput.getVideo_url(), feedOutput.getId(), feedOutput.getGoods_id());
            if (mListener != null) {
                mListener.onAddCart(position, feedOutput.getGood_info().getGoodsId());
            }
        });

        holder.mBinding.tvBuyNow.setOnClickListener(v -> {
            afAnalyse(AnalyseSPMEnums.VIDEO_GOODS_BUY_NOW, position, feedOutput.getVideo_url(), feedOutput.getId(), feedOutput.getGoods_id());
            if (mListener != null) {
                mListener.onBuyNow(position, feedOutput.getGood_info().getGoodsId());
            }
        });

        //商城跳转
        holder.mBinding.goodsCard.setOnClickListener(v -> {
            // goodsCard is GONE when good_info is null, and a GONE view gets no clicks, so this
            // handler runs only while goods are shown.
            afAnalyse(AnalyseSPMEnums.CLICK_VIDEO_GOODS, position, feedOutput.getVideo_url(), feedOutput.getId(), feedOutput.getGoods_id());
            if (mListener != null) {
                mListener.onEnterProductDetailPage(feedOutput.getGood_info().getGoodsId());
            }
        });

        // The listener receives the holder, so it can change this row's play views directly
        // without a rebind.
        holder.mBinding.playArea.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.togglePlay(position, feedOutput, holder);
            }
        });

        // Records the bound position on the holder for code that has only the holder, or the item
        // view through its tag.
        holder.mPosition = position;
        // With good_info present, the card's name, image, price and discount are filled. Otherwise
        // the whole card is hidden.
        if (feedOutput.getGood_info() != null) {
            GoodsListOutput goods = feedOutput.getGood_info();
            holder.mBinding.goodsCard.setVisibility(View.VISIBLE);
            holder.mBinding.tvGoodsName.setText(goods.getGoodsName());
            GlideUtils.intoRoundedWithCropCenter(mContext, holder.mBinding.ivGoodsImage, goods.getImgUrl());
            BigDecimal price = goods.getPrice();
            // A null price clears tvGoodsPrice, so a recycled row does not keep the previous
            // product's price.
            if (price != null) {
                holder.mBinding.tvGoodsPrice.setText(PayUtils.getPrice(goods.getPrice()));
            } else {
                holder.mBinding.tvGoodsPrice.setText("");
            }
            BigDecimal mPrice = goods.getMarketPrice();
            // tvDiscount shows only when isShowMarketPrice accepts the pair. A discount label from the
            // server takes precedence over the computed one.
            if (PayUtils.isShowMarketPrice(price, mPrice)) {
                holder.mBinding.tvDiscount.setVisibility(View.VISIBLE);
                // 后台有返折扣，优先显示折扣
                if(StringUtils.isNotEmpty(goods.getDiscountLabel())) {
                    holder.mBinding.tvDiscount.setText(goods.getDiscountLabel());
                }else{
                    // 没有则使用根据市场价和销售价计算
                    BigDecimal discount = PayUtils.getDiscount(price, mPrice);
                    if (discount != null) {
                        holder.mBinding.tvDiscount.setVisibility(View.VISIBLE);
                        // A computed discount of 30 is shown as "-30%". A null result hides tvDiscount.
                        holder.mBinding.tvDiscount.setText("-" + discount.toString() + "%");
                    } else {
                        holder.mBinding.tvDiscount.setVisibility(View.GONE);
                    }
                }
            } else {
                holder.mBinding.tvDiscount.setVisibility(View.GONE);
            }

        } else {
            holder.mBinding.goodsCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ProductVideoFeedHolder holder, int position, @NonNull List<Object> payloads) {
        // Only the first payload is examined. An empty list means a full rebind, which the
        // superclass does by calling the two-argument onBindViewHolder.
        if (CollectionUtils.isNotEmpty(payloads)) {
            // Payloads are compared by reference. The update methods pass string literals, which
            // Java interns, so the same literal here matches.
            if ("updateLikeState" == payloads.get(0)) {
                FeedOutput feedOutput = mData.get(position);
                int likeCount = feedOutput.getLike_total();
            } else if ("updateStoreState" == payloads.get(0)) {
                FeedOutput feedOutput = mData.get(position);
            } else if ("updateSeekBar" == payloads.get(0)) {
                FeedOutput feedOutput = mData.get(position);
                // The max and total label are set only when millis2TimeLength returns text.
                // Progress moves only for a non-zero duration, so an unknown length leaves the bar
                // where it was.
                String duration = TimeUtils.millis2TimeLength(feedOutput.getVideoDuration());
                if (duration != null) {
                    holder.mBinding.seekBar.setMax(feedOutput.getVideoDuration());
                    holder.mBinding.tvTotalTime.setText(" / " + duration);
                }
                String progress = TimeUtils.millis2TimeLength(feedOutput.getVideoLocation());
                if (progress != null) {
                    holder.mBinding.timeText.setText(progress);
                }
                if (0 != feedOutput.getVideoDuration()) {
                    holder.mBinding.seekBar.setProgress(feedOutput.getVideoLocation());
                }
            } else {
                // Any other payload object falls back to a full bind.
                super.onBindViewHolder(holder, position, payloads);
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    public void updateLoading(int position, boolean force) {
    }

    /**
     * Callbacks for row actions. Positions are those captured when the row was last fully bound.
     */
    public interface OnFeedItemActionListener {
        void onLikeButtonClick(int position, FeedOutput feedOutput);

        void onShoppingBagClick(int position, FeedOutput feedOutput);

        void onCustomServiceClick(int position, FeedOutput feedOutput);

        void onAddToFavorite(int position, String shopName, String shopId);

        void onEnterProductDetailPage(String goodsId);

        /**
         * Gets the holder so the handler can update that row's views without going through the
         * adapter.
         */
        void togglePlay(int position, FeedOutput feedOutput, ProductVideoFeedHolder holder);

        /**
         * progress is the seek bar value when the finger was lifted.
         */
        void onVideoSeekTo(ProductVideoFeedHolder holder, int position, FeedOutput feedOutput, long progress);

        void onEnterStore(String shopName, String shopId);

        void onAddCart(int position, String goodsId);

        void onBuyNow(int position, String goodsId);
    }

    /**
     * Holds the view binding and the last bound position. The constructor tags the item view with
     * the holder, so the holder can be looked up from the view.
     */
    public static class ProductVideoFeedHolder extends RecyclerView.ViewHolder {
        public int mPosition;
        public ItemProductSmallVideoFeedBinding mBinding;

        public ProductVideoFeedHolder(Context context, ItemProductSmallVideoFeedBinding
                binding, @NonNull View itemView) {
            super(itemView);
            mBinding = binding;
            itemView.setTag(this);
        }
    }
}

/*
 * Owns its list of FeedOutput pages: refresh replaces it, addMoreData appends to it, and the two
 * update methods change a page's FeedOutput in place and then ask for a partial redraw. A full
 * bind fills the page's views, resets its time labels and wires the buttons, the seek bar and the
 * page tap to OnFeedItemActionListener, capturing that bind's position and item. A partial bind
 * repaints only the like state or the seek bar from the stored item; any other payload falls back
 * to the full bind.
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
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.TimeUtils;
import com.pelsavia.app.services.widget.tickseekbar.OnSeekChangeListener;
import com.pelsavia.app.services.widget.tickseekbar.SeekParams;
import com.pelsavia.app.services.widget.tickseekbar.TickSeekBar;

import java.util.ArrayList;
import java.util.List;

import unnamed.FeedItemV3Binding;

/**
 * Pages of the video feed: one FeedOutput per page. Partial updates go through notifyItemChanged
 * with a string payload, matched by reference in the three-argument onBindViewHolder.
 */
public class FeedV3Adapter extends RecyclerView.Adapter<FeedV3Adapter.FeedV3ViewHolder> {
    /**
     * The adapter's own list: refresh and addMoreData copy the element references in, so later
     * changes to the caller's list are not seen, but the FeedOutput objects are shared and the
     * update methods change them in place.
     */
    private final ArrayList<FeedOutput> mData = new ArrayList<>(16);
    private final Context mContext;
    private final OnFeedItemActionListener mListener;

    public FeedV3Adapter(Context context, OnFeedItemActionListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void addMoreData(List<FeedOutput> data) {
        mData.addAll(data);
        // The new block starts at the old size: 5 pages plus 3 gives size 8 and inserts positions
        // 5 to 7.
        notifyItemRangeInserted(mData.size() - data.size(), data.size());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public FeedOutput getItemData(int position) {
        return mData.get(position);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refresh(List<FeedOutput> newData) {
        mData.clear();
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * The position must be inside the list or get throws; an isLike of 1 draws the button as
     * selected.
     */
    public void updateLikeState(int position, int isLike, int likeCount) {
        FeedOutput feedOutput = mData.get(position);
        feedOutput.setIs_like(isLike);
        feedOutput.setLike_total(likeCount);
        notifyItemChanged(position, "updateLikeState");
    }

    /**
     * Both values are read as milliseconds when drawn, e.g. a duration of 75000 shows as " /
     * 01:15".
     */
    public void updateSeekBar(int position, long progress, long duration) {
        FeedOutput feedOutput = mData.get(position);
        feedOutput.setVideoLocation(progress);
        feedOutput.setVideoDuration(duration);
        notifyItemChanged(position, "updateSeekBar");
    }

    @NonNull
    @Override
    public FeedV3ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the view itself.
        FeedItemV3Binding binding = FeedItemV3Binding.inflate(LayoutInflater.from(mContext), parent, false);
        return new FeedV3ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull FeedV3ViewHolder holder, int position) {
        FeedOutput feedOutput = mData.get(position);
        holder.mBinding.videoAuthorName.setText(feedOutput.getAuthorName());
        holder.mBinding.videoDesc.setText(feedOutput.getDescribe());
        holder.mBinding.likeCount.setText(String.valueOf(feedOutput.getLike_total()));
        // Only an is_like of exactly 1 counts as liked.
        holder.mBinding.like.setSelected(1 == feedOutput.getIs_like());

        // The goods of the clip are listed in the dialog the bag opens; the bag and its count show
        // only when there are any.
        int goodsCount = feedOutput.getGoods() == null ? 0 : feedOutput.getGoods().size();
        holder.mBinding.commodityInfoGroup.setVisibility(View.GONE);
        holder.mBinding.shoppingBag.setVisibility(goodsCount > 0 ? View.VISIBLE : View.GONE);
        holder.mBinding.relativeCommodityNumber.setVisibility(goodsCount > 0 ? View.VISIBLE : View.GONE);
        holder.mBinding.relativeCommodityNumber.setText(String.valueOf(goodsCount));

        // Holders are reused, so the time labels and progress start from zero; real values come
        // through the "updateSeekBar" payload.
        holder.mBinding.curPosition.setText("00:00");
        holder.mBinding.totalLength.setText(" / " + "00:00");
        // With a zero duration the max is left as it was, which can be a value from the holder's
        // previous page.
        if (0 != feedOutput.getVideoDuration()) {
            holder.mBinding.seekBar.setMax(feedOutput.getVideoDuration());
        }
        holder.mBinding.seekBar.setProgress(0);
        // A new listener on each full bind replaces the old one, so its callbacks carry this
        // bind's position and item.
        holder.mBinding.seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Shows the dragged position only; the video is told to move when the drag ends.
                holder.mBinding.curPosition.setText(TimeUtils.millis2TimeLength(seekParams.progress));
            }

            @Override
            public void onStartTrackingTouch(TickSeekBar seekBar) {
                // While dragging, the time labels replace the author, description and buttons.
                holder.mBinding.videoInfoGroup.setVisibility(View.GONE);
                holder.mBinding.seekBarProgressGroup.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(TickSeekBar seekBar) {
                holder.mBinding.videoInfoGroup.setVisibility(View.VISIBLE);
                holder.mBinding.seekBarProgressGroup.setVisibility(View.GONE);
                if (mListener != null) {
                    // Handed to the listener only on release, with the bar's final progress.
                    mListener.onVideoSeekTo(holder, position, feedOutput, seekBar.getProgress());
                }
            }
        });

        holder.mBinding.like.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onLikeButtonClick(position, feedOutput);
            }
        });
        holder.mBinding.customService.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onCustomServiceClick(position, feedOutput);
            }
        });
        holder.mBinding.shoppingBag.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onShoppingBagClick(position, feedOutput);
            }
        });
        // A tap anywhere else on the page pauses or resumes the clip.
        holder.mBinding.getRoot().setOnClickListener(v -> {
            if (mListener != null) {
                mListener.togglePlay(position, feedOutput, holder);
            }
        });

        // Written only in the full bind; partial binds leave it as it is.
        holder.mPosition = position;
    }

    @Override
    public void onBindViewHolder(@NonNull FeedV3ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full redraw, which super routes to the two-argument
        // onBindViewHolder.
        if (CollectionUtils.isNotEmpty(payloads)) {
            for (Object payload : payloads) {
            // Compared by reference: the update methods pass these same literals, which Java
            // interns, so they match; an equal string built at run time would fall to the full
            // bind instead. RecyclerView may merge several payloads into one list, so each is
            // handled in turn.
            if ("updateLikeState" == payload) {
                FeedOutput feedOutput = mData.get(position);
                holder.mBinding.likeCount.setText(String.valueOf(feedOutput.getLike_total()));
                holder.mBinding.like.setSelected(1 == feedOutput.getIs_like());
            } else if ("updateSeekBar" == payload) {
                FeedOutput feedOutput = mData.get(position);
                String duration = TimeUtils.millis2TimeLength(feedOutput.getVideoDuration());
                if (duration != null) {
                    // Unlike the full bind, the max is set here even for a zero duration; only the
                    // progress below is guarded by it.
                    holder.mBinding.seekBar.setMax(feedOutput.getVideoDuration());
                    holder.mBinding.totalLength.setText(" / " + duration);
                }
                String progress = TimeUtils.millis2TimeLength(feedOutput.getVideoLocation());
                if (progress != null) {
                    holder.mBinding.curPosition.setText(progress);
                }
                if (0 != feedOutput.getVideoDuration()) {
                    holder.mBinding.seekBar.setProgress(feedOutput.getVideoLocation());
                }
            } else {
                // An unknown payload triggers the full bind, once for each unknown entry.
                super.onBindViewHolder(holder, position, payloads);
            }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * Page action callbacks. Positions are those captured at the page's last full bind.
     */
    public interface OnFeedItemActionListener {
        void onShoppingBagClick(int position, FeedOutput feedOutput);

        void onCustomServiceClick(int position, FeedOutput feedOutput);

        void onLikeButtonClick(int position, FeedOutput feedOutput);

        /**
         * holder gives the listener this page's views; progress is the bar's value when the drag
         * ended.
         */
        void onVideoSeekTo(FeedV3ViewHolder holder, int position, FeedOutput feedOutput, long progress);

        void togglePlay(int position, FeedOutput feedOutput, FeedV3ViewHolder holder);
    }

    public static class FeedV3ViewHolder extends RecyclerView.ViewHolder {
        public int mPosition;
        public FeedItemV3Binding mBinding;

        public FeedV3ViewHolder(FeedItemV3Binding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // Stored as the page view's tag, so the activity can reach the holder from the view.
            itemView.setTag(this);
        }
    }
}

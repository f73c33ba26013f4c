/*
 * Shows a paged feed of product videos in a ViewPager2 and drives playback through a
 * VideoPlayerPool, which plays the selected page and prepares the pages beside it. onCreate builds
 * the adapter, the page-change callback and a 200 ms progress poller, then fetches the cart count
 * and the first batch of clips with refresh(). Each page change reports viewing time for the page
 * the user left, calls startPlay() for the new page and fetches more clips when the second-to-last
 * page is reached. Playback state lives in mCurPos and mPlayerManager, which the lifecycle methods
 * pause, resume and release. Store-follow results arrive over EventBus and are written into every
 * matching feed item, and finish() reports the viewing time of the clip still on screen.
 */
package com.pelsavia.app.feed.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.event.StoreEvent;
import com.pelsavia.app.api.output.AddCartExtraParamOutput;
import com.pelsavia.app.api.output.FeedLikeResultOutput;
import com.pelsavia.app.api.output.FeedOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.QualityStoreOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.ui.activity.BaseActivity;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.StatusBarUtil;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.feed.ui.adapter.ProductVideoFeedAdapter;
import com.pelsavia.app.feed.ui.dialog.FeedRelativeCommodityDialog;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.GetCartNumberCallback;
import com.pelsavia.app.services.callback.SuccessDataCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GetCartManager;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.manager.StoreLikeOrCancelManager;
import com.pelsavia.app.services.utils.QuickAddToCartUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityHomeProductVideoFeedBinding;
import org.greenrobot.eventbus.EventBus;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.DrawableIds4;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.StringResourceIds2;
import org.greenrobot.eventbus.Subscribe;
import unnamed.VideoPlayerPool;

/**
 * 视频流
 */
@Route(path = "/feed/HomeProductVideoFeedActivity")
public class HomeProductVideoFeedActivity extends BaseActivity {

    private ActivityHomeProductVideoFeedBinding mNewBinding;
    /**
     * Created in initFeedPager(); the lifecycle methods check it for null before pausing, resuming
     * or releasing.
     */
    private VideoPlayerPool mPlayerManager;
    private ProductVideoFeedAdapter mAdapter;
    /**
     * The RecyclerView inside the ViewPager2. It is used to find on-screen holders by adapter
     * position, so neighbouring pages can be given their PlayerView.
     */
    private RecyclerView mViewPagerImpl;
    /**
     * Created with the activity, so it posts to the looper of the thread that constructs the
     * activity; videoRunnable is scheduled on it.
     */
    private Handler videoHandler = new Handler();
    /**
     * Progress poller. Once posted it reposts itself every 200 ms until removeCallbacks() is
     * called. startPlay(), a pause through togglePlay and onDestroy() remove it.
     */
    private Runnable videoRunnable;
    /**
     * Set in onStop() to the negation of isResumePending(); onStart() resumes the current clip
     * only while this is true.
     */
    private boolean isAutoPause = false;
    private String goodsId;
    /**
     * Last store-follow result received over EventBus. onResume() applies it to the current page
     * once and then clears it.
     */
    private QualityStoreOutput curQualityStoreOutput;
    //开始时间
    private long startTime;
    //结束时间
    private long endTime;
    /**
     * Highest playback position seen for the current clip, in milliseconds. videoRunnable raises
     * it, startPlay() resets it to 0, and it goes out as progress in the viewing-time reports.
     */
    private long currentVideoPosition = 0;

    /**
     * 当前播放视频的位置
     */
    private int mCurPos = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding is inflated before initFeedPager(), which attaches listeners to its views
        // and creates the mAdapter that the cart click reads.
        super.onCreate(savedInstanceState);
        StatusBarUtil.immersive(getWindow(), R.color.color_ffffff, 0);
        StatusBarUtil.darkMode(HomeProductVideoFeedActivity.this, false);
        EventBus.getDefault().register(this);
        // Optional goods id for the first feed request. It is null when the intent carries no such
        // extra.
        goodsId = getIntent().getStringExtra("goodsId");
        mNewBinding = ActivityHomeProductVideoFeedBinding.inflate(getLayoutInflater());
        setContentView(mNewBinding.getRoot());
        mNewBinding.ivBack.setOnClickListener(v -> finish());
        mNewBinding.ivCart.setOnClickListener(v -> {
            // The report is sent only when an item exists at mCurPos; the cart page opens either
            // way.
            FeedOutput item = mAdapter.getItemData(mCurPos);
            if (item != null) {
                // Index -1 makes afAnalyse leave the index key out of the report.
                afAnalyse(AnalyseSPMEnums.VIDEO_CART, -1, item.getVideo_url(), item.getId(), item.getGoods_id());
            }
            ActivityManager.cartActivity();
        });
        initFeedPager();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The current clip is resumed only when a page is current and onStop() marked it for
        // automatic resume.
        if (mPlayerManager != null && mCurPos >= 0 && isAutoPause) {
            mPlayerManager.resume(mCurPos);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPlayerManager != null && mCurPos >= 0) {
            // Records whether to resume later before pausing the current player.
            isAutoPause = !mPlayerManager.isResumePending();
            mPlayerManager.pause(mCurPos);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering, releasing every pooled player and removing the poller stops further
        // callbacks and player work after destruction.
        EventBus.getDefault().unregister(this);
        if (mPlayerManager != null)
            mPlayerManager.releaseAll();
        if (videoHandler != null && videoRunnable != null) {
            videoHandler.removeCallbacks(videoRunnable);
        }
    }

    /**
     * Page the user came from, derived from the swipe direction in onPageSelected; the
     * viewing-time report is sent for it.
     */
    private int lastPosition = -1;

    private void initFeedPager() {
        mNewBinding.refreshFooter.setAnimatingColor(getResources().getColor(R.color.color_f3b847));
        // Only load-more is wired; pull-to-refresh has an empty handler.
        mNewBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        // Two pages on each side stay attached, so startPlay() and initNextVideo() can often find
        // the neighbours' holders and PlayerViews.
        mNewBinding.viewPager.setOffscreenPageLimit(2);
        mAdapter = new ProductVideoFeedAdapter(this, new ProductVideoFeedAdapter.OnFeedItemActionListener() {
            @Override
            public void togglePlay(int position, FeedOutput item,
                                   ProductVideoFeedAdapter.ProductVideoFeedHolder holder) {
                // toggle() returns true when the clip ends up paused. In that case polling stops
                // and the play icon and pause cover show; otherwise both hide and polling
                // restarts.
                boolean isPaused = mPlayerManager.toggle(position);
                if (isPaused) {
                    if (videoHandler != null && videoRunnable != null) {
                        videoHandler.removeCallbacks(videoRunnable);
                    }
                    holder.mBinding.ivPlay.setVisibility(View.VISIBLE);
                    holder.mBinding.pauseCover.setVisibility(View.VISIBLE);
                } else {
                    holder.mBinding.ivPlay.setVisibility(View.GONE);
                    holder.mBinding.pauseCover.setVisibility(View.GONE);
                    videoHandler.post(videoRunnable);
                }
            }

            @Override
            public void onCustomServiceClick(int position, FeedOutput item) {

            }

            @Override
            public void onVideoSeekTo(ProductVideoFeedAdapter.ProductVideoFeedHolder holder, int position,
                                      FeedOutput item,
                                      long progress) {
                // The seek goes to the pool as a single call with no page index. The overlay hides
                // because playback continues after a seek.
                mPlayerManager.seekTo(progress);
                holder.mBinding.ivPlay.setVisibility(View.GONE);
                holder.mBinding.pauseCover.setVisibility(View.GONE);
            }

            @Override
            public void onLikeButtonClick(int position, FeedOutput item) {
                // is_like is read from the item at click time, before the request is sent; 1 is
                // reported as "like" and any other value as "unlike".
                int is_like = item.getIs_like();
                analyse(AnalyseSPMEnums.CLIP_LIKE, position, item.getId(), 1 == is_like ? "like" : "unlike");
                videoLikeOrCancel(position, item.getId());
            }

            @Override
            public void onShoppingBagClick(int position, FeedOutput item) {
                analyse(AnalyseSPMEnums.CLICK_CART, position, item.getId(), null);
                // Opens a dialog listing the goods attached to this clip, along with its page
                // position and clip id.
                new FeedRelativeCommodityDialog(HomeProductVideoFeedActivity.this, item.getGoods(),
                        position, item.getId()).show();
            }

            @Override
            public void onAddCart(int position, String goodsId) {
                // Nothing happens when the goods id is empty or when the adapter has no item at
                // that position.
                if (StringUtils.isNotEmpty(goodsId)) {
                    FeedOutput feedOutput = mAdapter.getItemData(position);
                    if (feedOutput != null) {
                        String video_url = feedOutput.getVideo_url(), video_id = feedOutput.getId();
                        showAddGoodsDialog(position, goodsId, video_url, video_id);
                    }
                }
            }

            @Override
            public void onEnterProductDetailPage(String goodsId) {
                if (StringUtils.isNotEmpty(goodsId)) {
                    GoodsSkipManager.skip(GoodsListPageEnum.VIDEO_FEED_PAGE, null, "1", goodsId, null);
                }
            }

            @Override
            public void onEnterStore(String storeId, String shopId) {
                // Only shopId is checked; storeId is passed on even when it is empty.
                if (StringUtils.isNotEmpty(shopId)) {
                    ActivityManager.store(storeId, shopId);
                }
            }

            @Override
            public void onAddToFavorite(int position, String productId, String storeId) {
                // An empty store id is ignored before parsing.
                if (TextUtils.isEmpty(storeId)) {
                    return;
                }
                // After a follow or unfollow, the tapped page is updated directly. The posted
                // StoreEvent also reaches this activity's own onEvent(StoreEvent), which updates
                // every other page with the same shop. Status 10 is stored as 1 in the adapter,
                // and any other status as 0.
                StoreLikeOrCancelManager.likeStore(Long.parseLong(storeId), new SuccessDataCallback<Integer>() {
                    @Override
                    public void callback(Integer storeStatus) {
                        // Skips UI work when the result arrives after the activity started
                        // finishing.
                        if (!isFinishing()) {
                            mAdapter.updateStoreState(position, storeStatus == 10 ? 1 : 0);
                            QualityStoreOutput curQualityStoreOutput = new QualityStoreOutput();
                            curQualityStoreOutput.setShopId(Long.parseLong(storeId));
                            curQualityStoreOutput.setStatus(storeStatus);
                            EventBus.getDefault().post(new StoreEvent(StoreEvent.STORE_LIKE, curQualityStoreOutput));
                        }
                    }
                });
            }

        });
        // The adapter is attached before the pool and page callback exist. It starts empty until
        // refresh() returns.
        mNewBinding.viewPager.setAdapter(mAdapter);
        //视频播放结果监听
        VideoPlayerPool.PlaybackListener playbackListener = new VideoPlayerPool.PlaybackListener() {
            @Override
            public void onPlay(int position) {
                // Playback start in the pool restarts progress polling.
                videoHandler.post(videoRunnable);
            }

            @Override
            public void onPlayBuffer(int position) {

            }

            @Override
            public void opPlayComplete(int position) {
            }

            @Override
            public void onPositionChanged(int position, final long location, final long duration) {
                // The seek-bar update goes through post() before it reaches the adapter.
                post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.updateSeekBar(position, location, duration);
                    }
                });
            }
        };
        // The pool is built after the listener it reports to. videoRunnable and the adapter
        // callbacks need it before any page plays.
        mPlayerManager = new VideoPlayerPool(this, playbackListener);
        // Polls the current player every 200 ms to update the progress bar
        videoRunnable = new Runnable() {
            @Override
            public void run() {
                // When the pool is null the runnable does not repost, which ends the loop.
                if (mPlayerManager != null) {
                    // Reads the player for mCurPos. Without one the update is skipped, but polling
                    // continues.
                    SimpleExoPlayer simpleExoPlayer = mPlayerManager.getPlayer(mCurPos);
                    if (simpleExoPlayer != null) {
                        long duration = simpleExoPlayer.getDuration();
                        long currentPosition = simpleExoPlayer.getCurrentPosition();
                        // Keeps the maximum, so seeking backwards does not lower the reported
                        // progress. For example, positions 8000 and then 3000 leave 8000.
                        if (currentVideoPosition <= currentPosition) {
                            currentVideoPosition = currentPosition;
                        }
                        LogUtils.i("videoRunnable", "videoRunnable+++duration++++" + duration + "++++currentPosition+++" + currentPosition);
                        // Calls the listener directly, so polled positions follow the same posting
                        // path as pool callbacks.
                        playbackListener.onPositionChanged(mCurPos, currentPosition, duration);
                    }
                    videoHandler.postDelayed(videoRunnable, 200);
                }
            }
        };
        mNewBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Re-selecting the current page does nothing.
                if (position != mCurPos) {
                    // A CLIP_SHOW report goes out for the new page only when an item exists there.
                    if (position >= 0 && position < mAdapter.getItemCount() && mAdapter.getItemData(position) != null) {
                        FeedOutput currentNewItem = mAdapter.getItemData(position);
                        analyse(AnalyseSPMEnums.CLIP_SHOW, position, currentNewItem.getId(), null);
                    }
                    // lastPosition is the adjacent page on the side the user came from. Moving
                    // from 5 to 4 gives 5, and moving from 3 to 4 gives 3.
                    if (mCurPos > position) {
                        lastPosition = position + 1;
                    } else if (mCurPos < position) {
                        lastPosition = position - 1;
                    }
                    // Time since the previous page change is credited to lastPosition, and then
                    // startTime restarts for the new page.
                    endTime = System.currentTimeMillis();
                    if (lastPosition >= 0 && lastPosition < mAdapter.getItemCount() && mAdapter.getItemData(lastPosition) != null) {
                        FeedOutput lastItem = mAdapter.getItemData(lastPosition);
                        // currentVideoPosition still holds the previous clip's maximum here,
                        // because startPlay() resets it only afterwards.
                        analyse(AnalyseSPMEnums.CLIP_COST_TIME, lastPosition, lastItem.getId(), startTime, endTime, currentVideoPosition);
                    }
                    startTime = endTime;
                    startPlay(position);
                    // Prefetches only on exact equality. With 10 items, landing on index 8 calls
                    // loadMore(), while index 9 does not.
                    if (position + 2 == mAdapter.getItemCount()) {
                        loadMore();
                    }
                }
            }
        });
        // Relies on the ViewPager2's first child being its internal RecyclerView.
        mViewPagerImpl = (RecyclerView) mNewBinding.viewPager.getChildAt(0);
        getCartNumber();
        // With isRefresh false, success fills the adapter but does not call startPlay(0) itself.
        refresh(false, goodsId);
    }

    /**
     * Nests clip index, clip id and an optional type under a "params" key. The type is left out
     * when it is null or empty.
     */
    private void analyse(AnalyseSPMEnums spmEnums, int clip_index, String clip_id, String type) {
        HashMap<String, Object> param = new HashMap<>();
        HashMap<String, Object> params =new HashMap<>();
        params.put("clip_index",clip_index);
        params.put("clip_id",clip_id);
        if(StringUtils.isNotEmpty(type)){
            params.put("type",type);
        }
        param.put("params",params);
        AnalyseManager.getInstance().afAnalyse(HomeProductVideoFeedActivity.this, spmEnums, param);
    }

    /**
     * Viewing-time report: start and end are wall-clock milliseconds, and progress is the highest
     * position reached in the clip.
     */
    private void analyse(AnalyseSPMEnums spmEnums, int clip_index, String clip_id, long start_time, long end_time, long progress) {
        HashMap<String, Object> param = new HashMap<>();
        HashMap<String, Object> params =new HashMap<>();
        params.put("clip_index",clip_index);
        params.put("clip_id",clip_id);
        params.put("start_time",start_time);
        params.put("end_time",end_time);
        params.put("progress",progress);
        param.put("params",params);
        AnalyseManager.getInstance().afAnalyse(HomeProductVideoFeedActivity.this, spmEnums, param);
    }

    private void getCartNumber() {
        // The badge shows only for a non-null, non-zero count; a failure or a zero count hides it.
        GetCartManager.getCartNumber(App.getContext(), new GetCartNumberCallback() {
            @Override
            public void fail(HError hError) {
                mNewBinding.tvCartNumber.setVisibility(View.GONE);
            }

            @Override
            public void success(Integer number) {
                if (number != null && number != 0) {
                    mNewBinding.tvCartNumber.setVisibility(View.VISIBLE);
                    mNewBinding.tvCartNumber.setText(App.getContext().getString(StringResourceIds2.cart_number_format, number));
                } else {
                    mNewBinding.tvCartNumber.setVisibility(View.GONE);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // Only event type 68 refreshes the cart badge; other types and null events are ignored.
        if (null != event && event.getType() == 68) {
            getCartNumber();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StoreEvent storeEvent) {
        if (null != storeEvent) {
            int type = storeEvent.getType();
            switch (type) {
                case StoreEvent.STORE_LIKE:
                    if (null != storeEvent.getData() && mAdapter != null) {
                        QualityStoreOutput curQualityStoreOutput = (QualityStoreOutput) storeEvent.getData();
                        // Kept for onResume(), which reapplies it to the current page.
                        this.curQualityStoreOutput = curQualityStoreOutput;
                        final String shopId = String.valueOf(curQualityStoreOutput.getShopId());
                        final int status = curQualityStoreOutput.getStatus();
                        final List<FeedOutput> dataList = mAdapter.getDataList();
                        if (dataList != null && !dataList.isEmpty()) {
                            for (int i = 0; i < dataList.size(); i++) {
                                FeedOutput homeActivityOutput = dataList.get(i);
                                final String itemShopId = homeActivityOutput.getShop_id();
                                if (TextUtils.equals(itemShopId, shopId)) {
                                    // Same mapping as the like callback: status 10 becomes 1, and
                                    // anything else becomes 0.
                                    mAdapter.updateStoreState(i, status == 10 ? 1 : 0);
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        // Reapplies the saved store status to the current page if that page's shop matches.
        super.onResume();
        if (curQualityStoreOutput != null) {
            final String shopId = String.valueOf(curQualityStoreOutput.getShopId());
            final int status = curQualityStoreOutput.getStatus();
            List<FeedOutput> dataList = mAdapter.getDataList();
            if (dataList != null && !dataList.isEmpty()) {
                // With mCurPos at -1 the shop id is null, which never equals the String.valueOf
                // result, so nothing is scheduled.
                FeedOutput curItem = mCurPos >= 0 ? mAdapter.getItemData(mCurPos) : null;
                String itemShopId = curItem != null ? curItem.getShop_id() : null;
                if (TextUtils.equals(itemShopId, shopId)) {
                    // The update runs 100 ms later and reads mCurPos at that time, not when it was
                    // scheduled.
                    postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            mAdapter.updateStoreState(mCurPos, status == 10 ? 1 : 0);
                        }
                    }, 100);
                }
                // Cleared only when the adapter has data; with an empty list the result stays
                // pending for the next onResume().
                curQualityStoreOutput = null;
            }
        }
    }

    /**
     * Builds a GoodsListOutput holding only the goods id. Clip details go in an extra-param object
     * only when videoUrl is non-empty; otherwise null is passed.
     */
    private void showAddGoodsDialog(int position, String goodsId, String videoUrl, String videoId) {
        GoodsListOutput goodsListOutput = new GoodsListOutput();
        goodsListOutput.setGoodsId(goodsId);
        AddCartExtraParamOutput addCartExtraParamOutput = null;
        if (!TextUtils.isEmpty(videoUrl)) {
            addCartExtraParamOutput = new AddCartExtraParamOutput();
            addCartExtraParamOutput.setPosition(position);
            addCartExtraParamOutput.setVideoId(videoId);
            addCartExtraParamOutput.setVideoUrl(videoUrl);
        }
        QuickAddToCartUtils.quickAddToCart(HomeProductVideoFeedActivity.this, true, goodsListOutput, 1, addCartExtraParamOutput,
                null, null, null);
    }

    private void initNextVideo() {
        // Prepares the page after mCurPos in the pool. loadMore() calls this after appending, so
        // the new neighbour of the last page gets loaded.
        final int nextPos = mCurPos + 1;
        String playUrl = "";
        PlayerView playerView = null;
        if (nextPos < mAdapter.getItemCount() && nextPos >= 0) {
            FeedOutput newsItem = mAdapter.getItemData(nextPos);
            // The view stays null when that page's holder is not laid out; reloadPlayer then
            // receives the URL without a view.
            playUrl = newsItem.getVideo_url();
            ProductVideoFeedAdapter.ProductVideoFeedHolder holder = (ProductVideoFeedAdapter.ProductVideoFeedHolder) mViewPagerImpl.findViewHolderForAdapterPosition(nextPos);
            if (holder != null) {
                playerView = holder.mBinding.playerView;
            }
        } else {
            // At the end of the list, or with no clip playing, reloadPlayer is called with position
            // -1, an empty URL and no view.
            mPlayerManager.reloadPlayer(-1, playUrl, playerView);
            return;
        }
        // Reached only when nextPos is a valid index.
        mPlayerManager.reloadPlayer(nextPos, playUrl, playerView);
    }

    private void startPlay(int position) {
        // Stops the poller first, so progress from the outgoing clip is not pushed while pages
        // switch.
        if (videoHandler != null && videoRunnable != null) {
            videoHandler.removeCallbacks(videoRunnable);
        }
        // Searches only the attached children. If none carries the requested position, the method
        // returns without playing, and mCurPos stays unchanged.
        final int childCount = mViewPagerImpl.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = mViewPagerImpl.getChildAt(i);
            // Each page view stores its holder as its tag, and the holder's own mPosition is
            // compared rather than the layout position.
            ProductVideoFeedAdapter.ProductVideoFeedHolder holder = (ProductVideoFeedAdapter.ProductVideoFeedHolder) view.getTag();
            final int pos = holder.mPosition;
            if (pos == position) {
                int prePos;
                int nextPos;
                // Picks the neighbours by direction of travel. prePos is the page one step further
                // along the swipe and goes to switchTo(); nextPos is the page one step back and
                // goes to reloadPlayer(). Moving from 5 to 4 gives prePos 3 and nextPos 5. Moving
                // from 3 to 4 gives prePos 5 and nextPos 3.
                if (mCurPos > pos) {
                    prePos = pos - 1;
                    nextPos = pos + 1;
                } else {
                    prePos = pos + 1;
                    nextPos = pos - 1;
                }

                String playUrl = "";
                PlayerView playerView = null;
                // An out-of-range neighbour becomes -1 with an empty URL and a null view. For
                // example, pos 0 moving forward gives nextPos -1.
                if (prePos < mAdapter.getItemCount() && prePos >= 0) {
                    FeedOutput newsItem = mAdapter.getItemData(prePos);
                    playUrl = newsItem.getVideo_url();
                    ProductVideoFeedAdapter.ProductVideoFeedHolder holder1 = (ProductVideoFeedAdapter.ProductVideoFeedHolder) mViewPagerImpl.findViewHolderForAdapterPosition(prePos);
                    if (holder1 != null) {
                        playerView = holder1.mBinding.playerView;
                    }
                } else {
                    prePos = -1;
                }
                String playUrl2 = "";
                PlayerView playerView2 = null;

                // Same bounds rule for the page behind. Its URL is read from the adapter even when
                // its holder is not attached.
                if (nextPos < mAdapter.getItemCount() && nextPos >= 0) {
                    playUrl2 = mAdapter.getItemData(nextPos).getVideo_url();
                    final ProductVideoFeedAdapter.ProductVideoFeedHolder holder1 = (ProductVideoFeedAdapter.ProductVideoFeedHolder) mViewPagerImpl.findViewHolderForAdapterPosition(nextPos);
                    if (holder1 != null) {
                        playerView2 = holder1.mBinding.playerView;
                    }
                } else {
                    nextPos = -1;
                }
                // Resets the page UI: overlay hidden, stored location 0, progress bar 0 and time
                // label "00:00" before playback begins.
                holder.mBinding.ivPlay.setVisibility(View.GONE);
                holder.mBinding.pauseCover.setVisibility(View.GONE);
                mAdapter.getItemData(pos).setVideoLocation(0l);
                holder.mBinding.progressBar.setProgress(0);
                holder.mBinding.tvCurrentTime.setText("00:00");
                // switchTo() gets the selected page and the page ahead; reloadPlayer() then gets
                // the page behind.
                mPlayerManager.switchTo(pos, mAdapter.getItemData(pos).getVideo_url(), holder.mBinding.playerView, prePos, playUrl, playerView);
                mPlayerManager.reloadPlayer(nextPos, playUrl2, playerView2);
                // mCurPos is updated only after switchTo() and reloadPlayer(), because the direction
                // logic above compares against the previous page.
                mCurPos = pos;
                // Restarts maximum-progress tracking for the new clip.
                currentVideoPosition = 0;
                // Sends the show reports for the clip now playing.
                videoInfoAfAnalyse(position);
                return;
            }
        }
    }

    private void loadMore() {
        // Requests the next batch with an empty goods id. Errors only stop the footer animation.
        API.getFeedVideoListNew(this, "", new ResponseListener<JsonResponse<List<FeedOutput>>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                if (!isFinishing()) {
                    mNewBinding.refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(JsonResponse<List<FeedOutput>> data) {
                if (!isFinishing()) {
                    // A non-empty batch is appended. An empty or null batch marks the footer as
                    // having no more data, which stops further load-more triggers from the footer.
                    if (CollectionUtils.isNotEmpty(data.getData())) {
                        mNewBinding.refreshLayout.finishLoadMore();
                        mAdapter.addMoreData(data.data);
                        // The holder lookup in initNextVideo runs 200 ms after the append. If the
                        // page is still not laid out then, the pool gets a null view.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initNextVideo();
                            }
                        }, 200);
                    } else {
                        mNewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });

    }

    private void videoInfoAfAnalyse(int position) {
        // Sends VIDEO_SHOW without an index, then SHOW_VIDEO_GOODS with the page index only when
        // the item has goods info.
        FeedOutput feedOutput = mAdapter.getItemData(position);
        afAnalyse(AnalyseSPMEnums.VIDEO_SHOW, -1, feedOutput.getVideo_url(), feedOutput.getId(), feedOutput.getGoods_id());
        if (feedOutput.getGood_info() != null) {
            afAnalyse(AnalyseSPMEnums.SHOW_VIDEO_GOODS, position, feedOutput.getVideo_url(), feedOutput.getId(), feedOutput.getGoods_id());
        }
    }

    /**
     * A negative video_index leaves the index key out. The URL, video id and goods id are always
     * put, even when null.
     */
    private void afAnalyse(AnalyseSPMEnums spmEnums, int video_index, String video_url, String video_id, String goods_id) {
        HashMap<String, Object> param = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        if (video_index >= 0) {
            params.put("index", video_index);
        }
        params.put("video_url", video_url);
        params.put("video_id", video_id);
        params.put("goods_id", goods_id);
        param.put("params", params);
        AnalyseManager.getInstance().afAnalyse(HomeProductVideoFeedActivity.this, spmEnums, param);
    }

    private void refresh(boolean isRefresh, String goodsId) {
        // Loads the first batch, filtered by goodsId. Its error and empty-result retries call
        // refresh(false, goodsId) again, after switching the loading view back to its loading
        // state.
        API.getFeedVideoListNew(this, goodsId, new ResponseListener<JsonResponse<List<FeedOutput>>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                if (!isFinishing()) {
                    mNewBinding.refreshLayout.finishRefresh();
                    // Error states appear only when nothing is shown yet; pages already on screen
                    // are left as they are.
                    if (mAdapter.getItemCount() == 0) {
                        // Error code "002" selects the network-error view, and any other code
                        // selects the generic error view.
                        if ("002".equals(error.getErrorCode())) {
                            mNewBinding.loadingView.setNetworkErrorStatus(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mNewBinding.loadingView.setLoadingStatus();
                                    refresh(false, goodsId);
                                }
                            });
                        } else {
                            mNewBinding.loadingView.setErrorStatus(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mNewBinding.loadingView.setLoadingStatus();
                                    refresh(false, goodsId);
                                }
                            }, DrawableIds4.empty_search);
                        }
                    }
                }
            }

            @Override
            public void onSuccess(JsonResponse<List<FeedOutput>> data) {
                if (!isFinishing()) {
                    mNewBinding.refreshLayout.finishRefresh();
                    if (CollectionUtils.isNotEmpty(data.getData())) {
                        mNewBinding.loadingView.hide();
                        // Releases all players and sets the pool's index to -1 before the data is
                        // replaced, so no player stays tied to an old page.
                        if (null != mPlayerManager) {
                            mPlayerManager.releaseAll();
                            mPlayerManager.setCurrentIndex(-1);
                        }
                        mAdapter.refresh(data.data);
                        // Clears any earlier no-more-data state, so load-more works again for the
                        // new list.
                        mNewBinding.refreshLayout.resetNoMoreData();
                        // Posted to the pager so page 0 is laid out before startPlay() looks for
                        // its holder.
                        mNewBinding.viewPager.post(new Runnable() {
                            @Override
                            public void run() {
                                if (isRefresh) {
                                    // mCurPos is cleared first, so the direction logic in
                                    // startPlay treats page 0 as a fresh start.
                                    mCurPos = -1;
                                    startPlay(0);
                                }
                            }
                        });
                    } else {
                        // An empty result keeps the current pages, and shows the error view only
                        // when the adapter is empty.
                        if (mAdapter.getItemCount() == 0) {
                            mNewBinding.loadingView.setErrorStatus(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mNewBinding.loadingView.setLoadingStatus();
                                    refresh(false, goodsId);
                                }
                            }, DrawableIds4.empty_search);
                        }
                    }
                }
            }
        });
    }

    private void videoLikeOrCancel(int position, String videoId) {
        // Sends the like toggle for the clip. On success the adapter takes the server's like state
        // and like total for that page.
        API.feedLikeOrCancel(this, videoId, new ResponseListener<JsonResponse<FeedLikeResultOutput>>() {
            @Override
            public void onSuccess(JsonResponse<FeedLikeResultOutput> response) {
                if (!isFinishing()) {
                    mAdapter.updateLikeState(position, response.getData().getIs_like(), response.getData().getLike_total());
                }
            }
        });
    }

    @Override
    public void finish() {
        // Overriding finish() covers both the back icon and any other path that calls finish().
        // The clip still on screen gets a viewing-time report, from the last page change until
        // now, with its highest progress.
        if (mAdapter != null) {
            if (mCurPos >= 0 && mCurPos < mAdapter.getItemCount() && mAdapter.getItemData(mCurPos) != null) {
                endTime = System.currentTimeMillis();
                FeedOutput currentNewItem = mAdapter.getItemData(mCurPos);
                analyse(AnalyseSPMEnums.CLIP_COST_TIME, mCurPos, currentNewItem.getId(), startTime, endTime, currentVideoPosition);
            }
        }
        super.finish();
    }
}

/*
 * Shows a paged feed of product videos, fetched page by page from the video recommendation API
 * using the goodsId and front_category_id intent extras. Selecting a page in the ViewPager2 calls
 * startPlay, which gives the selected item and its neighbours to the VideoPlayerPool. A Runnable
 * on videoHandler repeats every 200 ms, polls the current player and pushes progress into the
 * adapter's seek bar. mCurPos is the shared cursor read by the poller, cart clicks, analytics,
 * lifecycle pause and resume, and store-state sync. Adapter callbacks lead to quick add-to-cart,
 * store likes, video likes and product pages, and an EventBus subscription keeps the cart badge
 * and store state current.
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
import com.pelsavia.app.api.input.VideoRecommendInput;
import com.pelsavia.app.api.output.AddCartExtraParamOutput;
import com.pelsavia.app.api.output.FeedLikeResultOutput;
import com.pelsavia.app.api.output.FeedOutput;
import com.pelsavia.app.api.output.FloatCartOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.api.output.QualityStoreOutput;
import com.pelsavia.app.base.ui.activity.BaseActivity;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.StatusBarUtil;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.feed.ui.adapter.ProductSmallVideoFeedAdapter;
import com.pelsavia.app.feed.ui.dialog.FeedRelativeCommodityDialog;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.AddCartConfirmCallback;
import com.pelsavia.app.services.callback.FloatCartInfoCallback;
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

import org.greenrobot.eventbus.EventBus;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.DrawableIds4;
import unnamed.HomeProductSmallVideoFeedBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.Subscribe;
import unnamed.VideoPlayerPool;

/**
 * 首页商品短视频信息流
 */
@Route(path = "/feed/HomeProductSmallVideoFeedActivity")
public class HomeProductSmallVideoFeedActivity extends BaseActivity {
    private HomeProductSmallVideoFeedBinding mNewBinding;
    private RecyclerView mViewPagerImpl;
    private ProductSmallVideoFeedAdapter mAdapter;
    /**
     * Runs videoRunnable on the main thread; the runnable reposts itself every 200 ms, so
     * startPlay, togglePlay and onDestroy remove its callbacks to stop the loop.
     */
    private Handler videoHandler = new Handler();
    private Runnable videoRunnable;
    /**
     * Created in initFeedPager and null until then, which is why the lifecycle methods check it
     * before use.
     */
    private VideoPlayerPool mPlayerManager;
    /**
     * Set in onStop from the pool's isResumePending; onStart resumes the current player only when
     * this is true.
     */
    private boolean isAutoPause = false;
    /**
     * Highest playback position seen for the current clip. startPlay resets it to 0, and it is
     * reported as progress in the watch-time event.
     */
    private long currentVideoPosition = 0;//当前视频播放位置

    private String goodsId;
    private String frontCategoryId;

    /**
     * Adapter index of the playing item, -1 before any page has started, so the first selected
     * page counts as a forward move.
     */
    private int mCurPos = -1;
    /**
     * Index of the page just left: one above the new page when moving back, one below when moving
     * forward.
     */
    private int lastPosition = -1;
    private int pageSize = 10;
    /**
     * Refresh requests whatever page this holds. loadMore raises it before the request and lowers
     * it again on error, so a failed page is requested again next time.
     */
    private int pageNow = 1;
    /**
     * Store like result received in onEvent, applied again to the current item in onResume and
     * then cleared.
     */
    private QualityStoreOutput curQualityStoreOutput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.immersive(this.getWindow(), R.color.color_ffffff, 0);
        StatusBarUtil.darkMode(this, false);

        // Paired with unregister in onDestroy; onEvent is delivered on the main thread.
        EventBus.getDefault().register(this);

        // Read before initFeedPager, because the first refresh and every loadMore send these
        // values.
        goodsId = getIntent().getStringExtra("goodsId");
        frontCategoryId = getIntent().getStringExtra("front_category_id");
        mNewBinding = HomeProductSmallVideoFeedBinding.inflate(getLayoutInflater());
        setContentView(mNewBinding.getRoot());

        mNewBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mNewBinding.cartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mCurPos is -1 until a page has played, so the item lookup can come back empty;
                // the null check covers that case before the cart opens.
                FeedOutput feedOutput = mAdapter.getItemData(mCurPos);
                if (feedOutput != null) {
                    afAnalyse(AnalyseSPMEnums.VIDEO_CART, -1, feedOutput.getVideo_url(), feedOutput.getId(), feedOutput.getGoods_id());
                }
                ActivityManager.cartActivity();
            }
        });

        initFeedPager();
    }


    /**
     * Order matters here: the adapter and its callbacks are set first, then the player pool, the
     * poller and the page callback. The internal RecyclerView is captured last, and only then are
     * the cart count and the first page requested.
     */
    private void initFeedPager() {
        mNewBinding.refreshFooter.setAnimatingColor(getResources().getColor(R.color.color_f3b847));
        mNewBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });
        // Keeps two pages on each side laid out, so startPlay can often find holders for the
        // neighbouring items when it preloads them.
        mNewBinding.viewPager.setOffscreenPageLimit(2);

        mAdapter = new ProductSmallVideoFeedAdapter(this, new ProductSmallVideoFeedAdapter.OnFeedItemActionListener() {

            @Override
            public void onBuyNow(int position, String goodsId) {
                // Buy now and add to cart run the same path; only the isBuyNow flag given to
                // showAddGoodsDialog differs.
                if (StringUtils.isNotEmpty(goodsId)) {
                    FeedOutput item = mAdapter.getItemData(position);
                    if (item == null) {
                        return;
                    }
                    String videoUrl = item.getVideo_url();
                    String videoId = item.getId();
                    showAddGoodsDialog(position, goodsId, videoUrl, videoId, true);
                }
            }

            @Override
            public void onAddCart(int position, String goodsId) {
                if (StringUtils.isNotEmpty(goodsId)) {
                    FeedOutput item = mAdapter.getItemData(position);
                    if (item == null) {
                        return;
                    }
                    String videoUrl = item.getVideo_url();
                    String videoId = item.getId();
                    showAddGoodsDialog(position, goodsId, videoUrl, videoId, false);
                }
            }

            @Override
            public void onEnterProductDetailPage(String goodsId) {
                if (StringUtils.isNotEmpty(goodsId)) {
                    GoodsSkipManager.skip(GoodsListPageEnum.VIDEO_FEED_PAGE, null, "1", goodsId, null);
                }
            }

            @Override
            public void onCustomServiceClick(int position, FeedOutput item) {
            }

            @Override
            public void onAddToFavorite(int position, String favorite, String storeId) {
                if (TextUtils.isEmpty(storeId)) {
                    return;
                }
                // storeId must be a decimal number, because Long.parseLong is applied to it here
                // and again in the callback.
                StoreLikeOrCancelManager.likeStore(Long.parseLong(storeId), new SuccessDataCallback<Integer>() {
                    @Override
                    public void callback(Integer integer) {
                        // The result can arrive after the screen is closing, so updates are
                        // skipped then. A result of 10 gives state 1 in the adapter and any other
                        // value gives 0, and the raw result is also posted as a StoreEvent.
                        if (!isFinishing()) {
                            mAdapter.updateStoreState(position, integer == 10 ? 1 : 0);
                            QualityStoreOutput output = new QualityStoreOutput();
                            output.setShopId(Long.parseLong(storeId));
                            output.setStatus(integer);
                            EventBus.getDefault().post(new StoreEvent(StoreEvent.STORE_LIKE, output));
                        }
                    }
                });
            }

            @Override
            public void onEnterStore(String avatar, String storeId) {
                if (StringUtils.isNotEmpty(storeId)) {
                    ActivityManager.store(avatar, storeId);
                }
            }

            @Override
            public void onLikeButtonClick(int position, FeedOutput item) {
                // The logged type comes from is_like before the request: 1 logs "like", any other
                // value logs "unlike". The new state comes from the server reply in
                // videoLikeOrCancel.
                int isLike = item.getIs_like();
                analyse(AnalyseSPMEnums.CLIP_LIKE, position, item.getId(), 1 == isLike ? "like" : "unlike");
                videoLikeOrCancel(position, item.getId());
            }

            @Override
            public void togglePlay(int position, FeedOutput item, ProductSmallVideoFeedAdapter.ProductVideoFeedHolder holder) {
                // When toggle returns true, polling stops and the play overlay shows. Otherwise
                // the overlay hides and polling starts again.
                if (mPlayerManager.toggle(position)) {
                    if (videoHandler != null && videoRunnable != null) {
                        videoHandler.removeCallbacks(videoRunnable);
                    }
                    holder.mBinding.playButton.setVisibility(View.VISIBLE);
                    holder.mBinding.playMask.setVisibility(View.VISIBLE);
                } else {
                    holder.mBinding.playButton.setVisibility(View.GONE);
                    holder.mBinding.playMask.setVisibility(View.GONE);
                    videoHandler.post(videoRunnable);
                }
            }

            @Override
            public void onShoppingBagClick(int position, FeedOutput item) {
                analyse(AnalyseSPMEnums.CLICK_CART, position, item.getId(), null);
                // The dialog gets the item's goods list plus its position and clip id.
                FeedRelativeCommodityDialog feedRelativeCommodityDialog =
                        new FeedRelativeCommodityDialog(HomeProductSmallVideoFeedActivity.this, item.getGoods(), position, item.getId());
                feedRelativeCommodityDialog.show();
            }

            @Override
            public void onVideoSeekTo(ProductSmallVideoFeedAdapter.ProductVideoFeedHolder holder, int position, FeedOutput item, long progress) {
                // The seek is sent to the pool, not to the holder's view; the overlay is hidden
                // after it.
                mPlayerManager.seekTo(progress);
                holder.mBinding.playButton.setVisibility(View.GONE);
                holder.mBinding.playMask.setVisibility(View.GONE);
            }
        });

        mNewBinding.viewPager.setAdapter(mAdapter);

        // onPlay starts the progress loop. onPositionChanged is called by videoRunnable and posts
        // the seek bar update instead of running it inline.
        VideoPlayerPool.PlaybackListener iPlayerStateListener = new VideoPlayerPool.PlaybackListener() {
            @Override
            public void onPlay(int position) {
                videoHandler.post(videoRunnable);
            }

            @Override
            public void onPositionChanged(int position, long currentPosition, long totalDuration) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.updateSeekBar(position, currentPosition, totalDuration);
                    }
                });
            }

            @Override
            public void onPlayBuffer(int position) {
            }

            @Override
            public void opPlayComplete(int position) {
            }
        };

        mPlayerManager = new VideoPlayerPool(this, iPlayerStateListener);

        // Reads duration and position from the pool's player for mCurPos and forwards them to
        // onPositionChanged. It reposts itself after 200 ms even when there is no player, so it
        // keeps running until its callbacks are removed.
        videoRunnable = new Runnable() {
            @Override
            public void run() {
                if (mPlayerManager == null) {
                    return;
                }
                SimpleExoPlayer player = mPlayerManager.getPlayer(mCurPos);
                if (player != null) {
                    long totalDuration = player.getDuration();
                    long currentPosition = player.getCurrentPosition();
                    // Only raises the stored value. If the furthest point was 8000 ms and the user
                    // seeks back to 3000 ms, 8000 stays.
                    if (currentVideoPosition <= currentPosition) {
                        currentVideoPosition = currentPosition;
                    }
                    LogUtils.i("videoRunnable", "videoRunnable+++duration++++" + totalDuration + "++++currentPosition+++" + currentPosition);
                    iPlayerStateListener.onPositionChanged(mCurPos, currentPosition, totalDuration);
                }
                videoHandler.postDelayed(videoRunnable, 200);
            }
        };
        mNewBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // A repeat selection of the current page does nothing, so analytics and playback
                // are not restarted.
                if (position != mCurPos) {
                    if (position >= 0 && position < mAdapter.getItemCount() && mAdapter.getItemData(position) != null) {
                        FeedOutput currentItem = mAdapter.getItemData(position);
                        analyse(AnalyseSPMEnums.CLIP_SHOW, position, currentItem.getId(), null);
                    }

                    // Moving from 3 to 4 gives lastPosition 3, and moving from 4 to 3 gives 4. On
                    // the first selection mCurPos is -1, so with page 0 lastPosition becomes -1
                    // and no watch-time event is sent.
                    if (mCurPos > position) {
                        lastPosition = position + 1;
                    } else if (mCurPos < position) {
                        lastPosition = position - 1;
                    }

                    // The end time of the clip being left becomes the start time of the new one,
                    // so consecutive watch windows meet with no gap.
                    endTime = System.currentTimeMillis();

                    if (lastPosition >= 0 && lastPosition < mAdapter.getItemCount() && mAdapter.getItemData(lastPosition) != null) {
                        FeedOutput lastItem = mAdapter.getItemData(lastPosition);
                        analyse(AnalyseSPMEnums.CLIP_COST_TIME, lastPosition, lastItem.getId(), startTime, endTime, currentVideoPosition);
                    }

                    startTime = endTime;

                    // lastPosition must be worked out before this call, because startPlay
                    // overwrites mCurPos with the new position.
                    startPlay(position);

                    // Starts the next page when the second-to-last item is selected: with 10
                    // items, selecting index 8 calls loadMore.
                    if (position + 2 == mAdapter.getItemCount()) {
                        loadMore();
                    }
                }
            }
        });

        // ViewPager2 keeps its RecyclerView as child 0; startPlay and initNextVideo use it to find
        // holders by adapter position.
        mViewPagerImpl = (RecyclerView) mNewBinding.viewPager.getChildAt(0);
        getCartNumber();
        refresh(false, goodsId);
    }

    /**
     * Shows the badge only for a positive count and hides it for a null result or zero. It runs at
     * setup and whenever event type 68 arrives.
     */
    private void getCartNumber() {
        GetCartManager.getFloatCartInfo(this, 0, new FloatCartInfoCallback() {
            @Override
            public void onResult(FloatCartOutput result) {
                if (result != null && result.getCartCounts() > 0) {
                    mNewBinding.cartCountText.setVisibility(View.VISIBLE);
                    mNewBinding.cartCountText.setText(String.valueOf(result.getCartCounts()));
                } else {
                    mNewBinding.cartCountText.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Wraps goodsId in a bare GoodsListOutput with a quantity of 1. The video position, id and URL
     * go along as extra params only when the URL is non-empty, and the add-to-cart flag passed on
     * is the inverse of isBuyNow.
     */
    private void showAddGoodsDialog(int position, String goodsId, String videoUrl, String videoId, boolean isBuyNow) {
        GoodsListOutput goodsListOutput = new GoodsListOutput();
        goodsListOutput.setGoodsId(goodsId);
        AddCartExtraParamOutput addCartExtraParamOutput = null;
        if (!TextUtils.isEmpty(videoUrl)) {
            addCartExtraParamOutput = new AddCartExtraParamOutput();
            addCartExtraParamOutput.setPosition(position);
            addCartExtraParamOutput.setVideoId(videoId);
            addCartExtraParamOutput.setVideoUrl(videoUrl);
        }
        QuickAddToCartUtils.quickAddToCart(this, !isBuyNow, goodsListOutput, 1, addCartExtraParamOutput, null, new AddCartConfirmCallback() {
            @Override
            public void onConfirmFinish(GoodsOrderInfoOutput goodsOrderInfoOutput, int buyCount) {
                afAnalyse(goodsOrderInfoOutput, buyCount, position, videoUrl, videoId, isBuyNow);
            }
        }, null);
    }

    /**
     * Does nothing when the confirmation carries no order info. Amount and price are added only
     * when the price is non-null, the video fields only when non-empty, and the index only when it
     * is zero or more.
     */
    private void afAnalyse(GoodsOrderInfoOutput goodsOrderInfoOutput, int buyCount, int position, String videoUrl, String videoId, boolean isBuyNow) {
        if (goodsOrderInfoOutput == null) {
            return;
        }
        HashMap<String, Object> valuesMap = new HashMap<>();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("goods_id", goodsOrderInfoOutput.getGoodsId());
        paramsMap.put("sku_id", goodsOrderInfoOutput.getSkuId());
        if (goodsOrderInfoOutput.getPrice() != null) {
            paramsMap.put("amount", buyCount);
            paramsMap.put("price", goodsOrderInfoOutput.getPrice().toString());
        }
        if (StringUtils.isNotEmpty(videoUrl)) {
            paramsMap.put("video_url", videoUrl);
        }
        if (StringUtils.isNotEmpty(videoId)) {
            paramsMap.put("video_id", videoId);
        }
        if (position >= 0) {
            paramsMap.put("index", position);
        }
        valuesMap.put("params", paramsMap);
        // Buy now and add to cart are reported under separate SPM values.
        AnalyseSPMEnums analyseSPMEnums = isBuyNow ? AnalyseSPMEnums.VIDEO_GOODS_BUY_NOW_CONFIRM : AnalyseSPMEnums.VIDEO_GOODS_ADD_CONFIRM;
        AnalyseManager.getInstance().afAnalyse(this, analyseSPMEnums, valuesMap);
    }


    /**
     * Uses the same goodsId and category as the first load, with pageNow raised first. An error
     * restores the page number, and an empty page marks the footer as having no more data.
     */
    private void loadMore() {
        pageNow++;
        VideoRecommendInput input = new VideoRecommendInput();
        input.setGoodsId(goodsId);
        input.setFrontCategoryId(frontCategoryId);
        input.setPageNow(pageNow);
        input.setPageSize(pageSize);
        API.getVideoRecommendList(this, input, new ResponseListener<JsonResponse<PageOutput<FeedOutput>>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                pageNow--;
                if (!isFinishing()) {
                    mNewBinding.refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(JsonResponse<PageOutput<FeedOutput>> response) {
                if (!isFinishing()) {
                    // The data wrapper is assumed to be non-null on success; only its record list
                    // is checked for emptiness.
                    if (CollectionUtils.isNotEmpty(response.getData().getRecords())) {
                        mNewBinding.refreshLayout.finishLoadMore();
                        mAdapter.addMoreData(response.data.getRecords());
                        // Runs 200 ms after the records are appended rather than in the same call,
                        // then preloads the item after the current one.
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

    /**
     * Preloads mCurPos + 1. If that index is past the end, the pool gets -1 and an empty URL. If
     * its holder is not laid out, the pool gets a null view.
     */
    private void initNextVideo() {
        String nextVideoUrl = "";
        int nextIndex = mCurPos + 1;
        PlayerView nextPlayerView = null;
        if (nextIndex >= mAdapter.getItemCount() || nextIndex < 0) {
            nextIndex = -1;
        } else {
            nextVideoUrl = mAdapter.getItemData(nextIndex).getVideo_url();
            ProductSmallVideoFeedAdapter.ProductVideoFeedHolder holder = (ProductSmallVideoFeedAdapter.ProductVideoFeedHolder) mViewPagerImpl.findViewHolderForAdapterPosition(nextIndex);
            if (holder != null) {
                nextPlayerView = holder.mBinding.playerView;
            }
        }
        mPlayerManager.reloadPlayer(nextIndex, nextVideoUrl, nextPlayerView);
    }

    /**
     * Requests the current pageNow, which is 1 unless loadMore has run. On success all players are
     * released and the pool index is reset before the adapter data is replaced.
     */
    private void refresh(boolean isRefresh, String goodsId) {
        VideoRecommendInput input = new VideoRecommendInput();
        input.setFrontCategoryId(frontCategoryId);
        input.setGoodsId(goodsId);
        input.setPageNow(pageNow);
        input.setPageSize(pageSize);
        API.getVideoRecommendList(this, input, new ResponseListener<JsonResponse<PageOutput<FeedOutput>>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                if (!isFinishing()) {
                    mNewBinding.refreshLayout.finishRefresh();
                    if (mAdapter.getItemCount() == 0) {
                        // Status views appear only while the adapter is empty, so a failed reload
                        // keeps content already shown. Error code "002" gets the network view and
                        // anything else the generic one, and both retry with refresh(false).
                        if ("002".equals(error.getErrorCode()))
                            mNewBinding.statusView.setNetworkErrorStatus(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mNewBinding.statusView.setLoadingStatus();
                                    refresh(false, goodsId);
                                }
                            });
                        else
                            mNewBinding.statusView.setErrorStatus(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mNewBinding.statusView.setLoadingStatus();
                                    refresh(false, goodsId);
                                }
                            }, DrawableIds4.empty_search);
                    }
                }
            }

            @Override
            public void onSuccess(JsonResponse<PageOutput<FeedOutput>> response) {
                if (!isFinishing()) {
                    mNewBinding.refreshLayout.finishRefresh();
                    if (CollectionUtils.isNotEmpty(response.getData().getRecords())) {
                        mNewBinding.statusView.hide();
                        if (mPlayerManager != null) {
                            mPlayerManager.releaseAll();
                            mPlayerManager.setCurrentIndex(-1);
                        }
                        mAdapter.refresh(response.data.getRecords());
                        mNewBinding.refreshLayout.resetNoMoreData();
                        // Posted to the pager so it runs after the adapter refresh. mCurPos is
                        // reset to -1 so startPlay treats index 0 as a forward move.
                        mNewBinding.viewPager.post(new Runnable() {
                            @Override
                            public void run() {
                                if (isRefresh) {
                                    mCurPos = -1;
                                    startPlay(0);
                                }
                            }
                        });
                    } else {
                        // An empty page clears nothing when items already exist; the error view
                        // appears only when the list is empty.
                        if (mAdapter.getItemCount() == 0) {
                            mNewBinding.statusView.setErrorStatus(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mNewBinding.statusView.setLoadingStatus();
                                    refresh(false, goodsId);
                                }
                            }, DrawableIds4.empty_search);
                        }
                    }
                }
            }
        });
    }

    /**
     * Watch window for the clip on screen. startTime stays 0 until the first page selection sets
     * it, and finish closes the last window.
     */
    private long startTime;
    private long endTime;

    /**
     * Watch-time event: clip index and id, the start and end times in epoch milliseconds, and the
     * furthest position in the clip.
     */
    private void analyse(AnalyseSPMEnums analyseSPMEnums, int index, String id, long startTime, long endTime, long videoPosition) {
        HashMap<String, Object> valuesMap = new HashMap<>();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("clip_index", index);
        paramsMap.put("clip_id", id);
        paramsMap.put("start_time", startTime);
        paramsMap.put("end_time", endTime);
        paramsMap.put("progress", videoPosition);
        valuesMap.put("params", paramsMap);
        AnalyseManager.getInstance().afAnalyse(this, analyseSPMEnums, valuesMap);
    }

    /**
     * Clip event with an optional type; an empty type leaves the key out.
     */
    private void analyse(AnalyseSPMEnums analyseSPMEnums, int index, String id, String type) {
        HashMap<String, Object> valuesMap = new HashMap<>();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("clip_index", index);
        paramsMap.put("clip_id", id);
        if (StringUtils.isNotEmpty(type)) {
            paramsMap.put("type", type);
        }
        valuesMap.put("params", paramsMap);
        AnalyseManager.getInstance().afAnalyse(this, analyseSPMEnums, valuesMap);
    }

    private void afAnalyse(AnalyseSPMEnums analyseSPMEnums, int index, String videoUrl, String videoId, String goodId) {

    }

    /**
     * Finds the selected holder among the attached children through the view tag. If none matches,
     * nothing changes, including mCurPos. Otherwise it resets the item and its controls, has the
     * pool switch to it and preload a neighbour, and then records the new position.
     */
    private void startPlay(int curPos) {
        if (videoHandler != null && videoRunnable != null) {
            videoHandler.removeCallbacks(videoRunnable);
        }
        int childCount = mViewPagerImpl.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View itemView = mViewPagerImpl.getChildAt(i);
            ProductSmallVideoFeedAdapter.ProductVideoFeedHolder holder = (ProductSmallVideoFeedAdapter.ProductVideoFeedHolder) itemView.getTag();
            if (holder.mPosition == curPos) {
                int prevPlayIndex, nextPlayIndex;
                // Uses the old mCurPos to tell direction. From 5 to 4, prev is 3 and next is 5;
                // from 4 to 5, prev is 6 and next is 4. An index past either end becomes -1 with
                // an empty URL.
                if (mCurPos > curPos) {
                    prevPlayIndex = curPos - 1;
                    nextPlayIndex = curPos + 1;
                } else {
                    prevPlayIndex = curPos + 1;
                    nextPlayIndex = curPos - 1;
                }

                String prevVideoUrl = "";
                PlayerView prevPlayVideoView = null;
                if (prevPlayIndex >= mAdapter.getItemCount() || prevPlayIndex < 0) {
                    prevPlayIndex = -1;
                } else {
                    prevVideoUrl = mAdapter.getItemData(prevPlayIndex).getVideo_url();
                    ProductSmallVideoFeedAdapter.ProductVideoFeedHolder prevHolder = (ProductSmallVideoFeedAdapter.ProductVideoFeedHolder) mViewPagerImpl.findViewHolderForAdapterPosition(prevPlayIndex);
                    if (prevHolder != null) {
                        prevPlayVideoView = prevHolder.mBinding.playerView;
                    }
                }

                String nextVideoUrl = "";
                PlayerView nextPlayVideoView = null;
                if (nextPlayIndex >= mAdapter.getItemCount() || nextPlayIndex < 0) {
                    nextPlayIndex = -1;
                } else {
                    nextVideoUrl = mAdapter.getItemData(nextPlayIndex).getVideo_url();
                    ProductSmallVideoFeedAdapter.ProductVideoFeedHolder nextHolder = (ProductSmallVideoFeedAdapter.ProductVideoFeedHolder) mViewPagerImpl.findViewHolderForAdapterPosition(nextPlayIndex);
                    if (nextHolder != null) {
                        nextPlayVideoView = nextHolder.mBinding.playerView;
                    }
                }

                holder.mBinding.playButton.setVisibility(View.GONE);
                holder.mBinding.playMask.setVisibility(View.GONE);

                mAdapter.getItemData(curPos).setVideoLocation(0);

                holder.mBinding.seekBar.setProgress(0);
                holder.mBinding.timeText.setText("00:00");

                // The current view and one neighbour go to switchTo, and the other neighbour goes
                // to reloadPlayer; a neighbour whose holder is not laid out is passed with a null
                // view.
                mPlayerManager.switchTo(curPos, mAdapter.getItemData(curPos).getVideo_url(), holder.mBinding.playerView, prevPlayIndex, prevVideoUrl, prevPlayVideoView);
                mPlayerManager.reloadPlayer(nextPlayIndex, nextVideoUrl, nextPlayVideoView);

                // Assigned only after the pool calls, because the direction check above reads the
                // previous value.
                mCurPos = curPos;

                // The new clip starts its furthest-position count from 0.
                currentVideoPosition = 0;
                videoInfoAfAnalyse(curPos);
                break;
            }
        }
    }


    /**
     * getItemData must return an item for this position, because its fields are read without a
     * null check. The show-goods call is made only when the item has goods info.
     */
    private void videoInfoAfAnalyse(int position) {
        FeedOutput feedOutput = mAdapter.getItemData(position);
        afAnalyse(AnalyseSPMEnums.VIDEO_SHOW, -1, feedOutput.getVideo_url(), feedOutput.getId(), feedOutput.getGoods_id());
        if (feedOutput.getGood_info() != null) {
            afAnalyse(AnalyseSPMEnums.SHOW_VIDEO_GOODS, position, feedOutput.getVideo_url(), feedOutput.getId(), feedOutput.getGoods_id());
        }
    }


    private void videoLikeOrCancel(int position, String id) {
        API.feedLikeOrCancel(this, id, new ResponseListener<JsonResponse<FeedLikeResultOutput>>() {
            @Override
            public void onSuccess(JsonResponse<FeedLikeResultOutput> response) {
                if (!isFinishing()) {
                    // Sets both the like state and the total from the server reply rather than
                    // flipping the state locally.
                    mAdapter.updateLikeState(position, response.getData().getIs_like(), response.getData().getLike_total());
                }
            }
        });
    }

    @Override
    public void finish() {
        if (mAdapter != null) {
            if (mCurPos >= 0 && mCurPos < mAdapter.getItemCount() && mAdapter.getItemData(mCurPos) != null) {
                endTime = System.currentTimeMillis();
                FeedOutput currentItem = mAdapter.getItemData(mCurPos);
                analyse(AnalyseSPMEnums.CLIP_COST_TIME, mCurPos, currentItem.getId(), startTime, endTime, currentVideoPosition);
            }
        }
        super.finish();
    }

    @Override
    public void onDestroy() {
        // Releases every pooled player and stops the progress loop, so the reposting runnable does
        // not outlive the screen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mPlayerManager != null) {
            mPlayerManager.releaseAll();
        }
        if (videoHandler != null && videoRunnable != null) {
            videoHandler.removeCallbacks(videoRunnable);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event != null) {
            if (event.getType() == 68) {
                getCartNumber();
            } else if (event.getType() == 19876) {
                if (event.getData() != null) {
                    if (mAdapter == null) {
                        return;
                    }
                    QualityStoreOutput qualityStoreOutput = (QualityStoreOutput) event.getData();
                    curQualityStoreOutput = qualityStoreOutput;
                    String storeId = String.valueOf(qualityStoreOutput.getShopId());
                    final int storeStatus = qualityStoreOutput.getStatus();
                    List<FeedOutput> feedOutputList = mAdapter.getDataList();
                    if (feedOutputList == null || feedOutputList.isEmpty()) {
                        return;
                    }
                    for (int i = 0; i < feedOutputList.size(); i++) {
                        FeedOutput feedOutput = feedOutputList.get(i);
                        if (TextUtils.equals(feedOutput.getShop_id(), storeId)) {
                            mAdapter.updateStoreState(i, storeStatus == 10 ? 1 : 0);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (curQualityStoreOutput != null) {
            String storeId = String.valueOf(curQualityStoreOutput.getShopId());
            final int storeStatus = curQualityStoreOutput.getStatus();
            List<FeedOutput> feedOutputList = mAdapter.getDataList();
            if (feedOutputList == null || feedOutputList.isEmpty()) {
                return;
            }
            if (mCurPos >= 0 && TextUtils.equals(mAdapter.getItemData(mCurPos).getShop_id(), storeId)) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.updateStoreState(mCurPos, storeStatus == 10 ? 1 : 0);
                    }
                }, 100);
            }
            curQualityStoreOutput = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mPlayerManager != null && mCurPos >= 0 && isAutoPause) {
            mPlayerManager.resume(mCurPos);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPlayerManager != null && mCurPos >= 0) {
            isAutoPause = !mPlayerManager.isResumePending();
            mPlayerManager.pause(mCurPos);
        }
    }
}

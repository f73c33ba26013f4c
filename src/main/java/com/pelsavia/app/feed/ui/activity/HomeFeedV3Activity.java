/*
 * Plays a vertically paged feed of short videos. The page the user selects decides which clip
 * plays, and playback runs through a pool of players. refresh replaces the list from
 * API.getFeedVideoList, and loadMore appends to it and preloads the next clip. Each page change
 * goes through startPlay, which gives the pool the clip to play, a neighbour to pause and a
 * neighbour to preload, then stores mCurPos. A handler loop reads the current player every 200 ms
 * to drive the seek bar and track the furthest point reached. Page changes and finish also send
 * analytics, including time spent on each clip.
 */
package com.pelsavia.app.feed.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.output.FeedLikeResultOutput;
import com.pelsavia.app.api.output.FeedOutput;
import com.pelsavia.app.base.ui.activity.BaseActivity;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.StatusBarUtil;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.feed.ui.adapter.FeedV3Adapter;
import com.pelsavia.app.feed.ui.dialog.FeedRelativeCommodityDialog;
import com.pelsavia.app.feed.ui.dialog.MoreReportDialog;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;

import java.util.HashMap;
import java.util.List;

import unnamed.DrawableIds4;
import unnamed.VideoPlayerPool;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.HomeFeedV3Binding;

/**
 * Registered with ARouter under this path, so other code can open the screen by path string
 * instead of by class.
 */
@Route(path = "/feed/HomeFeedV3Activity")
public class HomeFeedV3Activity extends BaseActivity {
    private HomeFeedV3Binding mNewBinding;
    /**
     * The RecyclerView that ViewPager2 keeps as its first child. It is used to walk the attached
     * pages and to look up view holders by adapter position.
     */
    private RecyclerView mViewPagerImpl;
    private FeedV3Adapter mAdapter;
    /**
     * Built with the looper of the thread that constructs the activity. It runs the
     * self-rescheduling videoRunnable loop, which must be removed explicitly to stop.
     */
    private Handler videoHandler = new Handler();
    private Runnable videoRunnable;
    private VideoPlayerPool mPlayerManager;
    /**
     * Set in onStop to the inverse of the pool's resume-pending flag. onStart resumes the current
     * clip only when this is true.
     */
    private boolean isAutoPause = false;
    /**
     * Furthest playback position in milliseconds that the poll has seen for the current clip.
     * startPlay resets it to 0, and it is reported as progress in the time-spent event.
     */
    private long currentVideoPosition = 0L;

    /**
     * Adapter position of the clip now playing, or -1 before the first startPlay and right before
     * a refresh restart. The report button and onPageSelected both depend on this sentinel.
     */
    private int mCurPos = -1;
    /**
     * Start of the time-spent window. Each page change sets it to that change's endTime, so it
     * stays 0 until the first change.
     */
    private long startTime;
    private long endTime;
    /**
     * The page being left, worked out in onPageSelected as the neighbour on the side the swipe
     * came from.
     */
    private int lastPosition = -1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.immersive(getWindow(), R.color.color_ffffff, 0.0F);
        StatusBarUtil.darkMode(this, false);
        mNewBinding = HomeFeedV3Binding.inflate(getLayoutInflater());
        setContentView(mNewBinding.getRoot());
        mNewBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mNewBinding.reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing playing or an empty list there is no clip id to report, so the
                // click is ignored.
                if (-1 == mCurPos || 0 == mAdapter.getItemCount()) {
                    return;
                }

                // The report event is logged before the dialog opens, and both use the id of the
                // clip at mCurPos.
                analyse(AnalyseSPMEnums.CLICK_REPORT,mCurPos,  mAdapter.getItemData(mCurPos).getId(), null);

                new MoreReportDialog(HomeFeedV3Activity.this, mAdapter.getItemData(mCurPos).getId()).show();
            }
        });

        initFeedPager();
    }

    private void initFeedPager() {
        mNewBinding.header.setColorSchemeColors(getResources().getColor(R.color.color_f3b847));
        mNewBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        // Keeps two pages on each side attached. This lets startPlay and initNextVideo usually
        // find neighbour holders and hand their PlayerViews to the pool.
        mNewBinding.viewPager.setOffscreenPageLimit(2);

        //监听视频控制时间
        mAdapter = new FeedV3Adapter(this, new FeedV3Adapter.OnFeedItemActionListener() {
            @Override
            public void onShoppingBagClick(int position, FeedOutput feedOutput) {
                // The cart event is sent first, then the dialog lists the goods of the tapped item
                // with its position and id.
                analyse(AnalyseSPMEnums.CLICK_CART, position, feedOutput.getId(), null);

                new FeedRelativeCommodityDialog(HomeFeedV3Activity.this, feedOutput.getGoods(), position ,feedOutput.getId()).show();
            }

            @Override
            public void onCustomServiceClick(int position, FeedOutput feedOutput) {
            }

            @Override
            public void onLikeButtonClick(int position, FeedOutput feedOutput) {
                // The event type is "like" when the stored flag is 1 and "unlike" otherwise. The
                // flag is read before the request, and the new state comes from the server
                // response in videoLikeOrCancel.
                int isLike = feedOutput.getIs_like();

                AnalyseSPMEnums spm = AnalyseSPMEnums.CLIP_LIKE;
                analyse(spm, position, feedOutput.getId(), (1 == isLike?"like":"unlike"));

                videoLikeOrCancel(position, feedOutput.getId());
            }

            @Override
            public void onVideoSeekTo(FeedV3Adapter.FeedV3ViewHolder holder, int position, FeedOutput feedOutput, long progress) {
                // Seeking goes through the pool rather than the holder, and the pause overlay is
                // hidden.
                mPlayerManager.seekTo(progress);

                holder.mBinding.pauseIcon.setVisibility(View.GONE);
                holder.mBinding.pauseBg.setVisibility(View.GONE);
            }

            @Override
            public void togglePlay(int position, FeedOutput feedOutput, FeedV3Adapter.FeedV3ViewHolder holder) {
                // toggle returns true when the clip ends up paused. Pausing removes the poll so
                // the seek bar stops moving, and resuming posts it again.
                boolean isPause = mPlayerManager.toggle(position);
                if(isPause){
                    if(null != videoHandler && null != videoRunnable){
                        videoHandler.removeCallbacks(videoRunnable);
                    }

                    //显示暂停
                    holder.mBinding.pauseIcon.setVisibility(View.VISIBLE);
                    holder.mBinding.pauseBg.setVisibility(View.VISIBLE);
                }else{
                    //开启进度监听
                    holder.mBinding.pauseIcon.setVisibility(View.GONE);
                    holder.mBinding.pauseBg.setVisibility(View.GONE);

                    videoHandler.post(videoRunnable);
                }
            }
        });
        mNewBinding.viewPager.setAdapter(mAdapter);
        //初始化播放器
        VideoPlayerPool.PlaybackListener playbackListener = new VideoPlayerPool.PlaybackListener() {
            @Override
            public void opPlayComplete(int position) {

            }

            @Override
            public void onPlay(int postion) {
                videoHandler.post(videoRunnable);
            }

            @Override
            public void onPlayBuffer(int postion) {

            }

            @Override
            public void onPositionChanged(int postion, long location, long duration) {
                // The seek bar update is queued through post instead of running inside the
                // callback.
                post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.updateSeekBar(postion, location, duration);
                    }
                });
            }
        };
        // The pool is created only after the listener, because it receives the listener at
        // construction.
        mPlayerManager = new VideoPlayerPool(this, playbackListener);

        // Progress poll: reads duration and position from the pool's player for mCurPos, reports
        // them through the same listener the pool uses, then reschedules itself.
        videoRunnable = new Runnable() {
            public void run() {
                // 检查播放器是否已经初始化
                if(null != mPlayerManager){
                    SimpleExoPlayer player = mPlayerManager.getPlayer(mCurPos);
                    if (null != player) {
                        long duration = player.getDuration();
                        long currentPosition = player.getCurrentPosition();

                        // Keeps the maximum only. Seeking back from 30000 to 10000 leaves
                        // currentVideoPosition at 30000 for the time-spent event.
                        if (currentVideoPosition <= currentPosition) {
                            currentVideoPosition = currentPosition;
                        }

                        LogUtils.i("videoRunnable", "videoRunnable+++duration++++" + duration + "++++currentPosition+++" + currentPosition);

                        playbackListener.onPositionChanged(mCurPos, currentPosition, duration);
                    }

                    // Reschedules even when no player exists for mCurPos, so the loop keeps
                    // running until removeCallbacks is called.
                    videoHandler.postDelayed(this, 200);
                }

            }
        };


        //切换视频的时候会用到
        mNewBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Selecting the page that is already playing neither restarts it nor logs
                // anything.
                if (position == mCurPos) {
                    //当前播放的视频位置
                    return;
                }

                // The show event is sent only for an in-range position with data.
                if(position >=0 && position < mAdapter.getItemCount() && (null != mAdapter.getItemData(position))) {
                    FeedOutput feedOutput = mAdapter.getItemData(position);

                    analyse(AnalyseSPMEnums.CLIP_SHOW, position, feedOutput.getId(), null);
                }

                // The page left is taken as the neighbour opposite the direction of travel. Moving
                // 3 to 4 gives lastPosition 3, and moving 4 to 3 gives 4. On the first selection
                // (mCurPos -1 to 0) it becomes -1, so no time-spent event is sent.
                if(mCurPos > position){
                    lastPosition = position + 1;
                }else if(mCurPos < position){
                    lastPosition = position - 1;
                }
                endTime = System.currentTimeMillis();
                if(lastPosition >= 0 && lastPosition < mAdapter.getItemCount() && (null != mAdapter.getItemData(lastPosition))) {
                    FeedOutput feedOutput = mAdapter.getItemData(lastPosition);

                    // This runs before startPlay resets currentVideoPosition, so progress still
                    // belongs to the clip being left.
                    analyse(AnalyseSPMEnums.CLIP_COST_TIME, lastPosition, feedOutput.getId(), startTime, endTime, currentVideoPosition);
                }
                // The end of the old window becomes the start of the new clip's window.
                startTime = endTime;

                startPlay(position);
            }
        });
        // ViewPager2 holds its RecyclerView as child 0. The cast relies on that layout.
        mViewPagerImpl = (RecyclerView) mNewBinding.viewPager.getChildAt(0);

        //首次获取数据
        refresh(false);
    }

    /**
     * 预加载视频缓存
     */
    private void initNextVideo() {
        // Preload target is the clip after the current one. With mCurPos at -1 this is 0.
        int nextPos = mCurPos + 1;
        String nextUrl = "";
        PlayerView nextPlayerView = null;
        int count = mAdapter.getItemCount();
        // Out of range, for example at the end of the list, the pool receives position -1 and an
        // empty URL. A holder that is not attached yields a null view.
        if (nextPos < count && nextPos >= 0) {
            nextUrl = mAdapter.getItemData(nextPos).getVideo_url();

            FeedV3Adapter.FeedV3ViewHolder holder = (FeedV3Adapter.FeedV3ViewHolder) mViewPagerImpl.findViewHolderForAdapterPosition(nextPos);
            if (holder != null) {
                nextPlayerView = holder.mBinding.textureView;
            }
        } else {
            nextUrl = "";
            nextPos = -1;
        }
        mPlayerManager.reloadPlayer(nextPos, nextUrl, nextPlayerView);
    }

    /**
     * 分页加载视频流列表
     */
    private void loadMore() {
        API.getFeedVideoList(this, new ResponseListener<JsonResponse<List<FeedOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<List<FeedOutput>> result) {
                if (!isFinishing()) {
                    // An empty page marks the end of the list instead of only stopping the
                    // spinner.
                    if (CollectionUtils.isNotEmpty(result.getData())) {
                        mNewBinding.refreshLayout.finishLoadMore();
                        mAdapter.addMoreData(result.getData());
                        // The next clip is preloaded 200 ms after appending. If the current clip
                        // was the last item, mCurPos + 1 now points at the first new item.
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

            @Override
            public void onError(HError error) {
                super.onError(error);
                if (!isFinishing()) {
                    // A failed page only stops the spinner. The no-more-data state is left
                    // untouched, so the user can pull again.
                    mNewBinding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * 下拉刷新
     */
    private void refresh(final boolean isRefresh) {
        API.getFeedVideoList(this, new ResponseListener<JsonResponse<List<FeedOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<List<FeedOutput>> result) {
                if (!isFinishing()) {
                    // The refresh spinner is stopped on every successful response, empty or not.
                    mNewBinding.refreshLayout.finishRefresh();
                    if (CollectionUtils.isNotEmpty(result.getData())) {
                        mNewBinding.stateView.hide();

                        // All players are released and the pool index reset before the adapter
                        // data is replaced, because pool positions refer to the old list.
                        if(null != mPlayerManager) {
                            mPlayerManager.releaseAll();
                            mPlayerManager.setCurrentIndex(-1);
                        }
                        mAdapter.refresh(result.getData());

                        // Re-enables load-more after an earlier finishLoadMoreWithNoMoreData.
                        mNewBinding.refreshLayout.resetNoMoreData();
                        // Posted to the pager so startPlay runs in a later message, after the
                        // refreshed data has been handed to the adapter, when its page holders can
                        // be found.
                        mNewBinding.viewPager.post(new Runnable() {
                            @Override
                            public void run() {
                                if(isRefresh) {
                                    // Resetting mCurPos makes startPlay(0) a forward move. The
                                    // pause target becomes 1, and the preload target -1 is out of
                                    // range, so it is set to -1.
                                    mCurPos = -1;
                                    //准备完毕 默认开始播放第一个item
                                    startPlay(0);
                                }
                            }
                        });
                    } else if (mAdapter.getItemCount() == 0) {
                        // An empty response only shows the empty state when nothing is on screen.
                        // Otherwise the existing list stays, and the retry calls refresh(false).
                        mNewBinding.stateView.setErrorStatus(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mNewBinding.stateView.setLoadingStatus();
                                refresh(false);
                            }
                        }, DrawableIds4.empty_search);
                    }
                }

            }

            @Override
            public void onError(HError error) {
                super.onError(error);
                if (!isFinishing()) {
                    mNewBinding.refreshLayout.finishRefresh();
                    if (mAdapter.getItemCount() == 0) {
                        // This one error code selects the network-error view, and any other code
                        // the generic error view. Both retry with refresh(false) and only when the
                        // list is empty.
                        if ("002".equals(error.getErrorCode())) {
                            mNewBinding.stateView.setNetworkErrorStatus(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mNewBinding.stateView.setLoadingStatus();
                                    refresh(false);
                                }
                            });
                        } else {
                            mNewBinding.stateView.setErrorStatus(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mNewBinding.stateView.setLoadingStatus();
                                    refresh(false);
                                }
                            }, DrawableIds4.empty_search);
                        }
                    }
                }

            }
        });
    }

    private void startPlay(final int position) {
        // The poll is stopped while switching. The pool's onPlay callback posts it again.
        if(null != videoHandler && null != videoRunnable){
            videoHandler.removeCallbacks(videoRunnable);
        }
        View itemView = null;
        FeedV3Adapter.FeedV3ViewHolder holder;
        int childCount = mViewPagerImpl.getChildCount();

        // Only attached children are searched, using the holder stored as each view's tag. If no
        // attached page matches, nothing plays and mCurPos is unchanged.
        for (int i = 0; i < childCount; i++) {
            itemView = mViewPagerImpl.getChildAt(i);
            holder = (FeedV3Adapter.FeedV3ViewHolder) itemView.getTag();
            if (holder.mPosition == position) {
                //开始播放当前视频

                int predictPausePos, predictPreloadPos;

                // Going back from 5 to 4 pauses 3 and preloads 5. Going forward from 4 to 5 pauses
                // 6 and preloads 4.
                if (mCurPos > position) {
                    //当前播放的位置 大于 下一个播放位置 说明是上一条视频
                    predictPausePos = position - 1;
                    predictPreloadPos = position + 1;
                } else {
                    predictPausePos = position + 1;
                    predictPreloadPos = position - 1;
                }

                int count = mAdapter.getItemCount();

                //需要暂停的视频URL
                String pauseUrl = "";
                PlayerView pauseVideoView = null;

                // A pause target outside the list becomes -1 with an empty URL and a null view.
                if (predictPausePos < count && predictPausePos >= 0) {
                    pauseUrl = mAdapter.getItemData(predictPausePos).getVideo_url();
                    FeedV3Adapter.FeedV3ViewHolder pauseHolder = (FeedV3Adapter.FeedV3ViewHolder) mViewPagerImpl.findViewHolderForAdapterPosition(predictPausePos);
                    if (pauseHolder != null) {
                        pauseVideoView = pauseHolder.mBinding.textureView;
                    }
                } else {
                    predictPausePos = -1;
                }

                //需要预加载的视频URL
                String preUrl = "";
                PlayerView preVideoView = null;

                // A preload target outside the list becomes -1 in the same way. A detached holder
                // leaves the view null while the URL is still passed.
                if (predictPreloadPos < count && predictPreloadPos >= 0) {
                    preUrl = mAdapter.getItemData(predictPreloadPos).getVideo_url();
                    FeedV3Adapter.FeedV3ViewHolder preHolder = (FeedV3Adapter.FeedV3ViewHolder) mViewPagerImpl.findViewHolderForAdapterPosition(predictPreloadPos);
                    if (preHolder != null) {
                        preVideoView = preHolder.mBinding.textureView;
                    }
                } else {
                    predictPreloadPos = -1;
                }

                //当前视频URL
                String currentVideo = mAdapter.getItemData(position).getVideo_url();
                PlayerView currentVideoView = holder.mBinding.textureView;

                // The new page's UI is reset to a playing state at 00:00 before the pool switches,
                // so it doesn't show stale progress.
                holder.mBinding.pauseIcon.setVisibility(View.GONE);
                holder.mBinding.pauseBg.setVisibility(View.GONE);

                //播放位置设置为进度为0的位置
                mAdapter.getItemData(position).setVideoLocation(0);

                holder.mBinding.seekBar.setProgress(0.f);
                //重置为00:00
                holder.mBinding.curPosition.setText("00:00");

                //播放当前的，暂停上一个
                mPlayerManager.switchTo(position, currentVideo, currentVideoView, predictPausePos, pauseUrl, pauseVideoView);
                //预加载相邻的视频
                mPlayerManager.reloadPlayer(predictPreloadPos, preUrl, preVideoView);
                // mCurPos is updated only after the pool calls. The poll and the lifecycle methods
                // read it to pick the player.
                mCurPos = position;
                currentVideoPosition = 0;

                // Stops after the first matching page.
                break;
            }
        }
    }

    private void videoLikeOrCancel(final int position, String fandId){
        API.feedLikeOrCancel(this, fandId, new ResponseListener<JsonResponse<FeedLikeResultOutput>>(){
            @Override
            public void onSuccess(JsonResponse<FeedLikeResultOutput> result) {
                if(!isFinishing()){
                    // The adapter takes the server's is_like and like_total for the position
                    // captured when the user tapped, not a value computed locally.
                    mAdapter.updateLikeState(position, result.getData().getIs_like(), result.getData().getLike_total());
                }
            }


        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if(null != mPlayerManager){
            // Players are released and the poll removed, so no callbacks reach the destroyed
            // activity.
            mPlayerManager.releaseAll();
        }

        if(null != videoHandler && null != videoRunnable){
            videoHandler.removeCallbacks(videoRunnable);
        }
    }

    @Override
    public void finish() {

        // The back event is sent with an empty map on every finish, including the back button's
        // call.
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.CLIP_BACK, new HashMap());


        // The last time-spent event covers the clip still playing, from the last page change (or
        // 0) to now.
        if(null != mAdapter && mCurPos >= 0 && mCurPos < mAdapter.getItemCount() && (null != mAdapter.getItemData(mCurPos))) {
            endTime = System.currentTimeMillis();
            FeedOutput feedOutput = mAdapter.getItemData(mCurPos);
            analyse(AnalyseSPMEnums.CLIP_COST_TIME, mCurPos,feedOutput.getId(), startTime, endTime,currentVideoPosition );
        }

        super.finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes only when onStop recorded an automatic pause, so a clip the user paused stays
        // paused.
        if(null != mPlayerManager && mCurPos >= 0 && isAutoPause){
            mPlayerManager.resume(mCurPos);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(null != mPlayerManager && mCurPos >= 0){
            // Recorded before pausing. When the pool reports a pending resume, isAutoPause becomes
            // false and onStart will not resume.
            isAutoPause = !mPlayerManager.isResumePending();
            mPlayerManager.pause(mCurPos);
        }
    }

    //统计埋点
    private void analyse(AnalyseSPMEnums analyse, int index, String clipId, long startTime, long endTime, long progress){
        // Time-spent event: index, id, window bounds in milliseconds and furthest progress, nested
        // under "params".
        HashMap<String, Object> dataMap = new HashMap<>();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("clip_index", index);
        paramsMap.put("clip_id", clipId);
        paramsMap.put("start_time", startTime);
        paramsMap.put("end_time", endTime);
        paramsMap.put("progress", progress);
        dataMap.put("params", paramsMap);

        AnalyseManager.getInstance().afAnalyse(this,analyse,dataMap);
    }

    private void analyse(AnalyseSPMEnums analyse, int index, String clipId, String type){
        HashMap<String, Object> dataMap = new HashMap<>();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("clip_index", index);
        paramsMap.put("clip_id", clipId);
        // The type key is included only when non-empty, so callers pass null to leave it out.
        if(StringUtils.isNotEmpty(type)){
            paramsMap.put("type", type);
        }
        dataMap.put("params", paramsMap);

        AnalyseManager.getInstance().afAnalyse(this,analyse,dataMap);
    }
}

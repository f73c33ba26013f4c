/*
 * Shows a swipeable full-screen preview of image and video paths passed in the launching intent,
 * one page per path. initData reads the extras and attaches the inner pager adapter, which fills
 * each page as either a video player or a zoomable photo with an optional rating and comment
 * panel. The video player is configured through the builder from VideoManager, and the activity's
 * lifecycle and configuration callbacks are forwarded to that same manager. The activity field
 * holding the current page index is updated on every page change and drives the counter text.
 * videoManager must exist before initData runs, because pages built by the adapter read it.
 */
package com.pelsavia.app.services.ui.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.isseiaoki.simplecropview.photoview.PhotoView;
import com.rey.material.widget.ProgressView;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.pelsavia.app.base.ui.activity.BaseActivity;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.MediaFileUtil;
import com.pelsavia.app.base.util.StatusBarUtil;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.manager.CrashlyticsManager;
import com.pelsavia.app.services.manager.VideoManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.NumberUtils;
import com.pelsavia.app.services.widget.ratingbar.MaterialRatingBar;
import com.pelsavia.app.services.widget.video.AudioVideoPlayerWithComment;
import com.pelsavia.app.services.widget.viewpage.PhotoImageViewPager;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

@Route(path = "/services/PhotoPreviewWithVideoActivity")
public class PhotoPreviewWithVideoActivity extends BaseActivity {

    /**
     * Zero-based index of the visible page, seeded from the intent and updated in onPageSelected;
     * updatePercent shows it plus one.
     */
    private int current = 0;
    /**
     * Mute choice made with the audio button, restored after leaving fullscreen: 0 means never
     * touched, 1 means the user unmuted, 2 means the user muted.
     */
    private int isAudio = 0;
    private ImageView close;
    private PhotoImageViewPager viewPager;
    private List<String> picList;
    private TextView percentView;

    private boolean isShowComment;
    private float score;
    private String goodsType;
    private String comment;

    private VideoManager videoManager;
    private SamplePagerAdapter adapter;
    /**
     * Lets only the first video page created on Wi-Fi start playing by itself; it is cleared on
     * that first start and never set back.
     */
    private boolean playStart = true;

    /**
     * Must run after setContentView, since it looks up the views the pager and listeners rely on.
     */
    private void initData() {
        picList = getIntent().getStringArrayListExtra("imageListKey");
        current = getIntent().getIntExtra("currentKey", 0);
        isShowComment = getIntent().getBooleanExtra("isShowCommentKey", false);
        // Without a score extra the rating defaults to 5.
        score = getIntent().getFloatExtra("scoreKey", 5f);
        goodsType = getIntent().getStringExtra("goodsTypeKey");
        comment = getIntent().getStringExtra("commentKey");
        percentView = findViewById(R.id.tv_desc);
        viewPager = findViewById(R.id.view_pager);
        close = findViewById(R.id.iv_photo_close);
        // A missing list becomes an empty one, so the adapter reports zero pages and
        // updatePercent's total is 0.
        if (picList == null) {
            picList = new ArrayList<>();
        }
        adapter = new SamplePagerAdapter(this, picList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(current);
    }

    /**
     * Must run after initData, because it attaches listeners to the viewPager and close views
     * found there.
     */
    private void initEvent() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The index is stored before updatePercent so the counter reflects the new page.
                current = i;
                updatePercent();
                // Pauses playback so a video on the page just left does not keep playing.
                videoManager.onPause();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Builds each page on demand; the page view itself serves as the key object the pager tracks.
     */
    public class SamplePagerAdapter extends PagerAdapter {
        private List<String> photoList;
        private Context context;

        public SamplePagerAdapter(Context context, List<String> photoList) {
            this.context = context;
            this.photoList = photoList;
        }

        @Override
        public int getCount() {
            // Returns 0 when the list is null.
            return photoList != null ? photoList.size() : 0;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.item_preview_photo_with_video, container, false);
            PhotoView photoView = convertView.findViewById(R.id.photo_view);
            AudioVideoPlayerWithComment videoInfo = convertView.findViewById(R.id.video_item_player);
            LogUtils.i("janedoe videoInfo = " + videoInfo);
            ProgressView progressView = convertView.findViewById(R.id.loading_progressbar);
            View error = convertView.findViewById(R.id.error_view);
            ConstraintLayout commentView = convertView.findViewById(R.id.cl_comment);
            MaterialRatingBar starView = convertView.findViewById(R.id.tv_detail_rating_preview);
            TextView tvType = convertView.findViewById(R.id.tv_type_preview);
            TextView tvComment = convertView.findViewById(R.id.tv_comment_preview);
            // The view is attached before it is filled in, and destroyItem removes this same view.
            container.addView(convertView);

            if (MediaFileUtil.isVideoFileType(photoList.get(position))) {
                try {
                    String content = photoList.get(position);
                    videoInfo.setVisibility(View.VISIBLE);
                    videoInfo.setCommentInfo(score, goodsType, comment, isShowComment);
                    photoView.setVisibility(View.GONE);
                    commentView.setVisibility(View.GONE);

                    // Uses the shared builder settings from VideoManager; the tag and position set
                    // below tag this player with the page index.
                    GSYVideoOptionBuilder gsyVideoOption = videoManager.getCommonBuilder();
                    gsyVideoOption.setUrl(content);
                    // A dismiss time of 0 is passed for the player controls.
                    gsyVideoOption.setDismissControlTime(0);
                    gsyVideoOption.setPlayTag("pelsaviaVideo");
                    gsyVideoOption.setPlayPosition(position);
                    ImageView imageView = new ImageView(context);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Loads frame 0 of the video itself as the thumbnail, with the same
                    // placeholder used while loading and on error.
                    Glide.with(imageView.getContext())
                            .load(content)
                            .apply(new RequestOptions()
                                    .frame(0).dontAnimate()
                                    .placeholder(R.mipmap.ic_image_2) //占位图
                                    .error(R.mipmap.ic_image_2) //错误占位
                            )
                            .into(imageView);
                    gsyVideoOption.setThumbImageView(imageView);
                    gsyVideoOption.build(videoInfo);
                    // Hides the back button inside the page and shows the mute toggle.
                    videoInfo.getBackButton().setVisibility(View.GONE);
                    videoInfo.getAudioView().setVisibility(View.VISIBLE);
                    videoInfo.setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onStartPrepared(String url, Object... objects) {
                            super.onStartPrepared(url, objects);
                        }

                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                            // Inline playback starts muted; a fullscreen player keeps its sound.
                            if (!videoInfo.isIfCurrentIsFullscreen()) {
                                //静音
                                GSYVideoManager.instance().setNeedMute(true);
                            }
                        }

                        @Override
                        public void onEnterFullscreen(String url, Object... objects) {
                            // Fullscreen always plays with sound and hides the mute toggle, which
                            // only applies inline.
                            super.onEnterFullscreen(url, objects);
                            videoInfo.getAudioView().setVisibility(View.GONE);
                            GSYVideoManager.instance().setNeedMute(false);
                            videoInfo.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                        }


                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                            videoInfo.getAudioView().setVisibility(View.VISIBLE);
                            // On return to inline view, the user's last mute choice is restored;
                            // if they never touched it, playback is muted again, matching
                            // onPrepared.
                            if (isAudio == 0) {
                                GSYVideoManager.instance().setNeedMute(true);
                            } else if (isAudio == 1) {
                                GSYVideoManager.instance().setNeedMute(false);
                                videoInfo.setAudioViewImageResource(R.mipmap.ic_pre_audio_open);
                            } else if (isAudio == 2) {
                                GSYVideoManager.instance().setNeedMute(true);
                                videoInfo.setAudioViewImageResource(R.mipmap.ic_pre_audio_close);
                            }

                        }
                    });

                    videoInfo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Replaces the player's own fullscreen button handling with a direct
                            // call to startWindowFullscreen.
                            videoInfo.startWindowFullscreen(context, false, true);
                        }
                    });

                    videoInfo.addAudioViewClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Flips the global mute state and records the choice; for example,
                            // after onPrepared muted playback, a tap sets isAudio to 1, shows the
                            // open icon and unmutes.
                            boolean isMute = GSYVideoManager.instance().isNeedMute();
                            if (!isMute) {
                                isAudio = 2;
                                videoInfo.setAudioViewImageResource(R.mipmap.ic_pre_audio_close);
                            } else {
                                isAudio = 1;
                                videoInfo.setAudioViewImageResource(R.mipmap.ic_pre_audio_open);
                            }
                            GSYVideoManager.instance().setNeedMute(!isMute);
                        }
                    });
                    // Autoplay happens only on Wi-Fi and only for the first video page built;
                    // other videos wait for the user to press play.
                    if (CommonUtil.isWifiConnected(context)) {
                        if (playStart) {
                            playStart = false;
                            videoInfo.startPlayLogic();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashlyticsManager.log("video loading error");
                    CrashlyticsManager.recordException(e);
                }
            } else {
                videoInfo.setVisibility(View.GONE);
                photoView.setVisibility(View.VISIBLE);
                // The rating and comment panel appears only on photo pages; for videos the same
                // data goes to the player through setCommentInfo.
                if (isShowComment) {
                    commentView.setVisibility(View.VISIBLE);
                    // The raw score is converted by NumberUtils.getNewComment before being set on
                    // the rating bar.
                    starView.setRating(NumberUtils.getNewComment(score));
                    tvType.setText(goodsType);
                    tvComment.setText(comment);
                } else {
                    commentView.setVisibility(View.GONE);
                }
                String content = photoList.get(position);
                // The callbacks below swap among the spinner, error view and photo; INVISIBLE
                // keeps the photo's layout space while loading or after a failure.
                GlideUtils.into(context, content, new SimpleTarget<Drawable>() {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        error.setVisibility(View.GONE);
                        progressView.setVisibility(View.VISIBLE);
                        photoView.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        progressView.setVisibility(View.GONE);
                        error.setVisibility(View.VISIBLE);
                        photoView.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                        progressView.setVisibility(View.GONE);
                        error.setVisibility(View.GONE);
                        photoView.setVisibility(View.VISIBLE);
                        photoView.setImageDrawable(resource);
                    }
                });


                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a photo closes the preview, as the close icon does.
                        finish();
                    }
                });
            }
            return convertView;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }


    /**
     * Returns false for a null list; a non-null list needs index within its bounds or get throws.
     */
    private boolean isVideo(int index) {
        if (picList == null) {
            return false;
        }
        String path = picList.get(index);
        if (MediaFileUtil.isVideoFileType(path)) {
            return true;
        }
        return false;
    }

    /**
     * 设置页标
     */
    public void updatePercent() {
        // Passes a one-based position and the list size to the format string, for example 3 and 5
        // when the third of five items is shown.
        percentView.setText(getString(com.pelsavia.app.services.R.string.format_number, current + 1, picList != null ? picList.size() : 0));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status bar is styled before the layout is set; videoManager is created before
        // initData because pages built by the adapter use it.
        super.onCreate(savedInstanceState);
        StatusBarUtil.immersive(getWindow(), com.pelsavia.app.services.R.color.color_ffffff, 0f);
        setContentView(R.layout.activity_photo_preview_with_video);
        videoManager = new VideoManager(this);
        initData();
        initEvent();
        // Sets the counter once at start, since onPageSelected is not fired for the first page
        // shown.
        updatePercent();
    }

    /**
     * Forwarded so the video manager can react to rotation, for example while a player is
     * fullscreen.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (videoManager != null) {
            videoManager.onConfigurationChanged(newConfig);
        }
    }

    /**
     * The null checks in these lifecycle methods cover callbacks that arrive when videoManager was
     * never assigned.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoManager != null) {
            videoManager.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoManager != null) {
            videoManager.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoManager != null) {
            videoManager.onResume();
        }
    }
}

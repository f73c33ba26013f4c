/*
 * A GSY player that shows a cover image in place of the video frame, with its own layout and fewer
 * controls. init finds the cover ImageView and, in state -1, normal or error, makes the thumb
 * container visible. The load methods fill the cover from a URL or a resource id. setViewShowState
 * drops every request to hide the thumb container. The surface callbacks instead set its
 * visibility directly, which bypasses that filter, so the cover goes away once frames arrive.
 * Double tap does nothing, swipes never adjust position, volume or brightness, and the start
 * button image follows the play state.
 */
package com.pelsavia.app.services.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.GlideUtils;

import moe.codeest.enviews.ENPlayView;

/**
 * 未点击前常态的Cover ui Video
 */
public class EmptyControlVideo extends StandardGSYVideoPlayer {

    ImageView mCoverImage;
    /**
     * Set only by loadCoverImageBy; it stays 0 when the cover comes from a URL.
     */
    int mCoverOriginId = 0;
    /**
     * The placeholder resource, remembered by both load methods.
     */
    int mDefaultRes;


    public EmptyControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyControlVideo(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.empty_control_video;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        mCoverImage = (ImageView) findViewById(R.id.thumbImage);
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1
                        || mCurrentState == CURRENT_STATE_NORMAL
                        || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
    }


    /**
     * 设置真实的封面地址
     *
     * @param url
     * @param defaultRes 占位图
     */
    public void loadCoverImage(String url, int defaultRes) {
        this.mDefaultRes = defaultRes;
        // An empty URL sets the placeholder directly and skips the Glide load, which uses the
        // application context.
        if (StringUtils.isEmpty(url)) {
            mCoverImage.setImageResource(defaultRes);
        } else {
            GlideUtils.intoCoverImage(getContext().getApplicationContext(), url, mCoverImage, defaultRes);
        }
    }


    /**
     * 设置真实的封面
     *
     * @param originId   id
     * @param defaultRes 占位图
     */
    public void loadCoverImageBy(int originId, int defaultRes) {
        this.mCoverOriginId = originId;
        this.mDefaultRes = defaultRes;
        // originId is displayed as given; defaultRes is only stored here.
        mCoverImage.setImageResource(originId);
    }


    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // With TEXTURE rendering the cover stays visible here and is hidden later by
        // onSurfaceUpdated.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
                mThumbImageViewLayout.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void touchDoubleUp(MotionEvent event) {
        //不需要双击暂停
    }

    @Override
    public void setViewShowState(View view, int visibility) {
        // Requests to hide the cover container are ignored; requests to show it still reach the
        // base class.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }

        super.setViewShowState(view, visibility);
    }

    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The flags are cleared after the base logic has run, so the swipe is never handled as a
        // seek, volume or brightness gesture.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不需要显示底部进度和声音调整
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

    @Override
    public void updateStartImage() {
        if (mStartButton instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) mStartButton;
            // Error and every other non-playing state both use the paused animation.
            enPlayView.setDuration(500);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                enPlayView.play();
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                enPlayView.pause();
            } else {
                enPlayView.pause();
            }
        } else if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                // While playing, the image button is hidden but still given the pause image.
                imageView.setVisibility(INVISIBLE);
                imageView.setImageResource(R.drawable.video_click_pause_selector);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_error_selector);
            } else {
                imageView.setImageResource(R.drawable.video_click_play_selector);
            }
        }
    }
}

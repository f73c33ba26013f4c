/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), StandardGSYVideoPlayer: the standard
 * player look on top of GSYBaseVideoPlayer; its play button shows the state (an ENPlayView morphs
 * between play and pause, an ImageView takes the video_click_*_selector drawable of the state).
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import moe.codeest.enviews.ENPlayView;

public abstract class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void updateStartImage() {
        if (mStartButton instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) mStartButton;
            enPlayView.setDuration(500);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                enPlayView.play();
            } else {
                enPlayView.pause();
            }
        } else if (mStartButton instanceof ImageView) {
            String name;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                name = "video_click_pause_selector";
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                name = "video_click_error_selector";
            } else {
                name = "video_click_play_selector";
            }
            int resId = getResources().getIdentifier(name, "drawable", getContext().getPackageName());
            if (resId != 0) {
                ((ImageView) mStartButton).setImageResource(resId);
            }
        }
    }
}

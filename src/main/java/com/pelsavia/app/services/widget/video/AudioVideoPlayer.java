/*
 * Extends the GSY standard player with its own layout, which holds an audio icon ImageView. init
 * finds the icon after the base setup, and the getter, setters and listener method then work on
 * that reference. init must therefore have run before addAudioViewClickListener or
 * setAudioViewImageResource is called, since both dereference audioView.
 */
package com.pelsavia.app.services.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.pelsavia.app.services.R;

/**
 * 自定义的GSY带声音图标按钮的video player
 */

public class AudioVideoPlayer extends StandardGSYVideoPlayer {


    private ImageView audioView;
    private OnClickListener addAudioClickListener;

    public AudioVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public AudioVideoPlayer(Context context) {
        super(context);
    }

    /**
     * The listener is stored and attached to the icon at once; if audioView is still null this
     * throws a NullPointerException.
     */
    public void addAudioViewClickListener(OnClickListener onClickListener) {
        this.addAudioClickListener = onClickListener;
        audioView.setOnClickListener(onClickListener);
    }

    public ImageView getAudioView() {
        return audioView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_audio_layout;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // The lookup comes after super.init, so it searches the player's own view hierarchy.
        audioView = (ImageView) findViewById(R.id.iv_video_audio);
    }

    /**
     * Only the reference changes; a click listener set earlier stays on the old view and is not
     * moved to the new one.
     */
    public void setAudioView(ImageView audioView) {
        this.audioView = audioView;
    }

    public void setAudioViewImageResource(int imgResource) {
        // Zero is treated as no resource, so the current image is left unchanged.
        if (imgResource == 0)
            return;
        audioView.setImageResource(imgResource);
    }
}

/*
 * Extends the GSY standard player with a layout that carries an audio icon, a stop/resume text
 * button and a comment panel made of a rating bar, a goods type text and a comment text. init
 * binds all these views after the base setup. It also wires the stop text to pause or resume the
 * shared GSYVideoManager instance. The setters then fill or change the bound views, so init must
 * run before any of them is used. setCommentInfo controls the visibility of the rating bar alone;
 * the two texts are never hidden.
 */
package com.pelsavia.app.services.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.NumberUtils;
import com.pelsavia.app.services.widget.ratingbar.MaterialRatingBar;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * 自定义的GSY带声音图标按钮的video player
 */

public class AudioVideoPlayerWithComment extends StandardGSYVideoPlayer {


    private ImageView audioView;
    private TextView tvStop;
    private OnClickListener addAudioClickListener;
    private TextView tvGoodsType;
    private MaterialRatingBar ratingBar;
    private TextView tvComment;


    public AudioVideoPlayerWithComment(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioVideoPlayerWithComment(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public AudioVideoPlayerWithComment(Context context) {
        super(context);
    }

    public void addAudioViewClickListener(OnClickListener onClickListener) {
        this.addAudioClickListener = onClickListener;
        // The listener is stored and attached to the icon at once; if audioView is still null this
        // throws a NullPointerException.
        audioView.setOnClickListener(onClickListener);
    }

    public ImageView getAudioView() {
        return audioView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_audio_layout_with_comment;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        tvStop = (TextView) findViewById(R.id.tv_stop);
        audioView = (ImageView) findViewById(R.id.iv_video_audio);
        ratingBar = (MaterialRatingBar) findViewById(R.id.tv_detail_rating);
        tvGoodsType = (TextView) findViewById(R.id.tv_type);
        tvComment = (TextView) findViewById(R.id.tv_comment);

        tvStop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // It pauses only when the manager reports playing and the start button is not
                // visible. Every other case resumes, including playing while the start button is
                // visible.
                if (GSYVideoManager.instance().isPlaying() && getStartButton().getVisibility() != View.VISIBLE) {
                    GSYVideoManager.onPause();
                } else {
                    GSYVideoManager.onResume();
                }
            }
        });
    }

    /**
     * Only the reference changes; a listener set earlier stays on the old view.
     */
    public void setAudioView(ImageView audioView) {
        this.audioView = audioView;
    }

    public void setAudioViewImageResource(int imgResource) {
        // Zero means no resource, so the current image is kept.
        if (imgResource == 0)
            return;
        audioView.setImageResource(imgResource);
    }

    public void setCommentInfo(float rating, String goodsType, String comment, boolean goodsCommentCanShow) {
        if (goodsCommentCanShow) {
            ratingBar.setVisibility(View.VISIBLE);
            // The rating shown is the value returned by NumberUtils.getNewComment, not the raw
            // argument.
            ratingBar.setRating(NumberUtils.getNewComment(rating));
            tvGoodsType.setText(goodsType);
            tvComment.setText(comment);
        } else {
            // Only the rating bar is hidden; the goods type and comment texts keep whatever they
            // showed before.
            ratingBar.setVisibility(View.GONE);
        }
    }
}

package com.pelsavia.app.services.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.GlideUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The small video of the floating video card on the product page. It has no controls of its
 * own: touches go on to the card (which opens the video page). Its cover image (getCoverImage)
 * shows until playback draws.
 */
public class ProductDetailCoverVideo extends StandardGSYVideoPlayer {

    private ImageView mCoverImage;

    public ProductDetailCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public ProductDetailCoverVideo(Context context) {
        super(context);
    }

    public ProductDetailCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_detail_cover_video;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        mCoverImage = (ImageView) findViewById(R.id.thumbImage);
        if (mStartButton != null) {
            mStartButton.setVisibility(GONE);
        }
        setIsTouchWiget(false);
    }

    /**
     * The cover image view, shown while the video is not playing.
     */
    public ImageView getCoverImage() {
        return mCoverImage;
    }

    public void loadCoverImage(String url, int defaultRes) {
        if (StringUtils.isEmpty(url)) {
            mCoverImage.setImageResource(defaultRes);
        } else {
            GlideUtils.intoCoverImage(getContext().getApplicationContext(), url, mCoverImage, defaultRes);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The card under the video handles taps.
        return false;
    }

    @Override
    protected void updateStartImage() {
        if (mStartButton != null) {
            mStartButton.setVisibility(GONE);
        }
    }
}

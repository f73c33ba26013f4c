/*
 * Shows a floating product-video card with a cover image, a play button, a close button and a cart
 * badge area. Either setVideoUrl overload decides whether the card appears, stores the goods and
 * category ids and records a show event. The play button later reuses those stored ids to log a
 * click and open the small-video feed. Dragging the play button moves the card, and releasing it
 * resets the horizontal offset while keeping the vertical one. setData fills the cart count, image
 * and title separately from the video state.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.pelsavia.app.api.output.FloatCartOutput;
import com.pelsavia.app.api.output.GoodsBaseInfoOutput;
import com.pelsavia.app.api.output.GoodsDetailsOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.ScreenUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.LoadConfigManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.widget.textview.RoundRectTextView;
import com.pelsavia.app.services.widget.video.ProductDetailCoverVideo;
import com.pelsavia.app.services.widget.view.BlurUtil;

import java.util.HashMap;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.BaseRequestOptions;

public class FloatVideoView extends FrameLayout {

    private Context context;
    private TextView name;
    private ImageView image;
    private ImageView ivClose;
    private ImageView ivPlay;
    private ImageView ivCover2;

    private ProductDetailCoverVideo gsyVideoPlayer;
    private GSYVideoOptionBuilder gsyVideoOptionBuilder;

    /**
     * True when the card was filled from GoodsBaseInfoOutput; analyse then adds gdVersion 2 to its
     * params.
     */
    private boolean isNewVersion;
    /**
     * Stays null until a setVideoUrl call passes its checks, so analytics and the feed launch see
     * whatever was stored last.
     */
    private String goodsId;
    private RoundRectTextView numberView;
    private String frontCategoryId;
    private boolean isEndStart=false;

    public FloatVideoView(Context context) {
        this(context, null);
    }

    public FloatVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // 0xFFFFFF has a zero alpha byte, so this background is fully transparent.
        setBackgroundColor(0xFFFFFF);
        initView();
    }

    public void initView() {
        // Inflating with this as root attaches the layout's children directly to this FrameLayout,
        // which is why the later lookup on this view finds ivCover2 as well.
        View view = LayoutInflater.from(context).inflate(R.layout.view_float_video, this);
        name = view.findViewById(R.id.tv_title);
        image = view.findViewById(R.id.iv_img);
        numberView = view.findViewById(R.id.tv_cart_number);
        gsyVideoPlayer = view.findViewById(R.id.cover_video);
        ivClose = view.findViewById(R.id.iv_close);
        ivPlay = view.findViewById(R.id.iv_play);
        ivCover2 = (ImageView) findViewById(R.id.iv_cover_2222);

        ivPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                analyse(AnalyseSPMEnums.CLICK_GD_VIDEO_POPUP);
                ActivityManager.productSmallVideoFeed(goodsId, frontCategoryId);
            }
        });

        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setVisibility(GONE);
            }
        });
        // Screen size is read once here; the drag bounds check compares raw touch coordinates
        // against these stored values.
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();
        // Works alongside the click listener. ACTION_DOWN returns false, and so does an ACTION_UP
        // after no drag, so the ImageView's own handling still turns a tap into onClick. After a
        // drag, ACTION_UP returns true, which consumes it and suppresses the click.
        ivPlay.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Raw coordinates are relative to the screen, so they stay stable while the view's
                // own translation shifts under the finger.
                float x = event.getRawX();
                float y = event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isMove = false;
                        lastX = x;
                        lastY = y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveX = x - lastX;
                        float moveY = y - lastY;
                        // Movement under 10 px on both axes leaves lastX and lastY untouched, so
                        // small steps add up until one axis passes the threshold. The event is
                        // still consumed by the return true below.
                        if (Math.abs(moveX) > 10 || Math.abs(moveY) > 10) {
                            // drag only while the view stays inside the screen area
                            if((event.getRawX()>getWidth()/2.0)&&((event.getRawX()+getWidth()/2.0)<screenWidth)
                                    &&((event.getRawY()-SizeUtils.dp2px(100))>getHeight()/2.0)&&(((event.getRawY()+SizeUtils.dp2px(100)+getHeight()/2.0))<screenHeight)){
                                // For a view 300 px wide on a 1080 px screen, rawX must lie
                                // strictly between 150 and 930. Vertically, the finger must also
                                // stay 100 dp plus half the view height away from the top and
                                // bottom edges.
                                isMove = true;
                                move(moveX, moveY);
                                lastX = x;
                                lastY = y;
                            }else{
                                // Outside the bounds the move is not applied and lastX and lastY
                                // keep their old values. The next accepted event therefore moves
                                // by the full distance since the last accepted point.
                                return false;
                            }
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Release or cancel clears only the horizontal translation; the vertical
                        // drag stays.
                        moveRight();
                        break;
                }

                // isMove is true only after a drag was applied since the last ACTION_DOWN.
                return isMove;
            }
        });
    }

    private float lastX = 0;
    private float lastY = 0;
    private boolean isMove = false;
    private int screenWidth;
    private int screenHeight;

    /**
     * Offsets add to the current translation, so the layout position is untouched and repeated
     * moves accumulate.
     */
    private void move(float x, float y) {
        setTranslationX(getTranslationX() + x);
        setTranslationY(getTranslationY() + y);
    }

    private void moveRight() {
        setTranslationX(0);
    }

    /**
     * A null argument hides the badge, image and title. Otherwise the badge shows only for counts
     * above zero and caps its text, e.g. 7 gives "7" and 120 gives "99+". The image takes priority
     * over the title: with an image URL the title's visibility is left as it was, and the title
     * shows only when the URL is empty and the title is not.
     */
    public void setData(FloatCartOutput floatCartOutput) {
        if (floatCartOutput == null) {
            numberView.setVisibility(GONE);
            image.setVisibility(GONE);
            name.setVisibility(GONE);
        } else {
            int count = floatCartOutput.getCartCounts();
            String title = floatCartOutput.getCartTitle();
            String imageUrl = floatCartOutput.getCartImg();
            numberView.setVisibility(count > 0 ? VISIBLE : GONE);
            String countStr = String.valueOf(count);
            if (count > 99) {
                countStr = "99+";
            }
            numberView.setText(countStr);
            if (!TextUtils.isEmpty(imageUrl)) {
                image.setVisibility(VISIBLE);
                GlideUtils.intoNormal(context, image, imageUrl);
            } else {
                image.setVisibility(GONE);
                if (!TextUtils.isEmpty(title)) {
                    name.setVisibility(VISIBLE);
                    name.setText(title);
                } else {
                    name.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Loads src as a bitmap and blurs it. The blurred copy then goes to a second request with an 8
     * dp rounded-corner transformation, aimed at the cover image of
     * gsyVideoPlayer. The blur and the second request run later on this view's message queue,
     * outside the try block.
     */
    public void setThumbCoverBg(String src) {
        BaseRequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8)));

        // placeholder returns the generic BaseRequestOptions type, hence the cast back to
        // RequestOptions. The same ic_image resource serves as placeholder and error image, and
        // the memory cache stays enabled.
        RequestOptions roundedOptions = ((RequestOptions)
                options.placeholder(R.mipmap.ic_image))
                .error(R.mipmap.ic_image)
                .skipMemoryCache(false);
        Glide.with(context)
                .asBitmap().load(src)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                Transition<? super Bitmap> glideAnimation) {
                        try {
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    Bitmap bitmap = BlurUtil.doBlur(resource, 4, 25);
                                    Glide.with(context).load(bitmap).apply(roundedOptions).into(gsyVideoPlayer.getCoverImage());
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    /**
     * Hides the whole card when there is no player, the video URL is empty or the configured
     * detail-video switch is 0. Otherwise it shows the card and stores the numeric goods and
     * category ids as strings. The cover in ivCover2 is the first goods image, or null when that
     * list is empty.
     */
    public void setVideoUrl(GoodsBaseInfoOutput baseInfoModel) {
        int videoSwitch = LoadConfigManager.getInstance().getDetailVideoSwitch();
        if (gsyVideoPlayer == null || TextUtils.isEmpty(baseInfoModel.getVideoUrl()) || videoSwitch == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        gsyVideoPlayer.setVisibility(View.VISIBLE);
        this.goodsId = String.valueOf(baseInfoModel.getGoodsId());
        this.frontCategoryId = String.valueOf(baseInfoModel.getCategoryId());
        // Must be set before analyse so the show event carries gdVersion 2.
        isNewVersion = true;
        analyse(AnalyseSPMEnums.SHOW_GD_VIDEO_POPUP);
        String coverUrl = null;
        if (CollectionUtils.isNotEmpty(baseInfoModel.getGoodsImages())) {
            coverUrl = baseInfoModel.getGoodsImages().get(0);
        }
        GlideUtils.intoRoundedWithCropCenter(context, ivCover2, coverUrl);
    }

    /**
     * Runs the same checks as the other overload, but takes the ids straight from the detail model
     * and uses the skip value as category. isNewVersion is cleared, so events carry no gdVersion.
     * The cover prefers the main image and falls back to the first entry of goodsImgs.
     */
    public void setVideoUrl(GoodsDetailsOutput detailModel) {
        int videoSwitch = LoadConfigManager.getInstance().getDetailVideoSwitch();
        if (gsyVideoPlayer == null || TextUtils.isEmpty(detailModel.getVideoUrl()) || videoSwitch == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        gsyVideoPlayer.setVisibility(View.VISIBLE);
        this.goodsId = detailModel.getGoodsId();
        this.frontCategoryId = detailModel.getSkipValue();
        isNewVersion = false;
        analyse(AnalyseSPMEnums.SHOW_GD_VIDEO_POPUP);
        String coverUrl = detailModel.getMainImage();
        if (TextUtils.isEmpty(coverUrl)) {
            if (CollectionUtils.isNotEmpty(detailModel.getGoodsImgs())) {
                coverUrl = detailModel.getGoodsImgs().get(0);
            }
        }
        GlideUtils.intoRoundedWithCropCenter(context, ivCover2, coverUrl);
    }

    /**
     * Sends the given event with a map shaped as {"params": {"goods_id": goodsId}}. The inner map
     * also gets "gdVersion": 2 when the base-info overload filled the card.
     */
    private void analyse(AnalyseSPMEnums clickGdVideoPopup) {
        HashMap<String, Object> subMap = new HashMap<>();
        subMap.put("goods_id", goodsId);
        if (isNewVersion) {
            subMap.put("gdVersion", 2);
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("params", subMap);
        AnalyseManager.getInstance().afAnalyse(getContext(), clickGdVideoPopup,
                map);
    }
}

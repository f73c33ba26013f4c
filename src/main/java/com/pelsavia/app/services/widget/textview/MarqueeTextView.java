/*
 * Shows a list of strings as a vertical ticker: three TextViews inside a ViewFlipper take turns
 * sliding in from the bottom every five seconds, and the list is fed into them one entry at a
 * time. The constructor inflates the layout and starts flipping at once. setTexts or
 * initMarqueeTextView then fills the three views and hooks the in-animation. Before each slide the
 * hook resizes the flipper to the incoming text, and after it the hook writes the next list entry
 * into one of the views. The cursor index is shared between that listener and releaseResources,
 * which stops the flipper and detaches its children.
 */
package com.pelsavia.app.services.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.manager.CrashlyticsManager;

import java.util.List;

/**
 * Description：跑马灯 ，垂直循环滚动
 */
public class MarqueeTextView extends LinearLayout {

    private   Context mContext;
    private   TextView   text1;
    private   TextView   text2;
    private   TextView   text3;
    private   ViewFlipper viewFlipper;
    private   View        marqueeTextView;

    /**
     * Starts at 3 because entries 0 to 2 are already placed in the three views; the in-animation
     * listener wraps it to 0 past the end and advances it after each slide.
     */
    private int index = 3;// index of the next text to show

    public MarqueeTextView(Context context) {
        this(context, null, 0);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Fixes the height at 26 dp and lets the width follow content; the flipper's own width is
        // later set per text.
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(26f)));
        setOrientation(VERTICAL);
        initBasicView();
    }

    public void initBasicView() {
        // With this as root the layout's views attach directly under this LinearLayout, and the
        // returned view is this layout itself.
        marqueeTextView = LayoutInflater.from(mContext).inflate(R.layout.marquee_textview_layout, this);
        viewFlipper = marqueeTextView.findViewById(R.id.viewFlipper);
        text1 = marqueeTextView.findViewById(R.id.tv_marquee_text);
        text2 = marqueeTextView.findViewById(R.id.tv_marquee_text2);
        text3 = marqueeTextView.findViewById(R.id.tv_marquee_text3);

        Animation animIn = AnimationUtils.loadAnimation(mContext, R.anim.slide_in_bottom);
        viewFlipper.setInAnimation(animIn);
        Animation animOut = AnimationUtils.loadAnimation(mContext, R.anim.slide_out_top);
        viewFlipper.setOutAnimation(animOut);
        viewFlipper.setFlipInterval(5000);//滚动间隔
        // Flipping starts before any text is set, so the views cycle with whatever the layout
        // gives them until initMarqueeTextView runs.
        viewFlipper.startFlipping();
    }

    /**
     * A list CollectionUtils reports as empty leaves everything unchanged. Otherwise each call
     * resets the cursor to 3 and replaces the earlier listener, so only the latest list is
     * scrolled.
     */
    public void initMarqueeTextView(final List<String> textArrays, OnClickListener listener) {
        if (CollectionUtils.isEmpty(textArrays)) { return; }
        index = 3;
        text1.setText(textArrays.get(0));
        // Lists shorter than three repeat entry 0 in the spare views: for ["a","b"] the views show
        // a, b, a.
        if (textArrays.size() >= 2) {
            text2.setText(textArrays.get(1));
        } else {
            text2.setText(textArrays.get(0));
        }
        if (textArrays.size() >= 3) {
            text3.setText(textArrays.get(2));
        } else {
            text3.setText(textArrays.get(0));
        }

        // With a null listener, click listeners set by an earlier call stay on the views.
        if (listener != null) {
            text1.setOnClickListener(listener);
            text2.setOnClickListener(listener);
            text3.setOnClickListener(listener);
        }

        // After releaseResources the flipper is null, so texts and clicks still update but no
        // animation listener is attached.
        if (null == viewFlipper) { return; }

        final int initWidth = SizeUtils.dp2px(30f);
        final int maxWidth = SizeUtils.dp2px(300f);
        // The list is captured by reference, so later changes to it show up in following slides.
        viewFlipper.getInAnimation().setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                //动态算宽度
                try {
                    // Any exception here is logged through CrashlyticsManager and the flipper
                    // keeps its previous width.
                    TextView currentView = (TextView) viewFlipper.getCurrentView();
                    // Width is the measured text in pixels plus 30 dp, capped at 300 dp. At
                    // density 3 a 200 px text gives 200+90=290 px, while a 1000 px text is held to
                    // 900 px.
                    int currentVisualText = (int) currentView.getPaint().measureText(currentView.getText().toString()) + initWidth;
                    int finalWidth = currentVisualText > maxWidth ? maxWidth : currentVisualText;
                    LayoutParams layoutParams = (LayoutParams) viewFlipper.getLayoutParams();
                    layoutParams.width = finalWidth;
                    viewFlipper.setLayoutParams(layoutParams);
                } catch (Exception e) {
                    CrashlyticsManager.log("marquee 动态算宽度 异常");
                    CrashlyticsManager.recordException(e);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //设置不同的数据
                try {
                    // Maps the newly displayed child to the view that receives the next entry:
                    // child 0 to text3, 1 to text1, 2 to text2. With five entries the slides write
                    // entries 3 and 4, then the index wraps and they write 0, 1 and so on.
                    int catId = viewFlipper.getDisplayedChild();
                    // Wraps before reading so the starting cursor of 3 is valid even for short
                    // lists: with two entries it resets to 0 on the first slide.
                    if (index >= textArrays.size()) {
                        index = 0;
                    }
                    String s = textArrays.get(index);
                    if (catId == 0) {
                        text3.setText(s);
                    } else if (catId == 1) {
                        text1.setText(s);
                    } else if (catId == 2) {
                        text2.setText(s);
                    }
                    index++;
                } catch (Exception e) {
                    CrashlyticsManager.log("marquee 设置数据异常");
                    CrashlyticsManager.recordException(e);
                }
            }
        });

        // Replaces any listener on the out-animation with one whose callbacks do nothing.
        viewFlipper.getOutAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
    }

    /**
     * A second call returns here because marqueeTextView is already null; after release, setTexts
     * still sets text but the view no longer flips.
     */
    public void releaseResources() {
        if (marqueeTextView == null) { return; }
        if (viewFlipper != null) {
            viewFlipper.stopFlipping();
            viewFlipper.removeAllViews();
            viewFlipper = null;
        }
        marqueeTextView = null;
        index = 0;
    }

    public void setTexts(List<String> arrays) {
        initMarqueeTextView(arrays, null);
    }

    public void setTexts(List<String> arrays, OnClickListener listener) {
        initMarqueeTextView(arrays, listener);
    }

}

/*
 * A draggable floating cart shortcut that shows either an image or a title, plus an item-count
 * badge. initView inflates the layout, finds the three child views, and installs a touch listener.
 * That listener moves the view by translation during a drag and clears the horizontal translation
 * on release, leaving a plain tap to the normal click path. setData fills the children from a
 * FloatCartOutput and hides all of them when given null.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsavia.app.api.output.FloatCartOutput;
import com.pelsavia.app.base.util.ScreenUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.widget.textview.RoundRectTextView;

public class FloatCartView extends FrameLayout {
    private boolean isEndStart = false;
    private float lastX = 0.0F;//点击位置
    private float lastY = 0.0F;
    private int screenWidth;//屏幕宽度
    private int screenHeight;
    /**
     * Becomes true only once a drag moves the view; returning it from onTouch consumes the UP of a
     * drag, so no click follows it.
     */
    private boolean isMove = false;// 是否可以移动
    private Context context;
    private TextView name;
    private ImageView image;
    private RoundRectTextView numberView;


    public FloatCartView(Context context) {
        this(context, null);
    }

    public FloatCartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatCartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setBackgroundColor(0xffffff);
        initView(); // 初始化视图
    }

    /**
     * Adds the finger delta to the existing translation, so successive moves accumulate relative
     * to the laid-out position.
     */
    private void move(float mx, float my) {
        //注意这里要用translation 不要直接使用x，y
        float nextX = getTranslationX() + mx;
        float nextY = getTranslationY() + my;
        setTranslationX(nextX);
        setTranslationY(nextY);
    }

    /**
     * Horizontal translation goes back to zero while the vertical offset stays, so a dropped view
     * returns to its column at the new height.
     */
    private void moveRight() {
        setTranslationX(0);
    }

    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_float_cart, this);
        name = view.findViewById(R.id.tv_title);
        image = view.findViewById(R.id.iv_img);
        numberView = view.findViewById(R.id.tv_cart_number);

        // The screen size is read once here, and the drag listener compares raw pointer
        // coordinates against it.
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();

        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getRawX();
                float y = event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Returning false for DOWN lets the view's own onTouchEvent see it, so a
                        // tap can still act as a click.
                        isMove = false;
                        lastX = x;
                        lastY = y;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // The reference point moves only when the view moves, so jitter under 10
                        // px on both axes adds up until it crosses the threshold.
                        float dx = x - lastX;
                        float dy = y - lastY;
                        //防止误击
                        if (Math.abs(dx) > 10 || Math.abs(dy) > 10) {
                            //判断超出边界之后不允许移动
                            if ((event.getRawX() <= getWidth() / 2f)
                                    || (event.getRawX() + getWidth() / 2f >= screenWidth
                                    || (event.getRawY() - SizeUtils.dp2px(100) <= getHeight() / 2f)
                                    || (event.getRawY() + SizeUtils.dp2px(100) + getHeight() / 2f >= screenHeight))) {
                                // Stops the drag when the finger is within half the view's size of
                                // the left or right edge, or within 100dp plus half the height of
                                // the top or bottom; the event is then left unconsumed.
                                return false;
                            }
                            isMove = true;
                            move(dx, dy);
                            lastX = x;
                            lastY = y;
                        }
                        return true;

                    case MotionEvent.ACTION_CANCEL:
                        moveRight();
                        break;

                    case MotionEvent.ACTION_UP:
                        // Drag or not, release snaps the view back horizontally.
                        moveRight();
                        break;

                }
                return isMove;
            }
        };
        setOnTouchListener(onTouchListener);
    }

    public void setData(FloatCartOutput bean){
        // With no data, the badge, the image and the title are all hidden.
        if(bean==null){
            numberView.setVisibility(GONE);
            image.setVisibility(GONE);
            name.setVisibility(GONE);
            return;
        }
        int cartCounts=bean.getCartCounts();
        String cartTitle=bean.getCartTitle();
        String cartImg=bean.getCartImg();

        // The badge appears only for counts above zero.
        numberView.setVisibility(cartCounts>0?VISIBLE:GONE);
        String text = String.valueOf(cartCounts);
        // The text is capped at three characters: 150 shows "99+", while 99 shows "99".
        if (cartCounts > 99) {
            text = "99+";
        }
        numberView.setText(text);

        // An image URL takes priority over the title; the title's visibility changes only in the
        // branch with no image.
        if(!TextUtils.isEmpty(cartImg)){
            image.setVisibility(VISIBLE);
            GlideUtils.intoNormal(context,image,cartImg);
        }else{
            image.setVisibility(GONE);
            if(!TextUtils.isEmpty(cartTitle)){
                name.setVisibility(VISIBLE);
                name.setText(cartTitle);
            }else{
                name.setVisibility(GONE);
            }
        }

    }
}

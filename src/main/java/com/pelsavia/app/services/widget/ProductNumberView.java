/*
 * Quantity stepper with minus and plus buttons around a number label. On each click,
 * NumberUtils.getBuyNumber reads the number back from the label; it is changed by one, written
 * back with the vog_number string and reported through PraiseCallback. setInitData sets the
 * starting value and the bounds. The lower bound is atLeastLimit when the low_number attribute is
 * true, which is its default, or 0 when it is false. On plus clicks, the stock cap applies only
 * after setNeedLimitStock(true). ClickControlUtil drops fast repeated clicks.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavia.app.base.util.ClickControlUtil;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.PraiseCallback;
import com.pelsavia.app.services.utils.NumberUtils;

public class ProductNumberView extends LinearLayout {

    private TextView minus;
    private TextView numberView;
    private TextView add;
    private PraiseCallback callback;

    /**
     * Null means no upper limit; the number is compared with it on plus clicks and in setInitData.
     */
    private Integer stockNum;
    private boolean needLimitStock;//是否需要库存限制
    /**
     * Floor used by the minus button when lowNumber is true; it stays 0 until setInitData sets it.
     */
    private int atLeastLimit;
    private boolean lowNumber;
    private String goodsType;

    public ProductNumberView(Context context) {
        this(context, null);
    }

    public ProductNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // low_number defaults to true when the attribute is absent, so the atLeastLimit floor
        // applies unless a layout turns it off.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.product_number, defStyleAttr, 0);
        lowNumber = ta.getBoolean(R.styleable.product_number_low_number, true);
        ta.recycle();
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.HORIZONTAL);
        init(context);
    }

    private void init(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_product_number, this);
        minus = inflate.findViewById(R.id.tv_minus);
        numberView = inflate.findViewById(R.id.tv_number);
        add = inflate.findViewById(R.id.tv_add);
        add.setEnabled(true);
        minus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickControlUtil.isFastClick()) {
                    int prevNumber = NumberUtils.getBuyNumber(numberView);
                    // -1 means the label could not be read as a number, so the click does nothing.
                    if (prevNumber == -1) {
                        return;
                    }
                    int number = prevNumber - 1;
                    if (lowNumber) {
                        // A step below the floor only disables minus and leaves the label
                        // unchanged. For example, with atLeastLimit 2 and label 3, the click shows
                        // 2, disables minus because 2 equals the floor, and reports 2.
                        if (number < atLeastLimit) {
                            minus.setEnabled(false);
                        } else {
                            minus.setEnabled(true);
                            add.setEnabled(true);
                            numberView.setText(getContext().getString(R.string.vog_number, number));
                            if (number == atLeastLimit) {
                                minus.setEnabled(false);
                            }
                            if (callback != null) {
                                callback.praiseData(false, number);
                            }
                        }
                    } else {
                        // Without the floor attribute the lower bound is 0: label 1 becomes 0 and
                        // minus is disabled.
                        if (number < 0) {
                            minus.setEnabled(false);
                        } else {
                            minus.setEnabled(true);
                            add.setEnabled(true);
                            numberView.setText(getContext().getString(R.string.vog_number, number));
                            if (number == 0) {
                                minus.setEnabled(false);
                            }
                            if (callback != null) {
                                callback.praiseData(false, number);
                            }
                        }
                    }
                }
            }
        });

        add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickControlUtil.isFastClick()) {
                    // Goods of type "2" can never be increased with this button.
                    if (goodsType != null && goodsType.equals("2")) {
                        return;
                    }
                    int prevNumber = NumberUtils.getBuyNumber(numberView);
                    if (prevNumber == -1) {
                        return;
                    }
                    // There is no upper check before incrementing; the stock limit only disables
                    // the button once the new number equals stockNum. For example, stock 5 and
                    // label 4 gives 5 and disables plus. The callback runs before that check.
                    int number = prevNumber + 1;
                    numberView.setText(getContext().getString(R.string.vog_number, number));
                    add.setEnabled(true);
                    minus.setEnabled(true);
                    if (callback != null) {
                        callback.praiseData(false, number);
                    }
                    if (needLimitStock) {
                        if (stockNum != null && number == stockNum) {
                            add.setEnabled(false);
                        }
                    }
                }
            }
        });
    }

    public TextView getAddView() {
        return add;
    }

    public TextView getMinusView() {
        return minus;
    }

    public String getNumberText() {
        return numberView.getText().toString().trim();
    }

    public TextView getNumberView() {
        return numberView;
    }

    /**
     * Sets both buttons at once, overriding any limit-based state until the next click or
     * setInitData.
     */
    public void setClickEnabled(boolean isEnable) {
        minus.setEnabled(isEnable);
        add.setEnabled(isEnable);
    }

    /**
     * qty is unboxed into num, so it must not be null; stock may be null.
     */
    public void setInitData(Integer qty, Integer stock, int atLeastLimit, String goodsType) {
        this.stockNum = stock;
        this.atLeastLimit = atLeastLimit;
        this.goodsType = goodsType;
        int num = qty;
        // Only a limit of 1 or more raises the shown number; for example, qty 0 with limit 2 shows
        // 2.
        if (atLeastLimit >= 1) {
            if (qty < atLeastLimit) {
                num = atLeastLimit;
            }
        }
        numberView.setText(getContext().getString(R.string.vog_number, num));
        LogUtils.d("555555 numberview = " + numberView.getText().toString());
        // The button states use the original qty, not the raised number, so qty 0 with limit 2
        // leaves minus disabled. The stock check here applies whether or not needLimitStock is
        // set.
        if (qty > atLeastLimit) {
            minus.setEnabled(true);
        } else {
            minus.setEnabled(false);
        }
        if (stockNum != null && qty >= stockNum) {
            add.setEnabled(false);
        } else {
            add.setEnabled(true);
        }
    }

    public void setNeedLimitStock(boolean needLimitStock) {
        this.needLimitStock = needLimitStock;
    }

    public void setPraiseCallback(PraiseCallback callback) {
        this.callback = callback;
    }

    /**
     * Only stores the stock; button states are not recomputed until the next click or setInitData.
     */
    public void setStork(Integer stork) {
        this.stockNum = stork;
    }
}

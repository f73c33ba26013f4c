/*
 * A horizontal quantity stepper with minus and add buttons around a number label that opens an
 * input dialog when tapped. Each path reads the current count from the label, adjusts or clamps it
 * against a wholesale maximum from NoticeManager (999 when that is absent or not positive), and
 * reports a cap flag plus the number to the PraiseCallback. The minus and dialog paths write the
 * new count back to the label; the add path only reports it, so the label changes only if the
 * callback's owner writes it back, such as by calling setInitData. setFromSource should come
 * before setInitData, because the cart flag decides at which count minus is disabled.
 */
package com.pelsavia.app.services.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavia.app.api.output.PopUpOutput;
import com.pelsavia.app.base.util.ClickControlUtil;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.PraiseCallback;
import com.pelsavia.app.services.callback.StringInfoCallback;
import com.pelsavia.app.services.manager.NoticeManager;
import com.pelsavia.app.services.utils.NumberUtils;
import com.pelsavia.app.services.widget.dialog.InputProductNumberDialog;

public class WholesaleProductNumberView extends LinearLayout {
    private TextView minus;
    private TextView numberView;
    private TextView add;
    /**
     * Read from the low_number styled attribute, defaulting to true when the attribute is absent.
     */
    private boolean lowNumber;
    private PraiseCallback callback;
    /**
     * Stock count handed to the input dialog and compared in setInitData to decide whether add is
     * shown selected.
     */
    private Integer stockNum;
    private int atLeastLimit;
    /**
     * When true, minus is disabled at 1 instead of 0, so a cart line cannot be stepped down to
     * zero from this view.
     */
    private boolean isFromCart;
    private String goodsType;

    public WholesaleProductNumberView(Context context) {
        this(context, null);
    }

    public WholesaleProductNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WholesaleProductNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // TypedArray is pooled, so recycle must follow once the attribute has been read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.product_number, defStyleAttr, 0);
        lowNumber = typedArray.getBoolean(R.styleable.product_number_low_number, true);
        typedArray.recycle();
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOrientation(HORIZONTAL);
        init(context);
    }

    private void init(Context context) {
        // Passing this as root attaches the inflated children directly to this layout, so view is
        // this layout itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_number, this);
        minus = view.findViewById(R.id.tv_minus);
        numberView = view.findViewById(R.id.tv_number);
        add = view.findViewById(R.id.tv_add);
        // Add uses the selected state rather than enabled, so it stays clickable even when shown
        // unselected; setInitData and setClickEnabled toggle it.
        add.setSelected(true);
        minus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果是快速点击则直接拦截
                if (ClickControlUtil.isFastClick()) {
                    return;
                }
                // A result of -1 skips the whole step, leaving the label and callback untouched.
                int num = NumberUtils.getNumber(numberView);
                if (num != -1) {
                    num--;
                    numberView.setText(getContext().getString(R.string.vog_number, num));
                    // Example: from the cart at 2, one tap gives 1 and disables minus; outside the
                    // cart it disables only at 0. Nothing here re-enables minus, so setInitData or
                    // setClickEnabled must do that.
                    if ((isFromCart && num == 1) || num == 0) {
                        minus.setEnabled(false);
                    }
                    // The fixed 999 threshold is used here even when a different wholesale limit
                    // is configured.
                    if (num < 999) {
                        add.setSelected(true);
                    }
                    if (callback != null) {
                        // A decrement always reports false for the cap flag.
                        callback.praiseData(false, num);
                    }
                }
            }
        });
        add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果是快速点击则直接拦截
                if (ClickControlUtil.isFastClick()) {
                    return;
                }
                int num = NumberUtils.getNumber(numberView);
                if (num != -1) {
                    num++;
                    // Starts true and is cleared only when the new count fits under the limit.
                    boolean isMax = true;
                    PopUpOutput wholesaleMaxLimitData = NoticeManager.getWholesaleMaxLimitData();
                    int wholesaleMaxLimit;
                    if (wholesaleMaxLimitData != null && wholesaleMaxLimitData.getWholesaleMaxLimit() > 0) {
                        wholesaleMaxLimit = wholesaleMaxLimitData.getWholesaleMaxLimit();
                    } else {
                        wholesaleMaxLimit = 999;
                    }
                    // Example: label 999 with no configured limit gives 1000, clamped back to 999
                    // with isMax true; label 5 gives 6 with isMax false.
                    if (num > wholesaleMaxLimit) {
                        num = wholesaleMaxLimit;
                    } else {
                        isMax = false;
                    }
                    if (callback != null) {
                        callback.praiseData(isMax, num);
                    }
                }
            }
        });
        numberView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity, so the number tap works only when this view was
                // built with an Activity context.
                InputProductNumberDialog dialog = new InputProductNumberDialog((Activity) context, numberView.getText().toString(), stockNum);
                dialog.setStringInfoCallback(new StringInfoCallback() {
                    @Override
                    public void callback(String data) {
                        // parseInt throws on non-numeric text, so the dialog must deliver digits
                        // only.
                        int num = Integer.parseInt(data);
                        boolean isMax = false;
                        PopUpOutput wholesaleMaxLimitData = NoticeManager.getWholesaleMaxLimitData();
                        int wholesaleMaxLimit;
                        if (wholesaleMaxLimitData != null && wholesaleMaxLimitData.getWholesaleMaxLimit() > 0) {
                            wholesaleMaxLimit = wholesaleMaxLimitData.getWholesaleMaxLimit();
                        } else {
                            wholesaleMaxLimit = 999;
                        }
                        // Example: limit 500 and input 800 shows 500 with isMax true; input 300 is
                        // shown as typed, as a raw string rather than through the vog_number
                        // format.
                        if (num > wholesaleMaxLimit) {
                            num = wholesaleMaxLimit;
                            data = num + "";
                            isMax = true;
                        }
                        numberView.setText(data);
                        if (callback != null) {
                            callback.praiseData(isMax, Integer.parseInt(data));
                        }
                    }
                });
                dialog.show();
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
     * Disables minus and unselects add together; add is not disabled, so its clicks still run.
     */
    public void setClickEnabled(boolean enabled) {
        minus.setEnabled(enabled);
        add.setSelected(enabled);
    }

    public void setFromSource(boolean isFromCart) {
        this.isFromCart = isFromCart;
    }

    /**
     * Example: number 3 with stock 3 leaves add unselected, while number 2 selects it; minus is
     * enabled above 1 from the cart and for any nonzero number otherwise.
     */
    public void setInitData(int number, int stock, int atLeastLimit, String goodsType) {
        this.stockNum = stock;
        this.atLeastLimit = atLeastLimit;
        this.goodsType = goodsType;
        numberView.setText(getContext().getString(R.string.vog_number, number));
        add.setSelected(stockNum == null || number < stockNum);
        if (isFromCart) {
            minus.setEnabled(number <= 1 ? false : true);
        } else {
            minus.setEnabled(number == 0 ? false : true);
        }
    }

    public void setNumberClick(boolean enabled) {
        numberView.setEnabled(enabled);
    }

    public void setPraiseCallback(PraiseCallback callback) {
        this.callback = callback;
    }

    /**
     * Changes only the stock handed to later dialogs; add's selected state is not recomputed until
     * setInitData runs.
     */
    public void setStork(Integer stockNum) {
        this.stockNum = stockNum;
    }
}

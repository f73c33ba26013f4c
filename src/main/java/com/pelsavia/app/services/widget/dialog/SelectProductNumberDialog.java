/*
 * Bottom-sheet dialog for editing how many units of one listed product to add, showing the item's
 * image, name, SKU and price. The quantity lives only as text in the number field: the minus and
 * plus buttons and typing all rewrite that text. The field's watcher caps that text at the
 * wholesale maximum and reprices it from the tier list for product type 3. Confirm reads the final
 * text and passes it to the registered callback only when it differs from the starting count and
 * is not zero. Hiding the soft keyboard closes the dialog, so editing is expected to happen with
 * the keyboard up.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.GradientPriceOutput;
import com.pelsavia.app.api.output.PopUpOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.KeyboardUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.StringInfoCallback;
import com.pelsavia.app.services.manager.NoticeManager;
import com.pelsavia.app.services.manager.TextWatcherAdapter;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.widget.adapter.PriceUnitAdapter;

import java.util.List;

/**
 * 选择列表商品加车数量弹窗
 *
 */
public class SelectProductNumberDialog extends BaseDialog {

    private EditText tvNumber;
    private TextView tvLeft;
    private TextView tvRight;
    private GoodsOrderInfoOutput goodsOrderInfoOutput;
    private RelativeLayout rlCursor;
    private TextView confirmBtn, cancelBtn;
    private ImageView ivGoodsImage;
    private TextView tvGoodsName;
    private TextView tvSkuName;
    private TextView tvPrice;
    private RecyclerView priceRecyclerView;
    private View rlWholesalePrice;
    private TextView tvDialogTitle;
    private StringInfoCallback callback;
    /**
     * Last soft-keyboard visibility reported by the listener registered in initView; it is false
     * until the first report, so the first minus or plus tap asks for the keyboard again.
     */
    private boolean isShowKeyboard;

    /**
     * Calls initData after the base constructor, so every view field used there must already have
     * been bound by initView; the back key can cancel the dialog but a touch outside it cannot.
     */
    public SelectProductNumberDialog(Activity context, GoodsOrderInfoOutput infoOutput) {
        super(context,Gravity.BOTTOM);
        this.goodsOrderInfoOutput = infoOutput;
        setFullWidthScreen();
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        initData();
    }

    /**
     * Returns the server-provided wholesale cap when it is present and positive, otherwise 999;
     * for example a missing popup or a cap of 0 both give 999.
     */
    private int getMaxLimitCount() {
        PopUpOutput popUpOutput = NoticeManager.getWholesaleMaxLimitData();
        if (popUpOutput != null && popUpOutput.getWholesaleMaxLimit() > 0) {
            return popUpOutput.getWholesaleMaxLimit();
        }
        return 999;
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // With no product info nothing is filled in and the keyboard is never requested, leaving
        // the layout's default texts.
        if (goodsOrderInfoOutput == null) {
            return;
        }
        GlideUtils.intoRoundedWithCropCenter(context, ivGoodsImage, goodsOrderInfoOutput.getImgUrl());
        tvGoodsName.setText(goodsOrderInfoOutput.getGoodsName());
        tvSkuName.setText(goodsOrderInfoOutput.getSkuName());
        tvPrice.setText(PayUtils.getPrice(goodsOrderInfoOutput.getPrice()));
        tvNumber.setText("" + goodsOrderInfoOutput.getNum());
        showWholesaleData();

        tvNumber.setFocusable(true);
        tvNumber.requestFocus();
        // Places the cursor after the last digit so typing appends to the current count.
        tvNumber.setSelection(tvNumber.getText().toString().trim().length());
        // The keyboard request is posted with a 200 ms delay instead of being made at once, after
        // focus has been requested above.
        tvNumber.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard();
            }
        }, 200);
    }

    /**
     * SHOW_IMPLICIT asks for the keyboard without forcing it; a null manager is skipped silently.
     */
    private void showKeyboard() {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            //弹出输入框
            manager.showSoftInput(tvNumber, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    //初始化批发数据
    private void showWholesaleData() {
        //是否可以批发购买
        if (goodsOrderInfoOutput.getProductType() != 3) {
            // Any product type other than 3 hides the tier block, whatever gradient prices it
            // carries.
            rlWholesalePrice.setVisibility(View.GONE);
        } else {
            List<GradientPriceOutput> gradientPrices = goodsOrderInfoOutput.getGradientPrices();
            // Type 3 with a null or empty gradient list also hides the block, so it is shown only
            // when there are tiers to list.
            if (CollectionUtils.isEmpty(gradientPrices)) {
                rlWholesalePrice.setVisibility(View.GONE);
            } else {
                rlWholesalePrice.setVisibility(View.VISIBLE);
                PriceUnitAdapter adapter = new PriceUnitAdapter(gradientPrices);
                priceRecyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_select_product_number;
    }

    @Override
    public void initView(View rootView) {
        tvNumber = rootView.findViewById(R.id.tv_number);
        tvLeft = rootView.findViewById(R.id.tv_left);
        tvRight = rootView.findViewById(R.id.tv_right);
        ivGoodsImage = rootView.findViewById(R.id.iv_goods_image);
        tvGoodsName = rootView.findViewById(R.id.tv_goods_name);
        tvSkuName = rootView.findViewById(R.id.tv_sku_name);
        tvPrice = rootView.findViewById(R.id.tv_price);
        rlWholesalePrice = rootView.findViewById(R.id.rl_whole_sale_price);

        priceRecyclerView = rootView.findViewById(R.id.price_recycler_view);
        // Tiers scroll horizontally in a single row.
        priceRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        rlCursor = rootView.findViewById(R.id.rl_cursor);

        confirmBtn = rootView.findViewById(R.id.tv_done);
        cancelBtn = rootView.findViewById(R.id.tv_cancel);

        // Minus button: decrements the count but never below 1; for example 5 becomes 4 while 1
        // stays 1.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isShowKeyboard) {
                    showKeyboard();
                }
                try {
                    // Empty or non-numeric text throws here and is caught below, so the tap
                    // changes nothing.
                    int total = Integer.parseInt(tvNumber.getText().toString().trim());
                    if (total > 1) {
                        total--;
                    } else {
                        return;
                    }
                    // The new text goes through the watcher, which reprices type 3 products; the
                    // cap cannot trigger since the value only shrinks.
                    tvNumber.setText(String.valueOf(total));
                    tvNumber.setSelection(tvNumber.getText().toString().trim().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Runs on every edit, typed or set by code: caps type 3 counts at the limit and reprices
        // them, while other types pass through unchanged with no cap and no price update.
        tvNumber.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    String str = editable.toString();
                    // Empty text, as while the field is cleared before retyping, is left alone.
                    if (!TextUtils.isEmpty(str)) {
                        int currentCount = Integer.parseInt(str);
                        int maxCount = getMaxLimitCount();
                        if (currentCount > maxCount) {
                            if (goodsOrderInfoOutput.getProductType() == 3) {
                                ToastUtils.showLong(context.getString(R.string.max_limit, maxCount));
                                currentCount = maxCount;
                                // Rewriting the text re-enters this method with the capped value,
                                // which no longer exceeds the cap, so the recursion stops after
                                // one level; for example with a cap of 999, typing 1200 leaves 999
                                // and prices for 999.
                                tvNumber.setText(String.valueOf(maxCount));
                                tvNumber.setSelection(tvNumber.getText().toString().trim().length());
                            }
                        }
                        // currentCount already holds the capped value here, so the price matches
                        // the text now shown.
                        if (goodsOrderInfoOutput.getProductType() == 3) {
                            updateFinalPrice(currentCount, goodsOrderInfoOutput);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Plus button: adds 1 and, for type 3, holds the result at the cap with a toast; for
        // example 999 with a cap of 999 gives 1000, clamped back to 999.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isShowKeyboard) {
                    showKeyboard();
                }
                try {
                    // Empty or non-numeric text throws and the catch leaves the count as it was.
                    int total = Integer.parseInt(tvNumber.getText().toString().trim()) + 1;
                    int maxCount = getMaxLimitCount();
                    if (total > maxCount) {
                        if (goodsOrderInfoOutput.getProductType() == 3) {
                            ToastUtils.showLong(context.getString(R.string.max_limit, maxCount));
                            total = maxCount;
                        }
                    }
                    if (goodsOrderInfoOutput.getProductType() == 3) {
                        // Reprices before setting text; the setText below also fires the watcher,
                        // which reprices again with the same value.
                        updateFinalPrice(total, goodsOrderInfoOutput);
                    }
                    tvNumber.setText(String.valueOf(total));
                    tvNumber.setSelection(tvNumber.getText().toString().trim().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Confirm closes the dialog first and then reads the field, which still holds the entered
        // text.
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dismiss();


                    // Falls back to the original count when the field is empty, so clearing the
                    // field and confirming reports nothing.
                    String num = goodsOrderInfoOutput.getNum() + "";
                    if (tvNumber.getText() != null && !TextUtils.isEmpty(tvNumber.getText().toString())) {
                        num = tvNumber.getText().toString().trim();
                    }
                    //数量变化了
                    boolean equals = TextUtils.equals(num, goodsOrderInfoOutput.getNum() + "");
                    // The callback fires only for a changed, non-zero count, compared as text; for
                    // example with an original 2, entering "2" or "0" reports nothing, while "5"
                    // reports "5".
                    if (!equals && !TextUtils.equals(num, "0")) {
                        if (callback != null) {
                            callback.callback(num);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Tracks keyboard visibility for the buttons above, shows the rl_cursor row only while the
        // keyboard is up, and closes the dialog whenever the keyboard hides.
        KeyboardUtils.registerSoftInputChangedListener(context, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(boolean isShow) {
                isShowKeyboard = isShow;
                rlCursor.setVisibility(isShow ? View.VISIBLE : View.GONE);
                if (!isShow) {
                    // 键盘收回时关闭弹窗
                    dismiss();
                }
            }
        });

    }

    /**
     * 更新商品单价
     */
    private void updateFinalPrice(int currentCount, GoodsOrderInfoOutput goodsOrderInfoOutput) {
        // Picks the first gradient tier whose inclusive min to max range holds the count; for
        // example with tiers 1 to 9 and 10 to 49, a count of 12 takes the second tier's price.
        List<GradientPriceOutput> data = goodsOrderInfoOutput.getGradientPrices();
        boolean isFind = false;
        if (!CollectionUtils.isEmpty(data)) {
            for (GradientPriceOutput output : data) {
                int minLimit = output.getMinLimit();
                int maxLimit = output.getMaxLimit();
                if (currentCount < minLimit || currentCount > maxLimit) {
                    continue;
                }
                isFind = true;
                tvPrice.setText(PayUtils.getPrice(output.getPrice()));
                break;
            }
            // A count outside every tier falls back to the base price; a null or empty tier list
            // leaves the shown price unchanged.
            if (!isFind) {
                tvPrice.setText(PayUtils.getPrice(goodsOrderInfoOutput.getPrice()));
            }
        }
    }

    /**
     * Must be set before confirm is tapped; without it confirm only closes the dialog.
     */
    public void setStringInfoCallback(StringInfoCallback callback) {
        this.callback = callback;
    }


}

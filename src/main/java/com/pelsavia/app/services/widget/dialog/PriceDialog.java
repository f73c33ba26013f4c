/*
 * A bottom price-range dialog. It prefills two fields with the given bounds, labels both with the
 * current currency, and on confirm returns the trimmed texts through FilterPriceCallback, swapping
 * them when the lower bound is larger. Reset only blanks both fields; it neither closes the dialog
 * nor calls back.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.FilterPriceCallback;
import com.pelsavia.app.services.utils.PayUtils;

import java.math.BigDecimal;

public class PriceDialog extends BaseDialog {
    private View resetView;
    private View setView;
    private EditText fromEt;
    private EditText toEt;
    private TextView fromCurrency;
    private TextView toCurrency;
    private String fromPrice;
    private String toPrice;
    private FilterPriceCallback priceCallback;

    /**
     * The prices are stored before initData copies them into the fields, and setText shows a null
     * price as an empty field.
     */
    public PriceDialog(Activity context, String fromPrice, String toPrice) {
        super(context, Gravity.BOTTOM);
        this.fromPrice = fromPrice;
        this.toPrice = toPrice;
        setFullWidthScreen();
        initData();
        initEvent();
    }

    private void initData() {
        fromEt.setText(fromPrice);
        toEt.setText(toPrice);
    }

    private void initEvent() {
        resetView.setOnClickListener(v -> {
            fromEt.setText("");
            toEt.setText("");
        });

        setView.setOnClickListener(v -> {
            String fromPriceText = fromEt.getText().toString().trim();
            String toPriceText = toEt.getText().toString().trim();

            //大小判断交换赋值
            try {
                // The fields are compared only when both hold text. For example, from 50 and to 10
                // give compareTo 1, so the callback receives 10 then 50; 10 and 10.00 compare
                // equal and stay as typed. Text that is not a number makes the BigDecimal
                // constructor throw; the exception is caught and both texts go out unchanged.
                if (StringUtils.isNotEmpty(fromPriceText) && StringUtils.isNotEmpty(toPriceText)) {
                    BigDecimal fromValue = new BigDecimal(fromPriceText);
                    BigDecimal toValue = new BigDecimal(toPriceText);
                    int result = fromValue.compareTo(toValue);
                    if (result > 0) {
                        //交换
                        String fromText = fromPriceText;
                        String toText = toPriceText;
                        fromPriceText = toText;
                        toPriceText = fromText;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The dialog closes before the callback runs. Without a callback, the tap only closes
            // it.
            dismiss();
            if (priceCallback != null) {
                priceCallback.price(fromPriceText, toPriceText);
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_price;
    }

    @Override
    public void initView(View view) {
        resetView = view.findViewById(R.id.tv_price_reset);
        setView = view.findViewById(R.id.tv_price_set);
        fromEt = view.findViewById(R.id.tv_price_from);
        toEt = view.findViewById(R.id.tv_price_to);

        fromCurrency = view.findViewById(R.id.tv_from_currency);
        toCurrency = view.findViewById(R.id.tv_to_currency);
        // Both fields get the same currency label, read once when the view is built.
        fromCurrency.setText(PayUtils.getCurrencyCoin());
        toCurrency.setText(PayUtils.getCurrencyCoin());
    }

    public void addPriceCallback(FilterPriceCallback callback) {
        priceCallback = callback;
    }
}

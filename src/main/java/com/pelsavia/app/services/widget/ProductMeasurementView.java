/*
 * Shows the measurement text for one size in centimetres or inches, with two tabs that switch the
 * unit. setData stores the size and refreshes the view; each tab click sets isCM and refreshes it
 * the same way. The text comes from ProductSizeGuideManager, and the whole view hides itself when
 * that returns null.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavia.app.services.R;
import com.pelsavia.app.services.manager.ProductSizeGuideManager;

public class ProductMeasurementView extends LinearLayout {

    private Context context;
    /**
     * Starts false, so inches are selected until the cm tab is tapped.
     */
    private boolean isCM;
    private TextView tvCM;
    private TextView tvIN;
    private TextView measureSize;
    private String size;

    public ProductMeasurementView(Context context) {
        this(context, null);
    }

    public ProductMeasurementView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductMeasurementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_product_measure, this);
        tvCM = view.findViewById(R.id.tv_cm);
        tvIN = view.findViewById(R.id.tv_in);
        measureSize = view.findViewById(R.id.tv_size);
        tvCM.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isCM = true;
                initCMorIN();
            }
        });
        tvIN.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isCM = false;
                initCMorIN();
            }
        });
    }

    /**
     * Sets both tabs' selected state and text colour from isCM, so exactly one tab is highlighted,
     * then fetches the text. Because visibility is reset to VISIBLE on success, a view hidden for
     * one size reappears when a later size has data.
     */
    private void initCMorIN() {
        tvIN.setSelected(!isCM);
        tvCM.setSelected(isCM);
        tvCM.setTextColor(isCM ? getResources().getColor(R.color.color_ffffff) : getResources().getColor(R.color.color_333333));
        tvIN.setTextColor(!isCM ? getResources().getColor(R.color.color_ffffff) : getResources().getColor(R.color.color_333333));
        SpannableString spannableString = ProductSizeGuideManager.getInstance().getCurrentSizeMeasurement(size, isCM);
        if (spannableString == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        measureSize.setText(spannableString);
    }

    /**
     * Nothing is fetched before the first setData or tab click; a tab click before setData queries
     * the manager with a null size.
     */
    public void setData(String size) {
        this.size = size;
        initCMorIN();
    }
}

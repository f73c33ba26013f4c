/*
 * Shows a size description in centimetres or inches, switched by two tabs. Unlike
 * ProductMeasurementView, it receives both texts ready-made through setData and renders the
 * selected one with Html.fromHtml, and it never changes its own visibility. Each tab click sets
 * isCM and runs the same refresh.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavia.app.services.R;

public class ProductPropertySizeView extends LinearLayout {

    private Context context;
    /**
     * Starts false, so the inch text is shown first.
     */
    private boolean isCM;
    private TextView tvCM;
    private TextView tvIN;
    private TextView measureSize;
    private String cmSizeInfo;
    private String inSizeInfo;

    public ProductPropertySizeView(Context context) {
        this(context, null);
    }

    public ProductPropertySizeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductPropertySizeView(Context context, AttributeSet attrs, int defStyleAttr) {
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
     * The selected tab gets color_ffffff text and the other gets color_333333, so exactly one tab
     * is highlighted; then the matching string is rendered. Before setData, both strings are null.
     */
    private void initCMorIN() {
        tvIN.setSelected(!isCM);
        tvCM.setSelected(isCM);
        tvCM.setTextColor(isCM ? getResources().getColor(R.color.color_ffffff) : getResources().getColor(R.color.color_333333));
        tvIN.setTextColor(!isCM ? getResources().getColor(R.color.color_ffffff) : getResources().getColor(R.color.color_333333));
        measureSize.setText(Html.fromHtml(isCM ? cmSizeInfo : inSizeInfo));
    }

    /**
     * Both strings are stored before the refresh, so later tab switches need no further calls.
     */
    public void setData(String cmSizeInfo, String inSizeInfo) {
        this.cmSizeInfo = cmSizeInfo;
        this.inSizeInfo = inSizeInfo;
        initCMorIN();
    }
}

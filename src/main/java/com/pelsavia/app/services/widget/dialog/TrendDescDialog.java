/*
 * A bottom-anchored, full-width sheet that shows one trend's image, its tag name with a "#"
 * prefix, and its description text, with a close icon to dismiss it. The constructor fills the
 * views from the given output right after setting the width.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsavia.app.api.output.TrendCombosHeadOutput;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.GlideUtils;

public class TrendDescDialog extends BaseDialog {

    private TrendCombosHeadOutput trendCombosHeadOutput;
    private ImageView ivClose;
    private ImageView ivTrendImage;
    private TextView tvTrendName;
    private TextView tvDesc;
    public TrendDescDialog(Activity context,
                           TrendCombosHeadOutput trendCombosHeadOutput) {
        super(context, Gravity.BOTTOM);
        this.trendCombosHeadOutput = trendCombosHeadOutput;
        setFullWidthScreen();
        initData();
    }

    /**
     * Relies on initView having already found the views. A null output leaves the layout's default
     * content in place.
     */
    private void initData() {
        if (trendCombosHeadOutput == null) return;
        GlideUtils.intoNormal(context, ivTrendImage, trendCombosHeadOutput.getBackImg());
        // For example, the tag "summer" is shown as "#summer".
        tvTrendName.setText("#" + trendCombosHeadOutput.getTagName());
        tvDesc.setText(trendCombosHeadOutput.getTagText());
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_trend_desc;
    }

    @Override
    public void initView(View mDialog) {
        ivClose = mDialog.findViewById(R.id.iv_close);
        ivTrendImage = mDialog.findViewById(R.id.iv_trend_item);
        tvTrendName = mDialog.findViewById(R.id.tv_trend_name);
        tvDesc = mDialog.findViewById(R.id.tv_desc);

        ivClose.setOnClickListener(view -> dismiss());
    }
}

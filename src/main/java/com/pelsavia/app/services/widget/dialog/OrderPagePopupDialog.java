/*
 * Shows a full-screen notice whose title and body come from the popup data, with the body styled
 * through TextLayoutUtil.setTextMiddleBold. The constructor fills the text and then wires the
 * update button, which only dismisses the dialog. When the popup data is null the text views keep
 * their layout defaults.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsavia.app.api.output.PopUpOutput;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.TextLayoutUtil;

public class OrderPagePopupDialog extends BaseDialog {
    private Activity activity;
    private PopUpOutput popUpOutput;
    private TextView tvUpdate;
    private ImageView ivClose;
    private TextView tvTitle;
    private TextView tvSubtitle;
    private TextView tvLater;

    public OrderPagePopupDialog(Activity context, PopUpOutput popUpOutput) {
        super(context);
        this.popUpOutput = popUpOutput;
        this.activity = context;
        setFullScreen();
        initData();
        initEvent();
    }

    private void initData() {
        if (popUpOutput == null) return;
        tvTitle.setText(popUpOutput.getTextTitle());
        tvSubtitle.setText(popUpOutput.getTextContent());
        TextLayoutUtil.setTextMiddleBold(tvSubtitle);
    }

    private void initEvent() {
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_order_page_popup;
    }

    @Override
    public void initView(View view) {
        // Only these three views are bound, and only the update button gets a click handler.
        tvUpdate = view.findViewById(R.id.tv_update);
        tvTitle = view.findViewById(R.id.tv_title);
        tvSubtitle = view.findViewById(R.id.tv_subtitle);
    }
}

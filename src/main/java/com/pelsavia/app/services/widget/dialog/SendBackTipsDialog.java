/*
 * Full-screen notice that shows the given return-package text; its close icon and its confirm
 * button both just dismiss it.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;

/**
 * 寄回包裹提示
 *
 */
public class SendBackTipsDialog extends BaseDialog {
    private String desc;
    private ImageView ivClose;
    private TextView tvDesc;
    private TextView tvConfirm;

    /**
     * initData puts the text into tvDesc, which initView binds, before the dialog switches to full
     * screen.
     */
    public SendBackTipsDialog(Activity context, String s) {
        super(context);
        desc = s;
        initData();
        setFullScreen();
    }

    private void initData() {
        tvDesc.setText(desc);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_sent_tips;
    }

    @Override
    public void initView(View rootView) {
        ivClose = rootView.findViewById(R.id.iv_close);
        // The description text goes into the tv_title view, and the confirm button is the
        // rt_confirm view.
        tvDesc = rootView.findViewById(R.id.tv_title);
        tvConfirm = rootView.findViewById(R.id.rt_confirm);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}

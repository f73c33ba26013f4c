/*
 * Shows the given text in a full-screen dialog that the back button cannot cancel; the OK button
 * dismisses it.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;

public class DescriptionCenterDialog extends BaseDialog {

    private String content;

    private TextView tvContent;
    private com.rey.material.widget.TextView tvOK;

    /**
     * initData runs after the super call and needs tvContent to be already bound by initView.
     */
    public DescriptionCenterDialog(Activity activity, String content) {
        super(activity);
        setFullScreen();
        setCancelable(false);
        this.content = content;
        initData();
    }

    private void initData() {
        tvContent.setText(content);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_description_center;
    }

    @Override
    public void initView(View root) {
        tvContent = root.findViewById(R.id.tv_content);
        tvOK = root.findViewById(R.id.rt_ok);
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}

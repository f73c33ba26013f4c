/*
 * Builds a full-width bottom dialog from the remind layout and binds its image, title, content and
 * button views. The constructor attaches a click listener to the button, which relies on the base
 * class having run initView first. The views otherwise keep what the layout defines.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;

public class HintDialog extends BaseDialog {

    private ImageView image;
    private TextView title;
    private TextView content;
    /**
     * A TextView from the material widget library, not the android.widget one.
     */
    private com.rey.material.widget.TextView button;

    public HintDialog(Activity context) {
        super(context, Gravity.BOTTOM);
        setFullWidthScreen();
        intData();
        initEvent();
    }

    private void initEvent() {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_remind;
    }

    @Override
    public void initView(View view) {
        image = view.findViewById(R.id.tv_hint_image);
        title = view.findViewById(R.id.tv_dialog_hint_title);
        content = view.findViewById(R.id.tv_hint_content);
        button = view.findViewById(R.id.tv_hint_button);
    }

    private void intData() {

    }
}

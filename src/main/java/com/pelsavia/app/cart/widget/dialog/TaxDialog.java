/*
 * Shows a bottom-anchored, full-width dialog that displays a tax text passed in by the caller and
 * closes from its close icon.
 */
package com.pelsavia.app.cart.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pelsavia.app.R;
import com.pelsavia.app.base.widget.dialog.BaseDialog;

import unnamed.ViewResourceIds;

public class TaxDialog extends BaseDialog {

    private TextView contentView;
    private String content;

    /**
     * initData sets the text right after super, so contentView must already be bound by initView;
     * a null content leaves the view empty.
     */
    public TaxDialog(Activity context, String content) {
        super(context, Gravity.BOTTOM);
        this.content = content;
        setFullWidthScreen();
        initData();
    }

    private void initData() {
        contentView.setText(content);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_tax;
    }

    @Override
    public void initView(View rootView) {
        View dialogClose = rootView.findViewById(ViewResourceIds.ic_tax_close);
        contentView = rootView.findViewById(ViewResourceIds.tv_tax_content);
        dialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}

/*
 * Centred confirmation dialog that shows a caller-supplied message with cancel and submit buttons.
 * Cancel only closes it. Submit closes it and then notifies the CommentReceiveCouponListener
 * through onStillSubmit, if one is set. The text is set once in the constructor, so later changes
 * to the string aren't shown.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;

public class CommentReceiveCouponDialog extends BaseDialog {

    private TextView tvContent;
    private com.rey.material.widget.TextView tvSubmit;
    private com.rey.material.widget.TextView tvCancel;

    private String content;
    private CommentReceiveCouponListener listener;

    public CommentReceiveCouponDialog(Activity context,String content) {
        // Gravity.CENTER places the dialog in the middle of the screen rather than at the
        // BaseDialog default.
        super(context, Gravity.CENTER);
        this.content = content;
        setFullWidthScreen();
        intData();
        initEvent();
    }

    private void initEvent() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying, so the listener runs after the dialog has started
                // closing.
                dismiss();
                if (listener != null) {
                    listener.onStillSubmit();
                }
            }
        });
    }

    private void intData(){
        // content may be null; the text view then shows nothing.
        tvContent.setText(content);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_comment_receive_coupon;
    }

    @Override
    public void initView(View contentView) {
        tvContent = contentView.findViewById(R.id.tv_content);
        tvSubmit = contentView.findViewById(R.id.tv_submit);
        tvCancel = contentView.findViewById(R.id.tv_cancel);
    }

    public void setListener(CommentReceiveCouponListener listener) {
        this.listener = listener;
    }

    public interface CommentReceiveCouponListener {
        void onStillSubmit();
    }

}

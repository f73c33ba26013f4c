/*
 * Shows a full-screen notice with a title and a message, where the confirm button and the close
 * icon both just dismiss it. setCancelable(false) stops the back key from cancelling it, so the
 * user closes it through those two views.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;

public class NoticeCommonDialog extends BaseDialog {
    private TextView tvContent;
    private TextView tvTitle;
    private com.rey.material.widget.TextView tvConfirm;
    private ImageView ivClose;

    public NoticeCommonDialog(Activity activity) {
        super(activity);
        setFullScreen();
        setCancelable(false);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_common_notice;
    }

    /**
     * Gives callers the message view itself, for styling beyond what the setContent overloads do.
     */
    public TextView getTvContent() {
        return tvContent;
    }

    @Override
    public void initView(View view) {
        tvContent = view.findViewById(R.id.tv_content);
        tvTitle = view.findViewById(R.id.tv_title);
        tvConfirm = view.findViewById(R.id.rt_confirm);
        ivClose = view.findViewById(R.id.iv_close);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * LinkMovementMethod makes clickable spans in the text respond to taps; the String overload
     * does not reset it, so once set here it stays on the view.
     */
    public void setContent(SpannableString content) {
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(content);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }
}

/*
 * Asks the user to confirm clearing all chat history. Cancel just closes the dialog. Clear first
 * calls the ClearListener, if one is set, and then closes. The dialog only confirms the choice;
 * the actual clearing is left to the listener.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.View;

import com.rey.material.widget.TextView;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;

public class ClearAllChatHistoryDialog extends BaseDialog {

    private TextView tvCancel;
    private TextView tvClear;

    private ClearListener clearListener;

    public ClearAllChatHistoryDialog(Activity context) {
        super(context);
        // Uses setFullScreen, unlike the width-only variant the other dialogs here use.
        setFullScreen();
        initEvent();
    }

    private void initEvent() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clearListener != null) {
                    // The listener runs before dismiss, while the dialog is still showing.
                    clearListener.onClear();
                }
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_clear_all_chat;
    }

    @Override
    public void initView(View contentView) {
        // The cancel button is bound to the view with id rt_cancel, not tv_cancel.
        tvCancel = contentView.findViewById(R.id.rt_cancel);
        tvClear = contentView.findViewById(R.id.tv_clear);
    }

    public void setClearListener(ClearListener clearListener) {
        this.clearListener = clearListener;
    }

    public interface ClearListener {
        void onClear();
    }
}

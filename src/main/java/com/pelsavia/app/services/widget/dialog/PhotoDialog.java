/*
 * Offers take-photo, choose-from-library and cancel actions in a bottom, full-width sheet that
 * outside touches cannot close. Callers attach their own handler for each action, and none of the
 * handling shown here dismisses the dialog itself.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;

public class PhotoDialog extends BaseDialog {

    private TextView takePhoto;
    private TextView fromLibrary;
    private TextView cacnel;
    private View.OnClickListener listener;

    public PhotoDialog(Activity activity) {
        super(activity, Gravity.BOTTOM);
        setFullWidthScreen();
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_photo;
    }

    @Override
    public void initView(View defView) {
        takePhoto = defView.findViewById(R.id.tv_photo_take_photo);
        fromLibrary = defView.findViewById(R.id.tv_photo_choose_from_library);
        cacnel = defView.findViewById(R.id.tv_photo_cancel);
        // Cancel calls the stored listener with the dialog's root view rather than the button, and
        // does nothing when no listener was set.
        cacnel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(defView);
                }
            }
        });
    }

    /**
     * The listener is read at click time, so it can be set or replaced at any point before the
     * tap.
     */
    public void setOnCancel(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * These setters attach the listener straight to the view, so they must be called after
     * initView has assigned it.
     */
    public void setOnChooseFromLibraryClick(View.OnClickListener listener) {
        fromLibrary.setOnClickListener(listener);
    }

    public void setOnTakePhotoClick(View.OnClickListener listener) {
        takePhoto.setOnClickListener(listener);
    }
}

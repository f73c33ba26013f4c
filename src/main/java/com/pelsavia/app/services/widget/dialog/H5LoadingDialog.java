/*
 * Shows a centered loading dialog as wide as the screen that leaves the content behind it
 * undimmed; the back key cancels it, but a touch outside does not.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.pelsavia.app.base.util.ScreenUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;

public class H5LoadingDialog extends BaseDialog {
    public H5LoadingDialog(Activity context) {
        super(context, Gravity.CENTER);
        setScreen();
        initData();
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    private void setScreen() {
        int screenWidth = ScreenUtils.getScreenWidth();
        // When the window is null, the default size and dimming stay.
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = screenWidth;
            getWindow().setAttributes(lp);
            // Clears both the dim amount and the dim flag so nothing is drawn over the page
            // behind.
            getWindow().setDimAmount(0f);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_h5_loading;
    }

    @Override
    public void initView(View v) {
    }

    private void initData() {
    }
}

/*
 * A BaseDialog whose content comes from the dialog_loading layout; initView binds nothing, and the
 * callbacks show it while a request runs.
 */
package com.pelsavia.app.network;

import android.app.Activity;
import android.view.View;

import com.pelsavia.app.api.R;
import com.pelsavia.app.base.widget.dialog.BaseDialog;

/**
 * 服务器加载时展示的Dialog
 */
public class LoadingDialog extends BaseDialog {

    public LoadingDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_loading;
    }
}

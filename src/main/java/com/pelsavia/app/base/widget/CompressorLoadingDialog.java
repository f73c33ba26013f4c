/*
 * Gives BaseDialog the dialog_loading_compress layout and binds nothing in initView, so the dialog
 * shows only what that layout declares.
 */
package com.pelsavia.app.base.widget;

import android.app.Activity;
import android.view.View;

import com.pelsavia.app.base.R;
import com.pelsavia.app.base.widget.dialog.BaseDialog;

public class CompressorLoadingDialog extends BaseDialog {
  public CompressorLoadingDialog(Activity activity) {
    super(activity);
  }

  @Override
  public int getLayoutResource() {
    return R.layout.dialog_loading_compress;
  }

  @Override
  public void initView(View view) {
  }
}

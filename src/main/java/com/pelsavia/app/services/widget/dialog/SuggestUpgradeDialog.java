/*
 * Centered full-width dialog that offers an upgrade. Confirm opens the Play Store through
 * SkipGoogleChromeUtils and cancel only closes the dialog. Both buttons dismiss the dialog first
 * and then notify the optional DialogListener.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.SkipGoogleChromeUtils;

public class SuggestUpgradeDialog extends BaseDialog{
    private TextView confirmBtn;
    private TextView cancelBtn;

    private DialogListener dialogListener;

    public SuggestUpgradeDialog(Activity context) {
        super(context, Gravity.CENTER);
        setFullWidthScreen();
    }

    private void skipToUpgrade(){
        SkipGoogleChromeUtils.openGooglePlayStore(context);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_suggest_upgrade;
    }

    @Override
    public void initView(View contentView) {
        confirmBtn = contentView.findViewById(R.id.confirm_button);
        cancelBtn = contentView.findViewById(R.id.cancel_button);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener is optional. Without one, the buttons still dismiss the dialog, and
                // confirm still opens the store.
                if (dialogListener != null){
                    dialogListener.onCancel();
                }
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The store is opened before onUpgrade runs, so the listener is called after
                // navigation has started.
                skipToUpgrade();
                if (dialogListener != null){
                    dialogListener.onUpgrade();
                }
            }
        });
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    /**
     * Tells the caller which button closed the dialog.
     */
    public interface DialogListener{
        void onCancel();
        void onUpgrade();
    }
}

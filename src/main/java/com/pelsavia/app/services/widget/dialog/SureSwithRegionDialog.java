/*
 * Dialog asking the user to confirm switching to the region named by countryName. The title and
 * confirm texts are formatted from string resources with that name. The close icon dismisses the
 * dialog, while the confirm text calls the optional ConfirmClickCallback without dismissing.
 * initView hides both description lines and the notification link, whose handler opens this app's
 * system notification settings. The constructor fills the texts and wires the listeners using the
 * views that initView looks up.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.ConfirmClickCallback;

public class SureSwithRegionDialog extends BaseDialog {

    private TextView tvDesc;
    private TextView tvTitle;
    private TextView tvCheck;

    private TextView tvOpen; //open notification;

    private ImageView ivClose;

    /**
     * Inserted into the title and confirm strings, and a null name is shown as an empty string.
     */
    private String countryName;

    private ConfirmClickCallback callback;

    public SureSwithRegionDialog(Activity context,String countryName) {
        super(context);
        this.countryName = countryName;
        setFullWidthScreen();
        // Both calls read views assigned in initView. refreshCountryText leaves the texts
        // unchanged if the title or confirm view is still null.
        refreshCountryText();
        initEvent();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_sure_switch_region;
    }

    @Override
    public void initView(View contentView) {
        tvCheck = contentView.findViewById(R.id.tv_check);
        ivClose = contentView.findViewById(R.id.iv_close);
        tvTitle = contentView.findViewById(R.id.tv_title);
        tvDesc = contentView.findViewById(R.id.tv_desc_1);

        tvDesc.setVisibility(View.GONE);
        contentView.findViewById(R.id.tv_desc_2).setVisibility(View.GONE);
        tvOpen = contentView.findViewById(R.id.tv_open_notification);
        tvOpen.setVisibility(View.GONE);
    }

    private void initEvent(){
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SureSwithRegionDialog.this.dismiss();
                Intent intent = new Intent();
                // From Android 8.0 the settings screen is targeted through EXTRA_APP_PACKAGE.
                // Older versions get the package name and uid under the "app_package" and
                // "app_uid" extra keys.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // android 8.0引导
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                } else {
                    // android 8.0以下
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra("app_package", context.getPackageName());
                    intent.putExtra("app_uid", context.getApplicationInfo().uid);
                }
                context.startActivity(intent);
            }
        });

        tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler does not dismiss the dialog, and it does nothing when no callback
                // is set.
                if (callback != null){
                    callback.confirm();
                }

            }
        });
    }

    private void refreshCountryText(){
        if (tvTitle == null || tvCheck == null){
            return;
        }
        String tmpName = countryName;
        if (countryName == null){
            tmpName = "";
        }
        // The same name, or an empty string, is formatted into both resource strings.
        String stringTitle = String.format(getContext().getResources().getString(R.string.check_region_content), tmpName);
        String stringCheck = String.format(getContext().getResources().getString(R.string.check_region_confirm), tmpName);

        tvTitle.setText(stringTitle);
        tvCheck.setText(stringCheck);
    }


    /**
     * The callback is read at click time, so it can be set any time after construction.
     */
    public void setCallback(ConfirmClickCallback callback) {
        this.callback = callback;
    }


}

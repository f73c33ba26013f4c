/*
 * Shows a full-screen prompt asking the user to turn on notifications, with title and body text
 * taken from the popup data. The close button only dismisses it; the allow button dismisses it,
 * opens the system notification settings for this app and records an analytics event. Nothing is
 * filled in or tracked when the popup data is null.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsavia.app.api.output.PopUpOutput;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;

import java.util.HashMap;

public class OpenNotificationDialog extends BaseDialog {

    private TextView ivAllow;
    private ImageView ivClose;
    private TextView tvTitle;
    private TextView tvSubtitle;
    private PopUpOutput popUpOutput;
    /**
     * Holds the same Activity passed to the base dialog; used only as the analytics context.
     */
    private Activity activity;

    public OpenNotificationDialog(Activity context, PopUpOutput popUpOutput) {
        super(context);
        this.popUpOutput = popUpOutput;
        this.activity = context;
        setFullScreen();
        initData();
        initEvent();
    }

    /**
     * Records the popup id and its route URL under a "params" key; does nothing without popup
     * data.
     */
    private void analyse(AnalyseSPMEnums spmEnums, PopUpOutput popUpOutput) {
        if (popUpOutput == null) return;
        HashMap<Object, Object> map = new HashMap<>();
        map.put("popup_id", popUpOutput.getId());
        map.put("location_param", popUpOutput.getRouteUrl());
        HashMap<String, Object> params = new HashMap<>();
        params.put("params", map);
        AnalyseManager.getInstance().afAnalyse(activity, spmEnums, params);
    }

    private void initData() {
        if (popUpOutput == null) return;
        tvTitle.setText(popUpOutput.getTextTitle());
        tvSubtitle.setText(popUpOutput.getTextContent());
    }

    private void initEvent() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ivAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent();
                // Both branches use the same settings action; from Android 8 the package goes in
                // the platform's EXTRA_APP_PACKAGE extra, while older versions get "app_package"
                // and "app_uid" extras instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    //适配Android 8
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                } else {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra("app_package", context.getPackageName());
                    intent.putExtra("app_uid", context.getApplicationInfo().uid);
                }
                context.startActivity(intent);
                // Only the allow path is tracked; closing sends no event.
                analyse(AnalyseSPMEnums.CLICK_UNIVERSAL_POPUP, popUpOutput);
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_open_notification;
    }

    @Override
    public void initView(View view) {
        ivClose = view.findViewById(R.id.iv_close);
        ivAllow = view.findViewById(R.id.tv_allow);
        tvTitle = view.findViewById(R.id.tv_title);
        tvSubtitle = view.findViewById(R.id.tv_subtitle);
    }
}

/*
 * A price-drop dialog for one goods item with two actions: opening the app's notification
 * settings, offered only while notifications are off, and going to the cart. Each action first
 * logs an analytics event carrying the goods id, plus gdVersion 2 when isNewVersion is set. Close
 * just dismisses.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;

import java.util.HashMap;

import androidx.core.app.NotificationManagerCompat;

public class PriceReductionDialog extends BaseDialog {
    private TextView tvOpen;
    private TextView tvCheck;
    private ImageView ivClose;
    private String goodsId;

    /**
     * goodsId and isNewVersion are stored before anything else, because analyseGoods reads both
     * when a button is tapped.
     */
    public PriceReductionDialog(Activity context, String goodsId, boolean isNewVersion) {
        super(context);
        this.goodsId = goodsId;
        this.isNewVersion = isNewVersion;
        setFullWidthScreen();
        initData();
        initEvent();
    }

    private boolean isNewVersion;


    /**
     * Puts the goods id, and gdVersion 2 when isNewVersion is true, into an inner map stored under
     * the key params. For example, the event map becomes {params={goods_id=id, gdVersion=2}},
     * which is sent with the given event to AnalyseManager.
     */
    private void analyseGoods(AnalyseSPMEnums analyseSPM) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsId);
        if (isNewVersion) {
            params.put("gdVersion", 2);
        }

        HashMap<String, Object> eventParams = new HashMap<>();
        eventParams.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, analyseSPM, eventParams);
    }

    private void initData() {
        //判断是否开启
        boolean isOpen = NotificationManagerCompat.from(context).areNotificationsEnabled();
        // The open link shows only while NotificationManagerCompat reports notifications as
        // disabled. The check runs once, at construction.
        tvOpen.setVisibility(isOpen ? View.GONE : View.VISIBLE);
    }

    private void initEvent() {
        ivClose.setOnClickListener(v -> {
            dismiss();
        });

        tvOpen.setOnClickListener(v -> {
            analyseGoods(AnalyseSPMEnums.CLICK_LOW_PRICE_DIALOG_OPEN_NOTIFICATION);
            dismiss();

            // The event is logged and the dialog closed before leaving for settings. Both branches
            // use the app-notification-settings action: from API 26 the package goes in
            // EXTRA_APP_PACKAGE, and below that in the app_package and app_uid extras.
            Intent intent = new Intent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            } else {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
            }
            context.startActivity(intent);
        });

        tvCheck.setOnClickListener(v -> {
            // Logs the check event, opens the cart, and only then dismisses.
            analyseGoods(AnalyseSPMEnums.CLICK_LOW_PRICE_DIALOG_CHECK);

            ActivityManager.cartActivity();
            dismiss();
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_price_reduction;
    }

    @Override
    public void initView(View view) {
        tvCheck = view.findViewById(R.id.tv_check);
        ivClose = view.findViewById(R.id.iv_close);
        tvOpen = view.findViewById(R.id.tv_open_notification);
        // OR-ing in the underline flag keeps any paint flags that were already set.
        tvOpen.setPaintFlags(tvOpen.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}

/*
 * Shows an in-app banner for a push message. setPushMessageData fills the title, text and optional
 * image, logs a show event and sets a click handler; on tap, parseSchemeParam turns the intent's
 * data URI into a router navigation. The child views are found by initView, which every
 * constructor runs, so data can be bound right after construction.
 */
package com.pelsavia.app.base.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerLib;
import com.bumptech.glide.Glide;
import com.pelsavia.app.base.R;
import com.pelsavia.app.base.callback.PushClickListener;
import com.pelsavia.app.base.util.CustomAnalyticsUtils;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.widget.helper.SchemeBridgeManager;

import java.util.HashMap;
import java.util.Map;

import com.bumptech.glide.request.RequestOptions;
import com.alibaba.android.arouter.launcher.ARouter;

public class PushMessageView extends FrameLayout {
    /**
     * Stored by the three-argument constructor that the other two delegate to, and used for Glide
     * loading, the analytics call and the click guard.
     */
    private Context context;
    private TextView contentView;
    private ImageView ivMessage;
    private TextView titleView;

    public PushMessageView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Builds one property map and sends the same map to both AppsFlyer and the custom reporter;
     * skipUrl travels only inside the nested params map with a fixed top position, and user_id is
     * always empty.
     */
    private void analyse(String eventName, String skipUrl) {
        HashMap hashMap = new HashMap();
        hashMap.put("pos", "top");
        hashMap.put("skipUrl", skipUrl);

        Map<String, Object> props = new HashMap<>();
        props.put("deviceCode", SPUtils.getInstance().getString("newDeviceCode2"));
        props.put("eventName", eventName);
        props.put("spmName", "popupMessage");
        props.put("spm", "01010050001");
        props.put("user_id", "");
        props.put("params", hashMap);
        AppsFlyerLib.getInstance().logEvent(context, eventName, props);
        CustomAnalyticsUtils.reportSensorsDataEvent(props, "popupMessage", eventName);
    }

    /**
     * Does nothing when the intent has no data URI. When the URI path maps to a router path, that
     * route opens with the whole URI as scheme_path and the listener is not called; otherwise the
     * main activity opens and then the listener, if any, is notified.
     */
    private void parseSchemeParam(Intent intent, PushClickListener pushClickListener) {
        Uri data = intent.getData();
        if (data != null) {
            String path = data.getPath();
            String routerPath = SchemeBridgeManager.getRouterPath(path);
            if (routerPath != null) {
                ARouter.getInstance()
                        .build(routerPath)
                        .withString("scheme_path", data.toString())
                        .navigation();
                return;
            }
            ARouter.getInstance().build("/app/MainActivity").navigation();
            if (pushClickListener != null) {
                pushClickListener.onPushClick();
            }
        }
    }

    public void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_push_messaage, this);
        titleView = inflate.findViewById(R.id.tv_push_title);
        contentView = inflate.findViewById(R.id.tv_push_content);
        ivMessage = inflate.findViewById(R.id.iv_message);
    }

    public void setPushMessageData(final Intent intent, String title, String content, String skipUrl, String imageUrl, final PushClickListener pushClickListener) {
        titleView.setText(title);
        contentView.setText(content);
        // Visibility is set in both branches, so binding a message without an image after one with
        // an image hides the earlier picture.
        if (TextUtils.isEmpty(imageUrl)) {
            ivMessage.setVisibility(GONE);
        } else {
            ivMessage.setVisibility(VISIBLE);
            Glide.with(context).load(imageUrl).apply(new RequestOptions()).into(ivMessage);
        }
        // Each call replaces the previous listener, so a tap always acts on the intent and
        // listener from the latest binding.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (intent != null && context != null) {
                        parseSchemeParam(intent, pushClickListener);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Logged every time data is bound, not when the banner actually appears on screen.
        analyse("showSPM", skipUrl);
    }

    public PushMessageView(@NonNull Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PushMessageView(@NonNull Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        // 0xffffff has a zero alpha byte, so this gives a fully transparent background, not white.
        setBackgroundColor(0xffffff);
        initView(context);
    }
}

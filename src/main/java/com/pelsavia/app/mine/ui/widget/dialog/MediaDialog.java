/*
 * Bottom-anchored, full-width dialog with four rows, each opening a social link in an app the user
 * picks. Each row's listener falls back to a fixed link when the URL given to the constructor is
 * empty, then calls startBrowser. startBrowser builds a view intent and shows a chooser if any app
 * can handle it, or a toast otherwise. It dismisses the dialog either way. The WhatsApp row also
 * sends an analytics event first.
 */
package com.pelsavia.app.mine.ui.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import com.pelsavia.app.R;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.util.Utils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;

import java.util.HashMap;

import unnamed.StringResources2;
import unnamed.ViewIds5;

public class MediaDialog extends BaseDialog {
    private String facebookUrl;
    private String insUrl;
    private String whatsAppUrl;
    private String discordUrl;
    /**
     * Used only as the context for the WhatsApp analytics call.
     */
    private Activity activity;

    public MediaDialog(Activity activity, String facebookUrl, String insUrl, String whatsAppUrl, String discord) {
        super(activity, Gravity.BOTTOM);
        this.activity = activity;
        this.facebookUrl = facebookUrl;
        this.insUrl = insUrl;
        this.whatsAppUrl = whatsAppUrl;
        this.discordUrl = discord;
        setFullWidthScreen();
    }

    private void startBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);

        // resolveActivity returns null when no installed app can handle the URI, so the chooser is
        // only built when there is something to offer; otherwise the user gets a toast instead.
        if (intent.resolveActivity(App.getContext().getPackageManager()) != null) {// 防止没有安装的情况
            intent = Intent.createChooser(intent, Utils.getApp().getString(StringResources2.please_browser));
            Utils.switchActivity(intent);
        } else {
            ToastUtils.showLong(StringResources2.hint_mobile);
        }
        // dismiss runs after both branches, so the dialog closes even when no app could open the
        // link.
        dismiss();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_media;
    }

    @Override
    public void initView(View view) {
        View facebook = view.findViewById(ViewIds5.rl_media_facebook);
        View ins = view.findViewById(ViewIds5.rl_media_ins);
        View whatsApp = view.findViewById(ViewIds5.rl_media_whatsapp);
        View discord = view.findViewById(ViewIds5.rl_media_discord);
        discord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(discordUrl)) {
                    // The fallback is written back into the field, so later taps in the same
                    // dialog reuse it without checking again. All four rows follow this pattern
                    // with their own fallback link.
                    discordUrl = "https://discord.gg/example";
                }
                startBrowser(discordUrl);
            }
        });
        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(facebookUrl)) {
                    facebookUrl = "https://www.facebook.com/example";
                }
                startBrowser(facebookUrl);
            }
        });
        ins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(insUrl)) {
                    insUrl = "https://www.instagram.com/example/";
                }
                startBrowser(insUrl);
            }
        });
        whatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(whatsAppUrl)) {
                    whatsAppUrl = "https://api.whatsapp.com/send?phone=15555550100";
                }
                //点击ME WhatsApp
                AnalyseManager.getInstance().afAnalyse(activity, AnalyseSPMEnums.CLICK_ME_WHATSAPP, new HashMap<String, Object>());
                // The analytics event is sent before startBrowser, so it is recorded whether or
                // not an app can open the link.
                startBrowser(whatsAppUrl);
            }
        });
    }
}

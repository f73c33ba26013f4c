/*
 * A full-screen prompt to update the app, showing the popup's title and content text. The close
 * and later buttons only dismiss it. The update button dismisses it, opens the Google Play Store,
 * and records a click analytics event that carries the popup id and route URL. The constructor
 * fills text and wires listeners after super, so the views from initView must already exist.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsavia.app.api.output.PopUpOutput;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.SkipGoogleChromeUtils;

import java.util.HashMap;

public class UpdateNewVersionDialog extends BaseDialog {

    private ImageView ivClose;
    private TextView tvUpdate;
    private TextView tvLater, tvTitle, tvSubtitle;
    private PopUpOutput popUpOutput;
    private Activity activity;

    public UpdateNewVersionDialog(Activity context, PopUpOutput popUpOutput) {
        super(context);
        this.popUpOutput = popUpOutput;
        this.activity = context;
        setFullScreen();
        initData();
        initEvent();
    }

    /**
     * Nests the fields as {"params": {"popup_id": id, "location_param": routeUrl}}. A null popup
     * sends no event.
     */
    private void analyse(AnalyseSPMEnums analyseSPMEnums, PopUpOutput popUpOutput) {
        if (popUpOutput == null) return;
        HashMap<String, Object> modeParams = new HashMap<>();
        modeParams.put("popup_id", popUpOutput.getId());
        modeParams.put("location_param", popUpOutput.getRouteUrl());

        HashMap<String, Object> map = new HashMap<>();
        map.put("params", modeParams);
        AnalyseManager.getInstance().afAnalyse(activity, analyseSPMEnums, map);
    }

    private void initData() {
        // With a null popup, the layout's default texts stay.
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

        tvLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order: the dialog is dismissed, then the store opens, then the event is logged.
                // The analytics call uses the activity field passed to the constructor.
                dismiss();
                SkipGoogleChromeUtils.openGooglePlayStore(context);
                analyse(AnalyseSPMEnums.CLICK_UNIVERSAL_POPUP,popUpOutput);
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_update_new_version;
    }

    @Override
    public void initView(View mRootView) {
        ivClose = mRootView.findViewById(R.id.iv_close);
        tvUpdate = mRootView.findViewById(R.id.tv_update);
        tvLater = mRootView.findViewById(R.id.tv_later);
        tvTitle = mRootView.findViewById(R.id.tv_title);
        tvSubtitle = mRootView.findViewById(R.id.tv_subtitle);
    }
}

/*
 * Centered full-screen promotional popup. It shows a server-supplied image and logs show and click
 * analytics events. Tapping the image can open the popup's route. The constructor stores the popup
 * data and activity, then loads the image and wires the clicks. Those steps need the views bound
 * by initView first.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.pelsavia.app.api.output.PopUpOutput;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;

import java.util.HashMap;

public class ActivityImageDialog extends BaseDialog {

    private ImageView ivClose;
    private ImageView ivDetail;
    private PopUpOutput popUpOutput;
    private Activity activity;

    public ActivityImageDialog(Activity context, PopUpOutput popUpOutput) {
        super(context, Gravity.CENTER);
        this.popUpOutput = popUpOutput;
        this.activity = context;
        setFullScreen();
        initData();
        initEvent();
    }

    /**
     * Analytics parameters are nested one level down, under a "params" key. For example, the event
     * map is {"params": {"popup_id": id, "location_param": routeUrl}}. A null output logs nothing.
     */
    private void analyse(AnalyseSPMEnums spmEnums,PopUpOutput output){
        if(output == null)
            return;
        HashMap<String,Object> param = new HashMap<>();
        param.put("popup_id", output.getId());
        param.put("location_param", output.getRouteUrl());
        HashMap<String,Object> eventValues = new HashMap<>();
        eventValues.put("params",param);
        AnalyseManager.getInstance().afAnalyse(activity, spmEnums, eventValues);
    }

    private void initData() {
        if (popUpOutput == null) {
            return;
        }
        // The image is loaded at the image view's current width and height. With null popup data,
        // no image loads and no show event is logged.
        GlideUtils.intoWithFitCenterLimitSize(activity, ivDetail,
                popUpOutput.getBackgroundImg(),ivDetail.getWidth(),ivDetail.getHeight());
        analyse(AnalyseSPMEnums.SHOW_UNIVERSAL_POPUP,popUpOutput);
    }

    private void initEvent() {
        ivClose.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dismiss();
            }
        });

        ivDetail.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The dialog always closes on an image tap. The click event and navigation happen
                // only when a route URL is present.
                dismiss();
                if (popUpOutput != null &&
                        !TextUtils.isEmpty(popUpOutput.getRouteUrl())) {
                    analyse(AnalyseSPMEnums.CLICK_UNIVERSAL_POPUP,popUpOutput);
                    SkipRouteUtils.skipRoute(popUpOutput.getRouteUrl());
                }
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_home_image;
    }


    @Override
    public void initView(android.view.View contentView) {
        ivClose = contentView.findViewById(R.id.iv_close);
        ivDetail = contentView.findViewById(R.id.iv_activity_image);
    }

}

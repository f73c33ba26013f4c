/*
 * Shows a bottom-anchored, full-width sheet that describes one service: a title, a subtitle and a
 * list of prompt entries in a RecyclerView. The constructor stores the service info and binds it
 * at once, so the views and adapter created in initView must already exist by then. show() will
 * not open the dialog without service info, which matches initData dismissing in that case.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.api.output.ServiceInfoOutput;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.ui.adapter.ServiceDialogAdapter;

import java.util.ArrayList;

public class ServiceDialog extends BaseDialog {

    private RecyclerView rvService;
    private ServiceDialogAdapter dialogAdapter;
    private TextView tvServiceTitle;
    private TextView serviceTips;
    private ServiceInfoOutput serviceInfo;
    /**
     * Keeps the Activity passed in, so initView can build the LinearLayoutManager from it.
     */
    private Context mContext;

    public ServiceDialog(Activity context, ServiceInfoOutput service) {
        super(context, Gravity.BOTTOM);
        setFullWidthScreen();
        this.serviceInfo = service;
        this.mContext = context;
        initData();
    }

    @Override
    public void show() {
        // Without service info there is nothing to render, so the dialog stays hidden even when a
        // caller asks to show it.
        if (serviceInfo == null) {
            return;
        }
        super.show();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_common;
    }

    @Override
    public void initView(View view) {
        tvServiceTitle = (TextView) view.findViewById(R.id.tv_service_title);
        serviceTips = (TextView) view.findViewById(R.id.tv_service_tips);
        rvService = (RecyclerView) view.findViewById(R.id.rv_service);
        rvService.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with an empty list, and initData replaces it with the prompt entries
        // through replaceData.
        dialogAdapter = new ServiceDialogAdapter(new ArrayList<>());
        rvService.setAdapter(dialogAdapter);
    }

    /**
     * Writes into views assigned in initView, so those views must exist when this runs. A null
     * serviceInfo binds nothing, and the dialog is not shown.
     */
    private void initData() {
        if (serviceInfo != null) {
            tvServiceTitle.setText(serviceInfo.getContentTile());
            serviceTips.setText(serviceInfo.getSubTile());
            dialogAdapter.replaceData(serviceInfo.getPromptInfoDTOList());
        } else {
            dismiss();
        }
    }


}

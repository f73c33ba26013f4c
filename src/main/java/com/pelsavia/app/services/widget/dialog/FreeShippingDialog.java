/*
 * Shows a bottom sheet as wide as the screen that lists the given logistics modes in a vertical
 * RecyclerView and reports the one the user picks. The base constructor must bind the views
 * through initView before the constructor body runs initData. initData fills the title, builds the
 * adapter with the list and the radio flag, and hooks the adapter's selection callback. A pick is
 * passed to the outer FreeShippingInfoCallback, if one is set, and the dialog then closes.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.api.output.LogisticsModeOutput;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.FreeShippingInfoCallback;
import com.pelsavia.app.services.ui.adapter.FreeShippingDialogAdapter;

import java.util.List;

public class FreeShippingDialog extends BaseDialog {
    private Context mContext;
    private TextView tvServiceTitle;
    private TextView serviceTips;
    private RecyclerView recyclerView;
    private List<LogisticsModeOutput> logisticsModeOutputs;
    private FreeShippingDialogAdapter dialogAdapter;
    /**
     * Read only when an item is picked, so setCallback still takes effect when called after
     * construction; while it is null, a pick only closes the dialog.
     */
    private FreeShippingInfoCallback callback;
    private boolean isShowRadio;

    public FreeShippingDialog(Activity activity, List<LogisticsModeOutput> logisticsModeOutputs, boolean isShowRadio) {
        super(activity, Gravity.BOTTOM);
        setFullWidthScreen();
        this.mContext = activity;
        this.logisticsModeOutputs = logisticsModeOutputs;
        this.isShowRadio = isShowRadio;
        initData();
    }

    private void initData() {
        tvServiceTitle.setText(mContext.getResources().getString(R.string.shipping_methods));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        dialogAdapter = new FreeShippingDialogAdapter(logisticsModeOutputs, isShowRadio);
        recyclerView.setAdapter(dialogAdapter);
        dialogAdapter.setCallback(new FreeShippingDialogAdapter.FreeShippingCallback() {
            @Override
            public void callback(LogisticsModeOutput logisticsModeOutput) {
                if (callback != null) {
                    callback.getFreeShipping(logisticsModeOutput);
                }
                // Closes on every pick, even when no callback is set.
                dismiss();
            }
        });
    }


    @Override
    public int getLayoutResource() {
        return R.layout.dialog_common;
    }

    @Override
    public void initView(View view) {
        tvServiceTitle = view.findViewById(R.id.tv_service_title);
        serviceTips = view.findViewById(R.id.tv_service_tips);
        recyclerView = view.findViewById(R.id.rv_service);
        // The shared layout has a tips line that this list does not use.
        serviceTips.setVisibility(View.GONE);
    }

    public void setCallback(FreeShippingInfoCallback callback) {
        this.callback = callback;
    }
}

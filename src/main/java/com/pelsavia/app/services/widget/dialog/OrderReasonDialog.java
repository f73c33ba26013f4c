/*
 * Shows a bottom sheet listing order reasons fetched from the server and hands the chosen reason
 * back through a callback. The constructor sets the title and an empty list, starts the request,
 * and wires the submit button, so the list fills in asynchronously after the dialog is built. When
 * the reasons arrive, one item is pre-selected to match an earlier choice or, if there was none,
 * the first item. setSubmitCallback must be called before the user submits for the choice to reach
 * the caller.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.api.API;
import com.pelsavia.app.api.output.ReasonOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.DataCallback;
import com.pelsavia.app.services.ui.adapter.ReasonAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderReasonDialog extends BaseDialog {

    private TextView titleView;
    private RecyclerView recyclerView;
    private ReasonAdapter reasonAdapter;
    private View submitView;
    private DataCallback<ReasonOutput> dataCallback;
    /**
     * Chooses both the title (1 gives the cancel title, anything else the reason title) and the
     * reason list the API returns.
     */
    private int type;
    /**
     * An earlier choice to pre-select; null means default to the first entry.
     */
    private ReasonOutput selectReason;

    public OrderReasonDialog(Activity context, int type, ReasonOutput selectReason) {
        super(context, Gravity.BOTTOM);
        this.type = type;
        this.selectReason = selectReason;
        setFullWidthScreen();
        initData();
        initEvent();
    }

    private void getInfoData() {
        API.queryOrderCancelReason(context, type, new ResponseListener<JsonResponse<List<ReasonOutput>>>() {
            @Override
            public void onError(HError herror) {
                super.onError(herror);
            }

            @Override
            public void onSuccess(JsonResponse<List<ReasonOutput>> result) {
                // A null response or an empty list leaves the adapter empty, so submit finds no
                // selection.
                if (result == null || !CollectionUtils.isNotEmpty(result.getData()))
                    return;
                List<ReasonOutput> data = result.getData();
                // Items are matched on their type value, skipping items without one; only the
                // first match is selected, and if none matches nothing is selected.
                if (selectReason != null) {
                    for (ReasonOutput temp : data) {
                        if (temp.getType() == null) continue;
                        if (temp.getType().equals(selectReason.getType())) {
                            temp.setSelect(true);
                            break;
                        }
                    }
                } else {
                    // Safe to index because the list was checked to be non-empty above.
                    data.get(0).setSelect(true);
                }
                reasonAdapter.replaceData(data);
            }
        });
    }

    private void initData() {
        if (type == 1) titleView.setText(R.string.cancel);
        else titleView.setText(R.string.reason);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        reasonAdapter = new ReasonAdapter(new ArrayList<>());
        recyclerView.setAdapter(reasonAdapter);
        getInfoData();
    }

    private void initEvent() {
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reasonAdapter != null) {
                    ReasonOutput reason = reasonAdapter.getSelectReason();
                    // With no selection or no callback set, nothing is reported, but the dialog
                    // still closes.
                    if (reason != null && dataCallback != null) {
                        dataCallback.callback(reason);
                    }
                    dismiss();
                }
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_order_reason;
    }

    @Override
    public void initView(View view) {
        titleView = view.findViewById(R.id.tv_reason_title);
        recyclerView = view.findViewById(R.id.reason_recyclerView);
        submitView = view.findViewById(R.id.tv_reason_submit);
    }

    public void setSubmitCallback(DataCallback<ReasonOutput> dataCallback) {
        this.dataCallback = dataCallback;
    }
}

/*
 * Bottom-sheet dialog letting the user pick one return shipping method from the server-provided
 * list and report its type. initData builds the adapter from the list, and initEvent wires the
 * taps only when that adapter exists. Tapping a row marks it as the single selection. Confirm
 * refuses to proceed until a row is selected, then sends that row's type to the callback and
 * closes.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.api.output.SelectReturnMethodOutput;
import com.pelsavia.app.api.output.SingleReturnMethodOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.ui.adapter.ShippingMethodAdapter;
import com.pelsavia.app.services.widget.view.MaxHeightRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 切换物流方式
 */
public class SelectShippingMethodDialog extends BaseDialog {
    private SelectCallback<Integer> selectCallback;
    private MaxHeightRecyclerView recyclerView;
    private ShippingMethodAdapter adapter;
    private List<SingleReturnMethodOutput> returnMethodOutputList;
    private TextView tvTitle;
    private TextView tvConfirm;
    private ImageView ivClose;
    private SelectReturnMethodOutput selectReturnMethodOutput;

    /**
     * initData must run before initEvent, since initEvent checks the adapter that initData may
     * leave unset.
     */
    public SelectShippingMethodDialog(Activity context, SelectReturnMethodOutput methodOutput, SelectCallback<Integer> callback) {
        super(context,Gravity.BOTTOM);
        setFullWidthScreen();
        selectCallback = callback;
        this.selectReturnMethodOutput = methodOutput;
        initData();
        initEvent();
    }

    /**
     * Builds the analytics payload as a map whose "params" entry holds order_id and goods_id, each
     * added only when non-empty; the skuId argument is sent under goods_id.
     */
    private void analyseDialog(AnalyseSPMEnums spmEnums, String orderId, String skuId) {
        HashMap<String, Object> map = new HashMap<>();
        Map<String, Object> params = new HashMap<>();

        if (!TextUtils.isEmpty(orderId)) {
            params.put("order_id", orderId);
        }
        if (!TextUtils.isEmpty(skuId)) {
            params.put("goods_id", skuId);
        }

        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, spmEnums, map);
    }

    //获取选中的状态
    private void getSelectType() {
        // Reports the type of the first selected row; updateMethodStatus keeps at most one row
        // selected, and with none selected the callback is not called.
        List<SingleReturnMethodOutput> data = adapter.getData();
        for (SingleReturnMethodOutput outputs : data) {
            if (outputs.isSelect()) {
                if (selectCallback != null) {
                    selectCallback.select(outputs.getType());
                }
                break;
            }
        }
    }

    private void initData() {
        // A null or empty list closes the dialog at once and leaves adapter null, which initEvent
        // relies on to skip wiring.
        returnMethodOutputList = selectReturnMethodOutput.getSelectList();
        if (CollectionUtils.isEmpty(returnMethodOutputList)) {
            dismiss();
            return;
        }
        // An empty title keeps the layout's default title text.
        if (!TextUtils.isEmpty(selectReturnMethodOutput.getTitle())) {
            tvTitle.setText(selectReturnMethodOutput.getTitle());
        }
        adapter = new ShippingMethodAdapter(selectReturnMethodOutput.getSelectList());
        recyclerView.setAdapter(adapter);
    }

    private void initEvent() {
        // 无可选方式时弹窗已关闭，未创建适配器
        if (adapter == null) {
            return;
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                updateMethodStatus(position);
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a selected row, confirm shows a toast and the dialog stays open.
                boolean hasSelect = isSelectMethod();
                if (!hasSelect) {
                    ToastUtils.showLong(context.getString(R.string.please_select_refund_method));
                    return;
                }
                // The type is reported before dismiss, so the callback runs while the dialog is
                // still showing.
                getSelectType();
                dismiss();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * True as soon as any row is marked selected; before any tap, the selection comes from the
     * list's own flags.
     */
    private boolean isSelectMethod() {
        List<SingleReturnMethodOutput> data = adapter.getData();
        for (SingleReturnMethodOutput outputs : data) {
            if (outputs.isSelect()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Selects the tapped row and clears every other row, so exactly one row is selected
     * afterwards; for example tapping position 2 of 3 leaves only index 2 selected.
     */
    private void updateMethodStatus(int position) {
        List<SingleReturnMethodOutput> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            SingleReturnMethodOutput outputs = data.get(i);
            outputs.setSelect(i == position);
        }
        // A full refresh redraws both the newly selected and the previously selected rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_select_shipping_method;
    }

    @Override
    public void initView(View rootView) {
        // The layout manager is set here, so initData only needs to attach the adapter.
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvConfirm = rootView.findViewById(R.id.tv_confirm);
        ivClose = rootView.findViewById(R.id.iv_close);
    }
}

/*
 * Shows a full-width dialog that lists the refund methods carried by a RefundSourceOutput,
 * together with its amount and description texts, and reports the method the user picks. The
 * constructor fills the views and wires the events right after the base constructor returns, so
 * the views assigned in initView must already exist by then. The selection lives in the isSelect
 * flags of the shared method list. initData marks the first entry, row taps move the flag through
 * updateStatus, and the confirm button reads it back through getRefundMethod before passing it to
 * the callback and dismissing.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.api.output.OrderRefundAmountOutput;
import com.pelsavia.app.api.output.RefundMethodOutput;
import com.pelsavia.app.api.output.RefundSourceOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.widget.adapter.RefundMethodAdapter;

import java.util.List;

public class RefundMethodSelectDialog extends BaseDialog {

    private TextView tvCheck;

    private TextView tvRefundTitle;

    private TextView tvRefundAmount;

    private TextView tvRefundDescTitle;

    private TextView tvRefundDescContent;

    private RecyclerView recyclerView;

    private RefundMethodAdapter refundMethodAdapter;

    private RefundSourceOutput refundSourceOutput;

    private RefundMethodCallback refundMethodCallback;

    private List<RefundMethodOutput> refundMethodOutputList;

    public RefundMethodSelectDialog(Activity context, RefundSourceOutput refundSourceOutput) {
        super(context);
        this.refundSourceOutput = refundSourceOutput;
        this.setFullWidthScreen();
        initData();
        initEvent();
    }

    /**
     * The confirm listener reads this field only when it is clicked, so setting the callback after
     * construction is enough.
     */
    public void setCallback(RefundMethodCallback refundMethodCallback) {
        this.refundMethodCallback = refundMethodCallback;
    }

    /**
     * Returns the first entry flagged as selected. It returns null when the list is null or empty,
     * or when no entry is flagged. If several entries arrive flagged, the earliest one wins.
     */
    private RefundMethodOutput getRefundMethod() {
        if (CollectionUtils.isEmpty(refundMethodOutputList)) {
            return null;
        }
        for (RefundMethodOutput refundMethodOutput : refundMethodOutputList) {
            if (refundMethodOutput.isSelect()) {
                return refundMethodOutput;
            }
        }

        return null;
    }

    private void initData() {
        // With no source or no methods, the dialog keeps its layout texts and
        // refundMethodOutputList stays null. Confirm then closes the dialog without calling back.
        if (refundSourceOutput == null || CollectionUtils.isEmpty(refundSourceOutput.getRefundMethodOutputList())) {
            return;
        }
        OrderRefundAmountOutput orderRefundAmountVO = refundSourceOutput.getOrderRefundAmountVO();

        if (orderRefundAmountVO != null) {
            tvRefundTitle.setText(orderRefundAmountVO.getTitle());
            tvRefundAmount.setText(orderRefundAmountVO.getDescription());
        }
        tvRefundDescTitle.setText(refundSourceOutput.getDescriptionTitle());
        tvRefundDescContent.setText(refundSourceOutput.getDescription());

        refundMethodOutputList = refundSourceOutput.getRefundMethodOutputList();
        if (CollectionUtils.isNotEmpty(refundMethodOutputList)) {
            // Preselects the first method so confirm has a result even if the user taps no row.
            // Flags already set on later entries are left as they are.
            refundMethodOutputList.get(0).setSelect(true);
        }

        refundMethodAdapter.setNewData(refundMethodOutputList);

    }

    private void initEvent() {

        tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback fires only when one is set and a method is flagged. The dialog is
                // dismissed in either case.
                if (refundMethodCallback != null && getRefundMethod() != null) {
                    refundMethodCallback.onSelect(getRefundMethod());
                }

                dismiss();
            }
        });

        refundMethodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                updateStatus(position);
            }
        });
    }

    /**
     * Sets the flag on exactly the tapped row and clears every other one. For example, tapping
     * position 2 in a list of four leaves only index 2 selected. The whole adapter is then
     * refreshed so each row redraws its checked state.
     */
    private void updateStatus(int position) {
        for (int i = 0; i < refundMethodOutputList.size(); i++) {
            refundMethodOutputList.get(i).setSelect(position == i);
        }

        refundMethodAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_refund_source;
    }

    @Override
    public void initView(View view) {
        tvCheck = view.findViewById(R.id.tv_check);
        tvRefundTitle = view.findViewById(R.id.tv_refund_title);
        tvRefundAmount = view.findViewById(R.id.tv_refund_amount);
        tvRefundDescTitle = view.findViewById(R.id.tv_refund_desc_title);
        tvRefundDescContent = view.findViewById(R.id.tv_refund_desc_content);

        recyclerView = view.findViewById(R.id.method_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        refundMethodAdapter = new RefundMethodAdapter();
        recyclerView.setAdapter(refundMethodAdapter);
    }

    /**
     * Receives the method that is flagged when the confirm button is pressed.
     */
    public interface RefundMethodCallback {
        void onSelect(RefundMethodOutput refundMethodOutput);
    }
}

/*
 * Bottom-sheet dialog listing after-sale service types for refunding an ordered product, backed by
 * the list passed in. The list is shown through SelectSaleServiceAdapter under a fixed title with
 * the tips line hidden, and this class reacts to the adapter's click callback only by closing.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.api.output.SelectSaleOutput;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.ui.adapter.SelectSaleServiceAdapter;

import java.util.List;

/**
 * 售后类型选择（订单商品退款）
 *
 */
public class SelectSaleServiceDialog extends BaseDialog {

    private RecyclerView recyclerView;
    private SelectSaleServiceAdapter dialogAdapter;
    private List<SelectSaleOutput> saleOutputs;
    private Context mContext;
    private TextView tvServiceTitle, serviceTips;

    /**
     * The Activity is kept in mContext for use in initData, which also needs the view fields bound
     * by initView.
     */
    public SelectSaleServiceDialog(Activity mContext, List<SelectSaleOutput> list) {
        super(mContext,Gravity.BOTTOM);
        setFullWidthScreen();
        this.mContext = mContext;
        this.saleOutputs = list;
        initData();
    }

    private void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        dialogAdapter = new SelectSaleServiceAdapter(saleOutputs);
        recyclerView.setAdapter(dialogAdapter);
        tvServiceTitle.setText(mContext.getString(R.string.type2));
        serviceTips.setVisibility(View.GONE);
        // Whatever the adapter reports as a click just dismisses the dialog.
        dialogAdapter.setCallback(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    @Override
    public int getLayoutResource() {
        // Uses the shared dialog_common layout, whose title and tips views are set up in initData.
        return R.layout.dialog_common;
    }

    @Override
    public void initView(View rootView) {
        tvServiceTitle = rootView.findViewById(R.id.tv_service_title);
        serviceTips = rootView.findViewById(R.id.tv_service_tips);
        recyclerView = rootView.findViewById(R.id.rv_service);
    }
}

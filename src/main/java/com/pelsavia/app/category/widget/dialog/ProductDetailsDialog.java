/*
 * A full-width bottom sheet that lists the given MapDataOutput entries in a vertical RecyclerView
 * through ItemAdapter, with a close button that dismisses it.
 */
package com.pelsavia.app.category.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.R;
import com.pelsavia.app.api.output.MapDataOutput;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.category.ui.adapter.ItemAdapter;

import java.util.List;

import unnamed.ViewIds;

//产品详细介绍
public class ProductDetailsDialog extends BaseDialog {

    private RecyclerView recyclerView;
    private List<MapDataOutput> mapDataList;

    public ProductDetailsDialog(Activity activity, List<MapDataOutput> mapDataList) {
        super(activity, Gravity.BOTTOM);
        setFullWidthScreen();
        this.mapDataList = mapDataList;
        // initData uses recyclerView, which only initView assigns, so it must run after initView.
        initData();
    }


    /**
     * 初始化数据
     */
    private void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets the list as it was passed in; this dialog never changes it.
        ItemAdapter itemAdapter = new ItemAdapter(mapDataList);
        recyclerView.setAdapter(itemAdapter);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_product_details;
    }

    @Override
    public void initView(View view) {
        // 关闭
        view.findViewById(ViewIds.iv_product_details_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // This field must be set here, before initData runs.
        recyclerView = view.findViewById(ViewIds.rl_product_recyclerView);

    }
}

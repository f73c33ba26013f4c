/*
 * Lets the user pick one size area from a list shown in a full-width bottom sheet. The constructor
 * passes the list to the adapter and hooks the adapter's selection callback. A tap forwards the
 * chosen item to the callback registered through addSizeSelectCallback, if there is one, and then
 * closes the dialog. Both steps need the adapter that initView creates.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.api.output.SizeGuideSingleOutput;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.ui.adapter.AreaSizeAdapter;

import java.util.List;

public class SizeAreaDialog extends BaseDialog {

    private RecyclerView recyclerView;
    private AreaSizeAdapter adapter;
    private List<SizeGuideSingleOutput> areaList;
    private SelectCallback<SizeGuideSingleOutput> selectCallback;

    public SizeAreaDialog(Activity activity, List<SizeGuideSingleOutput> areaList) {
        super(activity, Gravity.BOTTOM);

        setFullWidthScreen();
        this.areaList = areaList;
        initData();
        initEvent();
    }

    private void initData() {
        adapter.setNewData(areaList);
    }

    private void initEvent() {
        adapter.setSelectCallback(new SelectCallback<SizeGuideSingleOutput>() {
            @Override
            public void select(SizeGuideSingleOutput output) {
                if(selectCallback != null) {
                    selectCallback.select(output);
                }
                // The dialog is dismissed even when no outside callback is registered, so every
                // selection closes the sheet.
                dismiss();
            }
        });
    }

    /**
     * Only one callback is kept, and a later call replaces the earlier one. It can be set after
     * construction because the listener reads the field only at tap time.
     */
    public void addSizeSelectCallback(SelectCallback<SizeGuideSingleOutput> callback) {
        selectCallback = callback;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_size_area;
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AreaSizeAdapter();
        recyclerView.setAdapter(adapter);
    }
}

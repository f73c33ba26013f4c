/*
 * Shows a full-width dialog anchored to the bottom of the screen whose only content is a list of
 * material details. The constructor stores the list, widens the window and passes the list to the
 * adapter that initView created and attached to the RecyclerView.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.api.output.MaterialDetailOutput;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.ui.adapter.MaterialDetailAdapter;

import java.util.List;

public class MaterialDetailDialog extends BaseDialog {

    private RecyclerView recyclerView;

    /**
     * Created in initView. initData calls setNewData on it from the constructor, so it must
     * already exist by then.
     */
    private MaterialDetailAdapter dialogAdapter;

    private List<MaterialDetailOutput> materialDetailOutputs;

    public MaterialDetailDialog(Activity context, List<MaterialDetailOutput> materialDetailOutputs) {
        super(context, Gravity.BOTTOM);
        this.materialDetailOutputs = materialDetailOutputs;
        setFullWidthScreen();
        initData();
    }

    private void initData() {
        dialogAdapter.setNewData(materialDetailOutputs);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_material_detail;
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.rl_material_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        dialogAdapter = new MaterialDetailAdapter();
        recyclerView.setAdapter(dialogAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every row gets the 10dp top offset, the first one included, so the list also
                // begins 10dp below its top edge.
                super.getItemOffsets(outRect, view, parent, state);
                //这里设置 上间距，10个dp
                outRect.top = SizeUtils.dp2px(10f);
            }
        });
    }
}

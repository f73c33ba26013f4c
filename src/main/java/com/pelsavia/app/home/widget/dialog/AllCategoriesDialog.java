/*
 * Shows a full-width dialog at the top of the screen that lists category titles in a four-column
 * grid and closes when the up view is tapped. The constructor stores the list and then wires the
 * grid and the click handler. Both steps use the views that initView looks up, so those views must
 * already be found when the constructor body runs. A title click callback can only be attached
 * after construction, because it goes to the adapter that initData creates.
 */
package com.pelsavia.app.home.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.R;
import com.pelsavia.app.api.output.IndexTitleOutput;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.home.ui.adapter.AllCategoriesAdapter;
import com.pelsavia.app.services.callback.HomeTitleCallback;

import java.util.List;

import unnamed.ViewIds3;

//所有分类
public class AllCategoriesDialog extends BaseDialog {

    private RecyclerView recyclerView;
    private List<IndexTitleOutput> indexTitleList;
    private AllCategoriesAdapter adapter;
    private View up;

    public AllCategoriesDialog(Activity context, List<IndexTitleOutput> indexTitleList) {
        // Gravity.TOP tells BaseDialog where to place the window.
        super(context, Gravity.TOP);
        this.indexTitleList = indexTitleList;

        setFullWidthScreen();
        initData();
        initEvent();
    }

    private void initData() {
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(manager);
        // The adapter receives the same list reference that was passed to the constructor.
        adapter = new AllCategoriesAdapter(indexTitleList);
        recyclerView.setAdapter(adapter);
    }

    private void initEvent() {
        up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_all_categories;
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(ViewIds3.rl_categories_recyclerView);
        up = view.findViewById(ViewIds3.iv_categories_up);
    }

    /**
     * This does nothing while the adapter is null; initData always sets it, so calls made after
     * construction reach it.
     */
    public void setTitleClickListener(HomeTitleCallback callback) {
        if (adapter != null) {
            adapter.setTitleClickListener(callback);
        }
    }

}

/*
 * Shows a list of PropertyOutput entries as a dropdown popup under a given view, passing the
 * select index to SortAdapter. The constructor inflates the layout, wires the RecyclerView and
 * builds the PopupWindowHelper; callers then attach an item-click listener and call showPopup.
 * Clicking the root container dismisses the popup. When the data list is null, construction stops
 * early and every public method does nothing because of its null checks.
 */
package com.pelsavia.app.services.widget.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.api.output.PropertyOutput;
import com.pelsavia.app.base.widget.helper.PopupWindowHelper;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.ui.adapter.SortAdapter;

import java.util.List;

public class SortPopup {
    private Activity context;
    private PopupWindowHelper popupWindowHelper;
    private RelativeLayout container;
    private RecyclerView recyclerView;
    private SortAdapter adapter;
    private List<PropertyOutput> dataList;
    private int select = 0;

    /**
     * A null list returns before any setup, so helper and adapter stay null. initView must run
     * before initData because initData uses the views that initView finds.
     */
    public SortPopup(Activity context, List<PropertyOutput> data, int select) {
        if (data == null) {
            return;
        }
        this.context = context;
        this.dataList = data;
        this.select = select;

        initView();
        initData();
    }

    private void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SortAdapter(dataList, select);
        recyclerView.setAdapter(adapter);
        // A click on the root container closes the popup.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
    }

    private void initView() {
        View popupView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_sort, null);
        container = popupView.findViewById(R.id.rl_sortContainer);
        recyclerView = popupView.findViewById(R.id.sort_recyclerView);
        popupWindowHelper = new PopupWindowHelper(popupView);
    }

    public void dismissPopup() {
        if (popupWindowHelper != null && popupWindowHelper.isShowing()) {
            popupWindowHelper.dismiss();
        }
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        if (popupWindowHelper != null) {
            popupWindowHelper.setOnDismissListener(listener);
        }
    }


    /**
     * This only takes effect after the constructor got a non-null list; otherwise the listener is
     * dropped.
     */
    public void setOnItemClick(BaseQuickAdapter.OnItemClickListener listener) {
        if (adapter != null) {
            adapter.setOnItemClickListener(listener);
        }
    }


    public void showPopup(View targetView) {
        if (popupWindowHelper != null) {
            popupWindowHelper.setCancelable(true);
            popupWindowHelper.showAsDropDown(targetView, 0, 0, 1);
        }
    }
}

/*
 * Shows a drop-down list of product filter options and reports the one the user taps. The
 * constructor inflates the layout, binds the caller's list to a FilterRecommendAdapter and wraps
 * the view in a PopupWindowHelper, and showPopup then places it under an anchor. A tap marks only
 * that item selected in the shared list, notifies the RecommendSelectListener if one is set, and
 * dismisses the popup. A tap on the background view only dismisses.
 */
package com.pelsavia.app.services.widget.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.api.output.ProductFilterItemOutput;
import com.pelsavia.app.base.widget.helper.PopupWindowHelper;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.ui.adapter.FilterRecommendAdapter;

import java.util.List;

public class FilterRecommendPopup {

    private Activity activity;
    private PopupWindowHelper popupWindowHelper;
    private RecyclerView recyclerView;
    private View bgView;

    /**
     * The caller's list itself, since the constructor only assigns the reference, so the selection
     * flags written onto its items are visible to the caller too.
     */
    private List<ProductFilterItemOutput> filterItemOutputList;
    private FilterRecommendAdapter filterRecommendAdapter;

    private RecommendSelectListener recommendSelectListener;

    public FilterRecommendPopup(Activity activity, List<ProductFilterItemOutput> filterItemOutputList) {
        this.activity = activity;
        this.filterItemOutputList = filterItemOutputList;
        initData();
    }


    private void initData() {
        View view = LayoutInflater.from(activity).inflate(R.layout.filter_recommend_pop_view, null);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        bgView = view.findViewById(R.id.bg_view);
        filterRecommendAdapter = new FilterRecommendAdapter(filterItemOutputList);
        recyclerView.setAdapter(filterRecommendAdapter);
        popupWindowHelper = new PopupWindowHelper(view);
        // The selection flags are updated before the listener runs, so a listener that reads the
        // list sees the tapped item as the only selected one.
        filterRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                updateData(position);
                if (recommendSelectListener != null) {
                    recommendSelectListener.onSelect(filterItemOutputList.get(position));
                }
                dismissPopup();
            }
        });
        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
    }

    /**
     * Walks every item and sets selected to true only where the index matches. With three items
     * and index 1 the flags become false, true, false, and a full data-set refresh then redraws
     * every row.
     */
    private void updateData(int index) {
        for (int i = 0; i < filterItemOutputList.size(); i++) {
            filterItemOutputList.get(i).setSelected(i == index);
        }
        filterRecommendAdapter.notifyDataSetChanged();
    }

    public void dismissPopup() {
        if (popupWindowHelper != null && popupWindowHelper.isShowing()) {
            popupWindowHelper.dismiss();
        }
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
        if (popupWindowHelper != null) {
            popupWindowHelper.setOnDismissListener(dismissListener);
        }
    }

    public void setOnSelectListener(RecommendSelectListener recommendSelectListener) {
        this.recommendSelectListener = recommendSelectListener;
    }

    /**
     * Does nothing while the popup is already showing, so repeated calls don't open a second
     * window. The popup is made cancelable on each show.
     */
    public void showPopup(View anchor) {
        if (popupWindowHelper != null && !popupWindowHelper.isShowing()) {
            popupWindowHelper.setCancelable(true);
            popupWindowHelper.showFilterAsDropDown(anchor, 1, 0);
        }
    }

    public interface RecommendSelectListener {
        void onSelect(ProductFilterItemOutput output);
    }

}

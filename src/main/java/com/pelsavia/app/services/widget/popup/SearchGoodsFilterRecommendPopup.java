/*
 * Offers a list of product filter items below an anchor for a single choice. Tapping a row marks
 * only that item selected, passes it to the listener and closes the window. A background view in
 * the layout also closes the window, but without a choice, so the listener is not called and only
 * the dismiss listener runs, if one is set. The selection flags are written into the list objects
 * passed in.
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

public class SearchGoodsFilterRecommendPopup {

    private Activity activity;
    private PopupWindowHelper popupWindowHelper;
    private RecommendSelectListener recommendSelectListener;
    private List<ProductFilterItemOutput> filterItemOutputList;
    private FilterRecommendAdapter filterRecommendAdapter;
    private RecyclerView recyclerView;
    /**
     * Tapping it dismisses the window with no change to the selection.
     */
    private View bgView;

    public SearchGoodsFilterRecommendPopup(Activity activity, List<ProductFilterItemOutput> filterItemOutputList) {
        this.activity = activity;
        this.filterItemOutputList = filterItemOutputList;
        initData();
    }

    private void initData() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.search_goods_filter_recommend_pop_view, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        bgView= contentView.findViewById(R.id.bg_view);
        filterRecommendAdapter = new FilterRecommendAdapter(filterItemOutputList);
        recyclerView.setAdapter(filterRecommendAdapter);
        popupWindowHelper = new PopupWindowHelper(contentView);
        filterRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flags are set before onSelect, so the listener sees the new selection already in
                // the list.
                updateData(position);

                if (recommendSelectListener != null) {
                    recommendSelectListener.onSelect(filterItemOutputList.get(position));
                }
                dismissPopup();
            }
        });

        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopup();
            }
        });
    }

    /**
     * Clears every other item, so at most one stays selected; after choosing item 2 and then item
     * 0, only item 0 is selected.
     */
    private void updateData(int position) {
        for (int i = 0; i < filterItemOutputList.size(); i++) {
            if (i == position) {
                filterItemOutputList.get(i).setSelected(true);
            } else {
                filterItemOutputList.get(i).setSelected(false);
            }
        }

        filterRecommendAdapter.notifyDataSetChanged();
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

    public void setOnSelectListener(RecommendSelectListener recommendSelectListener) {
        this.recommendSelectListener = recommendSelectListener;
    }

    public void showPopup(View view) {
        if (popupWindowHelper != null) {
            // Ignored while already shown, so the window is not anchored again.
            if (popupWindowHelper.isShowing()) {
                return;
            }

            popupWindowHelper.setCancelable(true);
            popupWindowHelper.showFilterAsDropDown(view, 1, 0);
        }
    }

    /**
     * Called only for row taps; background taps reach only the dismiss listener.
     */
    public interface RecommendSelectListener {
        void onSelect(ProductFilterItemOutput filterItemOutput);
    }
}

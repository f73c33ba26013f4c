/*
 * Shows a single-select list of date options in a drop-down popup and passes the tapped option to
 * DateSelectListener. The constructor builds the layout and adapter and loads the list. A tap
 * marks only that row as selected, redraws, dismisses the popup and then calls the listener. The
 * dateInfoList field feeds the adapter, the selection update and the listener, and updatePopupData
 * replaces it for all three.
 */
package com.pelsavia.app.services.widget.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.api.output.DateInfo;
import com.pelsavia.app.base.widget.helper.PopupWindowHelper;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.widget.adapter.DateFilterItemAdapter;
import com.pelsavia.app.services.widget.view.MaxHeightRecyclerView;

import java.util.List;

public class DateFilterPopup {
    private Activity activity;
    private RelativeLayout rlOut;
    private MaxHeightRecyclerView recyclerView;
    private PopupWindowHelper popupWindowHelper;
    private List<DateInfo> dateInfoList;
    private DateSelectListener dateSelectListener;
    private DateFilterItemAdapter dateFilterItemAdapter;

    public DateFilterPopup(Activity activity, List<DateInfo> dateInfoList) {
        this.activity = activity;
        this.dateInfoList = dateInfoList;
        initData();
    }

    private void initData() {
        // The view is inflated once with no parent, and the whole layout, including the outside
        // area rl_out, becomes the popup content.
        View view = LayoutInflater.from(activity).inflate(R.layout.date_filter_pop_view, null);
        recyclerView = view.findViewById(R.id.recycler_view);
        rlOut = view.findViewById(R.id.rl_out);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        dateFilterItemAdapter = new DateFilterItemAdapter();
        recyclerView.setAdapter(dateFilterItemAdapter);
        popupWindowHelper = new PopupWindowHelper(view);

        // Clicks look up items in the dateInfoList field, which the constructor and
        // updatePopupData set. updatePopupData also changes the adapter's data.
        updatePopupData(dateInfoList);
        dateFilterItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection is written into the list items before the popup closes and the
                // listener runs, so the delivered DateInfo already carries its selected flag.
                updateSelectStatus(position);
                dismissPopup();
                if (dateSelectListener != null) {
                    dateSelectListener.onSelect(dateInfoList.get(position));
                }

            }
        });
        rlOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
    }

    /**
     * Sets the flag on every item, true only at position, so at most one item stays selected: with
     * three items and position 1, items 0 and 2 become false. notifyDataSetChanged then redraws
     * all rows.
     */
    private void updateSelectStatus(int position) {
        for (int i = 0; i < dateInfoList.size(); i++) {
            dateInfoList.get(i).setSelect(i == position);
        }
        dateFilterItemAdapter.notifyDataSetChanged();
    }

    public void dismissPopup() {
        if (popupWindowHelper != null && popupWindowHelper.isShowing()) {
            popupWindowHelper.dismiss();
        }
    }

    public boolean isShowing() {
        if (popupWindowHelper != null) {
            return popupWindowHelper.isShowing();
        }
        return false;
    }

    public void setSelectListener(DateSelectListener dateSelectListener) {
        this.dateSelectListener = dateSelectListener;
    }

    public void showPopup(View view) {
        // Does nothing while the popup is already showing.
        if (popupWindowHelper != null && !popupWindowHelper.isShowing()) {
            popupWindowHelper.setFocusable(true);
            popupWindowHelper.showAsDropDown(view, 0, 0, 1);
        }
    }

    /**
     * Keeps the field and the adapter on the same list, so a tapped position indexes the item that
     * was drawn. The new items' own select flags stay as given until the next tap.
     */
    public void updatePopupData(List<DateInfo> dateInfoList) {
        this.dateInfoList = dateInfoList;
        dateFilterItemAdapter.setNewData(dateInfoList);
    }

    /**
     * Called once per tap, after the popup is dismissed, with the item at that position in the
     * current list.
     */
    public interface DateSelectListener {
        void onSelect(DateInfo dateInfo);
    }

}

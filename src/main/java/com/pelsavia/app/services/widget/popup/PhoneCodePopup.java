/*
 * Shows a list of phone codes below an anchor and keeps exactly one selected. A tap marks only
 * that row, redraws the list, hands the chosen item to the listener and closes the window. The
 * selection is written into the list objects passed in, so the caller's list reflects the last
 * choice.
 */
package com.pelsavia.app.services.widget.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.api.output.PhoneCodeOutput;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.widget.helper.PopupWindowHelper;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.ui.adapter.PhoneCodeAdapter;

import java.util.List;

public class PhoneCodePopup {

    private Activity activity;
    private PopupWindowHelper popupWindowHelper;
    private RecommendSelectListener recommendSelectListener;
    /**
     * Held by reference; updateData rewrites the select flag of each of its items.
     */
    private List<PhoneCodeOutput> phoneCodeOutputList;
    private PhoneCodeAdapter phoneCodeAdapter;
    private RecyclerView recyclerView;

    public PhoneCodePopup(Activity activity, List<PhoneCodeOutput> phoneCodeOutputList) {
        this.activity = activity;
        this.phoneCodeOutputList = phoneCodeOutputList;
        initData();
    }

    private void initData() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.phone_code_pop_view, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        phoneCodeAdapter = new PhoneCodeAdapter(phoneCodeOutputList);
        recyclerView.setAdapter(phoneCodeAdapter);
        popupWindowHelper = new PopupWindowHelper(contentView);
        phoneCodeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection is updated before the listener runs, so the item it receives
                // already has its flag set.
                updateData(position);

                if (recommendSelectListener != null) {
                    // Reads the item at the tapped position from the list, so the position must
                    // fall inside that list.
                    recommendSelectListener.onSelect(phoneCodeOutputList.get(position));
                }
                dismissPopup();
            }
        });
    }

    /**
     * Single choice: with three items and position 1, items 0 and 2 are cleared and item 1 is set,
     * then the whole list is redrawn.
     */
    private void updateData(int position) {
        for (int i = 0; i < phoneCodeOutputList.size(); i++) {
            if (i == position) {
                phoneCodeOutputList.get(i).setSelect(true);
            } else {
                phoneCodeOutputList.get(i).setSelect(false);
            }
        }

        phoneCodeAdapter.notifyDataSetChanged();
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
            // Ignored while already open.
            if (popupWindowHelper.isShowing()) {
                return;
            }

            popupWindowHelper.setCancelable(true);
            // Passes a y offset of minus 6dp.
            popupWindowHelper.showPhoneAsDropDown(view,0,-SizeUtils.dp2px(6));
        }
    }

    /**
     * Receives the object from the list itself, with its select flag already true.
     */
    public interface RecommendSelectListener {
        void onSelect(PhoneCodeOutput phoneCodeOutput);
    }
}

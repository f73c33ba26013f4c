/*
 * Lists email suggestions as strings in a dropdown and reports the tapped address to an
 * AutoCompleteEmailListener. The constructor inflates the layout, attaches an
 * AutoCompleteEmailAdapter to a MaxHeightRecyclerView and fills it through updatePopupData. Later
 * calls to that method swap in a new list and scroll back to the top. A tap closes the popup and
 * then reports the email, but only once a listener is set.
 */
package com.pelsavia.app.services.widget.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.widget.helper.PopupWindowHelper;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.widget.adapter.AutoCompleteEmailAdapter;
import com.pelsavia.app.services.widget.view.MaxHeightRecyclerView;

import java.util.List;

public class AutoCompleteEmailPopup {
    private Activity activity;
    private PopupWindowHelper popupWindowHelper;
    private MaxHeightRecyclerView recyclerView;
    private AutoCompleteEmailAdapter autoCompleteEmailAdapter;

    private AutoCompleteEmailListener emailListener;
    private List<String> emailList;

    public AutoCompleteEmailPopup(Activity activity, List<String> emailList) {
        this.activity = activity;
        this.emailList = emailList;
        initData();
    }

    private void initData() {
        View view = LayoutInflater.from(activity).inflate(R.layout.auto_complete_email_pop_view, null);
        recyclerView = view.findViewById(R.id.recycler_view);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        autoCompleteEmailAdapter = new AutoCompleteEmailAdapter();
        recyclerView.setAdapter(autoCompleteEmailAdapter);
        popupWindowHelper = new PopupWindowHelper(view);
        // Runs after the adapter is attached to the list, since updatePopupData writes to both.
        updatePopupData(emailList);

        autoCompleteEmailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes emailList, which updatePopupData replaces together with the
                // adapter data, so the two stay aligned. A list with no entries shows no rows and
                // so produces no taps.
                if (emailListener != null) {
                    dismissPopup();
                    emailListener.onSelect(emailList.get(position));
                }
            }
        });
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

    public void setAutoCompleteEmailListener(AutoCompleteEmailListener emailListener) {
        this.emailListener = emailListener;
    }

    public void showPopup(View view) {
        if (popupWindowHelper != null && !popupWindowHelper.isShowing()) {
            // Not focusable and outside-touchable, applied on each show. A call while the popup is
            // already open is skipped by the guard and does not reposition it.
            popupWindowHelper.setFocusable(false);
            popupWindowHelper.setOutsideTouchable(true);
            // The y offset is negative dp2px(8f), for example -24 where 8 dp converts to 24 px.
            // The x offset is zero.
            popupWindowHelper.showAsDropDownWithAuto(view, 0, -SizeUtils.dp2px(8f), 1);
        }
    }

    public void updatePopupData(List<String> emailList) {
        this.emailList = emailList;
        recyclerView.scrollToPosition(0);
        autoCompleteEmailAdapter.setNewData(emailList);
    }

    public interface AutoCompleteEmailListener {
        void onSelect(String email);
    }
}

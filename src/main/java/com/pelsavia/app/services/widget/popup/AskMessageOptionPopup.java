/*
 * Shows a dropdown list of message options built from AskMessageOptionInfo items and reports the
 * chosen option's type to a listener. The constructor inflates the layout, attaches an
 * AskMessageOptionAdapter to a MaxHeightRecyclerView and loads the first list through
 * updatePopupData. messageOptionList must stay the same list the adapter displays, because click
 * positions index into it. A tap closes the popup and then calls onSelect, but only when a
 * listener has been set.
 */
package com.pelsavia.app.services.widget.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.api.output.AskMessageOptionInfo;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.widget.helper.PopupWindowHelper;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.widget.adapter.AskMessageOptionAdapter;
import com.pelsavia.app.services.widget.view.MaxHeightRecyclerView;

import java.util.List;

public class AskMessageOptionPopup {
    private PopupWindowHelper popupWindowHelper;
    private MaxHeightRecyclerView recyclerView;
    private AskMessageOptionAdapter askMessageOptionAdapter;
    private View popView;
    private Context activity;
    private List<AskMessageOptionInfo> messageOptionList;
    private AskMessageOptionListener askMessageOptionListener;

    public AskMessageOptionPopup(Context activity, List<AskMessageOptionInfo> messageOptionList) {
        this.activity = activity;
        this.messageOptionList = messageOptionList;
        initData();
    }

    private void initData() {
        popView = LayoutInflater.from(activity).inflate(R.layout.ask_message_option_pop_view, null);
        recyclerView = popView.findViewById(R.id.recycler_view);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        askMessageOptionAdapter = new AskMessageOptionAdapter();
        recyclerView.setAdapter(askMessageOptionAdapter);
        popupWindowHelper = new PopupWindowHelper(popView);
        updatePopupData(messageOptionList);
        // position comes from the adapter, so it is valid only while messageOptionList matches the
        // adapter's data. With no listener, a tap neither dismisses the popup nor reports
        // anything.
        askMessageOptionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (askMessageOptionListener != null) {
                    // Dismissed before onSelect runs, so the callback is invoked after the helper
                    // has been told to close.
                    dismissPopup();
                    askMessageOptionListener.onSelect(messageOptionList.get(position).getType());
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

    public void setAskMessageOptionListener(AskMessageOptionListener askMessageOptionListener) {
        this.askMessageOptionListener = askMessageOptionListener;
    }

    public void showPopup(View view, int xOff, int yOff) {
        if (popupWindowHelper != null && !popupWindowHelper.isShowing()) {
            // Not focusable and outside-touchable. Both flags are applied on every show, before
            // display, so their values always come from this call.
            popupWindowHelper.setFocusable(false);
            popupWindowHelper.setOutsideTouchable(true);
            // The x offset is shifted by dp2px(90f) and the y offset by dp2px(78f). For example,
            // where these give 270 and 234, a call with xOff 20 and yOff 10 passes -250 and -224
            // to the helper.
            popupWindowHelper.showAsDropDownWithScreen(view, xOff - SizeUtils.dp2px(90f), -SizeUtils.dp2px(78f) + yOff, 0);
        }
    }

    public void updatePopupData(List<AskMessageOptionInfo> messageOptionList) {
        // Replaces the field and the adapter data together, so later click positions index the
        // same list that is shown. initData also calls this to load the first list.
        this.messageOptionList = messageOptionList;
        askMessageOptionAdapter.setNewData(messageOptionList);
    }

    public interface AskMessageOptionListener {
        void onSelect(int optionType);
    }
}

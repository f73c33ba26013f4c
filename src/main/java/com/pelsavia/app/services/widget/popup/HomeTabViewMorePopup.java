/*
 * Shows the home tabs as a popup list, highlights the current tab, scrolls it into view and
 * reports the tab the user picks. The constructor stores the list, index and SelectCallback, then
 * runs initView, initData and initEvent in that order, because the view step creates the adapter
 * and RecyclerView that the other two use. A tap calls the callback with the tapped position,
 * sends an analytics event with that tab's id, and dismisses the popup. A tap on the root view
 * also dismisses. updateIndex and updatePopupData let the owner move the highlight or swap the
 * list while keeping the same window.
 */
package com.pelsavia.app.services.widget.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.api.output.HomeTabListOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.widget.helper.PopupWindowHelper;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.widget.adapter.HomeTabViewMoreAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * @Description: 首页顶部查看更多弹窗
 */
public class HomeTabViewMorePopup {

    private Activity context;
    private PopupWindowHelper popupWindowHelper;
    private HomeTabViewMoreAdapter adapter;
    /**
     * Index of the highlighted tab. updateItemStatus marks only this item as selected, and the
     * posted scroll brings it to the top of the list.
     */
    private int position;
    private String tips;
    private List<HomeTabListOutput> homeTabListOutputList;

    private RecyclerView recyclerView;
    private SelectCallback<Integer> selectCallback;


    public HomeTabViewMorePopup(Activity context, List<HomeTabListOutput> homeTabListOutputList, int position, SelectCallback<Integer> selectCallback) {
        this.homeTabListOutputList = homeTabListOutputList;
        this.context = context;
        this.position = position;
        this.selectCallback = selectCallback;
        initView();
        initData();
        initEvent();
    }

    /**
     * Sends CLICK_HOME_TAB_PULL_DOWN_POPUP with {params: {content: value}}. Any exception is
     * printed and swallowed, and because the callback already ran, a failed analytics call cannot
     * undo the selection.
     */
    private void analyse(int index) {
        try {
            HashMap<String, Object> paramsMap = new HashMap<>();
            HashMap<String, Object> eventValueMap = new HashMap<>();
            eventValueMap.put("content", index);
            paramsMap.put("params", eventValueMap);
            AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_HOME_TAB_PULL_DOWN_POPUP, paramsMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With a null or empty list the method returns before touching the adapter. When reached from
     * updatePopupData, this means the adapter keeps showing the previous list.
     */
    private void initData() {
        if (CollectionUtils.isEmpty(homeTabListOutputList)) {
            dismissPopup();
            return;
        }
        updateItemStatus();
        adapter.setNewData(homeTabListOutputList);
        //定位
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // The scroll is posted so it runs after the new data has been laid out.
                // scrollToPositionWithOffset with offset 0 puts the highlighted tab at the top
                // edge, so position 5 makes the sixth tab the first visible row.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        });
    }

    private void initEvent() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                if (selectCallback != null) {
                    selectCallback.select(i);
                }
                // The analytics value is the tapped item's id from the list, while the callback
                // above receives its position.
                analyse(homeTabListOutputList.get(i).getId());
                dismissPopup();
            }
        });
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_home_tab_view_more, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new HomeTabViewMoreAdapter();
        recyclerView.setAdapter(adapter);
        popupWindowHelper = new PopupWindowHelper(view);
        // The window is prepared here during construction, so showPopup only has to place it under
        // the anchor.
        initPopup();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
    }

    private void updateItemStatus() {
        for (int i = 0; i < homeTabListOutputList.size(); i++) {
            homeTabListOutputList.get(i).setSelect(i == position);
        }
    }

    public void dismissPopup() {
        if (popupWindowHelper != null && popupWindowHelper.isShowing()) {
            popupWindowHelper.dismiss();
        }
    }

    public void initPopup() {
        if (popupWindowHelper != null && !popupWindowHelper.isShowing()) {
            popupWindowHelper.setCancelable(true);
            popupWindowHelper.initPopupWindowWithAuto(0);
        }
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
        if (popupWindowHelper != null) {
            popupWindowHelper.setOnDismissListener(dismissListener);
        }
    }

    public void showPopup(View anchor) {
        if (popupWindowHelper != null && !popupWindowHelper.isShowing()) {
            popupWindowHelper.showAsDropDownWithAutoFromRight(anchor, 0, 0, 0);
        }
    }

    /**
     * Keeps the current list. It resets the flags for the new index, redraws all rows, and posts
     * the same scroll that initData uses.
     */
    public void updateIndex(int position) {
        this.position = position;
        updateItemStatus();
        adapter.notifyDataSetChanged();
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        });
    }


    /**
     * Goes through initData, so the new list's flags are set for the given index and the view
     * scrolls to it.
     */
    public void updatePopupData(List<HomeTabListOutput> homeTabListOutputList, int position) {
        this.homeTabListOutputList = homeTabListOutputList;
        this.position = position;
        initData();
    }

}

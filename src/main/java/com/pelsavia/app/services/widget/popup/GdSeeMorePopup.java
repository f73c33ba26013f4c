/*
 * Shows a drop-down list of GDSeeMoreOutput entries for one goods item and opens the route of the
 * entry tapped. The constructor stores the data, builds the view and adapter in initView, then
 * fills the adapter in initData. That order is required because initData uses the adapter that
 * initView creates. Each tap sends a CLICK_GD_INFORM_POPUP analytics event tagged with goodsId,
 * navigates through SkipRouteUtils when the entry has a URL, and dismisses the popup.
 */
package com.pelsavia.app.services.widget.popup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.api.output.GDSeeMoreOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.widget.helper.PopupWindowHelper;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.widget.adapter.GDSeeMoreAdapter;
import com.pelsavia.app.services.widget.view.MaxHeightRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GdSeeMorePopup {
    private Activity context;
    private MaxHeightRecyclerView recyclerView;
    private List<GDSeeMoreOutput> stringList;
    private GDSeeMoreAdapter gdSeeMoreAdapter;
    private PopupWindowHelper popupWindowHelper;
    private String goodsId;
    /**
     * When true, analytics events carry an extra gdVersion value of 2.
     */
    private boolean isNewVersion;

    public GdSeeMorePopup(Activity context, List<GDSeeMoreOutput> stringList, String goodsId, boolean isNewVersion) {
        this.stringList = stringList;
        this.context = context;
        this.goodsId = goodsId;
        this.isNewVersion = isNewVersion;
        initView();
        initData();
    }

    /**
     * Builds a nested map and hands it to AnalyseManager with the given event. For example,
     * goodsId "42" with isNewVersion true gives {params: {goods_id: "42", gdVersion: 2}}.
     */
    private void analyseModule(AnalyseSPMEnums analyseSPM) {
        Map<String, Object> eventValueMap = new HashMap<>();
        eventValueMap.put("goods_id", goodsId);
        if (isNewVersion) {
            eventValueMap.put("gdVersion", 2);
        }
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("params", eventValueMap);
        AnalyseManager.getInstance().afAnalyse(context, analyseSPM, paramsMap);
    }

    /**
     * With a null or empty list the adapter gets no data. The dismissPopup call has no visible
     * effect during construction because the popup has not been shown yet.
     */
    private void initData() {
        if (CollectionUtils.isEmpty(stringList)) {
            dismissPopup();
            return;
        }
        gdSeeMoreAdapter.setNewData(stringList);
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_gd_more_view, null);
        recyclerView = view.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        gdSeeMoreAdapter = new GDSeeMoreAdapter();
        recyclerView.setAdapter(gdSeeMoreAdapter);
        popupWindowHelper = new PopupWindowHelper(view);
        gdSeeMoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The event is sent before navigation and dismissal, so it is recorded even when
                // the entry has no URL.
                analyseModule(AnalyseSPMEnums.CLICK_GD_INFORM_POPUP);
                skipPage(position);
                dismissPopup();
            }
        });
    }

    /**
     * Returns quietly when the list is empty, the entry is null or its URL is empty, so only
     * entries with a non-empty URL lead to navigation.
     */
    private void skipPage(int position) {
        if (CollectionUtils.isEmpty(stringList)) {
            return;
        }
        GDSeeMoreOutput gdSeeMoreOutput = stringList.get(position);
        if (gdSeeMoreOutput == null) {
            return;
        }

        if (TextUtils.isEmpty(gdSeeMoreOutput.getUrl())) {
            return;
        }
        SkipRouteUtils.skipRoute(gdSeeMoreOutput.getUrl());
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

    /**
     * Shown only when not already showing. The popup is made cancelable before it is placed
     * relative to the anchor.
     */
    public void showPopup(View anchor) {
        if (popupWindowHelper != null && !popupWindowHelper.isShowing()) {
            popupWindowHelper.setCancelable(true);
            popupWindowHelper.showAsDropDownWithAuto(anchor, 0, 0, 0);
        }
    }

}

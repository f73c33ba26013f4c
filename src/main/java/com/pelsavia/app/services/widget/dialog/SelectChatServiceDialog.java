/*
 * Shows a bottom, full-width list of customer service entries, reports which one the user picks,
 * and logs analytics both when the list is shown and when an entry is picked. The source value
 * picks the family of events and which id is attached: 2 and 3 send showDetailId, and any other
 * value sends goodsId. The constructor needs initView to have created the recycler view and cancel
 * button before initData and initEvent run. A pick arrives either through the adapter's own
 * callback or through a row click. Both paths log the same event, decide whether to dismiss, then
 * forward the entry to selectCallback.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.api.output.CustomerServiceItemOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.ui.adapter.ChatServiceAdapter;
import com.pelsavia.app.services.widget.view.MaxHeightRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择和谁进行聊天的弹窗
 */
public class SelectChatServiceDialog extends BaseDialog {
    private MaxHeightRecyclerView recyclerView;
    private ChatServiceAdapter adapter;
    private TextView tvCancel;

    private SelectCallback<CustomerServiceItemOutput> selectCallback;
    private List<CustomerServiceItemOutput> customerServiceItemOutputList;
    /**
     * Picks the event family: 2 and 3 select different order-related events, and every other value
     * falls through to the goods-detail events.
     */
    private int source;
    private String goodsId;
    private String showDetailId;

    public SelectChatServiceDialog(Activity activity,int source, String goodsId, String showDetailId, List<CustomerServiceItemOutput> customerServiceItemOutputList, SelectCallback<CustomerServiceItemOutput> selectCallback) {
        super(activity, Gravity.BOTTOM);
        setFullWidthScreen();
        this.selectCallback = selectCallback;
        this.source = source;
        this.showDetailId = showDetailId;
        this.goodsId = goodsId;
        this.customerServiceItemOutputList = customerServiceItemOutputList;
        initData();
        initEvent();

        // For example, source 2 logs SHOW_MY_ORDER_CS_WINDOW with order_id set to showDetailId,
        // while source 1 logs SHOW_GD_CS_WINDOW with only goods_id.
        if (source == 2) {
            analyseDialog(AnalyseSPMEnums.SHOW_MY_ORDER_CS_WINDOW, showDetailId, null);
        } else if (source == 3) {
            analyseDialog(AnalyseSPMEnums.SHOW_OD_CS_WINDOW, showDetailId, null);
        } else {
            analyseDialog(AnalyseSPMEnums.SHOW_GD_CS_WINDOW, null, goodsId);
        }
    }

    /**
     * Wraps the ids in a nested map under the key params and leaves out any null or empty id. The
     * goods case therefore sends {params: {goods_id}} and the order cases send {params:
     * {order_id}}. The first parameter is the event actually sent, whatever it is named.
     */
    private void analyseDialog(AnalyseSPMEnums showMyOrderCsWindow, String showDetailId, String goodsId) {
        HashMap<String, Object> sparameters = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(showDetailId)) {
            params.put("order_id", showDetailId);
        }
        if (!TextUtils.isEmpty(goodsId)) {
            params.put("goods_id", goodsId);
        }
        sparameters.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, showMyOrderCsWindow, sparameters);
    }

    private void initData() {
        // The adapter receives the same list instance that row clicks later read by position.
        adapter = new ChatServiceAdapter(customerServiceItemOutputList);
        recyclerView.setAdapter(adapter);
    }

    private void initEvent() {
        adapter.setCallback(new SelectCallback<CustomerServiceItemOutput>() {
            @Override
            public void select(CustomerServiceItemOutput data) {
                // An entry with a URL is logged as a merchant contact and one without as a
                // platform contact, each under the event that matches source.
                if (!TextUtils.isEmpty(data.getUrl())) {
                    if (source == 2) {
                        analyseDialog(AnalyseSPMEnums.CLICK_MY_ORDER_MERCHANT_CS, showDetailId, null);
                    } else if (source == 3) {
                        analyseDialog(AnalyseSPMEnums.CLICK_OD_MERCHANT_CS, showDetailId, null);
                    } else {
                        analyseDialog(AnalyseSPMEnums.CLICK_GD_MERCHANT_CS, null, goodsId);
                    }
                } else {
                    if (source == 2) {
                        analyseDialog(AnalyseSPMEnums.CLICK_MY_ORDER_PLATFORM_CS, showDetailId, null);
                    } else if (source == 3) {
                        analyseDialog(AnalyseSPMEnums.CLICK_OD_PLATFORM_CS, showDetailId, null);
                    } else {
                        analyseDialog(AnalyseSPMEnums.CLICK_GD_PLATFORM_CS, null, goodsId);
                    }
                }
                // The dialog stays open only for a merchant entry while the user is logged out; in
                // every other case it closes before the callback runs.
                if (App.getInstance().getUser_2().getIsLogin() || TextUtils.isEmpty(data.getUrl())) {
                    dismiss();
                }
                if (selectCallback != null) {
                    selectCallback.select(data);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position reads from the list passed to the adapter, so it matches the tapped
                // row. A null or empty list makes the click do nothing.
                if (!CollectionUtils.isEmpty(customerServiceItemOutputList)) {
                    CustomerServiceItemOutput output = customerServiceItemOutputList.get(position);
                    if (!TextUtils.isEmpty(output.getUrl())) {
                        if (source == 2) {
                            analyseDialog(AnalyseSPMEnums.CLICK_MY_ORDER_MERCHANT_CS, showDetailId, null);
                        } else if (source == 3) {
                            analyseDialog(AnalyseSPMEnums.CLICK_OD_MERCHANT_CS, showDetailId, null);
                        } else {
                            analyseDialog(AnalyseSPMEnums.CLICK_GD_MERCHANT_CS, null, goodsId);
                        }
                    } else {
                        if (source == 2) {
                            analyseDialog(AnalyseSPMEnums.CLICK_MY_ORDER_PLATFORM_CS, showDetailId, null);
                        } else if (source == 3) {
                            analyseDialog(AnalyseSPMEnums.CLICK_OD_PLATFORM_CS, showDetailId, null);
                        } else {
                            analyseDialog(AnalyseSPMEnums.CLICK_GD_PLATFORM_CS, null, goodsId);
                        }
                    }
                    // Uses the same dismissal rule as the adapter callback, so both paths behave
                    // alike.
                    if (App.getInstance().getUser_2().getIsLogin() || TextUtils.isEmpty(output.getUrl())) {
                        dismiss();
                    }
                    if (selectCallback != null) {
                        selectCallback.select(output);
                    }
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_select_chat_service;
    }

    @Override
    public void initView(View view) {
        // This must run before initData and initEvent in the constructor, which use recyclerView
        // and tvCancel without null checks.
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        tvCancel = view.findViewById(R.id.tv_cancel);
    }
}

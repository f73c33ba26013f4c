/*
 * Builds a dropdown that explains an order's paid amount, and a tap on it closes it. The
 * constructor calls initView, which inflates the layout and attaches an ActualPayAdapter to a
 * RecyclerView. It then calls initData, which copies the reminder description, the formatted price
 * and market price, and the reminder rows from the GoodsOrderInfoOutput into those views. initView
 * must run first because initData writes into the views and the adapter it creates. Callers may
 * attach a dismiss listener and then call showPopup with an anchor view.
 */
package com.pelsavia.app.services.widget.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.PriceReminderInfo;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.widget.helper.PopupWindowHelper;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.widget.adapter.ActualPayAdapter;

import java.util.List;

public class ActualPayTipPopup {
    private Activity context;
    private PopupWindowHelper popupWindowHelper;

    private TextView tvPayPrice;
    private TextView tvOriginPrice;
    private TextView tvTip;

    private RecyclerView recyclerView;
    private ActualPayAdapter actualPayAdapter;

    private GoodsOrderInfoOutput goodsOrderInfoOutput;

    private String tips;

    public ActualPayTipPopup(Activity context, GoodsOrderInfoOutput goodsOrderInfoOutput) {
        this.goodsOrderInfoOutput = goodsOrderInfoOutput;
        this.context = context;
        // Order matters: initData uses tvTip, the price views and actualPayAdapter, and these stay
        // null until initView has run.
        initView();
        initData();
    }

    private void initData() {
        // With no order or no price reminder, the views keep their inflated content. The early
        // return also skips both price lines, even though getPrice and getMarketPrice are read
        // from the order itself.
        if (goodsOrderInfoOutput == null || goodsOrderInfoOutput.getPriceReminder() == null) {
            dismissPopup();
            return;
        }
        tips = goodsOrderInfoOutput.getPriceReminder().getPaidAmountDescription();
        tvTip.setText(tips);
        tvPayPrice.setText(PayUtils.getPrice(goodsOrderInfoOutput.getPrice()));
        tvOriginPrice.setText(PayUtils.getPrice(goodsOrderInfoOutput.getMarketPrice()));

        List<PriceReminderInfo> list = goodsOrderInfoOutput.getPriceReminder().getPaidAmountReminders();
        // An empty or absent reminder list leaves the freshly created adapter with no rows. The
        // tip and the two prices set above are still shown.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        actualPayAdapter.setNewData(list);
    }

    private void initView() {
        // Inflated with a null parent, so the root layout params from the XML are not resolved
        // against any container.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_actual_pay_tip, null);
        tvTip = view.findViewById(R.id.tv_pay_tip);
        tvPayPrice = view.findViewById(R.id.tv_pay_amount_price);
        tvOriginPrice = view.findViewById(R.id.tv_origin_amount_price);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        actualPayAdapter = new ActualPayAdapter();
        recyclerView.setAdapter(actualPayAdapter);
        popupWindowHelper = new PopupWindowHelper(view);
        // The listener sits on the inflated root, so taps on the root that no child consumes close
        // the popup.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopup();
            }
        });
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        if (popupWindowHelper != null) {
            popupWindowHelper.setOnDismissListener(onDismissListener);
        }
    }

    public void showPopup(View view) {
        // The isShowing guard means a repeated call while the popup is open does not show it a
        // second time. All offsets passed to the helper are zero.
        if (popupWindowHelper != null && !popupWindowHelper.isShowing()) {
            popupWindowHelper.setCancelable(true);
            popupWindowHelper.showAsDropDown(view, 0, 0, 0);
        }
    }

    public void dismissPopup() {
        if (popupWindowHelper != null && popupWindowHelper.isShowing()) {
            popupWindowHelper.dismiss();
        }
    }
}

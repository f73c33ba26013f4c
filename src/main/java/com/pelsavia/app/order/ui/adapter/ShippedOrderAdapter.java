/*
 * Shows the user's order list rows with a status label, goods summary and creation time, and
 * reports analytics for each row shown and tapped. Status 5 gets a live countdown driven by the
 * holder's countdown manager. onViewRecycled cancels that manager when the row leaves the screen.
 * When a countdown ends, an ORDER_UPDATE event is posted on EventBus. Tapping a row logs a click
 * event and opens the order details.
 */
package com.pelsavia.app.order.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.api.event.StringEvent;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.DayTimeCountDownCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.OrderStatusManager;
import com.pelsavia.app.services.manager.TimeCountDownManager;
import com.pelsavia.app.services.ui.holder.DayCountDownViewHolder;
import com.pelsavia.app.services.utils.ServiceTimeUtils;
import com.pelsavia.app.services.widget.NewListGoodsItemView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import unnamed.StringResources3;
import unnamed.ViewIds6;

public class ShippedOrderAdapter extends BaseQuickAdapter<GoodsOrderInfoOutput, DayCountDownViewHolder> {

    public ShippedOrderAdapter(List<GoodsOrderInfoOutput> data) {
        super(R.layout.holder_order2, data);
    }

    /**
     * Nests the order fields under a "params" key before sending. is_inspected is "1" whenever a
     * quality-check object is present and "0" when it is null.
     */
    private void analyse(AnalyseSPMEnums spmEnum, String orderId, GoodsOrderInfoOutput item) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("sub_order_id", item.getShowDetailId());
        map.put("status", item.getStatus());
        map.put("is_inspected", item.getQualityCheckVO() == null ? "0" : "1");

        HashMap<String, Object> params = new HashMap<>();
        params.put("params", map);

        AnalyseManager.getInstance().afAnalyse(mContext, spmEnum, params);
    }

    @Override
    public void convert(final DayCountDownViewHolder helper, final GoodsOrderInfoOutput item) {
        final TextView tv_order_time = helper.getView(ViewIds6.tv_order_time);
        final TextView tv_status_text = helper.getView(ViewIds6.tv_status_text);
        final NewListGoodsItemView rl_goods_info = helper.getView(ViewIds6.rl_goods_infoContainer);
        final TextView tv_order_total = helper.getView(ViewIds6.tv_order_total);
        final TextView tv_order_item = helper.getView(ViewIds6.tv_order_item);
        final View itemView = helper.getView(ViewIds6.ll_buttonContainer);
        final View view_line_tag2 = helper.getView(ViewIds6.view_line_tag2);

        // These parts of the shared layout are hidden on every bind, since this list shows none of
        // them.
        itemView.setVisibility(View.GONE);
        view_line_tag2.setVisibility(View.GONE);
        tv_order_item.setVisibility(View.GONE);
        tv_order_total.setVisibility(View.GONE);

        final int status = item.getStatus();
        item.getShippingStatus();
        final String showOrderId = item.getShowOrderId();
        final String orderId = item.getOrderId();

        tv_order_time.setText(item.getCreateTime());
        int position = helper.getLayoutPosition();
        // The row's layout position is stored on the item before the item goes to the goods view.
        item.setPosition(position);
        rl_goods_info.setOrderGoodsInfo(2, item);

        // Grey color and empty text are reset first, so a recycled row from a status 5 order
        // doesn't keep its red countdown text. Status 40 and any unlisted status end with an empty
        // label.
        tv_status_text.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        tv_status_text.setText("");
        // Only status 5 uses the countdown. It turns the label red and leaves the text to the
        // timer ticks.
        if (status == 5) {
            tv_status_text.setTextColor(mContext.getResources().getColor(R.color.color_ec1f37));
            showInviteStatus(helper, tv_status_text, item);
        } else if (status == 10) {
            tv_status_text.setText(StringResources3.seller_preparing);
        } else if (status == 20) {
            tv_status_text.setText(StringResources3.send_qc);
        } else if (status == 22) {
            tv_status_text.setText(StringResources3.quality_inspection);
        } else if (status == 23) {
            tv_status_text.setText(StringResources3.quality_inspection_fail);
        } else if (status == 24) {
            tv_status_text.setText(StringResources3.preparing_shipment);
        } else if (status == 25) {
            tv_status_text.setText(StringResources3.shipped);
        } else if (status == 30) {
            tv_status_text.setText(StringResources3.received2);
        } else if (status == 35) {
            tv_status_text.setText(StringResources3.received2);
        } else if (status == 40) {
            tv_status_text.setText("");
        } else if (status == 50) {
            tv_status_text.setText(StringResources3.approved);
        } else if (status == 60) {
            tv_status_text.setText(StringResources3.refunding);
        } else if (status == 70) {
            tv_status_text.setText(StringResources3.refunded);
        } else if (status == 90) {
            tv_status_text.setText(StringResources3.reject);
        } else if (status == 100) {
            tv_status_text.setText(StringResources3.received2);
        }


        // Fires on every bind, so a row scrolled back into view is reported again.
        analyse(AnalyseSPMEnums.SHOW_MY_ORDER_ORDER, orderId, item);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyse(AnalyseSPMEnums.MY_ORDER_ORDER, orderId, item);
                ActivityManager.orderDetails(orderId, showOrderId);
            }
        });

    }

    private void showInviteStatus(DayCountDownViewHolder helper, final TextView textView, GoodsOrderInfoOutput item) {

        // Only a positive converted end time starts the countdown, ticking every 1000 ms.
        // Otherwise the label stays at the empty text set in convert.
        long millis = ServiceTimeUtils.getUTCTimeMillis(item.getEndTime());
        if (millis > 0) {
            helper.setCountDownManager(millis, 1000, new DayTimeCountDownCallback() {
                @Override
                public void onTick(String d, String h, String m, String s) {
                    String orderStatus = OrderStatusManager.orderStatus(333, null);
                    // The tick parts are formatted as, for example, "2d 05:09:33" and placed with
                    // the status text from code 333 into the unpaid-time string.
                    textView.setText(mContext.getResources().getString(StringResources3.unpaid_time, orderStatus, d + "d " + h + ":" + m + ":" + s));
                }

                @Override
                public void onFinish() {
                    // Posts a refresh event instead of touching this adapter, leaving the list
                    // reload to whoever listens.
                    EventBus.getDefault().post(new StringEvent(StringEvent.ORDER_UPDATE));
                }
            });
        }
    }


    /**
     * The tick callback holds this row's TextView, so the timer is cancelled on recycle. Otherwise
     * it would keep writing into the view after the holder is reused for another order.
     */
    @Override
    public void onViewRecycled(@NonNull DayCountDownViewHolder holder) {
        super.onViewRecycled(holder);
        TimeCountDownManager countDownManager = holder.getCountDownManager();
        if (countDownManager != null) {
            countDownManager.cancel();
        }
    }
}

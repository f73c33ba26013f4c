/*
 * Shows the shipment tracking screen for one order detail. onCreate inflates the layout, initView
 * caches the views, and initData resolves showDetailId, attaches an empty TrackingAdapter to the
 * recycler and starts the request. requestTasking closes the screen when no id is known. Otherwise
 * it queries the track detail, and on a non-null reply buildTracking fills the product header,
 * four label-plus-value lines, the event list and the notification banner. The views must be
 * looked up before buildTracking runs, since it writes to the cached fields.
 */
package com.pelsavia.app.order.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.NotificationOutput;
import com.pelsavia.app.api.output.TrackingOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.order.ui.adapter.TrackingAdapter;
import com.pelsavia.app.services.ui.activity.SchemeToolbarBaseActivity;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringResources3;
import unnamed.ViewIds6;

/**
 * Registered under this route path, so other screens can open it by path and supply the
 * showDetailId extra read in initData.
 */
@Route(path = "/order/TrackingActivity")
public class TrackingActivity extends SchemeToolbarBaseActivity {
    private ImageView img;
    /**
     * Header text views plus the notification title and subtitle, looked up once in initView and
     * written only by buildTracking.
     */
    private TextView titleView, subTitleView, nameView, skuNameView, tackingDateView, orderNoView, arrivalTimeView, carrierView, trackingNoView;
    private RecyclerView recycler;
    /**
     * Created empty in initData and refilled through replaceData when tracking events arrive.
     */
    private TrackingAdapter trackingAdapter;
    private View notificationContainer;
    private GoodsOrderInfoOutput goodsOrderInfoOutput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracking);
        setTitle(StringResources3.tracking_title);
        // initView has to run before initData, because initData's request callback ends in
        // buildTracking, which writes to the cached views.
        initView();
        initData();
    }

    private void initView() {
        img = findViewById(ViewIds6.iv_tracking_img);
        nameView = findViewById(ViewIds6.tv_tacking_name);
        skuNameView = findViewById(ViewIds6.tv_tacking_skuName);
        tackingDateView = findViewById(ViewIds6.tv_tacking_date);
        orderNoView = findViewById(ViewIds6.tv_tacking_orderNo);
        arrivalTimeView = findViewById(ViewIds6.tv_tacking_arrivalTime);
        trackingNoView = findViewById(ViewIds6.tv_tacking_trackingNo);
        carrierView = findViewById(ViewIds6.tv_tacking_carrier);
        recycler = findViewById(ViewIds6.rl_tracking_recycler);
        notificationContainer = findViewById(ViewIds6.rl_notificationContainer);
        titleView = findViewById(ViewIds6.tv_notify_title);
        subTitleView = findViewById(ViewIds6.tv_notify_subTitle);
    }

    private void initData() {
        // The intent extra is read only when the inherited showDetailId is still empty, so a value
        // already set on it keeps priority.
        if (TextUtils.isEmpty(showDetailId)) {
            showDetailId = getIntent().getStringExtra("showDetailId");
        }
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty mutable list so the recycler has an adapter before the network
        // reply; buildTracking swaps the events in later.
        trackingAdapter = new TrackingAdapter(new ArrayList<>());
        recycler.setAdapter(trackingAdapter);
        requestTasking();
    }

    /**
     * Each label line follows one pattern. A localized prefix is appended, and when the value is
     * non-empty it is appended too, with a span covering only the value, from prefix length to
     * total length. For a 10-character prefix and the value A123, the span covers characters 10 to
     * 14. With an empty value only the bare prefix is shown.
     */
    private void buildTracking(TrackingOutput tracking) {
        String showOrderId = tracking.getShowOrderId();
        StringBuilder orderNo = new StringBuilder();
        String order_no = getString(StringResources3.order_no);
        orderNo.append(order_no);
        // Product image, name and SKU are set only when the order detail is present; otherwise
        // those views keep what the layout gives them.
        if (null != tracking.getOrderDetailOutput()) {
            String imgUrl = tracking.getOrderDetailOutput().getImgUrl();
            String skuName = tracking.getOrderDetailOutput().getSkuName();
            String goodsName = tracking.getOrderDetailOutput().getGoodsName();
            GlideUtils.intoRounded(this, img, imgUrl);
            nameView.setText(goodsName);
            skuNameView.setText(skuName);
        }
        if (StringUtils.isNotEmpty(showOrderId)) {
            orderNo.append(showOrderId);
            SpannableString spannableString = new SpannableString(orderNo.toString());
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), order_no.length(), orderNo.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            orderNoView.setText(spannableString);
        } else {
            orderNoView.setText(orderNo.toString());
        }

        String createTimeStr = tracking.getCreateTimeStr();
        StringBuilder tackingTime = new StringBuilder();
        String date_time = getString(StringResources3.date_time);
        tackingTime.append(date_time);
        if (StringUtils.isNotEmpty(createTimeStr)) {
            tackingTime.append(createTimeStr);
            SpannableString spannableString = new SpannableString(tackingTime.toString());
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), date_time.length(), tackingTime.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tackingDateView.setText(spannableString);
        } else {
            tackingDateView.setText(tackingTime.toString());
        }

        String arrivalTime = tracking.getArrivalTime();
        StringBuilder arrivalTimeStr = new StringBuilder();
        String estimated_time = getString(StringResources3.estimated_time);
        arrivalTimeStr.append(estimated_time);
        if (StringUtils.isNotEmpty(arrivalTime)) {
            arrivalTimeStr.append(arrivalTime);
            SpannableString spannableString = new SpannableString(arrivalTimeStr.toString());
            // The estimated arrival value gets a fixed foreground colour instead of the bold style
            // used on the other value lines.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FDA12B"));
            spannableString.setSpan(colorSpan, estimated_time.length(), arrivalTimeStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            arrivalTimeView.setText(spannableString);
        } else {
            arrivalTimeView.setText(arrivalTimeStr.toString());
        }

        String deliveryChannelOut = tracking.getDeliveryChannelOut();
        String stockNoOut = tracking.getStockNoOut();
        List<TrackingOutput.TrackingEventOutput> eventsTextOut = tracking.getEventsTextOut();

        StringBuilder carrierStr = new StringBuilder();
        String carrier = getString(StringResources3.carrier);
        carrierStr.append(carrier);
        // Carrier and tracking-number lines are hidden entirely when their value is empty. The
        // order number, date and arrival lines stay visible with just their label.
        if (StringUtils.isNotEmpty(deliveryChannelOut)) {
            carrierStr.append(deliveryChannelOut);
            SpannableString spannableString = new SpannableString(carrierStr.toString());
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), carrier.length(), carrierStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            carrierView.setText(spannableString);
            carrierView.setVisibility(View.VISIBLE);
        } else {
            carrierView.setText(carrierStr.toString());
            carrierView.setVisibility(View.GONE);
        }

        StringBuilder trackingNoStr = new StringBuilder();
        String tracking_no = getString(StringResources3.tracking_no2);
        trackingNoStr.append(tracking_no);
        if (StringUtils.isNotEmpty(stockNoOut)) {
            trackingNoStr.append(stockNoOut);
            SpannableString spannableString = new SpannableString(trackingNoStr.toString());
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), tracking_no.length(), trackingNoStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            trackingNoView.setText(spannableString);
            trackingNoView.setVisibility(View.VISIBLE);
        } else {
            trackingNoView.setText(trackingNoStr.toString());
            trackingNoView.setVisibility(View.GONE);
        }
        // The event list and the notification banner are touched only when events exist. With no
        // events the adapter keeps its previous data and the banner keeps its layout visibility.
        if (!CollectionUtils.isEmpty(eventsTextOut)) {
            trackingAdapter.replaceData(eventsTextOut);
            NotificationOutput noticeInfoOutput = tracking.getNoticeInfoOutput();
            if (noticeInfoOutput != null) {
                // The banner needs both a notice object and its show flag. Title and subtitle are
                // each revealed only when non-empty and are not hidden again here.
                if (noticeInfoOutput.isIsShow()) {
                    notificationContainer.setVisibility(View.VISIBLE);
                    String title = noticeInfoOutput.getTitle();
                    String subTitle = noticeInfoOutput.getSubTitle();
                    if (StringUtils.isNotEmpty(title)) {
                        titleView.setVisibility(View.VISIBLE);
                        titleView.setText(title);
                    }
                    if (StringUtils.isNotEmpty(subTitle)) {
                        subTitleView.setVisibility(View.VISIBLE);
                        subTitleView.setText(subTitle);
                    }
                } else {
                    notificationContainer.setVisibility(View.GONE);
                }
            } else {
                notificationContainer.setVisibility(View.GONE);
            }
        }
    }

    private void requestTasking() {
        // Without an id there is nothing to query, so the activity finishes right away instead of
        // showing empty views.
        if (TextUtils.isEmpty(showDetailId)) {
            finish();
            return;
        }
        API.queryTrackDetail(this, showDetailId, new ResponseListener<JsonResponse<TrackingOutput>>() {
            // Errors get only the base listener's handling, and the screen stays in its empty
            // initial state.
            @Override
            public void onError(HError hError) {
                super.onError(hError);
            }

            @Override
            public void onSuccess(JsonResponse<TrackingOutput> result) {
                // Replies with no body or no data are ignored, leaving the views as initialized.
                if (null != result && null != result.getData()) {
                    TrackingOutput data = result.getData();
                    buildTracking(data);
                }
            }
        });
    }
}

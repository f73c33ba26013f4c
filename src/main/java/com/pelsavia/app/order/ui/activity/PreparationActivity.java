/*
 * Loads one preparation record and paints it into a fixed set of views. onCreate inflates the
 * layout, initView caches the views, initData settles the id and attaches an empty event adapter,
 * and requestPreparation sends the request. Only a successful response with data reaches
 * buildPreparation, which fills the goods block, the label rows through setLabelValue, the event
 * list and the notice block. An error goes to the listener's base handling and leaves the views as
 * laid out.
 */
package com.pelsavia.app.order.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.NotificationOutput;
import com.pelsavia.app.api.output.PreparationOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.order.ui.adapter.PreparationAdapter;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.ui.activity.SchemeToolbarBaseActivity;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.ArrayList;

import unnamed.StringResources3;
import unnamed.ViewIds6;

/**
 * 备货详情: an order line that is still being prepared for shipping. Shows the goods, the order
 * number and milestone times (ordered, paid, shipped, estimated arrival), the notice and the
 * preparation events, all from one cms/order/queryPreparationDetails request for showDetailId
 * (router extra, or the "/preparationDetail" link).
 */
@Route(path = "/order/PreparationActivity")
public class PreparationActivity extends SchemeToolbarBaseActivity {
    private ImageView img;
    /**
     * The order-number and four time views are label rows that setLabelValue hides when their
     * value is empty; the two name views are written directly.
     */
    private TextView nameView, skuNameView, orderNoView, createTimeView, payTimeView, deliveryTimeView, etaTimeView;
    private TextView titleView, subTitleView;
    /**
     * Parent of the two notice lines; hidden unless the response carries a notice flagged to be
     * shown.
     */
    private View notificationContainer;
    private RecyclerView recycler;
    /**
     * Created empty in initData so the list exists before the response arrives; its rows are
     * replaced only by a non-empty event list.
     */
    private PreparationAdapter preparationAdapter;

    /**
     * The layout must be set before initView looks up views, and initView must run before
     * initData, which uses the recycler.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preparation);
        setTitle(StringResources3.preparation_details);
        initView();
        initData();
    }

    /**
     * Must run after setContentView, because the lookups search the inflated layout and an id
     * missing from it yields null.
     */
    private void initView() {
        img = findViewById(ViewIds6.iv_tracking_img);
        nameView = findViewById(ViewIds6.tv_tacking_name);
        skuNameView = findViewById(ViewIds6.tv_tacking_skuName);
        orderNoView = findViewById(ViewIds6.tv_tacking_orderNo);
        createTimeView = findViewById(ViewIds6.tv_tacking_date);
        payTimeView = findViewById(R.id.tv_preparation_pay_time);
        deliveryTimeView = findViewById(R.id.tv_preparation_delivery_time);
        etaTimeView = findViewById(ViewIds6.tv_tacking_arrivalTime);
        recycler = findViewById(ViewIds6.rl_tracking_recycler);
        notificationContainer = findViewById(ViewIds6.rl_notificationContainer);
        titleView = findViewById(ViewIds6.tv_notify_title);
        subTitleView = findViewById(ViewIds6.tv_notify_subTitle);
    }

    /**
     * A showDetailId from the link wins; the intent extra is read only when it is empty.
     */
    private void initData() {
        if (TextUtils.isEmpty(showDetailId)) {
            showDetailId = getIntent().getStringExtra("showDetailId");
        }
        recycler.setLayoutManager(new LinearLayoutManager(this));
        preparationAdapter = new PreparationAdapter(new ArrayList<>());
        recycler.setAdapter(preparationAdapter);
        requestPreparation();
    }

    /**
     * Without an id there is nothing to query, so the screen closes itself.
     */
    private void requestPreparation() {
        if (TextUtils.isEmpty(showDetailId)) {
            finish();
            return;
        }
        API.getPreparationData(this, showDetailId, new ResponseListener<JsonResponse<PreparationOutput>>() {
            @Override
            public void onError(HError hError) {
                // Nothing beyond the base handler happens here; the screen keeps the layout's
                // defaults.
                super.onError(hError);
            }

            @Override
            public void onSuccess(JsonResponse<PreparationOutput> result) {
                // A missing body leaves every view untouched.
                if (null != result && null != result.getData()) {
                    buildPreparation(result.getData());
                }
            }
        });
    }

    private void buildPreparation(PreparationOutput preparation) {
        GoodsOrderInfoOutput orderInfo = preparation.getOrderInfo();
        // Without order info the image and both names keep their layout defaults, but the rows
        // below are still filled.
        if (null != orderInfo) {
            GlideUtils.intoRounded(this, img, orderInfo.getImgUrl());
            nameView.setText(orderInfo.getGoodsName());
            skuNameView.setText(orderInfo.getSkuName());
        }
        // Only this label gets a separating space appended here; the time labels are used as their
        // string resources give them.
        setLabelValue(orderNoView, getString(StringResources3.order_no) + " ", preparation.getShowOrderId());
        setLabelValue(createTimeView, getString(R.string.routes_order_time), preparation.getCreateTime());
        setLabelValue(payTimeView, getString(R.string.routes_pay_time), preparation.getPaySuccessTime());
        setLabelValue(deliveryTimeView, getString(R.string.routes_delivery_time), preparation.getDeliveryTime());
        setLabelValue(etaTimeView, getString(R.string.routes_eta_time), preparation.getEtaTime());

        // A null or empty event list leaves the adapter as it is (empty on first load) rather than
        // clearing it.
        if (CollectionUtils.isNotEmpty(preparation.getEvents())) {
            preparationAdapter.replaceData(preparation.getEvents());
        }

        NotificationOutput noticeInfoOutput = preparation.getNoticeInfoOutput();
        // Both a notice object and its show flag are needed; otherwise the whole block is hidden,
        // even if it has text.
        if (noticeInfoOutput != null && noticeInfoOutput.isIsShow()) {
            notificationContainer.setVisibility(View.VISIBLE);
            String title = noticeInfoOutput.getTitle();
            String subTitle = noticeInfoOutput.getSubTitle();
            // Each line hides on its own when empty, so a notice may show only a title or only a
            // subtitle; the container stays visible even if both are empty.
            titleView.setVisibility(StringUtils.isNotEmpty(title) ? View.VISIBLE : View.GONE);
            titleView.setText(title);
            subTitleView.setVisibility(StringUtils.isNotEmpty(subTitle) ? View.VISIBLE : View.GONE);
            subTitleView.setText(subTitle);
        } else {
            notificationContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows "label value" with the value in bold; a row without a value is hidden.
     */
    private void setLabelValue(TextView view, String label, String value) {
        // An empty value hides the row instead of showing a bare label.
        if (StringUtils.isEmpty(value)) {
            view.setVisibility(View.GONE);
            return;
        }
        String text = label + value;
        SpannableString spannableString = new SpannableString(text);
        // The bold span starts right after the label. Example: label "Order No. " (10 chars) and
        // value "A123" give "Order No. A123", bold from 10 to 14, so only "A123" is bold.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), label.length(), text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText(spannableString);
        // Set back to visible so a row hidden by an earlier empty value reappears once it has one.
        view.setVisibility(View.VISIBLE);
    }
}

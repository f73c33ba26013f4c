/*
 * Shows the logistics details of one return-and-refund shipment. The send-back id comes from the
 * launching intent, the details are fetched from the API, and buildTracking fills the screen from
 * the response: a horizontal package picker, a status banner, an item list, carrier and
 * tracking-number lines, tracking events and an order summary. The selected package index
 * currentPosition is shared state: buildTracking sets it from the server's current package id,
 * picker taps change it, and the contact and tracking handlers read the package at that index. The
 * notification-permission banner is rechecked on every resume.
 */
package com.pelsavia.app.order.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.CustomerServiceInput;
import com.pelsavia.app.api.output.ContactMethodOutput;
import com.pelsavia.app.api.output.CustomerServiceItemOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.HistoryPackageInfoOutput;
import com.pelsavia.app.api.output.LogisticsDetailsOutput;
import com.pelsavia.app.api.output.NotificationOutput;
import com.pelsavia.app.api.output.PackageInfoOutput;
import com.pelsavia.app.api.output.TrackingOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.ActivityUtils;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.order.ui.adapter.LogisticsItemsAdapter;
import com.pelsavia.app.order.ui.adapter.LogisticsPackageAdapter;
import com.pelsavia.app.order.ui.adapter.TrackingAdapter;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.EmptyViewStateManager;
import com.pelsavia.app.services.ui.activity.SchemeToolbarBaseActivity;
import com.pelsavia.app.services.widget.EmptyView;
import com.pelsavia.app.services.widget.dialog.LogisticsContactDialog;
import com.pelsavia.app.services.widget.dialog.LogisticsRecordDialog;

import java.util.ArrayList;
import java.util.List;

import androidx.core.app.NotificationManagerCompat;
import unnamed.StringResources3;
import unnamed.ViewIds6;

/**
 * @see 退货退款物流详情
 */
@Route(path = "/order/RefundLogisticsActivity")
public class RefundLogisticsActivity extends SchemeToolbarBaseActivity {

    private TextView tvPackageTitle, tvPackageStatus, tvPackageStatusDesc, tvOpen, tvCarrier;
    private TextView tvOrderId, tvDate, tvPaymentTime;
    private TextView tvContact, tvETA;
    private TextView trackNo, lastMileTrackNo;
    private ImageView ivCopy, ivClose;
    private RecyclerView packageRecyclerView, itemsRecyclerView, trackRecyclerView;
    private RelativeLayout rlItems, rlNotification, rlPackageStatus, rlOrderInfo, rlTrack;
    private View viewSpace, viewTrack;
    //adapter
    private LogisticsPackageAdapter logisticsPackageAdapter;
    private LogisticsItemsAdapter logisticsItemsAdapter;
    private TrackingAdapter trackingAdapter;
    //data
    private int currentPosition = 0;
    /**
     * Comes from the response's package list and stays null until a successful response with data
     * arrives. Each item's select flag drives the picker's highlight.
     */
    private List<PackageInfoOutput> packageInfoOutputList;
    /**
     * Full response body. It holds the current package id and the order fields, and the copy
     * handler reads the order id from it.
     */
    private LogisticsDetailsOutput logisticsDetailsOutput;
    /**
     * Read from the "sendBackId" intent extra. It is 0 when the extra is absent.
     */
    private int sendBackId;

    /**
     * Switched to the empty state when the details request fails, and hidden after any successful
     * callback.
     */
    private EmptyView emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView must run before initData and initEvent, because the request callback and the
        // listeners use the views and adapters it creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        setTitle(StringResources3.tracking_detail);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        tvPackageTitle = findViewById(ViewIds6.tv_title);
        packageRecyclerView = findViewById(ViewIds6.package_recycler_view);
        // Packages scroll sideways, one card per package.
        packageRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        logisticsPackageAdapter = new LogisticsPackageAdapter();
        packageRecyclerView.setAdapter(logisticsPackageAdapter);
        packageRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the first card gets a left inset, and every card gets a right inset. With
                // three cards this gives 10dp before the first card, 10dp between cards and 10dp
                // after the last, with no doubled gaps.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = SizeUtils.dp2px(10);
                }
                outRect.right = SizeUtils.dp2px(10);
            }
        });

        rlPackageStatus = findViewById(ViewIds6.rl_package_status);
        tvPackageStatus = findViewById(ViewIds6.tv_package_status_title);
        tvPackageStatusDesc = findViewById(ViewIds6.tv_package_status_desc);

        rlNotification = findViewById(ViewIds6.rl_notification);
        tvETA = findViewById(ViewIds6.tv_eta);
        tvOpen = findViewById(ViewIds6.tv_subscribe);
        ivClose = findViewById(ViewIds6.iv_close);

        itemsRecyclerView = findViewById(ViewIds6.items_recycler_view);
        itemsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        logisticsItemsAdapter = new LogisticsItemsAdapter();
        itemsRecyclerView.setAdapter(logisticsItemsAdapter);

        //物流信息
        trackNo = findViewById(ViewIds6.tv_tacking_trackingNo);//运单号
        lastMileTrackNo = findViewById(ViewIds6.tv_last_mile_trackingNo);
        tvContact = findViewById(ViewIds6.tv_contact);
        tvCarrier = findViewById(ViewIds6.tv_tacking_carrier);//承运商
        rlTrack = findViewById(ViewIds6.rl_track);
        viewTrack = findViewById(ViewIds6.view_space_track);

        trackRecyclerView = findViewById(ViewIds6.rl_tracking_recycler);
        trackRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list so it exists before data arrives.
        // showLogisticsInfo replaces its rows for each selected package.
        trackingAdapter = new TrackingAdapter(new ArrayList<>());
        trackRecyclerView.setAdapter(trackingAdapter);

        //订单详情
        tvOrderId = findViewById(ViewIds6.tv_details_orderId);
        tvDate = findViewById(ViewIds6.tv_details_orderTime);
        ivCopy = findViewById(ViewIds6.iv_copy);
        tvPaymentTime = findViewById(ViewIds6.tv_payment_time);

        rlItems = findViewById(ViewIds6.rl_package_info);

        rlOrderInfo = findViewById(ViewIds6.rl_order_details);
        viewSpace = findViewById(ViewIds6.view_space);

        emptyView = findViewById(ViewIds6.tv_empty_view);

    }

    private void initData() {
        // A missing extra yields 0, which passes the check and is requested. Only a negative id
        // closes the screen without a request.
        sendBackId = getIntent().getIntExtra("sendBackId", 0);
        if (sendBackId < 0) {
            finish();
            return;
        }
        getLogisticsDetails();
    }

    private void initEvent() {
        logisticsPackageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap marks only the tapped package as selected and clears every other flag. For
            // example, tapping index 2 of four packages sets items 0, 1 and 3 to false and item 2
            // to true; the whole picker is then redrawn and the detail sections are rebuilt for
            // that package.
            currentPosition = position;
            for (int i = 0; i < packageInfoOutputList.size(); i++) {
                if (i == currentPosition) {
                    packageInfoOutputList.get(i).setSelect(true);
                } else {
                    packageInfoOutputList.get(i).setSelect(false);
                }
            }
            logisticsPackageAdapter.notifyDataSetChanged();
            showLogisticsInfo(packageInfoOutputList.get(currentPosition));

        });


        tvOpen.setOnClickListener(v -> {
            Intent intent = new Intent();
            // From Android O on, the standard package extra opens this app's notification page.
            // Older versions get "app_package" and "app_uid" extras instead. On return, onResume
            // re-evaluates the banner.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, this.getPackageName());
            } else {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra("app_package", getPackageName());
                intent.putExtra("app_uid", getApplicationInfo().uid);
            }
            startActivity(intent);
        });

        // Closing hides the banner only until the next onResume, which shows it again if
        // notifications are still disabled.
        ivClose.setOnClickListener(v -> rlNotification.setVisibility(View.GONE));

        //复制
        ivCopy.setOnClickListener(v -> {
            // The button does nothing until the details have loaded.
            if (logisticsDetailsOutput == null) {
                return;
            }
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // Copies the same display order id that showOrderDetailInfo puts in tvOrderId, as
            // unlabeled plain text.
            ClipData mClipData = ClipData.newPlainText(null, logisticsDetailsOutput.getShowOrderId());
            cm.setPrimaryClip(mClipData);
            ToastUtils.showLong(StringResources3.copy_success);
        });


        tvContact.setOnClickListener(view -> {
            // Uses the contact methods of the package currently selected in the picker. The link
            // is only visible when that package has a last-mile number, as set in
            // showLogisticsInfo.
            PackageInfoOutput packageInfoOutput = packageInfoOutputList.get(currentPosition);
            List<ContactMethodOutput> contactInfo = packageInfoOutput.getContactInfo();
            LogisticsContactDialog dialog = new LogisticsContactDialog(this, contactInfo);
            dialog.show();
        });

        trackingAdapter.setTrackClickListener(expanded -> {
            // When the adapter reports the expanded state, the history dialog opens only if the
            // selected package has a history record with at least one event. Otherwise nothing is
            // shown, and the early return skips the customer-service request.
            if (expanded) {
                PackageInfoOutput packageInfoOutput = packageInfoOutputList.get(currentPosition);
                if (packageInfoOutput != null) {
                    HistoryPackageInfoOutput historyPackageInfoOutput = packageInfoOutput.getHistoryPackageInfoOutput();
                    if (historyPackageInfoOutput != null) {
                        if (!CollectionUtils.isEmpty(historyPackageInfoOutput.getEvents())) {

                            LogisticsRecordDialog logisticsRecordDialog = new LogisticsRecordDialog(this, historyPackageInfoOutput.getStockNoOut(), historyPackageInfoOutput.getEvents());
                            logisticsRecordDialog.show();
                        }
                    }
                }
                return;
            }

            // Any other callback from the tracking list requests the customer-service page
            // instead.
            getCustomerServiceData(orderId, showDetailId);
        });

    }


    private void getCustomerServiceData(String orderId, String showDetailId) {
        CustomerServiceInput customerServiceInput = new CustomerServiceInput();
        // The request always asks for the fixed "customsSeizureWithoutReissuance" resource, and
        // the passed arguments are not added to the input.
        customerServiceInput.setResourceName("customsSeizureWithoutReissuance");
        API.getCustomerServiceDataV2(this, customerServiceInput, true, new ResponseListener<JsonResponse<CustomerServiceItemOutput>>() {
            @Override
            public void onError(HError error) {
            }

            @Override
            public void onSuccess(JsonResponse<CustomerServiceItemOutput> response) {
                // Only acts when the response carries a non-empty url; a missing body, data or url
                // is silently dropped.
                if (response != null && response.getData() != null && !TextUtils.isEmpty(response.getData().getUrl())) {
                    String url = response.getData().getUrl();
                    // Login state is checked when the response arrives, not when tapped. A
                    // logged-out user is sent to login and the url is discarded.
                    if (App.getInstance().getUser_2().getIsLogin()) {
                        // http and https urls open in the bridged web view. Any other url is
                        // treated as an in-app scheme and routed from the top activity.
                        if (url.startsWith("http:") || url.startsWith("https:")) {
                            ActivityManager.bridgeWebView(url, "");
                        } else {
                            // 非http开头的scheme
                            try {
                                // Routing failures are caught and printed, so a malformed scheme
                                // does not crash the response callback.
                                ActivityManager.pageSkipByScheme(ActivityUtils.getTopActivity(), url);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    } else {
                        ActivityManager.login(2);
                    }
                }
            }
        });
    }

    private void getLogisticsDetails() {
        API.queryRefundLogisticsDetails(this, sendBackId, new ResponseListener<JsonResponse<LogisticsDetailsOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                // A failed load leaves only the empty view, and the detail sections stay as laid
                // out.
                emptyView.setEmptyStatus();
            }

            @Override
            public void onSuccess(JsonResponse<LogisticsDetailsOutput> response) {
                // With a null body or data, nothing is built, but the empty view is still hidden.
                if (response != null && response.getData() != null) {
                    logisticsDetailsOutput = response.getData();
                    packageInfoOutputList = logisticsDetailsOutput.getPackageList();
                    buildTracking();
                }
                EmptyViewStateManager.setEmptyViewHide(emptyView);
            }
        });
    }

    /**
     * Selects the package whose id equals the response's current package id and clears the others.
     * For example, with ids 11, 12 and 13 and a current id of 12, currentPosition becomes 1, items
     * 0 and 2 are cleared, and item 1 is set selected afterwards. If no id matches,
     * currentPosition keeps its previous value, which is 0 on first load. The list is expected to
     * hold at least one package, since it is indexed at currentPosition.
     */
    private void buildTracking() {
        //select current package with id

        int currentPackageId = logisticsDetailsOutput.getCurrentPackageId();
        for (int i = 0; i < packageInfoOutputList.size(); i++) {
            if (currentPackageId == packageInfoOutputList.get(i).getPackageId()) {
                currentPosition = i;
            } else {
                packageInfoOutputList.get(i).setSelect(false);
            }
        }
        packageInfoOutputList.get(currentPosition).setSelect(true);
        //package adapter
        logisticsPackageAdapter.setNewData(packageInfoOutputList);
        // Scrolls so the preselected card is visible even when it is not the first one.
        packageRecyclerView.scrollToPosition(currentPosition);
        // With one package there is nothing to choose, so the picker and its title are hidden.
        // They are never shown again on this screen.
        if (packageInfoOutputList.size() == 1) {
            packageRecyclerView.setVisibility(View.GONE);
            tvPackageTitle.setVisibility(View.GONE);
        }

        //notification
        showNotification();

        //show logistics info
        showLogisticsInfo(packageInfoOutputList.get(currentPosition));

        //order info
        showOrderDetailInfo();
    }


    private void showOrderDetailInfo() {
        // The whole order block is hidden when there is no display order id. Otherwise the id,
        // creation time and payment time are filled in.
        if (TextUtils.isEmpty(logisticsDetailsOutput.getShowOrderId())) {
            rlOrderInfo.setVisibility(View.GONE);
            return;
        }
        rlOrderInfo.setVisibility(View.VISIBLE);
        tvOrderId.setText(logisticsDetailsOutput.getShowOrderId());
        tvDate.setText(logisticsDetailsOutput.getCreateTime());
        tvPaymentTime.setText(logisticsDetailsOutput.getPaySuccessTime());
    }

    /**
     * Runs on load and on every picker tap. Most sections set their visibility in both branches,
     * so the state of a previously shown package does not linger.
     */
    private void showLogisticsInfo(PackageInfoOutput packageInfoOutput) {
        NotificationOutput notificationOutput = packageInfoOutput.getNoticeInfoOutput();
        if (notificationOutput != null) {
            rlPackageStatus.setVisibility(View.VISIBLE);
            tvPackageStatus.setText(notificationOutput.getTitle());
            tvPackageStatusDesc.setText(notificationOutput.getSubTitle());
        } else {
            rlPackageStatus.setVisibility(View.GONE);
        }
        List<GoodsOrderInfoOutput> orderInfo = packageInfoOutput.getOrderInfoList();
        // The item list is replaced even when empty, so items from the previous package are
        // cleared before the block is hidden.
        logisticsItemsAdapter.setNewData(orderInfo);
        if (CollectionUtils.isEmpty(orderInfo)) {
            rlItems.setVisibility(View.GONE);
            viewSpace.setVisibility(View.GONE);
        } else {
            rlItems.setVisibility(View.VISIBLE);
            viewSpace.setVisibility(View.VISIBLE);
        }

        String carrier = packageInfoOutput.getCarrier();

        String trackNoOut = packageInfoOutput.getStockNoOut();

        List<TrackingOutput.TrackingEventOutput> trackingInfo = packageInfoOutput.getEvents();

        if (TextUtils.isEmpty(packageInfoOutput.getEtaTime())) {
            tvETA.setVisibility(View.GONE);
        } else {
            tvETA.setVisibility(View.VISIBLE);
            tvETA.setText("ETA: " + packageInfoOutput.getEtaTime());
            // Fill-and-stroke with a 1px stroke thickens the ETA text without a bold typeface.
            tvETA.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);//实心
            tvETA.getPaint().setStrokeWidth(1f);//加粗一个像素
        }

        // Each line is a label followed by a value, with a bold span over the value only. For
        // example, a 9-character label and a 3-character carrier give a span from 9 to 12.
        StringBuilder tmp = new StringBuilder();
        String str = getString(StringResources3.carrier);
        tmp.append(str);
        if (StringUtils.isNotEmpty(carrier)) {
            tmp.append(carrier);
            SpannableString spn = new SpannableString(tmp.toString());
            spn.setSpan(new StyleSpan(Typeface.BOLD), str.length(), tmp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvCarrier.setText(spn);
            tvCarrier.setVisibility(View.VISIBLE);
        } else {
            // Without a carrier, only the label is set, and the line is hidden.
            tvCarrier.setText(tmp.toString());
            tvCarrier.setVisibility(View.GONE);
        }

        tmp = new StringBuilder();
        str = getString(StringResources3.tracking_no2);
        tmp.append(str);
        if (StringUtils.isNotEmpty(trackNoOut)) {
            tmp.append(trackNoOut);
            SpannableString spn = new SpannableString(tmp.toString());
            spn.setSpan(new StyleSpan(Typeface.BOLD), str.length(), tmp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            trackNo.setText(spn);
            trackNo.setVisibility(View.VISIBLE);
        } else {
            trackNo.setText(tmp.toString());
            trackNo.setVisibility(View.GONE);
        }


        tmp = new StringBuilder();
        str = getString(StringResources3.last_mile_track_no);
        tmp.append(str);
        String lastMileTrackNo = packageInfoOutput.getTailNo();
        // The last-mile number controls both its own line and the contact link, so packages
        // without one offer no contact dialog.
        if (!TextUtils.isEmpty(lastMileTrackNo)) {
            tmp.append(lastMileTrackNo);
            SpannableString spn = new SpannableString(tmp.toString());
            spn.setSpan(new StyleSpan(Typeface.BOLD), str.length(), tmp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            this.lastMileTrackNo.setVisibility(View.VISIBLE);
            this.lastMileTrackNo.setText(spn);
            tvContact.setVisibility(View.VISIBLE);
        } else {
            this.lastMileTrackNo.setVisibility(View.GONE);
            tvContact.setVisibility(View.GONE);
        }

        //tracking
        if (CollectionUtils.isEmpty(trackingInfo)) {
            trackRecyclerView.setVisibility(View.GONE);
        } else {
            trackRecyclerView.setVisibility(View.VISIBLE);
        }
        viewTrack.setVisibility(View.VISIBLE);
        rlTrack.setVisibility(View.VISIBLE);
        // The adapter receives the package's custom status before the event rows are replaced.
        trackingAdapter.setCustomStatus(packageInfoOutput.getCustomStatus());
        trackingAdapter.replaceData(trackingInfo);

    }


    private void showNotification() {
        // The banner prompting the user to enable notifications shows only while notifications are
        // disabled for the app.
        boolean notificationEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        rlNotification.setVisibility(notificationEnabled ? View.GONE : View.VISIBLE);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rerunning the check here updates the banner after the user returns from system settings.
        // It also runs right after onCreate, so the banner can appear before the details request
        // completes.
        showNotification();
    }
}

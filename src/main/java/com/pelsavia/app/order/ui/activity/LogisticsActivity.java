/*
 * Shows the logistics details of one order and lets the user switch between its packages. onCreate
 * binds views and creates the adapters, reads the ids, requests the details, and then wires the
 * listeners. A successful response fills logisticsDetailsOutput and packageInfoOutputList, and
 * buildTracking picks the starting package and draws it. The package strip, contact button and
 * tracking callbacks then read the shared packageInfoOutputList through currentPosition. It also
 * shows a prompt to enable notifications, checked again on every resume, a banner loaded after the
 * details, order id copying, and a customer-service link opened from the tracking list.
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
import android.text.TextPaint;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.BannerInput;
import com.pelsavia.app.api.input.CustomerServiceInput;
import com.pelsavia.app.api.input.LogisticsInput;
import com.pelsavia.app.api.output.ContactMethodOutput;
import com.pelsavia.app.api.output.CustomerServiceItemOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.HistoryPackageInfoOutput;
import com.pelsavia.app.api.output.LogisticsDetailsOutput;
import com.pelsavia.app.api.output.NotificationOutput;
import com.pelsavia.app.api.output.PackageInfoOutput;
import com.pelsavia.app.api.output.ResourceBannerOutput;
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
import com.pelsavia.app.services.widget.ResourceBannerView;
import com.pelsavia.app.services.widget.dialog.LogisticsContactDialog;
import com.pelsavia.app.services.widget.dialog.LogisticsRecordDialog;

import java.util.ArrayList;
import java.util.List;

import androidx.core.app.NotificationManagerCompat;
import unnamed.StringResources3;
import unnamed.ViewIds6;

@Route(path = "/order/LogisticsActivity")
public class LogisticsActivity extends SchemeToolbarBaseActivity {

    private TextView tvPackageTitle;
    private RecyclerView packageRecyclerView;
    private LogisticsPackageAdapter logisticsPackageAdapter;
    /**
     * Set only from the details response; every per-package listener indexes it with
     * currentPosition.
     */
    private List<PackageInfoOutput> packageInfoOutputList;
    /**
     * Index of the package on display. It starts at 0, so if no package matches the current
     * package id on the first load, buildTracking falls back to the first entry.
     */
    private int currentPosition = 0;
    private RelativeLayout rlPackageStatus;
    private TextView tvPackageStatus;
    private TextView tvPackageStatusDesc;
    private RecyclerView itemsRecyclerView;
    private LogisticsItemsAdapter logisticsItemsAdapter;
    private TextView trackNo;
    private TextView lastMileTrackNo;
    private TextView tvContact;
    private TextView tvCarrier;
    private RelativeLayout rlTrack;
    private RecyclerView trackRecyclerView;
    private TrackingAdapter trackingAdapter;
    /**
     * Whole details payload, set only on a successful response; the copy button checks it for null
     * for that reason.
     */
    private LogisticsDetailsOutput logisticsDetailsOutput;
    private TextView tvOrderId;
    private TextView tvDate;
    private ImageView ivCopy;
    private TextView tvPaymentTime;
    private EmptyView emptyView;

    private RelativeLayout rlNotification;
    private TextView tvETA;
    private TextView tvOpen;
    private ImageView ivClose;
    private ResourceBannerView resourceBannerView;

    /**
     * Spacer shown together with the banner once banner data arrives.
     */
    private View viewBanner;
    /**
     * Spacer hidden and shown together with the tracking section in showLogisticsInfo.
     */
    private View viewTrack;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        setTitle(StringResources3.logistics_details);
        initView();
        initData();
        initEvent();
    }

    /**
     * The prompt is checked again on each resume, so it updates after the user returns from the
     * system settings opened by tvOpen.
     */
    @Override
    public void onResume() {
        super.onResume();
        showNotification();
    }

    private void initData() {
        // Both ids are inherited fields. The intent extras are read only when showDetailId is
        // still empty, so a value set before initData is kept and orderId is left as it was.
        if (TextUtils.isEmpty(showDetailId)) {
            showDetailId = getIntent().getStringExtra("showDetailId");
            orderId = getIntent().getStringExtra("orderId");
        }
        getLogisticsDetails();
    }

    /**
     * Finds the package whose id equals getCurrentPackageId. Example: ids [11, 12, 13] and current
     * id 12 give currentPosition 1, clear the flags on 0 and 2, and then select 1. If nothing
     * matches, every flag is cleared and the entry at the previous currentPosition is selected.
     */
    private void buildTracking() {

        int packageId = logisticsDetailsOutput.getCurrentPackageId();
        for (int i = 0; i < packageInfoOutputList.size(); i++) {
            if (packageId == packageInfoOutputList.get(i).getPackageId()) {
                currentPosition = i;
            } else {
                packageInfoOutputList.get(i).setSelect(false);
            }
        }
        packageInfoOutputList.get(currentPosition).setSelect(true);
        // The flags are set before the data is handed to the adapter, so the strip is first drawn
        // with the right package marked.
        logisticsPackageAdapter.setNewData(packageInfoOutputList);
        packageRecyclerView.scrollToPosition(currentPosition);
        // With a single package there is nothing to switch between, so the strip and its title are
        // hidden.
        if (packageInfoOutputList.size() == 1) {
            packageRecyclerView.setVisibility(View.GONE);
            tvPackageTitle.setVisibility(View.GONE);
        }
        showNotification();
        showLogisticsInfo(packageInfoOutputList.get(currentPosition));
        // Needs logisticsDetailsOutput, which is only guaranteed here, after the response has set
        // it.
        showOrderDetailInfo();

        // The banner is requested only after the details load successfully.
        getBannerData();
    }

    private void getBannerData() {
        BannerInput bannerInput = new BannerInput();
        bannerInput.setType(3);
        API.getBannerData(this, bannerInput, new ResponseListener<JsonResponse<List<ResourceBannerOutput>>>() {

            @Override
            public void onSuccess(JsonResponse<List<ResourceBannerOutput>> data) {
                // The banner spacer stays hidden unless a non-empty list arrives; request errors
                // are ignored.
                if (data != null && CollectionUtils.isNotEmpty(data.getData())) {
                    resourceBannerView.setData("001", data.getData());
                    viewBanner.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(HError error) {
            }
        });
    }

    private void getLogisticsDetails() {
        LogisticsInput logisticsInput = new LogisticsInput();
        logisticsInput.setOrderId(orderId);
        logisticsInput.setShowDetailId(showDetailId);
        API.queryLogisticsDetails(this, logisticsInput, new ResponseListener<JsonResponse<LogisticsDetailsOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                // On a failed request the empty view switches to its empty status.
                emptyView.setEmptyStatus();
            }

            @Override
            public void onSuccess(JsonResponse<LogisticsDetailsOutput> data) {
                // The page is filled only when the payload is non-null, but the empty view is
                // hidden on every success callback either way.
                if (data != null && data.getData() != null) {
                    logisticsDetailsOutput = data.getData();
                    packageInfoOutputList = logisticsDetailsOutput.getPackageList();
                    buildTracking();
                }
                EmptyViewStateManager.setEmptyViewHide(emptyView);
            }
        });
    }

    private void initEvent() {
        // Tapping a package marks only that index as selected, refreshes the strip and redraws the
        // per-package sections. Order info and the banner are not reloaded.
        logisticsPackageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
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
            }
        });
        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Both branches open the same settings action. From Android O the package goes in
                // EXTRA_APP_PACKAGE; below it, it goes in the "app_package" and "app_uid" extras.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                } else {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra("app_package", getPackageName());
                    intent.putExtra("app_uid", getApplicationInfo().uid);
                }
                startActivity(intent);
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This hides the prompt only until the next showNotification call, which runs on
                // every resume.
                rlNotification.setVisibility(View.GONE);
            }
        });

        ivCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the details load, a tap does nothing.
                if (logisticsDetailsOutput == null) return;
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText(null, logisticsDetailsOutput.getShowOrderId());
                cmb.setPrimaryClip(mClipData);
                ToastUtils.showLong(StringResources3.copy_success);
            }
        });

        tvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Contacts come from the package on display. The button is visible only when that
                // package has a tail number (see showLogisticsInfo).
                List<ContactMethodOutput> contactMethodOutputList = packageInfoOutputList.get(currentPosition).getContactInfo();
                LogisticsContactDialog dialog = new LogisticsContactDialog(LogisticsActivity.this, contactMethodOutputList);
                dialog.show();
            }
        });

        // The adapter reports a flag. True opens the history record dialog for the package on
        // display, but only when it has history with at least one event; false requests the
        // customer-service link.
        trackingAdapter.setTrackClickListener(new TrackingAdapter.TrackClickListener() {
            @Override
            public void onClick(boolean isOpenLogisticsRecordDialog) {
                if (isOpenLogisticsRecordDialog) {
                    PackageInfoOutput info = packageInfoOutputList.get(currentPosition);
                    if (null == info) return;
                    HistoryPackageInfoOutput historyPackageInfoOutput = info.getHistoryPackageInfoOutput();

                    if (null != historyPackageInfoOutput && !CollectionUtils.isEmpty(historyPackageInfoOutput.getEvents())) {
                        LogisticsRecordDialog dialog = new LogisticsRecordDialog(LogisticsActivity.this, historyPackageInfoOutput.getStockNoOut(), historyPackageInfoOutput.getEvents());
                        dialog.show();
                    }
                } else {
                    getCustomerServiceData(orderId, showDetailId);
                }
            }
        });
    }

    private void initView() {
        tvPackageTitle = findViewById(ViewIds6.tv_title);

        packageRecyclerView = findViewById(ViewIds6.package_recycler_view);
        packageRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        logisticsPackageAdapter = new LogisticsPackageAdapter();
        packageRecyclerView.setAdapter(logisticsPackageAdapter);
        // The first item gets 10dp on its left and every item gets 10dp on its right. With three
        // packages this gives 10dp before the first item, 10dp between items and 10dp after the
        // last.
        packageRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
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

        trackNo = findViewById(ViewIds6.tv_tacking_trackingNo);
        lastMileTrackNo = findViewById(ViewIds6.tv_last_mile_trackingNo);
        tvContact = findViewById(ViewIds6.tv_contact);
        tvCarrier = findViewById(ViewIds6.tv_tacking_carrier);

        rlTrack = findViewById(ViewIds6.rl_track);
        viewTrack = findViewById(ViewIds6.view_space_track);
        trackRecyclerView = findViewById(ViewIds6.rl_tracking_recycler);
        trackRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; showLogisticsInfo replaces the data with a package's events.
        trackingAdapter = new TrackingAdapter(new ArrayList<>());
        trackRecyclerView.setAdapter(trackingAdapter);

        tvOrderId = findViewById(ViewIds6.tv_details_orderId);
        tvDate = findViewById(ViewIds6.tv_details_orderTime);
        ivCopy = findViewById(ViewIds6.iv_copy);

        tvPaymentTime = findViewById(ViewIds6.tv_payment_time);

        emptyView = findViewById(ViewIds6.tv_empty_view);

        resourceBannerView = findViewById(ViewIds6.resource_banner_view);
        viewBanner = findViewById(ViewIds6.view_space_banner);
    }

    /**
     * Redraws every per-package section for one package, both after loading and on each package
     * tap. Each section is hidden when its data is empty, so nothing from a previously shown
     * package stays visible.
     */
    private void showLogisticsInfo(PackageInfoOutput info) {
        NotificationOutput noticeInfoOutput = info.getNoticeInfoOutput();
        if (null != noticeInfoOutput) {
            rlPackageStatus.setVisibility(View.VISIBLE);
            tvPackageStatus.setText(noticeInfoOutput.getTitle());
            tvPackageStatusDesc.setText(noticeInfoOutput.getSubTitle());
        } else {
            rlPackageStatus.setVisibility(View.GONE);
        }
        List<GoodsOrderInfoOutput> orderInfoList = info.getOrderInfoList();
        logisticsItemsAdapter.setNewData(orderInfoList);

        String carrier = info.getCarrier();
        String trackingNo = info.getStockNoOut();
        List<TrackingOutput.TrackingEventOutput> events = info.getEvents();

        // The ETA is made heavier by setting FILL_AND_STROKE with stroke width 1 on tvETA's own
        // paint, so this applies to all of that view's text.
        if (TextUtils.isEmpty(info.getEtaTime())) {
            tvETA.setVisibility(View.GONE);
        } else {
            tvETA.setVisibility(View.VISIBLE);
            tvETA.setText("ETA: " + info.getEtaTime());
            TextPaint trackingPaint = tvETA.getPaint();
            trackingPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            trackingPaint.setStrokeWidth(1);
        }


        // The label is the hint followed by the value, with a bold span from the hint's length to
        // the end. Example: a 9-character hint plus "ABC" bolds characters 9 to 12, which is only
        // the carrier name.
        StringBuilder str = new StringBuilder();
        String hint = getString(StringResources3.carrier);
        str.append(hint);
        if (StringUtils.isNotEmpty(carrier)) {
            str.append(carrier);
            SpannableString spannableString = new SpannableString(str.toString());
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(styleSpan, hint.length(), str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvCarrier.setText(spannableString);
            tvCarrier.setVisibility(View.VISIBLE);
        } else {
            // With no carrier, the plain hint is still set but the line is hidden.
            tvCarrier.setText(str.toString());
            tvCarrier.setVisibility(View.GONE);
        }

        // Same hint-plus-bold-value layout as the carrier line, for the outbound stock number.
        StringBuilder trackNoString = new StringBuilder();
        String trackHint = getString(StringResources3.tracking_no2);
        trackNoString.append(trackHint);
        if (StringUtils.isNotEmpty(trackingNo)) {
            trackNoString.append(trackingNo);

            SpannableString spannableString = new SpannableString(trackNoString.toString());
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(styleSpan, trackHint.length(), trackNoString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            trackNo.setText(spannableString);
            trackNo.setVisibility(View.VISIBLE);
        } else {
            trackNo.setText(trackNoString.toString());
            trackNo.setVisibility(View.GONE);
        }

        StringBuilder lastTrackNo = new StringBuilder();
        String last = getString(StringResources3.last_mile_track_no);
        lastTrackNo.append(last);

        // The tail number also decides whether the contact button is shown.
        String tailNo = info.getTailNo();
        if (!TextUtils.isEmpty(tailNo)) {
            lastTrackNo.append(tailNo);
            SpannableString spannableString = new SpannableString(lastTrackNo.toString());
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(styleSpan, last.length(), lastTrackNo.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            lastMileTrackNo.setVisibility(View.VISIBLE);
            lastMileTrackNo.setText(spannableString);

            tvContact.setVisibility(View.VISIBLE);
        } else {
            lastMileTrackNo.setVisibility(View.GONE);

            tvContact.setVisibility(View.GONE);
        }
        // With no events, the tracking section and its spacer are hidden. Otherwise the custom
        // status is handed over before replaceData, so the rows bind with it.
        if (CollectionUtils.isEmpty(events)) {
            rlTrack.setVisibility(View.GONE);
            viewTrack.setVisibility(View.GONE);
        } else {
            viewTrack.setVisibility(View.VISIBLE);
            rlTrack.setVisibility(View.VISIBLE);
            trackingAdapter.setCustomStatus(info.getCustomStatus());
            trackingAdapter.replaceData(events);
        }
    }

    // The notification prompt is only shown while notifications are disabled
    private void showNotification() {
        // isNo holds areNotificationsEnabled(); true hides the prompt.
        boolean isNo = NotificationManagerCompat.from(this).areNotificationsEnabled();
        rlNotification.setVisibility(isNo ? View.GONE : View.VISIBLE);
    }

    /**
     * Reads logisticsDetailsOutput directly, so it must run only after a successful details
     * response.
     */
    private void showOrderDetailInfo() {
        tvOrderId.setText(logisticsDetailsOutput.getShowOrderId());
        tvDate.setText(logisticsDetailsOutput.getCreateTime());
        tvPaymentTime.setText(logisticsDetailsOutput.getPaySuccessTime());
    }

    private void getCustomerServiceData(String orderId, String showDetailId) {
        CustomerServiceInput customerServiceInput = new CustomerServiceInput();
        // The link is requested by this fixed resource name.
        customerServiceInput.setResourceName("customsSeizureWithoutReissuance");

        API.getCustomerServiceDataV2(this, customerServiceInput, true, new ResponseListener<JsonResponse<CustomerServiceItemOutput>>() {
            @Override
            public void onSuccess(JsonResponse<CustomerServiceItemOutput> data) {
                if (null != data && null != data.getData()) {
                    // An empty URL in the response means nothing happens.
                    if (TextUtils.isEmpty(data.getData().getUrl())) {
                        return;
                    }
                    String url = data.getData().getUrl();
                    // A logged-in user with an http or https URL gets the web view bridge, and any
                    // other URL is routed as a scheme from the top activity, with exceptions only
                    // printed. A user who is not logged in is sent to login instead.
                    if (App.getInstance().getUser_2().getIsLogin()) {
                        if (url.startsWith("http:") || url.startsWith("https:")) {
                            ActivityManager.bridgeWebView(url, "");
                        } else {
                            try {
                                ActivityManager.pageSkipByScheme(
                                        ActivityUtils.getTopActivity(), url);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        ActivityManager.login(2);
                    }
                }
            }

            @Override
            public void onError(HError error) {
            }
        });
    }
}

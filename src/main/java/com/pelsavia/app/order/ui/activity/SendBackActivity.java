/*
 * Shows one after-sale return shipment and lets the user submit it, choosing between a
 * carrier-and-tracking path (return method 0 or 1) and a pickup-address path (return method 2).
 * The activity reads an OrderRefundOutput and two flags from its launching Intent, then builds the
 * screen in one pass: views are bound, each module is shown or hidden by return method, edit flag
 * and cargo status, and click handlers are attached. Later input arrives in two ways: EventBus
 * events from the carrier and address screens, and image-picker results that are uploaded and
 * added to a three-slot photo grid. sendBackSubmit checks the collected carrier, tracking number,
 * photo URLs or address id, posts the request, and on success broadcasts a refresh event and
 * closes.
 */
package com.pelsavia.app.order.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.isseiaoki.simplecropview.FreeCropImageView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.event.RefundEvent;
import com.pelsavia.app.api.input.CargoInfoInput;
import com.pelsavia.app.api.input.CustomerServiceInput;
import com.pelsavia.app.api.input.SendBackInput;
import com.pelsavia.app.api.item.CommentPicItem;
import com.pelsavia.app.api.output.AddressOutput;
import com.pelsavia.app.api.output.CustomerServiceItemOutput;
import com.pelsavia.app.api.output.DiscountPromptOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.OrderRefundOutput;
import com.pelsavia.app.api.output.SelectReturnMethodOutput;
import com.pelsavia.app.api.output.SingleReturnMethodOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.ActivityUtils;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.KeyboardUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.widget.helper.PermissionHelper;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.order.ui.MyRefundClickableSpan;
import com.pelsavia.app.order.ui.adapter.SelectPictureAdapter;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.DayTimeCountDownCallback;
import com.pelsavia.app.services.callback.PhotoCallback;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.PhotoManager;
import com.pelsavia.app.services.manager.TimeCountDownManager;
import com.pelsavia.app.services.ui.activity.SchemeToolbarBaseActivity;
import com.pelsavia.app.services.ui.imagepicker.activity.SelectMediaFileActivity;
import com.pelsavia.app.services.ui.imagepicker.manager.SelectionManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.widget.GlideImageLoader;
import com.pelsavia.app.services.widget.dialog.PhotoDialog;
import com.pelsavia.app.services.widget.dialog.SendBackTipsDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import unnamed.DrawableResources4;
import unnamed.StringResources3;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ViewIds6;

/**
 * 退货商品退货订单发货
 */
@Route(path = "/order/SendBackActivity")
public class SendBackActivity extends SchemeToolbarBaseActivity {
    //------------------------------------Remark Modules--------------------------------------------
    private TextView tvTimer;
    private TextView tvTitle;
    private TextView tvRemarkOne;
    private TextView tvRemarkTwo;
    private TextView tvRemarkMore;
    // send back remark record
    private RelativeLayout rlSendBackTips;
    private TextView tvSendBackTips;
    //------------------------------------Track Carrier Modules--------------------------------------------
    // track carrier module
    private RelativeLayout rlLogisticsNumber;
    private EditText etLogisticsNumber;
    private ImageView ivEdit;
    private ImageView ivSentTips;
    private TextView tvDesc;
    private RecyclerView recyclerView;
    private LinearLayout llCarrier;
    private TextView tvCarrier;
    /**
     * Carrier name picked in the carrier selector; left empty when the selector returns no name,
     * in which case the free-text etCarrier field supplies the carrier at submit time.
     */
    private String logisticsChannel;
    private LinearLayout llEditCarrier;
    private EditText etCarrier;
    private ImageView ivCarrierEdit;
    //------------------------------------Refund Items Modules--------------------------------------------
    private ImageView ivGoodsImage;
    private TextView tvGoodsName;
    private TextView tvSkuName;
    private TextView tvPrice;
    private TextView tvNum;
    //------------------------------------Submit Modules--------------------------------------------
    private LinearLayout llSubmit;
    //------------------------------------Return Method Modules--------------------------------------------
    // return method module
    private RelativeLayout rlReturnMethod;
    private TextView tvReturnType;
    private TextView tvReturnTypeDesc;
    //------------------------------------Pickup Address Modules-------------------------------------------
    // pickup address module
    private RelativeLayout rlPickupAddress;
    // 地址空模块
    private TextView tvEmptyAddress;
    // 地址填充模块
    private LinearLayout llFullAddress;
    // 编辑地址按钮
    private TextView tvEditAddress;
    private TextView tvContactInfo;
    private TextView tvAddressInfo;
    private RelativeLayout rlPickupTips;
    private TextView tvPickupTips;
    //------------------------------------Return To Modules--------------------------------------------
    // return to module
    private RelativeLayout rlReturnTo;
    private TextView tvReturnToAddress;
    private TextView tvReturnToPhone;
    private TextView tvReturnToName;
    //------------------------------------Track Package Modules--------------------------------------------
    // track package module
    private RelativeLayout rlTrackPackage;
    private TextView tvViewTrack;
    private TextView tvTrackCarrierTitle;
    private TextView tvTrackCarrierContent;
    private TextView tvTrackNumberContent;
    private ImageView ivCopyTrackNumber;
    //------------------------------------Privacy Modules--------------------------------------------
    // privacy module
    private RelativeLayout rlPrivacy;
    private TextView tvPrivacyContent;

    /**
     * Refund data passed in the Intent under "refundGoodsInfo"; every module reads from it, and
     * the activity finishes at once when it is missing.
     */
    private OrderRefundOutput orderRefundOutput;
    // 是否可编辑
    private boolean isCanEdit;
    /**
     * Selects the layout path in initData and the validation path in sendBackSubmit: 0 and 1 use
     * carrier, tracking number and photos, 2 uses a pickup address; any other value shows no
     * shipping module at all.
     */
    private int returnMethodType;
    /**
     * Copied once from orderRefundOutput in initData; values of 2 or more show the tracking module
     * on the pickup path and hide the submit button there.
     */
    private int cargoStatus;
    /**
     * Created only in carrierModule, so the picker and preview callbacks that use it run only on
     * the editable carrier path.
     */
    private SelectPictureAdapter selectPictureAdapter;
    /**
     * Backing list of the photo grid, shared with the adapter; while fewer than three photos exist
     * its last item is the ADD button, so at most three items are ever shown.
     */
    private List<CommentPicItem> picItems;
    // cloud url
    private List<String> cloudImageUrlList = new ArrayList<>();
    // local url
    private ArrayList<String> selImageList = new ArrayList<>();
    // upload cloud image list
    private List<String> imgList = new ArrayList<>();
    // address id
    private long addressId;
    /**
     * Address shown in the pickup module; replaced by address events and passed to the address
     * screen so it can start from the current choice.
     */
    private AddressOutput addressOutput;

    /**
     * Builds the whole screen in order: views must be bound in initView before initData fills
     * them, and initData may finish the activity when no refund data was passed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_back);
        // Registered here and unregistered in onDestroy so carrier and address events reach
        // onEvent only while this screen exists.
        EventBus.getDefault().register(this);
        setTitle(StringResources3.after_sale_service);
        initView();
        initData();
        initEvent();
    }

    /**
     * Binds every view and sets the starting visibility; initData decides afterwards which modules
     * to reveal.
     */
    private void initView() {
        tvTimer = findViewById(ViewIds6.tv_timer);
        tvTitle = findViewById(ViewIds6.tv_title);
        tvRemarkOne = findViewById(ViewIds6.tv_remark_one);
        tvRemarkTwo = findViewById(ViewIds6.tv_remark_two);
        tvRemarkMore = findViewById(ViewIds6.tv_remark_more);
        rlSendBackTips = findViewById(ViewIds6.rl_send_back_tips);
        tvSendBackTips = findViewById(ViewIds6.tv_send_back_tips);

        etLogisticsNumber = findViewById(ViewIds6.et_logistics_number);
        ivEdit = findViewById(ViewIds6.iv_edit);
        ivSentTips = findViewById(ViewIds6.tv_sent_tips);
        tvDesc = findViewById(ViewIds6.tv_description);
        recyclerView = findViewById(ViewIds6.recycler_view);
        // Three columns match the three-photo limit, so the photo grid fits on one row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        ivGoodsImage = findViewById(ViewIds6.iv_refund_img);
        tvGoodsName = findViewById(ViewIds6.tv_refund_name);
        tvSkuName = findViewById(ViewIds6.tv_refund_skuName);
        tvPrice = findViewById(ViewIds6.tv_refund_price);
        tvNum = findViewById(ViewIds6.tv_refund_number);

        llSubmit = findViewById(ViewIds6.ll_submit);

        rlReturnMethod = findViewById(ViewIds6.rl_return_method);
        tvReturnType = findViewById(ViewIds6.tv_return_type);
        tvReturnTypeDesc = findViewById(ViewIds6.tv_return_type_desc);

        rlPickupAddress = findViewById(ViewIds6.rl_pickup_address);
        tvEmptyAddress = findViewById(ViewIds6.tv_empty_address);
        llFullAddress = findViewById(ViewIds6.ll_full_address);
        tvEditAddress = findViewById(ViewIds6.tv_select_address);
        tvContactInfo = findViewById(ViewIds6.tv_contact_content);
        tvAddressInfo = findViewById(ViewIds6.tv_address_content);
        rlPickupTips = findViewById(ViewIds6.rl_pickup_address_tips);
        tvPickupTips = findViewById(ViewIds6.tv_pickup_tips);

        rlReturnTo = findViewById(ViewIds6.rl_return_to);
        tvReturnToAddress = findViewById(ViewIds6.tv_return_address);
        tvReturnToPhone = findViewById(ViewIds6.tv_return_phone);
        tvReturnToName = findViewById(ViewIds6.tv_return_name);

        rlLogisticsNumber = findViewById(ViewIds6.rl_logistics_number);
        llCarrier = findViewById(ViewIds6.ll_carrier);
        tvCarrier = findViewById(ViewIds6.tv_carrier);
        llEditCarrier = findViewById(ViewIds6.ll_edit_carrier);
        etCarrier = findViewById(ViewIds6.et_carrier);
        ivCarrierEdit = findViewById(ViewIds6.iv_edit_carrier);

        rlTrackPackage = findViewById(ViewIds6.rl_track_package);
        tvViewTrack = findViewById(ViewIds6.tv_view_track_package);
        tvTrackCarrierTitle = findViewById(ViewIds6.tv_track_carrier_title);
        tvTrackCarrierContent = findViewById(ViewIds6.tv_track_carrier_content);
        tvTrackNumberContent = findViewById(ViewIds6.tv_track_number_content);
        ivCopyTrackNumber = findViewById(ViewIds6.iv_copy_number);

        rlPrivacy = findViewById(ViewIds6.rl_privacy);
        tvPrivacyContent = findViewById(ViewIds6.tv_return_privacy_one);

        //初始状态只显示退货方式模块
        rlReturnMethod.setVisibility(View.VISIBLE);
        // Every module except the return method stays hidden here; initData turns on only the ones
        // that fit the return method and edit state.
        rlPickupAddress.setVisibility(View.GONE);
        rlReturnTo.setVisibility(View.GONE);
        rlLogisticsNumber.setVisibility(View.GONE);
        rlTrackPackage.setVisibility(View.GONE);
        rlPrivacy.setVisibility(View.GONE);

        // 在线客服
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Left margin separates the customer-service icon from any other view already in the
        // toolbar's right container.
        lp.setMargins(getResources().getDimensionPixelOffset(R.dimen.dp_10), 0, 0, 0);
        ImageView view = new ImageView(this);
        view.setLayoutParams(lp);
        view.setImageResource(DrawableResources4.ic_customer_service);
        view.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.padding_12), 0, getResources().getDimensionPixelOffset(R.dimen.padding_12));
        rightContainerAddOneView(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches a service link from the server and opens it; see getCustomerServiceData.
                getCustomerServiceData();
            }
        });
    }

    /**
     * Reads the Intent extras and picks the modules to show. Defaults are false for isCanEdit and
     * 0 for refundMethodType, so a caller that omits them gets the read-only carrier path.
     */
    private void initData() {
        orderRefundOutput = (OrderRefundOutput) getIntent().getSerializableExtra("refundGoodsInfo");
        isCanEdit = getIntent().getBooleanExtra("isCanEdit", false);
        returnMethodType = getIntent().getIntExtra("refundMethodType", 0);
        // Without refund data no module can be built, so the screen closes instead of showing
        // empty views.
        if (orderRefundOutput == null) {
            finish();
            return;
        }
        cargoStatus = orderRefundOutput.getCargoStatus();
        // send back head data
        sendBackHeadData();
        // return method module
        returnMethodModule();
        // refund order items module
        refundItemsModule();
        // Return methods 0 and 1 share one path: editable shows the carrier form, read-only shows
        // the stored tracking info, and both show where to send the parcel. Method 2 shows the
        // pickup address and privacy text, plus tracking once cargoStatus reaches 2.
        switch (returnMethodType) {
            case 0:
            case 1:
                // track and carrier sender module
                if (isCanEdit) {
                    carrierModule();
                } else {
                    trackPackagedModule();
                }
                // return to module
                returnToModule();
                break;
            case 2:
                // track and carrier warehouse module
                if (cargoStatus >= 2) {
                    trackPackagedModule();
                }
                // pickup address module
                pickupAddressModule();
                // privacy module
                privacyModule();
                break;
            default:
                break;
        }
        // Submit is offered when editing, or on the pickup path before cargo status 2, which is
        // when the pickup address can still be chosen. Example: method 2, not editable,
        // cargoStatus 1 gives a visible button; cargoStatus 2 hides it.
        llSubmit.setVisibility(isCanEdit || (returnMethodType == 2 && cargoStatus < 2) ? View.VISIBLE : View.GONE);
    }

    /**
     * Attaches the handlers that do not depend on the return method; the carrier and address
     * handlers are set in their own module methods.
     */
    private void initEvent() {
        tvRemarkMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "more" link is one-shot: it hides itself and reveals the second remark,
                // which sendBackHeadData already filled in.
                tvRemarkMore.setVisibility(View.GONE);
                if (orderRefundOutput == null) {
                    return;
                }
                // Checks again for a second remark so the second line is only revealed when there
                // is text in it.
                if (CollectionUtils.isNotEmpty(orderRefundOutput.getRemarks()) && orderRefundOutput.getRemarks().size() > 1) {
                    tvRemarkTwo.setVisibility(View.VISIBLE);
                }
            }
        });
        ivSentTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The notice dialog opens only when the server sent notice text; an empty notice
                // makes the tap do nothing.
                if (TextUtils.isEmpty(orderRefundOutput.getCargoNotice())) {
                    return;
                }
                new SendBackTipsDialog(SendBackActivity.this, orderRefundOutput.getCargoNotice()).show();
            }
        });
        // Clearing focus when the keyboard hides stops the tracking and carrier fields from
        // keeping a cursor after the user dismisses the keyboard.
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(boolean isShown) {
                if (!isShown) {
                    // keyboard hidden
                    etLogisticsNumber.clearFocus();
                    etCarrier.clearFocus();
                }
            }
        });
        llSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All validation happens inside sendBackSubmit, so a tap may end with only a toast
                // and no request.
                sendBackSubmit();
            }
        });
    }

    /**
     * send back remark record
     */
    private void sendBackHeadData() {
        // Puts the first remark in line one and the second, if any, in the hidden line two;
        // remarks beyond the second are not shown.
        if (CollectionUtils.isNotEmpty(orderRefundOutput.getRemarks())) {
            tvRemarkOne.setText(orderRefundOutput.getRemarks().get(0));
            if (orderRefundOutput.getRemarks().size() > 1) {
                tvRemarkTwo.setText(orderRefundOutput.getRemarks().get(1));
            }
        }
        // The "more" link appears only with two or more remarks, since with one remark there is
        // nothing to reveal.
        tvRemarkMore.setVisibility(CollectionUtils.isNotEmpty(orderRefundOutput.getRemarks()) && orderRefundOutput.getRemarks().size() > 1 ? View.VISIBLE : View.GONE);
        tvTimer.setVisibility(isCanEdit ? View.VISIBLE : View.GONE);
        tvTitle.setText(orderRefundOutput.getCargoStatusText());
        int cargoStatus = orderRefundOutput.getCargoStatus();
        // The pickup warning banner needs both a non-empty warning and cargo status 1 or 2; any
        // other status hides it even when text is present.
        if (TextUtils.isEmpty(orderRefundOutput.getPickupWarning()) || (cargoStatus != 1 && cargoStatus != 2)) {
            rlSendBackTips.setVisibility(View.GONE);
        } else {
            rlSendBackTips.setVisibility(View.VISIBLE);
            tvSendBackTips.setText(orderRefundOutput.getPickupWarning());
        }
        // Address editing is offered only for cargo status 0 or 1; pickupAddressModule applies the
        // same rule again and attaches the click handlers.
        tvEditAddress.setVisibility(cargoStatus == 0 || cargoStatus == 1 ? View.VISIBLE : View.GONE);
        // getWithIn is compared with System.currentTimeMillis, so it is treated as an epoch time
        // in milliseconds; the difference is the time left in milliseconds.
        long timer = orderRefundOutput.getWithIn() - System.currentTimeMillis();
        // The countdown runs only when time remains and the screen is editable. Example: a
        // deadline 90,000,000 ms away gives a countdown starting at 25 hours; a deadline in the
        // past hides the timer.
        if (timer > 0 && isCanEdit) {
            tvTimer.setVisibility(View.VISIBLE);
            // Ticks every 1000 ms; onFinish hides the timer when the countdown ends.
            new TimeCountDownManager().timeDayCountDown(timer, 1000, new DayTimeCountDownCallback() {
                @Override
                public void onFinish() {
                    tvTimer.setVisibility(View.GONE);
                }

                @Override
                public void onTick(String day, String hour, String minute, String second) {
                    // Size used by the AbsoluteSizeSpan below, in dip because its second argument
                    // is true.
                    int textSize = 14;
                    SpannableString ss = null;
                    //去掉头部占位符0
                    if (!TextUtils.isEmpty(day) && day.startsWith("0")) {
                        // Drops one leading zero so a day value of "03" shows as "3" and "00"
                        // becomes "0", which the next check treats as no days.
                        day = day.substring(1);
                    }

                    // With no whole days left the text shows only hours, minutes and seconds, with
                    // no styling.
                    if (TextUtils.equals("0", day)) {
                        textSize = 14;
                        StringBuilder sb = new StringBuilder();
                        sb.append(hour).append("h : ").append(minute).append("m : ").append(second).append("s");
                        ss = new SpannableString(sb.toString());
                    } else {
                        StringBuilder sb = new StringBuilder();
                        sb.append(day).append("d ").append(hour).append("h : ").append(minute).append("m : ").append(second).append("s");
                        // The first "d" marks the end of the day part, so the span [0, index + 1)
                        // covers the day count and its unit. Example: day "2", hour "05", minute
                        // "10", second "09" gives "2d 05h : 10m : 09s", index 1, so "2d" is
                        // styled.
                        int index = sb.indexOf("d");
                        ss = new SpannableString(sb.toString());
                        //设置 0->index范围内加粗
                        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, index + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        //设置 0->index范围内字体大小改变为14dp
                        ss.setSpan(new AbsoluteSizeSpan(textSize, true), 0, index + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    // Replaces the whole timer text on every tick.
                    tvTimer.setText(ss);
                }
            });
        } else {
            tvTimer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the saved carrier and tracking number with actions to open the tracking page or copy
     * the number.
     */
    private void trackPackagedModule() {
        rlTrackPackage.setVisibility(View.VISIBLE);
        tvViewTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A send-back id of 0 or less has no tracking page to open, so the tap does
                // nothing.
                if (orderRefundOutput.getSendBackId() <= 0) {
                    return;
                }
                // 跳转到物流追踪页面
                ActivityManager.refundLogisticsDetail(orderRefundOutput.getSendBackId());
            }
        });
        ivCopyTrackNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the tracking number as plain text with no label, then confirms with a
                // long toast.
                ClipData myClip = ClipData.newPlainText(null, orderRefundOutput.getLogisticsNumber());
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showLong(getString(StringResources3.track_number_copy_success));
            }
        });
        // The carrier title and value are hidden together when no carrier is saved, so the title
        // never appears without a value.
        if (TextUtils.isEmpty(orderRefundOutput.getCarrier())) {
            tvTrackCarrierContent.setVisibility(View.GONE);
            tvTrackCarrierTitle.setVisibility(View.GONE);
        } else {
            tvTrackCarrierContent.setVisibility(View.VISIBLE);
            tvTrackCarrierTitle.setVisibility(View.VISIBLE);
            tvTrackCarrierContent.setText(orderRefundOutput.getCarrier());
        }
        // The tracking number is set even when empty, unlike the carrier line.
        tvTrackNumberContent.setText(orderRefundOutput.getLogisticsNumber());
    }

    /**
     * Builds the editable carrier form: tracking number field, carrier selector, free-text carrier
     * field and photo grid. It is only called when isCanEdit is true, so the read-only branches
     * inside never run from initData.
     */
    private void carrierModule() {
        rlLogisticsNumber.setVisibility(View.VISIBLE);
        // The picker has to be configured before the first tap on the add button can open it.
        initImagePicker();
        tvDesc.setText(orderRefundOutput.getCargoImageNotice());
        tvDesc.setVisibility(isCanEdit ? View.VISIBLE : View.GONE);
        // Turns off focus when not editable so the field cannot be typed into.
        etLogisticsNumber.setFocusable(isCanEdit);
        if (!TextUtils.isEmpty(orderRefundOutput.getLogisticsNumber())) {
            etLogisticsNumber.setText(orderRefundOutput.getLogisticsNumber());
        }
        // An editable grid starts with just the ADD button; a read-only grid lists the server
        // image URLs with no ADD button.
        picItems = new ArrayList<>();
        if (isCanEdit) {
            // type 1: add button item
            picItems.add(new CommentPicItem(CommentPicItem.ADD));
        } else {
            if (CollectionUtils.isNotEmpty(orderRefundOutput.getImageUrls())) {
                for (String url : orderRefundOutput.getImageUrls()) {
                    // type 2: image item
                    CommentPicItem commentPicItem = new CommentPicItem<>(CommentPicItem.IMG);
                    commentPicItem.setPicUrl(url);
                    picItems.add(commentPicItem);
                }
            }
        }
        selectPictureAdapter = new SelectPictureAdapter(picItems);
        // Tells the adapter whether to show delete and add controls on the items.
        selectPictureAdapter.setEdit(isCanEdit);
        recyclerView.setAdapter(selectPictureAdapter);
        ivEdit.setVisibility(isCanEdit ? View.VISIBLE : View.GONE);
        // The free-text carrier row stays hidden until the carrier selector returns no name; see
        // onEvent.
        llEditCarrier.setVisibility(View.GONE);

        llCarrier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current carrier label so the selector can show it; the pick comes
                // back through onEvent.
                ActivityManager.skipSelectCarrierSideBar(tvCarrier.getText().toString());
            }
        });
        // 添加
        selectPictureAdapter.setPickListener(new SelectPictureAdapter.PickListener() {
            @Override
            public void onClickAdd() {
                // selImageList must mirror the grid before the picker opens, because
                // onActivityResult hands that list to PhotoManager.
                updateCurrentSelectImages();
                skipToLocalMedia();
            }

            @Override
            public void onClickDelete(int position) {
                deletePickPic(position);
            }
        });
        //图片预览事件
        selectPictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 照片预览模块
                List<CommentPicItem> data = selectPictureAdapter.getData();
                // Only items with a local path open the preview, so taps on the ADD button and on
                // server-only images are ignored.
                if (data.get(position).getPicPath() == null) {
                    return;
                }
                ArrayList<String> photos = new ArrayList<>();
                for (CommentPicItem commentPicItem : data) {
                    if (commentPicItem.getPicPath() != null) {
                        photos.add(commentPicItem.getPicUrl());
                    }
                }
                // The photo list holds only items that have a local path, and the tapped grid
                // position is passed unchanged as the start index.
                ActivityManager.photoPreviewWithVideo(position, photos, false);
            }
        });
    }

    /**
     * Shows the pickup address block: a placeholder while editing, or the stored address when
     * read-only.
     */
    private void pickupAddressModule() {
        rlPickupAddress.setVisibility(View.VISIBLE);
        // Kept in the field so the address screen can start from it and later events can replace
        // it.
        addressOutput = orderRefundOutput.getOverseasAddress();
        // While editing the placeholder is shown until an address event arrives, even when the
        // refund already carries an address.
        if (isCanEdit) {
            tvEmptyAddress.setVisibility(View.VISIBLE);
            llFullAddress.setVisibility(View.GONE);
        } else {
            tvEmptyAddress.setVisibility(View.GONE);
            llFullAddress.setVisibility(View.VISIBLE);
            if (addressOutput != null) {
                setPickupAddress(addressOutput);
            }
        }
        // The notice block is shown only when the refund carries notice text.
        if (TextUtils.isEmpty(orderRefundOutput.getAddressNotice())) {
            rlPickupTips.setVisibility(View.GONE);
        } else {
            rlPickupTips.setVisibility(View.VISIBLE);
            tvPickupTips.setText(orderRefundOutput.getAddressNotice());
        }
        // The edit handlers below are attached only on the pickup path.
        if (returnMethodType != 2) {
            return;
        }
        int cargoStatus = orderRefundOutput.getCargoStatus();
        // Addresses can be changed only at cargo status 0 or 1; later statuses hide the edit
        // button.
        if (cargoStatus == 1 || cargoStatus == 0) {
            tvEditAddress.setVisibility(View.VISIBLE);
            tvEditAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 直接跳转地址页
                    ActivityManager.mineSimpleAddress(10, addressOutput, orderRefundOutput.getOrderDetailOutput() == null
                            ? null : orderRefundOutput.getOrderDetailOutput().getShowOrderId());
                }
            });
            // Tapping the empty placeholder opens the same address screen as the edit button, so
            // the user can set a first address.
            tvEmptyAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 直接跳转地址页
                    ActivityManager.mineSimpleAddress(10, addressOutput, orderRefundOutput.getOrderDetailOutput() == null
                            ? null : orderRefundOutput.getOrderDetailOutput().getShowOrderId());
                }
            });
        } else {
            tvEditAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the contact and address lines and records the address id that sendBackSubmit requires.
     */
    private void setPickupAddress(AddressOutput addressOutput) {
        StringBuilder sb = new StringBuilder();
        sb.append(addressOutput.getFirstName() + " " + addressOutput.getLastName());
        sb.append("\n");
        // The area code is optional; when present it is prefixed as "+code " before the mobile
        // number, e.g. "+44 7700900000".
        if (!TextUtils.isEmpty(addressOutput.getMobileAreaCode())) {
            sb.append("+" + addressOutput.getMobileAreaCode() + " ");
        }
        sb.append(addressOutput.getMobile());
        tvContactInfo.setText(sb);
        StringBuilder addressSB = getAddressSB(addressOutput);
        tvAddressInfo.setText(addressSB);

        // Submit rejects an id of 0 or less, so setting it here is what makes the pickup path
        // submittable.
        this.addressId = addressOutput.getId();
    }

    /**
     * Reveals the privacy block; buildPrivacyText leaves the text empty when the server sent none.
     */
    private void privacyModule() {
        rlPrivacy.setVisibility(View.VISIBLE);
        buildPrivacyText();
    }

    /**
     * Highlights the first occurrence of the mark inside the privacy text and makes it tappable.
     */
    private void buildPrivacyText() {
        DiscountPromptOutput promptOutput = orderRefundOutput.getPrivacy();
        // No text means nothing to show, so the text view keeps its layout content.
        if (promptOutput == null || TextUtils.isEmpty(promptOutput.getText())) {
            return;
        }
        final String text = promptOutput.getText();
        final String mark = promptOutput.getMark();
        SpannableString spannableString = new SpannableString(text);
        if (!TextUtils.isEmpty(mark)) {
            // Only the first match is styled; if the mark does not occur, the text is shown plain.
            int start = text.indexOf(mark);
            if (start >= 0) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#EF3A3A"));
                spannableString.setSpan(colorSpan, start, start + mark.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(styleSpan, start, start + mark.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                // The clickable span sits over the same range as the color and bold spans.
                MyRefundClickableSpan mTermsClickableSpan = new MyRefundClickableSpan(2, false, getResources().getColor(R.color.color_375DB2));
                spannableString.setSpan(mTermsClickableSpan, start, start + mark.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // LinkMovementMethod is what lets taps reach the ClickableSpan; without it the
                // marked text would not respond.
                tvPrivacyContent.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        // Set last so the view gets the text with all spans already attached.
        tvPrivacyContent.setText(spannableString);
    }

    /**
     * Fills the goods row; with no order detail the row keeps its layout content.
     */
    private void refundItemsModule() {
        if (orderRefundOutput.getOrderDetailOutput() == null) {
            return;
        }
        GoodsOrderInfoOutput orderDetailOutput = orderRefundOutput.getOrderDetailOutput();
        // 商品模块
        GlideUtils.intoRoundedWithCropCenter(this, ivGoodsImage, orderDetailOutput.getImgUrl());
        tvGoodsName.setText(orderDetailOutput.getGoodsName());
        tvSkuName.setText(orderDetailOutput.getSkuName());
        // The price view is hidden when there is no price but still gets the formatted text below.
        if (orderDetailOutput.getPrice() == null) {
            tvPrice.setVisibility(View.GONE);
        } else {
            tvPrice.setVisibility(View.VISIBLE);
        }
        tvPrice.setText(PayUtils.getPrice(orderDetailOutput.getPrice()));
        // Quantity is formatted through the goods_number string resource.
        tvNum.setText(getString(StringResources3.goods_number, orderDetailOutput.getNum()));
    }

    /**
     * Finds the return method to describe: from the selectable list while editing, or the saved
     * method when read-only.
     */
    private void returnMethodModule() {
        SingleReturnMethodOutput returnMethodOutput = null;
        if (isCanEdit) {
            SelectReturnMethodOutput methodOutput = orderRefundOutput.getSelectReturnMethod();
            if (methodOutput != null && CollectionUtils.isNotEmpty(methodOutput.getSelectList())) {
                for (SingleReturnMethodOutput results : methodOutput.getSelectList()) {
                    // The list entry whose type equals returnMethodType is used; if several match,
                    // the last one wins.
                    if (results.getType() == returnMethodType) {
                        returnMethodOutput = results;
                    }
                }
            }
        } else {
            returnMethodOutput = orderRefundOutput.getReturnMethodInfo();
        }
        // With no matching method the block stays visible, as set in initView, but its texts are
        // left as laid out.
        if (returnMethodOutput == null) {
            return;
        }
        rlReturnMethod.setVisibility(View.VISIBLE);
        tvReturnType.setText(returnMethodOutput.getItem());
        tvReturnTypeDesc.setText(returnMethodOutput.getDescription());
    }

    /**
     * Shows the address the parcel goes to, with a tappable phone number, for return methods 0 and
     * 1.
     */
    private void returnToModule() {
        AddressOutput addressOutput = orderRefundOutput.getOverseasAddress();
        if (addressOutput == null) {
            return;
        }
        rlReturnTo.setVisibility(View.VISIBLE);
        StringBuilder sb = getAddressSB(addressOutput);
        tvReturnToAddress.setText(sb);

        // Phone text is the mobile alone or "+areaCode mobile"; the same text is later used for
        // the dial Intent.
        String mobileAreaCode = addressOutput.getMobile();
        if (!TextUtils.isEmpty(addressOutput.getMobileAreaCode())) {
            mobileAreaCode = "+" + addressOutput.getMobileAreaCode() + " " + addressOutput.getMobile();
        }
        tvReturnToPhone.setText(mobileAreaCode);
        String receiverName = addressOutput.getFirstName() + " " + addressOutput.getLastName();
        // The name line is hidden only when both first and last name are empty; with one of them
        // present it shows that name with a space.
        if (TextUtils.isEmpty(addressOutput.getFirstName()) && TextUtils.isEmpty(addressOutput.getLastName())) {
            tvReturnToName.setVisibility(View.GONE);
        } else {
            tvReturnToName.setVisibility(View.VISIBLE);
            tvReturnToName.setText(receiverName);
        }
        tvReturnToPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the displayed text, area code included, so the dialer receives for example
                // "tel:+44 7700900000".
                String phoneNumber = tvReturnToPhone.getText().toString();
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phoneNumber));
                startActivity(intent);
            }
        });
    }

    /**
     * Builds three lines: address1, then "city,state", then "country zip". Example: city "Lyon",
     * state "Rhone" gives "Lyon,Rhone"; a null city leaves only ",Rhone" and a null state adds
     * nothing.
     */
    private StringBuilder getAddressSB(AddressOutput addressOutput) {
        StringBuilder sb = new StringBuilder();
        sb.append(addressOutput.getAddress1())
                .append("\n")
                .append(addressOutput.getCity() != null ? addressOutput.getCity() : "")
                .append(addressOutput.getStateName() != null ? "," + addressOutput.getStateName() : "")
                .append("\n")
                .append(addressOutput.getCountryName() + " ")
                .append(addressOutput.getZipCode());
        return sb;
    }

    /**
     * 获取目标地址
     */
    private void getTargetAddressId() {
        // Reloads the address by the id set in onEvent so the displayed data comes from the server
        // rather than from the event payload.
        API.getTargetAddressData(this, addressId, new ResponseListener<JsonResponse<AddressOutput>>() {
            @Override
            public void onSuccess(JsonResponse<AddressOutput> response) {
                // An empty answer leaves the screen unchanged, though addressId has already been
                // set by the event.
                if (response == null || response.getData() == null) {
                    return;
                }
                // Stores the id from the server response, replacing the one taken from the event.
                addressId = response.getData().getId();
                addressOutput = response.getData();
                tvEmptyAddress.setVisibility(View.GONE);
                llFullAddress.setVisibility(View.VISIBLE);
                setPickupAddress(response.getData());
            }
        });
    }

    /**
     * Offers camera or gallery; both open ImageGridActivity with the IMAGE_PICKER request code, so
     * their results come back through onActivityResult.
     */
    private void showPhotoDialog() {
        PhotoDialog photoDialog = new PhotoDialog(this);
        photoDialog.setOnTakePhotoClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SendBackActivity.this, ImageGridActivity.class);
                // This extra asks ImageGridActivity to start with the camera instead of the grid.
                intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
                startActivityForResult(intent, IMAGE_PICKER);
                photoDialog.dismiss();
            }
        });

        photoDialog.setOnChooseFromLibraryClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SendBackActivity.this, ImageGridActivity.class);
                // Without the extra, ImageGridActivity opens as a plain gallery grid.
                startActivityForResult(intent, IMAGE_PICKER);
                photoDialog.dismiss();
            }
        });

        photoDialog.setOnCancel(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
            }
        });
        photoDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked here, so every result is handed to PhotoManager.
        super.onActivityResult(requestCode, resultCode, data);
        // Clears the shared selection so the next picker session starts empty.
        SelectionManager.getInstance().removeAll();
        // PhotoManager gets the current local paths and the result; each callback brings an
        // uploaded URL and its local path.
        PhotoManager.onActivityResult(selImageList, resultCode, data, this, new PhotoCallback() {
            @Override
            public void getImgUrl(String imgUrl, String localPath) {
                // imgList gets URLs in the order images are added to the grid, which deletePickPic
                // relies on when removing by position.
                imgList.add(imgUrl);
                CommentPicItem commentPicItem = new CommentPicItem<>(CommentPicItem.IMG);
                commentPicItem.setPicPath(localPath);
                commentPicItem.setPicUrl(imgUrl);
                // A grid of three whose last item is ADD gets its ADD replaced so three photos
                // fill all slots. Example: [A, B, ADD] becomes [A, B, C].
                if (picItems.size() == 3) {
                    // replace the trailing add button item
                    if (picItems.get(2).getItemType() == CommentPicItem.ADD) {
                        picItems.remove(2);
                        picItems.add(commentPicItem);
                    }
                } else {
                    // Otherwise the image goes just before the trailing ADD. Example: [ADD]
                    // becomes [A, ADD], and [A, ADD] becomes [A, B, ADD].
                    picItems.add(picItems.size() - 1, commentPicItem);
                }
                // Rebuilds the grid from picItems, which the adapter shares.
                selectPictureAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 跳转到本地图库，并设置最多可选数量
     */
    private void skipToLocalMedia() {
        // Slots left = 3 minus images, the minus one discounting the ADD item. Example: [A, ADD]
        // has size 2, giving 3 - 1 = 2.
        int itemCount = 3 - (selectPictureAdapter.getData().size() - 1);
        // The selection screen reads these limits from the shared SelectionManager, so they must
        // be set before it opens.
        SelectionManager.getInstance().setMaxCount(itemCount);
        SelectionManager.getInstance().setHasExistVideo(true);
        // The picker opens only after storage permission is granted; a denial shows a toast and
        // opens nothing.
        PermissionHelper.requestStorage(new PermissionHelper.OnPermissionGrantedListener() {
            @Override
            public void onPermissionGranted() {
                Intent intent = new Intent(SendBackActivity.this, SelectMediaFileActivity.class);
                startActivityForResult(intent, IMAGE_PICKER);
            }
        }, new PermissionHelper.OnPermissionDeniedListener() {
            @Override
            public void onPermissionDenied() {
                ToastUtils.showLong(R.string.permission_denied_forever_message);
            }
        });
    }

    /**
     * Rebuilds selImageList from the grid's local paths; the ADD item and server-only images have
     * no path and are skipped.
     */
    private void updateCurrentSelectImages() {
        List<CommentPicItem> data = selectPictureAdapter.getData();
        this.selImageList.clear();
        for (CommentPicItem commentPicItem : data) {
            if (TextUtils.isEmpty(commentPicItem.getPicPath())) {
                continue;
            }
            selImageList.add(commentPicItem.getPicPath());
        }
    }

    /**
     * Removes one photo and keeps the ADD button at the end while fewer than three photos remain.
     */
    private void deletePickPic(int position) {
        // 当size=3时
        List<CommentPicItem> data = picItems;
        // A full grid has a photo with a local path in its third slot, so after the removal an ADD
        // item is appended. Example: [A, B, C] minus position 1 gives [A, C, ADD]; [A, B, ADD]
        // minus position 0 gives [B, ADD].
        if (data.size() == 3 && data.get(2).getPicPath() != null) {
            data.remove(position);
            data.add(new CommentPicItem(CommentPicItem.ADD));
        } else {
            data.remove(position);
        }
//            相册数据移除
        if (position >= 0 && position < imgList.size()) {
            // The same position is removed from imgList so URLs stay aligned with grid photos; the
            // range check skips positions with no URL.
            imgList.remove(position);
        }
        selectPictureAdapter.notifyDataSetChanged();
    }

    /**
     * Sets options on the shared ImagePicker instance: no camera, no cropping, at most three
     * images, 1080 by 1920 output. It runs each time the carrier module is built.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        // The loader tells ImagePicker how to draw thumbnails; here Glide is used.
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);  //不显示拍照按钮
        imagePicker.setCrop(false);        //不允许裁剪
        imagePicker.setFreeCrop(false, FreeCropImageView.CropMode.FREE);
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        //最多选择数量
        imagePicker.setSelectLimit(3);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1080);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1920);//保存文件的高度。单位像素
    }

    /**
     * 提交回寄单
     */
    private void sendBackSubmit() {
        // Validates the input for the chosen return method, builds the request and submits it;
        // each failed check shows one toast and returns without sending.
        SendBackInput sendBackInput = new SendBackInput();
        CargoInfoInput cargoInfo = new CargoInfoInput();
        // The return method goes in the cargo info for both paths.
        cargoInfo.setReturnMethod(returnMethodType);
        if (returnMethodType == 0 || returnMethodType == 1) {
            // A carrier is present when either a carrier was picked from the selector or the
            // free-text field has text.
            if (TextUtils.isEmpty(logisticsChannel) && TextUtils.isEmpty(etCarrier.getText().toString())) {
                ToastUtils.showLong(StringResources3.please_fill_in_carrier);
                return;
            }
            if (TextUtils.isEmpty(etLogisticsNumber.getText().toString())) {
                ToastUtils.showLong(StringResources3.please_fill_in_logistics_number);
                return;
            }
            // At least one uploaded photo URL is needed; images whose upload has not called back
            // are not in imgList.
            if (CollectionUtils.isEmpty(imgList)) {
                ToastUtils.showLong(StringResources3.upload_waybill_photo);
                return;
            }
            sendBackInput.setLogisticsNum(etLogisticsNumber.getText().toString().trim());
            // A picked carrier wins over free text; the free text is used only when the pick is
            // empty.
            if (TextUtils.isEmpty(logisticsChannel)) {
                sendBackInput.setLogisticsChannel(etCarrier.getText().toString());
            } else {
                sendBackInput.setLogisticsChannel(logisticsChannel);
            }
            sendBackInput.setReplyImages(new ArrayList<>(imgList));
        } else {
            // Any method other than 0 or 1 needs an address id above 0, set by setPickupAddress or
            // by address events.
            if (addressId <= 0) {
                ToastUtils.showLong(StringResources3.please_select_pickup_address);
                return;
            }
            cargoInfo.setAddressId(addressId);
        }
        sendBackInput.setCargoInfoVO(cargoInfo);
        // Identifies the shipment being answered; it comes from the refund data and not from user
        // input.
        sendBackInput.setSendBackId(orderRefundOutput.getSendBackId());
        API.sendBackSubmit(this, sendBackInput, new ResponseListener<JsonResponse<Object>>() {
            @Override
            public void onSuccess(JsonResponse<Object> response) {
                // Tells other screens to refresh before this one closes; errors use the default
                // handling of ResponseListener.
                EventBus.getDefault().post(new RefundEvent(RefundEvent.FINISH_REFRESH));
                finish();
            }
        });
    }

    /**
     * Asks the server for this page's customer-service link, sending the order detail and goods
     * ids when they are known.
     */
    private void getCustomerServiceData() {
        CustomerServiceInput request = new CustomerServiceInput();
        // Resource name the server uses to choose the link for this page.
        request.setResourceName("afterSaleServicePage");
        // Both ids are optional; without order detail only the resource name is sent.
        if (orderRefundOutput != null && orderRefundOutput.getOrderDetailOutput() != null) {
            request.setShowDetailId(orderRefundOutput.getOrderDetailOutput().getShowDetailId());
            request.setGoodsId(orderRefundOutput.getOrderDetailOutput().getGoodsId());
        }
        // Empty responses and errors are ignored, so a failed lookup leaves the screen as it is.
        API.getCustomerServiceDataV2(this, request, true, new ResponseListener<JsonResponse<CustomerServiceItemOutput>>() {
            @Override
            public void onSuccess(JsonResponse<CustomerServiceItemOutput> response) {
				if (response != null && response.getData() != null && !TextUtils.isEmpty(response.getData().getUrl())) {
					String url = response.getData().getUrl();
					
					// Logged-out users are sent to login instead of to the link.
					if (App.getInstance().getUser_2().getIsLogin()) {
						// Web URLs open in the in-app web view; any other URL is treated as an
						// in-app scheme.
						if (url.startsWith("http:") || url.startsWith("https:")){
							ActivityManager.bridgeWebView(url, "");
						}else {
							try {
								// Scheme routing can throw; the exception is printed and nothing
								// opens.
								ActivityManager.pageSkipByScheme(ActivityUtils.getTopActivity(),url);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} else {
						// The argument is passed to the login screen as given.
						ActivityManager.login(2);
					}
				}
            }

            @Override
            public void onError(HError error) {

            }
        });
    }

    /**
     * Runs on the main thread so the handler can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event != null) {
            // Type 59 carries a full address that is shown at once, without a server reload.
            if (event.getType() == 59) {
                // address data delivered directly
                AddressOutput output = (AddressOutput) event.getData();
                // A null payload is ignored, leaving the current address in place.
                if (output != null) {
                    addressOutput = output;
                    addressId = output.getId();
                    tvEmptyAddress.setVisibility(View.GONE);
                    llFullAddress.setVisibility(View.VISIBLE);
                    setPickupAddress(output);
                }
            } else if (event.getType() == 58 || event.getType() == 61) {
                // address selected, reload it by id
                AddressOutput output = (AddressOutput) event.getData();
                if (output != null) {
                    addressOutput = output;
                    addressId = output.getId();
                    // Types 58 and 61 store the event's address and id, then reload the address
                    // from the server by that id.
                    getTargetAddressId();
                }
            } else if (event.getType() == 69) {
                // carrier selected
                String carrier = (String) event.getData();
                // An empty carrier name shows the "other" label and the free-text row;
                // logisticsChannel is cleared so submit falls back to etCarrier.
                if (TextUtils.isEmpty(carrier)) {
                    tvCarrier.setText(getString(StringResources3.title_other));
                    llEditCarrier.setVisibility(View.VISIBLE);
                    logisticsChannel = "";
                } else {
                    tvCarrier.setText(carrier);
                    llEditCarrier.setVisibility(View.GONE);
                    // Clearing the free text on a real pick keeps an old typed value from
                    // lingering in the hidden field.
                    etCarrier.setText(null);
                    logisticsChannel = carrier;
                }
            }
        }
    }

    /**
     * Matches the register call in onCreate so the destroyed activity no longer receives events.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Request code shared by both picker launch paths.
     */
    private static final int IMAGE_PICKER = 100;
}

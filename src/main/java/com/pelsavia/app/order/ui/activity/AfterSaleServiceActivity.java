/*
 * Collects and submits an after-sale request for one order item passed in the launching intent.
 * Setup reads the order and builds a three-column media grid that ends in an add slot. It then
 * wires the listeners and fetches refund source data, plus return-address data when refundType
 * stays 0. The user picks a reason, a refund method and, for refundType 0, remarks, images and one
 * video, and commitData sends them in an AfterSaleInput. The grid list picItems, the uploaded id
 * list imgList and needSubmitVideoUrl must stay in step, since deletes and picker results edit all
 * three.
 */
package com.pelsavia.app.order.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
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
import com.isseiaoki.simplecropview.FreeCropImageView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.StringEvent;
import com.pelsavia.app.api.input.AfterSaleInput;
import com.pelsavia.app.api.input.RefundSourceInput;
import com.pelsavia.app.api.item.CommentPicItem;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.OrderRefundAmountOutput;
import com.pelsavia.app.api.output.OverseaReasonOutput;
import com.pelsavia.app.api.output.ReasonOutput;
import com.pelsavia.app.api.output.RefundMethodOutput;
import com.pelsavia.app.api.output.RefundSourceOutput;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.FileUtils;
import com.pelsavia.app.base.util.MediaFileUtil;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.widget.helper.PermissionHelper;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.order.ui.adapter.SelectPictureAdapter;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.DataCallback;
import com.pelsavia.app.services.callback.PhotoCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.PhotoManager;
import com.pelsavia.app.services.ui.imagepicker.activity.SelectMediaFileActivity;
import com.pelsavia.app.services.ui.imagepicker.manager.SelectionManager;
import com.pelsavia.app.services.utils.ClickableSpanHelper;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.widget.GlideImageLoader;
import com.pelsavia.app.services.widget.dialog.OrderReasonDialog;
import com.pelsavia.app.services.widget.dialog.RefundMethodSelectDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import unnamed.StringResources;
import unnamed.ViewIds;

@Route(path = "/order/AfterSaleServiceActivity")
public class AfterSaleServiceActivity extends ToolbarActivity {

    private static final int IMAGE_PICKER = 100;
    private View selectContainer;
    private TextView selectReason;
    private RelativeLayout rlRefundReason;
    /**
     * Reason chosen in the reason dialog; it stays null until the user picks one, and commitData
     * refuses to submit while it is null.
     */
    private ReasonOutput reasonOutput;

    private TextView tvRefundDetailTitle;
    private TextView orderAmount;
    private RecyclerView recyclerView;
    private TextView tvSample;
    private GoodsOrderInfoOutput infoOutput;
    private com.rey.material.widget.TextView submitView;
    private TextView tvTips;
    private ImageView ivTipBill;
    private TextView tvAddress;
    private TextView tvName;
    private TextView tvPhone;
    private EditText etComments;
    private LinearLayout overseaLayout;
    private TextView tvNotice;
    private String showOrderId;
    private String showDetailId;
    /**
     * Stays 0 unless the order status is 10, in which case it is 1. With 0 the reason row,
     * return-address data, remarks and media are used and the request type sent is 2; with 1 the
     * request type is 1.
     */
    private int refundType;
    private RelativeLayout rlRefundMethod;
    private TextView tvRefundMethodContent;
    private TextView tvRefundMethodTitle;
    /**
     * Holds the uploaded id of the single chosen video; it is cleared when the video tile is
     * deleted and is sent only when not empty.
     */
    private String needSubmitVideoUrl;  //需要上传的视频路径
    private RefundSourceOutput refundSourceOutput;
    private Long shopId;
    private RefundMethodSelectDialog refundMethodSelectDialog;
    /**
     * Refund method type sent with the request; it starts at 1 and is replaced by the first listed
     * method in updateUI and by the user's choice in the method dialog.
     */
    private int refundWay = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sale_service);
        setTitle(StringResources.after_sale_service);
        // Views must be bound before initData, which configures the grid and sets listeners on
        // them.
        initView();
        initData();
    }


    private void initView() {
        selectContainer = findViewById(ViewIds.ll_select_container);
        selectReason = (TextView) findViewById(ViewIds.tv_select_reason);
        tvRefundDetailTitle = (TextView) findViewById(ViewIds.tv_refund_detail);
        orderAmount = (TextView) findViewById(ViewIds.tv_order_amount);
        etComments = (EditText) findViewById(ViewIds.et_refund_comments);
        rlRefundReason = (RelativeLayout) findViewById(ViewIds.rl_refund_reason);
        recyclerView = (RecyclerView) findViewById(ViewIds.rv_reason_recyclerView);
        tvSample = (TextView) findViewById(ViewIds.tv_sample);
        submitView = (com.rey.material.widget.TextView) findViewById(ViewIds.tv_submit);
        tvTips = (TextView) findViewById(ViewIds.tv_refund_tip);
        ivTipBill = (ImageView) findViewById(ViewIds.iv_refund_bill);
        overseaLayout = (LinearLayout) findViewById(ViewIds.layout_refund_adress);
        tvNotice = (TextView) findViewById(ViewIds.tv_notice);
        tvAddress = (TextView) findViewById(ViewIds.tv_refund_address);
        tvName = (TextView) findViewById(ViewIds.tv_name);
        tvPhone = (TextView) findViewById(ViewIds.tv_phone_number);
        rlRefundMethod = (RelativeLayout) findViewById(ViewIds.rl_refund_method);
        tvRefundMethodTitle = (TextView) findViewById(ViewIds.tv_refund_method);
        tvRefundMethodContent = (TextView) findViewById(ViewIds.tv_method_type);

    }



    private void initData() {
        // Without the serialized order info nothing can be shown or submitted, so the screen
        // closes at once.
        infoOutput = (GoodsOrderInfoOutput) getIntent().getSerializableExtra("orderGoodsInfo");
        if (infoOutput == null) {
            finish();
            return;
        }
        // The null check comes first because the status is unboxed for the comparison; a missing
        // status, or any value other than 10, leaves refundType at 0.
        if (infoOutput.getStatus() != null && infoOutput.getStatus() == 10) {
            refundType = 1;
        }
        showOrderId = infoOutput.getShowOrderId();
        showDetailId = infoOutput.getShowDetailId();
        shopId = infoOutput.getShopId();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The grid starts with a single add slot, which stays as the last item while fewer than
        // nine tiles are shown.
        picItems = new ArrayList<>();
        picItems.add(new CommentPicItem(CommentPicItem.ADD));
        mPictureAdapter = new SelectPictureAdapter(picItems);
        recyclerView.setAdapter(mPictureAdapter);
        setSampleData();
        // initEvent must run after the adapter exists, since it sets the pick listener on
        // mPictureAdapter.
        initEvent();
        initImagePicker();
        if (refundType == 0) {
            getOverseasData();
        }
        rlRefundReason.setVisibility(refundType == 0 ? View.VISIBLE : View.GONE);
        // Refund source data is fetched for both refund types; its result fills the amount and
        // method rows.
        getRefundData();
    }

    private void getOverseasData() {
        // Any failure or empty payload hides the whole return-address block.
        API.queryOverseasReason(this, shopId, showDetailId, new ResponseListener<JsonResponse<OverseaReasonOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                overseaLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(JsonResponse<OverseaReasonOutput> response) {
                if (response != null && response.getData() != null) {
                    OverseaReasonOutput data = response.getData();
                    showOverseaUI(data);
                } else {
                    overseaLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showOverseaUI(OverseaReasonOutput data) {
        if (data == null) {
            overseaLayout.setVisibility(View.GONE);
            return;
        }
        overseaLayout.setVisibility(View.VISIBLE);
        String notice = data.getNotice();
        String address = data.getAddress();
        String name = data.getName();
        String phone = data.getPhone();
        // Each row becomes visible only when its value is non-empty.
        if (!TextUtils.isEmpty(notice)) {
            tvNotice.setVisibility(View.VISIBLE);
            String noticeStr = getString(StringResources.notice);
            // The colored bold range covers the label plus the full-width colon appended after it;
            // for a 6-character label lenth is 7, so indexes 0 to 6 are styled and the value after
            // the colon keeps the default style.
            int lenth = noticeStr.length() + 1;
            String text = noticeStr + "：" + notice;
            // The notice label uses red, while the other rows use a dark grey.
            tvNotice.setText(getSpannableString(text, lenth, "#DB2B2B"));
        }
        if (!TextUtils.isEmpty(address)) {
            tvAddress.setVisibility(View.VISIBLE);
            String noticeStr = getString(StringResources.return_address);
            int lenth = noticeStr.length() + 1;
            String text = noticeStr + "：" + address;
            tvAddress.setText(getSpannableString(text, lenth, "#333333"));
        }
        if (!TextUtils.isEmpty(name)) {
            tvName.setVisibility(View.VISIBLE);
            String noticeStr = getString(StringResources.recipient_name);
            int lenth = noticeStr.length() + 1;
            String text = noticeStr + "：" + name;
            tvName.setText(getSpannableString(text, lenth, "#333333"));
        }
        if (!TextUtils.isEmpty(phone)) {
            tvPhone.setVisibility(View.VISIBLE);
            String noticeStr = getString(StringResources.notice);
            int lenth = noticeStr.length() + 1;
            String text = noticeStr + "：" + phone;
            tvPhone.setText(getSpannableString(text, lenth, "#333333"));
        }
    }

    /**
     * Styles characters from 0 up to lenth (exclusive) with the parsed color and bold; with
     * INCLUSIVE_EXCLUSIVE, text inserted at the start would take the style but text appended at
     * the end would not. colorStr must be a form Color.parseColor accepts, such as #RRGGBB, or it
     * throws.
     */
    private SpannableString getSpannableString(String str, int lenth,String colorStr) {
        SpannableString spannableString = new SpannableString(str);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(colorStr));
        spannableString.setSpan(colorSpan, 0, lenth, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, lenth, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    private void initEvent() {
        selectContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets mode 2 for refundType 0 and mode 1 otherwise, along with the
                // current reason.
                OrderReasonDialog dialog = new OrderReasonDialog(AfterSaleServiceActivity.this, refundType == 0 ? 2 : 1, reasonOutput);
                dialog.setSubmitCallback(new DataCallback<ReasonOutput>() {
                    @Override
                    public void callback(ReasonOutput output) {
                        reasonOutput = output;
                        // Tips and the sample image are hidden first, so a previous reason's
                        // extras do not remain when the new reason has none.
                        tvTips.setVisibility(View.GONE);
                        ivTipBill.setVisibility(View.GONE);
                        if (reasonOutput != null) {
                            selectReason.setText(reasonOutput.getReason());
                            if (!TextUtils.isEmpty(reasonOutput.getTips())) {
                                tvTips.setVisibility(View.VISIBLE);
                                tvTips.setText(reasonOutput.getTips());
                            }
                            if (!TextUtils.isEmpty(reasonOutput.getImgUrl())) {
                                ivTipBill.setVisibility(View.VISIBLE);
                                GlideUtils.intoRoundedWithCropCenter(AfterSaleServiceActivity.this, ivTipBill, reasonOutput.getImgUrl());
                            }
                        }
                    }
                });
                dialog.show();
            }
        });

        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is sent before validation, so it is logged even when
                // commitData stops for a missing reason.
                analyse(AnalyseSPMEnums.MY_ORDER_AFTER_SALE_SUBMIT);
                commitData();
            }
        });
        mPictureAdapter.setPickListener(new SelectPictureAdapter.PickListener() {
            @Override
            public void onClickAdd() {
                // Current file paths are gathered before the picker opens, so hasExistVideo and
                // PhotoManager see what the grid already holds.
                updateCurrentSelectImages();
                skipToLocalMedia();
            }

            @Override
            public void onClickDelete(int position) {
                deletePickPic(position);
            }
        });

        rlRefundMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMethodDialog();
            }
        });
    }

    private void commitData() {
        if (reasonOutput == null) {
            ToastUtils.showLong(StringResources.your_reason);
            return;
        }
        AfterSaleInput input = new AfterSaleInput();
        input.setShowOrderId(showOrderId);
        input.setShowDetailId(infoOutput.getShowDetailId());
        input.setReasonType(reasonOutput.getType());
        input.setOrderId(infoOutput.getOrderId());
        // refundType 0 sends type 2 and refundType 1 sends type 1; only type 2 carries remarks,
        // image ids and the video id.
        input.setType(refundType == 0 ? 2 : 1);
        if (refundType == 0) {
            input.setRemark(etComments.getText().toString());
            input.setImage(imgList);
            if (!TextUtils.isEmpty(needSubmitVideoUrl)) {
                input.setVideoUrl(needSubmitVideoUrl);
            }
        }
        input.setRefundWay(refundWay);
        API.afterSale(this, input, new ResponseListener<JsonResponse<Boolean>>() {
            @Override
            public void onSuccess(JsonResponse<Boolean> response) {
                ToastUtils.showCustomToast(getString(StringResources.after_sale_success_tip));
                // On success the order id is posted on EventBus for subscribers, then this screen
                // closes.
                EventBus.getDefault().post(new StringEvent(StringEvent.ORDER_AFTER_SALE_SUCCESS, infoOutput.getOrderId()));
                finish();
            }
        });
    }


    private void analyse(AnalyseSPMEnums spm) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", infoOutput.getShowOrderId());
        params.put("sub_order_id", infoOutput.getShowDetailId());
        params.put("status", infoOutput.getStatus());
        // A missing refund amount is logged as the string 0, and a present one as its toString
        // text.
        params.put("amount", infoOutput.getRefundAmount() != null ? infoOutput.getRefundAmount().toString() : "0");
        HashMap<String, Object> map = new HashMap();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(this, spm, map);
    }


    private void setSampleData() {
        String content = getString(StringResources.after_sales_sample);
        // The link is everything after the first question mark; if the text has none, indexOf
        // gives -1 and the span starts at 0, covering the whole text.
        int index = content.indexOf("?");
        SpannableString clickString = new SpannableString(content);
        ClickableSpanHelper clickableSpanHelper = new ClickableSpanHelper(false, getResources().getColor(R.color.color_375DB2), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.singlePhotoPreview(null);
            }
        });
        clickString.setSpan(clickableSpanHelper, index + 1, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for taps on the span to reach its click listener.
        tvSample.setMovementMethod(LinkMovementMethod.getInstance());
        tvSample.setText(clickString);
    }




    /**
     * Uploaded ids of chosen images in grid order, excluding any video; they are sent as the
     * request's image list.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Local paths currently in the grid, rebuilt before each picker launch.
     */
    private ArrayList<String> selImageList = new ArrayList<>();
    /**
     * Total tiles allowed in the grid, with the video counted.
     */
    private int maxImgCount = 9;
    private SelectPictureAdapter mPictureAdapter;
    private List<CommentPicItem> picItems;

    /**
     * ImagePicker is a shared singleton, so these settings also apply to any later user of it;
     * cropping and the camera button are turned off.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //允许裁剪
        imagePicker.setFreeCrop(false, FreeCropImageView.CropMode.FREE);
        imagePicker.setSaveRectangle(false);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(9);                        //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);   //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1080);                          //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1920);
    }


    //打开本地媒体选择页面
    private void skipToLocalMedia() {
        // The remaining allowance is the maximum minus the tiles already shown, with one
        // subtracted for the add slot; three tiles plus the add slot give a size of 4 and allow 9
        // - 3 = 6 more.
        SelectionManager.getInstance().setMaxCount(maxImgCount - (mPictureAdapter.getData().size() - 1));
        // The flag is only set here; onActivityResult resets it to false after each pick.
        if (hasExistVideo()) {
            SelectionManager.getInstance().setHasExistVideo(true);
        }

        // The picker starts only after storage permission is granted; a denial just shows a toast.
        PermissionHelper.requestStorage(new PermissionHelper.OnPermissionGrantedListener() {
            @Override
            public void onPermissionGranted() {
                Intent intent = new Intent(AfterSaleServiceActivity.this, SelectMediaFileActivity.class);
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
     * Returns true as soon as one collected path is a video file; it reads selImageList, so the
     * answer is only current after updateCurrentSelectImages.
     */
    private boolean hasExistVideo() {
        boolean hasVideo = false;
        for (String str : selImageList) {
            if (MediaFileUtil.isVideoFileType(str)) {
                hasVideo = true;
                break;
            }
        }
        return hasVideo;
    }


    private void updateCurrentSelectImages() {
        List<CommentPicItem> data = mPictureAdapter.getData();
        selImageList.clear();
        for (CommentPicItem item : data) {
            // The add slot has no path, so only real tiles are collected.
            if (!TextUtils.isEmpty(item.getPicPath())) {
                selImageList.add(item.getPicPath());
            }
        }
    }

    private void deletePickPic(int position) {
        CommentPicItem removed = picItems.get(position);
        int imgIndex = 0;
        // Counts image tiles before the removed slot; for tiles [video, img, img] and position 2,
        // imgIndex is 1, the second entry of imgList.
        for (int i = 0; i < position; i++) {
            if (picItems.get(i).getItemType() == CommentPicItem.IMG) {
                imgIndex++;
            }
        }
        // When nine media tiles fill the grid there is no add slot, so removing one must append a
        // new add slot at the end.
        if (picItems.size() == 9 && picItems.get(8).getPicPath() != null) {
            picItems.remove(position);
            picItems.add(new CommentPicItem(CommentPicItem.ADD));
        } else {
            picItems.remove(position);
        }
        // imgList holds only image ids, so the index counts only the images before this slot.
        if (removed.getItemType() == CommentPicItem.VIDEO) {
            needSubmitVideoUrl = null;
        } else if (imgIndex < imgList.size()) {
            imgList.remove(imgIndex);
        }
        mPictureAdapter.notifyDataSetChanged();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker selection state is cleared for every result, whatever the request or result code.
        SelectionManager.getInstance().removeAll();
        SelectionManager.getInstance().setHasExistVideo(false);
        // PhotoManager calls getImgUrl once per returned file, with its uploaded id and its local
        // path.
        PhotoManager.onActivityResult(selImageList, resultCode, data, this, new PhotoCallback() {
            @Override
            public void getImgUrl(String imgId, String imgPath) {
                // The id decides whether it joins imgList or becomes the single video id, so a
                // later video replaces an earlier one's id.
                if (!MediaFileUtil.isVideoFileType(imgId)) {
                    imgList.add(imgId);
                } else {
                    needSubmitVideoUrl = imgId;
                }
                CommentPicItem picItem;
                if (MediaFileUtil.isVideoFileType(imgPath)) {
                    picItem = new CommentPicItem(CommentPicItem.VIDEO);
                    // After a video, a fixed compression folder under external storage is deleted.
                    FileUtils.deleteDirectory(Environment.getExternalStorageDirectory() + "/DCIM/Camera/silicompressor/");
                } else {
                    picItem = new CommentPicItem(CommentPicItem.IMG);
                }
                picItem.setPicPath(imgPath);
                picItem.setPicUrl(imgId);
                // With nine items the last is either the add slot or a ninth tile. In the first
                // case the add slot is dropped and the new tile takes its place, with videos going
                // to the front. In the second case the new tile is not added.
                if (picItems.size() == 9) {
                    if (picItems.get(8).getItemType() == CommentPicItem.ADD) {
                        picItems.remove(8);
                        if (picItem.getItemType() == CommentPicItem.VIDEO) {
                            picItems.add(0, picItem);
                        } else {
                            picItems.add(picItem);
                        }
                    }
                } else {
                    // Below nine items, videos go first and images go just before the trailing add
                    // slot, so the add slot stays last.
                    if (picItem.getItemType() == CommentPicItem.VIDEO) {
                        picItems.add(0, picItem);
                    } else {
                        picItems.add(picItems.size() - 1, picItem);
                    }
                }
                mPictureAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void getRefundData() {
        RefundSourceInput input = new RefundSourceInput();
        input.setShowDetailId(showDetailId);
        API.getRefundSourceData(this, input, new ResponseListener<JsonResponse<RefundSourceOutput>>() {
            @Override
            public void onSuccess(JsonResponse<RefundSourceOutput> response) {
                if (response != null) {
                    // updateUI fills the rows first, then the method dialog opens on its own when
                    // cash payment applies; a null payload leaves refundSourceOutput null, and
                    // both calls then do nothing.
                    refundSourceOutput = response.getData();
                    updateUI();
                    showMethodDialog();
                }
            }

            @Override
            public void onError(HError error) {
                super.onError(error);
            }
        });
    }


    private void showMethodDialog() {
        if (refundSourceOutput != null && refundSourceOutput.getHasCashPay()) {
            // The dialog is built once with the first refund source data and reused on later taps,
            // keeping its callback.
            if (refundMethodSelectDialog == null) {
                refundMethodSelectDialog = new RefundMethodSelectDialog(this, refundSourceOutput);
                refundMethodSelectDialog.setCallback(new RefundMethodSelectDialog.RefundMethodCallback() {

                    @Override
                    public void onSelect(RefundMethodOutput output) {
                        // The chosen method's type becomes the refundWay that commitData sends.
                        refundWay = output.getType();
                        tvRefundMethodContent.setText(output.getMethod());
                    }
                });
            }
            refundMethodSelectDialog.show();
        }
    }


    private void updateUI() {
        if (refundSourceOutput != null) {
            // The method row is shown only when cash payment applies, the same condition that lets
            // showMethodDialog open.
            if (!refundSourceOutput.getHasCashPay()) {
                rlRefundMethod.setVisibility(View.GONE);
            } else {
                rlRefundMethod.setVisibility(View.VISIBLE);
            }

            List<RefundMethodOutput> list = refundSourceOutput.getRefundMethodOutputList();
            if (CollectionUtils.isNotEmpty(list)) {
                // The first listed method is the default until the user chooses another; an empty
                // list keeps the previous refundWay.
                refundWay = list.get(0).getType();
                tvRefundMethodContent.setText(list.get(0).getMethod());
            }
            OrderRefundAmountOutput amountOutput = refundSourceOutput.getOrderRefundAmountVO();
            // Without amount data the title and amount rows keep their layout text.
            if (amountOutput != null) {
                tvRefundDetailTitle.setText(amountOutput.getTitle());
                orderAmount.setText(amountOutput.getDescription());
            }
        }
    }

}

/*
 * Lets a buyer review one purchased item by loading the order line and its labels, showing one
 * editable review card in a RecyclerView, and submitting it to the server. At creation two
 * requests run in parallel. The order detail request leads to the label request and then to
 * building the single CommentDataItem. The submit tip request supplies the thresholds that decide
 * whether a coupon prompt appears on submit. Picked media passes through a storage permission
 * check, SelectMediaFileActivity and PhotoManager, and is inserted into the card being edited,
 * which mCurrentChangeCommentDataItem, mCurrentChangePosition and selImageList track between the
 * tap and the returned result.
 */
package com.pelsavia.app.order.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.isseiaoki.simplecropview.FreeCropImageView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.StringEvent;
import com.pelsavia.app.api.input.AddCommentInput;
import com.pelsavia.app.api.input.OrderCommentTipsInput;
import com.pelsavia.app.api.item.CommentDataItem;
import com.pelsavia.app.api.item.CommentPicItem;
import com.pelsavia.app.api.output.CommentLabelOutput;
import com.pelsavia.app.api.output.CommentRecordsOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.SubmitTipOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.FileUtils;
import com.pelsavia.app.base.util.KeyboardUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.MediaFileUtil;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.widget.helper.PermissionHelper;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.order.ui.adapter.OrderCommentsAdapter;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.GoodTokenCallback;
import com.pelsavia.app.services.callback.PhotoCallback;
import com.pelsavia.app.services.callback.SelectPictureCallback;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.PhotoManager;
import com.pelsavia.app.services.ui.activity.SchemeToolbarBaseActivity;
import com.pelsavia.app.services.ui.imagepicker.activity.SelectMediaFileActivity;
import com.pelsavia.app.services.ui.imagepicker.manager.SelectionManager;
import com.pelsavia.app.services.utils.WindowTokenUtils;
import com.pelsavia.app.services.widget.GlideImageLoader;
import com.pelsavia.app.services.widget.dialog.CommentReceiveCouponDialog;
import com.pelsavia.app.services.widget.dialog.MessageDialog;
import com.pelsavia.app.services.widget.popup.OrderCommentTipPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单评论
 * */
@Route(path = "/order/OrderCommentsActivity")
public class OrderCommentsActivity extends SchemeToolbarBaseActivity {

    /**
     * Request code used when starting SelectMediaFileActivity.
     */
    private static final int IMAGE_PICKER = 100;
    /**
     * Local paths of the media already on the card being edited. updateCurrentSelectImages
     * rebuilds it before each picker launch, hasExistVideo scans it, and PhotoManager receives it
     * when the result returns.
     */
    private ArrayList<String> selImageList = new ArrayList<>();

    /**
     * Upper bound of media entries per card; skipToLocalMedia derives the remaining picker quota
     * from it.
     */
    private int maxImgCount = 9; // 图片最多选择9张
    /**
     * Adapter position of the card whose add tile was tapped, used to fetch and refresh that
     * card's media list once the picker returns.
     */
    private int mCurrentChangePosition = 0;// 当前修改的item position

    private RecyclerView rvOrderReview;
    private OrderCommentsAdapter adapter;

    /**
     * 评论提示弹窗
     */
    private OrderCommentTipPopup orderCommentTipPopup;

    /**
     * Card whose add tile was tapped; its media list is the fallback when the adapter returns an
     * empty list for mCurrentChangePosition.
     */
    private CommentDataItem mCurrentChangeCommentDataItem;

    /**
     * Built in buildCommentInfo with exactly one item and null until the detail and label requests
     * finish; isCanGetCoupon checks it for null before reading item 0.
     */
    private List<CommentDataItem> commentDataList;

    /**
     * Order id from the detail response, sent with the ORDER_COMMENT_TYPE event after a successful
     * submit; the card's own order id holds the show detail id instead.
     */
    private String orderId;

    /**
     * 需要上传的视频地址
     */
    private String needSubmitVideoUrl;

    /**
     * 提交信息
     * */
    private SubmitTipOutput submitTipOutput;

    private TextView tvSubmit;


    /**
     * initView must run before initData and initEvent because both use adapter, and setTitleRight
     * must run before initEvent, which attaches the click listener to the tvSubmit it creates.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_review);
        setTitle(R.string.order_review);
        initView();
        initData();
        setTitleRight();
        initImagePicker();
        initEvent();
    }


    /**
     * 提交按钮
     * */
    private void setTitleRight() {
        // Builds the submit text view in code and places it in the toolbar's right container; the
        // tip popup is later anchored to this same view.
        List<View> views = new ArrayList<>();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.details_height_margin), getResources().getDimensionPixelOffset(com.pelsavia.app.services.R.dimen.margin_height), 0, 0);
        tvSubmit = new TextView(this);
        tvSubmit.setLayoutParams(layoutParams);
        tvSubmit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvSubmit.setTextColor(getResources().getColor(R.color.color_f3b847));
        tvSubmit.setText(R.string.submit);
        views.add(tvSubmit);
        rightContainerAddView(views);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the tip popup when the activity is destroyed, then drops the reference.
        if (null != orderCommentTipPopup) {
            orderCommentTipPopup.dismissPopup();
            orderCommentTipPopup = null;
        }
    }

    private void initEvent () {
        /**
         * 打开键盘监听
         * */
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(boolean isVisible) {
                if(isVisible){
                    if (null != orderCommentTipPopup) {
                        orderCommentTipPopup.dismissPopup();
                    }
                }
            }
        });

        // Toolbar back asks for confirmation through backClick instead of leaving at once.
        setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backClick();
            }
        });

        // Tip loaded but thresholds unmet opens the coupon dialog; tip loaded and thresholds met
        // submits with the coupon flag set; no tip data submits with the flag cleared. The null
        // check comes first because the dialog reads its message from submitTipOutput.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != submitTipOutput && !isCanGetCoupon()){
                    showCommentReceiveCouponDialog();
                } else{
                    commitComment(null != submitTipOutput);
                }

            }
        });
        /**
         * 图片视频的回调
         * */
        adapter.setSelectPicListener(new SelectPictureCallback() {
            @Override
            public void onClickAddPic(CommentDataItem currentChangeItem, int position) {
                // The card and position are stored before launching the picker because the result
                // arrives later in onActivityResult with no other link back to the card.
                mCurrentChangeCommentDataItem = currentChangeItem;
                mCurrentChangePosition = position;
                //检查已有数据
                updateCurrentSelectImages();
                skipToLocalMedia();
            }

            @Override
            public void onClickDeleteItem(int position) {

            }
        });
    }


    /**
     * The dialog text is the tip's second message; only the still-submit choice sends the comment,
     * with the coupon flag cleared.
     */
    private void showCommentReceiveCouponDialog() {
        CommentReceiveCouponDialog receiveCouponDialog = new CommentReceiveCouponDialog(this, submitTipOutput.getMessage2());
        receiveCouponDialog.setListener(new CommentReceiveCouponDialog.CommentReceiveCouponListener() {
            @Override
            public void onStillSubmit() {
                commitComment(false);
            }
        });
        receiveCouponDialog.show();
    }

    /**
     * 图片选择器
     */
    private void initImagePicker() {
        // Settings are applied to the shared instance returned by getInstance, so they stay on it
        // beyond this screen.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);                  //显示拍照按钮
        imagePicker.setCrop(false);                        //是否裁剪
        imagePicker.setFreeCrop(false, FreeCropImageView.CropMode.FREE);
        imagePicker.setSaveRectangle(false);              //是否按矩形区域保存
        imagePicker.setSelectLimit(9);                    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //样式
        imagePicker.setFocusWidth(800);                   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1080);                     //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1920);                     //保存文件的高度。单位像素
    }

    private void initView() {
        rvOrderReview = findViewById(R.id.rv_order_review);
        rvOrderReview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; the single review card arrives later through setNewData in
        // buildCommentInfo.
        adapter = new OrderCommentsAdapter(new ArrayList<>());
        rvOrderReview.setAdapter(adapter);
    }




    private void initData() {
        // showDetailId and shopId are inherited fields; extras are read only while they are still
        // empty. Without a show detail id there is nothing to review, so the screen closes, while
        // the store id is optional and is only sent with the tip request.
        if(TextUtils.isEmpty(showDetailId)){
            showDetailId = getIntent().getStringExtra("showDetailId");
        }
        if(TextUtils.isEmpty(shopId)){
            shopId = getIntent().getStringExtra("storeId");
        }
        if(TextUtils.isEmpty(showDetailId)){
            finish();
            return;
        }
        // Both requests start together and may finish in either order; the submit click handles
        // submitTipOutput still being null.
        getChildOrderDetail();
        getSubmitTip();
    }

    private void getSubmitTip() {
        OrderCommentTipsInput orderCommentTipsInput = new OrderCommentTipsInput();
        // Each id is set only when present, so an empty value leaves that input field unset.
        if(!TextUtils.isEmpty(shopId)){
            orderCommentTipsInput.setShopId(shopId);
        }
        if(!TextUtils.isEmpty(showDetailId)){
            orderCommentTipsInput.setShowDetailId(showDetailId);
        }
        API.getSubmitTipData(this, orderCommentTipsInput, new ResponseListener<JsonResponse<SubmitTipOutput>>() {
            @Override
            public void onSuccess(JsonResponse<SubmitTipOutput> response) {
                // A missing body leaves submitTipOutput null, which disables the coupon checks and
                // skips the popup.
                if(null != response && null != response.getData()){
                    submitTipOutput = response.getData();
                    showTipsPopup(submitTipOutput);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SelectionManager is reset on every result, including a cancel, so the next picker launch
        // starts without earlier picks or the video flag.
        SelectionManager.getInstance().removeAll();
        SelectionManager.getInstance().setHasExistVideo(false);
        // PhotoManager calls getImgUrl with a remote url and a local path per returned file; each
        // call adds one entry to the current card.
        PhotoManager.onActivityResult(selImageList, resultCode, data, this, new PhotoCallback() {
            @Override
            public void getImgUrl(String urlPath, String filePath) {
                CommentPicItem picModel;
                // The item type chosen here decides where addPickedPicToCurrentItem inserts the
                // entry and whether commitComment sends its url as the video or as an image. For a
                // video the named directory under external storage is deleted as well.
                if (MediaFileUtil.isVideoFileType(filePath)) {
                    picModel = new CommentPicItem(CommentPicItem.VIDEO);
                    FileUtils.deleteDirectory(Environment.getExternalStorageDirectory() + "/DCIM/Camera/silicompressor/");
                } else {
                    picModel = new CommentPicItem(CommentPicItem.IMG);
                }

                picModel.setPicPath(filePath);
                picModel.setPicUrl(urlPath);
                addPickedPicToCurrentItem(picModel);
            }
        });
    }

    /**
     * 是否达到拿返点的条件
     * */
    private boolean isCanGetCoupon() {
        // Only the first card is checked, since buildCommentInfo creates a single card.
        if(null == commentDataList || null == commentDataList.get(0) || submitTipOutput == null){
            return false;
        }
        List<CommentPicItem> picItemList = commentDataList.get(0).getCommentPicItemList();
        if(null == picItemList || picItemList.isEmpty()){
            return false;
        }
        // Only IMG and VIDEO entries are counted, so other entry types such as ADD do not count
        // toward the minimum.
        int count = 0;
        for (CommentPicItem picItem : picItemList) {
            if(picItem.getItemType() == CommentPicItem.IMG || picItem.getItemType() == CommentPicItem.VIDEO){
                count++;
            }
        }
        String content = commentDataList.get(0).getCommentString();
        if(TextUtils.isEmpty(content)){
            return false;
        }
        // Words come from splitting the trimmed text on single spaces and skipping empty pieces:
        // "nice  soft fabric " trims to "nice  soft fabric", splits into nice, empty, soft,
        // fabric, and gives length 3. Text with no spaces counts as one word however long it is.
        String[] split = content.trim().split(" ");
        int length = 0;
        for (String s : split) {
            if(!TextUtils.isEmpty(s)){
                length = length + 1;
            }
        }
        LogUtils.d("length = " + length);
        // Example: with a minimum of 1 picture and 5 words, two images and 3 words return false,
        // so tapping submit opens the coupon dialog.
        return count >= submitTipOutput.getMinPictureCount() && length >= submitTipOutput.getMinWordCount();
    }

    /**
     * 更新当前可选照片列表
     */
    private void updateCurrentSelectImages() {
        // Copies each non-empty local path of the current card into selImageList; entries without
        // a path are skipped.
        List<CommentPicItem> currentList = mCurrentChangeCommentDataItem.getCommentPicItemList();
        selImageList.clear();
        for(CommentPicItem item : currentList){
            if(!TextUtils.isEmpty(item.getPicPath())){
                selImageList.add(item.getPicPath());
            }
        }
    }

    private void skipToLocalMedia() {
        // The quota subtracts one from the list size for the trailing ADD entry: a card with 3
        // media plus the tile has size 4, so the picker allows 9 - 3 = 6 more.
        SelectionManager.getInstance().setMaxCount(maxImgCount - (mCurrentChangeCommentDataItem.getCommentPicItemList().size() - 1));
        // Relies on selImageList having just been filled by updateCurrentSelectImages; the flag is
        // cleared again in onActivityResult.
        if (hasExistVideo()) {
            SelectionManager.getInstance().setHasExistVideo(true);
        }
        // The picker opens only after storage permission is granted; a denial only shows a toast.
        PermissionHelper.requestStorage(new PermissionHelper.OnPermissionGrantedListener() {
            @Override
            public void onPermissionGranted() {
                Intent intent = new Intent(OrderCommentsActivity.this, SelectMediaFileActivity.class);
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
     * 选择图片时进行视频校验
     */
    private boolean hasExistVideo() {
        // Checks local paths by file type rather than item type, so only entries with a path take
        // part.
        boolean hasExistVideo = false;
        for (String path : selImageList) {
            if (MediaFileUtil.isVideoFileType(path)) {
                hasExistVideo = true;
                break;
            }
        }
        return hasExistVideo;
    }


    private void backClick() {
        // Leave closes the screen and drops everything entered; the cancel button only dismisses
        // the dialog.
        MessageDialog dialog = new MessageDialog(this);
        dialog.showDialog(new MessageDialog.Builder()
                .setTitle(R.string.comment_tips)
                .setConfirmButton(R.string.leave, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setCancelButton(R.string.nope, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
        );
    }



    private void getChildOrderDetail(){
        API.queryChildOrderDetail(this, showDetailId, new ResponseListener<JsonResponse<GoodsOrderInfoOutput>>() {
            @Override
            public void onSuccess(JsonResponse<GoodsOrderInfoOutput> response) {
                // An empty response builds no card, so commentDataList stays null and submit does
                // nothing.
                if(response == null || response.getData() == null){
                    return;
                }
                // Status 0 shows product_not_review and 20 shows product_already_review; both go
                // to the main screen through ActivityManager.main(0) and close this one. Any other
                // status continues to label loading.
                int commitStatus = response.getData().getCommentStatus();
                if (commitStatus == 0 || commitStatus == 20) {
                    ToastUtils.showLong(commitStatus == 0 ? R.string.product_not_review : R.string.product_already_review);
                    ActivityManager.main(0);
                    finish();
                } else {
                    initLabel(response.getData());
                }
            }
        });
    }

    /**
     * 添加图片到当前的商品上
     */
    public void addPickedPicToCurrentItem(CommentPicItem picModel) {
        if (adapter != null) {
            // The adapter's list for the current position is used first, with the stored card's
            // list as the fallback when that is empty.
            List<CommentPicItem> commentPicItemList = adapter.getCommentPic(mCurrentChangePosition);
            if (CollectionUtils.isEmpty(commentPicItemList)) {
                commentPicItemList = mCurrentChangeCommentDataItem.getCommentPicItemList();
            }
            // A list of 9 is full: if its last entry is ADD, the tile is removed and the new item
            // takes a slot, so a full card holds 9 media and no tile; if the last entry is not
            // ADD, the new item is dropped.
            if (commentPicItemList.size() == 9) {
                if (commentPicItemList.get(8).getItemType() == CommentPicItem.ADD) {
                    commentPicItemList.remove(8);
                    if (picModel.getItemType() == CommentPicItem.VIDEO) {
                        commentPicItemList.add(0, picModel);
                    } else {
                        commentPicItemList.add(picModel);
                    }
                }
            } else {
                // Videos always go to the front. Images go just before the last entry, so [img,
                // img, ADD] becomes [img, img, new, ADD].
                if (picModel.getItemType() == CommentPicItem.VIDEO) {
                    commentPicItemList.add(0, picModel);
                } else {
                    commentPicItemList.add(commentPicItemList.size() - 1, picModel);
                }
            }
            // Only the current card is refreshed.
            adapter.notifyPicDataSetChanged(mCurrentChangePosition);
        }
    }


    /**
     * 标签
     */
    private void initLabel(GoodsOrderInfoOutput goodsOrderInfoOutput) {
        // Label failures do not block the screen: an error, a null response and an empty list all
        // build the card without labels.
        if(goodsOrderInfoOutput == null){
            return;
        }

        API.commentLabelList(this, goodsOrderInfoOutput.getGoodsId(), new ResponseListener<JsonResponse<List<CommentLabelOutput>>>() {
            @Override
            public void onError(HError error) {
                buildCommentInfo(goodsOrderInfoOutput,null);
            }

            @Override
            public void onSuccess(JsonResponse<List<CommentLabelOutput>> response) {
                if(response == null || !CollectionUtils.isNotEmpty(response.getData())){
                    buildCommentInfo(goodsOrderInfoOutput,null);
                    return;
                }
                List<CommentLabelOutput> records = response.getData();
                buildCommentInfo(goodsOrderInfoOutput,records);
            }
        });
    }

    /**
     * 提交提示
     * */
    private void showTipsPopup(SubmitTipOutput submitTipOutput) {
        /**
         * 校验window的token
         * */
        WindowTokenUtils.windowTokenCheck(this, new GoodTokenCallback(){
            @Override
            public void onActive() {
                // The popup is built only inside the onActive callback of the window token check
                // and is anchored to the submit text.
                orderCommentTipPopup = new OrderCommentTipPopup(OrderCommentsActivity.this, submitTipOutput);
                orderCommentTipPopup.showPopup(tvSubmit);
            }
        });
    }

    private void buildCommentInfo(GoodsOrderInfoOutput goodsOrderInfoOutput, List<CommentLabelOutput> records) {
        // Replaces any earlier list, so the screen holds one card.
        commentDataList = new ArrayList<>();
        // orderId keeps the response's order id for the success event, while the card's order id
        // is set to the show detail id, which commitComment sends as the comment's order id.
        orderId = goodsOrderInfoOutput.getOrderId();
        CommentDataItem commentDataItem = CommentDataItem.initInstance();
        commentDataItem.setGoodsName(goodsOrderInfoOutput.getGoodsName());
        commentDataItem.setImageUrl(goodsOrderInfoOutput.getImgUrl());
        commentDataItem.setSkuName(goodsOrderInfoOutput.getSkuName());
        commentDataItem.setGoodsId(goodsOrderInfoOutput.getGoodsId());
        commentDataItem.setOrderId(goodsOrderInfoOutput.getShowDetailId());
        commentDataItem.setSkuId(goodsOrderInfoOutput.getSkuId());
        commentDataItem.setShopId(goodsOrderInfoOutput.getShopId());
        // The score starts as the string 5.0; commitComment parses it with Double.parseDouble, so
        // it has to stay a numeric string.
        commentDataItem.setCommentScore("5.0");
        if(records != null){
            List<CommentLabelOutput> list = new ArrayList<>();
            // Labels are copied into new objects with select set to true, so every label starts
            // selected; only id, idx, code and name are carried over.
            for(CommentLabelOutput outRecord : records){
                CommentLabelOutput outputRe = new CommentLabelOutput();
                outputRe.setId(outRecord.getId());
                outputRe.setIdx(outRecord.getIdx());
                outputRe.setSelect(true);
                outputRe.setLabelCode(outRecord.getLabelCode());
                outputRe.setLabelName(outRecord.getLabelName());
                list.add(outputRe);
            }
            commentDataItem.setLabels(list);
        }
        commentDataList.add(commentDataItem);
        adapter.setNewData(commentDataList);
    }

    private void commitComment(boolean isGetCoupon) {
        if(CollectionUtils.isEmpty(commentDataList)){
            return;
        }
        List<AddCommentInput> addCommentInputList = new ArrayList<>();
        for(int i = 0; i < commentDataList.size(); i++){
            CommentDataItem dataItem = commentDataList.get(i);
            AddCommentInput comment = new AddCommentInput();
            // isConformed is 1 when the coupon flag is set and 0 otherwise.
            comment.setIsConformed(isGetCoupon?1:0);
            comment.setComment(dataItem.getCommentString());
            comment.setGoodsId(dataItem.getGoodsId());
            comment.setOrderId(dataItem.getOrderId());
            comment.setScore(Double.parseDouble(dataItem.getCommentScore()));
            comment.setSkuId(dataItem.getSkuId());
            comment.setShopId(dataItem.getShopId());
            comment.setSkuName(dataItem.getSkuName());
            comment.setGoodsName(dataItem.getGoodsName());
            List<CommentPicItem> picUrlList = dataItem.getCommentPicItemList();
            List<String> imageUrlList = new ArrayList<>();
            needSubmitVideoUrl = null;
            // Entries whose url is null are skipped; image urls keep their list order.
            for(int j = 0; j < picUrlList.size(); j++){
                if(picUrlList.get(j).getPicUrl() != null){
                    if(picUrlList.get(j).getItemType() == CommentPicItem.VIDEO){
                        // Only one video URL is sent per comment. A later type 3 entry replaces an
                        // earlier one, and the field is cleared for each item.
                        needSubmitVideoUrl = picUrlList.get(j).getPicUrl();
                    } else {
                        imageUrlList.add(picUrlList.get(j).getPicUrl());
                    }
                }
            }
            comment.setImgUrl(imageUrlList);
            // The video url is left unset when no video entry has a url.
            if(!TextUtils.isEmpty(needSubmitVideoUrl)){
                comment.setVideoUrl(needSubmitVideoUrl);
            }
            List<CommentLabelOutput> labels = dataItem.getLabels();
            // Only selected label ids are sent, and the field stays unset when the card has no
            // labels or none is selected.
            if (CollectionUtils.isNotEmpty(labels)) {
                List<Long> labelIds = new ArrayList<>();
                for (CommentLabelOutput label : labels) {
                    if (label.isSelect()) {
                        labelIds.add(label.getId());
                    }
                }
                if (CollectionUtils.isNotEmpty(labelIds)) {
                    comment.setLabelId(labelIds);
                }
            }
            addCommentInputList.add(comment);
        }
        API.addComment(this, addCommentInputList, new ResponseListener<JsonResponse<List<CommentRecordsOutput>>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
            }

            @Override
            public void onSuccess(JsonResponse<List<CommentRecordsOutput>> response) {
                String showMessage = getString(R.string.submit_success);
                // The tip's third message replaces the default success text only when the coupon
                // flag was sent and the message is non-empty.
                if(null != submitTipOutput && !TextUtils.isEmpty(submitTipOutput.getMessage3()) && isGetCoupon){
                    showMessage = submitTipOutput.getMessage3();
                }
                // The event carries orderId from the detail response; then the screen closes and
                // the toast shows the chosen message.
                EventBus.getDefault().post(new StringEvent(StringEvent.ORDER_COMMENT_TYPE, orderId));
                finish();
                ToastUtils.showCustomToast(showMessage);
            }
        });
    }

}

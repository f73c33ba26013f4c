/*
 * The screen is filled from the OrderRefundOutput extra: a goods summary, the step title, the last
 * reason and a three-column picture grid. Tapping the add tile copies the grid's local paths into
 * selImageList and sets the remaining count and video flag on the shared SelectionManager. It then
 * asks for storage permission and opens SelectMediaFileActivity. onActivityResult passes the
 * result to PhotoManager, whose callback gives an uploaded id and a local path; the id goes to
 * imgList or needSubmitVideoUrl, and a new tile is inserted. Deleting a tile clears its url from
 * the same holder, so the urls that submitReply sends follow the grid.
 */
package com.pelsavia.app.order.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.RefundEvent;
import com.pelsavia.app.api.input.NegotiateReplyInput;
import com.pelsavia.app.api.item.CommentPicItem;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.OrderRefundOutput;
import com.pelsavia.app.base.util.FileUtils;
import com.pelsavia.app.base.util.MediaFileUtil;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.widget.helper.PermissionHelper;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.order.ui.adapter.SelectPictureAdapter;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.PhotoCallback;
import com.pelsavia.app.services.manager.PhotoManager;
import com.pelsavia.app.services.ui.activity.SchemeToolbarBaseActivity;
import com.pelsavia.app.services.ui.imagepicker.activity.SelectMediaFileActivity;
import com.pelsavia.app.services.ui.imagepicker.manager.SelectionManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import unnamed.StringResources3;
import unnamed.ViewIds6;

/**
 * 退货协商: the user's reply to a negotiation step of an after-sale request (a refund timeline row
 * with reply flag 1). The reply is a text with up to nine pictures or a video, sent to
 * cms/order/negotiationReply with the row's sendBackId. On success the refund detail reloads
 * (RefundEvent 8001) and the screen closes.
 */
@Route(path = "/order/OrderRefundNegotiateActivity")
public class OrderRefundNegotiateActivity extends SchemeToolbarBaseActivity {

    /**
     * Request code passed when the picker is started.
     */
    private static final int IMAGE_PICKER = 100;

    private ImageView ivGoodsImage;
    private TextView tvGoodsName;
    private TextView tvSkuName;
    private TextView tvPrice;
    private TextView tvNum;
    private TextView tvTitle;
    private TextView tvLastReply;
    private EditText etReply;
    private RecyclerView recyclerView;
    private TextView tvSubmit;

    /**
     * The timeline row being answered. submitReply takes the reply target from its sendBackId.
     */
    private OrderRefundOutput refundGoodsInfo;

    /**
     * Upper bound on picked media, the add tile included while it is shown.
     */
    private int maxImgCount = 9;
    /**
     * picItems is passed to the adapter. deletePickPic and the picker callback edit picItems
     * directly and then call notifyDataSetChanged.
     */
    private SelectPictureAdapter mPictureAdapter;
    private List<CommentPicItem> picItems;
    // uploaded image urls, sent as replyImages
    private List<String> imgList = new ArrayList<>();
    // local paths of the grid, handed to the picker
    private ArrayList<String> selImageList = new ArrayList<>();
    // uploaded video url
    private String needSubmitVideoUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_refund_negotiate);
        setTitle(StringResources3.title_reply);
        initView();
        initData();
    }

    private void initView() {
        ivGoodsImage = findViewById(ViewIds6.iv_refund_img);
        tvGoodsName = findViewById(ViewIds6.tv_refund_name);
        tvSkuName = findViewById(ViewIds6.tv_refund_skuName);
        tvPrice = findViewById(ViewIds6.tv_refund_price);
        tvNum = findViewById(ViewIds6.tv_refund_number);
        tvTitle = findViewById(ViewIds6.tv_title);
        tvLastReply = findViewById(ViewIds6.tv_last_reply);
        etReply = findViewById(R.id.et_negotiate_reply);
        recyclerView = findViewById(ViewIds6.recycler_view);
        tvSubmit = findViewById(ViewIds6.tv_submit);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    private void initData() {
        refundGoodsInfo = (OrderRefundOutput) getIntent().getSerializableExtra("refundGoodsInfo");
        // Without the refund row there is nothing to reply to, so the page closes.
        if (refundGoodsInfo == null) {
            finish();
            return;
        }
        buildGoodsInfo(refundGoodsInfo.getOrderDetailOutput());
        tvTitle.setText(refundGoodsInfo.getDetailOrderStatus());
        if (StringUtils.isNotEmpty(refundGoodsInfo.getReasonMsg())) {
            tvLastReply.setVisibility(View.VISIBLE);
            tvLastReply.setText(refundGoodsInfo.getReasonMsg());
        } else {
            tvLastReply.setVisibility(View.GONE);
        }

        // The grid starts with one add tile (item type 1).
        picItems = new ArrayList<>();
        picItems.add(new CommentPicItem(CommentPicItem.ADD));
        mPictureAdapter = new SelectPictureAdapter(picItems);
        recyclerView.setAdapter(mPictureAdapter);
        // initEvent is called here, after the adapter exists, instead of from onCreate. The early
        // finish above skips it as well.
        initEvent();
    }

    private void buildGoodsInfo(GoodsOrderInfoOutput orderDetailOutput) {
        // Without goods details the summary views keep their layout defaults.
        if (orderDetailOutput == null) {
            return;
        }
        GlideUtils.intoRounded(this, ivGoodsImage, orderDetailOutput.getImgUrl());
        tvGoodsName.setText(orderDetailOutput.getGoodsName());
        tvSkuName.setText(orderDetailOutput.getSkuName());
        if (orderDetailOutput.getPrice() == null) {
            tvPrice.setVisibility(View.GONE);
        } else {
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText(PayUtils.getPrice(orderDetailOutput.getPrice()));
        }
        // goods_number is a format string that receives the quantity.
        tvNum.setText(getString(StringResources3.goods_number, orderDetailOutput.getNum()));
    }

    private void initEvent() {
        mPictureAdapter.setPickListener(new SelectPictureAdapter.PickListener() {
            @Override
            public void onClickAdd() {
                // The snapshot has to be taken before the picker opens, because hasExistVideo and
                // PhotoManager read selImageList.
                updateCurrentSelectImages();
                skipToLocalMedia();
            }

            @Override
            public void onClickDelete(int position) {
                deletePickPic(position);
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitReply();
            }
        });
    }

    /**
     * The reply text is required; pictures and video are optional.
     */
    private void submitReply() {
        String reply = etReply.getText().toString().trim();
        if (TextUtils.isEmpty(reply)) {
            ToastUtils.showLong(StringResources3.please_input_details);
            return;
        }
        NegotiateReplyInput input = new NegotiateReplyInput();
        input.setReply(reply);
        input.setSendBackId(refundGoodsInfo.getSendBackId());
        // imgList is copied, so later edits to the grid do not change an input that is already
        // built.
        input.setReplyImages(new ArrayList<>(imgList));
        // No video url is set when no video was picked or the video tile was deleted.
        if (!TextUtils.isEmpty(needSubmitVideoUrl)) {
            input.setVideoUrl(needSubmitVideoUrl);
        }
        // Only success is handled here.
        API.negotiateReply(this, input, new ResponseListener<JsonResponse<Object>>() {
            @Override
            public void onSuccess(JsonResponse<Object> response) {
                // The refund detail reloads its timeline before this page closes.
                EventBus.getDefault().post(new RefundEvent(RefundEvent.FINISH_REFRESH));
                finish();
            }
        });
    }

    //打开本地媒体选择页面
    private void skipToLocalMedia() {
        // Remaining picks are the maximum minus the items already picked (grid size minus the add
        // tile).
        SelectionManager.getInstance().setMaxCount(maxImgCount - (mPictureAdapter.getData().size() - 1));
        // Example: three pictures plus the add tile make a grid of 4, so the line above allows 9 -
        // 3 = 6 more. This flag is only ever set to true here; onActivityResult clears it.
        if (hasExistVideo()) {
            SelectionManager.getInstance().setHasExistVideo(true);
        }
        // The picker opens only after storage permission is granted. A denial shows a toast and
        // leaves the grid unchanged, although the selection count above has already been set.
        PermissionHelper.requestStorage(new PermissionHelper.OnPermissionGrantedListener() {
            @Override
            public void onPermissionGranted() {
                Intent intent = new Intent(OrderRefundNegotiateActivity.this, SelectMediaFileActivity.class);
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
     * Checks the snapshot taken on the last add tap, not the current grid.
     */
    private boolean hasExistVideo() {
        for (String str : selImageList) {
            if (MediaFileUtil.isVideoFileType(str)) {
                return true;
            }
        }
        return false;
    }

    private void updateCurrentSelectImages() {
        // The list is rebuilt from scratch so deleted tiles drop out. Only items that have a path
        // are kept.
        selImageList.clear();
        for (CommentPicItem item : mPictureAdapter.getData()) {
            if (!TextUtils.isEmpty(item.getPicPath())) {
                selImageList.add(item.getPicPath());
            }
        }
    }

    private void deletePickPic(int position) {
        // removed is read before the list changes, so its type and url can still be cleared
        // afterwards.
        CommentPicItem removed = picItems.get(position);
        // A full grid has no add tile; after a removal it gets one again.
        if (picItems.size() == maxImgCount && picItems.get(maxImgCount - 1).getPicPath() != null) {
            // Example: nine picks fill the grid with no add tile. Deleting position 2 leaves
            // eight, and an add tile is appended to make nine again. With fewer items the add tile
            // is already last, so the removal alone shrinks the list.
            picItems.remove(position);
            picItems.add(new CommentPicItem(CommentPicItem.ADD));
        } else {
            picItems.remove(position);
        }
        // The uploaded url goes with its tile: the video url, or the image url in imgList.
        if (removed.getItemType() == CommentPicItem.VIDEO) {
            needSubmitVideoUrl = null;
        } else {
            // List.remove drops only the first entry equal to the url.
            imgList.remove(removed.getPicUrl());
        }
        mPictureAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Resets the shared picker selection and video flag on every result, a cancelled one too.
        SelectionManager.getInstance().removeAll();
        SelectionManager.getInstance().setHasExistVideo(false);
        // PhotoManager receives the pre-pick snapshot. Its callback gets the uploaded id and the
        // local path.
        PhotoManager.onActivityResult(selImageList, resultCode, data, this, new PhotoCallback() {
            @Override
            public void getImgUrl(String imgId, String imgPath) {
                // The uploaded id decides which holder is filled, while the local path decides the
                // tile type.
                if (!MediaFileUtil.isVideoFileType(imgId)) {
                    imgList.add(imgId);
                } else {
                    needSubmitVideoUrl = imgId;
                }
                CommentPicItem picItem;
                if (MediaFileUtil.isVideoFileType(imgPath)) {
                    picItem = new CommentPicItem(CommentPicItem.VIDEO);
                    // Once a video tile is made, the silicompressor directory under DCIM/Camera on
                    // external storage is deleted.
                    FileUtils.deleteDirectory(Environment.getExternalStorageDirectory() + "/DCIM/Camera/silicompressor/");
                } else {
                    picItem = new CommentPicItem(CommentPicItem.IMG);
                }
                picItem.setPicPath(imgPath);
                picItem.setPicUrl(imgId);
                // A full grid swaps its trailing add tile for the new item. Videos go first,
                // images just before the add tile.
                if (picItems.size() == maxImgCount) {
                    // Example: eight images plus the add tile make nine. A new image removes the
                    // add tile and lands ninth, leaving a full grid with no add tile. If the ninth
                    // slot already holds a picture, no tile is added.
                    if (picItems.get(maxImgCount - 1).getItemType() == CommentPicItem.ADD) {
                        picItems.remove(maxImgCount - 1);
                        if (picItem.getItemType() == CommentPicItem.VIDEO) {
                            picItems.add(0, picItem);
                        } else {
                            picItems.add(picItem);
                        }
                    }
                } else {
                    if (picItem.getItemType() == CommentPicItem.VIDEO) {
                        picItems.add(0, picItem);
                    } else {
                        // Example: the add tile plus two images is size 3, so a new image goes to
                        // index 2, just ahead of the add tile.
                        picItems.add(picItems.size() - 1, picItem);
                    }
                }
                mPictureAdapter.notifyDataSetChanged();
            }
        });
    }
}

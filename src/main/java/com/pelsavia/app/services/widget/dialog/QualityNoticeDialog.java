/*
 * Shows a full-width dialog anchored at the bottom that describes a quality-check notice for one
 * order item. initView binds the layout's views and click handlers, and then initData, called from
 * the constructor, fills them from the GoodsOrderInfoOutput. The item card shows a status label,
 * image, name, SKU, price, an optional struck-through market price, quantity and image tags,
 * followed by the notice time and reason. Showing the dialog and pressing any of its buttons are
 * reported through analyse, with a page name chosen by isFromOrderList. Only the contact button
 * invokes the caller's callback, and it does so after dismissing.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.ProductTagOutput;
import com.pelsavia.app.api.output.QualityCheckOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.utils.ProductDetailImageUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public class QualityNoticeDialog extends BaseDialog {

    private Activity activity;
    /**
     * May be null; initData then leaves every view as the layout defines it and sends no show
     * event.
     */
    private GoodsOrderInfoOutput goodsInput;
    private SuccessCallback successCallback;
    /**
     * Selects the page value sent with every analytics event from this dialog: myOrderPage when
     * true, odPage otherwise.
     */
    private boolean isFromOrderList;

    private TextView orderStatus;
    private ImageView orderImg;
    private TextView orderGoodsName;
    private TextView orderGoodsSkuName;
    private TextView orderGoodsPrice;
    private TextView orderGoodsMarketPrice;
    private TextView orderGoodsNumber;
    private TextView tvNoticeReasonTitle;
    private TextView tvNoticeReason;
    private TextView tvNoticeTimeTitle;
    private TextView tvNoticeTime;
    private TextView tvConfirm;
    private TextView tvContact;
    private ImageView ivClose;
    protected LinearLayout tagLayout;

    /**
     * initData dereferences the view fields, so this works only if initView has bound them by the
     * time super(...) returns. Those fields have no initializers, so assignments made during the
     * superclass constructor are not overwritten afterwards.
     */
    public QualityNoticeDialog(Activity activity, GoodsOrderInfoOutput goodsInput, boolean isFromOrderList, SuccessCallback successCallback) {
        super(activity, Gravity.BOTTOM);
        this.activity = activity;
        this.goodsInput = goodsInput;
        this.successCallback = successCallback;
        this.isFromOrderList = isFromOrderList;
        setFullWidthScreen();
        initData();
    }

    /**
     * Sends one analytics event whose extra data nests a single page entry inside a params map,
     * e.g. {params={page=odPage}} when isFromOrderList is false.
     */
    private void analyse(AnalyseSPMEnums spm) {
        HashMap<String, String> customParams = new HashMap<String, String>() {
            {
                put("page",isFromOrderList ? "myOrderPage" : "odPage");
            }
        };
        AnalyseManager.getInstance().afAnalyse(activity, spm, new HashMap<String, Object>() {
            {
                put("params", customParams);
            }
        });
    }

    /**
     * Maps the numeric order status to a display string. Codes 30, 35 and 100 share one label, 40
     * maps to an empty string, and a code missing from the table, such as 15, makes the lookup
     * return null. For example, status 25 returns the shipped string. A null status returns an
     * empty string before any lookup.
     */
    private String getOrderStatus() {
        HashMap<Integer, String> statusMap = new HashMap<Integer, String>() {
            {

                put(5, activity.getString(R.string.order_detail_invite));
                put(10, activity.getString(R.string.to_be_shipped));
                put(20, activity.getString(R.string.processing));
                put(25, activity.getString(R.string.shipped));
                put(30, activity.getString(R.string.received2));
                put(35, activity.getString(R.string.received2));
                put(40, "");
                put(50, activity.getString(R.string.approved));
                put(60, activity.getString(R.string.refunding));
                put(70, activity.getString(R.string.refunded));
                put(90, activity.getString(R.string.reject));
                put(100, activity.getString(R.string.received2));
            }
        };
        if (goodsInput.getStatus() == null) {
            return "";
        }
        return statusMap.get(goodsInput.getStatus());
    }

    /**
     * Fills the views from goodsInput in one pass, sending the show event before any view is
     * touched.
     */
    private void initData() {
        if (goodsInput != null) {
            analyse(AnalyseSPMEnums.SHOW_QC_DIALOG);
            String strStatus = getOrderStatus();
            orderStatus.setText(strStatus);
            GlideUtils.intoRoundedWithCropCenter(context, orderImg, goodsInput.getImgUrl());
            orderGoodsName.setText(goodsInput.getGoodsName());
            orderGoodsSkuName.setText(goodsInput.getSkuName());
            // Without a price, the price view keeps its layout text, while isShowMarketPrice below
            // still receives the possibly null price.
            if (goodsInput.getPrice() != null) {
                orderGoodsPrice.setText(PayUtils.getPrice(goodsInput.getPrice()));
            }
            orderGoodsNumber.setText(context.getString(R.string.x, goodsInput.getNum() + ""));
            BigDecimal marketPrice = goodsInput.getMarketPrice();
            if (PayUtils.isShowMarketPrice(goodsInput.getPrice(), marketPrice)) {
                orderGoodsMarketPrice.setVisibility(View.VISIBLE);
                // setFlags replaces all paint flags with strike-through alone, which drops
                // anti-aliasing, so the next line turns it back on.
                orderGoodsMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                orderGoodsMarketPrice.getPaint().setAntiAlias(true);
                orderGoodsMarketPrice.setText(PayUtils.getPrice(marketPrice));
            } else {
                orderGoodsMarketPrice.setVisibility(View.GONE);
            }

            // Clears the tag row first so it holds only this item's tags.
            this.tagLayout.removeAllViews();
            HashMap<String, List<ProductTagOutput>> tagInfoMap = goodsInput.getTagInfoMap();
            if (tagInfoMap != null) {
                // Only tags under the P1 key are drawn, and entries without an image URL are
                // skipped.
                List<ProductTagOutput> list = tagInfoMap.get("P1");
                if (CollectionUtils.isNotEmpty(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        if (TextUtils.isEmpty(list.get(i).getTagImg())) {
                            continue;
                        }
                        int dp2px1 = ProductDetailImageUtils.getImageWidth(list.get(i).getTagImg());
                        int dp2px2 = ProductDetailImageUtils.getImageHeight(list.get(i).getTagImg());

                        // Each tag gets a fixed 16dp height.
                        int height = SizeUtils.dp2px(16f);

                        // Keeps the tag's aspect ratio by multiplying before dividing, so integer
                        // division loses less. For example, a 60x20 image at a density where 16dp
                        // is 48px gives a width of 60*48/20 = 144px.
                        int width = dp2px1 * height / dp2px2;
                        ImageView imageView = new ImageView(context);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                        // Tags after index 0 get a 5dp gap on their left.
                        if (i != 0) {
                            layoutParams.leftMargin = SizeUtils.dp2px(5f);
                        }
                        imageView.setLayoutParams(layoutParams);
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        GlideUtils.intoFit(context, imageView, list.get(i).getTagImg());
                        tagLayout.addView(imageView);
                    }
                }

            }

            // The titles are built in code by appending a full-width colon to the localized label.
            tvNoticeTimeTitle.setText(activity.getString(R.string.notice_time) + "：");
            tvNoticeReasonTitle.setText(activity.getString(R.string.reason) + "：");
            QualityCheckOutput qualityCheckVO = goodsInput.getQualityCheckVO();
            // Without a quality-check record, the time and reason views keep their layout text.
            if (qualityCheckVO != null) {
                tvNoticeTime.setText(qualityCheckVO.getNoticeTime());
                tvNoticeReason.setText(qualityCheckVO.getReason());
            }
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_quality_notice;
    }

    /**
     * Binds the views and wires the buttons. Close and confirm only log and dismiss, while contact
     * logs, dismisses and then runs successCallback.
     */
    @Override
    public void initView(View v) {
        orderStatus = v.findViewById(R.id.tv_list_order_status);
        orderImg = v.findViewById(R.id.iv_new_order_img);
        orderGoodsName = v.findViewById(R.id.tv_new_order_name);
        orderGoodsSkuName = v.findViewById(R.id.tv_new_order_skuName);
        orderGoodsPrice = v.findViewById(R.id.tv_new_order_price);
        orderGoodsMarketPrice = v.findViewById(R.id.tv_new_order_marketPrice);
        orderGoodsNumber = v.findViewById(R.id.tv_new_order_number);
        tvNoticeReasonTitle = v.findViewById(R.id.tv_notice_reason_title);
        tvNoticeReason = v.findViewById(R.id.tv_notice_reason);
        tvNoticeTimeTitle = v.findViewById(R.id.tv_notice_time_title);
        tvNoticeTime = v.findViewById(R.id.tv_notice_time);
        tvConfirm = v.findViewById(R.id.tv_confirm);
        tvContact = v.findViewById(R.id.tv_contact);
        tagLayout = v.findViewById(R.id.ll_tag);
        ivClose = v.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analyse(AnalyseSPMEnums.CLICK_QC_DIALOG_BACK);
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analyse(AnalyseSPMEnums.CLICK_QC_DIALOG_CONFIRM);
                dismiss();
            }
        });
        tvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analyse(AnalyseSPMEnums.CLICK_QC_DIALOG_CONTACT);
                dismiss();
                // The callback runs after dismiss, and a null callback makes contact behave like
                // the other buttons apart from its event.
                if (successCallback != null) {
                    successCallback.callback();
                }
            }
        });
    }
}

/*
 * Shows a bottom sheet about one order item and its quality-check notice. It displays the item's
 * image, name, sku, price, struck-through market price, tag images, status label, notice time,
 * reason, description and a horizontal coupon list. All data comes from the GoodsOrderInfoOutput
 * given to the constructor, which fills the views right away through initData and logs a show
 * event. The close button logs a click event and dismisses, and the find-similar button dismisses
 * and opens the similar-goods page for the same item. Analytics events carry a page name chosen by
 * isFromOrderList.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.api.output.CouponOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.ProductTagOutput;
import com.pelsavia.app.api.output.QualityCheckOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.utils.ProductDetailImageUtils;
import com.pelsavia.app.services.widget.adapter.CompensationCouponAdapter;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompensationNoticeDialog extends BaseDialog {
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
    private TextView tvFindSimilar;
    protected LinearLayout tagLayout;
    private ImageView ivClose;
    private TextView tvDescription;
    private RecyclerView recyclerView;
    private CompensationCouponAdapter adapter;
    private GoodsOrderInfoOutput goodsInput;
    private Activity activity;
    /**
     * Chooses the page name sent with every analytics event from this dialog.
     */
    private boolean isFromOrderList;


    public CompensationNoticeDialog(Activity activity, GoodsOrderInfoOutput goodsInput, boolean isFromOrderList) {
        super(activity, Gravity.BOTTOM);
        this.activity = activity;
        this.goodsInput = goodsInput;
        this.isFromOrderList = isFromOrderList;
        setFullWidthScreen();
        // initData runs inside the constructor and writes to the view fields, so those views must
        // already be bound when super returns. A null goodsInput skips all filling and logging.
        initData();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_compensation_notice;
    }

    @Override
    public void initView(View view) {
        orderStatus = view.findViewById(R.id.tv_list_order_status);
        orderImg = view.findViewById(R.id.iv_new_order_img);
        orderGoodsName = view.findViewById(R.id.tv_new_order_name);
        orderGoodsSkuName = view.findViewById(R.id.tv_new_order_skuName);
        orderGoodsPrice = view.findViewById(R.id.tv_new_order_price);
        orderGoodsMarketPrice = view.findViewById(R.id.tv_new_order_marketPrice);
        orderGoodsNumber = view.findViewById(R.id.tv_new_order_number);

        tvNoticeReasonTitle = view.findViewById(R.id.tv_notice_reason_title);
        tvNoticeReason = view.findViewById(R.id.tv_notice_reason);
        tvNoticeTimeTitle = view.findViewById(R.id.tv_notice_time_title);
        tvNoticeTime = view.findViewById(R.id.tv_notice_time);
        tvFindSimilar = view.findViewById(R.id.tv_find_similar);
        tagLayout = view.findViewById(R.id.ll_tag);
        ivClose = view.findViewById(R.id.iv_close);
        tvDescription = view.findViewById(R.id.tv_description);
        recyclerView = view.findViewById(R.id.recycler_view);
        // Coupons scroll sideways in a single row. The adapter starts empty and gets its data from
        // initData.
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new CompensationCouponAdapter();
        recyclerView.setAdapter(adapter);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the close click with the same page name as the show event, then dismisses.
                analyse(AnalyseSPMEnums.CLICK_COMPENSATION_DIALOG_CLOSE);
                dismiss();
            }
        });

        tvFindSimilar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then opens the similar-goods page for the same item.
                dismiss();
                ActivityManager.pageFindSimilarGoods(goodsInput);
            }
        });
    }

    /**
     * Nests the page name inside a params map; for example, opening from the order list sends
     * {params={page=myOrderPage}}, otherwise page is odPage.
     */
    private void analyse(AnalyseSPMEnums analyseSPMEnums) {
        Map<String, String> params = new HashMap<>();
        params.put("page", isFromOrderList ? "myOrderPage" : "odPage");
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("params", params);
        AnalyseManager.getInstance().afAnalyse(activity, analyseSPMEnums, extras);
    }

    private void initData() {
        if (goodsInput != null) {
            analyse(AnalyseSPMEnums.SHOW_COMPENSATION_DIALOG);
            // An unmapped status code yields null here, which TextView shows as empty text.
            final String order_status = getOrderStatus();
            orderStatus.setText(order_status);
            GlideUtils.intoRoundedWithCropCenter(context, orderImg, goodsInput.getImgUrl());
            orderGoodsName.setText(goodsInput.getGoodsName());
            orderGoodsSkuName.setText(goodsInput.getSkuName());

            // With no price, the price view keeps whatever text the layout gives it.
            if (null != goodsInput.getPrice()) {
                orderGoodsPrice.setText(PayUtils.getPrice(goodsInput.getPrice()));
            }

            // The count is converted to a string and formatted into R.string.x.
            orderGoodsNumber.setText((context.getString(R.string.x, goodsInput.getNum() + "")));
            final BigDecimal marketPrice = goodsInput.getMarketPrice();

            // The market price is shown only when PayUtils approves this price pair; otherwise the
            // view is hidden so no value is shown.
            if (PayUtils.isShowMarketPrice(goodsInput.getPrice(), marketPrice)) {
                orderGoodsMarketPrice.setVisibility(View.VISIBLE);
                // setFlags replaces all paint flags with strike-through alone, which clears
                // anti-aliasing, so anti-aliasing is turned back on right after.
                orderGoodsMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // 抗锯齿
                orderGoodsMarketPrice.getPaint().setAntiAlias(true);
                orderGoodsMarketPrice.setText(PayUtils.getPrice(marketPrice));
            } else {
                orderGoodsMarketPrice.setVisibility(View.GONE);
            }

            //设置tag
            tagLayout.removeAllViews();
            // Only the "P1" tag list is used, and entries with an empty image are skipped.
            Map<String, List<ProductTagOutput>> tagInfoMap = goodsInput.getTagInfoMap();
            if (null != tagInfoMap) {
                List<ProductTagOutput> p1TagList = tagInfoMap.get("P1");
                if (CollectionUtils.isNotEmpty(p1TagList)) {
                    for (int i = 0; i < p1TagList.size(); i++) {
                        if (!TextUtils.isEmpty(p1TagList.get(i).getTagImg())) {
                            int tagWidth = ProductDetailImageUtils.getImageWidth(p1TagList.get(i).getTagImg());
                            int tagHeight = ProductDetailImageUtils.getImageHeight(p1TagList.get(i).getTagImg());
                            int height = SizeUtils.dp2px(16);
                            // Scales each tag to a 16dp height while keeping its aspect ratio,
                            // using integer math. For example, a 120x40 image with a height of
                            // 48px becomes 120*48/40 = 144px wide.
                            int width = tagWidth * height / tagHeight;
                            ImageView imageView = new ImageView(context);
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
                            // Every tag after the first list entry gets a 5dp gap on its left.
                            if (i != 0) {
                                lp.leftMargin = SizeUtils.dp2px(5);
                            }
                            imageView.setLayoutParams(lp);
                            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            GlideUtils.intoFit(context, imageView, p1TagList.get(i).getTagImg());
                            tagLayout.addView(imageView);
                        }
                    }
                }
            }

            // Each title gets a full-width colon appended after the localized label.
            tvNoticeTimeTitle.setText(activity.getString(R.string.notice_time)+"：");
            tvNoticeReasonTitle.setText(activity.getString(R.string.reason)+"：");
            QualityCheckOutput quality = goodsInput.getQualityCheckVO();
            // Without a quality-check record, time, reason and description stay unset and the
            // coupon list keeps its layout visibility.
            if (null != quality) {
                tvNoticeTime.setText(quality.getNoticeTime());
                tvNoticeReason.setText(quality.getReason());
                tvDescription.setText(quality.getFirstParagraph());
                List<CouponOutput> list = quality.getCouponVOList();
                // The coupon row is hidden when there are no coupons and shown with the list
                // otherwise.
                if (CollectionUtils.isNotEmpty(list)) {
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.setNewData(list);
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Maps order status codes to labels; codes 30, 35 and 100 share R.string.received2, and code
     * 40 maps to "". A null status returns "", and any code not in the map returns null. The map
     * is rebuilt on each call.
     */
    private String getOrderStatus() {
        Map<Integer, String> map = new HashMap<Integer, String>() {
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
        return map.get(goodsInput.getStatus());
    }


}

/*
 * Binds one ordered goods line to this row view: image, name, SKU, prices, quantity, tag images, a
 * status label, an optional notice panel, up to two action buttons and an overflow menu. The
 * constructor inflates the layout and wires the similar-goods listeners once; setOrderGoodsInfo is
 * then called for each bind and rewrites the visible state. Each bind stores the goods, reason
 * type, option list and integer codes saying what each button does, and the click handlers read
 * these fields at tap time. Network helpers open customer service, confirm receipt, send shipping
 * reminders and fetch similar goods, some of them updating the same fields and views when they
 * respond.
 */
package com.pelsavia.app.services.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.StringEvent;
import com.pelsavia.app.api.input.CustomerServiceInput;
import com.pelsavia.app.api.input.RecommendPitInput;
import com.pelsavia.app.api.input.RemindToShipInput;
import com.pelsavia.app.api.input.TeamBuyLinkInput;
import com.pelsavia.app.api.output.CustomerServiceItemOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.OrderOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.api.output.ProductTagOutput;
import com.pelsavia.app.api.output.QualityCheckOutput;
import com.pelsavia.app.api.output.RemindToShipOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.ActivityUtils;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.ui.adapter.OrderSimilarGoodsAdapter;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.utils.ProductDetailImageUtils;
import com.pelsavia.app.services.utils.ShareUtils;
import com.pelsavia.app.services.widget.dialog.CommonMessageTipsDialog;
import com.pelsavia.app.services.widget.dialog.CompensationNoticeDialog;
import com.pelsavia.app.services.widget.dialog.MessageDialog;
import com.pelsavia.app.services.widget.dialog.QualityNoticeDialog;
import com.pelsavia.app.services.widget.popup.OrderMoreOptionPopup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

/**
 * A RelativeLayout that can be inflated from XML through the two- and three-argument constructors
 * or created in code with the one-argument one; all three end in the same setup through init.
 */
public class NewListGoodsItemView extends RelativeLayout {

    /**
     * Context passed at construction, used for strings, image loading, API calls and analytics;
     * dialogs, the popup and confirmReceipt cast or check it as an Activity, so those paths need
     * an Activity context.
     */
    protected Context context;
    /**
     * Root returned by inflating with this view as parent, so the layout is attached to this view
     * and lookups through it find the child views.
     */
    protected View view;
    protected TextView orderStatus;
    protected ImageView orderImg;
    protected TextView orderGoodsName;
    protected TextView orderGoodsSkuName;
    protected TextView orderGoodsPrice;
    protected TextView orderGoodsNumber;
    protected TextView orderGoodsMarketPrice;
    protected TextView orderGoodsButton;
    protected TextView orderGoodsButton2;
    protected ImageView ivMoreOption;
    protected RelativeLayout rlQuality;
    protected TextView tvPointTips;
    protected View detailContainer;
    protected ImageView detailIcon;
    protected TextView viewDetail;
    protected TextView viewTime;
    protected View reviewContainer;
    protected TextView reviewDesc;
    protected ImageView reviewRating;
    protected LinearLayout tagLayout;
    protected TextView tvHeadTitle;
    protected TextView tvQuality;
    protected TextView tvCancelled;

    /**
     * Container of the similar goods strip; the bind hides it when there is no quality-check
     * object or the notice is not type 1, and getSimilarGoods hides it on failure or empty
     * results.
     */
    private RelativeLayout rlSimilarGoods;
    private RelativeLayout rlFindSameProduct;
    private TextView tvFindSame;

    private RecyclerView similarRecyclerView;
    /**
     * Adapter of the horizontal similar goods list; its data comes from the quality-check object's
     * similar goods list set in getSimilarGoods.
     */
    private OrderSimilarGoodsAdapter mAdapter;

    /**
     * Action codes read by the click handlers when tapped. First button: 0 nothing, 1 customer
     * service, 2 confirm receipt, 3 review, 4 team-buy share, 5 similar goods, 6 order details, 7
     * and 8 shipping reminder. Second button: 0 nothing, 1 customer service, 2 and 3 after-sale
     * page, 4 refund detail, 6 order details. viewDetailType 1 sends detail panel taps to
     * logistics, other values to refund detail.
     */
    private int buttonSkipStatus = 0, button2SkipStatus = 0, viewDetailType = 0;
    /**
     * Copied from the goods on each bind; the values "4" through "8" send detail panel taps to the
     * preparation detail page before viewDetailType is considered.
     */
    private String reasonType;
    /**
     * Goods of the latest bind, null until setOrderGoodsInfo runs; this is why the similar-goods
     * listeners set up in init return early on null.
     */
    private GoodsOrderInfoOutput goodsInput;
    /**
     * Values stored in optionList; the popup reports only a position, and the value stored at that
     * position decides between order details and customer service.
     */
    public static final int OPTION_EDIT_ADDRESS = 1;
    public static final int OPTION_CONTACT_US = 2;
    /**
     * Overflow menu entries, rebuilt on each bind; the more-option icon is shown only when this
     * list is non-empty after the 10 to 24 status branch has filled it.
     */
    private List<Integer> optionList = new ArrayList<>();

    public NewListGoodsItemView(Context context) {
        this(context, null);
    }

    public NewListGoodsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Sets a white background and a 10dp top padding before inflating, so each row carries its own
     * top gap above the inflated content.
     */
    public NewListGoodsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setBackgroundColor(Color.WHITE);
        this.setPadding(0, SizeUtils.dp2px(10), 0, 0);
        init(context);
    }

    /**
     * Inflates the layout into this view, looks up the child views, and sets up the horizontal
     * similar-goods list plus the listeners that don't depend on the bound status; those listeners
     * read goodsInput at tap time, so they act on whatever goods the latest bind stored.
     */
    public void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.item_new_list_order_goods, this);
        orderStatus = view.findViewById(R.id.tv_list_order_status);
        orderImg = view.findViewById(R.id.iv_new_order_img);
        orderGoodsName = view.findViewById(R.id.tv_new_order_name);
        orderGoodsSkuName = view.findViewById(R.id.tv_new_order_skuName);
        orderGoodsPrice = view.findViewById(R.id.tv_new_order_price);
        orderGoodsMarketPrice = view.findViewById(R.id.tv_new_order_marketPrice);
        orderGoodsNumber = view.findViewById(R.id.tv_new_order_number);
        orderGoodsButton = view.findViewById(R.id.tv_new_order_button);
        orderGoodsButton2 = view.findViewById(R.id.tv_new_order_button2);
        ivMoreOption = view.findViewById(R.id.iv_more_option);
        detailContainer = view.findViewById(R.id.ll_details_container);
        detailIcon = (ImageView) view.findViewById(R.id.iv_detail_icon);
        viewDetail = (TextView) view.findViewById(R.id.tv_view_detail);
        viewTime = (TextView) view.findViewById(R.id.tv_view_time);
        reviewContainer = view.findViewById(R.id.ll_review_container);
        reviewDesc = (TextView) view.findViewById(R.id.review_desc);
        reviewRating = view.findViewById(R.id.tv_review_img);
        tagLayout = view.findViewById(R.id.ll_tag);
        tvPointTips = view.findViewById(R.id.tv_wallet_use_money_sub_order);
        rlQuality = view.findViewById(R.id.rl_pelsavia_quality);
        tvHeadTitle = view.findViewById(R.id.tv_head);
        tvQuality = view.findViewById(R.id.tv_pelsavia_quality);
        tvCancelled = view.findViewById(R.id.tv_cancelled);

        rlSimilarGoods = view.findViewById(R.id.rl_similar_goods);
        rlFindSameProduct = view.findViewById(R.id.rl_find_same_product);
        tvFindSame = view.findViewById(R.id.tv_find_same);
        similarRecyclerView = view.findViewById(R.id.recycler_view);
        // Horizontal and not reversed, so similar goods scroll sideways in the order the adapter
        // holds them.
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        similarRecyclerView.setLayoutManager(manager);
        mAdapter = new OrderSimilarGoodsAdapter();
        similarRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (goodsInput == null) {
                    return;
                }
                // Reads the tapped item from the adapter data; a null item sends no goods_id,
                // because analyseWithParams drops empty ids. The tap opens the similar-goods page
                // for the bound goods, not for the tapped item.
                GoodsListOutput goodsListOutput = mAdapter.getData().get(position);
                analyseWithParams(AnalyseSPMEnums.CLICK_OL_SIMILAR_GOODS, goodsInput.getShowOrderId(), goodsInput.getShowDetailId(), goodsListOutput != null ? goodsListOutput.getGoodsId() : null);
                ActivityManager.pageFindSimilarGoods(goodsInput);
            }
        });
        rlSimilarGoods.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsInput == null) {
                    return;
                }
                ActivityManager.pageFindSimilarGoods(goodsInput);
                analyse(AnalyseSPMEnums.CLICK_OL_SIMILAR_GOODS_MORE, goodsInput.getShowOrderId(), goodsInput.getShowDetailId(), null);
            }
        });

        // Shown only when the goods carry an invalid-goods text (see the bind); besides the common
        // click event, this tap also sends a second event with an empty parameter map.
        rlFindSameProduct.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsInput == null) {
                    return;
                }
                ActivityManager.pageFindSimilarGoods(goodsInput);
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_ORDER_SIMILAR_MESSAGE, new HashMap<>());
                analyse(AnalyseSPMEnums.CLICK_OL_SIMILAR_GOODS_MORE, goodsInput.getShowOrderId(), goodsInput.getShowDetailId(), null);
            }
        });
    }

    /**
     * Slide-in animation: it starts shifted right by the view's own width (1.0 relative to self)
     * and moves to its resting place over 1000 ms, with no vertical movement.
     */
    private Animation initAnimator() {
        Animation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF
                , 1.0f
                , Animation.RELATIVE_TO_SELF
                , 0.0f
                , Animation.RELATIVE_TO_SELF
                , 0.0f
                , Animation.RELATIVE_TO_SELF
                , 0.0f);
        mHiddenAction.setDuration(1000);
        return mHiddenAction;
    }

    /**
     * @param orderStatusStr 控制上方订单状态的条件
     * @param goodsInput     商品的信息
     */
    public void setOrderGoodsInfo(int orderStatusStr, final GoodsOrderInfoOutput goodsInput) {
        // The goods are stored and optionList cleared before anything else, so the overflow menu
        // starts empty on each bind; with null goods nothing else runs and the views keep what
        // they showed before.
        this.goodsInput = goodsInput;
        optionList.clear();
        if (goodsInput != null) {
            // orderStatusStr 1 shows the status label and hides the reward tip; any other value
            // hides the label and shows the tip only for a positive reward amount. The value 2
            // also unlocks address-edit and contact entries in the 10 to 24 status branch.
            if (orderStatusStr == 1) {
                orderStatus.setVisibility(View.VISIBLE);
                tvPointTips.setVisibility(View.GONE);
            } else {
                orderStatus.setVisibility(View.GONE);
                // compareTo ignores scale, so 0.00 counts as zero and hides the tip; 12.50 passes
                // and is shown as "12.50", since BigDecimal.toString keeps the scale.
                if (goodsInput != null && goodsInput.getRewardPointsAmount() != null && goodsInput.getRewardPointsAmount().compareTo(new BigDecimal(0)) > 0) {
                    tvPointTips.setVisibility(View.VISIBLE);
                    tvPointTips.setText(context.getString(R.string.vip_credit_back, goodsInput.getRewardPointsAmount().toString()));
                } else {
                    tvPointTips.setVisibility(View.GONE);
                }
            }
            // Kept in a field because the detail panel listener checks it at tap time.
            reasonType = goodsInput.getReasonType();
            GlideUtils.intoFit(context, orderImg, goodsInput.getImgUrl());
            orderGoodsName.setText(goodsInput.getGoodsName());
            orderGoodsSkuName.setText(goodsInput.getSkuName());
            // With a null price the price text is left as it was from an earlier bind.
            if (goodsInput.getPrice() != null)
                orderGoodsPrice.setText(PayUtils.getPrice(goodsInput.getPrice()));

            // The count is made a string before formatting, so a quantity of 3 fills the x
            // resource with "3".
            orderGoodsNumber.setText(context.getString(R.string.x, "" + goodsInput.getNum()));
            BigDecimal marketPrice = goodsInput.getMarketPrice();
            // Whether the struck-through market price appears is decided by
            // PayUtils.isShowMarketPrice from the sale and market prices.
            if (PayUtils.isShowMarketPrice(goodsInput.getPrice(), marketPrice)) {
                orderGoodsMarketPrice.setVisibility(View.VISIBLE);
                // setFlags replaces the whole paint flag set and so drops anti-aliasing; it is
                // turned back on right after the strike-through flag is set.
                orderGoodsMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                orderGoodsMarketPrice.getPaint().setAntiAlias(true);
                orderGoodsMarketPrice.setText(PayUtils.getPrice(marketPrice));
            } else {
                orderGoodsMarketPrice.setVisibility(View.GONE);
            }

            // Cleared on every bind because tag images are added as new child views and would
            // otherwise pile up when the row is bound again.
            tagLayout.removeAllViews();
            HashMap<String, List<ProductTagOutput>> tagInfoMap = goodsInput.getTagInfoMap();
            if (tagInfoMap != null) {
                // Only the "P1" tag list is shown, and entries with an empty image URL are
                // skipped.
                List<ProductTagOutput> listP1 = tagInfoMap.get("P1");
                if (CollectionUtils.isNotEmpty(listP1)) {
                    tagLayout.setVisibility(View.VISIBLE);
                    for (int i = 0; i < listP1.size(); i++) {
                        if (!TextUtils.isEmpty(listP1.get(i).getTagImg())) {
                            int imageWidth = ProductDetailImageUtils.getImageWidth(listP1.get(i).getTagImg());
                            int imageHeight = ProductDetailImageUtils.getImageHeight(listP1.get(i).getTagImg());
                            int dp16 = SizeUtils.dp2px(16);
                            // Height is fixed at 16dp and width keeps the image's aspect ratio
                            // from the size ProductDetailImageUtils reports for the URL; for a
                            // 60x30 image with 16dp at 32 px, width is 60*32/30 = 64 px. Integer
                            // division rounds the width down.
                            int viewWidth = imageWidth * dp16 / imageHeight;
                            ImageView imageView = new ImageView(context);
                            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(viewWidth, dp16);
                            // A 5dp gap is put before every image except the one at list index 0.
                            if (i != 0) {
                                ll.leftMargin = SizeUtils.dp2px(5);
                            }
                            imageView.setLayoutParams(ll);
                            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            GlideUtils.intoFit(context, imageView, listP1.get(i).getTagImg());
                            tagLayout.addView(imageView);
                        }
                    }
                }
            }

            // Reports a product view event on every bind, using the goods' position as the index.
            showAnalyseThinking(GoodsListPageEnum.ORDER_LIST_GOODS, goodsInput.getPosition(), goodsInput);
            // The find-same panel shows only with a non-empty invalid-goods text, which is also
            // its label.
            rlFindSameProduct.setVisibility(TextUtils.isEmpty(goodsInput.getInvalidGoodsText()) ? View.GONE : View.VISIBLE);
            tvFindSame.setText(goodsInput.getInvalidGoodsText());

            // The status decides the large branch below; the quality-check object is read once and
            // shared by the notice panel, its listener and the 50 to 90 button choices.
            final Integer status = goodsInput.getStatus();
            QualityCheckOutput qualityCheckOutput = goodsInput.getQualityCheckVO();
            //补偿通知
            if (qualityCheckOutput == null) {
                // Without a quality-check object the notice panel, cancelled label and similar
                // goods panel are all hidden.
                rlQuality.setVisibility(View.GONE);
                tvCancelled.setVisibility(View.GONE);
                rlSimilarGoods.setVisibility(View.GONE);
            } else {
                rlQuality.setVisibility(View.VISIBLE);
                // Type 1 is the compensation notice, shown with the cancelled label and a show
                // event on each bind; any other type is the quality-check notice and hides the
                // cancelled label and the similar goods panel.
                tvHeadTitle.setText(qualityCheckOutput.getType() == 1 ? R.string.compensation_notice : R.string.qc_notice);
                tvQuality.setText(qualityCheckOutput.getTitle());
                if (qualityCheckOutput.getType() == 1) {
                    tvCancelled.setVisibility(View.VISIBLE);
                    analyse(AnalyseSPMEnums.SHOW_OL_COMPENSATION_NOTICE, goodsInput.getShowOrderId(), goodsInput.getShowDetailId(), null);
                } else {
                    tvCancelled.setVisibility(View.GONE);
                    rlSimilarGoods.setVisibility(View.GONE);
                }
            }

            // Replaced on each bind and capturing this bind's quality-check object and goods; both
            // dialogs take the context as an Activity. The quality-check dialog's success callback
            // opens customer service for the goods.
            rlQuality.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (qualityCheckOutput == null) {
                        return;
                    }
                    if (qualityCheckOutput.getType() == 1) {
                        new CompensationNoticeDialog((Activity) context, goodsInput, true).show();
                        analyse(AnalyseSPMEnums.CLICK_OL_COMPENSATION_NOTICE, goodsInput.getShowOrderId(), goodsInput.getShowDetailId(), null);
                    } else {
                        new QualityNoticeDialog((Activity) context, goodsInput, true, new SuccessCallback() {
                            @Override
                            public void callback() {
                                getCustomerServiceData(goodsInput.getShowOrderId(), goodsInput.getShowDetailId());
                            }
                        }).show();
                    }
                }
            });

            // A null or zero status takes the final else, hiding both buttons and both info
            // panels; any other status sets label, buttons, action codes and panels, then installs
            // the click listeners. The more-option icon is hidden here and only the 10 to 24
            // branch can show it again.
            if (status != null && status != 0) {
                ivMoreOption.setVisibility(GONE);
                // Pre-shipment range; the label is chosen for 10, 20, 22, 23 and 24.
                if (status >= 10 && status <= 24) {
                    if (status == 10) {
                        orderStatus.setText(R.string.seller_preparing);
                    } else if (status == 20) {
                        orderStatus.setText(R.string.send_qc);
                    } else if (status == 22) {
                        orderStatus.setText(R.string.quality_inspection);
                    } else if (status == 23) {
                        orderStatus.setText(R.string.quality_inspection_fail);
                    } else if (status == 24) {
                        orderStatus.setText(R.string.preparing_shipment);
                    }
                    //设置评价
                    reviewContainer.setVisibility(View.GONE);
                    // A non-empty order reason shows the detail panel with the reason, its time
                    // and the tracking icon; in this range the review panel is hidden.
                    final String orderReason = goodsInput.getOrderReason();
                    String reasonTime = goodsInput.getReasonTime();
                    if (StringUtils.isNotEmpty(orderReason)) {
                        detailContainer.setVisibility(View.VISIBLE);
                        viewDetail.setText(orderReason);
                        viewTime.setText(reasonTime);
                        detailIcon.setImageResource(R.drawable.ic_track_detail);
                        detailContainer.setBackgroundResource(R.drawable.corner_f8f8f8_4);
                    } else {
                        detailContainer.setVisibility(View.GONE);
                    }
                    //设置按钮文字
                    orderGoodsButton.setVisibility(View.VISIBLE);
                    // Both buttons start visible with default styling; the sub-branches below set
                    // text and codes, and may hide the second button or restyle the first as
                    // already reminded.
                    orderGoodsButton.setTextColor(App.getContext().getResources().getColor(R.color.color_333333));
                    orderGoodsButton.setBackgroundResource(R.drawable.corner_stroke_fdbb2b_12);

                    orderGoodsButton2.setVisibility(View.VISIBLE);
                    orderGoodsButton2.setTextColor(App.getContext().getResources().getColor(R.color.color_666666));
                    orderGoodsButton2.setBackgroundResource(R.drawable.corner_stroke_cfcfcf_12);
                    // Status 10 puts cancel on the second button (code 2, hidden for product type
                    // 5) and picks the first from the remind flag: "1" reminded style (code 8),
                    // "0" remind action (code 7), anything else edit address or customer service.
                    // With orderStatusStr 2, flag "1" and an editable address, optionList becomes
                    // [EDIT_ADDRESS, CONTACT_US].
                    if (status == 10) {
                        orderGoodsButton2.setTextColor(App.getContext().getResources().getColor(R.color.color_666666));
                        orderGoodsButton2.setBackgroundResource(R.drawable.corner_stroke_cfcfcf_12);
                        //product type 5 has no cancel button
                        if (goodsInput.getProductType() == 5) {
                            orderGoodsButton2.setVisibility(GONE);
                        } else {
                            orderGoodsButton2.setVisibility(VISIBLE);
                        }
                        orderGoodsButton2.setText(R.string.cancel2);
                        button2SkipStatus = 2;
                        if (TextUtils.equals(goodsInput.getRemindShip(), "1")) {
                            orderGoodsButton.setText(R.string.order_seller_reminded);
                            orderGoodsButton.setBackgroundResource(R.drawable.corner_stroke_f4f4f4_12);
                            buttonSkipStatus = 8;
                            if (goodsInput.getCanUpdateAddress() && orderStatusStr == 2) {
                                optionList.add(OPTION_EDIT_ADDRESS);
                            }
                            if (orderStatusStr == 2) {
                                optionList.add(OPTION_CONTACT_US);
                            }
                        } else if (TextUtils.equals(goodsInput.getRemindShip(), "0")) {
                            orderGoodsButton.setText(R.string.order_remind_to_ship);
                            orderGoodsButton.setBackgroundResource(R.drawable.corner_stroke_fdbb2b_12);
                            buttonSkipStatus = 7;
                            if (goodsInput.getCanUpdateAddress() && orderStatusStr == 2) {
                                optionList.add(OPTION_EDIT_ADDRESS);
                            }
                            if (orderStatusStr == 2) {
                                optionList.add(OPTION_CONTACT_US);
                            }
                        } else {
                            // With no remind flag the first button itself edits the address (code
                            // 6), so only contact goes to the overflow; outside mode 2 or with a
                            // fixed address it becomes customer service and the overflow stays
                            // empty.
                            if (goodsInput.getCanUpdateAddress() && orderStatusStr == 2) {
                                orderGoodsButton.setText(R.string.order_edit_address);
                                buttonSkipStatus = 6;
                                optionList.add(OPTION_CONTACT_US);
                            } else {
                                orderGoodsButton.setText(R.string.customer_service);
                                buttonSkipStatus = 1;
                            }
                        }
                    } else {
                        // Other statuses in range keep the remind states on the first button. In
                        // mode 2 the second button becomes edit address or customer service; for
                        // example status 20, flag "0" and an editable address give remind (7),
                        // edit address (6) and optionList [CONTACT_US], so the more icon shows.
                        boolean canUpdateAddress = goodsInput.getCanUpdateAddress();
                        if (orderStatusStr == 2) {
                            if (TextUtils.equals(goodsInput.getRemindShip(), "1")) {
                                orderGoodsButton.setText(R.string.order_seller_reminded);
                                orderGoodsButton.setBackgroundResource(R.drawable.corner_stroke_f4f4f4_12);
                                buttonSkipStatus = 8;
                                if (canUpdateAddress) {
                                    orderGoodsButton2.setText(R.string.order_edit_address);
                                    button2SkipStatus = 6;
                                    optionList.add(OPTION_CONTACT_US);
                                } else {
                                    orderGoodsButton2.setText(R.string.customer_service);
                                    button2SkipStatus = 1;
                                }
                            } else if (TextUtils.equals(goodsInput.getRemindShip(), "0")) {
                                orderGoodsButton.setText(R.string.order_remind_to_ship);
                                orderGoodsButton.setBackgroundResource(R.drawable.corner_stroke_fdbb2b_12);
                                buttonSkipStatus = 7;
                                if (canUpdateAddress) {
                                    orderGoodsButton2.setText(R.string.order_edit_address);
                                    button2SkipStatus = 6;
                                    optionList.add(OPTION_CONTACT_US);
                                } else {
                                    orderGoodsButton2.setText(R.string.customer_service);
                                    button2SkipStatus = 1;
                                }
                            } else {
                                // No remind flag in mode 2: edit address plus customer service, or
                                // customer service alone with the second button hidden.
                                if (canUpdateAddress) {
                                    orderGoodsButton.setText(R.string.order_edit_address);
                                    buttonSkipStatus = 6;
                                    orderGoodsButton2.setText(R.string.customer_service);
                                    button2SkipStatus = 1;
                                } else {
                                    orderGoodsButton.setText(R.string.customer_service);
                                    buttonSkipStatus = 1;
                                    orderGoodsButton2.setVisibility(GONE);
                                }
                            }
                        } else {
                            // Outside mode 2 no overflow entries are added, so the more icon stays
                            // hidden; the second button is customer service unless there is no
                            // remind flag, in which case the first button takes customer service
                            // and the second is hidden.
                            if (TextUtils.equals(goodsInput.getRemindShip(), "1")) {
                                orderGoodsButton.setText(R.string.order_seller_reminded);
                                orderGoodsButton.setBackgroundResource(R.drawable.corner_stroke_f4f4f4_12);
                                buttonSkipStatus = 8;
                                orderGoodsButton2.setText(R.string.customer_service);
                                button2SkipStatus = 1;
                            } else if (TextUtils.equals(goodsInput.getRemindShip(), "0")) {
                                orderGoodsButton.setText(R.string.order_remind_to_ship);
                                orderGoodsButton.setBackgroundResource(R.drawable.corner_stroke_fdbb2b_12);
                                buttonSkipStatus = 7;
                                orderGoodsButton2.setText(R.string.customer_service);
                                button2SkipStatus = 1;
                            } else {
                                orderGoodsButton.setText(R.string.customer_service);
                                buttonSkipStatus = 1;
                                orderGoodsButton2.setVisibility(GONE);
                            }
                        }
                    }
                    // Evaluated after all sub-branches have filled optionList for this bind.
                    ivMoreOption.setVisibility(CollectionUtils.isNotEmpty(optionList) ? VISIBLE : GONE);
                } else if (status == 25) {//Shipped
                    // Shipped: confirm receipt (code 2) and customer service (code 1); the first
                    // button is outlined when orderStatusStr is 1 and filled otherwise.
                    // viewDetailType 1 makes the detail panel open logistics unless the reason
                    // type is "4" to "8".
                    orderStatus.setText(R.string.shipped);
                    //设置按钮文字
                    orderGoodsButton.setVisibility(View.VISIBLE);
                    orderGoodsButton2.setVisibility(View.VISIBLE);
                    if (orderStatusStr == 1) {
                        orderGoodsButton.setBackgroundResource(R.drawable.corner_stroke_fdbb2b_12);
                    } else {
                        orderGoodsButton.setBackgroundResource(R.drawable.corner_fdbb2b_12);
                    }
                    orderGoodsButton.setTextColor(App.getContext().getResources().getColor(R.color.color_333333));
                    orderGoodsButton.setText(R.string.order_received);
                    orderGoodsButton2.setTextColor(App.getContext().getResources().getColor(R.color.color_333333));
                    orderGoodsButton2.setBackgroundResource(R.drawable.corner_stroke_fdbb2b_12);
                    orderGoodsButton2.setText(R.string.customer_service);
                    buttonSkipStatus = 2;
                    button2SkipStatus = 1;
                    viewDetailType = 1;
                    reviewContainer.setVisibility(View.GONE);
                    final String orderReason2 = goodsInput.getOrderReason();
                    String reasonTime2 = goodsInput.getReasonTime();
                    if (StringUtils.isNotEmpty(orderReason2)) {
                        detailContainer.setVisibility(View.VISIBLE);
                        viewDetail.setText(orderReason2);
                        viewTime.setText(reasonTime2);
                        detailIcon.setImageResource(R.drawable.ic_track_detail);
                        detailContainer.setBackgroundResource(R.drawable.corner_f8f8f8_4);
                    } else {
                        detailContainer.setVisibility(View.GONE);
                    }
                } else if (status == 30) {
                    // Review (code 3) and refund, whose code 3 opens the after-sale page; the
                    // order reason goes to the review panel instead of the detail panel, and
                    // tapping it opens the review page.
                    orderStatus.setText(R.string.received2);
                    //设置按钮文字
                    orderGoodsButton.setVisibility(View.VISIBLE);
                    orderGoodsButton2.setVisibility(View.VISIBLE);
                    orderGoodsButton.setTextColor(App.getContext().getResources().getColor(R.color.color_333333));
                    orderGoodsButton.setBackgroundResource(R.drawable.corner_stroke_fdbb2b_12);
                    orderGoodsButton.setText(R.string.review_title);

                    orderGoodsButton2.setTextColor(App.getContext().getResources().getColor(R.color.color_666666));
                    orderGoodsButton2.setBackgroundResource(R.drawable.corner_stroke_cfcfcf_12);
                    orderGoodsButton2.setText(R.string.refund);
                    buttonSkipStatus = 3;
                    button2SkipStatus = 3;
                    viewDetailType = 0;
                    //设置评价
                    detailContainer.setVisibility(View.GONE);
                    final String orderReason2 = goodsInput.getOrderReason();
                    if (StringUtils.isNotEmpty(orderReason2)) {
                        reviewContainer.setVisibility(View.VISIBLE);
                        reviewContainer.setBackgroundResource(R.drawable.corner_f8f8f8_4);
                        reviewDesc.setText(orderReason2);
                    } else {
                        reviewContainer.setVisibility(View.GONE);
                    }
                } else if (status == 35) {
                    // Same label as status 30, but the first button is customer service and
                    // neither panel is shown.
                    orderStatus.setText(R.string.received2);
                    //设置按钮文字
                    orderGoodsButton.setVisibility(View.VISIBLE);
                    orderGoodsButton2.setVisibility(View.VISIBLE);
                    orderGoodsButton.setTextColor(App.getContext().getResources().getColor(R.color.color_333333));
                    orderGoodsButton.setBackgroundResource(R.drawable.corner_stroke_fdbb2b_12);
                    orderGoodsButton.setText(R.string.customer_service);

                    orderGoodsButton2.setTextColor(App.getContext().getResources().getColor(R.color.color_666666));
                    orderGoodsButton2.setBackgroundResource(R.drawable.corner_stroke_cfcfcf_12);
                    orderGoodsButton2.setText(R.string.refund);
                    buttonSkipStatus = 1;
                    button2SkipStatus = 3;
                    viewDetailType = 0;
                    //设置评价
                    detailContainer.setVisibility(View.GONE);
                    reviewContainer.setVisibility(View.GONE);
                } else if (status == 40) {
                    // Hides both buttons, both panels and the status label, and sets both codes to
                    // 0 so taps do nothing.
                    orderGoodsButton.setVisibility(View.GONE);
                    orderGoodsButton2.setVisibility(View.GONE);
                    orderStatus.setVisibility(View.GONE);
                    buttonSkipStatus = 0;
                    button2SkipStatus = 0;
                    detailContainer.setVisibility(View.GONE);
                    reviewContainer.setVisibility(View.GONE);
                } else if (status == 50) {
                    // For this status and the next three, the first button is similar goods (code
                    // 5) when a type 1 compensation notice exists and customer service otherwise;
                    // the second opens refund detail (code 4).
                    orderStatus.setText(R.string.approved);
                    //设置按钮文字
                    orderGoodsButton.setVisibility(View.VISIBLE);
                    orderGoodsButton2.setVisibility(View.VISIBLE);
                    orderGoodsButton.setTextColor(App.getContext().getResources().getColor(R.color.color_333333));
                    orderGoodsButton.setBackgroundResource(R.drawable.corner_stroke_fdbb2b_12);

                    if (qualityCheckOutput != null && qualityCheckOutput.getType() == 1) {
                        orderGoodsButton.setText(R.string.find_similar2);
                        buttonSkipStatus = 5;
                    } else {
                        orderGoodsButton.setText(R.string.customer_service);
                        buttonSkipStatus = 1;
                    }
                    orderGoodsButton2.setTextColor(App.getContext().getResources().getColor(R.color.color_333333));
                    orderGoodsButton2.setBackgroundResource(R.drawable.corner_stroke_fdbb2b_12);
                    orderGoodsButton2.setText(R.string.refund_detail2);
                    button2SkipStatus = 4;
                    // viewDetailType 2 makes detail panel taps open refund detail unless the
                    // reason type is "4" to "8"; the panel uses the refund icon and background.
                    viewDetailType = 2;
                    //设置评价
                    reviewContainer.setVisibility(View.GONE);
                    final String orderReason2 = goodsInput.getOrderReason();
                    String reasonTime2 = goodsInput.getReasonTime();
                    if (StringUtils.isNotEmpty(orderReason2)) {
                        detailContainer.setVisibility(View.VISIBLE);
                        viewDetail.setText(orderReason2);
                        viewTime.setText(reasonTime2);
                        detailIcon.setImageResource(R.drawable.ic_refund_detail);
                        detailContainer.setBackgroundResource(R.drawable.corner_fff9f1_4);
                    } else {
                        detailContainer.setVisibility(View.GONE);
                    }
                } else if (status == 60) {//Refunding
                    // Same buttons and detail panel as status 50, with the refunding label.
                    orderStatus.setText(R.string.refunding);
                    //设置按钮文字
                    orderGoodsButton.setVisibility(View.VISIBLE);
                    orderGoodsButton2.setVisibility(View.VISIBLE);
                    orderGoodsButton.setTextColor(App.getContext().getResources().getColor(R.color.color_333333));
                    orderGoodsButton.setBackgroundResource(R.drawable.corner_stroke_fdbb2b_12);
                    if (qualityCheckOutput != null && qualityCheckOutput.getType() == 1) {
                        orderGoodsButton.setText(R.string.find_similar2);
                        buttonSkipStatus = 5;
                    } else {
                        orderGoodsButton.setText(R.string.customer_service);
                        buttonSkipStatus = 1;
                    }
                    orderGoodsButton2.setTextColor(App.getContext().getResources().getColor(R.color.color_333333));
                    orderGoodsButton2.setBackgroundResource(R.drawable.corner_stroke_fdbb2b_12);
                    orderGoodsButton2.setText(R.string.refund_detail2);
                    button2SkipStatus = 4;
                    viewDetailType = 2;
                    //设置评价
                    reviewContainer.setVisibility(View.GONE);

                    String reasonTime2 = goodsInput.getReasonTime();
                    final String orderReason2 = goodsInput.getOrderReason();
                    if (StringUtils.isNotEmpty(orderReason2)) {
                        detailContainer.setVisibility(View.VISIBLE);
                        viewDetail.setText(orderReason2);
                        viewTime.setText(reasonTime2);
                        detailIcon.setImageResource(R.drawable.ic_refund_detail);
                        detailContainer.setBackgroundResource(R.drawable.corner_fff9f1_4);
                    } else {
                        detailContainer.setVisibility(View.GONE);
                    }
                } else if (status == 70) {//Refunded
                    // Same buttons and detail panel as status 50, with the refunded label.
                    orderStatus.setText(R.string.refunded);
                    //设置按钮文字
                    orderGoodsButton.setVisibility(View.VISIBLE);
                    orderGoodsButton2.setVisibility(View.VISIBLE);
                    orderGoodsButton.setTextColor(App.getContext().getResources().getColor(R.color.color_333333));
                    orderGoodsButton.setBackgroundResource(R.drawable.corner_stroke_fdbb2b_12);
                    if (qualityCheckOutput != null && qualityCheckOutput.getType() == 1) {
                        orderGoodsButton.setText(R.string.find_similar2);
                        buttonSkipStatus = 5;
                    } else {
                        orderGoodsButton.setText(R.string.customer_service);
                        buttonSkipStatus = 1;
                    }
                    orderGoodsButton2.setTextColor(App.getContext().getResources().getColor(R.color.color_333333));
                    orderGoodsButton2.setBackgroundResource(R.drawable.corner_stroke_fdbb2b_12);
                    orderGoodsButton2.setText(R.string.refund_detail2);
                    button2SkipStatus = 4;
                    viewDetailType = 2;
                    //设置评价
                    reviewContainer.setVisibility(View.GONE);
                    String reasonTime2 = goodsInput.getReasonTime();
                    final String orderReason2 = goodsInput.getOrderReason();
                    if (StringUtils.isNotEmpty(orderReason2)) {
                        detailContainer.setVisibility(View.VISIBLE);
                        viewDetail.setText(orderReason2);
                        viewTime.setText(reasonTime2);
                        detailIcon.setImageResource(R.drawable.ic_refund_detail);
                        detailContainer.setBackgroundResource(R.drawable.corner_fff9f1_4);
                    } else {
                        detailContainer.setVisibility(View.GONE);
                    }
                } else if (status == 90) {//Reject
                    // Same buttons as status 50, but both panels are hidden and viewDetailType is
                    // 0.
                    orderStatus.setText(R.string.reject);
                    orderGoodsButton.setVisibility(View.VISIBLE);
                    orderGoodsButton2.setVisibility(View.VISIBLE);

                    reviewContainer.setVisibility(View.GONE);
                    detailContainer.setVisibility(View.GONE);

                    orderGoodsButton.setTextColor(App.getContext().getResources().getColor(R.color.color_333333));
                    orderGoodsButton.setBackgroundResource(R.drawable.corner_stroke_fdbb2b_12);
                    if (qualityCheckOutput != null && qualityCheckOutput.getType() == 1) {
                        orderGoodsButton.setText(R.string.find_similar2);
                        buttonSkipStatus = 5;
                    } else {
                        orderGoodsButton.setText(R.string.customer_service);
                        buttonSkipStatus = 1;
                    }
                    orderGoodsButton2.setTextColor(App.getContext().getResources().getColor(R.color.color_333333));
                    orderGoodsButton2.setBackgroundResource(R.drawable.corner_stroke_fdbb2b_12);
                    orderGoodsButton2.setText(R.string.refund_detail2);
                    button2SkipStatus = 4;
                    viewDetailType = 0;
                } else if (status == 100) {
                    // A single customer service button; the second button is hidden and its code
                    // set to 0.
                    orderStatus.setText(R.string.received2);
                    orderGoodsButton.setVisibility(View.VISIBLE);
                    orderGoodsButton2.setVisibility(View.GONE);

                    detailContainer.setVisibility(View.GONE);
                    reviewContainer.setVisibility(View.GONE);

                    orderGoodsButton.setTextColor(App.getContext().getResources().getColor(R.color.color_333333));
                    orderGoodsButton.setBackgroundResource(R.drawable.corner_stroke_fdbb2b_12);
                    orderGoodsButton.setText(R.string.customer_service);
                    buttonSkipStatus = 1;
                    button2SkipStatus = 0;
                } else if (status == 5) {
                    // Invite state: here code 4 on the first button means team-buy share, unlike
                    // code 4 on the second button, and the second button's code 2 opens the
                    // after-sale page.
                    orderStatus.setText(R.string.order_detail_invite);
                    detailContainer.setVisibility(View.GONE);
                    reviewContainer.setVisibility(View.GONE);

                    orderGoodsButton.setVisibility(View.VISIBLE);
                    orderGoodsButton2.setVisibility(View.VISIBLE);
                    orderGoodsButton.setTextColor(App.getContext().getResources().getColor(R.color.color_333333));
                    orderGoodsButton.setBackgroundResource(R.drawable.corner_fdbb2b_12);
                    orderGoodsButton.setText(R.string.order_detail_invite);

                    orderGoodsButton2.setTextColor(App.getContext().getResources().getColor(R.color.color_666666));
                    orderGoodsButton2.setBackgroundResource(R.drawable.corner_stroke_cfcfcf_12);
                    orderGoodsButton2.setText(R.string.cancel2);
                    buttonSkipStatus = 4;
                    button2SkipStatus = 2;
                } else {
                    // Statuses not listed only hide the panels; buttons, label and codes are not
                    // touched.
                    detailContainer.setVisibility(View.GONE);
                    reviewContainer.setVisibility(View.GONE);
                }
                // Listeners are installed after the branch so they see the codes it set; they read
                // the fields at tap time, which lets sendRemindToShip change buttonSkipStatus
                // later without a new bind.
                ivMoreOption.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showOptionPopup();
                    }
                });
                orderGoodsButton.setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        if (buttonSkipStatus == 0) {
                            //为0不跳转
                        } else if (buttonSkipStatus == 1) {//contact
                            // Code 1 logs the contact event with the status, then looks up the
                            // customer service link.
                            analyse(AnalyseSPMEnums.OD_CONTACT, goodsInput.getShowOrderId(), goodsInput.getShowDetailId(), goodsInput.getStatus());
                            getCustomerServiceData(goodsInput.getShowOrderId(), goodsInput.getShowDetailId());
                        } else if (buttonSkipStatus == 2) {//confirm receipt
                            analyse(AnalyseSPMEnums.OD_CONFIRM, goodsInput.getShowOrderId(), goodsInput.getShowDetailId(), goodsInput.getStatus());
                            // Code 2 asks for confirmation in a dialog first; the receipt request
                            // is only sent from the dialog's confirm button.
                            confirmReceipt(goodsInput);
                        } else if (buttonSkipStatus == 3) {//review
                            analyse(AnalyseSPMEnums.OD_COMMENT, goodsInput.getShowOrderId(), goodsInput.getShowDetailId(), goodsInput.getStatus());
                            OrderOutput orderOutput = new OrderOutput();
                            orderOutput.setShowOrderId(goodsInput.getShowOrderId());
                            orderOutput.setOrderInfoOutput(goodsInput);
                            // Opens the review page with the detail id and the shop id converted
                            // to a string.
                            ActivityManager.orderComments(goodsInput.getShowDetailId(), String.valueOf(goodsInput.getShopId()));
                        } else if (buttonSkipStatus == 4) {//team buy
                            // Code 4 logs teambuy_id and goods_id as strings, asks for a share
                            // link of type 0 for this group, and on a non-empty result opens the
                            // system share sheet on the top activity.
                            HashMap<String, Object> attribute = new HashMap<>();
                            HashMap<String, String> params = new HashMap<>();
                            params.put("teambuy_id", "" + goodsInput.getGroupId());
                            params.put("goods_id", "" + goodsInput.getGoodsId());
                            attribute.put("params", params);
                            AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.TEAM_BUY_MINE_ORDER_INVITE_CLICK, attribute);
                            TeamBuyLinkInput teamBuyLinkInput = new TeamBuyLinkInput();
                            teamBuyLinkInput.setGoodsId("" + goodsInput.getGoodsId());
                            teamBuyLinkInput.setLinkType(0);
                            teamBuyLinkInput.setGroupId(goodsInput.getGroupId());
                            API.getTeamBuyLink(getContext(), teamBuyLinkInput, new ResponseListener<JsonResponse<String>>() {
                                @Override
                                public void onSuccess(JsonResponse<String> response) {
                                    if (response != null && !TextUtils.isEmpty(response.getData())) {
                                        String data = response.getData();
                                        String price = PayUtils.getPrice(goodsInput.getPrice());
                                        // Share text is the formatted title carrying the price,
                                        // followed directly by the returned link with nothing
                                        // between them.
                                        String str = NewListGoodsItemView.this.getContext().getString(R.string.share_link_title, price);
                                        ShareUtils.showSystemShare(ActivityUtils.getTopActivity(), str + data, NewListGoodsItemView.this.getContext().getString(R.string.share_dialog_title));
                                    }
                                }
                            });
                        } else if (buttonSkipStatus == 5) {
                            ActivityManager.pageFindSimilarGoods(goodsInput);
                            analyse(AnalyseSPMEnums.CLICK_OL_FIND_SIMILAR, goodsInput.getShowOrderId(), goodsInput.getShowDetailId(), null);
                        } else if (buttonSkipStatus == 6) {//edit address
                            ActivityManager.orderDetails(goodsInput.getOrderId(), goodsInput.getShowOrderId());
                        } else if (buttonSkipStatus == 7 || buttonSkipStatus == 8) {//remind to ship
                            if (buttonSkipStatus == 7) {
                                analyseButton(AnalyseSPMEnums.CLICK_OL_REMIND_TO_SHIP, goodsInput.getShowDetailId());
                            } else {
                                analyseButton(AnalyseSPMEnums.CLICK_OL_SELLER_REMIND, goodsInput.getShowDetailId());
                            }
                            sendRemindToShip(goodsInput.getShowDetailId(), goodsInput.getShowOrderId());
                        }
                    }
                });
                orderGoodsButton2.setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        // Codes without a branch here, such as 5, 7 or 8, do nothing on the second
                        // button.
                        if (button2SkipStatus == 0) {
                            //为0不跳转
                        } else if (button2SkipStatus == 1) {//contact
                            analyse(AnalyseSPMEnums.OD_CONTACT, goodsInput.getShowOrderId(), goodsInput.getShowDetailId(), goodsInput.getStatus());
                            getCustomerServiceData(goodsInput.getShowOrderId(), goodsInput.getShowDetailId());
                        } else if (button2SkipStatus == 2) {//cancel order
                            // Codes 2 and 3 open the same after-sale page and differ only in the
                            // event logged.
                            analyse(AnalyseSPMEnums.OD_CANCEL, goodsInput.getShowOrderId(), goodsInput.getShowDetailId(), goodsInput.getStatus());
                            ActivityManager.afterSaleService(goodsInput);
                        } else if (button2SkipStatus == 3) {//after_Sale
                            analyse(AnalyseSPMEnums.OD_AFTER_SALE, goodsInput.getShowOrderId(), goodsInput.getShowDetailId(), goodsInput.getStatus());
                            ActivityManager.afterSaleService(goodsInput);
                        } else if (button2SkipStatus == 4) {//refund detail
                            ActivityManager.refundDetail(goodsInput.getShowDetailId());
                        } else if (button2SkipStatus == 6) {//edit address
                            ActivityManager.orderDetails(goodsInput.getOrderId(), goodsInput.getShowOrderId());
                        }
                    }
                });
                //设置描述跳转
                detailContainer.setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        // Reason types "4" to "8" take priority over viewDetailType; otherwise 1
                        // opens logistics detail and any other value opens refund detail.
                        if (TextUtils.equals(reasonType, "4") || TextUtils.equals(reasonType, "5") || TextUtils.equals(reasonType, "6") || TextUtils.equals(reasonType, "7") || TextUtils.equals(reasonType, "8")) {
                            ActivityManager.preparationDetail(goodsInput.getShowDetailId());
                        } else if (viewDetailType == 1) {
                            ActivityManager.logisticsDetail(goodsInput.getOrderId(), goodsInput.getShowDetailId());
                        } else {
                            ActivityManager.refundDetail(goodsInput.getShowDetailId());
                        }
                    }
                });
                //设置评价
                reviewContainer.setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        // Same action as review code 3 on the first button: log the comment event,
                        // then open the review page.
                        analyse(AnalyseSPMEnums.OD_COMMENT, goodsInput.getShowOrderId(), goodsInput.getShowDetailId(), goodsInput.getStatus());
                        OrderOutput orderOutput = new OrderOutput();
                        orderOutput.setShowOrderId(goodsInput.getShowOrderId());
                        orderOutput.setOrderInfoOutput(goodsInput);
                        ActivityManager.orderComments(goodsInput.getShowDetailId(), String.valueOf(goodsInput.getShopId()));
                    }
                });
            } else {
                // Null or zero status: buttons and both info panels are hidden.
                orderGoodsButton.setVisibility(View.GONE);
                orderGoodsButton2.setVisibility(View.GONE);
                detailContainer.setVisibility(View.GONE);
                reviewContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the popup from optionList and maps the reported index back to the stored option, so
     * the index is resolved against the list as it stands at click time. Requires an Activity
     * context.
     */
    private void showOptionPopup() {
        OrderMoreOptionPopup temrsPopup = new OrderMoreOptionPopup((Activity) getContext(), optionList);
        temrsPopup.setMoreOptionCallback(new OrderMoreOptionPopup.MoreOptionCallback() {
            @Override
            public void onClick(int index) {
                Integer option = optionList.get(index);
                // The Integer is unboxed for comparison with the int constants.
                if (option == OPTION_EDIT_ADDRESS) {
                    ActivityManager.orderDetails(goodsInput.getOrderId(), goodsInput.getShowOrderId());
                } else if (option == OPTION_CONTACT_US) {
                    analyse(AnalyseSPMEnums.OD_CONTACT, goodsInput.getShowOrderId(), goodsInput.getShowDetailId(), goodsInput.getStatus());
                    getCustomerServiceData(goodsInput.getShowOrderId(), goodsInput.getShowDetailId());
                }
            }
        });
        temrsPopup.showPopup(ivMoreOption);
    }

    /**
     * Sends an analytics event with order_id, sub_order_id and, when given, status, nested under a
     * params key; a null status just leaves that key out.
     */
    private void analyse(AnalyseSPMEnums spmEnums, String showOrderId, String orderItemId, Integer status) {
        HashMap params = new HashMap();
        params.put("order_id", showOrderId);
        params.put("sub_order_id", orderItemId);
        if (status != null) {
            params.put("status", status);
        }
        HashMap map = new HashMap();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, spmEnums, map);
    }

    /**
     * Like analyse, but adds goods_id only when it is non-empty, so a null or empty id leaves the
     * key out.
     */
    private void analyseWithParams(AnalyseSPMEnums spmEnums, String showOrderId, String orderItemId, String goodsId) {
        HashMap params = new HashMap();
        params.put("order_id", showOrderId);
        params.put("sub_order_id", orderItemId);
        if (!TextUtils.isEmpty(goodsId)) {
            params.put("goods_id", goodsId);
        }
        HashMap map = new HashMap();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, spmEnums, map);
    }

    /**
     * Sends only the passed id, and it goes under the order_id key.
     */
    private void analyseButton(AnalyseSPMEnums spmEnums, String orderItemId) {
        HashMap params = new HashMap();
        params.put("order_id", orderItemId);
        HashMap map = new HashMap();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, spmEnums, map);
    }

    /**
     * @param goodsOutput 订单的详细信息
     * @Description 确认收货
     */
    private void confirmReceipt(final GoodsOrderInfoOutput goodsOutput) {
        // Runs only for an Activity context that is neither finishing nor destroyed; otherwise no
        // dialog appears. Success is broadcast as an ORDER_CONFIRM_RECEIPT event with the order
        // id, and this view doesn't change itself.
        if (context instanceof Activity && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
            final MessageDialog messageDialog = new MessageDialog((Activity) context);
            messageDialog.setCancelButtonBackground(getResources().getDrawable(R.drawable.corner_rectangle4_1));
            messageDialog.setConfirmButtonBackground(getResources().getDrawable(R.drawable.corner_rectangle3_1));
            messageDialog.setCancelButtonColor(getResources().getColor(R.color.color_999999));
            messageDialog.setConfirmButtonColor(getResources().getColor(R.color.color_ffffff));
            messageDialog.showDialog(new MessageDialog.Builder()
                    .setTitle(R.string.sure_package)
                    .setConfirmButton(R.string.pretty_sure, new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            messageDialog.dismiss();
                            // The dialog is dismissed first and the request continues without it.
                            API.confirmReceipt(context, goodsOutput.getShowOrderId(), goodsOutput.getShowDetailId(), goodsOutput.getOrderId(), new ResponseListener<JsonResponse<Boolean>>() {
                                @Override
                                public void onSuccess(JsonResponse<Boolean> response) {
                                    EventBus.getDefault().post(new StringEvent(StringEvent.ORDER_CONFIRM_RECEIPT, goodsOutput.getOrderId()));
                                }
                            });
                        }
                    })
                    .setCancelButton(R.string.not_now, new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            messageDialog.dismiss();
                        }
                    }));
        }
    }

    /**
     * Requests the customer service link with resource name orderList and the detail id.
     */
    private void getCustomerServiceData(String showOrderId, String showDetailId) {
        CustomerServiceInput customerServiceInput = new CustomerServiceInput();
        customerServiceInput.setResourceName("orderList");
        customerServiceInput.setShowDetailId(showDetailId);
        API.getCustomerServiceDataV2(context, customerServiceInput, true, new ResponseListener<JsonResponse<CustomerServiceItemOutput>>() {

            // Overridden with an empty body, so a failed request ends here without any action in
            // this view.
            @Override
            public void onError(HError error) {

            }

            @Override
            public void onSuccess(JsonResponse<CustomerServiceItemOutput> response) {
                if (response != null && response.getData() != null && !TextUtils.isEmpty(response.getData().getUrl())) {
                    String url = response.getData().getUrl();
                    // Logged-in users go to the link: http or https opens in the in-app web
                    // bridge, anything else is handled as a scheme from the top activity with
                    // exceptions printed. Logged-out users are sent to login with argument 2.
                    if (App.getInstance().getUser_2().getIsLogin()) {
                        if (url.startsWith("http:") || url.startsWith("https:")) {
                            ActivityManager.bridgeWebView(url, "");
                        } else {
                            try {
                                Activity topActivity = ActivityUtils.getTopActivity();
                                ActivityManager.pageSkipByScheme(topActivity, url);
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

    /**
     * Fetches up to 20 recommendations (type 2, first page) for the goods and keeps at most three,
     * stored on the goods' quality-check object, which must therefore be present when records come
     * back. Five records keep the first 3, copied into a new list; two records are stored as they
     * are.
     */
    private void getSimilarGoods(GoodsOrderInfoOutput goodsOrderInfoOutput) {
        if (goodsOrderInfoOutput == null) {
            rlSimilarGoods.setVisibility(View.GONE);
            return;
        }
        RecommendPitInput recommendPitInput = new RecommendPitInput();
        recommendPitInput.setGoodsId(goodsOrderInfoOutput.getGoodsId());
        recommendPitInput.setType(2);
        recommendPitInput.setPageSize(20);
        recommendPitInput.setPageNow(1);
        API.queryRecommendPitInfo(context, recommendPitInput, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {
            @Override
            public void onError(HError error) {
                // A failed request hides the similar goods panel.
                rlSimilarGoods.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> response) {
                if (response != null && response.getData() != null && CollectionUtils.isNotEmpty(response.getData().getRecords())) {
                    List<GoodsListOutput> records = response.getData().getRecords();
                    if (records.size() > 3) {
                        goodsOrderInfoOutput.getQualityCheckVO().setSimilarGoodsList(new ArrayList<>(records.subList(0, 3)));
                    } else {
                        goodsOrderInfoOutput.getQualityCheckVO().setSimilarGoodsList(records);
                    }
                    // The adapter takes the list back from the quality-check object, and the
                    // container runs the slide-in animation from initAnimator.
                    mAdapter.setNewData(goodsOrderInfoOutput.getQualityCheckVO().getSimilarGoodsList());
                    rlSimilarGoods.startAnimation(initAnimator());
                    rlSimilarGoods.setVisibility(View.GONE);
                } else {
                    rlSimilarGoods.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds a product-view event with index, goods id, name, price and market price as doubles (0
     * when null) and the page's prefix name; any exception, such as a JSON error, is printed and
     * the event dropped. A null page enum sends nothing.
     */
    private void showAnalyseThinking(GoodsListPageEnum pageEnum, int position, GoodsOrderInfoOutput goodsOrderInfoOutput) {
        if (pageEnum != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("index", position);
                jsonObject.put("goods_id", goodsOrderInfoOutput.getGoodsId());
                jsonObject.put("goods_name", goodsOrderInfoOutput.getGoodsName());
                jsonObject.put("price", goodsOrderInfoOutput.getPrice() != null ? goodsOrderInfoOutput.getPrice().doubleValue() : 0D);
                jsonObject.put("market_price", goodsOrderInfoOutput.getMarketPrice() != null ? goodsOrderInfoOutput.getMarketPrice().doubleValue() : 0D);
                jsonObject.put("scene_name", pageEnum.getPreName());
                AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.PRODUCT_VIEW, jsonObject);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Sends a shipping reminder for the detail id. When the response has data, a successful
     * reminder marks the goods as reminded so later binds show that state, and a first button
     * still on code 7 switches to 8. The tip dialog opens whether or not it succeeded.
     */
    private void sendRemindToShip(String showDetailId, String showOrderId) {
        RemindToShipInput remindToShipInput = new RemindToShipInput();
        remindToShipInput.setShowDetailId(showDetailId);
        API.getRemindToShip(context, remindToShipInput, new ResponseListener<JsonResponse<RemindToShipOutput>>() {
            @Override
            public void onError(HError error) {
                // Passes the error to the listener's default handling.
                super.onError(error);
            }

            @Override
            public void onSuccess(JsonResponse<RemindToShipOutput> response) {
                if (response != null && response.getData() != null) {
                    RemindToShipOutput remindToShipOutput = response.getData();
                    if (remindToShipOutput.isRemindSuccess()) {
                        // Updating the stored goods keeps the next bind consistent with the
                        // reminder just sent.
                        goodsInput.setRemindShip("1");
                        //order_seller_reminded
                        if (buttonSkipStatus == 7) {
                            buttonSkipStatus = 8;
                            orderGoodsButton.setText(R.string.order_seller_reminded);
                            orderGoodsButton.setBackgroundResource(R.drawable.corner_stroke_f4f4f4_12);
                        }
                    }
                    new CommonMessageTipsDialog((Activity) NewListGoodsItemView.this.context, showDetailId, remindToShipOutput.isRemindSuccess(), remindToShipOutput.getText(), new SuccessCallback() {
                        @Override
                        public void callback() {
                            // The callback opens customer service for the goods bound when it
                            // runs, which can differ from the detail id used for the reminder if
                            // the row was rebound.
                            getCustomerServiceData(goodsInput.getShowOrderId(), goodsInput.getShowDetailId());
                        }
                    }).show();
                }
            }
        });
    }
}

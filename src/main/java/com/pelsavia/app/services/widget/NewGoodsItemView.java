/*
 * Renders one goods line of an order as a vertical row and wires every tap on it to the matching
 * order action. setOrderGoodsInfo is the entry point: it stores the item in goodsInput, fills the
 * picture, texts, prices and tag images, and shows the quality or compensation notice. It then
 * turns the item's status into labels and three integer codes, buttonSkipStatus, button2SkipStatus
 * and viewDetailType. The button and detail listeners read those codes at tap time to choose a
 * screen or a request. Requests go through API callbacks, and their outcomes reach the hosting
 * screen as EventBus StringEvents, while taps and exposures are logged through AnalyseManager.
 */
package com.pelsavia.app.services.widget;

import android.app.Activity;
import android.content.Context;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.StringEvent;
import com.pelsavia.app.api.input.AfterSaleInput;
import com.pelsavia.app.api.input.CustomerServiceInput;
import com.pelsavia.app.api.input.RecommendPitInput;
import com.pelsavia.app.api.input.TeamBuyLinkInput;
import com.pelsavia.app.api.output.CustomerServiceItemOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.OrderOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.api.output.PodDetailOutput;
import com.pelsavia.app.api.output.PodInfoOutput;
import com.pelsavia.app.api.output.ProductTagOutput;
import com.pelsavia.app.api.output.QualityCheckOutput;
import com.pelsavia.app.api.output.ReasonOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.ActivityUtils;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.DataCallback;
import com.pelsavia.app.services.callback.DayTimeCountDownCallback;
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.manager.OrderStatusManager;
import com.pelsavia.app.services.manager.TimeCountDownManager;
import com.pelsavia.app.services.ui.adapter.OrderSimilarGoodsAdapter;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.utils.ProductDetailImageUtils;
import com.pelsavia.app.services.utils.ServiceTimeUtils;
import com.pelsavia.app.services.utils.ShareUtils;
import com.pelsavia.app.services.utils.TextLayoutUtil;
import com.pelsavia.app.services.widget.dialog.AddNotesDialog;
import com.pelsavia.app.services.widget.dialog.CompensationNoticeDialog;
import com.pelsavia.app.services.widget.dialog.MessageDialog;
import com.pelsavia.app.services.widget.dialog.OrderReasonDialog;
import com.pelsavia.app.services.widget.dialog.QualityNoticeDialog;
import com.pelsavia.app.services.widget.popup.ActualPayTipPopup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

/**
 * Codes and labels persist between binds: a status branch that does not assign a field leaves the
 * value from the previous setOrderGoodsInfo call, which matters when a row is bound more than
 * once.
 */
public class NewGoodsItemView extends LinearLayout {

    /**
     * LayoutInflater.inflate with this as root attaches the layout's children to this view and
     * returns this, so view is this row itself and its click listener covers the whole row.
     */
    protected View view;
    /**
     * Filled from the bound item in setOrderGoodsInfo; orderStatus is rewritten each second while
     * a team-buy countdown runs.
     */
    protected TextView orderStatus, orderGoodsName, orderGoodsSkuName, orderGoodsPrice, orderGoodsNumber, orderGoodsMarketPrice;
    /**
     * What a tap on each button does is not fixed by its text but by buttonSkipStatus and
     * button2SkipStatus, set in the same status branch that sets the text.
     */
    protected TextView orderGoodsButton, orderGoodsButton2;
    protected View logoView;
    protected TextView viewDetail, viewTime;
    protected TextView reviewDesc;
    /**
     * detailContainer shows the order reason with its time and opens logistics, refund or
     * preparation detail. reviewContainer shows the reason only at status 30 and opens the comment
     * page.
     */
    protected View detailContainer, reviewContainer;
    protected ImageView reviewRating;
    protected LinearLayout tagLayout;
    protected ImageView orderImg;
    protected RelativeLayout rlQuality;
    protected TextView tvQuality, tvHeadTitle, tvCancelled;
    protected ImageView ivTips;

    /**
     * Shown only when the bound item has pod info; a tap parses that info and opens
     * AddNotesDialog.
     */
    private ConstraintLayout clAddNotes;

    protected Context context;

    protected ImageView detailIcon;
    /**
     * Copied from the item on every bind; the detail container routes to preparation detail when
     * it equals one of the strings "4" to "8".
     */
    private String reasonType;

    /**
     * Holds the most recent notes dialog; each tap on the notes entry builds and shows a new one
     * in its place.
     */
    private AddNotesDialog addNotesDialog;


    /**
     * Read by the first button's listener: 0 does nothing, 1 opens customer service, 2 asks to
     * confirm receipt, 3 opens the comment page, 4 shares a team-buy link and 5 opens the
     * similar-goods page.
     */
    private int buttonSkipStatus = 0;
    /**
     * Read by the second button's listener: 0 does nothing, 1 opens customer service, 2 and 3 both
     * open the after-sale screen with different analytics, and 4 opens refund detail.
     */
    private int button2SkipStatus = 0;
    //物流还是售后，1物流，2售后
    private int viewDetailType = 0;

    /**
     * Header of the similar-goods strip; a tap opens the full similar-goods page.
     */
    private RelativeLayout rlSimilarGoods;
    /**
     * Row shown only when the item carries invalid-goods text, whose tap also leads to similar
     * goods.
     */
    private RelativeLayout rlFindSameProduct;
    private TextView tvFindSame;
    /**
     * Horizontal list of at most three recommended goods filled by getSimilarGoods.
     */
    private RecyclerView similarRecyclerView;
    private OrderSimilarGoodsAdapter mAdapter;
    /**
     * Field read by the listeners installed in init and by showAddNoteDialog at tap time. The
     * listeners created in setOrderGoodsInfo capture that method's parameter of the same name
     * instead, and are replaced on each bind.
     */
    private GoodsOrderInfoOutput goodsInput;

    /**
     * Code-only constructor; forwards null attributes so all construction runs through the
     * three-argument form.
     */
    public NewGoodsItemView(Context context) {
        this(context, null);
    }

    /**
     * XML-inflation constructor; forwards default style 0.
     */
    public NewGoodsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Stores the context for later dialog and API calls, which cast it to Activity, so the row
     * must be created with an Activity context for those taps to work.
     */
    public NewGoodsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        init(context);
    }

    /**
     * Sends an event whose map has one key "params" holding order_id, sub_order_id and, when
     * non-null, status; passing null for status leaves that key out, as the similar-goods events
     * do.
     */
    private void analyse(AnalyseSPMEnums spme, String orderId, String subOrderId,Integer status) {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("order_id", orderId);
        paramMap.put("sub_order_id", subOrderId);
        if(status != null) paramMap.put("status", status);
        HashMap<String, Object> param = new HashMap<>();
        param.put("params", paramMap);
        AnalyseManager.getInstance().afAnalyse(context, spme, param);
    }

    /**
     * Same nesting as analyse, but the third value is goods_id, omitted when it is null or empty,
     * so a tapped recommendation without an id still logs the order ids.
     */
    private void analyseWithParams(AnalyseSPMEnums spme, String orderId, String subOrderId,String goodsId) {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("order_id", orderId);
        paramMap.put("sub_order_id", subOrderId);
        if (!TextUtils.isEmpty(goodsId)) paramMap.put("goods_id", goodsId);
        HashMap<String, Object> param = new HashMap<>();
        param.put("params", paramMap);
        AnalyseManager.getInstance().afAnalyse(context, spme, param);
    }

    /**
     * Binds every child view once and installs the listeners that do not depend on status. Each
     * call inflates and appends another copy of the layout into this row, so the constructor's
     * call is the one the fields end up describing.
     */
    public void init(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.item_new_order_goods, this);
        logoView = view.findViewById(R.id.tv_logo);
        orderStatus = view.findViewById(R.id.tv_new_order_status);
        orderImg = view.findViewById(R.id.iv_new_order_img);
        orderGoodsName = view.findViewById(R.id.tv_new_order_name);
        orderGoodsSkuName = view.findViewById(R.id.tv_new_order_skuName);
        orderGoodsPrice = view.findViewById(R.id.tv_new_order_price);
        orderGoodsMarketPrice = view.findViewById(R.id.tv_new_order_marketPrice);
        orderGoodsNumber = view.findViewById(R.id.tv_new_order_number);
        orderGoodsButton = view.findViewById(R.id.tv_new_order_button);
        orderGoodsButton2 = view.findViewById(R.id.tv_new_order_button2);
        detailContainer = view.findViewById(R.id.ll_details_container);
        detailIcon = view.findViewById(R.id.iv_detail_icon);
        viewDetail = view.findViewById(R.id.tv_view_detail);
        viewTime = view.findViewById(R.id.tv_view_time);
        reviewContainer = view.findViewById(R.id.ll_review_container);
        reviewDesc = view.findViewById(R.id.review_desc);
        reviewRating = view.findViewById(R.id.tv_review_img);
        tagLayout = view.findViewById(R.id.ll_tag);
        rlQuality = view.findViewById(R.id.rl_pelsavia_quality);
        tvQuality = view.findViewById(R.id.tv_pelsavia_quality);
        tvHeadTitle = view.findViewById(R.id.tv_head);
        ivTips = view.findViewById(R.id.iv_tips);
        clAddNotes = view.findViewById(R.id.cl_add_note);

        // Gives the customized-tag text a medium-bold look through the project's text helper.
        TextLayoutUtil.setTextMiddleBold(view.findViewById(R.id.tv_tag_customized));
        clAddNotes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddNoteDialog();
            }
        });
        tvCancelled = view.findViewById(R.id.tv_cancelled);
        rlSimilarGoods = view.findViewById(R.id.rl_similar_goods);
        rlFindSameProduct = view.findViewById(R.id.rl_find_same_product);
        tvFindSame = view.findViewById(R.id.tv_find_same);
        similarRecyclerView = view.findViewById(R.id.recycler_view);


        // Recommendations scroll sideways in a single row, not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        similarRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new OrderSimilarGoodsAdapter();
        similarRecyclerView.setAdapter(mAdapter);
        // A tap on any recommendation opens the similar-goods page for this order item rather than
        // the tapped goods; the tapped goods only supplies goods_id to analytics.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // This listener exists from construction, so it can fire before setOrderGoodsInfo
                // has stored an item; it does nothing then.
                if (goodsInput == null) {
                    return;
                }
                ActivityManager.pageFindSimilarGoods(goodsInput);
                // Looks up the tapped entry by adapter position; a null entry still logs the
                // event, just without goods_id.
                GoodsListOutput output = mAdapter.getData().get(i);
                analyseWithParams(AnalyseSPMEnums.CLICK_OD_SIMILAR_GOODS, goodsInput.getShowOrderId(), goodsInput.getShowDetailId(),output != null ? output.getGoodsId() : null);
            }
        });
        // The strip header leads to the same page as an item tap but logs the "more" event without
        // a goods id.
        rlSimilarGoods.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsInput == null) {
                    return;
                }
                ActivityManager.pageFindSimilarGoods(goodsInput);
                analyse(AnalyseSPMEnums.CLICK_OD_SIMILAR_GOODS_MORE, goodsInput.getShowOrderId(), goodsInput.getShowDetailId(),null);
            }
        });
        // Same null guard as above: the row is live before any item is bound.
        rlFindSameProduct.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsInput == null) {
                    return;
                }
                ActivityManager.pageFindSimilarGoods(goodsInput);
                // Two events go out for this tap: this one with an empty map, then the order-level
                // one below with order and detail ids.
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_OD_SIMILAR_MESSAGE, new HashMap<>());
                analyse(AnalyseSPMEnums.CLICK_OL_SIMILAR_GOODS_MORE, goodsInput.getShowOrderId(), goodsInput.getShowDetailId(),null);
            }
        });
        // Opens the actual-paid tip popup anchored under the icon, using the item stored at tap
        // time; the icon is only made visible when that item has paid-amount reminders.
        ivTips.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new ActualPayTipPopup((Activity) context, goodsInput).showPopup(ivTips);
            }
        });


    }

    /**
     * Reads pod info from the stored item and quietly returns when it or its parsed detail is
     * missing, so a tap without notes data shows nothing.
     */
    private void showAddNoteDialog() {
        PodInfoOutput podInfo = goodsInput.getPodInfo();
        if(podInfo==null){
            return;
        }
        //解析 podDetail
        String podDetail = podInfo.getPodDetail();
        // podDetail is a JSON string inside the response; Gson returns null for null or empty
        // input, which the following check turns into an early return.
        PodDetailOutput detailOutput = new Gson().fromJson(podDetail, PodDetailOutput.class);
        if(detailOutput==null){
            return;
        }
        String podPostponeText = podInfo.getPodPostponeText();
        // Uses the top activity rather than this row's context, so the dialog appears on whatever
        // screen is in front.
        addNotesDialog = new AddNotesDialog(ActivityUtils.getTopActivity(),detailOutput,podPostponeText);
        addNotesDialog.show();
    }

    /**
     * Binds one order item: content first, then the status branch that picks labels and action
     * codes, then the click listeners that read those codes. A null item returns at once and
     * leaves the previous content on screen.
     */
    public void setOrderGoodsInfo(GoodsOrderInfoOutput goodsInput) {
        if (goodsInput == null) {
            return;
        }
        // Stored before anything else so the listeners from init and the notes dialog see the
        // current item.
        this.goodsInput = goodsInput;
        reasonType = goodsInput.getReasonType();
        GlideUtils.intoFit(context, orderImg, goodsInput.getImgUrl());
        orderGoodsName.setText(goodsInput.getGoodsName());
        orderGoodsSkuName.setText(goodsInput.getSkuName());

        // Without a price the old price text stays; with one it is formatted by PayUtils.
        if (goodsInput.getPrice() != null) {
            orderGoodsPrice.setText(PayUtils.getPrice(goodsInput.getPrice()));
        }
        // Quantity goes through a format string resource; a count of 2 is passed as the string
        // "2".
        orderGoodsNumber.setText(context.getString(R.string.x, "" + goodsInput.getNum()));
        BigDecimal marketPrice = goodsInput.getMarketPrice();
        // PayUtils decides from both prices whether the crossed-out market price is worth showing;
        // otherwise the view is removed from layout.
        if (PayUtils.isShowMarketPrice(goodsInput.getPrice(), marketPrice)) {
            orderGoodsMarketPrice.setVisibility(VISIBLE);
            // setFlags replaces the paint's whole flag set, which clears anti-aliasing, so the
            // next line sets it back on.
            orderGoodsMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);   //加中划线
            orderGoodsMarketPrice.getPaint().setAntiAlias(true);//抗锯齿
            orderGoodsMarketPrice.setText(PayUtils.getPrice(marketPrice));
        } else {
            orderGoodsMarketPrice.setVisibility(GONE);
        }
        // The tip icon appears only when there is a price reminder whose paid-amount list is
        // non-empty.
        if (goodsInput.getPriceReminder() != null && !CollectionUtils.isEmpty(goodsInput.getPriceReminder().getPaidAmountReminders())) {
            ivTips.setVisibility(View.VISIBLE);
        } else {
            ivTips.setVisibility(View.GONE);
        }

        // Tag images are rebuilt from scratch on every bind, so clearing first keeps rebinding
        // from stacking duplicates.
        tagLayout.setVisibility(View.GONE);
        tagLayout.removeAllViews();
        HashMap<String, List<ProductTagOutput>> tagInfoMap = goodsInput.getTagInfoMap();
        if (tagInfoMap != null) {
            // Only the list stored under the key "P1" is drawn; other keys of the map are ignored
            // here.
            List<ProductTagOutput> p1s = tagInfoMap.get("P1");
            if (CollectionUtils.isNotEmpty(p1s)) {
                tagLayout.setVisibility(View.VISIBLE);

                for (int i = 0; i < p1s.size(); i++) {
                    // Tags without an image are skipped, but i still counts them, so if the first
                    // tag is skipped the first drawn image (i = 1) still gets the left margin.
                    if (TextUtils.isEmpty(p1s.get(i).getTagImg())) {
                        continue;
                    }

                    // ProductDetailImageUtils supplies the image's own width and height, which
                    // must be nonzero here because integer division by zero throws.
                    int w = ProductDetailImageUtils.getImageWidth(p1s.get(i).getTagImg());
                    int h = ProductDetailImageUtils.getImageHeight(p1s.get(i).getTagImg());
                    int height = SizeUtils.dp2px(16);
                    // Scales to a 16dp height while keeping the aspect ratio, multiplying before
                    // dividing to keep integer precision: for 100 by 30 with 48 px height,
                    // 100*48/30 = 160 px, whereas 100/30*48 would give 144.
                    int width = w * height / h;

                    ImageView imageView = new ImageView(context);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                    // Spacing goes only between images, never before the first index.
                    if (i != 0) {
                        params.leftMargin = SizeUtils.dp2px(5);
                    }
                    imageView.setLayoutParams(params);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    // The tag is loaded into a fixed-size box and fitted inside it, so wide tags
                    // are not cropped.
                    GlideUtils.intoFit(context, imageView, p1s.get(i).getTagImg());
                    tagLayout.addView(imageView);
                }
            }
        }
        // The notes entry follows pod info only; its tap handler relies on this to find pod info
        // present.
        clAddNotes.setVisibility(goodsInput.getPodInfo() == null ? GONE : VISIBLE);
        // The find-same row appears only with invalid-goods text, which it also displays.
        rlFindSameProduct.setVisibility(TextUtils.isEmpty(goodsInput.getInvalidGoodsText()) ? View.GONE : View.VISIBLE);
        tvFindSame.setText(goodsInput.getInvalidGoodsText());
        // Status is boxed and may be null; null is handled with 0 below.
        Integer status = goodsInput.getStatus();
        // Held in a final local so the notice listener below can capture it.
        final QualityCheckOutput qualityCheckOutput = goodsInput.getQualityCheckVO();

        // Without a quality check the notice, the cancelled label and the similar-goods strip are
        // all hidden.
        if (qualityCheckOutput == null) {
            rlQuality.setVisibility(View.GONE);
            tvCancelled.setVisibility(View.GONE);
            rlSimilarGoods.setVisibility(View.GONE);
        } else {
            rlQuality.setVisibility(View.VISIBLE);
            // Type 1 means a compensation notice; any other type uses the quality-check heading.
            tvHeadTitle.setText(qualityCheckOutput.getType() == 1 ? R.string.compensation_notice : R.string.qc_notice);
            tvQuality.setText(qualityCheckOutput.getTitle());
            // For type 1 the cancelled label shows and an exposure is logged on every bind; the
            // similar-goods strip keeps whatever visibility it already had.
            if (qualityCheckOutput.getType() == 1) {
                tvCancelled.setVisibility(View.VISIBLE);
                //统计
                analyse(AnalyseSPMEnums.SHOW_OD_COMPENSATION_NOTICE, goodsInput.getShowOrderId(), goodsInput.getShowDetailId(), null);
            } else {
                tvCancelled.setVisibility(View.GONE);
                rlSimilarGoods.setVisibility(View.GONE);
            }
        }

        // Installed on every bind even when there is no quality check, in which case the captured
        // null makes a tap do nothing.
        rlQuality.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qualityCheckOutput == null) {
                    return;
                }
                if (qualityCheckOutput.getType() == 1) {
                    // The false argument and the item are passed through unchanged to the dialog.
                    new CompensationNoticeDialog((Activity) context, goodsInput, false).show();
                    //统计
                    analyse(AnalyseSPMEnums.CLICK_OD_COMPENSATION_NOTICE, goodsInput.getShowOrderId(), goodsInput.getShowDetailId(), null);
                } else {
                    // The quality-check dialog gets a callback that opens customer service for
                    // this item when the dialog reports success.
                    new QualityNoticeDialog((Activity) context, goodsInput, false,new SuccessCallback() {
                        @Override
                        public void callback() {
                            getCustomerServiceData(goodsInput.getShowOrderId(),goodsInput.getShowDetailId());
                        }
                    }).show();
                }
            }
        });
        // Because view is this row, this handles taps anywhere on the row that a child does not
        // consume: it opens the product page from the order-detail scene and logs the click with
        // the item's position.
        this.view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsListPageEnum pageEnum = GoodsListPageEnum.ORDER_DETAIL_PAGE;
                GoodsSkipManager.skip(pageEnum, null, "1", goodsInput.getGoodsId(), null);
                clickAnalyseThinking(pageEnum, goodsInput.getPosition(), goodsInput);
            }
        });
        // An exposure is logged on every bind, before the status checks, so even rows with status
        // null or 0 are counted and rebinding counts again.
        showAnalyseThinking(GoodsListPageEnum.ORDER_DETAIL_PAGE, goodsInput.getPosition(), goodsInput);
        // With no status the row shows content only: buttons and both containers are hidden and
        // the method returns before the button listeners are installed. The status label is not
        // touched.
        if (status == null || status == 0) {
            this.orderGoodsButton.setVisibility(GONE);
            orderGoodsButton2.setVisibility(GONE);
            detailContainer.setVisibility(GONE);
            reviewContainer.setVisibility(GONE);
            return;
        } else {
            this.orderStatus.setVisibility(VISIBLE);
        }

        // Status 5 is the team-buy invite: the first button shares a link (code 4), the second
        // opens the after-sale screen as a cancel (code 2), and viewDetailType is left as it was.
        if (status == 5) {
            this.orderStatus.setText(R.string.order_detail_invite);
            detailContainer.setVisibility(GONE);
            reviewContainer.setVisibility(GONE);
            this.orderGoodsButton.setVisibility(VISIBLE);
            orderGoodsButton2.setVisibility(VISIBLE);
            this.orderGoodsButton.setTextColor(App.getContext().getResources().getColor(R.color.color_333333));
            this.orderGoodsButton.setBackgroundResource(R.drawable.corner_fdbb2b_12);
            this.orderGoodsButton.setText(R.string.order_detail_invite);

            orderGoodsButton2.setTextColor(App.getContext().getResources().getColor(R.color.color_666666));
            orderGoodsButton2.setBackgroundResource(R.drawable.corner_stroke_cfcfcf_12);
            orderGoodsButton2.setText(R.string.cancel2);
            buttonSkipStatus = 4;
            button2SkipStatus = 2;

            // The end time is parsed as UTC milliseconds; a result of 0 or less starts no
            // countdown, so the label keeps the invite text.
            long cancelTime = ServiceTimeUtils.getUTCTimeMillis(goodsInput.getEndTime());
            if (cancelTime > 0) {
                // A new countdown manager is created on each bind with a 1000 ms step.
                TimeCountDownManager timeCountDownManager = new TimeCountDownManager();
                timeCountDownManager.timeDayCountDown(cancelTime, 1000, new DayTimeCountDownCallback() {
                    @Override
                    public void onFinish() {
                        // When the countdown ends, an ORDER_UPDATE event tells listeners to
                        // reload, which rebinds the row with the new status.
                        EventBus.getDefault().post(new StringEvent(StringEvent.ORDER_UPDATE));
                    }

                    @Override
                    public void onTick(String day, String hour, String min, String sec) {
                        // Each tick rewrites the label; day "1", hour "02", min "03", sec "04"
                        // produce "1d 02:03:04" inside the unpaid_time format, after the label
                        // OrderStatusManager returns.
                        orderStatus.setText(getResources().getString(R.string.unpaid_time, OrderStatusManager.orderStatus(333, null), day + "d " + hour + ":" + min + ":" + sec));
                    }
                });
            }
        } else if (status >= 10 && status <= 24) {
            // This branch covers statuses 10 to 24. Only 10, 20, 22, 23 and 24 set a label; any
            // other value in the range keeps the previous text. The second button is cancel only
            // for 10.
            reviewContainer.setVisibility(GONE);
            // Unlike the other branches, this one sets no viewDetailType, so a detail tap uses the
            // value left by an earlier bind, or 0 on a fresh row, which leads to refund detail
            // unless reasonType is "4" to "8".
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
            String orderReason = goodsInput.getOrderReason();
            String reasonTime = goodsInput.getReasonTime();
            // The reason box appears only with a non-empty reason; the track icon and grey
            // background mark it as progress detail.
            if (StringUtils.isNotEmpty(orderReason)) {
                detailContainer.setVisibility(VISIBLE);
                viewDetail.setText(orderReason);
                viewTime.setText(reasonTime);

                detailIcon.setImageResource(R.drawable.ic_track_detail);
                detailContainer.setBackgroundResource(R.drawable.corner_f8f8f8_4);
            } else {
                detailContainer.setVisibility(GONE);
            }

            // The first button is customer service (code 1) for every status from 10 to 24.
            this.orderGoodsButton.setVisibility(VISIBLE);
            this.orderGoodsButton.setTextColor(App.getContext().getResources().getColor(R.color.color_333333));
            this.orderGoodsButton.setBackgroundResource(R.drawable.corner_stroke_fdbb2b_12);
            this.orderGoodsButton.setText(R.string.customer_service);
            buttonSkipStatus = 1;
            if (status == 10) {
                //有 podDetail 时隐藏取消按钮
                if (goodsInput.getPodInfo() != null && goodsInput.getPodInfo().getPodDetail() != null) {
                    orderGoodsButton2.setVisibility(GONE);
                } else {
                    orderGoodsButton2.setVisibility(VISIBLE);
                }
                // Styling, text and code 2 are applied even when the button is hidden; a hidden
                // button takes no taps, so the code only matters while it is visible.
                orderGoodsButton2.setTextColor(App.getContext().getResources().getColor(R.color.color_666666));
                orderGoodsButton2.setBackgroundResource(R.drawable.corner_stroke_cfcfcf_12);
                orderGoodsButton2.setText(R.string.cancel2);
                buttonSkipStatus = 1;
                button2SkipStatus = 2;
            } else {
                // At the other statuses the second button is hidden and its code cleared, so only
                // customer service remains.
                orderGoodsButton2.setVisibility(GONE);
                buttonSkipStatus = 1;
                button2SkipStatus = 0;
            }

        } else if (status == 25) {
            // Shipped: the first button confirms receipt (code 2) and the second opens customer
            // service (code 1); e.g. a tap on the first runs confirmReceipt.
            this.orderStatus.setText(R.string.shipped);
            this.orderGoodsButton.setVisibility(VISIBLE);
            orderGoodsButton2.setVisibility(VISIBLE);
            this.orderGoodsButton.setTextColor(App.getContext().getResources().getColor(R.color.color_333333));
            this.orderGoodsButton.setBackgroundResource(R.drawable.corner_fdbb2b_12);
            this.orderGoodsButton.setText(R.string.order_received);

            orderGoodsButton2.setTextColor(App.getContext().getResources().getColor(R.color.color_333333));
            orderGoodsButton2.setBackgroundResource(R.drawable.corner_stroke_fdbb2b_12);
            orderGoodsButton2.setText(R.string.customer_service);
            buttonSkipStatus = 2;
            button2SkipStatus = 1;

            // Set to 1 so a tap on the reason box opens logistics detail rather than refund
            // detail.
            viewDetailType = 1;
            reviewContainer.setVisibility(GONE);
            String orderReason = goodsInput.getOrderReason();
            String reasonTime = goodsInput.getReasonTime();
            if (StringUtils.isNotEmpty(orderReason)) {
                detailContainer.setVisibility(VISIBLE);
                viewDetail.setText(orderReason);
                viewTime.setText(reasonTime);
                detailIcon.setImageResource(R.drawable.ic_track_detail);
                detailContainer.setBackgroundResource(R.drawable.corner_f8f8f8_4);
            } else {
                detailContainer.setVisibility(GONE);
            }

        } else if (status == 30) {
            // Received, status 30: the first button opens the comment page (code 3) and the second
            // the after-sale screen as a refund (code 3).
            this.orderStatus.setText(R.string.received2);
            this.orderGoodsButton.setVisibility(VISIBLE);
            orderGoodsButton2.setVisibility(VISIBLE);
            this.orderGoodsButton.setTextColor(App.getContext().getResources().getColor(R.color.color_333333));
            this.orderGoodsButton.setBackgroundResource(R.drawable.corner_stroke_fdbb2b_12);
            this.orderGoodsButton.setText(R.string.review_title);

            orderGoodsButton2.setTextColor(App.getContext().getResources().getColor(R.color.color_666666));
            orderGoodsButton2.setBackgroundResource(R.drawable.corner_stroke_cfcfcf_12);
            orderGoodsButton2.setText(R.string.refund);
            //显示评论和退款按钮，点击评论跳转订单评论页面；点击退款到全额退款申请页面
            buttonSkipStatus = 3;
            button2SkipStatus = 3;

            // At this status the reason is shown in the review box rather than the detail box, and
            // tapping it also opens the comment page.
            viewDetailType = 0;
            detailContainer.setVisibility(GONE);
            String orderReason = goodsInput.getOrderReason();
            if (StringUtils.isNotEmpty(orderReason)) {
                reviewContainer.setVisibility(VISIBLE);
                reviewContainer.setBackgroundResource(R.drawable.corner_f8f8f8_4);
                reviewDesc.setText(orderReason);
            } else {
                reviewContainer.setVisibility(GONE);
            }

        } else if (status == 35) {
            // Status 35 shows the same label as 30, but the first button is customer service and
            // neither reason box is shown.
            this.orderStatus.setText(R.string.received2);
            this.orderGoodsButton.setVisibility(VISIBLE);
            orderGoodsButton2.setVisibility(VISIBLE);
            this.orderGoodsButton.setTextColor(App.getContext().getResources().getColor(R.color.color_333333));
            this.orderGoodsButton.setBackgroundResource(R.drawable.corner_stroke_fdbb2b_12);
            this.orderGoodsButton.setText(R.string.customer_service);

            orderGoodsButton2.setTextColor(App.getContext().getResources().getColor(R.color.color_666666));
            orderGoodsButton2.setBackgroundResource(R.drawable.corner_stroke_cfcfcf_12);
            orderGoodsButton2.setText(R.string.refund);
            buttonSkipStatus = 1;
            button2SkipStatus = 3;

            viewDetailType = 0;
            detailContainer.setVisibility(GONE);
            reviewContainer.setVisibility(GONE);

        } else if (status == 40) {
            // Status 40 hides the label, both buttons and both boxes, and clears both codes so
            // even a stray tap does nothing.
            this.orderGoodsButton.setVisibility(GONE);
            orderGoodsButton2.setVisibility(GONE);
            this.orderStatus.setVisibility(GONE);
            buttonSkipStatus = 0;
            button2SkipStatus = 0;

            detailContainer.setVisibility(GONE);
            reviewContainer.setVisibility(GONE);

        } else if (status == 50) {
            // Approved refund: when the notice is a compensation (type 1) the first button becomes
            // find-similar (code 5), else customer service (code 1); the second opens refund
            // detail (code 4).
            this.orderStatus.setText(R.string.approved);
            this.orderGoodsButton.setVisibility(VISIBLE);
            orderGoodsButton2.setVisibility(VISIBLE);
            this.orderGoodsButton.setTextColor(App.getContext().getResources().getColor(R.color.color_333333));
            this.orderGoodsButton.setBackgroundResource(R.drawable.corner_stroke_fdbb2b_12);
            if (qualityCheckOutput != null && qualityCheckOutput.getType() == 1) {
                this.orderGoodsButton.setText(R.string.find_similar2);
                buttonSkipStatus = 5;
            } else {
                this.orderGoodsButton.setText(R.string.customer_service);
                buttonSkipStatus = 1;
            }

            orderGoodsButton2.setTextColor(App.getContext().getResources().getColor(R.color.color_333333));
            orderGoodsButton2.setBackgroundResource(R.drawable.corner_stroke_fdbb2b_12);
            orderGoodsButton2.setText(R.string.refund_detail2);
            button2SkipStatus = 4;
            // Set to 2 so a reason tap opens refund detail; the refund icon and warm background
            // mark the box as refund information.
            viewDetailType = 2;
            reviewContainer.setVisibility(GONE);
            String orderReason = goodsInput.getOrderReason();
            String reasonTime = goodsInput.getReasonTime();
            if (StringUtils.isNotEmpty(orderReason)) {
                detailContainer.setVisibility(VISIBLE);
                viewDetail.setText(orderReason);
                viewTime.setText(reasonTime);
                detailIcon.setImageResource(R.drawable.ic_refund_detail);
                detailContainer.setBackgroundResource(R.drawable.corner_fff9f1_4);
            } else {
                detailContainer.setVisibility(GONE);
            }

        } else if (status == 60) {
            // Refunding: same buttons, codes and reason box as status 50, only the label differs.
            this.orderStatus.setText(R.string.refunding);
            this.orderGoodsButton.setVisibility(VISIBLE);
            orderGoodsButton2.setVisibility(VISIBLE);
            this.orderGoodsButton.setTextColor(App.getContext().getResources().getColor(R.color.color_333333));
            this.orderGoodsButton.setBackgroundResource(R.drawable.corner_stroke_fdbb2b_12);
            if (qualityCheckOutput != null && qualityCheckOutput.getType() == 1) {
                this.orderGoodsButton.setText(R.string.find_similar2);
                buttonSkipStatus = 5;
            } else {
                this.orderGoodsButton.setText(R.string.customer_service);
                buttonSkipStatus = 1;
            }

            orderGoodsButton2.setTextColor(App.getContext().getResources().getColor(R.color.color_333333));
            orderGoodsButton2.setBackgroundResource(R.drawable.corner_stroke_fdbb2b_12);
            orderGoodsButton2.setText(R.string.refund_detail2);
            button2SkipStatus = 4;
            viewDetailType = 2;
            reviewContainer.setVisibility(GONE);
            String reasonTime = goodsInput.getReasonTime();
            String orderReason = goodsInput.getOrderReason();
            if (StringUtils.isNotEmpty(orderReason)) {
                detailContainer.setVisibility(VISIBLE);
                viewDetail.setText(orderReason);
                viewTime.setText(reasonTime);
                detailIcon.setImageResource(R.drawable.ic_refund_detail);
                detailContainer.setBackgroundResource(R.drawable.corner_fff9f1_4);
            } else {
                detailContainer.setVisibility(GONE);
            }

        } else if (status == 70) {
            // Refunded: same buttons, codes and reason box as status 50, with its own label.
            this.orderStatus.setText(R.string.refunded);
            this.orderGoodsButton.setVisibility(VISIBLE);
            orderGoodsButton2.setVisibility(VISIBLE);
            this.orderGoodsButton.setTextColor(App.getContext().getResources().getColor(R.color.color_333333));
            this.orderGoodsButton.setBackgroundResource(R.drawable.corner_stroke_fdbb2b_12);
            if (qualityCheckOutput != null && qualityCheckOutput.getType() == 1) {
                this.orderGoodsButton.setText(R.string.find_similar2);
                buttonSkipStatus = 5;
            } else {
                this.orderGoodsButton.setText(R.string.customer_service);
                buttonSkipStatus = 1;
            }

            orderGoodsButton2.setTextColor(App.getContext().getResources().getColor(R.color.color_333333));
            orderGoodsButton2.setBackgroundResource(R.drawable.corner_stroke_fdbb2b_12);
            orderGoodsButton2.setText(R.string.refund_detail2);
            button2SkipStatus = 4;
            viewDetailType = 2;
            reviewContainer.setVisibility(GONE);
            String reasonTime = goodsInput.getReasonTime();
            String orderReason = goodsInput.getOrderReason();
            if (StringUtils.isNotEmpty(orderReason)) {
                detailContainer.setVisibility(VISIBLE);
                viewDetail.setText(orderReason);
                viewTime.setText(reasonTime);
                detailIcon.setImageResource(R.drawable.ic_refund_detail);
                detailContainer.setBackgroundResource(R.drawable.corner_fff9f1_4);
            } else {
                detailContainer.setVisibility(GONE);
            }
        } else if (status == 90) {
            // Rejected: buttons as at status 50, but both boxes are hidden and viewDetailType goes
            // back to 0.
            this.orderStatus.setText(R.string.reject);
            this.orderGoodsButton.setVisibility(VISIBLE);
            orderGoodsButton2.setVisibility(VISIBLE);
            reviewContainer.setVisibility(GONE);
            detailContainer.setVisibility(GONE);
            this.orderGoodsButton.setTextColor(App.getContext().getResources().getColor(R.color.color_333333));
            this.orderGoodsButton.setBackgroundResource(R.drawable.corner_stroke_fdbb2b_12);
            if (qualityCheckOutput != null && qualityCheckOutput.getType() == 1) {
                this.orderGoodsButton.setText(R.string.find_similar2);
                buttonSkipStatus = 5;
            } else {
                this.orderGoodsButton.setText(R.string.customer_service);
                buttonSkipStatus = 1;
            }

            orderGoodsButton2.setTextColor(App.getContext().getResources().getColor(R.color.color_333333));
            orderGoodsButton2.setBackgroundResource(R.drawable.corner_stroke_fdbb2b_12);
            orderGoodsButton2.setText(R.string.refund_detail2);
            button2SkipStatus = 4;
            viewDetailType = 0;
        } else if (status == 100) {
            // Status 100 keeps only customer service on the first button and clears the second
            // code.
            this.orderStatus.setText(R.string.received2);
            this.orderGoodsButton.setVisibility(VISIBLE);
            orderGoodsButton2.setVisibility(GONE);

            detailContainer.setVisibility(GONE);
            reviewContainer.setVisibility(GONE);
            this.orderGoodsButton.setTextColor(App.getContext().getResources().getColor(R.color.color_333333));
            this.orderGoodsButton.setBackgroundResource(R.drawable.corner_stroke_fdbb2b_12);
            this.orderGoodsButton.setText(R.string.customer_service);
            buttonSkipStatus = 1;
            button2SkipStatus = 0;
        } else {
            // Any other status, e.g. 26 or 45, only hides the two boxes; label, buttons and codes
            // keep the previous bind's values.
            detailContainer.setVisibility(GONE);
            reviewContainer.setVisibility(GONE);
        }

        // Reinstalled on every bind; the branch is chosen by the field's value at tap time, not at
        // install time.
        this.orderGoodsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonSkipStatus == 0) {
                    return;
                } else if (buttonSkipStatus == 1) {
                    // Customer service logs the contact event with the current status, then
                    // fetches the service link.
                    analyse(AnalyseSPMEnums.OD_CONTACT, goodsInput.getShowOrderId(), goodsInput.getShowDetailId(), goodsInput.getStatus());
                    getCustomerServiceData(goodsInput.getShowOrderId(),goodsInput.getShowDetailId());
                } else if (buttonSkipStatus == 2) {   //confirm received
                    analyse(AnalyseSPMEnums.OD_CONFIRM, goodsInput.getShowOrderId(), goodsInput.getShowDetailId(), goodsInput.getStatus());
                    confirmReceipt(goodsInput);
                } else if (buttonSkipStatus == 3) {  //comments
                    analyse(AnalyseSPMEnums.OD_COMMENT, goodsInput.getShowOrderId(), goodsInput.getShowDetailId(), goodsInput.getStatus());
                    OrderOutput orderOutput = new OrderOutput();
                    orderOutput.setShowOrderId(goodsInput.getShowOrderId());
                    orderOutput.setOrderInfoOutput(goodsInput);
                    // The comment page gets the show detail id and the shop id as a string.
                    ActivityManager.orderComments(goodsInput.getShowDetailId(), String.valueOf(goodsInput.getShopId()));
                } else if (buttonSkipStatus == 4) {  //大拼团，分享链接
                    //埋点
                    HashMap<String, Object> paramMap = new HashMap<>();
                    HashMap<String, Object> params = new HashMap<>();
                    // Ids are turned into strings by concatenation before going into the analytics
                    // map.
                    params.put("teambuy_id", goodsInput.getGroupId() + "");
                    params.put("goods_id", goodsInput.getGoodsId() + "");
                    paramMap.put("params", params);
                    AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.TEAM_BUY_ORDER_DETAIL_INVITE_CLICK, paramMap);
                    //调取链接接口
                    TeamBuyLinkInput teamBuyLinkInput = new TeamBuyLinkInput();
                    teamBuyLinkInput.setGoodsId(goodsInput.getGoodsId() + "");
                    // Requests a share link of type 0 for this goods and group.
                    teamBuyLinkInput.setLinkType(0);
                    teamBuyLinkInput.setGroupId(goodsInput.getGroupId());
                    API.getTeamBuyLink(getContext(), teamBuyLinkInput, new ResponseListener<JsonResponse<String>>() {
                        @Override
                        public void onSuccess(JsonResponse<String> response) {
                            // An empty or missing link silently does nothing; errors fall to the
                            // listener's default handling since no onError is overridden here.
                            if (response != null && !TextUtils.isEmpty(response.getData())) {
                                String shareLink = response.getData();
                                // The share text is the formatted-price title followed directly by
                                // the link, shown in the system share sheet over the top activity.
                                String shareTitle = getContext().getString(R.string.share_link_title, PayUtils.getPrice(goodsInput.getPrice()));
                                String linkContent = shareTitle + shareLink;
                                String dialogTitle = getContext().getString(R.string.share_dialog_title);
                                ShareUtils.showSystemShare(ActivityUtils.getTopActivity(), linkContent, dialogTitle);
                            }
                        }


                    });

                } else if (buttonSkipStatus == 5) {     //寻找相似商品
                    // Opens the similar-goods page for this item and logs the find-similar event.
                    ActivityManager.pageFindSimilarGoods(goodsInput);
                    analyse(AnalyseSPMEnums.CLICK_OD_FIND_SIMILAR, goodsInput.getShowOrderId(), goodsInput.getShowDetailId(),null);
                }
            }
        });
        // Reinstalled on every bind like the first button; reads button2SkipStatus at tap time.
        orderGoodsButton2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (button2SkipStatus == 0) {
                    return;
                } else if (button2SkipStatus == 1) {
                    analyse(AnalyseSPMEnums.OD_CONTACT, goodsInput.getShowOrderId(), goodsInput.getShowDetailId(), goodsInput.getStatus());
                    getCustomerServiceData(goodsInput.getShowOrderId(), goodsInput.getShowDetailId());
                } else if (button2SkipStatus == 2) {   //cancel
                    analyse(AnalyseSPMEnums.OD_CANCEL, goodsInput.getShowOrderId(), goodsInput.getShowDetailId(), goodsInput.getStatus());
                    // Cancel and refund lead to the same after-sale screen with the same item;
                    // only the logged event differs.
                    ActivityManager.afterSaleService(goodsInput);
                } else if (button2SkipStatus == 3) {  //refund
                    analyse(AnalyseSPMEnums.OD_AFTER_SALE, goodsInput.getShowOrderId(), goodsInput.getShowDetailId(), goodsInput.getStatus());
                    ActivityManager.afterSaleService(goodsInput);
                } else if (button2SkipStatus == 4) {
                    // Refund detail needs only the show detail id.
                    ActivityManager.refundDetail(goodsInput.getShowDetailId());
                }
            }
        });

        detailContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.equals accepts null, so a missing reasonType simply fails all five
                // tests and falls through to the viewDetailType choice.
                if (TextUtils.equals(reasonType, "4") || TextUtils.equals(reasonType, "5") || TextUtils.equals(reasonType, "6") ||
                        TextUtils.equals(reasonType, "7") || TextUtils.equals(reasonType, "8")) {
                    ActivityManager.preparationDetail(goodsInput.getShowDetailId());
                } else {
                    if (viewDetailType == 1) {
                        // Logistics detail takes the internal order id plus the show detail id,
                        // unlike refund detail which takes the show detail id alone.
                        ActivityManager.logisticsDetail(goodsInput.getOrderId(), goodsInput.getShowDetailId());
                    } else {
                        ActivityManager.refundDetail(goodsInput.getShowDetailId());
                    }

                }
            }
        });

        reviewContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The review box repeats the first button's comment action at status 30, including
                // its analytics.
                analyse(AnalyseSPMEnums.OD_COMMENT, goodsInput.getShowOrderId(), goodsInput.getShowDetailId(), goodsInput.getStatus());
                OrderOutput orderOutput = new OrderOutput();
                orderOutput.setShowOrderId(goodsInput.getShowOrderId());
                orderOutput.setOrderInfoOutput(goodsInput);
                ActivityManager.orderComments(goodsInput.getShowDetailId(), String.valueOf(goodsInput.getShopId()));
            }
        });
    }


    /**
     * 选择取消原因后提交取消
     */
    private void showReason(GoodsOrderInfoOutput goodsInput) {
        // Opens the reason dialog with mode 1 and no preset; choosing a reason submits the
        // cancellation, and a null choice is ignored.
        OrderReasonDialog retailReasonDialog = new OrderReasonDialog((Activity) context, 1, null);
        retailReasonDialog.setSubmitCallback(new DataCallback<ReasonOutput>() {
            @Override
            public void callback(ReasonOutput data) {
                if (data == null) {
                    return;
                }
                cancelSubmit(goodsInput, data);
            }
        });
        retailReasonDialog.show();
    }

    /**
     * 提交取消
     */
    private void cancelSubmit(GoodsOrderInfoOutput goodsInput, ReasonOutput value) {
        // Builds an after-sale request of type 1 for this item with the chosen reason type, using
        // both show ids and the internal order id.
        AfterSaleInput input = new AfterSaleInput();
        input.setShowOrderId(goodsInput.getShowOrderId());
        input.setReasonType(value.getType());
        input.setShowDetailId(goodsInput.getShowDetailId());
        input.setOrderId(goodsInput.getOrderId());
        input.setType(1);
        API.afterSale(context, input, new ResponseListener<JsonResponse<Boolean>>() {
            @Override
            public void onError(HError error) {
                // Errors are left to the listener's default handling.
                super.onError(error);
            }

            @Override
            public void onSuccess(JsonResponse<Boolean> data) {
                // A success toast and an ORDER_PAY_CANCEL_STATUS event carrying the order id
                // follow only when the response data is true; otherwise the failure toast shows.
                if (data != null && data.getData()) {
                    ToastUtils.showLong(App.getContext().getString(R.string.after_sale_success_tip));
                    EventBus.getDefault().post(new StringEvent(StringEvent.ORDER_PAY_CANCEL_STATUS, goodsInput.getOrderId()));
                } else {
                    ToastUtils.showLong(App.getContext().getString(R.string.cancel_order_failed));
                }
            }
        });
    }


    /**
     * 获取客服data
     */
    private void getCustomerServiceData(String orderNumber, String orderId) {
        // Only the second argument is sent, as the show detail id, under the fixed resource name
        // "orderDetail"; callers pass the item's show detail id there.
        CustomerServiceInput input = new CustomerServiceInput();
        input.setResourceName("orderDetail");
        input.setShowDetailId(orderId);
        API.getCustomerServiceDataV2(context, input, true, new ResponseListener<JsonResponse<CustomerServiceItemOutput>>() {
                    @Override
                    public void onSuccess(JsonResponse<CustomerServiceItemOutput> data) {
                        // A missing response, item or url ends the flow with nothing shown.
                        if (data == null || data.getData() == null || TextUtils.isEmpty(data.getData().getUrl())) {
                            return;
                        }
                        String url = data.getData().getUrl();
                        // Logged-in users are sent on: http and https urls open in the web bridge,
                        // anything else is treated as an app scheme whose errors are printed and
                        // swallowed. Logged-out users go to login with mode 2.
                        if (App.getInstance().getUser_2().getIsLogin()) {
                            if (url.startsWith("http:") || url.startsWith("https:")) {
                                ActivityManager.bridgeWebView(url, "");
                            } else {//跳转原生页面
                                try {
                                    ActivityManager.pageSkipByScheme(ActivityUtils.getTopActivity(), url);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            ActivityManager.login(2);
                        }
                    }

                    // Request errors are ignored here, so a failed lookup gives no feedback from
                    // this row.
                    @Override
                    public void onError(HError error) {
                    }
                }
        );

    }


    /**
     * 确认收货
     */
    private void confirmReceipt(final GoodsOrderInfoOutput goodsOutput) {
        // The dialog is shown only when the context is an Activity that is neither finishing nor
        // destroyed; otherwise the tap does nothing.
        if (context instanceof Activity && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
            MessageDialog messageDialog = new MessageDialog((Activity) context);
            // Dialog buttons are restyled before showDialog so the builder's texts appear with
            // these backgrounds and colors.
            messageDialog.setCancelButtonBackground(getResources().getDrawable(R.drawable.corner_rectangle4_1));
            messageDialog.setConfirmButtonBackground(getResources().getDrawable(R.drawable.corner_rectangle3_1));
            messageDialog.setCancelButtonColor(getResources().getColor(R.color.color_999999));
            messageDialog.setConfirmButtonColor(getResources().getColor(R.color.color_ffffff));
            messageDialog.showDialog(new MessageDialog.Builder().
                    setTitle(R.string.sure_package).
                    setConfirmButton(R.string.pretty_sure, new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The dialog closes before the request starts, so the user sees no
                            // dialog while it runs.
                            messageDialog.dismiss();
                            API.confirmReceipt(context, goodsOutput.getShowOrderId(), goodsOutput.getShowDetailId(), goodsOutput.getOrderId(), new ResponseListener<JsonResponse<Boolean>>() {

                                @Override
                                public void onSuccess(JsonResponse<Boolean> data) {
                                    // On success an ORDER_CONFIRM_RECEIPT event with the order id
                                    // is posted without checking the returned Boolean, leaving the
                                    // reload to its receivers.
                                    EventBus.getDefault().post(new StringEvent(StringEvent.ORDER_CONFIRM_RECEIPT, goodsOutput.getOrderId()));
                                }
                            });
                        }
                    }).setCancelButton(R.string.not_now, new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            messageDialog.dismiss();
                        }
                    }));
        }
    }


    /**
     * 相似商品初始化动画
     */
    private Animation initAnimator() {
        // Slides horizontally from one full own width to the right (1f relative to self) to its
        // resting place, with no vertical movement.
        Animation animator = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        animator.setDuration(1000);
        return animator;
    }


    /**
     * Fetches page 1 of up to 20 recommendations of type 2 for this goods; a null item hides the
     * strip at once. On success the item's quality check must be non-null, since the result is
     * stored there.
     */
    private void getSimilarGoods(GoodsOrderInfoOutput goodsOrderInfoOutput) {
        if (goodsOrderInfoOutput == null) {
            rlSimilarGoods.setVisibility(View.GONE);
            return;
        }
        RecommendPitInput input = new RecommendPitInput();
        input.setGoodsId(goodsOrderInfoOutput.getGoodsId());
        input.setType(2);
        input.setPageSize(20);
        input.setPageNow(1);
        API.queryRecommendPitInfo(context, input, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {
            @Override
            public void onError(HError error) {
                rlSimilarGoods.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> data) {
                if (data != null && data.getData() != null && CollectionUtils.isNotEmpty(data.getData().getRecords())) {
                    List<GoodsListOutput> records = data.getData().getRecords();
                    // At most three are kept: 20 records become a new list copying records 0 to 2,
                    // so the stored list does not depend on the response list; 2 records are
                    // stored as they are.
                    if (records.size() > 3) {
                        goodsOrderInfoOutput.getQualityCheckVO().setSimilarGoodsList(new ArrayList<>(records.subList(0, 3)));
                    } else {
                        goodsOrderInfoOutput.getQualityCheckVO().setSimilarGoodsList(records);
                    }
                    mAdapter.setNewData(goodsOrderInfoOutput.getQualityCheckVO().getSimilarGoodsList());
                    // The slide-in animation starts as the strip becomes visible; an empty or
                    // failed result hides the strip instead.
                    rlSimilarGoods.startAnimation(initAnimator());
                    rlSimilarGoods.setVisibility(View.VISIBLE);
                } else {
                    rlSimilarGoods.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * 商品曝光统计
     */
    private void showAnalyseThinking(GoodsListPageEnum pageEnum, int index, GoodsOrderInfoOutput goodsInfo) {
        // Logs a product view with the item's index, id, name and both prices, writing 0 for a
        // missing price. JSON and other exceptions are printed and dropped, so analytics never
        // interrupts binding.
        if (pageEnum == null) return;
        try {
            JSONObject paramObject = new JSONObject();
            paramObject.put("index", index);
            paramObject.put("goods_id", goodsInfo.getGoodsId());
            paramObject.put("goods_name", goodsInfo.getGoodsName());
            paramObject.put("price", goodsInfo.getPrice() != null ? goodsInfo.getPrice().doubleValue() : 0);
            paramObject.put("market_price", goodsInfo.getMarketPrice() != null ? goodsInfo.getMarketPrice().doubleValue() : 0);
            paramObject.put("scene_name", pageEnum.getPreName());
            AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.PRODUCT_VIEW, paramObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 商品点击统计
     */
    private void clickAnalyseThinking(GoodsListPageEnum pageEnum, int index, GoodsOrderInfoOutput goodsInfo) {
        // Same payload as the view event, sent as a product click; called from the row tap after
        // navigation starts.
        if (pageEnum == null) return;
        try {
            JSONObject paramObject = new JSONObject();
            paramObject.put("index", index);
            paramObject.put("goods_id", goodsInfo.getGoodsId());
            paramObject.put("goods_name", goodsInfo.getGoodsName());
            paramObject.put("price", goodsInfo.getPrice() != null ? goodsInfo.getPrice().doubleValue() : 0);
            paramObject.put("market_price", goodsInfo.getMarketPrice() != null ? goodsInfo.getMarketPrice().doubleValue() : 0);
            paramObject.put("scene_name", pageEnum.getPreName());
            AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.PRODUCT_CLICK, paramObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

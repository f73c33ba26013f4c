/*
 * Runs the checkout screen, starting from the settlement result that CartSettleAccountsManager
 * already holds. It turns that result into ReviewOrderItem rows (address, payment channels, goods
 * groups, add-more offer, totals) and shows them in NewReviewOrderAdapter. Each user change goes
 * to API.countOrderAmount: address, shipping mode, coupon, wallet or points, the add-more toggle
 * and invalid-goods replacement. Each successful response replaces cartsAccount, and
 * buildReviewItems then rebuilds the rows and reloads payment channels. Choices kept in fields
 * (logistics modes, coupon, wallet flags, add-more goods, replaced goods) survive each re-price
 * and are sent again with the next request and with the final order. placeOrder packs those fields
 * into a GoodsOrderInput for CartSettleAccountsManager.addGoodsOrder. Leaving goes through finish,
 * which asks the server for a retain popup once, and then through exitPage; address changes arrive
 * as EventBus events on the main thread.
 */
package com.pelsavia.app.cart.pay.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.stripe.android.googlepaylauncher.GooglePayEnvironment;
import com.stripe.android.googlepaylauncher.GooglePayLauncher;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.AddCartEvent;
import com.pelsavia.app.api.event.AreaEvent;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.event.ReviewOrderEvent;
import com.pelsavia.app.api.input.BuyOnePieceInput;
import com.pelsavia.app.api.input.CountOrderAmountInput;
import com.pelsavia.app.api.input.CustomerServiceInput;
import com.pelsavia.app.api.input.GoodsOrderInput;
import com.pelsavia.app.api.input.RecommendModifyInput;
import com.pelsavia.app.api.input.RetainPopupInput;
import com.pelsavia.app.api.item.MultiItem;
import com.pelsavia.app.api.item.ReviewOrderItem;
import com.pelsavia.app.api.output.AddressListRecommendItemOutput;
import com.pelsavia.app.api.output.InvalidAddressComponentOutput;
import com.pelsavia.app.api.output.AddressOutput;
import com.pelsavia.app.api.output.BuyOnePieceOutput;
import com.pelsavia.app.api.output.CartsAccountsOutput;
import com.pelsavia.app.api.output.ContentDataOutput;
import com.pelsavia.app.api.output.CouponOutput;
import com.pelsavia.app.api.output.CustomerServiceItemOutput;
import com.pelsavia.app.api.output.DiscountPromptOutput;
import com.pelsavia.app.api.output.GoodsListPromptOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.GoodsOrderOutput;
import com.pelsavia.app.api.output.ListCouponOutput;
import com.pelsavia.app.api.output.LogisticsModeOutput;
import com.pelsavia.app.api.output.OrderDetailGoodsOutput;
import com.pelsavia.app.api.output.PaymentH5ChannelOutput;
import com.pelsavia.app.api.output.PodDetailOutput;
import com.pelsavia.app.api.output.PopUpOutput;
import com.pelsavia.app.api.output.PromtOutput;
import com.pelsavia.app.api.output.RetainPopupOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.ui.activity.BaseActivity;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.base.util.ActivityUtils;
import com.pelsavia.app.base.util.AnalyticsManagerUtils;
import com.pelsavia.app.base.util.ClickControlUtil;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.cart.pay.ui.adapter.NewReviewOrderAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.AddressRecommendCallback;
import com.pelsavia.app.services.callback.FailDataCallback;
import com.pelsavia.app.services.callback.ReplaceInvalidGoodsCallback;
import com.pelsavia.app.services.callback.SelectAddMoreToOrderCallback;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.callback.SelectCouponCodeCallback;
import com.pelsavia.app.services.callback.SelectShippingModeCallback;
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.callback.SuccessDataCallback;
import com.pelsavia.app.services.entity.PrePageInfo;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseFireBaseEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AddNotesManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.CartSettleAccountsManager;
import com.pelsavia.app.services.manager.NoticeManager;
import com.pelsavia.app.services.ui.activity.BusinessBridgeWebViewActivity;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.widget.BenefitView;
import com.pelsavia.app.services.widget.RecyclerNoLoadView;
import com.pelsavia.app.services.widget.dialog.AddGoodsOrderErrorDialog;
import com.pelsavia.app.services.widget.dialog.CheckoutInvalidGoodsDialog;
import com.pelsavia.app.services.widget.dialog.InvalidAddressDialog;
import com.pelsavia.app.services.widget.dialog.MessageDialog;
import com.pelsavia.app.services.widget.dialog.OCIssueCouponDialog;
import com.pelsavia.app.services.widget.dialog.OCRetainDialog;
import com.pelsavia.app.services.widget.dialog.WalletUseDialog;
import com.pelsavia.app.services.widget.popup.TopTipsPopup;
import com.pelsavia.app.services.widget.textview.RoundRectTextView;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import unnamed.DrawableIds;
import unnamed.StringResources;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ViewResourceIds;

/**
 * 订单结算页
 */
@Route(path = "/pay/NewReviewOrderActivity")
public class NewReviewOrderActivity extends ToolbarActivity {
    /**
     * Row container for every checkout section; its LinearLayoutManager and adapter are attached
     * in initView, before initData fills any rows.
     */
    public RecyclerNoLoadView recyclerView;
    public TextView specialDiscountView;
    /**
     * Two-line submit button whose styled text renderSubmitButton rebuilds after every re-price; a
     * REVIEW_ORDER_REFRESH event carrying false disables it and greys it out.
     */
    public com.rey.material.widget.TextView placeOrderButton;
    public BenefitView benefitView;
    /**
     * Holds the current row list and the checked state of the four goods groups (isType1Checked to
     * isType4Checked), which refreshOrderAmount and placeOrder both read to decide which goods to
     * price or order.
     */
    public NewReviewOrderAdapter adapter;
    // 是否是立即购买
    public boolean buyNow;
    // 底部信用积分提示
    public RelativeLayout bottomCreditTipLayout;
    public TextView bottomCreditTipView;
    public ImageView closeView;
    /**
     * Created lazily on the first prompt that has a title, then reused through updateData;
     * dismissed when a later settlement has no prompt title.
     */
    public TopTipsPopup topTipsPopup;
    // 是否是第一次调起页面
    public boolean firstResume = true;
    // default address
    public AddressOutput addressDetail;
    // Standard delivery
    public LogisticsModeOutput standardLogistics;
    // 7 Day Delivery
    public LogisticsModeOutput sevenDayLogistics;
    // Global Delivery
    public LogisticsModeOutput overseaLogistics;
    /**
     * Chosen shipping mode for the wholesale group: the first listed mode at start, replaced by
     * the shipping callback for shipModeType 4, and re-matched by strategyId after each re-price.
     */
    public LogisticsModeOutput wholesaleLogistics;
    /**
     * Both are copied from cartsAccount each time buildReviewItems runs; tax goes into the
     * checkout-success analytics map, so it reflects the latest settlement.
     */
    public BigDecimal tax, subtotal;
    /**
     * Read from the PRE_NAME intent extra and reported as "pre" in the page-view and
     * checkout-start events; it is left out when empty.
     */
    public String preName;
    /**
     * Rebuilt by buildReviewItems from the chosen coupons of the settlement; it goes into each
     * re-price and the order input, and its first entry is reported as the coupon id.
     */
    public List<String> couponCodes = new ArrayList<>();
    /**
     * Created in initData only after cartsAccount is known to be non-null; if the page closes
     * early for lack of data it stays null, which is why onDestroy checks it.
     */
    public Handler handler;
    /**
     * JSON snapshot of the settlement as it stood on entry, taken before the default-logistics
     * flags are set; refreshOrderAmount(1) parses it back to discard invalid-goods replacements
     * when the address changes.
     */
    public String cartsAccountJson;
    /**
     * Raw JSON from the pod_detail intent extra. When it is non-empty, it is parsed for the
     * adapter, attached to every ordered goods item, makes a successful order close the nearest
     * bridge web page, and stops exitPage from re-adding buy-now goods to the cart.
     */
    public String podDetail;
    /**
     * Parsed form of podDetail; stays null when the extra is empty or does not parse, and is
     * passed to the adapter and to the invalid-goods dialog.
     */
    public PodDetailOutput podDetailOutput;
    /**
     * Current settlement shared by all methods; initData takes it from CartSettleAccountsManager,
     * and each successful countOrderAmount response replaces it entirely.
     */
    public CartsAccountsOutput cartsAccount;
    /**
     * Last addMoreToOrder response; rebuilds after a re-price use it as the add-more row's data,
     * and a null value means that row is left out.
     */
    public BuyOnePieceOutput buyOnePieceOutput;
    /**
     * The single add-more goods item from buyOnePieceOutput; addSelectedGoods and
     * removeSelectedGoods put it into or take it out of any goods list being priced or ordered,
     * depending on addMoreSelected.
     */
    public GoodsOrderInfoOutput goodsOrderInfo;
    // Insufficient Stock
    public CheckoutInvalidGoodsDialog invalidGoodsDialog;
    // 是否选中加购
    public boolean addMoreSelected;
    // 选中的支付方式
    public PaymentH5ChannelOutput selectedPaymentChannel;
    /**
     * Kept after showRetainPopup opens it so that refreshOrderAmount can push the new cash amount
     * into it while it is still showing.
     */
    public OCIssueCouponDialog issueCouponDialog;
    /**
     * Replacement selections from an invalid-goods callback; each key is split on "_" and its
     * second part is matched against skuId, to drop the original goods before replacedGoodsList is
     * inserted.
     */
    public Map replacedGoodsMap;
    /**
     * Replacement goods that prependReplacedGoods puts at the front of the cart goods on a from==8
     * re-price; cleared with replacedGoodsMap when an address change restores the snapshot.
     */
    public List replacedGoodsList;
    /**
     * True while the page shows the empty-address placeholder; onResume uses it to report that the
     * user came back without adding an address.
     */
    public boolean addressMissing;
    /**
     * Set only by an ADD_DATA_SUCCESS address event; once true, onResume stops reporting the
     * missing-address view.
     */
    public boolean addressUpdated;
    /**
     * Set when a new address keeps the same country code, so the payment channels fetched earlier
     * still apply. The next buildReviewItems then reuses paymentChannelList without reloading it
     * and clears the flag. While it is set, refreshOrderAmount(1) also keeps the cached channels.
     */
    public boolean skipAmountRefresh;
    /**
     * Untyped channel response kept as received and copied into cartsAccount when ordering;
     * paymentChannelList holds the same data parsed into PaymentH5ChannelOutput objects.
     */
    public Object paymentChannelOutputList;
    /**
     * Parsed channel list shown in the payment row; it is cleared on an address change that needs
     * new channels, and Google Pay may be removed from it in place.
     */
    public List paymentChannelList;
    /**
     * Both wallet and points default to on and go into every countOrderAmount request; the wallet
     * dialog callback changes them, and either one being on reports if_credits as true.
     */
    public boolean useWalletPay = true;
    public boolean usePoints = true;
    /**
     * Filled asynchronously by the Firebase task started in initData; an order placed before that
     * task succeeds simply omits firebaseId from afInfo.
     */
    public String firebaseAppInstanceId;
    public List h5PopUpOutputList;
    /**
     * hasGooglePayChannel and googlePayChannel are set when a channel list contains Google Pay,
     * and googlePayReady is set by the launcher's readiness callback. These can arrive in either
     * order, so handleGooglePayChannel and onGooglePayReady each remove the channel once both
     * facts are known.
     */
    public boolean hasGooglePayChannel;
    public PaymentH5ChannelOutput googlePayChannel;
    public boolean googlePayReady;
    /**
     * Built in onCreate through initGooglePayConfig; the Stripe launcher registers for an activity
     * result and so has to exist during creation.
     */
    public GooglePayLauncher googlePayLauncher;
    /**
     * Set as soon as the retain request starts; after that finish goes straight to exitPage, so
     * the popup is asked for at most once per page.
     */
    public boolean retainPopupRequested;
    /**
     * Turned off when an order fails, so a back press after the error dialog leaves without a
     * retain popup; a successful order turns it on again.
     */
    public boolean retainPopupEnabled = true;
    /**
     * Overlay coupon sent as overlayCouponCode. selectOverlayCoupon resets it from each new
     * settlement, so a coupon picked in the adapter stays only if the server lists it again with
     * chooseType 0.
     */
    public CouponOutput selectedCoupon;
    /**
     * Code of the overlay coupon chosen at entry, reported in the page-view event;
     * selectOverlayCoupon keeps it in step with selectedCoupon.
     */
    public String selectedCouponCode;
    /**
     * Last retain response. placeOrder copies it into cartsAccount only when its coupon code
     * matches the selected coupon, and refreshOrderAmount passes its coupon reduce amount to the
     * issue-coupon dialog.
     */
    public RetainPopupOutput retainPopupOutput;
    /**
     * Once true the credits tip is never shown again on this page; the auto-hide runnable and a
     * settlement without a tooltip set it.
     */
    public boolean rewardTipHidden;
    /**
     * Makes sure the credits-tip show event and the 5 second auto-hide are scheduled only on the
     * first display.
     */
    public boolean rewardTipShown;
    /**
     * Posted by updateRewardTip 5000 ms after the first display; it hides the tip for good, unlike
     * the close button, which only hides the view.
     */
    public Runnable hideRewardTipRunnable = new Runnable() {
        @Override
        public void run() {
            rewardTipHidden = true;
            bottomCreditTipLayout.setVisibility(View.GONE);
        }
    };

    /**
     * Setup order matters: initView must create the adapter and views before initData and
     * parsePodDetail use them, and the page-view report comes after initData so that cartsAccount
     * and selectedCouponCode are already set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_order);
        setTitle(StringResources.order_confirmation);
        // Registered here and unregistered in onDestroy; address and refresh events reach onEvent
        // on the main thread.
        EventBus.getDefault().register(this);
        initView();
        // The Google Pay launcher is created before any data loads, so its readiness answer can
        // come before or after the payment channel list.
        initGooglePayConfig();
        addCustomerServiceView();
        initData();
        // Still runs when initData has finished the page for lack of data, because initData
        // returns without stopping onCreate.
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.CHECK_OUT_NAVIGATION, new HashMap<>());
        reportOrderPageView();
        // 神策 进入结算页
        AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.CHECKOUT_PAGE_VIEW, new JSONObject());
    }

    /**
     * Takes the settlement cached in CartSettleAccountsManager, reads the intent extras, picks the
     * default logistics modes, draws the first rows and the submit button, and wires the adapter
     * callbacks. It does nothing beyond the extras when no settlement is cached.
     */
    private void initData() {
        CartsAccountsOutput addRandomCartsAccounts = CartSettleAccountsManager.staticCartsAccountsOutput;
        cartsAccount = addRandomCartsAccounts;
        preName = getIntent().getStringExtra("PRE_NAME");
        buyNow = getIntent().getBooleanExtra("IS_BUY_NOW", false);
        podDetail = getIntent().getStringExtra("pod_detail");
        // Without a settlement nothing can be shown; super.finish skips this class's finish
        // override, so no retain popup or exit analytics fire.
        if (cartsAccount == null) {
            ToastUtils.showLong(StringResources.no_data);
            super.finish();
            return;
        }
        // Parsed before any rows are built so that the adapter and the invalid-goods dialog
        // already have the pod detail on the first render.
        parsePodDetail();
        handler = new Handler();
        Gson gson = new Gson();
        // The snapshot is taken before the setSelectDefault calls below, so a later restore from
        // it brings back the server's original flags.
        cartsAccountJson = gson.toJson(addRandomCartsAccounts);
        List<LogisticsModeOutput> logisticsModeVOList = addRandomCartsAccounts.getLogisticsModeVOList();
        // For each of the four shipping groups, the first listed mode becomes the selection and is
        // flagged selectDefault so the adapter shows it as chosen; an empty list leaves that
        // group's field null.
        if (CollectionUtils.isNotEmpty(logisticsModeVOList)) {
            standardLogistics = logisticsModeVOList.get(0);
            standardLogistics.setSelectDefault(true);
        }
        List<LogisticsModeOutput> logistics7DayModeVOList = addRandomCartsAccounts.getLogistics7DayModeVOList();
        if (CollectionUtils.isNotEmpty(logistics7DayModeVOList)) {
            sevenDayLogistics = logistics7DayModeVOList.get(0);
            sevenDayLogistics.setSelectDefault(true);
        }
        List<LogisticsModeOutput> logisticsOverseaModeVOList = addRandomCartsAccounts.getLogisticsOverseaModeVOList();
        if (CollectionUtils.isNotEmpty(logisticsOverseaModeVOList)) {
            overseaLogistics = logisticsOverseaModeVOList.get(0);
            overseaLogistics.setSelectDefault(true);
        }
        List<LogisticsModeOutput> wholesaleLogistics = addRandomCartsAccounts.getWholesaleGoodsLogisticsModeVOList();
        if (CollectionUtils.isNotEmpty(wholesaleLogistics)) {
            this.wholesaleLogistics = wholesaleLogistics.get(0);
            this.wholesaleLogistics.setSelectDefault(true);
        }
        // 渲染底部 提交订单
        renderSubmitButton(addRandomCartsAccounts);
        // The overlay coupon is picked before the rows are built and before reportOrderPageView
        // reads selectedCouponCode.
        selectOverlayCoupon();
        updateTopTips();
        // pageEnter 1 allows the delayed jump to the address form when no address exists;
        // requestType 0 adds an empty payment row and an empty add-more row, which the channel and
        // add-more requests then fill.
        buildReviewItems(1, 0);
        // 加载benefit-view
        loadBenefitView();
        initEvent();
        // Clears order notes left from an earlier checkout, so attachOrderNotes sees only notes
        // entered on this page.
        AddNotesManager.getInstance().getNotesMap().clear();
        // Asynchronous; only a successful task stores the id, and a failed one leaves
        // firebaseAppInstanceId null.
        FirebaseAnalytics.getInstance(this).getAppInstanceId().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (task.isSuccessful()) {
                    firebaseAppInstanceId = task.getResult();
                }
            }
        });
    }

    /**
     * Connects each adapter callback to a state change followed by refreshOrderAmount with a
     * source code (3 shipping, 4 plain refresh, 5 add-more, 6 coupon, 7 wallet or points, 8
     * invalid-goods replacement); picking a payment channel only stores it.
     */
    private void initEvent() {
        placeOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                placeOrder();
            }
        });
        adapter.setCouponCodeCallback(new SelectCouponCodeCallback() {
            @Override
            public void onSelect(CouponOutput pelsaviaVoucherUserOutputVO) {
                // A null coupon from the picker is ignored and triggers no re-price.
                if (pelsaviaVoucherUserOutputVO == null) {
                    return;
                }
                selectedCoupon = pelsaviaVoucherUserOutputVO;
                // 重新计算订单金额
                refreshOrderAmount(6, addressDetail);
            }
        });
        adapter.setWalletUseCallback(new WalletUseDialog.WalletUseCallback() {
            @Override
            public void onConfirm(boolean y, boolean n) {
                // The callback stores n into useWalletPay and y into usePoints; when both equal
                // the current values, no request is sent.
                if (n == useWalletPay && y == usePoints) {
                    return;
                }
                useWalletPay = n;
                usePoints = y;
                // 重新计算订单金额
                refreshOrderAmount(7, addressDetail);
            }
        });
        adapter.setShippingModeCallback(new SelectShippingModeCallback() {
            @Override
            public void shippingModeCallback(LogisticsModeOutput logisticsMode, int shipModeType) {
                // shipModeType 2 updates sevenDayLogistics, 3 overseaLogistics, 4
                // wholesaleLogistics, and any other value standardLogistics. Each branch re-prices
                // only when the strategyId really changes, so picking the mode already chosen
                // sends no request.
                if (logisticsMode != null) {
                    reportShippingSelect(logisticsMode.getStrategyId(), logisticsMode.getName());
                    if (shipModeType == 2) {
                        if (sevenDayLogistics == null || !sevenDayLogistics.getStrategyId().equals(logisticsMode.getStrategyId())) {
                            sevenDayLogistics = logisticsMode;
                            refreshOrderAmount(3, addressDetail);
                        }
                    } else if (shipModeType == 3) {
                        if (overseaLogistics == null || !overseaLogistics.getStrategyId().equals(logisticsMode.getStrategyId())) {
                            overseaLogistics = logisticsMode;
                            refreshOrderAmount(3, addressDetail);
                        }
                    } else if (shipModeType == 4) {
                        // Unlike the other branches, this comparison uses TextUtils.equals, which
                        // also accepts a null strategyId on either side.
                        if (wholesaleLogistics == null || !TextUtils.equals(wholesaleLogistics.getStrategyId(), logisticsMode.getStrategyId())) {
                            wholesaleLogistics = logisticsMode;
                            refreshOrderAmount(3, addressDetail);
                        }
                    } else {
                        if (standardLogistics == null || !standardLogistics.getStrategyId().equals(logisticsMode.getStrategyId())) {
                            standardLogistics = logisticsMode;
                            refreshOrderAmount(3, addressDetail);
                        }
                    }
                }
            }
        });
        // Storing the channel is enough, as placeOrder copies selectedPaymentChannel into
        // cartsAccount; the amount does not depend on it here.
        adapter.addSelectCallback(new SelectCallback<PaymentH5ChannelOutput>() {
            @Override
            public void select(PaymentH5ChannelOutput o) {
                selectedPaymentChannel = o;
            }
        });
        // The toggle is stored before re-pricing because refreshOrderAmount reads addMoreSelected
        // to add or remove goodsOrderInfo from the cart goods.
        adapter.setAddMoreToOrderCallback(new SelectAddMoreToOrderCallback() {
            @Override
            public void onSelect(boolean selected) {
                addMoreSelected = selected;
                refreshOrderAmount(5, addressDetail);
                reportAddMoreGoods(selected);
            }
        });
        adapter.setSuccessCallback(new SuccessCallback() {
            @Override
            public void callback() {
                refreshOrderAmount(4, addressDetail);
            }
        });
        // Confirming a suggested address sends it to modifyRecommendAddress with modify=true (type
        // 1). Editing opens the address form with the components the suggestion marked invalid,
        // which needs addressDetail to be non-null.
        adapter.setAddressRecommendCallback(new AddressRecommendCallback() {
            @Override
            public void onConfirm(long recommendId) {
                modifyRecommendAddress(true, recommendId);
            }

            @Override
            public void onEdit() {
                List<InvalidAddressComponentOutput> ids = null;
                AddressListRecommendItemOutput recommendAddress = addressDetail.getRecommendAddress();
                if (recommendAddress != null) {
                    ids = recommendAddress.getInvalidAddressComponents();
                }
                ActivityManager.addAddress(7, addressDetail, 2, 1, false, ids);
            }
        });
        // Same handling as the invalid-goods dialog's callback: the replacements are stored and
        // then re-priced with source 8.
        adapter.setReplaceInvalidGoodsCallback(new ReplaceInvalidGoodsCallback() {
            @Override
            public void onReplace(Map replaceMap, List replaceList) {
                replacedGoodsMap = replaceMap;
                replacedGoodsList = replaceList;
                refreshOrderAmount(8, addressDetail);
            }
        });
    }

    /**
     * Looks up the views and attaches a fresh adapter with an empty list; initData and
     * buildReviewItems later supply the rows.
     */
    private void initView() {
        recyclerView = findViewById(ViewResourceIds.rv_review_recyclerView);
        specialDiscountView = findViewById(ViewResourceIds.tv_special_discount);
        placeOrderButton = findViewById(ViewResourceIds.tv_place_order);
        benefitView = findViewById(ViewResourceIds.benefit_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Children are allowed to draw past the list bounds, so row content that sticks out is not
        // cut off.
        recyclerView.getRecyclerView().setClipChildren(false);
        adapter = new NewReviewOrderAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        bottomCreditTipLayout = findViewById(ViewResourceIds.rl_bottom_credit_tip);
        bottomCreditTipView = findViewById(ViewResourceIds.tv_credit_bottom_tip);
        closeView = findViewById(ViewResourceIds.iv_close);
        // 弹窗 关闭按钮
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cartsAccount != null) {
                    reportSpmWithAmount(AnalyseSPMEnums.CLICK_OC_VIP_ORDER_CREDITS_BACK, cartsAccount.getRewardPointsAmount());
                }
                handler.removeCallbacks(hideRewardTipRunnable);
                bottomCreditTipLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Used only after a successful pod-detail order. It walks the activity stack from the top down
     * and finishes just the first BusinessBridgeWebViewActivity it finds.
     */
    public final void closeBridgeWebViews() {
        if (TextUtils.isEmpty(podDetail)) {
            return;
        }
        List<Activity> list = ActivityUtils.getActivityList();
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        for (int i = (list.size() - 1); i >= 0; i--) {
            if (list.get(i) instanceof BusinessBridgeWebViewActivity) {
                list.get(i).finish();
                break;
            }
        }
    }

    /**
     * Rebuilds the whole row list from cartsAccount and replaces the adapter data. Row order is:
     * prompt, address, payment channels, invalid goods, normal, wholesale, seven-day and oversea
     * goods, add-more, totals. pageEnter is 1 on entry and 2 after a re-price, and requestType is
     * the refresh source (0 on entry). It then reloads payment channels unless skipAmountRefresh
     * is set.
     */
    public final void buildReviewItems(int pageEnter, int requestType) {
        List<ReviewOrderItem> items = new ArrayList<>();
        tax = cartsAccount.getTax();
        subtotal = cartsAccount.getSubtotal();
        String limitDiscountCotnent = cartsAccount.getLimitDiscountCotnent();
        if (StringUtils.isNotEmpty(limitDiscountCotnent)) {
            specialDiscountView.setVisibility(View.VISIBLE);
            StringBuilder contentSb = new StringBuilder();
            // Only the first two parts of the split are used, and the "-" plus the second part is
            // coloured; for example "Save 10-20%" shows "Save 10-20%" with "-20%" highlighted.
            // Text with no "-" is shown unstyled.
            String[] split = limitDiscountCotnent.split("-");
            if (split.length >= 2) {
                contentSb.append(split[0]);
                int highlightStart = contentSb.length();
                contentSb.append("-");
                contentSb.append(split[1]);
                int highlightEnd = contentSb.length();
                SpannableString spannableString = new SpannableString(contentSb.toString());
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#F3B847"));
                spannableString.setSpan(colorSpan, highlightStart, highlightEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                specialDiscountView.setText(spannableString);
            } else {
                specialDiscountView.setText(limitDiscountCotnent);
            }
        } else {
            specialDiscountView.setVisibility(View.GONE);
        }
        // purchase-reminder tip
        PromtOutput promtVo = cartsAccount.getPromtVo();
        // The prompt row gets the whole settlement, not just the prompt, as its data.
        if (promtVo != null) {
            ReviewOrderItem<Object> promptItem = new ReviewOrderItem<>(ReviewOrderItem.REVIEW_REGION_DIFFERENCE);
            promptItem.setData(cartsAccount);
            items.add(promptItem);
        }
        addressDetail = cartsAccount.getAddressDetailData();
        if (addressDetail != null) {
            ReviewOrderItem<Object> addressItem = new ReviewOrderItem<>(ReviewOrderItem.REVIEW_ORDER_ADDRESS);
            addressItem.setData(addressDetail);
            items.add(addressItem);
            addressMissing = false;
            int validAddress = addressDetail.getValidAddress();
            addressDetail.getIsDefault();
            //地址无效的时候，调起编辑页
            if (validAddress == 1 || validAddress == 2 || validAddress == 3 || validAddress == 4) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        List<InvalidAddressComponentOutput> ids = null;
                        AddressListRecommendItemOutput recommendAddress = addressDetail.getRecommendAddress();
                        if (recommendAddress != null) {
                            ids = recommendAddress.getInvalidAddressComponents();
                        }
                        ActivityManager.addAddress(buyNow ? 5 : 4, addressDetail, 2, 1, false, ids);
                    }
                }, 500);
            }
        } else {
            ReviewOrderItem<Object> addressItem = new ReviewOrderItem<>(ReviewOrderItem.REVIEW_ORDER_EMPTY_ADDRESS);
            addressItem.setData("address");
            items.add(addressItem);
            addressMissing = true;
            // The jump to the add-address form happens only on entry (pageEnter 1), so a re-price
            // without an address does not open it again.
            if (pageEnter == 1) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ActivityManager.addAddress(buyNow ? 5 : 4, null, 2, 6, true, null);
                    }
                }, 500);
            }
        }

        //添加支付方式列表的时候
        ReviewOrderItem<Object> paymentChannelListItem = new ReviewOrderItem<>(ReviewOrderItem.REVIEW_PAYMENT_CHANNEL);
        // For sources 0 and 1, the payment row is an empty placeholder that loadPaymentChannels
        // fills, unless skipAmountRefresh is set; in that case the cached list is reused, and the
        // row is left out if the cache is empty. Other sources show the cached list at once, and
        // the new fetch below then replaces it.
        if (requestType == 0 || requestType == 1) {
            if (!skipAmountRefresh) {
                paymentChannelListItem.setData(new ArrayList<>());
                items.add(paymentChannelListItem);
            } else if (CollectionUtils.isNotEmpty(paymentChannelList)) {
                paymentChannelListItem.setData(paymentChannelList);
                items.add(paymentChannelListItem);
            }
        } else if (CollectionUtils.isNotEmpty(paymentChannelList)) {
            paymentChannelListItem.setData(paymentChannelList);
            items.add(paymentChannelListItem);
        }
        // 失效商品 type=11
        List<GoodsOrderInfoOutput> invalidGoodsList = cartsAccount.getInvalidGoodsList();
        if (CollectionUtils.isNotEmpty(invalidGoodsList)) {
            ReviewOrderItem<Object> invalidGoodsHintItem = new ReviewOrderItem<>(ReviewOrderItem.REVIEW_INVALID_GOODS);
            invalidGoodsHintItem.setData(cartsAccount);
            items.add(invalidGoodsHintItem);
        }
        GoodsListPromptOutput invalidGoodsPrompt = cartsAccount.getInvalidGoodsPrompt();
        // Any open stock dialog is closed first, so each rebuild shows at most one, built from the
        // latest settlement.
        if (invalidGoodsDialog != null) {
            invalidGoodsDialog.dismiss();
        }
        // 弹窗 库存不足
        if (invalidGoodsPrompt != null && CollectionUtils.isNotEmpty(invalidGoodsPrompt.getGoodsList())) {
            invalidGoodsDialog = new CheckoutInvalidGoodsDialog(this, invalidGoodsPrompt, cartsAccount, podDetailOutput);
            invalidGoodsDialog.setReplaceInvalidGoodsCallback(new ReplaceInvalidGoodsCallback() {
                @Override
                public void onReplace(Map replaceMap, List replaceList) {
                    replacedGoodsMap = replaceMap;
                    replacedGoodsList = replaceList;
                    refreshOrderAmount(8, addressDetail);
                }
            });
            invalidGoodsDialog.show();
        }
        // type - 1 现货
        List<GoodsOrderInfoOutput> goodsVoList = cartsAccount.getGoodsVoList();
        // Each goods group that has items takes the name of its first item, so when several groups
        // exist the later group (seven-day, then oversea) decides the name stored on cartsAccount.
        if (CollectionUtils.isNotEmpty(goodsVoList)) {
            String goodsName = goodsVoList.get(0).getGoodsName();
            if (StringUtils.isNotEmpty(goodsName)) {
                cartsAccount.setGoodsName(goodsName);
            }
            ReviewOrderItem<Object> item = new ReviewOrderItem<>(ReviewOrderItem.REVIEW_ORDER_GOODS);
            item.setData(cartsAccount);
            items.add(item);
        }
        // type - 10 批发
        List<GoodsOrderInfoOutput> goodsWholesaleList = cartsAccount.getGoodsWholesaleList();
        if (CollectionUtils.isNotEmpty(goodsWholesaleList)) {
            String goodsName = goodsWholesaleList.get(0).getGoodsName();
            if (StringUtils.isNotEmpty(goodsName)) {
                cartsAccount.setGoodsName(goodsName);
            }
            ReviewOrderItem<Object> item = new ReviewOrderItem<>(ReviewOrderItem.REVIEW_ORDER_WHOLESALE_GOODS);
            item.setData(cartsAccount);
            items.add(item);
        }
        // type - 2 7日达
        List<GoodsOrderInfoOutput> goodsSevenDayList = cartsAccount.getGoodsSevenDayList();
        if (CollectionUtils.isNotEmpty(goodsSevenDayList)) {
            String goodsName = goodsSevenDayList.get(0).getGoodsName();
            if (StringUtils.isNotEmpty(goodsName)) {
                cartsAccount.setGoodsName(goodsName);
            }
            cartsAccount.setGoodsName(goodsName);
            ReviewOrderItem<Object> item = new ReviewOrderItem<>(ReviewOrderItem.REVIEW_SEVEN_ORDER_GOODS);
            item.setData(cartsAccount);
            items.add(item);
        }
        // type - 3 全球商品
        List<GoodsOrderInfoOutput> goodsOverseaList = cartsAccount.getGoodsOverseaList();
        if (CollectionUtils.isNotEmpty(goodsOverseaList)) {
            String goodsName = goodsOverseaList.get(0).getGoodsName();
            if (StringUtils.isNotEmpty(goodsName)) {
                cartsAccount.setGoodsName(goodsName);
            }
            cartsAccount.setGoodsName(goodsName);
            ReviewOrderItem<Object> item = new ReviewOrderItem<>(ReviewOrderItem.REVIEW_OVERSEA_ORDER_GOODS);
            item.setData(cartsAccount);
            items.add(item);
        }
        // 加购 type=8
        ReviewOrderItem item = new ReviewOrderItem<>(ReviewOrderItem.REVIEW_ADD_MORE_TO_ORDER);
        // On entry the add-more row is a placeholder with null data that requestAddMoreToOrder
        // fills or removes. On later rebuilds it appears only if an earlier request returned an
        // offer.
        if (requestType == 0) {
            item.setData(null);
            items.add(item);
        } else if (buyOnePieceOutput != null) {
            item.setData(buyOnePieceOutput);
            items.add(item);
        }
        // 费用计算 type=4
        ReviewOrderItem<Object> orderCostItem = new ReviewOrderItem<>(ReviewOrderItem.REVIEW_ORDER_TOTAL);
        orderCostItem.setData(cartsAccount);
        items.add(orderCostItem);
        // 优惠券
        ListCouponOutput settleUserCoupon = cartsAccount.getSettleUserCouponVO();
        // Cleared and refilled on every rebuild, so the list always follows the coupons the latest
        // settlement reports as chosen.
        couponCodes.clear();
        if (settleUserCoupon != null && CollectionUtils.isNotEmpty(settleUserCoupon.getChoosenConpons())) {
            List<CouponOutput> choosenConpons = settleUserCoupon.getChoosenConpons();
            for (CouponOutput coupon : choosenConpons) {
                couponCodes.add(coupon.getCouponCode());
            }
        }
        adapter.replaceData(items);
        //刷新地址
        addressDetail = cartsAccount.getAddressDetailData();
        String countryCode = getUser_2().getCountry();
        if (addressDetail != null && !TextUtils.isEmpty(addressDetail.getCountryName())) {
            countryCode = addressDetail.getCountryName();
        }
        if (addressDetail != null && !TextUtils.isEmpty(addressDetail.getCountryCode())) {
            countryCode = addressDetail.getCountryCode();
        }
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = getUser_2().getSystemCountry();
        }
        String cartId = String.valueOf(getUser_2().getUserId());
        // Falls back to "EUR" unless the user's client info has a non-empty currency.
        String currencyCode = "EUR";
        if (getUser_2() != null && getUser_2().getClientInfo() != null && !TextUtils.isEmpty(getUser_2().getClientInfo().getCurrency())) {
            currencyCode = getUser_2().getClientInfo().getCurrency();
        }
        BigDecimal amount = cartsAccount.getAmount();
        // Payment channels are fetched again unless the same-country flag is set; in that case the
        // flag is used up here so that the next rebuild fetches as usual.
        if (!skipAmountRefresh) {
            //获取可用的paymentChannel
            loadPaymentChannels(countryCode, cartId, amount, currencyCode, 3, cartsAccount.getPaymentControlType());
        } else {
            skipAmountRefresh = false;
        }
        // The add-more offer is asked for only on the first build; later rebuilds reuse
        // buyOnePieceOutput.
        if (requestType == 0) {
            // 刷新的时候才会加载加购
            requestAddMoreToOrder();
        }
        updateRewardTip();
    }

    /**
     * Shows the credits tooltip at the bottom with its mark in bold. A settlement without a
     * tooltip hides it for good, and the first display reports the show event and schedules the 5
     * second auto-hide.
     */
    public final void updateRewardTip() {
        DiscountPromptOutput rewardTip = cartsAccount.getRewardPointsAmountTooltip();
        if (rewardTip == null) {
            rewardTipHidden = true;
            handler.removeCallbacks(hideRewardTipRunnable);
            bottomCreditTipLayout.setVisibility(View.GONE);
            return;
        }
        if (rewardTipHidden) {
            return;
        }
        bottomCreditTipLayout.setVisibility(View.VISIBLE);
        setHighlightedText(bottomCreditTipView, rewardTip.getText(), rewardTip.getMark());
        if (!rewardTipShown) {
            rewardTipShown = true;
            reportSpmWithAmount(AnalyseSPMEnums.SHOW_OC_VIP_ORDER_CREDITS_BACK, cartsAccount.getRewardPointsAmount());
            handler.postDelayed(hideRewardTipRunnable, 5000);
        }
    }

    /**
     * Shows the order error message and reports its display. Confirming reports the click and
     * re-prices with source 4, so the page shows amounts from the server's current view.
     */
    public final void showErrorDialog(String message) {
        // 神策 异常弹窗展示
        AnalyseManager.getInstance().afAnalyse(NewReviewOrderActivity.this, AnalyseSPMEnums.SHOW_OC_PREVENT_ORDER_POPUP, new HashMap<>());
        new AddGoodsOrderErrorDialog(NewReviewOrderActivity.this, message, new SuccessCallback() {
            @Override
            public void callback() {
                // 神策 异常确认
                AnalyseManager.getInstance().afAnalyse(NewReviewOrderActivity.this, AnalyseSPMEnums.CLICK_OC_PREVENT_ORDER_POPUP_CONFIRM, new HashMap<>());
                refreshOrderAmount(4, addressDetail);
            }
        }).show();

    }

    /**
     * The cancel button (back text) leaves through exitPage and so skips the retain flow again;
     * the confirm button (stay) only closes the dialog. The title depends on whether this is a
     * buy-now checkout.
     */
    public void showLeaveDialog() {
        MessageDialog dialog = new MessageDialog(this);
        dialog.showDialog(new MessageDialog.Builder().setTitle(buyNow ? StringResources.buy_now_back_tips : StringResources.really_info)
                .setCancelButton(StringResources.back_title, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        AnalyseManager.getInstance().afAnalyse(NewReviewOrderActivity.this, AnalyseSPMEnums.OC_BACK_SURE, new HashMap<>());
                        AnalyseManager.getInstance().analyse(NewReviewOrderActivity.this, AnalyseEventEnums.ORDER_CONF_LEAVE, new HashMap<>());
                        exitPage();
                    }
                }).setConfirmButton(StringResources.stay_here2, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyseManager.getInstance().afAnalyse(NewReviewOrderActivity.this, AnalyseSPMEnums.OC_BACK_NO, new HashMap<>());
                        dialog.dismiss();
                    }
                }));

    }

    /**
     * Bolds only the first match of mark in content; for example content "Earn 120 credits" with
     * mark "120" bolds positions 5 to 8. Empty content leaves the view's old text unchanged, and a
     * missing mark shows the text plain.
     */
    public final void setHighlightedText(TextView textView, String content, String mark) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        SpannableString spannableString = new SpannableString(content);
        if (!TextUtils.isEmpty(mark)) {
            int start = content.indexOf(mark);
            if (start >= 0) {
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, start + mark.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannableString);
    }

    /**
     * Keeps the top prompt popup in step with cartsAccount: it is dismissed when the prompt or its
     * title is empty, created on first need, and updated after that.
     */
    public final void updateTopTips() {
        if (cartsAccount == null) {
            return;
        }
        PromtOutput promt = cartsAccount.getPromtVo();
        if (promt == null || TextUtils.isEmpty(promt.getTitle())) {
            if (topTipsPopup != null) {
                topTipsPopup.dismissPopup();
            }
            return;
        }
        if (topTipsPopup == null) {
            topTipsPopup = new TopTipsPopup(this, promt, getString(StringResources.material_detail));
        } else {
            topTipsPopup.updateData(promt);
        }
        recyclerView.post(() -> {
        });
    }

    /**
     * A parse failure is logged and ignored, leaving podDetailOutput null and the adapter without
     * pod detail.
     */
    public final void parsePodDetail() {
        if (!TextUtils.isEmpty(podDetail)) {
            try {
                Gson gson = new Gson();
                podDetailOutput = gson.fromJson(podDetail, PodDetailOutput.class);
                adapter.setPodDetail(podDetailOutput);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Checks are run in order (fast-click guard, address present, no invalid-address reason, email
     * present) and each stops the order with a message. The goods of every checked group are then
     * gathered into a GoodsOrderInput with the selected logistics, coupons, wallet and points
     * amounts and tracking ids, and submitted through addGoodsOrder.
     */
    public final void placeOrder() {
        if (ClickControlUtil.isFastClick()) {
            return;
        }
        AnalyseManager.getInstance().analyse(this, AnalyseEventEnums.ORDER_CONF_PLACE_ORDER, new HashMap<>());
        if (addressDetail == null) {
            ToastUtils.showLong(StringResources.fill_in_address);
            AnalyseManager.getInstance().analyse(this, AnalyseEventEnums.ORDER_CONF_ADD_ADDRESS, new HashMap<>());
            return;
        } else if (!TextUtils.isEmpty(addressDetail.getInvalidAddressReason())) {
            new InvalidAddressDialog(this, addressDetail).show();
            return;
        }
        if (StringUtils.isEmpty(addressDetail.getEmail())) {
            ToastUtils.showLong(StringResources.order_confirm_tip);
            return;
        }
        // 神策 结算开始
        Map map = new HashMap();
        map.put("if_credits", usePoints || useWalletPay);
        Map params = new HashMap();
        params.put("params", map);
        AnalyseManager.getInstance().afAnalyse(NewReviewOrderActivity.this, AnalyseSPMEnums.OC_CHECKOUT, params);
        // 结算开始
        reportCheckoutStart(cartsAccount.getAmount());

        List<GoodsOrderInfoOutput> allWholesaleOrderGoodsVoList = cartsAccount.getGoodsVoList();
        List<GoodsOrderInfoOutput> goodsSevenDayList = cartsAccount.getGoodsSevenDayList();
        List<GoodsOrderInfoOutput> goodsOverseaList = cartsAccount.getGoodsOverseaList();
        List<GoodsOrderInfoOutput> goodsWholesaleList = cartsAccount.getGoodsWholesaleList();
        GoodsOrderInput input = new GoodsOrderInput();
        List<GoodsOrderInfoOutput> selectedOrderGoodsVoList = new ArrayList<>();
        // 2 7日达
        if (CollectionUtils.isNotEmpty(goodsSevenDayList)) {
            if ((adapter != null) && adapter.isType2Checked()) {
                selectedOrderGoodsVoList.addAll(goodsSevenDayList);
            }
        }
        // 3 全球商品
        if (CollectionUtils.isNotEmpty(goodsOverseaList)) {
            if ((adapter != null) && adapter.isType3Checked()) {
                selectedOrderGoodsVoList.addAll(goodsOverseaList);
            }
        }
        // 1 全球现货
        if (CollectionUtils.isNotEmpty(allWholesaleOrderGoodsVoList)) {
            if ((adapter != null) && adapter.isType1Checked()) {
                selectedOrderGoodsVoList.addAll(allWholesaleOrderGoodsVoList);
            }
        }
        // 10 批发商品商品
        if (CollectionUtils.isNotEmpty(goodsWholesaleList)) {
            if ((adapter != null) && adapter.isType4Checked()) {
                selectedOrderGoodsVoList.addAll(goodsWholesaleList);
            }
        }
        if (CollectionUtils.isEmpty(selectedOrderGoodsVoList)) {
            ToastUtils.showLong(StringResources.please_check_items);
            return;
        }
        // Every selected item carries the raw podDetail string, which may be null for normal
        // checkouts.
        for (GoodsOrderInfoOutput goodsOrderInfo : selectedOrderGoodsVoList) {
            goodsOrderInfo.setPodDetail(podDetail);
        }
        //layoutItem 为选中状态 1-全球现货 2-7日达 3-全球直邮 4-批发商品
        input.setGoodsVoList(selectedOrderGoodsVoList);
        input.setAmount(cartsAccount.getAmount());
        input.setAddressDetailData(addressDetail);
        input.setLogisticsModeVO(standardLogistics);
        input.setSevenDayLogisticsModeVO(sevenDayLogistics);
        input.setOverseaLogisticsModeVO(overseaLogistics);
        input.setWholesaleGoodsLogisticsModeVO(wholesaleLogistics);
        if (CollectionUtils.isNotEmpty(couponCodes)) {
            input.setUserCouponList(couponCodes);
        }
        // Wallet and points amounts are sent only when positive; zero or null leaves them unset in
        // the input.
        if (cartsAccount.getWalletEurPayAmount() != null && cartsAccount.getWalletEurPayAmount().compareTo(new BigDecimal(0)) > 0) {
            input.setWalletEurPayAmount(cartsAccount.getWalletEurPayAmount());
        }
        if (cartsAccount.getPointsEurAmount() != null && cartsAccount.getPointsEurAmount().compareTo(new BigDecimal(0)) > 0) {
            input.setPointsEurAmount(cartsAccount.getPointsEurAmount());
        }
        // These lines change cartsAccount itself, which addGoodsOrder receives next to the input,
        // so the chosen address, payment channel, channel list and popups travel with the
        // settlement.
        cartsAccount.setAddressDetailData(addressDetail);
        input.setOrderType(cartsAccount.getOrderType());
        input.setGroupId(cartsAccount.getGroupId());
        if (selectedPaymentChannel != null) {
            cartsAccount.setPaymentChannelOutput(selectedPaymentChannel);
        }
        if (paymentChannelOutputList != null) {
            cartsAccount.setPaymentChannelOutputList(paymentChannelOutputList);
        }
        if (CollectionUtils.isNotEmpty(h5PopUpOutputList)) {
            cartsAccount.setH5PopUpOutputList(h5PopUpOutputList);
        }
        // The retain coupon's amount is attached only when its code equals the selected overlay
        // coupon's code, meaning the user kept the coupon offered when trying to leave.
        if (retainPopupOutput != null) {
            CouponOutput retainCoupon = retainPopupOutput.getCouponUserVO();
            if ((retainCoupon != null) && (selectedCoupon != null) && TextUtils.equals(retainCoupon.getCouponCode(), selectedCoupon.getCouponCode())) {
                cartsAccount.setRetainAmount(retainPopupOutput);
            }
        }
        // input.getGoodsVoList() is selectedOrderGoodsVoList itself, so adding or removing the
        // add-more item here also changes the goods counted in the success analytics.
        if (addMoreSelected) {
            addSelectedGoods(input.getGoodsVoList());
        } else {
            removeSelectedGoods(input.getGoodsVoList());
        }
        // Notes are read from AddNotesManager under goodsId+skuId and copied onto matching goods
        // as remarks.
        attachOrderNotes(input.getGoodsVoList());
        Map<String, String> afInfo = new HashMap<>();
        // Each tracking id is added only when present, and afInfo is set only if it holds at least
        // one entry.
        if (!TextUtils.isEmpty(AppsFlyerLib.getInstance().getAppsFlyerUID(this))) {
            afInfo.put("appsflyerId", AppsFlyerLib.getInstance().getAppsFlyerUID(this));
        }
        if (!TextUtils.isEmpty(firebaseAppInstanceId)) {
            afInfo.put("firebaseId", firebaseAppInstanceId);
        }
        if (afInfo.size() > 0) {
            input.setAfInfo(afInfo);
        }
        if ((selectedCoupon != null) && !TextUtils.isEmpty(selectedCoupon.getCouponCode())) {
            input.setOverlayCouponCode(selectedCoupon.getCouponCode());
        }
        String anonId = AppEventsLogger.getAnonymousAppDeviceGUID(this);
        if (!TextUtils.isEmpty(anonId)) {
            Map<String, String> fbInfoMap = new HashMap<>();
            fbInfoMap.put("anonId", anonId);
            input.setFacebookInfo(fbInfoMap);
        }
        // podDetail
        input.setPodDetail(podDetail);
        // On success, whether or not an order object came back, the page closes any bridge web
        // page and then calls super.finish, which skips the retain popup and exit analytics. The
        // success analytics run only when goodsOrderOutput is non-null.
        CartSettleAccountsManager.getInstance().addGoodsOrder(this, input, cartsAccount, new SuccessDataCallback<GoodsOrderOutput>() {
                    @Override
                    public void callback(GoodsOrderOutput goodsOrderOutput) {
                        if (goodsOrderOutput != null) {
                            retainPopupEnabled = true;
                            String showOrderCode = goodsOrderOutput.getShowOrderId();
                            goodsOrderOutput.getOrderId();
                            BigDecimal amount = goodsOrderOutput.getAmount();
                            BigDecimal deliveryMoney = goodsOrderOutput.getDeliveryMoney();
                            String couponId = "";
                            if (CollectionUtils.isNotEmpty(couponCodes)) {
                                couponId = couponCodes.get(0);
                            }
                            // firebase 结算成功
                            reportFirebaseCheckout(showOrderCode, couponId, amount);
                            // 神策 结算成功
                            reportOrderConfirmGoods(goodsOrderOutput, goodsSevenDayList, allWholesaleOrderGoodsVoList);
                            // fb
                            List<ContentDataOutput> contentsList = new ArrayList<>();
                            List<String> contentIdList = new ArrayList<>();
                            // totalNum adds up item quantities; for example two items with num 2
                            // and 3 report num 5 and is_single_goods false. One item or none
                            // reports true.
                            int totalNum = 0;
                            if (CollectionUtils.isNotEmpty(selectedOrderGoodsVoList)) {
                                for (GoodsOrderInfoOutput goodsOrderInfo : selectedOrderGoodsVoList) {
                                    contentsList.add(new ContentDataOutput(goodsOrderInfo.getGoodsId(), goodsOrderInfo.getSkuId(), goodsOrderInfo.getNum()));
                                    contentIdList.add(goodsOrderInfo.getGoodsId());
                                    totalNum += goodsOrderInfo.getNum();
                                }
                            }
                            Gson gson = new Gson();
                            String contentData = gson.toJson(contentsList);
                            String contentId = gson.toJson(contentIdList);
                            Map map = new HashMap();
                            map.put("currency", PayUtils.getCurrencyCode());
                            map.put("price", amount);
                            map.put("payAmount", amount);
                            map.put("orderId", showOrderCode);
                            map.put("couponId", couponId);
                            map.put("shipping", deliveryMoney);
                            map.put("tax", tax);
                            map.put("content", contentData);
                            map.put("content_id", contentId);
                            map.put("num", totalNum);
                            map.put("event_id", showOrderCode);
                            if (CollectionUtils.isNotEmpty(contentsList) && contentsList.size() > 1) {
                                map.put("is_single_goods", false);
                            } else {
                                map.put("is_single_goods", true);
                            }
                            AnalyseManager.getInstance().analyse(NewReviewOrderActivity.this, AnalyseEventEnums.CHECKOUT_EVENT, map);
                        }
                        closeBridgeWebViews();
                        NewReviewOrderActivity.super.finish();
                    }
                }, new FailDataCallback<String>() {
                    // After a failure the retain popup is turned off, so a later back press leaves
                    // at once; an empty server message is shown as the common order error.
                    @Override
                    public void callback(String msg) {
                        retainPopupEnabled = false;
                        String content = TextUtils.isEmpty(msg) ? getString(StringResources.order_common_error) : msg;
                        showErrorDialog(content);
                    }
                }
        );
    }

    // 加购商品曝光
    public final void reportShowAddMoreGoods() {
        Map params = new HashMap<>();
        if (goodsOrderInfo != null) {
            params.put("goods_id", goodsOrderInfo.getGoodsId());
        }
        params.put("pre", "checkoutGoods");
        Map map = new HashMap();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(NewReviewOrderActivity.this, AnalyseSPMEnums.SHOW_ADD_MORE_GOODS, map);
    }

    // 添加客服view
    public final void addCustomerServiceView() {
        View rightCustomerServiceItem = LayoutInflater.from(this).inflate(R.layout.item_customer_servicer, null);
        RoundRectTextView customerCountView = rightCustomerServiceItem.findViewById(ViewResourceIds.tv_customer_counts);
        rightContainerAddOneView(rightCustomerServiceItem);
        rightCustomerServiceItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCustomerServiceData();
            }
        });
    }

    /**
     * Sends every goods group in the order seven-day, oversea, normal, wholesale back to the cart.
     * Errors are ignored; success shows the centred toast, posts AddCartEvent with the response
     * data and reports the add.
     */
    public final void addToCart() {
        if (cartsAccount == null) {
            return;
        }
        List<GoodsOrderInfoOutput> goodsList = cartsAccount.getGoodsVoList();
        List<GoodsOrderInfoOutput> goodsSevenList = cartsAccount.getGoodsSevenDayList();
        List<GoodsOrderInfoOutput> goodsOverseaList = cartsAccount.getGoodsOverseaList();
        List<GoodsOrderInfoOutput> goodsWholesaleList = cartsAccount.getGoodsWholesaleList();
        List<GoodsOrderInfoOutput> combinedGoods = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(goodsSevenList)) {
            combinedGoods.addAll(goodsSevenList);
        }
        if (CollectionUtils.isNotEmpty(goodsOverseaList)) {
            combinedGoods.addAll(goodsOverseaList);
        }
        if (CollectionUtils.isNotEmpty(goodsList)) {
            combinedGoods.addAll(goodsList);
        }
        if (CollectionUtils.isNotEmpty(goodsWholesaleList)) {
            combinedGoods.addAll(goodsWholesaleList);
        }
        API.orderAddCart(this, combinedGoods, new ResponseListener<JsonResponse<GoodsOrderInfoOutput>>() {
            @Override
            public void onError(HError error) {
            }

            @Override
            public void onSuccess(JsonResponse response) {
                showCustomToast();
                EventBus.getDefault().post(new AddCartEvent(AddCartEvent.ADD_CART_SUCCESSFUL, response.getData()));
                AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART, new HashMap<>());
            }
        });
    }

    /**
     * Reports a tap on the add-more toggle with is_select 1 or 0 and the offered goods id when
     * known.
     */
    public final void reportAddMoreGoods(boolean isSelect) {
        Map params = new HashMap<>();
        if (goodsOrderInfo != null) {
            params.put("goods_id", goodsOrderInfo.getGoodsId());
        }
        params.put("is_select", isSelect ? 1 : 0);
        params.put("pre", "checkoutGoods");
        Map map = new HashMap();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(NewReviewOrderActivity.this, AnalyseSPMEnums.CLICK_ADD_MORE_GOODS, map);
    }

    // firebase 结算成功
    public final void reportFirebaseCheckout(String orderId, String couponId, BigDecimal totalPrice) {
        Bundle params = new Bundle();
        params.putString("order_id", orderId);
        params.putString("coupon_id", couponId);
        if (totalPrice != null) {
            params.putString("total_price", totalPrice.toString());
        }
        params.putString("spm", AnalyseFireBaseEnums.OC_CHECKOUT.getSpm());
        AnalyticsManagerUtils.getInstance().reportEvent(AnalyseFireBaseEnums.OC_CHECKOUT.getEventName(), params);
    }

    // 结算开始
    public final void reportCheckoutStart(BigDecimal totalPrice) {
        Map params = new HashMap<>();
        if (totalPrice != null) {
            params.put("total_price", totalPrice.toString());
        }
        if (!TextUtils.isEmpty(preName)) {
            params.put("pre", preName);
        }
        String couponId = "";
        if (CollectionUtils.isNotEmpty(couponCodes)) {
            couponId = couponCodes.get(0);
            params.put("coupon_id", couponId);
        }
        if (cartsAccount != null) {
            params.put("type", cartsAccount.getOrderType());
        }
        params.put("if_credits", usePoints || useWalletPay);
        Map map = new HashMap();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(NewReviewOrderActivity.this, AnalyseSPMEnums.OC_CHECKOUT, map);
    }

    // 选择物流 神策
    public final void reportShippingSelect(String strategyId, String name) {
        Map params = new HashMap<>();
        params.put("strategy_id", strategyId);
        params.put("name", name);
        Map map = new HashMap();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(NewReviewOrderActivity.this, AnalyseSPMEnums.OC_SHIPPING_SELECT, map);
    }

    // 结算成功 商品相关
    public final void reportOrderConfirmGoods(GoodsOrderOutput goodsOrderOutput, List<GoodsOrderInfoOutput> goodsSevenList, List<GoodsOrderInfoOutput> goodsVoList) {
        try {
            List<OrderDetailGoodsOutput> orderDetailGoods = goodsOrderOutput.getGoodsVoList();
            if (CollectionUtils.isNotEmpty(orderDetailGoods)) {
                for (OrderDetailGoodsOutput goods : orderDetailGoods) {
                    JSONObject argValue = new JSONObject();
                    argValue.put("show_detail_id", goods.getDetailId());
                    argValue.put("is_like", goods.isWishGoods());
                    argValue.put("goods_name", goods.getGoodsName());
                    argValue.put("goods_id", goods.getGoodsId());
                    argValue.put("sku_id", goods.getSkuId());
                    argValue.put("sku_name", goods.getSkuName());
                    // Null prices and amounts are reported as 0 rather than left out, so every
                    // event has the same keys.
                    double price = goods.getPrice() != null ? goods.getPrice().doubleValue() : 0;
                    double marketPrice = goods.getMarketPrice() != null ? goods.getMarketPrice().doubleValue() : 0;
                    double amount = goods.getAmount() != null ? goods.getAmount().doubleValue() : 0;
                    argValue.put("price", price);
                    argValue.put("market_price", marketPrice);
                    argValue.put("amount", amount);
                    argValue.put("quantity", goods.getNum());
                    argValue.put("order_id", goodsOrderOutput.getOrderId());
                    argValue.put("show_order_id", goodsOrderOutput.getShowOrderId());
                    if (CollectionUtils.isNotEmpty(couponCodes)) {
                        argValue.put("coupon_id", couponCodes.get(0));
                    }
                    double shippingFee = goodsOrderOutput.getDeliveryMoney() != null ? goodsOrderOutput.getDeliveryMoney().doubleValue() : 0;
                    argValue.put("shipping_fee", shippingFee);
                    if (cartsAccount != null) {
                        double discountAmount = cartsAccount.getDiscountAmount() != null ? cartsAccount.getDiscountAmount().doubleValue() : 0;
                        double totalCost = cartsAccount.getSubtotal() != null ? cartsAccount.getSubtotal().doubleValue() : 0;
                        argValue.put("discount_amount", discountAmount);
                        argValue.put("total_cost", totalCost);
                    }
                    // "订单实际需要支付的，即：实付金额"
                    double payAmount = goodsOrderOutput.getAmount() != null ? goodsOrderOutput.getAmount().doubleValue() : 0;
                    argValue.put("pay_amount", payAmount);
                    argValue.put("currency", PayUtils.getCurrencyCode());
                    AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.ORDER_CONFIRM, argValue);
                }
            } else {
                // Fallback for when the server returns no goods: the seven-day list uses
                // sevenDayLogistics as the shipping method, and the second list uses
                // standardLogistics.
                if (CollectionUtils.isNotEmpty(goodsSevenList)) {
                    for (GoodsOrderInfoOutput goodsBean : goodsSevenList) {
                        JSONObject argValue = new JSONObject();
                        argValue.put("is_like", goodsBean.isWishGoods());
                        argValue.put("goods_name", goodsBean.getGoodsName());
                        argValue.put("goods_id", goodsBean.getGoodsId());
                        argValue.put("sku_id", goodsBean.getSkuId());
                        argValue.put("sku_name", goodsBean.getSkuName());
                        double price = goodsBean.getPrice() != null ? goodsBean.getPrice().doubleValue() : 0;
                        double marketPrice = goodsBean.getMarketPrice() != null ? goodsBean.getMarketPrice().doubleValue() : 0;
                        argValue.put("price", price);
                        argValue.put("market_price", marketPrice);
                        argValue.put("quantity", goodsBean.getNum());
                        if (sevenDayLogistics != null) {
                            argValue.put("shipping_method", sevenDayLogistics.getName());
                        }
                        argValue.put("order_id", goodsOrderOutput.getOrderId());
                        argValue.put("show_order_id", goodsOrderOutput.getShowOrderId());
                        if (CollectionUtils.isNotEmpty(couponCodes)) {
                            argValue.put("coupon_id", couponCodes.get(0));
                        }
                        if (cartsAccount != null) {
                            double shippingFee = cartsAccount.getDeliveryMoneyNew() != null ? cartsAccount.getDeliveryMoneyNew().doubleValue() : 0;
                            double discountAmount = cartsAccount.getDiscountAmount() != null ? cartsAccount.getDiscountAmount().doubleValue() : 0;
                            argValue.put("shipping_fee", shippingFee);
                            argValue.put("discount_amount", discountAmount);
                            // "订单中商品的总原价(优惠后)，比实际需要支付的多了优惠券和积分减免的金额"
                            double totalCost = cartsAccount.getAmount() != null ? cartsAccount.getAmount().doubleValue() : 0;
                            argValue.put("total_cost", totalCost);
                        } else {
                            double shippingFee = goodsOrderOutput.getDeliveryMoney() != null ? goodsOrderOutput.getDeliveryMoney().doubleValue() : 0;
                            double discountAmount = goodsOrderOutput.getDiscountAmount() != null ? goodsOrderOutput.getDiscountAmount().doubleValue() : 0;
                            double totalCost = goodsOrderOutput.getAmount() != null ? goodsOrderOutput.getAmount().doubleValue() : 0;
                            argValue.put("shipping_fee", shippingFee);
                            argValue.put("discount_amount", discountAmount);
                            argValue.put("total_cost", totalCost);
                        }
                        argValue.put("currency", PayUtils.getCurrencyCode());
                        AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.ORDER_CONFIRM, argValue);
                    }
                }
                if (CollectionUtils.isNotEmpty(goodsVoList)) {
                    for (GoodsOrderInfoOutput goodsBean : goodsVoList) {
                        JSONObject argValue = new JSONObject();
                        argValue.put("is_like", goodsBean.isWishGoods());
                        argValue.put("goods_name", goodsBean.getGoodsName());
                        argValue.put("goods_id", goodsBean.getGoodsId());
                        argValue.put("sku_id", goodsBean.getSkuId());
                        argValue.put("sku_name", goodsBean.getSkuName());
                        double price = goodsBean.getPrice() != null ? goodsBean.getPrice().doubleValue() : 0;
                        double marketPrice = goodsBean.getMarketPrice() != null ? goodsBean.getMarketPrice().doubleValue() : 0;
                        argValue.put("price", price);
                        argValue.put("market_price", marketPrice);
                        argValue.put("quantity", goodsBean.getNum());
                        if (standardLogistics != null) {
                            argValue.put("shipping_method", standardLogistics.getName());
                        }
                        argValue.put("order_id", goodsOrderOutput.getOrderId());
                        argValue.put("show_order_id", goodsOrderOutput.getShowOrderId());
                        if (CollectionUtils.isNotEmpty(couponCodes)) {
                            argValue.put("coupon_id", couponCodes.get(0));
                        }
                        if (cartsAccount != null) {
                            double shippingFee = cartsAccount.getDeliveryMoneyNew() != null ? cartsAccount.getDeliveryMoneyNew().doubleValue() : 0;
                            double discountAmount = cartsAccount.getDiscountAmount() != null ? cartsAccount.getDiscountAmount().doubleValue() : 0;
                            argValue.put("shipping_fee", shippingFee);
                            argValue.put("discount_amount", discountAmount);
                            // "订单中商品的总原价(优惠后)，比实际需要支付的多了优惠券和积分减免的金额"
                            double totalCost = cartsAccount.getAmount() != null ? cartsAccount.getAmount().doubleValue() : 0;
                            argValue.put("total_cost", totalCost);
                        } else {
                            double shippingFee = goodsOrderOutput.getDeliveryMoney() != null ? goodsOrderOutput.getDeliveryMoney().doubleValue() : 0;
                            double discountAmount = goodsOrderOutput.getDiscountAmount() != null ? goodsOrderOutput.getDiscountAmount().doubleValue() : 0;
                            double totalCost = goodsOrderOutput.getAmount() != null ? goodsOrderOutput.getAmount().doubleValue() : 0;
                            argValue.put("shipping_fee", shippingFee);
                            argValue.put("discount_amount", discountAmount);
                            argValue.put("total_cost", totalCost);
                        }

                        argValue.put("currency", PayUtils.getCurrencyCode());
                        AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.ORDER_CONFIRM, argValue);

                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every exit goes through here and is reported. The first exit with retain enabled requests
     * the retain popup instead of closing, and exitPage later does the actual close. Code paths
     * that must skip this call super.finish directly.
     */
    @Override
    public void finish() {
        // 神策 离开订单
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.OC_BACK, new HashMap());
        AnalyseManager.getInstance().analyse(this, AnalyseEventEnums.ORDER_CONF_EXIT, new HashMap<>());
        if (!retainPopupRequested && retainPopupEnabled) {
            requestRetainPopup();
            return;
        }
        exitPage();
    }

    /**
     * Helper for analytics events that carry only an amount; a null amount sends an empty params
     * map.
     */
    public final void reportSpmWithAmount(AnalyseSPMEnums spm, BigDecimal amount) {
        Map params = new HashMap<>();
        if (amount != null) {
            params.put("amount", amount.toString());
        }
        Map map = new HashMap();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(NewReviewOrderActivity.this, spm, map);
    }

    //客服会话
    public final void getCustomerServiceData() {
        CustomerServiceInput customerServiceInput = new CustomerServiceInput();
        customerServiceInput.setResourceName("orderConfirm");
        // 联系客服
        API.getCustomerServiceDataV2(this, customerServiceInput, true, new ResponseListener<JsonResponse<CustomerServiceItemOutput>>() {
            @Override
            public void onError(HError error) {
            }

            @Override
            public void onSuccess(JsonResponse response) {
                if (response == null || response.getData() == null) {
                    return;
                }
                CustomerServiceItemOutput customerServiceItemOutput = (CustomerServiceItemOutput) response.getData();
                if (TextUtils.isEmpty(customerServiceItemOutput.getUrl())) {
                    return;
                }
                String url = customerServiceItemOutput.getUrl();
                if (App.getInstance().getUser_2().getIsLogin()) {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        ActivityManager.bridgeWebView(url, "");
                    } else {
                        try {
                            // 按scheme跳转
                            ActivityManager.pageSkipByScheme(ActivityUtils.getTopActivity(), url);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    ActivityManager.login(2);
                }

            }
        });

    }

    /**
     * Builds the button text as the submit label, a line break, the total label, the cash amount,
     * and optionally the struck-through original price. For example cash A and original B give
     * "Submit\nTotal A B" with "Submit" and "A" bold and " B" struck through.
     */
    public final void renderSubmitButton(CartsAccountsOutput cartsAccountsOutput) {
        cartsAccountsOutput.getAmount();
        BigDecimal realPayAmount = cartsAccountsOutput.getCashPayAmount();
        List<GoodsOrderInfoOutput> goodsSevenDayList = cartsAccountsOutput.getGoodsSevenDayList();
        List<GoodsOrderInfoOutput> goodsOverseaList = cartsAccountsOutput.getGoodsOverseaList();
        List<GoodsOrderInfoOutput> goodsVoList = cartsAccountsOutput.getGoodsVoList();
        List<GoodsOrderInfoOutput> goodsWholesaleList = cartsAccountsOutput.getGoodsWholesaleList();
        List<GoodsOrderInfoOutput> tempList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(goodsSevenDayList)) {
            tempList.addAll(goodsSevenDayList);
        }
        if (CollectionUtils.isNotEmpty(goodsOverseaList)) {
            tempList.addAll(goodsOverseaList);
        }
        if (CollectionUtils.isNotEmpty(goodsVoList)) {

            tempList.addAll(goodsVoList);
        }
        if (CollectionUtils.isNotEmpty(goodsWholesaleList)) {
            tempList.addAll(goodsWholesaleList);
        }
        tempList.size();
        BigDecimal orginalSalePrice = cartsAccountsOutput.getOrginalSalePrice();
        StringBuilder stringBuilder = new StringBuilder();
        String submitOrderString = getResources().getString(StringResources.submit_order);
        String totalString = getString(StringResources.total_tag) + " ";
        stringBuilder.append(submitOrderString);
        stringBuilder.append('\n');
        stringBuilder.append(totalString);
        int totalStart = stringBuilder.length();
        String amountString = PayUtils.getPrice(realPayAmount);
        stringBuilder.append(amountString);
        int totalEnd = stringBuilder.length();
        int priceStart = 0;
        if (orginalSalePrice != null) {
            priceStart = stringBuilder.length();
            String priceString = PayUtils.getPrice(orginalSalePrice);
            stringBuilder.append(" " + priceString);
        }
        SpannableString spannableString = new SpannableString(stringBuilder.toString());
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, submitOrderString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), totalStart, totalEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // priceStart can be 0 only when there is no original price, because the label text always
        // comes before the price, so this check alone decides the strikethrough.
        if (priceStart > 0) {
            spannableString.setSpan(new StrikethroughSpan(), priceStart, stringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        placeOrderButton.setText(spannableString);
    }

    /**
     * Builds the Stripe launcher in the production environment, with one callback for Google Pay
     * readiness and one for the payment result.
     */
    public final void initGooglePayConfig() {
        googlePayLauncher = new GooglePayLauncher(
                this,
                new GooglePayLauncher.Config(
                        GooglePayEnvironment.Production,
                        "HK",
                        "Example Store",
                        false,
                        new GooglePayLauncher.BillingAddressConfig(),
                        false
                ),
                // 回调：Google Pay 是否能用
                (isReady -> onGooglePayReady(isReady)),

                // 回调：支付结果
                (result -> onGooglePayResult(result))
        );
    }

    /**
     * Stores readiness; if Google Pay was already found in the loaded channel list and is not
     * ready, it is removed from that list and the payment row is updated.
     */
    public final void onGooglePayReady(boolean isReady) {
        LogUtils.d("isReady = " + isReady);
        googlePayReady = isReady;
        if (hasGooglePayChannel && googlePayChannel != null && CollectionUtils.isNotEmpty(paymentChannelList) && !googlePayReady) {
            removePaymentChannel(paymentChannelList, googlePayChannel);
        }
    }

    public final void onGooglePayResult(GooglePayLauncher.Result result) {

    }

    /**
     * Sends type 1 to accept or 2 to reject a suggested address. Only a response whose data is
     * Boolean TRUE re-prices with source 4; anything else changes nothing here.
     */
    public final void modifyRecommendAddress(boolean modify, Long recommendId) {
        RecommendModifyInput modifyInput = new RecommendModifyInput();
        modifyInput.setId(recommendId);
        modifyInput.setType(modify ? 1 : 2);
        API.recommendModifyAddress(this, modifyInput, new ResponseListener<JsonResponse<Boolean>>() {
            @Override
            public void onSuccess(JsonResponse response) {
                if (response != null && Boolean.TRUE.equals(response.getData())) {
                    refreshOrderAmount(4, addressDetail);
                }
            }
        });
    }

    /**
     * Sends every goods group (seven-day, oversea, normal, wholesale) to the add-more service. A
     * returned goods item gets a "checkoutGoods" invoke chain and fills the existing add-more row
     * in place. An error or a reply without goods removes that row.
     */
    public final void requestAddMoreToOrder() {
        // 组装cartGoods 跟结算页一样
        //1-全球现货
        //4-批发商品
        //2-7日达
        //3-全球直邮
        BuyOnePieceInput buyOnePieceInput = new BuyOnePieceInput();
        List<GoodsOrderInfoOutput> goodsSevenDayList = cartsAccount.getGoodsSevenDayList();
        List<GoodsOrderInfoOutput> goodsOverseaList = cartsAccount.getGoodsOverseaList();
        List<GoodsOrderInfoOutput> goodsVoList = cartsAccount.getGoodsVoList();
        List<GoodsOrderInfoOutput> goodsWholesaleList = cartsAccount.getGoodsWholesaleList();
        List<GoodsOrderInfoOutput> tempList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(goodsSevenDayList)) {
            tempList.addAll(goodsSevenDayList);
        }
        if (CollectionUtils.isNotEmpty(goodsOverseaList)) {
            tempList.addAll(goodsOverseaList);
        }
        if (CollectionUtils.isNotEmpty(goodsVoList)) {
            tempList.addAll(goodsVoList);
        }
        if (CollectionUtils.isNotEmpty(goodsWholesaleList)) {
            tempList.addAll(goodsWholesaleList);
        }
        buyOnePieceInput.setCartGoods(tempList);
        API.addMoreToOrder(this, buyOnePieceInput, new ResponseListener<JsonResponse<BuyOnePieceOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                removeInvalidGoodsItem();
            }

            @Override
            public void onSuccess(JsonResponse response) {
                if (response == null || response.getData() == null || ((BuyOnePieceOutput) response.getData()).getGoodsVo() == null) {
                    removeInvalidGoodsItem();
                    return;
                }
                buyOnePieceOutput = (BuyOnePieceOutput) response.getData();
                goodsOrderInfo = buyOnePieceOutput.getGoodsVo();
                if (goodsOrderInfo != null) {
                    PrePageInfo prePageInfo = new PrePageInfo();
                    prePageInfo.setPrePage("checkoutGoods");
                    Gson gson = new Gson();
                    String prePage = gson.toJson(prePageInfo);
                    goodsOrderInfo.setInvokeChain(prePage);
                }
                reportShowAddMoreGoods();
                List<ReviewOrderItem> data = adapter.getData();
                // Only the first add-more row is updated; the whole list is redrawn because the
                // row's position is not tracked.
                for (MultiItem item : data) {
                    if (item.getItemType() == ReviewOrderItem.REVIEW_ADD_MORE_TO_ORDER) {
                        item.setData(buyOnePieceOutput);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        });
    }

    /**
     * The benefit banner stays hidden unless NoticeManager has data for page "P8".
     */
    public final void loadBenefitView() {
        benefitView.setVisibility(View.GONE);
        PopUpOutput popUpOutput = NoticeManager.getBenefitDataByPage("P8");
        if (popUpOutput != null) {
            benefitView.showBenefitViewWithNoRadius(popUpOutput);
        }
    }

    /**
     * @param from 触发来源：1 切换地址，3 切换物流，4 刷新，5 加购，6 优惠券，7 钱包/积分，8 替换失效商品
     */
    public final void refreshOrderAmount(int from, AddressOutput addressDetail) {
        // A new address (source 1) needs new payment channels unless the same-country flag is set.
        // Active replacements are dropped by restoring the entry snapshot, so the address change
        // is priced against the original goods.
        if (from == 1 && !skipAmountRefresh) {
            paymentChannelList = null;
            selectedPaymentChannel = null;
            if ((this.replacedGoodsMap != null) && !this.replacedGoodsMap.isEmpty() && CollectionUtils.isNotEmpty(this.replacedGoodsList)) {
                Gson gson = new Gson();
                cartsAccount = gson.fromJson(cartsAccountJson, CartsAccountsOutput.class);
                this.replacedGoodsMap = null;
                this.replacedGoodsList = null;
            }
        }
        CountOrderAmountInput amountInput = new CountOrderAmountInput();
        if ((adapter != null)) {
            amountInput.setSelectNormalGoodsFlag(adapter.isType1Checked());
            amountInput.setSelectWholesaleGoodsFlag(adapter.isType4Checked());
            amountInput.setSelectSevenDayGoodsFlag(adapter.isType2Checked());
            amountInput.setSelectOverseaGoodsFlag(adapter.isType3Checked());
        }
        if (addressDetail != null) {
            amountInput.setAddressId(addressDetail.getId());
        }
        amountInput.setCouponCode(couponCodes);
        amountInput.setLogisticsModeVO(standardLogistics);
        amountInput.setSevenDayLogisticsModeVO(sevenDayLogistics);
        amountInput.setOverseaLogisticsModeVO(overseaLogistics);
        amountInput.setWholesaleGoodsLogisticsModeVO(wholesaleLogistics);
        List<GoodsOrderInfoOutput> sevenDayGoods = cartsAccount.getGoodsSevenDayList();
        List<GoodsOrderInfoOutput> overseaGoods = cartsAccount.getGoodsOverseaList();
        List<GoodsOrderInfoOutput> normalGoods = cartsAccount.getGoodsVoList();
        List<GoodsOrderInfoOutput> wholesaleGoods = cartsAccount.getGoodsWholesaleList();
        List<GoodsOrderInfoOutput> invalidGoods = cartsAccount.getInvalidGoodsList();
        // Cart goods are sent in the order seven-day, oversea, normal, wholesale, then invalid
        // goods, so invalid items appear both here and in invalidGoodsList.
        List<GoodsOrderInfoOutput> goodsList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(sevenDayGoods)) {
            goodsList.addAll(sevenDayGoods);
        }
        if (CollectionUtils.isNotEmpty(overseaGoods)) {
            goodsList.addAll(overseaGoods);
        }
        if (CollectionUtils.isNotEmpty(normalGoods)) {
            goodsList.addAll(normalGoods);
        }
        if (CollectionUtils.isNotEmpty(wholesaleGoods)) {
            goodsList.addAll(wholesaleGoods);
        }
        if (CollectionUtils.isNotEmpty(invalidGoods)) {
            goodsList.addAll(invalidGoods);
        }
        // For source 8 the replaced SKUs are taken out of the cart goods, the replacements go in
        // front, and the same SKUs are removed from cartsAccount's own invalid list, which
        // removeReplacedSkus changes in place.
        if (from == 8) {
            prependReplacedGoods(goodsList);
            amountInput.setInvalidGoodsList(removeReplacedSkus(invalidGoods));
        } else {
            amountInput.setInvalidGoodsList(cartsAccount.getInvalidGoodsList());
        }
        amountInput.setCartGoods(goodsList);
        amountInput.setGroupId(cartsAccount.getGroupId());
        amountInput.setOrderType(cartsAccount.getOrderType());
        if (addMoreSelected) {
            addSelectedGoods(amountInput.getCartGoods());
        } else {
            removeSelectedGoods(amountInput.getCartGoods());
        }
        if (selectedCoupon != null && !TextUtils.isEmpty(selectedCoupon.getCouponCode())) {
            amountInput.setOverlayCouponCode(selectedCoupon.getCouponCode());
        }
        amountInput.setUseWalletPay(useWalletPay);
        amountInput.setUsePoints(usePoints);
        API.countOrderAmount(this, amountInput, new ResponseListener<JsonResponse<CartsAccountsOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
            }

            @Override
            public void onSuccess(JsonResponse response) {
                // An error or empty data leaves cartsAccount and the page as they were; the base
                // listener handles the error.
                if (response != null && response.getData() != null) {
                    cartsAccount = (CartsAccountsOutput) response.getData();
                    selectOverlayCoupon();
                    // Each group keeps the mode with the same strategyId from the new list, taking
                    // the fresh object so its fee is current; if none matches, the first mode is
                    // chosen. For example a kept "S2" with a new list [S1, S2] stays S2, while
                    // [S1, S3] switches to S1.
                    List<LogisticsModeOutput> logisticsModeList = cartsAccount.getLogisticsModeVOList();
                    if (CollectionUtils.isNotEmpty(logisticsModeList)) {
                        boolean found = false;
                        for (LogisticsModeOutput logistics : logisticsModeList) {
                            if (standardLogistics != null && StringUtils.isNotEmpty(standardLogistics.getStrategyId()) && standardLogistics.getStrategyId().equals(logistics.getStrategyId())) {
                                logistics.setSelectDefault(true);
                                standardLogistics = logistics;
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            standardLogistics = logisticsModeList.get(0);
                            standardLogistics.setSelectDefault(true);
                        }
                    }
                    updateTopTips();
                    List<LogisticsModeOutput> wholesaleLogisticsModeList = cartsAccount.getWholesaleGoodsLogisticsModeVOList();
                    if (CollectionUtils.isNotEmpty(wholesaleLogisticsModeList)) {
                        boolean found = false;
                        for (LogisticsModeOutput logistics : wholesaleLogisticsModeList) {
                            if (wholesaleLogistics != null && StringUtils.isNotEmpty(wholesaleLogistics.getStrategyId())
                                    && wholesaleLogistics.getStrategyId().equals(logistics.getStrategyId())) {
                                logistics.setSelectDefault(true);
                                wholesaleLogistics = logistics;
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            wholesaleLogistics = wholesaleLogisticsModeList.get(0);
                            wholesaleLogistics.setSelectDefault(true);
                        }
                    }
                    List<LogisticsModeOutput> sevenDayLogisticsModeList = cartsAccount.getLogistics7DayModeVOList();
                    if (CollectionUtils.isNotEmpty(sevenDayLogisticsModeList)) {
                        boolean found = false;
                        for (LogisticsModeOutput logistics : sevenDayLogisticsModeList) {
                            if ((sevenDayLogistics != null) && StringUtils.isNotEmpty(sevenDayLogistics.getStrategyId())
                                    && sevenDayLogistics.getStrategyId().equals(logistics.getStrategyId())) {
                                logistics.setSelectDefault(true);
                                sevenDayLogistics = logistics;
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            sevenDayLogistics = sevenDayLogisticsModeList.get(0);
                            sevenDayLogistics.setSelectDefault(true);
                        }
                    }
                    List<LogisticsModeOutput> overseaLogisticsModeList = cartsAccount.getLogisticsOverseaModeVOList();
                    if (CollectionUtils.isNotEmpty(overseaLogisticsModeList)) {
                        boolean found = false;
                        for (LogisticsModeOutput logistics : overseaLogisticsModeList) {
                            if (overseaLogistics != null && StringUtils.isNotEmpty(overseaLogistics.getStrategyId())
                                    && overseaLogistics.getStrategyId().equals(logistics.getStrategyId())) {
                                logistics.setSelectDefault(true);
                                overseaLogistics = logistics;
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            overseaLogistics = overseaLogisticsModeList.get(0);
                            overseaLogistics.setSelectDefault(true);
                        }
                    }
                    // The rebuild runs with pageEnter 2, so a missing address does not open the
                    // address form again, and with the source code, which decides how the payment
                    // row is filled.
                    buildReviewItems(2, from);
                    renderSubmitButton(cartsAccount);
                    // The tax notice appears after address or shipping changes (sources 1 to 3)
                    // whenever the new settlement has any tax value.
                    if ((from == 1) || (from == 2) || (from == 3)) {
                        if (cartsAccount.getTax() != null) {
                            ToastUtils.showLong(StringResources.tax_price_hint);
                        }
                    }
                    // If the retain coupon dialog is still open, it gets the new cash amount
                    // together with the retain coupon's reduce amount, which is null when no
                    // retain coupon exists.
                    if ((issueCouponDialog != null) && issueCouponDialog.isShowing()) {
                        BigDecimal issuedAmount = null;
                        if ((retainPopupOutput != null) && (retainPopupOutput.getCouponUserVO() != null)) {
                            issuedAmount = retainPopupOutput.getCouponUserVO().getReduceAmount();
                        }
                        issueCouponDialog.updateTotalAmount(cartsAccount.getCashPayAmount(), issuedAmount);
                    }

                }
            }
        });
    }

    /**
     * Loads popups for scene 9 and joins their benefit info to the channels in the payment row at
     * position; the list is also stored so placeOrder can pass it on. Errors and empty replies
     * change nothing.
     */
    public final void loadPopUpInfo(int position) {
        API.getPopUpInfo(this, 9, false, new ResponseListener<JsonResponse<List<PopUpOutput>>>() {
            @Override
            public void onSuccess(JsonResponse response) {
                if (response != null && CollectionUtils.isNotEmpty((Collection) response.getData())) {
                    updatePaymentPopUps(position, (List) response.getData());
                    h5PopUpOutputList = (List) response.getData();
                }
            }

            @Override
            public void onError(HError error) {
            }
        });
    }

    /**
     * Fetches the channels for the country, amount and currency, re-parses the untyped reply into
     * PaymentH5ChannelOutput through a Gson round trip, picks a default, fills the payment row and
     * then checks Google Pay and benefit popups. An error or null data removes the payment row.
     */
    public final void loadPaymentChannels(String country, String cartId, BigDecimal amount, String currency, int scene, int paymentControlType) {
        API.paymentH5Channel(this, country, cartId, amount, currency, scene, paymentControlType, new ResponseListener<JsonResponse<Object>>() {
            @Override
            public void onError(HError error) {
                List<ReviewOrderItem> datas = adapter.getData();
                for (MultiItem item : datas) {
                    if (item.getItemType() == ReviewOrderItem.REVIEW_PAYMENT_CHANNEL) {
                        // Returning right after the removal avoids a
                        // ConcurrentModificationException from the enhanced for loop that is still
                        // iterating the list.
                        datas.remove(item);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
            }

            @Override
            public void onSuccess(JsonResponse response) {
                String data = "paymentH5Channel data = " + new Gson().toJson(response.getData());
                LogUtils.d(data);
                Gson gson = new Gson();
                String resJson = gson.toJson(response.getData());
                if (response.getData() != null) {
                    Type type = new TypeToken<List<PaymentH5ChannelOutput>>() {
                    }.getType();
                    List<PaymentH5ChannelOutput> list = gson.fromJson(resJson, type);
                    paymentChannelOutputList = response.getData();
                    paymentChannelList = list;
                    boolean has = false;
                    // The first channel with isDefault 1 becomes the selection; for example flags
                    // [0, 1, 1] select the second. If none is flagged, the first channel is
                    // flagged and selected. An empty list leaves selectedPaymentChannel unchanged.
                    for (PaymentH5ChannelOutput channel : list) {
                        if (has) {
                            break;
                        }
                        if (channel.getIsDefault() == 1) {
                            has = true;
                        } else {
                            has = false;
                        }
                        if (has) {
                            selectedPaymentChannel = channel;
                        }
                    }
                    if (!has && !list.isEmpty()) {
                        list.get(0).setIsDefault(1);
                        selectedPaymentChannel = list.get(0);
                    }
                    List<ReviewOrderItem> reviewOrderItems = adapter.getData();
                    if (CollectionUtils.isEmpty(reviewOrderItems)) {
                        return;
                    }
                    // Only the first payment row gets the list; its index goes to the Google Pay
                    // check and to loadPopUpInfo so that later updates target that row.
                    for (int i = 0; i < reviewOrderItems.size(); i++) {
                        if (reviewOrderItems.get(i).getItemType() == ReviewOrderItem.REVIEW_PAYMENT_CHANNEL) {
                            reviewOrderItems.get(i).setData(list);
                            adapter.notifyItemChanged(i);
                            handleGooglePayChannel(list, i);
                            loadPopUpInfo(i);
                            break;
                        }
                    }
                } else {
                    List<ReviewOrderItem> datas = adapter.getData();
                    for (MultiItem item : datas) {
                        if (item.getItemType() == ReviewOrderItem.REVIEW_PAYMENT_CHANNEL) {
                            datas.remove(item);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Finds the first channel whose productType is "Google Pay" and records it. If the launcher
     * has not reported ready yet, the channel is removed from the list at once; onGooglePayReady
     * does the same if readiness comes back false later.
     */
    public final void handleGooglePayChannel(List<PaymentH5ChannelOutput> channelData, int adapterPosition) {
        if (CollectionUtils.isEmpty(channelData)) {
            return;
        }
        try {
            for (PaymentH5ChannelOutput channel : channelData) {
                if ("Google Pay".equals(channel.getProductType())) {
                    hasGooglePayChannel = true;
                    googlePayChannel = channel;
                    if (!googlePayReady) {
                        LogUtils.d("isReady ===== " + googlePayReady);
                        removePaymentChannel(channelData, channel);
                        return;
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Removes the channel from the list in place. If it was the default, the first remaining
     * channel becomes default and selected, or the selection becomes null when none remain; the
     * payment row is then redrawn.
     */
    public final void removePaymentChannel(List<PaymentH5ChannelOutput> channelData, PaymentH5ChannelOutput channel) {
        channelData.remove(channel);

        if (channel.getIsDefault() == 1) {
            if (!channelData.isEmpty()) {
                channelData.get(0).setIsDefault(1);
            }
            selectedPaymentChannel = channelData.isEmpty() ? null : channelData.get(0);
        }
        updatePaymentItem(channelData);
    }

    /**
     * The gravity is set on the shared toast helper before the custom view is shown, so the
     * add-to-cart toast appears centred.
     */
    public final void showCustomToast() {
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        View toastView = LayoutInflater.from(this).inflate(R.layout.toast_custom_add_cart_view, null);
        ToastUtils.showCustomAddCartToast(toastView);
    }

    // 支付方式关联benefit-view
    public final void updatePaymentPopUps(int position, List<PopUpOutput> popUpOutputs) {
        ReviewOrderItem reviewOrderItem = adapter.getData().get(position);
        List<PaymentH5ChannelOutput> channelList = (List<PaymentH5ChannelOutput>) reviewOrderItem.getData();
        for (PaymentH5ChannelOutput channel : channelList) {
            attachBenefitInfo(channel, popUpOutputs);
        }
        adapter.notifyItemChanged(position);
    }

    /**
     * Channels whose hidden value is 1 are skipped. For the rest, the first popup whose payment
     * equals the channel id supplies the icon and entry title, and later matches are ignored.
     */
    public final void attachBenefitInfo(PaymentH5ChannelOutput channel, List<PopUpOutput> playUpList) {
        if (channel == null) {
            return;
        }
        if (channel.getHidden() == 1) {//hidden 一级支付方式，1 隐藏 2 非隐藏
            return;
        }
        int payment = channel.getId();
        for (PopUpOutput popUpOutput : playUpList) {
            //popupOutput.payment 一级支付方式标识, channel.id一级支付方式标识
            if (popUpOutput.getPayment() == payment) {
                channel.setBenefitImg(popUpOutput.getIconImg());
                channel.setBenefitTitle(popUpOutput.getEntryTitle());
                return;
            }
        }
    }

    /**
     * Puts the list into the first payment row and redraws only that row; with no rows it does
     * nothing.
     */
    public final void updatePaymentItem(List<PaymentH5ChannelOutput> list) {
        List<ReviewOrderItem> reviewOrderItems = adapter.getData();

        if (CollectionUtils.isEmpty(reviewOrderItems)) {
            return;
        }


        for (int i = 0; i < reviewOrderItems.size(); i++) {
            if (reviewOrderItems.get(i).getItemType() == ReviewOrderItem.REVIEW_PAYMENT_CHANNEL) {
                reviewOrderItems.get(i).setData(list);
                adapter.notifyItemChanged(i);
                return;
            }


        }
    }

    /**
     * Adds the add-more goods unless the list already contains it, so repeated calls on the same
     * list do not duplicate it; without an offer it does nothing.
     */
    public final void addSelectedGoods(List<GoodsOrderInfoOutput> goodsList) {
        if (goodsOrderInfo == null) {
            return;
        }
        if (!goodsList.contains(goodsOrderInfo)) {
            goodsList.add(goodsOrderInfo);
        }
    }

    /**
     * Removes the first add-more row; returning right after the removal ends the enhanced for loop
     * before it can throw a ConcurrentModificationException.
     */
    public final void removeInvalidGoodsItem() {
        List<ReviewOrderItem> datas = adapter.getData();
        for (MultiItem item : datas) {
            if (item.getItemType() == ReviewOrderItem.REVIEW_ADD_MORE_TO_ORDER) {
                datas.remove(item);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * The key is goodsId and skuId joined with no separator, for example "123" and "45" give
     * "12345", matching how the notes are looked up; an empty note leaves the remark unchanged.
     */
    public final void attachOrderNotes(List<GoodsOrderInfoOutput> goodsList) {
        for (GoodsOrderInfoOutput goods : goodsList) {
            String key = goods.getGoodsId() + goods.getSkuId();
            String note = AddNotesManager.getInstance().getNotesMap().get(key);
            if (!TextUtils.isEmpty(note)) {
                goods.setRemark(note);
            }
        }
    }

    /**
     * Page-view event with source page, order type and entry overlay coupon code, each added only
     * when present.
     */
    public final void reportOrderPageView() {
        Map params = new HashMap<>();
        Map map = new HashMap();
        if (!TextUtils.isEmpty(preName)) {
            map.put("pre", preName);
        }
        if (cartsAccount != null) {
            map.put("type", cartsAccount.getOrderType());
        }
        if (!TextUtils.isEmpty(selectedCouponCode)) {
            map.put("coupon_code", selectedCouponCode);
        }
        params.put("params", map);
        AnalyseManager.getInstance().afAnalyse(NewReviewOrderActivity.this, AnalyseSPMEnums.OC_PAGE, params);
    }

    /**
     * For each key that splits on "_" into exactly two parts, every goods entry whose skuId as a
     * string equals the second part is removed. For example key "x_77" removes all entries with
     * skuId 77. The loop runs backwards so removals do not skip items, and the same list is
     * returned, changed in place.
     */
    public final List<GoodsOrderInfoOutput> removeReplacedSkus(List<GoodsOrderInfoOutput> goodsList) {
        if ((replacedGoodsMap != null) && !replacedGoodsMap.isEmpty() && !CollectionUtils.isEmpty(replacedGoodsList)) {
            Set<Map.Entry<String, String>> entrySet = replacedGoodsMap.entrySet();
            Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                String key = entry.getKey();
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                String[] infos = key.split("_");
                if (infos.length != 2) {
                    continue;
                }
                String skuId = infos[1];
                for (int i = goodsList.size() - 1; i >= 0; i--) {
                    GoodsOrderInfoOutput goodsOrderInfo = goodsList.get(i);
                    if (TextUtils.equals("" + goodsOrderInfo.getSkuId(), skuId)) {
                        goodsList.remove(i);
                    }
                }
            }
        }
        return goodsList;
    }

    /**
     * Removes the SKUs named by the map keys in the same way as removeReplacedSkus, then inserts
     * replacedGoodsList at index 0. With no active replacement it leaves the list untouched, and
     * then no replacements are inserted either.
     */
    public final void prependReplacedGoods(List<GoodsOrderInfoOutput> goodsList) {
        if ((replacedGoodsMap != null) && !replacedGoodsMap.isEmpty() && !CollectionUtils.isEmpty(replacedGoodsList)) {
            Set<Map.Entry<String, String>> entrySet = replacedGoodsMap.entrySet();
            Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                String key = entry.getKey();
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                String[] infos = key.split("_");
                if (infos.length != 2) {
                    continue;
                }
                String skuId = infos[1];
                for (int i = goodsList.size() - 1; i >= 0; i--) {
                    GoodsOrderInfoOutput goodsOrderInfo = goodsList.get(i);
                    if (TextUtils.equals("" + goodsOrderInfo.getSkuId(), skuId)) {
                        goodsList.remove(i);
                    }
                }
            }
            goodsList.addAll(0, replacedGoodsList);
        }
    }

    /**
     * Clears the overlay coupon, then takes the first coupon in chooseOverlayCoupons with
     * chooseType 0; with no such coupon both fields stay null.
     */
    public final void selectOverlayCoupon() {
        selectedCoupon = null;
        selectedCouponCode = null;
        ListCouponOutput couponOutputData = cartsAccount.getSettleUserCouponVO();
        if ((couponOutputData == null) || CollectionUtils.isEmpty(couponOutputData.getChooseOverlayCoupons())) {
            return;
        }
        for (CouponOutput couponOutput : couponOutputData.getChooseOverlayCoupons()) {
            if (couponOutput.getChooseType() == 0) {
                selectedCoupon = couponOutput;
                selectedCouponCode = couponOutput.getCouponCode();
                return;
            }
        }
    }

    /**
     * Takes the add-more goods out of the list if present; without an offer it does nothing.
     */
    public final void removeSelectedGoods(List<GoodsOrderInfoOutput> goodsList) {
        if (goodsOrderInfo == null) {
            return;
        }
        goodsList.remove(goodsOrderInfo);
    }

    /**
     * Without a settlement or an address the page just exits. Otherwise the flag is set before the
     * request, so a second back press while it is pending exits straight away. The request sends
     * free-shipping status, coupons, address, subtotal and reward points. An error shows the plain
     * leave dialog, and an empty reply exits.
     */
    public void requestRetainPopup() {
        if ((cartsAccount == null) || (addressDetail == null)) {
            exitPage();
            return;
        }
        retainPopupRequested = true;
        RetainPopupInput retainPopupInput = new RetainPopupInput();
        retainPopupInput.setFreeShipping(cartsAccount.isFreeShipping());
        if (cartsAccount.getSettleUserCouponVO() != null) {
            retainPopupInput.setChooseOverlayCoupons(cartsAccount.getSettleUserCouponVO().getChooseOverlayCoupons());
            retainPopupInput.setChoosenConpons(cartsAccount.getSettleUserCouponVO().getChoosenConpons());
        }
        retainPopupInput.setAddressDetailData(addressDetail);
        retainPopupInput.setSubtotal(cartsAccount.getSubtotal());
        retainPopupInput.setRewardPointsAmount(cartsAccount.getRewardPointsAmount());
        API.retainPopUps(this, retainPopupInput, new ResponseListener<JsonResponse<RetainPopupOutput>>() {
            @Override
            public void onError(HError error) {
                showLeaveDialog();
            }

            @Override
            public void onSuccess(JsonResponse response) {
                if ((response == null) || (response.getData() == null)) {
                    exitPage();
                    return;
                }
                retainPopupOutput = (RetainPopupOutput) response.getData();
                showRetainPopup((RetainPopupOutput) response.getData());
            }
        });
    }

    /**
     * Type 2 shows the coupon dialog, whose submit places the order, and re-prices with source 4
     * so that the dialog and page show the updated amounts. Type 1 shows the retain dialog, whose
     * back action exits. Any other type exits at once.
     */
    public final void showRetainPopup(RetainPopupOutput retainPopupOutput) {
        if (retainPopupOutput.getType() == 2) {
            issueCouponDialog = new OCIssueCouponDialog(NewReviewOrderActivity.this, retainPopupOutput, cartsAccount);
            issueCouponDialog.setIssueCouponListener(new OCIssueCouponDialog.IssueCouponListener() {
                @Override
                public void onSubmit() {
                    placeOrder();
                }
            });
            issueCouponDialog.show();
            refreshOrderAmount(4, addressDetail);
            return;
        }
        if (retainPopupOutput.getType() == 1) {
            OCRetainDialog retainDialog = new OCRetainDialog(NewReviewOrderActivity.this, retainPopupOutput, cartsAccount);
            retainDialog.setRetainListener(new OCRetainDialog.RetainListener() {
                @Override
                public void onBack() {
                    exitPage();
                }
            });
            retainDialog.show();
            return;
        }
        exitPage();
    }

    /**
     * A buy-now checkout without pod detail puts its goods back into the cart before closing; the
     * add-to-cart request is asynchronous, so the page may close before it finishes.
     */
    public final void exitPage() {
        if (buyNow && TextUtils.isEmpty(podDetail)) {
            // 如果是立即购买，离开结算页时，需要加购
            addToCart();
        }
        super.finish();
    }

    /**
     * Removes the pending auto-hide so the runnable cannot touch views after the page is gone;
     * handler is null when initData finished early.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(hideRewardTipRunnable);
        }
        EventBus.getDefault().unregister(this);

    }

    /**
     * Handles address add, select and edit events by swapping the address into its row and
     * re-pricing with source 1. Type 66 re-prices the current address, and a refresh event
     * re-prices or disables ordering. Deleting the shown address puts back the placeholder, and a
     * coupon-code update re-prices with source 5.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event == null) {
            return;
        }
        if (event.getType() == AreaEvent.ADD_DATA_SUCCESS || event.getType() == AreaEvent.SELECT_ADDRESS || event.getType() == AreaEvent.EDIT_SUCCESS) {
            if (event.getData() != null && adapter != null) {
                if (event.getType() == AreaEvent.ADD_DATA_SUCCESS) {
                    addressUpdated = true;
                }
                // The incoming address is applied unless the event type is 61 while both the
                // current and incoming addresses carry ids that differ.
                if (addressDetail == null || event.getType() != 61 || (addressDetail.getId() == null || addressDetail.getId().equals(((AddressOutput) event.getData()).getId()))) {
                    AddressOutput data = (AddressOutput) event.getData();
                    // Keeping the same country code lets the next rebuild reuse the payment
                    // channels already loaded instead of fetching them again.
                    if (addressDetail != null && TextUtils.equals(addressDetail.getCountryCode(), data.getCountryCode())) {
                        skipAmountRefresh = true;
                    }
                    addressDetail = (AddressOutput) event.getData();
                    List<ReviewOrderItem> items = adapter.getData();
                    // Only the first address row is touched: a placeholder becomes a real address
                    // row, and an existing address row just gets the new data.
                    for (MultiItem item : items) {
                        if (item.getItemType() == ReviewOrderItem.REVIEW_ORDER_EMPTY_ADDRESS) {
                            item.setItemType(ReviewOrderItem.REVIEW_ORDER_ADDRESS);
                            item.setData(addressDetail);
                            break;
                        } else if (item.getItemType() == ReviewOrderItem.REVIEW_ORDER_ADDRESS) {
                            item.setData(addressDetail);
                            break;
                        }
                    }
                    // The re-price is asynchronous, so the address is also stored on the current
                    // cartsAccount at once for anything that reads it before the response arrives.
                    refreshOrderAmount(1, addressDetail);
                    cartsAccount.setAddressDetailData(addressDetail);
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (event.getType() == 66) {
            refreshOrderAmount(1, addressDetail);
            cartsAccount.setAddressDetailData(addressDetail);
            adapter.notifyDataSetChanged();
        } else if (event.getType() == ReviewOrderEvent.REVIEW_ORDER_REFRESH) {
            if (event.getData() != null) {
                // The event data must be a Boolean; true re-prices, and false disables the submit
                // button with a grey background until the page is rebuilt.
                if ((boolean) event.getData()) {
                    refreshOrderAmount(4, addressDetail);
                } else {
                    placeOrderButton.setEnabled(false);
                    placeOrderButton.setBackgroundResource(DrawableIds.corner_bbbbbb);
                }
            }

        } else if (event.getType() == AreaEvent.DELETE_DATA_SUCCESS) {
            // Only a deletion of the address shown on the page switches its row back to the empty
            // placeholder; other deletions are ignored.
            if (addressDetail != null && event.getData() != null && adapter != null && event.getData().equals(addressDetail.getId())) {
                ReviewOrderItem<Object> addressItem = new ReviewOrderItem<>(ReviewOrderItem.REVIEW_ORDER_EMPTY_ADDRESS);
                addressItem.setData("address");
                List<ReviewOrderItem> items = adapter.getData();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getItemType() == ReviewOrderItem.REVIEW_ORDER_ADDRESS) {
                        items.set(i, addressItem);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        } else if (event.getType() == ReviewOrderEvent.UPDATE_COUPON_CODE) {
            refreshOrderAmount(5, addressDetail);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the missing-address view when the user comes back to this page (not on the first
        // resume) with no address. It is skipped when an address was added in the meantime or when
        // this is the only activity counted.
        if (!firstResume && addressMissing && BaseActivity.activityCount != 1 && !addressUpdated) {
            AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.SHOW_OC_ADDRESS, new HashMap());
        }
        firstResume = false;
    }
}

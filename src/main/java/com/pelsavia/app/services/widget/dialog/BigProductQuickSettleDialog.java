/*
 * A bottom-anchored checkout dialog for buying one product at once. The user picks a SKU, a
 * quantity, a delivery address and a payment channel; the dialog asks the server for a
 * quick-settle price and then submits an order. The constructor seeds SKU state from the product
 * data and fetches the user's valid address. Address results and address events, SKU selections,
 * quantity changes and the fail dialog's confirm all call getQuickSettleData. A successful result
 * there replaces pricingInfo, redraws the price text and reloads the payment channels. addOrder
 * reads the shared fields currentSelectSku, currentNum, currentAddress, pricingInfo and
 * paymentChannelOutput, and EventBus delivers address events between show and onStop.
 */
package com.pelsavia.app.services.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.AppsFlyerLib;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.event.ProductDetailEvent;
import com.pelsavia.app.api.input.GoodsOrderInput;
import com.pelsavia.app.api.output.AddressOutput;
import com.pelsavia.app.api.output.CartsAccountsOutput;
import com.pelsavia.app.api.output.ContentDataOutput;
import com.pelsavia.app.api.output.GoodsBaseInfoOutput;
import com.pelsavia.app.api.output.GoodsCouponOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.GoodsOrderOutput;
import com.pelsavia.app.api.output.GoodsSkuOutput;
import com.pelsavia.app.api.output.ImageBaseInfo;
import com.pelsavia.app.api.output.PaymentH5ChannelOutput;
import com.pelsavia.app.api.output.PricingInfoOutput;
import com.pelsavia.app.api.output.ProductAllInfo;
import com.pelsavia.app.api.output.PropertyChildOutput;
import com.pelsavia.app.api.output.QuickSettleInput;
import com.pelsavia.app.api.output.QuickSettleOutput;
import com.pelsavia.app.api.output.SinglePropertyOutput;
import com.pelsavia.app.api.output.UserShopFirstOrderOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.ClickControlUtil;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.AddCartConfirmCallback;
import com.pelsavia.app.services.callback.DataCallback;
import com.pelsavia.app.services.callback.FailDataCallback;
import com.pelsavia.app.services.callback.PraiseCallback;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.callback.SuccessDataCallback;
import com.pelsavia.app.services.entity.PrePageInfo;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.CartSettleAccountsManager;
import com.pelsavia.app.services.manager.LoadConfigManager;
import com.pelsavia.app.services.ui.adapter.PaymentChannelAdapter;
import com.pelsavia.app.services.ui.adapter.PaymentUnSupportChannelAdapter;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.utils.ProductDetailImageUtils;
import com.pelsavia.app.services.utils.PropertyPreviewUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.widget.ProductNumberView;
import com.pelsavia.app.services.widget.ProductSinglePropertyBigImageNewView;
import com.pelsavia.app.services.widget.ProductSkuView;
import com.pelsavia.app.services.widget.adapter.BigPropertyImageAdapter;
import com.pelsavia.app.services.widget.view.GoodsDetailCountDownView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BigProductQuickSettleDialog extends BaseDialog {

    private AddCartConfirmCallback addCartConfirmCallback;

    private DataCallback<GoodsOrderInfoOutput> addCartSuccessCallback;
    private NestedScrollView scrollView;
    private RecyclerView propertyImageRecyclerView;
    private RecyclerView supportMethodsRecyclerView;
    private RecyclerView unsupportMethodsRecyclerView;
    private BigPropertyImageAdapter bigPropertyImageAdapter;
    private RelativeLayout rlGoodsInfo, addressContainer;
    private ProductSkuView productSkuView;
    private ImageView goodsImage, ivNotifyClose, ivUnsupportArrow;
    private TextView priceView, discountView, tvGoodsName, continueButton, tvOnlyNum, tvOnlyNumConfirm, tvAtLeastLimit,
            tvHintContent, tvEmptyAddress, addressInfo, addressName, addressPhone, payCity, tvPreSaleTag, tvSaveMoney,
            freeShipping, tvVipReturnCredit;
    private ProductNumberView productNumber;
    private DataCallback<HError> addCartErrorCallback;
    private ProductSinglePropertyBigImageNewView productSinglePropertyBigImageNewView;
    private RelativeLayout rlHintLayout, rlUnSupportMethods;
    private ImageView ivVipReturnCredit;

    /**
     * Maps each SKU's property ids, joined with ":" in the SKU's own order, to that SKU's stock.
     * For example, a SKU with properties [11, 42] and stock 7 gives the key "11:42" with value 7.
     * The map is filled by generateStockMap before createSkuView passes it to ProductSkuView.
     */
    private Map<String, Integer> skuStockMap = new HashMap<>();
    /**
     * Maps a property group's global id to the child property id chosen in that group.
     * getCurrentSelectSku only resolves a SKU when this map holds one entry per group. The same
     * map object is passed to ProductSkuView and to PropertyPreviewUtils, so those calls see the
     * current selection.
     */
    private Map<Long, Long> currentSelectPropertyMap = new HashMap<>();
    private int propertySize;
    /**
     * Holds the first goods image. It is used whenever the selected SKU has no image of its own,
     * both for the header picture and for the order line.
     */
    private String mainUrl = null;
    private AddressOutput currentAddress;

    private ProductAllInfo productAllInfo;
    private LinearLayout llConfirm;
    /**
     * Holds the quantity to order. It starts at 1, is raised to the SKU's minimum purchase
     * quantity when that is positive, and is replaced by each ProductNumberView change; every
     * quick-settle request and order line sends it.
     */
    private int currentNum = 1;
    /**
     * Holds the images of the first-group child property that the selected SKU uses, or null.
     * generateSkuData uses it to size the big property images.
     */
    private List<String> currentSelectSkuPropertyBigImageList;
    private LinearLayout llAddress, llVipReturnCredit, llPayChannel, llUnSupportMethods,ll_big_vip;
    private GoodsSkuOutput currentSelectSku;
    private GoodsBaseInfoOutput goodsBaseInfoOutput;
    /**
     * Starts as the goods detail pricing converted by getQuickSettleInfo, so the first render has
     * amounts. It is replaced only when a quick-settle reply has invalidOperationType 0. It stays
     * null when the product has no pricing info or the conversion fails, and addOrder then refuses
     * to submit.
     */
    private QuickSettleOutput pricingInfo;
    private GoodsDetailCountDownView countDownTimer;

    private PaymentChannelAdapter adapter;
    private PaymentUnSupportChannelAdapter paymentUnSupportChannelAdapter;
    private List<PaymentH5ChannelOutput> paymentChannelOutputList;

    private GoodsOrderInfoOutput goodsOrderInfoOutput;
    /**
     * Filled asynchronously by the Firebase instance id task. If addOrder runs before the task
     * finishes, the id is simply left out of the order's afInfo map.
     */
    private String firebaseId;
    /**
     * Holds the untyped payment channel response exactly as received. It is passed unchanged into
     * the settle data, so it still contains any Google Pay entry that initGooglePay removed from
     * the typed list.
     */
    private Object originPaymentChannelOutputList;

    /**
     * Holds the image shown in the header, either the SKU image or mainUrl. Tapping the header
     * image previews this URL alone.
     */
    private String currentImg;
    private boolean isHasBigImage;
    private boolean isFromQuickAdd;
    private int quickAddCartVersion;
    /**
     * Holds the payment channel currently chosen. It is set from the response's default (or the
     * first channel), moved by updateChannel when the default is removed, and replaced by the
     * adapter's select callback.
     */
    private PaymentH5ChannelOutput paymentChannelOutput;
    private PaymentH5ChannelOutput googlePayOutput;

    /**
     * Comes from the constructor. When false, initGooglePay removes the Google Pay entry from the
     * typed channel list before the adapters are built.
     */
    private boolean isGooglePayReady;
    private boolean enableExternalShowMessage;

    /**
     * 是否启用外面显示弹窗
     */
    public void setEnableExternalShowMessage(boolean enableExternalShowMessage) {
        this.enableExternalShowMessage = enableExternalShowMessage;
    }


    /**
     * The call order matters here. goodsBaseInfoOutput must be extracted before initData, which
     * reads it throughout. initEvent runs last so its listeners attach to views that are already
     * bound. productAllInfo and its GoodsBaseDetailOutput must be non-null, or the goods info
     * lookup throws.
     */
    public BigProductQuickSettleDialog(Activity context, ProductAllInfo productAllInfo, boolean isGooglePayReady) {
        super(context, Gravity.BOTTOM);
        setFullWidthScreen();
        this.productAllInfo = productAllInfo;
        this.goodsBaseInfoOutput = productAllInfo.getGoodsBaseDetailOutput().getGoodsInfo();
        this.isGooglePayReady = isGooglePayReady;
        initData();
        initEvent();
    }

    private void getPaymentChannelData() {

        //获取国家信息
        String country = getUser().getCountry();
        // The country is resolved step by step. It starts from the user's country; a non-empty
        // address country name overrides it, and a non-empty address country code overrides that.
        // If the result is still empty, the system country is used. For example, a user country DE
        // with an address named France and coded FR yields FR.
        if (currentAddress != null && !TextUtils.isEmpty(currentAddress.getCountryName())) {
            country = currentAddress.getCountryName();
        }
        if (currentAddress != null && !TextUtils.isEmpty(currentAddress.getCountryCode())) {
            country = currentAddress.getCountryCode();
        }
        if (TextUtils.isEmpty(country)) {
            country = getUser().getSystemCountry();
        }

        String userId = String.valueOf(getUser().getUserId());
        String currency = null;
        // The client currency is used when it is non-empty; otherwise the request falls back to
        // EUR.
        if (getUser() != null && getUser().getClientInfo() != null && !TextUtils.isEmpty(getUser().getClientInfo().getCurrency())) {
            currency = getUser().getClientInfo().getCurrency();
        } else {
            currency = "EUR";
        }
        // The amount defaults to zero. This method is only called from a type 0 quick-settle reply
        // right after pricingInfo is assigned, which the getPaymentControlType argument below
        // relies on.
        BigDecimal amount = new BigDecimal(0);

        if (pricingInfo != null) {
            amount = pricingInfo.getPayAmount();
        }
        API.paymentH5Channel(context, country, userId, amount, currency, 3,pricingInfo.getPaymentControlType(), new ResponseListener<JsonResponse<Object>>() {
            @Override
            public void onSuccess(JsonResponse<Object> resp) {

                LogUtils.d("paymentH5Channel data = " + new Gson().toJson(resp.getData()));
                // The untyped response data is serialized and parsed again, so Gson can build
                // typed PaymentH5ChannelOutput objects through the TypeToken. The objects in the
                // typed list are therefore separate from the raw data kept below.
                String json = new Gson().toJson(resp.getData());
                if (resp.getData() != null) {
                    llPayChannel.setVisibility(View.VISIBLE);
                    List<PaymentH5ChannelOutput> paymentH5ChannelOutputs = new Gson().fromJson(json, new TypeToken<List<PaymentH5ChannelOutput>>() {
                    }.getType());
                    // The raw data is kept so addOrder can hand the full channel list to the
                    // payment step, independent of later edits to the typed list.
                    originPaymentChannelOutputList = resp.getData();
                    // Picks the first channel marked isDefault == 1; later defaults are ignored.
                    // If none is marked, the first channel, when there is one, is promoted to
                    // default so a channel is preselected.
                    boolean isFinish = false;
                    for (PaymentH5ChannelOutput paymentH5ChannelOutput : paymentH5ChannelOutputs) {
                        if (isFinish) {
                            break;
                        }
                        if (paymentH5ChannelOutput.getIsDefault() == 1) {
                            isFinish = true;
                        } else {
                            isFinish = false;
                        }
                        if (isFinish) {
                            paymentChannelOutput = paymentH5ChannelOutput;
                        }
                    }
                    if (!isFinish && !paymentH5ChannelOutputs.isEmpty()) {
                        paymentH5ChannelOutputs.get(0).setIsDefault(1);
                        paymentChannelOutput = paymentH5ChannelOutputs.get(0);
                    }
                    // initGooglePay runs first so it can drop an unready Google Pay entry from the
                    // list, and move the default flag, before buildPaymentChannel splits the list
                    // into the two adapters.
                    initGooglePay(paymentH5ChannelOutputs);
                    buildPaymentChannel(paymentH5ChannelOutputs);
                } else {
                    llPayChannel.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(HError error) {
                // A failed request hides the whole payment section, exactly as a null payload
                // does.
                llPayChannel.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Splits the channels by their hidden flag. Channels with hidden 0 go into the selectable
     * adapter and channels with hidden 1 into the collapsible unsupported list; any other value
     * lands in neither. Both adapters are rebuilt on every successful quick-settle, so the chosen
     * channel survives only through paymentChannelOutput. An empty or null list leaves the
     * previous adapters in place.
     */
    private void buildPaymentChannel(List<PaymentH5ChannelOutput> paymentChannelOutputs) {

        if (paymentChannelOutputs == null || paymentChannelOutputs.isEmpty()) {
            return;
        }

        List<PaymentH5ChannelOutput> supportChannelList = getValidList(paymentChannelOutputs, 0);
        List<PaymentH5ChannelOutput> unsupportChannelList = getValidList(paymentChannelOutputs, 1);

        supportMethodsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PaymentChannelAdapter(supportChannelList);
        // Selecting a row only updates paymentChannelOutput; addOrder reads that field when it
        // builds the settle data.
        adapter.addSelectCallback(new SelectCallback<PaymentH5ChannelOutput>() {
            @Override
            public void select(PaymentH5ChannelOutput data) {
                paymentChannelOutput = data;
            }
        });

        supportMethodsRecyclerView.setAdapter(adapter);


        unsupportMethodsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The unsupported list gets a fresh adapter on every rebuild. It also starts collapsed,
        // even if the user had expanded it earlier.
        paymentUnSupportChannelAdapter = new PaymentUnSupportChannelAdapter(new ArrayList<>());
        unsupportMethodsRecyclerView.setAdapter(paymentUnSupportChannelAdapter);
        unsupportMethodsRecyclerView.setVisibility(View.GONE);
        // The unsupported header is shown only when at least one hidden channel exists; otherwise
        // the adapter is cleared with null.
        if (CollectionUtils.isNotEmpty(unsupportChannelList)) {
            rlUnSupportMethods.setVisibility(View.VISIBLE);
            paymentUnSupportChannelAdapter.setNewData(unsupportChannelList);
        } else {
            rlUnSupportMethods.setVisibility(View.GONE);
            paymentUnSupportChannelAdapter.setNewData(null);
        }

        // Tapping the header toggles the unsupported list between hidden and shown, and swaps the
        // arrow between right-pointing and down-pointing to match.
        llUnSupportMethods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (unsupportMethodsRecyclerView.getVisibility() == View.VISIBLE) {
                    unsupportMethodsRecyclerView.setVisibility(View.GONE);
                    ivUnsupportArrow.setImageResource(R.mipmap.icon_arrow_right);
                } else {
                    unsupportMethodsRecyclerView.setVisibility(View.VISIBLE);
                    ivUnsupportArrow.setImageResource(R.mipmap.icon_arrow_black_down);
                }
            }
        });
    }

    /**
     * Returns a new list holding, in their original order, the channels whose hidden flag equals
     * the argument. It is empty when none match, and the input list is never modified.
     */
    private List<PaymentH5ChannelOutput> getValidList(List<PaymentH5ChannelOutput> paymentH5ChannelOutputs, int hidden) {

        List<PaymentH5ChannelOutput> paymentH5ChannelOutputList = new ArrayList<>();

        for (PaymentH5ChannelOutput paymentH5ChannelOutput : paymentH5ChannelOutputs) {
            if (hidden == paymentH5ChannelOutput.getHidden()) {
                paymentH5ChannelOutputList.add(paymentH5ChannelOutput);
            }
        }
        return paymentH5ChannelOutputList;
    }


    /**
     * Builds the single order line from the selected SKU and currentNum, overwriting the previous
     * line that analyse later reads. currentSelectSku must be non-null. The image falls back to
     * mainUrl, the price is set only when the SKU has price info, and the product's invoke chain
     * is copied through.
     */
    private void createGoodsOrderInfo() {

        goodsOrderInfoOutput = new GoodsOrderInfoOutput();
        goodsOrderInfoOutput.setGoodsId(String.valueOf(goodsBaseInfoOutput.getGoodsId()));
        goodsOrderInfoOutput.setGoodsName(goodsBaseInfoOutput.getGoodsName());

        if (!TextUtils.isEmpty(currentSelectSku.getSkuImage())) {
            goodsOrderInfoOutput.setImgUrl(currentSelectSku.getSkuImage());
        } else {
            goodsOrderInfoOutput.setImgUrl(mainUrl);
        }

        goodsOrderInfoOutput.setSkuId(currentSelectSku.getSkuId());
        goodsOrderInfoOutput.setSkuName(currentSelectSku.getSkuName());
        goodsOrderInfoOutput.setStock(currentSelectSku.getStock());
        goodsOrderInfoOutput.setMinPurchaseQuantity(currentSelectSku.getMinPurchaseQuantity());

        if (currentSelectSku.getGoodsPriceInfo() != null) {
            goodsOrderInfoOutput.setPrice(currentSelectSku.getGoodsPriceInfo().getPrice());
        }
        goodsOrderInfoOutput.setNum(currentNum);
        goodsOrderInfoOutput.setInvokeChain(productAllInfo.getGoodsBaseDetailOutput().getInvokeChain());
    }

    public void addAddCartErrorCallback(DataCallback<HError> dataCallback) {
        addCartErrorCallback = dataCallback;
    }

    public void setAddCartSuccessCallback(DataCallback<GoodsOrderInfoOutput> dataCallback) {
        addCartSuccessCallback = dataCallback;
    }

    public void setAddCartConfirmCallback(AddCartConfirmCallback addCartConfirmCallback) {
        this.addCartConfirmCallback = addCartConfirmCallback;
    }

    /**
     * Looks for the first channel whose product type is exactly "Google Pay" and remembers it in
     * googlePayOutput. If the device reported it was not ready, that channel is passed to
     * updateChannel for removal. Any exception thrown while doing so is printed and swallowed, and
     * the list is not touched again.
     */
    private void initGooglePay(List<PaymentH5ChannelOutput> paymentH5ChannelOutputs) {

        if (CollectionUtils.isEmpty(paymentH5ChannelOutputs)) {
            return;
        }

        try {
            for (PaymentH5ChannelOutput paymentH5ChannelOutput : paymentH5ChannelOutputs) {
                if ("Google Pay".equals(paymentH5ChannelOutput.getProductType())) {
                    googlePayOutput = paymentH5ChannelOutput;
                    if (!isGooglePayReady) {
                        LogUtils.d("isReady ===== " + isGooglePayReady);
                        updateChannel(paymentH5ChannelOutputs, paymentH5ChannelOutput);
                    }
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the channel from the typed list. If the removed channel was the default, the new
     * first entry becomes the default and the selection, so a channel stays preselected. The
     * adapter is then given the shortened list.
     */
    private void updateChannel(List<PaymentH5ChannelOutput> paymentH5ChannelOutputs, PaymentH5ChannelOutput paymentH5ChannelOutput) {
        paymentH5ChannelOutputs.remove(paymentH5ChannelOutput);
        if (paymentH5ChannelOutput.getIsDefault() == 1) {
            paymentH5ChannelOutputs.get(0).setIsDefault(1);
            paymentChannelOutput = paymentH5ChannelOutputs.get(0);
        }
        adapter.setNewData(paymentH5ChannelOutputs);
    }

    @SuppressLint("MissingPermission")
    private void initData() {

        // The Firebase app instance id arrives asynchronously; only a successful task stores it,
        // and a failure leaves firebaseId null.
        FirebaseAnalytics.getInstance(context).getAppInstanceId().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (task.isSuccessful()) {
                    firebaseId = task.getResult();
                }
            }
        });

        // isHasBigImage is computed from the first property group only. It is true when every
        // child in that group carries at least one image.
        if (CollectionUtils.isNotEmpty(goodsBaseInfoOutput.getPropertyInfos())) {
            if (CollectionUtils.isNotEmpty(goodsBaseInfoOutput.getPropertyInfos().get(0).getPropertyDetailInfos())) {
                isHasBigImage = isContainImageUrl(goodsBaseInfoOutput.getPropertyInfos().get(0).getPropertyDetailInfos());
            }
        }

        quickAddCartVersion = LoadConfigManager.getInstance().getQuickAddCartVersion();

        // Converts the detail page's pricing into the quick-settle shape, so price fields and the
        // reward points row can render before the first quick-settle reply arrives.
        pricingInfo = getQuickSettleInfo(goodsBaseInfoOutput.getPricingInfo());

        List<String> goodsImages = goodsBaseInfoOutput.getGoodsImages();
        if (CollectionUtils.isNotEmpty(goodsImages)) {
            mainUrl = goodsImages.get(0);
        }
        // SKU state must exist before getValidAddress. Its callback always calls
        // getQuickSettleData with currentSelectSku, whether or not an address is found, and so
        // triggers the first price request.
        initSkuInfo();

        showHintView();

        getValidAddress(true);

    }

    /**
     * generateSkuData fills skuStockMap and currentSelectPropertyMap first, because createSkuView
     * hands both maps to ProductSkuView.
     */
    private void initSkuInfo() {
        generateSkuData();
        createSkuView();
    }

    private void createSkuView() {

        productSkuView.setData(productAllInfo.getPreName(), goodsBaseInfoOutput, skuStockMap, currentSelectPropertyMap, new SelectCallback<PropertyChildOutput>() {
            @Override
            public void select(PropertyChildOutput data) {
                // Returns null until every property group has a selection; the callback then
                // ignores the tap. Once a full match exists, the quantity is reset to the SKU's
                // minimum when that minimum is positive; otherwise the current quantity is kept.
                // The callback then requests a new price.
                GoodsSkuOutput currentSku = getCurrentSelectSku();
                if (currentSku == null) {
                    return;
                }
                isNeedRequest(currentSku);
                currentSelectSku = currentSku;
                if (currentSelectSku.getMinPurchaseQuantity() > 0) {
                    currentNum = currentSelectSku.getMinPurchaseQuantity();
                }
                currentSelectSkuPropertyBigImageList = getSelectPropertyBigImageList(currentSelectSku);

                getQuickSettleData(currentSelectSku);

            }
        });

        // Keeps the big-image property view that ProductSkuView created, so the preview callback
        // can push a selection back into it.
        this.productSinglePropertyBigImageNewView = productSkuView.getTempProductSinglePropertyBigImageNewView();
    }


    /**
     * Returns the position of the first child whose property id is among the selected values, or 0
     * when the list is empty or nothing matches. For example, children with ids [5, 8, 9] and a
     * selection map {1: 8} give 1.
     */
    private int getTabIndex(List<PropertyChildOutput> propertyChildOutputList) {
        int index = 0;
        if (CollectionUtils.isEmpty(propertyChildOutputList)) {
            return index;
        }
        PropertyChildOutput childOutput;
        for (int i = 0; i < propertyChildOutputList.size(); i++) {
            childOutput = propertyChildOutputList.get(i);
            if (currentSelectPropertyMap.containsValue(childOutput.getPropertyId())) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Copies the fields of PricingInfoOutput into a QuickSettleOutput by a Gson JSON round-trip.
     * Fields with matching JSON names carry over and the rest keep their defaults. Returns null on
     * null input or when parsing throws.
     */
    private QuickSettleOutput getQuickSettleInfo(PricingInfoOutput pricingInfoOutput) {
        if (pricingInfoOutput == null) {
            return null;
        }
        Gson gson = new Gson();
        String json = gson.toJson(pricingInfoOutput);
        try {
            return gson.fromJson(json, QuickSettleOutput.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void initEvent() {
        // Tapping the price or the savings line opens the summary dialog, which offers its own
        // path into addOrder.
        priceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSummaryDialog();
            }
        });

        tvSaveMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSummaryDialog();
            }
        });

        // Each quantity change stores the new count and asks for a fresh quick-settle price for
        // the current SKU.
        productNumber.setPraiseCallback(new PraiseCallback() {
            @Override
            public void praiseData(boolean isAdd, int num) {
                currentNum = num;
                getQuickSettleData(currentSelectSku);
            }
        });

        // Opens the full-screen preview of the first property group. It finds the first image
        // whose tabIndex equals the selected child's position and adds the tapped position to it.
        // For example, selected child 2, whose first image sits at index 6, with a tap on position
        // 1 opens the preview at index 7. Returning from the preview pushes the chosen child index
        // back into the big-image view.
        bigPropertyImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (CollectionUtils.isEmpty(goodsBaseInfoOutput.getPropertyInfos())) {
                    return;
                }
                if (CollectionUtils.isEmpty(goodsBaseInfoOutput.getPropertyInfos().get(0).getPropertyDetailInfos())) {
                    return;
                }
                List<ImageBaseInfo> imageBaseInfos = PropertyPreviewUtils.getFullImageBase(goodsBaseInfoOutput.getPropertyInfos().get(0), goodsBaseInfoOutput, currentSelectPropertyMap);

                if (CollectionUtils.isEmpty(imageBaseInfos)) {
                    return;
                }

                List<PropertyChildOutput> propertyChildOutputList = goodsBaseInfoOutput.getPropertyInfos().get(0).getPropertyDetailInfos();
                int tabIndex = getTabIndex(propertyChildOutputList);
                int clickIndex = 0;
                for (int i = 0; i < imageBaseInfos.size(); i++) {
                    if (imageBaseInfos.get(i).getTabIndex() == tabIndex) {
                        clickIndex = i;
                        break;
                    }
                }
                clickIndex = clickIndex + position;
                ActivityManager.productDialogPropertyPreviewActivity(new SelectCallback<Integer>() {
                    @Override
                    public void select(Integer data) {
                        if (productSinglePropertyBigImageNewView != null) {
                            List<PropertyChildOutput> childList = goodsBaseInfoOutput.getPropertyInfos().get(0).getPropertyDetailInfos();
                            if (CollectionUtils.isEmpty(childList)) {
                                return;
                            }
                            if (childList.size() >= data) {
                                PropertyChildOutput childOutput = childList.get(data);
                                if (childOutput != null) {
                                    productSinglePropertyBigImageNewView.setUpdateSelectStaus(childOutput, data);
                                }
                            }
                        }
                    }
                }, false, String.valueOf(goodsBaseInfoOutput.getGoodsId()),
                        goodsBaseInfoOutput.getGoodsName(), productAllInfo.getPreName(),
                        imageBaseInfos, clickIndex, 1,
                        goodsBaseInfoOutput.getProductType());
            }
        });

        // The tap is always logged. It navigates only when a route URL exists, and uses the
        // invoke-chain variant whenever the product detail output is available.
        tvPreSaleTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_PRE_SALE_TIP, new HashMap<String, Object>());
                if (goodsBaseInfoOutput != null && goodsBaseInfoOutput.getExtensionInfoVO() != null) {
                    if (!TextUtils.isEmpty(goodsBaseInfoOutput.getExtensionInfoVO().getRouteUrl())) {
                        if (productAllInfo == null || productAllInfo.getGoodsBaseDetailOutput() == null) {
                            SkipRouteUtils.skipRoute(goodsBaseInfoOutput.getExtensionInfoVO().getRouteUrl());
                        } else {
                            SkipRouteUtils.skipWebUrlWithInvokeChain(goodsBaseInfoOutput.getExtensionInfoVO().getRouteUrl(), productAllInfo.getGoodsBaseDetailOutput().getInvokeChain());
                        }

                    }
                }
            }
        });

        // Opens the address list, passing the current address id, or 0 when no address is set yet,
        // so the list can mark the one in use.
        addressContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                analyseFillAddress(AnalyseSPMEnums.CLICK_BUY_NOW_ADD_ADDRESS);

                long addressId = 0;
                if (currentAddress != null) {
                    addressId = currentAddress.getId();
                }

                analyseAddress(AnalyseSPMEnums.CLICK_GD_SETTLE_ADDRESS, currentAddress != null ? true : false);
                ActivityManager.mineAddress(13, 2, addressId);

            }
        });

        // Both analytics events fire for every tap, but the add-address screen opens only for a
        // logged-in user.
        tvEmptyAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                analyseFillAddress(AnalyseSPMEnums.CLICK_BUY_NOW_ADD_ADDRESS);
                analyseAddress(AnalyseSPMEnums.CLICK_GD_SETTLE_ADDRESS, currentAddress != null ? true : false);

                if (App.getInstance().getUser_2().getIsLogin()) {
                    ActivityManager.addAddress(1, null, 12, 6, true, null);
                }
            }
        });


        llConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addOrder();
                // analyse reads the line that createGoodsOrderInfo built inside addOrder. When
                // addOrder returns before building it, analyse gets the previous line, or null on
                // the first attempt, and then logs nothing.
                analyse("bno", goodsOrderInfoOutput);
            }
        });

        ivNotifyClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlHintLayout.setVisibility(View.GONE);
                analyseHint();
            }
        });

        // Previews only the current header image. A tap does nothing while currentImg is empty.
        goodsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(currentImg)) {
                    return;
                }
                ArrayList<String> images = new ArrayList<>();
                images.add(currentImg);
                ActivityManager.photoPreview(0, images);
            }
        });
    }


    /**
     * Does nothing for a null SKU. The address id is sent only when an address is known. The
     * reply's invalidOperationType decides the outcome: 0 accepts the pricing, shows the price
     * rows, redraws the base info and reloads the channels; 1 disables confirm and shows the
     * reason on the button; 2 toasts the reason, asks the detail page to refresh and closes. A
     * null reply or any other type changes nothing.
     */
    private void getQuickSettleData(GoodsSkuOutput skuOutput) {

        if (skuOutput == null) {
            return;
        }
        QuickSettleInput quickSettleInput = new QuickSettleInput();
        if (currentAddress != null) {
            quickSettleInput.setAddressId(currentAddress.getId());

        }
        quickSettleInput.setGoodsId(goodsBaseInfoOutput.getGoodsId());
        quickSettleInput.setNum(currentNum);
        quickSettleInput.setSkuId(skuOutput.getSkuId());

        API.quickSettle(context, quickSettleInput, new ResponseListener<JsonResponse<QuickSettleOutput>>() {
            @Override
            public void onSuccess(JsonResponse<QuickSettleOutput> resp) {

                if (resp == null || resp.getData() == null) {
                    return;
                }
                QuickSettleOutput quickSettleOutput = resp.getData();

                if (quickSettleOutput.getInvalidOperationType() == 0) {
                    pricingInfo = quickSettleOutput;
                    priceView.setVisibility(View.VISIBLE);
                    tvSaveMoney.setVisibility(View.VISIBLE);
                    freeShipping.setVisibility(View.VISIBLE);
                    ll_big_vip.setVisibility(View.VISIBLE);
                    tvGoodsName.setVisibility(View.GONE);
                    // With selectAll false, initBaseInfo draws the price, savings and shipping
                    // texts. It also re-enables the confirm button from stock, which undoes an
                    // earlier type 1 disable.
                    initBaseInfo(currentSelectSku.getSkuImage(), currentSelectSku.getMinPurchaseQuantity(), currentSelectSku.getStock(), false);
                    getPaymentChannelData();

                } else if (quickSettleOutput.getInvalidOperationType() == 1) {
                    // The grey background pairs with the disabled state; the reason text replaces
                    // the pay label until a later type 0 reply restores it.
                    llConfirm.setEnabled(false);
                    llConfirm.setBackgroundResource(R.drawable.corner_999999_8);
                    tvOnlyNumConfirm.setVisibility(View.GONE);
                    continueButton.setText(quickSettleOutput.getInvalidReason());
                    countDownTimer.setVisibility(View.GONE);

                    priceView.setVisibility(View.GONE);
                    tvSaveMoney.setVisibility(View.GONE);
                    freeShipping.setVisibility(View.GONE);
                    ll_big_vip.setVisibility(View.GONE);
                    tvGoodsName.setVisibility(View.VISIBLE);
                    tvGoodsName.setText(goodsBaseInfoOutput.getGoodsName());


                } else if (quickSettleOutput.getInvalidOperationType() == 2) {
                    ToastUtils.showCustomToast(quickSettleOutput.getInvalidReason());
                    EventBus.getDefault().post(new ProductDetailEvent(ProductDetailEvent.PRODUCT_DETAIL_REFRESH));
                    dismiss();
                }

            }
        });

    }

    /**
     * Replaces the first item decoration with a new one. Unless single is set, the first item gets
     * 10dp of left spacing and every item gets 6dp of right spacing; with single, all offsets stay
     * at zero. Removing first keeps decorations from piling up on repeated calls.
     */
    private void updateMargin(boolean single) {
        if (propertyImageRecyclerView.getItemDecorationCount() >= 1) {
            propertyImageRecyclerView.removeItemDecorationAt(0);
        }
        propertyImageRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int itemPosition = parent.getChildAdapterPosition(view);
                if (!single) {
                    if (itemPosition == 0) {
                        outRect.left = SizeUtils.dp2px(10f);
                    }
                    outRect.right = SizeUtils.dp2px(6f);

                }
            }
        });
    }

    /**
     * The guards run in order: a fast repeat click, then a missing address (toast, scroll to top,
     * shake the add-address text), then an address carrying an invalid reason (dialog), then a
     * missing email. Only after all of these are the checkout log, the order line and the pricing
     * check done. The order is submitted through CartSettleAccountsManager with both the server
     * input and the settle data.
     */
    private void addOrder() {
        if (ClickControlUtil.isFastClick()) {
            return;
        }

        if (currentAddress == null) {
            ToastUtils.showLong(R.string.fill_in_address);
            scrollView.scrollTo(0, 0);
            shakeFourTimes(tvEmptyAddress);
            return;
        }

        if (!TextUtils.isEmpty(currentAddress.getInvalidAddressReason())) {
            new InvalidAddressDialog(context, currentAddress).show();
            return;
        }

        if (StringUtils.isEmpty(currentAddress.getEmail())) {
            ToastUtils.showLong(R.string.order_confirm_tip);
            return;
        }

        Map<String, Object> params = new HashMap<>();
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.OC_CHECKOUT, paramMap);
        GoodsOrderInput goodsOrderInput = new GoodsOrderInput();

        List<GoodsOrderInfoOutput> data = new ArrayList<>();
        createGoodsOrderInfo();
        data.add(goodsOrderInfoOutput);

        // data always holds the one line built just above, so this check in effect stops
        // submission when pricingInfo is still null.
        if (CollectionUtils.isEmpty(data) || pricingInfo == null) {
            ToastUtils.showLong(R.string.please_check_items);
            return;
        }
        goodsOrderInput.setGoodsVoList(data);
        // The amount, wallet amount, unclaimed coupon ids and points amount all come from the last
        // accepted quick-settle. The coupon and points values are sent only when a discount detail
        // exists.
        goodsOrderInput.setAmount(pricingInfo.getPayAmount());
        goodsOrderInput.setAddressDetailData(currentAddress);
        goodsOrderInput.setWalletEurPayAmount(pricingInfo.getWalletEurPayAmount());
        if (pricingInfo.getDiscountDetail() != null) {
            goodsOrderInput.setClaimingCouponIds(pricingInfo.getDiscountDetail().getUnclaimedCouponIds());
            goodsOrderInput.setPointsEurAmount(pricingInfo.getDiscountDetail().getPointsEurAmount());
        }

        // Mirrors the order for the payment step: the same line list, cash amount and address,
        // plus the chosen channel, the full raw channel list and the saved amount.
        CartsAccountsOutput cartsAccountsOutput = new CartsAccountsOutput();
        cartsAccountsOutput.setGoodsVoList(data);
        cartsAccountsOutput.setCashPayAmount(pricingInfo.getPayAmount());
        cartsAccountsOutput.setAddressDetailData(currentAddress);
        if (paymentChannelOutput != null) {
            cartsAccountsOutput.setPaymentChannelOutput(paymentChannelOutput);
        }

        if (originPaymentChannelOutputList != null) {
            cartsAccountsOutput.setPaymentChannelOutputList(originPaymentChannelOutputList);
        }
        cartsAccountsOutput.setScene(1);
        cartsAccountsOutput.setSaveMoney(pricingInfo.getSaveAmount());


        // Attribution ids are added only when non-empty, and afInfo is left unset when neither the
        // AppsFlyer nor the Firebase id is available.
        Map<String, String> map = new HashMap<>();
        String afId = AppsFlyerLib.getInstance().getAppsFlyerUID(context);
        if (!TextUtils.isEmpty(afId)) {
            map.put("appsflyerId", afId);
        }

        if (!TextUtils.isEmpty(firebaseId)) {
            map.put("firebaseId", firebaseId);
        }

        if (!map.isEmpty()) {
            goodsOrderInput.setAfInfo(map);
        }
        goodsOrderInput.setScene(1);
        // The Facebook anonymous device id is attached in its own map, and only when non-empty.
        String anonId = AppEventsLogger.getAnonymousAppDeviceGUID(context);
        if (!TextUtils.isEmpty(anonId)) {
            Map<String, String> facebookMap = new HashMap<>();
            facebookMap.put("anonId", anonId);
            goodsOrderInput.setFacebookInfo(facebookMap);
        }
        CartSettleAccountsManager.getInstance().addGoodsOrder(context, goodsOrderInput, cartsAccountsOutput, new SuccessDataCallback<GoodsOrderOutput>() {
            @Override
            public void callback(GoodsOrderOutput orderOutput) {
                // A null order skips the refresh event and the checkout analytics, but the dialog
                // still closes below.
                if (orderOutput != null) {
                    String showOrderId = orderOutput.getShowOrderId();
                    orderOutput.getOrderId();
                    BigDecimal payAmount = orderOutput.getAmount();
                    BigDecimal deliveryMoney = orderOutput.getDeliveryMoney();

                    EventBus.getDefault().post(new ProductDetailEvent(ProductDetailEvent.PRODUCT_DETAIL_REFRESH));

                    List<ContentDataOutput> contentDataOutputList = new ArrayList<>();
                    List<String> contents = new ArrayList<>();
                    // num sums the quantities of all lines. One line with quantity 3 gives num 3,
                    // and since there is only one content entry, is_single_goods is true.
                    int num = 0;
                    if (CollectionUtils.isNotEmpty(data)) {
                        for (GoodsOrderInfoOutput goodsOrderInfoOutput : data) {
                            contentDataOutputList.add(new ContentDataOutput(goodsOrderInfoOutput.getGoodsId(), goodsOrderInfoOutput.getSkuId(), goodsOrderInfoOutput.getNum()));
                            contents.add(goodsOrderInfoOutput.getGoodsId());
                            num = num + goodsOrderInfoOutput.getNum();
                        }
                    }

                    Gson gson = new Gson();
                    String content = gson.toJson(contentDataOutputList);
                    String content_id = gson.toJson(contents);


                    Map<String, Object> map = new HashMap<>();
                    map.put("currency", PayUtils.getCurrencyCode());
                    map.put("price", payAmount);
                    map.put("payAmount", payAmount);
                    map.put("orderId", showOrderId);

                    map.put("couponId", "");
                    map.put("shipping", deliveryMoney);
                    map.put("content", content);
                    map.put("content_id", content_id);
                    map.put("num", num);
                    map.put("event_id", showOrderId);

                    if (CollectionUtils.isNotEmpty(contentDataOutputList) && contentDataOutputList.size() > 1) {
                        map.put("is_single_goods", false);
                    } else {
                        map.put("is_single_goods", true);
                    }

                    AnalyseManager.getInstance().analyse(context, AnalyseEventEnums.CHECKOUT_EVENT, map);

                }
                dismiss();
            }
        }, new FailDataCallback<String>() {
            @Override
            public void callback(String s) {

                // An empty failure message is replaced with the generic order error. The fail
                // dialog's confirm then asks for a new quick-settle price.
                if (TextUtils.isEmpty(s)) {
                    s = context.getString(R.string.order_common_error);
                }
                showFailDialog(s);

            }
        });

    }


    @Override
    public int getLayoutResource() {
        return R.layout.dialog_big_product_quick_settle;
    }

    /**
     * Binds every view the dialog uses. The property image list scrolls horizontally and gets its
     * adapter here, because initEvent attaches a click listener to that adapter.
     */
    @Override
    public void initView(View view) {
        scrollView = (NestedScrollView) view.findViewById(R.id.sl_property_container);
        propertyImageRecyclerView = (RecyclerView) view.findViewById(R.id.big_image_recycler_view);
        propertyImageRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        bigPropertyImageAdapter = new BigPropertyImageAdapter();
        propertyImageRecyclerView.setAdapter(bigPropertyImageAdapter);
        rlGoodsInfo = (RelativeLayout) view.findViewById(R.id.goods_info);
        goodsImage = (ImageView) view.findViewById(R.id.iv_goodsImage);
        priceView = (TextView) view.findViewById(R.id.tv_price);

        discountView = (TextView) view.findViewById(R.id.tv_dialog_discount);
        tvGoodsName = (TextView) view.findViewById(R.id.tv_goods_name);
        productSkuView = (ProductSkuView) view.findViewById(R.id.ll_sku_container);
        productNumber = (ProductNumberView) view.findViewById(R.id.dialog_property_number);
        continueButton = (TextView) view.findViewById(R.id.tv_property_continue);
        llConfirm = (LinearLayout) view.findViewById(R.id.ll_confirm);
        tvOnlyNum = (TextView) view.findViewById(R.id.tv_only_num);
        tvOnlyNumConfirm = (TextView) view.findViewById(R.id.tv_only_left_num);
        tvAtLeastLimit = (TextView) view.findViewById(R.id.tv_at_least_limit);
        rlHintLayout = (RelativeLayout) view.findViewById(R.id.rl_hint_container);
        ivNotifyClose = (ImageView) view.findViewById(R.id.iv_home_close);
        tvHintContent = (TextView) view.findViewById(R.id.tv_notify_content);

        llAddress = (LinearLayout) view.findViewById(R.id.ll_address);
        tvEmptyAddress = (TextView) view.findViewById(R.id.tv_add_address);
        addressContainer = (RelativeLayout) view.findViewById(R.id.rl_address_container);
        addressInfo = (TextView) view.findViewById(R.id.tv_pay_address);
        addressName = (TextView) view.findViewById(R.id.tv_review_name);
        addressPhone = (TextView) view.findViewById(R.id.tv_review_phone);
        payCity = (TextView) view.findViewById(R.id.tv_pay_city);

        tvPreSaleTag = (TextView) view.findViewById(R.id.tv_pre_sale_tag);
        tvSaveMoney = (TextView) view.findViewById(R.id.tv_save_discount);
        freeShipping = (TextView) view.findViewById(R.id.tv_free_shipping);
        llVipReturnCredit = (LinearLayout) view.findViewById(R.id.ll_vip_return_credit);
        ivVipReturnCredit = (ImageView) view.findViewById(R.id.iv_vip_return_credit);
        tvVipReturnCredit = (TextView) view.findViewById(R.id.tv_vip_return_credit);
        llPayChannel = (LinearLayout) view.findViewById(R.id.ll_pay_channel);
        supportMethodsRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        unsupportMethodsRecyclerView = (RecyclerView) view.findViewById(R.id.unsupport_recycler_view);
        ivUnsupportArrow = (ImageView) view.findViewById(R.id.iv_arrow);
        rlUnSupportMethods = (RelativeLayout) view.findViewById(R.id.rl_unsupport_method);
        llUnSupportMethods = (LinearLayout) view.findViewById(R.id.ll_title);

        countDownTimer = (GoodsDetailCountDownView) view.findViewById(R.id.count_down_timer);
        ll_big_vip = (LinearLayout) view.findViewById(R.id.ll_big_vip);

    }


    /**
     * Requires one selection per property group. It then returns the first SKU whose property ids
     * all appear among the selected values, marks it selected and unmarks the others. For example,
     * with selections {color: 11, size: 42}, a SKU [11, 42] matches, while [11, 43] stops at 43.
     * SKUs with no property ids are skipped. The lookup checks values only, not which group each
     * value belongs to.
     */
    private GoodsSkuOutput getCurrentSelectSku() {
        if (goodsBaseInfoOutput.getPropertyInfos().size() != currentSelectPropertyMap.size()) {
            return null;
        }
        List<GoodsSkuOutput> skuInfos = goodsBaseInfoOutput.getSkuInfos();
        List<Long> skuPropertyInfos = null;
        if (CollectionUtils.isEmpty(skuInfos)) {
            return null;
        }

        int count = 0;
        for (GoodsSkuOutput skuOutput : skuInfos) {
            count = 0;
            skuPropertyInfos = skuOutput.getSkuPropertyInfos();
            if (CollectionUtils.isEmpty(skuPropertyInfos)) {
                continue;
            }
            for (Long skuProperty : skuPropertyInfos) {
                if (currentSelectPropertyMap.containsValue(skuProperty)) {
                    count++;
                } else {
                    break;
                }
            }

            if (count == skuPropertyInfos.size()) {
                updateSkuSelectStatus(skuOutput, skuInfos);
                return skuOutput;
            }
        }
        return null;

    }


    /**
     * Compares by reference, so exactly the returned SKU object carries the selected flag
     * afterwards.
     */
    private void updateSkuSelectStatus(GoodsSkuOutput currentSku, List<GoodsSkuOutput> skuInfos) {
        for (GoodsSkuOutput skuOutput : skuInfos) {
           skuOutput.setSelected(skuOutput == currentSku);
        }
    }

    /**
     * Besides answering whether the id belongs to this group, a match sets that child's select
     * flag on the shared product data. The search stops at the first match.
     */
    private boolean isChildProperty(long propertyId, List<PropertyChildOutput> childOutputs) {

        if (CollectionUtils.isEmpty(childOutputs)) {
            return false;
        }
        for (PropertyChildOutput propertyChildOutput : childOutputs) {
            if (propertyId == propertyChildOutput.getPropertyId()) {
                propertyChildOutput.setSelect(true);
                return true;
            }
        }
        return false;
    }


    /**
     * 生成sku对应的属性
     */
    private void generateSelectPropertyMap() {
        // For each property group, any property id of the selected SKU that is a child of that
        // group is stored under the group's global id. A later match within the same group
        // overwrites an earlier one. Nothing is stored when there are no groups, no SKU, or a SKU
        // with no property ids.
        List<SinglePropertyOutput> singlePropertyOutputs = goodsBaseInfoOutput.getPropertyInfos();
        if (!CollectionUtils.isEmpty(singlePropertyOutputs)) {
            if (currentSelectSku != null) {
                if (CollectionUtils.isEmpty(currentSelectSku.getSkuPropertyInfos())) {
                    return;
                }
                propertySize = singlePropertyOutputs.size();
                List<PropertyChildOutput> childOutputs = null;
                long parentId = 0;
                for (SinglePropertyOutput singlePropertyOutput : singlePropertyOutputs) {
                    parentId = singlePropertyOutput.getGlobalPropertyId();
                    childOutputs = singlePropertyOutput.getPropertyDetailInfos();
                    for (Long skuPropertyId : currentSelectSku.getSkuPropertyInfos()) {
                        //看skuPropertyId是否是parentId的子属性
                        if (isChildProperty(skuPropertyId, childOutputs)) {
                            currentSelectPropertyMap.put(parentId, skuPropertyId);
                        }
                    }
                }
            }
        }
    }


    /**
     * 生成sku选中的数据
     */
    private void generateSkuData() {

        // Every SKU adds its entry to the stock map. The last SKU flagged selected wins, because
        // the loop keeps overwriting, and the first SKU is used when none is flagged. Quantity,
        // image height and the base info are then derived from that SKU, with selectAll true,
        // before the selection map is filled for the SKU view.
        List<GoodsSkuOutput> skuInfos = goodsBaseInfoOutput.getSkuInfos();
        if (CollectionUtils.isEmpty(skuInfos)) {
            return;
        }
        for (GoodsSkuOutput skuInfo : skuInfos) {
            if (skuInfo.getSelected()) {
                currentSelectSku = skuInfo;
            }
            generateStockMap(skuInfo);
        }

        //如果sku全部没有选中，那么就默认第一个
        if (currentSelectSku == null) {
            currentSelectSku = skuInfos.get(0);
        }

        if (currentSelectSku.getMinPurchaseQuantity() > 0) {
            currentNum = currentSelectSku.getMinPurchaseQuantity();
        }

        currentSelectSkuPropertyBigImageList = getSelectPropertyBigImageList(currentSelectSku);
        int imageHeight = getImageHeight(currentSelectSkuPropertyBigImageList);
        bigPropertyImageAdapter.setImageHeight(imageHeight);
        initBaseInfo(currentSelectSku.getSkuImage(), currentSelectSku.getMinPurchaseQuantity(), currentSelectSku.getStock(), true);
        generateSelectPropertyMap();
    }

    /**
     * Fits the first image to a box of 160dp in pixels (call it M), using the width w and height h
     * that ProductDetailImageUtils reports. The height is h·M/w in integer arithmetic, capped at
     * 4/3·M, and raised to M when smaller. For example, with M = 480, w = 300 and h = 450, the
     * result is 720, which is capped to 640; w = 400 and h = 300 gives 360, which is raised to
     * 480.
     */
    private int getImageHeight(List<String> imageList) {
        int maxHeight = SizeUtils.dp2px(160);
        int imageHeight = maxHeight;
        if (CollectionUtils.isNotEmpty(imageList)) {
            String imageUrl = imageList.get(0);
            int imageWidth = ProductDetailImageUtils.getCommonImageWidth(imageUrl, maxHeight);
            int mImageHeight = ProductDetailImageUtils.getCommonImageHeight(imageUrl, maxHeight);
            //高度
            imageHeight = mImageHeight * maxHeight / imageWidth;
            if (imageHeight >= maxHeight) {
                //高度最多为宽度的4/3
                int limitHeight = maxHeight * 4 / 3;
                if (imageHeight >= limitHeight) {
                    imageHeight = limitHeight;
                }
            } else {
                //高度小于宽度时候，使用默认高度
                imageHeight = maxHeight;
            }
        }

        return imageHeight;
    }

    /**
     * Returns true when either SKU lacks a price, or when the prices differ by value. compareTo
     * ignores scale, so 10.0 and 10.00 count as equal and return false.
     */
    private boolean isNeedRequest(GoodsSkuOutput newSkuOutput) {
        if (currentSelectSku == null || currentSelectSku.getGoodsPriceInfo() == null || currentSelectSku.getGoodsPriceInfo().getPrice() == null) {
            return true;
        }

        if (newSkuOutput == null || newSkuOutput.getGoodsPriceInfo() == null || newSkuOutput.getGoodsPriceInfo().getPrice() == null) {
            return true;
        }

        int compareTo = newSkuOutput.getGoodsPriceInfo().getPrice().compareTo(currentSelectSku.getGoodsPriceInfo().getPrice());
        if (compareTo != 0) {
            return true;
        }

        return false;

    }


    /**
     * Scans the first property group's children in order. It returns the images of the first child
     * that has a positive id contained in the SKU's property list. Returns null when the SKU, the
     * groups, the children or the SKU's property ids are missing, or when nothing matches.
     */
    private List<String> getSelectPropertyBigImageList(GoodsSkuOutput selectSkuOutput) {
        if (selectSkuOutput == null) {
            return null;
        }
        if (CollectionUtils.isEmpty(goodsBaseInfoOutput.getPropertyInfos())) {
            return null;
        }

        if (CollectionUtils.isEmpty(goodsBaseInfoOutput.getPropertyInfos().get(0).getPropertyDetailInfos())) {
            return null;
        }

        List<PropertyChildOutput> childOutputs = goodsBaseInfoOutput.getPropertyInfos().get(0).getPropertyDetailInfos();

        List<Long> skuPropertyInfos = selectSkuOutput.getSkuPropertyInfos();

        if (CollectionUtils.isEmpty(skuPropertyInfos)) {
            return null;
        }

        for (PropertyChildOutput childOutput : childOutputs) {
            long currentChildId = childOutput.getPropertyId();
            if (currentChildId > 0) {
                if (skuPropertyInfos.contains(currentChildId)) {
                    //找到了对应的子属性
                    return childOutput.getImages();
                }
            }
        }

        return null;

    }


    /**
     * SKUs without property ids get no entry. Two SKUs that produce the same key leave only the
     * later stock value.
     */
    private void generateStockMap(GoodsSkuOutput skuInfo) {
        List<Long> property = skuInfo.getSkuPropertyInfos();
        if (CollectionUtils.isEmpty(property)) {
            return;
        }
        StringBuilder sb = new StringBuilder();

        int stock = skuInfo.getStock();

        for (int i = 0; i < property.size(); i++) {
            sb.append(property.get(i));
            if (i != property.size() - 1) {
                sb.append(":");
            }
        }
        skuStockMap.put(sb.toString(), stock);

    }


    /**
     * The dialog receives pricingInfo as it is at the moment of the tap. Its confirm runs addOrder
     * and then logs the purchase with the ps stage.
     */
    private void showSummaryDialog() {
        analyseSummaryPop();
        new QuickSettleSummaryDialog(context, pricingInfo, new SuccessCallback() {
            @Override
            public void callback() {
                addOrder();
                analyse("ps", goodsOrderInfoOutput);
            }
        }).show();
    }


    /**
     * selectAll is true only for the first draw from generateSkuData; it skips the price, savings
     * and shipping texts, which need a quick-settle reply. The image, confirm label, reward points
     * row, stock hints, minimum-quantity label, number view and confirm state are refreshed on
     * every call.
     */
    private void initBaseInfo(String skuImag, int minPurchaseQuantity, int skuStock, boolean selectAll) {
        currentImg = TextUtils.isEmpty(skuImag) ? mainUrl : skuImag;
        GlideUtils.intoFit4RadiusWithCropCenter(context, goodsImage, currentImg, SizeUtils.dp2px(4), SizeUtils.dp2px(4), SizeUtils.dp2px(4), SizeUtils.dp2px(4));
        if (pricingInfo != null) {
            BigDecimal payAmount = pricingInfo.getPayAmount();
            BigDecimal saveAmount = pricingInfo.getSaveAmount();
            BigDecimal totalAmountWithoutShippingFee = pricingInfo.getTotalAmountWithoutShippingFee();
            BigDecimal payAmountUnitPrice = pricingInfo.getPayAmountUnitPrice();
            BigDecimal shippingFeeAmount = pricingInfo.getShippingFeeAmount();

            if (!selectAll) {

                buildSavePrice(tvSaveMoney, saveAmount, payAmount, totalAmountWithoutShippingFee, payAmountUnitPrice);
                buildShippingFee(freeShipping, shippingFeeAmount);
                buildBenefitsPrice(priceView, payAmount, saveAmount);
                tvGoodsName.setText(goodsBaseInfoOutput.getGoodsName());
            }

            // When the saving is positive, the button reads the pay-now-with label plus the pay
            // amount; otherwise it reads the plain pay-now label.
            if (saveAmount != null && saveAmount.compareTo(new BigDecimal(0)) > 0) {
                String title = context.getString(R.string.pay_now_with) + " " + PayUtils.getPrice(payAmount);
                continueButton.setText(title);
            } else {
                continueButton.setText(context.getString(R.string.pay_now));
            }

            if (TextUtils.isEmpty(pricingInfo.getRewardPointsText())) {
                llVipReturnCredit.setVisibility(View.GONE);
            } else {
                llVipReturnCredit.setVisibility(View.VISIBLE);
                tvVipReturnCredit.setText(pricingInfo.getRewardPointsText());
                if (TextUtils.isEmpty(pricingInfo.getRewardPointsIcon())) {
                    ivVipReturnCredit.setVisibility(View.GONE);
                } else {
                    ivVipReturnCredit.setVisibility(View.VISIBLE);
                    GlideUtils.intoNormal(getContext(), ivVipReturnCredit, pricingInfo.getRewardPointsIcon());
                }
            }
        } else {
            llVipReturnCredit.setVisibility(View.GONE);
            tvSaveMoney.setVisibility(View.GONE);
            freeShipping.setVisibility(View.GONE);
            countDownTimer.setVisibility(View.GONE);

        }


        // The pre-sale tag is shown when its text exists. Nothing here hides it again, so its
        // visibility otherwise comes from the layout.
        if (goodsBaseInfoOutput.getExtensionInfoVO() != null) {
            if (!TextUtils.isEmpty(goodsBaseInfoOutput.getExtensionInfoVO().getText())) {
                tvPreSaleTag.setVisibility(View.VISIBLE);
                tvPreSaleTag.setText(goodsBaseInfoOutput.getExtensionInfoVO().getText());
            }
        }

        tvOnlyNum.setVisibility(View.GONE);

        if (skuStock > 1 && skuStock <= 5) {
            tvOnlyNum.setVisibility(View.GONE);
            tvOnlyNum.setText(getContext().getString(R.string.only_left, skuStock));
        } else if (skuStock == 1) {
            tvOnlyNum.setVisibility(View.GONE);
            tvOnlyNum.setText(getContext().getString(R.string.almost_gone));
        }

        rlGoodsInfo.setVisibility(View.VISIBLE);


        // The minimum-quantity notice appears only when the minimum is above 1. For example, a
        // minimum of 3 shows the at-least label with 3.
        if (minPurchaseQuantity > 1) {
            tvAtLeastLimit.setVisibility(View.VISIBLE);
            tvAtLeastLimit.setText(context.getString(R.string.at_least_limit, minPurchaseQuantity + ""));
        } else {
            tvAtLeastLimit.setVisibility(View.GONE);
        }

        if (skuStock <= 0) {
            ToastUtils.showLong(R.string.sold_out_tips);
        }

        tvOnlyNumConfirm.setVisibility(View.GONE);

        // Stock 2 to 5 shows the only-left text with the count and "!", for example 3 becomes
        // only-left 3 with "!". Stock exactly 1 shows almost-gone with "!". Any other stock leaves
        // the label hidden.
        if (skuStock > 1 && skuStock <= 5) {
            tvOnlyNumConfirm.setVisibility(View.VISIBLE);
            tvOnlyNumConfirm.setText(getContext().getString(R.string.only_left, skuStock) + "!");
        } else if (skuStock == 1) {
            tvOnlyNumConfirm.setVisibility(View.VISIBLE);
            tvOnlyNumConfirm.setText(getContext().getString(R.string.almost_gone) + "!");
        }

        // The number view starts at currentNum and is bounded by stock and the minimum quantity.
        // Limiting by stock keeps the picker from exceeding what the SKU can ship.
        productNumber.setInitData(currentNum, skuStock, minPurchaseQuantity, null);
        productNumber.setNeedLimitStock(true);
        llConfirm.setVisibility(View.VISIBLE);

        // Confirm is enabled only with positive stock, and the background switches to grey when it
        // is disabled.
        llConfirm.setEnabled(skuStock > 0);
        llConfirm.setBackgroundResource(skuStock > 0 ? R.drawable.corner_f3b847_8 : R.drawable.corner_999999_8);

    }


    /**
     * The after-benefits prefix is added only when the saving is positive. The styled span starts
     * right after that prefix, so it covers the leading space, the price and ">". For example, a
     * 14-character prefix makes the span run from 14 to the end. With no prefix, the whole text is
     * styled bold, coloured and 20 dip.
     */
    private void buildBenefitsPrice(TextView tx, BigDecimal payPrice, BigDecimal savePrice) {

        StringBuilder stringBuilder = new StringBuilder();
        if (savePrice != null && savePrice.compareTo(new BigDecimal(0)) > 0) {
            stringBuilder.append(context.getString(R.string.after_benefits));
        }
        int start = stringBuilder.length();
        stringBuilder.append(" ");
        stringBuilder.append(PayUtils.getPrice(payPrice)).append(" ").append(">");
        int end = stringBuilder.length();
        SpannableString span = new SpannableString(stringBuilder);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#EE2C34")), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(20, true), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        tx.setText(span);
    }

    /**
     * Also stores the address on the goods info and swaps the empty-address prompt for the filled
     * card. The city line joins city (or nothing), ",state", ",country" and " zip", each only when
     * present. For example, city Lyon, no state, country France and zip 69001 give "Lyon,France
     * 69001".
     */
    public void setUpdateAddress(AddressOutput addressOutput) {
        goodsBaseInfoOutput.setGoodsDetailAddress(addressOutput);
        tvEmptyAddress.setVisibility(View.GONE);
        addressContainer.setVisibility(View.VISIBLE);
        String mobile = addressOutput.getMobile();
        String lastName = addressOutput.getLastName();
        String firstName = addressOutput.getFirstName();
        String address1 = addressOutput.getAddress1();
        String city = addressOutput.getCity();
        String zipCode = addressOutput.getZipCode();
        String countryName = addressOutput.getCountryName();
        String stateName = addressOutput.getStateName();

        StringBuffer stringBuffer = new StringBuffer();
        if (city != null) {
            stringBuffer.append(city);
        } else {
            stringBuffer.append("");
        }
        if (stateName != null) {
            stringBuffer.append("," + stateName);
        }
        if (countryName != null) {
            stringBuffer.append("," + countryName);
        }
        if (StringUtils.isNotEmpty(zipCode)) {
            stringBuffer.append(" " + zipCode);
        }

        addressName.setText(firstName + " " + lastName);
        addressPhone.setText(mobile);
        addressInfo.setText(address1);
        payCity.setText(String.valueOf(stringBuffer));
    }


    /**
     * The toast is centred and uses the add-cart layout. Its subtitle is shown only when the order
     * line carries coupon tips.
     */
    private void showCustomToast(GoodsOrderInfoOutput goodsOrderInfoOutput) {
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        View toastView = LayoutInflater.from(context).inflate(R.layout.toast_custom_add_cart_view, null);
        TextView tvSubtitle = (TextView) toastView.findViewById(R.id.tv_subtitle);
        if (TextUtils.isEmpty(goodsOrderInfoOutput.getAddCartCouponTips())) {
            tvSubtitle.setVisibility(View.GONE);
        } else {
            tvSubtitle.setVisibility(View.VISIBLE);
            tvSubtitle.setText(goodsOrderInfoOutput.getAddCartCouponTips());
        }
        ToastUtils.showCustomAddCartToast(toastView);
    }


    /**
     * Both the popup's appearance and its confirm are logged. The confirm asks for a new
     * quick-settle price, so the user sees current pricing before trying again.
     */
    private void showFailDialog(String msg) {
        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.SHOW_OC_PREVENT_ORDER_POPUP, new HashMap<String, Object>());
        new QuickAddGoodsOrderErrorDialog(context, msg, new SuccessCallback() {
            @Override
            public void callback() {
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_OC_PREVENT_ORDER_POPUP_CONFIRM, new HashMap<String, Object>());
                getQuickSettleData(currentSelectSku);
            }
        }).show();
    }


    /**
     * Joins up to two pieces with " | ". The first is the total saving plus ">" when the saving is
     * positive. For quantity 1, the second is the before-benefits price, shown only when the pay
     * amount is below the total without shipping. For quantities above 1, it is the unit price
     * with the each label. Quantities of 0 or less add nothing, and an empty result hides the
     * view.
     */
    private void buildSavePrice(TextView textView, BigDecimal saveAmount, BigDecimal payAmount, BigDecimal totalAmountWithoutShippingFee, BigDecimal unitPrice) {

        StringBuilder stringBuilder = new StringBuilder();
        boolean hasBenefits = false;
        if (saveAmount != null && saveAmount.compareTo(new BigDecimal(0)) > 0) {
            stringBuilder.append(context.getString(R.string.total_save, PayUtils.getPrice(saveAmount)));
            stringBuilder.append(" ").append(">");
            hasBenefits = true;
        }

        //添加不含运费的原价格
        if (currentNum == 1) {
            if (payAmount != null && totalAmountWithoutShippingFee != null) {
                if (payAmount.compareTo(totalAmountWithoutShippingFee) < 0) {
                    if (hasBenefits) {
                        stringBuilder.append(" | ");
                    }
                    stringBuilder.append(context.getString(R.string.before_benefits)).append(": ").append(PayUtils.getPrice(totalAmountWithoutShippingFee));
                }
            }
        } else if (currentNum > 1) {
            //添加商品单价
            if (unitPrice != null) {
                if (hasBenefits) {
                    stringBuilder.append(" | ");
                }
                stringBuilder.append(PayUtils.getPrice(unitPrice)).append(" ").append(context.getString(R.string.title_each));
            }
        }

        textView.setVisibility(stringBuilder.length() == 0 ? View.GONE : View.VISIBLE);
        textView.setText(stringBuilder);
    }

    /**
     * The hint starts hidden. It becomes visible only when the first-order coupon has layer text,
     * and each time it is shown a view event is logged.
     */
    private void showHintView() {
        rlHintLayout.setVisibility(View.GONE);

        if (productAllInfo.getGoodsBaseDetailOutput() == null) {
            return;
        }
        GoodsCouponOutput goodsCouponOutput = productAllInfo.getGoodsBaseDetailOutput().getCouponInfo();
        if (goodsCouponOutput == null || goodsCouponOutput.getFirstOrderCoupon() == null) {
            return;
        }

        UserShopFirstOrderOutput firstOrderPromotions = productAllInfo.getGoodsBaseDetailOutput().getCouponInfo().getFirstOrderCoupon();

        if (firstOrderPromotions != null && !TextUtils.isEmpty(firstOrderPromotions.getLayerCouponText())) {
            rlHintLayout.setVisibility(View.VISIBLE);
            showPromotionUI(firstOrderPromotions.getLayerCouponText(), firstOrderPromotions.getLayerCouponMark());

            HashMap<String, Object> params = new HashMap<>();
            AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.SHOW_DIALOG_WRITER_TIP, params);
        }

    }

    /**
     * Only the first occurrence of the highlight is coloured and bolded. If the highlight is
     * missing or not found, the plain text is shown.
     */
    private void showPromotionUI(String description, String highlight) {
        if (TextUtils.isEmpty(description)) {
            return;
        }
        SpannableString span = new SpannableString(description);
        if (!TextUtils.isEmpty(highlight)) {
            int index = description.indexOf(highlight);
            if (index >= 0) {
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#EF3A3A")), index, index + highlight.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                span.setSpan(new StyleSpan(Typeface.BOLD), index, index + highlight.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        tvHintContent.setText(span);
    }

    /**
     * A positive fee shows the include-shipping label with the amount. A zero or null fee shows
     * the other tag string instead.
     */
    private void buildShippingFee(TextView textView, BigDecimal shippingFeeAmount) {
        StringBuilder stringBuilder = new StringBuilder();
        if (shippingFeeAmount != null && shippingFeeAmount.compareTo(new BigDecimal(0)) > 0) {
            stringBuilder.append(context.getString(R.string.include_shipping_fee)).append(": ").append(PayUtils.getPrice(shippingFeeAmount));
        } else {
            stringBuilder.append(context.getString(R.string.detailed_tag2));
        }

        textView.setText(stringBuilder);
    }

    public void shakeFourTimes(TextView view) {
        // 创建平移动画，x方向从10平移到-10
        Animation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 10f, Animation.ABSOLUTE, -10f, Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f);
        // 设置动画的时长，100毫秒
        translateAnimation.setDuration(100);
        // 设置相同图类型的动画开始到结束的模式，这里为反向开始模式
        translateAnimation.setRepeatMode(Animation.REVERSE);
        // 动画重复的次数
        translateAnimation.setRepeatCount(3);
        // The red text colour stays after the animation ends, since nothing here restores it. The
        // three repeats plus the first run give four 100 ms passes.
        view.setTextColor(context.getResources().getColor(R.color.color_ee2c34));
        view.startAnimation(translateAnimation);
    }

    /**
     * 购买确认的统计
     */
    private void analyse(String stage, GoodsOrderInfoOutput goodsOrderInfoOutput) {
        // Sends the buy-now confirm event, tagged with the stage passed by the caller.
        // is_promotion is 1 when the first-order coupon has text and 2 otherwise. When an invoke
        // chain exists, its JSON is parsed for extraInfo, and the countdown is restarted from
        // pricingInfo, which must then be non-null.
        if (goodsOrderInfoOutput == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("sku_id", goodsOrderInfoOutput.getSkuId());
        paramMap.put("goods_id", goodsBaseInfoOutput.getGoodsId());
        paramMap.put("pre", productAllInfo.getPreName());
        paramMap.put("gdVersion", 2);

        if (goodsBaseInfoOutput != null && goodsBaseInfoOutput.getGoodsPriceInfo() != null) {
            paramMap.put("is_preSale", goodsBaseInfoOutput.getGoodsPriceInfo().isPresale() ? 1 : 0);
        }

        GoodsCouponOutput goodsCouponOutput = productAllInfo.getGoodsBaseDetailOutput().getCouponInfo();
        if (goodsCouponOutput != null && productAllInfo.getGoodsBaseDetailOutput().getCouponInfo().getFirstOrderCoupon() != null && !TextUtils.isEmpty(productAllInfo.getGoodsBaseDetailOutput().getCouponInfo().getFirstOrderCoupon().getCouponText())) {
            paramMap.put("is_promotion", 1);
        } else {
            paramMap.put("is_promotion", 2);
        }


        if (productAllInfo.getGoodsBaseDetailOutput() != null && !TextUtils.isEmpty(productAllInfo.getGoodsBaseDetailOutput().getInvokeChain())) {
            String invokeChain = productAllInfo.getGoodsBaseDetailOutput().getInvokeChain();
            if (!TextUtils.isEmpty(invokeChain)) {
                PrePageInfo prePageInfo = new Gson().fromJson(invokeChain, PrePageInfo.class);
                if (prePageInfo != null) {
                    paramMap.put("extraInfo", prePageInfo.getExtraInfo());
                }
            }

            // The countdown is shown and started only when the remaining time is positive;
            // otherwise it is hidden and reset. release is called before either branch, so a
            // previous countdown is not left running.
            countDownTimer.setVisibility(pricingInfo.getLessTime() > 0 ? View.VISIBLE : View.GONE);
            countDownTimer.release();
            if (pricingInfo.getLessTime() > 0) {
                countDownTimer.startCountDown(pricingInfo.getLessTime());
            } else {
                countDownTimer.reset();
            }

        }

        // The option type defaults to 1 when goods info is missing. Type 3 maps to pod, type 4 to
        // abp, and every other value, the default included, maps to none.
        int promotionType = 1;
        if (productAllInfo.getGoodsBaseDetailOutput() != null && productAllInfo.getGoodsBaseDetailOutput().getGoodsInfo() != null) {
            promotionType = productAllInfo.getGoodsBaseDetailOutput().getGoodsInfo().getOptionType();
        }
        String promotionTypeName;
        if (promotionType == 3) {
            promotionTypeName = "pod";
        } else if (promotionType == 4) {
            promotionTypeName = "abp";
        } else {
            promotionTypeName = "none";
        }
        paramMap.put("promotion_type", promotionTypeName);
        paramMap.put("source_type", stage);
        params.put("params", paramMap);
        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.GD_BUY_NOW_CONFIRM, params);
    }

    private void analyseSummaryPop() {
        // The goods id is nested under a params key, the same shape the other afAnalyse calls in
        // this class use.
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsBaseInfoOutput.getGoodsId());
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(getContext(), AnalyseSPMEnums.SHOW_GD_SUMMARY_POPUP, paramMap);
    }

    private void analyseHint() {
        HashMap<String, Object> paramMap = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("gdVersion", 2);
        paramMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_DIALOG_WRITER_TIP_CLOSE, paramMap);
    }


    /**
     * The same nested params shape is used, fixed to gdVersion 2, for whichever event the caller
     * names.
     */
    private void analyseFillAddress(AnalyseSPMEnums analyseSPMEnums) {
        Map<String, Object> params = new HashMap<>();
        params.put("gdVersion", 2);
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, analyseSPMEnums, paramMap);
    }

    private void analyseAddress(AnalyseSPMEnums analyseSPMEnums, boolean isAddress) {
        Map<String, Object> params = new HashMap<>();
        // is_address records 1 when an address was present at the moment of the event and 0
        // otherwise.
        params.put("is_address", isAddress ? 1 : 0);
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(getContext(), analyseSPMEnums, paramMap);
    }

    @Override
    public void show() {
        // Subscribes after the dialog appears. onStop unsubscribes, so address events are only
        // handled while the dialog is on screen.
        super.show();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // Only event types 58, 59 and 61 with data are handled, and their data is cast to
        // AddressOutput. For type 61, when the current address has an id, an event for a different
        // id is ignored. Otherwise, the event's address becomes current, the card is redrawn and a
        // new price is requested on the main thread.
        if (event == null) {
            return;
        }
        if (event.getType() != 58 && event.getType() != 59 && event.getType() != 61) {
            return;
        }
        if (event.getData() == null) {
            return;
        }
        if (currentAddress != null && event.getType() == 61) {
            Long id = currentAddress.getId();
            AddressOutput addressOutput = (AddressOutput) event.getData();
            if (id != null && !id.equals(addressOutput.getId())) {
                return;
            }
        }
        AddressOutput addressOutput = (AddressOutput) event.getData();
        currentAddress = (AddressOutput) event.getData();
        setUpdateAddress(currentAddress);
        getQuickSettleData(currentSelectSku);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A returned address becomes current, is drawn and is logged as present. A missing address or
     * an error clears currentAddress and logs it as absent, without touching the card. Every
     * outcome requests a quick-settle price, with or without the address id.
     */
    private void getValidAddress(boolean isInit) {

        API.getValidAddress(context, isInit, new ResponseListener<JsonResponse<AddressOutput>>() {
            @Override
            public void onSuccess(JsonResponse<AddressOutput> resp) {
                if (resp != null && resp.getData() != null) {
                    currentAddress = resp.getData();
                    setUpdateAddress(currentAddress);
                    getQuickSettleData(currentSelectSku);
                    analyseAddress(AnalyseSPMEnums.SHOW_GD_SETTLE_ADDRESS, true);
                } else {
                    currentAddress = null;
                    analyseAddress(AnalyseSPMEnums.SHOW_GD_SETTLE_ADDRESS, false);
                    getQuickSettleData(currentSelectSku);
                }
            }

            @Override
            public void onError(HError error) {
                currentAddress = null;
                analyseAddress(AnalyseSPMEnums.SHOW_GD_SETTLE_ADDRESS, false);
                getQuickSettleData(currentSelectSku);
            }
        });
    }

    /**
     * Returns true only when every child has a non-empty image list. A single child without
     * images, or an empty or null list, gives false.
     */
    private boolean isContainImageUrl(List<PropertyChildOutput> data) {
        if (CollectionUtils.isEmpty(data)) {
            return false;
        }
        for (PropertyChildOutput output : data) {
            if (CollectionUtils.isEmpty(output.getImages())) {
                return false;
            }
        }
        return true;
    }
}

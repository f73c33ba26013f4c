/*
 * Shows a bottom sheet where the shopper picks a product variant and a quantity, then either adds
 * it to the cart or goes straight to checkout. The constructor and updateData pass the product to
 * initData. initData picks a starting SKU, builds a stock map and a map from each property to its
 * chosen value, and draws price, stock and buttons through initBaseInfo. ProductSkuView receives
 * those two maps and calls back on each choice, after which the matching SKU is looked up and the
 * header redrawn. Both purchase buttons turn the selected SKU into an order item, log analytics,
 * and hand it to the cart API or the checkout manager.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.AddCartEvent;
import com.pelsavia.app.api.input.CartInput;
import com.pelsavia.app.api.output.AddressOutput;
import com.pelsavia.app.api.output.CartsAccountsOutput;
import com.pelsavia.app.api.output.GoodsBaseInfoOutput;
import com.pelsavia.app.api.output.GoodsCouponOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.GoodsPriceOutput;
import com.pelsavia.app.api.output.GoodsSkuOutput;
import com.pelsavia.app.api.output.ImageBaseInfo;
import com.pelsavia.app.api.output.ProductAllInfo;
import com.pelsavia.app.api.output.ProductDetailConfigOutput;
import com.pelsavia.app.api.output.PropertyChildOutput;
import com.pelsavia.app.api.output.SinglePropertyOutput;
import com.pelsavia.app.api.output.UserShopFirstOrderOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.ClickControlUtil;
import com.pelsavia.app.base.util.CollectionUtils;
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
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.entity.PrePageInfo;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.CartSettleAccountsManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.utils.ProductDetailImageUtils;
import com.pelsavia.app.services.utils.PropertyPreviewUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.widget.ProductNumberView;
import com.pelsavia.app.services.widget.ProductSkuView;
import com.pelsavia.app.services.widget.adapter.BigPropertyImageAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Two header layouts exist: a large one used when every value of the first property has images,
 * and a compact one otherwise. initBaseInfo fills only the one it makes visible.
 */
public class BigProductLowPriceNoticeDialog extends BaseDialog {
    private ProductAllInfo productAllInfo;
    private GoodsBaseInfoOutput goodsBaseInfoOutput;
    private GoodsPriceOutput goodsPriceInfo;
    private GoodsOrderInfoOutput goodsOrderInfoOutput;
    private RelativeLayout rlGoodsInfo;
    private RelativeLayout rlBigGoodsInfo;
    private LinearLayout colorSize;
    private RecyclerView propertyImageRecyclerView;
    private TextView tvAtLeastLimit;
    private BigPropertyImageAdapter bigPropertyImageAdapter;
    /**
     * Images of the first-property value contained in the selected SKU; null when there is none,
     * which hides the image strip.
     */
    private List<String> currentSelectSkuPropertyBigImageList;
    private int propertySize;
    /**
     * True when every value of the first property carries at least one image; initBaseInfo uses it
     * to choose the large header.
     */
    private boolean isHasBigImage;
    private ImageView goodsImage;
    private TextView bigTvPreSaleTag;
    private TextView bigTvSaveMoney;
    private TextView priceView;
    private TextView marketView;
    private TextView marketPriceView;
    private TextView discountView;
    private TextView tvGoodsName;
    private ProductSkuView productSkuView;
    private ProductNumberView productNumber;
    private TextView continueButton;
    private TextView addCart;
    private TextView buyNow;
    private TextView tvOnlyNum;
    /**
     * Stock per SKU, keyed by its property ids joined with colons; for example, ids 101 and 205
     * give the key "101:205".
     */
    private Map<String, Integer> skuStockMap = new HashMap();
    /**
     * Maps each property's global id to the id of the value chosen for it. getCurrentSelectSku
     * only matches once there is one entry per property.
     */
    private Map<Long, Long> currentSelectPropertyMap = new HashMap();
    private static final int NUMBER_FREE = 1;
    /**
     * The SKU the purchase buttons act on. It becomes null while a choice matches no SKU, and both
     * purchase paths stop with a toast while it is null.
     */
    private GoodsSkuOutput currentSelectSku;
    private AddCartConfirmCallback addCartConfirmCallback;
    private DataCallback<GoodsOrderInfoOutput> addCartSuccessCallback;
    private boolean enableExternalShowMessage;
    private DataCallback<HError> addCartErrorCallback;
    /**
     * Image shown in the header, with mainUrl used when the SKU has none; tapping the header
     * previews it.
     */
    private String currentImg;
    private TextView bigPriceView;
    private TextView bigMarketPriceView;
    private TextView bigMarketView;
    private TextView bigDiscountView;
    private TextView bigTvGoodsName;
    /**
     * First gallery image of the product, used as the fallback image for the header and for the
     * order item.
     */
    private String mainUrl = null;
    private RelativeLayout rlHintLayout;
    private TextView tvHintContent;
    private ImageView ivNotifyClose;
    private LinearLayout llAddress;
    private TextView tvEmptyAddress;
    private RelativeLayout addressContainer;
    private TextView addressInfo;
    private TextView addressName;
    private TextView addressPhone;
    private TextView payCity;
    private TextView tvPreSaleTag;
    private TextView tvSaveMoney;
    /**
     * Set when the add-address button sends a logged-out user to the login screen.
     */
    public boolean isClickAddAddress;

    /**
     * initData reads the bound views, so the layout must already be inflated through initView
     * before it runs. Listeners are attached afterwards in initEvent.
     */
    public BigProductLowPriceNoticeDialog(Activity context, ProductAllInfo productAllInfo) {
        super(context, Gravity.BOTTOM);
        setFullWidthScreen();
        this.productAllInfo = productAllInfo;
        this.goodsBaseInfoOutput = productAllInfo.getGoodsBaseDetailOutput().getGoodsInfo();
        initData();
        initEvent();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_big_product_low_price_notice;
    }

    @Override
    public void initView(View view) {
        // Horizontal strip of value images for the large header; updateMargin sets its spacing.
        propertyImageRecyclerView = view.findViewById(R.id.big_image_recycler_view);
        propertyImageRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,
                false));
        bigPropertyImageAdapter = new BigPropertyImageAdapter();
        propertyImageRecyclerView.setAdapter(bigPropertyImageAdapter);
        bigPriceView = view.findViewById(R.id.tv_big_price);
        bigMarketPriceView = view.findViewById(R.id.tv_big_market_price);
        bigMarketView = view.findViewById(R.id.tv_big_market_view);
        bigDiscountView = view.findViewById(R.id.tv_big_dialog_discount);
        bigTvGoodsName = view.findViewById(R.id.tv_big_goods_name);
        bigTvPreSaleTag = view.findViewById(R.id.tv_big_pre_sale_tag);
        bigTvSaveMoney = view.findViewById(R.id.tv_big_save_discount);

        rlGoodsInfo = view.findViewById(R.id.goods_info);
        rlBigGoodsInfo = view.findViewById(R.id.big_goods_info);
        goodsImage = view.findViewById(R.id.iv_goodsImage);
        priceView = view.findViewById(R.id.tv_price);
        marketPriceView = view.findViewById(R.id.tv_market_price);
        marketView = view.findViewById(R.id.tv_market_view);
        discountView = view.findViewById(R.id.tv_dialog_discount);
        tvGoodsName = view.findViewById(R.id.tv_goods_name);
        productSkuView = view.findViewById(R.id.ll_sku_container);
        productNumber = view.findViewById(R.id.dialog_property_number);
        continueButton = view.findViewById(R.id.tv_property_continue);
        colorSize = view.findViewById(R.id.ll_color_size);
        addCart = view.findViewById(R.id.btn_add_cart);
        buyNow = view.findViewById(R.id.btn_buy_now);
        tvOnlyNum = view.findViewById(R.id.tv_only_num);
        tvAtLeastLimit = view.findViewById(R.id.tv_at_least_limit);
        rlHintLayout = view.findViewById(R.id.rl_hint_container);
        ivNotifyClose = view.findViewById(R.id.iv_home_close);
        tvHintContent = view.findViewById(R.id.tv_notify_content);

        llAddress = view.findViewById(R.id.ll_address);
        tvEmptyAddress = view.findViewById(R.id.tv_add_address);
        addressContainer = view.findViewById(R.id.rl_address_container);
        addressInfo = view.findViewById(R.id.tv_pay_address);
        addressName = view.findViewById(R.id.tv_review_name);
        addressPhone = view.findViewById(R.id.tv_review_phone);
        payCity = view.findViewById(R.id.tv_pay_city);

        tvPreSaleTag = view.findViewById(R.id.tv_pre_sale_tag);
        tvSaveMoney = view.findViewById(R.id.tv_save_discount);
    }

    private void initEvent() {
        // Opens the full-screen preview at the tapped image. The preview list spans all values of
        // the first property, so the code finds the index of the first image tagged with the
        // current value's tab and adds the tapped position to it.
        bigPropertyImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Does nothing without a first property that has values, because the preview list
                // is built from it.
                if (CollectionUtils.isEmpty(goodsBaseInfoOutput.getPropertyInfos())) return;
                List<SinglePropertyOutput> propertyInfos = goodsBaseInfoOutput.getPropertyInfos();
                if (CollectionUtils.isEmpty(propertyInfos.get(0).getPropertyDetailInfos())) {
                    return;
                }
                List<ImageBaseInfo> images = PropertyPreviewUtils.getFullImageBase(goodsBaseInfoOutput.getPropertyInfos()
                        .get(0), goodsBaseInfoOutput, currentSelectPropertyMap);
                if (CollectionUtils.isEmpty(images)) return;
                List<PropertyChildOutput> propertyChildList = goodsBaseInfoOutput.getPropertyInfos().get(0).getPropertyDetailInfos();
                int tabIndex = getTabIndex(propertyChildList);
                int currentSelectIndexInList = 0;
                for (int i = 0; i < images.size(); i ++) {
                    if (images.get(i).getTabIndex() == tabIndex) {
                        currentSelectIndexInList = i;
                        break;
                    }
                }
                // For example, if the current value's images start at index 5 and the second strip
                // item (position 1) is tapped, the preview opens at 6. When no image matches the
                // tab, the offset starts from 0.
                int currentIndex = currentSelectIndexInList + position;
                ActivityManager.productDialogPropertyPreviewActivity(false, String.valueOf(goodsBaseInfoOutput.getGoodsId()), goodsBaseInfoOutput.getGoodsName(),
                        productAllInfo.getPreName(), images, currentIndex, goodsBaseInfoOutput.getProductType());
            }
        });
        tvPreSaleTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is logged before the route check, so it is counted even when there is no
                // route to open.
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_PRE_SALE_TIP, new HashMap<>());
                if (goodsBaseInfoOutput == null || goodsBaseInfoOutput.getExtensionInfoVO() == null
                        || TextUtils.isEmpty(goodsBaseInfoOutput.getExtensionInfoVO().getRouteUrl())) return;
                // When detail data is present, the route carries the invoke chain; otherwise the
                // plain route is used.
                if (productAllInfo != null && productAllInfo.getGoodsBaseDetailOutput() != null) {
                    SkipRouteUtils.skipWebUrlWithInvokeChain(goodsBaseInfoOutput.getExtensionInfoVO().getRouteUrl(),
                            productAllInfo.getGoodsBaseDetailOutput().getInvokeChain());
                } else {
                    SkipRouteUtils.skipRoute(goodsBaseInfoOutput.getExtensionInfoVO().getRouteUrl());
                }
            }
        });
        tvEmptyAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyseFillAddress(AnalyseSPMEnums.CLICK_BUY_NOW_ADD_ADDRESS);
                // Logged-in users go straight to the address form. Others are sent to login, with
                // isClickAddAddress recording that the login came from this button.
                if (App.getInstance().getUser_2().getIsLogin()) {
                    ActivityManager.addAddress(0, null, 12, 6, true, null);
                } else {
                    isClickAddAddress = true;
                    ActivityManager.login(2);
                }
            }
        });
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The continue button's action depends on the source: 2 buys now and 3 adds to
                // cart, both in their confirming mode. Any other source does nothing here.
                String number = productNumber.getNumberText();
                if (productAllInfo.getSourceFrom() == 2) {
                    goBuyNow(number, true);
                } else if (productAllInfo.getSourceFrom() == 3) {
                    addToCart(number, true);
                }
            }
        });
        addCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = productNumber.getNumberText();
                addToCart(number, false);
            }
        });
        buyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = productNumber.getNumberText();
                goBuyNow(number, false);
            }
        });

        // Closing the hint only hides it for this showing; showHintView decides again on the next
        // initData.
        ivNotifyClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlHintLayout.setVisibility(View.GONE);
                analyseHint();
            }
        });

        goodsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previews only the single header image, and does nothing when that image is
                // empty.
                if (TextUtils.isEmpty(currentImg))
                    return;
                ArrayList<String> imageList = new ArrayList<>();
                imageList.add(currentImg);
                ActivityManager.photoPreview(0, imageList);
            }
        });

    }

    /**
     * Returns the position of the first value in the list that is currently chosen for any
     * property, or 0 when the list is empty or nothing matches. For example, values with ids 11,
     * 12 and 13 and a selection containing 12 give 1.
     */
    private int getTabIndex(List<PropertyChildOutput> propertyChildList) {
        if (CollectionUtils.isEmpty(propertyChildList)) return 0;
        int index = 0;
        for (int i = 0; i < propertyChildList.size(); i ++) {
            PropertyChildOutput propertyChild = propertyChildList.get(i);
            if (currentSelectPropertyMap.containsValue(propertyChild.getPropertyId())) {
                index = i;
                return index;
            }
        }
        return index;
    }

    /**
     * Swaps in new product data and clears the previous selection before rebuilding. The maps are
     * cleared in place, so the same instances are passed to the SKU view again. isHasBigImage and
     * mainUrl are only overwritten when the new data supplies properties or images.
     */
    public void updateData(ProductAllInfo productAllInfo) {
        this.productAllInfo = productAllInfo;
        this.goodsBaseInfoOutput = productAllInfo.getGoodsBaseDetailOutput().getGoodsInfo();
        currentSelectSku = null;
        skuStockMap.clear();
        currentSelectPropertyMap.clear();

        initData();
    }

    private void getUserAddressData() {
        API.getProductDetailConfig(context, new ResponseListener<JsonResponse<ProductDetailConfigOutput>>() {
            @Override
            public void onError(HError hError) {
                super.onError(hError);
                llAddress.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(JsonResponse<ProductDetailConfigOutput> configOutput) {
                if (configOutput != null && configOutput.getData() != null) {
                    if (configOutput.getData().isNeedFillAddress()) {
                        analyseFillAddress(AnalyseSPMEnums.SHOW_BUY_NOW_ADD_ADDRESS);
                    }
                    llAddress.setVisibility(configOutput.getData().isNeedFillAddress() ? View.VISIBLE : View.GONE);
                    tvEmptyAddress.setVisibility(View.VISIBLE);
                    addressContainer.setVisibility(View.GONE);
                } else {
                    llAddress.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Adds the selected SKU with the entered quantity to the cart. isBuy marks the confirming
     * path, which notifies addCartConfirmCallback instead of logging the style-add event.
     */
    private void addToCart(String number, boolean isBuy) {
        if (ClickControlUtil.isFastClick()) {
            return;
        }
        // Text that cannot be parsed, such as an empty field, falls back to a quantity of 1.
        int num;
        try {
            num = Integer.parseInt(number);
        } catch (Exception e) {
            e.printStackTrace();
            num = 1;
        }
        if (currentSelectSku == null) {
            ToastUtils.showCustomToast(R.string.please_select_property);
            return;
        }
        // Rebuilds goodsOrderInfoOutput from the current SKU; the callback, the analytics and the
        // request below all read that field.
        createGoodsOrderInfo(num);
        // The confirm callback fires before the minimum-quantity check below, so it runs even when
        // the request is then not sent.
        if (isBuy) {
            if (addCartConfirmCallback != null) {
                addCartConfirmCallback.onConfirmFinish(goodsOrderInfoOutput, num);
            }
        } else {
            analyse(AnalyseSPMEnums.GD_STYLE_ADD, goodsOrderInfoOutput);
        }
        // Stops when the SKU's minimum purchase exceeds its stock, for example a minimum of 3 with
        // 2 in stock. The entered quantity is not compared here.
        if (goodsOrderInfoOutput.getMinPurchaseQuantity() > goodsOrderInfoOutput.getStock()) {
            ToastUtils.showLong(context.getResources().getString(R.string.less_than_minimum_purchase_quantity));
            return;
        }
        List<GoodsOrderInfoOutput> list = new ArrayList<>();
        list.add(goodsOrderInfoOutput);
        API.addCart(context, list, new ResponseListener<JsonResponse<GoodsOrderInfoOutput>>() {
            @Override
            public void onError(HError hError) {
                super.onError(hError);
                // Four specific server codes skip both the error event and the error callback;
                // every other code triggers both.
                if (!"50300021".equals(hError.getErrorCode()) && !"50300020".equals(hError.getErrorCode())
                        && !"201000002".equals(hError.getErrorCode()) && !"201000003".equals(hError.getErrorCode())) {
                    AnalyseManager.getInstance().analyse(context, AnalyseEventEnums.ADD_CART_ERROR, new HashMap<String, Object>());
                    if (addCartErrorCallback != null) {
                        addCartErrorCallback.callback(hError);
                    }
                }
            }

            @Override
            public void onSuccess(final JsonResponse<GoodsOrderInfoOutput> goodsOrderInfo) {
                // On a non-empty reply, the code shows any server message, notifies the success
                // callback, closes this dialog, posts the add on the EventBus, then opens the
                // price-reduction dialog for the same goods id.
                if (goodsOrderInfo != null && goodsOrderInfo.getData() != null) {
                    if (StringUtils.isNotEmpty(goodsOrderInfo.getData().getMessage())) {
                        ToastUtils.showLong(goodsOrderInfo.getData().getMessage());
                    }
                    if (addCartSuccessCallback != null) {
                        addCartSuccessCallback.callback(goodsOrderInfo.getData());
                    }
                    dismiss();
                    EventBus.getDefault().post(new AddCartEvent(AddCartEvent.ADD_CART_SUCCESSFUL, goodsOrderInfo.getData()));
                    new PriceReductionDialog(context, goodsOrderInfoOutput.getGoodsId(), true).show();
                }
            }
        });
    }

    /**
     * Sends the event with a map nested under the key "params" that holds only gdVersion 2.
     */
    private void analyseFillAddress(AnalyseSPMEnums eventEnums) {
        Map<String, Object> params = new HashMap<>();
        params.put("gdVersion", 2);
        HashMap<String, Object> arg = new HashMap<>();
        arg.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, eventEnums, arg);
    }

    /**
     * Logs the closing of the hint banner, with the same nested params shape as the address
     * events.
     */
    private void analyseHint() {
        HashMap<String, Object> arg = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("gdVersion", 2);
        arg.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_DIALOG_WRITER_TIP_CLOSE, arg);
    }

    /**
     * Logs a purchase event through both afAnalyse and forterAnalyse, with SKU, goods, source page
     * and pre-sale data. A null order item sends nothing.
     */
    private void analyse(AnalyseSPMEnums eventEnums, GoodsOrderInfoOutput goodsOrderInfo) {
        if (goodsOrderInfo == null) {
            return;
        }
        HashMap<String, Object> arg = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("sku_id", goodsOrderInfo.getSkuId());
        params.put("goods_id", goodsBaseInfoOutput.getGoodsId());
        params.put("pre", productAllInfo.getPreName());
        params.put("gdVersion", 2);
        if (goodsBaseInfoOutput != null && goodsBaseInfoOutput.getGoodsPriceInfo() != null) {
            params.put("is_preSale", goodsBaseInfoOutput.getGoodsPriceInfo().isPresale() ? 1 : 0);
        }
        // is_promotion is set only for the add-confirm event: 1 when a first-order coupon has
        // text, 2 otherwise.
        if (eventEnums == AnalyseSPMEnums.GD_ADD_CONFIRM) {
            if (productAllInfo.getGoodsBaseDetailOutput().getCouponInfo() != null && productAllInfo.getGoodsBaseDetailOutput().getCouponInfo().getFirstOrderCoupon() != null
                    && !TextUtils.isEmpty(productAllInfo.getGoodsBaseDetailOutput().getCouponInfo().getFirstOrderCoupon().getCouponText())) {
                params.put("is_promotion", 1);
            } else {
                params.put("is_promotion", 2);
            }
        }
        // The invoke chain is parsed as JSON into PrePageInfo to forward its extra info, so it
        // must be valid JSON for Gson to read.
        if (productAllInfo.getGoodsBaseDetailOutput() != null && !TextUtils.isEmpty(productAllInfo.getGoodsBaseDetailOutput().getInvokeChain())) {
            String invokeChain = productAllInfo.getGoodsBaseDetailOutput().getInvokeChain();
            if (!TextUtils.isEmpty(invokeChain)) {
                PrePageInfo prePageInfo = new Gson().fromJson(invokeChain, PrePageInfo.class);
                if (prePageInfo != null) {
                    params.put("extraInfo", prePageInfo.getExtraInfo());
                }
            }
        }
        arg.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, eventEnums, arg);
        // Both calls share the same arg map, and the second always uses the add-to-cart event,
        // whatever event was passed in.
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART, arg);
    }

    /**
     * Sends the selected SKU and quantity straight to checkout. Parsing, the SKU check and the
     * stock check match addToCart. isContinueBuy only chooses which analytics event is logged, and
     * an event is logged on both paths.
     */
    private void goBuyNow(String number, final boolean isContinueBuy) {
        if (ClickControlUtil.isFastClick()) {
            return;
        }
        int num;
        try {
            num = Integer.parseInt(number);
        } catch (Exception e) {
            e.printStackTrace();
            num = 1;
        }
        if (currentSelectSku == null) {
            ToastUtils.showCustomToast(R.string.please_select_property);
            return;
        }
        createGoodsOrderInfo(num);
        if (isContinueBuy) {
            analyse(AnalyseSPMEnums.GD_BUY_NOW_CONFIRM, goodsOrderInfoOutput);
        } else {
            analyse(AnalyseSPMEnums.GD_STYLE_BUY_NOW, goodsOrderInfoOutput);
        }
        if (goodsOrderInfoOutput.getMinPurchaseQuantity() > goodsOrderInfoOutput.getStock()) {
            ToastUtils.showLong(context.getResources().getString(R.string.less_than_minimum_purchase_quantity));
            return;
        }
        CartInput cartInput = new CartInput();
        List<GoodsOrderInfoOutput> list = new ArrayList<>();
        list.add(goodsOrderInfoOutput);
        cartInput.setCartGoods(list);
        // The checkout manager receives a one-item CartInput and the source page name; the dialog
        // closes when it calls back.
        CartSettleAccountsManager.getInstance().buyNow(context, cartInput, productAllInfo.getPreName(), new DataCallback<CartsAccountsOutput>() {
            @Override
            public void callback(CartsAccountsOutput value) {
                dismiss();
            }
        });
    }

    /**
     * Builds a fresh order item from the selected SKU, so currentSelectSku must be non-null. The
     * SKU image is used when present, otherwise mainUrl. The price stays unset when the SKU has no
     * price info.
     */
    private void createGoodsOrderInfo(int num) {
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
        goodsOrderInfoOutput.setNum(num);
        goodsOrderInfoOutput.setInvokeChain(productAllInfo.getGoodsBaseDetailOutput().getInvokeChain());
    }

    /**
     * First draws the header from the product's first image with placeholder limits of minimum 1
     * and stock 999. initSkuInfo then redraws it from the chosen SKU when SKUs exist. The
     * big-image flag is computed before either call because initBaseInfo reads it.
     */
    private void initData() {
        if (CollectionUtils.isNotEmpty(goodsBaseInfoOutput.getPropertyInfos()) && CollectionUtils.isNotEmpty(goodsBaseInfoOutput.getPropertyInfos().get(0).getPropertyDetailInfos())) {
            boolean isHasBigImage = isContainImageUrl(goodsBaseInfoOutput.getPropertyInfos().get(0).getPropertyDetailInfos());
            this.isHasBigImage = isHasBigImage;
        }
        goodsPriceInfo = goodsBaseInfoOutput.getGoodsPriceInfo();
        List<String> imageList = goodsBaseInfoOutput.getGoodsImages();
        if (CollectionUtils.isNotEmpty(imageList)) {
            initBaseInfo(imageList.get(0), goodsPriceInfo, 1, 999);
            // mainUrl is assigned after the first draw, so that draw uses the list image directly
            // rather than the fallback.
            mainUrl = imageList.get(0);
        } else {
            initBaseInfo("", goodsPriceInfo, 1, 999);
        }
        initSkuInfo();
        // Show or hide hint tips
        showHintView();
    }

    /**
     * Hides the banner first, then shows it only when a first-order coupon has layer text. A show
     * event is logged each time it appears.
     */
    private void showHintView() {
        rlHintLayout.setVisibility(View.GONE);
        if (productAllInfo.getGoodsBaseDetailOutput() != null && productAllInfo.getGoodsBaseDetailOutput().getCouponInfo() != null) {
            GoodsCouponOutput goodsCouponOutput = productAllInfo.getGoodsBaseDetailOutput().getCouponInfo();
            if (goodsCouponOutput.getFirstOrderCoupon() != null) {
                UserShopFirstOrderOutput firstOrderCoupon = goodsCouponOutput.getFirstOrderCoupon();
                if (firstOrderCoupon != null && !TextUtils.isEmpty(firstOrderCoupon.getLayerCouponText())) {
                    rlHintLayout.setVisibility(View.VISIBLE);
                    showPromotionUI(firstOrderCoupon.getLayerCouponText(), firstOrderCoupon.getLayerCouponMark());
                    AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.SHOW_DIALOG_WRITER_TIP, new HashMap<String, Object>());
                } else {
                    rlHintLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Styles the first occurrence of mark inside text with a fixed colour and bold. For example,
     * text "Get 10% off today" with mark "10% off" gives index 4 and styles characters 4 up to 11.
     * A mark that is not found leaves the text plain.
     */
    private void showPromotionUI(String text, String mark) {
        if (TextUtils.isEmpty(text)) return;
        SpannableString ss = new SpannableString(text);
        if (!TextUtils.isEmpty(mark)) {
            int index = text.indexOf(mark);
            if (index >= 0) {
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#EF3A3A")), index, index + mark.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(new StyleSpan(Typeface.BOLD), index, index + mark.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        tvHintContent.setText(ss);
    }

    /**
     * Picks the strip height from the first image, starting from a base of 160dp. The scaled
     * height is the reported height times the base divided by the reported width; it is kept only
     * when it reaches the base, and it is capped at 4/3 of the base. With a 480px base, width 400
     * and height 600 give 720, capped to 640. Height 300 gives 360, below the base, so 480 is
     * returned.
     */
    private int getImageHeight(List<String> imageList) {
        int imageHeight = SizeUtils.dp2px(160);
        if (CollectionUtils.isNotEmpty(imageList)) {
            int width = ProductDetailImageUtils.getCommonImageWidth(imageList.get(0), imageHeight);
            int height = ProductDetailImageUtils.getCommonImageHeight(imageList.get(0), imageHeight);
            height = height * imageHeight / width;
            if (height >= imageHeight) {
                int maxHeight = (imageHeight * 4) / 3;
                if (height >= maxHeight) {
                    return maxHeight;
                } else {
                    return height;
                }
            }
        }
        return imageHeight;
    }

    /**
     * True only when the list is non-empty and every value has at least one image; a single value
     * without images makes it false.
     */
    private boolean isContainImageUrl(List<PropertyChildOutput> propertyChildOutputs) {
        if (CollectionUtils.isEmpty(propertyChildOutputs)) return false;
        for (PropertyChildOutput propertyChildOutput : propertyChildOutputs) {
            if (CollectionUtils.isEmpty(propertyChildOutput.getImages())) return false;
        }
        return true;
    }

    /**
     * Redraws the header, limits and buttons for one price, minimum and stock. An empty image
     * falls back to mainUrl. Only the visible layout is filled, so the two sets of views can hold
     * different data.
     */
    private void initBaseInfo(String image, GoodsPriceOutput priceInfo, int minPurchaseQuantity, int stock) {
        if (TextUtils.isEmpty(image)) {
            image = mainUrl;
        }
        currentImg = image;
        if (isHasBigImage) {
            rlBigGoodsInfo.setVisibility(View.VISIBLE);
            rlGoodsInfo.setVisibility(View.GONE);
            GlideUtils.intoFit(context, goodsImage, image);
            BigDecimal price = null;
            if (priceInfo != null) {
                price = priceInfo.getPrice();
                priceInfo.getDiscountRatio();
                String discountText = priceInfo.getDiscountRatioText();
                BigDecimal saveMoney = priceInfo.getSavedPrice();
                BigDecimal marketPrice = priceInfo.getMarketPrice();
                if (!TextUtils.isEmpty(discountText)) {
                    bigDiscountView.setVisibility(View.VISIBLE);
                    bigDiscountView.setText(discountText);
                } else {
                    bigDiscountView.setVisibility(View.GONE);
                }
                if (PayUtils.isShowMarketPrice(price, marketPrice)) {
                    bigMarketView.setVisibility(View.VISIBLE);
                    bigMarketPriceView.setVisibility(View.VISIBLE);
                    bigMarketPriceView.setText(PayUtils.getPrice(marketPrice));
                    bigMarketPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    bigMarketPriceView.getPaint().setAntiAlias(true);
                } else {
                    bigMarketView.setVisibility(View.GONE);
                    bigMarketPriceView.setVisibility(View.GONE);
                }
                // A positive saving hides the discount badge and the market label, while the
                // struck-through market price keeps its visibility.
                if (saveMoney != null && saveMoney.compareTo(new BigDecimal(0)) > 0) {
                    bigTvSaveMoney.setVisibility(View.VISIBLE);
                    bigDiscountView.setVisibility(View.GONE);
                    bigMarketView.setVisibility(View.GONE);
                    bigTvSaveMoney.setText(context.getString(R.string.save2) + " " + PayUtils.getPrice(saveMoney));
                } else {
                    bigTvSaveMoney.setVisibility(View.GONE);
                }
            }
            // Set even when priceInfo is null, in which case price is still null.
            bigPriceView.setText(PayUtils.getPrice(price));
            bigTvGoodsName.setText(goodsBaseInfoOutput.getGoodsName());
            // The pre-sale tag is only ever made visible here.
            if (goodsBaseInfoOutput.getExtensionInfoVO() != null && !TextUtils.isEmpty(goodsBaseInfoOutput.getExtensionInfoVO().getText())) {
                bigTvPreSaleTag.setVisibility(View.VISIBLE);
                bigTvPreSaleTag.setText(goodsBaseInfoOutput.getExtensionInfoVO().getText());
            }

            // The strip shows the selected value's images; updateMargin drops the spacing when
            // there is just one.
            if (CollectionUtils.isNotEmpty(currentSelectSkuPropertyBigImageList)) {
                bigPropertyImageAdapter.setNewData(currentSelectSkuPropertyBigImageList);
                updateMargin(currentSelectSkuPropertyBigImageList.size() == 1);
                propertyImageRecyclerView.setVisibility(View.VISIBLE);
            } else {
                propertyImageRecyclerView.setVisibility(View.GONE);
            }
        } else {
            GlideUtils.intoFit(context, goodsImage, image);
            BigDecimal price = null;
            if (priceInfo != null) {
                price = priceInfo.getPrice();
                priceInfo.getDiscountRatio();
                String discountText = priceInfo.getDiscountRatioText();
                BigDecimal saveMoney = priceInfo.getSavedPrice();
                BigDecimal marketPrice = priceInfo.getMarketPrice();
                if (!TextUtils.isEmpty(discountText)) {
                    discountView.setVisibility(View.VISIBLE);
                    discountView.setText(discountText);
                } else {
                    discountView.setVisibility(View.GONE);
                }
                if (PayUtils.isShowMarketPrice(price, marketPrice)) {
                    marketView.setVisibility(View.VISIBLE);
                    marketPriceView.setVisibility(View.VISIBLE);
                    marketPriceView.setText(PayUtils.getPrice(marketPrice));
                    marketPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    marketPriceView.getPaint().setAntiAlias(true);
                } else {
                    marketView.setVisibility(View.GONE);
                    marketPriceView.setVisibility(View.GONE);
                }
                if (saveMoney != null && saveMoney.compareTo(new BigDecimal(0)) > 0) {
                    tvSaveMoney.setVisibility(View.VISIBLE);
                    discountView.setVisibility(View.GONE);
                    marketView.setVisibility(View.GONE);
                    tvSaveMoney.setText(context.getString(R.string.save2) + " " + PayUtils.getPrice(saveMoney));
                } else {
                    tvSaveMoney.setVisibility(View.GONE);
                }
            }
            priceView.setText(PayUtils.getPrice(price));
            tvGoodsName.setText(goodsBaseInfoOutput.getGoodsName());
            if (goodsBaseInfoOutput.getExtensionInfoVO() != null && !TextUtils.isEmpty(goodsBaseInfoOutput.getExtensionInfoVO().getText())) {
                tvPreSaleTag.setVisibility(View.VISIBLE);
                tvPreSaleTag.setText(goodsBaseInfoOutput.getExtensionInfoVO().getText());
            }
            // Reset before the checks so that a previous SKU's label does not linger.
            tvOnlyNum.setVisibility(View.GONE);
            // Low-stock label, compact layout only: stock from 2 to 5 shows the count, exactly 1
            // shows the almost-gone text, and anything else leaves it hidden.
            if (stock > 1 && stock <= 5) {
                tvOnlyNum.setVisibility(View.VISIBLE);
                tvOnlyNum.setText(getContext().getString(R.string.only_left, stock));
            } else if (stock == 1) {
                tvOnlyNum.setVisibility(View.VISIBLE);
                tvOnlyNum.setText(getContext().getString(R.string.almost_gone));
            }
            rlBigGoodsInfo.setVisibility(View.GONE);
            rlGoodsInfo.setVisibility(View.VISIBLE);
        }

        // The at-least label appears only for a minimum above 1.
        if (minPurchaseQuantity > 1) {
            tvAtLeastLimit.setVisibility(View.VISIBLE);
            tvAtLeastLimit.setText(context.getString(R.string.at_least_limit, "" + minPurchaseQuantity));
        } else {
            tvAtLeastLimit.setVisibility(View.GONE);
        }

        // Stock of zero or less shows a sold-out toast, and the lines below disable all three
        // buttons.
        if (stock <= 0) {
            ToastUtils.showLong(R.string.sold_out_tips);
        }
        productNumber.setInitData(NUMBER_FREE, stock, minPurchaseQuantity, null);

        // Source 1 shows the colorSize section; sources 2 and 3 show the single continue button.
        colorSize.setVisibility(productAllInfo.getSourceFrom() == 1 ? View.VISIBLE : View.GONE);
        continueButton.setVisibility(productAllInfo.getSourceFrom() == 2 || productAllInfo.getSourceFrom() == 3 ? View.VISIBLE : View.GONE);
        continueButton.setEnabled(stock > 0);
        continueButton.setBackgroundResource(stock > 0 ? R.drawable.corner_ff6342_8 : R.drawable.corner_999999_8);

        addCart.setEnabled(stock > 0);
        addCart.setBackgroundResource(stock > 0 ? R.drawable.corner_f3b847_stroke : R.drawable.corner_999999_8);

        buyNow.setEnabled(stock > 0);
        buyNow.setBackgroundResource(stock > 0 ? R.drawable.corner_f3b847_8 : R.drawable.corner_999999_8);
    }

    /**
     * generateSkuData must run first, because it fills the maps that createSkuView passes to the
     * SKU view.
     */
    private void initSkuInfo() {
        generateSkuData();
        createSkuView();
    }

    /**
     * On each value choice, looks up the SKU that matches the full selection. While the selection
     * is incomplete or matches no SKU, currentSelectSku becomes null and the header stays as it
     * was, so the purchase buttons then ask for a selection.
     */
    private void createSkuView() {
        productSkuView.setData(productAllInfo.getPreName(), goodsBaseInfoOutput, skuStockMap, currentSelectPropertyMap, new SelectCallback<PropertyChildOutput>() {
            @Override
            public void select(PropertyChildOutput propertyChild) {
                currentSelectSku = getCurrentSelectSku();
                if (currentSelectSku == null) {
                    return;
                }
                currentSelectSkuPropertyBigImageList = getSelectPropertyBigImageList(currentSelectSku);
                initBaseInfo(currentSelectSku.getSkuImage(), currentSelectSku.getGoodsPriceInfo(),
                        currentSelectSku.getMinPurchaseQuantity(),
                        currentSelectSku.getStock());
            }
        });
    }

    /**
     * Chooses the starting SKU and records every SKU's stock. With no SKUs it returns early,
     * leaving currentSelectSku and both maps untouched.
     */
    private void generateSkuData() {
        List<GoodsSkuOutput> skuList = goodsBaseInfoOutput.getSkuInfos();
        if (CollectionUtils.isEmpty(skuList)) {
            return;
        }
        // Each flagged SKU overwrites the previous one, so the last flagged SKU wins; with none
        // flagged, the first SKU is used below.
        for (GoodsSkuOutput sku : skuList) {
            if (sku.getSelected()) {
                currentSelectSku = sku;
            }
            generateStockMap(sku);
        }
        if (currentSelectSku == null) {
            currentSelectSku = skuList.get(0);
        }
        currentSelectSkuPropertyBigImageList = getSelectPropertyBigImageList(currentSelectSku);
        // The strip height is fixed once, from the starting SKU's images.
        bigPropertyImageAdapter.setImageHeight(getImageHeight(currentSelectSkuPropertyBigImageList));
        initBaseInfo(currentSelectSku.getSkuImage(), currentSelectSku.getGoodsPriceInfo(), currentSelectSku.getMinPurchaseQuantity(), currentSelectSku.getStock());
        // Runs after the first SKU draw and fills the property map from the chosen SKU's ids.
        generateSelectPropertyMap();
    }

    /**
     * Joins the SKU's property ids in their given order with colons, so order matters: [101, 205]
     * gives key "101:205", while [205, 101] makes a different entry. SKUs without ids are skipped,
     * and a duplicate key keeps the later stock.
     */
    private void generateStockMap(GoodsSkuOutput sku) {
        List<Long> propertyList = sku.getSkuPropertyInfos();
        if (CollectionUtils.isEmpty(propertyList)) {
            return;
        }
        StringBuilder propertyBuilder = new StringBuilder();
        int stock = sku.getStock();
        for (int i = 0; i < propertyList.size(); i++) {
            propertyBuilder.append(propertyList.get(i));
            if (i != propertyList.size() - 1) {
                propertyBuilder.append(":");
            }
        }
        skuStockMap.put(propertyBuilder.toString(), stock);
    }

    /**
     * Returns the images of the first property's value that appears among the SKU's ids. Ids of 0
     * or less are ignored, and null is returned when nothing matches.
     */
    private List<String> getSelectPropertyBigImageList(GoodsSkuOutput currentSelectSku) {
        if (currentSelectSku == null
                || CollectionUtils.isEmpty(goodsBaseInfoOutput.getPropertyInfos())
                || CollectionUtils.isEmpty(goodsBaseInfoOutput.getPropertyInfos().get(0).getPropertyDetailInfos())) {
            return null;
        }
        List<PropertyChildOutput> firstPropertyChildList = goodsBaseInfoOutput.getPropertyInfos().get(0).getPropertyDetailInfos();
        List<Long> propertyList = currentSelectSku.getSkuPropertyInfos();
        if (CollectionUtils.isEmpty(propertyList)) {
            return null;
        }
        for (PropertyChildOutput propertyChildOutput : firstPropertyChildList) {
            long propertyId = propertyChildOutput.getPropertyId();
            if (propertyId > 0 && propertyList.contains(propertyId)) {
                return propertyChildOutput.getImages();
            }
        }
        return null;
    }

    /**
     * Needs one chosen value per property, then returns the first SKU whose ids all occur among
     * the chosen values and marks it as the only selected SKU. For example, with chosen values 101
     * and 205, SKU [101, 205] matches 2 of 2. SKU [101, 206] stops at 206 with 1 of 2 and is
     * passed over.
     */
    private GoodsSkuOutput getCurrentSelectSku() {
        if (goodsBaseInfoOutput.getPropertyInfos().size() != currentSelectPropertyMap.size()) {
            return null;
        }
        List<GoodsSkuOutput> skuList = goodsBaseInfoOutput.getSkuInfos();
        if (CollectionUtils.isEmpty(skuList)) {
            return null;
        }
        //遍历找到sku
        int matchPropertyNum;
        for (GoodsSkuOutput sku : skuList) {
            matchPropertyNum = 0;
            List<Long> propertyList = sku.getSkuPropertyInfos();
            if (CollectionUtils.isEmpty(propertyList)) {
                continue;
            }
            for (Long propertyId : propertyList) {
                // Membership is tested against the map's values only, so the property each id
                // belongs to is not checked.
                if (currentSelectPropertyMap.containsValue(propertyId)) {
                    matchPropertyNum++;
                    continue;
                }
                break;
            }

            if (matchPropertyNum == propertyList.size()) {
                updateSkuSelectStatus(sku, skuList);
                return sku;
            }
        }
        return null;
    }

    /**
     * Compares by reference, so only the given instance ends up with the selected flag.
     */
    private void updateSkuSelectStatus(GoodsSkuOutput newSelectSku, List<GoodsSkuOutput> skuList) {
        for (GoodsSkuOutput sku : skuList) {
            sku.setSelected(newSelectSku == sku);
        }
    }

    /**
     * For each property, stores under its global id the SKU id that is one of its values, and
     * through isChildProperty marks that value as selected. If two SKU ids fall in the same
     * property, the later one stays in the map.
     */
    private void generateSelectPropertyMap() {
        List<SinglePropertyOutput> propertyList = goodsBaseInfoOutput.getPropertyInfos();
        if (CollectionUtils.isEmpty(propertyList) || currentSelectSku == null
                || CollectionUtils.isEmpty(currentSelectSku.getSkuPropertyInfos())) {
            return;
        }
        propertySize = propertyList.size();
        for (SinglePropertyOutput property : propertyList) {
            long propertyId = property.getGlobalPropertyId();
            List<PropertyChildOutput> propertyChildList = property.getPropertyDetailInfos();
            for (long selectPropertyId : currentSelectSku.getSkuPropertyInfos()) {
                if (isChildProperty(selectPropertyId, propertyChildList)) {
                    currentSelectPropertyMap.put(propertyId, selectPropertyId);
                }
            }
        }
    }

    /**
     * Besides answering membership, sets select on the first matching value; nothing here clears
     * that flag.
     */
    private boolean isChildProperty(long propertyId, List<PropertyChildOutput> propertyChildList) {
        if (CollectionUtils.isEmpty(propertyChildList)) {
            return false;
        }
        for (PropertyChildOutput propertyChild : propertyChildList) {
            if (propertyId == propertyChild.getPropertyId()) {
                propertyChild.setSelect(true);
                return true;
            }
        }
        return false;
    }

    private void showCustomToast(GoodsOrderInfoOutput goodsOrderInfoOutput) {
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        View view = LayoutInflater.from(context).inflate(R.layout.toast_custom_add_cart_view, null);
        TextView tvSubtitle = view.findViewById(R.id.tv_subtitle);
        if (TextUtils.isEmpty(goodsOrderInfoOutput.getAddCartCouponTips())) {
            tvSubtitle.setVisibility(View.GONE);
        } else {
            tvSubtitle.setVisibility(View.VISIBLE);
            tvSubtitle.setText(goodsOrderInfoOutput.getAddCartCouponTips());
        }
        ToastUtils.showCustomAddCartToast(view);
    }

    /**
     * Called on the confirming add-to-cart path with the built order item and the quantity.
     */
    public void setAddCartConfirmCallback(AddCartConfirmCallback addCartConfirmCallback) {
        this.addCartConfirmCallback = addCartConfirmCallback;
    }

    /**
     * Receives the server's order item after a successful add, before the dialog closes.
     */
    public void setAddCartSuccessCallback(DataCallback<GoodsOrderInfoOutput> addCartSuccessCallback) {
        this.addCartSuccessCallback = addCartSuccessCallback;
    }

    public void setEnableExternalShowMessage(boolean enableExternalShowMessage) {
        this.enableExternalShowMessage = enableExternalShowMessage;
    }

    /**
     * Receives add-to-cart errors, except for the four codes filtered in addToCart.
     */
    public void addAddCartErrorCallback(DataCallback<HError> addCartErrorCallback) {
        this.addCartErrorCallback = addCartErrorCallback;
    }

    /**
     * Replaces the strip's decoration instead of stacking a new one on every redraw. With several
     * items, the first gets 10dp on the left and each item gets 6dp on the right; a single item
     * gets no offsets.
     */
    private void updateMargin(boolean isSingleItemClass) {
        if (propertyImageRecyclerView.getItemDecorationCount() >= 1) {
            propertyImageRecyclerView.removeItemDecorationAt(0);
        }
        propertyImageRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int itemPosition = parent.getChildAdapterPosition(view);
                if (!isSingleItemClass) {
                    if (itemPosition == 0) {
                        outRect.left = SizeUtils.dp2px(10f);
                    }
                    outRect.right = SizeUtils.dp2px(6f);
                }
            }
        });
    }

    /**
     * Stores the address on the goods info and shows it in the filled-in layout. The city line
     * joins city, state and country with commas and adds the postal code after a space, so city A,
     * state B, country C and code 12345 give "A,B,C 12345". A null part is dropped, though a null
     * city leaves the line starting with a comma.
     */
    public void setUpdateAddress(AddressOutput addressOut) {
        goodsBaseInfoOutput.setGoodsDetailAddress(addressOut);
        llAddress.setVisibility(View.VISIBLE);
        tvEmptyAddress.setVisibility(View.GONE);
        addressContainer.setVisibility(View.VISIBLE);
        String mobile = addressOut.getMobile();
        String lastName = addressOut.getLastName();
        String firstName = addressOut.getFirstName();
        String address1 = addressOut.getAddress1();
        String city = addressOut.getCity();
        String postalCode = addressOut.getZipCode();
        String country = addressOut.getCountryName();
        String areaName = addressOut.getStateName();
        StringBuffer cityBuffer = new StringBuffer();
        cityBuffer.append(city != null ? city : "");
        cityBuffer.append(areaName != null ? "," + areaName : "");
        cityBuffer.append(country != null ? "," + country : "");
        cityBuffer.append(StringUtils.isNotEmpty(postalCode) ? " " + postalCode : "");
        addressName.setText(firstName + " " + lastName);
        addressPhone.setText(mobile);
        addressInfo.setText(address1);
        payCity.setText(cityBuffer.toString());
    }
}

/*
 * Bottom-sheet dialog where the user picks a product's property values and a quantity, then adds
 * the matching SKU to the cart, starts checkout, or opens a customisation page. The constructor
 * stores the ProductAllInfo. initData then draws the price header, builds skuStockMap and
 * currentSelectPropertyMap from the SKU list, and passes both maps to ProductSkuView. That view's
 * selection callback resolves a complete SKU through getCurrentSelectSku and redraws the header
 * for it. Every action handler builds a fresh GoodsOrderInfoOutput from currentSelectSku and sends
 * analytics before calling the cart API, the settle-accounts manager or a web route.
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
import com.pelsavia.app.services.manager.LoadConfigManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.utils.ProductDetailImageUtils;
import com.pelsavia.app.services.utils.PropertyPreviewUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.widget.ProductNumberView;
import com.pelsavia.app.services.widget.ProductSinglePropertyBigImageNewView;
import com.pelsavia.app.services.widget.ProductSkuView;
import com.pelsavia.app.services.widget.adapter.BigPropertyImageAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BigProductSkuSelectDialog extends BaseDialog {

    /**
     * Receives the current image in both header layouts, and tapping it previews currentImg, so it
     * is loaded whichever header initBaseInfo picks.
     */
    private ImageView goodsImage;
    private TextView priceView;
    private TextView marketPriceView;
    private TextView marketView;
    private TextView discountView;
    private TextView tvGoodsName;
    /**
     * The big* views mirror the small header views above; each initBaseInfo call fills only one
     * set, chosen from isHasBigImage and the quick-add-cart config version.
     */
    private TextView bigPriceView;
    private TextView bigMarketPriceView;
    private TextView bigMarketView;
    private TextView bigDiscountView;
    private TextView bigTvGoodsName;
    private TextView bigTvPreSaleTag;
    private TextView tvPreSaleTag;
    private TextView bigTvSaveMoney;
    private TextView tvSaveMoney;
    /**
     * Receives the goods info, stock map and selection map in createSkuView and reports each pick
     * through the SelectCallback built there.
     */
    private ProductSkuView productSkuView;
    /**
     * Quantity stepper reset by every initBaseInfo call to start at 1 within the SKU's minimum and
     * stock; the action handlers read its text and parse it as the order quantity.
     */
    private ProductNumberView productNumber;
    private TextView continueButton;
    /**
     * Single confirm button, visible for sourceFrom 2, sourceFrom 3, or sourceFrom 1 with product
     * type 5; its click handler routes on the same values.
     */
    private LinearLayout llConfirm;
    /**
     * Visible only for sourceFrom 1 with a product type other than 5, the one case where llConfirm
     * is hidden.
     */
    private LinearLayout colorSize;
    private LinearLayout llBuyNow;
    private TextView addCart;
    private TextView buyNow;
    private TextView tvAtLeastLimit;
    private TextView tvOnlyNum;
    private TextView tvOnlyNumConfirm;
    private TextView tvOnlyNumBuyNow;
    /**
     * Horizontal strip of the selected first-property value's images, shown only in the big header
     * layout when that list is not empty.
     */
    private RecyclerView propertyImageRecyclerView;
    private ProductSinglePropertyBigImageNewView productSinglePropertyBigImageNewView;
    private BigPropertyImageAdapter bigPropertyImageAdapter;
    /**
     * Rebuilt by createGoodsOrderInfo on every add-to-cart or buy-now tap; analytics and the API
     * calls read this field rather than a local value.
     */
    private GoodsOrderInfoOutput goodsOrderInfoOutput;

    /**
     * Maps a SKU's property value ids joined with ":" to its stock; for example, a SKU with value
     * ids [11, 22] and stock 7 is stored as "11:22" -> 7.
     */
    private Map<String, Integer> skuStockMap = new HashMap<>();
    /**
     * Global property id -> chosen value id. A full selection holds one entry per property, which
     * getCurrentSelectSku checks before searching the SKU list.
     */
    private Map<Long, Long> currentSelectPropertyMap = new HashMap<>();
    /**
     * Image URLs of the first property's value that the current SKU uses; null when the SKU
     * matches no first-property value that has an id above 0.
     */
    private List<String> currentSelectSkuPropertyBigImageList;
    /**
     * When true, a successful add to cart skips this dialog's custom toast and leaves the message
     * to the caller.
     */
    private boolean enableExternalShowMessage;
    /**
     * Null while the picked values do not add up to a whole SKU; both action paths then show the
     * "please select property" toast and stop.
     */
    private GoodsSkuOutput currentSelectSku;
    private ProductAllInfo productAllInfo;
    private GoodsBaseInfoOutput goodsBaseInfoOutput;
    private GoodsPriceOutput goodsPriceInfo;
    private AddCartConfirmCallback addCartConfirmCallback;
    private DataCallback<GoodsOrderInfoOutput> addCartSuccessCallback;
    private DataCallback<HError> addCartErrorCallback;

    private RelativeLayout rlHintLayout;
    private ImageView ivNotifyClose;
    private TextView tvHintContent;
    private LinearLayout llAddress;
    private TextView tvEmptyAddress;
    private RelativeLayout addressContainer;
    private TextView addressInfo;
    private TextView addressName;
    private TextView addressPhone;
    private TextView payCity;
    /**
     * Set to true when a logged-out user taps "add address" and is sent to login; nothing in this
     * class clears it.
     */
    public boolean isClickAddAddress;
    private RelativeLayout rlBigGoodsInfo, rlGoodsInfo;
    /**
     * First goods image, used when a SKU has no image of its own, both in the header and in the
     * order sent to the cart.
     */
    private String mainUrl = null;
    /**
     * Image URL last shown in goodsImage; an empty value makes the image tap do nothing.
     */
    private String currentImg;
    /**
     * True only when every value of the first property carries at least one image; together with
     * the config version it selects the big header.
     */
    private boolean isHasBigImage;
    private TextView tvVipReturnCredit, tvBigVipReturnCredit;
    private LinearLayout llVipReturnCredit, llBigVipReturnCredit;
    private ImageView ivVipReturnCredit, ivBigVipReturnCredit;
    private int propertySize;
    /**
     * Changes which analytics fire, and whether the confirm callback runs, on the confirm button
     * of both action paths.
     */
    private boolean isFromQuickAdd;

    /**
     * Requires productAllInfo.getGoodsBaseDetailOutput() to be non-null, because the goods info is
     * read from it before any check.
     */
    public BigProductSkuSelectDialog(Activity context, ProductAllInfo productAllInfo, boolean isFromQuickAdd) {
        super(context, Gravity.BOTTOM);
        setFullWidthScreen();
        this.productAllInfo = productAllInfo;
        this.goodsBaseInfoOutput = productAllInfo.getGoodsBaseDetailOutput().getGoodsInfo();
        this.isFromQuickAdd = isFromQuickAdd;
        // Runs before initData, so the pod buy-now click for product type 5 is logged as soon as
        // the dialog is built from quick add, even if the user never taps anything.
        if (isFromQuickAdd && null != goodsBaseInfoOutput) {
            if (goodsBaseInfoOutput.getProductType() == 5) {
                analysePod(AnalyseSPMEnums.CLICK_POD_BUY_NOW);
            }
        }
        // Both calls read and write the views bound in initView, so those views must already exist
        // when the constructor reaches here; initData must also run before initEvent because it
        // creates the SKU view whose big-image child the preview callback uses.
        initData();
        initEvent();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_big_product_sku_select;
    }

    /**
     * Besides binding views, this creates bigPropertyImageAdapter, which generateSkuData sizes and
     * initBaseInfo fills, so it has to run before initData.
     */
    @Override
    public void initView(View root) {
        propertyImageRecyclerView = root.findViewById(R.id.big_image_recycler_view);
        propertyImageRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        bigPropertyImageAdapter = new BigPropertyImageAdapter();
        propertyImageRecyclerView.setAdapter(bigPropertyImageAdapter);

        bigPriceView = root.findViewById(R.id.tv_big_price);
        bigMarketPriceView = root.findViewById(R.id.tv_big_market_price);
        bigMarketView = root.findViewById(R.id.tv_big_market_view);
        bigDiscountView = root.findViewById(R.id.tv_big_dialog_discount);
        bigTvGoodsName = root.findViewById(R.id.tv_big_goods_name);
        bigTvPreSaleTag = root.findViewById(R.id.tv_big_pre_sale_tag);
        bigTvSaveMoney = root.findViewById(R.id.tv_big_save_discount);
        rlGoodsInfo = root.findViewById(R.id.goods_info);
        rlBigGoodsInfo = root.findViewById(R.id.big_goods_info);
        llBigVipReturnCredit = root.findViewById(R.id.ll_big_vip_return_credit);
        ivBigVipReturnCredit = root.findViewById(R.id.iv_big_vip_return_credit);
        tvBigVipReturnCredit = root.findViewById(R.id.tv_big_vip_return_credit);

        goodsImage = root.findViewById(R.id.iv_goodsImage);
        priceView = root.findViewById(R.id.tv_price);
        marketPriceView = root.findViewById(R.id.tv_market_price);
        marketView = root.findViewById(R.id.tv_market_view);
        discountView = root.findViewById(R.id.tv_dialog_discount);
        tvGoodsName = root.findViewById(R.id.tv_goods_name);
        productSkuView = root.findViewById(R.id.ll_sku_container);

        productNumber = root.findViewById(R.id.dialog_property_number);
        continueButton = root.findViewById(R.id.tv_property_continue);
        llConfirm = root.findViewById(R.id.ll_confirm);
        colorSize = root.findViewById(R.id.ll_color_size);
        addCart = root.findViewById(R.id.btn_add_cart);
        buyNow = root.findViewById(R.id.btn_buy_now);
        llBuyNow = root.findViewById(R.id.ll_buy_now);
        tvOnlyNum = root.findViewById(R.id.tv_only_num);
        tvOnlyNumConfirm = root.findViewById(R.id.tv_only_left_num);
        tvOnlyNumBuyNow = root.findViewById(R.id.tv_buy_now_only_left_num);
        tvAtLeastLimit = root.findViewById(R.id.tv_at_least_limit);
        rlHintLayout = root.findViewById(R.id.rl_hint_container);
        ivNotifyClose = root.findViewById(R.id.iv_home_close);
        tvHintContent = root.findViewById(R.id.tv_notify_content);
        llAddress = root.findViewById(R.id.ll_address);
        tvEmptyAddress = root.findViewById(R.id.tv_add_address);
        addressContainer = root.findViewById(R.id.rl_address_container);
        addressInfo = root.findViewById(R.id.tv_pay_address);
        addressName = root.findViewById(R.id.tv_review_name);
        addressPhone = root.findViewById(R.id.tv_review_phone);
        payCity = root.findViewById(R.id.tv_pay_city);
        tvPreSaleTag = root.findViewById(R.id.tv_pre_sale_tag);
        tvSaveMoney = root.findViewById(R.id.tv_save_discount);
        llVipReturnCredit = root.findViewById(R.id.ll_vip_return_credit);
        ivVipReturnCredit = root.findViewById(R.id.iv_vip_return_credit);
        tvVipReturnCredit = root.findViewById(R.id.tv_vip_return_credit);
    }

    /**
     * Rebuilds the whole dialog from goodsBaseInfoOutput; it runs once from the constructor and
     * again from each updateData call.
     */
    private void initData() {
        // isHasBigImage is computed first because initBaseInfo reads it to choose between the
        // small and the big header. It is only written when the first property has values, so a
        // product without them keeps the previous value.
        if (CollectionUtils.isNotEmpty(goodsBaseInfoOutput.getPropertyInfos()) && CollectionUtils.isNotEmpty(goodsBaseInfoOutput.getPropertyInfos().get(0).getPropertyDetailInfos())) {
            isHasBigImage = isContainImageUrl(goodsBaseInfoOutput.getPropertyInfos().get(0).getPropertyDetailInfos());
        }
        goodsPriceInfo = goodsBaseInfoOutput.getGoodsPriceInfo();
        List<String> goodsImages = goodsBaseInfoOutput.getGoodsImages();
        if (CollectionUtils.isNotEmpty(goodsImages)) {
            // First header pass uses goods-level prices with a minimum of 1 and a stock of 999.
            // This leaves the buttons enabled and hides the low-stock labels until generateSkuData
            // redraws with the selected SKU.
            initBaseInfo(goodsImages.get(0), goodsPriceInfo, 1, 999);
            mainUrl = goodsImages.get(0);
        } else {
            initBaseInfo("", goodsPriceInfo, 1, 999);
        }
        // Fills the stock and selection maps, redraws the header for the chosen SKU and hands
        // everything to ProductSkuView.
        initSkuInfo();
        showHintView();
        // The address block is only handled for sourceFrom 2. An address already attached to the
        // goods info is drawn directly; otherwise the config request decides whether the
        // empty-address prompt appears.
        if (productAllInfo != null && productAllInfo.getSourceFrom() == 2) {
            if (goodsBaseInfoOutput.getGoodsDetailAddress() != null) {
                setUpdateAddress(goodsBaseInfoOutput.getGoodsDetailAddress());
            } else {
                getUserAddressData();
            }
        }
    }

    private void initEvent() {
        bigPropertyImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 预览
                if (!CollectionUtils.isEmpty(goodsBaseInfoOutput.getPropertyInfos())) {
                    List<SinglePropertyOutput> propertyInfos = goodsBaseInfoOutput.getPropertyInfos();
                    if (!CollectionUtils.isEmpty(propertyInfos.get(0).getPropertyDetailInfos())) {
                        // Builds the preview list for the first property, using the current
                        // selection; the preview opens only if this list is not empty.
                        List<ImageBaseInfo> fullImageBase = PropertyPreviewUtils.getFullImageBase(propertyInfos.get(0),
                                goodsBaseInfoOutput, currentSelectPropertyMap);
                        if (!CollectionUtils.isEmpty(fullImageBase)) {
                            List<PropertyChildOutput> children = goodsBaseInfoOutput.getPropertyInfos().get(0).getPropertyDetailInfos();
                            // The preview starts at the first image tagged with the selected
                            // value's tab index, shifted by the tapped position. For example,
                            // selected index 2, first tabIndex-2 image at 5, second thumbnail
                            // tapped (position 1) -> opens at 6.
                            int tabIndex = getTabIndex(children);
                            int defaultBigImgPosition = 0;
                            for (int i = 0; i < fullImageBase.size(); i++) {
                                if (fullImageBase.get(i).getTabIndex() == tabIndex) {
                                    defaultBigImgPosition = i;
                                    break;
                                }
                            }
                            int currentPosition = defaultBigImgPosition + position;
                            // The returned position is used as an index into the first property's
                            // values, so picking in the preview also selects that value in the SKU
                            // view's big-image row.
                            ActivityManager.productDialogPropertyPreviewActivity(new SelectCallback<Integer>() {
                                @Override
                                public void select(Integer skuSelectPropertyImagePosition) {
                                    // Null when ProductSkuView created no big-image child view, in
                                    // which case the preview result is ignored.
                                    if (productSinglePropertyBigImageNewView != null) {
                                        List<PropertyChildOutput> children = goodsBaseInfoOutput.getPropertyInfos().get(0).getPropertyDetailInfos();
                                        if (CollectionUtils.isNotEmpty(children) && children.size() >= skuSelectPropertyImagePosition) {
                                            PropertyChildOutput propertyChildOutput = children.get(skuSelectPropertyImagePosition);
                                            if (propertyChildOutput != null) {
                                                productSinglePropertyBigImageNewView.setUpdateSelectStaus(propertyChildOutput, skuSelectPropertyImagePosition);
                                            }
                                        }
                                    }
                                }
                            }, false, String.valueOf(goodsBaseInfoOutput.getGoodsId()), goodsBaseInfoOutput.getGoodsName(), productAllInfo.getPreName(),
                                    fullImageBase, currentPosition, 1, goodsBaseInfoOutput.getProductType());
                        }
                    }
                }
            }
        });
        // Logs the pre-sale tip tap, then opens the extension route. When the detail output is
        // present it goes through the invoke-chain variant; otherwise it takes the plain route,
        // and with no route URL it only logs.
        tvPreSaleTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_PRE_SALE_TIP, new HashMap<String, Object>());
                if (goodsBaseInfoOutput != null && goodsBaseInfoOutput.getExtensionInfoVO() != null
                        && !TextUtils.isEmpty(goodsBaseInfoOutput.getExtensionInfoVO().getRouteUrl())) {
                    if (productAllInfo == null || productAllInfo.getGoodsBaseDetailOutput() == null) {
                        SkipRouteUtils.skipRoute(goodsBaseInfoOutput.getExtensionInfoVO().getRouteUrl());
                        return;
                    }
                    SkipRouteUtils.skipWebUrlWithInvokeChain(goodsBaseInfoOutput.getExtensionInfoVO().getRouteUrl(), productAllInfo.getGoodsBaseDetailOutput().getInvokeChain());
                }

            }
        });
        // Same handling as the small header's pre-sale tag, bound to the big header's copy.
        bigTvPreSaleTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_PRE_SALE_TIP, new HashMap<String, Object>());
                if (goodsBaseInfoOutput != null && goodsBaseInfoOutput.getExtensionInfoVO() != null
                        && !TextUtils.isEmpty(goodsBaseInfoOutput.getExtensionInfoVO().getRouteUrl())) {
                    if (productAllInfo == null || productAllInfo.getGoodsBaseDetailOutput() == null) {
                        SkipRouteUtils.skipRoute(goodsBaseInfoOutput.getExtensionInfoVO().getRouteUrl());
                        return;
                    }
                    SkipRouteUtils.skipWebUrlWithInvokeChain(goodsBaseInfoOutput.getExtensionInfoVO().getRouteUrl(), productAllInfo.getGoodsBaseDetailOutput().getInvokeChain());
                }
            }
        });
        // Logged-in users go straight to the address form; others are sent to login, with
        // isClickAddAddress set first.
        tvEmptyAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analyseFillAddress(AnalyseSPMEnums.CLICK_BUY_NOW_ADD_ADDRESS);
                if (App.getInstance().getUser_2().getIsLogin()) {
                    ActivityManager.addAddress(1, null, 12, 6, true, null);
                } else {
                    isClickAddAddress = true;
                    ActivityManager.login(2);
                }
            }
        });
        // Routes by source: sourceFrom 2, or 1 with product type 5, takes the buy-now path as a
        // confirm; sourceFrom 3 adds to cart as a confirm; any other value does nothing.
        llConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numberText = productNumber.getNumberText();
                if (productAllInfo.getSourceFrom() == 2 || (productAllInfo.getSourceFrom() == 1 && goodsBaseInfoOutput.getProductType() == 5)) {
                    goBuyNow(numberText, true, goodsBaseInfoOutput.getProductType());
                } else if (productAllInfo.getSourceFrom() == 3) {
                    addToCart(numberText, true);
                }
            }
        });
        // Non-confirm add to cart, which logs the style-add event instead of the confirm event or
        // callback.
        addCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numberText = productNumber.getNumberText();
                addToCart(numberText, false);
            }
        });
        // Non-confirm buy now, which logs the style buy-now event; the product type still decides
        // between checkout and the custom route.
        llBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numberText = productNumber.getNumberText();
                goBuyNow(numberText, false, goodsBaseInfoOutput.getProductType());
            }
        });
        // Hides the coupon hint for this dialog only; showHintView shows it again on the next
        // initData.
        ivNotifyClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlHintLayout.setVisibility(View.GONE);
                analyseHint();
            }
        });
        // Previews just the one image currently in the header, at index 0.
        goodsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(currentImg)) {
                    return;
                }
                ArrayList<String> currentImages = new ArrayList<>();
                currentImages.add(currentImg);
                ActivityManager.photoPreview(0, currentImages);
            }
        });
    }

    /**
     * Analytics nest their fields under a "params" key; gdVersion 2 is sent with every event built
     * in this class.
     */
    private void analyseHint() {
        HashMap<String, Object> map = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("gdVersion", 2);
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_DIALOG_WRITER_TIP_CLOSE, map);
    }

    /**
     * Stores the address on the goods info as well, so a later initData on the same goods object
     * redraws it without fetching. The city line puts a space before the zip and a comma before
     * state and country; for example "Springfield", "IL", "US", "62701" becomes "Springfield,IL,US
     * 62701", and a null state is simply skipped.
     */
    public void setUpdateAddress(AddressOutput addressOutput) {
        goodsBaseInfoOutput.setGoodsDetailAddress(addressOutput);
        llAddress.setVisibility(View.VISIBLE);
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
        StringBuffer sb = new StringBuffer();
        sb.append(city == null ? "" : city).append(stateName == null ? "" : "," + stateName).append(countryName == null ? "" : "," + countryName).append(StringUtils.isNotEmpty(zipCode) ? " " + zipCode : "");
        addressName.setText(firstName + " " + lastName);
        addressPhone.setText(mobile);
        addressInfo.setText(address1);
        payCity.setText(sb.toString());
    }

    /**
     * Asks the product detail config whether an address is needed; if so, it shows the
     * empty-address prompt with the address card hidden and logs that prompt. A null response or
     * an error hides the whole address row.
     */
    private void getUserAddressData() {
        API.getProductDetailConfig(context, new ResponseListener<JsonResponse<ProductDetailConfigOutput>>() {
            @Override
            public void onSuccess(JsonResponse<ProductDetailConfigOutput> response) {
                if (response != null && response.getData() != null) {
                    if (response.getData().isNeedFillAddress()) {
                        analyseFillAddress(AnalyseSPMEnums.SHOW_BUY_NOW_ADD_ADDRESS);
                    }
                    llAddress.setVisibility(response.getData().isNeedFillAddress() ? View.VISIBLE : View.GONE);
                    tvEmptyAddress.setVisibility(View.VISIBLE);
                    addressContainer.setVisibility(View.GONE);
                } else {
                    llAddress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(HError error) {
                super.onError(error);
                llAddress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Starts hidden and turns visible only when the first-order coupon has layer text. If the
     * coupon info or first-order coupon is missing, the hint stays hidden.
     */
    private void showHintView() {
        rlHintLayout.setVisibility(View.GONE);
        if (productAllInfo.getGoodsBaseDetailOutput() != null && productAllInfo.getGoodsBaseDetailOutput().getCouponInfo() != null) {
            GoodsCouponOutput couponInfo = productAllInfo.getGoodsBaseDetailOutput().getCouponInfo();
            if (couponInfo.getFirstOrderCoupon() != null) {
                UserShopFirstOrderOutput userShopFirstOrder = couponInfo.getFirstOrderCoupon();
                if (userShopFirstOrder != null && !TextUtils.isEmpty(userShopFirstOrder.getLayerCouponText())) {
                    rlHintLayout.setVisibility(View.VISIBLE);
                    showPromotionUI(userShopFirstOrder.getLayerCouponText(), userShopFirstOrder.getLayerCouponMark());
                    AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.SHOW_DIALOG_WRITER_TIP, new HashMap<String, Object>());
                } else {
                    rlHintLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Same params shape as analyseHint, with the event passed in, so showing and tapping the
     * add-address prompt share one builder.
     */
    private void analyseFillAddress(AnalyseSPMEnums analyseSPMEnums) {
        Map<String, Object> params = new HashMap<>();
        params.put("gdVersion", 2);
        HashMap<String, Object> map = new HashMap<>();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, analyseSPMEnums, map);
    }

    /**
     * Colours and bolds only the first place the mark occurs in the text. For example, text "Get
     * 10% off now" with mark "10%" gives index 4 and a span over characters 4 to 7. A mark that is
     * not found leaves the text plain.
     */
    private void showPromotionUI(String layerCouponText, String layerCouponMark) {
        if (TextUtils.isEmpty(layerCouponText)) {
            return;
        }
        SpannableString spannableString = new SpannableString(layerCouponText);
        ForegroundColorSpan foregroundColorSpan;
        if (!TextUtils.isEmpty(layerCouponMark)) {
            int index1 = layerCouponText.indexOf(layerCouponMark);
            if (index1 >= 0) {
                foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#EF3A3A"));
                spannableString.setSpan(foregroundColorSpan, index1, layerCouponMark.length() + index1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(styleSpan, index1, layerCouponMark.length() + index1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        tvHintContent.setText(spannableString);
    }

    /**
     * The order matters: generateSkuData must fill skuStockMap and currentSelectPropertyMap before
     * createSkuView passes them to ProductSkuView.
     */
    private void initSkuInfo() {
        generateSkuData();
        createSkuView();
    }

    /**
     * On each pick the current SKU is re-resolved from the selection map. An incomplete or
     * unmatched pick sets currentSelectSku to null and keeps the last header, so actions then ask
     * for a property.
     */
    private void createSkuView() {
        SelectCallback<PropertyChildOutput> selectCallback = new SelectCallback<PropertyChildOutput>() {
            @Override
            public void select(PropertyChildOutput childOutput) {
                currentSelectSku = getCurrentSelectSku();
                if (currentSelectSku == null) {
                    return;
                }
                currentSelectSkuPropertyBigImageList = getSelectPropertyBigImageList(currentSelectSku);
                initBaseInfo(currentSelectSku.getSkuImage(), currentSelectSku.getGoodsPriceInfo(), currentSelectSku.getMinPurchaseQuantity(), currentSelectSku.getStock());
            }
        };
        productSkuView.setData(productAllInfo.getPreName(), goodsBaseInfoOutput, skuStockMap, currentSelectPropertyMap, selectCallback);
        // Kept so the preview callback in initEvent can push its selection back into the SKU view;
        // it may be null.
        productSinglePropertyBigImageNewView = productSkuView.getTempProductSinglePropertyBigImageNewView();
    }

    /**
     * Returns the images of the first first-property value whose id is above 0 and appears in the
     * SKU's value ids. For example, SKU ids [11, 22] with values 10, 11, 12 returns value 11's
     * images. It returns null for a null SKU, a SKU without ids, or no match.
     */
    private List<String> getSelectPropertyBigImageList(GoodsSkuOutput goodsSkuOutput) {
        if (goodsSkuOutput == null || CollectionUtils.isEmpty(goodsBaseInfoOutput.getPropertyInfos()) || CollectionUtils.isEmpty(goodsBaseInfoOutput.getPropertyInfos().get(0).getPropertyDetailInfos())) {
            return null;
        }
        List<PropertyChildOutput> children = goodsBaseInfoOutput.getPropertyInfos().get(0).getPropertyDetailInfos();
        List<Long> skuPropertyVids = goodsSkuOutput.getSkuPropertyInfos();
        if (CollectionUtils.isEmpty(skuPropertyVids)) {
            return null;
        }
        for (PropertyChildOutput item : children) {
            long propertyVId = item.getPropertyId();
            if (propertyVId > 0 && skuPropertyVids.contains(propertyVId)) {
                return item.getImages();
            }
        }
        return null;
    }

    /**
     * Stops with false at the first value without images, so a single value lacking images turns
     * the big header off for the whole product.
     */
    private boolean isContainImageUrl(List<PropertyChildOutput> children) {
        if (CollectionUtils.isEmpty(children)) {
            return false;
        }
        for (PropertyChildOutput item : children) {
            List<String> images = item.getImages();
            if (CollectionUtils.isEmpty(images)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Replaces the product and rebuilds header, SKU view, hint and address from it. Another
     * product drops the old selection; a reload of the same product keeps the user's pick.
     */
    public void updateData(ProductAllInfo productAllInfo) {
        // Captured before the fields are replaced, since the comparison below needs the old goods
        // id.
        long previousGoodsId = goodsBaseInfoOutput.getGoodsId();
        this.productAllInfo = productAllInfo;
        goodsBaseInfoOutput = productAllInfo.getGoodsBaseDetailOutput().getGoodsInfo();
        // For the same goods the maps are kept; generateSkuData then overwrites stock entries by
        // key and puts the selected values back in.
        if (goodsBaseInfoOutput.getGoodsId() != previousGoodsId) {
            currentSelectSku = null;
            currentSelectSkuPropertyBigImageList = null;
            skuStockMap.clear();
            currentSelectPropertyMap.clear();
        }
        initData();
    }

    /**
     * Resolves the initial SKU: the last item flagged selected wins, otherwise the current SKU is
     * kept, and on a first load the first SKU is used. With an empty SKU list nothing changes and
     * the header keeps its goods-level values.
     */
    private void generateSkuData() {
        List<GoodsSkuOutput> skuList = goodsBaseInfoOutput.getSkuInfos();
        if (CollectionUtils.isEmpty(skuList)) {
            return;
        }
        for (GoodsSkuOutput item : skuList) {
            if (item.getSelected()) {
                currentSelectSku = item;
            }
            // Each SKU's stock is recorded while scanning, so the map is complete before
            // ProductSkuView receives it.
            generateStockMap(item);
        }
        if (currentSelectSku == null) {
            currentSelectSku = skuList.get(0);
        }
        currentSelectSkuPropertyBigImageList = getSelectPropertyBigImageList(currentSelectSku);
        // The adapter height comes from the chosen SKU's first image, before initBaseInfo loads
        // those images into it.
        bigPropertyImageAdapter.setImageHeight(getImageHeight(currentSelectSkuPropertyBigImageList));

        initBaseInfo(currentSelectSku.getSkuImage(), currentSelectSku.getGoodsPriceInfo(), currentSelectSku.getMinPurchaseQuantity(), currentSelectSku.getStock());

        // Runs after currentSelectSku is final, because the property map is derived from that
        // SKU's value ids.
        generateSelectPropertyMap();
    }

    /**
     * The height is the image scaled to a 160dp width, clamped between that width and four thirds
     * of it. For example, at 3x density the width is 480px: a 480x720 image gives 720, which is
     * clamped to 640, and a 480x360 image gives 360, which is raised to 480.
     */
    private int getImageHeight(List<String> currentSelectSkuPropertyBigImageList) {
        int imageMaxWidth = SizeUtils.dp2px(160f);
        if (CollectionUtils.isNotEmpty(currentSelectSkuPropertyBigImageList)) {
            int width = ProductDetailImageUtils.getCommonImageWidth(currentSelectSkuPropertyBigImageList.get(0), imageMaxWidth);
            int height = ProductDetailImageUtils.getCommonImageHeight(currentSelectSkuPropertyBigImageList.get(0), imageMaxWidth);
            int scaleType = height * imageMaxWidth / width;
            if (scaleType < imageMaxWidth) {
                return imageMaxWidth;
            }
            int scaleMaxHeight = imageMaxWidth * 4 / 3;
            if (scaleType < scaleMaxHeight) {
                return scaleType;
            }
            return scaleMaxHeight;
        }
        return imageMaxWidth;
    }

    /**
     * For every property, each of the SKU's value ids that belongs to that property's values is
     * stored under the property's global id; when several match, the last one wins. Nothing
     * happens when there are no properties, no SKU, or a SKU without value ids.
     */
    private void generateSelectPropertyMap() {
        List<SinglePropertyOutput> propertyList = this.goodsBaseInfoOutput.getPropertyInfos();
        if (CollectionUtils.isEmpty(propertyList) || currentSelectSku == null || CollectionUtils.isEmpty(currentSelectSku.getSkuPropertyInfos())) {
            return;
        }
        // Keeps the property count from the same list used to fill the selection map.
        this.propertySize = propertyList.size();
        for (SinglePropertyOutput item : propertyList) {
            long propertyId = item.getGlobalPropertyId();
            List<PropertyChildOutput> children = item.getPropertyDetailInfos();
            List<Long> skuPropertyVids = currentSelectSku.getSkuPropertyInfos();
            for (Long skyVId : skuPropertyVids) {
                if (isChildProperty(skyVId, children)) {
                    currentSelectPropertyMap.put(propertyId, skyVId);
                }
            }
        }
    }

    /**
     * Besides answering membership, this marks the matching value as selected. It never clears
     * other values, so marks set earlier stay until the data objects are replaced.
     */
    private boolean isChildProperty(long id, List<PropertyChildOutput> children) {
        if (CollectionUtils.isEmpty(children)) {
            return false;
        }
        for (PropertyChildOutput item : children) {
            if (id == item.getPropertyId()) {
                item.setSelect(true);
                return true;
            }
        }
        return false;
    }

    /**
     * Redraws the header, the quantity stepper and the button states for one SKU or for
     * goods-level data. The image, price and name go into one of two header layouts; stock and
     * minimum quantity drive the labels, the enabled states and the button text shared by both.
     */
    private void initBaseInfo(String skuImage, GoodsPriceOutput goodsPriceOutput, int minPurchaseQuantity, int stock) {
        // An empty SKU image falls back to mainUrl, which is still null on the very first call
        // from initData.
        if (TextUtils.isEmpty(skuImage)) {
            skuImage = mainUrl;
        }
        BigDecimal discountPrice = null;
        currentImg = skuImage;
        int quickAddCartVersion = LoadConfigManager.getInstance().getQuickAddCartVersion();
        // The small header is used unless the product has property images and the quick-add-cart
        // config version is 1.
        if (!isHasBigImage || quickAddCartVersion != 1) {
            GlideUtils.intoFit(this.context, goodsImage, skuImage);
            if (goodsPriceOutput != null) {
                discountPrice = goodsPriceOutput.getPrice();
                goodsPriceOutput.getDiscountRatio();
                String discountText = goodsPriceOutput.getDiscountRatioText();
                BigDecimal saveDiscount = goodsPriceOutput.getSavedPrice();
                BigDecimal marketPrice = goodsPriceOutput.getMarketPrice();

                // Price type 2 hides the discount badge, the struck market price and the saved
                // amount; only the plain price is shown.
                if (!TextUtils.isEmpty(discountText) && goodsBaseInfoOutput != null && goodsBaseInfoOutput.getPriceType() != 2) {
                    discountView.setVisibility(View.VISIBLE);
                    discountView.setText(discountText);
                } else {
                    discountView.setVisibility(View.GONE);
                }
                if (PayUtils.isShowMarketPrice(discountPrice, marketPrice) && goodsBaseInfoOutput != null && goodsBaseInfoOutput.getPriceType() != 2) {
                    marketView.setVisibility(View.VISIBLE);
                    marketPriceView.setVisibility(View.VISIBLE);
                    marketPriceView.setText(PayUtils.getPrice(marketPrice));
                    marketPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    marketPriceView.getPaint().setAntiAlias(true);//抗锯齿
                } else {
                    marketView.setVisibility(View.GONE);
                    marketPriceView.setVisibility(View.GONE);
                }
                // A positive saved amount replaces the discount badge and the market label with
                // "save" text; the struck market price itself stays visible.
                tvSaveMoney.setVisibility(View.GONE);
                if (saveDiscount != null && saveDiscount.compareTo(new BigDecimal(0)) > 0) {
                    if (goodsBaseInfoOutput != null && goodsBaseInfoOutput.getPriceType() != 2) {
                        tvSaveMoney.setVisibility(View.VISIBLE);
                        discountView.setVisibility(View.GONE);
                        marketView.setVisibility(View.GONE);
                        tvSaveMoney.setText(context.getString(R.string.save2) + " " + PayUtils.getPrice(saveDiscount));
                    }
                }
                // The reward line is hidden with no reward text; the icon is also hidden when the
                // goods have no icon URL, even if there is text.
                if (TextUtils.isEmpty(goodsPriceOutput.getRewardPointsText())) {
                    llVipReturnCredit.setVisibility(View.GONE);
                } else {
                    llVipReturnCredit.setVisibility(View.VISIBLE);
                    tvVipReturnCredit.setText(goodsPriceOutput.getRewardPointsText());
                    if (TextUtils.isEmpty(goodsBaseInfoOutput.getRewardPointsIcon())) {
                        ivVipReturnCredit.setVisibility(View.GONE);
                    } else {
                        ivVipReturnCredit.setVisibility(View.VISIBLE);
                        GlideUtils.intoNormal(getContext(), ivVipReturnCredit, goodsBaseInfoOutput.getRewardPointsIcon());
                    }
                }
            }
            // Stays null when there is no price info, so the price shown then depends only on how
            // PayUtils formats null.
            priceView.setText(PayUtils.getPrice(discountPrice));
            tvGoodsName.setText(goodsBaseInfoOutput.getGoodsName());
            // The pre-sale tag is only made visible here, so a tag shown by an earlier redraw
            // stays visible.
            if (goodsBaseInfoOutput.getExtensionInfoVO() != null && !TextUtils.isEmpty(goodsBaseInfoOutput.getExtensionInfoVO().getText())) {
                tvPreSaleTag.setVisibility(View.VISIBLE);
                tvPreSaleTag.setText(goodsBaseInfoOutput.getExtensionInfoVO().getText());
            }
            tvOnlyNum.setVisibility(View.GONE);
            if (stock <= 5 && stock > 1) {
                tvOnlyNum.setVisibility(View.GONE);
                tvOnlyNum.setText(getContext().getString(R.string.only_left, stock));
            } else if (stock == 1) {
                tvOnlyNum.setVisibility(View.GONE);
                tvOnlyNum.setText(getContext().getString(R.string.almost_gone));
            }
            // Shows the small header container and hides the big one, the reverse of the else
            // branch.
            rlBigGoodsInfo.setVisibility(View.GONE);
            rlGoodsInfo.setVisibility(View.VISIBLE);
        } else {
            rlBigGoodsInfo.setVisibility(View.VISIBLE);
            rlGoodsInfo.setVisibility(View.GONE);
            GlideUtils.intoFit(this.context, goodsImage, skuImage);
            if (goodsPriceOutput != null) {
                discountPrice = goodsPriceOutput.getPrice();
                goodsPriceOutput.getDiscountRatio();
                String discountText = goodsPriceOutput.getDiscountRatioText();
                BigDecimal saveDiscount = goodsPriceOutput.getSavedPrice();
                BigDecimal marketPrice = goodsPriceOutput.getMarketPrice();

                if (!TextUtils.isEmpty(discountText) && goodsBaseInfoOutput != null && goodsBaseInfoOutput.getPriceType() != 2) {
                    bigDiscountView.setVisibility(View.VISIBLE);
                    bigDiscountView.setText(discountText);
                } else {
                    bigDiscountView.setVisibility(View.GONE);
                }
                if (PayUtils.isShowMarketPrice(discountPrice, marketPrice) && goodsBaseInfoOutput != null && goodsBaseInfoOutput.getPriceType() != 2) {
                    bigMarketView.setVisibility(View.VISIBLE);
                    bigMarketPriceView.setVisibility(View.VISIBLE);
                    bigMarketPriceView.setText(PayUtils.getPrice(marketPrice));
                    bigMarketPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    bigMarketPriceView.getPaint().setAntiAlias(true);//抗锯齿
                } else {
                    bigMarketView.setVisibility(View.GONE);
                    bigMarketPriceView.setVisibility(View.GONE);
                }
                bigTvSaveMoney.setVisibility(View.GONE);
                if (saveDiscount != null && saveDiscount.compareTo(new BigDecimal(0)) > 0) {
                    if (goodsBaseInfoOutput != null && goodsBaseInfoOutput.getPriceType() != 2) {
                        bigTvSaveMoney.setVisibility(View.VISIBLE);
                        bigDiscountView.setVisibility(View.GONE);
                        bigMarketView.setVisibility(View.GONE);
                        bigTvSaveMoney.setText(context.getString(R.string.save2) + " " + PayUtils.getPrice(saveDiscount));
                    }
                }
                if (TextUtils.isEmpty(goodsPriceOutput.getRewardPointsText())) {
                    llBigVipReturnCredit.setVisibility(View.GONE);
                } else {
                    llBigVipReturnCredit.setVisibility(View.VISIBLE);
                    tvBigVipReturnCredit.setText(goodsPriceOutput.getRewardPointsText());
                    if (TextUtils.isEmpty(goodsBaseInfoOutput.getRewardPointsIcon())) {
                        ivBigVipReturnCredit.setVisibility(View.GONE);
                    } else {
                        ivBigVipReturnCredit.setVisibility(View.VISIBLE);
                        GlideUtils.intoNormal(getContext(), ivBigVipReturnCredit, goodsBaseInfoOutput.getRewardPointsIcon());
                    }
                }
            }
            bigPriceView.setText(PayUtils.getPrice(discountPrice));
            bigTvGoodsName.setText(goodsBaseInfoOutput.getGoodsName());
            if (goodsBaseInfoOutput.getExtensionInfoVO() != null && !TextUtils.isEmpty(goodsBaseInfoOutput.getExtensionInfoVO().getText())) {
                bigTvPreSaleTag.setVisibility(View.VISIBLE);
                bigTvPreSaleTag.setText(goodsBaseInfoOutput.getExtensionInfoVO().getText());
            }
            // Only the big header shows the property image strip. updateMargin is told whether
            // there is a single image so it can drop the spacing.
            if (CollectionUtils.isNotEmpty(currentSelectSkuPropertyBigImageList)) {
                bigPropertyImageAdapter.setNewData(currentSelectSkuPropertyBigImageList);
                updateMargin(currentSelectSkuPropertyBigImageList.size() == 1);
                propertyImageRecyclerView.setVisibility(View.VISIBLE);
            } else {
                propertyImageRecyclerView.setVisibility(View.GONE);
            }
        }

        // The minimum-quantity label appears only when the minimum is above 1; the placeholder
        // call from initData passes 1, so it starts hidden.
        if (minPurchaseQuantity > 1) {
            tvAtLeastLimit.setVisibility(View.VISIBLE);
            tvAtLeastLimit.setText(context.getString(R.string.at_least_limit, minPurchaseQuantity + ""));
        } else {
            tvAtLeastLimit.setVisibility(View.GONE);
        }
        // A sold-out toast appears on every redraw with stock at or below zero, including each
        // reselection of a sold-out SKU.
        if (stock <= 0) {
            ToastUtils.showLong(R.string.sold_out_tips);
        }
        // The button labels start hidden. Stock 2 to 5 shows "only N left!", for example "only 3
        // left!" for stock 3; stock 1 shows "almost gone!"; any other stock leaves them hidden.
        tvOnlyNumConfirm.setVisibility(View.GONE);
        tvOnlyNumBuyNow.setVisibility(View.GONE);
        if (stock <= 5 && stock > 1) {
            tvOnlyNumConfirm.setVisibility(View.VISIBLE);
            tvOnlyNumConfirm.setText(getContext().getString(R.string.only_left, stock) + "!");
            tvOnlyNumBuyNow.setVisibility(View.VISIBLE);
            tvOnlyNumBuyNow.setText(getContext().getString(R.string.only_left, stock) + "!");
        } else if (stock == 1) {
            tvOnlyNumConfirm.setVisibility(View.VISIBLE);
            tvOnlyNumConfirm.setText(getContext().getString(R.string.almost_gone) + "!");
            tvOnlyNumBuyNow.setVisibility(View.VISIBLE);
            tvOnlyNumBuyNow.setText(getContext().getString(R.string.almost_gone) + "!");
        }
        // Resets the stepper to 1 within the current minimum and stock, so a quantity typed
        // earlier is dropped whenever the SKU changes.
        productNumber.setInitData(1, stock, minPurchaseQuantity, null);
        // Exactly one of colorSize and llConfirm is visible for sourceFrom 1 to 3, matching the
        // routing in the llConfirm click handler.
        colorSize.setVisibility(productAllInfo.getSourceFrom() == 1 && goodsBaseInfoOutput.getProductType() != 5 ? View.VISIBLE : View.GONE);
        llConfirm.setVisibility((productAllInfo.getSourceFrom() == 1 && goodsBaseInfoOutput.getProductType() == 5)|| productAllInfo.getSourceFrom() == 2 || productAllInfo.getSourceFrom() == 3 ? View.VISIBLE : View.GONE);
        // "Customize now" appears for product type 5 from sourceFrom 1 or 2, the cases where
        // goBuyNow opens the custom route; every other case gets the plain confirm text.
        if ((productAllInfo.getSourceFrom() == 2 || productAllInfo.getSourceFrom() == 1) && goodsBaseInfoOutput.getProductType() == 5){
            continueButton.setText(context.getString(R.string.customize_now));
        } else {
            continueButton.setText(context.getString(R.string.confirm2));
        }
        // All three action buttons are disabled and greyed out when stock is zero or less.
        llConfirm.setEnabled(stock > 0);
        llConfirm.setBackgroundResource(stock > 0 ? R.drawable.corner_f3b847_8 : R.drawable.corner_999999_8);
        addCart.setEnabled(stock > 0);
        addCart.setBackgroundResource(stock > 0 ? R.drawable.corner_f3b847_stroke : R.drawable.corner_999999_8);
        llBuyNow.setEnabled(stock > 0);
        llBuyNow.setBackgroundResource(stock > 0 ? R.drawable.corner_f3b847_8 : R.drawable.corner_999999_8);
    }

    /**
     * Removes the decoration added by the previous call first, since every redraw adds a new one
     * and stacked offsets would add up. With several images the first gets 10dp on the left and
     * each gets 6dp on the right; a single image gets none.
     */
    private void updateMargin(boolean isOneItem) {
        if (propertyImageRecyclerView.getItemDecorationCount() >= 1) {
            propertyImageRecyclerView.removeItemDecorationAt(0);
        }
        propertyImageRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (!isOneItem) {
                    if (position == 0) {
                        outRect.left = SizeUtils.dp2px(10);
                    }
                    outRect.right = SizeUtils.dp2px(6);
                }
            }
        });
    }

    /**
     * Returns null until every property has a picked value. It then returns the first SKU whose
     * value ids all appear among the picked values, and flags that SKU as the only selected one.
     * containsValue ignores which property a value sits under.
     */
    private GoodsSkuOutput getCurrentSelectSku() {
        if (goodsBaseInfoOutput.getPropertyInfos().size() != currentSelectPropertyMap.size()) {
            return null;
        }
        List<GoodsSkuOutput> skuList = goodsBaseInfoOutput.getSkuInfos();
        if (CollectionUtils.isEmpty(skuList)) {
            return null;
        }
        for (GoodsSkuOutput item : skuList) {
            List<Long> skuIds = item.getSkuPropertyInfos();
            if (CollectionUtils.isEmpty(skuIds)) {
                continue;
            }
            int count = 0;
            // For example, picks {1→11, 2→22}: SKU [11, 22] counts 2 and matches, while SKU [11,
            // 23] stops at 23 with a count of 1 and is skipped.
            for (Long id : skuIds) {
                if (currentSelectPropertyMap.containsValue(id)) {
                    count++;
                } else {
                    break;
                }
            }
            if (count == skuIds.size()) {
                updateSkuSelectStatus(item, skuList);
                return item;
            }
        }
        return null;
    }

    /**
     * Compares by identity, so exactly the given list element ends up selected and all others are
     * cleared.
     */
    private void updateSkuSelectStatus(GoodsSkuOutput selectItem, List<GoodsSkuOutput> skuList) {
        for (GoodsSkuOutput item : skuList) {
            item.setSelected(item == selectItem);
        }
    }

    /**
     * The key keeps the SKU's own id order, for example [11, 22] -> "11:22". SKUs without value
     * ids are left out, and a repeated key overwrites the earlier stock.
     */
    private void generateStockMap(GoodsSkuOutput goodsSkuOutput) {
        List<Long> skuPropertyVids = goodsSkuOutput.getSkuPropertyInfos();
        if (CollectionUtils.isEmpty(skuPropertyVids)) {
            return;
        }
        StringBuilder keyBuilder = new StringBuilder();
        int stock = goodsSkuOutput.getStock();
        for (int i = 0; i < skuPropertyVids.size(); i++) {
            keyBuilder.append(skuPropertyVids.get(i));
            if (i != skuPropertyVids.size() - 1) {
                keyBuilder.append(":");
            }
        }
        skuStockMap.put(keyBuilder.toString(), stock);
    }

    /**
     * A fast repeat tap is ignored. Unparseable quantity text falls back to 1. Without a resolved
     * SKU a toast is shown and nothing else happens.
     */
    private void addToCart(String numberText, boolean isConfirmAddCart) {
        if (ClickControlUtil.isFastClick()) {
            return;
        }
        int number = 1;
        try {
            number = Integer.parseInt(numberText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (currentSelectSku == null) {
            ToastUtils.showCustomToast(R.string.please_select_property);
            return;
        } else {
            createGoodsOrderInfo(number);
        }
        // The confirm path logs the confirm event for normal opens, but for quick add it hands the
        // order to the confirm callback instead. Both happen before the stock check and the API
        // call, so they fire even when that check stops the add.
        if (isConfirmAddCart) {
            if (!isFromQuickAdd) {
                analyse(AnalyseSPMEnums.GD_ADD_CONFIRM, goodsOrderInfoOutput);
            } else if (addCartConfirmCallback != null) {
                addCartConfirmCallback.onConfirmFinish(goodsOrderInfoOutput, number);
            }
        } else {
            analyse(AnalyseSPMEnums.GD_STYLE_ADD, goodsOrderInfoOutput);
        }
        // A minimum purchase above the stock stops here with a toast, after analytics have already
        // been sent.
        if (goodsOrderInfoOutput.getMinPurchaseQuantity() > goodsOrderInfoOutput.getStock()) {
            ToastUtils.showLong(context.getResources().getString(R.string.less_than_minimum_purchase_quantity));
            return;
        }
        // The cart API takes a list, so the single order is wrapped in one.
        List<GoodsOrderInfoOutput> goodsOrderInfoOutputList = new ArrayList<>();
        goodsOrderInfoOutputList.add(goodsOrderInfoOutput);
        API.addCart(context, goodsOrderInfoOutputList, new ResponseListener<JsonResponse<GoodsOrderInfoOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                // These error codes are not reported as add-cart failures
                if (!"50300021".equals(error.getErrorCode()) &&
                        !"50300020".equals(error.getErrorCode()) &&
                        !"201000002".equals(error.getErrorCode()) &&
                        !"201000003".equals(error.getErrorCode())) {
                    // Other errors are logged as add-cart failures and passed to the error
                    // callback when one is set.
                    AnalyseManager.getInstance().analyse(context, AnalyseEventEnums.ADD_CART_ERROR, new HashMap<String, Object>());
                    if (addCartErrorCallback != null) {
                        addCartErrorCallback.callback(error);
                    }
                }
            }

            @Override
            public void onSuccess(JsonResponse<GoodsOrderInfoOutput> response) {
                // On a response with data: the server message is shown, an AddCartEvent is
                // broadcast, the success callback runs, the custom toast appears unless disabled,
                // and the dialog closes. A null response or null data leaves the dialog open with
                // no feedback.
                if (response != null && response.getData() != null) {
                    if (StringUtils.isNotEmpty(response.getData().getMessage())) {
                        ToastUtils.showLong(response.getData().getMessage());
                    }
                    EventBus.getDefault().post(new AddCartEvent(AddCartEvent.ADD_CART_SUCCESSFUL, response.getData()));
                    if (addCartSuccessCallback != null) {
                        addCartSuccessCallback.callback(response.getData());
                    }
                    if (!enableExternalShowMessage) {
                        showCustomToast(response.getData());
                    }
                    dismiss();
                }
            }
        });
    }

    /**
     * Sets center gravity through ToastUtils before showing; the subtitle carries the add-cart
     * coupon tip and is hidden when there is none.
     */
    private void showCustomToast(GoodsOrderInfoOutput output) {
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        View custom = LayoutInflater.from(context).inflate(R.layout.toast_custom_add_cart_view, null);
        TextView tvSubTitle = custom.findViewById(R.id.tv_subtitle);
        if (TextUtils.isEmpty(output.getAddCartCouponTips())) {
            tvSubTitle.setVisibility(View.GONE);
        } else {
            tvSubTitle.setVisibility(View.VISIBLE);
            tvSubTitle.setText(output.getAddCartCouponTips());
        }
        ToastUtils.showCustomAddCartToast(custom);
    }

    /**
     * Needs currentSelectSku and the goods detail output to be non-null. A new object replaces the
     * previous order on every call. A SKU without an image uses mainUrl, and the price is left
     * unset when the SKU has no price info.
     */
    private void createGoodsOrderInfo(int number) {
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
            goodsOrderInfoOutput.setPrice(currentSelectSku.getGoodsPriceInfo().getPrice());//优惠后价格
        }
        goodsOrderInfoOutput.setNum(number);
        goodsOrderInfoOutput.setInvokeChain(productAllInfo.getGoodsBaseDetailOutput().getInvokeChain());
    }

    /**
     * Uses the same fast-tap guard, quantity parsing and SKU check as addToCart. Confirm taps log
     * the pod confirm event from quick add and the buy-now confirm event otherwise.
     */
    private void goBuyNow(String numberText, boolean isBuyNow, final int productType) {
        if (ClickControlUtil.isFastClick()) {
            return;
        }
        int number = 1;
        try {
            number = Integer.parseInt(numberText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (currentSelectSku == null) {
            ToastUtils.showCustomToast(R.string.please_select_property);
            return;
        } else {
            createGoodsOrderInfo(number);
        }

        if (isBuyNow) {
            if (isFromQuickAdd) {
                analysePod(AnalyseSPMEnums.CLICK_POD_BUY_NOW_CONFIRM);
            } else {
                analyse(AnalyseSPMEnums.GD_BUY_NOW_CONFIRM, goodsOrderInfoOutput);
            }
        } else {
            analyse(AnalyseSPMEnums.GD_STYLE_BUY_NOW, goodsOrderInfoOutput);
        }

        // Other product types go through the minimum-quantity check and checkout, and the dialog
        // closes only when checkout reports back. Product type 5 opens the config's custom route
        // with the order fields instead, and the dialog stays open.
        if (productType != 5 ){
            if (goodsOrderInfoOutput.getMinPurchaseQuantity() > goodsOrderInfoOutput.getStock()) {
                ToastUtils.showLong(context.getResources().getString(R.string.less_than_minimum_purchase_quantity));
                return;
            }
            CartInput cartInput = new CartInput();
            List<GoodsOrderInfoOutput> list = new ArrayList<>();
            list.add(goodsOrderInfoOutput);
            cartInput.setCartGoods(list);
            CartSettleAccountsManager.getInstance().buyNow(context, cartInput, productAllInfo.getPreName(), new DataCallback<CartsAccountsOutput>() {
                @Override
                public void callback(CartsAccountsOutput data) {
                    dismiss();
                }
            });
        } else {
            // Any exception while building the map or reading the route config is caught and
            // printed, so a missing config just means nothing opens.
            try {
                Map<String, String> map = buildMap(goodsOrderInfoOutput);
                String customRouteUrl = productAllInfo.getGoodsBaseDetailOutput().getConfig().getCustomRouteUrl();
                if (!TextUtils.isEmpty(customRouteUrl)) {
                    SkipRouteUtils.skipWebUrlWithH5CommonParam(customRouteUrl, map);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Converts the order into string query parameters for the custom route; numeric fields are
     * turned into text with + "".
     */
    private Map<String, String> buildMap(GoodsOrderInfoOutput goodsOrderInfoOutput) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("invokeChain", goodsOrderInfoOutput.getInvokeChain());
        map.put("goodsId", goodsOrderInfoOutput.getGoodsId());
        map.put("skuId", goodsOrderInfoOutput.getSkuId() + "");
        map.put("skuName", goodsOrderInfoOutput.getSkuName());
        map.put("goodsName", goodsOrderInfoOutput.getGoodsName());
        map.put("imgUrl", goodsOrderInfoOutput.getImgUrl());
        map.put("num", goodsOrderInfoOutput.getNum() + "");
        map.put("price", goodsOrderInfoOutput.getPrice() + "");
        map.put("marketPrice", goodsOrderInfoOutput.getMarketPrice() + "");
        map.put("stock", goodsOrderInfoOutput.getStock() + "");
        // The page id follows the hosting activity's simple class name: MainActivity and
        // CartActivity give "006", OftenBoughtActivity "009", HomeProductSmallVideoFeedActivity
        // "030", and any other "008". fromGoods is "true" only inside ProductDetailActivity.
        String pageId = "006";
        if (TextUtils.equals(context.getClass().getSimpleName(), "MainActivity")) {
            pageId = "006";
        } else if (TextUtils.equals(context.getClass().getSimpleName(), "CartActivity")) {
            pageId = "006";
        } else if (TextUtils.equals(context.getClass().getSimpleName(), "OftenBoughtActivity")) {
            pageId = "009";
        } else if (TextUtils.equals(context.getClass().getSimpleName(), "HomeProductSmallVideoFeedActivity")) {
            pageId = "030";
        } else {
            pageId = "008";
        }
        String fromGoods = "false";
        if (TextUtils.equals(context.getClass().getSimpleName(), "ProductDetailActivity")) {
            fromGoods = "true";
        }
        map.put("pageId", pageId);
        map.put("fromGoods", fromGoods);
        if (productAllInfo != null) {
            map.put("prepage", productAllInfo.getPreName());
        }
        return map;
    }

    /**
     * Does nothing when no order was built. The params carry SKU and goods ids, the previous page
     * name, pre-sale status and promotion type. The confirm-add event also carries is_promotion,
     * and when the invoke chain is present its extra info is added.
     */
    private void analyse(AnalyseSPMEnums analyseSPMEnums, GoodsOrderInfoOutput goodsOrderInfoOutput) {
        if (goodsOrderInfoOutput == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("sku_id", goodsOrderInfoOutput.getSkuId());
        params.put("goods_id", goodsBaseInfoOutput.getGoodsId());
        params.put("pre", productAllInfo.getPreName());
        params.put("gdVersion", 2);
        if (goodsBaseInfoOutput != null && goodsBaseInfoOutput.getGoodsPriceInfo() != null) {
            params.put("is_preSale", goodsBaseInfoOutput.getGoodsPriceInfo().isPresale() ? 1 : 0);
        }
        // is_promotion is 1 only when the first-order coupon has text; a missing coupon, or empty
        // text, gives 2.
        if (analyseSPMEnums == AnalyseSPMEnums.GD_ADD_CONFIRM) {
            if (productAllInfo.getGoodsBaseDetailOutput().getCouponInfo() != null &&
                    productAllInfo.getGoodsBaseDetailOutput().getCouponInfo().getFirstOrderCoupon() != null) {
                if (!TextUtils.isEmpty(productAllInfo.getGoodsBaseDetailOutput().getCouponInfo().getFirstOrderCoupon().getCouponText())) {
                    params.put("is_promotion", 1);
                } else {
                    params.put("is_promotion", 2);
                }
            } else {
                params.put("is_promotion", 2);
            }
        }

        if (productAllInfo.getGoodsBaseDetailOutput() != null && !TextUtils.isEmpty(productAllInfo.getGoodsBaseDetailOutput().getInvokeChain())) {
            String invokeChain = productAllInfo.getGoodsBaseDetailOutput().getInvokeChain();
            if (!TextUtils.isEmpty(invokeChain)) {
                // The invoke chain is parsed as JSON into PrePageInfo, and only its extra info is
                // forwarded.
                PrePageInfo prePageInfo = new Gson().fromJson(invokeChain, PrePageInfo.class);
                if (prePageInfo != null) {
                    params.put("extraInfo", prePageInfo.getExtraInfo());
                }
            }
        }

        // Option type 3 is sent as "pod", 4 as "abp", and anything else, including the default of
        // 1 when goods info is missing, as "none".
        int promotionType = 1;
        if (productAllInfo.getGoodsBaseDetailOutput() != null && productAllInfo.getGoodsBaseDetailOutput().getGoodsInfo() != null){
            promotionType = productAllInfo.getGoodsBaseDetailOutput().getGoodsInfo().getOptionType();
        }
        params.put("promotion_type", promotionType == 3 ? "pod" : promotionType== 4 ? "abp" : "none");
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, analyseSPMEnums, map);
        // Every event passed to this method is also sent to forterAnalyse as ADD_TO_CART with the
        // same map.
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART, map);
    }

    /**
     * Same base params as analyse but without SKU id, is_promotion or promotion type, so it also
     * works from the constructor before any SKU is chosen.
     */
    private void analysePod(AnalyseSPMEnums analyseSPMEnums) {
        HashMap<String, Object> map = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsBaseInfoOutput.getGoodsId());
        params.put("pre", productAllInfo.getPreName());
        params.put("gdVersion", 2);
        if (goodsBaseInfoOutput != null && goodsBaseInfoOutput.getGoodsPriceInfo() != null) {
            params.put("is_preSale", goodsBaseInfoOutput.getGoodsPriceInfo().isPresale() ? 1 : 0);
        }
        if (productAllInfo.getGoodsBaseDetailOutput() != null && !TextUtils.isEmpty(productAllInfo.getGoodsBaseDetailOutput().getInvokeChain())) {
            String invokeChain = productAllInfo.getGoodsBaseDetailOutput().getInvokeChain();
            if (!TextUtils.isEmpty(invokeChain)) {
                PrePageInfo prePageInfo = new Gson().fromJson(invokeChain, PrePageInfo.class);
                if (prePageInfo != null) {
                    params.put("extraInfo", prePageInfo.getExtraInfo());
                }
            }
        }

        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, analyseSPMEnums, map);
    }

    /**
     * Set to true when the caller shows its own add-cart message; it only suppresses
     * showCustomToast after a successful add.
     */
    public void setEnableExternalShowMessage(boolean b) {
        enableExternalShowMessage = b;
    }

    /**
     * Used only for confirm taps in quick-add mode, and called before the stock check and the cart
     * request.
     */
    public void setAddCartConfirmCallback(AddCartConfirmCallback addCartConfirmCallback) {
        this.addCartConfirmCallback = addCartConfirmCallback;
    }

    /**
     * Called after the AddCartEvent is posted and before the dialog closes.
     */
    public void setAddCartSuccessCallback(DataCallback<GoodsOrderInfoOutput> addCartSuccessCallback) {
        this.addCartSuccessCallback = addCartSuccessCallback;
    }

    /**
     * Receives only errors whose codes are not in the skipped set.
     */
    public void addAddCartErrorCallback(DataCallback<HError> addCartErrorCallback) {
        this.addCartErrorCallback = addCartErrorCallback;
    }

    /**
     * Returns the index of the first value of the first property whose id is among the picked
     * values, or 0 when none is picked. That 0 is the same index the first value gets when it is
     * the one picked.
     */
    private int getTabIndex(List<PropertyChildOutput> children) {
        final int NORMAL = 0;
        if (CollectionUtils.isEmpty(children)) {
            return NORMAL;
        }
        for (int i = 0; i < children.size(); i++) {
            PropertyChildOutput property = children.get(i);
            if (currentSelectPropertyMap.containsValue(property.getPropertyId())) {
                return i;
            }
        }
        return NORMAL;
    }
}

/*
 * Shows a bottom-sheet dialog where the user picks a product SKU by its property values, sets a
 * quantity, and then adds the item to the cart or goes straight to checkout. The constructor and
 * updateData both run initData. initData picks a default SKU, fills the stock map and the
 * property-selection map, and renders the image, price, stock and buttons through initBaseInfo.
 * ProductSkuView gets the same two map objects, and on each pick the dialog resolves the full SKU
 * from the selection map through getCurrentSelectSku. The action buttons build a
 * GoodsOrderInfoOutput from currentSelectSku and send it to API.addCart or
 * CartSettleAccountsManager.buyNow, logging analytics events first. isHasBigImage chooses between
 * the header with large property images and the compact header, and the source-from value chooses
 * which buttons appear.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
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
 * Keeps two header layouts (rlBigGoodsInfo and rlGoodsInfo) with parallel price views, and only
 * one is visible at a time. Selection state lives in currentSelectSku and the two maps, and every
 * click handler reads those fields when it fires.
 */
public class BigReplaceProductSkuSelectDialog extends BaseDialog {
    private ImageView goodsImage;
    private TextView priceView;
    private TextView marketPriceView;
    private TextView marketView;
    private TextView discountView;
    private TextView tvGoodsName;
    private TextView tvOnlyNum;
    private TextView tvAtLeastLimit;
    private ProductSkuView productSkuView;
    private ProductNumberView productNumber;

    private TextView continueButton;
    /**
     * Set to true only when the add-address prompt is tapped while logged out, just before the
     * login screen opens. Nothing in this class resets it.
     */
    public boolean isClickAddAddress;
    private LinearLayout colorSize;
    private TextView addCart;
    private TextView buyNow;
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
    private TextView tvPreSaleTag;
    private RelativeLayout rlGoodsInfo;
    private RelativeLayout rlBigGoodsInfo;
    private RecyclerView propertyImageRecyclerView;
    private BigPropertyImageAdapter bigPropertyImageAdapter;
    private TextView bigTvPreSaleTag;
    private TextView bigPriceView;
    private TextView bigMarketPriceView;
    private TextView bigMarketView;
    private TextView bigDiscountView;

    private TextView bigTvGoodsName;

    private TextView tvSaveMoney;
    private TextView bigTvSaveMoney;
    private DataCallback<GoodsOrderInfoOutput> addCartSuccessCallback;
    private DataCallback<HError> addCartErrorCallback;
    private AddCartConfirmCallback addCartConfirmCallback;
    private GoodsOrderInfoOutput goodsOrderInfoOutput;
    /**
     * When true, a successful add-to-cart skips showCustomToast, but the event is still posted and
     * the success callback still runs.
     */
    private boolean enableExternalShowMessage;
    /**
     * True only when the first property group has children and every one of them has images. It
     * chooses the large-image header in initBaseInfo, so it must be set before that method runs.
     */
    private boolean isHasBigImage;
    /**
     * On a confirmed add, true sends the order to addCartConfirmCallback instead of logging
     * GD_ADD_CONFIRM.
     */
    private boolean isFromQuickAdd;
    private GoodsPriceOutput goodsPriceInfo;
    /**
     * Null whenever the current picks do not match a complete SKU. addToCart and goBuyNow refuse
     * to proceed and show a toast in that case.
     */
    private GoodsSkuOutput currentSelectSku;
    /**
     * Maps a key to the stock of one SKU. The key is the SKU's property ids joined by ":" in list
     * order, so ids [11, 42] with stock 7 become "11:42" -> 7.
     */
    private Map<String, Integer> skuStockMap = new HashMap<>();
    /**
     * Maps a property group's global id to the child property id picked in that group. A SKU can
     * only be resolved once this map has one entry per group.
     */
    private Map<Long, Long> currentSelectPropertyMap = new HashMap<>();
    private int propertySize;
    /**
     * The first gallery image. It is used as the header and order image when the SKU has no image
     * of its own.
     */
    private String mainUrl = null;
    private ProductAllInfo productAllInfo;
    private GoodsBaseInfoOutput goodsBaseInfoOutput;
    /**
     * The image in the header at this moment, and the only image the header tap opens in preview.
     */
    private String currentImg;
    /**
     * The images of the first-group child that the current SKU contains. They fill the horizontal
     * thumbnail list in the large header.
     */
    private List<String> currentSelectSkuPropertyBigImageList;

    /**
     * Requires productAllInfo with a non-null base detail output, because its goods info is read
     * at once. initData touches views before initEvent attaches the listeners.
     */
    public BigReplaceProductSkuSelectDialog(Activity context, ProductAllInfo productAllInfo, boolean isFromQuickAdd) {
        super(context, Gravity.BOTTOM);
        setFullWidthScreen();
        this.productAllInfo = productAllInfo;
        this.goodsBaseInfoOutput = productAllInfo.getGoodsBaseDetailOutput().getGoodsInfo();
        this.isFromQuickAdd = isFromQuickAdd;
        initData();
        initEvent();
    }

    public void addAddCartErrorCallback(DataCallback<HError> addCartErrorCallback) {
        this.addCartErrorCallback = addCartErrorCallback;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_big_replace_product_sku_select;
    }

    @Override
    public void initView(View view) {
        // A horizontal list that holds the selected property's large images, used only in the
        // big-image header.
        propertyImageRecyclerView = view.findViewById(R.id.big_image_recycler_view);
        propertyImageRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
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

    public void setAddCartConfirmCallback(AddCartConfirmCallback addCartConfirmCallback) {
        this.addCartConfirmCallback = addCartConfirmCallback;
    }

    public void setAddCartSuccessCallback(DataCallback<GoodsOrderInfoOutput> addCartSuccessCallback) {
        this.addCartSuccessCallback = addCartSuccessCallback;
    }

    public void setEnableExternalShowMessage(boolean enableExternalShowMessage) {
        this.enableExternalShowMessage = enableExternalShowMessage;
    }

    /**
     * Saves the address on the goods info, so a later initData run shows it again instead of
     * fetching. It also switches the section from the empty prompt to the filled address.
     */
    public void setUpdateAddress(AddressOutput userAddressOutput) {
        goodsBaseInfoOutput.setGoodsDetailAddress(userAddressOutput);
        llAddress.setVisibility(View.VISIBLE);
        tvEmptyAddress.setVisibility(View.GONE);
        addressContainer.setVisibility(View.VISIBLE);
        String phoneNumber = userAddressOutput.getMobile();
        String lastName = userAddressOutput.getLastName();
        String firstName = userAddressOutput.getFirstName();
        String address = userAddressOutput.getAddress1();
        //城市
        String city = (userAddressOutput.getCity() == null ? "" : userAddressOutput.getCity()) + (userAddressOutput.getStateName() == null ? "" : "," + userAddressOutput.getStateName())
                + (userAddressOutput.getCountryName() == null ? "" : ("," + userAddressOutput.getCountryName()))
                + (StringUtils.isNotEmpty(userAddressOutput.getZipCode()) ? " " + userAddressOutput.getZipCode() : "");
        addressName.setText(firstName + " " + lastName);
        addressPhone.setText(phoneNumber);
        addressInfo.setText(address);
        payCity.setText(city);
    }

    /**
     * Replaces the product and runs the full initialization again. The listeners from initEvent
     * are not registered again because they read the fields when clicked.
     */
    public void updateData(ProductAllInfo productAllInfo) {
        this.productAllInfo = productAllInfo;
        goodsBaseInfoOutput = productAllInfo.getGoodsBaseDetailOutput().getGoodsInfo();
        initData();
    }

    private void initData() {
        // Only the first property group is checked for images, because the big thumbnails are
        // always taken from that group.
        if (CollectionUtils.isNotEmpty(goodsBaseInfoOutput.getPropertyInfos()) && CollectionUtils.isNotEmpty(goodsBaseInfoOutput.getPropertyInfos().get(0).getPropertyDetailInfos())) {
            isHasBigImage = isContainImageUrl(goodsBaseInfoOutput.getPropertyInfos().get(0).getPropertyDetailInfos());
        }
        goodsPriceInfo = goodsBaseInfoOutput.getGoodsPriceInfo();
        List<String> massImages = goodsBaseInfoOutput.getGoodsImages();
        if (CollectionUtils.isNotEmpty(massImages)) {
            // The first render uses goods-level prices with a minimum of 1 and a stock of 999.
            // initSkuInfo then renders again with real SKU values when SKUs exist, so the 999
            // stays only for a product with no SKUs.
            initBaseInfo(massImages.get(0), goodsPriceInfo, 1, 999);
            mainUrl = massImages.get(0);
        } else {
            initBaseInfo("", goodsPriceInfo, 1, 999);
        }
        // Runs after mainUrl is set, so a SKU without its own image falls back to the gallery
        // image.
        initSkuInfo();
        //优惠折扣
        showHintView();
        // The address section is handled only for source value 2, the same value for which the
        // continue button calls goBuyNow. A saved address is shown directly, and otherwise the
        // server config decides whether the empty prompt appears.
        if (productAllInfo != null && productAllInfo.getSourceFrom() == 2) {
            if (goodsBaseInfoOutput.getGoodsDetailAddress() != null) {
                setUpdateAddress(goodsBaseInfoOutput.getGoodsDetailAddress());
            } else {
                getUserAddressData();
            }
        }
    }

    private void initEvent() {
        // The thumbnail position counts within the selected child's images only. The preview shows
        // the full image list of the first group, so the position has to be shifted to where that
        // child's images begin.
        bigPropertyImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (CollectionUtils.isEmpty(goodsBaseInfoOutput.getPropertyInfos())) {
                    return;
                }
                List<SinglePropertyOutput> singlePropertyOutputList = goodsBaseInfoOutput.getPropertyInfos();
                if (CollectionUtils.isEmpty(singlePropertyOutputList.get(0).getPropertyDetailInfos())) {
                    return;
                }
                List<ImageBaseInfo> imageBaseInfoList = PropertyPreviewUtils.getFullImageBase(goodsBaseInfoOutput.getPropertyInfos().get(0), goodsBaseInfoOutput, currentSelectPropertyMap);
                if (CollectionUtils.isEmpty(imageBaseInfoList)) {
                    return;
                }
                List<PropertyChildOutput> list = goodsBaseInfoOutput.getPropertyInfos().get(0).getPropertyDetailInfos();
                // getTabIndex gives the index of the picked child in the first group. Each preview
                // image carries the tab index of the child it belongs to.
                int tabIndex = getTabIndex(list);
                int startIndex = 0;
                for (int i = 0; i < imageBaseInfoList.size(); i++) {
                    ImageBaseInfo info = imageBaseInfoList.get(i);
                    if (info.getTabIndex() == tabIndex) {
                        startIndex = i;
                        break;
                    }
                }
                // For example, if the picked child is at tab 2, tabs 0 and 1 hold 3 and 2 images,
                // and the user taps the second thumbnail, then startIndex is 5 and the preview
                // opens at 6.
                int realPosition = startIndex + position;
                ActivityManager.productDialogPropertyPreviewActivity(false, String.valueOf(goodsBaseInfoOutput.getGoodsId()), goodsBaseInfoOutput.getGoodsName(), productAllInfo.getPreName(), imageBaseInfoList, realPosition, goodsBaseInfoOutput.getProductType());
            }
        });
        tvPreSaleTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is logged before the checks, so it is recorded even when there is no
                // route to open.
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_PRE_SALE_TIP, new HashMap<>());
                if (goodsBaseInfoOutput == null || goodsBaseInfoOutput.getExtensionInfoVO() == null || TextUtils.isEmpty(goodsBaseInfoOutput.getExtensionInfoVO().getRouteUrl())) {
                    return;
                }
                // Opens the route with the invoke chain when the base detail output exists, and
                // with the plain route otherwise.
                if (productAllInfo != null && productAllInfo.getGoodsBaseDetailOutput() != null) {
                    SkipRouteUtils.skipWebUrlWithInvokeChain(goodsBaseInfoOutput.getExtensionInfoVO().getRouteUrl(), productAllInfo.getGoodsBaseDetailOutput().getInvokeChain());
                } else {
                    SkipRouteUtils.skipRoute(goodsBaseInfoOutput.getExtensionInfoVO().getRouteUrl());
                }
            }
        });
        tvEmptyAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyseFillAddress(AnalyseSPMEnums.CLICK_BUY_NOW_ADD_ADDRESS);
                // A logged-in user goes straight to the add-address screen. Otherwise the flag is
                // set so the flow after login can tell that the user wanted to add an address.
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
                String number = productNumber.getNumberText();
                // The single continue button is shown only for source values 2 and 3. Value 2 buys
                // now and value 3 adds to the cart, both marked as confirmed. Any other value does
                // nothing.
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
        ivNotifyClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlHintLayout.setVisibility(View.GONE);
                // Hiding the hint is logged, but nothing is stored, so the next showHintView run
                // can show it again.
                analyseHint();
            }
        });

        goodsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when there is no SKU image and no gallery image to show.
                if (TextUtils.isEmpty(currentImg)) {
                    return;
                }
                ArrayList<String> imageUrls = new ArrayList<>();
                imageUrls.add(currentImg);
                ActivityManager.photoPreview(0, imageUrls);
            }
        });
    }

    /**
     * 加购物车成功后返回的提示banner
     */
    private void showCustomToast(GoodsOrderInfoOutput goodsOrderInfo) {
        // The gravity is set to center before the custom view is shown. The subtitle line is
        // hidden when the response has no coupon tip.
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        View toastView = LayoutInflater.from(context).inflate(R.layout.toast_custom_add_cart_view, null);
        TextView subTitleTv = toastView.findViewById(R.id.tv_subtitle);
        String subTitleTxt = goodsOrderInfo.getAddCartCouponTips();
        if (TextUtils.isEmpty(subTitleTxt)) {
            subTitleTv.setVisibility(View.GONE);
        } else {
            subTitleTv.setVisibility(View.VISIBLE);
            subTitleTv.setText(subTitleTxt);
        }
        ToastUtils.showCustomAddCartToast(toastView);
    }

    private void getUserAddressData() {
        // Only runs when no address is saved. The server config's needFillAddress flag decides
        // whether the empty-address prompt shows, and an error or empty response hides the whole
        // address section.
        API.getProductDetailConfig(context, new ResponseListener<JsonResponse<ProductDetailConfigOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                llAddress.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(JsonResponse<ProductDetailConfigOutput> response) {
                if (response == null || response.getData() == null) {
                    llAddress.setVisibility(View.GONE);
                    return;
                }
                boolean needFillAddress = response.getData().isNeedFillAddress();
                if (needFillAddress) {
                    //地址为空，埋点添加收货地址的弹窗展示
                    analyseFillAddress(AnalyseSPMEnums.SHOW_BUY_NOW_ADD_ADDRESS);
                }
                llAddress.setVisibility(needFillAddress ? View.VISIBLE : View.GONE);
                tvEmptyAddress.setVisibility(View.VISIBLE);
                addressContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Besides returning whether the id belongs to one of the children, it marks the matching child
     * as selected. generateSelectPropertyMap relies on this side effect to pre-mark the default
     * SKU's values.
     */
    private boolean isChildProperty(long skuPropertyId, List<PropertyChildOutput> propertyInfos) {
        if (CollectionUtils.isEmpty(propertyInfos)) {
            return false;
        }
        for (PropertyChildOutput record : propertyInfos) {
            if (skuPropertyId == record.getPropertyId()) {
                record.setSelect(true);
                return true;
            }
        }
        return false;
    }

    /**
     * The data must be built before the view, because createSkuView passes the freshly filled maps
     * to ProductSkuView.
     */
    private void initSkuInfo() {
        generateSkuData();
        createSkuView();
    }

    private void createSkuView() {
        // The callback ignores the record it receives. It resolves the SKU again from
        // currentSelectPropertyMap, the same map object passed to the view. If the picks are
        // incomplete, currentSelectSku becomes null and the header keeps its last render.
        productSkuView.setData(productAllInfo.getPreName(), goodsBaseInfoOutput, skuStockMap, currentSelectPropertyMap, new SelectCallback<PropertyChildOutput>() {
            @Override
            public void select(PropertyChildOutput record) {
                currentSelectSku = getCurrentSelectSku();
                if (currentSelectSku == null) {
                    return;
                }
                currentSelectSkuPropertyBigImageList = getSelectPropertyBigImageList(currentSelectSku);
                initBaseInfo(currentSelectSku.getSkuImage(), currentSelectSku.getGoodsPriceInfo(), currentSelectSku.getMinPurchaseQuantity(), currentSelectSku.getStock());
            }
        });
    }

    private GoodsSkuOutput getCurrentSelectSku() {
        // Returns null until every property group has a pick.
        if (goodsBaseInfoOutput.getPropertyInfos().size() != currentSelectPropertyMap.size()) {
            return null;
        }
        List<GoodsSkuOutput> skuList = goodsBaseInfoOutput.getSkuInfos();
        if (CollectionUtils.isEmpty(skuList)) {
            return null;
        }
        // Returns the first SKU whose property ids are all among the picked values. The check
        // ignores order, and a SKU whose id list is a subset of the picks also matches. For
        // example, with picks {color: 11, size: 42}, SKU [11, 42] matches, while SKU [11, 43]
        // stops at 43 with a count of 1.
        for (GoodsSkuOutput sku : skuList) {
            List<Long> skuPropertyIds = sku.getSkuPropertyInfos();
            if (CollectionUtils.isEmpty(skuPropertyIds)) {
                continue;
            }
            int count = 0;
            for (Long id : skuPropertyIds) {
                if (currentSelectPropertyMap.containsValue(id)) {
                    count++;
                } else {
                    break;
                }
            }
            if (count == skuPropertyIds.size()) {
                // Marks the matched SKU as the only selected one in the shared SKU list, so a
                // later initData run on the same data starts from it.
                updateSkuSelectStatus(sku, skuList);
                return sku;
            }
        }
        return null;
    }

    private void generateSkuData() {
        // Clears all selection state first, so updateData does not keep picks or stock keys from
        // the previous product.
        currentSelectSku = null;
        skuStockMap.clear();
        currentSelectPropertyMap.clear();
        List<GoodsSkuOutput> skuInfos = goodsBaseInfoOutput.getSkuInfos();
        if (CollectionUtils.isEmpty(skuInfos)) {
            return;
        }
        // The loop does not stop at a match, so if several SKUs are flagged as selected, the last
        // one wins. The stock map is filled for every SKU.
        for (GoodsSkuOutput sku : skuInfos) {
            if (sku.getSelected()) {
                currentSelectSku = sku;
            }
            generateStockMap(sku);
        }
        if (currentSelectSku == null) {
            // If no SKU is flagged, the first SKU becomes the default.
            currentSelectSku = skuInfos.get(0);
        }
        currentSelectSkuPropertyBigImageList = getSelectPropertyBigImageList(currentSelectSku);
        // The thumbnail height is set before initBaseInfo hands the images to the adapter. It is
        // based on the first image of the default SKU and is not recomputed when the user picks
        // another SKU.
        bigPropertyImageAdapter.setImageHeight(getImageHeight(currentSelectSkuPropertyBigImageList));
        initBaseInfo(currentSelectSku.getSkuImage(), currentSelectSku.getGoodsPriceInfo(), currentSelectSku.getMinPurchaseQuantity(), currentSelectSku.getStock());
        //生成默认属性
        generateSelectPropertyMap();
    }

    /**
     * Gives the position of the first child in the list whose id is a picked value, or 0 when the
     * list is empty or nothing in it is picked.
     */
    private int getTabIndex(List<PropertyChildOutput> list) {
        if (CollectionUtils.isEmpty(list)) {
            return 0;
        }
        for (int i = 0; i < list.size(); i++) {
            PropertyChildOutput child = list.get(i);
            if (currentSelectPropertyMap.containsValue(child.getPropertyId())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Fills the pick map from the default SKU. For each group, any of the SKU's ids that belong to
     * that group's children is stored under the group's global id, and that child is marked as
     * selected. If a SKU had two ids in one group, the later one would overwrite the earlier.
     */
    private void generateSelectPropertyMap() {
        List<SinglePropertyOutput> propertyInfos = goodsBaseInfoOutput.getPropertyInfos();
        if (CollectionUtils.isEmpty(propertyInfos) || currentSelectSku == null || CollectionUtils.isEmpty(currentSelectSku.getSkuPropertyInfos())) {
            return;
        }
        propertySize = propertyInfos.size();
        for (SinglePropertyOutput singlePropertyOutput : propertyInfos) {
            long propertyId = singlePropertyOutput.getGlobalPropertyId();
            List<PropertyChildOutput> propertyDetailInfos = singlePropertyOutput.getPropertyDetailInfos();
            for (Long childId : currentSelectSku.getSkuPropertyInfos()) {
                if (isChildProperty(childId, propertyDetailInfos)) {
                    currentSelectPropertyMap.put(propertyId, childId);
                }
            }
        }
    }

    /**
     * A SKU with no property ids gets no entry, so it has no stock key for the view to look up.
     */
    private void generateStockMap(GoodsSkuOutput sku) {
        List<Long> skuPropertyInfos = sku.getSkuPropertyInfos();
        if (CollectionUtils.isEmpty(skuPropertyInfos)) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        int stock = sku.getStock();
        for (int i = 0; i < skuPropertyInfos.size(); i++) {
            sb.append(skuPropertyInfos.get(i));
            if (i != skuPropertyInfos.size() - 1) {
                sb.append(":");
            }
        }
        skuStockMap.put(sb.toString(), stock);
    }

    /**
     * Renders the header image, prices, stock hints, quantity picker and button states for the
     * given price and stock. It runs for the goods-level defaults and again for each resolved SKU.
     */
    private void initBaseInfo(String skuImage, GoodsPriceOutput goodsPriceInfo, int minPurchaseQuantity, int stock) {
        //商品主图
        currentImg = TextUtils.isEmpty(skuImage) ? mainUrl : skuImage;
        if (isHasBigImage) {
            rlBigGoodsInfo.setVisibility(View.VISIBLE);
            rlGoodsInfo.setVisibility(View.GONE);
            GlideUtils.intoFit(context, goodsImage, currentImg);
            BigDecimal originPrice = null;
            BigDecimal saveDiscount = null;
            if (goodsPriceInfo != null) {
                originPrice = goodsPriceInfo.getPrice();
                goodsPriceInfo.getDiscountRatio();
                String discountRatioText = goodsPriceInfo.getDiscountRatioText();
                saveDiscount = goodsPriceInfo.getSavedPrice();
                BigDecimal rrpPrice = goodsPriceInfo.getMarketPrice();
                if (!TextUtils.isEmpty(discountRatioText)) {
                    bigDiscountView.setVisibility(View.VISIBLE);
                    bigDiscountView.setText(discountRatioText);
                } else {
                    bigDiscountView.setVisibility(View.GONE);
                }
                // The struck-through market price shows only when PayUtils decides it should be
                // shown for this price pair.
                if (PayUtils.isShowMarketPrice(originPrice, rrpPrice)) {
                    bigMarketView.setVisibility(View.VISIBLE);
                    bigMarketPriceView.setVisibility(View.VISIBLE);
                    bigMarketPriceView.setText(PayUtils.getPrice(rrpPrice));
                    bigMarketPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    bigMarketPriceView.getPaint().setAntiAlias(true);
                } else {
                    bigMarketView.setVisibility(View.GONE);
                    bigMarketPriceView.setVisibility(View.GONE);
                }
                // A positive saved amount replaces the discount label and the market label with a
                // "save" text. The struck-through market price itself stays visible.
                if (saveDiscount != null && saveDiscount.compareTo(new BigDecimal(0)) > 0) {
                    bigTvSaveMoney.setVisibility(View.VISIBLE);
                    bigDiscountView.setVisibility(View.GONE);
                    bigMarketView.setVisibility(View.GONE);
                    bigTvSaveMoney.setText(context.getString(R.string.save2) + " " + PayUtils.getPrice(saveDiscount));
                } else {
                    bigTvSaveMoney.setVisibility(View.GONE);
                }
            }
            bigPriceView.setText(PayUtils.getPrice(originPrice));
            bigTvGoodsName.setText(goodsBaseInfoOutput.getGoodsName());
            // The pre-sale tag is only made visible here, never hidden, so it stays once shown.
            if (goodsBaseInfoOutput.getExtensionInfoVO() != null && !TextUtils.isEmpty(goodsBaseInfoOutput.getExtensionInfoVO().getText())) {
                bigTvPreSaleTag.setVisibility(View.VISIBLE);
                bigTvPreSaleTag.setText(goodsBaseInfoOutput.getExtensionInfoVO().getText());
            }
            // Each render refreshes the thumbnails, and the margin decoration is rebuilt so that a
            // single image gets no side offsets.
            if (CollectionUtils.isNotEmpty(currentSelectSkuPropertyBigImageList)) {
                bigPropertyImageAdapter.setNewData(currentSelectSkuPropertyBigImageList);
                updateMargin(currentSelectSkuPropertyBigImageList.size() == 1);
                propertyImageRecyclerView.setVisibility(View.VISIBLE);
            } else {
                propertyImageRecyclerView.setVisibility(View.GONE);
            }
        } else {
            GlideUtils.intoFit(context, goodsImage, currentImg);
            BigDecimal originPrice = null;
            BigDecimal saveDiscount = null;
            if (goodsPriceInfo != null) {
                originPrice = goodsPriceInfo.getPrice();
                goodsPriceInfo.getDiscountRatio();
                String discountRatioText = goodsPriceInfo.getDiscountRatioText();
                saveDiscount = goodsPriceInfo.getSavedPrice();
                BigDecimal rrpPrice = goodsPriceInfo.getMarketPrice();
                if (!TextUtils.isEmpty(discountRatioText)) {
                    discountView.setVisibility(View.VISIBLE);
                    discountView.setText(discountRatioText);
                } else {
                    discountView.setVisibility(View.GONE);
                }
                if (PayUtils.isShowMarketPrice(originPrice, rrpPrice)) {
                    marketView.setVisibility(View.VISIBLE);
                    marketPriceView.setVisibility(View.VISIBLE);
                    marketPriceView.setText(PayUtils.getPrice(rrpPrice));
                    marketPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    marketPriceView.getPaint().setAntiAlias(true);
                } else {
                    marketView.setVisibility(View.GONE);
                    marketPriceView.setVisibility(View.GONE);
                }
                if (saveDiscount != null && saveDiscount.compareTo(new BigDecimal(0)) > 0) {
                    tvSaveMoney.setVisibility(View.VISIBLE);
                    discountView.setVisibility(View.GONE);
                    marketView.setVisibility(View.GONE);
                    tvSaveMoney.setText(context.getString(R.string.save2) + " " + PayUtils.getPrice(saveDiscount));
                } else {
                    tvSaveMoney.setVisibility(View.GONE);
                }
            }
            priceView.setText(PayUtils.getPrice(originPrice));
            tvGoodsName.setText(goodsBaseInfoOutput.getGoodsName());
            if (goodsBaseInfoOutput.getExtensionInfoVO() != null && !TextUtils.isEmpty(goodsBaseInfoOutput.getExtensionInfoVO().getText())) {
                tvPreSaleTag.setVisibility(View.VISIBLE);
                tvPreSaleTag.setText(goodsBaseInfoOutput.getExtensionInfoVO().getText());
            }
            // Stock hints appear only in the compact header. Stock from 2 to 5 shows the remaining
            // count, 1 shows the almost-gone text, and 0, negative values or more than 5 show
            // nothing.
            tvOnlyNum.setVisibility(View.GONE);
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
        // The minimum-purchase note shows only when the minimum is above 1.
        if (minPurchaseQuantity > 1) {
            tvAtLeastLimit.setVisibility(View.VISIBLE);
            tvAtLeastLimit.setText(context.getString(R.string.at_least_limit, "" + minPurchaseQuantity));
        } else {
            tvAtLeastLimit.setVisibility(View.GONE);
        }
        // A sold-out toast is shown on every render with zero or negative stock, including on
        // selection changes.
        if (stock <= 0) {
            ToastUtils.showLong(R.string.sold_out_tips);
        }
        // The quantity picker is set up again on every render, so picking another SKU starts again
        // from these values.
        productNumber.setInitData(1, stock, minPurchaseQuantity, null);
        // Only source value 1 shows the add-to-cart and buy-now pair. Values 2 and 3 show the
        // single continue button instead.
        colorSize.setVisibility(productAllInfo.getSourceFrom() == 1 ? View.VISIBLE : View.GONE);
        continueButton.setVisibility((productAllInfo.getSourceFrom() == 2 || productAllInfo.getSourceFrom() == 3) ? View.VISIBLE : View.GONE);
        // Every action button is disabled and greyed out when stock is zero or below.
        continueButton.setEnabled(stock > 0);
        continueButton.setBackgroundResource(stock > 0 ? R.drawable.corner_f3b847_8 : R.drawable.corner_999999_8);
        addCart.setEnabled(stock > 0);
        addCart.setBackgroundResource(stock > 0 ? R.drawable.corner_f3b847_stroke : R.drawable.corner_999999_8);
        buyNow.setEnabled(stock > 0);
        buyNow.setBackgroundResource(stock > 0 ? R.drawable.corner_f3b847_8 : R.drawable.corner_999999_8);
    }

    /**
     * Searches the first property group for the first child with a positive id that the SKU
     * contains, and returns that child's images. It returns null when the SKU, the group or the
     * SKU's ids are missing, or when nothing matches.
     */
    private List<String> getSelectPropertyBigImageList(GoodsSkuOutput sku) {
        if (sku == null || CollectionUtils.isEmpty(goodsBaseInfoOutput.getPropertyInfos()) || CollectionUtils.isEmpty(goodsBaseInfoOutput.getPropertyInfos().get(0).getPropertyDetailInfos())) {
            return null;
        }
        List<PropertyChildOutput> list = goodsBaseInfoOutput.getPropertyInfos().get(0).getPropertyDetailInfos();
        List<Long> skuPropertyInfos = sku.getSkuPropertyInfos();
        if (CollectionUtils.isEmpty(skuPropertyInfos)) {
            return null;
        }
        for (PropertyChildOutput record : list) {
            long currentId = record.getPropertyId();
            if (currentId <= 0) {
                continue;
            }
            if (skuPropertyInfos.contains(currentId)) {
                return record.getImages();
            }
        }
        return null;
    }

    /**
     * Gives the thumbnail height for the first image when scaled to a width of minHeight, clamped
     * between minHeight and four-thirds of it. For example, with minHeight 480px, an 800x1200
     * image gives 720, which is capped to 640, and a 1000x500 image gives 240, which is raised to
     * 480.
     */
    private int getImageHeight(List<String> imageList) {
        int minHeight = SizeUtils.dp2px(160);
        if (CollectionUtils.isNotEmpty(imageList)) {
            int bigImageWidth = ProductDetailImageUtils.getCommonImageWidth(imageList.get(0), minHeight);
            // The multiplication runs before the division, so the integer division keeps the
            // precision of the scaled value.
            int bigImageHeight = ProductDetailImageUtils.getCommonImageHeight(imageList.get(0), minHeight) * minHeight / bigImageWidth;
            if (bigImageHeight < minHeight) {
                return minHeight;
            }
            if (bigImageHeight >= minHeight * 4 / 3) {
                return minHeight * 4 / 3;
            }
            return bigImageHeight;
        }
        return minHeight;
    }

    /**
     * An empty list gives false, and so does a single child without images, so the large header
     * needs images for every child.
     */
    private boolean isContainImageUrl(List<PropertyChildOutput> list) {
        if (CollectionUtils.isEmpty(list)) {
            return false;
        }
        for (PropertyChildOutput record : list) {
            if (CollectionUtils.isEmpty(record.getImages())) {
                return false;
            }
        }
        return true;
    }

    private void showHintView() {
        // Hidden first, so running this again after updateData clears a hint left from the
        // previous product.
        rlHintLayout.setVisibility(View.GONE);
        if (productAllInfo.getGoodsBaseDetailOutput() == null || productAllInfo.getGoodsBaseDetailOutput().getCouponInfo() == null) {
            return;
        }
        GoodsCouponOutput couponInfo = productAllInfo.getGoodsBaseDetailOutput().getCouponInfo();
        if (couponInfo.getFirstOrderCoupon() == null) {
            return;
        }
        UserShopFirstOrderOutput firstOrderOutput = couponInfo.getFirstOrderCoupon();
        // Shows the hint only when a first-order coupon has layer text. The mark text inside it is
        // highlighted, and the show event is logged.
        if (couponInfo != null && firstOrderOutput != null && !TextUtils.isEmpty(firstOrderOutput.getLayerCouponText())) {
            rlHintLayout.setVisibility(View.VISIBLE);
            showPromotionUI(firstOrderOutput.getLayerCouponText(), firstOrderOutput.getLayerCouponMark());
            //优惠券提示展示埋点
            AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.SHOW_DIALOG_WRITER_TIP, new HashMap<>());
        } else {
            rlHintLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 优惠券promotionCouponText文字如果含有promotionFlagText子串，则将promotionFlagText高亮显示
     *
     * @param promotionCouponText 如：Input Code＂GIX139＂ How to get？
     * @param promotionFlagText   如："GIX139"
     */
    private void showPromotionUI(String promotionCouponText, String promotionFlagText) {
        if (TextUtils.isEmpty(promotionCouponText)) {
            return;
        }
        SpannableString style = new SpannableString(promotionCouponText);
        if (!TextUtils.isEmpty(promotionFlagText)) {
            // Only the first occurrence of the flag text is styled. For example, the text "Use ABC
            // now" with the flag "ABC" gets color and bold on characters 4 to 7, end exclusive.
            int flagTextIndex = promotionCouponText.indexOf(promotionFlagText);
            if (flagTextIndex >= 0) {
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#EF3A3A")), flagTextIndex, flagTextIndex + promotionFlagText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                style.setSpan(new StyleSpan(Typeface.BOLD), flagTextIndex, flagTextIndex + promotionFlagText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        tvHintContent.setText(style);
    }

    private void updateMargin(boolean isSinglePic) {
        // Removes the earlier decoration at index 0 before adding a new one, so repeated renders
        // do not stack offsets. This relies on the list having no other decoration.
        if (propertyImageRecyclerView.getItemDecorationCount() >= 1) {
            propertyImageRecyclerView.removeItemDecorationAt(0);
        }
        propertyImageRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (isSinglePic) {
                    return;
                }
                // With more than one image, the first item gets 10dp on its left and every item
                // gets 6dp on its right.
                if (position == 0) {
                    outRect.left = SizeUtils.dp2px(10);
                }
                outRect.right = SizeUtils.dp2px(6);
            }
        });
    }

    /**
     * Compares by reference, so exactly the given instance is flagged as selected and every other
     * SKU in the list is cleared.
     */
    private void updateSkuSelectStatus(GoodsSkuOutput currentSelectSku, List<GoodsSkuOutput> skuList) {
        for (GoodsSkuOutput sku : skuList) {
            if (sku == currentSelectSku) {
                sku.setSelected(true);
            } else {
                sku.setSelected(false);
            }
        }
    }

    /**
     * Ignores taps that are too fast. A quantity that does not parse falls back to 1. Without a
     * resolved SKU it shows the select-property toast and sends nothing.
     */
    private void addToCart(String numbe, boolean isConfirm) {
        //防止快速点击
        if (ClickControlUtil.isFastClick()) {
            return;
        }
        int number = 1;
        try {
            number = Integer.parseInt(numbe);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (currentSelectSku == null) {
            ToastUtils.showCustomToast(R.string.please_select_property);
            return;
        }
        createGoodsOrderInfo(number);
        // A confirmed add from quick-add hands the order and quantity to the confirm callback
        // instead of logging. The request to the server is still sent below.
        if (isConfirm) {
            if (!isFromQuickAdd) {
                analyse(AnalyseSPMEnums.GD_ADD_CONFIRM, goodsOrderInfoOutput);
            } else {
                if (addCartConfirmCallback != null) {
                    addCartConfirmCallback.onConfirmFinish(goodsOrderInfoOutput, number);
                }
            }
        } else {
            analyse(AnalyseSPMEnums.GD_STYLE_ADD, goodsOrderInfoOutput);
        }
        //判断是否小于起购数量
        if (goodsOrderInfoOutput.getMinPurchaseQuantity() > goodsOrderInfoOutput.getStock()) {
            ToastUtils.showLong(context.getResources().getString(R.string.less_than_minimum_purchase_quantity));
            return;
        }
        List<GoodsOrderInfoOutput> goods = new ArrayList<>();
        goods.add(goodsOrderInfoOutput);
        API.addCart(context, goods, new ResponseListener<JsonResponse<GoodsOrderInfoOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                // For the four listed error codes, neither the error event nor the error callback
                // fires. For any other code, both do.
                if (!"50300021".equals(error.getErrorCode()) && !"50300020".equals(error.getErrorCode())
                        && !"201000002".equals(error.getErrorCode()) && !"201000003".equals(error.getErrorCode())) {
                    HashMap<String, Object> map = new HashMap<>();
                    AnalyseManager.getInstance().analyse(context, AnalyseEventEnums.ADD_CART_ERROR, map);
                    if (addCartErrorCallback != null) {
                        addCartErrorCallback.callback(error);
                    }
                }
            }

            @Override
            public void onSuccess(JsonResponse<GoodsOrderInfoOutput> response) {
                // A null response or null data ends the flow without dismissing the dialog.
                if (response == null || response.getData() == null) {
                    return;
                }
                if (StringUtils.isNotEmpty(response.getData().getMessage())) {
                    ToastUtils.showLong(response.getData().getMessage());
                }
                // On success, the server message is toasted when present, the add-cart event is
                // posted, the callback is notified, and the custom toast is shown unless turned
                // off. The dialog is dismissed last.
                EventBus.getDefault().post(new AddCartEvent(AddCartEvent.ADD_CART_SUCCESSFUL, response.getData()));
                if (addCartSuccessCallback != null) {
                    addCartSuccessCallback.callback(response.getData());
                }
                if (!enableExternalShowMessage) {
                    showCustomToast(response.getData());
                }
                dismiss();
            }
        });
    }

    /**
     * Follows the same guard, parse and validation steps as addToCart, but hands the single item
     * to the checkout manager.
     */
    private void goBuyNow(String numberStr, boolean isConfirm) {
        //防止快速点击
        if (ClickControlUtil.isFastClick()) {
            return;
        }
        int number = 1;
        try {
            number = Integer.parseInt(numberStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (currentSelectSku == null) {
            ToastUtils.showCustomToast(R.string.please_select_property);
            return;
        }
        createGoodsOrderInfo(number);
        if (isConfirm) {
            analyse(AnalyseSPMEnums.GD_BUY_NOW_CONFIRM, goodsOrderInfoOutput);
        } else {
            analyse(AnalyseSPMEnums.GD_STYLE_BUY_NOW, goodsOrderInfoOutput);
        }
        //判断是否小于起购数量
        if (goodsOrderInfoOutput.getMinPurchaseQuantity() > goodsOrderInfoOutput.getStock()) {
            ToastUtils.showLong(context.getResources().getString(R.string.less_than_minimum_purchase_quantity));
            return;
        }
        CartInput cartInput = new CartInput();
        List<GoodsOrderInfoOutput> cartGoods = new ArrayList<>();
        cartGoods.add(goodsOrderInfoOutput);
        cartInput.setCartGoods(cartGoods);
        // The dialog is dismissed only when the manager calls back, so it stays open until the
        // checkout flow answers.
        CartSettleAccountsManager.getInstance().buyNow(context, cartInput, productAllInfo.getPreName(), new DataCallback<CartsAccountsOutput>() {
            @Override
            public void callback(CartsAccountsOutput cartsAccountsOutput) {
                dismiss();
            }
        });
    }

    /**
     * Requires currentSelectSku to be non-null, which both callers check first. A new order object
     * replaces the old one on every call, and the price is left unset when the SKU has no price
     * info.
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
            goodsOrderInfoOutput.setPrice(currentSelectSku.getGoodsPriceInfo().getPrice());
        }
        goodsOrderInfoOutput.setNum(number);
        // Reads the base detail output without a null check, which matches the constructor's
        // requirement that it exists.
        goodsOrderInfoOutput.setInvokeChain(productAllInfo.getGoodsBaseDetailOutput().getInvokeChain());
    }

    /**
     * 添加收货地址相关埋点
     */
    private void analyseFillAddress(AnalyseSPMEnums analyseSPMEnums) {
        Map<String, Object> map = new HashMap<>();
        map.put("gdVersion", 2);
        HashMap<String, Object> param = new HashMap<>();
        param.put("params", map);
        AnalyseManager.getInstance().afAnalyse(context, analyseSPMEnums, param);
    }

    /**
     * Builds SKU, goods, page-name and pre-sale fields, and does nothing when no order has been
     * built.
     */
    private void analyse(AnalyseSPMEnums analyse, GoodsOrderInfoOutput goodsOrderInfoOutput) {
        if (goodsOrderInfoOutput == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        Map<String, Object> skuMap = new HashMap<>();
        skuMap.put("sku_id", goodsOrderInfoOutput.getSkuId());
        skuMap.put("goods_id", goodsBaseInfoOutput.getGoodsId());
        skuMap.put("pre", productAllInfo.getPreName());
        skuMap.put("gdVersion", 2);
        if (goodsBaseInfoOutput != null && goodsBaseInfoOutput.getGoodsPriceInfo() != null) {
            skuMap.put("is_preSale", goodsBaseInfoOutput.getGoodsPriceInfo().isPresale() ? 1 : 0);
        }
        // The promotion flag is added only for GD_ADD_CONFIRM: 1 when the first-order coupon has
        // coupon text, and 2 otherwise.
        if (analyse == AnalyseSPMEnums.GD_ADD_CONFIRM) {
            if (productAllInfo.getGoodsBaseDetailOutput().getCouponInfo() == null || productAllInfo.getGoodsBaseDetailOutput().getCouponInfo().getFirstOrderCoupon() == null ||
                    TextUtils.isEmpty(productAllInfo.getGoodsBaseDetailOutput().getCouponInfo().getFirstOrderCoupon().getCouponText())) {
                skuMap.put("is_promotion", 2);
            } else {
                skuMap.put("is_promotion", 1);
            }
        }
        if (productAllInfo.getGoodsBaseDetailOutput() != null && !TextUtils.isEmpty(productAllInfo.getGoodsBaseDetailOutput().getInvokeChain())) {
            String invokeChain = productAllInfo.getGoodsBaseDetailOutput().getInvokeChain();
            if (!TextUtils.isEmpty(invokeChain)) {
                // The invoke chain is parsed as JSON into PrePageInfo, and its extra info is added
                // when parsing gives an object.
                PrePageInfo prePageInfo = new Gson().fromJson(invokeChain, PrePageInfo.class);
                if (prePageInfo != null) {
                    skuMap.put("extraInfo", prePageInfo.getExtraInfo());
                }
            }
        }
        map.put("params", skuMap);
        AnalyseManager.getInstance().afAnalyse(context, analyse, map);
        //forter 事件上报
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART, map);
    }

    /**
     * Logs the close of the coupon hint with only the version marker.
     */
    private void analyseHint() {
        HashMap<String, Object> map = new HashMap<>();
        Map<String, Object> skuMap = new HashMap<>();
        skuMap.put("gdVersion", 2);
        map.put("params", skuMap);
        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_DIALOG_WRITER_TIP_CLOSE, map);
    }
}

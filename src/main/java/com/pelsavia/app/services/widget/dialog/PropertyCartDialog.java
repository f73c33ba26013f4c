/*
 * Shows a bottom sheet where the shopper picks property values for one product, resolves them to a
 * SKU, and then adds it to the cart, buys it now or hands it back to a caller, as skipType
 * decides. A constructor copies the product details into fields, the views bound in initView are
 * filled by initData, and initEvent wires the clicks. Each complete selection rebuilds the shared
 * goodsDataVO order line and redraws prices through setInitData. Every action button goes through
 * jump, which checks goodsDataVO and then branches to addCartInfo, buyNowInfo or a registered
 * callback, with analytics calls along the way.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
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

import com.google.gson.Gson;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.AddCartEvent;
import com.pelsavia.app.api.input.CartInput;
import com.pelsavia.app.api.output.AddressOutput;
import com.pelsavia.app.api.output.CartsAccountsOutput;
import com.pelsavia.app.api.output.ContentDataOutput;
import com.pelsavia.app.api.output.GoodsDetailsOutput;
import com.pelsavia.app.api.output.GoodsItemDataOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.PValueDataOutput;
import com.pelsavia.app.api.output.ProductDetailConfigOutput;
import com.pelsavia.app.api.output.PropertyDataOutput;
import com.pelsavia.app.api.output.UserShopFirstOrderOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.AnalyticsManagerUtils;
import com.pelsavia.app.base.util.ClickControlUtil;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.AddCartConfirmCallback;
import com.pelsavia.app.services.callback.DataCallback;
import com.pelsavia.app.services.callback.PraiseCallback;
import com.pelsavia.app.services.callback.PropertyDataListener;
import com.pelsavia.app.services.callback.SelectPropertyCallback;
import com.pelsavia.app.services.callback.SkuSelectConfirmCallback;
import com.pelsavia.app.services.entity.PrePageInfo;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseFireBaseEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.CartSettleAccountsManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.widget.ProductNumberView;
import com.pelsavia.app.services.widget.PropertyView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds one product's selection state for the dialog's whole life. itemDataVOMap and skuStockMap
 * are filled once from the product data and handed to PropertyView. goodsDataVO and
 * currentSelectSku follow the latest selection, and the price fields keep the last resolved SKU's
 * values so that partial selections can redraw without losing them.
 */
public class PropertyCartDialog extends BaseDialog {

    /**
     * The hosting Activity, used for strings, drawables, image loading, analytics and the address
     * and login routes. buildMap also reads its simple class name to choose the page code.
     */
    private Activity context;

    private String goodsId;
    private TextView priceView;
    private TextView marketPriceView;
    private TextView marketView;
    private TextView discountView;
    private TextView skuNameView;
    private TextView tvGoodsName;
    private SelectPropertyCallback callback;
    private PraiseCallback praiseCallback;
    private TextView continueButton;
    private TextView addCart;
    private TextView buyNow;
    private ProductNumberView propertyNumber;
    private ImageView ivNotifyClose;
    private TextView tvHintContent;
    private TextView tvOnlyNum;
    private TextView pcLimited;
    private TextView tvAtLeastLimit;
    private TextView tvVipReturnCredit;

    /**
     * When true, a successful add to cart skips the custom toast in showCustomToast, and only the
     * caller's callbacks and the posted event report the result.
     */
    private boolean enableExternalShowMessage;
    private RelativeLayout rlHintLayout;
    private ImageView goodsImage;
    private PropertyView propertyContainer;
    private LinearLayout colorSize;

    /**
     * Maps each top-level item's pvalueId to that item's child items. Entries with no children are
     * skipped. getSelectProperty starts its tree search from these lists.
     */
    private Map<Long, List<GoodsItemDataOutput>> itemDataVOMap = new HashMap<>();
    /**
     * Flat SKU list from the product data. Each SKU carries its pvalueIds, stock and a selected
     * flag. handleProperty and the initial-SKU loop in initData both walk it.
     */
    private List<GoodsItemDataOutput> skuInfoList = new ArrayList<>();

    /**
     * Tree of items keyed by pvalueId, where nested items lead down to a SKU leaf. It is read only
     * while itemDataVOMap is being built.
     */
    private List<GoodsItemDataOutput> itemInfo;

    /**
     * Product properties, each with its list of values. The selection is complete only when the
     * picker's map has one entry per property.
     */
    private List<PropertyDataOutput> properties;

    /**
     * Stock per exact value combination, keyed by the SKU's pvalueIds joined with ':', for example
     * "11:21" -> 5. It is filled by handleProperty and passed to PropertyView.
     */
    private Map<String, Integer> skuStockMap = new HashMap<>();

    private int videoPosition=-1;

    private LinearLayout llAddress;
    private TextView tvEmptyAddress;
    private RelativeLayout addressContainer;
    private TextView addressInfo;
    private TextView addressName;
    private TextView addressPhone;
    private TextView payCity;

    private TextView tvPreSaleTag;
    private TextView tvSaveMoney;
    private LinearLayout llVipReturnCredit;
    private ImageView ivVipReturnCredit;
    /**
     * Full product details that every step reads from. setUpdateAddress also writes the chosen
     * address back into it.
     */
    private GoodsDetailsOutput goodsDetailsVO;
    /**
     * The SKU found for the current selection, or the one flagged selected when the dialog opened.
     * It is null while no SKU is resolved, and the skipType 6 path hands it back to the caller.
     */
    private GoodsItemDataOutput currentSelectSku;
    private DataCallback<CartsAccountsOutput> buyNowSuccessCallback;
    /**
     * The calling page's type. jump uses it to choose the analytics event for skipType 1 and
     * skipType 5.
     */
    private int pageType;
    private String rewardPointsIcon;
    /**
     * A property value to preselect. initData applies it only when skipType is 3.
     */
    private Long selectPValueId;
    /**
     * Set when an add-address tap forces a login first, so outside code can tell the tap happened.
     * Nothing in this class resets it.
     */
    public boolean isClickAddAddress;

    /**
     * Re-runs initData on the views that already exist, using new product data. The click
     * listeners from construction stay in place, and initData installs a fresh listener on the
     * property picker.
     */
    public void updateData(int pageType, String preName, GoodsDetailsOutput data, int skipType,Long selectPValueId) {
        itemInfo = data.getItemInfo();
        skuInfoList = data.getSkuInfo();
        properties = data.getProperties();
        goodsId = data.getGoodsId();
        goodsDetailsVO = data;
        this.skipType = skipType;
        this.pageType = pageType;
        this.preName = preName;
        this.selectPValueId=selectPValueId;
        this.isLike = data.isWishGoods();
        initData();

    }

    /**
     * The last non-empty image shown in the header. The photo preview uses it, and so does
     * goodsDataVO when that object has no image of its own.
     */
    private String currentImg;
    /**
     * Drives both pricing and the confirm action. 4 and 5 show the group price and run the
     * team-buy flow. 2 buys now, 1 adds to cart, 6 returns the SKU to a caller, 8 and 9 confirm
     * and add to cart, and 3 preselects selectPValueId. Any other value hides the confirm button.
     */
    private int skipType;
    private String preName;
    /**
     * The price fields start from the product and are then overwritten by each resolved SKU. A
     * partial selection redraws with the last resolved values.
     */
    private BigDecimal price;

    private BigDecimal marketPrice;
    private String discountLabel;
    private BigDecimal grouponPrice;
    private String groupLabel;
    private String skuName;
    /**
     * The order line built from the resolved SKU. null means no SKU is resolved: jump returns
     * silently, and addCartInfo and buyNowInfo show a prompt instead of acting.
     */
    private GoodsOrderInfoOutput goodsDataVO;
    /**
     * Called only in the skipType 6 branch of jump, with the goods id and the updated
     * currentSelectSku.
     */
    private SkuSelectConfirmCallback skuSelectConfirmCallback;
    /**
     * Receives the order line and quantity from the confirm button. It is called once for any
     * skipType except 8 and 9, and inside the 8 and 9 branch for those.
     */
    private AddCartConfirmCallback addCartConfirmCallback;
    private String videoUrl;
    private String videoId;
    /**
     * Called when adding to cart fails with an error code outside the four that addCartInfo
     * ignores.
     */
    private DataCallback<HError> addCartErrorCallback;
    /**
     * Called with the server's order line after a successful add, before the dialog closes.
     */
    private DataCallback<GoodsOrderInfoOutput> addCartSuccessCallback;
    /**
     * Wish-list state of the product, sent as is_like in both detailed analytics events.
     */
    private boolean isLike;

    /**
     * Delegates to the video constructor with position -1 and empty video strings. selectPValueId
     * is left null, so skipType 3 preselection cannot apply through this path.
     */
    public PropertyCartDialog(Activity context, int pageType, String preName, GoodsDetailsOutput data, int skipType) {
        this(context, pageType, preName, data, skipType, -1, "", "");
    }

    /**
     * initData touches the views right after super returns, so the views bound by initView must
     * already exist by then. initData has to run before initEvent, because the click wiring
     * assumes the views are ready.
     */
    public PropertyCartDialog(Activity context, int pageType, String preName, GoodsDetailsOutput data, int skipType, Long selectPValueId) {
        super(context, Gravity.BOTTOM);
        setFullWidthScreen();
        this.context = context;
        itemInfo = data.getItemInfo();
        skuInfoList = data.getSkuInfo();
        properties = data.getProperties();
        goodsId = data.getGoodsId();
        goodsDetailsVO = data;
        this.skipType = skipType;
        this.pageType = pageType;
        this.preName = preName;
        this.selectPValueId=selectPValueId;
        this.isLike = data.isWishGoods();
        initData();
        initEvent();
    }

    /**
     * Same setup as the selectPValueId constructor, but it stores the video position, url and id
     * and leaves selectPValueId null.
     */
    public PropertyCartDialog(Activity context, int pageType, String preName, GoodsDetailsOutput data, int skipType, int videoPosition, String videoUrl, String videoId) {
        super(context, Gravity.BOTTOM);
        setFullWidthScreen();
        this.context = context;
        itemInfo = data.getItemInfo();
        skuInfoList = data.getSkuInfo();
        properties = data.getProperties();
        goodsId = data.getGoodsId();
        goodsDetailsVO = data;
        this.skipType = skipType;
        this.pageType = pageType;
        this.preName = preName;
        this.videoUrl = videoUrl;
        this.videoId = videoId;
        this.videoPosition=videoPosition;
        this.isLike = data.isWishGoods();
        initData();
        initEvent();
    }


    @Override
    public int getLayoutResource() {
        // Layout inflated for the sheet. Every view id looked up in initView must exist in it.
        return R.layout.dialog_property;
    }

    @Override
    public void initView(View mView) {
        goodsImage = mView.findViewById(R.id.iv_goodsImage);
        priceView = mView.findViewById(R.id.tv_price);
        marketPriceView = mView.findViewById(R.id.tv_market_price);
        marketView = mView.findViewById(R.id.tv_market_view);
        discountView = mView.findViewById(R.id.tv_dialog_discount);
        skuNameView = mView.findViewById(R.id.tv_dialog_skuName);
        tvGoodsName = mView.findViewById(R.id.tv_goods_name);
        propertyContainer = mView.findViewById(R.id.ll_property_container);
        propertyNumber = mView.findViewById(R.id.dialog_property_number);
        continueButton = mView.findViewById(R.id.tv_property_continue);
        colorSize = mView.findViewById(R.id.ll_color_size);
        addCart = mView.findViewById(R.id.btn_add_cart);
        buyNow = mView.findViewById(R.id.btn_buy_now);
        tvOnlyNum = mView.findViewById(R.id.tv_only_num);
        pcLimited = mView.findViewById(R.id.tv_pc_limited);
        tvAtLeastLimit = mView.findViewById(R.id.tv_at_least_limit);
        rlHintLayout = mView.findViewById(R.id.rl_hint_container);
        ivNotifyClose = mView.findViewById(R.id.iv_home_close);
        tvHintContent = mView.findViewById(R.id.tv_notify_content);
        llAddress=mView.findViewById(R.id.ll_address);
        tvEmptyAddress=mView.findViewById(R.id.tv_add_address);

        addressContainer=mView.findViewById(R.id.rl_address_container);
        addressInfo=mView.findViewById(R.id.tv_pay_address);
        addressName=mView.findViewById(R.id.tv_review_name);
        addressPhone=mView.findViewById(R.id.tv_review_phone);
        payCity=mView.findViewById(R.id.tv_pay_city);

        tvPreSaleTag=mView.findViewById(R.id.tv_pre_sale_tag);
        tvSaveMoney=mView.findViewById(R.id.tv_save_discount);
        llVipReturnCredit=mView.findViewById(R.id.ll_vip_return_credit);
        ivVipReturnCredit=mView.findViewById(R.id.iv_vip_return_credit);
        tvVipReturnCredit=mView.findViewById(R.id.tv_vip_return_credit);
    }

    /**
     * Fills the sheet in a fixed order: product-level prices and image, the stock and type hints,
     * the button setup by skipType, the value maps, any preselection and address, the property
     * picker with its listener, and finally the SKU flagged selected. The maps and the
     * preselection must be ready before initPropertyItemArray receives them.
     */
    private void initData() {
        // Stored first because setInitData reads it whenever reward text is shown.
        this.rewardPointsIcon=goodsDetailsVO.getRewardPointsIcon();
        // Starting display from the product level. The first gallery image is used if there is
        // one, otherwise the main image. skuName is passed as null so no SKU name shows yet.
        icon: {
            price = goodsDetailsVO.getPrice();
            marketPrice = goodsDetailsVO.getMarketPrice();
            discountLabel = goodsDetailsVO.getDiscountLabel();
            grouponPrice = goodsDetailsVO.getGrouponPrice();
            groupLabel = goodsDetailsVO.getGroupDiscountLabel();
            List<String> imageList = goodsDetailsVO.getGoodsImgs();
            BigDecimal savePrice=goodsDetailsVO.getSavedPrice();
            if (null != imageList && imageList.size() > 0) {
                setInitData(imageList.get(0), price, marketPrice, discountLabel, grouponPrice, groupLabel, null,savePrice,null);
            } else {
                setInitData(goodsDetailsVO.getMainImage(), price, marketPrice, discountLabel, grouponPrice, groupLabel, null,savePrice,null);
            }
        }

        preSaleIcon: {
            // The tag is made visible only when the extension text is non-empty. Otherwise it
            // keeps its layout default.
            if (null!=goodsDetailsVO.getExtensionInfo()&&!TextUtils.isEmpty(goodsDetailsVO.getExtensionInfo().getText())) {
                tvPreSaleTag.setVisibility(View.VISIBLE);
                tvPreSaleTag.setText(goodsDetailsVO.getExtensionInfo().getText());
            }
        }
        tvGoodsName.setText(goodsDetailsVO.getGoodsName());
        int stock = goodsDetailsVO.getStock();
        // A stock of 2 to 5 shows the only-left text with the count, so a stock of 3 shows it with
        // 3. A stock of 1 shows the almost-gone text, and 0 or more than 5 hides the hint.
        tvOnlyNum.setVisibility(View.GONE);
        if (stock > 1 && stock <= 5) {
            tvOnlyNum.setVisibility(View.VISIBLE);
            tvOnlyNum.setText(getContext().getString(R.string.only_left, stock));
        } else if (stock == 1) {
            tvOnlyNum.setVisibility(View.VISIBLE);
            tvOnlyNum.setText(getContext().getString(R.string.almost_gone));
        }

        String goodsType = goodsDetailsVO.getGoodsType();
        pcLimited.setVisibility(View.GONE);
        if ("2".equals(goodsType)) {
            pcLimited.setVisibility(View.GONE);
            pcLimited.setText(getContext().getString(R.string.pc_limited, "1"));
        }

        // With no product stock the confirm button is hidden. The skipType block below can hide it
        // again for any stock.
        if (stock <= 0) {
            continueButton.setVisibility(View.GONE);
        } else {
            continueButton.setVisibility(View.VISIBLE);
        }
        // Customized products (productType 5) opened with skipType 2 label the button for
        // customization. Every other case uses the plain confirm text.
        if (skipType == 2 && goodsDetailsVO.getProductType() == 5) {
            continueButton.setText(context.getString(R.string.customize_now));
        } else {
            continueButton.setText(context.getString(R.string.confirm2));
        }
        truePoint:
        {
            // Every listed skipType, and 1, gets the same background. Any other skipType hides the
            // confirm button and shows the colorSize row instead, whatever the stock check above
            // decided.
            if (skipType == 2 ||
                    skipType == 4 ||
                    skipType == 5 ||
                    skipType == 6 ||
                    skipType == 8 ||
                    skipType == 9
            ) {
                continueButton.setBackgroundResource(R.drawable.corner_f3b847_8);
            } else if (skipType == 1) {
                continueButton.setBackgroundResource(R.drawable.corner_f3b847_8);
            } else {
                continueButton.setVisibility(View.GONE);
                colorSize.setVisibility(View.VISIBLE);
            }
        }

        // Only items that have children are mapped. If two top-level items share a pvalueId, the
        // later one replaces the earlier one.
        if (itemInfo != null) {
            for (GoodsItemDataOutput itemDataVO : itemInfo) {
                List<GoodsItemDataOutput> items = itemDataVO.getItems();
                if (CollectionUtils.isEmpty(items)) {
                    continue;
                }
                itemDataVOMap.put(itemDataVO.getPvalueId(), items);
            }
        }

            // handleProperty writes each value's total stock and fills skuStockMap, and it runs
            // only when there are SKUs to count.
            if (CollectionUtils.isNotEmpty(skuInfoList)) {

                handleProperty();
            }
        // Flags the preselected value on the property list before that list is handed to
        // initPropertyItemArray.
        if(skipType==3&&selectPValueId!=null){
            updateSelectStatus(selectPValueId,properties);
        }

        // The buy-now flow shows a delivery address. A stored address is shown directly, and
        // otherwise the config request decides whether to show the add-address prompt.
        if (skipType==2) {
            if(goodsDetailsVO.getGoodsDetailAddress()!=null){
                setUpdateAddress(goodsDetailsVO.getGoodsDetailAddress());
            }else{
                getUserAddressData();
            }

        }
        // The preview of each SKU in the picker is turned off for customized products, that is,
        // productType 5.
        propertyContainer.setGoodsId(goodsId, goodsDetailsVO.getGoodsName(), preName,goodsDetailsVO.isPresale());
        propertyContainer.setIsShowPreviewSku(goodsDetailsVO.getProductType()!= 5);
        propertyContainer.initPropertyItemArray(properties, skuStockMap, itemDataVOMap);

        // Runs on each value tap, with the tapped value or null. It compares the picker's current
        // selection map with the property count to decide whether a SKU can be resolved.
        propertyContainer.setSelectClickListener(new PropertyDataListener<PValueDataOutput>() {
            @Override
            public void setData(PValueDataOutput dataOutput) {
                Map<Long, Long> selectValeMap = propertyContainer.getSelectValeMap();
                // a SKU is only resolved once every property has a selected value
                if (selectValeMap.size() == properties.size()) {
                    GoodsItemDataOutput skuInfo = getSelectProperty(selectValeMap);
                    currentSelectSku = skuInfo;
                    // Fires when all properties are chosen but no SKU resolves. currentSelectSku
                    // is already null at this point, and the order data is cleared so later
                    // actions stop. Only the image is refreshed, with the previous prices.
                    if (dataOutput == null || skuInfo == null) {
                        if (skuInfo == null) {
                            goodsDataVO = null;
                        }
                        if (dataOutput != null) {
                            String img = dataOutput.getUrl();
                            setInitData(img, price, marketPrice, discountLabel, grouponPrice, groupLabel, skuName,null,null);
                        }
                        return;
                    }
                    // Copies the SKU's prices into the fields, so later partial redraws and the
                    // confirm flow keep using them.
                    price = skuInfo.getPrice();
                    String img = dataOutput.getUrl();
                    skuName = skuInfo.getSkuName();
                    marketPrice = skuInfo.getMarketPrice();
                    discountLabel = skuInfo.getDiscountLabel();
                    grouponPrice = skuInfo.getGrouponPrice();
                    groupLabel = skuInfo.getGroupLabel();
                    // A SKU image takes priority over the tapped value's image.
                    if (StringUtils.isNotEmpty(skuInfo.getImg())) {
                        img = skuInfo.getImg();
                    }
                    Long skuId = skuInfo.getSkuId();
                    int stock = skuInfo.getStock();
                    // The quantity control is given the SKU's stock before it is set up again
                    // further down.
                    propertyNumber.setStork(stock);

                    // goodsDataVO is created when missing and then reused across selections. invokeChain
                    // is set only at creation; every other field is overwritten on each resolved
                    // selection.
                    if (goodsDataVO == null) {
                        goodsDataVO = new GoodsOrderInfoOutput();
                        goodsDataVO.setInvokeChain(goodsDetailsVO.getInvokeChain());
                    }
                    goodsDataVO.setGoodsId(goodsId);
                    goodsDataVO.setSkuName(skuInfo.getSkuName());
                    // Team-buy flows charge the group price. Every other flow uses the SKU price.
                    if (skipType == 4 || skipType == 5) {
                        goodsDataVO.setPrice(grouponPrice);
                    } else {
                        goodsDataVO.setPrice(price);
                    }

                    // With no image, goodsDataVO keeps its earlier image, and setInitData fills it
                    // from currentImg if it is still empty.
                    if (!TextUtils.isEmpty(img)) {
                        goodsDataVO.setImgUrl(img);
                    }
                    goodsDataVO.setStock(stock);
                    goodsDataVO.setSkuId(skuId);
                    goodsDataVO.setGoodsType(goodsDetailsVO.getGoodsType());
                    goodsDataVO.setGoodsName(goodsDetailsVO.getGoodsName());
                    goodsDataVO.setMarketPrice(skuInfo.getMarketPrice());
                    goodsDataVO.setMinPurchaseQuantity(skuInfo.getMinPurchaseQuantity());
                    // The selection observer sees every resolved SKU with a quantity of 1. The
                    // action callback named callback is called only from jump.
                    if (selectCallback != null) {
                        selectCallback.selectData(null, goodsDataVO, 1);
                    }
                    // Stock of 0 or less disables and greys out all action buttons and sets the
                    // quantity to 0. Positive stock enables them, resets the quantity to 1 and
                    // re-checks the hint.
                    if (stock <= 0) {
                        buttonFocusable(false);
                    } else {
                        buttonFocusable(true);
                    }
                    int mimCount=goodsDataVO.getMinPurchaseQuantity();
                    // The quantity control gets the product-level number, the SKU stock and the
                    // SKU minimum, for example minimum 2 and stock 10.
                    propertyNumber.setInitData(goodsDetailsVO.getNumber(), stock,mimCount, goodsDetailsVO.getGoodsType());
                    setInitData(img, price, marketPrice, discountLabel, grouponPrice, groupLabel, skuName,skuInfo.getSavePrice(),skuInfo.getRewardPointsText());
                } else {
                    // While some properties are still unchosen, only the image changes. Prices
                    // stay at their last values, the save and reward texts hide, and goodsDataVO
                    // is left untouched.
                    if (dataOutput != null) {
                        String img = dataOutput.getUrl();
                        setInitData(img, price, marketPrice, discountLabel, grouponPrice, groupLabel, skuName,null,null);
                    }
                }
            }
        });


        // Picks the starting SKU from the selected flags. Because the loop runs to the end, the
        // last flagged SKU wins. skuInfoList must not be null here.
        currentSelectSku = null;
        for (GoodsItemDataOutput output:skuInfoList){
            if(output.getSelected()){
                 currentSelectSku=output;
                 continue;
            }
        }

        // Builds a new goodsDataVO the same way the listener does, but the image comes only from
        // the SKU. If the SKU has none, setInitData falls back to the product image that is
        // already shown.
        if (currentSelectSku != null) {
            price = currentSelectSku.getPrice();
            skuName = currentSelectSku.getSkuName();
            marketPrice = currentSelectSku.getMarketPrice();
            discountLabel = currentSelectSku.getDiscountLabel();
            grouponPrice = currentSelectSku.getGrouponPrice();
            groupLabel = currentSelectSku.getGroupLabel();
            Long skuId = currentSelectSku.getSkuId();
            // The product stock is replaced with this SKU's stock, and the button state and
            // quantity control are based on it.
            stock = currentSelectSku.getStock();
            propertyNumber.setStork(stock);
            goodsDataVO = new GoodsOrderInfoOutput();
            goodsDataVO.setInvokeChain(goodsDetailsVO.getInvokeChain());
            goodsDataVO.setGoodsId(goodsId);
            goodsDataVO.setSkuName(currentSelectSku.getSkuName());
            if (skipType == 4 || skipType == 5) {
                goodsDataVO.setPrice(grouponPrice);
            } else {
                goodsDataVO.setPrice(price);
            }


            goodsDataVO.setMarketPrice(currentSelectSku.getMarketPrice());
            goodsDataVO.setMinPurchaseQuantity(currentSelectSku.getMinPurchaseQuantity());
            goodsDataVO.setGoodsName(goodsDetailsVO.getGoodsName());
            String img = currentSelectSku.getImg();
            if (StringUtils.isNotEmpty(img)) {
                goodsDataVO.setImgUrl(img);
            }
            goodsDataVO.setStock(stock);
            goodsDataVO.setSkuId(skuId);
            goodsDataVO.setGoodsType(goodsDetailsVO.getGoodsType());
            if (stock <= 0) {
                buttonFocusable(false);
            } else {
                buttonFocusable(true);
            }

            int mimCount = goodsDataVO.getMinPurchaseQuantity();
            propertyNumber.setInitData(goodsDetailsVO.getNumber(), stock, mimCount, goodsDetailsVO.getGoodsType());
            setInitData(goodsDataVO.getImgUrl(), price, marketPrice, discountLabel, grouponPrice, groupLabel, currentSelectSku.getSkuName(),currentSelectSku.getSavePrice(),currentSelectSku.getRewardPointsText());
        }

    }

    /**
     * Redraws the header from the values passed in. It is called with product values at start, SKU
     * values on resolution and the last values on partial selection, so it must not read the price
     * fields directly.
     */
    private void setInitData(String imgUrl, BigDecimal price, BigDecimal marketPrice, String discountLabel, BigDecimal grouponPrice, String groupLabel, String skuName, BigDecimal savePrice,String rewardPoints) {
        // An empty url keeps the image and currentImg that were there before.
        if (StringUtils.isNotEmpty(imgUrl)) {
            currentImg = imgUrl;
            GlideUtils.intoFit(context, goodsImage, imgUrl);
        }
        // Team-buy flows show the group price and compare the market price with it. Other flows
        // compare with the plain price.
        if (skipType == 5 || skipType == 4) {
            priceView.setText(PayUtils.getPrice(grouponPrice));
            if (PayUtils.isShowMarketPrice(grouponPrice, marketPrice)) {
                marketPriceView.setVisibility(View.VISIBLE);
                marketView.setVisibility(View.VISIBLE);
                discountView.setVisibility(View.VISIBLE);
                marketPriceView.setText(PayUtils.getPrice(marketPrice));
                if (StringUtils.isNotEmpty(groupLabel)) {
                    discountView.setText(groupLabel);
                } else {
                    // The discount comes from the group price when there is no label. With market
                    // 100 and group 67: 33/100 is rounded to 0.33, times 100 gives 33.00, and
                    // scale 0 gives "-33%".
                    BigDecimal scale = marketPrice.subtract(grouponPrice).divide(marketPrice, 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).setScale(0, BigDecimal.ROUND_HALF_UP);
                    discountView.setText("-" + scale.toString() + "%");
                }
                // Strikes through the market price so it reads as the old price.
                marketPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                marketPriceView.getPaint().setAntiAlias(true);
            } else {
                marketPriceView.setVisibility(View.GONE);
                marketView.setVisibility(View.GONE);
                discountView.setVisibility(View.GONE);
            }

        } else {
            priceView.setText(PayUtils.getPrice(price));
            if (PayUtils.isShowMarketPrice(price, marketPrice)) {
                marketPriceView.setVisibility(View.VISIBLE);
                marketView.setVisibility(View.VISIBLE);
                discountView.setVisibility(View.VISIBLE);
                marketPriceView.setText(PayUtils.getPrice(marketPrice));
                if (StringUtils.isNotEmpty(discountLabel)) {
                    discountView.setText(discountLabel);
                } else {
                    // Same rule with the plain price. Market 80 and price 60: 20/80 = 0.25, times
                    // 100 = 25, shown as "-25%".
                    BigDecimal scale = marketPrice.subtract(price).divide(marketPrice, 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).setScale(0, BigDecimal.ROUND_HALF_UP);
                    discountView.setText("-" + scale.toString() + "%");
                }
                marketPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                marketPriceView.getPaint().setAntiAlias(true);
            } else {
                marketPriceView.setVisibility(View.GONE);
                marketView.setVisibility(View.GONE);
                discountView.setVisibility(View.GONE);
            }
        }
        // A positive saving replaces the "market" label and discount badge with a "save" text. The
        // struck-through market price stays as set above. Zero or null hides the save text.
        if(savePrice!=null&&savePrice.compareTo(new BigDecimal(0))>0){
            tvSaveMoney.setVisibility(View.VISIBLE);
            marketView.setVisibility(View.GONE);
            discountView.setVisibility(View.GONE);
            tvSaveMoney.setText(context.getString(R.string.save2)+" "+PayUtils.getPrice(savePrice));
        } else {
            tvSaveMoney.setVisibility(View.GONE);
        }
       // The reward row shows only with reward text. Its icon comes from the product-level
       // rewardPointsIcon and hides when that is empty.
       if(TextUtils.isEmpty(rewardPoints)){
           llVipReturnCredit.setVisibility(View.GONE);
       }else {
           llVipReturnCredit.setVisibility(View.VISIBLE);
           tvVipReturnCredit.setText(rewardPoints);
           if(TextUtils.isEmpty(rewardPointsIcon)){
               ivVipReturnCredit.setVisibility(View.GONE);
           }else {
               ivVipReturnCredit.setVisibility(View.VISIBLE);
               GlideUtils.intoNormal(getContext(),ivVipReturnCredit,rewardPointsIcon);
           }
       }

        // A null skuName, as at start, clears the label.
        skuNameView.setText(skuName);


        // The at-least label shows when the minimum purchase quantity is above 1. A minimum of 3
        // passes "3" into the text.
        if (goodsDataVO != null && goodsDataVO.getMinPurchaseQuantity() > 1) {
            tvAtLeastLimit.setVisibility(View.VISIBLE);
            tvAtLeastLimit.setText(context.getString(R.string.at_least_limit, goodsDataVO.getMinPurchaseQuantity() + ""));
        } else {
            tvAtLeastLimit.setVisibility(View.GONE);
        }
        // Makes sure the order line carries an image, taking the last shown header image when it
        // has none.
        if (goodsDataVO != null) {
            if (TextUtils.isEmpty(goodsDataVO.getImgUrl())) {
                goodsDataVO.setImgUrl(currentImg);
            }
        }
    }


    /**
     * Wires each click once, from the constructors. updateData does not call it again.
     */
    private void initEvent() {


        tvPreSaleTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_PRE_SALE_TIP,new HashMap<>());
               // The pre-sale tag opens its route only when both the extension info and its url
               // are present. The click is logged either way.
               if(goodsDetailsVO!=null&&goodsDetailsVO.getExtensionInfo()!=null&&!TextUtils.isEmpty(goodsDetailsVO.getExtensionInfo().getRouteUrl())){
                   SkipRouteUtils.skipWebUrlWithInvokeChain(goodsDetailsVO.getExtensionInfo().getRouteUrl(), goodsDetailsVO.getInvokeChain());
               }
            }
        });
        tvEmptyAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_BUY_NOW_ADD_ADDRESS,new HashMap<>());
                // A logged-in user goes straight to address entry. Otherwise the user is sent to
                // login and isClickAddAddress records the tap for whoever handles the return.
                if(App.getInstance().getUser_2().getIsLogin()){
                    ActivityManager.addAddress(1,null, 12, 6, true, null);
                }else{
                    isClickAddAddress=true;
                    ActivityManager.login(2);
                }

            }
        });
        // Passes each quantity change to the praiseCallback registered from outside, if there is
        // one.
        propertyNumber.setPraiseCallback(new PraiseCallback() {
            @Override
            public void praiseData(boolean isIncrement, int count) {
                if (praiseCallback != null) {
                    praiseCallback.praiseData(isIncrement, count);
                }
            }
        });
        // Each button passes the quantity text to jump: the confirm button uses mode 3, add to
        // cart uses 1 and buy now uses 2.
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = propertyNumber.getNumberText();
                jump(3, v, number);
            }
        });

        addCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = propertyNumber.getNumberText();
                jump(1, v, number);
            }
        });
        buyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = propertyNumber.getNumberText();
                jump(2, v, number);
            }
        });
        // Previews only the current header image, and does nothing until one has been shown.
        goodsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(currentImg)) return;
                ArrayList<String> photos = new ArrayList<>();
                photos.add(currentImg);
                ActivityManager.photoPreview(0, photos);
            }
        });
        // Hides the promotion hint for the rest of the dialog unless buttonFocusable shows it
        // again.
        ivNotifyClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlHintLayout.setVisibility(View.GONE);
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_DIALOG_WRITER_TIP_CLOSE, new HashMap<>());
            }
        });
    }

    public void setPraiseCallback(PraiseCallback callback) {
        this.praiseCallback = callback;
    }

    /**
     * Runs one button action. The selection must be complete, a SKU must be resolved and the
     * minimum must not exceed stock. The mode then picks add to cart (1), buy now (2) or the
     * skipType-specific confirm (3). Any exception, including a quantity that is not a number, is
     * caught and printed.
     */
    private void jump(int indexPage, View v, String number) {
        try {
            // Checked before the quantity is parsed, so incomplete selections always get the
            // prompt.
            if (propertyContainer.getSelectValeMap().size() != properties.size()) {
                ToastUtils.showLong(R.string.please_select_property);
                return;
            }
            int num = Integer.parseInt(number);
            // No resolved SKU, for example a combination with no SKU, ends the action without any
            // message.
            if (goodsDataVO == null) {
                return;
            }
            // With minimum 3 and stock 2 the purchase is refused with a toast.
            if (goodsDataVO.getMinPurchaseQuantity() > goodsDataVO.getStock()) {
                ToastUtils.showLong(context.getResources().getString(R.string.less_than_minimum_purchase_quantity));
                return;
            }
            actionScene: {
                // The action callback sees the clicked view, the order line and the quantity
                // before any mode-specific step.
                if (callback != null) {
                    callback.selectData(v, goodsDataVO, num);
                }
                // Add to cart logs the SPM and detailed events, then calls addCartInfo with the
                // same scene string.
                if (indexPage == 1) {
                    analyse(AnalyseSPMEnums.GD_STYLE_ADD, goodsDataVO, num);
                    analyse(goodsDataVO, "\u89c4\u683c", num, "\u70b9\u51fb\u52a0\u8d2d");
                    this.addCartInfo("\u89c4\u683c", num);

                } else if (indexPage == 2) {
                    analyse(AnalyseSPMEnums.GD_STYLE_BUY_NOW, goodsDataVO, num);
                    analyseBuyNow(goodsDataVO, "\u89c4\u683c", num, "\u70b9\u51fb\u7acb\u5373\u8d2d\u4e70");
                    buyNowInfo("\u89c4\u683c", num);
                } else {
                    // Skips 8 and 9 here because their branch below calls the same callback, so
                    // each mode triggers it only once.
                    if (addCartConfirmCallback != null && skipType != 8 && skipType != 9) {
                        if (goodsDetailsVO != null) {
                            goodsDataVO.setPresale(goodsDetailsVO.isPresale());
                        }
                        addCartConfirmCallback.onConfirmFinish(goodsDataVO, num);
                    }
                    // Buy-now confirm: the same steps as the buy-now button, but with a different
                    // SPM event and scene string.
                    if (skipType == 2) {
                        analyse(AnalyseSPMEnums.GD_BUY_NOW_CONFIRM, goodsDataVO, num);
                        analyseBuyNow(goodsDataVO, "\u5e95\u90e8", num, "\u70b9\u51fb\u7acb\u5373\u8d2d\u4e70");
                        buyNowInfo("\u5e95\u90e8", num);
                    } else if (skipType == 1) {
                        // For skipType 1 the scene and events depend on pageType. Page 2 uses its
                        // own SPM event and scene. Pages 7 to 11 log nothing here and pass an
                        // empty scene. All other pages log SPM and Firebase events with the
                        // default scene.
                        int pageType = this.pageType;
                        String actionScene = "\u62fc\u5355";
                        if (pageType == 2) {
                            analyse(AnalyseSPMEnums.MG_ADD_CONFIRM, goodsDataVO, num);
                            analyse(goodsDataVO, "\u62fc\u5355", num, "\u70b9\u51fb\u52a0\u8d2d");
                        } else if (pageType == 7 ||
                                pageType == 8 ||
                                pageType == 9 ||
                                pageType == 10 ||
                                pageType == 11) {
                            actionScene = "";
                        } else {
                            analyse(AnalyseSPMEnums.GD_ADD_CONFIRM, goodsDataVO, num);
                            analyseFirebase(goodsDataVO, num);
                            analyse(goodsDataVO, "\u5e95\u90e8", num, "\u70b9\u51fb\u52a0\u8d2d");
                            actionScene = "\u5e95\u90e8";
                        }
                        addCartInfo(actionScene, num);
                    } else if (skipType == 4 || skipType == 5) {
                        if (skipType == 4) {
                            analyse(AnalyseSPMEnums.TEAM_BUY_PRODUCT_DETAIL_CONFIRM, goodsDataVO, num);
                        } else {
                            if (pageType == 6) {
                                analyse(AnalyseSPMEnums.TEAM_BUY_PAGE_CONFIRM_CLICK, goodsDataVO, num);
                            } else {
                                analyse(AnalyseSPMEnums.TEAM_BUY_PRODUCT_DETAIL_JOIN_CONFIRM, goodsDataVO, num);
                            }
                        }
                        buyNowInfo("\u5e95\u90e8", num);
                        dismiss();
                        return;
                    } else if (skipType == 6) {
                        if (skuSelectConfirmCallback != null) {
                            String goodsId = goodsDataVO.getGoodsId();
                            if (currentSelectSku != null) {
                                currentSelectSku.setNum(num);
                                currentSelectSku.setPrice(goodsDataVO.getPrice());
                                currentSelectSku.setMarketPrice(goodsDataVO.getMarketPrice());
                                currentSelectSku.setImg(goodsDataVO.getImgUrl());
                            }
                            skuSelectConfirmCallback.onSelectFinish(goodsId, currentSelectSku);
                        }
                        dismiss();
                        return;
                    } else if (skipType == 8 || skipType == 9) {
                        if (addCartConfirmCallback != null) {
                            if (goodsDetailsVO != null) {
                                goodsDataVO.setPresale(goodsDetailsVO.isPresale());
                            }
                            addCartConfirmCallback.onConfirmFinish(goodsDataVO, num);
                        }
                        addCartInfo("\u5e95\u90e8", num);
                        dismiss();
                    }
                }
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Sends an SPM-keyed event with goods, SKU and pricing details. amount and total_amount are
     * added only when there is a price, for example 19.90 x 2 = 39.80.
     */
    private void analyse(AnalyseSPMEnums indexPage, GoodsOrderInfoOutput goodsDataVO, int num) {
        if (goodsDataVO == null) {
            return;
        }
        Map<String, Object> params1 = new HashMap<>();
        HashMap<Object, Object> params = new HashMap<>();
        params.put("goods_id", goodsDataVO.getGoodsId());
        params.put("sku_id", goodsDataVO.getSkuId());
        if (goodsDataVO.getPrice() != null) {
            BigDecimal totalPrice = goodsDataVO.getPrice().multiply(new BigDecimal(num));
            params.put("amount", num);
            params.put("total_amount", totalPrice);
            params.put("price", goodsDataVO.getPrice().toString());
        }

        // Group id and product type are sent only when they are positive.
        if (goodsDetailsVO.getGroupId() > 0) {
            params.put("teambuy_id", goodsDetailsVO.getGroupId());
        }

        if (goodsDetailsVO.getProductType() > 0) {
            params.put("goods_type", goodsDetailsVO.getProductType());
        }
        params.put("is_preSale", goodsDetailsVO.isPresale()?1:0);

        // Only the add-confirm event carries is_promotion: 1 when a first-order coupon text
        // exists, otherwise 2.
        if (indexPage == AnalyseSPMEnums.GD_ADD_CONFIRM ) {
            UserShopFirstOrderOutput firstOrderVO = goodsDetailsVO.getUserShopFirstOrderVO();
            if (firstOrderVO != null && !TextUtils.isEmpty(firstOrderVO.getCouponText())) {
                params.put("is_promotion", 1);
            } else {
                params.put("is_promotion", 2);
            }
        }
        params.put("pre", preName);
        // invokeChain is parsed with Gson as a PrePageInfo to pull out its extraInfo. A string
        // that is not valid JSON throws here.
        if(goodsDetailsVO!=null&&!TextUtils.isEmpty(goodsDetailsVO.getInvokeChain())){
            String invokeChain=goodsDetailsVO.getInvokeChain();
            if (!TextUtils.isEmpty(invokeChain)) {
                PrePageInfo pageInfo = new Gson().fromJson(invokeChain, PrePageInfo.class);
                if(pageInfo!=null){
                    params.put("extraInfo",pageInfo.getExtraInfo());
                }

            }
        }
        // The whole map is nested under "params", and the same outer map is sent to both analytics
        // calls below.
        params1.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, indexPage, params1);
        // The second call always uses the ADD_TO_CART event, whichever SPM value was passed in.
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART, params1);
    }

    /**
     * Firebase event for the default skipType 1 confirm only. amount and price are added only when
     * a price exists.
     */
    private void analyseFirebase(GoodsOrderInfoOutput goodDataVO, int amount) {
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goodDataVO.getGoodsId());
        bundle.putString("sku_id", String.valueOf(goodDataVO.getSkuId()));
        if (goodDataVO.getPrice() != null) {
            bundle.putInt("amount", amount);
            bundle.putString("price", String.valueOf(goodDataVO.getPrice()));
        }
        bundle.putString("spm", AnalyseFireBaseEnums.GD_ADD_CONFIRM.getSpm());
        AnalyticsManagerUtils.getInstance().reportEvent(AnalyseFireBaseEnums.GD_ADD_CONFIRM.getEventName(), bundle);
    }

    /**
     * Starts checkout for the current order line. Customized products are routed to their own url
     * instead. The fast-click guard runs before the null check.
     */
    private void buyNowInfo(String from, int quantity) {
        if (ClickControlUtil.isFastClick()) return;
        if (goodsDataVO == null) {
            ToastUtils.showLong(R.string.please_select);
            return;
        }

        AnalyseManager.getInstance().analyse(context, AnalyseEventEnums.BUY_NOW_CONFIRM, new HashMap<>());
        // A quantity of 0 or less is sent as 1.
        if (quantity <= 0) quantity = 1;
        goodsDataVO.setNum(quantity);
        // The invoke chain is refreshed from the product on every attempt.
        goodsDataVO.setInvokeChain(goodsDetailsVO.getInvokeChain());

        CartInput cartInput = new CartInput();

        // Order type and group id are set only for team-buy modes, and the CartInput is used only
        // by the checkout branch.
        if (skipType == 5 || skipType == 4) {
            cartInput.setOrderType(goodsDetailsVO.getOrderType());
            cartInput.setGroupId(goodsDetailsVO.getGroupId());
        }
        // customized products are routed to their own page instead of checkout
        if (goodsDetailsVO.getProductType() == 5) {
            try {
                // If the custom url is empty, nothing further happens: there is no checkout and no
                // message. Exceptions from building the map or routing are only printed.
                Map<String, String> map = buildMap(goodsDataVO);
                String customRouteUrl = goodsDetailsVO.getCustomRouteUrl();
                if (!TextUtils.isEmpty(customRouteUrl)) {
                    SkipRouteUtils.skipWebUrlWithH5CommonParam(customRouteUrl, map);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // counts is a copy because quantity is reassigned above and the anonymous callback can
            // only capture a variable that never changes. On success the outside callback runs,
            // then the sheet closes, then the event is logged.
            List<GoodsOrderInfoOutput> goodsList = new ArrayList<>();
            goodsList.add(goodsDataVO);
            cartInput.setCartGoods(goodsList);
            int counts = quantity;
            CartSettleAccountsManager.getInstance().buyNow(context, cartInput, this.preName, new DataCallback<CartsAccountsOutput>() {
                @Override
                public void callback(CartsAccountsOutput data) {
                    if (buyNowSuccessCallback != null) {
                        buyNowSuccessCallback.callback(data);
                    }
                    dismiss();
                    analyseBuyNow(goodsDataVO, from, counts, "\u70b9\u51fb\u7acb\u5373\u8d2d\u4e70");
                }
            });
        }
    }

    /**
     * Flattens the order line into string parameters for the custom route. Values are joined into
     * strings, so a null price becomes the text "null".
     */
    private Map<String, String> buildMap(GoodsOrderInfoOutput goodsOrderInfo) {
        Map<String, String> map = new HashMap<>();
        map.put("invokeChain", goodsOrderInfo.getInvokeChain());
        map.put("goodsId", goodsOrderInfo.getGoodsId());
        map.put("skuId", "" + goodsOrderInfo.getSkuId());
        map.put("skuName", goodsOrderInfo.getSkuName());
        map.put("goodsName", goodsOrderInfo.getGoodsName());
        map.put("imgUrl", goodsOrderInfo.getImgUrl());
        map.put("num", "" + goodsOrderInfo.getNum());
        map.put("price", "" + goodsOrderInfo.getPrice());
        map.put("marketPrice", "" + goodsOrderInfo.getMarketPrice());
        map.put("stock", "" + goodsOrderInfo.getStock());
        // The page code depends only on the host Activity's simple class name. Any class not
        // listed gets the last default code.
        String activityName = context.getClass().getSimpleName();
        String pageId;
        if (TextUtils.equals(activityName, "MainActivity") || TextUtils.equals(activityName, "CartActivity")) {
            pageId = "006";
        } else if (TextUtils.equals(activityName, "OftenBoughtActivity")) {
            pageId = "009";
        } else if (TextUtils.equals(activityName, "HomeProductSmallVideoFeedActivity")) {
            pageId = "030";
        } else {
            pageId = "008";
        }
        // fromGoods is "true" only when the host Activity's simple class name is
        // ProductDetailActivity.
        String fromGoods = TextUtils.equals(activityName, "ProductDetailActivity") ? "true" : "false";
        map.put("pageId", pageId);
        map.put("fromGoods", fromGoods);
        map.put("prepage", preName);
        return map;
    }


    /**
     * Sends the order line to the add-cart API with the given scene. The null check runs before
     * the fast-click guard, the reverse of buyNowInfo. The sheet closes only on a successful
     * response that carries data.
     */
    public void addCartInfo(String from, int quantity) {
        if (goodsDataVO == null) {
            ToastUtils.showLong(R.string.please_select);
            return;
        }
        if (ClickControlUtil.isFastClick()) return;
        AnalyseManager.getInstance().analyse(context, AnalyseEventEnums.CART_ADD_CART, new HashMap<>());
        if (quantity <= 0) quantity = 1;
        goodsDataVO.setNum(quantity);
        goodsDataVO.setInvokeChain(goodsDetailsVO.getInvokeChain());
        List<GoodsOrderInfoOutput> goodsList = new ArrayList<>();
        goodsList.add(goodsDataVO);
        // Copied for the same capture reason as in buyNowInfo.
        int counts = quantity;
        API.addCart(context, goodsList, new ResponseListener<JsonResponse<GoodsOrderInfoOutput>>() {
            @Override
            public void onError(HError error) {
                // The base handler runs first for every error. The four codes below then skip the
                // error event and the error callback.
                super.onError(error);
                // these error codes are not reported as add-cart failures
                if ("50300021".equals(error.getErrorCode())) {
                    return;
                } else if ("50300020".equals(error.getErrorCode())) {
                    return;
                } else if ("201000002".equals(error.getErrorCode())) {
                    return;
                } else if ("201000003".equals(error.getErrorCode())) {
                    return;
                }

                AnalyseManager.getInstance().analyse(context, AnalyseEventEnums.ADD_CART_ERROR, new HashMap<>());
                if (addCartErrorCallback != null) {
                    addCartErrorCallback.callback(error);
                }
            }

            @Override
            public void onSuccess(JsonResponse<GoodsOrderInfoOutput> response) {
                // A response without data does nothing, and the sheet stays open.
                if (response != null && response.getData() != null) {

                    if (StringUtils.isNotEmpty(response.getData().getMessage())) {
                        ToastUtils.showLong(response.getData().getMessage());
                    }
                    // Other screens learn of the add through the EventBus default bus.
                    EventBus.getDefault().post(new AddCartEvent(AddCartEvent.ADD_CART_SUCCESSFUL, response.getData()));
                    if (addCartSuccessCallback != null) {
                        addCartSuccessCallback.callback(response.getData());
                    }
                    if (!enableExternalShowMessage) {
                        showCustomToast(response.getData());
                    }
                    // Logged from the server data's event id, using the quantity stored on
                    // goodsDataVO above.
                    logAddToCartEvent(response.getData().getEventId());

                    analyse(goodsDataVO, from, counts, "\u52a0\u8d2d\u6210\u529f");
                    dismiss();
                }
            }
        });
    }

    /**
     * Logs the add with the total price and a one-item JSON content list, both read from
     * goodsDataVO when the response arrives. For example, price 12.50 and num 3 give a total of
     * 37.50. It logs nothing when there is no price.
     */
    private void logAddToCartEvent(String eventId) {
        if (goodsDataVO.getPrice() == null) return;
        BigDecimal price = goodsDataVO.getPrice();
        int num = goodsDataVO.getNum();
        BigDecimal totalPrice = (price).multiply(new BigDecimal(num));
        List<ContentDataOutput> dataList = new ArrayList<>();
        dataList.add(new ContentDataOutput(goodsDataVO.getGoodsId(), goodsDataVO.getSkuId(), goodsDataVO.getNum()));
        String content = new Gson().toJson(dataList);

        List<String> contentId = new ArrayList<>();
        contentId.add(goodsDataVO.getGoodsId());
        String content_id = new Gson().toJson(contentId);

        Map<String, Object> params = new HashMap<>();
        params.put("currency", PayUtils.getCurrencyCode());
        params.put("price", totalPrice);
        params.put("content", content);
        params.put("content_id", content_id);
        params.put("num", num);
        if (!TextUtils.isEmpty(eventId)) {
            params.put("event_id", eventId);
        }
        AnalyseManager.getInstance().analyse(context, AnalyseEventEnums.ADD_TO_CART_EVENT, params);

    }

    /**
     * Detailed add-cart event. timing tells the click event apart from the success event, and a
     * missing price or market price is sent as 0.0.
     */
    private void analyse(GoodsOrderInfoOutput goodDataVO, String from, int num, String timing) {
        if (goodDataVO == null) {
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            properties.put("is_like", this.isLike);
            properties.put("goods_id", goodDataVO.getGoodsId());
            properties.put("price", goodDataVO.getPrice() == null ? 0.0 : goodDataVO.getPrice().doubleValue());
            properties.put("market_price", goodDataVO.getMarketPrice() == null ? 0.0 : goodDataVO.getMarketPrice().doubleValue());
            properties.put("product_source", preName);
            properties.put("quantity", num);
            properties.put("action_scene", from);
            properties.put("timing", timing);
            AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.ADD_CART, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same payload as the add-cart event, but sent as BUY_ITEM.
     */
    private void analyseBuyNow(GoodsOrderInfoOutput goodDataVO, String actionScene, int num, String timing) {
        if (goodDataVO == null) {
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            properties.put("is_like", this.isLike);
            properties.put("goods_id", goodDataVO.getGoodsId());
            properties.put("price", goodDataVO.getPrice() == null ? 0.0 : goodDataVO.getPrice().doubleValue());
            properties.put("market_price", goodDataVO.getMarketPrice() == null ? 0.0 : goodDataVO.getMarketPrice().doubleValue());
            properties.put("product_source", preName);
            properties.put("quantity", num);
            properties.put("action_scene", actionScene);
            properties.put("timing", timing);
            AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.BUY_ITEM, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks exactly one value of this property as selected and clears the others. An id that is
     * not in the list clears all of them.
     */
    private void setSelectValueStatus(long id, PropertyDataOutput data) {
        if (data == null) return;
        List<PValueDataOutput> pValues = data.getValues();
        if (CollectionUtils.isEmpty(pValues)) {
            return;
        }

        for (PValueDataOutput datum : pValues) {
            datum.setSelected(datum.getPvalueId() == id);
        }
    }

    /**
     * Tries the item subtree of each selected value in turn and returns the first SKU leaf found.
     * For example, with red and M chosen, the lookup of red gives its children, and the child M
     * matches and has no items, so it is returned.
     */
    private GoodsItemDataOutput getSelectProperty(Map<Long, Long> selectValeMap) {

        for (Long pId : selectValeMap.values()) {
            List<GoodsItemDataOutput> itemInfo = itemDataVOMap.get(pId);
            GoodsItemDataOutput selectProperty = getOutput(selectValeMap, itemInfo);
            if (selectProperty!=null) {
                return selectProperty;
            }
        }
        return null;
    }

    /**
     * Depth-first search: a node counts only if its pvalueId is among the selected values. A
     * matching node with no children is the SKU. A matching node with children is searched in
     * turn, and if that gives nothing the scan moves on to its siblings.
     */
    private GoodsItemDataOutput getOutput(Map<Long, Long> selectValeMap, List<GoodsItemDataOutput> itemInfo) {
        if (CollectionUtils.isNotEmpty(itemInfo)) {
            for (GoodsItemDataOutput itemDataVO : itemInfo) {
                Long itemId = itemDataVO.getPvalueId();
                if (itemId == null) continue;

                List<GoodsItemDataOutput> result = itemDataVO.getItems();
                boolean isExistence = false;
                // Checks the node against every selected value, not only the one that belongs to
                // its property level.
                for (Long id : selectValeMap.values()) {
                    if (itemId.equals(id)) {
                        isExistence= true;
                    }
                }
                if (isExistence) {
                    if (CollectionUtils.isEmpty(result)) {
                        return itemDataVO;
                    } else {
                        GoodsItemDataOutput skuInfoVO = getOutput(selectValeMap, result);
                        if (skuInfoVO!=null) {
                            return skuInfoVO;
                        }
                    }
                }
            }
        }
        return null;
    }



    public void setSelectPropertyCallback(SelectPropertyCallback selectCallBack) {
        this.callback = selectCallBack;
    }

    public void setEnableExternalShowMessage(boolean enableExternalShowMessage) {
        this.enableExternalShowMessage = enableExternalShowMessage;
    }

    /**
     * Switches all three action buttons together. Enabling also resets the quantity to 1 and
     * re-evaluates the hint, and disabling hides the hint and sets the quantity to 0.
     */
    private void buttonFocusable(boolean isFocusable) {
        if (isFocusable) {
            continueButton.setEnabled(true);
            addCart.setEnabled(true);
            buyNow.setEnabled(true);

            truePoint:
            {
                // The background is the same in every listed case, and any other skipType keeps
                // its current confirm background.
                if (skipType == 2 ||
                        skipType == 4 ||
                        skipType == 5 ||
                        skipType == 6 ||
                        skipType == 8 ||
                        skipType == 9
                ) {
                    continueButton.setBackgroundResource(R.drawable.corner_f3b847_8);
                } else if (skipType == 1) {
                    continueButton.setBackgroundResource(R.drawable.corner_f3b847_8);
                }
            }

            addCart.setBackground(context.getResources().getDrawable(R.drawable.corner_f3b847_stroke));
            buyNow.setBackground(context.getResources().getDrawable(R.drawable.corner_f3b847_8));
            if (propertyNumber != null)
                propertyNumber.getNumberView().setText("1");
            // The hint is shown first and showHintView then hides it again unless there is coupon
            // text.
            rlHintLayout.setVisibility(View.VISIBLE);
            showHintView(goodsDetailsVO);

        } else {
            rlHintLayout.setVisibility(View.GONE);
            continueButton.setEnabled(false);
            addCart.setEnabled(false);
            buyNow.setEnabled(false);
            continueButton.setBackground(context.getResources().getDrawable(R.drawable.corner_999999_20));
            addCart.setBackground(context.getResources().getDrawable(R.drawable.corner_999999_20));
            buyNow.setBackground(context.getResources().getDrawable(R.drawable.corner_999999_20));
            if (propertyNumber != null)
                propertyNumber.getNumberView().setText("0");

        }
    }

    /**
     * Sets each value's total stock and fills skuStockMap. For example, SKUs [red,M]=3 and
     * [red,L]=2 give red a stock of 5.
     */
    private void handleProperty() {
        for (PropertyDataOutput itemDataVO : properties) {
            List<PValueDataOutput> pValues = itemDataVO.getValues();
            if (CollectionUtils.isEmpty(pValues)) {
                continue;
            }
            for (PValueDataOutput pValuesDataVO : pValues) {
                Long pId = pValuesDataVO.getPvalueId();
                Map<String, Integer> pValueStockMap = new HashMap<>();
                int currentStock = 0;
                for (GoodsItemDataOutput skuInfoVO : skuInfoList) {
                    List<Long> pvalueIds = skuInfoVO.getPvalueIds();
                    Long skuId = skuInfoVO.getSkuId();
                    int stock = skuInfoVO.getStock();
                    if (CollectionUtils.isEmpty(pvalueIds)) {
                        continue;
                    }
                    // Only SKUs that contain this value add to its total.
                    if (pvalueIds.contains(pId)) {
                        for (Long pvalueId : pvalueIds) {
                            if (pId.equals(pvalueId)) {
                                currentStock += stock;
                            }else{
                                pValueStockMap.put(pvalueId + ":" + skuId, stock);
                            }
                        }
                    }

                }
                pValuesDataVO.setStock(currentStock);
            }
        }

        // key: the SKU's property value ids joined with ':'
        for (GoodsItemDataOutput skuInfoDataVO : skuInfoList) {
            List<Long> pvalueIds = skuInfoDataVO.getPvalueIds();
            int stock = skuInfoDataVO.getStock();
            if (CollectionUtils.isEmpty(pvalueIds)) {
                continue;
            }
            // With pvalueIds [11,21] the key becomes "11:21". Ids are joined in the SKU's own
            // order.
            StringBuffer pvalueStr = new StringBuffer();
            for (int i = 0; i < pvalueIds.size(); i++) {
                pvalueStr.append(pvalueIds.get(i));
                if (i != pvalueIds.size() - 1) {
                    pvalueStr.append(":");
                }
            }
            skuStockMap.put(pvalueStr.toString(), stock);
        }
    }

    /**
     * Used only by the skipType 6 confirm.
     */
    public void setSkuSelectConfirmCallback(SkuSelectConfirmCallback skuSelectConfirmCallback) {
        this.skuSelectConfirmCallback = skuSelectConfirmCallback;
    }

    /**
     * Told about each resolved SKU with a quantity of 1, separately from the action callback.
     */
    private SelectPropertyCallback selectCallback;

    public void setSelectCallBack(SelectPropertyCallback selectCallBack) {
        this.selectCallback = selectCallBack;
    }

    /**
     * Centres the toast and shows the coupon tip under it only when the server sent one.
     */
    private void showCustomToast(GoodsOrderInfoOutput goodsOrderInfo) {
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        View view = LayoutInflater.from(context).inflate(R.layout.toast_custom_add_cart_view, null);
        TextView title = view.findViewById(R.id.tv_subtitle);
        if (TextUtils.isEmpty(goodsOrderInfo.getAddCartCouponTips())) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            title.setText(goodsOrderInfo.getAddCartCouponTips());
        }
        ToastUtils.showCustomAddCartToast(view);
    }

    /**
     * The hint shows, and is logged, only when a first-order layer coupon text exists. Otherwise
     * it is hidden.
     */
    private void showHintView(GoodsDetailsOutput goodsDetailsVO) {
        if (goodsDetailsVO == null) {
            rlHintLayout.setVisibility(View.GONE);
            return;
        }
        UserShopFirstOrderOutput firstOrderVO = goodsDetailsVO.getUserShopFirstOrderVO();
        if (firstOrderVO != null && !TextUtils.isEmpty(firstOrderVO.getLayerCouponText())) {
            rlHintLayout.setVisibility(View.VISIBLE);
            AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.SHOW_DIALOG_WRITER_TIP, new HashMap<>());
            showPromotionUI(firstOrderVO.getLayerCouponText(), firstOrderVO.getLayerCouponMark());
        } else {
            rlHintLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Bolds and colours the first match of targetStr. For text "Get 10% off" and mark "10%",
     * indexStart is 4 and the span covers 4 to 7. A mark that is missing or not found leaves the
     * text plain.
     */
    private void showPromotionUI(String text, String targetStr) {

        if (TextUtils.isEmpty(text)) {
            return;
        }
        SpannableString spannableString = new SpannableString(text);
        if (!TextUtils.isEmpty(targetStr)) {
            int indexStart = text.indexOf(targetStr);
            if (indexStart >= 0) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#EF3A3A")), indexStart, indexStart + targetStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), indexStart, indexStart + targetStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        tvHintContent.setText(spannableString);
    }

    public void setBuyNowSuccessCallback(DataCallback<CartsAccountsOutput> buyNowSuccessCallback) {
        this.buyNowSuccessCallback = buyNowSuccessCallback;
    }

    public void addAddCartErrorCallback(DataCallback<HError> callback) {
        this.addCartErrorCallback = callback;
    }

    public void setAddCartSuccessCallback(DataCallback<GoodsOrderInfoOutput> addCartCallback) {
        this.addCartSuccessCallback = addCartCallback;
    }

    public void setAddCartConfirmCallback(AddCartConfirmCallback callback) {
        this.addCartConfirmCallback = callback;
    }

    /**
     * Flags the preselected value inside the property that owns it. A null or 0 id does nothing.
     */
    private void updateSelectStatus(Long selectPValueId, List<PropertyDataOutput> properties) {

        if(selectPValueId==null||selectPValueId==0){
            return;
        }
        // Returns 0 when no property holds the value, so only a property whose id is 0 would be
        // touched.
        long propertyId = getSelectPropertyId(selectPValueId, properties);

        for (PropertyDataOutput output:properties){
            if(output.getPropertyId()==propertyId){
                setSelectValueStatus(selectPValueId,output);
            }
        }
    }

    /**
     * Returns the first property whose values contain the id.
     */
    private long getSelectPropertyId(long pValueId, List<PropertyDataOutput> properties) {
        for (PropertyDataOutput output:properties){
            List<PValueDataOutput> dataOutputs=output.getValues();
            if(CollectionUtils.isEmpty(dataOutputs)){
                continue;
            }
            for (PValueDataOutput dataOutput:dataOutputs){
                if(dataOutput.getPvalueId()==pValueId){
                    return output.getPropertyId();
                }
            }
        }
        return 0l;
    }

    /**
     * Asks the product config whether an address is needed. If so, the empty-address prompt shows;
     * on no data or on error the address block is hidden.
     */
    private void getUserAddressData() {
        API.getProductDetailConfig(context, new ResponseListener<JsonResponse<ProductDetailConfigOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                llAddress.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(JsonResponse<ProductDetailConfigOutput> response) {
                if(response!=null&&response.getData()!=null){
                    if(response.getData().isNeedFillAddress()){
                        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.SHOW_BUY_NOW_ADD_ADDRESS,new HashMap<>());
                    }
                    // The add-address prompt is shown, and the filled address container hidden,
                    // whichever way the block's visibility is set.
                    llAddress.setVisibility(response.getData().isNeedFillAddress()? View.VISIBLE:View.GONE);
                    tvEmptyAddress.setVisibility(View.VISIBLE);
                    addressContainer.setVisibility(View.GONE);
                }else{
                    llAddress.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Shows a filled address and stores it on goodsDetailsVO, so a later initData shows it
     * directly without the config request.
     */
    public void setUpdateAddress(AddressOutput dataVO) {
        goodsDetailsVO.setGoodsDetailAddress(dataVO);
        llAddress.setVisibility(View.VISIBLE);
        tvEmptyAddress.setVisibility(View.GONE);
        addressContainer.setVisibility(View.VISIBLE);

        String mobile=dataVO.getMobile();
        String lastName = dataVO.getLastName();
        String firstName = dataVO.getFirstName();

        String address = dataVO.getAddress1();
        String city = dataVO.getCity();
        String zipCode=dataVO.getZipCode();
        String countryName=dataVO.getCountryName();
        String stateName=dataVO.getStateName();

        StringBuffer cityStr = new StringBuffer();
        // The line is built as city, state, country and then zip. "Austin", "TX", "US" and "78701"
        // give "Austin,TX,US 78701", and a null city makes the line start with a comma.
        if (city != null) {
            cityStr.append(city);
        } else {
            cityStr.append("");
        }
        if(stateName!=null){
            cityStr.append(","+stateName);
        }
        if(countryName!=null){
            cityStr.append(","+countryName);
        }
        if(StringUtils.isNotEmpty(zipCode)){
            cityStr.append(" "+zipCode);
        }

        // First and last name are joined with one space, taken from the address as they are.
        addressName.setText(firstName + " " + lastName);
        addressPhone.setText(mobile);
        addressInfo.setText(address);
        payCity.setText(cityStr.toString());

    }

}

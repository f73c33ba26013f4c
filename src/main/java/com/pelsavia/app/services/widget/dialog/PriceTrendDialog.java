/*
 * Shows a bottom-sheet dialog in which the shopper picks a product's property values, such as
 * colour and size, sees the matching SKU's price, discount, stock and image, and then adds it to
 * the cart, buys it at once, or confirms the choice back to the caller. The constructors copy the
 * goods details into fields, then run initData and initEvent. initData precomputes stock per value
 * and per SKU key, indexes the SKU tree by value id and draws the default or preselected SKU;
 * initEvent wires the buttons. Each full selection in the PropertyView resolves a SKU through a
 * recursive tree search and updates goodsDataVO, the order item that jump, addCartInfo, buyNowInfo
 * and the analytics helpers all read. skipType decides which buttons show, what the continue
 * button does and whether group-buy prices are used (4 and 5), while pageType only changes
 * analytics.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.AddCartEvent;
import com.pelsavia.app.api.input.CartInput;
import com.pelsavia.app.api.output.CartsAccountsOutput;
import com.pelsavia.app.api.output.ContentDataOutput;
import com.pelsavia.app.api.output.GoodsDetailsOutput;
import com.pelsavia.app.api.output.GoodsItemDataOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.PValueDataOutput;
import com.pelsavia.app.api.output.PropertyDataOutput;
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
 * price trend 对话框
 */

public class PriceTrendDialog extends BaseDialog {

    /**
     * Host activity; used for resources, image loading and analytics, and as the parent of the
     * dialog opened after a successful add to cart.
     */
    private Activity context;
    private PropertyView propertyContainer;
    private ProductNumberView propertyNumber;
    private TextView continueButton;//继续购物
    private TextView addCart;//加入购物车
    private TextView buyNow;//立即购买
    private ImageView goodsImage;
    private TextView priceView;
    private TextView marketPriceView;
    private TextView marketView;
    private TextView discountView;
    private TextView skuNameView;//规格名称
    private LinearLayout colorSize;//color和size
    private TextView tvOnlyNum;//限时剩余数量
    private TextView pcLimited;//pc每次限购
    private String skuName;//规格名称
    /**
     * Prices and labels now on screen. They start from the goods-level values in initData and are
     * overwritten by each resolved SKU, so a later partial selection redraws with the last full
     * SKU's numbers.
     */
    private BigDecimal price;
    private BigDecimal marketPrice;
    private String discountLabel;

    private BigDecimal grouponPrice;

    private String groupLabel;

    private PraiseCallback praiseCallback;//数量变化之后的回调
    private SelectPropertyCallback selectCallback;//改变规格的回调
    private AddCartConfirmCallback addCartConfirmCallback;
    private SkuSelectConfirmCallback skuSelectConfirmCallback;//选择sku之后的回调
    /**
     * Notified from jump with the tapped view and the chosen quantity, before the action runs.
     * selectCallback, by contrast, fires on every full selection with a null view and quantity 1.
     */
    private SelectPropertyCallback callback;
    private DataCallback<HError> addCartErrorCallback;
    private DataCallback<GoodsOrderInfoOutput> addCartSuccessCallback;
    private DataCallback<CartsAccountsOutput> buyNowSuccessCallback;//购买商品的回调
    /**
     * Order item for the selected SKU, shared by jump, addCartInfo, buyNowInfo and the analytics
     * helpers. It is null until a full selection resolves to a SKU, and it is reset to null when a
     * full selection matches none, which makes jump do nothing.
     */
    private GoodsOrderInfoOutput goodsDataVO;
    /**
     * Top level of the SKU tree: each entry is one property value whose items list holds the next
     * level.
     */
    private List<GoodsItemDataOutput> itemInfo;
    private List<PropertyDataOutput> properties;

    /**
     * Flat SKU list, each SKU with its value ids and stock; the constructors reassign it, so this
     * empty list is replaced by whatever the goods details return, possibly null.
     */
    private List<GoodsItemDataOutput> skuInfoList = new ArrayList<>();

    /**
     * Last image URL drawn in the header; setInitData updates it only for non-empty URLs, and
     * tapping the image previews it.
     */
    private String currentImg;
    /**
     * Maps a top-level value id to its non-empty child items. Values with no children are left
     * out, so getSelectProperty gets null for them and moves on.
     */
    private Map<Long, List<GoodsItemDataOutput>> itemDataVOMap = new HashMap<>();
    /**
     * Stock per SKU, keyed by its value ids joined with ':' in the SKU's own order; built by
     * handleProperty and handed to the PropertyView.
     */
    private Map<String, Integer> skuStockMap = new HashMap<>();

    private String goodsId;//商品Id
    private GoodsDetailsOutput goodsDetailsVO;

    private int videoPosition = -1;//视频位置
    private String videoUrl;//视频地址
    private String videoId;//视频id

    /**
     * Chooses the dialog's flow: 4 and 5 use group-buy prices and order fields, and jump routes
     * the continue button by this value.
     */
    private int skipType;
    /**
     * Only read by jump, to choose analytics events and the add-to-cart source label.
     */
    private int pageType;
    private String preName;

    private TextView tvSaveMoney;//为您省下
    private TextView tvAtLeastLimit;//最低购买数量
    private Long selectPValueId;//选中属性

    private TextView tvPreSaleTag;
    private boolean isLike;
    /**
     * SKU last resolved from a full selection or marked selected in the data; may be null. The
     * skipType 6 confirm path writes quantity, price and image onto it before handing it back.
     */
    private GoodsItemDataOutput currentSelectSku;

    /**
     * goodsDetailsVO must not be null. All goods fields are assigned before initData because
     * initData reads them, and both initData and initEvent write to the view fields, so initView
     * must already have bound those views at this point.
     */
    public PriceTrendDialog(Activity context, int pageType, String preName, GoodsDetailsOutput goodsDetailsVO,
                            int skipType, int videoPosition, String videoUrl, String videoId) {
        super(context, Gravity.BOTTOM);
        setFullWidthScreen();
        this.context = context;
        itemInfo = goodsDetailsVO.getItemInfo();
        skuInfoList = goodsDetailsVO.getSkuInfo();
        properties = goodsDetailsVO.getProperties(); //属性
        goodsId = goodsDetailsVO.getGoodsId();
        this.goodsDetailsVO = goodsDetailsVO;
        this.skipType = skipType;
        this.pageType = pageType;
        this.preName = preName;
        this.videoUrl = videoUrl;
        this.videoId = videoId;
        this.videoPosition = videoPosition;
        this.isLike = goodsDetailsVO.isWishGoods();
        initData();
        initEvent();
    }


    public PriceTrendDialog(Activity context, int pageType, String preName, GoodsDetailsOutput goodsDetailsVO, int skipType) {
        // Delegates with no video: position -1 and an empty URL and id.
        this(context, pageType, preName, goodsDetailsVO, skipType, -1, "", "");
    }


    /**
     * Variant that preselects one property value. The value is applied only when skipType is 3,
     * and the video fields keep their defaults (position -1, null URL and id).
     */
    public PriceTrendDialog(Activity context, int pageType, String preName, GoodsDetailsOutput goodsDetailsVO, int skipType, Long selectPValueId) {
        super(context, Gravity.BOTTOM);
        setFullWidthScreen();
        this.context = context;
        itemInfo = goodsDetailsVO.getItemInfo();
        skuInfoList = goodsDetailsVO.getSkuInfo();
        properties = goodsDetailsVO.getProperties(); //属性
        goodsId = goodsDetailsVO.getGoodsId();
        this.goodsDetailsVO = goodsDetailsVO;
        this.skipType = skipType;
        this.pageType = pageType;
        this.preName = preName;
        this.selectPValueId = selectPValueId;
        this.isLike = goodsDetailsVO.isWishGoods();
        initData();
        initEvent();
    }

    /**
     * Draws the goods-level header, stock hint and button visibility, builds the lookup maps,
     * fills the PropertyView and registers its listener, then applies any SKU marked selected. The
     * order matters: handleProperty and updateSelectStatus change the property data before
     * initPropertyItemArray receives it.
     */
    private void initData() {
        price = goodsDetailsVO.getPrice();
        marketPrice = goodsDetailsVO.getMarketPrice();
        discountLabel = goodsDetailsVO.getDiscountLabel();
        grouponPrice = goodsDetailsVO.getGrouponPrice();
        groupLabel = goodsDetailsVO.getGroupDiscountLabel();
        List<String> goodsImgs = goodsDetailsVO.getGoodsImgs();

        BigDecimal savedPrice = goodsDetailsVO.getSavedPrice();

        // The header starts with the first gallery image, or the main image when the gallery is
        // null or empty, and has no SKU name yet.
        if (goodsImgs != null && goodsImgs.size() > 0) {
            setInitData(goodsImgs.get(0), price, marketPrice, discountLabel, grouponPrice, groupLabel, null, savedPrice);
        } else {
            setInitData(goodsDetailsVO.getMainImage(), price, marketPrice, discountLabel, grouponPrice, groupLabel, null, savedPrice);
        }

        // The pre-sale tag is only ever made visible here; without extension text its visibility
        // stays as the layout sets it.
        if (goodsDetailsVO.getExtensionInfo() != null && !TextUtils.isEmpty(goodsDetailsVO.getExtensionInfo().getText())) {
            tvPreSaleTag.setVisibility(View.VISIBLE);
            tvPreSaleTag.setText(goodsDetailsVO.getExtensionInfo().getText());
        }

        //限时剩余数量
        int stock = goodsDetailsVO.getStock();
        // Stock hint: 2 to 5 shows the count, so stock 3 gives the only_left text with 3. Exactly
        // 1 shows almost_gone. Zero, negative values and anything above 5 keep the hint hidden.
        tvOnlyNum.setVisibility(View.GONE);
        if (stock > 1 && stock <= 5) {
            tvOnlyNum.setVisibility(View.VISIBLE);
            tvOnlyNum.setText(getContext().getString(R.string.only_left, stock));
        } else if (stock == 1) {
            tvOnlyNum.setVisibility(View.VISIBLE);
            tvOnlyNum.setText(getContext().getString(R.string.almost_gone));
        }
        //PC 限购
        String goodsType = goodsDetailsVO.getGoodsType();
        pcLimited.setVisibility(View.GONE);
        if ("2".equals(goodsType)) {
            pcLimited.setVisibility(View.GONE);
            pcLimited.setText(getContext().getString(R.string.pc_limited, "1"));
        }
        // Continue is hidden when the goods are out of stock, but the skipType branch below can
        // hide it whatever the stock.
        if (stock <= 0) {
            continueButton.setVisibility(View.GONE);
        } else {
            continueButton.setVisibility(View.VISIBLE);
        }
        // Skip types 1, 2, 4, 5, 6, 8 and 9 keep the continue button and give it the accent
        // background. Any other value hides it and shows the colour and size row instead.
        if (skipType == 2 || skipType == 4 || skipType == 5 || skipType == 6 || skipType == 8 || skipType == 9) {
            continueButton.setBackgroundResource(R.drawable.corner_ff6342_8);
        } else if (skipType == 1) {
            continueButton.setBackgroundResource(R.drawable.corner_ff6342_8);
        } else {
            continueButton.setVisibility(View.GONE);
            colorSize.setVisibility(View.VISIBLE);
        }

        // Indexes the top level of the SKU tree for getSelectProperty; when two entries share a
        // value id, the later one wins.
        if (itemInfo != null) {
            for (GoodsItemDataOutput goodsItemDTO : itemInfo) {
                List<GoodsItemDataOutput> items = goodsItemDTO.getItems();
                if (CollectionUtils.isEmpty(items)) {
                    continue;
                }
                itemDataVOMap.put(goodsItemDTO.getPvalueId(), items);
            }
        }

        // handleProperty walks properties, so a non-empty SKU list needs a non-null property list.
        if (CollectionUtils.isNotEmpty(skuInfoList)) {
            //处理属性联动
            handleProperty();
        }

        // Marks the requested value selected in the data before the PropertyView is built from it.
        if (skipType == 3) {
            if (selectPValueId != null) {
                //选中某一个属性
                updateSelectStatus(selectPValueId, properties);
            }
        }

        propertyContainer.setGoodsId(goodsId, goodsDetailsVO.getGoodsName(), preName, goodsDetailsVO.isPresale());
        // The PropertyView receives the property data, the per-SKU stock keys and the tree index,
        // and reports each tap through the listener below.
        propertyContainer.initPropertyItemArray(properties, skuStockMap, itemDataVOMap);
        propertyContainer.setSelectClickListener(new PropertyDataListener<PValueDataOutput>() {
            @Override
            public void setData(PValueDataOutput pValueDataOutput) {
                // A SKU is resolved only once every property has a selected value. A partial
                // selection just redraws the header with the tapped value's image and the current
                // prices.
                Map<Long, Long> selectValeMap = propertyContainer.getSelectValeMap();
                if (selectValeMap.size() == properties.size()) {
                    // A full selection that matches no SKU clears the order item and disables the
                    // buttons, then falls into the branch below that only redraws the image.
                    GoodsItemDataOutput goodsItemDTO = getSelectProperty(selectValeMap);
                    currentSelectSku = goodsItemDTO;
                    if (goodsItemDTO == null) {
                        goodsDataVO = null;
                        buttonFocusable(false);
                    }
                    if (pValueDataOutput != null && goodsItemDTO != null) {
                        // Copies the SKU's prices and labels into the fields, so later partial
                        // redraws keep showing them.
                        price = goodsItemDTO.getPrice();
                        String img = pValueDataOutput.getUrl();
                        skuName = goodsItemDTO.getSkuName();
                        marketPrice = goodsItemDTO.getMarketPrice();
                        discountLabel = goodsItemDTO.getDiscountLabel();
                        grouponPrice = goodsItemDTO.getGrouponPrice();
                        groupLabel = goodsItemDTO.getGroupLabel();
                        // The SKU's own image takes priority over the tapped value's image.
                        String imgUrl = goodsItemDTO.getImg();
                        if (StringUtils.isNotEmpty(imgUrl)) {
                            img = imgUrl;
                        }
                        Long skuId = goodsItemDTO.getSkuId();
                        int stock = goodsItemDTO.getStock();
                        propertyNumber.setStork(stock);
                        // The order item is created once and then updated in place; the invoke
                        // chain is copied only on creation.
                        if (goodsDataVO == null) {
                            goodsDataVO = new GoodsOrderInfoOutput();
                            goodsDataVO.setInvokeChain(goodsDetailsVO.getInvokeChain());
                        }
                        goodsDataVO.setGoodsId(goodsId);
                        goodsDataVO.setSkuName(goodsItemDTO.getSkuName());
                        // Group-buy flows put the groupon price on the order item and other flows
                        // the regular price; for example, a SKU priced 20 with groupon 15 is
                        // ordered at 15 when skipType is 5.
                        if(skipType == 4 || skipType == 5){
                            goodsDataVO.setPrice(grouponPrice);
                        }else {
                            goodsDataVO.setPrice(price);
                        }

                        // When neither the SKU nor the tapped value has an image, the order item
                        // keeps its previous image.
                        if (!TextUtils.isEmpty(img)) {
                            goodsDataVO.setImgUrl(img);
                        }
                        goodsDataVO.setStock(stock);
                        goodsDataVO.setSkuId(skuId);
                        goodsDataVO.setGoodsType(goodsDetailsVO.getGoodsType());
                        goodsDataVO.setGoodsName(goodsDetailsVO.getGoodsName());
                        goodsDataVO.setMarketPrice(goodsItemDTO.getMarketPrice());
                        goodsDataVO.setMinPurchaseQuantity(goodsItemDTO.getMinPurchaseQuantity());


                        // Reports the new selection with a null view and quantity 1.
                        if (selectCallback != null) {
                            selectCallback.selectData(null, goodsDataVO, 1);
                        }
                        //判断库存 && 切换addCart buyNow状态
                        if (stock <= 0) {
                            // Out of stock disables all three buttons and sets the quantity text
                            // to 0; in stock enables them and resets it to 1.
                            buttonFocusable(false);
                        } else {
                            buttonFocusable(true);
                        }
                        // Reconfigures the quantity picker with the goods number, this SKU's
                        // stock, its minimum quantity and the goods type.
                        int minPurchaseQuantity = goodsDataVO.getMinPurchaseQuantity();
                        propertyNumber.setInitData(goodsDetailsVO.getNumber(), stock,minPurchaseQuantity, goodsDetailsVO.getGoodsType());
                        // Redraws after goodsDataVO is updated, so the minimum-quantity label and
                        // the image fallback in setInitData see the new SKU.
                        setInitData(img, price, marketPrice, discountLabel, grouponPrice, groupLabel, skuName, goodsItemDTO.getSavePrice());
                    } else if (pValueDataOutput != null) {
                        String img = pValueDataOutput.getUrl();
                        setInitData(img, price, marketPrice, discountLabel, grouponPrice, groupLabel, skuName, null);
                    }
                } else if (pValueDataOutput != null) {
                    String img = pValueDataOutput.getUrl();
                    setInitData(img, price, marketPrice, discountLabel, grouponPrice, groupLabel, skuName, null);
                }
            }
        });

        // Applies the SKU the data marks as selected; when several are marked, the last one wins.
        // This path does not go through the listener, so selectCallback is not notified.
        for (GoodsItemDataOutput goodsItemDTO : skuInfoList != null ? skuInfoList : new ArrayList<GoodsItemDataOutput>()) {
            if (goodsItemDTO.getSelected() == true) {
                currentSelectSku = goodsItemDTO;
            }
        }
        if (currentSelectSku != null) {
            price = currentSelectSku.getPrice();
            skuName = currentSelectSku.getSkuName();
            marketPrice = currentSelectSku.getMarketPrice();
            discountLabel = currentSelectSku.getDiscountLabel();
            grouponPrice = currentSelectSku.getGrouponPrice();
            groupLabel = currentSelectSku.getGroupLabel();
            Long skuId = currentSelectSku.getSkuId();
            // Reuses the local stock from the goods-level hint above, now holding the SKU's stock.
            stock = currentSelectSku.getStock();
            propertyNumber.setStork(stock);
            // Unlike the listener, this builds a fresh order item and replaces any earlier one.
            goodsDataVO = new GoodsOrderInfoOutput();
            goodsDataVO.setInvokeChain(goodsDetailsVO.getInvokeChain());
            goodsDataVO.setGoodsId(goodsId);
            goodsDataVO.setSkuName(currentSelectSku.getSkuName());


            // Same group-buy price rule as in the listener.
            if(skipType == 4 || skipType == 5){
                goodsDataVO.setPrice(grouponPrice);
            }else {
                goodsDataVO.setPrice(price);
            }
            goodsDataVO.setMarketPrice(currentSelectSku.getMarketPrice());
            goodsDataVO.setMinPurchaseQuantity(currentSelectSku.getMinPurchaseQuantity());
            goodsDataVO.setGoodsName(goodsDetailsVO.getGoodsName());


            // Only a non-empty SKU image is set here. setInitData below then fills an empty image
            // URL from currentImg, the goods-level image drawn earlier.
            String imageUrlImg = currentSelectSku.getImg();
            if (StringUtils.isNotEmpty(imageUrlImg)) {
                goodsDataVO.setImgUrl(imageUrlImg);
            }

            goodsDataVO.setStock(stock);
            goodsDataVO.setSkuId(skuId);
            goodsDataVO.setGoodsType(goodsDetailsVO.getGoodsType());
            //判断库存 && 切换addCart buyNow状态
            if (stock <= 0) {
                // Same button-state rule as in the listener, which also resets the quantity text.
                buttonFocusable(false);
            } else {
                buttonFocusable(true);
            }
            int minPurchaseQuantity = goodsDataVO.getMinPurchaseQuantity();
            propertyNumber.setInitData(goodsDetailsVO.getNumber(), stock,minPurchaseQuantity, goodsDetailsVO.getGoodsType());
            setInitData(goodsDataVO.getImgUrl(), price, marketPrice, discountLabel, grouponPrice, groupLabel, currentSelectSku.getSkuName(), currentSelectSku.getSavePrice());
        }
    }

    /**
     * Wires the clicks. The three action buttons all read the quantity text and differ only in the
     * type passed to jump: 1 adds to cart, 2 buys now, 3 is continue.
     */
    private void initEvent() {

        tvPreSaleTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_PRE_SALE_TIP, new HashMap<>());
                // A tap on the pre-sale tag is always logged, but it navigates only when the
                // extension info has a route URL.
                if (goodsDetailsVO != null && goodsDetailsVO.getExtensionInfo() != null && !TextUtils.isEmpty(goodsDetailsVO.getExtensionInfo().getRouteUrl())) {
                    SkipRouteUtils.skipRoute(goodsDetailsVO.getExtensionInfo().getRouteUrl());
                }
            }
        });

        // Quantity changes from the picker are passed unchanged to the caller's praise callback,
        // if one is set.
        propertyNumber.setPraiseCallback(new PraiseCallback() {
            @Override
            public void praiseData(boolean praise, int number) {
                if (praiseCallback != null) {
                    praiseCallback.praiseData(praise, number);
                }
            }
        });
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

        //点击图片放大
        goodsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is nothing to preview until an image URL has been drawn, and the preview
                // holds only that one image.
                if (TextUtils.isEmpty(currentImg)) {
                    return;
                }
                ArrayList<String> imageList = new ArrayList<>();
                imageList.add(currentImg);
                ActivityManager.photoPreview(0, imageList);

            }
        });

    }

    @Override
    public void initView(View view) {
        this.goodsImage = view.findViewById(R.id.iv_goodsImage);
        this.priceView = view.findViewById(R.id.tv_price);
        this.marketPriceView = view.findViewById(R.id.tv_market_price);
        this.marketView = view.findViewById(R.id.tv_market_view);
        this.discountView = view.findViewById(R.id.tv_dialog_discount);
        this.skuNameView = view.findViewById(R.id.tv_dialog_skuName);
        this.propertyContainer = view.findViewById(R.id.ll_property_container);
        this.propertyNumber = view.findViewById(R.id.dialog_property_number);
        this.continueButton = view.findViewById(R.id.tv_property_continue);
        this.colorSize = view.findViewById(R.id.ll_color_size);
        this.addCart = view.findViewById(R.id.btn_add_cart);
        this.buyNow = view.findViewById(R.id.btn_buy_now);
        this.tvOnlyNum = view.findViewById(R.id.tv_only_num);
        this.pcLimited = view.findViewById(R.id.tv_pc_limited);
        this.tvAtLeastLimit = view.findViewById(R.id.tv_at_least_limit);
        tvPreSaleTag = view.findViewById(R.id.tv_pre_sale_tag);
        this.tvSaveMoney = view.findViewById(R.id.tv_save_discount);
    }


    @Override
    public int getLayoutResource() {
        return R.layout.dialog_price_trend;
    }


    public void setPraiseCallback(PraiseCallback praiseCallback) {
        this.praiseCallback = praiseCallback;
    }

    public void setSelectPropertyCallback(SelectPropertyCallback callback) {
        this.callback = callback;
    }

    public void setSelectCallBack(SelectPropertyCallback selectCallback) {
        this.selectCallback = selectCallback;
    }

    public void setAddCartConfirmCallback(AddCartConfirmCallback addCartConfirmCallback) {
        this.addCartConfirmCallback = addCartConfirmCallback;
    }

    public void setSkuSelectConfirmCallback(SkuSelectConfirmCallback skuSelectConfirmCallback) {
        this.skuSelectConfirmCallback = skuSelectConfirmCallback;
    }

    /**
     * Called only for add-to-cart errors whose code is not in the excluded set in addCartInfo.
     */
    public void addAddCartErrorCallback(DataCallback<HError> addCartErrorCallback) {
        this.addCartErrorCallback = addCartErrorCallback;
    }

    public void setAddCartSuccessCallback(DataCallback<GoodsOrderInfoOutput> addCartSuccessCallback) {
        this.addCartSuccessCallback = addCartSuccessCallback;
    }

    public void setBuyNowSuccessCallback(DataCallback<CartsAccountsOutput> buyNowSuccessCallback) {
        this.buyNowSuccessCallback = buyNowSuccessCallback;
    }

    /**
     * Returns the id of the first property whose values include pvalueId, or 0 when none does or
     * the list is empty.
     */
    private long getSelectPropertyId(long pvalueId, List<PropertyDataOutput> properties) {
        for (PropertyDataOutput propertyDTO : properties) {
            List<PValueDataOutput> values = propertyDTO.getValues();
            if (CollectionUtils.isEmpty(values)) {
                continue;
            }
            for (PValueDataOutput item : values) {
                if (item.getPvalueId() == pvalueId) {
                    return propertyDTO.getPropertyId();
                }
            }
        }
        return 0;
    }

    /**
     * Sets each property value's stock to the sum of the stocks of all SKUs that include it, then
     * fills skuStockMap. Example: SKUs [Red, S] with 3, [Red, M] with 2 and [Blue, S] with 0 give
     * Red 5, Blue 0, S 3 and M 2.
     */
    private void handleProperty() {
        for (PropertyDataOutput propertyDTO : properties) {
            List<PValueDataOutput> values = propertyDTO.getValues();
            if (CollectionUtils.isEmpty(values)) {
                continue;
            }
            for (PValueDataOutput item : values) {
                Long pvalueId = item.getPvalueId();
                Map<String, Integer> valueStockMap = new HashMap<>();
                // The sum restarts at 0 for each value, and SKUs without value ids add nothing.
                int stock = 0;
                for (GoodsItemDataOutput goodsItemDataVO : skuInfoList) {
                    List<Long> pvalueIds = goodsItemDataVO.getPvalueIds();
                    Long skuId = goodsItemDataVO.getSkuId();
                    int currentStock = goodsItemDataVO.getStock();
                    if (CollectionUtils.isEmpty(pvalueIds)) {
                        continue;
                    }
                    if (pvalueIds.contains(pvalueId)) {
                        //包含 就计算他的库存
                        for (Long key : pvalueIds) {
                            if (pvalueId.equals(key)) {
                                stock += currentStock;
                                continue;
                            }
                            valueStockMap.put(key + ":" + skuId, currentStock);
                        }
                    }
                }
                item.setStock(stock);
            }
        }

        for (GoodsItemDataOutput goodsItemDataVO : skuInfoList) {
            List<Long> pvalueIds = goodsItemDataVO.getPvalueIds();
            int currentStock = goodsItemDataVO.getStock();
            if (CollectionUtils.isEmpty(pvalueIds)) {
                continue;
            }
            // The key is the SKU's value ids in list order joined by ':', so [11, 21] becomes
            // "11:21". The same ids in another order make a different key, and a repeated key
            // keeps the last SKU's stock.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < pvalueIds.size(); i++) {
                sb.append(pvalueIds.get(i));
                if (i != pvalueIds.size() - 1) {
                    sb.append(":");
                }
            }
            skuStockMap.put(sb.toString(), currentStock);
        }
    }

    /**
     * Within this property, marks only the value equal to pvalueId as selected and clears the
     * rest; a null property or an empty value list is left as is.
     */
    private void setSelectValueStatus(long pvalueId, PropertyDataOutput propertyDTO) {
        if (propertyDTO == null) {
            return;
        }
        List<PValueDataOutput> values = propertyDTO.getValues();
        if (CollectionUtils.isEmpty(values)) {
            return;
        }
        for (PValueDataOutput pValueDataOutput : values) {
            boolean isSelect = pValueDataOutput.getPvalueId() == pvalueId;
            pValueDataOutput.setSelected(isSelect);
        }
    }

    /**
     * Ignores a null or zero id; otherwise finds the owning property and applies the selection to
     * every property with that id.
     */
    private void updateSelectStatus(Long selectPValueId, List<PropertyDataOutput> properties) {
        if (selectPValueId == null || selectPValueId == 0) {
            return;
        }
        long selectPropertyId = getSelectPropertyId(selectPValueId, properties);
        for (PropertyDataOutput propertyDTO : properties) {
            if (propertyDTO.getPropertyId() == selectPropertyId) {
                setSelectValueStatus(selectPValueId, propertyDTO);
            }
        }
    }

    /**
     * Resolves the full selection to a SKU leaf. For each selected value it searches that value's
     * children in itemDataVOMap and returns the first leaf found, or null if none is found.
     * Selected values that are not top-level ids map to null and are skipped.
     */
    private GoodsItemDataOutput getSelectProperty(Map<Long, Long> valueMap) {
        for (Long valueId : valueMap.values()) {
            List<GoodsItemDataOutput> goodsItemDataVOList = itemDataVOMap.get(valueId);
            GoodsItemDataOutput output = getOutput(valueMap, goodsItemDataVOList);
            if (output != null) {
                return output;
            }
        }
        return null;
    }

    /**
     * Depth-first search. At each level it takes a node whose value id is any of the selected ids,
     * returns that node when it has no children, and otherwise recurses into them. If the subtree
     * yields nothing, the next node at the same level is tried. Example: Red's children are S and
     * M, both leaves; with Red and M selected, S is passed over and M is returned. Null or empty
     * lists give null.
     */
    private GoodsItemDataOutput getOutput(Map<Long, Long> valueMap, List<GoodsItemDataOutput> goodsItemDataVOList) {
        if (CollectionUtils.isNotEmpty(goodsItemDataVOList)) {
            for (GoodsItemDataOutput goodsItemDTO : goodsItemDataVOList) {
                Long pvalueId = goodsItemDTO.getPvalueId();
                if (pvalueId == null) {
                    continue;
                }
                List<GoodsItemDataOutput> items = goodsItemDTO.getItems();

                for (Long id : valueMap.values()) {
                    if (pvalueId.equals(id)) {
                        if (CollectionUtils.isEmpty(items)) {
                            return goodsItemDTO;
                        }
                        GoodsItemDataOutput output = getOutput(valueMap, items);
                        if (output != null) {
                            return output;
                        }
                        // A matching node whose subtree found nothing ends the id scan for that
                        // node only.
                        break;

                    }

                }
            }
            return null;
        }
        return null;
    }

    /**
     * Redraws the header from the given values: image, price, struck-through market price with
     * discount, save line, SKU name and minimum-quantity label. Prices come from the arguments,
     * but goodsDataVO and skipType are read from the fields.
     */
    private void setInitData(String imgUrl, BigDecimal price, BigDecimal marketPrice, String discountLabel, BigDecimal grouponPrice, String groupLabel, String skuName, BigDecimal savePrice) {
        // An empty URL keeps the previous image and currentImg.
        if (StringUtils.isNotEmpty(imgUrl)) {
            currentImg = imgUrl;
            GlideUtils.into(context, goodsImage, imgUrl);
        }

        // Group-buy flows show the groupon price and compare it with the market price.
        if (skipType == 4 || skipType == 5) {
            priceView.setText(PayUtils.getPrice(grouponPrice));
            if (PayUtils.isShowMarketPrice(grouponPrice, marketPrice)) {
                marketPriceView.setVisibility(View.VISIBLE);
                marketView.setVisibility(View.VISIBLE);
                discountView.setVisibility(View.VISIBLE);
                marketPriceView.setText(PayUtils.getPrice(marketPrice));
                if (StringUtils.isNotEmpty(groupLabel)) {
                    discountView.setText(groupLabel);
                } else {
                    // Without a label: discount = (market - groupon) / market at 2 decimals, times
                    // 100, rounded to a whole number. Market 100 with groupon 75 gives 0.25, then
                    // 25, shown as -25%; market 30 with groupon 20 gives 0.33, shown as -33%.
                    // marketPrice must be non-zero here, since BigDecimal division by zero throws.
                    BigDecimal discount = marketPrice.subtract(grouponPrice).divide(marketPrice, 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).setScale(0, BigDecimal.ROUND_HALF_UP);
                    discountView.setText("-" + discount.toString() + "%");
                }
                // setFlags replaces all paint flags, so anti-aliasing is switched back on after
                // the strike-through is set.
                marketPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                marketPriceView.getPaint().setAntiAlias(true);
            } else {
                marketPriceView.setVisibility(View.GONE);
                marketView.setVisibility(View.GONE);
                discountView.setVisibility(View.GONE);
            }

        } else {
            // Other flows show the regular price with the same discount rule; for example, market
            // 50 with price 40 gives 0.20, shown as -20%.
            priceView.setText(PayUtils.getPrice(price));
            if (PayUtils.isShowMarketPrice(price, marketPrice)) {
                marketPriceView.setVisibility(View.VISIBLE);
                marketView.setVisibility(View.VISIBLE);
                discountView.setVisibility(View.VISIBLE);
                marketPriceView.setText(PayUtils.getPrice(marketPrice));
                if (StringUtils.isNotEmpty(discountLabel)) {
                    discountView.setText(discountLabel);
                } else {
                    BigDecimal discount = marketPrice.subtract(price).divide(marketPrice, 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).setScale(0, BigDecimal.ROUND_HALF_UP);
                    discountView.setText("-" + discount.toString() + "%");
                }
                marketPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                marketPriceView.getPaint().setAntiAlias(true);
            } else {
                marketPriceView.setVisibility(View.GONE);
                marketView.setVisibility(View.GONE);
                discountView.setVisibility(View.GONE);
            }
        }

        // A positive saving replaces the market label and discount with a "save" line. Otherwise
        // the save line is hidden.
        if (savePrice != null && savePrice.compareTo(new BigDecimal(0)) > 0) {
            tvSaveMoney.setVisibility(View.VISIBLE);
            marketView.setVisibility(View.GONE);
            discountView.setVisibility(View.GONE);
            tvSaveMoney.setText(context.getString(R.string.save2) + " " + PayUtils.getPrice(savePrice));
        } else {
            tvSaveMoney.setVisibility(View.GONE);
        }

        // A null name, as on the first draw, leaves the view empty.
        skuNameView.setText(skuName);

        // Shown only when the selected SKU needs more than one unit, for example a minimum of 3.
        if (goodsDataVO != null && goodsDataVO.getMinPurchaseQuantity() > 1){
            tvAtLeastLimit.setVisibility(View.VISIBLE);
            tvAtLeastLimit.setText(context.getString(R.string.at_least_limit,  goodsDataVO.getMinPurchaseQuantity() + ""));
        }else {
            tvAtLeastLimit.setVisibility(View.GONE);
        }
        // Gives the order item the on-screen image when its SKU had none.
        if(goodsDataVO != null && TextUtils.isEmpty(goodsDataVO.getImgUrl())){
            goodsDataVO.setImgUrl(currentImg);
        }
    }

    /**
     * Runs an action button: type 1 adds to cart, 2 buys now, and anything else is the continue
     * button, whose effect depends on skipType. It needs every property selected, a numeric
     * quantity, and a resolved goodsDataVO whose stock covers its minimum quantity. Failures show
     * a toast, or nothing when goodsDataVO is null. A non-numeric quantity throws, is caught below
     * and is only printed.
     */
    private void jump(int type, View v, String number) {
        try {
            Map<Long, Long> longLongMap = propertyContainer.getSelectValeMap();
            if (longLongMap.size() != properties.size()) {
                ToastUtils.showLong(R.string.please_select_property);
                return;
            }
            int counts = Integer.parseInt(number);

            if (goodsDataVO != null) {
                // Example: a minimum of 5 with stock 3 is refused before any callback or request.
                if(goodsDataVO.getMinPurchaseQuantity() > goodsDataVO.getStock()){
                    ToastUtils.showLong(context.getResources().getString(R.string.less_than_minimum_purchase_quantity));
                    return;
                }

                // The generic callback hears about every action before it runs.
                if (callback != null) {
                    callback.selectData(v, goodsDataVO, counts);
                }
                if (type == 1) {
                    analyse(AnalyseSPMEnums.GD_STYLE_ADD, goodsDataVO, counts);
                    analyse(goodsDataVO, "规格", counts, "点击加购");
                    addCartInfo("规格", counts);
                } else if (type == 2) {
                    analyse(AnalyseSPMEnums.GD_STYLE_BUY_NOW, goodsDataVO, counts);
                    analyseBuyNow(goodsDataVO, "规格", counts, "点击立即购买");
                    buyNowInfo("规格", counts);
                } else {
                    // For continue, the confirm callback runs first for every skipType except 8
                    // and 9, which call it in their own branch below.
                    if (addCartConfirmCallback != null && skipType != 8 && skipType != 9) {

                        if (goodsDetailsVO != null) {
                            goodsDataVO.setPresale(goodsDetailsVO.isPresale());
                        }

                        addCartConfirmCallback.onConfirmFinish(goodsDataVO, counts);
                    }


                    // skipType 2 turns continue into buy now and 1 into add to cart. Any skipType
                    // not handled below only gets the confirm callback above.
                    if (skipType == 2) {
                        analyse(AnalyseSPMEnums.GD_BUY_NOW_CONFIRM, goodsDataVO, counts);
                        analyseBuyNow(goodsDataVO, "底部", counts, "点击立即购买");
                        buyNowInfo("底部", counts);
                    } else if (skipType == 1) {
                        //根据不同的页面显示作用域进行不同的打点
                        String source = "拼单";
                        // pageType 2 keeps the source 拼单. pageTypes 7 to 11 log nothing here and
                        // pass an empty source. Any other page logs the detail-page events,
                        // including the AnalyticsManagerUtils report, and uses 底部.
                        if (pageType == 2) {
                            analyse(AnalyseSPMEnums.MG_ADD_CONFIRM, goodsDataVO, counts);
                            analyse(goodsDataVO, "拼单", counts,"点击加购");
                        } else if (pageType != 7 && pageType != 8 && pageType != 9 && pageType != 10 && pageType != 11) {
                            analyse(AnalyseSPMEnums.GD_ADD_CONFIRM, goodsDataVO, counts);
                            analyseFirebase(goodsDataVO, counts);
                            analyse(goodsDataVO, "底部", counts,"点击加购");
                            source = "底部";
                        } else {
                            source = "";
                        }
                        addCartInfo(source, counts);
                    } else {
                        //拼团确认后直接购买
                        if (skipType == 4 || skipType == 5) {
                            if (skipType == 4) {
                                analyse(AnalyseSPMEnums.TEAM_BUY_PRODUCT_DETAIL_CONFIRM, goodsDataVO, counts);
                            } else {
                                if(pageType == 6){
                                    analyse(AnalyseSPMEnums.TEAM_BUY_PAGE_CONFIRM_CLICK, goodsDataVO, counts);
                                }else {
                                    analyse(AnalyseSPMEnums.TEAM_BUY_PRODUCT_DETAIL_JOIN_CONFIRM, goodsDataVO, counts);
                                }
                            }
                            buyNowInfo("底部", counts);
                        } else if (skipType == 6) {

                            // skipType 6 only hands the SKU back to the caller, stamped with the
                            // quantity, price, market price and image from goodsDataVO; no request
                            // is made. If currentSelectSku is null, it is passed on as null.
                            if (skuSelectConfirmCallback != null) {
                                String goodsId = goodsDataVO.getGoodsId();
                                if(currentSelectSku != null){
                                    currentSelectSku.setNum(counts);
                                    currentSelectSku.setPrice(goodsDataVO.getPrice());
                                    currentSelectSku.setMarketPrice(goodsDataVO.getMarketPrice());
                                    currentSelectSku.setImg(goodsDataVO.getImgUrl());
                                }
                                skuSelectConfirmCallback.onSelectFinish(goodsId, currentSelectSku);
                            }


                        } else if (skipType == 8 || skipType == 9) {
                            // skipType 8 and 9 confirm to the caller and then also add to the
                            // cart.
                            if (addCartConfirmCallback != null) {

                                if (goodsDetailsVO != null) {
                                    goodsDataVO.setPresale(goodsDetailsVO.isPresale());
                                }
                                addCartConfirmCallback.onConfirmFinish(goodsDataVO, counts);
                            }
                            addCartInfo("底部", counts);
                        }
                    }
                }
            }
        } catch (Exception exception) {
            // Swallows any failure in the flow, including the quantity parse; the user sees
            // nothing.
            exception.printStackTrace();
        }
    }


    //添加购物车
    public void addCartInfo(String source, int counts) {
        // Adds goodsDataVO to the cart with the given quantity. A null item shows a toast, a rapid
        // repeat tap is dropped, and a quantity of 0 or less is sent as 1. The null check comes
        // before the fast-click check, the reverse of buyNowInfo.
        if (goodsDataVO == null) {
            ToastUtils.showLong(R.string.please_select);
            return;
        }
        if (ClickControlUtil.isFastClick()) {
            return;
        }
        AnalyseManager.getInstance().analyse(context, AnalyseEventEnums.CART_ADD_CART, new HashMap());
        if (counts <= 0) {
            counts = 1;
        }
        goodsDataVO.setNum(counts);
        goodsDataVO.setInvokeChain(goodsDetailsVO.getInvokeChain());
        List<GoodsOrderInfoOutput> list = new ArrayList<>();
        list.add(goodsDataVO);
        // counts is reassigned above, so a final copy is taken for the callback, which can only
        // capture effectively final locals.
        int finalCounts = counts;
        API.addCart(context, list, new ResponseListener<JsonResponse<GoodsOrderInfoOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                // Four error codes are kept out of error logging and the error callback; any other
                // code triggers both.
                if (!"50300021".equals(error.getErrorCode()) &&
                        !"50300020".equals(error.getErrorCode()) &&
                        !"201000002".equals(error.getErrorCode()) &&
                        !"201000003".equals(error.getErrorCode())) {
                    AnalyseManager.getInstance().analyse(context, AnalyseEventEnums.ADD_CART_ERROR, new HashMap<>());
                    if (addCartErrorCallback != null) {
                        addCartErrorCallback.callback(error);
                    }
                }
            }

            @Override
            public void onSuccess(JsonResponse<GoodsOrderInfoOutput> response) {
                // A success with no data does nothing: no dismiss, no event, no analytics.
                if (response != null && response.getData() != null) {
                    if (StringUtils.isNotEmpty(response.getData().getMessage())) {
                        ToastUtils.showLong(response.getData().getMessage());
                    }

                    if (addCartSuccessCallback != null) {
                        addCartSuccessCallback.callback(response.getData());
                    }

                    //通知加购成功
                    EventBus.getDefault().post(new AddCartEvent(AddCartEvent.ADD_CART_SUCCESSFUL, response.getData()));
                    // After listeners are notified, this dialog closes and a PriceReductionDialog
                    // for the same goods opens.
                    dismiss();
                    PriceReductionDialog dialog = new PriceReductionDialog(context, goodsDataVO.getGoodsId(),false);
                    dialog.show();

                    // The add-to-cart event carries the server's event id and reads the quantity
                    // this method stored on goodsDataVO.
                    logAddToCartEvent(response.getData().getEventId());
                    //事件
                    analyse(goodsDataVO, source, finalCounts, "加购成功");
                }
            }
        });
    }

    //立即购买
    private void buyNowInfo(String source, int counts) {
        // Buys goodsDataVO directly through CartSettleAccountsManager. A quantity of 0 or less
        // becomes 1, and group-buy flows (4 and 5) also send the goods' order type and group id.
        if (ClickControlUtil.isFastClick()) {
            return;
        }
        if (goodsDataVO == null) {
            ToastUtils.showLong(R.string.please_select);
            return;
        }
        AnalyseManager.getInstance().analyse(context, AnalyseEventEnums.BUY_NOW_CONFIRM, new HashMap<>());

        if (counts <= 0) {
            counts = 1;
        }
        goodsDataVO.setNum(counts);
        goodsDataVO.setInvokeChain(goodsDetailsVO.getInvokeChain());
        CartInput cartInput = new CartInput();


        if (skipType == 4 || skipType == 5) {
            cartInput.setOrderType(goodsDetailsVO.getOrderType());
            cartInput.setGroupId(goodsDetailsVO.getGroupId());
        }

        List<GoodsOrderInfoOutput> goodsOrderInfoList = new ArrayList<>();
        goodsOrderInfoList.add(goodsDataVO);

        cartInput.setCartGoods(goodsOrderInfoList);
        int finalCounts = counts;
        // On success it forwards the settlement result to the caller and logs a buy event with the
        // source and final quantity.
        CartSettleAccountsManager.getInstance().buyNow(context, cartInput, preName, new DataCallback<CartsAccountsOutput>() {
            @Override
            public void callback(CartsAccountsOutput cartsAccountsOutput) {
                if (buyNowSuccessCallback != null) {
                    buyNowSuccessCallback.callback(cartsAccountsOutput);
                }
                analyseBuyNow(goodsDataVO, source, finalCounts, "立即加购成功");
            }

        });
    }

    /**
     * Enables or disables all three action buttons, sets matching backgrounds and resets the
     * quantity text: 1 when enabled, 0 when disabled. On enable, continue gets its accent
     * background only for skip types 1, 2, 4, 5, 6, 8 and 9. Other types keep whatever background
     * it had, and initData hides continue for them.
     */
    private void buttonFocusable(boolean enable) {
        if (enable) {
            continueButton.setEnabled(true);
            addCart.setEnabled(true);
            buyNow.setEnabled(true);
            if(skipType == 2 || skipType == 4 || skipType == 5 || skipType == 6 || skipType == 8 || skipType == 9){
                continueButton.setBackgroundResource(R.drawable.corner_ff6342_8);
            }else if (skipType == 1) {
                continueButton.setBackgroundResource(R.drawable.corner_ff6342_8);
            }

            addCart.setBackground(context.getResources().getDrawable(R.drawable.corner_f3b847_stroke));
            buyNow.setBackground(context.getResources().getDrawable(R.drawable.corner_f3b847_8));

            if (propertyNumber != null) {
                propertyNumber.getNumberView().setText("1");
            }
        } else {
            continueButton.setEnabled(false);
            addCart.setEnabled(false);
            buyNow.setEnabled(false);
            continueButton.setBackground(context.getResources().getDrawable(R.drawable.corner_999999_20));
            addCart.setBackground(context.getResources().getDrawable(R.drawable.corner_999999_20));
            buyNow.setBackground(context.getResources().getDrawable(R.drawable.corner_999999_20));
            if (propertyNumber != null) {
                propertyNumber.getNumberView().setText("0");
            }
        }
    }

    /**
     * Reports an SPM event with goods and SKU ids, the pre-sale flag, quantity, total and price,
     * group and product type when positive, preName and the invoke chain's extraInfo. The same map
     * also goes to a second analytics call as its add-to-cart event, even for buy-now events.
     * Example: price 12.50 and quantity 3 give amount 3 and total_amount 37.50.
     */
    private void analyse(AnalyseSPMEnums enums, GoodsOrderInfoOutput goodsInfo, int counts) {
        if (goodsInfo == null) {
            return;
        }

        Map<String, Object> map = new HashMap();
        HashMap<String, Object> content = new HashMap<>();
        content.put("goods_id", goodsInfo.getGoodsId());
        content.put("sku_id", goodsInfo.getSkuId());
        content.put("is_preSale", goodsDataVO.isPresale() ? 1 : 0);
        if (goodsInfo.getPrice() != null) {
            BigDecimal amount = goodsInfo.getPrice().multiply(new BigDecimal(counts));
            content.put("amount", counts);
            content.put("total_amount", amount);
            content.put("price", String.valueOf(goodsInfo.getPrice()));
        }

        if(goodsDetailsVO.getGroupId() > 0){
            content.put("teambuy_id", goodsDetailsVO.getGroupId());
        }
        if (goodsDetailsVO.getProductType() > 0) {
            content.put("goods_type", goodsDetailsVO.getProductType());
        }

        content.put("pre", preName);

        // The invoke chain is a JSON string parsed into PrePageInfo, and only its extraInfo is
        // sent. A parse error propagates to jump, the only caller, which catches it.
        if(goodsDetailsVO != null && !TextUtils.isEmpty(goodsDetailsVO.getInvokeChain())){
            String invokeChain = goodsDetailsVO.getInvokeChain();
            if (!TextUtils.isEmpty(invokeChain)) {
                PrePageInfo data = new Gson().fromJson(invokeChain, PrePageInfo.class);
                if (data != null) {
                    content.put("extraInfo", data.getExtraInfo());
                }
            }
        }

        map.put("params", content);
        AnalyseManager.getInstance().afAnalyse(context, enums, map);
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART, map);
    }

    /**
     * Sends the detail-page add-confirm event with goods and SKU ids and the enum's spm; amount
     * and price are added only when a price is known. goodsInfo must be non-null, and its only
     * caller passes goodsDataVO after jump's null check.
     */
    private void analyseFirebase(GoodsOrderInfoOutput goodsInfo, int counts) {
        Bundle content = new Bundle();
        content.putString("goods_id", goodsInfo.getGoodsId());
        content.putString("sku_id", String.valueOf(goodsInfo.getSkuId()));
        if (goodsInfo.getPrice() != null) {
            content.putInt("amount", counts);
            content.putString("price", String.valueOf(goodsInfo.getPrice()));
        }
        AnalyseFireBaseEnums enums = AnalyseFireBaseEnums.GD_ADD_CONFIRM;
        content.putString("spm", enums.getSpm());
        AnalyticsManagerUtils.getInstance().reportEvent(enums.getEventName(), content);
    }


    /**
     * 添加购物车事件
     */
    private void logAddToCartEvent(String eventId) {
        // Logs only when the item has a price. The price sent is the line total, for example 9.99
        // × 2 = 19.98, together with a one-entry content list and a content_id array, both as JSON
        // strings.
        if (goodsDataVO.getPrice() != null) {
            BigDecimal price = goodsDataVO.getPrice();
            int counts = goodsDataVO.getNum();
            BigDecimal amount = price.multiply(new BigDecimal(counts));

            List<ContentDataOutput> contentList = new ArrayList<>();
            contentList.add(new ContentDataOutput(goodsDataVO.getGoodsId(), goodsDataVO.getSkuId(), goodsDataVO.getNum()));
            String contentString = new Gson().toJson(contentList);

            List<String> contentIdList = new ArrayList<>();
            contentIdList.add(goodsDataVO.getGoodsId());
            Map<String, Object> map = new HashMap<>();
            map.put("currency", PayUtils.getCurrencyCode());
            map.put("price", amount);
            map.put("content", contentString);
            map.put("content_id", new Gson().toJson(contentIdList));
            map.put("num", counts);

            // event_id is sent only when the server returned one.
            if (!TextUtils.isEmpty(eventId)) {
                map.put("event_id", eventId);
            }

            AnalyseManager.getInstance().analyse(context, AnalyseEventEnums.ADD_TO_CART_EVENT, map);
        }
    }


    /**
     * Builds the same payload as the four-argument analyse but reports it as a buy event. Null
     * prices are sent as 0, and JSON errors are printed and dropped.
     */
    private void analyseBuyNow(GoodsOrderInfoOutput goodsInfo, String source, int counts, String timing) {
        if (goodsInfo == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("is_like", isLike);
            jsonObject.put("goods_id", goodsInfo.getGoodsId());
            jsonObject.put("price", goodsInfo.getPrice() != null ? goodsInfo.getPrice().doubleValue() : 0);
            jsonObject.put("market_price", goodsInfo.getMarketPrice() != null ? goodsInfo.getMarketPrice().doubleValue() : 0);
            jsonObject.put("product_source", preName);
            jsonObject.put("quantity", counts);
            jsonObject.put("action_scene", source);
            jsonObject.put("timing", timing);
            AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.BUY_ITEM, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Add-to-cart counterpart of analyseBuyNow; timing names the moment, such as the click or the
     * server's success.
     */
    private void analyse(GoodsOrderInfoOutput goodsInfo, String source, int counts,String timing) {
        if (goodsInfo == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("is_like", isLike);
            jsonObject.put("goods_id", goodsInfo.getGoodsId());
            jsonObject.put("price", goodsInfo.getPrice() != null ? goodsInfo.getPrice().doubleValue() : 0);
            jsonObject.put("market_price", goodsInfo.getMarketPrice() != null ? goodsInfo.getMarketPrice().doubleValue() : 0);
            jsonObject.put("product_source", preName);
            jsonObject.put("quantity", counts);
            jsonObject.put("action_scene", source);
            jsonObject.put("timing", timing);
            AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.ADD_CART, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 自定义吐司
     */
    private void showCustomToast(GoodsOrderInfoOutput goodsOrderInfoOutput) {
        // Shows a centred add-to-cart toast built from its own layout; the subtitle shows the
        // coupon tip when there is one and is hidden otherwise.
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        View layout = LayoutInflater.from(context).inflate(R.layout.toast_custom_add_cart_view, null);
        TextView tvSubtitle = layout.findViewById(R.id.tv_subtitle);
        if (TextUtils.isEmpty(goodsOrderInfoOutput.getAddCartCouponTips())) {
            tvSubtitle.setVisibility(View.GONE);
        } else {
            tvSubtitle.setVisibility(View.VISIBLE);
            tvSubtitle.setText(goodsOrderInfoOutput.getAddCartCouponTips());
        }
        ToastUtils.showCustomAddCartToast(layout);
    }

}

/*
 * A bottom-anchored, full-width dialog that lets the user pick one value for each product
 * property, shows the price, image and stock of the matching SKU, and passes an order object plus
 * a quantity to a confirm callback. The constructor copies the item tree, SKU list and properties
 * out of the goods details, then initData builds the stock lookups, fills the PropertyView and
 * registers its selection listener, and initEvent wires the clicks. Each complete selection is
 * resolved to a SKU through itemDataVOMap, which rebuilds goodsDataVO and refreshes the display
 * through setInitData. The price fields, goodsDataVO and currentImg are shared between the
 * listener, jump and setInitData, so the last selection decides what the confirm button sends.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsavia.app.api.output.GoodsDetailsOutput;
import com.pelsavia.app.api.output.GoodsItemDataOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.PValueDataOutput;
import com.pelsavia.app.api.output.PropertyDataOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.AddCartConfirmCallback;
import com.pelsavia.app.services.callback.PraiseCallback;
import com.pelsavia.app.services.callback.PropertyDataListener;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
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

//商品属性选择弹窗
public class ReplacePropertyCartDialog extends BaseDialog {
    private TextView marketPriceView;
    private ImageView goodsImage;
    private TextView priceView;
    private TextView skuNameView;
    private TextView discountView;
    private TextView continueButton;
    private PropertyView propertyContainer;
    private ProductNumberView propertyNumber;
    private String goodsId;

    private String skuName;
    /**
     * Maps a top-level item's pvalueId to its child items. Only items with a non-empty child list
     * are stored, and getSelectProperty uses each entry as the root of a search.
     */
    private Map<Long, List<GoodsItemDataOutput>> itemDataVOMap = new HashMap<>();
    private List<GoodsItemDataOutput> skuInfoList = new ArrayList<>();
    /**
     * Key is a SKU's pvalue ids joined by ":" in list order, for example [11, 22] becomes "11:22",
     * and the value is that SKU's stock.
     */
    private Map<String, Integer> skuStockMap = new HashMap<>();
    private List<GoodsItemDataOutput> itemInfo;
    private List<PropertyDataOutput> properties;
    private BigDecimal price;
    private BigDecimal marketPrice;
    private String discountLabel;
    private BigDecimal grouponPrice;
    private String groupLabel;
    private TextView marketView;
    private PraiseCallback praiseCallback;

    /**
     * jump reads this callback only when the user confirms and skips it when null, so it can be
     * set any time before then.
     */
    public void setAddCartConfirmCallback(AddCartConfirmCallback addCartConfirmCallback) {
        this.addCartConfirmCallback = addCartConfirmCallback;
    }

    private AddCartConfirmCallback addCartConfirmCallback;
    // 选择订单视图信息
    private GoodsOrderInfoOutput goodsDataVO;
    private TextView tvSaveMoney;
    private TextView tvOnlyNum;
    private TextView pcLimited;
    private Activity context;
    private String currentImg;
    /**
     * Holds the SKU matched by the latest complete selection, or the preselected SKU at startup.
     * It is null when no SKU matches.
     */
    private GoodsItemDataOutput currentSelectSku;
    private TextView tvAtLeastLimit;
    private GoodsDetailsOutput goodsDetailsVO;
    private TextView tvGoodsName;
    private TextView tvPreSaleTag;
    private String preName;
    /**
     * Holds the button's original background. It is captured on the first disable so that a later
     * enable can put it back.
     */
    private Drawable enabledBackground;

    /**
     * The constructor dereferences goodsDetailsVO right away, so it must not be null. initData and
     * initEvent also use views that initView binds.
     */
    public ReplacePropertyCartDialog(Activity context, String preName, GoodsDetailsOutput goodsDetailsVO) {
        super( context,Gravity.BOTTOM);
        setFullWidthScreen();
        this.context = context;
        this.itemInfo = goodsDetailsVO.getItemInfo();
        this.skuInfoList = goodsDetailsVO.getSkuInfo();
        this.properties = goodsDetailsVO.getProperties();
        this.goodsId = goodsDetailsVO.getGoodsId();
        this.goodsDetailsVO = goodsDetailsVO;
        this.preName = preName;
        initData();
        initEvent();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_property_replace;
    }

    @Override
    public void initView(View mRoot) {
        goodsImage = mRoot.findViewById(R.id.iv_goodsImage);
        priceView = mRoot.findViewById(R.id.tv_price);
        marketPriceView = mRoot.findViewById(R.id.tv_market_price);
        marketView = mRoot.findViewById(R.id.tv_market_view);
        discountView = mRoot.findViewById(R.id.tv_dialog_discount);
        skuNameView = mRoot.findViewById(R.id.tv_dialog_skuName);
        tvGoodsName = mRoot.findViewById(R.id.tv_goods_name);
        propertyContainer = mRoot.findViewById(R.id.ll_property_container);
        propertyNumber = mRoot.findViewById(R.id.dialog_property_number);
        continueButton = mRoot.findViewById(R.id.tv_property_continue);
        tvOnlyNum = mRoot.findViewById(R.id.tv_only_num);
        pcLimited = mRoot.findViewById(R.id.tv_pc_limited);
        tvAtLeastLimit = mRoot.findViewById(R.id.tv_at_least_limit);
        tvPreSaleTag = mRoot.findViewById(R.id.tv_pre_sale_tag);
        tvSaveMoney = mRoot.findViewById(R.id.tv_save_discount);
    }

    /**
     * The quantity is reset to "1" when enabled and to "0" when disabled. The disabled branch
     * greys the button background, and the enabled branch restores the original one.
     */
    private void buttonFocusable(boolean isFocus) {
        if (isFocus) {
            continueButton.setEnabled(true);
            if (enabledBackground != null) {
                continueButton.setBackground(enabledBackground);
            }
            if (propertyNumber != null) {
                propertyNumber.getNumberView().setText("1");
            }
        } else {
            continueButton.setEnabled(false);
            // The background is captured only once. A later disable would otherwise save the grey
            // drawable and the original would be lost.
            if (enabledBackground == null) {
                enabledBackground = continueButton.getBackground();
            }
            continueButton.setBackground(context.getResources().getDrawable(R.drawable.corner_999999_20));
            if (propertyNumber != null) {
                propertyNumber.getNumberView().setText("0");
            }
        }
    }

    /**
     * Searches the item tree depth first. A node matches when its pvalueId equals any selected
     * value, whichever property that value belongs to. A matching leaf is returned, and a matching
     * node with children is searched further. The first leaf found wins, and null means no path
     * through the tree fits the selection. Example: selection {color→11, size→22}, roots under 11
     * hold node 22 with no children, so node 22 is returned.
     */
    private GoodsItemDataOutput getOutput(Map<Long, Long> selectValueMap, List<GoodsItemDataOutput> itemInfoOutputs) {
        if (CollectionUtils.isNotEmpty(itemInfoOutputs)) {
            Long rightId;
            for (GoodsItemDataOutput itemInfoOutput : itemInfoOutputs) {
                rightId = itemInfoOutput.getPvalueId();
                if (rightId == null) {
                    continue;
                }
                List<GoodsItemDataOutput> items = itemInfoOutput.getItems();
                boolean isFind = false;
                for (Long leftId : selectValueMap.values()) {
                    if (rightId.equals(leftId)) {
                        isFind = true;
                        break;
                    }
                }
                if (isFind) {
                    if (CollectionUtils.isEmpty(items)) {
                        return itemInfoOutput;
                    } else {
                        GoodsItemDataOutput item = getOutput(selectValueMap, items);
                        if (item != null) return item;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Tries each selected value in turn as the key of a root list in itemDataVOMap, in the map's
     * iteration order. A missing key gives null, which getOutput treats as an empty list. The
     * first SKU found is returned.
     */
    private GoodsItemDataOutput getSelectProperty(Map<Long, Long> selectValueMap) {
        GoodsItemDataOutput itemInfo;
        for (Long pValueId : selectValueMap.values()) {
            itemInfo = getOutput(selectValueMap, itemDataVOMap.get(pValueId));
            if (itemInfo != null) {
                return itemInfo;
            }
        }
        return null;
    }

    /**
     * Returns the id of the first property whose values contain pvalueId. It returns 0 when no
     * property contains it.
     */
    private long getSelectPropertyId(long pvalueId, List<PropertyDataOutput> properties) {
        List<PValueDataOutput> values;
        for (PropertyDataOutput property : properties) {
            values = property.getValues();
            if (CollectionUtils.isEmpty(values)) continue;
            for (PValueDataOutput value : values) {
                if (value.getPvalueId() == pvalueId) {
                    return property.getPropertyId();
                }
            }
        }
        return 0;
    }

    /**
     * Works in two passes over the SKU list. The first pass sets each property value's stock to
     * the sum of the stock of every SKU whose pvalue ids include it. Example: SKU [11,22] with
     * stock 3 and SKU [11,23] with stock 4 give value 11 a stock of 7, value 22 a stock of 3 and
     * value 23 a stock of 4. The second pass fills skuStockMap.
     */
    private void handleProperty() {
        List<PValueDataOutput> values;
        for (PropertyDataOutput property : properties) {
            values = property.getValues();
            if (CollectionUtils.isEmpty(values)) continue;
            for (PValueDataOutput value : values) {
                Long valueId = value.getPvalueId();
                int stock = 0;
                Map<String, Integer> hashMap = new HashMap<>();
                for (GoodsItemDataOutput skuInfoOutput : skuInfoList) {
                    List<Long> pValueIds = skuInfoOutput.getPvalueIds();
                    Long skuId = skuInfoOutput.getSkuId();
                    int skuStock = skuInfoOutput.getStock();
                    if (CollectionUtils.isEmpty(pValueIds)) {
                        continue;
                    }
                    if (pValueIds.contains(valueId)) {
                        for (Long pid : pValueIds) {
                            if (valueId.equals(pid)) {
                                stock = stock + skuStock;
                            } else {
                                hashMap.put(pid + ":" + skuId, skuStock);
                            }
                        }
                    }
                }
                value.setStock(stock);
            }
        }
        // Builds the whole-combination stock lookup. SKUs without pvalue ids are skipped and get
        // no key.
        for (GoodsItemDataOutput skuInfoOutput : skuInfoList) {
            List<Long> pValueIds = skuInfoOutput.getPvalueIds();
            int stock = skuInfoOutput.getStock();
            if (CollectionUtils.isEmpty(pValueIds)) {
                continue;
            }
            StringBuffer skuName = new StringBuffer();
            // The separator is added between ids only, so there is no trailing ":".
            for (int i = 0; i < pValueIds.size(); i++) {
                skuName.append(pValueIds.get(i));
                if (i != pValueIds.size() - 1) {
                    skuName.append(":");
                }
            }
            skuStockMap.put(skuName.toString(), stock);
        }
    }

    /**
     * Sets the first display from product-level data. It then builds the lookups, hands them to
     * the PropertyView with the selection listener and applies any preselected SKU last, which
     * overrides the product-level price, image and stock shown.
     */
    private void initData() {
        price = goodsDetailsVO.getPrice();
        marketPrice = goodsDetailsVO.getMarketPrice();
        discountLabel = goodsDetailsVO.getDiscountLabel();
        grouponPrice = goodsDetailsVO.getGrouponPrice();
        groupLabel = goodsDetailsVO.getGroupDiscountLabel();
        List<String> goodImgs = goodsDetailsVO.getGoodsImgs();
        BigDecimal savePrice = goodsDetailsVO.getSavedPrice();
        // The first gallery image is preferred, and the main image is used only when the gallery
        // is null or empty.
        if (goodImgs != null && goodImgs.size() > 0) {
            setInitData(goodImgs.get(0), price, marketPrice, discountLabel, grouponPrice, groupLabel, null, savePrice);
        } else {
            setInitData(goodsDetailsVO.getMainImage(), price, marketPrice, discountLabel, grouponPrice, groupLabel, null, savePrice);
        }
        // The pre-sale tag appears only when the extension info has non-empty text. Otherwise it
        // keeps the visibility set in the layout.
        if (goodsDetailsVO.getExtensionInfo() != null && !TextUtils.isEmpty(goodsDetailsVO.getExtensionInfo().getText())) {
            tvPreSaleTag.setVisibility(View.VISIBLE);
            tvPreSaleTag.setText(goodsDetailsVO.getExtensionInfo().getText());
        }

        tvGoodsName.setText(goodsDetailsVO.getGoodsName());
        int stock = goodsDetailsVO.getStock();
        tvOnlyNum.setVisibility(View.GONE);
        // Stock from 2 to 5 shows the remaining count, exactly 1 shows a separate almost-gone
        // message, and 0 or more than 5 shows nothing.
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

        // The continue button is hidden when the product-level stock is zero or negative, whatever
        // SKU is chosen later.
        if (stock <= 0) {
            this.continueButton.setVisibility(View.GONE);
        } else {
            this.continueButton.setVisibility(View.VISIBLE);
        }
        // Only items with children become roots. A childless top-level item therefore can never be
        // reached by getSelectProperty.
        if (itemInfo != null) {
            List<GoodsItemDataOutput> items;
            for (GoodsItemDataOutput itemInfoOutput : itemInfo) {
                items = itemInfoOutput.getItems();
                if (CollectionUtils.isEmpty(items)) {
                    continue;
                }
                itemDataVOMap.put(itemInfoOutput.getPvalueId(), items);
            }
        }
        // Without SKUs, value stocks stay as received and skuStockMap stays empty when it is
        // passed to the container.
        if (CollectionUtils.isNotEmpty(skuInfoList)) {
            handleProperty();
        }
        this.propertyContainer.setGoodsId(goodsId, goodsDetailsVO.getGoodsName(), preName, goodsDetailsVO.isPresale());
        this.propertyContainer.initPropertyItemArray(properties, skuStockMap, itemDataVOMap);
        this.propertyContainer.setSelectClickListener(new PropertyDataListener<PValueDataOutput>() {

            @Override
            public void setData(PValueDataOutput data) {
                // A SKU is resolved only when every property has a value, that is when the
                // selection map size equals the property count. A partial selection only refreshes
                // the image.
                Map<Long, Long> hashMap = propertyContainer.getSelectValeMap();
                if (hashMap.size() == properties.size()) {
                    GoodsItemDataOutput property = getSelectProperty(hashMap);
                    currentSelectSku = property;
                    // Clearing the order object on a failed match makes jump return without
                    // acting, so the dialog stays open.
                    if (property == null) goodsDataVO = null;
                    if (data != null && property != null) {
                        // The image of the tapped value is the default, and a non-empty SKU image
                        // replaces it.
                        String url = data.getUrl();
                        price = property.getPrice();
                        skuName = property.getSkuName();
                        marketPrice = property.getMarketPrice();
                        discountLabel = property.getDiscountLabel();
                        grouponPrice = property.getGrouponPrice();
                        groupLabel = property.getGroupLabel();
                        String skuUrl = property.getImg();
                        if (StringUtils.isNotEmpty(skuUrl)) {
                            url = skuUrl;
                        }
                        Long skuId = property.getSkuId();
                        int stock = property.getStock();
                        propertyNumber.setStork(stock);
                        // The order object is created when missing and then overwritten on every
                        // complete selection. The invoke chain is copied only when the object is created.
                        if (goodsDataVO == null) {
                            goodsDataVO = new GoodsOrderInfoOutput();
                            goodsDataVO.setInvokeChain(goodsDetailsVO.getInvokeChain());
                        }
                        goodsDataVO.setGoodsId(goodsId);
                        goodsDataVO.setSkuName(property.getSkuName());
                        goodsDataVO.setPrice(price);
                        if (!TextUtils.isEmpty(url)) {
                            goodsDataVO.setImgUrl(url);
                        }
                        goodsDataVO.setStock(stock);
                        goodsDataVO.setSkuId(skuId);
                        goodsDataVO.setGoodsType(goodsDetailsVO.getGoodsType());
                        goodsDataVO.setGoodsName(goodsDetailsVO.getGoodsName());
                        goodsDataVO.setMarketPrice(property.getMarketPrice());
                        goodsDataVO.setMinPurchaseQuantity(property.getMinPurchaseQuantity());


                        // A SKU with zero or negative stock greys the button and sets the quantity
                        // to 0. A SKU with stock re-enables it and sets the quantity to 1.
                        if (stock <= 0) {
                            buttonFocusable(false);
                        } else {
                            buttonFocusable(true);
                        }
                        // The minimum purchase is read back from the order object after it has
                        // been set from the SKU.
                        int miniPurchase = goodsDataVO.getMinPurchaseQuantity();
                        propertyNumber.setInitData(goodsDetailsVO.getNumber(), stock, miniPurchase, goodsDetailsVO.getGoodsType());
                        // goodsDataVO must be filled before this call, because setInitData reads
                        // its minimum purchase for the at-least hint and may copy currentImg into
                        // it.
                        setInitData(url, price, marketPrice, discountLabel, grouponPrice, groupLabel, skuName, property.getSavePrice());
                    } else if (data != null) {
                        String url = data.getUrl();
                        setInitData(url, price, marketPrice, discountLabel, grouponPrice, groupLabel, skuName, null);
                    }
                } else {
                    if (data != null) {
                        String url = data.getUrl();
                        setInitData(url, price, marketPrice, discountLabel, grouponPrice, groupLabel, skuName, null);
                    }
                }
            }
        });
        // The last SKU flagged as selected wins when several are flagged.
        if (skuInfoList != null) {
            for (GoodsItemDataOutput skuInfoOutput : skuInfoList) {
                if (skuInfoOutput.getSelected()) {
                    currentSelectSku = skuInfoOutput;
                }
            }
        }

        // Applies the preselected SKU in the same way as the listener, but always builds a fresh
        // order object. Its image comes only from the SKU, with no fallback to a property value's
        // image.
        if (currentSelectSku != null) {
            price = currentSelectSku.getPrice();
            skuName = currentSelectSku.getSkuName();
            marketPrice = currentSelectSku.getMarketPrice();
            discountLabel = currentSelectSku.getDiscountLabel();
            grouponPrice = currentSelectSku.getGrouponPrice();
            groupLabel = currentSelectSku.getGroupLabel();
            Long skuId = currentSelectSku.getSkuId();
            stock = currentSelectSku.getStock();
            propertyNumber.setStork(stock);
            goodsDataVO = new GoodsOrderInfoOutput();
            goodsDataVO.setInvokeChain(goodsDetailsVO.getInvokeChain());
            goodsDataVO.setGoodsId(goodsId);
            goodsDataVO.setSkuName(currentSelectSku.getSkuName());
            goodsDataVO.setPrice(price);
            goodsDataVO.setMarketPrice(currentSelectSku.getMarketPrice());
            goodsDataVO.setMinPurchaseQuantity(currentSelectSku.getMinPurchaseQuantity());
            goodsDataVO.setGoodsName(goodsDetailsVO.getGoodsName());

            String url = currentSelectSku.getImg();
            if (StringUtils.isNotEmpty(url)) {
                goodsDataVO.setImgUrl(url);
            }
            goodsDataVO.setStock(stock);
            goodsDataVO.setSkuId(skuId);
            goodsDataVO.setGoodsType(goodsDetailsVO.getGoodsType());

            if (stock <= 0) {
                buttonFocusable(false);
            } else {
                buttonFocusable(true);
            }
            int miniPurchase = goodsDataVO.getMinPurchaseQuantity();
            propertyNumber.setInitData(goodsDetailsVO.getNumber(), stock, miniPurchase, goodsDetailsVO.getGoodsType());
            // The order's image URL may be empty here. setInitData then keeps the product image
            // already shown and copies currentImg into the order.
            setInitData(goodsDataVO.getImgUrl(), price, marketPrice, discountLabel, grouponPrice, groupLabel, currentSelectSku.getSkuName(), currentSelectSku.getSavePrice());
        }
    }

    private void initEvent() {
        tvPreSaleTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is sent on every tap, even when there is no route to open.
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_PRE_SALE_TIP, new HashMap<>());
                if (goodsDetailsVO != null && goodsDetailsVO.getExtensionInfo() != null && !TextUtils.isEmpty(goodsDetailsVO.getExtensionInfo().getRouteUrl()))
                    SkipRouteUtils.skipRoute(goodsDetailsVO.getExtensionInfo().getRouteUrl());
            }
        });
        // Quantity changes are forwarded only when praiseCallback is set. Otherwise they are
        // dropped.
        this.propertyNumber.setPraiseCallback(new PraiseCallback() {
            @Override
            public void praiseData(boolean isPraise, int value) {
                if (praiseCallback != null) {
                    praiseCallback.praiseData(isPraise, value);
                }
            }
        });
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String urlNumber = propertyNumber.getNumberText();
                jump(urlNumber);
            }
        });
        // The preview opens only after an image has been shown, using the single image that was
        // last displayed.
        goodsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(currentImg)) return;
                ArrayList<String> list = new ArrayList<>();
                list.add(currentImg);
                ActivityManager.photoPreview(0, list);
            }
        });
    }

    /**
     * Has four outcomes. An incomplete selection shows a toast and keeps the dialog open. A
     * missing order object returns silently. A minimum purchase above stock shows a toast, for
     * example minimum 3 with stock 2. Otherwise the callback, if set, gets the order and the
     * parsed quantity and the dialog closes. Any exception, including a quantity text that is not
     * an integer, is printed and then the dialog is dismissed.
     */
    private void jump(String urlNumber) {
        try {
            int numbers = Integer.parseInt(urlNumber);
            Map<Long, Long> map = propertyContainer.getSelectValeMap();
            if (map.size() == properties.size()) {
                if (goodsDataVO != null) {

                    if (goodsDataVO.getMinPurchaseQuantity() > goodsDataVO.getStock()) {
                        ToastUtils.showLong(context.getResources().getString(R.string.less_than_minimum_purchase_quantity));
                        return;
                    } else {
                        if (addCartConfirmCallback != null) {
                            if (goodsDetailsVO != null) {
                                // The presale flag is copied onto the order just before it is
                                // handed over, not when it is built.
                                goodsDataVO.setPresale(goodsDetailsVO.isPresale());
                            }
                            addCartConfirmCallback.onConfirmFinish(goodsDataVO, numbers);
                        }
                    }
                } else {
                    return;
                }
            } else {
                ToastUtils.showLong(R.string.please_select_property);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismiss();
    }


    /**
     * An empty url keeps the current image and currentImg unchanged, so the preview and the
     * fallback order image follow the last image actually loaded.
     */
    private void setInitData(String url, BigDecimal price, BigDecimal marketPrice, String discount, BigDecimal grouponPrice, String groupLabel, String sku, BigDecimal savePrice) {
        if (StringUtils.isNotEmpty(url)) {
            this.currentImg = url;
            GlideUtils.intoFit(context, this.goodsImage, url);
        }
        this.priceView.setText(PayUtils.getPrice(price));
        if (PayUtils.isShowMarketPrice(price, marketPrice)) {
            this.marketPriceView.setVisibility(View.VISIBLE);
            this.marketView.setVisibility(View.VISIBLE);
            this.discountView.setVisibility(View.VISIBLE);
            this.marketPriceView.setText(PayUtils.getPrice(marketPrice));
            if (StringUtils.isNotEmpty(discount)) {
                this.discountView.setText(discount);
            } else {
                // If no label is given, the discount is derived as (market − price) / market,
                // rounded to two decimals half-up, then times 100. Example: market 50, price 40
                // gives 10 / 50 = 0.20, then 20.00, shown as "-20.00%".
                BigDecimal multiply = marketPrice.subtract(price).divide(marketPrice, 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100));
                this.discountView.setText("-" + multiply.toString() + "%");
            }
            // The market price is drawn struck through only in the branch where it is visible.
            this.marketPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            this.marketPriceView.getPaint().setAntiAlias(true);
        } else {
            this.marketView.setVisibility(View.GONE);
            this.marketPriceView.setVisibility(View.GONE);
            this.discountView.setVisibility(View.GONE);
        }

        // A positive saving replaces the market label and discount with the "save" text, while the
        // struck-through market price stays visible. Zero or null savings hide the save text.
        if (savePrice != null && savePrice.compareTo(new BigDecimal(0)) > 0) {
            tvSaveMoney.setVisibility(View.VISIBLE);
            marketView.setVisibility(View.GONE);
            discountView.setVisibility(View.GONE);
            tvSaveMoney.setText(context.getString(R.string.save2) + " " + PayUtils.getPrice(savePrice));
        } else {
            tvSaveMoney.setVisibility(View.GONE);
        }

        this.skuNameView.setText(sku);

        // The at-least hint depends on the current order object, so it is hidden until a SKU has
        // been applied and shown only for a minimum above 1.
        if (goodsDataVO != null && goodsDataVO.getMinPurchaseQuantity() > 1) {
            tvAtLeastLimit.setVisibility(View.VISIBLE);
            this.tvAtLeastLimit.setText(context.getString(R.string.at_least_limit, goodsDataVO.getMinPurchaseQuantity() + ""));
        } else {
            tvAtLeastLimit.setVisibility(View.GONE);
        }
        // 没有主图，数据详情
        if (goodsDataVO != null && TextUtils.isEmpty(goodsDataVO.getImgUrl())) {
            goodsDataVO.setImgUrl(currentImg);
        }
    }

    /**
     * Marks the value with this id as selected and clears every other value of the same property.
     * Null properties or empty value lists are ignored.
     */
    private void setSelectValueStatus(long pvalueId, PropertyDataOutput property) {
        if (property == null) {
            return;
        }
        List<PValueDataOutput> values = property.getValues();
        if (CollectionUtils.isEmpty(values)) {
            return;
        }
        for (PValueDataOutput value : values) {
            value.setSelected(value.getPvalueId() == pvalueId);
        }
    }

    /**
     * Shows the custom add-to-cart toast centred on screen. The subtitle line appears only when
     * the order carries non-empty coupon tips.
     */
    private void showCustomToast(GoodsOrderInfoOutput data) {
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        View toastView = LayoutInflater.from(context).inflate(R.layout.toast_custom_add_cart_view, null);
        TextView tvSubtitle = toastView.findViewById(R.id.tv_subtitle);
        if (TextUtils.isEmpty(data.getAddCartCouponTips())) {
            tvSubtitle.setVisibility(View.GONE);
        } else {
            tvSubtitle.setVisibility(View.VISIBLE);
            tvSubtitle.setText(data.getAddCartCouponTips());
        }
        ToastUtils.showCustomAddCartToast(toastView);
    }

    /**
     * Null or zero ids are ignored. Otherwise the property that owns the value is found and its
     * selected flags are rewritten so that only this value stays selected.
     */
    private void updateSelectStatus(Long pvalueId, List<PropertyDataOutput> properties) {
        if (pvalueId == null || pvalueId == 0) return;
        long propertyId = getSelectPropertyId(pvalueId, properties);
        for (PropertyDataOutput property : properties) {
            if (property.getPropertyId() == propertyId) {
                setSelectValueStatus(pvalueId, property);
            }
        }
    }
}

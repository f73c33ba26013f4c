/*
 * Bottom-sheet dialog for changing which SKU a cart line holds. The constructor copies the goods
 * details and the cart line into fields, then initData and initEvent run. initData works out tier
 * prices for the line's quantity, per-value stock totals, a stock map keyed by joined value IDs
 * and a value-ID tree index, and hands them to the PropertyView. The view's selection listener
 * resolves a complete selection to a SKU, rebuilds goodsDataVO and repaints price and image
 * through setInitData. Continue closes the dialog and, only when the SKU changed, sends
 * modifySkuData, whose true response fires the registered SuccessCallback.
 */
package com.pelsavia.app.services.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.ModifySkuDataInput;
import com.pelsavia.app.api.output.GoodsDetailsOutput;
import com.pelsavia.app.api.output.GoodsItemDataOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.GradientPriceOutput;
import com.pelsavia.app.api.output.PValueDataOutput;
import com.pelsavia.app.api.output.PropertyDataOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.PropertyDataListener;
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.widget.PropertyView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CartModifySkuDialog extends BaseDialog {

    private Activity context;
    private TextView priceView;
    private TextView marketPriceView;
    private TextView marketView;
    private TextView discountView;
    private TextView skuNameView;
    private TextView continueButton;
    private ImageView goodsImage;
    private PropertyView propertyContainer;
    /**
     * The price fields and skuName hold what is currently shown. A full selection that matches a
     * SKU replaces them, and partial selections pass them back to setInitData unchanged, so the
     * price stays put while only the image changes.
     */
    private BigDecimal price;
    private BigDecimal marketPrice;
    private String discountLabel;
    private BigDecimal grouponPrice;
    private String groupLabel;
    private String skuName;
    /**
     * Last non-empty image URL that was actually loaded; used by the image preview and to
     * back-fill goodsDataVO's image.
     */
    private String currentImg;
    /**
     * Order data for the resolved SKU. It is null while the selection matches no SKU, and the
     * continue button submits only when it is non-null.
     */
    private GoodsOrderInfoOutput goodsDataVO;
    /**
     * Top-level pvalueId mapped to its child item list (or to a singleton of itself when it has no
     * children); filled in initData and searched by getSelectProperty.
     */
    private Map<Long, List<GoodsItemDataOutput>> itemDataVOMap = new HashMap<>();
    private List<GoodsItemDataOutput> itemInfo;
    private List<GoodsItemDataOutput> skuInfoList = new ArrayList<>();
    private GoodsItemDataOutput currentSelectSku;
    /**
     * SKU stock keyed by its pvalue IDs joined with ":" in the SKU's own order, e.g. IDs [11, 22]
     * give key "11:22".
     */
    private Map<String, Integer> skuStockMap = new HashMap<>();
    private List<PropertyDataOutput> properties;
    private GoodsOrderInfoOutput currentGoodsOrderInfoOutput;
    private String goodsId;
    private GoodsDetailsOutput goodsDetailsVO;

    private SuccessCallback successCallback;
    /**
     * SKU of the cart line when the dialog opened; continue compares the chosen SKU against it to
     * decide whether a server call is needed.
     */
    private long originSkuId;
    private TextView tvOnlyNum;
    private TextView tvSaveMoney;
    private TextView tvPreSaleTag;

    public CartModifySkuDialog(Activity context, GoodsDetailsOutput goodsDetailsVO, GoodsOrderInfoOutput currentGoodsOrderInfoOutput) {
        super(context, Gravity.BOTTOM);
        this.setFullWidthScreen();
        this.context = context;
        this.itemInfo = goodsDetailsVO.getItemInfo();
        this.skuInfoList = goodsDetailsVO.getSkuInfo();
        this.properties = goodsDetailsVO.getProperties();
        this.currentGoodsOrderInfoOutput = currentGoodsOrderInfoOutput;
        this.goodsId = goodsDetailsVO.getGoodsId();
        this.goodsDetailsVO = goodsDetailsVO;
        // Fields must be assigned before initData reads them, and initData dereferences the views
        // bound in initView, so those must already be set here; initEvent follows because it
        // attaches listeners to those views.
        this.originSkuId = currentGoodsOrderInfoOutput.getSkuId();
        initData();
        initEvent();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_cart_modify_sku;
    }

    @Override
    public void initView(View view) {
        goodsImage = view.findViewById(R.id.iv_goodsImage);
        priceView = view.findViewById(R.id.tv_price);
        marketPriceView = view.findViewById(R.id.tv_market_price);
        marketView = view.findViewById(R.id.tv_market_view);
        discountView = view.findViewById(R.id.tv_dialog_discount);
        skuNameView = view.findViewById(R.id.tv_dialog_skuName);
        propertyContainer = view.findViewById(R.id.ll_property_container);
        continueButton = view.findViewById(R.id.tv_property_continue);
        tvOnlyNum = view.findViewById(R.id.tv_only_num);
        tvPreSaleTag = view.findViewById(R.id.tv_pre_sale_tag);
        tvSaveMoney = view.findViewById(R.id.tv_save_discount);
    }

    private void initData() {
        // The cart line's quantity picks the gradient price tier for every SKU before any
        // wholesale price is read below.
        int num = currentGoodsOrderInfoOutput.getNum();
        for (GoodsItemDataOutput item : skuInfoList) {
            updateFinalPrice(num, item);
        }
        // For product type 3 the shown price is the tier price just computed for the original SKU;
        // other types use the goods-level price.
        if(goodsDetailsVO.getProductType() == 3){
            this.price = getWholeSalePrice(originSkuId);
        }else {
            this.price = goodsDetailsVO.getPrice();
        }
        this.marketPrice = goodsDetailsVO.getMarketPrice();
        this.discountLabel = goodsDetailsVO.getDiscountLabel();
        this.grouponPrice = goodsDetailsVO.getGrouponPrice();
        this.groupLabel = goodsDetailsVO.getGroupDiscountLabel();
        List<String> goodsImgs = goodsDetailsVO.getGoodsImgs();
        BigDecimal savePrice = goodsDetailsVO.getSavedPrice();
        // The first gallery image is preferred; the main image is the fallback when the gallery is
        // null or empty.
        if (goodsImgs != null && goodsImgs.size() > 0) {
            setInitData(goodsImgs.get(0), price, marketPrice, discountLabel, grouponPrice, groupLabel, null, savePrice);
        } else {
            setInitData(goodsDetailsVO.getMainImage(), price, marketPrice, discountLabel, grouponPrice, groupLabel, null, savePrice);
        }

        if (goodsDetailsVO.getExtensionInfo() != null
                && !TextUtils.isEmpty(goodsDetailsVO.getExtensionInfo().getText())) {
            tvPreSaleTag.setVisibility(View.VISIBLE);
            tvPreSaleTag.setText(goodsDetailsVO.getExtensionInfo().getText());
        }

        int stock = goodsDetailsVO.getStock();
        tvOnlyNum.setVisibility(View.GONE);
        // Stock 2 to 5 shows the "only left" text with the count (stock 3 gives only_left with 3),
        // stock 1 shows "almost gone", and any other value leaves the label hidden.
        if(stock > 1 && stock <= 5){
            tvOnlyNum.setVisibility(View.VISIBLE);
            tvOnlyNum.setText(getContext().getString(R.string.only_left, stock));
        }else if(stock == 1){
            tvOnlyNum.setVisibility(View.VISIBLE);
            tvOnlyNum.setText(getContext().getString(R.string.almost_gone));
        }
        // With no stock at all the continue button is removed rather than disabled.
        if(stock <= 0){
            continueButton.setVisibility(View.GONE);
        }else {
            continueButton.setVisibility(View.VISIBLE);
        }


        // Top-level entries are indexed by their pvalueId with their child lists; an entry with
        // no children (a one-property goods) is the SKU itself and is indexed as its own list.
        // getSelectProperty walks these lists to resolve a selection to a SKU.
        if (itemInfo != null) {
            for (GoodsItemDataOutput itemData : itemInfo) {
                List<GoodsItemDataOutput> items = itemData.getItems();
                if (CollectionUtils.isEmpty(items)) {
                    items = Collections.singletonList(itemData);
                }
                itemDataVOMap.put(itemData.getPvalueId(), items);
            }
        }

        // When the original SKU is found and has value IDs, its values are marked selected and
        // only that SKU is flagged, so the flag scan further down picks it; otherwise only the
        // stock data is built.
        if (CollectionUtils.isNotEmpty(skuInfoList)) {
            currentSelectSku = getCurrentSelectSku(originSkuId);
            if (currentSelectSku != null && !CollectionUtils.isEmpty(currentSelectSku.getPvalueIds())) {
                handleAndUpdateProperty();
                setCurrentSkuSelect(originSkuId);
            } else {
                handleProperty();
            }
        }

        // initPropertyItemArray needs skuStockMap and itemDataVOMap, which are filled just above,
        // so this setup must stay after them.
        propertyContainer.setGoodsId(goodsId, goodsDetailsVO.getGoodsName(), "", goodsDetailsVO.isPresale());
        propertyContainer.setIsShowPreviewSku(false);
        //初始化属性数据
        propertyContainer.initPropertyItemArray(properties, skuStockMap, itemDataVOMap);
        //设置属性选择监听
        propertyContainer.setSelectClickListener(new PropertyDataListener<PValueDataOutput>() {
            @Override
            public void setData(PValueDataOutput itemBean) {
                Map<Long, Long> selectValeMap = propertyContainer.getSelectValeMap();
                // Resolution happens only once every property has a chosen value; the map's size
                // is compared with the property count.
                if (selectValeMap.size() == properties.size()) {
                    //选择完成，匹配SkuId
                    GoodsItemDataOutput goodsItemVO = getSelectProperty(selectValeMap);
                    currentSelectSku = goodsItemVO;
                    // No SKU matches this combination, so goodsDataVO is dropped and the button
                    // disabled, which keeps continue from submitting a stale SKU.
                    if (goodsItemVO == null) {
                        goodsDataVO = null;
                        buttonFocusable(false);
                    }
                    if (itemBean != null && goodsItemVO != null) {
                        //选择的选项有商品
                        BigDecimal imgPrice = null;
                        // Same price rule as in initData, but the tier price is looked up for the
                        // newly matched SKU.
                        if (goodsDetailsVO.getProductType() == 3) {
                            imgPrice = getWholeSalePrice(goodsItemVO.getSkuId());
                            price = imgPrice;
                        } else {
                            imgPrice = goodsItemVO.getPrice();
                            price = imgPrice;
                        }
                        String itemBeanUrl = itemBean.getUrl();
                        skuName = goodsItemVO.getSkuName();
                        marketPrice = goodsItemVO.getMarketPrice();
                        discountLabel = goodsItemVO.getDiscountLabel();
                        grouponPrice = goodsItemVO.getGrouponPrice();
                        groupLabel = goodsItemVO.getGroupLabel();
                        String itemImage = goodsItemVO.getImg();
                        //有Sku规格属性图片时，判断一下
                        if (StringUtils.isNotEmpty(itemImage)) {
                            itemBeanUrl = itemImage;
                        }
                        Long imgskuId = goodsItemVO.getSkuId();
                        int imgstock = goodsItemVO.getStock();
                        // An existing goodsDataVO is reused, so when the new URL is empty it keeps
                        // the image it already had.
                        if (goodsDataVO == null) {
                            goodsDataVO = new GoodsOrderInfoOutput();
                            goodsDataVO.setInvokeChain(goodsDetailsVO.getInvokeChain());
                        }
                        goodsDataVO.setGoodsId(goodsId);
                        goodsDataVO.setSkuName(goodsItemVO.getSkuName());
                        goodsDataVO.setPrice(imgPrice);
                        if (!TextUtils.isEmpty(itemBeanUrl)) {
                            goodsDataVO.setImgUrl(itemBeanUrl);
                        }
                        goodsDataVO.setStock(imgstock);
                        goodsDataVO.setSkuId(imgskuId);
                        goodsDataVO.setGoodsType(goodsDetailsVO.getGoodsType());
                        goodsDataVO.setGoodsName(goodsDetailsVO.getGoodsName());
                        goodsDataVO.setMarketPrice(goodsItemVO.getMarketPrice());
                        goodsDataVO.setMinPurchaseQuantity(goodsItemVO.getMinPurchaseQuantity());
                        // An out-of-stock SKU can be selected and shown, but continue is disabled
                        // for it.
                        if (imgstock <= 0) {
                            buttonFocusable(false);
                        } else {
                            buttonFocusable(true);
                        }
                        setInitData(itemBeanUrl, price, marketPrice, discountLabel, grouponPrice, groupLabel, skuName, goodsItemVO.getSavePrice());
                    } else if (itemBean != null) {
                        //未选择到有效商品，只修改图片
                        String url = itemBean.getUrl();
                        setInitData(url, price, marketPrice, discountLabel, grouponPrice, groupLabel, skuName, null);
                    }
                } else {
                    if (itemBean != null) {
                        //未选择到有效商品，只修改图片
                        String url = itemBean.getUrl();
                        setInitData(url, price, marketPrice, discountLabel, grouponPrice, groupLabel, skuName, null);
                    }
                }
            }
        });

        // The last SKU flagged as selected wins; after setCurrentSkuSelect only the original SKU
        // carries the flag.
        for (GoodsItemDataOutput skuBean : skuInfoList) {
            if (skuBean.getSelected()) {
                currentSelectSku = skuBean;
            }
        }
        if (currentSelectSku != null) {
            if(goodsDetailsVO.getProductType() == 3){
                price = getWholeSalePrice(originSkuId);
            }else {
                price = currentSelectSku.getPrice();
            }
            skuName = currentSelectSku.getSkuName();
            marketPrice = currentSelectSku.getMarketPrice();
            discountLabel = currentSelectSku.getDiscountLabel();
            grouponPrice = currentSelectSku.getGrouponPrice();
            groupLabel = currentSelectSku.getGroupLabel();
            Long imgskuId = currentSelectSku.getSkuId();
            int imgstock = currentSelectSku.getStock();
            // Built up front so continue works without any tap; because its SKU ID equals the
            // original one, pressing continue unchanged just closes the dialog.
            goodsDataVO = new GoodsOrderInfoOutput();
            goodsDataVO.setInvokeChain(goodsDetailsVO.getInvokeChain());
            goodsDataVO.setGoodsId(goodsId);
            goodsDataVO.setSkuName(currentSelectSku.getSkuName());
            goodsDataVO.setPrice(price);
            goodsDataVO.setMarketPrice(currentSelectSku.getMarketPrice());
            goodsDataVO.setMinPurchaseQuantity(currentSelectSku.getMinPurchaseQuantity());
            goodsDataVO.setGoodsName(goodsDetailsVO.getGoodsName());
            String itemImage = currentSelectSku.getImg();
            if (StringUtils.isNotEmpty(itemImage)) {
                goodsDataVO.setImgUrl(itemImage);
            }
            goodsDataVO.setStock(imgstock);
            goodsDataVO.setSkuId(imgskuId);
            goodsDataVO.setGoodsType(goodsDetailsVO.getGoodsType());
            if (imgstock <= 0) {
                buttonFocusable(false);
            } else {
                buttonFocusable(true);
            }
            // When the SKU has no image, goodsDataVO has no URL, so setInitData keeps the earlier
            // image and back-fills goodsDataVO with currentImg.
            setInitData(goodsDataVO.getImgUrl(), price, marketPrice, discountLabel, grouponPrice, groupLabel, currentSelectSku.getSkuName(), currentSelectSku.getSavePrice());
        }
    }

    private void initEvent() {
        tvPreSaleTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_PRE_SALE_TIP, new HashMap<>());
                if (goodsDetailsVO != null
                        && goodsDetailsVO.getExtensionInfo() != null
                        && !TextUtils.isEmpty(goodsDetailsVO.getExtensionInfo().getRouteUrl())) {
                    SkipRouteUtils.skipRoute(goodsDetailsVO.getExtensionInfo().getRouteUrl());
                }
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An incomplete selection shows a toast and keeps the dialog open.
                if (propertyContainer.getSelectValeMap().size() != properties.size()) {
                    ToastUtils.showLong(R.string.please_select_property);
                    return;
                }
                // The dialog closes before the request. Choosing the same SKU again only closes
                // it, and a null goodsDataVO leaves the tap with no effect.
                if (goodsDataVO != null) {
                    dismiss();
                    if (originSkuId != goodsDataVO.getSkuId()) {
                        modifySkuData(goodsDataVO.getSkuId(), goodsId, currentGoodsOrderInfoOutput.getCartId(), currentGoodsOrderInfoOutput.getInvokeChain());
                    }
                }
            }
        });

        // Previews only the image currently displayed, as a one-item list starting at index 0.
        goodsImage.setOnClickListener(view -> {
            if (TextUtils.isEmpty(currentImg)) {
                return;
            }
            ArrayList<String> imgList = new ArrayList<>();
            imgList.add(currentImg);
            ActivityManager.photoPreview(0, imgList);
        });
    }

    /**
     * Linear scan returning the first SKU whose non-null ID equals skuId, or null when none does.
     */
    private GoodsItemDataOutput getCurrentSelectSku(long skuId) {
        for (GoodsItemDataOutput skuItem : skuInfoList) {
            //在属性菜单中获取当前选择的Sku
            if (skuItem.getSkuId() != null && skuItem.getSkuId() == skuId) {
                return skuItem;
            }
        }
        return null;
    }

    /**
     * Falls back to the goods-level price when the SKU is unknown; otherwise returns the wholesale
     * price that updateFinalPrice fills in only for SKUs that have gradient prices.
     */
    private BigDecimal getWholeSalePrice(long skuId) {
        GoodsItemDataOutput currentSelectSku = getCurrentSelectSku(skuId);
        if (currentSelectSku == null) {
            return goodsDetailsVO.getPrice();
        } else {
            return currentSelectSku.getWholesalePrice();
        }
    }

    /**
     * 获取选中的商品item
     *
     * @param selectValeMap
     * @return
     */
    private GoodsItemDataOutput getSelectProperty(Map<Long, Long> selectValeMap) {
        // Each selected value ID is tried as a root of itemDataVOMap and the first subtree that
        // resolves wins. For example, with selection {11, 22} and root 11 holding leaves 22 and
        // 23, the leaf 22 is returned. Values that are not roots give a null list and are skipped.
        GoodsItemDataOutput itemBean;
        for (Long key : selectValeMap.values()) {
            itemBean = getOutput(selectValeMap, itemDataVOMap.get(key));
            if (itemBean != null) {
                return itemBean;
            }
        }
        return null;
    }

    /**
     * Depth-first match. A node whose pvalueId is among the selected values is returned when it is
     * a leaf; otherwise its children are searched. If that search fails, the break moves on to the
     * next sibling. Nodes with a null pvalueId are skipped.
     */
    private GoodsItemDataOutput getOutput(Map<Long, Long> selectValeMap, List<GoodsItemDataOutput> list) {
        if (CollectionUtils.isNotEmpty(list)) {
            for (GoodsItemDataOutput itemBean : list) {
                Long pvalueId = itemBean.getPvalueId();
                if (pvalueId == null) {
                    continue;
                }
                List<GoodsItemDataOutput> items = itemBean.getItems();
                for (Long aLong : selectValeMap.values()) {
                    if (pvalueId.equals(aLong)) {
                        if (CollectionUtils.isEmpty(items)) {
                            return itemBean;
                        }
                        GoodsItemDataOutput childBean = getOutput(selectValeMap, items);
                        if (childBean != null) {
                            return childBean;
                        }
                        break;
                    }
                }
            }
        }
        return null;
    }


    /**
     * Sets each property value's stock to the sum over the SKUs that contain it. For example,
     * value 11 in SKU A with stock 3 and SKU B with stock 4 gets 7. It then fills skuStockMap.
     */
    private void handleProperty() {
        for (PropertyDataOutput property : properties) {
            List<PValueDataOutput> values = property.getValues();
            if (CollectionUtils.isEmpty(values)) {
                continue;
            }
            for (PValueDataOutput value : values) {
                Long valueId = value.getPvalueId();
                Map<String, Integer> cmap = new HashMap<>();
                int currentStock = 0;
                //计算当前属性的总库存，单属性
                for (GoodsItemDataOutput item : skuInfoList) {
                    List<Long> pvalueIds = item.getPvalueIds();
                    Long skuId = item.getSkuId();
                    int stock = item.getStock();
                    if (CollectionUtils.isEmpty(pvalueIds) || !pvalueIds.contains(valueId)) {
                        continue;
                    }
                    for (Long id : pvalueIds) {
                        if (valueId.equals(id)) {
                            currentStock += stock;
                        } else {
                            cmap.put(id + ":" + skuId, stock);
                        }
                    }
                }
                value.setStock(currentStock);
            }
        }
        //将SKU 转换成Map key:属性 ，value:Stock 用于判断所有属性库存组成的SKU是否有货
        for (GoodsItemDataOutput item : skuInfoList) {
            List<Long> pvalueIds = item.getPvalueIds();
            int stock = item.getStock();
            if (CollectionUtils.isEmpty(pvalueIds)) {
                continue;
            }
            StringBuffer key = new StringBuffer();
            for (int i = 0; i < pvalueIds.size(); i++) {
                key.append(pvalueIds.get(i));
                if (i != pvalueIds.size() - 1) {
                    key.append(":");
                }
            }
            skuStockMap.put(key.toString(), stock);
        }
    }

    /**
     * Same stock computation as handleProperty, but it also marks each value selected exactly when
     * the current SKU contains it. The caller guarantees currentSelectSku is non-null with value
     * IDs.
     */
    private void handleAndUpdateProperty() {
        List<Long> pvalueIds = currentSelectSku.getPvalueIds();
        for (PropertyDataOutput property : properties) {
            List<PValueDataOutput> values = property.getValues();
            if (CollectionUtils.isEmpty(values)) {
                continue;
            }
            for (PValueDataOutput value : values) {
                Long valueId = value.getPvalueId();
                boolean isSelected = isContainValueId(pvalueIds, valueId);
                value.setSelected(isSelected);
                Map<String, Integer> cmap = new HashMap<>();
                int currentStock = 0;
                //计算当前属性的总库存，单属性
                for (GoodsItemDataOutput item : skuInfoList) {
                    List<Long> pvalueIdList = item.getPvalueIds();
                    Long skuId = item.getSkuId();
                    int stock = item.getStock();
                    if (CollectionUtils.isEmpty(pvalueIdList) || !pvalueIdList.contains(valueId)) {
                        continue;
                    }
                    for (Long id : pvalueIdList) {
                        if (valueId.equals(id)) {
                            currentStock += stock;
                        } else {
                            cmap.put(id + ":" + skuId, stock);
                        }
                    }
                }
                value.setStock(currentStock);
            }
        }
        //将SKU 转换成Map key:属性 ，value:Stock 用于判断所有属性库存组成的SKU是否有货
        for (GoodsItemDataOutput item : skuInfoList) {
            List<Long> pvalueIdList = item.getPvalueIds();
            int stock = item.getStock();
            if (CollectionUtils.isEmpty(pvalueIdList)) {
                continue;
            }
            StringBuffer key = new StringBuffer();
            for (int i = 0; i < pvalueIdList.size(); i++) {
                key.append(pvalueIdList.get(i));
                if (i != pvalueIdList.size() - 1) {
                    key.append(":");
                }
            }
            skuStockMap.put(key.toString(), stock);
        }
    }

    /**
     * A null or empty ID list counts as not containing the value.
     */
    private boolean isContainValueId(List<Long> pvalueIds, Long valueId) {
        if (CollectionUtils.isEmpty(pvalueIds)) {
            return false;
        }
        return pvalueIds.contains(valueId);
    }

    /**
     * Flags every SKU whose ID equals currentSkuId and clears all the others, so stale selected
     * flags from the loaded data cannot win the later scan.
     */
    private void setCurrentSkuSelect(long currentSkuId) {
        for (GoodsItemDataOutput skuItem : skuInfoList) {
            Long skuId = skuItem.getSkuId();
            if (skuId != null && skuId == currentSkuId) {
                skuItem.setSelected(true);
            } else {
                skuItem.setSelected(false);
            }
        }
    }

    /**
     * The image is replaced only for a non-empty URL. When the market price is shown, the discount
     * text is the given label or else the computed percentage. For example, market 100 and price
     * 80 give (100 - 80) / 100 = 0.20, then 20.00, rounded to "-20%".
     */
    private void setInitData(String imageUrl, BigDecimal price, BigDecimal marketPrice, String discount, BigDecimal grouponprice, String groupLabel, String skuName, BigDecimal savePrice) {
        if (StringUtils.isNotEmpty(imageUrl)) {
            currentImg = imageUrl;
            GlideUtils.into(context, goodsImage, imageUrl);
        }
        priceView.setText(PayUtils.getPrice(price));
        if (PayUtils.isShowMarketPrice(price, marketPrice)) {
            marketPriceView.setVisibility(View.VISIBLE);
            marketView.setVisibility(View.VISIBLE);
            discountView.setVisibility(View.VISIBLE);
            marketPriceView.setText(PayUtils.getPrice(marketPrice));
            if (StringUtils.isNotEmpty(discount)) {
                discountView.setText(discount);
            } else {
                BigDecimal discountBig = marketPrice.subtract(price).divide(marketPrice, 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).setScale(0, BigDecimal.ROUND_HALF_UP);
                discountView.setText("-" + discountBig.toString() + "%");
            }
            marketPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            marketPriceView.getPaint().setAntiAlias(true);
        } else {
            marketPriceView.setVisibility(View.GONE);
            marketView.setVisibility(View.GONE);
            discountView.setVisibility(View.GONE);
        }
        // A positive saving replaces the market label and discount badge with the "save" text,
        // while the struck-through market price stays visible.
        if(savePrice != null && savePrice.compareTo(new BigDecimal(0)) > 0){
            tvSaveMoney.setVisibility(View.VISIBLE);
            marketView.setVisibility(View.GONE);
            discountView.setVisibility(View.GONE);
            tvSaveMoney.setText(context.getString(R.string.save2) + " " + PayUtils.getPrice(savePrice));
        } else {
            tvSaveMoney.setVisibility(View.GONE);
        }
        skuNameView.setText(skuName);
        // Gives goodsDataVO the image shown when it has none of its own.
        if (goodsDataVO != null && TextUtils.isEmpty(goodsDataVO.getImgUrl())) {
            goodsDataVO.setImgUrl(currentImg);
        }
    }

    /**
     * 修改按钮可点击状态
     *
     * @param focusable
     */
    private void buttonFocusable(boolean focusable) {
        // Enabled state and background change together, so the button's look always follows
        // whether it can be tapped.
        if (focusable) {
            continueButton.setEnabled(true);
            continueButton.setBackgroundResource(R.drawable.corner_f3b847_8);
        } else {
            continueButton.setEnabled(false);
            continueButton.setBackground(context.getResources().getDrawable(R.drawable.corner_999999_20));
        }
    }

    /**
     * Sets the SKU's wholesale price from the first tier whose inclusive range holds num. With
     * tiers 1-9 at 5.00 and 10-99 at 4.00, num 12 gives 4.00 and num 100 falls back to the SKU
     * price. A SKU with no tiers is left untouched.
     */
    private void updateFinalPrice(int num, GoodsItemDataOutput sku) {
        List<GradientPriceOutput> gradientPrices = sku.getGradientPrices();
        if (CollectionUtils.isEmpty(gradientPrices)) {
            return;
        }
        for (GradientPriceOutput gradientPrice : gradientPrices) {
            int minLimit = gradientPrice.getMinLimit();
            int maxLimit = gradientPrice.getMaxLimit();
            if (num >= minLimit && num <= maxLimit) {
                sku.setWholesalePrice(gradientPrice.getPrice());
                return;
            }
        }
        sku.setWholesalePrice(sku.getPrice());

    }

    /**
     * Ignores null or 0, looks up the property that owns the value, then makes that value the only
     * selected one in properties with that ID.
     */
    private void updateSelectStatus(Long valueId, List<PropertyDataOutput> properties) {
        if (valueId == null || valueId == 0) {
            return;
        }
        long selectPropertyId = getSelectPropertyId(valueId, properties);
        for (PropertyDataOutput property : properties) {
            if (property.getPropertyId() == selectPropertyId) {
                setSelectValueStatus(valueId, property);
            }
        }
    }

    /**
     * Returns the first property whose values include valueId, or 0 when none does.
     */
    private long getSelectPropertyId(long valueId, List<PropertyDataOutput> properties) {
        for (PropertyDataOutput property : properties) {
            List<PValueDataOutput> values = property.getValues();
            if (CollectionUtils.isEmpty(values)) {
                continue;
            }
            for (PValueDataOutput pValueDataOutput : values) {
                if (pValueDataOutput.getPvalueId() == valueId) {
                    return property.getPropertyId();
                }
            }
        }
        return 0;
    }

    /**
     * Radio-style: the matching value becomes selected and every other value in the property is
     * cleared. A null property or empty value list changes nothing.
     */
    private void setSelectValueStatus(long valueId, PropertyDataOutput property) {
        if (property != null) {
            List<PValueDataOutput> values = property.getValues();
            if (CollectionUtils.isEmpty(values)) {
                return;
            }
            for (PValueDataOutput value : values) {
                value.setSelected(value.getPvalueId() == valueId);
            }
        }

    }

    /**
     * Holds one callback; a later call replaces it. It runs only after the server confirms the
     * change.
     */
    public void addSuccessCallback(SuccessCallback successCallback) {
        this.successCallback = successCallback;
    }

    /**
     * The request carries the cart line's own invoke chain and cart ID together with the newly
     * chosen SKU ID.
     */
    private void modifySkuData(long skuId, String goodsId, long cartId, String invokeChain) {
        ModifySkuDataInput input = new ModifySkuDataInput();
        input.setCartId(cartId);
        input.setGoodsId(goodsId);
        input.setSkuId(skuId);
        input.setInvokeChain(invokeChain);

        API.modifySkuData(context, input, new ResponseListener<JsonResponse<Boolean>>() {
            @Override
            public void onSuccess(JsonResponse<Boolean> response) {
                // The callback fires only for a non-null response whose data is true.
                if (response != null && response.getData() && successCallback != null) {
                    successCallback.callback();
                }
            }
        });
    }

    /**
     * Centers the toast and inflates the add-to-cart layout; the subtitle is shown only when the
     * order info carries coupon tips.
     */
    private void showCustomToast(GoodsOrderInfoOutput goodsOrderInfoOutput) {
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        @SuppressLint("InflateParams") View toastView = LayoutInflater.from(context).inflate(R.layout.toast_custom_add_cart_view, null);
        TextView tvSubtitle = toastView.findViewById(R.id.tv_subtitle);
        if(TextUtils.isEmpty(goodsOrderInfoOutput.getAddCartCouponTips())){
            tvSubtitle.setVisibility(View.GONE);
        }else {
            tvSubtitle.setVisibility(View.VISIBLE);
            tvSubtitle.setText(goodsOrderInfoOutput.getAddCartCouponTips());
        }
        ToastUtils.showCustomAddCartToast(toastView);
    }

}

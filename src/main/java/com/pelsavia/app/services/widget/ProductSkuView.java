/*
 * Builds a vertical stack of property pickers from a product's property and SKU data and keeps
 * them in step as the selection changes. setData stores the inputs and calls createPropertyView,
 * which rebuilds every child. The first property, when every one of its values has images, gets an
 * image picker whose kind depends on a config version; every other property gets a
 * ProductSinglePropertyView whose tag adapter is kept in tagAdapterMap under its global property
 * id. All children share the caller's skuStockMap and currentSelectPropertyMap, so when one child
 * changes the selection the others are told to redraw. Preview taps log an analytics event and
 * then open a preview screen for that property's SKUs or images.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.pelsavia.app.api.output.GoodsBaseInfoOutput;
import com.pelsavia.app.api.output.GoodsSkuOutput;
import com.pelsavia.app.api.output.ImageBaseInfo;
import com.pelsavia.app.api.output.PropertyChildOutput;
import com.pelsavia.app.api.output.SinglePropertyOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.callback.SkuPreviewListener;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.LoadConfigManager;
import com.pelsavia.app.services.utils.PropertyPreviewUtils;
import com.pelsavia.app.services.widget.adapter.SinglePropertyBigImageAdapter;
import com.pelsavia.app.services.widget.adapter.SinglePropertyValueAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductSkuView extends LinearLayout {

    private List<SinglePropertyOutput> propertyInfos;
    private List<GoodsSkuOutput> skuInfos;
    private String preName;
    private GoodsBaseInfoOutput goodsBaseInfoOutput;
    private Map<String, Integer> skuStockMap;
    private Map<Long, Long> currentSelectPropertyMap;
    /**
     * Holds the tag adapters of the text pickers, keyed by global property id, so that pickers
     * other than the one that changed can be redrawn.
     */
    private Map<Long, SinglePropertyValueAdapter> tagAdapterMap = new HashMap<>();
    /**
     * When true, image taps open the property preview dialog; when false, they open a plain photo
     * preview.
     */
    private boolean isShowPreviewSku = true;

    private SelectCallback<PropertyChildOutput> selectCallback;

    private SinglePropertyBigImageAdapter singlePropertyBigImageAdapter;

    /**
     * The new-style image picker, kept so the preview dialog's callback can push a selection back
     * into it; it is null when no such picker was built.
     */
    private ProductSinglePropertyBigImageNewView tempProductSinglePropertyBigImageNewView;

    public ProductSkuView(Context context) {
        this(context, null);
    }

    public ProductSkuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductSkuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.WHITE);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * This and analysePreviewBig build the same parameters and differ only in the event they send;
     * the goods id is left out when there is no base info.
     */
    private void analysePreview() {
        Map<String, Object> params = new HashMap<>();
        if (goodsBaseInfoOutput != null) {
            params.put("goods_id", goodsBaseInfoOutput.getGoodsId());
        }

        params.put("pre", preName);
        params.put("gdVersion", 2);
        HashMap<String, Object> pramsMap = new HashMap<>();
        pramsMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(getContext(), AnalyseSPMEnums.CLICK_GD_WINDOW_EXPANSION, pramsMap);
    }

    private void analysePreviewBig() {
        Map<String, Object> params = new HashMap<>();
        if (goodsBaseInfoOutput != null) {
            params.put("goods_id", goodsBaseInfoOutput.getGoodsId());
        }

        params.put("pre", preName);
        params.put("gdVersion", 2);
        HashMap<String, Object> pramsMap = new HashMap<>();
        pramsMap.put("params", params);
       AnalyseManager.getInstance().afAnalyse(getContext(), AnalyseSPMEnums.CLICK_GD_WINDOW_BIG_IMAGE, pramsMap);
    }

    private void createPropertyView() {
        // Clears old children, adapters and image-picker references so that nothing from an
        // earlier setData call remains.
        removeAllViews();
        tagAdapterMap.clear();
        singlePropertyBigImageAdapter = null;
        tempProductSinglePropertyBigImageNewView = null;
        if (CollectionUtils.isEmpty(propertyInfos)) {
            return;
        }

        for (SinglePropertyOutput item : propertyInfos) {
            // Only the first property can use an image picker, and only when isContainImageUrl
            // holds for its values.
            if (propertyInfos.indexOf(item) == 0 && isContainImageUrl(item.getPropertyDetailInfos())) {
                // A config version of 0 selects the older image picker; any other value selects
                // the new one.
                if(LoadConfigManager.getInstance().getQuickAddCartVersion() == 0) {
                    ProductSinglePropertyBigImageView productSinglePropertyBigImageView = new ProductSinglePropertyBigImageView(getContext(), item, skuStockMap, currentSelectPropertyMap,
                            new SkuPreviewListener() {
                                @Override
                                public void onClick(int position) {
                                    analysePreview();
                                    boolean isPresale = false;
                                    if (goodsBaseInfoOutput.getGoodsPriceInfo() != null) {
                                        isPresale = goodsBaseInfoOutput.getGoodsPriceInfo().isPresale();
                                    }
                                    // Produces one SKU per value of this property while keeping
                                    // the other current selections, so the preview can page
                                    // through them.
                                    List<GoodsSkuOutput> goodsSkuOutputs = getCurrentPropertySkuList(item.getPropertyDetailInfos(), item.getGlobalPropertyId());
                                    ActivityManager.productSkuPropertyBigImagePreviewActivity(isPresale, String.valueOf(goodsBaseInfoOutput.getGoodsId()),
                                            goodsBaseInfoOutput.getGoodsName(), preName, item.getPropertyDetailInfos(), position, goodsSkuOutputs,goodsBaseInfoOutput.getProductType());
                                }
                            });
                    productSinglePropertyBigImageView.setSelectCallback(new SelectCallback<PropertyChildOutput>() {
                        @Override
                        public void select(PropertyChildOutput selectItem) {
                            if (selectCallback != null) {
                                selectCallback.select(selectItem);
                            }

                            // A change in the image picker redraws every text picker, since stock
                            // or availability there may depend on the new selection.
                            for (SinglePropertyValueAdapter adapter : tagAdapterMap.values()) {
                                adapter.notifyDataChanged();
                            }
                        }
                    });

                    singlePropertyBigImageAdapter = productSinglePropertyBigImageView.getPropertyBigImageAdapter();
                    addView(productSinglePropertyBigImageView);
                }else{
                    tempProductSinglePropertyBigImageNewView = new ProductSinglePropertyBigImageNewView(getContext(), item, skuStockMap, currentSelectPropertyMap,
                            new SkuPreviewListener() {
                                @Override
                                public void onClick(int position) {
                                    analysePreviewBig();
                                    boolean isPresale = false;
                                    if (goodsBaseInfoOutput.getGoodsPriceInfo() != null) {
                                        isPresale = goodsBaseInfoOutput.getGoodsPriceInfo().isPresale();
                                    }

                                    int pos = 0;
                                    // If no preview images can be built, the tap is ignored and no
                                    // screen opens.
                                    List<ImageBaseInfo> imageBaseInfoList = PropertyPreviewUtils.getFullImageBase(item, goodsBaseInfoOutput, currentSelectPropertyMap);
                                    if (CollectionUtils.isEmpty(imageBaseInfoList)) {
                                        return;
                                    }

                                    // Maps the tapped tab to the first image with that tab index.
                                    // For example, tab indexes 0, 0, 1, 2 with a tap at 1 give pos
                                    // 2. If nothing matches, pos stays 0.
                                    for (int i = 0; i < imageBaseInfoList.size(); i++) {
                                        if (imageBaseInfoList.get(i).getTabIndex() == position) {
                                            pos = i;
                                            break;
                                        }
                                    }

                                    if (isShowPreviewSku) {
                                        // The dialog returns a value index. Indexes outside the
                                        // value list are ignored, and a valid one is applied to
                                        // the image picker, but only when an outer selectCallback
                                        // is set.
                                        ActivityManager.productDialogPropertyPreviewActivity(new SelectCallback<Integer>() {
                                            @Override
                                            public void select(Integer integer) {
                                                if(selectCallback != null){
                                                    if (CollectionUtils.isEmpty(item.getPropertyDetailInfos()) || item.getPropertyDetailInfos().size() <= integer) {
                                                        return;
                                                    }
                                                    PropertyChildOutput select = item.getPropertyDetailInfos().get(integer);
                                                    if(select != null){
                                                        tempProductSinglePropertyBigImageNewView.setUpdateSelectStaus(select,integer);
                                                    }
                                                }
                                            }
                                        },isPresale, String.valueOf(goodsBaseInfoOutput.getGoodsId()),
                                                goodsBaseInfoOutput.getGoodsName(), preName, imageBaseInfoList, pos,0,goodsBaseInfoOutput.getProductType());
                                    } else {
                                        // The cast holds because getSkuImageList builds an
                                        // ArrayList.
                                        ActivityManager.photoPreview(pos, (ArrayList<String>) getSkuImageList(imageBaseInfoList));
                                    }
                                }
                            });
                    tempProductSinglePropertyBigImageNewView.setSelectCallback(new SelectCallback<PropertyChildOutput>() {
                        @Override
                        public void select(PropertyChildOutput selectItem) {
                            if (selectCallback != null) {
                                selectCallback.select(selectItem);
                            }

                            for (SinglePropertyValueAdapter adapter : tagAdapterMap.values()) {
                                adapter.notifyDataChanged();
                            }
                        }
                    });

                    addView(tempProductSinglePropertyBigImageNewView);
                }
            } else {
                ProductSinglePropertyView productSinglePropertyView = new ProductSinglePropertyView(getContext(), item, skuStockMap, currentSelectPropertyMap);
                productSinglePropertyView.setSelectCallback(new SelectCallback<PropertyChildOutput>() {
                    @Override
                    public void select(PropertyChildOutput selectItem) {
                        if (selectCallback != null) {
                            selectCallback.select(selectItem);
                        }

                        // Skips this property's own adapter, which ProductSinglePropertyView has
                        // already redrawn after the click.
                        for (Long key : tagAdapterMap.keySet()) {
                            SinglePropertyValueAdapter adapter = tagAdapterMap.get(key);
                            if (key.longValue() != item.getGlobalPropertyId()) {
                                adapter.notifyDataChanged();
                            }
                        }

                        // The older image picker, if present, is refreshed too, so its images
                        // reflect the new selection.
                        if (singlePropertyBigImageAdapter != null) {
                            singlePropertyBigImageAdapter.notifyDataSetChanged();
                        }

                    }
                });

                // The closures look up tagAdapterMap when clicked, not when created, so adapters
                // added later in this loop are also refreshed.
                tagAdapterMap.put(item.getGlobalPropertyId(), productSinglePropertyView.getTagAdapter());
                addView(productSinglePropertyView);
            }
        }
    }

    /**
     * For each value, puts that value into a copy of the current selection and looks up the
     * matching SKU; the copy leaves the shared map unchanged. Values with no matching SKU are
     * skipped, so the result can be shorter than the value list. For example, selection {color:
     * red, size: M} with size values S, M, L tries {red, S}, {red, M} and {red, L}.
     */
    private List<GoodsSkuOutput> getCurrentPropertySkuList(List<PropertyChildOutput> propertyChildOutputs, Long propertyId){
        List<GoodsSkuOutput> goodsSkuOutputList = new ArrayList<>();
        Map<Long, Long> copy = new HashMap<>(currentSelectPropertyMap);
        for (PropertyChildOutput output : propertyChildOutputs){
            copy.put(propertyId, output.getPropertyId());
            GoodsSkuOutput item = getCurrentSelectSku(copy);
            if (item != null) {
                goodsSkuOutputList.add(item);
            }
        }

        return goodsSkuOutputList;
    }

    // Returns the first SKU whose property values are all among the selected values.
    private GoodsSkuOutput getCurrentSelectSku(Map<Long, Long> currentSelectPropertyMap) {
        if (CollectionUtils.isEmpty(skuInfos)) {
            return null;
        }
        List<Long> skuPropertyInfos;
        for (GoodsSkuOutput item : skuInfos) {
            skuPropertyInfos = item.getSkuPropertyInfos();
            if (CollectionUtils.isEmpty(skuPropertyInfos)) {
                continue;
            }

            // Uses containsValue, so a value counts whatever property id it is stored under, and
            // extra selections do not block a match. For example, SKU values [10, 20] match the
            // map {1: 10, 2: 20, 3: 30}.
            int matchCount = 0;
            for (Long pro : skuPropertyInfos) {
                if (currentSelectPropertyMap.containsValue(pro)) {
                    matchCount++;
                }
            }

            // The first match in skuInfos order is returned.
            if (matchCount == skuPropertyInfos.size()) {
                return item;
            }
        }

        return null;
    }

    private List<String> getSkuImageList(List<ImageBaseInfo> imageBaseInfoList) {
        List<String> res = new ArrayList<>();
        for (ImageBaseInfo item : imageBaseInfoList) {
            res.add(item.getUrl());
        }
        return res;
    }

    /**
     * Returns true only for a non-empty list in which every value has at least one image; a single
     * value without images sends the property to the text picker.
     */
    private boolean isContainImageUrl(List<PropertyChildOutput> infoOutputs) {
        if (CollectionUtils.isEmpty(infoOutputs)) {
            return false;
        }

        for (PropertyChildOutput output : infoOutputs) {
            if (CollectionUtils.isEmpty(output.getImages())) {
                return false;
            }
        }

        return true;
    }

    public ProductSinglePropertyBigImageNewView  getTempProductSinglePropertyBigImageNewView(){
        return tempProductSinglePropertyBigImageNewView;
    }

    /**
     * Reads the SKU and property lists from goodsBaseInfoOutput, so it must be non-null. Each call
     * rebuilds all child views from scratch.
     */
    public void setData(String preName, GoodsBaseInfoOutput goodsBaseInfoOutput, Map<String, Integer> skuStockMap,
                        Map<Long, Long> currentSelectPropertyMap, SelectCallback<PropertyChildOutput> selectCallback) {
        this.preName = preName;
        this.goodsBaseInfoOutput = goodsBaseInfoOutput;
        this.skuInfos = goodsBaseInfoOutput.getSkuInfos();
        this.propertyInfos = goodsBaseInfoOutput.getPropertyInfos();
        this.skuStockMap = skuStockMap;
        this.currentSelectPropertyMap = currentSelectPropertyMap;
        this.selectCallback = selectCallback;
        createPropertyView();
    }

    /**
     * This flag is read at tap time, so changing it takes effect on views that are already built
     * without rebuilding them.
     */
    public void setIsShowPreviewSku(boolean isShowPreviewSku) {
        this.isShowPreviewSku = isShowPreviewSku;
    }
}

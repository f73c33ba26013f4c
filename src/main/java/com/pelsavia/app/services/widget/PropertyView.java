/*
 * Builds the whole property picker for one product: one row per property, all writing into one
 * selectValueMap of property id to chosen value id and one shared selectValueVO.
 * initPropertyItemArray clears the old rows, adds a PropertyValueBigView for the first property
 * when every one of its values has an image, and adds a PropertyValueView for each other property
 * with values. When a value is chosen, the row's callback tells propertyDataListener and hands the
 * chosen property id and the SKU stock map to the other rows' adapters, which re-render to grey
 * out combinations with no stock. A preview tap on the image row resolves SKUs through
 * itemDataVOMap, a tree of items keyed by value id, to open a SKU preview or a photo preview.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.pelsavia.app.api.output.GoodsItemDataOutput;
import com.pelsavia.app.api.output.PValueDataOutput;
import com.pelsavia.app.api.output.PropertyDataOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.services.callback.PropertyDataListener;
import com.pelsavia.app.services.callback.PropertyTagCallback;
import com.pelsavia.app.services.callback.SkuPreviewListener;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.widget.adapter.PropertyBigImageAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PropertyView extends LinearLayout {
    private Context context;
    private Map<Long, Long> selectValueMap = new HashMap<>();
    /**
     * One value object passed to every row; rows copy the chosen value's image URL into it.
     */
    private PValueDataOutput selectValueVO = new PValueDataOutput();
    private PropertyBigImageAdapter propertyBigImageAdapter;
    private PropertyDataListener<PValueDataOutput> propertyDataListener;
    /**
     * Adapters of the plain rows keyed by property id; the image row is kept apart in
     * propertyBigImageAdapter.
     */
    Map<Long, PropertyValueView.TagViewAdapter> valueViewMap = new HashMap<>();

    private String goodsId;
    private String goodsName;
    private String preName;
    private boolean isPreSale;
    private boolean isShowPreviewSku = true;

    /**
     * Written with the property id of the last value chosen in the image row.
     */
    private long bigImagePropertyId;

    /**
     * Value id to the items under it; each item has a value id and may hold child items, and
     * getOutput ends its search at a matching item with no children.
     */
    private Map<Long, List<GoodsItemDataOutput>> itemDataVOMap;

    public PropertyView(Context context) {
        this(context, null);
    }

    public PropertyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setBackgroundColor(Color.WHITE);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Sends the window-expansion click event with goods id and pre name nested under "params".
     */
    private void analysePreview() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("goods_id", goodsId);
        paramMap.put("pre", preName);
        HashMap<String, Object> params = new HashMap<>();
        params.put("params", paramMap);
        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_GD_WINDOW_EXPANSION, params);
    }

    /**
     * Returns the live map, not a copy, so callers see later choices and their edits reach every
     * row.
     */
    public Map<Long, Long> getSelectValeMap() {
        return selectValueMap;
    }

    public void initPropertyItemArray(List<PropertyDataOutput> list, Map<String, Integer> skuStockMap, Map<Long, List<GoodsItemDataOutput>> itemDataVOMap) {
        // A null or empty list leaves the current rows untouched.
        if (!CollectionUtils.isEmpty(list)) {
            this.itemDataVOMap = itemDataVOMap;
            // Rows, adapters and the image adapter are all reset so the new rows start with no
            // links to the previous set.
            removeAllViews();
            valueViewMap.clear();
            propertyBigImageAdapter = null;
            for (PropertyDataOutput propertyCategory : list) {
                List<PValueDataOutput> propertyValues = propertyCategory.getValues();
                if (CollectionUtils.isEmpty(propertyValues)) {
                    continue;
                }
                String propertyName = propertyCategory.getPropertyName();
                String propertyNameEN = propertyCategory.getPropertyNameEN();
                Long id = propertyCategory.getPropertyId();

                // Stamps the property id on every value, since tag clicks key selectValueMap by
                // it.
                for (PValueDataOutput valueDataVO : propertyValues) {
                    valueDataVO.setPropertyId(id);
                }
                // Only the first entry of list can become the image row; if it has no values it is
                // skipped and every row is plain.
                int index = list.indexOf(propertyCategory);
                if (index == 0 && isContainImageUrl(propertyValues)) {
                    // list.size() is passed as the number of properties a full SKU has, counting
                    // any properties that were skipped.
                    PropertyValueBigView bigTagView = new PropertyValueBigView(context, selectValueMap, selectValueVO, list.size(), propertyValues, goodsId, new SkuPreviewListener() {
                        @Override
                        public void onClick(int position) {
                            analysePreview();
                            // Resolved at tap time, so it reflects the current choices in the
                            // other properties.
                            List<GoodsItemDataOutput> currentPropertySkuList = getCurrentPropertySkuList(propertyValues, propertyCategory.getPropertyId());
                            if (isShowPreviewSku) {
                                ActivityManager.skuPropertyPreviewActivity(isPreSale, goodsId, goodsName, preName, propertyValues, position, currentPropertySkuList);
                            } else {
                                List<String> skuImage = getPropertyImageList(propertyValues, propertyCategory.getPropertyId());
                                // The cast holds because getPropertyImageList always builds an
                                // ArrayList.
                                ActivityManager.photoPreview(position, (ArrayList<String>) skuImage);
                            }
                        }
                    });
                    // Kept so the plain rows can refresh the image row's stock state.
                    propertyBigImageAdapter = bigTagView.getPropertyBigImageAdapter();
                    bigTagView.setTitle(propertyName, propertyNameEN);
                    bigTagView.setItemList(new PropertyTagCallback<PValueDataOutput>() {
                        @Override
                        public void callback(PValueDataOutput value, int position) {
                            if (value != null) {
                                if (propertyDataListener != null) {
                                    propertyDataListener.setData(value);
                                }
                                Long _itemId = value.getPropertyId();
                                bigImagePropertyId = _itemId;
                                // Every plain row other than the tapped property's is told which
                                // property changed and re-rendered against the stock map.
                                Set<Long> _itemIds = valueViewMap.keySet();
                                Iterator<Long> _itemIterator = _itemIds.iterator();
                                while (_itemIterator.hasNext()) {
                                    Long valueItemId = _itemIterator.next();
                                    PropertyValueView.TagViewAdapter _tagViewAdapter = valueViewMap.get(valueItemId);
                                    if (!valueItemId.equals(_itemId) && _tagViewAdapter != null) {
                                        _tagViewAdapter.setSelectPropertyId(_itemId);
                                        _tagViewAdapter.setStockMap(skuStockMap);
                                        _tagViewAdapter.notifyDataChanged();
                                    }
                                }
                            }
                        }
                    });
                    addView(bigTagView);
                } else {
                    PropertyValueView tagView = new PropertyValueView(context, selectValueMap, selectValueVO, list.size());
                    tagView.setTitle(propertyName, propertyNameEN);
                    PropertyValueView.TagViewAdapter itemAdapter = tagView.setItemList(propertyValues, new PropertyTagCallback<PValueDataOutput>() {
                        @Override
                        public void callback(PValueDataOutput value, int position) {
                            if (value != null) {
                                if (propertyDataListener != null) {
                                    propertyDataListener.setData(value);
                                }
                                Long _itemId = value.getPropertyId();
                                Set<Long> _itemIds = valueViewMap.keySet();
                                Iterator<Long> _itemIterator = _itemIds.iterator();
                                while (_itemIterator.hasNext()) {
                                    Long valueItemId = _itemIterator.next();
                                    PropertyValueView.TagViewAdapter _tagViewAdapter = valueViewMap.get(valueItemId);
                                    if (!valueItemId.equals(_itemId) && _tagViewAdapter != null) {
                                        _tagViewAdapter.setSelectPropertyId(_itemId);
                                        _tagViewAdapter.setStockMap(skuStockMap);
                                        _tagViewAdapter.notifyDataChanged();
                                    }
                                }
                                // The image row is not in valueViewMap, so it gets the same update
                                // here.
                                if (propertyBigImageAdapter != null) {
                                    propertyBigImageAdapter.setSelectPropertyId(_itemId);
                                    propertyBigImageAdapter.setStockMap(skuStockMap);
                                    propertyBigImageAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    });
                    // Rows without a property id are shown but not registered, so other rows never
                    // refresh them.
                    if (id != null) {
                        if (itemAdapter != null) {
                            valueViewMap.put(id, itemAdapter);
                        }
                    }
                    addView(tagView);
                }
            }
        }
    }

    /**
     * For each value of the given property, substitutes it into a copy of the current choices and
     * keeps the SKU found; values with no SKU are left out, so the result can be shorter than
     * propertyValues.
     */
    private List<GoodsItemDataOutput> getCurrentPropertySkuList(List<PValueDataOutput> propertyValues, Long propertyId) {
        List<GoodsItemDataOutput> goodsItemDataOutputs = new ArrayList<>();
        // A copy, so the trial substitutions never change the real selection.
        Map<Long, Long> selectMap = new HashMap<>(selectValueMap);
        for (PValueDataOutput propertyValue : propertyValues) {
            selectMap.put(propertyId, propertyValue.getPvalueId());
            GoodsItemDataOutput goodsItemDataOutput = getSelectProperty(selectMap);
            if (goodsItemDataOutput != null) {
                goodsItemDataOutputs.add(goodsItemDataOutput);
            }
        }
        return goodsItemDataOutputs;
    }

    /**
     * One image per value of the given property, in the same order as propertyValues: the image
     * of the matching SKU, or the value's own URL when no SKU matches.
     */
    private List<String> getPropertyImageList(List<PValueDataOutput> propertyValues, Long propertyId) {
        List<String> imageList = new ArrayList<>();
        // Copied for the same reason as in getCurrentPropertySkuList.
        Map<Long, Long> selectMap = new HashMap<>(selectValueMap);
        for (PValueDataOutput propertyValue : propertyValues) {
            selectMap.put(propertyId, propertyValue.getPvalueId());
            GoodsItemDataOutput goodsItemDataOutput = getSelectProperty(selectMap);
            imageList.add(goodsItemDataOutput != null ? goodsItemDataOutput.getImg() : propertyValue.getUrl());
        }
        return imageList;
    }

    /**
     * True only if every value has a non-empty URL; one missing image makes the property a plain
     * row.
     */
    private boolean isContainImageUrl(List<PValueDataOutput> propertyValues) {
        for (PValueDataOutput valueDataVO : propertyValues) {
            if (TextUtils.isEmpty(valueDataVO.getUrl())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Tries the item tree under each chosen value id in the map's iteration order and returns the
     * first SKU found, or null. Needs itemDataVOMap from initPropertyItemArray; a chosen id absent
     * from it gives a null list, which getOutput treats as no match.
     */
    private GoodsItemDataOutput getSelectProperty(Map<Long, Long> selectValueMap) {
        Collection<Long> ids = selectValueMap.values();
        for (Long select : ids) {
            List<GoodsItemDataOutput> itemDataVOS = itemDataVOMap.get(select);
            GoodsItemDataOutput goodsItemDataVO = getOutput(selectValueMap, itemDataVOS);
            if (goodsItemDataVO != null) {
                return goodsItemDataVO;
            }
        }
        return null;
    }

    /**
     * Depth-first search: an item counts only if its value id is among the chosen ids; a matching
     * item with no children is the answer, otherwise the search goes into its children and moves
     * on to the next sibling if nothing matches there. Example: choices {10, 20} and item 10 with
     * children 21 and 20 skip 21 and return 20. Items with a null value id are skipped.
     */
    private GoodsItemDataOutput getOutput(Map<Long, Long> selectValueMap, List<GoodsItemDataOutput> itemDataVOS) {
        if (CollectionUtils.isNotEmpty(itemDataVOS)) {
            for (GoodsItemDataOutput itemDataVO : itemDataVOS) {
                Long propertyValueId = itemDataVO.getPvalueId();
                if (propertyValueId == null) {
                    continue;
                }
                List<GoodsItemDataOutput> dataVOList = itemDataVO.getItems();
                Collection<Long> proIds = selectValueMap.values();
                boolean matched = false;
                for (Long proId : proIds) {
                    if (propertyValueId.equals(proId)) {
                        matched = true;
                        break;
                    }
                }
                if (!matched) {
                    continue;
                }
                if (CollectionUtils.isEmpty(dataVOList)) {
                    return itemDataVO;
                }
                GoodsItemDataOutput itemDataVO1 = getOutput(selectValueMap, dataVOList);
                if (itemDataVO1 != null) {
                    return itemDataVO1;
                }
            }
        }
        return null;
    }

    public PValueDataOutput getSelectValueVO() {
        return selectValueVO;
    }


    /**
     * goodsId reaches the image row only when rows are built, so call this before
     * initPropertyItemArray; the other fields are read at tap time.
     */
    public void setGoodsId(String goodsId, String goodsName, String preName, boolean isPreSale) {
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.preName = preName;
        this.isPreSale = isPreSale;
    }

    /**
     * Read at each preview tap: true opens the SKU preview, false the plain photo preview.
     */
    public void setIsShowPreviewSku(boolean isShowPreviewSku) {
        this.isShowPreviewSku = isShowPreviewSku;
    }

    /**
     * Read at each value tap, so it can be set before or after the rows are built.
     */
    public void setSelectClickListener(PropertyDataListener<PValueDataOutput> propertyDataListener) {
        this.propertyDataListener = propertyDataListener;
    }
}

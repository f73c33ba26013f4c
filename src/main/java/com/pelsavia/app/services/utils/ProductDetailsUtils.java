/*
 * Fills derived fields on a loaded product-detail model in place. It builds the image and value
 * lists for property choices, builds a flat SKU list when none was sent, and sets the selected
 * flag on property values used by selected SKUs. setProductDetailsData runs these steps in that
 * order and relies on getSkuInfo to flatten the nested item tree. The flattened list is what the
 * selection step then reads.
 */
package com.pelsavia.app.services.utils;

import com.pelsavia.app.api.output.GoodsDetailsOutput;
import com.pelsavia.app.api.output.GoodsItemDataOutput;
import com.pelsavia.app.api.output.PValueDataOutput;
import com.pelsavia.app.api.output.ProductDetailPropertyOutput;
import com.pelsavia.app.api.output.PropertyDataOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailsUtils {

    /**
     * Depth-first walk that appends only leaf items, those with no children, to mSkuInfoVOList and
     * returns that same list; parents are never added. For A with children B and C, and C with
     * child D, the result is [B, D].
     */
    private static List<GoodsItemDataOutput> getSkuInfo(List<GoodsItemDataOutput> mSkuInfoVOList, List<GoodsItemDataOutput> skuInfoVOList) {
        if (CollectionUtils.isEmpty(skuInfoVOList)) {
            return mSkuInfoVOList;
        }
        for (GoodsItemDataOutput item : skuInfoVOList) {
            List<GoodsItemDataOutput> items = item.getItems();
            if (CollectionUtils.isEmpty(items)) {
                mSkuInfoVOList.add(item);
            } else {
                getSkuInfo(mSkuInfoVOList, items);
            }
        }
        return mSkuInfoVOList;
    }

    /**
     * The model must not be null. The first property always sets the first property name and, if
     * it has values, supplies the value list. Image URLs are taken from the first property that
     * has any.
     */
    public static void setProductDetailsData(GoodsDetailsOutput goodsDetailsVO) {
        List<PropertyDataOutput> properties = goodsDetailsVO.getProperties();
        if (CollectionUtils.isNotEmpty(properties)) {
            List<ProductDetailPropertyOutput> mPropertyImageList = new ArrayList<>();
            List<ProductDetailPropertyOutput> mPropertyValueList = new ArrayList<>();
            for (int i = 0; i < properties.size(); i++) {
                PropertyDataOutput goodsInfoProperty = properties.get(i);
                List<PValueDataOutput> values = goodsInfoProperty.getValues();
                boolean putValue = false;
                if (i == 0) {
                    putValue = true;
                    goodsDetailsVO.setFirstPropertyName(goodsInfoProperty.getPropertyName());
                }
                if (CollectionUtils.isEmpty(values)) {
                    continue;
                }
                // Checked at the start of each later property, so once a property has given an
                // image the loop stops, keeping all of that property's images. Properties after
                // the first add images only, never values.
                if (CollectionUtils.isNotEmpty(mPropertyImageList)) {
                    break;
                }

                for (PValueDataOutput value : values) {
                    String url = value.getUrl();
                    if (StringUtils.isNotEmpty(url)) {
                        ProductDetailPropertyOutput imageBean = new ProductDetailPropertyOutput();
                        imageBean.setValue(url);
                        imageBean.setPvalueId(value.getPvalueId());
                        mPropertyImageList.add(imageBean);
                    }
                    if (putValue) {
                        ProductDetailPropertyOutput valueBean = new ProductDetailPropertyOutput();
                        valueBean.setValue(value.getValue());
                        valueBean.setPvalueId(value.getPvalueId());
                        mPropertyValueList.add(valueBean);
                    }
                }
            }
            // Both lists are set, possibly empty, whenever properties exist.
            goodsDetailsVO.setPropertyImageList(mPropertyImageList);
            goodsDetailsVO.setPropertyValueList(mPropertyValueList);
        }

        List<GoodsItemDataOutput> skuInfoVOList = goodsDetailsVO.getSkuInfo();
        // An empty SKU list is rebuilt from itemInfo, and the rebuilt list is also the one used
        // for marking below.
        if (CollectionUtils.isEmpty(skuInfoVOList)) {
            List<GoodsItemDataOutput> mSkuInfoVOList = new ArrayList<>();
            mSkuInfoVOList = getSkuInfo(mSkuInfoVOList, goodsDetailsVO.getItemInfo());
            goodsDetailsVO.setSkuInfo(mSkuInfoVOList);
            skuInfoVOList = mSkuInfoVOList;
        }

        if (CollectionUtils.isNotEmpty(properties) && CollectionUtils.isNotEmpty(skuInfoVOList)) {
            List<GoodsItemDataOutput> mSelectedSkuList = new ArrayList<>();
            for (GoodsItemDataOutput sku : skuInfoVOList) {
                if (sku.getSelected()) {
                    mSelectedSkuList.add(sku);
                }
            }
            // A value is marked when any selected SKU lists its pvalueId. Flags are only ever set
            // to true here, never cleared. List.contains compares the Long ids with equals, so
            // boxed values match by number.
            for (PropertyDataOutput property : properties) {
                List<PValueDataOutput> values = property.getValues();
                if (CollectionUtils.isEmpty(values)) {
                    continue;
                }
                for (PValueDataOutput value : values) {
                    Long pvalueId = value.getPvalueId();
                    for (GoodsItemDataOutput sku : mSelectedSkuList) {
                        List<Long> pvalueIds = sku.getPvalueIds();
                        if (CollectionUtils.isEmpty(pvalueIds)) {
                            continue;
                        }
                        if (pvalueIds.contains(pvalueId)) {
                            value.setSelected(true);
                        }
                    }
                }
            }
        }

    }


}

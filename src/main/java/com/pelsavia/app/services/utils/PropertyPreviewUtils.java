/*
 * Builds the image list for a product's first-level property group. Each image is tagged with a
 * display name and with the SKU that choosing that group child would give. getFullImageBase asks
 * getCurrentFullPropertySkuList to try each first-level child in a copy of the current selection.
 * That method finds the SKU with getCurrentSelectSku and builds each name with the suffix from
 * getAppendString. The selection map is only read, never changed, so callers keep their own state.
 */
package com.pelsavia.app.services.utils;

import android.text.TextUtils;

import com.pelsavia.app.api.output.GoodsBaseInfoOutput;
import com.pelsavia.app.api.output.GoodsSkuOutput;
import com.pelsavia.app.api.output.ImageBaseInfo;
import com.pelsavia.app.api.output.PropertyChildOutput;
import com.pelsavia.app.api.output.SinglePropertyOutput;
import com.pelsavia.app.base.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PropertyPreviewUtils {

    /**
     * Builds a suffix from the chosen child names of every group except group 0. It returns null
     * when there are no groups, when group 0 has no children, or when there is only one group.
     * Example: groups Color {Red, Blue} and Size {M, L}, with L selected, give "-L". A child
     * counts as chosen when its id is any value in the map; the map keys are not consulted.
     */
    private static String getAppendString(GoodsBaseInfoOutput goodsInfo, Map<Long, Long> currentSelectPropertyId) {
        if (CollectionUtils.isEmpty(goodsInfo.getPropertyInfos()) ||
                CollectionUtils.isEmpty(goodsInfo.getPropertyInfos().get(0).getPropertyDetailInfos()) ||
                goodsInfo.getPropertyInfos().size() <= 1) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        List<SinglePropertyOutput> mData = goodsInfo.getPropertyInfos();
        for (int i = 1; i < mData.size(); i++) {//不处理第一个规格
            SinglePropertyOutput output = mData.get(i);
            List<PropertyChildOutput> childs = output.getPropertyDetailInfos();
            for (PropertyChildOutput child : childs) {
                long childId = child.getPropertyId();
                String childName = child.getName();
                if (currentSelectPropertyId.containsValue(childId)) {//当前选择中的
                    sb.append("-");
                    sb.append(childName);
                }
            }
        }
        return sb.toString();
    }

    /**
     * For each child of the group, finds the SKU for the current selection with that child swapped
     * in. Both lists get one entry per child, so entry i belongs to child i; the SKU is null for a
     * child without one.
     */
    private static List<GoodsSkuOutput> getCurrentFullPropertySkuList(Map<Long, Long> currentSelectPropertyId, GoodsBaseInfoOutput baseInfo, List<String> outPutNameList, List<PropertyChildOutput> propertyChildOutputs, Long groupId) {
        List<GoodsSkuOutput> skuList = new ArrayList<>();

        // The copy lets each child overwrite the group's entry without touching the caller's map.
        // Later children reuse the same copy, so after the loop it holds only the last child
        // tried.
        Map<Long, Long> tempPropertyId = new HashMap<>(currentSelectPropertyId);

        // The suffix comes from the original selection, so every name gets the same one, e.g.
        // "Red-L" and "Blue-L".
        String otherLevelPropertyName = getAppendString(baseInfo, currentSelectPropertyId);

        for (PropertyChildOutput child : propertyChildOutputs) {

            long propertyId = child.getPropertyId();

            tempPropertyId.put(groupId, propertyId);

            GoodsSkuOutput sku = getCurrentSelectSku(tempPropertyId, baseInfo.getSkuInfos());
            skuList.add(sku);
            if (!TextUtils.isEmpty(otherLevelPropertyName)) {
                outPutNameList.add(child.getName() + otherLevelPropertyName);
            } else {
                outPutNameList.add(child.getName());
            }
        }

        return skuList;
    }

    /**
     * A SKU matches when every property id it lists is a value in the selection map, and the first
     * match in list order wins. Null comes back for an empty list or when nothing matches, and
     * SKUs with no property ids are skipped. Example: values {Red, L} match SKU [Red, L] (count 2
     * of 2) but not [Blue, L] (the count stops at 0).
     */
    private static GoodsSkuOutput getCurrentSelectSku(Map<Long, Long> currentSelectPropertyId, List<GoodsSkuOutput> allSkuList) {
        if (CollectionUtils.isEmpty(allSkuList)) {
            return null;
        }
        for (GoodsSkuOutput sku : allSkuList) {
            List<Long> childProperty = sku.getSkuPropertyInfos();
            if (CollectionUtils.isEmpty(childProperty)) {
                continue;
            }
            // 统计连续命中当前选择的属性个数，遇到未命中即停止
            Iterator<Long> iterator = childProperty.iterator();
            int tempCount = 0;
            // Stopping at the first miss is enough, because only a full count returns the SKU.
            while (iterator.hasNext() && currentSelectPropertyId.containsValue(iterator.next())) {
                tempCount++;
            }
            if (tempCount == childProperty.size()) {
                return sku;
            }
        }
        return null;
    }


    public static List<ImageBaseInfo> getFullImageBase(SinglePropertyOutput firstLevelProperty, GoodsBaseInfoOutput baseInfo, Map<Long, Long> currentSelectPropertyId) {

        List<ImageBaseInfo> fullImageList = new ArrayList<>();
        List<String> outPutNameList = new ArrayList<>();

        List<PropertyChildOutput> firstLevelChilde = firstLevelProperty.getPropertyDetailInfos();
        if (CollectionUtils.isEmpty(firstLevelChilde)) {
            return null;
        }

        // Both lists are filled in child order here, which is what lets the loop below index them
        // by i.
        List<GoodsSkuOutput> skuList = getCurrentFullPropertySkuList(currentSelectPropertyId, baseInfo, outPutNameList, firstLevelProperty.getPropertyDetailInfos(), firstLevelProperty.getGlobalPropertyId());

        try {
            for (int i = 0; i < firstLevelChilde.size(); i++) {
                PropertyChildOutput propertyChildOutput = firstLevelChilde.get(i);
                // SKU i belongs to child i; it is null when that child has no SKU for the
                // current selection.
                GoodsSkuOutput sku = skuList.get(i);
                String firstLevelPropertyName = null;
                if (CollectionUtils.isNotEmpty(outPutNameList)) {
                    firstLevelPropertyName = outPutNameList.get(i);
                }

                List<String> imageList = propertyChildOutput.getImages();
                // A child with no images makes the whole method return null, dropping the images
                // already gathered for earlier children.
                if (CollectionUtils.isEmpty(imageList)) {
                    return null;
                }

                for (int j = 0; j < imageList.size(); j++) {

                    // The arguments are the URL, the child index, the 1-based image position and
                    // that child's image count. For example, child 0 with two images gives
                    // positions 1/2 and 2/2, and child 1 with one image gives 1/1.
                    ImageBaseInfo item = new ImageBaseInfo(imageList.get(j), i, j + 1, imageList.size());
                    item.setExtraInfo(firstLevelPropertyName, sku);
                    fullImageList.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fullImageList;
    }

}

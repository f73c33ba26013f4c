/*
 * Binds each value of one property as an image-only row, with no name text, using
 * holder_property_big_image_new. The background marks the row as selected or not, and an
 * unselected row shows whether any SKU matching the selection has stock. The match uses the
 * current selection, with this row's id substituted for the entry keyed by globalPropertyId. The
 * row's preview image forwards its position to the optional SkuPreviewListener. The two maps are
 * kept by reference and rescanned on each bind.
 */
package com.pelsavia.app.services.widget.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.PropertyChildOutput;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SkuPreviewListener;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class SinglePropertyBigImageNewAdapter extends BaseQuickAdapter<PropertyChildOutput, BaseViewHolder> {
    /**
     * Selection key whose value gives way to the bound row's propertyId during matching.
     */
    private long globalPropertyId;
    private SkuPreviewListener skuPreviewListener;
    /**
     * SKU keys of colon-separated ids, mapped to stock. Only values above zero make a row look
     * available.
     */
    private Map<String, Integer> skuStockMap;
    /**
     * One entry per chosen property. A SKU key needs this many id hits to match.
     */
    private Map<Long, Long> currentSelectPropertyMap;

    public SinglePropertyBigImageNewAdapter(long globalId, List<PropertyChildOutput> data, Map<String, Integer> skuStockMap, Map<Long, Long> currentSelectPropertyMap) {
        super(R.layout.holder_property_big_image_new, data);
        this.globalPropertyId = globalId;
        this.skuStockMap = skuStockMap;
        this.currentSelectPropertyMap = currentSelectPropertyMap;
    }

    public void setSkuPreviewListener(SkuPreviewListener skuPreviewListener) {
        this.skuPreviewListener = skuPreviewListener;
    }

    @Override
    public void convert(BaseViewHolder helper, PropertyChildOutput item) {
        final ImageView preViewImg = helper.getView(R.id.iv_preview);
        final ImageView itemImageView = helper.getView(R.id.iv_item_image);
        View itemContainer = helper.getView(R.id.rl_item_container);
        // Reads the first image only when the image list is not empty; otherwise the image is
        // cleared.
        if (!item.getImages().isEmpty()) {
            GlideUtils.intoFit4RadiusWithCropCenter(mContext, itemImageView, item.getImages().get(0), SizeUtils.dp2px(4), SizeUtils.dp2px(4), 0, 0);
        } else {
            itemImageView.setImageDrawable(null);
        }

        if (item.isSelect()) {
            itemContainer.setBackgroundResource(R.drawable.corner_property1);
        } else {
            // a SKU matches when its key contains every selected property id, with this item's id standing in for its own property
            int stock = 0;
            Set<Map.Entry<String, Integer>> entries = skuStockMap.entrySet();
            for (Map.Entry<String, Integer> entry : entries) {
                String propertyKey = entry.getKey();
                int matchNumber = 0;
                Set<Map.Entry<Long, Long>> globalIdEntries = currentSelectPropertyMap.entrySet();
                for (Map.Entry<Long, Long> globalIdEntry : globalIdEntries) {
                    Long globalId = globalIdEntry.getKey();
                    long propertyId = globalIdEntry.getValue();
                    // A null key is excluded first, since comparing it with the primitive long
                    // would unbox null and throw.
                    if (globalId != null && globalPropertyId == globalId) {
                        propertyId = item.getPropertyId();
                    }
                    // Example: key "7:20", selection {4=7, 9=11}, globalPropertyId 9 and row id
                    // 20. The first test hits 7, and the second swaps 11 for 20 and hits, giving 2
                    // of 2. Without the surrounding colons, id 2 would wrongly hit "20".
                    if ((":" + propertyKey + ":").contains(":" + propertyId + ":")) {
                        matchNumber++;
                    }
                }
                // A key counts only if it matched every selected entry, and an empty selection
                // matches all keys. The value is the largest among the matches and is not a sum.
                if (matchNumber == currentSelectPropertyMap.size()) {
                    stock = Math.max(stock, entry.getValue());
                }
            }
            // No SKU keys, or none matching, leave stock at 0 and give corner_property3.
            if (stock > 0) {
                itemContainer.setBackgroundResource(R.drawable.corner_property2);
            } else {
                itemContainer.setBackgroundResource(R.drawable.corner_property3);
            }
        }

        // The listener is attached again on each bind, and the position is taken at click time.
        preViewImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (skuPreviewListener != null) {
                    skuPreviewListener.onClick(helper.getLayoutPosition());
                }
            }
        });
    }
}

/*
 * Binds each value of one property into a list row with its name, its first image and a background
 * for the selected, in-stock or out-of-stock state. For a row that is not selected, it tests every
 * SKU key in skuStockMap against the current selection and keeps the largest stock found. During
 * that test the entry keyed by globalPropertyId uses this row's id in place of the chosen one.
 * Tapping the preview image reports the row position to the listener given to
 * setSkuPreviewListener. Both maps are stored as passed, not copied, and are read on every bind,
 * so caller changes show on the next rebind.
 */
package com.pelsavia.app.services.widget.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public class SinglePropertyBigImageAdapter extends BaseQuickAdapter<PropertyChildOutput, BaseViewHolder> {
    /**
     * Key in currentSelectPropertyMap whose chosen value is replaced by the row's own propertyId
     * while matching.
     */
    private long globalPropertyId;
    private SkuPreviewListener skuPreviewListener;
    /**
     * Keys are read as colon-separated ids. A value above zero for any matching key marks the row
     * as in stock.
     */
    private Map<String, Integer> skuStockMap;
    /**
     * Maps a key to its chosen value id. Its size is the number of ids a SKU key must contain to
     * count.
     */
    private Map<Long, Long> currentSelectPropertyMap;

    public SinglePropertyBigImageAdapter(long globallyId, List<PropertyChildOutput> data, Map<String, Integer> skuStockMap, Map<Long, Long> currentSelectPropertyMap) {
        super(R.layout.holder_property_big_image, data);
        this.globalPropertyId = globallyId;
        this.skuStockMap = skuStockMap;
        this.currentSelectPropertyMap = currentSelectPropertyMap;
    }

    public void setSkuPreviewListener(SkuPreviewListener skuPreviewListener) {
        this.skuPreviewListener = skuPreviewListener;
    }

    @Override
    public void convert(BaseViewHolder helper, PropertyChildOutput item) {
        final TextView sizeNameText = helper.getView(R.id.item_text);
        final ImageView preViewImg = helper.getView(R.id.iv_preview);
        final ImageView itemImageView = helper.getView(R.id.iv_item_image);
        View itemContainer = helper.getView(R.id.rl_item_container);
        sizeNameText.setText(item.getName());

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
                    // The null check is needed because the == test below unboxes the key and would
                    // throw on null.
                    Long globallyId = globalIdEntry.getKey();
                    long propertyId = globalIdEntry.getValue();
                    // Colons on both sides stop partial hits, so id 3 does not match key "12:34".
                    // Example: key "12:34", selection {1=12, 2=50}, globalPropertyId 2 and row id
                    // 34. Entry 1 finds 12 and entry 2 swaps in 34 and finds it, so there are two
                    // matches, equal to the size, and that key's stock counts.
                    if ((":" + propertyKey + ":").contains(":" + ((globallyId != null && globalPropertyId == globallyId) ? item.getPropertyId() : propertyId) + ":")) {
                        matchNumber++;
                    }
                }
                // A key counts only if it matched every selected entry, and an empty selection
                // matches every key. Stock is the largest among the matching keys, not summed.
                if (matchNumber == currentSelectPropertyMap.size()) {
                    stock = Math.max(stock, entry.getValue());
                }
            }
            // With an empty skuStockMap, stock stays 0 and the row gets corner_property3.
            if (stock > 0) {
                itemContainer.setBackgroundResource(R.drawable.corner_property2);
            } else {
                itemContainer.setBackgroundResource(R.drawable.corner_property3);
            }
        }

        // The position is read when the click happens, not when the row was bound.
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

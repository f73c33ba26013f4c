/*
 * Builds one tag view per property value for a FlowLayout, showing the value's name and, when
 * present, its first image rounded. A selected value gets corner_property1. Any other value is
 * checked against skuStockMap using the current selection, with this value's id in place of the
 * entry keyed by globalPropertyId. It gets corner_property2 if a matching SKU has stock above zero
 * and corner_property3 if not. The maps are stored as passed and read each time a view is built.
 */
package com.pelsavia.app.services.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsavia.app.api.output.PropertyChildOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.widget.tag.FlowLayout;
import com.pelsavia.app.services.widget.tag.TagAdapter;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class SinglePropertyValueAdapter extends TagAdapter<PropertyChildOutput> {
    private Context context;
    private Map<String, Integer> skuStockMap;
    /**
     * Selection key that the bound value's propertyId replaces while SKU keys are tested.
     */
    private long globalPropertyId;
    /**
     * Chosen value id per property key. The map size sets how many ids a SKU key must contain.
     */
    private Map<Long, Long> currentSelectPropertyMap;

    public SinglePropertyValueAdapter(Context context, long globalId, List<PropertyChildOutput> data, Map<String, Integer> skuStockMap, Map<Long, Long> currentSelectPropertyMap) {
        super(context, data);
        this.context = context;
        this.globalPropertyId = globalId;
        this.skuStockMap = skuStockMap;
        this.currentSelectPropertyMap = currentSelectPropertyMap;
    }

    @Override
    public View getView(FlowLayout parent, int position, PropertyChildOutput data) {
        // A new view is inflated on every call, and none is reused.
        View view = LayoutInflater.from(context).inflate(R.layout.item_textview,
                parent, false);
        View designerTextContainer = view.findViewById(R.id.rl_item_container);
        TextView designerTextView = view.findViewById(R.id.item_text);
        ImageView designerImageView = view.findViewById(R.id.iv_item_image);

        // For null data the inflated view is returned with its layout defaults and nothing bound.
        if (null != data) {
            designerTextView.setText(data.getName());
            List<String> images = data.getImages();
            // With no images the image view is hidden, not just cleared, so the text fills the
            // tag.
            if (CollectionUtils.isEmpty(images)) {
                designerImageView.setVisibility(View.GONE);
            } else {
                designerImageView.setVisibility(View.VISIBLE);
                GlideUtils.intoRounded(context, designerImageView, images.get(0));
            }

            if (data.isSelect()) {
                LogUtils.d("select isTrue = " + data.getPropertyId());
                designerTextContainer.setBackgroundResource(R.drawable.corner_property1);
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
                        // The null guard runs before ==, which unboxes the key and would throw on
                        // null.
                        if (globalId != null && globalPropertyId == globalId) {
                            propertyId = data.getPropertyId();
                        }
                        // Example: key "5:40", selection {3=5, 8=60}, globalPropertyId 8 and value
                        // id 40. The first test hits 5, and the second uses 40 and hits, so 2 of 2
                        // match. The added colons keep id 4 from matching inside "40".
                        if ((":" + propertyKey + ":").contains(":" + propertyId + ":")) {
                            matchNumber++;
                        }
                    }
                    // Only keys that matched every selected entry count, and an empty selection
                    // matches all of them. Stock is the largest value among the matches.
                    if (matchNumber == currentSelectPropertyMap.size()) {
                        stock = Math.max(stock, entry.getValue());
                    }
                }
                // An empty skuStockMap, or one with no matching key, leaves stock 0 and gives
                // corner_property3.
                if (stock > 0) {
                    designerTextContainer.setBackgroundResource(R.drawable.corner_property2);
                } else {
                    designerTextContainer.setBackgroundResource(R.drawable.corner_property3);
                }
            }
        }
        return view;
    }
}

/*
 * Binds the values of one SKU property as image tiles and marks each one out of stock, available
 * or selected. Binding changes shared state: a selected value writes its property-to-value id pair
 * into the caller's selectValueMap, copies its image URL into selectValueVO and fires the size and
 * value listeners. Combination stock is looked up in stockMap, whose keys are treated as
 * colon-separated value ids, only when another property holds the latest selection. Every item's
 * click flag is set during binding, so the setters must be called before a rebind for the result
 * to reflect them.
 */
package com.pelsavia.app.services.widget.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.PValueDataOutput;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SkuPreviewListener;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.widget.PropertyValueBigView;

import java.util.List;
import java.util.Map;

public class PropertyBigImageAdapter extends BaseQuickAdapter<PValueDataOutput, BaseViewHolder> {

    /**
     * Maps each property id to its selected value id; it is shared with the caller and written
     * during binding.
     */
    private Map<Long, Long> selectValueMap;
    private PValueDataOutput selectValueVO;
    private boolean isSize;
    /**
     * The number of value ids a stockMap key must contain to count as a full combination.
     */
    private int propertySize;
    /**
     * Values of this property skip the combination check, since the check compares against the
     * selections of the other properties.
     */
    private Long selectPropertyId;
    private Map<String, Integer> stockMap;
    private PropertyValueBigView.SizeSelectListener sizeSelectListener;
    private PropertyValueBigView.PropertyValueListener propertyValueListener;
    private SkuPreviewListener skuPreviewListener;

    public PropertyBigImageAdapter(Map<Long, Long> selectValueMap,
                                   PValueDataOutput selectValueVO,
                                   int propertySize,
                                   List<PValueDataOutput> data,
                                   PropertyValueBigView.SizeSelectListener sizeSelectListener,
                                   PropertyValueBigView.PropertyValueListener propertyValueListener) {
        super(R.layout.holder_property_big_image, data);
        this.selectValueMap = selectValueMap;
        this.selectValueVO = selectValueVO;
        this.propertySize = propertySize;
        this.sizeSelectListener = sizeSelectListener;
        this.propertyValueListener = propertyValueListener;
    }

    /**
     * Runs on each bind of a selected value, so rebinding rewrites the same map entry. An empty
     * URL leaves selectValueVO's previous image in place.
     */
    private void setSelectInfo(PValueDataOutput item) {
        LogUtils.d("selectValueMap  id3 = " + item.getPropertyId() + " , id4 = " + item.getPvalueId());
        selectValueMap.put(item.getPropertyId(), item.getPvalueId());
        String url = item.getUrl();
        if (StringUtils.isNotEmpty(url)) {
            selectValueVO.setUrl(url);
        }
    }

    /**
     * Replaces the shared references without rebinding; rows already on screen keep their old
     * state until they are bound again.
     */
    public void setBaseInfo(Map<Long, Long> selectValueMap, PValueDataOutput selectValueVO, int propertySize) {
        this.selectValueMap = selectValueMap;
        this.selectValueVO = selectValueVO;
        this.propertySize = propertySize;
    }

    public void setIsSize(boolean isSize) {
        this.isSize = isSize;
    }

    public void setSelectPropertyId(Long selectPropertyId) {
        this.selectPropertyId = selectPropertyId;
    }

    public void setSkuPreviewListener(SkuPreviewListener skuPreviewListener) {
        this.skuPreviewListener = skuPreviewListener;
    }

    public void setStockMap(Map<String, Integer> stockMap) {
        this.stockMap = stockMap;
    }

    @Override
    public void convert(BaseViewHolder helper, PValueDataOutput item) {
        TextView tvText = helper.getView(R.id.item_text);
        ImageView ivPreview = helper.getView(R.id.iv_preview);
        ImageView ivImage = helper.getView(R.id.iv_item_image);
        View rlContainer = helper.getView(R.id.rl_item_container);
        tvText.setText(item.getValue());
        GlideUtils.intoRounded4RadiusWithCropCenter(mContext, ivImage, item.getUrl(), SizeUtils.dp2px(4), SizeUtils.dp2px(4), 0, 0);

        int stock = item.getStock();
        Long propertyId = item.getPropertyId();
        Long propertyVal = item.getPvalueId();
        boolean stockIsNull = false;
        // Zero or negative stock greys the tile and sets the click flag to true. This branch skips
        // all selection handling, so such a value never writes into selectValueMap.
        if (stock <= 0) {
            rlContainer.setBackgroundResource(R.drawable.corner_property3_4);
            tvText.setTextColor(mContext.getResources().getColor(R.color.color_c0c0c0));
            item.setClick(true);
        } else {
            if (null != propertyVal && null != selectPropertyId && !selectPropertyId.equals(propertyId) && stockMap != null) {
                // stock of the sku combination matching this value and all other selected values
                Integer s = null;
                // A key matches when it contains this value's id and the id selected for each
                // other property, as whole ids. The count starts at 1 for this value. For
                // example, with propertySize 3, this id plus two other selected ids give 3, and
                // that key's stock is used. The first matching key, in map iteration order, wins.
                for (String key : stockMap.keySet()) {
                    // Wrapping both the key and the id in colons matches whole ids only: id 12 is
                    // found in "12:5" but not in "112:5".
                    boolean contains = (":" + key + ":").contains(":" + propertyVal + ":");
                    Integer keyStock = stockMap.get(key);
                    if (contains) {
                        int selectedNum = 1;
                        for (Long propertyIdInfo : selectValueMap.keySet()) {
                            if (!propertyIdInfo.equals(propertyId) && null != selectValueMap.get(propertyIdInfo)) {
                                if ((":" + key + ":").contains(":" + selectValueMap.get(propertyIdInfo) + ":")) {
                                    selectedNum++;
                                }
                            }
                        }
                        if (selectedNum == propertySize) {
                            s = keyStock;
                            break;
                        }
                    }
                }
                // If no key matched, s stays null and the value remains available.
                if (null != s && s <= 0) {
                    rlContainer.setBackgroundResource(R.drawable.corner_property3_4);
                    stockIsNull = true;
                }
            }
            // When selected, this background replaces the grey one set above, while stockIsNull
            // still decides the click flag below.
            if (item.getSelected()) {
                rlContainer.setBackgroundResource(R.drawable.corner_property1_4);
                tvText.setTextColor(mContext.getResources().getColor(R.color.select_333333));
                setSelectInfo(item);
                // The size listener fires only when this adapter shows the size property.
                if (isSize && null != sizeSelectListener) {
                    sizeSelectListener.onSizeSelect(item.getValue());
                }
                if (propertyValueListener != null) {
                    propertyValueListener.onSelectValue(item.getValue());
                }
            } else {
                // An unselected value whose combination is out of stock keeps the grey background
                // set above.
                if (!stockIsNull) {
                    rlContainer.setBackgroundResource(R.drawable.corner_property2_4);
                    tvText.setTextColor(mContext.getResources().getColor(R.color.select_333333));
                }
            }
            // An exhausted combination gets the same flag value that zero stock gets above.
            if (stockIsNull) {
                item.setClick(true);
            } else {
                item.setClick(false);
            }
        }

        // Reports the holder's layout position at click time, not the position it had when bound.
        ivPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (skuPreviewListener != null) {
                    skuPreviewListener.onClick(helper.getLayoutPosition());
                }
            }
        });
    }
}

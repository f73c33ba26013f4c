/*
 * Renders one product property as a title above a flow of value tags, and tracks which value is
 * chosen. setItemList wires a TagViewAdapter whose click handler marks the tapped value selected
 * on the data objects themselves and records it in selectValueMap. Each re-render in getView then
 * styles every tag by its own stock and, once another property has been chosen, by the stock of
 * the SKU formed with the current choices. selectValueMap and selectValueVO come from the caller
 * and are shared by every row, so a choice made here is seen by all rows. setTitle must run before
 * setItemList, because the adapter copies isSize when it is built.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavia.app.api.output.PValueDataOutput;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.PropertyTagCallback;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.ProductSizeGuideManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.widget.tag.FlowLayout;
import com.pelsavia.app.services.widget.tag.TagAdapter;
import com.pelsavia.app.services.widget.tag.TagFlowLayout;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class PropertyValueView extends LinearLayout {
    /**
     * Maps a property id to the value id chosen for it; the first constructor replaces this
     * default with the caller's map, which other rows also write into.
     */
    private Map<Long, Long> selectValueMap = new HashMap<>();
    private Context context;
    /**
     * Receives the image URL of the chosen value, when that value has one.
     */
    private PValueDataOutput selectValueVO;
    private TextView title;
    private TextView tvSizeGuide;
    private boolean isSize;
    private ProductMeasurementView productMeasurementView;

    /**
     * Number of properties a full SKU is made of; getView needs a key to match this many chosen
     * values before it reads that key's stock.
     */
    private int propertySize = 0;
    private TagFlowLayout tagFlowLayout;

    public PropertyValueView(Context context, Map<Long, Long> selectValueMap, PValueDataOutput selectValueVo, int propertySize) {
        // Delegating first inflates the layout; the shared state is assigned only afterwards, so
        // nothing in init may read it.
        this(context, null, 0);
        this.selectValueMap = selectValueMap;
        this.selectValueVO = selectValueVo;
        this.propertySize = propertySize;
    }

    public PropertyValueView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Color.WHITE);
        setOrientation(LinearLayout.VERTICAL);
        init(context);
    }

    private void init(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_property, this);
        title = inflate.findViewById(R.id.tv_property_title);
        tvSizeGuide = inflate.findViewById(R.id.tv_size_guide);
        tagFlowLayout = inflate.findViewById(R.id.id_tag_flowLayout);
        productMeasurementView = inflate.findViewById(R.id.product_measure);
        tvSizeGuide.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.sizeGuideActivity();
            }
        });
    }

    public PValueDataOutput getSelectValueVO() {
        return selectValueVO;
    }

    /**
     * Returns null and wires nothing when list is null or empty; otherwise the returned adapter
     * lets the caller feed it selectPropertyId and a stock map later.
     */
    public TagViewAdapter setItemList(List<PValueDataOutput> list, PropertyTagCallback<PValueDataOutput> propertyTagCallback) {
        if (list != null && list.size() != 0) {
            TagViewAdapter tagViewAdapter = new TagViewAdapter(context, list, isSize, new SizeSelectListener() {
                @Override
                public void onSizeSelect(String size) {
                    // The guide and measurements appear only when the manager allows it; this
                    // fires from getView each time a selected size tag is drawn, not only on a
                    // tap.
                    if (ProductSizeGuideManager.getInstance().isShowSizeGuide()) {
                        tvSizeGuide.setVisibility(VISIBLE);
                        productMeasurementView.setData(size);
                    }
                }
            });
            tagFlowLayout.setAdapter(tagViewAdapter);
            tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    PValueDataOutput output = list.get(position);
                    // Taps on values that getView flagged as not clickable, or that are already
                    // selected, are ignored, so the callback fires only on a real change.
                    if (output != null && !output.isClick() && !output.isSelect()) {
                        // Exactly the tapped item ends up selected and all others are cleared, so
                        // the state survives the re-render below.
                        for (int i = 0; i < list.size(); i++) {
                            PValueDataOutput itemObj = list.get(i);
                            if (i == position) {
                                itemObj.setSelected(true);
                                selectValueMap.put(output.getPropertyId(), output.getPvalueId());
                                String itemImgUrl = output.getUrl();
                                if (StringUtils.isNotEmpty(itemImgUrl)) {
                                    selectValueVO.setUrl(itemImgUrl);
                                }
                            } else {
                                itemObj.setSelected(false);
                            }
                        }
                        // Re-rendering restyles every tag and, through setSelectInfo, records the
                        // choice again.
                        tagViewAdapter.notifyDataChanged();
                        if (propertyTagCallback != null) {
                            propertyTagCallback.callback(output, position);
                        }
                    }
                    return false;
                }
            });
            return tagViewAdapter;
        } else {
            return null;
        }
    }

    public void setTitle(String propertyName, String propertyNameEn) {
        title.setText(propertyName);
        // The comparison ignores case, so "size" or "Size" also set the flag; it is never cleared
        // back to false.
        if (!TextUtils.isEmpty(propertyNameEn) && TextUtils.equals(propertyNameEn.toUpperCase(Locale.ROOT), "SIZE")) {
            isSize = true;
        }
    }


    /**
     * Non-static so it can read the row's context, selectValueMap, selectValueVO and propertySize.
     */
    public class TagViewAdapter extends TagAdapter<PValueDataOutput> {

        /**
         * Shadows the outer isSize; it holds the value copied in at construction and stays false
         * with the two-argument constructor.
         */
        private boolean isSize;

        /**
         * Id of the property chosen most recently in another row; until it is set, no
         * combined-stock check runs.
         */
        private Long selectPropertyId;

        /**
         * Stock per SKU key; getView reads each key as value ids joined by colons.
         */
        private Map<String, Integer> stockMap;

        private SizeSelectListener sizeSelectListener;

        private void setSelectInfo(PValueDataOutput output) {
            LogUtils.d("selectValueMap  id1 = " + output.getPropertyId() + " , id2 = " + output.getPvalueId());
            selectValueMap.put(output.getPropertyId(), output.getPvalueId());

            String itemImgUrl = output.getUrl();
            if (StringUtils.isNotEmpty(itemImgUrl)) {
                selectValueVO.setUrl(itemImgUrl);
            }
        }

        private TagViewAdapter(Context context, List<PValueDataOutput> list) {
            super(context, list);
        }

        private TagViewAdapter(Context context, List<PValueDataOutput> list, boolean isSize, SizeSelectListener sizeSelectListener) {
            super(context, list);
            this.isSize = isSize;
            this.sizeSelectListener = sizeSelectListener;
        }

        public void setSelectPropertyId(Long selectPropertyId) {
            this.selectPropertyId = selectPropertyId;
        }

        public void setStockMap(Map<String, Integer> stockMap) {
            this.stockMap = stockMap;
        }

        @Override
        public View getView(FlowLayout parent, int position, PValueDataOutput itemObj) {
            // A new tag view is inflated on every call; nothing is recycled.
            View view = LayoutInflater.from(context).inflate(R.layout.item_textview, parent, false);
            View itemContainerView = view.findViewById(R.id.rl_item_container);
            TextView textView = view.findViewById(R.id.item_text);
            ImageView imageView = view.findViewById(R.id.iv_item_image);
            if (itemObj != null) {
                textView.setText(itemObj.getValue());

                String url = itemObj.getUrl();
                if (StringUtils.isNotEmpty(url)) {
                    imageView.setVisibility(View.VISIBLE);
                    GlideUtils.intoRounded(context, imageView, url);
                } else {
                    imageView.setVisibility(View.GONE);
                }

                int stock = itemObj.getStock();
                Long propertyId = itemObj.getPropertyId();
                Long pvalueId = itemObj.getPvalueId();

                // An item with no stock of its own is greyed and made unclickable whatever the
                // other choices are, and its selected state is not drawn.
                if (stock <= 0) {
                    itemContainerView.setBackgroundResource(R.drawable.corner_property3);
                    textView.setTextColor(context.getResources().getColor(R.color.color_c0c0c0));
                    itemObj.setClick(true);
                } else {
                    boolean inventoryOutage = false;
                    // Runs only for values of a property other than the one just chosen, and only
                    // once a stock map has been supplied.
                    if (null != pvalueId && selectPropertyId != null && !selectPropertyId.equals(propertyId) && stockMap != null) {
                        // Look up the stock of the SKU made of this value plus the values selected in the other properties
                        Set<String> staticSkuIds = stockMap.keySet();
                        Iterator<String> staticSkuIdIterator = staticSkuIds.iterator();
                        Integer stockValue = null;
                        while (staticSkuIdIterator.hasNext()) {
                            String staticSkuId = staticSkuIdIterator.next();
                            // Wrapping both sides in colons matches whole ids: key "12:34" becomes
                            // ":12:34:", which contains ":34:" but not ":3:", and ":112:34:" does
                            // not contain ":12:".
                            if ((":" + staticSkuId + ":").contains(":" + pvalueId + ":")) {
                                // Starts at one for this value, then counts each other property
                                // whose chosen value also appears in the key.
                                int stockNum = 1;
                                Set<Long> longs = selectValueMap.keySet();
                                Iterator<Long> longIterator = longs.iterator();
                                while (longIterator.hasNext()) {
                                    Long startStrList = longIterator.next();
                                    if (!startStrList.equals(propertyId)) {
                                        if (selectValueMap.get(startStrList) != null) {
                                            if ((":" + staticSkuId + ":").contains(":" + selectValueMap.get(startStrList) + ":")) {
                                                stockNum++;
                                            }
                                        }
                                    }
                                }
                                // With three properties, this value plus the two other choices
                                // give 3 and the key is used; if another property has no choice
                                // yet, no key reaches the count, stockValue stays null and the tag
                                // is not marked out.
                                if (stockNum != propertySize) {
                                    continue;
                                }
                                // The first full match wins; later keys are not checked.
                                stockValue = stockMap.get(staticSkuId);
                                break;
                            }
                        }
                        // Only the background changes here; the text keeps the colour it was
                        // inflated with.
                        if (stockValue != null && stockValue <= 0) {
                            itemContainerView.setBackgroundResource(R.drawable.corner_property3);
                            inventoryOutage = true;
                        }
                    }
                    // A selected value is drawn as selected even when the combined stock is gone,
                    // though the flag below still makes it unclickable.
                    if (itemObj.getSelected()) {
                        itemContainerView.setBackgroundResource(R.drawable.corner_property1);
                        textView.setTextColor(context.getResources().getColor(R.color.select_333333));
                        // Drawing a selected item records it again in the shared map and image, so
                        // values that arrive already selected are registered when first drawn.
                        setSelectInfo(itemObj);
                        if (isSize && sizeSelectListener != null) {
                            sizeSelectListener.onSizeSelect(itemObj.getValue());
                        }
                    } else if (!inventoryOutage) {
                        itemContainerView.setBackgroundResource(R.drawable.corner_property2);
                        textView.setTextColor(context.getResources().getColor(R.color.select_333333));
                    }
                    // The flag is cleared again when the combination has stock, so a value
                    // disabled by an earlier choice becomes clickable once the choices change.
                    if (inventoryOutage) {
                        itemObj.setClick(true);
                    } else {
                        itemObj.setClick(false);
                    }
                }
            }
            return view;
        }

    }

    /**
     * Called with the value text of a selected size tag each time that tag is drawn.
     */
    public interface SizeSelectListener {
        void onSizeSelect(String size);
    }

}

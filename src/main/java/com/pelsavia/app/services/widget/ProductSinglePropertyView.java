/*
 * Shows one product property as a title, an optional size-guide link, a row of selectable value
 * tags and a measurement panel. The data constructor first chains to the three-argument
 * constructor, which inflates the layout and finds the child views, then stores the data and calls
 * initData to fill them. A tag click updates the select flags on the value list and the caller's
 * currentSelectPropertyMap, redraws the tags and passes the chosen value to the select callback.
 * The stock and selection maps are stored as given, so changes made here are visible to whoever
 * passed them in.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavia.app.api.output.PropertyChildOutput;
import com.pelsavia.app.api.output.SinglePropertyOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.widget.adapter.SinglePropertyValueAdapter;
import com.pelsavia.app.services.widget.tag.FlowLayout;
import com.pelsavia.app.services.widget.tag.TagFlowLayout;

import java.util.List;
import java.util.Map;

public class ProductSinglePropertyView extends LinearLayout {

    private TextView title;
    private TextView tvSizeGuide;
    private TagFlowLayout tagFlowLayout;
    private ProductPropertySizeView productMeasurementView;
    private SinglePropertyValueAdapter singlePropertyValueAdapter;

    private Map<String, Integer> skuStockMap;
    private Map<Long, Long> currentSelectPropertyMap;
    private SinglePropertyOutput singlePropertyOutput;

    private SelectCallback<PropertyChildOutput> selectCallback;

    public ProductSinglePropertyView(Context context, SinglePropertyOutput singlePropertyOutput, Map<String, Integer> skuStockMap,
                                     Map<Long, Long> currentSelectPropertyMap) {
        // Chaining first runs initView, so the child views exist before initData uses them;
        // initData must come after the field assignments because it reads singlePropertyOutput.
        this(context, null);
        this.singlePropertyOutput = singlePropertyOutput;
        this.skuStockMap = skuStockMap;
        this.currentSelectPropertyMap = currentSelectPropertyMap;
        initData();
    }

    public ProductSinglePropertyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Views built only through this or the two-argument constructor, for example from XML, never
     * receive data, because initData is called only from the data constructor.
     */
    public ProductSinglePropertyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.WHITE);
        setOrientation(LinearLayout.VERTICAL);
        initView();
    }

    /**
     * Returns the first value flagged as selected, or null when none is; showMeasurementView hides
     * the panel for null.
     */
    private PropertyChildOutput getSelectPropertyChildOutput() {
        List<PropertyChildOutput> list = singlePropertyOutput.getPropertyDetailInfos();
        for (PropertyChildOutput item : list) {
            if (item.isSelect()) {
                return item;
            }
        }

        return null;
    }

    private void initData() {
        title.setText(singlePropertyOutput.getName());
        // The size-guide link is shown only when the property has a route URL.
        tvSizeGuide.setVisibility(TextUtils.isEmpty(singlePropertyOutput.getSizeRouteUrl()) ? GONE : VISIBLE);

        final List<PropertyChildOutput> propertyChildOutputList = singlePropertyOutput.getPropertyDetailInfos();

        // With no values, no adapter is created, so getTagAdapter returns null and no tags appear.
        if (CollectionUtils.isEmpty(propertyChildOutputList)) {
            return;
        }

        showMeasurementView(getSelectPropertyChildOutput());
        singlePropertyValueAdapter = new SinglePropertyValueAdapter(getContext(), singlePropertyOutput.getGlobalPropertyId(),
                singlePropertyOutput.getPropertyDetailInfos(), skuStockMap, currentSelectPropertyMap);
        tagFlowLayout.setAdapter(singlePropertyValueAdapter);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes the same list given to the adapter, so the tapped tag and the
                // item match.
                PropertyChildOutput item = propertyChildOutputList.get(position);
                // The measurement panel is refreshed even when the tapped value is already
                // selected.
                showMeasurementView(item);

                // Tapping the selected value again does nothing more, so a value cannot be
                // deselected here.
                if (item.isSelect()) {
                    return false;
                }

                // Exactly one value ends up selected. For example, tapping position 2 of 4 sets
                // the flags to false, false, true, false and maps this property's global id to
                // that value's propertyId, replacing any earlier entry.
                for (int i = 0; i < propertyChildOutputList.size(); i++) {
                    if (i == position) {
                        currentSelectPropertyMap.put(singlePropertyOutput.getGlobalPropertyId(), item.getPropertyId());
                        propertyChildOutputList.get(i).setSelect(true);
                    } else {
                        propertyChildOutputList.get(i).setSelect(false);
                    }

                }

                singlePropertyValueAdapter.notifyDataChanged();

                // The callback runs after the shared map and flags are updated, so listeners see
                // the new selection.
                if (selectCallback != null) {
                    selectCallback.select(item);
                }
                return false;
            }
        });

    }


    private void initView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.item_single_property, this);

        title = root.findViewById(R.id.tv_property_title);
        tvSizeGuide = root.findViewById(R.id.tv_size_guide);
        tagFlowLayout = root.findViewById(R.id.id_tag_flowLayout);
        productMeasurementView = root.findViewById(R.id.product_measure);

        tvSizeGuide.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks for null because this listener is set up in initView, before the data
                // fields are assigned.
                if (singlePropertyOutput != null && !TextUtils.isEmpty(singlePropertyOutput.getSizeRouteUrl())) {
                    SkipRouteUtils.skipRoute(singlePropertyOutput.getSizeRouteUrl());
                }
            }
        });
    }

    public SinglePropertyValueAdapter getTagAdapter() {
        return singlePropertyValueAdapter;
    }

    public void setSelectCallback(SelectCallback<PropertyChildOutput> selectCallback) {
        this.selectCallback = selectCallback;
    }

    /**
     * The panel is shown only when the property has a size-guide URL and the item has both
     * getCmSizeInfo and getInSizeInfo non-empty; otherwise it is hidden.
     */
    public void showMeasurementView(PropertyChildOutput item) {
        if (TextUtils.isEmpty(singlePropertyOutput.getSizeRouteUrl())) {
            productMeasurementView.setVisibility(GONE);
        } else {
            if (item == null || TextUtils.isEmpty(item.getCmSizeInfo()) || TextUtils.isEmpty(item.getInSizeInfo())) {
                productMeasurementView.setVisibility(GONE);
            } else {
                productMeasurementView.setVisibility(VISIBLE);
                productMeasurementView.setData(item.getCmSizeInfo(), item.getInSizeInfo());
            }
        }
    }
}

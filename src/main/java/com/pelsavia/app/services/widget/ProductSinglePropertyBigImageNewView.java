/*
 * Shows one product property as a horizontal strip of big-image choices, with a title, a
 * size-guide link and an optional measurement panel. The five-argument constructor first inflates
 * the layout through the XML constructors. It then stores the property data, the stock map and the
 * shared selection map, and calls initData, which builds the list and its adapter. Selection is
 * kept in two places that stay in step: the isSelect flag on each child, and the entry under the
 * property's global id in currentSelectPropertyMap, which the adapter also receives. An item tap
 * and setUpdateSelectStaus both update these, refresh the adapter and notify selectCallback.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.api.output.PropertyChildOutput;
import com.pelsavia.app.api.output.SinglePropertyOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.callback.SkuPreviewListener;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.widget.adapter.SinglePropertyBigImageNewAdapter;

import java.util.List;
import java.util.Map;

public class ProductSinglePropertyBigImageNewView extends LinearLayout {
    private TextView title;
    private TextView tvSizeGuide;
    private RecyclerView recyclerView;
    private RelativeLayout rlIndicator;
    private SinglePropertyBigImageNewAdapter propertyBigImageAdapter;
    private SinglePropertyOutput singlePropertyOutput;
    /**
     * Holds the list returned by getPropertyDetailInfos at construction; taps and
     * setUpdateSelectStaus flip select flags on its items, while getSelectPosition and
     * getSelectPropertyChildOutput read the list again through singlePropertyOutput.
     */
    private List<PropertyChildOutput> propertyDetailInfos;
    private ProductPropertySizeView productMeasurementView;

    /**
     * The callback may be set after construction; it is only consulted when a different item
     * becomes selected, and a null callback is skipped.
     */
    public void setSelectCallback(SelectCallback<PropertyChildOutput> selectCallback) {
        this.selectCallback = selectCallback;
    }

    private SelectCallback<PropertyChildOutput> selectCallback;
    private Map<String, Integer> skuStockMap;
    /**
     * Map shared with the caller and the adapter, keyed by global property id with the chosen
     * child's property id as value; this view writes only its own property's key.
     */
    private Map<Long, Long> currentSelectPropertyMap;
    private SkuPreviewListener skuPreviewListener;
    private View mainLine;

    /**
     * Delegating to the two-argument constructor inflates the layout and finds the child views
     * first, which initData needs; singlePropertyOutput must be non-null because its list is read
     * here.
     */
    public ProductSinglePropertyBigImageNewView(Context context, SinglePropertyOutput singlePropertyOutput, Map<String, Integer> skuStockMap, Map<Long, Long> currentSelectPropertyMap, SkuPreviewListener skuPreviewListener) {
        this(context, null);
        this.singlePropertyOutput = singlePropertyOutput;
        this.propertyDetailInfos = singlePropertyOutput.getPropertyDetailInfos();
        this.skuStockMap = skuStockMap;
        this.currentSelectPropertyMap = currentSelectPropertyMap;
        this.skuPreviewListener = skuPreviewListener;
        initData();
    }

    /**
     * 获取单个属性 默认选中的位置
     */
    private int getSelectPosition() {
        // Returns the index of the first flagged child, or 0 when none is flagged: with flags
        // false, true, true it returns 1, and with all false the list scrolls to its start.
        for (int i = 0; i < singlePropertyOutput.getPropertyDetailInfos().size(); i++) {
            if (singlePropertyOutput.getPropertyDetailInfos().get(i).isSelect()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Besides returning the first flagged child, this sets the title to name and value, for
     * example Size: M; with nothing flagged it returns null and leaves the title as it was.
     */
    private PropertyChildOutput getSelectPropertyChildOutput() {
        for (PropertyChildOutput childOutput : singlePropertyOutput.getPropertyDetailInfos()) {
            if (childOutput.isSelect()) {
                title.setText(singlePropertyOutput.getName() + ": " + childOutput.getName());
                return childOutput;
            }
        }
        return null;
    }

    private void initData() {
        // The title starts as the bare property name; getSelectPropertyChildOutput below
        // overwrites it when a child is already flagged.
        title.setText(singlePropertyOutput.getName());
        // This runs before the empty-list return, so the size-guide link's visibility is set even
        // when the property has no values.
        tvSizeGuide.setVisibility(TextUtils.isEmpty(singlePropertyOutput.getSizeRouteUrl()) ? GONE : VISIBLE);
        // With no values the method stops here, leaving the list without a layout manager or
        // adapter, and propertyBigImageAdapter stays null.
        if (CollectionUtils.isEmpty(propertyDetailInfos)) return;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Spacing is added only when the list has no decoration yet, so the right gap is not
        // stacked twice.
        if (recyclerView.getItemDecorationCount() < 1) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    parent.getChildAdapterPosition(view);
                    outRect.right = SizeUtils.dp2px(10);
                }
            });
        }
        // Runs before the adapter exists, so the title and measurement panel reflect the child
        // preselected in the data.
        showMeasurementView(getSelectPropertyChildOutput());
        propertyBigImageAdapter = new SinglePropertyBigImageNewAdapter(singlePropertyOutput.getGlobalPropertyId(), propertyDetailInfos, skuStockMap, currentSelectPropertyMap);
        propertyBigImageAdapter.setSkuPreviewListener(skuPreviewListener);
        propertyBigImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PropertyChildOutput propertyChildOutput = propertyDetailInfos.get(position);
                showMeasurementView(propertyChildOutput);
                title.setText(singlePropertyOutput.getName() + ": " + propertyChildOutput.getName());
                // Tapping the already selected item only refreshes the title and panel; the flag
                // loop, map write, refresh and callback run only for a new choice.
                if (!propertyChildOutput.isSelect()) {
                    // Afterwards exactly one flag is true, the one at the tapped position, and
                    // every other flag is cleared.
                    for (int i = 0; i < propertyDetailInfos.size(); i++) {
                        if (i == position) {
                            currentSelectPropertyMap.put(singlePropertyOutput.getGlobalPropertyId(), propertyChildOutput.getPropertyId());
                            propertyDetailInfos.get(i).setSelect(true);
                        } else {
                            propertyDetailInfos.get(i).setSelect(false);
                        }
                    }
                    // Two items changed state, the old and the new choice, so the whole adapter is
                    // redrawn.
                    propertyBigImageAdapter.notifyDataSetChanged();
                    if (selectCallback != null)
                        selectCallback.select(propertyChildOutput);
                }
            }
        });
        recyclerView.setAdapter(propertyBigImageAdapter);
        // Scrolling is posted 100 ms later rather than done at once, so it runs after the
        // constructor returns and the list has its adapter; the target comes from
        // getSelectPosition.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollToPosition(getSelectPosition());
            }
        }, 100);
    }


    private void initView() {
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.item_single_property_big_image, this);
        title = layout.findViewById(R.id.tv_property_title);
        tvSizeGuide = layout.findViewById(R.id.tv_size_guide);
        recyclerView = layout.findViewById(R.id.big_image_recycler_view);
        rlIndicator = layout.findViewById(R.id.rl_indicator);
        productMeasurementView = layout.findViewById(R.id.product_measure);
        mainLine = layout.findViewById(R.id.main_line);
        tvSizeGuide.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is attached in initView before the data fields are set, hence the
                // null check on singlePropertyOutput.
                if (singlePropertyOutput != null && !TextUtils.isEmpty(singlePropertyOutput.getSizeRouteUrl()))
                    SkipRouteUtils.skipRoute(singlePropertyOutput.getSizeRouteUrl());
            }
        });
    }

    public SinglePropertyBigImageNewAdapter getPropertyBigImageAdapter() {
        return propertyBigImageAdapter;
    }

    /**
     * A view built only through this constructor has no singlePropertyOutput, so
     * showMeasurementView and setUpdateSelectStaus need the five-argument constructor's data.
     */
    public ProductSinglePropertyBigImageNewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductSinglePropertyBigImageNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.WHITE);
        setOrientation(LinearLayout.VERTICAL);
        initView();
    }

    /**
     * Applies a selection made elsewhere by the same steps as an item tap, and also scrolls to it.
     * position must index propertyDetailInfos and should be where propertyChildOutput sits, since
     * the flag is set by position but the map gets propertyChildOutput's id. The adapter comes
     * from initData, so the value list must have been non-empty.
     */
    public void setUpdateSelectStaus(PropertyChildOutput propertyChildOutput, int position) {
        showMeasurementView(propertyChildOutput);
        title.setText(singlePropertyOutput.getName() + ": " + propertyChildOutput.getName());
        if (!propertyChildOutput.isSelect()) {
            for (int i = 0; i < propertyDetailInfos.size(); i++) {
                if (i == position) {
                    currentSelectPropertyMap.put(singlePropertyOutput.getGlobalPropertyId(), propertyChildOutput.getPropertyId());
                    propertyDetailInfos.get(i).setSelect(true);
                } else {
                    propertyDetailInfos.get(i).setSelect(false);
                }
            }
            propertyBigImageAdapter.notifyDataSetChanged();
            if (selectCallback != null)
                selectCallback.select(propertyChildOutput);
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerView.scrollToPosition(getSelectPosition());
                }
            }, 100);
        }
    }

    public void showMeasurementView(PropertyChildOutput childOutput) {
        // The panel shows only when the property has a size route URL, a child is given, and both
        // getCmSizeInfo and getInSizeInfo are non-empty; a child with cm text but empty
        // getInSizeInfo text hides it.
        if (TextUtils.isEmpty(singlePropertyOutput.getSizeRouteUrl()) || childOutput == null || TextUtils.isEmpty(childOutput.getCmSizeInfo()) || TextUtils.isEmpty(childOutput.getInSizeInfo())) {
            productMeasurementView.setVisibility(GONE);
        } else {
            productMeasurementView.setVisibility(VISIBLE);
            productMeasurementView.setData(childOutput.getCmSizeInfo(), childOutput.getInSizeInfo());
        }
    }
}

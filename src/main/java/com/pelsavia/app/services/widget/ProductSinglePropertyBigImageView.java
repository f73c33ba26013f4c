/*
 * Shows one product property as a list of big-image choices, with a title of name and chosen
 * value, a size-guide link, an optional measurement panel and, for long lists, a scroll indicator.
 * The five-argument constructor inflates the layout through the XML constructors, stores the data
 * and calls initData. initData picks a row or two-row grid in initRecyclerView by item count,
 * shows the preselected child and attaches the adapter. Selection lives in each child's isSelect
 * flag and in currentSelectPropertyMap under the property's global id. An item tap updates both,
 * refreshes the adapter and notifies selectCallback.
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
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.pelsavia.app.services.widget.adapter.SinglePropertyBigImageAdapter;

import java.util.List;
import java.util.Map;

/**
 * 横向显示的
 * 值较多的时候 分两组显示
 */
public class ProductSinglePropertyBigImageView extends LinearLayout {
    private TextView title;
    private TextView tvSizeGuide;
    private RecyclerView recyclerView;
    private RelativeLayout rlIndicator;
    private SinglePropertyBigImageAdapter propertyBigImageAdapter;
    private SinglePropertyOutput singlePropertyOutput;
    /**
     * Holds the list returned by getPropertyDetailInfos at construction; item taps flip select
     * flags on its items, and getSelectPosition reads the list again through singlePropertyOutput.
     */
    private List<PropertyChildOutput> propertyDetailInfos;
    private ProductPropertySizeView productMeasurementView;

    /**
     * The callback can be set at any time after construction; it fires only when a tap changes the
     * selected item, and null is skipped.
     */
    public void setSelectCallback(SelectCallback<PropertyChildOutput> selectCallback) {
        this.selectCallback = selectCallback;
    }

    private SelectCallback<PropertyChildOutput> selectCallback;
    private Map<String, Integer> skuStockMap;
    /**
     * Shared with the caller and the adapter: maps a global property id to the chosen child's
     * property id, and this view writes only its own property's key.
     */
    private Map<Long, Long> currentSelectPropertyMap;
    private SkuPreviewListener skuPreviewListener;
    private View mainLine;

    /**
     * Going through the two-argument constructor first inflates the layout and binds the child
     * views that initData uses, so the order of these steps matters.
     */
    public ProductSinglePropertyBigImageView(Context context, SinglePropertyOutput singlePropertyOutput, Map<String, Integer> skuStockMap, Map<Long, Long> currentSelectPropertyMap, SkuPreviewListener skuPreviewListener) {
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
        // Gives the index of the first flagged child, or 0 when nothing is flagged, so flags
        // false, false, true give 2.
        for (int i = 0; i < singlePropertyOutput.getPropertyDetailInfos().size(); i++) {
            if (singlePropertyOutput.getPropertyDetailInfos().get(i).isSelect()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns the first flagged child, or null if none, and as a side effect sets the title to
     * name and value joined by a colon without a space, for example Color:Red.
     */
    private PropertyChildOutput getSelectPropertyChildOutput() {
        for (PropertyChildOutput childOutput : singlePropertyOutput.getPropertyDetailInfos()) {
            if (childOutput.isSelect()) {
                title.setText(singlePropertyOutput.getName() + ":" + childOutput.getName());
                return childOutput;
            }
        }
        return null;
    }

    private void initData() {
        // The bare name set here remains only when no child is preselected, because
        // getSelectPropertyChildOutput overwrites it otherwise.
        title.setText(singlePropertyOutput.getName());
        tvSizeGuide.setVisibility(TextUtils.isEmpty(singlePropertyOutput.getSizeRouteUrl()) ? GONE : VISIBLE);
        // An empty value list stops setup here: no layout manager, no adapter, and
        // getPropertyBigImageAdapter then returns null.
        if (CollectionUtils.isEmpty(propertyDetailInfos)) return;
        initRecyclerView(propertyDetailInfos);
        // Called before the adapter is created, so the panel and title show the child preselected
        // in the data.
        showMeasurementView(getSelectPropertyChildOutput());
        propertyBigImageAdapter = new SinglePropertyBigImageAdapter(singlePropertyOutput.getGlobalPropertyId(), propertyDetailInfos, skuStockMap, currentSelectPropertyMap);
        propertyBigImageAdapter.setSkuPreviewListener(skuPreviewListener);
        propertyBigImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PropertyChildOutput propertyChildOutput = propertyDetailInfos.get(position);
                showMeasurementView(propertyChildOutput);
                title.setText(singlePropertyOutput.getName() + ":" + propertyChildOutput.getName());
                // Repeated taps on the current choice skip the flag update, map write, redraw and
                // callback; only the title and panel are refreshed.
                if (!propertyChildOutput.isSelect()) {
                    // Leaves exactly one child flagged, the tapped one, and writes its property id
                    // into the shared map under this property's id.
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
                }
            }
        });
        recyclerView.setAdapter(propertyBigImageAdapter);
        // Deferred by 100 ms so the scroll happens after construction finishes and the adapter is
        // attached; it targets the preselected index.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollToPosition(getSelectPosition());
            }
        }, 100);
    }

    private void initRecyclerView(List<PropertyChildOutput> propertyDetailInfos) {
        // The indicator appears only with 7 or more values; the listener then moves mainLine along
        // rlIndicator in proportion to the horizontal scroll.
        if (propertyDetailInfos.size() > 6) {//大于6个时显示滚动指示条
            rlIndicator.setVisibility(VISIBLE);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int offset = recyclerView.computeHorizontalScrollOffset();
                    int range = recyclerView.computeHorizontalScrollRange();
                    // A non-positive range is treated as 0, which makes scrollable 0 or less and
                    // so forces progress to 0 below.
                    if (range <= 0) {
                        range = 0;
                    }
                    int scrollable = range - recyclerView.computeHorizontalScrollExtent();
                    // Fraction of the scrollable distance already scrolled: with range 1000,
                    // extent 400 and offset 300, scrollable is 600 and progress is 0.5.
                    float progress = scrollable > 0 ? (float) ((offset * 1.0) / scrollable) : 0f;
                    // The line can move until its right edge meets the container's; with widths
                    // 200 and 50 that is 150 px, so progress 0.5 shifts it 75 px.
                    float maxDist = rlIndicator.getWidth() - mainLine.getWidth();
                    mainLine.setTranslationX(maxDist * progress);
                }
            });
        }

        // Fewer than 4 values use a single horizontal row; 4 or more use a horizontal grid of 2
        // rows filled column by column, so 5 values take 3 columns.
        if (propertyDetailInfos.size() < 4) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Each item gets a bottom and right gap of SizeUtils.dp2px(10); these
                    // decorations are added without a count check, as initRecyclerView runs once,
                    // from initData.
                    outRect.bottom = SizeUtils.dp2px(10);
                    parent.getChildAdapterPosition(view);
                    outRect.right = SizeUtils.dp2px(10);
                }
            });
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(gridLayoutManager);

            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // The grid uses the same gaps as the single row, so a 2-row grid keeps a gap
                    // between its rows and between its columns.
                    outRect.bottom = SizeUtils.dp2px(10);
                    parent.getChildAdapterPosition(view);
                    outRect.right = SizeUtils.dp2px(10);
                }
            });
        }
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
                // The size-guide listener exists from initView onward, before data arrives, so
                // singlePropertyOutput may still be null here.
                if (singlePropertyOutput != null && !TextUtils.isEmpty(singlePropertyOutput.getSizeRouteUrl()))
                    SkipRouteUtils.skipRoute(singlePropertyOutput.getSizeRouteUrl());
            }
        });
    }

    public SinglePropertyBigImageAdapter getPropertyBigImageAdapter() {
        return propertyBigImageAdapter;
    }

    public ProductSinglePropertyBigImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Layout is inflated into this view itself, vertically on white; a view built only through XML
     * constructors has no data, and showMeasurementView would dereference a null
     * singlePropertyOutput.
     */
    public ProductSinglePropertyBigImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.WHITE);
        setOrientation(LinearLayout.VERTICAL);
        initView();
    }

    public void showMeasurementView(PropertyChildOutput childOutput) {
        // The panel shows only when the property has a size route URL, a child is given, and both
        // getCmSizeInfo and getInSizeInfo are non-empty; missing any of these hides it.
        if (TextUtils.isEmpty(singlePropertyOutput.getSizeRouteUrl()) || childOutput == null || TextUtils.isEmpty(childOutput.getCmSizeInfo()) || TextUtils.isEmpty(childOutput.getInSizeInfo())) {
            productMeasurementView.setVisibility(GONE);
        } else {
            productMeasurementView.setVisibility(VISIBLE);
            productMeasurementView.setData(childOutput.getCmSizeInfo(), childOutput.getInSizeInfo());
        }
    }

}

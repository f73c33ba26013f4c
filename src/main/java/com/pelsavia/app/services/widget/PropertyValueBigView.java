/*
 * One property row of a SKU picker that lists the property's values in a horizontal RecyclerView
 * backed by PropertyBigImageAdapter. The long constructor takes in a shared selection map, a
 * summary value object, the property count and the value list, then init builds the list and wires
 * adapter callbacks that retitle the row and reveal the size guide. A tap on an enabled value
 * marks it selected, stores its propertyId to pvalueId pair in selectValueMap, copies its image
 * url into selectValueVO and reports it through the PropertyTagCallback. The inner TagViewAdapter
 * draws values for a FlowLayout and checks stockMap against the same map to disable values that
 * are out of stock for the current combination.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.api.output.PValueDataOutput;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.PropertyTagCallback;
import com.pelsavia.app.services.callback.SkuPreviewListener;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.ProductSizeGuideManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.widget.adapter.PropertyBigImageAdapter;
import com.pelsavia.app.services.widget.tag.FlowLayout;
import com.pelsavia.app.services.widget.tag.TagAdapter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PropertyValueBigView extends LinearLayout {




    private Context context;
    private PValueDataOutput selectValueVO;
    /**
     * How many value ids a stockMap key must match, counting the value being drawn, for
     * TagViewAdapter to treat the key as the full combination.
     */
    private int propertySize = 0;
    private String goodsId;
    private TextView tvSizeGuide;
    private ProductMeasurementView productMeasurementView;

    /**
     * Returns the index of the first selected value, or 0 when none is selected or the list is
     * empty; the delayed scroll in init uses it.
     */
    private int getSelectPosition() {
        for (int i = 0; i < items.size(); i++) {
            PValueDataOutput tempVO = items.get(i);
            if (tempVO.getSelected()) {
                return i;
            }
        }
        return 0;
    }

    private TextView title;
    private RecyclerView recyclerView;
    private String titleName;

    private PropertyTagCallback<PValueDataOutput> propertyTagCallback;
    private List<PValueDataOutput> items;
    private SkuPreviewListener skuPreviewListener;
    private RelativeLayout rlIndicator;
    private View mainLine;


    /**
     * Must run after the long constructor has filled items, selectValueMap, selectValueVO,
     * propertySize and skuPreviewListener, since the adapter is built from them and
     * initRecyclerView reads items.size().
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_property_big_image, this);
        title = view.findViewById(R.id.tv_property_title);
        tvSizeGuide = view.findViewById(R.id.tv_size_guide);
        recyclerView = view.findViewById(R.id.big_image_recycler_view);

        rlIndicator = view.findViewById(R.id.rl_indicator);
        productMeasurementView = view.findViewById(R.id.product_measure);
        mainLine = view.findViewById(R.id.main_line);
        initRecyclerView(items);
        this.propertyBigImageAdapter = new PropertyBigImageAdapter(selectValueMap,selectValueVO,propertySize,items,
                new SizeSelectListener() {
                    @Override
                    public void onSizeSelect(String name) {
                        // The size guide link is shown and the measurement view gets the size name
                        // only when ProductSizeGuideManager allows it; nothing here hides the link
                        // again.
                        if (ProductSizeGuideManager.getInstance().isShowSizeGuide()) {
                            tvSizeGuide.setVisibility(VISIBLE);
                            productMeasurementView.setData(name);
                        }
                    }
                }, new PropertyValueListener() {
            @Override
            public void onSelectValue(String propertyVal) {
                // titleName comes from setTitle, so a pick of "Red" in a row titled "Color" shows
                // "Color: Red".
                title.setText(titleName + ": " + propertyVal);
            }
        });
        propertyBigImageAdapter.setSkuPreviewListener(skuPreviewListener);
        propertyBigImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes items directly, so the adapter must be showing this same list.
                PValueDataOutput vo = items.get(position);
                if (vo == null) {
                    return;
                }
                if (vo.isClick() || vo.isSelect()) {//无库存不可选
                    return;
                }
                // Flags are rewritten for the whole list so only the tapped value stays selected.
                // The map and selectValueVO change only for that value, and a value without a url
                // leaves the earlier url in selectValueVO.
                PValueDataOutput vo_ = null;
                for (int i = 0; i < items.size(); i++) {
                    PValueDataOutput vo2 = items.get(i);
                    if (i == position) {
                        vo2.setSelected(true);
                        vo_ = vo2;
                        selectValueMap.put(vo_.getPropertyId(), vo_.getPvalueId());
                        String url_ = vo2.getUrl();
                        if (StringUtils.isNotEmpty(url_)) {
                            selectValueVO.setUrl(url_);
                        }
                    } else {
                        vo2.setSelected(false);
                    }
                }
                // Redraws every item so the previous choice loses its selected look. The callback
                // then gets the value and its plain index in items, without the +1 offset
                // PropertyButton adds.
                propertyBigImageAdapter.notifyDataSetChanged();
                if (propertyTagCallback != null) {
                    propertyTagCallback.callback(items.get(position), position);
                }
            }
        });
        recyclerView.setAdapter(propertyBigImageAdapter);
        // 延时，等列表加载后滚动到选中的property
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                int selectPosition = getSelectPosition();
                recyclerView.scrollToPosition(selectPosition);
            }
        }, 100);

        tvSizeGuide.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManager.sizeGuideActivity();
            }
        });
    }

    /**
     * The layout follows the value count. Under 4 values they sit in one horizontal line; 4 or
     * more use a horizontal grid of 2 rows; above 6 the indicator track is also shown. Example: 5
     * values give the 2-row grid without the indicator.
     */
    private void initRecyclerView(List<PValueDataOutput> items) {
        if (items.size() > 6) {
            rlIndicator.setVisibility(VISIBLE);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                    super.onScrolled(view, dx, dy);
                    // Moves mainLine across rlIndicator in proportion to scroll progress. Example:
                    // range 1000 and extent 400 leave 600 scrollable; at offset 300 the fraction
                    // is 0.5, so with a 100 px track and a 40 px line the line shifts 30 px. A
                    // list with nothing to scroll keeps the fraction at 0.
                    int computeHorizontalScrollRange = view.computeHorizontalScrollRange();
                    computeHorizontalScrollRange = computeHorizontalScrollRange <= 0 ? 0 : computeHorizontalScrollRange;
                    int scrollable = computeHorizontalScrollRange - view.computeHorizontalScrollExtent();
                    float positionOffset = scrollable > 0 ? (float) ((view.computeHorizontalScrollOffset() * 1.0) / scrollable) : 0f;
                    int moveX = rlIndicator.getWidth() - mainLine.getWidth();
                    mainLine.setTranslationX(moveX * positionOffset);
                }
            });
        }
        if (items.size() < 4) {
            LinearLayoutManager linearLayoutManager_ = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(linearLayoutManager_);
            // Adds 10 dp, converted to pixels by SizeUtils, below and to the right of every item.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.bottom = SizeUtils.dp2px(10);
                    parent.getChildAdapterPosition(view);
                    outRect.right = SizeUtils.dp2px(10);
                }
            });
        } else {
            GridLayoutManager gridLayoutManager_ = new GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(gridLayoutManager_);
            // Same 10 dp bottom and right spacing as the single-line case, applied to each cell of
            // the 2-row grid.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.bottom = SizeUtils.dp2px(10);
                    parent.getChildAdapterPosition(view);
                    outRect.right = SizeUtils.dp2px(10);
                }
            });
        }
    }

    /**
     * This empty map is only a default: the long constructor swaps in the caller's map. That map
     * is then written both here and in the adapter that init gives it to, so the caller's copy
     * sees every selection.
     */
    private Map<Long, Long> selectValueMap = new HashMap<>();

    public interface PropertyValueListener {
        void onSelectValue(String propertyVal);
    }

    public interface SizeSelectListener {
        void onSizeSelect(String size);
    }

    public PropertyBigImageAdapter getPropertyBigImageAdapter() {
        return propertyBigImageAdapter;
    }

    private PropertyBigImageAdapter propertyBigImageAdapter;

    public PValueDataOutput getSelectValueVO() {
        return selectValueVO;
    }

    /**
     * Only stores the callback that taps report to; the click listener reads the field when it
     * fires, so it may be set any time before a tap.
     */
    public void setItemList(PropertyTagCallback<PValueDataOutput> propertyTagCallback_) {
        propertyTagCallback = propertyTagCallback_;
    }

    private boolean isSize;

    /**
     * code is compared with "SIZE" ignoring case. isSize is only ever set to true here, so once a
     * size code is seen it stays set. propertyBigImageAdapter already exists because the long
     * constructor runs init first.
     */
    public void setTitle(String title_, String code) {
        this.titleName = title_;
        title.setText(title_);
        if (!TextUtils.isEmpty(code)) {
            String code_ = code.toUpperCase(Locale.ROOT);
            if (TextUtils.equals(code_, "SIZE")) {
                isSize = true;
            }
        }
        propertyBigImageAdapter.setIsSize(isSize);
    }

    /**
     * Delegates panel setup to the three-argument constructor, then stores the arguments before
     * init reads them.
     */
    public PropertyValueBigView(Context context, Map<Long, Long> selectValueMap, PValueDataOutput selectValueVO,
                                int propertySize, List<PValueDataOutput> items, String goodsId, SkuPreviewListener skuPreviewListener) {
        this(context, null, 0);
        this.selectValueMap = selectValueMap;
        this.selectValueVO = selectValueVO;
        this.propertySize = propertySize;
        this.goodsId = goodsId;
        this.items = items;
        this.skuPreviewListener = skuPreviewListener;
        init(context);
    }

    /**
     * Sets up only the panel itself: the layout is not inflated and no adapter is created, since
     * only the long constructor goes on to init.
     */
    public PropertyValueBigView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackgroundColor(0xffffffff);
        setOrientation(LinearLayout.VERTICAL);
    }


    /**
     * Draws values as tags for a FlowLayout and marks each tappable or not through setClick; the
     * combination check needs selectPropertyId and stockMap to be set.
     */
    public class TagViewAdapter extends TagAdapter<PValueDataOutput> {
        private Long selectPropertyId;
        public void setSelectPropertyId(Long selectPropertyId_) {
            this.selectPropertyId = selectPropertyId_;
        }

        /**
         * As the matching below reads them, stockMap keys are value ids joined by colons, each
         * mapping to that combination's stock.
         */
        private Map<String, Integer> stockMap;

        public void setStockMap(Map<String, Integer> map) {
            this.stockMap = map;
        }

        private boolean isSize;
        private SizeSelectListener sizeSelectListener;

        private TagViewAdapter(Context context, List<PValueDataOutput> list) {
            super(context, list);
        }

        private TagViewAdapter(Context context, List<PValueDataOutput> list, boolean isSize_, SizeSelectListener sizeSelectListener) {
            super(context, list);
            this.isSize = isSize_;
            this.sizeSelectListener = sizeSelectListener;
        }

        @Override
        public View getView(FlowLayout parent, int position, PValueDataOutput propertyItemVo) {
            View view_ = LayoutInflater.from(PropertyValueBigView.this.context).inflate(R.layout.item_textview, parent, false);
            View itemContainer= view_.findViewById(R.id.rl_item_container);
            TextView textView = view_.findViewById(R.id.item_text);
            ImageView imageView = view_.findViewById(R.id.iv_item_image);
            boolean isDisable = false;
            if (propertyItemVo == null) {
                return view_;
            }
            textView.setText(propertyItemVo.getValue());
            String url = propertyItemVo.getUrl();
            if (StringUtils.isNotEmpty(url)) {
                imageView.setVisibility(View.VISIBLE);
                GlideUtils.intoRounded(PropertyValueBigView.this.context, imageView, url);
            } else {
                imageView.setVisibility(View.GONE);
            }

            int stock = propertyItemVo.getStock();
            Long propertyId = propertyItemVo.getPropertyId();
            Long propertyValueId = propertyItemVo.getPvalueId();
            // A value with no stock of its own is greyed and flagged, returning before the
            // selected styling, so even a selected value without stock is drawn disabled.
            if (stock <= 0) {
                itemContainer.setBackgroundResource(R.drawable.corner_property3);
                textView.setTextColor(PropertyValueBigView.this.context.getResources().getColor(R.color.color_c0c0c0));
                propertyItemVo.setClick(true);
                return view_;
            }


            // The combination check runs only when both ids are known and the value belongs to a
            // property other than selectPropertyId.
            if (propertyValueId != null && selectPropertyId != null && !selectPropertyId.equals(propertyId)) {
                if (stockMap != null) {
                    Iterator<String> iterator = stockMap.keySet().iterator();
                    Integer integer = null;
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        // Wrapping key and id in colons matches whole ids only: for key "12:345",
                        // id 34 gives ":34:", which ":12:345:" does not contain, while id 345
                        // matches.
                        boolean contains = (":" + key + ":").contains(":" + propertyValueId + ":");
                        if (contains) {
                            // isYes counts this value as 1, plus each value chosen for another
                            // property that also appears in the key. The first key reaching
                            // propertySize supplies the stock. Example: propertySize 2,
                            // selectValueMap {5 → 7}, this value id 21 of another property: key
                            // "7:21" matches 21 and then 7, reaching 2, so stockMap.get("7:21") is
                            // used.
                            int isYes = 1;
                            Iterator<Long> iterator1 = selectValueMap.keySet().iterator();
                            while (iterator1.hasNext()) {
                                Long propertyId_ = iterator1.next();
                                // The drawn value's own property is skipped, so an earlier choice
                                // for that property does not count toward the match.
                                if (!propertyId_.equals(propertyId)) {
                                    Long propertyValueId_ = selectValueMap.get(propertyId_);
                                    if (propertyValueId_ != null) {
                                        boolean contains1 = (":" + key + ":").contains(":" + propertyValueId_ + ":");
                                        if (contains1) {
                                            isYes++;
                                        }
                                    }
                                }
                            }
                            if (isYes == propertySize) {
                                integer = stockMap.get(key);
                                break;
                            }
                        }
                    }
                    // No matching key, or a null stock, leaves the value enabled; only a matched
                    // stock of 0 or less disables it, changing its background but not its text
                    // colour.
                    if (integer != null) {
                        if (integer <= 0) {
                            isDisable = true;
                            itemContainer.setBackgroundResource(R.drawable.corner_property3);
                        }
                    }
                }
            }

            // Drawing a selected value also records it through setSelectInfo and, in a size row,
            // reports its name to sizeSelectListener, so these effects repeat on every redraw.
            if (propertyItemVo.getSelected()) {
                itemContainer.setBackgroundResource(R.drawable.corner_property1);
                textView.setTextColor(PropertyValueBigView.this.context.getResources().getColor(R.color.select_333333));
                setSelectInfo(propertyItemVo);
                if (isSize) {
                    if (sizeSelectListener != null) {
                        sizeSelectListener.onSizeSelect(propertyItemVo.getValue());
                    }
                }
            } else {
                if (!isDisable) {
                    itemContainer.setBackgroundResource(R.drawable.corner_property2);
                    textView.setTextColor(PropertyValueBigView.this.context.getResources().getColor(R.color.select_333333));
                }
            }
            // The flag is set true for a disabled value and reset to false otherwise, so a value
            // that regains stock for the current combination loses it on its next draw.
            if (isDisable) {
                propertyItemVo.setClick(true);
                return view_;
            }
            propertyItemVo.setClick(false);
            return view_;
        }

        /**
         * Writes into the enclosing view's selectValueMap, replacing any earlier value for the
         * same property, and copies the url into selectValueVO only when it is non-empty.
         */
        private void setSelectInfo(PValueDataOutput propertyItemVo) {
            Long propertyId = propertyItemVo.getPropertyId();
            Long propertyValueId = propertyItemVo.getPvalueId();
            selectValueMap.put(propertyId, propertyValueId);
            String url = propertyItemVo.getUrl();
            if (StringUtils.isNotEmpty(url)) {
                selectValueVO.setUrl(url);
            }
        }

    }


}

/*
 * Gives a bar whose controls open price, sort and filter dialogs or toggle a highest-rated flag,
 * and keeps the chosen price range, sort choice and category between dialog openings. The price
 * and sort dialogs receive the current values; when a caller callback is registered, they write
 * back the user's pick before forwarding it. The filter dialog receives a FilterDataInput rebuilt
 * from all stored fields, and its result overwrites them. Callers set type, value, category and
 * activity type before the filter dialog opens, and call setRefreshingData to clear the price and
 * sort selections.
 */
package com.pelsavia.app.services.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelsavia.app.api.input.FilterDataInput;
import com.pelsavia.app.api.output.CategoryTreeOutput;
import com.pelsavia.app.api.output.SortOutput;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.FilterPriceCallback;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.widget.dialog.FiltersDialog;
import com.pelsavia.app.services.widget.dialog.PriceDialog;
import com.pelsavia.app.services.widget.dialog.SortDialog;

import java.util.List;

public class FilterSortView extends RelativeLayout {

    /**
     * Kept from the constructor; the dialogs need it to be an Activity, otherwise every control
     * except highest rated does nothing.
     */
    private Context context;
    /**
     * Price bounds as strings; priceView is marked selected while StringUtils.isNotEmpty holds for
     * either bound.
     */
    private String fromPrice;
    private String toPrice;
    private SortOutput sortOutput;
    private String type;
    private String value;
    private View priceView;
    private FilterPriceCallback priceCallback;
    private SelectCallback<SortOutput> sortSelectCallback;
    private SelectCallback<FilterDataInput> filterCallback;
    private SuccessCallback highestRatedCallback;
    /**
     * Reused across filter dialogs: created on the first opening, replaced by the dialog's result
     * and reset to null by setRefreshingData.
     */
    private FilterDataInput filterDataInput;
    private String categoryName;
    private long categoryId;
    private int activityType;
    private List<CategoryTreeOutput> categoryList;

    public FilterSortView(Context context) {
        this(context, null);
    }

    public FilterSortView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterSortView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(context.getResources().getColor(R.color.color_ffffff));
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_filter_sort, this);
        priceView = view.findViewById(R.id.tv_sort_price);
        View tvHighestRated = view.findViewById(R.id.tv_sort_rated);
        View ivSort = view.findViewById(R.id.iv_sort);
        View ivFilter = view.findViewById(R.id.iv_filter);

        priceView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (context instanceof Activity) {
                    PriceDialog priceDialog = new PriceDialog((Activity) context, fromPrice, toPrice);
                    // The wrapper is registered only when a caller callback exists, so without one
                    // the pick is neither stored here nor shown on priceView.
                    if (priceCallback != null) {
                        priceDialog.addPriceCallback(new FilterPriceCallback() {
                            @Override
                            public void price(String from, String to) {
                                fromPrice = from;
                                toPrice = to;
                                // Either bound alone marks the filter as active; for example, from
                                // "10" and to "" still selects priceView.
                                if (StringUtils.isNotEmpty(fromPrice) || StringUtils.isNotEmpty(toPrice)) {
                                    priceView.setSelected(true);
                                } else {
                                    priceView.setSelected(false);
                                }
                                priceCallback.price(fromPrice, toPrice);
                            }
                        });
                    }
                    priceDialog.show();
                }
            }
        });

        tvHighestRated.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the view's own selected state changes; the callback receives no value, so
                // the new state lives only on the view.
                boolean selected = view.isSelected();
                view.setSelected(!selected);
                if (highestRatedCallback != null) {
                    highestRatedCallback.callback();
                }
            }
        });

        ivSort.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context instanceof Activity) {
                    SortDialog sortDialog = new SortDialog((Activity) context, sortOutput, type, value);
                    // As with price, the sort pick is stored here only when a caller callback is
                    // registered.
                    if (sortSelectCallback != null) {
                        sortDialog.addSortSelectCallback(new SelectCallback<SortOutput>() {
                            @Override
                            public void select(SortOutput data) {
                                sortOutput = data;
                                sortSelectCallback.select(data);
                            }
                        });
                    }
                    sortDialog.show();
                }
            }
        });
        ivFilter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (context instanceof Activity) {

                    // Fields are copied in before every opening, so the dialog reflects changes
                    // made through the price and sort dialogs or the setters since the last
                    // filter.
                    if (filterDataInput == null) {
                        filterDataInput = new FilterDataInput();
                    }
                    filterDataInput.setType(type);
                    filterDataInput.setValue(value);
                    filterDataInput.setFromPrice(fromPrice);
                    filterDataInput.setToPrice(toPrice);
                    filterDataInput.setSortOutput(sortOutput);
                    filterDataInput.setCategoryName(categoryName);
                    filterDataInput.setCategoryId(categoryId);
                    filterDataInput.setActivityType(activityType);
                    filterDataInput.setCategoryList(categoryList);
                    FiltersDialog dialog = new FiltersDialog((Activity) context, filterDataInput);
                    // Unlike the price and sort dialogs, this result is stored whether or not a
                    // filterCallback is registered.
                    dialog.addFilterCallback(new SelectCallback<FilterDataInput>() {
                        @Override
                        public void select(FilterDataInput data) {
                            // type, value, activityType and categoryList are not read back from
                            // the result and keep the values set by callers.
                            filterDataInput = data;
                            fromPrice = filterDataInput.getFromPrice();
                            toPrice = filterDataInput.getToPrice();
                            sortOutput = filterDataInput.getSortOutput();
                            categoryId = filterDataInput.getCategoryId();
                            categoryName = filterDataInput.getCategoryName();
                            if (StringUtils.isNotEmpty(fromPrice) || StringUtils.isNotEmpty(toPrice)) {
                                priceView.setSelected(true);
                            } else {
                                priceView.setSelected(false);
                            }
                            if (filterCallback != null) filterCallback.select(filterDataInput);
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    /**
     * Each add method replaces the previous callback, so only one of each kind is kept.
     */
    public void addFilterCallback(SelectCallback<FilterDataInput> filterCallback) {
        this.filterCallback = filterCallback;
    }

    public void addHighestRatedCallback(SuccessCallback highestRatedCallback) {
        this.highestRatedCallback = highestRatedCallback;
    }

    public void addPriceCallback(FilterPriceCallback priceCallback) {
        this.priceCallback = priceCallback;
    }

    public void addSortSelectCallback(SelectCallback<SortOutput> sortSelectCallback) {
        this.sortSelectCallback = sortSelectCallback;
    }

    public int getActivityType() {
        return activityType;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public List<CategoryTreeOutput> getCategoryList() {
        return categoryList;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Stored as given; the next filter opening passes it on through filterDataInput.
     */
    public void setCategoryList(List<CategoryTreeOutput> categoryList) {
        this.categoryList = categoryList;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    // Clears price and sort filters and switches to the given category
    public void setRefreshingData(String categoryName,long categoryId) {

        fromPrice = "";
        toPrice = "";
        this.sortOutput = null;
        this.filterDataInput = null;
        this.categoryName =categoryName;
        this.categoryId =categoryId;
        // Clears the price marker; the highest-rated toggle keeps its state.
        priceView.setSelected(false);
    }

    /**
     * The same reset as above, but the current category is kept, along with type, value and the
     * highest-rated toggle.
     */
    public void setRefreshingData() {

        fromPrice = "";
        toPrice = "";
        this.sortOutput = null;
        this.filterDataInput = null;
        priceView.setSelected(false);
    }
    /**
     * Passed to the sort dialog and copied into the filter input on each opening.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

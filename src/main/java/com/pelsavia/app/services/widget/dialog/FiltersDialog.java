/*
 * Edits filters in a full-width bottom sheet: a price range, a sort order, a highest-rated switch
 * and a category. The result goes to a SelectCallback when the set button is pressed. initData
 * seeds the controls from the given FilterDataInput, or from an empty one when null is passed.
 * Sort and category picks come from SortDialog and CategoryDialog and are held in selectSortOutput
 * and categoryOutput, and set builds a fresh FilterDataInput from these and the fields. Category
 * picks are also written back into dataInput, so the object passed in changes; sort picks are not.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.pelsavia.app.api.input.FilterDataInput;
import com.pelsavia.app.api.output.CategoryTreeOutput;
import com.pelsavia.app.api.output.SortOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.utils.PayUtils;

import java.math.BigDecimal;

public class FiltersDialog extends BaseDialog {

    private View sortContainer;
    private TextView sortDes;
    private View resetView;
    private EditText fromEt;
    private EditText toEt;
    private TextView fromCurrency;
    private TextView toCurrency;
    private Switch highestSwitch;
    private View categoryContainer;
    private TextView categoryDes;
    private View categoryMore;

    private View setView;

    /**
     * Holds the starting values and is also passed to the sort and category dialogs. It is never
     * null after the constructor.
     */
    private FilterDataInput dataInput;
    /**
     * Category to submit; while null, the submitted input gets no category.
     */
    private CategoryTreeOutput categoryOutput;
    /**
     * Sort to submit; null until seeded from dataInput or picked by the user.
     */
    private SortOutput selectSortOutput;
    private SelectCallback<FilterDataInput> callback;

    public FiltersDialog(Activity activity, FilterDataInput dataInput) {
        super(activity, Gravity.BOTTOM);
        this.dataInput = dataInput;
        if (this.dataInput == null) {
            this.dataInput = new FilterDataInput();
        }
        setFullWidthScreen();
        initData();
        initEvent();
    }

    private void initData() {
        fromEt.setText(dataInput.getFromPrice());
        toEt.setText(dataInput.getToPrice());

        // A sort without a name is treated as none: the default label shows and selectSortOutput
        // stays null.
        if (dataInput.getSortOutput() != null && StringUtils.isNotEmpty(dataInput.getSortOutput().getSortName())) {
            selectSortOutput = dataInput.getSortOutput();
            sortDes.setText(dataInput.getSortOutput().getSortName());
        } else {
            sortDes.setText(R.string.by_default);
        }
        if (StringUtils.isNotEmpty(dataInput.getCategoryName())) {
            categoryDes.setText(dataInput.getCategoryName());
        } else {
            categoryDes.setText(R.string.all_categories);
        }

        // Activity type 3, or type 2 with no category list, hides the arrow. The category click
        // handler returns early on the same conditions, so the two checks must be kept in step.
        if (3 == dataInput.getActivityType()) {
            categoryMore.setVisibility(View.GONE);
        } else if (2 == dataInput.getActivityType() && CollectionUtils.isEmpty(dataInput.getCategoryList())) {
            categoryMore.setVisibility(View.GONE);
        } else {
            categoryMore.setVisibility(View.VISIBLE);
        }

        if (dataInput.isHighestRated()) {
            highestSwitch.setChecked(true);
        } else {
            highestSwitch.setChecked(false);
        }
        long categoryId = dataInput.getCategoryId();
        String categoryName = dataInput.getCategoryName();
        // The existing category carries into the result only when it has a positive id and a name.
        // Otherwise set sends no category unless the user picks one.
        if (categoryId > 0 && StringUtils.isNotEmpty(categoryName)) {
            categoryOutput = new CategoryTreeOutput();
            categoryOutput.setId(categoryId);
            categoryOutput.setName(categoryName);
        }

    }

    private void initEvent() {
        sortContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sort dialog is seeded from the current pick, falling back to dataInput.
                SortDialog dialog = new SortDialog(context, selectSortOutput != null ? selectSortOutput : dataInput.getSortOutput(),
                        dataInput.getType(), dataInput.getValue());
                dialog.addSortSelectCallback(new SelectCallback<SortOutput>() {
                    @Override
                    public void select(SortOutput sortOutput) {
                        // A null pick leaves the previous sort in place.
                        if (sortOutput != null) {
                            selectSortOutput = sortOutput;
                            sortDes.setText(sortOutput.getSortName());
                        }
                    }
                });
                dialog.show();
            }
        });

        categoryContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (3 == dataInput.getActivityType()) {
                    return;
                }
                if (2 == dataInput.getActivityType() && CollectionUtils.isEmpty(dataInput.getCategoryList())) {
                    return;

                }
                CategoryDialog dialog = new CategoryDialog(context, dataInput.getCategoryId(), dataInput.getCategoryName(),
                        dataInput.getCategoryList());
                dialog.addCategorySelectCallback(new SelectCallback<CategoryTreeOutput>() {
                    @Override
                    public void select(CategoryTreeOutput output) {
                        // Assigned before the null check, so a null pick clears categoryOutput and
                        // set sends no category, while dataInput keeps its earlier id and name.
                        categoryOutput = output;
                        if (categoryOutput != null) {
                            dataInput.setCategoryId(categoryOutput.getId());
                            dataInput.setCategoryName(categoryOutput.getName());
                            categoryDes.setText(categoryOutput.getName());
                        }
                    }
                });
                dialog.show();
            }
        });

        resetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clears only the price fields; sort, switch and category stay as they are.
                fromEt.setText("");
                toEt.setText("");
            }
        });

        setView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is a new object, so fields of dataInput that are not set below, such as the
                // activity type and the category list, are not carried over.
                FilterDataInput input = new FilterDataInput();
                String to = toEt.getText().toString().trim();
                String from = fromEt.getText().toString().trim();
                try {
                    // Swaps the bounds when both are numbers and from is larger: from 50 and to 10
                    // become from 10 and to 50. If either is not a valid number, BigDecimal
                    // throws, the catch prints the trace, and the strings go through unswapped. An
                    // empty bound skips the check.
                    if (StringUtils.isNotEmpty(from) && StringUtils.isNotEmpty(to)) {
                        BigDecimal fromPrice = new BigDecimal(from);
                        BigDecimal toPrice = new BigDecimal(to);
                        if (fromPrice.compareTo(toPrice) > 0) {
                            String temp = from;
                            from = to;
                            to = temp;
                        }
                    }
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
                input.setToPrice(to);
                input.setFromPrice(from);
                input.setSortOutput(selectSortOutput);
                input.setHighestRated(highestSwitch.isChecked());
                if (categoryOutput != null) {
                    String name = categoryOutput.getName();
                    input.setCategoryId(categoryOutput.getId());
                    input.setCategoryName(name);
                }

                if (callback != null) {
                    callback.select(input);
                }

                // Dismisses after the callback, whether or not one was set.
                dismiss();
            }
        });
    }

    /**
     * Only one callback is kept; a later call replaces it.
     */
    public void addFilterCallback(SelectCallback<FilterDataInput> callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_filters;
    }

    @Override
    public void initView(View root) {
        sortContainer = root.findViewById(R.id.rl_filters_sortContainer);
        sortDes = root.findViewById(R.id.tv_filter_sortDes);
        resetView = root.findViewById(R.id.tv_filters_reset);
        fromEt = root.findViewById(R.id.tv_price_from);
        toEt = root.findViewById(R.id.tv_price_to);
        fromCurrency = root.findViewById(R.id.tv_from_currency);
        toCurrency = root.findViewById(R.id.tv_to_currency);
        highestSwitch = root.findViewById(R.id.filter_switch);
        categoryContainer = root.findViewById(R.id.rl_categoryContainer);
        categoryDes = root.findViewById(R.id.tv_filter_categoryDes);
        categoryMore = root.findViewById(R.id.iv_category_more);
        setView = root.findViewById(R.id.tv_filters_set);

        // Both price labels show the same currency text.
        fromCurrency.setText(PayUtils.getCurrencyCoin());
        toCurrency.setText(PayUtils.getCurrencyCoin());
    }


}

/*
 * Shows a multi-select tag grid of category items in a drop-down popup and reports changes through
 * CategorySelectListener. The constructor inflates the layout, binds the adapter to the list and
 * wires the tag, reset, confirm and outside-area clicks. Callers then set the listener, call
 * setDismissListener and call showPopup. A tag click flips the item's select flag in the shared
 * list, so the list objects themselves hold the selection that the adapter draws.
 * isClickConfirmButton is shared between the confirm button and the dismiss listener, so onDismiss
 * can tell whether the popup closed through confirm or some other way.
 */
package com.pelsavia.app.services.widget.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.rey.material.widget.TextView;
import com.pelsavia.app.api.output.CategoryTreeOutput;
import com.pelsavia.app.base.widget.helper.PopupWindowHelper;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.widget.adapter.CategoryFilterAdapter;
import com.pelsavia.app.services.widget.tag.FlowLayout;
import com.pelsavia.app.services.widget.tag.TagFlowLayout;

import java.util.List;

public class CategoryListFilterPopup {
    private Activity activity;
    private RelativeLayout rlOut;
    private TextView tvReset, tvConfirm;
    private TagFlowLayout tagFlowLayout;
    private PopupWindowHelper popupWindowHelper;
    private CategoryFilterAdapter categoryFilterAdapter;
    private List<CategoryTreeOutput> categoryTreeOutputList;
    private boolean isClickConfirmButton;
    private CategorySelectListener categorySelectListener;

    public CategoryListFilterPopup(Activity activity, List<CategoryTreeOutput> categoryTreeOutputList) {
        this.activity = activity;
        this.categoryTreeOutputList = categoryTreeOutputList;
        initData();
        initEvent();
    }

    private void initData() {
        // The view is inflated with no parent, and the whole layout, including the outside area
        // rl_out, becomes the popup content handed to PopupWindowHelper.
        View view = LayoutInflater.from(activity).inflate(R.layout.category_list_filter_pop_view, null);
        tagFlowLayout = view.findViewById(R.id.tag_flowLayout);
        categoryFilterAdapter = new CategoryFilterAdapter(activity, categoryTreeOutputList);
        tagFlowLayout.setAdapter(categoryFilterAdapter);

        tvReset = view.findViewById(R.id.tv_reset);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        rlOut = view.findViewById(R.id.rl_out);

        popupWindowHelper = new PopupWindowHelper(view);
        isClickConfirmButton = false;
    }

    private void initEvent() {
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                try {
                    // position indexes the list field, which always points at the same list the
                    // adapter draws. An out-of-range position throws, is caught below, and leaves
                    // every item unchanged.
                    CategoryTreeOutput categoryTreeOutput = categoryTreeOutputList.get(position);
                    // The flag is toggled rather than set, so tapping the same tag twice returns
                    // it to its earlier state.
                    categoryTreeOutput.setSelect(!categoryTreeOutput.isSelect());
                    categoryFilterAdapter.notifyDataChanged();
                    // 关闭点击
                    setTagClickable(false);
                    if (categorySelectListener != null) {
                        // onSelect carries no arguments, so the listener must read the select
                        // flags on the list items to learn the new choice.
                        categorySelectListener.onSelect();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return false;
            }
        });

        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every item's flag in the current list and redraws, but leaves the popup
                // open. Unlike reset(), it also notifies the listener through onReset.
                for (CategoryTreeOutput categoryTreeOutput : categoryTreeOutputList) {
                    categoryTreeOutput.setSelect(false);
                }
                categoryFilterAdapter.notifyDataChanged();
                if (categorySelectListener != null) {
                    categorySelectListener.onReset();
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag must be set before dismissing, because the dismiss listener reads it at
                // that moment. showPopup and updateData clear it again, so each showing
                // reports true only if confirm was pressed during it.
                isClickConfirmButton = true;
                dismissPopup();
            }
        });
        rlOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
    }

    public void dismissPopup() {
        // Dismisses only while showing, so a second call does nothing.
        if (popupWindowHelper != null && popupWindowHelper.isShowing()) {
            popupWindowHelper.dismiss();
        }
    }

    public boolean isShowing() {
        if (popupWindowHelper != null) {
            return popupWindowHelper.isShowing();
        }
        return false;
    }

    /**
     * Clears every select flag and redraws without calling onReset, so the listener is not told. A
     * null list returns early.
     */
    public void reset() {
        if (categoryTreeOutputList == null) {
            return;
        }
        for (CategoryTreeOutput categoryTreeOutput : categoryTreeOutputList) {
            categoryTreeOutput.setSelect(false);
        }
        categoryFilterAdapter.notifyDataChanged();
    }

    public void setCategorySelectListener(CategorySelectListener categorySelectListener) {
        this.categorySelectListener = categorySelectListener;
    }

    /**
     * The dismiss listener is registered only here, so onDismiss is never reported unless this is
     * called. It reads isClickConfirmButton at the moment of dismissal.
     */
    public void setDismissListener() {
        popupWindowHelper.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (categorySelectListener != null) {
                    categorySelectListener.onDismiss(isClickConfirmButton);
                }
            }
        });
    }

    public void setTagClickable(boolean isClick) {
        if (tagFlowLayout != null) {
            tagFlowLayout.setClickable(isClick);
        }
    }

    public void showPopup(View view) {
        // The confirm flag is cleared only when the popup actually opens; calling this while it is
        // already showing changes nothing.
        if (popupWindowHelper != null && !popupWindowHelper.isShowing()) {
            isClickConfirmButton = false;
            popupWindowHelper.setCancelable(true);
            popupWindowHelper.showFilterAsDropDown(view, 1, 0);
        }
    }

    /**
     * Points the field and the adapter at the same new list, so tag-click positions and reset act
     * on the items being drawn. It also clears the confirm flag.
     */
    public void updateData(List<CategoryTreeOutput> categoryTreeOutputList) {
        this.categoryTreeOutputList = categoryTreeOutputList;
        isClickConfirmButton = false;
        categoryFilterAdapter.updateData(categoryTreeOutputList);
        categoryFilterAdapter.notifyDataChanged();
    }

    /**
     * onSelect fires on each tag toggle and onReset on the reset button. onDismiss fires on each
     * dismissal once setDismissListener has been called, with true if confirm was pressed since
     * the last showPopup or updateData.
     */
    public interface CategorySelectListener {
        void onSelect();

        void onReset();

        void onDismiss(boolean isClickConfirm);
    }

}

/*
 * Shows a dropdown of category tags in a flow layout where several categories can be selected at
 * once, writing each choice straight into the select flags of the list objects it was given. A tag
 * tap flips one item's flag and calls onSelect. The reset button clears every flag and calls
 * onReset. Confirm, or a tap on the outer area, dismisses the window. Whether confirm closed the
 * current showing is kept in a flag, and setDismissListener must be called once after construction
 * for onDismiss to report it.
 */
package com.pelsavia.app.services.widget.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.rey.material.widget.TextView;
import com.pelsavia.app.api.output.FlashDealsOutput;
import com.pelsavia.app.base.widget.helper.PopupWindowHelper;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.widget.adapter.NewInCategoryFilterAdapter;
import com.pelsavia.app.services.widget.tag.FlowLayout;
import com.pelsavia.app.services.widget.tag.TagFlowLayout;

import java.util.List;

public class NewInChildPageCategoryPopup {

    private Activity activity;
    private PopupWindowHelper popupWindowHelper;
    private CategorySelectListener categorySelectListener;
    //分类顶层数据
    private List<FlashDealsOutput.CategoryFlashOutput> categoryTreeOutputList;
    private NewInCategoryFilterAdapter categoryFilterAdapter;
    private TagFlowLayout tagFlowLayout;
    private TextView tvReset, tvConfirm;
    private RelativeLayout rlOut;
    /**
     * Set only by the confirm button and cleared by showPopup and updateData, so each showing
     * reports a confirm only if confirm was pressed during it.
     */
    private boolean isClickConfirmButton;

    /**
     * initData must run before initEvent, because initEvent attaches listeners to the views that
     * initData finds.
     */
    public NewInChildPageCategoryPopup(Activity activity, List<FlashDealsOutput.CategoryFlashOutput> categoryTreeOutputList) {
        this.activity = activity;
        this.categoryTreeOutputList = categoryTreeOutputList;
        initData();
        initEvent();
    }

    private void initData() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.category_list_filter_pop_view, null);
        tagFlowLayout = contentView.findViewById(R.id.tag_flowLayout);
        categoryFilterAdapter = new NewInCategoryFilterAdapter(activity, categoryTreeOutputList);
        tagFlowLayout.setAdapter(categoryFilterAdapter);
        tvReset = contentView.findViewById(R.id.tv_reset);
        tvConfirm = contentView.findViewById(R.id.tv_confirm);
        rlOut = contentView.findViewById(R.id.rl_out);
        popupWindowHelper = new PopupWindowHelper(contentView);
        // Starts false, so a dismiss before any showing reports no confirm.
        isClickConfirmButton = false;
    }

    private void initEvent() {
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // An out-of-range position throws before any flag changes, and every exception
                // here is only printed, so the tap is simply ignored.
                try {
                    FlashDealsOutput.CategoryFlashOutput temp = categoryTreeOutputList.get(position);
                    /**
                     * 多选
                     * */
                    temp.setSelect(!temp.isSelect());
                    categoryFilterAdapter.notifyDataChanged();

                    // Tags stay disabled after each tap until the caller calls
                    // setTagClickable(true), for example once it has handled onSelect.
                    tagFlowLayout.setClickable(false);
                    if (categorySelectListener != null) {
                        categorySelectListener.onSelect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return false;
            }
        });

        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears every flag, redraws, then tells the listener; the popup stays open.
                for (FlashDealsOutput.CategoryFlashOutput se : categoryTreeOutputList) {
                    se.setSelect(false);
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
                // Set before dismissPopup, so the flag is already true when the dismiss listener
                // reads it.
                isClickConfirmButton = true;
                dismissPopup();
            }
        });

        rlOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without confirming, so onDismiss gets false unless confirm was pressed
                // earlier in this showing.
                dismissPopup();
            }
        });
    }

    public void dismissPopup() {
        if (popupWindowHelper != null && popupWindowHelper.isShowing()) {
            popupWindowHelper.dismiss();
        }
    }

    /**
     * Reports false when no helper exists.
     */
    public boolean isShowing() {
        boolean result = false;

        if (popupWindowHelper != null) {
            result = popupWindowHelper.isShowing();
        }

        return result;
    }

    /**
     * Unlike the reset button, clears the flags without calling onReset; a null list is ignored.
     */
    public void reset() {
        if (categoryTreeOutputList == null) {
            return;
        }

        for (FlashDealsOutput.CategoryFlashOutput se : categoryTreeOutputList) {
            se.setSelect(false);
        }

        categoryFilterAdapter.notifyDataChanged();
    }

    public void setCategorySelectListener(CategorySelectListener categorySelectListener) {
        this.categorySelectListener = categorySelectListener;
    }

    /**
     * Must run after construction for the listener's onDismiss to be called at all; each call
     * installs a new dismiss listener on the helper.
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

    public void setTagClickable(boolean clickable) {
        if (tagFlowLayout != null) {
            tagFlowLayout.setClickable(clickable);
        }
    }

    /**
     * A call while already shown does nothing and keeps the current confirm flag; otherwise the
     * flag is cleared so this showing starts unconfirmed.
     */
    public void showPopup(View view) {
        if (popupWindowHelper != null) {
            if (popupWindowHelper.isShowing()) {
                return;
            }

            isClickConfirmButton = false;
            popupWindowHelper.setCancelable(true);
            popupWindowHelper.showAsDropDown(view, 0, 0, 1);
        }
    }

    /**
     * Builds a fresh adapter for the new list; select flags already set on the new items are shown
     * as they are.
     */
    public void updateData(List<FlashDealsOutput.CategoryFlashOutput> categoryTreeOutputList) {
        this.categoryTreeOutputList = categoryTreeOutputList;
        categoryFilterAdapter = new NewInCategoryFilterAdapter(activity, categoryTreeOutputList);
        tagFlowLayout.setAdapter(categoryFilterAdapter);
        isClickConfirmButton = false;
    }

    /**
     * onSelect follows each tag toggle, onReset follows the reset button, and onDismiss receives
     * whether confirm closed this showing.
     */
    public interface CategorySelectListener {
        void onDismiss(boolean isConfirm);

        void onReset();

        void onSelect();
    }
}

/*
 * Shows a panel of category tags in a flow layout and reports the tag the user taps, with an
 * optional dismiss callback. The constructor builds the view and adapter in initData, then wires
 * the listeners in initEvent. A tag tap marks only that category selected, refreshes the tags and
 * calls CategorySelectListener.onSelect with the position and the category value. Unlike the close
 * icon and the outer area, a tag tap does not dismiss the panel. The listener's onDismiss is
 * forwarded only after setDismissListener has been called.
 */
package com.pelsavia.app.services.widget.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.pelsavia.app.api.output.FlashDealsOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.widget.helper.PopupWindowHelper;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.widget.adapter.NewInCategoryFilterAdapter;
import com.pelsavia.app.services.widget.tag.FlowLayout;
import com.pelsavia.app.services.widget.tag.TagFlowLayout;

import java.util.List;

public class NewInCategoryListPopup {


    private Activity activity;
    private PopupWindowHelper popupWindowHelper;
    private TagFlowLayout tagFlowLayout;
    private NewInCategoryFilterAdapter categoryFilterAdapter;
    /**
     * Held by reference, so the selection flags are written into the caller's items. updateData
     * replaces this list wholesale.
     */
    private List<FlashDealsOutput.CategoryFlashOutput> categoryTreeOutputList;
    private ImageView ivClose;
    private RelativeLayout rlOut;

    private CategorySelectListener categorySelectListener;


    public NewInCategoryListPopup(Activity activity, List<FlashDealsOutput.CategoryFlashOutput> categoryTreeOutputList) {
        this.activity = activity;
        this.categoryTreeOutputList = categoryTreeOutputList;
        initData();
        initEvent();
    }

    private void initData() {
        View view = LayoutInflater.from(activity).inflate(R.layout.new_in_category_list_pop_view, null);
        tagFlowLayout = view.findViewById(R.id.tag_flowLayout);
        categoryFilterAdapter = new NewInCategoryFilterAdapter(activity, categoryTreeOutputList);
        tagFlowLayout.setAdapter(categoryFilterAdapter);
        ivClose = view.findViewById(R.id.iv_close);
        rlOut = view.findViewById(R.id.rl_out);
        popupWindowHelper = new PopupWindowHelper(view);
    }

    private void initEvent() {
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A failure here, such as a position outside the list, is printed and swallowed,
                // and the listener is not called.
                try {
                    FlashDealsOutput.CategoryFlashOutput categoryFlashOutput = categoryTreeOutputList.get(position);
                    updateStatus(position);
                    if (categorySelectListener != null) {
                        categorySelectListener.onSelect(position, categoryFlashOutput.getValue());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
        rlOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
    }

    /**
     * For four categories and position 2 the flags become false, false, true, false before the tag
     * adapter is told to redraw. An empty or null list leaves everything unchanged.
     */
    private void updateStatus(int position) {
        if (CollectionUtils.isEmpty(categoryTreeOutputList)) {
            return;
        }
        for (int i = 0; i < categoryTreeOutputList.size(); i++) {
            categoryTreeOutputList.get(i).setSelect(i == position);
        }
        categoryFilterAdapter.notifyDataChanged();
    }

    public void dismissPopup() {
        if (popupWindowHelper != null && popupWindowHelper.isShowing()) {
            popupWindowHelper.dismiss();
        }
    }

    /**
     * Reports false when no helper exists instead of failing.
     */
    public boolean isShowing() {
        if (popupWindowHelper != null) {
            return popupWindowHelper.isShowing();
        }
        return false;
    }

    public void setCategorySelectListener(CategorySelectListener categorySelectListener) {
        this.categorySelectListener = categorySelectListener;
    }

    /**
     * Installs a dismiss listener on the helper that forwards to categorySelectListener. The field
     * is read at dismiss time, so a listener set after this call still receives onDismiss.
     */
    public void setDismissListener() {
        popupWindowHelper.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (categorySelectListener != null) {
                    categorySelectListener.onDismiss();
                }
            }
        });
    }

    /**
     * Applies the clickable state to the whole flow layout. Nothing happens if the layout is
     * missing.
     */
    public void setTagClickable(boolean clickable) {
        if (tagFlowLayout != null) {
            tagFlowLayout.setClickable(clickable);
        }

    }

    /**
     * Shown only when not already showing. The panel is made cancelable on each show.
     */
    public void showPopup(View anchor) {
        if (popupWindowHelper != null && !popupWindowHelper.isShowing()) {
            popupWindowHelper.setCancelable(true);
            popupWindowHelper.showAsDropDown(anchor, 0, 0, 1);
        }
    }


    /**
     * Replaces the list used by later taps and by updateStatus, then installs an adapter over it
     * so the tags are redrawn from the same list.
     */
    public void updateData(List<FlashDealsOutput.CategoryFlashOutput> categoryTreeOutputList) {
        this.categoryTreeOutputList = categoryTreeOutputList;
        categoryFilterAdapter = new NewInCategoryFilterAdapter(activity, categoryTreeOutputList);
        tagFlowLayout.setAdapter(categoryFilterAdapter);

    }

    public interface CategorySelectListener {

        void onSelect(int position, String content);

        void onDismiss();
    }

}

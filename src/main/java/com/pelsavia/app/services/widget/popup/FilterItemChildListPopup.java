/*
 * Shows a multi-select tag grid of one filter group's detail values, opened from the top of the
 * anchor. It reports toggles, resets and dismissals to FilterSelectListener together with
 * childPosition, which identifies the group. Each tag toggle also sends an analytics event with
 * the value's id and original text. The constructor inflates the layout, then builds the adapter,
 * then wires events, because initEvent needs both tagFlowLayout and the adapter to exist.
 * updateData swaps in a new list, group position and adapter, and clears the confirm flag.
 */
package com.pelsavia.app.services.widget.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.rey.material.widget.TextView;
import com.pelsavia.app.api.output.FilterItemDetailOutput;
import com.pelsavia.app.base.widget.helper.PopupWindowHelper;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.widget.adapter.FilterChildDetailAdapter;
import com.pelsavia.app.services.widget.tag.FlowLayout;
import com.pelsavia.app.services.widget.tag.TagFlowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterItemChildListPopup {
    private Activity activity;
    private RelativeLayout rlOut;
    private TextView tvReset, tvConfirm;
    private TagFlowLayout tagFlowLayout;
    private PopupWindowHelper popupWindowHelper;
    private FilterChildDetailAdapter filterChildDetailAdapter;
    private List<FilterItemDetailOutput> filterItemDetailOutputList;
    private boolean isClickConfirmButton;
    private FilterSelectListener filterSelectListener;
    /**
     * This group index is passed back in onSelect and onReset; updateData replaces it.
     */
    private int childPosition;

    public FilterItemChildListPopup(Activity activity, List<FilterItemDetailOutput> filterItemDetailOutputList, int childPosition) {
        this.activity = activity;
        this.filterItemDetailOutputList = filterItemDetailOutputList;
        this.childPosition = childPosition;
        initData();
        // Built on the same list that tag clicks and reset modify, so flags changed there show up
        // in the grid after notifyDataChanged.
        filterChildDetailAdapter = new FilterChildDetailAdapter(activity, this.filterItemDetailOutputList);
        tagFlowLayout.setAdapter(filterChildDetailAdapter);
        initEvent();
    }

    /**
     * Wraps the given map under the single key "params", using an empty map when it is null, and
     * sends it through AnalyseManager with the activity. For example, value_id and button_name end
     * up nested inside params.
     */
    private void analyseFilter(AnalyseSPMEnums analyseSPMEnums, Map<String,Object> params) {
        HashMap<String,Object> extra = new HashMap<>();
        extra.put("params",params == null ? new HashMap<>() : params);
        AnalyseManager.getInstance().afAnalyse(activity,analyseSPMEnums,extra);
    }

    private void initData() {
        View view = LayoutInflater.from(activity).inflate(R.layout.category_list_filter_new_pop_view, null);
        tagFlowLayout = view.findViewById(R.id.tag_flowLayout);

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
                    // position indexes the current list. An out-of-range position or any later
                    // exception is caught and printed, and the steps after the failing one, such
                    // as the analytics call, are skipped.
                    FilterItemDetailOutput filterItemDetailOutput = filterItemDetailOutputList.get(position);
                    filterItemDetailOutput.setSelect(!filterItemDetailOutput.isSelect());
                    filterChildDetailAdapter.notifyDataChanged();
                    // 关闭点击
                    setTagClickable(false);
                    if (filterSelectListener != null) {
                        // The listener gets the group index, not the tapped value, and must read
                        // the select flags from the list to see the change.
                        filterSelectListener.onSelect(childPosition);
                    }
                    Map<String,Object> params = new HashMap<>();
                    params.put("value_id", filterItemDetailOutput.getInnerId());
                    params.put("button_name", filterItemDetailOutput.getContentOriginal());
                    // The event is sent after the listener, recording the value's inner id and
                    // original text whether the tap selected or deselected it.
                    analyseFilter(AnalyseSPMEnums.CLICK_FILTER_DETAIL,params);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return false;
            }
        });

        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every flag in the current list and tells the listener which group was
                // reset; the popup stays open.
                for (FilterItemDetailOutput filterItemDetailOutput : filterItemDetailOutputList) {
                    filterItemDetailOutput.setSelect(false);
                }
                filterChildDetailAdapter.notifyDataChanged();
                if (filterSelectListener != null) {
                    filterSelectListener.onReset(childPosition);
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before dismissing because the dismiss listener reads it at that moment. Only
                // updateData clears it, so it stays true across later showings until then.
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
     * Clears the flags and redraws without calling onReset; a null list returns early.
     */
    public void reset() {
        if (filterItemDetailOutputList == null) {
            return;
        }
        for (FilterItemDetailOutput filterItemDetailOutput : filterItemDetailOutputList) {
            filterItemDetailOutput.setSelect(false);
        }
        filterChildDetailAdapter.notifyDataChanged();
    }

    /**
     * The dismiss listener is registered only here, so onDismiss is never reported unless this is
     * called.
     */
    public void setDismissListener() {
        popupWindowHelper.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (filterSelectListener != null) {
                    filterSelectListener.onDismiss(isClickConfirmButton);
                }
            }
        });
    }

    public void setFilterSelectListener(FilterSelectListener filterSelectListener) {
        this.filterSelectListener = filterSelectListener;
    }

    public void setTagClickable(boolean isClick) {
        if (tagFlowLayout != null) {
            tagFlowLayout.setClickable(isClick);
        }
    }

    public void showPopup(View view) {
        if (popupWindowHelper != null && !popupWindowHelper.isShowing()) {
            // Does nothing while already showing. Unlike updateData, it leaves the confirm flag
            // unchanged.
            popupWindowHelper.showFilterFromTop(view);
        }
    }

    public void updateData(List<FilterItemDetailOutput> filterItemDetailOutputList, int childPosition) {
        this.filterItemDetailOutputList = filterItemDetailOutputList;
        this.childPosition = childPosition;
        isClickConfirmButton = false;
        // Builds a new adapter instead of reusing the old one. Because the field is reassigned,
        // tag clicks and reset notify the adapter that is now attached.
        filterChildDetailAdapter = new FilterChildDetailAdapter(activity, filterItemDetailOutputList);
        tagFlowLayout.setAdapter(filterChildDetailAdapter);
    }

    /**
     * itemPosition in onSelect and onReset is the childPosition given to the constructor or to the
     * latest updateData.
     */
    public interface FilterSelectListener {
        void onSelect(int itemPosition);

        void onReset(int itemPosition);

        void onDismiss(boolean isClickConfirm);
    }

}

/*
 * Displays search suggestions for a typed prefix in a dropdown and hands the tapped suggestion
 * string to a SearchSuggestListener. The constructor inflates the layout, attaches an
 * AskShopSearchSuggestResultAdapter to a MaxHeightRecyclerView and loads the prefix and list
 * through updatePopupData. The same method refreshes the popup while it stays open. suggestList
 * and the adapter data are replaced together, so click positions match the displayed rows. There
 * are two ways to show: showPopup opens below an anchor only when closed, while showPopupWithTop
 * updates an already open popup instead of showing it again.
 */
package com.pelsavia.app.services.widget.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.widget.helper.PopupWindowHelper;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.ui.adapter.AskShopSearchSuggestResultAdapter;
import com.pelsavia.app.services.widget.view.MaxHeightRecyclerView;

import java.util.List;

public class AskShopSearchSuggestPopup {
    private Activity activity;
    private PopupWindowHelper popupWindowHelper;
    private MaxHeightRecyclerView recyclerView;
    private RelativeLayout rlRootView;
    private AskShopSearchSuggestResultAdapter searchSuggestResultAdapter;

    private SearchSuggestListener searchSuggestListener;
    private List<String> suggestList;
    private PopupWindow.OnDismissListener onDismissListener;

    /**
     * The last search word given to the adapter, kept in step with suggestList by updatePopupData.
     */
    private String prefix;

    public AskShopSearchSuggestPopup(Activity activity, String prefix, List<String> suggestList) {
        this.prefix = prefix;
        this.activity = activity;
        this.suggestList = suggestList;
        initData();
    }

    private void initData() {
        View view = LayoutInflater.from(activity).inflate(R.layout.ask_shop_search_suggest_pop_view, null);
        recyclerView = view.findViewById(R.id.ask_suggest_recycler_view);
        rlRootView = view.findViewById(R.id.rl_root_view);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        searchSuggestResultAdapter = new AskShopSearchSuggestResultAdapter();
        recyclerView.setAdapter(searchSuggestResultAdapter);
        popupWindowHelper = new PopupWindowHelper(view);
        // Must come after the adapter is attached, since updatePopupData writes to both
        // recyclerView and searchSuggestResultAdapter.
        updatePopupData(prefix, suggestList);

        // Taps on the root layout close the popup; taps on rows go to the adapter's item listener
        // below.
        rlRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopup();
            }
        });

        searchSuggestResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (searchSuggestListener != null) {
                    searchSuggestListener.onSelect(suggestList.get(position));
                }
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

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        if (popupWindowHelper != null) {
            popupWindowHelper.setOnDismissListener(onDismissListener);
        }
    }

    public void setSearchSuggestListener(SearchSuggestListener searchSuggestListener) {
        this.searchSuggestListener = searchSuggestListener;
    }

    public void showPopup(View view) {
        if (popupWindowHelper != null && !popupWindowHelper.isShowing()) {
            popupWindowHelper.setFocusable(false);
            popupWindowHelper.setOutsideTouchable(true);
            // The y offset is negative dp2px(8f), for example -24 where 8 dp converts to 24 px.
            // The x offset is zero.
            popupWindowHelper.showAsDropDownWithAuto(view, 0, -SizeUtils.dp2px(8f), 1);
        }
    }

    public void showPopupWithTop(View view) {
        if (popupWindowHelper != null) {
            // When the popup is already open, update() is called instead of showing it a second
            // time. This lets new data from updatePopupData appear in the open popup.
            if (popupWindowHelper.isShowing()) {
                popupWindowHelper.update();
                return;
            }
            popupWindowHelper.showSuggestWordAsPopUpWithTop(view, 0, 0, 1);
        }
    }

    public void updatePopupData(String prefix, List<String> suggestList) {
        this.prefix = prefix;
        this.suggestList = suggestList;
        // Jumps back to the first row so a new list does not start at the scroll offset of the
        // previous one.
        recyclerView.scrollToPosition(0);
        // Set before setNewData, so the word is already in place when rows for the new list are
        // bound.
        searchSuggestResultAdapter.setSearchWord(prefix);
        searchSuggestResultAdapter.setNewData(suggestList);
    }

    public interface SearchSuggestListener {
        void onSelect(String suggest);
    }
}

/*
 * Lists order actions, given as integers, in a vertical list and reports the tapped row's position
 * through MoreOptionCallback, closing itself after each tap. Where the list opens depends on where
 * the anchor sits on screen. Near the bottom it opens above the anchor with a different background
 * image. Otherwise it drops below the anchor with the layout's own background, which is saved at
 * construction so it can be put back.
 */
package com.pelsavia.app.services.widget.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.base.util.ScreenUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.widget.helper.PopupWindowHelper;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.widget.adapter.OrderMoreOptionAdapter;
import com.pelsavia.app.services.widget.view.MaxHeightRecyclerView;

import java.util.List;

public class OrderMoreOptionPopup {

    private PopupWindowHelper popupWindowHelper;
    private Activity context;
    private MaxHeightRecyclerView recyclerView;
    /**
     * Passed to the adapter as is; turning each integer into a row is left to the adapter.
     */
    private List<Integer> stringList;
    private OrderMoreOptionAdapter optionAdapter;
    private MoreOptionCallback moreOptionCallback;
    private RelativeLayout rlPopBg;
    /**
     * The background the layout was inflated with, saved before showPopup can replace it.
     */
    private Drawable defaultPopBg;


    public OrderMoreOptionPopup(Activity context, List<Integer> stringList) {
        this.stringList = stringList;
        this.context = context;
        initView();
    }

    private void initView() {
        @SuppressLint("InflateParams")
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_order_option_view, null);
        recyclerView = contentView.findViewById(R.id.recycler_view);
        rlPopBg = contentView.findViewById(R.id.rl_pop_bg);
        defaultPopBg = rlPopBg.getBackground();
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        // Keeps a second decoration from being added, which would double the spacing.
        if (recyclerView.getItemDecorationCount() < 1) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Only the first row gets a 10dp top gap, while every row gets a 10dp bottom
                    // gap. Rows end up 10dp apart, with 10dp at both ends of the list.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = SizeUtils.dp2px(10);
                    }
                    outRect.bottom = SizeUtils.dp2px(10);
                }
            });
        }
        optionAdapter = new OrderMoreOptionAdapter(stringList);
        recyclerView.setAdapter(optionAdapter);
        popupWindowHelper = new PopupWindowHelper(contentView);
        optionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (moreOptionCallback != null) {
                    // The callback runs before the window closes, receiving the adapter position
                    // of the tapped row.
                    moreOptionCallback.onClick(position);
                }
                dismissPopup();
            }
        });
    }

    public void dismissPopup() {
        if (popupWindowHelper != null && popupWindowHelper.isShowing()) {
            popupWindowHelper.dismiss();
        }
    }

    public void setMoreOptionCallback(MoreOptionCallback moreOptionCallback) {
        this.moreOptionCallback = moreOptionCallback;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        if (popupWindowHelper != null) {
            popupWindowHelper.setOnDismissListener(listener);
        }
    }

    public void showPopup(View view) {
        if (popupWindowHelper != null) {
            // Repeat calls while open are ignored.
            if (popupWindowHelper.isShowing()) {
                return;
            }

            popupWindowHelper.setCancelable(true);
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // Compares the anchor's top edge on screen with two thirds of the screen height, using
            // integer division. On an 1800px screen the limit is 1200, so an anchor at y 1300
            // opens upward and one at y 900 opens downward.
            if (location[1] > ScreenUtils.getScreenHeight() * 2 / 3) {
                rlPopBg.setBackgroundResource(R.mipmap.icon_more_option_bottom_bg);
                popupWindowHelper.showAsPopUp(view, -SizeUtils.dp2px(7), 0, 0);
            } else {
                // Restores the saved background, since an earlier upward showing may have replaced
                // it.
                rlPopBg.setBackground(defaultPopBg);
                popupWindowHelper.showAsDropDownWithAuto(view, -SizeUtils.dp2px(7), -SizeUtils.dp2px(5), 0);
            }


        }
    }

    public interface MoreOptionCallback {
        void onClick(int position);
    }
}

/*
 * Shows supplied component items as a horizontally scrolling grid whose row count depends on the
 * item count. newInstance stores a copy of the list under "kingList". onInflateView reads the list
 * back, picks the rows, sets up a 10 dp spacing decoration and then attaches HomeKingKongAdapter.
 */
package com.pelsavia.app.home.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.R;
import com.pelsavia.app.api.output.ComponentItemOutput;
import com.pelsavia.app.base.ui.fragment.BaseFragment;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.home.ui.adapter.HomeKingKongAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewIds;

public class KingKongListTwoFragment extends BaseFragment {
    private List<ComponentItemOutput> kingKongList;
    private RecyclerView recyclerView;

    public KingKongListTwoFragment() {

    }

    public static KingKongListTwoFragment newInstance(List<ComponentItemOutput> kingKongList) {
        KingKongListTwoFragment fragment = new KingKongListTwoFragment();
        Bundle bundle = new Bundle();
        ArrayList<ComponentItemOutput> list = new ArrayList<>();
        list.addAll(kingKongList);
        bundle.putSerializable("kingList", list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragmet_king_kong;
    }

    @Override
    public void onInflateView(View view) {
        kingKongList = (ArrayList) getArguments().getSerializable("kingList");
        recyclerView = view.findViewById(ViewIds.recyclerView);
        // Drops an existing first decoration. With at most one present, the check below then adds
        // a new one built for this call's row count.
        if(recyclerView.getItemDecorationCount() >= 1){
            recyclerView.removeItemDecorationAt(0);
        }
        // The row count is size/5, capped at 3. For example, 15 or more items give 3 rows and 12
        // items give 2. Fewer than 5 items round down to 0, which is raised to 1.
        int tempRow = kingKongList.size() >= 15 ? 3 : kingKongList.size()/5;
        if(tempRow == 0){
            tempRow = 1;
        }
        // Final copy for the decoration. In a horizontal grid, adapter positions below the row
        // count form the first column, and only those get a left margin.
        final int tempRaw = tempRow;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), tempRow, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        if (recyclerView.getItemDecorationCount() < 1){
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    //下间距10dp
                    outRect.bottom = SizeUtils.dp2px(10.0f);

                    //第一列有左间距，后面的没有左间距
                    if (parent.getChildAdapterPosition(view) < tempRaw) {
                        outRect.left = SizeUtils.dp2px(10.0f);
                    }
                    //每列都有右间距
                    outRect.right = SizeUtils.dp2px(10.0f);
                }
            });
        }

        // The adapter is set after the layout manager and decoration, with the list read from the
        // arguments.
        recyclerView.setAdapter(new HomeKingKongAdapter(kingKongList,true));
    }
}

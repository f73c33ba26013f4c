/*
 * Shows a supplied list of component items in a four-column grid through HomeKingKongAdapter.
 * newInstance copies the list into an ArrayList and stores it under "kingList". onInflateView
 * reads that list back before building the grid, so the fragment needs that argument to be
 * present.
 */
package com.pelsavia.app.home.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.R;
import com.pelsavia.app.api.output.ComponentItemOutput;
import com.pelsavia.app.base.ui.fragment.BaseFragment;
import com.pelsavia.app.home.ui.adapter.HomeKingKongAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewIds;

public class KingKongListOneFragment extends BaseFragment {
    private List<ComponentItemOutput> kingKongList;
    private RecyclerView recyclerView;

    public static KingKongListOneFragment newInstance(List<ComponentItemOutput> kingKongList) {
        KingKongListOneFragment fragment = new KingKongListOneFragment();
        Bundle bundle = new Bundle();
        // Copying into an ArrayList gives a Serializable list whatever List type the caller
        // passed. A null list throws in addAll.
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
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
        recyclerView.setAdapter(new HomeKingKongAdapter(kingKongList,true));
    }
}

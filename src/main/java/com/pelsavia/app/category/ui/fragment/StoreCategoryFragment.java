/*
 * Lists the product categories of one store and opens a store-category product page when one is
 * tapped. onInflateView sets up the list and click handler. initData then reads storeId and
 * storeName from the arguments and requests the categories, and freshData repeats that request.
 * Each reply, success or not, ends the hosting StoreActivity's refresh and load-more through
 * buildRefreshStatus and sets the empty view.
 */
package com.pelsavia.app.category.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.output.ShopCategoryOutput;
import com.pelsavia.app.base.ui.fragment.BaseFragment;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.category.ui.activity.StoreActivity;
import com.pelsavia.app.category.ui.adapter.StoreCategoryAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.EmptyViewStateManager;
import com.pelsavia.app.services.widget.EmptyView;

import java.util.List;

import unnamed.ViewIds;

public class StoreCategoryFragment extends BaseFragment {

    private String storeId;
    private String storeName;
    private RecyclerView recyclerView;
    private StoreCategoryAdapter storeCategoryAdapter;
    private EmptyView emptyView;
    /**
     * The same list given to the adapter, kept so a click position can be mapped back to its
     * category id and name.
     */
    private List<ShopCategoryOutput> shopCategoryOutputList;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_store_category;
    }

    /**
     * Errors and empty replies show the empty state, while a non-empty reply replaces the adapter
     * data and hides it. The refresh indicators are ended in every branch.
     */
    private void getCategoryInfo() {
        API.queryShopCategoryInfo(getActivity(), storeId, new ResponseListener<JsonResponse<List<ShopCategoryOutput>>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                buildRefreshStatus();
                EmptyViewStateManager.setEmptyViewEmpty(emptyView);
            }

            @Override
            public void onSuccess(JsonResponse<List<ShopCategoryOutput>> result) {
                if (result == null || !CollectionUtils.isNotEmpty(result.getData())) {
                    buildRefreshStatus();
                    EmptyViewStateManager.setEmptyViewEmpty(emptyView);
                    return;
                }
                shopCategoryOutputList = result.getData();
                storeCategoryAdapter.setNewData(result.getData());
                buildRefreshStatus();
                EmptyViewStateManager.setEmptyViewHide(emptyView);
            }
        });
    }

    /**
     * Without arguments no request is made and the list stays empty.
     */
    private void initData() {
        if (getArguments() == null) {
            return;
        }
        storeId = getArguments().getString("storeId");
        storeName = getArguments().getString("storeName");
        getCategoryInfo();
    }

    @Override
    public void onInflateView(View mainView) {
        recyclerView = mainView.findViewById(ViewIds.recycler_view);
        emptyView = mainView.findViewById(ViewIds.emptyView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        storeCategoryAdapter = new StoreCategoryAdapter();
        recyclerView.setAdapter(storeCategoryAdapter);

        storeCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter, which was filled with this same list, so it
                // indexes the list directly.
                if (CollectionUtils.isNotEmpty(shopCategoryOutputList)) {
                    ShopCategoryOutput output = shopCategoryOutputList.get(position);
                    if (output != null) {
                        ActivityManager.pageStoreCategoryProductActivity(storeId, storeName, output.getName(), output.getId());
                    }
                }
            }
        });

        initData();
    }

    /**
     * Only acts when the fragment sits in a StoreActivity; any other host gets no refresh calls
     * here.
     */
    public void buildRefreshStatus() {
        if (context instanceof StoreActivity) {
            ((StoreActivity) context).finishRefresh();
            ((StoreActivity) context).finishLoadMore();
        }
    }


    /**
     * Reloads the whole category list, since the request has no page to reset.
     */
    public void freshData() {
        getCategoryInfo();
    }

    public void loadingMoreData() {

    }
}

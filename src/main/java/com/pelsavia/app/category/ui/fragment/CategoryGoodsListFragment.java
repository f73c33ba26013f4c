/*
 * Shows the goods of one category as a two-column staggered grid whose header holds an activity
 * strip, a category list and a sort bar. onInflateView reads the category and position from the
 * arguments and builds the header and grid. initData then starts the header request, the first
 * page request and, for position 0, the activity request. Paging state lives in pageNow, which
 * getPageInfo increments before each request. Pull-to-refresh, a sort choice and event type 1586
 * all reset it to 0, so the next reply replaces the list instead of appending. The EventBus
 * registration taken in onInflateView is released in onDestroy.
 */
package com.pelsavia.app.category.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.input.HomePage;
import com.pelsavia.app.api.output.CategoryTreeOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.IndexOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.api.output.SortOutput;
import com.pelsavia.app.base.ui.fragment.BaseFragment;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.category.ui.adapter.CategoryGoodsListAdapter;
import com.pelsavia.app.category.ui.adapter.CategoryHeaderViewAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.widget.CommonActivityView;
import com.pelsavia.app.services.widget.RefreshLoadRecyclerView;
import com.pelsavia.app.services.widget.dialog.SortDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ViewIds;

public class CategoryGoodsListFragment extends BaseFragment {

    private RefreshLoadRecyclerView recyclerView;

    /**
     * pageNow is the last page requested, with 0 meaning none yet, and getPageInfo increments it
     * before sending. pageSize matches the 20 given to the list widget. position comes from the
     * arguments, and only 0 loads the activity strip.
     */
    private int position, pageNow, pageSize;
    private CategoryGoodsListAdapter categoryGoodsListAdapter;
    private CategoryTreeOutput categoryTreeOutput;
    private RecyclerView categoryRecyclerView;
    private TextView tvDescription;
    private ConstraintLayout sortLayout;
    private ImageView ivSort;
    /**
     * type, value and valueName are copied from the category argument in initData, and value is
     * the category id sent with every request. orderBy is the sort key sent with each page request
     * and is replaced when the sort dialog returns a choice.
     */
    private String type, value, valueName, orderBy;
    /**
     * Last choice from the sort dialog, passed back in so the dialog opens on the current
     * selection; it becomes null if the dialog hands back null.
     */
    private SortOutput sortOutput;
    private CategoryHeaderViewAdapter categoryHeaderViewAdapter;
    private CommonActivityView commonActivityView;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;

    /**
     * Starts with sort key "8" and pages of 20; pageNow stays 0, so the first getPageInfo asks for
     * page 1.
     */
    public CategoryGoodsListFragment() {
        this.orderBy = "8";
        this.pageSize = 20;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.refresh_recycler_view;
    }

    /**
     * Fetches entries for the header's activity strip. The strip is hidden on error or when the
     * reply has no items, and shown with the data otherwise; each branch skips the view if it is
     * null.
     */
    private void getCommonActivityData() {
        API.getCommonActivityData(getActivity(), "1", new ResponseListener<JsonResponse<List<IndexOutput>>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                if (commonActivityView != null) {
                    commonActivityView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(JsonResponse<List<IndexOutput>> result) {
                if (result == null || !CollectionUtils.isNotEmpty(result.getData())) {
                    if (commonActivityView != null) {
                        commonActivityView.setVisibility(View.GONE);
                    }
                    return;
                }
                if (commonActivityView != null) {
                    commonActivityView.setVisibility(View.VISIBLE);
                    commonActivityView.setData(result.getData(), null, AnalyseSPMEnums.CLICK_CATEGORY_COMMON_ACTIVITY_ENTRY);
                }
            }
        });
    }

    /**
     * Loads the header category list for the current value, replacing it only on a non-empty
     * result, so an empty or failed reply keeps what was shown. Both outcomes end the
     * pull-to-refresh and hide the empty view, because this request is also started from
     * onRefreshing.
     */
    private void getHeadData() {
        API.loadThirdLevelCategoryPage(context, value, new ResponseListener<JsonResponse<List<CategoryTreeOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<List<CategoryTreeOutput>> result) {
                if (result != null && CollectionUtils.isNotEmpty(result.getData())) {
                    categoryHeaderViewAdapter.setNewData(result.getData());
                }
                recyclerView.finishRefresh();
                recyclerView.getEmptyView().hide();
            }

            @Override
            public void onError(HError error) {
                recyclerView.finishRefresh();
                recyclerView.getEmptyView().hide();
            }
        });
    }

    /**
     * Creates the fragment with args, which onInflateView reads for the "first_category"
     * Serializable and the "position" int.
     */
    public static CategoryGoodsListFragment getInstance(Bundle args) {
        CategoryGoodsListFragment fragment = new CategoryGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests the next page. requestPage pins the number this call asked for, so the callbacks
     * can tell a first page (replace) from a later one (append) even if pageNow changes before the
     * reply.
     */
    private void getPageInfo() {
        pageNow++;
        final int requestPage = pageNow;

        HomePage page = new HomePage();
        page.setOrderBy(orderBy);
        page.setCategoryId(value);
        page.setPageNow(pageNow);
        page.setPageSize(pageSize);
        API.queryCategoryPage(getActivity(), page, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {

            @Override
            public void onError(HError error) {
                super.onError(error);
                // A failed first page leaves no goods, so the sort bar is hidden.
                if (pageNow == 1) {
                    sortLayout.setVisibility(View.GONE);
                }
                // Roll back the counter so the next load retries the same page: pageNow 2 becomes
                // 3 for the request, and a failure sets it back to 2. If a reset and a newer
                // request moved pageNow meanwhile, it is left alone.
                if (pageNow == requestPage) {
                    pageNow = requestPage - 1;
                }
                recyclerView.getEmptyView().hide();
            }

            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> result) {
                if (result != null && result.getData() != null) {
                    if (CollectionUtils.isNotEmpty(result.getData().getRecords())) {
                        // Page 1 replaces the list and tells the adapter which sort key is in use;
                        // later pages append.
                        if (requestPage == 1) {
                            categoryGoodsListAdapter.setOrderBy(orderBy);
                            categoryGoodsListAdapter.setNewData(result.getData().getRecords());
                        } else {
                            categoryGoodsListAdapter.addData(result.getData().getRecords());
                        }
                        sortLayout.setVisibility(View.VISIBLE);
                        recyclerView.onLoadingData(2, result.getData());
                    } else {
                        // Empty page: on the first page the sort bar is hidden because there is
                        // nothing to sort, and onLoadingData gets 0 instead of the page.
                        if (pageNow == 1) {
                            sortLayout.setVisibility(View.GONE);
                        }
                        recyclerView.onLoadingData(2, 0);
                    }
                    recyclerView.getEmptyView().hide();
                } else {
                    // A missing body is handled the same way as an empty page.
                    if (pageNow == 1) {
                        sortLayout.setVisibility(View.GONE);
                    }
                    recyclerView.onLoadingData(2, 0);
                    recyclerView.getEmptyView().hide();
                }
            }
        }, false);
    }

    /**
     * Runs only with a category argument; without it nothing is requested and the grid stays
     * empty. The category fields are copied first because getHeadData and getPageInfo both send
     * value.
     */
    private void initData() {
        if (categoryTreeOutput != null) {
            categoryTreeOutput.getName();
            type = categoryTreeOutput.getType();
            value = categoryTreeOutput.getValue();
            valueName = categoryTreeOutput.getName();
            categoryGoodsListAdapter.setValueData(value, valueName);
            getHeadData();
            getPageInfo();
            // Only the fragment at position 0 loads the activity strip.
            if (position == 0) {
                getCommonActivityData();
            }
        }
    }

    /**
     * Builds the view added as the adapter's header. It must run before initData, because the
     * request callbacks write to sortLayout, categoryHeaderViewAdapter and commonActivityView.
     */
    private View initHeader() {
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_category_goods_list_header, null);

        commonActivityView = headerView.findViewById(ViewIds.common_activity_view);
        categoryRecyclerView = headerView.findViewById(ViewIds.category_recyclerView);
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        categoryHeaderViewAdapter = new CategoryHeaderViewAdapter(new ArrayList<>());
        categoryRecyclerView.setAdapter(categoryHeaderViewAdapter);

        tvDescription = headerView.findViewById(ViewIds.tv_desc);
        tvDescription.getPaint().setFakeBoldText(true);
        sortLayout = headerView.findViewById(ViewIds.cl_sort);
        ivSort = headerView.findViewById(ViewIds.iv_sort);
        // The sort icon opens a dialog seeded with the current choice, type and value.
        ivSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SortDialog sortDialog = new SortDialog(context, sortOutput, type, value);
                sortDialog.addSortSelectCallback(new SelectCallback<SortOutput>() {
                    @Override
                    public void select(SortOutput itemData) {
                        sortOutput = itemData;
                        // A null choice is stored but leaves the sort key alone. A real choice
                        // sets orderBy and resets pageNow to 0, so getPageInfo fetches page 1 and
                        // replaces the list in the new order.
                        if (itemData != null) {
                            orderBy = itemData.getSortValue();
                            pageNow = 0;
                            getPageInfo();
                        }
                    }
                });
                sortDialog.show();
            }
        });

        return headerView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onInflateView, so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, which the list updates need. Event type 1586 reloads the grid
     * from page 1, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event != null) {
            if (event.getType() == 1586) {
                pageNow = 0;
                getPageInfo();
            }
        }
    }

    @Override
    public void onInflateView(View view) {
        // Arguments are optional; without them categoryTreeOutput stays null and initData does
        // nothing.
        if (getArguments() != null) {
            categoryTreeOutput = (CategoryTreeOutput) getArguments().getSerializable("first_category");
            position = getArguments().getInt("position", 0);
        }

        // EventBus refuses to register the same subscriber twice, so this check keeps a second
        // onInflateView call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recyclerView = view.findViewById(ViewIds.recycler_view);
        recyclerView.setBackgroundResource(R.color.color_ffffff);

        categoryGoodsListAdapter = new CategoryGoodsListAdapter();
        categoryGoodsListAdapter.addHeaderView(initHeader());
        // Gap in pixels around and between the grid columns.
        final int space = SizeUtils.dp2px(10);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(categoryGoodsListAdapter);
        recyclerView.setPageSize(20);
        // The decoration is added only once, so a repeated onInflateView does not stack the
        // offsets.
        if (recyclerView.getRecyclerView().getItemDecorationCount() < 1) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    /*第一列*/
                    int position=((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                    // Span index 0 is the left column: its outer side gets the full space and its
                    // inner side half. With space at 30px the left item gets 30/15 and the right
                    // item 15/30, so the gap between columns is 15+15=30, equal to the outer
                    // margins.
                    if (position % 2== 0) {
                        outRect.left = space;
                        outRect.right =space/2;
                    } else {
                        /*第二列*/
                        outRect.left = space/2;
                        outRect.right=space;
                    }
                    // Adapter position 0 is the header view, which keeps no side insets.
                    if(parent.getChildAdapterPosition(view)==0){
                        outRect.left = 0;
                        outRect.right = 0;
                    }
                }
            });
        }


        // The widget's own page arguments are ignored; paging goes through this fragment's
        // pageNow.
        recyclerView.addOnLoadPagerListener(new RefreshLoadRecyclerView.OnLoadPagerListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int pageNow, int pageSize, int totalCount) {
                getPageInfo();
            }

            @Override
            public void onRefreshing(RefreshLayout refreshLayout, int pageNow, int pageSize, int totalCount) {
                // Pull-to-refresh reloads the header and restarts the goods from page 1.
                getHeadData();
                CategoryGoodsListFragment.this.pageNow = 0;
                getPageInfo();
            }
        });
        // Runs last, once the header and adapter exist.
        initData();
    }
}

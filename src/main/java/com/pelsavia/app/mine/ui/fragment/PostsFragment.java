/*
 * Shows the user's favorited posts in a two-column grid, loading pages from API.getMyFavoritesLite
 * and letting the user open a post or toggle its like. onInflateView sets up the grid, the adapter
 * callbacks and the paging listener, then requests the first page with type 1. Each page of
 * favorite records is turned into TrendCombosOutput items by convertRecords, because those are the
 * items the grid adapter holds. buildPageOutput then rebuilds the paging data for the refresh
 * widget. Like taps go through requestLikeAction, and the shared isLikeLoading flag allows only
 * one like request at a time.
 */
package com.pelsavia.app.mine.ui.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.PostFavoritePageInput;
import com.pelsavia.app.api.input.UserLikeActionInput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.api.output.PostFavoritePageItemOutput;
import com.pelsavia.app.api.output.PostFavoritePageOutput;
import com.pelsavia.app.api.output.TrendCombosOutput;
import com.pelsavia.app.api.output.UserLikeActionOutput;
import com.pelsavia.app.base.ui.fragment.BaseFragment;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.UserLikeCallback;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.ui.adapter.GridCombosPostAdapter;
import com.pelsavia.app.services.widget.RefreshLoadRecyclerView;
import com.pelsavia.app.services.widget.decoration.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ViewIds;

public class PostsFragment extends BaseFragment {
    private RefreshLoadRecyclerView recyclerView;
    private GridCombosPostAdapter gridCombosPostAdapter;
    /**
     * True while a like request is running; requestLikeAction ignores new taps until the success
     * or error callback clears it.
     */
    private boolean isLikeLoading;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_fav_posts;
    }

    @Override
    public void onInflateView(View rootView) {
        recyclerView = rootView.findViewById(ViewIds.recycler_view);
        recyclerView.setBackgroundColor(Color.WHITE);
        // Two columns that stack vertically, so cells of different heights can sit next to each
        // other.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The gap between cells is 10dp, converted to pixels for the decoration.
        int spaceValue = SizeUtils.dp2px(10.0F);
        List<Integer> includeEdge = new ArrayList<>();
        includeEdge.add(1);
        // The decoration is added only when the inner RecyclerView exists and has no decoration
        // yet, so running this again does not stack a second set of gaps.
        if (recyclerView.getRecyclerView() != null && recyclerView.getRecyclerView().getItemDecorationCount() < 1) {
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, spaceValue, includeEdge, true));
        }

        gridCombosPostAdapter = new GridCombosPostAdapter(2);
        gridCombosPostAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TrendCombosOutput combosOutput = gridCombosPostAdapter.getData().get(position);
                // A post with no combos id cannot be opened, so taps on null or id-less items do
                // nothing.
                if (combosOutput == null || TextUtils.isEmpty(combosOutput.getCombosId())) {
                    return;
                }
                ActivityManager.skipPostDetail(combosOutput.getCombosId());
            }
        });
        gridCombosPostAdapter.setUserLikeCallback(new UserLikeCallback() {
            @Override
            public void onClick(int position, boolean isLike) {
                // The position reported by the adapter is checked against the current list size
                // before it is used as an index.
                if (position < 0 || position >= gridCombosPostAdapter.getData().size()) {
                    return;
                }
                TrendCombosOutput item = gridCombosPostAdapter.getData().get(position);
                requestLikeAction(position, item, isLike);
            }
        });
        recyclerView.setAdapter(gridCombosPostAdapter);

        // Refresh and load-more use the same loader. The widget supplies the type, page number and
        // page size, and the type decides whether results replace or extend the list.
        recyclerView.addOnLoadPagerListener(new RefreshLoadRecyclerView.OnLoadPagerListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int type, int pageNow, int pageSize) {
                loadMyFavoritePosts(type, pageNow, pageSize);
            }

            @Override
            public void onRefreshing(RefreshLayout refreshLayout, int type, int pageNow, int pageSize) {
                loadMyFavoritePosts(type, pageNow, pageSize);
            }
        });
        // First load: type 1 (replace), page 1, 20 items per page.
        loadMyFavoritePosts(1, 1, 20);
    }

    /**
     * Builds the page request and hands the result back to the adapter and the refresh widget.
     * Type 1 replaces the grid and any other type appends to it. An error is passed to the widget
     * with the same type so it can end the right loading state.
     */
    private void loadMyFavoritePosts(int type, int pageNow, int pageSize) {
        PostFavoritePageInput input = new PostFavoritePageInput();
        input.setPageNow(pageNow);
        input.setPageSize(pageSize);
        API.getMyFavoritesLite(context, input, new ResponseListener<JsonResponse<PostFavoritePageOutput>>() {
            @Override
            public void onError(HError hError) {
                super.onError(hError);
                recyclerView.onLoadingError(type, hError);
            }

            @Override
            public void onSuccess(JsonResponse<PostFavoritePageOutput> result) {
                // A null response, null data or null records all end up in the empty branch below.
                PostFavoritePageOutput data = result == null ? null : result.getData();
                List<PostFavoritePageItemOutput> records = data == null ? null : data.getRecords();
                if (CollectionUtils.isEmpty(records)) {
                    // An empty first page clears the grid so old favorites do not stay on screen.
                    // An empty load-more keeps the items already shown. In both cases the widget
                    // is given 0.
                    if (type == 1) {
                        gridCombosPostAdapter.replaceData(new ArrayList<>());
                    }
                    recyclerView.onLoadingData(type, 0);
                    return;
                }
                // The page-level like flag is the fallback for records whose own like value is
                // null.
                boolean defaultLiked = data != null && data.isLike();
                List<TrendCombosOutput> combosList = convertRecords(records, defaultLiked);
                if (type == 1) {
                    gridCombosPostAdapter.replaceData(combosList);
                } else {
                    gridCombosPostAdapter.addData(combosList);
                }
                // The paging fields come from the response, but the records are swapped for the
                // converted list.
                recyclerView.onLoadingData(type, buildPageOutput(data, combosList));
            }
        });
    }

    /**
     * Always returns a new list, never null. Null or empty input gives an empty list, and null
     * records are skipped, so the output can be shorter than the input.
     */
    private List<TrendCombosOutput> convertRecords(List<PostFavoritePageItemOutput> records, boolean defaultLiked) {
        List<TrendCombosOutput> combosList = new ArrayList<>();
        if (CollectionUtils.isEmpty(records)) {
            return combosList;
        }
        for (PostFavoritePageItemOutput item : records) {
            if (item == null) {
                continue;
            }
            TrendCombosOutput combosOutput = new TrendCombosOutput();
            // The numeric target id becomes the string combos id, which is used both to open the
            // post detail and as the target of like requests.
            combosOutput.setCombosId(String.valueOf(item.getTargetId()));
            combosOutput.setInfluencerId(item.getInfluencerId());
            combosOutput.setInfluencerName(item.getInfluencerName());
            combosOutput.setInfluencerAvatarUrl(item.getInfluencerAvatarUrl());
            combosOutput.setTitle(item.getPostTitle());
            combosOutput.setContent(item.getPostSummary());
            // Uses the post cover, and falls back to the item image when the cover is null or
            // empty.
            combosOutput.setImage(TextUtils.isEmpty(item.getPostCover()) ? item.getImage() : item.getPostCover());
            combosOutput.setImageList(item.getImageList());
            combosOutput.setTagNameList(item.getTagNameList());
            // Clamps the long like count into the int range. For example, -5 becomes 0 and
            // 3000000000 becomes 2147483647.
            combosOutput.setLikeCount((int) Math.min(Integer.MAX_VALUE, Math.max(item.getLikeCount(), 0L)));
            Boolean like = item.getLike();
            // A null like value takes the page-level default instead.
            combosOutput.setLike(like == null ? defaultLiked : like);
            combosOutput.setFavorite(item.isFavorited());
            combosList.add(combosOutput);
        }
        return combosList;
    }

    /**
     * When data is null the result describes a single page made from the converted list: page 1 of
     * 1, with page size and row count equal to the list size (0 for a null list).
     */
    private PageOutput<TrendCombosOutput> buildPageOutput(PostFavoritePageOutput data, List<TrendCombosOutput> combosList) {
        PageOutput<TrendCombosOutput> pageOutput = new PageOutput<>();
        if (data == null) {
            pageOutput.setRecords(combosList);
            pageOutput.setPageNow(1);
            pageOutput.setPageCount(1L);
            pageOutput.setPageSize(combosList == null ? 0 : combosList.size());
            pageOutput.setRowCount(combosList == null ? 0L : combosList.size());
            return pageOutput;
        }
        // Otherwise every paging field is copied from the response.
        pageOutput.setOrderby(data.getOrderby());
        pageOutput.setSort(data.getSort());
        pageOutput.setRecords(combosList);
        pageOutput.setPageCount(data.getPageCount());
        pageOutput.setPageSize(data.getPageSize());
        pageOutput.setPageNow(data.getPageNow());
        pageOutput.setRowCount(data.getRowCount());
        pageOutput.setStartPage(data.getStartPage());
        pageOutput.setEndPage(data.getEndPage());
        pageOutput.setPagecode(data.getPagecode());
        return pageOutput;
    }

    private void requestLikeAction(int position, TrendCombosOutput item, boolean isLike) {
        // Skips null items, items without an id, and taps made while another like request is still
        // running.
        if (item == null || TextUtils.isEmpty(item.getCombosId()) || isLikeLoading) {
            return;
        }
        isLikeLoading = true;
        UserLikeActionInput input = new UserLikeActionInput();
        // The status is 1 to like and 0 to unlike.
        input.setStatus(isLike ? 1 : 0);
        input.setTargetType(1);
        input.setTargetId(item.getCombosId());
        API.userLikeAction(context, input, new ResponseListener<JsonResponse<UserLikeActionOutput>>() {
            @Override
            public void onError(HError hError) {
                super.onError(hError);
                // On error only the flag is cleared, so the item's like state and count stay as
                // they were before the tap.
                isLikeLoading = false;
            }

            @Override
            public void onSuccess(JsonResponse<UserLikeActionOutput> result) {
                isLikeLoading = false;
                // On success the item is updated locally rather than reloaded. The count is first
                // floored at 0, then raised by 1 on like or lowered by 1 on unlike, never below 0.
                // For example, 4 becomes 5 on like, and 0 stays 0 on unlike.
                int count = Math.max(item.getLikeCount(), 0);
                item.setLike(isLike);
                item.setLikeCount(isLike ? count + 1 : Math.max(count - 1, 0));
                // The position is checked again because the list may have changed while the
                // request ran. The "updateLikeStatus" payload is passed to the adapter's bind as a
                // partial update of that one row.
                if (position >= 0 && position < gridCombosPostAdapter.getData().size()) {
                    gridCombosPostAdapter.notifyItemChanged(position, "updateLikeStatus");
                }
            }
        });
    }
}

/*
 * Lists one influencer's posts in a two-column staggered grid, paged through
 * API.getAuthorPostList. Each load reports its outcome to the hosting PostAuthorPageActivity,
 * including whether more pages exist. The fragment is registered on the default EventBus between
 * onInflateView and onDestroyView, and updates a post's like flag and count when a like or unlike
 * event names its combos id. Tapping like in the adapter posts a PostEvent at once, then sends the
 * status to the server, and posts the opposite event if that call fails.
 */
package com.pelsavia.app.home.ui.fragment;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.event.PostEvent;
import com.pelsavia.app.api.input.AuthorPostInput;
import com.pelsavia.app.api.input.UserLikeStatusInput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.api.output.TrendCombosOutput;
import com.pelsavia.app.api.output.UserLikeStatusOutput;
import com.pelsavia.app.base.ui.fragment.BaseFragment;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.home.ui.activity.PostAuthorPageActivity;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.UserLikeCallback;
import com.pelsavia.app.services.manager.EmptyViewStateManager;
import com.pelsavia.app.services.ui.adapter.GridCombosPostAdapter;
import com.pelsavia.app.services.widget.EmptyView;
import com.pelsavia.app.services.widget.decoration.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ViewIds;

public class PostAuthorPostFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private EmptyView emptyView;
    /**
     * Holds the posts; the like callback and notifyUpdateStatus both locate items through its
     * list.
     */
    private GridCombosPostAdapter gridCombosPostAdapter;

    /**
     * Read from the arguments with 0 as default and sent with every page request.
     */
    private long influencerId;

    /**
     * Page of the last load-more; loadingMoreData raises it before requesting and a failed
     * load-more lowers it. Refreshes request page 1 directly and leave this field untouched.
     */
    private int pageNow = 1;
    private int pageSize = 20;

    /**
     * Returns an instance without arguments; initData loads nothing until arguments holding
     * influencer_id are set.
     */
    public static PostAuthorPostFragment getInstance() {
        return new PostAuthorPostFragment();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_post_author_post;
    }

    @Override
    public void onInflateView(View contentView) {
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        recyclerView = contentView.findViewById(ViewIds.trend_recyclerView);
        emptyView = contentView.findViewById(ViewIds.ev_emptyView);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        int comboSpace = SizeUtils.dp2px((float) 10);
        List<Integer> excludedItems = new ArrayList<>();
        excludedItems.add(1);
        // Added only when the list has no decoration yet, so the 10dp spacing is never applied
        // twice; position 1 is passed in the excluded list.
        if (recyclerView.getItemDecorationCount() < 1) {
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, comboSpace, excludedItems, true));
        }
        recyclerView.setLayoutManager(layoutManager);

        gridCombosPostAdapter = new GridCombosPostAdapter(3);
        gridCombosPostAdapter.setUserLikeCallback(new UserLikeCallback() {
            @Override
            public void onClick(int position, boolean isLikedStatus) {
                // The adapter reports the tapped position and the new like state; a null item at
                // that position is ignored.
                TrendCombosOutput combosOutput = gridCombosPostAdapter.getData().get(position);
                if (combosOutput == null) {
                    return;
                }
                updateLikeStatus(combosOutput, isLikedStatus);
            }
        });
        recyclerView.setAdapter(gridCombosPostAdapter);
        recyclerView.setBackgroundResource(R.color.color_ffffff);

        initData();
        initEvent();
    }

    private void initEvent() {

    }

    /**
     * Without arguments no request is sent and influencerId keeps 0.
     */
    private void initData() {
        if (getArguments() != null) {
            influencerId = getArguments().getLong("influencer_id", 0);
            getPostListData(1, 1);
        }
    }

    /**
     * refreshType 1 refreshes the list, 2 appends the next page.
     */
    private void getPostListData(int refreshType, int pageNo) {
        AuthorPostInput input = new AuthorPostInput();
        input.setInfluencerId(influencerId);
        input.setPageNow(pageNo);
        input.setPageSize(pageSize);
        API.getAuthorPostList(context, input, new ResponseListener<JsonResponse<PageOutput<TrendCombosOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<PageOutput<TrendCombosOutput>> response) {
                // No data or no records: a refresh shows the empty view and a load-more reports
                // that there is no more data; pageNow keeps its raised value.
                if (response.getData() == null || !CollectionUtils.isNotEmpty(response.getData().getRecords())) {
                    if (refreshType == 1) {
                        EmptyViewStateManager.setEmptyViewEmpty(emptyView);
                    }
                    buildRefreshStatus(refreshType == 1, false);
                    return;
                }
                List<TrendCombosOutput> list = response.getData().getRecords();
                // This local shadows the field and is never copied into it; it only feeds
                // hasMoreData below.
                int pageNow = response.getData().getPageNow();
                int pageCount = (int) response.getData().getPageCount();
                if (gridCombosPostAdapter != null) {
                    if (refreshType == 1) {
                        gridCombosPostAdapter.replaceData(list);
                    } else {
                        gridCombosPostAdapter.addData(list);
                    }
                }
                EmptyViewStateManager.setEmptyViewHide(emptyView);
                // More data exists while the server's page is below its page count. Example: page
                // 2 of 3 gives true and finishLoadMore; page 3 of 3 gives false and
                // finishLoadMoreWithNoMoreData.
                buildRefreshStatus(refreshType == 1, pageNow < pageCount);
            }

            @Override
            public void onError(HError e) {
                super.onError(e);
                // A failed refresh shows an error view whose click requests page 1 again.
                if (refreshType == 1) {
                    EmptyViewStateManager.setEmptyViewError(emptyView, e.getErrorCode(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getPostListData(1, 1);
                        }
                    });
                } else if (refreshType == 2) {
                    // Refers to the field, since the shadowing local exists only in onSuccess.
                    // Example: the field is 2, load-more raises it to 3, the request fails and it
                    // returns to 2.
                    pageNow--;
                }
                // Passing true means a failed load-more ends with finishLoadMore, so further
                // load-more stays possible.
                buildRefreshStatus(refreshType == 1, true);
            }
        });
    }

    /**
     * Casts the context without a check, so the fragment must be hosted by PostAuthorPageActivity
     * or a ClassCastException is thrown; on refresh, hasMoreData is ignored.
     */
    public void buildRefreshStatus(boolean isFresh, boolean hasMoreData) {
        if (isFresh) {
            ((PostAuthorPageActivity) context).finishRefresh();
        } else {
            if (hasMoreData) {
                ((PostAuthorPageActivity) context).finishLoadMore();
            } else {
                ((PostAuthorPageActivity) context).finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * From 1 this requests page 2, with pageNow already 2.
     */
    public void loadingMoreData() {
        pageNow++;
        getPostListData(2, pageNow);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 66602 marks a post as liked, 66601 as no longer liked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // The event data must be the combos id as a String; other event types are ignored.
        if (event.getType() == 66602) {
            notifyUpdateStatus((String) event.getData(), true);
        } else if (event.getType() == 66601) {
            notifyUpdateStatus((String) event.getData(), false);
        }
    }

    /**
     * Changes the matching item in place, then redraws only that row; ids not in the list are
     * ignored.
     */
    private void notifyUpdateStatus(String combosId, boolean likeStatus) {

        TrendCombosOutput data = getTargetItem(combosId);
        if (data == null) {
            return;
        }

        int likeCount = data.getLikeCount();
        if (likeStatus) {
            data.setLike(true);
            data.setLikeCount(likeCount + 1);
        } else {
            likeCount -= 1;
            // Unliking clamps at zero: a count of 0 stays 0 rather than becoming -1.
            if (likeCount < 0) likeCount = 0;
            data.setLike(false);
            data.setLikeCount(likeCount);
        }

        // The payload reaches the adapter's bind so it can refresh only the like state of that
        // row.
        int index = gridCombosPostAdapter.getData().indexOf(data);
        gridCombosPostAdapter.notifyItemChanged(index, "updateLikeStatus");
    }

    /**
     * Scans the list and returns the first item whose combos id equals the given one, with
     * TextUtils.equals treating two nulls as equal. Returns null for an empty list or no match.
     */
    private TrendCombosOutput getTargetItem(String combosId) {
        TrendCombosOutput item = null;
        List<TrendCombosOutput> listData = gridCombosPostAdapter.getData();
        if (!CollectionUtils.isEmpty(listData)) {
            for (TrendCombosOutput data : listData) {
                if (TextUtils.equals(data.getCombosId(), combosId)) {
                    item = data;
                    break;
                }
            }
        }
        return item;
    }

    private void updateLikeStatus(TrendCombosOutput trendCombosOutput, boolean isLikeStatus) {
        // The event is posted before the request, so the new state shows at once; onError posts
        // the opposite event to undo it.
        EventBus.getDefault().post(new PostEvent(isLikeStatus ? PostEvent.POST_LIKE : PostEvent.POST_UNLIKE, trendCombosOutput.getCombosId()));
        UserLikeStatusInput input = new UserLikeStatusInput();
        // Status 1 for like, 0 for unlike.
        input.setStatus(isLikeStatus ? 1 : 0);
        // combosId must parse as an int, or Integer.parseInt throws NumberFormatException after
        // the event has already been posted.
        input.setTargetId(Integer.parseInt(trendCombosOutput.getCombosId()));
        input.setTargetType(1);
        API.getUserLikeStatus(context, input, new ResponseListener<JsonResponse<UserLikeStatusOutput>>() {
            @Override
            public void onSuccess(JsonResponse<UserLikeStatusOutput> response) {
                // Only the optional first-like message is used from the reply; a null reply or
                // null data does nothing.
                if (response == null || response.getData() == null) {
                    return;
                }
                String firstLikeMessage = response.getData().getFirstLikeMessage();
                // A non-empty first-like message is shown as a centered toast.
                if (!TextUtils.isEmpty(firstLikeMessage)) {
                    ToastUtils.showCustomToastWithPosition(firstLikeMessage, Gravity.CENTER);
                }
            }

            @Override
            public void onError(HError e) {
                super.onError(e);
                // revert the optimistic like state
                EventBus.getDefault().post(new PostEvent(!isLikeStatus ? PostEvent.POST_LIKE : PostEvent.POST_UNLIKE, trendCombosOutput.getCombosId()));
            }
        });
    }
}

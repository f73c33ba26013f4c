/*
 * Shows a paged list of combos for one trend inside a SmartRefreshLayout, either as a two-column
 * staggered grid (argument combos_style 1) or as a vertical list. onInflateView registers with
 * EventBus, finds the views, lets initData read the arguments, build the matching adapter and load
 * page 1, then lets initEvent wire pull-to-refresh and load-more. Both gestures go through
 * getTrendList, which replaces or appends records depending on the freshType it is given.
 * showStyle decides which of the two adapters exists, and the methods that use an adapter branch
 * on it. A like tap posts a PostEvent and calls the like API; onEvent receives like and unlike
 * events keyed by combos id and patches the matching item's flag and count in place.
 */
package com.pelsavia.app.home.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.event.PostEvent;
import com.pelsavia.app.api.input.TrendPageCombosInput;
import com.pelsavia.app.api.input.UserLikeStatusInput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.api.output.TrendCombosOutput;
import com.pelsavia.app.api.output.UserLikeStatusOutput;
import com.pelsavia.app.base.ui.fragment.BaseFragment;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.home.ui.adapter.TrendCombosListAdapter;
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
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ViewIds;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class TrendCombosFragment extends BaseFragment{

    /**
     * Trend id from the "trend_id" argument; it is sent with every page request and, in list mode,
     * handed to the list adapter.
     */
    private String tagIds;
    private RecyclerView recyclerView;
    private EmptyView emptyView;
    private TrendCombosListAdapter trendCombosListAdapter;
    /**
     * 1-based page index. Refresh resets it to 1, load-more increments it before the request, and
     * a failed load-more decrements it again.
     */
    private int pageNow = 1;
    private int pageSize = 20;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Extra scheme parameters from the arguments. They are attached only while non-null and
     * non-empty, and they are cleared after the first non-empty page, so later requests omit them.
     */
    private Map<String, String> routeData;
    /**
     * 1 selects the grid and gridCombosPostAdapter; any other value, 0 by default, selects the
     * list. Only the chosen adapter is created and the other stays null.
     */
    private int showStyle;
    private String combosIds;
    private GridCombosPostAdapter gridCombosPostAdapter;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_trend_combos;
    }

    @Override
    public void onInflateView(View contentView) {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        recyclerView = contentView.findViewById(ViewIds.trend_recyclerView);
        emptyView = contentView.findViewById(ViewIds.ev_emptyView);
        smartRefreshLayout = contentView.findViewById(ViewIds.smart_layout);
        // initData needs the views found above, and it sends the first request before initEvent
        // attaches the gesture listeners.
        initData();
        initEvent();
    }


    /**
     * 获取点赞item同步到页面
     */
    private TrendCombosOutput getTargetItem(String combosId) {
        // Scans the active adapter's data for the first item whose combos id equals the argument,
        // using TextUtils.equals so that two nulls also match. It returns null on an empty list or
        // when nothing matches.
        List<TrendCombosOutput> data;
        if (showStyle == 1) {
            data = gridCombosPostAdapter.getData();
        } else {
            data = trendCombosListAdapter.getData();
        }
        if (CollectionUtils.isEmpty(data)) {
            return null;
        }

        for (TrendCombosOutput trendCombosOutput : data) {
            if (TextUtils.equals(trendCombosOutput.getCombosId(), combosId)) {
                return trendCombosOutput;
            }
        }
        return null;
    }

    private void getTrendList(final int freshType) {
        // The caller sets pageNow before calling. freshType 1 means refresh: data is replaced and
        // the error or empty view may be shown. Any other value means load-more: data is appended.
        TrendPageCombosInput trendPageCombosInput = new TrendPageCombosInput();
        trendPageCombosInput.setPageNow(pageNow);
        trendPageCombosInput.setPageSize(pageSize);
        trendPageCombosInput.setTrendId(tagIds);
        if (routeData != null && !routeData.isEmpty()) {
            trendPageCombosInput.setRouteData(routeData);
        }

        API.queryTrendPageList(context, trendPageCombosInput, new ResponseListener<JsonResponse<PageOutput<TrendCombosOutput>>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                // On a failed refresh the error view's click repeats the request as a refresh with
                // the current pageNow.
                if (1 == freshType) {
                    smartRefreshLayout.finishRefresh();
                    EmptyViewStateManager.setEmptyViewError(emptyView,error.getErrorCode(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getTrendList(1);

                        }
                    });
                } else {
                    // Undoes the increment from onLoadMore. For example, if page 3 fails, pageNow
                    // returns to 2 and the next load-more asks for 3 again.
                    pageNow--;
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(final JsonResponse<PageOutput<TrendCombosOutput>> jsonResponse) {
                // A response counts as data only when its records are non-empty; a null response,
                // null data or empty records all take the else branch.
                if (jsonResponse != null && jsonResponse.getData() != null &&
                        CollectionUtils.isNotEmpty(jsonResponse.getData().getRecords())) {
                    //请求到数据后 routeData置空
                    routeData = null;
                    if (1 == freshType) {
                        if (showStyle == 1) {
                            gridCombosPostAdapter.replaceData(jsonResponse.getData().getRecords());
                        } else {
                            trendCombosListAdapter.replaceData(jsonResponse.getData().getRecords());
                        }
                        smartRefreshLayout.finishRefresh();
                    } else {
                        if (showStyle == 1) {
                            gridCombosPostAdapter.addData(jsonResponse.getData().getRecords());
                        } else {
                            trendCombosListAdapter.addData(jsonResponse.getData().getRecords());
                        }
                        smartRefreshLayout.finishLoadMore();
                    }
                    // Any non-empty page, whether from refresh or load-more, hides a previously
                    // shown error or empty view.
                    EmptyViewStateManager.setEmptyViewHide(emptyView);
                } else {
                    // An empty refresh shows the empty view. An empty load-more only closes the
                    // footer and keeps the items already shown.
                    if (1 == freshType) {
                        smartRefreshLayout.finishRefresh();
                        EmptyViewStateManager.setEmptyViewEmpty(emptyView);
                    } else {
                        smartRefreshLayout.finishLoadMore();
                    }
                }
            }
        });
    }

    private void initData() {
        Bundle mArguments = getArguments();
        if (mArguments != null) {
            tagIds = mArguments.getString("trend_id");
            // Unchecked cast of the serialized map; it is null when the argument is absent.
            routeData = (Map<String, String>) mArguments.getSerializable("SCHEME_PARAMETER_MAP");
            showStyle = mArguments.getInt("combos_style", 0);
        }
        if (showStyle == 1) {
            StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            // 10dp gap between grid cells, converted to pixels.
            int itemSpace = SizeUtils.dp2px(10);
            List<Integer> dealType = new ArrayList<>();
            dealType.add(1);
            // Adds the decoration only if none is present, so running initData again on the same
            // RecyclerView does not stack spacing.
            if (recyclerView.getItemDecorationCount() < 1) {
                recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, itemSpace, dealType, true));
            }
            recyclerView.setLayoutManager(gridLayoutManager);
            gridCombosPostAdapter = new GridCombosPostAdapter(1);
            gridCombosPostAdapter.setUserLikeCallback(new UserLikeCallback() {
                @Override
                public void onClick(int position, boolean isTrueUnLike) {
                    // The adapter reports a position into its own data list; a null item at that
                    // position is ignored.
                    TrendCombosOutput trendCombosOutput = gridCombosPostAdapter.getData().get(position);
                    if (trendCombosOutput == null) return;
                    updateLikeStatus(trendCombosOutput, isTrueUnLike);
                }
            });
            recyclerView.setAdapter(gridCombosPostAdapter);
            recyclerView.setBackgroundResource(R.color.color_ffffff);
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            trendCombosListAdapter = new TrendCombosListAdapter();
            trendCombosListAdapter.setUserLikeCallback(new UserLikeCallback() {
                @Override
                public void onClick(int position, boolean isTrueUnLike) {
                    TrendCombosOutput trendCombosOutput = trendCombosListAdapter.getData().get(position);
                    if (trendCombosOutput == null) return;
                    updateLikeStatus(trendCombosOutput, isTrueUnLike);
                }
            });
            trendCombosListAdapter.setTagIds(tagIds);
            recyclerView.setAdapter(trendCombosListAdapter);
            recyclerView.setBackgroundResource(R.color.color_f8f8f8);
            if (recyclerView.getItemDecorationCount() < 1) {
                // In list mode the first item gets a 10dp top offset and every item gets a 20dp
                // bottom offset.
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        if (parent.getChildAdapterPosition(view) == 0) {
                            outRect.top = SizeUtils.dp2px(10);
                        }
                        outRect.bottom = SizeUtils.dp2px(20);
                    }
                });
            }
        }
        getTrendList(1);
    }

    private void initEvent() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts from the first page.
                pageNow = 1;
                getTrendList(1);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before requesting it; getTrendList's error path rolls this
                // back.
                pageNow++;
                getTrendList(2);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // In grid mode the list adapter is null, hence the check.
        if (trendCombosListAdapter!=null) {
            trendCombosListAdapter.unregister();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * MAIN thread mode keeps the adapter updates in notifyUpdateStatus on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // Type 66602 applies a like and 66601 an unlike; in both cases the event data is cast to
        // the combos id String.
        if (event.getType() == 66602) {
            notifyUpdateStatus((String) event.getData(), true);
        } else if (event.getType() == 66601) {
            notifyUpdateStatus((String) event.getData(), false);
        }
    }


    /**
     * 同步点赞状态
     */
    private void notifyUpdateStatus(String combosId, boolean isTrueLike) {
        // Ids not present in the current list are ignored.
        TrendCombosOutput trendCombosOutput = getTargetItem(combosId);
        if (trendCombosOutput == null) return;
        int likeCount = trendCombosOutput.getLikeCount();
        if (isTrueLike) {
            trendCombosOutput.setLike(true);
            trendCombosOutput.setLikeCount(likeCount + 1);
        } else {
            // The count is clamped at zero: an unlike on a count of 0 gives -1, which becomes 0,
            // while a like on 5 gives 6.
            int count = likeCount - 1;
            if (count < 0) {
                count = 0;
            }
            trendCombosOutput.setLike(false);
            trendCombosOutput.setLikeCount(count);
        }
        // Passes the "updateLikeStatus" payload so the adapter can do a partial rebind. The index
        // comes from indexOf on the same data list that getTargetItem searched.
        if (showStyle == 1) {
            int indexOf = gridCombosPostAdapter.getData().indexOf(trendCombosOutput);
            gridCombosPostAdapter.notifyItemChanged(indexOf, "updateLikeStatus");
        } else {
            int indexOf = trendCombosListAdapter.getData().indexOf(trendCombosOutput);
            trendCombosListAdapter.notifyItemChanged(indexOf, "updateLikeStatus");
        }
    }

    private void updateLikeStatus(final TrendCombosOutput trendCombosOutput, final boolean isTrueLike) {
        //更新点赞状态更新UI
        EventBus.getDefault().post(new PostEvent(
                isTrueLike ? PostEvent.POST_LIKE : PostEvent.POST_UNLIKE,
                trendCombosOutput.getCombosId()));

        UserLikeStatusInput input = new UserLikeStatusInput();
        // Status 1 means like and 0 means unlike; the target is a combos, type 1. The combos id
        // must be a decimal integer string, because parseInt throws otherwise.
        input.setStatus(isTrueLike ? 1 : 0);
        input.setTargetId(Integer.parseInt(trendCombosOutput.getCombosId()));
        input.setTargetType(1);
        API.getUserLikeStatus(context, input, new ResponseListener<JsonResponse<UserLikeStatusOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                // On failure it posts the opposite state, so subscribers can revert the change
                // announced before the request.
                EventBus.getDefault().post(new PostEvent(!isTrueLike ? PostEvent.POST_LIKE
                        : PostEvent.POST_UNLIKE,
                        trendCombosOutput.getCombosId()));
            }

            @Override
            public void onSuccess(JsonResponse<UserLikeStatusOutput> jsonResponse) {
                // Success changes no local state; it only shows a centered toast when the server
                // returns a non-empty first-like message.
                if (jsonResponse != null && jsonResponse.getData() != null) {
                    String firstLikeMessage = jsonResponse.getData().getFirstLikeMessage();
                    if (!TextUtils.isEmpty(firstLikeMessage)) {
                        ToastUtils.showCustomToastWithPosition(firstLikeMessage, Gravity.CENTER);
                    }
                }
            }
        });
    }
}

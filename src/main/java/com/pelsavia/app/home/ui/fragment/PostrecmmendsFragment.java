/*
 * Shows a two-column staggered grid of recommended posts for one post, loaded once from the trend
 * list API. Loading starts only after the view is inflated and bindPostInfo has supplied a
 * non-empty combos id and a positive influencer id, whichever of the two comes last. Like taps
 * post a PostEvent at once and send the like request, posting the opposite event if the request
 * fails. Like events from the EventBus update the matching post's like flag and count in place.
 * The host can set a minimum content height and a listener that is told, on a later UI pass,
 * whenever a load finishes.
 */
package com.pelsavia.app.home.ui.fragment;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.event.PostEvent;
import com.pelsavia.app.api.input.TrendCombosInput;
import com.pelsavia.app.api.input.UserLikeStatusInput;
import com.pelsavia.app.api.output.TrendCombosOutput;
import com.pelsavia.app.api.output.UserLikeStatusOutput;
import com.pelsavia.app.base.ui.fragment.BaseFragment;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.UserLikeCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.ui.adapter.GridCombosPostAdapter;
import com.pelsavia.app.services.widget.decoration.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import unnamed.DrawableIds6;
import unnamed.StringIds;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ViewIds3;

public class PostrecmmendsFragment extends BaseFragment {

    /**
     * Null until onInflateView runs, and several methods use this to tell whether the view exists
     * yet.
     */
    private RecyclerView recyclerView;
    private GridCombosPostAdapter gridCombosPostAdapter;
    private String combosId;
    private long influencerId;
    /**
     * Set when the single load starts, so later binds or inflations never request the list again.
     */
    private boolean hasRequested;
    private OnContentLayoutChangeListener onContentLayoutChangeListener;
    /**
     * Kept at zero or above, and applied to both the list and the empty view.
     */
    private int contentMinHeight;
    /**
     * Held so a min height set after the empty view is built still reaches it.
     */
    private View emptyContentView;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_postrecmmends;
    }

    /**
     * This may be called before inflation; applyContentMinHeight then does nothing, and
     * onInflateView applies the stored value later.
     */
    public void setContentMinHeight(int minHeight) {
        contentMinHeight = Math.max(minHeight, 0);
        applyContentMinHeight();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onInflateView(View rootView) {
        recyclerView = rootView.findViewById(ViewIds3.recyclerView);
        applyContentMinHeight();

        // Nested scrolling is off, so any scrolling parent handles the scroll.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(0, 0, 0, 0);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        int space = SizeUtils.dp2px(10.0f);
        List<Integer> spanIndexList = new ArrayList<>();
        spanIndexList.add(1);
        // The guard keeps a second spacing decoration from being added if the view is set up
        // again.
        if (recyclerView.getItemDecorationCount() < 1) {
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, space, spanIndexList, true) {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // While the adapter has no data, its only row is the empty view, so all
                    // spacing is removed to keep that view flush.
                    if (gridCombosPostAdapter != null && CollectionUtils.isEmpty(gridCombosPostAdapter.getData())) {
                        outRect.set(0, 0, 0, 0);
                    }
                }
            });
        }
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        gridCombosPostAdapter = new GridCombosPostAdapter(2);
        // Building the empty view also stores it in emptyContentView, so setContentMinHeight can
        // still resize it.
        gridCombosPostAdapter.setEmptyView(createEmptyTextView(getString(StringIds.post_detail_recommends_empty)));
        gridCombosPostAdapter.setUserLikeCallback(new UserLikeCallback() {
            @Override
            public void onClick(int position, boolean isLike) {
                // The position comes from the adapter's own callback, so it indexes the current
                // data list directly.
                TrendCombosOutput trendCombosOutput = gridCombosPostAdapter.getData().get(position);
                if (trendCombosOutput == null) {
                    return;
                }
                updateLikeStatus(trendCombosOutput, isLike);
            }
        });
        gridCombosPostAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The analytics event is logged before the item is checked, so it is sent even
                // when the item is null or has no combos id.
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_POST_DETAIL_MORE_LOOK_PICTURE_GOODS, new HashMap<>());
                TrendCombosOutput output = gridCombosPostAdapter.getData().get(position);
                if (output == null) {
                    return;
                }
                if (!TextUtils.isEmpty(output.getCombosId())) {
                    ActivityManager.skipPostDetail(output.getCombosId());
                }

            }
        });

        recyclerView.setAdapter(gridCombosPostAdapter);
        recyclerView.setBackgroundResource(R.color.color_ffffff);
        EventBus.getDefault().register(this);
        // This is one of the two places that can start the load; the other is bindPostInfo, and
        // the load happens in whichever call finds both the view and the ids ready.
        requestTrendPostListIfReady();
    }

    private void applyContentMinHeight() {
        if (recyclerView == null) {
            return;
        }
        // Zero, the default, leaves the list free to shrink to its content.
        recyclerView.setMinimumHeight(contentMinHeight);
        if (emptyContentView != null) {
            emptyContentView.setMinimumHeight(contentMinHeight);
        }
        recyclerView.requestLayout();
    }

    /**
     * Handled on the main thread because it changes adapter data and tells the adapter an item
     * changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemUpdate(Event event) {
        // The event data is used as a combos id; one type marks that post liked and the other
        // marks it unliked.
        if (event.getType() == 66602) {
            notifyUpdateStatus((String) event.getData(), true);
        } else if (event.getType() == 66601) {
            notifyUpdateStatus((String) event.getData(), false);
        }
    }

    private void getTrendPostList(long influencerId) {
        TrendCombosInput trendCombosInput = new TrendCombosInput();
        trendCombosInput.setSource(3);
        trendCombosInput.setInfluencerId(influencerId);
        trendCombosInput.setCombosId(combosId);

        API.queryTrendList(context, trendCombosInput, new ResponseListener<JsonResponse<List<TrendCombosOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<List<TrendCombosOutput>> response) {
                // With an empty or missing list, setNewData(null) clears the grid so the adapter
                // shows the empty view.
                if (response != null && CollectionUtils.isNotEmpty(response.getData())) {
                    gridCombosPostAdapter.setNewData(response.getData());
                } else {
                    gridCombosPostAdapter.setNewData(null);
                }
                notifyContentLayoutChanged();
            }

            @Override
            public void onError(HError error) {
                // On error the current data stays as it is, but the listener is still told, so the
                // host can lay out again.
                notifyContentLayoutChanged();
            }
        });
    }

    /**
     * 更新用户点赞状态
     */
    private void updateLikeStatus(final TrendCombosOutput trendCombosOutput, final boolean isLike) {
        // The event goes out before the request, so the UI reflects the tap at once; onError posts
        // the opposite event to undo it.
        EventBus.getDefault().post(new PostEvent(isLike ? PostEvent.POST_LIKE : PostEvent.POST_UNLIKE, trendCombosOutput.getCombosId()));
        UserLikeStatusInput input = new UserLikeStatusInput();
        input.setStatus(isLike ? 1 : 0);//点赞类型 1点赞，0取消点赞
        input.setTargetId(Integer.parseInt(trendCombosOutput.getCombosId()));
        input.setTargetType(1);
        API.getUserLikeStatus(context, input, new ResponseListener<JsonResponse<UserLikeStatusOutput>>() {
            @Override
            public void onSuccess(JsonResponse<UserLikeStatusOutput> response) {
                if (response == null || response.getData() == null) {
                    return;
                }
                // A toast is shown only when the server returns a non-empty first-like message.
                String firstLikeMessage = response.getData().getFirstLikeMessage();
                if (!TextUtils.isEmpty(firstLikeMessage)) {
                    ToastUtils.showCustomToastWithPosition(firstLikeMessage, Gravity.CENTER);
                }
            }

            @Override
            public void onError(HError error) {
                super.onError(error);
                EventBus.getDefault().post(new PostEvent(isLike ? PostEvent.POST_UNLIKE : PostEvent.POST_LIKE, trendCombosOutput.getCombosId()));
            }
        });
    }

    public void setOnContentLayoutChangeListener(OnContentLayoutChangeListener listener) {
        onContentLayoutChangeListener = listener;
    }

    private void notifyContentLayoutChanged() {
        if (recyclerView == null || onContentLayoutChangeListener == null) {
            return;
        }
        // The callback is queued on the view's message queue instead of being called now, so it
        // runs after the current adapter update has been handled.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // The listener is checked again because it may have been replaced or cleared
                // before the queued task runs.
                if (onContentLayoutChangeListener != null) {
                    onContentLayoutChangeListener.onContentLayoutChange();
                }
            }
        });
    }

    /**
     * 更新用户点赞的商品
     */
    private void notifyUpdateStatus(String combosId, boolean isLike) {
        if (gridCombosPostAdapter == null || CollectionUtils.isEmpty(gridCombosPostAdapter.getData())) {
            return;
        }
        TrendCombosOutput trendCombosOutput = null;
        // Only the first post with an equal combos id is updated, and a null id matches only a
        // null id.
        for (TrendCombosOutput trendCombosBean : gridCombosPostAdapter.getData()) {
            if (TextUtils.equals(trendCombosBean.getCombosId(), combosId)) {
                trendCombosOutput = trendCombosBean;
                break;
            }
        }

        if (trendCombosOutput == null) {
            return;
        }

        int likeCount = trendCombosOutput.getLikeCount();
        if (isLike) {
            likeCount += 1;
            trendCombosOutput.setLike(true);
            trendCombosOutput.setLikeCount(likeCount);
        } else {
            // The count never goes below zero: an unlike at a count of 0 gives -1, which is then
            // clamped back to 0.
            likeCount -= 1;
            likeCount = likeCount < 0 ? 0 : likeCount;
            trendCombosOutput.setLike(false);
            trendCombosOutput.setLikeCount(likeCount);
        }

        int index = gridCombosPostAdapter.getData().indexOf(trendCombosOutput);
        if (index >= 0) {
            // The payload string lets the adapter refresh only part of the item rather than
            // rebinding all of it.
            gridCombosPostAdapter.notifyItemChanged(index, "updateLikeStatus");
        }
    }

    public void bindPostInfo(String combosId, long influencerId) {
        this.combosId = combosId;
        this.influencerId = influencerId;
        requestTrendPostListIfReady();
    }

    private void requestTrendPostListIfReady() {
        // All four conditions must pass: the view exists, no load has started, the combos id is
        // not empty, and the influencer id is above zero.
        if (recyclerView == null || hasRequested || TextUtils.isEmpty(combosId) || influencerId <= 0) {
            return;
        }
        hasRequested = true;
        getTrendPostList(influencerId);
    }

    private View createEmptyTextView(String text) {
        // The layout fills its parent and starts at the current min height, and later changes come
        // through applyContentMinHeight.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.setMinimumHeight(contentMinHeight);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        emptyContentView = linearLayout;
        ImageView imageView = new ImageView(context);

        TextView textView = new TextView(context);
        imageView.setImageResource(DrawableIds6.icon_empty_recommend);

        textView.setPadding(SizeUtils.dp2px(24), 0, SizeUtils.dp2px(24), 0);
        textView.setText(text);

        textView.setTextSize(14);
        textView.setTextColor(getResources().getColor(R.color.color_999999));
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(SizeUtils.dp2px(160), SizeUtils.dp2px(110));
        imageParams.topMargin = SizeUtils.dp2px(37);
        textLayoutParams.topMargin = SizeUtils.dp2px(8);
        linearLayout.addView(imageView, imageParams);
        linearLayout.addView(textView, textLayoutParams);
        return linearLayout;
    }

    public interface OnContentLayoutChangeListener {
        void onContentLayoutChange();
    }
}

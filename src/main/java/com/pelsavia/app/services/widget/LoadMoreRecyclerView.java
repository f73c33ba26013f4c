/*
 * A RecyclerView that asks a listener for the next page when the user scrolls the last item into
 * view. One internal scroll listener is registered in init through the base method. It forwards
 * every scroll event to a single outer listener and then compares the last visible position with
 * the adapter's item count. The isLoadingOk flag gates the request: it drops to false when
 * onLoadMore fires, and only finishOnLoadMore raises it again, so callers must call it after each
 * page or no further request is sent.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

public class LoadMoreRecyclerView extends RecyclerView {
    /**
     * True while a new load-more request may be sent; it starts true so the first scroll to the
     * end can trigger one.
     */
    private boolean isLoadingOk = true;
    /**
     * The one outer listener set through addOnScrollListener; each new call replaces it.
     */
    private RecyclerView.OnScrollListener onScrollListener;
    private LoadMoreListener loadMoreListener;
    /**
     * Only an adapter passed to the overloaded setAdapter is stored here; with none stored,
     * scrolling never triggers loading.
     */
    private BaseMultiItemQuickAdapter adapter;

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public LoadMoreRecyclerView(Context context) {
        this(context,null);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 获取第一个可见Item的位置
     */
    private int getFirstVisiblePosition(){
        int position;
        if (getLayoutManager() instanceof LinearLayoutManager){
            position = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        }else if (getLayoutManager() instanceof GridLayoutManager){
            position = ((GridLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        }else if (getLayoutManager() instanceof StaggeredGridLayoutManager){
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) getLayoutManager();
            int[] lastPositions = new int[layoutManager.getSpanCount()];
            position = getMinPositions(layoutManager.findFirstVisibleItemPositions(lastPositions));
        }else {
            position = 0;
        }
        return position;
    }
    /**
     * 获取最后一个可见Item的位置
     */
    private int getLastVisiblePosition(){
        int position;
        if (getLayoutManager() instanceof LinearLayoutManager){
            position = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        }else if (getLayoutManager() instanceof GridLayoutManager){
            position = ((GridLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        }else if (getLayoutManager() instanceof StaggeredGridLayoutManager){
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) getLayoutManager();
            // A staggered grid reports one last visible position per span, so the array is sized
            // to the span count and the largest entry is taken; for example, spans reporting 17,
            // 19 and 18 give 19.
            int[] lastPositions = new int[layoutManager.getSpanCount()];
            position = getMaxPosition(layoutManager.findLastVisibleItemPositions(lastPositions));
        }else {
            // For any other layout manager the last item index is assumed visible, so with 20
            // items this yields 19 and any downward scroll on a non-empty list can trigger
            // loading.
            position = getLayoutManager().getItemCount()- 1;
        }
        return position;
    }
    private int getMaxPosition(int[] positions) {
        // Starts at the smallest int so any reported position replaces it; an empty array would
        // return Integer.MIN_VALUE.
        int maxPosition = Integer.MIN_VALUE;
        for (int position : positions) {
            maxPosition = Math.max(maxPosition, position);
        }
        return maxPosition;
    }

    private int getMinPositions(int[] positions) {
        int minPosition = Integer.MAX_VALUE;
        for (int position : positions) {
            minPosition = Math.min(minPosition, position);
        }
        return minPosition;
    }

    private void init() {
        // Registered through super so that the override below, which only stores a listener, does
        // not capture this internal one.
        super.addOnScrollListener(new RecyclerView.OnScrollListener(){

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(onScrollListener!=null){
                    onScrollListener.onScrollStateChanged(recyclerView,newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Events reach the outer listener before the load check runs, even when no adapter
                // is set.
                if (onScrollListener != null) {
                    onScrollListener.onScrolled(recyclerView, dx, dy);
                }
                if (adapter==null){
                    return;
                }
                if(adapter.getItemCount()==0){
                    return;
                }
                int itemCount = adapter.getItemCount();
                int lastVisiblePosition = getLastVisiblePosition();
                // Fires when the last visible index reaches the final item: with 20 items, a last
                // visible position of 19 gives 19 + 1 >= 20.
                if ((lastVisiblePosition + 1) >= itemCount && isLoadingOk) {
                    // Only vertical movement toward the end counts, so a layout pass reporting dy
                    // 0 or scrolling back up at the bottom does not request another page.
                    if (dy > 0) {
                        // Cleared before calling the listener so that further scroll events during
                        // the load do not send duplicate requests.
                        isLoadingOk = false;
                        if(loadMoreListener!=null) {
                            loadMoreListener.onLoadMore();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        // Replaces rather than adds: only the latest listener passed here receives forwarded
        // events.
        this.onScrollListener=listener;
    }

    /**
     * Re-arms loading; without this call after a page request completes, reaching the end of the
     * list does nothing.
     */
    public void finishOnLoadMore(){
        isLoadingOk = true;
    }
    /**
     * Overloads rather than overrides the base setAdapter, so it can also keep the adapter for the
     * item count check.
     */
    public void setAdapter(BaseMultiItemQuickAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter=adapter;
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

}

/*
 * Combines a SmartRefreshLayout, a RecyclerView, an EmptyView, a back-to-top button and a
 * customer-service view, all inflated from one layout, to drive paged lists. Pull-to-refresh
 * resets the page counter to start_page, and load-more increments it. Each then hands the type,
 * page and pageSize to the registered OnLoadPagerListener. After fetching, the caller reports back
 * through onLoadingData or onLoadingError. These choose the empty-view state, close the matching
 * refresh or load-more animation, step the page back after a failed load-more, and can mark that
 * no more data exists. setAdapter must run before the two-argument onLoadingError, which reads the
 * adapter's data.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.services.R;

import java.util.HashMap;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Description 整合下拉刷新和加载分页重复代码
 */
public class RefreshLoadRecyclerView extends FrameLayout{

    SmartRefreshLayout refreshLayout;
    RecyclerView mRecyclerView;
    EmptyView mEmptyView;
    View topView;
    private CustomerServiceView customerServiceView;
    private HashMap<String, Object> parameterMap;

    //动态添加PageSize,分页不同意需要更改这里
    public int pageSize = 20;
    /**
     * This is the page that a refresh resets to and that every empty-view retry requests. It is
     * public, so callers can set it directly as well as through setStartPage.
     */
    public int start_page = 1;

    public RefreshLoadRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshLoadRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    //下来列表监听事件接口
    private OnLoadPagerListener onLoadPagerListener;

    public void addOnLoadPagerListener(OnLoadPagerListener onLoadPagerListener) {
        this.onLoadPagerListener = onLoadPagerListener;
    }

    /**
     * The refresh layout calls onRefreshing with REFRESH_TYPE and onLoadMore with
     * LOADING_MORE_TYPE. page is the counter after it has been updated. The same type is expected
     * back in onLoadingData or onLoadingError so that the right animation is closed.
     */
    public interface OnLoadPagerListener {
        void onLoadMore(RefreshLayout refreshLayout, int type, int page, int pageSize);

        void onRefreshing(RefreshLayout refreshLayout, int type, int page, int pageSize);
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartPage(int start_page) {
        this.start_page = start_page;
    }

    public int getStartPage() {
        return start_page;
    }

    public RecyclerView getRecyclerView() {
        return this.mRecyclerView;
    }

    public EmptyView getEmptyView() {
        return this.mEmptyView;
    }

    public RefreshLoadRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(R.color.color_f8f8f8);
        init(context);
    }

    private void init(Context context) {
        // With this view as the root, inflate attaches the children here and returns this view, so
        // the lookups below search this view's subtree.
        View mView = LayoutInflater.from(context).inflate(R.layout.item_refresh_recyclerview, this);
        refreshLayout = mView.findViewById(R.id.smart_layout);
        mRecyclerView = mView.findViewById(R.id.refresh_recyclerView);
        // Keeps up to 20 off-screen item views ready for reuse before they go to the shared
        // recycled pool.
        mRecyclerView.setItemViewCacheSize(20);
        topView = mView.findViewById(R.id.ic_list_top);
        mEmptyView = mView.findViewById(R.id.ev_emptyView);
        customerServiceView = mView.findViewById(R.id.customer_service_view);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reset happens only once an adapter is set. Without one, a refresh reports
                // whatever the counter holds, for example 3 after two load-mores from 1.
                if (null != adapter) {
                    //页码重置为起始页
                    page = start_page;
                }
                if (onLoadPagerListener != null) {
                    onLoadPagerListener.onRefreshing(refreshLayout, REFRESH_TYPE, page, pageSize);
                }
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (onLoadPagerListener != null) {
                    // page advances only when a listener exists. A failed load reported through
                    // onLoadingError steps it back, so the next load-more asks for that page again.
                    page++;
                    onLoadPagerListener.onLoadMore(refreshLayout, LOADING_MORE_TYPE, page, pageSize);
                }
            }
        });
        // Scrolls back to position 0 with the same TopSmoothScroller path as startSmoothScroll.
        topView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                startSmoothScroll(context,mRecyclerView,0);
            }
        });

        customerServiceView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * Read by the refresh listener and the onLoading methods to see what is already shown. It
     * stays null until setAdapter.
     */
    private BaseQuickAdapter adapter;

    public void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
        mRecyclerView.setAdapter(adapter);
    }

    public void autoRefresh() {
        refreshLayout.autoRefresh();
    }

    public void autoRefresh(int delayed) {
        refreshLayout.autoRefresh(delayed);
    }

    public void setEnableLoadMore(boolean enable) {
        refreshLayout.setEnableLoadMore(enable);
    }

    public void setEnableLoadMoreWhenContentNotFull(boolean enable) {
        refreshLayout.setEnableLoadMoreWhenContentNotFull(enable);

    }

    public void resetNoMoreData() {
        refreshLayout.resetNoMoreData();
    }

    public void setEnableRefresh(boolean isEnableRefresh) {
        refreshLayout.setEnableRefresh(isEnableRefresh);
    }

    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    public void finishLoadMoreWithNoMoreData() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    public void finishRefreshWithNoMoreData() {
        refreshLayout.finishRefreshWithNoMoreData();
    }

    /**
     * Any positive count hides the empty view. With nothing to show, only the description, button
     * and image ids choose between the default product-empty status and the custom one. For
     * example, setting only the second description id still yields the default.
     */
    private void buildEmpty(int datasize) {
        if (datasize > 0) {
            mEmptyView.hide();
        } else {
            if (emptyViewDesResid == 0 && emptyViewButtonResid == 0 && emptyViewImageRes == 0) {
                mEmptyView.setEmptyStatus(R.string.no_product_available, R.string.no_product_available_subtitle, R.mipmap.icon_no_list_product);
            } else {
                // The custom button first switches the empty view to loading and then runs the
                // caller's refresh listener, if one was given.
                mEmptyView.setEmptyStatus(emptyViewDesResid, emptyViewDesResid2, emptyViewImageRes, emptyViewButtonResid, new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mEmptyView.setLoadingStatus();
                        if (setEmptyViewRefreshListener != null) {
                            setEmptyViewRefreshListener.onClick(view);
                        }
                    }
                });
            }
        }
    }

    //EmptyView 文字描述
    private int emptyViewDesResid;
    /**
     * Secondary text passed with the custom status. It does not count toward choosing that status.
     */
    private int emptyViewDesResid2;
    //EmptyView 图片描述
    private int emptyViewImageRes;
    //EmptyView 按钮
    private int emptyViewButtonResid;

    //EmptyView 文字描述
    public void setEmptyViewDesResid(int emptyViewDesResid) {
        this.emptyViewDesResid = emptyViewDesResid;
    }

    //EmptyView 文字描述
    public void setEmptyViewDesResId2(int emptyViewDesResid2) {
        this.emptyViewDesResid2 = emptyViewDesResid2;
    }

    //EmptyView 图片描述
    public void setEmptyViewImageResource(int emptyViewImageRes) {
        this.emptyViewImageRes = emptyViewImageRes;
    }

    //EmptyView 按钮
    public void setEmptyViewButtonResid(int emptyViewButtonResid) {
        this.emptyViewButtonResid = emptyViewButtonResid;
    }

    /**
     * OTHER_TYPE matches neither finish branch in the onLoading methods. Reporting with it
     * therefore closes no animation and, on error, leaves page unchanged.
     */
    public static final int REFRESH_TYPE = 0X01;
    public static final int LOADING_MORE_TYPE = 0X02;
    public static final int OTHER_TYPE = 0X03;

    private View.OnClickListener setEmptyViewRefreshListener;

    public void setEmptyViewRefreshDataListener(View.OnClickListener setEmptyViewRefreshListener) {
        this.setEmptyViewRefreshListener = setEmptyViewRefreshListener;
    }

    /**
     * Advanced by load-more, reset to start_page by refresh when an adapter is set, and stepped
     * back by a failed load-more. It starts at 1 independently of start_page.
     */
    private int page = 1;

    /**
     * Overwrites the counter directly, so the next load-more requests page + 1.
     */
    public void setPage(int page) {
        this.page = page;
    }

    //Loading
    public void onLoadingData(int TYPE, PageOutput pageOutput) {
        // Items already in the adapter keep the empty view hidden. Otherwise this page's records
        // decide, and records that CollectionUtils.isNotEmpty rejects count as 0.
        if (null != adapter && adapter.getItemCount() > 0) {
            mEmptyView.hide();
        } else {
            buildEmpty(CollectionUtils.isNotEmpty(pageOutput.getRecords()) ? pageOutput.getRecords().size() : 0);
        }
        if (TYPE == REFRESH_TYPE) {
            finishRefresh();
        } else if (TYPE == LOADING_MORE_TYPE) {
            finishLoadMore();
        }
        int nowPage = pageOutput.getPageNow();
        long totalPage = pageOutput.getPageCount();
        // A non-positive page count is replaced by 999 as the bound. For example, pageNow 3 of 3
        // ends loading with no more data, while pageNow 3 with pageCount 0 does not.
        if (nowPage >= (totalPage <= 0 ? 999 : totalPage)) {
            finishLoadMoreWithNoMoreData();
        }
    }

    public void onLoadingData(int TYPE, int datasize) {
        // When the adapter holds items, a load-more only hides the empty view, but a refresh still
        // goes through buildEmpty. A refresh reporting datasize 0 therefore shows the empty status
        // even while the adapter still has items.
        if (null != adapter && adapter.getItemCount() > 0) {
            if (TYPE == LOADING_MORE_TYPE) {
                mEmptyView.hide();
            } else {
                buildEmpty(datasize);
            }
        } else {
            buildEmpty(datasize);
        }
        if (TYPE == REFRESH_TYPE) {
            finishRefresh();
        } else if (TYPE == LOADING_MORE_TYPE) {
            finishLoadMore();
        }
    }

    //LOADING error
    public void onLoadingError(int TYPE, HError error) {
        // getData is read without a null check. The error status is shown only when the adapter
        // holds no data; with data present, only the animation is closed.
        if (adapter.getData().size() <= 0) {
            // Error code "002" selects the network-error status. Every other code gets the general
            // error status with image id 0.
            if ("002".equals(error.getErrorCode())) {
                mEmptyView.setNetworkErrorStatus(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onLoadPagerListener != null) {
                            mEmptyView.setLoadingStatus();
                            // The retry requests start_page directly and leaves the page field as
                            // it is.
                            onLoadPagerListener.onRefreshing(refreshLayout, REFRESH_TYPE, start_page, pageSize);
                        }

                    }
                });
            } else {
                mEmptyView.setErrorStatus(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onLoadPagerListener != null) {
                            mEmptyView.setLoadingStatus();
                            onLoadPagerListener.onRefreshing(refreshLayout, REFRESH_TYPE, start_page, pageSize);
                        }
                    }
                }, 0);
            }
        }

        if (TYPE == REFRESH_TYPE) {
            finishRefresh();
        } else if (TYPE == LOADING_MORE_TYPE) {
            page--;
            finishLoadMore();
        }
    }

    /**
     * Unlike the two-argument overload, this one sets an error status whatever the adapter holds
     * and never reads the adapter. emptyImageId is passed only to the general error status.
     */
    public void onLoadingError(int TYPE, HError error, int emptyImageId) {
        if ("002".equals(error.getErrorCode())) {
            mEmptyView.setNetworkErrorStatus(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onLoadPagerListener != null) {
                        mEmptyView.setLoadingStatus();
                        onLoadPagerListener.onRefreshing(refreshLayout, REFRESH_TYPE, start_page, pageSize);
                    }

                }
            });
        } else {
            mEmptyView.setErrorStatus(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onLoadPagerListener != null) {
                        mEmptyView.setLoadingStatus();
                        onLoadPagerListener.onRefreshing(refreshLayout, REFRESH_TYPE, start_page, pageSize);
                    }
                }
            }, emptyImageId);
        }

        if (TYPE == REFRESH_TYPE) {
            finishRefresh();
        } else if (TYPE == LOADING_MORE_TYPE) {
            page--;
            finishLoadMore();
        }

    }

    /**
     * A full page means more may follow. With pageSize 20, a count of 20 keeps load-more open and
     * 12 marks no more data. A last page of exactly 20 leads to one more request.
     */
    public void finishLoadMore(int datasize) {
        if (datasize >= pageSize) {
            finishLoadMore();
        } else {
            finishLoadMoreWithNoMoreData();
        }
    }

    public void finishLoadMore(PageOutput pageOutput) {
        // Compares against the raw page count. Page 2 of 5 keeps loading, 5 of 5 ends it, and a
        // pageCount of 0 ends it at once, unlike the 999 bound in onLoadingData.
        if (pageOutput.getPageNow() < pageOutput.getPageCount()) {
            finishLoadMore();
        } else {
            finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 控制一些客服之类的事件
     * */
    public void addCustomerOnScrollListener(final boolean isShouldAddRecommend , HashMap<String,Object> parameterMap,final RecyclerView.OnScrollListener s){
        if (mRecyclerView == null || customerServiceView == null){
            return;
        }
        // Stores the map as given, null included.
        this.parameterMap = parameterMap;
        // With the flag off, only the caller's listener is added and the service view's visibility
        // is left untouched.
        if (!isShouldAddRecommend){
            if (s != null){
                mRecyclerView.addOnScrollListener(s);
            }
            return;
        }
        customerServiceView.setVisibility(VISIBLE);
        customerServiceView.start(1000);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Each return to idle calls start again with 0, whereas the first show above
                // passes 1000.
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    customerServiceView.start(0L);
                }
                if (s != null){
                    s.onScrollStateChanged(recyclerView,newState);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (s != null){
                    s.onScrolled(recyclerView,dx,dy);
                }
            }
        });

    }


    public void addOnScrollListener(RecyclerView.OnScrollListener s){
        if (mRecyclerView == null){
            return;
        }
        // Unlike RecyclerNoLoadView.addOnScrollListener, s is passed through without a null check.
        mRecyclerView.addOnScrollListener(s);
    }
    /**
     * 控制回到顶部，一般单独有这种控制顶部的，列表的需要加上主要是加上子view
     */
    public void addOnScrollListener(final boolean isShouldAddRecommend,final RecyclerView.OnScrollListener s) {
        if (mRecyclerView == null){
            return;
        }
        // With back-to-top tracking off, s is added unwrapped. With it on, a wrapper updates the
        // button and then forwards both callbacks to s.
        if (!isShouldAddRecommend){
            mRecyclerView.addOnScrollListener(s);
            return;
        }
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (s != null){
                    s.onScrollStateChanged(recyclerView,newState);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
                //StaggeredGridLayoutManager和LinearLayoutManager继承自RecyclerView.LayoutManager
                //根据layoutManager的不同，调用不同的获取第一个可见Item的方法
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    //获取第一个可见view的位置
                    int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    // The button shows from index 2 on. For example, a first visible item of 1
                    // hides it and 2 shows it.
                    if (firstItemPosition >= 2){
                        topView.setVisibility(VISIBLE);
                    }else {
                        topView.setVisibility(GONE);
                    }
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    //因为StaggeredGridLayoutManager的布局是交错的，所以返回的是每一列的位置数组，取第一个
                    int[] firstItems = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
                    int firstItemPosition = 0;
                    if (firstItems.length >= 1){
                        firstItemPosition = firstItems[0];
                    }
                    if (firstItemPosition >= 2){
                        topView.setVisibility(VISIBLE);
                    }else {
                        topView.setVisibility(GONE);
                    }
                }
                if (s != null){
                    s.onScrolled(recyclerView,dx,dy);
                }
            }
        });
    }

    public void setBackground(int colorId) {
        setBackgroundResource(colorId);
    }

    /**
     * The parameter shadows the field, so any RecyclerView can be scrolled this way. Without a
     * layout manager, the fallback scrolls to position 0 whatever positon is.
     */
    public void startSmoothScroll(Context context, RecyclerView mRecyclerView, int positon) {
        RecyclerView.SmoothScroller mScroll = new TopSmoothScroller(context);
        // 设置滚动到第几条
        mScroll.setTargetPosition(positon);
        // 获取布局管理器
        if (mRecyclerView.getLayoutManager() != null){
            // 调用方法进行滚动
            mRecyclerView.getLayoutManager().startSmoothScroll(mScroll);
        }else {
            mRecyclerView.smoothScrollToPosition(0);
        }
    }
}

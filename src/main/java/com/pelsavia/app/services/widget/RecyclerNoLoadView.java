/*
 * Wraps a RecyclerView with no pull-to-refresh or load-more, inflated from a layout together with
 * a back-to-top button and a customer-service view. Callers configure the list through
 * pass-through setters. They can then call showTopScrollListener and showCustomerServiceView. Each
 * of these adds its own scroll listener, which updates its view and then forwards both callbacks
 * to the caller's listener. The back-to-top click and smoothScrollToPosition both run a
 * TopSmoothScroller through the current layout manager. Each call to the two show methods or
 * addOnScrollListener adds another listener to the RecyclerView, so repeated calls stack.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.services.R;

import java.util.HashMap;

/**
 * Description: 没有下拉刷新或者上拉加载的 RecyclerView
 * */
public class RecyclerNoLoadView extends RelativeLayout {

    private RecyclerView mRecyclerView;
    private CustomerServiceView customerServiceView;
    /**
     * Set by showCustomerServiceView, where a null argument is replaced by an empty map, so after
     * that call it is never null.
     */
    private HashMap<String, Object> parameterMap;
    private View topView;
    /**
     * Kept from the constructor so the one-argument startSmoothScroll can build its scroller
     * without a Context parameter.
     */
    private Context context;

    public RecyclerNoLoadView(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerNoLoadView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The background is set before init. All child view fields are looked up inside init, so they
     * stay null until the constructor finishes.
     */
    public RecyclerNoLoadView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setBackgroundResource(R.color.color_f8f8f8);
        init(context);
    }

    private void init(Context context) {
       // With this view as the root, inflate attaches the layout's children to this view and
       // returns it, so the lookups below search this view's own subtree.
       View mView = LayoutInflater.from(context).inflate(R.layout.refreshno_recyclerview,this);
       mRecyclerView = mView.findViewById(R.id.recycler_view_noload);
       customerServiceView = mView.findViewById(R.id.customer_service_view);
       topView = mView.findViewById(R.id.ic_list_top_noload);
        customerServiceView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        topView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back-to-top button always targets position 0, using the context and list
                // captured in init.
                startSmoothScroll(context,mRecyclerView,0);
            }
        });
    }

    /**
     * 滚动到指定位置
     * */
    public void smoothScrollToPosition(int position){
        // Delegates to the one-argument startSmoothScroll, which reads the stored context and the
        // field list.
        startSmoothScroll(position);
    }

    /**
     * The target position goes only to the layout manager's startSmoothScroll. With no layout
     * manager set, the fallback scrolls to position 0 whatever positon was passed.
     */
    private void startSmoothScroll(Context context,RecyclerView mRecyclerView,int positon){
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
    /**
     * Same flow as the three-argument overload, but it reads the context and list from fields, and
     * its fallback without a layout manager scrolls to positon itself rather than 0.
     */
    private void startSmoothScroll(int positon){
        RecyclerView.SmoothScroller mScroll = new TopSmoothScroller(context);
        // 设置滚动到第几条
        mScroll.setTargetPosition(positon);
        // 获取布局管理器
        if (mRecyclerView.getLayoutManager() != null){
            // 调用方法进行滚动
            mRecyclerView.getLayoutManager().startSmoothScroll(mScroll);
        }else {
            mRecyclerView.smoothScrollToPosition(positon);
        }
    }

   /**
    * 控制显示到顶部监听，这里如果调用方法你还会对RecyclerView设置状态滑动监听，请使用这个方法
    * isShouldAddRecommend : 是否根据滑动位置显示回到顶部按钮
    * */
    public void showTopScrollListener(boolean isShouldAddRecommend,final RecyclerView.OnScrollListener scrollListener){
        // With back-to-top tracking off, the caller's listener is added unwrapped.
        // addOnScrollListener skips null, so a null listener adds nothing.
        if (!isShouldAddRecommend){
            addOnScrollListener(scrollListener);
            return;
        }
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (scrollListener != null){
                    scrollListener.onScrollStateChanged(recyclerView,newState);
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
                    // The threshold is index 2. For example, a first visible item of 1 hides the
                    // button and 2 shows it.
                    if (firstItemPosition >= 2){
                        topView.setVisibility(VISIBLE);
                    }else {
                        topView.setVisibility(GONE);
                    }
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    //因为StaggeredGridLayoutManager的布局是交错的，所以返回的是每一列的位置数组，取第一个
                    int[] firstItems = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
                    int  firstItemPosition = 0;
                    if (firstItems.length >= 1){
                        firstItemPosition = firstItems[0];
                    }
                    if (firstItemPosition >= 2){
                        topView.setVisibility(VISIBLE);
                    }else {
                        topView.setVisibility(GONE);
                    }
                }
                // The caller's listener runs after the visibility update, on every scroll event.
                if (scrollListener != null){
                    scrollListener.onScrolled(recyclerView,dx,dy);
                }
            }
        });
    }

    /**
     * 控制一些客服之类的事件,这里如果调用方法你还会对RecyclerView设置状态滑动监听，请使用这个方法
     * */
    public void showCustomerServiceView(boolean isShouldAddRecommend , HashMap<String, Object> parameterMap ,final RecyclerView.OnScrollListener s){
        this.parameterMap = parameterMap == null ? new HashMap<>() : parameterMap;
        if (mRecyclerView != null && customerServiceView != null){
            // The flag only decides visibility. The scroll listener below is added either way, so
            // start is still called on idle while the view is hidden.
            if (isShouldAddRecommend){
                customerServiceView.start(1000);
                customerServiceView.setVisibility(VISIBLE);
            }else {
                customerServiceView.setVisibility(GONE);
            }
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Each time scrolling settles to idle, start is called again with 0, whereas
                    // the first show above passes 1000.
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
    }

    /**
     * Null listeners are skipped, so showTopScrollListener can pass its argument through
     * unchecked.
     */
    public void addOnScrollListener(RecyclerView.OnScrollListener s){
        if (s != null){
            mRecyclerView.addOnScrollListener(s);
        }
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }
    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        mRecyclerView.addItemDecoration(itemDecoration);
    }


    /**
     * Accepts only a BaseQuickAdapter, although RecyclerView itself takes any adapter.
     */
    public void setAdapter(BaseQuickAdapter adapter){
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Takes a resource id, not a color value, because it goes to setBackgroundResource.
     */
    public void setBackground(int colorId) {
        setBackgroundResource(colorId);
    }

    public RecyclerView getRecyclerView(){
        return mRecyclerView;
    }

    /**
     * Public counterpart of the private scroll methods, working on the field list with a
     * caller-supplied context. Without a layout manager it scrolls to 0, not positon.
     */
    public void startSmoothScrollTop(Context context, int positon) {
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

/*
 * Shows a goods item's comment summary and a paged, filterable list of its comments. initView
 * binds the widgets and the filter-tag click handler, then initData reads the goods id and sends
 * two independent requests: one for the rating statistics and filter tags, one for the first page
 * of comments. Tapping a tag stores its type in filterType and reloads page 1, and each comment
 * request captures the filterType it was sent with so that a late reply for an older filter is
 * ignored. Paging and pull-to-refresh call back through the list widget's listener into the same
 * getCommentOrder method.
 */
package com.pelsavia.app.order.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.output.CommentCountOutput;
import com.pelsavia.app.api.output.CommentFilterOutput;
import com.pelsavia.app.api.output.CommentRecordsOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.order.ui.adapter.FilterViewAdapter;
import com.pelsavia.app.order.ui.adapter.LookCommentsAdapter;
import com.pelsavia.app.services.widget.CommentStatisticsView;
import com.pelsavia.app.services.widget.RefreshLoadRecyclerView;
import com.pelsavia.app.services.widget.tag.FlowLayout;
import com.pelsavia.app.services.widget.tag.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.StringResources3;
import unnamed.ViewIds6;

@Route(path = "/order/LookCommentsActivity")
public class LookCommentsActivity extends ToolbarActivity {
    private CommentStatisticsView commentStatistics;
    private TagFlowLayout tagFlowLayout;
    private FilterViewAdapter filterViewAdapter;
    private List<CommentFilterOutput> commentFilterOutputList;
    private RefreshLoadRecyclerView recyclerView;
    private LookCommentsAdapter lookCommentsAdapter;
    /**
     * Read from the intent in initData; it is 0 when the extra is absent.
     */
    private long goodsId;
    /**
     * Starts at 0, which matches the tag that initFilterView marks selected by default; changed
     * only by a tag click.
     */
    private int filterType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_comments);
        setTitle(StringResources3.look_comment_title);
        // initView must run first because initData's requests and pager listener use recyclerView
        // and the adapter created there.
        initView();
        initData();
    }

    private void getCommentCount(Long goodsId) {
        API.getCommentCount(this, goodsId, new ResponseListener<JsonResponse<CommentCountOutput>>() {
            @Override
            public void onSuccess(JsonResponse<CommentCountOutput> output) {
                // The panel and the filter tags are built only when the reply carries at least one
                // label; otherwise the panel is hidden and initFilterView is not called.
                if (output != null && output.getData() != null && CollectionUtils.isNotEmpty(output.getData().getLabels())) {
                    commentStatistics.setVisibility(View.VISIBLE);
                    CommentCountOutput countOutput = output.getData();
                    commentStatistics.initCommentStatistics(countOutput.getCommentAverage(), countOutput.getLabels());
                    initFilterView(countOutput.getCommentCountList());
                } else {
                    commentStatistics.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(HError hError) {
                super.onError(hError);
            }
        });
    }

    private void getCommentOrder(Long goodsId, int loadType, int pageIndex, int pageSize) {
        // Snapshot of the filter at send time, compared on reply with the current filterType.
        final int requestFilterType = filterType;
        API.getCommentOrder(this, goodsId, requestFilterType, pageIndex, pageSize, new ResponseListener<JsonResponse<PageOutput<CommentRecordsOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<PageOutput<CommentRecordsOutput>> output) {
                // A page requested for a filter that is no longer selected is dropped; a dropped
                // load-more still ends its footer's loading state.
                if (requestFilterType != filterType) {
                    if (loadType != 1) {
                        recyclerView.finishLoadMore();
                    }
                    return;
                }
                if (output.getData() != null && CollectionUtils.isNotEmpty(output.getData().getRecords())) {
                    List<CommentRecordsOutput> records = output.getData().getRecords();

                    // loadType 1 (first load, refresh or filter change) replaces the rows; any
                    // other value appends the page to the existing ones.
                    if (loadType == 1) {
                        lookCommentsAdapter.replaceData(records);
                    } else {
                        lookCommentsAdapter.addData(records);
                    }

                    // Passes the number of records received to the list widget so it can end its
                    // refresh or load-more state.
                    recyclerView.onLoadingData(loadType, records.size());
                } else {
                    // An empty first page clears old rows, so switching to a filter with no
                    // comments shows an empty list instead of the previous filter's comments; an
                    // empty load-more keeps existing rows and reports 0.
                    if (loadType == 1) {
                        lookCommentsAdapter.replaceData(new ArrayList<>());
                    }
                    recyclerView.onLoadingData(loadType, 0);
                }
            }

            @Override
            public void onError(HError hError) {
                super.onError(hError);
                // Ends the widget's loading state for this loadType and hands it the error.
                recyclerView.onLoadingError(loadType, hError);
            }
        });
    }

    private void initData() {
        goodsId = getIntent().getLongExtra("goodsId", 0L);
        getCommentCount(goodsId);

        // Initial load: loadType 1, page 1, 20 items, matching the page size set on the widget in
        // initView.
        getCommentOrder(goodsId, 1, 1, 20);

        recyclerView.addOnLoadPagerListener(new RefreshLoadRecyclerView.OnLoadPagerListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int loadType, int pageIndex, int pageSize) {
                // Load-more uses the page index and size the widget supplies.
                getCommentOrder(goodsId, loadType, pageIndex, pageSize);
            }

            @Override
            public void onRefreshing(RefreshLayout refreshLayout, int loadType, int pageIndex, int pageSize) {
                // Refresh ignores the widget's page values and always asks for page 1 of 20 with
                // the widget's loadType.
                getCommentOrder(goodsId, loadType, 1, 20);
            }
        });
    }

    /**
     * The list kept in commentFilterOutputList is the same one given to the adapter, so the click
     * handler can index it by tag position; entries with filter type 0 are marked selected to
     * match filterType's starting value, and no other selection is cleared here.
     */
    private void initFilterView(List<CommentFilterOutput> commentFilterOutputs) {
        if (commentFilterOutputs == null || commentFilterOutputs.isEmpty()) {
            tagFlowLayout.setVisibility(View.GONE);
            return;
        }
        commentFilterOutputList = commentFilterOutputs;
        tagFlowLayout.setVisibility(View.VISIBLE);
        for (CommentFilterOutput commentFilterOutput : commentFilterOutputs) {
            if (commentFilterOutput.getFilterType() == 0) {
                commentFilterOutput.setSelect(true);
            }
        }
        filterViewAdapter = new FilterViewAdapter(this, commentFilterOutputs);
        tagFlowLayout.setAdapter(filterViewAdapter);

    }

    private void initView() {
        commentStatistics = findViewById(ViewIds6.look_comment_statistics);
        tagFlowLayout = findViewById(ViewIds6.id_filter_flowLayout);
        recyclerView = findViewById(ViewIds6.rv_look_comments);

        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tag positions line up with commentFilterOutputList because both the adapter and
                // this handler use that list.
                CommentFilterOutput item = commentFilterOutputList.get(position);
                // Tapping the tag that is already selected does nothing, so no duplicate reload is
                // sent.
                if (item.isSelect()) {
                    return false;
                }

                // Identity comparison marks just the tapped entry selected and clears every other
                // one.
                for (CommentFilterOutput filterOutput : commentFilterOutputList) {
                    if (filterOutput == item) {
                        filterOutput.setSelect(true);
                    } else {
                        filterOutput.setSelect(false);
                    }
                }

                filterViewAdapter.notifyDataChanged();

                // filterType is updated before the request so the new request captures it and
                // replies still pending for the old filter no longer match.
                filterType = item.getFilterType();
                getCommentOrder(goodsId, 1, 1, 20);

                if(recyclerView != null){
                    // Scrolls the list back to the first row for the new filter's results.
                    recyclerView.startSmoothScroll(LookCommentsActivity.this,recyclerView.getRecyclerView(),0);
                }
                return false;
            }
        });

        // Must match the page size of 20 hard-coded in the requests.
        recyclerView.setPageSize(20);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        lookCommentsAdapter = new LookCommentsAdapter(new ArrayList<>());
        recyclerView.setAdapter(lookCommentsAdapter);
    }
}

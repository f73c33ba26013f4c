/*
 * A screen for reporting a feed post. It reads the video id from the `FEED_VIDEO_ID` extra and
 * loads the report options into a list with divider lines. The submit button sends the selected
 * option id with the video id and shows a result dialog. Every network callback is skipped once
 * the activity is finishing.
 */
package com.pelsavia.app.feed.ui.activity;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.output.FeedReportOptionsOutput;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.feed.ui.adapter.FeedReportOptionAdapter;
import com.pelsavia.app.feed.ui.dialog.FeedReportSubmitResultDialog;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.manager.EmptyViewStateManager;

import java.util.List;

import unnamed.ActivityFeedReportBinding;

/**
 * Feed/帖子 - 举报视频
 */
@Route(path = "/feed/FeedReportActivity")
public class FeedReportActivity extends ToolbarActivity {

    private ActivityFeedReportBinding mBinding;
    private String mVideoId;
    private FeedReportOptionAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id is read as given; if the extra is absent it stays null and is still passed to
        // `reportFeed` on submit.
        mVideoId = getIntent().getStringExtra("FEED_VIDEO_ID");
        mBinding = ActivityFeedReportBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setTitle("Report this post");
        initView();
        getFeedReportOptions();
    }

    private void initView() {
        // `getItemOffsets` stores each child's adapter position as its tag, and `onDraw` reads
        // that tag to skip the divider under the last item. RecyclerView lays children out, which
        // calls `getItemOffsets`, before it draws the decoration.
        mBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            private final int dp1;
            private final int dp10;
            private final Paint mPaint;

            {
                // These pixel sizes and the paint are computed once, when the decoration is
                // created, instead of on every draw.
                dp1 = SizeUtils.dp2px(1);
                dp10 = SizeUtils.dp2px(10);
                mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                mPaint.setColor(ContextCompat.getColor(FeedReportActivity.this, R.color.color_f5f5f5));
                mPaint.setStyle(Paint.Style.FILL);
            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                view.setTag(parent.getChildAdapterPosition(view));
                // Every item, including the first, gets 1dp of space above it.
                outRect.top = dp1;
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
                LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
                if (layoutManager != null) {
                    // Each visible child gets a 1dp bar starting just below its bottom margin,
                    // inset 10dp on both sides. For example, with `dp10 = 30` and a child spanning
                    // 0 to 1080, the bar runs from 30 to 1050.
                    for (int i = 0; i < parent.getChildCount(); i++) {
                        View child = parent.getChildAt(i);
                        int position = (int) child.getTag();
                        if (position == layoutManager.getItemCount() - 1) {
                            continue;
                        }
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                        int top = child.getBottom() + layoutParams.bottomMargin;
                        int bottom = top + dp1;
                        int left = child.getLeft() + dp10;
                        int right = child.getRight() - dp10;
                        c.drawRect(left, top, right, bottom, mPaint);
                    }
                }
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; rows appear only after the options request succeeds.
        mAdapter = new FeedReportOptionAdapter(null);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap with no selected option does nothing. Each tap that has a selection sends
                // a new report request.
                if (!TextUtils.isEmpty(mAdapter.getSelectedItemId())) {
                    FeedReportActivity.this.submit(mAdapter.getSelectedItemId());
                }
            }
        });
    }

    /**
     * On error, the empty view shows the error with a retry click that calls this method again. On
     * success, a non-empty list sets state 5 and appends the rows, and an empty or missing list
     * sets state 2.
     */
    private void getFeedReportOptions() {
        API.getFeedReportOptions(this, new ResponseListener<JsonResponse<List<FeedReportOptionsOutput>>>() {
            @Override
            public void onError(HError hError) {
                super.onError(hError);
                if (!isFinishing()) {
                    EmptyViewStateManager.setEmptyViewError(mBinding.emptyView, hError.getErrorCode(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getFeedReportOptions();
                        }
                    });
                }
            }

            @Override
            public void onSuccess(JsonResponse<List<FeedReportOptionsOutput>> jsonResponse) {
                if (!isFinishing()) {
                    if (CollectionUtils.isNotEmpty(jsonResponse.getData())) {
                        EmptyViewStateManager.setEmptyViewState(mBinding.emptyView, 5);
                        // `addData` appends, but a retry only follows an error, so the rows are
                        // added once per successful load.
                        mAdapter.addData(jsonResponse.getData());
                    } else {
                        EmptyViewStateManager.setEmptyViewState(mBinding.emptyView, 2);
                    }
                }
            }
        });
    }

    /**
     * Shows the result dialog in both outcomes. The success flag selects the dialog's variant, and
     * the message comes from the response or from the error.
     */
    private void submit(String trendReasonId) {
        API.reportFeed(this, mVideoId, trendReasonId, new ResponseListener<JsonResponse<String>>() {
            @Override
            public void onError(HError hError) {
                super.onError(hError);
                if (!isFinishing()) {
                    new FeedReportSubmitResultDialog(FeedReportActivity.this, false, hError.getErrorMsg()).show();
                }
            }

            @Override
            public void onSuccess(JsonResponse<String> jsonResponse) {
                if (!isFinishing()) {
                    new FeedReportSubmitResultDialog(FeedReportActivity.this, true, jsonResponse.getMsg()).show();
                }
            }
        });
    }
}

/*
 * Fetches one post's comments page by page from the API, shows them in a RecyclerView, and inserts
 * comments the user has just published without reloading. bindPostInfo stores the content id and
 * onInflateView builds the list and adapter; requestCommentsIfReady starts the first page once
 * both have happened, in either order. Later pages are fetched with the server cursor in
 * nextOffset, either from the scroll listener or from the host through tryLoadMoreIfNeeded, and
 * isLoadingMore keeps two page requests from overlapping. Clicks on adapter rows are forwarded to
 * listeners the host sets, and the host is told after the content height may have changed.
 */
package com.pelsavia.app.home.ui.fragment;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.ContentCommentPageInput;
import com.pelsavia.app.api.output.ContentCommentEntryOutput;
import com.pelsavia.app.api.output.ContentCommentPageOutput;
import com.pelsavia.app.base.ui.fragment.BaseFragment;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.home.ui.activity.PostDetailActivity;
import com.pelsavia.app.home.ui.adapter.ReplyAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;

import java.util.ArrayList;
import java.util.List;

import unnamed.DrawableIds6;
import unnamed.StringIds;
import unnamed.ViewIds3;

/**
 * 帖子评论展示 Fragment。
 */
public class PostcommentFragment extends BaseFragment {

    private static final String TAG_COMMENT_LOAD = "PostCommentLoad";
    private RecyclerView recyclerView;
    /**
     * Number of comments asked for in each page request.
     */
    private final int pageSize = 20;
    private ReplyAdapter replyAdapter;
    private String contentId;
    private long influencerId;
    private String influencerName;
    /**
     * Cursor from the last page response, sent to fetch the following page; null or empty means no
     * more pages, which stops every load-more path.
     */
    private String nextOffset;
    /**
     * Set before a load-more request and cleared in both callbacks, so scrolling again while a
     * page is in flight starts no duplicate request.
     */
    private boolean isLoadingMore;
    /**
     * Makes the automatic first load run only once; refreshComments clears it when the view is not
     * built yet, so the load runs after inflation instead.
     */
    private boolean hasRequested;
    private int contentMinHeight;
    /**
     * Set as a side effect of createEmptyTextView and kept so later minimum-height changes also
     * reach the empty view.
     */
    private View emptyContentView;
    private OnContentLayoutChangeListener onContentLayoutChangeListener;
    private OnCommentReplyListener onCommentReplyListener;
    private OnCommentClickListener onCommentClickListener;
    private OnCommentLongClickListener onCommentLongClickListener;


    @Override
    public int getLayoutResource() {
        return R.layout.fragment_postcomment;
    }



    public interface OnContentLayoutChangeListener {
        void onContentLayoutChange();
    }

    public interface OnCommentReplyListener {
        void onReply(ContentCommentEntryOutput comment);
    }

    public interface OnCommentClickListener {
        void onCommentClick(ContentCommentEntryOutput comment);
    }

    public interface OnCommentLongClickListener {
        void onCommentLongClick(View view, ContentCommentEntryOutput comment);
    }

    @Override
    public void onInflateView(View rootView) {
        // Applied right away so a minimum height set before inflation takes effect on the new
        // list.
        recyclerView = rootView.findViewById(ViewIds3.recyclerView);
        applyContentMinHeight();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setClipToPadding(false);
        // With clipToPadding off, items scroll into this 16dp bottom padding instead of being
        // clipped at its edge.
        recyclerView.setPadding(0, 0, 0, SizeUtils.dp2px(16));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Direction 1 asks whether the list can still scroll down, i.e. whether the bottom
                // has not been reached yet.
                boolean canScrollDown = recyclerView.canScrollVertically(1);
                String offset = nextOffset;
                int itemCount = replyAdapter == null ? 0 : replyAdapter.getItemCount();
                // Loads only on a downward scroll with no request in flight, a cursor present and
                // the list at its bottom; e.g. dy = 12, offset "abc", canScrollDown false leads to
                // a load-more request.
                if (dy <= 0 || isLoadingMore || TextUtils.isEmpty(offset) || canScrollDown) {
                    return;
                }
                isLoadingMore = true;
                // 2 = load more
                queryPagedComments(2);
            }
        });

        // The lambdas read the host listener fields at click time, so the host may set its
        // listeners before or after inflation.
        replyAdapter = new ReplyAdapter();
        replyAdapter.setAnalyseInfo(contentId, influencerId, influencerName);
        replyAdapter.setOnReplyClickListener(comment -> {
            if (onCommentReplyListener != null) {
                onCommentReplyListener.onReply(comment);
            }
        });
        replyAdapter.setOnCommentClickListener(comment -> {
            if (onCommentClickListener != null) {
                onCommentClickListener.onCommentClick(comment);
            }
        });
        replyAdapter.setOnCommentLongClickListener((view, comment) -> {
            if (onCommentLongClickListener != null) {
                onCommentLongClickListener.onCommentLongClick(view, comment);
            }
        });
        // Also stores the container in emptyContentView, which applyContentMinHeight needs.
        replyAdapter.setEmptyView(createEmptyTextView(getString(StringIds.post_detail_comments_empty)));
        recyclerView.setAdapter(replyAdapter);
        // Starts the first page here if bindPostInfo already supplied a content id.
        requestCommentsIfReady();
    }

    public void setOnContentLayoutChangeListener(OnContentLayoutChangeListener listener) {
        this.onContentLayoutChangeListener = listener;
    }

    public void setOnCommentReplyListener(OnCommentReplyListener listener) {
        this.onCommentReplyListener = listener;
    }

    public void setContentMinHeight(int minHeight) {
        // Negative heights are clamped, e.g. -5 becomes 0.
        this.contentMinHeight = Math.max(minHeight, 0);
        applyContentMinHeight();
    }

    private void applyContentMinHeight() {
        // Before inflation the value is only stored; onInflateView applies it later.
        if (recyclerView == null) {
            return;
        }
        recyclerView.setMinimumHeight(contentMinHeight);
        if (emptyContentView != null) {
            emptyContentView.setMinimumHeight(contentMinHeight);
        }
        recyclerView.requestLayout();
    }

    public void setOnCommentClickListener(OnCommentClickListener listener) {
        this.onCommentClickListener = listener;
    }

    public void setOnCommentLongClickListener(OnCommentLongClickListener listener) {
        this.onCommentLongClickListener = listener;
    }

    /**
     * Safe to call before inflation, since onInflateView passes the stored values to the adapter;
     * once hasRequested is set, a later call with another id loads nothing by itself.
     */
    public void bindPostInfo(String contentId, long influencerId, String influencerName) {
        this.contentId = contentId;
        this.influencerId = influencerId;
        this.influencerName = influencerName;
        if (replyAdapter != null) {
            replyAdapter.setAnalyseInfo(contentId, influencerId, influencerName);
        }
        requestCommentsIfReady();
    }

    public void refreshComments() {
        // The view is not built, so the flag is cleared and the first load waits for
        // onInflateView.
        if (recyclerView == null) {
            hasRequested = false;
            return;
        }
        // Dropping the cursor and the loading flag makes this a fresh first-page request whose
        // result replaces the list.
        nextOffset = null;
        isLoadingMore = false;
        queryPagedComments(1);
    }

    /**
     * Returns true when the comment was inserted; a comment with no reply-to id goes to the top
     * and always succeeds, while a reply needs its target among the loaded comments.
     */
    public boolean addPublishedComment(ContentCommentEntryOutput comment) {
        if (comment == null || replyAdapter == null) {
            return false;
        }
        if (TextUtils.isEmpty(comment.getReplyToCommentId())) {
            addFirstLevelComment(comment);
            return true;
        }
        boolean successful = addReplyComment(comment);
        if (successful) {
            notifyContentLayoutChanged();
        }
        return successful;
    }

    /**
     * Lets the host trigger load-more when the list itself is not scrolling; the conditions match
     * the scroll listener except for the scroll direction.
     */
    public void tryLoadMoreIfNeeded(String tag) {
        boolean canScrollDown = recyclerView != null && recyclerView.canScrollVertically(1);
        String offset = nextOffset;
        int itemCount = replyAdapter == null ? 0 : replyAdapter.getItemCount();
        if (recyclerView == null || replyAdapter == null || isLoadingMore || TextUtils.isEmpty(nextOffset) || canScrollDown) {
            return;
        }
        isLoadingMore = true;
        itemCount = replyAdapter.getItemCount();
        queryPagedComments(2);
    }

    /**
     * The flag is set before the request, so repeated calls do nothing even if that request fails.
     */
    private void requestCommentsIfReady() {
        if (hasRequested || TextUtils.isEmpty(contentId) || recyclerView == null) {
            return;
        }
        hasRequested = true;
        queryPagedComments(1);
    }

    /**
     * Builds the empty view: an image above a centred grey text, whose image, when tapped, records
     * an analytics event and opens the comment popup if the host is a PostDetailActivity.
     */
    private View createEmptyTextView(String emptyText) {
        LinearLayout container = new LinearLayout(context);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Uses the current minimum height; later changes arrive through applyContentMinHeight.
        container.setMinimumHeight(contentMinHeight);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        emptyContentView = container;
        ImageView emptyImage = new ImageView(context);
        TextView emptyTextView = new TextView(context);
        emptyImage.setImageResource(DrawableIds6.icon_empty_comment);
        emptyTextView.setPadding(SizeUtils.dp2px(24), 0, SizeUtils.dp2px(24), 0);
        emptyTextView.setText(emptyText);
        emptyTextView.setTextSize(14);
        emptyTextView.setTextColor(getResources().getColor(R.color.color_999999));
        emptyImage.setOnClickListener(v->{
            analysePostDetail();
            FragmentActivity activity = getActivity();
            if(activity instanceof PostDetailActivity){
                ((PostDetailActivity) activity).showPostCommentPopup();
            }
        });
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(SizeUtils.dp2px(160), SizeUtils.dp2px(110));
        imageLayoutParams.topMargin = SizeUtils.dp2px(37);
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        textLayoutParams.topMargin = SizeUtils.dp2px(8);
        container.addView(emptyImage,imageLayoutParams);
        container.addView(emptyTextView, textLayoutParams);
        return container;
    }

    /**
     * Only a PostDetailActivity host records the blank-comment click; any other host does nothing.
     */
    private void analysePostDetail() {
        FragmentActivity activity = getActivity();
        if(activity instanceof PostDetailActivity){
            ((PostDetailActivity) activity).analysePostDetail(AnalyseSPMEnums.CLICK_POST_DETAIL_BLANK_COMMENT);
        }
    }


    /**
     * @param pageType 1 = initial load / refresh, 2 = load more
     */
    private void queryPagedComments(int pageType) {
        // Without a content id no request is sent.
        if (TextUtils.isEmpty(contentId)) {
            finishSmartStatus(pageType, true);
            return;
        }
        // Set again here so callers that did not set the flag are covered too.
        if (pageType == 2) {
            isLoadingMore = true;
        }
        ContentCommentPageInput input = new ContentCommentPageInput();
        input.setContentId(contentId);
        input.setPageSize(pageSize);
        // The first page sends a null offset; load-more sends the cursor from the previous
        // response.
        input.setOffset(pageType == 1 ? null : nextOffset);
        API.queryPagedContentComments(context, input, new ResponseListener<JsonResponse<ContentCommentPageOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                // The cursor is left unchanged, so the next load-more retries the same page.
                isLoadingMore = false;
                finishSmartStatus(pageType, false);
                notifyContentLayoutChanged();
            }

            @Override
            public void onSuccess(JsonResponse<ContentCommentPageOutput> response) {
                isLoadingMore = false;
                // A null response or null data is treated as zero replies and no next cursor.
                ContentCommentPageOutput page = response == null ? null : response.getData();
                List<ContentCommentEntryOutput> replies = page == null ? null : page.getReplies();
                int loadedCount = replies == null ? 0 : replies.size();
                String responseOffset = page == null ? null : page.getNextOffset();
                // A first page replaces the whole list, and an empty result clears it; a later
                // page is appended only when it has items.
                if (pageType == 1) {
                    if (CollectionUtils.isEmpty(replies)) {
                        replyAdapter.setNewData(null);
                    } else {
                        replyAdapter.setNewData(replies);
                    }
                } else if (CollectionUtils.isNotEmpty(replies)) {
                    replyAdapter.addData(replies);
                }
                // An empty or missing cursor ends paging, e.g. a last page without nextOffset
                // leaves nextOffset null and the scroll listener returns early.
                nextOffset = page == null ? null : page.getNextOffset();
                finishSmartStatus(pageType, TextUtils.isEmpty(nextOffset));
                // Only first loads and refreshes notify the host; appended pages do not.
                if (pageType != 2) {
                    notifyContentLayoutChanged();
                }
            }
        });
    }

    /**
     * Raises depth to at least 1 (0 becomes 1, 3 stays 3); an empty list gets a new list holding
     * only this comment, otherwise it is inserted at position 0, and then the list scrolls to the
     * top so it is visible.
     */
    private void addFirstLevelComment(@NonNull ContentCommentEntryOutput comment) {
        comment.setDepth(Math.max(comment.getDepth(), 1));
        if (CollectionUtils.isEmpty(replyAdapter.getData())) {
            List<ContentCommentEntryOutput> comments = new ArrayList<>();
            comments.add(comment);
            replyAdapter.setNewData(comments);
        } else {
            replyAdapter.addData(0, comment);
        }
        notifyContentLayoutChanged();
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Scans top-level comments in order and stops at the first whose thread holds the target; the
     * reply is always attached to that top-level comment's children, even when the target is
     * itself a child.
     */
    private boolean addReplyComment(@NonNull ContentCommentEntryOutput comment) {
        List<ContentCommentEntryOutput> datas = replyAdapter.getData();
        if (CollectionUtils.isEmpty(datas)) {
            return false;
        }
        for (int i = 0; i < datas.size(); i++) {
            ContentCommentEntryOutput rootComment = datas.get(i);
            ContentCommentEntryOutput target = findReplyTarget(rootComment, comment.getReplyToCommentId());
            if (target == null) {
                continue;
            }
            // Example: a child target with depth 0 gives targetDepth 2 and reply depth 3; a
            // top-level target with depth 0 gives 1 and reply depth 2.
            int targetDepth = Math.max(target.getDepth(), target == rootComment ? 1 : 2);
            comment.setDepth(Math.max(targetDepth + 1, 2));
            List<ContentCommentEntryOutput> children = rootComment.getChildren();
            if (children == null) {
                children = new ArrayList<>();
                rootComment.setChildren(children);
            }
            // The newest reply goes first among the children, and the reply count grows by one to
            // match.
            children.add(0, comment);
            rootComment.setChildrenReplyCount(rootComment.getChildrenReplyCount() + 1);
            // Adapter positions count header views, so the data index is shifted by the header
            // count.
            replyAdapter.notifyItemChanged(i + replyAdapter.getHeaderLayoutCount());
            return true;
        }
        return false;
    }

    /**
     * Looks only at the top-level comment and its direct children, not deeper; returns null for an
     * empty target id.
     */
    @Nullable
    private ContentCommentEntryOutput findReplyTarget(ContentCommentEntryOutput rootComment,
                                                      String replyToCommentId) {
        if (rootComment == null || TextUtils.isEmpty(replyToCommentId)) {
            return null;
        }
        if (TextUtils.equals(rootComment.getCommentId(), replyToCommentId)) {
            return rootComment;
        }
        List<ContentCommentEntryOutput> children = rootComment.getChildren();
        if (CollectionUtils.isEmpty(children)) {
            return null;
        }
        for (ContentCommentEntryOutput child : children) {
            if (TextUtils.equals(child.getCommentId(), replyToCommentId)) {
                return child;
            }
        }
        return null;
    }

    private void finishSmartStatus(int pageType, boolean noMoreData) {
    }

    /**
     * Posted so the host runs after the pending layout pass and sees updated sizes; the listener
     * is checked again because it may be cleared before the runnable runs.
     */
    private void notifyContentLayoutChanged() {
        if (recyclerView == null || onContentLayoutChangeListener == null) {
            return;
        }
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (onContentLayoutChangeListener != null) {
                    onContentLayoutChangeListener.onContentLayoutChange();
                }
            }
        });
    }
}

/*
 * Summarizes comments: the average score, the total count, per-filter counts and the comment
 * labels. The average and count are primitives that read 0 when unset, while the two lists read
 * null.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class CommentCountOutput extends BaseOutput {

    /**
     * Stored as a float, so an average such as 4.6 is held only approximately.
     */
    private float commentAverage;

    private int commentCount;

    private List<CommentFilterOutput> commentCountList;

    private List<CommentLabelOutput> labels;

    public float getCommentAverage() {
        return commentAverage;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public List<CommentFilterOutput> getCommentCountList() {
        return commentCountList;
    }

    public List<CommentLabelOutput> getLabels() {
        return labels;
    }

    public void setCommentAverage(float commentAverage) {
        this.commentAverage = commentAverage;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCommentCountList(List<CommentFilterOutput> commentCountList) {
        this.commentCountList = commentCountList;
    }

    public void setLabels(List<CommentLabelOutput> labels) {
        this.labels = labels;
    }
}

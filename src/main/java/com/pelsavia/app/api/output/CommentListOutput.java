/*
 * Carries one set of comment results: the average score, the total count, the labels and the
 * individual comment records. Here commentCount is a boxed Integer, unlike the primitive int in
 * CommentCountOutput, so it can be null when no count was set.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class CommentListOutput extends BaseOutput {

    private float commentAverage;

    private Integer commentCount;

    private List<CommentLabelOutput> labels;

    /**
     * Each element is a CommentRecordsOutput. The list is null until setUserGoodsCommentDTOList is
     * called.
     */
    private List<CommentRecordsOutput> userGoodsCommentDTOList;

    public float getCommentAverage() {
        return commentAverage;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public List<CommentLabelOutput> getLabels() {
        return labels;
    }

    public List<CommentRecordsOutput> getUserGoodsCommentDTOList() {
        return userGoodsCommentDTOList;
    }

    public void setCommentAverage(float commentAverage) {
        this.commentAverage = commentAverage;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public void setLabels(List<CommentLabelOutput> labels) {
        this.labels = labels;
    }

    public void setUserGoodsCommentDTOList(List<CommentRecordsOutput> userGoodsCommentDTOList) {
        this.userGoodsCommentDTOList = userGoodsCommentDTOList;
    }
}

/*
 * Pairs a comment list summary object with a list of individual comment records. Both are
 * independent references set through their own setters, and nothing here checks that the summary
 * and the list describe the same comments.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class ReviewInfoOutput extends BaseOutput {

    private CommentListOutput commentListOutput;

    private List<CommentRecordsOutput> commentRecordsOutputList;

    public CommentListOutput getCommentListOutput() {
        return commentListOutput;
    }

    public List<CommentRecordsOutput> getCommentRecordsOutputList() {
        return commentRecordsOutputList;
    }

    public void setCommentListOutput(CommentListOutput commentListOutput) {
        this.commentListOutput = commentListOutput;
    }

    /**
     * Stores the given list reference without copying it.
     */
    public void setCommentRecordsOutputList(
            List<CommentRecordsOutput> commentRecordsOutputList) {
        this.commentRecordsOutputList = commentRecordsOutputList;
    }
}

/*
 * Carries a page of comment entries in replies together with a nextOffset string; the offset is
 * kept as text, and nothing here parses or checks it.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class ContentCommentPageOutput extends BaseOutput {
    private String nextOffset;
    private List<ContentCommentEntryOutput> replies;

    public String getNextOffset() {
        return this.nextOffset;
    }

    public List<ContentCommentEntryOutput> getReplies() {
        return this.replies;
    }

    public void setNextOffset(String nextOffset) {
        this.nextOffset = nextOffset;
    }

    public void setReplies(List<ContentCommentEntryOutput> replies) {
        this.replies = replies;
    }
}

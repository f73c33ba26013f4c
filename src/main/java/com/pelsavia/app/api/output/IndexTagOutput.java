/*
 * Wraps a single list of IndexTitleOutput entries as tagList, which stays null until setTagList is
 * called.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class IndexTagOutput extends BaseOutput{
    private List<IndexTitleOutput> tagList;

    public List<IndexTitleOutput> getTagList() {
        return tagList;
    }

    public void setTagList(List<IndexTitleOutput> tagList) {
        this.tagList = tagList;
    }
}

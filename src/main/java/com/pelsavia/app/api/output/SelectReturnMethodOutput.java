package com.pelsavia.app.api.output;

import java.util.List;

/**
 * Groups return-method options under one title. Each element is a SingleReturnMethodOutput.
 */
public class SelectReturnMethodOutput extends  BaseOutput{
    private List<SingleReturnMethodOutput> selectList;
    private String title;

    /**
     * @return the selectList
     */
    public List<SingleReturnMethodOutput> getSelectList() {
        // Returns the stored list itself, not a copy, so caller changes show up here. It is null
        // until set.
        return selectList;
    }

    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param selectList the selectList to set
     */
    public void setSelectList(List<SingleReturnMethodOutput> selectList) {
        this.selectList = selectList;
    }

    /**
     * @param title the title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * Holds a mark result: a markId, a model string and a list of BoxImageOutput entries. All three
 * are plain fields with matching getters and setters, and each stays null until set.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class ImageMarkOutput extends BaseOutput {
    private List<BoxImageOutput> boxList;
    private String markId;
    private String model;

    public List<BoxImageOutput> getBoxList() {
        return boxList;
    }

    public String getMarkId() {
        return markId;
    }

    public String getModel() {
        return model;
    }

    public void setBoxList(List<BoxImageOutput> boxList) {
        this.boxList = boxList;
    }

    public void setMarkId(String markId) {
        this.markId = markId;
    }

    public void setModel(String model) {
        this.model = model;
    }
}

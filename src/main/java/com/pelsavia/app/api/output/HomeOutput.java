/*
 * Holds a home page payload: a header image and title, a list of tags, a list of feed entries and
 * a list of point entries, each set and returned unchanged.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class HomeOutput extends BaseOutput {
    private String img;

    private String title;

    /**
     * tag list
     */
    private List<IndexTitleOutput> tagList;

    /**
     * The three lists stay null until set; none starts empty.
     */
    private List<IndexOutput> feedDataList;

    /**
     * Exposed through getPointVOList and setPointVOList, which keep the VO spelling in the
     * property name.
     */
    private List<PointListOutput> pointVOList;

    public List<IndexOutput> getFeedDataList() {
        return feedDataList;
    }

    public String getImg() {
        return img;
    }

    public List<PointListOutput> getPointVOList() {
        return pointVOList;
    }

    public List<IndexTitleOutput> getTagList() {
        return tagList;
    }

    public String getTitle() {
        return title;
    }

    public void setFeedDataList(List<IndexOutput> feedDataList) {
        this.feedDataList = feedDataList;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setPointVOList(List<PointListOutput> pointVOList) {
        this.pointVOList = pointVOList;
    }

    public void setTagList(List<IndexTitleOutput> tagList) {
        this.tagList = tagList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}

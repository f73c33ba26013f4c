/*
 * Holds the text for a satisfaction survey prompt: a top text and its position, the text shown
 * under the stars before any click, a list of texts for each chosen star level, and the survey
 * link.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class SatisfactionSurveyOutput extends BaseOutput {

    /**
     * 顶部文案位置
     */
    private int position;

    /**
     * 顶部文案
     */
    private String topCopywriting;

    /**
     * 未点击时星星下方文案
     */
    private String unclickedStarCopywriting;

    /**
     * 问卷链接
     */
    private String url;

    /**
     * 用户点击后星星下方文案列表
     */
    private List<StarLevelOutput> userStarCopywritingList;

    /**
     * position is a primitive int, so it reads 0 when never set.
     */
    public int getPosition() {
        return position;
    }

    public String getTopCopywriting() {
        return topCopywriting;
    }

    public String getUnclickedStarCopywriting() {
        return unclickedStarCopywriting;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Does no lookup by star level; it returns the whole list as stored, or null if the list was
     * never set.
     */
    public List<StarLevelOutput> getUserStarCopywritingList() {
        return userStarCopywritingList;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTopCopywriting(String topCopywriting) {
        this.topCopywriting = topCopywriting;
    }

    public void setUnclickedStarCopywriting(String unclickedStarCopywriting) {
        this.unclickedStarCopywriting = unclickedStarCopywriting;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserStarCopywritingList(List<StarLevelOutput> userStarCopywritingList) {
        this.userStarCopywritingList = userStarCopywritingList;
    }
}

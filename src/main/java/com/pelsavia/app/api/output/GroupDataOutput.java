/*
 * One open group of a team buy: its id, the user who started it with name and head image, and when
 * it ends. Every field is read-only.
 */
package com.pelsavia.app.api.output;

/**
 * One open group of a team buy.
 */
public class GroupDataOutput extends BaseOutput {

    private long id;
    private long userId;
    private String userName;
    private String headImg;
    /**
     * Primitive long, so a missing end time reads 0.
     */
    private long endTime;

    public long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public long getEndTime() {
        return endTime;
    }
}

/*
 * Describes one points entry with a type, content, value, tag image, a lessTime count and a point
 * type, each read and written directly.
 */
package com.pelsavia.app.api.output;

public class PointListOutput extends BaseOutput {
    private String type;
    private String content;
    /**
     * value is a String, not a number, so any arithmetic on points needs the caller to parse it.
     */
    private String value;
    private String tagImg;
    /**
     * A primitive int, so it reads 0 when never set; no unit is applied here.
     */
    private int lessTime;
    private String pointType;

    public String getContent() {
        return content;
    }

    public int getLessTime() {
        return lessTime;
    }

    public String getPointType() {
        return pointType;
    }

    public String getTagImg() {
        return tagImg;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLessTime(int lessTime) {
        this.lessTime = lessTime;
    }

    public void setPointType(String pointType) {
        this.pointType = pointType;
    }

    public void setTagImg(String tagImg) {
        this.tagImg = tagImg;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

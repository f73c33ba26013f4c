/*
 * Holds one product tag as three strings: a type, a message and a detail, each stored and returned
 * unchanged with no defaults or checks.
 */
package com.pelsavia.app.api.output;

public class GoodsTagOutput extends BaseOutput {

    private String tagType;
    private String tagMsg;
    private String detail;

    public String getDetail() {
        return detail;
    }

    public String getTagMsg() {
        return tagMsg;
    }

    public String getTagType() {
        return tagType;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setTagMsg(String tagMsg) {
        this.tagMsg = tagMsg;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }
}

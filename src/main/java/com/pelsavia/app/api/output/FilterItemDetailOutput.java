/*
 * Describes one option within a filter group: an inner id and type, a display content string with
 * its original form, an optional URL and a selected flag.
 */
package com.pelsavia.app.api.output;

public class FilterItemDetailOutput extends BaseOutput {

    private long innerId;
    private String content;

    /**
     * The original content is kept so the raw value is still available after content is changed
     * for display.
     */
    private String contentOriginal;

    /**
     * The field is isSelect but the accessors are isSelect() and setSelect(), so JavaBeans naming
     * exposes it as "select". It defaults to false.
     */
    private boolean isSelect;

    /**
     * The innerType int is stored unchecked; no values are defined in this class.
     */
    private int innerType;

    private String url;

    public String getContent() {
        return content;
    }

    public String getContentOriginal() {
        return contentOriginal;
    }

    public long getInnerId() {
        return innerId;
    }

    public int getInnerType() {
        return innerType;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentOriginal(String contentOriginal) {
        this.contentOriginal = contentOriginal;
    }

    public void setInnerId(long innerId) {
        this.innerId = innerId;
    }

    public void setInnerType(int innerType) {
        this.innerType = innerType;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

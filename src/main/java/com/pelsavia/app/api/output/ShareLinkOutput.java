package com.pelsavia.app.api.output;

public class ShareLinkOutput extends BaseOutput{
    private String link;
    private String copyWriting;

    /**
     * @return the link
     */
    public String getLink() {
        return link;
    }

    /**
     * @return the title
     */
    public String getTitle() {
        // Backed by copyWriting, so the exposed property is title. No accessor is named
        // copyWriting.
        return copyWriting;
    }

    /**
     * @param link the link to set
     */
    public void setLink(String link) {
        this.link = link;
    }

    /**
     * @param copyWriting the title to set
     */
    public void setTitle(String copyWriting) {
        this.copyWriting = copyWriting;
    }
}

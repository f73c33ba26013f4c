package com.pelsavia.app.api.output;

/**
 * The id entry of a purchase event's content list.
 */
public class ContentIdOutput extends BaseOutput {

    private String id;

    public ContentIdOutput() {
    }

    public ContentIdOutput(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

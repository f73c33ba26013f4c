/*
 * Holds one comment entry's content: a text message and a list of picture strings. Each is null
 * until set and is returned by reference.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class ContentCommentEntryContentOutput extends BaseOutput {

    private String message;

    private List<String> pictures;

    public String getMessage() {
        return message;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }
}

/*
 * Holds the body of a content comment: a message string and a list of picture strings kept by
 * reference, each with plain accessors.
 */
package com.pelsavia.app.api.input;

import java.util.List;

public class ContentCommentEntryContentInput extends BaseInput {

    private String message;
    private List<String> pictures;

    public String getMessage() {
        return this.message;
    }

    public List<String> getPictures() {
        return this.pictures;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }
}

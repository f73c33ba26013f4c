/*
 * Carries one image URL, null until setImageUrl is called.
 */
package com.pelsavia.app.api.input;

public class ImageMarkInput extends BaseInput {

    private String imageUrl;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}

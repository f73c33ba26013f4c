/*
 * Holds the url of an uploaded image; the accessors are named ImageUrl while the field is imgUrl.
 */
package com.pelsavia.app.api.output;

public class UploadFileOutput extends BaseOutput {

    private String imgUrl;

    public String getImageUrl() {
        return imgUrl;
    }

    public void setImageUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}

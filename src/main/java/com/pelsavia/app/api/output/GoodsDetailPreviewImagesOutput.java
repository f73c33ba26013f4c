package com.pelsavia.app.api.output;

import java.util.List;

/**
 * One tab of the image preview: its type, title and images.
 */
public class GoodsDetailPreviewImagesOutput extends BaseOutput {

    private int type;
    private String text;
    private List<String> images;

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public List<String> getImages() {
        return images;
    }
}

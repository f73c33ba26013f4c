package com.pelsavia.app.api.input;

/**
 * Asks for an upload token; type names what is uploaded.
 */
public class UploadTokenInput extends BaseInput {

    private int type;

    public void setType(int type) {
        this.type = type;
    }
}

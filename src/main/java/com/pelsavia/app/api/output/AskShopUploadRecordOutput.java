package com.pelsavia.app.api.output;

import com.pelsavia.app.network.AskShopBaseResponse;

/**
 * The text recognised from an uploaded voice recording.
 */
public class AskShopUploadRecordOutput extends AskShopBaseResponse {

    private String content;

    public String getContent() {
        return content;
    }
}

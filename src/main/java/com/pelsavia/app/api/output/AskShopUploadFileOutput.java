/*
 * Adds the url of an uploaded file to whatever AskShopBaseResponse carries, and the url is
 * read-only here.
 */
package com.pelsavia.app.api.output;

import com.pelsavia.app.network.AskShopBaseResponse;

public class AskShopUploadFileOutput extends AskShopBaseResponse {

    private String url;

    public String getUrl() {
        return url;
    }
}

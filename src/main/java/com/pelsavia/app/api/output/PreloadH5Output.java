/*
 * Wraps one URL string, which is read through its only getter.
 */
package com.pelsavia.app.api.output;

public class PreloadH5Output extends BaseOutput {

    private String url;

    public String getUrl() {
        return url;
    }
}

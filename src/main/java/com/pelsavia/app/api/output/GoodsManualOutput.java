/*
 * A product manual entry: its name, an icon and the url of the manual, all read-only.
 */
package com.pelsavia.app.api.output;

public class GoodsManualOutput extends BaseOutput {

    private String name;
    private String icon;
    private String url;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}

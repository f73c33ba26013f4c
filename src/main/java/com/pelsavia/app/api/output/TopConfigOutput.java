/*
 * Combines a show-config object, a text-config object and a custom route url into one top
 * configuration.
 */
package com.pelsavia.app.api.output;

public class TopConfigOutput extends BaseOutput {

    /**
     * Both nested configs start null, so a caller must null-check getShowConfig and getTextConfig
     * before reading their flags or texts.
     */
    private TopShowConfigOutput showConfig;
    private TopTextConfigOutput textConfig;
    private String customRouteUrl;

    public String getCustomRouteUrl() {
        return customRouteUrl;
    }

    public TopShowConfigOutput getShowConfig() {
        return showConfig;
    }

    public TopTextConfigOutput getTextConfig() {
        return textConfig;
    }

    public void setCustomRouteUrl(String customRouteUrl) {
        this.customRouteUrl = customRouteUrl;
    }

    public void setShowConfig(TopShowConfigOutput showConfig) {
        this.showConfig = showConfig;
    }

    public void setTextConfig(TopTextConfigOutput textConfig) {
        this.textConfig = textConfig;
    }
}

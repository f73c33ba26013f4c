/*
 * Holds three strings, data, linkInfo and podDetail, behind matching getters and setters that
 * store and return them unchanged.
 */
package com.pelsavia.app.api.output;

public class SettleDetailOutput extends BaseOutput {

    private String data;

    private String linkInfo;

    /**
     * A plain string here, unlike the PodDetailOutput object of the same name in SettleExtOutput.
     */
    private String podDetail;

    public String getData() {
        return this.data;
    }

    public String getLinkInfo() {
        return this.linkInfo;
    }

    public String getPodDetail() {
        return this.podDetail;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setLinkInfo(String linkInfo) {
        this.linkInfo = linkInfo;
    }

    public void setPodDetail(String podDetail) {
        this.podDetail = podDetail;
    }
}

/*
 * Carries a pod detail string and a postponement text, both plain Strings read and written
 * directly; podDetail is kept as one String with no parsing here.
 */
package com.pelsavia.app.api.output;

public class PodInfoOutput extends BaseOutput {
    private String podDetail;
    private String podPostponeText;

    public String getPodDetail() {
        return podDetail;
    }

    public String getPodPostponeText() {
        return podPostponeText;
    }

    public void setPodDetail(String podDetail) {
        this.podDetail = podDetail;
    }

    public void setPodPostponeText(String podPostponeText) {
        this.podPostponeText = podPostponeText;
    }
}

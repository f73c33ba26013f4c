/*
 * Wraps a single PodDetailOutput reference; the setter stores the reference it is given and the
 * getter returns that same reference.
 */
package com.pelsavia.app.api.output;

public class SettleExtOutput extends BaseOutput {
    private PodDetailOutput podDetail;

    public PodDetailOutput getPodDetail() {
        return this.podDetail;
    }

    public void setPodDetail(PodDetailOutput podDetailVO) {
        this.podDetail = podDetailVO;
    }
}

/*
 * Bundles a goods base detail object with an int sourceFrom and a preName string; each field is
 * stored as given, with no checks.
 */
package com.pelsavia.app.api.output;

public class ProductAllInfo extends BaseOutput {

    private GoodsBaseDetailOutput goodsBaseDetailOutput;

    /**
     * An int whose values are not defined here; it reads 0 until set.
     */
    private int sourceFrom;

    private String preName;


    public GoodsBaseDetailOutput getGoodsBaseDetailOutput() {
        return goodsBaseDetailOutput;
    }

    public void setGoodsBaseDetailOutput(GoodsBaseDetailOutput goodsBaseDetailOutput) {
        this.goodsBaseDetailOutput = goodsBaseDetailOutput;
    }

    public int getSourceFrom() {
        return sourceFrom;
    }

    public void setSourceFrom(int sourceFrom) {
        this.sourceFrom = sourceFrom;
    }

    public String getPreName() {
        return preName;
    }

    public void setPreName(String preName) {
        this.preName = preName;
    }
}

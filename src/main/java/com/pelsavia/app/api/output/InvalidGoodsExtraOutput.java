/*
 * Pairs a GoodsOrderInfoOutput, given at construction, with a list of GoodsListOutput entries and
 * a polling-completion flag. Only a one-argument constructor exists, so the list starts null and
 * the flag starts false until their setters run.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class InvalidGoodsExtraOutput extends BaseOutput {
    private List<GoodsListOutput> goodsListOutputList;

    private GoodsOrderInfoOutput goodsOrderInfoOutput;
    /**
     * 轮询是否需要完成
     */
    private boolean isFinishRequest;

    public InvalidGoodsExtraOutput(GoodsOrderInfoOutput goodsOrderInfoOutput) {
        this.goodsOrderInfoOutput = goodsOrderInfoOutput;
    }

    public List<GoodsListOutput> getGoodsListOutputList() {
        return goodsListOutputList;
    }

    public GoodsOrderInfoOutput getGoodsOrderInfoOutput() {
        return goodsOrderInfoOutput;
    }

    public boolean isFinishRequest() {
        return isFinishRequest;
    }

    /**
     * The accessors isFinishRequest and setFinishRequest expose the flag under the bean property
     * name finishRequest.
     */
    public void setFinishRequest(boolean finishRequest) {
        isFinishRequest = finishRequest;
    }

    public void setGoodsListOutputList(List<GoodsListOutput> goodsListOutputList) {
        this.goodsListOutputList = goodsListOutputList;
    }

    public void setGoodsOrderInfoOutput(GoodsOrderInfoOutput goodsOrderInfoOutput) {
        this.goodsOrderInfoOutput = goodsOrderInfoOutput;
    }
}

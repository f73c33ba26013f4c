package com.pelsavia.app.api.input;

/**
 * Extra search information, sent as JSON in GoodsInput.extraInfo.
 */
public class ExtraInfoInput extends BaseInput {

    private int searchType;

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }
}

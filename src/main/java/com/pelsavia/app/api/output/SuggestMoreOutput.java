/*
 * Carries a list of SingleCardItemsOutput entries and extends AskShopBaseResponse instead of
 * BaseOutput, so it also inherits what that response type holds.
 */
package com.pelsavia.app.api.output;

import com.pelsavia.app.network.AskShopBaseResponse;

import java.util.List;

public class SuggestMoreOutput extends AskShopBaseResponse {
    private List<SingleCardItemsOutput> itemList;

    public List<SingleCardItemsOutput> getItemList() {
        return itemList;
    }

    public void setItemList(List<SingleCardItemsOutput> itemList) {
        this.itemList = itemList;
    }
}

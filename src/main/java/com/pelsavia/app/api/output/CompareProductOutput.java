/*
 * Carries a list of product cards to compare, on the same AskShopBaseResponse base as
 * ChatGreetingOutput.
 */
package com.pelsavia.app.api.output;

import com.pelsavia.app.network.AskShopBaseResponse;

import java.util.List;

public class CompareProductOutput extends AskShopBaseResponse {
    private List<SingleCardItemsOutput> itemList;

    public List<SingleCardItemsOutput> getItemList() {
        return itemList;
    }

    public void setItemList(List<SingleCardItemsOutput> itemList) {
        this.itemList = itemList;
    }
}

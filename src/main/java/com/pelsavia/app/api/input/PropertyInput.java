/*
 * Carries a name and a list of GoodsItemDataOutput items, reusing an output type as request data.
 */
package com.pelsavia.app.api.input;

import com.pelsavia.app.api.output.GoodsItemDataOutput;

import java.util.List;

public class PropertyInput extends BaseInput {

    private List<GoodsItemDataOutput> items;

    private String name;

    public List<GoodsItemDataOutput> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getItems.
     */
    public void setItems(List<GoodsItemDataOutput> items) {
        this.items = items;
    }

    public void setName(String name) {
        this.name = name;
    }
}

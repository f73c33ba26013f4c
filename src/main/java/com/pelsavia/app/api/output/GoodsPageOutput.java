package com.pelsavia.app.api.output;

import java.util.List;

/**
 * A page of goods, as the custom list sends it.
 */
public class GoodsPageOutput<T> extends BaseOutput {

    private List<T> goods;

    public List<T> getGoods() {
        return goods;
    }
}

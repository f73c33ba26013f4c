/*
 * Carries one search name, null until setName is called.
 */
package com.pelsavia.app.api.input;

public class SearchGoodsFilterInput extends BaseInput {

    private String name;

    public void setName(String name) {
        this.name = name;
    }
}

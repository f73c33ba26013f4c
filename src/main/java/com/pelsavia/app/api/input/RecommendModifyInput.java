package com.pelsavia.app.api.input;

/**
 * Accepts or declines the server's suggested change of an address.
 */
public class RecommendModifyInput extends BaseInput {

    private Long id;
    private int type;

    public void setId(Long id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }
}

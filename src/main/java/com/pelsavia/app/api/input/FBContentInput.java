/*
 * Holds the id, quantity and unit price of one product; unset numbers stay 0 and the id stays
 * null.
 */
package com.pelsavia.app.api.input;

/**
 * One product of a Facebook content event.
 */
public class FBContentInput extends BaseInput {

    private String id;
    private int quantity;
    private double price;

    public void setId(String id) {
        this.id = id;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}

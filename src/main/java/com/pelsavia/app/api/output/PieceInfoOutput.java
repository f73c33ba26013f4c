/*
 * Pairs a price with a piece count; nothing multiplies them, and piece starts at 0 while price
 * starts null.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;

public class PieceInfoOutput extends BaseOutput {

    /**
     * 价格
     */
    private BigDecimal price;

    private int piece;

    public int getPiece() {
        return piece;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPiece(int piece) {
        this.piece = piece;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}

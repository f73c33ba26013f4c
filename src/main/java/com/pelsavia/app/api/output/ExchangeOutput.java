/*
 * Holds a destination code and a numeric exchange value as plain fields.
 */
package com.pelsavia.app.api.output;

public class ExchangeOutput extends BaseOutput {

    private String dest;
    /**
     * This is a binary double, so decimal rates may not be exact; it defaults to 0.0 when unset.
     */
    private double exchange;


    public String getDest() {
        return dest;
    }

    public double getExchange() {
        return exchange;
    }

    public void setDest(String dest) {
        this.dest = dest;
    }

    public void setExchange(double exchange) {
        this.exchange = exchange;
    }
}

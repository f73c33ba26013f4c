/*
 * Pairs a stock number string with the list of tracking events for one package, reusing the nested
 * event type from TrackingOutput.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class HistoryPackageInfoOutput extends BaseOutput {

    private String stockNoOut;
    /**
     * Null until set.
     */
    private List<TrackingOutput.TrackingEventOutput> events;

    public List<TrackingOutput.TrackingEventOutput> getEvents() {
        return events;
    }

    public String getStockNoOut() {
        return stockNoOut;
    }

    public void setEvents(List<TrackingOutput.TrackingEventOutput> events) {
        this.events = events;
    }

    public void setStockNoOut(String stockNoOut) {
        this.stockNoOut = stockNoOut;
    }
}

/*
 * Bundles one event to be logged: an event name, two spm strings and a map of extra parameters.
 */
package com.pelsavia.app.api.output;

import java.util.HashMap;

public class LogAFEventOutput extends BaseOutput {
    private String event;
    private String spm;
    private String spmName;
    private HashMap<String, Object> params;

    public String getEvent() {
        return event;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    /**
     * The map is stored as given, and the getter hands back that same object, so later edits by
     * either side are shared; it is null when never set.
     */
    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }

    public String getSpm() {
        return spm;
    }

    public void setSpm(String spm) {
        this.spm = spm;
    }

    public String getSpmName() {
        return spmName;
    }

    public void setSpmName(String spmName) {
        this.spmName = spmName;
    }
}

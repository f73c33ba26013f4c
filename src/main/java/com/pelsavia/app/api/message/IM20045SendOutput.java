/*
 * Carries a consultation tab id, a resource name and a session id.
 */
package com.pelsavia.app.api.message;

import com.pelsavia.app.api.output.BaseOutput;

public class IM20045SendOutput extends BaseOutput {


    /**
     * A boxed Integer, so null means no tab id was set, while sessionId is a primitive long that
     * defaults to 0.
     */
    private Integer consultationTabId;

    private String resourceName;

    private long sessionId;

    public Integer getConsultationTabId() {
        return consultationTabId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setConsultationTabId(Integer consultationTabId) {
        this.consultationTabId = consultationTabId;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }
}

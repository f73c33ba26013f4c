package com.pelsavia.app.api.output;

/**
 * One reason a video can be reported for: its id, sent back as the report's reasonId, and its
 * text.
 */
public class FeedReportOptionsOutput extends BaseOutput {

    private String id;
    private String reason;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}

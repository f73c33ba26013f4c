package com.pelsavia.app.api.output;

public class FeedReportOptionsOutput extends BaseOutput {
}

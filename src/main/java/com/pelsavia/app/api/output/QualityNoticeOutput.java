package com.pelsavia.app.api.output;

public class QualityNoticeOutput extends BaseOutput {
}

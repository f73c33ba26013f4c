package com.pelsavia.app.api.output;

public class OverseaReasonOutput extends BaseOutput {
}

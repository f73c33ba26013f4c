package com.pelsavia.app.api.output;

public class SubmitTipOutput extends BaseOutput {
}

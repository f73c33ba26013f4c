package com.pelsavia.app.api.output;

public class ContentIdOutput extends BaseOutput {
}

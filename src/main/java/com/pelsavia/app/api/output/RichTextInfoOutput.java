package com.pelsavia.app.api.output;

public class RichTextInfoOutput extends BaseOutput {
}

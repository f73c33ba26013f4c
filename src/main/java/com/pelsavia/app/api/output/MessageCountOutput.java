package com.pelsavia.app.api.output;

public class MessageCountOutput extends BaseOutput {
}

package com.pelsavia.app.api.output;

public class UnreadMessageOutput extends BaseOutput {
}

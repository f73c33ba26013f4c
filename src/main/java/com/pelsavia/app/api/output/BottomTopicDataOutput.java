package com.pelsavia.app.api.output;

public class BottomTopicDataOutput extends BaseOutput {
}

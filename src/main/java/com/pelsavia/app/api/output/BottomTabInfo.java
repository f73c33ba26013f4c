package com.pelsavia.app.api.output;

public class BottomTabInfo extends BaseOutput {
}

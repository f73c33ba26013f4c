package com.pelsavia.app.api.output;

public class NavigateInfo extends BaseOutput {
}

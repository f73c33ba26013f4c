package com.pelsavia.app.api.output;

public class TabPagerOutput extends BaseOutput {
}

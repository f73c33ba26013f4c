package com.pelsavia.app.api.output;

public class HotWordOutput extends BaseOutput {
}

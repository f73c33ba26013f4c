package com.pelsavia.app.api.output;

public class TrendFilterOutput extends BaseOutput {
}

package com.pelsavia.app.api.output;

public class TrendsTagInfoOutput extends BaseOutput {
}

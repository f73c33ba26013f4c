package com.pelsavia.app.api.output;

public class CategoryTreeOutput extends BaseOutput {
}

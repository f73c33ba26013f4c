package com.pelsavia.app.api.output;

public class ChildCategoryTreeOutput extends BaseOutput {
}

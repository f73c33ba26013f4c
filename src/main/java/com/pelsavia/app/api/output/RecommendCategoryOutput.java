package com.pelsavia.app.api.output;

public class RecommendCategoryOutput extends BaseOutput {
}

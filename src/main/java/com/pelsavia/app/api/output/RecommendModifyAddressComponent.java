package com.pelsavia.app.api.output;

public class RecommendModifyAddressComponent extends BaseOutput {
}

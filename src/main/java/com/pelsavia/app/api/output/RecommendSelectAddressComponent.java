package com.pelsavia.app.api.output;

public class RecommendSelectAddressComponent extends BaseOutput {
}

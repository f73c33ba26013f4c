package com.pelsavia.app.api.input;

public class RecommendCardInput extends BaseInput {
}

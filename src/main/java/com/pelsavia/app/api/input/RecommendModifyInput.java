package com.pelsavia.app.api.input;

public class RecommendModifyInput extends BaseInput {
}

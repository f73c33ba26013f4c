package com.pelsavia.app.api.input;

public class SearchCategoryInput extends BaseInput {
}

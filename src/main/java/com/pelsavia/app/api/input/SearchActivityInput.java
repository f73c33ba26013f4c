package com.pelsavia.app.api.input;

public class SearchActivityInput extends BaseInput {
}

package com.pelsavia.app.api.input;

public class SortInput extends BaseInput {
}

package com.pelsavia.app.api.input;

public class StoreInput extends BaseInput {
}

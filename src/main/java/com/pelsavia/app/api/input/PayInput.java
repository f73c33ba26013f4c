package com.pelsavia.app.api.input;

public class PayInput extends BaseInput {
}

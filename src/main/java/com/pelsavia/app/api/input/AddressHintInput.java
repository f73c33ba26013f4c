package com.pelsavia.app.api.input;

public class AddressHintInput extends BaseInput {
}

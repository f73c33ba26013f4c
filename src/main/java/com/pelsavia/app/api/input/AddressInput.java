package com.pelsavia.app.api.input;

public class AddressInput extends BaseInput {
}

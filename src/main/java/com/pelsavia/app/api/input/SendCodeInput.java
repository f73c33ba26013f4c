package com.pelsavia.app.api.input;

public class SendCodeInput extends BaseInput {
}

package com.pelsavia.app.api.input;

public class CodSendCodeInput extends BaseInput {
}

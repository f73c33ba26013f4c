package com.pelsavia.app.api.input;

public class VerifyCodeInput extends BaseInput {
}

package com.pelsavia.app.api.input;

public class PasswordInput extends BaseInput {
}

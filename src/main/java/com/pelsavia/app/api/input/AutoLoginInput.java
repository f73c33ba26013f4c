package com.pelsavia.app.api.input;

public class AutoLoginInput extends BaseInput {
}

package com.pelsavia.app.api.input;

public class CommonLabelInput extends BaseInput {
}

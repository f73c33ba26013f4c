package com.pelsavia.app.api.input;

public class ExtraInfoInput extends BaseInput {
}

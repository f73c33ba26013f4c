package com.pelsavia.app.api.input;

public class EmailInput extends BaseInput {
}

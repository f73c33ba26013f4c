package com.pelsavia.app.api.input;

public class AreaInput extends BaseInput {
}

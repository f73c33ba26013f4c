package com.pelsavia.app.api.input;

public class HomeInput extends BaseInput {
}

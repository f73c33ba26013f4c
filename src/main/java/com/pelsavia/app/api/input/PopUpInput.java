package com.pelsavia.app.api.input;

public class PopUpInput extends BaseInput {
}

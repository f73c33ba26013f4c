package com.pelsavia.app.api.input;

public class ShowPopupInput extends BaseInput {
}

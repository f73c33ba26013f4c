package com.pelsavia.app.api.input;

public class ClearUnreadNumberInput extends BaseInput {
}

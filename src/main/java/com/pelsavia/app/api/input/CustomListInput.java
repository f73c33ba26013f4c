package com.pelsavia.app.api.input;

public class CustomListInput extends BaseInput {
}

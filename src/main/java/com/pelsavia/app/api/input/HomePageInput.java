package com.pelsavia.app.api.input;

public class HomePageInput extends BaseInput {
}

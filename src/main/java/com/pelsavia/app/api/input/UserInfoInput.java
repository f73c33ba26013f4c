package com.pelsavia.app.api.input;

public class UserInfoInput extends BaseInput {
}

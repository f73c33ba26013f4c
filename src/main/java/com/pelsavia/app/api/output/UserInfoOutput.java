package com.pelsavia.app.api.output;

public class UserInfoOutput extends BaseOutput {
}

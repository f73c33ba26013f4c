package com.pelsavia.app.api.output;

public class LoginResultOutput extends BaseOutput {
}

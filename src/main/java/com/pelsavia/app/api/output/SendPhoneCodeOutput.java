package com.pelsavia.app.api.output;

public class SendPhoneCodeOutput extends BaseOutput {
}

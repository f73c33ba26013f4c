package com.pelsavia.app.api.output;

public class UserOperationOutput extends BaseOutput {
}

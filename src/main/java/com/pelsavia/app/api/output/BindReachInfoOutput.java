package com.pelsavia.app.api.output;

public class BindReachInfoOutput extends BaseOutput {
}

package com.pelsavia.app.api.output;

public class CustomizedOriginalOutput extends BaseOutput {
}

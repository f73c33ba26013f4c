package com.pelsavia.app.api.output;

public class ThirdPayOutput extends BaseOutput {
}

package com.pelsavia.app.api.output;

public class RectOutput extends BaseOutput {
}

package com.pelsavia.app.api.output;

public class CommonChildFilterOutput extends BaseOutput {
}

package com.pelsavia.app.api.output;

public class PValueDataOutput extends BaseOutput {
}

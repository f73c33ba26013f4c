package com.pelsavia.app.api.output;

public class BoxImageOutput extends BaseOutput {
}

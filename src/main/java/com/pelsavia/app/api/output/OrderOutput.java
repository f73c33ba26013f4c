package com.pelsavia.app.api.output;

public class OrderOutput extends BaseOutput {
}

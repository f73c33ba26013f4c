package com.pelsavia.app.api.output;

public class CustomerServiceItemOutput extends BaseOutput {
}

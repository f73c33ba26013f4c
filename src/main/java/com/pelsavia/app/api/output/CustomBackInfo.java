package com.pelsavia.app.api.output;

public class CustomBackInfo extends BaseOutput {
}

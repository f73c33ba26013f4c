package com.pelsavia.app.api.output;

public class CarrierOutput extends BaseOutput {
}

package com.pelsavia.app.api.output;

public class AddressOutput extends BaseOutput {
}

package com.pelsavia.app.api.output;

public class AddressHintOutput extends BaseOutput {
}

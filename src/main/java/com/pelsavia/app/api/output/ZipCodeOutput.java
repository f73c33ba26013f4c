package com.pelsavia.app.api.output;

public class ZipCodeOutput extends BaseOutput {
}

package com.pelsavia.app.api.output;

public class PropertyOutput extends BaseOutput {
}

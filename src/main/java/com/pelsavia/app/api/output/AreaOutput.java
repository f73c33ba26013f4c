package com.pelsavia.app.api.output;

public class AreaOutput extends BaseOutput {
}

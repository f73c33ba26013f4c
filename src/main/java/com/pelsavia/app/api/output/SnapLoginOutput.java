package com.pelsavia.app.api.output;

public class SnapLoginOutput extends BaseOutput {
}

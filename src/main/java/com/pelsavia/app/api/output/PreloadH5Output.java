package com.pelsavia.app.api.output;

public class PreloadH5Output extends BaseOutput {
}

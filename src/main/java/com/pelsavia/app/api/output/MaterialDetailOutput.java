package com.pelsavia.app.api.output;

public class MaterialDetailOutput extends BaseOutput {
}

package com.pelsavia.app.api.output;

public class CartsModuleOutput extends BaseOutput {
}

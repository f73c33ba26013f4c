package com.pelsavia.app.api.output;

public class CartActivityPopupOutput extends BaseOutput {
}

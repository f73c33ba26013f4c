package com.pelsavia.app.api.output;

public class ShopCategoryOutput extends BaseOutput {
}

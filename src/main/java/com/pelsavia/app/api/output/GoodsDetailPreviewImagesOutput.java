package com.pelsavia.app.api.output;

public class GoodsDetailPreviewImagesOutput extends BaseOutput {
}

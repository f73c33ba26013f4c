package com.pelsavia.app.api.output;

public class AskShopUploadRecordOutput extends BaseOutput {
}

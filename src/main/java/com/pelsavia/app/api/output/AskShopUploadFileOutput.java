package com.pelsavia.app.api.output;

public class AskShopUploadFileOutput extends BaseOutput {
}

package com.pelsavia.app.api.output;

public class IndexTitleOutput extends BaseOutput {
}

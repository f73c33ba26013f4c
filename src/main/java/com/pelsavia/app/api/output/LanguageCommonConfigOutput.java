package com.pelsavia.app.api.output;

public class LanguageCommonConfigOutput extends BaseOutput {
}

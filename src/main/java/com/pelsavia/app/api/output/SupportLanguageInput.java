package com.pelsavia.app.api.output;

public class SupportLanguageInput extends BaseOutput {
}

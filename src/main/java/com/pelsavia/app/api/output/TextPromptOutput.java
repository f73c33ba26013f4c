package com.pelsavia.app.api.output;

public class TextPromptOutput extends BaseOutput {
}

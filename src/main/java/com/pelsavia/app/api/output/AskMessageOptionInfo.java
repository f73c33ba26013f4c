package com.pelsavia.app.api.output;

public class AskMessageOptionInfo extends BaseOutput {
}

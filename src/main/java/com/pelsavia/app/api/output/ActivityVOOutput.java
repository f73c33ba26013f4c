package com.pelsavia.app.api.output;

public class ActivityVOOutput extends BaseOutput {
}

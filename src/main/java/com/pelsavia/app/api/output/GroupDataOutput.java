package com.pelsavia.app.api.output;

public class GroupDataOutput extends BaseOutput {
}

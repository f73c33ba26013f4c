package com.pelsavia.app.api.output;

public class PageOutput<T> extends BaseOutput {
}

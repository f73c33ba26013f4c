package com.pelsavia.app.api.input;

public class ErrorMonitorInput extends BaseInput {
}

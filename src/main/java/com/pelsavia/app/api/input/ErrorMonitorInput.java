package com.pelsavia.app.api.input;

/**
 * Reports a failed call to an outside service: its status code, message and what it was for.
 */
public class ErrorMonitorInput extends BaseInput {

    private int code;
    private String message;
    private String scene;

    public ErrorMonitorInput() {
    }

    public ErrorMonitorInput(int code, String message, String scene) {
        this.code = code;
        this.message = message;
        this.scene = scene;
    }
}

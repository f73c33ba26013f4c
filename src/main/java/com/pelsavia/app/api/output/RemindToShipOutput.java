/*
 * Holds the result of a remind-to-ship request: a text message and a success flag.
 */
package com.pelsavia.app.api.output;

public class RemindToShipOutput extends BaseOutput {

    private String text;

    private boolean remindSuccess;

    public String getText() {
        return text;
    }

    /**
     * remindSuccess is a primitive boolean, so it reads false until it is set to true.
     */
    public boolean isRemindSuccess() {
        return remindSuccess;
    }

    public void setRemindSuccess(boolean remindSuccess) {
        this.remindSuccess = remindSuccess;
    }

    public void setText(String text) {
        this.text = text;
    }

}

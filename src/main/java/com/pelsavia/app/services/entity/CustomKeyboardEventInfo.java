/*
 * A BaseOutput subclass carrying one string, kept in the onRectChange field and reached only
 * through the onFrameChange accessors.
 */
package com.pelsavia.app.services.entity;

import com.pelsavia.app.api.output.BaseOutput;

public class CustomKeyboardEventInfo extends BaseOutput {

    private String onRectChange;

    public String getOnFrameChange() {
        return onRectChange;
    }

    public void setOnFrameChange(String onFrameChange) {
        this.onRectChange = onFrameChange;
    }
}

/*
 * Wraps a single KeyboardInfo value under the name onRectChange, with one getter and one setter;
 * it reads null until set.
 */
package com.pelsavia.app.api.output;

public class RectChangeOutput extends BaseOutput {

    private KeyboardInfo onRectChange;

    public KeyboardInfo getOnRectChange() {
        return onRectChange;
    }

    public void setOnRectChange(KeyboardInfo onRectChange) {
        this.onRectChange = onRectChange;
    }
}

/*
 * Describes a keyboard transition: start and end rectangles as RectOutput, an int duration, a
 * timing function name and a visibility flag. The fields are independent and unchecked. Until set,
 * duration reads 0, visible reads false and both rectangles stay null.
 */
package com.pelsavia.app.api.output;

public class KeyboardInfo extends BaseOutput {
    private RectOutput beginRect;
    private RectOutput endRect;
    private int duration;
    /**
     * Stored as a free string; nothing here restricts which timing function names are accepted.
     */
    private String timingFunction;
    private boolean visible;

    public RectOutput getBeginRect() {
        return beginRect;
    }

    public int getDuration() {
        return duration;
    }

    public RectOutput getEndRect() {
        return endRect;
    }

    public String getTimingFunction() {
        return timingFunction;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setBeginRect(RectOutput beginRect) {
        this.beginRect = beginRect;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndRect(RectOutput endRect) {
        this.endRect = endRect;
    }

    public void setTimingFunction(String timingFunction) {
        this.timingFunction = timingFunction;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}

/*
 * Describes one extra chat action by an action type, a resource id and a title. All three are
 * given at construction and can be changed later through setters.
 */
package com.pelsavia.app.api.output;

public class ChatMoreActionOutput extends BaseOutput {

    /**
     * The only constructor, so every instance must be built with all three values. The resId and
     * title fields are declared at the end of the class.
     */
    public ChatMoreActionOutput(int actionType, int resId, String title) {
        this.actionType = actionType;
        this.resId = resId;
        this.title = title;
    }

    private int actionType;

    public int getActionType() {
        return actionType;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private int resId;
    private String title;
}

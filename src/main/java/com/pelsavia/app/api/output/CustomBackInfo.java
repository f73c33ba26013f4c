package com.pelsavia.app.api.output;

/**
 * Sent by a page to say whether it handles the back key itself.
 */
public class CustomBackInfo extends BaseOutput {

    private boolean enable;

    public boolean isEnable() {
        return enable;
    }
}

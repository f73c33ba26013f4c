package com.pelsavia.app.api.output;

/**
 * What a review must hold to earn its reward, and the messages shown about it.
 */
public class SubmitTipOutput extends BaseOutput {

    private String icon;
    private String message1;
    private String message2;
    private String message3;
    private int minPictureCount;
    private int minWordCount;

    public String getIcon() {
        return icon;
    }

    public String getMessage1() {
        return message1;
    }

    public String getMessage2() {
        return message2;
    }

    public String getMessage3() {
        return message3;
    }

    public int getMinPictureCount() {
        return minPictureCount;
    }

    public int getMinWordCount() {
        return minWordCount;
    }
}

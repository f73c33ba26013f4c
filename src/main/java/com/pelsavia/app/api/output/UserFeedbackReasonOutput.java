/*
 * Describes one feedback reason a user can pick: its display text and the config id that
 * identifies it.
 */
package com.pelsavia.app.api.output;

/**
 * @Description 用户选择反馈原因
 */
public class UserFeedbackReasonOutput extends BaseOutput {

    // feedback的描述文字
    private String question;
    // 用户需要选择原因
    private int configId;

    /**
     * Returns 0 when never set, because int fields default to zero.
     */
    public int getConfigId() {
        return configId;
    }

    public String getQuestion() {
        return question;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}

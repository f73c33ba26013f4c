/*
 * Holds a title and a prompt, both strings exposed through getters only.
 */
package com.pelsavia.app.api.output;

public class TextPromptOutput extends BaseOutput {

    private String title;
    private String prompt;

    public String getTitle() {
        return title;
    }

    public String getPrompt() {
        return prompt;
    }
}

/*
 * Carries the text for a prompt: a title, a first and a second paragraph and a separate
 * prompt-info string. Each is a plain string field with a getter and setter and no checks.
 */
package com.pelsavia.app.api.output;

public class PromtOutput extends BaseOutput {
    private String firstParagraph;
    /**
     * Kept apart from the two paragraphs and never built from them; all four fields stay null
     * until set.
     */
    private String promptInfo;
    private String secondParagraph;
    private String title;

    public String getFirstParagraph() {
        return this.firstParagraph;
    }

    public String getPromptInfo() {
        return this.promptInfo;
    }

    public String getSecondParagraph() {
        return this.secondParagraph;
    }

    public String getTitle() {
        return this.title;
    }

    public void setFirstParagraph(String firstParagraph) {
        this.firstParagraph = firstParagraph;
    }

    public void setPromptInfo(String promptInfo) {
        this.promptInfo = promptInfo;
    }

    public void setSecondParagraph(String secondParagraph) {
        this.secondParagraph = secondParagraph;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * Pairs an integer star code with its copywriting text; starCode reads 0 and copywriting null
 * until their setters run.
 */
package com.pelsavia.app.api.output;

public class StarLevelOutput extends BaseOutput {

    private int starCode;
    private String copywriting;

    public String getCopywriting() {
        return copywriting;
    }

    public int getStarCode() {
        return starCode;
    }

    public void setCopywriting(String copywriting) {
        this.copywriting = copywriting;
    }

    public void setStarCode(int starCode) {
        this.starCode = starCode;
    }
}

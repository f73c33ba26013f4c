/*
 * Serializable settings holder with a head image URL and two integer codes, inputType and open,
 * read and written directly.
 */
package com.pelsavia.app.api.output;

public class AskShopConfigOutput extends BaseOutput {
    private String headImageUrl;
    private int inputType;
    /**
     * An int rather than a boolean, so any integer is accepted; unset, it reads 0.
     */
    private int open;

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public int getInputType() {
        return inputType;
    }

    public int getOpen() {
        return open;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public void setOpen(int open) {
        this.open = open;
    }
}

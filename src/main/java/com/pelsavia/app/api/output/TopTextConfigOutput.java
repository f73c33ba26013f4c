/*
 * Holds three display strings, for the real-shots text, the find-similar text and the low-price
 * text, each returned exactly as stored.
 */
package com.pelsavia.app.api.output;

public class TopTextConfigOutput extends BaseOutput {

    /**
     * No default text is supplied here, so all three read null until set, and a caller showing
     * them must handle null.
     */
    private String realShotsShowText;
    private String findSimilarText;
    private String lowPriceText;

    public String getFindSimilarText() {
        return findSimilarText;
    }

    public String getLowPriceText() {
        return lowPriceText;
    }

    public String getRealShotsShowText() {
        return realShotsShowText;
    }

    public void setFindSimilarText(String findSimilarText) {
        this.findSimilarText = findSimilarText;
    }

    public void setLowPriceText(String lowPriceText) {
        this.lowPriceText = lowPriceText;
    }

    public void setRealShotsShowText(String realShotsShowText) {
        this.realShotsShowText = realShotsShowText;
    }
}

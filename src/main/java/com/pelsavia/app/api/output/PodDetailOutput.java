/*
 * Holds an original and a preview string, together with two texts about shipping delay and
 * postponement.
 */
package com.pelsavia.app.api.output;

public class PodDetailOutput extends BaseOutput {
    private String original;
    private String preview;

    /**
     * 当前pod延迟时间文本
     */
    private String delayedShippingDaysText;

    /**
     * pod延迟提示
     */
    private String podPostponeText;

    public String getDelayedShippingDaysText() {
        return delayedShippingDaysText;
    }

    /**
     * Reads the field original, so under JavaBeans naming this pair exposes the property as
     * originals rather than original; setOriginals writes the same field.
     */
    public String getOriginals() {
        return original;
    }

    public String getPodPostponeText() {
        return podPostponeText;
    }

    public String getPreview() {
        return preview;
    }

    public void setDelayedShippingDaysText(String delayedShippingDaysText) {
        this.delayedShippingDaysText = delayedShippingDaysText;
    }

    public void setOriginals(String original) {
        this.original = original;
    }

    public void setPodPostponeText(String podPostponeText) {
        this.podPostponeText = podPostponeText;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }
}

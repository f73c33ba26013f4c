/*
 * Serializable result record holding a success flag, an overall status string and three processor
 * response strings; every accessor copies its value straight in or out.
 */
package com.pelsavia.app.api.output;

public class BraintreeResultOutput extends BaseOutput {
    /**
     * Named isSuccess but accessed through isSuccess() and setSuccess(boolean), so bean tools
     * expose it as the success property; it defaults to false.
     */
    private boolean isSuccess;
    private String processorResponseCode;
    private String processorResponseText;
    private String processorResponseType;
    /**
     * Separate text; this class never derives it from isSuccess, nor isSuccess from it.
     */
    private String status;

    public String getProcessorResponseCode() {
        return processorResponseCode;
    }

    public String getProcessorResponseText() {
        return processorResponseText;
    }

    public String getProcessorResponseType() {
        return processorResponseType;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setProcessorResponseCode(String processorResponseCode) {
        this.processorResponseCode = processorResponseCode;
    }

    public void setProcessorResponseText(String processorResponseText) {
        this.processorResponseText = processorResponseText;
    }

    public void setProcessorResponseType(String processorResponseType) {
        this.processorResponseType = processorResponseType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}

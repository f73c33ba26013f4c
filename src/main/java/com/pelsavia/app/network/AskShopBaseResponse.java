package com.pelsavia.app.network;

import java.io.Serializable;

/**
 * Envelope of the ask-shop replies, which carry their status in statusCode and statusMessage
 * instead of JsonResponse's rtn_code and rtn_msg. The codes are the same as JsonResponse's.
 */
public class AskShopBaseResponse implements Serializable {

    private String statusCode;

    private String statusMessage;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    /**
     * True only for "0000" or "0100"; a null code counts as failure.
     */
    public boolean isSuccessful() {
        return JsonResponse.REQUEST_OK.equals(statusCode) || JsonResponse.REQUEST_OK_WITH_MESSAGE.equals(statusCode);
    }
}

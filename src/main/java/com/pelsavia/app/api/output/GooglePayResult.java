package com.pelsavia.app.api.output;

/**
 * The result of a Google Pay sheet, handed back to the cashier page.
 */
public class GooglePayResult extends BaseOutput {

    private int code;
    private String errCode;
    private String errMessage;

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }
}

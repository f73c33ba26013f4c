/*
 * Holds a device code, an operation string, and request and session ids for a message-system call,
 * with plain accessors.
 */
package com.pelsavia.app.api.input;

/**
 * <p>
 * 消息系统
 *
 */
public class MessageOperationInput extends BaseInput {

    /**
     * 设备码
     */
    private  String deviceCode;

    /**
     * 操作
     */
    private String opt;

    /**
     * 请求ID
     */
    private  Long requestId;

    /**
     * 会话ID
     */
    private Long sessionId;

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    /**
     * Any string is accepted; the set of operations is not defined here.
     */
    public String getOpt() {
        return opt;
    }

    public void setOpt(String opt) {
        this.opt = opt;
    }

    /**
     * Boxed Long, as is sessionId, so both can be null; unboxing without a check throws
     * NullPointerException.
     */
    public Long getRequestId() {
        return requestId;
    }

    public void setRequestId(Long requestId) {
        this.requestId = requestId;
    }

    public Long getSessionId() {
        return sessionId;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }
}

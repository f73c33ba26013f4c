/*
 * Defines an unchecked Throwable (it extends Error, so callers need not declare it) that carries a
 * string error code and a user-facing message. The callback classes build one for each failed
 * request and pass it to ResponseListener.onError, which picks a toast by comparing the code with
 * the constants below.
 */
package com.pelsavia.app.network;

public class HError extends Error {


    /**
     * 请求状态错误
     */
    public static final String REQUEST_STATE_ERROR = "001";
    /**
     * 当前请求所处网络不可用
     */
    public static final String REQUEST_NETWORK_ERROR = "002";
    /**
     * 加密算法错误
     */
    public static final String ENCRYPT_ERROR = "003";

    /**
     * 图片大小超出限制
     */
    public static final String IMAGE_SIZE_TOO_LARGE = "004";


    /**
     * 查询的活动不存在
     */
    public static final String QUERY_ACTIVITY_ERROR = "9000001";

    /**
     * 查询的活动已结束
     */
    public static final String QUERY_ACTIVITY_END = "9000003";

    /**
     * 请求返回数据异常
     */
    public static final String REQUEST_EMPTY_DATA = "000";

    /**
     * Token失效判定
     */
    public static final String TOKEN_EXPIRE = "50300021";

    /**
     * Token失效或者用户没有登录
     */
    public static final String USER_NOT_LOGIN_ERROR = "50300020";

    /**
     * Token登出了
     */
    public static final String USER_LOGIN = "201000002";

    /**
     * Token登出了
     */
    public static final String USER_LOGIN2 = "201000003";

    /**
     * 永久删除账号成功Token也失效
     */
    public static final String DELETE_USER_CODE = "5040002";


    /**
     * Compared with equals against the constants above. Codes from a server body are copied in
     * unchanged, so any string may appear here, not only these.
     */
    protected String errorCode;

    protected String errorMsg;


    public HError(Throwable cause, String errorCode, String errorMsg) {
        super(cause);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Keeps the throwable as cause and sets the message to an empty string, not null. With an
     * empty message, the default onError shows no message toast for codes outside the ones it
     * checks.
     */
    public HError(Throwable cause, String errorCode) {
        super(cause);
        this.errorCode = errorCode;
        this.errorMsg = "";
    }

    public HError(String errorCode) {
        this.errorCode = errorCode;
        this.errorMsg = "";
    }

    public HError(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}

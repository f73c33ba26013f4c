/*
 * Models the server's JSON envelope, whose public fields rtn_code, rtn_msg, success, rtn_ext and
 * data are filled by name by the Gson converter. CallBackListener reads isSuccessful to choose
 * between success and error, and attaches the Retrofit call only afterwards.
 */
package com.pelsavia.app.network;

import retrofit2.Call;

public class JsonResponse<T> {

    /**
     * 请求成功code
     */
    public static final String REQUEST_OK = "0000";

    public final static String REQUEST_OK_WITH_MESSAGE = "0100";


    public JsonResponse() {
    }

    public String rtn_ext;

    public String getRtn_ext() {
        return rtn_ext;
    }

    public void setRtn_ext(String rtn_ext) {
        this.rtn_ext = rtn_ext;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean success;

    public String rtn_code;

    public String rtn_msg;

    public T data;

    public String getCode() {
        return rtn_code;
    }


    public void setCode(String rtn_code) {
        this.rtn_code = rtn_code;
    }

    public String getMsg() {
        return rtn_msg;
    }

    public void setMsg(String rtn_msg) {
        this.rtn_msg = rtn_msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }


    private Call<T> call;

    public Call<T> getCall() {
        return call;
    }

    public void setCall(Call<T> mCall) {
        call = mCall;
    }


    /**
     * Decides by rtn_code alone, not by the success field: "0000" or "0100" count as success,
     * while a null code or any other code such as "50300021" gives false.
     */
    public boolean isSuccessful() {
        if (REQUEST_OK.equals(this.getCode()) || REQUEST_OK_WITH_MESSAGE.equals(this.getCode())) {
            return true;
        }
        return false;
    }

}

/*
 * Login-state event codes; the form-login codes 988 and 989 are also used by MainTabEvent, so
 * listeners must check the class too.
 */
package com.pelsavia.app.api.event;

public class LoginEvent extends Event {
    public static final int LOGIN_SUCCESS_TYPE = 998;  //登陆事件
    public static final int LOGIN_OUT_TYPE = 999;  //退出事件


    //商品详情表单的邮箱登陆成功的注册事件
    public static final int LOGIN_EMAIL = 988;
    //商品详情表单的电话登陆成功的注册事件
    public static final int LOGIN_PHONE = 989;
    public LoginEvent(int type) {
        super(type);
    }

    public LoginEvent(int type, Object data) {
        super(type, data);
    }
}

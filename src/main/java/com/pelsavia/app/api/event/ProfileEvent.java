/*
 * Payload-free event with two user-profile codes, 625 and 626, created from the type only.
 */
package com.pelsavia.app.api.event;

public class ProfileEvent  extends Event{


    public static final int CHANGE_USER_INFO_SUCCESS = 625; //修改用户设置成功
    public static final int USER_GENDER_INFO =  626; // 修改用户eg成功

    public ProfileEvent(int type) {
        super(type);
    }
}

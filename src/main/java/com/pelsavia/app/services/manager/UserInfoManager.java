/*
 * Sends profile edits to the server. On success it shows a toast, updates the cached user's
 * display name and posts a ProfileEvent so that subscribers can refresh.
 */
package com.pelsavia.app.services.manager;

import android.app.Activity;

import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.ProfileEvent;
import com.pelsavia.app.api.input.UserInfoInput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.User;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;

import org.greenrobot.eventbus.EventBus;

public class UserInfoManager {

    /**
     * The cached name is replaced only when both first and last name are non-empty. They are
     * joined with one space, so "Ana" and "Lee" give "Ana Lee".
     */
    public static void modifyUserInfo(Activity activity, UserInfoInput userInfoModel) {
        API.modifyUserInfo(activity, userInfoModel, new ResponseListener<JsonResponse<Boolean>>() {
            @Override
            public void onError(HError error) {
                // On error only the base handling runs: no toast, no name change and no event.
                super.onError(error);
            }

            @Override
            public void onSuccess(JsonResponse<Boolean> response) {
                ToastUtils.showLong(R.string.user_modified);
                User user=  App.getInstance().getUser_2();
                if(user!=null){
                    if(StringUtils.isNotEmpty(userInfoModel.getFirstName())&&StringUtils.isNotEmpty(userInfoModel.getLastName())){
                        user.setName(userInfoModel.getFirstName() +" "+userInfoModel.getLastName() );
                    }
                }
                EventBus.getDefault().post(new ProfileEvent(ProfileEvent.CHANGE_USER_INFO_SUCCESS));
            }
        });

    }
}

/*
 * Lets the user choose a gender from a bottom sheet, saves it on the server, and logs each choice,
 * cancel included, as an analytics event. Male sends "1" and female "2" to modifyGender, which
 * starts the request and returns at once, so the dialog closes without waiting for the result. On
 * success the cached user object and its client info take the new value, and a ProfileEvent is
 * posted on the default EventBus so listeners can refresh. Errors are left to the listener's
 * default handling.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.ProfileEvent;
import com.pelsavia.app.api.input.UserInfoInput;
import com.pelsavia.app.base.User;
import com.pelsavia.app.base.vo.ClientInfoVO;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class GenderDialog extends BaseDialog {

    public GenderDialog(Activity context) {
        super(context, Gravity.BOTTOM);
        setFullWidthScreen();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_gender;
    }

    @Override
    public void initView(View v) {
        View tvMale = v.findViewById(R.id.tv_gender_male);
        View tvFemale = v.findViewById(R.id.tv_gender_female);
        v.findViewById(R.id.tv_gender_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analyse(AnalyseSPMEnums.PROFILE_GENDER_CHOOSE, "cancel");
                // Skips dismiss once the host activity is finishing or destroyed, because its
                // window may already be gone.
                if (!context.isDestroyed() && !context.isFinishing()) {
                    dismiss();
                }
            }
        });
        tvMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                modifyGender("1");
                analyse(AnalyseSPMEnums.PROFILE_GENDER_CHOOSE, "male");
                if (!context.isDestroyed() && !context.isFinishing()) {
                    dismiss();
                }
            }
        });
        tvFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                modifyGender("2");
                analyse(AnalyseSPMEnums.PROFILE_GENDER_CHOOSE, "female");
                if (!context.isDestroyed() && !context.isFinishing()) {
                    dismiss();
                }
            }
        });
    }

    /**
     * Nests the choice one level deep, so a male pick is sent as {"params": {"type": "male"}}.
     */
    private void analyse(AnalyseSPMEnums spmEnums, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        HashMap<String, Object> params = new HashMap<>();
        params.put("params", map);
        AnalyseManager.getInstance().afAnalyse(context, spmEnums, params);
    }

    /**
     * The listener captures gender and applies it only after the server reports success, so a
     * failed call leaves the local copies unchanged.
     */
    private void modifyGender(final String gender) {
        UserInfoInput input = new UserInfoInput();
        input.setGender(gender);
        API.modifyUserInfo(context, input, new ResponseListener<JsonResponse<Boolean>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
            }

            @Override
            public void onSuccess(JsonResponse<Boolean> response) {
                User user = GenderDialog.this.getUser();
                ClientInfoVO clientInfoVO = user.getClientInfo();
                // Client info may be missing; the user's own gender field is set either way.
                if (clientInfoVO != null) {
                    clientInfoVO.setGender(gender);
                }
                user.setGender(gender);
                EventBus.getDefault().post(new ProfileEvent(ProfileEvent.USER_GENDER_INFO));
            }
        });
    }
}

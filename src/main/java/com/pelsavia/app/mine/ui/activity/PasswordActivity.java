/*
 * Lets a logged-in user change their password by entering the old password and the new one twice.
 * Each edit re-runs one validation method that also sets whether the submit button is enabled and
 * whether the mismatch hint shows. Submitting validates again, then sends MD5 hashes of the
 * trimmed old and new passwords to the server. A successful reply carries fresh tokens that are
 * stored on the current user before the screen closes.
 */
package com.pelsavia.app.mine.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.output.LoginResultOutput;
import com.pelsavia.app.api.response.LoginResponse;
import com.pelsavia.app.base.User;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.base.util.Md5Utils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.TextWatcherAdapter;

import java.util.HashMap;

import unnamed.StringResources2;
import unnamed.DrawableResources3;
import unnamed.ViewIds5;

@Route(path = "/mine/PasswordActivity")
public class PasswordActivity extends ToolbarActivity {

    private EditText oldPassword;
    private EditText newPassword;
    private EditText reenterPassword;
    private TextView submit,tvChangePwdTip,tvPwdNoMatch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        setTitle(StringResources2.change_password);
        initView();
        initEvent();
        AnalyseManager.getInstance().afAnalyse(PasswordActivity.this, AnalyseSPMEnums.CHANGE_PW, new HashMap<>());

    }

    private void initView() {
        oldPassword = findViewById(ViewIds5.et_current_password);
        newPassword = findViewById(ViewIds5.et_new_password);
        reenterPassword = findViewById(ViewIds5.et_reenter_password);
        submit = findViewById(ViewIds5.tv_sign_changes);
        tvChangePwdTip = findViewById(ViewIds5.tv_change_pwd_tip);
        tvPwdNoMatch = findViewById(ViewIds5.tv_pwd_no_match);
    }

    /**
     * Checks trimmed input in a fixed order and stops at the first failing rule: any empty field,
     * then a new or repeated password shorter than 5 characters, then a mismatch. Example: new
     * "abcd" stops at the length rule with no hint; "abcde" against "abcdf" shows the mismatch
     * hint; two equal 5-character entries enable submit. Each branch also sets the button's
     * background and whether it can be clicked.
     */
    private boolean check() {

        String oldPasswordStr = oldPassword.getText().toString().trim();
        String newPasswordStr = newPassword.getText().toString().trim();
        String reenterPasswordStr = reenterPassword.getText().toString().trim();
        if (StringUtils.isEmpty(oldPasswordStr) || StringUtils.isEmpty(newPasswordStr) || StringUtils.isEmpty(reenterPasswordStr)) {
            tvChangePwdTip.setTextColor(getResources().getColor(R.color.color_999999));
            submit.setBackgroundResource(DrawableResources3.corner_999999_20);
            submit.setClickable(false);
            tvPwdNoMatch.setVisibility(View.GONE);
            return false;
        }else if(newPasswordStr.length()<5 || reenterPasswordStr.length()<5){
            tvPwdNoMatch.setVisibility(View.GONE);
            submit.setBackgroundResource(DrawableResources3.corner_999999_20);
            submit.setClickable(false);
            return false;
        }else if(!newPasswordStr.equals(reenterPasswordStr)){
            tvPwdNoMatch.setVisibility(View.VISIBLE);
            tvChangePwdTip.setTextColor(getResources().getColor(R.color.color_999999));
            submit.setBackgroundResource(DrawableResources3.corner_999999_20);
            submit.setClickable(false);
            return false;
        }else {
            tvPwdNoMatch.setVisibility(View.GONE);
            submit.setBackgroundResource(DrawableResources3.corner_f3b847);
            submit.setClickable(true);
            return true;
        }

    }

    private void initEvent() {
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(PasswordActivity.this, AnalyseSPMEnums.CHANGE_PW_SUBMIT, new HashMap<>());
                restPW();
            }
        });
        // All three fields re-run check after every change, so the button state always matches the
        // current input.
        oldPassword.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                check();
            }
        });
        newPassword.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                check();
            }
        });
        reenterPassword.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                check();
            }
        });
    }

    private void restPW() {
        // Validating again guards the request even if the button was clicked before its state
        // caught up.
        if(!check()){
            return;
        }
        String oldPasswordStr = oldPassword.getText().toString().trim();
        String newPasswordStr = newPassword.getText().toString().trim();
        // The server receives MD5 hashes of the trimmed passwords, never the typed text itself.
        API.resetPW(this, Md5Utils.md5(oldPasswordStr), Md5Utils.md5(newPasswordStr), new ResponseListener<LoginResponse>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
            }

            @Override
            public void onSuccess(LoginResponse response) {
                // A reply without data leaves the user's tokens unchanged and keeps the screen
                // open.
                if (response.getData() != null) {

                    LoginResultOutput data = response.getData();
                    String accessToken = data.getAccessToken();
                    String userToken = data.getUserToken();
                    // The new tokens from the reply replace the stored ones, so later requests use
                    // the tokens issued after the change.
                    User user = PasswordActivity.this.getUser_2();
                    user.setUserToken(userToken);
                    user.setAccessToken(accessToken);
                    user.isLogin(true);
                    ToastUtils.showLong(StringResources2.change_password_success);
                    finish();
                }
            }
        });
    }

}

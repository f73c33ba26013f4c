/*
 * Drives the verification-code step of account deletion. initData reads the copy-writing object
 * and email from the intent and fills two title/content pairs from the page-three list. It then
 * either requests a new code or resumes a 60-second resend countdown, depending on the send time
 * stored under "deleteCode" in SPUtils. The text watcher mirrors the input character by character
 * into six TextViews, and on the sixth character calls verifyCode with the email and code. Success
 * hands the copy-writing to ActivityManager.applyDeleteSuccess; failure shows the server message
 * and re-enables the resend button.
 */
package com.pelsavia.app.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.output.CopyWritingOutput;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.CountDownCallback;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.CodeCountDownManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.DrawableResources3;
import unnamed.StringResources2;
import unnamed.ViewIds5;

@Route(path = "/mine/DeleteAccountCodeActivity")
public class DeleteAccountCodeActivity extends ToolbarActivity {

    //title描述
    private TextView title1View;
    //content描述
    private TextView content1View;
    //Title描述
    private TextView title2View;
    //content描述
    private TextView content2View;
    //验证码输入
    private EditText codeEdit;
    private TextView codeView1;
    private TextView codeView2;
    private TextView codeView3;
    private TextView codeView4;
    private TextView codeView5;
    private TextView codeView6;

    private List<String> inputStrList = new ArrayList<>();

    /**
     * Set when a six-character code has been submitted; while set, the watcher stops redrawing the
     * six boxes, and every shorter or blank input clears it so a later full code is submitted
     * again.
     */
    private boolean isRequest = false;

    //提示词
    private TextView hintView;
    //重新发送
    private TextView resendButton;
    /**
     * Required: initData finishes the screen when it is missing, and verifyCode passes it on after
     * a successful check.
     */
    private CopyWritingOutput copyWritingOutput;
    /**
     * May be null or empty; it is appended to the first content line only when non-empty, and is
     * always sent with the code in verifyCode.
     */
    private String userEmail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_account_code);
        setTitle(StringResources2.delete_account);
        initView();
        initData();
    }

    private void initView() {
        title1View = findViewById(ViewIds5.tv_title1);
        content1View = findViewById(ViewIds5.tv_content1);

        title2View = findViewById(ViewIds5.tv_title2);
        content2View = findViewById(ViewIds5.tv_content2);
        content2View = findViewById(ViewIds5.tv_content2);

        codeEdit = findViewById(ViewIds5.tv_account_code);
        codeView1 = findViewById(ViewIds5.tv_code1);
        codeView2 = findViewById(ViewIds5.tv_code2);
        codeView3 = findViewById(ViewIds5.tv_code3);
        codeView4 = findViewById(ViewIds5.tv_code4);
        codeView5 = findViewById(ViewIds5.tv_code5);
        codeView6 = findViewById(ViewIds5.tv_code6);
        hintView = findViewById(ViewIds5.iv_hint);
        resendButton = findViewById(ViewIds5.tv_resend);
    }

    private void initData() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                // Reads the same extra keys that DeleteAccountDesActivity reads; a failed cast is
                // caught and leaves the field null, which the next check treats as missing.
                copyWritingOutput = (CopyWritingOutput) intent.getSerializableExtra("deleteCopyWriting");
                userEmail = intent.getStringExtra("deleteEmail");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning here skips initEvent and the countdown, so no listeners are attached before
        // the screen closes.
        if (copyWritingOutput == null) {
            finish();
            return;
        }
        List<CopyWritingOutput.CopyWritingInfoOutput> userPageThree = copyWritingOutput.getUserPageThree();
        if (CollectionUtils.isNotEmpty(userPageThree)) {
            for (int i = 0; i < userPageThree.size(); i++) {
                CopyWritingOutput.CopyWritingInfoOutput copyWritingInfoOutput = userPageThree.get(i);
                if (copyWritingInfoOutput == null) {
                    continue;
                }
                String copyWriting = copyWritingInfoOutput.getContext();
                String title = copyWritingInfoOutput.getTitle();
                // The list index picks the slot: entry 0 fills the first pair and entry 1 the
                // second, and later entries are ignored. A null entry is skipped but keeps its
                // index, so a null at 0 leaves the first pair blank.
                switch (i) {
                    case 0:
                        title1View.setText(title);
                        if (StringUtils.isNotEmpty(userEmail)) {
                            content1View.setText(copyWriting + " " + userEmail);
                        } else {
                            content1View.setText(copyWriting);
                        }
                        break;
                    case 1:
                        title2View.setText(title);
                        content2View.setText(copyWriting);
                        break;
                    default:
                        break;
                }
            }
        }

        // The time the last code was sent, written by sendCode(true, ...) and removed in the
        // countdown's onFinish.
        long lastLoginTime = SPUtils.getInstance().getLong("deleteCode");

        long currentTimeMillis = System.currentTimeMillis();

        long time = currentTimeMillis - lastLoginTime;

        // Example: a code sent 20 s ago gives 60000 - 20000 = 40000 ms, so the countdown resumes
        // at 40 s without a new request; at 60 s or more the residue is zero or negative and a
        // fresh code is requested.
        long codeResidueTime = 60 * 1000 - time;

        if (codeResidueTime <= 0) {
            requestSendCode();
        } else {
            sendCode(false, codeResidueTime, 1000);
        }
        // Listeners are attached only after the countdown or request has started, so the resend
        // button is not clickable before then.
        initEvent();
    }

    private void initEvent() {
        resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSendCode();
            }
        });
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cursor shows only while the field is empty, so once typing starts only the
                // six boxes show the input.
                if (s.length() == 0) {
                    codeEdit.setCursorVisible(true);
                } else {
                    codeEdit.setCursorVisible(false);
                }
                // Empty text or a lone space resets all six boxes, the hint and the submit flag,
                // then stops before any length handling.
                if (!StringUtils.isNotEmpty(s.toString()) || s.toString().equals(" ")) {
                    codeView6.setText("");
                    codeView5.setText("");
                    codeView4.setText("");
                    codeView3.setText("");
                    codeView2.setText("");
                    codeView1.setText("");
                    hintView.setText("");
                    isRequest = false;
                    return;
                }
                // Input is trimmed and capped at six characters, so a pasted "1234567" is treated
                // as "123456".
                String codeStr = s.toString().trim();
                if (codeStr.length() > 6) {
                    codeStr = codeStr.substring(0, 6);
                }
                // Character i goes into box i + 1; for example "123" fills boxes 1 to 3. The later
                // length branches clear the boxes past the entered length.
                if (!isRequest) {
                    char[] codeChars = codeStr.toCharArray();
                    for (int i = 0; i < codeChars.length; i++) {
                        char codeChar = codeChars[i];
                        if (i == 0) {
                            codeView1.setText(String.valueOf(codeChar));
                        }
                        if (i == 1) {
                            codeView2.setText(String.valueOf(codeChar));
                        }
                        if (i == 2) {
                            codeView3.setText(String.valueOf(codeChar));
                        }
                        if (i == 3) {
                            codeView4.setText(String.valueOf(codeChar));
                        }
                        if (i == 4) {
                            codeView5.setText(String.valueOf(codeChar));
                        }
                        if (i == 5) {
                            codeView6.setText(String.valueOf(codeChar));
                        }
                    }
                }
                // Exactly six characters trigger verification. Shorter input clears the trailing
                // boxes and the hint and re-arms submission, so deleting one digit from "123456"
                // empties box 6 and allows the code to be sent again once it is complete.
                if (codeStr.length() == 6) {
                    isRequest = true;
                    verifyCode(codeStr);
                } else if (codeStr.length() == 5) {
                    codeView6.setText("");
                    hintView.setText("");
                    isRequest = false;
                } else if (codeStr.length() == 4) {
                    codeView6.setText("");
                    codeView5.setText("");
                    hintView.setText("");
                    isRequest = false;
                } else if (codeStr.length() == 3) {
                    codeView6.setText("");
                    codeView5.setText("");
                    codeView4.setText("");
                    hintView.setText("");
                    isRequest = false;
                } else if (codeStr.length() == 2) {
                    codeView6.setText("");
                    codeView5.setText("");
                    codeView4.setText("");
                    codeView3.setText("");
                    hintView.setText("");
                    isRequest = false;
                } else if (codeStr.length() == 1) {
                    codeView6.setText("");
                    codeView5.setText("");
                    codeView4.setText("");
                    codeView3.setText("");
                    codeView2.setText("");
                    hintView.setText("");
                    isRequest = false;
                }
            }
        });
    }

    /**
     * Only a successful send starts a fresh full countdown and records the send time; on error the
     * base listener's handling is all that runs, and the button keeps its current state.
     */
    private void requestSendCode() {
        API.sendCode(this, new ResponseListener<JsonResponse<Boolean>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
            }

            @Override
            public void onSuccess(JsonResponse<Boolean> response) {
                sendCode(true, 60 * 1000, 1000);
            }
        });
    }

    /**
     * With isRecord true the current time is stored under "deleteCode" so a reopened screen can
     * resume; false resumes a running countdown without touching the stored time. intervalTime is
     * the tick period passed to the countdown manager.
     */
    private void sendCode(boolean isRecord, long residueTime, long intervalTime) {
        if (isRecord) {
            SPUtils.getInstance().put("deleteCode", System.currentTimeMillis());
        }
        CodeCountDownManager.getInstance().codeCountDown(residueTime, intervalTime, new CountDownCallback() {
            @Override
            public void onFinish() {
                // When the countdown ends, the resend button is restyled and re-enabled, and the
                // stored send time is cleared.
                resendButton.setBackgroundResource(DrawableResources3.corner_f3b847_8);
                resendButton.setTextColor(getResources().getColor(R.color.color_333333));
                resendButton.setClickable(true);
                resendButton.setEnabled(true);
                resendButton.setText(StringResources2.resend);
                SPUtils.getInstance().remove("deleteCode");
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick keeps the button disabled and greyed while the countdown runs.
                resendButton.setBackgroundResource(DrawableResources3.corner_d2d2d2_8);
                resendButton.setTextColor(getResources().getColor(R.color.color_ffffff));
                resendButton.setClickable(false);
                resendButton.setEnabled(false);
                // Integer division floors the value; for example 42500 ms shows as "(42s)" after
                // the resend label.
                long downTime = millisUntilFinished / 1000;
                resendButton.setText(getString(StringResources2.resend) + "(" + downTime + "s" + ")");
            }
        });
    }

    /**
     * The code is checked together with the email; the fourth argument is null here, while the
     * no-email path in DeleteAccountDesActivity passes 1 and no code.
     */
    private void verifyCode(String code) {
        API.queryDeleteUser(this, userEmail, code, null, new ResponseListener<JsonResponse<Boolean>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                // A non-empty server message goes into the hint line, which the watcher clears on
                // the next edit.
                String errorMsg = error.getErrorMsg();
                if (StringUtils.isNotEmpty(errorMsg)) {
                    hintView.setText(errorMsg);
                }
                // After a failed check the resend button is re-enabled so the user can ask for
                // another code.
                resendButton.setBackgroundResource(DrawableResources3.corner_f3b847_8);
                resendButton.setTextColor(getResources().getColor(R.color.color_333333));
                resendButton.setClickable(true);
                resendButton.setEnabled(true);
                resendButton.setText(StringResources2.resend);
            }

            @Override
            public void onSuccess(JsonResponse<Boolean> response) {
                ActivityManager.applyDeleteSuccess(copyWritingOutput);
            }
        });
    }
}

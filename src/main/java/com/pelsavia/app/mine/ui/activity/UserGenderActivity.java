/*
 * Gender-choice screen shown with a five-second skip countdown. A male or female tap records "1"
 * or "2" on the user and its client info, while the neutral option, the skip label and the timer's
 * end move on without recording; all of these paths end in skipNextPage. skipNextPage runs its
 * body at most once via isFinish and stops the timer. It then either finishes when a deferred deep
 * link is pending, or opens the main screen and finishes on arrival.
 */
package com.pelsavia.app.mine.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.pelsavia.app.R;
import com.pelsavia.app.base.User;
import com.pelsavia.app.base.ui.activity.BaseActivity;
import com.pelsavia.app.base.util.StatusBarUtil;
import com.pelsavia.app.base.vo.ClientInfoVO;
import com.pelsavia.app.base.widget.helper.SchemeBridgeManager;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;

import java.util.HashMap;

import unnamed.StringResources2;
import unnamed.ViewIds5;

@Route(path = "/mine/UserGenderActivity")
public class UserGenderActivity extends BaseActivity {
    private TextView skipView;
    private ImageView image;
    private View maleContainer, femaleContainer, chooseContainer;
    private boolean isFinish = false;
    private CountDownTimer countDownManager;

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.immersive(getWindow(), R.color.fui_transparent, 0.0F);
        setContentView(R.layout.activity_user_gender);
        initView();
        initData();
        initEvent();
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.GENDER_PAGE, new HashMap<String, Object>());
    }

    /**
     * Sends the event with the type nested one level down; for example, type "male" becomes
     * {params={type=male}}.
     */
    private void analyse(AnalyseSPMEnums analyseEnum, String type) {
        HashMap<String, Object> SPMParams = new HashMap<>();
        SPMParams.put("type", type);

        HashMap<String, Object> params = new HashMap<>();
        params.put("params", SPMParams);

        AnalyseManager.getInstance().afAnalyse(this, analyseEnum, params);
    }

    private void initData() {
        // Ticks once a second for five seconds; onFinish is the auto-skip path.
        countDownManager = new CountDownTimer(5 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 3990 ms left shows 3. Under 1000 ms gives 0,
                // which is not shown, so the label keeps its last value.
                long time = millisUntilFinished / 1000;
                // A deferred deep link that appears mid-countdown closes the screen and consumes
                // the link. isFinish is not set here; the timer is cancelled by onDestroy.
                if (SchemeBridgeManager.deferredDeepLink != null) {
                    finish();
                    SchemeBridgeManager.deferredDeepLink = null;
                }
                if (time > 0) {
                    String format = getResources().getString(StringResources2.skip_d, time);
                    skipView.setText(format);
                }
            }

            @Override
            public void onFinish() {
                AnalyseManager.getInstance().afAnalyse(UserGenderActivity.this, AnalyseSPMEnums.GENDER_AUTO_SKIP, new HashMap<String, Object>());
                skipNextPage();
            }
        };
        countDownManager.start();
    }

    private void initEvent() {
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(UserGenderActivity.this, AnalyseSPMEnums.GENDER_SKIP, new HashMap<String, Object>());
                skipNextPage();
            }
        });
        maleContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maleContainer.setSelected(true);
                femaleContainer.setSelected(false);
                chooseContainer.setSelected(false);
                analyse(AnalyseSPMEnums.GENDER_CHOOSE, "male");
                setGender("1");
            }
        });
        femaleContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                femaleContainer.setSelected(true);
                maleContainer.setSelected(false);
                chooseContainer.setSelected(false);
                analyse(AnalyseSPMEnums.GENDER_CHOOSE, "female");
                setGender("2");
            }
        });
        chooseContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseContainer.setSelected(true);
                maleContainer.setSelected(false);
                femaleContainer.setSelected(false);
                analyse(AnalyseSPMEnums.GENDER_CHOOSE, "cancel");
                skipNextPage();
            }
        });
    }

    private void initView() {
        skipView = findViewById(ViewIds5.tv_skip);
        image = findViewById(ViewIds5.iv_gender_image);
        maleContainer = findViewById(ViewIds5.fl_male_container);
        femaleContainer = findViewById(ViewIds5.fl_female_container);
        chooseContainer = findViewById(ViewIds5.tv_choose);

        // Matches the five-second timer so the label is already filled before the first tick.
        skipView.setText(getString(StringResources2.skip_d, 5));
    }

    /**
     * The client info is optional; the gender is set on the user either way before moving on.
     */
    private void setGender(String gender) {
        User user = getUser_2();
        ClientInfoVO clientInfoVO = user.getClientInfo();
        if (clientInfoVO != null) {
            clientInfoVO.setGender(gender);
        }
        user.setGender(gender);
        skipNextPage();
    }

    /**
     * isFinish makes this run once, so a tap racing the timer's onFinish navigates only one time.
     */
    private void skipNextPage() {
        if (isFinish) {
            return;
        }
        isFinish = true;
        if (countDownManager != null) {
            countDownManager.cancel();
        }
        // A pending deferred deep link takes priority over the main screen, and it is cleared
        // after finish so it is used only once.
        if (SchemeBridgeManager.deferredDeepLink != null) {
            finish();
            SchemeBridgeManager.deferredDeepLink = null;
        } else {
            // The activity finishes only in onArrival, after routing to the main screen arrives;
            // if routing never arrives, this screen stays open.
            ActivityManager.main(this, 0, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    isFinish = true;
                    UserGenderActivity.this.finish();
                }
            });
        }
    }

    /**
     * Cancels the timer so onTick and onFinish cannot fire on a destroyed activity, for example
     * after the deep-link finish in onTick.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownManager != null) {
            countDownManager.cancel();
        }
    }
}

/*
 * Shows a launch ad picked at random from the valid ads cached by AdvertiseDownloadManager, then
 * moves on to the main page. initData picks the ad, logs its display, loads its image and starts a
 * countdown shown on the skip button. The page moves on when the timer ends or skip is tapped, and
 * follows the ad's jump URL when the image is tapped. Each exit logs its own event with the ad's
 * id, image URL and jump URL, and the shared timer is cancelled before every exit and in
 * onDestroy.
 */
package com.pelsavia.app.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.OpenAdvertiseOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.StatusBarUtil;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AdvertiseDownloadManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.ui.activity.SchemeBaseActivity;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

@Route(path = "/app/AdvertiseActivity")
public class AdvertiseActivity extends SchemeBaseActivity {
    private ImageView ivAdvertise;
    private TextView tvSkip;
    private CountDownTimer countDownManager;
    /**
     * Set in initData only after a non-null ad is picked; while it is null, events go out with an
     * empty params map and image taps are ignored.
     */
    private OpenAdvertiseOutput openAdvertiseOutput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.immersive(getWindow(), R.color.fui_transparent, 0);
        setContentView(R.layout.activity_advertise);

        // Order matters: initData writes to the views found by initView and may already navigate
        // away when no ad is cached.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        ivAdvertise = findViewById(R.id.iv_advertise);
        tvSkip = findViewById(R.id.tv_advertise_skip);
    }

    /**
     * Nests the ad fields one level down, under the single key "params", before handing the map to
     * AnalyseManager.
     */
    private void analyseAdvertise(AnalyseSPMEnums analyseSPMEnums) {

        HashMap<String, Object> params = new HashMap<>();
        if (openAdvertiseOutput != null) {
            params.put("ad_id", openAdvertiseOutput.getId());
            params.put("image_url", openAdvertiseOutput.getImgUrl());
            params.put("jump_url", openAdvertiseOutput.getJumpUrl());
        }

        HashMap<String, Object> firebaseEventParams = new HashMap<>();
        firebaseEventParams.put("params", params);
        AnalyseManager.getInstance().afAnalyse(this, analyseSPMEnums, firebaseEventParams);
    }

    private void initData() {
        List<OpenAdvertiseOutput> validAdvertiseList = AdvertiseDownloadManager.getInstance().getValidAdvertiseSPCacheList();
        if (CollectionUtils.isEmpty(validAdvertiseList)) {
            skipNextPage();
            return;
        }

        // nextInt(size) returns 0 to size minus one, e.g. 0, 1 or 2 for three cached ads; the list
        // is non-empty here, and 0 stays the fallback if the call throws.
        int randomIndex = 0;
        try {
            Random random = new Random();
            randomIndex = random.nextInt(validAdvertiseList.size());
        } catch (Exception e) {
            e.printStackTrace();
        }

        OpenAdvertiseOutput openAdvertiseOutput = validAdvertiseList.get(randomIndex);
        // A null cache entry also sends the user straight to the main page, with no display event
        // logged.
        if (openAdvertiseOutput == null) {
            skipNextPage();
            return;
        }

        this.openAdvertiseOutput = openAdvertiseOutput;
        analyseAdvertise(AnalyseSPMEnums.SHOW_ADVERTISE_PAGE);

        post(new Runnable() {
            @Override
            public void run() {
                GlideUtils.intoImageWithSupportWebp(AdvertiseActivity.this, ivAdvertise, openAdvertiseOutput.getImgUrl());
            }
        });
        // The ad's own countdown is used only when it is positive; 0 or a negative value keeps 5
        // seconds.
        int countDown = 5; //默认5s
        if (openAdvertiseOutput.getCountDown() > 0) {
            countDown = openAdvertiseOutput.getCountDown();
        }
        tvSkip.setText(getString(R.string.skip_d, countDown));
        // The 1000L factor keeps the total in long arithmetic; e.g. 5 gives a 5000 ms timer that
        // ticks each second.
        countDownManager = new CountDownTimer(countDown * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time, e.g. 4998 ms shows 4; ticks under
                // one second give 0 and are skipped, so the label never reads 0 before onFinish
                // runs.
                long ms = millisUntilFinished / 1000; //秒
                if (ms > 0) {
                    String msgStr = getResources().getString(R.string.skip_d, ms);
                    tvSkip.setText(msgStr);
                }
            }

            @Override
            public void onFinish() {
                analyseAdvertise(AnalyseSPMEnums.SHOW_SKIP_ADVERTISE_PAGE);
                skipNextPage();
            }
        };
        countDownManager.start();

    }

    private void initEvent() {
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyseAdvertise(AnalyseSPMEnums.CLICK_SKIP_ADVERTISE_PAGE);
                skipNextPage();
            }
        });
        ivAdvertise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is attached even when initData found no ad, so this guard stops a
                // tap from using a null ad.
                if (openAdvertiseOutput == null) {
                    return;
                }
                analyseAdvertise(AnalyseSPMEnums.CLICK_ADVERTISE_PAGE);
                skipRoute(openAdvertiseOutput.getJumpUrl());
            }
        });
    }

    /**
     * Cancelling first stops a later onFinish from logging and navigating again; this activity
     * closes only when the main page route reports arrival.
     */
    private void skipNextPage() {
        if (countDownManager != null) {
            countDownManager.cancel();
        }
        ActivityManager.main(this, 0, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                finish();
            }
        });
    }

    private void skipRoute(String route) {
        // With no jump URL the tap does nothing after its event, and the countdown keeps running
        // to its normal exit.
        if (TextUtils.isEmpty(route)) {
            return;
        }
        if (countDownManager != null) {
            countDownManager.cancel();
        }
        SkipRouteUtils.skipRoute(route);
        // finish is deferred 200 ms rather than called at once, so this activity stays open while
        // the route is launched.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 200);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a still-running timer from calling skipNextPage after the activity is gone.
        if (countDownManager != null) {
            countDownManager.cancel();
        }
    }
}

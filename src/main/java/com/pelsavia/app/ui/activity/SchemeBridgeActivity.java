/*
 * Receives a deep link URI and turns it into in-app navigation. initData rewrites or blocks some
 * paths based on LoadConfigManager settings and maps the path to a router path with
 * SchemeBridgeManager. Unknown paths get an upgrade dialog, restart paths replace MainActivity,
 * callback paths are posted as a CashierEvent, and paths that need login store the URI and open
 * the login screen. All other paths are navigated to with the full URI as the scheme_path extra.
 */
package com.pelsavia.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.pelsavia.app.R;
import com.pelsavia.app.api.event.CashierEvent;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.base.util.ActivityUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.widget.helper.SchemeBridgeManager;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.LoadConfigManager;
import com.pelsavia.app.services.widget.dialog.SuggestUpgradeDialog;

import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/app/SchemeBridgeActivity")
public class SchemeBridgeActivity extends ToolbarActivity {
    private SuggestUpgradeDialog suggestUpgradeDialog;

    /**
     * Cancelling the upgrade dialog falls back to the main page; choosing upgrade only closes this
     * activity.
     */
    private SuggestUpgradeDialog.DialogListener dialogListener = new SuggestUpgradeDialog.DialogListener() {
        @Override
        public void onCancel() {
            ActivityManager.main(0);
            finish();
        }

        @Override
        public void onUpgrade() {
            finish();
        }
    };

    /**
     * Finishes the first MainActivity found in ActivityUtils' list, then opens the main page again
     * with 0.
     */
    private void finishMainActivity() {
        for (Activity activity : ActivityUtils.getActivityList()) {
            if (activity instanceof MainActivity) {
                activity.finish();
                break;
            }
        }
        ActivityManager.main(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page_test);
        initView();
        initData();
    }

    private void initView() {
        setTitle("Pelsavia");
    }

    private void initData() {
        Intent intent = getIntent();
        // Without an intent or URI data the method returns early and the activity is left open.
        if (intent == null) {
            return;
        }

        Uri schemeUrl = getIntent().getData();
        if (schemeUrl == null) {
            return;
        }
        LogUtils.d("scheme path = " + schemeUrl);


        if (!TextUtils.isEmpty(schemeUrl.getPath())) {
            if (schemeUrl.getPath().contains("goodsDetail")) {
                int goodsDetailVersion = LoadConfigManager.getInstance().getGoodsDetailVersion();

                // Version 0 switches to the older page. replace acts on the whole URL string, so a
                // path ending in goodsDetail ends in oldGoodsDetail, and any other occurrence in
                // the host or query is renamed too.
                if (goodsDetailVersion == 0) {
                    String url = schemeUrl.toString();
                    String oldUrl = null;
                    if (!TextUtils.isEmpty(url)) {
                        oldUrl = url.replace("goodsDetail", "oldGoodsDetail");
                    }
                    if (!TextUtils.isEmpty(oldUrl)) {
                        schemeUrl = Uri.parse(oldUrl);
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(schemeUrl.getPath())) {
            // With askShop turned off (0), the link lands on the main page instead.
            if (schemeUrl.getPath().contains("askShop") && LoadConfigManager.getInstance().getAskShopOpen() == 0) {
                ActivityManager.main(0);
                finish();
                return;
            }
        }

        // The lookup runs after the goodsDetail rewrite, so the rewritten path is the one that
        // gets mapped.
        String routerPath = SchemeBridgeManager.getRouterPath(schemeUrl.getPath());
        if (routerPath == null) {
            // A null router path means the link is not recognised. Main is opened first when
            // getActivityStackSize reports nothing, and 100 ms later the upgrade dialog is built
            // on whatever ActivityUtils reports as the top activity.
            if (getActivityStack().getActivityStackSize() <= 0) {
                ActivityManager.main(0);
            }

            postDelayed(new Runnable() {
                @Override
                public void run() {
                    suggestUpgradeDialog = new SuggestUpgradeDialog(ActivityUtils.getTopActivity());
                    suggestUpgradeDialog.setDialogListener(dialogListener);
                    suggestUpgradeDialog.show();
                }
            }, 100);
            return;
        }

        if (!TextUtils.isEmpty(schemeUrl.getPath())) {
            if (schemeUrl.getPath().contains("restart")) {
                finishMainActivity();
            }
        }

        if (!TextUtils.isEmpty(schemeUrl.getPath())) {
            if (schemeUrl.getPath().contains("callback")) {
                // Callback links are handed to subscribers as a RESULT event carrying the full
                // URI, and they never reach the login check or the router.
                EventBus.getDefault().post(new CashierEvent(CashierEvent.RESULT, schemeUrl.toString()));

                finish();
                return;
            }
        }

        if (SchemeBridgeManager.isNeedLogin(schemeUrl)) {
            // The URI is kept in the static globalSchemeUrl while the login screen opens with
            // skipPath 2; routerPath is not used on this branch.
            SchemeBridgeManager.globalSchemeUrl = schemeUrl;
            ARouter.getInstance().build("/login/LoginActivity").withInt("skipPath", 2).navigation();
        } else {
            ARouter.getInstance().build(routerPath)
                    .withString("scheme_path", schemeUrl.toString())
                    .navigation(this, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                        }
                    });
        }
        // Reached on both the login and router branches, so the bridge closes once navigation has
        // been requested.
        finish();
    }
}

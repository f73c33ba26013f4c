/*
 * Calls the guest sign-in helper directly with the main activity, waits, then checks the shared
 * User and the request log; no screen is followed.
 */
package com.pelsavia.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.User;
import com.pelsavia.app.services.utils.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;
import java.time.Duration;

/**
 * The silent guest account (CommonUtils.autoRegisterLogin, as the product page calls it
 * for items that need an account) signs in without a screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GuestAccountTest {

    @Test
    public void theGuestAccountSignsInSilently() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            // The builder takes only a WeakReference to the current activity; no other option is
            // set before build().
            CommonUtils.autoRegisterLogin(CommonUtils.AutoLoginBuilderRequest.builder(new WeakReference<>(run.activity())).build());
            // The sign-in completes later, so the test waits before reading the user.
            run.idle(Duration.ofSeconds(2));
            User user = App.getInstance().getUser_2();
            assertTrue(user.getIsLogin());
            // The login name given to the guest account begins with "Guest".
            assertTrue(user.getLoginName().startsWith("Guest"));
            assertTrue(run.server.requests().contains("POST /pelsavia-user/login/autoRegisterLogin -> 0000"));
        }
    }
}

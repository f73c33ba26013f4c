package com.pelsavia.app.login.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelsavia.app.api.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The event bus as the phone sign-in uses it: PhoneLoginActivity subscribes while it lives and
 * closes when the verification screen posts the phone login (LoginEvent 989).
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginActivityEventTest {

    @Test
    public void postedEventReachesTheRegisteredSubscriberAndNotAnUnregisteredOne() {
        ActivityController<PhoneLoginActivity> open = Robolectric.buildActivity(PhoneLoginActivity.class).setup();
        // Created, then destroyed: it unregistered in onDestroy.
        ActivityController<PhoneLoginActivity> gone = Robolectric.buildActivity(PhoneLoginActivity.class).setup();
        gone.pause().stop().destroy();

        EventBus.getDefault().post(new LoginEvent(LoginEvent.LOGIN_PHONE, null));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue("the registered subscriber did not get the event", open.get().isFinishing());
        assertFalse("the unregistered subscriber got the event", gone.get().isFinishing());
    }
}

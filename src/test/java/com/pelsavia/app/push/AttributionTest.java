package com.pelsavia.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.appsflyer.AppsFlyerLib;
import com.pelsavia.app.AppRun;
import com.pelsavia.app.base.ActivityStack;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.widget.helper.SchemeBridgeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;
import java.util.Map;

/**
 * On a first start: the attribution the SDK delivers once the user has consented (the
 * install's campaign and partner, and a deferred link) is kept and sent with the client info; the
 * gender screen yields to the pending link, which then opens its page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AttributionTest {

    @Test
    public void firstStartKeepsCampaignAndOpensDeferredLink() throws Exception {
        Map<String, Object> conversion = new HashMap<>();
        conversion.put("campaign", "spring sale");
        conversion.put("is_first_launch", true);
        conversion.put("vg_union", "u42");
        Map<String, Object> link = new HashMap<>();
        link.put("deep_link_value", "pelsavia://approuter/goodsDetail?goodsId=1003");
        link.put("is_deferred", true);
        AppsFlyerLib.attribute(conversion, link);
        try (AppRun run = AppRun.toMain()) {
            assertEquals("spring sale", SPUtils.getInstance().getString("campaignKey"));
            assertEquals("spring+sale", App.getInstance().getUser_2().getClientInfo().getCampaign());
            assertEquals("u42", App.getInstance().getUser_2().getClientInfo().getVgUnion());
            // The gender screen took the pending link instead of opening the main page for it (AppRun's
            // tap on the closing screen opens it); the link's page opens, during the start or after.
            assertNull(SchemeBridgeManager.deferredDeepLink);
            Activity page = opened("ProductDetailsActivity");
            while (page == null) {
                run.follow();
                page = opened("ProductDetailsActivity");
            }
            assertEquals("pelsavia://approuter/goodsDetail?goodsId=1003", page.getIntent().getStringExtra("scheme_path"));
        }
    }

    private static Activity opened(String name) {
        for (ActivityStack.ActivityRecord record : ActivityStack.getInstance().getCopyOnWriteArrayList()) {
            if (record.getActivity().getClass().getSimpleName().equals(name)) {
                return record.getActivity();
            }
        }
        return null;
    }
}

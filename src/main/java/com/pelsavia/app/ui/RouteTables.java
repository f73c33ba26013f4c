package com.pelsavia.app.ui;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Interceptors$$module_services;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$module_services;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;
import com.alibaba.android.arouter.routes.ARouter$$Root$$module_cart;
import com.alibaba.android.arouter.routes.ARouter$$Root$$module_category;
import com.alibaba.android.arouter.routes.ARouter$$Root$$module_feed;
import com.alibaba.android.arouter.routes.ARouter$$Root$$module_home;
import com.alibaba.android.arouter.routes.ARouter$$Root$$module_login;
import com.alibaba.android.arouter.routes.ARouter$$Root$$module_mine;
import com.alibaba.android.arouter.routes.ARouter$$Root$$module_order;
import com.alibaba.android.arouter.routes.ARouter$$Root$$module_services;
import com.alibaba.android.arouter.utils.Consts;
import com.alibaba.android.arouter.utils.PackageUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Starts ARouter with the route tables of every module.
 * <p>
 * ARouter finds its tables by scanning the APK's dex files when the app's version is new to it,
 * and otherwise reads their class names from its cache. Run without a dex there is nothing to scan,
 * so the table list is written to that cache and the version is marked as seen; ARouter then
 * registers every table, provider and interceptor from the list.
 */
public final class RouteTables {

    private RouteTables() {
    }

    public static void init(Application application) {
        Set<String> tables = new HashSet<>();
        // "arouter" is the library's own group: its interceptor and autowired services.
        for (Class<?> table : new Class<?>[]{
                ARouter$$Root$$arouterapi.class,
                ARouter$$Providers$$arouterapi.class,
                ARouter$$Root$$app.class,
                ARouter$$Root$$module_cart.class,
                ARouter$$Root$$module_category.class,
                ARouter$$Root$$module_feed.class,
                ARouter$$Root$$module_home.class,
                ARouter$$Root$$module_login.class,
                ARouter$$Root$$module_mine.class,
                ARouter$$Root$$module_order.class,
                ARouter$$Root$$module_services.class,
                ARouter$$Providers$$module_services.class,
                ARouter$$Interceptors$$module_services.class}) {
            tables.add(table.getName());
        }
        application.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
                .putStringSet(Consts.AROUTER_SP_KEY_MAP, tables).apply();
        // The version check reads the manifest's versionName and versionCode.
        if (PackageUtils.isNewVersion(application)) {
            PackageUtils.updateVersion(application);
        }
        ARouter.init(application);
    }
}

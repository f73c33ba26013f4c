package com.alibaba.android.arouter.core;

import android.app.Application;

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

/**
 * Hands ARouter the route tables of every module, then starts it.
 * <p>
 * ARouter finds its tables by scanning the APK's dex files (or through the calls the
 * arouter-register plugin writes into LogisticsCenter.loadRouterMap). Run without a dex, as on the
 * JVM, it finds none, so this loads each table into the Warehouse the way LogisticsCenter's
 * register does. A build that is scanned or uses the plugin registers them itself and must not
 * call this: the interceptor priority would be registered twice.
 */
public final class RouteTables {

    private RouteTables() {
    }

    public static void init(Application application) {
        // Root tables map a group name to its group table; a group's routes load on first use.
        // "arouter" is the library's own group (the interceptor and autowired services).
        new ARouter$$Root$$arouterapi().loadInto(Warehouse.groupsIndex);
        new ARouter$$Root$$app().loadInto(Warehouse.groupsIndex);
        new ARouter$$Root$$module_cart().loadInto(Warehouse.groupsIndex);
        new ARouter$$Root$$module_category().loadInto(Warehouse.groupsIndex);
        new ARouter$$Root$$module_feed().loadInto(Warehouse.groupsIndex);
        new ARouter$$Root$$module_home().loadInto(Warehouse.groupsIndex);
        new ARouter$$Root$$module_login().loadInto(Warehouse.groupsIndex);
        new ARouter$$Root$$module_mine().loadInto(Warehouse.groupsIndex);
        new ARouter$$Root$$module_order().loadInto(Warehouse.groupsIndex);
        new ARouter$$Root$$module_services().loadInto(Warehouse.groupsIndex);
        new ARouter$$Providers$$arouterapi().loadInto(Warehouse.providersIndex);
        new ARouter$$Providers$$module_services().loadInto(Warehouse.providersIndex);
        // Must be in place before ARouter.init: its interceptor service reads them when it starts.
        new ARouter$$Interceptors$$module_services().loadInto(Warehouse.interceptorsIndex);
        ARouter.init(application);
    }
}

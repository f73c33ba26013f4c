/*
 * Fills a caller-supplied map with two route group names, each mapped to the group class for that
 * name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * $$Root$$组件中    把$$Group$$组件中的路由组  归纳到此处进行管理
 */

public class ARouter$$Root$$module_services implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        // Map.put replaces any entry already stored under the same name.
        routes.put("service", ARouter$$Group$$service.class);
        routes.put("services", ARouter$$Group$$services.class);
    }
}

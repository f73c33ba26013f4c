/*
 * Stores home tab data and the home component list for one tab as JSON in shared preferences, each
 * stamped with an expiry 24 hours ahead. The getters parse that JSON back and return the stored
 * list only while it has not expired, otherwise null. A single key holds the component cache, so
 * caching another tab replaces it, and the getter also checks the tab number. Any exception is
 * printed and swallowed, so writes fail silently and reads return null.
 */
package com.pelsavia.app.services.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelsavia.app.api.output.CacheHomeComponentListOutput;
import com.pelsavia.app.api.output.CacheHomeListOutput;
import com.pelsavia.app.api.output.HomeComponentOutput;
import com.pelsavia.app.api.output.HomeTabListOutput;
import com.pelsavia.app.base.util.SPUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HomeDataCacheManager {

    public static void cacheHomeList(List<HomeTabListOutput> homeTabListOutputs) {
        try {
            CacheHomeListOutput cacheHomeListOutput = new CacheHomeListOutput();
            // 24 * 60 * 60 * 1000 = 86,400,000 ms, which is one day.
            cacheHomeListOutput.setValidTime(System.currentTimeMillis() + 24 * 60 * 60 * 1000);
            cacheHomeListOutput.setHomeTabListOutputs(homeTabListOutputs);
            SPUtils.getInstance().put("cacheHomeList", new Gson().toJson(cacheHomeListOutput));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static List<HomeTabListOutput> getHomeListCache() {
        try {
            String cache = SPUtils.getInstance().getString("cacheHomeList");
            if (!TextUtils.isEmpty(cache)) {
                // Malformed JSON throws inside this try, so the method falls through to return
                // null.
                CacheHomeListOutput cacheListOutput = new Gson().fromJson(cache, CacheHomeListOutput.class);
                if (cacheListOutput != null && System.currentTimeMillis() < cacheListOutput.getValidTime()) {
                    return cacheListOutput.getHomeTabListOutputs();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void cacheHomeComponentList(List<HomeComponentOutput> homeComponentOutputs, int
            tabNum) {
        try {
            CacheHomeComponentListOutput cacheHomeComponentListOutput = new CacheHomeComponentListOutput();
            cacheHomeComponentListOutput.setId(tabNum);
            cacheHomeComponentListOutput.setValidTime(System.currentTimeMillis() + 24 * 60 * 60 * 1000);
            // Filtering works on a copy, so the caller's list keeps its componentId 3 entries.
            // Null elements are kept, and a null argument throws here, so nothing is stored.
            List<HomeComponentOutput> componentOutputs = new ArrayList<>(homeComponentOutputs);
            Iterator<HomeComponentOutput> iterator = componentOutputs.iterator();
            //componentId为3的组件不缓存
            while (iterator.hasNext()) {
                HomeComponentOutput componentOutput = iterator.next();
                if (componentOutput != null && componentOutput.getComponentId() == 3) {
                    iterator.remove();
                }
            }
            cacheHomeComponentListOutput.setHomeComponentOutputs(componentOutputs);
            SPUtils.getInstance().put("cacheHomeComponent", new Gson().toJson(cacheHomeComponentListOutput));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List<HomeComponentOutput> getHomeComponentListCache(int tabNum) {
        try {
            String cache = SPUtils.getInstance().getString("cacheHomeComponent");
            if (!TextUtils.isEmpty(cache)) {
                CacheHomeComponentListOutput cacheHomeComponentListOutput = new Gson().fromJson(cache,
                        CacheHomeComponentListOutput.class);
                // Any of these three conditions failing (nothing parsed, the entry expired, or a
                // different tab was cached last) yields null, so callers must treat null as a
                // cache miss.
                if (cacheHomeComponentListOutput != null && System.currentTimeMillis() < cacheHomeComponentListOutput.getValidTime() && tabNum == cacheHomeComponentListOutput.getId()) {
                    return cacheHomeComponentListOutput.getHomeComponentOutputs();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}

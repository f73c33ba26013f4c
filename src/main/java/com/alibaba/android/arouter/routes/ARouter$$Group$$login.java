/*
 * Adds seven activity routes of the "login" group to a route map. Each key is "/login/" plus the
 * activity's simple class name and maps to a RouteMeta for that class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelsavia.app.login.ui.activity.EmailLoginActivity;
import com.pelsavia.app.login.ui.activity.ForgetPasswordActivity;
import com.pelsavia.app.login.ui.activity.LoginActivity;
import com.pelsavia.app.login.ui.activity.PhoneLoginActivity;
import com.pelsavia.app.login.ui.activity.PhoneVerificationActivity;
import com.pelsavia.app.login.ui.activity.PrivacyActivity;
import com.pelsavia.app.login.ui.activity.RegisterActivity;

import java.util.Map;

/**
 * The class holds no state. Each call of loadInto builds seven RouteMeta values and puts them into
 * the given map.
 */
public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // If loadInto receives a null map, this first put throws a NullPointerException before any
    // route is added.
    atlas.put("/login/EmailLoginActivity", RouteMeta.build(RouteType.ACTIVITY, EmailLoginActivity.class, "/login/emailloginactivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/ForgetPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, ForgetPasswordActivity.class, "/login/forgetpasswordactivity", "login", null, -1, Integer.MIN_VALUE));
    // LoginActivity, PhoneLoginActivity and EmailLoginActivity are three different keys. Lookup is
    // exact, so "/login/loginactivity" in lower case would not find this entry in the map.
    atlas.put("/login/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/loginactivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/PhoneLoginActivity", RouteMeta.build(RouteType.ACTIVITY, PhoneLoginActivity.class, "/login/phoneloginactivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/PhoneVerificationActivity", RouteMeta.build(RouteType.ACTIVITY, PhoneVerificationActivity.class, "/login/phoneverificationactivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/PrivacyActivity", RouteMeta.build(RouteType.ACTIVITY, PrivacyActivity.class, "/login/privacyactivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/RegisterActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/login/registeractivity", "login", null, -1, Integer.MIN_VALUE));
  }
}

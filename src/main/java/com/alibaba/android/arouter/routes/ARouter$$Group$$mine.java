/*
 * Registers the 30 activity routes of the "mine" group in the router's shared route map. When a
 * path whose first segment is "mine" is first needed, the router creates this class and calls
 * loadInto. That call puts one RouteMeta per path, each tying a mixed-case key to an activity
 * class. Every entry carries group "mine", no declared parameter types, and the same priority and
 * extra values, so the entries differ only in key, stored path and target. The class holds no
 * state; its only effect is filling the map it is handed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelsavia.app.mine.ui.activity.AboutPelsaviaActivity;
import com.pelsavia.app.mine.ui.activity.AccountInfoActivity;
import com.pelsavia.app.mine.ui.activity.AffiliateFaqActivity;
import com.pelsavia.app.mine.ui.activity.AffiliateProgramActivity;
import com.pelsavia.app.mine.ui.activity.CountryActivity;
import com.pelsavia.app.mine.ui.activity.CountrySideBarActivity;
import com.pelsavia.app.mine.ui.activity.DeleteAccountActivity;
import com.pelsavia.app.mine.ui.activity.DeleteAccountCodeActivity;
import com.pelsavia.app.mine.ui.activity.DeleteAccountDesActivity;
import com.pelsavia.app.mine.ui.activity.DeleteAccountSuccessActivity;
import com.pelsavia.app.mine.ui.activity.LanguageActivity;
import com.pelsavia.app.mine.ui.activity.MineAddressActivity;
import com.pelsavia.app.mine.ui.activity.MineCouponActivity;
import com.pelsavia.app.mine.ui.activity.MineProfileActivity;
import com.pelsavia.app.mine.ui.activity.MineSimpleAddressActivity;
import com.pelsavia.app.mine.ui.activity.MineWishListActivity;
import com.pelsavia.app.mine.ui.activity.NewAddAddressActivity;
import com.pelsavia.app.mine.ui.activity.NewVersionAddAddressActivity;
import com.pelsavia.app.mine.ui.activity.PasswordActivity;
import com.pelsavia.app.mine.ui.activity.RecentlyViewActivity;
import com.pelsavia.app.mine.ui.activity.ReferEarnActivity;
import com.pelsavia.app.mine.ui.activity.ReferFriendsActivity;
import com.pelsavia.app.mine.ui.activity.ReferRanksActivity;
import com.pelsavia.app.mine.ui.activity.ReferRewardsDetailActivity;
import com.pelsavia.app.mine.ui.activity.RulesActivity;
import com.pelsavia.app.mine.ui.activity.SelectCountryActivity;
import com.pelsavia.app.mine.ui.activity.SelectCurrencyActivity;
import com.pelsavia.app.mine.ui.activity.SelectLanguageActivity;
import com.pelsavia.app.mine.ui.activity.SettingActivity;
import com.pelsavia.app.mine.ui.activity.UserGenderActivity;

import java.util.Map;

/**
 * Has only the default no-argument constructor, so the router can create it from its class object,
 * the way the cart root table in this document lists the pay group's class.
 */
public class ARouter$$Group$$mine implements IRouteGroup {
  /**
   * Only adds entries and never clears or reads atlas, so whatever other groups already put there
   * stays. Because every key starts with "/mine/", these puts cannot overwrite another group's
   * keys unless that group uses the same prefix. Calling it twice replaces each entry with a new
   * one holding the same fields, so the map keeps the same 30 keys.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteMeta.build takes the type, target class, stored path, group, parameter-type map,
    // priority and extra, in that order. The stored path is the lowercase form of the key, so
    // "/mine/AboutPelsaviaActivity" is kept as "/mine/aboutvoghionactivity", but lookup still goes
    // by the key. The null map means no parameter types are declared. Priority -1 and extra
    // Integer.MIN_VALUE are the same on every line here.
    atlas.put("/mine/AboutPelsaviaActivity", RouteMeta.build(RouteType.ACTIVITY, AboutPelsaviaActivity.class, "/mine/aboutvoghionactivity", "mine", null, -1, Integer.MIN_VALUE));
    // Example of the pattern: key "/mine/AccountInfoActivity" yields stored path
    // "/mine/accountinfoactivity", the key lowercased letter by letter. The group is "mine", which
    // matches the key's first segment.
    atlas.put("/mine/AccountInfoActivity", RouteMeta.build(RouteType.ACTIVITY, AccountInfoActivity.class, "/mine/accountinfoactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/AffiliateFaqActivity", RouteMeta.build(RouteType.ACTIVITY, AffiliateFaqActivity.class, "/mine/affiliatefaqactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/AffiliateProgramActivity", RouteMeta.build(RouteType.ACTIVITY, AffiliateProgramActivity.class, "/mine/affiliateprogramactivity", "mine", null, -1, Integer.MIN_VALUE));
    // "/mine/CountryActivity", "/mine/CountrySideBarActivity" and "/mine/SelectCountryActivity"
    // are three distinct keys with three distinct targets; navigating to one never resolves to
    // another.
    atlas.put("/mine/CountryActivity", RouteMeta.build(RouteType.ACTIVITY, CountryActivity.class, "/mine/countryactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/CountrySideBarActivity", RouteMeta.build(RouteType.ACTIVITY, CountrySideBarActivity.class, "/mine/countrysidebaractivity", "mine", null, -1, Integer.MIN_VALUE));
    // The four delete-account routes are independent entries. Nothing here makes one screen open
    // before another, so any step of that flow can be reached directly by its key.
    atlas.put("/mine/DeleteAccountActivity", RouteMeta.build(RouteType.ACTIVITY, DeleteAccountActivity.class, "/mine/deleteaccountactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/DeleteAccountCodeActivity", RouteMeta.build(RouteType.ACTIVITY, DeleteAccountCodeActivity.class, "/mine/deleteaccountcodeactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/DeleteAccountDesActivity", RouteMeta.build(RouteType.ACTIVITY, DeleteAccountDesActivity.class, "/mine/deleteaccountdesactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/DeleteAccountSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, DeleteAccountSuccessActivity.class, "/mine/deleteaccountsuccessactivity", "mine", null, -1, Integer.MIN_VALUE));
    // "/mine/LanguageActivity" and "/mine/SelectLanguageActivity" are separate routes to separate
    // classes, so removing one leaves the other reachable.
    atlas.put("/mine/LanguageActivity", RouteMeta.build(RouteType.ACTIVITY, LanguageActivity.class, "/mine/languageactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/MineAddressActivity", RouteMeta.build(RouteType.ACTIVITY, MineAddressActivity.class, "/mine/mineaddressactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/MineCouponActivity", RouteMeta.build(RouteType.ACTIVITY, MineCouponActivity.class, "/mine/minecouponactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/MineProfileActivity", RouteMeta.build(RouteType.ACTIVITY, MineProfileActivity.class, "/mine/mineprofileactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/MineSimpleAddressActivity", RouteMeta.build(RouteType.ACTIVITY, MineSimpleAddressActivity.class, "/mine/minesimpleaddressactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/MineWishListActivity", RouteMeta.build(RouteType.ACTIVITY, MineWishListActivity.class, "/mine/minewishlistactivity", "mine", null, -1, Integer.MIN_VALUE));
    // A new route needs a key not already used here. Map.put replaces the value of an existing
    // key, so reusing "/mine/NewAddAddressActivity" for another class would silently drop this
    // target.
    atlas.put("/mine/NewAddAddressActivity", RouteMeta.build(RouteType.ACTIVITY, NewAddAddressActivity.class, "/mine/newaddaddressactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/NewVersionAddAddressActivity", RouteMeta.build(RouteType.ACTIVITY, NewVersionAddAddressActivity.class, "/mine/newversionaddaddressactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/PasswordActivity", RouteMeta.build(RouteType.ACTIVITY, PasswordActivity.class, "/mine/passwordactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/RecentlyViewActivity", RouteMeta.build(RouteType.ACTIVITY, RecentlyViewActivity.class, "/mine/recentlyviewactivity", "mine", null, -1, Integer.MIN_VALUE));
    // The four "/mine/Refer..." keys share a prefix only by name; each is matched as a whole
    // string and leads to its own class.
    atlas.put("/mine/ReferEarnActivity", RouteMeta.build(RouteType.ACTIVITY, ReferEarnActivity.class, "/mine/referearnactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/ReferFriendsActivity", RouteMeta.build(RouteType.ACTIVITY, ReferFriendsActivity.class, "/mine/referfriendsactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/ReferRanksActivity", RouteMeta.build(RouteType.ACTIVITY, ReferRanksActivity.class, "/mine/referranksactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/ReferRewardsDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ReferRewardsDetailActivity.class, "/mine/referrewardsdetailactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/RulesActivity", RouteMeta.build(RouteType.ACTIVITY, RulesActivity.class, "/mine/rulesactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/SelectCountryActivity", RouteMeta.build(RouteType.ACTIVITY, SelectCountryActivity.class, "/mine/selectcountryactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/SelectCurrencyActivity", RouteMeta.build(RouteType.ACTIVITY, SelectCurrencyActivity.class, "/mine/selectcurrencyactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/SelectLanguageActivity", RouteMeta.build(RouteType.ACTIVITY, SelectLanguageActivity.class, "/mine/selectlanguageactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/mine/settingactivity", "mine", null, -1, Integer.MIN_VALUE));
    // Last of the 30 puts; their order has no effect because no key appears twice.
    atlas.put("/mine/UserGenderActivity", RouteMeta.build(RouteType.ACTIVITY, UserGenderActivity.class, "/mine/usergenderactivity", "mine", null, -1, Integer.MIN_VALUE));
  }
}

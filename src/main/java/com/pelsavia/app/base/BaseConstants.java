/*
 * Shared constants: string keys under which values are saved in and read from SPUtils storage,
 * grouped into general keys, the nested Key and UserKey groups, and PlaceType address-component
 * type strings. App writes CAMPAIGN_KEY, MEDIA_SOURCE_KEY, AF_CHANNEL_KEY, AF_ADSET_KEY,
 * INSTALL_TIME, IS_RETARGETING and VG_UNION_KEY from attribution callbacks, and reads COUTRY_KEY
 * and USER_DEVICE_CODE. Most members are final, but IS_ANALYSE and EU_VERSION are mutable statics
 * that any class can change at runtime.
 */
package com.pelsavia.app.base;

public class BaseConstants {

  /**
   * Each key's string value names data already saved on devices; changing a value makes earlier
   * saved data unreachable under the new key.
   */
  public static final String INSTALL_TIME = "installTime";
  public static final String FIRST_OPEN_APP_ANALYSE = "first_open_app_analyse";
  public static final String FIRST_OPEN_APP_ACTIVE = "first_open_app_active";
  public static final String CAMPAIGN_KEY = "campaignKey";
  public static final String AF_CHANNEL_KEY = "afChannelKey";
  public static final String MEDIA_SOURCE_KEY = "mediaSourceKey";//facebook/instar等媒体渠道
  public static final String AF_ADSET_KEY = "afAdsetKey";
  /**
   * Written by both the deep-link and the conversion listeners in App, so the later of the two
   * callbacks decides the stored value.
   */
  public static final String VG_UNION_KEY = "vgUnion";
  public static final String IS_RETARGETING = "isRetargeting";
  public static final String FIRST_SHOW_SEARCH_TIP = "firstShowSearchTips";
  /**
   * Not final, so it acts as a process-wide switch that any code can flip; it resets to true on
   * each process start.
   */
  public static boolean IS_ANALYSE = true;
  public static final String FIRST_INSTALL_PRIVACY_DIALOG_TIP = "first_install_privacy_dialog_tip";//第一次登录请求隐私权限，只需要提示一次即可
  public static final String FIRST_INSTALL_DIALOG_TIP = "first_install_dialog_tip";//第一次登录请求网络、地址等信息，只需要提示一次即可
  public static final String FRAGMENTATION_STATE_SAVE_IS_HIDDEN = "fragmentation_state_save_status";
  public static final String CURRENT_ENVIRONMENT = "current_environment";//当前环境
  public static final String IS_SWITCH_ENVIRONMENT = "is_switch_environment";//是否切换环境

  /** 公共路径 */
  public static final String PUBLIC = "pelsavia";
  /**
   * Only the folder name is kept here; SAVE_DIR below is the full slash-wrapped path built from
   * PUBLIC.
   */
  public static final String CACHE_PATH_NAME = "my_cache";
  /**
   * Evaluates to "/pelsavia/", built from PUBLIC.
   */
  public static final String SAVE_DIR = "/" + PUBLIC + "/";

  /**
   * Not final, so it can be overwritten at runtime; the trailing comment gives its allowed values,
   * 0 and 1.
   */
  public static int EU_VERSION = 1;//欧盟隐私政策显示状态(0:隐藏,1:显示)

  /**
   * Storage keys for cached content and configuration, separate from the per-user keys in UserKey.
   */
  public static class Key{
    /**
     * App.getCountryData falls back to the value stored under this key when its in-memory country
     * is empty.
     */
    public static final String COUTRY_KEY = "countryKey";
    public static final String HOME_BOTTOM_TAB_KEY = "homeBottomTabKey";
    public static final String TOUCH_POINT_KEY = "touchPointKey";
    public static final String ADVERTISE_KEY = "advertiseKey";
    public static final String HOT_WORD_KEY = "HOT_WORD_KEY";
    public static final String HOME_LOCATION_GRANT = "home_location_grant";//首页定位权限添加状态
    public static final String CATEGORY_DATA_KEY = "CATEGORY_DATA_KEY";
    public static final String INDEX_TAG_LIST_KEY = "INDEX_TAG_LIST_KEY";
    public static final String H5_COMMON_ROUTE_PARAMS = "h5_common_route_params";
    /**
     * A separate key from COUTRY_KEY, so values stored under the two keys are kept apart.
     */
    public static final String FEED_COUNTRY_KEY = "feedCountryKey";

    public static final String CACHE_HOME_LIST = "cacheHomeList";//缓存首页数据
    public static final String CACHE_HOME_COMPONENT = "cacheHomeComponent";//缓存首页组件数据
    public static final String REPORT_LOAD_CONFIG = "report_load_config";//是否展示表单有礼订阅弹窗的配置项
    public static final String SATISFACTION_SURVEY_DATA = "satisfaction_survey_data";//满意度调研数据
    public static final String EU_COOKIE_DATA_CONFIG = "eu_cookie_data_config";//欧盟数据配置
    public static final String SUBSCRIBE_ID_LIST = "SUBSCRIBE_ID_LIST";//记录有礼订阅弹窗
    public static final String IS_CACHE_DATA = "isCacheData";
    public static final String ABTEST_DATA = "ab_test_data";//ABTEST相关存储
  }

  /**
   * Keys for per-user settings and profile values, plus the integer login-type codes at the end.
   */
  public static class UserKey{
    public static final String USER_LANGUAGE = "language";//用户选择的语言
    public static final String USER_LANGUAGE_NAME = "languageName";
    public static final String USER_SYSTEM_LANGUAGE = "systemLanguage";//系统的默认语言
    public static final String USER_COUNTRY = "country";//用户选择的国家
    public static final String USER_COUNTRY_NAME = "countryName";
    public static final String USER_SYSTEM_COUNTRY = "systemCountry";//系统的默认国家
    //币种相关
    public static final String USER_CURRENCY = "currency";//用户选择的币种
    public static final String USER_CURRENCY_NAME = "currencyName";
    public static final String USER_CURRENCY_SYMBOL = "currencySymbol";
    public static final String USER_PRICE_DECIMAL = "userPriceDecimal";//小数点的位数
    public static final String USER_PRICE_GROUP = "userPriceGroup";//整数3个为一组，是否需要逗号分隔
    public static final String USER_PRICE_BEFORE = "userPriceBefore";//价格要拼接符号在快递的前面还是后面
    public static final String USER_PRICE_CURRENCY = "userPriceCurrency";//汇率
    //用户属性
    public static final String USER_ID = "userId";
    public static final String USER_NAME = "userName";
    public static final String USER_TOKEN = "userToken";
    public static final String USER_GENDER = "userGender";//性别
    public static final String USER_ACCESS_TOKEN = "accessToken";
    /**
     * App reads the device code under this key both when asking the device helper for a uid and
     * when filling deviceCode in deep-link events.
     */
    public static final String USER_DEVICE_CODE = "newDeviceCode2";
    public static final String USER_LOGIN_NAME = "loginName";//用户登录之后拿到的邮箱（谷歌登陆）
    public static final  String USER_LOGIN_TYPE = "userLoginType";
    public static final String USER_IS_FIRST_IN_APP = "isNewFirstInApp";
    public static final String USER_NOTIFICATION_TIME = "userNotificationTime";//弹出通知权限的次数
    public static final String USER_SETTING_TIME = "userSettingTime";//进入系统设置页面的次数
    public static final String USER_SELECT_COUNTRY_INFO = "userSelectCountryInfo";
    public static final String USER_ALREADY_AUTO_SWITCH_TO_US = "userAlreadyAutoSwitchToUS";
    //判断是否登录
    public static final  String USER_IS_LOGIN = "isLogin";

    public static final String USER_CLIENT_INFO = "clientInfo";

    /**
     * The login-type codes are the distinct integers 1 to 3, unlike the string keys above.
     */
    public static final int EMAIL_LOGIN = 1;//邮箱登陆
    public static final int GOOGLE_LOGIN = 2;//谷歌登陆
    public static final int FACEBOOK_LOGIN = 3;//FaceBook登陆
  }

  /**
   * Address-component type strings, held as constants so callers compare against one shared
   * spelling.
   */
  public static class PlaceType{

    public final static String STREET_ADDRESS = "street_address";
    public final static String ROUTE = "route";

    public final static String SUB_LOCALITY = "sublocality";

    public final static String LOCALITY = "locality";

    public final static String POSTAL_CODE = "postal_code";

    public final static String POSTAL_TOWN = "postal_town";

    public final static String LEVEL_1 = "administrative_area_level_1";

    public final static String LEVEL_2 = "administrative_area_level_2";

  }
}

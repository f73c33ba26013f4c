/*
 * Holds the app's shared constant values: key strings under which values are passed between pages,
 * numeric and string type or state codes, request codes, a currency code and an email pattern.
 * Every member is a static field inside a nested static class that groups it by feature, so
 * callers read Constants.Group.NAME without creating objects. No method is declared, so nothing
 * here runs or keeps state at run time. Several groups reuse the same numbers or the same key
 * text, so a value means something only together with the group it was checked against.
 */
package com.pelsavia.app.services;

/**
 * Not final, and it has the implicit public constructor, but nothing in it needs an instance
 * because every field is static.
 */
public class Constants {
    // 币种
    /*页面间传输特定字符串常量*/
    public static final String CURRENCY = "EUR";
    /**
     * Local part: one or more runs of letters or digits, each optionally followed by one
     * separator, then a closing letter or digit, so at least two characters are needed and a
     * single letter before the @ fails. The bracket class holds only underscore, vertical bar and
     * dot, because the '|-|' inside it is a range from '|' to '|' and adds no hyphen. Domain:
     * labels of letters or digits with at most one hyphen-joined part, each ending in a dot, then
     * two or more letters; a label ab-cd matches, ab-cd-ef does not.
     */
    public static final String REGEX_EMAIL = "^([a-z0-9A-Z]+[_|-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
    /**
     * Held as the text "2", not a number, so a goods type is matched with equals against this
     * string.
     */
    public static final String SECKILL_GOODS_TYPE = "2";//秒杀商品类型

    /**
     * Each value is the field's own name spelled the same way, so a type read from a message is
     * matched with equals against these fields; case matters because String.equals is
     * case-sensitive.
     */
    public static class MessageType {
        public static final String MULTIMEDIA_PICTURE_MESSAGE = "MULTIMEDIA_PICTURE_MESSAGE";
        public static final String MULTIMEDIA_VIDEO_MESSAGES = "MULTIMEDIA_VIDEO_MESSAGES";
        public static final String MULTIMEDIA_FILE_MESSAGES = "MULTIMEDIA_FILE_MESSAGES";
        public static final String NORMAL_TEXT = "NORMAL_TEXT";
        public static final String SYSTEM_NOTIFICATIONS_EVALUATION_INVITATION = "SYSTEM_NOTIFICATIONS_EVALUATION_INVITATION";
        public static final String  SYSTEM_NOTIFICATIONS_ANNOUNCEMENT_MESSAGES = "SYSTEM_NOTIFICATIONS_ANNOUNCEMENT_MESSAGES";
        public static final String SYSTEM_NOTIFICATIONS_CUSTOMER_IDENTIFICATION = "SYSTEM_NOTIFICATIONS_CUSTOMER_IDENTIFICATION";
        public static final String SYSTEM_NOTIFICATIONS_CUSTOMER_IDENTIFICATION_CLOSE = "SYSTEM_NOTIFICATIONS_CUSTOMER_IDENTIFICATION_CLOSE";
        public static final String QUICK_REPLY_MESSAGES = "QUICK_REPLY_MESSAGES";
        public static final String CARD_USER_POINTS_INFO = "CARD_USER_POINTS_INFO";
        public static final String CARD_GOODS_DETAIL = "CARD_GOODS_DETAIL";
        public static final String CARD_ORDER_DETAIL = "CARD_ORDER_DETAIL";
        public static final String CARD_GOODS_GUIDE_BOOK = "CARD_GOODS_GUIDE_BOOK";
    }

    /**
     * Kept apart from MessageType, with the same rule that each value repeats the field name.
     */
    public static class SystemMessageType {
        public static final String PROMPT_CIVILIZED_SPEECH = "PROMPT_CIVILIZED_SPEECH";
        public static final String PUNISHMENT = "PUNISHMENT";
    }

    /**
     * The six tab positions run 0 to 5 with no gaps, MAIN_NEW being the last; the String fields
     * are keys and the long fields are timing values, neither of which are positions.
     */
    public static class MainTab {
        public static final int MAIN_HOME_TAB = 0;
        public static final int MAIN_CATEGORY_TAB = 1;
        public static final int MAIN_CART_TAB = 2;
        public static final int MAIN_ME_TAB = 3;
        public static final int MAIN_FEED_TAB = 4;
        public static final int MAIN_NEW = 5;//New
        public static final String MAIN_SKIP_KEY = "mainSkip";
        public static final String MAIN_SHOW_INDEX = "mainShowIndex";
        public static final String MAIN_ROUTE_DATA = "mainRouteData";
        public static final long SEVEN_IMAGE_TIME = 4000;
        public static final long START_AUTO_PLAY_TIME = 5000;
        /**
         * One less than START_AUTO_PLAY_TIME (5000 - 1 = 4999) and 999 more than SEVEN_IMAGE_TIME.
         */
        public static final long MAIN_GET_NOTICE = 4999;
    }

    public static class Home {
        /**
         * The stored key text is "shoNotify", which differs from the field name, so readers must
         * go through this field rather than retype the word.
         */
        public static final String SHOW_NOTIFY_KEY = "shoNotify";
        public static final String HOME_PAGE_INDEX = "home_page_index";
        public static final String HOME_CHILD_PAGE_INDEX = "home_child_page_index";
        //首页派参加上组件位置
        public static final String HOME_COMPONENT_INDEX = "home_component_index";
        //首页派参跳转类型
        public static final String HOME_JUMP_TYPE = "home_jump_type";
        //首页二级页面子组件
        public static final String HOME_CHILD_GOODS_LABEL = "home_child_goods_label";
        //首页来源
        public static final String HOME_SOURCE = "home_source";
        public static final String HOME_LABEL_VALUE = "home_label_value";
        //首页二级页面Tab详情
        public static final String HOME_INDEX_INFO = "home_index_info";
        //new in 类目
        public static final String HOME_NEW_IN_CATEGORY = "home_new_in_category";
        public static final String HOME_NEW_IN_CHILD_TITLE = "home_new_in_child_title";
        public static final String HOME_GOODS_CARD = "HOME_GOODS_CARD";

        public static final String HOME_FRAGMENT_POSITION_KEY = "HOME_FRAGMENT_POSITION_KEY";
        /**
         * Uses underscores, while Recommend.FRONT_CATEGORY_ID is "frontCategoryId"; the two keys
         * are different strings, so a value stored under one is not found under the other.
         */
        public static final String HOME_FRONT_CATEGORY_ID = "front_category_id";
        public static final String HOME_PAGE_ID = "home_page_id";
        public static final String HOME_INFLUENCER_ID = "influencer_id";//网红id
        public static final String HOME_TREND_ID = "trend_id";
        //combos type
        public static final String HOME_COMBOS_STYLE = "combos_style";
        public static final String HOME_COMBOS_ID = "combos_id";
        public static final String HOME_FRAGMENT_TYPE_KEY = "HOME_FRAGMENT_TYPE_KEY";
        public static final String HOME_FRAGMENT_DATA_KEY = "HOME_FRAGMENT_DATA_KEY";

        public static final String HOME_FRAGMENT_VALUE_KEY = "HOME_FRAGMENT_VALUE_KEY";
        public static final String HOME_CATEGORY_NAME_KEY = "HOME_CATEGORY_NAME_KEY";

        /**
         * Same text as Recommend.CATEGORY_ID and Category.CATEGORY_ID, so all three name one key;
         * Shop.CATEGORY_ID is "category_id" and is a separate key.
         */
        public static final String NEW_COMMON_CATEGORY_ID = "categoryId";
        public static final String HOME_START_TIME = "start_time";

        public static final String NEW_SPECIAL_VALUE_KEY = "NEW_SPECIAL_VALUE_KEY";//NEW SPECIAL VALUE_KEY
        public static final String NEW_SPECIAL_TYPE_KEY = "NEW_SPECIAL_TYPE_KEY";//NEW SPECIAL TYPE_KEY
        public static final String NEW_SPECIAL_ACTIVITY_ID = "newActivityId";//NEW SPECIAL ACTIVITY_ID
        /**
         * Differs from SchemeParam.QUERY_PARAMETER_MAP ("queryParameterMap"); the two do not reach
         * each other's value.
         */
        public static final String SCHEME_PARAMETER_MAP = "SCHEME_PARAMETER_MAP";

    }


    public static class Recommend {
        /**
         * Keys come first; the list-type codes below are strings "1" to "6", matched by text
         * rather than numerically.
         */
        public static final String FRONT_CATEGORY_ID = "frontCategoryId";
        public static final String CATEGORY_ID = "categoryId";
        /**
         * The key text is plural ("tagIds") although the field name is singular.
         */
        public static final String TAG_ID = "tagIds";//专辑id
        public static final String GOODS_IDS = "goodsIds";//商品列表
        public static final String COMBOS_ID = "combosId";
        public static final String TYPE = "type";
        public static final String PARENT_CLASS = "parentClass";
        /**
         * Same text as Order.GOODS_ID; ReviewsParam.GOODS_ID uses "goods_id" and is a different
         * key.
         */
        public static final String GOODS_ID = "goodsId";
        //推荐列表类型：1:购物车页为空,底部推荐列表 2:我的页面为空,底部推荐列表 3:商品详情页,底部推荐列表,4:支付页,底部推荐列表,5:订单列表,底部推荐列表, 6:商品详情页新版推荐
        public static final String CART_RECOMMEND = "1";
        public static final String MINE_RECOMMEND = "2";
        public static final String GD_RECOMMEND = "3";
        public static final String PAY_RECOMMEND = "4";
        public static final String ORDER_RECOMMEND = "5";
        public static final String GD_RECOMMEND_NEW = "6";
    }

    public static class Zoomies {
        public static final String  ROOM_INFO = "ROOM_INFO";
        public static final String  PAGE_FROM_ME = "PAGE_FROM_ME";//从我的页面进入主播列表
        public static final String  PAGE_FROM_HOME = "PAGE_FROM_HOME";//从首页新窗口进入主播列表
        public static final String  PAGE_SOURCE = "PAGE_SOURCE";
        public static final int MESSAGE_CODE_20024 = 20024; // 20024 踢人或房间关闭
    }

    public static class Mine {
        /**
         * These two repeat Payment.ORIGIN_TYPE_APP and Payment.PAYMENT_PAYPAL with identical text,
         * so either copy compares equal to the other.
         */
        public static final String ORIGIN_TYPE_APP = "app";
        public static final String PAYMENT_PAYPAL = "paypal";

        /**
         * Entry types run 1 to 9, then jump to 12, 13 and 14; 10 and 11 are not assigned in this
         * group.
         */
        public static final int LOGIN_TYPE = 1;
        public static final int COUPONS_TYPE = 2;
        public static final int WISH_LIST_TYPE = 3;
        public static final int ORDER_TYPE = 4;
        public static final int RECENTLY_VIEWED_TYPE = 5;
        public static final int SELF_SERVICE_TYPE = 6;
        public static final int FAQ_TYPE = 7;
        public static final int SETTINGS_TYPE = 8;
        public static final int GET_COUPON_TYPE = 9;
        public static final int MINE_ADDRESS = 12;
        public static final int MINE_COUNTRY = 13;
        public static final int MINE_LANGUAGE = 14;

        public static final String DELETE_CODE = "deleteCode";
        /**
         * The field name mixes case at its end; the key text is "deleteEmail".
         */
        public static final String DELETE_EMAIl = "deleteEmail";
        public static final String DELETE_COPY_WRITING = "deleteCopyWriting";
    }

    public static class LoginStatus {
        public static final int LOGIN_IN = 1;//登录进入
        public static final int SIGN_UP = 2;//注册进入s
        public static final String USER_NAME_KEY = "userName";
        public static final String SKIP_PATH_TYPE = "skipPath";//跳转页面key
        public static final String SKIP_ORIGIN_PATH = "originRouteUrl";//首页特殊处理跳转页面key
        public static final String IS_NEED_REFRESH_AFTER_LOGIN = "isNeedRefreshAfterLogin";//登录后是否刷新可用于首页刷新
        /**
         * Same text as ActivityManagerKey.EMAIL_KEY, so both groups read and write one key.
         */
        public static final String EMAIL = "email";
        public static final String PHONE_CODE = "phoneCode";

        public static final String IS_LOGIN = "isLogin";
        public static final String USER_TYPE = "userType";
        public static final String PRIVACY_TYPE = "privacyType";//隐私贝协议

        /**
         * LOGIN_IN and SIGN_UP (1, 2) and SKIP_MAIN to SKIP_POPUP (1 to 4) share numbers, so 1
         * means login entry or jump to the main page only by which set it is compared against.
         */
        public static final int SKIP_MAIN = 1;//跳转首页
        public static final int SKIP_SOURCE = 2;//跳转原来页面
        public static final int SKIP_MINE = 3;//跳转Mine页面
        public static final int SKIP_POPUP = 4;//弹框打开的
    }

public static class ActivityManagerKey {
    /**
     * Plain lowercase or camel-case keys; NAME_KEY, EMAIL_KEY and PHONE_KEY hold contact fields,
     * the REFER_FRIENDS ones hold referral values.
     */
    public static final String NAME_KEY = "name";
    public static final String EMAIL_KEY = "email";
    public static final String PHONE_KEY = "phone";
    public static final String REFER_FRIENDS_PATH = "referPath";
    public static final String REFER_FRIENDS_CODE = "referCode";
    public static final String REFER_FRIENDS_INVITE_CODE = "inviteCode";
    public static final String REFER_FRIENDS_LOGIN = "referLogin";
    public static final String ANNOUNCEMENT_OUTPUT_KEY = "announcementOutput";
    public static final String REFER_FRIENDS_OVERDUE = "overdue";

}
public static class Address {
    public static final String ADDRESS_FROM_SOURCE = "fromSource";
    public static final String ADDRESS_TYPE = "addressType";
    /**
     * Source codes run 1 to 13, one number for each entry point, with no gaps or repeats inside
     * this run.
     */
    public static final int ADDRESS_SOURCE_GOODS_DETAIL = 1;
    public static final int ADDRESS_SOURCE_ME_DIALOG = 2;
    public static final int ADDRESS_SOURCE_ME_ENTRY = 3;
    public static final int ADDRESS_SOURCE_SETTLE_ACCOUNT = 4;
    public static final int ADDRESS_SOURCE_TO_SETTLE = 5;
    public static final int ADDRESS_SOURCE_OC_ADD = 6;
    public static final int ADDRESS_SOURCE_OC_INVALID_EDIT = 7;
    public static final int ADDRESS_SOURCE_OC_VALID_EDIT = 8;
    public static final int ADDRESS_SOURCE_PAY_SUCCESS = 9;
    public static final int ADDRESS_SOURCE_OD_EDIT = 10;
    public static final int ADDRESS_SOURCE_ADDRESS_LIST_EDIT = 11;
    public static final int ADDRESS_SOURCE_SIMPLE_ADDRESS_LIST = 12;
    public static final int ADDRESS_SOURCE_BUY_NOW = 13;
    public static final String ADDRESS_ID = "addressId";
    public static final String ADDRESS_DEFAULT = "addressDefault";
    public static final String ADDRESS_TITLE = "addressTitle";
    public static final String ADDRESS_DATA = "addressData";
    public static final String GOOGLE_RECOMMEND = "googleRecommend";
    /**
     * These reuse 9 to 12, the same numbers as ADDRESS_SOURCE_PAY_SUCCESS through
     * ADDRESS_SOURCE_SIMPLE_ADDRESS_LIST, and MINE_PAGE_ADD_ADDRESS below (13) equals
     * ADDRESS_SOURCE_BUY_NOW; a bare number cannot tell these sets apart.
     */
    public static final int OD_UPDATE_ADDRESS = 9;
    public static final int SEND_BACK_UPDATE_ADDRESS = 10;
    public static final int SEND_BACK_ADD_ADDRESS = 11;
    public static final int GOODS_DETAIL_ADD_ADDRESS = 12;
    /**
     * Same text as WebKey.WEB_ORDER_ID and Order.SHOW_ORDER_ID, so all three name one stored
     * value.
     */
    public static final String SHOW_ORDER_ID = "showOrderId";
    public static final int MINE_PAGE_ADD_ADDRESS=13;
    //公用参数
    public static final String COUNTRY_CODE_DATA = "countryCode";
 //国家地址-选择 3
    public static final int COUNTRY_ADDRESS = 3;
    //State地址-选择 4
    public static final int STATE_ADDRESS = 4;


    //结算页地址没有时增加 5
    public static final int PAY_ADDRESS_EMPTY = 5;



    //支付-ie预定地址修改
    public static final int PAY_ADDRESS = 2;

    //货币-选择
    public static final int CURRENCY_SELECT = 7;

    //国家设置-选择
    public static final int COUNTRY_SETTING_SELECT = 8;

    /**
     * With PAY_ADDRESS, COUNTRY_ADDRESS, STATE_ADDRESS, PAY_ADDRESS_EMPTY, ADD_ADDRESS,
     * CURRENCY_SELECT and COUNTRY_SETTING_SELECT this set fills 1 to 8 once each; it also overlaps
     * the source codes, e.g. 3 is both COUNTRY_ADDRESS and ADDRESS_SOURCE_ME_ENTRY.
     */
    public static final int EDIT_ADDRESS = 1;
//种类2  3  4 5 6   1 地址编辑  7货币选择  8国家设置选择
    public static final int ADD_ADDRESS = 6;
}



    //登录
    public static class LoginPath {
        /**
         * A route path with a leading slash and two segments, unlike the bare key names in the
         * other groups.
         */
        public static final String LOGIN_PATH = "/login/LoginActivity";//登录页面跳转值
    }

    //标题或连接
    public static class WebKey {
        public static final String WEB_TITLE = "WEB_TITLE";
        public static final String WEB_GAVE_H5_PARAMS = "WEB_GAVE_H5_PARAMS";
        public static final String WEB_URL = "WEB_URL";
        /**
         * The field name says order id, but the key text is "showOrderId", shared with Address and
         * Order.
         */
        public static final String WEB_ORDER_ID = "showOrderId";
        public static final String WEB_PAY_TYPE = "payType";

    }

    //列表大分类
    public static class CategoryGoods {
        /**
         * Each value repeats its field name in uppercase.
         */
        public static final String CATEGORY_GOODS_NAME = "CATEGORY_GOODS_NAME";
        public static final String CATEGORY_GOODS_TYPE = "CATEGORY_GOODS_TYPE";
        public static final String CATEGORY_GOODS_VALUE = "CATEGORY_GOODS_VALUE";
    }

    public static class Coupon {
        public static final String COUPON_TYPE = "COUPON_TYPE";
    }


    //订单状态
    public static class OrderStatus {
        //等待付款
        public static final byte ORDER_WAITING_PAYMENT = 1;
        //取消
        public static final byte ORDER_CANCELED = 2;
        //等待发货
        public static final byte ORDER_WAITING_TO_SHIP = 3;
        //已发货
        public static final byte ORDER_SHIPPED = 4;
        //完成
        public static final byte ORDER_FINISHED = 5;
        //退货中
        public static final byte ORDER_RETURNING = 7;
        //处理中
        public static final byte ORDER_PROCESSING = 9;
        //退款完成
        public static final byte ORDER_REFUNDED = 11;
        //退款中
        public static final byte ORDER_REFUNDING = 12;
        //待确认
        public static final byte ORDER_SHIPPED_CHECK_LOGISTIC = 13;
        //待付款
        public static final byte ORDER_PENDING = 10;
        //评价完成
        public static final byte ORDER_EVALUATION_COMPLETE = 20;

    }

    //支付方式
    public static class Payment {
        /**
         * All payment method values are lowercase except PAYMENT_I_PAY_LINK, whose mixed case must
         * match exactly under String.equals.
         */
        public static final String PAYMENT_PAYPAL = "paypal";
        public static final String PAYMENT_I_PAY_LINK = "iPayLink";
        public static final String PAYMENT_STRIPE = "stripe";
        public static final String PAYMENT_COD = "cod";


        /**
         * Repeats Mine.ORIGIN_TYPE_APP, and PAYMENT_PAYPAL above repeats Mine.PAYMENT_PAYPAL.
         */
        public static final String ORIGIN_TYPE_APP = "app";
        public static final String PAYMENT_KLARNA = "klarna";
        public static final String PAYMENT_SILVRR = "silvrr";
        public static final String PAYMENT_OCEAN = "ocean";
        public static final String PAYMENT_PACYPAY = "pacypay";

    }

    //排序
    public static class OrderBy {
        //最新
        public static final String NEW_ARRIVALS = "5";
        /**
         * Sort codes are strings and not consecutive: 1, 2, 4, 5 and 8 are used, 3, 6 and 7 are
         * not.
         */
        public static final String PRICE_HIGH_TO_LOW = "2";
        public static final String PRICE_LOW_TO_HIGH = "1";
        public static final String SOLD_HIGH_TO_LOW = "4";
        public static final String SORT_DEFAULT = "8";
    }

    public static class Cashier {
        /**
         * No two of these six request codes are equal, and none equals the UploadVideo codes 2000
         * to 2004; 7777 and 7777777 share digits but are different numbers.
         */
        public static final int REQUEST_CODE = 6666;
        public static final int SILVRR_REQUEST_CODE = 11111;
        public static final int OCEAN_REQUEST_CODE = 9999;
        public static final int IPAYLINKS_REQUEST_CODE = 8888;
        public static final int PACY_PAY_REQUEST_CODE = 7777;
        public static final int DEFAULT_REQUEST_CODE = 7777777;

        public static final String PAYPAL_ORDER_ID = "paypal_order_id";
        public static final String PAYPAL_PAYER_ID = "paypal_payer_id";
        public static final String PAYPAL_PAYER_TYPE = "paypal_payer_type";
        public static final String IPAYLINKS_DATA = "ipaylinks_data";
        /**
         * The key text is "pacypal_data", spelled as shown.
         */
        public static final String PACYPAL_DATA = "pacypal_data";
    }

    public static class CheckGoodsStock {
        /**
         * Four consecutive codes, 1103006 to 1103009, held as strings, so they match only by exact
         * text, not by numeric value.
         */
        public static final String GOODS_NO = "1103006";
        public static final String GOODS_SKU_NO = "1103007";
        public static final String GOODS_SHELVES = "1103008";
        public static final String GOODS_SKU_NO_STACK = "1103009";
    }

    public static class Setting {
        public static final String PDF_URL = "pdf_url";
        public static final String TITLE = "title";
        public static final String CONTENT = "content";
        public static final String SETTING_JUMP = "settingJump";
        /**
         * These are key names; the currency code itself is the top-level CURRENCY.
         */
        public static final String CURRENCY_NAME="currencyName";
        public static final String LANGUAGE_NAME="languageName";
    }

    public static class Goods {
        //限时抢购
        public static final String NEW_SPECIAL_CATEGORY_KEY = "NEW_SPECIAL_CATEGORY_KEY";
        /**
         * Uppercase keys that repeat their field names.
         */
        public static final String NEW_SPECIAL_GOOD_LIST_KEY = "NEW_SPECIAL_GOOD_LIST_KEY";
        public static final String NEW_SPECIAL_COUNT_DOWN = "NEW_SPECIAL_COUNT_DOWN";
    }

    public static class OftenBought {
        //放入购物车的商品信息
        public static final String OFTEN_BOUGHT_CART_DATA = "OftenBoughtCartData";
        public static final String OFTEN_BOUGHT_CART_LIST = "OftenBoughtCartList";
        //已经购买的商品信息
        public static final String OFTEN_BOUGHT_DATA = "OftenBoughtData";
        //传递页面跳转路径
        public static final String OFTEN_FRAGMENT_PATH = "OftenFragmentPath";

    }

    public static class Tab {

        /**
         * Unlike every other field in this class, these four are static but not final, so an
         * assignment anywhere changes the key every later reader gets.
         */
        public static String SESSION_ID = "sessionId";//sessionId
        public static String REQUEST_ID = "requestId";//RequestId
        public static String STAGE_ID = "stageId";//会场商品列表
        public static String TAB_TYPE = "tab_type";//tab类型
    }
    public static class FeedVideo {
        public static final String FEED_VIDEO_ID = "FEED_VIDEO_ID";
    }

    public static class UploadVideo {



        public static final String EXTRA_UPLOAD_RESULT_ITEMS = "extra_upload_result_items";
        /**
         * Codes 2000 to 2004 each appear once; REQUEST_PRE_PAGE_CODE is declared first but holds
         * the highest value.
         */
        public static final int REQUEST_PRE_PAGE_CODE = 2004;
        public static final int SELECT_TAKE_PHOTO = 2000;
        public static final int SELECT_LOCAL_IMAGE = 2001;
        public static final int SELECT_LOCAL_VIDEO = 2002;
        public static final int UPLOAD_RESULT_CODE = 2003;
    }

    public static class TeamBuy {
        /**
         * Snake-case keys; USER_ID here is "user_id".
         */
        public static final String TEAM_BUY_ID = "team_buy_id";
        public static final String USER_ID = "user_id";
    }

    //通用跳转参数
    public static class SchemeParam{
        public static final String SCHEME_PATH = "scheme_path";
        /**
         * Not the same text as Home.SCHEME_PARAMETER_MAP, so the two keys hold separate values.
         */
        public static final String QUERY_PARAMETER_MAP = "queryParameterMap";
    }

    //商品评论参数
    public static class ReviewsParam{
        public static final String REVIEWS_IMAGE_LIST = "reviews_image_list";
        public static final String POSITION = "position";
        /**
         * Uses an underscore, unlike the "goodsId" key used by Recommend and Order.
         */
        public static final String GOODS_ID = "goods_id";
    }

    public static class CommonActivity {
        public static final String ACTIVITY_ID = "activity_id";
        public static final String COUPON_ID = "coupon_id";
        /**
         * Same text as Recommend.TYPE and Order.TYPE, so all three groups share the key "type".
         */
        public static final String TYPE = "type";
    }


    public static class ReferInvite {
        public static final String INVITE_SOURCE = "invite_source";
    }

    public static class JsBridgeFunction {
        /**
         * Values are camel-case function names; they compare equal only on exact text, case
         * included.
         */
        public static final String GET_PAY_CHANNEL = "getPayChannel";
        public static final String GET_ORDER_INFO = "getOrderInfo";
    }

    //路由传递参数
    public static class PhotoPreviewKey {
        /**
         * Every key is camel case and ends in "Key", so the text differs from the uppercase field
         * name.
         */
        public static final String IMAGE_LIST_KEY = "imageListKey";
        public static final String REVIEWS_LIST_KEY = "reviewListKey";
        public static final String GOODS_TYPE_KEY = "goodsTypeKey";
        public static final String ACTUAL_LIST_KEY = "actualListKey";
        public static final String CURRENT_KEY = "currentKey";
        public static final String CURRENT_POSITION_KEY = "currentPositionKey";
        public static final String COMMENT_KEY = "commentKey";
        public static final String SCORE_KEY = "scoreKey";
        public static final String IS_SHOW_COMMENT_KEY = "isShowCommentKey";
        public static final String SKU_BIG_IMAGE_LIST_KEY = "skuBigImageListKey";
        public static final String SKU_BIG_IMAGE_SKU_LIST_KEY = "skuBigImageSkuListKey";
    }

    //界面状态
    public static class EmptyViewState {
        /**
         * States 1 to 6 each appear once, so one int carries exactly one state.
         */
        public static final int LOADING_STATE = 1;//默认界面显示
        public static final int EMPTY_STATE = 2;//空界面显示
        public static final int ERROR_STATE = 3;//Error界面显示
        public static final int NETWORK_STATE = 4;//网络不好界面显示
        public static final int HIDE_STATE = 5;//界面消失
        public static final int SHOW_LOGIN = 6;
    }

    //订单相关参数
    public static class Order {
        /**
         * Same text as Pay.PAY_ORDER_KEY, so both groups read and write the key "orderId".
         */
        public static final String ORDER_ID = "orderId";
        public static final String ORDER_PAY_COUNT = "payCount";
        public static final String GOODS_ID = "goodsId";
        public static final String ORDER_GOODS_INFO = "orderGoodsInfo";//商品信息
        public static final String REFUND_GOODS_INFO = "refundGoodsInfo";
        public static final String IS_CAN_EDIT = "isCanEdit";
        /**
         * The key text is "status", shorter than the field name.
         */
        public static final String ORDER_STATUS = "status";
        public static final String SEND_BACK_ID = "sendBackId";//sendBackId参数
        public static final String REFUND_METHOD_TYPE = "refundMethodType";
        public static final String SKIP_POSITION = "skipPosition";
        public static final String SHOW_ORDER_ID = "showOrderId";
        public static final String SHOW_DETAIL_ID = "showDetailId";
        public static final String TYPE = "type";
        public static final String ORDER_GOODS_LIST = "orderList";
        public static final String ORDER_DETAIL_INFO = "orderDetailInfo";



    }

    //商品详情返回参数
    public static class Details {
        public static final String PRODUCT_DETAILS_ID = "productId";
        public static final String PRODUCT_DETAILS_NAME = "productName";
        public static final String PRODUCT_PRE_NAME = "productPreName";
        public static final String PRODUCT_DETAILS_TYPE = "productDetailedType";
        public static final String PRODUCT_DETAILS_PAGE = "productPage";
        public static final String PRODUCT_DETAILS_FIRST_IMAGE_URL = "firstImageUrl";
        public static final String DESCRIPTION_SPECIFICATION = "descriptionSpecification";
        public static final String DESCRIPTION_IMAGE = "descriptionImage";

        public static final String PRODUCT_ADD_CART_SOURCE = "addCartSource";
        public static final String PRODUCT_DETAILS_CUR_PAGE_VALUE = "curPageValue";//记录商品详情，从哪个位置进入
        /**
         * The key text is "extroInfo", so it must be read back through this field rather than by
         * retyping the name.
         */
        public static final String PRODUCT_DETAILS_EXTRA_INFO = "extroInfo";//商品带入地址特殊情况
        public static final String PRODUCT_DETAILS_IS_PRE_SALE = "isPreSale";
        public static final String PRODUCT_TYPE = "productType";

    }

    //跳转到搜索
    public static class Search {
        public static final String SEARCH_WORD = "searchWord";//搜索关键字
        public static final String SEARCH_HOT_WORD = "searchHotWord";//带过来参数
        /**
         * Stored under "newSearchHistory", which differs from the field name.
         */
        public static final String SEARCH_HISTORY_TEXT = "newSearchHistory";//History字符串
        public static final String SEARCH_PAGE_NEED_FINISH = "searchPageNeedFinish";
        public static final String SEARCH_RECOMMEND_EXTRA_INFO = "search_recommend_extra_info";

    }

    //Shop跳转相关参数
    public static class Shop {
        public static final String CATEGORY_ID = "category_id";
        public static final String ROUTE_MAP = "route_map";
        public static final String CATEGORY_NAME = "category_name";
        //店铺跳转：storeId
        public static final String STORE_ID = "storeId";
        public static final String STORE_NAME = "storeName";
        //店铺中转页面跳转
        public static final String IS_FROM_SHOP = "isFromStore";
        public static final String SHOP_ICON = "shopIcon";

    }

    //类目相关
    public static class Category {
        public static final String SEARCH_TYPE = "searchType";
        public static final String SEARCH_VALUE = "searchValue";
        public static final String SEARCH_NAME = "searchName";
        public static final String SEARCH_TITLE = "searchTitle";
        public static final String CATEGORY_TYPE = "categoryType";
        public static final String CATEGORY_ID = "categoryId";
    }

    /**
     * 购物车相关
     */
    public static class Cart {
        /**
         * Type codes are strings, with the home page as "1" and details as "2", declared in
         * reverse order.
         */
        public static final String CART_DETAILS_TYPE = "2";//购物车详情
        public static final String CART_HOME_TYPE = "1";//购物车home页面
        public static final String CART_TYPE_KEY = "cartType";
        public static final String CART_NEW_COUPON_TIP = "newCouponTip";


    }

    /**
     * 商品详情组件标识
     */
    public static class Component {
        /**
         * Each value is its field name in uppercase, so a component tag is matched by exact text.
         */
        public static final String COMMENT = "COMMENT"; //评论
        public static final String DESCRIPTION = "DESCRIPTION";//描述，Specification
        public static final String LIST_COMPONENT = "LIST_COMPONENT";//列表组件，seeMoreSimilar
        public static final String RECENTLY_VIEWED = "RECENTLY_VIEWED";//最近浏览
        public static final String COMBOS_GOODS = "COMBOS_GOODS";
        public static final String LISTING_GOODS = "LISTING_GOODS";
        public static final String SIMILAR_GOODS = "SIMILAR_GOODS";
        public static final String GOODS_SUITABILITY = "GOODS_SUITABILITY";
        public static final String SIZE = "SIZE";
        public static final String SHOP = "SHOP";
        public static final String MY_GARAGE = "MY_GARAGE";
        public static final String CATEGORY = "CATEGORY";
        public static final String PROPERTIES = "PROPERTIES";
    }

    /**
     * Pay 相关
     */
    public static class Pay {
        public static final String PAYMENT_DATA_KEY = "PAYMENT_DATA";
        /**
         * Differs from PAYMENT_DATA_KEY only by the trailing 2, in both the field name and the key
         * text.
         */
        public static final String PAYMENT_DATA_KEY2 = "PAYMENT_DATA2";
        public static final String PAYMENT_MONEY_KEY = "PAYMENT_MONEY";
        public static final String PAYMENT_PRODUCT_NAME_KEY = "PAYMENT_PRODUCT_NAME";
        public static final String PAYMENT_TYPE_KEY = "PAYMENT_TYPE";
        /**
         * Same text as Order.ORDER_ID.
         */
        public static final String PAY_ORDER_KEY = "orderId";
        public static final String PAY_URL_KEY = "payUrl";
        public static final String PAY_SUCCESS_ORDER_ID = "payOrderId";
        public static final String PAY_SUCCESS_TOTAL = "payTotal";
        public static final String PAY_GOODS_ORDER_KEY = "payGoodsOrder";
        public static final String PAY_COUNTRY_KEY = "payCountryKey";
        public static final String PAY_DATA_KEY = "payDataKey";
        /**
         * Stored under "payDataCaryInfo", which differs from the field name.
         */
        public static final String PAY_DATA_CART_INFO = "payDataCaryInfo";
        public static final String PAYMENT_CASHIER_URL = "PAYMENT_CASHIER_URL";
        public static final String PAYMENT_CASHIER_H5 = "PAYMENT_CASHIER_H5";
        public static final String COUNTRY_DATA_KEY = "countryData";
        public static final String DELIVERY_MONEY_KEY = "deliveryMoney";
        public static final String PAY_STATUS = "PAY_STATUS";
        /**
         * PAY_SUCCESS to PAY_PENDING (1 to 3) and PAY_COUNTRY_TYPE to CART_PRYMENT_TYPE (1 to 4)
         * share numbers, so 1 means success or pay-country type only by which set it is checked
         * against.
         */
        public static final int PAY_SUCCESS = 1;
        public static final int PAY_FAILED = 2;
        public static final int PAY_PENDING = 3;
        public static final int PAY_COUNTRY_TYPE = 1;
        public static final int DETAILS_COUNTRY_TYPE = 2;
        public static final int ORDER_PAYMENT_TYPE = 3;
        public static final int CART_PRYMENT_TYPE = 4;
        public static final String IS_BUY_NOW = "IS_BUY_NOW";//是否是立即购买
        public static final String LINK_INFO = "link_info";


        /**
         * Snake-case key text, while PRE_NAME below keeps uppercase text equal to its field name.
         */
        public static final String POD_DETAIL = "pod_detail";
        public static final String PRE_NAME = "PRE_NAME";

    }
}

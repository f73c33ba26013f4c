/*
 * Defines a fixed catalogue of analytics tracking points, each built from three strings passed to
 * the constructor in the order event name, element name and code, and read back through three
 * getters. Most entries report under the event name showSPM for an exposure or clickSPM for a tap,
 * while timing, payment and sign-in outcome, deep-link, jump and error entries carry their own
 * event names. Many codes and element names are shared, most often by a show entry and a click
 * entry for the same element, so neither the code nor the element name alone identifies a
 * constant. The type holds no state beyond these three strings per constant and offers no lookup
 * by string, so callers pick a constant directly and read its values.
 */
package com.pelsavia.app.services.enums;

/**
 * Constants are compared by identity, so a tracking point is chosen by referencing its constant.
 * Inserting a constant in the middle shifts the ordinal() of every constant after it and changes
 * the order of values(), while the three strings each constant carries stay the same. A constant's
 * Java name is never returned by the getters, only its strings are, so renaming a constant leaves
 * the reported values unchanged and editing a string changes them.
 */
public enum AnalyseSPMEnums {
    /**
     * For events outside the show/click scheme the event name and element name repeat the same
     * word, so getEventName and getSpmName both return appFirstOpen here, and getSpm returns the
     * third argument.
     */
    APP_FIRST_OPEN("appFirstOpen", "appFirstOpen", "01019980100"),

    /**
     * Arguments follow the constructor order event name, element name, code; with homePage placed
     * first, getEventName would return homePage and getSpmName would return showSPM. Page-level
     * exposures like this one use showSPM with a page name as the element.
     */
    HOME_PAGE("showSPM", "homePage", "01010010000"),
    /**
     * Taps use the event name clickSPM, and what identifies the control is the element name
     * string, so getSpmName returns searchBlock for this constant.
     */
    SEARCH_BLOCK("clickSPM", "searchBlock", "01010010001"),
    MAIN_PAGE_TAB("clickSPM", "mainPageTab", "01010010002"),
    /**
     * The constant is named SEARCH but reports scSearch as its element name, so code that reads
     * the element name must match scSearch rather than anything derived from the constant name.
     */
    SEARCH("clickSPM", "scSearch", "01010610101"),
    /**
     * Its element name and code both differ from those of SEARCH, so the no-result exposure and
     * the search tap always produce separate records.
     */
    SEARCH_NO_RESULT("showSPM", "scrNoResultSearch", "01010620106"),
    DISCOVER_SEARCH("clickSPM", "scDiscoverSearch", "01010610103"),
    /**
     * Shares scDiscoverSearch and its code with DISCOVER_SEARCH, so the event name, showSPM
     * against clickSPM, is the only value that tells the exposure from the tap; the same holds for
     * each pair below that repeats both element name and code.
     */
    SHOW_DISCOVER_SEARCH("showSPM", "scDiscoverSearch", "01010610103"),
    HISTORY_SEARCH("clickSPM", "scHistorySearch", "01010610104"),
    /**
     * The PAGE_ prefix plays the role SHOW_ plays elsewhere: it reports showSPM, while
     * CLICK_SEARCH_GOODS on the next line reports clickSPM with the same element name and code.
     */
    PAGE_SEARCH_GOODS("showSPM", "scrSearchGoods", "01010620401"),
    CLICK_SEARCH_GOODS("clickSPM", "scrSearchGoods", "01010620401"),
    /**
     * Recommended goods on the search result screen carry their own element name and code, so
     * their records stay apart from the scrSearchGoods entries just above.
     */
    PAGE_SEARCH_RECOM_GOODS("showSPM", "scrSearchRecomGoods", "01010620901"),
    CLICK_SEARCH_RECOM_GOODS("clickSPM", "scrSearchRecomGoods", "01010620901"),
    /**
     * BANNER carries exactly the same three strings as CLICK_BANNER declared further down, so the
     * getters return identical values for both and a record cannot show which of the two constants
     * produced it.
     */
    BANNER("clickSPM", "banner", "01010010201"),
    /**
     * The code of this pair is also used by the 46_mainPageGoods entries further down; only the
     * element name separates those records from these.
     */
    PAGE_MAIN_PAGE_GOODS("showSPM", "mainPageGoods", "01010010202"),
    CLICK_MAIN_PAGE_GOODS("clickSPM", "mainPageGoods", "01010010202"),
    PAGE_OFFER("showSPM", "offer", "01010010301"),
    CLICK_OFFER("clickSPM", "offer", "01010010301"),
    /**
     * BOTTOM_NAV has only a tap entry; no constant in this enum reports an exposure under
     * bottomNav.
     */
    BOTTOM_NAV("clickSPM", "bottomNav", "01010011001"),

    /**
     * Page exposure of the list page; its goods use the PAGE_/CLICK_ pair below and its load-more
     * event is LOAD_MG_LIST_PAGE, each under a different element name.
     */
    LIST_PAGE("showSPM", "listPage", "01010020000"),
    PAGE_LIST_GOODS("showSPM", "listGoods", "01010020101"),
    CLICK_LIST_GOODS("clickSPM", "listGoods", "01010020101"),

    /**
     * Declaration order has no effect on the getters: FIRST_CATEGORY is declared before
     * CATEGORY_PAGE and each keeps its own strings wherever it sits.
     */
    FIRST_CATEGORY("clickSPM", "firstCategory", "01010030101"),
    CATEGORY_PAGE("showSPM", "categoryPage", "01010030100"),
    ENTER_CATEGORY("clickSPM", "enterCategory", "01010030201"),
    SECOND_CATEGORY("clickSPM", "secondCategory", "01010030202"),

    /**
     * Page exposure of the catListPage screen; its goods pair and its load-more entry,
     * LOAD_MG_CAT_LIST_PAGE, use catListGoods and loadMGcatListPage respectively.
     */
    CAT_LIST_PAGE("showSPM", "catListPage", "01010040000"),
    PAGE_CAT_LIST_GOODS("showSPM", "catListGoods", "01010040501"),
    CLICK_CAT_LIST_GOODS("clickSPM", "catListGoods", "01010040501"),
    /**
     * The categoryGoods pair is distinct from the catListGoods pair above in both element name and
     * code, so the two goods grids report separately.
     */
    SHOW_CAT_GOODS("showSPM", "categoryGoods", "01010030401"),
    CLICK_CAT_GOODS("clickSPM", "categoryGoods", "01010030401"),

    /**
     * The cart goods pair and the cart recommendation pair below differ in element name and code,
     * so cart items and recommended items are never merged by either value.
     */
    PAGE_CART_GOODS("showSPM", "cartGoods", "01010060203"),
    CLICK_CART_GOODS("clickSPM", "cartGoods", "01010060203"),
    PAGE_CART_RECOM_GOODS("showSPM", "cartRecomGoods", "01010060401"),
    CLICK_CART_RECOM_GOODS("clickSPM", "cartRecomGoods", "01010060401"),

    /**
     * Goods recommended on the me screen use the meRecomGoods pair, kept apart from the cart and
     * search recommendation pairs by element name and code.
     */
    PAGE_ME_RECOM_GOODS("showSPM", "meRecomGoods", "01010070101"),
    CLICK_ME_RECOM_GOODS("clickSPM", "meRecomGoods", "01010070101"),

    /**
     * GD_PAGE is the page exposure; the gd entries after it are taps or exposures of parts of that
     * page, each with an element name beginning with gd.
     */
    GD_PAGE("showSPM", "gdPage", "01010080000"),
    /**
     * Adding to cart and buying now are each split into a first tap and a confirm tap
     * (GD_ADD_CONFIRM, GD_BUY_NOW_CONFIRM) with different element names and codes, so the first
     * tap and its confirmation appear as separate records.
     */
    GD_ADD("clickSPM", "gdAdd", "01010080005"),
    GD_BUY_NOW("clickSPM", "gdBuyNow", "01010080006"),
    GD_ADD_CONFIRM("clickSPM", "gdAddConfirm", "01010080201"),
    GD_BUY_NOW_CONFIRM("clickSPM", "gdBuyNowConfirm", "01010080301"),
    GD_STYLE_SELECT("clickSPM", "gdStyleSelect", "01010080102"),
    /**
     * SHOW_GD_STYLE_SELECT shares gdStyleSelect and its code with GD_STYLE_SELECT; the tap
     * constant here has no CLICK_ prefix, so the prefix is not a dependable guide to the event
     * name.
     */
    SHOW_GD_STYLE_SELECT("showSPM", "gdStyleSelect", "01010080102"),
    GD_STYLE_ADD("clickSPM", "gdStyleAdd", "01010080401"),
    GD_STYLE_BUY_NOW("clickSPM", "gdStyleBuyNow", "01010080402"),
    PAGE_GD_RECOM_GOODS("showSPM", "gdRecomGoods", "01010080601"),
    CLICK_GD_RECOM_GOODS("clickSPM", "gdRecomGoods", "01010080601"),

    /**
     * A single tap entry with its own element name and code; no exposure constant for csIcon
     * exists here.
     */
    CS_ICON("clickSPM", "csIcon", "01019990001"),

    /**
     * The cListPage screen follows the same page, goods-exposure and goods-tap layout as LIST_PAGE
     * and CAT_LIST_PAGE, with its own names and codes.
     */
    C_LIST_PAGE("showSPM", "cListPage", "01010050000"),
    PAGE_C_LIST_GOODS("showSPM", "cListGoods", "01010050501"),
    CLICK_C_LIST_GOODS("clickSPM", "cListGoods", "01010050501"),

    /**
     * The three load-more entries share the event name loadMoreGoods and differ only in element
     * name and code; for example LOAD_MG_LIST_PAGE yields loadMoreGoods, loadMGlistPage and its
     * own code, so the list that loaded more goods is read from the element name, not the event
     * name.
     */
    LOAD_MG_MAIN_PAGE("loadMoreGoods", "loadMGmainPage", "01010011201"),
    LOAD_MG_LIST_PAGE("loadMoreGoods", "loadMGlistPage", "01010020201"),
    LOAD_MG_CAT_LIST_PAGE("loadMoreGoods", "loadMGcatListPage", "01010040601"),

    /**
     * CART_SHOP_NOW and CART_CHECKOUT are tap-only entries with separate codes, so the two cart
     * buttons are counted independently.
     */
    CART_SHOP_NOW("clickSPM", "cartShopNow", "01010060101"),
    CART_CHECKOUT("clickSPM", "cartCheckOut", "01010060208"),
    /**
     * The cartMoreToCoupon pair repeats element name and code, so only the event name separates
     * its exposure from its tap.
     */
    PAGE_CART_MORE_TO_COUPON("showSPM", "cartMoreToCoupon", "01010060501"),
    CLICK_CART_MORE_TO_COUPON("clickSPM", "cartMoreToCoupon", "01010060501"),

    /**
     * The back, cart and seller-name taps on the gd page each have their own element name and
     * code; none of them has a matching exposure entry in this group.
     */
    GD_BACK("clickSPM", "gdBack", "01010080001"),
    GD_CART("clickSPM", "gdCart", "01010080002"),
    GD_SELLER_NAME("clickSPM", "gdSellerName", "01010080107"),

    /**
     * The mg goods pair is followed by tap-only entries for add, add-confirm, cart and checkout,
     * each with its own code.
     */
    PAGE_MG_GOODS("showSPM", "mgGoods", "01010090101"),
    CLICK_MG_GOODS("clickSPM", "mgGoods", "01010090101"),
    MG_GOODS_ADD("clickSPM", "mgGoodsAdd", "01010090102"),
    MG_ADD_CONFIRM("clickSPM", "mgAddConfirm", "01010090201"),
    MG_CART("clickSPM", "mgCart", "01010090301"),
    MG_CHECKOUT("clickSPM", "mgCheckOut", "01010090401"),
    /**
     * WISH_LIST_CART is declared before the wishlist goods pair and before WISH_LIST_PAGE; its
     * position has no bearing on the values it reports.
     */
    WISH_LIST_CART("clickSPM", "wishlistCart", "01010100003"),

    PAGE_WISH_LIST_GOODS("showSPM", "wishlistGoods", "01010100101"),
    CLICK_WISH_LIST_GOODS("clickSPM", "wishlistGoods", "01010100101"),

    /**
     * The viewedGoods pair repeats element name and code, so its exposure and tap differ only in
     * event name.
     */
    PAGE_VIEWED_GOODS("showSPM", "viewedGoods", "01010110101"),
    CLICK_VIEWED_GOODS("clickSPM", "viewedGoods", "01010110101"),

    /**
     * OC_PAGE is the page exposure of the oc screen; OC_BACK below is the back tap that the two
     * following answer entries relate to.
     */
    OC_PAGE("showSPM", "ocPage", "01010140000"),
    OC_BACK("clickSPM", "ocBack", "01010140001"),

    /**
     * The back confirmation has one entry per answer, each with its own code, so OC_BACK_SURE and
     * OC_BACK_NO are counted separately from each other and from OC_BACK.
     */
    OC_BACK_SURE("clickSPM", "ocBackSure", "01010140101"),
    OC_BACK_NO("clickSPM", "ocBackNo", "01010140102"),

    /**
     * OC_ADDRESS and SHOW_OC_ADDRESS share ocAddress and its code; as with other unprefixed tap
     * constants, the event name is the only difference.
     */
    OC_ADDRESS("clickSPM", "ocAddress", "01010140201"),
    SHOW_OC_ADDRESS("showSPM", "ocAddress", "01010140201"),
    OC_SHIPPING("clickSPM", "ocShipping", "01010140202"),
    /**
     * OC_SHIPPING_SELECT has its own element name and code, separate from the OC_SHIPPING tap
     * before it.
     */
    OC_SHIPPING_SELECT("clickSPM", "ocShippingSelect", "01010140301"),
    OC_CHECKOUT("clickSPM", "ocCheckOut", "01010140401"),

    /**
     * The payment page follows the same back, back-sure and back-no layout as the oc page, with
     * payment element names and codes.
     */
    PAYMENT_PAGE("showSPM", "paymentPage", "01010160000"),
    PAYMENT_BACK("clickSPM", "paymentBack", "01010160001"),
    PAYMENT_BACK_SURE("clickSPM", "paymentBackSure", "01010160101"),
    PAYMENT_BACK_NO("clickSPM", "paymentBackNo", "01010160102"),
    PAYMENT_PURCHASE("clickSPM", "paymentPurchase", "01010160201"),
    PAYMENT_PURCHASE_PAY("clickSPM", "paymentPurchasePay", "01010160301"),
    /**
     * Payment outcomes use their own event names, paymentCancel, paymentFailed and paymentSuccess,
     * repeated as the element name, while the buttons on the outcome screens use clickSPM;
     * selecting records by clickSPM therefore never returns the outcome records themselves.
     */
    PAYMENT_CANCEL("paymentCancel", "paymentCancel", "01010160400"),
    PAYMENT_FAILED("paymentFailed", "paymentFailed", "01010160500"),
    PAYMENT_FAILED_BACK("clickSPM", "paymentFailedBack", "01010160501"),
    PAYMENT_FAILED_AGAIN("clickSPM", "paymentFailedAgain", "01010160502"),
    PAYMENT_FAILED_ORDER("clickSPM", "paymentFailedOrder", "01010160503"),
    /**
     * The pending group has only tap entries; unlike cancel, failed and success, no constant
     * reports a pending outcome under its own event name.
     */
    PAYMENT_PENDING_BACK("clickSPM", "paymentPendingBack", "01010160601"),
    PAYMENT_PENDING_SHOP("clickSPM", "paymentPendingShop", "01010160602"),
    PAYMENT_PENDING_ORDER("clickSPM", "paymentPendingOrder", "01010160603"),
    PAYMENT_SUCCESS("paymentSuccess", "paymentSuccess", "01010160700"),
    PAYMENT_SUCCESS_BACK("clickSPM", "paymentSuccessBack", "01010160701"),
    PAYMENT_SUCCESS_SHOP("clickSPM", "paymentSuccessShop", "01010160702"),
    /**
     * The active-module group mixes two exposures and four taps, each with its own code; element
     * names are reported exactly as written here.
     */
    SHOW_PAYMENT_ACTIVE("showSPM", "paymentActiveMoudle", "01010161101"),
    CLICK_PAYMENT_MAIL_EDIT("clickSPM", "paymentActiveMailEdit", "01010161102"),
    CLICK_PAYMENT_ACTIVE_BTN("clickSPM", "paymentActiveNow", "01010161103"),
    CLICK_PAYMENT_ACTIVE_LINK("clickSPM", "paymentActiveLink", "01010161104"),
    SHOW_PAYMENT_POPUP("showSPM", "paymentActivePopup", "01010161201"),
    CLICK_PAYMENT_POP_VIEW("clickSPM", "paymentActivePoupupAccount", "01010161202"),

    /**
     * PAYMENT_SUCCESS_ORDER is declared apart from the other success buttons, but its position
     * changes nothing about the strings it carries.
     */
    PAYMENT_SUCCESS_ORDER("clickSPM", "paymentSuccessOrder", "01010160703"),
    PAGE_PAYMENT_RECOM_GOODS("showSPM", "paymentRecomGoods", "01010160801"),
    CLICK_PAYMENT_RECOM_GOODS("clickSPM", "paymentRecomGoods", "01010160801"),

    /**
     * Goods on the seller screen use the sellerGoods pair, which repeats element name and code.
     */
    PAGE_SELLER_GOODS("showSPM", "sellerGoods", "01010170201"),
    CLICK_SELLER_GOODS("clickSPM", "sellerGoods", "01010170201"),

    /**
     * Tap-only entry for the message entry on the home screen group, with its own element name and
     * code.
     */
    MESSAGE_ENTRY("clickSPM", "messageEntry", "01010010003"),

    /**
     * The popupMessage pair, the close tap and the centerMessage pair each have separate codes, so
     * a close is never counted as a popup tap.
     */
    PAGE_POPUP_MESSAGE("showSPM", "popupMessage", "01010050001"),
    CLICK_POPUP_MESSAGE("clickSPM", "popupMessage", "01010050001"),
    CLOSE_MESSAGE("clickSPM", "closeMessage", "01010050002"),
    PAGE_CENTER_MESSAGE("showSPM", "centerMessage", "01010050101"),
    CLICK_CENTER_MESSAGE("clickSPM", "centerMessage", "01010050101"),
    /**
     * CANCEL_SEARCH and DELETE_SEARCH_HISTORY sit among the message entries but report search
     * element names; grouping in the source has no effect on the values.
     */
    CANCEL_SEARCH("clickSPM", "scCancelSearch", "01010610102"),
    DELETE_SEARCH_HISTORY("clickSPM", "scDeleteSearchHistory", "01010610105"),

    /**
     * Page exposure of the order list; every tap in this group reports clickSPM, and
     * SHOW_MY_ORDER_ORDER is the group's only other exposure.
     */
    PAGE_MY_ORDER("showSPM", "myOrderPage", "01010120000"),
    MY_ORDER_BACK("clickSPM", "myOrderBack", "01010120001"),
    MY_ORDER_TAB("clickSPM", "myOrderTab", "01010120002"),
    /**
     * MY_ORDER_ORDER and SHOW_MY_ORDER_ORDER repeat myOrderOrder and its code, so the event name
     * alone tells the tap from the exposure.
     */
    MY_ORDER_ORDER("clickSPM", "myOrderOrder", "01010120101"),
    SHOW_MY_ORDER_ORDER("showSPM", "myOrderOrder", "01010120101"),
    /**
     * Each order action has its own tap entry and code; delete and cancel are followed further
     * down by separate sure and no entries for their confirmations.
     */
    MY_ORDER_DELETE("clickSPM", "myOrderDelete", "01010120102"),
    MY_ORDER_CANCEL("clickSPM", "myOrderCancel", "01010120103"),
    MY_ORDER_CONTACT("clickSPM", "myOrderContact", "01010120104"),
    MY_ORDER_PAY("clickSPM", "myOrderPay", "01010120105"),
    MY_ORDER_COMMENT("clickSPM", "myOrderComment", "01010120106"),
    MY_ORDER_CONFIRM("clickSPM", "myOrderConfirm", "01010120107"),
    MY_ORDER_AFTER_SALE("clickSPM", "myOrderAftersale", "01010120108"),
    MY_ORDER_AFTER_SALE_SUBMIT("clickSPM", "myOrderAftersaleSubmit", "01010120301"),
    /**
     * Sure and no answers for delete and cancel each have their own code, so a confirmation and a
     * refusal are never counted as the same action.
     */
    MY_ORDER_DELETE_SURE("clickSPM", "myOrderDeleteSure", "01010120201"),
    MY_ORDER_DELETE_NO("clickSPM", "myOrderDeleteNo", "01010120202"),
    MY_ORDER_CANCEL_SURE("clickSPM", "myOrderCancelSure", "01010120203"),
    MY_ORDER_CANCEL_NO("clickSPM", "myOrderCancelNo", "01010120204"),

    /**
     * The order detail screen mirrors the order list layout with od element names, a separate code
     * range per entry and matching sure/no confirmation entries.
     */
    OD_PAGE("showSPM", "odPage", "01010130000"),
    OD_DELETE("clickSPM", "odDelete", "01010130101"),
    OD_CANCEL("clickSPM", "odCancel", "01010130102"),
    OD_CONTACT("clickSPM", "odContact", "01010130103"),
    OD_PAY("clickSPM", "odPay", "01010130104"),
    OD_COMMENT("clickSPM", "odComment", "01010130105"),
    OD_CONFIRM("clickSPM", "odConfirm", "01010130106"),
    OD_AFTER_SALE("clickSPM", "odAftersale", "01010130107"),
    OD_DELETE_SURE("clickSPM", "odDeleteSure", "01010130201"),
    OD_DELETE_NO("clickSPM", "odDeleteNo", "01010130202"),
    OD_CANCEL_SURE("clickSPM", "odCancelSure", "01010130203"),
    OD_CANCEL_NO("clickSPM", "odCancelNo", "01010130204"),

    /**
     * Page exposure of the sign-in screen; the provider entries below are separate taps with
     * separate codes.
     */
    SIGN_IN_PAGE("showSPM", "signinPage", "01010180000"),
    SIGN_IN_BACK("clickSPM", "signinBack", "01010180001"),
    /**
     * Each sign-in provider has its own tap entry and code, so the chosen provider is read from
     * the element name or code of the record.
     */
    SIGN_IN_WITH_FB("clickSPM", "signinWithFB", "01010180102"),
    SIGN_IN_WITH_GOOGLE("clickSPM", "signinWithGoogle", "01010180103"),
    SIGN_IN_WITH_SNAP("clickSPM", "signinWitSnapChat", "01010180106"),
    SIGN_IN_WITH_EMAIL("clickSPM", "signinWithEmail", "01010180104"),
    SIGN_IN_CONFIRM("clickSPM", "signinConfirm", "01010180201"),
    /**
     * Sign-in outcomes use their own event names instead of clickSPM or showSPM, so they are
     * selected by event name rather than by element name.
     */
    SIGN_IN_FAILED("signinFailed", "signinFailed", "01010180302"),
    SIGN_IN_SUCCESS("signinSuccess", "singinSuccess", "01010180303"),
    /**
     * SIGN_IN_AUTO_SUCCESS shares its code with SIGN_IN_SUCCESS; the event names signinAutoSuccess
     * and signinSuccess, together with the element names, are what separate the two outcomes.
     */
    SIGN_IN_AUTO_SUCCESS("signinAutoSuccess", "signinAutoSuccess", "01010180303"),
    SIGN_IN_FORGET("clickSPM", "signinForget", "01010180202"),
    SIGN_IN_REGISTER("clickSPM", "signinRegister", "01010180203"),
    SIGN_IN_FORGET_SUBMIT("clickSPM", "signinForgetSubmit", "01010180401"),
    SIGN_IN_FORGET_RESEND("clickSPM", "signinForgetResend", "01010180402"),
    SIGN_IN_FORGET_CUSTOMER("clickSPM", "signinForgetCustomer", "01010180403"),
    SIGN_IN_FORGET_SIGN_IN("clickSPM", "signinForgetSignin", "01010180404"),
    /**
     * CHANGE_PW is an exposure under showSPM despite having no SHOW_ prefix, while
     * CHANGE_PW_SUBMIT is its tap with a different element name and code.
     */
    CHANGE_PW("showSPM", "changePW", "01010180501"),
    CHANGE_PW_SUBMIT("clickSPM", "changePWSubmit", "01010180502"),
    REGISTER_SIGN_UP("clickSPM", "registerSignup", "01010180601"),

    /**
     * COST_TIME and APP_STAY_TIME are timing events whose event names, costTime and stayTime, are
     * repeated as element names; CLIP_CHANNEL_COST_TIME further down also uses costTime, so a
     * costTime record is placed by its element name and code.
     */
    COST_TIME("costTime", "costTime", "01019980001"),
    APP_STAY_TIME("stayTime", "stayTime", "01019980006"),

    /**
     * The LoadingPage strings begin with a capital letter, unlike most element names here; exact
     * string comparison has to keep that case.
     */
    LOADING_PAGE("LoadingPage", "LoadingPage", "01019980002"),

    /**
     * DeapJump and LazyDeapJump are reported exactly as written, in both the event and element
     * positions, so any matching code must use these exact strings.
     */
    DEAP_JUMP("DeapJump", "DeapJump", "01019980003"),
    LAZY_DEAP_JUMP("LazyDeapJump", "LazyDeapJump", "01019980004"),

    /**
     * ME_PROFILE and ME_SETTING_PROFILE are separate taps with separate codes, so the two routes
     * to the profile are counted apart.
     */
    ME_PROFILE("clickSPM", "meProfile", "01010070602"),
    ME_SETTING_PROFILE("clickSPM", "meSettingProfile", "01010070702"),
    /**
     * The gender screen has one exposure and three taps, each with its own code.
     */
    GENDER_PAGE("showSPM", "genderPage", "01010210000"),
    GENDER_SKIP("clickSPM", "genderSkip", "01010210001"),
    GENDER_CHOOSE("clickSPM", "genderChoose", "01010210101"),
    /**
     * GENDER_AUTO_SKIP is reported under clickSPM like the skip and choose taps, but with its own
     * element name and code, so it is never counted together with GENDER_SKIP.
     */
    GENDER_AUTO_SKIP("clickSPM", "genderAutoSkip", "01010210002"),

    /**
     * The profile page has a page exposure plus back, gender and gender-choose taps, each with a
     * separate code.
     */
    PROFILE_PAGE("showSPM", "profilePage", "01010220000"),
    PROFILE_BACK("clickSPM", "profileBack", "01010220001"),
    PROFILE_GENDER("clickSPM", "profileGender", "01010220105"),
    PROFILE_GENDER_CHOOSE("clickSPM", "profileGenderChoose", "01010220201"),

    /**
     * CLIP_SHOW is the clip exposure; the clip goods and clip cart goods pairs below each repeat
     * element name and code.
     */
    CLIP_SHOW("showSPM", "clipShow", "01010230101"),
    CLIP_BACK("clickSPM", "clipBack", "01010230102"),
    CLICK_REPORT("clickSPM", "clickReport", "01010230103"),
    CLIP_LIKE("clickSPM", "clipLike", "01010230104"),
    CLICK_CART("clickSPM", "clickCart", "01010230105"),
    SHOW_CLIP_GOODS("showSPM", "clipGoods", "01010230201"),
    CLICK_CLIP_GOODS("clickSPM", "clipGoods", "01010230201"),
    SHOW_CLIP_CART_GOODS("showSPM", "clipCartGoods", "01010230301"),
    CLICK_CLIP_CART_GOODS("clickSPM", "clipCartGoods", "01010230301"),
    CLIP_CART_ADD("clickSPM", "clipCartAdd", "01010230302"),
    /**
     * Uses the costTime event name shared with COST_TIME; getSpmName returns clipChannelCostTime
     * here against costTime there, and the codes differ as well.
     */
    CLIP_CHANNEL_COST_TIME("costTime", "clipChannelCostTime", "01010230401"),
    /**
     * CLIP_COST_TIME is a clickSPM entry, so the two clip timing constants end up under different
     * event names.
     */
    CLIP_COST_TIME("clickSPM", "clipCostTime", "01010230106"),
    /**
     * CLIP_LOADING_SUCCESS reports showSPM, so a successful clip load is recorded as an exposure.
     */
    CLIP_LOADING_SUCCESS("showSPM", "clipLoadingSuccess", "01010230107"),

    /**
     * The mainPageShop pair repeats element name and code, so the event name is the only
     * difference between its exposure and its tap.
     */
    SHOW_MAIN_PAGE_SHOP("showSPM", "mainPageShop", "01010010203"),
    CLICK_MAIN_PAGE_SHOP("clickSPM", "mainPageShop", "01010010203"),

    /**
     * The element names of this group begin with a capital R, unlike most other names here, and
     * are reported in that form.
     */
    RECOM_SHOP_BACK("clickSPM", "RecomShopBack", "01010240001"),
    RECOM_SHOP_SHOP("clickSPM", "RecomShopShop", "01010240101"),
    SHOW_RECOM_SHOP_GOODS("showSPM", "RecomShopGoods", "01010240102"),
    CLICK_RECOM_SHOP_GOODS("clickSPM", "RecomShopGoods", "01010240102"),
    RECOM_SHOP_FOLLOW("clickSPM", "RecomShopFollow", "01010240103"),
    RECOM_SHOP_MORE("clickSPM", "RecomShopMore", "01010240104"),

    /**
     * Page exposure and back tap of the wishlist screen, declared after the wishlist goods pair
     * with no effect on either.
     */
    WISH_LIST_PAGE("showSPM", "wishlistPage", "01010100000"),
    WISH_LIST_BACK("clickSPM", "wishlistBack", "01010100001"),

    SHOW_WISH_LIST_STORES_SHOP("showSPM", "wishlistStoresShop", "01010100301"),
    CLICK_WISH_LIST_STORES_SHOP("clickSPM", "wishlistStoresShop", "01010100301"), // 这2个的SPM是一个
    /**
     * The follow tap has its own element name and code, separate from the wishlistStoresShop pair
     * just above.
     */
    WISH_LIST_STORES_FOLLOW("clickSPM", "wishlistStoresFollow", "01010100302"),
    /**
     * SELLER_FOLLOW is declared among the wishlist entries but reports sellerFollow with a code
     * unrelated to them.
     */
    SELLER_FOLLOW("clickSPM", "sellerFollow", "01010170104"),


    //首页 Flash Deals
    FLASH_DEALS_MORE("clickSPM", "flashDealsMore", "01010011003"),
    /**
     * The flashDealsGoods pair repeats element name and code; FLASH_DEALS_MORE above it has a
     * different code.
     */
    SHOW_FLASH_DEALS_GOODS("showSPM", "flashDealsGoods", "01010011002"),
    CLICK_FLASH_DEALS_GOODS("clickSPM", "flashDealsGoods", "01010011002"),

    //Flash Deals页
    FD_PAGE("showSPM", "fdPage", "01010260000"),
    /**
     * The fd page has back, cart and tab taps plus a goods pair, each tap with its own code.
     */
    FD_PAGE_BACK("clickSPM", "fdPageBack", "01010260001"),
    SHOW_FD_PAGE_GOODS("showSPM", "fdPageGoods", "01010260101"),
    CLICK_FD_PAGE_GOODS("clickSPM", "fdPageGoods", "01010260101"),
    FD_PAGE_TAB("clickSPM", "fdPageTab", "01010260201"),
    FD_PAGE_CART("clickSPM", "fdPageCart", "01010260002"),

    //首页 New Arrivals
    NEW_STOCK_MORE("clickSPM", "newGoodsMore", "01010011601"),
    /**
     * The constant names say NEW_STOCK while the reported element name is newGoodsMore; records
     * show newGoodsMore and the shared code, with only the event name separating exposure from
     * tap.
     */
    SHOW_NEW_STOCK_MORE("showSPM", "newGoodsMore", "01010011601"),
    /**
     * These two report the element name 46_mainPageGoods with the same code as the
     * PAGE_MAIN_PAGE_GOODS pair, so by code alone they cannot be told apart from it;
     * SHOW_HOME_COMMON_ACTIVITY_PRODUCT and CLICK_HOME_COMMON_ACTIVITY_PRODUCT further down carry
     * the same three strings as these two.
     */
    SHOW_NEW_STOCK_GOODS("showSPM", "46_mainPageGoods", "01010010202"),
    CLICK_NEW_STOCK_GOODS("clickSPM", "46_mainPageGoods", "01010010202"),

    //New Arrivals页
    NEW_STOCK_PAGE("showSPM", "newGPage", "01010310000"),
    /**
     * The newGPage screen has back and cart taps plus a goods pair, each element with its own
     * code.
     */
    NEW_STOCK_PAGE_BACK("clickSPM", "newGPageBack", "01010310001"),
    SHOW_NEW_STOCK_PAGE_GOODS("showSPM", "newGPageGoods", "01010310101"),
    CLICK_NEW_STOCK_PAGE_GOODS("clickSPM", "newGPageGoods", "01010310101"),
    NEW_STOCK_PAGE_CART("clickSPM", "newGPageCart", "01010310002"),

    //首页7 Express
    NEW_STOCK_MORE_NEW("clickSPM", "mainActivityEntry", "01010011101"),
    /**
     * Four entries share one code: NEW_STOCK_MORE_NEW and SHOW_NEW_STOCK_MORE_NEW report
     * mainActivityEntry, while SHOW_SEVEN_EXPRESS and CLICK_SEVEN_EXPRESS report 7express, so for
     * that code the element name decides which constant a record came from.
     */
    SHOW_NEW_STOCK_MORE_NEW("showSPM", "mainActivityEntry", "01010011101"),
    SHOW_SEVEN_EXPRESS("showSPM", "7express", "01010011101"),
    CLICK_SEVEN_EXPRESS("clickSPM", "7express", "01010011101"),

    //7 Express页
    SEVEN_PAGE("showSPM", "7ePage", "01010270000"),
    /**
     * The 7ePage screen uses the same back, cart, goods and tab layout as the fd page, each with
     * its own code.
     */
    SEVEN_PAGE_BACK("clickSPM", "7ePageBack", "01010270001"),
    SEVEN_PAGE_CART("clickSPM", "7ePageCart", "01010270002"),
    SHOW_SEVEN_PAGE_GOODS("showSPM", "7ePageGoods", "01010270101"),
    CLICK_SEVEN_PAGE_GOODS("clickSPM", "7ePageGoods", "01010270101"),
    SEVEN_PAGE_TAB("clickSPM", "7ePageTab", "01010270201"),

    //首页 Invite
    SHOW_HOME_PAGE_INVITE("showSPM", "homePageinvite", "01010011301"),
    /**
     * The home invite pair repeats element name and code, as does the me-page invite pair below
     * with its own values.
     */
    CLICK_HOME_PAGE_INVITE("clickSPM", "homePageinvite", "01010011301"),

    //OC页
    SHOW_ADD_MORE_GOODS("showSPM", "ocAddMoreGoods", "01010140501"),
    /**
     * The ocAddMoreGoods pair repeats element name and code, so the event name is the only
     * difference between them.
     */
    CLICK_ADD_MORE_GOODS("clickSPM", "ocAddMoreGoods", "01010140501"),

    // ME页Invite
    SHOW_ME_PAGE_INVITE("showSPM", "mePageinvite", "01010071301"),
    CLICK_ME_PAGE_INVITE("clickSPM", "mePageinvite", "01010071301"),

    //Invite页
    INVITE_PAGE("showSPM", "invitePage", "01010290000"),
    /**
     * The invite page has back, rank, copy and share taps, each with its own code, plus show/click
     * pairs for balance, rule and submit.
     */
    INVITE_PAGE_BACK("clickSPM", "invitePageBack", "01010290001"),
    INVITE_PAGE_RANK("clickSPM", "invitePageRank", "01010290002"),
    INVITE_PAGE_COPY("clickSPM", "invitePageCopy", "01010290101"),
    INVITE_PAGE_SHARE("clickSPM", "invitePageShare", "01010290103"),
    SHOW_INVITE_PAGE_BALANCE("showSPM", "invitePageBalance", "01010290104"),
    CLICK_INVITE_PAGE_BALANCE("clickSPM", "invitePageBalance", "01010290104"),
    SHOW_INVITE_PAGE_RULE("showSPM", "invitePageRule", "01010290105"),
    CLICK_INVITE_PAGE_RULE("clickSPM", "invitePageRule", "01010290105"),
    /**
     * The submit pair is declared with the tap first; order does not matter, as both entries share
     * invitePageSubmit and its code.
     */
    INVITE_PAGE_SUBMIT("clickSPM", "invitePageSubmit", "01010290102"),
    SHOW_INVITE_PAGE_SUBMIT("showSPM", "invitePageSubmit", "01010290102"),

    //首页 浏览历史
    SHOW_RECENTLY_VIEW_ENTRY("showSPM", "recentviewEntry", "01010011401"),
    /**
     * Recently viewed items have two pairs, one for the entry and one for the goods, each
     * repeating its element name and code.
     */
    CLICK_RECENTLY_VIEW_ENTRY("clickSPM", "recentviewEntry", "01010011401"),
    SHOW_RECENTLY_VIEW_GOODS("showSPM", "recentviewGoods", "01010011402"),
    CLICK_RECENTLY_VIEW_GOODS("clickSPM", "recentviewGoods", "01010011402"),

    // 首页tagSPM
    SHOW_TAG_PAGE_GOODS("showSPM", "tagPageGoods", "01010011501"),
    /**
     * The tagPageGoods pair repeats element name and code.
     */
    CLICK_TAG_PAGE_GOODS("clickSPM", "tagPageGoods", "01010011501"),

    // 视频播放页面展示商品埋点
    VIDEO_SHOW("showSPM", "videoShow", "01010300101"),
    /**
     * The video group has an exposure, a cart tap, a goods pair and separate add and buy-now taps
     * with their confirmations.
     */
    VIDEO_CART("clickSPM", "videoCart", "01010300105"),
    SHOW_VIDEO_GOODS("showSPM", "videoGoods", "01010300201"),
    CLICK_VIDEO_GOODS("clickSPM", "videoGoods", "01010300201"),
    VIDEO_GOODS_ADD("clickSPM", "videoGoodsAdd", "01010300202"),
    VIDEO_GOODS_ADD_CONFIRM("clickSPM", "videoGoodsAddConfirm", "01010300203"),
    /**
     * VIDEO_GOODS_BUY_NOW and VIDEO_GOODS_BUY_NOW_CONFIRM both report the element name
     * videoBuyNowAdd, so these two taps are told apart only by their codes.
     */
    VIDEO_GOODS_BUY_NOW("clickSPM", "videoBuyNowAdd", "01010300301"),
    VIDEO_GOODS_BUY_NOW_CONFIRM("clickSPM", "videoBuyNowAdd", "01010300302"),

    /**
     * Team-buy taps on the gd page each have their own element name and code; the trailing
     * comments give the element name again.
     */
    TEAM_BUY_PRODUCT_DETAIL_CLICK("clickSPM", "gdTeamBuy", "01010080007"),//gdTeamBuy
    TEAM_BUY_PRODUCT_DETAIL_CONFIRM("clickSPM", "gdStyleTeamBuyConfirm", "01010080403"),//gdStyleTeamBuyConfirm
    TEAM_BUY_PRODUCT_DETAIL_JOIN_CLICK("clickSPM", "gdJoinTeamBuy", "01010080008"),//gdJoinTeamBuy
    TEAM_BUY_PRODUCT_DETAIL_JOIN_CONFIRM("clickSPM", "gdStyleJoinTeamBuyConfirm", "01010080404"),//gdStyleJoinTeamBuyConfirm


    //分享页面 ShareTeambuy
    TEAM_BUY_PAGE_QR_CODE_CLICK("clickSPM", "stbShareTeambuyQR", "01010320102"),//二维码点击
    /**
     * The share page invite and QR taps have separate element names and codes, so a QR tap is
     * never counted as an invite tap.
     */
    TEAM_BUY_PAGE_INVITE_CLICK("clickSPM", "stbShareTeambuy", "01010320101"),//invite按钮点击

    /**
     * Joining and confirming a team buy are separate taps with separate codes.
     */
    TEAM_BUY_PAGE_CHECKOUT_CLICK("clickSPM", "stbTeamBuy", "01010330001"),//加入团购按钮点击
    TEAM_BUY_PAGE_CONFIRM_CLICK("clickSPM", "stbTeamBuyConfirm", "01010330101"),//确认按钮点击


    /**
     * The order list and order detail invite taps use different element names and codes, so the
     * screen of origin is visible in each record.
     */
    TEAM_BUY_MINE_ORDER_INVITE_CLICK("clickSPM", "myOrdershareTeambuy", "01010120401"),//我的订单 Invite按钮点击

    TEAM_BUY_ORDER_DETAIL_INVITE_CLICK("clickSPM", "odshareTeambuy", "01010130301"),//我的订单详情 Invite按钮点击

    /**
     * The activity page group reports its exposure, cart, back, goods pair and tab under element
     * names taken exactly as written.
     */
    SHOW_COMMON_ACTIVITY_PAGE("showSPM", "activtyPage", "01010340000"),
    CLICK_COMMON_ACTIVITY_CART("clickSPM", "activityPageCart", "01010340002"),
    CLICK_COMMON_ACTIVITY_PAGE_BACK("clickSPM", "activtyPageBack", "01010340001"),
    SHOW_COMMON_ACTIVITY_PAGE_PRODUCT("showSPM", "activityPageGoods", "01010340101"),
    CLICK_COMMON_ACTIVITY_PAGE_PRODUCT("clickSPM", "activityPageGoods", "01010340101"),
    CLICK_COMMON_ACTIVITY_PAGE_TAB("clickSPM", "activityPageTab", "01010340201"),

    SHOW_HOME_COMMON_ACTIVITY_PRODUCT("showSPM", "46_mainPageGoods", "01010010202"),
    CLICK_HOME_COMMON_ACTIVITY_PRODUCT("clickSPM", "46_mainPageGoods", "01010010202"),

    // 搜索页公共活动
    SHOW_SEARCH_COMMON_ACTIVITY_PRODUCT("showSPM", "scSearchActivityEntryGoods", "01010611702"),
    /**
     * The search activity group has a goods pair and an entry pair, each repeating its element
     * name and code.
     */
    CLICK_SEARCH_COMMON_ACTIVITY_PRODUCT("clickSPM", "scSearchActivityEntryGoods", "01010611702"),
    SHOW_SEARCH_COMMON_ACTIVITY_ENTRY("showSPM", "scSearchActivityEntry", "01010611701"),
    CLICK_SEARCH_COMMON_ACTIVITY_ENTRY("clickSPM", "scSearchActivityEntry", "01010611701"),

    /**
     * Each screen's activity entry has its own element name and code, and all three are tap-only.
     */
    CLICK_CATEGORY_COMMON_ACTIVITY_ENTRY("clickSPM", "categoryActivityEntry", "01010030301"),
    CLICK_CATEGORY_LIST_COMMON_ACTIVITY_ENTRY("clickSPM", "catListActivityEntry", "01010040701"),
    CLICK_ME_COMMON_ACTIVITY_ENTRY("clickSPM", "meActivityEntry", "01010071401"),

    /**
     * The constant names say KING_KONG while the reported element name is quickLink; both entries
     * share quickLink and its code, with the tap declared first.
     */
    CLICK_KING_KONG("clickSPM", "quickLink", "01010011801"),
    SHOW_KING_KONG("showSPM", "quickLink", "01010011801"),

    /**
     * The gcomment screen has a page exposure, a back tap, a goods pair and separate add and
     * add-confirm taps.
     */
    SHOW_MOST_PRAISE_PAGE("showSPM", "gcommentPage", "01010350000"),
    CLICK_MOST_PRAISE_PAGE_BACK("clickSPM", "gcommentBack", "01010350001"),
    SHOW_MOST_PRAISE_GOODS("showSPM", "gcommentGoods", "01010350101"),
    CLICK_MOST_PRAISE_GOODS("clickSPM", "gcommentGoods", "01010350101"),
    CLICK_MOST_PRAISE_GOODS_ADD_CART("clickSPM", "gcommentAdd", "01010350201"),
    CLICK_CONFIRM_MOST_PRAISE_ADD_CART("clickSPM", "gcommentAddConfirm", "01010350202"),

    /**
     * CLICK_STORE_RATE reports gdSellerRating, so records show that name rather than anything
     * based on the constant name.
     */
    CLICK_STORE_RATE("clickSPM", "gdSellerRating", "01010080108"),

    //快捷加入购物车
    CLICK_ALL_GOODS_QUICK_ADD_CART("clickSPM", "quickAdd", "01019980401"),
    /**
     * The quick add tap and its confirmation have separate element names and codes.
     */
    CLICK_CONFIRM_ALL_GOODS_QUICK_ADD_CART("clickSPM", "quickAddConfirm", "01019980402"),


    //分享埋点
    CLICK_SOCIAL_MEDIA("clickSPM", "meSocialMedia", "01010070503"),

    CLICK_ME_WHATSAPP("clickSPM", "meWhatsApp", "01010070506"),//ME页面 whatsapp点击

    /**
     * The constant names say TAG_KING_KONG while both entries report tagPageActivityEntry with one
     * shared code.
     */
    SHOW_TAG_KING_KONG("showSPM", "tagPageActivityEntry", "01010011901"),
    CLICK_TAG_KING_KONG("clickSPM", "tagPageActivityEntry", "01010011901"),


    CART_SHOW_MODULE_GOODS("showSPM", "cartOtherGoods", "01010060601"),//加车商品SPM日志埋点——购物车页-商品曝光
    CART_CLICK_MODULE_GOODS("clickSPM", "cartOtherGoods", "01010060601"),//加车商品SPM日志埋点——购物车页-商品点击
    CART_CLICK_MODULE_QUICK_ADD_GOODS("clickSPM", "cartOtherGoodsAdd", "01010060602"),//加车商品SPM日志埋点——购物车页-商品Add(出size弹窗)点击
    CART_CLICK_MODULE_CONFIRM_ADD_GOODS("clickSPM", "cartOtherGoodsAddConfirm", "01010060603"),//加车商品SPM日志埋点——购物车页-商品add(出size弹窗)确认按钮点击
    /**
     * The bought-together goods pair repeats element name and code, while the add, see-more,
     * module and dialog-add entries each have their own.
     */
    BOUGHT_TOGETHER_SHOW_MODULE_GOODS("showSPM", "gdfbtGoods", "01010080701"),   // 01010080701  gdfbtGoods
    BOUGHT_TOGETHER_CLICK_MODULE_GOODS("clickSPM", "gdfbtGoods", "01010080701"), // 01010080701  gdfbtGoods

    BOUGHT_TOGETHER_ADD_CART("clickSPM", "gdfbtAdd", "01010080702"),              // 01010080702  gdfbtAdd
    BOUGHT_TOGETHER_SEE_MORE("clickSPM", "gdfbtSeeMore", "01010080704"),        // 01010080704  gdfbtSeeMore
    /**
     * gdfbt is the element name of the whole-module exposure, separate from the per-goods
     * gdfbtGoods entries above it.
     */
    BOUGHT_TOGETHER_COMPLETE_SHOW_MODULE_GOODS("showSPM", "gdfbt", "01010080700"),  // 01010080700  gdfbt
    BOUGHT_TOGETHER_DIALOG_ADD_CART("clickSPM", "gdfbtListAdd", "01010080703"),     // 01010080703  gdfbtListAdd


    /**
     * The gdOtherGoods pair and its add and add-confirm taps follow the same layout as the cart
     * other-goods group above, with gd names and codes.
     */
    PRODUCT_DETAIL_SHOW_MODULE_GOODS("showSPM", "gdOtherGoods", "01010080801"),   // 01010080801  gdOtherGoods
    PRODUCT_DETAIL_CLICK_MODULE_GOODS("clickSPM", "gdOtherGoods", "01010080801"), // 01010080801  gdOtherGoods
    PRODUCT_DETAIL_CLICK_MODULE_QUICK_ADD_GOODS("clickSPM", "gdOtherGoodsAdd", "01010080802"), // 01010080802  gdOtherGoodsAdd
    PRODUCT_DETAIL_CLICK_MODULE_CONFIRM_ADD_GOODS("clickSPM", "gdOtherGoodsAddConfirm", "01010080803"), // 01010080803  gdOtherGoodsAddConfirm

    /**
     * 应用加载时长 loadingTime
     */
    APP_HOME_PAGE_LOAD_TIME("loadingTime", "loadingTime", "01019980501"),


    /**
     * 接口错误上报 interfaceError
     */
    APP_INTERFACE_ERROR("interfaceError", "interfaceError", "01019980601"),


    /**
     * Banner 曝光、点击，埋点名称为 banner
     */
    CLICK_BANNER("clickSPM", "banner", "01010010201"),
    /**
     * SHOW_BANNER pairs with CLICK_BANNER and so shares banner and its code with BANNER as well.
     */
    SHOW_BANNER("showSPM", "banner", "01010010201"),


    /**
     * mainActivityEntryGoods 01010011102
     * 该入口下分类商品曝光、点击
     */
    SHOW_MAIN_ACTIVITY_ENTRY_GOODS("showSPM", "mainActivityEntryGoods", "01010011102"),
    /**
     * The mainActivityEntryGoods pair repeats element name and code.
     */
    CLICK_MAIN_ACTIVITY_ENTRY_GOODS("clickSPM", "mainActivityEntryGoods", "01010011102"),

    /**
     * noticeTag 01010012001
     * 首页公告栏曝光、点击
     */
    SHOW_NOTICE_TAG("showSPM", "noticeTag", "01010012001"),
    /**
     * The noticeTag pair repeats element name and code.
     */
    CLICK_NOTICE_TAG("clickSPM", "noticeTag", "01010012001"),

    /**
     * benifitLink 01010012101
     * 首页福利卡片曝光、点击
     */
    SHOW_BENEFIT("showSPM", "benifitLink", "01010012101"),
    /**
     * The constants say BENEFIT while the element name sent is benifitLink; matching has to use
     * the string exactly as written.
     */
    CLICK_BENEFIT("clickSPM", "benifitLink", "01010012101"),


    /**
     * goodsCatTab 01010012201
     * 首页 tab 商品板块曝光、点击
     */
    SHOW_GOODS_TAB("showSPM", "goodsCatTab", "01010012201"),
    /**
     * The goodsCatTab pair repeats element name and code, as does the homePageGoods pair after it.
     */
    CLICK_GOODS_TAB("clickSPM", "goodsCatTab", "01010012201"),


    /**
     * homePageGoods 01010012301
     * 首页tab页商品曝光、点击
     */
    SHOW_HOME_PAGE_GOODS("showSPM", "homePageGoods", "01010012301"),
    CLICK_HOME_PAGE_GOODS("clickSPM", "homePageGoods", "01010012301"),

    /**
     * The add and add-confirm taps for home tab goods have their own element names and codes,
     * separate from the homePageGoods pair.
     */
    CLICK_HOME_PAGE_GOODS_ADD("clickSPM", "homePageGoodsAdd", "01010012302"),         //01010012302   homePageGoodsAdd
    CLICK_HOME_PAGE_GOODS_ADD_CONFIRM("clickSPM", "homePageGoodsAddConfirm", "01010012303"), //01010012303   homePageGoodsAddConfirm


    /**
     * 广告页曝光、点击，事件名为 adPage
     */
    SHOW_ADVERTISE_PAGE("adPage", "showSPM", "01010012401"),
    /**
     * In this pair the first argument is adPage and the second is showSPM or clickSPM, so
     * getEventName returns adPage and getSpmName returns the show/click word; a consumer that
     * selects by getEventName equal to clickSPM will not match these entries.
     */
    CLICK_ADVERTISE_PAGE("adPage", "clickSPM", "01010012401"),

    /**
     * 跳过图标曝光、点击，事件名为 adPageSkip
     */
    CLICK_SKIP_ADVERTISE_PAGE("adPageSkip", "clickSPM", "01010012402"),
    /**
     * Same layout as the adPage pair: adPageSkip is the event name and clickSPM or showSPM sits in
     * the element-name position.
     */
    SHOW_SKIP_ADVERTISE_PAGE("adPageSkip", "showSPM", "01010012402"),

    /**
     * 购物车 cartMore 点击
     */
    CLICK_CART_MORE("clickSPM", "cartMore", "01010060701"),//cartMore


    /**
     * The coupon entry and the summary taps each have separate element names and codes.
     */
    CLICK_CART_GOODS_COUPON("clickSPM", "cartGoodsCoupon", "01010060801"),  //cartGoodsCoupon 点击入口

    CLICK_CART_SUMMARY("clickSPM", "cartSummary", "01010060901"),        //cartSummary
    CLICK_CART_SUMMARY_SHOP("clickSPM", "cartSummaryShopd", "01010060902"),  //cartSummaryShopd
    CLICK_CART_SUMMARY_COUPON("clickSPM", "cartSummaryCoupond", "01010060903"), //cartSummaryCoupond

    /**
     * The oc summary taps mirror the cart summary shop and coupon taps with oc names and codes.
     */
    CLICK_OC_SUMMARY_SHOP("clickSPM", "ocSummaryShopd", "01010140601"), //ocSummaryShopd
    CLICK_OC_SUMMARY_COUPON("clickSPM", "ocSummaryCoupond", "01010140602"),//ocSummaryCoupond

    /**
     * The address page exposure reports addressNew; the back, save, save-success and save-fail
     * entries follow, all reported as clickSPM with separate codes.
     */
    SHOW_ADDRESS_PAGE("showSPM", "addressNew", "01010150002"),
    CLICK_ADDRESS_BACK("clickSPM", "addressBack", "01010150001"),
    CLICK_ADDRESS_SAVE("clickSPM", "addressSave", "01010150101"),
    CLICK_ADDRESS_SUCCESS("clickSPM", "addressSaveSuccess", "01010150201"),
    CLICK_ADDRESS_SAVE_FAIL("clickSPM", "addressSaveFail", "01010150301"),

    /**
     * 商品详情页弹窗曝光、点击
     */
    SHOW_GD_PAGE_INSPECTION("showSPM", "gdInspection", "01010081301"),        //gdInspection
    /**
     * The gdInspection and gdShipping pairs each repeat their element name and code.
     */
    CLICK_GD_PAGE_INSPECTION("clickSPM", "gdInspection", "01010081301"),      //gdInspection

    SHOW_GD_PAGE_SHIPPING("showSPM", "gdShipping", "01010081101"),        //gdShipping
    CLICK_GD_PAGE_SHIPPING("clickSPM", "gdShipping", "01010081101"),      //gdShipping

    /**
     * 商品详情页退货政策弹框曝光、返回、加购、确认add
     */
    SHOW_GD_PAGE_RETURN_POLICY("showSPM", "gdProtectOrReturn", "01010081206"),        //gdProtectOrReturn
    /**
     * SHOW_GD_PAGE_RETURN_POLICY shares its code with SHOW_GD_RETURN_POLICY, declared much later;
     * the element names gdProtectOrReturn and gdReturnPolicyPopup are what separate those records.
     */
    CLICK_GD_PAGE_RETURN_POLICY("clickSPM", "gdProtectOrReturn", "01010081206"),      //gdProtectOrReturn

    /**
     * The return-policy dialog taps for back, learn, add and add-confirm each have their own
     * element name and code.
     */
    CLICK_GD_PAGE_RETURN_POLICY_DIALOG_BACK("clickSPM", "gdReturnBack", "01010081202"),         //gdReturnBack
    CLICK_GD_PAGE_RETURN_POLICY_DIALOG_LEARN("clickSPM", "gdReturnLearn", "01010081203"),       //gdReturnLearn
    CLICK_GD_PAGE_RETURN_POLICY_DIALOG_ADD("clickSPM", "gdReturnAdd", "01010081204"),           //gdReturnAdd
    CLICK_GD_PAGE_RETURN_POLICY_DIALOG_ADD_CONFIRM("clickSPM", "gdReturnAddConfirm", "01010081205"),  //gdReturnAddConfirm


    /**
     * The gdSeller, gdSellerGoods, gdCategory and gdDetails pairs each repeat their element name
     * and code.
     */
    SHOW_GD_PAGE_SHOP("showSPM", "gdSeller", "01010080901"),        //gdSeller
    CLICK_GD_PAGE_SHOP("clickSPM", "gdSeller", "01010080901"),      //gdSeller

    SHOW_GD_PAGE_SHOP_GOODS("showSPM", "gdSellerGoods", "01010080902"),        //gdSellerGoods
    CLICK_GD_PAGE_SHOP_GOODS("clickSPM", "gdSellerGoods", "01010080902"),      //gdSellerGoods

    SHOW_GD_PAGE_CATEGORY("showSPM", "gdCategory", "01010080111"),        //gdCategory
    CLICK_GD_PAGE_CATEGORY("clickSPM", "gdCategory", "01010080111"),      //gdCategory

    SHOW_GD_PAGE_DETAILS("showSPM", "gdDetails", "01010081001"),        //gdDetails
    CLICK_GD_PAGE_DETAILS("clickSPM", "gdDetails", "01010081001"),      //gdDetails


    /**
     * The dialog exposure and its three buttons each have their own code under orderInspection
     * names; no entry in this group shares a code with another.
     */
    SHOW_QC_DIALOG("showSPM", "orderInspection", "01010360000"),
    CLICK_QC_DIALOG_BACK("clickSPM", "orderInspectionBack", "01010360001"),
    CLICK_QC_DIALOG_CONTACT("clickSPM", "orderInspectionContact", "01010360002"),
    CLICK_QC_DIALOG_CONFIRM("clickSPM", "orderInspectionConfirm", "01010360003"),

    /**
     * The ocChangeaddress pair shares its code, while the change and confirm taps after it have
     * their own.
     */
    SHOW_OC_PAGE_CHANGE_ADDRESS("showSPM", "ocChangeaddress", "01010140701"),
    CLICK_OC_PAGE_CHANGE_ADDRESS("clickSPM", "ocChangeaddress", "01010140701"),
    CLICK_OC_PAGE_CHANGE_ADDRESS_CHANGE("clickSPM", "ocChangeaddressChange", "01010140702"),
    CLICK_OC_PAGE_CHANGE_ADDRESS_CONFIRM("clickSPM", "ocChangeaddressConfirm", "01010140703"),


    /**
     * SETTING_STATUS uses its own event name, repeated as the element name, like the other
     * non-show/click events.
     */
    SETTING_STATUS("settingStatus", "settingStatus", "01019980701"),

    /**
     * 点击商品页的 wishlist 按钮    01010080101	gdWishlist
     */
    CLICK_GD_WISH_LIST("clickSPM", "gdWishlist", "01010080101"),


    //多规格曝光	01010080600	商品详情页曝光
    //多规格tab点击	01010080602	多规格tab点击
    SHOW_GD_RECOMMEND("showSPM", "gdRecom", "01010080600"),
    CLICK_GD_RECOMMEND_TAB("clickSPM", "gdRecomTab", "01010080602"),

    /**
     * 商品补差价通知
     * 01010120501	myOrderCompensation
     */
    SHOW_OL_COMPENSATION_NOTICE("showSPM", "myOrderCompensation", "01010120501"),
    /**
     * The myOrderCompensation pair repeats element name and code.
     */
    CLICK_OL_COMPENSATION_NOTICE("clickSPM", "myOrderCompensation", "01010120501"),

    /**
     * The find-similar, similar-goods and similar-more taps on the order list each have their own
     * code.
     */
    CLICK_OL_FIND_SIMILAR("clickSPM", "myOrderFindSimilar", "01010120502"),   //myOrderFindSimilar
    /**
     * 近似商品点击入口
     * 01010120504	myOrderSimilarGoods
     */
    CLICK_OL_SIMILAR_GOODS("clickSPM", "myOrderSimilarGoods", "01010120504"),
    /**
     * 近似商品点击view more
     * 01010120505	myOrderSimilarMore
     */
    CLICK_OL_SIMILAR_GOODS_MORE("clickSPM", "myOrderSimilarMore", "01010120505"),

    /**
     * 补差价弹窗 01010380000	orderCompensation
     */
    SHOW_COMPENSATION_DIALOG("showSPM", "orderCompensation", "01010380000"),
    /**
     * The dialog exposure and its close tap have different element names and codes.
     */
    CLICK_COMPENSATION_DIALOG_CLOSE("clickSPM", "orderCompensationBack", "01010380101"),   //orderCompensationBack  点击事件，

    /**
     * OD页 补差价通知  01010130401	odCompensation
     */
    SHOW_OD_COMPENSATION_NOTICE("showSPM", "odCompensation", "01010130401"),
    /**
     * The odCompensation pair repeats element name and code; the od similar-goods taps that follow
     * each have their own.
     */
    CLICK_OD_COMPENSATION_NOTICE("clickSPM", "odCompensation", "01010130401"),

    /**
     * 寻找相似商品 odFindSimilar
     */
    CLICK_OD_FIND_SIMILAR("clickSPM", "odFindSimilar", "01010130402"),

    /**
     * odSimilarGoods
     */
    CLICK_OD_SIMILAR_GOODS("clickSPM", "odSimilarGoods", "01010130403"),

    /**
     * 01010130404	odSimilarMore
     */
    CLICK_OD_SIMILAR_GOODS_MORE("clickSPM", "odSimilarMore", "01010130404"),

    /**
     * The addressBlock and addressQuestion taps belong to the address form and use separate codes.
     */
    CLICK_ADDRESS_REGION_AND_COUNTRY("clickSPM", "addressBlock", "01010150401"), //addressBlock 点击事件

    CLICK_ADDRESS_MOBILE_TIPS("clickSPM", "addressQuestion", "01010150402"), //addressQuestion 点击事件

    /**
     * outofstock  页面曝光、点击
     */
    SHOW_FIND_SIMILAR_PAGE("showSPM", "findsimilarPage", "01010370000"),     //findsimilarPage 曝光事件
    /**
     * The find-similar page has a page exposure, a back tap, a goods pair and separate add and
     * add-confirm taps.
     */
    CLICK_FIND_SIMILAR_PAGE_BACK("clickSPM", "findsimilarPageBack", "01010370001"),    //findsimilarPageBack 点击事件

    SHOW_FIND_SIMILAR_GOODS("showSPM", "findsimilarPageGoods", "01010370201"),        //findsimilarPageGoods 商品曝光
    CLICK_FIND_SIMILAR_GOODS("clickSPM", "findsimilarPageGoods", "01010370201"),      //findsimilarPageGoods 商品点击
    CLICK_FIND_SIMILAR_GOODS_ADD("clickSPM", "findsimilarPageGoodsAdd", "01010370202"),      //findsimilarPageGoodsAdd 加购点击
    CLICK_FIND_SIMILAR_GOODS_ADD_CONFIRM("clickSPM", "findsimilarPageGoodsAddConfirm", "01010370203"),      //findsimilarPageGoodsAddConfirm 加购弹窗确认


    /**
     * Unlike most show/click pairs, the UniversalPopup exposure and the UniversalPopupCheck tap
     * use different element names and codes, and the tap is declared first.
     */
    CLICK_UNIVERSAL_POPUP("clickSPM", "UniversalPopupCheck", "01019980801"),  //UniversalPopupCheck 点击slide
    SHOW_UNIVERSAL_POPUP("showSPM", "UniversalPopup", "01019980800"),  //UniversalPopup 曝光slide


    SHOW_NEW_STOCK_RECOMMEND_GOODS("showSPM", "activityPageSelectedGoods", "01010340601"),  //activityPageSelectedGoods 曝光
    /**
     * The activityPageSelectedGoods pair repeats element name and code.
     */
    CLICK_NEW_STOCK_RECOMMEND_GOODS("clickSPM", "activityPageSelectedGoods", "01010340601"),  //activityPageSelectedGoods 点击


    /**
     * The calendar subscription and slide item taps are tap-only, each with its own element name
     * and code.
     */
    CLICK_CALENDAR_SUBSCRIBE("clickSPM", "activityCalendarSubscription", "01010340301"), //activityCalendarSubscription  日历订阅switch点击

    CLICK_SLIDE_ITEM("clickSPM", "activityPageEntry", "01010340401"), //activityPageEntry    日历item点击

    /**
     * activityFlashSaleGoods 商品日志曝光
     */
    SHOW_NEW_STOCK_FLASH_SALE_GOODS("showSPM", "activityFlashSaleGoods", "01010340501"),  //activityFlashSaleGoods 曝光
    /**
     * The flash sale goods pair repeats element name and code, while the add and add-confirm taps
     * below have their own.
     */
    CLICK_NEW_STOCK_FLASH_SALE_GOODS("clickSPM", "activityFlashSaleGoods", "01010340501"),  //activityFlashSaleGoods 点击

    /**
     * 加车
     * activityFlashSaleAdd     活动全球购闪购商品Add     点击
     */
    CLICK_NEW_STOCK_FLASH_SALE_GOODS_ADD("clickSPM", "activityFlashSaleAdd", "01010340502"),  //activityFlashSaleAdd 点击
    CLICK_NEW_STOCK_FLASH_SALE_GOODS_ADD_CONFIRM("clickSPM", "activityFlashSaleAddConfirm", "01010340503"),  //activityFlashSaleAddConfirm 点击


    /**
     * The listingOther module pair and the listingOtherGoods pair each repeat their element name
     * and code.
     */
    SHOW_LISTING_MODULE("showSPM", "listingOther", "01010081400"),                 //  listingOther   曝光
    CLICK_LISTING_MODULE("clickSPM", "listingOther", "01010081400"),               //  listingOther   点击

    SHOW_LISTING_PAGE_GOODS("showSPM", "listingOtherGoods", "01010081501"),        //  listingOtherGoods 模块下商品曝光
    CLICK_LISTING_PAGE_GOODS("clickSPM", "listingOtherGoods", "01010081501"),      //  listingOtherGoods 模块下商品点击


    /**
     * coupon  ocApplyCoupon
     */
    CLICK_APPLY_COUPON("clickSPM", "ocApplyCoupon", "01010140800"),    //ocApplyCoupon 点击
    /**
     * The ocApplyCoupon pair is declared with the tap first; both share one element name and code.
     */
    SHOW_APPLY_COUPON("showSPM", "ocApplyCoupon", "01010140800"),    //ocApplyCoupon 曝光

    /**
     * ocApplyCouponApply 点击
     */
    CLICK_APPLY_BUTTON("clickSPM", "ocApplyCouponApply", "01010140901"),     //ocApplyCouponApply 点击

    /**
     * ocApplyCouponContinueBtn 曝光/点击
     */
    SHOW_APPLY_CONTINUE_BUTTON("showSPM", "ocApplyCouponContinueBtn", "01010140902"),
    /**
     * The continue-button pair repeats element name and code; the apply and back taps around it
     * have their own.
     */
    CLICK_APPLY_CONTINUE_BUTTON("clickSPM", "ocApplyCouponContinueBtn", "01010140902"),

    CLICK_APPLY_COUPON_BACK("clickSPM", "ocApplyCouponBack", "01010140903"), //ocApplyCouponBack


    /**
     * WebView 访问一个链接 appJump 及其结果
     */
    WEB_VIEW_JUMP_PAGE("jumpPage", "appJump", "01019980900"),
    /**
     * The WebView pair uses the event names jumpPage and jumpPageResult with the element names
     * appJump and appJumpResult, so here the event and element names differ, unlike the
     * repeated-word events.
     */
    WEB_VIEW_JUMP_PAGE_RESULT("jumpPageResult", "appJumpResult", "01019980901"),

    /**
     * new In 新品模块上报
     */
    SHOW_NEW_IN_PAGE("showSPM", "newInPage", "01010400000"),
    /**
     * SHOW_NEW_IN_PAGE_GOODS and CLICK_NEW_IN_PAGE_GOODS share newInGoods;
     * CLICK_NEW_IN_ADD_CONFIRM follows without a matching add tap of its own in this enum.
     */
    SHOW_NEW_IN_PAGE_GOODS("showSPM", "newInGoods", "01010400001"),
    CLICK_NEW_IN_PAGE_GOODS("clickSPM", "newInGoods", "01010400001"),
    CLICK_NEW_IN_ADD_CONFIRM("clickSPM", "newInGoodsAddConfirm", "01010400002"),

    /**
     * The newInDaily pair and the newInDailyEntryGoods pair each repeat their element name and
     * code.
     */
    SHOW_NEW_IN_PAGE_DAILY_NEW("showSPM", "newInDaily", "01010400100"),
    CLICK_NEW_IN_PAGE_DAILY_NEW("clickSPM", "newInDaily", "01010400100"),

    SHOW_NEW_IN_PAGE_DAILY_NEW_GOODS("showSPM", "newInDailyEntryGoods", "01010400101"),
    CLICK_NEW_IN_PAGE_DAILY_NEW_GOODS("clickSPM", "newInDailyEntryGoods", "01010400101"),

    /**
     * timeSelectButton 时间过滤器被点击
     * categorySelectButton 类目过滤器被点击
     */
    CLICK_NEW_IN_TIME_SELECTOR("clickSPM", "timeSelectButton", "01010400201"),
    /**
     * The time and category selector taps have separate element names and codes, so each filter is
     * counted on its own.
     */
    CLICK_NEW_IN_CATEGORY_SELECTOR("clickSPM", "categorySelectButton", "01010400202"),

    /**
     * 01010011102	mainActivityEntryGoods	展示一级页面，曝光/点击分类商品
     * 01010011103	mainGoodsActivityEntry	展示一级页面，曝光/点击分类商品
     */
    SHOW_MAIN_GOODS_ACTIVITY_ENTRY("showSPM", "mainGoodsActivityEntry", "01010011103"),
    /**
     * The mainGoodsActivityEntry pair repeats element name and code and is separate from the
     * mainActivityEntryGoods pair declared earlier.
     */
    CLICK_MAIN_GOODS_ACTIVITY_ENTRY("clickSPM", "mainGoodsActivityEntry", "01010011103"),

    /**
     * 01010340701	activityPageActivityEntry	展示New Stock多频道页面，曝光/点击频道卡片
     * 01010340702	activityPageActivityEntryGoods	展示New Stock多频道页面，曝光/点击该频道下分类商品
     * 01010340703	activityPageGoodsActivityEntry	展示New Stock多频道页面，曝光/点击该频道下分类商品
     *
     */
    SHOW_NEW_STOCK_ACTIVITY_ENTRY("showSPM", "activityPageActivityEntry", "01010340701"),
    /**
     * The three activity-entry pairs in this group each repeat their own element name and code, so
     * only the event name separates exposure from tap within a pair.
     */
    CLICK_NEW_STOCK_ACTIVITY_ENTRY("clickSPM", "activityPageActivityEntry", "01010340701"),

    SHOW_NEW_STOCK_GOODS_ACTIVITY_ENTRY_GD("showSPM", "activityPageActivityEntryGoods", "01010340702"),
    CLICK_NEW_STOCK_GOODS_ACTIVITY_ENTRY_GD("clickSPM", "activityPageActivityEntryGoods", "01010340702"),

    SHOW_NEW_STOCK_GOODS_ACTIVITY_ENTRY("showSPM", "activityPageGoodsActivityEntry", "01010340703"),
    CLICK_NEW_STOCK_GOODS_ACTIVITY_ENTRY("clickSPM", "activityPageGoodsActivityEntry", "01010340703"),


    /**
     * 首单大礼包弹窗曝光、关闭、submit
     * 01010141000	OrderPromotionPopup
     * 01010141001	OrderPromotionPopupClose  首单大礼包弹窗关闭
     * 01010141002	OrderPromotionPopupSubmit 首单大礼包弹窗submit
     * 01010141003	OrderPromotionPopupLater  首单大礼包弹窗later
     */
    SHOW_ORDER_PROMOTION_POPUP("showSPM", "OrderPromotionPopup", "01010141000"),

    /**
     * The close, submit and later taps of the promotion popup each have their own element name and
     * code.
     */
    CLICK_ORDER_PROMOTION_POPUP_CLOSE("clickSPM", "OrderPromotionPopupClose", "01010141001"),   //OrderPromotionPopupClose
    CLICK_ORDER_PROMOTION_POPUP_SUBMIT("clickSPM", "OrderPromotionPopupSubmit", "01010141002"), //OrderPromotionPopupSubmit
    CLICK_ORDER_PROMOTION_POPUP_LATER("clickSPM", "OrderPromotionPopupLater", "01010141003"), //OrderPromotionPopupLater

    /**
     * 01010410000	RetrieveOrderPopup   新用户挽留弹窗曝光
     * 01010410001	RetrieveOrderPopupClose  新用户挽留弹窗点击close
     * 01010410002	RetrieveOrderPopupStay 新用户挽留弹窗点击stay with us
     * 01010410003	RetrieveOrderPopupBack  新用户挽留弹窗点击back
     */
    CLICK_RETRIEVE_ORDER_POPUP("showSPM", "RetrieveOrderPopup", "01010410000"),
    /**
     * This constant is named CLICK_ but reports the event name showSPM; the three buttons that
     * follow report clickSPM.
     */
    CLICK_RETRIEVE_ORDER_POPUP_CLOSE("clickSPM", "RetrieveOrderPopupClose", "01010410001"),
    CLICK_RETRIEVE_ORDER_POPUP_STAY("clickSPM", "RetrieveOrderPopupStay", "01010410002"),
    CLICK_RETRIEVE_ORDER_POPUP_BACK("clickSPM", "RetrieveOrderPopupBack", "01010410003"),


    //首页sc模块 mainScActivityEntry
    SHOW_HOME_SC_ACTIVITY_ENTRY("showSPM", "mainScActivityEntry", "01010012501"),
    /**
     * The mainScActivityEntry pair repeats element name and code; the goods tap below has its own.
     */
    CLICK_HOME_SC_ACTIVITY_ENTRY("clickSPM", "mainScActivityEntry", "01010012501"),

    //首页sc模块商品点击
    CLICK_HOME_SC_GOODS_ACTIVITY_ENTRY("clickSPM", "mainScGoodsActivityEntry", "01010012502"),

    //首页卡片类型模块 mainCardActivityEntry
    SHOW_HOME_CARD_ACTIVITY_ENTRY("showSPM", "mainCardActivityEntry", "01010012304"),
    /**
     * The card module pair repeats element name and code; the card goods tap below has its own.
     */
    CLICK_HOME_CARD_ACTIVITY_ENTRY("clickSPM", "mainCardActivityEntry", "01010012304"),

    //卡片版商品模块
    CLICK_HOME_CARD_GOODS_ACTIVITY_ENTRY("clickSPM", "mainCardGoodsActivityEntry", "01010012305"),

    //详情页分享按钮 01010081601 gdShare
    CLICK_GD_SHARE("clickSPM", "gdShare", "01010081601"),

    //卡片版网格推荐商品流 mainCardGoodsRecommendEntry
    SHOW_HOME_GRID_RECOMMEND_ENTRY("showSPM", "mainCardGoodsRecommendEntry", "01010012306"),
    /**
     * The grid recommendation pair repeats element name and code.
     */
    CLICK_HOME_GRID_RECOMMEND_ENTRY("clickSPM", "mainCardGoodsRecommendEntry", "01010012306"),

    //找相似商品入口 rcRecommendGoods
    SHOW_RECOMMEND_SIMILAR_GOODS("showSPM", "rcRecommendGoods", "01010420101"),
    /**
     * The rcRecommendGoods pair repeats element name and code.
     */
    CLICK_RECOMMEND_SIMILAR_GOODS("clickSPM", "rcRecommendGoods", "01010420101"),

    //CMS组件曝光、点击，以spm区分组件入口
    //曝光：01010345000   点击：01010345000  banner图
    SHOW_CMS_STOCK_BANNER("showSPM", "impression_element", "01010345000"),
    /**
     * Every CMS entry uses the same generic element names, impression_element for exposures and
     * click_element for taps, so getSpm is the only getter that tells one CMS component from
     * another; each SHOW_/CLICK_ pair shares one code.
     */
    CLICK_CMS_STOCK_BANNER("clickSPM", "click_element", "01010345000"),

    SHOW_CMS_STOCK_TXT("showSPM", "impression_element", "01010345100"),
    /**
     * The text component reports the same event and element names as the banner pair above; only
     * its code differs.
     */
    CLICK_CMS_STOCK_TXT("clickSPM", "click_element", "01010345100"),

    //旧活动
    SHOW_CMS_STOCK_OLD_ACTIVITY("showSPM", "impression_element", "01010345200"),
    CLICK_CMS_STOCK_OLD_ACTIVITY("clickSPM", "click_element", "01010345200"),

    //新活动
    SHOW_CMS_STOCK_NEW_ACTIVITY("showSPM", "impression_element", "01010345300"),
    CLICK_CMS_STOCK_NEW_ACTIVITY("clickSPM", "click_element", "01010345300"),

    //点石成金
    SHOW_CMS_STOCK_TOUCH_POINT("showSPM", "impression_element", "01010345400"),
    CLICK_CMS_STOCK_TOUCH_POINT("clickSPM", "click_element", "01010345400"),

    //king kong
    SHOW_CMS_STOCK_KING_KONG("showSPM", "impression_element", "01010345500"),
    CLICK_CMS_STOCK_KING_KONG("clickSPM", "click_element", "01010345500"),

    //福利卡片
    SHOW_CMS_STOCK_BENEFIT("showSPM", "impression_element", "01010345600"),
    CLICK_CMS_STOCK_BENEFIT("clickSPM", "click_element", "01010345600"),

    //RVC
    SHOW_CMS_STOCK_RECENT("showSPM", "impression_element", "01010345700"),
    CLICK_CMS_STOCK_RECENT("clickSPM", "click_element", "01010345700"),

    //TOFU
    SHOW_CMS_STOCK_TOFU("showSPM", "impression_element", "01010345800"),
    CLICK_CMS_STOCK_TOFU("clickSPM", "click_element", "01010345800"),

    //slide展示
    SHOW_CMS_STOCK_SLIDE("showSPM", "impression_element", "01010345900"),
    CLICK_CMS_STOCK_SLIDE("clickSPM", "click_element", "01010345900"),

    //high double
    SHOW_CMS_STOCK_HIGH_DOUBLE("showSPM", "impression_element", "01010346000"),
    CLICK_CMS_STOCK_HIGH_DOUBLE("clickSPM", "click_element", "01010346000"),

    //double switcher
    SHOW_CMS_STOCK_DOUBLE_SWITCHER("showSPM", "impression_element", "01010346100"),
    CLICK_CMS_STOCK_DOUBLE_SWITCHER("clickSPM", "click_element", "01010346100"),

    //coupon
    SHOW_CMS_STOCK_COUPON("showSPM", "impression_element", "01010346200"),
    CLICK_CMS_STOCK_COUPON("clickSPM", "click_element", "01010346200"),

    //results标签类
    SHOW_CMS_STOCK_GOODS_LABEL("showSPM", "impression_element", "01010346300"),
    /**
     * A further CMS component would follow this pattern with a new code, since reusing an existing
     * code would make its records identical to that component's.
     */
    CLICK_CMS_STOCK_GOODS_LABEL("clickSPM", "click_element", "01010346300"),

    //搜索结果页面banner click 上报
    CLICK_SEARCH_RESULT_BANNER("clickSPM", "scrSearchResultBanner", "01010620107"),

    //搜索结果页面上报
    SHOW_SEARCH_RESULT_PAGE("showSPM", "searchResultPage", "01010620000"),

    //活动页卡片版商品模块 activityPageCardActivityEntry
    SHOW_CMS_STOCK_GOODS_CARD("showSPM", "activityPageCardActivityEntry", "01010342304"),
    /**
     * The activity card group has an exposure/tap pair for the module and a separate goods tap
     * with its own code.
     */
    CLICK_CMS_STOCK_GOODS_CARD("clickSPM", "activityPageCardActivityEntry", "01010342304"),
    CLICK_CMS_STOCK_GOODS_CARD_GOODS("clickSPM", "activityPageCardGoodsActivityEntry", "01010342305"),

    //活动页卡片版网格推荐商品流 activityPageCardGoodsRecommendEntry
    SHOW_CMS_STOCK_GRID_GOODS_RECOMMEND_ENTRY("showSPM", "activityPageCardGoodsRecommendEntry", "01010342306"),
    /**
     * The activity grid recommendation pair repeats element name and code.
     */
    CLICK_CMS_STOCK_GRID_GOODS_RECOMMEND_ENTRY("clickSPM", "activityPageCardGoodsRecommendEntry", "01010342306"),

    //活动页卡片版SC商品点击 activityPageScGoodsActivityEntry
    CLICK_CMS_STOCK_SC_GOODS_ACTIVITY_ENTRY("clickSPM", "activityPageScGoodsActivityEntry", "01010342502"),

    /**
     * 01010040103	clickFilter	筛选按钮点击
     * 01010040104	clickFilterDetail	点击筛选弹窗
     */
    CLICK_FILTER_TOP("clickSPM", "clickFilter", "01010040103"),
    /**
     * The top filter tap and the filter detail tap have separate element names and codes.
     */
    CLICK_FILTER_DETAIL("clickSPM", "clickFilterDetail", "01010040104"),


    /**
     * 01010120600	myOrderCsWindow	订单列表页 – Customer Service页面弹窗曝光
     * 01010120601	myOrderMerchantCs	订单列表页 – CS页面弹窗 - Merchant Service点击
     * 01010120602	myOrderPlatformCs	订单列表页 – CS页面弹窗 - Platform Service点击
     */

    SHOW_MY_ORDER_CS_WINDOW("showSPM", "myOrderCsWindow", "01010120600"),
    /**
     * The merchant and platform service taps each have their own code, separate from the window
     * exposure above them.
     */
    CLICK_MY_ORDER_MERCHANT_CS("clickSPM", "myOrderMerchantCs", "01010120601"),
    CLICK_MY_ORDER_PLATFORM_CS("clickSPM", "myOrderPlatformCs", "01010120602"),


    /**
     * 01010130600	odCsWindow	OD页 – 点击CS页面弹窗曝光
     * 01010130601	odMerchantCs	OD页 – CS页面弹窗 - Merchant Service点击
     * 01010130602	odPlatformCs	OD页 – CS页面弹窗 - Platform Service点击
     */
    SHOW_OD_CS_WINDOW("showSPM", "odCsWindow", "01010130600"),
    /**
     * The od customer-service window follows the same layout as the order list one, with od names
     * and codes.
     */
    CLICK_OD_MERCHANT_CS("clickSPM", "odMerchantCs", "01010130601"),
    CLICK_OD_PLATFORM_CS("clickSPM", "odPlatformCs", "01010130602"),

    /**
     * 01010081701	gdWsDetail	GD页 – weekly supermarket detail入口点击
     */
    CLICK_WS_DETAIL("clickSPM", "gdWsDetail", "01010081701"),

    /**
     * 01010081800	gdCsWindow	GD页 – 点击CS页面弹窗曝光
     * 01010081801	gdMerchantCs	GD页 – CS页面弹窗 - Merchant Service点击
     * 01010081802	gdPlatformCs	GD页 – CS页面弹窗 - Platform Service点击
     */

    SHOW_GD_CS_WINDOW("showSPM", "gdCsWindow", "01010081800"),
    /**
     * The gd customer-service window follows the same layout as the order list and od ones, with
     * gd names and codes.
     */
    CLICK_GD_MERCHANT_CS("clickSPM", "gdMerchantCs", "01010081801"),
    CLICK_GD_PLATFORM_CS("clickSPM", "gdPlatformCs", "01010081802"),

    /**
     * gdDescriptionBtn GD页 – Description
     */
    CLICK_GD_DESCRIPTION_BTN("clickSPM", "gdDescriptionBtn", "01010081901"),


    /**
     * wsPage / wsGoods 批发页
     */

    SHOW_WHOLESALE_PAGE("showSPM", "wsPage", "01010450000"),                //wsPage             01010450000              页面曝光
    /**
     * The wholesale page exposure and the wsGoods pair have separate codes.
     */
    SHOW_WHOLESALE_GOODS("showSPM", "wsGoods", "01010450101"),              //wsGoods              01010450101             商品曝光
    CLICK_WHOLESALE_GOODS("clickSPM", "wsGoods", "01010450101"),            //wsGoods              01010450101             商品点击


    //商品标签按钮曝光、点击
    SHOW_GOODS_LABEL("showSPM", "goodsLabelBtn", "01019980801"),
    /**
     * The goodsLabelBtn pair shares its code with CLICK_UNIVERSAL_POPUP declared earlier; the
     * element names are what separate those records.
     */
    CLICK_GOODS_LABEL("clickSPM", "goodsLabelBtn", "01019980801"),

    /**
     * The gdGoodsLabelBtn pair repeats element name and code and is separate from the
     * goodsLabelBtn pair above.
     */
    SHOW_GD_GOODS_LABEL("showSPM", "gdGoodsLabelBtn", "01010082201"),
    CLICK_GD_GOODS_LABEL("clickSPM", "gdGoodsLabelBtn", "01010082201"),

    //oc页 修改qty page
    /**
     * 01010141101	ocModifyNum	点击count  number点击
     * 01010141102	ocModifyNumDone 点击completed 按钮
     * 01010141103	ocViewItems     curation点击view items按钮
     */
    CLICK_OC_MODIFY_NUMBER("clickSPM", "ocModifyNum", "01010141101"),
    /**
     * The modify-number, done and view-items taps each have their own element name and code.
     */
    CLICK_OC_MODIFY_DONE("clickSPM", "ocModifyNumDone", "01010141102"),
    CLICK_OC_VIEW_ITEMS("clickSPM", "ocViewItems", "01010141103"),


    /**
     *
     * sellerPage	01010170000	店铺首页曝光
     * fsGoods	01010460801	相似商品页曝光和点击
     * gdFindSimilar	01010080804	商品详情页find similar点击
     */
    SHOW_STORE_PAGE("showSPM", "sellerPage", "01010170000"),

    /**
     * The fsGoods pair and the gdFindSimilar pair each repeat their element name and code;
     * SHOW_STORE_PAGE above has its own.
     */
    SHOW_PAGE_FIND_SIMILAR_GOODS("showSPM", "fsGoods", "01010460801"),
    CLICK_PAGE_FIND_SIMILAR_GOODS("clickSPM", "fsGoods", "01010460801"),

    SHOW_GD_FIND_SIMILAR("showSPM", "gdFindSimilar", "01010080804"),
    CLICK_GD_FIND_SIMILAR("clickSPM", "gdFindSimilar", "01010080804"),


    /**
     * gdSearchBlock    gd页搜索框点击
     */
    SHOW_GD_SEARCH_BLOCK("showSPM", "gdSearchBlock", "01010082701"),
    /**
     * The gdSearchBlock pair repeats element name and code; CLICK_GD_ZOOMIES after it is tap-only.
     */
    CLICK_GD_SEARCH_BLOCK("clickSPM", "gdSearchBlock", "01010082701"),

    CLICK_GD_ZOOMIES("clickSPM", "gdZoomies", "01010081803"),


    /**
     * 下架相似商品点击
     * cartInvalidRecomGoods
     */
    SHOW_INVALID_SIMILAR_GOODS("showSPM", "cartInvalidRecomGoods", "01010061101"),
    /**
     * The cartInvalidRecomGoods pair repeats element name and code.
     */
    CLICK_INVALID_SIMILAR_GOODS("clickSPM", "cartInvalidRecomGoods", "01010061101"),

    /**
     * cartInvalidSimilar
     * cartInvalidRecomViewMore
     */
    CLICK_INVALID_SIMILAR_BUTTON("clickSPM", "cartInvalidSimilar", "01010061001"),
    /**
     * The invalid-similar button and view-more taps have separate element names and codes.
     */
    CLICK_INVALID_SIMILAR_VIEW_MORE("clickSPM", "cartInvalidRecomViewMore", "01010061104"),

    /**
     * meVIPService
     * meVIPServiceWindow
     */
    CLICK_ME_VIP_SERVICE("clickSPM", "meVIPService", "01010071501"),
    /**
     * The VIP service tap, window exposure and confirm tap each have separate codes.
     */
    SHOW_VIP_SERVICE_WINDOW("showSPM", "meVIPServiceWindow", "01010071600"),
    CLICK_VIP_SERVICE_CONFIRM("clickSPM", "meVIPServiceConfirm", "01010071601"),


    /**
     * signinWithMobile
     * signinWithMobilePage
     */
    CLICK_SIGN_IN_WITH_MOBILE("clickSPM", "signinWithMobile", "01010180105"),
    /**
     * The mobile sign-in tap, page exposure and continue tap each have their own element name and
     * code.
     */
    SHOW_SIGN_IN_WITH_MOBILE_PAGE("showSPM", "signinWithMobilePage", "01010180700"),
    CLICK_SIGN_IN_WITH_MOBILE_CONTINUE("clickSPM", "signinWithMobileContinue", "01010180701"),


    /**
     * gdLPriceSetWindowSetAlerts
     * gdLowerPriceBtn
     * gdLPriceSetSucCheck
     * gdLPriceAlertsAddConfirm
     */
    CLICK_GD_LOW_PRICE("clickSPM", "gdLowerPriceBtn", "01010080805"),
    /**
     * The low price button, set-alert and alert-success taps each have their own code; the
     * set-alert element name is gdLPriceSetWindowSetAlerts while the success tap reports
     * gdLPriceAlertsAddConfirm.
     */
    CLICK_GD_LOW_PRICE_SET_ALERT("clickSPM", "gdLPriceSetWindowSetAlerts", "01010082001"),
    CLICK_GD_LOW_PRICE_SET_ALERT_SUCCESS("clickSPM", "gdLPriceAlertsAddConfirm", "01010082002"),

    /**
     * The two taps in the low price success dialog have separate element names and codes.
     */
    CLICK_LOW_PRICE_DIALOG_CHECK("clickSPM", "gdLPriceSetSucCheck", "01010082101"),
    CLICK_LOW_PRICE_DIALOG_OPEN_NOTIFICATION("clickSPM", "gdLPriceSetSucOpenNotice", "01010082102"),

    /**
     * meVIPMessage
     * 01010071701	meCredits
     * ocCredits	01010140801
     */
    CLICK_ME_VIP("clickSPM", "meVIPMessage", "01010070603"),
    /**
     * The VIP message, me credits and oc credits taps each have their own element name and code.
     */
    CLICK_ME_CREDIT("clickSPM", "meCredits", "01010071701"),
    CLICK_OC_CREDIT("clickSPM", "ocCredits", "01010140801"),

    /**
     * useCreditsPopup
     * useCreditsPopupNoReward
     * useCreditsPopupNoPaymentBase
     * useCreditsPopupConfirm
     */
    SHOW_USE_CREDIT_POP("showSPM", "useCreditsPopup", "01010480000"),
    /**
     * The credits popup exposure and its three taps each have separate codes.
     */
    CLICK_NO_USE_REWARD("clickSPM", "useCreditsPopupNoReward", "01010480101"),
    CLICK_NO_USE_PAYMENT("clickSPM", "useCreditsPopupNoPaymentBase", "01010480102"),
    CLICK_USE_CREDIT_CONFIRM("clickSPM", "useCreditsPopupConfirm", "01010480201"),


    /**
     * mainTabActivityEntry  -> main-tab-activity-tab
     * mainTabActivityTab    -> main-tab-activity-tab-tab
     * mainTabGoodsActivityEntry -> main-tab-activity-listing
     */
    SHOW_MAIN_TAB_ACTIVITY_ENTRY("showSPM", "mainTabActivityEntry", "01010012601"),
    /**
     * The tab tap uses mainTabActivityTab with its own code, separate from the entry exposure
     * above, while the goods entry pair repeats element name and code.
     */
    CLICK_MAIN_TAB_ACTIVITY("clickSPM", "mainTabActivityTab", "01010012602"),
    SHOW_MAIN_TAB_GOODS_ACTIVITY_ENTRY("showSPM", "mainTabGoodsActivityEntry", "01010012603"),
    CLICK_MAIN_TAB_GOODS_ACTIVITY_ENTRY("clickSPM", "mainTabGoodsActivityEntry", "01010012603"),

    /**
     * activityPageTabActivityEntry   ->  activity-tab-activity-tab
     * activityPageTabActivityTab     ->  activity-tab-activity-tab-tab
     * activityPageTabGoodsActivityEntry ->  activity-tab-activity-listing
     */
    SHOW_ACTIVITY_PAGE_TAB_ACTIVITY_ENTRY("showSPM", "activityPageTabActivityEntry", "01010342401"),
    /**
     * The activity-page tab group mirrors the main tab group with activityPageTab names and codes.
     */
    CLICK_ACTIVITY_PAGE_TAB_ACTIVITY("clickSPM", "activityPageTabActivityTab", "01010342402"),
    SHOW_ACTIVITY_PAGE_TAB_GOODS_ACTIVITY_ENTRY("showSPM", "activityPageTabGoodsActivityEntry", "01010342403"),
    CLICK_ACTIVITY_PAGE_TAB_GOODS_ACTIVITY_ENTRY("clickSPM", "activityPageTabGoodsActivityEntry", "01010342403"),


    /**
     * grapRecognize
     */
    HOME_GRAP_RECOGNIZE("clickSPM", "grapRecognize", "01010010108"),


    /**
     * gdImgCollection
     */
    SHOW_GD_IMG_COLLECTION("showSPM", "gdImgCollection", "01010082301"),
    /**
     * The gdImgCollection pair repeats element name and code.
     */
    CLICK_GD_IMG_COLLECTION("clickSPM", "gdImgCollection", "01010082301"),

    /**
     * imgcPage
     * imgcBack
     * imgcGrapRecognize
     * imgcTab
     * imgcAdd
     * imgcAddConfirm
     */
    GD_IMG_C_PAGE("showSPM", "imgcPage", "01010530000"),
    /**
     * The imgc page has a page exposure and separate back, recognize, tab, add and add-confirm
     * taps.
     */
    GD_IMG_C_BACK("clickSPM", "imgcBack", "01010530001"),
    GD_IMG_C_GRAP_RECOGNIZE("clickSPM", "imgcGrapRecognize", "01010530101"),
    GD_IMG_C_TAB("clickSPM", "imgcTab", "01010530201"),
    GD_IMG_C_ADD("clickSPM", "imgcAdd", "01010530301"),
    GD_IMG_C_ADD_CONFIRM("clickSPM", "imgcAddConfirm", "01010530302"),

    /**
     * The address page exposure, the invalid-address exposure and tap, and the question tap each
     * have separate element names and codes.
     */
    SHOW_NEW_ADDRESS_PAGE("showSPM", "myAddrPage", "01010540000"),
    SHOW_ADDRESS_INVALID("showSPM", "myAddrUnvalidAddr", "01010540003"),
    CLICK_ADDRESS_INVALID("clickSPM", "myAddrunvalidLabel", "01010540004"),
    ADDRESS_QUESTION("clickSPM", "myAddrQuestion", "01010540001"),

    /**
     * vsCameraPage
     * vsCameraBackup
     * vsCameraFlip
     * vsCameraPhoto
     * vsCameraShowMore
     * vsCameraPictures
     * vsCameraPopup
     * vsScanCancel
     * vsScanPage
     * vsScanPopup
     * vsResultPage
     * vsResultCollectionPic
     * vsResultPicClose
     * vsResultGoods
     * vsResultRecomGoods
     * vsResultSort
     */
    SHOW_VS_CAMERA_PAGE("showSPM", "vsCameraPage", "01010550000"),
    /**
     * The camera screen has a page exposure, five taps and a popup exposure, each with its own
     * code.
     */
    VS_CAMERA_BACK_UP("clickSPM", "vsCameraBackup", "01010550001"),
    VS_CAMERA_FLIP("clickSPM", "vsCameraFlip", "01010550101"),
    VS_CAMERA_PHOTO("clickSPM", "vsCameraPhoto", "01010550102"),
    VS_CAMERA_SHOW_MORE("clickSPM", "vsCameraShowMore", "01010550201"),
    VS_CAMERA_PICTURES("clickSPM", "vsCameraPictures", "01010550202"),
    /**
     * VS_CAMERA_POPUP is an exposure under showSPM even though it has no SHOW_ prefix.
     */
    VS_CAMERA_POPUP("showSPM", "vsCameraPopup", "01010550300"),

    /**
     * The scan screen has a page exposure, a cancel tap and a popup exposure with separate codes.
     */
    SHOW_VS_SCAN_PAGE("showSPM", "vsScanPage", "01010560000"),
    VS_SCAN_CANCEL("clickSPM", "vsScanCancel", "01010560101"),
    VS_SCAN_POPUP("showSPM", "vsScanPopup", "01010560201"),


    /**
     * The result screen has a page exposure, two picture taps, two goods pairs and a sort tap.
     */
    SHOW_VS_RESULT_PAGE("showSPM", "vsResultPage", "01010570000"),
    VS_RESULT_COLLECTION_PIC("clickSPM", "vsResultCollectionPic", "01010570101"),
    VS_RESULT_PIC_CLOSE("clickSPM", "vsResultPicClose", "01010570103"),
    SHOW_VS_RESULT_GOODS("showSPM", "vsResultGoods", "01010570202"),
    CLICK_VS_RESULT_GOODS("clickSPM", "vsResultGoods", "01010570202"),
    SHOW_VS_RESULT_RECOM_GOODS("showSPM", "vsResultRecomGoods", "01010570203"),
    CLICK_VS_RESULT_RECOM_GOODS("clickSPM", "vsResultRecomGoods", "01010570203"),
    /**
     * VS_RESULT_SORT is tap-only with its own code.
     */
    VS_RESULT_SORT("clickSPM", "vsResultSort", "01010570200"),


    /**
     * scrSearchResultAd
     */
    SHOW_SEARCH_AD_RESULT_BANNER("showSPM", "scrSearchResultAd", "01010620108"),
    /**
     * The scrSearchResultAd pair repeats element name and code.
     */
    CLICK_SEARCH_AD_RESULT_BANNER("clickSPM", "scrSearchResultAd", "01010620108"),

    /**
     * SIZE add to chart弹窗中 点击图片放大	01010080207		gdAddWindowBigImage
     */
    CLICK_GD_WINDOW_EXPANSION("clickSPM", "gdAddWindowExpansion", "01010080202"),
    /**
     * The big-image tap sits between the expansion tap and the expansion add-confirm tap, each
     * with its own element name and code.
     */
    CLICK_GD_WINDOW_BIG_IMAGE("clickSPM", "gdAddWindowBigImage", "01010080207"),
    CLICK_GD_WINDOW_EXPANSION_CONFIRM("clickSPM", "gdAddWindowExpansionAddConfirm", "01010080203"),


    /**
     * 01010120701	myOrderSimilarMessage
     * 01010130801	odSimilarMessage
     * 01010130901	odSummaryArea
     */
    CLICK_ORDER_SIMILAR_MESSAGE("clickSPM", "myOrderSimilarMessage", "01010120701"),
    /**
     * The similar-message and summary-area taps each have separate codes.
     */
    CLICK_OD_SIMILAR_MESSAGE("clickSPM", "odSimilarMessage", "01010130801"),
    CLICK_OD_SUMMARY_AREA("clickSPM", "odSummaryArea", "01010130901"),


    /**
     * ocAddressCheck	01010140704	oc页面地址修改检测弹窗曝光
     * ocAddressCheckOk	01010140705	oc页面地址修改检测弹窗点击OK
     * ocAddressCheckEdit	01010140706	oc页面地址修改检测弹窗点击Edit
     */
    SHOW_OC_ADDRESS_CHECK("showSPM", "ocAddressCheck", "01010140704"),
    /**
     * The address-check exposure and its OK and edit taps have separate element names and codes.
     */
    CLICK_OC_ADDRESS_CHECK_OK("clickSPM", "ocAddressCheckOk", "01010140705"),
    CLICK_OC_ADDRESS_CHECK_EDIT("clickSPM", "ocAddressCheckEdit", "01010140706"),

    /**
     * myAddrUseRecommend	01010540105	要求修改弹窗点击Edit地址
     * myAddrIsCorrect	01010540106	要求修改弹窗点击确认地址
     * myAddrEdit	01010540107	编辑地址按钮点击
     */
    CLICK_MY_ADDRESS_USE_RECOMMEND("clickSPM", "myAddrUseRecommend", "01010540105"),
    /**
     * The recommend, is-correct and edit taps on the address screen each have their own code.
     */
    CLICK_MY_ADDRESS_IS_CORRECT("clickSPM", "myAddrIsCorrect", "01010540106"),
    CLICK_MY_ADDRESS_EDIT("clickSPM", "myAddrEdit", "01010540107"),

    /**
     * paymentEdit	01010160901		paymentEdit
     */
    CLICK_PAYMENT_EDIT("clickSPM", "paymentEdit", "01010160901"),


    /**
     * ocAddressCheck	01010140704	oc页面地址修改检测弹窗曝光
     * ocAddressCheckOk	01010140705	oc页面地址修改检测弹窗点击OK
     * ocAddressCheckEdit	01010140706	oc页面地址修改检测弹窗点击Edit
     * myAddrUseRecommend	01010540105	要求修改弹窗点击Edit地址
     * myAddrIsCorrect	01010540106	要求修改弹窗点击确认地址
     * myAddrEdit	01010540107	编辑地址按钮点击
     * paymentEdit	01010160901	修改支付方式弹窗点击Edit
     */

    /**
     * addrPopup	01010580000	修改地址弹窗曝光
     * addrPopupEdit	01010580101	修改地址弹窗点击Edit地址
     * addrPopupSelect	01010580202	修改地址弹窗选择地址
     * addrPopupEnter	01010580303	修改地址弹窗点击保存
     */
    SHOW_ADDRESS_POPUP("showSPM", "addrPopup", "01010580000"),
    /**
     * The address popup has an exposure plus edit, select and enter taps, each with a separate
     * code.
     */
    CLICK_ADDRESS_POPUP_EDIT("clickSPM", "addrPopupEdit", "01010580101"),
    CLICK_ADDRESS_POPUP_SELECT("clickSPM", "addrPopupSelect", "01010580202"),
    CLICK_ADDRESS_POPUP_ENTER("clickSPM", "addrPopupEnter", "01010580303"),

    /**
     * 01010010109	trendCombos	搭配模块曝光
     */
    SHOW_HOME_TREND_COMBOS("showSPM", "trendCombos", "01010010109"),
    /**
     * The trendCombos pair repeats element name and code.
     */
    CLICK_HOME_TREND_COMBOS("clickSPM", "trendCombos", "01010010109"),
    /**
     * 商品详情页 GD-tag
     * S_M_show:01010080204
     * S_M_click：01010080204
     */
    SHOW_GD_TAG("showSPM", "gdTag", "01010080204"),
    /**
     * The gdTag pair repeats element name and code.
     */
    CLICK_GD_TAG("clickSPM", "gdTag", "01010080204"),

    /**
     * gdTrendCombos
     * gdTrendCombosViewMore
     */
    SHOW_GD_TREND_COMBOS("showSPM", "gdTrendCombos", "01010080205"),
    /**
     * The gdTrendCombos pair repeats element name and code, and the view-more tap has its own.
     */
    CLICK_GD_TREND_COMBOS("clickSPM", "gdTrendCombos", "01010080205"),
    CLICK_GD_TREND_COMBOS_VIEW_MORE("clickSPM", "gdTrendCombosViewMore", "01010080206"),

    /**
     * wsTrendCombos
     * wsTrendCombosViewMore
     */
    SHOW_TREND_PAGE_TREND_COMBOS("showSPM", "wsTrendCombos", "01010450201"),
    /**
     * The wsTrendCombos group mirrors the gd trend combos group with ws names and codes.
     */
    CLICK_TREND_PAGE_TREND_COMBOS("clickSPM", "wsTrendCombos", "01010450201"),
    CLICK_TREND_PAGE_TREND_COMBOS_VIEW_MORE("clickSPM", "wsTrendCombosViewMore", "01010450202"),


    /**
     * 01010590000	plistPage	Post列表页**曝光SPM上报
     * 01010590001	plistPost	post列表页**点击啪啪的详情
     * 01010590101	plistEye	显示浏览次数**点击浏览次数
     * 01010600905	pdEye	显示浏览次数**点击浏览次数
     * 01010590201	plistImageGd	post列表页**大图商品曝光日志
     * 01010600906	pdImageGd	post列表页**大图商品曝光日志
     * 01010590301	plistLikeGoods	post列表页**商品流曝光日志
     * 01010590401	plistAdd	post列表页**商品流加车点击
     * 01010590501	plistAddConfirm	post列表页**商品流加车确认点击
     */
    SHOW_POST_LIST_PAGE("showSPM", "plistPage", "01010590000"),
    /**
     * Both the exposure and the tap of a post in the list use plistPost with one code;
     * SHOW_POST_LIST_PAGE above is the page-level exposure.
     */
    SHOW_POST_LIST_ITEM("showSPM", "plistPost", "01010590001"),
    CLICK_POST_LIST_ITEM("clickSPM", "plistPost", "01010590001"),
    /**
     * The plistEye tap is tap-only, separate from the pdEye entry below.
     */
    CLICK_POST_LIST_EYE("clickSPM", "plistEye", "01010590101"),

    //使用退化为公共事件 pdEye
    CLICK_POST_DETAIL_EYE("clickSPM", "pdEye", "01010600905"),


    /**
     * The plistImageGd pair repeats element name and code, and the pdImageGd pair below does the
     * same with its own values.
     */
    SHOW_POST_LIST_IMAGE_GOODS("showSPM", "plistImageGd", "01010590201"),
    CLICK_POST_LIST_IMAGE_GOODS("clickSPM", "plistImageGd", "01010590201"),
    //使用退化为公共事件
    SHOW_POST_DETAIL_IMAGE_GOODS("showSPM", "pdImageGd", "01010600906"),
    CLICK_POST_DETAIL_IMAGE_GOODS("clickSPM", "pdImageGd", "01010600906"),

    /**
     * The plistLikeGoods pair is followed by separate add and add-confirm taps with their own
     * codes.
     */
    SHOW_POST_LIST_LIKE_GOODS("showSPM", "plistLikeGoods", "01010590301"),
    CLICK_POST_LIST_LIKE_GOODS("clickSPM", "plistLikeGoods", "01010590301"),
    CLICK_POST_LIST_LIKE_GOODS_ADD_CART("clickSPM", "plistAdd", "01010590401"),
    CLICK_POST_LIST_LIKE_GOODS_ADD_CART_CONFIRM("clickSPM", "plistAddConfirm", "01010590501"),

    /**
     * The tag add and tag add-confirm taps use plistTag element names and codes separate from the
     * plistAdd taps above.
     */
    CLICK_POST_LIST_TAG_LIKE_GOODS_ADD_CART("clickSPM", "plistTagAdd", "01010590003"),
    CLICK_POST_LIST_TAG_LIKE_GOODS_ADD_CART_CONFIRM("clickSPM", "plistTagAddConfirm", "01010590004"),

    /**
     * The continue-add pair uses plistTag element names and its own codes.
     */
    CLICK_COMBOS_TAG_ADD_CART_POPUP_CONTINUE("clickSPM", "plistTagContinueAdd", "01010590005"),
    CLICK_COMBOS_TAG_ADD_CART_POPUP_CONTINUE_CONFIRM("clickSPM", "plistTagContinueAddConfirm", "01010590006"),
    /**
     * pdUnexpandedBigPicturePhoto
     */
    CLICK_POST_LIST_IMAGE_SEARCH("clickSPM", "pdUnexpandedBigPicturePhoto", "01010600703"),


    /**
     * The pdMoreLookPicture pair repeats element name and code.
     */
    SHOW_POST_DETAIL_MORE_LOOK_PICTURE_GOODS("showSPM", "pdMoreLookPicture", "01010600801"),
    CLICK_POST_DETAIL_MORE_LOOK_PICTURE_GOODS("clickSPM", "pdMoreLookPicture", "01010600801"),

    /**
     * 01010600000	pdPage	post详情页**曝光点击
     * 01010600001	pdGoods	post详情页**多规格日志点击
     * 01010600401	pdAdd	post详情页**加车按钮点击
     * 01010600501	pdAddConfirm	post详情页**加车确认点击
     */
    SHOW_POST_PAGE("showSPM", "pdPage", "01010600000"),
    /**
     * The pdGoods pair is followed by separate add and add-confirm taps with their own codes.
     */
    SHOW_POST_GOODS("showSPM", "pdGoods", "01010600001"),
    CLICK_POST_GOODS("clickSPM", "pdGoods", "01010600001"),
    CLICK_POST_GOODS_ADD_CART("clickSPM", "pdAdd", "01010600401"),
    CLICK_POST_GOODS_ADD_CART_CONFIRM("clickSPM", "pdAddConfirm", "01010600501"),

    /**
     * 01010610000	searchPage	搜索页曝光
     * 01010610110	scSuggestSearch	search页**suggested keywords点击
     * 01010610501	scSearchListBack	search页**返回按钮
     * 01010620111	scrLessResultSearch	search结果页**返回少结果提示曝光
     * 01010620109	scrSearchResultPage	search结果页
     */
    SHOW_SEARCH_PAGE("showSPM", "searchPage", "01010610000"),
    /**
     * The scSuggestSearch pair repeats element name and code; the page exposure and back tap
     * around it have their own.
     */
    SHOW_SUGGEST_SEARCH("showSPM", "scSuggestSearch", "01010610110"),
    CLICK_SUGGEST_SEARCH("clickSPM", "scSuggestSearch", "01010610110"),
    CLICK_SEARCH_PAGE_BACK("clickSPM", "scSearchListBack", "01010610501"),

    /**
     * The less-result exposure and the result-page exposure both use showSPM with different
     * element names and codes.
     */
    SHOW_LESS_SEARCH_RESULT_GOODS("showSPM", "scrLessResultSearch", "01010620111"),
    SHOW_SEARCH_RESULT_PAGE_API_DATA("showSPM", "scrSearchResultPage", "01010620109"),

    /**
     * cartSummarySave
     */
    SHOW_CART_SUMMARY_SAVE("showSPM", "cartSummarySave", "01010060904"),
    /**
     * The cartSummarySave pair repeats element name and code, and so does the cartPriceReduce pair
     * below.
     */
    CLICK_CART_SUMMARY_SAVE("clickSPM", "cartSummarySave", "01010060904"),

    /**
     * cartPriceReduce
     */
    SHOW_CART_PRICE_REDUCE("showSPM", "cartPriceReduce", "01010061201"),
    CLICK_CART_PRICE_REDUCE("clickSPM", "cartPriceReduce", "01010061201"),

    /**
     * cartLocalShip
     * cartPromotionPopup
     * cartCouponBtn
     * cartShopCouponPopup
     */
    SHOW_CART_LOCAL_SHIP("showSPM", "cartLocalShip", "01010061202"),
    /**
     * The cartLocalShip and cartPromotionPopup pairs each repeat their element name and code.
     */
    CLICK_CART_LOCAL_SHIP("clickSPM", "cartLocalShip", "01010061202"),

    SHOW_CART_PROMOTION_POP_UP("showSPM", "cartPromotionPopup", "01010061203"),
    CLICK_CART_PROMOTION_POP_UP("clickSPM", "cartPromotionPopup", "01010061203"),


    /**
     * The constants mention a shop coupon popup while the reported element name is cartCouponBtn;
     * the popup window exposure below reports cartShopCouponPopup with its own code.
     */
    SHOW_CART_SHOP_COUPON_POP_UP("showSPM", "cartCouponBtn", "01010061204"),
    CLICK_CART_SHOP_COUPON_POP_UP("clickSPM", "cartCouponBtn", "01010061204"),

    SHOW_CART_SHOP_COUPON_POP_UP_WINDOW("showSPM", "cartShopCouponPopup", "01010061205"),

    /**
     * cartPromotionDetailPopup
     * cartFoldingMark
     */
    SHOW_CART_PROMOTION_POP_UP_WINDOW("showSPM", "cartPromotionDetailPopup", "01010061301"),
    /**
     * The promotion detail exposure and the folding mark tap have separate element names and
     * codes.
     */
    CLICK_CART_FOLD_MARK("clickSPM", "cartFoldingMark", "01010061302"),

    /**
     * wsPictures
     * wsBigPicturesOfficial
     * wsExplainPopup
     */
    SHOW_WS_PICTURE("showSPM", "wsPictures", "01010450301"),
    /**
     * The ws picture exposure, big picture tap and explain popup exposure each have their own
     * code.
     */
    CLICK_WS_BIG_PICTURE_DESC("clickSPM", "wsBigPicturesOfficial", "01010450302"),
    SHOW_WS_EXPLAIN_POP_UP("showSPM", "wsExplainPopup", "01010450303"),

    /**
     * gdBubbleTip
     * gdBubbleTipXbutton
     */
    SHOW_GD_BUBBLE_TIP("showSPM", "gdBubbleTip", "01010082401"),
    /**
     * The bubble tip exposure and its close tap have separate element names and codes.
     */
    CLICK_GD_BUBBLE_TIP_CLOSE("clickSPM", "gdBubbleTipXbutton", "01010082402"),

    /**
     * The WriterTip exposure and close tap have separate element names and codes.
     */
    SHOW_DIALOG_WRITER_TIP("showSPM", "WriterTip", "01019981001"),
    CLICK_DIALOG_WRITER_TIP_CLOSE("clickSPM", "WriterTipClose", "01019981002"),

    /**
     * recomDynamicCard
     */
    SHOW_RECOMMEND_CARD("showSPM", "recomDynamicCard", "01010012701"),
    /**
     * The recomDynamicCard pair repeats element name and code.
     */
    CLICK_RECOMMEND_CARD("clickSPM", "recomDynamicCard", "01010012701"),


    /**
     * plistFlowAdd
     */
    CLICK_TREND_LIST_FLOW_CART("clickSPM", "plistFlowAdd", "01010590604"),

    /**
     * plistRecomPopup
     * plistRecomPopupContinueAdd
     * plistRecomPopupContinueAddConfirm
     */
    SHOW_COMBOS_ADD_CART_POPUP("showSPM", "plistRecomPopup", "01010590601"),
    /**
     * The plistRecomPopup exposure and its two continue taps each have separate codes.
     */
    CLICK_COMBOS_ADD_CART_POPUP_CONTINUE("clickSPM", "plistRecomPopupContinueAdd", "01010590602"),
    CLICK_COMBOS_ADD_CART_POPUP_CONTINUE_CONFIRM("clickSPM", "plistRecomPopupContinueAddConfirm", "01010590603"),


    /**
     * pdFlowAdd
     * pdRecomPopup
     * pdRecomPopupContinueAdd
     * pdRecomPopupContinueAddConfirm
     */
    CLICK_POST_DETAIL_FLOW_CART("clickSPM", "pdFlowAdd", "01010600604"),
    /**
     * The pdRecomPopup group mirrors the plistRecomPopup group with pd names and codes, plus the
     * pdFlowAdd tap above.
     */
    SHOW_POST_DETAIL_ADD_CART_POPUP("showSPM", "pdRecomPopup", "01010600601"),
    CLICK_POST_DETAIL_ADD_CART_POPUP_CONTINUE("clickSPM", "pdRecomPopupContinueAdd", "01010600602"),
    CLICK_POST_DETAIL_ADD_CART_POPUP_CONTINUE_CONFIRM("clickSPM", "pdRecomPopupContinueAddConfirm", "01010600603"),


    /**
     * cartShopCouponClaim
     */
    CLICK_CART_SHOP_COUPON_RECEIVE("clickSPM", "cartShopCouponClaim", "01010061206"),

    /**
     * cartShopCouponUseNow
     */
    CLICK_CART_SHOP_COUPON_USE_NOW("clickSPM", "cartShopCouponUseNow", "01010061207"),

    /**
     * cartPromotionDetailAddItem
     */

    SHOW_CART_DETAIL_POPUP_ORDER_TOGETHER("showSPM", "cartPromotionDetailAddItem", "01010061303"),
    /**
     * The cartPromotionDetailAddItem pair repeats element name and code.
     */
    CLICK_CART_DETAIL_POPUP_ORDER_TOGETHER("clickSPM", "cartPromotionDetailAddItem", "01010061303"),

    /**
     * 01010081206	gdReturnPolicyPopup 曝光
     */
    SHOW_GD_RETURN_POLICY("showSPM", "gdReturnPolicyPopup", "01010081206"),


    /**
     * mgMostPopular MG页 – 最受欢迎50名买手名单点击
     * mgTopsales MG页－ top sale50名买手名单点击
     * mgPrice MG页 – 以价格来排序50名买手名单点击
     * mgMostRecent MG页 – 最近新加入50名买手名单点击
     */
    CLICK_MG_POST_POPULAR("clickSPM", "mgMostPopular", "01010090501"),
    /**
     * Each sort tap on the mg screen has its own element name and code.
     */
    CLICK_MG_TOP_SALE("clickSPM", "mgTopsales", "01010090502"),
    CLICK_MG_PRICE("clickSPM", "mgPrice", "01010090503"),
    CLICK_MG_MOST_RECENT("clickSPM", "mgMostRecent", "01010090504"),


    /**
     * pullDownButton         home-tab	“点击下拉按钮” 点击
     * pullDownPopup       home-tab "点击下拉按钮弹窗” 曝光
     * pullDownContent      home-tab "点击下拉按钮弹窗，tabContent” 点击
     */
    CLICK_HOME_TAB_PULL_DOWN("clickSPM", "pullDownButton", "01010012801"),
    /**
     * The pull-down button tap, popup exposure and content tap each have separate element names
     * and codes.
     */
    SHOW_HOME_TAB_PULL_DOWN_POPUP("showSPM", "pullDownPopup", "01010012802"),
    CLICK_HOME_TAB_PULL_DOWN_POPUP("clickSPM", "pullDownContent", "01010012803"),

    /**
     * 点击按钮 scImageHistorySearch
     */
    CLICK_IMAGE_HISTORY_SEARCH("clickSPM", "scImageHistorySearch", "01010610106"),

    /**
     * 点击按钮 scDeleteImageHistorySearch
     */
    CLICK_DELETE_IMAGE_HISTORY_SEARCH("clickSPM", "scDeleteImageHistorySearch", "01010610107"),

    /**
     * main_combos
     */
    SHOW_HOME_COMBOS_BLANK("showSPM", "trendCombosBlank", "01010010110"),
    /**
     * The trendCombosBlank pair repeats element name and code.
     */
    CLICK_HOME_COMBOS_BLANK("clickSPM", "trendCombosBlank", "01010010110"),


    /*
     * activityTrendCombos 曝光、点击
     * activityTrendCombosBlank 曝光、点击
     */

    SHOW_ACTIVITY_TREND_COMBOS("showSPM", "activityTrendCombos", "01010342601"),
    /**
     * The activityTrendCombos pair repeats element name and code, and the activityTrendCombosBlank
     * pair below does the same, with the tap declared first.
     */
    CLICK_ACTIVITY_TREND_COMBOS("clickSPM", "activityTrendCombos", "01010342601"),

    CLICK_ACTIVITY_COMBOS_BLANK("clickSPM", "activityTrendCombosBlank", "01010342602"),
    SHOW_ACTIVITY_COMBOS_BLANK("showSPM", "activityTrendCombosBlank", "01010342602"),

    /**
     * The protect-or-return add and add-confirm taps have separate element names and codes from
     * the return-policy dialog taps declared earlier.
     */
    CLICK_GD_P_R_POPUP_ADD_CART("clickSPM", "gdProtectOrReturnAdd", "01010081208"),
    CLICK_GD_P_R_POPUP_ADD_CART_CONFIRM("clickSPM", "gdProtectOrReturnAddConfirm", "01010081209"),

    /**
     * The listingGoods pair repeats element name and code.
     */
    SHOW_GD_LISTING_GOODS("showSPM", "listingGoods", "01010081502"),
    CLICK_GD_LISTING_GOODS("clickSPM", "listingGoods", "01010081502"),


    /**
     * CLICK_POST_PAGE_TAB reports plistTag with its own code.
     */
    CLICK_POST_PAGE_TAB("clickSPM", "plistTag", "01010590002"),


    /**
     * The aiShopFloatButton pair repeats element name and code.
     */
    SHOW_ASK_SHOP_FLOAT_BUTTON("showSPM", "aiShopFloatButton", "01019981301"),
    CLICK_ASK_SHOP_FLOAT_BUTTON("clickSPM", "aiShopFloatButton", "01019981301"),

    /**
     * The primePosition and slideToolGoods pairs are each declared with the tap first and share
     * one element name and code per pair.
     */
    CLICK_HOME_PRIME_POSITION("clickSPM", "primePosition", "01010011802"),
    SHOW_HOME_PRIME_POSITION("showSPM", "primePosition", "01010011802"),

    CLICK_HOME_SLIDE_TOOL_GOODS("clickSPM", "slideToolGoods", "01010012901"),
    SHOW_HOME_SLIDE_TOOL_GOODS("showSPM", "slideToolGoods", "01010012901"),

    /**
     * CLICK_ACTIVITY_PRIME_POSITION shares its code with SHOW_ACTIVITY_NEW_COUPON_MODULE further
     * down; their element names differ, so those records are separated by element name.
     */
    CLICK_ACTIVITY_PRIME_POSITION("clickSPM", "activityPrimePosition", "01010342701"),
    SHOW_ACTIVITY_PRIME_POSITION("showSPM", "activityPrimePosition", "01010342701"),

    CLICK_ACTIVITY_SLIDE_TOOL_GOODS("clickSPM", "activitySlideToolGoods", "01010342801"),
    SHOW_ACTIVITY_SLIDE_TOOL_GOODS("showSPM", "activitySlideToolGoods", "01010342801"),


    //发帖 Post详情页**大图点击
    CLICK_POST_BIG_PICTURE("clickSPM", "pdBigPicture", "01010600701"),


    //发帖 Post详情页**大图点击搜图
    CLICK_POST_BIG_PICTURE_PHOTO("clickSPM", "pdBigPicturePhoto", "01010600702"),


    /**
     * The sgMessageGoods and sgRecomendationGoods pairs each repeat their element name and code.
     */
    SHOW_ASK_SHOP_MESSAGE_GOODS("showSPM", "sgMessageGoods", "01010630101"),
    CLICK_ASK_SHOP_MESSAGE_GOODS("clickSPM", "sgMessageGoods", "01010630101"),

    SHOW_ASK_SHOP_SUGGEST_GOODS("showSPM", "sgRecomendationGoods", "01010630201"),
    CLICK_ASK_SHOP_SUGGEST_GOODS("clickSPM", "sgRecomendationGoods", "01010630201"),


    /**
     * CLICK_GD_COUPON is tap-only, while the gdMoreReview pair below repeats element name and
     * code.
     */
    CLICK_GD_COUPON("clickSPM", "gdCoupon", "01010080103"),

    SHOW_GD_REVIEWS("showSPM", "gdMoreReview", "01010080106"),
    CLICK_GD_REVIEWS("clickSPM", "gdMoreReview", "01010080106"),


    /**
     * The gdManual and gdInformButton pairs each repeat their element name and code.
     */
    SHOW_GD_MANUAL("showSPM", "gdManual", "01010082501"),
    CLICK_GD_MANUAL("clickSPM", "gdManual", "01010082501"),

    SHOW_GD_INFORM_BUTTON("showSPM", "gdInformButton", "01010082502"),
    CLICK_GD_INFORM_BUTTON("clickSPM", "gdInformButton", "01010082502"),

    /**
     * CLICK_GD_INFORM_POPUP is tap-only with its own code.
     */
    CLICK_GD_INFORM_POPUP("clickSPM", "gdInformPopup", "01010082503"),

    /**
     * The gdSellerFromCountry pair shares its code with the gdMixture pair further down; the
     * element names are what separate those records.
     */
    SHOW_GD_SELLER_COUNTRY("showSPM", "gdSellerFromCountry", "01010082506"),
    CLICK_GD_SELLER_COUNTRY("clickSPM", "gdSellerFromCountry", "01010082506"),

    //video 视频
    SHOW_GD_VIDEO_POPUP("showSPM", "gdVideoPopup", "01010082504"),
    /**
     * The gdVideoPopup and gdSizeGuide pairs each repeat their element name and code.
     */
    CLICK_GD_VIDEO_POPUP("clickSPM", "gdVideoPopup", "01010082504"),

    //size
    SHOW_GD_SIZE_GUIDE("showSPM", "gdSizeGuide", "01010082505"),
    CLICK_GD_SIZE_GUIDE("clickSPM", "gdSizeGuide", "01010082505"),

    //list 列表
    SHOW_GD_LIST_COMPONENT("showSPM", "gdMixture", "01010082506"),
    /**
     * The gdMixture pair repeats element name and code.
     */
    CLICK_GD_LIST_COMPONENT("clickSPM", "gdMixture", "01010082506"),


    /**
     * The share and copy product id taps have separate element names and codes.
     */
    CLICK_GD_SHARE_PRODUCT_ID("clickSPM", "gdShareProductId", "01010082601"),
    CLICK_GD_COPY_PRODUCT_ID("clickSPM", "gdCopyProductId", "01010082602"),


    /**
     * CLICK_GD_GOODS_PICTURE is tap-only with its own code.
     */
    CLICK_GD_GOODS_PICTURE("clickSPM", "gdGoodsPic", "01010080109"),

    /**
     * The compare result goods pair and the compare popup goods pair each repeat their element
     * name and code.
     */
    SHOW_COMPARE_RESULT_GOODS("showSPM", "sgCompareResultGoods", "01010630501"),
    CLICK_COMPARE_RESULT_GOODS("clickSPM", "sgCompareResultGoods", "01010630501"),


    SHOW_COMPARE_POPUP_GOODS("showSPM", "sgPopupCompareGoods", "01010630701"),
    CLICK_COMPARE_POPUP_GOODS("clickSPM", "sgPopupCompareGoods", "01010630701"),


    //sgAdd

    CLICK_COMPARE_ADD("clickSPM", "sgAdd", "01010630601"),
    /**
     * The sgAdd and sgAddConfirm taps have separate codes.
     */
    CLICK_COMPARE_ADD_CONFIRM("clickSPM", "sgAddConfirm", "01010630602"),

    /**
     * The gd listing add and add-confirm taps have separate element names and codes from the
     * listingGoods pair above.
     */
    CLICK_GD_LISTING_ADD_CART("clickSPM", "gdListingAdd", "01010081401"),
    CLICK_GD_LISTING_ADD_CART_CONFIRM("clickSPM", "gdListingAddConfirm", "01010081402"),

    /**
     * The two VIP credits-back pairs each repeat their own element name and code.
     */
    SHOW_OC_VIP_ORDER_CREDITS_BACK("showSPM", "ocVipOrderCreditsBack", "01010141201"),
    CLICK_OC_VIP_ORDER_CREDITS_BACK("clickSPM", "ocVipOrderCreditsBack", "01010141201"),

    SHOW_OC_VIP_CREDITS_BACK("showSPM", "ocVipCreditsBack", "01010141202"),
    CLICK_OC_VIP_CREDITS_BACK("clickSPM", "ocVipCreditsBack", "01010141202"),


    /**
     * The not-sale popup exposure and its view-detail and OK taps each have separate codes.
     */
    SHOW_OC_NOT_SALE_POPUP("showSPM", "ocNotSalePopup", "01010141301"),

    CLICK_OC_NOT_SALE_POPUP_VIEW_DETAIL("clickSPM", "ocNotSalePopupViewDetail", "01010141302"),

    CLICK_OC_NOT_SALE_POPUP_VIEW_OK("clickSPM", "ocNotSalePopupViewOk", "01010141303"),


    /**
     * The prevent-order popup exposure and its confirm tap have separate element names and codes.
     */
    SHOW_OC_PREVENT_ORDER_POPUP("showSPM", "ocPreventOrderPopup", "01010141304"),

    CLICK_OC_PREVENT_ORDER_POPUP_CONFIRM("clickSPM", "ocPreventOrderPopupConfirm", "01010141305"),


    //失效商品
    SHOW_OC_INVALID_POPUP("showSPM", "ocInvalidPopup", "01010141401"),
    /**
     * The invalid popup has an exposure, a find-similar pair, a quick-look pair and a continue
     * tap, each with its own code.
     */
    SHOW_OC_INVALID_POPUP_FINDER_SIMILAR("showSPM", "ocInvalidPopupFindSmilar", "01010141402"),
    CLICK_OC_INVALID_POPUP_FINDER_SIMILAR("clickSPM", "ocInvalidPopupFindSmilar", "01010141402"),

    SHOW_OC_INVALID_POPUP_QUICK_LOOK_GOODS("showSPM", "ocInvalidPopupQuickLookGoods", "01010141403"),
    CLICK_OC_INVALID_POPUP_QUICK_LOOK_GOODS("clickSPM", "ocInvalidPopupQuickLookGoods", "01010141403"),

    CLICK_OC_INVALID_POPUP_CONTINUE_CK("clickSPM", "ocInvalidPopupContinueCk", "01010141405"),

    //    下单替换弹窗
    SHOW_OC_REPLACE_POPUP("showSPM", "ocReplacePopup", "01010142701"),

    /**
     * The replace popup exposure and its confirm tap have separate element names and codes.
     */
    CLICK_OC_REPLACE_POPUP_CONFIRM("clickSPM", "ocReplacePopupConfirm", "01010142702"),


    /**
     * The paymentRewardAddAccount pair repeats element name and code.
     */
    SHOW_PAYMENT_REWARD_ADD_ACCOUNT("showSPM", "paymentRewardAddAccount", "01010161001"),
    CLICK_PAYMENT_REWARD_ADD_ACCOUNT("clickSPM", "paymentRewardAddAccount", "01010161001"),


    //buy now库存不足弹窗
    SHOW_BUY_NOW_UNDER_STOCK_POPUP("showSPM", "BuyNowUnderStockPopup", "01019980302"),
    /**
     * The under-stock popup exposure and its continue tap have separate element names and codes.
     */
    CLICK_BUY_NOW_UNDER_STOCK_POPUP_CONTINUE_CK("clickSPM", "BuyNowUnderStockPopupContinueCk", "01019980303"),

    /**
     * 首页、活动页、店铺页优惠券模块
     */
    SHOW_HOME_NEW_COUPON_MODULE("showSPM", "homePageCouponMoudle", "01010013001"),
    /**
     * Each coupon module has a module exposure, an item exposure and taps for the left and right
     * sides of an item, each with its own code.
     */
    SHOW_HOME_NEW_COUPON_ITEM("showSPM", "homePageCoupon", "01010013002"),
    CLICK_HOME_NEW_COUPON_ITEM_LEFT("clickSPM", "homePageCouponJump", "01010013003"),
    CLICK_HOME_NEW_COUPON_ITEM_RIGHT("clickSPM", "homePageCouponClaim", "01010013004"),

    /**
     * The activity coupon group mirrors the home coupon group with activity names and codes.
     */
    SHOW_ACTIVITY_NEW_COUPON_MODULE("showSPM", "activityCouponMoudle", "01010342701"),
    SHOW_ACTIVITY_NEW_COUPON_ITEM("showSPM", "activityCoupon", "01010342702"),
    CLICK_ACTIVITY_NEW_COUPON_ITEM_LEFT("clickSPM", "activityCouponJump", "01010342703"),
    CLICK_ACTIVITY_NEW_COUPON_ITEM_RIGHT("clickSPM", "activityCouponClaim", "01010342704"),

    /**
     * The seller coupon group has no left-side tap entry, unlike the home and activity groups.
     */
    SHOW_SELLER_NEW_COUPON_MODULE("showSPM", "sellerCouponMoudle", "01010170401"),
    SHOW_SELLER_NEW_COUPON_ITEM("showSPM", "sellerCoupon", "01010170402"),
    CLICK_SELLER_NEW_COUPON_ITEM_RIGHT("clickSPM", "sellerCouponClaim", "01010170403"),

    /**
     * meMyRewards
     * myOrderRemindToShip
     * myOrderUnderDayPopup
     * myOrderUnderDayOk
     * myOrderSellerRemind
     * myOrderSellerRemindPoupup
     * myOrderSellerRemindOk
     * myOrderSellerRemindContact
     */

    CLICK_ME_MY_REWARDS("clickSPM", "meMyRewards", "01010071801"),

    /**
     * The remind-to-ship tap and its popup exposure and OK tap each have separate codes.
     */
    CLICK_OL_REMIND_TO_SHIP("clickSPM", "myOrderRemindToShip", "01010120801"),

    SHOW_REMIND_TO_SHIP_POPUP("showSPM", "myOrderUnderDayPopup", "01010120802"),
    CLICK_REMIND_TO_SHIP_POPUP_OK("clickSPM", "myOrderUnderDayOk", "01010120803"),

    /**
     * The seller remind tap, popup exposure and OK and contact taps each have their own element
     * name and code.
     */
    CLICK_OL_SELLER_REMIND("clickSPM", "myOrderSellerRemind", "01010120804"),
    SHOW_SELLER_REMIND_POPUP("showSPM", "myOrderSellerRemindPoupup", "01010120805"),
    CLICK_SELLER_REMIND_POPUP_OK("clickSPM", "myOrderSellerRemindOk", "01010120807"),
    CLICK_SELLER_REMIND_POPUP_CONTACT_US("clickSPM", "myOrderSellerRemindContact", "01010120806"),

    /**
     * RewardIcon
     * RewardIconClose
     */
    SHOW_HOME_MY_REWARD_BUTTON("showSPM", "RewardIcon", "01019981501"),
    /**
     * The RewardIcon pair repeats element name and code, while the close tap has its own.
     */
    CLICK_HOME_MY_REWARD_BUTTON("clickSPM", "RewardIcon", "01019981501"),
    CLICK_HOME_MY_REWARD_BUTTON_CLOSE("clickSPM", "RewardIconClose", "01019981502"),


    /**
     * slideShowBanner
     */
    SHOW_BANNER_RESOURCE_ITEM("showSPM", "slideShowBanner", "01019981901"),
    /**
     * The slideShowBanner pair repeats element name and code.
     */
    CLICK_BANNER_RESOURCE_ITEM("clickSPM", "slideShowBanner", "01019981901"),

    //meAddAddressPopup
    //meAddAddressPopupShipping
    //meAddAddressPopupClose
    SHOW_ME_ADD_ADDRESS("showSPM", "meAddAddressPopup", "01010071901"),
    /**
     * The me add-address popup has an exposure and two taps, each with a separate element name and
     * code.
     */
    CLICK_ME_ADD_ADDRESS("clickSPM", "meAddAddressPopupShipping", "01010071902"),
    CLICK_ME_ADD_ADDRESS_CLOSE("clickSPM", "meAddAddressPopupClose", "01010071903"),

    //buynow
    //gdBuyNowAddressPopup

    SHOW_BUY_NOW_ADD_ADDRESS("showSPM", "gdBuyNowAddressPopup", "01010082801"),
    /**
     * The gdBuyNowAddressPopup pair repeats element name and code.
     */
    CLICK_BUY_NOW_ADD_ADDRESS("clickSPM", "gdBuyNowAddressPopup", "01010082801"),

    /**
     * cartSizeButton	01010061401		cartSizeButton
     * cartSizeAddConfirmPopup	01010061402
     */
    CLICK_CART_SKU_UPDATE("clickSPM", "cartSizeButton", "01010061401"),
    /**
     * The cart size button and size confirm taps have separate element names and codes.
     */
    CLICK_CART_SKU_UPDATE_CONFIRM("clickSPM", "cartSizeAddConfirmPopup", "01010061402"),


    /**
     * meAddress ME页- Address按钮点击
     */
    CLICK_ME_ADDRESS("clickSPM", "meAddress", "01010070402"),

    /**
     * 搜索结果页筛选相关
     */

    /**
     * scrRecommendButton	01010621001	推荐排序按钮点击
     * scrTopSalesButton	01010621002	热销排序按钮点击
     * scrPriceButton	01010621003	价格排序按钮点击
     * scrNewArrivalsButton	01010621004	新品排序按钮点击
     * scrFiltersButton	01010621005	筛选按钮点击
     * scrQuickTagButton	01010621006	快捷筛选按钮点击
     */

    CLICK_FILTER_RECOMMEND("clickSPM", "scrRecommendButton", "01010621001"),
    /**
     * Each sort and filter button on the search result screen has its own tap entry and code.
     */
    CLICK_FILTER_TOP_SALE("clickSPM", "scrTopSalesButton", "01010621002"),
    CLICK_FILTER_PRICE("clickSPM", "scrPriceButton", "01010621003"),
    CLICK_FILTER_NEW_ARRIVAL("clickSPM", "scrNewArrivalsButton", "01010621004"),
    CLICK_FILTER_BUTTON("clickSPM", "scrFiltersButton", "01010621005"),
    CLICK_QUICK_ITEM("clickSPM", "scrQuickTagButton", "01010621006"),

    /**
     * scrFilterPopup	01010621101	筛选弹窗曝光
     * scrFilterPopupTagButton	01010621102	筛选弹窗标签点击
     */
    SHOW_FILTER_POPUP("showSPM", "scrFilterPopup", "01010621101"),
    /**
     * The filter popup exposure and its tag tap have separate element names and codes.
     */
    CLICK_FILTER_ITEM("clickSPM", "scrFilterPopupTagButton", "01010621102"),


    /**
     * Pre-sale TIP
     */
    CLICK_PRE_SALE_TIP("clickSPM", "AddPreSale", "01019980405"),


    /**
     * 如果是soldout的话，则点击后弹窗，就是negativePopup
     * 选项点击对应negativeReason
     * 点击find相似就显示模块名，negativePopupFindSimilar
     */

    SHOW_FEEDBACK_VIEW("showSPM", "negativePopup", "01010013101"),
    /**
     * The negative popup exposure and its reason and find-similar taps each have their own element
     * name and code.
     */
    CLICK_FEEDBACK_VIEW_ITEM("clickSPM", "negativeReason", "01010013102"),
    CLICK_FEEDBACK_FIND_SIMILAR("clickSPM", "negativePopupFindSimilar", "01010013103"),


    /**
     * 登录注册挽留弹窗 signDetainPopup
     * signDetainPopupContinue
     * signDetainPopupLeave
     * signDetainPopupClose
     */
    SHOW_LOGIN_RETAIN_POPUP("showSPM", "signDetainPopup", "01010180801"),
    /**
     * The sign-in retain popup exposure and its continue, leave and close taps each have separate
     * codes.
     */
    CLICK_LOGIN_RETAIN_POPUP_CONTINUE("clickSPM", "signDetainPopupContinue", "01010180802"),
    CLICK_LOGIN_RETAIN_POPUP_LEAVE("clickSPM", "signDetainPopupLeave", "01010180803"),
    CLICK_LOGIN_RETAIN_POPUP_CLOSE("clickSPM", "signDetainPopupClose", "01010180804"),


    /**
     * 01019980007
     * onDeepLink
     * onFbDeepLink
     * onConversion
     */
    CLICK_ON_DEEPLINK("onDeepLink", "onDeepLink", "01019980007"),
    /**
     * Deep-link and conversion entries use their own event names, repeated as element names, so
     * none of them is reported under clickSPM despite the CLICK_ prefix.
     */
    CLICK_ON_FB_DEEPLINK("onFbDeepLink", "onFbDeepLink", "01019980009"),
    CLICK_ON_CONVERSA("onConversion", "onConversion", "01019980008"),


    /**
     * The profile photo, like and picture taps on the post list each have their own element name
     * and code.
     */
    CLICK_POST_LIST_PROFILER_PHOTO("clickSPM", "plistProfilerPhoto", "01010590701"),  //点击博客主人头像
    CLICK_POST_LIST_LIKE("clickSPM", "plistLike", "01010590702"),                      //点击like
    CLICK_POST_LIST_PICTURE("clickSPM", "plistPicturePhoto", "01010590703"),          // 点击搜图

    //pdProfilerPhoto
    //pdLike
    //pdMoreItem
    //pdMoreItemLike
    //pdMoreLookLike
    //pdMoreLookProfilerPhoto
    CLICK_POST_DETAIL_PROFILER_PHOTO("clickSPM", "pdProfilerPhoto", "01010600901"),
    /**
     * The post detail taps each have their own element name and code.
     */
    CLICK_POST_DETAIL_LIKE("clickSPM", "pdLike", "01010600902"),
    CLICK_POST_DETAIL_MORE("clickSPM", "pdMoreItem", "01010600903"),
    CLICK_POST_DETAIL_MORE_ITEM_LIKE("clickSPM", "pdMoreItemLike", "01010600904"),
    CLICK_POST_DETAIL_MORE_LOOK_LIKE("clickSPM", "pdMoreLookLike", "01010600909"),

    CLICK_POST_DETAIL_MORE_LOOK_PROFILER_PHOTO("clickSPM", "pdMoreLookProfilerPhoto", "01010600908"),


    //pdctPage
    //pdctSaySometing
    //pdctComment
    //pdctReply
    //pdctCollect
    //pdctProfilerPhoto
    //pdctLike
    //pdctComments
    //pdctRecommends
    //pdctTag
    //pdctBlank

    SHOW_POST_DETAIL_COMMENT_PAGE("showSPM", "pdctPage", "01010710101"),
    /**
     * The pdct comment screen has one exposure and ten taps, each with its own element name and
     * code.
     */
    CLICK_POST_DETAIL_SAY_SOMETING("clickSPM", "pdctSaySometing", "01010710201"),
    CLICK_POST_DETAIL_COMMENT("clickSPM", "pdctComment", "01010710202"),
    CLICK_POST_DETAIL_REPLY("clickSPM", "pdctReply", "01010710203"),
    CLICK_POST_DETAIL_COLLECT("clickSPM", "pdctCollect", "01010710204"),
    CLICK_POST_DETAIL_COMMENT_PROFILER_PHOTO("clickSPM", "pdctProfilerPhoto", "01010710205"),
    CLICK_POST_DETAIL_COMMENT_LIKE("clickSPM", "pdctLike", "01010710206"),
    CLICK_POST_DETAIL_COMMENTS_TAB("clickSPM", "pdctComments", "01010710207"),
    CLICK_POST_DETAIL_RECOMMENDS_TAB("clickSPM", "pdctRecommends", "01010710208"),
    CLICK_POST_DETAIL_TAG("clickSPM", "pdctTag", "01010710209"),
    CLICK_POST_DETAIL_BLANK_COMMENT("clickSPM", "pdctBlank", "01010710210"),


    /**
     * infPage
     * infPostLike
     * infPost		点击发帖人的详情内容
     */
    SHOW_INF_LIKE("showSPM", "infPage", "01010670101"),
    /**
     * The infPost pair repeats element name and code, while infPage and infPostLike differ from
     * each other in both.
     */
    CLICK_INF_LIKE("clickSPM", "infPostLike", "01010670201"),
    SHOW_INF_POST("showSPM", "infPost", "01010670202"),
    CLICK_INF_POST("clickSPM", "infPost", "01010670202"),

    //pdTagAdd
    CLICK_PD_TAG_ADD("clickSPM", "pdTagAdd", "01010600907"),

    /**
     * This constant is named CLICK_ but reports the event name showSPM.
     */
    CLICK_APP_IN_FRONT("showSPM", "AppFrontDesk", "01019982001"),

    /**
     * scVoiceSearch		语音搜索曝光
     */
    SHOW_VOICE_SEARCH("showSPM", "scVoiceSearch", "01010611801"),
    /**
     * The scVoiceSearch pair repeats element name and code.
     */
    CLICK_VOICE_SEARCH("clickSPM", "scVoiceSearch", "01010611801"),


    /**
     * The grant and deny taps have separate element names and codes, so each answer is counted on
     * its own.
     */
    CLICK_LOCATION_GRANT("clickSPM", "lbsAllAccept", "01019982103"),
    CLICK_LOCATION_DENY("clickSPM", "lbsRefuse", "01019982104"),


    /**
     * The gdAbp pair repeats element name and code, while the collect and more taps have their
     * own.
     */
    SHOW_GD_ABP("showSPM", "gdAbp", "01010082901"),     //gdAbp	GD页 – As bought progress页曝光
    CLICK_GD_ABP("clickSPM", "gdAbp", "01010082901"),
    CLICK_GD_ABP_COLLECT("clickSPM", "gdAbpCollect", "01010082902"), //gdAbpCollect	GD页-as bought  progress页点击
    CLICK_GD_ABP_MORE("clickSPM", "gdAbpMore", "01010082903"),      //gdAbpMore	GD页-as bought progress页加车

    /**
     *
     * gdOptionPopup	01010083101	商品属性选择弹窗曝光
     * gdSummaryPopup	01010083102	商品全部价格明细弹窗曝光	info
     * gdOptionPopupAddress	01010083103	属性选择弹窗地址曝光/点击
     */
    SHOW_GD_SETTLE_POPUP("showSPM", "gdOptionPopup", "01010083101"),
    /**
     * The summary popup is an exposure only, while the option-popup address has a show/click pair
     * sharing one code.
     */
    SHOW_GD_SUMMARY_POPUP("showSPM", "gdSummaryPopup", "01010083102"),
    SHOW_GD_SETTLE_ADDRESS("showSPM", "gdOptionPopupAddress", "01010083103"),
    CLICK_GD_SETTLE_ADDRESS("clickSPM", "gdOptionPopupAddress", "01010083103"),


    /**
     * 01019982201	podBuyNow	点击PostDetail页Buy now按钮
     * 01019982202	podBuyNowConfirm	点击PostDetail页Buy now confirm按钮
     */
    CLICK_POD_BUY_NOW("clickSPM", "podBuyNow", "01019982201"),
    /**
     * The final constant ends the list with a semicolon; a constant added after it needs that
     * semicolon moved to the new last entry, or the declarations below will not compile.
     */
    CLICK_POD_BUY_NOW_CONFIRM("clickSPM", "podBuyNowConfirm", "01019982202");



    /**
     * The explicit private modifier changes nothing, as enum constructors cannot be public or
     * protected; it runs once for each constant when the enum class is initialized, storing the
     * three arguments in the order event name, element name, code.
     */
    private AnalyseSPMEnums(String eventName,String spmName,String spm){
        this.eventName = eventName;
        this.spmName = spmName;
        this.spm = spm;
    }

    /**
     * The fields are not final, but being private and assigned only in the constructor, nothing in
     * this enum changes them after construction, so each getter returns the value given in the
     * constant's declaration.
     */
    private String eventName;

    /**
     * Declared between eventName and spmName, which differs from the constructor's parameter
     * order; field order has no effect, because the constructor assigns each field by name.
     */
    private String spm;

    private String spmName;

    /**
     * Returns the first constructor argument, which for most constants is showSPM or clickSPM, and
     * for others is a dedicated name such as costTime, loadMoreGoods or adPage.
     */
    public String getEventName() {
        return eventName;
    }

    /**
     * Returns the third constructor argument; it is a String, so the leading zero of each code is
     * kept exactly as declared.
     */
    public String getSpm() {
        return spm;
    }

    /**
     * Returns the second constructor argument; for the adPage and adPageSkip constants this is
     * showSPM or clickSPM rather than an element name.
     */
    public String getSpmName() {
        return spmName;
    }
}

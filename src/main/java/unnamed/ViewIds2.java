/*
 * Holds 2311 public int constants named after views, pairing each name with a fixed number, and
 * has no methods or changeable state. The class is final and its only constructor is private, so
 * the numbers are reached through static access such as ViewIds2.tv_title. Values increase down
 * the list, names mostly follow character-code order, and some numbers between neighbours have no
 * name.
 */
package unnamed;

/**
 * View 资源 ID 常量
 */
public final class ViewIds2 {

    /**
     * Each field here is a static final int set from a literal, so Java treats it as a constant
     * variable. The compiler copies the number into every class that reads it, and a class
     * compiled against an older value keeps that value until it is recompiled as well. Being
     * constants, these fields can also serve as case labels in a switch.
     */
    public final static int ALT = 2131361792;

    /**
     * A name ending in _END sorts before the matching _START because 'E' precedes 'S', so
     * BOTTOM_END gets the lower value: 2131361793 against 2131361794. The same holds for TOP_END
     * and TOP_START, and for mtrl_picker_text_input_range_end and range_start further down. The
     * order of a pair says nothing about which side it stands for.
     */
    public final static int BOTTOM_END = 2131361793;

    public final static int BOTTOM_START = 2131361794;

    /**
     * Upper-case names sit above lower-case ones because capital letters have smaller character
     * codes, which is why BOTTOM_START (2131361794) comes before this name (2131361795). The four
     * BaseQuickAdapter_ fields happen to take the consecutive values 2131361795 to 2131361798.
     */
    public final static int BaseQuickAdapter_databinding_support = 2131361795;

    public final static int BaseQuickAdapter_dragging_support = 2131361796;

    public final static int BaseQuickAdapter_swiping_support = 2131361797;

    public final static int BaseQuickAdapter_viewholder_support = 2131361798;

    /**
     * CENTER and center (2131362061, further down) differ only in letter case. Java keeps them as
     * two fields 262 apart, so a slip in case still compiles but quietly selects the other number.
     */
    public final static int CENTER = 2131361799;

    public final static int CTRL = 2131361800;

    public final static int FUNCTION = 2131361801;

    public final static int FixedBehind = 2131361802;

    public final static int FixedFront = 2131361803;

    /**
     * LEFT (2131361804) and lower-case left (2131363087) are separate constants that never compare
     * equal, so code that tests an id against one will not match the other.
     */
    public final static int LEFT = 2131361804;

    public final static int LinearLayout2 = 2131361805;

    public final static int META = 2131361806;

    /**
     * MULTI is 2131361807 and multi is 2131363477. Only the exact spelling decides which of the
     * two values a caller receives.
     */
    public final static int MULTI = 2131361807;

    public final static int MatchLayout = 2131361808;

    /**
     * NONE (2131361809) lies 1697 below lower-case none (2131363506). Because the values differ,
     * both can appear as case labels in the same switch without a duplicate-label error.
     */
    public final static int NONE = 2131361809;

    public final static int NO_DEBUG = 2131361810;

    /**
     * RIGHT holds 2131361811 and right holds 2131363684, two unrelated numbers despite the shared
     * word. rightToLeft and right_to_left add two more distinct values.
     */
    public final static int RIGHT = 2131361811;

    public final static int SHIFT = 2131361812;

    public final static int SHOW_ALL = 2131361813;

    public final static int SHOW_PATH = 2131361814;

    public final static int SHOW_PROGRESS = 2131361815;

    /**
     * SINGLE (2131361816) is followed directly by SINGLE_IRREVOCABLY (2131361817), while
     * lower-case single is 2131364109. These are three spellings around one word, with three
     * different ids.
     */
    public final static int SINGLE = 2131361816;

    public final static int SINGLE_IRREVOCABLY = 2131361817;

    public final static int SYM = 2131361818;

    /**
     * Scale (2131361819) differs from lower-case scale (2131364015) by case alone. Translate, two
     * entries on, has no lower-case counterpart among these fields.
     */
    public final static int Scale = 2131361819;

    public final static int TOP_END = 2131361820;

    public final static int TOP_START = 2131361821;

    public final static int Translate = 2131361822;

    public final static int above = 2131361823;

    public final static int accelerate = 2131361824;

    public final static int accessibility_action_clickable_span = 2131361825;

    /**
     * Text order, not numeric order, arranges this series. _0 is 2131361826, _1 is 2131361827 and
     * _10 to _19 come next, so _2 is not reached until 2131361838. Computing action N as action_0
     * + N goes wrong from N = 2 on: action_0 + 2 = 2131361828, which is _10.
     */
    public final static int accessibility_custom_action_0 = 2131361826;

    public final static int accessibility_custom_action_1 = 2131361827;

    /**
     * _1 is a prefix of _10, so _10 follows _1 directly at 2131361828, and _11 to _19 fill
     * 2131361829 to 2131361837.
     */
    public final static int accessibility_custom_action_10 = 2131361828;

    public final static int accessibility_custom_action_11 = 2131361829;

    public final static int accessibility_custom_action_12 = 2131361830;

    public final static int accessibility_custom_action_13 = 2131361831;

    public final static int accessibility_custom_action_14 = 2131361832;

    public final static int accessibility_custom_action_15 = 2131361833;

    public final static int accessibility_custom_action_16 = 2131361834;

    public final static int accessibility_custom_action_17 = 2131361835;

    public final static int accessibility_custom_action_18 = 2131361836;

    public final static int accessibility_custom_action_19 = 2131361837;

    /**
     * _2 is 12 above _0 (2131361838 minus 2131361826), placed after the ten names _10 to _19. In
     * the same way, _20 to _29 take 2131361839 to 2131361848 ahead of _3.
     */
    public final static int accessibility_custom_action_2 = 2131361838;

    public final static int accessibility_custom_action_20 = 2131361839;

    public final static int accessibility_custom_action_21 = 2131361840;

    public final static int accessibility_custom_action_22 = 2131361841;

    public final static int accessibility_custom_action_23 = 2131361842;

    public final static int accessibility_custom_action_24 = 2131361843;

    public final static int accessibility_custom_action_25 = 2131361844;

    public final static int accessibility_custom_action_26 = 2131361845;

    public final static int accessibility_custom_action_27 = 2131361846;

    public final static int accessibility_custom_action_28 = 2131361847;

    public final static int accessibility_custom_action_29 = 2131361848;

    /**
     * _3 stands at 2131361849, and _30 and _31 follow at 2131361850 and 2131361851 before _4. In
     * this series each longer name lands right behind its shorter prefix.
     */
    public final static int accessibility_custom_action_3 = 2131361849;

    public final static int accessibility_custom_action_30 = 2131361850;

    public final static int accessibility_custom_action_31 = 2131361851;

    public final static int accessibility_custom_action_4 = 2131361852;

    public final static int accessibility_custom_action_5 = 2131361853;

    public final static int accessibility_custom_action_6 = 2131361854;

    public final static int accessibility_custom_action_7 = 2131361855;

    public final static int accessibility_custom_action_8 = 2131361856;

    /**
     * _9 is the highest of the 32 custom-action constants, at 2131361857. The series fills the 32
     * consecutive numbers from 2131361826 to 2131361857 with no gap inside it.
     */
    public final static int accessibility_custom_action_9 = 2131361857;

    /**
     * The value jumps from 2131361857 to 2131361859, so 2131361858 has no name in this class. Gaps
     * like this recur, so the distance between two constants is not the count of names between
     * them.
     */
    public final static int account_number_edit_text = 2131361859;

    public final static int account_number_text_input_layout = 2131361860;

    public final static int action0 = 2131361861;

    public final static int actionDown = 2131361862;

    public final static int actionDownUp = 2131361863;

    public final static int actionUp = 2131361864;

    public final static int action_bar = 2131361865;

    public final static int action_bar_activity_content = 2131361866;

    public final static int action_bar_container = 2131361867;

    public final static int action_bar_root = 2131361868;

    public final static int action_bar_spinner = 2131361869;

    public final static int action_bar_subtitle = 2131361870;

    public final static int action_bar_title = 2131361871;

    public final static int action_close = 2131361872;

    public final static int action_container = 2131361873;

    public final static int action_context_bar = 2131361874;

    public final static int action_divider = 2131361875;

    public final static int action_image = 2131361876;

    public final static int action_menu_divider = 2131361877;

    public final static int action_menu_presenter = 2131361878;

    public final static int action_mode_bar = 2131361879;

    public final static int action_mode_bar_stub = 2131361880;

    public final static int action_mode_close_button = 2131361881;

    public final static int action_recycler_view = 2131361882;

    public final static int action_save = 2131361883;

    public final static int action_text = 2131361884;

    public final static int actionbarLayoutId = 2131361885;

    public final static int actions = 2131361886;

    public final static int activity_chooser_view_content = 2131361887;

    /**
     * The value jumps again, from 2131361887 to 2131361890. Any mapping from a number back to a
     * name here must allow for numbers such as 2131361888 and 2131361889 that no field holds.
     */
    public final static int ad_full_id = 2131361890;

    public final static int ad_small_id = 2131361891;

    public final static int ad_time = 2131361892;

    public final static int add = 2131361893;

    public final static int addToShoppingCartButton = 2131361894;

    public final static int add_payment_method_card = 2131361895;

    public final static int address1 = 2131361896;

    public final static int address1_divider = 2131361897;

    public final static int address1_layout = 2131361898;

    public final static int address2 = 2131361899;

    public final static int address2_divider = 2131361900;

    public final static int address2_layout = 2131361901;

    public final static int address_radio = 2131361904;

    public final static int adjust_height = 2131361905;

    public final static int adjust_width = 2131361906;

    public final static int afterRelease = 2131361907;

    public final static int ai_message_recycler_view = 2131361908;

    public final static int alertTitle = 2131361909;

    public final static int aligned = 2131361910;

    public final static int all = 2131361911;

    public final static int allStates = 2131361912;

    public final static int always = 2131361913;

    public final static int android_pay = 2131361914;

    public final static int android_pay_dark = 2131361915;

    public final static int android_pay_light = 2131361916;

    public final static int android_pay_light_with_border = 2131361917;

    public final static int androidx_compose_ui_view_composition_context = 2131361918;

    public final static int animateToEnd = 2131361919;

    public final static int animateToStart = 2131361920;

    public final static int anonymous_button = 2131361921;

    public final static int antiClockwise = 2131361922;

    public final static int anticipate = 2131361923;

    public final static int app_video_brightness = 2131361924;

    public final static int app_video_brightness_box = 2131361925;

    public final static int app_video_brightness_icon = 2131361926;

    public final static int apple_signin_button = 2131361927;

    public final static int arc = 2131361928;

    public final static int asConfigured = 2131361929;

    public final static int ask_recycler_view = 2131361930;

    public final static int ask_suggest_recycler_view = 2131361931;

    public final static int async = 2131361932;

    public final static int auto = 2131361933;

    public final static int autoComplete = 2131361934;

    public final static int autoCompleteToEnd = 2131361935;

    public final static int autoCompleteToStart = 2131361936;

    public final static int automatic = 2131361937;

    public final static int back = 2131361938;

    public final static int backButton = 2131361939;

    public final static int back_tiny = 2131361940;

    public final static int bank_list = 2131361941;

    public final static int banner = 2131361942;

    public final static int banner_content = 2131361943;

    public final static int barrier = 2131361944;

    public final static int baseline = 2131361945;

    public final static int beginning = 2131361947;

    public final static int below = 2131361948;

    public final static int benefit_view = 2131361950;

    public final static int bestChoice = 2131361951;

    public final static int bevel = 2131361952;

    public final static int bg_view = 2131361953;

    public final static int big_goods_info = 2131361954;

    public final static int big_image_recycler_view = 2131361955;

    public final static int billing_address_widget = 2131361956;

    public final static int bl_input = 2131361957;

    public final static int bliss_item_tag = 2131361958;

    public final static int bliss_loopViewPager = 2131361959;

    public final static int bliss_pageTurningPoint = 2131361960;

    public final static int blocking = 2131361961;

    public final static int bold = 2131361962;

    public final static int bold_italic = 2131361963;

    public final static int book_now = 2131361964;

    public final static int borderless = 2131361965;

    public final static int bottom = 2131361966;

    public final static int bottom_bar = 2131361967;

    public final static int bottom_progressbar = 2131361968;

    public final static int bottom_sheet = 2131361969;

    public final static int bottom_to_top = 2131361970;

    public final static int bottom_topic_recycler_view = 2131361971;

    public final static int bottom_view = 2131361972;

    public final static int bounce = 2131361973;

    public final static int box = 2131361977;

    public final static int box_count = 2131361978;

    public final static int brand_icon = 2131361979;

    public final static int brand_logo = 2131361980;

    public final static int bridge_web_view = 2131361981;

    public final static int browser_actions_header_text = 2131361982;

    public final static int browser_actions_menu_item_icon = 2131361983;

    public final static int browser_actions_menu_item_text = 2131361984;

    public final static int browser_actions_menu_items = 2131361985;

    public final static int browser_actions_menu_view = 2131361986;

    public final static int bsb_edit_text = 2131361987;

    public final static int bsb_text_input_layout = 2131361988;

    public final static int btnCancel = 2131361989;

    public final static int btnSubmit = 2131361990;

    public final static int btn_add_cart = 2131361991;

    public final static int btn_back = 2131361992;

    public final static int btn_buy_now = 2131361993;

    public final static int btn_close = 2131361994;

    public final static int btn_copy = 2131361995;

    public final static int btn_countdown = 2131361996;

    public final static int btn_del = 2131361997;

    public final static int btn_holder = 2131361998;

    public final static int btn_ok = 2131361999;

    public final static int btn_one = 2131362000;

    public final static int btn_parent_view = 2131362001;

    public final static int btn_payment = 2131362002;

    public final static int btn_preview = 2131362003;

    public final static int btn_save = 2131362004;

    public final static int btn_share = 2131362005;

    public final static int btn_translate = 2131362006;

    public final static int btn_two = 2131362007;

    public final static int buffer = 2131362008;

    public final static int butt = 2131362009;

    public final static int button = 2131362010;

    public final static int buttonPanel = 2131362011;

    public final static int button_continue = 2131362012;

    public final static int button_create = 2131362013;

    public final static int button_done = 2131362014;

    public final static int button_next = 2131362015;

    public final static int button_resend_email = 2131362016;

    public final static int button_sign_in = 2131362017;

    public final static int buyButton = 2131362018;

    public final static int buy_now = 2131362019;

    public final static int buy_with = 2131362020;

    public final static int buy_with_google = 2131362021;

    public final static int ca_brand_zone = 2131362023;

    public final static int ca_challenge_zone = 2131362024;

    public final static int ca_information_zone = 2131362025;

    public final static int callMeasure = 2131362027;

    public final static int camera = 2131362028;

    public final static int cancel_action = 2131362029;

    public final static int cancel_button = 2131362030;

    public final static int card_bottom_topic_recycler_view = 2131362032;

    public final static int card_brand_view = 2131362033;

    public final static int card_loading = 2131362034;

    public final static int card_multiline_widget = 2131362035;

    public final static int card_multiline_widget_container = 2131362036;

    public final static int card_number_edit_text = 2131362037;

    public final static int card_number_text_input_layout = 2131362038;

    public final static int card_view = 2131362039;

    public final static int card_widget = 2131362040;

    public final static int carryVelocity = 2131362041;

    public final static int cart_number = 2131362042;

    public final static int category_tag = 2131362051;

    public final static int cb_check = 2131362052;

    public final static int cb_origin = 2131362053;

    public final static int cdw_info = 2131362060;

    public final static int center = 2131362061;

    public final static int centerCrop = 2131362062;

    public final static int centerInside = 2131362063;

    public final static int center_horizontal = 2131362064;

    public final static int center_vertical = 2131362065;

    public final static int cet_city_search = 2131362066;

    /**
     * chain2 (2131362068) is one above chain, and there is no chain1. A trailing digit marks a
     * separate name here, not an index that counts from one.
     */
    public final static int chain = 2131362067;

    public final static int chain2 = 2131362068;

    public final static int charCounter = 2131362070;

    public final static int chat_recycler_view = 2131362071;

    public final static int checkView = 2131362072;

    public final static int check_icon = 2131362073;

    public final static int checkbox = 2131362074;

    public final static int checked = 2131362075;

    public final static int child_recycler_view = 2131362076;

    public final static int chronometer = 2131362077;

    public final static int cipher_text = 2131362078;

    public final static int circle = 2131362079;

    public final static int circle_center = 2131362080;

    public final static int circle_square = 2131362081;

    public final static int circular = 2131362082;

    public final static int city = 2131362083;

    public final static int city_layout = 2131362085;

    public final static int city_postal_container = 2131362086;

    public final static int city_postal_divider = 2131362087;

    public final static int cl_add_cart = 2131362088;

    public final static int cl_add_note = 2131362089;

    public final static int cl_bg = 2131362091;

    public final static int cl_bottom = 2131362092;

    public final static int cl_comment = 2131362093;

    public final static int cl_comment_video = 2131362094;

    public final static int cl_dialog = 2131362095;

    public final static int cl_error_connect = 2131362097;

    public final static int cl_float_card = 2131362098;

    public final static int cl_notification = 2131362104;

    public final static int cl_order_id = 2131362105;

    public final static int cl_order_status = 2131362106;

    public final static int cl_product_info = 2131362111;

    public final static int cl_target_view = 2131362120;

    public final static int cl_video = 2131362123;

    public final static int cl_view = 2131362124;

    public final static int classic = 2131362126;

    public final static int clear_text = 2131362127;

    public final static int clip_horizontal = 2131362128;

    public final static int clip_vertical = 2131362129;

    /**
     * clockwise (2131362130), antiClockwise (2131361922) and counterclockwise (2131362181) are
     * three distinct values. Code that treats the last two as the same must check for both.
     */
    public final static int clockwise = 2131362130;

    public final static int closest = 2131362131;

    public final static int collapseActionView = 2131362132;

    public final static int com_facebook_body_frame = 2131362133;

    public final static int com_facebook_button_xout = 2131362134;

    public final static int com_facebook_device_auth_instructions = 2131362135;

    public final static int com_facebook_fragment_container = 2131362136;

    public final static int com_facebook_login_fragment_progress_bar = 2131362137;

    public final static int com_facebook_smart_instructions_0 = 2131362138;

    public final static int com_facebook_smart_instructions_or = 2131362139;

    public final static int com_facebook_tooltip_bubble_view_bottom_pointer = 2131362140;

    public final static int com_facebook_tooltip_bubble_view_text_body = 2131362141;

    public final static int com_facebook_tooltip_bubble_view_top_pointer = 2131362142;

    public final static int comment_item = 2131362143;

    public final static int commodityImage = 2131362145;

    public final static int commodityInfoGroup = 2131362146;

    public final static int commodityPrice = 2131362147;

    public final static int commodityRecyclerView = 2131362148;

    public final static int commodityTitle = 2131362149;

    public final static int common_activity_banner = 2131362150;

    public final static int common_activity_recycler_view = 2131362151;

    public final static int common_root_view = 2131362153;

    public final static int compare_bottom_topic_recycler_view = 2131362154;

    public final static int compare_recycler_view = 2131362155;

    public final static int compatible = 2131362157;

    public final static int compose_view_saveable_id_tag = 2131362158;

    public final static int compress = 2131362159;

    public final static int confirm_button = 2131362160;

    public final static int confirmation_code = 2131362161;

    public final static int confirmation_code_layout = 2131362162;

    public final static int confirmed_icon = 2131362163;

    public final static int confirming_icon = 2131362164;

    public final static int constraint = 2131362165;

    public final static int consume_window_insets_tag = 2131362166;

    public final static int container = 2131362167;

    public final static int content = 2131362168;

    public final static int contentPanel = 2131362169;

    public final static int content_container = 2131362170;

    public final static int content_title = 2131362171;

    public final static int content_title_desc = 2131362172;

    public final static int content_view = 2131362173;

    public final static int contiguous = 2131362174;

    public final static int continuousVelocity = 2131362176;

    public final static int coordinator = 2131362177;

    public final static int cos = 2131362178;

    public final static int count_down_timer = 2131362179;

    public final static int countdown_container = 2131362180;

    public final static int counterclockwise = 2131362181;

    public final static int country_autocomplete_aaw = 2131362182;

    public final static int country_empty = 2131362184;

    public final static int country_layout = 2131362185;

    public final static int country_list = 2131362186;

    public final static int country_postal_divider = 2131362187;

    public final static int cover_video = 2131362195;

    public final static int cradle = 2131362196;

    public final static int credit_recycler_view = 2131362197;

    public final static int cross_device_linking_body = 2131362198;

    public final static int ctw_info = 2131362199;

    public final static int curPosition = 2131362200;

    public final static int current = 2131362201;

    public final static int currentState = 2131362202;

    public final static int custom = 2131362203;

    public final static int customPanel = 2131362204;

    public final static int customService = 2131362205;

    public final static int customer_service_view = 2131362206;

    public final static int cut = 2131362207;

    public final static int cv_crop_image = 2131362208;

    public final static int cvc_edit_text = 2131362209;

    public final static int cvc_text_input_layout = 2131362210;

    public final static int czv_entry_view = 2131362211;

    public final static int czv_header = 2131362212;

    public final static int czv_info = 2131362213;

    public final static int czv_resend_button = 2131362214;

    public final static int czv_submit_button = 2131362215;

    public final static int czv_whitelist_no_button = 2131362216;

    public final static int czv_whitelist_radio_group = 2131362217;

    public final static int czv_whitelist_yes_button = 2131362218;

    public final static int czv_whitelisting_label = 2131362219;

    public final static int dark = 2131362220;

    public final static int date_picker_actions = 2131362221;

    /**
     * The time-unit names order by spelling, not by length of time: day 2131362222, hour
     * 2131362563, minute 2131363439, month 2131363443, second 2131364055, year 2131365606.
     */
    public final static int day = 2131362222;

    public final static int decelerate = 2131362223;

    public final static int decelerateAndComplete = 2131362224;

    public final static int decor_content_parent = 2131362225;

    public final static int default_activity_button = 2131362226;

    public final static int deltaRelative = 2131362229;

    public final static int description = 2131362231;

    public final static int design_bottom_sheet = 2131362232;

    public final static int design_menu_item_action_area = 2131362233;

    public final static int design_menu_item_action_area_stub = 2131362234;

    public final static int design_menu_item_text = 2131362235;

    public final static int design_navigation_view = 2131362236;

    public final static int details = 2131362237;

    public final static int determinate = 2131362240;

    public final static int dialog_button = 2131362241;

    public final static int dialog_cart_number = 2131362242;

    public final static int dialog_loading_container = 2131362243;

    public final static int dialog_property_number = 2131362244;

    public final static int disableHome = 2131362247;

    /**
     * disabled (2131362251) is below enabled (2131362291), and other opposite pairs are placed
     * just as freely. No on/off meaning can be read from which value is larger.
     */
    public final static int disabled = 2131362251;

    public final static int disjoint = 2131362253;

    public final static int display_always = 2131362254;

    public final static int divider = 2131362255;

    public final static int donate_with = 2131362256;

    public final static int donate_with_google = 2131362257;

    public final static int dragAnticlockwise = 2131362258;

    public final static int dragClockwise = 2131362259;

    public final static int dragDown = 2131362260;

    public final static int dragEnd = 2131362261;

    public final static int dragLeft = 2131362262;

    public final static int dragRight = 2131362263;

    public final static int dragStart = 2131362264;

    public final static int dragUp = 2131362265;

    public final static int dropdown_menu = 2131362266;

    public final static int duration_image_tip = 2131362267;

    public final static int duration_progressbar = 2131362268;

    public final static int dynamic = 2131362269;

    public final static int easeIn = 2131362270;

    public final static int easeInOut = 2131362271;

    public final static int easeOut = 2131362272;

    /**
     * The compass names spread across the list: east 2131362273, north 2131363508, south
     * 2131364135, west 2131365584. Their numeric order matches their spelling, not any direction.
     */
    public final static int east = 2131362273;

    public final static int edit = 2131362274;

    public final static int edit_phone_number = 2131362275;

    public final static int edit_query = 2131362276;

    public final static int elastic = 2131362277;

    public final static int email = 2131362278;

    public final static int email_button = 2131362279;

    public final static int email_edit_text = 2131362280;

    public final static int email_footer_tos_and_pp_text = 2131362281;

    public final static int email_layout = 2131362283;

    public final static int email_text_input_layout = 2131362284;

    public final static int email_top_layout = 2131362285;

    public final static int email_tos_and_pp_text = 2131362286;

    public final static int embed = 2131362287;

    /**
     * emptyView (2131362288), empty_emptyView (2131362289) and empty_view (2131362290) are
     * adjacent, while ev_emptyView (2131362366) and new_emptyView (2131363501) lie further on.
     * These are five near-identical names with five different ids.
     */
    public final static int emptyView = 2131362288;

    public final static int empty_emptyView = 2131362289;

    public final static int empty_view = 2131362290;

    public final static int enabled = 2131362291;

    public final static int end = 2131362292;

    public final static int endToStart = 2131362293;

    public final static int end_padder = 2131362294;

    public final static int error_view = 2131362297;

    public final static int errors = 2131362298;

    public final static int et_address_line_one_aaw = 2131362304;

    public final static int et_address_line_two_aaw = 2131362305;

    public final static int et_billing = 2131362311;

    public final static int et_bind_email = 2131362312;

    public final static int et_card_number = 2131362315;

    public final static int et_city_aaw = 2131362318;

    public final static int et_cvc = 2131362322;

    public final static int et_cvc_number = 2131362323;

    public final static int et_email = 2131362325;

    public final static int et_expiry = 2131362327;

    public final static int et_expiry_date = 2131362328;

    public final static int et_first_name = 2131362329;

    public final static int et_form_item = 2131362330;

    public final static int et_home_search = 2131362331;

    public final static int et_input_Name = 2131362332;

    public final static int et_input_code = 2131362333;

    public final static int et_input_text = 2131362334;

    public final static int et_last_name = 2131362335;

    public final static int et_name_aaw = 2131362339;

    public final static int et_new_search = 2131362341;

    public final static int et_phone = 2131362345;

    public final static int et_phone_number_aaw = 2131362346;

    public final static int et_postal_code = 2131362348;

    public final static int et_postal_code_aaw = 2131362349;

    public final static int et_scheme_url = 2131362359;

    public final static int et_service_code = 2131362363;

    public final static int et_state_aaw = 2131362364;

    public final static int et_whats_app_phone = 2131362365;

    /**
     * ev_emptyView is 2131362366, 78 above emptyView. It is a separate constant, not an alias of
     * the emptyView group.
     */
    public final static int ev_emptyView = 2131362366;

    public final static int exo_ad_overlay = 2131362369;

    public final static int exo_artwork = 2131362370;

    public final static int exo_audio_track = 2131362371;

    public final static int exo_basic_controls = 2131362372;

    public final static int exo_bottom_bar = 2131362373;

    public final static int exo_buffering = 2131362374;

    public final static int exo_center_controls = 2131362375;

    public final static int exo_check = 2131362376;

    public final static int exo_content_frame = 2131362377;

    public final static int exo_controller = 2131362378;

    public final static int exo_controller_placeholder = 2131362379;

    public final static int exo_controls_background = 2131362380;

    public final static int exo_duration = 2131362381;

    public final static int exo_error_message = 2131362382;

    public final static int exo_extra_controls = 2131362383;

    public final static int exo_extra_controls_scroll_view = 2131362384;

    public final static int exo_ffwd = 2131362385;

    public final static int exo_ffwd_with_amount = 2131362386;

    public final static int exo_fullscreen = 2131362387;

    public final static int exo_icon = 2131362388;

    public final static int exo_main_text = 2131362389;

    public final static int exo_minimal_controls = 2131362390;

    public final static int exo_minimal_fullscreen = 2131362391;

    public final static int exo_next = 2131362392;

    public final static int exo_overflow_hide = 2131362393;

    public final static int exo_overflow_show = 2131362394;

    public final static int exo_overlay = 2131362395;

    public final static int exo_pause = 2131362396;

    public final static int exo_play = 2131362397;

    public final static int exo_play_pause = 2131362398;

    public final static int exo_playback_speed = 2131362399;

    public final static int exo_position = 2131362400;

    public final static int exo_prev = 2131362401;

    public final static int exo_progress = 2131362402;

    public final static int exo_progress_placeholder = 2131362403;

    public final static int exo_repeat_toggle = 2131362404;

    public final static int exo_rew = 2131362405;

    public final static int exo_rew_with_amount = 2131362406;

    public final static int exo_settings = 2131362407;

    public final static int exo_settings_listview = 2131362408;

    public final static int exo_shuffle = 2131362409;

    public final static int exo_shutter = 2131362410;

    public final static int exo_sub_text = 2131362411;

    public final static int exo_subtitle = 2131362412;

    public final static int exo_subtitles = 2131362413;

    public final static int exo_text = 2131362414;

    public final static int exo_time = 2131362415;

    public final static int exo_track_selection_view = 2131362416;

    public final static int exo_vr = 2131362417;

    public final static int expand_activities_button = 2131362418;

    public final static int expand_arrow = 2131362419;

    public final static int expand_container = 2131362420;

    public final static int expand_label = 2131362421;

    public final static int expand_text = 2131362422;

    public final static int expanded_menu = 2131362423;

    public final static int expiry_date_edit_text = 2131362424;

    public final static int expiry_date_text_input_layout = 2131362425;

    public final static int fade = 2131362426;

    public final static int favorite_icon = 2131362427;

    public final static int feedRefreshHeader = 2131362428;

    public final static int feedRefreshLayout = 2131362429;

    public final static int feedViewPager2 = 2131362430;

    public final static int feed_video = 2131362431;

    public final static int feedback_first_layout = 2131362432;

    public final static int feedback_second_layout = 2131362433;

    public final static int fill = 2131362434;

    public final static int fillCenter = 2131362435;

    public final static int fillEnd = 2131362436;

    public final static int fillStart = 2131362437;

    public final static int fill_horizontal = 2131362438;

    public final static int fill_vertical = 2131362439;

    public final static int filled = 2131362440;

    public final static int filter_recycler_view = 2131362441;

    public final static int filter_sortView = 2131362442;

    public final static int filter_switch = 2131362443;

    public final static int fit = 2131362446;

    public final static int fitCenter = 2131362447;

    public final static int fitEnd = 2131362448;

    public final static int fitStart = 2131362449;

    public final static int fitXY = 2131362451;

    public final static int fit_image = 2131362452;

    public final static int fixed = 2131362453;

    public final static int fixed_height = 2131362454;

    public final static int fixed_width = 2131362455;

    public final static int fl_notify_container = 2131362462;

    public final static int fl_photo = 2131362463;

    public final static int fl_pop_blank = 2131362464;

    public final static int fl_press_btn = 2131362465;

    public final static int fl_tab = 2131362466;

    public final static int fl_zoomies_fragment = 2131362467;

    public final static int flag_image_view = 2131362468;

    public final static int flip = 2131362470;

    public final static int float_cart_view = 2131362472;

    public final static int floating = 2131362475;

    public final static int footer_bar = 2131362476;

    public final static int footer_container = 2131362477;

    public final static int forever = 2131362478;

    public final static int fragment_container = 2131362479;

    public final static int fragment_container_view = 2131362480;

    public final static int fragment_container_view_tag = 2131362481;

    public final static int fragment_phone = 2131362482;

    public final static int fragment_register_email = 2131362483;

    public final static int fragment_view_pager = 2131362484;

    public final static int frame = 2131362485;

    public final static int free = 2131362487;

    public final static int freeCropImageView = 2131362488;

    public final static int frost = 2131362489;

    public final static int full_id = 2131362490;

    public final static int fullscreen = 2131362491;

    public final static int fullscreen_header = 2131362492;

    public final static int ghost_view = 2131362496;

    public final static int ghost_view_holder = 2131362497;

    public final static int glide_custom_view_target_tag = 2131362498;

    /**
     * gone (2131362499), invisible (2131362601) and visible (2131365568) fall in that order only
     * because of their spelling.
     */
    public final static int gone = 2131362499;

    public final static int goods_info = 2131362500;

    public final static int goods_recycler_view = 2131362501;

    public final static int googleMaterial2 = 2131362502;

    public final static int google_pay_button_content = 2131362504;

    public final static int google_pay_button_layout = 2131362505;

    public final static int google_pay_primary_button = 2131362506;

    public final static int google_wallet_classic = 2131362507;

    public final static int google_wallet_grayscale = 2131362508;

    public final static int google_wallet_monochrome = 2131362509;

    public final static int grayscale = 2131362512;

    public final static int grid_search_recycler_view = 2131362513;

    public final static int group_divider = 2131362514;

    public final static int hardware = 2131362523;

    public final static int header = 2131362524;

    public final static int header_text = 2131362525;

    public final static int header_title = 2131362526;

    public final static int heading = 2131362527;

    public final static int helper = 2131362528;

    public final static int helperWithError = 2131362529;

    public final static int hide_in_inspector_tag = 2131362530;

    public final static int hollow_view = 2131362533;

    public final static int holo_dark = 2131362534;

    public final static int holo_light = 2131362535;

    public final static int home = 2131362536;

    public final static int homeAsUp = 2131362537;

    public final static int home_feed_tab = 2131362540;

    public final static int home_feed_viewPager = 2131362541;

    public final static int home_search_all_layout = 2131362549;

    public final static int honorRequest = 2131362558;

    /**
     * horizontal (2131362559) and horizontal_only (2131362560) are adjacent, while vertical_only
     * is 2131365496. The _only suffix does not place a name at a fixed offset.
     */
    public final static int horizontal = 2131362559;

    public final static int horizontal_only = 2131362560;

    public final static int hour = 2131362563;

    public final static int hybrid = 2131362564;

    public final static int ic_list_top = 2131362565;

    public final static int ic_list_top_noload = 2131362566;

    public final static int icon = 2131362568;

    public final static int icon_group = 2131362569;

    public final static int icon_only = 2131362570;

    public final static int id_tag_flowLayout = 2131362575;

    public final static int ifRoom = 2131362576;

    public final static int ignore = 2131362577;

    public final static int ignoreRequest = 2131362578;

    public final static int image = 2131362579;

    /**
     * This group steps by two: image1 2131362580, image1_more 2131362581, image2 2131362582,
     * image2_more 2131362583, image3 2131362584, image3_more 2131362585. So imageK is 2131362580 +
     * 2 × (K − 1), and K = 3 gives 2131362584.
     */
    public final static int image1 = 2131362580;

    public final static int image1_more = 2131362581;

    public final static int image2 = 2131362582;

    public final static int image2_more = 2131362583;

    public final static int image3 = 2131362584;

    public final static int image3_more = 2131362585;

    public final static int image_close = 2131362586;

    public final static int image_only = 2131362587;

    public final static int image_recycler_view = 2131362588;

    public final static int image_small = 2131362589;

    public final static int imgRichpushBtnBack = 2131362590;

    public final static int imgView = 2131362591;

    public final static int img_bottom_close = 2131362592;

    public final static int img_top_close = 2131362593;

    public final static int immediateStop = 2131362594;

    public final static int included = 2131362595;

    public final static int indeterminate = 2131362596;

    public final static int info = 2131362597;

    public final static int inline = 2131362598;

    public final static int inspection_slot_table_set = 2131362599;

    public final static int invalid_recycler_view = 2131362600;

    public final static int invisible = 2131362601;

    public final static int invisible_frame = 2131362602;

    public final static int inward = 2131362604;

    public final static int ip_rl_box = 2131362605;

    public final static int is_pooling_container_tag = 2131362606;

    public final static int issuer_image = 2131362607;

    public final static int italic = 2131362608;

    public final static int item_goods_info = 2131362609;

    public final static int item_text = 2131362611;

    public final static int item_touch_helper_previous_elevation = 2131362612;

    public final static int iv = 2131362614;

    public final static int iv_actionBar_back = 2131362615;

    public final static int iv_activity = 2131362616;

    public final static int iv_activity_image = 2131362618;

    public final static int iv_add_cart = 2131362620;

    public final static int iv_add_good = 2131362621;

    public final static int iv_add_hand = 2131362622;

    public final static int iv_add_note = 2131362623;

    public final static int iv_address_error = 2131362629;

    public final static int iv_album = 2131362631;

    public final static int iv_app_icon = 2131362632;

    public final static int iv_arrow = 2131362633;

    public final static int iv_author = 2131362636;

    public final static int iv_avatar = 2131362638;

    public final static int iv_back = 2131362639;

    public final static int iv_base_icon = 2131362641;

    public final static int iv_benefit = 2131362642;

    public final static int iv_bg = 2131362643;

    public final static int iv_big_vip_return_credit = 2131362647;

    public final static int iv_bind_email_close = 2131362648;

    public final static int iv_bind_phone_close = 2131362649;

    public final static int iv_bind_whats_app_close = 2131362650;

    public final static int iv_camera = 2131362654;

    public final static int iv_cancel = 2131362655;

    public final static int iv_capture_button = 2131362656;

    public final static int iv_card_copy = 2131362657;

    public final static int iv_card_dislike = 2131362658;

    public final static int iv_card_icon = 2131362659;

    public final static int iv_card_like = 2131362660;

    public final static int iv_card_refresh = 2131362661;

    public final static int iv_cart = 2131362662;

    public final static int iv_cart_close = 2131362664;

    public final static int iv_cart_image = 2131362665;

    public final static int iv_category_close = 2131362669;

    public final static int iv_category_image = 2131362670;

    public final static int iv_category_more = 2131362672;

    public final static int iv_change = 2131362673;

    public final static int iv_check_shipping = 2131362675;

    public final static int iv_claimed = 2131362676;

    public final static int iv_clear = 2131362677;

    public final static int iv_close = 2131362678;

    public final static int iv_close_feedback = 2131362679;

    public final static int iv_close_reply = 2131362680;

    public final static int iv_compare_copy = 2131362685;

    public final static int iv_compare_dislike = 2131362686;

    public final static int iv_compare_icon = 2131362688;

    public final static int iv_compare_left = 2131362689;

    public final static int iv_compare_like = 2131362690;

    public final static int iv_compare_more = 2131362691;

    public final static int iv_compare_refresh = 2131362692;

    public final static int iv_compare_right = 2131362693;

    public final static int iv_composing = 2131362694;

    public final static int iv_cookie = 2131362697;

    public final static int iv_country_image = 2131362701;

    public final static int iv_country_select = 2131362702;

    public final static int iv_coupon = 2131362703;

    public final static int iv_coupon_bg = 2131362704;

    public final static int iv_coupon_close = 2131362705;

    public final static int iv_coupon_tip = 2131362708;

    public final static int iv_cover = 2131362709;

    public final static int iv_cover_2222 = 2131362710;

    public final static int iv_credit = 2131362711;

    public final static int iv_credit_detail = 2131362712;

    public final static int iv_crown = 2131362713;

    public final static int iv_customer_2 = 2131362715;

    public final static int iv_customer_icon = 2131362716;

    public final static int iv_delete = 2131362720;

    public final static int iv_detail_icon = 2131362722;

    /**
     * The first name of this group has no digit: iv_details_image 2131362723, iv_details_image2
     * 2131362724, iv_details_image3 2131362725.
     */
    public final static int iv_details_image = 2131362723;

    public final static int iv_details_image2 = 2131362724;

    public final static int iv_details_image3 = 2131362725;

    public final static int iv_edit = 2131362731;

    public final static int iv_empty = 2131362733;

    public final static int iv_empty_image = 2131362734;

    public final static int iv_enter = 2131362735;

    public final static int iv_error = 2131362737;

    public final static int iv_feed_back = 2131362741;

    public final static int iv_feedback = 2131362742;

    public final static int iv_file_type = 2131362743;

    public final static int iv_filter = 2131362744;

    public final static int iv_filter_image = 2131362745;

    public final static int iv_flash_img = 2131362747;

    public final static int iv_flash_progress = 2131362749;

    public final static int iv_folder_check = 2131362751;

    public final static int iv_forward = 2131362752;

    public final static int iv_free = 2131362753;

    /**
     * iv_good1 and iv_good2 are 2131362755 and 2131362756. The matching text names tv_good1_num
     * and tv_good2_num are 2131364747 and 2131364748, so the two pairs sit 7992 apart.
     */
    public final static int iv_good1 = 2131362755;

    public final static int iv_good2 = 2131362756;

    public final static int iv_goods = 2131362757;

    /**
     * iv_goodsImage (2131362758), iv_goods_image (2131362759) and iv_goods_img (2131362760) are
     * consecutive but distinct. Picking the wrong one of these spellings yields a neighbouring id.
     */
    public final static int iv_goodsImage = 2131362758;

    public final static int iv_goods_image = 2131362759;

    public final static int iv_goods_img = 2131362760;

    public final static int iv_goods_like = 2131362761;

    public final static int iv_grid_search = 2131362763;

    public final static int iv_home_close = 2131362771;

    public final static int iv_home_photo = 2131362773;

    public final static int iv_icon = 2131362780;

    public final static int iv_icon_play = 2131362783;

    public final static int iv_identify = 2131362784;

    public final static int iv_image = 2131362785;

    public final static int iv_image_retry = 2131362787;

    public final static int iv_img = 2131362788;

    public final static int iv_input_mode = 2131362791;

    public final static int iv_interest = 2131362792;

    public final static int iv_item_check = 2131362796;

    public final static int iv_item_image = 2131362797;

    public final static int iv_item_service_image = 2131362798;

    public final static int iv_label = 2131362799;

    public final static int iv_left_delete = 2131362802;

    public final static int iv_like = 2131362805;

    public final static int iv_loading = 2131362808;

    public final static int iv_logo = 2131362815;

    public final static int iv_main_play = 2131362816;

    public final static int iv_marketing_cookie = 2131362819;

    public final static int iv_menu_icon = 2131362821;

    public final static int iv_message = 2131362822;

    public final static int iv_message_back = 2131362823;

    public final static int iv_message_copy = 2131362824;

    public final static int iv_message_dislike = 2131362825;

    public final static int iv_message_image = 2131362826;

    public final static int iv_message_like = 2131362827;

    public final static int iv_message_refresh = 2131362830;

    public final static int iv_more = 2131362833;

    public final static int iv_more_option = 2131362834;

    public final static int iv_more_photo = 2131362835;

    public final static int iv_new_order_img = 2131362836;

    public final static int iv_new_return = 2131362837;

    public final static int iv_new_search = 2131362838;

    public final static int iv_notification_close = 2131362839;

    public final static int iv_notify_icon = 2131362840;

    public final static int iv_one = 2131362843;

    public final static int iv_other_level = 2131362846;

    public final static int iv_pay_ic = 2131362848;

    public final static int iv_photo = 2131362854;

    public final static int iv_photo_close = 2131362855;

    public final static int iv_pk = 2131362862;

    public final static int iv_play = 2131362863;

    public final static int iv_point_select = 2131362864;

    public final static int iv_post_image = 2131362870;

    public final static int iv_preview = 2131362875;

    public final static int iv_product = 2131362878;

    public final static int iv_product_cart = 2131362879;

    public final static int iv_qrcode = 2131362885;

    public final static int iv_radio = 2131362886;

    public final static int iv_radio_coupon = 2131362887;

    public final static int iv_read = 2131362889;

    public final static int iv_reason_select = 2131362892;

    public final static int iv_recommend = 2131362893;

    public final static int iv_recommend_word = 2131362894;

    public final static int iv_red = 2131362895;

    public final static int iv_result = 2131362908;

    public final static int iv_reward_image = 2131362915;

    public final static int iv_right_delete = 2131362917;

    public final static int iv_satisfaction_bg = 2131362924;

    public final static int iv_scan = 2131362925;

    public final static int iv_scroll_bottom = 2131362926;

    public final static int iv_search = 2131362927;

    public final static int iv_second_back = 2131362931;

    public final static int iv_select = 2131362933;

    public final static int iv_select_method = 2131362937;

    /**
     * iv_select_no (2131362939) and iv_select_yes (2131362942) are three apart, with
     * iv_select_type (2131362941) between them.
     */
    public final static int iv_select_no = 2131362939;

    public final static int iv_select_type = 2131362941;

    public final static int iv_select_yes = 2131362942;

    public final static int iv_selected = 2131362943;

    public final static int iv_send = 2131362944;

    public final static int iv_service_icon = 2131362946;

    public final static int iv_service_image = 2131362947;

    public final static int iv_sku_image = 2131362963;

    public final static int iv_sold_icon = 2131362965;

    public final static int iv_solve_status = 2131362966;

    public final static int iv_sort = 2131362967;

    public final static int iv_sort_more = 2131362968;

    public final static int iv_sort_select = 2131362969;

    public final static int iv_switch = 2131362979;

    public final static int iv_tab_message = 2131362980;

    public final static int iv_tag_img = 2131362984;

    public final static int iv_text_retry = 2131362987;

    public final static int iv_third_pay = 2131362989;

    public final static int iv_three = 2131362990;

    public final static int iv_thumb = 2131362991;

    public final static int iv_tips = 2131362993;

    public final static int iv_title_icon = 2131362997;

    public final static int iv_title_return = 2131363000;

    public final static int iv_toolbar_back = 2131363002;

    public final static int iv_top = 2131363003;

    public final static int iv_top_bg = 2131363005;

    public final static int iv_tracking_icon = 2131363007;

    public final static int iv_trend_item = 2131363009;

    public final static int iv_two = 2131363010;

    public final static int iv_upload = 2131363014;

    public final static int iv_user_loading = 2131363017;

    public final static int iv_user_photo = 2131363018;

    public final static int iv_video_audio = 2131363020;

    public final static int iv_video_icon = 2131363021;

    public final static int iv_video_icon_more = 2131363022;

    public final static int iv_video_play = 2131363023;

    public final static int iv_video_thumb = 2131363024;

    public final static int iv_view_more = 2131363025;

    public final static int iv_vip_progress = 2131363027;

    public final static int iv_vip_return_credit = 2131363028;

    public final static int iv_warn = 2131363032;

    public final static int iv_whats_app_edit = 2131363033;

    public final static int jumpToEnd = 2131363042;

    public final static int jumpToStart = 2131363043;

    public final static int jump_ad = 2131363044;

    public final static int label = 2131363048;

    public final static int labeled = 2131363050;

    public final static int lan_sb_sidebar = 2131363052;

    public final static int large = 2131363053;

    public final static int layout = 2131363055;

    public final static int layout_actionBar = 2131363056;

    public final static int layout_bottom = 2131363057;

    public final static int layout_left = 2131363066;

    public final static int layout_top = 2131363084;

    public final static int left = 2131363087;

    /**
     * leftToRight (2131363088) and left_to_right (2131363089) are adjacent constants that only
     * look alike. Code that accepts either must name both.
     */
    public final static int leftToRight = 2131363088;

    public final static int left_to_right = 2131363089;

    public final static int light = 2131363091;

    public final static int like = 2131363092;

    public final static int likeCount = 2131363093;

    public final static int line = 2131363094;

    /**
     * line1 is 2131363095 and line3 is 2131363096, with no line2. A suffix digit gives no clue to
     * the distance between values.
     */
    public final static int line1 = 2131363095;

    public final static int line3 = 2131363096;

    public final static int linear = 2131363097;

    public final static int listMode = 2131363098;

    public final static int listView = 2131363099;

    public final static int list_item = 2131363100;

    public final static int ll_action = 2131363103;

    public final static int ll_add_cart = 2131363105;

    public final static int ll_address = 2131363108;

    public final static int ll_all_container = 2131363111;

    public final static int ll_ask = 2131363113;

    public final static int ll_base_config = 2131363116;

    public final static int ll_benefit = 2131363117;

    public final static int ll_big_image_time = 2131363118;

    public final static int ll_big_vip = 2131363119;

    public final static int ll_big_vip_return_credit = 2131363120;

    public final static int ll_billing = 2131363121;

    public final static int ll_billing_content = 2131363122;

    public final static int ll_bottom = 2131363123;

    public final static int ll_button = 2131363124;

    public final static int ll_buy = 2131363128;

    public final static int ll_buy_now = 2131363129;

    public final static int ll_card = 2131363130;

    public final static int ll_card_opt = 2131363133;

    public final static int ll_color_size = 2131363140;

    public final static int ll_comment = 2131363141;

    public final static int ll_compare_opt = 2131363143;

    public final static int ll_confirm = 2131363144;

    public final static int ll_container = 2131363145;

    public final static int ll_content = 2131363146;

    public final static int ll_copy = 2131363148;

    public final static int ll_country = 2131363150;

    public final static int ll_country_container = 2131363151;

    public final static int ll_coupon = 2131363152;

    public final static int ll_coupon_bg = 2131363153;

    public final static int ll_cover = 2131363160;

    public final static int ll_credit_detail = 2131363161;

    public final static int ll_credit_layout = 2131363162;

    public final static int ll_cvv = 2131363165;

    public final static int ll_desc = 2131363168;

    public final static int ll_describe = 2131363169;

    public final static int ll_details_container = 2131363171;

    public final static int ll_dir = 2131363172;

    public final static int ll_empty_activity = 2131363175;

    public final static int ll_empty_layout = 2131363176;

    public final static int ll_evaluation_level = 2131363177;

    public final static int ll_filter = 2131363180;

    public final static int ll_filter_container = 2131363181;

    public final static int ll_find_similar = 2131363182;

    public final static int ll_first = 2131363183;

    /**
     * The word-numbered tags order by spelling: ll_first_tag 2131363184, ll_five_tag 2131363185,
     * ll_fourth_tag 2131363189, ll_second_tag 2131363287, ll_seven_tag 2131363292, ll_six_tag
     * 2131363304, ll_third_tag 2131363326. Counting from ll_first_tag therefore cannot reach the
     * second or third tag.
     */
    public final static int ll_first_tag = 2131363184;

    public final static int ll_five_tag = 2131363185;

    public final static int ll_fourth_tag = 2131363189;

    public final static int ll_from_container = 2131363192;

    public final static int ll_function_soldContainer = 2131363194;

    public final static int ll_goods = 2131363195;

    public final static int ll_goods_bg = 2131363196;

    public final static int ll_image = 2131363199;

    public final static int ll_image_more = 2131363201;

    public final static int ll_image_show = 2131363202;

    public final static int ll_input = 2131363203;

    public final static int ll_layout = 2131363211;

    /**
     * ll_level_1 to ll_level_5 are consecutive, so ll_level_K is 2131363213 + K; K = 4 gives
     * 2131363217.
     */
    public final static int ll_level_1 = 2131363214;

    public final static int ll_level_2 = 2131363215;

    public final static int ll_level_3 = 2131363216;

    public final static int ll_level_4 = 2131363217;

    public final static int ll_level_5 = 2131363218;

    public final static int ll_like = 2131363219;

    public final static int ll_loading = 2131363221;

    public final static int ll_locationLayout = 2131363222;

    public final static int ll_marketing_cookie = 2131363225;

    public final static int ll_message_buttonContainer = 2131363227;

    public final static int ll_message_opt = 2131363228;

    public final static int ll_more_action = 2131363230;

    public final static int ll_not_point_use = 2131363235;

    public final static int ll_not_use = 2131363236;

    public final static int ll_notification = 2131363237;

    public final static int ll_pay = 2131363242;

    public final static int ll_pay_channel = 2131363243;

    public final static int ll_payment_images = 2131363246;

    public final static int ll_phone = 2131363249;

    public final static int ll_pre_select = 2131363254;

    public final static int ll_preference_cookie = 2131363255;

    public final static int ll_preview = 2131363256;

    public final static int ll_price_range = 2131363258;

    public final static int ll_property_container = 2131363260;

    /**
     * ll_receive_no (2131363262), ll_receive_success (2131363263) and ll_receive_yes (2131363264)
     * are consecutive, with "success" sorting between "no" and "yes".
     */
    public final static int ll_receive_no = 2131363262;

    public final static int ll_receive_success = 2131363263;

    public final static int ll_receive_yes = 2131363264;

    public final static int ll_return_to_wallet = 2131363271;

    public final static int ll_review_container = 2131363272;

    public final static int ll_right_container = 2131363274;

    /**
     * ll_root_view (2131363275) and ll_rootview (2131363276) differ by one underscore and by one
     * in value.
     */
    public final static int ll_root_view = 2131363275;

    public final static int ll_rootview = 2131363276;

    public final static int ll_route = 2131363277;

    public final static int ll_sale_price_list = 2131363280;

    public final static int ll_score = 2131363281;

    public final static int ll_second = 2131363285;

    public final static int ll_second_back = 2131363286;

    public final static int ll_second_tag = 2131363287;

    public final static int ll_see_more = 2131363289;

    public final static int ll_service_info = 2131363291;

    public final static int ll_seven_tag = 2131363292;

    public final static int ll_ship_fee_layout = 2131363294;

    public final static int ll_ship_speed = 2131363295;

    public final static int ll_shipping = 2131363296;

    public final static int ll_sign_in = 2131363301;

    public final static int ll_single_button = 2131363303;

    public final static int ll_six_tag = 2131363304;

    public final static int ll_size_ruler = 2131363305;

    public final static int ll_size_ruler_type = 2131363306;

    public final static int ll_sku = 2131363307;

    public final static int ll_sku_container = 2131363308;

    public final static int ll_tag = 2131363320;

    public final static int ll_tagContainer = 2131363321;

    public final static int ll_third_tag = 2131363326;

    public final static int ll_timer = 2131363329;

    public final static int ll_title = 2131363332;

    public final static int ll_token_info = 2131363336;

    public final static int ll_top_subtitle = 2131363338;

    public final static int ll_touch_view_hover = 2131363341;

    public final static int ll_trend = 2131363344;

    public final static int ll_two_button = 2131363345;

    public final static int ll_update = 2131363346;

    public final static int ll_value_money = 2131363348;

    public final static int ll_venue = 2131363349;

    public final static int ll_view_bg = 2131363350;

    public final static int ll_vip_return_credit = 2131363352;

    public final static int ll_warn = 2131363353;

    public final static int ll_whats_app_phone = 2131363355;

    public final static int load_more_load_end_view = 2131363358;

    public final static int load_more_load_fail_view = 2131363359;

    public final static int load_more_loading_view = 2131363360;

    public final static int loading = 2131363361;

    public final static int loadingLine = 2131363362;

    /**
     * loadingView is 2131363363 and loading_view is 2131363369, with loading_bar,
     * loading_progress, loading_progressbar, loading_recyclerView and loading_text between them.
     */
    public final static int loadingView = 2131363363;

    public final static int loading_bar = 2131363364;

    public final static int loading_progress = 2131363365;

    public final static int loading_progressbar = 2131363366;

    public final static int loading_recyclerView = 2131363367;

    public final static int loading_text = 2131363368;

    public final static int loading_view = 2131363369;

    public final static int locale = 2131363370;

    public final static int lock_icon = 2131363371;

    public final static int lock_screen = 2131363372;

    public final static int logo = 2131363373;

    public final static int logo_only = 2131363374;

    public final static int lottie_layer_name = 2131363376;

    public final static int lottie_vip_level = 2131363377;

    public final static int ltr = 2131363378;

    public final static int lv_search_list = 2131363379;

    public final static int m3_side_sheet = 2131363380;

    public final static int main_line = 2131363381;

    public final static int main_tos_and_pp = 2131363382;

    public final static int mandate_acceptance_text_view = 2131363383;

    public final static int margeview = 2131363384;

    public final static int margin = 2131363385;

    public final static int margin_bottom = 2131363386;

    public final static int mark_circle = 2131363387;

    public final static int mark_space = 2131363388;

    public final static int mark_text = 2131363389;

    public final static int markwon_drawables_scheduler = 2131363390;

    public final static int markwon_drawables_scheduler_last_text_hashcode = 2131363391;

    public final static int markwon_tables_scheduler = 2131363392;

    public final static int marquee = 2131363393;

    public final static int mask = 2131363394;

    public final static int masked = 2131363395;

    public final static int masked_card_item = 2131363396;

    public final static int masker = 2131363397;

    public final static int match_constraint = 2131363398;

    public final static int match_parent = 2131363399;

    public final static int match_view = 2131363400;

    public final static int material = 2131363401;

    public final static int material_clock_display = 2131363402;

    public final static int material_clock_display_and_toggle = 2131363403;

    public final static int material_clock_face = 2131363404;

    public final static int material_clock_hand = 2131363405;

    public final static int material_clock_level = 2131363406;

    public final static int material_clock_period_am_button = 2131363407;

    public final static int material_clock_period_pm_button = 2131363408;

    public final static int material_clock_period_toggle = 2131363409;

    public final static int material_hour_text_input = 2131363410;

    public final static int material_hour_tv = 2131363411;

    public final static int material_label = 2131363412;

    public final static int material_minute_text_input = 2131363413;

    public final static int material_minute_tv = 2131363414;

    public final static int material_textinput_timepicker = 2131363416;

    public final static int material_timepicker_cancel_button = 2131363417;

    public final static int material_timepicker_container = 2131363418;

    public final static int material_timepicker_mode_button = 2131363419;

    public final static int material_timepicker_ok_button = 2131363420;

    public final static int material_timepicker_view = 2131363421;

    public final static int material_value_index = 2131363422;

    public final static int matrix = 2131363423;

    public final static int media_actions = 2131363425;

    public final static int media_controller_compat_view_tag = 2131363426;

    public final static int menu_recycler_view = 2131363427;

    public final static int message = 2131363428;

    /**
     * message_allButton, message_allButton2 and message_allButton3 take 2131363429, 2131363430 and
     * 2131363431, the first carrying no digit.
     */
    public final static int message_allButton = 2131363429;

    public final static int message_allButton2 = 2131363430;

    public final static int message_allButton3 = 2131363431;

    public final static int messenger_send_button = 2131363433;

    public final static int method_recycler_view = 2131363434;

    public final static int microsoft_signin_button = 2131363435;

    public final static int middle = 2131363436;

    public final static int min = 2131363437;

    public final static int mini = 2131363438;

    public final static int minute = 2131363439;

    public final static int miter = 2131363440;

    public final static int monochrome = 2131363441;

    public final static int monospace = 2131363442;

    public final static int month = 2131363443;

    public final static int month_grid = 2131363444;

    public final static int month_navigation_bar = 2131363445;

    public final static int month_navigation_fragment_toggle = 2131363446;

    public final static int month_navigation_next = 2131363447;

    public final static int month_navigation_previous = 2131363448;

    public final static int month_title = 2131363449;

    public final static int moreButton = 2131363451;

    public final static int motion_base = 2131363452;

    public final static int mtrl_anchor_parent = 2131363454;

    public final static int mtrl_calendar_day_selector_frame = 2131363455;

    public final static int mtrl_calendar_days_of_week = 2131363456;

    public final static int mtrl_calendar_frame = 2131363457;

    public final static int mtrl_calendar_main_pane = 2131363458;

    public final static int mtrl_calendar_months = 2131363459;

    public final static int mtrl_calendar_selection_frame = 2131363460;

    public final static int mtrl_calendar_text_input_frame = 2131363461;

    public final static int mtrl_calendar_year_selector_frame = 2131363462;

    public final static int mtrl_card_checked_layer_id = 2131363463;

    public final static int mtrl_child_content_container = 2131363464;

    public final static int mtrl_internal_children_alpha_tag = 2131363465;

    public final static int mtrl_motion_snapshot_view = 2131363466;

    public final static int mtrl_picker_fullscreen = 2131363467;

    public final static int mtrl_picker_header = 2131363468;

    public final static int mtrl_picker_header_selection_text = 2131363469;

    public final static int mtrl_picker_header_title_and_selection = 2131363470;

    public final static int mtrl_picker_header_toggle = 2131363471;

    public final static int mtrl_picker_text_input_date = 2131363472;

    public final static int mtrl_picker_text_input_range_end = 2131363473;

    public final static int mtrl_picker_text_input_range_start = 2131363474;

    public final static int mtrl_picker_title_text = 2131363475;

    public final static int mtrl_view_tag_bottom_padding = 2131363476;

    public final static int multi = 2131363477;

    public final static int multiply = 2131363478;

    public final static int name = 2131363484;

    public final static int name_edit_text = 2131363485;

    public final static int name_layout = 2131363486;

    public final static int name_text_input_layout = 2131363487;

    public final static int nav_controller_view_tag = 2131363488;

    public final static int navigation_bar_item_active_indicator_view = 2131363489;

    public final static int navigation_bar_item_icon_container = 2131363490;

    public final static int navigation_bar_item_icon_view = 2131363491;

    public final static int navigation_bar_item_labels_group = 2131363492;

    public final static int navigation_bar_item_large_label_view = 2131363493;

    public final static int navigation_bar_item_small_label_view = 2131363494;

    public final static int navigation_header_container = 2131363495;

    public final static int never = 2131363496;

    public final static int neverCompleteToEnd = 2131363497;

    public final static int neverCompleteToStart = 2131363498;

    public final static int never_display = 2131363499;

    public final static int new_emptyView = 2131363501;

    public final static int new_smart_layout = 2131363502;

    public final static int noState = 2131363504;

    /**
     * no_button (2131363505) and yes_button (2131365607) are 2102 apart. Placing them in a pair
     * has no bearing on their values.
     */
    public final static int no_button = 2131363505;

    public final static int none = 2131363506;

    public final static int normal = 2131363507;

    public final static int north = 2131363508;

    public final static int not_show = 2131363509;

    public final static int notification_background = 2131363510;

    public final static int notification_main_column = 2131363511;

    public final static int notification_main_column_container = 2131363512;

    /**
     * off (2131363513) is five below on (2131363518), with other names between them.
     */
    public final static int off = 2131363513;

    public final static int on = 2131363518;

    public final static int open_graph = 2131363521;

    public final static int option_content = 2131363522;

    public final static int option_recycler_view = 2131363523;

    /**
     * options1 to options3 run 2131363524 to 2131363526, and optionspicker follows at 2131363527
     * because the digits sort before letters.
     */
    public final static int options1 = 2131363524;

    public final static int options2 = 2131363525;

    public final static int options3 = 2131363526;

    public final static int optionspicker = 2131363527;

    public final static int order_viewPager = 2131363531;

    public final static int outline = 2131363532;

    public final static int outmost_container = 2131363533;

    public final static int outward = 2131363534;

    public final static int oval = 2131363535;

    public final static int overshoot = 2131363536;

    public final static int p_spinner = 2131363537;

    public final static int packed = 2131363539;

    public final static int pacypay_btn = 2131363540;

    public final static int pacypay_googlepay_btn = 2131363541;

    public final static int pacypay_loading = 2131363542;

    public final static int page = 2131363543;

    public final static int parallax = 2131363544;

    public final static int parent = 2131363545;

    public final static int parentPanel = 2131363546;

    public final static int parentRelative = 2131363547;

    public final static int parent_matrix = 2131363548;

    public final static int password = 2131363549;

    public final static int password_layout = 2131363550;

    public final static int password_toggle = 2131363551;

    public final static int path = 2131363552;

    public final static int pathRelative = 2131363553;

    public final static int pauseBg = 2131363554;

    public final static int pauseIcon = 2131363555;

    public final static int pay_button_logo = 2131363557;

    public final static int pay_button_view = 2131363558;

    public final static int pay_pal_radio = 2131363559;

    public final static int payment_options_primary_button_fragment_container_view = 2131363560;

    public final static int payment_sheet_primary_button_fragment_container_view = 2131363561;

    public final static int payment_system_image = 2131363563;

    public final static int pb_deliveryProgress = 2131363568;

    public final static int pb_download_progressBar = 2131363569;

    public final static int pb_web_base = 2131363570;

    public final static int pd_describedProgress = 2131363571;

    public final static int pd_detailProgress = 2131363572;

    public final static int pd_niceProgress = 2131363573;

    public final static int pdf_view = 2131363574;

    public final static int percent = 2131363576;

    public final static int performance = 2131363577;

    public final static int phone_button = 2131363578;

    public final static int phone_layout = 2131363579;

    public final static int phone_number = 2131363580;

    public final static int photo = 2131363581;

    public final static int photo_layout = 2131363582;

    public final static int photo_view = 2131363583;

    public final static int picture_indicator = 2131363584;

    public final static int pin = 2131363585;

    public final static int places_autocomplete_back_button = 2131363586;

    public final static int places_autocomplete_clear_button = 2131363587;

    public final static int places_autocomplete_content = 2131363588;

    public final static int places_autocomplete_error_message = 2131363589;

    public final static int places_autocomplete_list = 2131363590;

    public final static int places_autocomplete_powered_by_google = 2131363591;

    public final static int places_autocomplete_powered_by_google_separator = 2131363592;

    public final static int places_autocomplete_prediction_primary_text = 2131363593;

    public final static int places_autocomplete_prediction_secondary_text = 2131363594;

    public final static int places_autocomplete_progress = 2131363595;

    public final static int places_autocomplete_sad_cloud = 2131363596;

    public final static int places_autocomplete_search_bar = 2131363597;

    public final static int places_autocomplete_search_bar_container = 2131363598;

    public final static int places_autocomplete_search_bar_separator = 2131363599;

    public final static int places_autocomplete_search_button = 2131363600;

    public final static int places_autocomplete_search_input = 2131363601;

    public final static int places_autocomplete_try_again = 2131363602;

    public final static int places_autocomplete_try_again_progress = 2131363603;

    public final static int plain_text = 2131363604;

    public final static int player_view = 2131363605;

    public final static int pooling_container_listener_holder_tag = 2131363606;

    public final static int popLayoutId = 2131363607;

    public final static int position = 2131363608;

    public final static int postLayout = 2131363609;

    public final static int postal_code = 2131363610;

    public final static int postal_code_container = 2131363611;

    public final static int postal_code_edit_text = 2131363612;

    public final static int postal_code_layout = 2131363613;

    public final static int postal_code_text_input_layout = 2131363614;

    public final static int pressed = 2131363615;

    public final static int preview_layout = 2131363616;

    public final static int preview_view = 2131363617;

    public final static int price = 2131363618;

    public final static int price_recycler_view = 2131363619;

    public final static int primary_button = 2131363620;

    public final static int productNumber = 2131363621;

    public final static int product_container = 2131363622;

    public final static int product_measure = 2131363624;

    public final static int product_recycler_view = 2131363625;

    public final static int product_view_pager = 2131363626;

    public final static int production = 2131363627;

    public final static int progress = 2131363628;

    public final static int progress_bar = 2131363629;

    public final static int progress_circular = 2131363630;

    public final static int progress_horizontal = 2131363631;

    public final static int pushPrograssBar = 2131363632;

    public final static int query = 2131363633;

    public final static int radial = 2131363634;

    public final static int radio = 2131363635;

    public final static int radio_cookie = 2131363636;

    public final static int radio_marketing_cookie = 2131363637;

    public final static int range_seek_bar = 2131363638;

    /**
     * The ratio names sort as text, so ratio_16_9 (2131363641) comes before ratio_3_4
     * (2131363642), ratio_4_3 (2131363643) and ratio_9_16 (2131363644). Here '1' sorts below '3',
     * whatever the sizes the digits spell.
     */
    public final static int ratio_16_9 = 2131363641;

    public final static int ratio_3_4 = 2131363642;

    public final static int ratio_4_3 = 2131363643;

    public final static int ratio_9_16 = 2131363644;

    public final static int reason_recyclerView = 2131363650;

    public final static int recommend_address_radio = 2131363653;

    public final static int rectangle = 2131363655;

    public final static int rectangles = 2131363656;

    /**
     * recycler (2131363657), recyclerView (2131363658) and recycler_view (2131363661) are three
     * separate ids, with recycler_empty and recycler_list between the last two.
     */
    public final static int recycler = 2131363657;

    public final static int recyclerView = 2131363658;

    public final static int recycler_empty = 2131363659;

    public final static int recycler_list = 2131363660;

    public final static int recycler_view = 2131363661;

    public final static int recycler_view_goods = 2131363662;

    public final static int recycler_view_module = 2131363663;

    public final static int recycler_view_noload = 2131363664;

    /**
     * refresh_recyclerView (2131363666) and refresh_recycler_view (2131363667) differ only in case
     * and underscore.
     */
    public final static int refresh_recyclerView = 2131363666;

    public final static int refresh_recycler_view = 2131363667;

    public final static int relativeCommodityNumber = 2131363669;

    public final static int reply_content_view = 2131363670;

    public final static int reply_view = 2131363671;

    public final static int report_drawn = 2131363672;

    public final static int resend_barrier = 2131363673;

    public final static int resend_code = 2131363674;

    public final static int restart = 2131363676;

    public final static int resultContent = 2131363677;

    public final static int reverse = 2131363678;

    public final static int reverseSawtooth = 2131363679;

    public final static int review_desc = 2131363680;

    public final static int reward_recycler_view = 2131363682;

    public final static int right = 2131363684;

    /**
     * rightToLeft (2131363685) and right_to_left (2131363688) are not adjacent: right_icon and
     * right_side fall between them.
     */
    public final static int rightToLeft = 2131363685;

    public final static int right_icon = 2131363686;

    public final static int right_side = 2131363687;

    public final static int right_to_left = 2131363688;

    public final static int rlRichpushTitleBar = 2131363689;

    public final static int rl_address_container = 2131363696;

    public final static int rl_address_containerInfo = 2131363697;

    public final static int rl_address_invalid = 2131363698;

    public final static int rl_address_recommend = 2131363699;

    public final static int rl_avatar_info = 2131363704;

    public final static int rl_big_image = 2131363705;

    public final static int rl_bottom = 2131363706;

    public final static int rl_bottom_extra_view = 2131363709;

    public final static int rl_bottom_input = 2131363710;

    public final static int rl_button = 2131363711;

    public final static int rl_camera = 2131363713;

    public final static int rl_card = 2131363714;

    public final static int rl_categoryContainer = 2131363724;

    public final static int rl_category_recyclerView = 2131363726;

    public final static int rl_channelContainer = 2131363728;

    public final static int rl_click_layout = 2131363731;

    public final static int rl_compare = 2131363735;

    public final static int rl_container = 2131363738;

    public final static int rl_coupon = 2131363741;

    public final static int rl_coupon_bg = 2131363743;

    public final static int rl_coupon_code_recyclerView = 2131363744;

    public final static int rl_coupon_recyclerView = 2131363745;

    public final static int rl_credit = 2131363747;

    public final static int rl_credits = 2131363748;

    public final static int rl_cursor = 2131363750;

    public final static int rl_empty_recyclerView = 2131363759;

    public final static int rl_feed_recyclerView = 2131363761;

    public final static int rl_feedback_view = 2131363762;

    public final static int rl_filters_sortContainer = 2131363764;

    public final static int rl_find_same_product = 2131363765;

    public final static int rl_first_left = 2131363766;

    public final static int rl_first_right = 2131363767;

    public final static int rl_free_shipping = 2131363769;

    public final static int rl_goods = 2131363770;

    public final static int rl_goods_img = 2131363773;

    public final static int rl_goods_itemContainer = 2131363779;

    public final static int rl_grid_search_view = 2131363780;

    public final static int rl_hint_container = 2131363781;

    public final static int rl_home_content = 2131363784;

    public final static int rl_home_goodsContainer = 2131363785;

    public final static int rl_home_goods_card = 2131363786;

    public final static int rl_home_photo = 2131363787;

    public final static int rl_home_satisfaction_card = 2131363788;

    public final static int rl_indicator = 2131363791;

    public final static int rl_info = 2131363792;

    public final static int rl_input = 2131363793;

    public final static int rl_invalid_address = 2131363795;

    public final static int rl_item_container = 2131363796;

    public final static int rl_item_goods_Container = 2131363797;

    public final static int rl_loadingContainer = 2131363804;

    public final static int rl_long_click_view = 2131363808;

    public final static int rl_main_bottom = 2131363809;

    public final static int rl_main_list = 2131363810;

    public final static int rl_material_recyclerView = 2131363812;

    public final static int rl_message = 2131363817;

    public final static int rl_money_container = 2131363822;

    public final static int rl_new_cartContainer = 2131363824;

    public final static int rl_new_img = 2131363825;

    public final static int rl_new_search = 2131363826;

    public final static int rl_one = 2131363829;

    public final static int rl_one_container = 2131363830;

    public final static int rl_one_goods_container = 2131363831;

    public final static int rl_out = 2131363834;

    public final static int rl_photo = 2131363843;

    public final static int rl_pop_bg = 2131363849;

    public final static int rl_pre_sale_tag = 2131363854;

    public final static int rl_price = 2131363855;

    public final static int rl_price_container = 2131363856;

    public final static int rl_product_cartContainer = 2131363860;

    public final static int rl_progress = 2131363878;

    public final static int rl_progress_value = 2131363879;

    public final static int rl_recommend_address = 2131363884;

    public final static int rl_recyclerView = 2131363885;

    public final static int rl_reply = 2131363894;

    public final static int rl_root = 2131363899;

    public final static int rl_root_view = 2131363900;

    public final static int rl_scroll_bottom = 2131363902;

    public final static int rl_search = 2131363903;

    public final static int rl_search_tips = 2131363907;

    public final static int rl_second_left = 2131363908;

    public final static int rl_second_right = 2131363909;

    public final static int rl_select_number = 2131363911;

    public final static int rl_shipping_container = 2131363917;

    public final static int rl_similar_goods = 2131363922;

    /**
     * rl_sortContainer (2131363925) and rl_sort_container (2131363926) are separate constants
     * despite the shared words.
     */
    public final static int rl_sortContainer = 2131363925;

    public final static int rl_sort_container = 2131363926;

    public final static int rl_sort_filterView = 2131363927;

    public final static int rl_sort_info = 2131363928;

    public final static int rl_sort_recyclerView = 2131363929;

    public final static int rl_submit_container = 2131363935;

    public final static int rl_three = 2131363944;

    public final static int rl_title = 2131363945;

    public final static int rl_title_container = 2131363946;

    public final static int rl_toolbar_container = 2131363949;

    public final static int rl_top = 2131363950;

    public final static int rl_top_type = 2131363952;

    public final static int rl_topic = 2131363953;

    public final static int rl_totalContainer = 2131363954;

    public final static int rl_two = 2131363962;

    public final static int rl_unsupport_method = 2131363963;

    public final static int rl_user_loading = 2131363966;

    public final static int rl_pelsavia_quality = 2131363968;

    public final static int rl_whole_sale_price = 2131363971;

    public final static int rl_your_enter = 2131363973;

    public final static int room_recycler_view = 2131363974;

    public final static int root = 2131363975;

    public final static int round = 2131363978;

    public final static int rounded = 2131363979;

    public final static int row_index_key = 2131363980;

    public final static int rt_add_cart = 2131363981;

    public final static int rt_agree = 2131363982;

    public final static int rt_bind_submit = 2131363983;

    public final static int rt_bind_whats_app_submit = 2131363984;

    public final static int rt_cancel = 2131363985;

    public final static int rt_confirm = 2131363986;

    public final static int rt_ok = 2131363988;

    public final static int rt_submit = 2131363992;

    public final static int rtl = 2131363993;

    public final static int rv_coupon = 2131363995;

    public final static int rv_list = 2131363997;

    public final static int rv_service = 2131364004;

    public final static int rv_topbar = 2131364005;

    public final static int sale_progress = 2131364006;

    public final static int sandbox = 2131364007;

    public final static int sans = 2131364008;

    public final static int satellite = 2131364009;

    public final static int satisfaction_rating_bar = 2131364010;

    public final static int save_non_transition_alpha = 2131364011;

    public final static int save_overlay_view = 2131364012;

    public final static int sawtooth = 2131364013;

    public final static int sb_sidebar = 2131364014;

    public final static int scale = 2131364015;

    public final static int screen = 2131364016;

    public final static int scroll = 2131364017;

    public final static int scrollIndicatorDown = 2131364018;

    public final static int scrollIndicatorUp = 2131364019;

    /**
     * scrollView (2131364020) and scroll_view (2131364022) sit two apart, with scroll_layout
     * between them.
     */
    public final static int scrollView = 2131364020;

    public final static int scroll_layout = 2131364021;

    public final static int scroll_view = 2131364022;

    public final static int scrollable = 2131364023;

    public final static int scroller_layout = 2131364024;

    public final static int se_code = 2131364026;

    public final static int search_badge = 2131364027;

    public final static int search_bar = 2131364028;

    public final static int search_bar_text_view = 2131364029;

    public final static int search_button = 2131364030;

    public final static int search_close_btn = 2131364031;

    public final static int search_edit_frame = 2131364033;

    public final static int search_go_btn = 2131364035;

    public final static int search_mag_icon = 2131364036;

    public final static int search_plate = 2131364037;

    public final static int search_src_text = 2131364039;

    public final static int search_view_background = 2131364041;

    public final static int search_view_clear_button = 2131364042;

    public final static int search_view_content_container = 2131364043;

    public final static int search_view_divider = 2131364044;

    public final static int search_view_dummy_toolbar = 2131364045;

    public final static int search_view_edit_text = 2131364046;

    public final static int search_view_header_container = 2131364047;

    public final static int search_view_root = 2131364048;

    public final static int search_view_scrim = 2131364049;

    public final static int search_view_search_prefix = 2131364050;

    public final static int search_view_status_bar_spacer = 2131364051;

    public final static int search_view_toolbar = 2131364052;

    public final static int search_view_toolbar_container = 2131364053;

    public final static int search_voice_btn = 2131364054;

    public final static int second = 2131364055;

    public final static int second_row_layout = 2131364056;

    public final static int seekBar = 2131364057;

    public final static int seekBarProgressGroup = 2131364058;

    public final static int select_dialog_listview = 2131364059;

    public final static int select_group = 2131364060;

    public final static int select_shipping_method_widget = 2131364061;

    public final static int selected = 2131364062;

    public final static int selected_icon = 2131364063;

    public final static int selectionDetails = 2131364064;

    public final static int selection_type = 2131364065;

    public final static int send_code = 2131364066;

    public final static int send_sms_tos = 2131364067;

    public final static int sensors_analytics_debug_mode_cancel = 2131364068;

    public final static int sensors_analytics_debug_mode_message = 2131364069;

    public final static int sensors_analytics_debug_mode_only = 2131364070;

    public final static int sensors_analytics_debug_mode_title = 2131364071;

    public final static int sensors_analytics_debug_mode_track = 2131364072;

    public final static int sensors_analytics_loading = 2131364073;

    public final static int sensors_analytics_rotate_layout = 2131364074;

    public final static int sensors_analytics_tag_view_activity = 2131364075;

    /**
     * sensors_analytics_tag_view_fragment_name (2131364076) and its name2 variant (2131364077) are
     * adjacent, and the first carries no digit.
     */
    public final static int sensors_analytics_tag_view_fragment_name = 2131364076;

    public final static int sensors_analytics_tag_view_fragment_name2 = 2131364077;

    public final static int sensors_analytics_tag_view_id = 2131364078;

    public final static int sensors_analytics_tag_view_ignored = 2131364079;

    public final static int sensors_analytics_tag_view_rn_key = 2131364080;

    public final static int sensors_analytics_tag_view_webview = 2131364081;

    /**
     * The four loading_image names run from 2131364082 to 2131364085, one per step, so imageK is
     * 2131364081 + K.
     */
    public final static int sensorsdata_analytics_loading_image1 = 2131364082;

    public final static int sensorsdata_analytics_loading_image2 = 2131364083;

    public final static int sensorsdata_analytics_loading_image3 = 2131364084;

    public final static int sensorsdata_analytics_loading_image4 = 2131364085;

    public final static int serif = 2131364086;

    public final static int sharedValueSet = 2131364088;

    public final static int sharedValueUnset = 2131364089;

    public final static int shipping_flow_viewpager = 2131364092;

    public final static int shipping_info_widget = 2131364093;

    public final static int shipping_methods = 2131364094;

    public final static int shoppingBag = 2131364096;

    public final static int shoppingCart = 2131364097;

    public final static int shoppingCartCommodityNumber = 2131364098;

    public final static int shortcut = 2131364099;

    public final static int showCustom = 2131364100;

    public final static int showHome = 2131364101;

    public final static int showTitle = 2131364102;

    public final static int show_always = 2131364103;

    public final static int show_on_touch = 2131364104;

    public final static int sign_in_email_sent_header_text = 2131364105;

    public final static int sign_in_email_sent_text = 2131364106;

    public final static int similar_recycler_view = 2131364107;

    public final static int sin = 2131364108;

    public final static int single = 2131364109;

    public final static int size_ruler_view = 2131364112;

    public final static int skipped = 2131364114;

    public final static int sku_layout = 2131364115;

    public final static int sku_recycler_view = 2131364116;

    public final static int sl_form_item = 2131364117;

    public final static int sl_property_container = 2131364118;

    public final static int slide = 2131364119;

    public final static int small = 2131364121;

    public final static int small_close = 2131364122;

    public final static int small_id = 2131364123;

    public final static int smart_layout = 2131364124;

    public final static int smart_refresh_layout = 2131364125;

    public final static int snackbar_action = 2131364126;

    public final static int snackbar_text = 2131364127;

    public final static int snap_connect_login_loading_icon = 2131364130;

    public final static int snap_connect_login_text_button = 2131364131;

    public final static int software = 2131364132;

    public final static int solved_recycler_view = 2131364133;

    public final static int sort_recyclerView = 2131364134;

    public final static int south = 2131364135;

    public final static int spacer = 2131364136;

    public final static int special_effects_controller_view_tag = 2131364137;

    public final static int spherical_gl_surface_view = 2131364138;

    public final static int spline = 2131364139;

    public final static int split_action_bar = 2131364140;

    public final static int spread = 2131364141;

    public final static int spread_inside = 2131364142;

    public final static int spring = 2131364143;

    public final static int square = 2131364144;

    public final static int src_atop = 2131364145;

    public final static int src_in = 2131364146;

    public final static int src_over = 2131364147;

    public final static int srl_classics_arrow = 2131364148;

    public final static int srl_classics_center = 2131364149;

    public final static int srl_classics_progress = 2131364150;

    public final static int srl_classics_title = 2131364151;

    public final static int srl_classics_update = 2131364152;

    public final static int standard = 2131364153;

    public final static int start = 2131364154;

    public final static int startHorizontal = 2131364155;

    public final static int startToEnd = 2131364156;

    public final static int startVertical = 2131364157;

    public final static int state = 2131364158;

    public final static int state_divider = 2131364159;

    public final static int state_layout = 2131364160;

    public final static int staticLayout = 2131364161;

    public final static int staticPostLayout = 2131364162;

    public final static int statusIcon = 2131364163;

    public final static int status_bar_latest_event_content = 2131364164;

    public final static int stop = 2131364165;

    public final static int store = 2131364166;

    public final static int stretch = 2131364167;

    public final static int strict_sandbox = 2131364168;

    public final static int stripe_3ds2_default_challenge_zone_select_view_id = 2131364169;

    public final static int stripe_add_payment_method_footer = 2131364170;

    public final static int stripe_add_payment_method_form = 2131364171;

    public final static int stripe_default_reader_id = 2131364172;

    public final static int stripe_payment_methods_add_card = 2131364173;

    public final static int stripe_payment_methods_add_fpx = 2131364174;

    public final static int stripe_payment_methods_add_netbanking = 2131364175;

    public final static int stripe_payment_methods_footer = 2131364176;

    public final static int submenuarrow = 2131364177;

    public final static int submit_area = 2131364178;

    public final static int submit_button = 2131364179;

    /**
     * surfaceView (2131364181) and surface_view (2131364183) are two apart, with surface_container
     * between them.
     */
    public final static int surfaceView = 2131364181;

    public final static int surface_container = 2131364182;

    public final static int surface_view = 2131364183;

    public final static int sv_content = 2131364184;

    /**
     * tabLayout (2131364185) and tab_layout (2131364187) are two apart, with tabMode between them.
     */
    public final static int tabLayout = 2131364185;

    public final static int tabMode = 2131364186;

    public final static int tab_layout = 2131364187;

    public final static int table_layout = 2131364190;

    /**
     * The sixteen tag_ names from here down to tag_window_insets_animation_callback take the
     * unbroken run 2131364191 to 2131364206.
     */
    public final static int tag_accessibility_actions = 2131364191;

    public final static int tag_accessibility_clickable_spans = 2131364192;

    public final static int tag_accessibility_heading = 2131364193;

    public final static int tag_accessibility_pane_title = 2131364194;

    public final static int tag_flowLayout = 2131364195;

    public final static int tag_key_data = 2131364196;

    public final static int tag_key_position = 2131364197;

    public final static int tag_on_apply_window_listener = 2131364198;

    public final static int tag_on_receive_content_listener = 2131364199;

    public final static int tag_on_receive_content_mime_types = 2131364200;

    public final static int tag_screen_reader_focusable = 2131364201;

    public final static int tag_state_description = 2131364202;

    public final static int tag_transition_group = 2131364203;

    public final static int tag_unhandled_key_event_manager = 2131364204;

    public final static int tag_unhandled_key_listeners = 2131364205;

    public final static int tag_window_insets_animation_callback = 2131364206;

    public final static int take_picture_layout = 2131364207;

    public final static int tds_webview = 2131364208;

    public final static int terrain = 2131364209;

    public final static int test = 2131364210;

    /**
     * text (2131364211) and text2 (2131364212) are adjacent, but the next name,
     * textSpacerNoButtons, is 2131364214, leaving 2131364213 without a name.
     */
    public final static int text = 2131364211;

    public final static int text2 = 2131364212;

    public final static int textSpacerNoButtons = 2131364214;

    public final static int textSpacerNoTitle = 2131364215;

    /**
     * textView (2131364218) and text_view (2131364237) are 19 apart, so the spelling choice lands
     * far from the look-alike.
     */
    public final static int textView = 2131364218;

    public final static int text_content = 2131364219;

    public final static int text_entry = 2131364220;

    public final static int text_input_card_number = 2131364221;

    public final static int text_input_cvc = 2131364222;

    public final static int text_input_end_icon = 2131364223;

    public final static int text_input_error_icon = 2131364224;

    public final static int text_input_expiry_date = 2131364225;

    public final static int text_input_start_icon = 2131364226;

    public final static int text_recycler_view = 2131364229;

    public final static int text_title = 2131364236;

    public final static int text_view = 2131364237;

    public final static int textinput_counter = 2131364238;

    public final static int textinput_error = 2131364239;

    public final static int textinput_helper_text = 2131364240;

    public final static int textinput_placeholder = 2131364241;

    public final static int textinput_prefix_text = 2131364242;

    public final static int textinput_suffix_text = 2131364243;

    /**
     * textureView (2131364244) and texture_view (2131364245) are adjacent and distinct.
     */
    public final static int textureView = 2131364244;

    public final static int texture_view = 2131364245;

    public final static int thumb = 2131364246;

    public final static int thumbImage = 2131364247;

    public final static int ticker = 2131364248;

    public final static int time = 2131364249;

    public final static int timepicker = 2131364250;

    public final static int tips = 2131364251;

    public final static int title = 2131364252;

    public final static int titleDividerNoCustom = 2131364253;

    public final static int title_template = 2131364255;

    public final static int tl_address_line1_aaw = 2131364258;

    public final static int tl_address_line2_aaw = 2131364259;

    public final static int tl_card_number = 2131364261;

    public final static int tl_city_aaw = 2131364262;

    public final static int tl_cvc = 2131364265;

    public final static int tl_expiry = 2131364267;

    public final static int tl_name_aaw = 2131364270;

    public final static int tl_phone_number_aaw = 2131364271;

    public final static int tl_postal_code = 2131364273;

    public final static int tl_postal_code_aaw = 2131364274;

    public final static int tl_state_aaw = 2131364275;

    public final static int tool_bar = 2131364277;

    public final static int tool_bar_container = 2131364278;

    public final static int tool_bar_content_view = 2131364279;

    public final static int tool_bar_title = 2131364280;

    public final static int toolbar = 2131364281;

    public final static int top = 2131364282;

    public final static int topPanel = 2131364283;

    public final static int top_bar = 2131364284;

    public final static int top_level_view = 2131364285;

    public final static int top_progress_bar = 2131364286;

    public final static int top_to_bottom = 2131364287;

    public final static int top_view = 2131364288;

    public final static int topic_recycler_view = 2131364289;

    public final static int total = 2131364290;

    public final static int totalLength = 2131364291;

    public final static int touch = 2131364293;

    public final static int touch_outside = 2131364294;

    public final static int transition_current_scene = 2131364298;

    public final static int transition_layout_save = 2131364299;

    public final static int transition_position = 2131364300;

    public final static int transition_scene_layoutid_cache = 2131364301;

    public final static int transition_transform = 2131364302;

    public final static int triangle = 2131364307;

    public final static int trouble_signing_in = 2131364308;

    public final static int trouble_signing_in_possible_fixes = 2131364309;

    public final static int tvRichpushTitle = 2131364310;

    public final static int tvTitle = 2131364311;

    public final static int tv_01 = 2131364312;

    public final static int tv_accept_all = 2131364314;

    public final static int tv_actionBar_commit = 2131364316;

    public final static int tv_actionBar_title = 2131364317;

    public final static int tv_activity = 2131364319;

    public final static int tv_actual_price = 2131364322;

    public final static int tv_add = 2131364323;

    public final static int tv_add_address = 2131364324;

    /**
     * tv_add_cart (2131364325) and tv_tv_add_cart (2131365439) are different constants; the
     * doubled prefix is part of the second name as written.
     */
    public final static int tv_add_cart = 2131364325;

    public final static int tv_add_note = 2131364327;

    public final static int tv_add_num = 2131364328;

    public final static int tv_add_to_cart = 2131364329;

    public final static int tv_address = 2131364330;

    public final static int tv_address_error = 2131364334;

    public final static int tv_ai_greeting = 2131364344;

    public final static int tv_ai_message = 2131364345;

    public final static int tv_ai_thinking = 2131364346;

    public final static int tv_allow = 2131364347;

    public final static int tv_amazing_discounts = 2131364348;

    public final static int tv_and_more = 2131364351;

    public final static int tv_app_name = 2131364353;

    public final static int tv_apply = 2131364354;

    public final static int tv_area_name = 2131364355;

    public final static int tv_area_title = 2131364356;

    public final static int tv_ask_title = 2131364357;

    public final static int tv_at_least_limit = 2131364358;

    public final static int tv_author_name = 2131364360;

    public final static int tv_awesome_promotions = 2131364363;

    public final static int tv_back = 2131364364;

    public final static int tv_background = 2131364365;

    public final static int tv_balance = 2131364366;

    public final static int tv_base_config_description = 2131364367;

    public final static int tv_base_title = 2131364368;

    public final static int tv_benefit = 2131364369;

    public final static int tv_bg = 2131364370;

    public final static int tv_big_dialog_discount = 2131364372;

    public final static int tv_big_dialog_skuName = 2131364373;

    public final static int tv_big_free_shipping = 2131364374;

    public final static int tv_big_goods_name = 2131364375;

    /**
     * tv_big_image_hour, tv_big_image_minute and tv_big_image_second are consecutive (2131364376
     * to 2131364378), while the plain tv_hour, tv_minute and tv_second are 2131364795, 2131364927
     * and 2131365226.
     */
    public final static int tv_big_image_hour = 2131364376;

    public final static int tv_big_image_minute = 2131364377;

    public final static int tv_big_image_second = 2131364378;

    public final static int tv_big_market_price = 2131364379;

    public final static int tv_big_market_view = 2131364380;

    public final static int tv_big_pre_sale_tag = 2131364381;

    public final static int tv_big_price = 2131364382;

    public final static int tv_big_save_discount = 2131364383;

    /**
     * tv_big_vip_return_credit (2131364384) and tv_vip_return_credit (2131365463) lie 1079 apart,
     * since the big_ prefix sorts them into another part of the list.
     */
    public final static int tv_big_vip_return_credit = 2131364384;

    public final static int tv_bottom_space = 2131364386;

    public final static int tv_button = 2131364390;

    public final static int tv_buy = 2131364391;

    public final static int tv_buy_now_only_left_num = 2131364395;

    public final static int tv_cancel = 2131364397;

    public final static int tv_cancelled = 2131364398;

    public final static int tv_card_error = 2131364399;

    public final static int tv_card_number = 2131364400;

    public final static int tv_card_title = 2131364402;

    public final static int tv_cart = 2131364405;

    public final static int tv_cart_buy_now = 2131364407;

    public final static int tv_cart_number = 2131364417;

    public final static int tv_cart_submit = 2131364421;

    /**
     * The cart tag names are not evenly spaced: tv_cart_tag1 2131364423, tv_cart_tag1_title
     * 2131364426, tv_cart_tag2 2131364427, tv_cart_tag2_title 2131364430. The steps are 3, 1 and
     * 3.
     */
    public final static int tv_cart_tag1 = 2131364423;

    public final static int tv_cart_tag1_title = 2131364426;

    public final static int tv_cart_tag2 = 2131364427;

    public final static int tv_cart_tag2_title = 2131364430;

    public final static int tv_cart_title = 2131364431;

    public final static int tv_category_categorySold = 2131364439;

    public final static int tv_category_markPrice = 2131364440;

    public final static int tv_category_name = 2131364441;

    public final static int tv_category_price = 2131364442;

    public final static int tv_category_sold = 2131364443;

    public final static int tv_category_soldCounts = 2131364444;

    public final static int tv_category_title = 2131364447;

    public final static int tv_change = 2131364448;

    public final static int tv_change_address = 2131364449;

    public final static int tv_check = 2131364451;

    public final static int tv_check_address = 2131364452;

    public final static int tv_check_coupon = 2131364453;

    public final static int tv_claim = 2131364459;

    public final static int tv_claim_button = 2131364460;

    public final static int tv_clear = 2131364461;

    public final static int tv_click = 2131364462;

    public final static int tv_cm = 2131364463;

    public final static int tv_collect_coupon = 2131364477;

    public final static int tv_color = 2131364478;

    public final static int tv_combos_title = 2131364480;

    public final static int tv_comment = 2131364482;

    public final static int tv_comment_content = 2131364487;

    public final static int tv_comment_count = 2131364488;

    public final static int tv_comment_delivery = 2131364489;

    public final static int tv_comment_desTitle = 2131364490;

    public final static int tv_comment_described = 2131364491;

    public final static int tv_comment_label = 2131364492;

    public final static int tv_comment_name = 2131364494;

    public final static int tv_comment_nice = 2131364495;

    public final static int tv_comment_preview = 2131364496;

    public final static int tv_comment_rating = 2131364497;

    public final static int tv_comment_score = 2131364499;

    public final static int tv_comment_time = 2131364501;

    public final static int tv_compare_name = 2131364504;

    public final static int tv_compare_price = 2131364505;

    public final static int tv_confirm = 2131364508;

    public final static int tv_confirm_switch = 2131364509;

    public final static int tv_congratulation = 2131364510;

    public final static int tv_contact = 2131364511;

    public final static int tv_contact_us = 2131364514;

    public final static int tv_content = 2131364515;

    public final static int tv_content_title = 2131364520;

    public final static int tv_content_title_desc = 2131364521;

    public final static int tv_continue = 2131364522;

    public final static int tv_copy = 2131364525;

    public final static int tv_country = 2131364530;

    public final static int tv_country_name = 2131364532;

    public final static int tv_coupon_code = 2131364534;

    public final static int tv_coupon_code_discount = 2131364535;

    public final static int tv_coupon_code_discount_money = 2131364536;

    public final static int tv_coupon_content = 2131364539;

    public final static int tv_coupon_discount = 2131364542;

    public final static int tv_coupon_discount_money = 2131364543;

    public final static int tv_coupon_get = 2131364545;

    public final static int tv_coupon_getButton = 2131364546;

    /**
     * tv_coupon_info, tv_coupon_info2 and tv_coupon_info3 are 2131364548 to 2131364550, the first
     * carrying no digit.
     */
    public final static int tv_coupon_info = 2131364548;

    public final static int tv_coupon_info2 = 2131364549;

    public final static int tv_coupon_info3 = 2131364550;

    public final static int tv_coupon_invalid_reason = 2131364551;

    public final static int tv_coupon_limit = 2131364552;

    public final static int tv_coupon_money = 2131364553;

    public final static int tv_coupon_name = 2131364554;

    public final static int tv_coupon_price = 2131364555;

    public final static int tv_coupon_received = 2131364557;

    public final static int tv_coupon_receiver = 2131364558;

    public final static int tv_coupon_tip = 2131364561;

    public final static int tv_coupon_title = 2131364562;

    public final static int tv_credit_desc = 2131364564;

    public final static int tv_credit_name = 2131364565;

    public final static int tv_credit_price = 2131364566;

    public final static int tv_credit_title = 2131364567;

    public final static int tv_currency = 2131364568;

    public final static int tv_current = 2131364570;

    public final static int tv_current_score = 2131364572;

    public final static int tv_customer_counts = 2131364573;

    public final static int tv_customer_name = 2131364574;

    public final static int tv_customer_number = 2131364575;

    public final static int tv_customer_service_name = 2131364576;

    public final static int tv_customized_content = 2131364578;

    public final static int tv_cvv_error = 2131364580;

    public final static int tv_d = 2131364581;

    public final static int tv_d_title = 2131364584;

    public final static int tv_day = 2131364588;

    public final static int tv_delete = 2131364593;

    public final static int tv_delivery_value = 2131364594;

    public final static int tv_des = 2131364595;

    /**
     * tv_desc (2131364597), tv_desc_1 (2131364598) and tv_desc_2 (2131364599) are three ids;
     * tv_desc is not the same as tv_desc_1.
     */
    public final static int tv_desc = 2131364597;

    public final static int tv_desc_1 = 2131364598;

    public final static int tv_desc_2 = 2131364599;

    public final static int tv_description = 2131364600;

    public final static int tv_detail_rating = 2131364612;

    public final static int tv_detail_rating_preview = 2131364613;

    public final static int tv_details = 2131364622;

    public final static int tv_details_cart_number = 2131364623;

    public final static int tv_details_discount = 2131364627;

    public final static int tv_details_item = 2131364628;

    public final static int tv_details_skuName = 2131364634;

    public final static int tv_details_subtotal = 2131364636;

    public final static int tv_details_subtotal_tag = 2131364637;

    public final static int tv_details_total = 2131364638;

    public final static int tv_dialog_discount = 2131364640;

    public final static int tv_dialog_hint_title = 2131364641;

    public final static int tv_dialog_markPrice = 2131364642;

    public final static int tv_dialog_price = 2131364643;

    public final static int tv_dialog_skuName = 2131364644;

    public final static int tv_dir = 2131364645;

    public final static int tv_disagree_and_exit = 2131364647;

    public final static int tv_discount = 2131364648;

    public final static int tv_discounts_price = 2131364651;

    public final static int tv_discounts_time = 2131364652;

    public final static int tv_done = 2131364653;

    public final static int tv_download_cancel = 2131364654;

    public final static int tv_download_failed_hint = 2131364655;

    public final static int tv_download_schedule = 2131364656;

    public final static int tv_download_state = 2131364657;

    public final static int tv_duration = 2131364658;

    public final static int tv_earn_reward_tip = 2131364659;

    public final static int tv_edit = 2131364660;

    public final static int tv_email = 2131364661;

    public final static int tv_empty_button = 2131364673;

    public final static int tv_empty_des = 2131364674;

    public final static int tv_empty_des2 = 2131364675;

    public final static int tv_empty_subtitle = 2131364676;

    public final static int tv_empty_title = 2131364677;

    public final static int tv_end_in_title = 2131364683;

    public final static int tv_end_time = 2131364684;

    public final static int tv_enter_address = 2131364685;

    public final static int tv_enter_title = 2131364686;

    public final static int tv_environment_title = 2131364687;

    public final static int tv_error = 2131364688;

    public final static int tv_error_tips = 2131364689;

    public final static int tv_error_title = 2131364690;

    public final static int tv_estimated_shipping = 2131364691;

    public final static int tv_estimated_shipping_tag = 2131364692;

    public final static int tv_evaluation_title = 2131364694;

    public final static int tv_extra_button = 2131364696;

    public final static int tv_feedback_reason = 2131364699;

    public final static int tv_filter = 2131364700;

    public final static int tv_filter_categoryDes = 2131364701;

    public final static int tv_filter_categoryName = 2131364702;

    public final static int tv_filter_count = 2131364703;

    public final static int tv_filter_name = 2131364704;

    public final static int tv_filter_sortDes = 2131364705;

    public final static int tv_filter_sortName = 2131364706;

    public final static int tv_filter_title = 2131364707;

    public final static int tv_filters_reset = 2131364708;

    public final static int tv_filters_set = 2131364709;

    public final static int tv_find_same = 2131364710;

    public final static int tv_find_similar = 2131364711;

    public final static int tv_first_order_bg = 2131364715;

    public final static int tv_flash_discount = 2131364718;

    public final static int tv_flash_price = 2131364722;

    public final static int tv_folder_name = 2131364724;

    public final static int tv_form_item_optional = 2131364730;

    public final static int tv_form_item_title = 2131364731;

    public final static int tv_free = 2131364732;

    public final static int tv_free_shipping = 2131364733;

    /**
     * tv_from_currency is 2131364738 and tv_to_currency is 2131365408, 670 apart.
     */
    public final static int tv_from_currency = 2131364738;

    public final static int tv_gender_cancel = 2131364740;

    public final static int tv_gender_female = 2131364742;

    public final static int tv_gender_male = 2131364743;

    public final static int tv_go_details = 2131364745;

    public final static int tv_go_shop = 2131364746;

    public final static int tv_good1_num = 2131364747;

    public final static int tv_good2_num = 2131364748;

    public final static int tv_goodsTitle = 2131364751;

    public final static int tv_goods_markPrice = 2131364752;

    public final static int tv_goods_market_price = 2131364753;

    /**
     * tv_goods_name (2131364754) and tv_googs_name (2131364764) differ by one letter and by ten in
     * value.
     */
    public final static int tv_goods_name = 2131364754;

    public final static int tv_goods_number = 2131364755;

    public final static int tv_goods_price = 2131364756;

    public final static int tv_goods_rating = 2131364757;

    public final static int tv_goods_size = 2131364758;

    public final static int tv_goods_sku_name = 2131364759;

    public final static int tv_goods_sold = 2131364760;

    public final static int tv_goods_storeName = 2131364761;

    public final static int tv_goods_title = 2131364762;

    public final static int tv_googs_name = 2131364764;

    public final static int tv_googs_sku = 2131364765;

    public final static int tv_gps_city = 2131364766;

    public final static int tv_gps_tip = 2131364767;

    public final static int tv_greet = 2131364768;

    public final static int tv_greeting_topic = 2131364769;

    public final static int tv_guide_title = 2131364774;

    public final static int tv_head = 2131364778;

    /**
     * tv_high_price (2131364779) is below tv_low_price (2131364873) because "h" sorts before "l".
     * The numbers carry no price order.
     */
    public final static int tv_high_price = 2131364779;

    /**
     * tv_hint_button, tv_hint_content, tv_hint_image, tv_hint_payment and tv_hint_title take the
     * five consecutive values 2131364780 to 2131364784.
     */
    public final static int tv_hint_button = 2131364780;

    public final static int tv_hint_content = 2131364781;

    public final static int tv_hint_image = 2131364782;

    public final static int tv_hint_payment = 2131364783;

    public final static int tv_hint_title = 2131364784;

    public final static int tv_holdername_error = 2131364786;

    public final static int tv_hot_word = 2131364794;

    public final static int tv_hour = 2131364795;

    public final static int tv_image = 2131364799;

    public final static int tv_image_bg = 2131364800;

    public final static int tv_image_count = 2131364801;

    public final static int tv_image_des = 2131364802;

    public final static int tv_image_num_more = 2131364804;

    public final static int tv_image_number = 2131364805;

    public final static int tv_image_search = 2131364806;

    public final static int tv_in = 2131364807;

    public final static int tv_incredible_coupons = 2131364808;

    public final static int tv_invalid_address_tips = 2131364816;

    public final static int tv_invalid_reason = 2131364818;

    public final static int tv_invalid_reward_credit = 2131364819;

    public final static int tv_invalid_reward_credit_value = 2131364820;

    public final static int tv_iv_sort_name = 2131364833;

    public final static int tv_language = 2131364841;

    public final static int tv_later = 2131364845;

    public final static int tv_leave = 2131364846;

    public final static int tv_left = 2131364847;

    public final static int tv_left_progress = 2131364848;

    public final static int tv_letter = 2131364849;

    /**
     * Each level has a name and a _desc name, so this group steps by two. tv_level_K is 2131364850
     * + 2 × (K − 1) and tv_level_K_desc is one more; K = 4 gives 2131364856 and 2131364857.
     */
    public final static int tv_level_1 = 2131364850;

    public final static int tv_level_1_desc = 2131364851;

    public final static int tv_level_2 = 2131364852;

    public final static int tv_level_2_desc = 2131364853;

    public final static int tv_level_3 = 2131364854;

    public final static int tv_level_3_desc = 2131364855;

    public final static int tv_level_4 = 2131364856;

    public final static int tv_level_4_desc = 2131364857;

    public final static int tv_level_5 = 2131364858;

    public final static int tv_level_5_desc = 2131364859;

    public final static int tv_like_count = 2131364860;

    public final static int tv_list_order_status = 2131364865;

    public final static int tv_loading_name = 2131364866;

    public final static int tv_logistics_desc = 2131364869;

    public final static int tv_logistics_title = 2131364870;

    public final static int tv_logo = 2131364871;

    public final static int tv_low_price = 2131364873;

    public final static int tv_manual = 2131364874;

    public final static int tv_market_price = 2131364877;

    public final static int tv_market_view = 2131364878;

    public final static int tv_marketing_cookie_description = 2131364879;

    public final static int tv_marketing_cookie_title = 2131364880;

    /**
     * tv_marquee_text, tv_marquee_text2 and tv_marquee_text3 are 2131364881 to 2131364883.
     */
    public final static int tv_marquee_text = 2131364881;

    public final static int tv_marquee_text2 = 2131364882;

    public final static int tv_marquee_text3 = 2131364883;

    public final static int tv_material_name = 2131364885;

    public final static int tv_material_value = 2131364887;

    public final static int tv_membership_title = 2131364889;

    public final static int tv_menu_desc = 2131364890;

    public final static int tv_menu_name = 2131364891;

    public final static int tv_message_day = 2131364893;

    public final static int tv_message_des = 2131364894;

    public final static int tv_message_dialog_message = 2131364895;

    public final static int tv_message_dialog_title = 2131364896;

    public final static int tv_message_img = 2131364897;

    public final static int tv_message_list = 2131364898;

    public final static int tv_message_name = 2131364901;

    public final static int tv_message_red = 2131364903;

    public final static int tv_method = 2131364905;

    public final static int tv_method_desc = 2131364906;

    public final static int tv_mid_lett = 2131364908;

    public final static int tv_minus = 2131364926;

    public final static int tv_minute = 2131364927;

    public final static int tv_module_name = 2131364932;

    public final static int tv_name = 2131364936;

    public final static int tv_new_order_button = 2131364937;

    public final static int tv_new_order_button2 = 2131364938;

    public final static int tv_new_order_marketPrice = 2131364939;

    public final static int tv_new_order_name = 2131364940;

    public final static int tv_new_order_number = 2131364941;

    public final static int tv_new_order_price = 2131364942;

    public final static int tv_new_order_skuName = 2131364943;

    public final static int tv_new_order_status = 2131364944;

    public final static int tv_new_search_title = 2131364945;

    public final static int tv_nice_value = 2131364948;

    public final static int tv_nickname = 2131364949;

    public final static int tv_notice_reason = 2131364951;

    public final static int tv_notice_reason_title = 2131364952;

    public final static int tv_notice_time = 2131364953;

    public final static int tv_notice_time_title = 2131364954;

    public final static int tv_notification_content = 2131364955;

    public final static int tv_notification_title = 2131364957;

    public final static int tv_notify_close = 2131364958;

    public final static int tv_notify_content = 2131364959;

    public final static int tv_num_more = 2131364962;

    public final static int tv_number = 2131364963;

    public final static int tv_off = 2131364964;

    public final static int tv_often_couponMoney = 2131364967;

    public final static int tv_often_time = 2131364968;

    public final static int tv_ok = 2131364969;

    public final static int tv_only_left_num = 2131364970;

    public final static int tv_only_num = 2131364971;

    public final static int tv_open = 2131364972;

    public final static int tv_open_notification = 2131364973;

    public final static int tv_option_content = 2131364974;

    public final static int tv_option_desc = 2131364975;

    public final static int tv_order_discount = 2131364987;

    public final static int tv_order_id = 2131364990;

    public final static int tv_order_now_tips = 2131364992;

    public final static int tv_order_status = 2131364995;

    public final static int tv_order_time = 2131364998;

    public final static int tv_order_title = 2131364999;

    public final static int tv_order_total = 2131365001;

    public final static int tv_origin_amount_price = 2131365002;

    public final static int tv_origin_amount_title = 2131365003;

    public final static int tv_other = 2131365005;

    public final static int tv_other_option = 2131365007;

    public final static int tv_pay_address = 2131365014;

    public final static int tv_pay_amount_price = 2131365015;

    public final static int tv_pay_amount_title = 2131365016;

    public final static int tv_pay_city = 2131365017;

    public final static int tv_pay_name = 2131365020;

    public final static int tv_pay_price = 2131365021;

    public final static int tv_pay_success_gift = 2131365027;

    public final static int tv_pay_tip = 2131365029;

    public final static int tv_pay_zip = 2131365030;

    public final static int tv_pc_limited = 2131365037;

    public final static int tv_pd_described_value = 2131365038;

    public final static int tv_phone = 2131365039;

    public final static int tv_photo_cancel = 2131365043;

    public final static int tv_photo_choose_from_library = 2131365044;

    public final static int tv_photo_take_photo = 2131365045;

    public final static int tv_place_order = 2131365049;

    public final static int tv_point_balance = 2131365050;

    public final static int tv_point_use = 2131365052;

    public final static int tv_pre_sale_desc = 2131365062;

    public final static int tv_pre_sale_tag = 2131365067;

    public final static int tv_preference_cookie_description = 2131365068;

    public final static int tv_preference_cookie_title = 2131365069;

    public final static int tv_price = 2131365070;

    /**
     * tv_price_from (2131365071) and tv_price_to (2131365076) are five apart, with tv_price_reset,
     * tv_price_set and tv_price_title between them.
     */
    public final static int tv_price_from = 2131365071;

    public final static int tv_price_reset = 2131365073;

    public final static int tv_price_set = 2131365074;

    public final static int tv_price_title = 2131365075;

    public final static int tv_price_to = 2131365076;

    public final static int tv_product = 2131365080;

    public final static int tv_product_name = 2131365084;

    public final static int tv_product_price = 2131365085;

    public final static int tv_progress = 2131365093;

    public final static int tv_promo_code = 2131365094;

    public final static int tv_promo_code_tag = 2131365095;

    public final static int tv_promo_discount = 2131365096;

    public final static int tv_promo_discount_money = 2131365098;

    public final static int tv_prompt = 2131365102;

    public final static int tv_property_continue = 2131365103;

    public final static int tv_property_title = 2131365104;

    public final static int tv_push_content = 2131365105;

    public final static int tv_push_title = 2131365106;

    public final static int tv_rating = 2131365113;

    public final static int tv_real_num = 2131365114;

    public final static int tv_reason = 2131365115;

    public final static int tv_reason_submit = 2131365116;

    public final static int tv_reason_title = 2131365117;

    public final static int tv_receive_desc = 2131365118;

    public final static int tv_recommend_address = 2131365122;

    public final static int tv_recommend_address_tips = 2131365123;

    public final static int tv_recommend_search_word = 2131365124;

    public final static int tv_recommend_title = 2131365125;

    public final static int tv_recommend_word = 2131365126;

    public final static int tv_refund_amount = 2131365132;

    public final static int tv_refund_credit = 2131365134;

    public final static int tv_refund_credit_value = 2131365135;

    public final static int tv_refund_desc_content = 2131365137;

    public final static int tv_refund_desc_title = 2131365138;

    public final static int tv_refund_title = 2131365149;

    public final static int tv_replace = 2131365163;

    public final static int tv_resend = 2131365173;

    public final static int tv_reset = 2131365174;

    public final static int tv_reset_phone = 2131365175;

    public final static int tv_review_img = 2131365187;

    public final static int tv_review_name = 2131365189;

    public final static int tv_review_phone = 2131365191;

    public final static int tv_review_shipping = 2131365193;

    public final static int tv_reward_bg = 2131365203;

    public final static int tv_reward_credit = 2131365204;

    public final static int tv_reward_credit_value = 2131365205;

    public final static int tv_right = 2131365206;

    public final static int tv_sale = 2131365211;

    public final static int tv_satisfaction_desc = 2131365214;

    public final static int tv_satisfaction_title = 2131365215;

    public final static int tv_save_discount = 2131365217;

    public final static int tv_scheme_clear = 2131365219;

    public final static int tv_scheme_skip = 2131365220;

    public final static int tv_search_text = 2131365224;

    public final static int tv_seckill_time = 2131365225;

    public final static int tv_second = 2131365226;

    public final static int tv_see_all = 2131365233;

    public final static int tv_see_more = 2131365234;

    public final static int tv_select = 2131365235;

    public final static int tv_select_bg = 2131365237;

    public final static int tv_select_number = 2131365238;

    public final static int tv_select_point = 2131365239;

    public final static int tv_send = 2131365242;

    public final static int tv_send_card = 2131365244;

    public final static int tv_service_subTitle = 2131365247;

    public final static int tv_service_tips = 2131365248;

    public final static int tv_service_title = 2131365249;

    public final static int tv_shipping_method = 2131365259;

    public final static int tv_shipping_price = 2131365261;

    public final static int tv_shop_discount = 2131365263;

    public final static int tv_shop_discount_money = 2131365264;

    public final static int tv_show_original = 2131365269;

    public final static int tv_sign_in = 2131365271;

    public final static int tv_single_ok = 2131365275;

    public final static int tv_size = 2131365276;

    public final static int tv_size_guide = 2131365279;

    public final static int tv_skill_marketPrice = 2131365281;

    public final static int tv_skill_time = 2131365282;

    public final static int tv_sku = 2131365284;

    public final static int tv_sku_name = 2131365285;

    public final static int tv_slogan = 2131365287;

    public final static int tv_sold = 2131365288;

    public final static int tv_sold_by = 2131365289;

    public final static int tv_sold_by_title = 2131365290;

    public final static int tv_sold_out = 2131365292;

    public final static int tv_solve = 2131365295;

    public final static int tv_solve_status = 2131365296;

    public final static int tv_sort_price = 2131365298;

    public final static int tv_sort_rated = 2131365299;

    public final static int tv_sort_reset = 2131365300;

    public final static int tv_sort_set = 2131365301;

    public final static int tv_sort_text = 2131365302;

    public final static int tv_sort_title = 2131365303;

    public final static int tv_source = 2131365304;

    public final static int tv_space = 2131365305;

    public final static int tv_star_count = 2131365308;

    public final static int tv_star_score = 2131365309;

    public final static int tv_status_desc = 2131365312;

    public final static int tv_status_desc_middle = 2131365313;

    public final static int tv_status_image = 2131365314;

    public final static int tv_status_money = 2131365315;

    public final static int tv_status_name = 2131365316;

    public final static int tv_stay_here = 2131365320;

    public final static int tv_stop = 2131365321;

    public final static int tv_store_name_title = 2131365326;

    public final static int tv_store_price = 2131365327;

    public final static int tv_store_rate = 2131365329;

    public final static int tv_sub_address = 2131365334;

    public final static int tv_sub_title = 2131365335;

    public final static int tv_submit = 2131365336;

    public final static int tv_subtitle = 2131365339;

    public final static int tv_subtotal_price = 2131365343;

    public final static int tv_subtotal_title = 2131365344;

    public final static int tv_success_detail = 2131365346;

    public final static int tv_success_detail_email = 2131365347;

    public final static int tv_suggest_more = 2131365349;

    public final static int tv_suggest_word = 2131365350;

    public final static int tv_tab_name = 2131365353;

    public final static int tv_tacking_time = 2131365365;

    public final static int tv_tacking_title = 2131365366;

    public final static int tv_tacking_trackingNo = 2131365367;

    public final static int tv_tag_comment_label = 2131365368;

    public final static int tv_tag_customized = 2131365369;

    public final static int tv_target_score = 2131365372;

    public final static int tv_tax = 2131365373;

    public final static int tv_tax_tag = 2131365375;

    public final static int tv_tell_your = 2131365379;

    public final static int tv_time = 2131365388;

    public final static int tv_timer = 2131365389;

    public final static int tv_tips = 2131365395;

    public final static int tv_title = 2131365396;

    public final static int tv_to_currency = 2131365408;

    public final static int tv_token_error = 2131365410;

    public final static int tv_top_subtitle = 2131365413;

    public final static int tv_top_tips = 2131365414;

    public final static int tv_top_title = 2131365415;

    public final static int tv_topic = 2131365416;

    public final static int tv_topic_refresh = 2131365417;

    public final static int tv_total = 2131365418;

    public final static int tv_total_desc = 2131365420;

    public final static int tv_total_pay_title = 2131365424;

    public final static int tv_total_price = 2131365425;

    public final static int tv_track_title = 2131365431;

    public final static int tv_translate = 2131365432;

    public final static int tv_translated = 2131365433;

    public final static int tv_trend_name = 2131365434;

    public final static int tv_try_again = 2131365438;

    public final static int tv_tv_add_cart = 2131365439;

    public final static int tv_type = 2131365440;

    public final static int tv_type_preview = 2131365441;

    public final static int tv_unsupport_title = 2131365444;

    public final static int tv_update = 2131365445;

    public final static int tv_url = 2131365447;

    public final static int tv_use = 2131365448;

    public final static int tv_use_now = 2131365449;

    public final static int tv_user_input = 2131365451;

    public final static int tv_video_time = 2131365456;

    public final static int tv_view_account = 2131365457;

    public final static int tv_view_detail = 2131365458;

    public final static int tv_view_more = 2131365459;

    public final static int tv_view_time = 2131365461;

    public final static int tv_vip_return_credit = 2131365463;

    public final static int tv_pelsavia_quality = 2131365464;

    public final static int tv_voice = 2131365465;

    public final static int tv_voice_hint = 2131365466;

    public final static int tv_wallet_use_money_sub_order = 2131365473;

    public final static int tv_whats_app_country = 2131365474;

    public final static int tv_whats_app_phone = 2131365475;

    public final static int tv_whats_app_tips = 2131365476;

    public final static int tv_whats_app_tips2 = 2131365477;

    public final static int tv_whole_sale_price = 2131365479;

    public final static int tv_word = 2131365482;

    public final static int tv_zoomies_title = 2131365484;

    /**
     * unchecked (2131365485) is far above checked (2131362075), 3410 apart, because the un- prefix
     * moves it to the end of the list.
     */
    public final static int unchecked = 2131365485;

    public final static int underline = 2131365486;

    public final static int uniform = 2131365487;

    public final static int unknown = 2131365488;

    public final static int unlabeled = 2131365489;

    public final static int unsupport_recycler_view = 2131365490;

    public final static int untilRelease = 2131365491;

    public final static int up = 2131365492;

    public final static int useLogo = 2131365493;

    public final static int venue_recycler_view = 2131365495;

    public final static int vertical_only = 2131365496;

    public final static int vertical_scroll = 2131365497;

    public final static int videoAuthorName = 2131365498;

    public final static int videoDesc = 2131365499;

    public final static int videoInfoGroup = 2131365500;

    public final static int video_decoder_gl_surface_view = 2131365501;

    public final static int video_item_player = 2131365502;

    public final static int video_loading = 2131365503;

    public final static int view = 2131365504;

    public final static int viewFlipper = 2131365507;

    /**
     * viewPager (2131365508), view_pager (2131365537) and viewpager (2131365567) are three
     * separate ids spread over 59 numbers.
     */
    public final static int viewPager = 2131365508;

    public final static int view_card_space = 2131365513;

    public final static int view_cart_space = 2131365514;

    public final static int view_category_tag = 2131365515;

    public final static int view_click = 2131365516;

    public final static int view_details_tag = 2131365519;

    public final static int view_dot = 2131365520;

    public final static int view_flipper_container = 2131365522;

    public final static int view_line = 2131365528;

    public final static int view_line_bind_email = 2131365529;

    public final static int view_margin = 2131365532;

    public final static int view_more = 2131365535;

    public final static int view_offset_helper = 2131365536;

    public final static int view_pager = 2131365537;

    public final static int view_right_lett = 2131365542;

    public final static int view_space = 2131365545;

    public final static int view_space1 = 2131365546;

    public final static int view_stub = 2131365553;

    public final static int view_tag = 2131365554;

    public final static int view_tracking_line = 2131365557;

    public final static int view_transition = 2131365559;

    /**
     * The four view_tree_ names take the consecutive values 2131365560 to 2131365563.
     */
    public final static int view_tree_lifecycle_owner = 2131365560;

    public final static int view_tree_on_back_pressed_dispatcher_owner = 2131365561;

    public final static int view_tree_saved_state_registry_owner = 2131365562;

    public final static int view_tree_view_model_store_owner = 2131365563;

    public final static int viewpager = 2131365567;

    public final static int visible = 2131365568;

    public final static int visible_removing_fragment_view_tag = 2131365569;

    public final static int voiceIndicator = 2131365570;

    public final static int volume_progressbar = 2131365571;

    public final static int vp_main_preImage = 2131365572;

    public final static int vr_view = 2131365575;

    public final static int wave = 2131365576;

    public final static int web_base = 2131365577;

    public final static int web_view = 2131365578;

    public final static int web_view_container = 2131365579;

    public final static int welcome_back_email_link_body = 2131365580;

    public final static int welcome_back_idp_button = 2131365581;

    public final static int welcome_back_idp_prompt = 2131365582;

    public final static int welcome_back_password_body = 2131365583;

    public final static int west = 2131365584;

    public final static int when_playing = 2131365585;

    public final static int why_arrow = 2131365587;

    public final static int why_container = 2131365588;

    public final static int why_label = 2131365589;

    public final static int why_text = 2131365590;

    public final static int wide = 2131365591;

    public final static int widget_container = 2131365592;

    public final static int withText = 2131365594;

    public final static int with_icon = 2131365595;

    public final static int withinBounds = 2131365596;

    /**
     * wrap, wrap_content and wrap_content_constrained are 2131365597, 2131365598 and 2131365599,
     * each name extending the one before.
     */
    public final static int wrap = 2131365597;

    public final static int wrap_content = 2131365598;

    public final static int wrap_content_constrained = 2131365599;

    public final static int wrapped_composition_tag = 2131365600;

    public final static int wvPopwin = 2131365601;

    public final static int wv_waveView = 2131365602;

    /**
     * x_left (2131365603) and x_right (2131365604) are adjacent.
     */
    public final static int x_left = 2131365603;

    public final static int x_right = 2131365604;

    public final static int yahoo_signin_button = 2131365605;

    /**
     * After year (2131365606) and yes_button (2131365607), zoom is 2131365609, so 2131365608 has
     * no name here.
     */
    public final static int year = 2131365606;

    public final static int yes_button = 2131365607;

    public final static int zoom = 2131365609;

    /**
     * This is the largest value, 2131365610, which is 16118037 below Integer.MAX_VALUE
     * (2147483647). With ALT at 2131361792, the 2311 constants spread over 3819 possible numbers
     * and leave 1508 unused. Differences between two ids fit easily in an int, but sums do not:
     * ALT + ALT = 4262723584, which wraps to -32243712.
     */
    public final static int zoomies_banner = 2131365610;

    /**
     * The constructor is private and empty, so no instance can be made from outside. With the
     * class also final, nothing can extend it, and the constants are reached only through static
     * access.
     */
    private ViewIds2() {}
}

/*
 * Holds a table of named int ids as static fields of a final class with a private constructor, so
 * code reads them as ViewIds3.name and never creates an instance. Fields with an initializer are
 * compile-time constants. javac copies their values into every class that reads them, so reading
 * one never loads this class, and a changed value reaches other classes only after they are
 * recompiled. Fields declared without a value get it in the static block at the end. Reading one
 * of those goes through this class at run time, and the first such read runs its initialization.
 */
package unnamed;

public final class ViewIds3 {
  /**
   * ALT starts a run of 66 entries whose values climb by exactly one, from 2131361792 here to
   * 2131361857 at accessibility_custom_action_9. The first 31 of them, ALT through Translate, are
   * the names that begin with an uppercase letter, and those sort ahead of every lowercase name in
   * character order.
   */
  public static final int ALT = 2131361792;

  /**
   * BOTTOM_END is 2131361793, one above ALT. BOTTOM_ sorts ahead of BaseQuickAdapter_ because the
   * second letter O, code 79, is lower than lowercase a, code 97.
   */
  public static final int BOTTOM_END = 2131361793;

  public static final int BOTTOM_START = 2131361794;

  /**
   * The four BaseQuickAdapter_ names take 2131361795 to 2131361798, in the order databinding,
   * dragging, swiping, viewholder. Each is its own int, so a comparison against one of them never
   * matches the other three.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131361795;

  public static final int BaseQuickAdapter_dragging_support = 2131361796;

  public static final int BaseQuickAdapter_swiping_support = 2131361797;

  public static final int BaseQuickAdapter_viewholder_support = 2131361798;

  /**
   * CENTER is 2131361799, while the lowercase center declared further down is 2131362061. Java
   * names are case-sensitive, so putting one where the other was meant still compiles but compares
   * against a different id.
   */
  public static final int CENTER = 2131361799;

  public static final int CTRL = 2131361800;

  /**
   * FUNCTION (2131361801) comes before FixedBehind (2131361802) because uppercase U, code 85,
   * sorts below lowercase i, code 105.
   */
  public static final int FUNCTION = 2131361801;

  public static final int FixedBehind = 2131361802;

  public static final int FixedFront = 2131361803;

  /**
   * LEFT is 2131361804, which is not the lowercase left at 2131363087 nor leftToRight at
   * 2131363088 or left_to_right at 2131363089; these are four separate ids.
   */
  public static final int LEFT = 2131361804;

  public static final int LinearLayout2 = 2131361805;

  /**
   * MULTI (2131361807) sits between META (2131361806) and MatchLayout (2131361808) because U sorts
   * below a. It is a separate id from the lowercase multi at 2131363477.
   */
  public static final int META = 2131361806;

  public static final int MULTI = 2131361807;

  public static final int MatchLayout = 2131361808;

  /**
   * NONE (2131361809) comes before NO_DEBUG (2131361810) because N, code 78, sorts below the
   * underscore, code 95. The lowercase none is a separate id at 2131363506.
   */
  public static final int NONE = 2131361809;

  public static final int NO_DEBUG = 2131361810;

  /**
   * RIGHT is 2131361811; right (2131363684), rightToLeft (2131363685) and right_to_left
   * (2131363688) are distinct ids, not aliases of it.
   */
  public static final int RIGHT = 2131361811;

  public static final int SHIFT = 2131361812;

  public static final int SHOW_ALL = 2131361813;

  public static final int SHOW_PATH = 2131361814;

  public static final int SHOW_PROGRESS = 2131361815;

  /**
   * SINGLE is 2131361816 and SINGLE_IRREVOCABLY is 2131361817. The lowercase single at 2131364109
   * is a third, unrelated value.
   */
  public static final int SINGLE = 2131361816;

  public static final int SINGLE_IRREVOCABLY = 2131361817;

  public static final int SYM = 2131361818;

  /**
   * Scale (2131361819) follows SYM (2131361818) because Y, code 89, sorts below c, code 99. It is
   * a separate id from the lowercase scale at 2131364015.
   */
  public static final int Scale = 2131361819;

  public static final int TOP_END = 2131361820;

  public static final int TOP_START = 2131361821;

  /**
   * Translate, 2131361822, is the last uppercase-initial name. The lowercase above takes
   * 2131361823 with no value skipped.
   */
  public static final int Translate = 2131361822;

  public static final int above = 2131361823;

  public static final int accelerate = 2131361824;

  public static final int accessibility_action_clickable_span = 2131361825;

  /**
   * accessibility_custom_action_0 is 2131361826. The 32 custom-action ids run to 2131361857, but
   * in string order of their suffixes, not numeric order, so an index cannot be turned into an id
   * by adding it to this value.
   */
  public static final int accessibility_custom_action_0 = 2131361826;

  public static final int accessibility_custom_action_1 = 2131361827;

  /**
   * Adding 10 to accessibility_custom_action_0 gives 2131361836, which is the value of
   * accessibility_custom_action_18. This entry, _10, is 2131361828 because the suffix "10" sorts
   * right after "1".
   */
  public static final int accessibility_custom_action_10 = 2131361828;

  public static final int accessibility_custom_action_11 = 2131361829;

  public static final int accessibility_custom_action_12 = 2131361830;

  public static final int accessibility_custom_action_13 = 2131361831;

  public static final int accessibility_custom_action_14 = 2131361832;

  public static final int accessibility_custom_action_15 = 2131361833;

  public static final int accessibility_custom_action_16 = 2131361834;

  public static final int accessibility_custom_action_17 = 2131361835;

  public static final int accessibility_custom_action_18 = 2131361836;

  public static final int accessibility_custom_action_19 = 2131361837;

  /**
   * accessibility_custom_action_2 is 2131361838, one above _19 at 2131361837, because the string
   * "2" sorts after "19". Likewise _20 through _29 follow here, before _3.
   */
  public static final int accessibility_custom_action_2 = 2131361838;

  public static final int accessibility_custom_action_20 = 2131361839;

  public static final int accessibility_custom_action_21 = 2131361840;

  public static final int accessibility_custom_action_22 = 2131361841;

  public static final int accessibility_custom_action_23 = 2131361842;

  public static final int accessibility_custom_action_24 = 2131361843;

  public static final int accessibility_custom_action_25 = 2131361844;

  public static final int accessibility_custom_action_26 = 2131361845;

  public static final int accessibility_custom_action_27 = 2131361846;

  public static final int accessibility_custom_action_28 = 2131361847;

  public static final int accessibility_custom_action_29 = 2131361848;

  /**
   * accessibility_custom_action_3 is 2131361849, placed after _29 at 2131361848 and followed by
   * _30 and _31 before _4 at 2131361852.
   */
  public static final int accessibility_custom_action_3 = 2131361849;

  public static final int accessibility_custom_action_30 = 2131361850;

  public static final int accessibility_custom_action_31 = 2131361851;

  public static final int accessibility_custom_action_4 = 2131361852;

  public static final int accessibility_custom_action_5 = 2131361853;

  public static final int accessibility_custom_action_6 = 2131361854;

  public static final int accessibility_custom_action_7 = 2131361855;

  public static final int accessibility_custom_action_8 = 2131361856;

  /**
   * accessibility_custom_action_9, at 2131361857, closes the unbroken run that began at ALT. The
   * next entry jumps to 2131361859, skipping 2131361858.
   */
  public static final int accessibility_custom_action_9 = 2131361857;

  /**
   * account_number_edit_text resumes the sequence at 2131361859, two above
   * accessibility_custom_action_9.
   */
  public static final int account_number_edit_text = 2131361859;

  public static final int account_number_text_input_layout = 2131361860;

  public static final int action0 = 2131361861;

  /**
   * actionDown (2131361862), actionDownUp and actionUp (2131361864) sort ahead of action_bar
   * (2131361865) because uppercase D and U are lower than the underscore.
   */
  public static final int actionDown = 2131361862;

  public static final int actionDownUp = 2131361863;

  public static final int actionUp = 2131361864;

  public static final int action_bar = 2131361865;

  public static final int action_bar_activity_content = 2131361866;

  public static final int action_bar_container = 2131361867;

  public static final int action_bar_root = 2131361868;

  public static final int action_bar_spinner = 2131361869;

  public static final int action_bar_subtitle = 2131361870;

  public static final int action_bar_title = 2131361871;

  public static final int action_close = 2131361872;

  public static final int action_container = 2131361873;

  public static final int action_context_bar = 2131361874;

  public static final int action_divider = 2131361875;

  public static final int action_image = 2131361876;

  public static final int action_menu_divider = 2131361877;

  public static final int action_menu_presenter = 2131361878;

  public static final int action_mode_bar = 2131361879;

  public static final int action_mode_bar_stub = 2131361880;

  public static final int action_mode_close_button = 2131361881;

  public static final int action_recycler_view = 2131361882;

  public static final int action_save = 2131361883;

  public static final int action_text = 2131361884;

  /**
   * actionbarLayoutId is 2131361885, one above action_text, because lowercase b, code 98, sorts
   * after the underscore, code 95.
   */
  public static final int actionbarLayoutId = 2131361885;

  public static final int actions = 2131361886;

  /**
   * activity_chooser_view_content is 2131361887. The next entry, ad_full_id, is 2131361890, so
   * 2131361888 and 2131361889 are skipped.
   */
  public static final int activity_chooser_view_content = 2131361887;

  public static final int ad_full_id = 2131361890;

  public static final int ad_small_id = 2131361891;

  public static final int ad_time = 2131361892;

  /**
   * add is 2131361893 and add_payment_method_card is 2131361895, skipping 2131361894.
   */
  public static final int add = 2131361893;

  public static final int add_payment_method_card = 2131361895;

  public static final int address1 = 2131361896;

  public static final int address1_divider = 2131361897;

  public static final int address1_layout = 2131361898;

  public static final int address2 = 2131361899;

  public static final int address2_divider = 2131361900;

  /**
   * address2_layout is 2131361901 and address_radio is 2131361904, skipping two values. All
   * address1 and address2 names come first because the digits sort below the underscore.
   */
  public static final int address2_layout = 2131361901;

  public static final int address_radio = 2131361904;

  public static final int adjust_height = 2131361905;

  public static final int adjust_width = 2131361906;

  public static final int afterRelease = 2131361907;

  public static final int ai_message_recycler_view = 2131361908;

  public static final int alertTitle = 2131361909;

  public static final int aligned = 2131361910;

  public static final int all = 2131361911;

  public static final int allStates = 2131361912;

  public static final int always = 2131361913;

  public static final int android_pay = 2131361914;

  public static final int android_pay_dark = 2131361915;

  public static final int android_pay_light = 2131361916;

  public static final int android_pay_light_with_border = 2131361917;

  public static final int androidx_compose_ui_view_composition_context = 2131361918;

  public static final int animateToEnd = 2131361919;

  public static final int animateToStart = 2131361920;

  public static final int anonymous_button = 2131361921;

  public static final int antiClockwise = 2131361922;

  public static final int anticipate = 2131361923;

  public static final int app_video_brightness = 2131361924;

  public static final int app_video_brightness_box = 2131361925;

  public static final int app_video_brightness_icon = 2131361926;

  public static final int apple_signin_button = 2131361927;

  public static final int arc = 2131361928;

  public static final int asConfigured = 2131361929;

  public static final int ask_recycler_view = 2131361930;

  public static final int ask_suggest_recycler_view = 2131361931;

  public static final int async = 2131361932;

  public static final int auto = 2131361933;

  public static final int autoComplete = 2131361934;

  public static final int autoCompleteToEnd = 2131361935;

  public static final int autoCompleteToStart = 2131361936;

  public static final int automatic = 2131361937;

  /**
   * back is 2131361938 and back_tiny is 2131361940, one value apart with 2131361939 skipped.
   */
  public static final int back = 2131361938;

  public static final int back_tiny = 2131361940;

  public static final int bank_list = 2131361941;

  public static final int banner = 2131361942;

  public static final int banner_content = 2131361943;

  public static final int barrier = 2131361944;

  /**
   * baseline is 2131361945 and beginning is 2131361947; 2131361946 is skipped, and the benefit_
   * ids assigned in the static block fill the slots after below.
   */
  public static final int baseline = 2131361945;

  public static final int beginning = 2131361947;

  public static final int below = 2131361948;

  /**
   * Declared with no value: the static block sets it to 2131361949, one above below at 2131361948.
   * Because it is not a constant, a read of it from another class happens at run time and needs
   * ViewIds3 to be initialized first.
   */
  public static final int benefit_recycler_view;

  /**
   * Set to 2131361950 in the static block. Together with below (2131361948) and bestChoice
   * (2131361951), it makes 2131361948 to 2131361951 an unbroken run, with two values coming from
   * declarations and two from the static block.
   */
  public static final int benefit_view;

  public static final int bestChoice = 2131361951;

  public static final int bevel = 2131361952;

  public static final int bg_view = 2131361953;

  public static final int big_goods_info = 2131361954;

  public static final int big_image_recycler_view = 2131361955;

  public static final int billing_address_widget = 2131361956;

  public static final int bl_input = 2131361957;

  public static final int bliss_item_tag = 2131361958;

  public static final int bliss_loopViewPager = 2131361959;

  public static final int bliss_pageTurningPoint = 2131361960;

  public static final int blocking = 2131361961;

  public static final int bold = 2131361962;

  public static final int bold_italic = 2131361963;

  public static final int book_now = 2131361964;

  public static final int borderless = 2131361965;

  public static final int bottom = 2131361966;

  public static final int bottom_bar = 2131361967;

  public static final int bottom_progressbar = 2131361968;

  public static final int bottom_sheet = 2131361969;

  public static final int bottom_to_top = 2131361970;

  public static final int bottom_topic_recycler_view = 2131361971;

  public static final int bottom_view = 2131361972;

  /**
   * bounce is 2131361973 and box is 2131361977, so three values, 2131361974 to 2131361976, are
   * skipped between them.
   */
  public static final int bounce = 2131361973;

  public static final int box = 2131361977;

  public static final int box_count = 2131361978;

  public static final int brand_icon = 2131361979;

  public static final int brand_logo = 2131361980;

  public static final int bridge_web_view = 2131361981;

  public static final int browser_actions_header_text = 2131361982;

  public static final int browser_actions_menu_item_icon = 2131361983;

  public static final int browser_actions_menu_item_text = 2131361984;

  public static final int browser_actions_menu_items = 2131361985;

  public static final int browser_actions_menu_view = 2131361986;

  public static final int bsb_edit_text = 2131361987;

  public static final int bsb_text_input_layout = 2131361988;

  public static final int btnCancel = 2131361989;

  public static final int btnSubmit = 2131361990;

  public static final int btn_add_cart = 2131361991;

  public static final int btn_back = 2131361992;

  public static final int btn_buy_now = 2131361993;

  public static final int btn_close = 2131361994;

  public static final int btn_copy = 2131361995;

  public static final int btn_countdown = 2131361996;

  public static final int btn_del = 2131361997;

  public static final int btn_holder = 2131361998;

  public static final int btn_ok = 2131361999;

  public static final int btn_one = 2131362000;

  public static final int btn_parent_view = 2131362001;

  public static final int btn_payment = 2131362002;

  public static final int btn_preview = 2131362003;

  public static final int btn_save = 2131362004;

  public static final int btn_share = 2131362005;

  public static final int btn_translate = 2131362006;

  public static final int btn_two = 2131362007;

  public static final int buffer = 2131362008;

  public static final int butt = 2131362009;

  public static final int button = 2131362010;

  public static final int buttonPanel = 2131362011;

  public static final int button_continue = 2131362012;

  public static final int button_create = 2131362013;

  public static final int button_done = 2131362014;

  public static final int button_next = 2131362015;

  public static final int button_resend_email = 2131362016;

  public static final int button_sign_in = 2131362017;

  public static final int buyButton = 2131362018;

  public static final int buy_now = 2131362019;

  public static final int buy_with = 2131362020;

  /**
   * buy_with_google is 2131362021 and ca_brand_zone is 2131362023, skipping 2131362022.
   */
  public static final int buy_with_google = 2131362021;

  public static final int ca_brand_zone = 2131362023;

  public static final int ca_challenge_zone = 2131362024;

  /**
   * ca_information_zone is 2131362025 and callMeasure is 2131362027. ca_ sorts before cal because
   * the underscore, code 95, is lower than l, code 108.
   */
  public static final int ca_information_zone = 2131362025;

  public static final int callMeasure = 2131362027;

  public static final int camera = 2131362028;

  public static final int cancel_action = 2131362029;

  /**
   * cancel_button is 2131362030 and card_bottom_topic_recycler_view is 2131362032, skipping
   * 2131362031.
   */
  public static final int cancel_button = 2131362030;

  public static final int card_bottom_topic_recycler_view = 2131362032;

  public static final int card_brand_view = 2131362033;

  public static final int card_loading = 2131362034;

  public static final int card_multiline_widget = 2131362035;

  public static final int card_multiline_widget_container = 2131362036;

  public static final int card_number_edit_text = 2131362037;

  public static final int card_number_text_input_layout = 2131362038;

  public static final int card_view = 2131362039;

  public static final int card_widget = 2131362040;

  public static final int carryVelocity = 2131362041;

  public static final int cart_number = 2131362042;

  /**
   * Set to 2131362044 in the static block. It opens the category_ run from 2131362044 to
   * 2131362051, in which six of the eight values come from the static block and only
   * category_filter_sortView and category_tag have initializers here.
   */
  public static final int category_emptyView;

  public static final int category_filter_sortView = 2131362045;

  /**
   * Set to 2131362046 in the static block, one above category_filter_sortView at 2131362045. The
   * two are independent fields; this value is not computed from the other.
   */
  public static final int category_filter_sortView_new;

  public static final int category_goods_recyclerView;

  public static final int category_recyclerView;

  public static final int category_scroller_layout;

  public static final int category_smart_layout;

  /**
   * category_tag, at 2131362051, closes the category_ run, and cb_check continues at 2131362052.
   */
  public static final int category_tag = 2131362051;

  public static final int cb_check = 2131362052;

  public static final int cb_origin = 2131362053;

  /**
   * Set to 2131362054 in the static block. The six cb_reason_ fields, else through violent, take
   * 2131362054 to 2131362059 in name order, between cb_origin (2131362053) and cdw_info
   * (2131362060).
   */
  public static final int cb_reason_else;

  public static final int cb_reason_hatings;

  public static final int cb_reason_incorrect;

  public static final int cb_reason_pornography;

  public static final int cb_reason_spam;

  public static final int cb_reason_violent;

  public static final int cdw_info = 2131362060;

  public static final int center = 2131362061;

  public static final int centerCrop = 2131362062;

  public static final int centerInside = 2131362063;

  public static final int center_horizontal = 2131362064;

  public static final int center_vertical = 2131362065;

  public static final int cet_city_search = 2131362066;

  public static final int chain = 2131362067;

  public static final int chain2 = 2131362068;

  public static final int charCounter = 2131362070;

  public static final int chat_recycler_view = 2131362071;

  public static final int checkView = 2131362072;

  public static final int check_icon = 2131362073;

  public static final int checkbox = 2131362074;

  public static final int checked = 2131362075;

  public static final int child_recycler_view = 2131362076;

  public static final int chronometer = 2131362077;

  public static final int cipher_text = 2131362078;

  public static final int circle = 2131362079;

  public static final int circle_center = 2131362080;

  public static final int circle_square = 2131362081;

  public static final int circular = 2131362082;

  public static final int city = 2131362083;

  public static final int city_layout = 2131362085;

  public static final int city_postal_container = 2131362086;

  public static final int city_postal_divider = 2131362087;

  public static final int cl_add_cart = 2131362088;

  public static final int cl_add_note = 2131362089;

  public static final int cl_bg = 2131362091;

  public static final int cl_bottom = 2131362092;

  public static final int cl_comment = 2131362093;

  public static final int cl_comment_video = 2131362094;

  public static final int cl_dialog = 2131362095;

  public static final int cl_error_connect = 2131362097;

  public static final int cl_float_card = 2131362098;

  public static final int cl_notification = 2131362104;

  public static final int cl_order_id = 2131362105;

  public static final int cl_order_status = 2131362106;

  /**
   * Set to 2131362113 in the static block. It is the only field whose value falls between
   * cl_order_status (2131362106) and cl_target_view (2131362120).
   */
  public static final int cl_reply_content;

  public static final int cl_target_view = 2131362120;

  public static final int cl_video = 2131362123;

  public static final int cl_view = 2131362124;

  public static final int classic = 2131362126;

  public static final int clear_text = 2131362127;

  public static final int clip_horizontal = 2131362128;

  public static final int clip_vertical = 2131362129;

  public static final int clockwise = 2131362130;

  public static final int closest = 2131362131;

  public static final int collapseActionView = 2131362132;

  public static final int com_facebook_body_frame = 2131362133;

  public static final int com_facebook_button_xout = 2131362134;

  public static final int com_facebook_device_auth_instructions = 2131362135;

  public static final int com_facebook_fragment_container = 2131362136;

  public static final int com_facebook_login_fragment_progress_bar = 2131362137;

  public static final int com_facebook_smart_instructions_0 = 2131362138;

  public static final int com_facebook_smart_instructions_or = 2131362139;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131362140;

  public static final int com_facebook_tooltip_bubble_view_text_body = 2131362141;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131362142;

  public static final int comment_item = 2131362143;

  /**
   * Set to 2131362144 in the static block, one above comment_item (2131362143).
   * common_activity_banner then jumps to 2131362150.
   */
  public static final int comment_out;

  public static final int common_activity_banner = 2131362150;

  /**
   * Set to 2131362151 in the static block, one above common_activity_banner. common_root_view
   * follows at 2131362153.
   */
  public static final int common_activity_recycler_view;

  public static final int common_root_view = 2131362153;

  public static final int compare_bottom_topic_recycler_view = 2131362154;

  public static final int compare_recycler_view = 2131362155;

  public static final int compatible = 2131362157;

  public static final int compose_view_saveable_id_tag = 2131362158;

  public static final int compress = 2131362159;

  public static final int confirm_button = 2131362160;

  public static final int confirmation_code = 2131362161;

  public static final int confirmation_code_layout = 2131362162;

  public static final int confirmed_icon = 2131362163;

  public static final int confirming_icon = 2131362164;

  public static final int constraint = 2131362165;

  public static final int consume_window_insets_tag = 2131362166;

  public static final int container = 2131362167;

  public static final int content = 2131362168;

  public static final int contentPanel = 2131362169;

  public static final int content_container = 2131362170;

  public static final int content_title = 2131362171;

  public static final int content_title_desc = 2131362172;

  public static final int content_view = 2131362173;

  public static final int contiguous = 2131362174;

  public static final int continuousVelocity = 2131362176;

  public static final int coordinator = 2131362177;

  public static final int cos = 2131362178;

  public static final int count_down_timer = 2131362179;

  public static final int countdown_container = 2131362180;

  public static final int counterclockwise = 2131362181;

  public static final int country_autocomplete_aaw = 2131362182;

  public static final int country_empty = 2131362184;

  public static final int country_layout = 2131362185;

  public static final int country_list = 2131362186;

  public static final int country_postal_divider = 2131362187;

  /**
   * Set to 2131362191 in the static block; coupon_tab_recycler_view takes 2131362192 and
   * coupon_view_recyclerView 2131362194. cover_video then follows at 2131362195.
   */
  public static final int coupon_recycler_view;

  public static final int coupon_tab_recycler_view;

  public static final int coupon_view_recyclerView;

  public static final int cover_video = 2131362195;

  public static final int cradle = 2131362196;

  public static final int credit_recycler_view = 2131362197;

  public static final int cross_device_linking_body = 2131362198;

  public static final int ctw_info = 2131362199;

  public static final int current = 2131362201;

  public static final int currentState = 2131362202;

  public static final int custom = 2131362203;

  public static final int customPanel = 2131362204;

  /**
   * Set to 2131362206 in the static block, between customPanel (2131362204) and cut (2131362207).
   */
  public static final int customer_service_view;

  public static final int cut = 2131362207;

  public static final int cv_crop_image = 2131362208;

  public static final int cvc_edit_text = 2131362209;

  public static final int cvc_text_input_layout = 2131362210;

  public static final int czv_entry_view = 2131362211;

  public static final int czv_header = 2131362212;

  public static final int czv_info = 2131362213;

  public static final int czv_resend_button = 2131362214;

  public static final int czv_submit_button = 2131362215;

  public static final int czv_whitelist_no_button = 2131362216;

  public static final int czv_whitelist_radio_group = 2131362217;

  public static final int czv_whitelist_yes_button = 2131362218;

  public static final int czv_whitelisting_label = 2131362219;

  public static final int dark = 2131362220;

  public static final int date_picker_actions = 2131362221;

  public static final int day = 2131362222;

  public static final int decelerate = 2131362223;

  public static final int decelerateAndComplete = 2131362224;

  public static final int decor_content_parent = 2131362225;

  public static final int default_activity_button = 2131362226;

  public static final int deltaRelative = 2131362229;

  public static final int description = 2131362231;

  public static final int design_bottom_sheet = 2131362232;

  public static final int design_menu_item_action_area = 2131362233;

  public static final int design_menu_item_action_area_stub = 2131362234;

  public static final int design_menu_item_text = 2131362235;

  public static final int design_navigation_view = 2131362236;

  public static final int details = 2131362237;

  /**
   * Set to 2131362238 in the static block, one above details at 2131362237. determinate follows at
   * 2131362240.
   */
  public static final int details_banner;

  public static final int determinate = 2131362240;

  public static final int dialog_button = 2131362241;

  public static final int dialog_cart_number = 2131362242;

  public static final int dialog_loading_container = 2131362243;

  public static final int dialog_property_number = 2131362244;

  public static final int disableHome = 2131362247;

  public static final int disabled = 2131362251;

  public static final int disjoint = 2131362253;

  public static final int display_always = 2131362254;

  public static final int divider = 2131362255;

  public static final int donate_with = 2131362256;

  public static final int donate_with_google = 2131362257;

  public static final int dragAnticlockwise = 2131362258;

  public static final int dragClockwise = 2131362259;

  public static final int dragDown = 2131362260;

  public static final int dragEnd = 2131362261;

  public static final int dragLeft = 2131362262;

  public static final int dragRight = 2131362263;

  public static final int dragStart = 2131362264;

  public static final int dragUp = 2131362265;

  public static final int dropdown_menu = 2131362266;

  public static final int duration_image_tip = 2131362267;

  public static final int duration_progressbar = 2131362268;

  public static final int dynamic = 2131362269;

  public static final int easeIn = 2131362270;

  public static final int easeInOut = 2131362271;

  public static final int easeOut = 2131362272;

  public static final int east = 2131362273;

  public static final int edit = 2131362274;

  public static final int edit_phone_number = 2131362275;

  public static final int edit_query = 2131362276;

  public static final int elastic = 2131362277;

  public static final int email = 2131362278;

  public static final int email_button = 2131362279;

  public static final int email_edit_text = 2131362280;

  public static final int email_footer_tos_and_pp_text = 2131362281;

  public static final int email_layout = 2131362283;

  public static final int email_text_input_layout = 2131362284;

  public static final int email_top_layout = 2131362285;

  public static final int email_tos_and_pp_text = 2131362286;

  public static final int embed = 2131362287;

  /**
   * emptyView (2131362288), empty_emptyView (2131362289) and empty_view (2131362290) are three
   * separate ids. Looking up a view by the wrong spelling finds a different id, or none.
   */
  public static final int emptyView = 2131362288;

  public static final int empty_emptyView = 2131362289;

  /**
   * Set to 2131362290 in the static block, right after empty_emptyView. Unlike emptyView two
   * entries up, it is not a compile-time constant.
   */
  public static final int empty_view;

  public static final int enabled = 2131362291;

  public static final int end = 2131362292;

  public static final int endToStart = 2131362293;

  public static final int end_padder = 2131362294;

  public static final int error_view = 2131362297;

  public static final int errors = 2131362298;

  public static final int et_address_line_one_aaw = 2131362304;

  public static final int et_address_line_two_aaw = 2131362305;

  public static final int et_billing = 2131362311;

  public static final int et_bind_email = 2131362312;

  public static final int et_card_number = 2131362315;

  public static final int et_city_aaw = 2131362318;

  public static final int et_cvc = 2131362322;

  public static final int et_cvc_number = 2131362323;

  public static final int et_email = 2131362325;

  public static final int et_expiry = 2131362327;

  public static final int et_expiry_date = 2131362328;

  public static final int et_first_name = 2131362329;

  public static final int et_form_item = 2131362330;

  public static final int et_home_search = 2131362331;

  public static final int et_input_Name = 2131362332;

  public static final int et_input_code = 2131362333;

  public static final int et_input_text = 2131362334;

  public static final int et_last_name = 2131362335;

  public static final int et_name_aaw = 2131362339;

  public static final int et_new_search = 2131362341;

  public static final int et_phone = 2131362345;

  public static final int et_phone_number_aaw = 2131362346;

  /**
   * Set to 2131362347 in the static block. et_post_comment_content sorts before et_postal_code
   * (2131362348) because the underscore is lower than a.
   */
  public static final int et_post_comment_content;

  public static final int et_postal_code = 2131362348;

  public static final int et_postal_code_aaw = 2131362349;

  /**
   * Set to 2131362357 in the static block, between et_postal_code_aaw (2131362349) and
   * et_scheme_url (2131362359).
   */
  public static final int et_report_content;

  public static final int et_scheme_url = 2131362359;

  public static final int et_service_code = 2131362363;

  public static final int et_state_aaw = 2131362364;

  public static final int et_whats_app_phone = 2131362365;

  /**
   * Set to 2131362366 in the static block. It is a separate id from emptyView (2131362288) and
   * from the other *_emptyView fields.
   */
  public static final int ev_emptyView;

  public static final int exo_ad_overlay = 2131362369;

  public static final int exo_artwork = 2131362370;

  public static final int exo_audio_track = 2131362371;

  public static final int exo_basic_controls = 2131362372;

  public static final int exo_bottom_bar = 2131362373;

  public static final int exo_buffering = 2131362374;

  public static final int exo_center_controls = 2131362375;

  public static final int exo_check = 2131362376;

  public static final int exo_content_frame = 2131362377;

  public static final int exo_controller = 2131362378;

  public static final int exo_controller_placeholder = 2131362379;

  public static final int exo_controls_background = 2131362380;

  public static final int exo_duration = 2131362381;

  public static final int exo_error_message = 2131362382;

  public static final int exo_extra_controls = 2131362383;

  public static final int exo_extra_controls_scroll_view = 2131362384;

  public static final int exo_ffwd = 2131362385;

  public static final int exo_ffwd_with_amount = 2131362386;

  public static final int exo_fullscreen = 2131362387;

  public static final int exo_icon = 2131362388;

  public static final int exo_main_text = 2131362389;

  public static final int exo_minimal_controls = 2131362390;

  public static final int exo_minimal_fullscreen = 2131362391;

  public static final int exo_next = 2131362392;

  public static final int exo_overflow_hide = 2131362393;

  public static final int exo_overflow_show = 2131362394;

  public static final int exo_overlay = 2131362395;

  public static final int exo_pause = 2131362396;

  public static final int exo_play = 2131362397;

  public static final int exo_play_pause = 2131362398;

  public static final int exo_playback_speed = 2131362399;

  public static final int exo_position = 2131362400;

  public static final int exo_prev = 2131362401;

  public static final int exo_progress = 2131362402;

  public static final int exo_progress_placeholder = 2131362403;

  public static final int exo_repeat_toggle = 2131362404;

  public static final int exo_rew = 2131362405;

  public static final int exo_rew_with_amount = 2131362406;

  public static final int exo_settings = 2131362407;

  public static final int exo_settings_listview = 2131362408;

  public static final int exo_shuffle = 2131362409;

  public static final int exo_shutter = 2131362410;

  public static final int exo_sub_text = 2131362411;

  public static final int exo_subtitle = 2131362412;

  public static final int exo_subtitles = 2131362413;

  public static final int exo_text = 2131362414;

  public static final int exo_time = 2131362415;

  public static final int exo_track_selection_view = 2131362416;

  public static final int exo_vr = 2131362417;

  public static final int expand_activities_button = 2131362418;

  public static final int expand_arrow = 2131362419;

  public static final int expand_container = 2131362420;

  public static final int expand_label = 2131362421;

  public static final int expand_text = 2131362422;

  public static final int expanded_menu = 2131362423;

  public static final int expiry_date_edit_text = 2131362424;

  public static final int expiry_date_text_input_layout = 2131362425;

  public static final int fade = 2131362426;

  public static final int favorite_icon = 2131362427;

  public static final int feedback_first_layout = 2131362432;

  public static final int feedback_second_layout = 2131362433;

  public static final int fill = 2131362434;

  public static final int fillCenter = 2131362435;

  public static final int fillEnd = 2131362436;

  public static final int fillStart = 2131362437;

  public static final int fill_horizontal = 2131362438;

  public static final int fill_vertical = 2131362439;

  public static final int filled = 2131362440;

  public static final int filter_recycler_view = 2131362441;

  public static final int filter_sortView = 2131362442;

  public static final int filter_switch = 2131362443;

  /**
   * Set to 2131362444 in the static block, between filter_switch (2131362443) and fit
   * (2131362446).
   */
  public static final int filter_view;

  public static final int fit = 2131362446;

  public static final int fitCenter = 2131362447;

  public static final int fitEnd = 2131362448;

  public static final int fitStart = 2131362449;

  public static final int fitXY = 2131362451;

  public static final int fit_image = 2131362452;

  public static final int fixed = 2131362453;

  public static final int fixed_height = 2131362454;

  public static final int fixed_width = 2131362455;

  /**
   * Set to 2131362457 in the static block, one below fl_comment_avatar (2131362458).
   */
  public static final int fl_category_fragment;

  public static final int fl_comment_avatar = 2131362458;

  public static final int fl_notify_container = 2131362462;

  public static final int fl_photo = 2131362463;

  public static final int fl_pop_blank = 2131362464;

  public static final int fl_press_btn = 2131362465;

  /**
   * Set to 2131362466 in the static block, between fl_press_btn (2131362465) and
   * fl_zoomies_fragment (2131362467).
   */
  public static final int fl_tab;

  public static final int fl_zoomies_fragment = 2131362467;

  public static final int flag_image_view = 2131362468;

  /**
   * Set to 2131362469 in the static block, between flag_image_view (2131362468) and flip
   * (2131362470).
   */
  public static final int flash_sale_recyclerView;

  public static final int flip = 2131362470;

  /**
   * Set to 2131362471 in the static block. float_cart_view and float_reward_view take 2131362472
   * and 2131362473, and floating follows at 2131362475.
   */
  public static final int float_ask_shop_view;

  public static final int float_cart_view;

  public static final int float_reward_view;

  public static final int floating = 2131362475;

  public static final int footer_bar = 2131362476;

  public static final int footer_container = 2131362477;

  public static final int forever = 2131362478;

  public static final int fragment_container = 2131362479;

  public static final int fragment_container_view = 2131362480;

  public static final int fragment_container_view_tag = 2131362481;

  public static final int fragment_phone = 2131362482;

  public static final int fragment_register_email = 2131362483;

  public static final int fragment_view_pager = 2131362484;

  public static final int frame = 2131362485;

  public static final int free = 2131362487;

  public static final int freeCropImageView = 2131362488;

  public static final int frost = 2131362489;

  public static final int full_id = 2131362490;

  public static final int fullscreen = 2131362491;

  public static final int fullscreen_header = 2131362492;

  public static final int ghost_view = 2131362496;

  public static final int ghost_view_holder = 2131362497;

  public static final int glide_custom_view_target_tag = 2131362498;

  public static final int gone = 2131362499;

  public static final int goods_info = 2131362500;

  /**
   * Set to 2131362501 in the static block, between goods_info (2131362500) and googleMaterial2
   * (2131362502).
   */
  public static final int goods_recycler_view;

  public static final int googleMaterial2 = 2131362502;

  public static final int google_pay_button_content = 2131362504;

  public static final int google_pay_button_layout = 2131362505;

  public static final int google_pay_primary_button = 2131362506;

  public static final int google_wallet_classic = 2131362507;

  public static final int google_wallet_grayscale = 2131362508;

  public static final int google_wallet_monochrome = 2131362509;

  public static final int grayscale = 2131362512;

  public static final int grid_search_recycler_view = 2131362513;

  public static final int group_divider = 2131362514;

  /**
   * Set to 2131362522 in the static block, one below hardware (2131362523).
   */
  public static final int hang_activity_recycler_view;

  public static final int hardware = 2131362523;

  public static final int header = 2131362524;

  public static final int header_text = 2131362525;

  public static final int header_title = 2131362526;

  public static final int heading = 2131362527;

  public static final int helper = 2131362528;

  public static final int helperWithError = 2131362529;

  public static final int hide_in_inspector_tag = 2131362530;

  public static final int hollow_view = 2131362533;

  public static final int holo_dark = 2131362534;

  public static final int holo_light = 2131362535;

  public static final int home = 2131362536;

  public static final int homeAsUp = 2131362537;

  /**
   * Set to 2131362538 in the static block. The home_ names cover 2131362538 to 2131362557,
   * skipping only 2131362540 and 2131362541. Fourteen of them have no initializer, and four
   * (home_layout_horizontal_title, home_search_all_layout, home_title, home_title_container) do.
   */
  public static final int home_banner;

  public static final int home_emptyView;

  /**
   * Set to 2131362542 in the static block, three above home_emptyView (2131362539). This is where
   * the home_ run skips two values.
   */
  public static final int home_horizontal_recyclerView;

  public static final int home_hot_recyclerView;

  public static final int home_king_kong_item;

  public static final int home_layout_horizontal_title = 2131362545;

  /**
   * Set to 2131362546 in the static block, one above home_layout_horizontal_title (2131362545).
   * The _new field is a separate id, not derived from it.
   */
  public static final int home_layout_horizontal_title_new;

  public static final int home_limit_recyclerView;

  public static final int home_recent_image;

  public static final int home_search_all_layout = 2131362549;

  public static final int home_slide_item;

  public static final int home_store_banner;

  public static final int home_tab_indicator;

  public static final int home_theme_image;

  public static final int home_title = 2131362554;

  public static final int home_title_container = 2131362555;

  /**
   * Set to 2131362556 in the static block. It is not the same id as toolbar (2131364281) or
   * tool_bar (2131364277).
   */
  public static final int home_toolbar;

  public static final int home_viewPager;

  public static final int honorRequest = 2131362558;

  public static final int horizontal = 2131362559;

  public static final int horizontal_only = 2131362560;

  public static final int hour = 2131362563;

  public static final int hybrid = 2131362564;

  /**
   * Set to 2131362565 in the static block, one below ic_list_top_noload (2131362566), which is a
   * compile-time constant.
   */
  public static final int ic_list_top;

  public static final int ic_list_top_noload = 2131362566;

  public static final int icon = 2131362568;

  public static final int icon_group = 2131362569;

  public static final int icon_only = 2131362570;

  /**
   * Set to 2131362574 in the static block, between icon_only (2131362570) and id_tag_flowLayout
   * (2131362575).
   */
  public static final int id_home_theme_layout;

  public static final int id_tag_flowLayout = 2131362575;

  public static final int ifRoom = 2131362576;

  public static final int ignore = 2131362577;

  public static final int ignoreRequest = 2131362578;

  public static final int image = 2131362579;

  public static final int image1 = 2131362580;

  public static final int image1_more = 2131362581;

  public static final int image2 = 2131362582;

  public static final int image2_more = 2131362583;

  public static final int image3 = 2131362584;

  public static final int image3_more = 2131362585;

  public static final int image_close = 2131362586;

  public static final int image_only = 2131362587;

  public static final int image_recycler_view = 2131362588;

  public static final int image_small = 2131362589;

  public static final int imgRichpushBtnBack = 2131362590;

  public static final int imgView = 2131362591;

  public static final int img_bottom_close = 2131362592;

  public static final int img_top_close = 2131362593;

  public static final int immediateStop = 2131362594;

  public static final int included = 2131362595;

  public static final int indeterminate = 2131362596;

  public static final int info = 2131362597;

  public static final int inline = 2131362598;

  public static final int inspection_slot_table_set = 2131362599;

  public static final int invalid_recycler_view = 2131362600;

  public static final int invisible = 2131362601;

  public static final int invisible_frame = 2131362602;

  public static final int inward = 2131362604;

  public static final int ip_rl_box = 2131362605;

  public static final int is_pooling_container_tag = 2131362606;

  public static final int issuer_image = 2131362607;

  public static final int italic = 2131362608;

  public static final int item_goods_info = 2131362609;

  public static final int item_text = 2131362611;

  public static final int item_touch_helper_previous_elevation = 2131362612;

  public static final int iv = 2131362614;

  public static final int iv_actionBar_back = 2131362615;

  public static final int iv_activity = 2131362616;

  /**
   * Set to 2131362617 in the static block, between iv_activity (2131362616) and iv_activity_image
   * (2131362618).
   */
  public static final int iv_activity_bg;

  public static final int iv_activity_image = 2131362618;

  public static final int iv_add_cart;

  public static final int iv_add_good = 2131362621;

  public static final int iv_add_hand = 2131362622;

  public static final int iv_add_note = 2131362623;

  public static final int iv_address_error = 2131362629;

  public static final int iv_album = 2131362631;

  public static final int iv_app_icon = 2131362632;

  public static final int iv_arrow = 2131362633;

  public static final int iv_author = 2131362636;

  /**
   * Set to 2131362637 in the static block. From iv_author (2131362636) to iv_big_vip_return_credit
   * (2131362647) the values run unbroken. Declared constants and static-block fields alternate
   * through that stretch.
   */
  public static final int iv_author_avatar;

  public static final int iv_avatar;

  public static final int iv_back = 2131362639;

  public static final int iv_banner_image;

  public static final int iv_base_icon = 2131362641;

  public static final int iv_benefit;

  /**
   * Set to 2131362643 in the static block. It is a separate id from tv_bg (2131364370) and cl_bg
   * (2131362091).
   */
  public static final int iv_bg;

  public static final int iv_bg_left;

  public static final int iv_bg_right;

  public static final int iv_big_image;

  public static final int iv_big_vip_return_credit = 2131362647;

  public static final int iv_bind_email_close = 2131362648;

  public static final int iv_bind_phone_close = 2131362649;

  public static final int iv_bind_whats_app_close = 2131362650;

  /**
   * Set to 2131362651 in the static block; iv_brands_image12 is 2131362652 and iv_calendar is
   * 2131362653, all three assigned there.
   */
  public static final int iv_brands_image11;

  public static final int iv_brands_image12;

  public static final int iv_calendar;

  public static final int iv_camera = 2131362654;

  public static final int iv_cancel = 2131362655;

  public static final int iv_capture_button = 2131362656;

  public static final int iv_card_copy = 2131362657;

  public static final int iv_card_dislike = 2131362658;

  public static final int iv_card_icon = 2131362659;

  public static final int iv_card_like = 2131362660;

  public static final int iv_card_refresh = 2131362661;

  public static final int iv_cart = 2131362662;

  public static final int iv_cart_close = 2131362664;

  /**
   * Set to 2131362665 in the static block, after iv_cart_close (2131362664). The next entry,
   * iv_categories_up, is 2131362668.
   */
  public static final int iv_cart_image;

  public static final int iv_categories_up;

  public static final int iv_category_close = 2131362669;

  public static final int iv_category_image = 2131362670;

  public static final int iv_category_more = 2131362672;

  public static final int iv_change = 2131362673;

  public static final int iv_check_shipping = 2131362675;

  public static final int iv_claimed = 2131362676;

  public static final int iv_clear = 2131362677;

  public static final int iv_close = 2131362678;

  public static final int iv_close_feedback = 2131362679;

  public static final int iv_close_reply = 2131362680;

  /**
   * Set to 2131362681 in the static block. The four iv_comment_ fields take 2131362681 to
   * 2131362684, between iv_close_reply (2131362680) and iv_compare_copy (2131362685).
   */
  public static final int iv_comment_avatar;

  public static final int iv_comment_content_image;

  public static final int iv_comment_like;

  public static final int iv_comment_pick_image;

  public static final int iv_compare_copy = 2131362685;

  public static final int iv_compare_dislike = 2131362686;

  public static final int iv_compare_icon = 2131362688;

  public static final int iv_compare_left = 2131362689;

  public static final int iv_compare_like = 2131362690;

  public static final int iv_compare_more = 2131362691;

  public static final int iv_compare_refresh = 2131362692;

  public static final int iv_compare_right = 2131362693;

  public static final int iv_composing = 2131362694;

  /**
   * Set to 2131362696 in the static block, between iv_composing (2131362694) and iv_cookie
   * (2131362697).
   */
  public static final int iv_container;

  public static final int iv_cookie = 2131362697;

  public static final int iv_country_image = 2131362701;

  public static final int iv_country_select = 2131362702;

  public static final int iv_coupon = 2131362703;

  public static final int iv_coupon_bg = 2131362704;

  public static final int iv_coupon_close = 2131362705;

  public static final int iv_coupon_tip = 2131362708;

  public static final int iv_cover = 2131362709;

  public static final int iv_cover_2222 = 2131362710;

  public static final int iv_credit = 2131362711;

  public static final int iv_credit_detail = 2131362712;

  public static final int iv_crown = 2131362713;

  /**
   * Set to 2131362714 in the static block. iv_customer_2 is 2131362715, and iv_customer_icon, a
   * constant, is 2131362716.
   */
  public static final int iv_customer;

  public static final int iv_customer_2;

  public static final int iv_customer_icon = 2131362716;

  public static final int iv_delete = 2131362720;

  public static final int iv_detail_icon = 2131362722;

  public static final int iv_details_image = 2131362723;

  public static final int iv_details_image2 = 2131362724;

  public static final int iv_details_image3 = 2131362725;

  public static final int iv_edit = 2131362731;

  public static final int iv_empty = 2131362733;

  public static final int iv_empty_image = 2131362734;

  public static final int iv_enter = 2131362735;

  public static final int iv_error = 2131362737;

  public static final int iv_feedback = 2131362742;

  public static final int iv_file_type = 2131362743;

  public static final int iv_filter = 2131362744;

  public static final int iv_filter_image = 2131362745;

  /**
   * Set to 2131362747 in the static block; iv_flash_name is 2131362748, iv_flash_progress (a
   * constant) is 2131362749 and iv_flash_sale is 2131362750.
   */
  public static final int iv_flash_img;

  public static final int iv_flash_name;

  public static final int iv_flash_progress = 2131362749;

  public static final int iv_flash_sale;

  public static final int iv_folder_check = 2131362751;

  public static final int iv_forward = 2131362752;

  public static final int iv_free = 2131362753;

  public static final int iv_good1 = 2131362755;

  public static final int iv_good2 = 2131362756;

  /**
   * Set to 2131362757 in the static block. iv_goods, iv_goodsImage (2131362758), iv_goods_image
   * (2131362759) and iv_goods_img (2131362760) are four distinct ids despite the similar names.
   */
  public static final int iv_goods;

  public static final int iv_goodsImage = 2131362758;

  public static final int iv_goods_image;

  public static final int iv_goods_img = 2131362760;

  public static final int iv_goods_like = 2131362761;

  public static final int iv_grid_search = 2131362763;

  /**
   * Set to 2131362767 in the static block; iv_hide is 2131362768 and iv_hint_close is 2131362770,
   * skipping 2131362769.
   */
  public static final int iv_hang_activity;

  public static final int iv_hide;

  public static final int iv_hint_close;

  public static final int iv_home_close;

  public static final int iv_home_image;

  public static final int iv_home_photo = 2131362773;

  public static final int iv_home_sale_image;

  /**
   * Set to 2131362775 in the static block. The horizontal goods image and markerPrice fields take
   * 2131362776 and 2131362777, ahead of the constant iv_horizontal_icon at 2131362778.
   */
  public static final int iv_horizontal_bg;

  public static final int iv_horizontal_goods_image;

  public static final int iv_horizontal_goods_markerPrice;

  public static final int iv_horizontal_icon = 2131362778;

  public static final int iv_icon = 2131362780;

  public static final int iv_icon_play = 2131362783;

  public static final int iv_identify = 2131362784;

  /**
   * Set to 2131362785 in the static block; iv_image_bg is 2131362786 and iv_image_retry, a
   * constant, is 2131362787.
   */
  public static final int iv_image;

  public static final int iv_image_bg;

  public static final int iv_image_retry = 2131362787;

  public static final int iv_img = 2131362788;

  public static final int iv_input_mode = 2131362791;

  /**
   * Set to 2131362794 in the static block; iv_item_category_image, differing only in categories
   * versus category, is 2131362795.
   */
  public static final int iv_item_categories_image;

  public static final int iv_item_category_image;

  public static final int iv_item_check = 2131362796;

  public static final int iv_item_image = 2131362797;

  public static final int iv_item_service_image = 2131362798;

  public static final int iv_label = 2131362799;

  public static final int iv_left_delete = 2131362802;

  /**
   * Set to 2131362804 in the static block. iv_like (2131362805) and iv_limit_sale_bg (2131362807)
   * are also set there, around the constant iv_limit_icon at 2131362806.
   */
  public static final int iv_left_tag_img;

  public static final int iv_like;

  public static final int iv_limit_icon = 2131362806;

  public static final int iv_limit_sale_bg;

  public static final int iv_loading = 2131362808;

  public static final int iv_logo = 2131362815;

  public static final int iv_main_play = 2131362816;

  /**
   * Set to 2131362818 in the static block. It is a separate id from
   * iv_horizontal_goods_markerPrice (2131362777).
   */
  public static final int iv_markerPrice;

  public static final int iv_marketing_cookie = 2131362819;

  public static final int iv_menu_icon = 2131362821;

  public static final int iv_message = 2131362822;

  public static final int iv_message_back = 2131362823;

  public static final int iv_message_copy = 2131362824;

  public static final int iv_message_dislike = 2131362825;

  public static final int iv_message_image = 2131362826;

  public static final int iv_message_like = 2131362827;

  /**
   * Set to 2131362828 in the static block, between iv_message_like (2131362827) and
   * iv_message_refresh (2131362830).
   */
  public static final int iv_message_list_img;

  public static final int iv_message_refresh = 2131362830;

  public static final int iv_more = 2131362833;

  public static final int iv_more_option = 2131362834;

  public static final int iv_more_photo = 2131362835;

  public static final int iv_new_order_img = 2131362836;

  /**
   * Set to 2131362837 in the static block; iv_new_search is 2131362838. Neither equals iv_return
   * (2131362909) or iv_search (2131362927).
   */
  public static final int iv_new_return;

  public static final int iv_new_search;

  public static final int iv_notification_close = 2131362839;

  public static final int iv_notify_icon = 2131362840;

  public static final int iv_one = 2131362843;

  public static final int iv_other_level = 2131362846;

  public static final int iv_pay_ic = 2131362848;

  public static final int iv_photo = 2131362854;

  public static final int iv_photo_close = 2131362855;

  /**
   * Set to 2131362856 in the static block, one above iv_photo_close (2131362855).
   */
  public static final int iv_photo_search;

  public static final int iv_pk = 2131362862;

  public static final int iv_play = 2131362863;

  public static final int iv_point_select = 2131362864;

  /**
   * Set to 2131362867 in the static block. The iv_post_ fields from 2131362867 to 2131362872 all
   * come from there, except iv_post_image (2131362870), which is a constant.
   */
  public static final int iv_post_comment_image;

  public static final int iv_post_comment_image_delete;

  public static final int iv_post_fav;

  public static final int iv_post_image = 2131362870;

  public static final int iv_post_like_bottom;

  public static final int iv_post_reply;

  public static final int iv_preview = 2131362875;

  /**
   * Set to 2131362876 in the static block; iv_product is 2131362878, skipping 2131362877.
   */
  public static final int iv_price;

  public static final int iv_product;

  public static final int iv_product_cart = 2131362879;

  /**
   * Set to 2131362880 in the static block, one above the constant iv_product_cart (2131362879).
   */
  public static final int iv_product_cart2;

  public static final int iv_qrcode = 2131362885;

  public static final int iv_radio = 2131362886;

  public static final int iv_radio_coupon = 2131362887;

  public static final int iv_read = 2131362889;

  public static final int iv_reason_select = 2131362892;

  public static final int iv_recommend = 2131362893;

  public static final int iv_recommend_word = 2131362894;

  public static final int iv_red = 2131362895;

  /**
   * Set to 2131362903 in the static block. iv_remind_icon2 and iv_remind_icon3 follow at
   * 2131362904 and 2131362905, then iv_report at 2131362906.
   */
  public static final int iv_remind_icon;

  public static final int iv_remind_icon2;

  public static final int iv_remind_icon3;

  public static final int iv_report;

  public static final int iv_result = 2131362908;

  /**
   * Set to 2131362909 in the static block, one above the constant iv_result (2131362908).
   */
  public static final int iv_return;

  public static final int iv_reward_image = 2131362915;

  public static final int iv_right_delete = 2131362917;

  public static final int iv_right_tag_img;

  /**
   * Set to 2131362921 in the static block; iv_sale_image and iv_sale_result take 2131362922 and
   * 2131362923, and iv_satisfaction_bg follows at 2131362924.
   */
  public static final int iv_sale_categories;

  public static final int iv_sale_image;

  public static final int iv_sale_result;

  public static final int iv_satisfaction_bg = 2131362924;

  public static final int iv_scan = 2131362925;

  public static final int iv_scroll_bottom = 2131362926;

  public static final int iv_search = 2131362927;

  public static final int iv_second_back = 2131362931;

  public static final int iv_select = 2131362933;

  /**
   * Set to 2131362936 in the static block, one below the constant iv_select_method (2131362937).
   */
  public static final int iv_select_indicator;

  public static final int iv_select_method = 2131362937;

  public static final int iv_select_no = 2131362939;

  public static final int iv_select_type = 2131362941;

  public static final int iv_select_yes = 2131362942;

  public static final int iv_selected;

  public static final int iv_send = 2131362944;

  public static final int iv_service_icon = 2131362946;

  public static final int iv_service_image = 2131362947;

  /**
   * Set to 2131362948 in the static block. The four iv_seven_img fields take 2131362948 to
   * 2131362951 in name order.
   */
  public static final int iv_seven_img;

  public static final int iv_seven_img2;

  public static final int iv_seven_img3;

  public static final int iv_seven_img4;

  public static final int iv_sku_image = 2131362963;

  public static final int iv_sold_icon = 2131362965;

  public static final int iv_solve_status = 2131362966;

  /**
   * Set to 2131362967 in the static block. iv_sort_more and iv_sort_select are constants at
   * 2131362968 and 2131362969, and iv_store_bg follows at 2131362970.
   */
  public static final int iv_sort;

  public static final int iv_sort_more = 2131362968;

  public static final int iv_sort_select = 2131362969;

  public static final int iv_store_bg;

  public static final int iv_subscribe_icon;

  public static final int iv_switch = 2131362979;

  public static final int iv_tab_message = 2131362980;

  /**
   * Set to 2131362984 in the static block. It is distinct from iv_left_tag_img (2131362804) and
   * iv_right_tag_img (2131362919).
   */
  public static final int iv_tag_img;

  public static final int iv_text_retry = 2131362987;

  public static final int iv_third_pay = 2131362989;

  public static final int iv_three = 2131362990;

  public static final int iv_thumb = 2131362991;

  public static final int iv_timer_bg;

  public static final int iv_tips = 2131362993;

  public static final int iv_title_icon = 2131362997;

  /**
   * Set to 2131362998 in the static block. iv_title_return follows at 2131363000, skipping
   * 2131362999.
   */
  public static final int iv_title_image;

  public static final int iv_title_return;

  public static final int iv_toolbar_back = 2131363002;

  public static final int iv_top = 2131363003;

  /**
   * Set to 2131363004 in the static block, one above iv_top (2131363003). iv_top_bg takes
   * 2131363005.
   */
  public static final int iv_top_avatar;

  public static final int iv_top_bg;

  public static final int iv_tracking_icon = 2131363007;

  public static final int iv_trend_item = 2131363009;

  public static final int iv_two = 2131363010;

  public static final int iv_upload = 2131363014;

  public static final int iv_user_loading = 2131363017;

  public static final int iv_user_photo = 2131363018;

  public static final int iv_video_audio = 2131363020;

  public static final int iv_video_icon = 2131363021;

  public static final int iv_video_icon_more = 2131363022;

  public static final int iv_video_play = 2131363023;

  public static final int iv_video_thumb = 2131363024;

  public static final int iv_view_more = 2131363025;

  public static final int iv_vip_progress = 2131363027;

  public static final int iv_vip_return_credit = 2131363028;

  public static final int iv_warn = 2131363032;

  public static final int iv_whats_app_edit = 2131363033;

  /**
   * Set to 2131363036 in the static block; iv_white_return is 2131363037. These are separate from
   * iv_report (2131362906) and iv_return (2131362909).
   */
  public static final int iv_white_report;

  public static final int iv_white_return;

  public static final int jumpToEnd = 2131363042;

  public static final int jumpToStart = 2131363043;

  public static final int jump_ad = 2131363044;

  /**
   * Set to 2131363045 in the static block, one above jump_ad (2131363044).
   */
  public static final int king_kong_recycler_view;

  public static final int label = 2131363048;

  /**
   * Set to 2131363049 in the static block, between label (2131363048) and labeled (2131363050).
   */
  public static final int label_recycler_view;

  public static final int labeled = 2131363050;

  public static final int lan_sb_sidebar = 2131363052;

  public static final int large = 2131363053;

  public static final int layout = 2131363055;

  public static final int layout_actionBar = 2131363056;

  public static final int layout_bottom = 2131363057;

  public static final int layout_comment_editor = 2131363060;

  public static final int layout_comment_toolbar = 2131363061;

  public static final int layout_emoji_bar = 2131363064;

  /**
   * Set to 2131363066 in the static block; its counterpart layout_right is 2131363077.
   */
  public static final int layout_left;

  public static final int layout_post_comment_bar;

  public static final int layout_post_comment_image;

  public static final int layout_post_detail_tab_container = 2131363071;

  public static final int layout_post_text_content = 2131363072;

  public static final int layout_report_reason = 2131363076;

  public static final int layout_right;

  /**
   * Set to 2131363081 in the static block; layout_subtitle_right is 2131363082 and layout_top
   * follows at 2131363084.
   */
  public static final int layout_subtitle_left;

  public static final int layout_subtitle_right;

  public static final int layout_top = 2131363084;

  public static final int left = 2131363087;

  public static final int leftToRight = 2131363088;

  public static final int left_to_right = 2131363089;

  public static final int light = 2131363091;

  public static final int line = 2131363094;

  public static final int line1 = 2131363095;

  public static final int line3 = 2131363096;

  public static final int linear = 2131363097;

  public static final int listMode = 2131363098;

  public static final int listView = 2131363099;

  public static final int list_item = 2131363100;

  public static final int ll_action = 2131363103;

  public static final int ll_add_cart = 2131363105;

  public static final int ll_address = 2131363108;

  public static final int ll_all_container = 2131363111;

  /**
   * Set to 2131363112 in the static block, between ll_all_container (2131363111) and ll_ask
   * (2131363113).
   */
  public static final int ll_amount;

  public static final int ll_ask = 2131363113;

  public static final int ll_base_config = 2131363116;

  public static final int ll_benefit;

  public static final int ll_big_image_time = 2131363118;

  public static final int ll_big_vip = 2131363119;

  public static final int ll_big_vip_return_credit = 2131363120;

  public static final int ll_billing = 2131363121;

  public static final int ll_billing_content = 2131363122;

  public static final int ll_bottom = 2131363123;

  public static final int ll_button = 2131363124;

  public static final int ll_buy_now = 2131363129;

  public static final int ll_card = 2131363130;

  public static final int ll_card_opt = 2131363133;

  public static final int ll_cart;

  public static final int ll_category_oneContainer;

  public static final int ll_color_size = 2131363140;

  public static final int ll_comment = 2131363141;

  public static final int ll_compare_opt = 2131363143;

  public static final int ll_confirm = 2131363144;

  public static final int ll_container = 2131363145;

  public static final int ll_content = 2131363146;

  public static final int ll_copy = 2131363148;

  public static final int ll_country = 2131363150;

  public static final int ll_country_container = 2131363151;

  public static final int ll_coupon = 2131363152;

  public static final int ll_coupon_bg = 2131363153;

  public static final int ll_cover;

  public static final int ll_credit_detail = 2131363161;

  public static final int ll_credit_layout = 2131363162;

  public static final int ll_cvv = 2131363165;

  public static final int ll_desc = 2131363168;

  public static final int ll_describe = 2131363169;

  public static final int ll_details_container = 2131363171;

  public static final int ll_dir = 2131363172;

  public static final int ll_empty_activity = 2131363175;

  public static final int ll_empty_layout = 2131363176;

  public static final int ll_evaluation_level = 2131363177;

  public static final int ll_filter = 2131363180;

  public static final int ll_filter_container = 2131363181;

  public static final int ll_find_similar = 2131363182;

  /**
   * Set to 2131363183 in the static block, between ll_find_similar (2131363182) and ll_first_tag
   * (2131363184).
   */
  public static final int ll_first;

  public static final int ll_first_tag = 2131363184;

  public static final int ll_five_tag = 2131363185;

  public static final int ll_flash_goodsRecycler;

  public static final int ll_fourth_tag = 2131363189;

  public static final int ll_from_container = 2131363192;

  public static final int ll_function_soldContainer = 2131363194;

  public static final int ll_goods = 2131363195;

  public static final int ll_goods_bg;

  public static final int ll_hang;

  public static final int ll_image = 2131363199;

  public static final int ll_image_more = 2131363201;

  public static final int ll_image_show = 2131363202;

  public static final int ll_input = 2131363203;

  public static final int ll_king_kong;

  public static final int ll_layout = 2131363211;

  public static final int ll_left = 2131363212;

  public static final int ll_left_container1 = 2131363213;

  public static final int ll_level_1 = 2131363214;

  public static final int ll_level_2 = 2131363215;

  public static final int ll_level_3 = 2131363216;

  public static final int ll_level_4 = 2131363217;

  public static final int ll_level_5 = 2131363218;

  public static final int ll_like = 2131363219;

  public static final int ll_loading = 2131363221;

  public static final int ll_locationLayout = 2131363222;

  public static final int ll_marketing_cookie = 2131363225;

  public static final int ll_message_buttonContainer = 2131363227;

  public static final int ll_message_opt = 2131363228;

  public static final int ll_more_action = 2131363230;

  public static final int ll_more_hot;

  public static final int ll_not_point_use = 2131363235;

  public static final int ll_not_use = 2131363236;

  public static final int ll_notification = 2131363237;

  public static final int ll_pay = 2131363242;

  public static final int ll_pay_channel = 2131363243;

  public static final int ll_payment_images = 2131363246;

  public static final int ll_phone = 2131363249;

  public static final int ll_pre_select = 2131363254;

  public static final int ll_preference_cookie = 2131363255;

  public static final int ll_preview = 2131363256;

  public static final int ll_price_range = 2131363258;

  public static final int ll_property_container = 2131363260;

  public static final int ll_receive_no = 2131363262;

  public static final int ll_receive_success = 2131363263;

  public static final int ll_receive_yes = 2131363264;

  public static final int ll_return_to_wallet = 2131363271;

  public static final int ll_review_container = 2131363272;

  public static final int ll_right = 2131363273;

  public static final int ll_right_container = 2131363274;

  public static final int ll_root_view = 2131363275;

  public static final int ll_rootview = 2131363276;

  public static final int ll_route = 2131363277;

  public static final int ll_sale_price_list = 2131363280;

  public static final int ll_score = 2131363281;

  public static final int ll_seckill_time;

  /**
   * Set to 2131363285 in the static block, between ll_seckill_time (2131363284) and ll_second_back
   * (2131363286).
   */
  public static final int ll_second;

  public static final int ll_second_back = 2131363286;

  public static final int ll_second_tag = 2131363287;

  public static final int ll_see_more;

  public static final int ll_service_info = 2131363291;

  public static final int ll_seven_tag = 2131363292;

  public static final int ll_ship_fee_layout = 2131363294;

  public static final int ll_ship_speed = 2131363295;

  public static final int ll_shipping = 2131363296;

  public static final int ll_sign_in = 2131363301;

  public static final int ll_single_button = 2131363303;

  public static final int ll_six_tag = 2131363304;

  public static final int ll_size_ruler = 2131363305;

  public static final int ll_size_ruler_type = 2131363306;

  public static final int ll_sku = 2131363307;

  public static final int ll_sku_container = 2131363308;

  public static final int ll_sort = 2131363309;

  public static final int ll_store_imageContainer;

  public static final int ll_subscribe;

  public static final int ll_tag = 2131363320;

  public static final int ll_tagContainer = 2131363321;

  public static final int ll_third_tag = 2131363326;

  /**
   * Set to 2131363327 in the static block. ll_timeContainer, ll_timer, ll_timer_left and
   * ll_timer_right take 2131363328 to 2131363331, and the constant ll_title is 2131363332.
   */
  public static final int ll_time;

  public static final int ll_timeContainer;

  public static final int ll_timer;

  public static final int ll_timer_left;

  public static final int ll_timer_right;

  public static final int ll_title = 2131363332;

  public static final int ll_title_container;

  public static final int ll_tofu;

  public static final int ll_token_info = 2131363336;

  public static final int ll_top_subtitle = 2131363338;

  public static final int ll_touch_view_hover;

  public static final int ll_trend = 2131363344;

  public static final int ll_two_button = 2131363345;

  public static final int ll_update = 2131363346;

  public static final int ll_value_money = 2131363348;

  public static final int ll_venue = 2131363349;

  public static final int ll_view_bg = 2131363350;

  public static final int ll_vip_return_credit = 2131363352;

  public static final int ll_warn = 2131363353;

  public static final int ll_whats_app_phone = 2131363355;

  public static final int load_more_load_end_view = 2131363358;

  public static final int load_more_load_fail_view = 2131363359;

  public static final int load_more_loading_view = 2131363360;

  public static final int loading = 2131363361;

  public static final int loadingView = 2131363363;

  public static final int loading_bar = 2131363364;

  public static final int loading_progress = 2131363365;

  public static final int loading_progressbar = 2131363366;

  /**
   * Set to 2131363367 in the static block, between loading_progressbar (2131363366) and
   * loading_text (2131363368).
   */
  public static final int loading_recyclerView;

  public static final int loading_text = 2131363368;

  public static final int loading_view = 2131363369;

  public static final int locale = 2131363370;

  public static final int lock_icon = 2131363371;

  public static final int lock_screen = 2131363372;

  public static final int logo = 2131363373;

  public static final int logo_only = 2131363374;

  public static final int lottie_layer_name = 2131363376;

  public static final int lottie_vip_level = 2131363377;

  public static final int ltr = 2131363378;

  public static final int lv_search_list = 2131363379;

  public static final int m3_side_sheet = 2131363380;

  /**
   * Set to 2131363381 in the static block, between m3_side_sheet (2131363380) and main_tos_and_pp
   * (2131363382).
   */
  public static final int main_line;

  public static final int main_tos_and_pp = 2131363382;

  public static final int mandate_acceptance_text_view = 2131363383;

  public static final int margeview = 2131363384;

  public static final int margin = 2131363385;

  public static final int margin_bottom = 2131363386;

  /**
   * Set to 2131363387 in the static block. mark_space and mark_text take 2131363388 and
   * 2131363389, and these sort before markwon_ because the underscore is lower than w.
   */
  public static final int mark_circle;

  public static final int mark_space;

  public static final int mark_text;

  public static final int markwon_drawables_scheduler = 2131363390;

  public static final int markwon_drawables_scheduler_last_text_hashcode = 2131363391;

  public static final int markwon_tables_scheduler = 2131363392;

  public static final int marquee = 2131363393;

  public static final int mask = 2131363394;

  public static final int masked = 2131363395;

  public static final int masked_card_item = 2131363396;

  public static final int masker = 2131363397;

  public static final int match_constraint = 2131363398;

  public static final int match_parent = 2131363399;

  public static final int match_view = 2131363400;

  public static final int material = 2131363401;

  public static final int material_clock_display = 2131363402;

  public static final int material_clock_display_and_toggle = 2131363403;

  public static final int material_clock_face = 2131363404;

  public static final int material_clock_hand = 2131363405;

  public static final int material_clock_level = 2131363406;

  public static final int material_clock_period_am_button = 2131363407;

  public static final int material_clock_period_pm_button = 2131363408;

  public static final int material_clock_period_toggle = 2131363409;

  public static final int material_hour_text_input = 2131363410;

  public static final int material_hour_tv = 2131363411;

  public static final int material_label = 2131363412;

  public static final int material_minute_text_input = 2131363413;

  public static final int material_minute_tv = 2131363414;

  public static final int material_textinput_timepicker = 2131363416;

  public static final int material_timepicker_cancel_button = 2131363417;

  public static final int material_timepicker_container = 2131363418;

  public static final int material_timepicker_mode_button = 2131363419;

  public static final int material_timepicker_ok_button = 2131363420;

  public static final int material_timepicker_view = 2131363421;

  public static final int material_value_index = 2131363422;

  public static final int matrix = 2131363423;

  public static final int media_actions = 2131363425;

  public static final int media_controller_compat_view_tag = 2131363426;

  public static final int menu_recycler_view = 2131363427;

  public static final int message = 2131363428;

  public static final int message_allButton = 2131363429;

  public static final int message_allButton2 = 2131363430;

  public static final int message_allButton3 = 2131363431;

  /**
   * Set to 2131363432 in the static block, between message_allButton3 (2131363431) and
   * messenger_send_button (2131363433).
   */
  public static final int message_recyclerView;

  public static final int messenger_send_button = 2131363433;

  public static final int method_recycler_view = 2131363434;

  public static final int microsoft_signin_button = 2131363435;

  public static final int middle = 2131363436;

  public static final int min = 2131363437;

  public static final int mini = 2131363438;

  public static final int minute = 2131363439;

  public static final int miter = 2131363440;

  public static final int monochrome = 2131363441;

  public static final int monospace = 2131363442;

  public static final int month = 2131363443;

  public static final int month_grid = 2131363444;

  public static final int month_navigation_bar = 2131363445;

  public static final int month_navigation_fragment_toggle = 2131363446;

  public static final int month_navigation_next = 2131363447;

  public static final int month_navigation_previous = 2131363448;

  public static final int month_title = 2131363449;

  public static final int motion_base = 2131363452;

  public static final int mtrl_anchor_parent = 2131363454;

  public static final int mtrl_calendar_day_selector_frame = 2131363455;

  public static final int mtrl_calendar_days_of_week = 2131363456;

  public static final int mtrl_calendar_frame = 2131363457;

  public static final int mtrl_calendar_main_pane = 2131363458;

  public static final int mtrl_calendar_months = 2131363459;

  public static final int mtrl_calendar_selection_frame = 2131363460;

  public static final int mtrl_calendar_text_input_frame = 2131363461;

  public static final int mtrl_calendar_year_selector_frame = 2131363462;

  public static final int mtrl_card_checked_layer_id = 2131363463;

  public static final int mtrl_child_content_container = 2131363464;

  public static final int mtrl_internal_children_alpha_tag = 2131363465;

  public static final int mtrl_motion_snapshot_view = 2131363466;

  public static final int mtrl_picker_fullscreen = 2131363467;

  public static final int mtrl_picker_header = 2131363468;

  public static final int mtrl_picker_header_selection_text = 2131363469;

  public static final int mtrl_picker_header_title_and_selection = 2131363470;

  public static final int mtrl_picker_header_toggle = 2131363471;

  public static final int mtrl_picker_text_input_date = 2131363472;

  public static final int mtrl_picker_text_input_range_end = 2131363473;

  public static final int mtrl_picker_text_input_range_start = 2131363474;

  public static final int mtrl_picker_title_text = 2131363475;

  public static final int mtrl_view_tag_bottom_padding = 2131363476;

  public static final int multi = 2131363477;

  public static final int multiply = 2131363478;

  public static final int name = 2131363484;

  public static final int name_edit_text = 2131363485;

  public static final int name_layout = 2131363486;

  public static final int name_text_input_layout = 2131363487;

  public static final int nav_controller_view_tag = 2131363488;

  public static final int navigation_bar_item_active_indicator_view = 2131363489;

  public static final int navigation_bar_item_icon_container = 2131363490;

  public static final int navigation_bar_item_icon_view = 2131363491;

  public static final int navigation_bar_item_labels_group = 2131363492;

  public static final int navigation_bar_item_large_label_view = 2131363493;

  public static final int navigation_bar_item_small_label_view = 2131363494;

  public static final int navigation_header_container = 2131363495;

  public static final int never = 2131363496;

  public static final int neverCompleteToEnd = 2131363497;

  public static final int neverCompleteToStart = 2131363498;

  public static final int never_display = 2131363499;

  public static final int new_category_recyclerView = 2131363500;

  /**
   * Set to 2131363501 in the static block; new_smart_layout is 2131363502. Neither matches
   * emptyView (2131362288) or smart_layout (2131364124).
   */
  public static final int new_emptyView;

  public static final int new_smart_layout;

  public static final int noState = 2131363504;

  public static final int no_button = 2131363505;

  public static final int none = 2131363506;

  public static final int normal = 2131363507;

  public static final int north = 2131363508;

  public static final int not_show = 2131363509;

  public static final int notification_background = 2131363510;

  public static final int notification_main_column = 2131363511;

  public static final int notification_main_column_container = 2131363512;

  public static final int off = 2131363513;

  public static final int on = 2131363518;

  public static final int open_graph = 2131363521;

  public static final int option_recycler_view = 2131363523;

  public static final int options1 = 2131363524;

  public static final int options2 = 2131363525;

  public static final int options3 = 2131363526;

  public static final int optionspicker = 2131363527;

  public static final int order_viewPager = 2131363531;

  public static final int outline = 2131363532;

  public static final int outmost_container = 2131363533;

  public static final int outward = 2131363534;

  public static final int oval = 2131363535;

  public static final int overshoot = 2131363536;

  public static final int p_spinner = 2131363537;

  public static final int packed = 2131363539;

  public static final int pacypay_btn = 2131363540;

  public static final int pacypay_googlepay_btn = 2131363541;

  public static final int pacypay_loading = 2131363542;

  public static final int page = 2131363543;

  public static final int parallax = 2131363544;

  public static final int parent = 2131363545;

  public static final int parentPanel = 2131363546;

  public static final int parentRelative = 2131363547;

  public static final int parent_matrix = 2131363548;

  public static final int password = 2131363549;

  public static final int password_layout = 2131363550;

  public static final int password_toggle = 2131363551;

  public static final int path = 2131363552;

  public static final int pathRelative = 2131363553;

  public static final int pay_button_logo = 2131363557;

  public static final int pay_button_view = 2131363558;

  public static final int pay_pal_radio = 2131363559;

  public static final int payment_options_primary_button_fragment_container_view = 2131363560;

  public static final int payment_sheet_primary_button_fragment_container_view = 2131363561;

  public static final int payment_system_image = 2131363563;

  public static final int pb_deliveryProgress = 2131363568;

  public static final int pb_download_progressBar = 2131363569;

  public static final int pb_web_base = 2131363570;

  public static final int pd_describedProgress = 2131363571;

  public static final int pd_detailProgress = 2131363572;

  public static final int pd_niceProgress = 2131363573;

  public static final int pdf_view = 2131363574;

  public static final int percent = 2131363576;

  public static final int performance = 2131363577;

  public static final int phone_button = 2131363578;

  public static final int phone_layout = 2131363579;

  public static final int phone_number = 2131363580;

  public static final int photo_layout = 2131363582;

  public static final int photo_view = 2131363583;

  public static final int picture_indicator = 2131363584;

  public static final int pin = 2131363585;

  public static final int places_autocomplete_back_button = 2131363586;

  public static final int places_autocomplete_clear_button = 2131363587;

  public static final int places_autocomplete_content = 2131363588;

  public static final int places_autocomplete_error_message = 2131363589;

  public static final int places_autocomplete_list = 2131363590;

  public static final int places_autocomplete_powered_by_google = 2131363591;

  public static final int places_autocomplete_powered_by_google_separator = 2131363592;

  public static final int places_autocomplete_prediction_primary_text = 2131363593;

  public static final int places_autocomplete_prediction_secondary_text = 2131363594;

  public static final int places_autocomplete_progress = 2131363595;

  public static final int places_autocomplete_sad_cloud = 2131363596;

  public static final int places_autocomplete_search_bar = 2131363597;

  public static final int places_autocomplete_search_bar_container = 2131363598;

  public static final int places_autocomplete_search_bar_separator = 2131363599;

  public static final int places_autocomplete_search_button = 2131363600;

  public static final int places_autocomplete_search_input = 2131363601;

  public static final int places_autocomplete_try_again = 2131363602;

  public static final int places_autocomplete_try_again_progress = 2131363603;

  public static final int plain_text = 2131363604;

  public static final int pooling_container_listener_holder_tag = 2131363606;

  public static final int popLayoutId = 2131363607;

  public static final int position = 2131363608;

  public static final int postLayout = 2131363609;

  public static final int postal_code = 2131363610;

  public static final int postal_code_container = 2131363611;

  public static final int postal_code_edit_text = 2131363612;

  public static final int postal_code_layout = 2131363613;

  public static final int postal_code_text_input_layout = 2131363614;

  public static final int pressed = 2131363615;

  public static final int preview_layout = 2131363616;

  public static final int preview_view = 2131363617;

  public static final int price = 2131363618;

  public static final int price_recycler_view = 2131363619;

  public static final int primary_button = 2131363620;

  public static final int product_container = 2131363622;

  public static final int product_measure = 2131363624;

  public static final int product_recycler_view = 2131363625;

  public static final int product_view_pager = 2131363626;

  public static final int production = 2131363627;

  public static final int progress = 2131363628;

  public static final int progress_bar = 2131363629;

  public static final int progress_circular = 2131363630;

  public static final int progress_horizontal = 2131363631;

  public static final int pushPrograssBar = 2131363632;

  public static final int query = 2131363633;

  public static final int radial = 2131363634;

  public static final int radio = 2131363635;

  public static final int radio_cookie = 2131363636;

  public static final int radio_marketing_cookie = 2131363637;

  public static final int range_seek_bar = 2131363638;

  public static final int ratio_16_9 = 2131363641;

  public static final int ratio_3_4 = 2131363642;

  public static final int ratio_4_3 = 2131363643;

  public static final int ratio_9_16 = 2131363644;

  public static final int reason_recyclerView = 2131363650;

  /**
   * Set to 2131363652 in the static block; recommend_view_recyclerView, also set there, is
   * 2131363654.
   */
  public static final int recently_view_recyclerView;

  public static final int recommend_address_radio = 2131363653;

  public static final int recommend_view_recyclerView;

  public static final int rectangle = 2131363655;

  public static final int rectangles = 2131363656;

  public static final int recycler = 2131363657;

  /**
   * Set to 2131363658 in the static block. recycler (2131363657) through recycler_view_noload
   * (2131363664) is an unbroken run in which recyclerView and recycler_view are different ids.
   */
  public static final int recyclerView;

  public static final int recycler_empty = 2131363659;

  public static final int recycler_list = 2131363660;

  /**
   * Set to 2131363661 in the static block, three above recyclerView (2131363658), so the two
   * spellings never match each other.
   */
  public static final int recycler_view;

  public static final int recycler_view_goods = 2131363662;

  /**
   * Set to 2131363663 in the static block, between the constants recycler_view_goods (2131363662)
   * and recycler_view_noload (2131363664).
   */
  public static final int recycler_view_module;

  public static final int recycler_view_noload = 2131363664;

  public static final int refresh_recyclerView = 2131363666;

  public static final int refresh_recycler_view = 2131363667;

  public static final int reply_content_view = 2131363670;

  public static final int reply_view = 2131363671;

  public static final int report_drawn = 2131363672;

  public static final int resend_barrier = 2131363673;

  public static final int resend_code = 2131363674;

  public static final int restart = 2131363676;

  public static final int reverse = 2131363678;

  public static final int reverseSawtooth = 2131363679;

  public static final int review_desc = 2131363680;

  public static final int reward_recycler_view = 2131363682;

  public static final int right = 2131363684;

  public static final int rightToLeft = 2131363685;

  public static final int right_icon = 2131363686;

  public static final int right_side = 2131363687;

  public static final int right_to_left = 2131363688;

  public static final int rlRichpushTitleBar = 2131363689;

  public static final int rl_address_container = 2131363696;

  public static final int rl_address_containerInfo = 2131363697;

  public static final int rl_address_invalid = 2131363698;

  public static final int rl_address_recommend = 2131363699;

  public static final int rl_author_info = 2131363703;

  public static final int rl_avatar_info = 2131363704;

  public static final int rl_big_image = 2131363705;

  public static final int rl_bottom = 2131363706;

  public static final int rl_bottom_extra_view = 2131363709;

  public static final int rl_bottom_input = 2131363710;

  public static final int rl_button = 2131363711;

  /**
   * Set to 2131363712 in the static block, one below rl_camera (2131363713).
   */
  public static final int rl_calendar;

  public static final int rl_camera = 2131363713;

  public static final int rl_card = 2131363714;

  public static final int rl_cart_goodsContainer;

  public static final int rl_categories_recyclerView;

  public static final int rl_categoryContainer = 2131363724;

  public static final int rl_category_recyclerView = 2131363726;

  public static final int rl_channelContainer = 2131363728;

  public static final int rl_click_layout = 2131363731;

  public static final int rl_common_activity;

  public static final int rl_compare = 2131363735;

  public static final int rl_container = 2131363738;

  public static final int rl_coupon;

  public static final int rl_coupon_bg = 2131363743;

  public static final int rl_coupon_code_recyclerView = 2131363744;

  public static final int rl_coupon_recyclerView = 2131363745;

  public static final int rl_credit = 2131363747;

  public static final int rl_credits = 2131363748;

  public static final int rl_cursor = 2131363750;

  public static final int rl_daily_new = 2131363752;

  public static final int rl_empty_recyclerView = 2131363759;

  public static final int rl_feedback_view = 2131363762;

  public static final int rl_filters_sortContainer = 2131363764;

  public static final int rl_find_same_product = 2131363765;

  /**
   * Set to 2131363766 in the static block. rl_first_right and rl_flash_container take 2131363767
   * and 2131363768 ahead of the constant rl_free_shipping (2131363769).
   */
  public static final int rl_first_left;

  public static final int rl_first_right;

  public static final int rl_flash_container;

  public static final int rl_free_shipping = 2131363769;

  public static final int rl_goods;

  /**
   * Set to 2131363772 in the static block; rl_goods is 2131363770, so the two names differ by two.
   */
  public static final int rl_goodsList;

  public static final int rl_goods_img = 2131363773;

  /**
   * Set to 2131363775 in the static block. The four rl_goods_info_ fields take 2131363775 to
   * 2131363778, between rl_goods_img (2131363773) and rl_goods_itemContainer (2131363779).
   */
  public static final int rl_goods_info_left_left;

  public static final int rl_goods_info_left_right;

  public static final int rl_goods_info_right_left;

  public static final int rl_goods_info_right_right;

  public static final int rl_goods_itemContainer = 2131363779;

  public static final int rl_grid_search_view = 2131363780;

  public static final int rl_hint_container;

  public static final int rl_hint_settingContainer;

  public static final int rl_home_content = 2131363784;

  public static final int rl_home_goodsContainer;

  public static final int rl_home_goods_card;

  public static final int rl_home_photo = 2131363787;

  public static final int rl_home_satisfaction_card = 2131363788;

  public static final int rl_horizontal_bg = 2131363789;

  public static final int rl_horizontal_goods_bg;

  public static final int rl_indicator;

  public static final int rl_info = 2131363792;

  public static final int rl_input = 2131363793;

  public static final int rl_invalid_address = 2131363795;

  public static final int rl_item_container = 2131363796;

  public static final int rl_item_goods_Container = 2131363797;

  public static final int rl_limit_sale;

  public static final int rl_loadingContainer = 2131363804;

  public static final int rl_long_click_view = 2131363808;

  public static final int rl_main_bottom = 2131363809;

  public static final int rl_main_list = 2131363810;

  public static final int rl_mark;

  public static final int rl_material_recyclerView = 2131363812;

  public static final int rl_message = 2131363817;

  public static final int rl_money_container = 2131363822;

  public static final int rl_new_cartContainer;

  public static final int rl_new_img;

  public static final int rl_new_search;

  public static final int rl_one = 2131363829;

  public static final int rl_one_container;

  public static final int rl_one_goods_container = 2131363831;

  public static final int rl_out = 2131363834;

  public static final int rl_photo = 2131363843;

  public static final int rl_pop_bg = 2131363849;

  public static final int rl_post_detail = 2131363850;

  public static final int rl_post_info = 2131363851;

  public static final int rl_pre_sale_tag = 2131363854;

  public static final int rl_price = 2131363855;

  public static final int rl_price_container = 2131363856;

  public static final int rl_product = 2131363859;

  public static final int rl_progress = 2131363878;

  public static final int rl_progress_value = 2131363879;

  public static final int rl_recommend_address = 2131363884;

  public static final int rl_recyclerView;

  /**
   * Set to 2131363891 in the static block; the 2 and 3 variants follow at 2131363892 and
   * 2131363893, then rl_reply at 2131363894.
   */
  public static final int rl_remindContainer;

  public static final int rl_remindContainer2;

  public static final int rl_remindContainer3;

  public static final int rl_reply = 2131363894;

  public static final int rl_root;

  public static final int rl_root_view = 2131363900;

  public static final int rl_sale_recyclerView;

  public static final int rl_scroll_bottom = 2131363902;

  public static final int rl_search;

  public static final int rl_search_tips = 2131363907;

  /**
   * Set to 2131363908 in the static block; rl_second_right is 2131363909.
   */
  public static final int rl_second_left;

  public static final int rl_second_right;

  public static final int rl_select_number = 2131363911;

  public static final int rl_seven_container;

  public static final int rl_shipping_container = 2131363917;

  public static final int rl_similar_goods = 2131363922;

  public static final int rl_sortContainer = 2131363925;

  public static final int rl_sort_container = 2131363926;

  public static final int rl_sort_filterView = 2131363927;

  public static final int rl_sort_info = 2131363928;

  public static final int rl_sort_recyclerView = 2131363929;

  public static final int rl_special_recyclerView;

  public static final int rl_submit_container = 2131363935;

  public static final int rl_tab;

  public static final int rl_theme_recyclerView;

  public static final int rl_three = 2131363944;

  public static final int rl_title = 2131363945;

  /**
   * Set to 2131363946 in the static block, one above rl_title (2131363945).
   * rl_title_white_container is 2131363948.
   */
  public static final int rl_title_container;

  public static final int rl_title_white_container;

  public static final int rl_toolbar_container = 2131363949;

  public static final int rl_top = 2131363950;

  public static final int rl_top_post_info = 2131363951;

  public static final int rl_top_type = 2131363952;

  public static final int rl_topic = 2131363953;

  public static final int rl_totalContainer = 2131363954;

  public static final int rl_trend_combos;

  public static final int rl_trend_post;

  public static final int rl_two = 2131363962;

  public static final int rl_unsupport_method = 2131363963;

  public static final int rl_user_loading = 2131363966;

  public static final int rl_pelsavia_quality = 2131363968;

  public static final int rl_whole_sale_price = 2131363971;

  public static final int rl_your_enter = 2131363973;

  public static final int room_recycler_view = 2131363974;

  public static final int root = 2131363975;

  /**
   * Set to 2131363977 in the static block, two above root (2131363975). It is distinct from
   * rl_root_view (2131363900) and ll_root_view (2131363275).
   */
  public static final int root_view;

  public static final int round = 2131363978;

  public static final int rounded = 2131363979;

  public static final int row_index_key = 2131363980;

  public static final int rt_add_cart = 2131363981;

  public static final int rt_agree = 2131363982;

  public static final int rt_bind_submit = 2131363983;

  public static final int rt_bind_whats_app_submit = 2131363984;

  public static final int rt_cancel = 2131363985;

  public static final int rt_confirm = 2131363986;

  public static final int rt_ok = 2131363988;

  public static final int rt_submit = 2131363992;

  public static final int rtl = 2131363993;

  public static final int rv_category_recyclerView = 2131363994;

  public static final int rv_coupon = 2131363995;

  public static final int rv_home_brands;

  public static final int rv_list = 2131363997;

  public static final int rv_reply;

  public static final int rv_service = 2131364004;

  public static final int rv_topbar = 2131364005;

  public static final int sale_progress = 2131364006;

  public static final int sandbox = 2131364007;

  public static final int sans = 2131364008;

  public static final int satellite = 2131364009;

  /**
   * Set to 2131364010 in the static block, between satellite (2131364009) and
   * save_non_transition_alpha (2131364011).
   */
  public static final int satisfaction_rating_bar;

  public static final int save_non_transition_alpha = 2131364011;

  public static final int save_overlay_view = 2131364012;

  public static final int sawtooth = 2131364013;

  public static final int sb_sidebar = 2131364014;

  public static final int scale = 2131364015;

  public static final int screen = 2131364016;

  public static final int scroll = 2131364017;

  public static final int scrollIndicatorDown = 2131364018;

  public static final int scrollIndicatorUp = 2131364019;

  public static final int scrollView = 2131364020;

  /**
   * Set to 2131364021 in the static block. scroll_view is 2131364022 and differs from the constant
   * scrollView at 2131364020.
   */
  public static final int scroll_layout;

  public static final int scroll_view;

  public static final int scrollable = 2131364023;

  /**
   * Set to 2131364024 in the static block. It is a separate id from category_scroller_layout
   * (2131362049).
   */
  public static final int scroller_layout;

  public static final int se_code = 2131364026;

  public static final int search_badge = 2131364027;

  public static final int search_bar = 2131364028;

  public static final int search_bar_text_view = 2131364029;

  public static final int search_button = 2131364030;

  public static final int search_close_btn = 2131364031;

  public static final int search_edit_frame = 2131364033;

  public static final int search_go_btn = 2131364035;

  public static final int search_mag_icon = 2131364036;

  public static final int search_plate = 2131364037;

  public static final int search_src_text = 2131364039;

  public static final int search_view_background = 2131364041;

  public static final int search_view_clear_button = 2131364042;

  public static final int search_view_content_container = 2131364043;

  public static final int search_view_divider = 2131364044;

  public static final int search_view_dummy_toolbar = 2131364045;

  public static final int search_view_edit_text = 2131364046;

  public static final int search_view_header_container = 2131364047;

  public static final int search_view_root = 2131364048;

  public static final int search_view_scrim = 2131364049;

  public static final int search_view_search_prefix = 2131364050;

  public static final int search_view_status_bar_spacer = 2131364051;

  public static final int search_view_toolbar = 2131364052;

  public static final int search_view_toolbar_container = 2131364053;

  public static final int search_voice_btn = 2131364054;

  public static final int second = 2131364055;

  public static final int second_row_layout = 2131364056;

  public static final int select_dialog_listview = 2131364059;

  public static final int select_group = 2131364060;

  public static final int select_shipping_method_widget = 2131364061;

  public static final int selected = 2131364062;

  public static final int selected_icon = 2131364063;

  public static final int selectionDetails = 2131364064;

  public static final int selection_type = 2131364065;

  public static final int send_code = 2131364066;

  public static final int send_sms_tos = 2131364067;

  public static final int sensors_analytics_debug_mode_cancel = 2131364068;

  public static final int sensors_analytics_debug_mode_message = 2131364069;

  public static final int sensors_analytics_debug_mode_only = 2131364070;

  public static final int sensors_analytics_debug_mode_title = 2131364071;

  public static final int sensors_analytics_debug_mode_track = 2131364072;

  public static final int sensors_analytics_loading = 2131364073;

  public static final int sensors_analytics_rotate_layout = 2131364074;

  public static final int sensors_analytics_tag_view_activity = 2131364075;

  public static final int sensors_analytics_tag_view_fragment_name = 2131364076;

  public static final int sensors_analytics_tag_view_fragment_name2 = 2131364077;

  public static final int sensors_analytics_tag_view_id = 2131364078;

  public static final int sensors_analytics_tag_view_ignored = 2131364079;

  public static final int sensors_analytics_tag_view_rn_key = 2131364080;

  public static final int sensors_analytics_tag_view_webview = 2131364081;

  public static final int sensorsdata_analytics_loading_image1 = 2131364082;

  public static final int sensorsdata_analytics_loading_image2 = 2131364083;

  public static final int sensorsdata_analytics_loading_image3 = 2131364084;

  public static final int sensorsdata_analytics_loading_image4 = 2131364085;

  public static final int serif = 2131364086;

  public static final int sharedValueSet = 2131364088;

  public static final int sharedValueUnset = 2131364089;

  public static final int shipping_flow_viewpager = 2131364092;

  public static final int shipping_info_widget = 2131364093;

  public static final int shipping_methods = 2131364094;

  public static final int shortcut = 2131364099;

  public static final int showCustom = 2131364100;

  public static final int showHome = 2131364101;

  public static final int showTitle = 2131364102;

  public static final int show_always = 2131364103;

  public static final int show_on_touch = 2131364104;

  public static final int sign_in_email_sent_header_text = 2131364105;

  public static final int sign_in_email_sent_text = 2131364106;

  public static final int similar_recycler_view = 2131364107;

  public static final int sin = 2131364108;

  public static final int single = 2131364109;

  public static final int size_ruler_view = 2131364112;

  public static final int skipped = 2131364114;

  public static final int sku_layout = 2131364115;

  public static final int sku_recycler_view = 2131364116;

  public static final int sl_form_item = 2131364117;

  public static final int sl_property_container = 2131364118;

  public static final int slide = 2131364119;

  public static final int slide_recycler_view;

  public static final int small = 2131364121;

  public static final int small_close = 2131364122;

  public static final int small_id = 2131364123;

  /**
   * Set to 2131364124 in the static block, one below smart_refresh_layout (2131364125).
   */
  public static final int smart_layout;

  public static final int smart_refresh_layout = 2131364125;

  public static final int snackbar_action = 2131364126;

  public static final int snackbar_text = 2131364127;

  public static final int snap_connect_login_loading_icon = 2131364130;

  public static final int snap_connect_login_text_button = 2131364131;

  public static final int software = 2131364132;

  public static final int solved_recycler_view = 2131364133;

  public static final int sort_recyclerView = 2131364134;

  public static final int south = 2131364135;

  public static final int spacer = 2131364136;

  public static final int special_effects_controller_view_tag = 2131364137;

  public static final int spherical_gl_surface_view = 2131364138;

  public static final int spline = 2131364139;

  public static final int split_action_bar = 2131364140;

  public static final int spread = 2131364141;

  public static final int spread_inside = 2131364142;

  public static final int spring = 2131364143;

  public static final int square = 2131364144;

  public static final int src_atop = 2131364145;

  public static final int src_in = 2131364146;

  public static final int src_over = 2131364147;

  public static final int srl_classics_arrow = 2131364148;

  public static final int srl_classics_center = 2131364149;

  public static final int srl_classics_progress = 2131364150;

  public static final int srl_classics_title = 2131364151;

  public static final int srl_classics_update = 2131364152;

  public static final int standard = 2131364153;

  public static final int start = 2131364154;

  public static final int startHorizontal = 2131364155;

  public static final int startToEnd = 2131364156;

  public static final int startVertical = 2131364157;

  public static final int state = 2131364158;

  public static final int state_divider = 2131364159;

  public static final int state_layout = 2131364160;

  public static final int staticLayout = 2131364161;

  public static final int staticPostLayout = 2131364162;

  public static final int status_bar_latest_event_content = 2131364164;

  public static final int stop = 2131364165;

  public static final int stretch = 2131364167;

  public static final int strict_sandbox = 2131364168;

  public static final int stripe_3ds2_default_challenge_zone_select_view_id = 2131364169;

  public static final int stripe_add_payment_method_footer = 2131364170;

  public static final int stripe_add_payment_method_form = 2131364171;

  public static final int stripe_default_reader_id = 2131364172;

  public static final int stripe_payment_methods_add_card = 2131364173;

  public static final int stripe_payment_methods_add_fpx = 2131364174;

  public static final int stripe_payment_methods_add_netbanking = 2131364175;

  public static final int stripe_payment_methods_footer = 2131364176;

  public static final int submenuarrow = 2131364177;

  public static final int submit_area = 2131364178;

  public static final int surface_container = 2131364182;

  public static final int surface_view = 2131364183;

  public static final int sv_content = 2131364184;

  /**
   * Set to 2131364185 in the static block. tabMode (2131364186) sits between it and tab_layout
   * (2131364187) because uppercase L and M sort below the underscore.
   */
  public static final int tabLayout;

  public static final int tabMode = 2131364186;

  /**
   * Set to 2131364187 in the static block. tab_layout_post_detail and tab_recycler_view follow at
   * 2131364188 and 2131364189.
   */
  public static final int tab_layout;

  public static final int tab_layout_post_detail;

  public static final int tab_recycler_view;

  public static final int table_layout = 2131364190;

  public static final int tag_accessibility_actions = 2131364191;

  public static final int tag_accessibility_clickable_spans = 2131364192;

  public static final int tag_accessibility_heading = 2131364193;

  public static final int tag_accessibility_pane_title = 2131364194;

  public static final int tag_flowLayout = 2131364195;

  public static final int tag_key_data = 2131364196;

  public static final int tag_key_position = 2131364197;

  public static final int tag_on_apply_window_listener = 2131364198;

  public static final int tag_on_receive_content_listener = 2131364199;

  public static final int tag_on_receive_content_mime_types = 2131364200;

  public static final int tag_screen_reader_focusable = 2131364201;

  public static final int tag_state_description = 2131364202;

  public static final int tag_transition_group = 2131364203;

  public static final int tag_unhandled_key_event_manager = 2131364204;

  public static final int tag_unhandled_key_listeners = 2131364205;

  public static final int tag_window_insets_animation_callback = 2131364206;

  public static final int take_picture_layout = 2131364207;

  public static final int tds_webview = 2131364208;

  public static final int terrain = 2131364209;

  public static final int test = 2131364210;

  public static final int text = 2131364211;

  public static final int text2 = 2131364212;

  public static final int textSpacerNoButtons = 2131364214;

  public static final int textSpacerNoTitle = 2131364215;

  public static final int textView = 2131364218;

  public static final int text_content = 2131364219;

  public static final int text_entry = 2131364220;

  public static final int text_input_card_number = 2131364221;

  public static final int text_input_cvc = 2131364222;

  public static final int text_input_end_icon = 2131364223;

  public static final int text_input_error_icon = 2131364224;

  public static final int text_input_expiry_date = 2131364225;

  public static final int text_input_start_icon = 2131364226;

  public static final int text_recycler_view = 2131364229;

  public static final int text_title = 2131364236;

  public static final int text_view = 2131364237;

  public static final int textinput_counter = 2131364238;

  public static final int textinput_error = 2131364239;

  public static final int textinput_helper_text = 2131364240;

  public static final int textinput_placeholder = 2131364241;

  public static final int textinput_prefix_text = 2131364242;

  public static final int textinput_suffix_text = 2131364243;

  public static final int texture_view = 2131364245;

  public static final int thumb = 2131364246;

  public static final int thumbImage = 2131364247;

  public static final int ticker = 2131364248;

  public static final int time = 2131364249;

  public static final int timepicker = 2131364250;

  public static final int title = 2131364252;

  public static final int titleDividerNoCustom = 2131364253;

  public static final int title_template = 2131364255;

  public static final int tl_address_line1_aaw = 2131364258;

  public static final int tl_address_line2_aaw = 2131364259;

  public static final int tl_card_number = 2131364261;

  public static final int tl_city_aaw = 2131364262;

  public static final int tl_cvc = 2131364265;

  public static final int tl_expiry = 2131364267;

  public static final int tl_name_aaw = 2131364270;

  public static final int tl_phone_number_aaw = 2131364271;

  public static final int tl_postal_code = 2131364273;

  public static final int tl_postal_code_aaw = 2131364274;

  public static final int tl_state_aaw = 2131364275;

  public static final int tool_bar = 2131364277;

  public static final int tool_bar_container = 2131364278;

  public static final int tool_bar_content_view = 2131364279;

  public static final int tool_bar_title = 2131364280;

  /**
   * Set to 2131364281 in the static block, so it is not a constant expression. It cannot be used
   * as a switch case label or an annotation value, unlike tool_bar (2131364277), which has an
   * initializer.
   */
  public static final int toolbar;

  public static final int top = 2131364282;

  public static final int topPanel = 2131364283;

  public static final int top_bar = 2131364284;

  public static final int top_level_view = 2131364285;

  public static final int top_progress_bar = 2131364286;

  public static final int top_to_bottom = 2131364287;

  public static final int top_view = 2131364288;

  public static final int topic_recycler_view = 2131364289;

  public static final int total = 2131364290;

  public static final int touch = 2131364293;

  public static final int touch_outside = 2131364294;

  /**
   * Set to 2131364295 in the static block, one above touch_outside (2131364294).
   */
  public static final int touch_point_view;

  public static final int transition_current_scene = 2131364298;

  public static final int transition_layout_save = 2131364299;

  public static final int transition_position = 2131364300;

  public static final int transition_scene_layoutid_cache = 2131364301;

  public static final int transition_transform = 2131364302;

  /**
   * Set to 2131364303 in the static block; trend_recyclerView is 2131364304 and trend_viewPager is
   * 2131364306.
   */
  public static final int trend_post_recyclerView;

  public static final int trend_recyclerView;

  public static final int trend_viewPager;

  public static final int triangle = 2131364307;

  public static final int trouble_signing_in = 2131364308;

  public static final int trouble_signing_in_possible_fixes = 2131364309;

  public static final int tvRichpushTitle = 2131364310;

  public static final int tvTitle = 2131364311;

  public static final int tv_01 = 2131364312;

  public static final int tv_accept_all = 2131364314;

  public static final int tv_actionBar_commit = 2131364316;

  public static final int tv_actionBar_title = 2131364317;

  public static final int tv_activity = 2131364319;

  public static final int tv_activity_couponMoney;

  public static final int tv_actual_price = 2131364322;

  public static final int tv_add = 2131364323;

  public static final int tv_add_address = 2131364324;

  public static final int tv_add_note = 2131364327;

  public static final int tv_add_num = 2131364328;

  public static final int tv_add_to_cart = 2131364329;

  public static final int tv_address = 2131364330;

  public static final int tv_address_error = 2131364334;

  public static final int tv_ai_greeting = 2131364344;

  public static final int tv_ai_message = 2131364345;

  public static final int tv_ai_thinking = 2131364346;

  public static final int tv_allow = 2131364347;

  public static final int tv_amazing_discounts = 2131364348;

  /**
   * Set to 2131364349 in the static block; tv_amount2 is 2131364350.
   */
  public static final int tv_amount1;

  public static final int tv_amount2;

  public static final int tv_and_more = 2131364351;

  public static final int tv_announcement_content;

  public static final int tv_app_name = 2131364353;

  public static final int tv_apply = 2131364354;

  public static final int tv_area_name = 2131364355;

  public static final int tv_area_title = 2131364356;

  public static final int tv_ask_title = 2131364357;

  public static final int tv_at_least_limit = 2131364358;

  public static final int tv_author_desc;

  public static final int tv_author_name = 2131364360;

  public static final int tv_awesome_promotions = 2131364363;

  public static final int tv_back = 2131364364;

  public static final int tv_background = 2131364365;

  public static final int tv_balance = 2131364366;

  public static final int tv_base_config_description = 2131364367;

  public static final int tv_base_title = 2131364368;

  public static final int tv_benefit = 2131364369;

  public static final int tv_bg = 2131364370;

  public static final int tv_big_dialog_discount = 2131364372;

  public static final int tv_big_dialog_skuName = 2131364373;

  public static final int tv_big_free_shipping = 2131364374;

  public static final int tv_big_goods_name = 2131364375;

  public static final int tv_big_image_hour = 2131364376;

  public static final int tv_big_image_minute = 2131364377;

  public static final int tv_big_image_second = 2131364378;

  public static final int tv_big_market_price = 2131364379;

  public static final int tv_big_market_view = 2131364380;

  public static final int tv_big_pre_sale_tag = 2131364381;

  public static final int tv_big_price = 2131364382;

  public static final int tv_big_save_discount = 2131364383;

  public static final int tv_big_vip_return_credit = 2131364384;

  public static final int tv_bottom_space = 2131364386;

  public static final int tv_brands_sub_title1;

  public static final int tv_brands_title1;

  public static final int tv_button = 2131364390;

  public static final int tv_buy_now_only_left_num = 2131364395;

  public static final int tv_cancel = 2131364397;

  public static final int tv_cancelled = 2131364398;

  public static final int tv_card_error = 2131364399;

  public static final int tv_card_number = 2131364400;

  public static final int tv_card_title = 2131364402;

  public static final int tv_cart = 2131364405;

  public static final int tv_cart_buy_now = 2131364407;

  public static final int tv_cart_number = 2131364417;

  public static final int tv_cart_submit = 2131364421;

  /**
   * Set to 2131364423 in the static block. The tag1 left, right and title constants take
   * 2131364424 to 2131364426. tv_cart_tag2 is then 2131364427, and its own three follow.
   */
  public static final int tv_cart_tag1;

  public static final int tv_cart_tag1_left = 2131364424;

  public static final int tv_cart_tag1_right = 2131364425;

  public static final int tv_cart_tag1_title = 2131364426;

  public static final int tv_cart_tag2;

  public static final int tv_cart_tag2_left = 2131364428;

  public static final int tv_cart_tag2_right = 2131364429;

  public static final int tv_cart_tag2_title = 2131364430;

  public static final int tv_cart_title = 2131364431;

  public static final int tv_category;

  public static final int tv_category_categorySold = 2131364439;

  public static final int tv_category_markPrice = 2131364440;

  public static final int tv_category_name = 2131364441;

  public static final int tv_category_price = 2131364442;

  public static final int tv_category_sold = 2131364443;

  public static final int tv_category_soldCounts = 2131364444;

  public static final int tv_category_title = 2131364447;

  public static final int tv_change = 2131364448;

  public static final int tv_change_address = 2131364449;

  public static final int tv_check = 2131364451;

  public static final int tv_check_address = 2131364452;

  public static final int tv_check_coupon = 2131364453;

  public static final int tv_claim = 2131364459;

  public static final int tv_claim_button = 2131364460;

  public static final int tv_clear = 2131364461;

  public static final int tv_click = 2131364462;

  public static final int tv_cm = 2131364463;

  public static final int tv_collect_coupon = 2131364477;

  public static final int tv_color = 2131364478;

  public static final int tv_combos_title;

  public static final int tv_comment = 2131364482;

  /**
   * Set to 2131364483 in the static block. Most tv_comment_ ids up to tv_comment_user_name
   * (2131364502) come from there, mixed with constants such as tv_comment_count (2131364488).
   */
  public static final int tv_comment_action_cancel;

  public static final int tv_comment_action_reply;

  public static final int tv_comment_action_report;

  public static final int tv_comment_avatar_fallback;

  public static final int tv_comment_content;

  public static final int tv_comment_count = 2131364488;

  public static final int tv_comment_delivery = 2131364489;

  public static final int tv_comment_desTitle = 2131364490;

  public static final int tv_comment_described = 2131364491;

  public static final int tv_comment_label = 2131364492;

  public static final int tv_comment_like_count;

  public static final int tv_comment_name = 2131364494;

  public static final int tv_comment_nice = 2131364495;

  public static final int tv_comment_preview = 2131364496;

  public static final int tv_comment_rating = 2131364497;

  public static final int tv_comment_reply;

  public static final int tv_comment_score = 2131364499;

  public static final int tv_comment_send;

  public static final int tv_comment_time;

  public static final int tv_comment_user_name;

  public static final int tv_compare_name = 2131364504;

  public static final int tv_compare_price = 2131364505;

  public static final int tv_confirm = 2131364508;

  public static final int tv_confirm_switch = 2131364509;

  public static final int tv_congratulation = 2131364510;

  public static final int tv_contact = 2131364511;

  public static final int tv_contact_us = 2131364514;

  public static final int tv_content = 2131364515;

  public static final int tv_content_title = 2131364520;

  public static final int tv_content_title_desc = 2131364521;

  public static final int tv_continue = 2131364522;

  public static final int tv_copy = 2131364525;

  public static final int tv_country = 2131364530;

  public static final int tv_country_name = 2131364532;

  public static final int tv_coupon_code = 2131364534;

  public static final int tv_coupon_code_discount = 2131364535;

  public static final int tv_coupon_code_discount_money = 2131364536;

  public static final int tv_coupon_content = 2131364539;

  public static final int tv_coupon_discount = 2131364542;

  public static final int tv_coupon_discount_money = 2131364543;

  public static final int tv_coupon_get;

  public static final int tv_coupon_getButton = 2131364546;

  public static final int tv_coupon_getInfo;

  public static final int tv_coupon_info = 2131364548;

  public static final int tv_coupon_info2 = 2131364549;

  public static final int tv_coupon_info3 = 2131364550;

  public static final int tv_coupon_invalid_reason = 2131364551;

  public static final int tv_coupon_limit = 2131364552;

  public static final int tv_coupon_money = 2131364553;

  public static final int tv_coupon_name = 2131364554;

  public static final int tv_coupon_price = 2131364555;

  public static final int tv_coupon_receive;

  public static final int tv_coupon_received = 2131364557;

  public static final int tv_coupon_receiver = 2131364558;

  public static final int tv_coupon_tab_title;

  public static final int tv_coupon_time;

  public static final int tv_coupon_tip = 2131364561;

  public static final int tv_coupon_title = 2131364562;

  public static final int tv_credit_desc = 2131364564;

  public static final int tv_credit_name = 2131364565;

  public static final int tv_credit_price = 2131364566;

  public static final int tv_credit_title = 2131364567;

  public static final int tv_currency = 2131364568;

  public static final int tv_current = 2131364570;

  public static final int tv_current_score = 2131364572;

  public static final int tv_customer_counts;

  public static final int tv_customer_name = 2131364574;

  public static final int tv_customer_number = 2131364575;

  public static final int tv_customer_service_name = 2131364576;

  public static final int tv_customized_content = 2131364578;

  public static final int tv_cvv_error = 2131364580;

  /**
   * Set to 2131364581 in the static block; tv_d_left and tv_d_right are 2131364582 and 2131364583,
   * and the constant tv_d_title is 2131364584.
   */
  public static final int tv_d;

  public static final int tv_d_left;

  public static final int tv_d_right;

  public static final int tv_d_title = 2131364584;

  public static final int tv_date;

  /**
   * Set to 2131364588 in the static block, two above tv_date (2131364586). tv_day_left and
   * tv_day_right take 2131364589 and 2131364590.
   */
  public static final int tv_day;

  public static final int tv_day_left;

  public static final int tv_day_right;

  public static final int tv_delete = 2131364593;

  public static final int tv_delivery_value = 2131364594;

  public static final int tv_des = 2131364595;

  public static final int tv_desc;

  public static final int tv_desc_1 = 2131364598;

  public static final int tv_desc_2 = 2131364599;

  public static final int tv_description = 2131364600;

  public static final int tv_detail_rating = 2131364612;

  public static final int tv_detail_rating_preview = 2131364613;

  public static final int tv_details = 2131364622;

  public static final int tv_details_cart_number;

  public static final int tv_details_cart_number2;

  public static final int tv_details_item = 2131364628;

  public static final int tv_details_number;

  public static final int tv_details_skuName = 2131364634;

  public static final int tv_details_subtotal = 2131364636;

  public static final int tv_details_subtotal_tag = 2131364637;

  public static final int tv_details_total = 2131364638;

  public static final int tv_dialog_discount = 2131364640;

  public static final int tv_dialog_hint_title = 2131364641;

  public static final int tv_dialog_markPrice = 2131364642;

  public static final int tv_dialog_price = 2131364643;

  public static final int tv_dialog_skuName = 2131364644;

  public static final int tv_dir = 2131364645;

  public static final int tv_disagree_and_exit = 2131364647;

  public static final int tv_discount = 2131364648;

  public static final int tv_discounts_price = 2131364651;

  public static final int tv_discounts_time = 2131364652;

  public static final int tv_done = 2131364653;

  public static final int tv_download_cancel = 2131364654;

  public static final int tv_download_failed_hint = 2131364655;

  public static final int tv_download_schedule = 2131364656;

  public static final int tv_download_state = 2131364657;

  public static final int tv_duration = 2131364658;

  public static final int tv_earn_reward_tip = 2131364659;

  public static final int tv_edit = 2131364660;

  public static final int tv_email = 2131364661;

  /**
   * Set to 2131364664 in the static block. The eight tv_emoji_ fields take 2131364664 to
   * 2131364671 in name order.
   */
  public static final int tv_emoji_cry;

  public static final int tv_emoji_fire;

  public static final int tv_emoji_heart;

  public static final int tv_emoji_laugh;

  public static final int tv_emoji_love;

  public static final int tv_emoji_party;

  public static final int tv_emoji_smile;

  public static final int tv_emoji_thumb;

  public static final int tv_empty_button = 2131364673;

  public static final int tv_empty_des = 2131364674;

  public static final int tv_empty_des2 = 2131364675;

  public static final int tv_empty_subtitle = 2131364676;

  public static final int tv_empty_title = 2131364677;

  public static final int tv_end_in;

  public static final int tv_end_in_left = 2131364681;

  public static final int tv_end_in_right = 2131364682;

  public static final int tv_end_in_title = 2131364683;

  public static final int tv_end_time = 2131364684;

  public static final int tv_enter_address = 2131364685;

  public static final int tv_enter_title = 2131364686;

  public static final int tv_environment_title = 2131364687;

  public static final int tv_error = 2131364688;

  public static final int tv_error_tips = 2131364689;

  public static final int tv_error_title = 2131364690;

  public static final int tv_estimated_shipping = 2131364691;

  public static final int tv_estimated_shipping_tag = 2131364692;

  public static final int tv_evaluation_title = 2131364694;

  public static final int tv_extra_button = 2131364696;

  public static final int tv_fav_count;

  public static final int tv_feedback_reason = 2131364699;

  public static final int tv_filter = 2131364700;

  public static final int tv_filter_categoryDes = 2131364701;

  public static final int tv_filter_categoryName = 2131364702;

  public static final int tv_filter_count = 2131364703;

  public static final int tv_filter_name = 2131364704;

  public static final int tv_filter_sortDes = 2131364705;

  public static final int tv_filter_sortName = 2131364706;

  public static final int tv_filter_title = 2131364707;

  public static final int tv_filters_reset = 2131364708;

  public static final int tv_filters_set = 2131364709;

  public static final int tv_find_same = 2131364710;

  public static final int tv_find_similar = 2131364711;

  public static final int tv_first_order_bg = 2131364715;

  /**
   * Set to 2131364718 in the static block. tv_flash_marketPrice is 2131364719, the constant
   * tv_flash_more is 2131364720, and name, price and sale_title take 2131364721 to 2131364723.
   */
  public static final int tv_flash_discount;

  public static final int tv_flash_marketPrice;

  public static final int tv_flash_more = 2131364720;

  public static final int tv_flash_name;

  public static final int tv_flash_price;

  public static final int tv_flash_sale_title;

  public static final int tv_folder_name = 2131364724;

  public static final int tv_form_item_optional = 2131364730;

  public static final int tv_form_item_title = 2131364731;

  public static final int tv_free = 2131364732;

  public static final int tv_free_shipping = 2131364733;

  public static final int tv_from_currency = 2131364738;

  public static final int tv_gender_cancel = 2131364740;

  public static final int tv_gender_female = 2131364742;

  public static final int tv_gender_male = 2131364743;

  public static final int tv_go_details = 2131364745;

  public static final int tv_go_shop = 2131364746;

  public static final int tv_good1_num = 2131364747;

  public static final int tv_good2_num = 2131364748;

  public static final int tv_goodsTitle = 2131364751;

  public static final int tv_goods_markPrice = 2131364752;

  public static final int tv_goods_market_price = 2131364753;

  public static final int tv_goods_name;

  public static final int tv_goods_number = 2131364755;

  public static final int tv_goods_price = 2131364756;

  public static final int tv_goods_rating = 2131364757;

  public static final int tv_goods_size = 2131364758;

  public static final int tv_goods_sku_name = 2131364759;

  public static final int tv_goods_sold = 2131364760;

  public static final int tv_goods_storeName = 2131364761;

  public static final int tv_googs_name = 2131364764;

  public static final int tv_googs_sku = 2131364765;

  public static final int tv_gps_city = 2131364766;

  public static final int tv_gps_tip = 2131364767;

  public static final int tv_greet = 2131364768;

  public static final int tv_greeting_topic = 2131364769;

  public static final int tv_guide_title = 2131364774;

  public static final int tv_head = 2131364778;

  public static final int tv_high_price = 2131364779;

  public static final int tv_hint_button = 2131364780;

  public static final int tv_hint_content = 2131364781;

  public static final int tv_hint_image = 2131364782;

  public static final int tv_hint_payment = 2131364783;

  public static final int tv_hint_title = 2131364784;

  public static final int tv_holdername_error = 2131364786;

  public static final int tv_home_hint_content;

  public static final int tv_horizontal_goods_name;

  public static final int tv_horizontal_goods_price;

  public static final int tv_horizontal_slogon;

  public static final int tv_horizontal_title;

  public static final int tv_hot_name;

  public static final int tv_hot_word = 2131364794;

  /**
   * Set to 2131364795 in the static block; tv_hour_left and tv_hour_right are 2131364796 and
   * 2131364797.
   */
  public static final int tv_hour;

  public static final int tv_hour_left;

  public static final int tv_hour_right;

  public static final int tv_image = 2131364799;

  public static final int tv_image_bg = 2131364800;

  public static final int tv_image_count = 2131364801;

  public static final int tv_image_des = 2131364802;

  public static final int tv_image_num_more = 2131364804;

  public static final int tv_image_number = 2131364805;

  public static final int tv_image_search = 2131364806;

  public static final int tv_in = 2131364807;

  public static final int tv_incredible_coupons = 2131364808;

  public static final int tv_indicator;

  public static final int tv_invalid_address_tips = 2131364816;

  public static final int tv_invalid_reason = 2131364818;

  public static final int tv_invalid_reward_credit = 2131364819;

  public static final int tv_invalid_reward_credit_value = 2131364820;

  public static final int tv_item_categories_name;

  public static final int tv_item_category_name;

  public static final int tv_item_home_tab;

  public static final int tv_iv_sort_name = 2131364833;

  public static final int tv_king_kong_title;

  public static final int tv_label;

  public static final int tv_language = 2131364841;

  public static final int tv_later = 2131364845;

  public static final int tv_leave = 2131364846;

  public static final int tv_left = 2131364847;

  public static final int tv_left_progress = 2131364848;

  public static final int tv_letter = 2131364849;

  public static final int tv_level_1 = 2131364850;

  public static final int tv_level_1_desc = 2131364851;

  public static final int tv_level_2 = 2131364852;

  public static final int tv_level_2_desc = 2131364853;

  public static final int tv_level_3 = 2131364854;

  public static final int tv_level_3_desc = 2131364855;

  public static final int tv_level_4 = 2131364856;

  public static final int tv_level_4_desc = 2131364857;

  public static final int tv_level_5 = 2131364858;

  public static final int tv_level_5_desc = 2131364859;

  /**
   * Set to 2131364860 in the static block. tv_like_count_bottom, tv_like_desc, tv_limit_name and
   * tv_limit_subName take 2131364861 to 2131364864.
   */
  public static final int tv_like_count;

  public static final int tv_like_count_bottom;

  public static final int tv_like_desc;

  public static final int tv_limit_name;

  public static final int tv_limit_subName;

  public static final int tv_list_order_status = 2131364865;

  public static final int tv_loading_name = 2131364866;

  public static final int tv_logistics_desc = 2131364869;

  public static final int tv_logistics_title = 2131364870;

  public static final int tv_logo = 2131364871;

  public static final int tv_look_more = 2131364872;

  public static final int tv_low_price = 2131364873;

  public static final int tv_manual = 2131364874;

  public static final int tv_market_price = 2131364877;

  public static final int tv_market_view = 2131364878;

  public static final int tv_marketing_cookie_description = 2131364879;

  public static final int tv_marketing_cookie_title = 2131364880;

  public static final int tv_marquee_text = 2131364881;

  public static final int tv_marquee_text2 = 2131364882;

  public static final int tv_marquee_text3 = 2131364883;

  public static final int tv_material_name = 2131364885;

  public static final int tv_material_value = 2131364887;

  public static final int tv_membership_title = 2131364889;

  public static final int tv_menu_desc = 2131364890;

  public static final int tv_menu_name = 2131364891;

  public static final int tv_message_day = 2131364893;

  public static final int tv_message_des = 2131364894;

  public static final int tv_message_dialog_message = 2131364895;

  public static final int tv_message_dialog_title = 2131364896;

  public static final int tv_message_img = 2131364897;

  public static final int tv_message_list = 2131364898;

  public static final int tv_message_list_content;

  public static final int tv_message_list_name;

  public static final int tv_message_name = 2131364901;

  public static final int tv_message_red = 2131364903;

  public static final int tv_message_time;

  public static final int tv_method = 2131364905;

  public static final int tv_method_desc = 2131364906;

  public static final int tv_mid_lett = 2131364908;

  public static final int tv_minus = 2131364926;

  /**
   * Set to 2131364927 in the static block; tv_minute_left and tv_minute_right are 2131364928 and
   * 2131364929.
   */
  public static final int tv_minute;

  public static final int tv_minute_left;

  public static final int tv_minute_right;

  public static final int tv_module_name = 2131364932;

  public static final int tv_month;

  public static final int tv_name = 2131364936;

  public static final int tv_new_order_button = 2131364937;

  public static final int tv_new_order_button2 = 2131364938;

  public static final int tv_new_order_marketPrice = 2131364939;

  public static final int tv_new_order_name = 2131364940;

  public static final int tv_new_order_number = 2131364941;

  public static final int tv_new_order_price = 2131364942;

  public static final int tv_new_order_skuName = 2131364943;

  public static final int tv_new_order_status = 2131364944;

  public static final int tv_new_search_title = 2131364945;

  public static final int tv_new_tag_categoryName;

  public static final int tv_nice_value = 2131364948;

  public static final int tv_nickname;

  public static final int tv_notice_reason = 2131364951;

  public static final int tv_notice_reason_title = 2131364952;

  public static final int tv_notice_time = 2131364953;

  public static final int tv_notice_time_title = 2131364954;

  public static final int tv_notification_content = 2131364955;

  public static final int tv_notification_info;

  public static final int tv_notification_title = 2131364957;

  public static final int tv_notify_close = 2131364958;

  public static final int tv_notify_content = 2131364959;

  public static final int tv_num_more = 2131364962;

  public static final int tv_number = 2131364963;

  public static final int tv_off = 2131364964;

  public static final int tv_often_couponMoney = 2131364967;

  public static final int tv_often_time = 2131364968;

  public static final int tv_ok = 2131364969;

  public static final int tv_only_left_num = 2131364970;

  public static final int tv_only_num = 2131364971;

  public static final int tv_open = 2131364972;

  public static final int tv_open_notification = 2131364973;

  public static final int tv_option_content = 2131364974;

  public static final int tv_option_desc = 2131364975;

  public static final int tv_order_discount = 2131364987;

  public static final int tv_order_id = 2131364990;

  public static final int tv_order_now_tips = 2131364992;

  public static final int tv_order_status = 2131364995;

  public static final int tv_order_time = 2131364998;

  public static final int tv_order_title = 2131364999;

  public static final int tv_order_total = 2131365001;

  public static final int tv_origin_amount_price = 2131365002;

  public static final int tv_origin_amount_title = 2131365003;

  public static final int tv_other = 2131365005;

  public static final int tv_other_option = 2131365007;

  public static final int tv_pay_address = 2131365014;

  public static final int tv_pay_amount_price = 2131365015;

  public static final int tv_pay_amount_title = 2131365016;

  public static final int tv_pay_city = 2131365017;

  public static final int tv_pay_name = 2131365020;

  public static final int tv_pay_price = 2131365021;

  public static final int tv_pay_success_gift = 2131365027;

  public static final int tv_pay_tip = 2131365029;

  public static final int tv_pay_zip = 2131365030;

  public static final int tv_pc_limited = 2131365037;

  public static final int tv_pd_described_value = 2131365038;

  public static final int tv_phone = 2131365039;

  public static final int tv_photo_cancel = 2131365043;

  public static final int tv_photo_choose_from_library = 2131365044;

  public static final int tv_photo_take_photo = 2131365045;

  public static final int tv_place_order = 2131365049;

  public static final int tv_point_balance = 2131365050;

  public static final int tv_point_use = 2131365052;

  public static final int tv_post_comment_input;

  public static final int tv_post_report_action_cancel = 2131365057;

  public static final int tv_post_report_action_report = 2131365058;

  public static final int tv_post_subtitle;

  public static final int tv_post_title;

  public static final int tv_pre_sale_desc = 2131365062;

  public static final int tv_pre_sale_tag = 2131365067;

  public static final int tv_preference_cookie_description = 2131365068;

  public static final int tv_preference_cookie_title = 2131365069;

  public static final int tv_price;

  public static final int tv_price_from = 2131365071;

  public static final int tv_price_reset = 2131365073;

  public static final int tv_price_set = 2131365074;

  public static final int tv_price_title = 2131365075;

  public static final int tv_price_to = 2131365076;

  public static final int tv_product = 2131365080;

  public static final int tv_product_market_price;

  public static final int tv_product_name;

  public static final int tv_product_price;

  public static final int tv_progress = 2131365093;

  public static final int tv_promo_code = 2131365094;

  public static final int tv_promo_code_tag = 2131365095;

  public static final int tv_promo_discount = 2131365096;

  public static final int tv_promo_discount_money = 2131365098;

  public static final int tv_prompt = 2131365102;

  public static final int tv_property_continue = 2131365103;

  public static final int tv_property_title = 2131365104;

  public static final int tv_push_content = 2131365105;

  public static final int tv_push_title = 2131365106;

  public static final int tv_rating = 2131365113;

  public static final int tv_real_num = 2131365114;

  public static final int tv_reason = 2131365115;

  public static final int tv_reason_submit = 2131365116;

  public static final int tv_reason_title = 2131365117;

  public static final int tv_receive_desc = 2131365118;

  public static final int tv_recommend_address = 2131365122;

  public static final int tv_recommend_address_tips = 2131365123;

  public static final int tv_recommend_search_word = 2131365124;

  public static final int tv_recommend_title = 2131365125;

  public static final int tv_recommend_word = 2131365126;

  public static final int tv_refund_amount = 2131365132;

  public static final int tv_refund_credit = 2131365134;

  public static final int tv_refund_credit_value = 2131365135;

  public static final int tv_refund_desc_content = 2131365137;

  public static final int tv_refund_desc_title = 2131365138;

  public static final int tv_refund_title = 2131365149;

  /**
   * Set to 2131365157 in the static block. The three remind des and three remind title fields take
   * 2131365157 to 2131365162, ahead of the constant tv_replace (2131365163).
   */
  public static final int tv_remind_des;

  public static final int tv_remind_des2;

  public static final int tv_remind_des3;

  public static final int tv_remind_title;

  public static final int tv_remind_title2;

  public static final int tv_remind_title3;

  public static final int tv_replace = 2131365163;

  public static final int tv_reply_count;

  public static final int tv_report_count;

  public static final int tv_report_tip = 2131365166;

  public static final int tv_resend = 2131365173;

  public static final int tv_reset = 2131365174;

  public static final int tv_reset_phone = 2131365175;

  public static final int tv_review_img = 2131365187;

  public static final int tv_review_name = 2131365189;

  public static final int tv_review_phone = 2131365191;

  public static final int tv_review_shipping = 2131365193;

  public static final int tv_reward_bg = 2131365203;

  public static final int tv_reward_credit = 2131365204;

  public static final int tv_reward_credit_value = 2131365205;

  public static final int tv_right = 2131365206;

  public static final int tv_sale;

  public static final int tv_sale_discount;

  public static final int tv_satisfaction_desc;

  public static final int tv_satisfaction_title;

  public static final int tv_save_discount = 2131365217;

  public static final int tv_scheme_clear = 2131365219;

  public static final int tv_scheme_skip = 2131365220;

  public static final int tv_search_text = 2131365224;

  public static final int tv_seckill_time = 2131365225;

  /**
   * Set to 2131365226 in the static block; tv_second_left is 2131365227.
   */
  public static final int tv_second;

  public static final int tv_second_left;

  /**
   * Set to 2131365230 in the static block, three above tv_second_left. tv_hour_right and
   * tv_minute_right are each one above their _left fields, but this pair is not.
   */
  public static final int tv_second_right;

  public static final int tv_see_all = 2131365233;

  public static final int tv_see_more = 2131365234;

  public static final int tv_select = 2131365235;

  public static final int tv_select_bg = 2131365237;

  public static final int tv_select_number = 2131365238;

  public static final int tv_select_point = 2131365239;

  public static final int tv_send = 2131365242;

  public static final int tv_send_card = 2131365244;

  public static final int tv_service_subTitle = 2131365247;

  public static final int tv_service_tips = 2131365248;

  public static final int tv_service_title = 2131365249;

  public static final int tv_seven_button;

  public static final int tv_shipping_method = 2131365259;

  public static final int tv_shipping_price = 2131365261;

  public static final int tv_shop_discount = 2131365263;

  public static final int tv_shop_discount_money = 2131365264;

  public static final int tv_show_original = 2131365269;

  public static final int tv_sign_in = 2131365271;

  public static final int tv_single_ok = 2131365275;

  public static final int tv_size = 2131365276;

  public static final int tv_size_guide = 2131365279;

  public static final int tv_skill_marketPrice = 2131365281;

  public static final int tv_skill_time = 2131365282;

  public static final int tv_sku = 2131365284;

  public static final int tv_sku_name = 2131365285;

  public static final int tv_slide_subtitle;

  public static final int tv_slogan = 2131365287;

  public static final int tv_sold = 2131365288;

  public static final int tv_sold_by = 2131365289;

  public static final int tv_sold_by_title = 2131365290;

  public static final int tv_sold_out = 2131365292;

  public static final int tv_solve = 2131365295;

  public static final int tv_solve_status = 2131365296;

  public static final int tv_sort_price = 2131365298;

  public static final int tv_sort_rated = 2131365299;

  public static final int tv_sort_reset = 2131365300;

  public static final int tv_sort_set = 2131365301;

  public static final int tv_sort_text = 2131365302;

  public static final int tv_sort_title = 2131365303;

  public static final int tv_source = 2131365304;

  public static final int tv_space = 2131365305;

  public static final int tv_star_count = 2131365308;

  public static final int tv_star_score = 2131365309;

  public static final int tv_status_desc = 2131365312;

  public static final int tv_status_desc_middle = 2131365313;

  public static final int tv_status_image = 2131365314;

  public static final int tv_status_money = 2131365315;

  public static final int tv_status_name = 2131365316;

  public static final int tv_stay_here = 2131365320;

  public static final int tv_stop = 2131365321;

  public static final int tv_store_name_title = 2131365326;

  public static final int tv_store_price = 2131365327;

  public static final int tv_store_rate = 2131365329;

  public static final int tv_stroke_bg;

  public static final int tv_sub_address = 2131365334;

  public static final int tv_sub_title = 2131365335;

  public static final int tv_submit = 2131365336;

  public static final int tv_submit_report;

  public static final int tv_subscribe;

  /**
   * Set to 2131365339 in the static block. It is a separate id from tv_sub_title (2131365335),
   * which has an initializer.
   */
  public static final int tv_subtitle;

  public static final int tv_subtotal_price = 2131365343;

  public static final int tv_subtotal_title = 2131365344;

  public static final int tv_success_detail = 2131365346;

  public static final int tv_success_detail_email = 2131365347;

  public static final int tv_suggest_more = 2131365349;

  public static final int tv_suggest_word = 2131365350;

  public static final int tv_tab_name = 2131365353;

  public static final int tv_tab_title;

  public static final int tv_tab_view_title;

  public static final int tv_tacking_time = 2131365365;

  public static final int tv_tacking_title = 2131365366;

  public static final int tv_tacking_trackingNo = 2131365367;

  public static final int tv_tag_comment_label = 2131365368;

  public static final int tv_tag_customized = 2131365369;

  public static final int tv_target_score = 2131365372;

  public static final int tv_tax = 2131365373;

  public static final int tv_tax_tag = 2131365375;

  public static final int tv_tell_your = 2131365379;

  public static final int tv_theme_tag_title;

  public static final int tv_theme_title;

  /**
   * Set to 2131365388 in the static block. It is not the same id as time (2131364249) or tv_timer
   * (2131365389).
   */
  public static final int tv_time;

  public static final int tv_timer = 2131365389;

  public static final int tv_tips = 2131365395;

  /**
   * Set to 2131365396 in the static block. It is distinct from tvTitle (2131364311), text_title
   * (2131364236) and tool_bar_title (2131364280).
   */
  public static final int tv_title;

  public static final int tv_to_currency = 2131365408;

  public static final int tv_token_error = 2131365410;

  public static final int tv_top_nickname;

  public static final int tv_top_subtitle = 2131365413;

  public static final int tv_top_tips = 2131365414;

  public static final int tv_top_title = 2131365415;

  public static final int tv_topic = 2131365416;

  public static final int tv_topic_refresh = 2131365417;

  public static final int tv_total = 2131365418;

  public static final int tv_total_desc = 2131365420;

  public static final int tv_total_items;

  public static final int tv_total_pay_title = 2131365424;

  public static final int tv_total_price = 2131365425;

  public static final int tv_track_title = 2131365431;

  public static final int tv_translate = 2131365432;

  public static final int tv_translated = 2131365433;

  public static final int tv_trend_name = 2131365434;

  public static final int tv_trend_tag_subtitle;

  public static final int tv_trend_tag_title;

  /**
   * Set to 2131365437 in the static block. tv_trend_tag_subtitle and tv_trend_tag_title take
   * 2131365435 and 2131365436.
   */
  public static final int tv_trend_title;

  public static final int tv_try_again = 2131365438;

  public static final int tv_tv_add_cart = 2131365439;

  public static final int tv_type = 2131365440;

  public static final int tv_type_preview = 2131365441;

  public static final int tv_unsupport_title = 2131365444;

  public static final int tv_update = 2131365445;

  public static final int tv_url = 2131365447;

  public static final int tv_use = 2131365448;

  public static final int tv_use_now = 2131365449;

  public static final int tv_user_input = 2131365451;

  public static final int tv_video_time = 2131365456;

  public static final int tv_view_account = 2131365457;

  public static final int tv_view_detail = 2131365458;

  public static final int tv_view_more;

  public static final int tv_view_time = 2131365461;

  public static final int tv_vip_return_credit = 2131365463;

  public static final int tv_pelsavia_quality = 2131365464;

  public static final int tv_voice = 2131365465;

  public static final int tv_voice_hint = 2131365466;

  public static final int tv_wallet_use_money_sub_order = 2131365473;

  public static final int tv_whats_app_country = 2131365474;

  public static final int tv_whats_app_phone = 2131365475;

  public static final int tv_whats_app_tips = 2131365476;

  public static final int tv_whats_app_tips2 = 2131365477;

  public static final int tv_whole_sale_price = 2131365479;

  public static final int tv_word = 2131365482;

  public static final int tv_zoomies_title = 2131365484;

  public static final int unchecked = 2131365485;

  public static final int underline = 2131365486;

  public static final int uniform = 2131365487;

  public static final int unknown = 2131365488;

  public static final int unlabeled = 2131365489;

  public static final int unsupport_recycler_view = 2131365490;

  public static final int untilRelease = 2131365491;

  public static final int up = 2131365492;

  public static final int useLogo = 2131365493;

  public static final int venue_recycler_view = 2131365495;

  public static final int vertical_only = 2131365496;

  public static final int vertical_scroll = 2131365497;

  public static final int video_decoder_gl_surface_view = 2131365501;

  /**
   * Set to 2131365502 in the static block, between video_decoder_gl_surface_view (2131365501) and
   * video_loading (2131365503).
   */
  public static final int video_item_player;

  public static final int video_loading = 2131365503;

  public static final int view = 2131365504;

  public static final int viewFlipper = 2131365507;

  /**
   * Set to 2131365508 in the static block, one above viewFlipper. It is not view_pager
   * (2131365537) or viewpager (2131365567); all three are separate ids.
   */
  public static final int viewPager;

  public static final int view_all = 2131365510;

  public static final int view_card_space = 2131365513;

  public static final int view_cart_space = 2131365514;

  public static final int view_category_tag = 2131365515;

  public static final int view_click = 2131365516;

  public static final int view_details_tag = 2131365519;

  public static final int view_dot = 2131365520;

  public static final int view_flipper_container = 2131365522;

  public static final int view_line = 2131365528;

  public static final int view_line_bind_email = 2131365529;

  public static final int view_margin = 2131365532;

  public static final int view_more = 2131365535;

  public static final int view_offset_helper = 2131365536;

  /**
   * Set to 2131365537 in the static block, one above view_offset_helper (2131365536).
   */
  public static final int view_pager;

  public static final int view_right_lett = 2131365542;

  public static final int view_space;

  public static final int view_space1 = 2131365546;

  public static final int view_space2 = 2131365547;

  public static final int view_stub = 2131365553;

  public static final int view_tag = 2131365554;

  public static final int view_tracking_line = 2131365557;

  public static final int view_transition = 2131365559;

  public static final int view_tree_lifecycle_owner = 2131365560;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131365561;

  public static final int view_tree_saved_state_registry_owner = 2131365562;

  public static final int view_tree_view_model_store_owner = 2131365563;

  /**
   * viewpager, at 2131365567, is a compile-time constant, whereas viewPager and view_pager get
   * their values in the static block.
   */
  public static final int viewpager = 2131365567;

  public static final int visible = 2131365568;

  public static final int visible_removing_fragment_view_tag = 2131365569;

  public static final int voiceIndicator = 2131365570;

  public static final int volume_progressbar = 2131365571;

  public static final int vp_main_preImage = 2131365572;

  /**
   * Set to 2131365573 in the static block, between vp_main_preImage (2131365572) and vr_view
   * (2131365575).
   */
  public static final int vp_post_detail_bottom;

  public static final int vr_view = 2131365575;

  public static final int wave = 2131365576;

  public static final int web_base = 2131365577;

  public static final int web_view = 2131365578;

  public static final int web_view_container = 2131365579;

  public static final int welcome_back_email_link_body = 2131365580;

  public static final int welcome_back_idp_button = 2131365581;

  public static final int welcome_back_idp_prompt = 2131365582;

  public static final int welcome_back_password_body = 2131365583;

  public static final int west = 2131365584;

  public static final int when_playing = 2131365585;

  public static final int why_arrow = 2131365587;

  public static final int why_container = 2131365588;

  public static final int why_label = 2131365589;

  public static final int why_text = 2131365590;

  public static final int wide = 2131365591;

  public static final int widget_container = 2131365592;

  public static final int withText = 2131365594;

  public static final int with_icon = 2131365595;

  public static final int withinBounds = 2131365596;

  public static final int wrap = 2131365597;

  public static final int wrap_content = 2131365598;

  public static final int wrap_content_constrained = 2131365599;

  public static final int wrapped_composition_tag = 2131365600;

  public static final int wvPopwin = 2131365601;

  public static final int wv_waveView = 2131365602;

  public static final int x_left = 2131365603;

  public static final int x_right = 2131365604;

  public static final int yahoo_signin_button = 2131365605;

  public static final int year = 2131365606;

  public static final int yes_button = 2131365607;

  public static final int zoom = 2131365609;

  /**
   * zoomies_banner, at 2131365610, is the last field declared. It follows zoom (2131365609), which
   * itself comes after yes_button (2131365607) with 2131365608 skipped.
   */
  public static final int zoomies_banner = 2131365610;

  // These ids are set at class initialization, so they are not compile-time constants.
  static {
    // Each field declared above without a value must be assigned exactly once in this block.
    // Dropping a line here fails compilation because the final field is never initialized, and
    // assigning the same field twice also fails. A new field added above without a value needs its
    // own line here.
    benefit_recycler_view = 2131361949;
    benefit_view = 2131361950;
    // No assignment here reads another field, so the lines can be reordered without changing any
    // value.
    category_emptyView = 2131362044;
    category_filter_sortView_new = 2131362046;
    category_goods_recyclerView = 2131362047;
    category_recyclerView = 2131362048;
    category_scroller_layout = 2131362049;
    category_smart_layout = 2131362050;
    cb_reason_else = 2131362054;
    cb_reason_hatings = 2131362055;
    cb_reason_incorrect = 2131362056;
    cb_reason_pornography = 2131362057;
    cb_reason_spam = 2131362058;
    cb_reason_violent = 2131362059;
    cl_reply_content = 2131362113;
    comment_out = 2131362144;
    common_activity_recycler_view = 2131362151;
    coupon_recycler_view = 2131362191;
    coupon_tab_recycler_view = 2131362192;
    coupon_view_recyclerView = 2131362194;
    customer_service_view = 2131362206;
    details_banner = 2131362238;
    empty_view = 2131362290;
    et_post_comment_content = 2131362347;
    et_report_content = 2131362357;
    ev_emptyView = 2131362366;
    filter_view = 2131362444;
    fl_category_fragment = 2131362457;
    fl_tab = 2131362466;
    flash_sale_recyclerView = 2131362469;
    float_ask_shop_view = 2131362471;
    float_cart_view = 2131362472;
    float_reward_view = 2131362473;
    goods_recycler_view = 2131362501;
    hang_activity_recycler_view = 2131362522;
    home_banner = 2131362538;
    home_emptyView = 2131362539;
    home_horizontal_recyclerView = 2131362542;
    home_hot_recyclerView = 2131362543;
    home_king_kong_item = 2131362544;
    home_layout_horizontal_title_new = 2131362546;
    home_limit_recyclerView = 2131362547;
    home_recent_image = 2131362548;
    home_slide_item = 2131362550;
    home_store_banner = 2131362551;
    home_tab_indicator = 2131362552;
    home_theme_image = 2131362553;
    home_toolbar = 2131362556;
    home_viewPager = 2131362557;
    ic_list_top = 2131362565;
    id_home_theme_layout = 2131362574;
    iv_activity_bg = 2131362617;
    iv_add_cart = 2131362620;
    iv_author_avatar = 2131362637;
    iv_avatar = 2131362638;
    iv_banner_image = 2131362640;
    iv_benefit = 2131362642;
    iv_bg = 2131362643;
    iv_bg_left = 2131362644;
    iv_bg_right = 2131362645;
    iv_big_image = 2131362646;
    iv_brands_image11 = 2131362651;
    iv_brands_image12 = 2131362652;
    iv_calendar = 2131362653;
    iv_cart_image = 2131362665;
    iv_categories_up = 2131362668;
    iv_comment_avatar = 2131362681;
    iv_comment_content_image = 2131362682;
    iv_comment_like = 2131362683;
    iv_comment_pick_image = 2131362684;
    iv_container = 2131362696;
    iv_customer = 2131362714;
    iv_customer_2 = 2131362715;
    iv_flash_img = 2131362747;
    iv_flash_name = 2131362748;
    iv_flash_sale = 2131362750;
    iv_goods = 2131362757;
    iv_goods_image = 2131362759;
    iv_hang_activity = 2131362767;
    iv_hide = 2131362768;
    iv_hint_close = 2131362770;
    iv_home_close = 2131362771;
    iv_home_image = 2131362772;
    iv_home_sale_image = 2131362774;
    iv_horizontal_bg = 2131362775;
    iv_horizontal_goods_image = 2131362776;
    iv_horizontal_goods_markerPrice = 2131362777;
    iv_image = 2131362785;
    iv_image_bg = 2131362786;
    iv_item_categories_image = 2131362794;
    iv_item_category_image = 2131362795;
    iv_left_tag_img = 2131362804;
    iv_like = 2131362805;
    iv_limit_sale_bg = 2131362807;
    iv_markerPrice = 2131362818;
    iv_message_list_img = 2131362828;
    iv_new_return = 2131362837;
    iv_new_search = 2131362838;
    iv_photo_search = 2131362856;
    iv_post_comment_image = 2131362867;
    iv_post_comment_image_delete = 2131362868;
    iv_post_fav = 2131362869;
    iv_post_like_bottom = 2131362871;
    iv_post_reply = 2131362872;
    iv_price = 2131362876;
    iv_product = 2131362878;
    iv_product_cart2 = 2131362880;
    iv_remind_icon = 2131362903;
    iv_remind_icon2 = 2131362904;
    iv_remind_icon3 = 2131362905;
    iv_report = 2131362906;
    iv_return = 2131362909;
    iv_right_tag_img = 2131362919;
    iv_sale_categories = 2131362921;
    iv_sale_image = 2131362922;
    iv_sale_result = 2131362923;
    iv_select_indicator = 2131362936;
    iv_selected = 2131362943;
    iv_seven_img = 2131362948;
    iv_seven_img2 = 2131362949;
    iv_seven_img3 = 2131362950;
    iv_seven_img4 = 2131362951;
    iv_sort = 2131362967;
    iv_store_bg = 2131362970;
    iv_subscribe_icon = 2131362977;
    iv_tag_img = 2131362984;
    iv_timer_bg = 2131362992;
    iv_title_image = 2131362998;
    iv_title_return = 2131363000;
    iv_top_avatar = 2131363004;
    iv_top_bg = 2131363005;
    iv_white_report = 2131363036;
    iv_white_return = 2131363037;
    king_kong_recycler_view = 2131363045;
    label_recycler_view = 2131363049;
    layout_left = 2131363066;
    layout_post_comment_bar = 2131363069;
    layout_post_comment_image = 2131363070;
    layout_right = 2131363077;
    layout_subtitle_left = 2131363081;
    layout_subtitle_right = 2131363082;
    ll_amount = 2131363112;
    ll_benefit = 2131363117;
    ll_cart = 2131363135;
    ll_category_oneContainer = 2131363137;
    ll_cover = 2131363160;
    ll_first = 2131363183;
    ll_flash_goodsRecycler = 2131363186;
    ll_goods_bg = 2131363196;
    ll_hang = 2131363198;
    ll_king_kong = 2131363207;
    ll_more_hot = 2131363232;
    ll_seckill_time = 2131363284;
    ll_second = 2131363285;
    ll_see_more = 2131363289;
    ll_store_imageContainer = 2131363313;
    ll_subscribe = 2131363319;
    ll_time = 2131363327;
    ll_timeContainer = 2131363328;
    ll_timer = 2131363329;
    ll_timer_left = 2131363330;
    ll_timer_right = 2131363331;
    ll_title_container = 2131363333;
    ll_tofu = 2131363335;
    ll_touch_view_hover = 2131363341;
    loading_recyclerView = 2131363367;
    main_line = 2131363381;
    mark_circle = 2131363387;
    mark_space = 2131363388;
    mark_text = 2131363389;
    message_recyclerView = 2131363432;
    new_emptyView = 2131363501;
    new_smart_layout = 2131363502;
    recently_view_recyclerView = 2131363652;
    recommend_view_recyclerView = 2131363654;
    // recyclerView and recycler_view, on the next line, are assigned separately and get 2131363658
    // and 2131363661.
    recyclerView = 2131363658;
    recycler_view = 2131363661;
    recycler_view_module = 2131363663;
    rl_calendar = 2131363712;
    rl_cart_goodsContainer = 2131363718;
    rl_categories_recyclerView = 2131363723;
    rl_common_activity = 2131363734;
    rl_coupon = 2131363741;
    rl_first_left = 2131363766;
    rl_first_right = 2131363767;
    rl_flash_container = 2131363768;
    rl_goods = 2131363770;
    rl_goodsList = 2131363772;
    rl_goods_info_left_left = 2131363775;
    rl_goods_info_left_right = 2131363776;
    rl_goods_info_right_left = 2131363777;
    rl_goods_info_right_right = 2131363778;
    rl_hint_container = 2131363781;
    rl_hint_settingContainer = 2131363782;
    rl_home_goodsContainer = 2131363785;
    rl_home_goods_card = 2131363786;
    rl_horizontal_goods_bg = 2131363790;
    rl_indicator = 2131363791;
    rl_limit_sale = 2131363802;
    rl_mark = 2131363811;
    rl_new_cartContainer = 2131363824;
    rl_new_img = 2131363825;
    rl_new_search = 2131363826;
    rl_one_container = 2131363830;
    rl_recyclerView = 2131363885;
    rl_remindContainer = 2131363891;
    rl_remindContainer2 = 2131363892;
    rl_remindContainer3 = 2131363893;
    rl_root = 2131363899;
    rl_sale_recyclerView = 2131363901;
    rl_search = 2131363903;
    rl_second_left = 2131363908;
    rl_second_right = 2131363909;
    rl_seven_container = 2131363916;
    rl_special_recyclerView = 2131363930;
    rl_tab = 2131363939;
    rl_theme_recyclerView = 2131363943;
    rl_title_container = 2131363946;
    rl_title_white_container = 2131363948;
    rl_trend_combos = 2131363960;
    rl_trend_post = 2131363961;
    root_view = 2131363977;
    rv_home_brands = 2131363996;
    rv_reply = 2131364002;
    satisfaction_rating_bar = 2131364010;
    scroll_layout = 2131364021;
    scroll_view = 2131364022;
    scroller_layout = 2131364024;
    slide_recycler_view = 2131364120;
    smart_layout = 2131364124;
    tabLayout = 2131364185;
    tab_layout = 2131364187;
    tab_layout_post_detail = 2131364188;
    tab_recycler_view = 2131364189;
    toolbar = 2131364281;
    touch_point_view = 2131364295;
    trend_post_recyclerView = 2131364303;
    trend_recyclerView = 2131364304;
    trend_viewPager = 2131364306;
    tv_activity_couponMoney = 2131364320;
    tv_amount1 = 2131364349;
    tv_amount2 = 2131364350;
    tv_announcement_content = 2131364352;
    tv_author_desc = 2131364359;
    tv_brands_sub_title1 = 2131364388;
    tv_brands_title1 = 2131364389;
    tv_cart_tag1 = 2131364423;
    tv_cart_tag2 = 2131364427;
    tv_category = 2131364438;
    tv_combos_title = 2131364480;
    tv_comment_action_cancel = 2131364483;
    tv_comment_action_reply = 2131364484;
    tv_comment_action_report = 2131364485;
    tv_comment_avatar_fallback = 2131364486;
    tv_comment_content = 2131364487;
    tv_comment_like_count = 2131364493;
    tv_comment_reply = 2131364498;
    tv_comment_send = 2131364500;
    tv_comment_time = 2131364501;
    tv_comment_user_name = 2131364502;
    tv_coupon_get = 2131364545;
    tv_coupon_getInfo = 2131364547;
    tv_coupon_receive = 2131364556;
    tv_coupon_tab_title = 2131364559;
    tv_coupon_time = 2131364560;
    tv_customer_counts = 2131364573;
    tv_d = 2131364581;
    tv_d_left = 2131364582;
    tv_d_right = 2131364583;
    tv_date = 2131364586;
    tv_day = 2131364588;
    tv_day_left = 2131364589;
    tv_day_right = 2131364590;
    tv_desc = 2131364597;
    tv_details_cart_number = 2131364623;
    tv_details_cart_number2 = 2131364624;
    tv_details_number = 2131364629;
    tv_emoji_cry = 2131364664;
    tv_emoji_fire = 2131364665;
    tv_emoji_heart = 2131364666;
    tv_emoji_laugh = 2131364667;
    tv_emoji_love = 2131364668;
    tv_emoji_party = 2131364669;
    tv_emoji_smile = 2131364670;
    tv_emoji_thumb = 2131364671;
    tv_end_in = 2131364680;
    tv_fav_count = 2131364698;
    tv_flash_discount = 2131364718;
    tv_flash_marketPrice = 2131364719;
    tv_flash_name = 2131364721;
    tv_flash_price = 2131364722;
    tv_flash_sale_title = 2131364723;
    tv_goods_name = 2131364754;
    tv_home_hint_content = 2131364787;
    tv_horizontal_goods_name = 2131364788;
    tv_horizontal_goods_price = 2131364789;
    tv_horizontal_slogon = 2131364790;
    tv_horizontal_title = 2131364791;
    tv_hot_name = 2131364793;
    tv_hour = 2131364795;
    tv_hour_left = 2131364796;
    tv_hour_right = 2131364797;
    tv_indicator = 2131364809;
    tv_item_categories_name = 2131364826;
    tv_item_category_name = 2131364827;
    tv_item_home_tab = 2131364828;
    tv_king_kong_title = 2131364837;
    tv_label = 2131364839;
    tv_like_count = 2131364860;
    tv_like_count_bottom = 2131364861;
    tv_like_desc = 2131364862;
    tv_limit_name = 2131364863;
    tv_limit_subName = 2131364864;
    tv_message_list_content = 2131364899;
    tv_message_list_name = 2131364900;
    tv_message_time = 2131364904;
    tv_minute = 2131364927;
    tv_minute_left = 2131364928;
    tv_minute_right = 2131364929;
    tv_month = 2131364933;
    tv_new_tag_categoryName = 2131364946;
    tv_nickname = 2131364949;
    tv_notification_info = 2131364956;
    tv_post_comment_input = 2131365056;
    tv_post_subtitle = 2131365059;
    tv_post_title = 2131365060;
    tv_price = 2131365070;
    tv_product_market_price = 2131365083;
    tv_product_name = 2131365084;
    tv_product_price = 2131365085;
    tv_remind_des = 2131365157;
    tv_remind_des2 = 2131365158;
    tv_remind_des3 = 2131365159;
    tv_remind_title = 2131365160;
    tv_remind_title2 = 2131365161;
    tv_remind_title3 = 2131365162;
    tv_reply_count = 2131365164;
    tv_report_count = 2131365165;
    tv_sale = 2131365211;
    tv_sale_discount = 2131365212;
    tv_satisfaction_desc = 2131365214;
    tv_satisfaction_title = 2131365215;
    tv_second = 2131365226;
    tv_second_left = 2131365227;
    tv_second_right = 2131365230;
    tv_seven_button = 2131365250;
    tv_slide_subtitle = 2131365286;
    tv_stroke_bg = 2131365333;
    tv_submit_report = 2131365337;
    tv_subscribe = 2131365338;
    tv_subtitle = 2131365339;
    tv_tab_title = 2131365354;
    tv_tab_view_title = 2131365355;
    tv_theme_tag_title = 2131365384;
    tv_theme_title = 2131365385;
    tv_time = 2131365388;
    tv_title = 2131365396;
    tv_top_nickname = 2131365412;
    tv_total_items = 2131365421;
    tv_trend_tag_subtitle = 2131365435;
    tv_trend_tag_title = 2131365436;
    tv_trend_title = 2131365437;
    tv_view_more = 2131365459;
    video_item_player = 2131365502;
    // viewPager and view_pager, on the next line, are assigned separately with values 29 apart,
    // 2131365508 and 2131365537.
    viewPager = 2131365508;
    view_pager = 2131365537;
    view_space = 2131365545;
    vp_post_detail_bottom = 2131365573;
  }

  /**
   * The constructor is private and empty, so no code outside the class can create a ViewIds3, and
   * with the class final it cannot be subclassed either. Static reads are the only way the fields
   * are used.
   */
  private ViewIds3() {
  }
}

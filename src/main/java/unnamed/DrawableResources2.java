/*
 * Holds a fixed table of named int constants in a class that cannot be instantiated, so it serves
 * only as a namespace. Callers read a field such as DrawableResources2.ic_back and pass or compare
 * the number it holds. Every field is public static final with a literal initializer, so each one
 * is a compile-time constant that the Java compiler copies into any class that reads it. The
 * values rise in declaration order, mostly one apart, so no two fields share a value and each
 * number maps back to exactly one name. Nothing here changes at run time, and the order in which
 * callers read fields does not matter.
 */
package unnamed;

/**
 * Marking the class final stops subclassing. Every member is static, so callers use the class name
 * directly and never need an object.
 */
public final class DrawableResources2 {
  /**
   * The private constructor is the only one, and nothing in the class calls it. Writing new
   * DrawableResources2() anywhere else therefore fails to compile, which keeps the class a pure
   * holder of constants.
   */
  private DrawableResources2() {
  }

  /**
   * This is the lowest value in the table, and every later field is larger. Any int below
   * 2131755008 or above 2131755674, the last field's value, equals no field here. Because the
   * field is a compile-time constant, a caller compiled against it stores 2131755008 itself, not a
   * reference to this field. Editing the literal affects only callers that are compiled again.
   */
  public static final int after_sales_sample = 2131755008;

  /**
   * arrow_down and arrow_up are adjacent, 2131755009 and 2131755010. They differ by exactly one,
   * but that spacing comes only from the literals and nothing in the class enforces it.
   */
  public static final int arrow_down = 2131755009;

  public static final int arrow_up = 2131755010;

  /**
   * bag (2131755011) and ic_bag (2131755079) are separate constants with different values. An
   * equality test between them is false, so code that stores one and compares against the other
   * will never match.
   */
  public static final int bag = 2131755011;

  public static final int bg_get_coupon = 2131755012;

  public static final int bg_rank_name = 2131755013;

  public static final int bg_receive_coupon = 2131755014;

  public static final int bg_refer_rank = 2131755015;

  public static final int bg_refer_rank_list = 2131755016;

  public static final int buy = 2131755017;

  /**
   * These fields are compile-time constants with distinct values, so they can serve as case labels
   * in a switch. If two fields were ever given the same literal, a switch using both as labels
   * would stop compiling with a duplicate-label error.
   */
  public static final int canceled = 2131755018;

  public static final int category = 2131755019;

  public static final int caution = 2131755020;

  /**
   * The checked and normal values are consecutive, 2131755021 then 2131755022. Choosing one over
   * the other is a plain selection between two unrelated ints, since neither is derived from the
   * other in the code.
   */
  public static final int checkbox_checked = 2131755021;

  public static final int checkbox_normal = 2131755022;

  public static final int clean = 2131755023;

  public static final int close_white = 2131755024;

  public static final int details_more = 2131755025;

  public static final int dialog_close = 2131755026;

  /**
   * Starts a four-field group: level_bg, level_check_bg, level_desc_bg and level_progress_dot, on
   * consecutive values 2131755027 to 2131755030. The same four suffixes appear for gold, platinum
   * and sliver, each group also on consecutive values.
   */
  public static final int diamond_level_bg = 2131755027;

  public static final int diamond_level_check_bg = 2131755028;

  public static final int diamond_level_desc_bg = 2131755029;

  public static final int diamond_level_progress_dot = 2131755030;

  public static final int done = 2131755031;

  /**
   * down (2131755032), arrow_down (2131755009) and ic_down (2131755114) are three distinct values
   * despite similar names. Treating them as interchangeable breaks any equality check that
   * compares against a specific one.
   */
  public static final int down = 2131755032;

  public static final int down_red = 2131755033;

  public static final int email = 2131755034;

  /**
   * The seven empty_ fields from here to empty_search hold the consecutive values 2131755035 to
   * 2131755041, in the same order as declared.
   */
  public static final int empty_address = 2131755035;

  public static final int empty_cart = 2131755036;

  public static final int empty_coupon = 2131755037;

  public static final int empty_link = 2131755038;

  public static final int empty_order = 2131755039;

  public static final int empty_product = 2131755040;

  public static final int empty_search = 2131755041;

  /**
   * The five evaluation_gray_ fields are consecutive, so evaluation_gray_1 + (k − 1) equals
   * evaluation_gray_k for k from 1 to 5. For example, k = 4 gives 2131755042 + 3 = 2131755045,
   * which is evaluation_gray_4. That arithmetic holds only while these five literals stay adjacent
   * and in this order.
   */
  public static final int evaluation_gray_1 = 2131755042;

  public static final int evaluation_gray_2 = 2131755043;

  public static final int evaluation_gray_3 = 2131755044;

  public static final int evaluation_gray_4 = 2131755045;

  public static final int evaluation_gray_5 = 2131755046;

  /**
   * The light series directly follows the gray one, so evaluation_light_k − evaluation_gray_k = 5
   * for each k. For example, evaluation_light_2 (2131755048) − evaluation_gray_2 (2131755043) = 5.
   * Reordering or inserting a field between the two series would change that offset.
   */
  public static final int evaluation_light_1 = 2131755047;

  public static final int evaluation_light_2 = 2131755048;

  public static final int evaluation_light_3 = 2131755049;

  public static final int evaluation_light_4 = 2131755050;

  public static final int evaluation_light_5 = 2131755051;

  public static final int facebook = 2131755052;

  public static final int fail = 2131755053;

  public static final int filter = 2131755054;

  /**
   * The gold group repeats the four suffixes of the diamond group, but the gap between the groups
   * is irregular. gold_level_bg − diamond_level_bg = 2131755055 − 2131755027 = 28, and the
   * platinum and sliver groups sit at other distances. No fixed offset turns one level's group
   * into another's.
   */
  public static final int gold_level_bg = 2131755055;

  public static final int gold_level_check_bg = 2131755056;

  public static final int gold_level_desc_bg = 2131755057;

  public static final int gold_level_progress_dot = 2131755058;

  public static final int google = 2131755059;

  public static final int grid_camera = 2131755060;

  public static final int home = 2131755061;

  public static final int ic_500 = 2131755062;

  public static final int ic_active_check = 2131755063;

  public static final int ic_add = 2131755064;

  public static final int ic_add_cart_red = 2131755065;

  public static final int ic_add_picture = 2131755066;

  public static final int ic_address_error = 2131755067;

  public static final int ic_address_error_tips = 2131755068;

  public static final int ic_ae = 2131755069;

  public static final int ic_affiliate = 2131755070;

  public static final int ic_affiliate2 = 2131755071;

  public static final int ic_album_play = 2131755072;

  public static final int ic_album_selected = 2131755073;

  public static final int ic_album_unselect = 2131755074;

  public static final int ic_audio_close = 2131755075;

  public static final int ic_audio_open = 2131755076;

  public static final int ic_aut = 2131755077;

  public static final int ic_back = 2131755078;

  /**
   * ic_bag (2131755079) is not the same constant as bag at the top of the table. Only the exact
   * field a caller names decides which number it gets.
   */
  public static final int ic_bag = 2131755079;

  public static final int ic_banner_image = 2131755080;

  public static final int ic_banner_image_2 = 2131755081;

  public static final int ic_banner_image_3 = 2131755082;

  public static final int ic_car = 2131755083;

  /**
   * ic_cart2 and ic_cart3 are consecutive, 2131755084 and 2131755085. The digit in each name has
   * no arithmetic link to its value.
   */
  public static final int ic_cart2 = 2131755084;

  public static final int ic_cart3 = 2131755085;

  public static final int ic_cart_delete = 2131755086;

  public static final int ic_cart_done = 2131755087;

  public static final int ic_cart_edit = 2131755088;

  public static final int ic_cart_white = 2131755089;

  public static final int ic_categories_up = 2131755090;

  public static final int ic_category = 2131755091;

  public static final int ic_circle_image = 2131755092;

  public static final int ic_clear_et = 2131755093;

  public static final int ic_composing = 2131755094;

  public static final int ic_contact = 2131755095;

  public static final int ic_copy = 2131755096;

  public static final int ic_copy2 = 2131755097;

  public static final int ic_coupon = 2131755098;

  public static final int ic_coupon_bg2 = 2131755099;

  public static final int ic_credit = 2131755100;

  public static final int ic_customer_service = 2131755101;

  public static final int ic_customer_service_white = 2131755102;

  public static final int ic_cvv = 2131755103;

  public static final int ic_delete = 2131755104;

  public static final int ic_delete_address = 2131755105;

  public static final int ic_deliver = 2131755106;

  public static final int ic_delivered2 = 2131755107;

  public static final int ic_desc_bg = 2131755108;

  public static final int ic_detail_category = 2131755109;

  public static final int ic_detail_more = 2131755110;

  public static final int ic_diners_club = 2131755111;

  public static final int ic_discount = 2131755112;

  public static final int ic_discover = 2131755113;

  public static final int ic_down = 2131755114;

  public static final int ic_earn_arrow = 2131755115;

  public static final int ic_edit = 2131755116;

  public static final int ic_email = 2131755117;

  public static final int ic_email_tip = 2131755118;

  /**
   * ic_empty_reward (2131755119) belongs to the ic_ run, not to the empty_ run near the top. Its
   * value lies well outside 2131755035 to 2131755041, so a range test over the empty_ values would
   * not include it.
   */
  public static final int ic_empty_reward = 2131755119;

  public static final int ic_faqs = 2131755120;

  public static final int ic_favorites = 2131755121;

  public static final int ic_feed = 2131755122;

  public static final int ic_feed_back = 2131755123;

  public static final int ic_feed_custom_service = 2131755124;

  public static final int ic_feed_like_selected = 2131755125;

  public static final int ic_feed_like_un_selected = 2131755126;

  public static final int ic_feed_shopping_bag = 2131755127;

  public static final int ic_female = 2131755128;

  public static final int ic_filter = 2131755129;

  public static final int ic_flash_bg = 2131755130;

  public static final int ic_gender = 2131755131;

  public static final int ic_guide_close = 2131755132;

  public static final int ic_home = 2131755133;

  public static final int ic_home_all = 2131755134;

  public static final int ic_home_close = 2131755135;

  public static final int ic_home_coupon = 2131755136;

  public static final int ic_image = 2131755137;

  public static final int ic_image_2 = 2131755138;

  public static final int ic_img_delete = 2131755139;

  public static final int ic_in_day = 2131755140;

  public static final int ic_invite = 2131755141;

  public static final int ic_jcb = 2131755142;

  public static final int ic_kalrna = 2131755143;

  /**
   * This field holds 2131755144, and the next field jumps to 2131755146. Any loop or offset that
   * assumes consecutive fields differ by one goes wrong from here onward.
   */
  public static final int ic_lang_select = 2131755144;

  /**
   * At 2131755146 this value is two above the previous field. No field in the class holds
   * 2131755145, so looking up that number here finds no name. From this field to
   * sliver_level_progress_dot, each value is one more than the field's position counted from the
   * first field.
   */
  public static final int ic_launcher_round = 2131755146;

  public static final int ic_left_guide = 2131755147;

  public static final int ic_like = 2131755148;

  public static final int ic_lock = 2131755149;

  public static final int ic_login_close = 2131755150;

  public static final int ic_look = 2131755151;

  public static final int ic_male = 2131755152;

  public static final int ic_master = 2131755153;

  public static final int ic_mastercard = 2131755154;

  public static final int ic_me = 2131755155;

  public static final int ic_media_facebook = 2131755156;

  public static final int ic_media_ins = 2131755157;

  public static final int ic_media_whatsapp = 2131755158;

  public static final int ic_message = 2131755159;

  public static final int ic_might_like = 2131755160;

  public static final int ic_mine_address = 2131755161;

  public static final int ic_mine_country = 2131755162;

  public static final int ic_mine_coupon = 2131755163;

  public static final int ic_mine_facebook = 2131755164;

  public static final int ic_mine_ins = 2131755165;

  public static final int ic_mine_language = 2131755166;

  public static final int ic_mine_media = 2131755167;

  public static final int ic_mine_order = 2131755168;

  public static final int ic_mine_payment = 2131755169;

  public static final int ic_mine_privacy = 2131755170;

  public static final int ic_mine_referral = 2131755171;

  public static final int ic_mine_safety = 2131755172;

  public static final int ic_mine_score = 2131755173;

  public static final int ic_mine_star = 2131755174;

  public static final int ic_mine_whatsapp = 2131755175;

  public static final int ic_more_hot = 2131755176;

  public static final int ic_more_with_white_border = 2131755177;

  public static final int ic_new_cart = 2131755178;

  public static final int ic_new_gift = 2131755179;

  public static final int ic_notify_close = 2131755180;

  public static final int ic_one_composing = 2131755181;

  public static final int ic_open = 2131755182;

  public static final int ic_order_logo = 2131755183;

  /**
   * ic_origin_coupon_bg and ic_origin_coupon_bg2 are consecutive, 2131755184 and 2131755185. The
   * trailing 2 is part of the name only.
   */
  public static final int ic_origin_coupon_bg = 2131755184;

  public static final int ic_origin_coupon_bg2 = 2131755185;

  public static final int ic_packing = 2131755186;

  public static final int ic_pay_close = 2131755187;

  public static final int ic_pay_icon = 2131755188;

  public static final int ic_pay_share = 2131755189;

  public static final int ic_pay_success = 2131755190;

  public static final int ic_pay_success_coupon_bg = 2131755191;

  public static final int ic_pay_success_gift = 2131755192;

  /**
   * The five ic_payment_ fields, fail, failed, failed_img, pending and success, hold five distinct
   * consecutive values, 2131755193 to 2131755197. ic_payment_fail and ic_payment_failed differ by
   * one, so code that compares against one of them never matches the other.
   */
  public static final int ic_payment_fail = 2131755193;

  public static final int ic_payment_failed = 2131755194;

  public static final int ic_payment_failed_img = 2131755195;

  public static final int ic_payment_pending = 2131755196;

  public static final int ic_payment_success = 2131755197;

  public static final int ic_photo = 2131755198;

  public static final int ic_pick_photo = 2131755199;

  public static final int ic_placed = 2131755200;

  /**
   * ic_pre_audio_close and ic_pre_audio_open (2131755201, 2131755202) are separate from
   * ic_audio_close and ic_audio_open (2131755075, 2131755076). Both pairs keep close one below
   * open.
   */
  public static final int ic_pre_audio_close = 2131755201;

  public static final int ic_pre_audio_open = 2131755202;

  public static final int ic_radio = 2131755203;

  public static final int ic_rank_first = 2131755204;

  public static final int ic_recently = 2131755205;

  public static final int ic_record_audio = 2131755206;

  public static final int ic_record_audio_no_shadow = 2131755207;

  /**
   * A field's value follows its declaration position, not its spelling. Renaming a field changes
   * only how callers refer to it, while changing a literal changes the number that newly compiled
   * callers embed.
   */
  public static final int ic_red_baifenbi = 2131755208;

  public static final int ic_red_right_arrow = 2131755209;

  public static final int ic_refer1 = 2131755210;

  public static final int ic_refer2 = 2131755211;

  public static final int ic_refer3 = 2131755212;

  public static final int ic_refer_bg = 2131755213;

  public static final int ic_refer_earn_theme = 2131755214;

  public static final int ic_refund = 2131755215;

  public static final int ic_res_password = 2131755216;

  public static final int ic_res_password_success = 2131755217;

  public static final int ic_result_white = 2131755218;

  public static final int ic_return = 2131755219;

  public static final int ic_return2 = 2131755220;

  public static final int ic_return_with_white_border = 2131755221;

  public static final int ic_returns = 2131755222;

  public static final int ic_review = 2131755223;

  public static final int ic_right_guide = 2131755224;

  public static final int ic_roule_logo = 2131755225;

  public static final int ic_rules_step = 2131755226;

  public static final int ic_seckill = 2131755227;

  public static final int ic_seckill_red = 2131755228;

  public static final int ic_secure = 2131755229;

  public static final int ic_security = 2131755230;

  /**
   * ic_select_circle (2131755231) and ic_un_select_circle (2131755253) are 22 apart, not adjacent.
   * Each state is its own independent constant, unlike the pairs elsewhere that sit side by side.
   */
  public static final int ic_select_circle = 2131755231;

  public static final int ic_select_down = 2131755232;

  public static final int ic_select_up = 2131755233;

  public static final int ic_selling = 2131755234;

  public static final int ic_setting = 2131755235;

  public static final int ic_share = 2131755236;

  public static final int ic_shipped2 = 2131755237;

  public static final int ic_shipping = 2131755238;

  public static final int ic_show = 2131755239;

  public static final int ic_small_rank = 2131755240;

  public static final int ic_small_tips = 2131755241;

  public static final int ic_sort = 2131755242;

  public static final int ic_start = 2131755243;

  public static final int ic_store = 2131755244;

  public static final int ic_support = 2131755245;

  public static final int ic_take_picture = 2131755246;

  public static final int ic_tax = 2131755247;

  public static final int ic_time_white = 2131755248;

  public static final int ic_top = 2131755249;

  public static final int ic_top_guide = 2131755250;

  public static final int ic_tracking = 2131755251;

  public static final int ic_tracking_noti = 2131755252;

  public static final int ic_un_select_circle = 2131755253;

  public static final int ic_unionpay = 2131755254;

  public static final int ic_unknown_card = 2131755255;

  public static final int ic_unlike = 2131755256;

  public static final int ic_unpaid = 2131755257;

  public static final int ic_up = 2131755258;

  public static final int ic_video_play = 2131755259;

  public static final int ic_vip_icon = 2131755260;

  public static final int ic_visa = 2131755261;

  public static final int ic_voice_cancle = 2131755262;

  public static final int ic_warn = 2131755263;

  public static final int ic_warning = 2131755264;

  public static final int ic_white_add = 2131755265;

  public static final int ic_white_back = 2131755266;

  public static final int ic_white_pause = 2131755267;

  /**
   * The icon_ run continues without a break from the ic_ run: ic_white_pause is 2131755267 and
   * this field is 2131755268. The prefix change is not marked in the numbers.
   */
  public static final int icon_actionbar_back = 2131755268;

  public static final int icon_active_edit = 2131755269;

  public static final int icon_activity_dialog_coupon_bg = 2131755270;

  public static final int icon_activity_dialog_icon = 2131755271;

  public static final int icon_activity_dialog_top_bg = 2131755272;

  public static final int icon_activity_search = 2131755273;

  public static final int icon_activity_view_more = 2131755274;

  public static final int icon_actual_left = 2131755275;

  public static final int icon_add_cart_new = 2131755276;

  /**
   * icon_add_disable and icon_add_enable are consecutive, 2131755277 and 2131755278. The similar
   * icon_minus_disable and icon_minus_enable pair lower down keeps the same disable-then-enable
   * order.
   */
  public static final int icon_add_disable = 2131755277;

  public static final int icon_add_enable = 2131755278;

  public static final int icon_add_notes = 2131755279;

  public static final int icon_add_store = 2131755280;

  public static final int icon_add_success = 2131755281;

  public static final int icon_address_location = 2131755282;

  public static final int icon_address_search = 2131755283;

  public static final int icon_address_top_bg = 2131755284;

  public static final int icon_address_warn = 2131755285;

  public static final int icon_amazing_discounts = 2131755286;

  public static final int icon_arrow_black_down = 2131755287;

  public static final int icon_arrow_down_more = 2131755288;

  public static final int icon_arrow_right = 2131755289;

  /**
   * The sixteen icon_ask_shop_ fields from here through icon_ask_shop_voice hold the unbroken
   * range 2131755290 to 2131755305. Checking that a value lies in that range matches exactly these
   * sixteen names.
   */
  public static final int icon_ask_shop = 2131755290;

  public static final int icon_ask_shop_add_cart = 2131755291;

  public static final int icon_ask_shop_cart = 2131755292;

  public static final int icon_ask_shop_clear = 2131755293;

  public static final int icon_ask_shop_copy = 2131755294;

  public static final int icon_ask_shop_input = 2131755295;

  public static final int icon_ask_shop_more = 2131755296;

  public static final int icon_ask_shop_photo = 2131755297;

  public static final int icon_ask_shop_refresh = 2131755298;

  /**
   * The four like/dislike fields run select_dislike, select_like, unselect_dislike, unselect_like,
   * with values 2131755299 to 2131755304 except for icon_ask_shop_top at 2131755302. So
   * select_like (2131755300) and unselect_like (2131755304) are four apart, not two.
   */
  public static final int icon_ask_shop_select_dislike = 2131755299;

  public static final int icon_ask_shop_select_like = 2131755300;

  public static final int icon_ask_shop_send = 2131755301;

  public static final int icon_ask_shop_top = 2131755302;

  public static final int icon_ask_shop_unselect_dislike = 2131755303;

  public static final int icon_ask_shop_unselect_like = 2131755304;

  public static final int icon_ask_shop_voice = 2131755305;

  public static final int icon_awesome_promotions = 2131755306;

  public static final int icon_balance = 2131755307;

  public static final int icon_bar_close = 2131755308;

  public static final int icon_bar_return = 2131755309;

  public static final int icon_big_add_cart = 2131755310;

  public static final int icon_black_customized = 2131755311;

  public static final int icon_black_edit = 2131755312;

  public static final int icon_black_more = 2131755313;

  public static final int icon_black_photo = 2131755314;

  public static final int icon_black_right = 2131755315;

  public static final int icon_black_right_more = 2131755316;

  public static final int icon_blue_arrow_down = 2131755317;

  public static final int icon_blue_arrow_up = 2131755318;

  public static final int icon_blue_pre_sale = 2131755319;

  public static final int icon_blue_star = 2131755320;

  public static final int icon_bottom = 2131755321;

  public static final int icon_bottom_credit_bg = 2131755322;

  public static final int icon_buy_now_pay_later = 2131755323;

  public static final int icon_card_close = 2131755324;

  public static final int icon_cart_guide = 2131755325;

  public static final int icon_cart_invalid_guide = 2131755326;

  public static final int icon_cart_number = 2131755327;

  public static final int icon_cart_promotion = 2131755328;

  public static final int icon_cart_reduce_alert = 2131755329;

  public static final int icon_cart_top_coupon = 2131755330;

  public static final int icon_category_coupon_bg = 2131755331;

  public static final int icon_chat_image = 2131755332;

  public static final int icon_chat_language = 2131755333;

  public static final int icon_clear_message_number = 2131755334;

  public static final int icon_combos_photo_search = 2131755335;

  public static final int icon_compare_delete = 2131755336;

  public static final int icon_compare_empty = 2131755337;

  public static final int icon_compare_select = 2131755338;

  public static final int icon_compare_unselect = 2131755339;

  public static final int icon_copy_link = 2131755340;

  public static final int icon_coupon_bg = 2131755341;

  public static final int icon_coupon_claimed = 2131755342;

  public static final int icon_coupon_default_shop_logo = 2131755343;

  public static final int icon_coupon_down = 2131755344;

  public static final int icon_coupon_reward_gray_tag = 2131755345;

  public static final int icon_coupon_reward_tag = 2131755346;

  public static final int icon_coupon_up = 2131755347;

  /**
   * This field comes after icon_coupon_up alphabetically out of order, yet its value, 2131755348,
   * still follows icon_coupon_up's 2131755347. Numbering tracks declaration order rather than name
   * order.
   */
  public static final int icon_coupon_pelsavia_logo = 2131755348;

  public static final int icon_credit_gift = 2131755349;

  public static final int icon_credit_gift_bg = 2131755350;

  public static final int icon_credit_icon = 2131755351;

  public static final int icon_credit_white_close = 2131755352;

  public static final int icon_currency = 2131755353;

  public static final int icon_customized_warn = 2131755354;

  public static final int icon_default_ask_shop = 2131755355;

  public static final int icon_default_store = 2131755356;

  public static final int icon_default_trend_bg = 2131755357;

  public static final int icon_delete_default = 2131755358;

  public static final int icon_delete_picture = 2131755359;

  public static final int icon_detail_place_holder_bg = 2131755360;

  public static final int icon_details_select = 2131755361;

  public static final int icon_details_unselect = 2131755362;

  public static final int icon_dialog_close = 2131755363;

  public static final int icon_dialog_coupon = 2131755364;

  public static final int icon_dialog_free_shipping = 2131755365;

  public static final int icon_dialog_top_bg = 2131755366;

  public static final int icon_dilaog_submit_bg = 2131755367;

  public static final int icon_disabled_select = 2131755368;

  public static final int icon_dotted_line = 2131755369;

  public static final int icon_edit_icon = 2131755370;

  public static final int icon_email = 2131755371;

  public static final int icon_empty_comment = 2131755372;

  public static final int icon_empty_coupon = 2131755373;

  public static final int icon_empty_order = 2131755374;

  public static final int icon_empty_recommend = 2131755375;

  public static final int icon_eu_bg = 2131755376;

  public static final int icon_eu_cookie = 2131755377;

  public static final int icon_eu_guide = 2131755378;

  public static final int icon_eu_marketing_cookie = 2131755379;

  public static final int icon_extro_coupon = 2131755380;

  public static final int icon_facebook = 2131755381;

  public static final int icon_feedback = 2131755382;

  public static final int icon_feedback_find_similar = 2131755383;

  public static final int icon_feedback_other_more = 2131755384;

  public static final int icon_feedback_white_close = 2131755385;

  public static final int icon_file_avatar = 2131755386;

  /**
   * The ten icon_filter_ fields from here to icon_filter_yellow_up hold 2131755387 to 2131755396
   * in declaration order. The up and down variants of each color are adjacent, with down first.
   */
  public static final int icon_filter_all = 2131755387;

  public static final int icon_filter_black_down = 2131755388;

  public static final int icon_filter_black_up = 2131755389;

  public static final int icon_filter_down = 2131755390;

  public static final int icon_filter_icon = 2131755391;

  public static final int icon_filter_picture = 2131755392;

  public static final int icon_filter_select = 2131755393;

  public static final int icon_filter_up = 2131755394;

  public static final int icon_filter_yellow_down = 2131755395;

  public static final int icon_filter_yellow_up = 2131755396;

  public static final int icon_find_similar = 2131755397;

  public static final int icon_find_similar_new = 2131755398;

  public static final int icon_first_order_bg = 2131755399;

  public static final int icon_first_order_gray_bg = 2131755400;

  /**
   * icon_five_star (2131755401) and icon_four_star (2131755407) are six apart. Their values carry
   * no star count, so a count cannot be computed from them.
   */
  public static final int icon_five_star = 2131755401;

  public static final int icon_flash = 2131755402;

  public static final int icon_flash_add_cart = 2131755403;

  public static final int icon_flash_progress = 2131755404;

  public static final int icon_float_cart = 2131755405;

  public static final int icon_float_title = 2131755406;

  public static final int icon_four_star = 2131755407;

  public static final int icon_front = 2131755408;

  public static final int icon_gd_down = 2131755409;

  public static final int icon_gd_favorite = 2131755410;

  public static final int icon_gd_favorite_red = 2131755411;

  public static final int icon_gd_find_similar = 2131755412;

  public static final int icon_gd_qc_right = 2131755413;

  public static final int icon_gd_return = 2131755414;

  public static final int icon_gd_share = 2131755415;

  public static final int icon_gd_title_more = 2131755416;

  public static final int icon_gray_arrow_down = 2131755417;

  public static final int icon_gray_arrow_up = 2131755418;

  public static final int icon_gray_bg_cancel = 2131755419;

  public static final int icon_gray_customized = 2131755420;

  public static final int icon_gray_search = 2131755421;

  public static final int icon_gray_view_more = 2131755422;

  public static final int icon_h5_loading = 2131755423;

  public static final int icon_h5_loading_default = 2131755424;

  public static final int icon_hide = 2131755425;

  public static final int icon_history_view_more = 2131755426;

  public static final int icon_home_photo = 2131755427;

  public static final int icon_home_visual_bottom_bg = 2131755428;

  public static final int icon_home_visual_top_bg = 2131755429;

  public static final int icon_id_copy = 2131755430;

  public static final int icon_identify_cancel = 2131755431;

  public static final int icon_identify_select_bg = 2131755432;

  public static final int icon_image_check = 2131755433;

  public static final int icon_image_checked = 2131755434;

  public static final int icon_incredible_coupons = 2131755435;

  /**
   * Constants with a service name in them are ordinary ints like the rest. Nothing here ties a
   * value to any outside data.
   */
  public static final int icon_instagram = 2131755436;

  public static final int icon_invalid_cart = 2131755437;

  public static final int icon_invalid_coupon_bg = 2131755438;

  public static final int icon_invalid_coupon_warn = 2131755439;

  public static final int icon_invite_share = 2131755440;

  public static final int icon_klarna = 2131755441;

  public static final int icon_light_search = 2131755442;

  public static final int icon_loading_status = 2131755443;

  public static final int icon_lock = 2131755444;

  public static final int icon_login_edit = 2131755445;

  public static final int icon_login_fb = 2131755446;

  public static final int icon_login_gg = 2131755447;

  public static final int icon_login_phone = 2131755448;

  public static final int icon_login_retain_coupon = 2131755449;

  public static final int icon_login_retain_shipping = 2131755450;

  public static final int icon_logistics = 2131755451;

  public static final int icon_mark_dot = 2131755452;

  public static final int icon_media_discord = 2131755453;

  /**
   * Identifiers must be used exactly as spelled, including this one and icon_dilaog_submit_bg. A
   * corrected spelling would be a different, undeclared name and would not compile.
   */
  public static final int icon_membershio_progress_bg = 2131755454;

  public static final int icon_membership_bg = 2131755455;

  public static final int icon_membership_button_bg = 2131755456;

  public static final int icon_membership_crown = 2131755457;

  public static final int icon_membership_desc_bg = 2131755458;

  public static final int icon_message_select = 2131755459;

  public static final int icon_message_unselect = 2131755460;

  public static final int icon_messenger = 2131755461;

  public static final int icon_mine_invite = 2131755462;

  /**
   * icon_minus_disable (2131755463) and icon_minus_enable (2131755464) keep the
   * disable-then-enable order of the icon_add_ pair. The two pairs are 186 values apart.
   */
  public static final int icon_minus_disable = 2131755463;

  public static final int icon_minus_enable = 2131755464;

  public static final int icon_more_camera = 2131755465;

  public static final int icon_more_option_bg = 2131755466;

  public static final int icon_more_option_bottom_bg = 2131755467;

  public static final int icon_more_photo = 2131755468;

  public static final int icon_name_arrow_down = 2131755469;

  public static final int icon_need_login_zoomies = 2131755470;

  public static final int icon_new_identify = 2131755471;

  public static final int icon_new_in_category = 2131755472;

  /**
   * The four icon_new_in_style_ fields alternate select and unselect for styles 1 and 2, on values
   * 2131755473 to 2131755476. Style 2's select value is style 1's select value plus two.
   */
  public static final int icon_new_in_style_1_select = 2131755473;

  public static final int icon_new_in_style_1_unselect = 2131755474;

  public static final int icon_new_in_style_2_select = 2131755475;

  public static final int icon_new_in_style_2_unselect = 2131755476;

  public static final int icon_new_message = 2131755477;

  public static final int icon_new_quick_cart = 2131755478;

  public static final int icon_new_report = 2131755479;

  public static final int icon_new_report_gray = 2131755480;

  public static final int icon_new_select_address = 2131755481;

  public static final int icon_no_list_product = 2131755482;

  public static final int icon_no_network = 2131755483;

  public static final int icon_normal_black_close = 2131755484;

  public static final int icon_notify_close = 2131755485;

  public static final int icon_number_bg = 2131755486;

  public static final int icon_oc_qc = 2131755487;

  public static final int icon_open_notice = 2131755488;

  public static final int icon_option_copy = 2131755489;

  public static final int icon_option_edit = 2131755490;

  public static final int icon_option_select = 2131755491;

  public static final int icon_orange_more = 2131755492;

  public static final int icon_order_comment_tip = 2131755493;

  public static final int icon_order_more = 2131755494;

  public static final int icon_order_popup_bg = 2131755495;

  public static final int icon_order_popup_warn = 2131755496;

  public static final int icon_order_refund = 2131755497;

  public static final int icon_order_together_bg = 2131755498;

  public static final int icon_other_avatar = 2131755499;

  public static final int icon_pay_fb = 2131755500;

  public static final int icon_pay_ins = 2131755501;

  public static final int icon_phone_back = 2131755502;

  public static final int icon_phone_tips = 2131755503;

  public static final int icon_photo_switch = 2131755504;

  public static final int icon_pk = 2131755505;

  public static final int icon_platform_coupon_bg = 2131755506;

  public static final int icon_post_add_cart = 2131755507;

  /**
   * icon_post_fav and icon_post_has_fav are two separate values, 2131755508 and 2131755509. They
   * sit next to each other in declaration order but are not paired in any way by the code.
   */
  public static final int icon_post_fav = 2131755508;

  public static final int icon_post_has_fav = 2131755509;

  public static final int icon_post_has_like = 2131755510;

  public static final int icon_post_like = 2131755511;

  public static final int icon_post_like_empty = 2131755512;

  public static final int icon_post_more = 2131755513;

  public static final int icon_post_reply = 2131755514;

  public static final int icon_post_unlike = 2131755515;

  public static final int icon_preparation = 2131755516;

  public static final int icon_preview_scale = 2131755517;

  public static final int icon_price_peek = 2131755518;

  public static final int icon_price_reduce_alert = 2131755519;

  public static final int icon_price_reduce_alert_new = 2131755520;

  public static final int icon_processing = 2131755521;

  public static final int icon_product_id = 2131755522;

  public static final int icon_product_skip = 2131755523;

  public static final int icon_qr_invite = 2131755524;

  public static final int icon_rd_manual_chat = 2131755525;

  public static final int icon_rd_system_chat = 2131755526;

  public static final int icon_rd_you = 2131755527;

  public static final int icon_read = 2131755528;

  public static final int icon_recom_close = 2131755529;

  public static final int icon_recom_search = 2131755530;

  public static final int icon_recommend = 2131755531;

  public static final int icon_red_add_notes = 2131755532;

  public static final int icon_red_close = 2131755533;

  public static final int icon_red_warn = 2131755534;

  public static final int icon_region_warn = 2131755535;

  public static final int icon_replacement = 2131755536;

  public static final int icon_reply_close = 2131755537;

  public static final int icon_retain_credit = 2131755538;

  public static final int icon_review = 2131755539;

  public static final int icon_review_more = 2131755540;

  public static final int icon_satisfaction_card_bg = 2131755541;

  public static final int icon_save_pre_sale = 2131755542;

  public static final int icon_scan_line = 2131755543;

  public static final int icon_scroll_bottom = 2131755544;

  public static final int icon_see_more_bg = 2131755545;

  public static final int icon_select_address = 2131755546;

  public static final int icon_select_picture = 2131755547;

  public static final int icon_selection_tips = 2131755548;

  public static final int icon_send_back_address = 2131755549;

  public static final int icon_send_back_contact = 2131755550;

  public static final int icon_send_back_copy = 2131755551;

  public static final int icon_send_back_house = 2131755552;

  public static final int icon_send_back_phone = 2131755553;

  public static final int icon_send_back_privacy = 2131755554;

  public static final int icon_send_back_tip = 2131755555;

  public static final int icon_send_back_warn = 2131755556;

  public static final int icon_service_code = 2131755557;

  public static final int icon_service_code_end = 2131755558;

  public static final int icon_share_message = 2131755559;

  public static final int icon_share_more = 2131755560;

  public static final int icon_shipped = 2131755561;

  public static final int icon_show = 2131755562;

  public static final int icon_similar_cart = 2131755563;

  public static final int icon_size_guide = 2131755564;

  public static final int icon_size_ruler_select = 2131755565;

  public static final int icon_sku_more = 2131755566;

  public static final int icon_small_gray_more = 2131755567;

  public static final int icon_small_notification = 2131755568;

  public static final int icon_small_video_close = 2131755569;

  public static final int icon_small_video_play = 2131755570;

  public static final int icon_sms = 2131755571;

  public static final int icon_snap_chat = 2131755572;

  /**
   * The five icon_sort_ fields from here hold 2131755573 to 2131755577. The black up and down
   * variants come first, then default, then plain down and up.
   */
  public static final int icon_sort_black_down = 2131755573;

  public static final int icon_sort_black_up = 2131755574;

  public static final int icon_sort_default = 2131755575;

  public static final int icon_sort_down = 2131755576;

  public static final int icon_sort_up = 2131755577;

  public static final int icon_splash_app = 2131755578;

  public static final int icon_star = 2131755579;

  public static final int icon_star_yellow = 2131755580;

  public static final int icon_start_phone = 2131755581;

  public static final int icon_store_all_products = 2131755582;

  public static final int icon_store_avatar = 2131755583;

  public static final int icon_store_coupon = 2131755584;

  public static final int icon_store_coupon_bg = 2131755585;

  public static final int icon_student = 2131755586;

  public static final int icon_suggest_search = 2131755587;

  public static final int icon_support = 2131755588;

  public static final int icon_support_connecting = 2131755589;

  public static final int icon_tab_guide = 2131755590;

  public static final int icon_tab_view_more = 2131755591;

  public static final int icon_take_photo = 2131755592;

  /**
   * The five icon_third_pay_ fields are consecutive, 2131755593 to 2131755597, ending with the
   * field whose name matches icon_coupon_..._logo earlier.
   */
  public static final int icon_third_pay_klarna = 2131755593;

  public static final int icon_third_pay_other = 2131755594;

  public static final int icon_third_pay_pacypay = 2131755595;

  public static final int icon_third_pay_paypal = 2131755596;

  public static final int icon_third_pay_pelsavia = 2131755597;

  public static final int icon_tiktok = 2131755598;

  public static final int icon_time_bg = 2131755599;

  public static final int icon_timer_bg = 2131755600;

  public static final int icon_timer_left = 2131755601;

  public static final int icon_top_close = 2131755602;

  public static final int icon_total_arrow_down = 2131755603;

  public static final int icon_total_arrow_up = 2131755604;

  public static final int icon_total_save = 2131755605;

  public static final int icon_trend_add_cart = 2131755606;

  public static final int icon_trend_cart = 2131755607;

  public static final int icon_trend_hot_line = 2131755608;

  public static final int icon_triangle_bg = 2131755609;

  public static final int icon_twitter = 2131755610;

  public static final int icon_update_version = 2131755611;

  public static final int icon_verify_safe = 2131755612;

  public static final int icon_verify_top_bg = 2131755613;

  public static final int icon_verify_unselect = 2131755614;

  public static final int icon_video_cart = 2131755615;

  public static final int icon_view_more = 2131755616;

  public static final int icon_vip = 2131755617;

  public static final int icon_vip_bg = 2131755618;

  public static final int icon_vip_chat = 2131755619;

  public static final int icon_vip_code = 2131755620;

  public static final int icon_vip_return_credit = 2131755621;

  /**
   * Like the earlier coupon logo field, this one breaks alphabetical order after
   * icon_vip_return_credit. Its value, 2131755622, still comes right after that field's
   * 2131755621.
   */
  public static final int icon_pelsavia_logo = 2131755622;

  public static final int icon_wallet = 2131755623;

  public static final int icon_wallet_tips = 2131755624;

  public static final int icon_wallet_yellow_tips = 2131755625;

  public static final int icon_whatsapp = 2131755626;

  public static final int icon_white_add_cart = 2131755627;

  public static final int icon_white_customized = 2131755628;

  public static final int icon_white_more = 2131755629;

  public static final int icon_white_pre_sale = 2131755630;

  public static final int icon_white_right = 2131755631;

  public static final int icon_white_right_more = 2131755632;

  public static final int icon_white_search = 2131755633;

  public static final int icon_whole_sale_tips = 2131755634;

  public static final int icon_yellow_pre_sale = 2131755635;

  public static final int icon_yellow_right = 2131755636;

  public static final int icon_yellow_style = 2131755637;

  public static final int icon_your_enter = 2131755638;

  /**
   * The six icon_zoomies_ fields hold 2131755639 to 2131755644. icon_need_login_zoomies
   * (2131755470) shares the word but lies far outside this range.
   */
  public static final int icon_zoomies_cart = 2131755639;

  public static final int icon_zoomies_error = 2131755640;

  public static final int icon_zoomies_favorite = 2131755641;

  public static final int icon_zoomies_order = 2131755642;

  public static final int icon_zoomies_video_play = 2131755643;

  public static final int icon_zoomies_viewed = 2131755644;

  public static final int img_search_refresh = 2131755645;

  public static final int login_name = 2131755646;

  public static final int look = 2131755647;

  public static final int me = 2131755648;

  public static final int mine_bg = 2131755649;

  public static final int more = 2131755650;

  public static final int more2 = 2131755651;

  public static final int nav_icon_back_chat = 2131755652;

  public static final int new_coupon_bg = 2131755653;

  public static final int no_buy = 2131755654;

  public static final int open = 2131755655;

  /**
   * This group has only three fields: bg, check_bg and an icon. It has no desc_bg or progress_dot,
   * so code that builds names from the four suffixes used by the diamond, gold, platinum and
   * sliver groups would find no match here for the last two.
   */
  public static final int other_level_bg = 2131755656;

  public static final int other_level_check_bg = 2131755657;

  public static final int other_level_icon = 2131755658;

  public static final int pitch = 2131755659;

  public static final int platinum_level_bg = 2131755660;

  public static final int platinum_level_check_bg = 2131755661;

  public static final int platinum_level_desc_bg = 2131755662;

  public static final int platinum_level_progress_dot = 2131755663;

  public static final int right = 2131755664;

  public static final int search = 2131755665;

  /**
   * The sliver group keeps the four suffixes of the other level groups, on consecutive values
   * 2131755666 to 2131755669.
   */
  public static final int sliver_level_bg = 2131755666;

  public static final int sliver_level_check_bg = 2131755667;

  public static final int sliver_level_desc_bg = 2131755668;

  /**
   * This field holds 2131755669, and the next field jumps to 2131755671. This is the second place
   * in the table where consecutive fields differ by two.
   */
  public static final int sliver_level_progress_dot = 2131755669;

  /**
   * success is 2131755671. No field holds 2131755670, so from here to the end each value sits two
   * above the field's position counted from the first field.
   */
  public static final int success = 2131755671;

  public static final int text_indicator = 2131755672;

  public static final int video_play_normal = 2131755673;

  /**
   * This is the last and highest value. It lies 15727973 below Integer.MAX_VALUE (2147483647), so
   * adding a small offset to any field here cannot overflow an int. video_play_normal and
   * video_play_pressed are adjacent, 2131755673 and 2131755674.
   */
  public static final int video_play_pressed = 2131755674;
}

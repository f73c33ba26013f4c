/*
 * Maps 665 names to distinct int values from 0x7f100000 to 0x7f10029a, so the rest of the program
 * can use named handles instead of bare literals. There are no methods and no mutable state, so
 * callers just read the fields in any order. Values climb by one per field down the file with
 * exactly two skips, and the names follow alphabetical order except in two places, so a field's
 * position in the file, not its name, fixes its number. Each field is a constant variable, so the
 * compiler copies its value into every class that reads it, and a changed value reaches only
 * callers that are recompiled.
 */
package unnamed;

/** @noinspection all */
public final class DrawableIds4 {
  /**
   * First and lowest value, with the low 16 bits all zero: 0x7f100000 is decimal 2131755008. Every
   * other value is this base plus a small offset in the low bits; arrow_up, for example, is base +
   * 2 = 2131755010. The top byte 0x7f is below 0x80, so this and every later value is a positive
   * int and has no sign surprises when compared, widened to long or printed.
   */
  public static final int after_sales_sample = 0x7f100000;
  /**
   * arrow_down and arrow_up are constant variables with different values, so both can serve as
   * case labels in one switch over an int. The same holds for any pair of fields here, because the
   * strictly rising values rule out duplicate labels.
   */
  public static final int arrow_down = 0x7f100001;
  public static final int arrow_up = 0x7f100002;
  /**
   * bag and ic_bag further down are separate constants with different values (0x7f100003 and
   * 0x7f100047). Similar names never share a number here, so choosing the wrong one still compiles
   * but silently refers to a different id.
   */
  public static final int bag = 0x7f100003;
  public static final int bg_get_coupon = 0x7f100004;
  public static final int bg_rank_name = 0x7f100005;
  public static final int bg_receive_coupon = 0x7f100006;
  public static final int bg_refer_rank = 0x7f100007;
  public static final int bg_refer_rank_list = 0x7f100008;
  public static final int buy = 0x7f100009;
  public static final int canceled = 0x7f10000a;
  public static final int category = 0x7f10000b;
  public static final int caution = 0x7f10000c;
  /**
   * The checked and normal variants sit on adjacent values, 0x7f10000d and 0x7f10000e, only
   * because they are alphabetical neighbours. Nothing else in the class ties them together, so the
   * difference of one holds only while no name sorts between them.
   */
  public static final int checkbox_checked = 0x7f10000d;
  public static final int checkbox_normal = 0x7f10000e;
  public static final int clean = 0x7f10000f;
  public static final int close_white = 0x7f100010;
  public static final int details_more = 0x7f100011;
  public static final int dialog_close = 0x7f100012;
  /**
   * First of a four-field set whose members take consecutive values in the order bg, check_bg,
   * desc_bg, progress_dot, here 0x7f100013 to 0x7f100016. The gold, platinum and sliver sets
   * further down repeat that suffix order and step of one, so in each of the four sets
   * progress_dot equals bg plus 3.
   */
  public static final int diamond_level_bg = 0x7f100013;
  public static final int diamond_level_check_bg = 0x7f100014;
  public static final int diamond_level_desc_bg = 0x7f100015;
  public static final int diamond_level_progress_dot = 0x7f100016;
  public static final int done = 0x7f100017;
  public static final int down = 0x7f100018;
  public static final int down_red = 0x7f100019;
  /**
   * email, ic_email and icon_email are three distinct constants, 0x7f10001a, 0x7f10006d and
   * 0x7f10016b. The shared word in the names implies no shared value, and swapping one for another
   * changes which id a caller passes on.
   */
  public static final int email = 0x7f10001a;
  public static final int empty_address = 0x7f10001b;
  /**
   * The seven empty_ entries run from 0x7f10001b to 0x7f100021 without a gap. icon_empty_coupon
   * and icon_empty_order further down are different constants from empty_coupon and empty_order,
   * despite the shared words.
   */
  public static final int empty_cart = 0x7f10001c;
  public static final int empty_coupon = 0x7f10001d;
  public static final int empty_link = 0x7f10001e;
  public static final int empty_order = 0x7f10001f;
  public static final int empty_product = 0x7f100020;
  public static final int empty_search = 0x7f100021;
  /**
   * The five gray entries hold consecutive values 0x7f100022 through 0x7f100026, so gray_n equals
   * gray_1 plus n minus 1. For n = 4 that gives 0x7f100022 + 3 = 0x7f100025, which matches the
   * field.
   */
  public static final int evaluation_gray_1 = 0x7f100022;
  public static final int evaluation_gray_2 = 0x7f100023;
  public static final int evaluation_gray_3 = 0x7f100024;
  public static final int evaluation_gray_4 = 0x7f100025;
  public static final int evaluation_gray_5 = 0x7f100026;
  /**
   * The two runs of five sit back to back, so each light entry is its gray counterpart plus 5. For
   * example, evaluation_gray_3 is 0x7f100024 and evaluation_light_3 is 0x7f100029. The fixed
   * distance depends on the two runs staying adjacent in value.
   */
  public static final int evaluation_light_1 = 0x7f100027;
  public static final int evaluation_light_2 = 0x7f100028;
  public static final int evaluation_light_3 = 0x7f100029;
  public static final int evaluation_light_4 = 0x7f10002a;
  public static final int evaluation_light_5 = 0x7f10002b;
  public static final int facebook = 0x7f10002c;
  public static final int fail = 0x7f10002d;
  public static final int filter = 0x7f10002e;
  /**
   * Second four-field level set, 0x7f10002f to 0x7f100032, with the same bg, check_bg, desc_bg,
   * progress_dot order and step of one as the diamond set. Its bg value sits 0x1c above
   * diamond_level_bg only because of the alphabetical entries that fall between the two sets.
   */
  public static final int gold_level_bg = 0x7f10002f;
  public static final int gold_level_check_bg = 0x7f100030;
  public static final int gold_level_desc_bg = 0x7f100031;
  public static final int gold_level_progress_dot = 0x7f100032;
  public static final int google = 0x7f100033;
  public static final int grid_camera = 0x7f100034;
  public static final int home = 0x7f100035;
  /**
   * Start of the run of names prefixed ic_, which ends at ic_white_pause. It spans 0x7f100036
   * (decimal 2131755062) to 0x7f100103 and holds 205 fields, one fewer than the 206 values in that
   * span because of the single skip inside it.
   */
  public static final int ic_500 = 0x7f100036;
  public static final int ic_active_check = 0x7f100037;
  public static final int ic_add = 0x7f100038;
  public static final int ic_add_cart_red = 0x7f100039;
  public static final int ic_add_picture = 0x7f10003a;
  public static final int ic_address_error = 0x7f10003b;
  public static final int ic_address_error_tips = 0x7f10003c;
  public static final int ic_ae = 0x7f10003d;
  public static final int ic_affiliate = 0x7f10003e;
  public static final int ic_affiliate2 = 0x7f10003f;
  public static final int ic_album_play = 0x7f100040;
  public static final int ic_album_selected = 0x7f100041;
  public static final int ic_album_unselect = 0x7f100042;
  public static final int ic_audio_close = 0x7f100043;
  public static final int ic_audio_open = 0x7f100044;
  public static final int ic_aut = 0x7f100045;
  public static final int ic_back = 0x7f100046;
  public static final int ic_bag = 0x7f100047;
  public static final int ic_banner_image = 0x7f100048;
  public static final int ic_banner_image_2 = 0x7f100049;
  public static final int ic_banner_image_3 = 0x7f10004a;
  public static final int ic_car = 0x7f10004b;
  public static final int ic_cart2 = 0x7f10004c;
  public static final int ic_cart3 = 0x7f10004d;
  public static final int ic_cart_delete = 0x7f10004e;
  public static final int ic_cart_done = 0x7f10004f;
  public static final int ic_cart_edit = 0x7f100050;
  public static final int ic_cart_white = 0x7f100051;
  public static final int ic_categories_up = 0x7f100052;
  public static final int ic_category = 0x7f100053;
  public static final int ic_circle_image = 0x7f100054;
  public static final int ic_clear_et = 0x7f100055;
  public static final int ic_composing = 0x7f100056;
  public static final int ic_contact = 0x7f100057;
  public static final int ic_copy = 0x7f100058;
  public static final int ic_copy2 = 0x7f100059;
  public static final int ic_coupon = 0x7f10005a;
  public static final int ic_coupon_bg2 = 0x7f10005b;
  public static final int ic_credit = 0x7f10005c;
  public static final int ic_customer_service = 0x7f10005d;
  public static final int ic_customer_service_white = 0x7f10005e;
  public static final int ic_cvv = 0x7f10005f;
  public static final int ic_delete = 0x7f100060;
  public static final int ic_delete_address = 0x7f100061;
  public static final int ic_deliver = 0x7f100062;
  public static final int ic_delivered2 = 0x7f100063;
  public static final int ic_desc_bg = 0x7f100064;
  public static final int ic_detail_category = 0x7f100065;
  public static final int ic_detail_more = 0x7f100066;
  public static final int ic_diners_club = 0x7f100067;
  public static final int ic_discount = 0x7f100068;
  public static final int ic_discover = 0x7f100069;
  public static final int ic_down = 0x7f10006a;
  public static final int ic_earn_arrow = 0x7f10006b;
  public static final int ic_edit = 0x7f10006c;
  public static final int ic_email = 0x7f10006d;
  public static final int ic_email_tip = 0x7f10006e;
  public static final int ic_empty_reward = 0x7f10006f;
  public static final int ic_faqs = 0x7f100070;
  public static final int ic_favorites = 0x7f100071;
  public static final int ic_feed = 0x7f100072;
  public static final int ic_feed_back = 0x7f100073;
  public static final int ic_feed_custom_service = 0x7f100074;
  public static final int ic_feed_like_selected = 0x7f100075;
  public static final int ic_feed_like_un_selected = 0x7f100076;
  public static final int ic_feed_shopping_bag = 0x7f100077;
  public static final int ic_female = 0x7f100078;
  public static final int ic_filter = 0x7f100079;
  public static final int ic_flash_bg = 0x7f10007a;
  public static final int ic_gender = 0x7f10007b;
  public static final int ic_guide_close = 0x7f10007c;
  public static final int ic_home = 0x7f10007d;
  public static final int ic_home_all = 0x7f10007e;
  public static final int ic_home_close = 0x7f10007f;
  public static final int ic_home_coupon = 0x7f100080;
  public static final int ic_image = 0x7f100081;
  public static final int ic_image_2 = 0x7f100082;
  public static final int ic_img_delete = 0x7f100083;
  public static final int ic_in_day = 0x7f100084;
  public static final int ic_invite = 0x7f100085;
  public static final int ic_jcb = 0x7f100086;
  public static final int ic_kalrna = 0x7f100087;
  public static final int ic_lang_select = 0x7f100088;
  /**
   * The value jumps by two here, from 0x7f100088 on ic_lang_select to 0x7f10008a, so no field
   * holds 0x7f100089 (decimal 2131755145). Code that derives a value from a field's zero-based
   * position, assuming an unbroken sequence, is off by one from here on: ic_launcher_round is at
   * index 137 but has offset 0x8a, which is 138.
   */
  public static final int ic_launcher_round = 0x7f10008a;
  public static final int ic_left_guide = 0x7f10008b;
  public static final int ic_like = 0x7f10008c;
  public static final int ic_lock = 0x7f10008d;
  public static final int ic_login_close = 0x7f10008e;
  public static final int ic_look = 0x7f10008f;
  public static final int ic_male = 0x7f100090;
  /**
   * ic_master and ic_mastercard are separate adjacent values, 0x7f100091 and 0x7f100092. The
   * shorter name is a prefix of the longer one, which is why it sorts first and takes the lower
   * value.
   */
  public static final int ic_master = 0x7f100091;
  public static final int ic_mastercard = 0x7f100092;
  public static final int ic_me = 0x7f100093;
  public static final int ic_media_facebook = 0x7f100094;
  public static final int ic_media_ins = 0x7f100095;
  public static final int ic_media_whatsapp = 0x7f100096;
  public static final int ic_message = 0x7f100097;
  public static final int ic_might_like = 0x7f100098;
  public static final int ic_mine_address = 0x7f100099;
  public static final int ic_mine_country = 0x7f10009a;
  public static final int ic_mine_coupon = 0x7f10009b;
  public static final int ic_mine_facebook = 0x7f10009c;
  public static final int ic_mine_ins = 0x7f10009d;
  public static final int ic_mine_language = 0x7f10009e;
  public static final int ic_mine_media = 0x7f10009f;
  public static final int ic_mine_order = 0x7f1000a0;
  public static final int ic_mine_payment = 0x7f1000a1;
  public static final int ic_mine_privacy = 0x7f1000a2;
  public static final int ic_mine_referral = 0x7f1000a3;
  public static final int ic_mine_safety = 0x7f1000a4;
  public static final int ic_mine_score = 0x7f1000a5;
  public static final int ic_mine_star = 0x7f1000a6;
  public static final int ic_mine_whatsapp = 0x7f1000a7;
  public static final int ic_more_hot = 0x7f1000a8;
  public static final int ic_more_with_white_border = 0x7f1000a9;
  public static final int ic_new_cart = 0x7f1000aa;
  public static final int ic_new_gift = 0x7f1000ab;
  public static final int ic_notify_close = 0x7f1000ac;
  public static final int ic_one_composing = 0x7f1000ad;
  public static final int ic_open = 0x7f1000ae;
  public static final int ic_order_logo = 0x7f1000af;
  public static final int ic_origin_coupon_bg = 0x7f1000b0;
  public static final int ic_origin_coupon_bg2 = 0x7f1000b1;
  public static final int ic_packing = 0x7f1000b2;
  public static final int ic_pay_close = 0x7f1000b3;
  public static final int ic_pay_icon = 0x7f1000b4;
  public static final int ic_pay_share = 0x7f1000b5;
  public static final int ic_pay_success = 0x7f1000b6;
  public static final int ic_pay_success_coupon_bg = 0x7f1000b7;
  public static final int ic_pay_success_gift = 0x7f1000b8;
  public static final int ic_payment_fail = 0x7f1000b9;
  /**
   * ic_payment_fail and ic_payment_failed are distinct consecutive values, 0x7f1000b9 and
   * 0x7f1000ba. The names differ by two letters, so a slip between them still compiles and selects
   * the neighbouring id.
   */
  public static final int ic_payment_failed = 0x7f1000ba;
  public static final int ic_payment_failed_img = 0x7f1000bb;
  public static final int ic_payment_pending = 0x7f1000bc;
  public static final int ic_payment_success = 0x7f1000bd;
  public static final int ic_photo = 0x7f1000be;
  public static final int ic_pick_photo = 0x7f1000bf;
  public static final int ic_placed = 0x7f1000c0;
  public static final int ic_pre_audio_close = 0x7f1000c1;
  public static final int ic_pre_audio_open = 0x7f1000c2;
  public static final int ic_radio = 0x7f1000c3;
  public static final int ic_rank_first = 0x7f1000c4;
  public static final int ic_recently = 0x7f1000c5;
  public static final int ic_record_audio = 0x7f1000c6;
  public static final int ic_record_audio_no_shadow = 0x7f1000c7;
  public static final int ic_red_baifenbi = 0x7f1000c8;
  public static final int ic_red_right_arrow = 0x7f1000c9;
  public static final int ic_refer1 = 0x7f1000ca;
  public static final int ic_refer2 = 0x7f1000cb;
  public static final int ic_refer3 = 0x7f1000cc;
  public static final int ic_refer_bg = 0x7f1000cd;
  public static final int ic_refer_earn_theme = 0x7f1000ce;
  public static final int ic_refund = 0x7f1000cf;
  public static final int ic_res_password = 0x7f1000d0;
  public static final int ic_res_password_success = 0x7f1000d1;
  public static final int ic_result_white = 0x7f1000d2;
  public static final int ic_return = 0x7f1000d3;
  public static final int ic_return2 = 0x7f1000d4;
  public static final int ic_return_with_white_border = 0x7f1000d5;
  public static final int ic_returns = 0x7f1000d6;
  public static final int ic_review = 0x7f1000d7;
  public static final int ic_right_guide = 0x7f1000d8;
  public static final int ic_roule_logo = 0x7f1000d9;
  public static final int ic_rules_step = 0x7f1000da;
  public static final int ic_seckill = 0x7f1000db;
  public static final int ic_seckill_red = 0x7f1000dc;
  public static final int ic_secure = 0x7f1000dd;
  public static final int ic_security = 0x7f1000de;
  public static final int ic_select_circle = 0x7f1000df;
  public static final int ic_select_down = 0x7f1000e0;
  public static final int ic_select_up = 0x7f1000e1;
  public static final int ic_selling = 0x7f1000e2;
  public static final int ic_setting = 0x7f1000e3;
  public static final int ic_share = 0x7f1000e4;
  public static final int ic_shipped2 = 0x7f1000e5;
  public static final int ic_shipping = 0x7f1000e6;
  public static final int ic_show = 0x7f1000e7;
  public static final int ic_small_rank = 0x7f1000e8;
  public static final int ic_small_tips = 0x7f1000e9;
  public static final int ic_sort = 0x7f1000ea;
  public static final int ic_start = 0x7f1000eb;
  public static final int ic_store = 0x7f1000ec;
  public static final int ic_support = 0x7f1000ed;
  public static final int ic_take_picture = 0x7f1000ee;
  public static final int ic_tax = 0x7f1000ef;
  public static final int ic_time_white = 0x7f1000f0;
  public static final int ic_top = 0x7f1000f1;
  public static final int ic_top_guide = 0x7f1000f2;
  public static final int ic_tracking = 0x7f1000f3;
  public static final int ic_tracking_noti = 0x7f1000f4;
  public static final int ic_un_select_circle = 0x7f1000f5;
  public static final int ic_unionpay = 0x7f1000f6;
  public static final int ic_unknown_card = 0x7f1000f7;
  public static final int ic_unlike = 0x7f1000f8;
  public static final int ic_unpaid = 0x7f1000f9;
  public static final int ic_up = 0x7f1000fa;
  public static final int ic_video_play = 0x7f1000fb;
  public static final int ic_vip_icon = 0x7f1000fc;
  public static final int ic_visa = 0x7f1000fd;
  public static final int ic_voice_cancle = 0x7f1000fe;
  public static final int ic_warn = 0x7f1000ff;
  public static final int ic_warning = 0x7f100100;
  public static final int ic_white_add = 0x7f100101;
  public static final int ic_white_back = 0x7f100102;
  /**
   * Last ic_ entry, at 0x7f100103. Every ic_ name sorts before every icon_ name because '_' (0x5f)
   * comes before 'o' (0x6f) in character order, which is why the icon_ run begins immediately
   * after this field.
   */
  public static final int ic_white_pause = 0x7f100103;
  /**
   * Start of the icon_ run, from 0x7f100104 (decimal 2131755268) to icon_zoomies_viewed at
   * 0x7f10027c. It holds 377 fields on 377 consecutive values, with no skip inside it.
   */
  public static final int icon_actionbar_back = 0x7f100104;
  public static final int icon_active_edit = 0x7f100105;
  public static final int icon_activity_dialog_coupon_bg = 0x7f100106;
  public static final int icon_activity_dialog_icon = 0x7f100107;
  public static final int icon_activity_dialog_top_bg = 0x7f100108;
  public static final int icon_activity_search = 0x7f100109;
  public static final int icon_activity_view_more = 0x7f10010a;
  public static final int icon_actual_left = 0x7f10010b;
  public static final int icon_add_cart_new = 0x7f10010c;
  public static final int icon_add_disable = 0x7f10010d;
  public static final int icon_add_enable = 0x7f10010e;
  public static final int icon_add_notes = 0x7f10010f;
  public static final int icon_add_store = 0x7f100110;
  public static final int icon_add_success = 0x7f100111;
  public static final int icon_address_location = 0x7f100112;
  public static final int icon_address_search = 0x7f100113;
  public static final int icon_address_top_bg = 0x7f100114;
  public static final int icon_address_warn = 0x7f100115;
  public static final int icon_amazing_discounts = 0x7f100116;
  public static final int icon_arrow_black_down = 0x7f100117;
  public static final int icon_arrow_down_more = 0x7f100118;
  public static final int icon_arrow_right = 0x7f100119;
  /**
   * The icon_ask_shop entries form one unbroken block of 16 values, 0x7f10011a to 0x7f100129,
   * because every name in it shares that prefix and they sort together. The bare icon_ask_shop
   * comes first since it is a prefix of all the others.
   */
  public static final int icon_ask_shop = 0x7f10011a;
  public static final int icon_ask_shop_add_cart = 0x7f10011b;
  public static final int icon_ask_shop_cart = 0x7f10011c;
  public static final int icon_ask_shop_clear = 0x7f10011d;
  public static final int icon_ask_shop_copy = 0x7f10011e;
  public static final int icon_ask_shop_input = 0x7f10011f;
  public static final int icon_ask_shop_more = 0x7f100120;
  public static final int icon_ask_shop_photo = 0x7f100121;
  public static final int icon_ask_shop_refresh = 0x7f100122;
  public static final int icon_ask_shop_select_dislike = 0x7f100123;
  public static final int icon_ask_shop_select_like = 0x7f100124;
  public static final int icon_ask_shop_send = 0x7f100125;
  public static final int icon_ask_shop_top = 0x7f100126;
  public static final int icon_ask_shop_unselect_dislike = 0x7f100127;
  public static final int icon_ask_shop_unselect_like = 0x7f100128;
  public static final int icon_ask_shop_voice = 0x7f100129;
  public static final int icon_awesome_promotions = 0x7f10012a;
  public static final int icon_balance = 0x7f10012b;
  public static final int icon_bar_close = 0x7f10012c;
  public static final int icon_bar_return = 0x7f10012d;
  public static final int icon_big_add_cart = 0x7f10012e;
  public static final int icon_black_customized = 0x7f10012f;
  public static final int icon_black_edit = 0x7f100130;
  public static final int icon_black_more = 0x7f100131;
  public static final int icon_black_photo = 0x7f100132;
  public static final int icon_black_right = 0x7f100133;
  public static final int icon_black_right_more = 0x7f100134;
  public static final int icon_blue_arrow_down = 0x7f100135;
  public static final int icon_blue_arrow_up = 0x7f100136;
  public static final int icon_blue_pre_sale = 0x7f100137;
  public static final int icon_blue_star = 0x7f100138;
  public static final int icon_bottom = 0x7f100139;
  public static final int icon_bottom_credit_bg = 0x7f10013a;
  public static final int icon_buy_now_pay_later = 0x7f10013b;
  public static final int icon_card_close = 0x7f10013c;
  public static final int icon_cart_guide = 0x7f10013d;
  public static final int icon_cart_invalid_guide = 0x7f10013e;
  public static final int icon_cart_number = 0x7f10013f;
  public static final int icon_cart_promotion = 0x7f100140;
  public static final int icon_cart_reduce_alert = 0x7f100141;
  public static final int icon_cart_top_coupon = 0x7f100142;
  public static final int icon_category_coupon_bg = 0x7f100143;
  public static final int icon_chat_image = 0x7f100144;
  public static final int icon_chat_language = 0x7f100145;
  public static final int icon_clear_message_number = 0x7f100146;
  public static final int icon_combos_photo_search = 0x7f100147;
  public static final int icon_compare_delete = 0x7f100148;
  public static final int icon_compare_empty = 0x7f100149;
  public static final int icon_compare_select = 0x7f10014a;
  public static final int icon_compare_unselect = 0x7f10014b;
  public static final int icon_copy_link = 0x7f10014c;
  public static final int icon_coupon_bg = 0x7f10014d;
  public static final int icon_coupon_claimed = 0x7f10014e;
  public static final int icon_coupon_default_shop_logo = 0x7f10014f;
  public static final int icon_coupon_down = 0x7f100150;
  public static final int icon_coupon_reward_gray_tag = 0x7f100151;
  public static final int icon_coupon_reward_tag = 0x7f100152;
  public static final int icon_coupon_up = 0x7f100153;
  /**
   * One of the two entries whose name breaks the alphabetical order of its neighbours, since it
   * follows icon_coupon_up. Its value 0x7f100154 still continues the sequence from 0x7f100153, so
   * the value tracks the field's place in the file. The name alone does not tell where the value
   * falls.
   */
  public static final int icon_coupon_pelsavia_logo = 0x7f100154;
  public static final int icon_credit_gift = 0x7f100155;
  public static final int icon_credit_gift_bg = 0x7f100156;
  public static final int icon_credit_icon = 0x7f100157;
  public static final int icon_credit_white_close = 0x7f100158;
  public static final int icon_currency = 0x7f100159;
  public static final int icon_customized_warn = 0x7f10015a;
  public static final int icon_default_ask_shop = 0x7f10015b;
  public static final int icon_default_store = 0x7f10015c;
  public static final int icon_default_trend_bg = 0x7f10015d;
  public static final int icon_delete_default = 0x7f10015e;
  public static final int icon_delete_picture = 0x7f10015f;
  public static final int icon_detail_place_holder_bg = 0x7f100160;
  public static final int icon_details_select = 0x7f100161;
  public static final int icon_details_unselect = 0x7f100162;
  public static final int icon_dialog_close = 0x7f100163;
  public static final int icon_dialog_coupon = 0x7f100164;
  public static final int icon_dialog_free_shipping = 0x7f100165;
  public static final int icon_dialog_top_bg = 0x7f100166;
  public static final int icon_dilaog_submit_bg = 0x7f100167;
  public static final int icon_disabled_select = 0x7f100168;
  public static final int icon_dotted_line = 0x7f100169;
  public static final int icon_edit_icon = 0x7f10016a;
  public static final int icon_email = 0x7f10016b;
  public static final int icon_empty_comment = 0x7f10016c;
  public static final int icon_empty_coupon = 0x7f10016d;
  public static final int icon_empty_order = 0x7f10016e;
  public static final int icon_empty_recommend = 0x7f10016f;
  public static final int icon_eu_bg = 0x7f100170;
  public static final int icon_eu_cookie = 0x7f100171;
  public static final int icon_eu_guide = 0x7f100172;
  public static final int icon_eu_marketing_cookie = 0x7f100173;
  public static final int icon_extro_coupon = 0x7f100174;
  public static final int icon_facebook = 0x7f100175;
  public static final int icon_feedback = 0x7f100176;
  public static final int icon_feedback_find_similar = 0x7f100177;
  public static final int icon_feedback_other_more = 0x7f100178;
  public static final int icon_feedback_white_close = 0x7f100179;
  public static final int icon_file_avatar = 0x7f10017a;
  public static final int icon_filter_all = 0x7f10017b;
  public static final int icon_filter_black_down = 0x7f10017c;
  public static final int icon_filter_black_up = 0x7f10017d;
  public static final int icon_filter_down = 0x7f10017e;
  public static final int icon_filter_icon = 0x7f10017f;
  public static final int icon_filter_picture = 0x7f100180;
  public static final int icon_filter_select = 0x7f100181;
  public static final int icon_filter_up = 0x7f100182;
  public static final int icon_filter_yellow_down = 0x7f100183;
  public static final int icon_filter_yellow_up = 0x7f100184;
  public static final int icon_find_similar = 0x7f100185;
  public static final int icon_find_similar_new = 0x7f100186;
  public static final int icon_first_order_bg = 0x7f100187;
  public static final int icon_first_order_gray_bg = 0x7f100188;
  /**
   * icon_five_star (0x7f100189) and icon_four_star (0x7f10018f) are six apart because other
   * alphabetical entries fall between them. Unlike the evaluation runs near the top, a star count
   * cannot be turned into one of these values by simple arithmetic.
   */
  public static final int icon_five_star = 0x7f100189;
  public static final int icon_flash = 0x7f10018a;
  public static final int icon_flash_add_cart = 0x7f10018b;
  public static final int icon_flash_progress = 0x7f10018c;
  public static final int icon_float_cart = 0x7f10018d;
  public static final int icon_float_title = 0x7f10018e;
  public static final int icon_four_star = 0x7f10018f;
  public static final int icon_front = 0x7f100190;
  public static final int icon_gd_down = 0x7f100191;
  public static final int icon_gd_favorite = 0x7f100192;
  public static final int icon_gd_favorite_red = 0x7f100193;
  public static final int icon_gd_find_similar = 0x7f100194;
  public static final int icon_gd_qc_right = 0x7f100195;
  public static final int icon_gd_return = 0x7f100196;
  public static final int icon_gd_share = 0x7f100197;
  public static final int icon_gd_title_more = 0x7f100198;
  public static final int icon_gray_arrow_down = 0x7f100199;
  public static final int icon_gray_arrow_up = 0x7f10019a;
  public static final int icon_gray_bg_cancel = 0x7f10019b;
  public static final int icon_gray_customized = 0x7f10019c;
  public static final int icon_gray_search = 0x7f10019d;
  public static final int icon_gray_view_more = 0x7f10019e;
  public static final int icon_h5_loading = 0x7f10019f;
  public static final int icon_h5_loading_default = 0x7f1001a0;
  public static final int icon_hide = 0x7f1001a1;
  public static final int icon_history_view_more = 0x7f1001a2;
  public static final int icon_home_photo = 0x7f1001a3;
  public static final int icon_home_visual_bottom_bg = 0x7f1001a4;
  public static final int icon_home_visual_top_bg = 0x7f1001a5;
  public static final int icon_id_copy = 0x7f1001a6;
  public static final int icon_identify_cancel = 0x7f1001a7;
  public static final int icon_identify_select_bg = 0x7f1001a8;
  public static final int icon_image_check = 0x7f1001a9;
  public static final int icon_image_checked = 0x7f1001aa;
  public static final int icon_incredible_coupons = 0x7f1001ab;
  public static final int icon_instagram = 0x7f1001ac;
  public static final int icon_invalid_cart = 0x7f1001ad;
  public static final int icon_invalid_coupon_bg = 0x7f1001ae;
  public static final int icon_invalid_coupon_warn = 0x7f1001af;
  public static final int icon_invite_share = 0x7f1001b0;
  public static final int icon_klarna = 0x7f1001b1;
  public static final int icon_light_search = 0x7f1001b2;
  public static final int icon_loading_status = 0x7f1001b3;
  public static final int icon_lock = 0x7f1001b4;
  public static final int icon_login_edit = 0x7f1001b5;
  public static final int icon_login_fb = 0x7f1001b6;
  public static final int icon_login_gg = 0x7f1001b7;
  public static final int icon_login_phone = 0x7f1001b8;
  public static final int icon_login_retain_coupon = 0x7f1001b9;
  public static final int icon_login_retain_shipping = 0x7f1001ba;
  public static final int icon_logistics = 0x7f1001bb;
  public static final int icon_mark_dot = 0x7f1001bc;
  public static final int icon_media_discord = 0x7f1001bd;
  public static final int icon_membershio_progress_bg = 0x7f1001be;
  public static final int icon_membership_bg = 0x7f1001bf;
  public static final int icon_membership_button_bg = 0x7f1001c0;
  public static final int icon_membership_crown = 0x7f1001c1;
  public static final int icon_membership_desc_bg = 0x7f1001c2;
  public static final int icon_message_select = 0x7f1001c3;
  public static final int icon_message_unselect = 0x7f1001c4;
  public static final int icon_messenger = 0x7f1001c5;
  public static final int icon_mine_invite = 0x7f1001c6;
  /**
   * The disable and enable variants take adjacent values, 0x7f1001c7 and 0x7f1001c8.
   * icon_add_disable and icon_add_enable use the same layout at 0x7f10010d and 0x7f10010e, and in
   * both pairs disable is the lower value because it sorts first.
   */
  public static final int icon_minus_disable = 0x7f1001c7;
  public static final int icon_minus_enable = 0x7f1001c8;
  public static final int icon_more_camera = 0x7f1001c9;
  public static final int icon_more_option_bg = 0x7f1001ca;
  public static final int icon_more_option_bottom_bg = 0x7f1001cb;
  public static final int icon_more_photo = 0x7f1001cc;
  public static final int icon_name_arrow_down = 0x7f1001cd;
  public static final int icon_need_login_zoomies = 0x7f1001ce;
  public static final int icon_new_identify = 0x7f1001cf;
  public static final int icon_new_in_category = 0x7f1001d0;
  /**
   * Four style entries occupy 0x7f1001d1 to 0x7f1001d4, in the order style_1 select, style_1
   * unselect, style_2 select, style_2 unselect. So for style s the select value is 0x7f1001d1 + 2
   * × (s − 1), and the unselect value is one more; for s = 2 that gives 0x7f1001d3 and 0x7f1001d4.
   */
  public static final int icon_new_in_style_1_select = 0x7f1001d1;
  public static final int icon_new_in_style_1_unselect = 0x7f1001d2;
  public static final int icon_new_in_style_2_select = 0x7f1001d3;
  public static final int icon_new_in_style_2_unselect = 0x7f1001d4;
  public static final int icon_new_message = 0x7f1001d5;
  public static final int icon_new_quick_cart = 0x7f1001d6;
  public static final int icon_new_report = 0x7f1001d7;
  public static final int icon_new_report_gray = 0x7f1001d8;
  public static final int icon_new_select_address = 0x7f1001d9;
  public static final int icon_no_list_product = 0x7f1001da;
  public static final int icon_no_network = 0x7f1001db;
  public static final int icon_normal_black_close = 0x7f1001dc;
  public static final int icon_notify_close = 0x7f1001dd;
  public static final int icon_number_bg = 0x7f1001de;
  public static final int icon_oc_qc = 0x7f1001df;
  public static final int icon_open_notice = 0x7f1001e0;
  public static final int icon_option_copy = 0x7f1001e1;
  public static final int icon_option_edit = 0x7f1001e2;
  public static final int icon_option_select = 0x7f1001e3;
  public static final int icon_orange_more = 0x7f1001e4;
  public static final int icon_order_comment_tip = 0x7f1001e5;
  public static final int icon_order_more = 0x7f1001e6;
  public static final int icon_order_popup_bg = 0x7f1001e7;
  public static final int icon_order_popup_warn = 0x7f1001e8;
  public static final int icon_order_refund = 0x7f1001e9;
  public static final int icon_order_together_bg = 0x7f1001ea;
  public static final int icon_other_avatar = 0x7f1001eb;
  public static final int icon_pay_fb = 0x7f1001ec;
  public static final int icon_pay_ins = 0x7f1001ed;
  public static final int icon_phone_back = 0x7f1001ee;
  public static final int icon_phone_tips = 0x7f1001ef;
  public static final int icon_photo_switch = 0x7f1001f0;
  public static final int icon_pk = 0x7f1001f1;
  public static final int icon_platform_coupon_bg = 0x7f1001f2;
  public static final int icon_post_add_cart = 0x7f1001f3;
  public static final int icon_post_fav = 0x7f1001f4;
  public static final int icon_post_has_fav = 0x7f1001f5;
  public static final int icon_post_has_like = 0x7f1001f6;
  public static final int icon_post_like = 0x7f1001f7;
  public static final int icon_post_like_empty = 0x7f1001f8;
  public static final int icon_post_more = 0x7f1001f9;
  public static final int icon_post_reply = 0x7f1001fa;
  public static final int icon_post_unlike = 0x7f1001fb;
  public static final int icon_preparation = 0x7f1001fc;
  public static final int icon_preview_scale = 0x7f1001fd;
  public static final int icon_price_peek = 0x7f1001fe;
  public static final int icon_price_reduce_alert = 0x7f1001ff;
  public static final int icon_price_reduce_alert_new = 0x7f100200;
  public static final int icon_processing = 0x7f100201;
  public static final int icon_product_id = 0x7f100202;
  public static final int icon_product_skip = 0x7f100203;
  public static final int icon_qr_invite = 0x7f100204;
  public static final int icon_rd_manual_chat = 0x7f100205;
  public static final int icon_rd_system_chat = 0x7f100206;
  public static final int icon_rd_you = 0x7f100207;
  public static final int icon_read = 0x7f100208;
  public static final int icon_recom_close = 0x7f100209;
  public static final int icon_recom_search = 0x7f10020a;
  public static final int icon_recommend = 0x7f10020b;
  public static final int icon_red_add_notes = 0x7f10020c;
  public static final int icon_red_close = 0x7f10020d;
  public static final int icon_red_warn = 0x7f10020e;
  public static final int icon_region_warn = 0x7f10020f;
  public static final int icon_replacement = 0x7f100210;
  public static final int icon_reply_close = 0x7f100211;
  public static final int icon_retain_credit = 0x7f100212;
  public static final int icon_review = 0x7f100213;
  public static final int icon_review_more = 0x7f100214;
  public static final int icon_satisfaction_card_bg = 0x7f100215;
  public static final int icon_save_pre_sale = 0x7f100216;
  public static final int icon_scan_line = 0x7f100217;
  public static final int icon_scroll_bottom = 0x7f100218;
  public static final int icon_see_more_bg = 0x7f100219;
  public static final int icon_select_address = 0x7f10021a;
  public static final int icon_select_picture = 0x7f10021b;
  public static final int icon_selection_tips = 0x7f10021c;
  public static final int icon_send_back_address = 0x7f10021d;
  public static final int icon_send_back_contact = 0x7f10021e;
  public static final int icon_send_back_copy = 0x7f10021f;
  public static final int icon_send_back_house = 0x7f100220;
  public static final int icon_send_back_phone = 0x7f100221;
  public static final int icon_send_back_privacy = 0x7f100222;
  public static final int icon_send_back_tip = 0x7f100223;
  public static final int icon_send_back_warn = 0x7f100224;
  public static final int icon_service_code = 0x7f100225;
  public static final int icon_service_code_end = 0x7f100226;
  public static final int icon_share_message = 0x7f100227;
  public static final int icon_share_more = 0x7f100228;
  public static final int icon_shipped = 0x7f100229;
  public static final int icon_show = 0x7f10022a;
  public static final int icon_similar_cart = 0x7f10022b;
  public static final int icon_size_guide = 0x7f10022c;
  public static final int icon_size_ruler_select = 0x7f10022d;
  public static final int icon_sku_more = 0x7f10022e;
  public static final int icon_small_gray_more = 0x7f10022f;
  public static final int icon_small_notification = 0x7f100230;
  public static final int icon_small_video_close = 0x7f100231;
  public static final int icon_small_video_play = 0x7f100232;
  public static final int icon_sms = 0x7f100233;
  public static final int icon_snap_chat = 0x7f100234;
  public static final int icon_sort_black_down = 0x7f100235;
  public static final int icon_sort_black_up = 0x7f100236;
  public static final int icon_sort_default = 0x7f100237;
  public static final int icon_sort_down = 0x7f100238;
  public static final int icon_sort_up = 0x7f100239;
  public static final int icon_splash_app = 0x7f10023a;
  public static final int icon_star = 0x7f10023b;
  public static final int icon_star_yellow = 0x7f10023c;
  public static final int icon_start_phone = 0x7f10023d;
  public static final int icon_store_all_products = 0x7f10023e;
  public static final int icon_store_avatar = 0x7f10023f;
  public static final int icon_store_coupon = 0x7f100240;
  public static final int icon_store_coupon_bg = 0x7f100241;
  public static final int icon_student = 0x7f100242;
  public static final int icon_suggest_search = 0x7f100243;
  public static final int icon_support = 0x7f100244;
  public static final int icon_support_connecting = 0x7f100245;
  public static final int icon_tab_guide = 0x7f100246;
  public static final int icon_tab_view_more = 0x7f100247;
  public static final int icon_take_photo = 0x7f100248;
  /**
   * The five icon_third_pay_ entries take 0x7f100249 to 0x7f10024d in alphabetical order of their
   * last word, with no gap between them.
   */
  public static final int icon_third_pay_klarna = 0x7f100249;
  public static final int icon_third_pay_other = 0x7f10024a;
  public static final int icon_third_pay_pacypay = 0x7f10024b;
  public static final int icon_third_pay_paypal = 0x7f10024c;
  public static final int icon_third_pay_pelsavia = 0x7f10024d;
  public static final int icon_tiktok = 0x7f10024e;
  public static final int icon_time_bg = 0x7f10024f;
  public static final int icon_timer_bg = 0x7f100250;
  public static final int icon_timer_left = 0x7f100251;
  public static final int icon_top_close = 0x7f100252;
  public static final int icon_total_arrow_down = 0x7f100253;
  public static final int icon_total_arrow_up = 0x7f100254;
  public static final int icon_total_save = 0x7f100255;
  public static final int icon_trend_add_cart = 0x7f100256;
  public static final int icon_trend_cart = 0x7f100257;
  public static final int icon_trend_hot_line = 0x7f100258;
  public static final int icon_triangle_bg = 0x7f100259;
  public static final int icon_twitter = 0x7f10025a;
  public static final int icon_update_version = 0x7f10025b;
  public static final int icon_verify_safe = 0x7f10025c;
  public static final int icon_verify_top_bg = 0x7f10025d;
  public static final int icon_verify_unselect = 0x7f10025e;
  public static final int icon_video_cart = 0x7f10025f;
  public static final int icon_view_more = 0x7f100260;
  public static final int icon_vip = 0x7f100261;
  public static final int icon_vip_bg = 0x7f100262;
  public static final int icon_vip_chat = 0x7f100263;
  public static final int icon_vip_code = 0x7f100264;
  public static final int icon_vip_return_credit = 0x7f100265;
  /**
   * The second entry out of alphabetical order, placed after icon_vip_return_credit. Its value
   * 0x7f100266 (decimal 2131755622) still follows 0x7f100265, which again shows that position in
   * the file, not the name, decides the number.
   */
  public static final int icon_pelsavia_logo = 0x7f100266;
  public static final int icon_wallet = 0x7f100267;
  public static final int icon_wallet_tips = 0x7f100268;
  public static final int icon_wallet_yellow_tips = 0x7f100269;
  public static final int icon_whatsapp = 0x7f10026a;
  public static final int icon_white_add_cart = 0x7f10026b;
  public static final int icon_white_customized = 0x7f10026c;
  public static final int icon_white_more = 0x7f10026d;
  public static final int icon_white_pre_sale = 0x7f10026e;
  public static final int icon_white_right = 0x7f10026f;
  public static final int icon_white_right_more = 0x7f100270;
  public static final int icon_white_search = 0x7f100271;
  public static final int icon_whole_sale_tips = 0x7f100272;
  public static final int icon_yellow_pre_sale = 0x7f100273;
  public static final int icon_yellow_right = 0x7f100274;
  public static final int icon_yellow_style = 0x7f100275;
  public static final int icon_your_enter = 0x7f100276;
  /**
   * The six icon_zoomies_ entries close the icon_ run on consecutive values 0x7f100277 to
   * 0x7f10027c.
   */
  public static final int icon_zoomies_cart = 0x7f100277;
  public static final int icon_zoomies_error = 0x7f100278;
  public static final int icon_zoomies_favorite = 0x7f100279;
  public static final int icon_zoomies_order = 0x7f10027a;
  public static final int icon_zoomies_video_play = 0x7f10027b;
  public static final int icon_zoomies_viewed = 0x7f10027c;
  /**
   * img_ sorts after icon_ because 'm' follows 'c', so this entry simply continues the sequence at
   * 0x7f10027d. The names from here to the end resume the plain alphabetical run that the ic_ and
   * icon_ prefixes interrupted.
   */
  public static final int img_search_refresh = 0x7f10027d;
  public static final int login_name = 0x7f10027e;
  public static final int look = 0x7f10027f;
  public static final int me = 0x7f100280;
  public static final int mine_bg = 0x7f100281;
  public static final int more = 0x7f100282;
  public static final int more2 = 0x7f100283;
  public static final int nav_icon_back_chat = 0x7f100284;
  public static final int new_coupon_bg = 0x7f100285;
  public static final int no_buy = 0x7f100286;
  public static final int open = 0x7f100287;
  /**
   * This level set has three members on consecutive values, 0x7f100288 to 0x7f10028a, with the
   * suffixes bg, check_bg and icon. That suffix list differs from the four-member diamond, gold,
   * platinum and sliver sets, so the bg-plus-3 layout shared by those sets does not apply here.
   */
  public static final int other_level_bg = 0x7f100288;
  public static final int other_level_check_bg = 0x7f100289;
  public static final int other_level_icon = 0x7f10028a;
  public static final int pitch = 0x7f10028b;
  /**
   * Third four-field level set, 0x7f10028c to 0x7f10028f. Here bg, check_bg, desc_bg and
   * progress_dot sit at bg + 0, 1, 2 and 3, as in the diamond and gold sets.
   */
  public static final int platinum_level_bg = 0x7f10028c;
  public static final int platinum_level_check_bg = 0x7f10028d;
  public static final int platinum_level_desc_bg = 0x7f10028e;
  public static final int platinum_level_progress_dot = 0x7f10028f;
  public static final int right = 0x7f100290;
  public static final int search = 0x7f100291;
  /**
   * Fourth level set, 0x7f100292 to 0x7f100295, with the same order and step. Its progress_dot
   * value is the last one before the class's second skip.
   */
  public static final int sliver_level_bg = 0x7f100292;
  public static final int sliver_level_check_bg = 0x7f100293;
  public static final int sliver_level_desc_bg = 0x7f100294;
  public static final int sliver_level_progress_dot = 0x7f100295;
  /**
   * The value jumps by two here, from 0x7f100295 to 0x7f100297, so 0x7f100296 (decimal 2131755670)
   * belongs to no field. Together with the skip at ic_launcher_round, every field from here to the
   * end sits two above its zero-based position. For example, success is at index 661 and has
   * offset 0x297, which is 663.
   */
  public static final int success = 0x7f100297;
  public static final int text_indicator = 0x7f100298;
  /**
   * The normal and pressed variants are adjacent values, 0x7f100299 and 0x7f10029a, ordered by
   * name like every other pair here.
   */
  public static final int video_play_normal = 0x7f100299;
  /**
   * Highest value in the class, decimal 2131755674. Every field therefore lies between 2131755008
   * and 2131755674 inclusive, a spread of 666 that holds 665 distinct values because of the two
   * skips.
   */
  public static final int video_play_pressed = 0x7f10029a;

  /**
   * This private constructor is the only constructor, so no code outside the class can create an
   * instance, and being final the class cannot be subclassed. Every field is static and needs no
   * object. Because each field is a constant variable, reading one does not start initialization
   * of this class; the value is already built into the reading code.
   */
  private DrawableIds4() {}
}

/*
 * Holds one public static final int per name, serving as fixed ids with no methods and no mutable
 * state. Every hex literal lies between 0x7f130000 and 0x7f130970. Most fields take a hex literal
 * where they are declared. Fifty-seven are blank finals that the static initializer at the end
 * fills in, and three copy their value from R.string fields. The literal ones are compile-time
 * constants that the compiler copies into calling code, while the static-block ones are read at
 * run time and first make this class initialize. The final modifier and private constructor leave
 * the type usable only through its static fields.
 */
package unnamed;

/**
 * String resource ids.
 */
public final class StringIds {

  /**
   * Holds the lowest value in the table, 0x7f130000. With Shipped (0x7f130001) and Submit
   * (0x7f130002) it takes the first three slots, ahead of a_new_password at 0x7f130003. In the
   * ASCII order the names follow there, an uppercase first letter ('A' = 65, 'S' = 83) sorts below
   * a lowercase one ('a' = 97).
   */
  public static final int APPLY2 = 0x7f130000;

  /**
   * Java identifiers are case-sensitive, so this field and shipped (0x7f130720) are two separate
   * members with two numbers. Mixing up the capitals still compiles but yields the other id,
   * 0x7f130001 instead of 0x7f130720.
   */
  public static final int Shipped = 0x7f130001;

  /**
   * Distinct from submit (0x7f130811) and submit2 (0x7f130812) for the same case-sensitivity
   * reason. Only the capital S separates 0x7f130002 from 0x7f130811.
   */
  public static final int Submit = 0x7f130002;

  /**
   * First lowercase-named entry, at 0x7f130003. In the stretch that follows, the literals rise by
   * one per declaration (0x7f130003, 0x7f130004, 0x7f130005), so a new entry can be checked
   * against its neighbours above and below.
   */
  public static final int a_new_password = 0x7f130003;

  /**
   * Opens a run of 27 abc_-prefixed fields that take every value from 0x7f130004 to 0x7f13001e
   * without a break (0x1e - 0x04 + 1 = 27). The run ends at abc_toolbar_collapse_description.
   */
  public static final int abc_action_bar_home_description = 0x7f130004;

  public static final int abc_action_bar_up_description = 0x7f130005;

  public static final int abc_action_menu_overflow_description = 0x7f130006;

  public static final int abc_action_mode_done = 0x7f130007;

  public static final int abc_activity_chooser_view_see_all = 0x7f130008;

  public static final int abc_activitychooserview_choose_application = 0x7f130009;

  /**
   * abc_capital_off and abc_capital_on differ only in their last word and hold adjacent numbers,
   * 0x7f13000a and 0x7f13000b. Swapping the names at a call site swaps the ids without any compile
   * error.
   */
  public static final int abc_capital_off = 0x7f13000a;

  public static final int abc_capital_on = 0x7f13000b;

  /**
   * Nine abc_menu_..._shortcut_label fields follow, ordered by their middle word (alt, ctrl,
   * delete, enter, function, meta, shift, space, sym). They are numbered 0x7f13000c through
   * 0x7f130014, one apart, so the ninth is 0x7f13000c + 8.
   */
  public static final int abc_menu_alt_shortcut_label = 0x7f13000c;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f13000d;

  public static final int abc_menu_delete_shortcut_label = 0x7f13000e;

  public static final int abc_menu_enter_shortcut_label = 0x7f13000f;

  public static final int abc_menu_function_shortcut_label = 0x7f130010;

  public static final int abc_menu_meta_shortcut_label = 0x7f130011;

  public static final int abc_menu_shift_shortcut_label = 0x7f130012;

  public static final int abc_menu_space_shortcut_label = 0x7f130013;

  public static final int abc_menu_sym_shortcut_label = 0x7f130014;

  public static final int abc_prepend_shortcut_label = 0x7f130015;

  /**
   * The search hint and the five abc_searchview_description_ entries after it fill 0x7f130016
   * through 0x7f13001b. Each suffix (clear, query, search, submit, voice) is its own id, not a
   * variant selected by one shared number.
   */
  public static final int abc_search_hint = 0x7f130016;

  public static final int abc_searchview_description_clear = 0x7f130017;

  public static final int abc_searchview_description_query = 0x7f130018;

  public static final int abc_searchview_description_search = 0x7f130019;

  public static final int abc_searchview_description_submit = 0x7f13001a;

  public static final int abc_searchview_description_voice = 0x7f13001b;

  public static final int abc_shareactionprovider_share_with = 0x7f13001c;

  public static final int abc_shareactionprovider_share_with_application = 0x7f13001d;

  public static final int abc_toolbar_collapse_description = 0x7f13001e;

  public static final int about_us = 0x7f13001f;

  public static final int about_pelsavia = 0x7f130020;

  /**
   * Seven acc_label_ fields fill 0x7f130021 to 0x7f130027. The _node and _short forms are separate
   * entries from the plain ones, so acc_label_card_number (0x7f130021) and
   * acc_label_card_number_node (0x7f130022) cannot stand in for each other.
   */
  public static final int acc_label_card_number = 0x7f130021;

  public static final int acc_label_card_number_node = 0x7f130022;

  public static final int acc_label_cvc_node = 0x7f130023;

  public static final int acc_label_expiry_date = 0x7f130024;

  public static final int acc_label_expiry_date_node = 0x7f130025;

  public static final int acc_label_zip = 0x7f130026;

  public static final int acc_label_zip_short = 0x7f130027;

  /**
   * accept (0x7f130028) and accept_all (0x7f130029) are neighbouring but independent ids; nothing
   * here links one to the other.
   */
  public static final int accept = 0x7f130028;

  public static final int accept_all = 0x7f130029;

  public static final int access_coarse_location_permissions = 0x7f13002a;

  public static final int account = 0x7f13002b;

  public static final int account_info = 0x7f13002c;

  public static final int account_verification = 0x7f13002d;

  /**
   * Eleven activate_ fields run without a gap from 0x7f13002e (activate_account_later) to
   * 0x7f130038 (activate_success_congratulation_detail_new), counting activate_now at 0x7f130035.
   */
  public static final int activate_account_later = 0x7f13002e;

  public static final int activate_account_tap = 0x7f13002f;

  /**
   * The four tip fields are numbered in step with their digit: tipN = 0x7f13002f + N. So tip1 is
   * 0x7f130030 and tip4 lands on 0x7f130033.
   */
  public static final int activate_account_tip1 = 0x7f130030;

  public static final int activate_account_tip2 = 0x7f130031;

  public static final int activate_account_tip3 = 0x7f130032;

  public static final int activate_account_tip4 = 0x7f130033;

  public static final int activate_account_will_be = 0x7f130034;

  public static final int activate_now = 0x7f130035;

  public static final int activate_success_congratulation = 0x7f130036;

  public static final int activate_success_congratulation_detail = 0x7f130037;

  /**
   * The _new variant (0x7f130038) sits one above activate_success_congratulation_detail
   * (0x7f130037) as a separate id. Code choosing between the two must name the one it wants.
   */
  public static final int activate_success_congratulation_detail_new = 0x7f130038;

  public static final int actual_photos = 0x7f130039;

  /**
   * Twenty-five add_ fields fill 0x7f13003a through 0x7f130052 in a single unbroken run (0x52 -
   * 0x3a + 1 = 25), from add_a_shipping_address to add_to_wish_list.
   */
  public static final int add_a_shipping_address = 0x7f13003a;

  public static final int add_address = 0x7f13003b;

  /**
   * add_address2 (0x7f13003c) follows add_address (0x7f13003b). The digit suffix marks a separate
   * entry with its own number; the two ids are not interchangeable.
   */
  public static final int add_address2 = 0x7f13003c;

  public static final int add_address_failed = 0x7f13003d;

  public static final int add_address_successful = 0x7f13003e;

  public static final int add_address_title = 0x7f13003f;

  public static final int add_bank_account = 0x7f130040;

  public static final int add_card = 0x7f130041;

  public static final int add_cart = 0x7f130042;

  public static final int add_cart_successfully = 0x7f130043;

  public static final int add_email = 0x7f130044;

  public static final int add_email_address = 0x7f130045;

  public static final int add_mobile = 0x7f130046;

  public static final int add_more_to_order = 0x7f130047;

  public static final int add_name = 0x7f130048;

  public static final int add_new_address = 0x7f130049;

  public static final int add_new_address_title = 0x7f13004a;

  public static final int add_new_payment_method = 0x7f13004b;

  public static final int add_note_hint = 0x7f13004c;

  public static final int add_payment_method = 0x7f13004d;

  public static final int add_picture = 0x7f13004e;

  public static final int add_to_cart_number = 0x7f13004f;

  public static final int add_to_cart_use = 0x7f130050;

  public static final int add_to_favorites = 0x7f130051;

  public static final int add_to_wish_list = 0x7f130052;

  public static final int added = 0x7f130053;

  /**
   * address (0x7f130054) starts the address-related entries. The bare name and address2
   * (0x7f130056) are distinct ids with address1_hint between them at 0x7f130055.
   */
  public static final int address = 0x7f130054;

  public static final int address1_hint = 0x7f130055;

  public static final int address2 = 0x7f130056;

  public static final int address_apt = 0x7f130057;

  public static final int address_city_required = 0x7f130058;

  public static final int address_country_invalid = 0x7f130059;

  public static final int address_county_required = 0x7f13005a;

  public static final int address_detail = 0x7f13005b;

  public static final int address_extra_hint = 0x7f13005c;

  public static final int address_extra_hint_tips = 0x7f13005d;

  public static final int address_find_hint = 0x7f13005e;

  public static final int address_find_hint_new = 0x7f13005f;

  public static final int address_help = 0x7f130060;

  public static final int address_info = 0x7f130061;

  public static final int address_info2 = 0x7f130062;

  /**
   * Starts a run of 49 address_label_ fields covering every value from 0x7f130063 to 0x7f130093
   * (0x93 - 0x63 + 1 = 49). The run ends with address_label_zip_postal_code_optional.
   */
  public static final int address_label_address = 0x7f130063;

  public static final int address_label_address_line1 = 0x7f130064;

  /**
   * Many labels here come as a plain field plus an _optional twin one number higher. For example,
   * address_label_address_line1 is 0x7f130064 and its _optional twin is 0x7f130065. The numbers
   * carry no flag a caller could test, so the twin must be picked by name.
   */
  public static final int address_label_address_line1_optional = 0x7f130065;

  public static final int address_label_address_line2 = 0x7f130066;

  public static final int address_label_address_line2_optional = 0x7f130067;

  /**
   * The _optional twin is not always the next number. address_label_address is 0x7f130063 but this
   * field is 0x7f130068, because the four address_line1/line2 entries (0x7f130064 to 0x7f130067)
   * sort between them.
   */
  public static final int address_label_address_optional = 0x7f130068;

  public static final int address_label_ae_emirate = 0x7f130069;

  public static final int address_label_apt_optional = 0x7f13006a;

  public static final int address_label_au_suburb_or_city = 0x7f13006b;

  public static final int address_label_bb_jm_parish = 0x7f13006c;

  public static final int address_label_cedex = 0x7f13006d;

  public static final int address_label_city = 0x7f13006e;

  public static final int address_label_city_optional = 0x7f13006f;

  public static final int address_label_country = 0x7f130070;

  public static final int address_label_country_or_region = 0x7f130071;

  public static final int address_label_county = 0x7f130072;

  public static final int address_label_county_optional = 0x7f130073;

  public static final int address_label_department = 0x7f130074;

  public static final int address_label_district = 0x7f130075;

  public static final int address_label_full_name = 0x7f130076;

  public static final int address_label_hk_area = 0x7f130077;

  public static final int address_label_ie_eircode = 0x7f130078;

  public static final int address_label_ie_townland = 0x7f130079;

  public static final int address_label_in_pin = 0x7f13007a;

  public static final int address_label_island = 0x7f13007b;

  public static final int address_label_jp_prefecture = 0x7f13007c;

  public static final int address_label_kr_do_si = 0x7f13007d;

  /**
   * address_label_name (0x7f13007e) and address_label_full_name (0x7f130076) are two separate ids
   * eight apart. Neither is an alias of the other.
   */
  public static final int address_label_name = 0x7f13007e;

  public static final int address_label_neighborhood = 0x7f13007f;

  public static final int address_label_oblast = 0x7f130080;

  public static final int address_label_phone_number = 0x7f130081;

  public static final int address_label_phone_number_optional = 0x7f130082;

  public static final int address_label_post_town = 0x7f130083;

  public static final int address_label_postal_code = 0x7f130084;

  public static final int address_label_postal_code_optional = 0x7f130085;

  public static final int address_label_postcode = 0x7f130086;

  public static final int address_label_postcode_optional = 0x7f130087;

  public static final int address_label_province = 0x7f130088;

  public static final int address_label_province_optional = 0x7f130089;

  public static final int address_label_region_generic = 0x7f13008a;

  public static final int address_label_region_generic_optional = 0x7f13008b;

  public static final int address_label_state = 0x7f13008c;

  public static final int address_label_state_optional = 0x7f13008d;

  public static final int address_label_suburb = 0x7f13008e;

  public static final int address_label_village_township = 0x7f13008f;

  public static final int address_label_zip_code = 0x7f130090;

  public static final int address_label_zip_code_optional = 0x7f130091;

  public static final int address_label_zip_postal_code = 0x7f130092;

  public static final int address_label_zip_postal_code_optional = 0x7f130093;

  /**
   * Seventeen address_ entries run from address_modified at 0x7f130094 to
   * address_zip_postal_invalid at 0x7f1300a4 with no gap (0xa4 - 0x94 + 1 = 17).
   */
  public static final int address_modified = 0x7f130094;

  public static final int address_name_required = 0x7f130095;

  public static final int address_not_save = 0x7f130096;

  public static final int address_not_support = 0x7f130097;

  public static final int address_phone_number_required = 0x7f130098;

  /**
   * address_postal_code_invalid (0x7f130099) and address_postcode_invalid (0x7f13009a) differ only
   * by "_code". They are adjacent but separate ids.
   */
  public static final int address_postal_code_invalid = 0x7f130099;

  public static final int address_postcode_invalid = 0x7f13009a;

  public static final int address_province_required = 0x7f13009b;

  public static final int address_region_generic_required = 0x7f13009c;

  public static final int address_required = 0x7f13009d;

  public static final int address_save_area_code_tip = 0x7f13009e;

  public static final int address_save_tip = 0x7f13009f;

  public static final int address_search_content_description = 0x7f1300a0;

  public static final int address_state_required = 0x7f1300a1;

  public static final int address_title = 0x7f1300a2;

  /**
   * address_zip_invalid (0x7f1300a3) and address_zip_postal_invalid (0x7f1300a4) are likewise two
   * ids, not one with a variant.
   */
  public static final int address_zip_invalid = 0x7f1300a3;

  public static final int address_zip_postal_invalid = 0x7f1300a4;

  public static final int affiliate_faq = 0x7f1300a5;

  public static final int affiliate_title = 0x7f1300a6;

  public static final int affirm_buy_now_pay_later = 0x7f1300a7;

  public static final int after_benefits = 0x7f1300a8;

  public static final int after_sale_service = 0x7f1300a9;

  public static final int after_sale_service2 = 0x7f1300aa;

  public static final int after_sale_success_tip = 0x7f1300ab;

  /**
   * after_sales through after_sales_sample take 0x7f1300ac to 0x7f1300af. after_sale_service and
   * after_sale_service2, just above at 0x7f1300a9 and 0x7f1300aa, differ by the missing "s" and
   * are separate entries.
   */
  public static final int after_sales = 0x7f1300ac;

  public static final int after_sales_and_return = 0x7f1300ad;

  public static final int after_sales_reason_desc = 0x7f1300ae;

  public static final int after_sales_sample = 0x7f1300af;

  public static final int afterpay_clearpay_message = 0x7f1300b0;

  public static final int agree = 0x7f1300b1;

  public static final int agree_account = 0x7f1300b2;

  public static final int agree_to = 0x7f1300b3;

  public static final int agree_to2 = 0x7f1300b4;

  public static final int ai_shopping_hub = 0x7f1300b5;

  public static final int album_title = 0x7f1300b6;

  public static final int all = 0x7f1300b7;

  public static final int all_categories = 0x7f1300b8;

  public static final int all_items_category = 0x7f1300b9;

  public static final int all_sold_out = 0x7f1300ba;

  public static final int all_title = 0x7f1300bb;

  public static final int almost_gone = 0x7f1300bc;

  public static final int amazing_discounts = 0x7f1300bd;

  public static final int amount = 0x7f1300be;

  public static final int amount_details = 0x7f1300bf;

  /**
   * and (0x7f1300c0) and and_more (0x7f1300c1) are adjacent, unrelated ids. title_and (0x7f130855)
   * is another separate entry for similar wording.
   */
  public static final int and = 0x7f1300c0;

  public static final int and_more = 0x7f1300c1;

  /**
   * This name and the next keep uppercase letters in their middles. Like the other fields here,
   * they are plain int ids (0x7f1300c2 and 0x7f1300c3), not the credential type strings their
   * names spell.
   */
  public static final int android_credentials_TYPE_PASSWORD_CREDENTIAL = 0x7f1300c2;

  public static final int androidx_credentials_TYPE_PUBLIC_KEY_CREDENTIAL = 0x7f1300c3;

  public static final int androidx_startup = 0x7f1300c4;

  /**
   * Declared without an initializer, so this is a blank final that the static block sets later.
   * Because it is not a compile-time constant, it cannot be a switch case label or an annotation
   * element value, unlike the literal-initialized app_name on the next field.
   */
  public static final int announcement;

  /**
   * A constant variable. The compiler copies 0x7f1300c6 straight into any class that reads it, so
   * changing the literal here reaches those classes only once they are recompiled as well.
   */
  public static final int app_name = 0x7f1300c6;

  public static final int app_suggestion = 0x7f1300c7;

  public static final int appbar_scrolling_view_behavior = 0x7f1300c8;

  public static final int apply = 0x7f1300c9;

  public static final int apply_coupon = 0x7f1300ca;

  public static final int apply_delete = 0x7f1300cb;

  public static final int applying_the_update = 0x7f1300cc;

  public static final int approved = 0x7f1300cd;

  public static final int area_code_empty_tips = 0x7f1300ce;

  public static final int area_code_error_tips = 0x7f1300cf;

  public static final int area_name_size = 0x7f1300d0;

  public static final int arrive_in = 0x7f1300d1;

  public static final int art_you_selected = 0x7f1300d2;

  public static final int ask_anything = 0x7f1300d3;

  public static final int ask_shop = 0x7f1300d4;

  public static final int at_least_limit = 0x7f1300d5;

  public static final int au_becs_account_name = 0x7f1300d6;

  public static final int au_becs_bsb_number = 0x7f1300d7;

  public static final int au_becs_mandate = 0x7f1300d8;

  /**
   * Blank final assigned in the static block. A read from another class fetches it at run time
   * and, on the first such read, triggers initialization of StringIds. Reading a literal neighbour
   * such as available_coupon triggers no initialization.
   */
  public static final int author_page_no_available;

  public static final int available_coupon = 0x7f1300da;

  public static final int available_join = 0x7f1300db;

  /**
   * avatar_type_host (0x7f1300dc) and avatar_type_self (0x7f1300dd) are the two adjacent members
   * of this pair.
   */
  public static final int avatar_type_host = 0x7f1300dc;

  public static final int avatar_type_self = 0x7f1300dd;

  public static final int await_payment = 0x7f1300de;

  public static final int awesome_promotions = 0x7f1300df;

  public static final int back = 0x7f1300e0;

  public static final int back_title = 0x7f1300e1;

  /**
   * bankName (0x7f1300e2) comes before bank_account_ending_in (0x7f1300e3). Comparing the two
   * names at their fifth character, 'N' (78) is below '_' (95), which fits the numbers climbing
   * with name order in this stretch.
   */
  public static final int bankName = 0x7f1300e2;

  public static final int bank_account_ending_in = 0x7f1300e3;

  public static final int base_config = 0x7f1300e4;

  public static final int base_config_content = 0x7f1300e5;

  public static final int base_config_tips = 0x7f1300e6;

  public static final int basic_title = 0x7f1300e7;

  /**
   * becs_mandate_acceptance (0x7f1300e8) is followed by twelve becs_widget_ fields filling
   * 0x7f1300e9 through 0x7f1300f4 without a break.
   */
  public static final int becs_mandate_acceptance = 0x7f1300e8;

  public static final int becs_widget_account_number = 0x7f1300e9;

  public static final int becs_widget_account_number_incomplete = 0x7f1300ea;

  public static final int becs_widget_account_number_invalid = 0x7f1300eb;

  /**
   * The account-number group uses four ids, from the plain label (0x7f1300e9) through the
   * _incomplete, _invalid and _required suffixes (0x7f1300ea to 0x7f1300ec). The bsb group has no
   * _required entry, so its three fields stop at 0x7f1300ef.
   */
  public static final int becs_widget_account_number_required = 0x7f1300ec;

  public static final int becs_widget_bsb = 0x7f1300ed;

  public static final int becs_widget_bsb_incomplete = 0x7f1300ee;

  public static final int becs_widget_bsb_invalid = 0x7f1300ef;

  public static final int becs_widget_email = 0x7f1300f0;

  public static final int becs_widget_email_invalid = 0x7f1300f1;

  public static final int becs_widget_email_required = 0x7f1300f2;

  public static final int becs_widget_name = 0x7f1300f3;

  public static final int becs_widget_name_required = 0x7f1300f4;

  public static final int before_benefits = 0x7f1300f5;

  public static final int benefits_tips = 0x7f1300f6;

  /**
   * Blank final. Its number is not inlined into readers, so a changed assignment in the static
   * block reaches callers without recompiling them. This differs from every literal field around
   * it.
   */
  public static final int best_price;

  public static final int best_selling = 0x7f1300f8;

  public static final int billing_address = 0x7f1300f9;

  public static final int billing_details = 0x7f1300fa;

  public static final int billing_same_as_shipping = 0x7f1300fb;

  public static final int bind_email = 0x7f1300fc;

  public static final int bind_email_desc = 0x7f1300fd;

  public static final int bind_phone = 0x7f1300fe;

  public static final int bind_phone_left = 0x7f1300ff;

  public static final int bind_phone_right = 0x7f130100;

  public static final int bind_phone_tip2 = 0x7f130101;

  public static final int bind_whats_app = 0x7f130102;

  public static final int bind_whats_app_tips = 0x7f130103;

  /**
   * birthDate (0x7f130104) sorts ahead of birthday (0x7f130105) because 'D' (68) is below 'd'
   * (100). They are two ids, not one name in two spellings.
   */
  public static final int birthDate = 0x7f130104;

  public static final int birthday = 0x7f130105;

  public static final int birthday_hint = 0x7f130106;

  public static final int blank_and_required = 0x7f130107;

  /**
   * bottom_sheet_behavior (0x7f130108) is followed by five bottomsheet_ entries without the middle
   * underscore, at 0x7f130109 through 0x7f13010d. The two spellings name different fields.
   */
  public static final int bottom_sheet_behavior = 0x7f130108;

  public static final int bottomsheet_action_collapse = 0x7f130109;

  public static final int bottomsheet_action_expand = 0x7f13010a;

  public static final int bottomsheet_action_expand_halfway = 0x7f13010b;

  public static final int bottomsheet_drag_handle_clicked = 0x7f13010c;

  public static final int bottomsheet_drag_handle_content_description = 0x7f13010d;

  /**
   * bought_together (0x7f13010e) and its three total variants follow in sequence.
   */
  public static final int bought_together = 0x7f13010e;

  /**
   * The total, total_one and total_zero variants are three independent ids (0x7f13010f,
   * 0x7f130110, 0x7f130111). Nothing here maps a count to one of them, so the caller chooses among
   * them.
   */
  public static final int bought_together_total = 0x7f13010f;

  public static final int bought_together_total_one = 0x7f130110;

  public static final int bought_together_total_zero = 0x7f130111;

  public static final int braintree_result_error = 0x7f130112;

  /**
   * The three brvah_ entries take 0x7f130113, 0x7f130114 and 0x7f130115, in the order load_end,
   * load_failed, loading.
   */
  public static final int brvah_load_end = 0x7f130113;

  public static final int brvah_load_failed = 0x7f130114;

  public static final int brvah_loading = 0x7f130115;

  public static final int btn_save = 0x7f130116;

  /**
   * buy (0x7f130117) and buy2 (0x7f130118) are separate ids one apart. Further buy_ entries
   * continue up to buy_title at 0x7f130121.
   */
  public static final int buy = 0x7f130117;

  public static final int buy2 = 0x7f130118;

  public static final int buy_alone = 0x7f130119;

  public static final int buy_for = 0x7f13011a;

  public static final int buy_no_translate = 0x7f13011b;

  public static final int buy_now = 0x7f13011c;

  public static final int buy_now_back_tips = 0x7f13011d;

  public static final int buy_now_number = 0x7f13011e;

  public static final int buy_now_pay_later = 0x7f13011f;

  public static final int buy_tag = 0x7f130120;

  public static final int buy_title = 0x7f130121;

  public static final int buyer_email = 0x7f130122;

  public static final int buyer_mail = 0x7f130123;

  public static final int buyer_privacy = 0x7f130124;

  public static final int buyer_protection = 0x7f130125;

  public static final int by_default = 0x7f130126;

  public static final int camera_packages = 0x7f130127;

  public static final int camera_permissions = 0x7f130128;

  public static final int can_not_find_address = 0x7f130129;

  public static final int can_not_send_now = 0x7f13012a;

  public static final int can_you_compare_these_products = 0x7f13012b;

  /**
   * Blank final set in the static block. cancel2 on the next field is a separate literal id,
   * 0x7f13012d; the two are not aliases.
   */
  public static final int cancel;

  public static final int cancel2 = 0x7f13012d;

  public static final int cancel_order_failed = 0x7f13012e;

  public static final int cancel_payment = 0x7f13012f;

  public static final int cancel_the_payment = 0x7f130130;

  public static final int canceled = 0x7f130131;

  public static final int cancelled = 0x7f130132;

  public static final int cancelled_order = 0x7f130133;

  public static final int card_declined = 0x7f130134;

  public static final int card_ending_in = 0x7f130135;

  public static final int card_info = 0x7f130136;

  /**
   * card_info (0x7f130136) and card_info_hint (0x7f130137) pair a field with its hint form as two
   * ids. card_number (0x7f130138) and card_number2 (0x7f130139) follow the same way.
   */
  public static final int card_info_hint = 0x7f130137;

  public static final int card_number = 0x7f130138;

  public static final int card_number2 = 0x7f130139;

  public static final int card_number_hint = 0x7f13013a;

  public static final int card_number_input_hint = 0x7f13013b;

  public static final int carrier = 0x7f13013c;

  public static final int cart = 0x7f13013d;

  public static final int cart_empty = 0x7f13013e;

  /**
   * Takes its number from R.string.cart_format rather than a hex literal. No literal value lies
   * strictly between cart_empty (0x7f13013e) and cart_no_reduce_items (0x7f13013f), so this value
   * cannot fit between its neighbours and cannot be checked against them here.
   */
  public static final int cart_format = R.string.cart_format;

  public static final int cart_no_reduce_items = 0x7f13013f;

  /**
   * Also copied from a field of R.string. This field counts as a compile-time constant only if
   * that referenced field is one, so whether it may appear as a switch label is decided by the
   * referenced declaration, not by this line.
   */
  public static final int cart_number = R.string.cart_number;

  /**
   * Third and last field here initialized by reference rather than by a literal. If its source is
   * not a constant, the value is stored while StringIds initializes, together with the other
   * declarations.
   */
  public static final int cart_number_format = R.string.cart_number_format;

  public static final int cart_total = 0x7f130140;

  public static final int cart_total2 = 0x7f130141;

  public static final int cashapp_mandate = 0x7f130142;

  public static final int categories_title = 0x7f130143;

  /**
   * Blank final. Another field written as static final int X = StringIds.category would itself
   * fail to be a constant variable, because its initializer no longer counts as a constant
   * expression.
   */
  public static final int category;

  public static final int category_goods = 0x7f130145;

  public static final int change = 0x7f130146;

  public static final int change_address = 0x7f130147;

  public static final int change_email_address = 0x7f130148;

  public static final int change_fist_title = 0x7f130149;

  public static final int change_last_title = 0x7f13014a;

  public static final int change_mobile = 0x7f13014b;

  public static final int change_name = 0x7f13014c;

  public static final int change_nick_title = 0x7f13014d;

  public static final int change_password = 0x7f13014e;

  public static final int change_password_success = 0x7f13014f;

  public static final int change_pwd_error_tip = 0x7f130150;

  public static final int change_pwd_tip = 0x7f130151;

  /**
   * Three character_counter_ entries take 0x7f130152 to 0x7f130154. The
   * _overflowed_content_description and _pattern forms are separate ids from the plain content
   * description.
   */
  public static final int character_counter_content_description = 0x7f130152;

  public static final int character_counter_overflowed_content_description = 0x7f130153;

  public static final int character_counter_pattern = 0x7f130154;

  public static final int check_coupons = 0x7f130155;

  public static final int check_logistics = 0x7f130156;

  public static final int check_order = 0x7f130157;

  public static final int check_out_with = 0x7f130158;

  public static final int check_region_confirm = 0x7f130159;

  public static final int check_region_content = 0x7f13015a;

  public static final int checkout_express = 0x7f13015b;

  public static final int choose_from_library = 0x7f13015c;

  public static final int choose_shipping = 0x7f13015d;

  public static final int city = 0x7f13015e;

  /**
   * city (0x7f13015e) and city2 (0x7f13015f) are adjacent separate ids. city_help at 0x7f130160 is
   * a third.
   */
  public static final int city2 = 0x7f13015f;

  public static final int city_help = 0x7f130160;

  public static final int claim = 0x7f130161;

  public static final int clean_cached_images = 0x7f130162;

  public static final int clean_history_search = 0x7f130163;

  public static final int clean_image_history = 0x7f130164;

  public static final int clean_search_history = 0x7f130165;

  /**
   * clear (0x7f130166) and clear2 (0x7f130167) follow the same numbered-twin pattern as
   * city/city2. Each twin has its own value.
   */
  public static final int clear = 0x7f130166;

  public static final int clear2 = 0x7f130167;

  public static final int clear_all_chat_history = 0x7f130168;

  public static final int clear_cache = 0x7f130169;

  public static final int clear_data_tip = 0x7f13016a;

  public static final int clear_text_end_icon_content_description = 0x7f13016b;

  public static final int click_more = 0x7f13016c;

  public static final int click_to_view_all_prices = 0x7f13016d;

  public static final int clicking_confirm = 0x7f13016e;

  public static final int close = 0x7f13016f;

  public static final int close_drawer = 0x7f130170;

  public static final int close_info = 0x7f130171;

  public static final int close_sheet = 0x7f130172;

  public static final int closed = 0x7f130173;

  public static final int cod_cost = 0x7f130174;

  public static final int code = 0x7f130175;

  public static final int code_help = 0x7f130176;

  public static final int code_sent_to = 0x7f130177;

  public static final int collect = 0x7f130178;

  public static final int collected = 0x7f130179;

  public static final int colon = 0x7f13017a;

  /**
   * Opens 23 com_facebook_ fields that fill 0x7f13017c through 0x7f130192 without a gap (0x192 -
   * 0x17c + 1 = 23).
   */
  public static final int com_facebook_device_auth_instructions = 0x7f13017c;

  public static final int com_facebook_image_download_unknown_error = 0x7f13017d;

  public static final int com_facebook_internet_permission_error_message = 0x7f13017e;

  public static final int com_facebook_internet_permission_error_title = 0x7f13017f;

  /**
   * like_button_liked (0x7f130180) and like_button_not_liked (0x7f130181) are a pair of
   * opposite-state ids one apart. Using the wrong one compiles silently.
   */
  public static final int com_facebook_like_button_liked = 0x7f130180;

  public static final int com_facebook_like_button_not_liked = 0x7f130181;

  public static final int com_facebook_loading = 0x7f130182;

  public static final int com_facebook_loginview_cancel_action = 0x7f130183;

  /**
   * The log_in_button entry and its _continue and _long forms take 0x7f130184, 0x7f130185 and
   * 0x7f130186. Each form is a separate id.
   */
  public static final int com_facebook_loginview_log_in_button = 0x7f130184;

  public static final int com_facebook_loginview_log_in_button_continue = 0x7f130185;

  public static final int com_facebook_loginview_log_in_button_long = 0x7f130186;

  public static final int com_facebook_loginview_log_out_action = 0x7f130187;

  public static final int com_facebook_loginview_log_out_button = 0x7f130188;

  public static final int com_facebook_loginview_logged_in_as = 0x7f130189;

  public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f13018a;

  public static final int com_facebook_send_button_text = 0x7f13018b;

  public static final int com_facebook_share_button_text = 0x7f13018c;

  public static final int com_facebook_smart_device_instructions = 0x7f13018d;

  public static final int com_facebook_smart_device_instructions_or = 0x7f13018e;

  public static final int com_facebook_smart_login_confirmation_cancel = 0x7f13018f;

  public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f130190;

  public static final int com_facebook_smart_login_confirmation_title = 0x7f130191;

  public static final int com_facebook_tooltip_default = 0x7f130192;

  public static final int come_on = 0x7f130193;

  public static final int comment_num = 0x7f130194;

  public static final int comment_tips = 0x7f130195;

  public static final int commodity_amount = 0x7f130196;

  public static final int commodity_details = 0x7f130197;

  /**
   * Fifteen common_google_play_services_ fields run from 0x7f130198 to 0x7f1301a6 (0x1a6 - 0x198 +
   * 1 = 15), grouped by button, text and title for the enable, install and update cases.
   */
  public static final int common_google_play_services_enable_button = 0x7f130198;

  public static final int common_google_play_services_enable_text = 0x7f130199;

  public static final int common_google_play_services_enable_title = 0x7f13019a;

  public static final int common_google_play_services_install_button = 0x7f13019b;

  public static final int common_google_play_services_install_text = 0x7f13019c;

  public static final int common_google_play_services_install_title = 0x7f13019d;

  public static final int common_google_play_services_notification_channel_name = 0x7f13019e;

  public static final int common_google_play_services_notification_ticker = 0x7f13019f;

  public static final int common_google_play_services_unknown_issue = 0x7f1301a0;

  public static final int common_google_play_services_unsupported_text = 0x7f1301a1;

  public static final int common_google_play_services_update_button = 0x7f1301a2;

  public static final int common_google_play_services_update_text = 0x7f1301a3;

  public static final int common_google_play_services_update_title = 0x7f1301a4;

  public static final int common_google_play_services_updating_text = 0x7f1301a5;

  public static final int common_google_play_services_wear_update_text = 0x7f1301a6;

  public static final int common_open_on_phone = 0x7f1301a7;

  public static final int common_signin_button_text = 0x7f1301a8;

  public static final int common_signin_button_text_long = 0x7f1301a9;

  public static final int compare_all_other_options = 0x7f1301aa;

  public static final int compensation_notice = 0x7f1301ab;

  public static final int complementary = 0x7f1301ac;

  public static final int complete = 0x7f1301ad;

  public static final int complete_payment = 0x7f1301ae;

  public static final int condition_apply = 0x7f1301af;

  /**
   * confirm (0x7f1301b0) and confirm2 (0x7f1301b1) are distinct ids. confirm_application follows
   * at 0x7f1301b2.
   */
  public static final int confirm = 0x7f1301b0;

  public static final int confirm2 = 0x7f1301b1;

  public static final int confirm_application = 0x7f1301b2;

  public static final int confirm_msg = 0x7f1301b3;

  public static final int confirm_my_choice = 0x7f1301b4;

  public static final int confirm_number = 0x7f1301b5;

  public static final int confirm_receipt = 0x7f1301b6;

  public static final int confirm_to_cancel = 0x7f1301b7;

  public static final int confirm_to_pay = 0x7f1301b8;

  public static final int connect_to_third_pay = 0x7f1301b9;

  public static final int consent_pane_manual_entry = 0x7f1301ba;

  public static final int consent_pane_manual_entry_microdeposits = 0x7f1301bb;

  public static final int consent_pane_tc = 0x7f1301bc;

  public static final int contactName = 0x7f1301bd;

  public static final int contact_button = 0x7f1301be;

  public static final int contact_carrier = 0x7f1301bf;

  public static final int contact_details = 0x7f1301c0;

  public static final int contact_info = 0x7f1301c1;

  public static final int contact_info_company = 0x7f1301c2;

  public static final int contact_us = 0x7f1301c3;

  public static final int content_is_empty = 0x7f1301c4;

  public static final int continue_0_msg = 0x7f1301c5;

  public static final int continue_2 = 0x7f1301c6;

  public static final int continue_add = 0x7f1301c7;

  public static final int continue_agree = 0x7f1301c8;

  public static final int continue_msg = 0x7f1301c9;

  public static final int continue_other_ways = 0x7f1301ca;

  public static final int continue_payment = 0x7f1301cb;

  public static final int continue_purchase = 0x7f1301cc;

  public static final int continue_shop = 0x7f1301cd;

  public static final int continue_str = 0x7f1301ce;

  public static final int continue_to_check = 0x7f1301cf;

  public static final int continue_to_fill_in = 0x7f1301d0;

  /**
   * cookie_content through cookies_settings occupy 0x7f1301d1 to 0x7f1301d7. The _1 and _2
   * suffixed subtitle and title fields are two independent pairs.
   */
  public static final int cookie_content = 0x7f1301d1;

  public static final int cookie_content_append = 0x7f1301d2;

  public static final int cookie_subtitle_1 = 0x7f1301d3;

  public static final int cookie_subtitle_2 = 0x7f1301d4;

  public static final int cookie_title_1 = 0x7f1301d5;

  public static final int cookie_title_2 = 0x7f1301d6;

  public static final int cookies_settings = 0x7f1301d7;

  public static final int copied_success = 0x7f1301d8;

  public static final int copy_code = 0x7f1301d9;

  public static final int copy_go_share_now = 0x7f1301da;

  public static final int copy_product_id = 0x7f1301db;

  public static final int copy_success = 0x7f1301dc;

  public static final int copy_toast_msg = 0x7f1301dd;

  public static final int copy_tracking_success = 0x7f1301de;

  public static final int country = 0x7f1301df;

  public static final int country_help = 0x7f1301e0;

  public static final int country_not_modify = 0x7f1301e1;

  public static final int country_region = 0x7f1301e2;

  /**
   * coupon (0x7f1301e3) is followed directly by the blank final coupon_claimed, which the static
   * block places at 0x7f1301e4.
   */
  public static final int coupon = 0x7f1301e3;

  /**
   * Blank final. coupon_claimed_successful on the next field is a literal-initialized, separate
   * id, so only this one of the pair depends on the static block.
   */
  public static final int coupon_claimed;

  public static final int coupon_claimed_successful = 0x7f1301e5;

  public static final int coupon_code_title = 0x7f1301e6;

  public static final int coupon_code_use_desc = 0x7f1301e7;

  public static final int coupon_discount = 0x7f1301e8;

  /**
   * First of two adjacent blank finals in this stretch. It and coupon_have_received receive
   * consecutive numbers in the static block rather than here.
   */
  public static final int coupon_has_been;

  /**
   * As a blank final it must be assigned exactly once in the static block. Leaving out that
   * assignment, or adding a second one, is a compile error rather than a silent zero.
   */
  public static final int coupon_have_received;

  public static final int coupon_money = 0x7f1301eb;

  public static final int coupon_order_empty = 0x7f1301ec;

  public static final int coupons = 0x7f1301ed;

  public static final int coupons_get = 0x7f1301ee;

  public static final int coupons_have = 0x7f1301ef;

  public static final int create_account = 0x7f1301f0;

  public static final int create_pelsavia_account = 0x7f1301f1;

  public static final int credit_back = 0x7f1301f2;

  public static final int credit_card = 0x7f1301f3;

  public static final int credit_debit = 0x7f1301f4;

  public static final int credit_or_card = 0x7f1301f5;

  public static final int credits_equivalent = 0x7f1301f6;

  public static final int cs_24 = 0x7f1301f7;

  public static final int currency = 0x7f1301f8;

  public static final int current_latest_password = 0x7f1301f9;

  public static final int current_password = 0x7f1301fa;

  public static final int customer_service = 0x7f1301fb;

  public static final int customer_service_desc = 0x7f1301fc;

  public static final int customer_service_title = 0x7f1301fd;

  public static final int customer_shipping = 0x7f1301fe;

  public static final int customer_shipping_desc = 0x7f1301ff;

  public static final int customization = 0x7f130200;

  public static final int customize_now = 0x7f130201;

  public static final int customized = 0x7f130202;

  /**
   * cvc_amex_hint (0x7f130203) through cvv_hint (0x7f130208) keep the cvc and cvv spellings as
   * different ids. cvc_number_hint (0x7f130206) and cvv_hint are two entries, not one.
   */
  public static final int cvc_amex_hint = 0x7f130203;

  public static final int cvc_multiline_helper = 0x7f130204;

  public static final int cvc_multiline_helper_amex = 0x7f130205;

  public static final int cvc_number_hint = 0x7f130206;

  public static final int cvv = 0x7f130207;

  public static final int cvv_hint = 0x7f130208;

  /**
   * Blank final with no initializer here; its number comes only from the static block.
   */
  public static final int d;

  /**
   * Nine data_accessible_ fields fill 0x7f13020a through 0x7f130212 with no gap: five callout
   * entries followed by four type entries.
   */
  public static final int data_accessible_callout_stripe_direct = 0x7f13020a;

  public static final int data_accessible_callout_through_link = 0x7f13020b;

  public static final int data_accessible_callout_through_link_no_business = 0x7f13020c;

  public static final int data_accessible_callout_through_stripe = 0x7f13020d;

  public static final int data_accessible_callout_through_stripe_no_business = 0x7f13020e;

  public static final int data_accessible_type_accountdetails = 0x7f13020f;

  public static final int data_accessible_type_balances = 0x7f130210;

  public static final int data_accessible_type_ownership = 0x7f130211;

  public static final int data_accessible_type_transactions = 0x7f130212;

  /**
   * Blank final. It and date_last_3_days receive neighbouring numbers in the static block, so both
   * are read at run time.
   */
  public static final int date_last_2_days;

  /**
   * Also a blank final, so comparing an id against it must be done with if/else at run time. A
   * switch on this field is rejected because it is not a constant expression.
   */
  public static final int date_last_3_days;

  public static final int date_time = 0x7f130215;

  /**
   * date_time above keeps a literal (0x7f130215), while this field directly after it is a blank
   * final. Whether a field is a constant variable varies entry by entry, so check the declaration
   * before using one as a case label.
   */
  public static final int date_today;

  public static final int days = 0x7f130217;

  public static final int days_hint = 0x7f130218;

  public static final int days_hint2 = 0x7f130219;

  public static final int default_address = 0x7f13021a;

  public static final int default_billing_address = 0x7f13021b;

  public static final int default_error_message = 0x7f13021c;

  public static final int default_name = 0x7f13021d;

  public static final int default_name2 = 0x7f13021e;

  public static final int default_notification_channel_id = 0x7f13021f;

  public static final int default_notification_channel_name = 0x7f130220;

  public static final int default_permissions = 0x7f130221;

  public static final int default_popup_window_title = 0x7f130222;

  public static final int default_shipping_address = 0x7f130223;

  public static final int default_web_client_id = 0x7f130224;

  /**
   * delete (0x7f130225) and delete2 (0x7f130226) are separate ids. dialog_delete (0x7f130239) is a
   * third, unrelated entry.
   */
  public static final int delete = 0x7f130225;

  public static final int delete2 = 0x7f130226;

  public static final int delete_account = 0x7f130227;

  public static final int delete_cancel = 0x7f130228;

  public static final int delete_cart_success = 0x7f130229;

  public static final int delete_invalid_product = 0x7f13022a;

  public static final int delete_order_hint = 0x7f13022b;

  public static final int delete_payment_method = 0x7f13022c;

  public static final int delete_payment_method_prompt_title = 0x7f13022d;

  public static final int delete_tips = 0x7f13022e;

  public static final int delivered = 0x7f13022f;

  public static final int delivery_address = 0x7f130230;

  public static final int delivery_address2 = 0x7f130231;

  public static final int delivery_business = 0x7f130232;

  public static final int delivery_info = 0x7f130233;

  public static final int description = 0x7f130234;

  public static final int detail_collect = 0x7f130235;

  public static final int detailed_tag = 0x7f130236;

  public static final int detailed_tag2 = 0x7f130237;

  public static final int detailed_tag3 = 0x7f130238;

  public static final int dialog_delete = 0x7f130239;

  public static final int disagree_and_exit = 0x7f13023a;

  public static final int discord = 0x7f13023b;

  public static final int discount = 0x7f13023c;

  public static final int do_not_miss_out = 0x7f13023d;

  public static final int done = 0x7f13023e;

  public static final int dresses = 0x7f13023f;

  public static final int dropdown_menu = 0x7f130240;

  public static final int duo_deal_guide = 0x7f130241;

  public static final int duo_deal_invite = 0x7f130242;

  /**
   * e_mail (0x7f130243) and email (0x7f130249) are six apart. The underscore makes them different
   * identifiers with unrelated values.
   */
  public static final int e_mail = 0x7f130243;

  public static final int earn_rewards = 0x7f130244;

  public static final int edit = 0x7f130245;

  public static final int edit_address = 0x7f130246;

  public static final int edit_cart = 0x7f130247;

  public static final int edit_it = 0x7f130248;

  /**
   * email (0x7f130249), email2 (0x7f13024a), email_address (0x7f13024b) and email_address2
   * (0x7f13024c) are four separate ids. The 2 suffix never means a second value of the same field.
   */
  public static final int email = 0x7f130249;

  public static final int email2 = 0x7f13024a;

  public static final int email_address = 0x7f13024b;

  public static final int email_address2 = 0x7f13024c;

  public static final int email_address_hint = 0x7f13024d;

  public static final int email_help = 0x7f13024e;

  public static final int email_help2 = 0x7f13024f;

  public static final int email_hint = 0x7f130250;

  public static final int email_is_invalid = 0x7f130251;

  public static final int email_marketing_subscription_successful = 0x7f130252;

  public static final int email_tip = 0x7f130253;

  public static final int email_verification = 0x7f130254;

  public static final int email_verification_desc = 0x7f130255;

  public static final int email_verification_new_desc = 0x7f130256;

  public static final int email_verification_successful = 0x7f130257;

  public static final int email_verification_tips = 0x7f130258;

  public static final int empty_address = 0x7f130259;

  public static final int empty_coupon_subtitle = 0x7f13025a;

  public static final int empty_coupon_title = 0x7f13025b;

  public static final int empty_order_subtitle = 0x7f13025c;

  public static final int empty_order_title = 0x7f13025d;

  /**
   * Blank final. A read from another class first makes StringIds finish initializing, so the value
   * is set. The one exception is a read made while StringIds is already being initialized on the
   * same thread, which sees the default 0.
   */
  public static final int enable;

  public static final int encryption_failed = 0x7f13025f;

  /**
   * end_in, end_in2, end_in3, end_in_title and end_in_today take 0x7f130260 to 0x7f130264.
   * ends_in, with an s, is a separate id at 0x7f130265.
   */
  public static final int end_in = 0x7f130260;

  public static final int end_in2 = 0x7f130261;

  public static final int end_in3 = 0x7f130262;

  public static final int end_in_title = 0x7f130263;

  public static final int end_in_today = 0x7f130264;

  public static final int ends_in = 0x7f130265;

  public static final int enter_address = 0x7f130266;

  public static final int enter_code = 0x7f130267;

  public static final int enter_code_below = 0x7f130268;

  public static final int enter_code_tips = 0x7f130269;

  public static final int enter_coupon_code = 0x7f13026a;

  public static final int enter_exclusive_code = 0x7f13026b;

  public static final int enter_phone_number = 0x7f13026c;

  public static final int enter_referral = 0x7f13026d;

  public static final int enter_referral_title = 0x7f13026e;

  public static final int enter_verification_code = 0x7f13026f;

  public static final int eps_bank = 0x7f130270;

  public static final int error_a11y_label = 0x7f130271;

  public static final int error_icon_content_description = 0x7f130272;

  public static final int estimated_delivery = 0x7f130273;

  public static final int estimated_price = 0x7f130274;

  public static final int estimated_shipping = 0x7f130275;

  public static final int estimated_time = 0x7f130276;

  public static final int eu_cookie = 0x7f130277;

  public static final int eu_cookie_content = 0x7f130278;

  public static final int eu_marketing_cookie = 0x7f130279;

  public static final int eu_marketing_cookie_content = 0x7f13027a;

  public static final int exclusive_offer = 0x7f13027b;

  public static final int exit_message = 0x7f13027c;

  /**
   * Opens 53 exo_ fields filling 0x7f13027d through 0x7f1302b1: 26 controls entries, 9 download
   * entries, exo_item_list at 0x7f1302a0, then 17 track entries (26 + 9 + 1 + 17 = 53).
   */
  public static final int exo_controls_cc_disabled_description = 0x7f13027d;

  public static final int exo_controls_cc_enabled_description = 0x7f13027e;

  public static final int exo_controls_custom_playback_speed = 0x7f13027f;

  public static final int exo_controls_fastforward_description = 0x7f130280;

  public static final int exo_controls_fullscreen_enter_description = 0x7f130281;

  public static final int exo_controls_fullscreen_exit_description = 0x7f130282;

  public static final int exo_controls_hide = 0x7f130283;

  public static final int exo_controls_next_description = 0x7f130284;

  public static final int exo_controls_overflow_hide_description = 0x7f130285;

  public static final int exo_controls_overflow_show_description = 0x7f130286;

  public static final int exo_controls_pause_description = 0x7f130287;

  public static final int exo_controls_play_description = 0x7f130288;

  public static final int exo_controls_playback_speed = 0x7f130289;

  public static final int exo_controls_previous_description = 0x7f13028a;

  public static final int exo_controls_repeat_all_description = 0x7f13028b;

  public static final int exo_controls_repeat_off_description = 0x7f13028c;

  public static final int exo_controls_repeat_one_description = 0x7f13028d;

  public static final int exo_controls_rewind_description = 0x7f13028e;

  public static final int exo_controls_seek_bar_description = 0x7f13028f;

  public static final int exo_controls_settings_description = 0x7f130290;

  public static final int exo_controls_show = 0x7f130291;

  public static final int exo_controls_shuffle_off_description = 0x7f130292;

  public static final int exo_controls_shuffle_on_description = 0x7f130293;

  public static final int exo_controls_stop_description = 0x7f130294;

  public static final int exo_controls_time_placeholder = 0x7f130295;

  public static final int exo_controls_vr_description = 0x7f130296;

  /**
   * The nine exo_download_ fields run 0x7f130297 to 0x7f13029f. The three paused entries (plain,
   * _for_network, _for_wifi) are separate ids at 0x7f13029c, 0x7f13029d and 0x7f13029e.
   */
  public static final int exo_download_completed = 0x7f130297;

  public static final int exo_download_description = 0x7f130298;

  public static final int exo_download_downloading = 0x7f130299;

  public static final int exo_download_failed = 0x7f13029a;

  public static final int exo_download_notification_channel_name = 0x7f13029b;

  public static final int exo_download_paused = 0x7f13029c;

  public static final int exo_download_paused_for_network = 0x7f13029d;

  public static final int exo_download_paused_for_wifi = 0x7f13029e;

  public static final int exo_download_removing = 0x7f13029f;

  public static final int exo_item_list = 0x7f1302a0;

  /**
   * The 17 exo_track_ fields take 0x7f1302a1 through 0x7f1302b1. The role, selection and surround
   * groups each hold their own consecutive slice.
   */
  public static final int exo_track_bitrate = 0x7f1302a1;

  public static final int exo_track_mono = 0x7f1302a2;

  public static final int exo_track_resolution = 0x7f1302a3;

  public static final int exo_track_role_alternate = 0x7f1302a4;

  public static final int exo_track_role_closed_captions = 0x7f1302a5;

  public static final int exo_track_role_commentary = 0x7f1302a6;

  public static final int exo_track_role_supplementary = 0x7f1302a7;

  public static final int exo_track_selection_auto = 0x7f1302a8;

  public static final int exo_track_selection_none = 0x7f1302a9;

  public static final int exo_track_selection_title_audio = 0x7f1302aa;

  public static final int exo_track_selection_title_text = 0x7f1302ab;

  public static final int exo_track_selection_title_video = 0x7f1302ac;

  public static final int exo_track_stereo = 0x7f1302ad;

  public static final int exo_track_surround = 0x7f1302ae;

  /**
   * The two surround variants spell their decimals as _5_point_1 and _7_point_1, at 0x7f1302af and
   * 0x7f1302b0, between exo_track_surround (0x7f1302ae) and exo_track_unknown (0x7f1302b1).
   */
  public static final int exo_track_surround_5_point_1 = 0x7f1302af;

  public static final int exo_track_surround_7_point_1 = 0x7f1302b0;

  public static final int exo_track_unknown = 0x7f1302b1;

  public static final int expiration_date_hint = 0x7f1302b2;

  /**
   * expire_in_days, expired, expired_card, expired_in and expired_time take 0x7f1302b3 to
   * 0x7f1302b7. expired and expired_in are two ids, not one.
   */
  public static final int expire_in_days = 0x7f1302b3;

  public static final int expired = 0x7f1302b4;

  public static final int expired_card = 0x7f1302b5;

  public static final int expired_in = 0x7f1302b6;

  public static final int expired_time = 0x7f1302b7;

  public static final int expiry_date = 0x7f1302b8;

  public static final int expiry_date_hint = 0x7f1302b9;

  public static final int expiry_label_short = 0x7f1302ba;

  public static final int exposed_dropdown_menu_content_description = 0x7f1302bb;

  public static final int express_delivery = 0x7f1302bc;

  public static final int extra_coupon_code = 0x7f1302bd;

  public static final int extra_money = 0x7f1302be;

  public static final int fab_transformation_scrim_behavior = 0x7f1302bf;

  public static final int fab_transformation_sheet_behavior = 0x7f1302c0;

  public static final int facebook = 0x7f1302c1;

  public static final int facebook_application_id = 0x7f1302c2;

  public static final int facebook_login_protocol_scheme = 0x7f1302c3;

  public static final int facebook_secret = 0x7f1302c4;

  public static final int failed_payment = 0x7f1302c5;

  public static final int failed_payment2 = 0x7f1302c6;

  public static final int failed_payment_hint = 0x7f1302c7;

  public static final int failure_payment = 0x7f1302c8;

  public static final int fallback_menu_item_copy_link = 0x7f1302c9;

  public static final int fallback_menu_item_open_in_browser = 0x7f1302ca;

  public static final int fallback_menu_item_share_link = 0x7f1302cb;

  public static final int faq = 0x7f1302cc;

  public static final int fcm_fallback_notification_channel_label = 0x7f1302cd;

  public static final int fcm_message = 0x7f1302ce;

  public static final int feed = 0x7f1302cf;

  /**
   * Blank final, whereas feedback_submit right after it stays a literal (0x7f1302d1). Only this
   * one of the pair is read through the static block.
   */
  public static final int feedback_received;

  public static final int feedback_submit = 0x7f1302d1;

  public static final int female = 0x7f1302d2;

  public static final int fill_address = 0x7f1302d3;

  public static final int fill_in_address = 0x7f1302d4;

  public static final int fill_in_carrier = 0x7f1302d5;

  public static final int fill_in_form = 0x7f1302d6;

  public static final int fill_in_logistics_number = 0x7f1302d7;

  public static final int filter = 0x7f1302d8;

  public static final int filter_filters = 0x7f1302d9;

  public static final int filter_new_arrivals = 0x7f1302da;

  public static final int filter_price = 0x7f1302db;

  public static final int filter_recommend = 0x7f1302dc;

  public static final int filter_top_sales = 0x7f1302dd;

  public static final int filters = 0x7f1302de;

  /**
   * Of the five find_similar fields, only this bare one is a blank final. find_similar2,
   * find_similar_desc, find_similar_desc_new and find_similars keep literals from 0x7f1302e0 to
   * 0x7f1302e3.
   */
  public static final int find_similar;

  public static final int find_similar2 = 0x7f1302e0;

  public static final int find_similar_desc = 0x7f1302e1;

  public static final int find_similar_desc_new = 0x7f1302e2;

  public static final int find_similars = 0x7f1302e3;

  public static final int firebase_web_host = 0x7f1302e4;

  /**
   * firstName (0x7f1302e5), first_name (0x7f1302e6), first_name2 (0x7f1302e7) and first_name3
   * (0x7f1302e8) are four separate ids. The camel-case form sorts first because 'N' (78) is below
   * '_' (95).
   */
  public static final int firstName = 0x7f1302e5;

  public static final int first_name = 0x7f1302e6;

  public static final int first_name2 = 0x7f1302e7;

  public static final int first_name3 = 0x7f1302e8;

  public static final int first_name_help_hint = 0x7f1302e9;

  public static final int flash_deals = 0x7f1302ea;

  public static final int flash_deals_ends = 0x7f1302eb;

  public static final int flash_sale = 0x7f1302ec;

  public static final int flash_sale_str = 0x7f1302ed;

  public static final int follow = 0x7f1302ee;

  public static final int following = 0x7f1302ef;

  public static final int for_orders_over = 0x7f1302f0;

  public static final int for_return = 0x7f1302f1;

  public static final int for_selected_items = 0x7f1302f2;

  public static final int for_you = 0x7f1302f3;

  public static final int forget_password = 0x7f1302f4;

  public static final int forgot_password = 0x7f1302f5;

  public static final int forgot_password_hint = 0x7f1302f6;

  public static final int forgot_password_hint2 = 0x7f1302f7;

  public static final int form_label_optional = 0x7f1302f8;

  public static final int format_number = 0x7f1302f9;

  public static final int fpx_bank_offline = 0x7f1302fa;

  public static final int free_express_shipping = 0x7f1302fb;

  public static final int free_return_policy = 0x7f1302fc;

  public static final int free_shipping = 0x7f1302fd;

  public static final int free_shipping_business_day = 0x7f1302fe;

  public static final int free_shipping_day = 0x7f1302ff;

  public static final int free_shipping_details = 0x7f130300;

  public static final int free_shipping_time = 0x7f130301;

  public static final int free_upgrade = 0x7f130302;

  public static final int friends_registration = 0x7f130303;

  public static final int from = 0x7f130304;

  /**
   * Opens 95 fui_ fields spanning 0x7f130305 to 0x7f130363 without a gap (0x363 - 0x305 + 1 = 95).
   */
  public static final int fui_accessibility_logo = 0x7f130305;

  public static final int fui_auto_verified = 0x7f130306;

  public static final int fui_button_text_save = 0x7f130307;

  public static final int fui_button_text_send = 0x7f130308;

  public static final int fui_cancel = 0x7f130309;

  public static final int fui_confirm_recovery_body = 0x7f13030a;

  public static final int fui_continue = 0x7f13030b;

  public static final int fui_default_toolbar_title = 0x7f13030c;

  public static final int fui_email_account_creation_error = 0x7f13030d;

  public static final int fui_email_field_name = 0x7f13030e;

  public static final int fui_email_hint = 0x7f13030f;

  /**
   * Seventeen fui_email_link_ entries sit inside that run at 0x7f130310 through 0x7f130320. Header
   * and message entries are paired but are separate ids.
   */
  public static final int fui_email_link_confirm_email_header = 0x7f130310;

  public static final int fui_email_link_confirm_email_message = 0x7f130311;

  public static final int fui_email_link_cross_device_linking_text = 0x7f130312;

  public static final int fui_email_link_cross_device_sign_in_button_text = 0x7f130313;

  public static final int fui_email_link_different_anonymous_user_header = 0x7f130314;

  public static final int fui_email_link_different_anonymous_user_message = 0x7f130315;

  public static final int fui_email_link_dismiss_button = 0x7f130316;

  public static final int fui_email_link_email_sent = 0x7f130317;

  public static final int fui_email_link_header = 0x7f130318;

  public static final int fui_email_link_invalid_link_header = 0x7f130319;

  public static final int fui_email_link_invalid_link_message = 0x7f13031a;

  public static final int fui_email_link_resend = 0x7f13031b;

  public static final int fui_email_link_trouble_getting_email_header = 0x7f13031c;

  public static final int fui_email_link_trouble_getting_email_resend_solution = 0x7f13031d;

  public static final int fui_email_link_trouble_getting_possible_fixes = 0x7f13031e;

  public static final int fui_email_link_wrong_device_header = 0x7f13031f;

  public static final int fui_email_link_wrong_device_message = 0x7f130320;

  public static final int fui_enter_confirmation_code = 0x7f130321;

  public static final int fui_error_email_does_not_exist = 0x7f130322;

  public static final int fui_error_invalid_password = 0x7f130323;

  public static final int fui_error_quota_exceeded = 0x7f130324;

  public static final int fui_error_session_expired = 0x7f130325;

  public static final int fui_error_too_many_attempts = 0x7f130326;

  public static final int fui_error_unknown = 0x7f130327;

  /**
   * Six fui_idp_name_ fields take 0x7f130328 through 0x7f13032d, one per suffix.
   */
  public static final int fui_idp_name_email = 0x7f130328;

  public static final int fui_idp_name_facebook = 0x7f130329;

  public static final int fui_idp_name_github = 0x7f13032a;

  public static final int fui_idp_name_google = 0x7f13032b;

  public static final int fui_idp_name_phone = 0x7f13032c;

  public static final int fui_idp_name_twitter = 0x7f13032d;

  public static final int fui_incorrect_code_dialog_body = 0x7f13032e;

  public static final int fui_invalid_email_address = 0x7f13032f;

  public static final int fui_invalid_phone_number = 0x7f130330;

  public static final int fui_missing_email_address = 0x7f130331;

  public static final int fui_missing_first_and_last_name = 0x7f130332;

  public static final int fui_name_hint = 0x7f130333;

  public static final int fui_new_password_hint = 0x7f130334;

  public static final int fui_next_default = 0x7f130335;

  public static final int fui_no_internet = 0x7f130336;

  public static final int fui_password_hint = 0x7f130337;

  public static final int fui_password_recovery_body = 0x7f130338;

  public static final int fui_phone_hint = 0x7f130339;

  public static final int fui_privacy_policy = 0x7f13033a;

  public static final int fui_progress_dialog_checking_accounts = 0x7f13033b;

  public static final int fui_progress_dialog_loading = 0x7f13033c;

  public static final int fui_progress_dialog_sending = 0x7f13033d;

  public static final int fui_progress_dialog_signing_in = 0x7f13033e;

  public static final int fui_progress_dialog_signing_up = 0x7f13033f;

  public static final int fui_required_field = 0x7f130340;

  public static final int fui_resend_code = 0x7f130341;

  public static final int fui_resend_code_in = 0x7f130342;

  public static final int fui_sign_in_anonymously = 0x7f130343;

  public static final int fui_sign_in_default = 0x7f130344;

  /**
   * Ten fui_sign_in_with_ fields take 0x7f130345 through 0x7f13034e. fui_sign_in_with_phone
   * (0x7f13034b) and fui_sign_in_with_phone_number (0x7f13034c) are two ids.
   */
  public static final int fui_sign_in_with_apple = 0x7f130345;

  public static final int fui_sign_in_with_email = 0x7f130346;

  public static final int fui_sign_in_with_facebook = 0x7f130347;

  public static final int fui_sign_in_with_github = 0x7f130348;

  public static final int fui_sign_in_with_google = 0x7f130349;

  public static final int fui_sign_in_with_microsoft = 0x7f13034a;

  public static final int fui_sign_in_with_phone = 0x7f13034b;

  public static final int fui_sign_in_with_phone_number = 0x7f13034c;

  public static final int fui_sign_in_with_twitter = 0x7f13034d;

  public static final int fui_sign_in_with_yahoo = 0x7f13034e;

  public static final int fui_sms_terms_of_service = 0x7f13034f;

  public static final int fui_sms_terms_of_service_and_privacy_policy_extended = 0x7f130350;

  public static final int fui_terms_of_service = 0x7f130351;

  public static final int fui_title_confirm_recover_password = 0x7f130352;

  public static final int fui_title_recover_password_activity = 0x7f130353;

  public static final int fui_title_register_email = 0x7f130354;

  public static final int fui_title_welcome_back_idp_prompt = 0x7f130355;

  public static final int fui_title_welcome_back_password_prompt = 0x7f130356;

  public static final int fui_tos_and_pp = 0x7f130357;

  public static final int fui_tos_and_pp_footer = 0x7f130358;

  public static final int fui_trouble_signing_in = 0x7f130359;

  public static final int fui_verify_phone_number = 0x7f13035a;

  public static final int fui_verify_phone_number_title = 0x7f13035b;

  public static final int fui_verify_your_phone_title = 0x7f13035c;

  public static final int fui_verifying = 0x7f13035d;

  public static final int fui_welcome_back_email_header = 0x7f13035e;

  public static final int fui_welcome_back_email_link_header = 0x7f13035f;

  public static final int fui_welcome_back_email_link_prompt_body = 0x7f130360;

  public static final int fui_welcome_back_idp_header = 0x7f130361;

  public static final int fui_welcome_back_idp_prompt = 0x7f130362;

  public static final int fui_welcome_back_password_prompt_body = 0x7f130363;

  public static final int fully_custom_cookies = 0x7f130364;

  public static final int gender = 0x7f130366;

  public static final int generate_order_failed = 0x7f130367;

  public static final int generic_decline = 0x7f130368;

  public static final int get = 0x7f130369;

  public static final int get2 = 0x7f13036a;

  public static final int get_code_time = 0x7f13036b;

  public static final int get_code_time2 = 0x7f13036c;

  public static final int get_coupon_off = 0x7f13036d;

  public static final int get_credit_back = 0x7f13036e;

  public static final int get_success = 0x7f13036f;

  public static final int get_verification = 0x7f130370;

  public static final int go_shopping = 0x7f130371;

  public static final int go_shopping2 = 0x7f130372;

  public static final int goods_num = 0x7f130373;

  public static final int goods_number = 0x7f130374;

  public static final int goods_removed = 0x7f130375;

  public static final int goods_sold = 0x7f130376;

  public static final int google = 0x7f130377;

  public static final int google_pay = 0x7f13037b;

  public static final int gpay_logo_description = 0x7f13037d;

  public static final int grand_total = 0x7f13037e;

  public static final int group_buying = 0x7f13037f;

  public static final int group_project = 0x7f130380;

  public static final int growingio_project_id = 0x7f130381;

  public static final int growingio_url_scheme = 0x7f130382;

  /**
   * The guide_desc group is numbered so that guide_descN = 0x7f130382 + N for N from 2 to 5, with
   * plain guide_desc filling the N = 1 slot at 0x7f130383. guide_title repeats the pattern from
   * 0x7f130388, so guide_title5 = 0x7f130387 + 5 = 0x7f13038c.
   */
  public static final int guide_desc = 0x7f130383;

  public static final int guide_desc2 = 0x7f130384;

  public static final int guide_desc3 = 0x7f130385;

  public static final int guide_desc4 = 0x7f130386;

  public static final int guide_desc5 = 0x7f130387;

  public static final int guide_title = 0x7f130388;

  public static final int guide_title2 = 0x7f130389;

  public static final int guide_title3 = 0x7f13038a;

  public static final int guide_title4 = 0x7f13038b;

  public static final int guide_title5 = 0x7f13038c;

  public static final int had_some = 0x7f13038d;

  public static final int hassle_free = 0x7f13038e;

  public static final int hassle_free_desc = 0x7f13038f;

  public static final int hassle_shipping = 0x7f130390;

  public static final int hassle_shipping_desc = 0x7f130391;

  public static final int have_account = 0x7f130392;

  public static final int help_center = 0x7f130393;

  public static final int hide = 0x7f130394;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f130395;

  public static final int high_price = 0x7f130396;

  public static final int highest_rated = 0x7f130397;

  public static final int hint_mobile = 0x7f130398;

  public static final int history_search = 0x7f130399;

  public static final int hold_to_talk = 0x7f13039a;

  public static final int holderName = 0x7f13039b;

  public static final int home = 0x7f13039c;

  public static final int home_sign_in = 0x7f13039d;

  public static final int host_an_invite = 0x7f13039e;

  public static final int hot_search = 0x7f13039f;

  /**
   * iBan (0x7f1303a0) and iban (0x7f1303a4) are separate, case-distinguished ids four apart.
   * i_accept_..., i_choose and i_have_sent sit between them because 'B' (66) and '_' (95) are both
   * below 'b' (98).
   */
  public static final int iBan = 0x7f1303a0;

  public static final int i_accept_pelsavia = 0x7f1303a1;

  public static final int i_choose = 0x7f1303a2;

  public static final int i_have_sent = 0x7f1303a3;

  public static final int iban = 0x7f1303a4;

  public static final int iban_incomplete = 0x7f1303a5;

  public static final int iban_invalid_country = 0x7f1303a6;

  public static final int iban_invalid_start = 0x7f1303a7;

  public static final int icon_content_description = 0x7f1303a8;

  public static final int ideal_bank = 0x7f1303a9;

  public static final int identify_no_result = 0x7f1303aa;

  /**
   * identityNumber (0x7f1303ab) follows identify_no_result (0x7f1303aa). "identif" sorts below
   * "identit" since 'f' is below 't'.
   */
  public static final int identityNumber = 0x7f1303ab;

  public static final int if_sent_your_email = 0x7f1303ac;

  public static final int ijkplayer_dummy = 0x7f1303ad;

  public static final int image_num = 0x7f1303ae;

  public static final int image_search = 0x7f1303af;

  public static final int image_tab = 0x7f1303b0;

  public static final int image_upload_file = 0x7f1303b1;

  public static final int in_progress = 0x7f1303b2;

  public static final int include_shipping_fee = 0x7f1303b3;

  public static final int include_pelsavia_credit = 0x7f1303b4;

  public static final int incomplete_expiry_date = 0x7f1303b5;

  public static final int incomplete_phone_number = 0x7f1303b6;

  public static final int incorrect_code = 0x7f1303b7;

  public static final int incredible_coupons = 0x7f1303b8;

  public static final int indeterminate = 0x7f1303b9;

  public static final int init_record_fail = 0x7f1303ba;

  public static final int inline_sign_up_header = 0x7f1303bb;

  public static final int input_email = 0x7f1303bc;

  public static final int input_email_address = 0x7f1303bd;

  public static final int input_first_name = 0x7f1303be;

  public static final int input_last_name = 0x7f1303bf;

  public static final int input_new_password = 0x7f1303c0;

  public static final int input_number = 0x7f1303c1;

  public static final int input_old_password = 0x7f1303c2;

  public static final int input_phone = 0x7f1303c3;

  public static final int input_service_code = 0x7f1303c4;

  public static final int ins = 0x7f1303c5;

  /**
   * Twenty-one invalid_ fields fill 0x7f1303c6 through 0x7f1303da without a break.
   */
  public static final int invalid_address_please_check = 0x7f1303c6;

  public static final int invalid_address_please_update = 0x7f1303c7;

  public static final int invalid_bank_account_iban = 0x7f1303c8;

  public static final int invalid_billing_address = 0x7f1303c9;

  /**
   * invalid_card_number (0x7f1303ca) and invalid_cardnumber (0x7f1303cb) differ only by an
   * underscore. They are separate ids, so the spelling at a call site picks the number.
   */
  public static final int invalid_card_number = 0x7f1303ca;

  public static final int invalid_cardnumber = 0x7f1303cb;

  /**
   * invalid_cvc (0x7f1303cc) and invalid_cvv (0x7f1303cd) differ by one letter and hold adjacent
   * values.
   */
  public static final int invalid_cvc = 0x7f1303cc;

  public static final int invalid_cvv = 0x7f1303cd;

  public static final int invalid_date = 0x7f1303ce;

  public static final int invalid_email_address = 0x7f1303cf;

  public static final int invalid_expiry_month = 0x7f1303d0;

  public static final int invalid_expiry_year = 0x7f1303d1;

  public static final int invalid_now = 0x7f1303d2;

  public static final int invalid_number = 0x7f1303d3;

  public static final int invalid_owner_name = 0x7f1303d4;

  public static final int invalid_product_number = 0x7f1303d5;

  public static final int invalid_products = 0x7f1303d6;

  public static final int invalid_request_for_payment = 0x7f1303d7;

  public static final int invalid_shipping_information = 0x7f1303d8;

  public static final int invalid_upi_id = 0x7f1303d9;

  public static final int invalid_zip = 0x7f1303da;

  public static final int invitation_code = 0x7f1303db;

  public static final int invitation_success = 0x7f1303dc;

  public static final int invite_checkout = 0x7f1303dd;

  public static final int invite_friends = 0x7f1303de;

  public static final int invite_now = 0x7f1303df;

  public static final int invite_success = 0x7f1303e0;

  public static final int invite_with_qr_code = 0x7f1303e1;

  /**
   * Twenty-one ip_ fields take 0x7f1303e2 to 0x7f1303f6. The last eight, ip_str_capture through
   * ip_str_tips, form the sub-run 0x7f1303ef to 0x7f1303f6.
   */
  public static final int ip_all_images = 0x7f1303e2;

  public static final int ip_cancel = 0x7f1303e3;

  public static final int ip_complete = 0x7f1303e4;

  public static final int ip_folder_image_count = 0x7f1303e5;

  public static final int ip_need_to_del = 0x7f1303e6;

  public static final int ip_origin = 0x7f1303e7;

  public static final int ip_origin_size = 0x7f1303e8;

  public static final int ip_photo_crop = 0x7f1303e9;

  public static final int ip_preview = 0x7f1303ea;

  public static final int ip_preview_count = 0x7f1303eb;

  public static final int ip_preview_image_count = 0x7f1303ec;

  public static final int ip_select_complete = 0x7f1303ed;

  public static final int ip_select_limit = 0x7f1303ee;

  public static final int ip_str_capture = 0x7f1303ef;

  public static final int ip_str_choose = 0x7f1303f0;

  public static final int ip_str_confirm = 0x7f1303f1;

  public static final int ip_str_no_camera = 0x7f1303f2;

  public static final int ip_str_no_camera_permission = 0x7f1303f3;

  public static final int ip_str_no_permission = 0x7f1303f4;

  public static final int ip_str_picture = 0x7f1303f5;

  public static final int ip_str_tips = 0x7f1303f6;

  public static final int issue_an_additional_coupon = 0x7f1303f7;

  public static final int it_is_correct = 0x7f1303f8;

  public static final int it_is_empty = 0x7f1303f9;

  public static final int item_description = 0x7f1303fa;

  public static final int item_no = 0x7f1303fb;

  public static final int item_num = 0x7f1303fc;

  public static final int item_view_role_description = 0x7f1303fd;

  public static final int items_in_the_package = 0x7f1303fe;

  /**
   * The four jg_channel_name_p_ fields (default, high, low, min) take 0x7f1303ff through
   * 0x7f130402 in that order.
   */
  public static final int jg_channel_name_p_default = 0x7f1303ff;

  public static final int jg_channel_name_p_high = 0x7f130400;

  public static final int jg_channel_name_p_low = 0x7f130401;

  public static final int jg_channel_name_p_min = 0x7f130402;

  public static final int join_now = 0x7f130403;

  public static final int join_team_buy_for = 0x7f130404;

  public static final int join_via = 0x7f130405;

  public static final int join_with = 0x7f130406;

  /**
   * jpFirstName (0x7f130407) and jpLastName (0x7f130408) are separate from firstName and lastName
   * elsewhere in the table.
   */
  public static final int jpFirstName = 0x7f130407;

  public static final int jpLastName = 0x7f130408;

  public static final int judge_txt = 0x7f130409;

  public static final int jump_ad = 0x7f13040a;

  public static final int klarna_buy_now_pay_later = 0x7f13040b;

  public static final int klarna_desc = 0x7f13040c;

  public static final int klarna_pay_later = 0x7f13040d;

  public static final int language = 0x7f13040e;

  /**
   * lastName (0x7f13040f) precedes last_mile_track_no (0x7f130410) and last_name (0x7f130411): at
   * the fifth character, 'N' (78) is below '_' (95). lastName and last_name are two ids.
   */
  public static final int lastName = 0x7f13040f;

  public static final int last_mile_track_no = 0x7f130410;

  public static final int last_name = 0x7f130411;

  public static final int last_name2 = 0x7f130412;

  public static final int last_name3 = 0x7f130413;

  public static final int last_name_help_hint = 0x7f130414;

  public static final int latest_version = 0x7f130415;

  public static final int latest_version2 = 0x7f130416;

  /**
   * lazy_refresh_complete, lazy_refresh_fail and lazy_refreshing take 0x7f130417 to 0x7f130419.
   */
  public static final int lazy_refresh_complete = 0x7f130417;

  public static final int lazy_refresh_fail = 0x7f130418;

  public static final int lazy_refreshing = 0x7f130419;

  public static final int leave = 0x7f13041a;

  public static final int leave_now = 0x7f13041b;

  public static final int less_than_minimum_purchase_quantity = 0x7f13041c;

  public static final int let_pelsavia = 0x7f13041d;

  public static final int like_pelsavia = 0x7f13041e;

  public static final int limit_time_only = 0x7f13041f;

  public static final int link = 0x7f130420;

  public static final int listing_buy_now = 0x7f130421;

  public static final int loading = 0x7f130422;

  public static final int local_ship = 0x7f130423;

  public static final int local_size = 0x7f130424;

  public static final int location_desc = 0x7f130425;

  public static final int log_out = 0x7f130426;

  public static final int log_token = 0x7f130427;

  public static final int login = 0x7f130428;

  public static final int login_agree = 0x7f130429;

  public static final int login_cancel_dialog_desc = 0x7f13042a;

  public static final int login_cancel_dialog_title = 0x7f13042b;

  public static final int login_cart = 0x7f13042c;

  public static final int login_hint = 0x7f13042d;

  public static final int login_hint2 = 0x7f13042e;

  public static final int login_success = 0x7f13042f;

  public static final int logistics_details = 0x7f130430;

  public static final int logistics_number = 0x7f130431;

  public static final int logistics_payment_time = 0x7f130432;

  public static final int logistics_track = 0x7f130433;

  public static final int logout = 0x7f130434;

  public static final int look_comment_title = 0x7f130435;

  public static final int low_price = 0x7f130436;

  public static final int lowest_price = 0x7f130437;

  /**
   * Eleven m3_sys_motion_easing_ fields run 0x7f130438 to 0x7f130442. The _path_data entry at
   * 0x7f13043b is one of them, not a separate family.
   */
  public static final int m3_sys_motion_easing_emphasized = 0x7f130438;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f130439;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f13043a;

  public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f13043b;

  public static final int m3_sys_motion_easing_legacy = 0x7f13043c;

  public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f13043d;

  public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f13043e;

  public static final int m3_sys_motion_easing_linear = 0x7f13043f;

  public static final int m3_sys_motion_easing_standard = 0x7f130440;

  public static final int m3_sys_motion_easing_standard_accelerate = 0x7f130441;

  public static final int m3_sys_motion_easing_standard_decelerate = 0x7f130442;

  public static final int male = 0x7f130443;

  public static final int marketing_sms_subscription_successful = 0x7f130444;

  /**
   * Twenty-three material_ fields fill 0x7f130445 through 0x7f13045b without a gap (0x45b - 0x445
   * + 1 = 23).
   */
  public static final int material_clock_display_divider = 0x7f130445;

  public static final int material_clock_toggle_content_description = 0x7f130446;

  public static final int material_detail = 0x7f130447;

  public static final int material_hour_24h_suffix = 0x7f130448;

  public static final int material_hour_selection = 0x7f130449;

  public static final int material_hour_suffix = 0x7f13044a;

  public static final int material_minute_selection = 0x7f13044b;

  public static final int material_minute_suffix = 0x7f13044c;

  public static final int material_motion_easing_accelerated = 0x7f13044d;

  public static final int material_motion_easing_decelerated = 0x7f13044e;

  public static final int material_motion_easing_emphasized = 0x7f13044f;

  public static final int material_motion_easing_linear = 0x7f130450;

  public static final int material_motion_easing_standard = 0x7f130451;

  public static final int material_slider_range_end = 0x7f130452;

  public static final int material_slider_range_start = 0x7f130453;

  public static final int material_slider_value = 0x7f130454;

  public static final int material_timepicker_am = 0x7f130455;

  public static final int material_timepicker_clock_mode_description = 0x7f130456;

  public static final int material_timepicker_hour = 0x7f130457;

  public static final int material_timepicker_minute = 0x7f130458;

  public static final int material_timepicker_pm = 0x7f130459;

  public static final int material_timepicker_select_time = 0x7f13045a;

  public static final int material_timepicker_text_input_mode_description = 0x7f13045b;

  public static final int max_limit = 0x7f13045c;

  public static final int max_value_tip = 0x7f13045d;

  public static final int media_content = 0x7f13045e;

  public static final int media_title = 0x7f13045f;

  public static final int member_id = 0x7f130460;

  /**
   * Blank final, with message_name on the next field as a literal (0x7f130462). title_messages and
   * title_mine_messages further on are also unrelated literal ids.
   */
  public static final int message;

  public static final int message_name = 0x7f130462;

  public static final int messenger_send_button_text = 0x7f130463;

  public static final int method = 0x7f130464;

  public static final int microphone_permissions = 0x7f130465;

  public static final int mine_inviting = 0x7f130466;

  /**
   * Four mine_order_ fields (empty, processing, review, shipped) take 0x7f130467 to 0x7f13046a.
   */
  public static final int mine_order_empty = 0x7f130467;

  public static final int mine_order_processing = 0x7f130468;

  public static final int mine_order_review = 0x7f130469;

  public static final int mine_order_shipped = 0x7f13046a;

  public static final int mine_sign = 0x7f13046b;

  public static final int mm_yy = 0x7f13046c;

  public static final int mobile = 0x7f13046d;

  public static final int mobile_number = 0x7f13046e;

  public static final int money = 0x7f13046f;

  public static final int money_info = 0x7f130470;

  public static final int more = 0x7f130471;

  public static final int more_look_from = 0x7f130472;

  public static final int more_than = 0x7f130473;

  public static final int more_to = 0x7f130474;

  public static final int more_upgrade = 0x7f130475;

  public static final int most_arrivals = 0x7f130476;

  public static final int most_popular = 0x7f130477;

  public static final int most_praise = 0x7f130478;

  public static final int most_recent = 0x7f130479;

  public static final int msg_subscribe_failed = 0x7f13047a;

  public static final int msg_subscribed = 0x7f13047b;

  public static final int msg_token_fmt = 0x7f13047c;

  /**
   * Opens 62 mtrl_ fields spanning 0x7f13047d through 0x7f1304ba (0x4ba - 0x47d + 1 = 62). Within
   * them are the checkbox, picker and switch groups.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f13047d;

  /**
   * Eleven mtrl_checkbox_ fields take 0x7f13047e through 0x7f130488. The three _state_description_
   * entries (checked, indeterminate, unchecked) close the group.
   */
  public static final int mtrl_checkbox_button_icon_path_checked = 0x7f13047e;

  public static final int mtrl_checkbox_button_icon_path_group_name = 0x7f13047f;

  public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x7f130480;

  public static final int mtrl_checkbox_button_icon_path_name = 0x7f130481;

  public static final int mtrl_checkbox_button_path_checked = 0x7f130482;

  public static final int mtrl_checkbox_button_path_group_name = 0x7f130483;

  public static final int mtrl_checkbox_button_path_name = 0x7f130484;

  public static final int mtrl_checkbox_button_path_unchecked = 0x7f130485;

  public static final int mtrl_checkbox_state_description_checked = 0x7f130486;

  public static final int mtrl_checkbox_state_description_indeterminate = 0x7f130487;

  public static final int mtrl_checkbox_state_description_unchecked = 0x7f130488;

  public static final int mtrl_chip_close_icon_content_description = 0x7f130489;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f13048a;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f13048b;

  /**
   * Thirty-seven mtrl_picker_ fields take 0x7f13048c through 0x7f1304b0 (0x4b0 - 0x48c + 1 = 37)
   * without a break.
   */
  public static final int mtrl_picker_a11y_next_month = 0x7f13048c;

  public static final int mtrl_picker_a11y_prev_month = 0x7f13048d;

  public static final int mtrl_picker_announce_current_range_selection = 0x7f13048e;

  public static final int mtrl_picker_announce_current_selection = 0x7f13048f;

  public static final int mtrl_picker_announce_current_selection_none = 0x7f130490;

  public static final int mtrl_picker_cancel = 0x7f130491;

  public static final int mtrl_picker_confirm = 0x7f130492;

  public static final int mtrl_picker_date_header_selected = 0x7f130493;

  public static final int mtrl_picker_date_header_title = 0x7f130494;

  public static final int mtrl_picker_date_header_unselected = 0x7f130495;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f130496;

  public static final int mtrl_picker_end_date_description = 0x7f130497;

  public static final int mtrl_picker_invalid_format = 0x7f130498;

  public static final int mtrl_picker_invalid_format_example = 0x7f130499;

  public static final int mtrl_picker_invalid_format_use = 0x7f13049a;

  public static final int mtrl_picker_invalid_range = 0x7f13049b;

  public static final int mtrl_picker_navigate_to_current_year_description = 0x7f13049c;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f13049d;

  public static final int mtrl_picker_out_of_range = 0x7f13049e;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f13049f;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f1304a0;

  public static final int mtrl_picker_range_header_selected = 0x7f1304a1;

  public static final int mtrl_picker_range_header_title = 0x7f1304a2;

  public static final int mtrl_picker_range_header_unselected = 0x7f1304a3;

  public static final int mtrl_picker_save = 0x7f1304a4;

  public static final int mtrl_picker_start_date_description = 0x7f1304a5;

  public static final int mtrl_picker_text_input_date_hint = 0x7f1304a6;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1304a7;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1304a8;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f1304a9;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f1304aa;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f1304ab;

  public static final int mtrl_picker_today_description = 0x7f1304ac;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1304ad;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f1304ae;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1304af;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f1304b0;

  /**
   * Eight mtrl_switch_ fields take 0x7f1304b1 through 0x7f1304b8 before the two mtrl_timepicker_
   * entries.
   */
  public static final int mtrl_switch_thumb_group_name = 0x7f1304b1;

  public static final int mtrl_switch_thumb_path_checked = 0x7f1304b2;

  public static final int mtrl_switch_thumb_path_morphing = 0x7f1304b3;

  public static final int mtrl_switch_thumb_path_name = 0x7f1304b4;

  public static final int mtrl_switch_thumb_path_pressed = 0x7f1304b5;

  public static final int mtrl_switch_thumb_path_unchecked = 0x7f1304b6;

  public static final int mtrl_switch_track_decoration_path = 0x7f1304b7;

  public static final int mtrl_switch_track_path = 0x7f1304b8;

  public static final int mtrl_timepicker_cancel = 0x7f1304b9;

  public static final int mtrl_timepicker_confirm = 0x7f1304ba;

  public static final int multiple_packages = 0x7f1304bb;

  public static final int my_address = 0x7f1304bc;

  public static final int my_address_title = 0x7f1304bd;

  public static final int my_coupon = 0x7f1304be;

  public static final int my_coupons = 0x7f1304bf;

  public static final int my_favorites = 0x7f1304c0;

  public static final int my_photo = 0x7f1304c1;

  public static final int my_photos = 0x7f1304c2;

  public static final int my_reward = 0x7f1304c3;

  public static final int my_vip_service = 0x7f1304c4;

  public static final int my_wishlist = 0x7f1304c5;

  public static final int name = 0x7f1304c6;

  public static final int name_on_card = 0x7f1304c7;

  public static final int navigation_menu = 0x7f1304c8;

  public static final int need_add_house_number = 0x7f1304c9;

  public static final int network_connection = 0x7f1304ca;

  public static final int network_may_apply = 0x7f1304cb;

  /**
   * Blank final. filter_new_arrivals (0x7f1302da) is an unrelated literal id despite the shared
   * words.
   */
  public static final int new_arrivals;

  public static final int new_chat = 0x7f1304cd;

  public static final int new_customer_gift = 0x7f1304ce;

  public static final int new_discount = 0x7f1304cf;

  public static final int new_email_address = 0x7f1304d0;

  public static final int new_password = 0x7f1304d1;

  public static final int new_products = 0x7f1304d2;

  public static final int new_topic = 0x7f1304d3;

  public static final int new_user_only = 0x7f1304d4;

  public static final int nick_name = 0x7f1304d5;

  /**
   * no (0x7f1304d6) and no2 (0x7f1304d7) are distinct ids, as are nope (0x7f1304e9) and
   * receive_sms_no (0x7f13060f).
   */
  public static final int no = 0x7f1304d6;

  public static final int no2 = 0x7f1304d7;

  public static final int no_coupon = 0x7f1304d8;

  public static final int no_data = 0x7f1304d9;

  public static final int no_net = 0x7f1304da;

  public static final int no_network_subtitle = 0x7f1304db;

  public static final int no_network_title = 0x7f1304dc;

  public static final int no_order = 0x7f1304dd;

  /**
   * First of four consecutive blank finals: two no_post_ fields and two no_product_ fields. All
   * four receive their numbers in the static block.
   */
  public static final int no_post_available;

  /**
   * Blank final paired with no_post_available. The subtitle is its own id rather than a derived
   * value.
   */
  public static final int no_post_available_subtitle;

  /**
   * Blank final. no_product_detail_available a few fields down has a literal, so the two product
   * families differ in how they are initialized.
   */
  public static final int no_product_available;

  /**
   * Last of the four blank finals in this stretch. Its static-block number sits just below
   * no_product_detail_available (0x7f1304e2).
   */
  public static final int no_product_available_subtitle;

  /**
   * Literal-initialized, unlike the four fields above it. It can therefore serve as a case label
   * where they cannot.
   */
  public static final int no_product_detail_available = 0x7f1304e2;

  public static final int no_product_detail_available_subtitle = 0x7f1304e3;

  public static final int no_reduce_items = 0x7f1304e4;

  public static final int no_reviews_subtitle = 0x7f1304e5;

  public static final int no_reviews_title = 0x7f1304e6;

  public static final int no_share_date = 0x7f1304e7;

  public static final int no_url = 0x7f1304e8;

  public static final int nope = 0x7f1304e9;

  public static final int not_finish_checkout = 0x7f1304ea;

  public static final int not_finish_purchase = 0x7f1304eb;

  public static final int not_install_snap = 0x7f1304ec;

  public static final int not_miss_out = 0x7f1304ed;

  public static final int not_now = 0x7f1304ee;

  public static final int not_selected = 0x7f1304ef;

  public static final int not_use_payment_base_credit = 0x7f1304f0;

  public static final int not_use_reward_credit = 0x7f1304f1;

  public static final int not_use_pelsavia_credit = 0x7f1304f2;

  public static final int notice = 0x7f1304f3;

  public static final int notice_time = 0x7f1304f4;

  /**
   * First of three consecutive blank finals (info, permission, permission_content), all set in the
   * static block.
   */
  public static final int notification_info;

  /**
   * Blank final. open_notification (0x7f130501) and turn_on_notification_to_track (0x7f1308ea) are
   * separate literal ids.
   */
  public static final int notification_permission;

  /**
   * Blank final. The _content suffix makes it a separate id from notification_permission, not a
   * sub-part of it.
   */
  public static final int notification_permission_content;

  public static final int now_before = 0x7f1304f8;

  public static final int number = 0x7f1304f9;

  public static final int number_num = 0x7f1304fa;

  public static final int number_str = 0x7f1304fb;

  public static final int off = 0x7f1304fc;

  public static final int often_bought = 0x7f1304fd;

  public static final int on = 0x7f1304fe;

  public static final int only_left = 0x7f1304ff;

  public static final int oops_found = 0x7f130500;

  public static final int open_notification = 0x7f130501;

  public static final int operate_successfully = 0x7f130502;

  public static final int optional = 0x7f130503;

  /**
   * Thirty-two order_ fields, starting with bare order, fill 0x7f130504 through 0x7f130523 without
   * a break.
   */
  public static final int order = 0x7f130504;

  public static final int order_cancel = 0x7f130505;

  public static final int order_common_error = 0x7f130506;

  public static final int order_confirm_receipt = 0x7f130507;

  public static final int order_confirm_tip = 0x7f130508;

  public static final int order_confirmation = 0x7f130509;

  public static final int order_detail_invite = 0x7f13050a;

  public static final int order_details_title = 0x7f13050b;

  public static final int order_edit_address = 0x7f13050c;

  /**
   * order_id (0x7f13050d) and order_id2 (0x7f13050e) are separate ids. title_order_id (0x7f130892)
   * and title_card_order_id (0x7f13085b) are two more.
   */
  public static final int order_id = 0x7f13050d;

  public static final int order_id2 = 0x7f13050e;

  public static final int order_invite = 0x7f13050f;

  public static final int order_items = 0x7f130510;

  public static final int order_may_ask = 0x7f130511;

  public static final int order_no = 0x7f130512;

  public static final int order_now_to_lock = 0x7f130513;

  public static final int order_now_to_lock_new = 0x7f130514;

  public static final int order_number = 0x7f130515;

  public static final int order_received = 0x7f130516;

  public static final int order_remind_to_ship = 0x7f130517;

  public static final int order_review = 0x7f130518;

  public static final int order_seller_reminded = 0x7f130519;

  public static final int order_submission_failed = 0x7f13051a;

  public static final int order_summary = 0x7f13051b;

  public static final int order_time = 0x7f13051c;

  public static final int order_title = 0x7f13051d;

  public static final int order_together_amount = 0x7f13051e;

  public static final int order_together_finish_tips = 0x7f13051f;

  public static final int order_together_tips = 0x7f130520;

  public static final int order_total = 0x7f130521;

  public static final int order_total_list = 0x7f130522;

  public static final int order_total_use = 0x7f130523;

  /**
   * orders (0x7f130524) and orders_counts (0x7f130525) come right after the order_ run.
   */
  public static final int orders = 0x7f130524;

  public static final int orders_counts = 0x7f130525;

  public static final int original_price = 0x7f130526;

  public static final int other_detail = 0x7f130527;

  public static final int other_details = 0x7f130528;

  public static final int other_option_desc = 0x7f130529;

  public static final int other_sellers = 0x7f13052a;

  public static final int other_sellers_new = 0x7f13052b;

  public static final int other_shops_product = 0x7f13052c;

  public static final int overview = 0x7f13052d;

  public static final int p24_bank = 0x7f13052e;

  public static final int package_number = 0x7f13052f;

  public static final int package_permissions = 0x7f130530;

  public static final int packing = 0x7f130531;

  /**
   * Six pacypay_ fields take 0x7f130532 through 0x7f130537. The three _field_ entries (optional,
   * required, select) end the group.
   */
  public static final int pacypay_cancel = 0x7f130532;

  public static final int pacypay_delete = 0x7f130533;

  public static final int pacypay_edit = 0x7f130534;

  public static final int pacypay_field_optional = 0x7f130535;

  public static final int pacypay_field_required = 0x7f130536;

  public static final int pacypay_field_select = 0x7f130537;

  public static final int paid = 0x7f130538;

  public static final int paid_amount = 0x7f130539;

  public static final int partial_refund = 0x7f13053a;

  public static final int password = 0x7f13053b;

  public static final int password_characters = 0x7f13053c;

  public static final int password_hint = 0x7f13053d;

  public static final int password_no_match = 0x7f13053e;

  public static final int password_toggle_content_description = 0x7f13053f;

  public static final int passwords_not_match = 0x7f130540;

  /**
   * Four path_password_ fields take 0x7f130541 through 0x7f130544.
   */
  public static final int path_password_eye = 0x7f130541;

  public static final int path_password_eye_mask_strike_through = 0x7f130542;

  public static final int path_password_eye_mask_visible = 0x7f130543;

  public static final int path_password_strike_through = 0x7f130544;

  public static final int pay = 0x7f130545;

  public static final int pay_now = 0x7f130546;

  public static final int pay_now_with = 0x7f130547;

  public static final int pay_pal = 0x7f130548;

  public static final int pay_share_get = 0x7f130549;

  public static final int pay_social_media_title = 0x7f13054a;

  /**
   * Fourteen payment_ fields run 0x7f13054b through 0x7f130558. payment_method (0x7f130550) and
   * payment_method2 (0x7f130551) are separate ids.
   */
  public static final int payment = 0x7f13054b;

  public static final int payment_base_credits = 0x7f13054c;

  public static final int payment_btn_text = 0x7f13054d;

  public static final int payment_cancel = 0x7f13054e;

  public static final int payment_failure = 0x7f13054f;

  public static final int payment_method = 0x7f130550;

  public static final int payment_method2 = 0x7f130551;

  public static final int payment_method_add_new_card = 0x7f130552;

  public static final int payment_method_add_new_fpx = 0x7f130553;

  public static final int payment_success = 0x7f130554;

  public static final int payment_successful = 0x7f130555;

  public static final int payment_terms = 0x7f130556;

  public static final int payment_time_in = 0x7f130557;

  public static final int payment_wait_for = 0x7f130558;

  public static final int paymentsheet_payment_method_item_card_number = 0x7f130559;

  public static final int paypal_mandate = 0x7f13055a;

  public static final int pc_limited = 0x7f13055b;

  public static final int pcs = 0x7f13055c;

  /**
   * pending (0x7f13055d) and pending2 (0x7f13055e) are separate; pending_payment_hint follows at
   * 0x7f13055f.
   */
  public static final int pending = 0x7f13055d;

  public static final int pending2 = 0x7f13055e;

  public static final int pending_payment_hint = 0x7f13055f;

  public static final int percentage = 0x7f130560;

  public static final int permission_denied_forever_message = 0x7f130561;

  public static final int permissions_application = 0x7f130562;

  public static final int permissions_title = 0x7f130563;

  /**
   * Eight phone_ fields fill 0x7f130564 through 0x7f13056b.
   */
  public static final int phone = 0x7f130564;

  public static final int phone_empty_tips = 0x7f130565;

  public static final int phone_error_tips = 0x7f130566;

  public static final int phone_number = 0x7f130567;

  public static final int phone_number_address = 0x7f130568;

  public static final int phone_number_hint = 0x7f130569;

  public static final int phone_tips = 0x7f13056a;

  public static final int phone_type_info = 0x7f13056b;

  public static final int photo_loading_error = 0x7f13056c;

  public static final int pick = 0x7f13056d;

  /**
   * Eight pickerview_ fields take 0x7f13056e through 0x7f130575, in name order (cancel, day,
   * hours, minutes, month, seconds, submit, year), not in time-unit order.
   */
  public static final int pickerview_cancel = 0x7f13056e;

  public static final int pickerview_day = 0x7f13056f;

  public static final int pickerview_hours = 0x7f130570;

  public static final int pickerview_minutes = 0x7f130571;

  public static final int pickerview_month = 0x7f130572;

  public static final int pickerview_seconds = 0x7f130573;

  public static final int pickerview_submit = 0x7f130574;

  public static final int pickerview_year = 0x7f130575;

  public static final int place_order = 0x7f130576;

  public static final int placed = 0x7f130577;

  /**
   * Eight places_ fields take 0x7f130578 through 0x7f13057f.
   */
  public static final int places_autocomplete_clear_button = 0x7f130578;

  public static final int places_autocomplete_label = 0x7f130579;

  public static final int places_autocomplete_no_results_for_query = 0x7f13057a;

  public static final int places_autocomplete_search_hint = 0x7f13057b;

  public static final int places_cancel = 0x7f13057c;

  public static final int places_powered_by_google = 0x7f13057d;

  public static final int places_search_error = 0x7f13057e;

  public static final int places_try_again = 0x7f13057f;

  /**
   * Opens 57 please_ fields covering 0x7f130580 through 0x7f1305b8 (0x5b8 - 0x580 + 1 = 57)
   * without a gap.
   */
  public static final int please_account_email = 0x7f130580;

  public static final int please_add_the_quantity = 0x7f130581;

  public static final int please_browser = 0x7f130582;

  public static final int please_check = 0x7f130583;

  public static final int please_check_email = 0x7f130584;

  public static final int please_check_items = 0x7f130585;

  public static final int please_check_network = 0x7f130586;

  public static final int please_code = 0x7f130587;

  public static final int please_connect_network = 0x7f130588;

  public static final int please_country = 0x7f130589;

  public static final int please_credit_debit = 0x7f13058a;

  public static final int please_email = 0x7f13058b;

  public static final int please_email_address = 0x7f13058c;

  public static final int please_email_format = 0x7f13058d;

  public static final int please_enter_address = 0x7f13058e;

  public static final int please_enter_birthday = 0x7f13058f;

  public static final int please_enter_code = 0x7f130590;

  public static final int please_enter_email = 0x7f130591;

  public static final int please_enter_first = 0x7f130592;

  public static final int please_enter_first_name = 0x7f130593;

  public static final int please_enter_last = 0x7f130594;

  public static final int please_enter_last_name = 0x7f130595;

  public static final int please_enter_nick = 0x7f130596;

  public static final int please_enter_password = 0x7f130597;

  public static final int please_enter_phone = 0x7f130598;

  public static final int please_fill_in_carrier = 0x7f130599;

  public static final int please_fill_in_logistics_number = 0x7f13059a;

  public static final int please_help = 0x7f13059b;

  public static final int please_i_agree = 0x7f13059c;

  public static final int please_indian_phone = 0x7f13059d;

  public static final int please_input_5_digits = 0x7f13059e;

  public static final int please_input_coupon_code = 0x7f13059f;

  public static final int please_input_details = 0x7f1305a0;

  public static final int please_input_email = 0x7f1305a1;

  public static final int please_input_password = 0x7f1305a2;

  public static final int please_invitation = 0x7f1305a3;

  public static final int please_login_view_products = 0x7f1305a4;

  public static final int please_network = 0x7f1305a5;

  public static final int please_number = 0x7f1305a6;

  public static final int please_password_hint = 0x7f1305a7;

  public static final int please_password_hint_match = 0x7f1305a8;

  public static final int please_search = 0x7f1305a9;

  public static final int please_select = 0x7f1305aa;

  public static final int please_select_another_one = 0x7f1305ab;

  public static final int please_select_item_add = 0x7f1305ac;

  public static final int please_select_pickup_address = 0x7f1305ad;

  public static final int please_select_property = 0x7f1305ae;

  public static final int please_select_refund_method = 0x7f1305af;

  public static final int please_tell_us = 0x7f1305b0;

  public static final int please_try_again = 0x7f1305b1;

  public static final int please_upload_photo = 0x7f1305b2;

  public static final int please_user_agreement = 0x7f1305b3;

  public static final int please_verification = 0x7f1305b4;

  public static final int please_your_email = 0x7f1305b5;

  public static final int please_your_name = 0x7f1305b6;

  public static final int please_your_password = 0x7f1305b7;

  public static final int please_your_phone = 0x7f1305b8;

  public static final int pm_set_as_default = 0x7f1305b9;

  public static final int point_tips = 0x7f1305ba;

  public static final int popular_items = 0x7f1305bb;

  /**
   * post_detail (0x7f1305bc) begins 18 post_detail fields spanning 0x7f1305bc to 0x7f1305cd. Only
   * this one and post_detail_reply_hint carry literals; the other 16 are blank finals set in the
   * static block.
   */
  public static final int post_detail = 0x7f1305bc;

  /**
   * First of eleven consecutive blank finals. A switch over these ids cannot list them as case
   * labels and must fall back to if/else chains.
   */
  public static final int post_detail_comments_empty;

  public static final int post_detail_comments_success;

  /**
   * post_detail_comments_tab and the next field are two separate blank finals that receive
   * adjacent numbers in the static block.
   */
  public static final int post_detail_comments_tab;

  public static final int post_detail_comments_tab_zreo;

  public static final int post_detail_creator_badge;

  /**
   * Blank final; its number falls between the creator badge and image-upload entries.
   */
  public static final int post_detail_default_user;

  public static final int post_detail_image_upload_failed;

  public static final int post_detail_only_image_supported;

  public static final int post_detail_please_enter_comment;

  public static final int post_detail_recommends_empty;

  /**
   * Last of the eleven-field blank-final stretch. post_detail_reply_hint on the next field breaks
   * it with a literal.
   */
  public static final int post_detail_recommends_tab;

  /**
   * The one literal in this post_detail stretch apart from post_detail itself, so it alone here is
   * a compile-time constant.
   */
  public static final int post_detail_reply_hint = 0x7f1305c8;

  /**
   * Blank final placed right after the literal reply_hint. The static block gives it the next
   * number after 0x7f1305c8.
   */
  public static final int post_detail_reply_to_user;

  /**
   * First of four time-ago blank finals (days, hours, just_now, minutes), numbered in that name
   * order, not by length of time.
   */
  public static final int post_detail_time_days_ago;

  public static final int post_detail_time_hours_ago;

  public static final int post_detail_time_just_now;

  public static final int post_detail_time_minutes_ago;

  /**
   * postalCode (0x7f1305ce) follows the whole post_detail run, because "posta" sorts above "post_"
   * ('a' = 97, '_' = 95).
   */
  public static final int postalCode = 0x7f1305ce;

  public static final int pre_sale_items = 0x7f1305cf;

  public static final int preparation_details = 0x7f1305d0;

  public static final int prepare_ship = 0x7f1305d1;

  public static final int preparing_shipment = 0x7f1305d2;

  public static final int press_again_exit = 0x7f1305d3;

  public static final int pretty_sure = 0x7f1305d4;

  /**
   * Blank final, while price_free through prices_changed below keep literals (0x7f1305d6 to
   * 0x7f1305da).
   */
  public static final int price;

  public static final int price_free = 0x7f1305d6;

  public static final int price_reduce_items = 0x7f1305d7;

  public static final int price_trend = 0x7f1305d8;

  public static final int price_unit = 0x7f1305d9;

  public static final int prices_changed = 0x7f1305da;

  public static final int privacy = 0x7f1305db;

  public static final int privacy2 = 0x7f1305dc;

  public static final int privacy_cookie = 0x7f1305dd;

  public static final int privacy_policy = 0x7f1305de;

  public static final int privacy_title = 0x7f1305df;

  public static final int processing = 0x7f1305e0;

  public static final int processing_error = 0x7f1305e1;

  /**
   * Eleven product_ fields fill 0x7f1305e2 through 0x7f1305ec. products (0x7f1305ed) and
   * products_num (0x7f1305ee) follow directly.
   */
  public static final int product = 0x7f1305e2;

  public static final int product_already_review = 0x7f1305e3;

  public static final int product_details = 0x7f1305e4;

  public static final int product_information = 0x7f1305e5;

  public static final int product_list = 0x7f1305e6;

  public static final int product_may_ask = 0x7f1305e7;

  public static final int product_measure = 0x7f1305e8;

  public static final int product_measure_tips = 0x7f1305e9;

  public static final int product_no_longer_exists = 0x7f1305ea;

  public static final int product_not_review = 0x7f1305eb;

  public static final int product_total = 0x7f1305ec;

  public static final int products = 0x7f1305ed;

  public static final int products_num = 0x7f1305ee;

  public static final int profile = 0x7f1305ef;

  public static final int promo_code = 0x7f1305f1;

  public static final int promo_discount = 0x7f1305f2;

  public static final int promos_coupons = 0x7f1305f3;

  public static final int promotion_details = 0x7f1305f4;

  public static final int property_rights = 0x7f1305f5;

  public static final int provide_read_permissions = 0x7f1305f6;

  public static final int province = 0x7f1305f7;

  public static final int purchase = 0x7f1305f8;

  public static final int purchase2 = 0x7f1305f9;

  public static final int qc_notice = 0x7f1305fa;

  public static final int qrcode_tips = 0x7f1305fb;

  public static final int qty = 0x7f1305fc;

  public static final int quality_inspection = 0x7f1305fd;

  public static final int quality_inspection_fail = 0x7f1305fe;

  public static final int quality_store = 0x7f1305ff;

  public static final int quantity = 0x7f130600;

  public static final int quantity_changed = 0x7f130601;

  public static final int quantity_edit = 0x7f130602;

  public static final int quickstart_message = 0x7f130603;

  public static final int range_end = 0x7f130604;

  public static final int range_start = 0x7f130605;

  public static final int rate_app = 0x7f130606;

  public static final int read_calendar_permissions = 0x7f130607;

  public static final int read_contacts_permissions = 0x7f130608;

  public static final int read_more = 0x7f130609;

  public static final int read_phone_state_permissions = 0x7f13060a;

  public static final int really_info = 0x7f13060b;

  public static final int reason = 0x7f13060c;

  /**
   * receive_sms, receive_sms_desc, receive_sms_no and receive_sms_yes take 0x7f13060d through
   * 0x7f130610.
   */
  public static final int receive_sms = 0x7f13060d;

  public static final int receive_sms_desc = 0x7f13060e;

  public static final int receive_sms_no = 0x7f13060f;

  public static final int receive_sms_yes = 0x7f130610;

  public static final int received = 0x7f130611;

  public static final int received2 = 0x7f130612;

  /**
   * Blank final sitting between the literal received2 and received_success.
   */
  public static final int received_like;

  public static final int received_success = 0x7f130614;

  public static final int recently_viewed = 0x7f130615;

  public static final int recheck_email = 0x7f130616;

  public static final int recipient_information = 0x7f130617;

  public static final int recipient_name = 0x7f130618;

  public static final int recipient_phone_number = 0x7f130619;

  /**
   * Blank final. filter_recommend (0x7f1302dc) and use_recommend (0x7f13090d) are unrelated
   * literal ids.
   */
  public static final int recommend;

  public static final int recommendation = 0x7f13061b;

  public static final int reduce_favorite_price_tips = 0x7f13061c;

  public static final int reduce_price_tips = 0x7f13061d;

  public static final int reenter_password = 0x7f13061e;

  public static final int refer_earn = 0x7f13061f;

  public static final int refer_friends = 0x7f130620;

  public static final int refer_rank = 0x7f130621;

  public static final int referral_code = 0x7f130622;

  public static final int referral_copy_success = 0x7f130623;

  public static final int referral_hint = 0x7f130624;

  /**
   * Ten refund entries, from refund through refunding, take 0x7f130625 to 0x7f13062e. refunded and
   * refunding are separate ids.
   */
  public static final int refund = 0x7f130625;

  public static final int refund_detail = 0x7f130626;

  public static final int refund_detail2 = 0x7f130627;

  public static final int refund_items = 0x7f130628;

  public static final int refund_method = 0x7f130629;

  public static final int refund_only = 0x7f13062a;

  public static final int refund_processing = 0x7f13062b;

  public static final int refund_reason = 0x7f13062c;

  public static final int refunded = 0x7f13062d;

  public static final int refunding = 0x7f13062e;

  public static final int region = 0x7f13062f;

  public static final int register = 0x7f130630;

  public static final int register2 = 0x7f130631;

  public static final int registration_success = 0x7f130632;

  public static final int reject = 0x7f130633;

  public static final int related_keyword_search = 0x7f130634;

  public static final int related_search_result = 0x7f130635;

  public static final int release_to_cancel = 0x7f130636;

  public static final int remain_left = 0x7f130637;

  public static final int reminder_desc_1 = 0x7f130638;

  public static final int reminder_desc_2 = 0x7f130639;

  public static final int reminder_success = 0x7f13063a;

  public static final int remove = 0x7f13063b;

  public static final int remove2 = 0x7f13063c;

  public static final int remove_from = 0x7f13063d;

  public static final int removed = 0x7f13063e;

  public static final int repeat_password = 0x7f13063f;

  /**
   * Blank final that heads the report entries. report_comment_placeholder and the others after it
   * are literals.
   */
  public static final int report;

  public static final int report_comment_placeholder = 0x7f130641;

  public static final int report_comment_tip = 0x7f130642;

  public static final int report_desc = 0x7f130643;

  public static final int report_guide_tips = 0x7f130644;

  /**
   * Six report_reason_ fields take 0x7f130645 through 0x7f13064a. report_reason_else is one of
   * them, not a fallback computed from the rest.
   */
  public static final int report_reason_else = 0x7f130645;

  public static final int report_reason_hatings = 0x7f130646;

  public static final int report_reason_incorrect = 0x7f130647;

  public static final int report_reason_pornography = 0x7f130648;

  public static final int report_reason_spam = 0x7f130649;

  public static final int report_reason_violent = 0x7f13064a;

  /**
   * Blank final set between report_reason_violent and report_title in the static block.
   */
  public static final int report_select_reason_tip;

  public static final int report_title = 0x7f13064c;

  public static final int repurchase = 0x7f13064d;

  public static final int request_data_error = 0x7f13064e;

  public static final int request_error = 0x7f13064f;

  public static final int request_error_network_is_connected = 0x7f130650;

  public static final int resend = 0x7f130651;

  public static final int resend_code = 0x7f130652;

  public static final int reset = 0x7f130653;

  /**
   * reset_password through reset_password_success take 0x7f130654 to 0x7f13065a. The skip group
   * runs skip = 0x7f130656, skip2 = 0x7f130657, skip3 = 0x7f130658, skip4 = 0x7f130659.
   */
  public static final int reset_password = 0x7f130654;

  public static final int reset_password_hint = 0x7f130655;

  public static final int reset_password_skip = 0x7f130656;

  public static final int reset_password_skip2 = 0x7f130657;

  public static final int reset_password_skip3 = 0x7f130658;

  public static final int reset_password_skip4 = 0x7f130659;

  public static final int reset_password_success = 0x7f13065a;

  public static final int result_hint = 0x7f13065b;

  public static final int retail_price = 0x7f13065c;

  /**
   * Eighteen return_ fields fill 0x7f13065d through 0x7f13066e (0x66e - 0x65d + 1 = 18).
   */
  public static final int return_address = 0x7f13065d;

  public static final int return_and_refund = 0x7f13065e;

  public static final int return_application = 0x7f13065f;

  public static final int return_application_failed = 0x7f130660;

  public static final int return_application_success = 0x7f130661;

  public static final int return_complete = 0x7f130662;

  public static final int return_failed = 0x7f130663;

  public static final int return_failure = 0x7f130664;

  public static final int return_in = 0x7f130665;

  public static final int return_in_day = 0x7f130666;

  public static final int return_method = 0x7f130667;

  public static final int return_of = 0x7f130668;

  public static final int return_policy = 0x7f130669;

  public static final int return_privacy = 0x7f13066a;

  public static final int return_shipping_method = 0x7f13066b;

  public static final int return_to = 0x7f13066c;

  public static final int return_to_origin = 0x7f13066d;

  public static final int return_to_wallet = 0x7f13066e;

  public static final int returned_item = 0x7f13066f;

  public static final int returns = 0x7f130670;

  public static final int returns_title = 0x7f130671;

  public static final int review_title = 0x7f130672;

  public static final int reviewed = 0x7f130673;

  public static final int reviewed2 = 0x7f130674;

  public static final int reviews = 0x7f130675;

  public static final int reviews_counts = 0x7f130676;

  public static final int reward_credits = 0x7f130677;

  public static final int reward_pending = 0x7f130678;

  public static final int reward_receive = 0x7f130679;

  public static final int rules = 0x7f13067a;

  public static final int rules_details = 0x7f13067b;

  public static final int s = 0x7f13067c;

  public static final int safeguard_measures = 0x7f13067d;

  public static final int safely_payment_title = 0x7f13067e;

  public static final int same_address = 0x7f13067f;

  public static final int save = 0x7f130680;

  public static final int save2 = 0x7f130681;

  public static final int save_changes = 0x7f130682;

  public static final int save_for_future_payments_with_merchant_name = 0x7f130683;

  public static final int save_more = 0x7f130684;

  public static final int scan_card = 0x7f130685;

  public static final int scan_tips = 0x7f130686;

  public static final int score_dec = 0x7f130687;

  public static final int search = 0x7f130688;

  public static final int search_home = 0x7f130689;

  public static final int search_menu_title = 0x7f13068a;

  public static final int searchbar_scrolling_view_behavior = 0x7f13068b;

  public static final int searchview_clear_text_content_description = 0x7f13068c;

  public static final int searchview_navigation_content_description = 0x7f13068d;

  public static final int secure_checkout = 0x7f13068e;

  public static final int secure_payment = 0x7f13068f;

  public static final int secure_shopping = 0x7f130690;

  public static final int security = 0x7f130691;

  public static final int security_protection = 0x7f130692;

  public static final int see_more = 0x7f130693;

  public static final int seizure_record = 0x7f130694;

  public static final int select = 0x7f130695;

  /**
   * Blank final. shop_all_items (0x7f13072e) is an unrelated literal id.
   */
  public static final int select_all_items;

  public static final int select_billing_address = 0x7f130697;

  public static final int select_email = 0x7f130698;

  public static final int select_feedback_option = 0x7f130699;

  public static final int select_image_error = 0x7f13069a;

  public static final int select_payment_method = 0x7f13069b;

  public static final int select_picture = 0x7f13069c;

  public static final int select_shipping_method = 0x7f13069d;

  public static final int select_state = 0x7f13069e;

  public static final int select_type_tip = 0x7f13069f;

  public static final int selected = 0x7f1306a0;

  public static final int selection_limit = 0x7f1306a1;

  public static final int self_service = 0x7f1306a2;

  public static final int seller_preparing = 0x7f1306a3;

  public static final int send = 0x7f1306a4;

  public static final int send_back_item = 0x7f1306a5;

  public static final int send_code_success = 0x7f1306a6;

  public static final int send_qc = 0x7f1306a7;

  public static final int send_str = 0x7f1306a8;

  public static final int send_successfully = 0x7f1306a9;

  /**
   * Opens 95 sensors_analytics_ fields spanning 0x7f1306aa through 0x7f130708 without a gap. The
   * first 29, the _ad_ entries, end at 0x7f1306c6.
   */
  public static final int sensors_analytics_ad_channel = 0x7f1306aa;

  public static final int sensors_analytics_ad_create_link_callback_missing = 0x7f1306ab;

  public static final int sensors_analytics_ad_create_link_channel_name_missing = 0x7f1306ac;

  public static final int sensors_analytics_ad_create_link_common_redirect_url_missing = 0x7f1306ad;

  public static final int sensors_analytics_ad_create_link_custom_url_error = 0x7f1306ae;

  public static final int sensors_analytics_ad_create_link_no_network = 0x7f1306af;

  public static final int sensors_analytics_ad_create_link_response_data_error = 0x7f1306b0;

  public static final int sensors_analytics_ad_create_link_success = 0x7f1306b1;

  public static final int sensors_analytics_ad_create_link_template_id_missing = 0x7f1306b2;

  public static final int sensors_analytics_ad_create_link_token_missing = 0x7f1306b3;

  public static final int sensors_analytics_ad_dialog_activate = 0x7f1306b4;

  public static final int sensors_analytics_ad_dialog_cancel = 0x7f1306b5;

  public static final int sensors_analytics_ad_dialog_content = 0x7f1306b6;

  public static final int sensors_analytics_ad_dialog_ok = 0x7f1306b7;

  public static final int sensors_analytics_ad_dialog_starting = 0x7f1306b8;

  public static final int sensors_analytics_ad_dialog_title = 0x7f1306b9;

  public static final int sensors_analytics_ad_error_debug_fail_content = 0x7f1306ba;

  public static final int sensors_analytics_ad_error_debug_fail_title = 0x7f1306bb;

  public static final int sensors_analytics_ad_error_network = 0x7f1306bc;

  public static final int sensors_analytics_ad_error_project = 0x7f1306bd;

  public static final int sensors_analytics_ad_error_request = 0x7f1306be;

  public static final int sensors_analytics_ad_error_retry = 0x7f1306bf;

  public static final int sensors_analytics_ad_error_url = 0x7f1306c0;

  public static final int sensors_analytics_ad_error_whitelist = 0x7f1306c1;

  public static final int sensors_analytics_ad_listener = 0x7f1306c2;

  public static final int sensors_analytics_ad_whitelist_platform_error = 0x7f1306c3;

  public static final int sensors_analytics_ad_whitelist_project_error = 0x7f1306c4;

  public static final int sensors_analytics_ad_whitelist_request_falied = 0x7f1306c5;

  public static final int sensors_analytics_ad_whitelist_request_success = 0x7f1306c6;

  public static final int sensors_analytics_common_cancel = 0x7f1306c7;

  public static final int sensors_analytics_common_continue = 0x7f1306c8;

  public static final int sensors_analytics_common_no = 0x7f1306c9;

  public static final int sensors_analytics_common_ok = 0x7f1306ca;

  public static final int sensors_analytics_common_title = 0x7f1306cb;

  public static final int sensors_analytics_debug_and_track = 0x7f1306cc;

  public static final int sensors_analytics_debug_name_default = 0x7f1306cd;

  public static final int sensors_analytics_debug_name_only = 0x7f1306ce;

  public static final int sensors_analytics_debug_name_track = 0x7f1306cf;

  public static final int sensors_analytics_debug_only = 0x7f1306d0;

  public static final int sensors_analytics_debug_tip_off = 0x7f1306d1;

  public static final int sensors_analytics_debug_tip_only = 0x7f1306d2;

  public static final int sensors_analytics_debug_tip_track = 0x7f1306d3;

  public static final int sensors_analytics_debug_view_title = 0x7f1306d4;

  public static final int sensors_analytics_encrypt_disable = 0x7f1306d5;

  public static final int sensors_analytics_encrypt_fail = 0x7f1306d6;

  public static final int sensors_analytics_encrypt_key_null = 0x7f1306d7;

  public static final int sensors_analytics_encrypt_pass = 0x7f1306d8;

  public static final int sensors_analytics_encrypt_sdk_fail = 0x7f1306d9;

  public static final int sensors_analytics_encrypt_verify_fail_type = 0x7f1306da;

  public static final int sensors_analytics_encrypt_verify_fail_version = 0x7f1306db;

  public static final int sensors_analytics_heatmap = 0x7f1306dc;

  public static final int sensors_analytics_heatmap_dialog_error = 0x7f1306dd;

  public static final int sensors_analytics_heatmap_mobile_name = 0x7f1306de;

  public static final int sensors_analytics_heatmap_network_fail = 0x7f1306df;

  public static final int sensors_analytics_heatmap_sdk_fail = 0x7f1306e0;

  public static final int sensors_analytics_heatmap_wifi_name = 0x7f1306e1;

  public static final int sensors_analytics_popwindow_fail = 0x7f1306e2;

  public static final int sensors_analytics_remote_config = 0x7f1306e3;

  public static final int sensors_analytics_remote_fail = 0x7f1306e4;

  public static final int sensors_analytics_remote_other_error = 0x7f1306e5;

  public static final int sensors_analytics_remote_succeed = 0x7f1306e6;

  public static final int sensors_analytics_remote_tip_error_appid = 0x7f1306e7;

  public static final int sensors_analytics_remote_tip_error_disable_network = 0x7f1306e8;

  public static final int sensors_analytics_remote_tip_error_disable_remote = 0x7f1306e9;

  public static final int sensors_analytics_remote_tip_error_network = 0x7f1306ea;

  public static final int sensors_analytics_remote_tip_error_os = 0x7f1306eb;

  public static final int sensors_analytics_remote_tip_error_project = 0x7f1306ec;

  public static final int sensors_analytics_remote_tip_error_qrcode = 0x7f1306ed;

  public static final int sensors_analytics_remote_version_error = 0x7f1306ee;

  public static final int sensors_analytics_remote_version_tip = 0x7f1306ef;

  /**
   * The 25 sensors_analytics_visual fields close the run at 0x7f1306f0 through 0x7f130708.
   */
  public static final int sensors_analytics_visual = 0x7f1306f0;

  public static final int sensors_analytics_visual_appid_error = 0x7f1306f1;

  public static final int sensors_analytics_visual_cache_error = 0x7f1306f2;

  public static final int sensors_analytics_visual_cache_no_property_error = 0x7f1306f3;

  public static final int sensors_analytics_visual_code_loading = 0x7f1306f4;

  public static final int sensors_analytics_visual_code_title = 0x7f1306f5;

  public static final int sensors_analytics_visual_config_error = 0x7f1306f6;

  public static final int sensors_analytics_visual_dialog_error = 0x7f1306f7;

  public static final int sensors_analytics_visual_event_error = 0x7f1306f8;

  public static final int sensors_analytics_visual_getProperty_error = 0x7f1306f9;

  public static final int sensors_analytics_visual_heatmap_sdk_fail = 0x7f1306fa;

  public static final int sensors_analytics_visual_mobile_name = 0x7f1306fb;

  public static final int sensors_analytics_visual_network_fail = 0x7f1306fc;

  public static final int sensors_analytics_visual_other_error = 0x7f1306fd;

  public static final int sensors_analytics_visual_parseProperty_error = 0x7f1306fe;

  public static final int sensors_analytics_visual_property_error = 0x7f1306ff;

  public static final int sensors_analytics_visual_property_switch_error = 0x7f130700;

  public static final int sensors_analytics_visual_regex_error = 0x7f130701;

  public static final int sensors_analytics_visual_sa_flutter_error = 0x7f130702;

  public static final int sensors_analytics_visual_sa_h5 = 0x7f130703;

  public static final int sensors_analytics_visual_sa_h5_error = 0x7f130704;

  public static final int sensors_analytics_visual_sa_h5_error_link = 0x7f130705;

  public static final int sensors_analytics_visual_sdk_fail = 0x7f130706;

  public static final int sensors_analytics_visual_switch_error = 0x7f130707;

  public static final int sensors_analytics_visual_wifi_name = 0x7f130708;

  public static final int sensors_permissions = 0x7f130709;

  public static final int sent_a_code = 0x7f13070a;

  public static final int sepa_mandate = 0x7f13070b;

  public static final int server_not_responding = 0x7f13070c;

  public static final int server_request_failed = 0x7f13070d;

  public static final int service = 0x7f13070e;

  public static final int service_code = 0x7f13070f;

  public static final int service_code_desc = 0x7f130710;

  public static final int service_code_is_empty = 0x7f130711;

  public static final int service_code_not_exist = 0x7f130712;

  public static final int service_dec1 = 0x7f130713;

  public static final int service_dec2 = 0x7f130714;

  public static final int service_title = 0x7f130715;

  public static final int set = 0x7f130716;

  public static final int set_address_for_checkout = 0x7f130717;

  public static final int set_credit = 0x7f130718;

  public static final int set_customer_service = 0x7f130719;

  public static final int set_low_price_alert = 0x7f13071a;

  /**
   * Blank final. settings on the next field is a separate literal (0x7f13071c); the trailing s is
   * the only difference in the names.
   */
  public static final int setting;

  public static final int settings = 0x7f13071c;

  public static final int share_dialog_title = 0x7f13071d;

  public static final int share_link_title = 0x7f13071e;

  public static final int ship_to = 0x7f13071f;

  public static final int shipped = 0x7f130720;

  public static final int shipped_title = 0x7f130721;

  /**
   * Twelve shipping_ fields, starting with bare shipping, fill 0x7f130722 through 0x7f13072d.
   */
  public static final int shipping = 0x7f130722;

  public static final int shipping_address_title = 0x7f130723;

  public static final int shipping_day = 0x7f130724;

  public static final int shipping_discount = 0x7f130725;

  public static final int shipping_fee = 0x7f130726;

  public static final int shipping_fee_total = 0x7f130727;

  public static final int shipping_info = 0x7f130728;

  public static final int shipping_method = 0x7f130729;

  public static final int shipping_methods = 0x7f13072a;

  public static final int shipping_name = 0x7f13072b;

  public static final int shipping_policy = 0x7f13072c;

  public static final int shipping_tag = 0x7f13072d;

  public static final int shop_all_items = 0x7f13072e;

  public static final int shop_discount = 0x7f13072f;

  public static final int shop_follow = 0x7f130730;

  public static final int shop_following = 0x7f130731;

  public static final int shop_now = 0x7f130732;

  public static final int shop_now2 = 0x7f130733;

  public static final int shopping_experience = 0x7f130734;

  public static final int show_menu = 0x7f130735;

  public static final int show_more = 0x7f130736;

  public static final int show_original = 0x7f130737;

  public static final int side_sheet_accessibility_pane_title = 0x7f130738;

  public static final int side_sheet_behavior = 0x7f130739;

  public static final int sign_changes = 0x7f13073a;

  /**
   * sign_in (0x7f13073b) and sign_in2 (0x7f13073c) are separate. home_sign_in (0x7f13039d) and
   * mine_sign (0x7f13046b) are further unrelated ids.
   */
  public static final int sign_in = 0x7f13073b;

  public static final int sign_in2 = 0x7f13073c;

  public static final int sign_in_account = 0x7f13073d;

  public static final int sign_in_hint = 0x7f13073e;

  public static final int sign_out = 0x7f13073f;

  public static final int sign_up = 0x7f130740;

  public static final int sign_up_header = 0x7f130741;

  public static final int sign_up_message = 0x7f130742;

  public static final int sign_up_newsletter = 0x7f130743;

  public static final int sign_up_terms = 0x7f130744;

  public static final int similar_items = 0x7f130745;

  public static final int size_guide = 0x7f130746;

  public static final int skip = 0x7f130747;

  public static final int skip_d = 0x7f130748;

  public static final int sms_permissions = 0x7f130749;

  public static final int snap_connect_login_button_text = 0x7f13074a;

  public static final int snap_login_cancel = 0x7f13074b;

  public static final int snap_login_fail = 0x7f13074c;

  public static final int sold = 0x7f13074d;

  public static final int sold_by_title = 0x7f13074e;

  public static final int sold_out = 0x7f13074f;

  public static final int sold_out2 = 0x7f130750;

  public static final int sold_out_tips = 0x7f130751;

  public static final int some_sold_out = 0x7f130752;

  public static final int sorry_page = 0x7f130753;

  public static final int sorry_payment = 0x7f130754;

  public static final int sort = 0x7f130755;

  public static final int special_discount = 0x7f130756;

  public static final int special_discount2 = 0x7f130757;

  public static final int special_personal = 0x7f130758;

  public static final int special_personal_discount = 0x7f130759;

  public static final int specify_category = 0x7f13075a;

  /**
   * Seventeen srl_ fields take 0x7f13075b through 0x7f13076b: two leading entries, seven footer
   * entries (0x7f13075d to 0x7f130763), then eight header entries (0x7f130764 to 0x7f13076b).
   */
  public static final int srl_component_falsify = 0x7f13075b;

  public static final int srl_content_empty = 0x7f13075c;

  public static final int srl_footer_failed = 0x7f13075d;

  public static final int srl_footer_finish = 0x7f13075e;

  public static final int srl_footer_loading = 0x7f13075f;

  public static final int srl_footer_nothing = 0x7f130760;

  public static final int srl_footer_pulling = 0x7f130761;

  public static final int srl_footer_refreshing = 0x7f130762;

  public static final int srl_footer_release = 0x7f130763;

  public static final int srl_header_failed = 0x7f130764;

  public static final int srl_header_finish = 0x7f130765;

  public static final int srl_header_loading = 0x7f130766;

  public static final int srl_header_pulling = 0x7f130767;

  public static final int srl_header_refreshing = 0x7f130768;

  public static final int srl_header_release = 0x7f130769;

  public static final int srl_header_secondary = 0x7f13076a;

  public static final int srl_header_update = 0x7f13076b;

  public static final int ssl_error_tips = 0x7f13076c;

  public static final int start = 0x7f13076d;

  public static final int start_share = 0x7f13076e;

  public static final int state = 0x7f13076f;

  public static final int state2 = 0x7f130770;

  public static final int status = 0x7f130771;

  public static final int status_bar_notification_info_overflow = 0x7f130772;

  public static final int stay_here = 0x7f130773;

  public static final int stay_here2 = 0x7f130774;

  public static final int store = 0x7f130775;

  public static final int store_category = 0x7f130776;

  public static final int store_items = 0x7f130777;

  public static final int store_rating = 0x7f130778;

  public static final int store_reviews = 0x7f130779;

  public static final int store_total = 0x7f13077a;

  public static final int stores = 0x7f13077b;

  public static final int str_full_to_reduce = 0x7f13077c;

  public static final int street = 0x7f13077d;

  /**
   * Opens 146 stripe_ fields spanning 0x7f13077e through 0x7f13080f (0x80f - 0x77e + 1 = 146). The
   * first 13, the 3ds2 entries, end at 0x7f13078a.
   */
  public static final int stripe_3ds2_brand_amex = 0x7f13077e;

  public static final int stripe_3ds2_brand_cartesbancaires = 0x7f13077f;

  public static final int stripe_3ds2_brand_discover = 0x7f130780;

  public static final int stripe_3ds2_brand_mastercard = 0x7f130781;

  public static final int stripe_3ds2_brand_unionpay = 0x7f130782;

  public static final int stripe_3ds2_brand_visa = 0x7f130783;

  public static final int stripe_3ds2_bzv_issuer_image_description = 0x7f130784;

  public static final int stripe_3ds2_bzv_payment_system_image_description = 0x7f130785;

  public static final int stripe_3ds2_czv_whitelist_no_label = 0x7f130786;

  public static final int stripe_3ds2_czv_whitelist_yes_label = 0x7f130787;

  public static final int stripe_3ds2_hzv_cancel_label = 0x7f130788;

  public static final int stripe_3ds2_hzv_header_label = 0x7f130789;

  public static final int stripe_3ds2_processing = 0x7f13078a;

  /**
   * Thirteen stripe_account_picker_ fields take 0x7f13078b to 0x7f130797.
   * stripe_accountpicker_singleaccount_description, spelled without the underscore, follows
   * separately at 0x7f130798.
   */
  public static final int stripe_account_picker_confirm_account = 0x7f13078b;

  public static final int stripe_account_picker_cta_confirm = 0x7f13078c;

  public static final int stripe_account_picker_dropdown_hint = 0x7f13078d;

  public static final int stripe_account_picker_error_no_account_available_desc = 0x7f13078e;

  public static final int stripe_account_picker_error_no_account_available_title = 0x7f13078f;

  public static final int stripe_account_picker_error_no_payment_method_desc = 0x7f130790;

  public static final int stripe_account_picker_error_no_payment_method_title = 0x7f130791;

  public static final int stripe_account_picker_loading_desc = 0x7f130792;

  public static final int stripe_account_picker_loading_title = 0x7f130793;

  public static final int stripe_account_picker_multiselect_account = 0x7f130794;

  public static final int stripe_account_picker_select_account = 0x7f130795;

  public static final int stripe_account_picker_select_all_accounts = 0x7f130796;

  public static final int stripe_account_picker_singleselect_account = 0x7f130797;

  public static final int stripe_accountpicker_singleaccount_description = 0x7f130798;

  public static final int stripe_accounts_error_desc_manualentry = 0x7f130799;

  public static final int stripe_accounts_error_desc_no_retry = 0x7f13079a;

  public static final int stripe_accounts_error_desc_retry = 0x7f13079b;

  public static final int stripe_attachlinkedpaymentaccount_error_desc = 0x7f13079c;

  public static final int stripe_attachlinkedpaymentaccount_error_desc_manual_entry = 0x7f13079d;

  public static final int stripe_attachlinkedpaymentaccount_error_title = 0x7f13079e;

  public static final int stripe_close_dialog_back = 0x7f13079f;

  public static final int stripe_close_dialog_confirm = 0x7f1307a0;

  public static final int stripe_close_dialog_desc = 0x7f1307a1;

  public static final int stripe_close_dialog_title = 0x7f1307a2;

  public static final int stripe_continue_button_label = 0x7f1307a3;

  public static final int stripe_error_cta_close = 0x7f1307a4;

  public static final int stripe_error_cta_manual_entry = 0x7f1307a5;

  public static final int stripe_error_cta_retry = 0x7f1307a6;

  public static final int stripe_error_cta_select_another_bank = 0x7f1307a7;

  public static final int stripe_error_generic_desc = 0x7f1307a8;

  public static final int stripe_error_generic_title = 0x7f1307a9;

  public static final int stripe_error_planned_downtime_desc = 0x7f1307aa;

  public static final int stripe_error_planned_downtime_title = 0x7f1307ab;

  public static final int stripe_error_unplanned_downtime_desc = 0x7f1307ac;

  public static final int stripe_error_unplanned_downtime_title = 0x7f1307ad;

  public static final int stripe_expiration_date_allowlist = 0x7f1307ae;

  public static final int stripe_failure_connection_error = 0x7f1307af;

  public static final int stripe_failure_reason_authentication = 0x7f1307b0;

  public static final int stripe_failure_reason_timed_out = 0x7f1307b1;

  public static final int stripe_institutionpicker_manual_entry_desc = 0x7f1307b2;

  public static final int stripe_institutionpicker_manual_entry_title = 0x7f1307b3;

  public static final int stripe_institutionpicker_no_results_desc = 0x7f1307b4;

  public static final int stripe_institutionpicker_no_results_title = 0x7f1307b5;

  public static final int stripe_institutionpicker_pane_error_desc = 0x7f1307b6;

  public static final int stripe_institutionpicker_pane_error_desc_manual_entry = 0x7f1307b7;

  public static final int stripe_institutionpicker_pane_error_title = 0x7f1307b8;

  public static final int stripe_institutionpicker_pane_select_bank = 0x7f1307b9;

  public static final int stripe_internal_error = 0x7f1307ba;

  public static final int stripe_manualentry_account = 0x7f1307bb;

  public static final int stripe_manualentry_account_type_disclaimer = 0x7f1307bc;

  public static final int stripe_manualentry_accountconfirm = 0x7f1307bd;

  public static final int stripe_manualentry_cta = 0x7f1307be;

  public static final int stripe_manualentry_microdeposits_desc = 0x7f1307bf;

  public static final int stripe_manualentry_routing = 0x7f1307c0;

  public static final int stripe_manualentry_title = 0x7f1307c1;

  public static final int stripe_manualentrysuccess_desc = 0x7f1307c2;

  public static final int stripe_manualentrysuccess_desc_descriptorcode = 0x7f1307c3;

  public static final int stripe_manualentrysuccess_desc_noaccount = 0x7f1307c4;

  public static final int stripe_manualentrysuccess_desc_noaccount_descriptorcode = 0x7f1307c5;

  public static final int stripe_manualentrysuccess_table_title = 0x7f1307c6;

  public static final int stripe_manualentrysuccess_title = 0x7f1307c7;

  public static final int stripe_manualentrysuccess_title_descriptorcode = 0x7f1307c8;

  public static final int stripe_ok = 0x7f1307c9;

  public static final int stripe_partnerauth_loading_desc = 0x7f1307ca;

  public static final int stripe_partnerauth_loading_title = 0x7f1307cb;

  public static final int stripe_pay_button_amount = 0x7f1307cc;

  public static final int stripe_payment_method_bank = 0x7f1307cd;

  public static final int stripe_paymentsheet_ach_continue_mandate = 0x7f1307ce;

  public static final int stripe_paymentsheet_ach_save_mandate = 0x7f1307cf;

  public static final int stripe_paymentsheet_ach_something_went_wrong = 0x7f1307d0;

  public static final int stripe_paymentsheet_add_payment_method_button_label = 0x7f1307d1;

  public static final int stripe_paymentsheet_add_payment_method_card_information = 0x7f1307d2;

  public static final int stripe_paymentsheet_add_payment_method_title = 0x7f1307d3;

  public static final int stripe_paymentsheet_address_element_primary_button = 0x7f1307d4;

  public static final int stripe_paymentsheet_address_element_shipping_address = 0x7f1307d5;

  public static final int stripe_paymentsheet_buy_using_upi_id = 0x7f1307d6;

  public static final int stripe_paymentsheet_choose_payment_method = 0x7f1307d7;

  public static final int stripe_paymentsheet_close = 0x7f1307d8;

  public static final int stripe_paymentsheet_enter_address_manually = 0x7f1307d9;

  public static final int stripe_paymentsheet_microdeposit = 0x7f1307da;

  public static final int stripe_paymentsheet_or_pay_using = 0x7f1307db;

  public static final int stripe_paymentsheet_or_pay_with_card = 0x7f1307dc;

  public static final int stripe_paymentsheet_pay_button_label = 0x7f1307dd;

  public static final int stripe_paymentsheet_pay_using = 0x7f1307de;

  public static final int stripe_paymentsheet_pay_with_bank_title = 0x7f1307df;

  /**
   * Twenty stripe_paymentsheet_payment_method_ fields take 0x7f1307e0 through 0x7f1307f3, one per
   * method suffix in name order.
   */
  public static final int stripe_paymentsheet_payment_method_affirm = 0x7f1307e0;

  public static final int stripe_paymentsheet_payment_method_afterpay = 0x7f1307e1;

  public static final int stripe_paymentsheet_payment_method_au_becs_debit = 0x7f1307e2;

  public static final int stripe_paymentsheet_payment_method_bancontact = 0x7f1307e3;

  public static final int stripe_paymentsheet_payment_method_card = 0x7f1307e4;

  public static final int stripe_paymentsheet_payment_method_cashapp = 0x7f1307e5;

  public static final int stripe_paymentsheet_payment_method_clearpay = 0x7f1307e6;

  public static final int stripe_paymentsheet_payment_method_eps = 0x7f1307e7;

  public static final int stripe_paymentsheet_payment_method_giropay = 0x7f1307e8;

  public static final int stripe_paymentsheet_payment_method_ideal = 0x7f1307e9;

  public static final int stripe_paymentsheet_payment_method_klarna = 0x7f1307ea;

  public static final int stripe_paymentsheet_payment_method_mobile_pay = 0x7f1307eb;

  public static final int stripe_paymentsheet_payment_method_p24 = 0x7f1307ec;

  public static final int stripe_paymentsheet_payment_method_paypal = 0x7f1307ed;

  public static final int stripe_paymentsheet_payment_method_revolut_pay = 0x7f1307ee;

  public static final int stripe_paymentsheet_payment_method_sepa_debit = 0x7f1307ef;

  public static final int stripe_paymentsheet_payment_method_sofort = 0x7f1307f0;

  public static final int stripe_paymentsheet_payment_method_upi = 0x7f1307f1;

  public static final int stripe_paymentsheet_payment_method_us_bank_account = 0x7f1307f2;

  public static final int stripe_paymentsheet_payment_method_zip = 0x7f1307f3;

  public static final int stripe_paymentsheet_primary_button_processing = 0x7f1307f4;

  public static final int stripe_paymentsheet_remove_bank_account_title = 0x7f1307f5;

  public static final int stripe_paymentsheet_remove_pm = 0x7f1307f6;

  public static final int stripe_paymentsheet_save_for_future_payments = 0x7f1307f7;

  public static final int stripe_paymentsheet_save_this_card_with_merchant_name = 0x7f1307f8;

  public static final int stripe_paymentsheet_select_payment_method = 0x7f1307f9;

  public static final int stripe_paymentsheet_test_mode_indicator = 0x7f1307fa;

  public static final int stripe_paymentsheet_total_amount = 0x7f1307fb;

  public static final int stripe_picker_error_desc = 0x7f1307fc;

  public static final int stripe_picker_error_title = 0x7f1307fd;

  public static final int stripe_picker_search_no_results = 0x7f1307fe;

  public static final int stripe_postalcode_placeholder = 0x7f1307ff;

  public static final int stripe_prepane_continue = 0x7f130800;

  public static final int stripe_prepane_partner_callout = 0x7f130801;

  public static final int stripe_prepane_title = 0x7f130802;

  public static final int stripe_search = 0x7f130803;

  public static final int stripe_setup_button_label = 0x7f130804;

  public static final int stripe_success_infobox_accounts = 0x7f130805;

  public static final int stripe_success_pane_skip_desc = 0x7f130806;

  public static final int stripe_success_pane_skip_title = 0x7f130807;

  public static final int stripe_success_title = 0x7f130808;

  public static final int stripe_validation_account_confirm_mismatch = 0x7f130809;

  public static final int stripe_validation_account_required = 0x7f13080a;

  public static final int stripe_validation_account_too_long = 0x7f13080b;

  public static final int stripe_validation_no_us_routing = 0x7f13080c;

  public static final int stripe_validation_routing_required = 0x7f13080d;

  public static final int stripe_validation_routing_too_short = 0x7f13080e;

  public static final int stripe_verify_your_payment = 0x7f13080f;

  public static final int student_discount = 0x7f130810;

  public static final int submit = 0x7f130811;

  public static final int submit2 = 0x7f130812;

  public static final int submit_order = 0x7f130813;

  public static final int submit_order_now = 0x7f130814;

  public static final int submit_success = 0x7f130815;

  /**
   * Blank final, followed by the literal subscribe_to_weather (0x7f130817) and then the blank
   * final subscribed. The two kinds alternate here.
   */
  public static final int subscribe;

  public static final int subscribe_to_weather = 0x7f130817;

  /**
   * Blank final. msg_subscribed (0x7f13047b) is a separate literal id.
   */
  public static final int subscribed;

  public static final int subtotal = 0x7f130819;

  public static final int success_pane_disconnect = 0x7f13081a;

  public static final int success_pane_done = 0x7f13081b;

  public static final int success_pane_link_more_accounts = 0x7f13081c;

  public static final int success_payment = 0x7f13081d;

  public static final int success_payment2 = 0x7f13081e;

  public static final int success_payment_info = 0x7f13081f;

  public static final int success_payment_tips = 0x7f130820;

  public static final int successful_payment = 0x7f130821;

  public static final int successfully_payment = 0x7f130822;

  public static final int suggest_upgrade = 0x7f130823;

  public static final int summary = 0x7f130824;

  public static final int summary2 = 0x7f130825;

  public static final int super_logistics = 0x7f130826;

  public static final int support = 0x7f130827;

  public static final int support_connect = 0x7f130828;

  public static final int support_connect_desc = 0x7f130829;

  public static final int sure_package = 0x7f13082a;

  public static final int sure_you = 0x7f13082b;

  public static final int swipe_up_to_cancel = 0x7f13082c;

  public static final int tab = 0x7f13082d;

  public static final int tab_actual = 0x7f13082e;

  public static final int tab_new_in = 0x7f13082f;

  public static final int tab_product_details = 0x7f130830;

  public static final int tab_product_images = 0x7f130831;

  public static final int tab_reviews = 0x7f130832;

  public static final int take_photo = 0x7f130833;

  public static final int take_photo_failed = 0x7f130834;

  public static final int take_pictures = 0x7f130835;

  public static final int talk_later = 0x7f130836;

  public static final int tax = 0x7f130837;

  public static final int tax2 = 0x7f130838;

  public static final int tax_price_hint = 0x7f130839;

  public static final int team_buy = 0x7f13083a;

  public static final int team_buy_ended = 0x7f13083b;

  public static final int team_buy_expired = 0x7f13083c;

  public static final int team_join = 0x7f13083d;

  public static final int tell_your = 0x7f13083e;

  public static final int template_percent = 0x7f13083f;

  public static final int terms = 0x7f130840;

  public static final int terms_title = 0x7f130841;

  public static final int terms_use = 0x7f130842;

  public static final int text_hint = 0x7f130843;

  public static final int text_num = 0x7f130844;

  public static final int thank_you = 0x7f130845;

  public static final int there_payment = 0x7f130846;

  public static final int this_card_will_be_saved = 0x7f130847;

  public static final int this_order_not_support_this_method = 0x7f130848;

  public static final int this_product_remove = 0x7f130849;

  public static final int time = 0x7f13084a;

  public static final int time_s = 0x7f13084b;

  public static final int tips_not_wifi = 0x7f13084c;

  public static final int tips_not_wifi_cancel = 0x7f13084d;

  public static final int tips_not_wifi_confirm = 0x7f13084e;

  /**
   * Opens 119 title_ fields covering every value from 0x7f13084f to 0x7f1308c5 (0x8c5 - 0x84f + 1
   * = 119). Five of them are blank finals whose static-block numbers fill their slots, so the run
   * stays unbroken.
   */
  public static final int title_add = 0x7f13084f;

  public static final int title_add_a_card = 0x7f130850;

  public static final int title_add_an_address = 0x7f130851;

  public static final int title_add_notes = 0x7f130852;

  public static final int title_add_to_cart = 0x7f130853;

  public static final int title_allow = 0x7f130854;

  public static final int title_and = 0x7f130855;

  public static final int title_balance = 0x7f130856;

  public static final int title_bank_account = 0x7f130857;

  public static final int title_buy_now = 0x7f130858;

  public static final int title_camera = 0x7f130859;

  public static final int title_cancel = 0x7f13085a;

  public static final int title_card_order_id = 0x7f13085b;

  public static final int title_carrier = 0x7f13085c;

  public static final int title_carrier_append = 0x7f13085d;

  public static final int title_change = 0x7f13085e;

  public static final int title_chat_with_pelsavia = 0x7f13085f;

  public static final int title_check = 0x7f130860;

  public static final int title_clear = 0x7f130861;

  public static final int title_click = 0x7f130862;

  public static final int title_compare_products = 0x7f130863;

  public static final int title_copy = 0x7f130864;

  public static final int title_copy_link = 0x7f130865;

  public static final int title_coupons = 0x7f130866;

  public static final int title_date = 0x7f130867;

  public static final int title_default = 0x7f130868;

  public static final int title_did_not_catch = 0x7f130869;

  public static final int title_discount = 0x7f13086a;

  /**
   * Blank final inside the title_ run. Code comparing against it cannot inline the value, so it
   * reads StringIds at run time.
   */
  public static final int title_discovery;

  public static final int title_each = 0x7f13086c;

  public static final int title_edit_message = 0x7f13086d;

  public static final int title_emoji = 0x7f13086e;

  public static final int title_end_in = 0x7f13086f;

  /**
   * Blank final. title_end_in (0x7f13086f) and end_in (0x7f130260) are separate literal ids.
   */
  public static final int title_ends_on;

  public static final int title_enter_code = 0x7f130871;

  public static final int title_favorite = 0x7f130872;

  public static final int title_followers = 0x7f130873;

  public static final int title_free = 0x7f130874;

  public static final int title_free_shipping = 0x7f130875;

  public static final int title_friends = 0x7f130876;

  public static final int title_goods_card = 0x7f130877;

  public static final int title_history = 0x7f130878;

  public static final int title_image = 0x7f130879;

  public static final int title_image_history = 0x7f13087a;

  public static final int title_item_replace = 0x7f13087b;

  /**
   * Blank final. title_item_replace above and title_tag_items (0x7f1308b6) are different literal
   * ids.
   */
  public static final int title_items;

  public static final int title_later = 0x7f13087d;

  public static final int title_listening = 0x7f13087e;

  public static final int title_location = 0x7f13087f;

  public static final int title_log_out_success = 0x7f130880;

  public static final int title_logistics_number = 0x7f130881;

  public static final int title_messages = 0x7f130882;

  public static final int title_mine_messages = 0x7f130883;

  public static final int title_more = 0x7f130884;

  public static final int title_more_look = 0x7f130885;

  public static final int title_more_picks_for_you = 0x7f130886;

  public static final int title_my_address = 0x7f130887;

  public static final int title_name = 0x7f130888;

  public static final int title_not_translate_claim = 0x7f130889;

  public static final int title_not_translate_received = 0x7f13088a;

  public static final int title_off = 0x7f13088b;

  public static final int title_off_orders = 0x7f13088c;

  /**
   * Blank final. title_off_orders just above and title_order_over (0x7f130893) are unrelated
   * literals.
   */
  public static final int title_off_over;

  public static final int title_ok = 0x7f13088e;

  public static final int title_open = 0x7f13088f;

  public static final int title_or = 0x7f130890;

  public static final int title_order_card = 0x7f130891;

  public static final int title_order_id = 0x7f130892;

  public static final int title_order_over = 0x7f130893;

  public static final int title_orders = 0x7f130894;

  public static final int title_other = 0x7f130895;

  public static final int title_package = 0x7f130896;

  public static final int title_payment_method = 0x7f130897;

  public static final int title_photo = 0x7f130898;

  public static final int title_pickup_address = 0x7f130899;

  public static final int title_picture = 0x7f13089a;

  /**
   * Blank final, the last of the five inside the title_ run.
   */
  public static final int title_posts;

  public static final int title_preview = 0x7f13089c;

  public static final int title_price_peek = 0x7f13089d;

  public static final int title_product_id = 0x7f13089e;

  public static final int title_quantity = 0x7f13089f;

  public static final int title_rank = 0x7f1308a0;

  public static final int title_recognizing = 0x7f1308a1;

  public static final int title_refresh = 0x7f1308a2;

  public static final int title_replace = 0x7f1308a3;

  public static final int title_replacement = 0x7f1308a4;

  public static final int title_reply = 0x7f1308a5;

  public static final int title_reply_message = 0x7f1308a6;

  public static final int title_retry = 0x7f1308a7;

  public static final int title_return_to = 0x7f1308a8;

  public static final int title_rules = 0x7f1308a9;

  public static final int title_search_history = 0x7f1308aa;

  public static final int title_select_shipping_method = 0x7f1308ab;

  public static final int title_select_text = 0x7f1308ac;

  public static final int title_send = 0x7f1308ad;

  public static final int title_send_back = 0x7f1308ae;

  public static final int title_similar = 0x7f1308af;

  public static final int title_sku = 0x7f1308b0;

  public static final int title_sold = 0x7f1308b1;

  public static final int title_subscription = 0x7f1308b2;

  public static final int title_subscription_content = 0x7f1308b3;

  public static final int title_suggest_more = 0x7f1308b4;

  public static final int title_system = 0x7f1308b5;

  public static final int title_tag_items = 0x7f1308b6;

  public static final int title_text_input = 0x7f1308b7;

  public static final int title_token_expired = 0x7f1308b8;

  public static final int title_total = 0x7f1308b9;

  public static final int title_total_reward = 0x7f1308ba;

  public static final int title_total_save = 0x7f1308bb;

  public static final int title_track_package = 0x7f1308bc;

  public static final int title_tracking_number_append = 0x7f1308bd;

  public static final int title_try_say = 0x7f1308be;

  public static final int title_unsupprot_methods = 0x7f1308bf;

  public static final int title_update = 0x7f1308c0;

  public static final int title_user = 0x7f1308c1;

  public static final int title_video = 0x7f1308c2;

  public static final int title_view_tracking_details = 0x7f1308c3;

  public static final int title_viewed = 0x7f1308c4;

  public static final int title_pelsavia_Team = 0x7f1308c5;

  /**
   * Seven to_ fields, starting with bare to, take 0x7f1308c6 through 0x7f1308cc.
   */
  public static final int to = 0x7f1308c6;

  public static final int to_be_confirmed = 0x7f1308c7;

  public static final int to_be_reviewed = 0x7f1308c8;

  public static final int to_be_shipped = 0x7f1308c9;

  public static final int to_pay = 0x7f1308ca;

  public static final int to_ship = 0x7f1308cb;

  public static final int to_stop_message = 0x7f1308cc;

  public static final int toast_add_to_cart = 0x7f1308cd;

  /**
   * Blank final. Together with top_sales it forms a pair of consecutive blank finals set in the
   * static block.
   */
  public static final int toast_subscribe;

  /**
   * Blank final. filter_top_sales (0x7f1302dd) is a separate literal id with the same wording.
   */
  public static final int top_sales;

  /**
   * Thirteen total fields, from total through total_to_pay, take 0x7f1308d0 to 0x7f1308dc. total
   * and total2 are two separate ids.
   */
  public static final int total = 0x7f1308d0;

  public static final int total2 = 0x7f1308d1;

  public static final int total_item = 0x7f1308d2;

  public static final int total_money = 0x7f1308d3;

  public static final int total_pay = 0x7f1308d4;

  public static final int total_payment_base_credits = 0x7f1308d5;

  public static final int total_reward = 0x7f1308d6;

  public static final int total_reward_credits = 0x7f1308d7;

  public static final int total_save = 0x7f1308d8;

  public static final int total_score = 0x7f1308d9;

  public static final int total_select = 0x7f1308da;

  public static final int total_tag = 0x7f1308db;

  public static final int total_to_pay = 0x7f1308dc;

  public static final int track_detail = 0x7f1308dd;

  public static final int track_no = 0x7f1308de;

  public static final int track_number_copy_success = 0x7f1308df;

  public static final int tracking_detail = 0x7f1308e0;

  public static final int tracking_no = 0x7f1308e1;

  public static final int tracking_no2 = 0x7f1308e2;

  public static final int tracking_title = 0x7f1308e3;

  public static final int translated = 0x7f1308e4;

  public static final int trend_combos = 0x7f1308e5;

  public static final int trending_items = 0x7f1308e6;

  public static final int try_again = 0x7f1308e7;

  public static final int try_again2 = 0x7f1308e8;

  public static final int try_it_again = 0x7f1308e9;

  public static final int turn_on_notification_to_track = 0x7f1308ea;

  public static final int twitter_consumer_key = 0x7f1308eb;

  public static final int twitter_consumer_secret = 0x7f1308ec;

  public static final int type = 0x7f1308ed;

  public static final int type2 = 0x7f1308ee;

  public static final int unable_to_complete_operation = 0x7f1308ef;

  public static final int unavailable = 0x7f1308f0;

  public static final int unpaid = 0x7f1308f1;

  public static final int unpaid2 = 0x7f1308f2;

  public static final int unpaid_time = 0x7f1308f3;

  public static final int unpaid_title = 0x7f1308f4;

  public static final int unused = 0x7f1308f5;

  /**
   * Five update_ fields take 0x7f1308f6 through 0x7f1308fa.
   */
  public static final int update_app = 0x7f1308f6;

  public static final int update_failed = 0x7f1308f7;

  public static final int update_information = 0x7f1308f8;

  public static final int update_now = 0x7f1308f9;

  public static final int update_text = 0x7f1308fa;

  public static final int upgrade = 0x7f1308fb;

  public static final int upgrade_cancel = 0x7f1308fc;

  public static final int upi_id_label = 0x7f1308fd;

  /**
   * Five upi_polling_ fields take 0x7f1308fe through 0x7f130902.
   */
  public static final int upi_polling_cancel = 0x7f1308fe;

  public static final int upi_polling_header = 0x7f1308ff;

  public static final int upi_polling_message = 0x7f130900;

  public static final int upi_polling_payment_failed_message = 0x7f130901;

  public static final int upi_polling_payment_failed_title = 0x7f130902;

  public static final int upload_photo = 0x7f130903;

  public static final int upload_success = 0x7f130904;

  public static final int upload_waybill_photo = 0x7f130905;

  /**
   * Eleven use_ fields take 0x7f130906 through 0x7f130910, ending right before used at 0x7f130911.
   */
  public static final int use_address = 0x7f130906;

  public static final int use_cookie_provide_service = 0x7f130907;

  public static final int use_credit_tips = 0x7f130908;

  public static final int use_credits = 0x7f130909;

  public static final int use_enter = 0x7f13090a;

  public static final int use_now = 0x7f13090b;

  public static final int use_now2 = 0x7f13090c;

  public static final int use_recommend = 0x7f13090d;

  public static final int use_select_address = 0x7f13090e;

  public static final int use_this_card = 0x7f13090f;

  public static final int use_pelsavia_credit = 0x7f130910;

  public static final int used = 0x7f130911;

  public static final int used_credits = 0x7f130912;

  public static final int used_pelsavia_credit = 0x7f130913;

  public static final int user_modified = 0x7f130914;

  public static final int variation = 0x7f130915;

  /**
   * Eight verification_ fields take 0x7f130916 through 0x7f13091d.
   */
  public static final int verification_change_email = 0x7f130916;

  public static final int verification_code_sent = 0x7f130917;

  public static final int verification_header = 0x7f130918;

  public static final int verification_header_inline = 0x7f130919;

  public static final int verification_header_prefilled = 0x7f13091a;

  public static final int verification_message = 0x7f13091b;

  public static final int verification_not_email = 0x7f13091c;

  public static final int verification_resend = 0x7f13091d;

  public static final int version = 0x7f13091e;

  public static final int video_compress = 0x7f130920;

  public static final int video_compress_finish = 0x7f130921;

  public static final int video_tab = 0x7f130922;

  public static final int video_too_large = 0x7f130923;

  /**
   * Eleven view_ fields take 0x7f130924 through 0x7f13092e.
   */
  public static final int view_account = 0x7f130924;

  public static final int view_account_tittle = 0x7f130925;

  public static final int view_all = 0x7f130926;

  public static final int view_details = 0x7f130927;

  public static final int view_more = 0x7f130928;

  public static final int view_more_items = 0x7f130929;

  public static final int view_one_item = 0x7f13092a;

  public static final int view_order = 0x7f13092b;

  public static final int view_orders = 0x7f13092c;

  public static final int view_refund_detail = 0x7f13092d;

  public static final int view_title = 0x7f13092e;

  public static final int vip_credit_back = 0x7f13092f;

  public static final int vip_only = 0x7f130930;

  public static final int visit = 0x7f130931;

  public static final int visual_search = 0x7f130932;

  public static final int vog_number = 0x7f130933;

  /**
   * Blank final with no initializer; the static block alone sets its number.
   */
  public static final int pelsavia;

  public static final int pelsavia2 = 0x7f130935;

  public static final int pelsavia_buyer = 0x7f130936;

  public static final int pelsavia_credit = 0x7f130937;

  public static final int pelsavia_credit_tips = 0x7f130938;

  public static final int pelsavia_media = 0x7f130939;

  public static final int pelsavia_selection = 0x7f13093a;

  public static final int pelsavia_shipping_hint = 0x7f13093b;

  public static final int voice_record_default_hot_word = 0x7f13093c;

  public static final int waiting_payment = 0x7f13093d;

  public static final int waiting_payment_content = 0x7f13093e;

  public static final int waiting_payment_title = 0x7f13093f;

  /**
   * Seventeen wallet entries, starting with bare wallet, fill 0x7f130940 through 0x7f130950
   * without a gap.
   */
  public static final int wallet = 0x7f130940;

  public static final int wallet_bank_account_terms = 0x7f130941;

  public static final int wallet_buy_button_place_holder = 0x7f130942;

  public static final int wallet_collapsed_payment = 0x7f130943;

  public static final int wallet_default = 0x7f130944;

  public static final int wallet_expand_accessibility = 0x7f130945;

  public static final int wallet_expanded_title = 0x7f130946;

  public static final int wallet_pay_another_way = 0x7f130947;

  public static final int wallet_recollect_cvc_error = 0x7f130948;

  public static final int wallet_remove_account_confirmation = 0x7f130949;

  public static final int wallet_remove_card = 0x7f13094a;

  public static final int wallet_remove_card_confirmation = 0x7f13094b;

  public static final int wallet_remove_linked_account = 0x7f13094c;

  public static final int wallet_set_as_default = 0x7f13094d;

  public static final int wallet_unavailable = 0x7f13094e;

  public static final int wallet_update_card = 0x7f13094f;

  public static final int wallet_update_expired_card_error = 0x7f130950;

  public static final int want_to_ask = 0x7f130951;

  public static final int web_title = 0x7f130952;

  public static final int what_are_you = 0x7f130953;

  public static final int whats_app_marketing_subscription_successful = 0x7f130954;

  public static final int whatsapp = 0x7f130955;

  public static final int whole_sale_price = 0x7f130956;

  public static final int wish_list_success = 0x7f130957;

  public static final int wishlist = 0x7f130958;

  /**
   * worry_free, worry_free_desc, worry_shipping and worry_shipping_desc take 0x7f13095a through
   * 0x7f13095d.
   */
  public static final int withdrawal = 0x7f130959;

  public static final int worry_free = 0x7f13095a;

  public static final int worry_free_desc = 0x7f13095b;

  public static final int worry_shipping = 0x7f13095c;

  public static final int worry_shipping_desc = 0x7f13095d;

  public static final int x = 0x7f13095e;

  /**
   * yes (0x7f13095f), yes2 (0x7f130960), yes_cancel (0x7f130961) and yes_it (0x7f130962) are four
   * separate ids.
   */
  public static final int yes = 0x7f13095f;

  public static final int yes2 = 0x7f130960;

  public static final int yes_cancel = 0x7f130961;

  public static final int yes_it = 0x7f130962;

  /**
   * Six you_ fields take 0x7f130963 through 0x7f130968.
   */
  public static final int you_can_also = 0x7f130963;

  public static final int you_can_not_join_team = 0x7f130964;

  public static final int you_like = 0x7f130965;

  public static final int you_may_ask = 0x7f130966;

  public static final int you_may_like = 0x7f130967;

  public static final int you_product = 0x7f130968;

  public static final int your_data_is_protected = 0x7f130969;

  public static final int your_reason = 0x7f13096a;

  public static final int your_views = 0x7f13096b;

  /**
   * zip_code, zip_code_address and zip_code_hint take 0x7f13096c through 0x7f13096e.
   */
  public static final int zip_code = 0x7f13096c;

  public static final int zip_code_address = 0x7f13096d;

  public static final int zip_code_hint = 0x7f13096e;

  public static final int zoomies_24_hour = 0x7f13096f;

  /**
   * Holds the largest literal in the table, 0x7f130970; no field here is given a higher literal.
   */
  public static final int zoomies_need_login = 0x7f130970;

  static {
    // Runs once, while StringIds initializes, and assigns each blank final declared above exactly
    // once. Definite assignment makes a skipped or doubled line a compile error. No line reads
    // another field, so their order does not matter. The compiler also does not check that two
    // fields hold different numbers, so a value typed twice still compiles. announcement gets
    // 0x7f1300c5, the slot between androidx_startup (0x7f1300c4) and app_name (0x7f1300c6).
    announcement = 0x7f1300c5;
    // 0x7f1300d9 falls between au_becs_mandate (0x7f1300d8) and available_coupon (0x7f1300da).
    author_page_no_available = 0x7f1300d9;
    // 0x7f1300f7 is the single slot between benefits_tips (0x7f1300f6) and best_selling
    // (0x7f1300f8).
    best_price = 0x7f1300f7;
    // 0x7f13012c sits one above can_you_compare_these_products (0x7f13012b) and one below cancel2
    // (0x7f13012d).
    cancel = 0x7f13012c;
    // 0x7f130144 lies between categories_title (0x7f130143) and category_goods (0x7f130145).
    category = 0x7f130144;
    // 0x7f1301e4 falls between coupon (0x7f1301e3) and coupon_claimed_successful (0x7f1301e5).
    coupon_claimed = 0x7f1301e4;
    // 0x7f1301e9 is one above coupon_discount (0x7f1301e8).
    coupon_has_been = 0x7f1301e9;
    // 0x7f1301ea is one above coupon_has_been and one below coupon_money (0x7f1301eb), so the two
    // blank finals fill 0x7f1301e9 and 0x7f1301ea between the literals.
    coupon_have_received = 0x7f1301ea;
    // 0x7f130209 falls between cvv_hint (0x7f130208) and data_accessible_callout_stripe_direct
    // (0x7f13020a).
    d = 0x7f130209;
    // 0x7f130213 follows data_accessible_type_transactions (0x7f130212).
    date_last_2_days = 0x7f130213;
    // 0x7f130214 sits just below the literal date_time (0x7f130215).
    date_last_3_days = 0x7f130214;
    // 0x7f130216 sits between date_time (0x7f130215) and days (0x7f130217), so the three date
    // fields around date_time are split as 0x213 and 0x214 before it and 0x216 after it.
    date_today = 0x7f130216;
    // 0x7f13025e falls between empty_order_title (0x7f13025d) and encryption_failed (0x7f13025f).
    enable = 0x7f13025e;
    // 0x7f1302d0 lies between feed (0x7f1302cf) and feedback_submit (0x7f1302d1).
    feedback_received = 0x7f1302d0;
    // 0x7f1302df lies between filters (0x7f1302de) and find_similar2 (0x7f1302e0).
    find_similar = 0x7f1302df;
    // 0x7f130461 falls between member_id (0x7f130460) and message_name (0x7f130462).
    message = 0x7f130461;
    // 0x7f1304cc falls between network_may_apply (0x7f1304cb) and new_chat (0x7f1304cd).
    new_arrivals = 0x7f1304cc;
    // Starts four consecutive values 0x7f1304de to 0x7f1304e1, directly after no_order
    // (0x7f1304dd).
    no_post_available = 0x7f1304de;
    // 0x7f1304df, one above no_post_available.
    no_post_available_subtitle = 0x7f1304df;
    // 0x7f1304e0 begins the product pair of the four.
    no_product_available = 0x7f1304e0;
    // 0x7f1304e1 sits just below no_product_detail_available (0x7f1304e2), closing the four-value
    // stretch.
    no_product_available_subtitle = 0x7f1304e1;
    // 0x7f1304f5 follows notice_time (0x7f1304f4) and starts three consecutive values.
    notification_info = 0x7f1304f5;
    // 0x7f1304f6 is the middle of the three notification values.
    notification_permission = 0x7f1304f6;
    // 0x7f1304f7 sits just below now_before (0x7f1304f8).
    notification_permission_content = 0x7f1304f7;
    // 0x7f1305bd is the first value after post_detail (0x7f1305bc). The eleven lines from here to
    // post_detail_recommends_tab count up by one to 0x7f1305c7.
    post_detail_comments_empty = 0x7f1305bd;
    // 0x7f1305be, second of that eleven-value stretch.
    post_detail_comments_success = 0x7f1305be;
    // 0x7f1305bf. The comments_tab field and the _zreo field on the next line get consecutive
    // numbers.
    post_detail_comments_tab = 0x7f1305bf;
    // 0x7f1305c0, one above post_detail_comments_tab.
    post_detail_comments_tab_zreo = 0x7f1305c0;
    // 0x7f1305c1 falls in the middle of the eleven.
    post_detail_creator_badge = 0x7f1305c1;
    // 0x7f1305c2 follows post_detail_creator_badge.
    post_detail_default_user = 0x7f1305c2;
    // 0x7f1305c3 follows post_detail_default_user.
    post_detail_image_upload_failed = 0x7f1305c3;
    // 0x7f1305c4 follows post_detail_image_upload_failed.
    post_detail_only_image_supported = 0x7f1305c4;
    // 0x7f1305c5 follows post_detail_only_image_supported.
    post_detail_please_enter_comment = 0x7f1305c5;
    // 0x7f1305c6 is the second-to-last value before post_detail_reply_hint.
    post_detail_recommends_empty = 0x7f1305c6;
    // 0x7f1305c7 ends the stretch, one below the literal post_detail_reply_hint (0x7f1305c8).
    post_detail_recommends_tab = 0x7f1305c7;
    // 0x7f1305c9 skips 0x7f1305c8, which post_detail_reply_hint holds as a literal.
    post_detail_reply_to_user = 0x7f1305c9;
    // 0x7f1305ca starts the four time-ago values.
    post_detail_time_days_ago = 0x7f1305ca;
    // 0x7f1305cb follows post_detail_time_days_ago.
    post_detail_time_hours_ago = 0x7f1305cb;
    // 0x7f1305cc follows post_detail_time_hours_ago.
    post_detail_time_just_now = 0x7f1305cc;
    // 0x7f1305cd sits just below postalCode (0x7f1305ce), closing the post_detail stretch.
    post_detail_time_minutes_ago = 0x7f1305cd;
    // 0x7f1305d5 falls between pretty_sure (0x7f1305d4) and price_free (0x7f1305d6).
    price = 0x7f1305d5;
    // 0x7f130613 falls between received2 (0x7f130612) and received_success (0x7f130614).
    received_like = 0x7f130613;
    // 0x7f13061a falls between recipient_phone_number (0x7f130619) and recommendation
    // (0x7f13061b).
    recommend = 0x7f13061a;
    // 0x7f130640 falls between repeat_password (0x7f13063f) and report_comment_placeholder
    // (0x7f130641).
    report = 0x7f130640;
    // 0x7f13064b falls between report_reason_violent (0x7f13064a) and report_title (0x7f13064c).
    report_select_reason_tip = 0x7f13064b;
    // 0x7f130696 falls between select (0x7f130695) and select_billing_address (0x7f130697).
    select_all_items = 0x7f130696;
    // 0x7f13071b falls between set_low_price_alert (0x7f13071a) and settings (0x7f13071c).
    setting = 0x7f13071b;
    // 0x7f130816 falls between submit_success (0x7f130815) and subscribe_to_weather (0x7f130817).
    subscribe = 0x7f130816;
    // 0x7f130818 falls between subscribe_to_weather (0x7f130817) and subtotal (0x7f130819).
    subscribed = 0x7f130818;
    // 0x7f13086b falls between title_discount (0x7f13086a) and title_each (0x7f13086c).
    title_discovery = 0x7f13086b;
    // 0x7f130870 falls between title_end_in (0x7f13086f) and title_enter_code (0x7f130871).
    title_ends_on = 0x7f130870;
    // 0x7f13087c falls between title_item_replace (0x7f13087b) and title_later (0x7f13087d).
    title_items = 0x7f13087c;
    // 0x7f13088d falls between title_off_orders (0x7f13088c) and title_ok (0x7f13088e).
    title_off_over = 0x7f13088d;
    // 0x7f13089b falls between title_picture (0x7f13089a) and title_preview (0x7f13089c).
    title_posts = 0x7f13089b;
    // 0x7f1308ce follows toast_add_to_cart (0x7f1308cd).
    toast_subscribe = 0x7f1308ce;
    // 0x7f1308cf sits just below total (0x7f1308d0), so toast_subscribe and top_sales fill
    // 0x7f1308ce and 0x7f1308cf between two literals.
    top_sales = 0x7f1308cf;
    // 0x7f130934 sits one above vog_number (0x7f130933) and one below the next declared field
    // (0x7f130935).
    pelsavia = 0x7f130934;
  }

  /**
   * Private and empty, so no code outside this class can create an instance. Together with final
   * on the class, this leaves the fields reachable only as StringIds.name.
   */
  private StringIds() {}
}

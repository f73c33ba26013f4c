/*
 * Holds a table of int constants with one named field per string entry, and has no methods and no
 * mutable state. Nearly every field is a compile-time constant with a literal value, so the
 * compiler copies that number into each class that reads it, and a value changed here reaches
 * callers only once they are recompiled. One field copies R.string.cart_number_format instead of
 * holding a literal. Four blank finals get their values from the static block at the end, so
 * reading them is an ordinary static read that starts class initialization. Outside a few jumps,
 * each literal is one more than the literal before it.
 */
package unnamed;

/** Exposes R.string. */
public final class StringResourceIds2 {
  /**
   * A final static int with a literal initializer is a constant variable. It can label a switch
   * case or fill an annotation element, and its value is folded into the reading class. Field
   * names are case-sensitive, so APPLY2 here and apply further down are separate fields,
   * 2131951616 and 2131951817.
   */
  public static final int APPLY2 = 2131951616;

  /**
   * Shipped and the lower-case shipped field are separate constants. This one holds 2131951617 and
   * the other holds 2131953440, so changing the case in a caller silently selects the other entry.
   */
  public static final int Shipped = 2131951617;

  /**
   * Submit (2131951618) and submit (2131953681) are different fields, and only the case of the
   * first letter tells them apart.
   */
  public static final int Submit = 2131951618;

  /**
   * From here the literals climb by one per field. a_new_password is 2131951619, three above the
   * first field's 2131951616, because three fields come before it.
   */
  public static final int a_new_password = 2131951619;

  /**
   * The 27 abc_ fields from here through abc_toolbar_collapse_description take the unbroken run
   * 2131951620 to 2131951646.
   */
  public static final int abc_action_bar_home_description = 2131951620;

  public static final int abc_action_bar_up_description = 2131951621;

  public static final int abc_action_menu_overflow_description = 2131951622;

  public static final int abc_action_mode_done = 2131951623;

  public static final int abc_activity_chooser_view_see_all = 2131951624;

  public static final int abc_activitychooserview_choose_application = 2131951625;

  public static final int abc_capital_off = 2131951626;

  public static final int abc_capital_on = 2131951627;

  public static final int abc_menu_alt_shortcut_label = 2131951628;

  public static final int abc_menu_ctrl_shortcut_label = 2131951629;

  public static final int abc_menu_delete_shortcut_label = 2131951630;

  public static final int abc_menu_enter_shortcut_label = 2131951631;

  public static final int abc_menu_function_shortcut_label = 2131951632;

  public static final int abc_menu_meta_shortcut_label = 2131951633;

  public static final int abc_menu_shift_shortcut_label = 2131951634;

  public static final int abc_menu_space_shortcut_label = 2131951635;

  public static final int abc_menu_sym_shortcut_label = 2131951636;

  public static final int abc_prepend_shortcut_label = 2131951637;

  public static final int abc_search_hint = 2131951638;

  public static final int abc_searchview_description_clear = 2131951639;

  public static final int abc_searchview_description_query = 2131951640;

  public static final int abc_searchview_description_search = 2131951641;

  public static final int abc_searchview_description_submit = 2131951642;

  public static final int abc_searchview_description_voice = 2131951643;

  public static final int abc_shareactionprovider_share_with = 2131951644;

  public static final int abc_shareactionprovider_share_with_application = 2131951645;

  public static final int abc_toolbar_collapse_description = 2131951646;

  public static final int about_us = 2131951647;

  public static final int about_pelsavia = 2131951648;

  public static final int acc_label_card_number = 2131951649;

  public static final int acc_label_card_number_node = 2131951650;

  public static final int acc_label_cvc_node = 2131951651;

  public static final int acc_label_expiry_date = 2131951652;

  public static final int acc_label_expiry_date_node = 2131951653;

  public static final int acc_label_zip = 2131951654;

  public static final int acc_label_zip_short = 2131951655;

  public static final int accept = 2131951656;

  public static final int accept_all = 2131951657;

  public static final int access_coarse_location_permissions = 2131951658;

  public static final int account = 2131951659;

  public static final int account_info = 2131951660;

  public static final int account_verification = 2131951661;

  public static final int activate_account_later = 2131951662;

  public static final int activate_account_tap = 2131951663;

  public static final int activate_account_tip1 = 2131951664;

  public static final int activate_account_tip2 = 2131951665;

  public static final int activate_account_tip3 = 2131951666;

  public static final int activate_account_tip4 = 2131951667;

  public static final int activate_account_will_be = 2131951668;

  public static final int activate_now = 2131951669;

  public static final int activate_success_congratulation = 2131951670;

  public static final int activate_success_congratulation_detail = 2131951671;

  public static final int activate_success_congratulation_detail_new = 2131951672;

  public static final int actual_photos = 2131951673;

  public static final int add_a_shipping_address = 2131951674;

  public static final int add_address = 2131951675;

  public static final int add_address2 = 2131951676;

  public static final int add_address_failed = 2131951677;

  public static final int add_address_successful = 2131951678;

  public static final int add_address_title = 2131951679;

  public static final int add_bank_account = 2131951680;

  public static final int add_card = 2131951681;

  public static final int add_cart = 2131951682;

  public static final int add_cart_successfully = 2131951683;

  public static final int add_email = 2131951684;

  public static final int add_email_address = 2131951685;

  public static final int add_mobile = 2131951686;

  public static final int add_more_to_order = 2131951687;

  public static final int add_name = 2131951688;

  public static final int add_new_address = 2131951689;

  public static final int add_new_address_title = 2131951690;

  public static final int add_new_payment_method = 2131951691;

  public static final int add_note_hint = 2131951692;

  public static final int add_payment_method = 2131951693;

  public static final int add_picture = 2131951694;

  public static final int add_to_cart_number = 2131951695;

  public static final int add_to_cart_use = 2131951696;

  public static final int add_to_favorites = 2131951697;

  public static final int add_to_wish_list = 2131951698;

  public static final int added = 2131951699;

  public static final int address = 2131951700;

  public static final int address1_hint = 2131951701;

  public static final int address2 = 2131951702;

  public static final int address_apt = 2131951703;

  public static final int address_city_required = 2131951704;

  public static final int address_country_invalid = 2131951705;

  public static final int address_county_required = 2131951706;

  public static final int address_detail = 2131951707;

  public static final int address_extra_hint = 2131951708;

  public static final int address_extra_hint_tips = 2131951709;

  public static final int address_find_hint = 2131951710;

  public static final int address_find_hint_new = 2131951711;

  public static final int address_help = 2131951712;

  public static final int address_info = 2131951713;

  public static final int address_info2 = 2131951714;

  /**
   * The 49 address_label_ fields from here through address_label_zip_postal_code_optional hold
   * 2131951715 to 2131951763 with no gaps. The _optional variants are separate entries with their
   * own values.
   */
  public static final int address_label_address = 2131951715;

  public static final int address_label_address_line1 = 2131951716;

  public static final int address_label_address_line1_optional = 2131951717;

  public static final int address_label_address_line2 = 2131951718;

  public static final int address_label_address_line2_optional = 2131951719;

  public static final int address_label_address_optional = 2131951720;

  public static final int address_label_ae_emirate = 2131951721;

  public static final int address_label_apt_optional = 2131951722;

  public static final int address_label_au_suburb_or_city = 2131951723;

  public static final int address_label_bb_jm_parish = 2131951724;

  public static final int address_label_cedex = 2131951725;

  public static final int address_label_city = 2131951726;

  public static final int address_label_city_optional = 2131951727;

  public static final int address_label_country = 2131951728;

  public static final int address_label_country_or_region = 2131951729;

  public static final int address_label_county = 2131951730;

  public static final int address_label_county_optional = 2131951731;

  public static final int address_label_department = 2131951732;

  public static final int address_label_district = 2131951733;

  public static final int address_label_full_name = 2131951734;

  public static final int address_label_hk_area = 2131951735;

  public static final int address_label_ie_eircode = 2131951736;

  public static final int address_label_ie_townland = 2131951737;

  public static final int address_label_in_pin = 2131951738;

  public static final int address_label_island = 2131951739;

  public static final int address_label_jp_prefecture = 2131951740;

  public static final int address_label_kr_do_si = 2131951741;

  public static final int address_label_name = 2131951742;

  public static final int address_label_neighborhood = 2131951743;

  public static final int address_label_oblast = 2131951744;

  public static final int address_label_phone_number = 2131951745;

  public static final int address_label_phone_number_optional = 2131951746;

  public static final int address_label_post_town = 2131951747;

  public static final int address_label_postal_code = 2131951748;

  public static final int address_label_postal_code_optional = 2131951749;

  public static final int address_label_postcode = 2131951750;

  public static final int address_label_postcode_optional = 2131951751;

  public static final int address_label_province = 2131951752;

  public static final int address_label_province_optional = 2131951753;

  public static final int address_label_region_generic = 2131951754;

  public static final int address_label_region_generic_optional = 2131951755;

  public static final int address_label_state = 2131951756;

  public static final int address_label_state_optional = 2131951757;

  public static final int address_label_suburb = 2131951758;

  public static final int address_label_village_township = 2131951759;

  public static final int address_label_zip_code = 2131951760;

  public static final int address_label_zip_code_optional = 2131951761;

  public static final int address_label_zip_postal_code = 2131951762;

  public static final int address_label_zip_postal_code_optional = 2131951763;

  public static final int address_modified = 2131951764;

  public static final int address_name_required = 2131951765;

  public static final int address_not_save = 2131951766;

  public static final int address_not_support = 2131951767;

  public static final int address_phone_number_required = 2131951768;

  public static final int address_postal_code_invalid = 2131951769;

  public static final int address_postcode_invalid = 2131951770;

  public static final int address_province_required = 2131951771;

  public static final int address_region_generic_required = 2131951772;

  public static final int address_required = 2131951773;

  public static final int address_save_area_code_tip = 2131951774;

  public static final int address_save_tip = 2131951775;

  public static final int address_search_content_description = 2131951776;

  public static final int address_state_required = 2131951777;

  public static final int address_title = 2131951778;

  public static final int address_zip_invalid = 2131951779;

  public static final int address_zip_postal_invalid = 2131951780;

  public static final int affiliate_faq = 2131951781;

  public static final int affiliate_title = 2131951782;

  public static final int affirm_buy_now_pay_later = 2131951783;

  public static final int after_benefits = 2131951784;

  public static final int after_sale_service = 2131951785;

  public static final int after_sale_service2 = 2131951786;

  public static final int after_sale_success_tip = 2131951787;

  public static final int after_sales = 2131951788;

  public static final int after_sales_and_return = 2131951789;

  public static final int after_sales_reason_desc = 2131951790;

  public static final int after_sales_sample = 2131951791;

  public static final int afterpay_clearpay_message = 2131951792;

  public static final int agree = 2131951793;

  public static final int agree_account = 2131951794;

  public static final int agree_to = 2131951795;

  public static final int agree_to2 = 2131951796;

  public static final int ai_shopping_hub = 2131951797;

  public static final int album_title = 2131951798;

  public static final int all = 2131951799;

  public static final int all_categories = 2131951800;

  public static final int all_items_category = 2131951801;

  public static final int all_sold_out = 2131951802;

  public static final int all_title = 2131951803;

  public static final int almost_gone = 2131951804;

  public static final int amazing_discounts = 2131951805;

  public static final int amount = 2131951806;

  public static final int amount_details = 2131951807;

  public static final int and = 2131951808;

  public static final int and_more = 2131951809;

  public static final int android_credentials_TYPE_PASSWORD_CREDENTIAL = 2131951810;

  public static final int androidx_credentials_TYPE_PUBLIC_KEY_CREDENTIAL = 2131951811;

  public static final int androidx_startup = 2131951812;

  public static final int announcement = 2131951813;

  public static final int app_name = 2131951814;

  public static final int app_suggestion = 2131951815;

  public static final int appbar_scrolling_view_behavior = 2131951816;

  /**
   * apply holds 2131951817 and has no connection to APPLY2 at the top of the table, whose value is
   * 2131951616.
   */
  public static final int apply = 2131951817;

  public static final int apply_coupon = 2131951818;

  public static final int apply_delete = 2131951819;

  public static final int applying_the_update = 2131951820;

  public static final int approved = 2131951821;

  public static final int area_code_empty_tips = 2131951822;

  public static final int area_code_error_tips = 2131951823;

  public static final int area_name_size = 2131951824;

  public static final int arrive_in = 2131951825;

  public static final int art_you_selected = 2131951826;

  public static final int ask_anything = 2131951827;

  public static final int ask_shop = 2131951828;

  public static final int at_least_limit = 2131951829;

  public static final int au_becs_account_name = 2131951830;

  public static final int au_becs_bsb_number = 2131951831;

  public static final int au_becs_mandate = 2131951832;

  public static final int author_page_no_available = 2131951833;

  public static final int available_coupon = 2131951834;

  public static final int available_join = 2131951835;

  public static final int avatar_type_host = 2131951836;

  public static final int avatar_type_self = 2131951837;

  public static final int await_payment = 2131951838;

  public static final int awesome_promotions = 2131951839;

  public static final int back = 2131951840;

  public static final int back_title = 2131951841;

  public static final int bankName = 2131951842;

  public static final int bank_account_ending_in = 2131951843;

  public static final int base_config = 2131951844;

  public static final int base_config_content = 2131951845;

  public static final int base_config_tips = 2131951846;

  public static final int basic_title = 2131951847;

  public static final int becs_mandate_acceptance = 2131951848;

  /**
   * The twelve becs_widget_ fields run from 2131951849 to 2131951860, one apart.
   */
  public static final int becs_widget_account_number = 2131951849;

  public static final int becs_widget_account_number_incomplete = 2131951850;

  public static final int becs_widget_account_number_invalid = 2131951851;

  public static final int becs_widget_account_number_required = 2131951852;

  public static final int becs_widget_bsb = 2131951853;

  public static final int becs_widget_bsb_incomplete = 2131951854;

  public static final int becs_widget_bsb_invalid = 2131951855;

  public static final int becs_widget_email = 2131951856;

  public static final int becs_widget_email_invalid = 2131951857;

  public static final int becs_widget_email_required = 2131951858;

  public static final int becs_widget_name = 2131951859;

  public static final int becs_widget_name_required = 2131951860;

  public static final int before_benefits = 2131951861;

  public static final int benefits_tips = 2131951862;

  public static final int best_price = 2131951863;

  public static final int best_selling = 2131951864;

  public static final int billing_address = 2131951865;

  public static final int billing_details = 2131951866;

  public static final int billing_same_as_shipping = 2131951867;

  public static final int bind_email = 2131951868;

  public static final int bind_email_desc = 2131951869;

  public static final int bind_phone = 2131951870;

  public static final int bind_phone_left = 2131951871;

  public static final int bind_phone_right = 2131951872;

  public static final int bind_phone_tip2 = 2131951873;

  public static final int bind_whats_app = 2131951874;

  public static final int bind_whats_app_tips = 2131951875;

  /**
   * birthDate and birthday differ after "birth" by case and one letter, yet they are distinct
   * constants, 2131951876 and 2131951877.
   */
  public static final int birthDate = 2131951876;

  public static final int birthday = 2131951877;

  public static final int birthday_hint = 2131951878;

  public static final int blank_and_required = 2131951879;

  public static final int bottom_sheet_behavior = 2131951880;

  public static final int bottomsheet_action_collapse = 2131951881;

  public static final int bottomsheet_action_expand = 2131951882;

  public static final int bottomsheet_action_expand_halfway = 2131951883;

  public static final int bottomsheet_drag_handle_clicked = 2131951884;

  public static final int bottomsheet_drag_handle_content_description = 2131951885;

  public static final int bought_together = 2131951886;

  public static final int bought_together_total = 2131951887;

  public static final int bought_together_total_one = 2131951888;

  public static final int bought_together_total_zero = 2131951889;

  public static final int braintree_result_error = 2131951890;

  public static final int brvah_load_end = 2131951891;

  public static final int brvah_load_failed = 2131951892;

  public static final int brvah_loading = 2131951893;

  public static final int btn_save = 2131951894;

  public static final int buy = 2131951895;

  public static final int buy2 = 2131951896;

  public static final int buy_alone = 2131951897;

  public static final int buy_for = 2131951898;

  public static final int buy_no_translate = 2131951899;

  public static final int buy_now = 2131951900;

  public static final int buy_now_back_tips = 2131951901;

  public static final int buy_now_number = 2131951902;

  public static final int buy_now_pay_later = 2131951903;

  public static final int buy_tag = 2131951904;

  public static final int buy_title = 2131951905;

  public static final int buyer_email = 2131951906;

  public static final int buyer_mail = 2131951907;

  public static final int buyer_privacy = 2131951908;

  public static final int buyer_protection = 2131951909;

  public static final int by_default = 2131951910;

  public static final int camera_packages = 2131951911;

  public static final int camera_permissions = 2131951912;

  public static final int can_not_find_address = 2131951913;

  public static final int can_not_send_now = 2131951914;

  public static final int can_you_compare_these_products = 2131951915;

  public static final int cancel = 2131951916;

  public static final int cancel2 = 2131951917;

  public static final int cancel_order_failed = 2131951918;

  public static final int cancel_payment = 2131951919;

  public static final int cancel_the_payment = 2131951920;

  /**
   * canceled (2131951921) and cancelled (2131951922) are two separate entries, so choosing one
   * spelling over the other in a caller selects a different value.
   */
  public static final int canceled = 2131951921;

  public static final int cancelled = 2131951922;

  public static final int cancelled_order = 2131951923;

  public static final int card_declined = 2131951924;

  public static final int card_ending_in = 2131951925;

  public static final int card_info = 2131951926;

  public static final int card_info_hint = 2131951927;

  public static final int card_number = 2131951928;

  public static final int card_number2 = 2131951929;

  public static final int card_number_hint = 2131951930;

  public static final int card_number_input_hint = 2131951931;

  public static final int carrier = 2131951932;

  public static final int cart = 2131951933;

  public static final int cart_empty = 2131951934;

  public static final int cart_no_reduce_items = 2131951935;

  /**
   * Unlike its neighbours, this field copies R.string.cart_number_format instead of holding a
   * literal. If that R field is itself a constant variable, this one is too and is inlined like
   * the others; otherwise it is read through the field at run time. The literal sequence leaves no
   * number for it: cart_no_reduce_items holds 2131951935 and cart_total, the next field, holds
   * 2131951936.
   */
  public static final int cart_number_format = R.string.cart_number_format;

  public static final int cart_total = 2131951936;

  public static final int cart_total2 = 2131951937;

  public static final int cashapp_mandate = 2131951938;

  public static final int categories_title = 2131951939;

  public static final int category = 2131951940;

  public static final int category_goods = 2131951941;

  public static final int change = 2131951942;

  public static final int change_address = 2131951943;

  public static final int change_email_address = 2131951944;

  public static final int change_fist_title = 2131951945;

  public static final int change_last_title = 2131951946;

  public static final int change_mobile = 2131951947;

  public static final int change_name = 2131951948;

  public static final int change_nick_title = 2131951949;

  public static final int change_password = 2131951950;

  public static final int change_password_success = 2131951951;

  public static final int change_pwd_error_tip = 2131951952;

  public static final int change_pwd_tip = 2131951953;

  public static final int character_counter_content_description = 2131951954;

  public static final int character_counter_overflowed_content_description = 2131951955;

  public static final int character_counter_pattern = 2131951956;

  public static final int check_coupons = 2131951957;

  public static final int check_logistics = 2131951958;

  public static final int check_order = 2131951959;

  public static final int check_out_with = 2131951960;

  public static final int check_region_confirm = 2131951961;

  public static final int check_region_content = 2131951962;

  public static final int checkout_express = 2131951963;

  public static final int choose_from_library = 2131951964;

  public static final int choose_shipping = 2131951965;

  public static final int city = 2131951966;

  public static final int city2 = 2131951967;

  public static final int city_help = 2131951968;

  public static final int claim = 2131951969;

  public static final int clean_cached_images = 2131951970;

  public static final int clean_history_search = 2131951971;

  public static final int clean_image_history = 2131951972;

  public static final int clean_search_history = 2131951973;

  public static final int clear = 2131951974;

  public static final int clear2 = 2131951975;

  public static final int clear_all_chat_history = 2131951976;

  public static final int clear_cache = 2131951977;

  public static final int clear_data_tip = 2131951978;

  public static final int clear_text_end_icon_content_description = 2131951979;

  public static final int click_more = 2131951980;

  public static final int click_to_view_all_prices = 2131951981;

  public static final int clicking_confirm = 2131951982;

  public static final int close = 2131951983;

  public static final int close_drawer = 2131951984;

  public static final int close_info = 2131951985;

  public static final int close_sheet = 2131951986;

  public static final int closed = 2131951987;

  public static final int cod_cost = 2131951988;

  public static final int code = 2131951989;

  public static final int code_help = 2131951990;

  public static final int code_sent_to = 2131951991;

  public static final int collect = 2131951992;

  public static final int collected = 2131951993;

  /**
   * colon holds 2131951994, and the field after it jumps to 2131951996, so no field in this table
   * holds 2131951995. Past this point, counting fields from the top no longer gives a field's
   * value.
   */
  public static final int colon = 2131951994;

  public static final int com_facebook_device_auth_instructions = 2131951996;

  public static final int com_facebook_image_download_unknown_error = 2131951997;

  public static final int com_facebook_internet_permission_error_message = 2131951998;

  public static final int com_facebook_internet_permission_error_title = 2131951999;

  public static final int com_facebook_like_button_liked = 2131952000;

  public static final int com_facebook_like_button_not_liked = 2131952001;

  public static final int com_facebook_loading = 2131952002;

  public static final int com_facebook_loginview_cancel_action = 2131952003;

  public static final int com_facebook_loginview_log_in_button = 2131952004;

  public static final int com_facebook_loginview_log_in_button_continue = 2131952005;

  public static final int com_facebook_loginview_log_in_button_long = 2131952006;

  public static final int com_facebook_loginview_log_out_action = 2131952007;

  public static final int com_facebook_loginview_log_out_button = 2131952008;

  public static final int com_facebook_loginview_logged_in_as = 2131952009;

  public static final int com_facebook_loginview_logged_in_using_facebook = 2131952010;

  public static final int com_facebook_send_button_text = 2131952011;

  public static final int com_facebook_share_button_text = 2131952012;

  public static final int com_facebook_smart_device_instructions = 2131952013;

  public static final int com_facebook_smart_device_instructions_or = 2131952014;

  public static final int com_facebook_smart_login_confirmation_cancel = 2131952015;

  public static final int com_facebook_smart_login_confirmation_continue_as = 2131952016;

  public static final int com_facebook_smart_login_confirmation_title = 2131952017;

  public static final int com_facebook_tooltip_default = 2131952018;

  public static final int come_on = 2131952019;

  public static final int comment_num = 2131952020;

  public static final int comment_tips = 2131952021;

  public static final int commodity_amount = 2131952022;

  public static final int commodity_details = 2131952023;

  public static final int common_google_play_services_enable_button = 2131952024;

  public static final int common_google_play_services_enable_text = 2131952025;

  public static final int common_google_play_services_enable_title = 2131952026;

  public static final int common_google_play_services_install_button = 2131952027;

  public static final int common_google_play_services_install_text = 2131952028;

  public static final int common_google_play_services_install_title = 2131952029;

  public static final int common_google_play_services_notification_channel_name = 2131952030;

  public static final int common_google_play_services_notification_ticker = 2131952031;

  public static final int common_google_play_services_unknown_issue = 2131952032;

  public static final int common_google_play_services_unsupported_text = 2131952033;

  public static final int common_google_play_services_update_button = 2131952034;

  public static final int common_google_play_services_update_text = 2131952035;

  public static final int common_google_play_services_update_title = 2131952036;

  public static final int common_google_play_services_updating_text = 2131952037;

  public static final int common_google_play_services_wear_update_text = 2131952038;

  public static final int common_open_on_phone = 2131952039;

  public static final int common_signin_button_text = 2131952040;

  public static final int common_signin_button_text_long = 2131952041;

  public static final int compare_all_other_options = 2131952042;

  public static final int compensation_notice = 2131952043;

  public static final int complementary = 2131952044;

  public static final int complete = 2131952045;

  public static final int complete_payment = 2131952046;

  public static final int condition_apply = 2131952047;

  public static final int confirm = 2131952048;

  public static final int confirm2 = 2131952049;

  public static final int confirm_application = 2131952050;

  public static final int confirm_msg = 2131952051;

  public static final int confirm_my_choice = 2131952052;

  public static final int confirm_number = 2131952053;

  public static final int confirm_receipt = 2131952054;

  public static final int confirm_to_cancel = 2131952055;

  public static final int confirm_to_pay = 2131952056;

  public static final int connect_to_third_pay = 2131952057;

  public static final int consent_pane_manual_entry = 2131952058;

  public static final int consent_pane_manual_entry_microdeposits = 2131952059;

  public static final int consent_pane_tc = 2131952060;

  public static final int contactName = 2131952061;

  public static final int contact_button = 2131952062;

  public static final int contact_carrier = 2131952063;

  public static final int contact_details = 2131952064;

  public static final int contact_info = 2131952065;

  public static final int contact_info_company = 2131952066;

  public static final int contact_us = 2131952067;

  public static final int content_is_empty = 2131952068;

  public static final int continue_0_msg = 2131952069;

  public static final int continue_2 = 2131952070;

  public static final int continue_add = 2131952071;

  public static final int continue_agree = 2131952072;

  public static final int continue_msg = 2131952073;

  public static final int continue_other_ways = 2131952074;

  public static final int continue_payment = 2131952075;

  public static final int continue_purchase = 2131952076;

  public static final int continue_shop = 2131952077;

  public static final int continue_str = 2131952078;

  public static final int continue_to_check = 2131952079;

  public static final int continue_to_fill_in = 2131952080;

  /**
   * The six cookie_ fields run from 2131952081 to 2131952086.
   */
  public static final int cookie_content = 2131952081;

  public static final int cookie_content_append = 2131952082;

  public static final int cookie_subtitle_1 = 2131952083;

  public static final int cookie_subtitle_2 = 2131952084;

  public static final int cookie_title_1 = 2131952085;

  public static final int cookie_title_2 = 2131952086;

  public static final int cookies_settings = 2131952087;

  public static final int copied_success = 2131952088;

  public static final int copy_code = 2131952089;

  public static final int copy_go_share_now = 2131952090;

  public static final int copy_product_id = 2131952091;

  public static final int copy_success = 2131952092;

  public static final int copy_toast_msg = 2131952093;

  public static final int copy_tracking_success = 2131952094;

  public static final int country = 2131952095;

  public static final int country_help = 2131952096;

  public static final int country_not_modify = 2131952097;

  public static final int country_region = 2131952098;

  public static final int coupon = 2131952099;

  public static final int coupon_claimed = 2131952100;

  public static final int coupon_claimed_successful = 2131952101;

  public static final int coupon_code_title = 2131952102;

  public static final int coupon_code_use_desc = 2131952103;

  public static final int coupon_discount = 2131952104;

  public static final int coupon_has_been = 2131952105;

  public static final int coupon_have_received = 2131952106;

  public static final int coupon_money = 2131952107;

  public static final int coupon_order_empty = 2131952108;

  public static final int coupons = 2131952109;

  public static final int coupons_get = 2131952110;

  public static final int coupons_have = 2131952111;

  public static final int create_account = 2131952112;

  public static final int create_pelsavia_account = 2131952113;

  public static final int credit_back = 2131952114;

  public static final int credit_card = 2131952115;

  public static final int credit_debit = 2131952116;

  public static final int credit_or_card = 2131952117;

  public static final int credits_equivalent = 2131952118;

  public static final int cs_24 = 2131952119;

  public static final int currency = 2131952120;

  public static final int current_latest_password = 2131952121;

  public static final int current_password = 2131952122;

  public static final int customer_service = 2131952123;

  public static final int customer_service_desc = 2131952124;

  public static final int customer_service_title = 2131952125;

  public static final int customer_shipping = 2131952126;

  public static final int customer_shipping_desc = 2131952127;

  public static final int customization = 2131952128;

  public static final int customize_now = 2131952129;

  public static final int customized = 2131952130;

  public static final int cvc_amex_hint = 2131952131;

  public static final int cvc_multiline_helper = 2131952132;

  public static final int cvc_multiline_helper_amex = 2131952133;

  public static final int cvc_number_hint = 2131952134;

  public static final int cvv = 2131952135;

  public static final int cvv_hint = 2131952136;

  /**
   * d is a blank final with no initializer here. The static block assigns it 2131952137, which
   * fits between cvv_hint at 2131952136 and the next field at 2131952138. Because d is not a
   * constant variable, it cannot label a switch case, and each read loads it from this class at
   * run time.
   */
  public static final int d;

  public static final int data_accessible_callout_stripe_direct = 2131952138;

  public static final int data_accessible_callout_through_link = 2131952139;

  public static final int data_accessible_callout_through_link_no_business = 2131952140;

  public static final int data_accessible_callout_through_stripe = 2131952141;

  public static final int data_accessible_callout_through_stripe_no_business = 2131952142;

  public static final int data_accessible_type_accountdetails = 2131952143;

  public static final int data_accessible_type_balances = 2131952144;

  public static final int data_accessible_type_ownership = 2131952145;

  public static final int data_accessible_type_transactions = 2131952146;

  public static final int date_last_2_days = 2131952147;

  public static final int date_last_3_days = 2131952148;

  public static final int date_time = 2131952149;

  public static final int date_today = 2131952150;

  public static final int days = 2131952151;

  public static final int days_hint = 2131952152;

  public static final int days_hint2 = 2131952153;

  public static final int default_address = 2131952154;

  public static final int default_billing_address = 2131952155;

  public static final int default_error_message = 2131952156;

  public static final int default_name = 2131952157;

  public static final int default_name2 = 2131952158;

  public static final int default_notification_channel_id = 2131952159;

  public static final int default_notification_channel_name = 2131952160;

  public static final int default_permissions = 2131952161;

  public static final int default_popup_window_title = 2131952162;

  public static final int default_shipping_address = 2131952163;

  public static final int default_web_client_id = 2131952164;

  public static final int delete = 2131952165;

  public static final int delete2 = 2131952166;

  public static final int delete_account = 2131952167;

  public static final int delete_cancel = 2131952168;

  public static final int delete_cart_success = 2131952169;

  public static final int delete_invalid_product = 2131952170;

  public static final int delete_order_hint = 2131952171;

  public static final int delete_payment_method = 2131952172;

  public static final int delete_payment_method_prompt_title = 2131952173;

  public static final int delete_tips = 2131952174;

  public static final int delivered = 2131952175;

  public static final int delivery_address = 2131952176;

  public static final int delivery_address2 = 2131952177;

  public static final int delivery_business = 2131952178;

  public static final int delivery_info = 2131952179;

  public static final int description = 2131952180;

  public static final int detail_collect = 2131952181;

  public static final int detailed_tag = 2131952182;

  public static final int detailed_tag2 = 2131952183;

  public static final int detailed_tag3 = 2131952184;

  public static final int dialog_delete = 2131952185;

  public static final int disagree_and_exit = 2131952186;

  public static final int discord = 2131952187;

  public static final int discount = 2131952188;

  public static final int do_not_miss_out = 2131952189;

  public static final int done = 2131952190;

  public static final int dresses = 2131952191;

  public static final int dropdown_menu = 2131952192;

  public static final int duo_deal_guide = 2131952193;

  public static final int duo_deal_invite = 2131952194;

  public static final int e_mail = 2131952195;

  public static final int earn_rewards = 2131952196;

  public static final int edit = 2131952197;

  public static final int edit_address = 2131952198;

  public static final int edit_cart = 2131952199;

  public static final int edit_it = 2131952200;

  public static final int email = 2131952201;

  public static final int email2 = 2131952202;

  public static final int email_address = 2131952203;

  public static final int email_address2 = 2131952204;

  public static final int email_address_hint = 2131952205;

  public static final int email_help = 2131952206;

  public static final int email_help2 = 2131952207;

  public static final int email_hint = 2131952208;

  public static final int email_is_invalid = 2131952209;

  public static final int email_marketing_subscription_successful = 2131952210;

  public static final int email_tip = 2131952211;

  public static final int email_verification = 2131952212;

  public static final int email_verification_desc = 2131952213;

  public static final int email_verification_new_desc = 2131952214;

  public static final int email_verification_successful = 2131952215;

  public static final int email_verification_tips = 2131952216;

  public static final int empty_address = 2131952217;

  public static final int empty_coupon_subtitle = 2131952218;

  public static final int empty_coupon_title = 2131952219;

  public static final int empty_order_subtitle = 2131952220;

  public static final int empty_order_title = 2131952221;

  public static final int enable = 2131952222;

  public static final int encryption_failed = 2131952223;

  public static final int end_in = 2131952224;

  public static final int end_in2 = 2131952225;

  public static final int end_in3 = 2131952226;

  public static final int end_in_title = 2131952227;

  public static final int end_in_today = 2131952228;

  public static final int ends_in = 2131952229;

  public static final int enter_address = 2131952230;

  public static final int enter_code = 2131952231;

  public static final int enter_code_below = 2131952232;

  public static final int enter_code_tips = 2131952233;

  public static final int enter_coupon_code = 2131952234;

  public static final int enter_exclusive_code = 2131952235;

  public static final int enter_phone_number = 2131952236;

  public static final int enter_referral = 2131952237;

  public static final int enter_referral_title = 2131952238;

  public static final int enter_verification_code = 2131952239;

  public static final int eps_bank = 2131952240;

  public static final int error_a11y_label = 2131952241;

  public static final int error_icon_content_description = 2131952242;

  public static final int estimated_delivery = 2131952243;

  public static final int estimated_price = 2131952244;

  public static final int estimated_shipping = 2131952245;

  public static final int estimated_time = 2131952246;

  public static final int eu_cookie = 2131952247;

  public static final int eu_cookie_content = 2131952248;

  public static final int eu_marketing_cookie = 2131952249;

  public static final int eu_marketing_cookie_content = 2131952250;

  public static final int exclusive_offer = 2131952251;

  public static final int exit_message = 2131952252;

  /**
   * The 53 exo_ fields from here through exo_track_unknown take 2131952253 to 2131952305 in one
   * run.
   */
  public static final int exo_controls_cc_disabled_description = 2131952253;

  public static final int exo_controls_cc_enabled_description = 2131952254;

  public static final int exo_controls_custom_playback_speed = 2131952255;

  public static final int exo_controls_fastforward_description = 2131952256;

  public static final int exo_controls_fullscreen_enter_description = 2131952257;

  public static final int exo_controls_fullscreen_exit_description = 2131952258;

  public static final int exo_controls_hide = 2131952259;

  public static final int exo_controls_next_description = 2131952260;

  public static final int exo_controls_overflow_hide_description = 2131952261;

  public static final int exo_controls_overflow_show_description = 2131952262;

  public static final int exo_controls_pause_description = 2131952263;

  public static final int exo_controls_play_description = 2131952264;

  public static final int exo_controls_playback_speed = 2131952265;

  public static final int exo_controls_previous_description = 2131952266;

  public static final int exo_controls_repeat_all_description = 2131952267;

  public static final int exo_controls_repeat_off_description = 2131952268;

  public static final int exo_controls_repeat_one_description = 2131952269;

  public static final int exo_controls_rewind_description = 2131952270;

  public static final int exo_controls_seek_bar_description = 2131952271;

  public static final int exo_controls_settings_description = 2131952272;

  public static final int exo_controls_show = 2131952273;

  public static final int exo_controls_shuffle_off_description = 2131952274;

  public static final int exo_controls_shuffle_on_description = 2131952275;

  public static final int exo_controls_stop_description = 2131952276;

  public static final int exo_controls_time_placeholder = 2131952277;

  public static final int exo_controls_vr_description = 2131952278;

  public static final int exo_download_completed = 2131952279;

  public static final int exo_download_description = 2131952280;

  public static final int exo_download_downloading = 2131952281;

  public static final int exo_download_failed = 2131952282;

  public static final int exo_download_notification_channel_name = 2131952283;

  public static final int exo_download_paused = 2131952284;

  public static final int exo_download_paused_for_network = 2131952285;

  public static final int exo_download_paused_for_wifi = 2131952286;

  public static final int exo_download_removing = 2131952287;

  public static final int exo_item_list = 2131952288;

  public static final int exo_track_bitrate = 2131952289;

  public static final int exo_track_mono = 2131952290;

  public static final int exo_track_resolution = 2131952291;

  public static final int exo_track_role_alternate = 2131952292;

  public static final int exo_track_role_closed_captions = 2131952293;

  public static final int exo_track_role_commentary = 2131952294;

  public static final int exo_track_role_supplementary = 2131952295;

  public static final int exo_track_selection_auto = 2131952296;

  public static final int exo_track_selection_none = 2131952297;

  public static final int exo_track_selection_title_audio = 2131952298;

  public static final int exo_track_selection_title_text = 2131952299;

  public static final int exo_track_selection_title_video = 2131952300;

  public static final int exo_track_stereo = 2131952301;

  public static final int exo_track_surround = 2131952302;

  public static final int exo_track_surround_5_point_1 = 2131952303;

  public static final int exo_track_surround_7_point_1 = 2131952304;

  public static final int exo_track_unknown = 2131952305;

  public static final int expiration_date_hint = 2131952306;

  public static final int expire_in_days = 2131952307;

  public static final int expired = 2131952308;

  public static final int expired_card = 2131952309;

  public static final int expired_in = 2131952310;

  public static final int expired_time = 2131952311;

  public static final int expiry_date = 2131952312;

  public static final int expiry_date_hint = 2131952313;

  public static final int expiry_label_short = 2131952314;

  public static final int exposed_dropdown_menu_content_description = 2131952315;

  public static final int express_delivery = 2131952316;

  public static final int extra_coupon_code = 2131952317;

  public static final int extra_money = 2131952318;

  public static final int fab_transformation_scrim_behavior = 2131952319;

  public static final int fab_transformation_sheet_behavior = 2131952320;

  public static final int facebook = 2131952321;

  public static final int facebook_application_id = 2131952322;

  public static final int facebook_login_protocol_scheme = 2131952323;

  public static final int facebook_secret = 2131952324;

  public static final int failed_payment = 2131952325;

  public static final int failed_payment2 = 2131952326;

  public static final int failed_payment_hint = 2131952327;

  public static final int failure_payment = 2131952328;

  public static final int fallback_menu_item_copy_link = 2131952329;

  public static final int fallback_menu_item_open_in_browser = 2131952330;

  public static final int fallback_menu_item_share_link = 2131952331;

  public static final int faq = 2131952332;

  public static final int fcm_fallback_notification_channel_label = 2131952333;

  public static final int fcm_message = 2131952334;

  public static final int feed = 2131952335;

  public static final int feedback_received = 2131952336;

  public static final int feedback_submit = 2131952337;

  public static final int female = 2131952338;

  public static final int fill_address = 2131952339;

  public static final int fill_in_address = 2131952340;

  public static final int fill_in_carrier = 2131952341;

  public static final int fill_in_form = 2131952342;

  public static final int fill_in_logistics_number = 2131952343;

  public static final int filter = 2131952344;

  public static final int filter_filters = 2131952345;

  public static final int filter_new_arrivals = 2131952346;

  public static final int filter_price = 2131952347;

  public static final int filter_recommend = 2131952348;

  public static final int filter_top_sales = 2131952349;

  public static final int filters = 2131952350;

  public static final int find_similar = 2131952351;

  public static final int find_similar2 = 2131952352;

  public static final int find_similar_desc = 2131952353;

  public static final int find_similar_desc_new = 2131952354;

  public static final int find_similars = 2131952355;

  public static final int firebase_web_host = 2131952356;

  /**
   * firstName, first_name, first_name2 and first_name3 are four distinct constants, 2131952357
   * through 2131952360, and none is an alias of another.
   */
  public static final int firstName = 2131952357;

  public static final int first_name = 2131952358;

  public static final int first_name2 = 2131952359;

  public static final int first_name3 = 2131952360;

  public static final int first_name_help_hint = 2131952361;

  public static final int flash_deals = 2131952362;

  public static final int flash_deals_ends = 2131952363;

  public static final int flash_sale = 2131952364;

  public static final int flash_sale_str = 2131952365;

  public static final int follow = 2131952366;

  /**
   * following is assigned 2131952367 in the static block, the slot between follow at 2131952366
   * and for_orders_over at 2131952368. As a blank final, it cannot be used as a case label and is
   * not inlined into the classes that read it.
   */
  public static final int following;

  public static final int for_orders_over = 2131952368;

  public static final int for_return = 2131952369;

  public static final int for_selected_items = 2131952370;

  /**
   * for_you gets 2131952371 from the static block, between for_selected_items at 2131952370 and
   * forget_password at 2131952372. Like the other blank finals here, it is read at run time rather
   * than folded into the reading class.
   */
  public static final int for_you;

  public static final int forget_password = 2131952372;

  public static final int forgot_password = 2131952373;

  public static final int forgot_password_hint = 2131952374;

  public static final int forgot_password_hint2 = 2131952375;

  public static final int form_label_optional = 2131952376;

  public static final int format_number = 2131952377;

  public static final int fpx_bank_offline = 2131952378;

  public static final int free_express_shipping = 2131952379;

  public static final int free_return_policy = 2131952380;

  public static final int free_shipping = 2131952381;

  public static final int free_shipping_business_day = 2131952382;

  public static final int free_shipping_day = 2131952383;

  public static final int free_shipping_details = 2131952384;

  public static final int free_shipping_time = 2131952385;

  public static final int free_upgrade = 2131952386;

  public static final int friends_registration = 2131952387;

  public static final int from = 2131952388;

  /**
   * The 95 fui_ fields from here through fui_welcome_back_password_prompt_body cover 2131952389 to
   * 2131952483 without a break.
   */
  public static final int fui_accessibility_logo = 2131952389;

  public static final int fui_auto_verified = 2131952390;

  public static final int fui_button_text_save = 2131952391;

  public static final int fui_button_text_send = 2131952392;

  public static final int fui_cancel = 2131952393;

  public static final int fui_confirm_recovery_body = 2131952394;

  public static final int fui_continue = 2131952395;

  public static final int fui_default_toolbar_title = 2131952396;

  public static final int fui_email_account_creation_error = 2131952397;

  public static final int fui_email_field_name = 2131952398;

  public static final int fui_email_hint = 2131952399;

  public static final int fui_email_link_confirm_email_header = 2131952400;

  public static final int fui_email_link_confirm_email_message = 2131952401;

  public static final int fui_email_link_cross_device_linking_text = 2131952402;

  public static final int fui_email_link_cross_device_sign_in_button_text = 2131952403;

  public static final int fui_email_link_different_anonymous_user_header = 2131952404;

  public static final int fui_email_link_different_anonymous_user_message = 2131952405;

  public static final int fui_email_link_dismiss_button = 2131952406;

  public static final int fui_email_link_email_sent = 2131952407;

  public static final int fui_email_link_header = 2131952408;

  public static final int fui_email_link_invalid_link_header = 2131952409;

  public static final int fui_email_link_invalid_link_message = 2131952410;

  public static final int fui_email_link_resend = 2131952411;

  public static final int fui_email_link_trouble_getting_email_header = 2131952412;

  public static final int fui_email_link_trouble_getting_email_resend_solution = 2131952413;

  public static final int fui_email_link_trouble_getting_possible_fixes = 2131952414;

  public static final int fui_email_link_wrong_device_header = 2131952415;

  public static final int fui_email_link_wrong_device_message = 2131952416;

  public static final int fui_enter_confirmation_code = 2131952417;

  public static final int fui_error_email_does_not_exist = 2131952418;

  public static final int fui_error_invalid_password = 2131952419;

  public static final int fui_error_quota_exceeded = 2131952420;

  public static final int fui_error_session_expired = 2131952421;

  public static final int fui_error_too_many_attempts = 2131952422;

  public static final int fui_error_unknown = 2131952423;

  public static final int fui_idp_name_email = 2131952424;

  public static final int fui_idp_name_facebook = 2131952425;

  public static final int fui_idp_name_github = 2131952426;

  public static final int fui_idp_name_google = 2131952427;

  public static final int fui_idp_name_phone = 2131952428;

  public static final int fui_idp_name_twitter = 2131952429;

  public static final int fui_incorrect_code_dialog_body = 2131952430;

  public static final int fui_invalid_email_address = 2131952431;

  public static final int fui_invalid_phone_number = 2131952432;

  public static final int fui_missing_email_address = 2131952433;

  public static final int fui_missing_first_and_last_name = 2131952434;

  public static final int fui_name_hint = 2131952435;

  public static final int fui_new_password_hint = 2131952436;

  public static final int fui_next_default = 2131952437;

  public static final int fui_no_internet = 2131952438;

  public static final int fui_password_hint = 2131952439;

  public static final int fui_password_recovery_body = 2131952440;

  public static final int fui_phone_hint = 2131952441;

  public static final int fui_privacy_policy = 2131952442;

  public static final int fui_progress_dialog_checking_accounts = 2131952443;

  public static final int fui_progress_dialog_loading = 2131952444;

  public static final int fui_progress_dialog_sending = 2131952445;

  public static final int fui_progress_dialog_signing_in = 2131952446;

  public static final int fui_progress_dialog_signing_up = 2131952447;

  public static final int fui_required_field = 2131952448;

  public static final int fui_resend_code = 2131952449;

  public static final int fui_resend_code_in = 2131952450;

  public static final int fui_sign_in_anonymously = 2131952451;

  public static final int fui_sign_in_default = 2131952452;

  public static final int fui_sign_in_with_apple = 2131952453;

  public static final int fui_sign_in_with_email = 2131952454;

  public static final int fui_sign_in_with_facebook = 2131952455;

  public static final int fui_sign_in_with_github = 2131952456;

  public static final int fui_sign_in_with_google = 2131952457;

  public static final int fui_sign_in_with_microsoft = 2131952458;

  public static final int fui_sign_in_with_phone = 2131952459;

  public static final int fui_sign_in_with_phone_number = 2131952460;

  public static final int fui_sign_in_with_twitter = 2131952461;

  public static final int fui_sign_in_with_yahoo = 2131952462;

  public static final int fui_sms_terms_of_service = 2131952463;

  public static final int fui_sms_terms_of_service_and_privacy_policy_extended = 2131952464;

  public static final int fui_terms_of_service = 2131952465;

  public static final int fui_title_confirm_recover_password = 2131952466;

  public static final int fui_title_recover_password_activity = 2131952467;

  public static final int fui_title_register_email = 2131952468;

  public static final int fui_title_welcome_back_idp_prompt = 2131952469;

  public static final int fui_title_welcome_back_password_prompt = 2131952470;

  public static final int fui_tos_and_pp = 2131952471;

  public static final int fui_tos_and_pp_footer = 2131952472;

  public static final int fui_trouble_signing_in = 2131952473;

  public static final int fui_verify_phone_number = 2131952474;

  public static final int fui_verify_phone_number_title = 2131952475;

  public static final int fui_verify_your_phone_title = 2131952476;

  public static final int fui_verifying = 2131952477;

  public static final int fui_welcome_back_email_header = 2131952478;

  public static final int fui_welcome_back_email_link_header = 2131952479;

  public static final int fui_welcome_back_email_link_prompt_body = 2131952480;

  public static final int fui_welcome_back_idp_header = 2131952481;

  public static final int fui_welcome_back_idp_prompt = 2131952482;

  public static final int fui_welcome_back_password_prompt_body = 2131952483;

  public static final int fully_custom_cookies = 2131952484;

  /**
   * gender holds 2131952486, two above the previous field's 2131952484, so no field here holds
   * 2131952485.
   */
  public static final int gender = 2131952486;

  public static final int generate_order_failed = 2131952487;

  public static final int generic_decline = 2131952488;

  public static final int get = 2131952489;

  public static final int get2 = 2131952490;

  public static final int get_code_time = 2131952491;

  public static final int get_code_time2 = 2131952492;

  public static final int get_coupon_off = 2131952493;

  public static final int get_credit_back = 2131952494;

  public static final int get_success = 2131952495;

  public static final int get_verification = 2131952496;

  public static final int go_shopping = 2131952497;

  public static final int go_shopping2 = 2131952498;

  public static final int goods_num = 2131952499;

  public static final int goods_number = 2131952500;

  public static final int goods_removed = 2131952501;

  public static final int goods_sold = 2131952502;

  public static final int google = 2131952503;

  /**
   * This value is four above the previous field's 2131952503, so no field here holds 2131952504 to
   * 2131952506. The next field then steps two further, to 2131952509.
   */
  public static final int google_pay = 2131952507;

  public static final int gpay_logo_description = 2131952509;

  public static final int grand_total = 2131952510;

  public static final int group_buying = 2131952511;

  public static final int group_project = 2131952512;

  public static final int growingio_project_id = 2131952513;

  public static final int growingio_url_scheme = 2131952514;

  /**
   * The ten guide_desc and guide_title fields run from 2131952515 to 2131952524. The unnumbered
   * guide_desc and guide_title each come before their 2 to 5 variants.
   */
  public static final int guide_desc = 2131952515;

  public static final int guide_desc2 = 2131952516;

  public static final int guide_desc3 = 2131952517;

  public static final int guide_desc4 = 2131952518;

  public static final int guide_desc5 = 2131952519;

  public static final int guide_title = 2131952520;

  public static final int guide_title2 = 2131952521;

  public static final int guide_title3 = 2131952522;

  public static final int guide_title4 = 2131952523;

  public static final int guide_title5 = 2131952524;

  public static final int had_some = 2131952525;

  public static final int hassle_free = 2131952526;

  public static final int hassle_free_desc = 2131952527;

  public static final int hassle_shipping = 2131952528;

  public static final int hassle_shipping_desc = 2131952529;

  public static final int have_account = 2131952530;

  public static final int help_center = 2131952531;

  public static final int hide = 2131952532;

  public static final int hide_bottom_view_on_scroll_behavior = 2131952533;

  public static final int high_price = 2131952534;

  public static final int highest_rated = 2131952535;

  public static final int hint_mobile = 2131952536;

  public static final int history_search = 2131952537;

  public static final int hold_to_talk = 2131952538;

  public static final int holderName = 2131952539;

  public static final int home = 2131952540;

  public static final int home_sign_in = 2131952541;

  public static final int host_an_invite = 2131952542;

  public static final int hot_search = 2131952543;

  /**
   * iBan (2131952544) and iban (2131952548) differ only in the case of one letter and are separate
   * constants.
   */
  public static final int iBan = 2131952544;

  public static final int i_accept_pelsavia = 2131952545;

  public static final int i_choose = 2131952546;

  public static final int i_have_sent = 2131952547;

  public static final int iban = 2131952548;

  public static final int iban_incomplete = 2131952549;

  public static final int iban_invalid_country = 2131952550;

  public static final int iban_invalid_start = 2131952551;

  public static final int icon_content_description = 2131952552;

  public static final int ideal_bank = 2131952553;

  public static final int identify_no_result = 2131952554;

  public static final int identityNumber = 2131952555;

  public static final int if_sent_your_email = 2131952556;

  public static final int ijkplayer_dummy = 2131952557;

  public static final int image_num = 2131952558;

  public static final int image_search = 2131952559;

  public static final int image_tab = 2131952560;

  public static final int image_upload_file = 2131952561;

  public static final int in_progress = 2131952562;

  public static final int include_shipping_fee = 2131952563;

  public static final int include_pelsavia_credit = 2131952564;

  public static final int incomplete_expiry_date = 2131952565;

  public static final int incomplete_phone_number = 2131952566;

  public static final int incorrect_code = 2131952567;

  public static final int incredible_coupons = 2131952568;

  public static final int indeterminate = 2131952569;

  public static final int init_record_fail = 2131952570;

  public static final int inline_sign_up_header = 2131952571;

  public static final int input_email = 2131952572;

  public static final int input_email_address = 2131952573;

  public static final int input_first_name = 2131952574;

  public static final int input_last_name = 2131952575;

  public static final int input_new_password = 2131952576;

  public static final int input_number = 2131952577;

  public static final int input_old_password = 2131952578;

  public static final int input_phone = 2131952579;

  public static final int input_service_code = 2131952580;

  public static final int ins = 2131952581;

  public static final int invalid_address_please_check = 2131952582;

  public static final int invalid_address_please_update = 2131952583;

  public static final int invalid_bank_account_iban = 2131952584;

  public static final int invalid_billing_address = 2131952585;

  public static final int invalid_card_number = 2131952586;

  public static final int invalid_cardnumber = 2131952587;

  public static final int invalid_cvc = 2131952588;

  public static final int invalid_cvv = 2131952589;

  public static final int invalid_date = 2131952590;

  public static final int invalid_email_address = 2131952591;

  public static final int invalid_expiry_month = 2131952592;

  public static final int invalid_expiry_year = 2131952593;

  public static final int invalid_now = 2131952594;

  public static final int invalid_number = 2131952595;

  public static final int invalid_owner_name = 2131952596;

  public static final int invalid_product_number = 2131952597;

  public static final int invalid_products = 2131952598;

  public static final int invalid_request_for_payment = 2131952599;

  public static final int invalid_shipping_information = 2131952600;

  public static final int invalid_upi_id = 2131952601;

  public static final int invalid_zip = 2131952602;

  public static final int invitation_code = 2131952603;

  public static final int invitation_success = 2131952604;

  public static final int invite_checkout = 2131952605;

  public static final int invite_friends = 2131952606;

  public static final int invite_now = 2131952607;

  public static final int invite_success = 2131952608;

  public static final int invite_with_qr_code = 2131952609;

  /**
   * The 21 ip_ fields through ip_str_tips span 2131952610 to 2131952630.
   */
  public static final int ip_all_images = 2131952610;

  public static final int ip_cancel = 2131952611;

  public static final int ip_complete = 2131952612;

  public static final int ip_folder_image_count = 2131952613;

  public static final int ip_need_to_del = 2131952614;

  public static final int ip_origin = 2131952615;

  public static final int ip_origin_size = 2131952616;

  public static final int ip_photo_crop = 2131952617;

  public static final int ip_preview = 2131952618;

  public static final int ip_preview_count = 2131952619;

  public static final int ip_preview_image_count = 2131952620;

  public static final int ip_select_complete = 2131952621;

  public static final int ip_select_limit = 2131952622;

  public static final int ip_str_capture = 2131952623;

  public static final int ip_str_choose = 2131952624;

  public static final int ip_str_confirm = 2131952625;

  public static final int ip_str_no_camera = 2131952626;

  public static final int ip_str_no_camera_permission = 2131952627;

  public static final int ip_str_no_permission = 2131952628;

  public static final int ip_str_picture = 2131952629;

  public static final int ip_str_tips = 2131952630;

  public static final int issue_an_additional_coupon = 2131952631;

  public static final int it_is_correct = 2131952632;

  public static final int it_is_empty = 2131952633;

  public static final int item_description = 2131952634;

  public static final int item_no = 2131952635;

  public static final int item_num = 2131952636;

  public static final int item_view_role_description = 2131952637;

  public static final int items_in_the_package = 2131952638;

  /**
   * The four jg_channel_name_p_ fields hold 2131952639 to 2131952642.
   */
  public static final int jg_channel_name_p_default = 2131952639;

  public static final int jg_channel_name_p_high = 2131952640;

  public static final int jg_channel_name_p_low = 2131952641;

  public static final int jg_channel_name_p_min = 2131952642;

  public static final int join_now = 2131952643;

  public static final int join_team_buy_for = 2131952644;

  public static final int join_via = 2131952645;

  public static final int join_with = 2131952646;

  public static final int jpFirstName = 2131952647;

  public static final int jpLastName = 2131952648;

  public static final int judge_txt = 2131952649;

  public static final int jump_ad = 2131952650;

  public static final int klarna_buy_now_pay_later = 2131952651;

  public static final int klarna_desc = 2131952652;

  public static final int klarna_pay_later = 2131952653;

  public static final int language = 2131952654;

  /**
   * lastName (2131952655) is a separate field from last_name (2131952657), last_name2 (2131952658)
   * and last_name3 (2131952659), so a caller must name the exact field it means.
   */
  public static final int lastName = 2131952655;

  public static final int last_mile_track_no = 2131952656;

  public static final int last_name = 2131952657;

  public static final int last_name2 = 2131952658;

  public static final int last_name3 = 2131952659;

  public static final int last_name_help_hint = 2131952660;

  public static final int latest_version = 2131952661;

  public static final int latest_version2 = 2131952662;

  public static final int lazy_refresh_complete = 2131952663;

  public static final int lazy_refresh_fail = 2131952664;

  public static final int lazy_refreshing = 2131952665;

  public static final int leave = 2131952666;

  public static final int leave_now = 2131952667;

  public static final int less_than_minimum_purchase_quantity = 2131952668;

  public static final int let_pelsavia = 2131952669;

  public static final int like_pelsavia = 2131952670;

  public static final int limit_time_only = 2131952671;

  public static final int link = 2131952672;

  public static final int listing_buy_now = 2131952673;

  public static final int loading = 2131952674;

  public static final int local_ship = 2131952675;

  public static final int local_size = 2131952676;

  public static final int location_desc = 2131952677;

  public static final int log_out = 2131952678;

  public static final int log_token = 2131952679;

  public static final int login = 2131952680;

  public static final int login_agree = 2131952681;

  public static final int login_cancel_dialog_desc = 2131952682;

  public static final int login_cancel_dialog_title = 2131952683;

  public static final int login_cart = 2131952684;

  public static final int login_hint = 2131952685;

  public static final int login_hint2 = 2131952686;

  public static final int login_success = 2131952687;

  public static final int logistics_details = 2131952688;

  public static final int logistics_number = 2131952689;

  public static final int logistics_payment_time = 2131952690;

  public static final int logistics_track = 2131952691;

  public static final int logout = 2131952692;

  public static final int look_comment_title = 2131952693;

  public static final int low_price = 2131952694;

  public static final int lowest_price = 2131952695;

  /**
   * The eleven m3_sys_motion_easing_ fields hold 2131952696 to 2131952706.
   */
  public static final int m3_sys_motion_easing_emphasized = 2131952696;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 2131952697;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 2131952698;

  public static final int m3_sys_motion_easing_emphasized_path_data = 2131952699;

  public static final int m3_sys_motion_easing_legacy = 2131952700;

  public static final int m3_sys_motion_easing_legacy_accelerate = 2131952701;

  public static final int m3_sys_motion_easing_legacy_decelerate = 2131952702;

  public static final int m3_sys_motion_easing_linear = 2131952703;

  public static final int m3_sys_motion_easing_standard = 2131952704;

  public static final int m3_sys_motion_easing_standard_accelerate = 2131952705;

  public static final int m3_sys_motion_easing_standard_decelerate = 2131952706;

  public static final int male = 2131952707;

  public static final int marketing_sms_subscription_successful = 2131952708;

  /**
   * The 23 material_ fields through material_timepicker_text_input_mode_description run from
   * 2131952709 to 2131952731.
   */
  public static final int material_clock_display_divider = 2131952709;

  public static final int material_clock_toggle_content_description = 2131952710;

  public static final int material_detail = 2131952711;

  public static final int material_hour_24h_suffix = 2131952712;

  public static final int material_hour_selection = 2131952713;

  public static final int material_hour_suffix = 2131952714;

  public static final int material_minute_selection = 2131952715;

  public static final int material_minute_suffix = 2131952716;

  public static final int material_motion_easing_accelerated = 2131952717;

  public static final int material_motion_easing_decelerated = 2131952718;

  public static final int material_motion_easing_emphasized = 2131952719;

  public static final int material_motion_easing_linear = 2131952720;

  public static final int material_motion_easing_standard = 2131952721;

  public static final int material_slider_range_end = 2131952722;

  public static final int material_slider_range_start = 2131952723;

  public static final int material_slider_value = 2131952724;

  public static final int material_timepicker_am = 2131952725;

  public static final int material_timepicker_clock_mode_description = 2131952726;

  public static final int material_timepicker_hour = 2131952727;

  public static final int material_timepicker_minute = 2131952728;

  public static final int material_timepicker_pm = 2131952729;

  public static final int material_timepicker_select_time = 2131952730;

  public static final int material_timepicker_text_input_mode_description = 2131952731;

  public static final int max_limit = 2131952732;

  public static final int max_value_tip = 2131952733;

  public static final int media_content = 2131952734;

  public static final int media_title = 2131952735;

  public static final int member_id = 2131952736;

  public static final int message = 2131952737;

  public static final int message_name = 2131952738;

  public static final int messenger_send_button_text = 2131952739;

  public static final int method = 2131952740;

  public static final int microphone_permissions = 2131952741;

  public static final int mine_inviting = 2131952742;

  public static final int mine_order_empty = 2131952743;

  public static final int mine_order_processing = 2131952744;

  public static final int mine_order_review = 2131952745;

  public static final int mine_order_shipped = 2131952746;

  public static final int mine_sign = 2131952747;

  public static final int mm_yy = 2131952748;

  public static final int mobile = 2131952749;

  public static final int mobile_number = 2131952750;

  public static final int money = 2131952751;

  public static final int money_info = 2131952752;

  public static final int more = 2131952753;

  public static final int more_look_from = 2131952754;

  public static final int more_than = 2131952755;

  public static final int more_to = 2131952756;

  public static final int more_upgrade = 2131952757;

  public static final int most_arrivals = 2131952758;

  public static final int most_popular = 2131952759;

  public static final int most_praise = 2131952760;

  public static final int most_recent = 2131952761;

  public static final int msg_subscribe_failed = 2131952762;

  public static final int msg_subscribed = 2131952763;

  public static final int msg_token_fmt = 2131952764;

  /**
   * The 62 mtrl_ fields from here through mtrl_timepicker_confirm take the continuous run
   * 2131952765 to 2131952826.
   */
  public static final int mtrl_badge_numberless_content_description = 2131952765;

  public static final int mtrl_checkbox_button_icon_path_checked = 2131952766;

  public static final int mtrl_checkbox_button_icon_path_group_name = 2131952767;

  public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131952768;

  public static final int mtrl_checkbox_button_icon_path_name = 2131952769;

  public static final int mtrl_checkbox_button_path_checked = 2131952770;

  public static final int mtrl_checkbox_button_path_group_name = 2131952771;

  public static final int mtrl_checkbox_button_path_name = 2131952772;

  public static final int mtrl_checkbox_button_path_unchecked = 2131952773;

  public static final int mtrl_checkbox_state_description_checked = 2131952774;

  public static final int mtrl_checkbox_state_description_indeterminate = 2131952775;

  public static final int mtrl_checkbox_state_description_unchecked = 2131952776;

  public static final int mtrl_chip_close_icon_content_description = 2131952777;

  public static final int mtrl_exceed_max_badge_number_content_description = 2131952778;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131952779;

  public static final int mtrl_picker_a11y_next_month = 2131952780;

  public static final int mtrl_picker_a11y_prev_month = 2131952781;

  public static final int mtrl_picker_announce_current_range_selection = 2131952782;

  public static final int mtrl_picker_announce_current_selection = 2131952783;

  public static final int mtrl_picker_announce_current_selection_none = 2131952784;

  public static final int mtrl_picker_cancel = 2131952785;

  public static final int mtrl_picker_confirm = 2131952786;

  public static final int mtrl_picker_date_header_selected = 2131952787;

  public static final int mtrl_picker_date_header_title = 2131952788;

  public static final int mtrl_picker_date_header_unselected = 2131952789;

  public static final int mtrl_picker_day_of_week_column_header = 2131952790;

  public static final int mtrl_picker_end_date_description = 2131952791;

  public static final int mtrl_picker_invalid_format = 2131952792;

  public static final int mtrl_picker_invalid_format_example = 2131952793;

  public static final int mtrl_picker_invalid_format_use = 2131952794;

  public static final int mtrl_picker_invalid_range = 2131952795;

  public static final int mtrl_picker_navigate_to_current_year_description = 2131952796;

  public static final int mtrl_picker_navigate_to_year_description = 2131952797;

  public static final int mtrl_picker_out_of_range = 2131952798;

  public static final int mtrl_picker_range_header_only_end_selected = 2131952799;

  public static final int mtrl_picker_range_header_only_start_selected = 2131952800;

  public static final int mtrl_picker_range_header_selected = 2131952801;

  public static final int mtrl_picker_range_header_title = 2131952802;

  public static final int mtrl_picker_range_header_unselected = 2131952803;

  public static final int mtrl_picker_save = 2131952804;

  public static final int mtrl_picker_start_date_description = 2131952805;

  public static final int mtrl_picker_text_input_date_hint = 2131952806;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131952807;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131952808;

  public static final int mtrl_picker_text_input_day_abbr = 2131952809;

  public static final int mtrl_picker_text_input_month_abbr = 2131952810;

  public static final int mtrl_picker_text_input_year_abbr = 2131952811;

  public static final int mtrl_picker_today_description = 2131952812;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131952813;

  public static final int mtrl_picker_toggle_to_day_selection = 2131952814;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131952815;

  public static final int mtrl_picker_toggle_to_year_selection = 2131952816;

  public static final int mtrl_switch_thumb_group_name = 2131952817;

  public static final int mtrl_switch_thumb_path_checked = 2131952818;

  public static final int mtrl_switch_thumb_path_morphing = 2131952819;

  public static final int mtrl_switch_thumb_path_name = 2131952820;

  public static final int mtrl_switch_thumb_path_pressed = 2131952821;

  public static final int mtrl_switch_thumb_path_unchecked = 2131952822;

  public static final int mtrl_switch_track_decoration_path = 2131952823;

  public static final int mtrl_switch_track_path = 2131952824;

  public static final int mtrl_timepicker_cancel = 2131952825;

  public static final int mtrl_timepicker_confirm = 2131952826;

  public static final int multiple_packages = 2131952827;

  public static final int my_address = 2131952828;

  public static final int my_address_title = 2131952829;

  public static final int my_coupon = 2131952830;

  public static final int my_coupons = 2131952831;

  public static final int my_favorites = 2131952832;

  public static final int my_photo = 2131952833;

  public static final int my_photos = 2131952834;

  public static final int my_reward = 2131952835;

  public static final int my_vip_service = 2131952836;

  public static final int my_wishlist = 2131952837;

  public static final int name = 2131952838;

  public static final int name_on_card = 2131952839;

  public static final int navigation_menu = 2131952840;

  public static final int need_add_house_number = 2131952841;

  public static final int network_connection = 2131952842;

  public static final int network_may_apply = 2131952843;

  public static final int new_arrivals = 2131952844;

  public static final int new_chat = 2131952845;

  public static final int new_customer_gift = 2131952846;

  public static final int new_discount = 2131952847;

  public static final int new_email_address = 2131952848;

  public static final int new_password = 2131952849;

  public static final int new_products = 2131952850;

  public static final int new_topic = 2131952851;

  public static final int new_user_only = 2131952852;

  public static final int nick_name = 2131952853;

  public static final int no = 2131952854;

  public static final int no2 = 2131952855;

  public static final int no_coupon = 2131952856;

  public static final int no_data = 2131952857;

  public static final int no_net = 2131952858;

  public static final int no_network_subtitle = 2131952859;

  public static final int no_network_title = 2131952860;

  public static final int no_order = 2131952861;

  public static final int no_post_available = 2131952862;

  public static final int no_post_available_subtitle = 2131952863;

  public static final int no_product_available = 2131952864;

  public static final int no_product_available_subtitle = 2131952865;

  public static final int no_product_detail_available = 2131952866;

  public static final int no_product_detail_available_subtitle = 2131952867;

  public static final int no_reduce_items = 2131952868;

  public static final int no_reviews_subtitle = 2131952869;

  public static final int no_reviews_title = 2131952870;

  public static final int no_share_date = 2131952871;

  public static final int no_url = 2131952872;

  public static final int nope = 2131952873;

  public static final int not_finish_checkout = 2131952874;

  public static final int not_finish_purchase = 2131952875;

  public static final int not_install_snap = 2131952876;

  public static final int not_miss_out = 2131952877;

  public static final int not_now = 2131952878;

  public static final int not_selected = 2131952879;

  public static final int not_use_payment_base_credit = 2131952880;

  public static final int not_use_reward_credit = 2131952881;

  public static final int not_use_pelsavia_credit = 2131952882;

  public static final int notice = 2131952883;

  public static final int notice_time = 2131952884;

  public static final int notification_info = 2131952885;

  public static final int notification_permission = 2131952886;

  public static final int notification_permission_content = 2131952887;

  public static final int now_before = 2131952888;

  public static final int number = 2131952889;

  public static final int number_num = 2131952890;

  public static final int number_str = 2131952891;

  public static final int off = 2131952892;

  public static final int often_bought = 2131952893;

  public static final int on = 2131952894;

  public static final int only_left = 2131952895;

  public static final int oops_found = 2131952896;

  public static final int open_notification = 2131952897;

  public static final int operate_successfully = 2131952898;

  public static final int optional = 2131952899;

  public static final int order = 2131952900;

  public static final int order_cancel = 2131952901;

  public static final int order_common_error = 2131952902;

  public static final int order_confirm_receipt = 2131952903;

  public static final int order_confirm_tip = 2131952904;

  public static final int order_confirmation = 2131952905;

  public static final int order_detail_invite = 2131952906;

  public static final int order_details_title = 2131952907;

  public static final int order_edit_address = 2131952908;

  public static final int order_id = 2131952909;

  public static final int order_id2 = 2131952910;

  public static final int order_invite = 2131952911;

  public static final int order_items = 2131952912;

  public static final int order_may_ask = 2131952913;

  public static final int order_no = 2131952914;

  public static final int order_now_to_lock = 2131952915;

  public static final int order_now_to_lock_new = 2131952916;

  public static final int order_number = 2131952917;

  public static final int order_received = 2131952918;

  public static final int order_remind_to_ship = 2131952919;

  public static final int order_review = 2131952920;

  public static final int order_seller_reminded = 2131952921;

  public static final int order_submission_failed = 2131952922;

  public static final int order_summary = 2131952923;

  public static final int order_time = 2131952924;

  public static final int order_title = 2131952925;

  public static final int order_together_amount = 2131952926;

  public static final int order_together_finish_tips = 2131952927;

  public static final int order_together_tips = 2131952928;

  public static final int order_total = 2131952929;

  public static final int order_total_list = 2131952930;

  public static final int order_total_use = 2131952931;

  public static final int orders = 2131952932;

  public static final int orders_counts = 2131952933;

  public static final int original_price = 2131952934;

  public static final int other_detail = 2131952935;

  public static final int other_details = 2131952936;

  public static final int other_option_desc = 2131952937;

  public static final int other_sellers = 2131952938;

  public static final int other_sellers_new = 2131952939;

  public static final int other_shops_product = 2131952940;

  public static final int overview = 2131952941;

  public static final int p24_bank = 2131952942;

  public static final int package_number = 2131952943;

  public static final int package_permissions = 2131952944;

  public static final int packing = 2131952945;

  public static final int pacypay_cancel = 2131952946;

  public static final int pacypay_delete = 2131952947;

  public static final int pacypay_edit = 2131952948;

  public static final int pacypay_field_optional = 2131952949;

  public static final int pacypay_field_required = 2131952950;

  public static final int pacypay_field_select = 2131952951;

  public static final int paid = 2131952952;

  public static final int paid_amount = 2131952953;

  public static final int partial_refund = 2131952954;

  public static final int password = 2131952955;

  public static final int password_characters = 2131952956;

  public static final int password_hint = 2131952957;

  public static final int password_no_match = 2131952958;

  public static final int password_toggle_content_description = 2131952959;

  public static final int passwords_not_match = 2131952960;

  public static final int path_password_eye = 2131952961;

  public static final int path_password_eye_mask_strike_through = 2131952962;

  public static final int path_password_eye_mask_visible = 2131952963;

  public static final int path_password_strike_through = 2131952964;

  public static final int pay = 2131952965;

  public static final int pay_now = 2131952966;

  public static final int pay_now_with = 2131952967;

  public static final int pay_pal = 2131952968;

  public static final int pay_share_get = 2131952969;

  public static final int pay_social_media_title = 2131952970;

  public static final int payment = 2131952971;

  public static final int payment_base_credits = 2131952972;

  public static final int payment_btn_text = 2131952973;

  public static final int payment_cancel = 2131952974;

  public static final int payment_failure = 2131952975;

  public static final int payment_method = 2131952976;

  public static final int payment_method2 = 2131952977;

  public static final int payment_method_add_new_card = 2131952978;

  public static final int payment_method_add_new_fpx = 2131952979;

  public static final int payment_success = 2131952980;

  public static final int payment_successful = 2131952981;

  public static final int payment_terms = 2131952982;

  public static final int payment_time_in = 2131952983;

  public static final int payment_wait_for = 2131952984;

  public static final int paymentsheet_payment_method_item_card_number = 2131952985;

  public static final int paypal_mandate = 2131952986;

  public static final int pc_limited = 2131952987;

  public static final int pcs = 2131952988;

  public static final int pending = 2131952989;

  public static final int pending2 = 2131952990;

  public static final int pending_payment_hint = 2131952991;

  public static final int percentage = 2131952992;

  public static final int permission_denied_forever_message = 2131952993;

  public static final int permissions_application = 2131952994;

  public static final int permissions_title = 2131952995;

  public static final int phone = 2131952996;

  public static final int phone_empty_tips = 2131952997;

  public static final int phone_error_tips = 2131952998;

  public static final int phone_number = 2131952999;

  public static final int phone_number_address = 2131953000;

  public static final int phone_number_hint = 2131953001;

  public static final int phone_tips = 2131953002;

  public static final int phone_type_info = 2131953003;

  public static final int photo_loading_error = 2131953004;

  public static final int pick = 2131953005;

  /**
   * The eight pickerview_ fields hold 2131953006 to 2131953013.
   */
  public static final int pickerview_cancel = 2131953006;

  public static final int pickerview_day = 2131953007;

  public static final int pickerview_hours = 2131953008;

  public static final int pickerview_minutes = 2131953009;

  public static final int pickerview_month = 2131953010;

  public static final int pickerview_seconds = 2131953011;

  public static final int pickerview_submit = 2131953012;

  public static final int pickerview_year = 2131953013;

  public static final int place_order = 2131953014;

  public static final int placed = 2131953015;

  public static final int places_autocomplete_clear_button = 2131953016;

  public static final int places_autocomplete_label = 2131953017;

  public static final int places_autocomplete_no_results_for_query = 2131953018;

  public static final int places_autocomplete_search_hint = 2131953019;

  public static final int places_cancel = 2131953020;

  public static final int places_powered_by_google = 2131953021;

  public static final int places_search_error = 2131953022;

  public static final int places_try_again = 2131953023;

  /**
   * The 57 please_ fields through please_your_phone hold 2131953024 to 2131953080, one apart.
   */
  public static final int please_account_email = 2131953024;

  public static final int please_add_the_quantity = 2131953025;

  public static final int please_browser = 2131953026;

  public static final int please_check = 2131953027;

  public static final int please_check_email = 2131953028;

  public static final int please_check_items = 2131953029;

  public static final int please_check_network = 2131953030;

  public static final int please_code = 2131953031;

  public static final int please_connect_network = 2131953032;

  public static final int please_country = 2131953033;

  public static final int please_credit_debit = 2131953034;

  public static final int please_email = 2131953035;

  public static final int please_email_address = 2131953036;

  public static final int please_email_format = 2131953037;

  public static final int please_enter_address = 2131953038;

  public static final int please_enter_birthday = 2131953039;

  public static final int please_enter_code = 2131953040;

  public static final int please_enter_email = 2131953041;

  public static final int please_enter_first = 2131953042;

  public static final int please_enter_first_name = 2131953043;

  public static final int please_enter_last = 2131953044;

  public static final int please_enter_last_name = 2131953045;

  public static final int please_enter_nick = 2131953046;

  public static final int please_enter_password = 2131953047;

  public static final int please_enter_phone = 2131953048;

  public static final int please_fill_in_carrier = 2131953049;

  public static final int please_fill_in_logistics_number = 2131953050;

  public static final int please_help = 2131953051;

  public static final int please_i_agree = 2131953052;

  public static final int please_indian_phone = 2131953053;

  public static final int please_input_5_digits = 2131953054;

  public static final int please_input_coupon_code = 2131953055;

  public static final int please_input_details = 2131953056;

  public static final int please_input_email = 2131953057;

  public static final int please_input_password = 2131953058;

  public static final int please_invitation = 2131953059;

  public static final int please_login_view_products = 2131953060;

  public static final int please_network = 2131953061;

  public static final int please_number = 2131953062;

  public static final int please_password_hint = 2131953063;

  public static final int please_password_hint_match = 2131953064;

  public static final int please_search = 2131953065;

  public static final int please_select = 2131953066;

  public static final int please_select_another_one = 2131953067;

  public static final int please_select_item_add = 2131953068;

  public static final int please_select_pickup_address = 2131953069;

  public static final int please_select_property = 2131953070;

  public static final int please_select_refund_method = 2131953071;

  public static final int please_tell_us = 2131953072;

  public static final int please_try_again = 2131953073;

  public static final int please_upload_photo = 2131953074;

  public static final int please_user_agreement = 2131953075;

  public static final int please_verification = 2131953076;

  public static final int please_your_email = 2131953077;

  public static final int please_your_name = 2131953078;

  public static final int please_your_password = 2131953079;

  public static final int please_your_phone = 2131953080;

  public static final int pm_set_as_default = 2131953081;

  public static final int point_tips = 2131953082;

  public static final int popular_items = 2131953083;

  /**
   * The 18 post_detail_ fields through post_detail_time_minutes_ago span 2131953084 to 2131953101.
   */
  public static final int post_detail = 2131953084;

  public static final int post_detail_comments_empty = 2131953085;

  public static final int post_detail_comments_success = 2131953086;

  public static final int post_detail_comments_tab = 2131953087;

  public static final int post_detail_comments_tab_zreo = 2131953088;

  public static final int post_detail_creator_badge = 2131953089;

  public static final int post_detail_default_user = 2131953090;

  public static final int post_detail_image_upload_failed = 2131953091;

  public static final int post_detail_only_image_supported = 2131953092;

  public static final int post_detail_please_enter_comment = 2131953093;

  public static final int post_detail_recommends_empty = 2131953094;

  public static final int post_detail_recommends_tab = 2131953095;

  public static final int post_detail_reply_hint = 2131953096;

  public static final int post_detail_reply_to_user = 2131953097;

  public static final int post_detail_time_days_ago = 2131953098;

  public static final int post_detail_time_hours_ago = 2131953099;

  public static final int post_detail_time_just_now = 2131953100;

  public static final int post_detail_time_minutes_ago = 2131953101;

  public static final int postalCode = 2131953102;

  public static final int pre_sale_items = 2131953103;

  public static final int preparation_details = 2131953104;

  public static final int prepare_ship = 2131953105;

  public static final int preparing_shipment = 2131953106;

  public static final int press_again_exit = 2131953107;

  public static final int pretty_sure = 2131953108;

  public static final int price = 2131953109;

  public static final int price_free = 2131953110;

  public static final int price_reduce_items = 2131953111;

  public static final int price_trend = 2131953112;

  public static final int price_unit = 2131953113;

  public static final int prices_changed = 2131953114;

  public static final int privacy = 2131953115;

  public static final int privacy2 = 2131953116;

  public static final int privacy_cookie = 2131953117;

  public static final int privacy_policy = 2131953118;

  public static final int privacy_title = 2131953119;

  public static final int processing = 2131953120;

  public static final int processing_error = 2131953121;

  public static final int product = 2131953122;

  public static final int product_already_review = 2131953123;

  public static final int product_details = 2131953124;

  public static final int product_information = 2131953125;

  public static final int product_list = 2131953126;

  public static final int product_may_ask = 2131953127;

  public static final int product_measure = 2131953128;

  public static final int product_measure_tips = 2131953129;

  public static final int product_no_longer_exists = 2131953130;

  public static final int product_not_review = 2131953131;

  public static final int product_total = 2131953132;

  public static final int products = 2131953133;

  public static final int products_num = 2131953134;

  public static final int profile = 2131953135;

  /**
   * promo_code holds 2131953137, two past profile's 2131953135, so no field in this table holds
   * 2131953136.
   */
  public static final int promo_code = 2131953137;

  public static final int promo_discount = 2131953138;

  public static final int promos_coupons = 2131953139;

  public static final int promotion_details = 2131953140;

  public static final int property_rights = 2131953141;

  public static final int provide_read_permissions = 2131953142;

  public static final int province = 2131953143;

  public static final int purchase = 2131953144;

  public static final int purchase2 = 2131953145;

  public static final int qc_notice = 2131953146;

  public static final int qrcode_tips = 2131953147;

  public static final int qty = 2131953148;

  public static final int quality_inspection = 2131953149;

  public static final int quality_inspection_fail = 2131953150;

  public static final int quality_store = 2131953151;

  public static final int quantity = 2131953152;

  public static final int quantity_changed = 2131953153;

  public static final int quantity_edit = 2131953154;

  public static final int quickstart_message = 2131953155;

  public static final int range_end = 2131953156;

  public static final int range_start = 2131953157;

  public static final int rate_app = 2131953158;

  public static final int read_calendar_permissions = 2131953159;

  public static final int read_contacts_permissions = 2131953160;

  public static final int read_more = 2131953161;

  public static final int read_phone_state_permissions = 2131953162;

  public static final int really_info = 2131953163;

  public static final int reason = 2131953164;

  public static final int receive_sms = 2131953165;

  public static final int receive_sms_desc = 2131953166;

  public static final int receive_sms_no = 2131953167;

  public static final int receive_sms_yes = 2131953168;

  public static final int received = 2131953169;

  public static final int received2 = 2131953170;

  public static final int received_like = 2131953171;

  public static final int received_success = 2131953172;

  public static final int recently_viewed = 2131953173;

  public static final int recheck_email = 2131953174;

  public static final int recipient_information = 2131953175;

  public static final int recipient_name = 2131953176;

  public static final int recipient_phone_number = 2131953177;

  public static final int recommend = 2131953178;

  public static final int recommendation = 2131953179;

  public static final int reduce_favorite_price_tips = 2131953180;

  public static final int reduce_price_tips = 2131953181;

  public static final int reenter_password = 2131953182;

  public static final int refer_earn = 2131953183;

  public static final int refer_friends = 2131953184;

  public static final int refer_rank = 2131953185;

  public static final int referral_code = 2131953186;

  public static final int referral_copy_success = 2131953187;

  public static final int referral_hint = 2131953188;

  public static final int refund = 2131953189;

  public static final int refund_detail = 2131953190;

  public static final int refund_detail2 = 2131953191;

  public static final int refund_items = 2131953192;

  public static final int refund_method = 2131953193;

  public static final int refund_only = 2131953194;

  public static final int refund_processing = 2131953195;

  public static final int refund_reason = 2131953196;

  public static final int refunded = 2131953197;

  public static final int refunding = 2131953198;

  public static final int region = 2131953199;

  public static final int register = 2131953200;

  public static final int register2 = 2131953201;

  public static final int registration_success = 2131953202;

  public static final int reject = 2131953203;

  public static final int related_keyword_search = 2131953204;

  public static final int related_search_result = 2131953205;

  public static final int release_to_cancel = 2131953206;

  public static final int remain_left = 2131953207;

  public static final int reminder_desc_1 = 2131953208;

  public static final int reminder_desc_2 = 2131953209;

  public static final int reminder_success = 2131953210;

  public static final int remove = 2131953211;

  public static final int remove2 = 2131953212;

  public static final int remove_from = 2131953213;

  public static final int removed = 2131953214;

  public static final int repeat_password = 2131953215;

  public static final int report = 2131953216;

  public static final int report_comment_placeholder = 2131953217;

  public static final int report_comment_tip = 2131953218;

  public static final int report_desc = 2131953219;

  public static final int report_guide_tips = 2131953220;

  /**
   * The six report_reason_ fields hold 2131953221 to 2131953226.
   */
  public static final int report_reason_else = 2131953221;

  public static final int report_reason_hatings = 2131953222;

  public static final int report_reason_incorrect = 2131953223;

  public static final int report_reason_pornography = 2131953224;

  public static final int report_reason_spam = 2131953225;

  public static final int report_reason_violent = 2131953226;

  public static final int report_select_reason_tip = 2131953227;

  public static final int report_title = 2131953228;

  public static final int repurchase = 2131953229;

  public static final int request_data_error = 2131953230;

  public static final int request_error = 2131953231;

  public static final int request_error_network_is_connected = 2131953232;

  public static final int resend = 2131953233;

  public static final int resend_code = 2131953234;

  public static final int reset = 2131953235;

  public static final int reset_password = 2131953236;

  public static final int reset_password_hint = 2131953237;

  /**
   * reset_password_skip through reset_password_skip4 are four separate constants, 2131953238 to
   * 2131953241.
   */
  public static final int reset_password_skip = 2131953238;

  public static final int reset_password_skip2 = 2131953239;

  public static final int reset_password_skip3 = 2131953240;

  public static final int reset_password_skip4 = 2131953241;

  public static final int reset_password_success = 2131953242;

  public static final int result_hint = 2131953243;

  public static final int retail_price = 2131953244;

  public static final int return_address = 2131953245;

  public static final int return_and_refund = 2131953246;

  public static final int return_application = 2131953247;

  public static final int return_application_failed = 2131953248;

  public static final int return_application_success = 2131953249;

  public static final int return_complete = 2131953250;

  public static final int return_failed = 2131953251;

  public static final int return_failure = 2131953252;

  public static final int return_in = 2131953253;

  public static final int return_in_day = 2131953254;

  public static final int return_method = 2131953255;

  public static final int return_of = 2131953256;

  public static final int return_policy = 2131953257;

  public static final int return_privacy = 2131953258;

  public static final int return_shipping_method = 2131953259;

  public static final int return_to = 2131953260;

  public static final int return_to_origin = 2131953261;

  public static final int return_to_wallet = 2131953262;

  public static final int returned_item = 2131953263;

  public static final int returns = 2131953264;

  public static final int returns_title = 2131953265;

  public static final int review_title = 2131953266;

  public static final int reviewed = 2131953267;

  public static final int reviewed2 = 2131953268;

  public static final int reviews = 2131953269;

  public static final int reviews_counts = 2131953270;

  public static final int reward_credits = 2131953271;

  public static final int reward_pending = 2131953272;

  public static final int reward_receive = 2131953273;

  public static final int rules = 2131953274;

  public static final int rules_details = 2131953275;

  public static final int s = 2131953276;

  public static final int safeguard_measures = 2131953277;

  public static final int safely_payment_title = 2131953278;

  public static final int same_address = 2131953279;

  public static final int save = 2131953280;

  public static final int save2 = 2131953281;

  public static final int save_changes = 2131953282;

  public static final int save_for_future_payments_with_merchant_name = 2131953283;

  public static final int save_more = 2131953284;

  public static final int scan_card = 2131953285;

  public static final int scan_tips = 2131953286;

  public static final int score_dec = 2131953287;

  public static final int search = 2131953288;

  public static final int search_home = 2131953289;

  public static final int search_menu_title = 2131953290;

  public static final int searchbar_scrolling_view_behavior = 2131953291;

  public static final int searchview_clear_text_content_description = 2131953292;

  public static final int searchview_navigation_content_description = 2131953293;

  public static final int secure_checkout = 2131953294;

  public static final int secure_payment = 2131953295;

  public static final int secure_shopping = 2131953296;

  public static final int security = 2131953297;

  public static final int security_protection = 2131953298;

  public static final int see_more = 2131953299;

  public static final int seizure_record = 2131953300;

  public static final int select = 2131953301;

  public static final int select_all_items = 2131953302;

  public static final int select_billing_address = 2131953303;

  public static final int select_email = 2131953304;

  public static final int select_feedback_option = 2131953305;

  public static final int select_image_error = 2131953306;

  public static final int select_payment_method = 2131953307;

  public static final int select_picture = 2131953308;

  public static final int select_shipping_method = 2131953309;

  public static final int select_state = 2131953310;

  public static final int select_type_tip = 2131953311;

  public static final int selected = 2131953312;

  public static final int selection_limit = 2131953313;

  public static final int self_service = 2131953314;

  public static final int seller_preparing = 2131953315;

  public static final int send = 2131953316;

  public static final int send_back_item = 2131953317;

  public static final int send_code_success = 2131953318;

  public static final int send_qc = 2131953319;

  public static final int send_str = 2131953320;

  public static final int send_successfully = 2131953321;

  public static final int sensors_analytics_ad_channel = 2131953322;

  public static final int sensors_analytics_ad_create_link_callback_missing = 2131953323;

  public static final int sensors_analytics_ad_create_link_channel_name_missing = 2131953324;

  public static final int sensors_analytics_ad_create_link_common_redirect_url_missing = 2131953325;

  public static final int sensors_analytics_ad_create_link_custom_url_error = 2131953326;

  public static final int sensors_analytics_ad_create_link_no_network = 2131953327;

  public static final int sensors_analytics_ad_create_link_response_data_error = 2131953328;

  public static final int sensors_analytics_ad_create_link_success = 2131953329;

  public static final int sensors_analytics_ad_create_link_template_id_missing = 2131953330;

  public static final int sensors_analytics_ad_create_link_token_missing = 2131953331;

  public static final int sensors_analytics_ad_dialog_activate = 2131953332;

  public static final int sensors_analytics_ad_dialog_cancel = 2131953333;

  public static final int sensors_analytics_ad_dialog_content = 2131953334;

  public static final int sensors_analytics_ad_dialog_ok = 2131953335;

  public static final int sensors_analytics_ad_dialog_starting = 2131953336;

  public static final int sensors_analytics_ad_dialog_title = 2131953337;

  public static final int sensors_analytics_ad_error_debug_fail_content = 2131953338;

  public static final int sensors_analytics_ad_error_debug_fail_title = 2131953339;

  public static final int sensors_analytics_ad_error_network = 2131953340;

  public static final int sensors_analytics_ad_error_project = 2131953341;

  public static final int sensors_analytics_ad_error_request = 2131953342;

  public static final int sensors_analytics_ad_error_retry = 2131953343;

  public static final int sensors_analytics_ad_error_url = 2131953344;

  public static final int sensors_analytics_ad_error_whitelist = 2131953345;

  public static final int sensors_analytics_ad_listener = 2131953346;

  public static final int sensors_analytics_ad_whitelist_platform_error = 2131953347;

  public static final int sensors_analytics_ad_whitelist_project_error = 2131953348;

  public static final int sensors_analytics_ad_whitelist_request_falied = 2131953349;

  public static final int sensors_analytics_ad_whitelist_request_success = 2131953350;

  public static final int sensors_analytics_common_cancel = 2131953351;

  public static final int sensors_analytics_common_continue = 2131953352;

  public static final int sensors_analytics_common_no = 2131953353;

  public static final int sensors_analytics_common_ok = 2131953354;

  public static final int sensors_analytics_common_title = 2131953355;

  public static final int sensors_analytics_debug_and_track = 2131953356;

  public static final int sensors_analytics_debug_name_default = 2131953357;

  public static final int sensors_analytics_debug_name_only = 2131953358;

  public static final int sensors_analytics_debug_name_track = 2131953359;

  public static final int sensors_analytics_debug_only = 2131953360;

  public static final int sensors_analytics_debug_tip_off = 2131953361;

  public static final int sensors_analytics_debug_tip_only = 2131953362;

  public static final int sensors_analytics_debug_tip_track = 2131953363;

  public static final int sensors_analytics_debug_view_title = 2131953364;

  public static final int sensors_analytics_encrypt_disable = 2131953365;

  public static final int sensors_analytics_encrypt_fail = 2131953366;

  public static final int sensors_analytics_encrypt_key_null = 2131953367;

  public static final int sensors_analytics_encrypt_pass = 2131953368;

  public static final int sensors_analytics_encrypt_sdk_fail = 2131953369;

  public static final int sensors_analytics_encrypt_verify_fail_type = 2131953370;

  public static final int sensors_analytics_encrypt_verify_fail_version = 2131953371;

  public static final int sensors_analytics_heatmap = 2131953372;

  public static final int sensors_analytics_heatmap_dialog_error = 2131953373;

  public static final int sensors_analytics_heatmap_mobile_name = 2131953374;

  public static final int sensors_analytics_heatmap_network_fail = 2131953375;

  public static final int sensors_analytics_heatmap_sdk_fail = 2131953376;

  public static final int sensors_analytics_heatmap_wifi_name = 2131953377;

  public static final int sensors_analytics_popwindow_fail = 2131953378;

  public static final int sensors_analytics_remote_config = 2131953379;

  public static final int sensors_analytics_remote_fail = 2131953380;

  public static final int sensors_analytics_remote_other_error = 2131953381;

  public static final int sensors_analytics_remote_succeed = 2131953382;

  public static final int sensors_analytics_remote_tip_error_appid = 2131953383;

  public static final int sensors_analytics_remote_tip_error_disable_network = 2131953384;

  public static final int sensors_analytics_remote_tip_error_disable_remote = 2131953385;

  public static final int sensors_analytics_remote_tip_error_network = 2131953386;

  public static final int sensors_analytics_remote_tip_error_os = 2131953387;

  public static final int sensors_analytics_remote_tip_error_project = 2131953388;

  public static final int sensors_analytics_remote_tip_error_qrcode = 2131953389;

  public static final int sensors_analytics_remote_version_error = 2131953390;

  public static final int sensors_analytics_remote_version_tip = 2131953391;

  public static final int sensors_analytics_visual = 2131953392;

  public static final int sensors_analytics_visual_appid_error = 2131953393;

  public static final int sensors_analytics_visual_cache_error = 2131953394;

  public static final int sensors_analytics_visual_cache_no_property_error = 2131953395;

  public static final int sensors_analytics_visual_code_loading = 2131953396;

  public static final int sensors_analytics_visual_code_title = 2131953397;

  public static final int sensors_analytics_visual_config_error = 2131953398;

  public static final int sensors_analytics_visual_dialog_error = 2131953399;

  public static final int sensors_analytics_visual_event_error = 2131953400;

  public static final int sensors_analytics_visual_getProperty_error = 2131953401;

  public static final int sensors_analytics_visual_heatmap_sdk_fail = 2131953402;

  public static final int sensors_analytics_visual_mobile_name = 2131953403;

  public static final int sensors_analytics_visual_network_fail = 2131953404;

  public static final int sensors_analytics_visual_other_error = 2131953405;

  public static final int sensors_analytics_visual_parseProperty_error = 2131953406;

  public static final int sensors_analytics_visual_property_error = 2131953407;

  public static final int sensors_analytics_visual_property_switch_error = 2131953408;

  public static final int sensors_analytics_visual_regex_error = 2131953409;

  public static final int sensors_analytics_visual_sa_flutter_error = 2131953410;

  public static final int sensors_analytics_visual_sa_h5 = 2131953411;

  public static final int sensors_analytics_visual_sa_h5_error = 2131953412;

  public static final int sensors_analytics_visual_sa_h5_error_link = 2131953413;

  public static final int sensors_analytics_visual_sdk_fail = 2131953414;

  public static final int sensors_analytics_visual_switch_error = 2131953415;

  public static final int sensors_analytics_visual_wifi_name = 2131953416;

  public static final int sensors_permissions = 2131953417;

  public static final int sent_a_code = 2131953418;

  public static final int sepa_mandate = 2131953419;

  public static final int server_not_responding = 2131953420;

  public static final int server_request_failed = 2131953421;

  public static final int service = 2131953422;

  public static final int service_code = 2131953423;

  public static final int service_code_desc = 2131953424;

  public static final int service_code_is_empty = 2131953425;

  public static final int service_code_not_exist = 2131953426;

  public static final int service_dec1 = 2131953427;

  public static final int service_dec2 = 2131953428;

  public static final int service_title = 2131953429;

  public static final int set = 2131953430;

  public static final int set_address_for_checkout = 2131953431;

  public static final int set_credit = 2131953432;

  public static final int set_customer_service = 2131953433;

  public static final int set_low_price_alert = 2131953434;

  public static final int setting = 2131953435;

  public static final int settings = 2131953436;

  public static final int share_dialog_title = 2131953437;

  public static final int share_link_title = 2131953438;

  public static final int ship_to = 2131953439;

  /**
   * shipped is a different field from the capitalized Shipped near the top, which holds
   * 2131951617.
   */
  public static final int shipped = 2131953440;

  public static final int shipped_title = 2131953441;

  public static final int shipping = 2131953442;

  public static final int shipping_address_title = 2131953443;

  public static final int shipping_day = 2131953444;

  public static final int shipping_discount = 2131953445;

  public static final int shipping_fee = 2131953446;

  public static final int shipping_fee_total = 2131953447;

  public static final int shipping_info = 2131953448;

  public static final int shipping_method = 2131953449;

  public static final int shipping_methods = 2131953450;

  public static final int shipping_name = 2131953451;

  public static final int shipping_policy = 2131953452;

  public static final int shipping_tag = 2131953453;

  public static final int shop_all_items = 2131953454;

  public static final int shop_discount = 2131953455;

  public static final int shop_follow = 2131953456;

  public static final int shop_following = 2131953457;

  public static final int shop_now = 2131953458;

  public static final int shop_now2 = 2131953459;

  public static final int shopping_experience = 2131953460;

  public static final int show_menu = 2131953461;

  public static final int show_more = 2131953462;

  public static final int show_original = 2131953463;

  public static final int side_sheet_accessibility_pane_title = 2131953464;

  public static final int side_sheet_behavior = 2131953465;

  public static final int sign_changes = 2131953466;

  public static final int sign_in = 2131953467;

  public static final int sign_in2 = 2131953468;

  public static final int sign_in_account = 2131953469;

  public static final int sign_in_hint = 2131953470;

  public static final int sign_out = 2131953471;

  public static final int sign_up = 2131953472;

  public static final int sign_up_header = 2131953473;

  public static final int sign_up_message = 2131953474;

  public static final int sign_up_newsletter = 2131953475;

  public static final int sign_up_terms = 2131953476;

  public static final int similar_items = 2131953477;

  public static final int size_guide = 2131953478;

  public static final int skip = 2131953479;

  public static final int skip_d = 2131953480;

  public static final int sms_permissions = 2131953481;

  public static final int snap_connect_login_button_text = 2131953482;

  public static final int snap_login_cancel = 2131953483;

  public static final int snap_login_fail = 2131953484;

  public static final int sold = 2131953485;

  public static final int sold_by_title = 2131953486;

  public static final int sold_out = 2131953487;

  public static final int sold_out2 = 2131953488;

  public static final int sold_out_tips = 2131953489;

  public static final int some_sold_out = 2131953490;

  public static final int sorry_page = 2131953491;

  public static final int sorry_payment = 2131953492;

  public static final int sort = 2131953493;

  public static final int special_discount = 2131953494;

  public static final int special_discount2 = 2131953495;

  public static final int special_personal = 2131953496;

  public static final int special_personal_discount = 2131953497;

  public static final int specify_category = 2131953498;

  /**
   * The 17 srl_ fields run from 2131953499 to 2131953515.
   */
  public static final int srl_component_falsify = 2131953499;

  public static final int srl_content_empty = 2131953500;

  public static final int srl_footer_failed = 2131953501;

  public static final int srl_footer_finish = 2131953502;

  public static final int srl_footer_loading = 2131953503;

  public static final int srl_footer_nothing = 2131953504;

  public static final int srl_footer_pulling = 2131953505;

  public static final int srl_footer_refreshing = 2131953506;

  public static final int srl_footer_release = 2131953507;

  public static final int srl_header_failed = 2131953508;

  public static final int srl_header_finish = 2131953509;

  public static final int srl_header_loading = 2131953510;

  public static final int srl_header_pulling = 2131953511;

  public static final int srl_header_refreshing = 2131953512;

  public static final int srl_header_release = 2131953513;

  public static final int srl_header_secondary = 2131953514;

  public static final int srl_header_update = 2131953515;

  public static final int ssl_error_tips = 2131953516;

  public static final int start = 2131953517;

  public static final int start_share = 2131953518;

  public static final int state = 2131953519;

  public static final int state2 = 2131953520;

  public static final int status = 2131953521;

  public static final int status_bar_notification_info_overflow = 2131953522;

  public static final int stay_here = 2131953523;

  public static final int stay_here2 = 2131953524;

  public static final int store = 2131953525;

  public static final int store_category = 2131953526;

  public static final int store_items = 2131953527;

  public static final int store_rating = 2131953528;

  public static final int store_reviews = 2131953529;

  public static final int store_total = 2131953530;

  public static final int stores = 2131953531;

  public static final int str_full_to_reduce = 2131953532;

  public static final int street = 2131953533;

  public static final int stripe_3ds2_brand_amex = 2131953534;

  public static final int stripe_3ds2_brand_cartesbancaires = 2131953535;

  public static final int stripe_3ds2_brand_discover = 2131953536;

  public static final int stripe_3ds2_brand_mastercard = 2131953537;

  public static final int stripe_3ds2_brand_unionpay = 2131953538;

  public static final int stripe_3ds2_brand_visa = 2131953539;

  public static final int stripe_3ds2_bzv_issuer_image_description = 2131953540;

  public static final int stripe_3ds2_bzv_payment_system_image_description = 2131953541;

  public static final int stripe_3ds2_czv_whitelist_no_label = 2131953542;

  public static final int stripe_3ds2_czv_whitelist_yes_label = 2131953543;

  public static final int stripe_3ds2_hzv_cancel_label = 2131953544;

  public static final int stripe_3ds2_hzv_header_label = 2131953545;

  public static final int stripe_3ds2_processing = 2131953546;

  public static final int stripe_account_picker_confirm_account = 2131953547;

  public static final int stripe_account_picker_cta_confirm = 2131953548;

  public static final int stripe_account_picker_dropdown_hint = 2131953549;

  public static final int stripe_account_picker_error_no_account_available_desc = 2131953550;

  public static final int stripe_account_picker_error_no_account_available_title = 2131953551;

  public static final int stripe_account_picker_error_no_payment_method_desc = 2131953552;

  public static final int stripe_account_picker_error_no_payment_method_title = 2131953553;

  public static final int stripe_account_picker_loading_desc = 2131953554;

  public static final int stripe_account_picker_loading_title = 2131953555;

  public static final int stripe_account_picker_multiselect_account = 2131953556;

  public static final int stripe_account_picker_select_account = 2131953557;

  public static final int stripe_account_picker_select_all_accounts = 2131953558;

  public static final int stripe_account_picker_singleselect_account = 2131953559;

  public static final int stripe_accountpicker_singleaccount_description = 2131953560;

  public static final int stripe_accounts_error_desc_manualentry = 2131953561;

  public static final int stripe_accounts_error_desc_no_retry = 2131953562;

  public static final int stripe_accounts_error_desc_retry = 2131953563;

  public static final int stripe_attachlinkedpaymentaccount_error_desc = 2131953564;

  public static final int stripe_attachlinkedpaymentaccount_error_desc_manual_entry = 2131953565;

  public static final int stripe_attachlinkedpaymentaccount_error_title = 2131953566;

  public static final int stripe_close_dialog_back = 2131953567;

  public static final int stripe_close_dialog_confirm = 2131953568;

  public static final int stripe_close_dialog_desc = 2131953569;

  public static final int stripe_close_dialog_title = 2131953570;

  public static final int stripe_continue_button_label = 2131953571;

  public static final int stripe_error_cta_close = 2131953572;

  public static final int stripe_error_cta_manual_entry = 2131953573;

  public static final int stripe_error_cta_retry = 2131953574;

  public static final int stripe_error_cta_select_another_bank = 2131953575;

  public static final int stripe_error_generic_desc = 2131953576;

  public static final int stripe_error_generic_title = 2131953577;

  public static final int stripe_error_planned_downtime_desc = 2131953578;

  public static final int stripe_error_planned_downtime_title = 2131953579;

  public static final int stripe_error_unplanned_downtime_desc = 2131953580;

  public static final int stripe_error_unplanned_downtime_title = 2131953581;

  public static final int stripe_expiration_date_allowlist = 2131953582;

  public static final int stripe_failure_connection_error = 2131953583;

  public static final int stripe_failure_reason_authentication = 2131953584;

  public static final int stripe_failure_reason_timed_out = 2131953585;

  public static final int stripe_institutionpicker_manual_entry_desc = 2131953586;

  public static final int stripe_institutionpicker_manual_entry_title = 2131953587;

  public static final int stripe_institutionpicker_no_results_desc = 2131953588;

  public static final int stripe_institutionpicker_no_results_title = 2131953589;

  public static final int stripe_institutionpicker_pane_error_desc = 2131953590;

  public static final int stripe_institutionpicker_pane_error_desc_manual_entry = 2131953591;

  public static final int stripe_institutionpicker_pane_error_title = 2131953592;

  public static final int stripe_institutionpicker_pane_select_bank = 2131953593;

  public static final int stripe_internal_error = 2131953594;

  public static final int stripe_manualentry_account = 2131953595;

  public static final int stripe_manualentry_account_type_disclaimer = 2131953596;

  public static final int stripe_manualentry_accountconfirm = 2131953597;

  public static final int stripe_manualentry_cta = 2131953598;

  public static final int stripe_manualentry_microdeposits_desc = 2131953599;

  public static final int stripe_manualentry_routing = 2131953600;

  public static final int stripe_manualentry_title = 2131953601;

  public static final int stripe_manualentrysuccess_desc = 2131953602;

  public static final int stripe_manualentrysuccess_desc_descriptorcode = 2131953603;

  public static final int stripe_manualentrysuccess_desc_noaccount = 2131953604;

  public static final int stripe_manualentrysuccess_desc_noaccount_descriptorcode = 2131953605;

  public static final int stripe_manualentrysuccess_table_title = 2131953606;

  public static final int stripe_manualentrysuccess_title = 2131953607;

  public static final int stripe_manualentrysuccess_title_descriptorcode = 2131953608;

  public static final int stripe_ok = 2131953609;

  public static final int stripe_partnerauth_loading_desc = 2131953610;

  public static final int stripe_partnerauth_loading_title = 2131953611;

  public static final int stripe_pay_button_amount = 2131953612;

  public static final int stripe_payment_method_bank = 2131953613;

  public static final int stripe_paymentsheet_ach_continue_mandate = 2131953614;

  public static final int stripe_paymentsheet_ach_save_mandate = 2131953615;

  public static final int stripe_paymentsheet_ach_something_went_wrong = 2131953616;

  public static final int stripe_paymentsheet_add_payment_method_button_label = 2131953617;

  public static final int stripe_paymentsheet_add_payment_method_card_information = 2131953618;

  public static final int stripe_paymentsheet_add_payment_method_title = 2131953619;

  public static final int stripe_paymentsheet_address_element_primary_button = 2131953620;

  public static final int stripe_paymentsheet_address_element_shipping_address = 2131953621;

  public static final int stripe_paymentsheet_buy_using_upi_id = 2131953622;

  public static final int stripe_paymentsheet_choose_payment_method = 2131953623;

  public static final int stripe_paymentsheet_close = 2131953624;

  public static final int stripe_paymentsheet_enter_address_manually = 2131953625;

  public static final int stripe_paymentsheet_microdeposit = 2131953626;

  public static final int stripe_paymentsheet_or_pay_using = 2131953627;

  public static final int stripe_paymentsheet_or_pay_with_card = 2131953628;

  public static final int stripe_paymentsheet_pay_button_label = 2131953629;

  public static final int stripe_paymentsheet_pay_using = 2131953630;

  public static final int stripe_paymentsheet_pay_with_bank_title = 2131953631;

  public static final int stripe_paymentsheet_payment_method_affirm = 2131953632;

  public static final int stripe_paymentsheet_payment_method_afterpay = 2131953633;

  public static final int stripe_paymentsheet_payment_method_au_becs_debit = 2131953634;

  public static final int stripe_paymentsheet_payment_method_bancontact = 2131953635;

  public static final int stripe_paymentsheet_payment_method_card = 2131953636;

  public static final int stripe_paymentsheet_payment_method_cashapp = 2131953637;

  public static final int stripe_paymentsheet_payment_method_clearpay = 2131953638;

  public static final int stripe_paymentsheet_payment_method_eps = 2131953639;

  public static final int stripe_paymentsheet_payment_method_giropay = 2131953640;

  public static final int stripe_paymentsheet_payment_method_ideal = 2131953641;

  public static final int stripe_paymentsheet_payment_method_klarna = 2131953642;

  public static final int stripe_paymentsheet_payment_method_mobile_pay = 2131953643;

  public static final int stripe_paymentsheet_payment_method_p24 = 2131953644;

  public static final int stripe_paymentsheet_payment_method_paypal = 2131953645;

  public static final int stripe_paymentsheet_payment_method_revolut_pay = 2131953646;

  public static final int stripe_paymentsheet_payment_method_sepa_debit = 2131953647;

  public static final int stripe_paymentsheet_payment_method_sofort = 2131953648;

  public static final int stripe_paymentsheet_payment_method_upi = 2131953649;

  public static final int stripe_paymentsheet_payment_method_us_bank_account = 2131953650;

  public static final int stripe_paymentsheet_payment_method_zip = 2131953651;

  public static final int stripe_paymentsheet_primary_button_processing = 2131953652;

  public static final int stripe_paymentsheet_remove_bank_account_title = 2131953653;

  public static final int stripe_paymentsheet_remove_pm = 2131953654;

  public static final int stripe_paymentsheet_save_for_future_payments = 2131953655;

  public static final int stripe_paymentsheet_save_this_card_with_merchant_name = 2131953656;

  public static final int stripe_paymentsheet_select_payment_method = 2131953657;

  public static final int stripe_paymentsheet_test_mode_indicator = 2131953658;

  public static final int stripe_paymentsheet_total_amount = 2131953659;

  public static final int stripe_picker_error_desc = 2131953660;

  public static final int stripe_picker_error_title = 2131953661;

  public static final int stripe_picker_search_no_results = 2131953662;

  public static final int stripe_postalcode_placeholder = 2131953663;

  public static final int stripe_prepane_continue = 2131953664;

  public static final int stripe_prepane_partner_callout = 2131953665;

  public static final int stripe_prepane_title = 2131953666;

  public static final int stripe_search = 2131953667;

  public static final int stripe_setup_button_label = 2131953668;

  public static final int stripe_success_infobox_accounts = 2131953669;

  public static final int stripe_success_pane_skip_desc = 2131953670;

  public static final int stripe_success_pane_skip_title = 2131953671;

  public static final int stripe_success_title = 2131953672;

  public static final int stripe_validation_account_confirm_mismatch = 2131953673;

  public static final int stripe_validation_account_required = 2131953674;

  public static final int stripe_validation_account_too_long = 2131953675;

  public static final int stripe_validation_no_us_routing = 2131953676;

  public static final int stripe_validation_routing_required = 2131953677;

  public static final int stripe_validation_routing_too_short = 2131953678;

  public static final int stripe_verify_your_payment = 2131953679;

  public static final int student_discount = 2131953680;

  public static final int submit = 2131953681;

  public static final int submit2 = 2131953682;

  public static final int submit_order = 2131953683;

  public static final int submit_order_now = 2131953684;

  public static final int submit_success = 2131953685;

  public static final int subscribe = 2131953686;

  public static final int subscribe_to_weather = 2131953687;

  public static final int subscribed = 2131953688;

  public static final int subtotal = 2131953689;

  public static final int success_pane_disconnect = 2131953690;

  public static final int success_pane_done = 2131953691;

  public static final int success_pane_link_more_accounts = 2131953692;

  public static final int success_payment = 2131953693;

  public static final int success_payment2 = 2131953694;

  public static final int success_payment_info = 2131953695;

  public static final int success_payment_tips = 2131953696;

  public static final int successful_payment = 2131953697;

  public static final int successfully_payment = 2131953698;

  public static final int suggest_upgrade = 2131953699;

  public static final int summary = 2131953700;

  public static final int summary2 = 2131953701;

  public static final int super_logistics = 2131953702;

  public static final int support = 2131953703;

  public static final int support_connect = 2131953704;

  public static final int support_connect_desc = 2131953705;

  public static final int sure_package = 2131953706;

  public static final int sure_you = 2131953707;

  public static final int swipe_up_to_cancel = 2131953708;

  public static final int tab = 2131953709;

  public static final int tab_actual = 2131953710;

  public static final int tab_new_in = 2131953711;

  public static final int tab_product_details = 2131953712;

  public static final int tab_product_images = 2131953713;

  public static final int tab_reviews = 2131953714;

  public static final int take_photo = 2131953715;

  public static final int take_photo_failed = 2131953716;

  public static final int take_pictures = 2131953717;

  public static final int talk_later = 2131953718;

  public static final int tax = 2131953719;

  public static final int tax2 = 2131953720;

  public static final int tax_price_hint = 2131953721;

  public static final int team_buy = 2131953722;

  public static final int team_buy_ended = 2131953723;

  public static final int team_buy_expired = 2131953724;

  public static final int team_join = 2131953725;

  public static final int tell_your = 2131953726;

  public static final int template_percent = 2131953727;

  public static final int terms = 2131953728;

  public static final int terms_title = 2131953729;

  public static final int terms_use = 2131953730;

  public static final int text_hint = 2131953731;

  public static final int text_num = 2131953732;

  public static final int thank_you = 2131953733;

  public static final int there_payment = 2131953734;

  public static final int this_card_will_be_saved = 2131953735;

  public static final int this_order_not_support_this_method = 2131953736;

  public static final int this_product_remove = 2131953737;

  public static final int time = 2131953738;

  public static final int time_s = 2131953739;

  public static final int tips_not_wifi = 2131953740;

  public static final int tips_not_wifi_cancel = 2131953741;

  public static final int tips_not_wifi_confirm = 2131953742;

  /**
   * The 119 title_ fields from here down to the one holding 2131953861 take the unbroken run that
   * starts at 2131953743.
   */
  public static final int title_add = 2131953743;

  public static final int title_add_a_card = 2131953744;

  public static final int title_add_an_address = 2131953745;

  public static final int title_add_notes = 2131953746;

  public static final int title_add_to_cart = 2131953747;

  public static final int title_allow = 2131953748;

  public static final int title_and = 2131953749;

  public static final int title_balance = 2131953750;

  public static final int title_bank_account = 2131953751;

  public static final int title_buy_now = 2131953752;

  public static final int title_camera = 2131953753;

  public static final int title_cancel = 2131953754;

  public static final int title_card_order_id = 2131953755;

  public static final int title_carrier = 2131953756;

  public static final int title_carrier_append = 2131953757;

  public static final int title_change = 2131953758;

  public static final int title_chat_with_pelsavia = 2131953759;

  public static final int title_check = 2131953760;

  public static final int title_clear = 2131953761;

  public static final int title_click = 2131953762;

  public static final int title_compare_products = 2131953763;

  public static final int title_copy = 2131953764;

  public static final int title_copy_link = 2131953765;

  public static final int title_coupons = 2131953766;

  public static final int title_date = 2131953767;

  public static final int title_default = 2131953768;

  public static final int title_did_not_catch = 2131953769;

  public static final int title_discount = 2131953770;

  public static final int title_discovery = 2131953771;

  public static final int title_each = 2131953772;

  public static final int title_edit_message = 2131953773;

  public static final int title_emoji = 2131953774;

  public static final int title_end_in = 2131953775;

  public static final int title_ends_on = 2131953776;

  public static final int title_enter_code = 2131953777;

  public static final int title_favorite = 2131953778;

  public static final int title_followers = 2131953779;

  public static final int title_free = 2131953780;

  public static final int title_free_shipping = 2131953781;

  public static final int title_friends = 2131953782;

  public static final int title_goods_card = 2131953783;

  public static final int title_history = 2131953784;

  public static final int title_image = 2131953785;

  public static final int title_image_history = 2131953786;

  public static final int title_item_replace = 2131953787;

  public static final int title_items = 2131953788;

  public static final int title_later = 2131953789;

  public static final int title_listening = 2131953790;

  public static final int title_location = 2131953791;

  public static final int title_log_out_success = 2131953792;

  public static final int title_logistics_number = 2131953793;

  public static final int title_messages = 2131953794;

  public static final int title_mine_messages = 2131953795;

  public static final int title_more = 2131953796;

  public static final int title_more_look = 2131953797;

  public static final int title_more_picks_for_you = 2131953798;

  public static final int title_my_address = 2131953799;

  public static final int title_name = 2131953800;

  public static final int title_not_translate_claim = 2131953801;

  public static final int title_not_translate_received = 2131953802;

  public static final int title_off = 2131953803;

  public static final int title_off_orders = 2131953804;

  public static final int title_off_over = 2131953805;

  public static final int title_ok = 2131953806;

  public static final int title_open = 2131953807;

  public static final int title_or = 2131953808;

  public static final int title_order_card = 2131953809;

  public static final int title_order_id = 2131953810;

  public static final int title_order_over = 2131953811;

  public static final int title_orders = 2131953812;

  public static final int title_other = 2131953813;

  public static final int title_package = 2131953814;

  public static final int title_payment_method = 2131953815;

  public static final int title_photo = 2131953816;

  public static final int title_pickup_address = 2131953817;

  public static final int title_picture = 2131953818;

  public static final int title_posts = 2131953819;

  public static final int title_preview = 2131953820;

  public static final int title_price_peek = 2131953821;

  public static final int title_product_id = 2131953822;

  public static final int title_quantity = 2131953823;

  public static final int title_rank = 2131953824;

  public static final int title_recognizing = 2131953825;

  public static final int title_refresh = 2131953826;

  public static final int title_replace = 2131953827;

  public static final int title_replacement = 2131953828;

  public static final int title_reply = 2131953829;

  public static final int title_reply_message = 2131953830;

  public static final int title_retry = 2131953831;

  public static final int title_return_to = 2131953832;

  public static final int title_rules = 2131953833;

  public static final int title_search_history = 2131953834;

  public static final int title_select_shipping_method = 2131953835;

  public static final int title_select_text = 2131953836;

  public static final int title_send = 2131953837;

  public static final int title_send_back = 2131953838;

  public static final int title_similar = 2131953839;

  public static final int title_sku = 2131953840;

  public static final int title_sold = 2131953841;

  public static final int title_subscription = 2131953842;

  public static final int title_subscription_content = 2131953843;

  public static final int title_suggest_more = 2131953844;

  public static final int title_system = 2131953845;

  public static final int title_tag_items = 2131953846;

  public static final int title_text_input = 2131953847;

  public static final int title_token_expired = 2131953848;

  public static final int title_total = 2131953849;

  public static final int title_total_reward = 2131953850;

  public static final int title_total_save = 2131953851;

  public static final int title_track_package = 2131953852;

  public static final int title_tracking_number_append = 2131953853;

  public static final int title_try_say = 2131953854;

  public static final int title_unsupprot_methods = 2131953855;

  public static final int title_update = 2131953856;

  public static final int title_user = 2131953857;

  public static final int title_video = 2131953858;

  public static final int title_view_tracking_details = 2131953859;

  public static final int title_viewed = 2131953860;

  public static final int title_pelsavia_Team = 2131953861;

  public static final int to = 2131953862;

  public static final int to_be_confirmed = 2131953863;

  public static final int to_be_reviewed = 2131953864;

  public static final int to_be_shipped = 2131953865;

  public static final int to_pay = 2131953866;

  public static final int to_ship = 2131953867;

  public static final int to_stop_message = 2131953868;

  public static final int toast_add_to_cart = 2131953869;

  public static final int toast_subscribe = 2131953870;

  public static final int top_sales = 2131953871;

  public static final int total = 2131953872;

  public static final int total2 = 2131953873;

  public static final int total_item = 2131953874;

  public static final int total_money = 2131953875;

  public static final int total_pay = 2131953876;

  public static final int total_payment_base_credits = 2131953877;

  public static final int total_reward = 2131953878;

  public static final int total_reward_credits = 2131953879;

  public static final int total_save = 2131953880;

  public static final int total_score = 2131953881;

  public static final int total_select = 2131953882;

  public static final int total_tag = 2131953883;

  public static final int total_to_pay = 2131953884;

  public static final int track_detail = 2131953885;

  public static final int track_no = 2131953886;

  public static final int track_number_copy_success = 2131953887;

  public static final int tracking_detail = 2131953888;

  public static final int tracking_no = 2131953889;

  public static final int tracking_no2 = 2131953890;

  public static final int tracking_title = 2131953891;

  public static final int translated = 2131953892;

  public static final int trend_combos = 2131953893;

  public static final int trending_items = 2131953894;

  public static final int try_again = 2131953895;

  public static final int try_again2 = 2131953896;

  public static final int try_it_again = 2131953897;

  public static final int turn_on_notification_to_track = 2131953898;

  public static final int twitter_consumer_key = 2131953899;

  public static final int twitter_consumer_secret = 2131953900;

  public static final int type = 2131953901;

  public static final int type2 = 2131953902;

  public static final int unable_to_complete_operation = 2131953903;

  public static final int unavailable = 2131953904;

  public static final int unpaid = 2131953905;

  public static final int unpaid2 = 2131953906;

  public static final int unpaid_time = 2131953907;

  public static final int unpaid_title = 2131953908;

  public static final int unused = 2131953909;

  public static final int update_app = 2131953910;

  public static final int update_failed = 2131953911;

  public static final int update_information = 2131953912;

  public static final int update_now = 2131953913;

  public static final int update_text = 2131953914;

  public static final int upgrade = 2131953915;

  public static final int upgrade_cancel = 2131953916;

  public static final int upi_id_label = 2131953917;

  public static final int upi_polling_cancel = 2131953918;

  public static final int upi_polling_header = 2131953919;

  public static final int upi_polling_message = 2131953920;

  public static final int upi_polling_payment_failed_message = 2131953921;

  public static final int upi_polling_payment_failed_title = 2131953922;

  public static final int upload_photo = 2131953923;

  public static final int upload_success = 2131953924;

  public static final int upload_waybill_photo = 2131953925;

  public static final int use_address = 2131953926;

  public static final int use_cookie_provide_service = 2131953927;

  public static final int use_credit_tips = 2131953928;

  public static final int use_credits = 2131953929;

  public static final int use_enter = 2131953930;

  public static final int use_now = 2131953931;

  public static final int use_now2 = 2131953932;

  public static final int use_recommend = 2131953933;

  public static final int use_select_address = 2131953934;

  public static final int use_this_card = 2131953935;

  public static final int use_pelsavia_credit = 2131953936;

  public static final int used = 2131953937;

  public static final int used_credits = 2131953938;

  public static final int used_pelsavia_credit = 2131953939;

  public static final int user_modified = 2131953940;

  public static final int variation = 2131953941;

  public static final int verification_change_email = 2131953942;

  public static final int verification_code_sent = 2131953943;

  public static final int verification_header = 2131953944;

  public static final int verification_header_inline = 2131953945;

  public static final int verification_header_prefilled = 2131953946;

  public static final int verification_message = 2131953947;

  public static final int verification_not_email = 2131953948;

  public static final int verification_resend = 2131953949;

  public static final int version = 2131953950;

  /**
   * video_compress holds 2131953952, two past version's 2131953950, so no field here holds
   * 2131953951.
   */
  public static final int video_compress = 2131953952;

  public static final int video_compress_finish = 2131953953;

  public static final int video_tab = 2131953954;

  public static final int video_too_large = 2131953955;

  public static final int view_account = 2131953956;

  public static final int view_account_tittle = 2131953957;

  public static final int view_all = 2131953958;

  public static final int view_details = 2131953959;

  public static final int view_more = 2131953960;

  public static final int view_more_items = 2131953961;

  public static final int view_one_item = 2131953962;

  public static final int view_order = 2131953963;

  public static final int view_orders = 2131953964;

  public static final int view_refund_detail = 2131953965;

  public static final int view_title = 2131953966;

  public static final int vip_credit_back = 2131953967;

  public static final int vip_only = 2131953968;

  public static final int visit = 2131953969;

  public static final int visual_search = 2131953970;

  public static final int vog_number = 2131953971;

  /**
   * This is another blank final. The static block assigns it 2131953972, which falls between
   * vog_number at 2131953971 and the next field at 2131953973, so the sequence stays unbroken even
   * though this line shows no value.
   */
  public static final int pelsavia;

  public static final int pelsavia2 = 2131953973;

  public static final int pelsavia_buyer = 2131953974;

  public static final int pelsavia_credit = 2131953975;

  public static final int pelsavia_credit_tips = 2131953976;

  public static final int pelsavia_media = 2131953977;

  public static final int pelsavia_selection = 2131953978;

  public static final int pelsavia_shipping_hint = 2131953979;

  public static final int voice_record_default_hot_word = 2131953980;

  public static final int waiting_payment = 2131953981;

  public static final int waiting_payment_content = 2131953982;

  public static final int waiting_payment_title = 2131953983;

  /**
   * The field wallet and the 16 wallet_ fields after it, through wallet_update_expired_card_error,
   * run from 2131953984 to 2131954000.
   */
  public static final int wallet = 2131953984;

  public static final int wallet_bank_account_terms = 2131953985;

  public static final int wallet_buy_button_place_holder = 2131953986;

  public static final int wallet_collapsed_payment = 2131953987;

  public static final int wallet_default = 2131953988;

  public static final int wallet_expand_accessibility = 2131953989;

  public static final int wallet_expanded_title = 2131953990;

  public static final int wallet_pay_another_way = 2131953991;

  public static final int wallet_recollect_cvc_error = 2131953992;

  public static final int wallet_remove_account_confirmation = 2131953993;

  public static final int wallet_remove_card = 2131953994;

  public static final int wallet_remove_card_confirmation = 2131953995;

  public static final int wallet_remove_linked_account = 2131953996;

  public static final int wallet_set_as_default = 2131953997;

  public static final int wallet_unavailable = 2131953998;

  public static final int wallet_update_card = 2131953999;

  public static final int wallet_update_expired_card_error = 2131954000;

  public static final int want_to_ask = 2131954001;

  public static final int web_title = 2131954002;

  public static final int what_are_you = 2131954003;

  public static final int whats_app_marketing_subscription_successful = 2131954004;

  public static final int whatsapp = 2131954005;

  public static final int whole_sale_price = 2131954006;

  public static final int wish_list_success = 2131954007;

  public static final int wishlist = 2131954008;

  public static final int withdrawal = 2131954009;

  public static final int worry_free = 2131954010;

  public static final int worry_free_desc = 2131954011;

  public static final int worry_shipping = 2131954012;

  public static final int worry_shipping_desc = 2131954013;

  public static final int x = 2131954014;

  public static final int yes = 2131954015;

  public static final int yes2 = 2131954016;

  public static final int yes_cancel = 2131954017;

  public static final int yes_it = 2131954018;

  public static final int you_can_also = 2131954019;

  public static final int you_can_not_join_team = 2131954020;

  public static final int you_like = 2131954021;

  public static final int you_may_ask = 2131954022;

  public static final int you_may_like = 2131954023;

  public static final int you_product = 2131954024;

  public static final int your_data_is_protected = 2131954025;

  public static final int your_reason = 2131954026;

  public static final int your_views = 2131954027;

  public static final int zip_code = 2131954028;

  public static final int zip_code_address = 2131954029;

  public static final int zip_code_hint = 2131954030;

  public static final int zoomies_24_hour = 2131954031;

  /**
   * This is the last field of the table, at 2131954032. The 2410 declared fields run from
   * 2131951616 at the top to this value.
   */
  public static final int zoomies_need_login = 2131954032;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // Each of the four blank finals must be definitely assigned exactly once before this block
    // ends. Dropping one of these lines, or assigning a field twice, fails compilation. The block
    // runs once, when the class is first initialized, which the first read of any of these four
    // fields triggers.
    d = 2131952137;
    following = 2131952367;
    for_you = 2131952371;
    pelsavia = 2131953972;
  }

  /**
   * The private constructor, together with final on the class, means other code can create no
   * instance and no subclass, so everything is reached through the static fields.
   */
  private StringResourceIds2() {}
}

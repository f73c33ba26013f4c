/*
 * Gives names to int ids through public static final fields of a final class whose only
 * constructor is private, so callers read them as DrawableIds.name and no state changes once class
 * initialization ends. Most fields hold hex literals that rise through the file as the names
 * advance in character order, from 0x7f08003c up to 0x7f0804b2. Sixteen fields copy the same-named
 * field of R.mipmap and take no number from that run. Ten fields are declared without a value and
 * get their run numbers in the static block at the end, which must assign each of them exactly
 * once.
 */
package unnamed;

// Drawable resource ids.
public final class DrawableIds {

  /**
   * Lowest literal in the class. 0x7f08003c is 2131230780 in decimal, the form an int prints in by
   * default, which helps when matching a logged number to a name. A static final field set from a
   * literal is a Java constant variable, so the compiler copies the number into every class that
   * reads it. After a value here changes, those classes must be recompiled, or they keep the old
   * number.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08003c;

  /**
   * Each literal is one more than the field before it: 0x7f08003c, then 0x7f08003d, and so on.
   * From abc_ab_share_pack_mtrl_alpha down to abc_vector_test there are 79 names for the 79 values
   * 0x7f08003c through 0x7f08008a, so this run has no holes. Slotting a new name in by order while
   * keeping steps of one would shift every later literal up by one.
   */
  public static final int abc_action_bar_item_background_material = 0x7f08003d;

  public static final int abc_btn_borderless_material = 0x7f08003e;

  public static final int abc_btn_check_material = 0x7f08003f;

  public static final int abc_btn_check_material_anim = 0x7f080040;

  /**
   * Digit suffixes are ordered as text, not as numbers, and the values follow that text order.
   * _000 gets 0x7f080041 and _015 gets 0x7f080042, decided at the second digit, where '0' is
   * compared with '1'.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080041;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080042;

  public static final int abc_btn_colored_material = 0x7f080043;

  public static final int abc_btn_default_mtrl_shape = 0x7f080044;

  public static final int abc_btn_radio_material = 0x7f080045;

  public static final int abc_btn_radio_material_anim = 0x7f080046;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080047;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080048;

  /**
   * _00001 and _00012 first differ at the fourth digit, '0' against '1', so _00001 sorts first and
   * holds 0x7f080049, while _00012 holds 0x7f08004a.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080049;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08004a;

  public static final int abc_cab_background_internal_bg = 0x7f08004b;

  public static final int abc_cab_background_top_material = 0x7f08004c;

  /**
   * top_material sorts before top_mtrl_alpha because, after the shared 'm', the names compare 'a'
   * with 't'. The values 0x7f08004c and 0x7f08004d keep that order.
   */
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08004d;

  public static final int abc_control_background_material = 0x7f08004e;

  public static final int abc_dialog_material_background = 0x7f08004f;

  public static final int abc_edit_text_material = 0x7f080050;

  public static final int abc_ic_ab_back_material = 0x7f080051;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080052;

  public static final int abc_ic_clear_material = 0x7f080053;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080054;

  public static final int abc_ic_go_search_api_material = 0x7f080055;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080056;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080057;

  public static final int abc_ic_menu_overflow_material = 0x7f080058;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080059;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08005a;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08005b;

  public static final int abc_ic_search_api_material = 0x7f08005c;

  public static final int abc_ic_voice_search_api_material = 0x7f08005d;

  /**
   * Each holo_dark name in this stretch comes just before its holo_light partner, since 'd' is
   * below 'l'. So each dark id is one less than the light one, e.g. 0x7f08005e and 0x7f08005f
   * here, and 0x7f080064 and 0x7f080065 for the list_pressed pair.
   */
  public static final int abc_item_background_holo_dark = 0x7f08005e;

  public static final int abc_item_background_holo_light = 0x7f08005f;

  public static final int abc_list_divider_material = 0x7f080060;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080061;

  public static final int abc_list_focused_holo = 0x7f080062;

  public static final int abc_list_longpressed_holo = 0x7f080063;

  public static final int abc_list_pressed_holo_dark = 0x7f080064;

  public static final int abc_list_pressed_holo_light = 0x7f080065;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080066;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080067;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080068;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080069;

  public static final int abc_list_selector_holo_dark = 0x7f08006a;

  public static final int abc_list_selector_holo_light = 0x7f08006b;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08006c;

  public static final int abc_popup_background_mtrl_mult = 0x7f08006d;

  public static final int abc_ratingbar_indicator_material = 0x7f08006e;

  public static final int abc_ratingbar_material = 0x7f08006f;

  public static final int abc_ratingbar_small_material = 0x7f080070;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080071;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080072;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080073;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080074;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080075;

  public static final int abc_seekbar_thumb_material = 0x7f080076;

  public static final int abc_seekbar_tick_mark_material = 0x7f080077;

  public static final int abc_seekbar_track_material = 0x7f080078;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080079;

  public static final int abc_spinner_textfield_background_material = 0x7f08007a;

  public static final int abc_star_black_48dp = 0x7f08007b;

  public static final int abc_star_half_black_48dp = 0x7f08007c;

  public static final int abc_switch_thumb_material = 0x7f08007d;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08007e;

  public static final int abc_tab_indicator_material = 0x7f08007f;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080080;

  public static final int abc_text_cursor_material = 0x7f080081;

  public static final int abc_text_select_handle_left_mtrl = 0x7f080082;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f080083;

  public static final int abc_text_select_handle_right_mtrl = 0x7f080084;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080085;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080086;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080087;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080088;

  public static final int abc_textfield_search_material = 0x7f080089;

  public static final int abc_vector_test = 0x7f08008a;

  /**
   * address_default continues the run at 0x7f08008b, right after abc_vector_test at 0x7f08008a, so
   * numbering does not restart when the prefix changes. 'abc' sorts before 'add' because 'b' is
   * below 'd'. From here through bg_picker_count there are 33 names for the values 0x7f08008b
   * through 0x7f0800ab.
   */
  public static final int address_default = 0x7f08008b;

  public static final int area_select_style = 0x7f08008c;

  public static final int avd_hide_password = 0x7f08008d;

  public static final int avd_show_password = 0x7f08008e;

  public static final int bg_btn_dis = 0x7f08008f;

  public static final int bg_btn_nor = 0x7f080090;

  public static final int bg_btn_pre = 0x7f080091;

  public static final int bg_change_cm_in = 0x7f080092;

  public static final int bg_comment_image_more = 0x7f080093;

  public static final int bg_corner_2c2c2c_4 = 0x7f080094;

  public static final int bg_corner_b8b8b8_14 = 0x7f080095;

  public static final int bg_corner_f3b847_14 = 0x7f080096;

  public static final int bg_corner_fffbf1_4 = 0x7f080097;

  public static final int bg_custom_video_progress = 0x7f080098;

  public static final int bg_discount = 0x7f080099;

  public static final int bg_discount_f95454 = 0x7f08009a;

  /**
   * bg_discount_f954542 is bg_discount_f95454 with one more digit. A name that extends another
   * sorts after it, so this one holds 0x7f08009b against 0x7f08009a.
   */
  public static final int bg_discount_f954542 = 0x7f08009b;

  public static final int bg_discount_ff0b00 = 0x7f08009c;

  public static final int bg_divide_c9d4ff = 0x7f08009d;

  public static final int bg_divide_ffcbcb = 0x7f08009e;

  public static final int bg_divide_ffdde6 = 0x7f08009f;

  public static final int bg_elevation = 0x7f0800a0;

  public static final int bg_filter_common_select = 0x7f0800a1;

  public static final int bg_filter_common_unselect = 0x7f0800a2;

  public static final int bg_filter_quick_common_unselect = 0x7f0800a3;

  public static final int bg_folder_item = 0x7f0800a4;

  public static final int bg_gd_see_more = 0x7f0800a5;

  public static final int bg_gd_title_see_more = 0x7f0800a6;

  public static final int bg_gray_stroke_f3b847 = 0x7f0800a7;

  public static final int bg_image_folder = 0x7f0800a8;

  public static final int bg_image_select = 0x7f0800a9;

  public static final int bg_new_discount = 0x7f0800aa;

  /**
   * 0x7f0800ab ends a run. The next field, bg_size_change_select, holds 0x7f0800b2, so no field in
   * this class holds any of the six values 0x7f0800ac through 0x7f0800b1. Stepping up by one from
   * a known id therefore does not always land on another field here.
   */
  public static final int bg_picker_count = 0x7f0800ab;

  public static final int bg_size_change_select = 0x7f0800b2;

  public static final int bg_size_change_unselect = 0x7f0800b3;

  /**
   * No field here holds 0x7f0800b4, which lies between bg_size_change_unselect at 0x7f0800b3 and
   * this field at 0x7f0800b5. From here through corner_bb4a4a_stroke at 0x7f08013d the literals
   * rise by one with no holes: 137 names for 137 values.
   */
  public static final int bg_stripe_card = 0x7f0800b5;

  public static final int bg_stroke_333333 = 0x7f0800b6;

  public static final int bg_stroke_333333_13 = 0x7f0800b7;

  public static final int bg_stroke_333333_14 = 0x7f0800b8;

  /**
   * bg_stroke_333333_8 comes after _13 and _14 and holds 0x7f0800b9, because the suffixes compare
   * as text and '8' is above '1'. The bare bg_stroke_333333 sorts first of the four, at
   * 0x7f0800b6, since it is a prefix of the others.
   */
  public static final int bg_stroke_333333_8 = 0x7f0800b9;

  public static final int bg_stroke_3a3a3a_6 = 0x7f0800ba;

  public static final int bg_stroke_999999_14 = 0x7f0800bb;

  public static final int bg_stroke_b7c4ff_6 = 0x7f0800bc;

  public static final int bg_stroke_e0e9ff = 0x7f0800bd;

  public static final int bg_stroke_e4e4e4_8 = 0x7f0800be;

  public static final int bg_stroke_e9e9e9_8 = 0x7f0800bf;

  public static final int bg_stroke_f3b847 = 0x7f0800c0;

  public static final int bg_stroke_f3b847_14 = 0x7f0800c1;

  public static final int bg_stroke_f3b847_4 = 0x7f0800c2;

  public static final int bg_stroke_f3b847_8 = 0x7f0800c3;

  public static final int bg_stroke_ff5e3c_8 = 0x7f0800c4;

  public static final int bg_video_comment = 0x7f0800c5;

  public static final int bg_video_discount = 0x7f0800c6;

  public static final int bg_video_time = 0x7f0800c7;

  public static final int bg_voice_dialog = 0x7f0800c8;

  public static final int bg_whole_sale_price = 0x7f0800c9;

  public static final int brvah_sample_footer_loading = 0x7f0800ca;

  public static final int brvah_sample_footer_loading_progress = 0x7f0800cb;

  public static final int btn_checkbox_checked_mtrl = 0x7f0800cc;

  /**
   * checked_mtrl at 0x7f0800cc comes before this checked_to_unchecked name at 0x7f0800cd, since
   * after 'checked_' the names compare 'm' with 't'. The two unchecked names then follow at
   * 0x7f0800ce and 0x7f0800cf by the same rule.
   */
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800cd;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800ce;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800cf;

  public static final int btn_radio_off_mtrl = 0x7f0800d0;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800d1;

  public static final int btn_radio_on_mtrl = 0x7f0800d2;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800d3;

  public static final int button_corner = 0x7f0800d4;

  public static final int cart_buy = 0x7f0800d5;

  public static final int cart_select_color = 0x7f0800d6;

  public static final int category_select = 0x7f0800d7;

  public static final int com_facebook_auth_dialog_background = 0x7f0800d8;

  public static final int com_facebook_auth_dialog_cancel_background = 0x7f0800d9;

  public static final int com_facebook_auth_dialog_header_background = 0x7f0800da;

  public static final int com_facebook_button_background = 0x7f0800db;

  public static final int com_facebook_button_icon = 0x7f0800dc;

  public static final int com_facebook_button_like_background = 0x7f0800dd;

  public static final int com_facebook_button_like_icon_selected = 0x7f0800de;

  public static final int com_facebook_button_send_background = 0x7f0800df;

  public static final int com_facebook_button_send_icon_blue = 0x7f0800e0;

  public static final int com_facebook_button_send_icon_white = 0x7f0800e1;

  public static final int com_facebook_close = 0x7f0800e2;

  public static final int com_facebook_favicon_blue = 0x7f0800e3;

  public static final int com_facebook_profile_picture_blank_portrait = 0x7f0800e4;

  public static final int com_facebook_profile_picture_blank_square = 0x7f0800e5;

  public static final int com_facebook_send_button_icon = 0x7f0800e6;

  public static final int com_facebook_tooltip_black_background = 0x7f0800e7;

  public static final int com_facebook_tooltip_black_bottomnub = 0x7f0800e8;

  public static final int com_facebook_tooltip_black_topnub = 0x7f0800e9;

  public static final int com_facebook_tooltip_black_xout = 0x7f0800ea;

  public static final int com_facebook_tooltip_blue_background = 0x7f0800eb;

  public static final int com_facebook_tooltip_blue_bottomnub = 0x7f0800ec;

  public static final int com_facebook_tooltip_blue_topnub = 0x7f0800ed;

  public static final int com_facebook_tooltip_blue_xout = 0x7f0800ee;

  /**
   * comment_filter_bg at 0x7f0800ef follows the whole com_facebook_ block, which ends at
   * 0x7f0800ee. At the fourth character '_' (0x5F) is below 'm' (0x6D), so an underscore sorts
   * ahead of any lowercase letter.
   */
  public static final int comment_filter_bg = 0x7f0800ef;

  public static final int comment_label_bg = 0x7f0800f0;

  public static final int common_full_open_on_phone = 0x7f0800f1;

  public static final int common_google_signin_btn_icon_dark = 0x7f0800f2;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800f3;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800f4;

  /**
   * Among the common_google_signin_btn names, a shorter name always comes before the longer names
   * that extend it: icon_dark at 0x7f0800f2, icon_dark_focused at 0x7f0800f3, icon_dark_normal at
   * 0x7f0800f4, and this _normal_background at 0x7f0800f5. The light and text groups below repeat
   * the same pattern.
   */
  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0800f5;

  public static final int common_google_signin_btn_icon_disabled = 0x7f0800f6;

  public static final int common_google_signin_btn_icon_light = 0x7f0800f7;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f0800f8;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f0800f9;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0800fa;

  public static final int common_google_signin_btn_text_dark = 0x7f0800fb;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f0800fc;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f0800fd;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0800fe;

  public static final int common_google_signin_btn_text_disabled = 0x7f0800ff;

  public static final int common_google_signin_btn_text_light = 0x7f080100;

  public static final int common_google_signin_btn_text_light_focused = 0x7f080101;

  public static final int common_google_signin_btn_text_light_normal = 0x7f080102;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f080103;

  public static final int compare_product_select_bg = 0x7f080104;

  public static final int corner_000000 = 0x7f080105;

  public static final int corner_00000012 = 0x7f080106;

  public static final int corner_00000016 = 0x7f080107;

  /**
   * corner_0000002 holds 0x7f080108, after corner_00000012 and corner_00000016 at 0x7f080106 and
   * 0x7f080107. All three suffixes start with six zeros, and the seventh character, '1' against
   * '2', decides the order no matter how many digits follow.
   */
  public static final int corner_0000002 = 0x7f080108;

  public static final int corner_0000008 = 0x7f080109;

  /**
   * corner_000000_4 comes after corner_0000008 because at the seventh character of the suffix '_'
   * (0x5F) is above '8' (0x38); underscores sort after digits. So this _4 name holds 0x7f08010a,
   * and the _8_bottom and _8_top names follow at 0x7f08010b and 0x7f08010c, with 'b' before 't'.
   */
  public static final int corner_000000_4 = 0x7f08010a;

  public static final int corner_000000_8_bottom = 0x7f08010b;

  public static final int corner_000000_8_top = 0x7f08010c;

  public static final int corner_000000_alpha_48_stroke = 0x7f08010d;

  public static final int corner_000000_alpha_48_stroke_ffffff = 0x7f08010e;

  public static final int corner_18be75 = 0x7f08010f;

  public static final int corner_1c1c1c = 0x7f080110;

  public static final int corner_292927 = 0x7f080111;

  public static final int corner_2e2f41_8 = 0x7f080112;

  public static final int corner_30999999 = 0x7f080113;

  public static final int corner_33000000 = 0x7f080114;

  public static final int corner_333330_8 = 0x7f080115;

  public static final int corner_333333_15 = 0x7f080116;

  public static final int corner_333333_2 = 0x7f080117;

  public static final int corner_333333_3 = 0x7f080118;

  public static final int corner_333333_4 = 0x7f080119;

  public static final int corner_333333_stroke = 0x7f08011a;

  /**
   * corner_333333_stroke at 0x7f08011a sorts after corner_333333_4 at 0x7f080119 because 's' is
   * above '4'. _stroke_white_bg extends _stroke, so it takes the next value, 0x7f08011b.
   */
  public static final int corner_333333_stroke_white_bg = 0x7f08011b;

  public static final int corner_3976e8_8 = 0x7f08011c;

  public static final int corner_3b5998 = 0x7f08011d;

  public static final int corner_3d63f4_8 = 0x7f08011e;

  public static final int corner_52000000 = 0x7f08011f;

  public static final int corner_57999999_8 = 0x7f080120;

  public static final int corner_5864f1 = 0x7f080121;

  public static final int corner_66000000_11 = 0x7f080122;

  public static final int corner_66000000_4 = 0x7f080123;

  public static final int corner_743717_2 = 0x7f080124;

  public static final int corner_78000000_8 = 0x7f080125;

  public static final int corner_7d000000_right_top = 0x7f080126;

  public static final int corner_7d63ff_16 = 0x7f080127;

  public static final int corner_80000000 = 0x7f080128;

  public static final int corner_80ffffff_8 = 0x7f080129;

  public static final int corner_99000000_14 = 0x7f08012a;

  public static final int corner_999999 = 0x7f08012b;

  public static final int corner_999999_11 = 0x7f08012c;

  public static final int corner_999999_15 = 0x7f08012d;

  public static final int corner_999999_20 = 0x7f08012e;

  public static final int corner_999999_8 = 0x7f08012f;

  public static final int corner_999999_8_top = 0x7f080130;

  public static final int corner_999999_stroke_white_bg_4 = 0x7f080131;

  public static final int corner_99ffffff_12 = 0x7f080132;

  public static final int corner_9a6bff = 0x7f080133;

  public static final int corner_9c000000_8 = 0x7f080134;

  public static final int corner_a1000000_8 = 0x7f080135;

  public static final int corner_a45c1e_4 = 0x7f080136;

  public static final int corner_a45c1e_8 = 0x7f080137;

  public static final int corner_a6e9e9e9_4 = 0x7f080138;

  public static final int corner_a6ffffff_4 = 0x7f080139;

  public static final int corner_a87860_14 = 0x7f08013a;

  /**
   * corner_b0000000_bottom at 0x7f08013b comes before corner_b8c7ff_8 at 0x7f08013c, since the
   * second character of the suffix compares '0' with '8'.
   */
  public static final int corner_b0000000_bottom = 0x7f08013b;

  public static final int corner_b8c7ff_8 = 0x7f08013c;

  public static final int corner_bb4a4a_stroke = 0x7f08013d;

  /**
   * Declared without a value. The static block stores 0x7f08013e, the one number left free between
   * corner_bb4a4a_stroke at 0x7f08013d and corner_bf00000_4 at 0x7f08013f. Because the field has
   * no constant initializer, it cannot be a switch case label or an annotation element value.
   * Other classes read it at run time, and that read triggers initialization of this class, which
   * reading a literal field does not.
   */
  public static final int corner_bbbbbb;

  public static final int corner_bf00000_4 = 0x7f08013f;

  public static final int corner_bfffffff_14 = 0x7f080140;

  /**
   * corner_bottom_000000 sorts after corner_bfffffff_14 at 0x7f080140 because 'f' is below 'o'.
   * Within the corner_bottom_ names, digits come before letters: _000000 at 0x7f080141 and _333333
   * at 0x7f080142 precede _b0000000 at 0x7f080143 and _left_f5f5f5 at 0x7f080144.
   */
  public static final int corner_bottom_000000 = 0x7f080141;

  public static final int corner_bottom_333333 = 0x7f080142;

  public static final int corner_bottom_b0000000 = 0x7f080143;

  public static final int corner_bottom_left_f5f5f5 = 0x7f080144;

  public static final int corner_bottom_right_f3b847 = 0x7f080145;

  public static final int corner_bottom_right_ffe7bb = 0x7f080146;

  public static final int corner_buy_now_shape = 0x7f080147;

  public static final int corner_c2ebebeb_8 = 0x7f080148;

  public static final int corner_cart_buy = 0x7f080149;

  public static final int corner_cart_buy2 = 0x7f08014a;

  public static final int corner_cart_coupon = 0x7f08014b;

  public static final int corner_cc5849_8 = 0x7f08014c;

  public static final int corner_d2d2d2_8 = 0x7f08014d;

  public static final int corner_d7d7d7_13 = 0x7f08014e;

  public static final int corner_d7d7d7_8 = 0x7f08014f;

  public static final int corner_d8d8d8 = 0x7f080150;

  public static final int corner_d8ffec_solid_2 = 0x7f080151;

  public static final int corner_d9eafc_4 = 0x7f080152;

  public static final int corner_dfdfdf_4 = 0x7f080153;

  public static final int corner_diamond_progress_bg = 0x7f080154;

  public static final int corner_e0e0e0_8 = 0x7f080155;

  public static final int corner_e10e2f = 0x7f080156;

  public static final int corner_e1e1e1_17 = 0x7f080157;

  public static final int corner_e1e1e1_4 = 0x7f080158;

  public static final int corner_e1e1e1_8 = 0x7f080159;

  public static final int corner_e3c890_fff4d2 = 0x7f08015a;

  public static final int corner_e7e7e7_2 = 0x7f08015b;

  public static final int corner_e84359 = 0x7f08015c;

  public static final int corner_e8e3df_1 = 0x7f08015d;

  /**
   * No field in this class holds 0x7f08015e: corner_e8e3df_1 just above stops at 0x7f08015d, and
   * this field takes 0x7f08015f. From here to empty_drawable at 0x7f08025f there are 257 names for
   * 257 values. That count includes the bare fields in this stretch whose numbers come from the
   * static block.
   */
  public static final int corner_e9e9e9_4 = 0x7f08015f;

  public static final int corner_eaeaea_stroke = 0x7f080160;

  public static final int corner_ebebeb_33 = 0x7f080161;

  public static final int corner_ed4352 = 0x7f080162;

  public static final int corner_ededed_8 = 0x7f080163;

  public static final int corner_ee2c34 = 0x7f080164;

  public static final int corner_ee2c34_4 = 0x7f080165;

  public static final int corner_eeeeee = 0x7f080166;

  public static final int corner_eeeeee2 = 0x7f080167;

  /**
   * corner_eeeeee2 and corner_eeeeee_2 are different names with different ids, 0x7f080167 and
   * 0x7f080168. The one with the digit sorts first because '2' (0x32) is below '_' (0x5F).
   */
  public static final int corner_eeeeee_2 = 0x7f080168;

  public static final int corner_eeeeee_8 = 0x7f080169;

  public static final int corner_eeffda_10 = 0x7f08016a;

  public static final int corner_efefef_8 = 0x7f08016b;

  public static final int corner_eff7ff_8 = 0x7f08016c;

  public static final int corner_f0f0f0 = 0x7f08016d;

  public static final int corner_f1f1f1 = 0x7f08016e;

  public static final int corner_f1f1f1_14 = 0x7f08016f;

  public static final int corner_f1f1f1_15 = 0x7f080170;

  public static final int corner_f1f1f1_2 = 0x7f080171;

  public static final int corner_f1f1f1_4 = 0x7f080172;

  public static final int corner_f1f1f1_8 = 0x7f080173;

  public static final int corner_f2f2f2_8 = 0x7f080174;

  public static final int corner_f2fff2_8 = 0x7f080175;

  /**
   * Declared without a value. The static block stores 0x7f080176, the value between
   * corner_f2fff2_8 at 0x7f080175 and corner_f3b847_11 at 0x7f080177. The corner_f3b847_ names
   * below that extend this one are literal constant variables, so their numbers are copied into
   * callers at compile time, while this field is read at run time.
   */
  public static final int corner_f3b847;

  public static final int corner_f3b847_11 = 0x7f080177;

  public static final int corner_f3b847_12 = 0x7f080178;

  public static final int corner_f3b847_15 = 0x7f080179;

  public static final int corner_f3b847_17 = 0x7f08017a;

  /**
   * corner_f3b847_2 at 0x7f08017b comes after _17, since the suffixes compare '1' and '2' before
   * any later digit. _20 and _24 then sit between _2 and _4, at 0x7f08017c and 0x7f08017d, because
   * they extend "2" and their next digits are compared only with each other.
   */
  public static final int corner_f3b847_2 = 0x7f08017b;

  public static final int corner_f3b847_20 = 0x7f08017c;

  public static final int corner_f3b847_24 = 0x7f08017d;

  public static final int corner_f3b847_4 = 0x7f08017e;

  public static final int corner_f3b847_4_2_radius = 0x7f08017f;

  public static final int corner_f3b847_6 = 0x7f080180;

  /**
   * Declared without a value. The static block stores 0x7f080181, between corner_f3b847_6 at
   * 0x7f080180 and corner_f3b847_8_bottom at 0x7f080182. Its neighbour _8_bottom is a literal
   * constant, so the two differ in whether the compiler may copy their numbers into calling
   * classes.
   */
  public static final int corner_f3b847_8;

  public static final int corner_f3b847_8_bottom = 0x7f080182;

  public static final int corner_f3b847_stroke = 0x7f080183;

  public static final int corner_f3b847_stroke_15 = 0x7f080184;

  public static final int corner_f3b847_stroke_3_width = 0x7f080185;

  public static final int corner_f3b847_stroke_fffef8 = 0x7f080186;

  public static final int corner_f3b847_stroke_no_radius = 0x7f080187;

  public static final int corner_f3d89d = 0x7f080188;

  public static final int corner_f4f4f4_4 = 0x7f080189;

  public static final int corner_f5a623 = 0x7f08018a;

  /**
   * Declared without a value. The static block stores 0x7f08018b, between corner_f5a623 at
   * 0x7f08018a and corner_f5f5f5_12 at 0x7f08018c. f5a623 sorts first because its third character
   * 'a' is below 'f'.
   */
  public static final int corner_f5f5f5;

  public static final int corner_f5f5f5_12 = 0x7f08018c;

  public static final int corner_f5f5f5_4 = 0x7f08018d;

  public static final int corner_f5f5f5_8 = 0x7f08018e;

  public static final int corner_f5f9ff_4 = 0x7f08018f;

  public static final int corner_f6f6f6 = 0x7f080190;

  public static final int corner_f6f6f6_12 = 0x7f080191;

  public static final int corner_f6f6f6_12_top = 0x7f080192;

  public static final int corner_f6f6f6_15 = 0x7f080193;

  public static final int corner_f6f6f6_2 = 0x7f080194;

  public static final int corner_f6f6f6_stroke_2 = 0x7f080195;

  public static final int corner_f7f7f7_14 = 0x7f080196;

  /**
   * corner_f7f7f7_20_top at 0x7f080197 sits between _14 at 0x7f080196 and _4 at 0x7f080198,
   * because the first suffix digit '2' falls between '1' and '4'. The _6 and _8 names then follow
   * at 0x7f080199 and 0x7f08019a.
   */
  public static final int corner_f7f7f7_20_top = 0x7f080197;

  public static final int corner_f7f7f7_4 = 0x7f080198;

  public static final int corner_f7f7f7_6 = 0x7f080199;

  public static final int corner_f7f7f7_8 = 0x7f08019a;

  public static final int corner_f8f8f8 = 0x7f08019b;

  public static final int corner_f8f8f8_20_top = 0x7f08019c;

  public static final int corner_f8f8f8_4 = 0x7f08019d;

  public static final int corner_f8f8f8_8 = 0x7f08019e;

  public static final int corner_f8f8f8_stroke = 0x7f08019f;

  public static final int corner_f90235_4 = 0x7f0801a0;

  public static final int corner_f96956 = 0x7f0801a1;

  public static final int corner_f9dbc2_8 = 0x7f0801a2;

  public static final int corner_fa3865_8 = 0x7f0801a3;

  public static final int corner_fafafa_8 = 0x7f0801a4;

  public static final int corner_fbebd8_2 = 0x7f0801a5;

  public static final int corner_fcefdd_8 = 0x7f0801a6;

  public static final int corner_fdbb2b_12 = 0x7f0801a7;

  public static final int corner_fdbb2b_17 = 0x7f0801a8;

  public static final int corner_fdbb2b_8 = 0x7f0801a9;

  public static final int corner_fddab0_8 = 0x7f0801aa;

  public static final int corner_fdf6e4_2 = 0x7f0801ab;

  public static final int corner_fe3206_4 = 0x7f0801ac;

  public static final int corner_fe5511_20 = 0x7f0801ad;

  public static final int corner_fe6f00 = 0x7f0801ae;

  public static final int corner_feeff2_8 = 0x7f0801af;

  public static final int corner_ff2d2d_8 = 0x7f0801b0;

  public static final int corner_ff312f_4 = 0x7f0801b1;

  public static final int corner_ff4c4c_12 = 0x7f0801b2;

  public static final int corner_ff4d33_8 = 0x7f0801b3;

  public static final int corner_ff5555_12 = 0x7f0801b4;

  public static final int corner_ff5937 = 0x7f0801b5;

  public static final int corner_ff611b_3 = 0x7f0801b6;

  public static final int corner_ff6342_8 = 0x7f0801b7;

  public static final int corner_ff6565_4 = 0x7f0801b8;

  public static final int corner_ff7474_4 = 0x7f0801b9;

  public static final int corner_ff7474_8 = 0x7f0801ba;

  public static final int corner_ff8908_8_bottom = 0x7f0801bb;

  public static final int corner_ffb5b5_8 = 0x7f0801bc;

  public static final int corner_ffbfce_8 = 0x7f0801bd;

  public static final int corner_ffc962_left = 0x7f0801be;

  public static final int corner_ffd000_11 = 0x7f0801bf;

  public static final int corner_ffd0d3_bg = 0x7f0801c0;

  public static final int corner_ffd0d3_radius_8 = 0x7f0801c1;

  public static final int corner_ffd0d3_top_radius_8 = 0x7f0801c2;

  public static final int corner_ffd556 = 0x7f0801c3;

  public static final int corner_ffd556_coupon = 0x7f0801c4;

  public static final int corner_ffdfdf_4 = 0x7f0801c5;

  public static final int corner_ffe3ae_17 = 0x7f0801c6;

  public static final int corner_ffe3ae_6 = 0x7f0801c7;

  public static final int corner_ffe3e8 = 0x7f0801c8;

  public static final int corner_ffe7bb = 0x7f0801c9;

  public static final int corner_ffe9d7_3 = 0x7f0801ca;

  public static final int corner_ffeaea_2 = 0x7f0801cb;

  public static final int corner_ffebe3_8 = 0x7f0801cc;

  public static final int corner_ffebeb_2 = 0x7f0801cd;

  public static final int corner_ffebeb_solid_2 = 0x7f0801ce;

  public static final int corner_ffecec_4 = 0x7f0801cf;

  public static final int corner_ffedc1_8 = 0x7f0801d0;

  public static final int corner_ffeee5_2 = 0x7f0801d1;

  public static final int corner_ffeeec_4 = 0x7f0801d2;

  public static final int corner_ffefd0_4 = 0x7f0801d3;

  public static final int corner_ffefe2_17 = 0x7f0801d4;

  public static final int corner_ffefe5_4 = 0x7f0801d5;

  public static final int corner_ffefef_8 = 0x7f0801d6;

  public static final int corner_fff0f0_4 = 0x7f0801d7;

  public static final int corner_fff1d6 = 0x7f0801d8;

  public static final int corner_fff1e8_4 = 0x7f0801d9;

  public static final int corner_fff3dd_10 = 0x7f0801da;

  public static final int corner_fff4f4_8 = 0x7f0801db;

  public static final int corner_fff5f5_2 = 0x7f0801dc;

  public static final int corner_fff6df_8 = 0x7f0801dd;

  public static final int corner_fff6ef_8 = 0x7f0801de;

  public static final int corner_fff7de_8 = 0x7f0801df;

  public static final int corner_fff7e7_2 = 0x7f0801e0;

  public static final int corner_fff7f3_8 = 0x7f0801e1;

  public static final int corner_fff8f1_4 = 0x7f0801e2;

  public static final int corner_fff8f1_top = 0x7f0801e3;

  public static final int corner_fff9ec_8 = 0x7f0801e4;

  public static final int corner_fff9f1_4 = 0x7f0801e5;

  public static final int corner_fffaef = 0x7f0801e6;

  public static final int corner_fffbf1_12 = 0x7f0801e7;

  public static final int corner_fffbf1_15 = 0x7f0801e8;

  public static final int corner_fffdfa_8 = 0x7f0801e9;

  public static final int corner_ffffff = 0x7f0801ea;

  public static final int corner_ffffff2 = 0x7f0801eb;

  public static final int corner_ffffff3 = 0x7f0801ec;

  public static final int corner_ffffff4 = 0x7f0801ed;

  public static final int corner_ffffff4_circle = 0x7f0801ee;

  public static final int corner_ffffff4_left = 0x7f0801ef;

  public static final int corner_ffffff4_stroke = 0x7f0801f0;

  public static final int corner_ffffff4_top = 0x7f0801f1;

  public static final int corner_ffffff8_stroke = 0x7f0801f2;

  /**
   * corner_ffffff_11 holds 0x7f0801f3 and comes after corner_ffffff8_stroke at 0x7f0801f2, because
   * '_' is above every digit. So the names that continue corner_ffffff with a digit, from ffffff2
   * through ffffff8_stroke, all come before the underscore names that start here.
   */
  public static final int corner_ffffff_11 = 0x7f0801f3;

  public static final int corner_ffffff_11_bottom = 0x7f0801f4;

  public static final int corner_ffffff_18 = 0x7f0801f5;

  public static final int corner_ffffff_20 = 0x7f0801f6;

  public static final int corner_ffffff_20_bottom = 0x7f0801f7;

  public static final int corner_ffffff_20_top = 0x7f0801f8;

  public static final int corner_ffffff_24 = 0x7f0801f9;

  public static final int corner_ffffff_25 = 0x7f0801fa;

  public static final int corner_ffffff_4 = 0x7f0801fb;

  /**
   * Declared without a value. The static block stores 0x7f0801fc, between corner_ffffff_4 at
   * 0x7f0801fb and corner_ffffff_9 at 0x7f0801fd, so its number follows the digit order 4, 8, 9.
   * Like the other bare fields, it is not a compile-time constant, and callers read it at run
   * time.
   */
  public static final int corner_ffffff_8;

  public static final int corner_ffffff_9 = 0x7f0801fd;

  public static final int corner_ffffff_alpha_8 = 0x7f0801fe;

  /**
   * Declared without a value. The static block stores 0x7f0801ff, between corner_ffffff_alpha_8 at
   * 0x7f0801fe and corner_ffffff_bottom_radius_8 at 0x7f080200. The longer _bottom_radius_8
   * extends this name, so it comes right after it.
   */
  public static final int corner_ffffff_bottom;

  public static final int corner_ffffff_bottom_radius_8 = 0x7f080200;

  public static final int corner_ffffff_stroke_15 = 0x7f080201;

  /**
   * Declared without a value. The static block stores 0x7f080202, between corner_ffffff_stroke_15
   * at 0x7f080201 and corner_gold_progress_bg at 0x7f080203. 't' is above 's', so _top ends the
   * corner_ffffff_ names.
   */
  public static final int corner_ffffff_top;

  public static final int corner_gold_progress_bg = 0x7f080203;

  public static final int corner_image_bg = 0x7f080204;

  public static final int corner_left_dcdcdc = 0x7f080205;

  public static final int corner_line = 0x7f080206;

  public static final int corner_message_f3b847 = 0x7f080207;

  public static final int corner_message_f5f5f5 = 0x7f080208;

  public static final int corner_platinum_progress_bg = 0x7f080209;

  public static final int corner_property = 0x7f08020a;

  public static final int corner_property1 = 0x7f08020b;

  public static final int corner_property1_4 = 0x7f08020c;

  public static final int corner_property2 = 0x7f08020d;

  public static final int corner_property2_4 = 0x7f08020e;

  public static final int corner_property3 = 0x7f08020f;

  public static final int corner_property3_4 = 0x7f080210;

  /**
   * corner_property_4 at 0x7f080211 comes after corner_property3_4 at 0x7f080210, because '_' is
   * above '3'. The bare corner_property at 0x7f08020a comes before all the numbered ones as their
   * common prefix.
   */
  public static final int corner_property_4 = 0x7f080211;

  public static final int corner_rectangle2 = 0x7f080212;

  public static final int corner_rectangle3 = 0x7f080213;

  public static final int corner_rectangle3_1 = 0x7f080214;

  public static final int corner_rectangle3_4 = 0x7f080215;

  public static final int corner_rectangle4 = 0x7f080216;

  public static final int corner_rectangle4_1 = 0x7f080217;

  public static final int corner_rectangle4_4 = 0x7f080218;

  public static final int corner_rectangle5 = 0x7f080219;

  public static final int corner_rectangle_bg = 0x7f08021a;

  public static final int corner_red8_top = 0x7f08021b;

  public static final int corner_right_f3b847 = 0x7f08021c;

  public static final int corner_shadow = 0x7f08021d;

  public static final int corner_sliver_progress_bg = 0x7f08021e;

  public static final int corner_solid_f1f1f1 = 0x7f08021f;

  public static final int corner_solid_f1f1f1_15 = 0x7f080220;

  public static final int corner_stroke_006eff_21 = 0x7f080221;

  public static final int corner_stroke_1ecf81 = 0x7f080222;

  public static final int corner_stroke_1ecf81_20 = 0x7f080223;

  public static final int corner_stroke_333333 = 0x7f080224;

  public static final int corner_stroke_333333_15 = 0x7f080225;

  public static final int corner_stroke_333333_17 = 0x7f080226;

  public static final int corner_stroke_333333_4 = 0x7f080227;

  public static final int corner_stroke_333333_8 = 0x7f080228;

  public static final int corner_stroke_7e9dff = 0x7f080229;

  public static final int corner_stroke_979797_15 = 0x7f08022a;

  public static final int corner_stroke_999999 = 0x7f08022b;

  public static final int corner_stroke_999999_11 = 0x7f08022c;

  public static final int corner_stroke_999999_16 = 0x7f08022d;

  public static final int corner_stroke_999999_19 = 0x7f08022e;

  public static final int corner_stroke_999999_4 = 0x7f08022f;

  public static final int corner_stroke_cfcfcf_12 = 0x7f080230;

  public static final int corner_stroke_d8d8d8_8 = 0x7f080231;

  public static final int corner_stroke_e2e2e2_8 = 0x7f080232;

  public static final int corner_stroke_e5e5e5 = 0x7f080233;

  public static final int corner_stroke_e5e5e5_17 = 0x7f080234;

  public static final int corner_stroke_e9e9e9 = 0x7f080235;

  public static final int corner_stroke_ee2c34_2 = 0x7f080236;

  public static final int corner_stroke_f3b847 = 0x7f080237;

  public static final int corner_stroke_f3b847_15 = 0x7f080238;

  public static final int corner_stroke_f3b847_16 = 0x7f080239;

  public static final int corner_stroke_f3b847_16_no_solid = 0x7f08023a;

  public static final int corner_stroke_f3b847_8 = 0x7f08023b;

  public static final int corner_stroke_f3b847_f8f8f8_15 = 0x7f08023c;

  public static final int corner_stroke_f4f4f4_12 = 0x7f08023d;

  public static final int corner_stroke_f6f6f6_2 = 0x7f08023e;

  public static final int corner_stroke_f90235 = 0x7f08023f;

  public static final int corner_stroke_fdbb2b_12 = 0x7f080240;

  public static final int corner_stroke_ff5555_12 = 0x7f080241;

  public static final int corner_stroke_ffdbdb = 0x7f080242;

  public static final int corner_stroke_fff5f5 = 0x7f080243;

  public static final int corner_stroke_ffffff = 0x7f080244;

  public static final int corner_stroke_ffffff2 = 0x7f080245;

  public static final int corner_stroke_ffffff_16_no_solid = 0x7f080246;

  /**
   * Declared without a value. The static block stores 0x7f080247, between
   * corner_stroke_ffffff_16_no_solid at 0x7f080246 and corner_stroke_search_15 at 0x7f080248.
   * _16_no_solid sorts first since its first suffix digit '1' is below '8'.
   */
  public static final int corner_stroke_ffffff_8;

  public static final int corner_stroke_search_15 = 0x7f080248;

  public static final int corner_tax = 0x7f080249;

  public static final int corner_top_ffffff = 0x7f08024a;

  public static final int corner_top_left_c2e7ff = 0x7f08024b;

  public static final int corner_top_left_ffd5d5 = 0x7f08024c;

  public static final int corner_top_left_ffdde6 = 0x7f08024d;

  public static final int corner_white_bg_stroke_999999_19 = 0x7f08024e;

  public static final int corner_zip_code_ffffff_4 = 0x7f08024f;

  public static final int cursor_bg = 0x7f080250;

  public static final int custom_action_mode_background = 0x7f080251;

  public static final int default_scroll_handle_bottom = 0x7f080252;

  public static final int default_scroll_handle_left = 0x7f080253;

  public static final int default_scroll_handle_right = 0x7f080254;

  public static final int default_scroll_handle_top = 0x7f080255;

  public static final int design_fab_background = 0x7f080256;

  public static final int design_ic_visibility = 0x7f080257;

  public static final int design_ic_visibility_off = 0x7f080258;

  public static final int design_password_eye = 0x7f080259;

  public static final int design_snackbar_background = 0x7f08025a;

  public static final int details_select_bg = 0x7f08025b;

  public static final int divider_line = 0x7f08025c;

  public static final int dotted_box = 0x7f08025d;

  public static final int edit_text_bg_default = 0x7f08025e;

  public static final int empty_drawable = 0x7f08025f;

  /**
   * Takes whatever int R.mipmap.empty_product holds instead of a literal, and uses no slot of the
   * hex run: empty_drawable above has 0x7f08025f, and exo_controls_fastforward below has
   * 0x7f080260. Whether this field is a compile-time constant, and so whether callers get its
   * number copied in, depends on how that source field is declared.
   */
  public static final int empty_product = R.mipmap.empty_product;

  /**
   * From here through exo_styled_controls_vr there are 79 names for the values 0x7f080260 through
   * 0x7f0802ae, rising by one with no holes.
   */
  public static final int exo_controls_fastforward = 0x7f080260;

  public static final int exo_controls_fullscreen_enter = 0x7f080261;

  public static final int exo_controls_fullscreen_exit = 0x7f080262;

  public static final int exo_controls_next = 0x7f080263;

  public static final int exo_controls_pause = 0x7f080264;

  public static final int exo_controls_play = 0x7f080265;

  public static final int exo_controls_previous = 0x7f080266;

  public static final int exo_controls_repeat_all = 0x7f080267;

  /**
   * repeat_off at 0x7f080268 sits between repeat_all and repeat_one: 'a' sorts below 'o', and then
   * 'f' below 'n'. The same three names appear under exo_icon_ at 0x7f080288 to 0x7f08028a and
   * under exo_styled_controls_ at 0x7f0802a4 to 0x7f0802a6, in the same order.
   */
  public static final int exo_controls_repeat_off = 0x7f080268;

  public static final int exo_controls_repeat_one = 0x7f080269;

  public static final int exo_controls_rewind = 0x7f08026a;

  public static final int exo_controls_shuffle_off = 0x7f08026b;

  public static final int exo_controls_shuffle_on = 0x7f08026c;

  public static final int exo_controls_vr = 0x7f08026d;

  public static final int exo_edit_mode_logo = 0x7f08026e;

  public static final int exo_ic_audiotrack = 0x7f08026f;

  public static final int exo_ic_check = 0x7f080270;

  public static final int exo_ic_chevron_left = 0x7f080271;

  public static final int exo_ic_chevron_right = 0x7f080272;

  public static final int exo_ic_default_album_image = 0x7f080273;

  public static final int exo_ic_forward = 0x7f080274;

  public static final int exo_ic_fullscreen_enter = 0x7f080275;

  public static final int exo_ic_fullscreen_exit = 0x7f080276;

  public static final int exo_ic_pause_circle_filled = 0x7f080277;

  public static final int exo_ic_play_circle_filled = 0x7f080278;

  public static final int exo_ic_rewind = 0x7f080279;

  public static final int exo_ic_settings = 0x7f08027a;

  public static final int exo_ic_skip_next = 0x7f08027b;

  public static final int exo_ic_skip_previous = 0x7f08027c;

  public static final int exo_ic_speed = 0x7f08027d;

  public static final int exo_ic_subtitle_off = 0x7f08027e;

  public static final int exo_ic_subtitle_on = 0x7f08027f;

  public static final int exo_icon_circular_play = 0x7f080280;

  public static final int exo_icon_fastforward = 0x7f080281;

  public static final int exo_icon_fullscreen_enter = 0x7f080282;

  public static final int exo_icon_fullscreen_exit = 0x7f080283;

  public static final int exo_icon_next = 0x7f080284;

  public static final int exo_icon_pause = 0x7f080285;

  public static final int exo_icon_play = 0x7f080286;

  public static final int exo_icon_previous = 0x7f080287;

  public static final int exo_icon_repeat_all = 0x7f080288;

  public static final int exo_icon_repeat_off = 0x7f080289;

  public static final int exo_icon_repeat_one = 0x7f08028a;

  public static final int exo_icon_rewind = 0x7f08028b;

  public static final int exo_icon_shuffle_off = 0x7f08028c;

  public static final int exo_icon_shuffle_on = 0x7f08028d;

  public static final int exo_icon_stop = 0x7f08028e;

  public static final int exo_icon_vr = 0x7f08028f;

  public static final int exo_notification_fastforward = 0x7f080290;

  public static final int exo_notification_next = 0x7f080291;

  public static final int exo_notification_pause = 0x7f080292;

  public static final int exo_notification_play = 0x7f080293;

  public static final int exo_notification_previous = 0x7f080294;

  public static final int exo_notification_rewind = 0x7f080295;

  public static final int exo_notification_small_icon = 0x7f080296;

  public static final int exo_notification_stop = 0x7f080297;

  public static final int exo_rounded_rectangle = 0x7f080298;

  public static final int exo_styled_controls_audiotrack = 0x7f080299;

  public static final int exo_styled_controls_check = 0x7f08029a;

  public static final int exo_styled_controls_fastforward = 0x7f08029b;

  public static final int exo_styled_controls_fullscreen_enter = 0x7f08029c;

  public static final int exo_styled_controls_fullscreen_exit = 0x7f08029d;

  public static final int exo_styled_controls_next = 0x7f08029e;

  public static final int exo_styled_controls_overflow_hide = 0x7f08029f;

  public static final int exo_styled_controls_overflow_show = 0x7f0802a0;

  public static final int exo_styled_controls_pause = 0x7f0802a1;

  public static final int exo_styled_controls_play = 0x7f0802a2;

  public static final int exo_styled_controls_previous = 0x7f0802a3;

  public static final int exo_styled_controls_repeat_all = 0x7f0802a4;

  public static final int exo_styled_controls_repeat_off = 0x7f0802a5;

  public static final int exo_styled_controls_repeat_one = 0x7f0802a6;

  public static final int exo_styled_controls_rewind = 0x7f0802a7;

  public static final int exo_styled_controls_settings = 0x7f0802a8;

  public static final int exo_styled_controls_shuffle_off = 0x7f0802a9;

  public static final int exo_styled_controls_shuffle_on = 0x7f0802aa;

  public static final int exo_styled_controls_speed = 0x7f0802ab;

  public static final int exo_styled_controls_subtitle_off = 0x7f0802ac;

  public static final int exo_styled_controls_subtitle_on = 0x7f0802ad;

  public static final int exo_styled_controls_vr = 0x7f0802ae;

  /**
   * Copies R.mipmap.fail and takes no slot of the hex run. exo_styled_controls_vr above ends at
   * 0x7f0802ae, and fui_ic_anonymous_white_24dp below starts at 0x7f0802af.
   */
  public static final int fail = R.mipmap.fail;

  /**
   * From here through ic_default_image there are 75 names for the values 0x7f0802af through
   * 0x7f0802f9, with no holes. gradient_add_cart_gray is part of that count, and the static block
   * fills its slot.
   */
  public static final int fui_ic_anonymous_white_24dp = 0x7f0802af;

  public static final int fui_ic_apple_white_24dp = 0x7f0802b0;

  public static final int fui_ic_check_circle_black_128dp = 0x7f0802b1;

  public static final int fui_ic_facebook_white_22dp = 0x7f0802b2;

  public static final int fui_ic_github_white_24dp = 0x7f0802b3;

  public static final int fui_ic_googleg_color_24dp = 0x7f0802b4;

  public static final int fui_ic_mail_white_24dp = 0x7f0802b5;

  public static final int fui_ic_microsoft_24dp = 0x7f0802b6;

  public static final int fui_ic_phone_white_24dp = 0x7f0802b7;

  public static final int fui_ic_twitter_bird_white_24dp = 0x7f0802b8;

  public static final int fui_ic_yahoo_24dp = 0x7f0802b9;

  public static final int fui_idp_button_background_anonymous = 0x7f0802ba;

  public static final int fui_idp_button_background_apple = 0x7f0802bb;

  public static final int fui_idp_button_background_email = 0x7f0802bc;

  public static final int fui_idp_button_background_facebook = 0x7f0802bd;

  public static final int fui_idp_button_background_github = 0x7f0802be;

  public static final int fui_idp_button_background_google = 0x7f0802bf;

  public static final int fui_idp_button_background_microsoft = 0x7f0802c0;

  public static final int fui_idp_button_background_phone = 0x7f0802c1;

  public static final int fui_idp_button_background_twitter = 0x7f0802c2;

  public static final int fui_idp_button_background_yahoo = 0x7f0802c3;

  public static final int googleg_disabled_color_18 = 0x7f0802c4;

  /**
   * The googleg_ names, at 0x7f0802c4 and 0x7f0802c5, come before googlepay_button_background at
   * 0x7f0802c6 because 'g' is below 'p'. gpay_logo_generic_dark at 0x7f0802c9 follows all the
   * googlepay names, since the second character compares 'o' with 'p'.
   */
  public static final int googleg_standard_color_18 = 0x7f0802c5;

  public static final int googlepay_button_background = 0x7f0802c6;

  public static final int googlepay_button_background_image = 0x7f0802c7;

  public static final int googlepay_button_content = 0x7f0802c8;

  public static final int gpay_logo_generic_dark = 0x7f0802c9;

  public static final int gpay_logo_generic_light = 0x7f0802ca;

  public static final int gradient_actual_photo_bg = 0x7f0802cb;

  public static final int gradient_add_cart = 0x7f0802cc;

  /**
   * Declared without a value. The static block stores 0x7f0802cd, between gradient_add_cart at
   * 0x7f0802cc and gradient_add_to_cart at 0x7f0802ce. "add_cart_gray" extends "add_cart", and 'c'
   * is below 't', which fixes its place.
   */
  public static final int gradient_add_cart_gray;

  public static final int gradient_add_to_cart = 0x7f0802ce;

  public static final int gradient_ask_shop_user_chat_bg = 0x7f0802cf;

  public static final int gradient_buy_now = 0x7f0802d0;

  public static final int gradient_buy_now_gray = 0x7f0802d1;

  public static final int gradient_cart_promotion_bg = 0x7f0802d2;

  public static final int gradient_cea978 = 0x7f0802d3;

  public static final int gradient_clear_bg = 0x7f0802d4;

  public static final int gradient_diamond = 0x7f0802d5;

  public static final int gradient_discount_bg = 0x7f0802d6;

  public static final int gradient_f96526 = 0x7f0802d7;

  public static final int gradient_f9de68 = 0x7f0802d8;

  public static final int gradient_feed_bottom_shadow = 0x7f0802d9;

  public static final int gradient_ff8b84 = 0x7f0802da;

  public static final int gradient_ffe0a3 = 0x7f0802db;

  public static final int gradient_fffaf4 = 0x7f0802dc;

  public static final int gradient_get_bg = 0x7f0802dd;

  public static final int gradient_gold = 0x7f0802de;

  public static final int gradient_home_new_time = 0x7f0802df;

  public static final int gradient_new_category = 0x7f0802e0;

  public static final int gradient_order_comment_tip_bg = 0x7f0802e1;

  public static final int gradient_platinum = 0x7f0802e2;

  public static final int gradient_refer_button = 0x7f0802e3;

  public static final int gradient_seckill_bg = 0x7f0802e4;

  public static final int gradient_seckill_bg2 = 0x7f0802e5;

  public static final int gradient_seckill_bg3 = 0x7f0802e6;

  public static final int gradient_sliver = 0x7f0802e7;

  public static final int gradient_success_payment = 0x7f0802e8;

  public static final int gradient_trend_desc_bg = 0x7f0802e9;

  public static final int home_tab_black_indicator = 0x7f0802ea;

  public static final int home_tab_indicator = 0x7f0802eb;

  public static final int ic_arrow_back = 0x7f0802ec;

  public static final int ic_arrow_back_black_24 = 0x7f0802ed;

  public static final int ic_back = 0x7f0802ee;

  public static final int ic_chevron_down = 0x7f0802ef;

  public static final int ic_clear_black_24 = 0x7f0802f0;

  public static final int ic_clock_black_24dp = 0x7f0802f1;

  public static final int ic_close = 0x7f0802f2;

  public static final int ic_coupon = 0x7f0802f3;

  public static final int ic_coupon_invalid = 0x7f0802f4;

  public static final int ic_coupon_mini = 0x7f0802f5;

  public static final int ic_coupon_pink = 0x7f0802f6;

  public static final int ic_coupon_red = 0x7f0802f7;

  public static final int ic_cover_shade = 0x7f0802f8;

  public static final int ic_default_image = 0x7f0802f9;

  /**
   * ic_delete_address here and ic_empty_reward below both copy R.mipmap fields and consume no hex
   * value. The literal between them, ic_down2, takes 0x7f0802fa, directly after ic_default_image
   * at 0x7f0802f9, and ic_feed_like resumes at 0x7f0802fb.
   */
  public static final int ic_delete_address = R.mipmap.ic_delete_address;

  public static final int ic_down2 = 0x7f0802fa;

  public static final int ic_empty_reward = R.mipmap.ic_empty_reward;

  /**
   * From here through ic_track_detail there are 42 names for the values 0x7f0802fb through
   * 0x7f080324, with no holes.
   */
  public static final int ic_feed_like = 0x7f0802fb;

  public static final int ic_gender_bg = 0x7f0802fc;

  /**
   * ic_guide at 0x7f0802fd is followed by ic_guide2 through ic_guide5 at 0x7f0802fe through
   * 0x7f080301. So for this group, the trailing digit n gives 0x7f0802fc plus n; for example,
   * ic_guide4 is 0x7f080300. Nothing in this class relies on that, and it holds only while no name
   * sorts between them.
   */
  public static final int ic_guide = 0x7f0802fd;

  public static final int ic_guide2 = 0x7f0802fe;

  public static final int ic_guide3 = 0x7f0802ff;

  public static final int ic_guide4 = 0x7f080300;

  public static final int ic_guide5 = 0x7f080301;

  public static final int ic_home_coupon = 0x7f080302;

  public static final int ic_invite_now = 0x7f080303;

  public static final int ic_keyboard_black_24dp = 0x7f080304;

  public static final int ic_link_add = 0x7f080305;

  public static final int ic_link_add_green = 0x7f080306;

  public static final int ic_link_back = 0x7f080307;

  public static final int ic_link_bank = 0x7f080308;

  public static final int ic_link_card = 0x7f080309;

  public static final int ic_link_chevron = 0x7f08030a;

  public static final int ic_link_close = 0x7f08030b;

  public static final int ic_link_complete = 0x7f08030c;

  public static final int ic_link_error = 0x7f08030d;

  public static final int ic_link_logo = 0x7f08030e;

  public static final int ic_m3_chip_check = 0x7f08030f;

  /**
   * The ic_m3_ names, at 0x7f08030f to 0x7f080311, come before the ic_mtrl_ names from 0x7f080312,
   * because after 'ic_m' the digit '3' (0x33) is below 't'.
   */
  public static final int ic_m3_chip_checked_circle = 0x7f080310;

  public static final int ic_m3_chip_close = 0x7f080311;

  public static final int ic_mtrl_checked_circle = 0x7f080312;

  public static final int ic_mtrl_chip_checked_black = 0x7f080313;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080314;

  public static final int ic_mtrl_chip_close_circle = 0x7f080315;

  public static final int ic_new_500 = 0x7f080316;

  public static final int ic_new_only = 0x7f080317;

  public static final int ic_notification = 0x7f080318;

  public static final int ic_often_coupon = 0x7f080319;

  public static final int ic_other_sign_in = 0x7f08031a;

  public static final int ic_passkey = 0x7f08031b;

  public static final int ic_password = 0x7f08031c;

  public static final int ic_payment = 0x7f08031d;

  public static final int ic_payment_failed = 0x7f08031e;

  public static final int ic_payment_pending = 0x7f08031f;

  public static final int ic_photo_camera = 0x7f080320;

  public static final int ic_refer_hot = 0x7f080321;

  public static final int ic_refund_detail = 0x7f080322;

  public static final int ic_search_black_24 = 0x7f080323;

  public static final int ic_track_detail = 0x7f080324;

  /**
   * Copies R.mipmap.ic_unknown_card and takes no hex value. ic_track_detail above holds
   * 0x7f080324, and ic_up2 below continues at 0x7f080325.
   */
  public static final int ic_unknown_card = R.mipmap.ic_unknown_card;

  public static final int ic_up2 = 0x7f080325;

  public static final int ic_vector_check = 0x7f080326;

  public static final int ic_vector_delete = 0x7f080327;

  public static final int ic_video = 0x7f080328;

  /**
   * This field and the six after it, through icon_gray_arrow_up, copy R.mipmap fields. The literal
   * run pauses at ic_video's 0x7f080328 and resumes with the bare icon_mine_add_hand, whose
   * 0x7f080329 comes from the static block.
   */
  public static final int icon_blue_arrow_down = R.mipmap.icon_blue_arrow_down;

  public static final int icon_blue_arrow_up = R.mipmap.icon_blue_arrow_up;

  public static final int icon_chat_image = R.mipmap.icon_chat_image;

  public static final int icon_filter_down = R.mipmap.icon_filter_down;

  public static final int icon_filter_up = R.mipmap.icon_filter_up;

  public static final int icon_gray_arrow_down = R.mipmap.icon_gray_arrow_down;

  public static final int icon_gray_arrow_up = R.mipmap.icon_gray_arrow_up;

  /**
   * Declared without a value. The static block stores 0x7f080329, between ic_video at 0x7f080328
   * and icon_new_gif at 0x7f08032a. The R.mipmap names before it take no values, so this is the
   * next number after ic_video.
   */
  public static final int icon_mine_add_hand;

  public static final int icon_new_gif = 0x7f08032a;

  /**
   * icon_post_has_like, icon_post_like_empty and icon_select_address copy R.mipmap fields. The run
   * goes straight from icon_new_gif at 0x7f08032a to icon_svg_empty_star at 0x7f08032b.
   */
  public static final int icon_post_has_like = R.mipmap.icon_post_has_like;

  public static final int icon_post_like_empty = R.mipmap.icon_post_like_empty;

  public static final int icon_select_address = R.mipmap.icon_select_address;

  public static final int icon_svg_empty_star = 0x7f08032b;

  public static final int icon_svg_star = 0x7f08032c;

  public static final int indicator_bg_black_select = 0x7f08032d;

  public static final int indicator_bg_normal = 0x7f08032e;

  public static final int indicator_bg_normal_white = 0x7f08032f;

  public static final int indicator_bg_select = 0x7f080330;

  public static final int indicator_bg_select_black = 0x7f080331;

  public static final int indicator_bg_select_white = 0x7f080332;

  public static final int jpush_btn_blue_bg = 0x7f080333;

  public static final int jpush_btn_grey_bg = 0x7f080334;

  public static final int jpush_cancel_btn_bg = 0x7f080335;

  public static final int jpush_close = 0x7f080336;

  public static final int jpush_ic_richpush_actionbar_back = 0x7f080337;

  public static final int jpush_ic_richpush_actionbar_divider = 0x7f080338;

  public static final int jpush_interstitial_bg = 0x7f080339;

  /**
   * No field in this class holds 0x7f08033a: jpush_interstitial_bg just above holds 0x7f080339,
   * and this field takes 0x7f08033b. From here through stripe_simple_button_background at
   * 0x7f080486 there are 332 names for 332 values, with no further holes.
   */
  public static final int jpush_richpush_btn_selector = 0x7f08033b;

  public static final int jpush_richpush_progressbar = 0x7f08033c;

  public static final int label_bg = 0x7f08033d;

  public static final int loading_bg = 0x7f08033e;

  public static final int lock = 0x7f08033f;

  /**
   * The m3_ names, from 0x7f080340 to 0x7f08034a, come before material_cursor_drawable at
   * 0x7f08034b, because after 'm' the digit '3' is below 'a'. So digits sort ahead of letters at
   * any position, not only in suffixes.
   */
  public static final int m3_appbar_background = 0x7f080340;

  public static final int m3_avd_hide_password = 0x7f080341;

  public static final int m3_avd_show_password = 0x7f080342;

  public static final int m3_password_eye = 0x7f080343;

  public static final int m3_popupmenu_background_overlay = 0x7f080344;

  public static final int m3_radiobutton_ripple = 0x7f080345;

  public static final int m3_selection_control_ripple = 0x7f080346;

  public static final int m3_tabs_background = 0x7f080347;

  public static final int m3_tabs_line_indicator = 0x7f080348;

  public static final int m3_tabs_rounded_line_indicator = 0x7f080349;

  public static final int m3_tabs_transparent_background = 0x7f08034a;

  public static final int material_cursor_drawable = 0x7f08034b;

  public static final int material_ic_calendar_black_24dp = 0x7f08034c;

  public static final int material_ic_clear_black_24dp = 0x7f08034d;

  public static final int material_ic_edit_black_24dp = 0x7f08034e;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08034f;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080350;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080351;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080352;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080353;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080354;

  public static final int messenger_bubble_large_blue = 0x7f080355;

  public static final int messenger_bubble_large_white = 0x7f080356;

  public static final int messenger_bubble_small_blue = 0x7f080357;

  public static final int messenger_bubble_small_white = 0x7f080358;

  public static final int messenger_button_blue_bg_round = 0x7f080359;

  public static final int messenger_button_blue_bg_selector = 0x7f08035a;

  public static final int messenger_button_send_round_shadow = 0x7f08035b;

  public static final int messenger_button_white_bg_round = 0x7f08035c;

  public static final int messenger_button_white_bg_selector = 0x7f08035d;

  public static final int mrb_star_border_icon_black_36dp = 0x7f08035e;

  public static final int mrb_star_icon_black_36dp = 0x7f08035f;

  public static final int mtrl_bottomsheet_drag_handle = 0x7f080360;

  public static final int mtrl_checkbox_button = 0x7f080361;

  public static final int mtrl_checkbox_button_checked_unchecked = 0x7f080362;

  public static final int mtrl_checkbox_button_icon = 0x7f080363;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080364;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080365;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080366;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080367;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080368;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080369;

  public static final int mtrl_checkbox_button_unchecked_checked = 0x7f08036a;

  public static final int mtrl_dialog_background = 0x7f08036b;

  public static final int mtrl_dropdown_arrow = 0x7f08036c;

  public static final int mtrl_ic_arrow_drop_down = 0x7f08036d;

  public static final int mtrl_ic_arrow_drop_up = 0x7f08036e;

  public static final int mtrl_ic_cancel = 0x7f08036f;

  public static final int mtrl_ic_check_mark = 0x7f080370;

  public static final int mtrl_ic_checkbox_checked = 0x7f080371;

  public static final int mtrl_ic_checkbox_unchecked = 0x7f080372;

  public static final int mtrl_ic_error = 0x7f080373;

  public static final int mtrl_ic_indeterminate = 0x7f080374;

  public static final int mtrl_navigation_bar_item_background = 0x7f080375;

  public static final int mtrl_popupmenu_background = 0x7f080376;

  public static final int mtrl_popupmenu_background_overlay = 0x7f080377;

  public static final int mtrl_switch_thumb = 0x7f080378;

  public static final int mtrl_switch_thumb_checked = 0x7f080379;

  public static final int mtrl_switch_thumb_checked_pressed = 0x7f08037a;

  public static final int mtrl_switch_thumb_checked_unchecked = 0x7f08037b;

  public static final int mtrl_switch_thumb_pressed = 0x7f08037c;

  public static final int mtrl_switch_thumb_pressed_checked = 0x7f08037d;

  public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f08037e;

  public static final int mtrl_switch_thumb_unchecked = 0x7f08037f;

  public static final int mtrl_switch_thumb_unchecked_checked = 0x7f080380;

  public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f080381;

  public static final int mtrl_switch_track = 0x7f080382;

  public static final int mtrl_switch_track_decoration = 0x7f080383;

  public static final int mtrl_tabs_default_indicator = 0x7f080384;

  public static final int navigation_empty_icon = 0x7f080385;

  public static final int new_special_category_bg = 0x7f080386;

  public static final int notification_action_background = 0x7f080387;

  public static final int notification_bg = 0x7f080388;

  public static final int notification_bg_low = 0x7f080389;

  public static final int notification_bg_low_normal = 0x7f08038a;

  public static final int notification_bg_low_pressed = 0x7f08038b;

  public static final int notification_bg_normal = 0x7f08038c;

  public static final int notification_bg_normal_pressed = 0x7f08038d;

  public static final int notification_icon_background = 0x7f08038e;

  public static final int notification_template_icon_bg = 0x7f08038f;

  public static final int notification_template_icon_low_bg = 0x7f080390;

  public static final int notification_tile_bg = 0x7f080391;

  public static final int notify_panel_notification_icon_bg = 0x7f080392;

  /**
   * The bare oval at 0x7f080393 comes before oval_000000 at 0x7f080394 and the other oval_ names
   * as their common prefix. oval_000000_dot extends oval_000000 and takes the next value,
   * 0x7f080395.
   */
  public static final int oval = 0x7f080393;

  public static final int oval_000000 = 0x7f080394;

  public static final int oval_000000_dot = 0x7f080395;

  public static final int oval_333333 = 0x7f080396;

  public static final int oval_52000000 = 0x7f080397;

  public static final int oval_666666 = 0x7f080398;

  public static final int oval_color_select = 0x7f080399;

  public static final int oval_d8d8d8 = 0x7f08039a;

  public static final int oval_e7e7e7 = 0x7f08039b;

  public static final int oval_e8e8e8 = 0x7f08039c;

  public static final int oval_f3b847 = 0x7f08039d;

  public static final int oval_f5a623 = 0x7f08039e;

  public static final int oval_ff0000 = 0x7f08039f;

  public static final int oval_ffffff = 0x7f0803a0;

  public static final int oval_red = 0x7f0803a1;

  public static final int oval_stroke_f3b847 = 0x7f0803a2;

  public static final int oval_white = 0x7f0803a3;

  public static final int oval_white_bar = 0x7f0803a4;

  public static final int pacypay_btn_background = 0x7f0803a5;

  public static final int pacypay_error_line = 0x7f0803a6;

  public static final int pacypay_input_background = 0x7f0803a7;

  public static final int pacypay_line = 0x7f0803a8;

  public static final int pacypay_vertical_line = 0x7f0803a9;

  public static final int pay_button_generic_background_dark = 0x7f0803aa;

  public static final int pay_button_generic_background_light = 0x7f0803ab;

  public static final int pay_button_generic_background_mask_dark = 0x7f0803ac;

  public static final int pay_button_generic_background_mask_light = 0x7f0803ad;

  public static final int pay_with_googlepay_button_content = 0x7f0803ae;

  public static final int places_autocomplete_toolbar_shadow = 0x7f0803af;

  public static final int places_powered_by_google_dark = 0x7f0803b0;

  public static final int places_powered_by_google_light = 0x7f0803b1;

  public static final int product_button_corner = 0x7f0803b2;

  public static final int product_corner = 0x7f0803b3;

  public static final int progress_bg = 0x7f0803b4;

  public static final int progress_detail_bg = 0x7f0803b5;

  public static final int progress_loading_bar = 0x7f0803b6;

  public static final int progress_vip = 0x7f0803b7;

  public static final int progress_yellow = 0x7f0803b8;

  public static final int progressbar = 0x7f0803b9;

  public static final int push_message_bg = 0x7f0803ba;

  public static final int quantum_ic_arrow_back_grey600_24 = 0x7f0803bb;

  public static final int quantum_ic_clear_grey600_24 = 0x7f0803bc;

  public static final int quantum_ic_cloud_off_vd_theme_24 = 0x7f0803bd;

  public static final int quantum_ic_search_grey600_24 = 0x7f0803be;

  public static final int radio_address_style = 0x7f0803bf;

  public static final int radio_button_black_style = 0x7f0803c0;

  public static final int radio_button_style = 0x7f0803c1;

  public static final int radio_fef8ea = 0x7f0803c2;

  public static final int radio_pay_style = 0x7f0803c3;

  public static final int radius_323232 = 0x7f0803c4;

  public static final int radius_ffdc87 = 0x7f0803c5;

  public static final int radius_ffffff2 = 0x7f0803c6;

  public static final int rectangle_333333 = 0x7f0803c7;

  public static final int rectangle_f2f2f4 = 0x7f0803c8;

  public static final int rectangle_f3b847 = 0x7f0803c9;

  public static final int rectangle_f8f8f8 = 0x7f0803ca;

  public static final int rectangle_fafafa = 0x7f0803cb;

  public static final int rectangle_fff3e5 = 0x7f0803cc;

  public static final int ripple_button = 0x7f0803cd;

  public static final int round_yellow = 0x7f0803ce;

  public static final int second_kill_category_select = 0x7f0803cf;

  /**
   * select_333330 at 0x7f0803d0, select_gd_like and select_like come before
   * selector_address_select at 0x7f0803d3, because at the seventh character '_' (0x5F) is below
   * 'o' (0x6F). An underscore thus sorts after digits but before lowercase letters.
   */
  public static final int select_333330 = 0x7f0803d0;

  public static final int select_gd_like = 0x7f0803d1;

  public static final int select_like = 0x7f0803d2;

  public static final int selector_address_select = 0x7f0803d3;

  public static final int selector_back_press = 0x7f0803d4;

  public static final int selector_cart_tab_bg = 0x7f0803d5;

  public static final int selector_checkout_bg = 0x7f0803d6;

  public static final int selector_child_label_bg = 0x7f0803d7;

  public static final int selector_claim_category_bg = 0x7f0803d8;

  public static final int selector_claim_platform_bg = 0x7f0803d9;

  public static final int selector_claim_store_bg = 0x7f0803da;

  public static final int selector_confirm_status = 0x7f0803db;

  public static final int selector_delivery_address_bg = 0x7f0803dc;

  public static final int selector_edit_text_bg = 0x7f0803dd;

  /**
   * The five evaluation level names hold 0x7f0803dd plus their level digit: level 1 is 0x7f0803de,
   * level 3 is 0x7f0803e0 and level 5 is 0x7f0803e2. That holds only while no other name sorts
   * between them.
   */
  public static final int selector_evaluation_level_1 = 0x7f0803de;

  public static final int selector_evaluation_level_2 = 0x7f0803df;

  public static final int selector_evaluation_level_3 = 0x7f0803e0;

  public static final int selector_evaluation_level_4 = 0x7f0803e1;

  public static final int selector_evaluation_level_5 = 0x7f0803e2;

  public static final int selector_grid_camera_bg = 0x7f0803e3;

  public static final int selector_item_checked = 0x7f0803e4;

  public static final int selector_join_bg = 0x7f0803e5;

  public static final int selector_logistics_package_bg = 0x7f0803e6;

  public static final int selector_message_dislike = 0x7f0803e7;

  public static final int selector_message_like = 0x7f0803e8;

  public static final int selector_pickerview_btn = 0x7f0803e9;

  public static final int selector_product_number_add = 0x7f0803ea;

  public static final int selector_product_number_minus = 0x7f0803eb;

  public static final int selector_reward_detail = 0x7f0803ec;

  public static final int selector_search_common_item = 0x7f0803ed;

  public static final int selector_search_quick_common_item = 0x7f0803ee;

  public static final int selector_service_code_bg = 0x7f0803ef;

  public static final int selector_sign_in = 0x7f0803f0;

  public static final int selector_similar_bg = 0x7f0803f1;

  public static final int selector_subscribed_bg = 0x7f0803f2;

  public static final int selector_subscribed_bg_rect = 0x7f0803f3;

  public static final int selector_top_ok = 0x7f0803f4;

  public static final int snap_connect_login_button_background = 0x7f0803f5;

  public static final int snap_connect_login_button_ghost = 0x7f0803f6;

  public static final int stripe_3ds2_ic_amex = 0x7f0803f7;

  public static final int stripe_3ds2_ic_arrow = 0x7f0803f8;

  public static final int stripe_3ds2_ic_cartesbancaires = 0x7f0803f9;

  public static final int stripe_3ds2_ic_discover = 0x7f0803fa;

  public static final int stripe_3ds2_ic_indicator = 0x7f0803fb;

  public static final int stripe_3ds2_ic_mastercard = 0x7f0803fc;

  public static final int stripe_3ds2_ic_unionpay = 0x7f0803fd;

  public static final int stripe_3ds2_ic_unknown = 0x7f0803fe;

  public static final int stripe_3ds2_ic_visa = 0x7f0803ff;

  public static final int stripe_card_form_view_text_input_layout_background = 0x7f080400;

  public static final int stripe_card_progress_background = 0x7f080401;

  public static final int stripe_check_account = 0x7f080402;

  public static final int stripe_check_base = 0x7f080403;

  public static final int stripe_check_routing = 0x7f080404;

  public static final int stripe_consent_logo_ellipsis = 0x7f080405;

  public static final int stripe_google_pay_mark = 0x7f080406;

  public static final int stripe_googlepay_button_no_shadow_background_image_dark = 0x7f080407;

  public static final int stripe_googlepay_button_no_shadow_background_image_focused_dark = 0x7f080408;

  public static final int stripe_googlepay_button_no_shadow_background_image_focused_light = 0x7f080409;

  public static final int stripe_googlepay_button_no_shadow_background_image_light = 0x7f08040a;

  public static final int stripe_googlepay_button_no_shadow_background_image_pressed_dark = 0x7f08040b;

  public static final int stripe_googlepay_button_no_shadow_background_image_pressed_light = 0x7f08040c;

  public static final int stripe_googlepay_button_overlay = 0x7f08040d;

  public static final int stripe_ic_add_black_32dp = 0x7f08040e;

  public static final int stripe_ic_affirm_logo = 0x7f08040f;

  public static final int stripe_ic_afterpay_logo = 0x7f080410;

  public static final int stripe_ic_amex = 0x7f080411;

  public static final int stripe_ic_amex_template_32 = 0x7f080412;

  public static final int stripe_ic_bank = 0x7f080413;

  public static final int stripe_ic_bank_affin = 0x7f080414;

  public static final int stripe_ic_bank_alliance = 0x7f080415;

  public static final int stripe_ic_bank_ambank = 0x7f080416;

  public static final int stripe_ic_bank_becs = 0x7f080417;

  public static final int stripe_ic_bank_boa = 0x7f080418;

  public static final int stripe_ic_bank_bsn = 0x7f080419;

  public static final int stripe_ic_bank_capitalone = 0x7f08041a;

  public static final int stripe_ic_bank_cimb = 0x7f08041b;

  public static final int stripe_ic_bank_citi = 0x7f08041c;

  public static final int stripe_ic_bank_compass = 0x7f08041d;

  public static final int stripe_ic_bank_error = 0x7f08041e;

  public static final int stripe_ic_bank_generic = 0x7f08041f;

  public static final int stripe_ic_bank_hong_leong = 0x7f080420;

  public static final int stripe_ic_bank_hsbc = 0x7f080421;

  public static final int stripe_ic_bank_islam = 0x7f080422;

  public static final int stripe_ic_bank_kfh = 0x7f080423;

  public static final int stripe_ic_bank_maybank = 0x7f080424;

  public static final int stripe_ic_bank_morganchase = 0x7f080425;

  public static final int stripe_ic_bank_muamalat = 0x7f080426;

  public static final int stripe_ic_bank_nfcu = 0x7f080427;

  public static final int stripe_ic_bank_ocbc = 0x7f080428;

  public static final int stripe_ic_bank_pnc = 0x7f080429;

  public static final int stripe_ic_bank_public = 0x7f08042a;

  public static final int stripe_ic_bank_raykat = 0x7f08042b;

  public static final int stripe_ic_bank_rhb = 0x7f08042c;

  public static final int stripe_ic_bank_standard_chartered = 0x7f08042d;

  public static final int stripe_ic_bank_stripe = 0x7f08042e;

  public static final int stripe_ic_bank_suntrust = 0x7f08042f;

  public static final int stripe_ic_bank_svb = 0x7f080430;

  public static final int stripe_ic_bank_td = 0x7f080431;

  public static final int stripe_ic_bank_uob = 0x7f080432;

  public static final int stripe_ic_bank_usaa = 0x7f080433;

  public static final int stripe_ic_bank_usbank = 0x7f080434;

  public static final int stripe_ic_bank_wellsfargo = 0x7f080435;

  public static final int stripe_ic_brandicon_institution = 0x7f080436;

  public static final int stripe_ic_brandicon_institution_circle = 0x7f080437;

  public static final int stripe_ic_cartebancaire = 0x7f080438;

  public static final int stripe_ic_cartebancaire_template_32 = 0x7f080439;

  public static final int stripe_ic_check = 0x7f08043a;

  public static final int stripe_ic_check_circle = 0x7f08043b;

  public static final int stripe_ic_check_circle_emtpy = 0x7f08043c;

  public static final int stripe_ic_checkbox_no = 0x7f08043d;

  public static final int stripe_ic_checkbox_yes = 0x7f08043e;

  public static final int stripe_ic_checkmark = 0x7f08043f;

  public static final int stripe_ic_checkmark_tinted = 0x7f080440;

  public static final int stripe_ic_clear = 0x7f080441;

  public static final int stripe_ic_clearpay_logo = 0x7f080442;

  public static final int stripe_ic_cvc = 0x7f080443;

  public static final int stripe_ic_cvc_amex = 0x7f080444;

  public static final int stripe_ic_delete_symbol = 0x7f080445;

  public static final int stripe_ic_diners = 0x7f080446;

  public static final int stripe_ic_diners_template_32 = 0x7f080447;

  public static final int stripe_ic_discover = 0x7f080448;

  public static final int stripe_ic_discover_template_32 = 0x7f080449;

  public static final int stripe_ic_edit = 0x7f08044a;

  public static final int stripe_ic_error = 0x7f08044b;

  public static final int stripe_ic_error_amex = 0x7f08044c;

  public static final int stripe_ic_jcb = 0x7f08044d;

  public static final int stripe_ic_jcb_template_32 = 0x7f08044e;

  public static final int stripe_ic_loading_spinner = 0x7f08044f;

  public static final int stripe_ic_lock = 0x7f080450;

  public static final int stripe_ic_mail = 0x7f080451;

  public static final int stripe_ic_mastercard = 0x7f080452;

  public static final int stripe_ic_mastercard_template_32 = 0x7f080453;

  public static final int stripe_ic_paymentsheet_add_dark = 0x7f080454;

  public static final int stripe_ic_paymentsheet_add_light = 0x7f080455;

  public static final int stripe_ic_paymentsheet_back = 0x7f080456;

  /**
   * The paymentsheet card names follow letter order of the brand part: amex at 0x7f080457, then
   * dinersclub, discover, jcb, mastercard, unionpay and unknown, with visa last at 0x7f08045e.
   * "unionpay" and "unknown" first differ at the third character, 'i' against 'k'.
   */
  public static final int stripe_ic_paymentsheet_card_amex = 0x7f080457;

  public static final int stripe_ic_paymentsheet_card_dinersclub = 0x7f080458;

  public static final int stripe_ic_paymentsheet_card_discover = 0x7f080459;

  public static final int stripe_ic_paymentsheet_card_jcb = 0x7f08045a;

  public static final int stripe_ic_paymentsheet_card_mastercard = 0x7f08045b;

  public static final int stripe_ic_paymentsheet_card_unionpay = 0x7f08045c;

  public static final int stripe_ic_paymentsheet_card_unknown = 0x7f08045d;

  public static final int stripe_ic_paymentsheet_card_visa = 0x7f08045e;

  public static final int stripe_ic_paymentsheet_close = 0x7f08045f;

  public static final int stripe_ic_paymentsheet_ctil_chevron = 0x7f080460;

  public static final int stripe_ic_paymentsheet_ctil_chevron_down = 0x7f080461;

  public static final int stripe_ic_paymentsheet_ctil_chevron_up = 0x7f080462;

  public static final int stripe_ic_paymentsheet_link = 0x7f080463;

  public static final int stripe_ic_paymentsheet_pm_affirm = 0x7f080464;

  public static final int stripe_ic_paymentsheet_pm_afterpay_clearpay = 0x7f080465;

  public static final int stripe_ic_paymentsheet_pm_bancontact = 0x7f080466;

  public static final int stripe_ic_paymentsheet_pm_bank = 0x7f080467;

  public static final int stripe_ic_paymentsheet_pm_card = 0x7f080468;

  public static final int stripe_ic_paymentsheet_pm_cash_app_pay = 0x7f080469;

  public static final int stripe_ic_paymentsheet_pm_eps = 0x7f08046a;

  public static final int stripe_ic_paymentsheet_pm_giropay = 0x7f08046b;

  public static final int stripe_ic_paymentsheet_pm_ideal = 0x7f08046c;

  public static final int stripe_ic_paymentsheet_pm_klarna = 0x7f08046d;

  public static final int stripe_ic_paymentsheet_pm_mobile_pay = 0x7f08046e;

  public static final int stripe_ic_paymentsheet_pm_p24 = 0x7f08046f;

  public static final int stripe_ic_paymentsheet_pm_paypal = 0x7f080470;

  public static final int stripe_ic_paymentsheet_pm_revolut_pay = 0x7f080471;

  public static final int stripe_ic_paymentsheet_pm_sepa_debit = 0x7f080472;

  public static final int stripe_ic_paymentsheet_pm_upi = 0x7f080473;

  public static final int stripe_ic_paymentsheet_pm_zip = 0x7f080474;

  public static final int stripe_ic_paymentsheet_polling_failure = 0x7f080475;

  public static final int stripe_ic_paymentsheet_primary_button_checkmark = 0x7f080476;

  public static final int stripe_ic_radio_no = 0x7f080477;

  public static final int stripe_ic_radio_yes = 0x7f080478;

  public static final int stripe_ic_search = 0x7f080479;

  public static final int stripe_ic_trash = 0x7f08047a;

  public static final int stripe_ic_unionpay = 0x7f08047b;

  public static final int stripe_ic_unionpay_template_32 = 0x7f08047c;

  public static final int stripe_ic_unknown = 0x7f08047d;

  public static final int stripe_ic_visa = 0x7f08047e;

  public static final int stripe_ic_visa_template_32 = 0x7f08047f;

  public static final int stripe_ic_warning = 0x7f080480;

  public static final int stripe_ic_warning_circle = 0x7f080481;

  public static final int stripe_link_mark = 0x7f080482;

  public static final int stripe_logo = 0x7f080483;

  public static final int stripe_paymentsheet_testmode_background = 0x7f080484;

  public static final int stripe_prepane_phone_bg = 0x7f080485;

  public static final int stripe_simple_button_background = 0x7f080486;

  /**
   * Copies R.mipmap.success and takes no hex value. stripe_simple_button_background above holds
   * 0x7f080486, and tab_bag below continues at 0x7f080487.
   */
  public static final int success = R.mipmap.success;

  /**
   * From here to the last field, video_volume_progress_bg, there are 44 names for the values
   * 0x7f080487 through 0x7f0804b2, with no holes.
   */
  public static final int tab_bag = 0x7f080487;

  public static final int tab_category = 0x7f080488;

  public static final int tab_common = 0x7f080489;

  public static final int tab_feed = 0x7f08048a;

  public static final int tab_gender = 0x7f08048b;

  public static final int tab_home = 0x7f08048c;

  public static final int tab_me = 0x7f08048d;

  public static final int tab_new_category = 0x7f08048e;

  public static final int tab_new_in_style_1 = 0x7f08048f;

  public static final int tab_new_in_style_2 = 0x7f080490;

  public static final int test_level_drawable = 0x7f080491;

  /**
   * text_underline at 0x7f080492 precedes tooltip_frame_dark at 0x7f080493 since the second
   * characters compare 'e' with 'o'. tooltip_frame_dark and _light follow at consecutive values,
   * 'd' before 'l'.
   */
  public static final int text_underline = 0x7f080492;

  public static final int tooltip_frame_dark = 0x7f080493;

  public static final int tooltip_frame_light = 0x7f080494;

  public static final int unlock = 0x7f080495;

  public static final int video_back = 0x7f080496;

  public static final int video_backward_icon = 0x7f080497;

  public static final int video_brightness_6_white_36dp = 0x7f080498;

  public static final int video_click_error_selector = 0x7f080499;

  public static final int video_click_pause_selector = 0x7f08049a;

  public static final int video_click_play_selector = 0x7f08049b;

  public static final int video_dialog_progress = 0x7f08049c;

  public static final int video_dialog_progress_bg = 0x7f08049d;

  public static final int video_enlarge = 0x7f08049e;

  public static final int video_error_normal = 0x7f08049f;

  public static final int video_error_pressed = 0x7f0804a0;

  public static final int video_forward_icon = 0x7f0804a1;

  public static final int video_jump_btn_bg = 0x7f0804a2;

  public static final int video_loading = 0x7f0804a3;

  public static final int video_loading_bg = 0x7f0804a4;

  public static final int video_pause_normal = 0x7f0804a5;

  public static final int video_pause_pressed = 0x7f0804a6;

  public static final int video_play_normal = 0x7f0804a7;

  public static final int video_play_pressed = 0x7f0804a8;

  public static final int video_progress = 0x7f0804a9;

  public static final int video_seek_progress = 0x7f0804aa;

  public static final int video_seek_thumb = 0x7f0804ab;

  public static final int video_seek_thumb_normal = 0x7f0804ac;

  public static final int video_seek_thumb_pressed = 0x7f0804ad;

  public static final int video_shrink = 0x7f0804ae;

  public static final int video_small_close = 0x7f0804af;

  public static final int video_title_bg = 0x7f0804b0;

  public static final int video_volume_icon = 0x7f0804b1;

  /**
   * Highest literal in the class: 0x7f0804b2 is 2131231922 in decimal, well below the int maximum,
   * so every id here is positive. From 0x7f08003c to here the span covers 1143 values. Nine of
   * them are held by no field in this class: 0x7f0800ac through 0x7f0800b1, 0x7f0800b4, 0x7f08015e
   * and 0x7f08033a. The other 1134 belong to one field each.
   */
  public static final int video_volume_progress_bg = 0x7f0804b2;

  // These ids are assigned at class initialization, not as compile-time constants.
  static {
    // Each line assigns a field declared above with no initializer. Java requires every such
    // static final to be assigned exactly once during this class's initialization, so dropping or
    // repeating a line fails to compile. Initializers and static blocks run in source order, so
    // these ten fields read as 0 until this block runs; none of the field initializers above reads
    // them.
    corner_bbbbbb = 0x7f08013e;
    // The assignments are independent of each other, so their order inside the block changes no
    // value. Each number fills the single hole its name's sorted position leaves in the literal
    // run, as noted at each declaration.
    corner_f3b847 = 0x7f080176;
    corner_f3b847_8 = 0x7f080181;
    corner_f5f5f5 = 0x7f08018b;
    corner_ffffff_8 = 0x7f0801fc;
    corner_ffffff_bottom = 0x7f0801ff;
    corner_ffffff_top = 0x7f080202;
    corner_stroke_ffffff_8 = 0x7f080247;
    gradient_add_cart_gray = 0x7f0802cd;
    icon_mine_add_hand = 0x7f080329;
  }

  /**
   * Private and empty, so no instance can be created outside the class. Because the class is also
   * final, the fields are reached only through the class name, and there is no per-instance state.
   */
  private DrawableIds() {}

}

/*
 * Holds a fixed table of named integer ids as public static final int fields in a class that
 * cannot be instantiated, so other code refers to each id by its field name. Most fields are
 * compile-time constants written inline. Eighteen are blank finals that the static initializer
 * assigns once, when the class initializes. Values rise by one per field in declaration order from
 * 2131230780 to 2131231922, with a few numbers skipped, so neighbouring fields usually differ by
 * exactly one. No method reads or writes any field; the class only supplies values.
 */
package unnamed;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated from outside. All use goes through the static fields; for example,
 * DrawableResources3.abc_btn_check_material yields 2131230783.
 */
public final class DrawableResources3 {
  /**
   * Lowest value in the class. Each following field adds one unless a gap is noted, so the fourth
   * field, abc_btn_check_material, is 2131230780 + 3 = 2131230783. Every value stays below
   * Integer.MAX_VALUE (2147483647). The highest, 2131231922, leaves 2147483647 − 2131231922 =
   * 16251725 of headroom, so no value here wraps to a negative int.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230780;

  /**
   * A field with an initializer like this one is a compile-time constant. The Java compiler copies
   * 2131230781 into every class that reads it, so a changed number here only reaches such a class
   * once that class is recompiled as well.
   */
  public static final int abc_action_bar_item_background_material = 2131230781;

  public static final int abc_btn_borderless_material = 2131230782;

  public static final int abc_btn_check_material = 2131230783;

  public static final int abc_btn_check_material_anim = 2131230784;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230785;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230786;

  public static final int abc_btn_colored_material = 2131230787;

  public static final int abc_btn_default_mtrl_shape = 2131230788;

  public static final int abc_btn_radio_material = 2131230789;

  public static final int abc_btn_radio_material_anim = 2131230790;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230791;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230792;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230793;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230794;

  public static final int abc_cab_background_internal_bg = 2131230795;

  public static final int abc_cab_background_top_material = 2131230796;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230797;

  public static final int abc_control_background_material = 2131230798;

  public static final int abc_dialog_material_background = 2131230799;

  public static final int abc_edit_text_material = 2131230800;

  public static final int abc_ic_ab_back_material = 2131230801;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230802;

  public static final int abc_ic_clear_material = 2131230803;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230804;

  public static final int abc_ic_go_search_api_material = 2131230805;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230806;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230807;

  public static final int abc_ic_menu_overflow_material = 2131230808;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230809;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230810;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230811;

  public static final int abc_ic_search_api_material = 2131230812;

  public static final int abc_ic_voice_search_api_material = 2131230813;

  public static final int abc_item_background_holo_dark = 2131230814;

  public static final int abc_item_background_holo_light = 2131230815;

  public static final int abc_list_divider_material = 2131230816;

  public static final int abc_list_divider_mtrl_alpha = 2131230817;

  public static final int abc_list_focused_holo = 2131230818;

  public static final int abc_list_longpressed_holo = 2131230819;

  public static final int abc_list_pressed_holo_dark = 2131230820;

  public static final int abc_list_pressed_holo_light = 2131230821;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230822;

  public static final int abc_list_selector_background_transition_holo_light = 2131230823;

  public static final int abc_list_selector_disabled_holo_dark = 2131230824;

  public static final int abc_list_selector_disabled_holo_light = 2131230825;

  public static final int abc_list_selector_holo_dark = 2131230826;

  public static final int abc_list_selector_holo_light = 2131230827;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230828;

  public static final int abc_popup_background_mtrl_mult = 2131230829;

  public static final int abc_ratingbar_indicator_material = 2131230830;

  public static final int abc_ratingbar_material = 2131230831;

  public static final int abc_ratingbar_small_material = 2131230832;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230833;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230834;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230835;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230836;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230837;

  public static final int abc_seekbar_thumb_material = 2131230838;

  public static final int abc_seekbar_tick_mark_material = 2131230839;

  public static final int abc_seekbar_track_material = 2131230840;

  public static final int abc_spinner_mtrl_am_alpha = 2131230841;

  public static final int abc_spinner_textfield_background_material = 2131230842;

  public static final int abc_star_black_48dp = 2131230843;

  public static final int abc_star_half_black_48dp = 2131230844;

  public static final int abc_switch_thumb_material = 2131230845;

  public static final int abc_switch_track_mtrl_alpha = 2131230846;

  public static final int abc_tab_indicator_material = 2131230847;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230848;

  public static final int abc_text_cursor_material = 2131230849;

  public static final int abc_text_select_handle_left_mtrl = 2131230850;

  public static final int abc_text_select_handle_middle_mtrl = 2131230851;

  public static final int abc_text_select_handle_right_mtrl = 2131230852;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230853;

  public static final int abc_textfield_default_mtrl_alpha = 2131230854;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230855;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230856;

  public static final int abc_textfield_search_material = 2131230857;

  /**
   * Ends the abc_ prefixed run: 2131230858 − 2131230780 = 78, so the run holds 79 consecutive ids
   * with no number skipped.
   */
  public static final int abc_vector_test = 2131230858;

  public static final int address_default = 2131230859;

  public static final int area_select_style = 2131230860;

  public static final int avd_hide_password = 2131230861;

  public static final int avd_show_password = 2131230862;

  public static final int bg_btn_dis = 2131230863;

  public static final int bg_btn_nor = 2131230864;

  public static final int bg_btn_pre = 2131230865;

  public static final int bg_change_cm_in = 2131230866;

  public static final int bg_comment_image_more = 2131230867;

  public static final int bg_corner_2c2c2c_4 = 2131230868;

  public static final int bg_corner_b8b8b8_14 = 2131230869;

  public static final int bg_corner_f3b847_14 = 2131230870;

  public static final int bg_corner_fffbf1_4 = 2131230871;

  public static final int bg_custom_video_progress = 2131230872;

  public static final int bg_discount = 2131230873;

  public static final int bg_discount_f95454 = 2131230874;

  public static final int bg_discount_f954542 = 2131230875;

  public static final int bg_discount_ff0b00 = 2131230876;

  public static final int bg_divide_c9d4ff = 2131230877;

  public static final int bg_divide_ffcbcb = 2131230878;

  public static final int bg_divide_ffdde6 = 2131230879;

  public static final int bg_elevation = 2131230880;

  public static final int bg_filter_common_select = 2131230881;

  public static final int bg_filter_common_unselect = 2131230882;

  public static final int bg_filter_quick_common_unselect = 2131230883;

  public static final int bg_folder_item = 2131230884;

  public static final int bg_gd_see_more = 2131230885;

  public static final int bg_gd_title_see_more = 2131230886;

  public static final int bg_gray_stroke_f3b847 = 2131230887;

  public static final int bg_image_folder = 2131230888;

  public static final int bg_image_select = 2131230889;

  public static final int bg_new_discount = 2131230890;

  public static final int bg_picker_count = 2131230891;

  /**
   * The numbering jumps here. bg_picker_count is 2131230891 and this field is 2131230898, so the
   * six values 2131230892 through 2131230897 belong to no field in this class. Code that moves
   * from one id to the next by adding one would not land on this field.
   */
  public static final int bg_size_change_select = 2131230898;

  public static final int bg_size_change_unselect = 2131230899;

  /**
   * Another skip: bg_size_change_unselect is 2131230899 and this field is 2131230901, so no field
   * here holds 2131230900.
   */
  public static final int bg_stripe_card = 2131230901;

  public static final int bg_stroke_333333 = 2131230902;

  public static final int bg_stroke_333333_13 = 2131230903;

  public static final int bg_stroke_333333_14 = 2131230904;

  public static final int bg_stroke_333333_8 = 2131230905;

  public static final int bg_stroke_3a3a3a_6 = 2131230906;

  public static final int bg_stroke_999999_14 = 2131230907;

  public static final int bg_stroke_b7c4ff_6 = 2131230908;

  public static final int bg_stroke_e0e9ff = 2131230909;

  public static final int bg_stroke_e4e4e4_8 = 2131230910;

  public static final int bg_stroke_e9e9e9_8 = 2131230911;

  public static final int bg_stroke_f3b847 = 2131230912;

  public static final int bg_stroke_f3b847_14 = 2131230913;

  public static final int bg_stroke_f3b847_4 = 2131230914;

  public static final int bg_stroke_f3b847_8 = 2131230915;

  public static final int bg_stroke_ff5e3c_8 = 2131230916;

  public static final int bg_video_comment = 2131230917;

  public static final int bg_video_discount = 2131230918;

  public static final int bg_video_time = 2131230919;

  public static final int bg_voice_dialog = 2131230920;

  public static final int bg_whole_sale_price = 2131230921;

  public static final int brvah_sample_footer_loading = 2131230922;

  public static final int brvah_sample_footer_loading_progress = 2131230923;

  public static final int btn_checkbox_checked_mtrl = 2131230924;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230925;

  public static final int btn_checkbox_unchecked_mtrl = 2131230926;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230927;

  public static final int btn_radio_off_mtrl = 2131230928;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230929;

  public static final int btn_radio_on_mtrl = 2131230930;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230931;

  public static final int button_corner = 2131230932;

  public static final int cart_buy = 2131230933;

  public static final int cart_select_color = 2131230934;

  public static final int category_select = 2131230935;

  public static final int com_facebook_auth_dialog_background = 2131230936;

  public static final int com_facebook_auth_dialog_cancel_background = 2131230937;

  public static final int com_facebook_auth_dialog_header_background = 2131230938;

  public static final int com_facebook_button_background = 2131230939;

  public static final int com_facebook_button_icon = 2131230940;

  public static final int com_facebook_button_like_background = 2131230941;

  public static final int com_facebook_button_like_icon_selected = 2131230942;

  public static final int com_facebook_button_send_background = 2131230943;

  public static final int com_facebook_button_send_icon_blue = 2131230944;

  public static final int com_facebook_button_send_icon_white = 2131230945;

  public static final int com_facebook_close = 2131230946;

  public static final int com_facebook_favicon_blue = 2131230947;

  public static final int com_facebook_profile_picture_blank_portrait = 2131230948;

  public static final int com_facebook_profile_picture_blank_square = 2131230949;

  public static final int com_facebook_send_button_icon = 2131230950;

  public static final int com_facebook_tooltip_black_background = 2131230951;

  public static final int com_facebook_tooltip_black_bottomnub = 2131230952;

  public static final int com_facebook_tooltip_black_topnub = 2131230953;

  public static final int com_facebook_tooltip_black_xout = 2131230954;

  public static final int com_facebook_tooltip_blue_background = 2131230955;

  public static final int com_facebook_tooltip_blue_bottomnub = 2131230956;

  public static final int com_facebook_tooltip_blue_topnub = 2131230957;

  public static final int com_facebook_tooltip_blue_xout = 2131230958;

  public static final int comment_filter_bg = 2131230959;

  public static final int comment_label_bg = 2131230960;

  public static final int common_full_open_on_phone = 2131230961;

  public static final int common_google_signin_btn_icon_dark = 2131230962;

  public static final int common_google_signin_btn_icon_dark_focused = 2131230963;

  public static final int common_google_signin_btn_icon_dark_normal = 2131230964;

  public static final int common_google_signin_btn_icon_dark_normal_background = 2131230965;

  public static final int common_google_signin_btn_icon_disabled = 2131230966;

  public static final int common_google_signin_btn_icon_light = 2131230967;

  public static final int common_google_signin_btn_icon_light_focused = 2131230968;

  public static final int common_google_signin_btn_icon_light_normal = 2131230969;

  public static final int common_google_signin_btn_icon_light_normal_background = 2131230970;

  public static final int common_google_signin_btn_text_dark = 2131230971;

  public static final int common_google_signin_btn_text_dark_focused = 2131230972;

  public static final int common_google_signin_btn_text_dark_normal = 2131230973;

  public static final int common_google_signin_btn_text_dark_normal_background = 2131230974;

  public static final int common_google_signin_btn_text_disabled = 2131230975;

  public static final int common_google_signin_btn_text_light = 2131230976;

  public static final int common_google_signin_btn_text_light_focused = 2131230977;

  public static final int common_google_signin_btn_text_light_normal = 2131230978;

  public static final int common_google_signin_btn_text_light_normal_background = 2131230979;

  public static final int compare_product_select_bg = 2131230980;

  /**
   * Starts the corner_ prefixed run at 2131230981. The run ends with corner_zip_code_ffffff_4 at
   * 2131231311, a span of 331 numbers covered by 330 fields because 2131231070 is skipped. Fifteen
   * of the class's eighteen blank finals fall inside this run.
   */
  public static final int corner_000000 = 2131230981;

  /**
   * Digits sort before the underscore in the character order these names follow. So
   * corner_00000012, corner_0000002 and corner_0000008 precede corner_000000_4, and their ids,
   * 2131230982 to 2131230986, keep that same order.
   */
  public static final int corner_00000012 = 2131230982;

  public static final int corner_00000016 = 2131230983;

  public static final int corner_0000002 = 2131230984;

  public static final int corner_0000008 = 2131230985;

  public static final int corner_000000_4 = 2131230986;

  public static final int corner_000000_8_bottom = 2131230987;

  public static final int corner_000000_8_top = 2131230988;

  public static final int corner_000000_alpha_48_stroke = 2131230989;

  public static final int corner_000000_alpha_48_stroke_ffffff = 2131230990;

  public static final int corner_18be75 = 2131230991;

  public static final int corner_1c1c1c = 2131230992;

  public static final int corner_292927 = 2131230993;

  public static final int corner_2e2f41_8 = 2131230994;

  public static final int corner_30999999 = 2131230995;

  public static final int corner_33000000 = 2131230996;

  public static final int corner_333330_8 = 2131230997;

  public static final int corner_333333_15 = 2131230998;

  public static final int corner_333333_2 = 2131230999;

  public static final int corner_333333_3 = 2131231000;

  public static final int corner_333333_4 = 2131231001;

  public static final int corner_333333_stroke = 2131231002;

  public static final int corner_333333_stroke_white_bg = 2131231003;

  public static final int corner_3976e8_8 = 2131231004;

  public static final int corner_3b5998 = 2131231005;

  public static final int corner_3d63f4_8 = 2131231006;

  public static final int corner_52000000 = 2131231007;

  public static final int corner_57999999_8 = 2131231008;

  public static final int corner_5864f1 = 2131231009;

  public static final int corner_66000000_11 = 2131231010;

  public static final int corner_66000000_4 = 2131231011;

  public static final int corner_743717_2 = 2131231012;

  public static final int corner_78000000_8 = 2131231013;

  public static final int corner_7d000000_right_top = 2131231014;

  public static final int corner_7d63ff_16 = 2131231015;

  public static final int corner_80000000 = 2131231016;

  public static final int corner_80ffffff_8 = 2131231017;

  public static final int corner_99000000_14 = 2131231018;

  public static final int corner_999999 = 2131231019;

  /**
   * Blank final: it has no initializer, so its value, 2131231020, comes from the static block
   * below. It sits between corner_999999 (2131231019) and corner_999999_8 (2131231023), and with
   * the next two fields it fills 2131231020 to 2131231022. Because it is blank, it is not a
   * compile-time constant. It cannot serve as a switch case label or annotation value, and each
   * read from another class loads the field at run time after this class is initialized.
   */
  public static final int corner_999999_11;

  /**
   * Gets 2131231021 from the static block. As with every blank final here, the compiler requires
   * exactly one assignment there, so deleting that assignment or adding a second one fails
   * compilation.
   */
  public static final int corner_999999_15;

  /**
   * Gets 2131231022 from the static block, the last of the three numbers left open between its
   * inline neighbours.
   */
  public static final int corner_999999_20;

  public static final int corner_999999_8 = 2131231023;

  public static final int corner_999999_8_top = 2131231024;

  public static final int corner_999999_stroke_white_bg_4 = 2131231025;

  public static final int corner_99ffffff_12 = 2131231026;

  public static final int corner_9a6bff = 2131231027;

  public static final int corner_9c000000_8 = 2131231028;

  public static final int corner_a1000000_8 = 2131231029;

  public static final int corner_a45c1e_4 = 2131231030;

  public static final int corner_a45c1e_8 = 2131231031;

  public static final int corner_a6e9e9e9_4 = 2131231032;

  public static final int corner_a6ffffff_4 = 2131231033;

  public static final int corner_a87860_14 = 2131231034;

  public static final int corner_b0000000_bottom = 2131231035;

  public static final int corner_b8c7ff_8 = 2131231036;

  /**
   * Blank final assigned 2131231037 in the static block, filling the slot between corner_b8c7ff_8
   * at 2131231036 and corner_bbbbbb at 2131231038.
   */
  public static final int corner_bb4a4a_stroke;

  public static final int corner_bbbbbb = 2131231038;

  public static final int corner_bf00000_4 = 2131231039;

  public static final int corner_bfffffff_14 = 2131231040;

  public static final int corner_bottom_000000 = 2131231041;

  public static final int corner_bottom_333333 = 2131231042;

  public static final int corner_bottom_b0000000 = 2131231043;

  public static final int corner_bottom_left_f5f5f5 = 2131231044;

  public static final int corner_bottom_right_f3b847 = 2131231045;

  public static final int corner_bottom_right_ffe7bb = 2131231046;

  public static final int corner_buy_now_shape = 2131231047;

  public static final int corner_c2ebebeb_8 = 2131231048;

  public static final int corner_cart_buy = 2131231049;

  public static final int corner_cart_buy2 = 2131231050;

  public static final int corner_cart_coupon = 2131231051;

  public static final int corner_cc5849_8 = 2131231052;

  /**
   * Blank final assigned 2131231053, between corner_cc5849_8 at 2131231052 and corner_d7d7d7_13 at
   * 2131231054.
   */
  public static final int corner_d2d2d2_8;

  public static final int corner_d7d7d7_13 = 2131231054;

  public static final int corner_d7d7d7_8 = 2131231055;

  public static final int corner_d8d8d8 = 2131231056;

  public static final int corner_d8ffec_solid_2 = 2131231057;

  public static final int corner_d9eafc_4 = 2131231058;

  public static final int corner_dfdfdf_4 = 2131231059;

  public static final int corner_diamond_progress_bg = 2131231060;

  public static final int corner_e0e0e0_8 = 2131231061;

  public static final int corner_e10e2f = 2131231062;

  public static final int corner_e1e1e1_17 = 2131231063;

  public static final int corner_e1e1e1_4 = 2131231064;

  public static final int corner_e1e1e1_8 = 2131231065;

  public static final int corner_e3c890_fff4d2 = 2131231066;

  public static final int corner_e7e7e7_2 = 2131231067;

  public static final int corner_e84359 = 2131231068;

  public static final int corner_e8e3df_1 = 2131231069;

  /**
   * The numbering skips 2131231070. corner_e8e3df_1 above is 2131231069 and this field is
   * 2131231071, so no field in this class holds 2131231070.
   */
  public static final int corner_e9e9e9_4 = 2131231071;

  /**
   * Blank final assigned 2131231072 in the static block, directly after corner_e9e9e9_4 at
   * 2131231071.
   */
  public static final int corner_eaeaea_stroke;

  public static final int corner_ebebeb_33 = 2131231073;

  public static final int corner_ed4352 = 2131231074;

  public static final int corner_ededed_8 = 2131231075;

  public static final int corner_ee2c34 = 2131231076;

  public static final int corner_ee2c34_4 = 2131231077;

  public static final int corner_eeeeee = 2131231078;

  public static final int corner_eeeeee2 = 2131231079;

  public static final int corner_eeeeee_2 = 2131231080;

  public static final int corner_eeeeee_8 = 2131231081;

  public static final int corner_eeffda_10 = 2131231082;

  public static final int corner_efefef_8 = 2131231083;

  public static final int corner_eff7ff_8 = 2131231084;

  public static final int corner_f0f0f0 = 2131231085;

  public static final int corner_f1f1f1 = 2131231086;

  public static final int corner_f1f1f1_14 = 2131231087;

  public static final int corner_f1f1f1_15 = 2131231088;

  public static final int corner_f1f1f1_2 = 2131231089;

  public static final int corner_f1f1f1_4 = 2131231090;

  public static final int corner_f1f1f1_8 = 2131231091;

  public static final int corner_f2f2f2_8 = 2131231092;

  public static final int corner_f2fff2_8 = 2131231093;

  /**
   * Blank final assigned 2131231094. This field and the _11, _15 and _8 variants of corner_f3b847
   * take their values in the static block, while the rest of that family are inline constants.
   * Code that needs one of these ids as a constant expression, such as a case label, can only use
   * the inline ones.
   */
  public static final int corner_f3b847;

  /**
   * Assigned 2131231095, one above the bare corner_f3b847 and one below the inline
   * corner_f3b847_12 at 2131231096.
   */
  public static final int corner_f3b847_11;

  public static final int corner_f3b847_12 = 2131231096;

  /**
   * Assigned 2131231097, between corner_f3b847_12 (2131231096) and corner_f3b847_17 (2131231098).
   */
  public static final int corner_f3b847_15;

  public static final int corner_f3b847_17 = 2131231098;

  public static final int corner_f3b847_2 = 2131231099;

  public static final int corner_f3b847_20 = 2131231100;

  public static final int corner_f3b847_24 = 2131231101;

  public static final int corner_f3b847_4 = 2131231102;

  public static final int corner_f3b847_4_2_radius = 2131231103;

  public static final int corner_f3b847_6 = 2131231104;

  /**
   * Assigned 2131231105. The name sorts after corner_f3b847_6 because the character 8 compares
   * above 6, not by numeric size. The same character order places _11, _12 and _15 before _2
   * above.
   */
  public static final int corner_f3b847_8;

  public static final int corner_f3b847_8_bottom = 2131231106;

  public static final int corner_f3b847_stroke = 2131231107;

  public static final int corner_f3b847_stroke_15 = 2131231108;

  public static final int corner_f3b847_stroke_3_width = 2131231109;

  public static final int corner_f3b847_stroke_fffef8 = 2131231110;

  public static final int corner_f3b847_stroke_no_radius = 2131231111;

  public static final int corner_f3d89d = 2131231112;

  public static final int corner_f4f4f4_4 = 2131231113;

  public static final int corner_f5a623 = 2131231114;

  public static final int corner_f5f5f5 = 2131231115;

  public static final int corner_f5f5f5_12 = 2131231116;

  public static final int corner_f5f5f5_4 = 2131231117;

  public static final int corner_f5f5f5_8 = 2131231118;

  public static final int corner_f5f9ff_4 = 2131231119;

  public static final int corner_f6f6f6 = 2131231120;

  public static final int corner_f6f6f6_12 = 2131231121;

  public static final int corner_f6f6f6_12_top = 2131231122;

  public static final int corner_f6f6f6_15 = 2131231123;

  public static final int corner_f6f6f6_2 = 2131231124;

  public static final int corner_f6f6f6_stroke_2 = 2131231125;

  public static final int corner_f7f7f7_14 = 2131231126;

  public static final int corner_f7f7f7_20_top = 2131231127;

  public static final int corner_f7f7f7_4 = 2131231128;

  public static final int corner_f7f7f7_6 = 2131231129;

  public static final int corner_f7f7f7_8 = 2131231130;

  public static final int corner_f8f8f8 = 2131231131;

  public static final int corner_f8f8f8_20_top = 2131231132;

  public static final int corner_f8f8f8_4 = 2131231133;

  public static final int corner_f8f8f8_8 = 2131231134;

  public static final int corner_f8f8f8_stroke = 2131231135;

  public static final int corner_f90235_4 = 2131231136;

  public static final int corner_f96956 = 2131231137;

  public static final int corner_f9dbc2_8 = 2131231138;

  public static final int corner_fa3865_8 = 2131231139;

  public static final int corner_fafafa_8 = 2131231140;

  public static final int corner_fbebd8_2 = 2131231141;

  public static final int corner_fcefdd_8 = 2131231142;

  public static final int corner_fdbb2b_12 = 2131231143;

  public static final int corner_fdbb2b_17 = 2131231144;

  public static final int corner_fdbb2b_8 = 2131231145;

  public static final int corner_fddab0_8 = 2131231146;

  public static final int corner_fdf6e4_2 = 2131231147;

  public static final int corner_fe3206_4 = 2131231148;

  public static final int corner_fe5511_20 = 2131231149;

  public static final int corner_fe6f00 = 2131231150;

  public static final int corner_feeff2_8 = 2131231151;

  public static final int corner_ff2d2d_8 = 2131231152;

  public static final int corner_ff312f_4 = 2131231153;

  public static final int corner_ff4c4c_12 = 2131231154;

  public static final int corner_ff4d33_8 = 2131231155;

  public static final int corner_ff5555_12 = 2131231156;

  public static final int corner_ff5937 = 2131231157;

  public static final int corner_ff611b_3 = 2131231158;

  public static final int corner_ff6342_8 = 2131231159;

  public static final int corner_ff6565_4 = 2131231160;

  public static final int corner_ff7474_4 = 2131231161;

  /**
   * Blank final assigned 2131231162, between corner_ff7474_4 at 2131231161 and
   * corner_ff8908_8_bottom at 2131231163.
   */
  public static final int corner_ff7474_8;

  public static final int corner_ff8908_8_bottom = 2131231163;

  public static final int corner_ffb5b5_8 = 2131231164;

  public static final int corner_ffbfce_8 = 2131231165;

  public static final int corner_ffc962_left = 2131231166;

  public static final int corner_ffd000_11 = 2131231167;

  public static final int corner_ffd0d3_bg = 2131231168;

  public static final int corner_ffd0d3_radius_8 = 2131231169;

  public static final int corner_ffd0d3_top_radius_8 = 2131231170;

  public static final int corner_ffd556 = 2131231171;

  public static final int corner_ffd556_coupon = 2131231172;

  public static final int corner_ffdfdf_4 = 2131231173;

  public static final int corner_ffe3ae_17 = 2131231174;

  public static final int corner_ffe3ae_6 = 2131231175;

  public static final int corner_ffe3e8 = 2131231176;

  public static final int corner_ffe7bb = 2131231177;

  public static final int corner_ffe9d7_3 = 2131231178;

  public static final int corner_ffeaea_2 = 2131231179;

  public static final int corner_ffebe3_8 = 2131231180;

  public static final int corner_ffebeb_2 = 2131231181;

  public static final int corner_ffebeb_solid_2 = 2131231182;

  public static final int corner_ffecec_4 = 2131231183;

  public static final int corner_ffedc1_8 = 2131231184;

  public static final int corner_ffeee5_2 = 2131231185;

  public static final int corner_ffeeec_4 = 2131231186;

  public static final int corner_ffefd0_4 = 2131231187;

  public static final int corner_ffefe2_17 = 2131231188;

  public static final int corner_ffefe5_4 = 2131231189;

  public static final int corner_ffefef_8 = 2131231190;

  public static final int corner_fff0f0_4 = 2131231191;

  public static final int corner_fff1d6 = 2131231192;

  public static final int corner_fff1e8_4 = 2131231193;

  public static final int corner_fff3dd_10 = 2131231194;

  public static final int corner_fff4f4_8 = 2131231195;

  public static final int corner_fff5f5_2 = 2131231196;

  public static final int corner_fff6df_8 = 2131231197;

  public static final int corner_fff6ef_8 = 2131231198;

  public static final int corner_fff7de_8 = 2131231199;

  public static final int corner_fff7e7_2 = 2131231200;

  public static final int corner_fff7f3_8 = 2131231201;

  public static final int corner_fff8f1_4 = 2131231202;

  public static final int corner_fff8f1_top = 2131231203;

  public static final int corner_fff9ec_8 = 2131231204;

  public static final int corner_fff9f1_4 = 2131231205;

  public static final int corner_fffaef = 2131231206;

  public static final int corner_fffbf1_12 = 2131231207;

  public static final int corner_fffbf1_15 = 2131231208;

  public static final int corner_fffdfa_8 = 2131231209;

  /**
   * The character order puts corner_ffffff2 through corner_ffffff8_stroke, values 2131231211 to
   * 2131231218, before corner_ffffff_11 at 2131231219, because digits precede the underscore.
   */
  public static final int corner_ffffff = 2131231210;

  public static final int corner_ffffff2 = 2131231211;

  public static final int corner_ffffff3 = 2131231212;

  public static final int corner_ffffff4 = 2131231213;

  public static final int corner_ffffff4_circle = 2131231214;

  public static final int corner_ffffff4_left = 2131231215;

  public static final int corner_ffffff4_stroke = 2131231216;

  public static final int corner_ffffff4_top = 2131231217;

  public static final int corner_ffffff8_stroke = 2131231218;

  public static final int corner_ffffff_11 = 2131231219;

  public static final int corner_ffffff_11_bottom = 2131231220;

  public static final int corner_ffffff_18 = 2131231221;

  public static final int corner_ffffff_20 = 2131231222;

  /**
   * Blank final assigned 2131231223, between corner_ffffff_20 (2131231222) and
   * corner_ffffff_20_top (2131231224).
   */
  public static final int corner_ffffff_20_bottom;

  public static final int corner_ffffff_20_top = 2131231224;

  public static final int corner_ffffff_24 = 2131231225;

  public static final int corner_ffffff_25 = 2131231226;

  public static final int corner_ffffff_4 = 2131231227;

  /**
   * Blank final assigned 2131231228, after corner_ffffff_4 (2131231227) and before corner_ffffff_9
   * (2131231229).
   */
  public static final int corner_ffffff_8;

  public static final int corner_ffffff_9 = 2131231229;

  public static final int corner_ffffff_alpha_8 = 2131231230;

  public static final int corner_ffffff_bottom = 2131231231;

  public static final int corner_ffffff_bottom_radius_8 = 2131231232;

  public static final int corner_ffffff_stroke_15 = 2131231233;

  public static final int corner_ffffff_top = 2131231234;

  public static final int corner_gold_progress_bg = 2131231235;

  public static final int corner_image_bg = 2131231236;

  public static final int corner_left_dcdcdc = 2131231237;

  public static final int corner_line = 2131231238;

  public static final int corner_message_f3b847 = 2131231239;

  public static final int corner_message_f5f5f5 = 2131231240;

  public static final int corner_platinum_progress_bg = 2131231241;

  public static final int corner_property = 2131231242;

  public static final int corner_property1 = 2131231243;

  public static final int corner_property1_4 = 2131231244;

  public static final int corner_property2 = 2131231245;

  public static final int corner_property2_4 = 2131231246;

  public static final int corner_property3 = 2131231247;

  public static final int corner_property3_4 = 2131231248;

  public static final int corner_property_4 = 2131231249;

  public static final int corner_rectangle2 = 2131231250;

  public static final int corner_rectangle3 = 2131231251;

  public static final int corner_rectangle3_1 = 2131231252;

  public static final int corner_rectangle3_4 = 2131231253;

  public static final int corner_rectangle4 = 2131231254;

  public static final int corner_rectangle4_1 = 2131231255;

  public static final int corner_rectangle4_4 = 2131231256;

  public static final int corner_rectangle5 = 2131231257;

  public static final int corner_rectangle_bg = 2131231258;

  public static final int corner_red8_top = 2131231259;

  public static final int corner_right_f3b847 = 2131231260;

  public static final int corner_shadow = 2131231261;

  public static final int corner_sliver_progress_bg = 2131231262;

  public static final int corner_solid_f1f1f1 = 2131231263;

  public static final int corner_solid_f1f1f1_15 = 2131231264;

  public static final int corner_stroke_006eff_21 = 2131231265;

  public static final int corner_stroke_1ecf81 = 2131231266;

  public static final int corner_stroke_1ecf81_20 = 2131231267;

  public static final int corner_stroke_333333 = 2131231268;

  public static final int corner_stroke_333333_15 = 2131231269;

  public static final int corner_stroke_333333_17 = 2131231270;

  public static final int corner_stroke_333333_4 = 2131231271;

  public static final int corner_stroke_333333_8 = 2131231272;

  public static final int corner_stroke_7e9dff = 2131231273;

  /**
   * Blank final assigned 2131231274, between corner_stroke_7e9dff (2131231273) and
   * corner_stroke_999999 (2131231275).
   */
  public static final int corner_stroke_979797_15;

  public static final int corner_stroke_999999 = 2131231275;

  public static final int corner_stroke_999999_11 = 2131231276;

  public static final int corner_stroke_999999_16 = 2131231277;

  public static final int corner_stroke_999999_19 = 2131231278;

  public static final int corner_stroke_999999_4 = 2131231279;

  public static final int corner_stroke_cfcfcf_12 = 2131231280;

  /**
   * Blank final assigned 2131231281, between corner_stroke_cfcfcf_12 (2131231280) and
   * corner_stroke_e2e2e2_8 (2131231282).
   */
  public static final int corner_stroke_d8d8d8_8;

  public static final int corner_stroke_e2e2e2_8 = 2131231282;

  public static final int corner_stroke_e5e5e5 = 2131231283;

  public static final int corner_stroke_e5e5e5_17 = 2131231284;

  public static final int corner_stroke_e9e9e9 = 2131231285;

  public static final int corner_stroke_ee2c34_2 = 2131231286;

  public static final int corner_stroke_f3b847 = 2131231287;

  public static final int corner_stroke_f3b847_15 = 2131231288;

  public static final int corner_stroke_f3b847_16 = 2131231289;

  public static final int corner_stroke_f3b847_16_no_solid = 2131231290;

  public static final int corner_stroke_f3b847_8 = 2131231291;

  public static final int corner_stroke_f3b847_f8f8f8_15 = 2131231292;

  public static final int corner_stroke_f4f4f4_12 = 2131231293;

  public static final int corner_stroke_f6f6f6_2 = 2131231294;

  public static final int corner_stroke_f90235 = 2131231295;

  public static final int corner_stroke_fdbb2b_12 = 2131231296;

  public static final int corner_stroke_ff5555_12 = 2131231297;

  public static final int corner_stroke_ffdbdb = 2131231298;

  public static final int corner_stroke_fff5f5 = 2131231299;

  public static final int corner_stroke_ffffff = 2131231300;

  public static final int corner_stroke_ffffff2 = 2131231301;

  public static final int corner_stroke_ffffff_16_no_solid = 2131231302;

  public static final int corner_stroke_ffffff_8 = 2131231303;

  public static final int corner_stroke_search_15 = 2131231304;

  public static final int corner_tax = 2131231305;

  public static final int corner_top_ffffff = 2131231306;

  public static final int corner_top_left_c2e7ff = 2131231307;

  public static final int corner_top_left_ffd5d5 = 2131231308;

  public static final int corner_top_left_ffdde6 = 2131231309;

  public static final int corner_white_bg_stroke_999999_19 = 2131231310;

  /**
   * Last of the corner_ run, at 2131231311. The next field, cursor_bg, continues at 2131231312
   * with no gap.
   */
  public static final int corner_zip_code_ffffff_4 = 2131231311;

  public static final int cursor_bg = 2131231312;

  public static final int custom_action_mode_background = 2131231313;

  public static final int default_scroll_handle_bottom = 2131231314;

  public static final int default_scroll_handle_left = 2131231315;

  public static final int default_scroll_handle_right = 2131231316;

  public static final int default_scroll_handle_top = 2131231317;

  public static final int design_fab_background = 2131231318;

  public static final int design_ic_visibility = 2131231319;

  public static final int design_ic_visibility_off = 2131231320;

  public static final int design_password_eye = 2131231321;

  public static final int design_snackbar_background = 2131231322;

  public static final int details_select_bg = 2131231323;

  public static final int divider_line = 2131231324;

  public static final int dotted_box = 2131231325;

  public static final int edit_text_bg_default = 2131231326;

  public static final int empty_drawable = 2131231327;

  /**
   * Starts a run of 79 consecutive ids, 2131231328 through 2131231406, ending at
   * exo_styled_controls_vr. 2131231406 − 2131231328 = 78, so no number is skipped inside it.
   */
  public static final int exo_controls_fastforward = 2131231328;

  public static final int exo_controls_fullscreen_enter = 2131231329;

  public static final int exo_controls_fullscreen_exit = 2131231330;

  public static final int exo_controls_next = 2131231331;

  public static final int exo_controls_pause = 2131231332;

  public static final int exo_controls_play = 2131231333;

  public static final int exo_controls_previous = 2131231334;

  public static final int exo_controls_repeat_all = 2131231335;

  public static final int exo_controls_repeat_off = 2131231336;

  public static final int exo_controls_repeat_one = 2131231337;

  public static final int exo_controls_rewind = 2131231338;

  public static final int exo_controls_shuffle_off = 2131231339;

  public static final int exo_controls_shuffle_on = 2131231340;

  public static final int exo_controls_vr = 2131231341;

  public static final int exo_edit_mode_logo = 2131231342;

  public static final int exo_ic_audiotrack = 2131231343;

  public static final int exo_ic_check = 2131231344;

  public static final int exo_ic_chevron_left = 2131231345;

  public static final int exo_ic_chevron_right = 2131231346;

  public static final int exo_ic_default_album_image = 2131231347;

  public static final int exo_ic_forward = 2131231348;

  public static final int exo_ic_fullscreen_enter = 2131231349;

  public static final int exo_ic_fullscreen_exit = 2131231350;

  public static final int exo_ic_pause_circle_filled = 2131231351;

  public static final int exo_ic_play_circle_filled = 2131231352;

  public static final int exo_ic_rewind = 2131231353;

  public static final int exo_ic_settings = 2131231354;

  public static final int exo_ic_skip_next = 2131231355;

  public static final int exo_ic_skip_previous = 2131231356;

  public static final int exo_ic_speed = 2131231357;

  public static final int exo_ic_subtitle_off = 2131231358;

  public static final int exo_ic_subtitle_on = 2131231359;

  public static final int exo_icon_circular_play = 2131231360;

  public static final int exo_icon_fastforward = 2131231361;

  public static final int exo_icon_fullscreen_enter = 2131231362;

  public static final int exo_icon_fullscreen_exit = 2131231363;

  public static final int exo_icon_next = 2131231364;

  public static final int exo_icon_pause = 2131231365;

  public static final int exo_icon_play = 2131231366;

  public static final int exo_icon_previous = 2131231367;

  public static final int exo_icon_repeat_all = 2131231368;

  public static final int exo_icon_repeat_off = 2131231369;

  public static final int exo_icon_repeat_one = 2131231370;

  public static final int exo_icon_rewind = 2131231371;

  public static final int exo_icon_shuffle_off = 2131231372;

  public static final int exo_icon_shuffle_on = 2131231373;

  public static final int exo_icon_stop = 2131231374;

  public static final int exo_icon_vr = 2131231375;

  public static final int exo_notification_fastforward = 2131231376;

  public static final int exo_notification_next = 2131231377;

  public static final int exo_notification_pause = 2131231378;

  public static final int exo_notification_play = 2131231379;

  public static final int exo_notification_previous = 2131231380;

  public static final int exo_notification_rewind = 2131231381;

  public static final int exo_notification_small_icon = 2131231382;

  public static final int exo_notification_stop = 2131231383;

  public static final int exo_rounded_rectangle = 2131231384;

  public static final int exo_styled_controls_audiotrack = 2131231385;

  public static final int exo_styled_controls_check = 2131231386;

  public static final int exo_styled_controls_fastforward = 2131231387;

  public static final int exo_styled_controls_fullscreen_enter = 2131231388;

  public static final int exo_styled_controls_fullscreen_exit = 2131231389;

  public static final int exo_styled_controls_next = 2131231390;

  public static final int exo_styled_controls_overflow_hide = 2131231391;

  public static final int exo_styled_controls_overflow_show = 2131231392;

  public static final int exo_styled_controls_pause = 2131231393;

  public static final int exo_styled_controls_play = 2131231394;

  public static final int exo_styled_controls_previous = 2131231395;

  public static final int exo_styled_controls_repeat_all = 2131231396;

  public static final int exo_styled_controls_repeat_off = 2131231397;

  public static final int exo_styled_controls_repeat_one = 2131231398;

  public static final int exo_styled_controls_rewind = 2131231399;

  public static final int exo_styled_controls_settings = 2131231400;

  public static final int exo_styled_controls_shuffle_off = 2131231401;

  public static final int exo_styled_controls_shuffle_on = 2131231402;

  public static final int exo_styled_controls_speed = 2131231403;

  public static final int exo_styled_controls_subtitle_off = 2131231404;

  public static final int exo_styled_controls_subtitle_on = 2131231405;

  public static final int exo_styled_controls_vr = 2131231406;

  public static final int fui_ic_anonymous_white_24dp = 2131231407;

  public static final int fui_ic_apple_white_24dp = 2131231408;

  public static final int fui_ic_check_circle_black_128dp = 2131231409;

  public static final int fui_ic_facebook_white_22dp = 2131231410;

  public static final int fui_ic_github_white_24dp = 2131231411;

  public static final int fui_ic_googleg_color_24dp = 2131231412;

  public static final int fui_ic_mail_white_24dp = 2131231413;

  public static final int fui_ic_microsoft_24dp = 2131231414;

  public static final int fui_ic_phone_white_24dp = 2131231415;

  public static final int fui_ic_twitter_bird_white_24dp = 2131231416;

  public static final int fui_ic_yahoo_24dp = 2131231417;

  public static final int fui_idp_button_background_anonymous = 2131231418;

  public static final int fui_idp_button_background_apple = 2131231419;

  public static final int fui_idp_button_background_email = 2131231420;

  public static final int fui_idp_button_background_facebook = 2131231421;

  public static final int fui_idp_button_background_github = 2131231422;

  public static final int fui_idp_button_background_google = 2131231423;

  public static final int fui_idp_button_background_microsoft = 2131231424;

  public static final int fui_idp_button_background_phone = 2131231425;

  public static final int fui_idp_button_background_twitter = 2131231426;

  public static final int fui_idp_button_background_yahoo = 2131231427;

  public static final int googleg_disabled_color_18 = 2131231428;

  public static final int googleg_standard_color_18 = 2131231429;

  public static final int googlepay_button_background = 2131231430;

  public static final int googlepay_button_background_image = 2131231431;

  public static final int googlepay_button_content = 2131231432;

  public static final int gpay_logo_generic_dark = 2131231433;

  public static final int gpay_logo_generic_light = 2131231434;

  public static final int gradient_actual_photo_bg = 2131231435;

  public static final int gradient_add_cart = 2131231436;

  public static final int gradient_add_cart_gray = 2131231437;

  public static final int gradient_add_to_cart = 2131231438;

  public static final int gradient_ask_shop_user_chat_bg = 2131231439;

  public static final int gradient_buy_now = 2131231440;

  public static final int gradient_buy_now_gray = 2131231441;

  public static final int gradient_cart_promotion_bg = 2131231442;

  public static final int gradient_cea978 = 2131231443;

  public static final int gradient_clear_bg = 2131231444;

  public static final int gradient_diamond = 2131231445;

  public static final int gradient_discount_bg = 2131231446;

  public static final int gradient_f96526 = 2131231447;

  public static final int gradient_f9de68 = 2131231448;

  public static final int gradient_feed_bottom_shadow = 2131231449;

  public static final int gradient_ff8b84 = 2131231450;

  public static final int gradient_ffe0a3 = 2131231451;

  public static final int gradient_fffaf4 = 2131231452;

  public static final int gradient_get_bg = 2131231453;

  public static final int gradient_gold = 2131231454;

  public static final int gradient_home_new_time = 2131231455;

  public static final int gradient_new_category = 2131231456;

  public static final int gradient_order_comment_tip_bg = 2131231457;

  public static final int gradient_platinum = 2131231458;

  public static final int gradient_refer_button = 2131231459;

  public static final int gradient_seckill_bg = 2131231460;

  public static final int gradient_seckill_bg2 = 2131231461;

  public static final int gradient_seckill_bg3 = 2131231462;

  public static final int gradient_sliver = 2131231463;

  public static final int gradient_success_payment = 2131231464;

  public static final int gradient_trend_desc_bg = 2131231465;

  public static final int home_tab_black_indicator = 2131231466;

  public static final int home_tab_indicator = 2131231467;

  public static final int ic_arrow_back = 2131231468;

  public static final int ic_arrow_back_black_24 = 2131231469;

  public static final int ic_back = 2131231470;

  public static final int ic_chevron_down = 2131231471;

  public static final int ic_clear_black_24 = 2131231472;

  public static final int ic_clock_black_24dp = 2131231473;

  public static final int ic_close = 2131231474;

  /**
   * Blank final assigned 2131231475 in the static block. It is one of three ic_coupon fields
   * assigned there rather than inline.
   */
  public static final int ic_coupon;

  /**
   * Assigned 2131231476, directly after ic_coupon.
   */
  public static final int ic_coupon_invalid;

  /**
   * Inline constant 2131231477 set between two blank finals. Within this family only this field
   * and ic_coupon_red are compile-time constants usable where a constant expression is required.
   */
  public static final int ic_coupon_mini = 2131231477;

  /**
   * Assigned 2131231478, between the inline ic_coupon_mini (2131231477) and ic_coupon_red
   * (2131231479).
   */
  public static final int ic_coupon_pink;

  public static final int ic_coupon_red = 2131231479;

  public static final int ic_cover_shade = 2131231480;

  public static final int ic_default_image = 2131231481;

  public static final int ic_down2 = 2131231482;

  public static final int ic_feed_like = 2131231483;

  public static final int ic_gender_bg = 2131231484;

  public static final int ic_guide = 2131231485;

  public static final int ic_guide2 = 2131231486;

  public static final int ic_guide3 = 2131231487;

  public static final int ic_guide4 = 2131231488;

  public static final int ic_guide5 = 2131231489;

  public static final int ic_home_coupon = 2131231490;

  public static final int ic_invite_now = 2131231491;

  public static final int ic_keyboard_black_24dp = 2131231492;

  public static final int ic_link_add = 2131231493;

  public static final int ic_link_add_green = 2131231494;

  public static final int ic_link_back = 2131231495;

  public static final int ic_link_bank = 2131231496;

  public static final int ic_link_card = 2131231497;

  public static final int ic_link_chevron = 2131231498;

  public static final int ic_link_close = 2131231499;

  public static final int ic_link_complete = 2131231500;

  public static final int ic_link_error = 2131231501;

  public static final int ic_link_logo = 2131231502;

  public static final int ic_m3_chip_check = 2131231503;

  public static final int ic_m3_chip_checked_circle = 2131231504;

  public static final int ic_m3_chip_close = 2131231505;

  public static final int ic_mtrl_checked_circle = 2131231506;

  public static final int ic_mtrl_chip_checked_black = 2131231507;

  public static final int ic_mtrl_chip_checked_circle = 2131231508;

  public static final int ic_mtrl_chip_close_circle = 2131231509;

  public static final int ic_new_500 = 2131231510;

  public static final int ic_new_only = 2131231511;

  public static final int ic_notification = 2131231512;

  public static final int ic_often_coupon = 2131231513;

  public static final int ic_other_sign_in = 2131231514;

  public static final int ic_passkey = 2131231515;

  public static final int ic_password = 2131231516;

  public static final int ic_payment = 2131231517;

  public static final int ic_payment_failed = 2131231518;

  public static final int ic_payment_pending = 2131231519;

  public static final int ic_photo_camera = 2131231520;

  public static final int ic_refer_hot = 2131231521;

  public static final int ic_refund_detail = 2131231522;

  public static final int ic_search_black_24 = 2131231523;

  public static final int ic_track_detail = 2131231524;

  public static final int ic_up2 = 2131231525;

  public static final int ic_vector_check = 2131231526;

  public static final int ic_vector_delete = 2131231527;

  public static final int ic_video = 2131231528;

  public static final int icon_mine_add_hand = 2131231529;

  public static final int icon_new_gif = 2131231530;

  public static final int icon_svg_empty_star = 2131231531;

  public static final int icon_svg_star = 2131231532;

  public static final int indicator_bg_black_select = 2131231533;

  public static final int indicator_bg_normal = 2131231534;

  public static final int indicator_bg_normal_white = 2131231535;

  public static final int indicator_bg_select = 2131231536;

  public static final int indicator_bg_select_black = 2131231537;

  public static final int indicator_bg_select_white = 2131231538;

  public static final int jpush_btn_blue_bg = 2131231539;

  public static final int jpush_btn_grey_bg = 2131231540;

  public static final int jpush_cancel_btn_bg = 2131231541;

  public static final int jpush_close = 2131231542;

  public static final int jpush_ic_richpush_actionbar_back = 2131231543;

  public static final int jpush_ic_richpush_actionbar_divider = 2131231544;

  public static final int jpush_interstitial_bg = 2131231545;

  /**
   * Another skip: the field above is 2131231545 and this one is 2131231547, so no field here holds
   * 2131231546.
   */
  public static final int jpush_richpush_btn_selector = 2131231547;

  public static final int jpush_richpush_progressbar = 2131231548;

  public static final int label_bg = 2131231549;

  public static final int loading_bg = 2131231550;

  public static final int lock = 2131231551;

  public static final int m3_appbar_background = 2131231552;

  public static final int m3_avd_hide_password = 2131231553;

  public static final int m3_avd_show_password = 2131231554;

  public static final int m3_password_eye = 2131231555;

  public static final int m3_popupmenu_background_overlay = 2131231556;

  public static final int m3_radiobutton_ripple = 2131231557;

  public static final int m3_selection_control_ripple = 2131231558;

  public static final int m3_tabs_background = 2131231559;

  public static final int m3_tabs_line_indicator = 2131231560;

  public static final int m3_tabs_rounded_line_indicator = 2131231561;

  public static final int m3_tabs_transparent_background = 2131231562;

  public static final int material_cursor_drawable = 2131231563;

  public static final int material_ic_calendar_black_24dp = 2131231564;

  public static final int material_ic_clear_black_24dp = 2131231565;

  public static final int material_ic_edit_black_24dp = 2131231566;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231567;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231568;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231569;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231570;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131231571;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131231572;

  public static final int messenger_bubble_large_blue = 2131231573;

  public static final int messenger_bubble_large_white = 2131231574;

  public static final int messenger_bubble_small_blue = 2131231575;

  public static final int messenger_bubble_small_white = 2131231576;

  public static final int messenger_button_blue_bg_round = 2131231577;

  public static final int messenger_button_blue_bg_selector = 2131231578;

  public static final int messenger_button_send_round_shadow = 2131231579;

  public static final int messenger_button_white_bg_round = 2131231580;

  public static final int messenger_button_white_bg_selector = 2131231581;

  public static final int mrb_star_border_icon_black_36dp = 2131231582;

  public static final int mrb_star_icon_black_36dp = 2131231583;

  /**
   * Starts 37 consecutive ids, 2131231584 up to mtrl_tabs_default_indicator at 2131231620, with no
   * gap.
   */
  public static final int mtrl_bottomsheet_drag_handle = 2131231584;

  public static final int mtrl_checkbox_button = 2131231585;

  public static final int mtrl_checkbox_button_checked_unchecked = 2131231586;

  public static final int mtrl_checkbox_button_icon = 2131231587;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231588;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231589;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231590;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231591;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231592;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231593;

  public static final int mtrl_checkbox_button_unchecked_checked = 2131231594;

  public static final int mtrl_dialog_background = 2131231595;

  public static final int mtrl_dropdown_arrow = 2131231596;

  public static final int mtrl_ic_arrow_drop_down = 2131231597;

  public static final int mtrl_ic_arrow_drop_up = 2131231598;

  public static final int mtrl_ic_cancel = 2131231599;

  public static final int mtrl_ic_check_mark = 2131231600;

  public static final int mtrl_ic_checkbox_checked = 2131231601;

  public static final int mtrl_ic_checkbox_unchecked = 2131231602;

  public static final int mtrl_ic_error = 2131231603;

  public static final int mtrl_ic_indeterminate = 2131231604;

  public static final int mtrl_navigation_bar_item_background = 2131231605;

  public static final int mtrl_popupmenu_background = 2131231606;

  public static final int mtrl_popupmenu_background_overlay = 2131231607;

  public static final int mtrl_switch_thumb = 2131231608;

  public static final int mtrl_switch_thumb_checked = 2131231609;

  public static final int mtrl_switch_thumb_checked_pressed = 2131231610;

  public static final int mtrl_switch_thumb_checked_unchecked = 2131231611;

  public static final int mtrl_switch_thumb_pressed = 2131231612;

  public static final int mtrl_switch_thumb_pressed_checked = 2131231613;

  public static final int mtrl_switch_thumb_pressed_unchecked = 2131231614;

  public static final int mtrl_switch_thumb_unchecked = 2131231615;

  public static final int mtrl_switch_thumb_unchecked_checked = 2131231616;

  public static final int mtrl_switch_thumb_unchecked_pressed = 2131231617;

  public static final int mtrl_switch_track = 2131231618;

  public static final int mtrl_switch_track_decoration = 2131231619;

  public static final int mtrl_tabs_default_indicator = 2131231620;

  public static final int navigation_empty_icon = 2131231621;

  public static final int new_special_category_bg = 2131231622;

  public static final int notification_action_background = 2131231623;

  public static final int notification_bg = 2131231624;

  public static final int notification_bg_low = 2131231625;

  public static final int notification_bg_low_normal = 2131231626;

  public static final int notification_bg_low_pressed = 2131231627;

  public static final int notification_bg_normal = 2131231628;

  public static final int notification_bg_normal_pressed = 2131231629;

  public static final int notification_icon_background = 2131231630;

  public static final int notification_template_icon_bg = 2131231631;

  public static final int notification_template_icon_low_bg = 2131231632;

  public static final int notification_tile_bg = 2131231633;

  public static final int notify_panel_notification_icon_bg = 2131231634;

  public static final int oval = 2131231635;

  public static final int oval_000000 = 2131231636;

  public static final int oval_000000_dot = 2131231637;

  public static final int oval_333333 = 2131231638;

  public static final int oval_52000000 = 2131231639;

  public static final int oval_666666 = 2131231640;

  public static final int oval_color_select = 2131231641;

  public static final int oval_d8d8d8 = 2131231642;

  public static final int oval_e7e7e7 = 2131231643;

  public static final int oval_e8e8e8 = 2131231644;

  public static final int oval_f3b847 = 2131231645;

  public static final int oval_f5a623 = 2131231646;

  public static final int oval_ff0000 = 2131231647;

  public static final int oval_ffffff = 2131231648;

  public static final int oval_red = 2131231649;

  public static final int oval_stroke_f3b847 = 2131231650;

  public static final int oval_white = 2131231651;

  public static final int oval_white_bar = 2131231652;

  public static final int pacypay_btn_background = 2131231653;

  public static final int pacypay_error_line = 2131231654;

  public static final int pacypay_input_background = 2131231655;

  public static final int pacypay_line = 2131231656;

  public static final int pacypay_vertical_line = 2131231657;

  public static final int pay_button_generic_background_dark = 2131231658;

  public static final int pay_button_generic_background_light = 2131231659;

  public static final int pay_button_generic_background_mask_dark = 2131231660;

  public static final int pay_button_generic_background_mask_light = 2131231661;

  public static final int pay_with_googlepay_button_content = 2131231662;

  public static final int places_autocomplete_toolbar_shadow = 2131231663;

  public static final int places_powered_by_google_dark = 2131231664;

  public static final int places_powered_by_google_light = 2131231665;

  public static final int product_button_corner = 2131231666;

  public static final int product_corner = 2131231667;

  public static final int progress_bg = 2131231668;

  public static final int progress_detail_bg = 2131231669;

  public static final int progress_loading_bar = 2131231670;

  public static final int progress_vip = 2131231671;

  public static final int progress_yellow = 2131231672;

  public static final int progressbar = 2131231673;

  public static final int push_message_bg = 2131231674;

  public static final int quantum_ic_arrow_back_grey600_24 = 2131231675;

  public static final int quantum_ic_clear_grey600_24 = 2131231676;

  public static final int quantum_ic_cloud_off_vd_theme_24 = 2131231677;

  public static final int quantum_ic_search_grey600_24 = 2131231678;

  public static final int radio_address_style = 2131231679;

  public static final int radio_button_black_style = 2131231680;

  public static final int radio_button_style = 2131231681;

  public static final int radio_fef8ea = 2131231682;

  public static final int radio_pay_style = 2131231683;

  public static final int radius_323232 = 2131231684;

  public static final int radius_ffdc87 = 2131231685;

  public static final int radius_ffffff2 = 2131231686;

  public static final int rectangle_333333 = 2131231687;

  public static final int rectangle_f2f2f4 = 2131231688;

  public static final int rectangle_f3b847 = 2131231689;

  public static final int rectangle_f8f8f8 = 2131231690;

  public static final int rectangle_fafafa = 2131231691;

  public static final int rectangle_fff3e5 = 2131231692;

  public static final int ripple_button = 2131231693;

  public static final int round_yellow = 2131231694;

  public static final int second_kill_category_select = 2131231695;

  public static final int select_333330 = 2131231696;

  public static final int select_gd_like = 2131231697;

  public static final int select_like = 2131231698;

  public static final int selector_address_select = 2131231699;

  public static final int selector_back_press = 2131231700;

  public static final int selector_cart_tab_bg = 2131231701;

  public static final int selector_checkout_bg = 2131231702;

  public static final int selector_child_label_bg = 2131231703;

  public static final int selector_claim_category_bg = 2131231704;

  public static final int selector_claim_platform_bg = 2131231705;

  public static final int selector_claim_store_bg = 2131231706;

  public static final int selector_confirm_status = 2131231707;

  public static final int selector_delivery_address_bg = 2131231708;

  public static final int selector_edit_text_bg = 2131231709;

  public static final int selector_evaluation_level_1 = 2131231710;

  public static final int selector_evaluation_level_2 = 2131231711;

  public static final int selector_evaluation_level_3 = 2131231712;

  public static final int selector_evaluation_level_4 = 2131231713;

  public static final int selector_evaluation_level_5 = 2131231714;

  public static final int selector_grid_camera_bg = 2131231715;

  public static final int selector_item_checked = 2131231716;

  public static final int selector_join_bg = 2131231717;

  public static final int selector_logistics_package_bg = 2131231718;

  public static final int selector_message_dislike = 2131231719;

  public static final int selector_message_like = 2131231720;

  public static final int selector_pickerview_btn = 2131231721;

  public static final int selector_product_number_add = 2131231722;

  public static final int selector_product_number_minus = 2131231723;

  public static final int selector_reward_detail = 2131231724;

  public static final int selector_search_common_item = 2131231725;

  public static final int selector_search_quick_common_item = 2131231726;

  public static final int selector_service_code_bg = 2131231727;

  public static final int selector_sign_in = 2131231728;

  public static final int selector_similar_bg = 2131231729;

  public static final int selector_subscribed_bg = 2131231730;

  public static final int selector_subscribed_bg_rect = 2131231731;

  public static final int selector_top_ok = 2131231732;

  public static final int snap_connect_login_button_background = 2131231733;

  public static final int snap_connect_login_button_ghost = 2131231734;

  public static final int stripe_3ds2_ic_amex = 2131231735;

  public static final int stripe_3ds2_ic_arrow = 2131231736;

  public static final int stripe_3ds2_ic_cartesbancaires = 2131231737;

  public static final int stripe_3ds2_ic_discover = 2131231738;

  public static final int stripe_3ds2_ic_indicator = 2131231739;

  public static final int stripe_3ds2_ic_mastercard = 2131231740;

  public static final int stripe_3ds2_ic_unionpay = 2131231741;

  public static final int stripe_3ds2_ic_unknown = 2131231742;

  public static final int stripe_3ds2_ic_visa = 2131231743;

  public static final int stripe_card_form_view_text_input_layout_background = 2131231744;

  public static final int stripe_card_progress_background = 2131231745;

  public static final int stripe_check_account = 2131231746;

  public static final int stripe_check_base = 2131231747;

  public static final int stripe_check_routing = 2131231748;

  public static final int stripe_consent_logo_ellipsis = 2131231749;

  public static final int stripe_google_pay_mark = 2131231750;

  public static final int stripe_googlepay_button_no_shadow_background_image_dark = 2131231751;

  public static final int stripe_googlepay_button_no_shadow_background_image_focused_dark = 2131231752;

  public static final int stripe_googlepay_button_no_shadow_background_image_focused_light = 2131231753;

  public static final int stripe_googlepay_button_no_shadow_background_image_light = 2131231754;

  public static final int stripe_googlepay_button_no_shadow_background_image_pressed_dark = 2131231755;

  public static final int stripe_googlepay_button_no_shadow_background_image_pressed_light = 2131231756;

  public static final int stripe_googlepay_button_overlay = 2131231757;

  public static final int stripe_ic_add_black_32dp = 2131231758;

  public static final int stripe_ic_affirm_logo = 2131231759;

  public static final int stripe_ic_afterpay_logo = 2131231760;

  public static final int stripe_ic_amex = 2131231761;

  public static final int stripe_ic_amex_template_32 = 2131231762;

  public static final int stripe_ic_bank = 2131231763;

  public static final int stripe_ic_bank_affin = 2131231764;

  public static final int stripe_ic_bank_alliance = 2131231765;

  public static final int stripe_ic_bank_ambank = 2131231766;

  public static final int stripe_ic_bank_becs = 2131231767;

  public static final int stripe_ic_bank_boa = 2131231768;

  public static final int stripe_ic_bank_bsn = 2131231769;

  public static final int stripe_ic_bank_capitalone = 2131231770;

  public static final int stripe_ic_bank_cimb = 2131231771;

  public static final int stripe_ic_bank_citi = 2131231772;

  public static final int stripe_ic_bank_compass = 2131231773;

  public static final int stripe_ic_bank_error = 2131231774;

  public static final int stripe_ic_bank_generic = 2131231775;

  public static final int stripe_ic_bank_hong_leong = 2131231776;

  public static final int stripe_ic_bank_hsbc = 2131231777;

  public static final int stripe_ic_bank_islam = 2131231778;

  public static final int stripe_ic_bank_kfh = 2131231779;

  public static final int stripe_ic_bank_maybank = 2131231780;

  public static final int stripe_ic_bank_morganchase = 2131231781;

  public static final int stripe_ic_bank_muamalat = 2131231782;

  public static final int stripe_ic_bank_nfcu = 2131231783;

  public static final int stripe_ic_bank_ocbc = 2131231784;

  public static final int stripe_ic_bank_pnc = 2131231785;

  public static final int stripe_ic_bank_public = 2131231786;

  public static final int stripe_ic_bank_raykat = 2131231787;

  public static final int stripe_ic_bank_rhb = 2131231788;

  public static final int stripe_ic_bank_standard_chartered = 2131231789;

  public static final int stripe_ic_bank_stripe = 2131231790;

  public static final int stripe_ic_bank_suntrust = 2131231791;

  public static final int stripe_ic_bank_svb = 2131231792;

  public static final int stripe_ic_bank_td = 2131231793;

  public static final int stripe_ic_bank_uob = 2131231794;

  public static final int stripe_ic_bank_usaa = 2131231795;

  public static final int stripe_ic_bank_usbank = 2131231796;

  public static final int stripe_ic_bank_wellsfargo = 2131231797;

  public static final int stripe_ic_brandicon_institution = 2131231798;

  public static final int stripe_ic_brandicon_institution_circle = 2131231799;

  public static final int stripe_ic_cartebancaire = 2131231800;

  public static final int stripe_ic_cartebancaire_template_32 = 2131231801;

  public static final int stripe_ic_check = 2131231802;

  public static final int stripe_ic_check_circle = 2131231803;

  public static final int stripe_ic_check_circle_emtpy = 2131231804;

  public static final int stripe_ic_checkbox_no = 2131231805;

  public static final int stripe_ic_checkbox_yes = 2131231806;

  public static final int stripe_ic_checkmark = 2131231807;

  public static final int stripe_ic_checkmark_tinted = 2131231808;

  public static final int stripe_ic_clear = 2131231809;

  public static final int stripe_ic_clearpay_logo = 2131231810;

  public static final int stripe_ic_cvc = 2131231811;

  public static final int stripe_ic_cvc_amex = 2131231812;

  public static final int stripe_ic_delete_symbol = 2131231813;

  public static final int stripe_ic_diners = 2131231814;

  public static final int stripe_ic_diners_template_32 = 2131231815;

  public static final int stripe_ic_discover = 2131231816;

  public static final int stripe_ic_discover_template_32 = 2131231817;

  public static final int stripe_ic_edit = 2131231818;

  public static final int stripe_ic_error = 2131231819;

  public static final int stripe_ic_error_amex = 2131231820;

  public static final int stripe_ic_jcb = 2131231821;

  public static final int stripe_ic_jcb_template_32 = 2131231822;

  public static final int stripe_ic_loading_spinner = 2131231823;

  public static final int stripe_ic_lock = 2131231824;

  public static final int stripe_ic_mail = 2131231825;

  public static final int stripe_ic_mastercard = 2131231826;

  public static final int stripe_ic_mastercard_template_32 = 2131231827;

  public static final int stripe_ic_paymentsheet_add_dark = 2131231828;

  public static final int stripe_ic_paymentsheet_add_light = 2131231829;

  public static final int stripe_ic_paymentsheet_back = 2131231830;

  public static final int stripe_ic_paymentsheet_card_amex = 2131231831;

  public static final int stripe_ic_paymentsheet_card_dinersclub = 2131231832;

  public static final int stripe_ic_paymentsheet_card_discover = 2131231833;

  public static final int stripe_ic_paymentsheet_card_jcb = 2131231834;

  public static final int stripe_ic_paymentsheet_card_mastercard = 2131231835;

  public static final int stripe_ic_paymentsheet_card_unionpay = 2131231836;

  public static final int stripe_ic_paymentsheet_card_unknown = 2131231837;

  public static final int stripe_ic_paymentsheet_card_visa = 2131231838;

  public static final int stripe_ic_paymentsheet_close = 2131231839;

  public static final int stripe_ic_paymentsheet_ctil_chevron = 2131231840;

  public static final int stripe_ic_paymentsheet_ctil_chevron_down = 2131231841;

  public static final int stripe_ic_paymentsheet_ctil_chevron_up = 2131231842;

  public static final int stripe_ic_paymentsheet_link = 2131231843;

  public static final int stripe_ic_paymentsheet_pm_affirm = 2131231844;

  public static final int stripe_ic_paymentsheet_pm_afterpay_clearpay = 2131231845;

  public static final int stripe_ic_paymentsheet_pm_bancontact = 2131231846;

  public static final int stripe_ic_paymentsheet_pm_bank = 2131231847;

  public static final int stripe_ic_paymentsheet_pm_card = 2131231848;

  public static final int stripe_ic_paymentsheet_pm_cash_app_pay = 2131231849;

  public static final int stripe_ic_paymentsheet_pm_eps = 2131231850;

  public static final int stripe_ic_paymentsheet_pm_giropay = 2131231851;

  public static final int stripe_ic_paymentsheet_pm_ideal = 2131231852;

  public static final int stripe_ic_paymentsheet_pm_klarna = 2131231853;

  public static final int stripe_ic_paymentsheet_pm_mobile_pay = 2131231854;

  public static final int stripe_ic_paymentsheet_pm_p24 = 2131231855;

  public static final int stripe_ic_paymentsheet_pm_paypal = 2131231856;

  public static final int stripe_ic_paymentsheet_pm_revolut_pay = 2131231857;

  public static final int stripe_ic_paymentsheet_pm_sepa_debit = 2131231858;

  public static final int stripe_ic_paymentsheet_pm_upi = 2131231859;

  public static final int stripe_ic_paymentsheet_pm_zip = 2131231860;

  public static final int stripe_ic_paymentsheet_polling_failure = 2131231861;

  public static final int stripe_ic_paymentsheet_primary_button_checkmark = 2131231862;

  public static final int stripe_ic_radio_no = 2131231863;

  public static final int stripe_ic_radio_yes = 2131231864;

  public static final int stripe_ic_search = 2131231865;

  public static final int stripe_ic_trash = 2131231866;

  public static final int stripe_ic_unionpay = 2131231867;

  public static final int stripe_ic_unionpay_template_32 = 2131231868;

  public static final int stripe_ic_unknown = 2131231869;

  public static final int stripe_ic_visa = 2131231870;

  public static final int stripe_ic_visa_template_32 = 2131231871;

  public static final int stripe_ic_warning = 2131231872;

  public static final int stripe_ic_warning_circle = 2131231873;

  public static final int stripe_link_mark = 2131231874;

  public static final int stripe_logo = 2131231875;

  public static final int stripe_paymentsheet_testmode_background = 2131231876;

  public static final int stripe_prepane_phone_bg = 2131231877;

  public static final int stripe_simple_button_background = 2131231878;

  public static final int tab_bag = 2131231879;

  public static final int tab_category = 2131231880;

  public static final int tab_common = 2131231881;

  public static final int tab_feed = 2131231882;

  public static final int tab_gender = 2131231883;

  public static final int tab_home = 2131231884;

  public static final int tab_me = 2131231885;

  public static final int tab_new_category = 2131231886;

  public static final int tab_new_in_style_1 = 2131231887;

  public static final int tab_new_in_style_2 = 2131231888;

  public static final int test_level_drawable = 2131231889;

  public static final int text_underline = 2131231890;

  public static final int tooltip_frame_dark = 2131231891;

  public static final int tooltip_frame_light = 2131231892;

  public static final int unlock = 2131231893;

  /**
   * Begins the final run of 29 consecutive ids, 2131231894 to 2131231922.
   */
  public static final int video_back = 2131231894;

  public static final int video_backward_icon = 2131231895;

  public static final int video_brightness_6_white_36dp = 2131231896;

  public static final int video_click_error_selector = 2131231897;

  public static final int video_click_pause_selector = 2131231898;

  public static final int video_click_play_selector = 2131231899;

  public static final int video_dialog_progress = 2131231900;

  public static final int video_dialog_progress_bg = 2131231901;

  public static final int video_enlarge = 2131231902;

  public static final int video_error_normal = 2131231903;

  public static final int video_error_pressed = 2131231904;

  public static final int video_forward_icon = 2131231905;

  public static final int video_jump_btn_bg = 2131231906;

  public static final int video_loading = 2131231907;

  public static final int video_loading_bg = 2131231908;

  public static final int video_pause_normal = 2131231909;

  public static final int video_pause_pressed = 2131231910;

  public static final int video_play_normal = 2131231911;

  public static final int video_play_pressed = 2131231912;

  public static final int video_progress = 2131231913;

  public static final int video_seek_progress = 2131231914;

  public static final int video_seek_thumb = 2131231915;

  public static final int video_seek_thumb_normal = 2131231916;

  public static final int video_seek_thumb_pressed = 2131231917;

  public static final int video_shrink = 2131231918;

  public static final int video_small_close = 2131231919;

  public static final int video_title_bg = 2131231920;

  public static final int video_volume_icon = 2131231921;

  /**
   * Highest value in the class, 2131231922. Counting from 2131230780, that spans 1143 numbers.
   * Nine of them have no field: the six after bg_picker_count, plus 2131230900, 2131231070 and
   * 2131231546. That leaves 1134 fields.
   */
  public static final int video_volume_progress_bg = 2131231922;

  // These ids are assigned at class initialization rather than being compile-time constants.
  static {
    // Assignments run in the same ascending order as the field declarations, so each value can be
    // checked against its neighbours. Here 2131231020 fills the hole after corner_999999 at
    // 2131231019. Until this block runs, these fields read as 0, and only code running during this
    // class's own initialization could observe that.
    corner_999999_11 = 2131231020;
    corner_999999_15 = 2131231021;
    corner_999999_20 = 2131231022;
    corner_bb4a4a_stroke = 2131231037;
    corner_d2d2d2_8 = 2131231053;
    corner_eaeaea_stroke = 2131231072;
    // The four corner_f3b847 assignments take 2131231094, 2131231095, 2131231097 and 2131231105.
    // The number 2131231096 and the numbers from 2131231098 to 2131231104 belong to inline fields
    // of the same family.
    corner_f3b847 = 2131231094;
    corner_f3b847_11 = 2131231095;
    corner_f3b847_15 = 2131231097;
    corner_f3b847_8 = 2131231105;
    corner_ff7474_8 = 2131231162;
    corner_ffffff_20_bottom = 2131231223;
    corner_ffffff_8 = 2131231228;
    corner_stroke_979797_15 = 2131231274;
    corner_stroke_d8d8d8_8 = 2131231281;
    // The last three assignments give ic_coupon 2131231475, ic_coupon_invalid 2131231476 and
    // ic_coupon_pink 2131231478. They skip 2131231477, which ic_coupon_mini holds inline.
    ic_coupon = 2131231475;
    ic_coupon_invalid = 2131231476;
    ic_coupon_pink = 2131231478;
  }

  /**
   * Private and empty, so no instance can be created from outside the class. The class has no
   * instance fields, so an instance would carry no state.
   */
  private DrawableResources3() {
  }
}

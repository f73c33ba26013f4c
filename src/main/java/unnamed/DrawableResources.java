/*
 * Holds a table of named int identifiers for drawables, one public static final field per name,
 * with no methods beyond a private constructor. Callers read the fields statically, since the
 * class keeps no state and runs no logic. Nearly all fields are int literals that rise as the
 * names advance in alphabetical order, with gaps between some prefix groups. Two fields instead
 * copy their value from R.drawable. A field set from a literal is a compile-time constant, so the
 * Java compiler copies its value into each class that reads it.
 */
package unnamed;

public final class DrawableResources {
    /**
     * Private and empty so the class cannot be instantiated from outside; every member is static,
     * so an instance would hold nothing.
     */
    private DrawableResources() {

    }

    /**
     * The abc_ entries through abc_vector_test run without a gap from 2131230780 to 2131230858,
     * one value per line: 79 values for 79 fields. Each literal field is a compile-time constant,
     * so editing a number here changes only classes compiled afterwards. Classes already compiled
     * against the old number keep it until they are rebuilt.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230780;
    public static final int abc_action_bar_item_background_material = 2131230781;
    public static final int abc_btn_borderless_material = 2131230782;
    public static final int abc_btn_check_material = 2131230783;
    public static final int abc_btn_check_material_anim = 2131230784;
    /**
     * abc_btn_check_to_on_mtrl_000 and abc_btn_check_to_on_mtrl_015 are separate fields with
     * neighbouring values 2131230785 and 2131230786, so the numeric suffix in a name has no link
     * to the field's value.
     */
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
    public static final int abc_vector_test = 2131230858;
    /**
     * The run breaks here: abc_vector_test ends at 2131230858 and avd_hide_password starts at
     * 2131230861, so no field in this class holds 2131230859 or 2131230860, and the values cannot
     * be treated as one contiguous range.
     */
    public static final int avd_hide_password = 2131230861;
    public static final int avd_show_password = 2131230862;
    /**
     * The btn_ group jumps from 2131230862 to 2131230924, then runs consecutively for eight fields
     * and ends at 2131230931.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230924;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230925;
    public static final int btn_checkbox_unchecked_mtrl = 2131230926;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230927;
    public static final int btn_radio_off_mtrl = 2131230928;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230929;
    public static final int btn_radio_on_mtrl = 2131230930;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230931;
    /**
     * From here the common_ group spans 2131230961 to 2131230979 over nineteen consecutive fields.
     * Names and values rise in step, for example common_google_signin_btn_icon_dark at 2131230962
     * and common_google_signin_btn_icon_dark_focused at 2131230963.
     */
    public static final int common_full_open_on_phone = 2131230961;
    public static final int common_google_signin_btn_icon_dark = 2131230962;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230963;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230964;
    /**
     * A name with a _background suffix is its own field with its own value, here 2131230965
     * against 2131230964 for the name without the suffix.
     */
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
    /**
     * These two fields are initialised from R.drawable rather than from a literal, so they hold
     * whatever R.drawable.corner_bb4a4a_stroke and R.drawable.corner_eaeaea_stroke hold, and they
     * are compile-time constants only if those fields are. They also sit outside the numeric run,
     * between 2131230979 and 2131231318.
     */
    public static final int corner_bb4a4a_stroke = R.drawable.corner_bb4a4a_stroke;
    public static final int corner_eaeaea_stroke = R.drawable.corner_eaeaea_stroke;
    /**
     * After the two corner_ fields the literal values resume at 2131231318 for the design_ group,
     * which runs to 2131231322 over five fields.
     */
    public static final int design_fab_background = 2131231318;
    public static final int design_ic_visibility = 2131231319;
    public static final int design_ic_visibility_off = 2131231320;
    public static final int design_password_eye = 2131231321;
    public static final int design_snackbar_background = 2131231322;
    /**
     * The googleg_ group holds two adjacent values, 2131231428 and 2131231429, followed by a jump
     * to 2131231469.
     */
    public static final int googleg_disabled_color_18 = 2131231428;
    public static final int googleg_standard_color_18 = 2131231429;
    /**
     * The ic_ group is not contiguous. It starts at 2131231469, skips 2131231470, takes 2131231471
     * through 2131231473, jumps to 2131231492, then takes seven values from 2131231503 to
     * 2131231509, and ends with 2131231520 and 2131231523.
     */
    public static final int ic_arrow_back_black_24 = 2131231469;
    public static final int ic_chevron_down = 2131231471;
    public static final int ic_clear_black_24 = 2131231472;
    public static final int ic_clock_black_24dp = 2131231473;
    public static final int ic_keyboard_black_24dp = 2131231492;
    /**
     * The ic_m3_ and ic_mtrl_ names form one consecutive block of seven values, 2131231503 through
     * 2131231509.
     */
    public static final int ic_m3_chip_check = 2131231503;
    public static final int ic_m3_chip_checked_circle = 2131231504;
    public static final int ic_m3_chip_close = 2131231505;
    public static final int ic_mtrl_checked_circle = 2131231506;
    public static final int ic_mtrl_chip_checked_black = 2131231507;
    public static final int ic_mtrl_chip_checked_circle = 2131231508;
    public static final int ic_mtrl_chip_close_circle = 2131231509;
    public static final int ic_photo_camera = 2131231520;
    public static final int ic_search_black_24 = 2131231523;
    /**
     * The m3_ and material_ groups form one unbroken block of 21 fields, 2131231552 through
     * 2131231572, even though the prefix changes at material_cursor_drawable (2131231563).
     */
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
    /**
     * The mtrl_ group plus navigation_empty_icon run consecutively from 2131231584 to 2131231621
     * over 38 fields. Each checkbox and switch name has its own distinct value, so no two of them
     * are aliases.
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
    /**
     * Word order in these state names selects a different field: mtrl_switch_thumb_checked_pressed
     * is 2131231610 while mtrl_switch_thumb_pressed_checked is 2131231613.
     */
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
    /**
     * The notification_ and notify_ fields run from 2131231623 to 2131231634, twelve fields, after
     * 2131231622 is skipped.
     */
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
    /**
     * The places_ fields take 2131231663 to 2131231665, and the quantum_ fields that follow take
     * 2131231675 to 2131231678.
     */
    public static final int places_autocomplete_toolbar_shadow = 2131231663;
    public static final int places_powered_by_google_dark = 2131231664;
    public static final int places_powered_by_google_light = 2131231665;
    public static final int quantum_ic_arrow_back_grey600_24 = 2131231675;
    public static final int quantum_ic_clear_grey600_24 = 2131231676;
    public static final int quantum_ic_cloud_off_vd_theme_24 = 2131231677;
    public static final int quantum_ic_search_grey600_24 = 2131231678;
    /**
     * The stripe_ prefix covers the values up to 2131231878 in five consecutive runs: 2131231735
     * to 2131231750, 2131231758 to 2131231812, 2131231814 to 2131231827, 2131231844 to 2131231860
     * and 2131231863 to 2131231873. After these come 2131231875 and then 2131231877 and
     * 2131231878.
     */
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
    /**
     * The stripe_ic_ run starting here is the longest in the class, with 55 consecutive fields
     * from 2131231758 to 2131231812, including every stripe_ic_bank_ name.
     */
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
    /**
     * This identifier is spelled stripe_ic_check_circle_emtpy and must be referenced exactly so.
     * It sits at 2131231804, between stripe_ic_check_circle (2131231803) and stripe_ic_checkbox_no
     * (2131231805).
     */
    public static final int stripe_ic_check_circle_emtpy = 2131231804;
    public static final int stripe_ic_checkbox_no = 2131231805;
    public static final int stripe_ic_checkbox_yes = 2131231806;
    public static final int stripe_ic_checkmark = 2131231807;
    public static final int stripe_ic_checkmark_tinted = 2131231808;
    public static final int stripe_ic_clear = 2131231809;
    public static final int stripe_ic_clearpay_logo = 2131231810;
    public static final int stripe_ic_cvc = 2131231811;
    public static final int stripe_ic_cvc_amex = 2131231812;
    /**
     * stripe_ic_diners is 2131231814, so no field holds 2131231813, the value between
     * stripe_ic_cvc_amex and this one.
     */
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
    /**
     * The stripe_ic_paymentsheet_pm_ names take seventeen consecutive values, 2131231844 to
     * 2131231860, after a jump from 2131231827.
     */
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
    /**
     * stripe_ic_radio_no at 2131231863 follows the skipped values 2131231861 and 2131231862, and
     * its run continues to 2131231873.
     */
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
    /**
     * stripe_logo is 2131231875, one past a skipped value, and stripe_prepane_phone_bg skips
     * 2131231876 to land on 2131231877.
     */
    public static final int stripe_logo = 2131231875;
    public static final int stripe_prepane_phone_bg = 2131231877;
    public static final int stripe_simple_button_background = 2131231878;
    /**
     * test_level_drawable at 2131231889 stands alone between stripe_simple_button_background
     * (2131231878) and tooltip_frame_dark (2131231891).
     */
    public static final int test_level_drawable = 2131231889;
    /**
     * The two tooltip_frame_ fields close the table at 2131231891 and 2131231892, the largest
     * literal values in the class, still well below Integer.MAX_VALUE.
     */
    public static final int tooltip_frame_dark = 2131231891;
    public static final int tooltip_frame_light = 2131231892;
}

/*
 * Holds a fixed table of named int constants in a class that cannot be instantiated, so it serves
 * only as a namespace. Most fields get their value where they are declared, which makes them
 * compile-time constants that javac copies into every class that reads them. The rest are blank
 * finals that get their values in the static block at the end, so readers fetch them at run time
 * and cause that block to run once. Going down the list, each value is larger than the one before
 * it, so no two fields share a value.
 */
package unnamed;

/**
 * Being final with only a private constructor, the class can neither be subclassed nor
 * instantiated, so every field is reached statically, for example IdResources.button.
 */
public final class IdResources {
    /**
     * Uppercase names come first because their character codes sort before lowercase ones. Values
     * rise down the list but leave gaps: TOP_START is 2131361821 and the next field, accelerate,
     * is 2131361824. So an id cannot be found by adding an offset to a neighbour's value; refer to
     * each field by name.
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    public static final int NO_DEBUG = 2131361810;
    public static final int SHOW_ALL = 2131361813;
    public static final int SHOW_PATH = 2131361814;
    public static final int SHOW_PROGRESS = 2131361815;
    public static final int TOP_END = 2131361820;
    public static final int TOP_START = 2131361821;
    public static final int accelerate = 2131361824;
    public static final int accessibility_action_clickable_span = 2131361825;
    /**
     * Names are ordered as text, not by their numeric suffix, so _10 through _19 come between _1
     * and _2. As a result accessibility_custom_action_1 is 2131361827 and _10 is 2131361828, while
     * _2 is 2131361838. Code that maps an action number n to its field has to name each field or
     * keep a lookup table; base + n would give the wrong value for every n from 2 upward.
     */
    public static final int accessibility_custom_action_0 = 2131361826;
    public static final int accessibility_custom_action_1 = 2131361827;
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
    public static final int accessibility_custom_action_3 = 2131361849;
    public static final int accessibility_custom_action_30 = 2131361850;
    public static final int accessibility_custom_action_31 = 2131361851;
    public static final int accessibility_custom_action_4 = 2131361852;
    public static final int accessibility_custom_action_5 = 2131361853;
    public static final int accessibility_custom_action_6 = 2131361854;
    public static final int accessibility_custom_action_7 = 2131361855;
    public static final int accessibility_custom_action_8 = 2131361856;
    public static final int accessibility_custom_action_9 = 2131361857;
    public static final int action0 = 2131361861;
    public static final int action_bar = 2131361865;
    public static final int action_bar_activity_content = 2131361866;
    public static final int action_bar_container = 2131361867;
    public static final int action_bar_root = 2131361868;
    public static final int action_bar_spinner = 2131361869;
    public static final int action_bar_subtitle = 2131361870;
    public static final int action_bar_title = 2131361871;
    public static final int action_container = 2131361873;
    public static final int action_context_bar = 2131361874;
    public static final int action_divider = 2131361875;
    public static final int action_image = 2131361876;
    public static final int action_menu_divider = 2131361877;
    public static final int action_menu_presenter = 2131361878;
    public static final int action_mode_bar = 2131361879;
    public static final int action_mode_bar_stub = 2131361880;
    public static final int action_mode_close_button = 2131361881;
    public static final int action_text = 2131361884;
    public static final int actions = 2131361886;
    public static final int activity_chooser_view_content = 2131361887;
    public static final int add = 2131361893;
    public static final int adjust_height = 2131361905;
    public static final int adjust_width = 2131361906;
    public static final int alertTitle = 2131361909;
    public static final int aligned = 2131361910;
    public static final int all = 2131361911;
    public static final int animateToEnd = 2131361919;
    public static final int animateToStart = 2131361920;
    public static final int anonymous_button = 2131361921;
    public static final int apple_signin_button = 2131361927;
    public static final int asConfigured = 2131361929;
    public static final int async = 2131361932;
    public static final int auto = 2131361933;
    public static final int autoComplete = 2131361934;
    public static final int autoCompleteToEnd = 2131361935;
    public static final int autoCompleteToStart = 2131361936;
    public static final int automatic = 2131361937;
    public static final int baseline = 2131361945;
    public static final int blocking = 2131361961;
    public static final int bottom = 2131361966;
    public static final int bounce = 2131361973;
    public static final int box_count = 2131361978;
    public static final int browser_actions_header_text = 2131361982;
    public static final int browser_actions_menu_item_icon = 2131361983;
    public static final int browser_actions_menu_item_text = 2131361984;
    public static final int browser_actions_menu_items = 2131361985;
    public static final int browser_actions_menu_view = 2131361986;
    /**
     * A blank final: its value, 2131361998, is assigned in the static block below, so it is not a
     * constant expression. Readers load it at run time, and the first such read initializes the
     * class. It cannot be used as a switch case label or an annotation value, although the
     * initialized fields around it can.
     */
    public static final int btn_holder;
    /**
     * Initialized inline, so javac copies 2131362010 into each referencing class; a caller
     * compiled against an older value keeps that value until it is recompiled. The blank finals
     * such as btn_holder are read live from this class instead.
     */
    public static final int button = 2131362010;
    public static final int buttonPanel = 2131362011;
    /**
     * The six button_ blank finals get consecutive values 2131362012 to 2131362017 in the static
     * block. These follow buttonPanel's 2131362011, so values set in the block fit into the same
     * rising order as the inline ones.
     */
    public static final int button_continue;
    public static final int button_create;
    public static final int button_done;
    public static final int button_next;
    public static final int button_resend_email;
    public static final int button_sign_in;
    public static final int cancel_action = 2131362029;
    public static final int cancel_button = 2131362030;
    public static final int center = 2131362061;
    public static final int center_horizontal = 2131362064;
    public static final int center_vertical = 2131362065;
    public static final int chain = 2131362067;
    public static final int checkbox = 2131362074;
    public static final int checked = 2131362075;
    public static final int chronometer = 2131362077;
    public static final int circular = 2131362082;
    public static final int clear_text = 2131362127;
    public static final int clip_horizontal = 2131362128;
    public static final int clip_vertical = 2131362129;
    /**
     * This prefix group has ten consecutive values, 2131362133 to 2131362142. Consecutive runs
     * like this one are common in the table, but the gaps elsewhere mean no code should rely on
     * them.
     */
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
    public static final int confirm_button = 2131362160;
    /**
     * Together with confirmation_code_layout it takes 2131362161 and 2131362162 from the static
     * block, right after confirm_button's inline 2131362160. Inline and block-assigned fields are
     * mixed in one alphabetical list.
     */
    public static final int confirmation_code;
    public static final int confirmation_code_layout;
    public static final int container;
    public static final int content = 2131362168;
    public static final int contentPanel = 2131362169;
    public static final int coordinator = 2131362177;
    public static final int cos = 2131362178;
    public static final int country_list;
    public static final int cross_device_linking_body;
    public static final int custom = 2131362203;
    public static final int customPanel = 2131362204;
    public static final int cut = 2131362207;
    public static final int dark = 2131362220;
    public static final int date_picker_actions = 2131362221;
    public static final int decelerate = 2131362223;
    public static final int decelerateAndComplete = 2131362224;
    public static final int decor_content_parent = 2131362225;
    public static final int default_activity_button = 2131362226;
    public static final int deltaRelative = 2131362229;
    public static final int design_bottom_sheet = 2131362232;
    public static final int design_menu_item_action_area = 2131362233;
    public static final int design_menu_item_action_area_stub = 2131362234;
    public static final int design_menu_item_text = 2131362235;
    public static final int design_navigation_view = 2131362236;
    public static final int dialog_button = 2131362241;
    public static final int display_always = 2131362254;
    public static final int dragDown = 2131362260;
    public static final int dragEnd = 2131362261;
    public static final int dragLeft = 2131362262;
    public static final int dragRight = 2131362263;
    public static final int dragStart = 2131362264;
    public static final int dragUp = 2131362265;
    public static final int dropdown_menu = 2131362266;
    public static final int dynamic = 2131362269;
    public static final int easeIn = 2131362270;
    public static final int easeInOut = 2131362271;
    public static final int easeOut = 2131362272;
    public static final int edit_phone_number;
    public static final int edit_query = 2131362276;
    public static final int email;
    public static final int email_button = 2131362279;
    public static final int email_footer_tos_and_pp_text;
    public static final int email_layout;
    public static final int email_top_layout = 2131362285;
    public static final int email_tos_and_pp_text;
    public static final int end = 2131362292;
    public static final int end_padder = 2131362294;
    public static final int expand_activities_button = 2131362418;
    public static final int expanded_menu = 2131362423;
    public static final int fade = 2131362426;
    public static final int fill = 2131362434;
    public static final int fill_horizontal = 2131362438;
    public static final int fill_vertical = 2131362439;
    public static final int filled = 2131362440;
    public static final int fixed = 2131362453;
    public static final int flip = 2131362470;
    public static final int floating = 2131362475;
    public static final int forever = 2131362478;
    public static final int fragment_container_view_tag = 2131362481;
    public static final int fragment_phone;
    public static final int fragment_register_email;
    public static final int ghost_view = 2131362496;
    public static final int ghost_view_holder = 2131362497;
    public static final int gone = 2131362499;
    public static final int group_divider = 2131362514;
    public static final int header = 2131362524;
    public static final int header_text;
    public static final int heading = 2131362527;
    public static final int home = 2131362536;
    public static final int honorRequest = 2131362558;
    public static final int horizontal = 2131362559;
    public static final int icon = 2131362568;
    public static final int icon_group = 2131362569;
    public static final int icon_only = 2131362570;
    public static final int ignore = 2131362577;
    public static final int ignoreRequest = 2131362578;
    public static final int image = 2131362579;
    public static final int info = 2131362597;
    public static final int inline = 2131362598;
    public static final int invisible = 2131362601;
    public static final int invisible_frame;
    public static final int italic = 2131362608;
    public static final int item_touch_helper_previous_elevation = 2131362612;
    /**
     * The values jump here from item_touch_helper_previous_elevation at 2131362612 to 2131363042,
     * a gap of 430. This is the largest kind of break in the sequence and another reason not to
     * derive one id from another.
     */
    public static final int jumpToEnd = 2131363042;
    public static final int jumpToStart = 2131363043;
    public static final int labeled = 2131363050;
    public static final int large = 2131363053;
    public static final int layout = 2131363055;
    public static final int left = 2131363087;
    public static final int light = 2131363091;
    public static final int line1 = 2131363095;
    public static final int line3 = 2131363096;
    public static final int linear = 2131363097;
    public static final int listMode = 2131363098;
    public static final int list_item = 2131363100;
    /**
     * logo (2131363373) and main_tos_and_pp (2131363382) are blank finals whose values fall
     * between list_item's 2131363100 and masked's 2131363395. This keeps the rise down the list
     * unbroken.
     */
    public static final int logo;
    public static final int main_tos_and_pp;
    public static final int masked = 2131363395;
    public static final int media_actions = 2131363425;
    public static final int media_controller_compat_view_tag = 2131363426;
    public static final int message = 2131363428;
    public static final int microsoft_signin_button = 2131363435;
    public static final int middle = 2131363436;
    public static final int mini = 2131363438;
    public static final int month_grid = 2131363444;
    public static final int month_navigation_bar = 2131363445;
    public static final int month_navigation_fragment_toggle = 2131363446;
    public static final int month_navigation_next = 2131363447;
    public static final int month_navigation_previous = 2131363448;
    public static final int month_title = 2131363449;
    public static final int motion_base = 2131363452;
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
    public static final int multiply = 2131363478;
    /**
     * Set to 2131363484 in the static block; name_layout follows with 2131363486.
     */
    public static final int name;
    public static final int name_layout;
    public static final int navigation_header_container = 2131363495;
    public static final int never_display = 2131363499;
    public static final int none = 2131363506;
    public static final int normal = 2131363507;
    public static final int notification_background = 2131363510;
    public static final int notification_main_column = 2131363511;
    public static final int notification_main_column_container = 2131363512;
    public static final int off = 2131363513;
    public static final int on = 2131363518;
    public static final int open_graph = 2131363521;
    public static final int outline = 2131363532;
    public static final int packed = 2131363539;
    public static final int page = 2131363543;
    public static final int parallax = 2131363544;
    public static final int parent = 2131363545;
    public static final int parentPanel = 2131363546;
    public static final int parentRelative = 2131363547;
    public static final int parent_matrix = 2131363548;
    public static final int password;
    public static final int password_layout;
    public static final int password_toggle = 2131363551;
    public static final int path = 2131363552;
    public static final int pathRelative = 2131363553;
    public static final int percent = 2131363576;
    public static final int phone_button = 2131363578;
    public static final int phone_layout;
    public static final int phone_number;
    public static final int pin = 2131363585;
    public static final int position = 2131363608;
    public static final int postLayout = 2131363609;
    public static final int progress_bar = 2131363629;
    public static final int progress_circular = 2131363630;
    public static final int progress_horizontal = 2131363631;
    public static final int radio = 2131363635;
    public static final int rectangles = 2131363656;
    public static final int resend_barrier = 2131363673;
    public static final int resend_code;
    public static final int reverseSawtooth = 2131363679;
    public static final int right = 2131363684;
    public static final int right_icon = 2131363686;
    public static final int right_side = 2131363687;
    public static final int root;
    public static final int rounded = 2131363979;
    public static final int row_index_key = 2131363980;
    public static final int save_non_transition_alpha = 2131364011;
    public static final int save_overlay_view = 2131364012;
    public static final int sawtooth = 2131364013;
    public static final int scale = 2131364015;
    public static final int screen = 2131364016;
    public static final int scrollIndicatorDown = 2131364018;
    public static final int scrollIndicatorUp = 2131364019;
    public static final int scrollView = 2131364020;
    public static final int scrollable = 2131364023;
    public static final int search_badge = 2131364027;
    public static final int search_bar = 2131364028;
    public static final int search_button = 2131364030;
    public static final int search_close_btn = 2131364031;
    public static final int search_edit_frame = 2131364033;
    public static final int search_go_btn = 2131364035;
    public static final int search_mag_icon = 2131364036;
    public static final int search_plate = 2131364037;
    public static final int search_src_text = 2131364039;
    public static final int search_voice_btn = 2131364054;
    public static final int select_dialog_listview = 2131364059;
    public static final int selected = 2131364062;
    public static final int send_code;
    public static final int send_sms_tos;
    public static final int shortcut = 2131364099;
    public static final int sign_in_email_sent_header_text = 2131364105;
    public static final int sign_in_email_sent_text;
    public static final int sin = 2131364108;
    public static final int slide = 2131364119;
    public static final int small = 2131364121;
    public static final int snackbar_action = 2131364126;
    public static final int snackbar_text = 2131364127;
    public static final int spacer = 2131364136;
    public static final int special_effects_controller_view_tag = 2131364137;
    public static final int spline = 2131364139;
    public static final int split_action_bar = 2131364140;
    public static final int spread = 2131364141;
    public static final int spread_inside = 2131364142;
    public static final int square = 2131364144;
    public static final int src_atop = 2131364145;
    public static final int src_in = 2131364146;
    public static final int src_over = 2131364147;
    public static final int standard = 2131364153;
    public static final int start = 2131364154;
    public static final int startHorizontal = 2131364155;
    public static final int startVertical = 2131364157;
    public static final int staticLayout = 2131364161;
    public static final int staticPostLayout = 2131364162;
    public static final int status_bar_latest_event_content = 2131364164;
    public static final int stop = 2131364165;
    public static final int stretch = 2131364167;
    public static final int submenuarrow = 2131364177;
    public static final int submit_area = 2131364178;
    public static final int tabMode = 2131364186;
    public static final int tag_accessibility_actions = 2131364191;
    public static final int tag_accessibility_clickable_spans = 2131364192;
    public static final int tag_accessibility_heading = 2131364193;
    public static final int tag_accessibility_pane_title = 2131364194;
    public static final int tag_screen_reader_focusable = 2131364201;
    public static final int tag_state_description = 2131364202;
    public static final int tag_transition_group = 2131364203;
    public static final int tag_unhandled_key_event_manager = 2131364204;
    public static final int tag_unhandled_key_listeners = 2131364205;
    public static final int text = 2131364211;
    public static final int text2 = 2131364212;
    public static final int textSpacerNoButtons = 2131364214;
    public static final int textSpacerNoTitle = 2131364215;
    public static final int text_input_end_icon = 2131364223;
    public static final int text_input_start_icon = 2131364226;
    public static final int textinput_counter = 2131364238;
    public static final int textinput_error = 2131364239;
    public static final int textinput_helper_text = 2131364240;
    public static final int textinput_placeholder = 2131364241;
    public static final int textinput_prefix_text = 2131364242;
    public static final int textinput_suffix_text = 2131364243;
    public static final int ticker;
    public static final int time = 2131364249;
    public static final int title = 2131364252;
    public static final int titleDividerNoCustom = 2131364253;
    public static final int title_template = 2131364255;
    public static final int top = 2131364282;
    public static final int topPanel = 2131364283;
    public static final int top_level_view;
    public static final int top_progress_bar;
    public static final int touch_outside = 2131364294;
    public static final int transition_current_scene = 2131364298;
    public static final int transition_layout_save = 2131364299;
    public static final int transition_position = 2131364300;
    public static final int transition_scene_layoutid_cache = 2131364301;
    public static final int transition_transform = 2131364302;
    public static final int triangle = 2131364307;
    /**
     * Set to 2131364308 in the static block. The inline trouble_signing_in_possible_fixes on the
     * next line is 2131364309, so adjacent names can have adjacent values even when one is
     * assigned here and the other in the block.
     */
    public static final int trouble_signing_in;
    public static final int trouble_signing_in_possible_fixes = 2131364309;
    /**
     * Another jump: from 2131364309 on the line above to 2131365485.
     */
    public static final int unchecked = 2131365485;
    public static final int uniform = 2131365487;
    public static final int unknown = 2131365488;
    public static final int unlabeled = 2131365489;
    public static final int up = 2131365492;
    public static final int view_offset_helper = 2131365536;
    public static final int view_tree_lifecycle_owner = 2131365560;
    public static final int view_tree_saved_state_registry_owner = 2131365562;
    public static final int view_tree_view_model_store_owner = 2131365563;
    public static final int visible = 2131365568;
    public static final int visible_removing_fragment_view_tag = 2131365569;
    public static final int welcome_back_email_link_body;
    public static final int welcome_back_idp_button;
    public static final int welcome_back_idp_prompt;
    public static final int welcome_back_password_body;
    public static final int wide = 2131365591;
    public static final int withinBounds = 2131365596;
    public static final int wrap = 2131365597;
    public static final int wrap_content = 2131365598;
    public static final int yahoo_signin_button = 2131365605;

    static {
        // The block runs once, when the class is initialized. Each blank final declared above gets
        // its single assignment here, and javac rejects the class if one is left unassigned or
        // assigned twice. A new blank final therefore needs a matching line here, while a new
        // inline field must not get one.
        btn_holder = 2131361998;
        button_continue = 2131362012;
        button_create = 2131362013;
        button_done = 2131362014;
        button_next = 2131362015;
        button_resend_email = 2131362016;
        button_sign_in = 2131362017;
        confirmation_code = 2131362161;
        confirmation_code_layout = 2131362162;
        container = 2131362167;
        country_list = 2131362186;
        cross_device_linking_body = 2131362198;
        edit_phone_number = 2131362275;
        email = 2131362278;
        email_footer_tos_and_pp_text = 2131362281;
        email_layout = 2131362283;
        email_tos_and_pp_text = 2131362286;
        fragment_phone = 2131362482;
        fragment_register_email = 2131362483;
        header_text = 2131362525;
        invisible_frame = 2131362602;
        logo = 2131363373;
        main_tos_and_pp = 2131363382;
        name = 2131363484;
        name_layout = 2131363486;
        password = 2131363549;
        password_layout = 2131363550;
        phone_layout = 2131363579;
        phone_number = 2131363580;
        resend_code = 2131363674;
        root = 2131363975;
        send_code = 2131364066;
        send_sms_tos = 2131364067;
        sign_in_email_sent_text = 2131364106;
        ticker = 2131364248;
        top_level_view = 2131364285;
        top_progress_bar = 2131364286;
        trouble_signing_in = 2131364308;
        welcome_back_email_link_body = 2131365580;
        welcome_back_idp_button = 2131365581;
        welcome_back_idp_prompt = 2131365582;
        welcome_back_password_body = 2131365583;
    }

    /**
     * Private and empty so no instance can be created. Together with the final class, this keeps
     * the type a holder of static values only.
     */
    private IdResources() {
    }
}

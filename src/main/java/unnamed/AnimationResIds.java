/*
 * Holds int identifiers for animation and interpolator resources as public static final fields,
 * grouped by name prefix, so code can refer to each animation by a named number. Most fields are
 * initialized inline and so are compile-time constants that javac copies into any class reading
 * them. slide_down and slide_up are the exception, assigned in the static block. Only static
 * members exist, and the private constructor stops instances from being created outside the class.
 */
package unnamed;

public final class AnimationResIds {
    /**
     * Within each prefix group the values run consecutively, so a new entry placed in a group must
     * not reuse a neighbour's number.
     */
    public static final int abc_fade_in = 2130771968;

    public static final int abc_fade_out = 2130771969;

    public static final int abc_grow_fade_in_from_bottom = 2130771970;

    public static final int abc_popup_enter = 2130771971;

    public static final int abc_popup_exit = 2130771972;

    public static final int abc_shrink_fade_out_from_bottom = 2130771973;

    public static final int abc_slide_in_bottom = 2130771974;

    public static final int abc_slide_in_top = 2130771975;

    public static final int abc_slide_out_bottom = 2130771976;

    public static final int abc_slide_out_top = 2130771977;

    public static final int abc_tooltip_enter = 2130771978;

    public static final int abc_tooltip_exit = 2130771979;

    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771988;

    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771989;

    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771990;

    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771991;

    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771992;

    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771993;

    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771994;

    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771995;

    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771996;

    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771997;

    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771998;

    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771999;

    public static final int design_bottom_sheet_slide_in = 2130772000;

    public static final int design_bottom_sheet_slide_out = 2130772001;

    public static final int design_snackbar_in = 2130772002;

    public static final int design_snackbar_out = 2130772003;

    public static final int fragment_fast_out_extra_slow_in = 2130772006;

    public static final int linear_indeterminate_line1_head_interpolator = 2130772011;

    public static final int linear_indeterminate_line1_tail_interpolator = 2130772012;

    public static final int linear_indeterminate_line2_head_interpolator = 2130772013;

    public static final int linear_indeterminate_line2_tail_interpolator = 2130772014;

    public static final int m3_bottom_sheet_slide_in = 2130772015;

    public static final int m3_bottom_sheet_slide_out = 2130772016;

    public static final int m3_motion_fade_enter = 2130772017;

    public static final int m3_motion_fade_exit = 2130772018;

    public static final int m3_side_sheet_slide_in = 2130772019;

    public static final int m3_side_sheet_slide_out = 2130772020;

    public static final int mtrl_bottom_sheet_slide_in = 2130772021;

    public static final int mtrl_bottom_sheet_slide_out = 2130772022;

    public static final int mtrl_card_lowers_interpolator = 2130772023;

    /**
     * A blank final, so it stays unassigned until the static block runs; it is not a compile-time
     * constant and cannot be used as a switch case label or be inlined by callers.
     */
    public static final int slide_down;

    public static final int slide_up;

    /**
     * These values continue past those assigned to slide_down and slide_up, so the number ranges
     * of the groups do not overlap.
     */
    public static final int stripe_3ds2_challenge_transition_slide_in = 2130772046;

    public static final int stripe_3ds2_challenge_transition_slide_out = 2130772047;

    public static final int stripe_card_widget_progress_fade_in = 2130772048;

    public static final int stripe_card_widget_progress_fade_out = 2130772049;

    public static final int stripe_paymentsheet_transition_fade_in = 2130772050;

    public static final int stripe_paymentsheet_transition_fade_out = 2130772051;

    static {
        // Each blank final field must be assigned exactly once here, or the class will not
        // compile.
        slide_down = 2130772042;
        slide_up = 2130772045;
    }

    /**
     * Private and empty, since the class only carries constants.
     */
    private AnimationResIds() {
    }
}

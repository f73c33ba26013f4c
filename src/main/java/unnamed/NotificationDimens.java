/*
 * Copies dimension resource ids from R.dimen into constants of a class that cannot be
 * instantiated, so notification and compat button sizes can be referenced through one holder. Each
 * constant holds the int resource id, not a size. Reading the actual dimension still needs
 * Resources at run time, for example getDimensionPixelSize with one of these ids.
 */
package unnamed;

public final class NotificationDimens {

    /** Notification large icon max height. */
    public static final int compat_notification_large_icon_max_height = R.dimen.compat_notification_large_icon_max_height;

    /** Notification large icon max width. */
    public static final int compat_notification_large_icon_max_width = R.dimen.compat_notification_large_icon_max_width;

    /**
     * Ids for notification action icon and text sizes, margins, paddings, large, right and small
     * icon sizes, subtext size and top padding. Each field mirrors the R.dimen entry of the same
     * name, so renaming or removing a resource breaks the matching line here.
     */
    public static final int notification_action_icon_size = R.dimen.notification_action_icon_size;
    public static final int notification_action_text_size = R.dimen.notification_action_text_size;
    public static final int notification_big_circle_margin = R.dimen.notification_big_circle_margin;
    public static final int notification_content_margin_start = R.dimen.notification_content_margin_start;
    public static final int notification_large_icon_height = R.dimen.notification_large_icon_height;
    public static final int notification_large_icon_width = R.dimen.notification_large_icon_width;
    public static final int notification_main_column_padding_top = R.dimen.notification_main_column_padding_top;
    public static final int notification_media_narrow_margin = R.dimen.notification_media_narrow_margin;
    public static final int notification_right_icon_size = R.dimen.notification_right_icon_size;
    public static final int notification_right_side_padding_top = R.dimen.notification_right_side_padding_top;
    public static final int notification_small_icon_background_padding = R.dimen.notification_small_icon_background_padding;
    public static final int notification_small_icon_size_as_large = R.dimen.notification_small_icon_size_as_large;
    public static final int notification_subtext_size = R.dimen.notification_subtext_size;
    public static final int notification_top_pad = R.dimen.notification_top_pad;
    public static final int notification_top_pad_large_text = R.dimen.notification_top_pad_large_text;

    /**
     * Inset, padding and corner ids for compat buttons and controls, kept in the same holder as
     * the notification ids.
     */
    public static final int compat_button_inset_horizontal_material = R.dimen.compat_button_inset_horizontal_material;
    public static final int compat_button_inset_vertical_material = R.dimen.compat_button_inset_vertical_material;
    public static final int compat_button_padding_horizontal_material = R.dimen.compat_button_padding_horizontal_material;
    public static final int compat_button_padding_vertical_material = R.dimen.compat_button_padding_vertical_material;
    public static final int compat_control_corner_material = R.dimen.compat_control_corner_material;

    /**
     * The private constructor prevents instances; the class only carries static constants.
     */
    private NotificationDimens() {
        // no-op
    }
}

/*
 * Holds one view id constant, assigned in a static block instead of inline.
 */
package unnamed;

public final class ItemTouchHelperIds {
    public static final int item_touch_helper_previous_elevation;

    private ItemTouchHelperIds() {
    }

    static {
        item_touch_helper_previous_elevation = 2131362612;
    }
}

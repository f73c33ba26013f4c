package unnamed;

import com.pelsavia.app.R;

/**
 * Aliases of R.color: each field is the colour resource of the same name.
 */
public final class ColorRes {
    public static final int color_333333 = R.color.color_333333;
    public static final int color_55E5E5E5 = R.color.color_55E5E5E5;
    public static final int color_999999 = R.color.color_999999;
    public static final int color_F7AD0F = R.color.color_F7AD0F;
    public static final int color_f3b847 = R.color.color_f3b847;
    public static final int color_f5f5f5 = R.color.color_f5f5f5;
    public static final int color_ff3434 = R.color.color_ff3434;
    public static final int color_ff5e3c = R.color.color_ff5e3c;
    public static final int color_ffffff = R.color.color_ffffff;
    public static final int fui_transparent = R.color.fui_transparent;
    public static final int select_333333 = R.color.select_333333;

    private ColorRes() {
    }
}

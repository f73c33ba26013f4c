package unnamed;

import com.pelsavia.app.R;

/**
 * Aliases of R.color: each field is the colour resource of the same name.
 */
public final class ColorIds {
    public static final int color_000000 = R.color.color_000000;
    public static final int color_333333 = R.color.color_333333;
    public static final int color_55E5E5E5 = R.color.color_55E5E5E5;
    public static final int color_666666 = R.color.color_666666;
    public static final int color_999999 = R.color.color_999999;
    public static final int color_f3b847 = R.color.color_f3b847;
    public static final int color_f8f8f8 = R.color.color_f8f8f8;
    public static final int color_ff450d = R.color.color_ff450d;
    public static final int color_ffffff = R.color.color_ffffff;
    public static final int fui_transparent = R.color.fui_transparent;
    public static final int select_333333 = R.color.select_333333;
    public static final int statusBarColor = R.color.statusBarColor;

    private ColorIds() {
    }
}

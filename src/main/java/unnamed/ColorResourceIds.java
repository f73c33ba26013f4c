package unnamed;

import com.pelsavia.app.R;

/**
 * Aliases of R.color: each field is the colour resource of the same name.
 */
public final class ColorResourceIds {
    public static final int color_f3b847 = R.color.color_f3b847;
    public static final int color_ffffff = R.color.color_ffffff;

    private ColorResourceIds() {
    }
}

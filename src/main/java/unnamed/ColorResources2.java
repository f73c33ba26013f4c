package unnamed;

import com.pelsavia.app.R;

/**
 * Aliases of R.color: each field is the colour resource of the same name.
 */
public final class ColorResources2 {
    public static final int color_333333 = R.color.color_333333;
    public static final int color_375DB2 = R.color.color_375DB2;
    public static final int color_666666 = R.color.color_666666;
    public static final int color_999999 = R.color.color_999999;
    public static final int color_ec1f37 = R.color.color_ec1f37;
    public static final int color_ff001d = R.color.color_ff001d;
    public static final int color_ffffff = R.color.color_ffffff;

    private ColorResources2() {
    }
}

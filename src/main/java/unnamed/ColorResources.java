package unnamed;

import com.pelsavia.app.R;

/**
 * Aliases of R.color: each field is the colour resource of the same name.
 */
public final class ColorResources {
    public static final int cardscan_corners_klarna_inapp_sdk = R.color.cardscan_corners_klarna_inapp_sdk;
    public static final int color_333333 = R.color.color_333333;
    public static final int color_375DB2 = R.color.color_375DB2;
    public static final int color_999999 = R.color.color_999999;
    public static final int color_F2F2F2 = R.color.color_F2F2F2;
    public static final int color_cecece = R.color.color_cecece;
    public static final int color_f3b847 = R.color.color_f3b847;
    public static final int color_ff4c4c = R.color.color_ff4c4c;
    public static final int color_ff7800 = R.color.color_ff7800;
    public static final int color_ffffff = R.color.color_ffffff;
    public static final int select_333333 = R.color.select_333333;

    private ColorResources() {
    }
}

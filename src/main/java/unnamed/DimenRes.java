package unnamed;

import com.pelsavia.app.R;

/**
 * Aliases of R.dimen: each field is the dimension resource of the same name.
 */
public final class DimenRes {
    public static final int details_height_margin = R.dimen.details_height_margin;
    public static final int dp_10 = R.dimen.dp_10;
    public static final int margin_height = R.dimen.margin_height;
    public static final int padding_12 = R.dimen.padding_12;
    public static final int product_margin = R.dimen.product_margin;

    private DimenRes() {
    }
}

package unnamed;

import com.pelsavia.app.R;

/**
 * Aliases of R.dimen: each field is the dimension resource of the same name.
 */
public final class DimenRes2 {
    public static final int details_height_margin = R.dimen.details_height_margin;
    public static final int padding_12 = R.dimen.padding_12;

    private DimenRes2() {
    }
}

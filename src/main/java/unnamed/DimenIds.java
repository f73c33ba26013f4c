package unnamed;

import com.pelsavia.app.R;

/**
 * Aliases of R.dimen: each field is the dimension resource of the same name.
 */
public final class DimenIds {
    public static final int dp_10 = R.dimen.dp_10;
    public static final int padding_12 = R.dimen.padding_12;

    private DimenIds() {
    }
}

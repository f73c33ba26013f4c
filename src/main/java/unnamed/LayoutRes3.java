package unnamed;

import com.pelsavia.app.R;

/**
 * Aliases of R.layout: each field is the layout resource of the same name.
 */
public final class LayoutRes3 {
    public static final int activity_home_feed = R.layout.activity_home_feed;

    private LayoutRes3() {
    }
}

package unnamed;

import com.pelsavia.app.R;

/**
 * Aliases of R.layout: each field is the layout resource of the same name.
 */
public final class LayoutRes2 {

    private LayoutRes2() {
    }
}

package unnamed;

import com.pelsavia.app.R;

/**
 * Aliases of R.color: each field is the colour resource of the same name.
 */
public final class Colors {
    public static final int btn_active_color = R.color.btn_active_color;

    private Colors() {
    }
}

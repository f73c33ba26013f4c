package unnamed;

import com.pelsavia.app.R;

/**
 * Aliases of R.layout: each field is the layout resource of the same name.
 */
public final class Layouts {
    public static final int item_feed_v3_info = R.layout.item_feed_v3_info;
    public static final int pacypay_button = R.layout.pacypay_button;
    public static final int pacypay_card_token = R.layout.pacypay_card_token;

    private Layouts() {
    }
}

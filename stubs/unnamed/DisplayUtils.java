/*
 * Stand-in for the Klarna In-App SDK (not served), DisplayUtils: dp to pixels on this device's
 * screen.
 */
package unnamed;

import android.content.res.Resources;

public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}

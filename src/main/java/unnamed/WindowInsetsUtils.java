package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/**
 * Window insets for views that pad themselves around the system bars and the keyboard.
 */
public final class WindowInsetsUtils {

    private WindowInsetsUtils() {
    }

    /**
     * Sets the listener that receives the view's insets each time they change, and asks for them
     * at once so the first padding does not wait for the next change. A null view is ignored.
     */
    public static void applyInsets(View view, OnApplyWindowInsetsListener listener) {
        if (view == null) {
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
        ViewCompat.requestApplyInsets(view);
    }
}

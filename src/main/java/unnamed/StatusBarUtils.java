package unnamed;

import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Status bar icon colour for screens that lay out edge to edge.
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * light true gives dark icons for a light status bar background, false light icons.
     */
    public static void setStatusBarLight(Window window, boolean light) {
        if (window == null) {
            return;
        }
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        if (controller != null) {
            controller.setAppearanceLightStatusBars(light);
        }
    }
}

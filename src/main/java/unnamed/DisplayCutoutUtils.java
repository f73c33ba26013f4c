package unnamed;

import android.os.Build;
import android.view.WindowManager;

/**
 * How a window lays out around a display cutout (notch).
 */
public final class DisplayCutoutUtils {

    private DisplayCutoutUtils() {
    }

    /**
     * mode is one of WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_*; the caller still
     * sets the params on the window. Does nothing before Android 9, which has no cutout modes.
     */
    public static void setCutoutMode(WindowManager.LayoutParams lp, int mode) {
        if (lp != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = mode;
        }
    }
}

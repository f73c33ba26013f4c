/*
 * Interpolates a Rect between two Rects for animators, returning either a new Rect on each call or
 * one shared Rect that is written again each time.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

class RectEvaluator implements TypeEvaluator<Rect> {
    public Rect reusableRect;

    public RectEvaluator() {
    }

    public RectEvaluator(Rect reuseRect) {
        reusableRect = reuseRect;
    }

    @Override
    public Rect evaluate(float fraction, Rect startRect, Rect endRect) {
        // Each edge moves linearly, and the int cast truncates toward zero: a left edge going from
        // 0 to 10 at fraction 0.25 gives 2.
        int l = startRect.left + (int) (fraction * (endRect.left - startRect.left));
        int t = startRect.top + (int) (fraction * (endRect.top - startRect.top));
        int r = startRect.right + (int) (fraction * (endRect.right - startRect.right));
        int b = startRect.bottom + (int) (fraction * (endRect.bottom - startRect.bottom));
        if (reusableRect == null) {
            return new Rect(l, t, r, b);
        } else {
            // The same instance comes back on every call, so a caller must copy it to keep a
            // value.
            reusableRect.set(l, t, r, b);
            return reusableRect;
        }
    }
}

package unnamed;

import com.pelsavia.app.R;

/**
 * Aliases of R.style: each field is the style resource of the same name.
 */
public final class AnimationStyles {
    public static final int AnimationFromButtom = R.style.AnimationFromButtom;

    private AnimationStyles() {
    }
}

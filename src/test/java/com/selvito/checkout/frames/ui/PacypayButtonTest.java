/*
 * Robolectric tests that build a PacypayButton under the app theme. They check that its child
 * views carry the fixed numeric ids from ViewIds, and that its button takes clicks only while it
 * is neither loading nor disabled.
 */
package com.selvito.checkout.frames.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;

import com.pelsavia.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.ViewIds;

/** The resource pipeline: a first-commit view inflates its aapt-built layout under the pinned ids. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PacypayButtonTest {

    /**
     * Each test gets a fresh view, built with the app's theme wrapped around the plain
     * Application.
     */
    private PacypayButton inflate() {
        return new PacypayButton(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void findsItsViewsByThePinnedNumericIds() {
        PacypayButton view = inflate();

        // This pins the constant itself, so changing the id value fails the test even if the view
        // still agrees with it.
        assertEquals(2131363540, ViewIds.pacypay_btn);
        assertEquals(ViewIds.pacypay_btn, view.button.getId());
        assertSame(view.progressBar, view.findViewById(ViewIds.pacypay_loading));
    }

    @Test
    public void dropsClicksWhileLoadingOrDisabled() {
        PacypayButton view = inflate();
        // The one-element array lets the lambda count clicks, since a captured local must be
        // effectively final.
        int[] clicks = {0};
        view.setButtonClickListener(() -> clicks[0]++);

        view.setLoading(true);
        assertFalse(view.button.isEnabled());
        // Loading has disabled the button, so this click should not be counted.
        view.button.performClick();
        // Disabled is set before loading clears, so the button stays off; it is enabled only when
        // both flags are off.
        view.setDisabled(true);
        view.setLoading(false);
        assertFalse(view.button.isEnabled());
        view.setDisabled(false);
        assertTrue(view.button.isEnabled());
        view.button.performClick();

        // Only the click after both flags are cleared is counted.
        assertEquals(1, clicks[0]);
    }
}

package com.pelsavia.app.services.callback;

/**
 * A "see more" entry was tapped.
 */
public interface ClickSeeMoreCallback {
    void onClick();
}

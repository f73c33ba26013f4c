package com.pelsavia.app.services.callback;

/**
 * The like of a post was toggled; isLike is the new state.
 */
public interface UserLikeCallback {
    void onClick(int position, boolean isLike);
}

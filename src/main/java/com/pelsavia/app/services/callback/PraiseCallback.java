package com.pelsavia.app.services.callback;

/**
 * The count of a number view changed; the flag tells which way (or that a limit was hit).
 */
public interface PraiseCallback {
    void praiseData(boolean isAdd, int number);
}

/*
 * Integer constants for where tick text is drawn: none, below or above.
 */
package com.pelsavia.app.services.widget.tickseekbar;

public interface TextPosition {
    int NONE = 0;
    int BELOW = 1;// 下方 上方
    int ABOVE = 2;
}

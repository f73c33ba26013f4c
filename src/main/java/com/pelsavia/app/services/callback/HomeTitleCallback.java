package com.pelsavia.app.services.callback;

import android.view.View;

/**
 * A title (category) of a home list was tapped.
 */
public interface HomeTitleCallback {
    void titleCallback(View view, int position);
}

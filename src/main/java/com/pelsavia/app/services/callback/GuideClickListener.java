package com.pelsavia.app.services.callback;

import android.view.View;

/**
 * A guide page was tapped.
 */
public interface GuideClickListener {
    void onGuideClickListener(View view, int position);
}

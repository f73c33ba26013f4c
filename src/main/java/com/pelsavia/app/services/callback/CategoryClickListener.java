package com.pelsavia.app.services.callback;

import android.view.View;

import com.pelsavia.app.api.output.FeedDataOutput;

/**
 * A category of the home feed was tapped.
 */
public interface CategoryClickListener {
    void categoryClick(View view, FeedDataOutput data);
}

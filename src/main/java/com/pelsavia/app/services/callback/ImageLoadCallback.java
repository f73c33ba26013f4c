package com.pelsavia.app.services.callback;

import java.util.List;

/**
 * The paths of the images ImageTask found.
 */
public interface ImageLoadCallback {
    void onLoadSuccess(List<String> imagePaths);
}

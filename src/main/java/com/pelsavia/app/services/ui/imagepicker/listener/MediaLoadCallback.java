/*
 * Receives the list of media folders that a background scan produced.
 */
package com.pelsavia.app.services.ui.imagepicker.listener;

import com.pelsavia.app.services.ui.imagepicker.data.MediaFolder;

import java.util.List;

public interface MediaLoadCallback {
    void loadMediaSuccess(List<MediaFolder> mediaFolderList);
}

/*
 * Turns the flat list from a scan into the folders the picker shows. The all-files folder reuses
 * the input list itself and takes its cover from the first file, and the device folders are filled
 * in input order.
 */
package com.pelsavia.app.services.ui.imagepicker.task;

import com.pelsavia.app.services.ui.imagepicker.data.MediaFile;
import com.pelsavia.app.services.ui.imagepicker.data.MediaFolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups scanned files into folders: first one folder with every file, then one per folder of the
 * device, in the order of their newest file.
 */
final class MediaFolderUtil {

    static final int ALL_FOLDER_ID = -1;

    private MediaFolderUtil() {
    }

    static List<MediaFolder> group(String allFolderName, ArrayList<MediaFile> files) {
        List<MediaFolder> folders = new ArrayList<>();
        // Null or empty input gives an empty list instead of an all-files folder with no cover.
        if (files == null || files.isEmpty()) {
            return folders;
        }
        folders.add(new MediaFolder(ALL_FOLDER_ID, allFolderName, files.get(0).getPath(), files));
        // LinkedHashMap keeps folders in the order they first appear, and because the first file
        // seen becomes the cover, newest-first input gives each folder its newest file as cover.
        Map<Integer, MediaFolder> byId = new LinkedHashMap<>();
        for (MediaFile file : files) {
            // Files with no folder id are grouped together under id 0.
            int id = file.getFolderId() == null ? 0 : file.getFolderId();
            MediaFolder folder = byId.get(id);
            if (folder == null) {
                folder = new MediaFolder(id, file.getFolderName(), file.getPath(), new ArrayList<MediaFile>());
                byId.put(id, folder);
            }
            folder.getMediaFileList().add(file);
        }
        folders.addAll(byId.values());
        return folders;
    }
}

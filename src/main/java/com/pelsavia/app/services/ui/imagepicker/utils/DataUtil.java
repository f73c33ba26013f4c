package com.pelsavia.app.services.ui.imagepicker.utils;

import com.pelsavia.app.services.ui.imagepicker.data.MediaFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the list of the picker grid to the preview screen (too long for an intent).
 */
public class DataUtil {

    private static final DataUtil INSTANCE = new DataUtil();

    private List<MediaFile> mediaData = new ArrayList<>();

    private DataUtil() {
    }

    public static DataUtil getInstance() {
        return INSTANCE;
    }

    public void setMediaData(List<MediaFile> mediaData) {
        this.mediaData = mediaData == null ? new ArrayList<MediaFile>() : mediaData;
    }

    public List<MediaFile> getMediaData() {
        return mediaData;
    }
}

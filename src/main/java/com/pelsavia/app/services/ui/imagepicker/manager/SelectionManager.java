package com.pelsavia.app.services.ui.imagepicker.manager;

import java.util.ArrayList;

/**
 * The files picked so far, in the order they were picked, with the limit of this pick. A caller
 * sets the limit (and whether a video is already attached, which leaves only pictures to pick)
 * before opening the picker and clears the list with removeAll when it has read the result.
 */
public class SelectionManager {

    private static volatile SelectionManager instance;

    private final ArrayList<String> selectPaths = new ArrayList<>();
    private int maxCount = 1;
    private boolean hasExistVideo;

    private SelectionManager() {
    }

    public static SelectionManager getInstance() {
        if (instance == null) {
            synchronized (SelectionManager.class) {
                if (instance == null) {
                    instance = new SelectionManager();
                }
            }
        }
        return instance;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    /**
     * Picks the file, or unpicks it when it was picked. Returns false (and changes nothing) when
     * the limit is already reached.
     */
    public boolean addImageToSelectList(String imagePath) {
        if (selectPaths.contains(imagePath)) {
            return selectPaths.remove(imagePath);
        }
        if (selectPaths.size() < maxCount) {
            return selectPaths.add(imagePath);
        }
        return false;
    }

    public ArrayList<String> getSelectPaths() {
        return selectPaths;
    }

    public boolean isImageSelect(String imagePath) {
        return selectPaths.contains(imagePath);
    }

    public boolean isCanChoose() {
        return selectPaths.size() < maxCount;
    }

    public void removeAll() {
        selectPaths.clear();
    }

    public boolean isHasExistVideo() {
        return hasExistVideo;
    }

    public void setHasExistVideo(boolean hasExistVideo) {
        this.hasExistVideo = hasExistVideo;
    }
}

/*
 * A plain mutable holder for one media entry: its path, MIME type, folder id and name, a date
 * token and a duration. The adapters use path for loading and for selection matching.
 * AlbumVideoAdapter reads duration as milliseconds for its label.
 */
package com.pelsavia.app.services.ui.imagepicker.data;

public class MediaFile {
    private long dateToken;
    private long duration;
    /**
     * A boxed Integer, so it can be null, whereas the long fields default to 0.
     */
    private Integer folderId;
    private String folderName;
    private String mime;
    private String path;

    public MediaFile() {
    }

    public long getDateToken() {
        return this.dateToken;
    }

    public long getDuration() {
        return this.duration;
    }

    public Integer getFolderId() {
        return this.folderId;
    }

    public String getFolderName() {
        return this.folderName;
    }

    public String getMime() {
        return this.mime;
    }

    public String getPath() {
        return this.path;
    }

    public void setDateToken(long dateToken) {
        this.dateToken = dateToken;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFolderId(Integer folderId) {
        this.folderId = folderId;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public void setPath(String path) {
        this.path = path;
    }
}

/*
 * Holds the details of one chat file with a getter and setter for each field, so it can be filled
 * and read back.
 */
package com.pelsavia.app.api.message;

import com.pelsavia.app.api.output.BaseOutput;

/**
 * A file sent in a chat message: its url, name, extension and, for images and videos, its size.
 */
public class IMMediaFileOutput extends BaseOutput {

    private String url;
    private String fileName;
    /**
     * extension is kept as its own string beside fileName; nothing here derives one from the
     * other.
     */
    private String extension;
    /**
     * fileWidth and fileHeight are ints, so for files without a size they read 0 rather than null.
     */
    private int fileWidth;
    private int fileHeight;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public int getFileWidth() {
        return fileWidth;
    }

    public void setFileWidth(int fileWidth) {
        this.fileWidth = fileWidth;
    }

    public int getFileHeight() {
        return fileHeight;
    }

    public void setFileHeight(int fileHeight) {
        this.fileHeight = fileHeight;
    }
}

package com.pelsavia.app.services.callback;

/**
 * An uploaded photo: the server's url (or id) and the local file path.
 */
public interface PhotoCallback {
    void getImgUrl(String urlPath, String filePath);
}

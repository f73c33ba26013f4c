/*
 * Callback for a voice-recording gesture, reporting its start, its stop with a duration and file
 * path, or a cancel by touch.
 */
package com.pelsavia.app.api.callback;

public interface QuickUseRecordAudioCallback {
    void startRecord();

    void stopRecord(long duration, String path);

    void touchCancel();
}

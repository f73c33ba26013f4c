/*
 * Single-method callback that receives a text string when its caller reports success.
 */
package com.pelsavia.app.api.callback;

public interface RecognizeAudioSuccessSyncSearchHistoryCallback {
    void success(String text);
}

/*
 * Stand-in for Luban's (top.zibin.luban, not served) OnCompressListener: the callbacks of one
 * image's compression, all on the main thread.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    /**
     * Before the work starts.
     */
    void onStart();

    /**
     * The compressed file, or the source file itself when it needed no compression.
     */
    void onSuccess(File file);

    void onError(Throwable e);
}

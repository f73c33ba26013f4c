/*
 * Request body that streams a file to OkHttp in 4096-byte chunks and, when a listener is given,
 * posts the percentage sent to the main thread after each chunk.
 */
package com.pelsavia.app.api;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class StreamFileRequestBody extends RequestBody {
    private static final int BUFFER_SIZE = 4096;
    private UploadProgressListener mListener;
    private File mFile;
    private MediaType mMediaType;
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    public StreamFileRequestBody(File file, MediaType mediaType) {
        this(file, mediaType, null);
    }

    public StreamFileRequestBody(File file, MediaType mediaType, UploadProgressListener listener) {
        mFile = file;
        mMediaType = mediaType;
        mListener = listener;
    }

    @Override
    public long contentLength() throws IOException {
        // Read from the file each time, so it reflects the file's current size.
        return mFile.length();
    }

    @Override
    public MediaType contentType() {
        return mMediaType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        int len;
        long total = 0;
        FileInputStream in = new FileInputStream(mFile);
        byte[] buffer = new byte[BUFFER_SIZE];
        try {
            while ((len = in.read(buffer)) != -1) {
                sink.write(buffer, 0, len);
                // Flushing after each chunk pushes it to the sink before progress for it is
                // reported.
                sink.flush();
                total += len;
                if (mListener != null) {
                    // Long arithmetic then truncated: a 10000-byte file after two chunks gives
                    // 100*8192/10000 = 81. An empty file never enters the loop, so no division by
                    // zero occurs here.
                    int progress = (int) (100 * total / contentLength());
                    // The lambda captures progress, an effectively final local, and runs later on
                    // the main thread via the Handler.
                    mMainHandler.post(() -> mListener.onProgress(progress));
                }
            }
        } finally {
            in.close();
        }
    }


    public interface UploadProgressListener {
        /**
         * 上传进度
         *
         * @param progress
         */
        void onProgress(int progress);
    }

}

/*
 * Compresses a video on a background thread with SiliCompressor while a loading dialog is shown,
 * then hands the output path to a listener. onPreExecute shows the dialog, doInBackground runs the
 * compression, and onPostExecute dismisses the dialog, shows a toast on success and calls the
 * listener. The context is held weakly, so each step returns early once it has been collected.
 */
package com.pelsavia.app.base.util;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.pelsavia.app.base.R;
import com.pelsavia.app.base.widget.CompressorLoadingDialog;

import java.io.File;
import java.lang.ref.WeakReference;

import com.iceteck.silicompressorr.SiliCompressor;

/**
 * @Description :压缩视频
 */
public class VideoCompressAsyncTask extends AsyncTask<String, String, String> {


    /**
     * Held weakly so the task does not keep the Activity alive; if it is collected, no dialog,
     * compression or callback happens.
     */
    private WeakReference<Context> contextRef;
    private int videoWidth;
    private int videoHeight;
    private CompressFinishListener compressFinishListener;
    /**
     * Set only by showDialog, so it stays null when the context is not a live Activity, and
     * dialogDismiss then does nothing.
     */
    private CompressorLoadingDialog dialog;

    public VideoCompressAsyncTask(Context context,int videoWidth,int videoHeight, CompressFinishListener compressFinishListener) {
        contextRef = new WeakReference<>(context);
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.compressFinishListener = compressFinishListener;
    }

    private CompressorLoadingDialog createLoadingDialog(Activity activity) {
        CompressorLoadingDialog dialog = new CompressorLoadingDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private void dialogDismiss(Context context) {
        if (dialog != null && dialog.isShowing()) {
            if (context != null && context instanceof Activity) {
                Activity activity = (Activity) context;
                // Dismissing on a finishing or destroyed Activity is skipped.
                if (!activity.isFinishing()) {
                    if (!activity.isDestroyed()) {
                        dialog.dismiss();
                    }
                }
            }
        }
    }

    private void showDialog(Context context) {
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing()) {
                if (!activity.isDestroyed()) {
                    dialog = createLoadingDialog(activity);
                    dialog.show();
                }
            }
        }
    }


    @Override
    public void onPreExecute() {
        super.onPreExecute();
        Context context = contextRef.get();
        if (context == null) return;
        showDialog(context);
    }

    @Override
    public String doInBackground(String... paths) {
        // Stays null when the context is gone, the task is cancelled or compression throws, which
        // onPostExecute treats as failure.
        String filePath = null;
        Context context = contextRef.get();
        if (context == null || isCancelled()) return filePath;
        try {
            // paths[0] is the source and paths[1] the output location; with fewer than two params
            // the index error is caught below and null is returned.
            filePath = SiliCompressor.with(context).compressVideo(paths[0], new File(paths[1]).getPath(), videoWidth, videoHeight, 450000);
            LogUtils.i("file path ====== "+filePath);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.i("video compress failed: " + e);
        }
        return filePath;
    }

    @Override
    public void onPostExecute(String compressedFilePath) {
        super.onPostExecute(compressedFilePath);
        Context mContext = contextRef.get();
        if (mContext == null) return;
        dialogDismiss(mContext);
        // Shown only when compression produced a path.
        if (compressedFilePath != null) {
            ToastUtils.showLong(mContext.getString(R.string.video_compress_finish));
        }
        // Called even with a null path, so the listener must handle failure itself.
        if (compressFinishListener != null) {
            compressFinishListener.onFinish(compressedFilePath);
        }
        // compression failure yields a null path
        if (compressedFilePath != null) {
            File file = new File(compressedFilePath);
            // Float division keeps fractions, for example 1536 bytes gives "1.5 KB".
            String size = file.length() / 1024f + " KB";
            LogUtils.i("SilicompressorPath: " + compressedFilePath + ", size = " + size);
        }
    }


    public interface CompressFinishListener {
        void onFinish(String path);
    }
}

/*
 * Lists the device's videos in a four-column grid and hands the chosen path back to the host
 * activity. onInflateView builds the grid and adapter, then starts a background VideoLoadTask. Its
 * MediaLoader callback moves the first folder's files onto the UI thread, into mMediaFileList and
 * the adapter, and the click handler indexes that list by position. A click is refused while
 * SelectionManager holds any selected paths. Otherwise, when the "type" argument is 1, the video
 * is first compressed into the app's external movies directory, and in every other case its path
 * goes straight back. Either way the activity gets UPLOAD_RESULT_CODE with a one-item path list
 * under EXTRA_UPLOAD_RESULT_ITEMS, then finishes.
 */
package com.pelsavia.app.services.ui.imagepicker.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.api.R;
import com.pelsavia.app.base.ui.fragment.BaseFragment;
import com.pelsavia.app.base.util.FileUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.util.VideoCompressAsyncTask;
import com.pelsavia.app.services.Constants;
import com.pelsavia.app.services.ui.imagepicker.adapter.AlbumVideoAdapter;
import com.pelsavia.app.services.ui.imagepicker.data.MediaFile;
import com.pelsavia.app.services.ui.imagepicker.data.MediaFolder;
import com.pelsavia.app.services.ui.imagepicker.executors.CommonExecutor;
import com.pelsavia.app.services.ui.imagepicker.listener.MediaLoadCallback;
import com.pelsavia.app.services.ui.imagepicker.manager.SelectionManager;
import com.pelsavia.app.services.ui.imagepicker.task.VideoLoadTask;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ViFragment extends BaseFragment {
    private static final int LIGHT_OFF = 0;
    private static final int LIGHT_ON = 1;
    private static final int REQUEST_PERMISSION_CAMERA_CODE = 0x00000003;
    private static final int REQUEST_SELECT_IMAGES_CODE = 0x00000001;
    private static final int REQUEST_CODE_CAPTURE = 2;
    private Handler mMyHandler = new Handler();
    private List<MediaFolder> mMediaFolderList;            //Folder
    private List<MediaFile> mMediaFileList;                //media files
    private RecyclerView mRecyclerView;
    private GridLayoutManager mGridLayoutManager;           //Grid layout management
    private String mFilePath;
    private AlbumVideoAdapter adapter;
    /**
     * Read from the "type" argument in onInflateView. A value of 1 sends a picked video through
     * compression before it is returned, and any other value returns the original path.
     */
    private int fromType;

    private Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * Returns the first frame of the video as a thumbnail
     */
    public static Bitmap getVideoThumb(String path) {
        // The retriever is released in the finally block, so it is freed even when setDataSource
        // throws; that exception still reaches the caller.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(path);
            return media.getFrameAtTime();
        } finally {
            releaseRetriever(media);
        }
    }

    private static void releaseRetriever(MediaMetadataRetriever retriever) {
        try {
            // A failure during release is swallowed so that it never replaces the caller's return
            // value or exception.
            retriever.release();
        } catch (Exception ignored) {
        }
    }

    public static ViFragment newInstance(int type) {
        ViFragment mAlbumVideoFragment = new ViFragment();
        final Bundle fragmentArgs = new Bundle();
        // The type travels in the fragment arguments, so it is still there if the fragment is
        // recreated, and onInflateView reads it back under the same key.
        fragmentArgs.putInt("type", type);
        mAlbumVideoFragment.setArguments(fragmentArgs);

        return mAlbumVideoFragment;
    }

    @Override
    public int getLayoutResource() {
        return com.pelsavia.app.services.R.layout.fragment_picture;
    }

    /**
     * Holds the running compression so onDestroy can cancel it. It is set from the value execute
     * returns, which is the task itself.
     */
    private AsyncTask videoCompressAsyncTask;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoCompressAsyncTask != null) {
            // Cancels with interruption allowed once the fragment is destroyed. A cancelled
            // AsyncTask skips onPostExecute.
            videoCompressAsyncTask.cancel(true);
            videoCompressAsyncTask = null;
        }
    }

    private void startCompressVideo(String videoPath) {
        LogUtils.i("VideoCompress zoomies video path =" + videoPath);
        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
        metadataRetriever.setDataSource(videoPath);
        //获取视频旋转角度，0表示未旋转
        String strRotation = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        //或者获取第一幅图像
        Bitmap frameAtTime = metadataRetriever.getFrameAtTime();
        releaseRetriever(metadataRetriever);
        // Rotation stays 0 when the video has no rotation metadata.
        int rotation = 0;
        if (strRotation != null) {
            rotation = Integer.parseInt(strRotation);
        }
        //视频宽高
        int transComPressWidth = 0;
        int transComPressHeight = 0;
        // If no frame could be decoded, width and height stay 0 and are passed to the compressor
        // unchanged.
        if (frameAtTime != null) {
            transComPressWidth = frameAtTime.getWidth();
            transComPressHeight = frameAtTime.getHeight();
        }
        // A quarter-turn swaps the dimensions. For example, a 1920x1080 frame with rotation 90
        // gives the compressor width 1080 and height 1920.
        if (rotation == 90 || rotation == 270) {
            int temp = transComPressWidth;
            transComPressWidth = transComPressHeight;
            transComPressHeight = temp;
        }


        LogUtils.i("VideoCompress zoomies  width = " + transComPressWidth + ", height == " + transComPressHeight);
        // Locale.US keeps the timestamp digits ASCII whatever the device locale. The name has
        // second resolution.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        String fileName = sdf.format(new Date()) + ".mp4";
        File compressFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), fileName);
        // This local variable shadows the field; the field is assigned from it after execute
        // below.
        VideoCompressAsyncTask videoCompressAsyncTask = new VideoCompressAsyncTask(context, transComPressWidth, transComPressHeight, new VideoCompressAsyncTask.CompressFinishListener() {
            @Override
            public void onFinish(String path) {
                LogUtils.i("VideoCompress zoomies  onFinish path = " + compressFile.getPath());
                // A failed compression gives no path; the picker stays open.
                if (path == null) {
                    return;
                }
                File file = new File(path);
                File orginfile = new File(videoPath);
                LogUtils.i("onFinish origin file size  = " + FileUtils.byte2FitMemorySize(orginfile.length()) + ", compress size = " + FileUtils.byte2FitMemorySize(file.length()));

                // If the compressed file exceeds 100 MB as judged by FileUtils, the user sees a
                // toast, no result is set and the picker stays open.
                if (FileUtils.isMoreThan100MB(file)) {
                    //提醒视频大小应该小于100M
                    ToastUtils.showLong(context.getResources().getString(R.string.video_too_large));
                    return;
                }
                ArrayList<String> resultList = new ArrayList<>();
                resultList.add(path);

                // Builds the same result shape as the uncompressed branch in onItemClick, so the
                // caller handles both alike.
                Intent data = new Intent();
                data.putStringArrayListExtra(Constants.UploadVideo.EXTRA_UPLOAD_RESULT_ITEMS, resultList);
                // The callback can arrive after the fragment has detached; the result is then
                // dropped.
                if (getActivity() != null) {
                    getActivity().setResult(Constants.UploadVideo.UPLOAD_RESULT_CODE, data);
                    getActivity().finish();
                }
            }
        });
        // The task receives the source path first and the output path second.
        this.videoCompressAsyncTask = videoCompressAsyncTask.execute(videoPath, compressFile.getPath());
    }


    @Override
    public void onInflateView(View view) {
        // Without arguments fromType stays 0, so picked videos are returned uncompressed.
        if (getArguments() != null) {
            fromType = getArguments().getInt("type");
        }
        mRecyclerView = view.findViewById(com.pelsavia.app.services.R.id.recycler_list);
        mGridLayoutManager = new GridLayoutManager(getActivity(), 4);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemViewCacheSize(60);
        mMediaFileList = new ArrayList<>();
        adapter = new AlbumVideoAdapter(com.pelsavia.app.services.R.layout.item_video_album);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Videos can't be picked while any path is selected in the shared
                // SelectionManager. A toast explains why and nothing is returned.
                if (!SelectionManager.getInstance().getSelectPaths().isEmpty()) {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(com.pelsavia.app.services.R.string.select_type_tip), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Position matches mMediaFileList because that same list is what setNewData gave
                // the adapter.
                String path = mMediaFileList.get(position).getPath();
                File file = new File(path);
                if (fromType == 1) {
                    startCompressVideo(path);
                    return;
                }
                LogUtils.i("video path =" + path);
                ArrayList<String> resultList = new ArrayList<>();
                resultList.add(path);

                Intent data = new Intent();
                data.putStringArrayListExtra(Constants.UploadVideo.EXTRA_UPLOAD_RESULT_ITEMS, resultList);
                if (getActivity() != null) {
                    getActivity().setResult(Constants.UploadVideo.UPLOAD_RESULT_CODE, data);
                    getActivity().finish();
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        // Each cell gets 2dp on every side, so neighbouring cells end up 4dp apart.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = SizeUtils.dp2px(2);
                outRect.bottom = SizeUtils.dp2px(2);
                outRect.left = SizeUtils.dp2px(2);
                outRect.right = SizeUtils.dp2px(2);
            }
        });
        // The scan starts only after the adapter is attached, so loadMediaSuccess always has an
        // adapter to fill.
        startScannerTask();
    }

    /**
     * Scans videos on a background thread
     */
    private void startScannerTask() {
        // The task runs on CommonExecutor's thread, and MediaLoader receives its result there.
        VideoLoadTask mVideoLoadTask = new VideoLoadTask(getActivity(), new MediaLoader());
        CommonExecutor.getInstance().execute(mVideoLoadTask);
    }

    public class MediaLoader implements MediaLoadCallback {
        @Override
        public void loadMediaSuccess(final List<MediaFolder> mediaFolderList) {
            final Activity activity = getActivity();
            // If the fragment is no longer attached, the scan result is discarded.
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only the first folder's files are shown, and an empty folder list leaves the
                    // grid empty. addAll appends, so each delivery adds to what is already there.
                    if (!mediaFolderList.isEmpty()) {
                        mMediaFileList.addAll(mediaFolderList.get(0).getMediaFileList());
                        adapter.setNewData(mMediaFileList);
                    }
                }
            });
        }
    }
}

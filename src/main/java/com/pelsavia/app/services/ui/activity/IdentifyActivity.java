/*
 * Runs an image-identification screen that takes a picture from the intent (a "path" extra, or an
 * image shared to the app), scales it to fill the screen and then runs a chain of asynchronous
 * steps: compress, fetch an upload token, upload, request box marks, then draw the first box and
 * open a result bottom sheet. While that chain runs, a scan line animates and a worker thread
 * counts a percentage from 1 to 99 on its own timer, not tied to the network calls. Any failed
 * step shows a dialog whose Retry re-runs initData from the start, and Cancel closes the screen.
 * EventBus events from elsewhere can close the screen or move the highlight to another box.
 */
package com.pelsavia.app.services.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.event.SearchGoodsEvent;
import com.pelsavia.app.api.input.ImageMarkInput;
import com.pelsavia.app.api.output.BoxImageOutput;
import com.pelsavia.app.api.output.ImageMarkOutput;
import com.pelsavia.app.api.output.UploadFileOutput;
import com.pelsavia.app.base.ui.activity.BaseActivity;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.ScreenUtils;
import com.pelsavia.app.base.util.StatusBarUtil;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.LoadConfigManager;
import com.pelsavia.app.services.ui.fragment.MyBottomSheetDialogFragment;
import com.pelsavia.app.services.utils.FileCacheUtils;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.widget.dialog.MessageDialog;
import com.pelsavia.app.services.widget.view.HollowView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.Luban;
import org.greenrobot.eventbus.Subscribe;

public class IdentifyActivity extends BaseActivity {
    private ImageView ivImage;
    private ImageView ivScanLine;
    private TextView tvProgress;
    private TextView tvdesc;
    private TextView tvCancel;
    private RelativeLayout rlRootView;
    private HollowView hollowView;
    /**
     * Bound to the main looper so the worker thread in increment can post progress text to the UI,
     * and onDestroy clears whatever is still queued here.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Replaced by a fresh counter starting at 1 on every initData run, so a retry restarts the
     * percentage.
     */
    private AtomicInteger progress = new AtomicInteger(0);
    private int source = 0;
    private String accessToken;
    private MyBottomSheetDialogFragment dialogFragment;
    private ObjectAnimator animator;
    /**
     * Volatile because the main thread writes it while the progress worker thread reads it in its
     * loop condition.
     */
    private volatile boolean running = true;
    private String domainString;
    private String compressFilePath;
    private String path;
    /**
     * Image pixels per view pixel, set by initImageView and used by showMarkView to map box
     * coordinates onto the view.
     */
    private float scaleRate;
    /**
     * Last mark result, kept so a later box-index event can redraw a different box without another
     * request.
     */
    private ImageMarkOutput imageMarkOutput;
    private boolean isFromHistory = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify);
        // Registered here and unregistered in onDestroy so onEvent receives box-switch and close
        // events only while the screen exists.
        EventBus.getDefault().register(this);
        Window window = getWindow();
        // The content is laid out behind the status and navigation bars, which is why
        // initImageView adds their heights to the screen height.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        rlRootView = (RelativeLayout) findViewById(R.id.rl_root_view);
        ivImage = (ImageView) findViewById(R.id.iv_image);
        ivScanLine = (ImageView) findViewById(R.id.iv_scan);
        tvProgress = (TextView) findViewById(R.id.tv_progress);
        tvdesc = (TextView) findViewById(R.id.tv_desc);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        hollowView = (HollowView) findViewById(R.id.hollow_view);

        initData();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                AnalyseManager.getInstance().afAnalyse(IdentifyActivity.this, AnalyseSPMEnums.VS_SCAN_CANCEL, new HashMap());
            }
        });
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.SHOW_VS_SCAN_PAGE, new HashMap());
    }

    /**
     * Puts the screen into its scanning state and hides the box overlay, and runs at the start of
     * every attempt, including retries.
     */
    private void initUI() {
        ivScanLine.setVisibility(View.VISIBLE);
        tvProgress.setVisibility(View.VISIBLE);
        tvdesc.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.VISIBLE);
        hollowView.setVisibility(View.GONE);
    }

    /**
     * Leaves the scanning state once marks arrive, stopping the scan animation and hiding the
     * progress widgets, while the image and box overlay stay visible.
     */
    private void resetUI() {
        if (animator != null) {
            animator.cancel();
        }
        ivScanLine.setVisibility(View.GONE);
        tvProgress.setVisibility(View.GONE);
        tvdesc.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
    }

    /**
     * Single entry for every attempt, reached from onCreate, onNewIntent and the error dialog's
     * Retry, so it re-reads the current intent each time.
     */
    private void initData() {
        initUI();
        path = getIntent().getStringExtra("path");
        source = getIntent().getIntExtra("source", 0);
        isFromHistory = getIntent().getBooleanExtra("isFromHistory", false);
        String action = getIntent().getAction();
        String type = getIntent().getType();

        // For an image shared from another app, the stream URI is resolved to a file path through
        // the DATA column, and if that lookup fails or finds nothing, path keeps the value of the
        // "path" extra.
        if (Intent.ACTION_SEND.equals(action) && !TextUtils.isEmpty(type) && type.startsWith("image/")) {
            try {
                Uri uri = (Uri) getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
                // The four-argument ContentResolver.query overload used below exists only from API
                // 26, hence the version check.
                if (uri != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // 使用 ContentResolver 查询图片
                    try (Cursor cursor = getContentResolver().query(uri, projection, null, null)) {
                        if (cursor != null && cursor.moveToFirst()) {
                            path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Without a usable file path nothing can be shown or uploaded, so the screen closes.
        if (TextUtils.isEmpty(path)) {
            finish();
            return;
        }
        // Images opened from history are not cached a second time.
        if (!isFromHistory) {
            cacheImage();
        }
        rlRootView.setBackgroundResource(R.color.color_000000);
        // The view is first sized from the original file, and the compress callback sizes it again
        // from the compressed file, the one actually uploaded.
        initImageView(path);
        GlideUtils.intoRecommend(this, ivImage, new File(path));
        domainString = LoadConfigManager.getInstance().getFileUploadDomain();
        compressFile();
        // Resets state left by a previous run: stops the previous counter loop, drops any open
        // result sheet and restarts the counter at 1.
        running = false;
        if (dialogFragment != null) {
            dialogFragment.dismissAllowingStateLoss();
        }
        progress = new AtomicInteger(1);
        // The 200 ms delay is longer than the worker loop's 40 ms sleep, so a previous worker
        // normally sees running as false and exits before the flag turns true again.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                startScanMoveAnimation();
                running = true;
                getProgress();
            }
        }, 200);
    }

    /**
     * Stores the image in the file cache under its own path as the key, and only when the put
     * returns a file does it post a cache-update event. Failures are only logged.
     */
    private void cacheImage() {
        try {
            FileCacheUtils cacheUtils = new FileCacheUtils(this);
            File file = cacheUtils.put(path, new File(path));
            if (file != null) {
                Event event = new SearchGoodsEvent(SearchGoodsEvent.SEARCH_CACHE_UPDATE, null);
                EventBus.getDefault().post(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes ivImage to fit the screen without distortion and derives scaleRate. For example, with
     * a 1080x2400 layout (ratio 0.45) and a 3000x4000 image (ratio 0.75), the height becomes
     * 4000*1080/3000 = 1440, the width stays 1080 and scaleRate is 3000/1080 ≈ 2.78.
     */
    private void initImageView(String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes only the bounds, so outWidth and outHeight are filled without loading the
            // pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int imageWidth = options.outWidth;
            int imageHeight = options.outHeight;
            
            // 获取图片的旋转角度
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            
            // 根据旋转角度调整宽高
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || 
                orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                int temp = imageWidth;
                imageWidth = imageHeight;
                imageHeight = temp;
            }

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivImage.getLayoutParams();
            int layoutWidth = ScreenUtils.getScreenWidth();
            int layoutHeight = ScreenUtils.getScreenHeight() + StatusBarUtil.getNavigationBarHeight(this) + StatusBarUtil.getStatusBarHeight(this);
            float screenRatio = (float) layoutWidth / (float) layoutHeight;
            float imageRatio = (float)imageWidth / (float)imageHeight;
            // A screen wider than the image keeps the full height and narrows the width. For
            // example, a 1000x4000 image (ratio 0.25) on a 1080x2400 layout gets a width of
            // 1000*2400/4000 = 600.
            if (screenRatio > imageRatio) {
                layoutWidth = imageWidth * layoutHeight / imageHeight;
            } else {
                layoutHeight = imageHeight * layoutWidth / imageWidth;
            }
            layoutParams.width = layoutWidth;
            layoutParams.height = layoutHeight;
            ivImage.setLayoutParams(layoutParams);
            scaleRate = (float)imageWidth / (float)layoutWidth;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the scan line from the top to the screen height every 2 s, without end. Any earlier
     * animator is cancelled first so restarts do not stack, and resetUI and onDestroy stop it.
     */
    private void startScanMoveAnimation() {
        int parentHeight = ScreenUtils.getScreenHeight();
        if (animator != null) {
            animator.cancel();
        }
        animator = ObjectAnimator.ofFloat(ivScanLine, "translationY", 0, parentHeight);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    /**
     * Of these columns, initData reads only DATA.
     */
    String[] projection = new String[]{
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.DATE_ADDED
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops progress-text updates still queued from the worker thread so none run after
            // the screen is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        if (animator != null) {
            animator.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts a new worker thread on every call, and the running flag is what ends each one.
     */
    private void getProgress() {
        new Thread(runnable).start();
    }

    private void compressFile() {
        // ignoreBy(200) is Luban's size threshold in kilobytes below which it skips compression,
        // and the result arrives asynchronously in the listener below.
        Luban.with(this).load(new File(path)).ignoreBy(200).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                Drawable.createFromPath(file.getAbsolutePath());
                // Re-fits the view from the compressed file so scaleRate matches the pixels of the
                // image that is uploaded and marked.
                initImageView(file.getAbsolutePath());
                compressFilePath = file.getAbsolutePath();
                LogUtils.d("file size = " + file.length() / (1024 * 1024f) + "M path = " + file.getAbsolutePath());
                // The limit is 2 * 1024 * 1024 = 2,097,152 bytes. A larger result ends the attempt
                // with the retry dialog, and anything else moves on to the token request.
                if (file.length() > 2 * 1024 * 1024L) {
                    showErrorDialog("The file is too large, please select again");
                } else {
                    getToken(file);
                }
            }

            @Override
            public void onError(Throwable e) {
                showErrorDialog("Image processing failed, please select again");
            }
        }).launch();
    }

    /**
     * Last network step: on data it stores the marks, highlights box 0, leaves the scanning state
     * and opens the result sheet. A null response or null data does nothing, so the scanning UI
     * stays up.
     */
    private void getImageMark(String imageUrl) {
        ImageMarkInput input = new ImageMarkInput();
        input.setImageUrl(imageUrl);
        API.queryImageMarkInfo(this, input, new ResponseListener<JsonResponse<ImageMarkOutput>>() {
            @Override
            public void onSuccess(JsonResponse<ImageMarkOutput> response) {
                if (response != null && response.getData() != null) {
                    imageMarkOutput = response.getData();
                    showMarkView(0);
                    resetUI();
                    identifyGoods(imageUrl, response.getData());
                }
            }

            @Override
            public void onError(HError error) {
                showErrorDialog(error.getErrorMsg());
            }
        });
    }

    /**
     * Outlines the box at index, which must be inside the box list, over an overlay sized to
     * ivImage. For example, a box left edge of 1500 image pixels with scaleRate 2.78 is drawn at
     * about 540 view pixels.
     */
    private void showMarkView(int index) {
        if (imageMarkOutput != null && CollectionUtils.isNotEmpty(imageMarkOutput.getBoxList())) {
            BoxImageOutput boxImageOutput = imageMarkOutput.getBoxList().get(index);
            if (boxImageOutput != null) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) hollowView.getLayoutParams();
                layoutParams.width = ivImage.getWidth();
                layoutParams.height = ivImage.getHeight();
                hollowView.setLayoutParams(layoutParams);
                hollowView.setVisibility(View.VISIBLE);
                hollowView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                RectF rect = new RectF(boxImageOutput.getLeftX() / scaleRate, boxImageOutput.getLeftY() / scaleRate, boxImageOutput.getRightX() / scaleRate, boxImageOutput.getRightY() / scaleRate);
                hollowView.setTargetRect(rect);
            }
        }
    }

    /**
     * One shared task is handed to every thread that getProgress starts.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            increment();
        }
    };

    /**
     * Runs off the main thread, adding 1 every 40 ms until it reaches 99. Starting from 1, the
     * label shows 2% through 99% over roughly 98 steps, about 4 s.
     */
    private void increment() {
        while (running) {
            int count = progress.incrementAndGet();
            if (count >= 99) {
                running = false;
            }
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // count is a fresh local for each pass, so every posted update shows the value of its
            // own step.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    tvProgress.setText(count + "%");
                }
            });
        }
    }

    /**
     * Stores the returned upload token for uploadFile, and an empty token stops the chain without
     * a dialog.
     */
    private void getToken(File file) {
        API.queryUploadTokenInfo(this, 1, new ResponseListener<JsonResponse<String>>() {
            @Override
            public void onSuccess(JsonResponse<String> response) {
                if (response != null && !TextUtils.isEmpty(response.getData())) {
                    accessToken = response.getData();
                    uploadFile(file);
                }
            }

            @Override
            public void onError(HError error) {
                showErrorDialog(error.getErrorMsg());
            }
        });
    }

    /**
     * Reports the popup with the message nested under "params", then offers Retry, which re-runs
     * the whole flow through initData, or Cancel, which closes the screen.
     */
    private void showErrorDialog(String msg) {
        Map params1 = new HashMap<>();
        params1.put("message", msg);
        HashMap<String, Object> map = new HashMap<>();
        map.put("params", params1);
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.VS_SCAN_POPUP, map);
        MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.showDialog(new MessageDialog.Builder().setTitle(msg).setConfirmButton(R.string.title_retry, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDialog.dismiss();
                initData();
            }
        }).setCancelButton(R.string.title_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                messageDialog.dismiss();
            }
        }));
    }

    private void uploadFile(File file) {
        // Uses the upload domain read in initData and the token from getToken, and only a non-null
        // result passes its image URL on to the mark request.
        API.uploadRecommendFile(this, domainString, file, accessToken, new ResponseListener<JsonResponse<UploadFileOutput>>() {
            @Override
            public void onSuccess(JsonResponse<UploadFileOutput> response) {
                if (response != null && response.getData() != null) {
                    getImageMark(response.getData().getImageUrl());
                }
            }

            @Override
            public void onError(HError error) {
                showErrorDialog(error.getErrorMsg());
            }
        });
    }

    /**
     * Builds the result sheet on the UI thread and skips it if the screen is closing. It passes
     * the remote URL, the compressed local path and the mark data, and keeps the sheet in
     * dialogFragment so the next initData can dismiss it.
     */
    private void identifyGoods(String imgPath, ImageMarkOutput data) {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    dialogFragment = new MyBottomSheetDialogFragment();
                    Bundle arguments = new Bundle();
                    arguments.putString("path", imgPath);
                    arguments.putString("local_path", compressFilePath);
                    arguments.putSerializable("image_mark", data);
                    dialogFragment.setArguments(arguments);
                    dialogFragment.show(getSupportFragmentManager().beginTransaction(), "identify");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets initData read the new extras and restart the whole
        // flow.
        setIntent(intent);
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event != null) {
            // Type 5680 closes this screen, and type 5681 carries an Integer box index to
            // highlight.
            if (event.getType() == 5680) {
                finish();
                return;
            }
            if (event.getType() == 5681) {
                Integer data = (Integer) event.getData();
                if (data != null) {
                    showMarkView(data);
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // When the stack reported by getActivityStack is empty after this screen finishes,
        // ActivityManager.main(0) is called.
        if (getActivityStack().getActivityStackSize() <= 0) {
            ActivityManager.main(0);
        }
    }
}

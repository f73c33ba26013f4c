/*
 * Runs a full-screen CameraX capture screen. It shows a preview, saves photos to the external
 * cache and offers a strip of recent local images plus a gallery picker. Every route ends by
 * passing an image file path to IdentifyActivity. onCreate builds the views, then asks for camera
 * permission. Only once that is granted does it bind the camera and ask for storage permission to
 * load the thumbnails. startCamera builds imageCapture and takePhoto later reads it, while the
 * front counter set by the switch button decides which lens startCamera binds.
 */
package com.pelsavia.app.services.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Size;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.api.API;
import com.pelsavia.app.base.ui.activity.BaseActivity;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.ScreenUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StatusBarUtil;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.widget.helper.PermissionHelper;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.ImageLoadCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.imageSelect.CommonExecutorHelper;
import com.pelsavia.app.services.imageSelect.ImageTask;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.widget.dialog.MessageDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import androidx.camera.lifecycle.ProcessCameraProvider;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.camera.core.Preview;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;

@Route(path = "/service/CustomCameraActivity")
public class CustomCameraActivity extends BaseActivity {

    /**
     * Request code matched in onActivityResult to recognise results from openLocalMedia's picker.
     */
    private static final int PICK_IMAGE_REQUEST = 1;
    private PreviewView previewView;
    private ImageView ivResult;
    private ImageView tvTakePhone;
    private LinearLayout imageLayout;
    private RelativeLayout rlRootView,rlTop;
    private ImageView ivBack,ivSwitch;
    /**
     * Incremented by each switch tap and never reset; startCamera reads only its parity.
     */
    private int front = 0;

    /**
     * Rebuilt on every startCamera call, so after a switch takePhoto uses the instance bound to
     * the new lens. It stays null until camera permission is granted.
     */
    private ImageCapture imageCapture;

    private String uploadToken;
    /**
     * Returns a path only: the folder is created if needed, but the file itself is left for the
     * caller, here CameraX, to write.
     */
    public static File createFile(File baseFolder, String prefix, String extension) {
        if (!baseFolder.exists() || !baseFolder.isDirectory()) {
            baseFolder.mkdirs();
        }
        // Names are unique to the millisecond, for example IMG_yyyyMMdd_HHmmss_SSS.jpg. Two captures
        // in the same millisecond resolve to the same File.
        SimpleDateFormat newFormat = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA);
        String filename = prefix + newFormat.format(System.currentTimeMillis()) + extension;
        return new File(baseFolder, filename);
    }

    /**
     * 获取图片真实路径
     *
     * @param uri
     * @return
     */
    private String getPathFromUri(Uri uri) {
        // Stays null when the query returns no cursor or no row, and the caller then does not
        // open the identify screen.
        String path = null;
        // Asks the provider only for the DATA column, which holds the file path IdentifyActivity
        // expects.
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Path stays null if the provider has no DATA column.
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (columnIndex >= 0) {
                    path = cursor.getString(columnIndex);
                }
            }
            cursor.close();
        }
        return path;
    }

    /**
     * A null response or empty data keeps the previous uploadToken. An error opens
     * showErrorDialog, and both of its buttons finish the activity.
     */
    private void getUploadToken(){
        API.queryUploadTokenInfo(this, 1, new ResponseListener<JsonResponse<String>>() {
            @Override
            public void onSuccess(JsonResponse<String> response) {
                if (response!=null&&!TextUtils.isEmpty(response.getData())){
                    uploadToken=response.getData();
                }
            }

            @Override
            public void onError(HError error) {
                showErrorDialog(error.getErrorMsg());
            }
        });
    }

    private void initData()
    {
        // The storage request is chained inside the camera grant, so the thumbnail strip is never
        // loaded without camera access.
        PermissionHelper.requestCamera(new PermissionHelper.OnPermissionGrantedListener() {
            @Override
            public void onPermissionGranted() {
                startCamera();
                loadLocalImage();
            }
        }, new PermissionHelper.OnPermissionDeniedListener() {
            @Override
            public void onPermissionDenied() {
                // Refusing the camera closes the screen, since neither preview nor capture can
                // work.
                finish();
                ToastUtils.showCustomToast(R.string.permission_denied_forever_message);
            }
        });
    }

    private void initEvent() {
        tvTakePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Take photo
                try {
                    // takePhoto throws while imageCapture is still null, before the camera is
                    // bound. The catch stops the tap from crashing, and the analytics event below
                    // is still sent.
                    takePhoto();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AnalyseManager.getInstance().afAnalyse(CustomCameraActivity.this, AnalyseSPMEnums.VS_CAMERA_PHOTO,new HashMap<>());
            }
        });
        ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bump the counter before rebinding so startCamera sees the new parity. A tap at 0
                // gives 1 (front), and the next gives 2 (back).
                front++;
                startCamera();
                AnalyseManager.getInstance().afAnalyse(CustomCameraActivity.this, AnalyseSPMEnums.VS_CAMERA_FLIP,new HashMap<>());
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish only schedules the close, so the analytics call after it still runs in
                // this activity.
                finish();
                AnalyseManager.getInstance().afAnalyse(CustomCameraActivity.this, AnalyseSPMEnums.VS_CAMERA_BACK_UP,new HashMap<>());
            }
        });

    }

    private void initImageData(List<String> imageList)
    {
        // onLoadSuccess is reached from a task handed to CommonExecutorHelper, so view creation is
        // posted to the UI thread here.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Sized for six square tiles across. On a 1080 px wide screen at density 3, 45dp
                // is 135 px, so each tile is (1080 - 135) / 6 = 157 px.
                int width=(ScreenUtils.getScreenWidth()-SizeUtils.dp2px(45))/6;
                for (String url: imageList
                ) {
                    ImageView imageView=new ImageView(CustomCameraActivity.this);
                    LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(width, width);
                    GlideUtils.into(CustomCameraActivity.this,imageView,new File(url));
                    layoutParams.rightMargin=SizeUtils.dp2px(5);
                    imageView.setLayoutParams(layoutParams);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each tile captures its own url, so tapping it opens IdentifyActivity
                            // for that file.
                            skipIdentifyActivity(url);
                        }
                    });
                    imageLayout.addView(imageView);
                }
                // Trailing "show more" tile, always added after the thumbnails. It opens the
                // system picker.
                TextView textView=new TextView(CustomCameraActivity.this);
                textView.setLayoutParams(new LinearLayout.LayoutParams(width,width));
                Drawable drawableUp =  getResources().getDrawable(R.mipmap.icon_gray_arrow_up);
                // setCompoundDrawables draws nothing for a drawable without bounds, so a 10dp
                // square is set here.
                drawableUp.setBounds(0, 0, SizeUtils.dp2px(10), SizeUtils.dp2px(10));
                textView.setCompoundDrawables(null, drawableUp, null, null);
                textView.setTextColor(getResources().getColor(R.color.color_ffffff));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                textView.setBackgroundResource(R.color.color_66999999);
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(0, SizeUtils.dp2px(5), 0, 0);
                textView.setText(getString(R.string.show_more));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openLocalMedia();
                        AnalyseManager.getInstance().afAnalyse(CustomCameraActivity.this, AnalyseSPMEnums.VS_CAMERA_SHOW_MORE,new HashMap<>());

                    }
                });
                imageLayout.addView(textView);
            }
        });
    }

    private void initView() {
        previewView = findViewById(R.id.preview_view);
        tvTakePhone = findViewById(R.id.iv_capture_button);
        ivResult = findViewById(R.id.iv_result);
        imageLayout = findViewById(R.id.photo_layout);
        rlRootView = findViewById(R.id.rl_root_view);
        rlTop = findViewById(R.id.rl_top);
        ivBack = findViewById(R.id.iv_back);
        ivSwitch = findViewById(R.id.iv_switch);

        // onCreate lets content run under the system bars. These margins push the bottom controls
        // above the navigation bar and the top bar below the status bar.
        int barHeight= StatusBarUtil.getNavigationBarHeight(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlRootView.getLayoutParams();
        layoutParams.bottomMargin = barHeight;

        int statusHeight= StatusBarUtil.getStatusBarHeight(this);
        RelativeLayout.LayoutParams layoutParamsTop = (RelativeLayout.LayoutParams) rlTop.getLayoutParams();
        layoutParamsTop.topMargin = statusHeight;

    }

    private void loadLocalImage()
    {
        PermissionHelper.requestStorage(new PermissionHelper.OnPermissionGrantedListener() {
            @Override
            public void onPermissionGranted() {
                ImageTask imageTask=new ImageTask(CustomCameraActivity.this, new ImageLoadCallback() {
                    @Override
                    public void onLoadSuccess(List<String> list) {
                        // An empty or null list adds nothing, not even the "show more" tile.
                        if (CollectionUtils.isEmpty(list)){
                            return;
                        }
                        initImageData(list);
                    }
                }
                ,5);
                // Image loading runs on the shared executor, not on the main thread.
                CommonExecutorHelper.getInstance().execute(imageTask);
            }
        }, new PermissionHelper.OnPermissionDeniedListener() {
            @Override
            public void onPermissionDenied() {
                // Refusing storage also closes the screen, even though the camera was already
                // granted and bound.
                finish();
                ToastUtils.showCustomToast(R.string.permission_denied_forever_message);
            }
        });
    }

    private void openLocalMedia()
    {
        // The chosen image comes back through onActivityResult under PICK_IMAGE_REQUEST.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE_REQUEST);
    }
    private void showErrorDialog(String errMsg)
    {
        // The analytics payload nests the message, giving {"params": {"message": errMsg}}.
        Map<String,Object> params=new HashMap<>();
        params.put("message",errMsg);
        HashMap<String,Object> popups=new HashMap<>();
        popups.put("params",params);
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.VS_CAMERA_POPUP,popups);
        MessageDialog messageDialog=new MessageDialog(this);
        // Both buttons dismiss the dialog and finish the activity.
        messageDialog.showDialog(new MessageDialog.Builder().setTitle(errMsg).setConfirmButton(R.string.title_retry, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                messageDialog.dismiss();
            }
        }).setCancelButton(R.string.title_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                messageDialog.dismiss();
            }
        }));
    }

    private void skipIdentifyActivity(String imagePath)
    {
        // Every entry point, whether capture, thumbnail or picker, arrives here with an absolute
        // file path; source is always 0 from this screen.
        Intent intent = new Intent(this, IdentifyActivity.class);
        intent.putExtra("path", imagePath);
        intent.putExtra("source", 0);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
    }

    private void startCamera() {
        // Screen pixels are only a target; CameraX picks the nearest resolution the camera
        // supports.
        int width=ScreenUtils.getScreenWidth();
        int height=ScreenUtils.getScreenHeight();
        imageCapture =
                new ImageCapture.Builder()
                        .setTargetResolution(new Size(width, height))
                        .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                        .build();
        // The provider arrives asynchronously. The listener runs on the main executor, so binding
        // happens on the UI thread.
        final ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);

        future.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = future.get();
                // Preview
                Preview preview = new Preview.Builder().setTargetAspectRatio(AspectRatio.RATIO_16_9).build();
                // Routes preview frames into previewView, which initView must have found before
                // this listener runs.
                preview.setSurfaceProvider(previewView.getSurfaceProvider());

                CameraSelector cameraSelector;
                // The counter only grows, one per tap on ivSwitch. Odd counts pick the front camera
                // and even counts, including the initial 0, the back camera. Testing != 0 rather than == 1 keeps
                // the alternation if the int wraps negative, where % 2 yields -1.
                if (front % 2 != 0) {
                    cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA;
                } else {
                    cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
                }

                // Clears the use cases bound earlier, so a camera switch rebinds the preview and
                // the new imageCapture cleanly to the other lens.
                cameraProvider.unbindAll();
                // Tied to this activity's lifecycle, so CameraX opens and closes the camera as the
                // screen starts and stops.
                cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture);
            } catch (ExecutionException | InterruptedException e) {
                // A failed provider lookup is only logged; the preview stays blank and captures
                // keep failing.
                e.printStackTrace();
            }
        }, ContextCompat.getMainExecutor(this));
    }

    private void takePhoto() {
        // Each capture gets a new time-stamped file in the app's external cache directory.
        File photoFile = createFile(getExternalCacheDir(), "IMG_", ".jpg");
        ImageCapture.OutputFileOptions outputOptions =
                new ImageCapture.OutputFileOptions.Builder(photoFile).build();
        imageCapture.takePicture(
                outputOptions,
                ContextCompat.getMainExecutor(this),
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                        LogUtils.d("Photo saved: " + outputFileResults.getSavedUri().toString());
                        // The saved photo is shown over the preview as feedback before the screen
                        // moves on.
                        ivResult.setVisibility(View.VISIBLE);
                        GlideUtils.intoRecommend(CustomCameraActivity.this,ivResult,photoFile);
                        // After 500 ms the overlay is hidden again, so it is not left showing when
                        // the user returns, and IdentifyActivity opens with the saved file.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ivResult.setVisibility(View.GONE);
                                skipIdentifyActivity(photoFile.getAbsolutePath());
                            }
                        },500);


                    }

                    @Override
                    public void onError(@NonNull ImageCaptureException exception) {
                        // A failed capture is only logged; no message is shown and the user stays
                        // on the camera screen.
                        LogUtils.d("Photo capture failed: " + exception.getMessage(), exception);
                    }
                });
    }

    /**
     * Body left empty; spacing for the system bars comes from the margins set in initView.
     */
    @Override
    public void setFitsSystemWindows() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled picks and empty results.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri != null){
                // The analytics event fires for any returned URI, even one whose path then
                // resolves to nothing.
                AnalyseManager.getInstance().afAnalyse(CustomCameraActivity.this, AnalyseSPMEnums.VS_CAMERA_PICTURES,new HashMap<>());
                // A null or empty path leaves the user on this screen with no message.
                String path = getPathFromUri(uri);
                if (!TextUtils.isEmpty(path)) {
                    skipIdentifyActivity(path);
                }
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_camera);
        Window window = getWindow();
        // These flags let the layout extend under the status and navigation bars, which are then
        // made transparent below.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        window.setNavigationBarColor(android.graphics.Color.TRANSPARENT);
        // Views must be looked up first, because initData can reach startCamera, which uses
        // previewView. Listeners are attached after that.
        initView();
        initData();
        initEvent();
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.SHOW_VS_CAMERA_PAGE,new HashMap<>());
    }
}

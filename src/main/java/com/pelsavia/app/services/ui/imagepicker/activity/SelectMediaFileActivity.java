/*
 * Hosts a media picker that returns file paths to the caller, either picked through image/video
 * tabs or shot with the system camera. onCreate restores pending capture files, then initView
 * builds the toolbar confirm button and camera button, and initData fills the pager. The confirm
 * button and a return under REQUEST_PRE_PAGE_CODE both go through commitSelection, which returns
 * the SelectionManager singleton's paths. takePicture and takeCamera create a timestamped target
 * file in takeImageFile or takeVideoFile and launch the camera, and onActivityResult later reads
 * those same fields. finish clears the background-connection flag that takePicture sets before
 * leaving for the camera.
 */
package com.pelsavia.app.services.ui.imagepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.util.InnerToaster;
import com.lzy.imagepicker.util.ProviderUtil;
import com.lzy.imagepicker.util.Utils;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.widget.helper.PermissionHelper;
import com.pelsavia.app.services.Constants;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.manager.IMWebSocketManager;
import com.pelsavia.app.services.ui.imagepicker.adapter.ViewPageIndicatorAdapter;
import com.pelsavia.app.services.ui.imagepicker.manager.SelectionManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SelectMediaFileActivity extends ToolbarActivity {


    private ViewPager viewPager;
    private TabLayout indicator;
    public TextView confirmTextView;

    public ArrayList<String> mImagePaths;
    /**
     * Request codes that onActivityResult switches on: a camera photo comes back under 1 and a
     * camera video under 2.
     */
    private final int REQUEST_CODE_FROM_CAMERA = 1;
    private final int REQUEST_CODE_FROM_CAMERA_VIDEO = 2;
    public static final int REQUEST_SELECT_IMAGES_CODE = 3;
    private final int REQUEST_CODE_FROM_PHOTO = 2;

    private String mFilePath = "";
    /**
     * Read from the launching intent's "fromType" extra, 0 when absent, and passed unchanged to
     * the pager adapter.
     */
    private int fromType;
    private LinearLayout takePictureLayout;

    /**
     * Sends back the SelectionManager's current paths under EXTRA_UPLOAD_RESULT_ITEMS with
     * UPLOAD_RESULT_CODE rather than RESULT_OK, so the caller must test for that code; finish then
     * also clears the background-connection flag.
     */
    private void commitSelection() {
        Intent intent = new Intent();
        ArrayList<String> files = SelectionManager.getInstance().getSelectPaths();
        intent.putStringArrayListExtra(Constants.UploadVideo.EXTRA_UPLOAD_RESULT_ITEMS, files);
        setResult(Constants.UploadVideo.UPLOAD_RESULT_CODE, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the capture targets before anything else, because onActivityResult reads these
        // fields and the activity may be recreated while the camera app is in front; the keys must
        // match those written in onSaveInstanceState.
        if (savedInstanceState != null && savedInstanceState.getString("take_video_file") != null) {
            takeVideoFile = new File(savedInstanceState.getString("take_video_file"));
        }
        if (savedInstanceState != null && savedInstanceState.getString("take_image_file") != null) {
            takeImageFile = new File(savedInstanceState.getString("take_image_file"));
        }
        setContentView(R.layout.activity_select_media_file);
        setTitle(getResources().getString(R.string.album_title));
        // initView must run first, since initData uses the indicator and viewPager fields that
        // initView assigns.
        initView();
        initData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only non-null targets are saved, so a field that was null stays null after restore, and
        // the photo branch then reports a failed shot.
        if (takeVideoFile != null) {
            outState.putString("take_video_file", takeVideoFile.getAbsolutePath());
        }
        if (takeImageFile != null) {
            outState.putString("take_image_file", takeImageFile.getAbsolutePath());
        }
    }


    private void initData() {
        fromType = getIntent().getIntExtra("fromType", 0);

        List<String> titles = new ArrayList<>();
        String xTabTitle = getResources().getString(R.string.image_tab);
        String yTabTitle = getResources().getString(R.string.video_tab);

        // With a video already selected, only the image tab is built and the tab strip is hidden,
        // so the video tab cannot be reached from this screen.
        if (SelectionManager.getInstance().isHasExistVideo()) {
            titles.add(xTabTitle);
            indicator.setVisibility(View.GONE);
        } else {
            titles.add(xTabTitle);
            titles.add(yTabTitle);
            indicator.setVisibility(View.VISIBLE);
        }

        ViewPageIndicatorAdapter adapter = new ViewPageIndicatorAdapter(getSupportFragmentManager(), this, titles, fromType);
        viewPager.setAdapter(adapter);

        // Links the tab strip to the pager so that tapping a tab and swiping pages stay in step.
        indicator.setupWithViewPager(viewPager);

        //默认索引到视频类型，第一个页面是图片
        viewPager.setCurrentItem(titles.size() - 1);

    }

    private void initView() {

        List<View> list = new ArrayList<>();
        // The 10dp left margin separates the confirm button from other toolbar views.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.dp_10), 0, 0, 0);
        // Built in code and placed in the toolbar's right container; this class gives it no text,
        // and the field is public.
        confirmTextView = new TextView(this);
        confirmTextView.setTextColor(getResources().getColor(R.color.color_333333));
        confirmTextView.setBackgroundResource(R.drawable.bg_picker_count);
        confirmTextView.setPadding(SizeUtils.dp2px(10f), SizeUtils.dp2px(3f), SizeUtils.dp2px(10f), SizeUtils.dp2px(3f));
        list.add(confirmTextView);
        rightContainerAddView(list);

        confirmTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitSelection();
            }
        });
        indicator = (TabLayout) findViewById(R.id.picture_indicator);
        viewPager = (ViewPager) findViewById(R.id.order_viewPager);

        takePictureLayout = findViewById(R.id.take_picture_layout);
        // The photo capture starts only once camera permission is granted; on denial a long toast
        // is shown and nothing is launched.
        takePictureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionHelper.requestCamera(new PermissionHelper.OnPermissionGrantedListener() {
                    @Override
                    public void onPermissionGranted() {
                        takePicture(SelectMediaFileActivity.this);
                    }
                }, new PermissionHelper.OnPermissionDeniedListener() {
                    @Override
                    public void onPermissionDenied() {
                        ToastUtils.showLong(R.string.permission_denied_forever_message);
                    }
                });

            }
        });
    }


    /**
     * Queries the content resolver for the DATA column of the given uri and returns that value
     * from the first row only, closing the cursor before returning.
     */
    public String UriToFile(Uri uri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor actualimagecursor = this.getContentResolver().query(uri, proj, null, null, null);
        actualimagecursor.moveToFirst();
        int actual_image_column_index = actualimagecursor.getColumnIndex(proj[0]);
        String img_path = actualimagecursor.getString(actual_image_column_index);
        actualimagecursor.close();
        return img_path;
    }

    /**
     * Target files for the capture in progress: set just before the camera is launched, read back
     * in onActivityResult, and kept across recreation through the saved state.
     */
    private File takeImageFile;
    private File takeVideoFile;

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish on every way out of this screen (confirm, camera result, preview
        // return), so the keepalive enabled in takePicture never outlives the picker.
        IMWebSocketManager.getInstance().isNeedKeepConnectInBackground = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case REQUEST_CODE_FROM_CAMERA:
                // A cancelled or failed capture falls through without finishing, which leaves the
                // picker open.
                if (resultCode == RESULT_OK) {
                    if (takeImageFile == null) {
                        ToastUtils.showLong(getString(R.string.take_photo_failed));
                        return;
                    }

                    // Adds the new photo to the gallery, then returns it as a one-item list under
                    // the same extra and result code that commitSelection uses, so the caller
                    // handles both paths alike.
                    ImagePicker.galleryAddPic(this, takeImageFile);

                    String file = takeImageFile.getAbsolutePath();
                    ArrayList<String> resultList = new ArrayList<>();
                    resultList.add(file);
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra(Constants.UploadVideo.EXTRA_UPLOAD_RESULT_ITEMS, resultList);
                    setResult(Constants.UploadVideo.UPLOAD_RESULT_CODE, intent);
                    finish();
                }
                break;
            case REQUEST_CODE_FROM_CAMERA_VIDEO:
                if (resultCode == RESULT_OK) {
                    ImagePicker.galleryAddPic(this, takeVideoFile);
                    String file = takeVideoFile.getAbsolutePath();
                    Intent intent = new Intent();
                    intent.putExtra("file_name", file);
                    // Videos use a different return contract: one path under "file_name" and
                    // result code 2222 instead of the upload list and code.
                    setResult(2222, intent);
                    finish();
                }

                break;
            // A return from the preview page commits the current selection whatever its
            // resultCode.
            case Constants.UploadVideo.REQUEST_PRE_PAGE_CODE:
                commitSelection();
                break;
        }
    }

    /**
     * 生成文件夹路径，文件,(根据系统时间，重命名文件)
     *
     * @param path
     * @param FileName 文件名
     */
    public static File createFile(File path, String FileName, String format) {
        //如果文件夹不存在则创建
        if (!path.exists() || !path.isDirectory()) {
            path.mkdirs();
        }
        //以时间戳命名文件
        String nowTime = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA)
                .format(new Date(System.currentTimeMillis()));
        // The name is prefix + yyyyMMdd_HHmmss + suffix, e.g. "IMG_" plus a 15-character stamp
        // plus ".jpg"; two calls with the same prefix in the same second produce the same name.
        String fileName = FileName + nowTime + format;
        return new File(path, fileName);
    }

    /**
     * 缩放 Bitmap 图片
     */
    public Bitmap scaleBitmap(Bitmap bitmap, float ratio) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();

        // Scales both axes by the same ratio over the whole source, so a 1000x500 bitmap with
        // ratio 0.5 becomes 500x250.
        matrix.preScale(ratio, ratio);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        return bitmap;
    }


    /**
     * 开启系统相机录制视频
     *
     * @param activity
     */
    public void takeCamera(Activity activity) {
        // Both capture methods stop here with a toast when the device reports no camera of any
        // kind.
        if (!activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            InnerToaster.obj(activity).show(com.lzy.imagepicker.R.string.ip_str_no_camera);
            return;
        }
        Intent takePictureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        takePictureIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // When no installed app can handle the intent, nothing is launched and no target file is
        // created.
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            File takeVideoFolder;
            //是否有SD卡
            if (Utils.existSDCard()) {
                // With an SD card present the video goes to the public DCIM/Camera folder;
                // otherwise it goes to a temp folder in the app's external cache.
                takeVideoFolder = new File(Environment.getExternalStorageDirectory(), "/DCIM/Camera/");
            } else {
                takeVideoFolder = new File(activity.getExternalCacheDir(), "/temp/");
            }
            // The field must be set before launching, because the result handler reads the path
            // from it.
            takeVideoFile = createFile(takeVideoFolder, "VID_", ".mp4");

            // 安全地通过Intent传递路径
            Uri uri;
            try {

                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    //Android 6.0及以下
                    uri = Uri.fromFile(takeVideoFile);
                } else {
                    //Android 7.0及以上
                    uri = FileProvider.getUriForFile(activity, ProviderUtil.getFileProviderName(activity), takeVideoFile);
                    List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        activity.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } catch (Exception err) {
                err.printStackTrace();
            }

            // The result reaches the given activity's onActivityResult under
            // REQUEST_CODE_FROM_CAMERA_VIDEO, while the target path is held in this instance's
            // takeVideoFile.
            activity.startActivityForResult(takePictureIntent, REQUEST_CODE_FROM_CAMERA_VIDEO);
        }
    }

    /**
     * 开启系统相机拍摄照片
     *
     * @param activity
     */
    public void takePicture(Activity activity) {
        if (!activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            InnerToaster.obj(activity).show(com.lzy.imagepicker.R.string.ip_str_no_camera);
            return;
        }
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            File takeImageFolder;
            //是否有SD卡
            if (Utils.existSDCard()) {
                // Same folder choice as for video: public DCIM storage when an SD card exists,
                // otherwise the app's external cache temp folder.
                takeImageFolder = new File(Environment.getExternalStorageDirectory(), "/DCIM/camera/");
            } else {
                takeImageFolder = new File(activity.getExternalCacheDir(), "/temp/");
            }
            // Assigned before launching so that the REQUEST_CODE_FROM_CAMERA branch can register
            // and return this path.
            takeImageFile = createFile(takeImageFolder, "IMG_", ".jpg");

            // 安全地通过Intent传递路径
            Uri uri;
            try {

                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    //Android 6.0及以下
                    uri = Uri.fromFile(takeImageFile);
                } else {
                    //Android 7.0及以上
                    uri = FileProvider.getUriForFile(activity, ProviderUtil.getFileProviderName(activity), takeImageFile);
                    // On newer APIs, every camera app that could take the intent receives read and
                    // write access to the content uri it must fill.
                    List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        activity.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } catch (Exception err) {
                // A failure here is only logged; the capture still starts without an output uri.
                err.printStackTrace();
            }

            // Set just before leaving for the camera so the IM connection is kept while this app
            // is in the background; finish sets it back to false.
            IMWebSocketManager.getInstance().isNeedKeepConnectInBackground = true;
            activity.startActivityForResult(takePictureIntent, REQUEST_CODE_FROM_CAMERA);
        }
    }
}

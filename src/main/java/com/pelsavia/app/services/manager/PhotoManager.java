/*
 * Drives picking and uploading of images for a screen. showPhotoDialog offers a camera button and
 * a library button. Each asks for the needed permission, starts ImageGridActivity for result with
 * IMAGE_PICKER, and dismisses the dialog whether permission is granted or denied. The hosting
 * activity must forward its onActivityResult arguments to one of the two onActivityResult
 * overloads. These upload each returned file through API and report every non-null returned URL,
 * with its local path, to PhotoCallback. The first overload handles ImagePicker results, and the
 * second handles the upload-result code and skips paths the caller already holds.
 */
package com.pelsavia.app.services.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.pelsavia.app.api.API;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.MediaFileUtil;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.widget.helper.PermissionHelper;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.Constants;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.PhotoCallback;
import com.pelsavia.app.services.widget.dialog.PhotoDialog;

import java.util.ArrayList;
import java.util.List;

public class PhotoManager {
    /**
     * Request code used for both picker launches; the first onActivityResult overload only accepts
     * results carrying it.
     */
    public static final int IMAGE_PICKER = 100;

    public static void showPhotoDialog(Activity context, int maxImgCount, int selectedImgCount) {
        PhotoDialog photoDialog = new PhotoDialog(context);
        photoDialog.setOnTakePhotoClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionHelper.requestCamera(new PermissionHelper.OnPermissionGrantedListener() {
                    @Override
                    public void onPermissionGranted() {
                        Intent intent = new Intent(context, ImageGridActivity.class);
                        // EXTRAS_TAKE_PICKERS set to true makes ImageGridActivity open the camera
                        // directly instead of the image grid.
                        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                        context.startActivityForResult(intent, IMAGE_PICKER);
                        photoDialog.dismiss();
                    }
                }, new PermissionHelper.OnPermissionDeniedListener() {
                    @Override
                    public void onPermissionDenied() {
                        ToastUtils.showLong(R.string.permission_denied_forever_message);
                        photoDialog.dismiss();
                    }
                });

            }
        });
        photoDialog.setOnChooseFromLibraryClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePicker imagePicker = ImagePicker.getInstance();
                // Only the library path sets the limit on the shared ImagePicker singleton; for
                // example, 9 allowed and 3 chosen leaves 6. The camera path keeps whatever limit
                // was set last.
                imagePicker.setSelectLimit(maxImgCount - selectedImgCount);// 限制选择的个数
                PermissionHelper.requestStorage(new PermissionHelper.OnPermissionGrantedListener() {
                    @Override
                    public void onPermissionGranted() {
                        Intent intent = new Intent(context, ImageGridActivity.class);
                        context.startActivityForResult(intent, IMAGE_PICKER); // 打开相册界面
                        photoDialog.dismiss();
                    }
                }, new PermissionHelper.OnPermissionDeniedListener() {
                    @Override
                    public void onPermissionDenied() {
                        ToastUtils.showLong(R.string.permission_denied_forever_message);
                        photoDialog.dismiss();
                    }
                });

            }
        });
        photoDialog.show();
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data, Context context, PhotoCallback callback) {
        // 结果图片
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // With the right result code but no data or another request code, the user sees an
            // error toast instead.
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // One upload is started per image and each success calls back on its own, so
                // nothing here ties the callbacks to selection order.
                for (int i = 0; i < images.size(); i++) {
                    String headerFilePath = images.get(i).path;
                    // Images with an empty path are skipped without any message.
                    if (StringUtils.isNotEmpty(headerFilePath)) {
                        // 图片上传
                        API.uploadFile(context, headerFilePath, new ResponseListener<JsonResponse<String>>() {
                            @Override
                            public void onSuccess(JsonResponse<String> response) {
                                // A response without data gives no callback, so the caller gets no
                                // signal for that file.
                                if (response.getData() == null) {
                                    return;
                                }
                                callback.getImgUrl(response.getData(), headerFilePath);
                            }
                        });
                    }
                }
            } else {
                ToastUtils.showLong(R.string.select_image_error);
            }
        }
    }

    /**
     * Handles result code 2003: each returned path not already in selectedPaths is uploaded,
     * videos through uploadVideoFile and others through uploadFile.
     */
    public static void onActivityResult(List<String> selectedPaths, int resultCode, Intent data, Context context, PhotoCallback callback) {
        if (resultCode == Constants.UploadVideo.UPLOAD_RESULT_CODE && data != null) {
            ArrayList<String> selectedImgPaths = data.getStringArrayListExtra(Constants.UploadVideo.EXTRA_UPLOAD_RESULT_ITEMS);
            // With a null list of held paths nothing is uploaded, even if the result carries
            // paths.
            if (selectedPaths == null) {
                return;
            }
            for (int i = 0; i < selectedImgPaths.size(); i++) {
                String headerFilePath = selectedImgPaths.get(i);
                // Paths already held are skipped, so only new picks upload: held [a] and returned
                // [a, b] uploads just b.
                if (selectedPaths.contains(headerFilePath)) {
                    continue;
                }
                if (StringUtils.isNotEmpty(headerFilePath)) {
                    // 图片上传
                    if (MediaFileUtil.isVideoFileType(headerFilePath)) {
                        LogUtils.i("file == " + headerFilePath + " is Video==" + MediaFileUtil.isVideoFileType(headerFilePath));
                        API.uploadVideoFile(context, headerFilePath, new ResponseListener<JsonResponse<String>>() {
                            @Override
                            public void onSuccess(JsonResponse<String> response) {
                                if (response.getData() == null) {
                                    return;
                                }
                                callback.getImgUrl(response.getData(), headerFilePath);
                            }
                        });
                    } else {
                        API.uploadFile(context, headerFilePath, new ResponseListener<JsonResponse<String>>() {
                            @Override
                            public void onSuccess(JsonResponse<String> response) {
                                if (response.getData() == null) {
                                    return;
                                }
                                callback.getImgUrl(response.getData(), headerFilePath);
                            }
                        });
                    }
                }
            }
        }
    }
}

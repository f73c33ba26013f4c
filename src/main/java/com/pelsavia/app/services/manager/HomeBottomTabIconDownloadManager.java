/*
 * Keeps a folder of bottom-tab icon images under the app's external cache directory in step with a
 * list of icon URLs, and builds state-based tab drawables from the cached files. updateCacheFile
 * compares the new URLs with the already cached ones, deletes stale files and queues downloads for
 * missing ones. Downloads run asynchronously through OkHttp, and each successful response is
 * streamed to disk by saveFile. Every cached file is named by the text after the last "/" of its
 * URL, so getExistResourceFile, saveFile and deleteFiles must agree on that mapping.
 * createDrawable then turns the pair of files from getExistResourceFile into a StateListDrawable,
 * falling back to bundled resources.
 */
package com.pelsavia.app.services.manager;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.services.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import androidx.core.content.ContextCompat;

public class HomeBottomTabIconDownloadManager {
    private OkHttpClient okHttpClient;
    /**
     * Computed once, when the class is initialised, from the app context's external cache
     * directory.
     */
    private static final String FOLDER_PATH = App.getContext()
        .getExternalCacheDir() + "/bottomTab";

    private HomeBottomTabIconDownloadManager() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    /**
     * The instance is created when FileDownloadHolder is first loaded, which happens on the first
     * call here.
     */
    public static HomeBottomTabIconDownloadManager getInstance() {
        return FileDownloadHolder.instance;
    }

    public static class FileDownloadHolder {
        private static final HomeBottomTabIconDownloadManager instance = new HomeBottomTabIconDownloadManager();

        private FileDownloadHolder() {}
    }

    /**
     * Marks each new URL with count 1 and raises it to 2 when the URL is also cached, so count 1
     * means "not yet on disk". For example, urls [a, b] with cacheList [b, c] gives a=1 and b=2,
     * so c is deleted and only a is downloaded. Duplicate entries in urls still count 1, because
     * put overwrites. A null or empty urls list returns early, leaving the cache untouched.
     */
    public void updateCacheFile(List<String> cacheList, List<String> urls) {
        if (CollectionUtils.isEmpty(urls)) {
            return;
        }

        List<String> mustDownloadList = new ArrayList<>();

        List<String> mustDeletedList = new ArrayList<>();

        // 记录URL的使用计数
        Map<String, Integer> countMap = new HashMap<>();

        // 初始化交集Map的key集合, 所有情况中urls的数量即为交集管理key的数量
        for (String url : urls){
            countMap.put(url, 1);
        }

        // 遍历缓存图片，统计数量
        if (CollectionUtils.isNotEmpty(cacheList)) {
            for (String url : cacheList) {
                Integer count = countMap.get(url);
                if (count != null) { // 也有新链接，说明多存了一份，直接+1即可
                    countMap.put(url, count + 1);
                } else { // 旧的链接不在新的链接中，需要删除
                    // A cached URL that appears twice here is queued twice, and the second delete
                    // only logs that the file is missing.
                    mustDeletedList.add(url);
                }
            }
        }

        // 遍历取交集，剔出不在交集中的链接
        Iterator<Map.Entry<String,Integer>> iterator = countMap.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<String, Integer> current = iterator.next();
            if (current.getValue() == 1){
                mustDownloadList.add(current.getKey());
            }
        }

        // Deletion runs first, but downloads are only queued, so the new files appear later.
        deleteFiles(mustDeletedList);
        //根据urls下载图片
        downloadFiles(mustDownloadList);
    }

    /**
     * Each downloadFile call only enqueues a request, so this returns before any file is written.
     * An exception such as an invalid URL stops the loop and skips the remaining URLs.
     */
    public void downloadFiles(List<String> urls) {
        if (CollectionUtils.isEmpty(urls)) {
            return;
        }
        try {
            for (String url : urls) {
                downloadFile(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * files must hold exactly two entries. Index 0 becomes the default image and index 1 the
     * selected, checked and pressed image, matching the unCheck and check order of
     * getExistResourceFile. iconCode 0 to 3 picks bundled fallback resources, and any other value
     * uses one resource for both states.
     */
    public Drawable createDrawable(List<File> files, int iconCode) {
        if (CollectionUtils.isEmpty(files) || files.size() != 2) {
            return null;
        }
        int src;
        int srcToggle;
        if (iconCode == 0) {
            src = R.mipmap.home;
            srcToggle = R.mipmap.ic_home;
        } else if (iconCode == 1) {
            src = R.mipmap.category;
            srcToggle = R.mipmap.ic_category;
        } else if (iconCode == 2) {
            src = R.mipmap.me;
            srcToggle = R.mipmap.ic_me;
        } else if (iconCode == 3) {
            src = R.mipmap.bag;
            srcToggle = R.mipmap.ic_bag;
        } else {
            src = R.mipmap.icon_new_in_style_1_unselect;
            srcToggle = R.mipmap.icon_new_in_style_1_unselect;
        }

        Drawable drawable1 = ContextCompat.getDrawable(App.getContext(), src);
        Drawable drawable2 = ContextCompat.getDrawable(App.getContext(), srcToggle);

        Uri selectImgUri = Uri.fromFile(files.get(0));
        Uri unSelectImgUri = Uri.fromFile(files.get(1));


        // If the first bitmap loads and the second fails, drawable1 keeps the cached image while
        // drawable2 keeps the bundled fallback.
        try {

            Bitmap selectBitmap = MediaStore.Images.Media.getBitmap(App.getContext().getContentResolver(), selectImgUri);
            drawable1 = new BitmapDrawable(App.getContext().getResources(), selectBitmap);

            Bitmap unSelectBitmap = MediaStore.Images.Media.getBitmap(App.getContext().getContentResolver(), unSelectImgUri);
            drawable2 = new BitmapDrawable(App.getContext().getResources(),unSelectBitmap);

        } catch (IOException e) {
            e.printStackTrace();
        }

        // StateListDrawable uses the first state set that matches, so the empty catch-all set has
        // to be added last or it would hide the others.
        StateListDrawable stateListDrawable = new StateListDrawable();
        //选中的效果
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, drawable2);
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, drawable2);
        //按下的效果
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, drawable2);
        //没有选择的效果
        stateListDrawable.addState(new int[]{}, drawable1);

        return stateListDrawable;
    }

    //下载文件
    public void downloadFile(String url) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (!response.isSuccessful()) {
                            response.close();
                            return;
                        }
                        saveFile(url, response.body());
                    }
                });
    }

    //获取缓存中存在的资源文件
    public List<File> getExistResourceFile(String unCheck, String checkUrl) {
        List<File> files = new ArrayList<>();
        if (TextUtils.isEmpty(unCheck) || TextUtils.isEmpty(checkUrl)) {
            return files;
        }

        String fileName = unCheck.substring(unCheck.lastIndexOf("/") + 1);
        File file = new File(FOLDER_PATH, fileName);

        String checkFileName = checkUrl.substring(checkUrl.lastIndexOf("/") + 1);
        File checkFile = new File(FOLDER_PATH, checkFileName);

        if (file.exists() && file.isFile() && checkFile.exists() && checkFile.isFile()) {
            files.add(file);
            files.add(checkFile);
        }

        return files;
    }

    //保存文件在本地
    public File saveFile(String url, ResponseBody body) {
        InputStream is = null;
        byte[] buf = new byte[4096];
        int len;
        OutputStream os = null;
        File file = null;
        try {
            // Null or empty url returns null. After that, the File is returned even when writing
            // failed, in which case it has been deleted from disk.
            if (url == null) return null;
            if (url.isEmpty()) {
                return null;
            }
            File folder = new File(FOLDER_PATH);
            if (!folder.exists() || !folder.isDirectory()) {
                folder.mkdirs();
            }
            String fileName = url.substring(url.lastIndexOf("/") + 1);//获取fileName : image.jpg
            file = new File(folder, fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            LogUtils.d("cache path = " + file.getAbsolutePath());
            body.contentLength();
            is = body.byteStream();
            os = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
            os.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // Removes a partly written file so a later getExistResourceFile does not treat it as a
            // valid cached icon.
            if (file != null) file.delete();
        } finally {
            try {
                if (is != null) is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (os != null) os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return file;
    }


    /**
     * 删除多个指定文件
     *
     * @param urls 文件地址,可批量删除
     */
    public void deleteFiles(List<String> urls) {
        if (CollectionUtils.isEmpty(urls)) {
            return;
        }
        try {
            for (String url : urls) {
                String fileName = url.substring(url.lastIndexOf("/") + 1);//获取fileName : image.jpg
                deleteFile(fileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除单个文件
     *
     * @param fileName 文件
     */
    public void deleteFile(String fileName) {
        // Outcomes are only logged, so a failed delete leaves the file in place without the caller
        // knowing.
        File file = new File(FOLDER_PATH, fileName);
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                LogUtils.e("--Method--", "删除单个文件" + fileName + "成功！");
            } else {
                LogUtils.e("删除单个文件" + fileName + "失败！");
            }
        } else {
            LogUtils.e("删除单个文件失败：" + fileName + "不存在！");
        }
    }


}

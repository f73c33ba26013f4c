/*
 * Keeps a local folder of advertisement images under the external cache directory, each stored
 * under the last path segment of its URL. updateCacheFile compares the folder's file names with a
 * list of keys, deletes files that no key names and downloads keys that no file matches. Downloads
 * run asynchronously through one shared OkHttp client and are written by saveFile. The two
 * getValid methods read the ad list cached as JSON in SPUtils and keep the ads whose time window
 * covers now.
 */
package com.pelsavia.app.services.manager;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelsavia.app.api.output.OpenAdvertiseOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.SPUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.RequestBuilder;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

public class AdvertiseDownloadManager {

    private OkHttpClient okHttpClient;

    /**
     * Evaluated once when the class loads, so App's context must be available before any use of
     * this class.
     */
    private final static String FOLDER_PATH = App.getContext().getExternalCacheDir() + "/advertise";

    /**
     * The connect timeout is 30 seconds and the read and write timeouts are 60; every download
     * shares this one client.
     */
    private AdvertiseDownloadManager() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    /**
     * The JVM builds the instance once, when getInstance first touches this holder, without
     * explicit locking.
     */
    public static class FileDownloadHolder {
        private final static AdvertiseDownloadManager instance = new AdvertiseDownloadManager();

        private FileDownloadHolder() {
        }
    }

    public static AdvertiseDownloadManager getInstance() {
        return FileDownloadHolder.instance;
    }

    public void deleteFile(String fileName) {
        File file = new File(FOLDER_PATH, fileName);
        // Only a regular file is deleted; a missing name or a directory is only logged.
        if (file.exists() && file.isFile()) {
            boolean result = file.delete();
            if (result) {
                LogUtils.e("--Method--", "删除单个文件" + fileName + "成功！");
            } else {
                LogUtils.e("删除单个文件" + fileName + "失败！");
            }
        } else {
            LogUtils.e("删除单个文件失败：" + fileName + "不存在！");
        }
    }

    public void deleteFiles(List<String> fileList) {
        // The try wraps the whole loop, so an exception on one entry skips every later one. An
        // entry may be a URL or a path, because only the text after the last slash is used.
        try {
            for (String s : fileList) {
                String fileName = s.substring(s.lastIndexOf('/') + 1);
                deleteFile(fileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void downloadFile(String url) {
        Request request = new Request.Builder().url(url).build();
        // enqueue returns at once, and the callback runs later on an OkHttp thread. A failed call
        // is dropped silently, and an error status closes the response without writing anything.
        okHttpClient.newCall(request).enqueue(new Callback() {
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

    public void downloadFiles(List<String> fileList) {
        // Each URL is enqueued independently; a URL that Request.Builder rejects throws here and
        // stops the remaining entries.
        try {
            for (String s : fileList) {
                downloadFile(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<String> getFileNameList() {
        File file = new File(FOLDER_PATH);
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            // Null, not an empty list, stands for a missing or unreadable folder or no files, so
            // callers must check for null. Only bare names are returned.
            if (null == files || files.length == 0) {
                return null;
            }
            List<String> fileNameList = new ArrayList<>();
            for (int i = 0; i < files.length; i++) {
                fileNameList.add(files[i].getName());
            }
            return fileNameList;
        }
        return null;
    }

    public List<OpenAdvertiseOutput> getValidAdvertiseCacheList() {
        List<OpenAdvertiseOutput> validAdvertiseList = new ArrayList<>();
        long currentTime = System.currentTimeMillis();
        Gson gson = new Gson();
        String advertiseListStr = SPUtils.getInstance().getString("advertiseKey");
        List<OpenAdvertiseOutput> cacheList = gson.fromJson(advertiseListStr, new TypeToken<List<OpenAdvertiseOutput>>() {
        }.getType());
        if (CollectionUtils.isEmpty(cacheList)) {
            return validAdvertiseList;
        }
        for (OpenAdvertiseOutput openAdvertise : cacheList) {
            // Both bounds are inclusive and are compared with System.currentTimeMillis. An ad with
            // start 1000 and end 2000 is kept at 1000 and at 2000 and dropped at 2001.
            if (openAdvertise.getEndTime() >= currentTime && openAdvertise.getStartTime() <= currentTime) {
                if (!TextUtils.isEmpty(openAdvertise.getImgUrl())) {
                    // The file name is derived the same way saveFile names it, so a downloaded
                    // image is found here.
                    String fileName = openAdvertise.getImgUrl().substring(openAdvertise.getImgUrl().lastIndexOf('/') + 1);
                    File file = new File(FOLDER_PATH, fileName);
                    if (file.exists() && file.isFile()) {
                        // Ads whose image is not yet on disk are left out.
                        openAdvertise.setFile(file);
                        validAdvertiseList.add(openAdvertise);
                    }
                }

            }
        }
        return validAdvertiseList;
    }

    public List<OpenAdvertiseOutput> getValidAdvertiseSPCacheList() {
        List<OpenAdvertiseOutput> validAdvertiseList = new ArrayList<>();
        long currentTime = System.currentTimeMillis();
        Gson gson = new Gson();
        String advertiseListStr = SPUtils.getInstance().getString("advertiseKey");
        List<OpenAdvertiseOutput> cacheList = gson.fromJson(advertiseListStr, new TypeToken<List<OpenAdvertiseOutput>>() {
        }.getType());
        if (CollectionUtils.isEmpty(cacheList)) {
            return validAdvertiseList;
        }
        for (OpenAdvertiseOutput openAdvertise : cacheList) {
            // Same window and non-empty URL rules as above, but the disk is not checked, so these
            // ads may still lack a downloaded image.
            if (openAdvertise.getEndTime() >= currentTime && openAdvertise.getStartTime() <= currentTime) {
                if (!TextUtils.isEmpty(openAdvertise.getImgUrl())) {
                    validAdvertiseList.add(openAdvertise);
                }
            }
        }
        return validAdvertiseList;
    }

    public void preLoadResource(Context context, List<String> urlList) {
        if (CollectionUtils.isEmpty(urlList)) {
            return;
        }
        try {
            // Each URL is preloaded into Glide's caches with DiskCacheStrategy.ALL, not into
            // FOLDER_PATH; an exception stops the remaining URLs.
            for (String url : urlList) {
                ((RequestBuilder) Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)).preload();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the body to FOLDER_PATH under the URL's last segment, replacing any old content. A
     * null or empty url returns null. If writing fails after the file exists, the file is deleted
     * from disk, but the File is still returned.
     */
    public File saveFile(final String url, final ResponseBody body) {
        if (url != null) {
            InputStream in = null;
            OutputStream fileOutputStream = null;
            File file = null;
            try {
                if (TextUtils.isEmpty(url)) {
                    return null;
                } else {
                    File folder = new File(FOLDER_PATH);
                    // Parent folders are created on demand. If they cannot be made, the file
                    // creation or the stream below throws and the catch block runs.
                    if (!folder.exists() || !folder.isDirectory()) {
                        folder.mkdirs();
                    }
                    String fileName = url.substring(url.lastIndexOf('/') + 1);
                    file = new File(folder, fileName);
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                }
                LogUtils.d("cache path = " + file.getAbsolutePath());
                // A null body throws here, and the catch block then deletes the file that was just
                // created.
                body.contentLength();
                byte[] b = new byte[4096];
                in = body.byteStream();
                // FileOutputStream truncates an existing file, which is how old content gets
                // replaced.
                fileOutputStream = new FileOutputStream(file);
                // Copies in 4096-byte chunks until read returns -1; each write uses the count
                // actually read.
                for (int input = 0; (input = in.read(b)) != -1; ) {
                    fileOutputStream.write(b, 0, input);
                }
                fileOutputStream.flush();
                return file;
            } catch (Exception e) {
                e.printStackTrace();
                if (file != null) {
                    file.delete();
                }
            } finally {
                // The input stream and body close in one try and the file stream in another, so a
                // close failure in the first still lets the file stream close.
                try {
                    if (in != null) {
                        in.close();
                    }
                    if (body != null) {
                        body.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return file;
        } else {
            return null;
        }
    }

    public void updateCacheFile(List<String> fileNameList, List<String> keyUrlList) {
        List<String> addList = new ArrayList<>();
        List<String> removeList = new ArrayList<>();
        Map<String, Integer> keyUrlMap = new HashMap<>();
        // Every key starts at count 1; duplicate keys collapse into one entry.
        for (String keyUrl : keyUrlList) {
            keyUrlMap.put(keyUrl, 1);
        }
        // A file name equal to a key raises that key's count to 2; any other file is queued for
        // deletion. Example: files a.jpg and b.jpg with keys b.jpg and c.jpg give b=2 and c=1, and
        // a.jpg is removed.
        for (String fileName : fileNameList) {
            Integer count = keyUrlMap.get(fileName);
            if (count != null) {
                keyUrlMap.put(fileName, ++count);
            } else {
                removeList.add(fileName);
            }
        }
        for (Map.Entry<String, Integer> map : keyUrlMap.entrySet()) {
            // Keys still at 1 matched no file, so in the example only c.jpg is downloaded.
            if (map.getValue() == 1) {
                addList.add(map.getKey());
            }
        }
        // Deletion runs before the downloads are enqueued. The downloads finish later, so the
        // folder may not yet match the keys when this method returns.
        deleteFiles(removeList);
        downloadFiles(addList);
    }
}

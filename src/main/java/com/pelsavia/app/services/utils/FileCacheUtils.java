/*
 * Copies files into an image_cache folder under the app's cache directory and keeps that folder at
 * ten entries. Each stored file is named from an MD5 hex digest of the URL plus the current time,
 * with ".png" added. Because the time is part of the name, storing the same URL twice gives two
 * separate files. When the folder is already full, put deletes the file with the oldest
 * modification time before copying. put returns the new file, or null if the copy fails.
 */
package com.pelsavia.app.services.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.apache.commons.io.FileUtils;

public class FileCacheUtils {

    // 缓存目录名称
    public static final String CACHE_DIR = "image_cache";
    /**
     * Created, with any missing parent folders, when the object is constructed.
     */
    private final File cacheDir;

    // 设置缓存的最大条目数 10
    private static final int MAX_ENTRIES = 10;

    public FileCacheUtils(Context context) {
        cacheDir = new File(context.getCacheDir(), CACHE_DIR);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    /**
     * 删除一个最久未被访问的文件 通过修改时间判断
     */
    private void deleteFirstFile() {
        File[] files = cacheDir.listFiles();
        Arrays.sort(files, (o1, o2) -> Long.compare(o2.lastModified(), o1.lastModified()));
        if (files != null) {
            // 因为第列表是按最后修改时间从大到小有序排列的，所以直接但第files.length - 1个
            files[files.length - 1].delete();
        }
    }

    private int getExistCacheSize() {
        File[] files = cacheDir.listFiles();
        if (files != null) {
            return files.length;
        } else {
            return 0;
        }
    }

    /**
     * 将完整的URI名转换为安全文件名
     */
    private String hashKey(String imageUrl) {
        String cacheKey;
        try {
            // Adding the current milliseconds gives a new key on each call, even for the same URL.
            imageUrl += System.currentTimeMillis();
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(imageUrl.getBytes());
            byte[] bytes = digest.digest();
            StringBuilder sb = new StringBuilder();
            // Each byte becomes two lowercase hex digits; 0x0A gives "a", padded to "0a", so a
            // 16-byte digest yields 32 characters.
            for (byte aByte : bytes) {
                String hex = Integer.toHexString(0xFF & aByte);
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            cacheKey = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // 无法使用MD5时，退回使用哈希码
            cacheKey = String.valueOf(imageUrl.hashCode());
        }

        return cacheKey;
    }

    /**
     * Deletes only the direct entries of the folder and ignores whether each delete succeeded.
     */
    public void deleteAllFile() {
        File[] files = cacheDir.listFiles();
        if (files != null) {
            if (files.length != 0) {
                for (File file : files) {
                    file.delete();
                }
            }
        }
    }

    public File put(String imageUrl, File bitmap) {
        String key = hashKey(imageUrl);
        // Example: with 10 files present, one is deleted before the copy, so the folder holds 10
        // again afterwards.
        if (getExistCacheSize() >= MAX_ENTRIES) {
            // 删除旧的文件
            deleteFirstFile();
        }

        File file = new File(cacheDir, key + ".png");
        try {
            FileUtils.copyFile(bitmap, file);
            // 更新修改时间 该文件修改时间变为最近，也就是说，他属于最新的文件
            file.setLastModified(System.currentTimeMillis());
            return file;
        } catch (IOException e) {
            // The stack trace is printed and null is returned; a file evicted above stays deleted.
            e.printStackTrace();
        }
        return null;
    }
}

/*
 * Turns a Base64 string of gzip-compressed JSON back into text and logs it through LogUtils. It
 * returns nothing, and any failure in decoding, decompressing or parsing is printed and swallowed.
 */
package com.pelsavia.app.services.utils;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.pelsavia.app.base.util.LogUtils;

import java.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;

public class SensorsDataDecoder {

    public static void unGzip(String body) {
        try {

            // 3. 解码

            byte[] jiema = null;
            // java.util.Base64 exists only from API 26 (O), hence the version check around the
            // decode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                jiema = Base64.getDecoder().decode(body);
            }


            ByteArrayInputStream byteIn = new ByteArrayInputStream(jiema);

            // 4. 将提供的gzip字节数据流先加入内存，解gzip压缩
            GZIPInputStream gzipIn = new GZIPInputStream(byteIn);

            // 5. 创建字节输出流，和内存拷贝用。
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            // Copies the decompressed stream in 1 KB chunks until read returns -1.
            byte[] buffer = new byte[1024];
            int offset = -1;
            while ((offset = gzipIn.read(buffer)) != -1) {
                byteOut.write(buffer, 0, offset);
            }

            // 6. 解压缩得到原字节流
            byte[] originBytes = byteOut.toByteArray();

            String originStr = new String(originBytes, "UTF-8");
            Gson gson = new Gson();
            // Parsing and then re-serializing makes the log show compact JSON, and text that is
            // not JSON fails here instead of being logged.
            JsonElement jsonElement = gson.fromJson(originStr, JsonElement.class);
            LogUtils.d("Gzip data = " + gson.toJson(jsonElement));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}

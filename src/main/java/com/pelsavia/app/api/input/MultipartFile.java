/*
 * Defines the contract for an uploaded file's name, type, size and content, with no implementation
 * here.
 */
package com.pelsavia.app.api.input;

import java.io.IOException;
import java.io.InputStream;

/**
 * getSize returns a long but getBytes returns an array, which holds at most about two billion
 * bytes, so very large uploads can be read only through the stream.
 */
public interface MultipartFile {

    /**
     * 获取文件参数名，就是input标签中的name值
     */
    String getName();

    /**
     * 获取原文件名
     */
    String getOriginalFilename();

    /**
     * 获取文件的content-type
     */
    String getContentType();

    /**
     * 获取一个布尔值，表示如果上传文件为空吧，则返回true
     */
    boolean isEmpty();

    /**
     * 获取以字节为单位得上传文件的大小，如果没有文件则返回0
     */
    long getSize();

    /**
     * 以数组形式返回上传文件得内容
     */
    byte[] getBytes() throws IOException;

    /**
     * 返回一个InputStream用以读取上传文件得内容
     */
    InputStream getInputStream() throws IOException;
}

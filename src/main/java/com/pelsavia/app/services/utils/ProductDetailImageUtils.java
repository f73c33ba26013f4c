/*
 * Reads pixel sizes written into image URLs and turns them into layout sizes or shape classes.
 * getWidthAndHeightString does the parsing for the four size getters. isBigImage and getImageType
 * repeat the same split steps and parse floats themselves. A URL with a missing or unreadable size
 * leads to false, a fallback size or type 3 rather than an exception.
 */
package com.pelsavia.app.services.utils;

import android.text.TextUtils;

import com.pelsavia.app.base.util.SizeUtils;

import java.util.List;

/**
 * Image sizes are read from URLs shaped "<name>_pelsavia<W>x<H>.<ext>". For example,
 * "a_pelsavia600x800.jpg" gives width 600 and height 800.
 */
public class ProductDetailImageUtils {

    /**
     * Upper bound of width over height for isBigImage: 600x800 gives 0.75 and counts, while
     * 800x800 gives 1.0 and does not.
     */
    public static final float high = 0.8f;
    /**
     * String.split treats this as a regular expression; it has no special characters, so it
     * matches literally.
     */
    public static final String flag = "_pelsavia";

    /**
     * Returns null when the "_pelsavia" marker is missing or there is no "x" between the two
     * numbers. Only the text after the first marker, up to the first dot, is read. The two parts
     * are not checked to be numbers.
     */
    private static String[] getWidthAndHeightString(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String[] splitFlag = url.split(flag);
        if (splitFlag == null || splitFlag.length < 2) {
            return null;
        }
        if (splitFlag != null && splitFlag.length >= 2) {
            String[] wh = splitFlag[1].split("\\.");
            if (wh != null && wh.length >= 1) {
                String[] whA = wh[0].split("x");
                if (whA != null && whA.length >= 2) {
                    return whA;
                }
            }
        }
        return null;
    }

    /**
     * True only when both sizes parse as floats, the height is not zero, and 0 < width/height ≤
     * high. A missing marker, missing "x", bad number or zero height gives false.
     */
    public static boolean isBigImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String[] splitFlag = url.split(flag);
        if (splitFlag == null || splitFlag.length < 2) {
            return false;
        }
        if (splitFlag != null && splitFlag.length >= 2) {
            String[] wh = splitFlag[1].split("\\.");
            if (wh != null && wh.length >= 1) {
                String[] whA = wh[0].split("x");
                if (whA != null && whA.length >= 2) {
                    float width;
                    float height;
                    try {
                        String widthStr = whA[0];
                        String heightStr = whA[1];
                        width = Float.parseFloat(widthStr);
                        height = Float.parseFloat(heightStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                    if (height == 0) {
                        return false;
                    }
                    float ratio = width / height;
                    if (ratio > 0 && ratio <= high) {
                        return true;
                    }
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * True only when every URL passes isBigImage, stopping at the first that fails. An empty list
     * gives true, and a null list throws NullPointerException.
     */
    public static boolean isShow3to4Image(List<String> imageUrlList) {
        for (String imageUrl : imageUrlList) {
            if (!isBigImage(imageUrl)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the width read from the URL, or commonSize when there is none or it is not a whole
     * number; "600.5", for example, fails Integer.parseInt. getCommonImageHeight does the same
     * with the height.
     */
    public static int getCommonImageWidth(String videoUrl, int commonSize) {
        int width = commonSize;
        String[] widthAndHeightStr = getWidthAndHeightString(videoUrl);
        if (widthAndHeightStr != null) {
            try {
                width = Integer.parseInt(widthAndHeightStr[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return width;
    }

    public static int getCommonImageHeight(String videoUrl, int commonSize) {
        int height = commonSize;
        String[] widthAndHeightStr = getWidthAndHeightString(videoUrl);
        if (widthAndHeightStr != null) {
            try {
                height = Integer.parseInt(widthAndHeightStr[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return height;
    }

    /**
     * The fallback is 70dp converted to pixels, while a width read from the URL is returned
     * unconverted. getImageHeight works the same way with a 16dp fallback.
     */
    public static int getImageWidth(String url) {
        int width = SizeUtils.dp2px(70);
        String[] widthAndHeightStr = getWidthAndHeightString(url);
        if (widthAndHeightStr != null) {
            try {
                width = Integer.parseInt(widthAndHeightStr[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return width;
    }

    public static int getImageHeight(String url) {
        int height = SizeUtils.dp2px(16);
        String[] widthAndHeightStr = getWidthAndHeightString(url);
        if (widthAndHeightStr != null) {
            try {
                height = Integer.parseInt(widthAndHeightStr[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return height;
    }

    /**
     * Classifies by width/height: below 0.7 is 1, 0.7 to 0.8 is 2, above 0.8 to 1.2 is 3, and
     * above 1.2 is 4. For example, 600x800 is 0.75, class 2, and 1200x600 is 2.0, class 4. Every
     * unreadable case, including zero height, also gives 3.
     */
    public static int getImageType(String url) {
        if (TextUtils.isEmpty(url)) {
            //无尺寸信息
            return 3;
        }
        String[] splitFlag = url.split(flag);
        if (splitFlag == null || splitFlag.length < 2) {
            //无尺寸信息
            return 3;
        }
        if (splitFlag != null && splitFlag.length >= 2) {
            String[] wh = splitFlag[1].split("\\.");
            if (wh != null && wh.length >= 1) {
                String[] whA = wh[0].split("x");
                if (whA != null && whA.length >= 2) {
                    //按宽高比分类
                    float width;
                    float height;
                    try {
                        String widthStr = whA[0];
                        String heightStr = whA[1];
                        width = Float.parseFloat(widthStr);
                        height = Float.parseFloat(heightStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return 3;
                    }
                    if (height == 0) {
                        return 3;
                    }
                    double ratio = (double) width / height;
                    if (ratio < 0.7) {
                        return 1;
                    } else if (ratio >= 0.7 && ratio <= 0.8) {
                        return 2;
                    } else if (ratio > 0.8 && ratio <= 1.2) {
                        //约等于1：1
                        return 3;
                    } else {
                        return 4;
                    }
                } else {
                    //无尺寸信息
                    return 3;
                }
            } else {
                //无尺寸信息
                return 3;
            }
        }
        //无尺寸信息
        return 3;
    }


}

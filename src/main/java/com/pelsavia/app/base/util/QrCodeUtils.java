/*
 * Renders text as a black-and-white QR code bitmap with ZXing and can stamp a logo in its centre.
 * createQRCode encodes with UTF-8 and error-correction level H, the highest, fills the pixels, and
 * passes the bitmap to addLogo when a logo is given.
 */
package com.pelsavia.app.base.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码工具
 */

public class QrCodeUtils {

    /**
     * Returns null when the code bitmap is null or has zero size, and returns the unchanged code
     * when the logo is null or has zero size. Otherwise it draws both onto a new ARGB bitmap.
     */
    private static Bitmap addLogo(Bitmap bitmap, Bitmap logo) {

        if (bitmap == null) {
            return null;
        }
        if (logo == null) {
            return bitmap;
        }
        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        if (bmpWidth == 0 || bmpHeight == 0) {
            return null;
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return bitmap;
        }
        // Logo is scaled to a fifth of the code width and centered
        float scaleFactor = bmpWidth * 1.0f / 5 / logoWidth;
        Bitmap newBitmap = Bitmap.createBitmap(bmpWidth, bmpHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(bitmap, 0, 0, null);
            // Scaling about the centre keeps the logo centred. With a 500-pixel code and a
            // 200-pixel logo the factor is 0.5, so a logo drawn at 150..350 lands at 200..300 and
            // is 100 pixels wide. Height uses the same factor, which keeps the aspect ratio.
            canvas.scale(scaleFactor, scaleFactor, bmpWidth / 2, bmpHeight / 2);
            canvas.drawBitmap(logo, (bmpWidth - logoWidth) / 2, (bmpHeight - logoHeight) / 2, null);
            canvas.save();
            canvas.restore();
            return newBitmap;
        } catch (Exception e) {
            e.getStackTrace();
            return null;
        }
    }

    public static Bitmap createQRCode(String content, int width, int height, int margin, Bitmap logoBmap) {
        try {
            if (content == null || "".equals(content)) {
                return null;
            }
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // 设置二维码内容的编码
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // With a zero or negative margin, ZXing keeps its default quiet zone.
            if(margin > 0){
                hints.put(EncodeHintType.MARGIN, margin);
            }
            BitMatrix matrix = new MultiFormatWriter().encode(content,
                    BarcodeFormat.QR_CODE, width, height, hints);
            // The buffer is row-major: module (x=3, y=2) in a 200-wide code sits at index 2*200+3
            // = 403. Set modules become opaque black and all others opaque white.
            int[] pixel = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixel[y * width + x] = 0xff000000;
                    } else {
                        pixel[y * width + x] = 0xffffffff;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);

            bitmap.setPixels(pixel, 0, width, 0, 0, width, height);
            if (logoBmap != null) {
                return addLogo(bitmap, logoBmap);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
}

package com.pelsavia.app.services.utils;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.pelsavia.app.api.message.IMMediaFileOutput;
import com.pelsavia.app.base.util.MediaFileUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers of the customer-service chat room (Zoomies): message times, day headers and the media
 * info of a file about to be sent. Used through INSTANCE.
 */
public final class ZoomiesUtils {

    public static final ZoomiesUtils INSTANCE = new ZoomiesUtils();

    private ZoomiesUtils() {
    }

    /**
     * The clock time of a message, "HH:mm"; empty for a missing timestamp.
     */
    public String getMessageTimeString(long timestamp) {
        if (timestamp <= 0) {
            return "";
        }
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(timestamp));
    }

    /**
     * The day header shown above the first message of a day, "yyyy-MM-dd".
     */
    public String getDayString(long timestamp) {
        if (timestamp <= 0) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(timestamp));
    }

    /**
     * Whether both times fall on the same calendar day in the device's time zone.
     */
    public boolean isSameDay(long timestamp, long otherTimestamp) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(timestamp);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(otherTimestamp);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Name (without extension), extension and pixel size of a local image or video. The url is
     * filled in once the upload returns it.
     */
    public IMMediaFileOutput getFileInfo(String filePath) {
        IMMediaFileOutput output = new IMMediaFileOutput();
        if (TextUtils.isEmpty(filePath)) {
            return output;
        }
        String name = new File(filePath).getName();
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            output.setFileName(name.substring(0, dot));
            output.setExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        } else {
            output.setFileName(name);
            output.setExtension("");
        }
        if (MediaFileUtil.isVideoFileType(filePath)) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(filePath);
                int width = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                int height = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                int rotation = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
                if (rotation == 90 || rotation == 270) {
                    int swap = width;
                    width = height;
                    height = swap;
                }
                output.setFileWidth(width);
                output.setFileHeight(height);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            output.setFileWidth(Math.max(options.outWidth, 0));
            output.setFileHeight(Math.max(options.outHeight, 0));
        }
        return output;
    }

    private static int parseInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

/*
 * Computes MD5 digests as 32-character lowercase hex strings from one of three inputs: a file's
 * bytes, a string's default-charset bytes, or each char's low eight bits. All three use the same
 * byte-to-hex loop, and any failure yields an empty string.
 */
package com.pelsavia.app.base.util;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    /**
     * Reads the file in 10240-byte chunks so it is never held whole in memory. If opening or
     * reading fails, the hex loop is skipped and the result is empty.
     */
    public static String getMd5(String path){
        StringBuilder sb = new StringBuilder("");
        try {
            MessageDigest digest = MessageDigest.getInstance("md5");
            try (FileInputStream fs = new FileInputStream(path)) {
            byte[] buffer = new byte[10240];
            int len = fs.read(buffer);
            while (len != -1){
                digest.update(buffer, 0, len);
                len = fs.read(buffer);
            }
            fs.close();//释放资源
            }
            byte[] result = digest.digest();//存放md5结果
            for (byte b: result) {
                // Masking turns the signed byte into 0..255, so -1 becomes 255 and prints as ff,
                // while a single digit such as a for 10 is padded to 0a.
                int number = b & 0xff;
                String str = Integer.toHexString(number);
                if (str.length() == 1){
                    str = "0" + str;
                }
                sb.append(str);
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "" + sb;
    }

    public static String md5(String msg){
        StringBuilder sb = new StringBuilder("");
        try {
            MessageDigest digest = MessageDigest.getInstance("md5");
            // getBytes uses the platform default charset, so non-ASCII input depends on that
            // charset.
            byte[] md5 = digest.digest(msg.getBytes());

            for (byte b: md5) {
                int number = b & 0xff;
                String str = Integer.toHexString(number);
                if (str.length() == 1){
                    str = "0" + str;
                }
                sb.append(str);
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return sb.toString();
    }

    /**
     * 32位MD5加密
     */
    public static String  md52(String text) {
        StringBuffer buffer = new StringBuffer();
        try {
            MessageDigest message = MessageDigest.getInstance("MD5");
            char[] cArray = text.toCharArray();
            byte[] array = new byte[cArray.length];
            for (int i = 0; i < cArray.length; i++) {
                // Keeps only the low byte of each char. For ASCII this matches md5, but é (0xE9)
                // is hashed as the single byte 0xE9 rather than its two UTF-8 bytes.
                array[i] = (byte) cArray[i];
            }
            byte[] b = message.digest(array);
            for (int j = 0; j < b.length; j++) {
                int num = b[j] & 0xff;
                if (num < 0x10) {
                    buffer.append("0");
                }
                buffer.append(Integer.toHexString(num));
            }

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }

}

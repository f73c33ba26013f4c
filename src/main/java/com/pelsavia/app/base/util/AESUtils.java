/*
 * AES helpers: encrypt and decrypt(String, String, String) use CBC with PKCS5 padding on a string
 * key and IV and carry the ciphertext as Base64 text, while decrypt(String, byte[]) takes hex text
 * and a raw key and decrypts in ECB mode through decodeHex, toKey and decrypt(byte[], Key). The
 * methods that return strings give null on any failure instead of throwing.
 */
package com.pelsavia.app.base.util;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AESUtils
 */
public class AESUtils {
    private static final String DEFAULT_CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding";

    /**
     * 用密钥字符串的字节生成AES密钥
     *
     * @param keyString
     * @return
     * @throws Exception
     */
    private static SecretKeySpec getKey(String keyString) throws Exception {
        // Key bytes come from the default charset. Keys of 16, 24 or 32 bytes are used as they
        // are, and any other length is cut or zero-filled to 16: a 20-byte key keeps its first 16
        // bytes, and a 10-byte key gets 6 zero bytes appended.
        byte[] rawKey = keyString.getBytes();
        byte[] result = new byte[16];

        for (int i = 0; i < rawKey.length && i < result.length; i++) {
            result[i] = rawKey[i];
        }
        boolean validLength = rawKey.length == 16 || rawKey.length == 24 || rawKey.length == 32;
        SecretKeySpec key = new SecretKeySpec(validLength ? rawKey : result, "AES");
        return key;
    }

    /**
     * 把字符串加密成base64格式字符串
     *
     * @param key       秘钥
     * @param iv        偏移量
     * @param needParse 待加密的数据
     * @return
     */
    public static String encrypt(String key, String iv, String needParse) {
        try {
            SecretKeySpec skeySpec = getKey(key);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The IV must be 16 bytes, the AES block size, or init throws and null is returned.
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);
            // A bad key, IV or padding shows up as an exception caught below, so callers must
            // check for null.
            byte[] encrypted = cipher.doFinal(needParse.getBytes());
            return Base64.encodeBytes(encrypted);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * 把base64格式字符串解析成字符串
     *
     * @param key       秘钥
     * @param iv        偏移量
     * @param encrypted 待解密的base64格式字符串
     * @return
     */
    public static String decrypt(String key, String iv, String encrypted) {
        try {
            SecretKeySpec skeySpec = getKey(key);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);
            byte[] original = cipher.doFinal(Base64.decode(encrypted));
            return new String(original);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * 16进制字符串转二进制
     *
     * @param data
     * @return
     */
    public static byte[] decodeHex(final char[] data) {
        final int len = data.length;

        // Each byte needs two hex characters, so an odd count cannot be decoded.
        if ((len & 0x01) != 0) {
            throw new RuntimeException("Odd number of characters.");
        }

        final byte[] out = new byte[len >> 1];

        // two characters form the hex value.
        for (int i = 0, j = 0; j < len; i++) {
            // The high digit is shifted left four bits and OR'd with the low digit: "4a" gives 4
            // << 4 = 64, OR 10 = 74, the byte 0x4A.
            int f = toDigit(data[j], j) << 4;
            j++;
            f = f | toDigit(data[j], j);
            j++;
            out[i] = (byte) (f & 0xFF);
        }
        return out;
    }

    /**
     * 将16进制字符转为数字
     *
     * @param ch
     * @param index
     * @return
     */
    public static int toDigit(final char ch, final int index) {
        // Character.digit accepts 0-9 and a-f in either case and returns -1 for anything else;
        // index is used only in the error message.
        final int digit = Character.digit(ch, 16);
        if (digit == -1) {
            throw new RuntimeException("Illegal hexadecimal character " + ch
                    + " at index " + index);
        }
        return digit;
    }


    /**
     * 功能描述：AES算法密钥生成
     *
     * @return
     */
    public static Key toKey(byte[] key) {
        // 实例化AES密钥材料
        SecretKey secretKey = new SecretKeySpec(key, "AES");
        // Key length is not checked here, so a length other than 16, 24 or 32 bytes fails only
        // when the cipher is initialised.
        return secretKey;
    }

    /**
     * 功能描述：AES算法解密
     *
     * @param data ：加密的数据
     * @param key  ：密钥
     * @return
     * @throws Exception
     */
    public static byte[] decrypt(byte[] data, Key key) throws Exception {
        // 实例化
        Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);
        // 使用密钥初始化 设置为解密模式
        cipher.init(Cipher.DECRYPT_MODE, key);
        // 执行操作
        return cipher.doFinal(data);
    }

    /**
     * 功能描述：解密
     *
     * @param data ：加密的数据
     * @param key  ：密钥
     * @return
     */
    public static String decrypt(String data, byte[] key) {
        // Any failure in hex decoding, key setup or decryption is printed and turned into null;
        // the decrypted bytes become text in the default charset.
        try {
            // 将字节数组转为key
            Key k = toKey(key);
            // 将加密内容转为二进制
            byte[] datas = decodeHex(data.toCharArray());
            // 解密
            datas = decrypt(datas, k);
            return new String(datas);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}

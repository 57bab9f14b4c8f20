/*
 * Hashes a string with MD5 over its UTF-8 bytes and returns the digest as uppercase hexadecimal
 * text.
 */
package com.dalrevex.sdk;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密算法
 */
public class Md5Util {

    /**
     * md5加密处理
     *
     * @param plainText
     * @return
     */
    public static String md5(final String plainText) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();

            // Null and empty text both skip update, so both hash as zero bytes of input and give
            // the same result.
            if (!TextUtils.isEmpty(plainText)) {
                messageDigest.update(plainText.getBytes("UTF-8"));
            }
        } catch (NoSuchAlgorithmException e) {

        } catch (UnsupportedEncodingException e) {

        }

        byte[] resultByteArray = messageDigest.digest();

        // 字节数组转换成十六进制字符串返回
        StringBuffer resultString = new StringBuffer();
        int i = 0;
        int length = resultByteArray.length;
        while (i < length) {
            // Each byte is masked to 0–255 and padded to two hex digits. For example, 0x0A gives
            // "a", which becomes "0a", while -1 masks to 255 and gives "ff". The 16 digest bytes
            // therefore give 32 characters.
            if (Integer.toHexString(0xFF & resultByteArray[i]).length() == 1) {
                resultString.append("0").append(
                        Integer.toHexString(0xFF & resultByteArray[i]));
            } else {
                resultString.append(Integer.toHexString(0xFF & resultByteArray[i]));
            }
            i++;
        }
        // Upper-casing happens once at the end, so "0a" is returned as "0A".
        return resultString.toString().toUpperCase();
    }

}

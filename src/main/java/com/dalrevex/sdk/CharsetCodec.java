/*
 * Converts between strings and bytes in a named charset. On an unsupported charset name it prints
 * the stack trace and returns null instead of throwing.
 */
package com.dalrevex.sdk;

import java.io.UnsupportedEncodingException;

/**
 * 根据字符集编码与解码字节
 */
public class CharsetCodec {

    /**
     * Callers must handle a null result; null bytes still throw.
     */
    public static String decodeString(final byte[] bytes, String charset) {
        String result = null;
        try {
            result = new String(bytes, charset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static byte[] encodeString(String message, String charset) {
        byte[] bytes = null;
        try {
            bytes = message.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return bytes;
    }
}

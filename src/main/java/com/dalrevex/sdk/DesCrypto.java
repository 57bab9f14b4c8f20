/*
 * Encrypts and decrypts strings with Triple DES in CBC mode with PKCS5 padding, using a fixed key
 * and IV held in each method. encrypt turns UTF-8 text into Base64 ciphertext and decrypt reverses
 * it, so decrypt(encrypt(s)) returns s.
 */
package com.dalrevex.sdk;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesCrypto {
    public static String decrypt(String data) {

        byte[] decrypted = null;

        try {
            String key = "DESEDE_KEY_PLACEHOLDER_24";
            String iv = "IV8BYTES";
            byte[] keyBytes = key.getBytes();
            // DESedeKeySpec needs at least 24 key bytes and the CBC IV must be exactly 8 bytes, or
            // setup throws.
            DESedeKeySpec keySpec = new DESedeKeySpec(keyBytes);
            SecretKey secretKey = SecretKeyFactory.getInstance("desede").generateSecret(keySpec);
            Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);
            // On any failure the exception is only printed, and decrypted is still null when it
            // reaches the decode step.
            decrypted = cipher.doFinal(Base64Util.decode(data));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return CharsetCodec.decodeString(decrypted,"utf-8");
    }


    public static String encrypt(String data) {
        String key = "DESEDE_KEY_PLACEHOLDER_24";
        String iv = "IV8BYTES";

        try {
            DESedeKeySpec keySpec = new DESedeKeySpec(key.getBytes());
            SecretKey secretKey = SecretKeyFactory.getInstance("desede").generateSecret(keySpec);
            Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);
            // Padding rounds up to the next multiple of 8 bytes: 5 bytes of text give 8 bytes and
            // 8 give 16, which Base64 turns into 24 characters.
            byte[] encrypted = cipher.doFinal(CharsetCodec.encodeString(data,"utf-8"));
            return Base64Util.encode(encrypted);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}

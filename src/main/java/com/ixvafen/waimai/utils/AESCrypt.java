/*
 * Encrypts text with AES in CBC mode and PKCS5 padding and returns the cipher bytes as Base64
 * without line breaks; one shared instance is handed out by the synchronized getInstance.
 */
package com.ixvafen.waimai.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with a fixed key and IV; the result is Base64 text.
 */
public class AESCrypt {
    private static final String KEY = "ixvafenRider2018";
    private static final String IV = "0102030405060708";
    private static AESCrypt instance;

    private AESCrypt() {
    }

    public static synchronized AESCrypt getInstance() {
        if (instance == null) {
            instance = new AESCrypt();
        }
        return instance;
    }

    public String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Key and IV are the UTF-8 bytes of the constants; AES needs a 16-byte IV and a 16, 24 or
        // 32-byte key.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"),
                new IvParameterSpec(IV.getBytes("UTF-8")));
        return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}

/*
 * Helpers for building request data: one serializes a map to JSON, encrypts it and strips spaces
 * from the result, and the other wraps a string or file as an OkHttp request body.
 */
package com.ixvafen.waimai.utils;

import android.util.Log;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.util.HashMap;

public class AESCUtil {
    public static String getMaps(HashMap<String, Object> map) {
        // 要加密的参数
        String jsonMap = StringUtil.toJson(map);
        // 参数加密
        String encrypted = null;
        try {
            encrypted = AESCrypt.getInstance().encrypt(jsonMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String sMap = encrypted.replace(" ", "");
        Log.e("TAG", sMap);
        return sMap;
    }

    public static RequestBody getBody(Object value) {
        RequestBody body = null;
        if (value instanceof String)
            body = RequestBody.create(MediaType.parse("text/plain"), (String) value);
        else if (value instanceof File)
            body = RequestBody.create(MediaType.parse("image/*"), (File) value);
        return body;
    }
}

/*
 * Two static string helpers: a null-or-zero-length check, and Gson serialisation of any object to
 * JSON text.
 */
package com.ixvafen.waimai.utils;

import com.google.gson.Gson;

public class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static String toJson(Object o) {
        return new Gson().toJson(o);
    }
}

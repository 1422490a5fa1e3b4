// Stand-in for com.nanchen:compresshelper (not served by any registry): its string check.
package com.nanchen.compresshelper;

public class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}

/*
 * Static helpers for form fields: copy text into an EditText only when it is non-empty, and check
 * that a string matches the eleven-digit mobile pattern as a whole.
 */
package com.ixvafen.waimai.utils;

import android.widget.EditText;

public class TextUtil {
    // 有内容才填入
    public static void setText(EditText editText, String text) {
        if (!StringUtil.isEmpty(text)) {
            editText.setText(text);
        }
    }

    // 11位手机号
    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }
}

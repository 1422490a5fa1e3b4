/*
 * Debug switch, off by default, and the default log tag.
 */
package com.ixvafen.waimai.wheel;

public class AppConfig {

    /**
     * 是否需要打开调试
     */
    public static final boolean DEBUG_ENABLE = false;

    /**
     * 默认的日志TAG
     */
    public static final String DEBUG_TAG = "demouser";
}

package com.amap.api.col.s3;

import java.nio.charset.Charset;

/**
 * The charset LineReader accepts.
 */
public final class lm {
    public static final Charset a = Charset.forName("US-ASCII");
}

/*
 * Splits a byte stream into lines ended by '\n' or "\r\n" and decodes each line with the
 * configured charset. readLine first scans the buffered bytes from pos up to end for '\n'. If it
 * finds none, it copies what is left into a growable stream and keeps refilling until a '\n'
 * appears. fill points pos and end at the freshly read bytes, and close drops the buffer, which
 * readLine uses as its closed flag. End of stream comes out of fill as EOFException rather than as
 * a null result, so bytes after the last '\n' are never returned.
 */
package com.amap.api.col.s3;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Reads '\n'-terminated lines from a stream into an 8192-byte buffer. Calls are serialized on the
 * stream. Only a charset equal to US-ASCII is accepted; any other charset throws
 * IllegalArgumentException.
 */
public final class LineReader implements Closeable {
    private final Charset charset;
    /**
     * Set to null by close; readLine checks this to refuse further reads.
     */
    private byte[] buf;
    /**
     * Unread bytes are buf[pos..end); pos >= end means nothing is left and the next readLine must
     * refill.
     */
    private int end;
    private final InputStream in;
    private int pos;

    public LineReader(InputStream inputStream, Charset charset) {
        if (inputStream == null || charset == null) {
            throw new NullPointerException();
        } else if (charset.equals(StandardCharsets.US_ASCII)) {
            this.in = inputStream;
            this.charset = charset;
            this.buf = new byte[8192];
        } else {
            throw new IllegalArgumentException("Unsupported encoding");
        }
    }

    @Override
    public final void close() throws IOException {
        synchronized (this.in) {
            // Only the first close reaches the stream; a second call finds buf already null and
            // does nothing.
            if (this.buf != null) {
                this.buf = null;
                this.in.close();
            }
        }
    }

    public final String readLine() throws IOException {
        synchronized (this.in) {
            if (this.buf == null) {
                throw new IOException("LineReader is closed");
            }
            if (this.pos >= this.end) {
                fill();
            }
            for (int i = this.pos; i != this.end; i++) {
                if (this.buf[i] == '\n') {
                    int lineEnd;
                    // A '\r' is dropped only when it sits inside the current buffer before the
                    // '\n'; for example, bytes "ab\r\n" with pos 0 give i 3, lineEnd 2 and the
                    // line "ab".
                    if (i == this.pos || this.buf[i - 1] != '\r') {
                        lineEnd = i;
                    } else {
                        lineEnd = i - 1;
                    }
                    String str = new String(this.buf, this.pos, lineEnd - this.pos, this.charset.name());
                    // Skips past the '\n' so the next call starts on the following line.
                    this.pos = i + 1;
                    return str;
                }
            }
            // Line spans several buffer fills; collect it here and strip a trailing '\r'
            ByteArrayOutputStream out = new ByteArrayOutputStream((this.end - this.pos) + 80) {
                @Override
                public final String toString() {
                    int i;
                    // Here buf and count are the output stream's own fields, not the reader's, so
                    // the check looks at the last byte collected across all fills.
                    if (this.count <= 0 || this.buf[this.count - 1] != '\r') {
                        i = this.count;
                    } else {
                        i = this.count - 1;
                    }
                    try {
                        return new String(this.buf, 0, i, LineReader.this.charset.name());
                    } catch (UnsupportedEncodingException e) {
                        // US-ASCII is a standard charset on every Java platform, so this branch is
                        // not expected to run.
                        throw new AssertionError(e);
                    }
                }
            };
            while (true) {
                out.write(this.buf, this.pos, this.end - this.pos);
                // Setting end to -1 before refilling means a fill that throws leaves pos >= end,
                // so a later call refills instead of rescanning bytes already copied into out.
                this.end = -1;
                fill();
                for (int i = this.pos; i != this.end; i++) {
                    if (this.buf[i] == '\n') {
                        if (i != this.pos) {
                            out.write(this.buf, this.pos, i - this.pos);
                        }
                        this.pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    private void fill() throws IOException {
        // With a non-empty buffer, read blocks until it returns at least one byte or -1, so end is
        // at least 1 after a successful fill.
        int read = this.in.read(this.buf, 0, this.buf.length);
        if (read == -1) {
            throw new EOFException();
        }
        this.pos = 0;
        this.end = read;
    }
}

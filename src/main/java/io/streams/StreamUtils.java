/*
 * Byte-stream helpers: copy moves data from an input to an output until end of stream, readBytes
 * collects a whole stream into an array through copy, and readFully fills part of a caller's
 * buffer. None of them closes the streams.
 */
package io.streams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {

    /**
     * Public and mutable, so changing it alters the buffer used by every later copy and readBytes
     * call.
     */
    public static int bufferSize = 4096;

    public static void copy(InputStream in, OutputStream out) throws IOException {
        copyWithBuffer(in, out, bufferSize);
    }

    public static void copyWithBuffer(InputStream in, OutputStream out,
            int bufSize) throws IOException {
        byte[] buf = new byte[bufSize];

        for (;;) {
            int nbytes = in.read(buf, 0, buf.length);
            if(nbytes < 0) 
                break;
            out.write(buf, 0, nbytes);
        }
    }

    public static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        return out.toByteArray();
    }

    // Reads until size bytes are read or the stream ends; returns the count read.
    public static int readFully(InputStream in, byte[] buffer, int startPos, int size)
            throws IOException {
        int pos = 0;
        while (pos < size) {
            // Each read lands after the bytes already placed, at startPos + pos, and asks only for
            // the remainder.
            int read = in.read(buffer, startPos + pos, size - pos);
            if (read < 0)
                break;
            pos += read;
        }
        return pos;
    }
}

/*
 * Rewrites outgoing OkHttp requests so their body is streamed through gzip and marked with a
 * Content-Encoding header. The method and the media type stay the same. A request without a body,
 * or one that already names an encoding, passes through untouched.
 */
package com.oblera.pulse.tracker.internal.event.dispatcher;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

/**
 * Compresses request bodies with gzip. A request without a body, or one already encoded, is
 * sent as it is.
 */
class GzipRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // A Content-Encoding header means the body is already encoded, and compressing it again
        // would double-encode it.
        if (originalRequest.body() == null || originalRequest.header("Content-Encoding") != null) {
            return chain.proceed(originalRequest);
        }
        // header() replaces any existing value, and method() with the same verb only swaps in the
        // compressing body.
        Request compressedRequest = originalRequest.newBuilder()
                .header("Content-Encoding", "gzip")
                .method(originalRequest.method(), gzip(originalRequest.body()))
                .build();
        return chain.proceed(compressedRequest);
    }

    private RequestBody gzip(final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                // Not known before compressing.
                return -1;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                // Closing the gzip sink writes the gzip trailer; without it the receiver would get
                // a truncated stream.
                gzipSink.close();
            }
        };
    }
}

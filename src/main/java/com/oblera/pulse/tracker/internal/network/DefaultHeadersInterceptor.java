/*
 * OkHttp interceptor that rebuilds each outgoing request to carry this fixed User-Agent, then
 * passes it on down the chain.
 */
package com.oblera.pulse.tracker.internal.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the tracker's User-Agent to every request.
 */
class DefaultHeadersInterceptor implements Interceptor {

    private final String userAgent;

    DefaultHeadersInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any User-Agent already on the request rather than adding a second
        // value.
        Request request = chain.request().newBuilder()
                .header("User-Agent", userAgent)
                .build();
        return chain.proceed(request);
    }
}

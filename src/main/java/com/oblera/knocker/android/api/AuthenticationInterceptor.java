package com.oblera.knocker.android.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the Authorization header (the Basic credentials ClientSubscriberApiProvider builds) to every
 * request. Two interceptors with the same value are equal, so the provider adds it only once.
 */
public class AuthenticationInterceptor implements Interceptor {

    private final String authorization;

    public AuthenticationInterceptor(String authorization) {
        this.authorization = authorization;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("Authorization", authorization)
                .build();
        return chain.proceed(request);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AuthenticationInterceptor
                && authorization.equals(((AuthenticationInterceptor) other).authorization);
    }

    @Override
    public int hashCode() {
        return authorization.hashCode();
    }
}

/*
 * Adds a fixed User-Agent header and an authentication header to each outgoing OkHttp request. The
 * authentication header is built from the current session token. intercept copies the request into
 * a builder, subscribes to the last session the provider emits, and adds both headers when that
 * session arrives. If the provider completes without emitting, the request is returned without
 * either header.
 */
package com.oblera.domain.messaging.repositories.source;

import com.oblera.crossdomain.api.interceptors.RequestInterceptor;
import com.oblera.crossdomain.session.repository.HLSession;
import com.oblera.crossdomain.session.repository.SessionProvider;
import okhttp3.Request;

import io.reactivex.functions.Consumer;

public class MessagingRequestInterceptor implements RequestInterceptor {

    private final SessionProvider<HLSession> sessionProvider;
    private final String headerName;
    private final String valuePrefix;

    private static final String USER_AGENT = "User-Agent";
    /**
     * Fixed User-Agent value, sent only on requests that receive a session.
     */
    private static final String ANDROID = "PL002";

    public MessagingRequestInterceptor(SessionProvider<HLSession> sessionProvider, String authHeaderName,
                                       String authValuePrefix) {
        this.sessionProvider = sessionProvider;
        this.headerName = authHeaderName;
        this.valuePrefix = authValuePrefix;
    }

    @Override
    public Request intercept(Request request) {
        final Request.Builder requestBuilder = request.newBuilder();

        // The headers reach the request only if the session is delivered before build() below
        // runs. This holds when the source emits synchronously during subscribe.
        sessionProvider.getSession()
                .lastElement()
                .doOnSuccess(new Consumer<HLSession>() {
                    @Override
                    public void accept(HLSession sessionDTO) {
                        requestBuilder.addHeader(USER_AGENT, ANDROID);
                        // The prefix and token are joined with no separator added. For example,
                        // the prefix "Bearer " and the token "abc" give "Bearer abc".
                        requestBuilder.addHeader(headerName, valuePrefix + sessionDTO.getToken());
                    }
                })
                .subscribe();

        return requestBuilder.build();
    }
}

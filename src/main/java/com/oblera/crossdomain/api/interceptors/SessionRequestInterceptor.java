/*
 * Adds the current session's tokens as headers on outgoing requests. It uses the last session
 * SessionRepository emits and builds a new request from a copy of the original.
 */
package com.oblera.crossdomain.api.interceptors;

import com.oblera.crossdomain.StringUtils;
import com.oblera.crossdomain.session.repository.SessionDTO;
import com.oblera.crossdomain.session.repository.SessionRepository;

import io.reactivex.functions.Consumer;

import okhttp3.Request;
import okhttp3.Request.Builder;

public class SessionRequestInterceptor implements RequestInterceptor {

    private final SessionRepository sessionRepository;

    public SessionRequestInterceptor(final SessionRepository sessionRepository) {
        this.sessionRepository = sessionRepository;
    }

    @Override
    public Request intercept(final Request request) {
        final Builder requestBuilder = request.newBuilder();
        sessionRepository
                .getSession()
                .lastElement()
                .doOnSuccess(new Consumer<SessionDTO>() {
                    @Override
                    public void accept(SessionDTO dto) {
                        setSessionHeaders(requestBuilder, dto);
                    }
                })
                .subscribe();

        // The request is built right after subscribe() returns, so only a session delivered within
        // that call adds headers. An empty session stream leaves the request unchanged.
        return requestBuilder.build();
    }

    /**
     * Each header is added only for a non-empty value, so token abc yields Authorization: Token
     * abc.
     */
    private void setSessionHeaders(final Builder requestBuilder, final SessionDTO session) {
        if (!StringUtils.isEmpty(session.getToken())) {
            requestBuilder.addHeader("Authorization", "Token " + session.getToken());
        }

        if (!StringUtils.isEmpty(session.getActionToken())) {
            requestBuilder.addHeader("X-Action-Token", session.getActionToken());
        }
    }
}

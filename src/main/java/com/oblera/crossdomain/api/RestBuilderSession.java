/*
 * RestBuilder that adds session request and response interceptors backed by the given
 * SessionRepository. Each built client is based on a newly constructed default OkHttpClient.
 */
package com.oblera.crossdomain.api;

import com.oblera.crossdomain.api.interceptors.SessionRequestInterceptor;
import com.oblera.crossdomain.api.interceptors.SessionResponseInterceptor;
import com.oblera.crossdomain.session.repository.SessionRepository;

import okhttp3.OkHttpClient;

public class RestBuilderSession extends RestBuilder {

    public RestBuilderSession(String endPoint, SessionRepository sessionRepository) {
        super(endPoint);
        this.addRequestInterceptor(new SessionRequestInterceptor(sessionRepository));
        this.addResponseInterceptor(new SessionResponseInterceptor(sessionRepository));
    }

    @Override
    protected OkHttpClient provideOkHttpClient() {
        // A new client for each build means services built separately do not share a connection
        // pool or dispatcher.
        return new OkHttpClient();
    }

}

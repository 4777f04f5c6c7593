/*
 * Retrofit interface for three POST calls. Each sends its request object as the body and parses
 * the reply into SessionApi.
 */
package com.oblera.crossdomain.session.repository.sources.networkAPI;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SessionApiRest {

    @POST("login")
    Observable<SessionApi> login(@Body AccountLoginRequest request);

    @POST("accounts")
    Observable<SessionApi> createAccount(@Body AccountCreateRequest request);

    @POST("accounts_tp")
    Observable<SessionApi> loginOrCreateAccount(@Body AccountThirdPartyRequest request);
}

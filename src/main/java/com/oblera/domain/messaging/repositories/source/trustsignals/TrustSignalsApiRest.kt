/*
 * Retrofit GET that fetches trust signals for a partner's user id and emits the parsed result as
 * an RxJava Observable.
 */
package com.oblera.domain.messaging.repositories.source.trustsignals

import com.fenlelia.messaging.core.conversation.data.datasource.trustsignals.dto.TrustSignalsApiResult

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path

internal interface TrustSignalsApiRest {

    @GET("api/users/{partnerId}/trust_signals")
    fun getTrustSignals(@Path("partnerId") partnerId: String): Observable<TrustSignalsApiResult>
}

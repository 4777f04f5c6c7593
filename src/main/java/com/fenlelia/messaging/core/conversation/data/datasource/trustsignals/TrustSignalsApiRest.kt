/*
 * Declares a Retrofit endpoint that loads a partner's trust signals, emitted once through an
 * RxJava Single.
 */
package com.fenlelia.messaging.core.conversation.data.datasource.trustsignals

import com.fenlelia.messaging.core.conversation.data.datasource.trustsignals.dto.TrustSignalsApiResult
import retrofit2.http.GET
import retrofit2.http.Path
import io.reactivex.Single

interface TrustSignalsApiRest {

    /**
     * The partner id fills the path segment; a failed call arrives as an error on the Single.
     */
    @GET("api/users/{partnerId}/trust_signals")
    fun getTrustSignals(
        @Path("partnerId") partnerId: String,
    ): Single<TrustSignalsApiResult>

}

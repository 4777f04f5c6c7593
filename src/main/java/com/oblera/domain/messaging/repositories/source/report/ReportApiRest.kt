/*
 * Retrofit calls for reporting a user and for fetching the localized list of report reasons, both
 * keyed by the user id in the path and returned as RxJava Observables.
 */
package com.oblera.domain.messaging.repositories.source.report

import com.oblera.domain.messaging.repositories.model.api.ReportReasonListApiResult
import com.oblera.domain.messaging.repositories.model.api.ReportUserApiRequest

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import retrofit2.Response

internal interface ReportApiRest {

    /**
     * Response<Void> gives the caller the status code and headers while ignoring any response
     * body.
     */
    @POST("api/hal/{userId}/report_users")
    fun reportUser(
        @Path("userId") userId: String,
        @Body reportUserApiRequest: ReportUserApiRequest
    ): Observable<Response<Void>>

    @GET("api/hal/{userId}/report_users/reasons")
    fun getReportReasons(
        @Path("userId") userId: String,
        @Query("locale") locale: String
    ): Observable<ReportReasonListApiResult>
}

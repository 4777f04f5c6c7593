/*
 * Retrofit coroutine call that posts one log entry along with the SDK info and API key headers.
 */
package com.oblera.domain.messaging.repositories.source.softlogger

import com.oblera.domain.messaging.repositories.model.dto.SofLogDTO

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface SoftLoggerApiRest {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path on
     * the base URL.
     */
    @POST("/tnt/soft-logger/logs")
    suspend fun log(
        @Body logDTO: SofLogDTO,
        @Header("X-ADV-SDK-INFO") advSdkInfo: String,
        @Header("X-API-KEY") apiKey: String
    )
}

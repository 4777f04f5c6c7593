/*
 * Retrofit endpoint that posts one log record as the JSON body, with the SDK info and API key sent
 * as headers; it must be called from a coroutine.
 */
package com.fenlelia.messaging.core.logger.data

import com.fenlelia.messaging.core.logger.data.dto.SofLogDTO

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface SoftLoggerApiRest {
    @POST("/tnt/soft-logger/logs")
    suspend fun log(
        @Body logDTO: SofLogDTO,
        @Header("X-ADV-SDK-INFO") advSdkInfo: String,
        @Header("X-API-KEY") apiKey: String
    )
}

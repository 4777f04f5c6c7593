/*
 * Retrofit endpoint that fetches attachment credentials for one user and content type, returned as
 * an RxJava Single that emits one response or an error.
 */
package com.oblera.domain.messaging.attachment.credentials

import com.oblera.domain.messaging.attachment.credentials.model.GetCredentialsResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CredentialsApiRest {

    @GET("api/hal/{userId}/attachments/credentials")
    fun getCredentials(
        @Path("userId") userId: String,
        @Query("contentType") contentType: String
    ): Single<GetCredentialsResponse>

}

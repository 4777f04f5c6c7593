/*
 * Retrofit request that fetches attachment credentials for a user and a content type, delivered as
 * a single RxJava result.
 */
package com.fenlelia.messaging.core.attachment.data.credentials

import com.fenlelia.messaging.core.attachment.data.credentials.model.GetCredentialsResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Single

internal interface CredentialsApiRest {
    @GET("api/hal/{userId}/attachments/credentials")
    fun getCredentials(@Path("userId") userId: String, @Query("contentType") contentType: String): Single<GetCredentialsResponse>
}

/*
 * A Retrofit interface that fetches one user's configuration as an RxJava Single, putting the
 * given user id into the request path.
 */
package com.fenlelia.messaging.core.common.data.repositories.source.configuration

import com.fenlelia.messaging.core.common.data.repositories.model.api.ConfigurationApiResult
import retrofit2.http.GET
import retrofit2.http.Path
import io.reactivex.Single

interface ConfigurationApiRest {
    @GET("api/hal/{userId}/configurations")
    fun getConfiguration(@Path("userId") userId: String): Single<ConfigurationApiResult>
}

/*
 * Declares the coroutine form of the config request, in which Retrofit returns the parsed body
 * directly instead of a Call.
 */
package com.oblera.android.houstonsdk.net

import com.oblera.android.houstonsdk.model.ServerConfiguration
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * HoustonApiV2 interface used by Houston Service (using coroutine and suspend functions)
 */
public interface HoustonApiV2 {
    /**
     * A non-2xx response makes the call throw HttpException instead of returning. Null query
     * arguments are left out of the URL, and NetworkDataSourceV2 never sets deviceId.
     */
    @GET("configs/{application}")
    public suspend fun getConfigs(@Path("application") application: String,
                                  @Query("platform") platform: String,
                                  @Query("tenant") tenant: String? = null,
                                  @Query("version") version: String? = null,
                                  @Query("deviceId") deviceId: String? = null,
                                  @Query("userId") userId: String? = null,
                                  @Query("environmentId") environmentId: String? = null): ServerConfiguration
}

package com.oblera.android.houstonsdk.net

import com.oblera.android.houstonsdk.model.ServerConfiguration
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * HoustonAPI interface used by Houston Service
 */
internal interface HoustonAPI {


    /**
     * Network call for getting app configs
     *
     * @param platform      device's platform
     * @param version       app version number
     * @param deviceId      device identifier
     * @param userId        user id
     * @return Retrofit Call
     */
    @GET("configs/{application}")
    fun getConfigs(@Path("application") application: String,
                   @Query("platform") platform: String,
                   @Query("tenant") tenant: String? = null,
                   @Query("version") version: String? = null,
                   @Query("deviceId") deviceId: String? = null,
                   @Query("userId") userId: String? = null,
                   @Query("environmentId") environmentId: String? = null): Call<ServerConfiguration>

}

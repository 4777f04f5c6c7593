/*
 * Performs the config request as a suspend call and folds the result, or any Exception it throws,
 * into a ConfigsResultWrapper, so callers get a value instead of an exception.
 */
package com.oblera.android.houstonsdk.net

import com.oblera.android.houstonsdk.HoustonSDKSettings
import com.oblera.android.houstonsdk.credential.UserCredentials
import com.oblera.android.houstonsdk.model.ServerConfiguration
import retrofit2.HttpException
import java.io.IOException

internal class NetworkDataSourceV2(private val houstonApiV2: HoustonApiV2,
                                   private val houstonSDKSettings: HoustonSDKSettings) {

    suspend fun getConfigs(userCredentials: UserCredentials): ConfigsResultWrapper {

        return try {
            val result: ServerConfiguration = houstonApiV2.getConfigs(houstonSDKSettings.application,
                platform = "android",
                version = houstonSDKSettings.version,
                tenant = houstonSDKSettings.tenant,
                userId = userCredentials.userId,
                environmentId = userCredentials.environmentId)
            ConfigsResultWrapper.Success(result)
        } catch (e: Exception) {
            // A timeout or lost connection is an IOException and gives NetworkError. An HTTP 404
            // arrives as HttpException and gives Failure(404, message). Any other exception gives
            // a Failure with no code and only its message.
            when (e) {
                is IOException -> ConfigsResultWrapper.NetworkError
                is HttpException -> ConfigsResultWrapper.Failure(e.code(), e.message)
                else -> ConfigsResultWrapper.Failure(null, e.message)
            }
        }
    }

}

/*
 * Sends the config request asynchronously through the Call-based HoustonAPI. Application, version
 * and tenant come from the settings, user and environment ids come from the credentials, and the
 * platform is fixed to "android".
 */
package com.oblera.android.houstonsdk.net

import android.util.Log
import com.oblera.android.houstonsdk.HoustonSDKSettings
import com.oblera.android.houstonsdk.credential.UserCredentials
import com.oblera.android.houstonsdk.model.ServerConfiguration

internal class NetworkDataSourceImpl constructor(private val houstonSDKSettings: HoustonSDKSettings,
                                                 private val houstonAPI: HoustonAPI) : NetworkDataSource {

    override fun load(callback: (ServerConfiguration?) -> Unit, error: ((Throwable) -> Unit)?, userCredentials: UserCredentials) {
        Log.d("HoustonSDK", "Getting configs from network")

        houstonAPI.getConfigs(houstonSDKSettings.application,
            platform = "android",
            version = houstonSDKSettings.version,
            tenant = houstonSDKSettings.tenant,
            userId = userCredentials.userId,
            environmentId = userCredentials.environmentId)
            .enqueue(ConfigResponseHandler(callback, error))
    }
}

/*
 * Supplies the push token and device parameters for Huawei devices to the notification
 * subscription flow.
 */
package by.zalrezo.pushnotifications

import com.huawei.hms.aaid.HmsInstanceId

import app.core.ApplicationProvider
import app.network2.ApiConfig

import by.zalrezo.pushnotifications.data.NotificationsLocalSource

class HuaweiTokenProvider(
    private val appProvider: ApplicationProvider
) : NotificationsLocalSource {

    override suspend fun getToken(): String? {
        // Requests a token for the configured app ID with the "HCM" scope.
        val token: String? = HmsInstanceId.getInstance(appProvider.getApplication()).getToken(ApiConfig.ALTERNATIVE_APP_ID, "HCM")
        // An empty token is reported as null, so callers treat it the same as having no token.
        return if (!token.isNullOrEmpty()) {
            token
        } else {
            null
        }
    }

    /**
     * These are sent with the token when subscribing and tag the device type.
     */
    override suspend fun getParams(): Map<String, Any?> {
        return mapOf(
            "device_type" to "huawei"
        )
    }

    companion object
}

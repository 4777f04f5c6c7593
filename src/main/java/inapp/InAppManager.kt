/*
 * Contract for in-app messages: reset state, fetch the mobile config, stream in-app types to show,
 * and record shown and clicked in-apps.
 */
package inapp

import cloud.mindbox.mobile_sdk.inapp.domain.models.InAppType
import kotlinx.coroutines.flow.Flow

interface InAppManager {

    suspend fun resetInAppState()

    suspend fun observeInApps(): Flow<InAppType>

    suspend fun fetchMobileConfig()

    fun isInAppShown(): Boolean

    fun saveShownInApp(
        id: String,
        timeStamp: Long,
    )

    fun sendInAppClicked(inAppId: String)
}

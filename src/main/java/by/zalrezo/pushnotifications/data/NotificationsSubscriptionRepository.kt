/*
 * Posts the push token plus extra parameters to the backend through networkResult204 on the IO
 * dispatcher, returning a Result2.
 */
package by.zalrezo.pushnotifications.data

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.ktx.networkResult204
import by.zalrezo.pushnotifications.backend.ZalrezoNotificationsApi
import result.Result2

class NotificationsSubscriptionRepository(
    private val dispatchersProvider: DispatcherProvider,
    private val api: ZalrezoNotificationsApi,
) {

    companion object SubscriptionRepositoryCompanion

    suspend fun subscribeUser(token: String, params: Map<String, Any?>): Result2<Unit> {
        return networkResult204(dispatchersProvider.io) {
            // Copies params so the caller's map stays unchanged; a "token" key already present in
            // params is overwritten.
            val fullInfo = params.toMutableMap().apply { this["token"] = token }
            api.subscribeUser(fullInfo)
        }
    }
}

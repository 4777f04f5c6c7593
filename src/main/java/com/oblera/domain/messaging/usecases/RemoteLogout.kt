/*
 * Logs a user out by closing each session-holding component, then starting device unregistration
 * and the RTM disconnect. logout closes the components one after another in list order, then hands
 * the unregister chain and the disconnect to executors rather than waiting on them. The unregister
 * chain fetches a device token, sends it with the user id to registerDeviceAgent, and retries with
 * a delay on the executor's subscribe scheduler.
 */
package com.oblera.domain.messaging.usecases

import com.oblera.domain.messaging.BlockAgent
import com.oblera.domain.messaging.CounterAgent
import com.oblera.domain.messaging.MessagingAgent
import com.oblera.domain.messaging.MessagingObjectLocator
import com.oblera.domain.messaging.RegisterDeviceAgent
import com.oblera.domain.messaging.action.ObservableExecutor
import com.oblera.domain.messaging.action.SingleExecutor
import com.oblera.domain.messaging.attachment.download.FileManager
import com.oblera.domain.messaging.notifications.DeviceTokenProvider
import com.oblera.domain.messaging.notifications.UnregisterDeviceCallback
import com.oblera.domain.messaging.repositories.source.message.MessageDatabaseSource
import com.oblera.domain.messaging.utils.SingleRetryWithDelay

import io.reactivex.Single

import timber.log.Timber

internal class RemoteLogout(
    private val registerDeviceAgent: RegisterDeviceAgent,
    private val deviceTokenProvider: DeviceTokenProvider? = null,
    private val connectToRtm: ConnectToRtm,
    private val executor: SingleExecutor = SingleExecutor.createIOMainThread(),
    private val observableExecutor: ObservableExecutor,
    objectLocator: MessagingObjectLocator,
    blockAgent: BlockAgent,
    messagingAgent: MessagingAgent,
    counterAgent: CounterAgent,
    fileManager: FileManager,
    databaseSource: MessageDatabaseSource,
    registerToRtmEvents: RegisterToRtmEvents
) : Logout {

    /**
     * Components that logout closes, in this order, before any unregister or disconnect work is
     * started.
     */
    internal val closeSessionList: List<CloseSession> = listOf(
        objectLocator,
        blockAgent,
        messagingAgent,
        counterAgent,
        fileManager,
        databaseSource,
        registerToRtmEvents
    )

    override fun logout(userId: String) {
        // With no callback, the unregister result is not reported to anyone.
        logout(userId, null)
    }

    override fun logout(userId: String, unregisterDeviceCallback: UnregisterDeviceCallback?) {
        // An exception from any closeSession stops the loop and skips both the unregister and the
        // disconnect.
        closeSessionList.forEach { it.closeSession() }

        unregisterDevice(userId, unregisterDeviceCallback)
        xmppLogout()
    }

    private fun unregisterDevice(userId: String, unregisterDeviceCallback: UnregisterDeviceCallback?) {
        // The callback gets the result unregister emits, and false only after every retry is used
        // up. Without a token provider it gets false at once.
        executor
            .execute(
                parameters = SingleExecutor.Parameters<Boolean>(
                    single = createUnregisterObservable(userId),
                    onError = { unregisterDeviceCallback?.onUnregisterFinish(false) },
                    onSuccess = { unregisterDeviceCallback?.onUnregisterFinish(it) }
                )
            )
    }

    private fun xmppLogout() {
        // The disconnect result is only logged; failures are neither retried nor passed to the
        // caller.
        observableExecutor.execute(ObservableExecutor.paramBuilder(connectToRtm.disconnect())
            .onSuccess { Timber.d("RTM Logged out") }
            .onError { Timber.e(it, "RTM ERROR logging out") })
    }

    // Without a device token provider there is nothing to unregister, so the result is false
    private fun createUnregisterObservable(userId: String): Single<Boolean> {
        // The first retryWhen repeats only the token fetch; the second comes after flatMap, so a
        // failed unregister resubscribes the whole chain and fetches the token again before it
        // retries.
        return deviceTokenProvider?.provideDeviceToken()
            ?.retryWhen(
                SingleRetryWithDelay(
                    MAX_ATTEMPTS,
                    DELAY_IN_MILLISECONDS,
                    executor.executionContext().subscribeScheduler
                )
            )
            ?.flatMap { unregisterToken(userId, it) }
            ?.retryWhen(
                SingleRetryWithDelay(
                    MAX_ATTEMPTS,
                    DELAY_IN_MILLISECONDS,
                    executor.executionContext().subscribeScheduler
                )
            )
            ?: Single.just(false)
    }

    private fun unregisterToken(userId: String, token: String): Single<Boolean> {
        return registerDeviceAgent.unregisterDevice(userId, token, DEVICE_TYPE)
    }

    companion object {
        /**
         * Both retry stages use these limits; if each attempt waits the full delay, 30 attempts at
         * 30000 ms span 900 seconds per stage.
         */
        const val MAX_ATTEMPTS = 30
        const val DELAY_IN_MILLISECONDS = 30000
        /**
         * Sent as the device type with every unregister request.
         */
        const val DEVICE_TYPE = "ANDROID"
    }
}

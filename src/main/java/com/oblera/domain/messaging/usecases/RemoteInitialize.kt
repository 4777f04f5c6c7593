package com.oblera.domain.messaging.usecases

import com.oblera.domain.messaging.RegisterDeviceAgent
import com.oblera.domain.messaging.action.SingleExecutor
import com.oblera.domain.messaging.notifications.DeviceTokenProvider
import com.oblera.domain.messaging.utils.SingleRetryWithDelay

import io.reactivex.Single

import timber.log.Timber

/**
 * Use Case that contains the initial configuration to connect to rtm and register the device remotely if needed.
 */
class RemoteInitialize(private var registerDeviceAgent: RegisterDeviceAgent,
                       private var executor: SingleExecutor,
                       private var deviceTokenProvider: DeviceTokenProvider?,
                       private var connectToRtm: ConnectToRtm) : InitializeMessaging {

    override fun login() {
        login({
                  Timber.i("Device has been registered")
              }, { throwable: Throwable ->
                  Timber.e(throwable, "Error registering the device")
              })
    }

    internal fun login(onNext: (Boolean) -> Unit, onError: (Throwable) -> Unit) {
        // Registration is only started here; connecting to RTM does not wait for it or depend on
        // its result.
        executor.execute(SingleExecutor.Parameters(createRegistrationObservable(), onError, onNext))

        connectToRtm.connect()
    }

    /**
     * A null token provider fails at once with IllegalStateException. Otherwise token fetching and
     * registration each retry up to 30 times, 30000 ms apart, on the executor's subscribe
     * scheduler; since the second retry wraps the whole chain, a registration failure also fetches
     * the token again.
     */
    private fun createRegistrationObservable(): Single<Boolean> = deviceTokenProvider?.provideDeviceToken()
            // On error, retry after waiting between attempts
            ?.retryWhen(SingleRetryWithDelay(MAX_ATTEMPTS, DELAY_IN_MILLISECONDS, executor.executionContext().subscribeScheduler))
            ?.flatMap { registerToken(it) }
            ?.retryWhen(SingleRetryWithDelay(MAX_ATTEMPTS, DELAY_IN_MILLISECONDS, executor.executionContext().subscribeScheduler))
            ?: Single.error(IllegalStateException("deviceTokenProvider is null"))

    /**
     * An empty token is not sent and reports false instead of an error.
     */
    private fun registerToken(token: String): Single<Boolean> =
            if (token.isNotEmpty()) registerDeviceAgent.registerDevice(token, DEVICE_TYPE) else Single.just(false)

    companion object {

        /**
         * Max attempts to register to the Push system once login has been executed.
         */
        private const val MAX_ATTEMPTS = 30
        /**
         * Delay in milliseconds to wait between the sequential errors to register the push system token.
         */
        private const val DELAY_IN_MILLISECONDS = 30000
        /**
         * Device type we are going to declare to messaging system.
         */
        private const val DEVICE_TYPE = "ANDROID"
    }
}

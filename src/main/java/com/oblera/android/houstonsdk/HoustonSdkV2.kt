/*
 * Connects locally stored and network-fetched server configuration to the `get`, `getAll` and
 * `activate` calls used by apps. `start()` first loads the saved configuration into
 * `houstonConfig`. It then starts `configRefresherV2` and listens for its fetch results and for
 * identity changes. Each identity change updates `UserCredentials` and is posted to
 * `userCredentialsLiveData`, which the `Builder` also hands to the refresher. A successful fetch
 * is saved to disk before it replaces the in-memory config, and the lifecycle listeners then run.
 * `stop()` removes the observers, clears cached values and listeners, and shuts down the
 * background task manager.
 */
package com.oblera.android.houstonsdk

import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.oblera.android.houstonsdk.activate.ActivateEvent
import com.oblera.android.houstonsdk.activate.ActivateResult
import com.oblera.android.houstonsdk.activate.ExperimentIdentifier
import com.oblera.android.houstonsdk.activate.User
import com.oblera.android.houstonsdk.credential.UserCredential
import com.oblera.android.houstonsdk.credential.UserCredentialType
import com.oblera.android.houstonsdk.credential.UserCredentials
import com.oblera.android.houstonsdk.identity.HoustonBaseIdentity
import com.oblera.android.houstonsdk.identity.HoustonIdentity
import com.oblera.android.houstonsdk.model.Config
import com.oblera.android.houstonsdk.model.ServerConfiguration
import com.oblera.android.houstonsdk.net.ConfigsResultWrapper
import com.oblera.android.houstonsdk.net.NetworkDataSourceFactory
import com.oblera.android.houstonsdk.persistence.LocalDataSource
import com.oblera.android.houstonsdk.persistence.LocalDataSourceFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import java.net.URISyntaxException
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The default `userCredentialsLiveData` and `backgroundTaskMgr` are new instances, so the
 * refresher sees credential changes only if the caller passes the same live data it gave the
 * refresher, as `Builder.build()` does.
 */
internal class HoustonSdkV2(
    private val localDataSource: LocalDataSource,
    private val houstonIdentity: HoustonIdentity,
    onActivateCallback: (ActivateEvent) -> Unit,
    private val configRefresherV2: ConfigRefresherV2,
    private val userCredentialsLiveData: MutableLiveData<UserCredentials> = MutableLiveData(),
    internal val houstonConfig: HoustonConfig = HoustonConfig(),
    private val backgroundTaskMgr: BackgroundTaskMgr = BackgroundTaskMgr(CoroutineScope(SupervisorJob() + Dispatchers.Default), onActivateCallback)
) : HoustonClientApi {

    /**
     * Becomes true on the first network result, whether it succeeds or fails. Nothing in this
     * class resets it, so a `start()` after `stop()` does not fire the start or start-error
     * listeners again.
     */
    private var isStarted: Boolean = false

    /**
     * Copy-on-write lists let listeners be added or cleared while another thread is iterating
     * them.
     */
    private val onStartCallbacks: CopyOnWriteArrayList<() -> Unit> = CopyOnWriteArrayList()
    private val onStartErrorCallbacks: CopyOnWriteArrayList<() -> Unit> = CopyOnWriteArrayList()
    private val onUpdateCallbacks: CopyOnWriteArrayList<() -> Unit> = CopyOnWriteArrayList()

    /**
     * Synchronized because both identity observers call it. It copies the current credentials with
     * one field replaced, so the other field is kept. For example, userId "a" followed by
     * environmentId "e" gives (a, e).
     */
    @Synchronized
    private fun userCredentialChanged(userCredential: UserCredential) {
        // make sure we apply change only if value is actually changed

        val newUserCredentials = when (userCredential.type) {
            UserCredentialType.UserId -> userCredentials.copy(userId = userCredential.data)
            UserCredentialType.EnvironmentId -> userCredentials.copy(environmentId = userCredential.data)
        }

        // Data-class equality compares both fields, so a repeated value (userId "a" arriving
        // twice) posts nothing.
        if (newUserCredentials != userCredentials) {
            userCredentials = newUserCredentials
            // `postValue` hands the value to the main thread, and several posts made before
            // delivery reach observers only as the last one.
            userCredentialsLiveData.postValue(userCredentials)
        }
    }

    /**
     * Marks an experiment as activated and notifies the activate listener.
     *
     * @param experimentIdentifier [ExperimentIdentifier] values used to identify an experiment that has been activated.
     * @return Non-null ActivateResult representing the activate event.
     */
    override fun activate(experimentIdentifier: ExperimentIdentifier, attributes: Map<String, String>?): ActivateResult {
        // `houstonConfig` produces both the caller's result and the activation data sent to
        // listeners. The result is returned whatever happens to the event.
        val (activateResult, experimentActivationData) = houstonConfig.activate(experimentIdentifier, attributes)
        // Uses the credentials as they are at call time, so both fields are null until the
        // identity observers have delivered values.
        val user = User(userCredentials.userId, userCredentials.environmentId)
        val activateEvent = ActivateEvent(user, experimentActivationData)
        // The event goes to the manager that was built with the activate callback, so it is not
        // raised on the caller's thread here.
        backgroundTaskMgr.notifyListener(activateEvent)
        return activateResult
    }

    override fun addOnStartErrorListener(onStartError: () -> Unit) {
        onStartErrorCallbacks.add(onStartError)
    }

    override fun addOnStartListener(onStart: () -> Unit) {
        onStartCallbacks.add(onStart)
    }

    override fun addOnUpdateListener(onUpdate: () -> Unit) {
        onUpdateCallbacks.add(onUpdate)
    }

    /**
     * `stop()` also calls this, so listeners must be added again after a stop.
     */
    override fun clearLifecycleListeners() {
        onStartCallbacks.clear()
        onStartErrorCallbacks.clear()
        onUpdateCallbacks.clear()
    }

    override fun <T> get(key: String): T? {
        return houstonConfig.get<T>(key)
    }

    override fun <T> get(key: String, defaultValue: T?): T? {
        return houstonConfig.get(key, defaultValue)
    }

    override fun getAll(): List<Config> {
        return houstonConfig.getAll()
    }

    /**
     * The configuration is saved before anything else, so the disk copy already matches if a
     * listener throws. On the first successful result that also holds new values, the start
     * listeners run first and then the update listeners.
     */
    private fun networkConfigsSuccess(serverConfiguration: ServerConfiguration) {
        localDataSource.save(serverConfiguration)
        val firstStart = setStartedAndReturnIfIsFirstStart()
        val newConfigFound = houstonConfig.updateConfig(serverConfiguration)
        onStartCallbacks.takeIf { firstStart }?.forEach { it.invoke() }
        onUpdateCallbacks.takeIf { newConfigFound }?.forEach() { it.invoke() }
    }

    /**
     * Returns true only the first time it is called on this instance. The success and error paths
     * share it, so whichever result arrives first decides between the start and start-error
     * listeners. For example, an error followed by a success fires only the error listeners, plus
     * the update listeners if the success brought new configuration.
     */
    private fun setStartedAndReturnIfIsFirstStart(): Boolean {
        val alreadyStarted = this.isStarted
        this.isStarted = true
        return !alreadyStarted
    }

    /**
     * The message may be null. It is logged and also handed to `houstonConfig.onError`.
     */
    internal fun networkConfigsError(message: String?) {
        Log.e("HoustonSDK", "Error retrieving ServerConfiguration $message")
        houstonConfig.onError(message)
        if (setStartedAndReturnIfIsFirstStart()) {
            onStartErrorCallbacks.forEach() { it.invoke() }
        }
    }

    /**
     * LiveData `observeForever` and `removeObserver` must be called on the main thread, so
     * `start()` and `stop()` share that requirement.
     */
    override fun start() {
        Log.d("HoustonSDK", "Starting base SDK.")
        configRefresherV2.configsResultWrapperLiveData.observeForever(networkConfigsObserver)

        // load local value
        val localServerConfiguration = localDataSource.load()
        // Loading the disk copy before the refresher starts lets `get` answer while a fetch is
        // pending. The return value is ignored, so no update listeners fire for it.
        houstonConfig.updateConfig(localServerConfiguration)

        // start background activities
        configRefresherV2.start()

        // register for identity data changes
        houstonIdentity.environmentIdLiveData.observeForever(environmentIdObserver)
        // `observeForever` delivers a value already set right away, which can post credentials
        // during `start()`.
        houstonIdentity.userIdLiveData.observeForever(userIdObserver)
    }

    /**
     * `isStarted` is not reset here.
     */
    override fun stop() {
        Log.d("HoustonSDK", "Stopping base SDK")
        // UnRegister all listeners
        configRefresherV2.configsResultWrapperLiveData.removeObserver(networkConfigsObserver)

        // Stop ConfigRefresher
        configRefresherV2.stop()

        // Remove all cached values
        houstonConfig.clear()

        // UnRegister for identity data changes
        houstonIdentity.userIdLiveData.removeObserver(userIdObserver)
        houstonIdentity.environmentIdLiveData.removeObserver(environmentIdObserver)

        // UnRegister all lifecycle listeners.
        this.clearLifecycleListeners()

        // Shutdown background task manager
        backgroundTaskMgr.shutdown()
    }

    override fun toString(): String {
        return houstonConfig.toString()
    }

    /**
     * Starts with both fields null. Only `userCredentialChanged` replaces it, and only under the
     * instance lock.
     */
    private var userCredentials = UserCredentials(null, null)

    /**
     * The observers are kept in fields so the same instances can be removed in `stop()`.
     */
    private val environmentIdObserver = Observer<String> {
        userCredentialChanged(UserCredential.create(UserCredentialType.EnvironmentId, it))
    }
    private val userIdObserver = Observer<String> {
        userCredentialChanged(UserCredential.create(UserCredentialType.UserId, it))
    }
    /**
     * `NetworkError` carries no message, so a fixed text is passed to the error path instead.
     */
    internal val networkConfigsObserver = Observer<ConfigsResultWrapper> {
        Log.d("HoustonSDK", "ServerConfiguration fetched.")
        when (it) {
            is ConfigsResultWrapper.Success -> networkConfigsSuccess(serverConfiguration = it.serverConfiguration)
            is ConfigsResultWrapper.Failure -> networkConfigsError(it.errorMessage)
            is ConfigsResultWrapper.NetworkError -> networkConfigsError("Some network issue")
        }
    }

    /**
     * Builder for [HoustonClientApi]
     *
     * Used to instantiate [HoustonClientApi] with relevant dependencies.
     */
    internal data class Builder(
        var houstonSDKSettings: HoustonSDKSettings? = null,
        var application: Application? = null,
        var houstonBaseIdentity: HoustonBaseIdentity? = null,
        var activateCallback: ((ActivateEvent) -> Unit)? = null
    ) {

        /**
         * Each `with` method sets one field and returns this same builder through `apply`, so
         * calls can be chained before `build()`.
         */
        fun withHoustonSDKSettings(houstonSDKSettings: HoustonSDKSettings) = apply {
            this.houstonSDKSettings = houstonSDKSettings
        }

        fun withApplication(application: Application) = apply {
            this.application = application
        }

        fun withHoustonBaseIdentity(houstonBaseIdentity: HoustonBaseIdentity) = apply {
            this.houstonBaseIdentity = houstonBaseIdentity
        }

        fun withActivateCallack(activateCallback: (ActivateEvent) -> Unit) = apply {
            this.activateCallback = activateCallback
        }

        /**
         * Each `require` throws `IllegalArgumentException` with a message naming the setter to
         * call. After the checks, the `!!` accesses cannot fail on null.
         */
        @Throws(URISyntaxException::class)
        fun build(): HoustonClientApi {
            require(houstonSDKSettings != null) { "Houston SDK settings argument is missing. Set it using withHoustonSDKSettings." }
            require(application != null) { "application argument is missing. Set it using withApplication." }
            require(houstonBaseIdentity != null) { "houston base Identity is missing. Set it using withHoustonBaseIdentity." }
            require(activateCallback != null) { "activate callback is missing. Set it using withHoustoActivateCallack." }
            val houstonSDKSettings = houstonSDKSettings!!
            val application = application!!

            // The network data source is given the application's cache directory.
            val networkDataSourceV2 = NetworkDataSourceFactory.createV2(
                houstonSDKSettings = houstonSDKSettings,
                cacheDir = application.cacheDir
            )
            // One live data, task manager and `HoustonConfig` are created here and shared, so the
            // refresher and the SDK work on the same instances.
            val userCredentialsLiveData = MutableLiveData<UserCredentials>()
            val backgroundTaskMgr = BackgroundTaskMgr(CoroutineScope(SupervisorJob() + Dispatchers.Default), activateCallback!!)
            val houstonConfig = HoustonConfig()
            // The lambda reads `houstonConfig.configUpdated` each time it is called, so the
            // refresher always sees the current value rather than a copy taken at build time.
            val configRefresherV2 = ConfigRefresherV2(
                backgroundTaskMgr = backgroundTaskMgr,
                networkDataSourceV2 = networkDataSourceV2,
                userCredentialsLiveData = userCredentialsLiveData,
                configOnDiskAgeInMs = { houstonConfig.configUpdated }
            )
            // Stored configuration is keyed by the `application` value from the settings.
            val localDataSource = LocalDataSourceFactory.create(
                context = application,
                appId = houstonSDKSettings.application
            )

            // Only the `houstonIdentity` inside the base identity is passed on.
            return HoustonSdkV2(
                localDataSource = localDataSource,
                houstonIdentity = houstonBaseIdentity!!.houstonIdentity,
                onActivateCallback = activateCallback!!,
                configRefresherV2 = configRefresherV2,
                userCredentialsLiveData = userCredentialsLiveData,
                houstonConfig = houstonConfig,
                backgroundTaskMgr = backgroundTaskMgr
            )
        }
    }
}

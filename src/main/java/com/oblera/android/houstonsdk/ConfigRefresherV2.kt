/*
 * Keeps configs fetched from the network for the current user credentials and publishes each
 * outcome through a LiveData. start registers a forever observer on the credentials and a
 * lifecycle observer; a credential change, or a resume once the stored config time plus the
 * interval has passed, calls forceRefresh, which hands getConfigs to the background task manager.
 * getConfigs fetches only when credentials exist and report hasCredential, posts the result and
 * reschedules itself: after the refresh interval on success, after a fixed delay on failure. stop
 * blocks further rescheduling, removes both observers and cancels the last scheduled job.
 */
package com.oblera.android.houstonsdk

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.oblera.android.houstonsdk.credential.UserCredentials
import com.oblera.android.houstonsdk.net.ConfigsResultWrapper
import com.oblera.android.houstonsdk.net.NetworkDataSourceV2
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

internal class ConfigRefresherV2(
        private val backgroundTaskMgr: BackgroundTaskMgr,
        private val networkDataSourceV2: NetworkDataSourceV2,
        private val userCredentialsLiveData: LiveData<UserCredentials>,
        private val refreshInterval: Long = REFRESH_INTERVAL_IN_MS,
        private val configOnDiskAgeInMs: () -> Long,
        private val lifecycleOwner: LifecycleOwner = ProcessLifecycleOwner.get()
) {
    internal val configsResultWrapperLiveData = MutableLiveData<ConfigsResultWrapper>()
    /**
     * Read after every fetch result and written by start and stop; while true, neither handler
     * schedules a follow-up fetch, so polling ends once the current job finishes.
     */
    var noSpawningGetConfigs = AtomicBoolean(false)

    val lifecycleObserver = object : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun appResumed() {
            // Fires when the current time is past the supplied value plus the interval, e.g. value
            // 1,000,000 and interval 1,800,000 refresh only after 2,800,000 ms.
            if (System.currentTimeMillis() > (configOnDiskAgeInMs() + refreshInterval)) {
                Log.d("HoustonSDK", "Refreshing sdk onResume since last update time is old")
                forceRefresh()
            }
        }
    }

    internal val userCredentialsDataObserver = Observer<UserCredentials> { creds ->
        Log.d("HoustonSDK", "New user credential received : $creds")
        // Every emitted credential value triggers a fetch, including an unchanged one re-posted to
        // the LiveData.
        forceRefresh()
    }

    private fun handleFailure(failure: ConfigsResultWrapper) {
        // postValue lets this run off the main thread; if several results are posted before
        // dispatch, observers receive only the last.
        configsResultWrapperLiveData.postValue(failure)
        if (!noSpawningGetConfigs.get()) {
            // Failures retry on the fixed companion delay, not on refreshInterval, so a custom
            // interval does not change the retry timing.
            backgroundTaskMgr.scheduleGetConfigs(this::getConfigs, REFRESH_INTERVAL_REDUCE_ON_FAILURE_IN_MS)
        }
    }

    private fun handleSuccess(success: ConfigsResultWrapper.Success) {
        configsResultWrapperLiveData.postValue(success)
        if (!noSpawningGetConfigs.get()) {
            backgroundTaskMgr.scheduleGetConfigs(this::getConfigs, refreshInterval)
        }
    }

    fun forceRefresh() {
        // Passes null where the handlers pass an interval.
        backgroundTaskMgr.scheduleGetConfigs(this::getConfigs, null)
    }

    suspend fun getConfigs() {
        // Null when there are no credentials or hasCredential is false; that reaches the else
        // branch, which posts nothing and schedules nothing.
        val result = userCredentialsLiveData.value?.let { creds ->
            if (creds.hasCredential()) networkDataSourceV2.getConfigs(creds) else null
        }

        when (result) {
            is ConfigsResultWrapper.Success -> handleSuccess(result)
            is ConfigsResultWrapper.Failure -> {
                Log.w("HoustonSDK", "get configs failed ${result.code}  ${result.errorMessage} ")
                handleFailure(result)
            }
            is ConfigsResultWrapper.NetworkError -> {
                Log.w("HoustonSDK", "get configs failed network error")
                handleFailure(result)
            }
            else /* null */ -> {
                // No reschedule here, so polling waits for the next credential change or resume.
                Log.w("HoustonSDK", "No user credentials ")
            }
        }
    }

    fun start() {
        noSpawningGetConfigs.set(false)
        // LiveData delivers its current value to a new observer, so start triggers an immediate
        // fetch when credentials are already set.
        userCredentialsLiveData.observeForever(userCredentialsDataObserver)
        // A newly added observer is brought up to the owner's current state, so if the process is
        // already resumed the age check runs at once.
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    fun stop() {
        noSpawningGetConfigs.set(true)
        userCredentialsLiveData.removeObserver(userCredentialsDataObserver)
        backgroundTaskMgr.cancelLastGetConfigsJob()
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
    }

    companion object {
        /**
         * 30 minutes, 1,800,000 ms; the default for refreshInterval.
         */
        internal val REFRESH_INTERVAL_IN_MS = TimeUnit.MINUTES.toMillis(30)
        /**
         * 25 minutes, 1,500,000 ms, used after Failure and NetworkError results.
         */
        internal val REFRESH_INTERVAL_REDUCE_ON_FAILURE_IN_MS = TimeUnit.MINUTES.toMillis(25)
    }
}

/*
 * Runs SDK work on a caller-supplied coroutine scope. It delivers activate events to a callback
 * and runs a config loader, optionally after a delay. It keeps a handle to the latest loader job
 * so that job can be cancelled. Errors from both paths are logged rather than thrown. shutdown
 * cancels the whole scope.
 */
package com.oblera.android.houstonsdk

import android.util.Log

import com.oblera.android.houstonsdk.activate.ActivateEvent

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import kotlin.reflect.KFunction

internal class BackgroundTaskMgr(private  val scope: CoroutineScope,
                               private val callback: (ActivateEvent) -> Unit ) {

    /**
     * Replaced on every scheduleGetConfigs call, so only the most recently scheduled loader job
     * can be cancelled through this field.
     */
    internal var lastGetConfigsJob: Job? = null

    /**
     * Exceptions from the callback are caught and logged, so one failing listener does not fail
     * the launched coroutine.
     */
    private suspend fun spawnActivateCallback(event: ActivateEvent) {
        try {
            callback.invoke(event)
        } catch (e: Exception) {
            Log.e("HoustonSDK", "Unable to notify activate event $e")
        }
    }

    fun cancelLastGetConfigsJob() {
        lastGetConfigsJob?.cancel("requested cancel")
    }

    /**
     * Each event gets its own coroutine. The isActive check skips the callback when the scope was
     * cancelled before the body ran.
     */
    fun notifyListener(event: ActivateEvent) {
        scope.launch {
            if (coroutineContext.isActive) {
                spawnActivateCallback(event)
            }
        }
    }

    /**
     * A null delay runs the loader right away. Cancelling during the delay throws
     * CancellationException, which is logged and not rethrown.
     */
    fun scheduleGetConfigs(loader: KFunction<Unit>, millisDelay: Long?) {
        lastGetConfigsJob = scope.launch {
            try {
                millisDelay?.let {
                    delay(it)
                }
                if (coroutineContext.isActive) {
                    // invoke lambda
                    (loader as suspend () -> Unit).invoke()
                }
            } catch (e: CancellationException) {
                Log.i("HoustonSDK", "Job has been cancelled")
            } catch (e: Exception) {
                Log.e("HoustonSDK", "Unable to call  getconfigs $e")
            }
        }
    }

    /**
     * Cancels every job on the scope, including the loader job. Exceptions from cancelling are
     * logged and ignored.
     */
    fun shutdown() {
        try {
            scope.cancel()
        } catch (e: Exception) {
            Log.i("HoustonSDK", "exception thrown when cancelling- ignoring $e")
        }
    }
}

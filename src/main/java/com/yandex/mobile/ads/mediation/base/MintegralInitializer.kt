/*
 * Starts Mintegral SDK initialization and passes the result to every listener that asked while it
 * was pending. init registers the caller under a shared lock and, until success is recorded, calls
 * the SDK's init each time. The single initCallback records the outcome, takes a snapshot of the
 * registered listeners and clears the list. Once success is recorded, later init calls report
 * success at once without touching the SDK. A failure clears the flag, so the next init call
 * starts the SDK again.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.mbridge.msdk.out.SDKInitStatusListener

internal object MintegralInitializer {

    /**
     * Written only while holding the lock.
     */
    @Volatile
    private var initialized = false
    private val lock = Any()
    private val listeners = mutableListOf<MintegralInitializerListener>()

    private val initCallback = object : SDKInitStatusListener {
        override fun onInitSuccess() {
            // Listeners are copied and cleared under the lock but called outside it. This lets a
            // listener call init or removeListener without blocking on the lock, and each
            // registered listener hears about a given callback only once.
            val currentListeners = synchronized(lock) {
                initialized = true
                listeners.toList().also {
                    listeners.clear()
                }
            }
            currentListeners.forEach { listener ->
                listener.onInitializeSuccess()
            }
        }

        override fun onInitFail(errorMsg: String) {
            val currentListeners = synchronized(lock) {
                initialized = false
                listeners.toList().also {
                    listeners.clear()
                }
            }
            currentListeners.forEach { listener ->
                listener.onInitializeFailure(errorMsg)
            }
        }
    }

    fun init(
        appContext: Context,
        appId: String,
        appKey: String,
        consent: Boolean?,
        listener: MintegralInitializerListener
    ) {
        val isInitializationRequired = synchronized(lock) {
            val notInitialized = !initialized
            if (notInitialized) {
                // Keeps a listener that calls init again before the callback arrives from being
                // notified twice.
                if (!listeners.contains(listener)) {
                    listeners.add(listener)
                }
            }
            notInitialized
        }

        // Already initialized: report success outside of the lock
        if (!isInitializationRequired) {
            listener.onInitializeSuccess()
            return
        }

        val mbSdk = MBridgeSDKFactory.getMBridgeSDK()
        val initMap = mbSdk.getMBConfigurationMap(appId, appKey)
        // Null and false consent both send 0 to the SDK; only true sends 1.
        val adConsent = if (consent == true) 1 else 0
        mbSdk.setConsentStatus(appContext, adConsent)
        mbSdk.init(initMap, appContext, initCallback)
    }

    /**
     * Lets a caller stop waiting before the callback arrives. After a callback the list is already
     * empty, so removing then changes nothing.
     */
    fun removeListener(listener: MintegralInitializerListener) {
        synchronized(lock) {
            listeners.remove(listener)
        }
    }

    @VisibleForTesting
    fun reset() {
        synchronized(lock) {
            listeners.clear()
            initialized = false
        }
    }

    interface MintegralInitializerListener {

        fun onInitializeSuccess()
        fun onInitializeFailure(errorMsg: String)
    }
}

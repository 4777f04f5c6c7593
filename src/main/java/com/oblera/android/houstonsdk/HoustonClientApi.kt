/*
 * Operations the SDK client exposes: starting and stopping, typed config lookups with an optional
 * default, experiment activation, listing all configs, and registering or clearing update, start
 * and start-error listeners.
 */
package com.oblera.android.houstonsdk

import com.oblera.android.houstonsdk.activate.ActivateResult
import com.oblera.android.houstonsdk.activate.ExperimentIdentifier
import com.oblera.android.houstonsdk.model.Config

internal interface HoustonClientApi {

    fun start()

    fun stop()

    fun <T> get(key: String): T?

    fun <T> get(key: String, defaultValue: T?): T?

    fun activate(
        experimentIdentifier: ExperimentIdentifier,
        attributes: Map<String, String>? = null
    ): ActivateResult

    fun getAll(): List<Config>

    fun addOnUpdateListener(listener: () -> Unit)

    fun addOnStartListener(listener: () -> Unit)

    fun addOnStartErrorListener(listener: () -> Unit)

    fun clearLifecycleListeners()
}

/*
 * Holds the latest server configuration in memory: configs by name, experiment metadata, an on/off
 * meta switch and a list of fetch errors. updateConfig applies a server response by first taking
 * its metaConfig; when enabled it replaces the metadata and merges the configs, when disabled it
 * clears them. get serves values only while enabled, and activate looks an experiment up in the
 * metadata and returns both a result and an event payload. configUpdated records the last time the
 * content changed.
 */
package com.oblera.android.houstonsdk

import android.util.Log
import com.oblera.android.houstonsdk.activate.ActivateEventData
import com.oblera.android.houstonsdk.activate.ActivateResult
import com.oblera.android.houstonsdk.activate.ActivateStatus
import com.oblera.android.houstonsdk.activate.ExperimentIdentifier
import com.oblera.android.houstonsdk.model.Config
import com.oblera.android.houstonsdk.model.HoustonError
import com.oblera.android.houstonsdk.model.HoustonMetaData
import com.oblera.android.houstonsdk.model.MetaConfig
import com.oblera.android.houstonsdk.model.ServerConfiguration
import java.util.LinkedHashMap
import java.util.LinkedList

/**
 * In-memory config store; every method that touches mutable state is synchronized on this instance.
 */
internal class HoustonConfig {

    /**
     * Wall-clock milliseconds of the last change; starts at 0 and is set by clear and by
     * updateMemoryConfigs only when some config differed.
     */
    var configUpdated: Long = 0

    private var metadata: HoustonMetaData? = null
    private val configMap = LinkedHashMap<String, Config>()
    private val errors = LinkedList<HoustonError>()

    /**
     * Starts enabled so lookups work before any response; replaced only when a response carries a
     * non-null metaConfig.
     */
    private var metaConfig = MetaConfig(true)

    @Synchronized
    internal fun clear() {
        // Leaves metaConfig and errors untouched, and stamps configUpdated even when the map was
        // already empty.
        configMap.clear()
        metadata = null
        configUpdated = System.currentTimeMillis()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String): T? {
        return get(key, null)
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> get(key: String, defaultValue: T?): T? {
        var results: T? = defaultValue
        // A disabled switch or a missing key returns the default; a stored entry with a null value
        // does too, e.g. default 5 returns 5.
        if (metaConfig.enabled && configMap.containsKey(key)) {
            val result = configMap[key]!!
            if (result.value != null) {
                // The cast to T is unchecked, so a type mismatch shows up as a ClassCastException
                // only where the caller uses the value as a concrete type.
                results = result.value as T?
            }
            Log.d("HoustonSDK", "Getting key $key - returning $results")
        } else {
            Log.d("HoustonSDK", "Getting key $key - returning default value $defaultValue")
        }
        return results
    }

    /**
     * Returns a copy of the current configs, taken under this instance's lock.
     */
    @Synchronized
    internal fun getAll() = configMap.values.toList()

    @Synchronized
    fun activate(
        experimentIdentifier: ExperimentIdentifier,
        attributes: Map<String, String>? = null
    ): Pair<ActivateResult, ActivateEventData> {
        val failedMessage = "Could not find an experiment matching $experimentIdentifier"
        // Takes the first matching experiment; null metadata or a null experiments list leads to
        // the not-found branch.
        val experiment = metadata
            ?.experiments
            ?.firstOrNull { experimentIdentifier.matches(it) }

        return if (experiment != null) {
            // forced true gives FORCED; false or null gives ASSIGNED.
            val activateStatus =
                (if (experiment.forced == true) ActivateStatus.FORCED else ActivateStatus.ASSIGNED).text

            val event = ActivateEventData(
                experiment.experimentId,
                experiment.experimentAlias,
                experiment.variantName,
                metadata?.assignmentId,
                activateStatus,
                attributes
            )

            val result = ActivateResult.Activated(experiment.variantName)
            Pair(result, event)
        } else {
            // The not-found event carries whichever of id or alias the identifier held; the other
            // stays null.
            val experimentId = (experimentIdentifier as? ExperimentIdentifier.ExperimentId)?.experimentId
            val experimentAlias = (experimentIdentifier as? ExperimentIdentifier.Alias)?.alias

            val event = ActivateEventData(
                experimentId = experimentId,
                alias = experimentAlias,
                variant = null,
                assignmentId = null,
                status = ActivateStatus.INVALIDEXPERIMENT.text,
                attributes = attributes,
                errorMessage = failedMessage
            )

            val result = ActivateResult.NotActivated(failedMessage)
            Pair(result, event)
        }
    }

    @Synchronized
    private fun updateMemoryConfigs(jsonConfigs: List<Config>?): Boolean {
        // Every incoming config is compared by equality and stored only if different; map visits
        // the whole list before contains, so all changes are applied, e.g. [false, true, false]
        // stores the second and returns true. Names absent from the list stay in the map.
        val configsChanges = jsonConfigs?.map { config ->
            val existingConfig = configMap[config.name]
            val hasChanged = config != existingConfig
            if (hasChanged) {
                configMap[config.name] = config
            }
            hasChanged
        }?.contains(true) ?: false

        if (configsChanges) {
            configUpdated = System.currentTimeMillis()
        }

        return configsChanges
    }

    @Synchronized
    fun onError(errorMessage: String?) {
        // Errors pile up until the next updateConfig clears them.
        val error = HoustonError("Exception when fetching config $errorMessage")
        errors.add(error)
        Log.w("HoustonSDK", "houston error occurred $error")
    }

    @Synchronized
    override fun toString(): String {
        return buildString {
            configMap.values.forEach { append(it).append('\n') }
        }
    }

    @Synchronized
    private fun updateMetaConfig(config: ServerConfiguration?) {
        // A null response or null metaConfig keeps the previous switch value.
        val newMetaConfig = config?.metaConfig ?: return
        metaConfig = newMetaConfig
    }

    /* @return true if config updated */
    @Synchronized
    fun updateConfig(config: ServerConfiguration?): Boolean {
        var result: Boolean
        // Any response, even null, clears the recorded errors.
        errors.clear()
        this.updateMetaConfig(config)
        return if (metaConfig.enabled) {
            // Overwritten even with null when the response lacks metadata.
            metadata = config?.houstonMetadata
            updateMemoryConfigs(config?.configs)
        } else { // if we switch from on to off
            // Reports a change only if something was stored: disabling with an empty map returns
            // false, although clear still stamps configUpdated.
            result = configMap.isNotEmpty()
            clear()
            result
        }
    }
}

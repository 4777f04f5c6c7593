/*
 * Serves toggle values from Firebase Remote Config. init registers bundled defaults and a listener
 * that activates each real-time update, so later reads see the new values. Every getter goes
 * through one helper that accepts only Firebase keys, treats values from the static source as
 * unset, and logs any error and returns null. This source has no experiments.
 */
package by.zalrezo.feature.toggles.provider

import by.zalrezo.feature.toggles.R
import by.zalrezo.feature.toggles.ToggleKey
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.firebase.remoteconfig.ktx.remoteConfig
import logging.ErrorLogger

object ZalrezoFirebaseRemoteConfig : ValuesProvider {

    /**
     * Lazy, so the Firebase instance is fetched on first use rather than when the object loads.
     */
    private val remoteConfig: FirebaseRemoteConfig by lazy {
        Firebase.remoteConfig
    }

    private fun <T> getConfigValue(toggleKey: ToggleKey, getValue: (FirebaseRemoteConfigValue) -> T): T? {
        return try {
            // requireFirebase throws for other key types, and the catch below logs that and
            // returns null.
            val value = remoteConfig.getValue(requireFirebase(toggleKey).id)
            // Values that only come from the static defaults count as not set.
            if (value.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
                null
            } else {
                getValue(value)
            }
        } catch (t: Throwable) {
            ErrorLogger.logException(t)
            null
        }
    }

    private fun requireFirebase(toggleKey: ToggleKey) = when (toggleKey) {
        is ToggleKey.Firebase -> toggleKey
        else -> error("Must be ToggleKey.Firebase")
    }

    override fun getBoolean(toggleKey: ToggleKey): Boolean? {
        return getConfigValue(toggleKey) { it.asBoolean() }
    }

    override fun getString(toggleKey: ToggleKey): String? {
        return getConfigValue(toggleKey) { it.asString() }
    }

    override fun getLong(toggleKey: ToggleKey): Long? {
        return getConfigValue(toggleKey) { it.asLong() }
    }

    override fun getExperimentGroup(toggleKey: ToggleKey): String? = null

    override fun getExperiments(): Map<String, String> = emptyMap()

    fun init() {
        // Keys found in these defaults report the default source and are returned, while keys
        // absent everywhere report the static source and give null.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onError(error: FirebaseRemoteConfigException) {
                ErrorLogger.logException(error)
            }

            override fun onUpdate(configUpdate: ConfigUpdate) {
                // Activation makes fetched values visible to getValue.
                remoteConfig.activate()
            }
        })
    }
}

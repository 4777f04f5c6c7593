/*
 * Keeps one serialized configuration string under a single SharedPreferences key.
 */
package com.oblera.android.houstonsdk.persistence

import android.content.SharedPreferences

/**
 * Stores the serialized server configuration in SharedPreferences.
 */
internal open class DataStorage(private val prefs: SharedPreferences) {

    companion object {
        private const val CONFIGS = "CONFIGS"
    }

    open fun getServerConfiguration() = prefs.getString(CONFIGS, null)

    /**
     * apply() saves in the background; a null value removes the key.
     */
    open fun setServerConfiguration(value: String?) = prefs.edit().putString(CONFIGS, value).apply()
}

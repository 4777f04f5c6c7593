/*
 * Converts configurations to and from JSON with Gson and passes the text to DataStorage, so load
 * returns whatever save last wrote.
 */
package com.oblera.android.houstonsdk.persistence

import android.util.Log

import com.google.gson.Gson
import com.oblera.android.houstonsdk.model.ServerConfiguration

/**
 * Implementation using the SharedPreferences.
 */
internal open class LocalDataSourceImpl(private val dataStorage: DataStorage) : LocalDataSource {

    private val gson = Gson()

    /**
     * Returns null when nothing is stored; otherwise logs the raw JSON and parses it.
     */
    override fun load(): ServerConfiguration? =
        dataStorage.getServerConfiguration()?.let {
            Log.d("HoustonSDK", "Loaded configs $it")
            gson.fromJson(it, ServerConfiguration::class.java)
        }

    override fun save(serverConfiguration: ServerConfiguration) {
        Log.d("HoustonSDK", "Saving ${serverConfiguration.configs?.size} configs")

        dataStorage.setServerConfiguration(gson.toJson(serverConfiguration))
    }
}

package com.oblera.android.houstonsdk.persistence

import com.oblera.android.houstonsdk.model.ServerConfiguration

/**
 * Simple interface to abstract load and write operations in a data source.
 */
internal interface LocalDataSource {
    /**
     * Returns null when nothing has been stored yet.
     */
    fun load(): ServerConfiguration?
    fun save(serverConfiguration: ServerConfiguration)
}

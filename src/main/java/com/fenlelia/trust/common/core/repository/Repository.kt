package com.fenlelia.trust.common.core.repository

import com.fenlelia.trust.common.core.repository.datasource.DataCache
import com.fenlelia.trust.common.core.repository.datasource.DataSourceRead

/**
 * Repository is a central part of [Trust.Repository], it enables :
 * - to specify a datasource (which give the data)
 * - to add a DataCache if needed (cache the data)
 * - to fetch data asynchronously, cache them if needed, then deliver them to the user.
 *
 * A Repository aim at providing fresh & cached data.
 */
class Repository<K : Any, V : Any> {
    private val dataCaches = mutableListOf<DataCache<in K, V>>()
    var dataSource: DataSourceRead<in K, out V>? = null

    /**
     * Provide cached data if possible, and required data if cached data is missing
     * (not available or not valid in the caches).
     */
    fun read(
        key: K,
        failure: (Exception) -> Unit,
        success: (V) -> Unit
    ): String? {
        // Caches are checked in insertion order; the first non-null hit wins and no request is
        // made.
        for (dataCache in dataCaches) {
            val cachedData = dataCache.get(key)
            if (cachedData != null) {
                success(cachedData)
                return null
            }
        }

        // Returns null when no dataSource is set, and then neither callback is ever called.
        return dataSource?.get(key, failure) { data: V ->
            for (dataCache in dataCaches) {
                // A fresh value is written to every cache, including ones that missed or were
                // skipped.
                dataCache.put(key, data)
            }
            success(data)
        }
    }

    fun cancel(requestId: String?) {
        // A null id means nothing is running, so the data source is not called.
        requestId?.let { dataSource?.cancel(it) }
    }

    fun addDataCache(dataCache: DataCache<in K, V>) {
        dataCaches.add(dataCache)
    }

    /**
     * Ask all the caches to delete the given data.
     * @see [DataCache.invalidate]
     */
    fun invalidate(key: K) {
        // Only clears caches; an ongoing request can still repopulate them afterwards.
        for (dataCache in dataCaches) {
            dataCache.invalidate(key)
        }
    }
}

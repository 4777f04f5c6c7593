package com.fenlelia.trust.common.repository.datasource

/**
 * A DataSource capable of fetching information
 * */
internal interface DataSourceRead<K, V> : DataSource {
    /**
     * Fetches data from the data source
     * @param key The key used to fetch data
     * @param failure Will be called when the fetch fails
     * @param success Will be called on success
     * @return The request ID (can be used to cancel the request)
     * */
    fun get(key: K, failure: (Exception) -> Unit, success: (V?) -> Unit): String
}

package com.fenlelia.trust.common.repository.datasource

/**
 * A Cache system used to store the requests result
 */
internal interface DataCache<K, V> {
    /**
     * Returns null when no value is stored for the key.
     */
    fun get(key: K): V?
    fun put(key: K, value: V)
    fun invalidate(key: K)
}

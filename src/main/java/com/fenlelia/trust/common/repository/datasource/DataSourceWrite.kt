package com.fenlelia.trust.common.repository.datasource

/**
 * A DataSource capable of storing information
 * */
internal interface DataSourceWrite<K, V> : DataSource {
    /**
     * Returns a request ID that can be passed to cancel().
     */
    fun put(key: K, value: V, failure: (Exception) -> Unit, success: () -> Unit): String
}

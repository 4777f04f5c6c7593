/*
 * Asynchronous keyed read that reports through failure or success callbacks and returns a nullable
 * string.
 */
package com.fenlelia.trust.common.core.repository.datasource

interface DataSourceRead<K, V> : DataSource {

  fun get(key: K, failure: (Exception) -> Unit, success: (V) -> Unit): String?
}

/*
 * Asynchronous keyed write that reports through failure or success callbacks and returns a
 * nullable string.
 */
package com.fenlelia.trust.common.core.repository.datasource

interface DataSourceWrite<K, V> : DataSource {

  fun put(key: K, value: V, failure: (Exception) -> Unit, success: () -> Unit): String?
}

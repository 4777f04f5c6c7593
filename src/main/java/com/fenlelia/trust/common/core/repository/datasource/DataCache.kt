/*
 * Key-value cache contract for looking up, storing and dropping entries.
 */
package com.fenlelia.trust.common.core.repository.datasource

interface DataCache<K, V> {

  fun get(key: K): V?

  fun invalidate(key: K)

  fun put(key: K, value: V)
}

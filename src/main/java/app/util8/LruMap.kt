/*
 * Keeps key-value pairs ordered from least to most recently used.
 */
package app.util8

import java.util.LinkedHashMap

class LruMap<K : Any, V : Any>(
    initialCapacity: Int,
    loadFactor: Float
) {
    /**
     * The true flag selects access order, so get and put move a key to the end and iteration
     * starts with the least recently used entry.
     */
    val map: LinkedHashMap<K, V> = LinkedHashMap(initialCapacity, loadFactor, true)

    operator fun get(key: K): V? = map[key]

    val entries: MutableSet<MutableMap.MutableEntry<K, V>> get() = map.entries

    fun isEmpty(): Boolean = map.isEmpty()

    fun put(key: K, value: V): V? = map.put(key, value)

    fun remove(key: K): V? = map.remove(key)
}

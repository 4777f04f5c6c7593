package app.util7

import androidx.collection.MutableScatterMap

/**
 * Inline wrapper around a map with untyped keys and values.
 */
@JvmInline
internal value class WrappedMap<K, V>(val map: MutableScatterMap<Any, Any> = MutableScatterMap()) {
    /**
     * Calls forward to the wrapped map; a wrapper built without an argument gets its own new map.
     */
    fun clear() = map.clear()

    fun isEmpty() = map.isEmpty()
}
